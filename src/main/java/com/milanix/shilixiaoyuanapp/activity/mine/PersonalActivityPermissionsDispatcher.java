/*
 * Guards the gallery picker behind READ_EXTERNAL_STORAGE. If the permission is already held, it
 * calls onAgreePermission at once. Otherwise it asks the system with request code 11, and when
 * PersonalActivity forwards the result, it calls onAgreePermission only if the grant results pass
 * verifyPermissions.
 */
package com.milanix.shilixiaoyuanapp.activity.mine;

import android.Manifest;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class PersonalActivityPermissionsDispatcher
{
    private static final int REQUEST_ONAGREEPERMISSION = 11;

    private static final String[] PERMISSION_ONAGREEPERMISSION = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Only static methods are used, so this class is never instantiated.
     */
    private PersonalActivityPermissionsDispatcher()
    {
    }

    static void onAgreePermissionWithPermissionCheck(@NonNull PersonalActivity target)
    {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_ONAGREEPERMISSION))
        {
            target.onAgreePermission();
        } else
        {
            ActivityCompat.requestPermissions(target, PERMISSION_ONAGREEPERMISSION, REQUEST_ONAGREEPERMISSION);
        }
    }

    static void onRequestPermissionsResult(@NonNull PersonalActivity target, int requestCode, @NonNull int[] grantResults)
    {
        switch (requestCode)
        {
            case REQUEST_ONAGREEPERMISSION:
                // A refusal ends here with no further call.
                if (PermissionUtils.verifyPermissions(grantResults))
                {
                    target.onAgreePermission();
                }
                break;
            default:
                break;
        }
    }
}
