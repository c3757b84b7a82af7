/*
 * Binds list_view to mListView and forwards item clicks to selectSeries, passing only the row
 * position. unbind clears the field and the item listener, and throws if called a second time.
 */
package com.lordavo.chuanggecarsteward.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordavo.chuanggecarsteward.R;

public class CarSeriesActivity_ViewBinding implements Unbinder {
    private CarSeriesActivity target;

    private View listClickView;

    @UiThread
    public CarSeriesActivity_ViewBinding(CarSeriesActivity target, View source) {
        this.target = target;

        // One lookup serves both the field and the listener; the untyped view is kept so unbind
        // can remove the listener.
        listClickView = Utils.findRequiredView(source, R.id.list_view, "field 'mListView' and method 'selectSeries'");
        target.mListView = Utils.castView(listClickView, R.id.list_view, "field 'mListView'", ListView.class);
        ((AdapterView<?>) listClickView).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The parent, clicked row view and row id are dropped; selectSeries works from the
                // position alone.
                target.selectSeries(position);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        CarSeriesActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Removing the item listener below stops the list view from holding the anonymous
        // listener, which captures the activity.
        target.mListView = null;

        ((AdapterView<?>) listClickView).setOnItemClickListener(null);
        listClickView = null;
    }
}
