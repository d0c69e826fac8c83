package com.ralnotra.order.fragment

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.util.Pair
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.ordering.OrderingManager
import com.ralnotra.androidsdk.ordering.network.model.basket.Cart
import com.ralnotra.androidsdk.ordering.network.model.basket.CartInfo
import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct
import com.ralnotra.mcdcoreapp.order.model.CartResponse
import com.ralnotra.mcdcoreapp.order.model.StoreStatusInfo
import com.ralnotra.mcdcoreapp.delivery.DeliveryPartnerConnector
import com.ralnotra.order.model.DeliveryBreadCrumbInfo
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.fragment.McDBaseFragment
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.model.PriceCalorieViewModel
import com.ralnotra.mcdcoreapp.common.util.TermsAndConditionsValidator
import com.ralnotra.mcdcoreapp.delivery.OneAppDeliveryErrorFlowHandler
import com.ralnotra.order.R
import com.ralnotra.order.presenter.OrderBasketPresenterImpl
import com.ralnotra.order.util.OrderHelperExtended
import com.ralnotra.order.view.OrderBasketView
import com.ralnotra.readyonarrival.view.customview.RoaRestaurantToolTipDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The order's basket: the products in the cart as the restaurant priced them, the total and the
 * checkout button. Its presenter (OrderBasketPresenterImpl) loads the cart and tells it what to
 * show; the helpers of this file's package (layout, cart, order-changed, terms, favorite and
 * animation listeners) reach it through the static members of its companion.
 */
class OrderBasketFragment : McDBaseFragment(), OrderBasketView {

    private lateinit var presenter: OrderBasketPresenterImpl
    private var basketView: OrderBasketContentView? = null
    private var mActivity: Activity? = null
    private var orderChangedReceiver: BroadcastReceiver? = null
    private var termsValidator: TermsAndConditionsValidator? = null
    private var currentCart: Cart? = null
    private var storeChanged = false
    private var roaDialogShown = false
    private var loading = false

    /** What the terms check before checkout answered: new terms to accept first. */
    private var newTermsToAccept = false

    /** The products and total, shown once a cart with products is loaded. */
    @JvmField
    var basketLayout: View? = null

    /** Set when the basket closes to add more products: the order wall opens after its animation. */
    @JvmField
    var shouldShowOrderWall = false

    /** Set by the order-changed notification. */
    @JvmField
    var isOrderChanged = false

