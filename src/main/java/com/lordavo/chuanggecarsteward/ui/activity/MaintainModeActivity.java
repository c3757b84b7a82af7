/*
 * Turns a maintenance mode on or off for the car carId over a chosen date range. On start,
 * initData asks the presenter for the saved setting, and showConfig sets the switch and shows or
 * hides the date row. When a click leaves the switch unchecked, status 0 is saved with empty
 * dates; when it leaves it checked, a DateRangeDialog opens. Picking a range saves status 1 with
 * those dates. Cancelling the dialog, a presenter error or a visitor account puts the switch back.
 */
package com.lordavo.chuanggecarsteward.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordavo.chuanggecarsteward.R;
import com.lordavo.chuanggecarsteward.annotation.ValueRange;
import com.lordavo.chuanggecarsteward.base.BaseActivity;
import com.lordavo.chuanggecarsteward.base.BasePresenter2;
import com.lordavo.chuanggecarsteward.ui.vehicle.MaintainConfigPresenter;
import com.lordavo.chuanggecarsteward.ui.vehicle.MaintainConfigContract;
import com.lordavo.chuanggecarsteward.widget.myview.DateRangeDialog;

@ValueRange(minValue = R.layout.activity_maintain_mode, maxValue = R.string.maintain_mode)
public class MaintainModeActivity extends BaseActivity implements MaintainConfigContract.MaintainConfigView, DateRangeDialog.DateRangeListener {

    @BindView(R.id.maintain_switch)
    CheckBox mSwitch;
    @BindView(R.id.start_date)
    TextView mStartDate;
    @BindView(R.id.end_date)
    TextView mEndDate;
    @BindView(R.id.date_view)
    LinearLayout mDateView;

    /**
     * Created on the first switch-on and then reused; dismissed and dropped in onDestroy.
     */
    private DateRangeDialog dateRangeDialog;

    @Override
    protected BasePresenter2 createPresenter() {
        return newPresenter();
    }

    protected MaintainConfigPresenter newPresenter() {
        return new MaintainConfigPresenter(this);
    }

    /**
     * Loads the current range when the screen opens. The answer arrives through showConfig,
     * which sets both the switch and the date row.
     */
    @Override
    protected void initData() {
        ((MaintainConfigPresenter) mPresenter).loadConfig(carId);
    }

    @Override
    protected void initViews() {
    }

    @OnClick(R.id.maintain_switch)
    public void onSwitchChanged() {
        if (isVisitor){
            // Visitors may not change the setting. The toggle has already happened, so it is
            // reverted after the message.
            showMessage(getString(R.string.visitor_no_permission));
            restoreSwitch();
            return;
        }
        // Unchecked here means the user is turning the mode off, so no dialog is needed and the
        // dates are sent empty.
        if (!mSwitch.isChecked()) {
            ((MaintainConfigPresenter) mPresenter).saveConfig(carId, 0, "", "");
        } else {
            // Built once with this activity as both context and listener, so the result comes back
            // to onDateRangeSelected or onDateRangeCancelled.
            if (dateRangeDialog == null) dateRangeDialog = new DateRangeDialog(this, this, 2);
            dateRangeDialog.show();
        }
    }

    @Override
    public void showConfig(int status, String startDate, String endDate) {
        // Only 0 counts as off; any other status, such as 1, shows the row with the given dates.
        if (status == 0) {
            mDateView.setVisibility(View.GONE);
            mSwitch.setChecked(false);
        } else {
            mDateView.setVisibility(View.VISIBLE);
            mStartDate.setText(startDate);
            mEndDate.setText(endDate);
            mSwitch.setChecked(true);
        }
    }

    @Override
    public void showError(String msg) {
        // The message is ignored; flipping the switch undoes the click that led to the failed
        // request.
        restoreSwitch();
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void onDateRangeSelected(String start, String end) {
        ((MaintainConfigPresenter) mPresenter).saveConfig(carId, 1, start, end);
    }

    @Override
    public void onDateRangeCancelled() {
        restoreSwitch();
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps the dialog's window from outliving the activity.
        if (dateRangeDialog != null) dateRangeDialog.dismiss();
        dateRangeDialog = null;
        super.onDestroy();
    }

    // Reverts the checkbox to the state it had before the click.
    private void restoreSwitch() {
        mSwitch.setChecked(!mSwitch.isChecked());
    }
}
