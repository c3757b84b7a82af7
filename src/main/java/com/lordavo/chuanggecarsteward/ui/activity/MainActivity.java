/*
 * Main dashboard screen that shows the car's position on a Baidu map, animated speed and
 * engine-rev gauges, OBD readings and the mileage left until maintenance, and hosts a drawer menu
 * whose items each open a feature screen. The show methods are the CarStatusView callbacks through
 * which HomePresenter results arrive. A Handler loop runs only between onResume and onPause and
 * asks the presenter for GPS every 30 seconds. On start, push registration runs, then either the
 * storage-permission flow begins (a grant leads to the version check) or intent extras are
 * forwarded to the alarm message screen.
 */
package com.lordavo.chuanggecarsteward.ui.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.lordavo.chuanggecarsteward.R;
import com.lordavo.chuanggecarsteward.annotation.ValueRange;
import com.lordavo.chuanggecarsteward.app.ActivityStack;
import com.lordavo.chuanggecarsteward.base.BaseActivity;
import com.lordavo.chuanggecarsteward.base.BaseApplication;
import com.lordavo.chuanggecarsteward.bean.AppVersionRsp;
import com.lordavo.chuanggecarsteward.bean.CarObdRsp;
import com.lordavo.chuanggecarsteward.bean.CarSubInfoRsp;
import com.lordavo.chuanggecarsteward.bean.DeviceGpsRsp;
import com.lordavo.chuanggecarsteward.bean.UserInfoRsp;
import com.lordavo.chuanggecarsteward.http.HttpClient;
import com.lordavo.chuanggecarsteward.util.ActivityHelper;
import com.lordavo.chuanggecarsteward.util.DeviceInfo;
import com.lordavo.chuanggecarsteward.util.HmsChecker;
import com.lordavo.chuanggecarsteward.util.Logger;
import com.lordavo.chuanggecarsteward.ui.vehicle.HomePresenter;
import com.lordavo.chuanggecarsteward.ui.vehicle.CarStatusContract.CarStatusView;
import com.google.gson.Gson;
import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.push.handler.GetTokenHandler;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.List;

import permissions.dispatcher.PermissionRequest;

/**
 * 主界面Activity
 */
@ValueRange(
        minValue = R.layout.activity_main_menu,
        maxValue = R.string.app_name
)
public class MainActivity extends BaseActivity implements CarStatusView {
    @BindView(R.id.drawerLayout) DrawerLayout mSettingMenu;
    @BindView(R.id.engine_pointer) ImageView mEnginePointer;
    @BindView(R.id.speed_pointer) ImageView mSpeedPointer;

    @BindView(R.id.menu_license) TextView mMenuLicense;
    @BindView(R.id.full_name) TextView mFullName;
    @BindView(R.id.license) TextView mCarLicense;
    @BindView(R.id.maintain_mileage) TextView mMaintainMileage;
    @BindView(R.id.temperature) TextView mWaterTemp;
    @BindView(R.id.speed) TextView mSpeed;
    @BindView(R.id.engine) TextView mEngineSpeed;
    @BindView(R.id.voltage) TextView mVoltage;
    @BindView(R.id.total_mileage) TextView mTotalMileage;

    @BindView(R.id.my_order) TextView myOrder;
    @BindView(R.id.map_view) MapView mMapView;
    private BaiduMap baiduMap;
    /**
     * Guards the one-time filling of licence and name labels from cached preferences, so only the
     * first showCarSubInfo call reads them.
     */
    private boolean firstLoad = true;

    /**
     * Seconds left before the next GPS request; zero or below means request on the next tick.
     */
    private int countdownSeconds;
    /**
     * Previous speed and revs, kept so each new gauge animation starts where the last one stopped
     * instead of at zero.
     */
    private float lastSpeed;
    private int lastEngineRevs;
    /**
     * Time in milliseconds of the last back press that showed the exit hint; starts at zero, so
     * the first press always shows it.
     */
    private long lastBackPressTime;

