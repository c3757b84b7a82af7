/*
 * Loads and saves a device's maintenance configuration and shows it in MaintainConfigView. After a
 * save succeeds it shows the server's message and then reloads the configuration. The view
 * therefore ends up showing what the server stored rather than what was typed.
 */
package com.lordavo.chuanggecarsteward.ui.vehicle;

import android.text.TextUtils;

import com.lordavo.chuanggecarsteward.api.ApiException;
import com.lordavo.chuanggecarsteward.api.ResponseCallback;
import com.lordavo.chuanggecarsteward.base.BaseResponse;
import com.lordavo.chuanggecarsteward.base.BasePresenter;
import com.lordavo.chuanggecarsteward.bean.MaintainConfig;

import java.util.HashMap;
import java.util.Map;

public class MaintainConfigPresenter extends BasePresenter implements ResponseCallback, MaintainConfigContract {
    private MaintainConfigView view;
    /**
     * Only saveConfig sets this; it remembers which device to reload after a successful save.
     */
    private int deviceId;

    public MaintainConfigPresenter(MaintainConfigView view) {
        this.view = view;
    }
    
    // 获取保养配置
    @Override
    public void loadConfig(int deviceId) {
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("http_key", "get_config");
        // Does not touch the deviceId field, so a plain load leaves the reload target unchanged.
        apiClient.getMaintainConfig(deviceId, objectMap, this);
    }

    // 保存配置
    @Override
    public void saveConfig(int deviceId, int maintainStatus, String fromDate, String toDate) {
        this.deviceId = deviceId;
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("http_key", "set_config");
        apiClient.setMaintainConfig(deviceId, maintainStatus, fromDate, toDate, objectMap, this);
    }

    @Override
    public void onSuccess(Map objectMap, Object response) {
        switch ((String) objectMap.get("http_key")) {
            case "get_config":
                MaintainConfig maintainConfig = (MaintainConfig) response;
                // The three values are read from the nested device config and passed to the view
                // separately.
                view.showConfig(maintainConfig.getDeviceConfig().getMaintainStatus(),
                        maintainConfig.getDeviceConfig().getMaintainFromDate(),
                        maintainConfig.getDeviceConfig().getMaintainToDate());
                break;
            case "set_config":
                BaseResponse baseResponse = (BaseResponse) response;
                view.showMessage(baseResponse.getMsg());
                // The reload uses the id stored by saveConfig, since the success callback receives
                // no id of its own.
                loadConfig(deviceId);
                break;
        }
    }

    @Override
    public void onFail(Map objectMap, ApiException exception) {
        // Server message first, exception message when it is null or empty.
        String errMsg = exception.getErrMsg();
        if (TextUtils.isEmpty(errMsg)) {
            errMsg = exception.getMessage();
        }
        view.showError(errMsg);
    }
}
