/*
 * Declares the asynchronous request set of the client. Each method takes its own request arguments
 * first and ends with payload and callback. Unlike ApiService, no method here takes a token, and
 * getToken is declared for reading it. Many methods have several neighbouring parameters of one
 * type, so only care keeps the argument order right.
 */
package com.lordavo.chuanggecarsteward.api;

import com.lordavo.chuanggecarsteward.bean.AlarmSetting;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * 网络通讯协议处理类
 *
 * None of the request methods returns a value. The result arrives through callback: onSuccess
 * gets the payload and the response, onFail gets the payload and an ApiException.
 *
 * payload is a raw Map, so its key and value types are not checked at compile time. Callers
 * and callbacks must agree on them.
 */
public interface RequestClient {
    /**
     * Only accessor for the session token, since every request method below leaves it out of its
     * parameters.
     */
    String getToken();

    /**
     * timeInterval, mileageInterval and lastMaintainMileage are three ints in a row, so a swap
     * among them still compiles.
     */
    void setMaintain(int timeInterval, int mileageInterval, int lastMaintainMileage,
                              String lastMaintainDate, Map payload,
                              ResponseCallback callback);

    /**
     * deviceId, offId and pageSize are all ints, so their order must match this declaration.
     */
    void getDriveHistoryList(int deviceId, int offId, int pageSize,
                      Map payload, ResponseCallback callback);

    /**
     * maintainFromDate and maintainToDate are plain strings, and nothing here checks their format
     * or their order.
     */
    void setMaintainConfig(int deviceId, int maintainStatus, String maintainFromDate,
                               String maintainToDate, Map payload,
                               ResponseCallback callback);

    /**
     * Two ints and three strings alternate here, and swapping mobileId, invisibleFromDate or
     * invisibleToDate goes unnoticed by the compiler.
     */
    void setInvisibleConfig(int deviceId, String mobileId, int invisibleStatus,
                      String invisibleFromDate, String invisibleToDate, Map payload,
                      ResponseCallback callback);

    /**
     * Nine request arguments come before payload. goodsId, postCode, amount and payType are ints,
     * and address, phone, name, message and standard are strings, so a positional slip compiles
     * silently.
     */
    void createChargeOrder(int goodsId, String address, String phone,
                         int postCode, String name, String message,
                         int amount, int payType, String standard,
                         Map payload, ResponseCallback callback);

    /**
     * beginDate and endDate are both strings, so reversing them is not caught.
     */
    void getDeviceGpsList(int deviceId, String beginDate, String endDate,
                          Map payload, ResponseCallback callback);

    void getInvisibleConfig(int deviceId, String mobileId, Map payload,
                       ResponseCallback callback);

    void deleteSubscription(int bookId, Map payload, ResponseCallback callback);

    /**
     * pushService and appType are both ints with pushToken between them; keep their positions.
     */
    void uploadPushToken(String mobileId, int pushService, String pushToken,
                           int appType, Map payload, ResponseCallback callback);

    void exitApp(String userName, int status, Map payload,
                          ResponseCallback callback);

    //文件上传请求
    void uploadImage(String address, File file, Map payload, ResponseCallback callback);

    /**
     * Logs in with credentials and mobileId rather than a token.
     */
    void userLogin(String user, String password, String mobileId, Map payload,
                                 ResponseCallback callback);

    /**
     * Both passwords are strings, so passing them in reversed order compiles.
     */
    void changePassword(String oldPassword, String newPassword, Map payload,
                           ResponseCallback callback);

    void getSimCharge(String phoneNumber, Map payload, ResponseCallback callback);

    //上传报警设置，带报警设置参数列表
    void setPushConfig(List<AlarmSetting> settings, Map payload, ResponseCallback callback);

    void getUserInfo(Map payload, ResponseCallback callback);

