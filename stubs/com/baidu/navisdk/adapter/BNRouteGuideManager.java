// Stand-in for the Baidu Navigation SDK's BNRouteGuideManager: onCreate() gives the guidance view of the route
// last planned by BaiduNaviManager.launchNavigator: a text with its start and end and the straight-line
// distance; tapping it ends the guidance (OnNavigationListener.onNaviGuideEnd). onDestroy has nothing to free.
package com.baidu.navisdk.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.List;
import java.util.Locale;

public class BNRouteGuideManager {
    private static final BNRouteGuideManager INSTANCE = new BNRouteGuideManager();

    public interface OnNavigationListener {
        void onNaviGuideEnd();

        void notifyOtherAction(int actionType, int arg1, int arg2, Object obj);
    }

    public static BNRouteGuideManager getInstance() {
        return INSTANCE;
    }

    public View onCreate(Activity activity, final OnNavigationListener listener) {
        List<BNRoutePlanNode> route = BaiduNaviManager.getInstance().route;
        BNRoutePlanNode start = route.get(0);
        BNRoutePlanNode end = route.get(route.size() - 1);
        double metres = DistanceUtil.getDistance(new LatLng(start.latitude, start.longitude),
                new LatLng(end.latitude, end.longitude));
        TextView view = new TextView(activity);
        view.setText(String.format(Locale.ROOT, "%s → %s  %.2f km", start.name, end.name, metres / 1000));
        view.setOnClickListener(v -> listener.onNaviGuideEnd());
        return view;
    }

    public void onDestroy() {
    }
}
