package com.milanix.shilixiaoyuanapp.ui.tool.PunchClock;

import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class PunchClockActivityPermissionsDispatcher {
  private static final int REQUEST_ONHAVELOCPERMISSION = 0;

  private static final String[] PERMISSION_ONHAVELOCPERMISSION = new String[] {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};

  private PunchClockActivityPermissionsDispatcher() {
  }

  static void onHaveLocPermissionWithPermissionCheck(@NonNull PunchClockActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_ONHAVELOCPERMISSION)) {
      target.onHaveLocPermission();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_ONHAVELOCPERMISSION, REQUEST_ONHAVELOCPERMISSION);
    }
  }

  static void onRequestPermissionsResult(@NonNull PunchClockActivity target, int requestCode,
      @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_ONHAVELOCPERMISSION:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.onHaveLocPermission();
      } else {
        target.onLocPermissionDenied();
      }
      break;
      default:
      break;
    }
  }
}
