package com.ralnotra.offer.orderv2

import com.ralnotra.domain.channelmenu.ChannelMenuDomain
import com.ralnotra.multiplatform.models.LightProduct
import com.ralnotra.utils.DayPartDomain
import com.ralnotra.utils.OrderRestaurantRepo
import io.reactivex.SingleObserver

/**
 * Looks up the light products of a deal for the current day part and hands them to the observer.
 */
interface OfferDetailDomainInteractorV2 {
    fun getLightProductsByIdsForDayPart(
        productIds: List<Long>,
        channelMenuDomain: ChannelMenuDomain,
        mDayPartDomain: DayPartDomain,
        mOrderRestaurantRepo: OrderRestaurantRepo,
        restaurantId: Long,
        lightProductByIdObserver: SingleObserver<List<LightProduct>>
    )
}
