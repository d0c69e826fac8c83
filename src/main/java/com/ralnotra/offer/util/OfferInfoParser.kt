/*
 * Builds a new OfferInfo from a deal, or returns null for a null deal, by copying its ids, texts,
 * type, colour, validity dates, fulfilment types, participating restaurants and product codes. The
 * dates go through the private format helper, so a missing date stays null. Each deal product set
 * becomes one OrderOfferProduct with quantity 1.
 */
package com.ralnotra.offer.util

import com.ralnotra.androidsdk.ordering.network.model.basket.OfferInfo
import com.ralnotra.androidsdk.ordering.network.model.basket.OrderOfferProduct
import com.ralnotra.androidsdk.ordering.network.model.basket.OrderOfferProductSet
import com.ralnotra.mcdcoreapp.common.model.Deal
import io.realm.RealmList
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Turns a deal as the screens hold it into the offer information that the order takes.
 */
object OfferInfoParser {

    /**
     * The pattern has no zone offset or milliseconds, so the text is the wall-clock time in the
     * device's default zone.
     */
    private const val DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss"

    @JvmStatic
    fun createOfferInfoFormDeal(deal: Deal?): OfferInfo? {
        if (deal == null) return null
        val offerInfo = OfferInfo()
        offerInfo.offerId = deal.offerId
        offerInfo.propositionId = deal.offerPropositionId.toLong()
        offerInfo.name = deal.name
        offerInfo.shortDescription = deal.shortDescription
        offerInfo.longDescription = deal.longDescription
        offerInfo.offerType = deal.offerType
        offerInfo.colorCode = deal.colorCode
        offerInfo.localValidFrom = format(deal.localValidFrom)
        offerInfo.localValidTo = format(deal.localValidThrough)
        // A null list on the deal leaves the offer's field untouched rather than setting an empty
        // list.
        deal.fulfillmentTypes?.let { offerInfo.fulfillmentTypes = RealmList<String>().apply { addAll(it) } }
        deal.participatingRestaurants?.let { offerInfo.participatingRestaurants = RealmList<String>().apply { addAll(it) } }
        // The deal's product sets (codes only; one of each) are the offer's, which the order steps walk.
        deal.dealDetails?.products?.let { sets ->
            offerInfo.productSet = RealmList<OrderOfferProduct>().apply {
                sets.forEach { set -> add(OrderOfferProduct().apply {
                    quantity = 1
                    productSets = RealmList<OrderOfferProductSet>().apply {
                        set.products.forEach { code -> add(OrderOfferProductSet().apply { productCode = code.toInt(); quantity = 1 }) }
                    }
                }) }
            }
        }
        return offerInfo
    }

    /**
     * A fresh formatter per call avoids sharing a non-thread-safe SimpleDateFormat, and Locale.US
     * keeps the digits ASCII whatever the device language.
     */
    private fun format(date: Date?): String? = date?.let { SimpleDateFormat(DATE_PATTERN, Locale.US).format(it) }
}
