/*
 * Shows one car series name per row in the platform's simple_list_item_1 layout, whose single
 * TextView has the id android.R.id.text1; creating and reusing rows is handled by BaseListAdapter.
 */
package com.lordavo.chuanggecarsteward.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lordavo.chuanggecarsteward.bean.CarSeriesListRsp;

import java.util.List;

/**
 * 车系列表：每行一个车系名称
 */
public class CarSeriesAdapter extends BaseListAdapter<CarSeriesListRsp.CarSeriesListBean> {

    public CarSeriesAdapter(Context context, List<CarSeriesListRsp.CarSeriesListBean> series) {
        super(context, series, android.R.layout.simple_list_item_1);
    }

    @Override
    protected void bindView(View convertView, int position, CarSeriesListRsp.CarSeriesListBean item) {
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(item.getName());
    }
}
