package com.ralnotra.offer.datasource

import android.location.Location
import com.ralnotra.androidsdk.offer.OfferManager
import com.ralnotra.androidsdk.offer.network.model.LoyaltyCustomerEventResponse
import com.ralnotra.androidsdk.offer.network.model.LoyaltyEventType
import com.ralnotra.androidsdk.offer.network.model.Offer
import com.ralnotra.androidsdk.offer.network.model.OfferAuditInfo
import com.ralnotra.androidsdk.offer.network.model.OfferAuditResponse
import com.ralnotra.androidsdk.offer.network.model.OfferRedemption
import com.ralnotra.androidsdk.offer.network.model.OfferRedemptionDetail
import com.ralnotra.androidsdk.offer.network.model.OfferRequestParam
import com.ralnotra.androidsdk.offer.network.model.OfferUnLocker
import com.ralnotra.androidsdk.offer.network.model.ParentOffer
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.model.Deal
import com.ralnotra.mcdcoreapp.common.model.DealDetails
import com.ralnotra.mcdcoreapp.common.util.DateUtil
import com.ralnotra.offer.helper.IdAtCodOfferDetailsMapping
import com.ralnotra.offer.idcod.component.IDAtCoDUtil
import com.ralnotra.offer.model.McdDealStack
import com.ralnotra.offer.util.DealHelper
import io.reactivex.Single

/**
 * The deals as the offer service gives them, turned into the app's deals: for the user (or, for a
 * guest, the guest offers), nearby, for stores, by code; a deal's detail, its unlocker, its
 * redemptions and the audit of the deals shown.
 */
class DealsDataSourceImpl : DealsDataSource {

    private val offerManager: OfferManager get() = OfferManager.getInstance()

    private fun isGuest(): Boolean = !DataSourceHelper.getAccountProfileInteractor().isLoggedIn

    override fun getOfferUnLocker(offerId: Int): Single<OfferUnLocker> = offerManager.fetchOfferUnlocker(offerId, null)

    override fun getDeals(forceRefresh: Boolean, favorite: Boolean): Single<List<Deal>> {
        val offers = if (isGuest()) offerManager.fetchGuestOffers(null, forceRefresh, true)
        else offerManager.fetchParentOffer(OfferRequestParam())
        return offers.map { toDeals(it) }
    }

    override fun getDeal(id: Int): Single<Deal> = offerManager.fetchOfferDetail(id).map { DealHelper.convertOfferDetailToDeal(it)!! }

    /** The deals near the location (without one, as getDeals); offer types, where given, narrow them. */
    override fun getDealsNearby(location: Location?, dealIds: Array<Int>?, forceRefresh: Boolean, favorite: Boolean): Single<List<Deal>> {
        if (location == null) return getDeals(forceRefresh, favorite)
        val param = requestParam(dealIds)
        param.latitude = location.latitude
        param.longitude = location.longitude
        val offers = if (isGuest()) offerManager.fetchGuestOffersNearby(location, null, null, param)
        else offerManager.fetchParentOffer(param)
        return offers.map { toDeals(it) }
    }

    /** The deals of the stores; offer types, where given, narrow them. */
    override fun getDealsByIds(uniqueIdList: Array<Long>, categoryIds: Array<Int>?, forceRefresh: Boolean, favorite: Boolean): Single<List<Deal>> =
        dealsForStores(uniqueIdList, requestParam(categoryIds))

    /** The deals of the stores, as seen from the location when one is known. */
    fun getDealsByIds(storeIds: Array<Long?>, location: Location?, forceRefresh: Boolean, favorite: Boolean): Single<List<Deal>> {
        val param = requestParam(null)
        if (location != null) {
            param.latitude = location.latitude
            param.longitude = location.longitude
        }
        return dealsForStores(storeIds.filterNotNull().toTypedArray(), param)
    }

    private fun dealsForStores(storeIds: Array<Long>, param: OfferRequestParam): Single<List<Deal>> {
        param.storeIds = storeIds.joinToString(",")
        val offers = if (isGuest()) offerManager.fetchGuestOffersByIds(storeIds, null, param)
        else offerManager.fetchParentOffer(param)
        return offers.map { toDeals(it) }
    }

    override fun getDealByCodes(codes: Array<String>): Single<Deal> = offerManager.fetchOffers(codes).map { toDeal(it) }

    override fun getDealDetails(id: Int): Single<DealDetails> = offerManager.fetchOfferDetail(id).map { DealHelper.convertToDealDetails(it)!! }

    override fun getLoyaltyCustomerEvent(loyaltyEventType: LoyaltyEventType): Single<LoyaltyCustomerEventResponse> =
        offerManager.fetchCustomerEvent(loyaltyEventType)

    /** The redemption of the offer at the store (the store's id as a number). */
    override fun getOfferRedemption(offerId: Long?, customerPhoneNumber: String?, uniqueStoreId: String?, cached: Boolean): Single<OfferRedemption> =
        offerManager.fetchRedemptionForOffer((offerId ?: 0L).toInt(), uniqueStoreId?.toLongOrNull(), null)

    /** The redemptions from the given offset. */
    override fun getOfferRedemptionById(offerRedemptionId: Long?): Single<OfferRedemption> =
        offerManager.fetchRedemption(offerRedemptionId?.toInt())

    /** Redeems the offer at the current restaurant, for the order when one is given. */
    override fun getOfferRedemptionByIds(offerId: Int, customerId: Long?, orderId: Long?): Single<OfferRedemption> =
        offerManager.redeemOffer(offerId, currentStoreId()?.toString(), null, false, orderId?.toString())

