/*
 * Backs a favorites list screen: it loads the saved favorites as soon as it is built, marks their
 * outages and publishes the list, loading state and errors through LiveData that the screen
 * observes. Adding and deleting a favorite each collect a use-case flow in viewModelScope and
 * report every outcome as an item, its list position and an optional exception, then refresh the
 * order module's favorite list. A group of mutually recursive helpers splits a product's nested
 * choices into available and outage lists. Item clicks look up the full menu product for the
 * selected restaurant and channel, and advertisable promotions arrive over RxJava and are disposed
 * through clear().
 */
package com.ralnotra.orderv2.recentAndFav.favoriteList

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.favorite.network.model.FavoriteCartItem
import com.ralnotra.androidsdk.offer.network.model.AdvertisableProduct
import com.ralnotra.androidsdk.offer.network.model.SwapMapping
import com.ralnotra.common.Resource
import com.ralnotra.domain.channelmenu.ChannelMenuDomain
import com.ralnotra.domain.extensions.isCustomized
import com.ralnotra.domain.extensions.isVisibleInMenu
import com.ralnotra.domain.orders.OutageDomain
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.model.FilterStoreOutageProducts
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.listeners.McDAsyncListener
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.multiplatform.data.MenuQuery
import com.ralnotra.multiplatform.models.LightProduct
import com.ralnotra.multiplatform.models.RichProduct
import com.ralnotra.order.presenter.ProductListPresenterImpl
import com.ralnotra.order.util.StoreOutageProductsHelper
import com.ralnotra.orderv2.R
import com.ralnotra.orderv2.recentAndFav.favoriteList.model.FavoriteItemModel
import com.ralnotra.orderv2.recentAndFav.favoriteList.model.ProgressData
import com.ralnotra.orderv2.util.OutageHelper
import com.ralnotra.usecase.orders.AddFavoriteUseCase
import com.ralnotra.usecase.orders.DeleteFavoriteUseCase
import com.ralnotra.usecase.orders.GetFavoriteUseCase
import com.ralnotra.utils.OrderRestaurantRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

