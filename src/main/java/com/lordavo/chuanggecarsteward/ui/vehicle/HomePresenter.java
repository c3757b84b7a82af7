/*
 * Drives the home screen's vehicle status by chaining requests: user info when not yet loaded,
 * then GPS position, then OBD data, then maintenance info. Each step is started from the success
 * callback of the one before. The device id learned from user info is kept in a field and reused
 * by the GPS and OBD requests. The user, car, store and device parts are saved as JSON in the
 * login_state preferences. Any failure shows an error and ends the chain, since the next step only
 * starts on success.
 */
package com.lordavo.chuanggecarsteward.ui.vehicle;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lordavo.chuanggecarsteward.api.ApiException;
import com.lordavo.chuanggecarsteward.api.ResponseCallback;
import com.lordavo.chuanggecarsteward.base.BasePresenter;
import com.lordavo.chuanggecarsteward.bean.AppVersionRsp;
import com.lordavo.chuanggecarsteward.bean.CarObdRsp;
import com.lordavo.chuanggecarsteward.bean.CarSubInfoRsp;
import com.lordavo.chuanggecarsteward.bean.DeviceGpsRsp;
import com.lordavo.chuanggecarsteward.bean.UserInfoRsp;
import com.lordavo.chuanggecarsteward.util.Logger;

import java.util.HashMap;
import java.util.Map;

public class HomePresenter extends BasePresenter implements ResponseCallback, CarStatusContract {
    private static final String TAG = "ar";

    private CarStatusView view;
    /**
     * Holds 0 until user info succeeds; the GPS and OBD requests send whatever value it has.
     */
    private int deviceId;
    /**
     * Set on the first user info success, after which loadDeviceGps skips straight to the GPS
     * request.
     */
    private boolean userInfoLoaded;
    private SharedPreferences prefs;

    public HomePresenter(Context context, CarStatusView view) {
        this.view = view;
        prefs = context.getSharedPreferences("login_state", Context.MODE_PRIVATE);
    }

    // 退出应用
    @Override
    public void exitApp(String userName, int status) {
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("http_key", "exit_app");
        apiClient.exitApp(userName, status, objectMap, this);
    }

    // 检查版本信息
    @Override
    public void checkVersion() {
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("http_key", "get_version");
        apiClient.getAppVersion(1, objectMap, this);
    }

    // 获取车辆位置，用户信息未加载时先加载用户信息
    @Override
    public void loadDeviceGps() {
        Logger.log(TAG, "getDeviceGps....");
        // Whichever branch runs, the GPS, OBD and maintenance steps follow through onSuccess, so
        // one call refreshes the whole screen.
        if (userInfoLoaded) {
            requestDeviceGps();
        } else {
            loadUserInfo();
        }
    }

    @Override
    public void onSuccess(Map objectMap, Object response) {
        switch ((String) objectMap.get("http_key")) {
            case "get_version":
                AppVersionRsp bean = (AppVersionRsp) response;
                view.showVersion(bean.getVersion());
                break;
            case "user_info":
                userInfoLoaded = true;
                UserInfoRsp rsp = (UserInfoRsp) response;
                deviceId = rsp.getDevice().getId();
                // For a visitor the license is replaced with N/A before saving, so the stored
                // car_info also carries N/A.
                if (prefs.getBoolean("is_visitor", false)) {
                    rsp.getCarInfo().setLicense("N/A");
                }

                SharedPreferences.Editor editor = prefs.edit();
                Gson gson = new Gson();
                editor.putString("store_info", gson.toJson(rsp.getStore()));
                editor.putString("user_info", gson.toJson(rsp.getUser()));
                editor.putString("car_info", gson.toJson(rsp.getCarInfo()));
                editor.putString("device_info", gson.toJson(rsp.getDevice()));
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so the GPS request that follows does not wait on the write.
                editor.apply();

                // Chained here rather than in loadDeviceGps because deviceId is only known once
                // this response arrives.
                requestDeviceGps();
                break;
            case "device_gps":
                view.showDeviceGps((DeviceGpsRsp) response);
                loadCarObd();
                break;
            case "car_obd":
                view.showObd((CarObdRsp) response);
                loadMaintainInfo();
                break;
            case "maintain_info":
                view.showCarSubInfo((CarSubInfoRsp) response);
                break;
        }
    }

    @Override
    public void onFail(Map objectMap, ApiException exception) {
        // Shows the server message, or the exception message when that is null or empty. The chain
        // stops here because no further request is made.
        String errMsg = exception.getErrMsg();
        if (TextUtils.isEmpty(errMsg)) {
            errMsg = exception.getMessage();
        }
        view.showError(errMsg);
    }

    /**
     * 获取用户信息
     */
    private void loadUserInfo() {
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("http_key", "user_info");
        apiClient.getUserInfo(objectMap, this);
    }

    // 获取车辆位置
    private void requestDeviceGps() {
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("http_key", "device_gps");
        apiClient.getDeviceGps(deviceId, objectMap, this);
    }

    // 获取车辆OBD信息
    private void loadCarObd() {
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("http_key", "car_obd");
        apiClient.getCarObd(deviceId, objectMap, this);
    }

    // 获取车辆保养信息
    private void loadMaintainInfo() {
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("http_key", "maintain_info");
        apiClient.getCarSubInfo(objectMap, this);
    }
}
