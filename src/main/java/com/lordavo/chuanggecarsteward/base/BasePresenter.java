/*
 * Gives all presenters one static AsyncApiClient, created when the class first loads and shared
 * from then on.
 */
package com.lordavo.chuanggecarsteward.base;

import com.lordavo.chuanggecarsteward.api.impl.AsyncApiClient;

/**
 * Presenter 基类：所有 Presenter 共用一个 AsyncApiClient（主线程创建，登录保存的 token 供之后所有请求使用）
 */
public abstract class BasePresenter extends BasePresenter2 {
    protected static AsyncApiClient apiClient = new AsyncApiClient();

    public static AsyncApiClient getInstance() {
        return apiClient;
    }
}
