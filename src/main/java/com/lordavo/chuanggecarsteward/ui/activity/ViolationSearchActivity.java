/*
 * Lists the provinces where violations can be searched. initViews puts an empty ArrayAdapter of
 * strings on the list, initData asks ProvincePresenter for the provinces, and showProvinces fills
 * the adapter with each province's name.
 */
package com.lordavo.chuanggecarsteward.ui.activity;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.lordavo.chuanggecarsteward.R;
import com.lordavo.chuanggecarsteward.annotation.ValueRange;
import com.lordavo.chuanggecarsteward.base.BaseActivity;
import com.lordavo.chuanggecarsteward.bean.ProvinceCityRsp;
import com.lordavo.chuanggecarsteward.ui.vehicle.ProvinceContract;
import com.lordavo.chuanggecarsteward.ui.vehicle.ProvincePresenter;

import java.util.List;

/**
 * 违章查询：可查询的省份
 */
@ValueRange(minValue = R.layout.activity_common_list, maxValue = R.string.violation_search)
public class ViolationSearchActivity extends BaseActivity implements ProvinceContract.ProvinceView {
    private ArrayAdapter<String> adapter;

    @Override
    protected ProvincePresenter createPresenter() {
        return new ProvincePresenter(this);
    }

    @Override
    protected void initViews() {
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ((ListView) findViewById(R.id.list_view)).setAdapter(adapter);
    }

    @Override
    protected void initData() {
        ((ProvincePresenter) mPresenter).loadProvinces();
    }

    @Override
    public void showProvinces(List<ProvinceCityRsp.ProvinceListBean> provinces) {
        // Clearing first makes a repeated delivery replace the rows instead of adding to them.
        // ArrayAdapter notifies the list on each clear and add by default, so no explicit refresh
        // is needed, and an empty list leaves the screen blank.
        adapter.clear();
        for (ProvinceCityRsp.ProvinceListBean bean : provinces) {
            adapter.add(bean.getName());
        }
    }
}
