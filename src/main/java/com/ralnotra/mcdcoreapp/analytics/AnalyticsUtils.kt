/*
 * AnalyticsUtils is used through the one instance that getInstance returns. Every setter goes
 * through put, which records the value in the cache and also passes it to AnalyticsHelper's data
 * layer, so getCachedValue returns whatever was written last. The build methods only return new
 * maps for the caller to send, and putCartData fills a map the caller owns. The track methods pair
 * puts with AnalyticsHelper events, while setUserIdentity and trackDataLayer call the providers
 * they are given directly.
 */
package com.ralnotra.mcdcoreapp.analytics

import com.ralnotra.androidsdk.ordering.network.model.basket.Cart
import com.ralnotra.androidsdk.ordering.network.model.basket.Order
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant

/**
 * The analytics values that the screens build from the app's state: status words for the user's
 * choices ("Opted In", "Enabled", ...), the data-layer maps of products, content, carts and
 * orders, and the events of navigation, deals and segments. Everything goes out through
 * AnalyticsHelper's data layer and events; the last values are kept until clearCache.
 */
class AnalyticsUtils private constructor() {

    /**
     * Holds one entry per dotted key, the latest value written. A null is stored as an entry, so
     * getCachedValue cannot tell a null value from a key never set.
     */
    private val cache = LinkedHashMap<String, Any?>()

    /**
     * The cache is written before the data layer. Every setter below uses this except
     * trackDataLayer.
     */
    private fun put(key: String, value: Any?) {
        cache[key] = value
        AnalyticsHelper.getInstance().setDataLayerValue(key, value)
    }

    fun getCachedValue(key: String): Any? = cache[key]

    fun clearCache() {
        cache.clear()
    }

    /**
     * Null counts as not opted in: setOptIn(null) stores "Opted Out".
     */
    fun setOptIn(isOptedIn: Boolean?) {
        put("user.optIn", getOptInValue(isOptedIn == true))
    }

    fun getOptInValue(isOptedIn: Boolean): String = if (isOptedIn) "Opted In" else "Opted Out"

    fun getLoyaltyMemberStatus(isLoyaltyOpted: Boolean): String = if (isLoyaltyOpted) "Loyalty Member" else "Non-Loyalty Member"

    fun getLoyaltyMemberValue(isLoyaltyOpted: Boolean): String = getLoyaltyMemberStatus(isLoyaltyOpted)

    /** A subscription's opt-in status ("Y" or "N") as a status word; anything else is unknown. */
    fun getSubscriptionStatus(optInStatus: String?): String = when {
        "Y".equals(optInStatus, ignoreCase = true) -> "Opted In"
        "N".equals(optInStatus, ignoreCase = true) -> "Opted Out"
        else -> "Unknown"
    }

    /**
     * Same result as getSubscriptionStatus: "y" gives "Opted In", while null or "" gives
     * "Unknown".
     */
    fun getUserNameStatus(optInStatus: String?): String = getSubscriptionStatus(optInStatus)

    fun getEnabledStatus(isEnabled: Boolean): String = if (isEnabled) "Enabled" else "Disabled"

    fun getUserStatus(isSegmented: Boolean): String = if (isSegmented) "Segmented" else "Non-Segmented"

    /**
     * Writes two keys, for example (true, false) gives loyalty.member "Loyalty Member" and
     * user.data "Opted Out".
     */
    fun setLoyaltyConsent(isLoyaltyOpted: Boolean, isDataConsent: Boolean) {
        put("loyalty.member", getLoyaltyMemberStatus(isLoyaltyOpted))
        put("user.data", getOptInValue(isDataConsent))
    }

    fun updateGdprConsent(isLoyaltyOpted: Boolean, isDataConsent: Boolean) = setLoyaltyConsent(isLoyaltyOpted, isDataConsent)

    fun setSessionTime(sessionTime: Long) {
        put("user.sessionTime", sessionTime)
    }

    fun setUserIdentity(dcsId: String?, hashedEmail: String?, postalCode: String?, authStatus: String?, providers: Map<String, Any>?) {
        // Each map entry whose value implements IMcDAnalytics gets the identity, with the entry's
        // key as source; other values are skipped without error. Only authStatus is cached and put
        // in the data layer, not the ids, email or postal code.
        providers?.forEach { (source, provider) ->
            (provider as? IMcDAnalytics)?.syncUserIdentity(dcsId, hashedEmail, postalCode, authStatus, source)
        }
        put("user.authStatus", authStatus)
    }

    /** Sends the log line as the data layer's log value to every provider. */
    fun trackDataLayer(logData: String?, providers: Map<String, Any>?) {
        providers?.forEach { (source, provider) ->
            (provider as? IMcDAnalytics)?.setValue("log.data", logData, source)
        }
        // Written to the cache alone, without put, so AnalyticsHelper's data layer does not get
        // log.data here; only the providers did.
        cache["log.data"] = logData
    }

