package com.ralnotra.mcdcoreapp.common.util;

import com.ralnotra.androidsdk.ordering.network.model.basket.Cart;
import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct;
import com.ralnotra.mcdcoreapp.helper.interfaces.OrderingManagerInteractor;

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
import com.ralnotra.androidsdk.restaurant.network.model.OfferBucket;
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant;
import com.ralnotra.mcdcoreapp.R;
import com.ralnotra.mcdcoreapp.common.ApplicationContext;
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper;
import com.ralnotra.mcdcoreapp.common.model.SocialChannelConfig;
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager;
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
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

    private static long lastFragmentClickTime = -DOUBLE_CLICK_INTERVAL_MILLIS;

    private static boolean voiceCodeErrorNotification;
    private static String voiceCodeErrorCode = "";
    private static boolean fulfillmentError;
    private static boolean callValidateCartAPIForROA;
    private static boolean alreadyNavigatedPOD;

    private AppCoreUtils() {
    }

    // ---- empty checks

    /**
     * The restaurant's offer buckets, one map each of its name ("offerBucket") and how many offers
     * of it an order takes ("limit"); empty when the restaurant has none.
     */
    public static List<Map<String, ?>> getOfferBucketList(Restaurant restaurant) {
        List<Map<String, ?>> buckets = new ArrayList<>();
        if (restaurant != null && restaurant.getOfferConfigurations() != null
                && restaurant.getOfferConfigurations().getOfferBuckets() != null) {
            for (OfferBucket offerBucket : restaurant.getOfferConfigurations().getOfferBuckets()) {
                Map<String, Object> bucket = new LinkedHashMap<>();
                bucket.put("offerBucket", offerBucket.getOfferBucket());
                bucket.put("limit", offerBucket.getLimit());
                buckets.add(bucket);
            }
        }
        return buckets;
    }

    /**
     * How many offers of the bucket an order takes at the restaurant (the bucket's limit); 0 when the
     * restaurant has no such bucket.
     */
    public static int getMaxOfferBucketValue(Restaurant restaurant, String offerBucket) {
        for (Map<String, ?> bucket : getOfferBucketList(restaurant)) {
            if (offerBucket != null && offerBucket.equals(bucket.get("offerBucket"))) {
                return (Integer) bucket.get("limit");
            }
        }
        return 0;
    }

    /** How many offers of the bucket the cart holds. */
    public static int getCartOfferBucketCount(String offerBucket) {
        int count = 0;
        com.ralnotra.mcdcoreapp.order.model.CartWrapper cartWrapper =
                com.ralnotra.mcdcoreapp.common.model.CartViewModel.getInstance().getCartWrapper();
        if (cartWrapper != null) {
            for (com.ralnotra.mcdcoreapp.order.model.CartOfferWrapper wrapper : cartWrapper.getCartOffersWrapper()) {
                if (wrapper.getCartOffer() != null && wrapper.getCartOffer().getOfferInfo() != null
                        && offerBucket != null
                        && offerBucket.equals(wrapper.getCartOffer().getOfferInfo().getOfferBucket())) {
                    count++;
                }
            }
        }
        return count;
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isEmpty(int[] values) {
        return values == null || values.length == 0;
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    /**
     * Whether now lies in one of the criteria's date windows, its dates read with dateFormat and
     * its times with timeFormat. A window without times runs from the start of its first day to the
     * end of its last day; a date that does not parse leaves its window out.
     */
    public static boolean isCriteriaActive(com.ralnotra.mcdcoreapp.common.model.Criteria criteria, String dateFormat, String timeFormat) {
        if (criteria == null || criteria.getDates() == null) {
            return false;
        }
        java.util.Date now = new java.util.Date();
        java.text.SimpleDateFormat dateTime = new java.text.SimpleDateFormat(dateFormat + " " + timeFormat, Locale.US);
        java.text.SimpleDateFormat dateOnly = new java.text.SimpleDateFormat(dateFormat, Locale.US);
        for (com.ralnotra.mcdcoreapp.common.model.DateFormat window : criteria.getDates()) {
            try {
                java.util.Date start = isEmpty(window.getStartTime())
                        ? dateOnly.parse(window.getStartDate())
                        : dateTime.parse(window.getStartDate() + " " + window.getStartTime());
                java.util.Date end;
                if (isEmpty(window.getEndTime())) {
                    end = new java.util.Date(dateOnly.parse(window.getEndDate()).getTime() + 24L * 60 * 60 * 1000 - 1);
                } else {
                    end = dateTime.parse(window.getEndDate() + " " + window.getEndTime());
                }
                if (!now.before(start) && !now.after(end)) {
                    return true;
                }
            } catch (java.text.ParseException | NullPointerException e) {
                // this window cannot be read
            }
        }
        return false;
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

    /** A number that is there and not 0 (the configuration's value for a missing or unreadable key). */
    public static boolean isNotEmpty(Double value) {
        return value != null && value != 0d;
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

    /** The configuration's social sign-in channels: a list of objects, one a channel. */
    private static final String SOCIAL_LOGIN_CHANNELS = "login.socialLoginChannels";

    /**
     * The social sign-in channels that the configuration lists, in its order; none when it lists
     * none.
     */
    public static SocialChannelConfig[] getSocialLoginChannels() {
        Object value = AppConfigurationManager.getConfiguration().getValueForKey(SOCIAL_LOGIN_CHANNELS);
        List<SocialChannelConfig> channels = new ArrayList<>();
        if (value instanceof List) {
            for (Object item : (List<?>) value) {
                if (item instanceof Map) {
                    Map<?, ?> channel = (Map<?, ?>) item;
                    Object id = channel.get("channelId");
                    channels.add(new SocialChannelConfig(id instanceof Number ? ((Number) id).intValue() : 0,
                            textOf(channel, "channelName"), textOf(channel, "imageKey"), textOf(channel, "title"),
                            textOf(channel, "loginAcsKey"), textOf(channel, "registrationAcsKey"),
                            textOf(channel, "wrapper")));
                }
            }
        }
        return channels.toArray(new SocialChannelConfig[0]);
    }

    private static String textOf(Map<?, ?> map, String key) {
        Object value = map.get(key);
        return value == null ? null : value.toString();
    }

    /** The configured social channel with this id, or null. */
    public static SocialChannelConfig getSocialConfig(int channelId) {
        for (SocialChannelConfig channel : getSocialLoginChannels()) {
            if (channel.getChannelId() == channelId) {
                return channel;
            }
        }
        return null;
    }

    /** The class name of the authenticator of the social channel with this id, or null. */
    public static String getSocialChannel(int channelId) {
        SocialChannelConfig channel = getSocialConfig(channelId);
        return channel == null ? null : channel.getWrapper();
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

    /**
     * True when the network is there; otherwise the app's screen shows the no-network warning and
     * this returns false.
     */
    public static boolean showDialogIfNoNetwork(Activity activity) {
        if (isNetworkAvailable()) {
            return true;
        }
        if (activity instanceof com.ralnotra.mcdcoreapp.common.activity.BaseActivity) {
            ((com.ralnotra.mcdcoreapp.common.activity.BaseActivity) activity).showErrorNotification(
                    R.string.error_no_network_connectivity, false, true,
                    com.ralnotra.mcduikit.widget.util.AlertType.WARNING);
        }
        return false;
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

    /**
     * True for a fragment change that comes more than a second after the last one that went
     * through (that one is then remembered); a quicker second change counts as the same tap.
     */
    public static boolean isFragmentFirstClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastFragmentClickTime < DOUBLE_CLICK_INTERVAL_MILLIS) {
            return false;
        }
        lastFragmentClickTime = now;
        return true;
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

    /** The image of the delivery card's "order created" step: the app's delivery_order_created_card drawable. */
    public static int getDeliveryOrderCreatedCardAssetID(Context context) {
        return getResourcesDrawableId(context, "delivery_order_created_card");
    }

    // ---- receivers

    /** The name of a point of distribution: 0 counter (inside), 1 drive thru, 4 table service, 99 curbside. */
    public static String getPointOfDistributionName(int pod) {
        Context context = ApplicationContext.getAppContext();
        switch (pod) {
            case 0:
                return context.getString(R.string.pod_inside_text);
            case 1:
                return context.getString(R.string.pod_drive_thru_text);
            case 4:
                return context.getString(R.string.pod_table_service);
            case 99:
                return context.getString(R.string.pod_curbside_text);
            default:
                return "";
        }
    }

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

    /**
     * The server's date-time text (ISO 8601, with or without zone) as a Date on the device's clock.
     * A text that does not parse gives the epoch, a time long past.
     */
    public static java.util.Date getLocalizedDateTime(String dateTime) {
        java.util.Date date = dateTime == null ? null : DateUtil.parseIso(dateTime);
        return date == null ? new java.util.Date(0L) : date;
    }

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

    /** A cart offer's type for analytics: its deal type's eyebrow tag, "Regular" for a plain deal. */
    public static String getOfferType(com.ralnotra.androidsdk.ordering.network.model.basket.OfferInfo offerInfo) {
        Context context = ApplicationContext.getContext();
        String type = DataSourceHelper.getOrderModuleInteractor().getEyebrowTagForDealType(offerInfo, context);
        return context.getString(R.string.deal).equals(type) ? "Regular" : type;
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


    // ---- text helpers

    /** The text without spaces at either end; null stays null. */
    public static String getTrimmedText(String text) {
        return text == null ? null : text.trim();
    }

    /** A text field's text without spaces at either end; null for no field. */
    public static String getTrimmedText(android.widget.TextView textView) {
        return textView == null ? null : getTrimmedText(textView.getText().toString());
    }

    public static String getNonNullString(String text) {
        return text == null ? "" : text;
    }

    /** "9:00 AM" becomes "9:00am", the form the store hours are shown in. */
    public static String formatDisplayTime(String time) {
        if (time == null) {
            return "";
        }
        return time.replace(" ", "").toLowerCase(Locale.getDefault());
    }

    /** "9:00 am - 5:00 pm" shown with its first letter capital. */
    public static String formatString(String text) {
        if (isEmpty(text)) {
            return text;
        }
        return text.substring(0, 1).toUpperCase(Locale.getDefault()) + text.substring(1);
    }

    public static String replaceSpaceWithEmptyString(String text) {
        return text == null ? null : text.replace(" ", "");
    }

    /** "09:30am" becomes "9:30am". */
    public static String removeFirstZeroFromString(String text) {
        return text != null && text.startsWith("0") ? text.substring(1) : text;
    }

    /** "11:00 - 22:00" or "11:00" as "11:00am - 10:00pm". */
    public static String getFormattedHoursString(String hours) {
        if (isEmpty(hours)) {
            return hours;
        }
        String[] parts = hours.split("-");
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < parts.length; i++) {
            if (i > 0) {
                builder.append(" - ");
            }
            String part = parts[i].trim();
            try {
                java.util.Date time = new java.text.SimpleDateFormat("HH:mm", Locale.US).parse(part);
                builder.append(new java.text.SimpleDateFormat("h:mma", Locale.getDefault()).format(time)
                        .toLowerCase(Locale.getDefault()));
            } catch (java.text.ParseException e) {
                builder.append(part);
            }
        }
        return builder.toString();
    }

    /** Characters that an address line may not hold are dropped. */
    public static String filterCustomerAddressText(String text) {
        return text == null ? null : text.replaceAll("[^\\p{L}\\p{N} ,.'#/&-]", "").trim();
    }

    /** The text announced as a heading by a screen reader. */
    public static String convertTextToHeading(CharSequence text) {
        Context context = ApplicationContext.getAppContext();
        return (text == null ? "" : text.toString()) + " " + context.getString(R.string.acs_heading);
    }

    /** "Favorite" becomes "Favorite 1", "Favorite 1" becomes "Favorite 2". */
    public static String appendInteger(String name) {
        if (name == null) {
            return "1";
        }
        java.util.regex.Matcher matcher = java.util.regex.Pattern.compile("^(.*?)(\\s*)(\\d+)$").matcher(name);
        if (matcher.matches()) {
            return matcher.group(1) + matcher.group(2) + (Long.parseLong(matcher.group(3)) + 1);
        }
        return name + " 1";
    }

    /** True when the text holds a link as well as words. */
    public static boolean checkForUrlandString(String text) {
        return text != null && (text.contains("http://") || text.contains("https://") || text.contains("%s"))
                && text.replaceAll("https?://\\S+", "").trim().length() > 0;
    }

    /** True for the text "true" (any case) or "1". */
    public static boolean checkStringEquality(String value) {
        return "true".equalsIgnoreCase(value) || "1".equals(value);
    }

    public static String convertCharArrayToString(char[] chars) {
        return chars == null ? null : new String(chars);
    }

    public static boolean isArraysEqual(char[] first, char[] second) {
        return java.util.Arrays.equals(first, second);
    }

    public static long getLongFromString(String text) {
        try {
            return Long.parseLong(text.trim());
        } catch (RuntimeException e) {
            return 0L;
        }
    }

    /** The numbers in a comma-separated text such as "1,2,5"; other entries are skipped. */
    public static java.util.List<Integer> getIntegerList(String text) {
        java.util.List<Integer> list = new java.util.ArrayList<>();
        if (isEmpty(text)) {
            return list;
        }
        for (String part : text.split(",")) {
            try {
                list.add(Integer.parseInt(part.trim()));
            } catch (NumberFormatException ignored) {
                // not a number
            }
        }
        return list;
    }

    /** The keys of a map, or an empty list. */
    public static <K> java.util.List<K> getAllKeys(Map<K, ?> map) {
        return map == null ? new java.util.ArrayList<>() : new java.util.ArrayList<>(map.keySet());
    }

    /** A phone number of digits (a leading + allowed), as many as the market's phone number rule gives. */
    public static boolean isValidPhone(String phone, int length) {
        if (isEmpty(phone)) {
            return false;
        }
        String digits = phone.startsWith("+") ? phone.substring(1) : phone;
        return digits.matches("[0-9]+") && digits.length() == length;
    }

    /** True when the new version is higher than the one accepted, e.g. "2.1" after "2.0". */
    public static boolean isVersionUpdated(String acceptedVersion, String newVersion) {
        if (isEmpty(newVersion)) {
            return false;
        }
        if (isEmpty(acceptedVersion)) {
            return true;
        }
        String[] left = acceptedVersion.split("\\.");
        String[] right = newVersion.split("\\.");
        for (int i = 0; i < Math.max(left.length, right.length); i++) {
            long a = i < left.length ? getLongFromString(left[i]) : 0;
            long b = i < right.length ? getLongFromString(right[i]) : 0;
            if (a != b) {
                return b > a;
            }
        }
        return false;
    }

    /** Metres as miles with one decimal, e.g. 1609 gives "1.0". */
    public static String metersToMiles(double meters) {
        return String.format(Locale.getDefault(), "%.1f", meters / 1609.344d);
    }

    /** The value cut (not rounded) to the given number of decimals. */
    public static double getValueAfterPrecision(double value, int digits) {
        double factor = Math.pow(10, digits);
        return ((long) (value * factor)) / factor;
    }

    /** A latitude or longitude cut to the decimals the server accepts (six). */
    public static double trimLatLongToLimit(double value) {
        return getValueAfterPrecision(value, 6);
    }

    /** Whether the product's points of distribution hold the given one (its sale type id). */
    public static boolean isProductAvailableInPOD(java.util.List<com.ralnotra.androidsdk.ordering.network.model.catalog.POD> podList, int podType) {
        if (podList != null) {
            for (com.ralnotra.androidsdk.ordering.network.model.catalog.POD pod : podList) {
                if (pod != null && pod.getSaleTypeId() == podType) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isValidIndex(int size, int index) {
        return index >= 0 && index < size;
    }

    /** "2 of 5" for the position of the selected tab among the tabs, for screen readers. */
    public static String getItemPositionAccessibility(java.util.List<String> tabs, String selected) {
        if (tabs == null || selected == null) {
            return "";
        }
        int index = tabs.indexOf(selected);
        return index < 0 ? "" : (index + 1) + " of " + tabs.size();
    }

    /** The position of the related item with the selected label; the first one when none has it. */
    public static int getRelationPosition(java.util.List<com.ralnotra.androidsdk.nutrition.network.model.RelationItem> relations, String selected) {
        if (relations == null || selected == null) {
            return 0;
        }
        for (int i = 0; i < relations.size(); i++) {
            if (relations.get(i) != null && selected.equals(relations.get(i).getLabel())) {
                return i;
            }
        }
        return 0;
    }

    // ---- buttons

    /**
     * Turns a button on or off and gives it the colours of that state: the background tint (the
     * button keeps its shape) and, for a text button, the text colour. The forms' submit buttons
     * start unclickable until their input is complete, so on and off are also taps taken or not.
     */
    public static void updateButton(android.view.View button, boolean enabled, int backgroundColorRes, int textColorRes) {
        if (button == null) {
            return;
        }
        button.setEnabled(enabled);
        button.setClickable(enabled);
        Context context = button.getContext();
        androidx.core.view.ViewCompat.setBackgroundTintList(button,
                android.content.res.ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(context, backgroundColorRes)));
        if (button instanceof android.widget.TextView) {
            ((android.widget.TextView) button).setTextColor(androidx.core.content.ContextCompat.getColor(context, textColorRes));
        }
    }

    /** Turns a button on (its drawable shows the enabled state). */
    public static void enableButton(android.view.View button) {
        if (button != null) {
            button.setEnabled(true);
        }
    }

    /** Turns a button off (its drawable shows the disabled state). */
    public static void disableButton(android.view.View button) {
        if (button != null) {
            button.setEnabled(false);
        }
    }

    /** Turns off the reorder button of a favourite: it neither reacts nor takes taps. */
    public static void disableButtonReorderFav(android.view.View button) {
        if (button != null) {
            button.setEnabled(false);
            button.setClickable(false);
        }
    }

    /**
     * Puts the text in the view with the privacy statement words in it as a link in the link colour;
     * a tap on them goes to the listener with the view. A text holding "%s" takes the words there.
     */
    public static void setPrivacyStatementLink(android.widget.TextView textView, String text, String privacyText, Context context,
                                               int linkColor, Activity activity, android.view.View.OnClickListener listener) {
        android.text.SpannableString spannable = new android.text.SpannableString(formatLinkText(text, privacyText));
        addLinkSpan(spannable, privacyText, context.getColor(linkColor), view -> listener.onClick(textView));
        showLinkText(textView, spannable);
    }

    /**
     * As setPrivacyStatementLink, with the California privacy notice words as a second link that
     * goes to the CCPA listener. A text holding "%s" twice takes the two link texts there.
     */
    public static void setPrivacyStatementandCCPALink(android.widget.TextView textView, String text, String privacyText, String ccpaText,
                                                      Context context, int linkColor, Activity activity,
                                                      android.view.View.OnClickListener listener,
                                                      com.ralnotra.mcdcoreapp.common.interfaces.CCPALinkOnClickListener ccpaListener) {
        android.text.SpannableString spannable = new android.text.SpannableString(formatLinkText(text, privacyText, ccpaText));
        int color = context.getColor(linkColor);
        addLinkSpan(spannable, privacyText, color, view -> listener.onClick(textView));
        addLinkSpan(spannable, ccpaText, color, view -> ccpaListener.onCCPALinkClick());
        showLinkText(textView, spannable);
    }

    /**
     * As setPrivacyStatementandCCPALink, with the privacy notice words as the second link; a tap on
     * them goes to the notice listener.
     */
    public static void setPrivacyStatementAndPrivacyNotice(android.widget.TextView textView, String text, String privacyText,
                                                           String noticeText, Context context, int linkColor,
                                                           android.view.View.OnClickListener listener,
                                                           com.ralnotra.mcdcoreapp.common.interfaces.PrivacyNoticeLinkOnClickListener noticeListener) {
        android.text.SpannableString spannable = new android.text.SpannableString(formatLinkText(text, privacyText, noticeText));
        int color = context.getColor(linkColor);
        addLinkSpan(spannable, privacyText, color, view -> listener.onClick(textView));
        addLinkSpan(spannable, noticeText, color, view -> noticeListener.onPrivacyNoticeLinkClick());
        showLinkText(textView, spannable);
    }

    private static String formatLinkText(String text, String... linkTexts) {
        return text.contains("%s") ? String.format(text, (Object[]) linkTexts) : text;
    }

    private static void addLinkSpan(android.text.SpannableString spannable, String linkText, int color,
                                    android.view.View.OnClickListener onClick) {
        int start = spannable.toString().indexOf(linkText);
        if (start < 0) {
            return;
        }
        int end = start + linkText.length();
        spannable.setSpan(new android.text.style.ClickableSpan() {
            @Override
            public void onClick(android.view.View widget) {
                onClick.onClick(widget);
            }
        }, start, end, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new android.text.style.ForegroundColorSpan(color), start, end, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private static void showLinkText(android.widget.TextView textView, android.text.SpannableString spannable) {
        textView.setText(spannable);
        textView.setMovementMethod(android.text.method.LinkMovementMethod.getInstance());
    }

    // ---- resources by name

    public static String getStringResourceByName(String name) {
        Context context = ApplicationContext.getAppContext();
        return getResourcesString(context, name);
    }

    /** A string of the app by its name; the name itself when there is no such string. */
    public static String getResourcesString(Context context, String name) {
        if (context == null || isEmpty(name)) {
            return name;
        }
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id != 0 ? context.getString(id) : name;
    }

    public static int getResourcesColorId(Context context, String name) {
        if (context == null || isEmpty(name)) {
            return 0;
        }
        return context.getResources().getIdentifier(name, "color", context.getPackageName());
    }

    /** The string named by an entry of a configuration map, e.g. its "name" or "description". */
    public static String getResourceString(Context context, Map<String, ?> entry, String key) {
        if (entry == null || entry.get(key) == null) {
            return "";
        }
        return getResourcesString(context, String.valueOf(entry.get(key)));
    }

    /** The same for an entry of a configuration array read as JSON (the registration preferences). */
    public static String getResourceString(Context context, org.json.JSONObject entry, String key) {
        if (entry == null || entry.isNull(key)) {
            return "";
        }
        return getResourcesString(context, String.valueOf(entry.opt(key)));
    }

    public static String getApplicationName(Context context) {
        return context == null ? null : context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /** The screen's height in dp, less the status bar unless full screen. */
    public static int getScreenHeightInDPs(Context context, boolean fullScreen) {
        Context source = context != null ? context : ApplicationContext.getAppContext();
        DisplayMetrics metrics = source.getResources().getDisplayMetrics();
        int height = metrics.heightPixels;
        if (!fullScreen) {
            int id = source.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (id > 0) {
                height -= source.getResources().getDimensionPixelSize(id);
            }
        }
        return height;
    }

    /** Reads a JSON asset of the app into the type; null when missing or unreadable. */
    public static <T> T parseJSON(String fileName, Class<T> type) {
        String json = readJsonFromFile(fileName);
        if (json == null) {
            return null;
        }
        try {
            return new com.google.gson.Gson().fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Hands an activity result to every fragment of the screen. */
    public static void propagateResultToChildrenFragments(androidx.fragment.app.FragmentActivity activity, int requestCode,
                                                          int resultCode, Intent data) {
        if (activity == null) {
            return;
        }
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /** The message with the error code after it, e.g. "Sorry (11200)". */
    public static String getErrorMessage(String message, int errorCode) {
        return (message == null ? "" : message) + " (" + errorCode + ")";
    }

    // ---- device

    public static String getDeviceType() {
        return Build.MANUFACTURER;
    }

    @SuppressWarnings("HardwareIds")
    public static String getDeviceId() {
        return android.provider.Settings.Secure.getString(ApplicationContext.getAppContext().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID);
    }

    public static String getVendorId() {
        return getDeviceId();
    }

    /** The market's country code from the configuration, e.g. "AU". */
    public static String getCountryCode() {
        String code = AppConfigurationManager.getInstance().getStringForKey("connectors.Middleware.country");
        return code == null ? "" : code;
    }

    public static boolean isUSMarketBuild() {
        return "US".equalsIgnoreCase(getCountryCode());
    }

    // ---- the app's preferences

    public static void putStringInSharedPreference(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public static void putLongInSharedPreference(String key, long value) {
        preferences().edit().putLong(key, value).apply();
    }

    public static String getStringFromSharedPreference(String key) {
        return preferences().getString(key, null);
    }

    public static String getStringFromSharedPreferenceWithEmptyStringDefault(String key) {
        return preferences().getString(key, "");
    }

    public static long getLongFromSharedPreference(String key) {
        return preferences().getLong(key, 0L);
    }

    public static boolean getBooleanFromSharedPreference(String key) {
        return preferences().getBoolean(key, false);
    }

    public static boolean getBooleanFromSharedPreference(String key, boolean defaultValue) {
        return preferences().getBoolean(key, defaultValue);
    }

    // ---- flags kept in the local cache

    private static boolean cached(String key) {
        return DataSourceHelper.getLocalCacheManagerDataSource().getBoolean(key, false);
    }

    private static void cache(String key, boolean value) {
        DataSourceHelper.getLocalCacheManagerDataSource().putBoolean(key, value);
    }

    public static boolean getLoyaltyTutorialOrSplashInterracted() {
        return cached("LOYALTY_TUTORIAL_OR_SPLASH_INTERACTED");
    }

    public static void setLoyaltyTutorialOrSplashInterracted(boolean value) {
        cache("LOYALTY_TUTORIAL_OR_SPLASH_INTERACTED", value);
    }

    public static boolean getDTtoOtherPodChangedStatus() {
        return cached("DT_TO_OTHER_POD_CHANGED");
    }

    public static void setDTtoOtherPodChanged(boolean value) {
        cache("DT_TO_OTHER_POD_CHANGED", value);
    }

    public static void removeDTtoOtherPodChangedStatus() {
        DataSourceHelper.getLocalCacheManagerDataSource().remove("DT_TO_OTHER_POD_CHANGED");
    }

    public static boolean getPostCheckoutPodChanged() {
        return cached("POST_CHECKOUT_POD_CHANGED");
    }

    public static void setPostCheckoutPodChanged(boolean value) {
        cache("POST_CHECKOUT_POD_CHANGED", value);
    }

    public static boolean getROAOrderCompletionStatus() {
        return cached("ROA_ORDER_COMPLETION_STATUS");
    }

    public static void setROAOrderCompletionStatus(boolean value) {
        cache("ROA_ORDER_COMPLETION_STATUS", value);
    }

    public static boolean getROAOrderCompletionConfirmationFlow() {
        return cached("ROA_ORDER_COMPLETION_CONFIRMATION_FLOW");
    }

    public static void setROAOrderCompletionConfirmationFlow(boolean value) {
        cache("ROA_ORDER_COMPLETION_CONFIRMATION_FLOW", value);
    }

    public static boolean getROAReleaseCallInProgressStatus() {
        return cached("ROA_RELEASE_CALL_IN_PROGRESS");
    }

    public static void setROAReleaseCallInProgressStatus(boolean value) {
        cache("ROA_RELEASE_CALL_IN_PROGRESS", value);
    }

    public static void removeROAReleaseCallInProgressStatus() {
        DataSourceHelper.getLocalCacheManagerDataSource().remove("ROA_RELEASE_CALL_IN_PROGRESS");
    }

    public static boolean getROAIAmAlreadyHereFulfillment() {
        return cached("ROA_I_AM_ALREADY_HERE");
    }

    public static void setROAIAmAlreadyHereFulfillment(boolean value) {
        cache("ROA_I_AM_ALREADY_HERE", value);
    }

    public static void removeROAIAmAlreadyHereFulfillment() {
        DataSourceHelper.getLocalCacheManagerDataSource().remove("ROA_I_AM_ALREADY_HERE");
    }

    public static boolean getRoaLogsOrderCompletion() {
        return cached("ROA_LOGS_ORDER_COMPLETION");
    }

    public static void setRoaLogsOrderCompletion(boolean value) {
        cache("ROA_LOGS_ORDER_COMPLETION", value);
    }

    public static boolean getPlaceOrderNowClickedToSwitchOnPremise() {
        return cached("PLACE_ORDER_NOW_CLICKED");
    }

    public static boolean getPalceOrderNowClicked() {
        return getPlaceOrderNowClickedToSwitchOnPremise();
    }

    public static void setPlaceOrderNowClicked(boolean value) {
        cache("PLACE_ORDER_NOW_CLICKED", value);
    }

    public static boolean getPodClosedReleaseError() {
        return cached("POD_CLOSED_RELEASE_ERROR");
    }

    public static boolean isCashOrder() {
        return cached("IS_CASH_ORDER");
    }

    public static boolean getNewOrder() {
        return cached("NEW_ORDER");
    }

    public static void setOnNewOrder(boolean value) {
        cache("NEW_ORDER", value);
    }

    public static boolean isFromLoyaltyOptinPrivacyPage() {
        return cached("FROM_LOYALTY_OPTIN_PRIVACY_PAGE");
    }

    public static void setFromLoyaltyOptinPrivacyPage(boolean value) {
        cache("FROM_LOYALTY_OPTIN_PRIVACY_PAGE", value);
    }

    public static boolean isLogoutTutorialSeen() {
        return cached("LOGOUT_TUTORIAL_SEEN");
    }

    public static void setLogoutTutorialSeen(boolean value) {
        cache("LOGOUT_TUTORIAL_SEEN", value);
    }

    public static boolean isLogoutUserLoyaltyModeSeen() {
        return cached("LOGOUT_USER_LOYALTY_MODE_SEEN");
    }

    public static void setLogoutUserLoyaltyModeSeen(boolean value) {
        cache("LOGOUT_USER_LOYALTY_MODE_SEEN", value);
    }

    public static boolean isOnBoardingCoachmarkSeen() {
        return cached("ONBOARDING_COACHMARK_SEEN");
    }

    public static void setOnBoardingCoachmarkStatus(boolean value) {
        cache("ONBOARDING_COACHMARK_SEEN", value);
    }

    public static void setNotificationScreenShown(boolean value) {
        cache("NOTIFICATION_SCREEN_SHOWN", value);
    }

    public static void setFeedbackSurveyHalfScreenShown(boolean value) {
        cache("FEEDBACK_SURVEY_HALF_SCREEN_SHOWN", value);
    }

    public static boolean isDeeplinkErrorNotification() {
        return cached("SHOW_DEEPLINK_ERROR_NOTIFICATION");
    }

    public static void setShowDeeplinkErrorNotification(boolean value) {
        cache("SHOW_DEEPLINK_ERROR_NOTIFICATION", value);
    }

    public static void setShowBonusInfoAlert(boolean value) {
        cache("SHOW_BONUS_INFO_ALERT", value);
    }

    public static void setOrderIdWithShareYourLocationShownFlag(String orderId, boolean shown) {
        cache("SHARE_YOUR_LOCATION_SHOWN_" + orderId, shown);
    }

    public static void saveLastOrderDeliveryId(String deliveryId) {
        DataSourceHelper.getLocalCacheManagerDataSource().putString("LAST_ORDER_DELIVERY_ID", deliveryId);
    }

    /** The pick-up points whose switch failed during this order. */
    public static java.util.List<Integer> getFailedPodSWitchPodNumberList() {
        java.util.List<Integer> list = DataSourceHelper.getLocalCacheManagerDataSource()
                .getObject("pod_switch_failed_pod_value_list",
                        new com.google.gson.reflect.TypeToken<java.util.List<Integer>>() { }.getType());
        return list == null ? new java.util.ArrayList<>() : new java.util.ArrayList<>(list);
    }

    public static void setFailedPodSwitchPodNumberList(java.util.List<Integer> pods) {
        DataSourceHelper.getLocalCacheManagerDataSource().putObject("pod_switch_failed_pod_value_list", pods);
    }

    private static Map<?, ?> lastHistoryMapEntry;

    private static int historyResponseItemCount;

    /** The last entry of the loyalty history kept for the next page. */
    @SuppressWarnings("unchecked")
    public static <K, V> Map<K, V> getLastHistoryMapEntry() {
        return (Map<K, V>) lastHistoryMapEntry;
    }

    public static void setLastHistoryMapEntry(Map<?, ?> entry) {
        lastHistoryMapEntry = entry;
    }

    public static void removeLastHistoryMapEntry() {
        lastHistoryMapEntry = null;
    }

    public static int getHistoryResponseItemCount() {
        return historyResponseItemCount;
    }

    public static void setHistoryResponseItemCount(int count) {
        historyResponseItemCount = count;
    }

    // ---- more features turned on by the configuration

    public static boolean isChannelSpecificEyebrowsEnabled() {
        return config("user_interface.offers.channelSpecificEyebrows");
    }

    public static boolean isArrivalTimeForDeliveryDisabled() {
        return config("user_interface.delivery.arrivalTimeDisabled");
    }

    public static boolean isCashEnabledForCurbside() {
        return config("user_interface.order.cashEnabledForCurbside");
    }

    public static boolean isCheckBoxEnabledForSubscribeToEmails() {
        return config("user_interface.registration.subscribeToEmailsCheckBox");
    }

    public static boolean isCommunicationsSectionDisabled() {
        return config("user_interface.account.communicationsSectionDisabled");
    }

    public static boolean isCustomCTAonPushNotificationEnabled() {
        return config("user_interface.notification.customCTA");
    }

    public static boolean isDCSEnabled() {
        return config("user_interface.account.dcsEnabled");
    }

    public static boolean isDeliveryAndNewWallDesignEnable() {
        return config("user_interface.order.deliveryAndNewWallDesignEnabled");
    }

    public static boolean isExpandRemoveLinkEnabled() {
        return config("user_interface.order.expandRemoveLink");
    }

    public static boolean isFirstTimeUserModule() {
        return config("user_interface.home.firstTimeUserModule");
    }

    public static boolean isGdprPrivacyLinkEnabled() {
        return config("user_interface.privacy.gdprPrivacyLink");
    }

    public static boolean isImHereButtonStyle() {
        return config("user_interface.order.imHereButtonStyle");
    }

    public static boolean isLearnMoreTextAndUrlEnabled() {
        return config("user_interface.loyalty.learnMoreTextAndUrl");
    }

    public static boolean isLinkedPaymentEnabled() {
        return config("user_interface.payment.linkedPaymentEnabled");
    }

    public static boolean isLinkedPaymentToggleEnabled() {
        return config("user_interface.payment.linkedPaymentToggle");
    }

    public static boolean isLpSupport() {
        return isLinkedPaymentEnabled();
    }

    public static boolean isMultiLanguageCategoryImagesEnabled() {
        return config("user_interface.order.multiLanguageCategoryImages");
    }

    public static boolean isNewDeeplinkInPaymentSectionEnabled() {
        return config("user_interface.payment.newDeeplink");
    }

    public static boolean isNewEmailRegistrationForDeEnabled() {
        return config("user_interface.registration.newEmailRegistration");
    }

    public static boolean isNewIconsForStaticTeaserEnabled() {
        return config("user_interface.loyalty.newIconsForStaticTeaser");
    }

    public static boolean isNutritionDisplayedForMeals() {
        return config("user_interface.nutrition.displayForMeals");
    }

    public static boolean isNutritionalInfoChoiceEnabled() {
        return config("user_interface.nutrition.choiceEnabled");
    }

    public static boolean isNutritionalInfoEnabled() {
        return config("user_interface.nutrition.enabled");
    }

    public static boolean rowBasedNutritionPageLayout() {
        return config("user_interface.nutrition.rowBasedLayout");
    }

    public static String getNutritionWebUrl() {
        return AppConfigurationManager.getInstance().getStringForKey("urls.nutrition");
    }

    public static boolean isOrderWallIconForUk() {
        return config("user_interface.order.orderWallIconForUk");
    }

    public static boolean isPaymentPreChargeHintTextEnabled() {
        return config("user_interface.payment.preChargeHintText");
    }

    public static boolean isPendingCheckinCardIMHere() {
        return config("user_interface.order.pendingCheckinCardImHere");
    }

    public static boolean isPilotCRFeaturesEnabled() {
        return config("user_interface.loyalty.pilotCRFeatures");
    }

    public static boolean isPrivacyPolicyTextEnabledOnDeliveryOrder() {
        return config("user_interface.delivery.privacyPolicyText");
    }

    public static boolean isRestaurantSubCopyEnabled() {
        return config("user_interface.restaurant.subCopy");
    }

    public static boolean isScreenshotsAllowedAfterCheckout() {
        return config("user_interface.order.screenshotsAllowedAfterCheckout");
    }

    /** The message a check-in card shows when the order could not be sent to the kitchen. */
    public static String getFOEMessage() {
        return ApplicationContext.getAppContext().getString(R.string.generic_foe_error_message);
    }

    public static boolean isShowAETEnabled() {
        return config("user_interface.aet.enabled");
    }

    public static boolean isShowNewLoyaltyCelebratoryAnimation() {
        return config("user_interface.loyalty.newCelebratoryAnimation");
    }

    public static boolean useCanadaMarketCelebratoryAnimation() {
        return config("user_interface.loyalty.canadaCelebratoryAnimation");
    }

    public static boolean isShowRegisterScreenInSignUpTab() {
        return config("user_interface.registration.registerScreenInSignUpTab");
    }

    public static boolean isTermsAndConditionsDeclineEnabled() {
        return config("user_interface.account.termsAndConditionsDecline");
    }

    public static boolean isTextChangeForOrderHeroTile() {
        return config("user_interface.home.textChangeForOrderHeroTile");
    }

    public static boolean isTextSizeChangeForLearnMoreHeaderTitle() {
        return config("user_interface.loyalty.textSizeChangeForLearnMoreHeader");
    }

    public static boolean isValidationForUKPhoneEnabled() {
        return config("user_interface.registration.ukPhoneValidation");
    }

    public static boolean showGotFeedbackButton() {
        return config("user_interface.about.gotFeedbackButton");
    }

    public static boolean showNewIDCODOnboardingScreen() {
        return config("user_interface.loyalty.newIdCodOnboarding");
    }

    public static boolean showNewLoyaltyProgramBenefitsWithStartOrder() {
        return config("user_interface.loyalty.programBenefitsWithStartOrder");
    }

    public static boolean enableAccountManagement() {
        return config("user_interface.account.accountManagement");
    }

    public static boolean enablePasswordFieldPaste() {
        return config("user_interface.account.passwordFieldPaste");
    }

    public static boolean isLoyaltyEnabledAndLoyaltyUser() {
        return DataSourceHelper.getDealLoyaltyModuleInteractor() != null
                && DataSourceHelper.getDealLoyaltyModuleInteractor().isLoyaltyEnabled()
                && DataSourceHelper.getAccountProfileInteractor().isLoggedIn()
                && !DataSourceHelper.getAccountProfileInteractor().isLoyaltyNotOpted();
    }

    /** How long the "added to order" text stays on the bag bar, in milliseconds. */
    public static int getAddedToOrderFadeOutTime() {
        return AppConfigurationManager.getInstance().getIntValue("user_interface.order.addedToOrderFadeOutTime");
    }

    // ---- breadcrumbs for performance analytics

    private static void breadcrumb(String event, String key, Object value) {
        Map<String, Object> attributes = new HashMap<>();
        attributes.put(key, value);
        PerfAnalyticsInteractor.getInstance().logEvent(event, attributes, false);
    }

    public static void captureMobileBreadcrumbForPOD(int podNumber) {
        breadcrumb("podSelected", "podNumber", podNumber);
    }

    public static void recordBreadCrumbForPaymentCard(String step, String detail) {
        breadcrumb("paymentCard", step, detail);
    }

    public static void recordBreadCrumbForPreppingYourOrderScreen(String screen, String orderCode) {
        breadcrumb(screen, "orderCode", orderCode);
    }

    public static void recordBreadCrumbForRoaGeofence(String event, String requestId) {
        breadcrumb(event, "requestId", requestId);
    }

    /**
     * The breadcrumb of a geofence event that came while the app is in the background: its attributes,
     * which the caller sends as one event.
     */
    public static Map<String, Object> recordBreadCrumbForRoaGeofenceInBackground(String event, Object detail) {
        Map<String, Object> attributes = new HashMap<>();
        attributes.put("event", event);
        attributes.put("detail", detail);
        return attributes;
    }

    /**
     * The fulfillment channel a check-in records for a pod: the table service pod (99) is channel 40, as
     * the table service check-outs set it; any other pod is recorded under its own number.
     */
    public static int getFulfillmentChannel(int pod) {
        return pod == 99 ? 40 : pod;
    }

    public static void recordBreadcrumbWhenRoaOrderTimerExpired() {
        breadcrumb("roaOrderTimerExpired", "expired", true);
    }

    public static void trackCCPABeaconForPayments(String pageName, String section) {
        breadcrumb("ccpaPayments", pageName, section);
    }

    /** The product codes in the current cart, joined by commas; "" when the cart is empty. */
    public static String getProductCodesFromBasket() {
        OrderingManagerInteractor orderingManager = DataSourceHelper.getOrderingManagerHelper();
        Cart cart = orderingManager == null ? null : orderingManager.getCurrentCart();
        if (cart == null || cart.getCartProducts() == null) {
            return "";
        }
        StringBuilder codes = new StringBuilder();
        for (CartProduct product : cart.getCartProducts()) {
            if (codes.length() > 0) {
                codes.append(',');
            }
            codes.append(product.getProductCode());
        }
        return codes.toString();
    }

    /**
     * A copy of the product (its choices, components and customizations copied too), so changing
     * the copy leaves the original as it was.
     */
    public static CartProduct cloneCartProduct(CartProduct product) {
        if (product == null) {
            return null;
        }
        com.google.gson.Gson gson = new com.google.gson.Gson();
        return gson.fromJson(gson.toJson(product), CartProduct.class);
    }

    /** True when the order's current restaurant charges for bags. */
    public static boolean isBagfeeNeeded(com.ralnotra.mcdcoreapp.helper.interfaces.OrderModuleInteractor orderModuleInteractor) {
        return RoaConfigHelper.isStoreBagFeeEnabled(orderModuleInteractor.getCurrentRestaurant());
    }

    /**
     * The screen that a checkout response code leads to; no code names one of its own, so the
     * answer is "" (stay on the current screen).
     */
    public static String determineScreenBasedOnResponseCode(String responseCode) {
        return "";
    }

    /** Opens the fragment over the screen with the pop-over animation, when the activity is one of the app's screens. */
    public static void navigateToFragmentWithPopOverAnimation(Activity activity, Fragment fragment, String tag) {
        if (activity instanceof com.ralnotra.mcdcoreapp.common.activity.BaseActivity) {
            ((com.ralnotra.mcdcoreapp.common.activity.BaseActivity) activity).navigateToFragmentWithPopOverAnimation(fragment, tag);
        }
    }

    /** Opens the fragment with the slide animation (back undoes it), when the activity is one of the app's screens. */
    public static void navigateToFragmentWithAnimation(Activity activity, Fragment fragment, String tag) {
        if (activity instanceof com.ralnotra.mcdcoreapp.common.activity.BaseActivity) {
            ((com.ralnotra.mcdcoreapp.common.activity.BaseActivity) activity).navigateToFragmentWithAnimation(fragment, tag);
        }
    }

    /** Opens the fragment without animation, on the back stack under the tag. */
    public static void navigateToFragmentWithBackstackWithoutAnimation(Activity activity, Fragment fragment, String tag) {
        if (activity instanceof com.ralnotra.mcdcoreapp.common.activity.BaseActivity) {
            ((com.ralnotra.mcdcoreapp.common.activity.BaseActivity) activity).replaceFragment(fragment, tag, 0, 0, 0, 0);
        }
    }

    /** Turns a layout (a tappable row) on. */
    public static void enableLayout(android.view.View layout) {
        enableButton(layout);
    }

    /** Turns a layout (a tappable row) off. */
    public static void disableLayout(android.view.View layout) {
        disableButton(layout);
    }

    /** Turns an image button off. */
    public static void disableImageview(android.widget.ImageView imageView) {
        disableButton(imageView);
    }

    /** Shows the text underlined in the view. */
    public static void setUnderlineForText(android.widget.TextView textView, String text) {
        android.text.SpannableString spannable = new android.text.SpannableString(text);
        spannable.setSpan(new android.text.style.UnderlineSpan(), 0, spannable.length(), android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
    }

    /** Makes the phrase, where the text holds it, tappable with the span. */
    public static void setClickableSpanForText(android.text.Spannable spannable, android.text.style.ClickableSpan span,
                                               String phrase, String text) {
        int start = text.indexOf(phrase);
        if (start >= 0) {
            spannable.setSpan(span, start, start + phrase.length(), android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /** Draws the phrase of a CCPA text, where the text holds it, as a link: in the link colour, underlined. */
    public static void setTextColorAndUnderlineForCCPA(android.text.Spannable spannable, String phrase, String text, Context context) {
        int start = text.indexOf(phrase);
        if (start < 0) {
            return;
        }
        int end = start + phrase.length();
        spannable.setSpan(new android.text.style.ForegroundColorSpan(context.getColor(R.color.mcd_captions_color)), start, end,
                android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new android.text.style.UnderlineSpan(), start, end, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /** Opens the rewards terms and conditions page. */
    public static void rewardsTermsNConditionsLinkClick(Context context) {
        openTermsPage(context, "urls.rewards_terms_and_conditions");
    }

    /** Opens the notice of financial incentive page. */
    public static void noticeOfFinancialIncentiveLinkClick(Context context) {
        openTermsPage(context, "urls.notice_of_financial_incentive");
    }

    private static void openTermsPage(Context context, String urlKey) {
        Intent intent = new Intent(context, com.ralnotra.mcdcoreapp.common.activity.TermsAndConditionsActivity.class);
        intent.putExtra("TERMS_LOYALTY_URL", AppConfigurationManager.getInstance().getStringForKey(urlKey));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Turns a button on, drawn flat (without the raised shadow). */
    public static void enableButtonWithNoShadow(android.view.View button) {
        if (button != null) {
            button.setEnabled(true);
            button.setElevation(0f);
            button.setStateListAnimator(null);
        }
    }

    /** The class of the payments module that carries out the stored card operations. */
    private static final String PAYMENT_OPERATIONS_CLASS = "com.ralnotra.payments.core.PaymentCardOperationImpl";

    /** The payments module's card operations, or null where the module does not hold them. */
    public static com.ralnotra.mcdcoreapp.payment.interfaces.PaymentCardManagerInterface getPaymentOperationsImplementer() {
        Object implementer = getClassInstance(PAYMENT_OPERATIONS_CLASS);
        return implementer instanceof com.ralnotra.mcdcoreapp.payment.interfaces.PaymentCardManagerInterface
                ? (com.ralnotra.mcdcoreapp.payment.interfaces.PaymentCardManagerInterface) implementer : null;
    }

    /** The icon of a stored payment card, as the payments module gives it for the card's scheme. */
    public static int setCardLogo(com.ralnotra.androidsdk.account.network.model.PaymentCard card) {
        return DataSourceHelper.getPaymentModuleInteractor().getPaymentIconResource(card.getPaymentMethodId(), card.getNickName(), card.getSchema());
    }

    /**
     * A UTC date-time of the offer APIs ("yyyy-MM-dd'T'HH:mm:ss") in the device's time zone, in the
     * same form; text of another form is given back as it is.
     */
    public static String getTimeZoneAwareDateTime(String dateTime) {
        if (dateTime == null) {
            return null;
        }
        java.text.SimpleDateFormat utcFormat = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        utcFormat.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        try {
            java.util.Date date = utcFormat.parse(dateTime);
            java.text.SimpleDateFormat localFormat = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            localFormat.setTimeZone(java.util.TimeZone.getDefault());
            return date == null ? dateTime : localFormat.format(date);
        } catch (java.text.ParseException exception) {
            return dateTime;
        }
    }

    /**
     * Keeps the Adyen client key of the wallet's first payment provider component that has one
     * under ADYEN_CLIENT_KEY, where the 3DS screen reads it. A wallet without one leaves the stored
     * key as it is.
     */
    public static void setClientKey(com.ralnotra.androidsdk.account.network.model.PaymentWallet wallet) {
        if (wallet == null || wallet.getPaymentProviders() == null) {
            return;
        }
        for (com.ralnotra.androidsdk.account.network.model.PaymentProvider provider : wallet.getPaymentProviders()) {
            if (provider.getComponents() == null) {
                continue;
            }
            for (com.ralnotra.androidsdk.account.network.model.Component component : provider.getComponents()) {
                if (!TextUtils.isEmpty(component.getClientKey())) {
                    com.ralnotra.mcdcoreapp.cache.LocalCacheManager.getSharedInstance().putString("ADYEN_CLIENT_KEY", component.getClientKey());
                    return;
                }
            }
        }
    }
}
