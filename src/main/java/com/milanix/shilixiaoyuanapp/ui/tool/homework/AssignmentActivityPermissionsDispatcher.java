/*
 * Runs AssignmentActivity.onAgreePermission only when the camera and storage-read permissions are
 * held. If both are granted it calls through at once; otherwise it requests them with code 3, and
 * the activity forwards the answer here, which leads to onAgreePermission or onDeniedPermission.
 */
package com.milanix.shilixiaoyuanapp.ui.tool.homework;

import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class AssignmentActivityPermissionsDispatcher {
  private static final int REQUEST_ONAGREEPERMISSION = 3;

  private static final String[] PERMISSION_ONAGREEPERMISSION = new String[] {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"};

  private AssignmentActivityPermissionsDispatcher() {
  }

  static void onAgreePermissionWithPermissionCheck(@NonNull AssignmentActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_ONAGREEPERMISSION)) {
      target.onAgreePermission();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_ONAGREEPERMISSION, REQUEST_ONAGREEPERMISSION);
    }
  }

  static void onRequestPermissionsResult(@NonNull AssignmentActivity target, int requestCode,
      @NonNull int[] grantResults) {
    // Results with any other request code are ignored.
    switch (requestCode) {
      case REQUEST_ONAGREEPERMISSION:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.onAgreePermission();
      } else {
        target.onDeniedPermission();
      }
      break;
      default:
      break;
    }
  }
}
