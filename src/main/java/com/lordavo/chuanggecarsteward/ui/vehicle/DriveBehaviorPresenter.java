/*
 * Requests day or month driving-behavior reports for a device through the inherited apiClient,
 * tagging each call's map with "http_key" as day_report or month_report. onSuccess reads that tag
 * to cast the response to the matching report type and hands it whole to the view. onFail shows
 * one error string regardless of which report failed.
 */
package com.lordavo.chuanggecarsteward.ui.vehicle;

import android.text.TextUtils;

import com.lordavo.chuanggecarsteward.api.ApiException;
import com.lordavo.chuanggecarsteward.api.ResponseCallback;
import com.lordavo.chuanggecarsteward.base.BasePresenter;
import com.lordavo.chuanggecarsteward.bean.DriveBehaviorDayRsp;
import com.lordavo.chuanggecarsteward.bean.DriveBehaviorMonthRsp;

import java.util.HashMap;
import java.util.Map;

public class DriveBehaviorPresenter extends BasePresenter implements ResponseCallback,DriveBehaviorContract {

    private DriveBehaviorContract.DriveBehaviorView view;

    public DriveBehaviorPresenter(DriveBehaviorContract.DriveBehaviorView view) {
        this.view = view;
    }

    @Override
    public void requestBehaviorDay(int deviceId, String date) {
        Map map = new HashMap();
        map.put("http_key", "day_report");
        // The date string goes to the client as given, and its format is not checked here.
        apiClient.getDriveBehaviorDay(deviceId,date, map, this);
    }

    @Override
    public void loadMonthReport(int deviceId, String date) {
        Map map = new HashMap();
        map.put("http_key", "month_report");
        apiClient.getDriveBehaviorMonth(deviceId,date, map, this);
    }

    // the http_key entry tells which request the response belongs to
    @Override
    public void onSuccess(Map map, Object response) {
        // Reports are not unwrapped, so the view receives the full response object. A tag outside
        // the two cases leads to no view call.
        switch ((String) map.get("http_key")) {
            case "day_report":
                view.showDayReport((DriveBehaviorDayRsp) response);
                break;
            case "month_report":
                view.showMonthReport((DriveBehaviorMonthRsp) response);
                break;
        }
    }

    @Override
    public void onFail(Map map, ApiException e) {
        // Falls back to the exception message when the server text is null or empty.
        String err = TextUtils.isEmpty(e.getErrMsg()) ? e.getMessage() : e.getErrMsg();
        view.showError(err);
    }
}
