package com.ralnotra.mcdcoreapp.analytics;

import android.content.Context;

import com.ralnotra.androidsdk.core.logger.McDLog;
import com.ralnotra.mcdcoreapp.common.ApplicationContext;

import java.lang.reflect.Method;

/**
 * Reads the device's advertising id off the main thread and stores it in the app's preferences
 * ("user.ad_id" in "com.mcd"), where analytics reads it. When the device has no advertising id
 * service, nothing is stored; the listener is told in either case.
 */
public final class IDFAHelper {

    private static final String TAG = "IDFAHelper";

    /** Told once the advertising id has been looked up. */
    public interface IDFAListener {
        void onAdvertisingIdFetched();
    }

    private IDFAHelper() {
    }

    public static void fetchAdvertisingId(final IDFAListener listener) {
        Thread thread = new Thread(() -> {
            String id = readAdvertisingId(ApplicationContext.getAppContext());
            if (id != null) {
                ApplicationContext.getAppContext().getSharedPreferences("com.mcd", Context.MODE_PRIVATE).edit()
                        .putString("user.ad_id", id).apply();
            }
            if (listener != null) {
                listener.onAdvertisingIdFetched();
            }
        }, "advertising-id");
        thread.setDaemon(true);
        thread.start();
    }

    public static void fetchAdId(IDFAListener listener) {
        fetchAdvertisingId(listener);
    }

    private static String readAdvertisingId(Context context) {
        try {
            Class<?> client = Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient");
            Method getInfo = client.getMethod("getAdvertisingIdInfo", Context.class);
            Object info = getInfo.invoke(null, context);
            return info == null ? null : (String) info.getClass().getMethod("getId").invoke(info);
        } catch (ReflectiveOperationException | RuntimeException | LinkageError e) {
            McDLog.debug(TAG, "No advertising id: " + e);
            return null;
        }
    }
}
