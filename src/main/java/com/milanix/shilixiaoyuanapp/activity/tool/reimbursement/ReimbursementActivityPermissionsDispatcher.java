/*
 * Checks storage-read permission before the gallery is opened from ReimbursementActivity. If the
 * permission is already held, onAgreePermission runs at once; otherwise the system is asked, and
 * onRequestPermissionsResult runs onAgreePermission when every requested permission was granted.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.reimbursement;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class ReimbursementActivityPermissionsDispatcher {
  /**
   * Request code that ties the permission reply back to this check; other codes are ignored.
   */
  private static final int REQUEST_ONAGREEPERMISSION = 13;

  private static final String[] PERMISSION_ONAGREEPERMISSION = new String[] {"android.permission.READ_EXTERNAL_STORAGE"};

  private ReimbursementActivityPermissionsDispatcher() {
  }

  static void onAgreePermissionWithPermissionCheck(ReimbursementActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_ONAGREEPERMISSION)) {
      target.onAgreePermission();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_ONAGREEPERMISSION, REQUEST_ONAGREEPERMISSION);
    }
  }

  static void onRequestPermissionsResult(ReimbursementActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_ONAGREEPERMISSION:
      // A denied result takes no action here.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.onAgreePermission();
      }
      break;
      default:
      break;
    }
  }
}
