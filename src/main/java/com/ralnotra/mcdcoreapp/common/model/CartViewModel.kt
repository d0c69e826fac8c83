/*
 * Holds the app's single in-memory record of the current cart and checked-out order, plus one flag
 * kept in the local cache. Each cart setter and setRoaCheckedOutCart swap in a new CartWrapper
 * around the cart just stored, and the checked-out order setter copies its base cart into
 * checkedOutCart, so the wrapper tracks whichever cart was set last. The two async order getters
 * hand back the cached order when it has a base cart with a store id, and otherwise ask the order
 * module interactor, doing the work on the io scheduler and delivering on the Android main thread.
 * getCheckedOutOrderAsync can instead cancel the order and return null.
 */
package com.ralnotra.mcdcoreapp.common.model

import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.ordering.network.model.basket.Cart
import com.ralnotra.androidsdk.ordering.network.model.basket.CartInfo
import com.ralnotra.androidsdk.ordering.network.model.basket.CartOffer
import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct
import com.ralnotra.androidsdk.ordering.network.model.basket.Order
import com.ralnotra.androidsdk.ordering.network.model.basket.OrderInfo
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.ROAUtils
import com.ralnotra.mcdcoreapp.common.util.RoaConfigHelper
import com.ralnotra.mcdcoreapp.order.model.CartOfferWrapper
import com.ralnotra.mcdcoreapp.order.model.CartWrapper
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * The constructor is private, so the companion's getInstance is the only way to reach the shared
 * instance.
 */
class CartViewModel private constructor() {

    var orderInfo: OrderInfo? = null
        set
    var cartInfo: CartInfo? = null
        set
    var promotionContents: List<String>? = null
    var suggestiveItems: List<CartProduct>? = null
    var isFromEditOrder = false
        set
    /**
     * The JvmName annotation makes Java callers see the setter as setIsDelivery.
     */
    @set:JvmName("setIsDelivery")
    var isDelivery = false
        set

    /**
     * Kept in the local cache under "OPEN_STORE_SELECTED" and not in a field, so the value
     * outlives this object; it reads as false when nothing is stored.
     */
    var isOpenStoreSelected: Boolean
        get() = DataSourceHelper.getLocalCacheManagerDataSource()
                .getBoolean("OPEN_STORE_SELECTED", false)!!
        set(isOpenStoreSelected) {
            DataSourceHelper.getLocalCacheManagerDataSource()
                    .putBoolean("OPEN_STORE_SELECTED", isOpenStoreSelected)
        }

    /**
     * Each assignment, null included, replaces cartWrapper, so offers added to the previous
     * wrapper through addCartOffer are not carried over.
     */
    var checkedOutCart: Cart? = null
        set(cart) {
            field = cart
            cartWrapper = CartWrapper()
            cartWrapper!!.cart = cart
        }
    /**
     * A status-3 cart goes to checkedOutCart and leaves this field as it was; any other cart, or
     * null, is stored here and wrapped.
     */
    var modifiedCart: Cart? = null
        set(cart) {
            // A cart with status 3 is kept as the checked-out cart
            if (cart != null && cart.cartStatus == 3) {
                checkedOutCart = cart
            } else {
                field = cart
                cartWrapper = CartWrapper()
                cartWrapper!!.cart = cart
            }
        }

    var cartWrapper: CartWrapper? = null

    var checkedOutOrder: Order? = null
        /**
         * Set the "Checked out" [Order].
         *
         * @param order A Checked out [Order].
         */
        set(order) {
            field = order
            // With no order or no base cart, only orderInfo is cleared; checkedOutCart and
            // cartWrapper keep their earlier values.
            if (order == null || order.baseCart == null) {
                orderInfo = null
            } else {
                // Going through the checkedOutCart setter also rebuilds cartWrapper around the
                // base cart.
                checkedOutCart = order.baseCart
                // The store id is copied only when cartInfo already exists and the id is not
                // empty.
                if (cartInfo != null && !AppCoreUtils.isEmpty(order.baseCart.storeId)) {
                    cartInfo!!.storeId = order.baseCart.storeId
                }
            }
        }

    val cartSize: Int
        /**
         * @return The [Cart] size.
         */
        get() = if (cartInfo != null) cartInfo!!.totalBagCount else 0

    /**
     * If There are orderLevelOffers subtract that count.
     *
     * @return The [Cart] size.
     */
    val cartSizeWithoutOrderLevelOffers: Int
        get() {
            // Offers that the deal interactor classes as total-order discounts are counted and
            // subtracted; for example a totalBagCount of 5 with one such offer gives 4. With no
            // cartInfo the result is 0 whatever the offers are.
            var orderLevelDealCount = 0
            if (cartWrapper != null && AppCoreUtils.isNotEmpty(cartWrapper!!.cartOffersWrapper)) {
                for (cartOfferWrapper in cartWrapper!!.cartOffersWrapper) {
                    if (DataSourceHelper.getDealModuleInteractor().isTotalOrderDiscount(cartOfferWrapper.cartOffer.offerInfo)) {
                        orderLevelDealCount += 1
                    }
                }
            }
            return if (cartInfo != null) cartInfo!!.totalBagCount - orderLevelDealCount else 0
        }


    /**
     * Read from cartInfo's bag count, not from the wrapper's cart.
     */
    val isCartEmpty: Boolean
        /**
         * Check if [Cart] is empty.
         *
         * @return True if [Cart] is empty, false otherwise.
         */
        get() = cartSize == 0

