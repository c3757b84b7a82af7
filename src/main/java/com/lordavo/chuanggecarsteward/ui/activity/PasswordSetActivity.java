/*
 * Lets the user change the password. The confirm button reads the old, new and repeated new
 * password fields and passes the three strings to ChangePasswordPresenter, which answers through
 * showMessage. That callback shows the message as a toast and closes the screen.
 */
package com.lordavo.chuanggecarsteward.ui.activity;

import android.view.View;
import android.widget.EditText;

import com.lordavo.chuanggecarsteward.R;
import com.lordavo.chuanggecarsteward.annotation.ValueRange;
import com.lordavo.chuanggecarsteward.base.BaseActivity;
import com.lordavo.chuanggecarsteward.ui.vehicle.ChangePasswordContract;
import com.lordavo.chuanggecarsteward.ui.vehicle.ChangePasswordPresenter;

/**
 * 修改密码
 */
@ValueRange(minValue = R.layout.activity_password_set, maxValue = R.string.password_set)
public class PasswordSetActivity extends BaseActivity implements ChangePasswordContract.ChangePasswordView {
    private EditText mOldPwd;
    private EditText mNewPwd;
    private EditText mConfirmPwd;

    @Override
    protected ChangePasswordPresenter createPresenter() {
        return new ChangePasswordPresenter(this, this);
    }

    @Override
    protected void initViews() {
        mOldPwd = findViewById(R.id.old_pwd);
        mNewPwd = findViewById(R.id.new_pwd);
        mConfirmPwd = findViewById(R.id.new_pwd2);
    }

    @Override
    protected void initListener() {
        // The fields are read only when the button is clicked, so the presenter gets the current
        // text; nothing is checked here, and empty or mismatched values are passed on as they are.
        findViewById(R.id.confirm_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ChangePasswordPresenter) mPresenter).changePassword(mOldPwd.getText().toString(),
                        mNewPwd.getText().toString(), mConfirmPwd.getText().toString());
            }
        });
    }

    @Override
    public void showMessage(String msg) {
        // 修改成功：保存的密码随之更新，下次修改时用它核对原密码
        preferences.edit().putString("user_pwd", mNewPwd.getText().toString()).apply();
        showToast(msg);
        finish();
    }
}
