/*
 * Holds the state and asynchronous calls behind the delivery review-and-pay screen. Lazily created
 * LiveData and ObservableField holders are what the screen observes. RxJava Singles fetch the
 * payment wallet, ETA and fee, and cart validation on the io scheduler and post Resource results
 * on the main thread, and a callback fills the place location. Payment selection fills
 * paymentAccountResponse and paymentCard, which getOrderPaymentData later reads to build the
 * OrderPayment. Tip and delivery-option choices come from app configuration and two local-cache
 * keys, and subscriptions added to disposables are cleared in onCleared.
 */
package com.ralnotra.oneappdelivery.viewmodel

import android.location.Location
import android.os.SystemClock
import androidx.core.util.Pair
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ralnotra.androidsdk.account.network.model.PaymentAccount
import com.ralnotra.androidsdk.account.network.model.PaymentCard
import com.ralnotra.androidsdk.account.network.model.PaymentWallet
import com.ralnotra.account.datasource.AccountDataSourceConnector
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.util.McDUtils
import com.ralnotra.androidsdk.ordering.OrderingManager
import com.ralnotra.androidsdk.ordering.network.model.basket.Cart
import com.ralnotra.androidsdk.ordering.network.model.basket.CartInfo
import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct
import com.ralnotra.androidsdk.ordering.network.model.catalog.Product
import com.ralnotra.androidsdk.ordering.network.model.request.OrderPayment
import com.ralnotra.mcdcoreapp.cache.LocalCacheManager
import com.ralnotra.mcdcoreapp.common.model.CartViewModel
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.model.DeliveryDetailFulfillmentDataModel
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import com.ralnotra.mcdcoreapp.order.model.CartResponse
import com.ralnotra.mcdcoreapp.payment.googlepay.GooglePayHelper
import com.ralnotra.mcdcoreapp.payment.paypal.PayPalHelper
import com.ralnotra.mcdcoreapp.performanalytics.BreadcrumbUtils
import com.ralnotra.oneappdelivery.model.OneAppDeliveryOptionData
import com.ralnotra.oneappdelivery.model.OneAppDeliveryTipData
import com.ralnotra.oneappdelivery.model.Resource
import com.ralnotra.oneappdelivery.util.OneAppDeliveryHelper
import com.ralnotra.order.R
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.Currency
import java.util.Locale

class ReviewAndPayVM : ViewModel() {

    /**
     * Set to loading and then to success or error by callOneAppEtaFee. Like the other nullable
     * holders below, it stays null until its getter first runs, so Java callers reading the raw
     * field may see null.
     */
    @JvmField
    var etaFeeResponse: MutableLiveData<Resource<DeliveryDetailFulfillmentDataModel>>? = null
    @JvmField
    var paymentWalletResponse: MutableLiveData<Resource<PaymentWallet>>? = null
    @JvmField
    var paymentAccountResponse: MutableLiveData<Resource<PaymentAccount>>? = null
    @JvmField
    var paymentCard: MutableLiveData<Resource<PaymentCard>>? = null
    @JvmField
    var deliveryOption: MutableLiveData<String>? = null
    @JvmField
    var customTipPrice: MutableLiveData<Double>? = null
    @JvmField
    var clearPhoneVisibility: MutableLiveData<String>? = null
    /**
     * Overwritten on every getOrderPaymentData call with the data of the current
     * paymentAccountResponse value, or null when there is none.
     */
    @JvmField
    var paymentAccount: PaymentAccount? = null
    @JvmField
    var validateCartResponse: MutableLiveData<Resource<Pair<Cart, CartInfo>>>? = null
    @JvmField
    var customTipAvailable: ObservableField<Boolean>? = null
    @JvmField
    var deliveryTipSelectionError: ObservableField<Boolean>? = null
    @JvmField
    var etaExpired: MutableLiveData<Boolean>? = null
    @JvmField
    var basketPrice: String? = null
    @JvmField
    var smallOrderFeeThreshold: Double? = null
    @JvmField
    var serviceFeeThreshold: Double? = null
    @JvmField
    var serviceFeePercentage: Double? = null
    @JvmField
    var retailFeeEnabled: Boolean = false
    /**
     * Cached wallet from the last successful getPaymentWalletRes or getPaymentCards call; read
     * back through getPaymentWallet.
     */
    @JvmField
    var paymentWallet: PaymentWallet? = null
    @JvmField
    var placeLocation: MutableLiveData<Resource<Location>>? = null
    /**
     * Replaced by a new LiveData on every getBagFeeCartProduct call; the product fetch and
     * conversion callbacks write into whichever instance is current when they fire.
     */
    @JvmField
    var bagFeeCartProduct: MutableLiveData<CartProduct>? = null
    @JvmField
    var bagAddError: MutableLiveData<Boolean>? = null
    /**
     * elapsedRealtime of the last click that preventDoubleClick accepted; starts at 0.
     */
    @JvmField
    var lastClickTime: Long = 0

