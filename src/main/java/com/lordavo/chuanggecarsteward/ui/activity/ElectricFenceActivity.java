/*
 * Loads the defense settings for the inherited deviceId through DefenseConfigPresenter and shows
 * them as an on/off checkbox and a radius field. The save button sends the edited values back. The
 * presenter answers through showConfig after loading and showSaveSuccess after saving, and both
 * write to the views bound in initViews.
 */
package com.lordavo.chuanggecarsteward.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.lordavo.chuanggecarsteward.R;
import com.lordavo.chuanggecarsteward.annotation.ValueRange;
import com.lordavo.chuanggecarsteward.base.BaseActivity;
import com.lordavo.chuanggecarsteward.bean.DefenseConfigRsp;
import com.lordavo.chuanggecarsteward.ui.vehicle.DefenseConfigContract;
import com.lordavo.chuanggecarsteward.ui.vehicle.DefenseConfigPresenter;

/**
 * 电子围栏：设防状态和围栏半径
 */
@ValueRange(minValue = R.layout.activity_electric_fence, maxValue = R.string.electric_fence)
public class ElectricFenceActivity extends BaseActivity implements DefenseConfigContract.DefenseConfigView {
    private CheckBox mSwitch;
    private EditText mRadius;

    @Override
    protected DefenseConfigPresenter createPresenter() {
        return new DefenseConfigPresenter(this);
    }

    @Override
    protected void initViews() {
        mSwitch = findViewById(R.id.fence_switch);
        mRadius = findViewById(R.id.fence_radius);
    }

    @Override
    protected void initData() {
        ((DefenseConfigPresenter) mPresenter).loadConfig(deviceId);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.save_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String radius = mRadius.getText().toString();
                // An empty radius field ends the click without saving; any other text goes
                // straight to Integer.parseInt and is sent along with the checkbox as 1 (checked)
                // or 0.
                if (TextUtils.isEmpty(radius)) {
                    return;
                }
                ((DefenseConfigPresenter) mPresenter).saveConfig(deviceId, mSwitch.isChecked() ? 1 : 0,
                        Integer.parseInt(radius));
            }
        });
    }

    @Override
    public void showConfig(DefenseConfigRsp.DeviceConfigBean bean) {
        // Only a status of exactly 1 checks the box; 0 or any other value leaves it unchecked,
        // which matches the 1/0 sent on save.
        mSwitch.setChecked(bean.getDefenseStatus() == 1);
        mRadius.setText(String.valueOf(bean.getDefenseRadius()));
    }

    @Override
    public void showSaveSuccess(String msg) {
        showToast(msg);
    }
}
