/*
 * Checks a selected offer against the deal stack and works out how many items the selected item's
 * bucket allows. The duplicate check matches on proposition id first, then on offer id, and counts
 * only active-reward and offer entries. The limit lookup maps the selected content type to a
 * bucket value and reads that bucket's limit from the restaurant offer configuration.
 */
package com.ralnotra.offer.helper

import com.ralnotra.androidsdk.restaurant.network.model.RestaurantOfferConfiguration
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.offer.idcod.component.IDAtCODComponentViewModel
import com.ralnotra.offer.model.McdDealStackItem
import com.ralnotra.offer.util.DealItemContentType

object IdAtCodBucketValidations {

    fun isDuplicateRewardDeal(dealStackItems: List<McdDealStackItem?>, iDAtCODComponentViewModel: IDAtCODComponentViewModel) : Boolean {
        var result: Boolean = false
        // An empty list means nothing can clash, so the result stays false.
        if (AppCoreUtils.isEmpty(dealStackItems)) return result // No deals to check in deal stack
        for (commonDealStackbean in dealStackItems) {
            // Each element is asserted non-null with !!, so a null entry throws here; entries from
            // a different proposition are skipped.
            if (iDAtCODComponentViewModel.offerPropositionId != commonDealStackbean!!.offerPropositonId) continue
            if (commonDealStackbean.dealItemContentType == DealItemContentType.ACTIVEREWARD || commonDealStackbean.dealItemContentType == DealItemContentType.OFFER) {
                // The first entry with a matching offer id ends the loop with true.
                if (iDAtCODComponentViewModel.selectedOfferId == commonDealStackbean.offerID) {
                    result = true
                    break
                }
            }
        }
        return result
    }

    // Active rewards share the loyalty rewards bucket
    private fun getSelectedItemDealContentType(iDAtCODComponentViewModel: IDAtCODComponentViewModel) : DealItemContentType  {
        val type: DealItemContentType =
            iDAtCODComponentViewModel.dealItemContentType
        return if (type == DealItemContentType.ACTIVEREWARD) {
            DealItemContentType.LOYALTYREWARDS
        } else type
    }

    fun getBucketLimitForSelectedContentItem(restaurantOfferConfig: RestaurantOfferConfiguration, iDAtCODComponentViewModel: IDAtCODComponentViewModel) : Int  {
        // With multiple offers disabled the limit is 1 whatever the buckets say.
        if (!restaurantOfferConfig.isEnableMultipleOffers) return 1

        var limit: Int = 0
        // If several buckets match, the last one wins; if none matches, the limit stays 0.
        for (bucket in restaurantOfferConfig.offerBuckets) {
            // The mapped type is recomputed on each pass, so an active reward is compared against
            // the loyalty rewards bucket value.
            if (bucket.getOfferBucket() == getSelectedItemDealContentType(iDAtCODComponentViewModel).value) {
                limit = bucket.limit
            }
        }
        return limit
    }
}
