/*
 * Wraps the activity's gallery and place-picking actions in runtime permission checks. Each
 * WithPermissionCheck method calls the activity at once when the permissions are already held,
 * otherwise requests them under its own code. onRequestPermissionsResult, forwarded from the
 * activity, maps that code back and invokes the action when the grant results verify.
 */
package com.milanix.shilixiaoyuanapp.activity.community;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class SendCommunityActivityPermissionsDispatcher {
  /**
   * Codes 15 and 16 must not clash with other requests the activity makes, since all results
   * arrive through one callback and are told apart only by code.
   */
  private static final int REQUEST_ONAGREEPERMISSION = 15;

  private static final String[] PERMISSION_ONAGREEPERMISSION = new String[] {"android.permission.READ_EXTERNAL_STORAGE"};

  private static final int REQUEST_ONHAVELOCPERMISSION = 16;

  /**
   * The place action is checked against both fine and coarse location.
   */
  private static final String[] PERMISSION_ONHAVELOCPERMISSION = new String[] {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};

  private SendCommunityActivityPermissionsDispatcher() {
  }

  static void onAgreePermissionWithPermissionCheck(SendCommunityActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_ONAGREEPERMISSION)) {
      target.onAgreePermission();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_ONAGREEPERMISSION, REQUEST_ONAGREEPERMISSION);
    }
  }

  static void onHaveLocPermissionWithPermissionCheck(SendCommunityActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_ONHAVELOCPERMISSION)) {
      target.onHaveLocPermission();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_ONHAVELOCPERMISSION, REQUEST_ONHAVELOCPERMISSION);
    }
  }

  static void onRequestPermissionsResult(SendCommunityActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_ONAGREEPERMISSION:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.onAgreePermission();
      }
      break;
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
