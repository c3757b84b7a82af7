/*
 * Wraps each server call of the car steward client in one method. Each method builds a map of
 * string parameters, sends it through HttpClient to a fixed endpoint, and turns the JSON reply
 * into a response bean with Gson. Every call goes through requestJson, or through
 * requestJsonWithFile for the image upload. These helpers turn IO and parse failures into shared
 * ApiException constants, and they throw a new ApiException carrying the server's msg whenever the
 * reply status is not 1. Most calls send the login token under the key "token", but the version,
 * news type, region, service center, about, feedback, push binding, mobile info and car
 * brand/series calls send none. The class keeps no fields besides the log tag, and each call
 * builds its own Gson.
 */
package com.lordavo.chuanggecarsteward.api.impl;

import com.google.gson.Gson;
import com.lordavo.chuanggecarsteward.api.ApiException;
import com.lordavo.chuanggecarsteward.api.ApiService;
import com.lordavo.chuanggecarsteward.api.JsonUtil;
import com.lordavo.chuanggecarsteward.api.ResponseHelper;
import com.lordavo.chuanggecarsteward.base.BaseResponse;
import com.lordavo.chuanggecarsteward.bean.AboutInfoRsp;
import com.lordavo.chuanggecarsteward.bean.AlarmSetting;
import com.lordavo.chuanggecarsteward.bean.AppVersionRsp;
import com.lordavo.chuanggecarsteward.bean.BookListRsp;
import com.lordavo.chuanggecarsteward.bean.CarBrandListRsp;
import com.lordavo.chuanggecarsteward.bean.CarObdRsp;
import com.lordavo.chuanggecarsteward.bean.CarSeriesListRsp;
import com.lordavo.chuanggecarsteward.bean.CarSubInfoRsp;
import com.lordavo.chuanggecarsteward.bean.ChargeOrder;
import com.lordavo.chuanggecarsteward.bean.DefenseConfigRsp;
import com.lordavo.chuanggecarsteward.bean.DeviceGpsListRsp;
import com.lordavo.chuanggecarsteward.bean.DeviceGpsRsp;
import com.lordavo.chuanggecarsteward.bean.DriveBehaviorDayRsp;
import com.lordavo.chuanggecarsteward.bean.DriveBehaviorMonthRsp;
import com.lordavo.chuanggecarsteward.bean.DriveHistoryDayListRsp;
import com.lordavo.chuanggecarsteward.bean.DriveHistoryListRsp;
import com.lordavo.chuanggecarsteward.bean.DriveHistoryMonthListRsp;
import com.lordavo.chuanggecarsteward.bean.ErrorCheckRsp;
import com.lordavo.chuanggecarsteward.bean.HealthCheckRsp;
import com.lordavo.chuanggecarsteward.bean.InvisibleConfigRsp;
import com.lordavo.chuanggecarsteward.bean.LoginRsp;
import com.lordavo.chuanggecarsteward.bean.MaintainConfig;
import com.lordavo.chuanggecarsteward.bean.MaintainItemRsp;
import com.lordavo.chuanggecarsteward.bean.MessageListRsp;
import com.lordavo.chuanggecarsteward.bean.NewsDetailRsp;
import com.lordavo.chuanggecarsteward.bean.NewsListRsp;
import com.lordavo.chuanggecarsteward.bean.NewsTypeListRsp;
import com.lordavo.chuanggecarsteward.bean.OverSpeedListRsp;
import com.lordavo.chuanggecarsteward.bean.ProvinceCityRsp;
import com.lordavo.chuanggecarsteward.bean.PushConfigRsp;
import com.lordavo.chuanggecarsteward.bean.ServiceCenterInfoRsp;
import com.lordavo.chuanggecarsteward.bean.SimCharge;
import com.lordavo.chuanggecarsteward.bean.SpeedDownListRsp;
import com.lordavo.chuanggecarsteward.bean.SpeedUpListRsp;
import com.lordavo.chuanggecarsteward.bean.UserInfoRsp;
import com.lordavo.chuanggecarsteward.http.HttpClient;
import com.lordavo.chuanggecarsteward.util.DeviceInfo;
import com.lordavo.chuanggecarsteward.util.Logger;
import com.lordavo.chuanggecarsteward.util.codec.Encryptor;
import com.lordavo.chuanggecarsteward.util.codec.UrlEncoder;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 车管家接口
 */

public class GuanjiaApi implements ApiService {
    /**
     * Log tag passed to Logger.error by both request helpers; it only labels log lines and plays
     * no part in any request.
     */
    private static final String TAG = "b";


