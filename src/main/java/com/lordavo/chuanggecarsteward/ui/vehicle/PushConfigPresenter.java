/*
 * Loads and saves push alarm settings through the inherited apiClient, tagging each request's
 * fresh map with "http_key" as get_config or set_config. Both callbacks branch on that tag: a load
 * shows the PushConfigBean unwrapped from PushConfigRsp, and a save shows the server's
 * BaseResponse message. Failures go to showLoadError or showSaveError according to the tag.
 */
package com.lordavo.chuanggecarsteward.ui.vehicle;

import android.text.TextUtils;

import com.lordavo.chuanggecarsteward.api.ApiException;
import com.lordavo.chuanggecarsteward.api.ResponseCallback;
import com.lordavo.chuanggecarsteward.base.BasePresenter;
import com.lordavo.chuanggecarsteward.base.BaseResponse;
import com.lordavo.chuanggecarsteward.bean.AlarmSetting;
import com.lordavo.chuanggecarsteward.bean.PushConfigRsp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PushConfigPresenter extends BasePresenter implements ResponseCallback,PushConfigContract{

    private PushConfigContract.PushConfigView view;

    public PushConfigPresenter(PushConfigContract.PushConfigView view) {
        this.view = view;
    }

    @Override
    public void loadConfig() {
        Map map = new HashMap();
        map.put("http_key","get_config");
        apiClient.getPushConfig(map,this);
    }

    @Override
    public void saveConfig(List<AlarmSetting> settings) {
        Map map = new HashMap();
        map.put("http_key","set_config");
        // The settings list is passed to the client as given, and an empty list is not checked
        // here.
        apiClient.setPushConfig(settings,map,this);
    }

    // the http_key entry tells which request the response belongs to
    @Override
    public void onSuccess(Map map, Object response) {
        switch ((String) map.get("http_key")){
            case "get_config":
                PushConfigRsp rsp = (PushConfigRsp) response;
                view.showConfig(rsp.getPushConfig());
                break;
            case "set_config":
                BaseResponse saveRsp = (BaseResponse) response;
                view.showSaveSuccess(saveRsp.getMsg());
                break;
        }
    }

    @Override
    public void onFail(Map map, ApiException e) {
        // The error text is resolved before the switch, so both branches show the same
        // server-or-exception message.
        String err = TextUtils.isEmpty(e.getErrMsg()) ? e.getMessage() : e.getErrMsg();
        // Routing by tag lets the view treat a failed load differently from a failed save. A tag
        // outside the two cases shows nothing.
        switch ((String) map.get("http_key")){
            case "get_config":
                view.showLoadError(err);
                break;
            case "set_config":
                view.showSaveError(err);
                break;
        }
    }
}
