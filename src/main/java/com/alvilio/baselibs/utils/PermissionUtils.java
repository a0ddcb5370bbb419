/*
 * Wraps the support library's runtime permission calls. One method reports whether a single
 * permission is granted; the other asks for several at once and returns without waiting, so code
 * that needs the permission cannot run right after the request.
 */
package com.alvilio.baselibs.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class PermissionUtils {

    /**
     * True when permission is granted.
     */
    public static boolean permissionChecks(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks for permissions; the answer arrives in activity.onRequestPermissionsResult with requestCode.
     */
    public static void permissionChecksRequest(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
