/*
 * Loads three kinds of speed alarm lists for a device, one page at a time, and routes each reply
 * to its own view method. Every request tags its parameter map with a distinct http_key, and
 * onSuccess switches on that tag to choose the cast and the view call. Failures share one path and
 * do not say which list failed.
 */
package com.lordavo.chuanggecarsteward.ui.vehicle;

import android.text.TextUtils;

import com.lordavo.chuanggecarsteward.base.BasePresenter;
import com.lordavo.chuanggecarsteward.bean.OverSpeedListRsp;
import com.lordavo.chuanggecarsteward.bean.SpeedDownListRsp;
import com.lordavo.chuanggecarsteward.bean.SpeedUpListRsp;
import com.lordavo.chuanggecarsteward.api.ApiException;
import com.lordavo.chuanggecarsteward.api.ResponseCallback;

import java.util.HashMap;
import java.util.Map;

public class SpeedAlarmPresenter extends BasePresenter implements ResponseCallback, SpeedAlarmContract {
    private SpeedAlarmContract.SpeedAlarmView view;

    public SpeedAlarmPresenter(SpeedAlarmContract.SpeedAlarmView view) {
        this.view = view;
    }

    @Override
    public void loadOverSpeed(int deviceId, int startId, int pageSize) {
        Map<String, String> param = new HashMap<>();
        // Tag values must match the case labels in onSuccess exactly; a mismatch means the reply
        // reaches no view method.
        param.put("http_key", "over_speed");
        // startId and pageSize are passed through unchanged; working out the next page is left to
        // the caller.
        apiClient.getOverSpeedList(deviceId, startId, pageSize, param, this);
    }

    @Override
    public void loadSpeedUp(int deviceId, int startId, int pageSize) {
        Map<String, String> param = new HashMap<>();
        param.put("http_key", "speed_up");
        apiClient.getSpeedUpList(deviceId, startId, pageSize, param, this);
    }

    @Override
    public void loadSpeedDown(int deviceId, int startId, int pageSize) {
        Map<String, String> param = new HashMap<>();
        param.put("http_key", "speed_down");
        apiClient.getSpeedDownList(deviceId, startId, pageSize, param, this);
    }

    @Override
    public void onSuccess(Map key, Object response) {
        String caseTag = (String) key.get("http_key");
        // The tag, not the order of calls, decides which list a reply updates.
        switch (caseTag) {
            case "over_speed":
                OverSpeedListRsp overSpeedListRsp = (OverSpeedListRsp) response;
                view.showOverSpeed(overSpeedListRsp.getAlarmOverSpeedList());
                break;

            case "speed_up":
                SpeedUpListRsp speedUpListRsp = (SpeedUpListRsp) response;
                view.showSpeedUp(speedUpListRsp.getAlarmSpeedUpList());
                break;

            case "speed_down":
                SpeedDownListRsp speedDownListRsp = (SpeedDownListRsp) response;
                view.showSpeedDown(speedDownListRsp.getAlarmSpeedDownList());
                break;
        }
    }

    @Override
    public void onFail(Map key, ApiException e) {
        // A null or empty getErrMsg falls back to the exception message.
        String errMsg = TextUtils.isEmpty(e.getErrMsg()) ? e.getMessage() : e.getErrMsg();
        view.showError(errMsg);
    }

}
