/*
 * Runs the activity's onAgreePermission only once read access to external storage is granted, and
 * asks the user first if it is not yet held. The activity must forward its permission results to
 * onRequestPermissionsResult for the granted path to fire.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.reimbursement;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class ReimbursementDetailActivityPermissionsDispatcher {
    private static final int REQUEST_ONAGREEPERMISSION = 14;
    private static final String[] PERMISSION_ONAGREEPERMISSION = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};

    private ReimbursementDetailActivityPermissionsDispatcher() {
    }

    static void onAgreePermissionWithPermissionCheck(ReimbursementDetailActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_ONAGREEPERMISSION)) {
            target.onAgreePermission();
        } else {
            // Request code 14 is the value the result switch below matches; a denial leads to no
            // call at all.
            ActivityCompat.requestPermissions(target, PERMISSION_ONAGREEPERMISSION, 14);
        }
    }

    static void onRequestPermissionsResult(ReimbursementDetailActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 14:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.onAgreePermission();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
