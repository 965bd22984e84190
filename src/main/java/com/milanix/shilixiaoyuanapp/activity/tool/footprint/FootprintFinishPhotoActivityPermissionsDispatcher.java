/*
 * Calls onAgreePermission on FootprintFinishPhotoActivity only when read-storage permission is
 * held. If it is not, it asks for the permission and makes the call once the grant arrives.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.footprint;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class FootprintFinishPhotoActivityPermissionsDispatcher {
  /**
   * The request code that ties a permission result back to this request.
   */
  private static final int REQUEST_ONAGREEPERMISSION = 9;

  private static final String[] PERMISSION_ONAGREEPERMISSION = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};

  private FootprintFinishPhotoActivityPermissionsDispatcher() {
  }

  static void onAgreePermissionWithPermissionCheck(FootprintFinishPhotoActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_ONAGREEPERMISSION)) {
      target.onAgreePermission();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_ONAGREEPERMISSION, REQUEST_ONAGREEPERMISSION);
    }
  }

  static void onRequestPermissionsResult(FootprintFinishPhotoActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_ONAGREEPERMISSION:
      // verifyPermissions requires every entry to be granted; a denial does nothing here, so the
      // gallery stays closed.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.onAgreePermission();
      }
      break;
      default:
      break;
    }
  }
}
