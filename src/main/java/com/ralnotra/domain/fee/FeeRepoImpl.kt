/*
 * Reads a restaurant's fees for one channel from MenuDomain, using the current language tag from
 * LocaleDomain, and picks out the bag fee.
 */
package com.ralnotra.domain.fee

import com.ralnotra.domain.helpers.LocaleDomain
import com.ralnotra.multiplatform.data.MenuDomain
import com.ralnotra.multiplatform.data.MenuQuery
import com.ralnotra.multiplatform.models.RestaurantMenus
import com.ralnotra.multiplatform.models.RichFee

class FeeRepoImpl(
    @JvmField val localeDomain: LocaleDomain,
    @JvmField val menuDomain: MenuDomain
) : FeeRepo {

    /**
     * find returns the first BAG_FEE entry, or null when the list has none.
     */
    override fun getBagFee(restaurantId: Long, channel: String): RichFee? =
        getFees(restaurantId, channel).find { it.type == RestaurantMenus.ChannelMenus.Channel.Fees.FeeType.BAG_FEE }

    fun getFees(restaurantId: Long, channel: String): List<RichFee> = menuDomain.getFees(
        MenuQuery.MenuFeeQuery(channel, localeDomain.getLanguageTag(), restaurantId)
    )
}
