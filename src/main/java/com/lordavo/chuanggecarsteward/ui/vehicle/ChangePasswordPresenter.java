/*
 * Validates a password change locally against the password saved in the login_state preferences,
 * and only then sends the old and new passwords to the server. Every failed check reports a
 * localized error and returns early. The server's reply or error message goes to the same view.
 */
package com.lordavo.chuanggecarsteward.ui.vehicle;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.lordavo.chuanggecarsteward.R;
import com.lordavo.chuanggecarsteward.api.ApiException;
import com.lordavo.chuanggecarsteward.api.ResponseCallback;
import com.lordavo.chuanggecarsteward.base.BaseResponse;
import com.lordavo.chuanggecarsteward.base.BasePresenter;

import java.util.Map;

public class ChangePasswordPresenter extends BasePresenter implements ResponseCallback, ChangePasswordContract {
    private Context context;
    private SharedPreferences prefs;
    private ChangePasswordView view;

    public ChangePasswordPresenter(Context context, ChangePasswordView view) {
        this.context = context;
        this.view = view;
        prefs = context.getSharedPreferences("login_state", Context.MODE_PRIVATE);
    }

    @Override
    public void changePassword(String oldPassword, String newPassword, String confirmPassword) {
        // Checks run in a fixed order and the first failure wins: old password empty, new or
        // confirm empty, old password differing from the saved one, then new and confirm
        // differing. If nothing is saved, the empty default never matches, because an empty old
        // password was already rejected.
        String savedPassword = prefs.getString("user_pwd", "");
        if (TextUtils.isEmpty(oldPassword)) {
            view.showError(context.getString(R.string.old_password_empty));
            return;
        }
        if (TextUtils.isEmpty(newPassword) || TextUtils.isEmpty(confirmPassword)) {
            view.showError(context.getString(R.string.new_password_empty));
            return;
        }
        if (!savedPassword.equals(oldPassword)) {
            view.showError(context.getString(R.string.old_password_error));
            return;
        }
        if (!newPassword.equals(confirmPassword)) {
            view.showError(context.getString(R.string.new_password_not_equals));
            return;
        }
        // The confirm value is not sent. No tag map is passed because this presenter makes only
        // one kind of request.
        apiClient.changePassword(oldPassword, newPassword, null, this);
    }

    @Override
    public void onSuccess(Map objectMap, Object response) {
        BaseResponse bean = (BaseResponse) response;
        view.showMessage(bean.getMsg());
    }

    @Override
    public void onFail(Map objectMap, ApiException exception) {
        String errMsg = exception.getErrMsg();
        if (TextUtils.isEmpty(errMsg)) {
            errMsg = exception.getMessage();
        }
        view.showError(errMsg);
    }
}
