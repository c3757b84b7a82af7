// Stand-in for the Baidu Navigation SDK's BNaviSettingManager: the stand-in's guidance (BNRouteGuideManager) is a
// line of text with no day/night look, voice, road conditions or arrival handling, so the settings take no part.
package com.baidu.navisdk.adapter;

import android.os.Bundle;

public class BNaviSettingManager {
    public static void setDayNightMode(int mode) {
    }

    public static void setShowTotalRoadConditionBar(int show) {
    }

    public static void setVoiceMode(int mode) {
    }

    public static void setRealRoadCondition(int condition) {
    }

    public static void setIsAutoQuitWhenArrived(boolean quit) {
    }

    public static void setNaviSdkParam(Bundle param) {
    }
}
