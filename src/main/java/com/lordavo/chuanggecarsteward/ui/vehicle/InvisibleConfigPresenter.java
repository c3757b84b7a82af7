/*
 * Loads and saves a device's invisible settings through the inherited apiClient, each request
 * carrying a fresh map tagged get_config or set_config under "http_key". onSuccess dispatches on
 * that tag: a load passes the full InvisibleConfigRsp to the view, and a save passes the server's
 * BaseResponse message. Failures of either request share one error path.
 */
package com.lordavo.chuanggecarsteward.ui.vehicle;

import android.text.TextUtils;

import com.lordavo.chuanggecarsteward.api.ApiException;
import com.lordavo.chuanggecarsteward.api.ResponseCallback;
import com.lordavo.chuanggecarsteward.base.BasePresenter;
import com.lordavo.chuanggecarsteward.base.BaseResponse;
import com.lordavo.chuanggecarsteward.bean.InvisibleConfigRsp;

import java.util.HashMap;
import java.util.Map;

public class InvisibleConfigPresenter extends BasePresenter implements ResponseCallback,InvisibleConfigContract{

    private InvisibleConfigContract.InvisibleConfigView view;

    public InvisibleConfigPresenter(InvisibleConfigView view) {
        this.view = view;
    }

    @Override
    public void loadConfig(int deviceId, String mobileId) {
        Map map = new HashMap();
        map.put("http_key","get_config");
        apiClient.getInvisibleConfig(deviceId,mobileId,map,this);
    }

    @Override
    public void saveConfig(int deviceId, String mobileId, int status, String beginTime, String endTime) {
        Map map = new HashMap();
        map.put("http_key","set_config");
        // beginTime and endTime are strings passed on as given, with no format or ordering check
        // here.
        apiClient.setInvisibleConfig(deviceId,mobileId,status,beginTime,endTime,map,this);
    }

    // the http_key entry tells which request the response belongs to
    @Override
    public void onSuccess(Map map, Object response) {
        // A tag outside the two cases produces no view call.
        switch ((String) map.get("http_key")){
            case "get_config":
                view.showConfig((InvisibleConfigRsp) response);
                break;
            case "set_config":
                BaseResponse rsp = (BaseResponse) response;
                view.showSaveSuccess(rsp.getMsg());
                break;
        }
    }

    @Override
    public void onFail(Map map, ApiException e) {
        // The view cannot tell a failed load from a failed save. The text is the server message
        // or, if that is null or empty, the exception message.
        String err = TextUtils.isEmpty(e.getErrMsg()) ? e.getMessage() : e.getErrMsg();
        view.showError(err);
    }
}
