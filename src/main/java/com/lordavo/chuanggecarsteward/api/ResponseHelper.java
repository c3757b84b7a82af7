/*
 * Reads a response's "status" field, giving 0 when it is missing or unreadable.
 */
package com.lordavo.chuanggecarsteward.api;

import org.json.JSONObject;

/**
 * 响应结构助手
 */
public class ResponseHelper {
    public static int getStatus(JSONObject json) {
        return JsonUtil.getInt(json, "status");
    }
}
