package com.lordavo.chuanggecarsteward.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lordavo.chuanggecarsteward.R;
import com.lordavo.chuanggecarsteward.bean.MaintainItemRsp;

import java.util.List;

/**
 * 保养项目列表：项目名称和对应里程
 */
public class MaintainCycleAdapter extends BaseAdapter {
    private final Context context;
    private final List<MaintainItemRsp.MaintainItemListBean> items;

    public MaintainCycleAdapter(Context context, List<MaintainItemRsp.MaintainItemListBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, android.R.layout.simple_list_item_2, null);
        }
        MaintainItemRsp.MaintainItemListBean item = items.get(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(item.getName());
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(context.getString(R.string.maintain_item_mileage, item.getMileage()));
        return convertView;
    }
}
