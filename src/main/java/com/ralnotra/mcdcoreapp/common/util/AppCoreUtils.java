package com.ralnotra.mcdcoreapp.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.fragment.app.Fragment;

import com.ralnotra.androidsdk.core.McDException;
import com.ralnotra.mcdcoreapp.R;
import com.ralnotra.mcdcoreapp.common.ApplicationContext;
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper;
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager;
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Helpers shared by the app's modules: empty checks, the network, the app's preferences and cache,
 * and the features that the configuration turns on.
 */
public final class AppCoreUtils {

    /** The app's own preferences file, which the Application also writes. */
    private static final String PREFERENCES = "com.mcd";

    /** Taps closer together than this count as one. */
    private static final long DOUBLE_CLICK_INTERVAL_MILLIS = 1000L;

    private static long lastClickTime;

    private static boolean voiceCodeErrorNotification;
    private static String voiceCodeErrorCode = "";
    private static boolean fulfillmentError;
    private static boolean callValidateCartAPIForROA;
    private static boolean alreadyNavigatedPOD;

    private AppCoreUtils() {
    }

    // ---- empty checks

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    public static boolean isNotEmpty(Map<?, ?> map) {
        return !isEmpty(map);
    }

    public static boolean isNullOrEmpty(CharSequence text) {
        return isEmpty(text);
    }

    // ---- files and classes

