/*
 * Shows the splash image, replaced by the stored store's screen image URL when one exists, and
 * tries a Huawei HMS connection when HmsChecker allows it. While the screen is in the foreground,
 * a 3-second timer runs and then opens LoginActivity and closes the splash. The timer is posted in
 * onResume and removed in onPause, so leaving the screen cancels the jump and coming back starts a
 * full 3 seconds again.
 */
package com.lordavo.chuanggecarsteward.ui.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lordavo.chuanggecarsteward.R;
import com.lordavo.chuanggecarsteward.annotation.ValueRange;
import com.lordavo.chuanggecarsteward.base.BaseActivity;
import com.lordavo.chuanggecarsteward.bean.UserInfoRsp;
import com.lordavo.chuanggecarsteward.ui.presenter.SplashPresenter;
import com.lordavo.chuanggecarsteward.ui.view.SplashView;
import com.lordavo.chuanggecarsteward.util.ActivityHelper;
import com.lordavo.chuanggecarsteward.util.HmsChecker;
import com.lordavo.chuanggecarsteward.util.Logger;
import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.squareup.picasso.Picasso;

@ValueRange(minValue = R.layout.activity_splash, maxValue = R.string.app_name)
public class SplashActivity extends BaseActivity implements SplashView {
    @BindView(R.id.splash)
    ImageView mSplash;
    /**
     * Created while the activity is built on the main thread, so the jump runs on that thread's
     * looper.
     */
    private Handler handler = new Handler();
    /**
     * Opens the login screen and finishes the splash so that Back does not return to it.
     */
    private Runnable jumpRunnable = new Runnable() {
        @Override
        public void run() {
            // 从推送打开时，把推送附带的参数一并传给登录页
            if (getIntent().getBooleanExtra("is_push", false)) {
                // When the launch came from a push, all its extras are passed on to the login
                // screen.
                openActivity(LoginActivity.class, getIntent().getExtras());
            } else {
                openActivity(LoginActivity.class);
            }
            finish();
        }
    };

    protected SplashPresenter createPresenter() {
        return new SplashPresenter();
    }

    @Override
    protected void initViews() {
        ActivityHelper.setupWindow(this);
        // The HMS connection is attempted only when HmsChecker says it is available; its result
        // code is only logged.
        if (HmsChecker.isAvailable()) {
            HMSAgent.connect(this, new ConnectHandler() {
                @Override
                public void onConnect(int rst) {
                    Logger.log("huawei_push", "HMS connect end:" + rst);
                }
            });
        }
    }

    @Override
    protected void initListener() {
        // An absent key gives an empty string, which Gson parses to null, so the default splash
        // image stays.
        String storeJson = preferences.getString("store_info", "");
        Gson gson = new Gson();
        UserInfoRsp.StoreBean store = gson.fromJson(storeJson, UserInfoRsp.StoreBean.class);
        if (store != null) {
            String appScreenUrl = store.getAppScreenUrl();
            if (!TextUtils.isEmpty(appScreenUrl)) {
                // The default splash drawable is shown while loading and also if loading fails.
                Picasso.with(this).load(appScreenUrl)
                        .placeholder(R.drawable.default_splash)
                        .error(R.drawable.default_splash)
                        .into(mSplash);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The jump to login is scheduled 3000 ms after each resume.
        handler.postDelayed(jumpRunnable, 3000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removing the callback keeps the jump from firing while the splash is in the background.
        handler.removeCallbacks(jumpRunnable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
