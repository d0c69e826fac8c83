package com.ralnotra.offer.presenter

import com.ralnotra.androidsdk.offer.network.model.OfferAudit
import com.ralnotra.mcdcoreapp.common.model.Deal
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.helper.interfaces.DealFilterInterface
import com.ralnotra.offer.util.DealHelper

/**
 * Removes from a deals list, in place, the deals that the Deal's own flags keep from the user:
 * hidden (not visible), unavailable (outside its validity now), ineligible (a redemption limit reached) and
 * restricted (delivery-only while the market has no delivery). Each removed deal is recorded in
 * the audit list, when one is given, under the rule that removed it.
 */
class DealFilterInterfaceImpl : DealFilterInterface {

    companion object {
        const val AUDIT_FILTERED = "Filtered"
        const val AUDIT_HIDDEN = "Hidden"
        const val AUDIT_RESTRICTED = "Restricted"
        const val AUDIT_INELIGIBLE = "Ineligible"
        const val AUDIT_UNAVAILABLE = "Unavailable"
    }

    /** Both the filtered and the hidden deals leave the list. */
    override fun applyDealFilters(deals: MutableList<Deal>?) {
        removeFilteredOffers(deals, null)
        removeHiddenOffers(deals, null)
    }

    /** A deal the user cannot redeem now: unavailable or ineligible. */
    override fun isDealFiltered(deal: Deal): Boolean {
        return isUnavailable(deal) || isIneligible(deal)
    }

    override fun removeFilteredOffers(deals: MutableList<Deal>?, auditInfos: MutableList<OfferAudit>?) {
        removeDeals(deals, auditInfos, AUDIT_FILTERED) { isDealFiltered(it) }
    }

    override fun removeHiddenOffers(deals: MutableList<Deal>?, auditInfos: MutableList<OfferAudit>?) {
        removeDeals(deals, auditInfos, AUDIT_HIDDEN) { !it.isVisible }
    }

    override fun removeRestrictedOffers(deals: MutableList<Deal>?, auditInfos: MutableList<OfferAudit>?) {
        removeDeals(deals, auditInfos, AUDIT_RESTRICTED) { isRestricted(it) }
    }

    override fun removeIneligibleDeals(deals: MutableList<Deal>?, auditInfos: MutableList<OfferAudit>?) {
        removeDeals(deals, auditInfos, AUDIT_INELIGIBLE) { isIneligible(it) }
    }

    override fun removeUnavailableDeals(deals: MutableList<Deal>?, auditInfos: MutableList<OfferAudit>?) {
        removeDeals(deals, auditInfos, AUDIT_UNAVAILABLE) { isUnavailable(it) }
    }

    /** Outside its validity now (a locked deal is listed: its details unlock it). */
    private fun isUnavailable(deal: Deal): Boolean = !DealHelper.isOfferActive(deal)

    /** A limit of 0 means no limit. */
    private fun isIneligible(deal: Deal): Boolean {
        return (deal.maxRedemptionQuantity > 0 && deal.totalRedemptionQuantity >= deal.maxRedemptionQuantity) ||
                (deal.maxRedemptionQuantityPerDay > 0 && deal.currentDayRedemptionQuantity >= deal.maxRedemptionQuantityPerDay) ||
                (deal.maxRedemptionQuantityPerTimePeriod > 0 &&
                        deal.currentTimePeriodRedemptionQuantity >= deal.maxRedemptionQuantityPerTimePeriod)
    }

    private fun isRestricted(deal: Deal): Boolean {
        val deliveryEnabled = AppConfigurationManager.getInstance().getValueForKey("user_interface.order.supported_pod") != null &&
                AppConfigurationManager.getInstance().getBooleanForKey("user_interface.order.supported_pod.delivery_enabled")
        return deal.isDeliveryOffer && !deal.isPickupOffer && !deliveryEnabled
    }

    private fun removeDeals(deals: MutableList<Deal>?, auditInfos: MutableList<OfferAudit>?, auditType: String, rule: (Deal) -> Boolean) {
        if (deals == null) {
            return
        }
        val iterator = deals.iterator()
        while (iterator.hasNext()) {
            val deal = iterator.next()
            if (rule(deal)) {
                iterator.remove()
                if (auditInfos != null) {
                    val audit = OfferAudit()
                    audit.offerId = deal.offerId
                    audit.auditType = auditType
                    auditInfos.add(audit)
                }
            }
        }
    }
}
