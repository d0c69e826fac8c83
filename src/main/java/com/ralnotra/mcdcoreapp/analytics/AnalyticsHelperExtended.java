/*
 * Keeps analytics values under dotted keys in an in-memory store and passes them and events on to
 * any configured providers. Every setter ends in setDataLayerValue, which writes to DataLayerStore
 * first and then to each provider under its map key. Every event goes through fire, which builds a
 * map from key/value pairs, stores it and hands it with the event name to the store and each
 * provider. Methods that take a page run page before fire, so the previous page is saved when the
 * name changes. Reads go only to DataLayerStore.
 */
package com.ralnotra.mcdcoreapp.analytics;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.apptentive.android.sdk.Apptentive;
import com.ralnotra.androidsdk.account.network.model.CustomerProfile;
import com.ralnotra.androidsdk.core.logger.McDLog;
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant;
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor;
import com.ralnotra.mcdcoreapp.performanalytics.PerformanceAnalyticsHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The data layer under AnalyticsHelper. Values are kept under dotted names ("page.pageName",
 * "event.label", "beacon.id", ...) and handed to every configured provider; events are sent to the
 * providers with the values they set. Without providers the values stay in the app's own data
 * layer (the default provider), so they can still be read back.
 *
 * <p>Callers use many names for setting one value (setDataLayer, setAttribute, putContextData, ...);
 * they all set a data-layer value.
 */
public abstract class AnalyticsHelperExtended {

    private static final String TAG = "AnalyticsHelper";

    /** The configured providers by name; null when analytics is off. */
    protected static Map<String, Object> analyticsProviders;
    /** The products of the cart last reported, one data-layer map each. */
    protected List<Map<String, String>> cartProducts = new ArrayList<>();

    /**
     * Returns the field itself, so a caller's changes to the list are seen by every later reader
     * of this instance.
     */
    public List<Map<String, String>> getCartProducts() {
        return cartProducts;
    }

    /**
     * Static, so one store serves every instance of the helper; every getter below reads from it
     * and from nothing else.
     */
    private static final DataLayerStore DEFAULT_PROVIDER = new DataLayerStore();

    /**
     * True for a null map and for an empty one alike, so the loops over providers are skipped in
     * both cases.
     */
    public static boolean isProvidersNull() {
        return analyticsProviders == null || analyticsProviders.isEmpty();
    }

    /**
     * Always true, since DEFAULT_PROVIDER is created with the class and never replaced.
     */
    public static boolean hasDefaultProvider() {
        return true;
    }

    public static IMcDAnalytics getDefaultProvider() {
        return DEFAULT_PROVIDER;
    }

    // ---- the data layer

    /**
     * Sets a data-layer value; with an empty key every entry of a map value is set.
     */
    public void setDataLayerValue(String key, Object value) {
        // The store is written first, with a null source, so the value is readable right after
        // this call even if a provider throws in the loop below.
        DEFAULT_PROVIDER.setData(key, value, null);
        if (!isProvidersNull()) {
            // Each provider gets its own map key as the source argument; a map value that is not
            // an IMcDAnalytics fails the cast in this loop.
            for (Map.Entry<String, Object> entry : analyticsProviders.entrySet()) {
                ((IMcDAnalytics) entry.getValue()).setData(key, value, entry.getKey());
            }
        }
    }

    /** Sends the values of the map; with a key, the whole map under that key. */
    protected void sendData(Map<String, Object> data, String key) {
        // A null key becomes "", so the map is spread into single values instead of being stored
        // under a null key.
        setDataLayerValue(key == null ? "" : key, data);
    }

