/*
 * Looks up light products and a restaurant's currency through a ChannelMenuDomain, running on the
 * given view model's coroutine scope and dispatcher. Results come back through RxJava observers, a
 * Single or a plain callback. getLightProductById keeps its running Job as shared state and posts
 * results to the main thread. fetchProduct builds on it, adding a currency query before calling
 * back with both values. getCurrencyLocale blocks its caller, and getCalorieInfoFromLightProduct
 * only formats text.
 */
package com.ralnotra.offer.orderv2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralnotra.common.Resource
import com.ralnotra.domain.channelmenu.ChannelMenuDomain
import com.ralnotra.mcdcoreapp.common.model.EnergyTextValue
import com.ralnotra.multiplatform.data.MenuQuery
import com.ralnotra.multiplatform.models.LightProduct
import com.ralnotra.multiplatform.models.RichCurrency
import com.ralnotra.orderv2.util.NutritionHelper
import io.reactivex.Single
import io.reactivex.SingleObserver
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Helper Product Order V2
 *
 * This class is responsible for getting all needed information from [ChannelMenuDomain]
 * [ProductHelperOrderV2.getLightProductById],  [ProductHelperOrderV2.getLightProductByIdsToReturnsList] and [ProductHelperOrderV2.getCurrencyLocale].
 * @see com.ralnotra.offer.aop.AspectLogging
 */
class ProductHelperOrderV2 constructor(val viewModel: ViewModel, val dispatcher: CoroutineDispatcher) {

    /**
     * Job of the most recent getLightProductById lookup; while it is still active, further calls
     * start nothing.
     */
    private var job: Job? = null

    /**
     * The instance lock makes checking and replacing job atomic, so two threads cannot both start
     * a lookup. A call made during an active lookup is dropped, and its observer is never called.
     */
    @Synchronized
    fun getLightProductById(channelMenuDomain: ChannelMenuDomain, menuCategoryQuery: MenuQuery.MenuCategoryQuery, productId: Long, lightProductDObserver: SingleObserver<LightProduct>) {
        // A new lookup is only started once the previous one has finished
        if (job == null || job?.isCompleted == true)
            job = viewModel.viewModelScope.launch(dispatcher) {
                val writeup = channelMenuDomain.queryLightProductsByIds(menuCategoryQuery, listOf(productId))
                when (writeup) {
                    is Resource.Success -> {
                        // A success whose map is null, empty or lacks productId is reported as a
                        // bare Throwable; asking for 42 and getting only {7: …} ends in onError.
                        if (writeup.data != null && writeup.data!!.size > 0 && writeup.data?.containsKey(productId) == true) {
                            writeup.data?.get(productId)?.let {
                                withContext(Dispatchers.Main) {
                                    lightProductDObserver.onSuccess(it)
                                }
                            }
                        } else {
                            withContext(Dispatchers.Main) {
                                lightProductDObserver.onError(Throwable())
                            }
                        }
                    }

                    is Resource.Error -> {
                        withContext(Dispatchers.Main) {
                            // An Error carrying a null error tells the observer nothing, as does
                            // Loading.
                            writeup.error?.let {
                                lightProductDObserver.onError(it)
                            }
                        }
                    }

                    is Resource.Loading -> {}
                }
            }
    }

    fun getCalorieInfoFromLightProduct(lightProduct: LightProduct?): EnergyTextValue {
        var calorie = ""
        // The text stays empty when the product or its minEnergy is null, and the same string is
        // used for the content description.
        lightProduct?.let {
            it.minEnergy?.let {min->
                calorie = NutritionHelper.getNutritionWithUnit(min.toDouble())
            }
        }
        return EnergyTextValue(text = calorie, contentDescription = calorie)
    }

    fun getLightProductByIdsToReturnsList(productIds: List<Long>, channelMenuDomain: ChannelMenuDomain, menuCategoryQuery: MenuQuery.MenuCategoryQuery): Single<List<LightProduct>> {
        // The query starts only on subscription, and each subscription launches its own coroutine.
        // Results are emitted on the dispatcher's thread rather than the main thread.
        return Single.create { emitter ->
            viewModel.viewModelScope.launch(dispatcher) {
                val writeup = channelMenuDomain.queryLightProductsByIds(menuCategoryQuery, productIds)
                when (writeup) {
                    is Resource.Success -> {
                        if (writeup.data != null) {
                            writeup.data?.let {
                                // Emits the map's values in its iteration order, so ids that the
                                // query did not return are simply absent from the list.
                                emitter.onSuccess(ArrayList(it.values))
                            }
                        } else {
                            emitter.onError(Throwable())
                        }
                    }

                    is Resource.Error -> {
                        // A null error, or a Loading result, leaves the Single without any
                        // outcome.
                        writeup.error?.let {
                            emitter.onError(it)
                        }
                    }

                    is Resource.Loading -> {}
                }
            }
        }
    }

    fun getCurrencyLocale(restaurantId: Long, channelMenuDomain: ChannelMenuDomain): RichCurrency? {
        // Blocks the calling thread until the query returns, then gives the Resource's data, which
        // may be null.
        return runBlocking {
            channelMenuDomain.queryCurrencyLocale(restaurantId).data
        }
    }

    /**
     * The product of the id on the query's menu, with the restaurant's currency; both null when the
     * lookup fails or there is no menu domain.
     */
    fun fetchProduct(channelMenuDomain: ChannelMenuDomain?, query: MenuQuery.MenuCategoryQuery, productId: Long,
                     onProduct: (LightProduct?, RichCurrency?) -> Unit) {
        // With no domain, the answer comes back at once on the caller's thread.
        if (channelMenuDomain == null) {
            onProduct(null, null)
            return
        }
        getLightProductById(channelMenuDomain, query, productId, object : SingleObserver<LightProduct> {
            override fun onSubscribe(d: io.reactivex.disposables.Disposable) {}

            override fun onSuccess(lightProduct: LightProduct) {
                // The currency is queried only after the product arrives, using
                // query.restaurantId, and both are delivered together on the main thread.
                viewModel.viewModelScope.launch(dispatcher) {
                    val currency = channelMenuDomain.queryCurrencyLocale(query.restaurantId).data
                    withContext(Dispatchers.Main) {
                        onProduct(lightProduct, currency)
                    }
                }
            }

            // This already runs on the main thread, because getLightProductById posts its errors
            // through Dispatchers.Main.
            override fun onError(e: Throwable) {
                onProduct(null, null)
            }
        })
    }

    /** As [fetchProduct], told to the observer (which names the restaurant of the currency). */
    fun fetchProductById(channelMenuDomain: ChannelMenuDomain?, query: MenuQuery.MenuCategoryQuery, productId: Long,
                         observer: com.ralnotra.offer.detail.OfferRewardBonusDetailBaseViewModel.MyProductByIDObserverMultiplatform) {
        // The observer's own domain and restaurantId override the arguments: with
        // observer.restaurantId 5 and query.restaurantId 9, the currency is looked up for 5.
        fetchProduct(observer.channelMenuDomain ?: channelMenuDomain, query.copy(restaurantId = observer.restaurantId ?: query.restaurantId),
            productId) { lightProduct, richCurrency -> observer.onSuccess(lightProduct, richCurrency) }
    }
}
