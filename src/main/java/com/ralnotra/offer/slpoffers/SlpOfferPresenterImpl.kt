package com.ralnotra.offer.slpoffers

import com.ralnotra.mcdcoreapp.common.model.Deal
import com.ralnotra.mcdcoreapp.helper.interfaces.SlpOfferPresenter

/**
 * Tells the store landing page (SLP) offers by the deal's flow type.
 */
class SlpOfferPresenterImpl : SlpOfferPresenter {

    companion object {
        const val SLP_DEALS_FLOW_TYPE = "SLP"
    }

    override fun isSlpOffer(deal: Deal?): Boolean {
        return deal != null && SLP_DEALS_FLOW_TYPE == deal.dealsFlowType
    }
}
