/*
 * Shows maintenance items in the platform's two-line simple_list_item_2 rows. text1 gets the item
 * name, and text2 gets the mileage inserted into the maintain_item_mileage string through
 * getString's format arguments.
 */
package com.lordavo.chuanggecarsteward.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lordavo.chuanggecarsteward.R;
import com.lordavo.chuanggecarsteward.bean.MaintainItemRsp;

import java.util.List;

/**
 * 保养项目列表：项目名称和对应里程
 */
public class MaintainCycleAdapter extends BaseListAdapter<MaintainItemRsp.MaintainItemListBean> {

    public MaintainCycleAdapter(Context context, List<MaintainItemRsp.MaintainItemListBean> items) {
        // The layout comes from android.R, so this adapter needs no layout of the app's own.
        super(context, items, android.R.layout.simple_list_item_2);
    }

    @Override
    protected void bindView(View convertView, int position, MaintainItemRsp.MaintainItemListBean item) {
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(item.getName());
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(context.getString(R.string.maintain_item_mileage, item.getMileage()));
    }
}
