package com.ralnotra.mcdcoreapp.aet.kochava;

import com.ralnotra.androidsdk.core.logger.McDLog;
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager;
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils;

/**
 * The attribution tracker's side of analytics. It runs when the configuration turns it on
 * ("analytics.Kochava.enabled") and the user allows analytics; events are logged while it runs.
 */
public final class Analytics {

    private static final String TAG = "Analytics";

    private static boolean initialized;
    private static boolean analyticsEnabled;
    private static boolean trackingEnabled;

    private Analytics() {
    }

    public static void initialize() {
        initialized = AppConfigurationManager.getInstance().getBooleanForKey("analytics.Kochava.enabled");
        updateAnalyticsState();
        updateTrackingState();
    }

    /** Analytics follows the user's setting. */
    public static void updateAnalyticsState() {
        analyticsEnabled = initialized && AppCoreUtils.isAnalyticsEnabled();
    }

    /** Tracking runs only while analytics does. */
    public static void updateTrackingState() {
        trackingEnabled = analyticsEnabled;
    }

    public static void trackEvent(String eventName) {
        if (trackingEnabled && eventName != null) {
            McDLog.debug(TAG, "event " + eventName);
        }
    }

    public static void logEvent(String eventName) {
        trackEvent(eventName);
    }
}
