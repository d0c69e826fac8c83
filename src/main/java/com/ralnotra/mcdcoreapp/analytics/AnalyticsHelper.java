/*
 * Collects app analytics and sends them to every registered analytics provider, or to a single
 * default provider when no provider map exists. Most methods follow the same pattern: they write
 * values into the shared data layer (page, event label, beacon id, user, cart, offer or error
 * fields), then fire a page, action, event or notification call. The provider map, the default
 * provider, the data-layer setters and the stored cart products are all inherited from
 * AnalyticsHelperExtended. Calls should come after initialize(), because several static helpers
 * read the instance field directly instead of creating it. User and loyalty fields are filled
 * asynchronously once the SDK reports that it is initialized.
 */
package com.ralnotra.mcdcoreapp.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.util.Pair;

import com.apptentive.android.sdk.Apptentive;
import com.ralnotra.androidsdk.SDKManager;
import com.ralnotra.androidsdk.account.network.model.CustomerProfile;
import com.ralnotra.androidsdk.account.network.model.CustomerSubscription;
import com.ralnotra.androidsdk.core.McDException;
import com.ralnotra.androidsdk.core.logger.McDLog;
import com.ralnotra.androidsdk.core.observer.McDObserver;
import com.ralnotra.androidsdk.core.util.EmptyChecker;
import com.ralnotra.androidsdk.ordering.network.model.basket.Cart;
import com.ralnotra.androidsdk.ordering.network.model.basket.CartOffer;
import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct;
import com.ralnotra.androidsdk.ordering.network.model.basket.Order;
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant;
import com.ralnotra.mcdcoreapp.R;
import com.ralnotra.mcdcoreapp.aet.kochava.Analytics;
import com.ralnotra.mcdcoreapp.analytics.datalayer.DlaSearch;
import com.ralnotra.mcdcoreapp.analytics.protocols.AnalyticsHelperCommunicationPreferenceInterface;
import com.ralnotra.mcdcoreapp.common.AppCoreConstants;
import com.ralnotra.mcdcoreapp.common.ApplicationContext;
import com.ralnotra.mcdcoreapp.common.model.CartViewModel;
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper;
import com.ralnotra.mcdcoreapp.common.model.DeeplinkCampaign;
import com.ralnotra.mcdcoreapp.common.model.DeliveryDetailFulfillmentDataModel;
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager;
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil;
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils;
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended;
import com.ralnotra.mcdcoreapp.common.util.LocationUtil;
import com.ralnotra.mcdcoreapp.common.util.MapUtils;
import com.ralnotra.mcdcoreapp.common.util.RoaConfigHelper;
import com.ralnotra.mcdcoreapp.helper.interfaces.AccountProfileInteractor;
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor;
import com.ralnotra.mcdcoreapp.performanalytics.PerformanceAnalyticsHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AnalyticsHelper extends AnalyticsHelperExtended implements AnalyticsHelperCommunicationPreferenceInterface {

    public static final String TAG = "AnalyticsHelper";
    /**
     * The single shared helper; it is set once by initialize(). trackCarouselContent,
     * trackCheckedOutOrder and sendInitialData read it without creating it.
     */
    public static AnalyticsHelper instance;
    /**
     * Holds the key name returned by getEmailKey; setEmailKey replaces it for every caller.
     */
    public static String emailKey = "eMail";
    /**
     * Pickup options collected through addAvailablePickupOption and addUnavailablePickupOption.
     * addPickupOptions sends both lists and then resets them to null, so each batch starts empty.
     */
    public ArrayList<String> pickupOptionsAvailable;
    public ArrayList<String> pickupOptionsUnavailable;
    /**
     * The last savings value set by setSavings or updateSavings; trackOrderSavings reports it when
     * the order carries no savings of its own.
     */
    public Double savings = 0.0;
    /** The name of the last event sent. */
    private String addNoBagProductToCart;
    /** The day of the last launch, as "MM-dd-yyyy". */
    private String launchDate;

    public static void initialize(final WeakReference<Context> weakContext, final Map<String, Object> providers) {

        // The context is checked before anything else, so a null reference fails here and no
        // instance is created.
        Objects.requireNonNull(weakContext, "Context cannot be null");
        // Synchronizing on the class means concurrent first calls create only one helper.
        synchronized (AnalyticsHelper.class) {
            if (null == instance) {
                instance = new AnalyticsHelper();
            }
        }

        // When analytics is disabled, the provider map is dropped, so later calls use only the
        // default-provider branches, if a default provider exists.
        if (AppCoreUtils.isAnalyticsEnabled()) {
            applyConfiguration(weakContext, providers);
        } else {
            analyticsProviders = null;
        }

    }

    public static void ensureInitialized() {
        if (null == instance) {
            // initAnalytics is expected to come back through initialize(); getInstance then
            // returns whatever the field holds afterwards.
            AppCoreUtilsExtended.initAnalytics();
        }
    }

    public static AnalyticsHelper getInstance() {
        if (null == instance) {
            AppCoreUtilsExtended.initAnalytics();
        }
        return instance;
    }

    /**
     * Unlike getInstance, this never starts initialization and can return null; callers such as
     * the delivery order trackers check for that.
     */
    public static AnalyticsHelper getExistingInstance() {
        return instance;
    }

    public static void applyConfiguration(final WeakReference<Context> weakContext, final Map<String, Object> providers) {
        // An empty or null provider map changes nothing and sends no data; only the debug message
        // is logged.
        if (providers == null || providers.isEmpty()) {
            McDLog.debug(TAG, "Analytics already initialized");
        } else {
            if (isProvidersNull()) {
                analyticsProviders = new ConcurrentHashMap<>();
            }
            // putAll merges into any existing map, so a provider registered again under the same
            // name replaces the earlier one. sendInitialData then sets up every provider in the
            // map, old ones included.
            analyticsProviders.putAll(providers);
            sendInitialData(weakContext);
        }
    }

    public static void sendInitialData(final WeakReference<Context> weakContext) {
        // A single try wraps the loop, so an exception thrown while setting up one provider is
        // logged and the remaining providers are not set up.
        try {
            if (!isProvidersNull()) {
                for (final Map.Entry<String, Object> entry : analyticsProviders.entrySet()) {
                    instance.setupAnalytics(weakContext, entry.getKey(), (IMcDAnalytics) entry.getValue());
                }
            } else if (hasDefaultProvider()) {
                // The default provider is set up with a null name, matching the null name the
                // other default-provider calls pass.
                instance.setupAnalytics(weakContext, null, getDefaultProvider());
            }
        } catch (final Exception e) {
            McDLog.error(TAG, e.getMessage(), e);
        }
    }

    public static void trackStartCollectingPoints(final String eventName, final String eventType,
                                                  final String contentName, final String beaconId) {
        // Page name, page type and content name go out as one batch, then a beacon is fired with
        // the given event, under the fixed "Global > Navigation" label.
        getInstance().trackPageWithContent("Onboarding - NTU > Start Collecting Points Today", "Onboarding",
                eventName, eventType, "Global > Navigation", contentName, beaconId);
    }

    public static void trackCaliforniaPrivacyNotice(final String pageName, final String pageType) {
        getInstance().trackPageWithContent(pageName, pageType, "California Privacy Notice", "External Link Click",
                "Global > Navigation",
                ApplicationContext.getContext().getString(R.string.california_notice_loyalty_url), "1464");
    }

    public static void trackDeliveryPlaceOrder(@NonNull final Order order, final Cart cart) {
        // Only an existing helper is used, so this does nothing before initialization instead of
        // triggering it.
        final AnalyticsHelper helper = getExistingInstance();
        if (helper != null) {
            final Restaurant currentRestaurant = DataSourceHelper.getOrderModuleInteractor().getCurrentRestaurant();
            if (currentRestaurant != null) {
                instance.setDataLayerValue("restaurant.id", currentRestaurant.getId());
            }
            // Only the first offer in the base cart is reported. An eyebrow tag equal to the
            // localized deal string is reported as "Regular"; any other tag is reported as it
            // stands.
            if (order.getBaseCart().getCartOffers() != null
                    && AppCoreUtils.isNotEmpty(order.getBaseCart().getCartOffers())) {
                final CartOffer cartOffer = order.getBaseCart().getCartOffers().iterator().next();
                final String eyebrowTag = DataSourceHelper.getOrderModuleInteractor()
                        .getEyebrowTagForDealType(cartOffer.getOfferInfo(), ApplicationContext.getContext());
                final String offerType = Objects.equals(eyebrowTag, ApplicationContext.getContext().getString(R.string.deal))
                        ? "Regular" : eyebrowTag;
                getInstance().setDataLayerValue("offers.name", cartOffer.getName());
                getInstance().setDataLayerValue("offers.status", "Offer Applied");
                getInstance().setDataLayerValue("offers.type", offerType);
                getInstance().setDataLayerValue("offers.id", cartOffer.getOfferId());
            }
            AnalyticsUtils.getInstance()
                    .trackOrder(order, currentRestaurant, "Home Delivery", order.getBaseCart().getCheckInCode(),
                            helper.getCartProducts(), order.getBaseCart().getTotalDiscount(), cart);
            // These fields are written before trackPageNavigation at the end, so the action fired
            // there carries the discount, tax, beacon and label values.
            getInstance().setDataLayerValue("transaction.price.discount", order.getBaseCart().getTotalDiscount());
            getInstance().setDataLayerValue("transaction.price.tax", order.getBaseCart().getTotalTax());
            getInstance().setDataLayerValue("beacon.id", "837");
            getInstance().setDataLayerValue("event.label", "Ordering > Order Complete");
            final boolean isFlexDeliveryEnabled = DataSourceHelper.getOneApDeliveryModuleInteractor()
                    .isOneAppFlexDeliverEnabled();
            // The partner starts as the default label. With flexible delivery on, a persisted
            // vendor id that differs (ignoring case) from the checked literal switches it to the
            // second label, and missing fulfillment data leaves it empty.
            String deliveryPartner = "Uber Eats";
            if (isFlexDeliveryEnabled) {
                final DeliveryDetailFulfillmentDataModel fulfillmentData = DataSourceHelper.getDeliveryModuleInteractor()
                        .getPersistedDeliveryDetailFulfillmentData();
                if (fulfillmentData != null) {
                    final String vendorId = fulfillmentData.getVendorId();
                    // With flexible delivery, transaction.state is filled from the fulfillment
                    // data's currency code.
                    getInstance().setDataLayerValue("transaction.state", fulfillmentData.getCurrencyCode());
                    if (!vendorId.equalsIgnoreCase("ubereats")) {
                        deliveryPartner = "DoorDash";
                    }
                } else {
                    deliveryPartner = "";
                }
            }
            getInstance().setDataLayerValue("transaction.deliveryPartner", deliveryPartner);
            helper.trackPageNavigation("Place Order", "Home Delivery", "Home Delivery > Place Order", "Home Delivery > Review & Pay");
        }
    }

    public static void trackDeliveryOrderSuccess(@NonNull final Order order, final Cart cart) {
        // This follows the same steps as trackDeliveryPlaceOrder but without offer, discount or
        // tax fields. It finishes with a page event under beacon 1415 instead of a navigation
        // action.
        final AnalyticsHelperExtended helper = getExistingInstance();
        if (helper != null) {
            final Restaurant currentRestaurant = DataSourceHelper.getOrderModuleInteractor().getCurrentRestaurant();
            if (currentRestaurant != null) {
                instance.setDataLayerValue("restaurant.id", currentRestaurant.getId());
            }
            AnalyticsUtils.getInstance()
                    .trackOrder(order, currentRestaurant, "Home Delivery", order.getBaseCart().getCheckInCode(),
                            helper.getCartProducts(), order.getBaseCart().getTotalDiscount(), cart);
            getInstance().setDataLayerValue("beacon.id", "1415");
            getInstance().setDataLayerValue("event.label", "Ordering > Order Complete");
            final boolean isFlexDeliveryEnabled = DataSourceHelper.getOneApDeliveryModuleInteractor()
                    .isOneAppFlexDeliverEnabled();
            String deliveryPartner = "Uber Eats";
            if (isFlexDeliveryEnabled) {
                final DeliveryDetailFulfillmentDataModel fulfillmentData = DataSourceHelper.getDeliveryModuleInteractor()
                        .getPersistedDeliveryDetailFulfillmentData();
                if (fulfillmentData != null) {
                    if (!fulfillmentData.getVendorId().equalsIgnoreCase("ubereats")) {
                        deliveryPartner = "DoorDash";
                    }
                } else {
                    deliveryPartner = "";
                }
            }
            getInstance().setDataLayerValue("transaction.deliveryPartner", deliveryPartner);
            getInstance().trackPageEventLabel("Home Delivery > Review & Pay > Order Success", "Home Delivery > Order Status",
                    "Ordering > Place Order Success", "1415");
        }
    }

    public static void trackCarouselContent(final String contentType, final String contentName,
                                            final String carouselName, final String carouselType) {
        // Only the content type and name are set, and the slide view is sent with both indices 0,
        // so the index string is "carousel:0 slide:0".
        instance.setContentData(null, contentType, null, contentName);
        instance.trackCarouselSlideView(carouselName, carouselType, 0, 0);
    }

    /**
     * Runs after the delayed step in prepareOptOutHalfSheetAccessibility. It gives the close
     * button and heading their regular descriptions back and makes both reachable by accessibility
     * services again.
     */
    public static void restoreOptOutHalfSheetAccessibility(final View view) {
        final int closeButtonId = R.id.loyaltyOptOutHalfSheetCloseButton;
        view.findViewById(closeButtonId)
                .setContentDescription(ApplicationContext.getContext().getString(R.string.close));
        AccessibilityUtil.setImportantForAccessibilityYes(view.findViewById(closeButtonId));
        final int headingTextId = R.id.loyaltyOptOutHalfSheetHeadingText;
        view.findViewById(headingTextId)
                .setContentDescription(ApplicationContext.getContext().getString(R.string.loyalty_ccpa_preference_opt_out_header));
        AccessibilityUtil.setImportantForAccessibilityYes(view.findViewById(headingTextId));
    }

    public static void setEmailKey(final String key) {
        emailKey = key;
    }

    public static void prepareOptOutHalfSheetAccessibility(final View view) {
        // The close button is hidden from accessibility services, and the heading gets a
        // non-breaking-space description before it takes focus. The first announcement therefore
        // lands on the heading without reading its text.
        AccessibilityUtil.setImportantForAccessibilityNo(view.findViewById(R.id.loyaltyOptOutHalfSheetCloseButton));
        final int headingTextId = R.id.loyaltyOptOutHalfSheetHeadingText;
        AccessibilityUtil.setImportantForAccessibilityYes(view.findViewById(headingTextId));
        view.findViewById(headingTextId).setContentDescription("\u00a0");
        AccessibilityUtil.requestFocusIfAccessibilitySettingEnabled(view.findViewById(headingTextId), null);
        final View cancelButton = view.findViewById(R.id.loyaltyOptOutHalfSheetCancelButton);
        final String cancelText = ApplicationContext.getContext().getString(R.string.cancel);
        final Context context = ApplicationContext.getContext();
        final int buttonTextId = R.string.accessibility_button_text;
        // The cancel and opt-out descriptions get the localized button suffix, separated by a
        // space, so they are announced as buttons.
        cancelButton.setContentDescription(cancelText + " " + context.getString(buttonTextId));
        view.findViewById(R.id.loyaltyOptOutHalfSheetOptOutButton)
                .setContentDescription(ApplicationContext.getContext().getString(R.string.loyalty_preference_opt_out_proceed)
                        + " " + ApplicationContext.getContext().getString(buttonTextId));
        // restore the regular descriptions once the initial focus has been announced
        final Runnable runnable = () -> view.post(() -> restoreOptOutHalfSheetAccessibility(view));
        // A one-thread scheduler waits two seconds and then posts the restore step to the view's
        // own message queue, so the view is touched on its UI thread. Calling shutdown right after
        // schedule still lets the delayed task run, because ScheduledThreadPoolExecutor keeps
        // delayed tasks by default.
        final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        executor.schedule(runnable, 2L, TimeUnit.SECONDS);
        executor.shutdown();
    }

    public static void trackOptOutHalfSheetCancel() {
        // The page name, type and context are written before trackBeacon, so the cancel beacon is
        // attributed to the half-sheet page.
        getInstance().setDataLayerValue("page.pageName", "Account > MyMcDonald's > Opt Out Half Sheet");
        getInstance().setDataLayerValue("page.pageType", "Account");
        getInstance().setPageContext("Account > MyMcDonald's > Opt Out Half Sheet", null);
        getInstance().trackBeacon("Cancel", "Account Settings", "Accounts > Loyalty", "730");
    }

    public static void trackOptOutHalfSheetView() {
        getInstance().trackPageEvent("Account > MyMcDonald's > Opt Out Half Sheet", "Account", "Account", "Accounts > Loyalty", "729");
    }

    public static void trackOptOutHalfSheetConfirm() {
        // The same page setup as the cancel case, followed by the confirm beacon 731.
        getInstance().setDataLayerValue("page.pageName", "Account > MyMcDonald's > Opt Out Half Sheet");
        getInstance().setDataLayerValue("page.pageType", "Account");
        getInstance().setPageContext("Account > MyMcDonald's > Opt Out Half Sheet", null);
        getInstance().trackBeacon("Yes, I Want to Opt Out", "Account Settings", "Accounts > Loyalty", "731");
    }

    public void setOptIn(final Boolean isOptedIn) {
        AnalyticsUtils.getInstance().setOptIn(isOptedIn);
    }

    /**
     * Reports the message with code "none" and type "Other", which also raises the alert
     * notification when the message is non-empty.
     */
    public void trackErrorMessage(final String message) {
        trackErrorDetails("none", message, "Other");
    }

    @Deprecated
    public void trackPageView(final String pageName, final String pageType, final String pageDetail) {

        // A null page type leaves the previous page.pageType in the data layer.
        if (pageType != null) {
            setDataLayerValue("page.pageType", pageType);
        }
        setPageContext(pageName, pageDetail);

        if (!isProvidersNull()) {
            for (final Map.Entry<String, Object> entry : analyticsProviders.entrySet()) {
                ((IMcDAnalytics) entry.getValue()).trackPage(pageName, entry.getKey());
            }
        } else if (hasDefaultProvider()) {
            this.getDefaultProvider().trackPage(pageName, null);
        }
    }

    public void setSavings(Double savings) {
        this.savings = savings;
    }

    public void trackPageEvent(final String pageName, final String pageType, final String pageDetail, final String eventLabel, final String beaconId) {

        if (pageType != null) {
            setDataLayerValue("page.pageType", pageType);
        }

        // With no event label, the page name doubles as the label.
        setDataLayerValue("event.label", eventLabel == null ? pageName : eventLabel);
        setDataLayerValue("beacon.id", beaconId);
        setPageContext(pageName, pageDetail);

        if (!isProvidersNull()) {
            for (final Map.Entry<String, Object> entry : analyticsProviders.entrySet()) {
                ((IMcDAnalytics) entry.getValue()).trackPage(pageName, entry.getKey());
            }
        } else if (hasDefaultProvider()) {
            this.getDefaultProvider().trackPage(pageName, null);
        }
    }

    public final void addCampaignData(final DeeplinkCampaign deeplinkCampaign) {

        final Map<String, Object> dataMap = new LinkedHashMap<>();

        // Each campaign field that is missing or empty is sent as "none". A null campaign sends an
        // empty batch.
        if (deeplinkCampaign != null) {

            if (!TextUtils.isEmpty(deeplinkCampaign.getLinkId())) {
                MapUtils.put(dataMap, "campaign.linkId", deeplinkCampaign.getLinkId());
            } else {
                MapUtils.put(dataMap, "campaign.linkId", "none");
            }

            if (!TextUtils.isEmpty(deeplinkCampaign.getCustom1())) {
                MapUtils.put(dataMap, "campaign.custom1", deeplinkCampaign.getCustom1());
            } else {
                MapUtils.put(dataMap, "campaign.custom1", "none");
            }

            if (!TextUtils.isEmpty(deeplinkCampaign.getCustom2())) {
                MapUtils.put(dataMap, "campaign.custom2", deeplinkCampaign.getCustom2());
            } else {
                MapUtils.put(dataMap, "campaign.custom2", "none");
            }
        }

        // The batch goes to the data layer when a provider map exists; otherwise it goes straight
        // to the default provider with a null name.
        if (!isProvidersNull()) {
            setDataLayerValue("", dataMap);
        } else if (hasDefaultProvider()) {
            this.getDefaultProvider().setData("", dataMap, null);
        }
    }

    public void trackErrorDetails(final String code, final String message, final String type) {

        final Map<String, Object> errorUpdate = new LinkedHashMap<>();

        MapUtils.put(errorUpdate, "error.code", code);
        MapUtils.put(errorUpdate, "error.message", message);
        MapUtils.put(errorUpdate, "error.type", type);

        if (!isProvidersNull()) {
            setDataLayerValue("", errorUpdate);
        } else if (hasDefaultProvider()) {
            this.getDefaultProvider().setData("", errorUpdate, null);
        }

        // A non-empty message also sends a page notification named after the current page, read
        // back through getPageValue. For example, page "Home" gives "Home > Alert". The page name
        // must therefore already be in the data layer.
        if (!message.isEmpty()) {
            trackPageNotification(getPageValue("page.pageName") + " > Alert");
        }
    }

    public void clearPageNames() {

        // The page context is reset first. Then the current and previous page names and types are
        // all sent as empty in one batch.
        setPageContext("", null);

        final Map<String, Object> pageInfo = new LinkedHashMap<>();
        MapUtils.put(pageInfo, "page.pageName", "");
        MapUtils.put(pageInfo, "page.pageType", "");
        MapUtils.put(pageInfo, "page.pageNameOld", "");
        MapUtils.put(pageInfo, "page.pageTypeOld", "");

        sendData(pageInfo, "");
    }

    public void trackNotification(final String notificationName) {

        // Providers are used only when the notification name is non-null. Otherwise the call falls
        // through to the default provider, if there is one.
        if (!isProvidersNull() && notificationName != null) {

            setDataLayerValue("event.label", "Global > Notifications");
            setDataLayerValue("beacon.id", "32");

            for (Map.Entry<String, Object> entry : analyticsProviders.entrySet()) {
                ((IMcDAnalytics) entry.getValue()).trackNotification(notificationName, entry.getKey());
            }

        } else if (hasDefaultProvider()) {
            this.getDefaultProvider().trackNotification(notificationName, null);
        }
    }

    /**
     * The cart's products as data-layer maps (id, name, quantity), kept as the cart's products for
     * the order events.
     */
    public List<Map<String, String>> addProductToCart(final Cart cart) {
        // Example: a product with code 123 and quantity 2 becomes {id: "123", name: ..., quantity:
        // "2"}. A product without product details gets no "name" entry.
        final List<Map<String, String>> products = new ArrayList<>();
        if (cart != null && cart.getCartProducts() != null) {
            for (final CartProduct cartProduct : cart.getCartProducts()) {
                final Map<String, String> product = new LinkedHashMap<>();
                product.put("id", String.valueOf(cartProduct.getProductCode()));
                if (cartProduct.getProduct() != null) {
                    product.put("name", cartProduct.getProduct().getProductName());
                }
                product.put("quantity", String.valueOf(cartProduct.getQuantity()));
                products.add(product);
            }
        }
        // The list replaces the inherited cartProducts even when it is empty, as it is for a null
        // cart. trackOrderSavings later reports this list.
        cartProducts = products;
        return products;
    }

    /** An indexed event (a carousel slide, an indexed action) to every provider. */
    private void trackIndexedData(final String eventName, final String eventType, final String index) {
        // Every event path stores its event name in this field before sending.
        addNoBagProductToCart = eventName;
        if (!isProvidersNull()) {
            for (final Map.Entry<String, Object> entry : analyticsProviders.entrySet()) {
                ((IMcDAnalytics) entry.getValue()).trackEvent(eventName, eventType, index, entry.getKey());
            }
        } else if (hasDefaultProvider()) {
            this.getDefaultProvider().trackEvent(eventName, eventType, index, null);
        }
    }

    /** How often the app was launched and since when it is installed (counted here). */
    private Map<String, Object> buildPreferencesData(final SharedPreferences prefs, final Map<String, Object> data) {
        final Map<String, Object> preferences = new LinkedHashMap<>();
        // The stored count goes up by one on every call. For example, 4 stored becomes 5, which is
        // both saved and reported.
        final int launches = prefs.getInt("launchCount", 0) + 1;
        String installDate = prefs.getString("installDate", null);
        // The first launch stores that launch's date as the install date, and later launches keep
        // it. launchDate must already be set, as trackLaunch does first.
        if (installDate == null) {
            installDate = launchDate;
        }
        prefs.edit().putInt("launchCount", launches).putString("installDate", installDate).apply();
        MapUtils.put(preferences, "launch.launches", launches);
        MapUtils.put(preferences, "launch.installDate", installDate);
        return preferences;
    }

    /** The device: its model, Android version and screen resolution. */
    private Map<String, Object> buildDeviceData(final SharedPreferences prefs, final Map<String, Object> data) {
        final Map<String, Object> device = new LinkedHashMap<>();
        MapUtils.put(device, "launch.deviceName", AppCoreUtils.getDeviceModel());
        MapUtils.put(device, "launch.OSversion", AppCoreUtils.getDeviceOSVersion());
        MapUtils.put(device, "launch.resolution", AppCoreUtils.getResolutionPixels());
        return device;
    }

    /** This launch's day and the day of the previous one. */
    private Map<String, Object> buildSessionData(final SharedPreferences prefs, final Map<String, Object> data) {
        final Map<String, Object> session = new LinkedHashMap<>();
        MapUtils.put(session, "launch.launchDate", launchDate);
        // The previous launch date is read before it is overwritten, so it is "" on the first
        // launch. apply() updates the in-memory value at once and writes to disk in the
        // background.
        MapUtils.put(session, "launch.lastLaunchDate", prefs.getString("lastLaunchDate", ""));
        prefs.edit().putString("lastLaunchDate", launchDate).apply();
        return session;
    }

    /** The name of the mobile network the device uses; "" without one. */
    private String getCarrierName() {
        final TelephonyManager telephonyManager = (TelephonyManager) ApplicationContext.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        // An empty string is returned when there is no telephony service or the operator name is
        // null.
        final String carrier = telephonyManager != null ? telephonyManager.getNetworkOperatorName() : null;
        return carrier != null ? carrier : "";
    }

    public final void trackLaunch() {

        final Map<String, Object> data = new LinkedHashMap<>();
        final SharedPreferences launchPrefs = ApplicationContext.getContext().getSharedPreferences("LaunchHelper", Context.MODE_PRIVATE);

        final Calendar today = Calendar.getInstance();
        // The date uses the device's default locale and the pattern "MM-dd-yyyy". It is stored in
        // the field so the preference and session builders below report the same day.
        launchDate = new SimpleDateFormat("MM-dd-yyyy").format(today.getTime());

        //build the log data in logical grouping
        data.putAll(buildPreferencesData(launchPrefs, data));
        data.putAll(buildDeviceData(launchPrefs, data));
        data.putAll(buildSessionData(launchPrefs, data));

        //append the carrier name.
        MapUtils.put(data,"launch.carrierName",getCarrierName());

        sendData(data, "");
    }

    public void trackFormError(final String pageName, final String pageType, final String eventName, final String eventType, final String eventLabel, final String errorMessage, final String errorCode, final String errorType, final String formName, final String beaconId) {

        final Map<String, Object> data = new LinkedHashMap<>();

        // The page, error and form fields go out in one batch before the beacon fires. An empty
        // form name is sent as "".
        MapUtils.put(data, "page.pageName", pageName);
        setPageContext(pageName, null);
        MapUtils.put(data, "page.pageType", pageType);
        MapUtils.put(data, "error.code", errorCode);
        MapUtils.put(data, "error.message", errorMessage);
        MapUtils.put(data, "error.type", errorType);
        MapUtils.put(data, "content.formName", EmptyChecker.isEmpty(formName) ? "" : formName);
        sendData(data, "");
        getExistingInstance().trackBeacon(eventName, eventType, eventLabel, beaconId);
    }

    public void trackLaunchType(final String appLaunchType) {

        final Map<String, Object> launches = new LinkedHashMap<>();

        MapUtils.put(launches, "launch.type", appLaunchType);

        if (!isProvidersNull()) {
            setDataLayerValue("", launches);
        } else if (hasDefaultProvider()) {
            this.getDefaultProvider().setData("", launches, null);
        }
    }

    /**
     * Each provider gets the callback. The default provider gets an interaction call without it,
     * so that path never calls the callback.
     */
    public void trackPushPrompt(final Context context, final String event, final Apptentive.BooleanCallback booleanCallback) {
        if (!isProvidersNull()) {
            for (final Map.Entry<String, Object> entry : analyticsProviders.entrySet()) {
                ((IMcDAnalytics) entry.getValue()).trackPushPrompt(context, event, booleanCallback);
            }
        } else if (hasDefaultProvider()) {
            this.getDefaultProvider().trackInteraction(context, event, null);
        }
    }

    public void refreshLoyaltyStatus() {
        // The work waits until the SDK has initialized, with the wait on an IO thread and the
        // result on the main thread. Only then are the account-backed loyalty values read. Errors
        // are logged and recorded, and no loyalty value is set.
        SDKManager.awaitInitialization().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new McDObserver<Pair<Boolean, McDException>>() {
                    @Override
                    public void onError(@NonNull final McDException exception) {
                        McDLog.logError(exception.getMessage());
                        PerfAnalyticsInteractor.getInstance().recordError(exception, null);
                    }

                    @Override
                    public void onResponse(@NonNull final Pair<Boolean, McDException> value) {
                        setLoyaltyMember();
                    }
                });
    }

    public void trackInteraction(final Context context, final String interaction, final String[] keys) {
        if (!isProvidersNull()) {
            for (final Map.Entry<String, Object> entry : analyticsProviders.entrySet()) {
                ((IMcDAnalytics) entry.getValue()).trackInteraction(context, interaction, keys);
            }
        } else if (hasDefaultProvider()) {
            this.getDefaultProvider().trackInteraction(context, interaction, null);
        }
    }

    public final void clearUserIdentifiers() {
        getInstance().setDataLayerValue("user.deviceID", "");
        getInstance().setDataLayerValue("user.dcsId", "");
        getInstance().setDataLayerValue("user.hashedEmail", "");
    }

    public void setLoyaltyMember() {
        // Nothing is written when loyalty is disabled. A logged-out user is "Anonymous", and a
        // logged-in user gets the status derived from the loyalty opt-in.
        if (DataSourceHelper.getDealLoyaltyModuleInteractor().isLoyaltyEnabled()) {
            final String loyaltyMember = isUserLoggedIn()
                    ? AnalyticsUtils.getInstance().getLoyaltyMemberStatus(isLoyaltyOpted())
                    : "Anonymous";
            setDataLayerValue("loyalty.member", loyaltyMember);
        }
    }

    public static String loyaltyMemberStatus() {
        // With loyalty enabled this is "Anonymous"; addAuthStatus uses it for users who are not
        // logged in.
        return DataSourceHelper.getDealLoyaltyModuleInteractor().isLoyaltyEnabled() ? "Anonymous" : "not available";
    }

    @Deprecated
    public void trackPageAction(final String eventLabel, String beaconId) {

        addNoBagProductToCart = eventLabel;

        // A null beacon id is sent as an empty string.
        if (beaconId == null) {
            beaconId = "";
        }

        if (!isProvidersNull()) {
            for (final Map.Entry<String, Object> entry : analyticsProviders.entrySet()) {
                ((IMcDAnalytics) entry.getValue()).trackAction(eventLabel, beaconId, entry.getKey());
            }
        } else if (hasDefaultProvider()) {
            this.getDefaultProvider().trackAction(eventLabel, beaconId, null);
        }
    }

    /**
     * Campaign, content and launch-type data are sent once right away. They are sent again, with
     * the launch data, when the location request finishes, whether it succeeds or fails. The
     * returned Location is never read, so the lookup only delays the second pass and the launch
     * beacon.
     */
    public void trackAppLaunch(final String data, final DeeplinkCampaign campaign,
                               final String launchType) {

        //in case of campaign related deeplink is from a campaign.
        if (campaign != null) {
            // This first pass sends campaign, content and launch-type data before the location
            // request starts.
            addCampaignChannel(campaign);
        }
        setContentData(null, null, null, data);

        trackLaunchType(launchType);

        DataSourceHelper.getRestaurantFactory().getLocationFetcher().fetchLocation(ApplicationContext.getContext())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new McDObserver<Location>() {
                    @Override
                    public void onError(@NonNull final McDException throwable) {

                        // trackLaunchFlow repeats the first-pass data and adds the full launch
                        // data. Then the user is reset to anonymous, the page names are cleared,
                        // and the sign-in status is recomputed before the launch beacon.
                        trackLaunchFlow(data, campaign, launchType);

                        getInstance().setDataLayerValue("user.authStatus", "Anonymous");
                        getInstance().setDataLayerValue("user.postalCode", "Anonymous");

                        clearPageNames();
                        setSignInStatus();

                        trackBeacon("Launch", null, "Global > Home", "1");
                    }

                    @Override
                    public void onResponse(@NonNull Location response) {
                        {

                            trackLaunchFlow(data, campaign, launchType);

                            getInstance().setDataLayerValue("user.authStatus", "Anonymous");
                            getInstance().setDataLayerValue("user.postalCode", "Anonymous");

                            clearPageNames();
                            setSignInStatus();

                            trackBeacon("Launch", null, "Global > Home", "1");
                        }
                    }
                });
    }

    /**
     * Sends campaign channel data (only when a campaign is given), content name, launch type, and
     * the counted launch data from trackLaunch.
     */
    public final void trackLaunchFlow(final String data, final DeeplinkCampaign campaign, final String launchType) {
        //in case of campaign related deeplink is from a campaign.
        if (campaign != null) {
            addCampaignChannel(campaign);
        }
        setContentData(null, null, null, data);
        trackLaunchType(launchType);
        trackLaunch();
    }

    public void setPointsBalance(final String pointsBalance) {
        // The balance is written only when loyalty is enabled; setupAnalytics seeds it with "Not
        // Available".
        if (DataSourceHelper.getDealLoyaltyModuleInteractor().isLoyaltyEnabled()) {
            setDataLayerValue("loyalty.pointsBalance", pointsBalance);
        }
    }

    @Deprecated
    public void trackIndexedPage(final String eventLabel, final String eventAction, final int index) {
        addNoBagProductToCart = eventLabel;

        if (!isProvidersNull()) {
            for (final Map.Entry<String, Object> entry : analyticsProviders.entrySet()) {
                ((IMcDAnalytics) entry.getValue()).trackEvent(eventLabel, eventAction, String.valueOf(index), entry.getKey());
            }

        } else if (hasDefaultProvider()) {
            this.getDefaultProvider().trackEvent(eventLabel, eventAction, String.valueOf(index), null);
        }
    }

    /**
     * The page and offer fields are always written, but the beacon fires only when pageName is
     * non-null.
     */
    public void trackOfferSwitch(final String offerName, final Long offerId,@Nullable final String pageName,final String beaconId) {
        String eventLabel = "Offers > Offer Landing > Switch Fulfillment";
        setPageContext(eventLabel, null);
        setDataLayerValue("page.pageName", eventLabel);
        setDataLayerValue("page.pageType", "Offers > Offer");
        setDataLayerValue("offers.id", offerId);
        setDataLayerValue("offers.name", offerName);
        setDataLayerValue("content.type", "Offers");
        if(pageName != null) {
            trackBeacon(pageName, beaconId, "Offers > Fullfillment","961");
        }
    }

    public void refreshMemberTenure() {
        // Waits for SDK initialization in the same way as refreshLoyaltyStatus, then computes the
        // loyalty tenure.
        SDKManager.awaitInitialization().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new McDObserver<Pair<Boolean, McDException>>() {
                    @Override
                    public void onError(@NonNull final McDException exception) {
                        McDLog.logError(exception.getMessage());
                        PerfAnalyticsInteractor.getInstance().recordError(exception, null);
                    }

                    @Override
                    public void onResponse(@NonNull final Pair<Boolean, McDException> value) {
                        updateMemberTenure();
                    }
                });
    }

    public void trackCarouselSlideView(final String carouselName, final String carouselType, final int slideIndex, final int carouselIndex) {
        // Example: slideIndex 2 and carouselIndex 1 give the index string "carousel:2 slide:1".
        trackIndexedData(carouselName, carouselType, "carousel:" + slideIndex + " slide:" + carouselIndex);
    }
    public void trackOfferFulfillmentSwitch(final String offerName, final Long offerId){
        String eventLabel = "Offers > Offer Landing > Switch Fulfillment";
        String beaconId = "959";
        setPageContext(eventLabel, null);
        setDataLayerValue("offers.id", offerId);
        setDataLayerValue("offers.name", offerName);
        setDataLayerValue("content.type", "Offers");

        // The offer fields are set first, so the page event under beacon 959 carries them.
        trackPageEventLabel(eventLabel, "Offers > Offer", "Ordering > Fulfillment",beaconId);

    }

    public void updateMemberTenure() {
        if (DataSourceHelper.getDealLoyaltyModuleInteractor().isLoyaltyEnabled()) {
            // Users who are logged out or not opted into loyalty get "Not Available". Only
            // logged-in, opted-in members get a tenure computed from their enrollment date.
            if (!isUserLoggedIn()) {
                setLoyaltyTenure("Not Available");
            } else if (!isLoyaltyOpted()) {
                setLoyaltyTenure("Not Available");
            } else {
                setTenureFromEnrollment();
            }
        }
    }

    public final boolean isLoyaltyOpted() {
        return !DataSourceHelper.getAccountProfileInteractor().isLoyaltyNotOpted();
    }

    public void trackCarouselClick(
            final String carouselName, final String carouselType, final int slideIndex, final int carouselIndex, final String pageDetail, final String beaconId) {

        // The page detail, when given, becomes the event label; otherwise the carousel name does.
        setDataLayerValue("event.label", pageDetail == null ? carouselName : pageDetail);
        setDataLayerValue("beacon.id", beaconId);

        trackIndexedData(carouselName, carouselType, "carousel:" + slideIndex + " slide:" + carouselIndex);
    }

    public final String getAdId() {
        final String deviceIdentifier;
        final SharedPreferences prefs = ApplicationContext.getContext().getSharedPreferences("com.mcd", Context.MODE_PRIVATE);
        // The value is read from the "com.mcd" preferences and is null when nothing is stored
        // there. fetchIdfa reads it once IDFAHelper reports that the fetch is done.
        deviceIdentifier = prefs.getString("user.ad_id", null);
        return deviceIdentifier;
    }

    public final void setTenureFromEnrollment() {
        final String enrollmentDate =
                DataSourceHelper.getAccountProfileInteractor().getMemberEnrollmentDate();
        // Dates containing "/" are parsed as "dd/MM/yyyy"; all others are parsed as "MM.dd.yy".
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM.dd.yy");
        if (enrollmentDate.contains("/")) {
            dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        }
        try {
            final Date enrollmentDateValue = dateFormat.parse(enrollmentDate);
            // Today is formatted and parsed back through the same pattern, which drops the time of
            // day. The difference then counts whole days between two midnights.
            final String currentDateString = dateFormat.format(new Date());
            final Date currentDate = dateFormat.parse(currentDateString);

            // Example: enrolling 45 days ago gives 45 and "Intermediate". 30 or fewer days,
            // including a future date, gives "New", and 91 or more gives "Mature".
            final int numberOfDay = (int) ((currentDate.getTime() - enrollmentDateValue.getTime()) / (1000 * 60 * 60 * 24));
            if (numberOfDay <= 30) {
                setLoyaltyTenure("New");
            } else if (numberOfDay > 30 && numberOfDay <= 90) {
                setLoyaltyTenure("Intermediate");
            } else if (numberOfDay > 90) {
                setLoyaltyTenure("Mature");
            }
        } catch (ParseException e) {
            McDLog.error(TAG, e.getMessage(), e);
        }
    }

    public void trackIndexedEvent(final String eventLabel, final String eventAction, final int eventIndex, final String pageDetail, final String beaconId) {

        // The page detail, when given, becomes the event label; otherwise the event label does.
        setDataLayerValue("event.label", pageDetail == null ? eventLabel : pageDetail);
        setDataLayerValue("beacon.id", beaconId);

        addNoBagProductToCart = eventLabel;

        if (!isProvidersNull()) {
            for (final Map.Entry<String, Object> entry : analyticsProviders.entrySet()) {
                ((IMcDAnalytics) entry.getValue()).trackEvent(eventLabel, eventAction, String.valueOf(eventIndex), entry.getKey());
            }
        } else if (hasDefaultProvider()) {
            this.getDefaultProvider().trackEvent(eventLabel, eventAction, String.valueOf(eventIndex), null);
        }
    }

    public final void refreshIdentityAsync() {
        // Waits for SDK initialization and then fetches the advertising id, which in turn sets the
        // device ids and the fulfillment method.
        SDKManager.awaitInitialization().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new McDObserver<Pair<Boolean, McDException>>() {
                    @Override
                    public void onError(@NonNull final McDException exception) {
                        McDLog.logError(exception.getMessage());
                        PerfAnalyticsInteractor.getInstance().recordError(exception, null);
                    }

                    @Override
                    public void onResponse(@NonNull final Pair<Boolean, McDException> value) {
                        fetchIdfa();
                    }
                });
    }

    public final void setLoyaltyTenure(final String tenure) {
        setDataLayerValue("loyalty.tenure", tenure);
    }

    public void trackIndexedAction(final String actionName, final String actionType, final String eventLabel, final int index, final String pageDetail, final String beaconId) {
        // Example: event label "Menu" with index 3 gives the index string "Menu:3".
        setDataLayerValue("event.label", pageDetail == null ? actionName : pageDetail);
        setDataLayerValue("beacon.id", beaconId);

        trackIndexedData(actionName, actionType, eventLabel + ":" + index);
    }

    public final void fetchIdfa() {
        IDFAHelper.fetchAdvertisingId(new IDFAHelper.IDFAListener() {
            @Override
            public void onAdvertisingIdFetched() {
                final String deviceIdentifier = getAdId();
                // site.deviceID is always set, but user.deviceID only when
                // isTrackingIdentifiersEnabled allows identifiers.
                setDataLayerValue("site.deviceID", deviceIdentifier);

                if (isTrackingIdentifiersEnabled()) {
                    setDataLayerValue("user.deviceID", deviceIdentifier);
                }
                setFulfillmentMethod();
            }
        });
    }

    public final void addUserName(final CustomerProfile profile, final Map<String, Object> data) {
        // A profile without the subscription with id "28" gets "Anonymous"; otherwise the name
        // status comes from that subscription's opt-in status.
        final CustomerSubscription userNameSubs =
                DataSourceHelper.getAccountProfileInteractor().getCustomerSubscriptionForId(
                        profile.getSubscriptions(), "28");

        MapUtils.put(data,
                "user.name",
                userNameSubs != null
                        ? AnalyticsUtils.getInstance().getUserNameStatus(userNameSubs.getOptInStatus())
                        : "Anonymous");
    }

    public void trackSimpleEvent(final String eventName, final String eventType, final String eventLabel, final String beaconId, final String eventIndex) {

        addNoBagProductToCart = eventName;

        // With no event label, the event name doubles as the label.
        setDataLayerValue("event.label", eventLabel == null ? eventName : eventLabel);
        setDataLayerValue("beacon.id", beaconId);

        if (!isProvidersNull()) {
            for (final Map.Entry<String, Object> entry : analyticsProviders.entrySet()) {
                ((IMcDAnalytics) entry.getValue()).trackEvent(eventName, eventType, eventIndex, entry.getKey());
            }

        } else if (hasDefaultProvider()) {
            this.getDefaultProvider().trackAction(eventName, eventType, null);
        }

    }

    public void addCartData() {
        Cart cart = DataSourceHelper.getOrderingManagerHelper().getCurrentCart();
        final Map<String, Object> data = new LinkedHashMap<>();

        // The current cart is used first and the checked-out cart second. Without either, nothing
        // is updated or sent.
        if (cart == null) {
            if (CartViewModel.getInstance().getCheckedOutCart() == null) {
                return;
            }

            cart = CartViewModel.getInstance().getCheckedOutCart();
        }

        AnalyticsUtils.getInstance().updateCart(cart);

        // Only the first offer and the first promotion are reported. The promo name is added only
        // when it is non-empty.
        if (AppCoreUtils.isNotEmpty(cart.getCartOffers())) {
            final CartOffer cartOffer = cart.getCartOffers().get(0);
            boolean isOptOfferPromoExist = false;
            String offerPromoName= "";
            if (AppCoreUtils.isNotEmpty(cart.getCartPromotions())) {
                isOptOfferPromoExist = true;
                offerPromoName = cart.getCartPromotions().get(0).getName();
            }
            if (isOptOfferPromoExist && !TextUtils.isEmpty(offerPromoName)) {
                MapUtils.put(
                        data,
                        "offers.promoName",
                        offerPromoName);
            }
            MapUtils.put(data, "offers.id", cartOffer.getOfferId());
            MapUtils.put(data, "offers.type", cartOffer.getOfferType());
            MapUtils.put(data, "offers.name", cartOffer.getName());
            MapUtils.put(data, "offers.status", "Offer Applied");
            final Context context=ApplicationContext.getContext();
            // The eyebrow-tag value is put under offers.type after the raw offer type. A tag equal
            // to the localized deal string is reported as "Regular".
            String type = DataSourceHelper.getOrderModuleInteractor().getEyebrowTagForDealType(cartOffer.getOfferInfo(), context);
            if (Objects.equals(type, context.getString(R.string.deal))) {
                type = "Regular";
            }
            MapUtils.put(data, "offers.type", type);

        } else {
            // Without offers, the offer id and name are cleared right away in the data layer
            // rather than through the batch below.
            setDataLayerValue("offers.id", "");
            setDataLayerValue("offers.name", "");
        }

        // The cart data is added to the same map, so offers and cart go out together in one batch.
        AnalyticsUtils.getInstance().putCartData(cart, data);

        if (!isProvidersNull()) {
            setDataLayerValue("", data);
        } else if (hasDefaultProvider()) {
            this.getDefaultProvider().setData("", data, null);
        }
    }

    @Deprecated
    public void trackPageDetails(final String pageName, final String pageType,
                                 final String pageDetail, final String eventName, final String eventType, final String beaconId) {

        setDataLayerValue("page.pageType", pageType);
        setDataLayerValue("event.label", pageDetail == null ? pageName : pageDetail);

        setDataLayerValue("beacon.id", beaconId);

        // setPageContext runs once per provider inside the loop. This method has no
        // default-provider branch, so with only a default provider nothing is tracked beyond the
        // data-layer values.
        if (!isProvidersNull()) {
            for (final Map.Entry<String, Object> entry : analyticsProviders.entrySet()) {
                final IMcDAnalytics analyticsItem = (IMcDAnalytics) entry.getValue();
                setPageContext(pageName, null);
                analyticsItem.trackAction(eventName, eventType, entry.getKey());
            }
        }
    }

    public String getPageValue(final String key) {
        String value = "";

        if (!isProvidersNull()) {
            for (final Map.Entry<String, Object> entry : analyticsProviders.entrySet()) {
                // Only the provider registered under "Datalayer analytics" (compared ignoring
                // case) is read. The loop stops at the first match.
                if (entry.getKey().equalsIgnoreCase("Datalayer analytics")) {
                    final IMcDAnalytics analyticsItem = (IMcDAnalytics) entry.getValue();
                    final String tempValue = (String) analyticsItem.getValue(key, entry.getKey());

                    // A missing value, or no matching provider, yields "" instead of null, so
                    // callers can append to it safely.
                    if (tempValue != null) {
                        value = tempValue;
                    }
                    break;
                }
            }
        } else if (hasDefaultProvider()) {
            final String tempValue = ((String) this.getDefaultProvider().getValue(key, null));

            if (tempValue != null) {
                value =tempValue;
            }
        }

        return value;
    }

    /**
     * Adds the product data of the current cart.
     */
    public void addProductData() {

        // Without a current cart, nothing is sent. The checked-out cart is not used here, unlike
        // in addCartData.
        final Cart cart = DataSourceHelper.getOrderingManagerHelper().getCurrentCart();

        if (null == cart) {
            return;
        }

        final List<Map<String, String>> map = addProductToCart(cart);
        // The first cart product's id becomes product.id. addProductToCart also stores the product
        // list for the order events.
        if (AppCoreUtils.isNotEmpty(map) && !MapUtils.isEmpty(map.get(0)) && map.get(0).containsKey("id")) {
            setDataLayerValue("product.id", map.get(0).get("id"));
        }

        addCartData();

        // The promo name is written only when the cart has both offers and promotions.
        if (AppCoreUtils.isNotEmpty(cart.getCartOffers()) && AppCoreUtils.isNotEmpty(cart.getCartPromotions())) {
            final String value = cart.getCartPromotions().get(0).getName();

            if (!TextUtils.isEmpty(value)) {
                setDataLayerValue("offers.promoName", value);
            }
        }
    }

    public void setContentName(final String beaconId) {

        // A missing value defaults to -1, which matches no case below and leaves content.name
        // unchanged.
        final int previousPod = DataSourceHelper.getLocalCacheManagerDataSource().getInt("previous_selected_pod", -1);

        if (AppCoreUtils.isNotEmpty(beaconId)) {
            setDataLayerValue("beacon.id", beaconId);
        }

        // Each listed code writes its own content name, and any other code leaves content.name as
        // it was.
        switch (previousPod) {
            case 0:
                setDataLayerValue("content.name", "Counter");
                break;
            case 1:
                setDataLayerValue("content.name", "Drive Thru");
                break;
            case 4:
                setDataLayerValue("content.name", "Curbside");
                break;
            case 6:
                setDataLayerValue("content.name", "Order Ahead Lane");
                break;
            case 99:
                setDataLayerValue("content.name", "Table Service");
                break;
            default:
                break;
        }
    }

    public void addProductOfferData(final List<Long> prodId, final CartOffer cartOffer, final String offerStatus, final String offerPromoName, final String orderId) {

        final Map<String, Object> data = new LinkedHashMap<>();
        if (AppCoreUtils.isNotEmpty(prodId)) {
            // Example: ids [101, 202] give "101, 202" once the list brackets are removed.
            MapUtils.put(data, "product.id", prodId.toString().replace("[", "").replace("]", ""));
        }

        // Offer id, name and status are sent only with an offer, and the promo name only when it
        // is non-empty.
        if (cartOffer != null) {
            MapUtils.put(data, "offers.id", cartOffer.getOfferId());
            MapUtils.put(data, "offers.name", cartOffer.getName());
            MapUtils.put(data, "offers.status", offerStatus);
            if (!TextUtils.isEmpty(offerPromoName)) {
                MapUtils.put(data, "offers.promoName", offerPromoName);
            }
        }
        boolean isOrderIdExist = false;
        if (!TextUtils.isEmpty(orderId)) {
            isOrderIdExist = true;
        }
        if (isOrderIdExist) {
            MapUtils.put(data, "transaction.orderId", orderId);
        }
        sendData(data, "");
    }

    public void trackFormSubmit(final String pageName, final String pageType, final String eventName, final String eventType, final String eventLabel, final String formName, final String beaconId) {
        //if the formName is present then add the formName
        if (!EmptyChecker.isEmpty(formName)) {
            // An empty form name leaves the previous content.formName in the data layer.
            setDataLayerValue("content.formName", formName);
        }

        trackPageEventWithDetails(pageName, pageType, eventName, eventType, eventLabel, beaconId);
    }

    public Double getSavings() {
        return savings;
    }

    public void trackOfferView(final Long offerId, final String offerName) {
        // An empty status keeps the status from buildOfferMap, which is "Offer Applied" when both
        // id and name are given.
        trackOfferStatus(offerId, offerName, "");
    }

    public void trackPageWithContent(final String pageName,
                                     final String pageType,
                                     final String eventName,
                                     final String eventType,
                                     final String eventLabel,
                                     final String contentName,
                                     final String beaconId) {
        final Map<String, Object> data = new LinkedHashMap<>();

        // The page and content fields go out in one batch before the beacon fires.
        MapUtils.put(data, "page.pageName", pageName);
        setPageContext(pageName, null);
        MapUtils.put(data, "page.pageType", pageType);
        MapUtils.put(data, "content.name", contentName);
        sendData(data, "");

        getExistingInstance().trackBeacon(eventName, eventType, eventLabel, beaconId);

    }

    public void trackOfferContent(final String contentName, final String contentId, final String contentClass,
                                  final String contentValue, final String contentType, final String beaconId) {
        // The content map from AnalyticsUtils is extended with the type, beacon and applied
        // status, and sent as one batch.
        final Map<String, Object> data = AnalyticsUtils.getInstance().buildContentData(contentName, contentId, contentClass, contentValue);
        MapUtils.put(data, "content.type", contentType);
        MapUtils.put(data, "beacon.id", beaconId);
        MapUtils.put(data, "offers.status", "Offer Applied");
        sendData(data, "");
    }

    public void trackPageWithForm(String pageName, String pageType, String eventLabel, String formName, String beaconId) {

        final Map<String, Object> data = new LinkedHashMap<>();

        MapUtils.put(data, "page.pageName", pageName);
        setPageContext(pageName, null);
        MapUtils.put(data, "page.pageType", pageType);

        if (!EmptyChecker.isEmpty(formName)) {
            MapUtils.put(data, "content.formName", formName);
        }

        sendData(data, "");

        // The event label and beacon id are written after the page batch; this method fires no
        // event itself.
        setDataLayerValue("event.label", eventLabel);
        setDataLayerValue("beacon.id", beaconId);

    }

    public String getLoyaltyMemberValue() {
        String loyaltyMember = "False";
        // The result is "True" only when loyalty is enabled and pilot mode is off; every other
        // combination gives "False".
        if (DataSourceHelper.getDealLoyaltyModuleInteractor().isLoyaltyEnabled()) {
            if (!DataSourceHelper.getDealLoyaltyModuleInteractor().isLoyaltyPilotModeEnabled()) {
                loyaltyMember = "True";
            }
        } else if (!DataSourceHelper.getDealLoyaltyModuleInteractor().isLoyaltyPilotModeEnabled()) {
            loyaltyMember = "False";
        }
        return loyaltyMember;
    }

    /**
     * @param productID         - The product ID.
     * @param productName       - The product Name
     * @param isProductLiked    - flag is set to true if you are liking the product otherwise
     *                          this is set to false.
     * @param productQuantity   - The quantity of this product.
     * @param category          - the category that the product is.
     * @param isProductFavorite -- flag is set true if the product is favorited.
     */
    public void trackProductFavorite(final String productID,
                                     final String productName,
                                     final boolean isProductLiked,
                                     final int productQuantity,
                                     final String category,
                                     final boolean isProductFavorite) {
        final Map<String, Object> data = AnalyticsUtils.getInstance().buildProductData(productID, productName, isProductLiked, productQuantity, category);
        MapUtils.put(data, "offers.status", "Offer " + "Applied");
        // The favorite flag is sent as "Favorited Item" or "Non-Favorited Item".
        MapUtils.put(data, "product.favorite", isProductFavorite ? "Favorited Item" : "Non-Favorited Item");
        sendData(data, "");
    }

    public void trackPageNavigation(final String eventLabel, final String pageDetail, final String pageType, final String pageName) {
        //Set the pagetype and pagename
        setDataLayerValue("page.pageType", pageType);
        setDataLayerValue("page.pageName", pageName);
        setPageContext(pageName, null);

        //send the beacon with the pagelabel.
        trackPageAction(eventLabel, pageDetail);
    }

    public String getEmailKey() {
        return emailKey;
    }

    public void trackOfferStatus(final Long offerId, final String offerName, final String offerStatus) {

        final Map<String, Object> data = buildOfferMap(offerId, offerName);

        // A non-empty status overrides the default status from buildOfferMap.
        if (!TextUtils.isEmpty(offerStatus)) {
            MapUtils.put(data, "offers.status", offerStatus);
        }
        sendData(data, "");
    }

    public void trackPageEventWithDetails(final String pageName,
                                          final String pageType,
                                          final String eventName,
                                          final String eventType,
                                          final String eventLabel,
                                          final String beaconId) {

        //first add the pagetype & pagename;
        setDataLayerValue("page.pageName", pageName);
        // The page fields are written before the beacon so it carries them.
        setDataLayerValue("page.pageType", pageType);
        setPageContext(pageName, null);

        //then send the beacon
        trackBeacon(eventName, eventType, eventLabel, beaconId);
    }

    public void setTransactionOrderType(final String transactionOrderType) {

        final Map<String, Object> data = new LinkedHashMap<>();
        MapUtils.put(data, "transaction.orderType", transactionOrderType);
        sendData(data, "");
    }

    public final void setupAnalytics(final WeakReference<Context> weakContext, final String name, final IMcDAnalytics analytics) {
        if (analytics != null) {
            // The provider is initialized before any data is sent. Site data is then written
            // synchronously, while the identity, loyalty and tenure values are filled in later,
            // once the SDK is initialized.
            analytics.initialize(weakContext, name);

            // site data
            addSiteData(analytics);

            // setup user generic data
            refreshIdentityAsync();
            refreshLoyaltyStatus();
            // Seeds the balance as "Not Available" until setPointsBalance supplies a real value.
            setPointsBalance("Not Available");
            refreshMemberTenure();
        }

    }

    public void trackPageName(final String pageName, final String pageType) {

        setPageContext(pageName, null);

        final Map<String, Object> data = new LinkedHashMap<>();
        MapUtils.put(data, "page.pageName", pageName);
        MapUtils.put(data, "page.pageType", pageType);

        //send the message.
        sendData(data, "");
    }

    public void setFulfillmentMethod() {
        final String fulfillmentMethod = DataSourceHelper.getDeliveryModuleInteractor().getFulfillmentType();
        // Only a fulfillment type equal (ignoring case) to the DELIVERY constant gives
        // "McDelivery"; every other type gives "Pickup".
        if (fulfillmentMethod.equalsIgnoreCase(AppCoreConstants.FulfillmentType.DELIVERY.toString())) {
            getInstance().setDataLayerValue("user.orderfulfillmentMethod", "McDelivery");
        } else {
            getInstance().setDataLayerValue("user.orderfulfillmentMethod", "Pickup");
        }
    }


    /** Sets the page name and type (keeping the previous ones as "Old") without sending a page view. */
    public void setPageDetails(final String pageName, final String pageType) {
        final String previousName = getDataLayerValue("page.pageName");
        final String previousType = getDataLayerValue("page.pageType");
        // The "Old" pair is updated only when the page name changes. For example, going from
        // "Home" to "Menu" stores "Home" as page.pageNameOld, while setting "Menu" again keeps it.
        if (!TextUtils.equals(previousName, pageName)) {
            setDataLayerValue("page.pageNameOld", previousName);
            setDataLayerValue("page.pageTypeOld", previousType);
        }
        setDataLayerValue("page.pageName", pageName);
        setDataLayerValue("page.pageType", pageType);
    }

    public void setPageContext(final String pageName, final String pageContext) {
        // AnalyticsUtils builds the context map, and it is sent as its own batch. Almost every
        // page-level method here goes through this call.
        final Map<String, Object> pageContextData = AnalyticsUtils.getInstance().buildPageContext(pageName, pageContext);
        sendData(pageContextData, "");
    }

    public void addPickupOptions() {

        final Map<String, Object> pickupData = new LinkedHashMap<>();
        // Example: ["Curbside", "Counter"] is sent as "Curbside, Counter". An empty list is sent
        // as "none".
        final String availablePickupOptions =
                !AppCoreUtils.isEmpty(pickupOptionsAvailable)
                        ? pickupOptionsAvailable.toString().replaceAll("\\[|\\]", "")
                        : "none";
        MapUtils.put(pickupData, "pickupOptions.available", availablePickupOptions);
        final String unavailablePickupOptions =
                !AppCoreUtils.isEmpty(pickupOptionsUnavailable)
                        ? pickupOptionsUnavailable.toString().replaceAll("\\[|\\]", "")
                        : "none";
        MapUtils.put(pickupData, "pickupOptions.unavailable", unavailablePickupOptions);
        sendData(pickupData, "");

        // Both lists are reset after sending, so options from this batch are not carried into the
        // next one.
        pickupOptionsAvailable = null;
        pickupOptionsUnavailable = null;
    }

    public void addUnavailablePickupOption(final String pickupOption) {
        // The list is recreated when it is empty, which includes its reset state after
        // addPickupOptions. Duplicates are skipped, so each option is reported once.
        if (AppCoreUtils.isEmpty(pickupOptionsUnavailable)) {
            pickupOptionsUnavailable = new ArrayList<>();
        }
        if (!pickupOptionsUnavailable.contains(pickupOption)) {
            pickupOptionsUnavailable.add(pickupOption);
        }
    }

    public void addAvailablePickupOption(final String pickupOption) {
        // Same handling as the unavailable list: recreated when empty, with duplicates skipped.
        if (AppCoreUtils.isEmpty(pickupOptionsAvailable)) {
            pickupOptionsAvailable = new ArrayList<>();
        }
        if (!pickupOptionsAvailable.contains(pickupOption)) {
            pickupOptionsAvailable.add(pickupOption);
        }
    }


    public void trackEventPair(final String event1, final String label1, final String event2, final String label2, final String beaconId1, final String beaconId2) {
        // Each half runs independently. The page event needs the first event and label, the beacon
        // needs the second pair, and both need non-null beacon ids.
        if (event1 != null && label1 != null && beaconId1 != null && beaconId2 != null) {
            trackPageEventLabel(event1, label1, beaconId1, beaconId2);
        }

        if (event2 != null && label2 != null && beaconId1 != null && beaconId2 != null) {
            trackBeacon(event2, label2, beaconId1, beaconId2);
        }
    }

    /**
     * @param errorMessage - error message received
     * @param title        - error type
     * @param code         - error code, 0 when there is none
     */
    public void trackRoaPlaceOrder(String errorMessage, String title, int code) {
        if (RoaConfigHelper.isRoaEnabledRestaurant(DataSourceHelper.getStoreHelper().getCurrentRestaurant())) {
            // The cached flag is a one-shot. When it is set, the page is set to order confirmation
            // and the flag is cleared, so only the first error after it gets that page.
            if (DataSourceHelper.getLocalCacheManagerDataSource().getBoolean("IS_ROA_PLACE_ORDER_NOW_ANALYTICS", false)) {
                setDataLayerValue("page.pageName", "Checkout > Basket View > Review & Pay > Order Confirmation");
                setDataLayerValue("page.pageType", "Checkout > Order Confirmation");
                setPageContext("Checkout > Basket View > Review & Pay > Order Confirmation", null);
                DataSourceHelper.getLocalCacheManagerDataSource().putBoolean("IS_ROA_PLACE_ORDER_NOW_ANALYTICS", false);
            }
            // A zero code is sent as "none", and any other value as the number itself.
            if (code != 0) {
                setDataLayerValue("error.code", code);
            } else {
                setDataLayerValue("error.code", "none");
            }

            trackErrorAlert(errorMessage, title);
        }
    }

    public final void notifyAnalyticsInitialized() {
        if (!isProvidersNull()) {
            for (final Map.Entry<String, Object> entry : analyticsProviders.entrySet()) {
                ((IMcDAnalytics) entry.getValue()).onAnalyticsEnabled();
            }
        } else {
            // With no provider map, initialization is started again instead of notifying
            // providers.
            AppCoreUtilsExtended.initAnalytics();
        }
    }

    @Deprecated
    public void trackPageViewed(final String pageName) {
        addNoBagProductToCart = "PageViewed";
        if (!isProvidersNull()) {
            for (final Map.Entry<String, Object> entry : analyticsProviders.entrySet()) {
                ((IMcDAnalytics) entry.getValue()).trackPage(pageName, entry.getKey());
            }
        } else if (hasDefaultProvider()) {
            this.getDefaultProvider().trackPage(pageName, null);
        }
    }

    @Override
    public void trackBeacon(@NotNull final String eventName, @Nullable final String eventType, @NotNull final String eventLabel, @NotNull final String beaconId) {
        addNoBagProductToCart = eventName;
        // The label and beacon id are written before the action, so each provider sends them with
        // it.
        setDataLayerValue("event.label", eventLabel);
        setDataLayerValue("beacon.id", beaconId);
        if (!isProvidersNull()) {
            for (final Map.Entry<String, Object> entry : analyticsProviders.entrySet()) {
                ((IMcDAnalytics) entry.getValue()).trackAction(eventName, eventType, entry.getKey());
            }
        } else if (hasDefaultProvider()) {
            this.getDefaultProvider().trackAction(eventName, eventType, null);
        }
    }

    public final boolean isGdprEnabled() {
        return DataSourceHelper.getAccountProfileInteractor().isGDPREnabled();
    }

    @Deprecated
    public void trackPageViewWithType(final String pageName, final String pageType) {
        addNoBagProductToCart = "PageViewed";
        // A null page type makes the page name double as the page type.
        if (pageType != null) {
            setDataLayerValue("page.pageType", pageType);
        } else {
            setDataLayerValue("page.pageType", pageName);
        }
        if (!isProvidersNull()) {
            for (final Map.Entry<String, Object> entry : analyticsProviders.entrySet()) {
                final IMcDAnalytics analyticsItem = (IMcDAnalytics) entry.getValue();
                // As in trackPageDetails, the page context is sent once per provider.
                setPageContext(pageName, null);
                analyticsItem.trackPage(pageName, entry.getKey());
            }
        } else if (hasDefaultProvider()) {
            this.getDefaultProvider().trackPage(pageName, null);
        }
    }

    @Override
    public void updateCustomerPreferences(@Nullable final CustomerProfile profile, @Nullable final String status) {
        final Map<String, Object> data = new LinkedHashMap<>();

        if (profile != null) {

            // Only the first email address is used. It is hashed with SHA-256, and the same hash
            // goes both into the batch and into the identity passed to AnalyticsUtils along with
            // the provider map.
            if (!AppCoreUtils.isEmpty(profile.getEmail())) {
                final String eMailAddress = profile.getEmail().get(0).getEmailAddress();
                MapUtils.put(data, "user.emailAddressEncrypted", AppCoreUtils.sha256(eMailAddress));

                MapUtils.put(data,
                        "user.deviceName",
                        AppCoreUtils.getDeviceModel());
                MapUtils.put(data,
                        "user.resolution",
                        AppCoreUtils.getResolutionPixels());
                MapUtils.put(data,
                        "user.OSversion",
                        AppCoreUtils.getDeviceOSVersion());

                AnalyticsUtils.getInstance().setUserIdentity(
                        profile.getHashedDcsId(),
                        AppCoreUtils.sha256(eMailAddress),
                        getPostalCode(profile),
                        status,
                        analyticsProviders
                );
            }

            // These helpers add subscription, loyalty, postal-code and name fields to the same
            // map, so all user fields go out in one batch.
            addEmailAndSubscriptions(profile, data);
            addLoyaltyFields(profile, data);
            addPostalCode(profile, data);
            addUserName(profile, data);
        } else {
            MapUtils.put(data, "user.email", "Anonymous");
            MapUtils.put(data, "user.locationServices", "Anonymous");
            MapUtils.put(data, "user.pushNotifications", "Anonymous");
            MapUtils.put(data, "user.offers", "Anonymous");
            MapUtils.put(data, "user.data", "Anonymous");
            final boolean isLoyaltyEnabled = DataSourceHelper.getDealLoyaltyModuleInteractor().isLoyaltyEnabled();
            if (isLoyaltyEnabled) {
                MapUtils.put(data, "loyalty.member", "Anonymous");
            }
            MapUtils.put(data, "user.emailAddressEncrypted", "Anonymous");
            MapUtils.put(data, "user.postalCode", "Anonymous");
            MapUtils.put(data, "user.authStatus", "Anonymous");
            MapUtils.put(data, "user.deviceName", AppCoreUtils.getDeviceModel());
            MapUtils.put(data, "user.resolution", AppCoreUtils.getResolutionPixels());
            MapUtils.put(data, "user.OSversion", AppCoreUtils.getDeviceOSVersion());
            if (isTrackingIdentifiersEnabled()) {
                MapUtils.put(data, "user.deviceID", getAdId());
            }
            MapUtils.put(data, "user.name", "Anonymous");
        }

        // The stored daypart defaults to "", and the null check only skips a null result returned
        // by the cache.
        final String daypart = DataSourceHelper.getLocalCacheManagerDataSource().getString("user.daypart", "");

        if (daypart != null) {
            MapUtils.put(data, "user.daypart", daypart);
        }

        if (!isProvidersNull()) {
            setDataLayerValue("", data);
        } else if (hasDefaultProvider()) {
            this.getDefaultProvider().setData("", data, null);
        }
        // The fulfillment method is sent separately, after the user batch.
        setFulfillmentMethod();
    }

    public final boolean isUserLoggedIn() {
        // The account state is not read until the SDK reports that it is initialized, so early
        // callers always see a logged-out user.
        if (!SDKManager.isInitialized()) {
            return false;
        }
        return DataSourceHelper.getAccountProfileInteractor().isLoggedIn();
    }

    public void trackOfferDetails(final String offerName, final String offerId, final boolean isOfferLiked, final int offerQuantity, final String type) {
        final Map<String, Object> data = AnalyticsUtils.getInstance().buildProductData(offerName, offerId, isOfferLiked, offerQuantity, type);
        sendData(data, "");
    }

    public void trackPageEventLabel(final String pageName, final String pageType, final String eventLabel, final String beaconId) {
        addNoBagProductToCart = "PageViewed";

        if (pageType != null) {
            // A null page type makes the page name double as the page type. The event label falls
            // back to the page name in the same way.
            setDataLayerValue("page.pageType", pageType);
        } else {
            setDataLayerValue("page.pageType", pageName);
        }

        setDataLayerValue("event.label", eventLabel == null ? pageName : eventLabel);
        setDataLayerValue("beacon.id", beaconId);

        if (!isProvidersNull()) {
            for (final Map.Entry<String, Object> entry : analyticsProviders.entrySet()) {
                final IMcDAnalytics analyticsItem = (IMcDAnalytics) entry.getValue();
                setPageContext(pageName, null);
                analyticsItem.trackPage(pageName, entry.getKey());
            }
        } else if (hasDefaultProvider()) {
            this.getDefaultProvider().trackPage(pageName, null);
        }
    }

    public void trackProductRevenue(final String revenueAdded, final String ingredients) {
        final Map<String, Object> data = new LinkedHashMap<>();
        MapUtils.put(data, "product.revenueAdded", revenueAdded);
        MapUtils.put(data, "product.ingredients", ingredients);
        sendData(data, "");
    }

    public void trackRestaurant(final Restaurant restaurant) {
        final Map<String, Object> data = new LinkedHashMap<>();
        // A null restaurant is sent as the string "null", because String.valueOf receives a null
        // reference.
        MapUtils.put(data, "restaurant.ID", String.valueOf((restaurant != null) ? restaurant.getId() : null));
        sendData(data, "");
    }

    public void setAnalyticsEnabled(final boolean flag) {
        // Nothing happens unless the flag actually changes. Then the flag is stored and the
        // performance and tracking states are refreshed.
        if (flag != AppCoreUtils.isAnalyticsEnabled()) {
            AppCoreUtils.setAnalyticsFlag(flag);
            PerformanceAnalyticsHelper.getInstance().onAnalyticsFlagChanged();
            Analytics.updateAnalyticsState();
            Analytics.updateTrackingState();
            // Disabling analytics clears provider data only when GDPR mode is off. Enabling it, or
            // disabling it with GDPR mode on, notifies the providers instead.
            if (!flag && !DataSourceHelper.getAccountProfileInteractor().isGDPREnabled()) {
                clearAnalyticsData();
            } else {
                notifyAnalyticsInitialized();
            }
        }
    }

    public void trackRestaurantId(final String restaurantId) {
        final Map<String, Object> data = new LinkedHashMap<>();
        MapUtils.put(data, "restaurant.ID", restaurantId);

        if (!isProvidersNull()) {
            setDataLayerValue("", data);
        } else if (hasDefaultProvider()) {
            this.getDefaultProvider().setData("", data, null);
        }
    }

    public final String getPostalCode(@NonNull final CustomerProfile profile) {
        String postalCode = "";
        try {
            // Only the first address and its first detail are read. Any missing part, or an
            // exception caught here and recorded, leaves the result as "".
            if (AppCoreUtils.isNotEmpty(profile.getAddress()) && AppCoreUtils.isNotEmpty(profile.getAddress().get(0).getDetails())
                    && profile.getAddress().get(0).getDetails().get(0).getAddressLineDetail() != null) {
                postalCode = profile.getAddress().get(0).getDetails().get(0).getAddressLineDetail().getZipCode();
            }
        } catch (final ArrayIndexOutOfBoundsException | NullPointerException e) {
            PerfAnalyticsInteractor.getInstance().recordError(e, null);
        }
        return postalCode;
    }

    public void trackSearch(final DlaSearch dlaSearch) {
        final Map<String, Object> data = new LinkedHashMap<>();
        if (dlaSearch != null) {
            MapUtils.put(data, "search.type", dlaSearch.getType());
            MapUtils.put(data, "search.results", dlaSearch.getResults());
            // Example: filters {"Vegetarian", "Breakfast"} become "Vegetarian, Breakfast" once the
            // brackets are removed.
            MapUtils.put(data, "search.filter[]", Arrays.toString(dlaSearch.getFilters()).replace("[", "").replace("]", ""));
            MapUtils.put(data, "search.term", dlaSearch.getTerm());

            // search.numResults repeats the results value, and only when that value is non-empty.
            if (AppCoreUtils.isNotEmpty(dlaSearch.getResults())) {
                MapUtils.put(data, "search.numResults", dlaSearch.getResults());
            }
        }
        sendData(data, "");
    }

    /**
     * Calculates Savings for the cart.
     */
    public void updateSavings(Cart cart) {
        if (cart.getSavings() != null) {
            // Example: other savings 1.5 plus value-meal savings 0.5 gives 2.0. A cart without
            // savings data uses its total discount instead.
            setSavings(cart.getSavings().getOtherSavings() + cart.getSavings().getValueMealSavings());
        } else {
            setSavings(cart.getTotalDiscount());
        }
    }

    /**
     * Add the sites data
     */
    public final void addSiteData(final IMcDAnalytics analytics) {

        // The provider is only checked for null; the site fields go into the shared data layer,
        // not to that provider alone.
        if (analytics != null) {

            final String country = (String) AppConfigurationManager.getConfiguration().getValueForKey("connectors.Middleware.country");
            final Map<String, Object> siteData = new LinkedHashMap<>();

            MapUtils.put(siteData, "site.platform", "Android");
            MapUtils.put(siteData, "site.marketId", AppConfigurationManager.getConfiguration().getStringForKey("connectors.Middleware.marketId"));
            // The property is the configured country followed by a fixed suffix, joined by a
            // space.
            MapUtils.put(siteData, "site.property", String.format("%s %s", country, "GMA"));

            MapUtils.put(siteData, "site.appId", String.format("%s %s", "GMA", "8.6.9"));
            MapUtils.put(siteData, "site.locale", AppConfigurationManager.getConfiguration().getStringForKey("locale.default_locale"));

            setDataLayerValue("", siteData);
        }
    }

    public void setRestaurantId() {
        final Restaurant restaurant = DataSourceHelper.getStoreHelper().getCurrentRestaurant();

        // Without a current restaurant, the previous restaurant.id stays in place.
        if (restaurant == null) {
            return;
        }

        getInstance().setDataLayerValue("restaurant.id", restaurant.getId());
    }

    @NonNull
    public final Map<String, Object> buildOfferMap(final Long offerId, final String offerName) {
        final Map<String, Object> data = new LinkedHashMap<>();

        if (offerId != null) {
            MapUtils.put(data, "offers.id", String.valueOf(offerId));
        }
        if (offerName != null) {
            MapUtils.put(data, "offers.name", offerName);
        }
        // The status "Offer Applied" is added only when both id and name are present.
        if (offerId != null && offerName != null) {
            MapUtils.put(data, "offers.status", "Offer " + "Applied");
        }

        return data;
    }

    public final void trackOrderSavings(final Order order, final Restaurant restaurant, final String fulfillmentType, final String checkInCode) {

        // The order's own savings replace the stored value. Otherwise the last value set by
        // setSavings or updateSavings is reported, which starts at 0.0.
        if (order != null && order.getBaseCart() != null && order.getBaseCart().getSavings() != null) {
            setSavings(order.getBaseCart().getSavings().getOtherSavings()
                    + order.getBaseCart().getSavings().getValueMealSavings());
        }

        // The cart products are the list last stored by addProductToCart.
        AnalyticsUtils.getInstance().trackOrder(order, restaurant, fulfillmentType, checkInCode, cartProducts, savings, null);
    }

    public void trackPageError(final String message) {
        final Map<String, Object> data = new LinkedHashMap<>();
        MapUtils.put(data, "error.code", "");
        MapUtils.put(data, "error.message", message);
        MapUtils.put(data, "error.type", "");
        sendData(data, "");

        // A non-empty message also sends a notification named after the current page plus " >
        // Error".
        if (!message.equals("")) {
            String notificationName = getPageValue("page.pageName") + " > Error";
            trackNotification(notificationName);
        }
    }

    public void trackDataLayer(String logData) {
        AnalyticsUtils.getInstance().trackDataLayer(logData, analyticsProviders);
    }

    public void trackPageErrorDetails(final String code, final String message, final String type) {
        final Map<String, Object> data = new LinkedHashMap<>();

        MapUtils.put(data, "error.code", code);
        MapUtils.put(data, "error.message", message);
        MapUtils.put(data, "error.type", type);
        sendData(data, "");

        // Same notification rule as trackPageError, with a caller-supplied code and type.
        if (!message.isEmpty()) {
            String notificationName = getPageValue("page.pageName") + " > Error";
            trackNotification(notificationName);
        }
    }

    public final void setSignInStatus() {
        // A profile is used only when the user is logged in and a profile exists. Otherwise the
        // user fields are reset to anonymous.
        if (DataSourceHelper.getAccountProfileInteractor().isLoggedIn()
                && DataSourceHelper.getAccountProfileInteractor().getProfile() != null) {
            getInstance().updateCustomerPreferences(
                    DataSourceHelper.getAccountProfileInteractor().getProfile(),
                    "Signed-In");
        } else {
            getInstance().updateCustomerPreferences(
                    null,
                    "Anonymous");
        }
    }

    public void trackPageAlert(final String errorCode, final String errorMessage, final String errorType) {
        final Map<String, Object> data = new LinkedHashMap<>();

        MapUtils.put(data, "error.code", errorCode);
        MapUtils.put(data, "error.message", errorMessage);
        MapUtils.put(data, "error.type", errorType);
        sendData(data, "");

        if (AppCoreUtils.isNotEmpty(errorMessage)) {
            // The notification name keeps a trailing space. For example, page "Home" gives "Home >
            // Alert ".
            String notificationName = getPageValue("page.pageName") + " > Alert ";
            trackNotification(notificationName);
        }
    }

    public final void addEmailAndSubscriptions(final CustomerProfile profile, final Map<String, Object> data) {
        final AccountProfileInteractor userProfileDataSource = DataSourceHelper.getAccountProfileInteractor();

        //build the user data needed for us to be able to give loyalty tracking.
        final CustomerSubscription emailSubs =
                userProfileDataSource.getCustomerSubscriptionForId(
                        profile.getSubscriptions(),
                        "10");
        // Without subscription "10", the email status is "Anonymous".
        MapUtils.put(data,
                "user.email",
                emailSubs != null
                        ? AnalyticsUtils.getInstance().getSubscriptionStatus(emailSubs.getOptInStatus())
                        : "Anonymous");

        MapUtils.put(data,
                "user.locationServices",
                AnalyticsUtils.getInstance().getEnabledStatus(LocationUtil.isLocationEnabled()));

        // The location and push values report whether those settings are currently on, not what
        // the profile says.
        final boolean isNotificationsEnabled = NotificationManagerCompat.from(ApplicationContext.getContext().getApplicationContext()).areNotificationsEnabled();
        MapUtils.put(data,
                "user.pushNotifications",
                AnalyticsUtils.getInstance().getEnabledStatus(isNotificationsEnabled));

        final CustomerSubscription offerSubs =
                userProfileDataSource.getCustomerSubscriptionForId(
                        profile.getSubscriptions(),
                        "23");
        // The offer status is read only when the user is logged in and GDPR mode is on. All other
        // cases report "Anonymous".
        MapUtils.put(data,
                "user.offers",
                (isUserLoggedIn() && isGdprEnabled())
                        ? offerSubs != null
                        ? AnalyticsUtils.getInstance().getSubscriptionStatus(offerSubs.getOptInStatus())
                        : "Anonymous"
                        : "Anonymous");

        addDataSubscription(profile, data, userProfileDataSource);
    }

    /**
     * Track Delivery errors fired from failure of API, this tracks the page and eventlabel for the error
     *
     * @param errorCode
     * @param errorMessage
     * @param alertTitle
     */
    public void trackDeliveryError(final String errorCode, final String errorMessage, String alertTitle) {
        // The alert title is appended to the fixed page path, and the error is sent under beacon
        // 978.
        String pageName = "Home Delivery > Half Sheet Alert > " + alertTitle;
        trackErrorWithPage(errorCode, errorMessage, "Delivery Error", pageName, "Ordering > About", "978");
    }

    /**
     * Add the _offers_ subscription data.
     */
    public final void addOfferSubscription(final CustomerProfile profile, final Map<String, Object> data) {
        final AccountProfileInteractor userProfileDataSource = DataSourceHelper.getAccountProfileInteractor();
        //build the user data needed for us to be able to give loyalty tracking.
        final CustomerSubscription emailSubs =
                userProfileDataSource.getCustomerSubscriptionForId(
                        profile.getSubscriptions(),
                        "10");
        MapUtils.put(data,
                "user.email",
                emailSubs != null
                        ? AnalyticsUtils.getInstance().getSubscriptionStatus(emailSubs.getOptInStatus())
                        : "Anonymous");

        final CustomerSubscription offerSubs =
                userProfileDataSource.getCustomerSubscriptionForId(
                        profile.getSubscriptions(),
                        "23");

        // A logged-out user gets "Anonymous". A logged-in user gets the subscription status only
        // in GDPR mode; otherwise the value stays "".
        String userOffers = "";

        if (isUserLoggedIn()) {
            if (isGdprEnabled()) {
                userOffers = offerSubs != null
                        ? AnalyticsUtils.getInstance().getSubscriptionStatus(offerSubs.getOptInStatus())
                        : "Anonymous";
            }
        } else {
            userOffers = "Anonymous";
        }

        MapUtils.put(data,
                "user.offers",
                userOffers);

    }

    public void trackErrorWithPage(final String errorCode, final String errorMessage, final String errorType, final String pageName, final String eventLabel, final String beaconId) {
        // The page context is sent first, before the error fields.
        setPageContext(pageName, null);

        //Set Error code, type and message
        setDataLayerValue("error.code", errorCode);
        setDataLayerValue("error.message", errorMessage);
        setDataLayerValue("error.type", errorType);

        //send the beacon only if eventLabel is not null
        if (eventLabel != null) {
            setDataLayerValue("event.label", eventLabel);
            setDataLayerValue("beacon.id", beaconId);
        }

        // A non-empty message also sets the page fields and sends a notification named after the
        // message itself.
        if (AppCoreUtils.isNotEmpty(errorMessage)) {
            //Set the pageType and name
            setDataLayerValue("page.pageName", pageName);
            setDataLayerValue("page.pageType", "Home Delivery > Error ");

            //send the error message while tracking the alert.
            trackNotification(errorMessage);
        }
    }

    public final void addDataSubscription(final CustomerProfile profile, final Map<String, Object> data, final AccountProfileInteractor userProfileDataSource) {
        final CustomerSubscription dataSubs =
                userProfileDataSource.getCustomerSubscriptionForId(
                        profile.getSubscriptions(),
                        "21");

        String userData = "";

        // Logged out gives "Anonymous", and logged in with GDPR mode off gives "". Otherwise a
        // non-empty status of "Y" (ignoring case) gives "Opted Out", any other non-empty status
        // gives "Opted In", and a missing one gives "Anonymous".
        if (isUserLoggedIn()) {
            if (!isGdprEnabled()) {
                userData = "";
            } else if (dataSubs != null && AppCoreUtils.isNotEmpty(dataSubs.getOptInStatus())) {
                userData = "Y".equalsIgnoreCase(dataSubs.getOptInStatus()) ? "Opted Out" : "Opted In";
            } else {
                userData = "Anonymous";
            }
        } else {
            userData = "Anonymous";
        }

        MapUtils.put(data,
                "user.data",
                userData);

    }


    public void trackCheckoutReview(final String name) {
        //Set the pagetype and pagename
        setPageContext("Home Delivery > Review & Pay", null);
        // The page fields are set before the checkout beacon 835.
        setDataLayerValue("page.pageName", "Home Delivery > Review & Pay");
        setDataLayerValue("page.pageType", "Home Delivery > Place Order");

        //send the beacon
        trackBeacon(name, "Home Delivery", "Ordering > Checkout", "835");
    }

    public void trackProfileData(final CustomerProfile profile) {
        final Map<String, Object> data = new LinkedHashMap<>();

        if (profile != null) {

            final AccountProfileInteractor userProfileDataSource = DataSourceHelper.getAccountProfileInteractor();

            //Do not track offer subscription if horizon is enabled
            final boolean isHorizonEnabled = userProfileDataSource.isGDPREnabled();
            // Offer subscription data is added only when GDPR mode is off. Identifiers are added
            // for every profile.
            if (!isHorizonEnabled) {
                addOfferSubscription(profile, data);
            }

            addIdentifiers(profile, data);
        } else {
            // Without a profile, email and offers are "Anonymous"; loyalty.member is added only
            // when loyalty is enabled.
            MapUtils.put(data, "user.email", "Anonymous");
            MapUtils.put(data, "user.offers", "Anonymous");
            final boolean isLoyaltyEnabled = DataSourceHelper.getDealLoyaltyModuleInteractor().isLoyaltyEnabled();
            if (isLoyaltyEnabled) {
                MapUtils.put(data, "loyalty.member", "Anonymous");
            }
        }

        if (!isProvidersNull()) {
            setDataLayerValue("", data);
        } else if (hasDefaultProvider()) {
            this.getDefaultProvider().setData("", data, null);
        }
    }


    public void clearStaleIdentifiers() {
        final String adId = getInstance().getPageValue("user.deviceID");
        final String dcsId = getInstance().getPageValue("user.dcsId");
        final String emailHash = getInstance().getPageValue("user.hashedEmail");
        // Identifiers are cleared only when all three are present and tracking them is no longer
        // allowed. If only some are set, nothing is cleared.
        if (!TextUtils.isEmpty(adId)
                && !TextUtils.isEmpty(dcsId)
                && !TextUtils.isEmpty(emailHash)
                && !isTrackingIdentifiersEnabled()) {
            clearUserIdentifiers();
        }
    }

    public final boolean isTrackingIdentifiersEnabled() {
        // This reduces to: logged in, and either opted into loyalty or not in GDPR mode.
        return (isLoyaltyOpted() && isUserLoggedIn())
                || (isUserLoggedIn() && !isLoyaltyOpted() && !isGdprEnabled());
    }

    public void addCampaignChannel(final DeeplinkCampaign deeplinkCampaign) {

        final Map<String, Object> dataMap = new LinkedHashMap<>();

        // As in addCampaignData, missing channel, campaign or group ids are sent as "none". A null
        // campaign sends an empty batch.
        if (deeplinkCampaign != null) {

            if (!TextUtils.isEmpty(deeplinkCampaign.getChannelId())) {
                MapUtils.put(dataMap, "campaign.channel", deeplinkCampaign.getChannelId());
            } else {
                MapUtils.put(dataMap, "campaign.channel", "none");
            }

            if (!TextUtils.isEmpty(deeplinkCampaign.getCampaignId())) {
                MapUtils.put(dataMap, "campaign.id", deeplinkCampaign.getCampaignId());
            } else {
                MapUtils.put(dataMap, "campaign.id", "none");
            }

            if (!TextUtils.isEmpty(deeplinkCampaign.getGroupId())) {
                MapUtils.put(dataMap, "campaign.groupid", deeplinkCampaign.getGroupId());
            } else {
                MapUtils.put(dataMap, "campaign.groupid", "none");
            }
            // addCampaignData sends its own batch first, so the link and custom fields arrive
            // before this channel batch.
            addCampaignData(deeplinkCampaign);
        }

        if (!isProvidersNull()) {
            setDataLayerValue("", dataMap);
        } else if (hasDefaultProvider()) {
            this.getDefaultProvider().setData("", dataMap, null);
        }
    }

    public void clearAnalyticsData() {
        // Each registered provider clears its own data. The default provider is cleared only when
        // no provider map exists.
        if (!isProvidersNull()) {
            for (final Map.Entry<String, Object> entry : analyticsProviders.entrySet()) {
                ((IMcDAnalytics) entry.getValue()).clearData();
            }
        }
        else if(hasDefaultProvider()) {
            this.getDefaultProvider().clearData();
        }
    }

    public void trackOrderComplete(final String pageName, final String pageType, final String eventName, final String eventType, final boolean isCheckedOutOrder, final String fulfillmentType, final String checkInCode, final boolean isOnPremiseServiceStyle) {
        // The checked-out order is tracked first, and only when a fulfillment type and check-in
        // code are given.
        if (isCheckedOutOrder && fulfillmentType != null && checkInCode != null) {
            trackCheckedOutOrder(fulfillmentType, checkInCode);
        }

        // On-premise orders set the order type, cart data and restaurant, then send the page event
        // 266 and an optional action. All other orders send the page event with details under
        // beacon 267.
        if (isOnPremiseServiceStyle) {
            getInstance().setDataLayerValue("transaction.orderType", "On Premise");
            getInstance().addCartData();
            Restaurant mCurrentRestaurant = DataSourceHelper.getOrderModuleInteractor().getCurrentRestaurant();
            if (mCurrentRestaurant != null) {
                getInstance().setDataLayerValue("restaurant.id", mCurrentRestaurant.getId());
            }
            trackPageEventLabel(pageName, pageType, "Ordering > Order Complete", "266");
            if (eventName != null && eventType != null) {
                trackPageAction(eventName, eventType);
            }
        } else {
            trackPageEventWithDetails(pageName, pageType, eventName, eventType, "Ordering > Order Complete", "267");
        }
    }

    public static void trackCheckedOutOrder(final String fulfillmentType, final String checkInCode) {
        final Order order = CartViewModel.getInstance().getCheckedOutOrder();

        Restaurant restaurant = DataSourceHelper.getOrderModuleInteractor().getCurrentRestaurant();
        // The instance field is read directly, so before initialization nothing is tracked. A null
        // checked-out order is handled by trackOrderSavings.
        final AnalyticsHelper analyticsHelper = instance;
        if (null != analyticsHelper) {
            analyticsHelper.trackOrderSavings(order, restaurant, fulfillmentType, checkInCode);
        }
    }

    public final void trackPageNotification(final String pageName) {
        // A null page name skips the providers and falls through to the default provider, if there
        // is one.
        if (!isProvidersNull() && pageName != null) {
            for (final Map.Entry<String, Object> entry : analyticsProviders.entrySet()) {
                ((IMcDAnalytics) entry.getValue()).trackPageNotification(pageName, entry.getKey());
            }
        } else if (hasDefaultProvider()) {
            this.getDefaultProvider().trackPageNotification(pageName, null);
        }
    }

    /** Names the page component (banner, card) that the next tracked call is about. */
    public void setComponentName(final String componentName) {
        setDataLayerValue("content.componentName", componentName);
    }

    public void setContentData(final String formName, final String contentType, final String contentId, final String contentName) {

        final Map<String, Object> data = new LinkedHashMap<>();
        // All four content fields go out in one batch. Callers pass null for the fields they do
        // not set, as trackAppLaunch does for the first three.
        MapUtils.put(data, "content.formName", formName);
        MapUtils.put(data, "content.type", contentType);
        MapUtils.put(data, "content.id", contentId);
        MapUtils.put(data, "content.name", contentName);

        sendData(data, "");
    }

    public void trackErrorAlert(final String pageName, final String notificationName) {
        // The event name is the current page plus " > Alert " with a trailing space. The pageName
        // argument is written as error.message, and notificationName as error.type.
        final String notificationTypes = getPageValue("page.pageName") + " > Alert ";
        setDataLayerValue("error.type", notificationName);
        setDataLayerValue("error.message", pageName);
        setDataLayerValue("event.label", "Global > Notifications");
        setDataLayerValue("beacon.id", "32");
        addNoBagProductToCart = notificationTypes;

        if (!isProvidersNull()) {
            for (final Map.Entry<String, Object> entry : analyticsProviders.entrySet()) {
                ((IMcDAnalytics) entry.getValue()).trackEvent(notificationTypes, "Alert", String.valueOf(0), entry.getKey());
            }
        } else if (hasDefaultProvider()) {
            this.getDefaultProvider().trackEvent(notificationTypes, "Alert", String.valueOf(0), null);
        }
    }

    public void trackContentDetails(final String formName, final String formType, final String pageName, final String linkName, final String typeName) {
        final Map<String, Object> data = new LinkedHashMap<>();

        // pageName is stored as content.id, linkName as content.name, and typeName as
        // content.class.
        MapUtils.put(data, "content.formName", formName);
        MapUtils.put(data, "content.type", formType);
        MapUtils.put(data, "content.id", pageName);
        MapUtils.put(data, "content.name", linkName);
        MapUtils.put(data, "content.class", typeName);

        sendData(data, "");
    }

    public void trackPasswordError(final String errorMessage, final String errorCode) {
        final Map<String, Object> data = new LinkedHashMap<>();

        MapUtils.put(data, "error.code", errorCode);
        MapUtils.put(data, "error.message", errorMessage);
        MapUtils.put(data, "error.type", "");
        MapUtils.put(data, "content.formName", "Account > Change Password");

        sendData(data, "");

        // The page name and the form-error beacon 155 are sent only for a non-empty message. The
        // error batch is sent either way.
        if (AppCoreUtils.isNotEmpty(errorMessage)) {
            getInstance().trackPageName("Account > Personal Settings > Change Password", "Account > Personal Settings");
            trackBeacon("Form Error", "Password", "Accounts > Profile", "155");
        }
    }

    public void setContentVersion(String linkName) {
        final Map<String, Object> data = new LinkedHashMap<>();

        MapUtils.put(data, "content.version", linkName);

        sendData(data, "");

    }

    public void trackPasswordSuccess() {
        final Map<String, Object> data = new LinkedHashMap<>();
        // The error fields are sent as empty before the success beacon 156, which replaces any
        // earlier password error.
        MapUtils.put(data, "error.code", "");
        MapUtils.put(data, "error.message", "");
        MapUtils.put(data, "error.type", "");
        MapUtils.put(data, "content.formName", "Account > Change Password");

        sendData(data, "");

        trackBeacon("Form Success", "Password", "Accounts > Profile", "156");
    }

    public final void addLoyaltyFields(final CustomerProfile profile, final Map<String, Object> data) {

        final boolean isLoyaltyOpted = isLoyaltyOpted();
        final boolean isLoggedIn = isUserLoggedIn();
        final boolean isLoyaltyEnabled = DataSourceHelper.getDealLoyaltyModuleInteractor().isLoyaltyEnabled();

        // The device id, hashed DCS id and hashed first email are added only when identifiers may
        // be tracked. An empty DCS id or no email skips that field.
        if (isTrackingIdentifiersEnabled()) {
            final String adId = getAdId();

            MapUtils.put(data, "user.deviceID", adId);

            if (!AppCoreUtils.isNullOrEmpty(profile.getHashedDcsId())) {
                MapUtils.put(data, "user.dcsId", profile.getHashedDcsId());
            }

            if (!AppCoreUtils.isEmpty(profile.getEmail())) {
                MapUtils.put(data,
                        "user.hashedEmail",
                        AppCoreUtils.sha256(profile.getEmail().get(0).getEmailAddress()));
            }
        }

        // Example: a logged-in, opted-in user with loyalty enabled is "Signed In - Loyalty
        // Enrolled". Logged in otherwise gives "Not Enrolled", and logged out gives "Anonymous".
        final String authStatus =
                isLoggedIn
                        ? isLoyaltyEnabled && isLoyaltyOpted()
                        ? "Signed In - Loyalty Enrolled"
                        : "Signed In - Loyalty Not Enrolled"
                        : "Anonymous";

        addAuthStatus(data, authStatus, isLoyaltyEnabled, isLoggedIn, isLoyaltyOpted);
    }

    public void clearAnalyticsCache() {
        AnalyticsUtils.getInstance().clearCache();
    }

    public final void addIdentifiers(final CustomerProfile profile, final Map<String, Object> data) {

        //build the user data needed for us to be able to give loyalty tracking.
        if (isTrackingIdentifiersEnabled()) {
            // The same identifier rules as addLoyaltyFields, without the auth status.
            MapUtils.put(data, "user.deviceID", getAdId());

            if (!AppCoreUtils.isNullOrEmpty(profile.getHashedDcsId())) {
                MapUtils.put(data, "user.dcsId", profile.getHashedDcsId());
            }

            if (!AppCoreUtils.isEmpty(profile.getEmail())) {
                MapUtils.put(data,
                        "user.hashedEmail",
                        AppCoreUtils.sha256(profile.getEmail().get(0).getEmailAddress()));
            }
        }

        //Skip this field if horizon is enabled
        final boolean isHorizonEnabled = DataSourceHelper.getAccountProfileInteractor().isGDPREnabled();
        // In GDPR mode, loyalty.member is left out. Otherwise it is "True" or "False" from
        // getLoyaltyMemberValue.
        if (!isHorizonEnabled) {
            final String loyaltyStatus = getLoyaltyMemberValue();
            MapUtils.put(data, "loyalty.member", loyaltyStatus);
        }
    }

    public void setSessionTime(long sessionTime) {
        AnalyticsUtils.getInstance().setSessionTime(sessionTime);
    }

    /**
     * Add the postal code
     */
    public final void addPostalCode(final CustomerProfile profile, final Map<String, Object> data) {
        try {
            // Unlike getPostalCode, a missing address adds no postal-code field. An exception is
            // recorded and likewise adds none.
            if (AppCoreUtils.isNotEmpty(profile.getAddress()) && AppCoreUtils.isNotEmpty(profile.getAddress().get(0).getDetails())
                    && profile.getAddress().get(0).getDetails().get(0).getAddressLineDetail() != null) {
                MapUtils.put(data, "user.postalCode", profile.getAddress().get(0).getDetails().get(0).getAddressLineDetail().getZipCode());
            }
        } catch (final ArrayIndexOutOfBoundsException | NullPointerException e) {
            PerfAnalyticsInteractor.getInstance().recordError(e, null);
        }
    }

    public final void addAuthStatus(final Map<String, Object> data, final String authStatus, final boolean isLoyaltyEnabled, final boolean isLoggedIn, final boolean isLoyaltyOpted) {
        MapUtils.put(data, "user.authStatus", authStatus);
        // Logged-in users with loyalty enabled get the status derived from their opt-in. Everyone
        // else gets loyaltyMemberStatus(), and the field is written only when loyalty is enabled.
        final String loyaltyStatus =
                (isLoyaltyEnabled && isLoggedIn)
                        ? AnalyticsUtils.getInstance().getLoyaltyMemberStatus(isLoyaltyOpted)
                        : loyaltyMemberStatus();

        if (isLoyaltyEnabled) {
            MapUtils.put(data, "loyalty.member", loyaltyStatus);
        }
    }

    public void trackCustomEvent(final String eventName, final Map<String, Object> custom) {
        // The custom map is passed unchanged to each provider, without a provider name.
        if (!isProvidersNull()) {
            for (final Map.Entry<String, Object> entry : analyticsProviders.entrySet()) {
                ((IMcDAnalytics) entry.getValue()).trackCustomEvent(eventName, custom);
            }
        } else if (hasDefaultProvider()) {
            this.getDefaultProvider().trackCustomEvent(eventName, custom);
        }
    }
}
