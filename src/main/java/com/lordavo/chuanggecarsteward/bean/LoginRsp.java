/*
 * Response bean returned by login, carrying only the token beside msg.
 */
package com.lordavo.chuanggecarsteward.bean;

import com.lordavo.chuanggecarsteward.base.BaseResponse;

/**
 * 登录响应
 */
public class LoginRsp extends BaseResponse {
    private String token;

    public String getToken() {
        return token;
    }
}
