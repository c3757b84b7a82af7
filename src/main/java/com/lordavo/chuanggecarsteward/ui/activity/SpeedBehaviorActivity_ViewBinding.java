/*
 * Connects SpeedBehaviorActivity's two annotated view fields to views found in the inflated
 * layout, and clears them again on unbind.
 */
package com.lordavo.chuanggecarsteward.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordavo.chuanggecarsteward.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * Sets the fields in its constructor, and unbind() nulls them and may run only once.
 */
public class SpeedBehaviorActivity_ViewBinding implements Unbinder {
  private SpeedBehaviorActivity target;

  @UiThread
  public SpeedBehaviorActivity_ViewBinding(SpeedBehaviorActivity target, View source) {
    this.target = target;

    // Each view is looked up by id and cast to the field's type; the quoted field name is used in
    // the error message when the view is missing.
    target.mPtrLayout =Utils.findRequiredViewAsType(source, R.id.ptr_classic_header_rotate_view, "field 'mPtrLayout'", PtrClassicFrameLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpeedBehaviorActivity target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPtrLayout = null;
    target.mListView = null;
  }
}
