package com.ralnotra.offer.orderv2

import androidx.lifecycle.ViewModel
import com.ralnotra.common.Resource
import com.ralnotra.domain.channelmenu.ChannelMenuDomain
import com.ralnotra.multiplatform.data.MenuQuery
import com.ralnotra.multiplatform.models.LightProduct
import com.ralnotra.utils.DayPart
import com.ralnotra.utils.DayPartDomain
import io.reactivex.Single
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.runBlocking

/**
 * The menu lookups of the loyalty screens under order 2.0: the current day part of a restaurant and
 * the products of a day part's menu, from [DayPartDomain] and [ChannelMenuDomain] on [dispatcher].
 */
class LoyaltyMenuDomainHelper(val viewModel: ViewModel, val dispatcher: CoroutineDispatcher) {

    /** The day part the restaurant serves on the channel now; null without a day part domain. */
    fun getCurrentDayPart(restaurantId: Long, channel: String, language: String, dayPartDomain: DayPartDomain?): DayPart? =
        runBlocking(dispatcher) { dayPartDomain?.getCurrentDayPart(channel, language, restaurantId) }

    /** The ids of the products on the menu the query names; a failed lookup is the Single's error. */
    fun getAvailableProductCodes(query: MenuQuery.MenuByIdQuery, channelMenuDomain: ChannelMenuDomain?): Single<List<Long>> =
        Single.fromCallable {
            runBlocking(dispatcher) {
                when (val menu = channelMenuDomain?.queryMenuById(query)) {
                    is Resource.Error -> throw menu.error ?: IllegalStateException("menu not found")
                    else -> menu?.data?.getAllLightProducts()?.keys?.toList() ?: emptyList()
                }
            }
        }

    /** The products of the ids on the menu the query names (those it does not hold are left out). */
    fun getProductsByIds(query: MenuQuery.MenuByIdQuery, productIds: List<Long>?, channelMenuDomain: ChannelMenuDomain?): Single<List<LightProduct>> =
        Single.fromCallable {
            runBlocking(dispatcher) {
                when (val products = channelMenuDomain?.queryListLightProductsByIdsForDayPart(query, productIds ?: emptyList())) {
                    is Resource.Error -> throw products.error ?: IllegalStateException("products not found")
                    else -> products?.data ?: emptyList()
                }
            }
        }
}
