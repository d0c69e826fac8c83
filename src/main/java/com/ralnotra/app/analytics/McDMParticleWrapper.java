/*
 * Bridges data-layer events and user identity to the mParticle SDK. configure stores the settings
 * map, loads or fetches the advertising id, and starts the SDK with credentials from that map;
 * startSdk returns early while no ad id is loaded, and the ad-id callback calls it again.
 * Data-layer events arrive through onDataLayerEvent, are flattened to string attributes and are
 * logged as screens or events. Sign-in flows go from syncUserIdentity to loginUser to
 * updateUserAttributes, which sets attributes on the current user or waits for identification and
 * then identifies with the hashed ids; the SDK's own start-up identify task fills attributes from
 * the cached profile.
 */
package com.ralnotra.app.analytics;

import com.adobe.marketing.mobile.AdobeCallback;
import com.adobe.marketing.mobile.Identity;
import com.google.gson.internal.LinkedTreeMap;
import com.ralnotra.account.util.AccountHelper;
import com.ralnotra.androidsdk.SDKManager;
import com.ralnotra.androidsdk.account.network.model.CustomerProfile;
import com.ralnotra.androidsdk.core.logger.McDLog;
import com.ralnotra.app.analytics.datalayer.McDDataLayerManager;
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper;
import com.ralnotra.mcdcoreapp.analytics.IDFAHelper;
import com.ralnotra.mcdcoreapp.common.ApplicationContext;
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper;
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager;
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils;
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended;
import com.ralnotra.mcdcoreapp.helper.interfaces.AccountProfileInteractor;
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor;
import com.mparticle.MPEvent;
import com.mparticle.MParticle;
import com.mparticle.MParticleOptions;
import com.mparticle.identity.BaseIdentityTask;
import com.mparticle.identity.IdentityApiRequest;
import com.mparticle.identity.IdentityApiResult;
import com.mparticle.identity.IdentityHttpResponse;
import com.mparticle.identity.IdentityStateListener;
import com.mparticle.identity.MParticleUser;
import com.mparticle.internal.Logger;
import com.mparticle.networking.NetworkOptions;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONArrayInstrumentation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;

/**
 * This class is a wrapper class used to interface with mParticle.
 * It configures,initializes,setups environment and deals with sending events to mParticle.
 */

@Instrumented
public class McDMParticleWrapper implements McDDataLayerManager.DataLayerListener {
    /**
     * Integration kit key under which startSdk stores the Adobe visitor id as integration
     * attributes; read through getKitId.
     */
    public static final Integer KIT_ID = 124;

    /**
     * Advertising id read from shared preferences; loadAdId may set it to null, which makes
     * startSdk return without starting the SDK.
     */
    public String adId = "00000000-0000-0000-0000-000000000000";
    /**
     * Settings map stored by configure and read by startSdk for appKey and appSecretKey, so
     * startSdk must not run before configure has stored it.
     */
    public LinkedTreeMap config = null;
    /**
     * Hashed DCS id from the cached profile, filled by startSdk when a user is logged in and sent
     * as the Other identity in the start-up identify request; it stays empty otherwise.
     */
    public String hashedDcsId = "";


