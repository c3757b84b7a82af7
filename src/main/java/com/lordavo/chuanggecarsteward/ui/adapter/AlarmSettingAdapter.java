/*
 * Shows the alarm settings as rows of icon, title and CheckBox. A tap on the CheckBox flips the
 * status of the bound AlarmSetting and then calls OnItemSwitchListener with the row's position.
 * getSetting returns the item at a position, so the caller can read the status that was just
 * flipped.
 */
package com.lordavo.chuanggecarsteward.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.lordavo.chuanggecarsteward.R;
import com.lordavo.chuanggecarsteward.bean.AlarmSetting;

import java.util.List;

/**
 * 报警设置列表：图标、名称、开关。点击开关时先改变该项的 status，再通知 listener。
 */
public class AlarmSettingAdapter extends BaseListAdapter<AlarmSetting> {

    public interface OnItemSwitchListener {
        void onSwitchChanged(int position);
    }

    private final OnItemSwitchListener listener;

    public AlarmSettingAdapter(Context context, List<AlarmSetting> settings, OnItemSwitchListener listener) {
        super(context, settings, R.layout.item_alarm_setting);
        this.listener = listener;
    }

    public AlarmSetting getSetting(int position) {
        return getItem(position);
    }

    @Override
    protected void bindView(View convertView, final int position, final AlarmSetting setting) {
        ((ImageView) convertView.findViewById(R.id.setting_icon)).setImageResource(setting.getIconId());
        ((TextView) convertView.findViewById(R.id.setting_title)).setText(setting.getTitle());
        CheckBox switchView = convertView.findViewById(R.id.setting_switch);
        // The checked state and the click listener are both set on every bind, so a reused row
        // always shows and flips its current item. setChecked does not fire an OnClickListener, so
        // binding a row never reports a switch.
        switchView.setChecked(setting.isStatus());
        switchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setting.setStatus(!setting.isStatus());
                listener.onSwitchChanged(position);
            }
        });
    }
}
