/*
 * Sets and clears the list view of a DriveHistoryListFragment for ButterKnife. The constructor
 * looks up list_view in source and stores it in mListView, and unbind sets it back to null.
 */
package com.lordavo.chuanggecarsteward.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordavo.chuanggecarsteward.R;

/**
 * Binds the list view by id (for the day and month tabs, which have no binding of their own).
 */
public class DriveHistoryListFragment_ViewBinding implements Unbinder {
    private DriveHistoryListFragment target;

    @UiThread
    public DriveHistoryListFragment_ViewBinding(DriveHistoryListFragment target, View source) {
        this.target = target;

        target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DriveHistoryListFragment target = this.target;
        // A second unbind finds target already null and throws, so a binding can be released only
        // once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mListView = null;
    }
}
