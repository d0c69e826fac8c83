/*
 * Drives paged loading of eligible products: page numbers passed to handlePaginationOnNext feed a
 * PublishProcessor, and subscribeForData wires that processor to a chain that publishes each page
 * number to a LiveData, loads the page on the io scheduler and delivers the list to the caller's
 * observer on the main thread. Which loader runs is chosen once, at subscription, from
 * AppCoreUtils.orderV2Enabled(). The light-product path needs setChannelMenuDomain and
 * setOrderRestaurantRepo called with non-null values first. A failed page becomes an empty list,
 * so the stream keeps running. onCleared disposes the caller's observer through a
 * CompositeDisposable.
 */
package com.ralnotra.offer.viewmodel

import androidx.annotation.NonNull
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ralnotra.androidsdk.core.observer.McDFlowableObserver
import com.ralnotra.domain.channelmenu.ChannelMenuDomain
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.multiplatform.data.MenuQuery
import com.ralnotra.offer.orderv2.ProductHelperOrderV2
import com.ralnotra.offer.util.OfferRewardBonusDetailHelper
import com.ralnotra.utils.OrderRestaurantRepo

import hu.akarnokd.rxjava2.functions.PlainConsumer

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

import kotlinx.coroutines.Dispatchers

class EligibleItemsViewModel : ViewModel() {
    private var pageNumberLiveData: MutableLiveData<Int>? = null
    private var channelMenuDomain: ChannelMenuDomain? = null
    private var orderRestaurantRepo: OrderRestaurantRepo? = null
    private var productHelper: ProductHelperOrderV2? = null

    // Read directly by EligibleItemsObserver, bypassing the lazy getter
    internal var productInfoLiveData: MutableLiveData<List<String>>? = null
    /**
     * Creates the LiveData only if it is still null; init() has already assigned it, so this
     * normally returns that instance.
     */
    val allProductInfoLiveData: MutableLiveData<List<String>>
        get() {
            if (productInfoLiveData == null) {
                productInfoLiveData = MutableLiveData()
            }
            return productInfoLiveData as MutableLiveData<List<String>>
        }

    /**
     * Built anew on every read from the repo's selected channel, a fixed locale and the current
     * restaurant id; it throws if no repo was set.
     */
    @get:NonNull
    val menuCategoryQuery: MenuQuery.MenuCategoryQuery
        get() = MenuQuery.MenuCategoryQuery(
                orderRestaurantRepo!!.getSelectedChannel().channelString,
                "en-US",
                DataSourceHelper.getOrderModuleInteractor().getCurrentRestaurantId())

    private var disposables: CompositeDisposable? = CompositeDisposable()
    /**
     * A PublishProcessor keeps nothing for late subscribers, so pages requested before
     * subscribeForData are lost.
     */
    private var paginatorOnNextProcessor: PublishProcessor<Int>? = PublishProcessor.create()
    val paginatorOnNextLiveData: MutableLiveData<Int>
        get() {
            if (pageNumberLiveData == null) {
                pageNumberLiveData = MutableLiveData()
            }
            return pageNumberLiveData as MutableLiveData<Int>
        }

    init {
        init()
    }

    private fun publishPageLegacy(page: Int?) {
        paginatorOnNextLiveData.value = page
    }

    private fun publishPageOrderV2(page: Int?) {
        paginatorOnNextLiveData.value = page
    }

    private fun fetchPaginationSingle(mEligibleProducts: IntArray, batch: Int, page: Int): SingleSource<List<String>> {
        return OfferRewardBonusDetailHelper.fetchPaginationData(mEligibleProducts, page, batch)
                .subscribeOn(Schedulers.io())
    }

    private fun fetchLightProducts(mEligibleProducts: IntArray, batch: Int, page: Int): SingleSource<List<String>> {
        return OfferRewardBonusDetailHelper.fetchLightProductsForPagination(mEligibleProducts,
                page, batch, productHelper!!, channelMenuDomain!!, menuCategoryQuery)
                .subscribeOn(Schedulers.io())
    }

    /**
     * Because it is public, calling it again replaces both LiveData instances and the product
     * helper, leaving existing observers on the old LiveData.
     */
    fun init() {
        productInfoLiveData = MutableLiveData()
        pageNumberLiveData = MutableLiveData()
        productHelper = ProductHelperOrderV2(this, Dispatchers.IO)
    }

    fun setChannelMenuDomain(channelMenuDomain: ChannelMenuDomain?) {
        this.channelMenuDomain = channelMenuDomain
    }

    fun setOrderRestaurantRepo(orderRestaurantRepo: OrderRestaurantRepo?) {
        this.orderRestaurantRepo = orderRestaurantRepo
    }

    public override fun onCleared() {
        super.onCleared()
        // Disposing cancels any pending page load, so no result reaches the caller's observer
        // after the view model is cleared.
        if (disposables != null && !disposables!!.isDisposed) {
            disposables!!.dispose()
        }
    }

    fun subscribeForData(mEligibleProducts: IntArray, batch: Int, eligiblePaginationObserver: McDFlowableObserver<List<String>>) {
        if (AppCoreUtils.orderV2Enabled()) {
            // doOnNext runs on the thread that calls handlePaginationOnNext, and LiveData.setValue
            // requires the main thread, so pages must be requested from it. onBackpressureDrop
            // discards page numbers beyond what concatMapSingle has requested, and concatMapSingle
            // loads pages one at a time in request order.
            paginatorOnNextProcessor!!.onBackpressureDrop().doOnNext(PlainConsumer { page -> publishPageOrderV2(page) })
                    .concatMapSingle { page -> Single.wrap(fetchLightProducts(mEligibleProducts, batch, page))
                            .onErrorReturn { throwable -> fallbackListOnError(throwable) } }
                    .observeOn(AndroidSchedulers.mainThread()).subscribeWith(eligiblePaginationObserver)
        } else {
            paginatorOnNextProcessor!!.onBackpressureDrop().doOnNext(PlainConsumer { page -> publishPageLegacy(page) })
                    .concatMapSingle { page -> Single.wrap(fetchPaginationSingle(mEligibleProducts, batch, page))
                            .onErrorReturn { throwable -> fallbackListOnErrorLegacy(throwable) } }
                    .observeOn(AndroidSchedulers.mainThread()).subscribeWith(eligiblePaginationObserver)
        }
        // A second call adds another subscriber to the same processor, so each page would then be
        // loaded once per subscriber.
        disposables!!.add(eligiblePaginationObserver)
    }

    // A failed page load yields an empty page instead of an error
    private fun fallbackListOnErrorLegacy(throwable: Throwable): List<String> {
        return ArrayList()
    }

    private fun fallbackListOnError(throwable: Throwable): List<String> {
        return ArrayList()
    }

    /**
     * Does nothing when there is no processor; with no subscriber yet, the page number is dropped.
     */
    fun handlePaginationOnNext(paginationPageNumber: Int) {
        paginatorOnNextProcessor?.onNext(paginationPageNumber)
    }
}
