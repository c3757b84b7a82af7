/*
 * Home screen that shows the car on a map with gestures disabled, OBD readings, the mileage left
 * until maintenance, and a grid of buttons that open feature screens. A self-rescheduling Runnable
 * on a Handler ticks once per second while the fragment is resumed and visible, and asks
 * HomePresenter for the device position every 30 ticks. Polling starts in onResume and when the
 * fragment is unhidden, and stops in onPause and when it is hidden. The presenter reports back
 * through showDeviceGps, showObd and showCarSubInfo. The maintenance figure depends on the mileage
 * saved by showObd, so it is only correct once an OBD response has been received.
 */
package com.lordavo.chuanggecarsteward.ui.fragment;

import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.lordavo.chuanggecarsteward.R;
import com.lordavo.chuanggecarsteward.annotation.ValueRange;
import com.lordavo.chuanggecarsteward.base.BaseFragment;
import com.lordavo.chuanggecarsteward.base.BasePresenter2;
import com.lordavo.chuanggecarsteward.bean.AppVersionRsp;
import com.lordavo.chuanggecarsteward.bean.CarObdRsp;
import com.lordavo.chuanggecarsteward.bean.CarSubInfoRsp;
import com.lordavo.chuanggecarsteward.bean.DeviceGpsRsp;
import com.lordavo.chuanggecarsteward.bean.UserInfoRsp;
import com.lordavo.chuanggecarsteward.ui.activity.AccidentDisposeActivity;
import com.lordavo.chuanggecarsteward.ui.activity.AlarmSettingActivity;
import com.lordavo.chuanggecarsteward.ui.activity.CarBusinessActivity;
import com.lordavo.chuanggecarsteward.ui.activity.CarDetectionActivity;
import com.lordavo.chuanggecarsteward.ui.activity.CarHideActivity;
import com.lordavo.chuanggecarsteward.ui.activity.CarLocationActivity;
import com.lordavo.chuanggecarsteward.ui.activity.DriveBehaviorActivity;
import com.lordavo.chuanggecarsteward.ui.activity.DriveReviewActivity;
import com.lordavo.chuanggecarsteward.ui.activity.ElectricFenceActivity;
import com.lordavo.chuanggecarsteward.ui.activity.FaultDiagnosisActivity;
import com.lordavo.chuanggecarsteward.ui.activity.FoursStewardActivity;
import com.lordavo.chuanggecarsteward.ui.activity.InsuranceAccountActivity;
import com.lordavo.chuanggecarsteward.ui.activity.MaintainCycleActivity;
import com.lordavo.chuanggecarsteward.ui.activity.MaintainModeActivity;
import com.lordavo.chuanggecarsteward.ui.activity.ChargeCenterActivity;
import com.lordavo.chuanggecarsteward.ui.activity.RealStatusActivity;
import com.lordavo.chuanggecarsteward.ui.activity.RemindServiceActivity;
import com.lordavo.chuanggecarsteward.ui.activity.ViolationSearchActivity;
import com.lordavo.chuanggecarsteward.ui.vehicle.HomePresenter;
import com.lordavo.chuanggecarsteward.ui.vehicle.CarStatusContract.CarStatusView;

@ValueRange(minValue = R.layout.fragment_main, maxValue = R.string.default_value)
public class MainPageFragment extends BaseFragment implements CarStatusView {

    @BindView(R.id.top_view) LinearLayout mTopView;
    @BindView(R.id.voltage) TextView mVoltage;
    @BindView(R.id.total_mileage) TextView mTotalMileage;
    @BindView(R.id.maintain_mileage) TextView mMaintainMileage;
    @BindView(R.id.speed) TextView mSpeed;
    @BindView(R.id.map_view) MapView mMapView;
    /**
     * Set in initViews from the MapView; initData and showDeviceGps both use it.
     */
    private BaiduMap baiduMap;

