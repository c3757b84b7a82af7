/*
 * Login screen that reads a username and password and stores the auto-login and remember-password
 * choices in shared preferences. It also offers previously used accounts from AccountManager in a
 * drop-down. The login button, the visitor button and delayed auto-login each set loginAsVisitor
 * and go through LoginActivityPermissionsDispatcher before startLogin passes the trimmed fields to
 * LoginPresenter. The presenter answers through onEmptyUsername, onEmptyPassword or
 * onLoginSuccess. On success a non-visitor account is saved or updated, and MainActivity opens
 * with the current intent's extras.
 */
package com.lordavo.chuanggecarsteward.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.lordavo.chuanggecarsteward.R;
import com.lordavo.chuanggecarsteward.annotation.ValueRange;
import com.lordavo.chuanggecarsteward.base.BaseActivity;
import com.lordavo.chuanggecarsteward.bean.AccountInfo;
import com.lordavo.chuanggecarsteward.manager.AccountManager;
import com.lordavo.chuanggecarsteward.util.ActivityHelper;
import com.lordavo.chuanggecarsteward.util.Logger;
import com.lordavo.chuanggecarsteward.util.PhoneValidator;
import com.lordavo.chuanggecarsteward.ui.vehicle.LoginPresenter;
import com.lordavo.chuanggecarsteward.ui.vehicle.LoginContract.LoginView;
import com.lordavo.chuanggecarsteward.widget.myview.AccountPopupWindow;
import permissions.dispatcher.PermissionRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录页面
 */
@ValueRange(minValue = R.layout.activity_login, maxValue = R.string.app_name)
public class LoginActivity extends BaseActivity implements LoginView, AccountPopupWindow.AccountSelectListener {

    /**
     * Log tag used by startLogin.
     */
    private static final String TAG = "LoginActivity";

    /**
     * 登录用户名
     */
    @BindView(R.id.login_username)
    EditText mInputUsername;

    /**
     * 登录密码
     */
    @BindView(R.id.login_password)
    EditText mInputPassword;

    /**
     * 是否自动登录
     */
    @BindView(R.id.auto_login)
    CheckBox mAutoLogin;

    /**
     * 是否是访客
     */
    private boolean loginAsVisitor;
    /**
     * 记住密码
     */
    @BindView(R.id.remember_pwd)
    CheckBox mRememberPwd;
    /**
     * 读取全部账号记录
     */
    private List<AccountInfo> accountList = new ArrayList<>();
    /**
     * 登录账号管理
     */
    private AccountManager accountManager;

