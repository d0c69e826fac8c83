/*
 * Narrows a product list to items that are neither in an outage nor outside the current day-part
 * menu. The entry point builds two maps from product id to availability, one from the outage check
 * and one from the menu check for the selected channel, restaurant and language. It then keeps
 * only the products that both maps allow.
 */
package com.ralnotra.usecase.orders

import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.domain.channelmenu.ChannelMenuDomain
import com.ralnotra.domain.orders.OutageDomain
import com.ralnotra.mcdcoreapp.order.ordersv2.Channel
import com.ralnotra.multiplatform.models.LightProduct
import com.ralnotra.utils.DayPart
import com.ralnotra.utils.DayPartDomain
import com.ralnotra.utils.OrderRestaurantRepo
import javax.inject.Inject

class FilterByOutageAndDayPartUseCase @Inject constructor(
    private val outageDomain: OutageDomain,
    private val orderRestaurantRepo: OrderRestaurantRepo,
    private val dayPartDomain: DayPartDomain,
    private val channelMenuDomain: ChannelMenuDomain,
    private val preferredLanguage: String
) {

    /**
     * A null or empty input returns an empty list at once, without touching the repository or any
     * domain.
     */
    suspend operator fun invoke(lightProducts: List<LightProduct>?): List<LightProduct> {
        if (lightProducts.isNullOrEmpty()) return emptyList()
        val outageAvailabilities: Map<Long, Boolean> = getOutageAvailabilities(lightProducts)
        val dayPartAvailabilities: Map<Long, Boolean> = filterByDayPart(lightProducts)
        return filterAvailableProducts(
            lightProducts,
            outageAvailabilities,
            dayPartAvailabilities
        )
    }

    private fun filterAvailableProducts(
        products: List<LightProduct>,
        outageAvailabilities: Map<Long, Boolean>,
        dayPartAvailabilities: Map<Long, Boolean>
    ): List<LightProduct> {
        // Products missing from either map count as available
        return products.filter {
            ((it.id.let { id -> outageAvailabilities[id] ?: true }) &&
                    (it.id.let { id -> dayPartAvailabilities[id] ?: true }))
        }
    }

    /**
     * Returns an empty map, so day part removes nothing, when no restaurant is currently held or
     * no day part resolves for it. Otherwise each product id maps to the menu check against the
     * day part's menu id.
     */
    private suspend fun filterByDayPart(products: List<LightProduct>): Map<Long, Boolean> {
        val channelType: Channel = orderRestaurantRepo.getSelectedChannel()
        val restaurant: Restaurant = orderRestaurantRepo.getRestaurantLiveData().value ?: return emptyMap()
        val dayPart: DayPart = dayPartDomain.getDayPart(
            channelType.channelString,
            preferredLanguage,
            restaurant.id
        ) ?: return emptyMap()

        return products.associate { lightProduct ->
            val isAvailable = channelMenuDomain.isProductAvailable(
                lightProduct.id,
                dayPart.menuId,
                channelType.channelString,
                preferredLanguage,
                restaurant.id
            )
            lightProduct.id to isAvailable
        }
    }

    /**
     * Inverts the outage flag so that true means available. For example, a product reported as in
     * outage maps to false and is dropped even if its day-part entry is true.
     */
    private fun getOutageAvailabilities(products: List<LightProduct>): Map<Long, Boolean> {
        return products.associate { lightProduct: LightProduct ->
            lightProduct.id to !outageDomain.isProductOutage(lightProduct.id)
        }
    }
}