    /** The data-layer value as text, or "" when it is not set. */
    public String getDataLayerValue(String key) {
        // A ConcurrentHashMap never holds null, so null here only means the key is unset; any
        // other value comes back as its String.valueOf text, e.g. an offer id of 42L gives "42".
        Object value = DEFAULT_PROVIDER.getValue(key, null);
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * This getter and the two after it only call getDataLayerValue, so all four read the same
     * store and give "" for an unset key.
     */
    public String getDataValue(String key) {
        return getDataLayerValue(key);
    }

    public String getValue(String key) {
        return getDataLayerValue(key);
    }

    public String getTrackingValue(String key) {
        return getDataLayerValue(key);
    }

    /**
     * Every setter from here to trackAttributes passes its arguments unchanged to
     * setDataLayerValue, so any one of them behaves exactly like any other.
     */
    public void setDataLayer(String key, Object value) {
        setDataLayerValue(key, value);
    }

    public void setAnalyticsData(String key, Object value) {
        setDataLayerValue(key, value);
    }

    public void setAnalyticsValue(String key, Object value) {
        setDataLayerValue(key, value);
    }

    public void setAttribute(String key, Object value) {
        setDataLayerValue(key, value);
    }

    public void setContextData(String key, Object value) {
        setDataLayerValue(key, value);
    }

    public void putContextData(String key, Object value) {
        setDataLayerValue(key, value);
    }

    public void setData(String key, Object value) {
        setDataLayerValue(key, value);
    }

    public void setValue(String key, Object value) {
        setDataLayerValue(key, value);
    }

    public void setTrackingData(String key, Object value) {
        setDataLayerValue(key, value);
    }

    public void setTrackingValue(String key, Object value) {
        setDataLayerValue(key, value);
    }

    public void putTrackingData(String key, Object value) {
        setDataLayerValue(key, value);
    }

    public void putDataInfo(String key, Object value) {
        setDataLayerValue(key, value);
    }

    public void setDataValue(String key, Object value) {
        setDataLayerValue(key, value);
    }

    public void putDataValue(String key, Object value) {
        setDataLayerValue(key, value);
    }

    public void setDataLayerAttribute(String key, Object value) {
        setDataLayerValue(key, value);
    }

    public void putDataLayerValue(String key, Object value) {
        setDataLayerValue(key, value);
    }

    public void setProperty(String key, Object value) {
        setDataLayerValue(key, value);
    }

    public void setContextValue(String key, Object value) {
        setDataLayerValue(key, value);
    }

    public void setAnalyticsAttribute(String key, Object value) {
        setDataLayerValue(key, value);
    }

    public void setVariable(String key, Object value) {
        setDataLayerValue(key, value);
    }

    public void putPageData(String key, Object value) {
        setDataLayerValue(key, value);
    }

    public void setPageValue(String key, Object value) {
        setDataLayerValue(key, value);
    }

    public void setContentAttribute(String key, Object value) {
        setDataLayerValue(key, value);
    }

    public void putAnalyticsData(String key, Object value) {
        setDataLayerValue(key, value);
    }

    public void putAnalyticsValue(String key, Object value) {
        setDataLayerValue(key, value);
    }

    public void trackData(String key, Object value) {
        setDataLayerValue(key, value);
    }

    public void trackAttributes(String key, Object value) {
        setDataLayerValue(key, value);
    }

    // ---- events

    /** Sets the pairs (key, value, key, value, ...) and sends the event with them. */
    protected void fire(String eventName, Object... keyValues) {
        // A LinkedHashMap keeps the pairs in the order the caller wrote them, which is the order
        // the debug log shows.
        Map<String, Object> data = new LinkedHashMap<>();
        // Pairs are read two at a time and a trailing key with no value is dropped, e.g. ("a", 1,
        // "b") gives {a=1}.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            // A null value leaves its key out of the map, so an event called with a null label
            // carries no event.label entry at all.
            if (keyValues[i + 1] != null) {
                // Keys become text through String.valueOf and values keep their type, so an int
                // position arrives as an Integer.
                data.put(String.valueOf(keyValues[i]), keyValues[i + 1]);
            }
        }
        // The pairs are stored before the event goes out, so a receiver that reads the data layer
        // while handling the event finds them; an empty map is still stored and sent.
        setDataLayerValue("", data);
        // A null event name is sent as "" to the store and to every provider.
        String name = eventName == null ? "" : eventName;
        // The store only logs the event; each provider then gets this same map object.
        DEFAULT_PROVIDER.trackEvent(name, data);
        if (!isProvidersNull()) {
            for (Object provider : analyticsProviders.values()) {
                ((IMcDAnalytics) provider).trackEvent(name, data);
            }
        }
    }

    /**
     * Sets the current page after saving the previous one: with "Home" stored and "Deals" passed,
     * page.pageNameOld becomes "Home" and page.pageTypeOld the type Home had.
     */
    private void page(String pageName, String pageType) {
        String previousName = getDataLayerValue("page.pageName");
        String previousType = getDataLayerValue("page.pageType");
        // Only a change of name moves the old values, so tracking the same page twice keeps the
        // page before it as the previous one, and a type-only change saves nothing; the first page
        // of a run saves "", since getDataLayerValue gives that for an unset key.
        if (!TextUtils.equals(previousName, pageName)) {
            setDataLayerValue("page.pageNameOld", previousName);
            setDataLayerValue("page.pageTypeOld", previousType);
        }
        setDataLayerValue("page.pageName", pageName);
        setDataLayerValue("page.pageType", pageType);
    }

    /**
     * Sends the page already stored once more; the name is unchanged, so page leaves the Old keys
     * as they are.
     */
    public void trackView() {
        trackView(getPageName(), getPageType());
    }

    public void trackView(String pageName, String pageType) {
        // page runs before fire, so the Old keys already name the page left behind when the event
        // goes out.
        page(pageName, pageType);
        // Every view form sends the event name "page view"; only the pairs with non-null values go
        // into its data.
        fire("page view", "page.pageName", pageName, "page.pageType", pageType);
    }

    public void trackView(String pageName, String pageType, String siteSection) {
        page(pageName, pageType);
        fire("page view", "page.pageName", pageName, "page.pageType", pageType, "page.siteSection", siteSection);
    }

    public void trackView(String pageName, String pageType, String eventLabel, String beaconId) {
        page(pageName, pageType);
        fire("page view", "page.pageName", pageName, "page.pageType", pageType, "event.label", eventLabel,
                "beacon.id", beaconId);
    }

    public void trackView(String pageName, String pageType, String eventLabel, String beaconId, String pageDetail) {
        page(pageName, pageType);
        fire("page view", "page.pageName", pageName, "page.pageType", pageType, "event.label", eventLabel,
                "beacon.id", beaconId, "page.pageDetail", pageDetail);
    }

    /**
     * These forms, down to trackPage, pass their arguments straight to a trackView form and add
     * nothing of their own.
     */
    public void trackPageLoad(String pageName, String pageType) {
        trackView(pageName, pageType);
    }

    public void trackPageLoad(String pageName, String pageType, String eventLabel, String beaconId) {
        trackView(pageName, pageType, eventLabel, beaconId);
    }

    public void trackPageType(String pageName, String pageType) {
        trackView(pageName, pageType);
    }

    public void trackPageType(String pageName, String pageType, String eventLabel, String beaconId) {
        trackView(pageName, pageType, eventLabel, beaconId);
    }

