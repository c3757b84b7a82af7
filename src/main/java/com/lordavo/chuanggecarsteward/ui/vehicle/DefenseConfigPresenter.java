/*
 * Reads and writes a device's defense settings through the inherited apiClient, tagging each
 * request's map with "http_key" so the shared callback can tell them apart. A load yields the
 * DeviceConfigBean taken out of DefenseConfigRsp, and a save yields the server's message from a
 * BaseResponse. Both requests share a single error path to the view.
 */
package com.lordavo.chuanggecarsteward.ui.vehicle;

import android.text.TextUtils;

import com.lordavo.chuanggecarsteward.api.ApiException;
import com.lordavo.chuanggecarsteward.api.ResponseCallback;
import com.lordavo.chuanggecarsteward.base.BasePresenter;
import com.lordavo.chuanggecarsteward.base.BaseResponse;
import com.lordavo.chuanggecarsteward.bean.DefenseConfigRsp;

import java.util.HashMap;
import java.util.Map;

public class DefenseConfigPresenter extends BasePresenter implements ResponseCallback,DefenseConfigContract {

    private DefenseConfigContract.DefenseConfigView view;

    public DefenseConfigPresenter(DefenseConfigContract.DefenseConfigView view) {
        this.view = view;
    }

    @Override
    public void loadConfig(int deviceId) {
        Map map = new HashMap();
        map.put("http_key", "get_config");
        apiClient.getDefenseConfig(deviceId,map, this);
    }

    @Override
    public void saveConfig(int deviceId, int defenseStatus, int defenseRadius) {
        Map map = new HashMap();
        map.put("http_key", "set_config");
        // Status and radius pass through unchecked. The save result is only the server message,
        // not the stored config.
        apiClient.setDefenseConfig(deviceId,defenseStatus,defenseRadius,map, this);
    }

    // the http_key entry tells which request the response belongs to
    @Override
    public void onSuccess(Map map, Object response) {
        // The callback relies on getting the tagged map back. A tag outside the two cases falls
        // through with no view call.
        switch ((String) map.get("http_key")) {
            case "get_config":
                DefenseConfigRsp rsp = (DefenseConfigRsp) response;
                view.showConfig(rsp.getDeviceConfig());
                break;
            case "set_config":
                BaseResponse saveRsp = (BaseResponse) response;
                view.showSaveSuccess(saveRsp.getMsg());
                break;
        }
    }

    @Override
    public void onFail(Map map, ApiException e) {
        // Both failure kinds reach the same showError, so the view cannot tell a failed load from
        // a failed save. Empty server text falls back to the exception message.
        String err = TextUtils.isEmpty(e.getErrMsg()) ? e.getMessage() : e.getErrMsg();
        view.showError(err);
    }
}
