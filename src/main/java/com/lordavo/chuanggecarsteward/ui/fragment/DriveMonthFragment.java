package com.lordavo.chuanggecarsteward.ui.fragment;

import android.widget.ListView;
import android.widget.SimpleAdapter;

import butterknife.BindView;

import com.lordavo.chuanggecarsteward.R;
import com.lordavo.chuanggecarsteward.annotation.ValueRange;
import com.lordavo.chuanggecarsteward.base.BaseFragment;
import com.lordavo.chuanggecarsteward.base.BasePresenter2;
import com.lordavo.chuanggecarsteward.bean.DriveHistoryMonthListRsp;
import com.lordavo.chuanggecarsteward.ui.vehicle.DriveHistoryMonthContract;
import com.lordavo.chuanggecarsteward.ui.vehicle.DriveHistoryMonthPresenter;
import com.lordavo.chuanggecarsteward.util.DateUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 行程回顾-按月：今年每月的里程和时长，第一次显示时加载
 */
@ValueRange(minValue = R.layout.fragment_month, maxValue = R.string.app_name)
public class DriveMonthFragment extends BaseFragment implements DriveHistoryMonthContract.DriveHistoryMonthView {

    @BindView(R.id.list_view) ListView mListView;

    private List<Map<String, String>> rows = new ArrayList<>();
    private SimpleAdapter adapter;

    @Override
    protected BasePresenter2 createPresenter() {
        return new DriveHistoryMonthPresenter(this);
    }

    @Override
    protected void initViews() {
        adapter = new SimpleAdapter(getActivity(), rows, R.layout.item_drive_history,
                new String[]{"title", "mileage", "time"},
                new int[]{R.id.title, R.id.total_mileage, R.id.total_time});
        mListView.setAdapter(adapter);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (firstLoad && !hidden) {
            firstLoad = false;
            ((DriveHistoryMonthPresenter) mPresenter).loadDriveHistoryMonth(mParams,
                    DateUtils.getCurrentDate("yyyy") + "-01", DateUtils.getCurrentDate("yyyy-MM"));
        }
    }

    @Override
    public void showDriveHistoryMonth(List<DriveHistoryMonthListRsp.DriveHistoryMonthListBean> month) {
        rows.clear();
        for (DriveHistoryMonthListRsp.DriveHistoryMonthListBean bean : month) {
            Map<String, String> row = new HashMap<>();
            row.put("title", bean.getMonth());
            row.put("mileage", String.format(getString(R.string.behavior_km), String.valueOf(bean.getDistance())));
            row.put("time", String.format(getString(R.string.behavior_min), bean.getTakeTime() / 3600, bean.getTakeTime() % 3600 / 60));
            rows.add(row);
        }
        adapter.notifyDataSetChanged();
    }
}