    /**
     * startLogin casts mPresenter to LoginPresenter, so the presenter held by the base class must
     * be of this type.
     */
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this, this);
    }

    @Override
    protected void initViews() {
        ActivityHelper.setupWindow(this);
        mAutoLogin.setChecked(preferences.getBoolean("auto_login", false));
        mRememberPwd.setChecked(preferences.getBoolean("remember_pwd", false));
        accountManager = new AccountManager(this);
        // The saved name and password are filled in only while remember_pwd is stored as true.
        if (preferences.getBoolean("remember_pwd", false)) {
            mInputUsername.setText(preferences.getString("user_name", ""));
            mInputPassword.setText(preferences.getString("user_pwd", ""));
        }
    }

    @Override
    protected void initData() {
        // mAutoLogin holds the auto_login preference restored in initViews; if it is set, the same
        // path as a button press runs 500 ms later on the main looper.
        if (mAutoLogin.isChecked()) {
            // Auto login goes through the same path as the button, so it also sets loginAsVisitor to
            // false and runs the permission check.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    clickLogin();
                }
            }, 500);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // 之后登录成功时转给主界面的是这次打开带的参数
        setIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the drop-down reflects the current saved accounts and the
        // cached info preferences are blanked each time this screen comes back.
        loadAccounts();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroying this activity terminates the whole process.
        System.exit(0);
    }

    @OnClick(R.id.login_btn)
    public void clickLogin() {
        // loginAsVisitor must be set before the permission check, because startLogin and onLoginSuccess
        // both read it.
        loginAsVisitor = false;
        checkPermissions();
    }

    @OnClick(R.id.visitor)
    public void clickVisitor() {
        // Visitor login takes the same permission path; startLogin passes true to the presenter,
        // and onLoginSuccess then saves no account.
        loginAsVisitor = true;
        checkPermissions();
    }

    /**
     * 自动登录切换
     */
    @OnCheckedChanged(R.id.auto_login)
    public void setAutoLogin(boolean check) {
        SharedPreferences.Editor editor = preferences.edit();
        // Auto-login implies remember-password. Ticking it also stores remember_pwd and ticks that
        // box, which fires setRememberPwd(true); unticking it leaves remember_pwd unchanged.
        if (check) {
            editor.putBoolean("remember_pwd", true);
            mRememberPwd.setChecked(true);
        }
        editor.putBoolean("auto_login", check);
        editor.apply();
    }

    /**
     * 记住密码切换
     */
    @OnCheckedChanged(R.id.remember_pwd)
    public void setRememberPwd(boolean check) {
        SharedPreferences.Editor editor = preferences.edit();
        // This is the reverse rule: dropping remember-password also drops auto-login.
        // setChecked(false) re-enters setAutoLogin(false), which only writes auto_login again, so
        // the two handlers cannot loop.
        if (!check) {
            editor.putBoolean("auto_login", false);
            mAutoLogin.setChecked(false);
        }
        editor.putBoolean("remember_pwd", check);
        editor.apply();
    }

    /**
     * 用户服务协议
     */
    @OnClick(R.id.user_agreement)
    public void clickAgreement() {
        String termsUrl = preferences.getString("terms_url", "");
        Bundle bundle = new Bundle();
        bundle.putString("web_title", getString(R.string.user_terms));
        bundle.putString("web_url", termsUrl);
        openActivity(WebViewActivity.class, bundle);
    }

    /**
     * 忘记密码
     */
    @OnClick(R.id.forget_pwd)
    public void clickForgetPwd() {
        openActivity(ForgetPwdActivity.class);
    }

    @Override
    public void onEmptyUsername() {
        // Focusing the field first lets the error message show next to it.
        mInputUsername.requestFocus();
        mInputUsername.setError(getString(R.string.username_empty));
    }

    @Override
    public void onEmptyPassword() {
        mInputPassword.requestFocus();
        mInputPassword.setError(getString(R.string.password_empty));
    }

    @Override
    public void onLoginSuccess() {

        // The saved credentials are the trimmed field text, the password only when it is to be
        // remembered. Visitor logins are never saved.
        String username = mInputUsername.getText().toString().trim();
        String password = mRememberPwd.isChecked() ? mInputPassword.getText().toString().trim() : "";
        if (!loginAsVisitor) {
            // An existing name is updated rather than saved again. With remember-password
            // unchecked its stored password becomes empty, so picking that account later leaves
            // the remember box unticked.
            if (accountManager.hasAccount(username)) {
                accountManager.updateAccount(username, password);
            } else {
                accountManager.saveAccount(username, password);
            }
        }

        openActivity(MainActivity.class, getIntent().getExtras());
    }

    /**
     * 检查权限
     */
    private void checkPermissions() {
        LoginActivityPermissionsDispatcher.startLoginWithPermissionCheck(this);
    }

    /**
     * 读取全部账号记录
     */
    private void loadAccounts() {
        // Clearing and refilling keeps the same list instance, which the popup and the
        // position-based callbacks index into.
        accountList.clear();
        accountList.addAll(accountManager.getAccounts());
        if (accountList.size() > 0) {
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.account_expand);
            if (drawable != null) {
                // The bounds use getMinimumWidth, while the touch test below uses the intrinsic
                // width.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getIntrinsicHeight());
                mInputUsername.setCompoundDrawables(null, null, drawable, null);
            }
            mInputUsername.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    Drawable drawable = mInputUsername.getCompoundDrawables()[2];
                    //如果右边没有图片，不再处理
                    if (drawable == null)
                        return false;
                    //如果不是抬起事件，不处理
                    if (event.getAction() != MotionEvent.ACTION_UP)
                        return false;
                    // A release on the right-hand icon opens the list. For example, with width
                    // 600, right padding 20 and icon width 48, any x above 532 opens it.
                    if (event.getX() > mInputUsername.getWidth()
                            - mInputUsername.getPaddingRight()
                            - drawable.getIntrinsicWidth()) {
                        // Passes this activity as the listener, so a selection or deletion comes
                        // back to onAccountSelected or onAccountDeleted.
                        new AccountPopupWindow(LoginActivity.this, accountList, mInputUsername, LoginActivity.this)
                                .showAsDropDown(mInputUsername);
                        return true;
                    }
                    return false;
                }
            });
        } else {
            // A touch listener set by an earlier call stays attached, but it returns false once
            // the right-hand drawable is null.
            mInputUsername.setCompoundDrawables(null, null, null, null);
        }
        // Each call, on every resume and after every deletion, overwrites these four cached
        // entries with empty strings.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("store_info", "");
        editor.putString("user_info", "");
        editor.putString("car_info", "");
        editor.putString("device_info", "");
        editor.apply();
    }

    @Override
    public void onAccountSelected(int position) {
        mInputUsername.setText(accountList.get(position).getUsername());
        mInputPassword.setText(accountList.get(position).getPassword());
        // The remember box follows whether a password was stored. Unticking it fires
        // setRememberPwd(false), so picking an account without a saved password also turns
        // auto-login off.
        if (PhoneValidator.isNotEmpty(accountList.get(position).getPassword())) {
            mRememberPwd.setChecked(true);
        } else {
            mRememberPwd.setChecked(false);
        }
    }

    @Override
    public void onAccountDeleted(int position) {
        // Reloading after removal rebuilds the list and the icon; deleting the last account
        // removes the drop-down icon.
        accountManager.removeAccount(accountList.get(position).getUsername());
        loadAccounts();
    }

    /**
     * 开始登录
     */
    @SuppressWarnings("unused")
    void startLogin() {
        Logger.log(TAG, "startLogin.....");
        // Both fields are trimmed, matching the values onLoginSuccess saves.
        String username = mInputUsername.getText().toString().trim();
        String password = mInputPassword.getText().toString().trim();
        ((LoginPresenter) mPresenter).login(getString(R.string.login_now), username, password, loginAsVisitor);
    }

    /**
     * 权限申请时的解释
     */
    @SuppressWarnings("unused")
    void onShowRationale(PermissionRequest request) {
        // Shows the permission explanation with the pending request, so the user can continue or
        // cancel it.
        showRationaleDialog(R.string.permission_warn, request);
    }

    void onPermissionDenied() {
        // Login does not proceed after a denial; only a toast is shown.
        showToast(getString(R.string.can_not_login_by_permission_denied));
    }

    void onPermissionNeverAsk() {
        // Shown when the permission was refused with "don't ask again"; the dialog directs the
        // user to the settings.
        showPermissionSettingDialog(getString(R.string.phone));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the permission results to the dispatcher, which then continues to startLogin or to
        // one of the denial handlers above.
        LoginActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