    /**
     * Shared request path for every call except the image upload: fetch, check status, then return
     * the whole reply object. Callers re-serialize the whole reply with toString and map it with
     * Gson, so the status and msg fields stay in the object every bean is built from.
     */
    private JSONObject requestJson(String url, Map<String, String> params) throws ApiException {
        JSONObject json;
        try {
            // An IOException becomes the shared EXCEPTION_NETWORK constant and a JSONException
            // becomes EXCEPTION_API; the original cause is only written to the log and is not
            // attached to what the caller catches.
            json = HttpClient.fetchJson(url, params);
        } catch (IOException e) {
            Logger.error(TAG, "网络异常 = " + e);
            throw ApiException.EXCEPTION_NETWORK;
        } catch (JSONException e) {
            Logger.error(TAG, "API响应数据解析异常" + e);
            throw ApiException.EXCEPTION_API;
        }
        // Only status 1 counts as success. Any other value, for example a reply with status 0,
        // raises a new ApiException holding that status and the reply's msg text, so callers can
        // tell server refusals apart from network or parse failures.
        int status = ResponseHelper.getStatus(json);
        if (status != 1) {
            String msg = JsonUtil.getString(json, "msg");
            throw new ApiException("API响应码错:status=" + status, status, msg);
        }
        return json;

    }


    /**
     * Same error mapping and status rule as requestJson, but the file travels with the parameters
     * through HttpClient.fetchJsonWithFile; uploadImage is its only caller. If the error handling
     * changes in one helper, it has to change in the other as well.
     */
    private JSONObject requestJsonWithFile(String url, Map<String, String> params, File
            file) throws ApiException {
        JSONObject json;
        try {
            json = HttpClient.fetchJsonWithFile(url, params, file);
        } catch (IOException e) {
            Logger.error(TAG, "网络异常 = " + e);
            throw ApiException.EXCEPTION_NETWORK;
        } catch (JSONException e) {
            Logger.error(TAG, "API响应数据解析异常" + e);
            throw ApiException.EXCEPTION_API;
        }
        int status = ResponseHelper.getStatus(json);
        if (status != 1) {
            String msg = JsonUtil.getString(json, "msg");
            throw new ApiException("API响应码错:status=" + status, status, msg);
        }
        return json;
    }


    /**
     * Logs in with a user name and password and returns the parsed LoginRsp. The password is first
     * URL-encoded as UTF-8 and then passed through Encryptor.encrypt; changePassword applies the
     * same two steps in the same order to both passwords, so the server sees one consistent form.
     * Because the map is a Hashtable, a null user, password or mobileId throws
     * NullPointerException before any request is sent.
     */
    @Override
    public LoginRsp login(String user, String pwd, String mobileId) throws ApiException {
        Map<String, String> params = new Hashtable<>();
        params.put("user", user);
        params.put("pwd", Encryptor.encrypt(UrlEncoder.encode(pwd, "UTF-8")));
        params.put("mobileId", mobileId);
        // appType goes out as the fixed string "1" here and in uploadMobileInfo, while
        // uploadPushToken takes it from its caller.
        params.put("appType", String.valueOf(1));
        String url = "http://gps.fleet.example:8080/mobile/guanjia/v100/Login";
        JSONObject json = requestJson(url, params);
        // Gson fills LoginRsp from the full reply text; fields the reply lacks keep their Java
        // defaults rather than causing an error.
        return new Gson().fromJson(json.toString(), LoginRsp.class);
    }

    @Override
    public BaseResponse exitApp(String auth, String userName, int status) throws
            ApiException {
        return new Gson().fromJson("", BaseResponse.class);
    }

    /**
     * Sends only the token, so a stale or empty token surfaces as a non-1 status thrown from
     * requestJson.
     */
    @Override
    public UserInfoRsp getUserInfo(String authToken) throws ApiException {
        Map<String, String> params = new Hashtable<>();
        params.put("token", authToken);
        String url = "http://gps.fleet.example:8080/mobile/guanjia/v100/GetUserInfo";
        JSONObject json = requestJson(url, params);
        return new Gson().fromJson(json.toString(), UserInfoRsp.class);
    }

    /**
     * Both the old and the new password are URL-encoded as UTF-8 and then encrypted exactly as in
     * login. The reply is parsed as LoginRsp, not BaseResponse.
     */
    @Override
    public LoginRsp changePassword(String auth, String pwdOld, String pwdNew) throws ApiException {
        Map<String, String> params = new Hashtable<>();
        params.put("token", auth);
        params.put("oldPwd", Encryptor.encrypt(UrlEncoder.encode(pwdOld, "UTF-8")));
        params.put("newPwd", Encryptor.encrypt(UrlEncoder.encode(pwdNew, "UTF-8")));
        String url = "http://gps.fleet.example:8080/mobile/guanjia/v100/UpdateUserPassword";
        JSONObject json = requestJson(url, params);
        return new Gson().fromJson(json.toString(), LoginRsp.class);
    }

    /**
     * The three interval and mileage ints are sent as decimal strings, so a mileageInterval of
     * 5000 goes out as "5000". lastMaintainDate is forwarded unchanged, so its format is decided
     * by the caller.
     */
    @Override
    public BaseResponse setMaintain(String authToken, int timeInterval, int
            mileageInterval, int lastMaintainMileage, String lastMaintainDate) throws ApiException {
        Map<String, String> params = new Hashtable<>();
        params.put("token", authToken);
        params.put("timeInterval", String.valueOf(timeInterval));
        params.put("mileageInterval", String.valueOf(mileageInterval));
        params.put("lastMaintainMileage", String.valueOf(lastMaintainMileage));
        params.put("lastMaintainDate", lastMaintainDate);
        String url = "http://gps.fleet.example:8080/mobile/guanjia/v100/UpdateMaintain";
        JSONObject json = requestJson(url, params);
        return new Gson().fromJson(json.toString(), BaseResponse.class);
    }

