/*
 * Loads or deletes a device's GPS points for a time span and reports back to a GpsView. Each
 * request tags its parameter map with http_key, and onSuccess switches on that tag. A loaded track
 * is shown as a list first, then summarised by computeTripStats into time, distance and mean speed
 * strings.
 */
package com.lordavo.chuanggecarsteward.ui.vehicle;

import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.lordavo.chuanggecarsteward.base.BasePresenter;
import com.lordavo.chuanggecarsteward.base.BaseResponse;
import com.lordavo.chuanggecarsteward.bean.DeviceGpsListRsp;
import com.lordavo.chuanggecarsteward.api.ApiException;
import com.lordavo.chuanggecarsteward.api.ResponseCallback;
import com.lordavo.chuanggecarsteward.util.DistanceFormatter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 获取GPS数据
 */

public class GpsPresenter extends BasePresenter implements ResponseCallback, GpsContract {
    private GpsContract.GpsView view;

    public GpsPresenter(GpsContract.GpsView view) {
        this.view = view;
    }

    @Override
    public void loadGps(int deviceId, String startTime, String endTime) {
        Map<String, String> param = new HashMap<>();
        param.put("http_key", "get_gps");
        apiClient.getDeviceGpsList(deviceId, startTime, endTime, param, this);
    }

    @Override
    public void deleteGps(int deviceId, String startTime, String endTime) {
        Map<String, String> param = new HashMap<>();
        param.put("http_key", "delete_gps");
        apiClient.deleteDeviceGps(deviceId, startTime, endTime, param, this);
    }

    @Override
    public void onSuccess(Map key, Object response) {
        String caseTag = (String) key.get("http_key");
        switch (caseTag) {
            case "delete_gps":
                BaseResponse baseResponse = (BaseResponse) response;
                // A successful delete only shows the server message; the track on screen is not
                // reloaded here.
                view.showError(baseResponse.getMsg());
                break;

            case "get_gps":
                DeviceGpsListRsp deviceGpsListRsp = (DeviceGpsListRsp) response;
                view.showGpsList(deviceGpsListRsp.getGpsList());
                computeTripStats(deviceGpsListRsp.getGpsList()); //计算行程数据
                break;
        }
    }

    @Override
    public void onFail(Map key, ApiException e) {
        String errMsg = TextUtils.isEmpty(e.getErrMsg()) ? e.getMessage() : e.getErrMsg();
        view.showError(errMsg);
    }

    /**
     * 计算行程数据
     */
    private void computeTripStats(List<DeviceGpsListRsp.GpsListBean> gpsData) {
        // An empty list returns before any division, so showTripStats is not called at all.
        if (gpsData.size() <= 0) {
            return;
        }
        float totalTime;
        float averageSpeed;
        float totalDistance = 0;
        float totalSpeed = 0;
        for (int i = 0; i < gpsData.size(); i++) {
            //累计车速
            totalSpeed += gpsData.get(i).getSpeed();

            // Each point except the last adds the straight distance to the next one from Baidu's
            // DistanceUtil; with a single point the total stays 0.
            if (gpsData.size() > 1 && (i + 1) < gpsData.size()) {
                //计算前后两点距离
                LatLng startLatLng = new LatLng(gpsData.get(i).getLat(), gpsData.get(i).getLon());
                LatLng endLatLng = new LatLng(gpsData.get(i + 1).getLat(), gpsData.get(i + 1).getLon());
                totalDistance += DistanceUtil.getDistance(startLatLng, endLatLng);
            }

        }
        // Metres to kilometres. Example: speeds 30, 60 and 90 with legs of 1000 m and 2000 m give
        // 3 km, a mean of 60 and a time of 3 / 60 = 0.05.
        float totalDist = totalDistance / 1000; //总里程
        averageSpeed = totalSpeed / gpsData.size(); //平均速度
        // A zero mean speed would make the float division yield NaN or infinity, so time is set to
        // 0 instead.
        if (averageSpeed != 0) {
            totalTime = totalDist / averageSpeed; //总时间
        } else {
            totalTime = 0;
        }

        view.showTripStats(DistanceFormatter.format(totalTime), DistanceFormatter.format(totalDist), DistanceFormatter.format(averageSpeed));
    }
}