    /** The text of the asset file, or null when the app has no such file. */
    public static String readJsonFromFile(String fileName) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                ApplicationContext.getAppContext().getAssets().open(fileName), StandardCharsets.UTF_8))) {
            StringBuilder builder = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line).append('\n');
            }
            return builder.toString();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * A new instance of the named class made with its no-argument constructor, or null when the
     * class cannot be made.
     */
    public static Object getClassInstance(String className) {
        if (className == null) {
            return null;
        }
        try {
            return Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    /** The fragment is kept across configuration changes; it is returned for chaining. */
    @SuppressWarnings("deprecation")
    public static <T extends Fragment> T setRetainInstance(T fragment) {
        if (fragment != null) {
            fragment.setRetainInstance(true);
        }
        return fragment;
    }

    // ---- the device and the network

    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) ApplicationContext.getAppContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    /** True for an activity that exists and is neither finishing nor destroyed. */
    public static boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static boolean isActivityTaskRoot(Activity activity) {
        return activity != null && activity.isTaskRoot();
    }

    public static String getDeviceModel() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getDeviceOSVersion() {
        return Build.VERSION.RELEASE;
    }

    /** The screen's size in pixels, e.g. "1080x2340". */
    public static String getResolutionPixels() {
        DisplayMetrics metrics = ApplicationContext.getAppContext().getResources().getDisplayMetrics();
        return metrics.widthPixels + "x" + metrics.heightPixels;
    }

    /** True when the tap comes within a second of the last one that went through. */
    public static boolean preventDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < DOUBLE_CLICK_INTERVAL_MILLIS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    // ---- text

    public static String sha256(String text) {
        if (text == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format(Locale.US, "%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    public static String lowerCaseAndSha256(String text) {
        return text == null ? null : sha256(text.toLowerCase(Locale.US));
    }

    /**
     * The text for an error code when the app has one (a string named error_ and the code without
     * its sign), otherwise the given message.
     */
    public static String getLocalizedErrorMessage(String message, int errorCode) {
        Context context = ApplicationContext.getAppContext();
        int resId = context.getResources().getIdentifier("error_" + Math.abs(errorCode), "string", context.getPackageName());
        return resId != 0 ? context.getString(resId) : message;
    }

    /** The error as an SDK error; anything else becomes one carrying it as the cause. */
    public static McDException getMcDException(Throwable error) {
        if (error instanceof McDException) {
            return (McDException) error;
        }
        return new McDException(-1, error);
    }

    /** A drawable of the app by its name, or 0 when there is none. */
    public static int getResourcesDrawableId(Context context, String name) {
        if (context == null || isEmpty(name)) {
            return 0;
        }
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    // ---- receivers

    public static boolean isValidActionForReceiver(Intent intent, String action) {
        return intent != null && action != null && action.equals(intent.getAction());
    }

    // ---- preferences and the local cache

    private static SharedPreferences preferences() {
        return ApplicationContext.getAppContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static void putBooleanInSharedPreference(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }

    public static void clearLogoutFlowFlag() {
        DataSourceHelper.getLocalCacheManagerDataSource().remove("LOGOUT_FLOW");
    }

    /** Forgets when the fulfillment selector was last seen, so that it counts as never seen. */
    public static void clearFulfillmentSelectorDisplaySeenTime() {
        DataSourceHelper.getLocalCacheManagerDataSource().remove("FULFILLMENT_SELECTOR_SCREEN_LAST_SEEN_TIME");
    }

    public static void setShowVoiceFeedbackSurvey(boolean show) {
        DataSourceHelper.getLocalCacheManagerDataSource().putBoolean("SHOW_VOICE_FEEDBACK_SURVEY", show);
    }

    public static String getDeviceToken() {
        return DataSourceHelper.getLocalCacheManagerDataSource().getString("DEVICE_TOKEN", null);
    }

    /** The first name of the signed-in customer, or "" when nobody is signed in. */
    public static String getCustomerFirstName() {
        return DataSourceHelper.getLocalCacheManagerDataSource().getString("CUSTOMER_FIRST_NAME", "");
    }

    /** Which deals tab was shown last (LoyaltyTabState's number), or -1 when none yet. */
    public static int getLoyaltyTabState() {
        return DataSourceHelper.getLocalCacheManagerDataSource().getInt("LOYALTY_TAB_STATE", -1);
    }

    public static void setLoyaltyTabState(LoyaltyTabState state) {
        if (state != null) {
            DataSourceHelper.getLocalCacheManagerDataSource().putInt("LOYALTY_TAB_STATE", state.integerValue());
        }
    }

    /** How many deals the user has stacked for the next order. */
    public static int getDealStackCount() {
        return DataSourceHelper.getLocalCacheManagerDataSource().getInt("DEAL_STACK_COUNT", 0);
    }

    public static void setDealStackCount(int count) {
        DataSourceHelper.getLocalCacheManagerDataSource().putInt("DEAL_STACK_COUNT", count);
    }

    public static boolean isShareMyLocationHalfScreenShown() {
        return DataSourceHelper.getLocalCacheManagerDataSource().getBoolean("SHARE_MY_LOCATION_HALF_SCREEN_SHOWN", false);
    }

    public static void setShareMyLocationHalfScreenShown(boolean shown) {
        DataSourceHelper.getLocalCacheManagerDataSource().putBoolean("SHARE_MY_LOCATION_HALF_SCREEN_SHOWN", shown);
    }

    /** Whether analytics may run: on unless the user turned it off. */
    public static boolean isAnalyticsEnabled() {
        return DataSourceHelper.getLocalCacheManagerDataSource().getBoolean("ANALYTICS_ENABLED", true);
    }

    public static void setAnalyticsFlag(boolean enabled) {
        DataSourceHelper.getLocalCacheManagerDataSource().putBoolean("ANALYTICS_ENABLED", enabled);
    }

    // ---- flags of the running app

    public static boolean isVoiceCodeErrorNotification() {
        return voiceCodeErrorNotification;
    }

    public static void setVoiceCodeErrorNotification(boolean show) {
        voiceCodeErrorNotification = show;
    }

    public static String getVoiceCodeErrorCode() {
        return voiceCodeErrorCode;
    }

    public static void setVoiceCodeErrorCode(String code) {
        voiceCodeErrorCode = code == null ? "" : code;
    }

    public static void setFullfillmentError(boolean error) {
        fulfillmentError = error;
    }

    public static void setCallValidateCartAPIForROA(boolean call) {
        callValidateCartAPIForROA = call;
    }

    public static boolean getCallValidateCartAPIForROAStatus() {
        return callValidateCartAPIForROA;
    }

    public static void setAlreadyNavigatedPOD(boolean navigated) {
        alreadyNavigatedPOD = navigated;
    }

    public static boolean getAlreadyNavigatedPOD() {
        return alreadyNavigatedPOD;
    }

    /** Notes a step of the order check-in for performance analytics. */
    public static void recordBreadCrumbForCheckIn(String step) {
        Map<String, Object> attributes = new HashMap<>();
        attributes.put("step", step);
        PerfAnalyticsInteractor.getInstance().logEvent("checkIn", attributes, false);
    }

    /** Ends the launch because of an outside link; the reason is logged. */
    public static void stopAppLaunchForceFully(String reason) {
        PerfAnalyticsInteractor.getInstance().stopTrace("AppLaunch", "splashTime");
        Map<String, Object> attributes = new HashMap<>();
        attributes.put("reason", reason);
        PerfAnalyticsInteractor.getInstance().logEvent("appLaunchStopped", attributes, false);
    }

    // ---- features turned on by the configuration

    private static boolean config(String key) {
        return AppConfigurationManager.getInstance().getBooleanForKey(key);
    }

    public static boolean isImmersiveCampaignEnabled() {
        return config("user_interface.immersiveCampaign.enabled");
    }

    public static boolean orderV2Enabled() {
        return config("user_interface.order.orderV2Enabled");
    }

    public static boolean isMobileOrderingSupported() {
        return config("user_interface.orderingEnabled");
    }

    /** The loyalty tab is shown when loyalty is on and the last tab state was the loyalty one. */
    public static boolean isLoyaltyTabVisible() {
        return DataSourceHelper.getDealLoyaltyModuleInteractor() != null
                && DataSourceHelper.getDealLoyaltyModuleInteractor().isLoyaltyEnabled()
                && getLoyaltyTabState() != LoyaltyTabState.NON_LOYALTY.integerValue();
    }

    public static boolean isStoreSelectionAndNewWallDesignEnable() {
        return config("user_interface.order.storeSelectionAndNewWallDesignEnabled");
    }

    public static boolean isServerConfigEnableMultipleOffers() {
        return config("user_interface.offers.enableMultipleOffers");
    }

    public static boolean isLoyaltyStringsClickableEnabled() {
        return config("user_interface.loyalty.stringsClickable");
    }

    public static boolean isTutorialNewUserScreensEnabled() {
        return config("user_interface.tutorial.newUserEnabled");
    }

    public static boolean isRedirectionForCampaignDownloadEnabled() {
        return config("user_interface.campaign.redirectionForDownload");
    }

    public static boolean isParticipatingRestaurantsLinkEnabled() {
        return config("user_interface.offers.participatingRestaurantsLink");
    }

    public static boolean isNutritionWebUIEnabled() {
        return config("user_interface.nutrition.webUIEnabled");
    }

    public static boolean isMoreUIHelpCenterEnabled() {
        return config("user_interface.more.helpCenterEnabled");
    }

    public static boolean isMonopolyBackNavigateEnabled() {
        return config("user_interface.monopoly.backNavigate");
    }

    public static boolean isHideFeaturesForMoreSectionEnabled() {
        return config("user_interface.more.hideFeatures");
    }

    public static boolean isGuestServiceAndPhoneEnabled() {
        return config("user_interface.about.guestServiceAndPhone");
    }

    public static boolean isExternalBrowserForCareersEnabled() {
        return config("user_interface.about.externalBrowserForCareers");
    }

    public static boolean isCustomSoundonPushNotificationEnabled() {
        return config("user_interface.notification.customSound");
    }

    public static boolean isCalforniaPolicyEnabled() {
        return config("user_interface.privacy.californiaPolicyEnabled");
    }

    public static boolean showOrderFeedbackPush() {
        return config("user_interface.notification.orderFeedback");
    }

    public static boolean enableGMAWebPageTopBar() {
        return config("user_interface.monopoly.webPageTopBar");
    }

    /**
     * Whether a bottom navigation item may be added: ids of the configured application menu (1
     * home to 12 campaign) are.
     */
    public static boolean shouldAdd(int navigationItemId) {
        return navigationItemId >= 1 && navigationItemId <= 12;
    }

    public static boolean isBonusBookActive() {
        return config("user_interface.bonusBook.enabled");
    }

    public static boolean isUserPickupNotificationEnabled() {
        return DataSourceHelper.getLocalCacheManagerDataSource().getBoolean("USER_PICKUP_NOTIFICATION_ENABLED", true);
    }

    /** Loads the deep link routing rules of the app's assets into the configuration. */
    public static void loadRoutingRules() {
        String rules = readJsonFromFile("routing_rules.json");
        if (rules != null) {
            AppConfigurationManager.getInstance().loadConfiguration(rules);
        }
    }

}