    /**
     * Tracks a data layer event in mParticle.
     */
    @Override
    public void onDataLayerEvent(String eventName, Map<String, Object> eventData, Map<String, Object> previousEventData) {

        // Events are dropped until MParticle.start has run in startSdk.
        if (MParticle.getInstance() != null) {
            // A ConcurrentHashMap lets the cleanup loop below remove entries while iterating
            // without a ConcurrentModificationException; it also rejects null keys.
            Map<String, String> attributeMap = new ConcurrentHashMap<>();

            // Every value is flattened to a string: lists and string arrays become JSON array
            // text, so a list of a and b becomes ["a","b"]; strings pass through; anything else,
            // including null, goes through String.valueOf, so 3 becomes "3" and null becomes
            // "null".
            for (Map.Entry<String, Object> entry : eventData.entrySet()) {
                if (entry.getValue() instanceof ArrayList) {
                    JSONArray jsonArray = new JSONArray((ArrayList) entry.getValue());
                    attributeMap.put(entry.getKey(), JSONArrayInstrumentation.toString(jsonArray));
                } else if (entry.getValue() instanceof String[]) {
                    JSONArray jsonArray = new JSONArray(Arrays.asList((String[]) entry.getValue()));
                    attributeMap.put(entry.getKey(), JSONArrayInstrumentation.toString(jsonArray));
                } else if (entry.getValue() instanceof String) {
                    attributeMap.put(entry.getKey(), (String) entry.getValue());
                } else {
                    attributeMap.put(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
            // remove empty string values in attributeMap
            for (Map.Entry<String, String> entry : attributeMap.entrySet()) {
                String key = entry.getKey();
                String val = entry.getValue();
                // Only exact empty strings are removed; whitespace, or the text null produced from
                // a null value, is kept.
                if (val.equals("")) {
                    attributeMap.remove(key);
                }
            }
            // The name logged is not the eventName parameter; logMParticleEvent reads event.name,
            // event.label and page.pageName from the original eventData.
            logMParticleEvent(eventData, attributeMap);
        }

    }



    /**
     * This method is to load the stored ad id.
     */
    public final void loadAdId() {
        // Reads user.ad_id from the com.mcd preferences with null as the default, so a missing
        // entry leaves adId null and starts an asynchronous fetch.
        adId = ApplicationContext.getContext().getSharedPreferences("com.mcd", 0)
                .getString("user.ad_id", null);
        if (AppCoreUtils.isEmpty(adId)) {
            requestAdId();
        }
    }

    /**
     * Events without event.name in eventData are skipped. A non-empty event.label wins as the
     * event name; otherwise PageViewed events use page.pageName and are logged as screens, and
     * other events use event.name. For example, event.name Checkout with no label logs an event
     * named Checkout. Each event carries a fixed duration of 100.0 and the flattened attributes.
     */
    public final void logMParticleEvent(Map<String, Object> eventData, Map<String, String> attributeMap) {
        String label;
        if (eventData.get("event.name") != null) {
            label = (String) eventData.get("event.label");

            if (eventData.get("event.name").equals("PageViewed")) {
                String eventName = (String) eventData.get("page.pageName");
                MPEvent event = new MPEvent.Builder(AppCoreUtils.isNullOrEmpty(label) ? eventName : label)
                        .duration(100.0)
                        .customAttributes(attributeMap)
                        .build();
                MParticle.getInstance().logScreen(event);
                Logger.debug("Logged screen: ", event.toString());

            } else {
                String eventName = (String) eventData.get("event.name");
                MPEvent event = new MPEvent.Builder(AppCoreUtils.isNullOrEmpty(label) ? eventName : label)
                        .duration(100.0)
                        .customAttributes(attributeMap)
                        .build();
                MParticle.getInstance().logEvent(event);
            }

            // Clearing the label and beacon id after each log keeps them from naming or tagging
            // the next data-layer event.
            AnalyticsHelper.getExistingInstance().setDataLayerValue("event.label", "");
            AnalyticsHelper.getExistingInstance().setDataLayerValue("beacon.id", "");
        }
    }

    /**
     * This method is used to get the Ad ID.
     */
    public final void requestAdId() {
        // The fetch completes through onAdIdResolved, which re-reads the stored id and starts the
        // SDK.
        IDFAHelper.fetchAdId(this::onAdIdResolved);
    }

    /**
     * This method is used to set adId
     * and trigger the startSdk method
     */
    private void onAdIdResolved() {
        // adId is taken only from preferences, not from the fetch result; if the entry is still
        // empty, loadAdId starts another fetch before startSdk runs.
        loadAdId();
        // startSdk returns at once if adId is still null.
        startSdk();
    }

    /**
     * This method is to opt the user out of mParticle tracking.
     */
    public void optOut() {
        if (MParticle.getInstance() != null) {
            MParticle.getInstance().setOptOut(true);
        }
    }

    /**
     * This method is to opt the user into mParticle tracking.
     */
    public void optIn() {
        if (MParticle.getInstance() != null) {
            MParticle.getInstance().setOptOut(false);
        }
    }

    /**
     * Logs out of mParticle only for the exact, case-sensitive status Signed-out; authStatus must
     * be non-null once the SDK and its Identity API exist.
     */
    public void logoutIfSignedOut(String authStatus) {
        if (MParticle.getInstance() != null && MParticle.getInstance().Identity() != null) {
            // User signed out
            if (authStatus.equals("Signed-out")) {
                logoutUser();
            }
        }
    }

    /**
     * Acts only for Signed-In. The four values are compared with their copies in shared
     * preferences, which default to empty; if any differs, all four are stored and a login is
     * sent, so repeated calls with unchanged values do nothing. The first sign-in after install
     * differs from the empty defaults and logs in. The copies are written before the login result
     * arrives.
     */
    public void syncUserIdentity(String dcsId, String hashedEmail, String zipCode, String authStatus) {
        if (MParticle.getInstance() != null && MParticle.getInstance().Identity() != null) {
            if (authStatus.equals("Signed-In")) {
                if (!AppCoreUtils.getStringFromSharedPreferenceWithEmptyStringDefault("dcsHashId").equals(dcsId)
                    || !AppCoreUtils.getStringFromSharedPreferenceWithEmptyStringDefault("hashedEmail").equals(hashedEmail)
                    || !AppCoreUtils.getStringFromSharedPreferenceWithEmptyStringDefault("zipCode").equals(zipCode)
                    || !AppCoreUtils.getStringFromSharedPreferenceWithEmptyStringDefault("authStatus").equals(authStatus)) {
                    // Identity Sync changes
                    AppCoreUtils.putStringInSharedPreference("dcsHashId", dcsId);
                    AppCoreUtils.putStringInSharedPreference("hashedEmail", hashedEmail);
                    AppCoreUtils.putStringInSharedPreference("zipCode", zipCode);
                    AppCoreUtils.putStringInSharedPreference("authStatus", authStatus);

                    loginUser(dcsId, hashedEmail, zipCode, authStatus);
                }
            }
        }
    }

    /**
     * Builds a login request for a new empty user carrying only dcsId as the Other identity; on
     * success the user attributes are set, and failures are only logged.
     */
    public final void loginUser(String dcsId, String hashedEmail, String zipCode, String authStatus) {
        IdentityApiRequest.Builder request = IdentityApiRequest.withEmptyUser()
                .userIdentity(MParticle.IdentityType.Other, dcsId);

        if (MParticle.getInstance() != null) {

            MParticle.getInstance().Identity().login(request.build())
                    .addFailureListener(McDMParticleWrapper::onLoginFailure)
                    .addSuccessListener(result -> onLoginSuccess(hashedEmail, zipCode, authStatus, dcsId, result));
        }
    }

    private void onLoginSuccess(String hashedEmail, String zipCode, String authStatus, String dcsId, IdentityApiResult result) {
        updateUserAttributes(hashedEmail, zipCode, authStatus, dcsId);
    }

    public static void onLoginFailure(IdentityHttpResponse identityHttpResponse) {
        McDLog.info("Do nothing");
    }

    /**
     * It does not check for a started SDK itself; logoutIfSignedOut makes that check before
     * calling it.
     */
    public final void logoutUser() {
        IdentityApiRequest.Builder request = IdentityApiRequest.withEmptyUser();

        MParticle.getInstance().Identity().logout(request.build())
                .addFailureListener(McDMParticleWrapper::onLogoutFailure)
                .addSuccessListener(McDMParticleWrapper::onLogoutSuccess);
    }

    public static void onLogoutSuccess(IdentityApiResult identityApiResult) {
        McDLog.info("Do nothing");
    }

    public static void onLogoutFailure(IdentityHttpResponse identityHttpResponse) {
        McDLog.info("Do nothing");
    }

    /**
     * Enables push with the sender id from the connectors.Google.storeLocator.gcm_sender_id
     * configuration key; does nothing before the SDK has started.
     */
    public final void enablePushNotifications2() {

        final MParticle mParticle = MParticle.getInstance();
        if (mParticle != null) {
            String senderId = AppConfigurationManager.getInstance()
                    .getStringForKey("connectors.Google.storeLocator.gcm_sender_id");
            mParticle.Messaging().enablePushNotifications(senderId);
        }
    }

    /**
     * If mParticle already has a current user, the attributes are written at once. Otherwise a
     * listener waits for the next identification, removes itself so it fires only once, and may
     * then send an identify request that sets the attributes on success.
     */
    public void updateUserAttributes(String hashedEmail, String zipCode, String authStatus, String dcsId) {
        if (MParticle.getInstance() != null && MParticle.getInstance().Identity() != null) {
            MParticleUser user = MParticle.getInstance().Identity().getCurrentUser();
            if(user != null) {
                setUserAttributes(hashedEmail, zipCode, authStatus, dcsId, user);
            } else {
                MParticle.getInstance().Identity().addIdentityStateListener(new IdentityStateListener() {
                    @Override
                    public void onUserIdentified(MParticleUser newUser, MParticleUser prevUser) {
                        MParticle.getInstance().Identity().removeIdentityStateListener(this);
                        onIdentityStateChanged(dcsId, hashedEmail, zipCode, authStatus, prevUser, newUser);
                    }
                });
            }
        }
    }

    /**
     * Identifies only when both dcsId and hashedEmail are non-empty and the account interactor
     * still reports a logged-in user, so a sign-out before identification completes sends nothing.
     */
    private void onIdentityStateChanged(String dcsId, String hashedEmail, String zipCode, String authStatus,
                                               MParticleUser previousUser, MParticleUser nextUser) {

        if (AppCoreUtils.isNotEmpty(dcsId) && AppCoreUtils.isNotEmpty(hashedEmail) &&
                DataSourceHelper.getAccountProfileInteractor().isLoggedIn()) {
            identifyUser(dcsId, hashedEmail, zipCode, authStatus);
        }
    }


    /**
     * Writes six user attributes. dcsId goes to both dcs_id and gma_hashed_dcsid, each argument
     * passes through getNonNullString, and user.daypart comes from the local cache with an empty
     * default.
     */
    public final void setUserAttributes(String hashedEmail, String zipCode, String authStatus, String dcsId, MParticleUser user) {
        user.setUserAttribute("email_sha256", AppCoreUtils.getNonNullString(hashedEmail));
        user.setUserAttribute("dcs_id", AppCoreUtils.getNonNullString(dcsId));
        user.setUserAttribute("gma_hashed_dcsid", AppCoreUtils.getNonNullString(dcsId));
        user.setUserAttribute("user.postalcode", AppCoreUtils.getNonNullString(zipCode));
        user.setUserAttribute("user.authStatus", AppCoreUtils.getNonNullString(authStatus));
        user.setUserAttribute("user.daypart", AppCoreUtils.getNonNullString(DataSourceHelper.getLocalCacheManagerDataSource().getString("user.daypart", "")));
    }

    /**
     * Identifies the current mParticle user with dcsId as Other and hashedEmail as Other2; the
     * attributes are set only on a successful result that has a user.
     */
    public void identifyUser(String dcsId, String hashedEmail, String zipCode, String authStatus) {
        if (MParticle.getInstance() != null && MParticle.getInstance().Identity() != null) {
            IdentityApiRequest request = IdentityApiRequest.withUser(MParticle.getInstance().Identity().getCurrentUser())
                    .userIdentity(MParticle.IdentityType.Other, dcsId)
                    .userIdentity(MParticle.IdentityType.Other2, hashedEmail)
                    .build();

            MParticle.getInstance().Identity().identify(request)
                    .addFailureListener(McDMParticleWrapper::onIdentifyFailure)
                    .addSuccessListener(result -> onIdentifySuccess(hashedEmail, zipCode, authStatus, dcsId, result));
        }
    }

    public static void onIdentifyFailure(IdentityHttpResponse identityHttpResponse) {
        McDLog.info("Do nothing");
    }

    private void onIdentifySuccess(String hashedEmail, String zipCode, String authStatus, String dcsId, IdentityApiResult result) {
        if(result != null && result.getUser() != null) {
            setUserAttributes(hashedEmail, zipCode, authStatus, dcsId, result.getUser());
        }
    }

    public static Integer getKitId() {
        return KIT_ID;
    }

    /**
     * This method is to configure and start mParticle from the given settings.
     * @param config of type LinkedTreeMap
     */
    public void configure(LinkedTreeMap config) {
        // Does nothing for a null map or one whose enabled flag is false; the flag must be present
        // as a Boolean, because unboxing a missing value throws a NullPointerException. config is
        // stored before startSdk reads it, and optIn runs after startSdk, so it has no effect if
        // startSdk returned early because adId was null.
        if (config != null && (boolean) config.get("enabled")) {
            this.config = config;
            loadAdId();
            startSdk();
            optIn();
        }
    }

    /**
     * This method is to Setup and Start mParticle SDK
     */
    public final void startSdk() {
        // With no ad id yet, the start is left to onAdIdResolved after the fetch.
        if (adId == null) {
            return;
        }
        String MParticleAppKey = (String) config.get("appKey");
        String MParticleAppSecretKey = (String) config.get("appSecretKey");
        // Start-up options: a successful identify task fills profile attributes for the identified
        // user, logging is off, and the production environment is used with the dolphin data plan.
        MParticleOptions.Builder mParticleOptionsBuilder = MParticleOptions.builder(ApplicationContext.getContext())
                .credentials(MParticleAppKey, MParticleAppSecretKey)
                .identifyTask(new BaseIdentityTask()
                        .addFailureListener(McDMParticleWrapper::onIdentityTaskFailure)
                        .addSuccessListener(this::onIdentityTaskSuccess))
                .logLevel(MParticle.LogLevel.NONE)
                .networkOptions(NetworkOptions.builder().build())
                .environment(MParticle.Environment.Production)
                .dataplan("dolphin", null);

        // The hashed DCS id is refreshed only when a user is logged in; otherwise it keeps its
        // previous value, which is empty on a new instance.
        if (SDKManager.isUserLoggedIn()) {
            CustomerProfile profileModel = AccountHelper.getCachedProfile();
            if (profileModel != null) {
                hashedDcsId = profileModel.getHashedDcsId();
            }
        }

        IdentityApiRequest.Builder identityApiRequest = IdentityApiRequest.withEmptyUser();

        // The identify request is set on the builder before the options are built.
        mParticleOptionsBuilder.identify(
                !AppCoreUtils.isEmpty(hashedDcsId) ?
                        identityApiRequest.userIdentity(MParticle.IdentityType.Other, hashedDcsId).build()
                        :
                        identityApiRequest.build());

        MParticleOptions mParticleOptions = mParticleOptionsBuilder.build();
        MParticle.start(mParticleOptions);

        // The Adobe Experience Cloud id arrives asynchronously, after MParticle.start has been
        // called, and is attached under KIT_ID as the mid integration attribute.
        final HashMap<String, String> integrationAttributes = new HashMap<>();
        Identity.getExperienceCloudId(new AdobeCallback<String>() {
            @Override
            public void call(String mid) {

                integrationAttributes.put("mid", mid);
                MParticle.getInstance().setIntegrationAttributes(McDMParticleWrapper.getKitId(), integrationAttributes);
            }
        });

        enablePushNotifications2();

    }

    /**
     * Returns the first email address of the profile, or an empty string when the email list is
     * empty.
     */
    public final String extractEmail(CustomerProfile profileModel) {
        return AppCoreUtils.isNotEmpty(profileModel.getEmail())
                ? profileModel.getEmail().get(0).getEmailAddress()
                : "";
    }

    /**
     * Reads the zip code of the first address's first detail. Missing lists or detail leave the
     * result empty, a null zip code is returned as null, and a NullPointerException or
     * ArrayIndexOutOfBoundsException is recorded with the performance interactor and also yields
     * an empty string.
     */
    public final String extractZipCode(CustomerProfile profileModel) {
        String postalCode = "";
        try {
            if (AppCoreUtils.isNotEmpty(profileModel.getAddress())
                    && AppCoreUtils.isNotEmpty(profileModel.getAddress().get(0).getDetails())
                    && profileModel.getAddress().get(0).getDetails().get(0).getAddressLineDetail() != null) {

                postalCode = profileModel.getAddress().get(0).getDetails()
                        .get(0).getAddressLineDetail().getZipCode();
            }

        } catch (ArrayIndexOutOfBoundsException | NullPointerException e) {
            PerfAnalyticsInteractor.getInstance().recordException(e, null);
        }
        return postalCode;
    }

    public static void onIdentityTaskFailure(IdentityHttpResponse failResponse) {
        McDLog.info("Do nothing");
    }

    /**
     * Runs when the start-up identify task succeeds and passes the identified user on.
     */
    private void onIdentityTaskSuccess(IdentityApiResult result) {
        if(result != null && result.getUser() != null) {
            setProfileAttributes(result.getUser());
        }
    }

    /**
     * Acts only for a logged-in user with a profile. The email is SHA-256 hashed when present, the
     * zip comes from extractZipCode, and the status is always Signed-In. With salesforce.enabled
     * the id written is the one from AppCoreUtilsExtended.filterEcpId, otherwise the hashed DCS
     * id.
     */
    public final void setProfileAttributes(MParticleUser user) {
        final AccountProfileInteractor accountProfileInteractor = DataSourceHelper.getAccountProfileInteractor();
        if (SDKManager.isUserLoggedIn()) {
            final CustomerProfile profileModel = accountProfileInteractor.getProfile();
            if (profileModel != null) {
                String email = extractEmail(profileModel);
                String hashedEmail = AppCoreUtils.isEmpty(email) ? "" : AppCoreUtils.sha256(email);
                String postalCode = extractZipCode(profileModel);

                if (AppConfigurationManager.getInstance().getBooleanForKey("salesforce.enabled")) {
                    setUserAttributes(hashedEmail, postalCode, "Signed-In", AppCoreUtilsExtended.filterEcpId(profileModel), user);
                } else {
                    // A null hashed DCS id is sent as an empty string.
                    setUserAttributes(hashedEmail, postalCode, "Signed-In", profileModel.getHashedDcsId(), user);
                }
            }
        }
    }

}
