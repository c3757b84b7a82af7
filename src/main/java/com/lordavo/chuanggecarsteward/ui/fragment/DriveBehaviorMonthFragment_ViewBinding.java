/*
 * Connects DriveBehaviorMonthFragment to its layout. The constructor finds each required view by
 * id in source, casts it and stores it in the fragment's fields. It also attaches debouncing click
 * listeners that forward taps to selectDate, selectPreDate, selectNextDate and
 * onClickSpeedBehavior. The clickable views are kept here only so that unbind can remove their
 * listeners. unbind then clears the fragment's view fields, and a second call throws.
 */
package com.lordavo.chuanggecarsteward.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordavo.chuanggecarsteward.R;

import me.itangqi.waveloadingview.WaveLoadingView;

public class DriveBehaviorMonthFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and a null value is how a repeated unbind is detected.
   */
  private DriveBehaviorMonthFragment target;

  /**
   * The six View fields exist only so unbind can remove the listeners set in the constructor.
   */
  private View dateView;

  private View preDateView;

  private View nextDateView;

  private View overSpeedView;

  private View speedUpView;

  private View speedDownView;

  @UiThread
  public DriveBehaviorMonthFragment_ViewBinding(final DriveBehaviorMonthFragment target,
      View source) {
    this.target = target;

    View view;
    // The date view serves as both a bound field and a click target, so one lookup is cast for the
    // field and then reused for the listener.
    view = Utils.findRequiredView(source, R.id.date, "field 'mCurSelectDate' and method 'selectDate'");
    target.mCurSelectDate = Utils.castView(view, R.id.date, "field 'mCurSelectDate'", TextView.class);
    dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectDate();
      }
    });
    // Views that only display data are found and cast in one step and get no listener.
    target.mSpeedUp = Utils.findRequiredViewAsType(source, R.id.speed_up, "field 'mSpeedUp'", TextView.class);
    target.mSpeedDown = Utils.findRequiredViewAsType(source, R.id.speed_down, "field 'mSpeedDown'", TextView.class);
    target.mOverSpeed = Utils.findRequiredViewAsType(source, R.id.over_speed, "field 'mOverSpeed'", TextView.class);
    target.mTotalMileage = Utils.findRequiredViewAsType(source, R.id.total_mileage, "field 'mTotalMileage'", TextView.class);
    target.mMaxSpeed = Utils.findRequiredViewAsType(source, R.id.max_speed, "field 'mMaxSpeed'", TextView.class);
    target.mTotalTime = Utils.findRequiredViewAsType(source, R.id.total_time, "field 'mTotalTime'", TextView.class);
    target.mAverageSpeed = Utils.findRequiredViewAsType(source, R.id.average_speed, "field 'mAverageSpeed'", TextView.class);
    target.mWaveView = Utils.findRequiredViewAsType(source, R.id.waveLoadingView, "field 'mWaveView'", WaveLoadingView.class);
    view = Utils.findRequiredView(source, R.id.pre_date, "method 'selectPreDate'");
    preDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPreDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.next_date, "method 'selectNextDate'");
    nextDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectNextDate();
      }
    });
    // All three speed rows forward the tapped view, so onClickSpeedBehavior can choose the report
    // type by the view's id.
    view = Utils.findRequiredView(source, R.id.over_speed_view, "method 'onClickSpeedBehavior'");
    overSpeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSpeedBehavior(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.speed_up_view, "method 'onClickSpeedBehavior'");
    speedUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSpeedBehavior(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.speed_down_view, "method 'onClickSpeedBehavior'");
    speedDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSpeedBehavior(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DriveBehaviorMonthFragment target = this.target;
    // A second unbind fails fast instead of working on a fragment that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCurSelectDate = null;
    target.mSpeedUp = null;
    target.mSpeedDown = null;
    target.mOverSpeed = null;
    target.mTotalMileage = null;
    target.mMaxSpeed = null;
    target.mTotalTime = null;
    target.mAverageSpeed = null;
    target.mWaveView = null;

    // Removing the listeners drops the anonymous listeners' references to the fragment, so the
    // views no longer keep it reachable.
    dateView.setOnClickListener(null);
    dateView = null;
    preDateView.setOnClickListener(null);
    preDateView = null;
    nextDateView.setOnClickListener(null);
    nextDateView = null;
    overSpeedView.setOnClickListener(null);
    overSpeedView = null;
    speedUpView.setOnClickListener(null);
    speedUpView = null;
    speedDownView.setOnClickListener(null);
    speedDownView = null;
  }
}
