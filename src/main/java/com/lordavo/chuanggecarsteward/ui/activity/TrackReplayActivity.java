/*
 * Replays one day of the vehicle's GPS track on a Baidu map and shows that day's trip stats, with
 * buttons to step one day back or forward and to delete the day's track. selectedTime, in seconds,
 * holds the day. loadTrack turns it into a whole-day range, resets the stats and asks GpsPresenter
 * for points, which come back through showGpsList and showTripStats. The MapView receives the
 * activity's resume, pause and destroy calls.
 */
package com.lordavo.chuanggecarsteward.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.lordavo.chuanggecarsteward.R;
import com.lordavo.chuanggecarsteward.annotation.ValueRange;
import com.lordavo.chuanggecarsteward.base.BaseActivity;
import com.lordavo.chuanggecarsteward.base.BasePresenter2;
import com.lordavo.chuanggecarsteward.bean.DeviceGpsListRsp;
import com.lordavo.chuanggecarsteward.ui.vehicle.GpsContract;
import com.lordavo.chuanggecarsteward.ui.vehicle.GpsPresenter;
import com.lordavo.chuanggecarsteward.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 轨迹回放：车辆一天的行驶轨迹和行程统计，可切换日期、删除当天轨迹
 */
@ValueRange(minValue = R.layout.activity_track_replay, maxValue = R.string.track_replay_title)
public class TrackReplayActivity extends BaseActivity implements GpsContract.GpsView, View.OnClickListener {

    private MapView mMapView;
    private TextView mDate;
    private TextView mTotalTime;
    private TextView mTotalMileage;
    private TextView mAverageSpeed;
    private BaiduMap baiduMap;
    // 所选日期的时间（秒）
    private long selectedTime;
    // 删除的结果也经showError回来，回来后重新加载当天轨迹
    private boolean deleting;

    @Override
    protected BasePresenter2 createPresenter() {
        return new GpsPresenter(this);
    }

    @Override
    protected void initViews() {
        mMapView = findViewById(R.id.map_view);
        mDate = findViewById(R.id.date);
        mTotalTime = findViewById(R.id.total_time);
        mTotalMileage = findViewById(R.id.total_mileage);
        mAverageSpeed = findViewById(R.id.average_speed);
        baiduMap = mMapView.getMap();
        // 有车辆最后定位时间时显示那一天，否则显示今天
        String lastDate = getIntent().getStringExtra("last_date");
        // TextUtils.isEmpty covers both a missing extra (null) and an empty string, and either way
        // the current time is used. The parsed value is divided by 1000 because selectedTime holds
        // seconds.
        selectedTime = TextUtils.isEmpty(lastDate) ? System.currentTimeMillis() / 1000
                : DateUtils.dateToMillis(lastDate, "yyyy-MM-dd") / 1000;
    }

    @Override
    protected void initData() {
        loadTrack();
    }

    @Override
    protected void initListener() {
        findViewById(R.id.pre_date).setOnClickListener(this);
        findViewById(R.id.next_date).setOnClickListener(this);
        findViewById(R.id.delete_track).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pre_date:
                // Steps by exactly 86400 seconds. Only the date part of selectedTime is ever
                // formatted, so the time of day it carries does not matter.
                selectedTime -= 24 * 3600;
                loadTrack();
                break;
            case R.id.next_date:
                selectedTime += 24 * 3600;
                loadTrack();
                break;
            case R.id.delete_track:
                String day = DateUtils.formatSeconds(selectedTime, "yyyy-MM-dd");
                // deleting is set before the request, so the reply that arrives through showError
                // triggers a reload. The delete covers the same 00:00:00 to 23:59:59 range that
                // loadTrack queries.
                deleting = true;
                ((GpsPresenter) mPresenter).deleteGps(deviceId, day + " 00:00:00", day + " 23:59:59");
                break;
        }
    }

    private void loadTrack() {
        String day = DateUtils.formatSeconds(selectedTime, "yyyy-MM-dd");
        mDate.setText(day);
        // A day without points gets no stats from the presenter, so the old ones are cleared here.
        showTripStats("0", "0", "0");
        ((GpsPresenter) mPresenter).loadGps(deviceId, day + " 00:00:00", day + " 23:59:59");
    }

    @Override
    public void showGpsList(List<DeviceGpsListRsp.GpsListBean> gpsData) {
        // The map is cleared first, so the previous day's polyline and marker disappear even when
        // the new day has no points.
        baiduMap.clear();
        if (gpsData.isEmpty()) {
            showToast(getString(R.string.track_empty));
            return;
        }
        List<LatLng> points = new ArrayList<>();
        for (DeviceGpsListRsp.GpsListBean bean : gpsData) {
            points.add(new LatLng(bean.getLat(), bean.getLon()));
        }
        // 折线至少需要两个点
        if (points.size() > 1) {
            baiduMap.addOverlay(new PolylineOptions().points(points).width(8).color(0xFF3F8DF5));
        }
        // 车辆图标放在轨迹终点，地图移到那里
        LatLng end = points.get(points.size() - 1);
        // anchor(0.5f, 0.5f) centres the car icon on the last point of the track.
        baiduMap.addOverlay(new MarkerOptions().position(end)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_car_location)).anchor(0.5f, 0.5f));
        // The zoom is fixed at 15 whatever the track's extent, and the camera targets only the end
        // point.
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(end).zoom(15.0f).build()));
    }

    @Override
    public void showTripStats(String time, String distance, String averageSpeed) {
        mTotalTime.setText(String.format(getString(R.string.track_time), time));
        mTotalMileage.setText(String.format(getString(R.string.behavior_km), distance));
        mAverageSpeed.setText(String.format(getString(R.string.behavior_kmh), averageSpeed));
    }

    @Override
    public void showError(String errMsg) {
        super.showError(errMsg);
        // Any error, not only the reply to a delete, ends a pending delete. The flag is cleared
        // before loadTrack, so a failing reload does not start yet another reload.
        if (deleting) {
            deleting = false;
            loadTrack();
        }
    }

    @Override
    protected void onResume() {
        // The MapView has to receive each lifecycle call, and onDestroy releases it before the
        // activity itself is torn down.
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mMapView.onDestroy();
        super.onDestroy();
    }
}
