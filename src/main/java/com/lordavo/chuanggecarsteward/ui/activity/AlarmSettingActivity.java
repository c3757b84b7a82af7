/*
 * Lets the user switch each push alarm type on or off and open that type's message history.
 * initData builds one AlarmSetting per table row, all switched on, then copies into
 * visibleSettings those the current car type may show; the adapter displays only that list. The
 * loaded push config is matched to settings by key, and each switch change saves the whole
 * allSettings list. The position last switched is remembered so a failed save can flip that switch
 * back.
 */
package com.lordavo.chuanggecarsteward.ui.activity;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.google.gson.Gson;
import com.lordavo.chuanggecarsteward.R;
import com.lordavo.chuanggecarsteward.annotation.ValueRange;
import com.lordavo.chuanggecarsteward.base.BaseActivity;
import com.lordavo.chuanggecarsteward.base.BasePresenter;
import com.lordavo.chuanggecarsteward.bean.AlarmSetting;
import com.lordavo.chuanggecarsteward.bean.PushConfigRsp;
import com.lordavo.chuanggecarsteward.ui.adapter.AlarmSettingAdapter;
import com.lordavo.chuanggecarsteward.ui.vehicle.PushConfigPresenter;
import com.lordavo.chuanggecarsteward.ui.vehicle.PushConfigContract;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 推送设置
 */
@ValueRange(minValue = R.layout.activity_alarm_setting, maxValue = R.string.alarm_setting)
public class AlarmSettingActivity extends BaseActivity implements AlarmSettingAdapter.OnItemSwitchListener, PushConfigContract.PushConfigView {

    @BindView(R.id.list_view)
    ListView mAlarmSettingList;

    private List<AlarmSetting> allSettings;
    private List<AlarmSetting> visibleSettings;
    private AlarmSettingAdapter settingAdapter;

    /**
     * Position in visibleSettings of the last switch change; used only to revert it when saving
     * fails.
     */
    private int selectedPosition;

    @Override
    protected BasePresenter createPresenter() {
        return createAlarmSettingPresenter();
    }

    protected PushConfigPresenter createAlarmSettingPresenter() {
        return new PushConfigPresenter(this);
    }

    @Override
    protected void initData() {
        // Each row is title string, icon drawable, config key string and the type code later sent
        // to AlarmMessageActivity as the "type" extra.
        final int[][] settingRows = new int[][] {
                {R.string.start_remind, R.drawable.ic_start_remind, R.string.key_start_remind, 104},    // 启动
                {R.string.trailer_remind, R.drawable.ic_trailer_remind, R.string.key_trailer_remind, 107}, // 挂车
                {R.string.maintain_remind, R.drawable.ic_maintain_remind, R.string.key_maintain_remind, 101}, // 保养
                {R.string.insurance_remind, R.drawable.ic_insurance_remind, R.string.key_insurance_remind, 103},  // 保险
                {R.string.inspection_remind, R.drawable.ic_inspection_remind, R.string.key_inspection_remind, 102}, // 年检
                {R.string.health_remind, R.drawable.ic_health_remind, R.string.key_health_remind, 116}, // 体检
                {R.string.fence_remind, R.drawable.ic_fence_remind, R.string.key_fence_remind, 114},   // 围栏
                {R.string.speed_remind, R.drawable.ic_speed_remind, R.string.key_speed_remind, 111},   // 超速
                {R.string.voltage_remind, R.drawable.ic_voltage_remind, R.string.key_voltage_remind, 109},  // 电压
                {R.string.temperature_remind, R.drawable.ic_temperature_remind, R.string.key_temperature_remind, 110},   // 温度
                {R.string.fault_remind, R.drawable.ic_fault_remind, R.string.key_fault_remind, 117},      // 故障
                {R.string.impact_remind, R.drawable.ic_impact_remind, R.string.key_impact_remind, 106},   // 震动
                {R.string.roll_over_remind, R.drawable.ic_rollover_remind, R.string.key_roll_over, 108},   // 侧翻
                {R.string.speed_up_remind, R.drawable.ic_speed_up_remind, R.string.key_speed_up_remind, 112},   // 急加速
                {R.string.speed_down_remind, R.drawable.ic_speed_down_remind, R.string.key_speed_down_remind, 113}, // 急减速
                {R.string.remove_remind, R.drawable.ic_remove_remind, R.string.key_remove_remind, 105}, // 反拆
        };

        allSettings = new ArrayList<>();
        visibleSettings = new ArrayList<>();

        for (int[] row : settingRows) {
            AlarmSetting setting = new AlarmSetting();
            setting.setTitle(getString(row[0]));
            setting.setIconId(row[1]);
            setting.setKey(getString(row[2]));
            setting.setType(row[3]);
            setting.setStatus(true);

            allSettings.add(setting);
        }

        // Car type 11 matches both checks below and hides six of the 16 rows, leaving 10; type 20
        // hides only the remove row, leaving 15; type 10 hides only the five remind rows, leaving
        // 11.
        for (AlarmSetting setting : allSettings) {
            String key = setting.getKey();
            if (shouldHideRemove() && key.equals(getString(R.string.key_remove_remind))) {
                continue;
            }
            if (shouldHideRemindItems() && (key.equals(getString(R.string.key_start_remind))
                    || key.equals(getString(R.string.key_trailer_remind))
                    || key.equals(getString(R.string.key_health_remind))
                    || key.equals(getString(R.string.key_temperature_remind))
                    || key.equals(getString(R.string.key_fault_remind)))) {
                continue;
            }

            visibleSettings.add(setting);
        }

        settingAdapter = new AlarmSettingAdapter(this, visibleSettings, this);
        mAlarmSettingList.setAdapter(settingAdapter);
    }