    private lateinit var productsView: LinearLayout
    private lateinit var totalView: TextView
    private lateinit var messageView: TextView
    private lateinit var progressView: View
    private lateinit var checkoutButton: Button

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_order_basket, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mActivity = activity
        presenter = OrderBasketPresenterImpl(this)
        basketView = view as OrderBasketContentView
        basketView!!.onRefresh = Runnable { getCart() }
        basketLayout = view.findViewById(R.id.order_basket_layout)
        productsView = view.findViewById(R.id.order_basket_products)
        totalView = view.findViewById(R.id.order_basket_total)
        messageView = view.findViewById(R.id.order_basket_message)
        progressView = view.findViewById(R.id.order_basket_progress)
        checkoutButton = view.findViewById(R.id.order_basket_checkout)
        checkoutButton.setOnClickListener { checkTermsBeforeCheckout() }
        basketView!!.viewTreeObserver.addOnGlobalLayoutListener(OrderBasketLayoutListener(this))
        getCart()
    }

    override fun onStart() {
        super.onStart()
        orderChangedReceiver = DataSourceHelper.getNotificationCenterDataSource()
            .registerReceiver("com.ralnotra.apps.notification.ORDER_CHANGED_NOTIFICATION", OrderChangedReceiver(this))
    }

    override fun onStop() {
        orderChangedReceiver?.let { DataSourceHelper.getNotificationCenterDataSource().unregisterReceiver(it) }
        orderChangedReceiver = null
        termsValidator?.dispose()
        super.onStop()
    }

    /** Checkout asks first whether new terms are to be accepted (TermsAvailabilityCallback). */
    private fun checkTermsBeforeCheckout() {
        termsValidator?.dispose()
        termsValidator = TermsAndConditionsValidator(TermsAvailabilityCallback(this))
        termsValidator!!.checkForTermsAndConditionsSequence("5", 5)
    }

    fun onBasketAnimationStarted() {
        basketView?.announceForAccessibility(getString(R.string.my_basket))
    }

    fun shouldReloadBasket(): Boolean = isOrderChanged && currentCart == null

    fun reloadBasket() {
        isOrderChanged = false
        getCart()
    }

    fun updateOrderDetails() {
        currentCart?.let { showCartTotal(it) }
    }

    /** New cart info (OrderBasketCartObserver): the bag count, and an empty basket once it is 0. */
    fun updateCartInfo(cartInfo: CartInfo) {
        if (cartInfo.totalBagCount <= 0) {
            showBasketEmpty()
            setCheckoutEnabled(false)
        }
    }

    override fun getCart() {
        presenter.getCart()
    }

    override fun setBasketSpinner(loading: Boolean) {
        this.loading = loading
        progressView.visibility = if (loading) View.VISIBLE else View.GONE
    }

    override fun showBasketEmpty() {
        currentCart = null
        basketLayout?.visibility = View.GONE
        messageView.setText(R.string.order_basket_empty)
        messageView.visibility = View.VISIBLE
    }

    override fun showBasketError() {
        basketLayout?.visibility = View.GONE
        messageView.setText(R.string.order_basket_error)
        messageView.visibility = View.VISIBLE
    }

    override fun hideEmptyView() {
        messageView.visibility = View.GONE
    }

    override fun setCheckoutEnabled(enabled: Boolean) {
        checkoutButton.isEnabled = enabled
    }

    /**
     * A row per cart product (quantity and name, the price of the quantity, one less, one more and
     * remove) and offer, the discount, then the total.
     */
    override fun showCartDetails(cart: Cart) {
        currentCart = cart
        showCartItems(cart)
        showCartTotal(cart)
        basketLayout?.visibility = View.VISIBLE
    }

    override fun showCartItems(cart: Cart) {
        productsView.removeAllViews()
        for (product in cart.cartProducts.orEmpty()) {
            val row = layoutInflater.inflate(R.layout.order_basket_item, productsView, false)
            // The priced cart names its products by code; their names and prices are the menu's.
            val catalogProduct = product.product ?: OrderingManager.getInstance().findProductById(product.productCode)
            val name = catalogProduct?.productName ?: product.productCode.toString()
            row.findViewById<TextView>(R.id.order_item_text).text =
                if (product.quantity != 1) "${product.quantity} $name" else name
            if (catalogProduct != null) {
                val price = DataSourceHelper.getProductPriceInteractor()
                    .getProductDisplayPrice(PriceCalorieViewModel(catalogProduct, product.quantity, product))
                row.findViewById<TextView>(R.id.order_item_price).text =
                    OrderingManager.getInstance().getPriceFormat(price * product.quantity)
            }
            row.findViewById<View>(R.id.order_basket_item_minus).setOnClickListener { presenter.changeProductQuantity(product, product.quantity - 1) }
            row.findViewById<View>(R.id.order_basket_item_plus).setOnClickListener { presenter.changeProductQuantity(product, product.quantity + 1) }
            row.findViewById<View>(R.id.order_basket_item_remove).setOnClickListener { presenter.changeProductQuantity(product, 0) }
            productsView.addView(row)
        }
        // The offers the restaurant priced with the basket (a reward's product among them), then what they take off.
        for (promotion in cart.promotionListView.orEmpty()) {
            val row = layoutInflater.inflate(R.layout.order_details_item, productsView, false)
            row.findViewById<TextView>(R.id.order_item_text).text = promotion.name
            productsView.addView(row)
        }
        if (cart.totalDiscount > 0) {
            val row = layoutInflater.inflate(R.layout.order_details_item, productsView, false)
            row.findViewById<TextView>(R.id.order_item_text).setText(R.string.flex_review_discount)
            row.findViewById<TextView>(R.id.order_item_price).text = "-" + OrderingManager.getInstance().getPriceFormat(cart.totalDiscount)
            productsView.addView(row)
        }
    }

    override fun showCartTotal(cart: Cart) {
        totalView.text = OrderingManager.getInstance().getPriceFormat(cart.totalValue)
    }

    override fun getCurrentCart(): Cart? = currentCart

    override fun isBasketEmpty(): Boolean = currentCart?.cartProducts.isNullOrEmpty()

    override fun isAlive(): Boolean = isFragmentAlive

    override fun isBasketOpen(): Boolean = isVisible

    override fun getDeliveryErrorHandler(): OneAppDeliveryErrorFlowHandler? = null

    override fun setValidatingCart(validating: Boolean) = setBasketSpinner(validating)

    override fun setDeliveryVisible(visible: Boolean) {}

    override fun setSuggestiveSellVisible(visible: Boolean) {}

    override fun setSuggestiveSellLoading(loading: Boolean) {}

    override fun isLoggedIn(): Boolean = DataSourceHelper.getAccountProfileInteractor().isUserLoggedIn

    /** Closes the basket: its own slide-out runs OrderBasketAnimationListener, then the activity hides it. */
    override fun dismissBasket() {
        val view = basketView ?: return
        val animation = AnimationUtils.loadAnimation(view.context, com.ralnotra.mcdcoreapp.R.anim.slide_down_bottom)
        animation.setAnimationListener(OrderBasketAnimationListener(this))
        view.startAnimation(animation)
        (mActivity as? McDBaseActivity)?.hideBasket()
    }

    override fun launchActivityWithAnimation(intent: Intent, requestCode: Int) {
        (mActivity as McDBaseActivity).launchActivityWithAnimation(intent, requestCode)
    }

    override fun getFormattedMessage(resId: Int, imageMessage: Boolean, vararg args: Any): String = getString(resId, *args)

    override fun onCartValidated(cartInfoPair: Pair<Cart, CartInfo>?, exception: McDException?) {
        if (cartInfoPair != null) presenter.processCartResponse(cartInfoPair) else showBasketError()
    }

    // What the view interface holds beyond the pickup basket shown here (coupons, delivery,
    // suggestive sell, tips and the like): nothing of it is shown by this basket.
    override fun showCheckoutButton() { checkoutButton.visibility = View.VISIBLE }
    override fun hideCheckoutButton() { checkoutButton.visibility = View.GONE }
    override fun showBasketLoading() = setBasketSpinner(true)
    override fun setLoading(isLoading: Boolean) = setBasketSpinner(isLoading)
    override fun updateCartView(cart: Cart?) { if (cart == null) showBasketEmpty() else showCartDetails(cart) }
    override fun showCartSummary(cart: Cart) = showCartTotal(cart)
    override fun clearBasketView() = productsView.removeAllViews()
    override fun showCouponPrompt() {}
    override fun setCouponVisible(visible: Boolean) {}
    override fun showBasketTitle(title: String) {}
    override fun showBasketRetry() {}
    override fun showBasketSnackbar() {}
    override fun showBasketAlert() {}
    override fun setFulfillmentType(fulfillmentType: AppCoreConstants.FulfillmentType) {}
    override fun showAddressPrompt() {}
    override fun hideAddressPrompt() {}
    override fun hidePaymentPrompt() {}
    override fun showItemQuantity(itemCount: Int) {}
    override fun hideBasketTips() {}
    override fun hideBasketDialog() {}
    override fun setNotificationVisible(visible: Boolean) {}
    override fun showPaymentPrompt() {}
    override fun showBasketHeader() {}
    override fun showBasketSummary() {}
    override fun setBasketEnabled(enabled: Boolean) {}
    override fun showBasketDialog() {}
    override fun showTimeSlot() {}
    override fun setSwipeRefresh(refresh: Boolean) {}
    override fun showCouponCode(couponCode: String?) {}
    override fun showBreadCrumb(breadCrumbInfo: DeliveryBreadCrumbInfo?) {}
    override fun hideBreadCrumb() {}
    override fun setAddressVisible(enabled: Boolean) {}
    override fun showAddressInfo(title: String, subTitle: String, locationInstruction: String, showDefaultInstruction: Boolean) {}
    override fun hideDeliveryPrompt() {}
    override fun hideCartRefresh() {}
    override fun setPriceVisible(visible: Boolean) {}
    override fun showSavingsAmount(amount: Int) {}
    override fun hideBasketHeader() {}
    override fun showFulfillmentError(fulfillmentType: Int, fulfillmentPayload: String?) {}
    override fun showBasketNotice(notice: String?) {}
    override fun showBasketMessage(message: Int, imageMessage: String?) {}
    override fun hidePromoError() {}
    override fun showCartPreview(cart: Cart?) {}
    override fun showCartBadge(cart: Cart?) {}
    override fun showRetryMessage() {}
    override fun showCartResponse(cartResponse: CartResponse?) {}
    override fun getCartInfoObserver(): McDObserver<Pair<Boolean, CartInfo>>? = null
    override fun showPromoCode(promoCode: String?) {}
    override fun isPromoApplied(): Boolean = false
    override fun showPromoError() {}
    override fun hideBasketTitle() {}
    override fun isOfferAvailable(): Boolean = false
    override fun setOfferVisible(visible: Boolean) {}
    override fun hideBasketAlert() {}
    override fun setFooterVisible(visible: Boolean) {}
    override fun setPromoVisible(visible: Boolean) {}
    override fun showBasketTips() {}
    override fun showStoreStatus(statusInfo: StoreStatusInfo?) {}
    override fun showCartTips() {}
    override fun isBasketReady(): Boolean = currentCart != null
    override fun isCheckoutReady(): Boolean = checkoutButton.isEnabled
    override fun isFulfillmentValid(): Boolean = true
    override fun isPaymentValid(): Boolean = true
    override fun setHeaderVisible(visible: Boolean) {}
    override fun updateBasketItem(orderProduct: Any?, adapterPosition: Int) {}
    override fun getDeliveryPartner(): DeliveryPartnerConnector? = null
    override fun setButtonVisible(visible: Boolean) {}
    override fun showRestaurantStatus(restaurant: Restaurant?, statusInfo: StoreStatusInfo?) {}
    override fun showBasketWarning() {}
    override fun hideBasketSummary() {}
    override fun showBasketOptions() {}
    override fun hideBasketWarning() {}
    override fun isBasketDirty(): Boolean = isOrderChanged
    override fun hideBasketSnackbar() {}
    override fun showCartRefresh() {}
    override fun getBasketProductIds(): List<Long> = currentCart?.cartProducts.orEmpty().map { it.productCode }
    override fun getOfferProductIds(): List<Long> = emptyList()
    override fun getComboProductIds(): List<Long> = emptyList()
    override fun getRemainingProductIds(): List<Long> = emptyList()
    override fun getSwapProductIds(): List<Long> = emptyList()
    override fun getRemovedProductIds(): List<Long> = emptyList()
    override fun getAddedProductIds(): List<Long> = emptyList()
    override fun getUnavailableProductIds(): List<Long> = emptyList()
    override fun dismissBasketError() = hideEmptyView()
    override fun showRestaurantMessages(restaurant: Restaurant?, messages: List<String>?) {}
    override fun handleDefaultError(errorType: Int, ex: McDException) = showBasketError()
    override fun handleGenericValidationException() = showBasketError()
    override fun handleDeliveryOrderMinimumNotMeetError(ex: McDException) = showBasketError()
    override fun handleGPayError(ex: McDException) = showBasketError()
    override fun handleErrorStoreAreaProvidedInOrderClosed(ex: McDException) = showBasketError()
    override fun handleDefaultDraftOrderError(ex: McDException) = showBasketError()
    override fun showOutsideDeliveryAreaPopup() {}

    companion object {

        @JvmStatic
        fun getBasketView(fragment: OrderBasketFragment): OrderBasketContentView = fragment.basketView!!

        @JvmStatic
        fun getBasketContext(fragment: OrderBasketFragment): Context? = fragment.mActivity

        @JvmStatic
        fun getBasketActivity(fragment: OrderBasketFragment): Activity? = fragment.mActivity

        /** Checked in at the restaurant (ready on arrival) for this order: a check-in code is kept. */
        @JvmStatic
        fun hasCheckedIn(fragment: OrderBasketFragment): Boolean =
            DataSourceHelper.getFoundationalOrderManagerHelper().currentCheckedOutOrder != null

        @JvmStatic
        fun isRoaDialogShown(fragment: OrderBasketFragment): Boolean = fragment.roaDialogShown

        /** Tells once that the restaurant takes check-in orders (the order wall's ROA tooltip). */
        @JvmStatic
        fun showRoaDialog(fragment: OrderBasketFragment) {
            fragment.roaDialogShown = true
            RoaRestaurantToolTipDialog(fragment.mActivity, fragment.checkoutButton, fragment.getString(R.string.my_basket), null, 0).show()
        }

        /** The basket is refreshed on an order change while it is shown and not loading. */
        @JvmStatic
        fun canRefreshBasket(fragment: OrderBasketFragment): Boolean = fragment.isFragmentAlive && !fragment.loading

        /** A change of restaurant (from the order summary) needs the cart priced again. */
        @JvmStatic
        fun isReloadRequired(fragment: OrderBasketFragment): Boolean =
            fragment.storeChanged || OrderHelperExtended.isStoreChangeFromOrderSummary()

        @JvmStatic
        fun setStoreChanged(fragment: OrderBasketFragment, changed: Boolean) {
            fragment.storeChanged = changed
        }

        @JvmStatic
        fun refreshBasketProducts(fragment: OrderBasketFragment) {
            fragment.getCart()
        }

        @JvmStatic
        fun refreshBasketSummary(fragment: OrderBasketFragment) {
            fragment.updateOrderDetails()
        }

        /** Reads the cart info again for the bag count (OrderBasketCartObserver). */
        @JvmStatic
        fun updateBasketViews(fragment: OrderBasketFragment) {
            OrderingManager.getInstance().cartInfo
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(OrderBasketCartObserver(fragment))
        }

        /**
         * The terms check before checkout; with no new terms to accept, the order's summary takes
         * the basket holder's place (back returns to the basket), as the activities' back handling
         * and payment answers expect it there (OrderModuleImplementation.checkFragmentType, 3).
         */
        @JvmStatic
        fun onTermsAndConditionsChecked(fragment: OrderBasketFragment, areNewTncAvailable: Boolean) {
            fragment.newTermsToAccept = areNewTncAvailable
            if (!areNewTncAvailable && fragment.isFragmentAlive && DataSourceHelper.getOneApDeliveryModuleInteractor().isOneAppDeliveryOrderFlow()) {
                // A delivery order is reviewed and paid on the delivery screen (its address, fee,
                // tip and card), whose Place order gives the placing screen the delivery request.
                DataSourceHelper.getOneApDeliveryModuleInteractor().launch("ONE_APP_DELIVERY", Intent(), fragment.requireActivity(), -1,
                    AppCoreConstants.AnimationType.ENTER_SLIDE_IN_RIGHT_EXIT_SLIDE_OUT_LEFT)
            } else if (!areNewTncAvailable && fragment.isFragmentAlive) {
                fragment.requireActivity().supportFragmentManager.beginTransaction()
                    .replace(com.ralnotra.mcdcoreapp.R.id.basket_holder, OrderSummaryFragment())
                    .addToBackStack(null).commit()
            }
        }

        /**
         * A favorite's answer for a cart product: the favorite id (when there is one) goes back with
         * the product's positions; without an answer (null) the product is left as it is.
         */
        @JvmStatic
        fun handleFavoriteResult(fragment: OrderBasketFragment, intent: Intent?, cartProduct: CartProduct, firstIndex: Int, secondIndex: Int) {
            if (intent == null || secondIndex < 0) {
                return
            }
            fragment.getCart()
        }
    }
}

/**
 * The basket's content view: its refresh loads the cart again (before the basket slides in).
 */
class OrderBasketContentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    var onRefresh: Runnable? = null

    fun refresh() {
        onRefresh?.run()
    }
}
