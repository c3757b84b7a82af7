/*
 * Runs a chained login: it first uploads the device's screen size, version code and mobile id, and
 * only after that succeeds does it send the login request. Each step is tagged through http_key,
 * and onSuccess switches on the tag to start the next step. Fields set in login carry the
 * credentials, the visitor flag and the mobile id across the asynchronous callbacks, so login must
 * run before those responses arrive. The constructor also fetches about info, whose success stores
 * a terms URL. Results are kept in the login_state preferences.
 */
package com.lordavo.chuanggecarsteward.ui.vehicle;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.lordavo.chuanggecarsteward.R;
import com.lordavo.chuanggecarsteward.api.ApiException;
import com.lordavo.chuanggecarsteward.api.ResponseCallback;
import com.lordavo.chuanggecarsteward.base.BasePresenter;
import com.lordavo.chuanggecarsteward.bean.AboutInfoRsp;
import com.lordavo.chuanggecarsteward.util.DeviceInfo;
import com.lordavo.chuanggecarsteward.util.Logger;

import java.util.HashMap;
import java.util.Map;

public class LoginPresenter extends BasePresenter implements ResponseCallback, LoginContract {
    private static final String TAG = "ap";
    private Context context;
    private LoginView mView;
    private SharedPreferences sp;
    private String username;
    private String password;
    private String mobileId;
    private boolean isVisitor;

    public LoginPresenter(Context context, LoginView view) {
        this.context = context;
        this.mView = view;
        // One preferences file holds the mobile id, visitor flag, terms URL and stored credentials
        // written across the callbacks below.
        sp = context.getSharedPreferences("login_state", Context.MODE_PRIVATE);

        Map<String, String> httpKeys = new HashMap<>();
        httpKeys.put("http_key", "get_about");
        // Fired on construction, independently of login. Its success only stores the terms URL and
        // does not touch the view.
        apiClient.getAboutInfo(httpKeys, this);
    }

    @Override
    public void login(String loadingText, String username, String password, boolean isVisitor) {
        this.isVisitor = isVisitor;
        // A device without a usable mobile id cannot log in, so the method stops before writing
        // preferences or calling the server.
        mobileId = DeviceInfo.getMobileId(context);
        if (TextUtils.isEmpty(mobileId)) {
            mView.showError(context.getString(R.string.mobile_not_support));
            return;
        }
        // The mobile id and visitor flag are written before the credential checks, so they are
        // stored even when a blank username or password ends the attempt.
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("mobile_id", mobileId);
        editor.putBoolean("is_visitor", isVisitor);
        editor.apply();
        // Visitors skip validation, and the username and password fields keep whatever a previous
        // call left in them.
        if (!this.isVisitor) {
            if (TextUtils.isEmpty(username)) {
                mView.onEmptyUsername();
                return;
            } else if (TextUtils.isEmpty(password)) {
                mView.onEmptyPassword();
                return;
            } else {
                this.username = username;
                this.password = password;
            }
        }
        Logger.d(TAG, "username = " + username + "...mobileId = " + mobileId);

        // Formatted as width*height in pixels, for example 1080*1920.
        String resolution = context.getResources().getDisplayMetrics().widthPixels + "*"
                + context.getResources().getDisplayMetrics().heightPixels;
        String appVersion = String.valueOf(DeviceInfo.getVersionCode(context));
        Map<String, String> httpKeys = new HashMap<>();
        httpKeys.put("http_key", "mobile_info");
        // The loading indicator is shown only once validation has passed, right before the first
        // request.
        mView.showLoading(loadingText);
        apiClient.uploadMobileInfo(resolution, appVersion, mobileId, httpKeys, this);
    }

    @Override
    public void onSuccess(Map httpKeys, Object responseBody) {
        String key = (String) httpKeys.get("http_key");
        Logger.i(TAG, "onSuccess....key = " + key);
        SharedPreferences.Editor editor = sp.edit();
        // Each tag marks a step: get_about is independent, mobile_info leads to user_login, and
        // user_login ends the chain.
        switch (key) {
            case "get_about":
                AboutInfoRsp body = (AboutInfoRsp) responseBody;
                editor.putString("terms_url", body.getAboutInfo().getLawProtocolUrl());
                editor.apply();
                break;
            case "mobile_info":
                // Device info registered; now perform the actual login
                Map<String, String> loginKeys = new HashMap<>();
                loginKeys.put("http_key", "user_login");
                // Reads the flag saved by the most recent login call. Visitors log in with fixed
                // visitor username and password literals instead of the stored fields.
                if (isVisitor) {
                    apiClient.userLogin("VISITOR_USERNAME_PLACEHOLDER",
                            "VISITOR_PASSWORD_PLACEHOLDER", mobileId, loginKeys, this);
                } else {
                    apiClient.userLogin(username, password, mobileId, loginKeys, this);
                }
                break;
            case "user_login":
                // Saves the credentials held in the fields, which are the values from the last
                // non-visitor login that passed validation.
                editor.putString("user_name", username);
                editor.putString("user_pwd", password);
                editor.apply();
                // Loading is hidden before success is reported, so the view can navigate away
                // cleanly.
                mView.hideLoading();
                mView.onLoginSuccess();
                break;
        }
    }

    @Override
    public void onFail(Map httpKeys, ApiException e) {
        String msg = TextUtils.isEmpty(e.getErrMsg()) ? e.getMessage() : e.getErrMsg();
        // Every step's failure, including the about request, is reported through showError, with
        // the exception message used when the server text is empty.
        mView.showError(msg);
    }
}
