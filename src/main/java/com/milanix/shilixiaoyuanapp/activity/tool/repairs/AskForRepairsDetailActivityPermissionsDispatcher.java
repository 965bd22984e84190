/*
 * Gates AskForRepairsDetailActivity.onAgreePermission behind the read-external-storage permission.
 * The check-first entry point calls it at once when the permission is already held, and otherwise
 * asks the system using this dispatcher's request code. The result handler then calls it only when
 * that code comes back with every grant verified.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.repairs;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class AskForRepairsDetailActivityPermissionsDispatcher {
  private static final int REQUEST_ONAGREEPERMISSION = 3;

  private static final String[] PERMISSION_ONAGREEPERMISSION = new String[] {"android.permission.READ_EXTERNAL_STORAGE"};

  private AskForRepairsDetailActivityPermissionsDispatcher() {
  }

  static void onAgreePermissionWithPermissionCheck(AskForRepairsDetailActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_ONAGREEPERMISSION)) {
      target.onAgreePermission();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_ONAGREEPERMISSION, REQUEST_ONAGREEPERMISSION);
    }
  }

  /**
   * Must be called from the activity's permission-result callback. Any other request code is
   * ignored, and a denied request does nothing, so onAgreePermission is not called.
   */
  static void onRequestPermissionsResult(AskForRepairsDetailActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_ONAGREEPERMISSION:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.onAgreePermission();
      }
      break;
      default:
      break;
    }
  }
}
