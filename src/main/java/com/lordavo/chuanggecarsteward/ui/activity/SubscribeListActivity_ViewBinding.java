/*
 * Connects SubscribeListActivity's pull-to-refresh layout, list and empty-state text to views
 * found in the inflated layout, and clears them on unbind.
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

/**
 * The constructor fills three fields from the source view, and unbind() nulls all three and may
 * run only once.
 */
public class SubscribeListActivity_ViewBinding implements Unbinder {
  private SubscribeListActivity target;

  @UiThread
  public SubscribeListActivity_ViewBinding(SubscribeListActivity target, View source) {
    this.target = target;

    target.mPtrLayout =Utils.findRequiredViewAsType(source, R.id.ptr_classic_header_rotate_view, "field 'mPtrLayout'", PtrClassicFrameLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
    // The empty-state text is bound like the other views, so it must exist in the layout or
    // binding fails with this field name.
    target.mNoMessage = Utils.findRequiredViewAsType(source, R.id.no_message, "field 'mNoMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscribeListActivity target = this.target;
    // Calling unbind a second time throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPtrLayout = null;
    target.mListView = null;
    target.mNoMessage = null;
  }
}