    /**
     * Created when the fragment is constructed, so the runnable runs on that thread's Looper.
     */
    private Handler handler = new Handler();
    /**
     * Counts the one-second ticks left until the next GPS request; startPolling resets it to 0 so
     * a request goes out on the first tick.
     */
    private int refreshCountdown;
    /**
     * Becomes true once the runnable has run and false in stopPolling; startPolling checks it so
     * that resume and unhide do not start a second chain.
     */
    private boolean isPolling;
    // 每秒执行一次,每30次刷新一次数据
    private Runnable refreshRunnable = new Runnable() {

        @Override
        public void run() {
            isPolling = true;
            // The runnable schedules its next tick before doing any work, so the chain keeps going
            // once per second until removeCallbacks stops it.
            handler.postDelayed(this, 1000);

            // Trace: after a reset, tick 1 sees 0, requests GPS, sets 30 and decrements to 29.
            // Ticks 2 to 30 count down to 0, and tick 31 requests again, so a request goes out
            // every 30 seconds.
            if (refreshCountdown <= 0) {
                ((HomePresenter) mPresenter).loadDeviceGps();
                refreshCountdown = 30;
            }

            refreshCountdown--;
        }
    };
    /**
     * Set by showObd and used by showCarSubInfo. It stays 0 until the first OBD response
     * arrives.
     */
    private int currentMileage;// 当前车辆总里程

    @Override
    protected BasePresenter2 createPresenter() {
        return createMainPagePresenter();
    }

    protected HomePresenter createMainPagePresenter() {
        return new HomePresenter(getActivity(), this);
    }

    @Override
    protected void initViews() {
        titleIcon.setImageResource(R.drawable.ic_car_info);
        actionIcon.setImageResource(R.drawable.ic_car_info);

        baiduMap = mMapView.getMap();// 获取BaiduMap对象
    }

