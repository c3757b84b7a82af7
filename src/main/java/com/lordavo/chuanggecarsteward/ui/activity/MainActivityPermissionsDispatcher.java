/*
 * Gates MainActivity.onStoragePermissionGranted behind the storage write permission, using the
 * same three-way check as the login dispatcher. Grant runs it, a wanted rationale gets a request
 * object through showPermissionRationale, and otherwise the system is asked. Results must be fed
 * back through onRequestPermissionsResult.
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
 * Calls MainActivity.onStoragePermissionGranted (the version check) once the storage permission
 * is granted; otherwise showPermissionRationale, onStoragePermissionDenied or
 * onStoragePermissionNeverAsk.
 */
final class MainActivityPermissionsDispatcher {
  /**
   * onRequestPermissionsResult ignores results with any other request code, so the activity can
   * pass every result here.
   */
  private static final int REQUEST_STORAGE = 1;

  private static final String[] PERMISSION_STORAGE = new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE};

  private MainActivityPermissionsDispatcher() {
  }

  static void requestStoragePermission(@NonNull MainActivity target) {
    if (ContextCompat.checkSelfPermission(target, PERMISSION_STORAGE[0]) == PackageManager.PERMISSION_GRANTED) {
      target.onStoragePermissionGranted();
    } else if (ActivityCompat.shouldShowRequestPermissionRationale(target, PERMISSION_STORAGE[0])) {
      target.showPermissionRationale(new StoragePermissionRequest(target));
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_STORAGE, REQUEST_STORAGE);
    }
  }

  static void onRequestPermissionsResult(@NonNull MainActivity target, int requestCode, int[] grantResults) {
    if (requestCode != REQUEST_STORAGE) {
      return;
    }
    // An empty grantResults array from an interrupted request counts as not granted.
    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
      target.onStoragePermissionGranted();
    } else if (!ActivityCompat.shouldShowRequestPermissionRationale(target, PERMISSION_STORAGE[0])) {
      target.onStoragePermissionNeverAsk();
    } else {
      target.onStoragePermissionDenied();
    }
  }

  private static final class StoragePermissionRequest implements PermissionRequest {
    /**
     * Held weakly so that a retained rationale callback cannot pin the activity; after collection,
     * proceed and cancel return quietly.
     */
    private final WeakReference<MainActivity> weakTarget;

    private StoragePermissionRequest(@NonNull MainActivity target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      MainActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_STORAGE, REQUEST_STORAGE);
    }

    @Override
    public void cancel() {
      MainActivity target = weakTarget.get();
      if (target == null) return;
      target.onStoragePermissionDenied();
    }
  }
}
