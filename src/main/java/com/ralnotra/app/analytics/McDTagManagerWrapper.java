/*
 * Routes IMcDAnalytics calls to a data-layer manager and, when the analytics server config enables
 * it, to an mParticle wrapper. initAnalytics builds both in order: configureServers creates and
 * configures the mParticle wrapper from analytics_server.types, then initDataLayer loads event
 * mappings from DLAEvents.json, creates the manager and registers the wrapper as its listener.
 * Most calls act only when their source is null or Datalayer analytics and the object they need
 * exists. trackEvent, optIn and optOut go straight to the mParticle wrapper, and setConsent and
 * isFeatureEnabled only log.
 */
package com.ralnotra.app.analytics;

import android.content.Context;

import com.apptentive.android.sdk.Apptentive;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.ralnotra.androidsdk.core.logger.McDLog;
import com.ralnotra.app.analytics.datalayer.DataLayer;
import com.ralnotra.app.analytics.datalayer.McDDataLayerManager;
import com.ralnotra.mcdcoreapp.analytics.IMcDAnalytics;
import com.ralnotra.mcdcoreapp.analytics.datalayer.CustomViewInterceptor;
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager;
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils;
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import io.github.inflationx.viewpump.ViewPump;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * This class is a wrapper class used to interface with Datalayer.
 */

@Instrumented
public class McDTagManagerWrapper implements IMcDAnalytics {
    /**
     * Created by configureServers when server type 1 is enabled and set back to null when it is
     * disabled; while it is null, mParticle calls are skipped.
     */
    public McDMParticleWrapper mParticleWrapper;
    /**
     * Created by initDataLayer; before that every data-layer call is skipped and getValue returns
     * null.
     */
    public McDDataLayerManager dataLayerManager;

    @Override
    public void trackEvent(String eventName, Map<String, Object> eventData) {
        // Sends the event straight to mParticle with no previous data, without a source check and
        // without passing through the data layer.
        if (mParticleWrapper != null) {
            mParticleWrapper.onDataLayerEvent(eventName, eventData, null);
        }
    }

    @Override
    public void trackBeacon(String beaconCategory, String beaconAction, String beaconLabel, String source) {
        if (dataLayerManager != null && isDataLayerSource(source)) {
            dataLayerManager.logBeacon(beaconCategory, beaconAction, beaconLabel);
        }
    }

    @Override
    public void setConsent(Context context, String key, String[] consentList) {
        McDLog.debug("McDTagManagerWrapper", "Un-used Method");
    }

    @Override
    public <T> void setValue(String key, T data, String source) {
        if (dataLayerManager != null && isDataLayerSource(source)) {
            dataLayerManager.setEntry(key, data);
        }
    }

    @Override
    public void setStringValue(String key, String data, String source) {
        if (dataLayerManager != null && isDataLayerSource(source)) {
            dataLayerManager.setStringEntry(key, data);
        }
    }

    @Override
    public <T> T getValue(String key, String source) {
        if (dataLayerManager != null && isDataLayerSource(source)) {
            return dataLayerManager.getEntry(key);
        }
        return null;
    }

    @Override
    public void resetValue(String key, String source) {
        if (dataLayerManager != null && isDataLayerSource(source)) {
            dataLayerManager.resetEntry(key);
        }
    }

    @Override
    public void removeValue(String key, String source) {
        if (dataLayerManager != null && isDataLayerSource(source)) {
            dataLayerManager.removeEntry(key);
        }
    }

    @Override
    public void setUserId(String userId, String source) {
        if (dataLayerManager != null && isDataLayerSource(source)) {
            dataLayerManager.updateUserId(userId);
        }
    }

    @Override
    public void syncUserIdentity(String dcsHashId, String hashedEmail, String zipCode,
                                 String authStatus, String source) {
        // Identity sync also requires the data layer to exist, though only the mParticle wrapper
        // is called.
        if (mParticleWrapper != null && dataLayerManager != null && isDataLayerSource(source)) {
            mParticleWrapper.syncUserIdentity(dcsHashId, hashedEmail, zipCode, authStatus);
        }
    }

