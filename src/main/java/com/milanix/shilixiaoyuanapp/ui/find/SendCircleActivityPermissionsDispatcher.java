/*
 * Runs SendCircleActivity's permission-guarded methods only when their permissions are held, and
 * asks the system for them otherwise. Each check method either calls the guarded method directly
 * or requests the permissions with its own request code. onRequestPermissionsResult then maps that
 * code back to the matching granted or denied method.
 */
package com.milanix.shilixiaoyuanapp.ui.find;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class SendCircleActivityPermissionsDispatcher {
  private static final String[] PERMISSION_ONAGREEPERMISSION = new String[] {"android.permission.CAMERA"};

  /**
   * The two codes differ so the switch below can tell camera results from location results.
   */
  private static final int REQUEST_ONAGREEPERMISSION = 9;

  private static final String[] PERMISSION_ONHAVELOCPERMISSION = new String[] {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};

  private static final int REQUEST_ONHAVELOCPERMISSION = 10;

  private SendCircleActivityPermissionsDispatcher() {
  }

  static void onAgreePermissionWithPermissionCheck(SendCircleActivity target) {
    // True only when every permission in the array is already granted.
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_ONAGREEPERMISSION)) {
      target.onAgreePermission();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_ONAGREEPERMISSION, REQUEST_ONAGREEPERMISSION);
    }
  }

  /**
   * Both location permissions are requested together and judged together in the result.
   */
  static void onHaveLocPermissionWithPermissionCheck(SendCircleActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_ONHAVELOCPERMISSION)) {
      target.onHaveLocPermission();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_ONHAVELOCPERMISSION, REQUEST_ONHAVELOCPERMISSION);
    }
  }

  static void onRequestPermissionsResult(SendCircleActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_ONAGREEPERMISSION:
        // The guarded method runs only if the grant results show every requested permission
        // granted; otherwise the denied method shows its toast.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.onAgreePermission();
        } else {
          target.onDeniedPermission();
        }
        break;
      case REQUEST_ONHAVELOCPERMISSION:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.onHaveLocPermission();
        } else {
          target.onLocPermissionDenied();
        }
        break;
      // Results for other request codes are left to other handlers.
      default:
        break;
    }
  }
}
