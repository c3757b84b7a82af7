// Stand-in for the Baidu Navigation SDK's BNaviSettingManager: keeps the navigation settings it is given.
package com.baidu.navisdk.adapter;

import android.os.Bundle;

public class BNaviSettingManager {
    static int dayNightMode;
    static int showTotalRoadConditionBar;
    static int voiceMode;
    static int realRoadCondition;
    static boolean autoQuitWhenArrived;
    static Bundle naviSdkParam;

    public static void setDayNightMode(int mode) {
        dayNightMode = mode;
    }

    public static void setShowTotalRoadConditionBar(int show) {
        showTotalRoadConditionBar = show;
    }

    public static void setVoiceMode(int mode) {
        voiceMode = mode;
    }

    public static void setRealRoadCondition(int condition) {
        realRoadCondition = condition;
    }

    public static void setIsAutoQuitWhenArrived(boolean quit) {
        autoQuitWhenArrived = quit;
    }

    public static void setNaviSdkParam(Bundle param) {
        naviSdkParam = param;
    }
}
