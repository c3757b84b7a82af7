package com.lordavo.chuanggecarsteward.ui.fragment;

import android.widget.ListView;
import android.widget.SimpleAdapter;

import butterknife.BindView;

import com.lordavo.chuanggecarsteward.R;
import com.lordavo.chuanggecarsteward.annotation.ValueRange;
import com.lordavo.chuanggecarsteward.base.BaseFragment;
import com.lordavo.chuanggecarsteward.base.BasePresenter2;
import com.lordavo.chuanggecarsteward.bean.DriveHistoryDayListRsp;
import com.lordavo.chuanggecarsteward.ui.vehicle.DriveHistoryDayContract;
import com.lordavo.chuanggecarsteward.ui.vehicle.DriveHistoryDayPresenter;
import com.lordavo.chuanggecarsteward.util.DateUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 行程回顾-按天：本月每天的里程和时长，第一次显示时加载
 */
@ValueRange(minValue = R.layout.fragment_day, maxValue = R.string.app_name)
public class DriveDayFragment extends BaseFragment implements DriveHistoryDayContract.DriveHistoryDayView {

    @BindView(R.id.list_view) ListView mListView;

    private List<Map<String, String>> rows = new ArrayList<>();
    private SimpleAdapter adapter;

    @Override
    protected BasePresenter2 createPresenter() {
        return new DriveHistoryDayPresenter(this);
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
            ((DriveHistoryDayPresenter) mPresenter).loadDriveHistoryDay(mParams,
                    DateUtils.getCurrentDate("yyyy-MM") + "-01", DateUtils.getCurrentDate("yyyy-MM-dd"));
        }
    }

    @Override
    public void showDriveHistoryDay(List<DriveHistoryDayListRsp.DriveHistoryDayListBean> day) {
        rows.clear();
        for (DriveHistoryDayListRsp.DriveHistoryDayListBean bean : day) {
            Map<String, String> row = new HashMap<>();
            row.put("title", bean.getDay());
            row.put("mileage", String.format(getString(R.string.behavior_km), String.valueOf(bean.getDistance())));
            row.put("time", String.format(getString(R.string.behavior_min), bean.getTakeTime() / 3600, bean.getTakeTime() % 3600 / 60));
            rows.add(row);
        }
        adapter.notifyDataSetChanged();
    }
}
