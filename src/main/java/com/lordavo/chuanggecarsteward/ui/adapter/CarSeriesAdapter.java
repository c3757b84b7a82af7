package com.lordavo.chuanggecarsteward.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lordavo.chuanggecarsteward.bean.CarSeriesListRsp;

import java.util.List;

/**
 * 车系列表：每行一个车系名称
 */
public class CarSeriesAdapter extends BaseAdapter {
    private final Context context;
    private final List<CarSeriesListRsp.CarSeriesListBean> series;

    public CarSeriesAdapter(Context context, List<CarSeriesListRsp.CarSeriesListBean> series) {
        this.context = context;
        this.series = series;
    }

    @Override
    public int getCount() {
        return series.size();
    }

    @Override
    public Object getItem(int position) {
        return series.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, android.R.layout.simple_list_item_1, null);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(series.get(position).getName());
        return convertView;
    }
}
