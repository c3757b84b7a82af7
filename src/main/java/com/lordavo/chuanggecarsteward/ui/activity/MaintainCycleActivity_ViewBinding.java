/*
 * Binds MaintainCycleActivity's mileage input, item section and list to views under a root, and
 * routes clicks on confirm_btn to startSearch through a debouncing listener. unbind clears those
 * fields and the listener, and throws IllegalStateException if it is called a second time.
 */
package com.lordavo.chuanggecarsteward.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordavo.chuanggecarsteward.R;

public class MaintainCycleActivity_ViewBinding implements Unbinder {
  private MaintainCycleActivity target;

  /**
   * Kept only so unbind can remove its listener; the button is not a field on the activity.
   */
  private View viewConfirmBtn;

  @UiThread
  public MaintainCycleActivity_ViewBinding(MaintainCycleActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view is not of the given class.
    target.mMaintainMileage = Utils.findRequiredViewAsType(source, R.id.maintain_mileage, "field 'mMaintainMileage'", EditText.class);
    target.mMaintainProject = Utils.findRequiredViewAsType(source, R.id.maintain_project, "field 'mMaintainProject'", LinearLayout.class);
    target.mMaintainListView = Utils.findRequiredViewAsType(source, R.id.maintain_list, "field 'mMaintainListView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.confirm_btn, "method 'startSearch'");
    viewConfirmBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MaintainCycleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMaintainMileage = null;
    target.mMaintainProject = null;
    target.mMaintainListView = null;

    // The listener holds the constructor's target parameter, so it must be removed for clicks to
    // stop reaching the activity.
    viewConfirmBtn.setOnClickListener(null);
    viewConfirmBtn = null;
  }
}