    @Override
    protected void initData() {
        firstLoad = true;

        // With zoom and scroll gestures off the map is only a preview; tapping it opens
        // CarLocationActivity instead.
        UiSettings uiSettings = baiduMap.getUiSettings();// 获取UiSettings对象
        uiSettings.setCompassEnabled(false);// 设置指南针显示
        uiSettings.setZoomGesturesEnabled(false);// 设置地图的缩放手势
        uiSettings.setScrollGesturesEnabled(false);
        mMapView.showScaleControl(false);
        mMapView.showZoomControls(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Hiding stops the timer and showing restarts it, so a hidden fragment sends no GPS
        // requests.
        if (hidden) {
            stopPolling();
        } else {
            startPolling();
        }
    }

    /**
     * 开始轮询
     */
    private void startPolling() {
        if (!isPolling) {
            // Resetting the countdown makes a restart fetch the position at once instead of
            // waiting out the rest of the previous 30 seconds.
            refreshCountdown = 0;
            handler.post(refreshRunnable);
        }
    }

    /**
     * 停止轮询
     */
    private void stopPolling() {
        isPolling = false;
        handler.removeCallbacks(refreshRunnable);
    }

    @Override
    public void onResume() {
        // MapView has its lifecycle forwarded here and in onPause and onDestroy, next to the
        // polling start and stop.
        startPolling();
        mMapView.onResume();
        super.onResume();
    }

    /**
     * 暂停
     */
    @Override
    public void onPause() {
        stopPolling();
        mMapView.onPause();
        super.onPause();
    }

    /**
     * 销毁
     */
    @Override
    public void onDestroy() {
        mMapView.onDestroy();
        super.onDestroy();
    }

    /**
     * Both the map and the location row open the same location screen.
     */
    @OnClick({R.id.map_view, R.id.current_location_view})
    public void startCarLocation() {
        openActivity(CarLocationActivity.class);
    }

    @OnClick(R.id.drive_track_view)
    public void startDriveReview() {
        openActivity(DriveReviewActivity.class);
    }

    @OnClick(R.id.real_status_view)
    public void startRealStatus() {
        openActivity(RealStatusActivity.class);
    }

    @OnClick(R.id.car_detection_view)
    public void startCarDetection() {
        openActivity(CarDetectionActivity.class);
    }

    @OnClick(R.id.electric_fence_view)
    public void startElectricFence() {
        openActivity(ElectricFenceActivity.class);
    }

    @OnClick(R.id.car_hide_view)
    public void startCarHide() {
        openActivity(CarHideActivity.class);
    }

    @OnClick(R.id.fault_diagnosis_view)
    public void startFaultDiagnosis() {
        openActivity(FaultDiagnosisActivity.class);
    }

    @OnClick(R.id.alarm_setting_view)
    public void startAlarmSetting() {
        openActivity(AlarmSettingActivity.class);
    }

    @OnClick(R.id.drive_behavior_view)
    public void startDriveBehavior() {
        openActivity(DriveBehaviorActivity.class);
    }

    @OnClick(R.id.maintain_mode_view)
    public void startMaintainMode() {
        openActivity(MaintainModeActivity.class);
    }

    @OnClick(R.id.fours_steward_view)
    public void startFoursSteward() {
        openActivity(FoursStewardActivity.class);
    }

    @OnClick(R.id.violation_search_view)
    public void startViolationSearch() {
        openActivity(ViolationSearchActivity.class);
    }

    @OnClick(R.id.insurance_account_view)
    public void startInsuranceAccount() {
        openActivity(InsuranceAccountActivity.class);
    }

    @OnClick(R.id.maintain_cycle_view)
    public void startMaintainCycle() {
        openActivity(MaintainCycleActivity.class);
    }

    @OnClick(R.id.accident_dispose_view)
    public void startAccidentDispose() {
        openActivity(AccidentDisposeActivity.class);
    }

    @OnClick(R.id.car_business)
    public void startCarBusiness() {
        openActivity(CarBusinessActivity.class);
    }

    @OnClick(R.id.pay_center_view)
    public void startPayCenter() {
        openActivity(ChargeCenterActivity.class);
    }

    @OnClick(R.id.remind_service_view)
    public void startRemindService() {
        openActivity(RemindServiceActivity.class);
    }

    @Override
    public void showDeviceGps(DeviceGpsRsp deviceGpsRsp) {
        // Clearing first removes the previous marker, so each refresh leaves only one car marker
        // on the map.
        baiduMap.clear();// 清除地图覆盖物

        LatLng carLatLng = new LatLng(deviceGpsRsp.getDeviceGps().getLastTrackLat(), deviceGpsRsp.getDeviceGps().getLastTrackLon());
        BitmapDescriptor carMark = BitmapDescriptorFactory.fromResource(R.drawable.map_car_location);
        MarkerOptions carMarkOptions = new MarkerOptions().position(carLatLng)
                .rotate(360 - deviceGpsRsp.getDeviceGps().getLastTrackDirection()).icon(carMark)
                .anchor(0.5f, 0.5f);
        baiduMap.addOverlay(carMarkOptions);

        MapStatus.Builder builder = new MapStatus.Builder();
        // The map is re-centred on the car at a fixed zoom of 17.5 on every refresh, so any
        // earlier map position is replaced.
        builder.target(carLatLng).zoom(17.5f);
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    @Override
    public void showObd(CarObdRsp carObdRsp) {
        // Saved for showCarSubInfo, which subtracts it to get the mileage left until maintenance.
        currentMileage = carObdRsp.getCarObd().getCurMileage();
        mVoltage.setText(String.valueOf(carObdRsp.getCarObd().getBatteryVoltage()));
        mSpeed.setText(String.valueOf(carObdRsp.getCarObd().getSpeed()));
        mTotalMileage.setText(String.valueOf(currentMileage));
    }

    @Override
    public void showCarSubInfo(CarSubInfoRsp carSubInfo) {
        // Remaining = last maintenance mileage + interval - current mileage, so 10000 + 5000 -
        // 12000 gives 3000. The result is negative once the car passes the due mileage, and it
        // equals last + interval if no OBD reading has arrived yet.
        int remainingMileage = carSubInfo.getMaintain().getLastMaintainMileage() + carSubInfo.getMaintain().getMileageInterval()
                - currentMileage;
        mMaintainMileage.setText(String.valueOf(remainingMileage));

        // 修改车牌显示车牌号
        if (firstLoad) {
            // firstLoad is reused here so the license label is set only from the first sub-info
            // response after initData.
            firstLoad = false;

            Gson gson = new Gson();
            // The car details are read as JSON from the "car_info" preference; if the result is
            // null, the label is left as it was.
            UserInfoRsp.CarInfoBean carInfo = gson.fromJson(preferences.getString("car_info", ""),
                    UserInfoRsp.CarInfoBean.class);

            if (carInfo != null) {
                licenseView.setText(carInfo.getLicense());
            }
        }

    }

    /**
     * Version information is not shown on this screen, so the callback does nothing.
     */
    @Override
    public void showVersion(AppVersionRsp.VersionBean version) {}

}
