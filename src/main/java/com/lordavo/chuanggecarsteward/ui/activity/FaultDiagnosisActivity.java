/*
 * Asks ErrorCheckPresenter for the car's fault codes when the screen starts. It shows them as
 * plain text in one TextView, one code per line, or shows a no-fault message when none come back.
 */
package com.lordavo.chuanggecarsteward.ui.activity;

import android.widget.TextView;

import com.lordavo.chuanggecarsteward.R;
import com.lordavo.chuanggecarsteward.annotation.ValueRange;
import com.lordavo.chuanggecarsteward.base.BaseActivity;
import com.lordavo.chuanggecarsteward.bean.ErrorCheckRsp;
import com.lordavo.chuanggecarsteward.ui.vehicle.ErrorCheckContract;
import com.lordavo.chuanggecarsteward.ui.vehicle.ErrorCheckPresenter;

/**
 * 故障诊断：故障码及说明
 */
@ValueRange(minValue = R.layout.activity_check_result, maxValue = R.string.fault_diagnosis)
public class FaultDiagnosisActivity extends BaseActivity implements ErrorCheckContract.ErrorCheckView {
    private TextView mResult;

    @Override
    protected ErrorCheckPresenter createPresenter() {
        return new ErrorCheckPresenter(this);
    }

    @Override
    protected void initViews() {
        mResult = findViewById(R.id.check_result);
    }

    @Override
    protected void initData() {
        ((ErrorCheckPresenter) mPresenter).checkError();
    }

    @Override
    public void showErrorCheck(ErrorCheckRsp body) {
        // A null list and an empty list are both shown as no faults.
        if (body.getErrorCheckList() == null || body.getErrorCheckList().isEmpty()) {
            mResult.setText(R.string.no_fault);
            return;
        }
        StringBuilder text = new StringBuilder();
        for (ErrorCheckRsp.ErrorCheckListBean item : body.getErrorCheckList()) {
            // Each line is the code, a space and its content, so codes A and B give "A x\nB y\n";
            // trim then drops the last newline.
            text.append(item.getCode()).append(' ').append(item.getContent()).append('\n');
        }
        mResult.setText(text.toString().trim());
    }
}