    /**
     * Collects most of the subscriptions below so onCleared can dispose them together.
     */
    private val disposables = CompositeDisposable()

    /**
     * Disposing pending subscriptions here stops their callbacks from posting into LiveData after
     * the ViewModel is cleared; clear() also leaves the container usable.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    /**
     * Creates the holder on first access and returns the same instance afterwards, so observers
     * and the async callbacks share one object; the getters below follow the same pattern.
     */
    fun getPaymentAccResponse(): MutableLiveData<Resource<PaymentAccount>> {
        if (paymentAccountResponse == null) {
            paymentAccountResponse = MutableLiveData<Resource<PaymentAccount>>()
        }
        return paymentAccountResponse!!
    }

    fun getPaymentWalletResponse(): MutableLiveData<Resource<PaymentWallet>> {
        if (paymentWalletResponse == null) {
            paymentWalletResponse = MutableLiveData<Resource<PaymentWallet>>()
        }
        return paymentWalletResponse!!
    }

    fun getDeliveryOption(): MutableLiveData<String> {
        if (deliveryOption == null) {
            deliveryOption = MutableLiveData<String>()
        }
        return deliveryOption!!
    }

    fun getCustomTipPrice(): MutableLiveData<Double> {
        if (customTipPrice == null) {
            customTipPrice = MutableLiveData<Double>()
        }
        return customTipPrice!!
    }

    /**
     * Despite its name this overload sets the custom tip value, and it accepts null.
     */
    fun getCustomTipPrice(customTipPrice: Double?) {
        getCustomTipPrice().value = customTipPrice
    }

    fun getPlaceLocation(): MutableLiveData<Resource<Location>> {
        if (placeLocation == null) {
            placeLocation = MutableLiveData<Resource<Location>>()
        }
        return placeLocation!!
    }

    /**
     * Starts as false, so bound views read a non-null value before any update.
     */
    fun isDeliveryTipSelectionErrorObserver(): ObservableField<Boolean> {
        if (deliveryTipSelectionError == null) {
            deliveryTipSelectionError = ObservableField<Boolean>(false)
        }
        return deliveryTipSelectionError!!
    }

    fun isCustomTipPriceAvailableObserver(): ObservableField<Boolean> {
        if (customTipAvailable == null) {
            customTipAvailable = ObservableField<Boolean>(false)
        }
        return customTipAvailable!!
    }

    fun getPaymentCard(): MutableLiveData<Resource<PaymentCard>> {
        if (paymentCard == null) {
            paymentCard = MutableLiveData<Resource<PaymentCard>>()
        }
        return paymentCard!!
    }

    fun getValidateCartResponse(): MutableLiveData<Resource<Pair<Cart, CartInfo>>> {
        if (validateCartResponse == null) {
            validateCartResponse = MutableLiveData<Resource<Pair<Cart, CartInfo>>>()
        }
        return validateCartResponse!!
    }

    fun getClearPhoneVisibilityMutableLiveData(): MutableLiveData<String> {
        if (clearPhoneVisibility == null) {
            clearPhoneVisibility = MutableLiveData<String>()
        }
        return clearPhoneVisibility!!
    }

    fun getEtaFeeResponse(): MutableLiveData<Resource<DeliveryDetailFulfillmentDataModel>> {
        if (etaFeeResponse == null) {
            etaFeeResponse = MutableLiveData<Resource<DeliveryDetailFulfillmentDataModel>>()
        }
        return etaFeeResponse!!
    }

    fun isEtaExpired(): MutableLiveData<Boolean> {
        if (etaExpired == null) {
            etaExpired = MutableLiveData<Boolean>()
        }
        return etaExpired!!
    }

    fun isBagAddError(): MutableLiveData<Boolean> {
        if (bagAddError == null) {
            bagAddError = MutableLiveData<Boolean>()
        }
        return bagAddError!!
    }

