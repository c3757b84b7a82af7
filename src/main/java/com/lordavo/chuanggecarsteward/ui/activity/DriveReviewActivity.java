/*
 * Switches between segment, day and month drive-review fragments from a radio group of tabs.
 * initViews finds the three fragments already in the layout, hides them all and shows the segment
 * fragment. initData makes the activity the group's listener, and each check change hides every
 * fragment and shows the one for the checked tab. Unlike the other activities, its presenter is
 * built without a reference to the activity.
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
import com.lordavo.chuanggecarsteward.ui.presenter.DriveReviewPresenter;
import com.lordavo.chuanggecarsteward.ui.view.DriveReviewView;

@ValueRange(maxValue = R.string.drive_review, minValue = R.layout.activity_drive_review)
public class DriveReviewActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, DriveReviewView{

    @BindView(R.id.top_title) RadioGroup mTopTitles;

    /**
     * Indexes follow childFragmentIds: 0 segment, 1 day, 2 month; the tab switch below maps ids to
     * these positions.
     */
    private Fragment[] fragments;
    private FragmentManager fragmentManager;

    @Override
    protected BasePresenter2 createPresenter() {
        return newPresenter();
    }

    protected DriveReviewPresenter newPresenter() {
        // No view is passed to the presenter here.
        return new DriveReviewPresenter();
    }

    @Override
    protected void initViews() {
        // Each id must name a fragment container in activity_drive_review, since the fragments are
        // found rather than created.
        int[] childFragmentIds = {R.id.fragment_segment, R.id.fragment_day, R.id.fragment_month};
        fragments = new Fragment[childFragmentIds.length];
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < childFragmentIds.length; i++) {
            fragments[i] = fragmentManager.findFragmentById(childFragmentIds[i]);
            transaction.hide(fragments[i]);
        }
        // The segment fragment is the one shown first.
        transaction.show(fragments[0])
                .commit();
    }

    @Override
    protected void initData() {
        // Registered after the first fragment is shown, so the initial state comes from initViews
        // and not from a check event.
        mTopTitles.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Every fragment is hidden before one is shown, so only one stays visible.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.hide(fragment);
        }
        // An id outside the three tabs leaves the transaction uncommitted and nothing changes.
        switch (checkedId) {
            case R.id.review_segment:
                // commitAllowingStateLoss lets the tab switch proceed after state has been saved,
                // at the cost of not restoring it.
                transaction.show(fragments[0])
                        .commitAllowingStateLoss();
                break;
            case R.id.review_day:
                transaction.show(fragments[1])
                        .commitAllowingStateLoss();
                break;
            case R.id.review_month:
                transaction.show(fragments[2])
                        .commitAllowingStateLoss();
                break;
        }
    }

}