    /**
     * Both insurance dates are forwarded as given, with no parsing or ordering check here; a null
     * date throws from Hashtable.put.
     */
    @Override
    public BaseResponse setInsurance(String token, String insuranceBeginDate, String
            insuranceEndDate) throws ApiException {
        Map<String, String> params = new Hashtable<>();
        params.put("token", token);
        params.put("insuranceBeginDate", insuranceBeginDate);
        params.put("insuranceEndDate", insuranceEndDate);
        String url = "http://gps.fleet.example:8080/mobile/guanjia/v100/UpdateAutoInsurance";
        JSONObject json = requestJson(url, params);
        return new Gson().fromJson(json.toString(), BaseResponse.class);

    }

    /**
     * The Java parameter names differ from the wire keys: lastInspectionDate is sent as
     * "lastYearlyInspectionDate" and inspectionCycle as "yearlyInspectionCycle".
     */
    @Override
    public BaseResponse setInspection(String token, String lastInspectionDate, int inspectionCycle) throws
            ApiException {
        Map<String, String> params = new Hashtable<>();
        params.put("token", token);
        params.put("lastYearlyInspectionDate", lastInspectionDate);
        params.put("yearlyInspectionCycle", String.valueOf(inspectionCycle));
        String url = "http://gps.fleet.example:8080/mobile/guanjia/v100/UpdateYearlyInspection";
        JSONObject json = requestJson(url, params);
        return new Gson().fromJson(json.toString(), BaseResponse.class);

    }

    /**
     * Fetches the booking list for the token's account; the reply is mapped to BookListRsp.
     */
    @Override
    public BookListRsp getBookList(String auth) throws ApiException {
        Map<String, String> params = new Hashtable<>();
        params.put("token", auth);
        String url = "http://gps.fleet.example:8080/mobile/guanjia/v100/GetBookList";
        JSONObject json = requestJson(url, params);
        return new Gson().fromJson(json.toString(), BookListRsp.class);

    }

    /**
     * Creates a booking from three free-text fields. All of them must be non-null because of the
     * Hashtable, and none is validated before sending.
     */
    @Override
    public BaseResponse addSubscription(String auth, String content, String bookDate, String
            contact) throws ApiException {
        Map<String, String> params = new Hashtable<>();
        params.put("token", auth);
        params.put("content", content);
        params.put("bookDate", bookDate);
        params.put("contact", contact);
        String url = "http://gps.fleet.example:8080/mobile/guanjia/v100/AddBook";
        JSONObject json = requestJson(url, params);
        return new Gson().fromJson(json.toString(), BaseResponse.class);

    }

    /**
     * Removes one booking by its numeric id, which is sent as a decimal string under "bookId".
     */
    @Override
    public BaseResponse deleteSubscription(String auth, int bookId) throws ApiException {
        Map<String, String> params = new Hashtable<>();
        params.put("token", auth);
        params.put("bookId", String.valueOf(bookId));
        String url = "http://gps.fleet.example:8080/mobile/guanjia/v100/DeleteBook";
        JSONObject json = requestJson(url, params);
        return new Gson().fromJson(json.toString(), BaseResponse.class);

    }

    /**
     * Sends the current mileage, for example 12000 as "12000", so the reply can list maintenance
     * items for that reading.
     */
    @Override
    public MaintainItemRsp getMaintainItem(String auth, int mileage) throws ApiException {
        Map<String, String> params = new Hashtable<>();
        params.put("token", auth);
        params.put("mileage", String.valueOf(mileage));
        String url = "http://gps.fleet.example:8080/mobile/guanjia/v100/GetMaintainItemList";
        JSONObject json = requestJson(url, params);
        return new Gson().fromJson(json.toString(), MaintainItemRsp.class);
    }

    /**
     * Fetches the GPS state for one device id; the token and the id are the only inputs.
     */
    @Override
    public DeviceGpsRsp getDeviceGps(String auth, int deviceId) throws ApiException {
        Map<String, String> params = new Hashtable<>();
        params.put("token", auth);
        params.put("deviceId", String.valueOf(deviceId));
        String url = "http://gps.fleet.example:8080/mobile/guanjia/v100/GetDeviceGps";
        JSONObject json = requestJson(url, params);
        return new Gson().fromJson(json.toString(), DeviceGpsRsp.class);
    }

    /**
     * fromDate and toDate go out under the keys "beginDate" and "endDate", the same keys
     * deleteDeviceGps uses for its range.
     */
    @Override
    public DeviceGpsListRsp getDeviceGpsList(String auth, int deviceId, String fromDate, String
            toDate) throws ApiException {
        Map<String, String> params = new Hashtable<>();
        params.put("token", auth);
        params.put("deviceId", String.valueOf(deviceId));
        params.put("beginDate", fromDate);
        params.put("endDate", toDate);
        String url = "http://gps.fleet.example:8080/mobile/guanjia/v100/GetDeviceGpsList";
        JSONObject json = requestJson(url, params);
        return new Gson().fromJson(json.toString(), DeviceGpsListRsp.class);
    }

