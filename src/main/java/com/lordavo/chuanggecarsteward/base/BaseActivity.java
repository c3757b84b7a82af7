/*
 * Gives every screen the same start-up and tear-down: onCreate prepares the view and the shared
 * account and device fields before any subclass hook runs, and onDestroy releases what onCreate
 * took. Subclasses override the empty hooks and read the protected fields instead of querying
 * preferences themselves. One ProgressDialog and one confirm dialog are created lazily and reused
 * for the life of the activity. The remaining helpers wrap navigation, toasts, and the permission,
 * settings and update dialogs.
 */
package com.lordavo.chuanggecarsteward.base;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lordavo.chuanggecarsteward.R;
import com.lordavo.chuanggecarsteward.annotation.ValueRange;
import com.lordavo.chuanggecarsteward.app.ActivityStack;
import com.lordavo.chuanggecarsteward.bean.AppVersionRsp;

import org.json.JSONException;
import org.json.JSONObject;

import permissions.dispatcher.PermissionRequest;

/**
 * Activity 基类：按 @ValueRange 设置布局（minValue）和标题（maxValue），绑定控件，登记到 ActivityStack，
 * 读取 login_state 中的登录信息，然后依次调用 createPresenter、initViews、initData、initListener
 */
public abstract class BaseActivity extends FragmentActivity {
    protected BasePresenter2 mPresenter;
    protected SharedPreferences preferences;
    protected Context mContext;
    protected TextView mTitleView;
    protected ImageView mRightImage;
    protected AlertDialog mConfirmDialog;
    /**
     * Created on the first showLoading and reused after that; in this class only hideLoading
     * closes it, called directly or through showError and onDestroy.
     */
    private ProgressDialog mLoadingDialog;
    private Unbinder unbinder;

    /**
     * Read from user_name in login_state; an empty string when no name is stored.
     */
    protected String mAccount;
    protected boolean mIsDebug;
    /**
     * From is_visitor in login_state, false when the key is absent.
     */
    protected boolean isVisitor;
    /**
     * deviceId, carId, deviceSimNumber and mCarType come from the device_info JSON; a missing key
     * gives 0 or an empty string through optInt and optString.
     */
    protected int deviceId;
    protected int carId;
    protected int mCarType;
    protected String deviceSimNumber;
    /**
     * The default_value string resource, loaded once in onCreate.
     */
    protected String defaultText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // A value of -1 in minValue or maxValue means the subclass supplies no layout or no title,
        // so the matching step is skipped.
        ValueRange range = getClass().getAnnotation(ValueRange.class);
        if (range != null && range.minValue() != -1) {
            // The layout must be set before ButterKnife.bind and the findViewById calls below,
            // which look for views inside it.
            setContentView(range.minValue());
        }
        unbinder = ButterKnife.bind(this);
        // tv_title, iv_right and iv_back are optional; each lookup yields null when the layout has
        // no such view, and the title and back steps check for that.
        mTitleView = findViewById(R.id.tv_title);
        if (mTitleView != null && range != null && range.maxValue() != -1) {
            mTitleView.setText(range.maxValue());
        }
        mRightImage = findViewById(R.id.iv_right);
        View back = findViewById(R.id.iv_back);
        if (back != null) {
            // The back button just finishes the activity; no result is set.
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        // Paired with removeActivity in onDestroy.
        ActivityStack.addActivity(this);

        preferences = getSharedPreferences("login_state", MODE_PRIVATE);
        // Tests the FLAG_DEBUGGABLE bit of the installed app's flags, so mIsDebug is true for
        // debuggable builds.
        mIsDebug = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        mAccount = preferences.getString("user_name", "");
        isVisitor = preferences.getBoolean("is_visitor", false);
        defaultText = getString(R.string.default_value);
        JSONObject device = readJson(preferences, "device_info");
        deviceId = device.optInt("id");
        // carId is set to the same value as deviceId.
        carId = deviceId;
        deviceSimNumber = device.optString("simNumber");
        mCarType = device.optInt("carType");

        // The presenter is created after all fields above are filled and before initViews, so
        // every hook can use both mPresenter and the stored account and device values.
        mPresenter = createPresenter();
        initViews();
        initData();
        initListener();
    }

