/*
 * Runs AwardUploadActivity's gallery action only when READ_EXTERNAL_STORAGE is granted. If the
 * permission is already held, onAgreePermission is called at once; otherwise the permission is
 * requested with code 5. When a result with that code comes back all granted,
 * onRequestPermissionsResult calls onAgreePermission. A denial does nothing here.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.award;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class AwardUploadActivityPermissionsDispatcher {
    private static final String[] PERMISSION_ONAGREEPERMISSION = new String[]{ "android.permission.READ_EXTERNAL_STORAGE"};

    /**
     * The activity forwards all permission results here, and this code selects the ones that
     * belong to the gallery request.
     */
    private static final int REQUEST_ONAGREEPERMISSION = 5;

    private AwardUploadActivityPermissionsDispatcher() {
    }

    static void onAgreePermissionWithPermissionCheck(AwardUploadActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_ONAGREEPERMISSION)) {
            target.onAgreePermission();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_ONAGREEPERMISSION, REQUEST_ONAGREEPERMISSION);
        }
    }

    static void onRequestPermissionsResult(AwardUploadActivity target, int requestCode, int[] grantResults) {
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
