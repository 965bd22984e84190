/*
 * Runs onAgreePermission only while READ_EXTERNAL_STORAGE is held.
 * onAgreePermissionWithPermissionCheck calls it at once if the permission is already granted;
 * otherwise it asks the system with request code 8. onRequestPermissionsResult calls it when that
 * request comes back granted.
 */
package com.milanix.shilixiaoyuanapp.activity.mine;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class EditUserInfomationActivityPermissionsDispatcher {
  private static final String[] PERMISSION_ONAGREEPERMISSION = new String[] {"android.permission.READ_EXTERNAL_STORAGE"};

  /**
   * Matched in onRequestPermissionsResult; other codes fall through to default and are ignored.
   */
  private static final int REQUEST_ONAGREEPERMISSION = 8;

  private EditUserInfomationActivityPermissionsDispatcher() {
  }

  static void onAgreePermissionWithPermissionCheck(EditUserInfomationActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_ONAGREEPERMISSION)) {
      target.onAgreePermission();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_ONAGREEPERMISSION, REQUEST_ONAGREEPERMISSION);
    }
  }

  static void onRequestPermissionsResult(EditUserInfomationActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_ONAGREEPERMISSION:
      // verifyPermissions needs every entry to be granted; on a denial nothing is called.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.onAgreePermission();
      }
      break;
      default:
      break;
    }
  }
}
