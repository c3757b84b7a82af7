package com.lordavo.chuanggecarsteward.base;

/**
 * 所有 Presenter 的根类型（界面的 createPresenter() 返回它）
 */
public abstract class BasePresenter2 {
}
