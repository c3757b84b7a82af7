/*
 * Loads one page of trips for a device and passes the whole reply, or an error text, to a
 * DriveHistoryView.
 */
package com.lordavo.chuanggecarsteward.ui.vehicle;

import android.text.TextUtils;

import com.lordavo.chuanggecarsteward.base.BasePresenter;
import com.lordavo.chuanggecarsteward.bean.DriveHistoryListRsp;
import com.lordavo.chuanggecarsteward.api.ApiException;
import com.lordavo.chuanggecarsteward.api.ResponseCallback;

import java.util.Map;

/**
 * 行程详情列表
 * Hands the whole reply object to the view rather than an extracted list.
 */

public class DriveHistoryPresenter extends BasePresenter implements ResponseCallback, DriveHistoryContract {
    private DriveHistoryContract.DriveHistoryView view;

    public DriveHistoryPresenter(DriveHistoryContract.DriveHistoryView view) {
        this.view = view;
    }

    @Override
    public void loadDriveHistory(int deviceId, int offId, int pageSize) {
        // offId is forwarded as is alongside pageSize, so the paging position is chosen by the
        // caller; no map is sent, so no tag comes back.
        apiClient.getDriveHistoryList(deviceId, offId, pageSize, null, this);
    }

    @Override
    public void onSuccess(Map key, Object response) {
        view.showDriveHistory((DriveHistoryListRsp) response);
    }

    @Override
    public void onFail(Map key, ApiException e) {
        // Falls back from a null or empty getErrMsg to the exception message.
        String errMsg = TextUtils.isEmpty(e.getErrMsg()) ? e.getMessage() : e.getErrMsg();
        view.showError(errMsg);
    }
}
