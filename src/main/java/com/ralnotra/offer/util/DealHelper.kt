package com.ralnotra.offer.util

import android.content.Context
import android.widget.ImageView
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.offer.network.model.OfferAudit
import com.ralnotra.androidsdk.offer.network.model.OfferDetail
import com.ralnotra.androidsdk.ordering.network.model.basket.CartOffer
import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct
import com.ralnotra.androidsdk.ordering.network.model.basket.DisplayView
import com.ralnotra.androidsdk.ordering.network.model.basket.OfferInfo
import com.ralnotra.androidsdk.ordering.network.model.basket.OrderOfferProduct
import com.ralnotra.androidsdk.ordering.network.model.basket.OrderOfferProductSet
import com.ralnotra.androidsdk.ordering.network.model.catalog.Product
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.model.Deal
import com.ralnotra.mcdcoreapp.common.model.DealDetails
import com.ralnotra.mcdcoreapp.common.model.DealProductSet
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.DateUtil
import com.ralnotra.mcdcoreapp.common.util.McDMiddlewareError
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.offer.R
import io.reactivex.Single
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The deals' rules: which deals a list keeps (expired, active rewards, SLP, AET), their order, the
 * audit entries for removed and shown deals, validity and expiry texts, eyebrow tags by
 * fulfilment, the deal features the configuration turns on, and the prices shown for a deal's
 * products.
 */
object DealHelper {

    const val AUDIT_EXPIRED = "Expired"
    const val AUDIT_SLP = "SLP"
    const val AUDIT_DISPLAYED = "Displayed"

    private const val KEY_AUDIT_HISTORY = "offer_audit_history"
    private const val FULFILLMENT_DELIVERY = "Delivery"
    private const val FULFILLMENT_PICKUP = "Pickup"
    private const val ISO_PATTERN = "yyyy-MM-dd'T'HH:mm:ss"

    private fun config() = AppConfigurationManager.getInstance()

    // Features the configuration turns on

    /** A guest (not signed in) may browse the deals when the market allows it. */
    @JvmStatic
    fun isGuestBrowseDealsFlow(): Boolean =
        !DataSourceHelper.getAccountProfileInteractor().isLoggedIn && config().getBooleanForKey("user_interface.deals.guestBrowseEnabled")

    @JvmStatic
    fun isSlpOffersEnabled(): Boolean = config().getBooleanForKey("user_interface.deals.slpOffersEnabled")

    @JvmStatic
    fun isEvmOffersEnabled(): Boolean = config().getBooleanForKey("user_interface.deals.evmOffersEnabled")

    @JvmStatic
    fun isDealsToOrderEnabled(): Boolean = config().getBooleanForKey("user_interface.deals.dealsToOrderEnabled")

    /** A market that offers no delivery takes deals for pick-up only. */
    @JvmStatic
    fun isPickupOnlyMarket(): Boolean =
        !(config().getValueForKey("user_interface.order.supported_pod") != null &&
                config().getBooleanForKey("user_interface.order.supported_pod.delivery_enabled"))

    /** No order has been placed from this install yet. */
    @JvmStatic
    fun isFirstTimeOrdering(): Boolean =
        !DataSourceHelper.getLocalCacheManagerDataSource().getBoolean("ORDER_PLACED_ONCE", false)

    @JvmStatic
    fun getFormattedDealExpiryDate(): String? = config().getStringForKey("user_interface.deals.expiryDateFormat")

    /** Discounts are shown for every category unless the configuration lists it as without. */
    @JvmStatic
    fun isDiscountAvailable(categoryName: String?): Boolean {
        val excluded = config().getValueForKey("user_interface.deals.categoriesWithoutDiscount") as? List<*> ?: return true
        return excluded.none { it is String && it.equals(categoryName, ignoreCase = true) }
    }

    /** "Add to mobile order" is hidden for the values the configuration names. */
    @JvmStatic
    fun hideAddToMobileOrderIfNeeded(value: String?): Boolean {
        val hidden = config().getValueForKey("user_interface.deals.hideAddToMobileOrderFor") as? List<*> ?: return false
        return value != null && hidden.contains(value)
    }

    // Lists of deals

