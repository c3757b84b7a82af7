/*
 * Shows the maintenance reminders for the device in deviceId. initData asks MaintenancePresenter
 * for them, and the presenter answers through the four show methods. Each one passes a string
 * resource, the number to insert and a color resource, and all four go through showRemind onto
 * their own TextView. Because each writes only its own view, the four answers can arrive in any
 * order.
 */
package com.lordavo.chuanggecarsteward.ui.activity;

import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.lordavo.chuanggecarsteward.R;
import com.lordavo.chuanggecarsteward.annotation.ValueRange;
import com.lordavo.chuanggecarsteward.base.BaseActivity;
import com.lordavo.chuanggecarsteward.ui.vehicle.MaintenanceContract;
import com.lordavo.chuanggecarsteward.ui.vehicle.MaintenancePresenter;

/**
 * 提醒服务：距下次保养的里程和天数，年检、商业保险剩余天数
 */
@ValueRange(minValue = R.layout.activity_remind_service, maxValue = R.string.remind_service)
public class RemindServiceActivity extends BaseActivity implements MaintenanceContract.MaintenanceView {

    @Override
    protected MaintenancePresenter createPresenter() {
        return new MaintenancePresenter(this);
    }

    @Override
    protected void initData() {
        ((MaintenancePresenter) mPresenter).loadMaintenance(deviceId);
    }

    @Override
    public void showMileage(int descRes, String mileage, int colorRes) {
        showRemind(R.id.maintain_mileage, descRes, mileage, colorRes);
    }

    @Override
    public void showMaintenanceDays(int descRes, String days, int colorRes) {
        showRemind(R.id.maintain_days, descRes, days, colorRes);
    }

    @Override
    public void showInspectionDays(int descRes, String days, int colorRes) {
        showRemind(R.id.inspection_days, descRes, days, colorRes);
    }

    @Override
    public void showInsuranceDays(int descRes, String days, int colorRes) {
        showRemind(R.id.insurance_days, descRes, days, colorRes);
    }

    /**
     * getString(descRes, number) fills the resource's format placeholder with number. colorRes is
     * a resource id, so ContextCompat.getColor resolves it to a color before it is applied.
     */
    private void showRemind(int viewId, int descRes, String number, int colorRes) {
        TextView view = findViewById(viewId);
        view.setText(getString(descRes, number));
        view.setTextColor(ContextCompat.getColor(this, colorRes));
    }
}
