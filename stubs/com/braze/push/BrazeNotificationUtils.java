// Stand-in for the Braze SDK (the served android-sdk-ui 26.3.2 has these members, but its resources do
// not link with this build's aapt: a dimen without a unit): a plain stand-in that lets the app's code
// run; it sends nothing.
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
