/*
 * Butter Knife binding for AddSubscribeActivity: the constructor looks up the time field, content
 * field, phone field and confirm button in the inflated layout, fills the activity's fields and
 * routes clicks to its handlers. unbind undoes all of it once, nulling the fields and removing the
 * listeners.
 */
package com.lordavo.chuanggecarsteward.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordavo.chuanggecarsteward.R;

public class AddSubscribeActivity_ViewBinding implements Unbinder {
  private AddSubscribeActivity target;

  private View serviceTimeView;

  private View confirmBtnView;

  @UiThread
  public AddSubscribeActivity_ViewBinding(final AddSubscribeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.service_time, "field 'mServiceTime' and method 'selectServiceTime'");
    target.mServiceTime = Utils.castView(view, R.id.service_time, "field 'mServiceTime'", TextView.class);
    serviceTimeView = view;
    // DebouncingOnClickListener drops further clicks arriving right after one is handled, so a
    // quick double tap opens one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectServiceTime();
      }
    });
    target.mServiceContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mServiceContent'", TextView.class);
    target.mPhoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'mPhoneNumber'", TextView.class);
    // The confirm button has no field on the activity; only its listener is set, and the view is
    // kept so unbind can remove it.
    view = Utils.findRequiredView(source, R.id.confirm_btn, "method 'onSubmitSubscribe'");
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmitSubscribe();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddSubscribeActivity target = this.target;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mServiceTime = null;
    target.mServiceContent = null;
    target.mPhoneNumber = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // reach the activity.
    serviceTimeView.setOnClickListener(null);
    serviceTimeView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
  }
}
