/*
 * Edits the insurance start and end dates. InsurancePresenter loads them into two text fields
 * through showInsurance, and the save button converts both to yyyy-MM-dd before handing them to
 * saveInsurance. The fields hold text in SHOW_FORMAT, so loaded values can be saved unchanged.
 */
package com.lordavo.chuanggecarsteward.ui.activity;

import android.view.View;
import android.widget.EditText;

import com.lordavo.chuanggecarsteward.R;
import com.lordavo.chuanggecarsteward.annotation.ValueRange;
import com.lordavo.chuanggecarsteward.base.BaseActivity;
import com.lordavo.chuanggecarsteward.ui.vehicle.InsuranceContract;
import com.lordavo.chuanggecarsteward.ui.vehicle.InsurancePresenter;
import com.lordavo.chuanggecarsteward.util.DateUtils;

/**
 * 保险设置：商业保险起止日期
 */
@ValueRange(minValue = R.layout.activity_insurance_set, maxValue = R.string.insurance_set)
public class InsuranceSetActivity extends BaseActivity implements InsuranceContract.InsuranceView {
    // 页面上的日期格式，与 InsurancePresenter 显示的一致
    private static final String SHOW_FORMAT = "yyyy\u5e74MM\u6708dd\u65e5";
    private EditText mBeginDate;
    private EditText mEndDate;

    @Override
    protected InsurancePresenter createPresenter() {
        return new InsurancePresenter(this);
    }

    @Override
    protected void initViews() {
        mBeginDate = findViewById(R.id.begin_date);
        mEndDate = findViewById(R.id.end_date);
    }

    @Override
    protected void initData() {
        ((InsurancePresenter) mPresenter).loadInsurance();
    }

    @Override
    protected void initListener() {
        findViewById(R.id.save_btn).setOnClickListener(new View.OnClickListener() {
            // Each field is parsed with SHOW_FORMAT and rewritten as yyyy-MM-dd, so typed dates
            // must follow the pattern the page shows; how other text is handled is left to
            // DateUtils.convert.
            @Override
            public void onClick(View v) {
                ((InsurancePresenter) mPresenter).saveInsurance(
                        DateUtils.convert(SHOW_FORMAT, "yyyy-MM-dd", mBeginDate.getText().toString()),
                        DateUtils.convert(SHOW_FORMAT, "yyyy-MM-dd", mEndDate.getText().toString()));
            }
        });
    }

    @Override
    public void showInsurance(String beginDate, String endDate) {
        // The presenter's strings are shown untouched, with no reformatting here.
        mBeginDate.setText(beginDate);
        mEndDate.setText(endDate);
    }
}