    /**
     * The parameters follow TextWatcher.onTextChanged, but only the text is used; the full current
     * text is posted so the observer can decide on the clear button.
     */
    fun onPhoneTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        getClearPhoneVisibilityMutableLiveData().value = s.toString()
    }

    fun init() {
        Locale(AppConfigurationManager.getInstance().getLocale().language)
    }

    /**
     * On success the wallet is cached in paymentWallet before it is posted; on failure an error
     * Resource with no exception or data is posted.
     */
    fun getPaymentWalletRes() {
        disposables.add(AccountDataSourceConnector.getInstance().getPaymentWallet()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<PaymentWallet>() {
                override fun onSuccess(wallet: PaymentWallet) {
                    paymentWallet = wallet
                    getPaymentWalletResponse().value = Resource.success(wallet)
                }

                override fun onError(e: Throwable) {
                    getPaymentWalletResponse().value = Resource.error(null, null, null)
                }
            }))
    }

    /**
     * When the order total is zero, both the account and the card holders get an error at once and
     * no wallet request is made.
     */
    fun getPaymentCards(customerPaymentMethodId: Int, isTotalZero: Boolean) {
        if (isTotalZero) {
            getPaymentAccResponse().value = Resource.error(null, null, null)
            getPaymentCard().value = Resource.error(null, null, null)
            return
        }
        disposables.add(AccountDataSourceConnector.getInstance().getPaymentWallet()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<PaymentWallet>() {
                override fun onSuccess(wallet: PaymentWallet) {
                    paymentWallet = wallet
                    // Looks for the card whose id equals the requested customerPaymentMethodId;
                    // for example, if id 42 is not in the wallet, or the card list is null, the
                    // choice falls through to setPaymentPreference.
                    val card = wallet.paymentCards?.firstOrNull { it.customerPaymentMethodId == customerPaymentMethodId }
                    if (card != null) {
                        getPaymentCard().value = Resource.success(card)
                    } else {
                        setPaymentPreference(wallet)
                    }
                }

                override fun onError(e: Throwable) {
                    getPaymentCard().value = Resource.error(null, null, null)
                }
            }))
    }

    /**
     * Checked in order: Google Pay selected posts errors to both holders; otherwise a non-empty
     * card list decides, then a non-empty account list, and only when both lists are empty is a
     * card error posted.
     */
    fun setPaymentPreference(response: PaymentWallet) {
        if (GooglePayHelper.getInstance().isGooglePaySelected()) {
            getPaymentCard().value = Resource.error(null, null, null)
            getPaymentAccResponse().value = Resource.error(null, null, null)
        } else if (response.paymentCards != null && !response.paymentCards.isEmpty()) {
            // Every preferred card is posted, so with several preferred cards the last one stays
            // as the value; when none is preferred, nothing is posted.
            for (card in response.paymentCards) {
                if (card.isPreferred) {
                    getPaymentCard().value = Resource.success(card)
                }
            }
        } else if (response.paymentAccounts != null && !response.paymentAccounts.isEmpty()) {
            for (account in response.paymentAccounts) {
                if (account.isPreferred) {
                    // A preferred PayPal account is not posted here; the wallet goes to
                    // PayPalHelper with a PayPalResultCallback instead, and the loop moves on.
                    if (account.paymentMethodVariant.equals(McDUtils.getString(R.string.PAYPAL), ignoreCase = true)) {
                        PayPalHelper.getInstance().processWallet(response, PayPalResultCallback(this, account))
                        continue
                    }
                    getPaymentAccResponse().value = Resource.success(account)
                }
            }
        } else {
            getPaymentCard().value = Resource.error(null, null, null)
        }
    }

    fun checkIfEtaExpired() {
        val etaExpired = OneAppDeliveryHelper.isDeliveryETAExpired()
        isEtaExpired().value = etaExpired
    }

    /**
     * Loading is posted first. The place id comes from the persisted delivery fulfilment data, and
     * an empty id is sent when none is persisted.
     */
    fun getPlaceDetailsById() {
        getPlaceLocation().value = Resource.loading(null)
        val persistedDeliveryDetailFulfillmentData =
            DataSourceHelper.getDeliveryModuleInteractor().getPersistedDeliveryDetailFulfillmentData()
        val placeId = if (persistedDeliveryDetailFulfillmentData != null) persistedDeliveryDetailFulfillmentData.placeId else ""
        DataSourceHelper.getOrderModuleInteractor().getPlaceDetailsById(placeId,
            { response, exception, telemetryData ->
                response ?.let {
                    // A Location with an empty provider name serves only as a carrier for the
                    // returned latitude and longitude.
                    val location = Location("")
                    location.latitude = response.latitude
                    location.longitude = response.longitude
                    getPlaceLocation().value = Resource.success(location)
                } ?: run {
                    // The failure is wrapped in McDException with code -1 when an exception was
                    // given; otherwise the error holds no exception.
                    getPlaceLocation().value = Resource.error(exception?.let { McDException(-1, it) }, null, null)
                }
            })
    }

    /**
     * Posts loading, then the result of validateRestaurant for the location, or an error Resource
     * with no details.
     */
    fun callOneAppEtaFee(location: Location){
        getEtaFeeResponse().value = Resource.loading(null)
        disposables.add(DataSourceHelper.getDeliveryModuleInteractor().validateRestaurant(location).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<DeliveryDetailFulfillmentDataModel>() {
                    override fun onSuccess(result: DeliveryDetailFulfillmentDataModel) {
                        getEtaFeeResponse().value = Resource.success(result)
                    }

                    override fun onError(e: Throwable) {
                        getEtaFeeResponse().value = Resource.error(null, null, null)
                    }
                }))
    }

    /**
     * Two-phase flow: a bag product that is not yet in the modified cart is added first, and
     * addBagFeeToCart calls validateCart(null) on success, which then takes the validation branch.
     * If the bag is already present, or no bag product is given, validation starts at once.
     */
    fun validateCart(bagCartProduct: CartProduct?) {
        val modifiedCart = CartViewModel.getInstance().modifiedCart
        // The bag fee product is added first; validation runs once it is in the cart
        if (bagCartProduct != null && !hasBagFeeProduct(modifiedCart)) {
            addBagFeeToCart(bagCartProduct)
        } else {
            getValidateCartResponse().value = Resource.loading(null)
            // A breadcrumb marks the start of the totalize call before the request is made.
            BreadcrumbUtils.reportBasketOrderEvent("deliveryTotalizeApiStart", null)
            disposables.add(DataSourceHelper.getOrderModuleInteractor().validateCart()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<Pair<Cart, CartInfo>>() {
                    override fun onSuccess(result: Pair<Cart, CartInfo>) {
                        getValidateCartResponse().value = Resource.success(result)
                    }

                    override fun onError(e: Throwable) {
                        getValidateCartResponse().value = Resource.error(null, null, null)
                    }
                }))
        }
    }

    /**
     * Quantity is forced to 1 before adding. The add result is zipped with the current cart info,
     * but only success matters: it triggers validation, while failure sets bagAddError to true and
     * validation is not run.
     */
    fun addBagFeeToCart(bagCartProduct: CartProduct) {
        bagCartProduct.quantity = 1
        disposables.add(DataSourceHelper.getOrderModuleInteractor().addProductToCart(bagCartProduct)
                .flatMap { updateStatus -> Single.just(updateStatus).zipWith(OrderingManager.getInstance().cartInfo) { status, currentCart -> Pair(status, currentCart) } }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<Pair<Boolean, CartInfo>>() {
                    override fun onSuccess(result: Pair<Boolean, CartInfo>) {
                        validateCart(null)
                    }

                    override fun onError(e: Throwable) {
                        isBagAddError().value = true
                    }
                }))
    }

    /**
     * Zips the stored cart with the ordering manager's cart info, so both must succeed; any
     * failure posts null to the caller's holder.
     */
    fun getCurrentCartFromStorage(cartResponse: MutableLiveData<Pair<Cart, CartInfo>>) {
        disposables.add(DataSourceHelper.getOrderModuleInteractor().getCurrentCartFromStorage()
            .zipWith(OrderingManager.getInstance().cartInfo) { cart, cartInfo -> Pair(cart, cartInfo) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<Pair<Cart, CartInfo>>() {
                override fun onSuccess(result: Pair<Cart, CartInfo>) {
                    cartResponse.value = result
                }

                override fun onError(e: Throwable) {
                    cartResponse.value = null
                }
            }))
    }

    /**
     * Starts the product lookup for the bag code, then returns a fresh holder. The lookup result
     * is converted by convertProductToCartProduct, and a failure posts null.
     */
    fun getBagFeeCartProduct(bagProductCode: Int): MutableLiveData<CartProduct> {
        DataSourceHelper.getOrderModuleInteractor().getProductDetails(bagProductCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : DisposableSingleObserver<Product>() {
                    override fun onSuccess(bagProduct: Product) {
                        convertProductToCartProduct(bagProduct)
                    }

                    override fun onError(e: Throwable) {
                        bagFeeCartProduct?.value = null
                    }
                })
        bagFeeCartProduct = MutableLiveData<CartProduct>()
        return bagFeeCartProduct!!
    }

    /**
     * Posts the converted cart product into the current bagFeeCartProduct holder, or null on
     * failure; the safe call skips the post while the holder is null.
     */
    fun convertProductToCartProduct(bagProduct: Product) {
        DataSourceHelper.getOrderModuleInteractor().convertProductToCartProduct(bagProduct).observeOn(AndroidSchedulers.mainThread()).subscribe(object : DisposableSingleObserver<CartProduct>() {
            override fun onSuccess(cartProduct: CartProduct) {
                bagFeeCartProduct?.value = cartProduct
            }

            override fun onError(e: Throwable) {
                bagFeeCartProduct?.value = null
            }
        })
    }

    /**
     * Returns a new holder. When the bag fee is disabled for delivery it gets null at once; when
     * it is enabled and a bag product is given, the product is deleted and the reloaded cart is
     * posted, or null on failure; with no bag product, nothing is posted.
     */
    fun removeBagProductFromCartIfBagFeeEnabled(bagCartProduct: CartProduct?): MutableLiveData<Pair<Cart, CartInfo>> {
        val removeBagFeeLiveData: MutableLiveData<Pair<Cart, CartInfo>> = MutableLiveData()
        if (!OneAppDeliveryHelper.isBagfeeEnableForDelivery())
            removeBagFeeLiveData.value = null
        else if (bagCartProduct != null)
            disposables.add(DataSourceHelper.getOrderModuleInteractor().deleteProductFromCart(bagCartProduct)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<Boolean>() {
                    override fun onSuccess(result: Boolean) {
                        getCurrentCartFromStorage(removeBagFeeLiveData)
                    }

                    override fun onError(e: Throwable) {
                        removeBagFeeLiveData.value = null
                    }
                }))
        return removeBagFeeLiveData
    }

    /**
     * Returns false when either cart is missing or has no products; otherwise compares only
     * totalValue. For example, an old total of 10.5 against a new 11.0 gives true.
     */
    fun isPriceChange(oldCart: Cart?, newCart: Cart?): Boolean {
        if (newCart == null
            || oldCart == null
            || AppCoreUtils.isEmpty(newCart.cartProducts)
            || AppCoreUtils.isEmpty(oldCart.cartProducts)
        )
            return false
        return oldCart.totalValue != newCart.totalValue
    }

    /**
     * Gathers every promotion, offer and product restriction list from the response, plus the keys
     * of the two restriction maps, into one list; any entry at all makes it a deal-related error.
     */
    fun isDealRelatedError(response: CartResponse): Boolean {
        val errorList: MutableList<Any?> = ArrayList()
        errorList.addAll(response.promotionsNotAvailableAtStore)
        errorList.addAll(response.offersNotValidForFulfillmentType)
        errorList.addAll(response.promotionExpired)
        errorList.addAll(response.promotionNotEffective)
        errorList.addAll(response.promotionInvalidDateTime)
        errorList.addAll(response.promotionRedeemed)
        errorList.addAll(response.promotionsDealError)
        errorList.addAll(response.promotionServerError)
        errorList.addAll(response.promotionsInvalidAtPOD)
        errorList.addAll(response.promotionRegularOfferLimitReached)
        errorList.addAll(response.promotionPrizeOfferLimitReached)
        errorList.addAll(response.promotionPunchCardOfferLimitReached)
        errorList.addAll(response.loyaltyRewardOfferLimitReached)
        errorList.addAll(response.multipleOffersUnsupported)
        errorList.addAll(AppCoreUtils.getAllKeys(response.otherRestrictedDeals))
        errorList.addAll(response.promotionProductsOutOfStock)
        errorList.addAll(response.promotionProductItemTimeRestriction)
        errorList.addAll(response.promotionProductsTimeRestriction)
        errorList.addAll(response.promotionProductItemDayPartRestriction)
        errorList.addAll(response.promotionProductItemNotCoincideRestriction)
        errorList.addAll(response.promotionProductsUnavailable)
        errorList.addAll(AppCoreUtils.getAllKeys(response.otherRestrictedProductItems))
        return AppCoreUtils.isNotEmpty(errorList)
    }

    /**
     * Compares the configured bag-fee product code with each cart product's code converted to Int;
     * the first match returns true.
     */
    fun hasBagFeeProduct(cart: Cart?): Boolean {
        if (cart == null) {
            return false
        }
        val cartProductList = cart.cartProducts
        if (AppCoreUtils.isEmpty(cartProductList)) {
            return false
        }
        for (cartProduct in cartProductList) {
            if (OneAppDeliveryHelper.getBagFeeProductCode() == cartProduct.productCode.toInt()) {
                return true
            }
        }
        return false
    }

    /**
     * Compares codes as Long and returns the first matching product, or null for a null list or no
     * match.
     */
    fun getBagProductFromCartProductList(
        bagProductCode: Int,
        mCartProductList: List<CartProduct>?
    ): CartProduct? {
        mCartProductList?.let {
            for (i in mCartProductList.indices) {
                if (mCartProductList[i].productCode.toLong() == bagProductCode.toLong()) {
                    return mCartProductList[i]
                }
            }
        }
        return null
    }

    /**
     * Builds the payment payload in order: POD type from config, isPayPalSelected reset to false,
     * then paymentAccount refreshed from the account holder. customerPaymentMethodId starts at 0
     * and keeps that value unless an account or card sets it.
     */
    fun getOrderPaymentData(googlePayToken: String?): OrderPayment {
        val orderPayment = OrderPayment()
        orderPayment.setPod(AppConfigurationManager.getInstance().getStringForKey("ordering.delivery.oneAppDelivery.paymentPODType"))
        LocalCacheManager.getSharedInstance().putBoolean("isPayPalSelected", false)
        // Any missing link (no holder, no value) throws inside the try and leaves paymentAccount
        // as null.
        try {
            paymentAccount = paymentAccountResponse!!.value!!.data
        } catch (e: Exception) {
            paymentAccount = null
        }
        orderPayment.setCustomerPaymentMethodId(0)
        // A Google Pay selection uses the fixed method id 15 with the given token and skips
        // account and card data entirely.
        if (GooglePayHelper.getInstance().isGooglePaySelected()) {
            orderPayment.setPaymentMethodId(15)
            orderPayment.setPaymentToken(googlePayToken)
            orderPayment.setInstrument("GOOGLE_PAY")
        } else {
            // Account data is used only when the cached cash flag is false and an account is
            // present; each branch that uses an account returns early, so a card is never applied
            // on top of it.
            if (!LocalCacheManager.getSharedInstance().getBoolean("CURRENT_PAYMENT_TYPE_CASH", false)) {
                val account = paymentAccount
                if (account != null) {
                    orderPayment.setPaymentMethodId(account.paymentMethodId)
                    orderPayment.setCustomerPaymentMethodId(account.customerPaymentMethodId)
                    // For the PayPal schema the account's method id is replaced by 15 and the
                    // PayPal flag is cached as true; schema checks ignore case.
                    if (account.schema.equals("PayPal", ignoreCase = true)) {
                        orderPayment.setInstrument("PAYPAL")
                        orderPayment.setPaymentMethodId(15)
                        LocalCacheManager.getSharedInstance().putBoolean("isPayPalSelected", true)
                        return orderPayment
                    }
                    if (account.schema.equals("Venmo", ignoreCase = true)) {
                        orderPayment.setInstrument("VENMO")
                        LocalCacheManager.getSharedInstance().putBoolean("isVenmoSelected", true)
                        return orderPayment
                    }
                    if (account.schema.equals("KlarnaPayNow", ignoreCase = true)) {
                        orderPayment.setInstrument("KLARNA_PAYNOW")
                    }
                    return orderPayment
                }
            }
            // Uses the card only when the card LiveData holds a resource with data; otherwise the
            // ids keep their defaults.
            val cardResource = getPaymentCard().value
            val card = cardResource?.data
            if (card != null) {
                orderPayment.setCustomerPaymentMethodId(card.customerPaymentMethodId)
                orderPayment.setPaymentMethodId(card.paymentMethodId)
            }
        }
        return orderPayment
    }

    fun getPaymentAccount(): PaymentAccount? {
        return paymentAccount
    }

    /**
     * A stored custom tip of 0 or more wins. For example, the symbol "$" and 3.5 give "$3.50".
     * Otherwise, when flex delivery is on, a positive configured default tip is shown; failing
     * both, an empty string is returned.
     */
    val customTipDialogPrice: String
        get() {
            val deliveryTipSelect = getDeliveryTipSelectData()
            if (deliveryTipSelect != null && !(deliveryTipSelect.customPrice < 0.0)) {
                return currencyType!! + String.format(Locale.getDefault(), "%.2f", deliveryTipSelect.customPrice)
            }
            if (OneAppDeliveryHelper.isFlexDeliveryEnabled() && deliveryCustomTipDefaultValue > 0.0) {
                return currencyType!! + String.format(Locale.getDefault(), "%.2f", deliveryCustomTipDefaultValue)
            }
            return ""
        }

    fun getBasketPrice(): String? {
        return basketPrice
    }

    fun setBasketPrice(basketPrice: String?) {
        this.basketPrice = basketPrice
    }

    /**
     * A stored position above 0 maps by provider: for "doordash", 2 gives 10 and any other gives
     * 30; for "ubereats", 1 gives 30, 2 gives 10 and others give 20. For example, "ubereats" at
     * position 3 yields 20. Any other id, a position of 0 or below, or no stored data falls back
     * to the configured default.
     */
    fun getSelectedDeliveryOption(dspId: String): Int {
        return getDeliveryOptionSelectData()?.let {
            val position = it.getDeliveryOptionPosition()
            if (position > 0) {
                when (dspId) {
                    "doordash" -> return@let if (position == 2) 10 else 30
                    "ubereats" -> return@let when (position) {
                        1 -> 30
                        2 -> 10
                        else -> 20
                    }
                }
            }
            return@let null
        }?: getDeliveryOptionsDefaultSelection(dspId)
    }


    val selectedDeliveryTip: Int
        get() {
            // No stored tip data means the configured default. A positive stored position is
            // returned as is, and a stored custom price of 0 or more maps to position 5. The
            // default getter never returns null, so the non-null assertions hold.
            val deliveryTipSelect = getDeliveryTipSelectData() ?: return deliveryTipDefaultSelection!!
            if (deliveryTipSelect.getDeliveryTipPosition() > 0) {
                return deliveryTipSelect.getDeliveryTipPosition()
            }
            if (deliveryTipSelect.getCustomPrice() >= 0.0)
                return 5
            return deliveryTipDefaultSelection!!
        }

    /**
     * True when the resolved tip position is 0, for example when nothing is stored and the
     * configured default is missing.
     */
    fun isDeliveryTipSelectionError(): Boolean {
        return selectedDeliveryTip == 0
    }

    /**
     * Reads the same config list as getDeliveryTipValues but truncates, so 18.9 becomes 18. An
     * index past the end, or an empty list, gives 0. Each element must be a Double for the cast to
     * succeed.
     */
    fun getDeliveryPercentageValues(position: Int): Int? {
        val percentageValuesList: List<*>? = AppConfigurationManager.getInstance()
            .getValue("ordering.delivery.oneAppDelivery.tip.configDefaultValues.values")
        if (AppCoreUtils.isNotEmpty(percentageValuesList) && percentageValuesList!!.size > position) {
            return (percentageValuesList[position] as Double).toInt()
        }
        return 0
    }

    /**
     * Returns the raw Double at the index, or 0.0 when the index is past the end or the list is
     * empty or missing.
     */
    fun getDeliveryTipValues(position: Int): Double? {
        val tipValuesList: List<*>? = AppConfigurationManager.getInstance()
            .getValue("ordering.delivery.oneAppDelivery.tip.configDefaultValues.values")
        if (AppCoreUtils.isNotEmpty(tipValuesList) && tipValuesList!!.size > position) {
            return tipValuesList[position] as Double?
        }
        return 0.0
    }

    fun isDeliveryTipPercentage(): Boolean {
        return AppConfigurationManager.getInstance()
            .getBooleanForKey("ordering.delivery.oneAppDelivery.tip.configDefaultValues.isPercentageValue")
    }

    fun isDeliveryTipEnabled(): Boolean {
        return AppConfigurationManager.getInstance().getBooleanForKey("ordering.delivery.oneAppDelivery.tip.enabled")
    }

    /**
     * A missing config value gives 0; otherwise the Double is truncated to Int.
     */
    val deliveryTipDefaultSelection: Int?
        get() {
            val value =
                AppConfigurationManager.getInstance().getValue<Double?>("ordering.delivery.oneAppDelivery.tip.defaultSelection")
            return if (value == null) {
                0
            } else {
                value.toInt()
            }
        }

    /**
     * Uses the first entry whose dsp_id matches and rounds its defaultSelection, so 19.6 becomes
     * 20; with no list or no match it returns 30.
     */
    fun getDeliveryOptionsDefaultSelection(dspID: String): Int {
        val deliveryOptions: List<*>? = AppConfigurationManager.getInstance()
            .getValue("ordering.delivery.oneAppDelivery.deliveryOptions")
        deliveryOptions?.indices?.let {
            for (i in it) if (dspID == (deliveryOptions[i] as Map<*, *>)["dsp_id"]) return Math.round((deliveryOptions[i] as Map<*, *>)["defaultSelection"] as Double)
                .toInt()
        }
        return 30
    }

    val deliveryTipMaxValue: Double?
        get() {
            val value: Double? = AppConfigurationManager.getInstance().getValue("ordering.delivery.oneAppDelivery.tip.maxValue")
            return value ?: 0.0
        }

    /**
     * Appends the rounded values of every entry with a matching dsp_id, so [10.0, 20.4] becomes
     * [10, 20]; with no match the list is empty.
     */
    fun getDeliveryOptionsValues(dspID: String): ArrayList<Int> {
        val deliveryOptions: List<*>? = AppConfigurationManager.getInstance()
            .getValue("ordering.delivery.oneAppDelivery.deliveryOptions")
        val deliveryOptionsList: ArrayList<Int> = ArrayList<Int>()
        deliveryOptions?.let {
            for (i in deliveryOptions.indices) {
                if (dspID == (deliveryOptions[i] as Map<*, *>)["dsp_id"]) {
                    val optionValues: List<*> =
                        (deliveryOptions[i] as Map<*, *>)["values"] as List<*>
                    for (j in optionValues.indices) {
                        deliveryOptionsList.add(Math.round(optionValues[j] as Double).toInt())
                    }
                }
            }
        }
        return deliveryOptionsList
    }

    /**
     * A null percentage is reported as 0.0.
     */
    fun getServiceFeePercentage(): Double? {
        return serviceFeePercentage ?: 0.0
    }


    /**
     * Currency.getInstance throws for a locale without a usable country; runCatching turns that
     * into null, and the result is then an empty string. Both the non-breaking-space and plain
     * forms of the "$CA" symbol collapse to "$".
     */
    val currencyType: String?
        get() {
            val loc: Locale? = AppConfigurationManager.getInstance().getLocale()
            val c: Currency? = loc?.let { runCatching { Currency.getInstance(it) }.getOrNull() }
            var currency: String? = null
            if (c != null) currency = c.getSymbol(loc)
            if ("\$\u00a0CA" == currency || "\$CA" == currency) currency = "\$"
            return if (c != null && loc != null) currency else ""
        }

    val deliveryCustomTipDefaultValue: Double
        get() {
            // A missing config value gives 0.0, which customTipDialogPrice treats as "no default
            // tip".
            val value: Double? = AppConfigurationManager.getInstance().getValue("ordering.delivery.oneAppDelivery.tip.customDefaultTip")
            return value ?: 0.0
        }

    fun setRetailFeeEnabled(retailFeeEnabled: Boolean) {
        this.retailFeeEnabled = retailFeeEnabled
    }

    fun getRetailFeeEnabled(): Boolean {
        return retailFeeEnabled
    }

    fun setServiceFeeThresold(serviceFeeThresold: Double?) {
        serviceFeeThreshold = serviceFeeThresold
    }

    /**
     * A null threshold reads as 0.0.
     */
    val serviceFeeThresold: Double?
        get() = if (serviceFeeThreshold == null) 0.0 else serviceFeeThreshold!!

    fun setSmallOrderFeeThresold(smallOrderFeeThresold: Double?) {
        smallOrderFeeThreshold = smallOrderFeeThresold
    }

    fun getPaymentWallet(): PaymentWallet? {
        return paymentWallet
    }

    fun setServiceFeePercentage(serviceFeePercentage: Double?) {
        this.serviceFeePercentage = serviceFeePercentage
    }

    /**
     * Sets the custom-tip observable as a side effect, true only when a stored custom price of 0
     * or more exists, and formats that price through the product price interactor; otherwise it
     * returns an empty string.
     */
    fun getCustomTipCachePrice(): String {
        val deliveryTipSelect: OneAppDeliveryTipData? = getDeliveryTipSelectData()
        if (deliveryTipSelect != null && !(deliveryTipSelect.customPrice < 0.0)) {
            isCustomTipPriceAvailableObserver().set(true)
            return DataSourceHelper.getProductPriceInteractor().getPriceWithCurrencyFormat(deliveryTipSelect.customPrice)
        }
        isCustomTipPriceAvailableObserver().set(false)
        return ""
    }

    /**
     * Tip and option choices share the local cache under the keys DELIVERY_TIP_DATA and
     * DELIVERY_OPTION_DATA; the setters below write the same keys, so stored choices persist
     * between calls.
     */
    fun getDeliveryTipSelectData(): OneAppDeliveryTipData? {
        return DataSourceHelper.getLocalCacheManagerDataSource().getObject("DELIVERY_TIP_DATA", OneAppDeliveryTipData::class.java)
    }

    fun getDeliveryOptionSelectData(): OneAppDeliveryOptionData? {
        return DataSourceHelper.getLocalCacheManagerDataSource().getObject("DELIVERY_OPTION_DATA", OneAppDeliveryOptionData::class.java)
    }

    fun setDeliveryOptionSelectData(oneAppDeliveryOptionData: OneAppDeliveryOptionData?) {
        DataSourceHelper.getLocalCacheManagerDataSource().putObject("DELIVERY_OPTION_DATA", oneAppDeliveryOptionData)
    }

    fun setDeliveryTipSelectData(oneAppDeliveryTipData: OneAppDeliveryTipData?) {
        DataSourceHelper.getLocalCacheManagerDataSource().putObject("DELIVERY_TIP_DATA", oneAppDeliveryTipData)
    }

    /**
     * Returns true, meaning the click should be ignored, when isRecentlyClicked reports the click
     * as too soon after lastClickTime. Rejected clicks do not update lastClickTime, so the
     * interval is always measured from the last accepted click.
     */
    fun preventDoubleClick(): Boolean {
        val elapsedRealtime = SystemClock.elapsedRealtime()
        if (AppCoreUtilsExtended.isRecentlyClicked(elapsedRealtime, lastClickTime)) {
            return true
        }
        lastClickTime = elapsedRealtime
        return false
    }
}