    // HomePresenter 保存的 JSON 字符串，未保存时为空对象（BaseFragment 也用它）
    static JSONObject readJson(SharedPreferences preferences, String key) {
        // A missing key yields the empty default, which org.json cannot parse, so that case and
        // any malformed string both land in the catch and give an empty object; callers can then
        // use opt methods without null checks.
        try {
            return new JSONObject(preferences.getString(key, ""));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /**
     * Returns null by default; subclasses with a presenter override this, and code using
     * mPresenter must allow for null otherwise.
     */
    protected BasePresenter2 createPresenter() {
        return null;
    }

    /**
     * Empty hooks, each called once in onCreate in the order initViews, initData, initListener;
     * override only the ones needed.
     */
    protected void initViews() {
    }

    protected void initData() {
    }

    protected void initListener() {
    }

    @Override
    protected void onDestroy() {
        // The loading dialog is dismissed first so its window is not left attached to a finishing
        // activity; views are unbound and the stack entry removed before the framework's own
        // teardown.
        hideLoading();
        unbinder.unbind();
        ActivityStack.removeActivity(this);
        super.onDestroy();
    }

    protected void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    /**
     * Extras are copied only when a bundle is given; the one-argument overload passes null.
     */
    protected void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Also closes the loading dialog, so a failed request that showed one does not leave it on
     * screen.
     */
    public void showError(String msg) {
        hideLoading();
        showToast(msg);
    }

    /**
     * The same dialog is reused, so a second call only replaces the message; setCancelable(false)
     * keeps back presses from closing it.
     */
    public void showLoading(String msg) {
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(this);
            mLoadingDialog.setCancelable(false);
        }
        mLoadingDialog.setMessage(msg);
        mLoadingDialog.show();
    }

    public void hideLoading() {
        // Does nothing when the dialog was never created or is already hidden, so it can be called
        // repeatedly, as onDestroy and showError do.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * 权限申请说明：确定后继续申请，取消则放弃
     */
    protected void showRationaleDialog(int messageId, final PermissionRequest request) {
        // Not cancelable, so the user must press one of the two buttons and the PermissionRequest
        // always gets either proceed or cancel.
        new AlertDialog.Builder(this)
                .setMessage(messageId)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.proceed();
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.cancel();
                    }
                })
                .show();
    }

    /**
     * 权限被永久拒绝：提示到系统设置中打开
     */
    protected void showPermissionSettingDialog(String permissionName) {
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.permission_setting, permissionName))
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The package URI built from this app's package name opens the system
                        // details page for this app, where permissions can be switched on.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", getPackageName(), null));
                        startActivity(intent);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * 有新版本：确定后用浏览器打开下载地址
     */
    protected void showUpdateDialog(final AppVersionRsp.VersionBean version) {
        // The note from the version bean is the message; OK hands the url to whatever app handles
        // ACTION_VIEW, and cancel only closes the dialog.
        new AlertDialog.Builder(this)
                .setTitle(R.string.new_version)
                .setMessage(version.getNote())
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(version.getUrl())));
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * 确认对话框：确定时调用 deleteSubscribe()，消息由调用者随后设置
     */
    protected void showConfirmDialog() {
        // Built on the first call and reused afterwards, so the OK listener is attached once and
        // always calls deleteSubscribe on this activity.
        if (mConfirmDialog == null) {
            mConfirmDialog = new AlertDialog.Builder(this)
                    .setMessage("")
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            deleteSubscribe();
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, null)
                    .create();
        }
        mConfirmDialog.show();
    }

    /**
     * Empty by default; subclasses that use showConfirmDialog override it with the action to
     * confirm.
     */
    public void deleteSubscribe() {
    }
}
