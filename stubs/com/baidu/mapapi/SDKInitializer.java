// Stand-in for the Baidu Map SDK's SDKInitializer: the stand-ins need no native engine, so there is nothing to load.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context context) {
    }
}