    /**
     * Paged request: offId and pageSize are sent as decimal strings. An offId of 0 with a pageSize
     * of 20 becomes "0" and "20"; no range check happens here.
     */
    @Override
    public DriveHistoryListRsp getDriveHistoryList(String auth, int deviceId, int offId, int
            pageSize) throws ApiException {
        Map<String, String> params = new Hashtable<>();
        params.put("token", auth);
        params.put("deviceId", String.valueOf(deviceId));
        params.put("offId", String.valueOf(offId));
        params.put("pageSize", String.valueOf(pageSize));
        String url = "http://gps.fleet.example:8080/mobile/guanjia/v100/GetDriveHistoryList";
        JSONObject json = requestJson(url, params);
        return new Gson().fromJson(json.toString(), DriveHistoryListRsp.class);
    }

    /**
     * The range keys here are "fromDay" and "toDay", unlike the "beginDate"/"endDate" keys of the
     * GPS list calls.
     */
    @Override
    public DriveHistoryDayListRsp getDriveHistoryDayList(String auth, int deviceId, String fromDate,
                                                     String toDate) throws ApiException {
        Map<String, String> params = new Hashtable<>();
        params.put("token", auth);
        params.put("deviceId", String.valueOf(deviceId));
        params.put("fromDay", fromDate);
        params.put("toDay", toDate);
        String url = "http://gps.fleet.example:8080/mobile/guanjia/v100/GetDriveHistoryDayList";
        JSONObject json = requestJson(url, params);
        return new Gson().fromJson(json.toString(), DriveHistoryDayListRsp.class);
    }

    /**
     * The same shape as the day list, but the range keys are "fromMonth" and "toMonth", so the
     * strings passed in are expected at month granularity.
     */
    @Override
    public DriveHistoryMonthListRsp getDriveHistoryMonthList(String auth, int deviceId, String
            fromDate, String toDate) throws ApiException {
        Map<String, String> params = new Hashtable<>();
        params.put("token", auth);
        params.put("deviceId", String.valueOf(deviceId));
        params.put("fromMonth", fromDate);
        params.put("toMonth", toDate);
        String url = "http://gps.fleet.example:8080/mobile/guanjia/v100/GetDriveHistoryMonthList";
        JSONObject json = requestJson(url, params);
        return new Gson().fromJson(json.toString(), DriveHistoryMonthListRsp.class);

    }

    /**
     * Reads the defense configuration of one device; setDefenseConfig writes the same settings
     * back.
     */
    @Override
    public DefenseConfigRsp getDefenseConfig(String auth, int deviceId) throws ApiException {
        Map<String, String> params = new Hashtable<>();
        params.put("token", auth);
        params.put("deviceId", String.valueOf(deviceId));
        String url = "http://gps.fleet.example:8080/mobile/guanjia/v100/GetDeviceDefenseConfig";
        JSONObject json = requestJson(url, params);
        return new Gson().fromJson(json.toString(), DefenseConfigRsp.class);
    }

    /**
     * defenseStatus and defenseRadius are sent as decimal strings with no range check, so any int,
     * negative ones included, reaches the server unchanged.
     */
    @Override
    public BaseResponse setDefenseConfig(String auth, int deviceId, int defenseStatus, int defenseRadius) throws
            ApiException {
        Map<String, String> params = new Hashtable<>();
        params.put("token", auth);
        params.put("deviceId", String.valueOf(deviceId));
        params.put("defenseStatus", String.valueOf(defenseStatus));
        params.put("defenseRadius", String.valueOf(defenseRadius));
        String url = "http://gps.fleet.example:8080/mobile/guanjia/v100/SetDeviceDefenseConfig";
        JSONObject json = requestJson(url, params);
        return new Gson().fromJson(json.toString(), BaseResponse.class);
    }

    /**
     * Unlike most device calls, this one also sends the mobileId, so the reply can differ from
     * phone to phone for the same device.
     */
    @Override
    public InvisibleConfigRsp getInvisibleConfig(String auth, int deviceId, String mobileId)
            throws ApiException {
        Map<String, String> params = new Hashtable<>();
        params.put("token", auth);
        params.put("deviceId", String.valueOf(deviceId));
        params.put("mobileId", mobileId);
        String url = "http://gps.fleet.example:8080/mobile/guanjia/v100/GetDeviceInvisibleConfig";
        JSONObject json = requestJson(url, params);
        return new Gson().fromJson(json.toString(), InvisibleConfigRsp.class);
    }

