/*
 * Turns app activity (logins, registrations, loyalty, deals, basket, delivery, menu, location)
 * into named analytics events and breadcrumbs. Each one is built as a key/value map and handed to
 * the shared PerfAnalyticsInteractor instance. Most methods are one-shot: they fill a fresh map,
 * usually leave out empty or zero values, and call logEvent, logBreadcrumb or leaveBreadcrumb. Two
 * events are built across several calls. "Login-Type" is opened by reportLoginType and then filled
 * and sent by reportLogin through addErrorDetails. "dealsQRCode" is opened by reportDealQrCode,
 * gets attributes from reportDealsQrApiError and is sent by reportDealsQrError. E-mails, names and
 * verification codes go into the maps as AppCoreUtils.sha256 hashes rather than as text, and store
 * ids and the current delivery type are read from DataSourceHelper at call time.
 */
package com.ralnotra.mcdcoreapp.performanalytics;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.ralnotra.androidsdk.account.network.model.CustomerProfile;
import com.ralnotra.androidsdk.account.network.model.request.login.LoginInfo;
import com.ralnotra.androidsdk.account.network.model.request.registration.RegistrationInfo;
import com.ralnotra.androidsdk.core.McDException;
import com.ralnotra.androidsdk.core.telemetry.model.ErrorInfo;
import com.ralnotra.androidsdk.core.util.EmptyChecker;
import com.ralnotra.androidsdk.ordering.network.model.basket.Cart;
import com.ralnotra.androidsdk.ordering.network.model.basket.Order;
import com.ralnotra.androidsdk.ordering.network.model.basket.RecentOrder;
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant;
import com.ralnotra.androidsdk.restaurant.network.model.StoreMenuTypeCalendar;
import com.ralnotra.mcdcoreapp.R;
import com.ralnotra.mcdcoreapp.cache.LocalCacheManager;
import com.ralnotra.mcdcoreapp.common.ApplicationContext;
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper;
import com.ralnotra.mcdcoreapp.common.model.Deal;
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils;
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended;
import com.ralnotra.mcdcoreapp.common.util.RoaConfigHelper;
import com.ralnotra.mcdcoreapp.helper.interfaces.AccountProfileInteractor;
import com.ralnotra.mcdcoreapp.location.McdLocationManager;
import com.ralnotra.mcdcoreapp.performanalytics.constants.PerfConstant;
import com.ralnotra.mcdcoreapp.performanalytics.enums.ProductAvailableState;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

/**
 * Utility class to handle Breadcrumb logging.
 */
public class BreadcrumbUtils {

    /** A plain breadcrumb with its attributes (may be null). */
    public static void leaveBreadcrumb(String name, Map<String, Object> attributes) {
        // This is the shared route for plain breadcrumbs: trackRestaurantError and
        // leaveBonusBreadcrumb both end here, while the other breadcrumb methods call
        // logBreadcrumb on the interactor directly.
        PerfAnalyticsInteractor.getInstance().leaveBreadcrumb(name, attributes, false);
    }

    /**
     * Logs one opt-in attempt for a loyalty campaign. The error code and message are added only
     * when an exception is given, and isSuccess is logged as passed whether or not there is an
     * exception, so a plain success carries just the campaign id, bonus type and flag.
     */
    public static void reportLoyaltyOptInBonus(int campaignId, String optInBonusType, boolean isSuccess, McDException exception) {
        Map<String, Object> logData = new ArrayMap<>();
        logData.put("optInCampaignId", campaignId);
        logData.put("optInBonusType", optInBonusType);
        logData.put("isSuccess", isSuccess);
        if (exception != null) {
            logData.put("errorCode", exception.getErrorCode());
            logData.put("errorMessage", exception.getMessage());
        }
        PerfAnalyticsInteractor.getInstance().logEvent("loyaltyOptInBonus", logData, true);
    }

    /** The bonus list the loyalty dashboard received: counts by type and the campaign ids by opt-in state. */
    public static void trackBonusResponse(int totalCount, int transactionalCount, int passiveCount,
                                          String optedInBonuses, String nonOptInBonuses, String optInBonuses) {
        // The three id lists are logged as the caller's strings, unchanged; no joining, counting
        // or empty check happens here, so null lists go into the map as null values.
        Map<String, Object> logData = new ArrayMap<>();
        logData.put("bonusCount", totalCount);
        logData.put("transactionalBonusCount", transactionalCount);
        logData.put("passiveBonusCount", passiveCount);
        logData.put("optedInBonuses", optedInBonuses);
        logData.put("nonOptInBonuses", nonOptInBonuses);
        logData.put("optInBonuses", optInBonuses);
        PerfAnalyticsInteractor.getInstance().logEvent("loyaltyBonusResponse", logData, true);
    }

    public static void reportLoyaltyPoints(boolean loyaltyPointsFromCache, int loyaltyPoints) {
        // Logs the balance only for a user who has not declined loyalty while the loyalty tab is
        // visible; the test !(notOpted || !tabVisible) is the same as !notOpted && tabVisible. In
        // every other case the method does nothing.
        if (!(DataSourceHelper.getAccountProfileInteractor().isLoyaltyNotOpted() || !AppCoreUtils.isLoyaltyTabVisible())) {
            Map<String, Object> logData = new ArrayMap<>();
            // A balance of -1 is logged as 0, so that value never reaches the event; any other
            // number, negative or not, is logged as given.
            if (loyaltyPoints == -1) {
                loyaltyPoints = 0;
            }
            logData.put("pointsBalance", loyaltyPoints);
            logData.put("isLocalPoints", loyaltyPointsFromCache);
            PerfAnalyticsInteractor.getInstance().logEvent("loyaltyPoints", logData, true);
        }
    }

    /**
     * Records a menu that came back without categories. storeId is the one key always present;
     * menuTypeId needs a menu type and reason needs a non-empty cacheState.
     */
    public static void reportMissingCategories(long storeId, StoreMenuTypeCalendar menuType, String cacheState) {
        Map<String, Object> logData = new ArrayMap<>();
        logData.put("storeId", storeId);
        if (menuType != null) {
            logData.put("menuTypeId", menuType.getMenuTypeID());
        }
        if (!TextUtils.isEmpty(cacheState)) {
            logData.put("reason", cacheState);
        }
        PerfAnalyticsInteractor.getInstance().logEvent("missingCategories", logData, false);
    }

    /**
     * A fixed marker event: userPoints with nonLoyaltyStore set to true and no other data.
     */
    public static void reportNonLoyaltyUserPoints() {
        Map<String, Object> logData = new ArrayMap<>();
        logData.put("nonLoyaltyStore", Boolean.TRUE);
        PerfAnalyticsInteractor.getInstance().logEvent("userPoints", logData, true);
    }

    public static void reportOrderStatus(Order order) {
        // Logs only when there is an order and both its status text and its order number are
        // non-empty. The order number is logged under the key checkInCode.
        if (order != null && !AppCoreUtils.isEmpty(String.valueOf(order.getStatus())) && !AppCoreUtils.isEmpty(order.getOrderNumber())) {
            Map<String, Object> logData = new ArrayMap<>();
            logData.put("orderStatus", String.valueOf(order.getStatus()));
            logData.put("checkInCode", order.getOrderNumber());
            // The interactor adds its common attributes to the map before logging, so this event
            // carries them alongside the status and number.
            PerfAnalyticsInteractor.getInstance().addCommonAttributes(logData);
            PerfAnalyticsInteractor.getInstance().logEvent("orderStatusApi", logData, true);
        }
    }

