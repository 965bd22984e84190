/*
 * Gates the gallery picker on READ_EXTERNAL_STORAGE. If the permission is already held,
 * onAgreePermission runs at once. Otherwise it is requested with code 7, and when the activity
 * forwards the outcome it calls onAgreePermission or onDeniedPermission.
 */
package com.milanix.shilixiaoyuanapp.ui.tool.reimbursement;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class ReimbursementWtgActivityPermissionsDispatcher {
    private ReimbursementWtgActivityPermissionsDispatcher() {
    }

    /**
     * Only results carrying this code are acted on in onRequestPermissionsResult; any other code
     * falls to the default branch and is ignored.
     */
    private static final int REQUEST_ONAGREEPERMISSION = 7;

    private static final String[] PERMISSION_ONAGREEPERMISSION = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};

    static void onAgreePermissionWithPermissionCheck(ReimbursementWtgActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_ONAGREEPERMISSION)) {
            target.onAgreePermission();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_ONAGREEPERMISSION, REQUEST_ONAGREEPERMISSION);
        }
    }

    static void onRequestPermissionsResult(ReimbursementWtgActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_ONAGREEPERMISSION:
                // verifyPermissions checks the grant results for the single requested permission;
                // anything else goes to onDeniedPermission.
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