    fun updateCart(cart: Cart) {
        put("cart.total", cart.totalValue)
        // A null product list counts as 0 products.
        put("cart.productCount", cart.cartProducts?.size ?: 0)
    }

    /**
     * Unlike updateCart, this caches nothing, writes into the caller's map and also adds the
     * discount.
     */
    fun putCartData(cart: Cart, data: MutableMap<String, Any?>) {
        data["cart.total"] = cart.totalValue
        data["cart.productCount"] = cart.cartProducts?.size ?: 0
        data["cart.discount"] = cart.totalDiscount
    }

    fun buildContentData(contentName: String?, contentId: String?, contentClass: String?, contentValue: String?): MutableMap<String, Any?> {
        val data = LinkedHashMap<String, Any?>()
        data["content.name"] = contentName
        data["content.id"] = contentId
        data["content.class"] = contentClass
        data["content.value"] = contentValue
        return data
    }

    fun buildProductData(productId: String?, productName: String?, isLiked: Boolean, quantity: Int, category: String?): MutableMap<String, Any?> {
        val data = LinkedHashMap<String, Any?>()
        data["product.id"] = productId
        data["product.name"] = productName
        // The liked flag is sent as a word: true gives "Liked".
        data["product.liked"] = if (isLiked) "Liked" else "Not Liked"
        data["product.quantity"] = quantity
        data["product.category"] = category
        return data
    }

    fun buildPageContext(pageName: String?, pageContext: String?): MutableMap<String, Any?> {
        val data = LinkedHashMap<String, Any?>()
        data["page.pageName"] = pageName
        data["page.context"] = pageContext
        return data
    }

    /** The placed order: its number, restaurant, fulfillment, products and savings. */
    fun trackOrder(order: Order?, restaurant: Restaurant?, fulfillmentType: String?, checkInCode: String?,
                   cartProducts: Any?, savings: Double?, cart: Cart?) {
        // Nulls are put too, so a null order or restaurant overwrites the previous order number or
        // restaurant id with null.
        put("transaction.orderNumber", order?.orderNumber)
        put("restaurant.id", restaurant?.id)
        put("transaction.fulfillmentType", fulfillmentType)
        put("transaction.checkInCode", checkInCode)
        put("transaction.products", cartProducts)
        // A null savings is sent as 0.0.
        put("transaction.savings", savings ?: 0.0)
        (cart ?: order?.baseCart)?.let { put("transaction.total", it.totalValue) }
        AnalyticsHelper.getInstance().trackEvent("Order Placed", "Ordering", fulfillmentType, "")
    }

    fun trackRegistrationSuccess() {
        AnalyticsHelper.getInstance().trackEvent("Registration Success", "Account", "Registration > Success", "")
    }

    fun trackNavigation(eventLabel: String?, position: Int) {
        AnalyticsHelper.getInstance().trackEvent(eventLabel, "Navigation", position)
    }

    fun trackProductAction(productId: Any?, productName: String?, isCustomized: Boolean, eventName: String?, section: String?, beaconId: String?) {
        // Any id type is turned to text, for example 42 becomes "42", and null stays null.
        put("product.id", productId?.toString())
        put("product.name", productName)
        put("product.customized", if (isCustomized) "Customized" else "Not Customized")
        // The section is passed as both the second and third argument of trackEvent.
        AnalyticsHelper.getInstance().trackEvent(eventName, section, section, beaconId)
    }

    fun trackDealPosition(position: Int, propositionId: String?) {
        put("offers.propId", propositionId)
        put("offers.position", position)
    }

    fun setSegmentationData(strategyType: Any?, strategyName: String?, isSegmented: Boolean) {
        put("omp.strategyType", strategyType?.toString())
        put("omp.strategyName", strategyName)
        // setOfferCounts writes omp.userStatus too, so the later of the two calls decides it.
        put("omp.userStatus", getUserStatus(isSegmented))
    }

    fun setOfferCounts(nonSegmentedCount: Int, segmentedCount: Int, isSegmented: Boolean) {
        put("omp.nonSegmentedOfferCount", nonSegmentedCount)
        put("omp.segmentedOfferCount", segmentedCount)
        put("omp.userStatus", getUserStatus(isSegmented))
    }

    /**
     * A null flag counts as not segmented, giving "Non-Segmented".
     */
    fun trackSegmentedUser(nonSegmentedCount: Int, segmentedCount: Int, isSegmented: Boolean?) =
        setOfferCounts(nonSegmentedCount, segmentedCount, isSegmented == true)

    companion object {
        // Created once when the companion is first loaded, and shared by every caller.
        private val instance = AnalyticsUtils()

        @JvmStatic
        fun getInstance(): AnalyticsUtils = instance
    }
}
