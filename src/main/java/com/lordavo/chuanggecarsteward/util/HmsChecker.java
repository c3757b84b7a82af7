package com.lordavo.chuanggecarsteward.util;

import android.content.pm.PackageManager;
import android.os.Build;

/**
 * 华为移动服务（HMS）检查
 */
public class HmsChecker {
    private static final String HMS_PACKAGE = "com.huawei.hwid";

    public static boolean isHuaweiDevice() {
        return "huawei".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * 华为设备且装有 HMS
     */
    public static boolean isAvailable() {
        if (!isHuaweiDevice()) {
            return false;
        }
        try {
            AppContextHolder.getInstance().getContext().getPackageManager().getPackageInfo(HMS_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