    /**
     * deviceId, defenseStatus and defenseRadius are three ints in a row, and nothing but their
     * order tells them apart.
     */
    void setDefenseConfig(int deviceId, int defenseStatus, int defenseRadius,
                   Map payload, ResponseCallback callback);

    /**
     * fromDay and toDay are unchecked strings of the same type.
     */
    void getDriveHistoryDayList(int deviceId, String fromDay, String toDay,
                       Map payload, ResponseCallback callback);

    void getDriveBehaviorDay(int deviceId, String day, Map payload,
                    ResponseCallback callback);

    void getMaintainItems(int mileage, Map payload, ResponseCallback callback);

    void setInspection(String lastInspectionDate, int inspectionCycle, Map payload,
                       ResponseCallback callback);

    /**
     * content, bookDate and contact are three adjacent strings.
     */
    void addSubscription(String content, String bookDate, String contact,
                              Map payload, ResponseCallback callback);

    /**
     * The begin and end dates are both strings, and nothing here checks their order.
     */
    void setInsurance(String insuranceBeginDate, String insuranceEndDate, Map payload,
                        ResponseCallback callback);

    void getBookList(Map payload, ResponseCallback callback);

    /**
     * messageTypeId, offId and pageSize are three ints, so keep them in the declared order.
     */
    void getMessageList(int messageTypeId, int offId, int pageSize,
                  Map payload, ResponseCallback callback);

    /**
     * fromMonth and toMonth are strings with no format check here.
     */
    void getDriveHistoryMonthList(int deviceId, String fromMonth, String toMonth,
                      Map payload, ResponseCallback callback);

    void getDriveBehaviorMonth(int deviceId, String month, Map payload,
                   ResponseCallback callback);

    void getDeviceGps(int deviceId, Map payload, ResponseCallback callback);

    /**
     * resolution, appVersion and mobileId are three adjacent strings.
     */
    void uploadMobileInfo(String resolution, String appVersion, String mobileId,
                             Map payload, ResponseCallback callback);

    void sendFeedback(String content, String contact, Map payload,
                       ResponseCallback callback);

    void getPushConfig(Map payload, ResponseCallback callback);

    void getNewsList(int typeId, int offId, int pageSize,
                     Map payload, ResponseCallback callback);

    /**
     * As with getDeviceGpsList, beginDate and endDate can be swapped without a compile error.
     */
    void deleteDeviceGps(int deviceId, String beginDate, String endDate,
                         Map payload, ResponseCallback callback);

    void getDefenseConfig(int deviceId, Map payload, ResponseCallback callback);

    void getHealthCheck(Map payload, ResponseCallback callback);

    /**
     * deviceId, offId and pageSize are ints, as in getSpeedDownList and getSpeedUpList.
     */
    void getOverSpeedList(int deviceId, int offId, int pageSize,
                    Map payload, ResponseCallback callback);

    void getNewsDetail(int newsId, Map payload, ResponseCallback callback);

    void getErrorCheck(Map payload, ResponseCallback callback);

    void getSpeedDownList(int deviceId, int offId, int pageSize,
                    Map payload, ResponseCallback callback);

    void getAppVersion(int appType, Map payload, ResponseCallback callback);

    void getNewsTypes(Map payload, ResponseCallback callback);

    void getSpeedUpList(int deviceId, int offId, int pageSize,
                    Map payload, ResponseCallback callback);

    void getCarObd(int deviceId, Map payload, ResponseCallback callback);

    void getCarSubInfo(Map payload, ResponseCallback callback);

    void getMaintainConfig(int deviceId, Map payload, ResponseCallback callback);

    void getProvinceCityList(Map payload, ResponseCallback callback);

    void getCarSeriesList(int carBrandId, Map payload, ResponseCallback callback);

    void getServiceCenterInfo(Map payload, ResponseCallback callback);

    void getAboutInfo(Map payload, ResponseCallback callback);

    /**
     * Like the other queries without request arguments, it takes only payload and callback.
     */
    void getCarBrandList(Map payload, ResponseCallback callback);
}