    public void trackScreen(String pageName, String pageType) {
        trackView(pageName, pageType);
    }

    public void trackScreen(String pageName, String pageType, String eventLabel, String screenName) {
        // A null page name falls back to screenName for both the stored page and the event; this
        // form sends a label but no beacon id.
        page(pageName != null ? pageName : screenName, pageType);
        fire("page view", "page.pageName", pageName != null ? pageName : screenName, "page.pageType", pageType,
                "event.label", eventLabel);
    }

    public void trackScreenView(String pageName, String pageType, String eventLabel, String beaconId) {
        trackView(pageName, pageType, eventLabel, beaconId);
    }

    public void trackScreenViewWithDetails(String pageName, String pageType, String eventLabel, String beaconId) {
        trackView(pageName, pageType, eventLabel, beaconId);
    }

    public void trackState(String pageName, String pageType) {
        trackView(pageName, pageType);
    }

    public void trackPage(String pageName, String pageType) {
        trackView(pageName, pageType);
    }

    public void trackPageView(String pageName, Map<String, Object> data) {
        // The map is stored first; the page type is then read back from the store, so the type is
        // whatever is current after the map has been set.
        setDataLayerValue("", data);
        trackView(pageName, getPageType());
    }

    public void trackPageView(String pageName, String pageType, String siteSection, String eventLabel, String beaconId) {
        // Sends the site section, label and beacon with the page view in one event, unlike the
        // shorter forms, which send only some of them.
        page(pageName, pageType);
        fire("page view", "page.pageName", pageName, "page.pageType", pageType, "page.siteSection", siteSection,
                "event.label", eventLabel, "beacon.id", beaconId);
    }

    public void trackEvent(String eventName, String eventType) {
        // The event name goes out twice: as the name of the event and as "event.name" in its data.
        fire(eventName, "event.name", eventName, "event.type", eventType);
    }

    public void trackEvent(String eventName, String eventType, int position) {
        // The int is boxed and so never null, which means event.index is always sent, 0 included.
        fire(eventName, "event.name", eventName, "event.type", eventType, "event.index", position);
    }

    public void trackEvent(String eventName, String eventType, String eventLabel, String beaconId) {
        fire(eventName, "event.name", eventName, "event.type", eventType, "event.label", eventLabel,
                "beacon.id", beaconId);
    }

    public void trackEvent(String eventName, String eventType, int position, String menuName, String section) {
        fire(eventName, "event.name", eventName, "event.type", eventType, "event.index", position,
                "content.name", menuName, "page.section", section);
    }

    public void trackEvent(String eventName, String eventType, String contentType, String contentName, String beaconId) {
        fire(eventName, "event.name", eventName, "event.type", eventType, "content.type", contentType,
                "content.name", contentName, "beacon.id", beaconId);
    }

    public void trackEvent(String eventName, String eventType, String contentType, int position, String eventLabel,
                           String beaconId) {
        fire(eventName, "event.name", eventName, "event.type", eventType, "content.type", contentType,
                "event.index", position, "event.label", eventLabel, "beacon.id", beaconId);
    }

    public void trackEventDetailed(String eventName, String eventType, String section, String eventLabel, String beaconId) {
        fire(eventName, "event.name", eventName, "event.type", eventType, "page.section", section,
                "event.label", eventLabel, "beacon.id", beaconId);
    }

    public void trackEventWithPageContext(String eventName, String eventType, String pageName, String pageType,
                                          String eventLabel) {
        // The page is stored but its name and type are not put into this event's data; they stay
        // in the data layer only.
        page(pageName, pageType);
        fire(eventName, "event.name", eventName, "event.type", eventType, "event.label", eventLabel);
    }

    public void trackClick(String eventName, String eventType, String eventLabel, String beaconId) {
        trackEvent(eventName, eventType, eventLabel, beaconId);
    }

    /**
     * The order differs from the four-argument form: page type third, beacon fourth, page name
     * last; no label is sent.
     */
    public void trackClick(String eventName, String eventType, String pageType, String beaconId, String pageName) {
        page(pageName, pageType);
        fire(eventName, "event.name", eventName, "event.type", eventType, "beacon.id", beaconId);
    }

    public void trackClickEvent(String eventName, String eventType, String eventLabel, String beaconId) {
        trackEvent(eventName, eventType, eventLabel, beaconId);
    }

    public void trackAction(String eventName, String eventType) {
        trackEvent(eventName, eventType);
    }

    public void trackAction(String eventName, String eventType, String section) {
        fire(eventName, "event.name", eventName, "event.type", eventType, "page.section", section);
    }

    public void trackAction(String eventName, String eventType, String eventLabel, String beaconId) {
        trackEvent(eventName, eventType, eventLabel, beaconId);
    }

    public void trackPageAction(String eventName, String eventType, String eventLabel, String beaconId) {
        trackEvent(eventName, eventType, eventLabel, beaconId);
    }

    public void trackLink(String linkName, String eventType, String eventLabel, String beaconId) {
        // Link forms name the event after the link and send it as "link.name" instead of
        // "event.name".
        fire(linkName, "link.name", linkName, "event.type", eventType, "event.label", eventLabel, "beacon.id", beaconId);
    }

    public void trackLink(String pageName, String pageType, String linkName, String linkType, String eventLabel,
                          String beaconId) {
        page(pageName, pageType);
        fire(linkName, "link.name", linkName, "link.type", linkType, "event.label", eventLabel, "beacon.id", beaconId);
    }

