/*
 * Butter Knife binding that, on construction with the activity and its root view, looks up
 * top_title and stores it in the activity's RadioGroup field; unbind later clears that field
 * again.
 */
package com.lordavo.chuanggecarsteward.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordavo.chuanggecarsteward.R;

/**
 * Binds only mTopTitles. The activity registers its own checked listener in initData, so there is
 * no listener here for unbind to remove.
 */
public class DriveReviewActivity_ViewBinding implements Unbinder {
    private DriveReviewActivity target;

    @UiThread
    public DriveReviewActivity_ViewBinding(DriveReviewActivity target, View source) {
        this.target = target;

        // Throws if the view is absent or is not a RadioGroup, naming the quoted field in the
        // message.
        target.mTopTitles = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitles'", RadioGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DriveReviewActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is nulled before the field is cleared, so a second unbind call hits the check
        // above and throws instead of clearing twice.
        this.target = null;

        target.mTopTitles = null;
    }
}
