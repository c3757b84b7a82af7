/*
 * Sets and clears the views of a DriveSegmentFragment for ButterKnife. The constructor looks up
 * the pull-to-refresh layout and list_view in source and stores them in mPtrLayout and mListView,
 * and unbind sets both back to null.
 */
package com.lordavo.chuanggecarsteward.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordavo.chuanggecarsteward.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * Binds the segment list's pull-to-refresh layout and list view by id.
 */
public class DriveSegmentFragment_ViewBinding implements Unbinder {
    private DriveSegmentFragment target;

    @UiThread
    public DriveSegmentFragment_ViewBinding(DriveSegmentFragment target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing or the view has a different type, so the layout
        // must contain both ids with these types.
        target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_classic_header_rotate_view, "field 'mPtrLayout'", PtrClassicFrameLayout.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DriveSegmentFragment target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mPtrLayout = null;
        target.mListView = null;
    }
}
