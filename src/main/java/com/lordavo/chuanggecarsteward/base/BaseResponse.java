package com.lordavo.chuanggecarsteward.base;

/**
 * 服务器响应基类：status 为 1 表示成功，msg 为服务器的提示信息
 */
public class BaseResponse {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
