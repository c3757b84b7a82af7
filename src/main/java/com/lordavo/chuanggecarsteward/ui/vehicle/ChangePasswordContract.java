/*
 * Defines the password change request, which takes the new password twice, and the view's message
 * and error callbacks.
 */
package com.lordavo.chuanggecarsteward.ui.vehicle;

public interface ChangePasswordContract {

    void changePassword(String oldPassword, String newPassword, String confirmPassword);

    interface ChangePasswordView {
        void showMessage(String msg);
        void showError(String msg);
    }
}