    public void trackLinkClick(String linkName, String linkType) {
        fire(linkName, "link.name", linkName, "link.type", linkType);
    }

    public void trackLinkClick(String contentType, String contentName, String eventLabel, String linkName) {
        // Here the link name comes last and names the event; no link type is sent, unlike the
        // two-argument form.
        fire(linkName, "content.type", contentType, "content.name", contentName, "event.label", eventLabel,
                "link.name", linkName);
    }

    public void trackLinkClick(String linkName, String contentName, String contentType, String section, String eventLabel,
                               String beaconId) {
        fire(linkName, "link.name", linkName, "content.name", contentName, "content.type", contentType,
                "page.section", section, "event.label", eventLabel, "beacon.id", beaconId);
    }

    public void trackCtaClick(String pageName, String pageType, String ctaName, String eventType, String eventLabel,
                              String contentName, String beaconId) {
        page(pageName, pageType);
        fire(ctaName, "event.name", ctaName, "event.type", eventType, "event.label", eventLabel,
                "content.name", contentName, "beacon.id", beaconId);
    }

    public void trackButtonEvent(String buttonName, String eventType, String pageName, String eventLabel, String beaconId) {
        fire(buttonName, "event.name", buttonName, "event.type", eventType, "page.pageName", pageName,
                "event.label", eventLabel, "beacon.id", beaconId);
    }

    public void trackPageClick(String pageName, String pageType, String eventLabel, String beaconId) {
        page(pageName, pageType);
        // The event is named after the page, and its data holds only the label and the beacon.
        fire(pageName, "event.label", eventLabel, "beacon.id", beaconId);
    }

    public void trackContentClick(String pageName, String pageType, String contentType, String contentName,
                                  String contentVersion) {
        page(pageName, pageType);
        // The event is named after the content name, with type, name and version as its data.
        fire(contentName, "content.type", contentType, "content.name", contentName, "content.version", contentVersion);
    }

    public void trackNonOrderingAction(String tagName, String detail, String eventType, String contentType,
                                       String eventLabel, String beaconId) {
        fire(tagName, "event.name", tagName, "content.name", detail, "event.type", eventType,
                "content.type", contentType, "event.label", eventLabel, "beacon.id", beaconId);
    }

    public void trackHeroEvent(String eventName, String eventType, String contentType, int position, String eventLabel,
                               String beaconId) {
        trackEvent(eventName, eventType, contentType, position, eventLabel, beaconId);
    }

    public void trackImpressionEvent(String eventName, String eventType, String contentType, String contentName,
                                     String eventLabel, Restaurant restaurant) {
        // The restaurant id is stored on its own before fire, so it is not in the event's map; a
        // null restaurant leaves any earlier id in place.
        if (restaurant != null) {
            setDataLayerValue("restaurant.id", restaurant.getId());
        }
        fire(eventName, "event.name", eventName, "event.type", eventType, "content.type", contentType,
                "content.name", contentName, "event.label", eventLabel);
    }

    public void trackImpressionEvent(String position, String eventName, String section, String contentType,
                                     String contentName, String eventLabel, String beaconId) {
        // This form takes the position as text and sends it unchanged as event.index.
        fire(eventName, "event.index", position, "event.name", eventName, "page.section", section,
                "content.type", contentType, "content.name", contentName, "event.label", eventLabel, "beacon.id", beaconId);
    }

    public void trackPopUp(String eventName, String eventType, String contentType, String contentName, String eventLabel,
                           Restaurant restaurant) {
        trackImpressionEvent(eventName, eventType, contentType, contentName, eventLabel, restaurant);
    }

    public void trackInteraction(String eventName, String eventType, String section, String eventLabel, String beaconId) {
        trackEventDetailed(eventName, eventType, section, eventLabel, beaconId);
    }

    public void trackInteraction(String position, String eventName, String contentName, String contentType,
                                 String contentDetail, String eventLabel, String beaconId) {
        fire(eventName, "event.index", position, "event.name", eventName, "content.name", contentName,
                "content.type", contentType, "content.detail", contentDetail, "event.label", eventLabel, "beacon.id", beaconId);
    }

    public void trackNavigation(String eventName, String section, String eventType, String eventLabel, String beaconId) {
        fire(eventName, "event.name", eventName, "page.section", section, "event.type", eventType,
                "event.label", eventLabel, "beacon.id", beaconId);
    }

    /** A tab of the bottom navigation was opened. */
    public void trackNavigationItem(String eventName, String eventLabel) {
        // The event type is always "Navigation", whatever tab is opened.
        fire(eventName, "event.name", eventName, "event.type", "Navigation", "event.label", eventLabel);
    }

    public void trackForm(String formName, String formType) {
        fire(formName, "form.name", formName, "form.type", formType);
    }

    /** An alert with its error: the message, code and type of the error, the content shown, and the beacon. */
    public void trackAlertError(String pageName, String pageType, String notificationName, String eventType,
                                String eventLabel, String errorMessage, String errorCode, String errorType,
                                String contentName, String beaconId) {
        // Passes on to the eleven-argument form with the order changed: beacon, code and message
        // move ahead, and the content type is null, so fire leaves it out. Both forms take only
        // Strings and differ only by their count, so one argument too many or too few silently
        // picks the other order.
        trackAlertError(pageName, pageType, notificationName, eventType, eventLabel, beaconId, errorCode, errorMessage,
                errorType, null, contentName);
    }

