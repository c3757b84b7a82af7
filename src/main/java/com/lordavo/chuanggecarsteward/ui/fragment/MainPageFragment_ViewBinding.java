package com.lordavo.chuanggecarsteward.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.lordavo.chuanggecarsteward.R;

/**
 * Binds MainPageFragment's fields and its entry click handlers to the inflated layout, and unbind()
 * undoes every step.
 */
public class MainPageFragment_ViewBinding implements Unbinder {
    private MainPageFragment target;

    private View viewMapView;

    private View viewCurrentLocationView;

    private View viewDriveTrackView;

    private View viewRealStatusView;

    private View viewCarDetectionView;

    private View viewElectricFenceView;

    private View viewCarHideView;

    private View viewFaultDiagnosisView;

    private View viewAlarmSettingView;

    private View viewDriveBehaviorView;

    private View viewMaintainModeView;

    private View viewFoursStewardView;

    private View viewViolationSearchView;

    private View viewInsuranceAccountView;

    private View viewMaintainCycleView;

    private View viewAccidentDisposeView;

    private View viewCarBusiness;

    private View viewPayCenterView;

    private View viewRemindServiceView;

    @UiThread
    public MainPageFragment_ViewBinding(final MainPageFragment target, View source) {
        this.target = target;

        View view;
        target.mTopView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'mTopView'", LinearLayout.class);
        target.mVoltage = Utils.findRequiredViewAsType(source, R.id.voltage, "field 'mVoltage'", TextView.class);
        target.mTotalMileage = Utils.findRequiredViewAsType(source, R.id.total_mileage, "field 'mTotalMileage'", TextView.class);
        target.mMaintainMileage = Utils.findRequiredViewAsType(source, R.id.maintain_mileage, "field 'mMaintainMileage'", TextView.class);
        target.mSpeed = Utils.findRequiredViewAsType(source, R.id.speed, "field 'mSpeed'", TextView.class);
        view = Utils.findRequiredView(source, R.id.map_view, "field 'mMapView' and method 'startCarLocation'");
        target.mMapView = Utils.castView(view, R.id.map_view, "field 'mMapView'", MapView.class);
        viewMapView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.startCarLocation();
            }
        });
        view = Utils.findRequiredView(source, R.id.current_location_view, "method 'startCarLocation'");
        viewCurrentLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.startCarLocation();
            }
        });
        view = Utils.findRequiredView(source, R.id.drive_track_view, "method 'startDriveReview'");
        viewDriveTrackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.startDriveReview();
            }
        });
        view = Utils.findRequiredView(source, R.id.real_status_view, "method 'startRealStatus'");
        viewRealStatusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.startRealStatus();
            }
        });
        view = Utils.findRequiredView(source, R.id.car_detection_view, "method 'startCarDetection'");
        viewCarDetectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.startCarDetection();
            }
        });
        view = Utils.findRequiredView(source, R.id.electric_fence_view, "method 'startElectricFence'");
        viewElectricFenceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.startElectricFence();
            }
        });
        view = Utils.findRequiredView(source, R.id.car_hide_view, "method 'startCarHide'");
        viewCarHideView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.startCarHide();
            }
        });
        view = Utils.findRequiredView(source, R.id.fault_diagnosis_view, "method 'startFaultDiagnosis'");
        viewFaultDiagnosisView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.startFaultDiagnosis();
            }
        });
        view = Utils.findRequiredView(source, R.id.alarm_setting_view, "method 'startAlarmSetting'");
        viewAlarmSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.startAlarmSetting();
            }
        });
        view = Utils.findRequiredView(source, R.id.drive_behavior_view, "method 'startDriveBehavior'");
        viewDriveBehaviorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.startDriveBehavior();
            }
        });
        view = Utils.findRequiredView(source, R.id.maintain_mode_view, "method 'startMaintainMode'");
        viewMaintainModeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.startMaintainMode();
            }
        });
        view = Utils.findRequiredView(source, R.id.fours_steward_view, "method 'startFoursSteward'");
        viewFoursStewardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.startFoursSteward();
            }
        });
        view = Utils.findRequiredView(source, R.id.violation_search_view, "method 'startViolationSearch'");
        viewViolationSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.startViolationSearch();
            }
        });
        view = Utils.findRequiredView(source, R.id.insurance_account_view, "method 'startInsuranceAccount'");
        viewInsuranceAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.startInsuranceAccount();
            }
        });
        view = Utils.findRequiredView(source, R.id.maintain_cycle_view, "method 'startMaintainCycle'");
        viewMaintainCycleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.startMaintainCycle();
            }
        });
        view = Utils.findRequiredView(source, R.id.accident_dispose_view, "method 'startAccidentDispose'");
        viewAccidentDisposeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.startAccidentDispose();
            }
        });
        view = Utils.findRequiredView(source, R.id.car_business, "method 'startCarBusiness'");
        viewCarBusiness = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.startCarBusiness();
            }
        });
        view = Utils.findRequiredView(source, R.id.pay_center_view, "method 'startPayCenter'");
        viewPayCenterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.startPayCenter();
            }
        });
        view = Utils.findRequiredView(source, R.id.remind_service_view, "method 'startRemindService'");
        viewRemindServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.startRemindService();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MainPageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopView = null;
        target.mVoltage = null;
        target.mTotalMileage = null;
        target.mMaintainMileage = null;
        target.mSpeed = null;
        target.mMapView = null;

        viewMapView.setOnClickListener(null);
        viewMapView = null;
        viewCurrentLocationView.setOnClickListener(null);
        viewCurrentLocationView = null;
        viewDriveTrackView.setOnClickListener(null);
        viewDriveTrackView = null;
        viewRealStatusView.setOnClickListener(null);
        viewRealStatusView = null;
        viewCarDetectionView.setOnClickListener(null);
        viewCarDetectionView = null;
        viewElectricFenceView.setOnClickListener(null);
        viewElectricFenceView = null;
        viewCarHideView.setOnClickListener(null);
        viewCarHideView = null;
        viewFaultDiagnosisView.setOnClickListener(null);
        viewFaultDiagnosisView = null;
        viewAlarmSettingView.setOnClickListener(null);
        viewAlarmSettingView = null;
        viewDriveBehaviorView.setOnClickListener(null);
        viewDriveBehaviorView = null;
        viewMaintainModeView.setOnClickListener(null);
        viewMaintainModeView = null;
        viewFoursStewardView.setOnClickListener(null);
        viewFoursStewardView = null;
        viewViolationSearchView.setOnClickListener(null);
        viewViolationSearchView = null;
        viewInsuranceAccountView.setOnClickListener(null);
        viewInsuranceAccountView = null;
        viewMaintainCycleView.setOnClickListener(null);
        viewMaintainCycleView = null;
        viewAccidentDisposeView.setOnClickListener(null);
        viewAccidentDisposeView = null;
        viewCarBusiness.setOnClickListener(null);
        viewCarBusiness = null;
        viewPayCenterView.setOnClickListener(null);
        viewPayCenterView = null;
        viewRemindServiceView.setOnClickListener(null);
        viewRemindServiceView = null;
    }
}