    /**
     * mCarType comes from the base class; the numbers are matched as they stand.
     */
    private boolean shouldHideRemove() {
        return mCarType == 11 ||
                mCarType == 12 || mCarType == 19 || mCarType == 20 || mCarType == 21 || mCarType == 22 || mCarType == 25 || mCarType == 26;
    }

    private boolean shouldHideRemindItems() {
        return mCarType == 10 || mCarType == 11 || mCarType == 12 || mCarType == 19 || mCarType == 21 || mCarType == 22 || mCarType == 28 || mCarType == 29;
    }

    @Override
    protected void initListener() {
        ((PushConfigPresenter) mPresenter).loadConfig();
    }

    @Override
    public void showConfig(PushConfigRsp.PushConfigBean loadedConfig) {
        try {
            Gson gson = new Gson();
            // The bean is turned into JSON so its field names can be compared with each setting's
            // key string; keys with no visible setting are ignored.
            JSONObject json = new JSONObject(gson.toJson(loadedConfig));
            Iterator<String> iterator = json.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                for (AlarmSetting setting : visibleSettings) {
                    if (key.equals(setting.getKey())) {
                        // getBoolean throws if a value is not a boolean, which skips all remaining
                        // keys; settings not reached keep their current status.
                        setting.setStatus(json.getBoolean(key));
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs even after a parse failure so the list shows whatever was applied.
        settingAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoadError(String err) {
        showError(err);
    }

    @Override
    public void showSaveSuccess(String msg) {
        showToast(msg);
    }

    /**
     * The adapter has already shown the new switch state, so a failed save flips it back.
     */
    @Override
    public void showSaveError(String err) {
        showError(err);
        toggleCurrentStatus();
    }

    private void toggleCurrentStatus() {
        // Flips the setting at the last switched position; if two switches change before the first
        // save fails, the later one is reverted.
        settingAdapter.getSetting(selectedPosition).setStatus(!settingAdapter.getSetting(selectedPosition).isStatus());
        settingAdapter.notifyDataSetChanged();
    }

    /**
     * Called by the adapter after a switch changes; the status is copied onto the matching entry
     * of allSettings, which is the list sent to saveConfig.
     */
    @Override
    public void onSwitchChanged(int position) {
        selectedPosition = position;
        for (AlarmSetting setting : allSettings) {
            if (visibleSettings.get(position).getKey().equals(setting.getKey())) {
                setting.setStatus(visibleSettings.get(position).isStatus());
            }
        }
        ((PushConfigPresenter) mPresenter).saveConfig(allSettings);
    }

    @OnItemClick(R.id.list_view)
    public void onClickListItem(int position) {
        // The type and title passed here are read by AlarmMessageActivity from its intent extras.
        int type = visibleSettings.get(position).getType();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("title", settingAdapter.getSetting(position).getTitle());
        openActivity(AlarmMessageActivity.class, bundle);
    }
}
