/*
 * Gates CarLocationActivity.startLocating behind both the fine and the coarse location permission.
 * startLocatingWithPermissionCheck either starts at once, hands the activity's rationale a request
 * object, or asks the system. The system's answer must be forwarded to onRequestPermissionsResult,
 * which starts locating or reports a denial. All members are static and keep no state.
 */
package com.lordavo.chuanggecarsteward.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import permissions.dispatcher.PermissionRequest;

/**
 * 定位权限申请：有权限时直接开始定位，否则先申请，结果回到CarLocationActivity的各回调方法
 */
final class LocationPermissionsDispatcher {
    /**
     * Tags the system request so that onRequestPermissionsResult can ignore answers to other
     * requests.
     */
    private static final int REQUEST_STARTLOCATING = 0;
    private static final String[] PERMISSION_STARTLOCATING = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    private LocationPermissionsDispatcher() {
    }

    static void startLocatingWithPermissionCheck(CarLocationActivity target) {
        // Both permissions must already be granted; having only coarse location still leads to a
        // request.
        if (hasSelfPermissions(target)) {
            target.startLocating();
        } else if (shouldShowRationale(target)) {
            target.showRationale(new StartLocatingPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_STARTLOCATING, REQUEST_STARTLOCATING);
        }
    }

    static void onRequestPermissionsResult(CarLocationActivity target, int requestCode, int[] grantResults) {
        if (requestCode != REQUEST_STARTLOCATING) {
            return;
        }
        // Every result must be granted, so fine denied with coarse granted counts as a denial. An
        // empty array, which an interrupted request gives, is also treated as denied.
        if (grantResults.length > 0 && verifyPermissions(grantResults)) {
            target.startLocating();
        } else if (!shouldShowRationale(target)) {
            // Denied with "don't ask again": only the settings page can grant it now.
            target.onLocationNeverAskAgain();
        } else {
            target.onLocationPermissionDenied();
        }
    }

    private static boolean hasSelfPermissions(CarLocationActivity target) {
        for (String permission : PERMISSION_STARTLOCATING) {
            if (ContextCompat.checkSelfPermission(target, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private static boolean shouldShowRationale(CarLocationActivity target) {
        // True if the system wants a rationale for either permission.
        for (String permission : PERMISSION_STARTLOCATING) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(target, permission)) {
                return true;
            }
        }
        return false;
    }

    private static boolean verifyPermissions(int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private static final class StartLocatingPermissionRequest implements PermissionRequest {
        private final CarLocationActivity target;

        private StartLocatingPermissionRequest(CarLocationActivity target) {
            this.target = target;
        }

        /**
         * Re-issues the same request with the same code, so its answer also comes back through
         * onRequestPermissionsResult.
         */
        @Override
        public void proceed() {
            ActivityCompat.requestPermissions(target, PERMISSION_STARTLOCATING, REQUEST_STARTLOCATING);
        }

        @Override
        public void cancel() {
            target.onLocationPermissionDenied();
        }
    }
}
