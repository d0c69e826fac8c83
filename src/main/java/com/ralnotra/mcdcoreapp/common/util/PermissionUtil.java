package com.ralnotra.mcdcoreapp.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runtime permissions: whether one is granted, and asking for them.
 */
public final class PermissionUtil {

    private PermissionUtil() {
    }

    public static boolean isPermissionGranted(Context context, String permission) {
        return context != null && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Asks for the location permissions; the answer comes back under the request code. */
    public static void showLocationPermissionDialog(Activity activity, String[] permissions, int requestCode) {
        if (activity != null && permissions != null) {
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
    }
}
