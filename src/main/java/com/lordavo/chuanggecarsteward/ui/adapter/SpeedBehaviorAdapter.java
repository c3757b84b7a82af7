/*
 * Binds each speed event onto an item_speed_behavior row: its alarm date, its speed turned into a
 * string and inserted into the behavior_kmh format, and its address.
 */
package com.lordavo.chuanggecarsteward.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lordavo.chuanggecarsteward.R;
import com.lordavo.chuanggecarsteward.bean.SpeedBehavior;

import java.util.List;

/**
 * 超速/急加速/急减速列表：时间、速度、地址（地址在反地理编码后才有）
 */
public class SpeedBehaviorAdapter extends BaseListAdapter<SpeedBehavior> {

    public SpeedBehaviorAdapter(Context context, List<SpeedBehavior> behaviors) {
        super(context, behaviors, R.layout.item_speed_behavior);
    }

    /**
     * A null address shows the analyze_now text, and the row changes only when it is bound again
     * after the address has been set.
     */
    @Override
    protected void bindView(View convertView, int position, SpeedBehavior behavior) {
        ((TextView) convertView.findViewById(R.id.date)).setText(behavior.getAlarmDate());
        ((TextView) convertView.findViewById(R.id.speed)).setText(
                String.format(context.getString(R.string.behavior_kmh), String.valueOf(behavior.getSpeed())));
        // 地址未解析完时显示"解析中"
        ((TextView) convertView.findViewById(R.id.address)).setText(
                behavior.getAddress() == null ? context.getString(R.string.analyze_now) : behavior.getAddress());
    }
}
