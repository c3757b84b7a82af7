package com.lordavo.chuanggecarsteward.ui.activity;

import android.widget.TextView;

import com.lordavo.chuanggecarsteward.R;
import com.lordavo.chuanggecarsteward.annotation.ValueRange;
import com.lordavo.chuanggecarsteward.base.BaseActivity;
import com.lordavo.chuanggecarsteward.bean.HealthCheckRsp;
import com.lordavo.chuanggecarsteward.ui.vehicle.HealthCheckContract;
import com.lordavo.chuanggecarsteward.ui.vehicle.HealthCheckPresenter;

/**
 * 车辆体检
 */
@ValueRange(minValue = R.layout.activity_check_result, maxValue = R.string.car_detection)
public class CarDetectionActivity extends BaseActivity implements HealthCheckContract.HealthCheckView {
    private TextView mResult;

    @Override
    protected HealthCheckPresenter createPresenter() {
        return new HealthCheckPresenter(this);
    }

    @Override
    protected void initViews() {
        mResult = findViewById(R.id.check_result);
    }

    @Override
    protected void initData() {
        ((HealthCheckPresenter) mPresenter).runHealthCheck();
    }

    @Override
    public void showResult(HealthCheckRsp rsp) {
        HealthCheckRsp.HealthCheckBean check = rsp.getHealthCheck();
        StringBuilder text = new StringBuilder(getString(R.string.health_score, check.getScore(), check.getCheckDate()));
        for (HealthCheckRsp.HealthCheckBean.ItemListBean item : check.getItemList()) {
            text.append('\n').append(item.getName()).append('：').append(item.getValue())
                    .append(' ').append(getString(item.isNormal() ? R.string.item_normal : R.string.item_abnormal));
        }
        mResult.setText(text);
    }
}
