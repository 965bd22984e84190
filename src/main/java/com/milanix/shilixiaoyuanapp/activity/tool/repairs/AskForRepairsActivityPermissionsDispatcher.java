/*
 * Runs AskForRepairsActivity.onAgreePermission behind a storage-read permission check: it calls
 * through at once when the permission is held, otherwise asks the system and routes the answer
 * back through onRequestPermissionsResult, which the activity must forward.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.repairs;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class AskForRepairsActivityPermissionsDispatcher {
  private static final int REQUEST_ONAGREEPERMISSION = 2;

  private static final String[] PERMISSION_ONAGREEPERMISSION = new String[] {"android.permission.READ_EXTERNAL_STORAGE"};

  private AskForRepairsActivityPermissionsDispatcher() {
  }

  static void onAgreePermissionWithPermissionCheck(AskForRepairsActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_ONAGREEPERMISSION)) {
      target.onAgreePermission();
    } else {
      // The answer arrives later with request code 2, which onRequestPermissionsResult matches.
      ActivityCompat.requestPermissions(target, PERMISSION_ONAGREEPERMISSION, REQUEST_ONAGREEPERMISSION);
    }
  }

  static void onRequestPermissionsResult(AskForRepairsActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_ONAGREEPERMISSION:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.onAgreePermission();
      } else {
        target.onDeniedPermission();
      }
      break;
      // Results for other request codes are ignored.
      default:
      break;
    }
  }
}
