package com.lordavo.chuanggecarsteward.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lordavo.chuanggecarsteward.R;
import com.lordavo.chuanggecarsteward.bean.SpeedBehavior;

import java.util.List;

/**
 * 超速/急加速/急减速列表：时间、速度、地址（地址在反地理编码后才有）
 */
public class SpeedBehaviorAdapter extends BaseAdapter {
    private Context context;
    private List<SpeedBehavior> behaviors;

    public SpeedBehaviorAdapter(Context context, List<SpeedBehavior> behaviors) {
        this.context = context;
        this.behaviors = behaviors;
    }

    @Override
    public int getCount() {
        return behaviors.size();
    }

    @Override
    public SpeedBehavior getItem(int position) {
        return behaviors.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_speed_behavior, null);
        }
        SpeedBehavior behavior = behaviors.get(position);
        ((TextView) convertView.findViewById(R.id.date)).setText(behavior.getAlarmDate());
        ((TextView) convertView.findViewById(R.id.speed)).setText(
                String.format(context.getString(R.string.behavior_kmh), String.valueOf(behavior.getSpeed())));
        // 地址未解析完时显示"解析中"
        ((TextView) convertView.findViewById(R.id.address)).setText(
                behavior.getAddress() == null ? context.getString(R.string.analyze_now) : behavior.getAddress());
        return convertView;
    }
}
