package com.lordavo.chuanggecarsteward.map.overlay;

import android.os.Bundle;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiResult;

import java.util.ArrayList;
import java.util.List;

/**
 * POI搜索结果覆盖层：每个结果一个编号图标（assets中的Icon_mark1.png…），标题为名称，extra中"address"为地址
 */
public class PoiOverlay {
    private static final int MAX_POI_SIZE = 10;

    private BaiduMap baiduMap;
    private PoiResult poiResult;
    private List<Marker> overlayList = new ArrayList<>();

    public PoiOverlay(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
    }

    public void setData(PoiResult poiResult) {
        this.poiResult = poiResult;
    }

    /**
     * Replaces the markers of an earlier result. The icon number follows the marker's index in
     * getOverlayList, as CarLocationActivity expects when it resets the icons.
     */
    public void addToMap() {
        removeFromMap();
        if (poiResult == null || poiResult.getAllPoi() == null) {
            return;
        }
        for (PoiInfo info : poiResult.getAllPoi()) {
            if (overlayList.size() >= MAX_POI_SIZE) {
                break;
            }
            if (info.location == null) {
                continue;
            }
            MarkerOptions option = new MarkerOptions().position(info.location)
                    .icon(BitmapDescriptorFactory.fromAssetWithDpi("Icon_mark" + (overlayList.size() + 1) + ".png"));
            Marker marker = (Marker) baiduMap.addOverlay(option);
            marker.setTitle(info.name);
            Bundle extraInfo = new Bundle();
            extraInfo.putString("address", info.address);
            marker.setExtraInfo(extraInfo);
            overlayList.add(marker);
        }
    }

    public void removeFromMap() {
        for (Marker marker : overlayList) {
            marker.remove();
        }
        overlayList.clear();
    }

    /**
     * 缩放地图使所有结果可见
     */
    public void zoomToSpan() {
        if (overlayList.isEmpty()) {
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (Marker marker : overlayList) {
            builder.include(marker.getPosition());
        }
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
    }

    public List<Marker> getOverlayList() {
        return overlayList;
    }
}
