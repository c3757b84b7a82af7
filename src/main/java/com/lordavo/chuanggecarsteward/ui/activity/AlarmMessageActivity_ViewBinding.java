/*
 * Butter Knife binding for AlarmMessageActivity: it fills the pull layout, list view and
 * empty-text fields from the layout and registers no listeners, since paging is wired in the
 * activity. unbind may run once and only nulls those three fields.
 */
package com.lordavo.chuanggecarsteward.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordavo.chuanggecarsteward.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class AlarmMessageActivity_ViewBinding implements Unbinder {
  private AlarmMessageActivity target;

  @UiThread
  public AlarmMessageActivity_ViewBinding(AlarmMessageActivity target, View source) {
    this.target = target;

    target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_classic_header_rotate_view, "field 'mPtrLayout'", PtrClassicFrameLayout.class);
    target.mMessageListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mMessageListView'", ListView.class);
    target.mNoMessage = Utils.findRequiredViewAsType(source, R.id.no_message, "field 'mNoMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlarmMessageActivity target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPtrLayout = null;
    target.mMessageListView = null;
    target.mNoMessage = null;
  }
}