    /**
     * Falls back to EAT_IN (1) when there is no cartInfo, its cart status is 0, or its price type
     * is 0.
     */
    val priceType: Int?
        /**
         * @return The price type of the [CartInfo],
         * or [EAT_IN] if it is not specified.
         */
        get() = if (cartInfo == null || cartInfo!!.cartStatus == 0 || cartInfo!!.priceType == 0)
            EAT_IN
        else
            cartInfo!!.priceType

    /**
     * @return The [Single] billing the "Checked out" [Order].
     */
    fun getCheckedOutOrderAsync(pendingOrderErrorListener: Consumer<Throwable>, refreshHomePage: McDObserver<Boolean>): Single<Order>? {
        val currentRestaurant = DataSourceHelper.getStoreHelper().currentRestaurant
        var isCurrentRoaEnabledRestaurant = RoaConfigHelper.isRoaEnabledRestaurant(currentRestaurant)
        // With no current restaurant the check treats the store as ROA-enabled.
        if (currentRestaurant == null) {
            isCurrentRoaEnabledRestaurant = true
        }
        val orderCheckedInUsingQrCodeExpired = DataSourceHelper.getOrderModuleInteractor().isOrderCheckinCodeExpired
        val orderCheckinOrderExists = DataSourceHelper.getLocalCacheManagerDataSource().getBoolean("ROA_PENDING_ORDER", false)
        val isOrderExpired = RoaConfigHelper.isROAOrderExpired(checkedOutOrder)
        // The branches are tried in order: a cached order that has a store id, an unexpired
        // check-in code and no order expiry is returned as is.
        return if (checkedOutOrder != null && checkedOutOrder?.baseCart != null && AppCoreUtils.isNotEmpty(checkedOutOrder!!.baseCart?.storeId) && !orderCheckedInUsingQrCodeExpired && !isOrderExpired) {
            ROAUtils.recordBreadcrumbWhenRoaOrderInProgressFoundInDB()
            Single.just(checkedOutOrder)
        } else if (isOrderExpired) {
            ROAUtils.recordBreadcrumbWhenRoaOrderInProgressFoundInDB()
            DataSourceHelper.getOrderModuleInteractor().cancelOrder(refreshHomePage)
            null
        } else if (orderCheckedInUsingQrCodeExpired && isCurrentRoaEnabledRestaurant && !orderCheckinOrderExists) {
            DataSourceHelper.getOrderModuleInteractor().cancelOrder(refreshHomePage)
            DataSourceHelper.getOrderModuleInteractor().clearCacheData()
            null
        } else {
            // Otherwise the order is fetched; an error is first passed to
            // pendingOrderErrorListener, and the stream then falls back to the interactor's
            // checkedOutOrder.
            DataSourceHelper.getOrderModuleInteractor().checkedOutOrderNewIfExpired
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(pendingOrderErrorListener)
                    .onErrorResumeNext(DataSourceHelper.getOrderModuleInteractor().checkedOutOrder)
        }
    }

    /**
     * @return The [Single] billing the "Checked out" [Order].
     */
    val roaCheckedOutOrderAsync: Single<Order>
        get() = if (checkedOutOrder != null && checkedOutOrder!!.baseCart != null
                && AppCoreUtils.isNotEmpty(checkedOutOrder!!.baseCart.storeId)) {
            // Unlike getCheckedOutOrderAsync, the cached order is returned with no expiry checks.
            Single.just(checkedOutOrder)
        } else {
            DataSourceHelper.getOrderModuleInteractor().getCheckedOutOrder()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
        }

    private var roaCheckedOutCart: Cart? = null

    /**
     * Stores the cart with no status check, unlike the modifiedCart setter, and rebuilds
     * cartWrapper around it.
     */
    fun setRoaCheckedOutCart(cart: Cart?) {
        roaCheckedOutCart = cart
        cartWrapper = CartWrapper()
        cartWrapper!!.cart = cart
    }

    var roaNextDayPartModifiedCart: Cart? = null
        set(cart) {
            // A cart with status 3 is kept as the checked-out cart
            if (cart != null && cart.cartStatus == 3) {
                checkedOutCart = cart
            } else {
                field = cart
                cartWrapper = CartWrapper()
                cartWrapper!!.cart = cart
            }
        }

    /**
     * Adds [CartOffer] to the existing list of offers
     *
     * @param offer The offer to add.
     */
    fun addCartOffer(offer: CartOffer?) {
        // Does nothing when there is no wrapper or offer list; a null offer is still wrapped and
        // added, and duplicates are not checked.
        if (cartWrapper != null && cartWrapper!!.cartOffersWrapper != null) {
            val cartOfferWrapper = CartOfferWrapper()
            cartOfferWrapper.cartOffer = offer
            cartWrapper!!.cartOffersWrapper.add(cartOfferWrapper)
        }
    }

    /**
     * Clear the [Cart].
     */
    fun clear() {
        // Through its setter this also clears orderInfo but leaves checkedOutCart set; resetting
        // modifiedCart leaves cartWrapper wrapping a null cart.
        checkedOutOrder = null
        cartInfo = null
        modifiedCart = null
        orderInfo = null
    }

    fun resetCheckedOutCart() {
        // Also replaces cartWrapper with one wrapping a null cart.
        checkedOutCart = null
        isFromEditOrder = false
    }

    companion object {

        private val EAT_IN = 1

        /**
         * Created eagerly when the companion is initialised.
         */
        private val instance = CartViewModel()

        @JvmStatic
        fun getInstance(): CartViewModel = instance
    }
}
