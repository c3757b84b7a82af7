/*
 * Connects DriveBehaviorDayFragment's nine view fields and six click targets to an inflated
 * layout, matched by resource id. The date view serves as both a field and a click target. The
 * previous-day and next-day buttons and the three behaviour views are click targets only. All
 * three behaviour views route to one handler that tells them apart by id. Each listener is a
 * DebouncingOnClickListener, so a second tap landing before the first has been handled is dropped
 * rather than shifting the date twice. The views that got listeners are kept in fields so unbind
 * can detach their listeners, then null those views along with the fragment's fields. Any lookup
 * that finds no view, or a view of the wrong type, fails in the constructor. A second unbind
 * throws.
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

public class DriveBehaviorDayFragment_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run, which marks the bindings as cleared.
     */
    private DriveBehaviorDayFragment target;

    /**
     * Held only so unbind can take the listeners off these views again.
     */
    private View viewDate;
    private View viewPreDate;
    private View viewNextDate;
    private View viewOverSpeed;
    private View viewSpeedUp;
    private View viewSpeedDown;

    /**
     * Expects source to be the root view that holds every id below, and runs on the UI thread.
     */
    @UiThread
    public DriveBehaviorDayFragment_ViewBinding(DriveBehaviorDayFragment target, View source) {
        this.target = target;

        View view;
        // Looks the view up once and uses it both for the mCurSelectDate field and as the date
        // picker trigger.
        view = Utils.findRequiredView(source, R.id.date, "field 'mCurSelectDate' and method 'selectDate'");
        target.mCurSelectDate = Utils.castView(view, R.id.date, "field 'mCurSelectDate'", TextView.class);
        viewDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectDate();
            }
        });
        target.mSpeedUp = Utils.findRequiredViewAsType(source, R.id.speed_up, "field 'mSpeedUp'", TextView.class);
        target.mSpeedDown = Utils.findRequiredViewAsType(source, R.id.speed_down, "field 'mSpeedDown'", TextView.class);
        target.mOverSpeed = Utils.findRequiredViewAsType(source, R.id.over_speed, "field 'mOverSpeed'", TextView.class);
        target.mTotalMileage = Utils.findRequiredViewAsType(source, R.id.total_mileage, "field 'mTotalMileage'", TextView.class);
        target.mMaxSpeed = Utils.findRequiredViewAsType(source, R.id.max_speed, "field 'mMaxSpeed'", TextView.class);
        target.mTotalTime = Utils.findRequiredViewAsType(source, R.id.total_time, "field 'mTotalTime'", TextView.class);
        target.mAverageSpeed = Utils.findRequiredViewAsType(source, R.id.average_speed, "field 'mAverageSpeed'", TextView.class);
        target.mWaveView = Utils.findRequiredViewAsType(source, R.id.waveLoadingView, "field 'mWaveView'", WaveLoadingView.class);
        // The previous-day and next-day buttons have no field; they are found only to attach their
        // listeners.
        view = Utils.findRequiredView(source, R.id.pre_date, "method 'selectPreDate'");
        viewPreDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectPreDate();
            }
        });
        view = Utils.findRequiredView(source, R.id.next_date, "method 'selectNextDate'");
        viewNextDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectNextDate();
            }
        });
        // These three views share onClickSpeedBehavior, and the clicked view is passed through so
        // the handler can switch on its id.
        view = Utils.findRequiredView(source, R.id.over_speed_view, "method 'onClickSpeedBehavior'");
        viewOverSpeed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSpeedBehavior(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.speed_up_view, "method 'onClickSpeedBehavior'");
        viewSpeedUp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSpeedBehavior(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.speed_down_view, "method 'onClickSpeedBehavior'");
        viewSpeedDown = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSpeedBehavior(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DriveBehaviorDayFragment target = this.target;
        // Unbinding twice is reported as an error rather than ignored.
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

        // Detaching the listeners stops the views from calling into the fragment once its fields
        // are null.
        viewDate.setOnClickListener(null);
        viewDate = null;
        viewPreDate.setOnClickListener(null);
        viewPreDate = null;
        viewNextDate.setOnClickListener(null);
        viewNextDate = null;
        viewOverSpeed.setOnClickListener(null);
        viewOverSpeed = null;
        viewSpeedUp.setOnClickListener(null);
        viewSpeedUp = null;
        viewSpeedDown.setOnClickListener(null);
        viewSpeedDown = null;
    }
}
