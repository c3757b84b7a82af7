/*
 * Requests per-day trip data for one device over a date range and passes the outcome to a
 * DriveHistoryDayView. The request sends no parameter map, so onSuccess ignores its key and treats
 * every reply as a DriveHistoryDayListRsp.
 */
package com.lordavo.chuanggecarsteward.ui.vehicle;

import android.text.TextUtils;

import com.lordavo.chuanggecarsteward.base.BasePresenter;
import com.lordavo.chuanggecarsteward.bean.DriveHistoryDayListRsp;
import com.lordavo.chuanggecarsteward.api.ApiException;
import com.lordavo.chuanggecarsteward.api.ResponseCallback;

import java.util.Map;

/**
 * 按天行程
 * Presenter for per-day trip history. It forwards the list from the reply to the view
 * unchanged.
 */

public class DriveHistoryDayPresenter extends BasePresenter implements ResponseCallback, DriveHistoryDayContract {
    private DriveHistoryDayContract.DriveHistoryDayView view;

    public DriveHistoryDayPresenter(DriveHistoryDayContract.DriveHistoryDayView view) {
        this.view = view;
    }

    @Override
    public void loadDriveHistoryDay(int deviceId, String startDate, String endDate) {
        // Both date strings are forwarded as given; this class neither checks nor reformats them.
        apiClient.getDriveHistoryDayList(deviceId, startDate, endDate, null, this);
    }

    @Override
    public void onSuccess(Map key, Object response) {
        DriveHistoryDayListRsp driveHistoryDayListRsp = (DriveHistoryDayListRsp) response;
        view.showDriveHistoryDay(driveHistoryDayListRsp.getDriveHistoryDayList());
    }

    @Override
    public void onFail(Map key, ApiException e) {
        // Uses getErrMsg unless it is null or empty, then falls back to the exception's own
        // message.
        String errMsg = TextUtils.isEmpty(e.getErrMsg()) ? e.getMessage() : e.getErrMsg();
        view.showError(errMsg);
    }
}
