/*
 * Implements the IMcDAnalytics interface as a no-op. Every method except getValue only writes a
 * debug log line under TAG and changes no state, and getValue returns null without logging. The
 * class makes no Apptentive SDK call, so registering it as an analytics backend records nothing,
 * and callers that read a value back through it must handle null.
 */
package com.ralnotra.app.analytics;

import android.content.Context;

import com.apptentive.android.sdk.Apptentive;
import com.ralnotra.androidsdk.core.logger.McDLog;
import com.ralnotra.mcdcoreapp.analytics.IMcDAnalytics;

import java.lang.ref.WeakReference;
import java.util.Map;

public class McDApptentiveWrapper implements IMcDAnalytics {
    /**
     * Uses the fully qualified class name as the log tag, shared by all the debug messages below.
     */
    public static final String TAG = McDApptentiveWrapper.class.getName();

    @Override
    public void trackEvent(final String customEventString, final Map<String, Object> customData) {
        McDLog.debug(TAG, "Un-used Method");
    }

    @Override
    public void trackBeacon(final String beaconCategory, final String beaconAction, final String beaconLabel, final String source) {
        McDLog.debug(TAG, "Un-used Method");
    }

    @Override
    public void setConsent(final Context context, final String key, final String[] consentList) {
        McDLog.debug(TAG, "Un-used Method");
    }

    @Override
    public <T> void setValue(final String key, final T data, final String analyticsType) {
        McDLog.debug(TAG, "Un-used Method");
    }

    @Override
    public void setStringValue(final String key, final String data, final String analyticsType) {
        McDLog.debug(TAG, "Un-used Method");
    }

    /**
     * Returns null for any key and analytics type, whatever type T the caller expects.
     */
    @Override
    public <T> T getValue(final String key, final String analyticsType) {
        return null;
    }

    @Override
    public void resetValue(final String key, final String analyticsType) {
        McDLog.debug(TAG, "Un-used Method");
    }

    @Override
    public void removeValue(final String key, final String analyticsType) {
        McDLog.debug(TAG, "Un-used Method");
    }

    @Override
    public void syncUserIdentity(String dcsHashId, final String hashedEmail, String zipCode, String authStatus, final String analyticsType) {
        McDLog.debug(TAG, "Un-used Method");
    }

    @Override
    public void logoutIfSignedOut(final String authStatus, final String analyticsType) {
        McDLog.debug(TAG, "Un-used Method");
    }

    /**
     * The callback is never invoked, so a caller waiting on it for a feature decision gets no
     * answer.
     */
    @Override
    public void isFeatureEnabled(Context context, String enabledFeatureName, Apptentive.BooleanCallback booleanCallback) {
        McDLog.debug(TAG, "Un-used Method");
    }

    @Override
    public void initAnalytics(WeakReference<Context> application, String analyticsType) {
        McDLog.debug(TAG, "Un-used Method");
    }

    @Override
    public void optOut() {
        McDLog.debug(TAG, "Un-used Method");
    }

    @Override
    public void optIn() {
        McDLog.debug(TAG, "Un-used Method");
    }

    @Override
    public void setUserId(String userId, String analyticsType) {
        McDLog.debug(TAG, "Un-used Method");
    }


}
