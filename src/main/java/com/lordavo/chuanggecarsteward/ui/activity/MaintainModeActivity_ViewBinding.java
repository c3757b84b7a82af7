/*
 * Binds MaintainModeActivity's date row, its two date labels and the switch to views under a root,
 * and sends clicks on the switch to onSwitchChanged through a debouncing listener. unbind nulls
 * these fields and removes the listener; a second call throws IllegalStateException.
 */
package com.lordavo.chuanggecarsteward.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordavo.chuanggecarsteward.R;

public class MaintainModeActivity_ViewBinding implements Unbinder {
  private MaintainModeActivity target;

  /**
   * The same view as the activity's mSwitch, kept here so unbind can still detach its listener
   * after that field is nulled.
   */
  private View viewMaintainSwitch;

  @UiThread
  public MaintainModeActivity_ViewBinding(MaintainModeActivity target, View source) {
    this.target = target;

    View view;
    target.mDateView = Utils.findRequiredViewAsType(source, R.id.date_view, "field 'mDateView'", LinearLayout.class);
    target.mStartDate = Utils.findRequiredViewAsType(source, R.id.start_date, "field 'mStartDate'", TextView.class);
    target.mEndDate = Utils.findRequiredViewAsType(source, R.id.end_date, "field 'mEndDate'", TextView.class);
    // The switch is found once as a View and then cast to CheckBox for the field, because it is
    // both a field and a click target.
    view = Utils.findRequiredView(source, R.id.maintain_switch, "field 'mSwitch' and method 'onSwitchChanged'");
    target.mSwitch = Utils.castView(view, R.id.maintain_switch, "field 'mSwitch'", CheckBox.class);
    viewMaintainSwitch = view;
    // As a click listener, this runs after the CheckBox has already toggled, which onSwitchChanged
    // depends on when it reads isChecked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSwitchChanged();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MaintainModeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDateView = null;
    target.mStartDate = null;
    target.mEndDate = null;
    target.mSwitch = null;

    viewMaintainSwitch.setOnClickListener(null);
    viewMaintainSwitch = null;
  }
}
