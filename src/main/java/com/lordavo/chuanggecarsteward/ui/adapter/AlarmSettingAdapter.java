package com.lordavo.chuanggecarsteward.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.lordavo.chuanggecarsteward.R;
import com.lordavo.chuanggecarsteward.bean.AlarmSetting;

import java.util.List;

/**
 * 报警设置列表：图标、名称、开关。点击开关时先改变该项的 status，再通知 listener。
 */
public class AlarmSettingAdapter extends BaseAdapter {

    public interface OnItemSwitchListener {
        void onSwitchChanged(int position);
    }

    private final Context context;
    private final List<AlarmSetting> settings;
    private final OnItemSwitchListener listener;

    public AlarmSettingAdapter(Context context, List<AlarmSetting> settings, OnItemSwitchListener listener) {
        this.context = context;
        this.settings = settings;
        this.listener = listener;
    }

    public AlarmSetting getSetting(int position) {
        return settings.get(position);
    }

    @Override
    public int getCount() {
        return settings.size();
    }

    @Override
    public Object getItem(int position) {
        return settings.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_alarm_setting, null);
        }
        final AlarmSetting setting = settings.get(position);
        ((ImageView) convertView.findViewById(R.id.setting_icon)).setImageResource(setting.getIconId());
        ((TextView) convertView.findViewById(R.id.setting_title)).setText(setting.getTitle());
        CheckBox switchView = (CheckBox) convertView.findViewById(R.id.setting_switch);
        switchView.setChecked(setting.isStatus());
        switchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setting.setStatus(!setting.isStatus());
                listener.onSwitchChanged(position);
            }
        });
        return convertView;
    }
}
