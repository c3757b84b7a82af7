package com.lordavo.chuanggecarsteward.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.lordavo.chuanggecarsteward.R;
import com.lordavo.chuanggecarsteward.annotation.ValueRange;
import com.lordavo.chuanggecarsteward.base.BaseActivity;
import com.lordavo.chuanggecarsteward.bean.InvisibleConfigRsp;
import com.lordavo.chuanggecarsteward.ui.vehicle.InvisibleConfigContract;
import com.lordavo.chuanggecarsteward.ui.vehicle.InvisibleConfigPresenter;

/**
 * 隐身模式：开关及起止时间
 */
@ValueRange(minValue = R.layout.activity_car_hide, maxValue = R.string.car_hide)
public class CarHideActivity extends BaseActivity implements InvisibleConfigContract.InvisibleConfigView {
    private CheckBox mSwitch;
    private EditText mBeginTime;
    private EditText mEndTime;
    // 服务器按手机标识保存隐身设置
    private String mobileId;

    @Override
    protected InvisibleConfigPresenter createPresenter() {
        return new InvisibleConfigPresenter(this);
    }

    @Override
    protected void initViews() {
        mSwitch = findViewById(R.id.hide_switch);
        mBeginTime = findViewById(R.id.begin_time);
        mEndTime = findViewById(R.id.end_time);
    }

    @Override
    protected void initData() {
        mobileId = preferences.getString("mobile_id", "");
        ((InvisibleConfigPresenter) mPresenter).loadConfig(deviceId, mobileId);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.save_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((InvisibleConfigPresenter) mPresenter).saveConfig(deviceId, mobileId, mSwitch.isChecked() ? 1 : 0,
                        mBeginTime.getText().toString(), mEndTime.getText().toString());
            }
        });
    }

    @Override
    public void showConfig(InvisibleConfigRsp config) {
        InvisibleConfigRsp.DeviceConfigBean bean = config.getDeviceConfig();
        mSwitch.setChecked(bean.getInvisibleStatus() == 1);
        mBeginTime.setText(bean.getInvisibleFromDate());
        mEndTime.setText(bean.getInvisibleToDate());
    }

    @Override
    public void showSaveSuccess(String msg) {
        showToast(msg);
    }
}
