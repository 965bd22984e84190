/*
 * Runs onAgreePermission only while READ_EXTERNAL_STORAGE is held: it calls through at once if
 * granted, otherwise it asks under request code 11 and finishes when the activity forwards the
 * answer.
 */
package com.milanix.shilixiaoyuanapp.ui.tool.notice;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class SendNoticeActivityPermissionsDispatcher {
  private static final int REQUEST_ONAGREEPERMISSION = 11;

  private static final String[] PERMISSION_ONAGREEPERMISSION = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};

  private SendNoticeActivityPermissionsDispatcher() {
  }

  static void onAgreePermissionWithPermissionCheck(SendNoticeActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_ONAGREEPERMISSION)) {
      target.onAgreePermission();
    } else {
      // The answer arrives through SendNoticeActivity.onRequestPermissionsResult, which passes it
      // to the method below.
      ActivityCompat.requestPermissions(target, PERMISSION_ONAGREEPERMISSION, REQUEST_ONAGREEPERMISSION);
    }
  }

  static void onRequestPermissionsResult(SendNoticeActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_ONAGREEPERMISSION:
        // Every requested permission must be granted; any denial calls onDeniedPermission.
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
