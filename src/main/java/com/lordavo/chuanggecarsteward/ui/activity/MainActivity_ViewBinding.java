/*
 * Connects MainActivity to the views of its layout and later disconnects it again. The constructor
 * finds each view by resource id under source and stores the display views in the activity's
 * fields, checking each view's type. It also attaches a debouncing click listener to each tappable
 * view, so a click calls the matching activity method. Every view that gets a listener is also
 * kept in a private field so that unbind can detach it. unbind may run only once after
 * construction; a second call throws IllegalStateException.
 */
package com.lordavo.chuanggecarsteward.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.lordavo.chuanggecarsteward.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private MainActivity target;

  /**
   * This field and the ones below each hold a view that got a click listener in the constructor.
   * They exist so unbind can remove those listeners, because most of these views are never stored
   * on the activity.
   */
  private View viewMapView;

  private View viewMyOrder;

  private View viewMenu;

  private View viewMessage;

  private View viewCarLocation;

  private View viewDriveReview;

  private View viewRealStatus;

  private View viewCarDetection;

  private View viewElectricFence;

  private View viewCarHide;

  private View viewFaultDiagnosis;

  private View viewAlarmSetting;

  private View viewDriveBehavior;

  private View viewMaintainMode;

  private View viewFoursSteward;

  private View viewViolationSearch;

  private View viewInsuranceAccount;

  private View viewMaintainCycle;

  private View viewAccidentDispose;

  private View viewCarBusiness;

  private View viewPayCenter;

  private View viewRemindService;

  private View viewCarInfo;

  private View viewMaintainSet;

  private View viewInspectionSet;

  private View viewInsuranceSet;

  private View viewPasswordSet;

  private View viewFeedback;

  private View viewAbout;

  private View viewExitApp;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    View view;
    // map_view is both a field and a click target, so it is found once as a plain View and then
    // cast, rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.map_view, "field 'mMapView' and method 'startCarLocation'");
    target.mMapView = Utils.castView(view, R.id.map_view, "field 'mMapView'", MapView.class);
    viewMapView = view;
    // Butterknife's debouncing listener ignores further debounced clicks until the main thread has
    // handled the first one, so a quick double tap calls startCarLocation only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The map and the car_location row below both lead to startCarLocation.
        target.startCarLocation();
      }
    });
    // These display views get no listener, so this class keeps no reference to them; only the
    // activity's fields hold them, and unbind nulls those.
    target.mMaintainMileage = Utils.findRequiredViewAsType(source, R.id.maintain_mileage, "field 'mMaintainMileage'", TextView.class);
    target.mVoltage = Utils.findRequiredViewAsType(source, R.id.voltage, "field 'mVoltage'", TextView.class);
    target.mSpeed = Utils.findRequiredViewAsType(source, R.id.speed, "field 'mSpeed'", TextView.class);
    target.mTotalMileage = Utils.findRequiredViewAsType(source, R.id.total_mileage, "field 'mTotalMileage'", TextView.class);
    target.mEngineSpeed = Utils.findRequiredViewAsType(source, R.id.engine, "field 'mEngineSpeed'", TextView.class);
    target.mWaterTemp = Utils.findRequiredViewAsType(source, R.id.temperature, "field 'mWaterTemp'", TextView.class);
    target.mCarLicense = Utils.findRequiredViewAsType(source, R.id.license, "field 'mCarLicense'", TextView.class);
    target.mSpeedPointer = Utils.findRequiredViewAsType(source, R.id.speed_pointer, "field 'mSpeedPointer'", ImageView.class);
    target.mEnginePointer = Utils.findRequiredViewAsType(source, R.id.engine_pointer, "field 'mEnginePointer'", ImageView.class);
    // The drawerLayout id is stored in mSettingMenu as a DrawerLayout; if that id belongs to
    // another view type in the layout, binding fails here.
    target.mSettingMenu = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'mSettingMenu'", DrawerLayout.class);
    target.mMenuLicense = Utils.findRequiredViewAsType(source, R.id.menu_license, "field 'mMenuLicense'", TextView.class);
    target.mFullName = Utils.findRequiredViewAsType(source, R.id.full_name, "field 'mFullName'", TextView.class);
    // my_order, like map_view, is cast once for the myOrder field and also gets a listener.
    view = Utils.findRequiredView(source, R.id.my_order, "field 'myOrder' and method 'startMyOrder'");
    target.myOrder = Utils.castView(view, R.id.my_order, "field 'myOrder'", TextView.class);
    viewMyOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startMyOrder();
      }
    });
    // From here on each view only triggers a method; the private field set next is the only
    // reference this class keeps to it.
    view = Utils.findRequiredView(source, R.id.menu, "method 'startMenu'");
    viewMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startMenu();
      }
    });
    view = Utils.findRequiredView(source, R.id.message, "method 'startMessage'");
    viewMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startMessage();
      }
    });
    // A second way into startCarLocation, matching the map click above.
    view = Utils.findRequiredView(source, R.id.car_location, "method 'startCarLocation'");
    viewCarLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startCarLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.drive_review, "method 'startDriveReview'");
    viewDriveReview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startDriveReview();
      }
    });
    view = Utils.findRequiredView(source, R.id.real_status, "method 'startRealStatus'");
    viewRealStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startRealStatus();
      }
    });
    view = Utils.findRequiredView(source, R.id.car_detection, "method 'startCarDetection'");
    viewCarDetection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startCarDetection();
      }
    });
    view = Utils.findRequiredView(source, R.id.electric_fence, "method 'startElectricFence'");
    viewElectricFence = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startElectricFence();
      }
    });
    view = Utils.findRequiredView(source, R.id.car_hide, "method 'startCarHide'");
    viewCarHide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startCarHide();
      }
    });
    view = Utils.findRequiredView(source, R.id.fault_diagnosis, "method 'startFaultDiagnosis'");
    viewFaultDiagnosis = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startFaultDiagnosis();
      }
    });
    view = Utils.findRequiredView(source, R.id.alarm_setting, "method 'startAlarmSetting'");
    viewAlarmSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startAlarmSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.drive_behavior, "method 'startDriveBehavior'");
    viewDriveBehavior = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startDriveBehavior();
      }
    });
    view = Utils.findRequiredView(source, R.id.maintain_mode, "method 'startMaintainMode'");
    viewMaintainMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startMaintainMode();
      }
    });
    view = Utils.findRequiredView(source, R.id.fours_steward, "method 'startFoursSteward'");
    viewFoursSteward = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startFoursSteward();
      }
    });
    view = Utils.findRequiredView(source, R.id.violation_search, "method 'startViolationSearch'");
    viewViolationSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startViolationSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.insurance_account, "method 'startInsuranceAccount'");
    viewInsuranceAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startInsuranceAccount();
      }
    });
    view = Utils.findRequiredView(source, R.id.maintain_cycle, "method 'startMaintainCycle'");
    viewMaintainCycle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startMaintainCycle();
      }
    });
    view = Utils.findRequiredView(source, R.id.accident_dispose, "method 'startAccidentDispose'");
    viewAccidentDispose = view;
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
    view = Utils.findRequiredView(source, R.id.pay_center, "method 'startPayCenter'");
    viewPayCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startPayCenter();
      }
    });
    view = Utils.findRequiredView(source, R.id.remind_service, "method 'startRemindService'");
    viewRemindService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startRemindService();
      }
    });
    view = Utils.findRequiredView(source, R.id.car_info, "method 'startCarInfo'");
    viewCarInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startCarInfo();
      }
    });
    // The settings rows use ids ending in _set while their handlers end in Setting, so the
    // description text quotes the handler name, not the id.
    view = Utils.findRequiredView(source, R.id.maintain_set, "method 'startMaintainSetting'");
    viewMaintainSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startMaintainSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.inspection_set, "method 'startInspectionSetting'");
    viewInspectionSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startInspectionSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.insurance_set, "method 'startInsuranceSetting'");
    viewInsuranceSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startInsuranceSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.password_set, "method 'startPasswordSetting'");
    viewPasswordSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startPasswordSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback, "method 'startFeedback'");
    viewFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startFeedback();
      }
    });
    // about calls startAboutUs and exit_app calls exitApp. These are the last bindings, and unbind
    // also clears them last.
    view = Utils.findRequiredView(source, R.id.about, "method 'startAboutUs'");
    viewAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startAboutUs();
      }
    });
    view = Utils.findRequiredView(source, R.id.exit_app, "method 'exitApp'");
    viewExitApp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.exitApp();
      }
    });
  }

  /**
   * The target is read into a local and this.target is nulled before anything else, so a second
   * call fails fast at the check instead of redoing the work. The steps must mirror the
   * constructor: every field assigned there is nulled here, and every view given a listener has
   * that listener removed.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views, so later use of them in the
    // activity hits null instead of a detached layout.
    target.mMapView = null;
    target.mMaintainMileage = null;
    target.mVoltage = null;
    target.mSpeed = null;
    target.mTotalMileage = null;
    target.mEngineSpeed = null;
    target.mWaterTemp = null;
    target.mCarLicense = null;
    target.mSpeedPointer = null;
    target.mEnginePointer = null;
    target.mSettingMenu = null;
    target.mMenuLicense = null;
    target.mFullName = null;
    target.myOrder = null;

    // Removing each listener is needed because the anonymous listeners captured the constructor's
    // target parameter, not this.target. Nulling the field alone would leave clicks still calling
    // the activity.
    viewMapView.setOnClickListener(null);
    viewMapView = null;
    viewMyOrder.setOnClickListener(null);
    viewMyOrder = null;
    viewMenu.setOnClickListener(null);
    viewMenu = null;
    viewMessage.setOnClickListener(null);
    viewMessage = null;
    viewCarLocation.setOnClickListener(null);
    viewCarLocation = null;
    viewDriveReview.setOnClickListener(null);
    viewDriveReview = null;
    viewRealStatus.setOnClickListener(null);
    viewRealStatus = null;
    viewCarDetection.setOnClickListener(null);
    viewCarDetection = null;
    viewElectricFence.setOnClickListener(null);
    viewElectricFence = null;
    viewCarHide.setOnClickListener(null);
    viewCarHide = null;
    viewFaultDiagnosis.setOnClickListener(null);
    viewFaultDiagnosis = null;
    viewAlarmSetting.setOnClickListener(null);
    viewAlarmSetting = null;
    viewDriveBehavior.setOnClickListener(null);
    viewDriveBehavior = null;
    viewMaintainMode.setOnClickListener(null);
    viewMaintainMode = null;
    viewFoursSteward.setOnClickListener(null);
    viewFoursSteward = null;
    viewViolationSearch.setOnClickListener(null);
    viewViolationSearch = null;
    viewInsuranceAccount.setOnClickListener(null);
    viewInsuranceAccount = null;
    viewMaintainCycle.setOnClickListener(null);
    viewMaintainCycle = null;
    viewAccidentDispose.setOnClickListener(null);
    viewAccidentDispose = null;
    viewCarBusiness.setOnClickListener(null);
    viewCarBusiness = null;
    viewPayCenter.setOnClickListener(null);
    viewPayCenter = null;
    viewRemindService.setOnClickListener(null);
    viewRemindService = null;
    viewCarInfo.setOnClickListener(null);
    viewCarInfo = null;
    viewMaintainSet.setOnClickListener(null);
    viewMaintainSet = null;
    viewInspectionSet.setOnClickListener(null);
    viewInspectionSet = null;
    viewInsuranceSet.setOnClickListener(null);
    viewInsuranceSet = null;
    viewPasswordSet.setOnClickListener(null);
    viewPasswordSet = null;
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
    viewAbout.setOnClickListener(null);
    viewAbout = null;
    viewExitApp.setOnClickListener(null);
    viewExitApp = null;
  }
}