    /** Removes the deals whose validity has ended, each recorded as expired. */
    @JvmStatic
    fun removeExpiredOffers(deals: List<Deal>?, offers: List<OfferAudit>?) {
        removeDeals(deals, offers, AUDIT_EXPIRED) { it.isExpired || it.localValidThrough?.before(Date()) == true }
    }

    /**
     * Active rewards show on the loyalty side, not among the deals: offer type 14, or a punch card
     * (type 5 or 9) whose punches are complete (the rule of DealHelperExtended.isActiveReward).
     */
    @JvmStatic
    fun removeActiveRewards(deals: List<Deal>?) {
        removeDeals(deals, null, "") {
            it.offerType == 14 || ((it.offerType == 5 || it.offerType == 9) && it.currentPunch >= it.totalPunch)
        }
    }

    /** SLP offers stay only where the market turns them on. */
    @JvmStatic
    fun removeSlpOffers(deals: List<Deal>?, offers: List<OfferAudit>?) {
        if (isSlpOffersEnabled()) return
        removeDeals(deals, offers, AUDIT_SLP) { "SLP".equals(it.dealsFlowType, ignoreCase = true) }
    }

    /** AET offers stay only where the AET feature is on. */
    @JvmStatic
    fun filterAETOffers(offers: List<Deal>?): List<Deal>? {
        if (offers == null || config().getBooleanForKey("user_interface.aet.enabled")) return offers
        return offers.filterNot { "AET".equals(it.dealsFlowType, ignoreCase = true) }.toMutableList()
    }