@HiltViewModel
class FavoriteListViewModel @Inject constructor(
    private val getFavoritesUseCase: GetFavoriteUseCase,
    private val addFavoriteUseCase: AddFavoriteUseCase,
    private val deleteFavoriteUseCase: DeleteFavoriteUseCase,
    private val domain: ChannelMenuDomain,
    private val restaurantRepo: OrderRestaurantRepo,
    private val outageDomain: OutageDomain,
) : ViewModel() {

    private val _progressDisplayLiveData: MutableLiveData<Boolean> by lazy {
        MutableLiveData()
    }
    private val _textedProgressDisplayLiveData: MutableLiveData<ProgressData> by lazy {
        MutableLiveData()
    }
    /**
     * Holds the changed model, its position in the list, and null on success or the exception on
     * failure, so one observer can update or roll back a single row.
     */
    private val _addOrDeleteFavoriteLiveData: MutableLiveData<Triple<FavoriteItemModel, Int, McDException?>> by lazy {
        MutableLiveData()
    }
    /**
     * Holds the looked-up product, or null, together with the favorite id to open it with;
     * Pair(null, "") means the click could not be resolved.
     */
    private val _handleItemClickLiveData: MutableLiveData<Pair<RichProduct?, String>> by lazy {
        MutableLiveData()
    }
    private val _advertisablePromotionsErrorLiveData: MutableLiveData<String> by lazy {
        MutableLiveData()
    }
    private val _pendingOrderAlertLiveData: MutableLiveData<Triple<LightProduct, Boolean, Boolean>> by lazy {
        MutableLiveData()
    }
    /**
     * The flag is the isCustomizationOutage value passed to showOutageAlert, paired with the
     * favorite's product.
     */
    private val _outageAlertLiveData: MutableLiveData<Pair<Boolean, LightProduct>> by lazy {
        MutableLiveData()
    }
    private val _alertLiveData: MutableLiveData<Int> by lazy {
        MutableLiveData()
    }
    private val _itemUnavailableCurrentDayPartAlertLiveData: MutableLiveData<Pair<FavoriteCartItem?, McDAsyncListener<Boolean>>> by lazy {
        MutableLiveData()
    }

    private val _addToOrderLiveData: MutableLiveData<Pair<Boolean, Boolean>> by lazy { MutableLiveData() }
    private val _requiredErrorMessageLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    /**
     * Stays null until the first promotions response arrives. Each response replaces it with a new
     * list built from every product's swap mappings.
     */
    private var swapMappings: MutableList<SwapMapping>? = null
    /**
     * Re-read from app configuration on every loadAdvertisablePromotions call.
     */
    private var advertisablePromotionsEnabled = false
    /**
     * Collects the promotions subscription so that clear() can dispose it.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    fun setLoading(isInProgress: Boolean) {
        _progressDisplayLiveData.value = isInProgress
    }

    fun showProgressText(isInProgress: Boolean, progressTextId: Int) {
        _textedProgressDisplayLiveData.value = ProgressData(isInProgress, progressTextId)
    }

    /**
     * Returns true at the first customization that is in outage or hidden from the menu. An empty
     * list returns false.
     */
    fun hasUnavailableCustomization(customizations: List<LightProduct>): Boolean {
        if (AppCoreUtils.isNotEmpty(customizations)) {
            for (customization in customizations) {
                if (outageDomain.isProductOutage(customization.id) || !customization.isVisibleInMenu()) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Handles one entry of the top-level choice map. A product with its own choices is opened and
     * each inner choice goes through sortProduct; a leaf product is sorted here directly.
     */
    private fun sortChoiceProducts(
        availableOrderProducts: MutableList<LightProduct>,
        outageOrderProducts: MutableList<LightProduct>,
        choiceProduct: LightProduct,
        isProductSoldOut: Boolean,
    ) {
        if (AppCoreUtils.isNotEmpty(choiceProduct.choices)) {
            choiceProduct.choices?.entries?.forEach { entry ->
                entry.value.forEach { choice ->
                    sortProduct(availableOrderProducts, outageOrderProducts, choice, isProductSoldOut)
                }
            }
        } else {
            // A leaf counts as an outage only when the parent is not sold out and the product is
            // both customized and hidden from the menu. When isProductSoldOut is true, every leaf
            // lands in the available list.
            if (!isProductSoldOut && choiceProduct.isCustomized() && !choiceProduct.isVisibleInMenu()) {
                outageOrderProducts.add(choiceProduct)
            } else {
                availableOrderProducts.add(choiceProduct)
            }
        }
    }

    /**
     * Sorts one nested choice. resolveProduct either recurses into deeper choices and returns
     * null, so nothing is added here, or it returns the leaf to be sorted.
     */
    private fun sortProduct(
        availableOrderProducts: MutableList<LightProduct>,
        outageOrderProducts: MutableList<LightProduct>,
        choice: LightProduct?,
        isProductSoldOut: Boolean,
    ) {
        // This leaf test is broader than the one in sortChoiceProducts: any one of being
        // customized, having a store-outage product code, or being hidden from the menu is enough.
        // For example, a visible, uncustomized drink whose code is in store outage goes to the
        // outage list here, while the top-level test would keep it available.
        resolveProduct(availableOrderProducts, outageOrderProducts, choice, isProductSoldOut)
            ?.let { product ->
                if (!isProductSoldOut &&
                    (product.isCustomized() ||
                            StoreOutageProductsHelper.isProductCodeInOutage(product.id.toString()) ||
                            !product.isVisibleInMenu())
                ) {
                    outageOrderProducts.add(product)
                } else {
                    availableOrderProducts.add(product)
                }
            }
    }

    /**
     * Runs once from init; each call starts a new collection in viewModelScope, which is cancelled
     * when the ViewModel is cleared.
     */
    fun fetchFavorites() {
        // Success with data publishes the favorites with outage flags applied, while success with
        // null data is reported as a generic error.
        getFavoritesUseCase.getFavorites().onEach {
            when (it) {
                is Resource.Success -> it.data?.let { favorites ->
                    _favoritesLiveData.value = OutageHelper.updateOutagesForFavoriteProducts(
                        outageDomain,
                        favorites as List<FavoriteCartItem>
                    )
                    DataSourceHelper.getOrderModuleInteractor()
                        .updateFavouriteProductList()
                    PerfAnalyticsInteractor.getInstance().logScreenEvent(
                        "favListView",
                        "firstMeaningfulInteraction"
                    )
                } ?: run {
                    _favoritesErrorLiveData.value = toMcDException<Any>(null)
                }

                is Resource.Loading -> setLoading(it.loading)
                is Resource.Error -> {
                    // The order module's favorite list is refreshed and the screen event is logged
                    // on failure too, so the firstMeaningfulInteraction event is logged whether or
                    // not the load succeeds.
                    _favoritesErrorLiveData.value = toMcDException(it.error)
                    DataSourceHelper.getOrderModuleInteractor()
                        .updateFavouriteProductList()
                    PerfAnalyticsInteractor.getInstance().logScreenEvent(
                        "favListView",
                        "firstMeaningfulInteraction"
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    fun observeProgressDisplay(): MutableLiveData<Boolean> = _progressDisplayLiveData

    fun observeTextedProgressDisplay(): MutableLiveData<ProgressData> =
        _textedProgressDisplayLiveData

    fun observeOutageAlert(): MutableLiveData<Pair<Boolean, LightProduct>> = _outageAlertLiveData
    fun observeAlert(): MutableLiveData<Int> = _alertLiveData
    fun observeAdvertisablePromotionsError(): MutableLiveData<String> =
        _advertisablePromotionsErrorLiveData

    fun observeFavoritesError(): MutableLiveData<McDException> = _favoritesErrorLiveData
    fun observeFavorites(): MutableLiveData<List<FavoriteItemModel>> = _favoritesLiveData
    fun observeAddOrDeleteFavorite(): MutableLiveData<Triple<FavoriteItemModel, Int, McDException?>> =
        _addOrDeleteFavoriteLiveData

    fun observeItemUnavailableCurrentDayPartAlert(): MutableLiveData<Pair<FavoriteCartItem?, McDAsyncListener<Boolean>>> =
        _itemUnavailableCurrentDayPartAlertLiveData
    fun observeHandleItemClick(): MutableLiveData<Pair<RichProduct?, String>> =
        _handleItemClickLiveData

    fun observeAddToOrder(): MutableLiveData<Pair<Boolean, Boolean>> = _addToOrderLiveData
    fun observePendingOrderAlert(): MutableLiveData<Triple<LightProduct, Boolean, Boolean>> =
        _pendingOrderAlertLiveData

    /**
     * Does nothing, and emits nothing, when the favorite has no cart item.
     */
    fun addFavorite(favoriteItemModel: FavoriteItemModel, nickName: String, position: Int) {
        favoriteItemModel.favoriteCartItem.item?.let { cartItem ->
            addFavoriteUseCase.addFavorite(cartItem, nickName).onEach {
                when (it) {
                    is Resource.Success -> {
                        // Storing the returned id on the cart item makes a later deleteFavorite
                        // call on the same model go ahead, because that call requires a non-empty
                        // id.
                        it.data?.let { favoriteId ->
                            favoriteItemModel.favoriteCartItem.setId(favoriteId)
                            _addOrDeleteFavoriteLiveData.value = Triple(favoriteItemModel, position, null)
                            DataSourceHelper.getOrderModuleInteractor()
                                .updateFavouriteProductList()
                        } ?: run {
                            // A success without an id is reported through the same channel as an
                            // error, built from a string resource id.
                            _addOrDeleteFavoriteLiveData.value =
                                Triple(
                                    favoriteItemModel, position,
                                    toMcDException(com.ralnotra.order.R.string.favourite_store_api_fail)
                                )
                        }
                    }

                    is Resource.Loading -> {
                        // Adding shows progress with a text, while deleting uses the plain
                        // progress indicator.
                        showProgressText(it.loading, R.string.favoriting)
                    }

                    is Resource.Error -> {
                        _addOrDeleteFavoriteLiveData.value =
                            Triple(favoriteItemModel, position, toMcDException(it.error))
                    }
                }
            }.launchIn(viewModelScope)
        }
    }

    /**
     * Posts only when the item's stored outage status has a customization or choice outage, and
     * only when the item has a product. The posted flag is the isCustomizationOutage argument, not
     * the stored status.
     */
    private fun postOutageAlert(
        item: FavoriteItemModel,
        isCustomizationOutage: Boolean,
        isChoiceOutage: Boolean,
    ) {
        if (item.outageStatus.isCustomizationOutage || item.outageStatus.isChoiceOutage) {
            item.favoriteCartItem.lightProduct?.let { product ->
                _outageAlertLiveData.value = Pair(isCustomizationOutage, product)
            }
        }
    }

    /**
     * Skipped entirely when the favorite has no id, meaning it is not currently saved.
     */
    fun deleteFavorite(favoriteItemModel: FavoriteItemModel, position: Int) {
        if (AppCoreUtils.isNotEmpty(favoriteItemModel.favoriteCartItem.id)) {
            deleteFavoriteUseCase.deleteFavorite(favoriteItemModel.favoriteCartItem.id).onEach {
                when (it) {
                    is Resource.Success -> {
                        it.data?.let {
                            // Clearing the id to an empty string marks the model as no longer a
                            // favorite, which blocks a repeated delete and leaves addFavorite free
                            // to save it again.
                            favoriteItemModel.favoriteCartItem.setId("")
                            _addOrDeleteFavoriteLiveData.value = Triple(favoriteItemModel, position, null)
                            DataSourceHelper.getOrderModuleInteractor()
                                .updateFavouriteProductList()
                        } ?: run {
                            _addOrDeleteFavoriteLiveData.value =
                                Triple(
                                    favoriteItemModel, position,
                                    toMcDException(com.ralnotra.order.R.string.favourite_store_api_fail)
                                )
                        }
                    }

                    is Resource.Loading -> {
                        setLoading(it.loading)
                    }

                    is Resource.Error -> {
                        _addOrDeleteFavoriteLiveData.value =
                            Triple(favoriteItemModel, position, toMcDException(it.error))
                    }
                }
            }.launchIn(viewModelScope)
        }
    }

    /**
     * Subscribes only when the configuration flag is on; otherwise swapMappings is left as it was.
     */
    fun loadAdvertisablePromotions() {
        advertisablePromotionsEnabled =
            AppConfigurationManager.getConfiguration()
                .getBooleanForKey("ordering.advertisablePromotionsEnabled")
        if (advertisablePromotionsEnabled) {
            val productListPresenter = ProductListPresenterImpl()
            // McDObserver is used here as the disposable, and it is added to disposables before
            // subscribing so that clear() can cancel a request that is still running.
            val disposable = object : McDObserver<List<AdvertisableProduct>>() {
                // Errors are turned into a localized message for the screen and also logged with
                // the exception.
                override fun onError(exception: McDException) {
                    val userMessage = DataSourceHelper.getAccountFavoriteInteractor()
                        .getLocalizedMessage(exception)
                    _advertisablePromotionsErrorLiveData.value = userMessage
                    PerfAnalyticsInteractor.getInstance()
                        .logError(exception, userMessage)
                }

                override fun onResponse(advertisableProducts: List<AdvertisableProduct>) {
                    swapMappings = ArrayList()
                    for (advertisableProduct in advertisableProducts) {
                        // Null entries in the response are skipped.
                        advertisableProduct?.let { swapMappings?.addAll(it.swapMapping) }
                    }
                }
            }
            disposables.add(disposable)
            productListPresenter.getAdvertisableProducts().observeOn(AndroidSchedulers.mainThread())
                .subscribe(disposable)
        }
    }

    /**
     * Returns the product itself when it is a leaf, and null when it is null or has choices. In
     * the second case each inner choice is sorted into the lists as a side effect. For example, a
     * meal with choices {drink: [cola, tea]} sorts cola and tea and returns null, so the meal
     * itself is never added.
     */
    fun resolveProduct(
        availableOrderProducts: MutableList<LightProduct>,
        outageOrderProducts: MutableList<LightProduct>,
        choiceProduct: LightProduct?,
        isProductSoldOut: Boolean,
    ): LightProduct? {
        if (choiceProduct != null && AppCoreUtils.isNotEmpty(choiceProduct.choices)) {
            choiceProduct.choices?.entries?.forEach { entry ->
                entry.value.forEach { choice ->
                    sortProduct(
                        availableOrderProducts,
                        outageOrderProducts,
                        choice,
                        isProductSoldOut
                    )
                }
            }
        } else if (choiceProduct != null) {
            return choiceProduct
        }
        return null
    }

    /**
     * Only the product's choices are sorted, never the product itself. A product without choices
     * yields two empty lists. Each call builds fresh lists, so results do not build up across
     * calls.
     */
    fun filterOutageProducts(
        lightProduct: LightProduct, isInOutage: Boolean,
    ): FilterStoreOutageProducts<LightProduct> {
        val filterStoreOutageProducts = FilterStoreOutageProducts<LightProduct>()
        val outageOrderProducts = ArrayList<LightProduct>()
        val availableOrderProducts = ArrayList<LightProduct>()
        lightProduct.choices
            ?.entries
            ?.forEach { entry ->
                entry.value.forEach { product ->
                    sortChoiceProducts(availableOrderProducts, outageOrderProducts, product, isInOutage)
                }
            }
        filterStoreOutageProducts.availableProducts = availableOrderProducts
        filterStoreOutageProducts.outageProducts = outageOrderProducts
        return filterStoreOutageProducts
    }

    fun showOutageAlert(
        favoriteItemModel: FavoriteItemModel,
        isCustomizationOutage: Boolean,
        isChoiceOutage: Boolean,
    ) {
        postOutageAlert(favoriteItemModel, isCustomizationOutage, isChoiceOutage)
    }

    private val _favoritesLiveData: MutableLiveData<List<FavoriteItemModel>> by lazy {
        MutableLiveData()
    }
    private val _favoritesErrorLiveData: MutableLiveData<McDException> by lazy {
        MutableLiveData()
    }

    fun observeErrorNotification(): MutableLiveData<ErrorNotification> = _errorNotificationLiveData
    private val _errorNotificationLiveData: MutableLiveData<ErrorNotification> by lazy {
        MutableLiveData()
    }

    /**
     * Placed after the LiveData delegates so they are set up before fetchFavorites publishes to
     * them.
     */
    init {
        fetchFavorites()
    }

    /**
     * Returns [exception] itself when it is a [McDException], otherwise a generic one carrying [errorMessage].
     */
    private fun <T> toMcDException(exception: T? = null, errorMessage: String? = null): McDException =
        if (exception is McDException) {
            exception
        } else {
            McDException(50000, Throwable(errorMessage ?: "Unknown error"))
        }

    /**
     * runBlocking blocks the calling thread until the menu query returns. handleItemClick calls it
     * inside Dispatchers.IO so the main thread is not blocked. The channel is taken from the
     * repository's selected channel, and the locale is passed as "en-US".
     */
    private fun getRichProduct(restaurantId: Long, id: Long): RichProduct? = runBlocking {
        val query = MenuQuery.MenuProductQuery(
            id, restaurantRepo.getSelectedChannel().channelString,
            "en-US", restaurantId
        )

        val response = domain.queryMenuProduct(query)
        response.data
    }

    /**
     * Resolves the click to Pair(null, "") when the first-time-ordering preference is set, when no
     * restaurant is selected or its id is not positive, or when the favorite has no cart item.
     * Otherwise it looks the product up off the main thread.
     */
    fun handleItemClick(favoriteItemModel: FavoriteItemModel) {
        val restaurantId = restaurantRepo.getRestaurantLiveData().value?.id
        if ((DataSourceHelper.getLocalCacheManagerDataSource()
                .getBoolean("pref_first_time_ordering", false) || restaurantId == null ||
                    restaurantId <= 0 || favoriteItemModel.favoriteCartItem.item == null)
        ) {
            _handleItemClickLiveData.value = Pair(null, "")
        } else {
            // item is non-null here because the check above already sent null items to the other
            // branch.
            val itemId = favoriteItemModel.favoriteCartItem.item?.id!!
            viewModelScope.launch {
                // The lookup runs on IO, and the result is posted after returning to the launch's
                // main-thread context, which setting LiveData.value requires.
                withContext(Dispatchers.IO) { getRichProduct(restaurantId, itemId) }
                    ?.let {
                        _handleItemClickLiveData.value = Pair(
                            it,
                            favoriteItemModel.favoriteCartItem.id.ifEmpty { "-1" }
                        )
                    }
                    ?: run {
                        _handleItemClickLiveData.value = Pair(null, "")
                    }
            }

        }
    }

    /**
     * CompositeDisposable.clear disposes every held subscription but keeps the container usable,
     * so loadAdvertisablePromotions can be called again afterwards.
     */
    fun clear() {
        disposables.clear()
    }

    fun onProductClicked(lightProduct: LightProduct) {
    }

}
