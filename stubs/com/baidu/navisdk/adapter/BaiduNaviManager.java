// Stand-in for the Baidu Navigation SDK's BaiduNaviManager. init() reports, on the main looper, the start, a
// passed key check (status 0) and success of an engine that needs nothing loaded. launchNavigator() plans a
// route through the nodes given: with at least two nodes, none null, it keeps them for BNRouteGuideManager and
// calls onJumpToNavigator, else onRoutePlanFailed (on the main looper).
package com.baidu.navisdk.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BaiduNaviManager {
    private static final BaiduNaviManager INSTANCE = new BaiduNaviManager();
    List<BNRoutePlanNode> route;

    public interface NaviInitListener {
        void onAuthResult(int status, String msg);

        void initStart();

        void initSuccess();

        void initFailed();
    }

    public interface TTSPlayStateListener {
        void playEnd();

        void playStart();
    }

    public interface RoutePlanListener {
        void onJumpToNavigator();

        void onRoutePlanFailed();
    }

    public static BaiduNaviManager getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, String sdcardRootPath, String appFolderName, final NaviInitListener listener,
                     Object ttsCallback, Handler ttsHandler, TTSPlayStateListener ttsStateListener) {
        // The SDK keeps its engine data under sdcardRootPath and appFolderName; here these, like
        // the TTS arguments, are ignored.
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.initStart();
            listener.onAuthResult(0, "");
            listener.initSuccess();
        });
    }

    public boolean launchNavigator(Activity activity, List<BNRoutePlanNode> nodes, int preference, boolean realGps,
                                   final RoutePlanListener listener) {
        // Preference and realGps are ignored; in the SDK they choose the route preference and real
        // versus simulated guidance.
        final boolean planned = nodes != null && nodes.size() >= 2 && !nodes.contains(null);
        if (planned) {
            route = new ArrayList<>(nodes);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (planned) {
                listener.onJumpToNavigator();
            } else {
                listener.onRoutePlanFailed();
            }
        });
        return planned;
    }
}