    public static void reportOrderingDealError(long dealId, String errorMessage, String fulfillmentType) {
        // Logs nothing for an empty message. Otherwise offerId is added unless the deal id is 0,
        // storeId comes from the store helper's current restaurant at call time, and the
        // fulfillment type is added only when non-empty.
        if (AppCoreUtils.isNotEmpty(errorMessage)) {
            Map<String, Object> logData = new ArrayMap<>();
            if (dealId != 0) {
                logData.put("offerId", dealId);
            }
            logData.put("xErrorMessage", errorMessage);
            if (DataSourceHelper.getStoreHelper().getCurrentRestaurant() != null) {
                logData.put("storeId", String.valueOf(DataSourceHelper.getStoreHelper().getCurrentRestaurant().getId()));
            }
            if (AppCoreUtils.isNotEmpty(fulfillmentType)) {
                logData.put("offerFulfillmentType", fulfillmentType);
            }
            PerfAnalyticsInteractor.getInstance().logEvent("orderingDealError", logData, true);
        }
    }

    public static void reportOrderingDealErrorFromString(String dealId, String errorMessage, String fulfillmentType) {
        // Parses a text deal id and forwards it, widened to long. An empty id logs nothing, and a
        // non-numeric id or one beyond int range makes Integer.parseInt throw
        // NumberFormatException out of this method.
        if (!AppCoreUtils.isEmpty(dealId)) {
            reportOrderingDealError(Integer.parseInt(dealId), errorMessage, fulfillmentType);
        }
    }

    public static void reportDealStoreUnsupported(Deal deal) {
        // Reports a deal the selected store cannot serve with all three flags true, so
        // reportUnsupportedDeal records isProductUnavailableInCatalog as 1. A null deal is
        // reported with offer id 0 and an empty fulfillment type, which leaves
        // offerFulfillmentType out.
        if (deal != null) {
            reportUnsupportedDeal(deal.getOfferId(), true, true, true, joinFulfillmentTypes(deal.getFulfillmentTypes()));
        } else {
            reportUnsupportedDeal(0, true, true, true, "");
        }
    }

    public static void reportRegistration(String email, int isSubmitted, int isSuccess, Map<String, Object> logData, String firstName, String lastName) {
        // Fills the caller's map in place and logs it as Registration-DCS, so the caller's map
        // holds the added keys afterwards. Each personal value is lower-cased and hashed before it
        // goes in, and an empty e-mail or name is left out.
        if (AppCoreUtils.isNotEmpty(email)) {
            logData.put("TSID1", AppCoreUtils.sha256(email.toLowerCase()));
        }
        if (!(firstName == null || AppCoreUtils.isEmpty(firstName))) {
            logData.put("hashedFirstName", AppCoreUtils.sha256(firstName.toLowerCase()));
        }
        if (!(lastName == null || AppCoreUtils.isEmpty(lastName))) {
            logData.put("hashedLastName", AppCoreUtils.sha256(lastName.toLowerCase()));
        }
        // Both flags are ints that callers build with boolToBit, so they arrive as 0 or 1.
        logData.put("isFirstAttempt", isSubmitted);
        logData.put("isRegistered", isSuccess);
        PerfAnalyticsInteractor.getInstance().logEvent("Registration-DCS", logData, false);
    }

    public static void reportRegistrationInfo(RegistrationInfo registrationInfo, int isSuccess) {
        Map<String, Object> logData = new ArrayMap<>();
        // registrationInfo must not be null, since its provider is read before anything else. A
        // non-empty provider marks the registration as social and logs the provider name; this
        // path always sets isFirstAttempt to 1.
        if (AppCoreUtils.isNotEmpty(registrationInfo.getProvider())) {
            logData.put("isSocialRegister", Integer.valueOf(boolToBit(true)));
            logData.put("socialProvider", registrationInfo.getProvider());
        } else {
            logData.put("isSocialRegister", Integer.valueOf(boolToBit(false)));
        }
        reportRegistration(registrationInfo.getEmail(), boolToBit(true), isSuccess, logData, registrationInfo.getFirstName(), registrationInfo.getLastName());
    }

    public static void reportRegistrationEmail(String email) {
        // An e-mail-only registration record: isFirstAttempt is 0 and isRegistered is 1, in a
        // fresh map with no names, so only TSID1 is hashed, and only when the e-mail is non-empty.
        reportRegistration(email, boolToBit(false), boolToBit(true), new ArrayMap<>(), null, null);
    }

    public static void reportBonusDetail(int categoryId, int productId, String bonusType, String dayPart, int restaurantId) {
        // All five values are logged as given, with no empty or zero checks.
        Map<String, Object> logData = new ArrayMap<>();
        logData.put("featuredCategoryIdAttribute", categoryId);
        logData.put("featuredProductIdAttribute", productId);
        logData.put("bonusTypeAttribute", bonusType);
        logData.put("currentDayPartAttribute", dayPart);
        logData.put("restaurantIdAttribute", restaurantId);
        PerfAnalyticsInteractor.getInstance().logEvent("bonusDetail", logData, true);
    }

    public static String storeIdOf(Restaurant store) {
        // Returns the store id as text, or null when there is no store or the id is zero or
        // negative. For example, id 42 gives "42" and id 0 gives null, which callers use to leave
        // the key out.
        return (store == null || store.getId() <= 0) ? null : String.valueOf(store.getId());
    }

    public static String cartActionForScreen(String screenName) {
        // Maps the screen that added to the cart to a cart action: the two product detail screens
        // and the favourites list give AddToBag, the recent-orders list gives Reorder, the deal
        // screen gives AddDealToBag, and any other name gives "". A null name throws
        // NullPointerException, since a switch on a String dereferences it.
        switch (screenName) {
            case "OrderPDPFragment":
            case "OrderPDPMealFragment":
            case "FavoriteItemListFragment":
                return String.valueOf(PerfConstant.AddToCartCTA.AddToBag);
            case "RecentOrderListFragment":
                return String.valueOf(PerfConstant.AddToCartCTA.Reorder);
            case "DealBaseFragment":
                return String.valueOf(PerfConstant.AddToCartCTA.AddDealToBag);
            default:
                return "";
        }
    }

    /**
     * Concatenates a list of fulfillment types, separated by "AND".
     *
     * @return Concatenated fulfillment types, separated by "AND".  Can be empty string.
     */
    public static String joinFulfillmentTypes(List<String> types) {
        // An empty list returns "" before the trim below, which would otherwise delete from an
        // empty builder.
        if (AppCoreUtils.isEmpty(types)) {
            return "";
        }

        final StringBuilder builder = new StringBuilder();
        for (String type : types) {
            builder.append(type);
            builder.append(" AND ");
        }

        // Every type is followed by the five characters " AND ", so the last five are cut. For
        // ["A", "B"] the builder holds "A AND B AND " and the result is "A AND B".
        return builder.delete(builder.length() - 5, builder.length()).toString();
    }

    public static String fulfillmentTypesOf(Deal deal) {
        // A null deal gives "", which reportUnsupportedDeal and the QR event treat as having no
        // fulfillment type.
        return deal != null ? joinFulfillmentTypes(deal.getFulfillmentTypes()) : "";
    }

    public static String captureErrorEventName(int errorCode) {
        // Builds the event name from the absolute error code, so -5 and 5 both give "Capture 5
        // error". Integer.MIN_VALUE has no positive int, so Math.abs returns it unchanged and that
        // name keeps its minus sign.
        return "Capture %s error".replace("%s", Math.abs(errorCode) + "");
    }

    public static void reportDealsQrError(String errorMessage, McDException error) {
        // Records the error, marks the QR code as not displayed with null content, attaches the
        // message and then sends dealsQRCode. This is the method that sends the event
        // reportDealQrCode starts; reportDealsQrApiError adds attributes under the same name
        // without sending.
        PerfAnalyticsInteractor.getInstance().recordError(error, errorMessage);
        PerfAnalyticsInteractor.getInstance().addEventAttribute("dealsQRCode", "isQRCodeDisplayed", 0);
        PerfAnalyticsInteractor.getInstance().addEventAttribute("dealsQRCode", "isQRCodeContentNull", 1);
        PerfAnalyticsInteractor.getInstance().addEventAttribute("dealsQRCode", "xErrorMessage", errorMessage);
        PerfAnalyticsInteractor.getInstance().sendEvent("dealsQRCode",false);
    }

