/*
 * Shows a paged list of speed alarms for the inherited deviceId and fills in each row's address by
 * reverse-geocoding its coordinates, one request at a time. The "type" intent extra picks
 * over-speed, speed-up or speed-down. A pull-down refresh, also fired automatically 200 ms after
 * the listeners are set, loads the first page, and a pull-up loads the page after the last row's
 * id. The presenter answers through one of the show methods, which turn its beans into
 * SpeedBehavior rows in the shared behaviors list and then call updateListAndGeocode. That method
 * and the geocoder listener form a loop: each result sets the address at geocodeIndex, moves the
 * index on and starts the next request, and the refresh animation ends only when the index reaches
 * the list size.
 */
package com.lordavo.chuanggecarsteward.ui.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.lordavo.chuanggecarsteward.R;
import com.lordavo.chuanggecarsteward.annotation.ValueRange;
import com.lordavo.chuanggecarsteward.base.BasePresenter2;
import com.lordavo.chuanggecarsteward.base.BaseActivity;
import com.lordavo.chuanggecarsteward.bean.OverSpeedListRsp;
import com.lordavo.chuanggecarsteward.bean.SpeedBehavior;
import com.lordavo.chuanggecarsteward.bean.SpeedDownListRsp;
import com.lordavo.chuanggecarsteward.bean.SpeedUpListRsp;
import com.lordavo.chuanggecarsteward.ui.adapter.SpeedBehaviorAdapter;
import com.lordavo.chuanggecarsteward.ui.vehicle.SpeedAlarmContract;
import com.lordavo.chuanggecarsteward.ui.vehicle.SpeedAlarmPresenter;
import com.lordavo.chuanggecarsteward.util.Logger;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler2;

import java.util.ArrayList;
import java.util.List;

@ValueRange(minValue = R.layout.activity_speed_behavior, maxValue = R.string.app_name)
public class SpeedBehaviorActivity extends BaseActivity implements SpeedAlarmContract.SpeedAlarmView {
    /**
     * The full class name is used as the log tag for the geocoder callbacks.
     */
    private static final String TAG = SpeedBehaviorActivity.class.getName();
    /**
     * Assigned by SpeedBehaviorActivity_ViewBinding; its PtrHandler2 starts every page load.
     */
    @BindView(R.id.ptr_classic_header_rotate_view)
    PtrClassicFrameLayout mPtrLayout;
    @BindView(R.id.list_view)
    ListView mListView;

    /**
     * Holds the same behaviors instance, so changing that list and calling notifyDataSetChanged is
     * enough to update the rows.
     */
    private SpeedBehaviorAdapter adapter;
    /**
     * Only ever cleared or appended to, never reassigned, because the adapter keeps this
     * reference.
     */
    private List<SpeedBehavior> behaviors = new ArrayList<>();
    /**
     * Created when the activity is constructed and released in onDestroy; every reverse-geocode
     * request goes through it.
     */
    private GeoCoder geoCoder = GeoCoder.newInstance();
    /**
     * geocoding is true while one reverse-geocode request is outstanding. loadingMore true means
     * the next page is appended; false means it replaces the list.
     */
    private boolean geocoding, loadingMore;
    /**
     * Index of the next row whose address must be resolved. A refresh resets it to 0, but a
     * load-more leaves it alone, so geocoding carries on from the first row not yet resolved,
     * which after a finished page is the old list size.
     */
    private int geocodeIndex;
    /**
     * 1 is over-speed, 2 speed-up and 3 speed-down; any other value, including the default 0,
     * makes loadPage send nothing.
     */
    private int alarmType;

    /**
     * Forward geocoding is never requested here, so only the reverse callback moves the address
     * loop forward; the forward result is just logged.
     */
    private OnGetGeoCoderResultListener geoCodeListener = new OnGetGeoCoderResultListener() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
            if (geoCodeResult == null || geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                return;
            }

