package com.ralnotra.offer.util

import com.ralnotra.androidsdk.ordering.network.model.basket.OrderOfferProductSet
import com.ralnotra.mcdcoreapp.helper.interfaces.DealModuleInteractor
import com.ralnotra.offer.datasource.DealsDataSourceImpl
import io.reactivex.Single

// The AspectLogging aspect is woven around these methods and reports each result to GTManager telemetry.
open class DealModuleImplementation : DealModuleInteractor() {

    /**
     * Null input and result are passed through unchanged; DealHelper decides what null means.
     */
    override fun addOrderOfferProductToList(orderOfferProductSet: OrderOfferProductSet?): IntArray? {
        return DealHelper.addOrderOfferProductToList(orderOfferProductSet)
    }

    override fun addToDealStack(dealPosition: Int, contentId: Long?, oldOfferId: String?, ctk: String?, isVirtual: Boolean, addToCategories: Boolean, dealItemContentType: DealItemContentType?, accessToken: String?): Single<*> {
        // The data source takes oldOfferId before dealPosition, so the argument order differs from
        // this method's signature; each call builds a new DealsDataSourceImpl.
        return DealsDataSourceImpl().addToDealStack(oldOfferId, dealPosition, contentId, ctk, accessToken)
    }
}
