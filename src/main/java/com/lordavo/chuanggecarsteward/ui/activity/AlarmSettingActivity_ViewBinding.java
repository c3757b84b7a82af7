/*
 * Butter Knife binding for AlarmSettingActivity: it finds the list view, stores it in the
 * activity's field and forwards item clicks to onClickListItem. unbind may run once; it nulls the
 * field and removes the item click listener.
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

public class AlarmSettingActivity_ViewBinding implements Unbinder {
  private AlarmSettingActivity target;

  private View listView;

  @UiThread
  public AlarmSettingActivity_ViewBinding(final AlarmSettingActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and assigned both to the local and, after a cast check, to the
    // field.
    target.mAlarmSettingList = Utils.castView(view = Utils.findRequiredView(source, R.id.list_view, "field 'mAlarmSettingList' and method 'onClickListItem'"), R.id.list_view, "field 'mAlarmSettingList'", ListView.class);
    listView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView parent, View itemView, int position, long id) {
        // Only the position is forwarded; the parent, row view and id are dropped.
        target.onClickListItem(position);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AlarmSettingActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAlarmSettingList = null;

    ((AdapterView<?>) listView).setOnItemClickListener(null);
    listView = null;
  }
}
