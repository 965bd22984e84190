/*
 * Calls `onAgreePermission` only when storage read permission is held. If the permission is
 * missing, it asks for it through the fragment and continues in `onRequestPermissionsResult` once
 * every result is granted. A denial, or any other request code, leads to no call at all.
 */
package com.milanix.shilixiaoyuanapp.fragment.mine;

import permissions.dispatcher.PermissionUtils;

final class TeacherMyFragmentPermissionsDispatcher {
  private static final int REQUEST_ONAGREEPERMISSION = 19;

  private static final String[] PERMISSION_ONAGREEPERMISSION = {android.Manifest.permission.READ_EXTERNAL_STORAGE};

  private TeacherMyFragmentPermissionsDispatcher() {
  }

  static void onAgreePermissionWithPermissionCheck(TeacherMyFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_ONAGREEPERMISSION)) {
      target.onAgreePermission();
    } else {
        target.requestPermissions(PERMISSION_ONAGREEPERMISSION, REQUEST_ONAGREEPERMISSION);
    }
  }

  static void onRequestPermissionsResult(TeacherMyFragment target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_ONAGREEPERMISSION:
      if (PermissionUtils.verifyPermissions(grantResults)) {
          target.onAgreePermission();
      }
      break;
    }
  }
}
