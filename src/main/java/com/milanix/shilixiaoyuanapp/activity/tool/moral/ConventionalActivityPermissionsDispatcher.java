/*
 * Checks the read-external-storage permission for ConventionalActivity before the gallery opens.
 * If the permission is already held, onAgreePermission runs at once. Otherwise a request is sent
 * with code 7, and the result that comes back through onRequestPermissionsResult calls
 * onAgreePermission or onDeniedPermission.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.moral;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class ConventionalActivityPermissionsDispatcher {
    private static final int REQUEST_ONAGREEPERMISSION = 7;
    private static final String[] PERMISSION_ONAGREEPERMISSION = {"android.permission.READ_EXTERNAL_STORAGE"};

    private ConventionalActivityPermissionsDispatcher() {
    }

    static void onAgreePermissionWithPermissionCheck(ConventionalActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_ONAGREEPERMISSION)) {
            target.onAgreePermission();
        } else {
            // The answer arrives asynchronously in the activity's onRequestPermissionsResult,
            // which must forward it here.
            ActivityCompat.requestPermissions(target, PERMISSION_ONAGREEPERMISSION, REQUEST_ONAGREEPERMISSION);
        }
    }


    static void onRequestPermissionsResult(ConventionalActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            // Other request codes, such as the camera helper's, are ignored here.
            case REQUEST_ONAGREEPERMISSION:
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