    public void trackAlertError(String pageName, String pageType, String notificationName, String eventType,
                                String eventLabel, String beaconId, String errorCode, String errorMessage,
                                String errorType, String contentType, String contentName) {
        page(pageName, pageType);
        fire(notificationName, "event.name", notificationName, "event.type", eventType, "event.label", eventLabel,
                "beacon.id", beaconId, "error.code", errorCode, "error.message", errorMessage, "error.type", errorType,
                "content.type", contentType, "content.name", contentName);
    }

    public void trackError(String message) {
        // A bare message is sent with code "none" and type "Other"; the two-argument error forms
        // below also use "none" as the code.
        trackError("none", message, "Other");
    }

    public void trackError(String message, String errorType) {
        trackError("none", message, errorType);
    }

    public void trackError(String code, String message, String errorType) {
        // Every error form ends here and sends an event named "error" with code, message and type.
        fire("error", "error.code", code, "error.message", message, "error.type", errorType);
    }

    public void trackErrorBeacon(String code, String message, String errorType) {
        trackError(code, message, errorType);
    }

    public void trackErrorMessage(String message, String errorType) {
        trackError("none", message, errorType);
    }

    public void trackErrorNotification(String message, String errorType) {
        trackError("none", message, errorType);
    }

    public void trackPaymentFraud(String code, String message, String errorType) {
        trackError(code, message, errorType);
    }

    public void trackSiftResult(String result) {
        // Sends an event named "sift" whose only data is the result.
        fire("sift", "sift.result", result);
    }

    public void trackException(Throwable error, String message) {
        // Goes to the performance interactor only; nothing is set in the data layer or sent to the
        // providers.
        PerfAnalyticsInteractor.getInstance().recordError(error, message);
    }

    public void logException(Throwable error, String message) {
        trackException(error, message);
    }

    public void trackOfferEvent(String offerName, Long offerId, String eventName, String eventType) {
        // The offer id is a Long, so a null id is left out of the event, as any null value is.
        fire(eventName, "offers.name", offerName, "offers.id", offerId, "event.name", eventName, "event.type", eventType);
    }

    public void trackOutageProduct(String productId, String productName) {
        fire("Product Outage", "product.id", productId, "product.name", productName);
    }

    public void trackFavoriteProduct(String productId, String productName) {
        fire("Add To Favorites", "product.id", productId, "product.name", productName);
    }

    public void trackAddToFavorites(Map<String, Object> storeInfo) {
        // The store info is spread into the data layer first; the event has no pairs of its own,
        // so fire stores and sends an empty map.
        setDataLayerValue("", storeInfo);
        fire("Add Restaurant To Favorites");
    }

    public void trackRemoveFromFavorites(Map<String, Object> storeInfo) {
        setDataLayerValue("", storeInfo);
        fire("Remove Restaurant From Favorites");
    }

    public void trackViewDetailsFromList() {
        // The three view-details forms differ only in the content type they send.
        fire("View Details", "content.type", "List");
    }

    public void trackViewDetailsFromMap() {
        fire("View Details", "content.type", "Map");
    }

    public void trackViewDetailsFromFavorites() {
        fire("View Details", "content.type", "Favorites");
    }

    public void trackOrderHereClick(String eventLabel, String beaconId) {
        fire("Order Here", "event.label", eventLabel, "beacon.id", beaconId);
    }

    public void trackFavoriteOrderHereClick() {
        fire("Order Here", "content.type", "Favorites");
    }

    public void trackAvailablePod(String podTitle) {
        fire("Pod Available", "pod.name", podTitle);
    }

    public void trackUnavailablePod(String podTitle) {
        fire("Pod Unavailable", "pod.name", podTitle);
    }

    public void sendAvailablePods() {
        // Events with no pairs, like this one, still go to every receiver, with an empty map.
        fire("Available Pods");
    }

    public void trackFulfillmentChange() {
        fire("Fulfillment Change");
    }

    public void trackImHereEvent() {
        fire("I'm Here");
    }

    public void sendIamHereEvent() {
        trackImHereEvent();
    }

    public void trackThreeDsStarted() {
        fire("3DS Started");
    }

    public void trackCancel() {
        fire("Cancel");
    }

    public void trackExit() {
        fire("Exit");
    }

    public void trackDealClick(String position, String dealName, String section, String contentType, String contentName,
                               String eventLabel, String offerType, String beaconId) {
        fire(dealName, "event.index", position, "offers.name", dealName, "page.section", section,
                "content.type", contentType, "content.name", contentName, "event.label", eventLabel,
                "offers.type", offerType, "beacon.id", beaconId);
    }

    public void trackBonusClick(String position, String bonusName, String section, String contentType, String contentName,
                                String eventLabel, String beaconId) {
        fire(bonusName, "event.index", position, "offers.name", bonusName, "page.section", section,
                "content.type", contentType, "content.name", contentName, "event.label", eventLabel, "beacon.id", beaconId);
    }

    public void trackRewardClick(String rewardName, String section, String position, String eventLabel, String beaconId,
                                 Map<String, Object> data) {
        // The reward data is spread into the data layer before the event, which then carries only
        // its own pairs.
        setDataLayerValue("", data);
        fire(rewardName, "offers.name", rewardName, "page.section", section, "event.index", position,
                "event.label", eventLabel, "beacon.id", beaconId);
    }

    public void trackLoyaltyEvent(String eventName, String section, String contentType) {
        fire(eventName, "event.name", eventName, "page.section", section, "content.type", contentType);
    }

    public void trackLoyaltyEventWithId(String eventName, String section, String contentType, String eventLabel,
                                        String beaconId) {
        fire(eventName, "event.name", eventName, "page.section", section, "content.type", contentType,
                "event.label", eventLabel, "beacon.id", beaconId);
    }