    private Handler handler = new Handler();
    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            // Reschedules itself before doing any work, so the loop keeps ticking every second
            // until removeCallbacks. Starting from 0, tick one loads GPS, sets 30 and decrements
            // to 29; tick thirty brings it to 0, and the next tick loads again, giving one request
            // every 30 seconds.
            handler.postDelayed(this, 1000L);
            if (countdownSeconds <= 0) {
                ((HomePresenter) mPresenter).loadDeviceGps();
                countdownSeconds = 30;
            }
            countdownSeconds--;
        }
    };

    /**
     * Latest current mileage from OBD; showCarSubInfo subtracts it, so it stays 0 if sub info
     * arrives before any OBD data.
     */
    private int currentMileage;

    protected HomePresenter createPresenter() {
        // The activity is passed twice, presumably as context and as the CarStatusView that
        // receives results.
        return new HomePresenter(this, this);
    }

    @Override
    protected void initViews() {
        ActivityHelper.setupWindow(this);
        // 获取百度地图对象
        baiduMap = mMapView.getMap();
        // 关闭指南针、缩放手势和拖动手势
        baiduMap.getUiSettings().setCompassEnabled(false);
        baiduMap.getUiSettings().setZoomGesturesEnabled(false);
        baiduMap.getUiSettings().setScrollGesturesEnabled(false);
        // 设置地图无比例尺无缩放按键
        mMapView.showScaleControl(false);
        mMapView.showZoomControls(false);
    }

    @Override
    protected void initData() {
        registerPush();

        // Without extras this is a normal launch and the storage-permission flow runs. With
        // extras, only the alarm message screen opens, after a 300 ms delay, with the same extras;
        // in that branch the permission request and version check are skipped.
        if (getIntent().getExtras() == null) {
            MainActivityPermissionsDispatcher.requestStoragePermission(this);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    openActivity(AlarmMessageActivity.class, getIntent().getExtras());
                }
            }, 300L);
        }
    }

    /**
     * 开始定时刷新
     */
    private void startRefreshTimer() {
        // Resetting to 0 makes the first tick after resume load GPS at once instead of waiting out
        // the old countdown.
        countdownSeconds = 0;
        handler.post(refreshTask);
    }

    /**
     * 停止定时刷新
     */
    private void stopRefreshTimer() {
        // Removes every pending post of the task, so no GPS requests are made while paused.
        handler.removeCallbacks(refreshTask);
    }

    @Override
    public void onResume() {
        // 重新开始计时刷新
        startRefreshTimer();
        // MapView needs the activity lifecycle forwarded to it; onPause and onDestroy do the same
        // below.
        mMapView.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        // 停止计时刷新
        stopRefreshTimer();
        mMapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        mMapView.onDestroy();
        super.onDestroy();
    }

    @OnClick(R.id.menu)
    public void startMenu() {
        mSettingMenu.openDrawer(Gravity.START);
    }

    @OnClick(R.id.message)
    public void startMessage() {
        openActivity(AlarmMessageActivity.class);
    }

    /**
     * Two view ids share this handler and open the same location screen.
     */
    @OnClick({2131296336, 2131296533})
    public void startCarLocation() {
        openActivity(CarLocationActivity.class);
    }

    @OnClick(R.id.menu_drive_review)
    public void startDriveReview() {
        openActivity(DriveReviewActivity.class);
    }

    @OnClick(R.id.menu_real)
    public void startRealStatus() {
        openActivity(RealStatusActivity.class);
    }

    @OnClick(R.id.menu_car_detection)
    public void startCarDetection() {
        openActivity(CarDetectionActivity.class);
    }

    @OnClick(R.id.menu_electric)
    public void startElectricFence() {
        openActivity(ElectricFenceActivity.class);
    }

    @OnClick(R.id.menu_hide)
    public void startCarHide() {
        openActivity(CarHideActivity.class);
    }

    @OnClick(R.id.menu_fault)
    public void startFaultDiagnosis() {
        openActivity(FaultDiagnosisActivity.class);
    }

    @OnClick(R.id.menu_alarm_setting)
    public void startAlarmSetting() {
        openActivity(AlarmSettingActivity.class);
    }

    @OnClick(R.id.menu_drive_behavior)
    public void startDriveBehavior() {
        openActivity(DriveBehaviorActivity.class);
    }

    @OnClick(R.id.menu_maintain_mode)
    public void startMaintainMode() {
        openActivity(MaintainModeActivity.class);
    }

    @OnClick(R.id.menu_fours)
    public void startFoursSteward() {
        openActivity(FoursStewardActivity.class);
    }

    @OnClick(R.id.menu_violation)
    public void startViolationSearch() {
        openActivity(ViolationSearchActivity.class);
    }

    @OnClick(R.id.menu_insurance)
    public void startInsuranceAccount() {
        openActivity(InsuranceAccountActivity.class);
    }

    @OnClick(R.id.menu_maintain)
    public void startMaintainCycle() {
        openActivity(MaintainCycleActivity.class);
    }

    @OnClick(R.id.menu_accident)
    public void startAccidentDispose() {
        openActivity(AccidentDisposeActivity.class);
    }

    @OnClick(R.id.menu_car_business)
    public void startCarBusiness() {
        openActivity(CarBusinessActivity.class);
    }

    @OnClick(R.id.layout_pay_center)
    public void startPayCenter() {
        openActivity(ChargeCenterActivity.class);
    }

    @OnClick(R.id.menu_remind_service)
    public void startRemindService() {
        openActivity(RemindServiceActivity.class);
    }

    @OnClick(R.id.menu_my_order)
    public void startMyOrder() {
        Bundle bundle = new Bundle();
        // Title and page address travel to WebViewActivity in the bundle; the address carries the
        // session token from BaseApplication and goes through HttpClient.pageUrl first.
        bundle.putString("web_title", getString(R.string.my_order));
        bundle.putString("web_url", HttpClient.pageUrl(
                "http://server.example:8080/mobile/guanjia/v100/GetOrderList.do?token=" +
                        BaseApplication.getInstance().getToken()));
        openActivity(WebViewActivity.class, bundle);
    }

    @OnClick(R.id.menu_car_info)
    public void startCarInfo() {
        openActivity(CarInfoActivity.class);
    }

    @OnClick(R.id.menu_maintain_set)
    public void startMaintainSetting() {
        openActivity(MaintainSetActivity.class);
    }

    @OnClick(R.id.menu_inspection_set)
    public void startInspectionSetting() {
        openActivity(InspectionSetActivity.class);
    }

    @OnClick(R.id.menu_insurance_set)
    public void startInsuranceSetting() {
        openActivity(InsuranceSetActivity.class);
    }

    @OnClick(R.id.menu_pwd_set)
    public void startPasswordSetting() {
        openActivity(PasswordSetActivity.class);
    }

    @OnClick(R.id.menu_feedback)
    public void startFeedback() {
        openActivity(FeedbackActivity.class);
    }

    @OnClick(R.id.menu_about_us)
    public void startAboutUs() {
        openActivity(AboutUsActivity.class);
    }

    @OnClick(R.id.menu_quit)
    public void exitApp() {
        ((HomePresenter) mPresenter).exitApp(mAccount, 1);
        openActivity(LoginActivity.class);
    }

    @Override
    public void showDeviceGps(DeviceGpsRsp rsp) {
        // Clearing first leaves only the newest car marker on the map.
        baiduMap.clear();
        // 车辆位置坐标
        LatLng gpsLatLng = new LatLng(rsp.getDeviceGps().getLastTrackLat(), rsp.getDeviceGps().getLastTrackLon());
        // 构建 Marker 图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.map_car_marker);
        // 构建 MarkerOption(用于在地图上添加 Marker)
        MarkerOptions option = new MarkerOptions().position(gpsLatLng)
                .rotate(360.0F - rsp.getDeviceGps().getLastTrackDirection()).icon(bitmap).anchor(0.5F, 0.5F);
        // 在地图上添加 Marker,并显示
        baiduMap.addOverlay(option);
        // 设置车辆位置为中心,并设置缩放比例
        MapStatus ms = new MapStatus.Builder().target(gpsLatLng).zoom(14.5F).build();
        // Animates the camera to centre on the car at zoom 14.5 on every refresh.
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(ms));
    }

    @Override
    public void showObd(CarObdRsp rsp) {
        // Stored before the labels are set so the maintenance calculation in showCarSubInfo can
        // use the newest odometer value.
        currentMileage = rsp.getCarObd().getCurMileage();
        // 电池电压
        mVoltage.setText(String.valueOf(rsp.getCarObd().getBatteryVoltage()));
        // 车速
        mSpeed.setText(String.format(getString(R.string.main_speed), String.valueOf(rsp.getCarObd().getSpeed())));
        // 总路程
        mTotalMileage.setText(String.valueOf(currentMileage));
        // 引擎转速
        mEngineSpeed.setText(String.format(getString(R.string.main_engine), String.valueOf(rsp.getCarObd().getEngineRevs())));
        // 水箱温度
        mWaterTemp.setText(String.valueOf(rsp.getCarObd().getEngineWaterTemperature()));
        // 车速仪表
        mSpeedPointer.startAnimation(createSpeedPointerAnimation(lastSpeed, rsp.getCarObd().getSpeed()));
        // 转速仪表
        mEnginePointer.startAnimation(createEnginePointerAnimation(lastEngineRevs, rsp.getCarObd().getEngineRevs()));

        // Saved only after both animations start, so the next update animates from these values.
        lastEngineRevs = rsp.getCarObd().getEngineRevs();
        lastSpeed = rsp.getCarObd().getSpeed();
    }

    @Override
    public void showCarSubInfo(CarSubInfoRsp rsp) {
        // Mileage of the last service plus the interval, minus the current mileage. Example: 10000
        // + 5000 - 13200 = 1800. Once overdue the result is negative and is shown as is.
        int mileageLeft = rsp.getMaintain().getLastMaintainMileage() + rsp.getMaintain().getMileageInterval() - currentMileage;
        // 维护公里数
        mMaintainMileage.setText(String.valueOf(mileageLeft));

        if (firstLoad) {
            firstLoad = false;
            // Licence and full name come from JSON cached in preferences under car_info and
            // user_info. Each label is set only when the parsed object is non-null and its field
            // is not empty.
            Gson gson = new Gson();
            // 车牌号码
            UserInfoRsp.CarInfoBean car = gson.fromJson(preferences.getString("car_info", ""),
                    UserInfoRsp.CarInfoBean.class);
            if (car != null && !TextUtils.isEmpty(car.getLicense())) {
                mCarLicense.setText(car.getLicense());
                mMenuLicense.setText(car.getLicense());
            }
            // 用户昵称
            UserInfoRsp.UserBean user = gson.fromJson(preferences.getString("user_info", ""),
                    UserInfoRsp.UserBean.class);
            if (user != null && !TextUtils.isEmpty(user.getFullName())) {
                mFullName.setText(user.getFullName());
            }
        }
    }

    /**
     * 华为设备注册华为推送，其他设备在主进程中注册小米推送
     */
    private void registerPush() {
        // Debug builds never register for push.
        if (mIsDebug) {
            return;
        }

        // Huawei devices use HMS push. Other devices register Xiaomi push, but only from the main
        // process.
        if (HmsChecker.isHuaweiDevice()) {
            registerHuaweiPush();
        } else {
            if (isMainProcess()) {
                MiPushClient.registerPush(getApplicationContext(), "YOUR_MI_APP_ID", "YOUR_MI_APP_KEY");
            }
        }
    }

    private boolean isMainProcess() {
        // Walks the running processes to find an entry whose pid is this process and whose name
        // equals the package name, which is the main process.
        List<ActivityManager.RunningAppProcessInfo> runningApps = ((ActivityManager) getSystemService(
                Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
        String mainPkgName = getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : runningApps) {
            if (info.pid == myPid && mainPkgName.equals(info.processName)) {
                return true;
            }
        }

        return false;
    }

    private void registerHuaweiPush() {
        HMSAgent.Push.getToken(new GetTokenHandler() {
            @Override
            public void onResult(int rst) {
                // Only logs; the result code is not inspected.
                Logger.log("huawei_push", "get token: begin");
            }
        });
    }

    /**
     * 添加动画效果
     */
    private RotateAnimation createSpeedPointerAnimation(float fromDegress, float toDegress) {
        // Maps speed onto the dial at 240 degrees per 250 units, e.g. 100 becomes 96 degrees. The
        // pivot is half the width and 66% of the height of the pointer image.
        fromDegress = fromDegress * 240F / 250F;
        toDegress = toDegress * 240F / 250F;
        RotateAnimation ra = new RotateAnimation(fromDegress, toDegress,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.66F);
        // Keeps the pointer at its final angle after the animation ends.
        ra.setFillAfter(true);
        // Runs 40 ms per degree of travel, e.g. 0 to 96 degrees takes 3840 ms. Equal values give
        // zero duration.
        ra.setDuration(Math.abs((long) (toDegress - fromDegress)) * 40L);
        return ra;
    }

    /**
     * 添加动画效果
     */
    private RotateAnimation createEnginePointerAnimation(int fromRevs, int toRevs) {
        // Maps revs onto the dial at 240 degrees per 8000, e.g. 1000 becomes 30 degrees and 3000
        // becomes 90.
        float from = fromRevs * 240F / 8000;
        float to = toRevs * 240F / 8000;
        RotateAnimation ra = new RotateAnimation(from, to,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.66F);
        ra.setFillAfter(true);
        // Same 40 ms per degree, so going from 1000 to 3000 revs (60 degrees) lasts 2400 ms.
        ra.setDuration((long) Math.abs(to - from) * 40L);
        return ra;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long currentTime = System.currentTimeMillis();
            // A press at least 3 seconds after the last recorded one shows the exit hint and
            // consumes the event. A second press within 3 seconds finishes every activity on the
            // stack, logs out, and then passes the event on to the default handling.
            if (currentTime - lastBackPressTime >= 3000L) {
                lastBackPressTime = currentTime;
                Toast.makeText(this, getString(R.string.once_again_to_exit) + getString(R.string.app_name), Toast.LENGTH_SHORT).show();
                return true;
            }
            ActivityStack.finishAll();
            ((HomePresenter) mPresenter).exitApp(mAccount, 1);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showVersion(AppVersionRsp.VersionBean bean) {
        // The update dialog appears only when the server's version code is strictly greater than
        // the installed one.
        if (bean.getVersionCode() > DeviceInfo.getVersionCode(this)) {
            showUpdateDialog(bean);
        }
    }

    // 以下方法由 MainActivityPermissionsDispatcher 在存储权限请求的各个阶段调用

    void onStoragePermissionGranted() {
        ((HomePresenter) mPresenter).checkVersion();
    }

    void showPermissionRationale(PermissionRequest permissionRequest) {
        // Shown when the dispatcher decides an explanation is needed before asking again; the
        // dialog is given the request so it can continue or cancel it.
        showRationaleDialog(R.string.permission_warn, permissionRequest);
    }

    void onStoragePermissionDenied() {
        // Denial only shows a toast, so the version check never runs this session.
        showToast(getString(R.string.storage_permission_denied));
    }

    void onStoragePermissionNeverAsk() {
        // After "never ask again", the user is sent toward the system settings dialog, since the
        // permission prompt can no longer appear.
        showPermissionSettingDialog(getString(R.string.storage_permission));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to the dispatcher, which calls one of the granted, denied or never-ask
        // methods above.
        MainActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

}
