/*
 * Fetches the app version and the about text for an about screen and hands them to AboutView. Each
 * request carries a map tagged with an http_key. The shared onSuccess callback reads that tag back
 * to decide which response type to cast and which view method to call.
 */
package com.lordavo.chuanggecarsteward.ui.vehicle;

import android.text.TextUtils;

import com.lordavo.chuanggecarsteward.api.ApiException;
import com.lordavo.chuanggecarsteward.api.ResponseCallback;
import com.lordavo.chuanggecarsteward.base.BasePresenter;
import com.lordavo.chuanggecarsteward.bean.AboutInfoRsp;
import com.lordavo.chuanggecarsteward.bean.AppVersionRsp;

import java.util.HashMap;
import java.util.Map;

public class AboutPresenter extends BasePresenter implements ResponseCallback, AboutContract {
    private AboutView view;

    public AboutPresenter(AboutView view) {
        this.view = view;
    }

    // 检查版本信息
    @Override
    public void checkVersion() {
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("http_key", "get_version");
        apiClient.getAppVersion(1, objectMap, this);
    }

    // 获取关于我们信息
    @Override
    public void loadAboutInfo() {
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("http_key", "get_about");
        apiClient.getAboutInfo(objectMap, this);
    }

    @Override
    public void onSuccess(Map objectMap, Object response) {
        // The key set in checkVersion or loadAboutInfo picks the branch, so a new request needs
        // both a new key there and a matching case here.
        switch ((String) objectMap.get("http_key")) {
            case "get_version":
                AppVersionRsp versionRsp = (AppVersionRsp) response;
                view.showVersion(versionRsp.getVersion());
                break;
            case "get_about":
                AboutInfoRsp aboutRsp = (AboutInfoRsp) response;
                view.showAboutInfo(aboutRsp.getAboutInfo());
                break;
        }
    }

    @Override
    public void onFail(Map objectMap, ApiException exception) {
        // The server's own message is preferred; when it is null or empty the exception's message
        // is shown instead.
        String errMsg = exception.getErrMsg();
        if (TextUtils.isEmpty(errMsg)) {
            errMsg = exception.getMessage();
        }
        view.showError(errMsg);
    }
}