    public void trackLoyaltyInteraction(String eventName, String section, String points, String eventLabel,
                                        String beaconId) {
        fire(eventName, "event.name", eventName, "page.section", section, "loyalty.points", points,
                "event.label", eventLabel, "beacon.id", beaconId);
    }

    public void trackContentVersion(String contentVersion) {
        // Only stores the version; no event is sent.
        setDataLayerValue("content.version", contentVersion);
    }

    public void trackCustomPageEvent(String key, Map<String, Object> attributes) {
        // The attributes are stored under the given key, and the event is named after the current
        // page name, "" when none is set.
        setDataLayerValue(key, attributes);
        fire(getPageName());
    }

    // ---- page and content values

    public String getPageName() {
        // The page getters read the store and give "" for a key that is not set.
        return getDataLayerValue("page.pageName");
    }

    public String getPageType() {
        return getDataLayerValue("page.pageType");
    }

    public String getPageSection() {
        return getDataLayerValue("page.section");
    }

    public String getPageEventLabel() {
        return getDataLayerValue("event.label");
    }

    public String getPreviousPageName() {
        return getDataLayerValue("page.pageNameOld");
    }

    public String getPreviousPageType() {
        return getDataLayerValue("page.pageTypeOld");
    }

    public void setPageInfo(String pageName, String pageSection) {
        // Keeps the current page type, so only a change of name moves the old page into the Old
        // keys.
        page(pageName, getPageType());
        setDataLayerValue("page.section", pageSection);
    }

    public void setPageData(String pageName, String pageType) {
        page(pageName, pageType);
    }

    public void setPageNameAndType(String pageName, String pageType) {
        page(pageName, pageType);
    }

    /** As the three-argument form, for a page that gives no type. */
    public void setPageNameAndSection(String pageName, String pageSection) {
        // Passes a null type, which page then sets as the page type after saving the old one.
        setPageNameAndSection(pageName, pageSection, null);
    }

    public void setPageNameAndSection(String pageName, String pageSection, String pageType) {
        page(pageName, pageType);
        setDataLayerValue("page.section", pageSection);
    }

    public void setSection(String section) {
        setDataLayerValue("page.section", section);
    }

    public void updatePageInfo(String pageName, String pageType, String section, String title) {
        // A null page name falls back to the title.
        page(pageName != null ? pageName : title, pageType);
        setDataLayerValue("page.section", section);
    }

    public void setFormInfo(String formName, String formType, String formStep, String formResult) {
        // The four form values are set one by one, each through setDataLayerValue.
        setDataLayerValue("form.name", formName);
        setDataLayerValue("form.type", formType);
        setDataLayerValue("form.step", formStep);
        setDataLayerValue("form.result", formResult);
    }

    public void setContentData(String formName, String contentType, String contentId, String contentName,
                               String contentClass) {
        // Sets five keys, the form name among them; the forms below pass null for the content
        // class or also set link.name.
        setDataLayerValue("form.name", formName);
        setDataLayerValue("content.type", contentType);
        setDataLayerValue("content.id", contentId);
        setDataLayerValue("content.name", contentName);
        setDataLayerValue("content.class", contentClass);
    }

    public void setContentAttributes(String formName, String contentType, String contentId, String contentName,
                                     String contentClass) {
        setContentData(formName, contentType, contentId, contentName, contentClass);
    }

    public void setNavigationLinkData(String formName, String contentType, String contentId, String linkName,
                                      String contentClass) {
        setContentData(formName, contentType, contentId, linkName, contentClass);
        // The link name is set twice: as content.name through setContentData and as link.name.
        setDataLayerValue("link.name", linkName);
    }

    public void setTileClickInfo(String formName, String contentType, String contentId, String contentName) {
        // No content class is given here, so null is passed in its place.
        setContentData(formName, contentType, contentId, contentName, null);
    }

    public void updateContentData(String formName, String contentType, String contentId, String contentName) {
        setContentData(formName, contentType, contentId, contentName, null);
    }

    public void setBeaconId(String beaconId) {
        setDataLayerValue("beacon.id", beaconId);
    }

    public void setTrackingId(String beaconId) {
        setBeaconId(beaconId);
    }

    public void setStoreId(String storeId) {
        setDataLayerValue("restaurant.id", storeId);
    }

    public void setRestaurantId(String restaurantId) {
        setDataLayerValue("restaurant.id", restaurantId);
    }

    public void setRestaurantInfo(Restaurant restaurant) {
        // A null restaurant gives an empty map, so nothing is set.
        setRestaurantData(getRestaurantAnalyticsData(restaurant));
    }

    public void setRestaurantData(Map<String, Object> restaurantData) {
        setDataLayerValue("", restaurantData);
    }

    public Map<String, Object> getRestaurantAnalyticsData(Restaurant restaurant) {
        // A LinkedHashMap keeps the id before the name when the map is spread into the data layer.
        Map<String, Object> data = new LinkedHashMap<>();
        if (restaurant != null) {
            data.put("restaurant.id", restaurant.getId());
            data.put("restaurant.name", restaurant.getName());
        }
        return data;
    }

    public Map<String, Object> getStoreAnalyticsInfo(Restaurant restaurant) {
        return getRestaurantAnalyticsData(restaurant);
    }

    public void setUserLoginStatus(CustomerProfile profile, String authStatus) {
        setDataLayerValue("user.authStatus", authStatus);
        // The hashed id is set only with a profile; without one, any earlier hashed id stays.
        if (profile != null) {
            setDataLayerValue("user.hashedId", profile.getHashedDcsId());
        }
    }

