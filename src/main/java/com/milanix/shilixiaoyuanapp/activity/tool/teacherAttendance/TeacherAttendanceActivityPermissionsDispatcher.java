/*
 * Checks and requests fine and coarse location permission for TeacherAttendanceActivity, then
 * routes the outcome to onHaveLocPermission or onLocPermissionDenied. The check entry point calls
 * through at once when both permissions are held; otherwise it asks the system. The activity must
 * forward onRequestPermissionsResult here for the answer to reach it.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.teacherAttendance;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class TeacherAttendanceActivityPermissionsDispatcher {
    /**
     * The request code is matched in onRequestPermissionsResult, and results with other codes are
     * ignored.
     */
    private static final int REQUEST_ONHAVELOCPERMISSION = 18;

    private static final String[] PERMISSION_ONHAVELOCPERMISSION = {
            "android.permission" + ".ACCESS_FINE_LOCATION","android.permission" + ".ACCESS_COARSE_LOCATION"};

    private TeacherAttendanceActivityPermissionsDispatcher() {
    }

    static void onHaveLocPermissionWithPermissionCheck(TeacherAttendanceActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_ONHAVELOCPERMISSION)) {
            target.onHaveLocPermission();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_ONHAVELOCPERMISSION, REQUEST_ONHAVELOCPERMISSION);
        }
    }

    static void onRequestPermissionsResult(TeacherAttendanceActivity target, int requestCode,
                                           int[] grantResults) {
        switch (requestCode) {
            case REQUEST_ONHAVELOCPERMISSION:
                // verifyPermissions needs every requested permission granted. An empty result
                // array, as from a cancelled dialog, counts as a denial.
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
