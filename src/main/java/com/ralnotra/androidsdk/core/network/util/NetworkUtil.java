/*
 * Reports whether the device has a connected network by asking the system connectivity service,
 * reached through the context CoreManager holds.
 */
package com.ralnotra.androidsdk.core.network.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ralnotra.androidsdk.core.internal.CoreManager;

/**
 * <p>The device's network state.</p>
 */
public final class NetworkUtil {

    private NetworkUtil() {
    }

    /**
     * @return true if the device has a connected network.
     */
    @SuppressWarnings("deprecation")
    public static boolean isConnected() {
        final ConnectivityManager manager =
                (ConnectivityManager) CoreManager.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and no active network both give false instead of an
        // exception.
        final NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
