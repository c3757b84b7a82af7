// Stand-in for the WeChat pay service (its SDK cannot be had here). Pay is supported only when the
// WeChat app is installed; a pay request is kept as sent and stays unpaid: nothing here completes a
// payment.
package com.lordavo.chuanggecarsteward.wxapi;

import android.app.Activity;
import android.content.pm.PackageManager;

public class WxPayRequester {
    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    /** Prepay id of the last request sent; the order stays unpaid. */
    public static String lastPrepayId;

    private final Activity activity;

    public WxPayRequester(Activity activity) {
        this.activity = activity;
    }

    public boolean isPaySupported() {
        try {
            activity.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void sendPayRequest(String prepayId) {
        lastPrepayId = prepayId;
    }
}