    public void setCustomerProfileData(CustomerProfile profile, String authStatus) {
        setUserLoginStatus(profile, authStatus);
    }

    public void setOfferData(Long offerId, String offerName) {
        setDataLayerValue("offers.id", offerId);
        setDataLayerValue("offers.name", offerName);
    }

    public void setOfferInfo(Long offerId, String offerName) {
        setOfferData(offerId, offerName);
    }

    public void offerClick(Long offerId, String offerName) {
        setOfferData(offerId, offerName);
        // The offer is stored and also sent with the event, so it stays readable after the click.
        fire("Offer Click", "offers.id", offerId, "offers.name", offerName);
    }

    public void setPaymentMethod(String paymentMethod) {
        setDataLayerValue("transaction.paymentMethod", paymentMethod);
    }

    public String getPaymentMethod() {
        return getDataLayerValue("transaction.paymentMethod");
    }

    public String getPaymentMethodType() {
        // Reads transaction.paymentMethodType; gives "" while it is unset.
        return getDataLayerValue("transaction.paymentMethodType");
    }

    /** The words of the current restaurant search, or null when there is none. */
    @SuppressWarnings("unchecked")
    public List<String> getSearchKeywords() {
        // The value is returned only if it is a List; its elements are not checked, so a list of
        // other types fails only where an element is used as a String.
        Object value = DEFAULT_PROVIDER.getValue("search.keywords", null);
        return value instanceof List ? (List<String>) value : null;
    }

    /** The name of an item at a position, e.g. "What's New Hero 2". */
    public String getIndexedTagName(String name, int index) {
        return name + " " + index;
    }

    /** A link that starts an order. */
    public boolean isOrderingLink(String link) {
        return link != null && (link.contains("start_order") || link.contains("order"));
    }

    public boolean isOrderingContent(String content) {
        return isOrderingLink(content);
    }

    public void sendDealsAuditInfo(Object dealsAuditInfo) {
        // The object is stored as is; reading it through getDataLayerValue gives its
        // String.valueOf text.
        setDataLayerValue("offers.audit", dealsAuditInfo);
    }

    public void onAnalyticsFlagChanged() {
        PerformanceAnalyticsHelper.getInstance().onAnalyticsFlagChanged();
    }

    public void startTraces(String group, List<String> traceNames, boolean isScreenTrace) {
        PerformanceAnalyticsHelper.getInstance().startTraces(group, traceNames, isScreenTrace);
    }

    /** Asks the providers whether the feedback flow is on, then shows it through them. */
    public void launchApptentiveFeedbackFlow(Context context, String event, Apptentive.BooleanCallback callback) {
        // Only the first provider the map yields is asked; the loop returns at once and the
        // callback is left to it. With no providers the callback gets false straight away.
        if (!isProvidersNull()) {
            for (Object provider : analyticsProviders.values()) {
                ((IMcDAnalytics) provider).trackPushPrompt(context, event, callback);
                return;
            }
        }
        if (callback != null) {
            callback.onFinish(false);
        }
    }

    public void showFeedbackFlow(Context context, String event, Apptentive.BooleanCallback callback) {
        launchApptentiveFeedbackFlow(context, event, callback);
    }

    // ---- shared instances and static forms

    public static AnalyticsHelper getSharedInstance() {
        // The getters down to getCampaignAnalytics all return AnalyticsHelper.getInstance(), so
        // they hand out one shared object.
        return AnalyticsHelper.getInstance();
    }

    public static AnalyticsHelper getLoyaltyInstance() {
        return AnalyticsHelper.getInstance();
    }

    public static AnalyticsHelper getEventTracker() {
        return AnalyticsHelper.getInstance();
    }

    public static AnalyticsHelper getErrorAnalytics() {
        return AnalyticsHelper.getInstance();
    }

    public static AnalyticsHelper getCampaignTracker() {
        return AnalyticsHelper.getInstance();
    }

    public static AnalyticsHelper getPageTracker() {
        return AnalyticsHelper.getInstance();
    }

    public static AnalyticsHelper getEventHelper() {
        return AnalyticsHelper.getInstance();
    }

    public static AnalyticsHelper getSiftInstance() {
        return AnalyticsHelper.getInstance();
    }

    public static AnalyticsHelper getCampaignAnalytics() {
        return AnalyticsHelper.getInstance();
    }

    public static void trackImpression(String contentType, String contentName, String eventName, String eventType) {
        // The static forms run on the shared instance; fire is reachable from here because it is
        // protected.
        AnalyticsHelper.getInstance().fire(eventName, "content.type", contentType, "content.name", contentName,
                "event.type", eventType);
    }

    public static void trackLinkView(String pageName, String pageType) {
        AnalyticsHelper.getInstance().trackView(pageName, pageType);
    }

    public static void trackButtonClick(String buttonName, String eventType, String eventLabel, String beaconId) {
        AnalyticsHelper.getInstance().trackEvent(buttonName, eventType, eventLabel, beaconId);
    }

    public static void trackCaliforniaNotice(String pageName, String pageType) {
        // Both California forms call the same method with the same arguments.
        AnalyticsHelper.trackCaliforniaPrivacyNotice(pageName, pageType);
    }

    public static void trackCaliforniaPrivacyClick(String pageName, String pageType) {
        AnalyticsHelper.trackCaliforniaPrivacyNotice(pageName, pageType);
    }

