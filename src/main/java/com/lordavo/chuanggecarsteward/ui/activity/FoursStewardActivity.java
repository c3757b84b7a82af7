/*
 * Shows the store's details, which StoreInfoPresenter loads once at start, in a single text view.
 * The subscribe button opens SubscribeListActivity.
 */
package com.lordavo.chuanggecarsteward.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.lordavo.chuanggecarsteward.R;
import com.lordavo.chuanggecarsteward.annotation.ValueRange;
import com.lordavo.chuanggecarsteward.base.BaseActivity;
import com.lordavo.chuanggecarsteward.ui.vehicle.StoreInfoContract;
import com.lordavo.chuanggecarsteward.ui.vehicle.StoreInfoPresenter;

/**
 * 4S管家：4S店联系方式，预约服务入口
 */
@ValueRange(minValue = R.layout.activity_fours_steward, maxValue = R.string.fours_steward)
public class FoursStewardActivity extends BaseActivity implements StoreInfoContract.StoreInfoView {
    private TextView mStoreInfo;

    @Override
    protected StoreInfoPresenter createPresenter() {
        return new StoreInfoPresenter(this);
    }

    @Override
    protected void initViews() {
        mStoreInfo = findViewById(R.id.store_info);
    }

    @Override
    protected void initData() {
        ((StoreInfoPresenter) mPresenter).loadStoreInfo();
    }

    @Override
    protected void initListener() {
        findViewById(R.id.subscribe_service).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(SubscribeListActivity.class);
            }
        });
    }

    /**
     * Each argument is handed to getString as is, so a null from the presenter shows up as "null".
     */
    @Override
    public void showStoreInfo(String telService, String telHelp, String owner, String address, String comment) {
        // The format receives the values in a different order from the parameters: owner, address,
        // service phone, help phone, comment. The resource's placeholders must follow that order.
        mStoreInfo.setText(getString(R.string.store_info_format, owner, address, telService, telHelp, comment));
    }
}