    @Suppress("UNCHECKED_CAST")
    private fun removeDeals(deals: List<Deal>?, offers: List<OfferAudit>?, auditType: String, rule: (Deal) -> Boolean) {
        val list = deals as? MutableList<Deal> ?: return
        val audits = offers as? MutableList<OfferAudit>
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            val deal = iterator.next()
            if (rule(deal)) {
                iterator.remove()
                audits?.add(audit(deal, auditType))
            }
        }
    }

    private fun audit(deal: Deal, auditType: String): OfferAudit {
        val audit = OfferAudit()
        audit.offerId = deal.offerId
        audit.auditType = auditType
        return audit
    }

    /** The audit entries of the removed deals, then one for each deal shown. */
    @JvmStatic
    fun convertDealToOfferAudit(deals: List<Deal>?, offers: List<OfferAudit>?): List<OfferAudit> {
        val result = ArrayList<OfferAudit>()
        offers?.let { result.addAll(it) }
        deals?.forEach { result.add(audit(it, AUDIT_DISPLAYED)) }
        return result
    }

    /** The deals are audited once a day: true until today's audit has been stored. */
    @JvmStatic
    fun isPresentInHistory(): Boolean =
        DataSourceHelper.getLocalCacheManagerDataSource().getString(KEY_AUDIT_HISTORY, null) != today()

    @JvmStatic
    fun storeHistory() {
        DataSourceHelper.getLocalCacheManagerDataSource().putString(KEY_AUDIT_HISTORY, today())
    }

    private fun today(): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())

    /** By display order, then by the end of validity (soonest first); a changeable list is sorted in place too. */
    @JvmStatic
    fun sortDeals(deals: List<Deal>?): MutableList<Deal> {
        val order = compareBy<Deal> { it.displayOrder }.thenBy(nullsLast()) { it.localValidThrough }
        (deals as? MutableList<Deal>)?.sortWith(order)
        return ArrayList(deals ?: emptyList()).apply { sortWith(order) }
    }

    @JvmStatic
    fun sortDealsByOfferDisplayOrder(deals: List<Deal>): List<Deal> = deals.sortedBy { it.displayOrder }

    @JvmStatic
    fun getEmptyOffersObserver(): Single<List<Deal>> = Single.just(ArrayList())

    // Validity

    /** Now lies within the deal's validity (an open end counts as valid). */
    @JvmStatic
    fun isOfferActive(deal: Deal?): Boolean = deal != null && !deal.isExpired && isOfferValidNow(deal)

    private fun isOfferValidNow(deal: Deal): Boolean {
        val now = Date()
        return (deal.localValidFrom == null || !deal.localValidFrom.after(now)) &&
                (deal.localValidThrough == null || !deal.localValidThrough.before(now))
    }

    @JvmStatic
    fun isActiveDeal(offer: OfferInfo?): Boolean {
        if (offer == null) return false
        val now = Date()
        val from = parse(offer.localValidFrom)
        val to = parse(offer.localValidTo)
        return (from == null || !from.after(now)) && (to == null || !to.before(now))
    }

    private fun parse(text: String?): Date? = DateUtil.parseStringToDate(ISO_PATTERN, "yyyy-MM-dd", text)

    /** Whole days from now until the date, 0 for a past or missing date. */
    @JvmStatic
    fun getDaysUntil(date: Date?): Int {
        if (date == null) return 0
        val diff = date.time - System.currentTimeMillis()
        return if (diff <= 0) 0 else TimeUnit.MILLISECONDS.toDays(diff).toInt()
    }

    @JvmStatic
    fun getExpiryString(context: Context?, date: Date?): String? = getExpiryString(context, date, false)

    @JvmStatic
    fun getExpiryString(context: Context?, date: Date?, isCompactText: Boolean): String? =
        getExpiryString(context, date, isCompactText, false, getFormattedDealExpiryDate())

    /**
     * "Expires on" and the date: in the format given, else month/day/year (12/31/2027); a compact
     * text leaves the year out (12/31), a month name spells the month (Dec 31, 2027; compact: Dec 31).
     */
    @JvmStatic
    fun getExpiryString(context: Context?, date: Date?, isCompactText: Boolean, isMonthName: Boolean, format: String?): String? {
        if (context == null || date == null) return null
        val pattern = when {
            !format.isNullOrEmpty() -> format
            isMonthName -> if (isCompactText) "MMM d" else "MMM d, yyyy"
            else -> if (isCompactText) "MM/dd" else "MM/dd/yyyy"
        }
        return context.getString(R.string.expires_on) + " " + SimpleDateFormat(pattern, Locale.getDefault()).format(date)
    }

    /** The time left until the end as minutes and seconds, "00:00" once it has passed. */
    @JvmStatic
    fun getTimerExpiryString(context: Context?, endTime: Long): String? {
        val left = (endTime - System.currentTimeMillis()).coerceAtLeast(0L)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(left)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(left) - TimeUnit.MINUTES.toSeconds(minutes)
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
    }

    @JvmStatic
    fun getLocalizedMessage(exception: McDException?): String? =
        if (exception == null) null else McDMiddlewareError.getLocalizedMessage(exception)

    // Eyebrow tags

    /** "Delivery only" or "Pick up only" when the deal takes one fulfilment only, else none. */
    @JvmStatic
    fun getEyeBrowTagFromFulFillmentList(fulfillmentList: List<String>?, context: Context?): String? {
        if (context == null || fulfillmentList.isNullOrEmpty()) return null
        val delivery = fulfillmentList.any { it.equals(FULFILLMENT_DELIVERY, ignoreCase = true) }
        val pickup = fulfillmentList.any { !it.equals(FULFILLMENT_DELIVERY, ignoreCase = true) }
        return when {
            delivery && !pickup -> context.getString(R.string.delivery_only)
            pickup && !delivery -> context.getString(R.string.pick_up_only)
            else -> null
        }
    }

    /** The fulfilment tag of the deal, or the plain deal tag. */
    @JvmStatic
    fun getEyebrowTagForDealType(deal: Deal?, context: Context?): String? {
        if (context == null || deal == null) return null
        return getEyeBrowTagFromFulFillmentList(deal.fulfillmentTypes, context) ?: context.getString(R.string.deal)
    }

    @JvmStatic
    fun getEyebrowTagForDealType(offer: OfferInfo?, context: Context?): String? {
        if (context == null || offer == null) return null
        return getEyeBrowTagFromFulFillmentList(offer.fulfillmentTypes, context) ?: context.getString(R.string.deal)
    }

    /** 1 delivery only, 2 pick-up only, 0 both or unknown. */
    @JvmStatic
    fun getRedemptionTypeDeal(deal: Deal): Int = redemptionType(deal.fulfillmentTypes)

    @JvmStatic
    fun getOfferInfoRedemptionType(offer: OfferInfo): Int = redemptionType(offer.fulfillmentTypes)

    private fun redemptionType(types: List<String>?): Int {
        if (types.isNullOrEmpty()) return 0
        val delivery = types.any { it.equals(FULFILLMENT_DELIVERY, ignoreCase = true) }
        val pickup = types.any { !it.equals(FULFILLMENT_DELIVERY, ignoreCase = true) }
        return if (delivery && !pickup) 1 else if (pickup && !delivery) 2 else 0
    }

    /** The delivery or pick-up sign of the deal's service. */
    @JvmStatic
    fun setServiceImg(imageView: ImageView?, deal: Deal?) {
        if (imageView == null || deal == null) return
        imageView.setImageResource(if (deal.isDeliveryOffer && !deal.isPickupOffer) R.drawable.deal_service_delivery else R.drawable.deal_service_pickup)
    }

    // Ordering a deal

    @JvmStatic
    fun isAddToMobileOrderSupported(deal: Deal?): Boolean = deal != null && (deal.isPickupOffer || deal.fulfillmentTypes.isNullOrEmpty())

    @JvmStatic
    fun isAddToDeliveryOrderSupported(fulfillmentTypes: List<String>?): Boolean =
        !isPickupOnlyMarket() && fulfillmentTypes?.any { it.equals(FULFILLMENT_DELIVERY, ignoreCase = true) } == true

    /** The deal goes to the order at once when each of its product sets has its product picked (the walk's substitute). */
    @JvmStatic
    fun shouldStartOrderOfferAsync(productSets: List<OrderOfferProduct>?): Boolean =
        !productSets.isNullOrEmpty() && productSets.all { it.substituteProduct != null }

    @JvmStatic
    fun isMealFound(products: List<Product>?): Boolean = products?.any { it.productType == Product.Type.MEAL } ?: false

    /** A product set none of whose products the restaurant's catalog gave back (no valid product). */
    @JvmStatic
    fun isProductUnavailableInCatalog(errorProduct: List<OrderOfferProduct>?): Boolean =
        errorProduct?.any { it.validProducts.isNullOrEmpty() } ?: false

    /** Scan at the restaurant is hidden when a disclaimer is shown with details (the deal's fulfilment types). */
    @JvmStatic
    fun shouldHideScanAtRestaurant(disclaimer: String?, disclaimerDetails: List<String>?): Boolean =
        !disclaimer.isNullOrEmpty() && !disclaimerDetails.isNullOrEmpty()

    /** A product set with more than one product to pick from, or a choice, asks the user. */
    @JvmStatic
    fun checkIfCustomizationOrChoiceAvailable(offer: OfferInfo?): Boolean =
        offer?.productSet?.any { (it.validProducts?.size ?: 0) > 1 || (it.productSets?.size ?: 0) > 1 } ?: false

    @JvmStatic
    fun clearSelectedProducts(offer: OfferInfo?) {
        offer?.productSet?.forEach { it.substituteProduct = null }
    }

    /** The product picked for the offer's product set at the index. */
    @JvmStatic
    fun handleFullRecipeResponse(info: OfferInfo?, product: CartProduct?, index: Int, deal: Deal?) {
        val sets = info?.productSet ?: return
        if (index in sets.indices) sets[index]!!.substituteProduct = product
    }

    @JvmStatic
    fun addOrderOfferProductToList(sets: List<OrderOfferProductSet>?): IntArray? = sets?.map { it.productCode }?.toIntArray()

    @JvmStatic
    fun isDeliveryPLU(plu: Long): Boolean {
        val plus = config().getValueForKey("user_interface.deals.deliveryPLUs") as? List<*> ?: return false
        return plus.any { (it as? Number)?.toLong() == plu }
    }

    @JvmStatic
    fun isDeliveryPLU(product: CartProduct?): Boolean = product != null && isDeliveryPLU(product.productCode)

    @JvmStatic
    fun isDeliveryPluProduct(product: Product?): Boolean = product != null && isDeliveryPLU(product.id)

    // Conversions

    @JvmStatic
    fun convertOfferDetailToDeal(offerDetail: OfferDetail?): Deal? {
        if (offerDetail == null) return null
        val deal = Deal()
        deal.offerId = offerDetail.offerId
        deal.offerPropositionId = offerDetail.offerPropositionId.toInt()
        deal.name = offerDetail.name
        deal.shortDescription = offerDetail.shortDescription
        deal.longDescription = offerDetail.longDescription
        deal.imageUrl = offerDetail.imageBaseName
        deal.offerType = offerDetail.offerType
        deal.colorCode = offerDetail.colorCode
        deal.isExpired = offerDetail.isExpired
        deal.localValidFrom = parse(offerDetail.localValidFrom)
        deal.localValidThrough = parse(offerDetail.localValidTo)
        deal.fulfillmentTypes = offerDetail.fulfillmentTypes?.let { ArrayList(it) }
        deal.isDeliveryOffer = deal.fulfillmentTypes?.any { it.equals(FULFILLMENT_DELIVERY, ignoreCase = true) } ?: false
        deal.isPickupOffer = deal.fulfillmentTypes?.any { !it.equals(FULFILLMENT_DELIVERY, ignoreCase = true) } ?: true
        deal.dealDetails = convertToDealDetails(offerDetail)
        return deal
    }

    /** One product set per offer product set, each with the codes of its products. */
    @JvmStatic
    fun convertToDealDetails(offerDetail: OfferDetail?): DealDetails? {
        if (offerDetail == null) return null
        val details = DealDetails()
        details.products = offerDetail.productSets?.map { set ->
            val productSet = DealProductSet()
            productSet.products = set.productSets?.map { it.productCode.toString() } ?: ArrayList()
            productSet
        } ?: ArrayList()
        return details
    }

    // Prices

    private fun price(value: Double): String = DataSourceHelper.getOrderModuleInteractor().getOrderedItemsPrice(value)

    /** The offer's discount over its products, the alternate one where the regular one is 0. */
    @JvmStatic
    fun getTotalDealDiscount(cartOffer: CartOffer?, productTotalDiscount: Double, alternateDiscount: Double): Double =
        if (cartOffer == null) 0.0 else if (productTotalDiscount != 0.0) productTotalDiscount else alternateDiscount

    @JvmStatic
    fun setDiscount(textView: McDTextView?, discount: Double) {
        textView?.text = "-" + price(Math.abs(discount))
    }

    /** The regular price, or the alternate one where it is to be shown; a label goes before it. */
    @JvmStatic
    fun setPrice(textView: McDTextView?, regPrice: Double, altPrice: Double, priceLabel: String?, showAlternatePrice: Boolean, isPromotion: Boolean) {
        if (textView == null) return
        val shown = price(if (showAlternatePrice && altPrice > 0) altPrice else regPrice)
        textView.text = if (priceLabel.isNullOrEmpty()) shown else "$priceLabel $shown"
    }

    /** The price the order shows for the product at the position, else the regular one. */
    @JvmStatic
    fun setDealProductPrice(textView: McDTextView?, displayViews: List<DisplayView>?, isEnabledAddToDriveThruMenuBasket: Boolean, isCurrentCheckStorePublished: Boolean, indexPosition: Int, regPrice: Double, altPrice: Double) {
        val view = displayViews?.getOrNull(indexPosition)
        if (view != null && isCurrentCheckStorePublished) {
            textView?.text = price(view.price)
        } else {
            setPrice(textView, regPrice, altPrice, null, isEnabledAddToDriveThruMenuBasket, false)
        }
    }

    @JvmStatic
    fun setRewardProductPrice(textView: McDTextView?, displayViews: List<DisplayView>?, regPrice: Double, altPrice: Double) {
        val view = displayViews?.firstOrNull()
        textView?.text = price(view?.price ?: if (altPrice > 0) altPrice else regPrice)
    }

    /** The price of the offer product as the order shows it for that product code. */
    @JvmStatic
    fun setOfferProductPrice(cartProduct: CartProduct?, textView: McDTextView?, isEnabledAddToDriveThruMenuBasket: Boolean, orderProduct: OrderOfferProduct?, isCurrentCheckStorePublished: Boolean, displayViews: List<DisplayView>?) {
        val code = cartProduct?.productCode ?: return
        val view = displayViews?.firstOrNull { it.productCode.toLong() == code }
        if (view != null) textView?.text = price(view.price * (orderProduct?.quantity?.coerceAtLeast(1) ?: 1))
    }

    @JvmStatic
    fun setPromotionProductPrice(cartProduct: CartProduct?, textView: McDTextView?, displayViews: List<DisplayView>?, position: Int, quantity: Int) {
        val view = displayViews?.getOrNull(position) ?: displayViews?.firstOrNull { it.productCode.toLong() == cartProduct?.productCode }
        if (view != null) textView?.text = price(view.price * quantity.coerceAtLeast(1))
    }
}