    public static void trackNtuOnboarding(String contentName, String eventType, String link, String beaconId) {
        // Page name and type are fixed to "Onboarding" and the section to "Global > Navigation";
        // only content, type, link and beacon come from the caller.
        AnalyticsHelper.getInstance().trackPageWithContent("Onboarding", "Onboarding", contentName, eventType,
                "Global > Navigation", link, beaconId);
    }

    public static void trackOptOutSheetShown() {
        // The opt-out and loyalty opt-out forms share three methods: view, confirm and cancel.
        AnalyticsHelper.trackOptOutHalfSheetView();
    }

    public static void trackOptOutSheetOptOut() {
        AnalyticsHelper.trackOptOutHalfSheetConfirm();
    }

    public static void trackOptOutSheetCancel() {
        AnalyticsHelper.trackOptOutHalfSheetCancel();
    }

    public static void trackLoyaltyOptOutSheetShown() {
        AnalyticsHelper.trackOptOutHalfSheetView();
    }

    public static void trackLoyaltyOptOutConfirmed() {
        AnalyticsHelper.trackOptOutHalfSheetConfirm();
    }

    public static void trackLoyaltyOptOutCancelled() {
        AnalyticsHelper.trackOptOutHalfSheetCancel();
    }

    /** The view's accessibility follows the opt-out sheet while it is shown. */
    public static void registerViewForTracking(View view) {
        // Prepares the view for the opt-out sheet; trackViewShown restores it afterwards.
        AnalyticsHelper.prepareOptOutHalfSheetAccessibility(view);
    }

    public static void trackViewShown(View view) {
        AnalyticsHelper.restoreOptOutHalfSheetAccessibility(view);
    }

    /**
     * The app's own data layer: it keeps the values in memory and logs the events; it is the
     * provider used when none is configured.
     */
    static final class DataLayerStore implements IMcDAnalytics {

        /**
         * A ConcurrentHashMap allows reads and writes from several threads at once but rejects
         * null keys and values, so setValue, getValue and the others check for null first.
         */
        private final Map<String, Object> values = new ConcurrentHashMap<>();

        @Override
        public void trackEvent(String eventName, Map<String, Object> eventData) {
            // Events are only logged with their map; nothing from them is kept in the store.
            McDLog.debug(TAG, "event " + eventName + " " + eventData);
        }

        @Override
        public void trackBeacon(String beaconCategory, String beaconAction, String beaconLabel, String source) {
            // Only category and label are logged; action and source are not used.
            McDLog.debug(TAG, "beacon " + beaconCategory + " " + beaconLabel);
        }

        @Override
        public void setConsent(Context context, String key, String[] consentList) {
            // Consents are stored as a list under the key; a null array stores an empty list
            // instead of removing the key.
            values.put(key, consentList == null ? new ArrayList<String>() : java.util.Arrays.asList(consentList));
        }

        @Override
        public <T> void setValue(String key, T data, String source) {
            // The source is not used here: one map holds every value, whichever provider name is
            // passed.
            if (key == null) {
                return;
            }
            // A null value removes the key, so a later getDataLayerValue gives "".
            if (data == null) {
                values.remove(key);
            } else {
                values.put(key, data);
            }
        }

        @Override
        public void setStringValue(String key, String data, String source) {
            setValue(key, data, source);
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T> T getValue(String key, String source) {
            // The cast is unchecked, so a wrong type T fails only where the caller uses the value.
            return key == null ? null : (T) values.get(key);
        }

        @Override
        public void resetValue(String key, String source) {
            if (key != null) {
                // Stores "" rather than removing the key; getDataLayerValue gives "" either way,
                // but getValue then returns "" instead of null.
                values.put(key, "");
            }
        }

        @Override
        public void removeValue(String key, String source) {
            if (key != null) {
                values.remove(key);
            }
        }

        @Override
        public void setUserId(String userId, String source) {
            setValue("user.id", userId, source);
        }

        @Override
        public void syncUserIdentity(String dcsHashId, String hashedEmail, String zipCode, String authStatus, String source) {
            // Each value goes through setValue, so a null one removes its key.
            setValue("user.hashedId", dcsHashId, source);
            setValue("user.emailAddressEncrypted", hashedEmail, source);
            setValue("user.postalCode", zipCode, source);
            setValue("user.authStatus", authStatus, source);
        }

        @Override
        public void logoutIfSignedOut(String authStatus, String source) {
            // Any status but exactly "Signed-In", null included, removes the user and hashed ids;
            // the auth status itself stays.
            if (!"Signed-In".equals(authStatus)) {
                values.remove("user.id");
                values.remove("user.hashedId");
            }
        }

        @Override
        public void isFeatureEnabled(Context context, String enabledFeatureName, Apptentive.BooleanCallback booleanCallback) {
            // The callback always gets false.
            if (booleanCallback != null) {
                booleanCallback.onFinish(false);
            }
        }

        @Override
        public void initAnalytics(WeakReference<Context> application, String source) {
        }

        @Override
        public void optOut() {
            // Clears every value, page names and consents included, so reads give "" until values
            // are set again.
            values.clear();
        }

        @Override
        public void optIn() {
        }
    }

    /** An event with its name, type and content type (e.g. "Loyalty"), as the rewards module sends it. */
    public void trackEvent(String eventName, String eventType, String contentType) {
        // Unlike trackEvent(name, type, position), the third argument is a content type and goes
        // out as content.type.
        fire(eventName, "event.name", eventName, "event.type", eventType, "content.type", contentType);
    }
}
