/*
 * Edits the periodic inspection data. InspectionPresenter loads it into a reminder line, a
 * last-date field and a cycle field, and the save button sends the date text and the cycle back to
 * it.
 */
package com.lordavo.chuanggecarsteward.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lordavo.chuanggecarsteward.R;
import com.lordavo.chuanggecarsteward.annotation.ValueRange;
import com.lordavo.chuanggecarsteward.base.BaseActivity;
import com.lordavo.chuanggecarsteward.ui.vehicle.InspectionContract;
import com.lordavo.chuanggecarsteward.ui.vehicle.InspectionPresenter;

/**
 * 年检设置：上次年检日期和年检周期（年）
 */
@ValueRange(minValue = R.layout.activity_inspection_set, maxValue = R.string.inspection_set)
public class InspectionSetActivity extends BaseActivity implements InspectionContract.InspectionView {
    private TextView mReminder;
    private EditText mLastDate;
    private EditText mCycle;

    @Override
    protected InspectionPresenter createPresenter() {
        return new InspectionPresenter(this, this);
    }

    @Override
    protected void initViews() {
        mReminder = findViewById(R.id.next_inspection);
        mLastDate = findViewById(R.id.last_date);
        mCycle = findViewById(R.id.inspection_cycle);
    }

    @Override
    protected void initData() {
        ((InspectionPresenter) mPresenter).loadInspection();
    }

    @Override
    protected void initListener() {
        findViewById(R.id.save_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty cycle field is saved as 0; the date text is passed unchanged, in
                // whatever form the user typed it.
                String cycle = mCycle.getText().toString();
                ((InspectionPresenter) mPresenter).saveInspection(mLastDate.getText().toString(),
                        cycle.isEmpty() ? 0 : Integer.parseInt(cycle));
            }
        });
    }

    @Override
    public void showInspection(String reminder, String beginYear, String beginMonth, String beginDay,
                               int inspectionCycle) {
        mReminder.setText(reminder);
        // The parts are joined as given, so a month of "3" stays "3" rather than "03". Saving
        // without edits sends this same dashed text to saveInspection.
        mLastDate.setText(beginYear + "-" + beginMonth + "-" + beginDay);
        mCycle.setText(String.valueOf(inspectionCycle));
    }
}
