/*
 * Lets the user type a mileage and shows the maintenance items returned for it. Pressing
 * confirm_btn trims and parses the text and passes the number to the presenter's
 * loadMaintainItems. The presenter answers through showMaintainItems, which reveals the project
 * section and refills the list that the adapter reads. showMaintainItems relies on initViews
 * having created the adapter, and on items staying the same list instance.
 */
package com.lordavo.chuanggecarsteward.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordavo.chuanggecarsteward.R;
import com.lordavo.chuanggecarsteward.annotation.ValueRange;
import com.lordavo.chuanggecarsteward.base.BaseActivity;
import com.lordavo.chuanggecarsteward.base.BasePresenter2;
import com.lordavo.chuanggecarsteward.bean.MaintainItemRsp;
import com.lordavo.chuanggecarsteward.ui.adapter.MaintainCycleAdapter;
import com.lordavo.chuanggecarsteward.ui.vehicle.MaintainItemPresenter;
import com.lordavo.chuanggecarsteward.ui.vehicle.MaintainItemContract;

import java.util.ArrayList;
import java.util.List;

@ValueRange(minValue = R.layout.activity_maintain_cycle, maxValue = R.string.maintain_cycle)
public class MaintainCycleActivity extends BaseActivity implements MaintainItemContract.MaintainItemView {

    @BindView(R.id.maintain_mileage)
    EditText mMaintainMileage;
    @BindView(R.id.maintain_project)
    LinearLayout mMaintainProject;
    @BindView(R.id.maintain_list)
    ListView mMaintainListView;

    private MaintainCycleAdapter adapter;
    /**
     * Shared with the adapter created in initViews; it is the only list that showMaintainItems
     * writes into.
     */
    private List<MaintainItemRsp.MaintainItemListBean> items = new ArrayList<>();

    /**
     * Delegates to newPresenter() so a subclass can supply its own MaintainItemPresenter. The
     * casts to that type in startSearch depend on this.
     */
    @Override
    protected BasePresenter2 createPresenter() {
        return newPresenter();
    }

    /**
     * The returned presenter gets this activity as its view. A subclass that overrides this must
     * still return a MaintainItemPresenter.
     */
    protected MaintainItemPresenter newPresenter() {
        return new MaintainItemPresenter(this);
    }

    @Override
    protected void initViews() {
        // The adapter holds the same items list that showMaintainItems refills. That list instance must
        // only be cleared and refilled, never replaced.
        adapter = new MaintainCycleAdapter(this, items);
        mMaintainListView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
    }

    @OnClick(R.id.confirm_btn)
    public void startSearch() {
        String mileage = mMaintainMileage.getText().toString().trim();
        // Blank input, including input that is only spaces removed by trim, sends no request.
        // parseInt accepts an optional sign and decimal digits within int range, so " 5000 "
        // becomes 5000, while "5,000" throws NumberFormatException out of this handler.
        if (!TextUtils.isEmpty(mileage)) {
            ((MaintainItemPresenter) mPresenter).loadMaintainItems(Integer.parseInt(mileage));
        }
    }

    @Override
    public void showMaintainItems(List<MaintainItemRsp.MaintainItemListBean> list) {
        // An empty list still makes the section visible, just with no rows.
        mMaintainProject.setVisibility(View.VISIBLE);
        // Clearing before addAll replaces the rows instead of appending to the previous search's
        // results.
        items.clear();
        items.addAll(list);
        adapter.notifyDataSetChanged();
    }
}