    /**
     * Sends the status code and both dates together with the device and mobileId. A null date
     * throws NullPointerException from the Hashtable, so callers must pass a string even when the
     * status makes the dates unimportant.
     */
    @Override
    public BaseResponse setInvisibleConfig(String token, int deviceId, String mobileId, int
            invisibleStatus, String invisibleFromDate, String invisibleToDate) throws
            ApiException {

        Map<String, String> params = new Hashtable<>();
        params.put("token", token);
        params.put("deviceId", String.valueOf(deviceId));
        params.put("mobileId", mobileId);
        params.put("invisibleStatus", String.valueOf(invisibleStatus));
        params.put("invisibleFromDate", invisibleFromDate);
        params.put("invisibleToDate", invisibleToDate);
        String url = "http://gps.fleet.example:8080/mobile/guanjia/v100/SetDeviceInvisibleConfig";
        JSONObject json = requestJson(url, params);
        return new Gson().fromJson(json.toString(), BaseResponse.class);

    }

    /**
     * Reads the push settings for the token's account; saveAlarmSettings sends changes to the push
     * settings.
     */
    @Override
    public PushConfigRsp getPushConfig(String auth) throws ApiException {
        Map<String, String> params = new Hashtable<>();
        params.put("token", auth);
        String url = "http://gps.fleet.example:8080/mobile/guanjia/v100/GetPushConfig";
        JSONObject json = requestJson(url, params);
        return new Gson().fromJson(json.toString(), PushConfigRsp.class);

    }

    /**
     * Turns each AlarmSetting into one parameter named by its key, so the set of keys sent depends
     * entirely on the list. An empty list sends only token and system, and a null list throws
     * NullPointerException from the loop.
     */
    @Override
    public BaseResponse saveAlarmSettings(String token, List<AlarmSetting> list) throws
            ApiException {
        Map<String, String> paramsMap = new Hashtable<>();
        paramsMap.put("token", token);
        // The flag is always the string "true"; the individual settings below use the same
        // "true"/"false" encoding.
        paramsMap.put("system", String.valueOf(true));
        // 遍历list
        for (AlarmSetting setting : list) {
            // Settings are added after token and system, so a setting whose key is "token" or
            // "system" replaces those values. When two settings share a key, the later one in the
            // list wins.
            paramsMap.put(setting.getKey(), String.valueOf(setting.isStatus()));
        }
        String url = "http://gps.fleet.example:8080/mobile/guanjia/v100/SetPushConfig";
        JSONObject json = requestJson(url, paramsMap);
        return new Gson().fromJson(json.toString(), BaseResponse.class);

    }

    /**
     * Token-only call whose reply is mapped to HealthCheckRsp.
     */
    @Override
    public HealthCheckRsp getHealthCheck(String auth) throws ApiException {
        Map<String, String> params = new Hashtable<>();
        params.put("token", auth);
        String url = "http://gps.fleet.example:8080/mobile/guanjia/v100/GetHealthCheck";
        JSONObject json = requestJson(url, params);
        return new Gson().fromJson(json.toString(), HealthCheckRsp.class);
    }

    /**
     * Token-only call whose reply is mapped to ErrorCheckRsp; its parameters are the same as
     * getHealthCheck, only the endpoint and the bean differ.
     */
    @Override
    public ErrorCheckRsp getErrorCheck(String auth) throws ApiException {
        Map<String, String> params = new Hashtable<>();
        params.put("token", auth);
        String url = "http://gps.fleet.example:8080/mobile/guanjia/v100/GetErrorCheck";
        JSONObject json = requestJson(url, params);
        return new Gson().fromJson(json.toString(), ErrorCheckRsp.class);
    }

    /**
     * messageTypeId is sent under the key "type", the same key getNewsList uses for its type id;
     * offId and pageSize page the results as in the drive history list.
     */
    @Override
    public MessageListRsp getMessageList(String auth, int messageTypeId, int offId, int
            pageSize) throws ApiException {
        Map<String, String> params = new Hashtable<>();
        params.put("token", auth);
        params.put("type", String.valueOf(messageTypeId));
        params.put("offId", String.valueOf(offId));
        params.put("pageSize", String.valueOf(pageSize));
        String url = "http://gps.fleet.example:8080/mobile/guanjia/v100/GetMessageList";
        JSONObject json = requestJson(url, params);
        return new Gson().fromJson(json.toString(), MessageListRsp.class);

    }

    /**
     * Sends an empty parameter map with no token, yet the reply still has to carry status 1 to get
     * past requestJson.
     */
    @Override
    public NewsTypeListRsp getNewsTypeList() throws ApiException {
        Map<String, String> params = new Hashtable<>();
        String url = "http://gps.fleet.example:8080/mobile/guanjia/v100/GetNewsTypeList";
        JSONObject json = requestJson(url, params);
        return new Gson().fromJson(json.toString(), NewsTypeListRsp.class);

    }

    /**
     * This is a paged news query with the same four keys as getMessageList (token, type, offId,
     * pageSize); only the endpoint and the response class differ.
     */
    @Override
    public NewsListRsp getNewsList(String auth, int typeId, int offId, int
            pageSize) throws ApiException {
        Map<String, String> params = new Hashtable<>();
        params.put("token", auth);
        params.put("type", String.valueOf(typeId));
        params.put("offId", String.valueOf(offId));
        params.put("pageSize", String.valueOf(pageSize));
        String url = "http://gps.fleet.example:8080/mobile/guanjia/v100/GetNewsList";
        JSONObject json = requestJson(url, params);
        return new Gson().fromJson(json.toString(), NewsListRsp.class);
    }