    @Override
    public void logoutIfSignedOut(String authStatus, String source) {
        if (mParticleWrapper != null && dataLayerManager != null && isDataLayerSource(source)) {
            mParticleWrapper.logoutIfSignedOut(authStatus);
        }
    }

    @Override
    public void isFeatureEnabled(Context context, String enabledFeatureName, Apptentive.BooleanCallback booleanCallback) {
        McDLog.debug("McDTagManagerWrapper", "Un-used Method");
    }

    @Override
    public void initAnalytics(WeakReference<Context> application, String source) {
        // configureServers must run first so the mParticle wrapper exists when initDataLayer
        // registers it as a listener; in the other order, events would not reach mParticle.
        // application.get() returns null once the context has been collected, and initDataLayer
        // needs a non-null context.
        if (isDataLayerSource(source)) {
            configureServers();
            initDataLayer(application.get());
        }
    }

    @Override
    public void optOut() {
        if (mParticleWrapper != null) {
            mParticleWrapper.optOut();
        }
    }

    @Override
    public void optIn() {
        if (mParticleWrapper != null) {
            mParticleWrapper.optIn();
        }
    }

    public final void configureServers() {
        List<LinkedTreeMap> serverTypesConfig = (List<LinkedTreeMap>) AppConfigurationManager.getInstance().getValueForKey("analytics_server.types");

        // A missing or empty list leaves the current wrapper untouched.
        if (AppCoreUtils.isEmpty(serverTypesConfig)) {
            return;
        }


        // Each entry must hold isEnabled as a Boolean and id as a Double, the type Gson gives JSON
        // numbers; for example id 1 with isEnabled true creates the mParticle wrapper from the
        // nested mParticle map.
        for (LinkedTreeMap<String, Object> serverType : serverTypesConfig) {
            boolean enabled = (boolean) serverType.get("isEnabled");
            Double typeIDDouble = (Double)serverType.get("id");
            int typeID = typeIDDouble.intValue();
            
            // Only type id 1 is handled. An existing wrapper is kept, so repeated calls do not
            // configure it twice, and other ids are ignored.
            if (enabled && typeID == 1 && mParticleWrapper == null) {
                LinkedTreeMap mParticleConfig = (LinkedTreeMap) serverType.get("mParticle");
                mParticleWrapper = new McDMParticleWrapper();
                mParticleWrapper.configure(mParticleConfig);
            } else if (!enabled && typeID == 1) {
                // Turn this server off if it had been configured already.
                if (mParticleWrapper != null) {
                    mParticleWrapper.optOut();
                    mParticleWrapper = null;
                }
            }
        }
    }

    /**
     * A null source counts as data layer, and the match ignores case, so DATALAYER ANALYTICS also
     * passes.
     */
    public final boolean isDataLayerSource(String source) {
        return source == null || source.equalsIgnoreCase("Datalayer analytics");
    }

    public final void initDataLayer(Context context) {

        Map mappedDataLayerEvents = new LinkedHashMap<>();
        // If DLAEvents.json cannot be read, the error is logged and recorded, and the data layer
        // is still built with an empty mapping.
        try (InputStream inputStream = context.getAssets().open("DLAEvents.json");
             InputStreamReader reader = new InputStreamReader(inputStream, StandardCharsets.UTF_8)) {
            Gson gson = new Gson();
            mappedDataLayerEvents = GsonInstrumentation.fromJson(gson, reader, Map.class);
        } catch (IOException ioException) {
            McDLog.debug("DataLayer", "McDTagManagerWrapper: " + ioException);
            PerfAnalyticsInteractor.getInstance().recordException(ioException, null);
        }


        DataLayer dataLayer = new DataLayer(mappedDataLayerEvents);
        dataLayerManager = new McDDataLayerManager(dataLayer);
        dataLayerManager.initialize();
        // Without a wrapper at this point the manager gets no mParticle listener; a wrapper
        // created by a later configureServers call is not registered here.
        if (this.mParticleWrapper != null) {
            dataLayerManager.addListener(this.mParticleWrapper);
        }

        // Installs the custom view interceptor in ViewPump globally.
        ViewPump.init(ViewPump.builder().addInterceptor(
                new CustomViewInterceptor()).build());
    }
}
