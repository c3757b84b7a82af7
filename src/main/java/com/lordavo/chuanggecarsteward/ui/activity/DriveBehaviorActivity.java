/*
 * Shows either a day or a month driving-behavior fragment, chosen by a radio group of tabs.
 * initViews finds the two fragments already placed in the layout, hides both and shows the day
 * fragment. initData then registers the activity as the group's listener, and each tab change
 * hides every fragment and shows the one for the checked tab. The report callbacks receive
 * presenter data but do nothing with it.
 */
package com.lordavo.chuanggecarsteward.ui.activity;

import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.lordavo.chuanggecarsteward.R;
import com.lordavo.chuanggecarsteward.annotation.ValueRange;
import com.lordavo.chuanggecarsteward.base.BasePresenter2;
import com.lordavo.chuanggecarsteward.base.BaseActivity;
import com.lordavo.chuanggecarsteward.bean.DriveBehaviorDayRsp;
import com.lordavo.chuanggecarsteward.bean.DriveBehaviorMonthRsp;
import com.lordavo.chuanggecarsteward.ui.vehicle.DriveBehaviorContract.DriveBehaviorView;
import com.lordavo.chuanggecarsteward.ui.vehicle.DriveBehaviorPresenter;

@ValueRange(maxValue = R.string.drive_behavior, minValue = R.layout.activity_drive_behavior)
public class DriveBehaviorActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener,
        DriveBehaviorView{

    @BindView(R.id.top_title) RadioGroup mTopTitles;

    /**
     * Indexes follow childFragmentIds: 0 is the day fragment and 1 the month fragment, and
     * onCheckedChanged relies on that order.
     */
    private Fragment[] fragments;
    /**
     * Kept from initViews so each tab change can open a transaction on the same manager.
     */
    private FragmentManager fragmentManager;

    @Override
    protected BasePresenter2 createPresenter() {
        return newPresenter();
    }

    protected DriveBehaviorPresenter newPresenter() {
        return new DriveBehaviorPresenter(this);
    }

    @Override
    protected void initViews() {
        int[] childFragmentIds = {R.id.fragment_day, R.id.fragment_month};
        fragments = new Fragment[childFragmentIds.length];
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < childFragmentIds.length; i++) {
            // The fragments are looked up, not created, so the layout must already hold one under
            // each container id.
            fragments[i] = fragmentManager.findFragmentById(childFragmentIds[i]);
            transaction.hide(fragments[i]);
        }
        // The first transaction uses plain commit, while tab switches use commitAllowingStateLoss.
        transaction.show(fragments[0])
                .commit();
    }

    @Override
    protected void initData() {
        // The listener is attached only after the initial fragment is shown.
        mTopTitles.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Hiding every fragment first leaves exactly the chosen one visible.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.hide(fragment);
        }
        // A checkedId matching neither tab leaves this transaction uncommitted, so the screen
        // stays as it was.
        switch (checkedId) {
            case R.id.behavior_day:
                // commitAllowingStateLoss lets the switch go through even after the activity's
                // state is saved; such a switch is not restored with that state.
                transaction.show(fragments[0])
                        .commitAllowingStateLoss();
                break;
            case R.id.behavior_month:
                transaction.show(fragments[1])
                        .commitAllowingStateLoss();
                break;
        }
    }

    /**
     * The day report callback has an empty body, so presenter data for it is dropped.
     */
    @Override
    public void showDayReport(DriveBehaviorDayRsp dayData) {
    }

    /**
     * The month report callback likewise has an empty body.
     */
    @Override
    public void showMonthReport(DriveBehaviorMonthRsp monthData) {
    }

}