    /**
     * Fetches one article by the id taken from a news list entry, sent under "newsId".
     */
    @Override
    public NewsDetailRsp getNewsDetail(String auth, int newsId) throws ApiException {
        Map<String, String> params = new Hashtable<>();
        params.put("token", auth);
        params.put("newsId", String.valueOf(newsId));
        String url = "http://gps.fleet.example:8080/mobile/guanjia/v100/GetNewsDetail";
        JSONObject json = requestJson(url, params);
        return new Gson().fromJson(json.toString(), NewsDetailRsp.class);
    }

    /**
     * Does not need a login; the caller chooses the type value sent under "type".
     */
    @Override
    public AppVersionRsp getAppVersion(int appType) throws ApiException {
        Map<String, String> params = new Hashtable<>();
        params.put("type", String.valueOf(appType));
        String url = "http://gps.fleet.example:8080/mobile/guanjia/v100/GetVersion";
        JSONObject json = requestJson(url, params);
        return new Gson().fromJson(json.toString(), AppVersionRsp.class);
    }

    /**
     * The phone model and system version are read from DeviceInfo at call time, while resolution,
     * appVersion and mobileId come from the caller. No token is sent, so the call works before
     * login.
     */
    @Override
    public BaseResponse uploadMobileInfo(String resolution, String appVersion, String
            mobileId) throws ApiException {
        Map<String, String> params = new Hashtable<>();
        params.put("mobileModel", DeviceInfo.getModel());
        params.put("sysVersion", DeviceInfo.getSystemVersion());

        params.put("resolution", resolution);
        params.put("appVersion", appVersion);
        params.put("appType", String.valueOf(1));
        params.put("mobileId", mobileId);
        String url = "http://gps.fleet.example:8080/mobile/guanjia/v100/SetMobileInfo";
        JSONObject json = requestJson(url, params);
        return new Gson().fromJson(json.toString(), BaseResponse.class);

    }

    /**
     * Fetches OBD data for one device; the inputs are the token and the device id.
     */
    @Override
    public CarObdRsp getCarObd(String auth, int deviceId) throws ApiException {
        Map<String, String> params = new Hashtable<>();
        params.put("token", auth);
        params.put("deviceId", String.valueOf(deviceId));
        String url = "http://gps.fleet.example:8080/mobile/guanjia/v100/GetCarObd";
        JSONObject json = requestJson(url, params);
        return new Gson().fromJson(json.toString(), CarObdRsp.class);

    }

    /**
     * Token-only call whose reply is mapped to CarSubInfoRsp.
     */
    @Override
    public CarSubInfoRsp getCarSubInfo(String auth) throws ApiException {
        Map<String, String> params = new Hashtable<>();
        params.put("token", auth);
        String url = "http://gps.fleet.example:8080/mobile/guanjia/v100/GetCarSubInfo";
        JSONObject json = requestJson(url, params);
        return new Gson().fromJson(json.toString(), CarSubInfoRsp.class);
    }

    /**
     * The day string is forwarded under "day"; its format is not checked here.
     */
    @Override
    public DriveBehaviorDayRsp getDriveBehaviorDay(String auth, int deviceId, String day) throws
            ApiException {
        Map<String, String> params = new Hashtable<>();
        params.put("token", auth);
        params.put("deviceId", String.valueOf(deviceId));
        params.put("day", day);
        String url = "http://gps.fleet.example:8080/mobile/guanjia/v100/GetDriveHistoryDay";
        JSONObject json = requestJson(url, params);
        return new Gson().fromJson(json.toString(), DriveBehaviorDayRsp.class);
    }

    /**
     * The month counterpart of getDriveBehaviorDay; the month string is forwarded under "month"
     * and the reply is mapped to DriveBehaviorMonthRsp.
     */
    @Override
    public DriveBehaviorMonthRsp getDriveBehaviorMonth(String auth, int deviceId, String month)
            throws ApiException {
        Map<String, String> params = new Hashtable<>();
        params.put("token", auth);
        params.put("deviceId", String.valueOf(deviceId));
        params.put("month", month);
        String url = "http://gps.fleet.example:8080/mobile/guanjia/v100/GetDriveHistoryMonth";
        JSONObject json = requestJson(url, params);
        return new Gson().fromJson(json.toString(), DriveBehaviorMonthRsp.class);
    }

    /**
     * The three alarm list calls share the same four parameters and paging scheme; only the
     * endpoint and the response class differ.
     */
    @Override
    public OverSpeedListRsp getOverSpeedList(String auth, int deviceId, int offId, int
            pageSize) throws ApiException {
        Map<String, String> params = new Hashtable<>();
        params.put("token", auth);
        params.put("deviceId", String.valueOf(deviceId));
        params.put("offId", String.valueOf(offId));
        params.put("pageSize", String.valueOf(pageSize));
        String url = "http://gps.fleet.example:8080/mobile/guanjia/v100/GetAlarmOverSpeedList";
        JSONObject json = requestJson(url, params);
        return new Gson().fromJson(json.toString(), OverSpeedListRsp.class);
    }

