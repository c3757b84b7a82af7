/*
 * Requests the monthly trip list for one device between two month strings and hands either the
 * list or an error text to a DriveHistoryMonthView.
 */
package com.lordavo.chuanggecarsteward.ui.vehicle;

import android.text.TextUtils;

import com.lordavo.chuanggecarsteward.base.BasePresenter;
import com.lordavo.chuanggecarsteward.bean.DriveHistoryMonthListRsp;
import com.lordavo.chuanggecarsteward.api.ApiException;
import com.lordavo.chuanggecarsteward.api.ResponseCallback;

import java.util.Map;

/**
 * 按月行程
 * Presenter for monthly trip history. There is one request type, so replies are cast without a
 * tag.
 */

public class DriveHistoryMonthPresenter extends BasePresenter implements ResponseCallback, DriveHistoryMonthContract {
    /**
     * Set once in the constructor; both callbacks report only to this view.
     */
    private DriveHistoryMonthView view;

    public DriveHistoryMonthPresenter(DriveHistoryMonthView view) {
        this.view = view;
    }

    @Override
    public void loadDriveHistoryMonth(int deviceId, String startMonth, String endMonth) {
        apiClient.getDriveHistoryMonthList(deviceId, startMonth, endMonth, null, this);
    }

    @Override
    public void onSuccess(Map key, Object response) {
        // Only the list is passed on; any other fields of the reply are dropped here.
        DriveHistoryMonthListRsp driveHistoryMonthListRsp = (DriveHistoryMonthListRsp) response;
        view.showDriveHistoryMonth(driveHistoryMonthListRsp.getDriveHistoryMonthList());
    }

    @Override
    public void onFail(Map key, ApiException e) {
        // Prefers getErrMsg; a null or empty one falls back to the exception message.
        String errMsg = TextUtils.isEmpty(e.getErrMsg()) ? e.getMessage() : e.getErrMsg();
        view.showError(errMsg);
    }
}
