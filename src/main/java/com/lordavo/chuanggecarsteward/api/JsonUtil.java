/*
 * Reads one field of an org.json object and returns a default whenever the read throws.
 */
package com.lordavo.chuanggecarsteward.api;

import org.json.JSONObject;

/**
 * JSON处理助手
 */
public class JsonUtil {
    //JSON对象某个String字段的值
    public static String getString(JSONObject json, String key) {
        try {
            return json.getString(key);
        } catch (Exception ex) {
            // A null json or a missing key ends here.
            return null;
        }
    }

    public static int getInt(JSONObject json, String key) {
        try {
            return json.getInt(key);
        } catch (Exception ex) {
            // Callers can't tell this from a stored 0.
            return 0;
        }
    }
}