    /**
     * Same token, deviceId, offId and pageSize scheme as getOverSpeedList, with the reply mapped
     * to SpeedDownListRsp.
     */
    @Override
    public SpeedDownListRsp getSpeedDownList(String auth, int deviceId, int offId, int
            pageSize) throws ApiException {
        Map<String, String> params = new Hashtable<>();
        params.put("token", auth);
        params.put("deviceId", String.valueOf(deviceId));
        params.put("offId", String.valueOf(offId));
        params.put("pageSize", String.valueOf(pageSize));
        String url = "http://gps.fleet.example:8080/mobile/guanjia/v100/GetAlarmSpeedDownList";
        JSONObject json = requestJson(url, params);
        return new Gson().fromJson(json.toString(), SpeedDownListRsp.class);
    }

    /**
     * Same token, deviceId, offId and pageSize scheme as getOverSpeedList, with the reply mapped
     * to SpeedUpListRsp.
     */
    @Override
    public SpeedUpListRsp getSpeedUpList(String auth, int deviceId, int offId, int
            pageSize) throws ApiException {
        Map<String, String> params = new Hashtable<>();
        params.put("token", auth);
        params.put("deviceId", String.valueOf(deviceId));
        params.put("offId", String.valueOf(offId));
        params.put("pageSize", String.valueOf(pageSize));
        String url = "http://gps.fleet.example:8080/mobile/guanjia/v100/GetAlarmSpeedUpList";
        JSONObject json = requestJson(url, params);
        return new Gson().fromJson(json.toString(), SpeedUpListRsp.class);
    }

    /**
     * The reply is mapped straight onto the MaintainConfig bean rather than an Rsp wrapper, but
     * the whole reply is still what Gson reads.
     */
    @Override
    public MaintainConfig getMaintainConfig(final String token, final int deviceId) throws
            ApiException {
        Map<String, String> params = new Hashtable<>();
        params.put("token", token);
        params.put("deviceId", String.valueOf(deviceId));
        String url = "http://gps.fleet.example:8080/mobile/guanjia/v100/GetMaintainConfig";
        JSONObject json = requestJson(url, params);
        return new Gson().fromJson(json.toString(), MaintainConfig.class);
    }

    /**
     * Writes the same maintain configuration that getMaintainConfig reads. The status goes out as
     * a decimal string, and both dates must be non-null because of the Hashtable.
     */
    @Override
    public BaseResponse setMaintainConfig(String auth, int deviceId, int maintainStatus, String
            maintainFromDate, String maintainToDate) throws
            ApiException {
        Map<String, String> params = new Hashtable<>();
        params.put("token", auth);
        params.put("deviceId", String.valueOf(deviceId));
        params.put("maintainStatus", String.valueOf(maintainStatus));
        params.put("maintainFromDate", maintainFromDate);
        params.put("maintainToDate", maintainToDate);
        String url = "http://gps.fleet.example:8080/mobile/guanjia/v100/SetMaintainConfig";
        JSONObject json = requestJson(url, params);
        return new Gson().fromJson(json.toString(), BaseResponse.class);
    }

    /**
     * Takes no arguments and sends no token; only the status check in requestJson decides whether
     * a ProvinceCityRsp is returned.
     */
    @Override
    public ProvinceCityRsp getProvinceCityList() throws ApiException {
        Map<String, String> params = new Hashtable<>();
        String url = "http://gps.fleet.example:8080/mobile/guanjia/v100/GetProvinceCityList";
        JSONObject json = requestJson(url, params);
        return new Gson().fromJson(json.toString(), ProvinceCityRsp.class);
    }

    /**
     * Parameterless call like getProvinceCityList, with the reply mapped to ServiceCenterInfoRsp.
     */
    @Override
    public ServiceCenterInfoRsp getServiceCenterInfo() throws ApiException {
        Map<String, String> params = new Hashtable<>();
        String url = "http://gps.fleet.example:8080/mobile/guanjia/v100/GetServiceCenterInfo";
        JSONObject json = requestJson(url, params);
        return new Gson().fromJson(json.toString(), ServiceCenterInfoRsp.class);
    }

    /**
     * Parameterless call like getProvinceCityList, with the reply mapped to AboutInfoRsp.
     */
    @Override
    public AboutInfoRsp getAboutInfo() throws ApiException {
        Map<String, String> params = new Hashtable<>();
        String url = "http://gps.fleet.example:8080/mobile/guanjia/v100/GetAboutInfo";
        JSONObject json = requestJson(url, params);
        return new Gson().fromJson(json.toString(), AboutInfoRsp.class);
    }

