package com.lordavo.chuanggecarsteward.api;

import java.util.Map;

/** 服务器请求回调接口
 */
public interface ResponseCallback {
    /**
     *  请求完成回调
     */
    void onSuccess(Map payload, Object rsp);

    /**
     * 请求失败回调
     */
    void onFail(Map payload, ApiException ex);
}
