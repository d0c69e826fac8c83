/*
 * Backs the recent-orders screen: fetchRecentOrders collects a flow of fulfilled recent orders,
 * applies outage data to them, and publishes the list and an empty flag through LiveData, while
 * errors surface only as McDException. The favorite observer passes in a wrapper list that it
 * owns, and matchCartProductsWithFavorites or appendCartProductWrappers only append to that list.
 * doReorder fills the basket through one of two paths chosen by the order-v2 setting and reports
 * the result to an McDListener.
 */
package com.ralnotra.orderv2.recentAndFav.recentOrderList

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.persistence.util.PersistenceUtil
import com.ralnotra.androidsdk.favorite.network.model.FavoriteProduct
import com.ralnotra.androidsdk.ordering.OrderingManager
import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct
import com.ralnotra.androidsdk.ordering.network.model.basket.RecentOrder
import com.ralnotra.common.Resource
import com.ralnotra.domain.basket.BasketDomain
import com.ralnotra.domain.models.RecentOrderModel
import com.ralnotra.domain.orders.OutageDomain
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.ListUtils
import com.ralnotra.mcdcoreapp.listeners.McDListener
import com.ralnotra.mcdcoreapp.order.model.CartProductWrapper
import com.ralnotra.mcdcoreapp.order.model.CartWrapper
import com.ralnotra.multiplatform.models.LightProduct
import com.ralnotra.orderv2.util.OutageHelper
import com.ralnotra.usecase.orders.GetRecentOrdersUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.exceptions.CompositeException
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class RecentOrderListViewModel @Inject constructor(
    private val recentOrdersUseCase: GetRecentOrdersUseCase,
    private val basketDomain: BasketDomain,
    private val outageDomain: OutageDomain,
) : ViewModel() {

    /**
     * Holds only the subscription from the legacy doReorder path, and it is disposed only through
     * clear().
     */
    private val disposables = CompositeDisposable()
    val recentOrders = MutableLiveData<List<RecentOrderModel>?>()
    /**
     * Both selection indexes start at -1, which no list position can equal.
     */
    var selectedOrderIndex = -1
    var selectedItemIndex = -1

    val exceptionLiveData: MutableLiveData<McDException> = MutableLiveData<McDException>()
    val isEmpty: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val errorMessage: MutableLiveData<String> = MutableLiveData<String>()
    val isRefreshing: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val isLoading: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val reorderSuccess: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val favoritesLoaded: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val recentOrderCount: MutableLiveData<Int> = MutableLiveData<Int>()
    val sortedIndices: MutableLiveData<IntArray> = MutableLiveData<IntArray>()


    // get recent orders
    fun fetchRecentOrders() {
        // The maximum number of orders comes from the app configuration and is passed straight to
        // the use case as the limit.
        val limit = AppConfigurationManager.getConfiguration()
            .getIntForKey("appParams.maxRecentOrderPerCustomer")

        // The request includes only orders in the FULFILLED state, and the flow is collected in
        // viewModelScope, so collection stops when the ViewModel is cleared.
        recentOrdersUseCase.getRecentOrders(
            null,
            null,
            limit,
            "INCLUDE_ONLY_SPECIFIED_STATES",
            "FULFILLED"
        )
            .onEach { resource ->
                when (resource) {
                    is Resource.Success -> {
                        val orders = resource.data
                        val updatedOrders = OutageHelper.updateOutagesForRecentOrders(outageDomain, orders as MutableList<RecentOrderModel>?)
                        updateRecentOrders(updatedOrders)
                    }
                    is Resource.Loading -> {
                        // isEmpty stays true until a Success with at least one order sets it to
                        // false.
                        isEmpty.value = true
                    }
                    is Resource.Error -> {
                        val exception = resolveMcDException(resource.error)
                        // Errors that are not McDException, and a CompositeException with no inner
                        // errors, resolve to null and are dropped without any LiveData update.
                        if (exception != null) {
                            exceptionLiveData.postValue(exception)
                        }
                    }
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Unwraps a CompositeException by looking only at its first inner error: a composite of
     * [McDException, IOException] yields the McDException, while [IOException, McDException]
     * yields null.
     */
    private fun resolveMcDException(throwable: Throwable?): McDException? {
        return if (throwable is CompositeException) {
            val compositeExceptions: List<Throwable> = throwable.exceptions
            if (!ListUtils.isEmpty(compositeExceptions)) {
                castToMcDException(compositeExceptions[0])
            } else {
                null
            }
        } else {
            castToMcDException(throwable)
        }
    }

    private fun castToMcDException(throwable: Throwable?): McDException? {
        return if (throwable is McDException) {
            throwable
        } else {
            null
        }
    }
    private fun updateRecentOrders(orders: List<RecentOrderModel>) {
        isLoading.value = false
        // On an empty result recentOrders keeps its previous value, and only isEmpty changes to
        // true.
        if (!AppCoreUtils.isEmpty(orders)) {
            recentOrders.value = orders
            isEmpty.value = false
        } else {
            isEmpty.value = true
        }
    }

    fun isProductOutage(product: LightProduct): Boolean {
        return outageDomain.isProductOutage(product.id)
    }


    /**
     * Disposes pending legacy reorder subscriptions but leaves the CompositeDisposable usable for
     * later additions.
     */
    fun clear() {
        disposables.clear()
    }

    /**
     * Appends one wrapper per cart product, in cart order. The first favorite whose configuration
     * matches supplies its id and name, and later favorites are not checked. For example, cart [A,
     * B] with favorites [F1 matching B] appends A untagged and then B tagged with F1. The
     * favorites list must not be null.
     */
    fun matchCartProductsWithFavorites(
        favorites: List<FavoriteProduct>?,
        cartProducts: List<CartProduct>,
        cartProductWrappers: MutableList<CartProductWrapper>
    ) {
        for (product in cartProducts) {
            var isMatched = false
            for (fav in favorites!!) {
                isMatched = matchFavoriteProduct(product, fav, cartProductWrappers)
                if (isMatched) {
                    break
                }
            }
            if (!isMatched) {
                val filteredProduct: CartProductWrapper = CartWrapper.getCartProductWrapper(product)
                cartProductWrappers.add(filteredProduct)
            }
        }
    }

    /**
     * Adds an untagged wrapper for each cart product to the end of the caller's list without
     * clearing the list first.
     */
    fun appendCartProductWrappers(
        cartProducts: List<CartProduct>,
        cartProductWrappers: MutableList<CartProductWrapper>
    ) {
        for (product in cartProducts) {
            val cartProductWrapper: CartProductWrapper = CartWrapper.getCartProductWrapper(product)
            cartProductWrappers.add(cartProductWrapper)
        }
    }

    /**
     * Adds a tagged wrapper and returns true only when the favorite has an item and
     * OrderingManager reports the same configuration; otherwise the list is untouched and the
     * method returns false.
     */
    fun matchFavoriteProduct(
        cartProduct: CartProduct?,
        favoriteProduct: FavoriteProduct?,
        cartProductWrappers: MutableList<CartProductWrapper>
    ): Boolean {
        if (favoriteProduct!!.item != null) {
            val orderingManager = OrderingManager.getInstance()
            if (orderingManager.isSameConfiguration(cartProduct!!, favoriteProduct.item!!)) {
                val cartProductWrapper: CartProductWrapper = CartWrapper.getCartProductWrapper(cartProduct)
                cartProductWrapper.favoriteId = favoriteProduct.id
                cartProductWrapper.favoriteName = favoriteProduct.name
                cartProductWrappers.add(cartProductWrapper)
                return true
            }
        }
        return false
    }

    /**
     * A null list leaves products null, and null entries are dropped, so [p1, null, p2] becomes
     * [p1, p2].
     */
    fun setOrderProducts(recentOrder: RecentOrderModel, orderProducts: List<LightProduct?>?) {
        recentOrder.products = orderProducts?.filterNotNull()
    }

    // Returns the customizations whose id is flagged in the outage map
    fun filterAvailableCustomizations(customizations: List<LightProduct>): MutableList<LightProduct> {
        val outages = outageDomain.getOutageProductCodes()
        // Only entries flagged true are copied, so ids mapped to false or null are not matched;
        // for example, outages {1: true, 2: false} with customization ids [1, 2, 3] returns just
        // the product with id 1.
        val productMap = LinkedHashMap<Long?, Boolean?>()
        for ((key, value) in outages) {
            if (value == true) {
                productMap[key] = value
            }
        }
        val outageModifiers: MutableList<LightProduct> = mutableListOf()
        for (pureProduct in customizations) {
            if (productMap.containsKey(pureProduct.id)) {
                outageModifiers.add(pureProduct)
            }
        }
        return outageModifiers
    }

    fun doReorder(asyncListener: McDListener<Boolean?>, reOrderData: RecentOrderModel) {
        if (!AppCoreUtils.orderV2Enabled()) {
            // The order screens show the SDK's basket: the order module's reorder fills it with the order's products.
            val recentOrder = RecentOrder().apply {
                // A cart item without a quantity is reordered with quantity 1.
                products = PersistenceUtil.getAsRealmList(reOrderData.cartItems.map { CartProduct().apply { productCode = it.id; quantity = it.quantity ?: 1 } })
            }
            // The listener is handed to the interactor and also receives the Single's result on
            // the main thread; an error that is not an McDException reaches it as false with a
            // null exception.
            disposables.add(DataSourceHelper.getOrderModuleInteractor().reOrder(recentOrder, asyncListener)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ added -> asyncListener.onResponse(added, null, null) },
                    { error -> asyncListener.onResponse(false, castToMcDException(error), null) }))
            return
        }
        // Products are written to the basket database on the IO dispatcher, and the listener is
        // called back on the main thread after withContext returns.
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    reOrderData.products?.forEach { lightProduct ->
                        basketDomain.db.addProduct(lightProduct)
                    }
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the coroutine ends as cancelled instead of reporting
                // a failure to the listener.
                throw e
            } catch (e: Exception) {
                // Any other failure reports false and returns early, which skips the success
                // callback; products added before the failure stay in the basket.
                asyncListener.onResponse(false, castToMcDException(e), null)
                return@launch
            }
            // A null products list adds nothing but still reports success.
            asyncListener.onResponse(true, null, null)
        }
    }
}
