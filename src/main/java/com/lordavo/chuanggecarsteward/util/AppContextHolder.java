package com.lordavo.chuanggecarsteward.util;

import android.app.Application;
import android.content.Context;

/**
 * 持有应用 Context，供没有 Context 参数的工具类使用
 */
public class AppContextHolder {
    private static final AppContextHolder INSTANCE = new AppContextHolder();
    private Context context;

    public static AppContextHolder getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        context = application.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
