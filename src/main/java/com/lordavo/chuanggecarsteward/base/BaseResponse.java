/*
 * Common parent of the response beans; only msg lives here.
 */
package com.lordavo.chuanggecarsteward.base;

/**
 * 服务器响应基类：msg 为服务器的提示信息（status 由 GuanjiaApi 检查）
 */
public class BaseResponse {
    private String msg;

    public String getMsg() {
        return msg;
    }
}