    /** Redeems the offer at the current restaurant with the code the user read out or scanned. */
    override fun getOfferRedemptionForUser(offerId: Int, customerId: Long?, orderId: Long?, posOfferId: String?, voiceCode: String?, isDigitalCoupon: Boolean): Single<OfferRedemption> =
        offerManager.redeemOfferWithDetails(offerId, 0, currentStoreId(), orderId?.toString(), voiceCode, false, posOfferId)

    override fun getRedemptionDetail(uniqueTransactionId: Int, unlockerId: Long): Single<OfferRedemptionDetail> =
        offerManager.fetchRedemptionDetail(uniqueTransactionId, unlockerId)

    /** The member's own code when no offer is given, else the offer's code at the current restaurant. */
    fun getIdentificationCode(offerId: Long?): Single<OfferRedemption> =
        if (offerId == null) offerManager.fetchRedemption(null)
        else offerManager.fetchRedemptionForOffer(offerId.toInt(), currentStoreId(), null)

    /**
     * The ID@COD identification (voice) code at the store. The SDK's ID@COD identification call takes
     * the store only, so the previous random code, the payment id and the refresh flag are not sent.
     */
    fun getVoiceIdentificationCode(storeId: Long?, previousRandomCode: String?, pId: String?, refresh: Boolean): Single<OfferRedemption> =
        offerManager.fetchRedemptionForOffer(0, storeId, null)

    fun sendOfferAuditInfo(auditInfo: OfferAuditInfo): Single<OfferAuditResponse> = offerManager.fetchOfferAudit(auditInfo)

    /** Empties the restaurant's deal stack. */
    fun clearFromDealStack(storeId: String?): Single<McdDealStack> =
        offerManager.clearDealStack(storeId!!).map(IdAtCodOfferDetailsMapping.convertToMcdDealStack())

    /** Takes the offer (proposition, offer id) out of the restaurant's deal stack. */
    fun removeFromDealStack(storeId: String?, propositionId: Int, offerId: Long?): Single<McdDealStack> =
        offerManager.fetchDealStackWithOffer(storeId!!, timezoneOffset(), propositionId, offerId)
            .map(IdAtCodOfferDetailsMapping.convertToMcdDealStack())

    /** Puts the offer (proposition, offer id) on the restaurant's deal stack, with the linked payment id if any. */
    fun addToDealStack(storeId: String?, propositionId: Int, offerId: Long?, pId: String?, requestId: String?): Single<McdDealStack> =
        offerManager.addDealStackPayment(storeId!!, timezoneOffset(), propositionId, pId, offerId, requestId)
            .map(IdAtCodOfferDetailsMapping.convertToMcdDealStack())

    /** Links the payment to the restaurant's deal stack; the previous code lets the restaurant tell a refresh. */
    fun postDealStackPayment(storeId: String?, pId: String?, previousRandomCode: String?): Single<McdDealStack> =
        offerManager.addToDealStack(storeId!!, timezoneOffset(), pId.toString(), previousRandomCode, IDAtCoDUtil.getRequestType())
            .map(IdAtCodOfferDetailsMapping.convertToMcdDealStack())

    /** Removes the linked payment from the restaurant's deal stack. */
    fun deleteDealStackPayment(storeId: String?, pId: String?, previousRandomCode: String?): Single<McdDealStack> =
        offerManager.fetchDealStackPayment(storeId!!, timezoneOffset(), pId, previousRandomCode)
            .map(IdAtCodOfferDetailsMapping.convertToMcdDealStack())

    private fun timezoneOffset(): Int = IDAtCoDUtil.getCurrentTimezoneOffset().toInt()

    private fun currentStoreId(): Long? = DataSourceHelper.getOrderModuleInteractor().currentRestaurantId

    private fun requestParam(offerTypes: Array<Int>?): OfferRequestParam {
        val param = OfferRequestParam()
        if (!offerTypes.isNullOrEmpty()) param.offerType = offerTypes.joinToString(",")
        return param
    }

    private fun toDeals(parentOffer: ParentOffer?): List<Deal> = parentOffer?.offers?.map { toDeal(it) } ?: ArrayList()

    private fun toDeal(offer: Offer): Deal {
        val deal = Deal()
        deal.offerId = offer.offerId
        deal.offerPropositionId = offer.offerPropositionId.toInt()
        deal.name = offer.name
        deal.shortDescription = offer.shortDescription
        deal.longDescription = offer.longDescription
        deal.imageUrl = offer.imageBaseName
        deal.offerType = offer.offerType
        deal.colorCode = offer.colorCode
        deal.isExpired = offer.isExpired
        deal.isLocked = offer.isLocked
        deal.isVisible = !offer.isArchived
        deal.localValidFrom = parse(offer.localValidFrom)
        deal.localValidThrough = parse(offer.localValidTo)
        deal.validFromUTC = offer.validFromUTC
        deal.validToUTC = offer.validToUTC
        deal.fulfillmentTypes = offer.fulfillmentTypes?.let { ArrayList(it) }
        deal.isDeliveryOffer = deal.fulfillmentTypes?.any { it.equals("Delivery", ignoreCase = true) } ?: false
        deal.isPickupOffer = deal.fulfillmentTypes?.any { !it.equals("Delivery", ignoreCase = true) } ?: true
        deal.dayOfWeekConditions = offer.dayOfWeekConditions?.let { ArrayList(it) }
        deal.participatingRestaurants = offer.restaurants?.map { it.toString() }
        return deal
    }

    private fun parse(text: String?) = DateUtil.parseStringToDate("yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd", text)
}
