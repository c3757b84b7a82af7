package com.lordavo.chuanggecarsteward.api;

import com.lordavo.chuanggecarsteward.bean.AlarmSetting;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * 网络通讯协议处理类
 */
public interface RequestClient {
    String getBaseUrl();

    /**
     * None of these methods returns a value. The result arrives through callback: onSuccess gets
     * the payload and the response, onFail gets the payload and an ApiException.
     */
    void requestTypedWithText(int command, int categoryCode, int typeCode,
                              String data, Map payload,
                              ResponseCallback callback);

    /**
     * payload is a raw Map, so its key and value types are not checked at compile time. Callers
     * and callbacks must agree on them.
     */
    void requestTyped(int command, int categoryCode, int typeCode,
                      Map payload, ResponseCallback callback);

    void requestWithTwoStrings(int command, int subCode, String argName,
                               String argValue, Map payload,
                               ResponseCallback callback);

    void requestMixed(int command, String nameParam, int intParamA,
                      String strParamB, String strParamC, Map payload,
                      ResponseCallback callback);

    void requestFullForm(int command, String param1, String param2,
                         int intParam1, String strParam1, String strParam2,
                         int intParam2, int intParam3, String strParam3,
                         Map payload, ResponseCallback callback);

    void requestByStrings(int command, String signature, String arg1,
                          Map payload, ResponseCallback callback);

    void requestByName(int command, String name, Map payload,
                       ResponseCallback callback);

    void requestById(int command, Map payload, ResponseCallback callback);

    /**
     * The overloads without a leading command take a signature string first.
     */
    void requestByNameCode(String signature, int option, String name,
                           int index, Map payload, ResponseCallback callback);

    void requestByNameInt(String signature, int option, Map payload,
                          ResponseCallback callback);

    //文件上传请求
    void uploadFile(String path, File file, Map payload, ResponseCallback callback);

    void requestWithThreeStrings(String signature, String arg1, String arg2, Map payload,
                                 ResponseCallback callback);

    void requestByKeyValue(String signature, String arg1, Map payload,
                           ResponseCallback callback);

    /**
     * This call carries no command and no signature; only argName tells it apart.
     */
    void requestByKey(String argName, Map payload, ResponseCallback callback);

    //上传报警设置，带报警设置参数列表
    void uploadAlarmSettings(List<AlarmSetting> settings, Map payload, ResponseCallback callback);

    void requestPlain(Map payload, ResponseCallback callback);

    /**
     * From here on, methods are grouped by prefix: post, put, delete, patch, fetch, query, sync,
     * upload, submit and cancel. Each group reuses parameter shapes from the request methods
     * above.
     */
    void postTyped(int command, int categoryCode, int typeCode,
                   Map payload, ResponseCallback callback);

    void postByStrings(int command, String signature, String arg1,
                       Map payload, ResponseCallback callback);

    void postByName(int command, String name, Map payload,
                    ResponseCallback callback);

    void postById(int command, Map payload, ResponseCallback callback);

    void postByNameInt(String signature, int option, Map payload,
                       ResponseCallback callback);

    void postWithThreeStrings(String signature, String arg1, String arg2,
                              Map payload, ResponseCallback callback);

    void postByKeyValue(String signature, String arg1, Map payload,
                        ResponseCallback callback);

    void postPlain(Map payload, ResponseCallback callback);

    void putTyped(int command, int categoryCode, int typeCode,
                  Map payload, ResponseCallback callback);

    void putByStrings(int command, String signature, String arg1,
                      Map payload, ResponseCallback callback);

    void putByName(int command, String name, Map payload,
                   ResponseCallback callback);

    void putById(int command, Map payload, ResponseCallback callback);

    void putWithThreeStrings(String signature, String arg1, String arg2,
                             Map payload, ResponseCallback callback);

    void putByKeyValue(String signature, String arg1, Map payload,
                       ResponseCallback callback);

    void putPlain(Map payload, ResponseCallback callback);

    /**
     * The delete, patch, fetch, query, sync and upload groups have fewer shapes. Their Plain forms
     * take only payload and callback.
     */
    void deleteTyped(int command, int categoryCode, int typeCode,
                     Map payload, ResponseCallback callback);

    void deleteByStrings(int command, String signature, String arg1,
                         Map payload, ResponseCallback callback);

    void deleteById(int command, Map payload, ResponseCallback callback);

    void deletePlain(Map payload, ResponseCallback callback);

    void patchTyped(int command, int categoryCode, int typeCode,
                    Map payload, ResponseCallback callback);

    void patchById(int command, Map payload, ResponseCallback callback);

    void patchPlain(Map payload, ResponseCallback callback);

    void fetchTyped(int command, int categoryCode, int typeCode,
                    Map payload, ResponseCallback callback);

    void fetchById(int command, Map payload, ResponseCallback callback);

    void fetchPlain(Map payload, ResponseCallback callback);

    void queryTyped(int command, int categoryCode, int typeCode,
                    Map payload, ResponseCallback callback);

    void queryById(int command, Map payload, ResponseCallback callback);

    void queryPlain(Map payload, ResponseCallback callback);

    void syncById(int command, Map payload, ResponseCallback callback);

    void syncPlain(Map payload, ResponseCallback callback);

    void uploadById(int command, Map payload, ResponseCallback callback);

    void uploadPlain(Map payload, ResponseCallback callback);

    /**
     * submit and cancel exist only in the Plain form.
     */
    void submitPlain(Map payload, ResponseCallback callback);

    void cancelPlain(Map payload, ResponseCallback callback);
}
