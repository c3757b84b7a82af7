/*
 * Binds the top_title radio group to mTopTitles and attaches no listeners here; the activity
 * registers itself as the group's listener. unbind nulls the field and throws if called twice.
 */
package com.lordavo.chuanggecarsteward.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordavo.chuanggecarsteward.R;

public class DriveBehaviorActivity_ViewBinding implements Unbinder {
    private DriveBehaviorActivity target;


    @UiThread
    public DriveBehaviorActivity_ViewBinding(DriveBehaviorActivity target, View source) {
        this.target = target;

        // Fails with an exception naming mTopTitles if top_title is absent or not a RadioGroup.
        target.mTopTitles = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitles'", RadioGroup.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        // The null check makes a second unbind throw instead of silently passing.
        DriveBehaviorActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTopTitles = null;

    }
}
