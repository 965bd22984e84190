/*
 * Gates gallery access behind the storage-read permission. The check method calls
 * onAgreePermission at once when the permission is held, otherwise requests it with code 0; the
 * result handler calls onAgreePermission when that request comes back granted.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.leave;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class AskForLeaveActivityPermissionsDispatcher {
  private static final int REQUEST_ONAGREEPERMISSION = 0;

  private static final String[] PERMISSION_ONAGREEPERMISSION = new String[] {"android.permission.READ_EXTERNAL_STORAGE"};

  private AskForLeaveActivityPermissionsDispatcher() {
  }

  static void onAgreePermissionWithPermissionCheck(AskForLeaveActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_ONAGREEPERMISSION)) {
      target.onAgreePermission();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_ONAGREEPERMISSION, REQUEST_ONAGREEPERMISSION);
    }
  }

  static void onRequestPermissionsResult(AskForLeaveActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_ONAGREEPERMISSION:
      // A denied or partly denied result does nothing here.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.onAgreePermission();
      }
    }
  }
}
