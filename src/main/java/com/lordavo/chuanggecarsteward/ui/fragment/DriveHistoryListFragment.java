/*
 * Shared base for the drive history tabs. It sets a SimpleAdapter over rows that maps the title,
 * mileage, time and speed keys onto the item_drive_history views, and it calls loadHistory the
 * first time the fragment is unhidden. Subclasses fill rows through addRow and then call
 * adapter.notifyDataSetChanged.
 */
package com.lordavo.chuanggecarsteward.ui.fragment;

import android.widget.ListView;
import android.widget.SimpleAdapter;

import butterknife.BindView;

import com.lordavo.chuanggecarsteward.R;
import com.lordavo.chuanggecarsteward.base.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 行程回顾各页的基类：列表每行是标题、里程、时长（分段页另有速度）；第一次显示时调用 loadHistory
 */
public abstract class DriveHistoryListFragment extends BaseFragment {

    @BindView(R.id.list_view) ListView mListView;

    protected List<Map<String, String>> rows = new ArrayList<>();
    protected SimpleAdapter adapter;

    @Override
    protected void initViews() {
        adapter = new SimpleAdapter(getActivity(), rows, R.layout.item_drive_history,
                new String[]{"title", "mileage", "time", "speed"},
                new int[]{R.id.title, R.id.total_mileage, R.id.total_time, R.id.speed});
        mListView.setAdapter(adapter);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // firstLoad is inherited and is cleared before loading, so later show and hide cycles do
        // not load again. This callback runs only when the fragment is shown or hidden through a
        // transaction.
        if (firstLoad && !hidden) {
            firstLoad = false;
            loadHistory();
        }
    }

    // 分段页不在这里加载（由下拉刷新加载）
    protected void loadHistory() {
    }

    /**
     * 加入一行并返回它；takeTime 为秒
     */
    protected Map<String, String> addRow(String title, float distance, int takeTime) {
        Map<String, String> row = new HashMap<>();
        row.put("title", title);
        row.put("mileage", String.format(getString(R.string.behavior_km), String.valueOf(distance)));
        // Hours and minutes come from integer division. For example, 5430 s gives 5430 / 3600 = 1
        // hour and 1830 / 60 = 30 minutes, and the leftover seconds are dropped. Rows made here
        // have no speed key, so SimpleAdapter shows empty text in that view.
        row.put("time", String.format(getString(R.string.behavior_min), takeTime / 3600, takeTime % 3600 / 60));
        rows.add(row);
        return row;
    }
}
