/*
 * Connects SplashActivity's splash image field to the view with id splash, and clears it on
 * unbind.
 */
package com.lordavo.chuanggecarsteward.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordavo.chuanggecarsteward.R;

/**
 * The constructor sets mSplash from the source view, and unbind() clears it once.
 */
public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // A missing view or wrong type makes this lookup fail, using the quoted field name in the
    // error.
    target.mSplash = Utils.findRequiredViewAsType(source, R.id.splash, "field 'mSplash'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSplash = null;
  }
}
