package com.ralnotra.order.presenter

import androidx.core.util.Pair
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.ordering.OrderingManager
import com.ralnotra.androidsdk.ordering.network.model.basket.Cart
import com.ralnotra.androidsdk.ordering.network.model.basket.CartInfo
import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct
import com.ralnotra.mcdcoreapp.common.model.CartViewModel
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.performanalytics.BreadcrumbUtils
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.mcduikit.widget.util.AlertType
import com.ralnotra.order.util.OrderHelper
import com.ralnotra.order.util.StoreHelper
import com.ralnotra.order.view.OrderBasketView
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The basket's presenter: shows the cart with its totals once it comes back (through the delivery
 * path when delivery is on), takes the new cart info after a change, and walks the cart products
 * for the suggestive sell section. Its observers reach it through the static members below.
 */
class OrderBasketPresenterImpl(private val view: OrderBasketView) {

    /**
     * Keeps the cart and its info for the rest of the order flow and shows it: an empty cart shows
     * the empty basket with checkout off, else the cart's details with checkout on.
     */
    fun processCartResponse(pair: Pair<Cart, CartInfo>) {
        OrderHelper.setCart(pair)
        CartViewModel.getInstance().cartInfo = pair.second
        setCartLoading(this, false)
        val cart = pair.first
        BreadcrumbUtils.reportBasketState(cart, StoreHelper.getCurrentRestaurant(), 0)
        if (cart == null || cart.cartProducts.isNullOrEmpty() && cart.cartOffers.isNullOrEmpty()) {
            view.showBasketEmpty()
            view.setCheckoutEnabled(false)
            return
        }
        view.hideEmptyView()
        view.showCartDetails(cart)
        view.setCheckoutEnabled(true)
    }

    /**
     * Loads the cart as the restaurant prices it (validated on the server, with its totals) for
     * CartResponseObserver, which shows it.
     */
    fun getCart() {
        // An empty bag (no product or offer added yet, or its order placed: the SDK drops the placed cart) is
        // not sent to be priced, which the server refuses for an empty basket: it shows as empty.
        val current = OrderingManager.getInstance().currentCart
        if (current?.cartProducts.isNullOrEmpty() && current?.cartOffers.isNullOrEmpty()) {
            view.showBasketEmpty()
            view.setCheckoutEnabled(false)
            return
        }
        view.setBasketSpinner(true)
        DataSourceHelper.getOrderModuleInteractor().validateCart().subscribe(CartResponseObserver(this))
    }

    /**
     * A basket row's quantity change (0 removes the product), then the cart info for
     * ApplyCartInfoObserver, which loads the cart again; only a removal hands it the product.
     */
    fun changeProductQuantity(product: CartProduct, quantity: Int) {
        view.setBasketSpinner(true)
        val orderingManager = OrderingManager.getInstance()
        product.quantity = quantity
        val change = if (quantity > 0) orderingManager.updateProduct(product) else orderingManager.deleteProduct(product)
        change.flatMap { orderingManager.cartInfo }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ApplyCartInfoObserver(this, product.takeIf { quantity <= 0 }))
    }

    /**
     * Refreshes the given cart product and reads the cart info again; SuggestiveSellObserver then
     * moves on to the next product of the iterator.
     */
    fun fetchSuggestiveProduct(iterator: Iterator<*>, product: CartProduct?, scheduler: Scheduler) {
        view.setSuggestiveSellLoading(true)
        val orderingManager = OrderingManager.getInstance()
        val request = if (product == null) orderingManager.cartInfo
        else orderingManager.refreshProduct(product).flatMap { orderingManager.cartInfo }
        request.subscribeOn(scheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SuggestiveSellObserver(this, iterator, scheduler))
    }

    companion object {

        @JvmStatic
        fun view(presenter: OrderBasketPresenterImpl): OrderBasketView = presenter.view

        @JvmStatic
        fun setCartLoading(presenter: OrderBasketPresenterImpl, loading: Boolean) {
            presenter.view.setBasketSpinner(loading)
        }

        /**
         * The cart info after a change (a removed product when product is a CartProduct): kept for
         * the other screens, then the basket loads the cart again.
         */
        @JvmStatic
        fun updateCartInfo(presenter: OrderBasketPresenterImpl, info: CartInfo, product: Any?) {
            CartViewModel.getInstance().cartInfo = info
            val restaurant = StoreHelper.getCurrentRestaurant()
            if (product is CartProduct && restaurant != null) {
                BreadcrumbUtils.reportItemRemovedFromBasket(restaurant.id, product.productCode.toString(), null)
            }
            presenter.view.setBasketSpinner(false)
            presenter.view.getCart()
        }

        /**
         * Records a failed cart load. Without a delivery error handler the message is shown here;
         * with one, the handler shows it.
         */
        @JvmStatic
        fun reportCartError(presenter: OrderBasketPresenterImpl, e: McDException, view: OrderBasketView) {
            McDLog.error(e)
            PerfAnalyticsInteractor.getInstance().recordError(e, e.message)
            if (view.getDeliveryErrorHandler() == null) {
                view.showErrorNotification(e.message, false, false, AlertType.ERROR)
            }
        }

        /**
         * After a failed cart load the basket leaves its loading state and can't be checked out.
         */
        @JvmStatic
        fun resetAfterCartError(presenter: OrderBasketPresenterImpl, view: OrderBasketView, e: McDException) {
            setCartLoading(presenter, false)
            view.setCheckoutEnabled(false)
            view.showBasketError()
        }

        /**
         * A delivery cart is shown like any other, with the delivery section on.
         */
        @JvmStatic
        fun handleDeliveryCart(presenter: OrderBasketPresenterImpl, view: OrderBasketView, pair: Pair<Cart, CartInfo>) {
            presenter.processCartResponse(pair)
            view.setDeliveryVisible(true)
        }
    }
}