    public static boolean isMockLocationEnabled(Context context) {
        // A mock fix held by the location manager counts as enabled at once. Only when there is
        // none is the secure setting read, and any value other than "0" then counts as enabled.
        boolean isMockLocationEnabled = McdLocationManager.getMockLocation() != null;
        try {
            // The secure setting is only consulted below API 23
            if (context != null && !isMockLocationEnabled && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                // getString returns null for an absent setting, and equals on it throws. The catch
                // below records that exception, and the result stays false because this line runs
                // only while it is false.
                isMockLocationEnabled = !Settings.Secure.getString(ApplicationContext.getAppContext().getContentResolver(), Settings.Secure.ALLOW_MOCK_LOCATION).equals(String.valueOf(0));
            }
        } catch (Exception mockLocationException) {
            PerfAnalyticsInteractor.getInstance().recordException(mockLocationException, null);
        }
        return isMockLocationEnabled;
    }

    @SuppressLint("WifiManagerPotentialLeak")
    public static boolean isWifiEnabled2(Context context) {
        // A null context gives false. Otherwise the WiFi system service is cast and asked
        // directly, which assumes the service exists on the device.
        if (context != null) {
            return ((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).isWifiEnabled();
        }
        return false;
    }

    public static void reportLocationRequested(Location location) {
        // The same report without a desired accuracy; passing 0 keeps desiredAccuracy out of the
        // event.
        reportLocationRequestedWithAccuracy(location, 0);
    }

    public static void reportLocationRequestedWithAccuracy(Location location, int desiredAccuracy) {
        Map<String, Object> logData = new ArrayMap<>();
        // Every device check below uses the application context, not a caller's context, so
        // results do not depend on which screen calls this.
        Context context = ApplicationContext.getAppContext();
        // The GPS, location-services, WiFi and mock-location checks are always logged, each as 0
        // or 1, even when no fix is given.
        logData.put("deviceHasGPS", Integer.valueOf(boolToBit(McdLocationManager.isGPSEnabled(context))));
        logData.put("locationServicesEnabled", Integer.valueOf(boolToBit(McdLocationManager.isLocationEnabled())));
        logData.put("isWifiEnabled", Integer.valueOf(boolToBit(isWifiEnabled2(context))));
        logData.put("isMockLocation", Integer.valueOf(boolToBit(isMockLocationEnabled(context))));
        if (location != null) {
            logData.put("locationSpeed", Float.valueOf(location.getSpeed()));
            // A desired accuracy of 0 means none was asked for, so the key is left out.
            if (desiredAccuracy != 0) {
                logData.put("desiredAccuracy", desiredAccuracy);
            }
            logData.put("currentAccuracy", Float.valueOf(location.getAccuracy()));
            // getElapsedRealtimeNanos is the fix time on the elapsed-realtime clock, cut to whole
            // seconds; for example, 5,900,000,000 ns logs as 5.
            logData.put("elapsedDuration", TimeUnit.NANOSECONDS.toSeconds(location.getElapsedRealtimeNanos()));
        }
        // storeIdOf turns a missing store or a non-positive id into null, which keeps
        // selectedStoreId out of the event.
        String selectedStoreId = storeIdOf(DataSourceHelper.getOrderModuleInteractor().getCurrentRestaurant());
        if (selectedStoreId != null) {
            logData.put("selectedStoreId", selectedStoreId);
        }
        // The nearest store id is read from the local cache with a default of 0, and 0 means no id
        // is stored, so the key is left out.
        long nearestStoreId = DataSourceHelper.getLocalCacheManagerDataSource().getLong("CACHE_KEY_NEAREST_STORE_ID", 0L);
        if (nearestStoreId != 0) {
            logData.put("nearestStoreId", String.valueOf(nearestStoreId));
        }
        PerfAnalyticsInteractor.getInstance().logEvent("locationRequested", logData, false);
    }

    public static int boolToBit(boolean value) {
        // Turns a flag into 1 or 0 for the event maps; boolToInt below gives the same result.
        return value ? 1 : 0;
    }

    public static void reportLoyaltyEnrolment(String date, String screen) {
        // Enrolment without a store, so storeId is left out of the event.
        reportLoyaltyEnrolmentWithStore(date, screen, null);
    }

    public static void reportLoyaltyEnrolmentWithStore(String date, String screen, Long storeId) {
        Map<String, Object> logData = new ArrayMap<>();
        // An empty date is replaced by a fixed placeholder text, so joinedOn is always present;
        // the screen name is logged as given.
        logData.put("joinedOn", AppCoreUtils.isEmpty(date) ? "loyaltyEnrollmentDateValueNotAvailable" : date);
        logData.put("interactingScreen", screen);
        if (storeId != null) {
            logData.put("storeId", storeId);
        }
        PerfAnalyticsInteractor.getInstance().logEvent("loyaltyEnrolment", logData, true);
    }

    public static void reportCampaignSplash(long duration) {
        PerfAnalyticsInteractor perfAnalyticsInteractor = PerfAnalyticsInteractor.getInstance();
        Map<String, Object> logData = new ArrayMap<>();
        // The duration is logged as the caller passes it; no unit conversion happens here.
        logData.put("campaignSplashDisplayTime", duration);
        perfAnalyticsInteractor.logEvent("campaignSplash", logData, false);
    }

    /** A restaurant that could not be fetched: its id and the error code. */
    public static void trackRestaurantError(long storeId, int errorCode) {
        // Sent as a breadcrumb through leaveBreadcrumb rather than as an event, with both values
        // always present.
        Map<String, Object> logData = new HashMap<>();
        logData.put("storeId", storeId);
        logData.put("errorCode", errorCode);
        leaveBreadcrumb("restaurantError", logData);
    }

    public static void reportDealsQrApiError(int isError, int isNullResponse, Long storeId) {
        // Adds the API result flags to the dealsQRCode event without sending it; a later sendEvent
        // on that name, such as the one in reportDealsQrError, carries them. A null storeId
        // becomes the text "null" through String.valueOf(Object).
        PerfAnalyticsInteractor.getInstance().addEventAttribute("dealsQRCode", "isApiError", isError);
        PerfAnalyticsInteractor.getInstance().addEventAttribute("dealsQRCode", "storeId", String.valueOf(storeId));
        PerfAnalyticsInteractor.getInstance().addEventAttribute("dealsQRCode", "isResponseNull", isNullResponse);
    }

    public static void addHashedNameFields(@NonNull CustomerProfile profile, @NonNull Map<String, Object> data) {
        // Both arguments are @NonNull. A profile with no info adds nothing, and each name is
        // lower-cased and hashed only when non-empty, matching the name hashing in
        // reportRegistration.
        if (profile.getInfo() == null) {
            return;
        }
        if (AppCoreUtils.isNotEmpty(profile.getInfo().getFirstName())) {
            data.put("hashedFirstName", AppCoreUtils.sha256(profile.getInfo().getFirstName().toLowerCase()));
        }
        if (AppCoreUtils.isNotEmpty(profile.getInfo().getLastName())) {
            data.put("hashedLastName", AppCoreUtils.sha256(profile.getInfo().getLastName().toLowerCase()));
        }
    }

    public static void reportBasketState(Cart cart, Restaurant store, int cartErrorProducts) {
        PerfAnalyticsInteractor perfAnalyticsInteractor = PerfAnalyticsInteractor.getInstance();
        // A null cart sends nothing. Otherwise the OrderBasketScreen event gets product, offer and
        // promotion counts (0 for empty lists), the store id when there is a store, and the error
        // product count, and is then sent.
        if (cart != null) {
            perfAnalyticsInteractor.addEventAttribute("OrderBasketScreen", "productsCount", EmptyChecker.isEmpty(cart.getCartProducts()) ? 0 : cart.getCartProducts().size());
            perfAnalyticsInteractor.addEventAttribute("OrderBasketScreen", "offersCount", EmptyChecker.isEmpty(cart.getCartOffers()) ? 0 : cart.getCartOffers().size());
            perfAnalyticsInteractor.addEventAttribute("OrderBasketScreen", "promotionsCount", EmptyChecker.isEmpty(cart.getCartPromotions()) ? 0 : cart.getCartPromotions().size());
            if (store != null) {
                perfAnalyticsInteractor.addEventAttribute("OrderBasketScreen", "storeId", String.valueOf(store.getId()));
            }
            perfAnalyticsInteractor.addEventAttribute("OrderBasketScreen", "errorProductsCount", cartErrorProducts);
            // apiError is always 0 from this path, which runs only when a cart is at hand.
            perfAnalyticsInteractor.addEventAttribute("OrderBasketScreen", "apiError", 0);
            // Point-of-delivery type 11 is reported as pickup and every other type as delivery;
            // reportMenuCategories uses the same test for its delivery flag.
            perfAnalyticsInteractor.addEventAttribute("OrderBasketScreen", "fulFilmentType", DataSourceHelper.getOrderModuleInteractor().getCurrentPODType() == 11 ? "pickup" : "delivery");
            perfAnalyticsInteractor.sendEvent("OrderBasketScreen",false);
        }
    }

    public static void addHashedDcsId(@NonNull CustomerProfile profile, @NonNull Map<String, Object> logData) {
        // TSID2 is taken from the profile's already-hashed id with no further hashing; nothing is
        // added when that id is null.
        if (profile.getHashedDcsId() != null) {
            logData.put("TSID2", profile.getHashedDcsId());
        }
    }

    public static void reportDayPartSelected(Restaurant store, int dayPart, boolean fromMenu) {
        Map<String, Object> logData = new ArrayMap<>();
        // isDayPartChanged comes from the fromMenu flag, and the store id is added only when a
        // store is given; the day part id is always logged.
        logData.put("isDayPartChanged", Integer.valueOf(boolToBit(fromMenu)));
        if (store != null) {
            logData.put("storeId", String.valueOf(store.getId()));
        }
        logData.put("dayPartId", dayPart);
        PerfAnalyticsInteractor.getInstance().logEvent("dayPartSelected", logData, true);
    }

    public static void addHashedEmail(@NonNull CustomerProfile profile, @NonNull Map<String, Object> data) {
        // Uses the first e-mail in the profile's list, lower-cased and hashed, as both TSID1 and
        // the interactor's hashed user id. Nothing is set when the list is empty or the first
        // address is empty.
        if (AppCoreUtils.isNotEmpty(profile.getEmail()) && AppCoreUtils.isNotEmpty(profile.getEmail().get(0).getEmailAddress())) {
            data.put("TSID1", AppCoreUtils.lowerCaseAndSha256(profile.getEmail().get(0).getEmailAddress()));
            PerfAnalyticsInteractor.getInstance().setHashedUserId(AppCoreUtils.lowerCaseAndSha256(profile.getEmail().get(0).getEmailAddress()));
        }
    }

    public static void reportLoginType(String loginType) {
        // Opens the Login-Type event with the login type and isLoginCached set to 0. reportLogin
        // later adds its attributes to this event name and sends it through addErrorDetails.
        Map breadcrumbInfo = new android.util.ArrayMap<>();
        breadcrumbInfo.put("loginType", loginType);
        breadcrumbInfo.put("isLoginCached", Integer.valueOf(boolToBit(false)));
        PerfAnalyticsInteractor.getInstance().startEvent("Login-Type", breadcrumbInfo);
    }

    public static void reportAccountActivation(int isSuccess, String verificationCode, String errorMessage, int errorCode) {
        // isVerificationCodePresent is 1 for a non-empty code, and the code itself goes in only as
        // a hash. The message is added only when non-empty, and an error code of -1 leaves
        // serviceErrorCode out.
        Map<String, Object> logData = new ArrayMap<>();
        logData.put("isAccountActivated", isSuccess);
        logData.put("isVerificationCodePresent", Integer.valueOf(TextUtils.isEmpty(verificationCode) ? 0 : 1));
        if (AppCoreUtils.isNotEmpty(verificationCode)) {
            logData.put("verificationCode", AppCoreUtils.sha256(verificationCode));
        }
        if (AppCoreUtils.isNotEmpty(errorMessage)) {
            logData.put("xErrorMessage", errorMessage);
        }
        if (errorCode != -1) {
            logData.put("serviceErrorCode", errorCode);
        }
        PerfAnalyticsInteractor.getInstance().logEvent("Account Activation-DCS", logData, false);
    }

    public static void reportDealQrCode(Deal deal) {
        // Opens dealsQRCode with network availability and, for a non-null deal, its offer id and
        // joined fulfillment types; isPunchCard is always 0 from here. Attributes and the send
        // come later from the other QR methods.
        ArrayMap breadcrumbInfo = new ArrayMap();
        breadcrumbInfo.put("isNetworkAvailable", Integer.valueOf(boolToBit(AppCoreUtils.isNetworkAvailable())));
        if (deal != null) {
            breadcrumbInfo.put("offerId", deal.getOfferId());
            breadcrumbInfo.put("isPunchCard", Integer.valueOf(boolToBit(false)));
            breadcrumbInfo.put("offerFulfillmentType", fulfillmentTypesOf(deal));
        }
        PerfAnalyticsInteractor.getInstance().startEvent("dealsQRCode", breadcrumbInfo);
    }

    /** The signed-in user name, hashed as reportLogin hashes a typed one; an empty name records nothing. */
    public static void recordUsername(String userName) {
        if (!AppCoreUtils.isEmpty(userName)) {
            PerfAnalyticsInteractor.getInstance().setHashedUserId(AppCoreUtils.lowerCaseAndSha256(userName));
        }
    }

    public static void reportLogin(boolean isSocialLogin, boolean isSuccess, LoginInfo loginInfo, McDException error, CustomerProfile profile) {
        // Builds the attributes for Login-Type and ends in addErrorDetails, which adds them to the
        // event and sends it, even when error is null.
        Map<String, Object> breadcrumbInfo = new android.util.ArrayMap<>();
        breadcrumbInfo.put("isSocialLogin", Integer.valueOf(boolToBit(isSocialLogin)));
        breadcrumbInfo.put("isLoginSuccess", Integer.valueOf(boolToBit(isSuccess)));
        // socialProvider comes from loginInfo whenever it has a provider, whatever isSocialLogin
        // says.
        if (!(loginInfo == null || loginInfo.getProvider() == null)) {
            breadcrumbInfo.put("socialProvider", loginInfo.getProvider());
        }
        if (profile != null) {
            addHashedDcsId(profile, breadcrumbInfo);
            addHashedNameFields(profile, breadcrumbInfo);
        }
        // The e-mail hash comes from the typed user name when there is one, otherwise from the
        // profile's first e-mail. With neither a user name nor a profile, no TSID1 is set and the
        // hashed user id is left unchanged.
        if (loginInfo == null || AppCoreUtils.isEmpty(loginInfo.getUserName())) {
            if (profile != null) {
                addHashedEmail(profile, breadcrumbInfo);
            }
        } else {
            breadcrumbInfo.put("TSID1", AppCoreUtils.sha256(loginInfo.getUserName().toLowerCase()));
            PerfAnalyticsInteractor.getInstance().setHashedUserId(AppCoreUtils.lowerCaseAndSha256(loginInfo.getUserName()));
        }
        addErrorDetails(error, breadcrumbInfo);
    }

    /**
     * A delivery order's placement: whether it was placed, its delivery, address place and store,
     * the basket's products and the error of a failed placement.
     */
    public static void logPlaceDeliveryOrder(boolean isSuccess, String deliveryId, String placeId, String storeId,
                                             String productCodes, McDException error) {
        Map<String, Object> data = new ArrayMap<>();
        // isSuccess goes in as 0 or 1. Each text value needs to be non-empty, and the error's
        // message and code are added only for a failed placement that carries an error.
        data.put("isSuccess", boolToBit(isSuccess));
        if (AppCoreUtils.isNotEmpty(deliveryId)) {
            data.put("deliveryId", deliveryId);
        }
        if (AppCoreUtils.isNotEmpty(placeId)) {
            data.put("placeId", placeId);
        }
        if (AppCoreUtils.isNotEmpty(storeId)) {
            data.put("storeID", storeId);
        }
        if (AppCoreUtils.isNotEmpty(productCodes)) {
            data.put("products", productCodes);
        }
        if (error != null) {
            data.put("errorDescription", error.getMessage());
            data.put("errorCode", error.getErrorCode());
        }
        PerfAnalyticsInteractor.getInstance().logEvent("placeDeliveryOrder", data, true);
    }

    public static void reportBasketOrderEvent(String event, McDException error) {
        // The caller names the event. The store id comes from the current restaurant and the
        // product codes from the basket, both read when this runs, so the values describe the
        // basket at that moment.
        String storeId = null;
        Map<String, Object> data = new ArrayMap<>();
        String productIds;
        if (DataSourceHelper.getStoreHelper().getCurrentRestaurant() != null) {
            storeId = String.valueOf(DataSourceHelper.getStoreHelper().getCurrentRestaurant().getId());
        }
        // With no current restaurant, storeId stays null and the non-empty test keeps storeID out.
        if (AppCoreUtils.isNotEmpty(storeId)) {
            data.put("storeID", storeId);
        }
        productIds = AppCoreUtils.getProductCodesFromBasket();
        if (AppCoreUtils.isNotEmpty(productIds)) {
            data.put("products", productIds);
        }
        if (error != null) {
            data.put("errorDescription", error.getMessage());
            data.put("errorCode", error.getErrorCode());
        }

        PerfAnalyticsInteractor.getInstance().logEvent(event, data, true);
    }

    public static void addErrorDetails(McDException error, Map<String, Object> breadcrumbInfo) {
        // Whenever error is non-null, error.getErrorInfo() must also be non-null. Only the path of
        // the request URL is kept, so host and query are not logged; a malformed URL is recorded
        // as an exception and the remaining fields still go in. Zero status or service codes are
        // left out.
        URL url;
        if (error != null) {
            ErrorInfo errorInfo = error.getErrorInfo();
            if (errorInfo.getRequestUrl() != null) {
                try {
                    url = new URL(errorInfo.getRequestUrl());
                    breadcrumbInfo.put("requestPath", url.getPath());
                } catch (MalformedURLException malformedUrlException) {
                    PerfAnalyticsInteractor.getInstance().recordException(malformedUrlException, null);
                }
            }
            if (errorInfo.getHttpStatusCode() != 0) {
                breadcrumbInfo.put("statusCode", errorInfo.getHttpStatusCode());
            }
            if (errorInfo.getServiceErrorCode() != 0) {
                breadcrumbInfo.put("serviceErrorCode", errorInfo.getServiceErrorCode());
            }
        }
        // These two calls run with or without an error. In this class only reportLogin calls this
        // method, so each reportLogin call adds its map to Login-Type and sends the event.
        PerfAnalyticsInteractor.getInstance().addEventAttributes("Login-Type", breadcrumbInfo);
        PerfAnalyticsInteractor.getInstance().sendEvent("Login-Type",true);
    }

    public static void reportDeliveryPlaceOrder(boolean status, String deliveryOrderId, String ppid, String storeId, String productsInBasket, McDException error) {
        // Uses different keys from logPlaceDeliveryOrder: placeID and deliveryOrderID here against
        // placeId and deliveryId there. The status is logged as a boolean rather than 0 or 1, and
        // only the error message is logged, not its code.
        Map<String, Object> data = new ArrayMap<>();
        if (AppCoreUtils.isNotEmpty(storeId)) {
            data.put("storeID", storeId);
        }
        if (AppCoreUtils.isNotEmpty(productsInBasket)) {
            data.put("products", productsInBasket);
        }
        if (AppCoreUtils.isNotEmpty(ppid)) {
            data.put("placeID", ppid);
        }
        if (AppCoreUtils.isNotEmpty(deliveryOrderId)) {
            data.put("deliveryOrderID", deliveryOrderId);
        }
        data.put("isDeliveryOrderPlaced", status);
        if (error != null) {
            data.put("errorDescription", error.getMessage());
        }
        PerfAnalyticsInteractor.getInstance().logEvent("deliveryPlaceOrder", data, true);
    }

    public static void reportCartBanner(boolean bannerVisible, int itemsCount) {
        // Runs only when a screen name is stored under AddToCartScreenName. It logs the banner
        // state, the item count, that screen, its cart action and whether the current restaurant
        // is ROA-enabled, then clears the stored name, so each stored name yields at most one
        // CartBannerData event.
        if (AppCoreUtils.isNotEmpty(LocalCacheManager.getSharedInstance().getString2("AddToCartScreenName", ""))) {
            Map<String, Object> data = new ArrayMap<>();
            data.put("CartBannerVisible", bannerVisible);
            data.put("CartItemCount", itemsCount);
            data.put("ParentView", LocalCacheManager.getSharedInstance().getString2("AddToCartScreenName", ""));
            data.put("CartBannerAction", cartActionForScreen(LocalCacheManager.getSharedInstance().getString2("AddToCartScreenName", "")));
            data.put("IsROAEnabledOrder", RoaConfigHelper.isRoaEnabledRestaurant(DataSourceHelper.getOrderModuleInteractor().getCurrentRestaurant()));
            PerfAnalyticsInteractor.getInstance().logEvent("CartBannerData", data, true);
            LocalCacheManager.getSharedInstance().putString2("AddToCartScreenName", "");
        }
    }

    public static void reportDeliveryReviewAndPay(String storeId, String products, McDException error) {
        // Store and products are added only when non-empty, and the error message only when an
        // error is given.
        Map<String, Object> data = new ArrayMap<>();
        if (AppCoreUtils.isNotEmpty(storeId)) {
            data.put("storeID", storeId);
        }
        if (AppCoreUtils.isNotEmpty(products)) {
            data.put("products", products);
        }
        if (error != null) {
            data.put("errorDescription", error.getMessage());
        }
        PerfAnalyticsInteractor.getInstance().logEvent("deliveryReviewAndPay", data, true);
    }

    public static void reportAutoLogin(boolean isSuccess) {
        // Logs Login-Type at once with logEvent rather than through the start and send used by
        // reportLogin, marking the login as cached and of type Auto. Hashed profile fields are
        // added when a profile is available.
        int i = 0;
        Map<String, Object> breadcrumbInfo = new android.util.ArrayMap<>();
        breadcrumbInfo.put("isLoginCached", Integer.valueOf(boolToBit(true)));
        breadcrumbInfo.put("isLoginSuccess", Integer.valueOf(boolToBit(isSuccess)));
        breadcrumbInfo.put("loginType", "Auto");
        boolean isSocialLogin = false;
        AccountProfileInteractor accountProfileInteractor = DataSourceHelper.getAccountProfileInteractor();
        if (accountProfileInteractor != null) {
            CustomerProfile profile = accountProfileInteractor.getProfile();
            if (profile != null) {
                addHashedDcsId(profile, breadcrumbInfo);
                addHashedNameFields(profile, breadcrumbInfo);
                addHashedEmail(profile, breadcrumbInfo);
            }
            // A stored social network id above 0 marks the login as social and adds the provider
            // for that id; i turns that flag into 1 or 0 for isSocialLogin.
            if (accountProfileInteractor.getPrefSocialNetworkId() > 0) {
                isSocialLogin = true;
            }
            if (isSocialLogin) {
                breadcrumbInfo.put("socialProvider", accountProfileInteractor.getSocialProvider(accountProfileInteractor.getPrefSocialNetworkId()));
            }
        }
        if (isSocialLogin) {
            i = 1;
        }
        breadcrumbInfo.put("isSocialLogin", Integer.valueOf(i));
        PerfAnalyticsInteractor.getInstance().logEvent("Login-Type", breadcrumbInfo, true);
    }

    public static void reportCachedCart(boolean isCahedCart) {
        Map<String, Object> breadcrumbInfo = new ArrayMap<>();
        // Logs 1 for a cached cart and 0 otherwise.
        breadcrumbInfo.put("isCachedCart", isCahedCart ? 1 : 0);
        PerfAnalyticsInteractor.getInstance().logEvent("isCachedCartOnBasket", breadcrumbInfo, true);
    }

    public static void reportOrderCancellationScreen() {
        // Recorded as a screen view through trackScreen, not as an event with data.
        PerfAnalyticsInteractor.getInstance().trackScreen("screenOrderCancellation");
    }

    public static void reportFulfilmentTypeChanged(boolean isDeliveryPod) {
        Map<String, Object> data = new ArrayMap<>();
        // 1 when the caller's delivery flag is true, 0 otherwise.
        data.put("isFulFilmentTypeDelivery", isDeliveryPod ? 1 : 0);
        PerfAnalyticsInteractor.getInstance().logEvent("fulfilmentTypeChangedOnBasket", data, false);
    }

    public static void reportCoachmark(String screenName) {
        Map<String, Object> data = new ArrayMap<>();
        data.put("interactingScreen", screenName);
        PerfAnalyticsInteractor.getInstance().logEvent("coachmarkScreen", data, true);
    }

    public static void reportItemRemovedFromBasket(long storeId, String productIds, McDException error) {
        Map<String, Object> data = new ArrayMap<>();
        // storeId is always logged, including 0. The product ids need to be non-empty, and the
        // error message is added only when there is an error.
        data.put("storeId", storeId);
        if (AppCoreUtils.isNotEmpty(productIds)) {
            data.put("productId", productIds);
        }
        if (error != null) {
            data.put("errorDescription", error.getMessage());
        }
        PerfAnalyticsInteractor.getInstance().logEvent("ItemRemovedFromBasket", data, true);
    }

    public static void reportStoreUnsupportedDeal(long dealId, boolean mobileOffersSupported, boolean participatingRestaurant, String fulfillmentType) {
        // Forwards with productAvailableInCatalog false, so when both store flags are true
        // isProductUnavailableInCatalog is recorded as 0.
        reportUnsupportedDeal(dealId, false, mobileOffersSupported, participatingRestaurant, fulfillmentType);
    }

    public static void reportAccessTokenForBasket(int successfull, McDException error) {
        Map<String, Object> data = new ArrayMap<>();
        // The success value is logged as the given int; only the error's message is added on
        // failure.
        data.put("accessTokenDownloaded", successfull);
        if (error != null) {
            data.put("errorDescription", error.getMessage());
        }
        PerfAnalyticsInteractor.getInstance().logEvent("getLinkAccessTokenForBasket", data, true);
    }

    public static void reportUnsupportedDeal(long dealId, boolean productAvailableInCatalog, boolean mobileOffersSupported, boolean participatingRestaurant, String fulfillmentType) {
        ArrayMap<String, Object> data = new ArrayMap<>();
        // isProductUnavailableInCatalog is logged only when the store both supports mobile offers
        // and participates. Otherwise the event carries just the two store flags.
        if (mobileOffersSupported && participatingRestaurant) {
            data.put("isProductUnavailableInCatalog", Integer.valueOf(productAvailableInCatalog ? 1 : 0));
        }
        if (DataSourceHelper.getStoreHelper().getCurrentRestaurant() != null) {
            data.put("storeId", String.valueOf(DataSourceHelper.getStoreHelper().getCurrentRestaurant().getId()));
        }
        data.put("offerId", dealId);
        data.put("isMobileOffersSupported", Integer.valueOf(mobileOffersSupported ? 1 : 0));
        data.put("isParticipatingRestaurant", Integer.valueOf(participatingRestaurant ? 1 : 0));
        data.put("offerId", dealId);
        // The message is a fixed string resource in the app's language rather than any text from a
        // service.
        data.put("xErrorMessage", ApplicationContext.getAppContext().getString(R.string.selected_restaurant_unsupported_deal));
        if (AppCoreUtils.isNotEmpty(fulfillmentType)) {
            data.put("offerFulfillmentType", fulfillmentType);
        }
        PerfAnalyticsInteractor.getInstance().logEvent("storeUnsupportedDeal", data, true);
    }

    public static void reportMenuCategories(int categoriesCount, int dayPart, McDException error) {
        Map<String, Object> data = new ArrayMap<>();
        data.put("selectedDayPart", dayPart);
        data.put("categoriesCount", categoriesCount);
        // isFulFilmentTypeDelivery is 1 for any point-of-delivery type other than 11, which is the
        // opposite side of the pickup test in reportBasketState.
        data.put("isFulFilmentTypeDelivery", DataSourceHelper.getOrderModuleInteractor().getCurrentPODType() != 11 ? 1 : 0);
        if (error != null) {
            data.put("errorDescription", error.getMessage());
        }
        PerfAnalyticsInteractor.getInstance().logEvent("getMenuCategoryForMenuWall", data, true);
    }

    public static void reportCancellationExit(boolean isClear) {
        Map<String, Object> data = new ArrayMap<>();
        // basketItems is "cleared" or "retained" depending on the flag.
        data.put("basketItems", isClear ? "cleared" : "retained");
        PerfAnalyticsInteractor.getInstance().logEvent("exitScreenOrderCancellation", data, true);
    }

    public static void reportMenuTypeForBasket(int daypart, McDException error) {
        Map<String, Object> data = new ArrayMap<>();
        // The day part is logged under the key size.
        data.put("size", daypart);
        if (error != null) {
            data.put("errorDescription", error.getMessage());
        }
        PerfAnalyticsInteractor.getInstance().logEvent("getMenuTypeForBasket", data, true);
    }

    public static void reportLoyaltyActiveRewards(String campaignIds, int size) {
        Map<String, Object> data = new ArrayMap<>();
        // Campaign ids go under loyaltyStoreId, and only when non-empty; the count is always
        // logged.
        if (!AppCoreUtils.isEmpty(campaignIds)) {
            data.put("loyaltyStoreId", campaignIds);
        }
        data.put("loyaltyActiveRewardsCount", size);
        PerfAnalyticsInteractor.getInstance().logEvent("loyaltyActiveRewards", data, true);
    }

    public static void reportOrderMoreTapped() {
        HashMap<String, Object> breadcrumbInfo = new HashMap<>();
        // Starts from an empty map, so the event carries only the interactor's common attributes.
        PerfAnalyticsInteractor.getInstance().addCommonAttributes(breadcrumbInfo);
        PerfAnalyticsInteractor.getInstance().logEvent("orderMoreTappedOnBasket", breadcrumbInfo, true);
    }

    public static void reportLoyaltyBonusOffers(int bonusOffers, int transactionalBonusOffers, int nonTransactionalBonusOffers, String campaignOptedIn,
                                                String campaignsNotRequiringOptIn, String campaignsRequiringOptIn) {
        // All six values are logged as given, with no empty checks; the three campaign strings can
        // be null.
        Map<String, Object> data = new ArrayMap<>();
        data.put("loyaltyTotalBonusOffers", bonusOffers);
        data.put("loyaltyTotalTransactionalBonusOffers", transactionalBonusOffers);
        data.put("optInRequiredCampaignId", campaignsRequiringOptIn);
        data.put("optInNotRequiredCampaignId", campaignsNotRequiringOptIn);
        data.put("optedInCampaignId", campaignOptedIn);
        data.put("loyaltyTotalNonTransactionalBonusOffers", nonTransactionalBonusOffers);
        PerfAnalyticsInteractor.getInstance().logEvent("loyaltyBonusOffers", data, true);
    }

    public static void reportDeliveryHomeOrderStatus(String storeId, String deliveryOrderId, String productsInBasket, String placeId, int orderStatusId) {
        Map<String, Object> data = new ArrayMap<>();
        if (AppCoreUtils.isNotEmpty(storeId)) {
            data.put("storeID", storeId);
        }
        if (AppCoreUtils.isNotEmpty(productsInBasket)) {
            data.put("products", productsInBasket);
        }
        if (AppCoreUtils.isNotEmpty(placeId)) {
            data.put("placeID", placeId);
        }
        if (AppCoreUtils.isNotEmpty(deliveryOrderId)) {
            data.put("deliveryOrderID", deliveryOrderId);
        }
        // Text keys need to be non-empty, while the status id is always logged, including 0.
        data.put("deliveryOrderStatusID", orderStatusId);
        PerfAnalyticsInteractor.getInstance().logEvent("deliveryHomeOrderStatus", data, true);
    }

    public static void reportGmaMessage(boolean isPopup, String displayMessage) {
        // Message text is added only when non-empty; isPopUp is always present.
        Map<String, Object> breadcrumbInfo = new android.util.ArrayMap<>();
        if (AppCoreUtils.isNotEmpty(displayMessage)) {
            // Mask e-mail addresses and the customer's first name before logging
            displayMessage = displayMessage.replaceAll("([^.@\\s]+)(\\.[^.@\\s]+)*@([^.@\\s]+\\.)+([^.@\\s]+)", "USER EMAIL");
            // The first name is matched case-sensitively and quoted, so characters such as "." in
            // it are taken literally, and every occurrence becomes UserName. An empty first name
            // skips this step, since contains("") is always true.
            if (AppCoreUtils.isNotEmpty(AppCoreUtils.getCustomerFirstName())
                    && displayMessage.contains(AppCoreUtils.getCustomerFirstName())) {
                breadcrumbInfo.put("displayMessage", displayMessage.replaceAll(Pattern.quote(AppCoreUtils.getCustomerFirstName()), "UserName"));
            } else {
                breadcrumbInfo.put("displayMessage", displayMessage);
            }
        }
        breadcrumbInfo.put("isPopUp", Integer.valueOf(boolToBit(isPopup)));
        PerfAnalyticsInteractor.getInstance().logEvent("GMAMessages", breadcrumbInfo, true);
    }

    public static void reportProductTapped(String storeId, String productIds) {
        Map<String, Object> data = new ArrayMap<>();
        if (AppCoreUtils.isNotEmpty(storeId)) {
            data.put("storeId", storeId);
        }
        if (AppCoreUtils.isNotEmpty(productIds)) {
            data.put("productId", productIds);
        }
        PerfAnalyticsInteractor.getInstance().logEvent("productTappedOnBasket", data, true);
    }

    public static void reportGmaAction(@NonNull String displayMessage, @NonNull String description, @NonNull String action) {
        // The message, action and description are logged under GMAMessages exactly as given; no
        // masking is applied on this path.
        Map<String, Object> breadcrumbInfo = new android.util.ArrayMap<>();
        breadcrumbInfo.put("displayMessage", displayMessage);
        breadcrumbInfo.put("userAction", action);
        breadcrumbInfo.put("description", description);
        PerfAnalyticsInteractor.getInstance().logEvent("GMAMessages", breadcrumbInfo, true);
    }

    public static void reportRecentOrders(List<RecentOrder> recentOrderList, McDException error) {
        Map<String, Object> data = new ArrayMap<>();
        // recentOrderCount is left out when the list is empty, so an empty result and a failed
        // call differ only by errorDescription.
        if (EmptyChecker.isNotEmpty(recentOrderList)) {
            data.put("recentOrderCount", recentOrderList.size());
        }
        if (error != null) {
            data.put("errorDescription", error.getMessage());
        }
        PerfAnalyticsInteractor.getInstance().logEvent("getRecentOrdersForMenuWall", data, true);
    }

    /**
     * The bottom bag bar was shown or hidden, with the bag's item count at that moment.
     */
    public static void logBottomBagVisibility(boolean isVisible, int bagCount) {
        Map<String, Object> data = new ArrayMap<>();
        data.put("isVisible", isVisible);
        data.put("bagCount", bagCount);
        PerfAnalyticsInteractor.getInstance().logBreadcrumb("bottomBagVisibility", data);
    }

    /**
     * A deal in the basket was refused at check-in: the deal's offer id and the error code.
     */
    public static void logDealErrorBreadcrumb(long offerId, int errorCode) {
        Map<String, Object> data = new ArrayMap<>();
        data.put("offerId", offerId);
        data.put("errorCode", errorCode);
        PerfAnalyticsInteractor.getInstance().logBreadcrumb("dealCheckInError", data);
    }

    /**
     * Logs nothing for an http code of 0. The code goes under serviceErrorCode, and a null storeId
     * becomes the text "null".
     */
    public static void reportRestaurantInfoResponse(Long storeId, int httpCode) {
        if (httpCode != 0) {
            Map<String, Object> data = new ArrayMap<>();
            data.put("storeId", String.valueOf(storeId));
            data.put("serviceErrorCode", httpCode);
            PerfAnalyticsInteractor.getInstance().logEvent("/restaurant/information Api response", data, true);
        }
    }

    public static void reportReorderTapped(ProductAvailableState status) {
        Map<String, Object> data = new ArrayMap<>();
        // The enum value itself goes into the map, not a text form of it.
        data.put("recentOrderAvailabilityStatus", status);
        PerfAnalyticsInteractor.getInstance().logEvent("reorderTappedOnMenuWall", data, true);
    }

    public static void reportCheckInError(long offerId, int errorCode) {
        ArrayMap<String, Object> data = new ArrayMap<>();
        // The store id comes from the current restaurant, and the check-in code is read from the
        // foundational order manager at call time.
        Restaurant currentStore = DataSourceHelper.getStoreHelper().getCurrentRestaurant();
        if (currentStore != null) {
            data.put("storeId", String.valueOf(currentStore.getId()));
        }
        data.put("checkInCode", DataSourceHelper.getFoundationalOrderManagerHelper().getCheckInCode());
        data.put("offerId", offerId);
        data.put("xErrorMessage", ApplicationContext.getAppContext().getString(R.string.deal_checkin_dialog_error_header_8206));
        // The event name carries the absolute error code, such as "Capture 5 error" for -5, while
        // the message is a fixed string resource whatever the code.
        PerfAnalyticsInteractor.getInstance().logEvent(captureErrorEventName(errorCode), data, true);
    }

    public static void reportStoreEvent(String event, long storeId, McDException error) {
        Map<String, Object> data = new ArrayMap<>();
        // storeId goes in as a long here, while reportStoreEventNoError logs it as text.
        data.put("storeId", storeId);
        if (error != null) {
            data.put("errorDescription", error.getMessage());
        }
        PerfAnalyticsInteractor.getInstance().logEvent(event, data, true);
    }

    public static void reportIWinEntry(int isLoggedIn, int isSocial, String campaign) {
        Map<String, Object> data = new ArrayMap<>();
        data.put("isLoggedIn", isLoggedIn);
        data.put("isSocialUser", isSocial);
        // campaign is added only when non-empty; the two flags are always logged as given ints.
        if (AppCoreUtils.isNotEmpty(campaign)) {
            data.put("campaign", campaign);
        }
        PerfAnalyticsInteractor.getInstance().logEvent("iWinEntry", data, true);
    }

    public static void reportStoreEventNoError(String event, long storeId) {
        Map<String, Object> data = new ArrayMap<>();
        // storeId is logged as text here, including "0" for an id of 0.
        data.put("storeId", String.valueOf(storeId));
        PerfAnalyticsInteractor.getInstance().logEvent(event, data, true);
    }

    public static void reportIWinExit(int isLoggedIn, int isSocial) {
        Map<String, Object> data = new ArrayMap<>();
        data.put("isLoggedIn", isLoggedIn);
        data.put("isSocialUser", isSocial);
        PerfAnalyticsInteractor.getInstance().logEvent("iWinExit", data, true);
    }

    public static void reportTransferAndTranslate(String orderId, McDException error) {
        Map<String, Object> data = new ArrayMap<>();
        if (AppCoreUtils.isNotEmpty(orderId)) {
            data.put("orderId", orderId);
        }
        if (error != null) {
            data.put("errorDescription", error.getMessage());
        }
        PerfAnalyticsInteractor.getInstance().logEvent("getTransferAndTranslateForBasket", data, true);
    }

    public static void reportJumpingFries(long duration, long elapsedTime) {
        Map<String, Object> breadcrumbInfo = new android.util.ArrayMap<>();
        // elapsedTime is logged as jfDisplayDuration and duration as responseDuration.
        breadcrumbInfo.put("jfDisplayDuration", elapsedTime);
        breadcrumbInfo.put("responseDuration", duration);
        PerfAnalyticsInteractor.getInstance().logEvent("JumpingFriesTracking", breadcrumbInfo, true);
    }

    public static void reportEventWithProducts(String eventName, String storeId, String productIds, String placeId, McDException error) {
        Map<String, Object> data = new ArrayMap<>();
        // The caller names the event, and each optional value is added only when present: text
        // values when non-empty, the error message when there is an error.
        if (AppCoreUtils.isNotEmpty(storeId)) {
            data.put("storeID", storeId);
        }
        if (AppCoreUtils.isNotEmpty(productIds)) {
            data.put("products", productIds);
        }
        if (AppCoreUtils.isNotEmpty(placeId)) {
            data.put("placeID", placeId);
        }
        if (error != null) {
            data.put("errorDescription", error.getMessage());
        }

        PerfAnalyticsInteractor.getInstance().logEvent(eventName, data, true);
    }

    public static void reportPassCodeDetails(String validPassCode, boolean isQRCodeDisplayed, Long storeId, boolean nonLinkedPayment,boolean linkedPaymentStoreId,String cacheState) {
        Map<String, Object> data = new ArrayMap<>();
        // All six values are logged as given, with no empty checks. The nonLinkedPayment flag goes
        // under isLinkedPaymentSetup, and the linkedPaymentStoreId flag under
        // isStoreSupportsLinkedPayment.
        data.put("passCode", validPassCode);
        data.put("isQRCodeDisplayed", isQRCodeDisplayed);
        data.put("storeId", storeId);
        data.put("isLinkedPaymentSetup", nonLinkedPayment);
        data.put("isStoreSupportsLinkedPayment", linkedPaymentStoreId);
        data.put("state", cacheState);
        PerfAnalyticsInteractor.getInstance().logEvent("passCodeDetails", data, true);
    }

    public static void reportDeliverySpecialError(boolean isFoe,String storeId,String productIds , String placeId,int errorCode) {
        Map<String, Object> data = new ArrayMap<>();
        if (AppCoreUtils.isNotEmpty(storeId)) {
            data.put("storeID", storeId);
        }
        if (AppCoreUtils.isNotEmpty(productIds)) {
            data.put("products", productIds);
        }
        if (AppCoreUtils.isNotEmpty(placeId)) {
            data.put("placeID", placeId);
        }
        // The error code and the isFoe flag are always logged, while the text keys need to be
        // non-empty.
        data.put("errorCode",errorCode);
        data.put("isFoeError",isFoe);
        PerfAnalyticsInteractor.getInstance().logEvent("deliverySpecialErrorHandlingScreen", data, true);
    }

    public static void reportLocaleInformation() {
        Map<String, Object> localeInfo = new ArrayMap<>();
        // Each language is added only when non-null, and the event is logged even when both are
        // missing, with an empty map.
        if (DataSourceHelper.getAccountProfileInteractor().getCurrentLocale() != null) {
            localeInfo.put("currentLanguage", DataSourceHelper.getAccountProfileInteractor().getCurrentLocale());
        }
        if (AppCoreUtilsExtended.getPreferredLanguage() != null) {
            localeInfo.put("defaultLanguage", AppCoreUtilsExtended.getPreferredLanguage());
        }
        PerfAnalyticsInteractor.getInstance().logEvent("localeInformation", localeInfo, true);
    }

    public static void reportLogOff(boolean status, boolean cta) {
        Map<String, Object> breadcrumbInfo = new ArrayMap<>();
        // socialProvider is added for any stored social network id other than -1. The
        // isSocialLogin flag comes from its own check, separate from that id.
        if (DataSourceHelper.getAccountProfileInteractor().getPrefSocialNetworkId() != -1) {
            breadcrumbInfo.put("socialProvider", DataSourceHelper.getAccountProfileInteractor().getSocialProvider(DataSourceHelper.getAccountProfileInteractor().getPrefSocialNetworkId()));
        }
        breadcrumbInfo.put("isLogoutSuccess", status ? 1 : 0);
        breadcrumbInfo.put("isLogoutButtonTapped", cta ? 1 : 0);
        breadcrumbInfo.put("isSocialLogin", DataSourceHelper.getAccountProfileInteractor().isSocialLogin() ? 1 : 0);
        PerfAnalyticsInteractor.getInstance().logEvent("LogOff", breadcrumbInfo, true);
    }

    public static int boolToInt(boolean value) {
        // Gives the same result as boolToBit.
        return value ? 1 : 0;
    }

    /** Leaves a breadcrumb with the location fix that the app used (nothing for no fix). */
    public static void addLocationBreadcrumb(android.location.Location location) {
        if (location == null) {
            return;
        }
        Map<String, Object> data = new ArrayMap<>();
        data.put("latitude", location.getLatitude());
        data.put("longitude", location.getLongitude());
        data.put("accuracy", location.getAccuracy());
        data.put("provider", location.getProvider());
        PerfAnalyticsInteractor.getInstance().logBreadcrumb("location", data);
    }

    /** Leaves a breadcrumb with the bonus the user opened: its featured category and product, its type and the store. */
    public static void leaveBonusBreadcrumb(Long featuredCategoryId, Long featuredProductId, String bonusType,
                                            String restaurantId, int menuTypeId) {
        // Null ids go in as null values, which ArrayMap accepts, so every key is present even when
        // the caller has no category or product.
        Map<String, Object> data = new ArrayMap<>();
        data.put("featuredCategoryId", featuredCategoryId);
        data.put("featuredProductId", featuredProductId);
        data.put("bonusType", bonusType);
        data.put("restaurantId", restaurantId);
        data.put("menuTypeId", menuTypeId);
        leaveBreadcrumb("loyaltyBonus", data);
    }
}
