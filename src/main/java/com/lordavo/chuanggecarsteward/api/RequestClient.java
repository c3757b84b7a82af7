package com.lordavo.chuanggecarsteward.api;

import com.lordavo.chuanggecarsteward.bean.AlarmSetting;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * 网络通讯协议处理类
 */
public interface RequestClient {
    String getToken();

    /**
     * None of these methods returns a value. The result arrives through callback: onSuccess gets
     * the payload and the response, onFail gets the payload and an ApiException.
     */
    void setMaintain(int command, int categoryCode, int typeCode,
                              String data, Map payload,
                              ResponseCallback callback);

    /**
     * payload is a raw Map, so its key and value types are not checked at compile time. Callers
     * and callbacks must agree on them.
     */
    void getDriveHistoryList(int command, int categoryCode, int typeCode,
                      Map payload, ResponseCallback callback);

    void setMaintainConfig(int command, int subCode, String argName,
                               String argValue, Map payload,
                               ResponseCallback callback);

    void setInvisibleConfig(int command, String nameParam, int intParamA,
                      String strParamB, String strParamC, Map payload,
                      ResponseCallback callback);

    void createChargeOrder(int command, String param1, String param2,
                         int intParam1, String strParam1, String strParam2,
                         int intParam2, int intParam3, String strParam3,
                         Map payload, ResponseCallback callback);

    void getDeviceGpsList(int command, String signature, String arg1,
                          Map payload, ResponseCallback callback);

    void getInvisibleConfig(int command, String name, Map payload,
                       ResponseCallback callback);

    void deleteSubscription(int command, Map payload, ResponseCallback callback);

    /**
     * The overloads without a leading command take a signature string first.
     */
    void uploadPushToken(String signature, int option, String name,
                           int index, Map payload, ResponseCallback callback);

    void exitApp(String signature, int option, Map payload,
                          ResponseCallback callback);

    //文件上传请求
    void uploadImage(String path, File file, Map payload, ResponseCallback callback);

    void userLogin(String signature, String arg1, String arg2, Map payload,
                                 ResponseCallback callback);

    void changePassword(String signature, String arg1, Map payload,
                           ResponseCallback callback);

    /**
     * This call carries no command and no signature; only argName tells it apart.
     */
    void getSimCharge(String argName, Map payload, ResponseCallback callback);

    //上传报警设置，带报警设置参数列表
    void setPushConfig(List<AlarmSetting> settings, Map payload, ResponseCallback callback);

    void getUserInfo(Map payload, ResponseCallback callback);

    void setDefenseConfig(int command, int categoryCode, int typeCode,
                   Map payload, ResponseCallback callback);

    void getDriveHistoryDayList(int command, String signature, String arg1,
                       Map payload, ResponseCallback callback);

    void getDriveBehaviorDay(int command, String name, Map payload,
                    ResponseCallback callback);

    void getMaintainItems(int command, Map payload, ResponseCallback callback);

    void setInspection(String signature, int option, Map payload,
                       ResponseCallback callback);

    void addSubscription(String signature, String arg1, String arg2,
                              Map payload, ResponseCallback callback);

    void setInsurance(String signature, String arg1, Map payload,
                        ResponseCallback callback);

    void getBookList(Map payload, ResponseCallback callback);

    void getMessageList(int command, int categoryCode, int typeCode,
                  Map payload, ResponseCallback callback);

    void getDriveHistoryMonthList(int command, String signature, String arg1,
                      Map payload, ResponseCallback callback);

    void getDriveBehaviorMonth(int command, String name, Map payload,
                   ResponseCallback callback);

    void getDeviceGps(int command, Map payload, ResponseCallback callback);

    void uploadMobileInfo(String signature, String arg1, String arg2,
                             Map payload, ResponseCallback callback);

    void sendFeedback(String signature, String arg1, Map payload,
                       ResponseCallback callback);

    void getPushConfig(Map payload, ResponseCallback callback);

    void getNewsList(int command, int categoryCode, int typeCode,
                     Map payload, ResponseCallback callback);

    void deleteDeviceGps(int command, String signature, String arg1,
                         Map payload, ResponseCallback callback);

    void getDefenseConfig(int command, Map payload, ResponseCallback callback);

    void getHealthCheck(Map payload, ResponseCallback callback);

    void getOverSpeedList(int command, int categoryCode, int typeCode,
                    Map payload, ResponseCallback callback);

    void getNewsDetail(int command, Map payload, ResponseCallback callback);

    void getErrorCheck(Map payload, ResponseCallback callback);

    void getSpeedDownList(int command, int categoryCode, int typeCode,
                    Map payload, ResponseCallback callback);

    void getAppVersion(int command, Map payload, ResponseCallback callback);

    void getNewsTypes(Map payload, ResponseCallback callback);

    void getSpeedUpList(int command, int categoryCode, int typeCode,
                    Map payload, ResponseCallback callback);

    void getCarObd(int command, Map payload, ResponseCallback callback);

    void getCarSubInfo(Map payload, ResponseCallback callback);

    void getMaintainConfig(int command, Map payload, ResponseCallback callback);

    void getProvinceCityList(Map payload, ResponseCallback callback);

    void getCarSeriesList(int command, Map payload, ResponseCallback callback);

    void getServiceCenterInfo(Map payload, ResponseCallback callback);

    void getAboutInfo(Map payload, ResponseCallback callback);

    void getCarBrandList(Map payload, ResponseCallback callback);
}
