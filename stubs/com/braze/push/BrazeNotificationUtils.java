// Stand-in for the Braze SDK (the served android-sdk-ui lacks members the app calls): a plain
// stand-in that lets the app's code run; it sends nothing.
package com.braze.push;

import android.os.Bundle;

public final class BrazeNotificationUtils {

    private BrazeNotificationUtils() {
    }

    /** Whether the push is Braze's uninstall-tracking push: never, here. */
    public static boolean isUninstallTrackingPush(Bundle extras) {
        return false;
    }
}
