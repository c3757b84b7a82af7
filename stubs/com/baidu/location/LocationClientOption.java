// Stand-in for the Baidu Location SDK's LocationClientOption. LocationClient uses the scan span, the GPS switch
// and whether address and description are wanted; mode, coordinate type (fixes are passed on unconverted) and
// kill-process (there is no location process) take no part.
package com.baidu.location;

public class LocationClientOption {
    boolean needLocationDescribe;
    boolean openGps;
    boolean needAddress;
    int scanSpan;

    /**
     * This stub has only Hight_Accuracy; the Baidu SDK's enum also has Battery_Saving and
     * Device_Sensors.
     */
    public enum LocationMode {
        Hight_Accuracy
    }

    public void setLocationMode(LocationMode mode) {
    }

    public void setIgnoreKillProcess(boolean ignore) {
    }

    public void setIsNeedLocationDescribe(boolean need) {
        needLocationDescribe = need;
    }

    public void setOpenGps(boolean open) {
        openGps = open;
    }

    public void setCoorType(String type) {
    }

    public void setIsNeedAddress(boolean need) {
        needAddress = need;
    }

    public void setScanSpan(int span) {
        scanSpan = span;
    }
}