    /**
     * Feedback is sent without a token, so it is not tied to a logged-in account by this call;
     * both content and contact must be non-null.
     */
    @Override
    public BaseResponse sendFeedback(String content, String contact) throws ApiException {
        Map<String, String> params = new Hashtable<>();
        params.put("content", content);
        params.put("contact", contact);
        String url = "http://gps.fleet.example:8080/mobile/guanjia/v100/AddFeedback";
        JSONObject json = requestJson(url, params);
        return new Gson().fromJson(json.toString(), BaseResponse.class);
    }

    /**
     * Binds a push token to a phone; pushService and appType are caller-chosen ints sent as
     * decimal strings, and no login token is included.
     */
    @Override
    public BaseResponse uploadPushToken(String mobileId, int pushService, String pushToken, int appType)
            throws ApiException {
        Map<String, String> params = new Hashtable<>();
        params.put("mobileId", mobileId);
        params.put("pushService", String.valueOf(pushService));
        params.put("pushToken", pushToken);
        params.put("appType", String.valueOf(appType));
        String url = "http://gps.fleet.example:8080/mobile/guanjia/v100/BindPushToken";
        JSONObject json = requestJson(url, params);
        return new Gson().fromJson(json.toString(), BaseResponse.class);
    }

    /**
     * Needs no arguments; the brand ids in its reply are what getCarSeriesList takes as
     * carBrandId.
     */
    @Override
    public CarBrandListRsp getCarBrandList() throws ApiException {
        Map<String, String> params = new Hashtable<>();
        String url = "http://gps.fleet.example:8080/mobile/guanjia/v100/GetCarBrandList";
        JSONObject json = requestJson(url, params);
        return new Gson().fromJson(json.toString(), CarBrandListRsp.class);
    }

    /**
     * Sends only the brand id, for example 3 as "3", and needs no login.
     */
    @Override
    public CarSeriesListRsp getCarSeriesList(int carBrandId) throws ApiException {
        Map<String, String> params = new Hashtable<>();
        params.put("carBrandId", String.valueOf(carBrandId));
        String url = "http://gps.fleet.example:8080/mobile/guanjia/v100/GetCarSeriesList";
        JSONObject json = requestJson(url, params);
        return new Gson().fromJson(json.toString(), CarSeriesListRsp.class);
    }

    /**
     * Uses the same "beginDate"/"endDate" keys as getDeviceGpsList, so both calls address a range
     * the same way. The only result is the status-checked BaseResponse.
     */
    @Override
    public BaseResponse deleteDeviceGps(String token, int deviceId, String beginDate, String endDate)
            throws ApiException {
        Map<String, String> params = new Hashtable<>();
        params.put("token", token);
        params.put("deviceId", String.valueOf(deviceId));
        params.put("beginDate", beginDate);
        params.put("endDate", endDate);
        String url = "http://gps.fleet.example:8080/mobile/guanjia/v100/DeleteDeviceGpsList";
        JSONObject json = requestJson(url, params);
        return new Gson().fromJson(json.toString(), BaseResponse.class);
    }

    /**
     * The only call that sends a file: token and the address string (sent under "addr") go as
     * parameters, and the file is handed to requestJsonWithFile.
     */
    @Override
    public BaseResponse uploadImage(String token, String address, File file) throws
            ApiException {
        Map<String, String> params = new Hashtable<>();
        params.put("token", token);
        params.put("addr", address);

        String url = "http://gps.fleet.example:8080/mobile/guanjia/v100/UploadAccidentImage";
        JSONObject json = requestJsonWithFile(url, params, file);
        return new Gson().fromJson(json.toString(), BaseResponse.class);
    }

    /**
     * Sends the token and the phone number, and maps the reply onto the SimCharge bean.
     */
    @Override
    public SimCharge getSimCharge(String auth, String phoneNumber) throws ApiException {
        Map<String, String> params = new Hashtable<>();
        params.put("token", auth);
        params.put("phoneNumber", phoneNumber);
        final String url = "http://gps.fleet.example:8080/mobile/guanjia/v100/GetGoodsListForCharge";
        JSONObject json = requestJson(url, params);
        return new Gson().fromJson(json.toString(), SimCharge.class);
    }

    /**
     * This call alone builds a HashMap instead of a Hashtable, so null strings such as an empty
     * message are accepted into the map and passed on to HttpClient. The four ints are sent as
     * decimal strings, so an amount of 2 goes out as "2". The order of the put calls does not
     * affect what is sent.
     */
    @Override
    public ChargeOrder createChargeOrder(int goodsId, String address, String phone, int postCode, String
            name, String message, int amount, int payType, String standard, String token)
            throws ApiException {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("name", name);
        params.put("address", address);
        params.put("phone", phone);
        params.put("message", message);
        params.put("goodsId", String.valueOf(goodsId));
        params.put("postCode", String.valueOf(postCode));
        params.put("amount", String.valueOf(amount));
        params.put("payType", String.valueOf(payType));

        params.put("standard", standard);
        final String url = "http://gps.fleet.example:8080/mobile/guanjia/v100/AddOrdering";
        JSONObject json = requestJson(url, params);
        return new Gson().fromJson(json.toString(), ChargeOrder.class);
    }

}
