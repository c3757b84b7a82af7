package com.lordavo.chuanggecarsteward.ui.view;

/**
 * 启动页视图：没有回调
 */
public interface SplashView {
}
