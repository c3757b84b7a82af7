/*
 * Declares a login request that may be made as a registered user or as a visitor, and the view
 * callbacks for loading, validation, success and error.
 */
package com.lordavo.chuanggecarsteward.ui.vehicle;

public interface LoginContract {
    /**
     * onEmptyUsername and onEmptyPassword are validation results, separate from showError, which
     * carries request or device errors.
     */
    interface LoginView {
        void showError(String msg);

        void onEmptyUsername();

        void onEmptyPassword();

        void onLoginSuccess();

        void showLoading(String msg);

        void hideLoading();
    }

    /**
     * 请求登陆
     *
     * @param loadingText 登录中的提示
     * @param username  用户名
     * @param password  密码
     * @param isVisitor 游客
     */
    void login(String loadingText, String username, String password, boolean isVisitor);
}
