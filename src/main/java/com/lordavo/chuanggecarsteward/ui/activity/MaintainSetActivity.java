/*
 * Shows and edits maintenance settings for the inherited deviceId. MaintainSetPresenter loads OBD
 * data and calls showMaintainInfo, which fills a summary line and four fields. The save button
 * sends the fields back through saveMaintain, reading the number fields through toInt, so an empty
 * field is saved as 0.
 */
package com.lordavo.chuanggecarsteward.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lordavo.chuanggecarsteward.R;
import com.lordavo.chuanggecarsteward.annotation.ValueRange;
import com.lordavo.chuanggecarsteward.base.BaseActivity;
import com.lordavo.chuanggecarsteward.ui.vehicle.MaintainSetContract;
import com.lordavo.chuanggecarsteward.ui.vehicle.MaintainSetPresenter;

/**
 * 保养设置：上次保养的里程和日期，保养间隔里程和月数
 */
@ValueRange(minValue = R.layout.activity_maintain_set, maxValue = R.string.maintain_set)
public class MaintainSetActivity extends BaseActivity implements MaintainSetContract.MaintainSetView {
    private TextView mNextMaintain;
    private EditText mLastMileage;
    private EditText mMileageInterval;
    private EditText mMonthInterval;
    private EditText mLastDate;

    @Override
    protected MaintainSetPresenter createPresenter() {
        return new MaintainSetPresenter(this);
    }

    @Override
    protected void initViews() {
        mNextMaintain = findViewById(R.id.next_maintain);
        mLastMileage = findViewById(R.id.last_mileage);
        mMileageInterval = findViewById(R.id.mileage_interval);
        mMonthInterval = findViewById(R.id.month_interval);
        mLastDate = findViewById(R.id.last_date);
    }

    @Override
    protected void initData() {
        ((MaintainSetPresenter) mPresenter).loadObd(deviceId);
    }

    @Override
    protected void initListener() {
        // The date text goes out exactly as shown, so an unedited form resends what
        // showMaintainInfo filled in.
        findViewById(R.id.save_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MaintainSetPresenter) mPresenter).saveMaintain(toInt(mLastMileage), toInt(mMileageInterval),
                        toInt(mMonthInterval), mLastDate.getText().toString());
            }
        });
    }

    @Override
    public void showMaintainInfo(String nextMaintainMileage, String currentMileage, String lastMaintainMileage,
                                 int mileageInterval, String nextMaintainDate, String lastMaintainDate, int monthInterval) {
        // The format receives current mileage, next mileage and next date in that order, which
        // differs from the parameter order.
        mNextMaintain.setText(getString(R.string.next_maintain_format, currentMileage, nextMaintainMileage, nextMaintainDate));
        mLastMileage.setText(lastMaintainMileage);
        // The two int intervals are turned into text here; the mileages and dates already arrive
        // as strings.
        mMileageInterval.setText(String.valueOf(mileageInterval));
        mMonthInterval.setText(String.valueOf(monthInterval));
        mLastDate.setText(lastMaintainDate);
    }

    private static int toInt(EditText editText) {
        String text = editText.getText().toString();
        // An empty field gives 0 and "5000" gives 5000; other text goes straight to
        // Integer.parseInt.
        return text.isEmpty() ? 0 : Integer.parseInt(text);
    }
}
