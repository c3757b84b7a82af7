package com.lordavo.chuanggecarsteward.util;

import android.util.Log;

/**
 * 接口层错误日志
 */
public class LogUtil {
    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
