// Stand-in for the Baidu Location SDK's LocationClientOption. LocationClient uses the scan span, the GPS switch
// and whether address and description are wanted; mode, coordinate type and kill-process are only kept.
package com.baidu.location;

public class LocationClientOption {
    LocationMode locationMode;
    boolean ignoreKillProcess = true;
    boolean needLocationDescribe;
    boolean openGps;
    String coorType;
    boolean needAddress;
    int scanSpan;

    public enum LocationMode {
        Hight_Accuracy
    }

    public void setLocationMode(LocationMode mode) {
        locationMode = mode;
    }

    public void setIgnoreKillProcess(boolean ignore) {
        ignoreKillProcess = ignore;
    }

    public void setIsNeedLocationDescribe(boolean need) {
        needLocationDescribe = need;
    }

    public void setOpenGps(boolean open) {
        openGps = open;
    }

    public void setCoorType(String type) {
        coorType = type;
    }

    public void setIsNeedAddress(boolean need) {
        needAddress = need;
    }

    public void setScanSpan(int span) {
        scanSpan = span;
    }
}
