/*
 * Sends version-check and exit requests, each tagged through http_key. onSuccess uses the tag to
 * forward only version results to the view. Failures of either request go to showError.
 */
package com.lordavo.chuanggecarsteward.ui.vehicle;

import android.text.TextUtils;

import com.lordavo.chuanggecarsteward.api.ApiException;
import com.lordavo.chuanggecarsteward.api.ResponseCallback;
import com.lordavo.chuanggecarsteward.base.BasePresenter;
import com.lordavo.chuanggecarsteward.bean.AppVersionRsp;

import java.util.HashMap;
import java.util.Map;

public class VersionPresenter extends BasePresenter implements ResponseCallback, VersionContract {
    private VersionView mView;

    public VersionPresenter(VersionView view) {
        this.mView = view;
    }

    @Override
    public void exitApp(String phone, int vehicleId) {
        Map<String, String> httpKeys = new HashMap<>();
        // The exit response carries this tag, but onSuccess has no case for it, so a successful
        // exit makes no view call.
        httpKeys.put("http_key", "exit_app");
        apiClient.exitApp(phone, vehicleId, httpKeys, this);
    }

    @Override
    public void checkVersion() {
        Map<String, String> httpKeys = new HashMap<>();
        httpKeys.put("http_key", "get_version");
        // The integer argument is passed to the client as given.
        apiClient.getAppVersion(3, httpKeys, this);
    }

    @Override
    public void onSuccess(Map httpKeys, Object responseBody) {
        String key = (String) httpKeys.get("http_key");
        // Only the get_version tag produces a view update. Any other tag falls through with no
        // effect.
        switch (key) {
            case "get_version":
                AppVersionRsp body = (AppVersionRsp) responseBody;
                // Passes the nested version bean to the view, not the whole response.
                mView.showVersion(body.getVersion());
                break;
        }
    }

    @Override
    public void onFail(Map httpKeys, ApiException e) {
        // Uses the exception message when the server error text is null or empty, whichever
        // request failed.
        String msg = TextUtils.isEmpty(e.getErrMsg()) ? e.getMessage() : e.getErrMsg();
        mView.showError(msg);
    }
}
