/*
 * Grant means logging in at once, a wanted rationale gets a request object through
 * onShowRationale, and otherwise the system is asked. The activity must forward its permission
 * result to onRequestPermissionsResult, which logs in or reports the kind of denial.
 */
package com.lordavo.chuanggecarsteward.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;

/**
 * Runs LoginActivity.startLogin once the phone-state permission is granted (the login needs the
 * mobile id); otherwise calls onShowRationale, onPermissionDenied or onPermissionNeverAsk.
 */
final class LoginActivityPermissionsDispatcher {
  private static final int REQUEST_STARTLOGIN = 0;

  private static final String[] PERMISSION_STARTLOGIN = new String[] {Manifest.permission.READ_PHONE_STATE};

  private LoginActivityPermissionsDispatcher() {
  }

  static void startLoginWithPermissionCheck(@NonNull LoginActivity target) {
    if (ContextCompat.checkSelfPermission(target, PERMISSION_STARTLOGIN[0]) == PackageManager.PERMISSION_GRANTED) {
      target.startLogin();
    } else if (ActivityCompat.shouldShowRequestPermissionRationale(target, PERMISSION_STARTLOGIN[0])) {
      target.onShowRationale(new StartLoginPermissionRequest(target));
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_STARTLOGIN, REQUEST_STARTLOGIN);
    }
  }

  static void onRequestPermissionsResult(@NonNull LoginActivity target, int requestCode, int[] grantResults) {
    if (requestCode != REQUEST_STARTLOGIN) {
      return;
    }
    // Only the single requested permission is checked; an empty array from an interrupted request
    // falls through to the denial branches.
    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
      target.startLogin();
    } else if (!ActivityCompat.shouldShowRequestPermissionRationale(target, PERMISSION_STARTLOGIN[0])) {
      target.onPermissionNeverAsk();
    } else {
      target.onPermissionDenied();
    }
  }

  private static final class StartLoginPermissionRequest implements PermissionRequest {
    /**
     * Held weakly, so this object does not keep the activity alive once it is handed to the
     * rationale; after the activity is collected, proceed and cancel do nothing.
     */
    private final WeakReference<LoginActivity> weakTarget;

    private StartLoginPermissionRequest(@NonNull LoginActivity target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      LoginActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_STARTLOGIN, REQUEST_STARTLOGIN);
    }

    @Override
    public void cancel() {
      LoginActivity target = weakTarget.get();
      if (target == null) return;
      target.onPermissionDenied();
    }
  }
}
