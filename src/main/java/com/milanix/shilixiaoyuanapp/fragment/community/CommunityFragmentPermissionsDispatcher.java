/*
 * Gates the gallery picker behind read-external-storage permission.
 * onAgreePermissionWithPermissionCheck opens it at once when the permission is held, or else
 * requests it under code 6. onRequestPermissionsResult opens the picker when that request comes
 * back with every permission granted.
 */
package com.milanix.shilixiaoyuanapp.fragment.community;

import permissions.dispatcher.PermissionUtils;

final class CommunityFragmentPermissionsDispatcher {
  private static final int REQUEST_ONAGREEPERMISSION = 6;

  private static final String[] PERMISSION_ONAGREEPERMISSION = new String[] {"android.permission.READ_EXTERNAL_STORAGE"};

  private CommunityFragmentPermissionsDispatcher() {
  }

  static void onAgreePermissionWithPermissionCheck(CommunityFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_ONAGREEPERMISSION)) {
      target.onAgreePermission();
    } else {
      target.requestPermissions(PERMISSION_ONAGREEPERMISSION, REQUEST_ONAGREEPERMISSION);
    }
  }

  static void onRequestPermissionsResult(CommunityFragment target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_ONAGREEPERMISSION:
      // Any other request code, or a denied result, does nothing here.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.onAgreePermission();
        return;
      }
      break;
      default:
      break;
    }
  }
}
