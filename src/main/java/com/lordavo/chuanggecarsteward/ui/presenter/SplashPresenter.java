package com.lordavo.chuanggecarsteward.ui.presenter;

import com.lordavo.chuanggecarsteward.base.BasePresenter2;

/**
 * 启动页 Presenter：启动页不请求数据
 */
public class SplashPresenter extends BasePresenter2 {
}
