/*
 * Segment tab of the drive history, with one row per trip segment, loaded in pages of 10 through
 * DriveHistoryPresenter. Refresh, automatic or by pulling down, loads the first page; pulling up
 * loads the page after the id of the last loaded segment. loadingMore tells showDriveHistory
 * whether to replace or append. segments keeps the beans in the same order as rows so the last id
 * can be read, and both lists are always cleared together.
 */
package com.lordavo.chuanggecarsteward.ui.fragment;

import android.view.View;

import butterknife.BindView;

import com.lordavo.chuanggecarsteward.R;
import com.lordavo.chuanggecarsteward.annotation.ValueRange;
import com.lordavo.chuanggecarsteward.base.BasePresenter2;
import com.lordavo.chuanggecarsteward.bean.DriveHistoryListRsp;
import com.lordavo.chuanggecarsteward.ui.vehicle.DriveHistoryContract;
import com.lordavo.chuanggecarsteward.ui.vehicle.DriveHistoryPresenter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler2;

import java.util.ArrayList;
import java.util.List;

/**
 * 行程回顾-分段：每段行程一行，下拉刷新，上拉加载下一页
 */
@ValueRange(minValue = R.layout.fragment_segment, maxValue = R.string.app_name)
public class DriveSegmentFragment extends DriveHistoryListFragment implements DriveHistoryContract.DriveHistoryView {

    @BindView(R.id.ptr_classic_header_rotate_view) PtrClassicFrameLayout mPtrLayout;

    private List<DriveHistoryListRsp.DriveHistoryListBean> segments = new ArrayList<>();
    // true: 加载下一页（追加）；false：重新加载第一页
    private boolean loadingMore;

    @Override
    protected BasePresenter2 createPresenter() {
        return new DriveHistoryPresenter(this);
    }

    @Override
    protected void initListener() {
        // a：上拉加载更多；b：下拉刷新
        mPtrLayout.setPtrHandler(new PtrHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                loadingMore = true;
                // With no segments yet, the offset is 0, so pulling up on an empty list loads the
                // first page.
                loadPage(segments.isEmpty() ? 0 : segments.get(segments.size() - 1).getId());
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadingMore = false;
                loadPage(0);
            }

            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
                // The library's default checks allow a pull only when the list cannot scroll any
                // further in that direction.
                return PtrDefaultHandler2.checkContentCanBePulledUp(frame, content, footer);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler2.checkContentCanBePulledDown(frame, content, header);
            }
        });
        // autoRefresh triggers onRefreshBegin, so the first page loads without a pull; for this
        // tab, that takes the place of the base class's loadHistory.
        mPtrLayout.autoRefresh();
    }

    /**
     * after: 已加载的最后一段的id，0为第一页；每页10段
     */
    private void loadPage(int after) {
        // The API takes the device id, the offset id and the page size in this order.
        ((DriveHistoryPresenter) mPresenter).loadDriveHistory(deviceId, after, 10);
    }

    @Override
    public void showDriveHistory(DriveHistoryListRsp driveHistoryList) {
        if (!loadingMore) {
            segments.clear();
            rows.clear();
        }
        for (DriveHistoryListRsp.DriveHistoryListBean bean : driveHistoryList.getDriveHistoryList()) {
            segments.add(bean);
            // addRow returns the row map, so the speed entry is added to the same row. That entry
            // is the segment_speed string filled with the maximum and average speed.
            addRow(bean.getBeginDate() + " ~ " + bean.getEndDate(), bean.getDistance(), bean.getTakeTime())
                    .put("speed", String.format(getString(R.string.segment_speed),
                            String.valueOf(bean.getMaxSpeed()), String.valueOf(bean.getAverageSpeed())));
        }
        adapter.notifyDataSetChanged();
        mPtrLayout.refreshComplete();
    }

    @Override
    public void showError(String errMsg) {
        super.showError(errMsg);
        // Ends the header or footer animation after a failed load as well, just as
        // showDriveHistory does after a successful one.
        mPtrLayout.refreshComplete();
    }
}
