/*
 * Loads light products for the given ids from the channel menu of the current day part and reports
 * the outcome to an RxJava SingleObserver on the main thread. The work runs in viewModelScope on
 * the injected dispatcher. The day part is taken from live data, or fetched for the selected
 * channel and restaurant when that is unset, and its menu id builds the query.
 */
package com.ralnotra.offer.orderv2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralnotra.common.Resource
import com.ralnotra.domain.channelmenu.ChannelMenuDomain
import com.ralnotra.multiplatform.data.MenuQuery
import com.ralnotra.multiplatform.models.LightProduct
import com.ralnotra.utils.DayPartDomain
import com.ralnotra.utils.OrderRestaurantRepo
import com.ralnotra.utils.selectedChannel
import io.reactivex.SingleObserver
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

class OfferDetailDomainInteractorV2Impl @Inject constructor(val dispatcher: CoroutineDispatcher) :
    ViewModel(), OfferDetailDomainInteractorV2 {
    /**
     * The lock only covers starting the coroutine, because launch returns at once and the query
     * runs later.
     */
    @Synchronized
    override fun getLightProductsByIdsForDayPart(productIds:List<Long>, channelMenuDomain: ChannelMenuDomain, mDayPartDomain: DayPartDomain, mOrderRestaurantRepo: OrderRestaurantRepo, restaurantId: Long, lightProductByIdObserver: SingleObserver<List<LightProduct>>) {
        viewModelScope.launch(dispatcher) {
            var selectedDayPart = mDayPartDomain.getDayPartLiveData().value
            if (selectedDayPart == null) {
                selectedDayPart = mDayPartDomain.getDayPart(mOrderRestaurantRepo.selectedChannel.channelString, "en-US", restaurantId.toLong())
            }
            // When no day part is found, a menu id of -1 is sent.
            val options = MenuQuery.MenuByIdQuery(mOrderRestaurantRepo.selectedChannel.channelString, "en-US", restaurantId.toLong(), selectedDayPart?.menuId ?: -1L)
            val result = channelMenuDomain.queryListLightProductsByIdsForDayPart(options, productIds, false)
            if (result is Resource.Success) {
                val data = result.data
                // A null or empty success is turned into an error with a bare Throwable, so
                // onSuccess never receives an empty list.
                if (data == null || data.size == 0) {
                    withContext(Dispatchers.Main) { lightProductByIdObserver.onError(Throwable()) }
                } else {
                    withContext(Dispatchers.Main) { lightProductByIdObserver.onSuccess(data) }
                }
            } else if (result is Resource.Error) {
                withContext(Dispatchers.Main) {
                    // When the error holds no throwable, the observer is never called.
                    result.error?.let { lightProductByIdObserver.onError(it) }
                }
            }
        }
    }
}
