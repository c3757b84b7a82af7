/*
 * Connects DashBoardFragment's nine view fields to views in an inflated layout, matched by
 * resource id. The constructor looks each view up under source and casts it to the field's type,
 * and the lookup fails if a view is missing or has another type. The fragment is kept as target
 * until unbind, which nulls every field and the reference. A second unbind throws.
 */
package com.lordavo.chuanggecarsteward.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordavo.chuanggecarsteward.R;

public class DashBoardFragment_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run; that null is how a repeated unbind is detected.
     */
    private DashBoardFragment target;

    /**
     * Expects source to be the root view holding every id below, and runs on the UI thread.
     */
    @UiThread
    public DashBoardFragment_ViewBinding(DashBoardFragment target, View source) {
        this.target = target;

        target.mSpeedPointer = Utils.findRequiredViewAsType(source, R.id.speed_pointer, "field 'mSpeedPointer'", ImageView.class);
        target.mVoltagePointer = Utils.findRequiredViewAsType(source, R.id.voltage_pointer, "field 'mVoltagePointer'", ImageView.class);
        target.mEnginePointer = Utils.findRequiredViewAsType(source, R.id.engine_pointer, "field 'mEnginePointer'", ImageView.class);
        target.mTempPointer = Utils.findRequiredViewAsType(source, R.id.temperature_pointer, "field 'mTempPointer'", ImageView.class);
        target.mTotalMileage = Utils.findRequiredViewAsType(source, R.id.real_time_mileage, "field 'mTotalMileage'", TextView.class);
        target.mDefaultMileageShow = Utils.findRequiredViewAsType(source, R.id.default_mileage_show, "field 'mDefaultMileageShow'", TextView.class);
        target.mVoltage = Utils.findRequiredViewAsType(source, R.id.battery_voltage, "field 'mVoltage'", TextView.class);
        target.mEngineSpeed = Utils.findRequiredViewAsType(source, R.id.engine_speed, "field 'mEngineSpeed'", TextView.class);
        target.mWatterTemp = Utils.findRequiredViewAsType(source, R.id.watter_temperature, "field 'mWatterTemp'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Takes a local copy so the field can be cleared before the views are released.
        DashBoardFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSpeedPointer = null;
        target.mVoltagePointer = null;
        target.mEnginePointer = null;
        target.mTempPointer = null;
        target.mTotalMileage = null;
        target.mDefaultMileageShow = null;
        target.mVoltage = null;
        target.mEngineSpeed = null;
        target.mWatterTemp = null;
    }
}