            Logger.log(TAG, "GetGeoCodeResult SUCCESS!");
        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
            // Cleared first so that the updateListAndGeocode call below is allowed to send the
            // next request.
            geocoding = false;
            if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                // A failed lookup still gets a placeholder address and moves the index on, so one
                // bad point does not stop the rest of the list from resolving.
                behaviors.get(geocodeIndex).setAddress(getString(R.string.unknown_address));
                geocodeIndex++;
                updateListAndGeocode();
                return;
            }
            Logger.log(TAG, "onGetReverseGeoCodeResult.....address = " + reverseGeoCodeResult.getAddress());
            // An empty address counts as unknown too, so a row never shows a blank address.
            if (TextUtils.isEmpty(reverseGeoCodeResult.getAddress())) {
                behaviors.get(geocodeIndex).setAddress(getString(R.string.unknown_address));
            } else {
                behaviors.get(geocodeIndex).setAddress(reverseGeoCodeResult.getAddress());
            }
            geocodeIndex++;
            updateListAndGeocode();
        }
    };

    @Override
    protected BasePresenter2 createPresenter() {
        return newPresenter();
    }

    protected SpeedAlarmPresenter newPresenter() {
        return new SpeedAlarmPresenter(this);
    }

    @Override
    protected void initViews() {
        // The screen title comes from the "title" intent extra.
        mTitleView.setText(getIntent().getStringExtra("title"));
        alarmType = getIntent().getIntExtra("type", 0);
        adapter = new SpeedBehaviorAdapter(this, behaviors);
        mListView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        // Registered before the first request, which is sent at the earliest by the auto refresh
        // 200 ms later.
        geoCoder.setOnGetGeoCodeResultListener(geoCodeListener);
        // a：上拉加载更多；b：下拉刷新
        mPtrLayout.setPtrHandler(new PtrHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // With loadingMore true, the show methods append the page instead of clearing the
                // list.
                loadingMore = true;
                // The last row's id is the cursor; for example, if the last row has id 57, the
                // call asks for 10 records with after = 57.
                loadPage(getLastItemId());
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh replaces the list, so appending is switched off and geocoding starts
                // again at row 0.
                loadingMore = false;
                geocodeIndex = 0;
                loadPage(0);
            }

            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
                // Pull-up is allowed only when the list content can no longer scroll down.
                return PtrDefaultHandler2.checkContentCanBePulledUp(frame, content, footer);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler2.checkContentCanBePulledDown(frame, content, header);
            }
        });

        // The delayed autoRefresh triggers onRefreshBegin, which loads the first page when the
        // screen opens.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mPtrLayout.autoRefresh();
            }
        }, 200);
    }

    /**
     * Requests a page of at most 10 records; after = 0 asks for the first page, which is also what
     * getLastItemId gives for an empty list.
     */
    private void loadPage(int after) {
        switch (alarmType) {
            case 1:
                ((SpeedAlarmPresenter) mPresenter).loadOverSpeed(deviceId, after, 10);
                break;
            case 2:
                ((SpeedAlarmPresenter) mPresenter).loadSpeedUp(deviceId, after, 10);
                break;
            case 3:
                ((SpeedAlarmPresenter) mPresenter).loadSpeedDown(deviceId, after, 10);
                break;
        }
    }

    /**
     * On refresh the old rows are dropped. Addresses are left unset for the geocoder to fill. An
     * empty refresh page leaves the list empty with geocodeIndex 0, so updateListAndGeocode ends
     * the animation at once.
     */
    @Override
    public void showOverSpeed(List<OverSpeedListRsp.AlarmOverSpeedListBean> rspList) {
        if (!loadingMore) {
            behaviors.clear();
        }
        for (OverSpeedListRsp.AlarmOverSpeedListBean bean : rspList) {
            SpeedBehavior behavior = new SpeedBehavior();
            behavior.setId(bean.getId());
            behavior.setAlarmDate(bean.getAlarmDate());
            behavior.setLat(bean.getLat());
            behavior.setLon(bean.getLon());
            behavior.setSpeed(bean.getSpeed());
            behaviors.add(behavior);
        }

        updateListAndGeocode();
    }

    /**
     * Same conversion as showOverSpeed, for speed-up records.
     */
    @Override
    public void showSpeedUp(List<SpeedUpListRsp.AlarmSpeedUpListBean> rspList) {
        if (!loadingMore) {
            behaviors.clear();
        }
        for (SpeedUpListRsp.AlarmSpeedUpListBean bean : rspList) {
            SpeedBehavior behavior = new SpeedBehavior();
            behavior.setId(bean.getId());
            behavior.setAlarmDate(bean.getAlarmDate());
            behavior.setLat(bean.getLat());
            behavior.setLon(bean.getLon());
            behavior.setSpeed(bean.getSpeed());
            behaviors.add(behavior);
        }

        updateListAndGeocode();
    }

    /**
     * Same conversion as showOverSpeed, for speed-down records.
     */
    @Override
    public void showSpeedDown(List<SpeedDownListRsp.AlarmSpeedDownListBean> rspList) {
        if (!loadingMore) {
            behaviors.clear();
        }
        for (SpeedDownListRsp.AlarmSpeedDownListBean bean : rspList) {
            SpeedBehavior behavior = new SpeedBehavior();
            behavior.setId(bean.getId());
            behavior.setAlarmDate(bean.getAlarmDate());
            behavior.setLat(bean.getLat());
            behavior.setLon(bean.getLon());
            behavior.setSpeed(bean.getSpeed());
            behaviors.add(behavior);
        }

        updateListAndGeocode();
    }

    /**
     * The animation must be stopped here, because no show method and so no updateListAndGeocode
     * follows a failed load.
     */
    @Override
    public void showError(String msg) {
        super.showError(msg);
        mPtrLayout.refreshComplete();
    }

    /**
     * The geocoder is released before the activity is torn down.
     */
    @Override
    public void onDestroy() {
        geoCoder.destroy();
        super.onDestroy();
    }

    /**
     * Refreshes the rows, then either ends the refresh animation when every row has an address or
     * starts one lookup if none is pending. Example: 10 rows, geocodeIndex 3, nothing pending, so
     * row 3 is looked up; its callback sets the address, raises the index to 4 and calls this
     * method again, until the index reaches 10.
     */
    private void updateListAndGeocode() {
        adapter.notifyDataSetChanged();
        if (geocodeIndex >= behaviors.size()) {
            // 所有条目的地址都已解析（或没有数据），停止刷新动画
            if (mPtrLayout != null) {
                mPtrLayout.refreshComplete();
            }
            return;
        }
        // The geocoding flag keeps a newly arrived page from starting a second request while one
        // is still pending; the pending callback will continue the loop.
        if (behaviors.size() > 0 && !geocoding) {
            geocoding = true;
            LatLng ptCenter = new LatLng(behaviors.get(geocodeIndex).getLat(), behaviors.get(geocodeIndex).getLon());
            geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(ptCenter));
        }
    }

    /**
     * Returns the id of the last row, or 0 when the list is empty.
     */
    private int getLastItemId() {
        return behaviors.size() > 0 ? behaviors.get(behaviors.size() - 1).getId() : 0;
    }
}
