/*
 * Keeps the running Application in a static field for code without a Context and exposes the token
 * held by the shared API client.
 */
package com.lordavo.chuanggecarsteward.base;

import android.support.multidex.MultiDexApplication;

/**
 * Application 基类：保存应用实例，提供登录后的 token
 */
public class BaseApplication extends MultiDexApplication {
    /**
     * Null until onCreate runs.
     */
    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * 登录时保存在共用 AsyncApiClient 中的 token，退出后为 null
     */
    public String getToken() {
        return BasePresenter.getInstance().getToken();
    }
}
