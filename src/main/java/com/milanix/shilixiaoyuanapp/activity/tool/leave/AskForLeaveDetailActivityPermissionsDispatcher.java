/*
 * Runs AskForLeaveDetailActivity.onAgreePermission only when both storage-write and camera
 * permissions are held. If they are not held, it first asks the system for them, then routes the
 * answer to the agree or denied callback.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.leave;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class AskForLeaveDetailActivityPermissionsDispatcher {
  /**
   * Request code that ties the system's answer back to this permission pair.
   */
  private static final int REQUEST_ONAGREEPERMISSION = 1;

  private static final String[] PERMISSION_ONAGREEPERMISSION = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE","android.permission.CAMERA"};

  private AskForLeaveDetailActivityPermissionsDispatcher() {
  }

  static void onAgreePermissionWithPermissionCheck(AskForLeaveDetailActivity target) {
    // If both are already granted, the action runs at once and no dialog is shown.
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_ONAGREEPERMISSION)) {
      target.onAgreePermission();
    } else {
      // The callback runs only if the activity's permission result is passed to
      // onRequestPermissionsResult below.
      ActivityCompat.requestPermissions(target, PERMISSION_ONAGREEPERMISSION, REQUEST_ONAGREEPERMISSION);
    }
  }

  static void onRequestPermissionsResult(AskForLeaveDetailActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_ONAGREEPERMISSION:
      // If any permission is denied, onDeniedPermission runs instead.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.onAgreePermission();
      } else {
        target.onDeniedPermission();
      }
      break;
      // Other request codes are ignored.
      default:
      break;
    }
  }
}
