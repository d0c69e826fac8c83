/*
 * Drives a bag fee choice screen. It fetches a bag product and a no-bag product by configured
 * product codes, turns each into a cart product, and publishes formatted prices through LiveData,
 * either as a single yes/no price or as a price list per bag count. When the user confirms,
 * existing bag products are removed from the modified cart, the chosen product is added with the
 * right quantity, and the cart is validated; the result goes out as a cart response or a cart
 * exception. init() must run first, because the data sources and cartResponse stay null until then
 * and are used with !!.
 */
package com.ralnotra.readyonarrival.viewmodel

import android.util.ArrayMap
import androidx.core.util.Pair
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.ordering.OrderingManager
import com.ralnotra.androidsdk.ordering.network.model.basket.Cart
import com.ralnotra.androidsdk.ordering.network.model.basket.CartInfo
import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct
import com.ralnotra.androidsdk.ordering.network.model.catalog.Product
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.mcdcoreapp.common.model.CartViewModel
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.RoaConfigHelper
import com.ralnotra.order.datasource.OrderDataSource
import com.ralnotra.order.datasource.OrderDataSourceConnector
import com.ralnotra.order.datasource.RestaurantMenuDataSource
import com.ralnotra.order.datasource.RestaurantMenuDataSourceImpl
import com.ralnotra.order.util.CheckInFlowHelper
import com.ralnotra.order.util.OrderHelper
import com.ralnotra.order.util.OrderHelperExtended
import com.ralnotra.order.util.StoreHelper
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

class ROABagFeeSelectionVM : ViewModel() {

    /**
     * Product chosen at confirm time, either bagCartProduct or noBagCartProduct. Its quantity is
     * overwritten before it is added to the cart, and its product id is used to read the bag
     * quantity back from the cart.
     */
    private var selectedCartProduct: CartProduct? = null
    /**
     * Set only by the no-bag conversion observer, so it stays null until prepareNoBagProduct has
     * been reached and its fetch and conversion succeed.
     */
    private var noBagCartProduct: CartProduct? = null
    /**
     * Set only when the bag product was fetched while forPriceOnly was true; a fetch with the flag
     * false leaves this value as it was.
     */
    private var bagCartProduct: CartProduct? = null
    /**
     * Created in init, so setCartResponse and updateQuantityAndCartResponse throw if init has not
     * run.
     */
    private var cartResponse: MutableLiveData<Cart>? = null
    private var restaurantMenuDataSource: RestaurantMenuDataSource? = null
    private var orderDataSource: OrderDataSource? = null
    private var restaurantMenuDataSourceImpl: RestaurantMenuDataSourceImpl? = null
    /**
     * Bag count used as the cart quantity for quantity-type bag fees. It is set by
     * prepareBagProduct and setQuantity, and overwritten with the quantity found in the cart after
     * a cart read or validation.
     */
    private var bagQuantity: Int = 0
    /**
     * Read by the bag product observer only when its response arrives, so a second
     * prepareBagProduct call before that response changes how the first response is handled.
     */
    private var forPriceOnly = false
    /**
     * Copy of the pod id stored in local cache under previous_selected_pod, defaulting to -1; it
     * is re-read on every use rather than trusted from an earlier read.
     */
    private var previousSelectedPod = 0

    private var bagFeeYesPrice: MutableLiveData<String>? = MutableLiveData()
    private var bagQuantityPriceList: MutableLiveData<ArrayMap<Int, String>>? = MutableLiveData()
    private val bagFeeNoPrice: MutableLiveData<String> = MutableLiveData()
    private var cartError: MutableLiveData<Boolean>? = MutableLiveData()
    private var yesBagClicked: MutableLiveData<Boolean>? = MutableLiveData()
    /**
     * Receives null when a validation or cart read request fails, and the returned cart when the
     * validated cart carries an error, so observers can tell the two cases apart.
     */
    private var cartException: MutableLiveData<Cart>? = MutableLiveData()

    private var disposables = CompositeDisposable()

    fun init() {
        cartResponse = MutableLiveData()
        restaurantMenuDataSourceImpl = RestaurantMenuDataSourceImpl()
        // restaurantMenuDataSource and restaurantMenuDataSourceImpl are separate instances: the
        // first loads restaurant menus, the second fetches products and converts them into cart
        // products.
        restaurantMenuDataSource = RestaurantMenuDataSourceImpl()
        orderDataSource = OrderDataSourceConnector()
        bagFeeYesPrice?.value = ""
        bagQuantityPriceList?.value = ArrayMap<Int, String>()
        // The no-bag option shows a zero price in the app currency, with a leading plus sign.
        bagFeeNoPrice.value = "+" + DataSourceHelper.getProductPriceInteractor()
            .getPriceWithCurrencyFormat(0.0)
    }

    fun getCartException(): MutableLiveData<Cart>? {
        if (cartException != null) {
            return cartException
        }
        return null
    }

    fun getBagFeeYesPrice(): MutableLiveData<String>? {
        return bagFeeYesPrice
    }

    fun getBagQuantityPriceList(): MutableLiveData<ArrayMap<Int, String>>? {
        return bagQuantityPriceList
    }

    fun getBagFeeNoPrice(): MutableLiveData<String> {
        return bagFeeNoPrice
    }

    fun getCartResponse(): MutableLiveData<Cart>? {
        return cartResponse
    }

    /**
     * Uses postValue, so it can be called from any thread; observers receive the value later on
     * the main thread.
     */
    fun setCartResponse(cartResponse: Cart?) {
        this.cartResponse!!.postValue(cartResponse)
    }

    fun getQuantity(): Int {
        return bagQuantity
    }

    fun setQuantity(quantity: Int) {
        bagQuantity = quantity
    }

    /**
     * Zero when no product has been selected yet.
     */
    fun getCartQuantity(): Int {
        return selectedCartProduct?.quantity ?: 0
    }

    /**
     * Recreates the LiveData if the field was set to null; the field starts non-null, so normally
     * the same instance is returned.
     */
    fun getCartError(): MutableLiveData<Boolean>? {
        if (cartError == null) {
            cartError = MutableLiveData()
        }
        return cartError
    }

    /**
     * Same lazy creation as getCartError.
     */
    fun isYesBagClicked(): MutableLiveData<Boolean>? {
        if (yesBagClicked == null) {
            yesBagClicked = MutableLiveData()
        }
        return yesBagClicked
    }

    /**
     * Flag is used for checking product is retrieved for calculating price or cart
     *
     * @param restaurant
     * @param forPriceOnly
     * @param quantity
     */
    fun prepareBagProduct(restaurant: Restaurant?, forPriceOnly: Boolean, quantity: Int) {
        // Falls back to the current pickup restaurant when none is passed.
        val mRestaurant: Restaurant = restaurant ?: DataSourceHelper.getStoreHelper().currentPickUpRestaurant
        // For the current restaurant both products are fetched at once. For any other restaurant,
        // its menu is requested first and only the bag product follows, so noBagCartProduct is not
        // refreshed in that branch.
        if (mRestaurant.id == StoreHelper.getCurrentRestaurant()?.id) {
            getBagProduct(forPriceOnly, quantity)
            prepareNoBagProduct()
        } else {
            val restaurantMenuObserver = object : McDObserver<Any>() {
                override fun onSuccess(response: Any) {
                    getBagProduct(forPriceOnly, quantity)
                }

                // A menu load failure ends the chain: no product is fetched and no LiveData
                // changes.
                override fun onError(throwable: Throwable) {
                }
            }
            // Outage product codes come from the restaurant catalog, or an empty list when the
            // catalog is null, and are passed on to the menu request.
            val outageProducts = if (mRestaurant.catalog != null) {
                mRestaurant.catalog.outageProductCodes
            } else {
                ArrayList()
            }
            disposables.add(restaurantMenuObserver)
            // The menu request runs on the io scheduler and calls back on the main thread, as does
            // every request in this class.
            restaurantMenuDataSource!!.getRestaurantMenu(
                mRestaurant.id,
                true,
                outageProducts,
                AppCoreUtils.getOfferBucketList(mRestaurant))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(restaurantMenuObserver)
        }
    }

    /**
     * Get bag fee product data from server
     */
    private fun getBagProduct(forPriceOnly: Boolean, quantity: Int) {
        // Kept in fields because the bag product observer reads forPriceOnly only after the
        // product arrives.
        this.forPriceOnly = forPriceOnly
        bagQuantity = quantity
        val bagProductCode = AppConfigurationManager.getConfiguration()
            .getIntForKey("ordering.bagFee.bagProductCode")
        if (!AppCoreUtils.isEmpty(bagProductCode.toString())) {
            getBagProductByCode(bagProductCode)
        }
        // Runs right after the product request is subscribed, before its response arrives.
        AppDialogUtilsExtended.stopAllActivityIndicators()
    }

    /**
     * Get no bag fee product data from server
     */
    fun prepareNoBagProduct() {
        val noBagProductCode = AppConfigurationManager.getConfiguration()
            .getIntForKey("ordering.bagFee.noBagProductCode")
        if (!AppCoreUtils.isEmpty(noBagProductCode.toString())) {
            getNoBagProductByCode(noBagProductCode)
        }
    }

    /**
     * Get bag fee data by product code
     *
     * @param productCode
     */
    private fun getBagProductByCode(productCode: Int) {
        // The property getter builds a fresh observer on each access, so every request has its own
        // observer registered in disposables.
        val observer = bagProductDetailsObserver
        disposables.add(observer)
        restaurantMenuDataSourceImpl!!.getProduct(productCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * Get no bag fee data by product code
     *
     * @param productCode
     */
    private fun getNoBagProductByCode(productCode: Int) {
        val observer = noBagProductDetailsObserver
        disposables.add(observer)
        restaurantMenuDataSourceImpl!!.getProduct(productCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * Observer for the no bag fee product
     */
    private val noBagProductDetailsObserver: McDObserver<Product>
        get() {
            // Each read of this property returns a new observer. Failures are ignored, which
            // leaves noBagCartProduct unchanged.
            return object : McDObserver<Product>() {
                override fun onSuccess(product: Product) {
                    convertToNoBagCartProduct(product)
                }

                override fun onError(e: Throwable) {}
            }
        }

    /**
     * Observer for the bag fee product
     */
    private val bagProductDetailsObserver: McDObserver<Product>
        get() {
            return object : McDObserver<Product>() {
                override fun onSuccess(product: Product) {
                    // Reads the forPriceOnly field as it is when the response arrives.
                    onBagProductResponse(product, forPriceOnly)
                }

                override fun onError(e: Throwable) {
                }
            }
        }

    /**
     * Response of the product with product code, if forPriceOnly then the product is converted and its price
     * populated to UI
     *
     * @param response
     * @param forPriceOnly
     */
    private fun onBagProductResponse(response: Product, forPriceOnly: Boolean) {
        // With forPriceOnly false the product is dropped, so bagCartProduct and the bag prices
        // keep their earlier values.
        if (forPriceOnly) {
            convertToCartProduct(response)
        }
    }

    /**
     * Convert product response to bag product
     *
     * @param product
     */
    private fun convertToCartProduct(product: Product) {
        val cartProductObserver = object : McDObserver<CartProduct>() {
            override fun onSuccess(cartProduct: CartProduct) {
                // Stored first so that a later confirm can add it to the cart; its price is then
                // published.
                bagCartProduct = cartProduct
                setUpCartProduct(cartProduct)
            }

            override fun onError(e: Throwable) {
            }
        }
        disposables.add(cartProductObserver)
        restaurantMenuDataSourceImpl!!.getCartProduct(product)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(cartProductObserver)
    }

    /**
     * Convert product response to no bag product
     *
     * @param product
     */
    private fun convertToNoBagCartProduct(product: Product) {
        val cartProductObserver = object : McDObserver<CartProduct>() {
            override fun onSuccess(cartProduct: CartProduct) {
                // Only stored. No price is published, because the no-bag price is fixed at zero in
                // init.
                noBagCartProduct = cartProduct
            }

            override fun onError(e: Throwable) {
            }
        }
        disposables.add(cartProductObserver)
        restaurantMenuDataSourceImpl!!.getCartProduct(product)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(cartProductObserver)
    }

    /**
     * Set up price on UI based on the bag fee type
     *
     * @param cartProduct
     */
    private fun setUpCartProduct(cartProduct: CartProduct) {
        var price = 0.0
        // Uses the price for the cart's price type, else the first one. Price stays 0.0 when the
        // product or its price list is missing.
        if (cartProduct.product != null && AppCoreUtils.isNotEmpty(cartProduct.product.prices)) {
            price = OrderHelperExtended.getPrice(cartProduct.product, OrderHelperExtended.getPriceType())
        }
        // The support type is either option or quantity. When bag fees are disabled for the store,
        // or the configured type is neither, the price is computed but nothing is published.
        if (checkBagFeeType()) {
            updateUIForBagPrice(price)
        } else if (checkBagFeeQuantityType()) {
            calculatePriceForQuantity(price)
        }
    }

    /**
     * Set bag product price to UI
     *
     * @param price
     */
    private fun updateUIForBagPrice(price: Double) {
        // Posts the single price shown for the yes-bag option, formatted with currency.
        bagFeeYesPrice!!.postValue(
            DataSourceHelper.getProductPriceInteractor()
                .getPriceWithCurrencyFormat(price)
        )
    }

    /**
     * Quantity based bag fee price calculation, a price is calculated for each allowed bag quantity
     *
     * @param price
     */
    private fun calculatePriceForQuantity(price: Double) {
        val minBagCount = AppConfigurationManager.getConfiguration()
            .getIntForKey("user_interface.order.bagFee.minBagQuantity")
        val maxBagCount = AppConfigurationManager.getConfiguration()
            .getIntForKey("user_interface.order.bagFee.maxBagQuantity")
        var count = minBagCount
        val bagPriceArray = ArrayMap<Int, String>()
        // Builds one entry per bag count from min to max inclusive, keyed by the count. Example:
        // min 0, max 3 and unit price 0.5 give keys 0 to 3 with formatted prices 0.0, 0.5, 1.0 and
        // 1.5. If min is greater than max, an empty map is posted.
        while (count <= maxBagCount) {
            // A count of zero is formatted from 0.0 directly rather than from the unit price.
            if (count == 0) bagPriceArray[count] = DataSourceHelper.getProductPriceInteractor()
                .getPriceWithCurrencyFormat(0.0) else bagPriceArray[count] =
                DataSourceHelper.getProductPriceInteractor()
                    .getPriceWithCurrencyFormat(count * price)
            count++
        }
        bagQuantityPriceList!!.postValue(bagPriceArray)
    }

    /**
     * Confirms the bag choice. Calling clearBagFeeProductsAddedInCart with false selects the
     * no-bag product instead.
     */
    fun addBagFeeProductToCart() {
        clearBagFeeProductsAddedInCart(true)
    }

    fun clearBagFeeProductsAddedInCart(addBagFeeProductRequired: Boolean) {
        // Bag products already in the modified cart are removed first, so the chosen product
        // replaces any earlier bag choice. A removal failure posts true to cartError and stops the
        // flow.
        OrderHelper.removeBagProductIfAny(CartViewModel.getInstance().modifiedCart)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<Any> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onSuccess(result: Any) {
                    proceedToUpdateBagFeeInCart(addBagFeeProductRequired)
                }

                override fun onError(e: Throwable) {
                    getCartError()!!.postValue(true)
                }
            })
    }

    private fun proceedToUpdateBagFeeInCart(addBagFeeProductRequired: Boolean) {
        // Re-reads the pod id from local cache, defaulting to -1 when it is absent.
        previousSelectedPod = DataSourceHelper.getLocalCacheManagerDataSource()
            .getInt("previous_selected_pod", -1)
        // Pod 99 skips the bag fee update and validates the cart directly
        if (previousSelectedPod != 99) {
            // The chosen product must already be prepared; if it is still null,
            // updateBagFeeProductToCart throws on its !! access.
            selectedCartProduct = if (addBagFeeProductRequired) bagCartProduct else noBagCartProduct
            updateBagFeeProductToCart()
        } else {
            validateCartForcefully()
        }
    }

    /**
     * Adds the selected bag product to the cart, then fetches the cart info and proceeds to the order summary
     */
    fun updateBagFeeProductToCart() {
        // The option type always adds exactly one bag, while the quantity type uses bagQuantity.
        // The quantity is written onto the shared cart product object itself.
        if (checkBagFeeType()) {
            selectedCartProduct!!.quantity = 1
        } else {
            selectedCartProduct!!.quantity = getQuantity()
        }
        // After the add, the cart info is fetched and paired with the add status. Success moves on
        // to validation, while a failure in either step falls back to reading the cart.
        DataSourceHelper.getOrderModuleInteractor().addProductToCart(selectedCartProduct)
            .flatMap { updateStatus ->
                Single.just(updateStatus).zipWith(
                    OrderingManager.getInstance().cartInfo,
                    BiFunction<Boolean, CartInfo, Pair<Boolean, CartInfo>> { status, cartInfo ->
                        Pair(status, cartInfo)
                    })
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<Pair<Boolean, CartInfo>> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onSuccess(response: Pair<Boolean, CartInfo>) {
                    proceedToOrderSummary(response)
                }

                override fun onError(e: Throwable) {
                    // The fallback only refreshes bagQuantity from the current cart; it does not
                    // publish cartResponse.
                    getCart()
                }
            })
    }

    private fun proceedToOrderSummary(response: Pair<Boolean, CartInfo>?) {
        // Validates the cart with a price type derived from the pod. The result goes to
        // handleCartSuccessResponse, and a request failure posts null to cartException.
        orderDataSource!!.validateCartROA(
            OrderHelperExtended.getOperationMode(),
            priceTypeForSelectedPod,
            OrderHelperExtended.getIsTpOrder(),
            0,
            OrderHelperExtended.getOptions(),
            true
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<Pair<Cart, CartInfo>> {
                override fun onSubscribe(disposable: Disposable) {
                    disposables.add(disposable)
                }

                override fun onSuccess(cartResponse: Pair<Cart, CartInfo>) {
                    handleCartSuccessResponse(cartResponse)
                }

                override fun onError(e: Throwable) {
                    getCartException()!!.postValue(null)
                }
            })
    }

    private fun getCart() {
        DataSourceHelper.getBasketHelperInteractor().cart
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(cartObserver)
    }

    private val cartObserver: SingleObserver<Cart>
        get() {
            // Each access of this property creates and registers a new observer. A cart read
            // failure posts null to cartException.
            val observer = object : DisposableSingleObserver<Cart>() {
                override fun onSuccess(cart: Cart) {
                    getBagQuantity(cart)
                }

                override fun onError(e: Throwable) {
                    getCartException()!!.postValue(null)
                }
            }
            disposables.add(observer)
            return observer
        }

    private fun handleCartSuccessResponse(response: Pair<Cart, CartInfo>) {
        // A cart that carries an error is still stored as the checked-out cart and is sent to
        // cartException with setValue; this works because the subscription observes on the main
        // thread.
        if (CheckInFlowHelper.isErrorInResponse(response.first)) {
            CartViewModel.getInstance().checkedOutCart = response.first
            cartException!!.value = response.first
            AppDialogUtilsExtended.stopAllActivityIndicators()
        } else {
            // Only an error-free response is saved through OrderHelper.setCart before it is
            // published.
            OrderHelper.setCart(response)
            CartViewModel.getInstance().checkedOutCart = response.first
            updateQuantityAndCartResponse(response)
        }
    }

    /**
     * Update the bag quantity from the cart and publish the cart response
     */
    private fun updateQuantityAndCartResponse(response: Pair<Cart, CartInfo>) {
        // The bag quantity is refreshed before cartResponse is set, so observers reacting to the
        // cart already see the new value through getQuantity.
        getBagQuantity(response.first)
        cartResponse!!.value = response.first
        AppDialogUtilsExtended.stopAllActivityIndicators()
    }

    /**
     * Get bag quantity of the selected bag product from the cart
     *
     * @param cart
     */
    private fun getBagQuantity(cart: Cart?) {
        // Does nothing when the cart or selectedCartProduct is null. Every cart product whose id
        // matches the selected one overwrites the quantity, so with duplicates the last match
        // wins.
        if (cart != null && selectedCartProduct != null) {
            val cartProducts: List<CartProduct>? =
                cart.getCartProducts()
            if (cartProducts != null && !cartProducts.isEmpty()) for (i in cartProducts.indices) {
                if (cartProducts[i].product.id == selectedCartProduct!!.product.id) {
                    setQuantity(cartProducts[i].quantity)
                }
            }
        }
    }

    /**
     * This function return true if bag fee is enabled for the store and option based bag fee type is configured.
     *
     * @return
     */
    fun checkBagFeeType(): Boolean {
        // Both type checks read the same config value, so at most one of them is true at a time.
        if (RoaConfigHelper.isStoreBagFeeEnabled(StoreHelper.getCurrentRestaurant())) {
            return "option" == AppConfigurationManager.getConfiguration()
                .getValueForKey("user_interface.order.bagFee.bagFeeSupportType") as String?
        }
        return false
    }

    /**
     * This function return true is quantity based bag fee type is enabled.
     *
     * @return
     */
    fun checkBagFeeQuantityType(): Boolean {
        if (RoaConfigHelper.isStoreBagFeeEnabled(StoreHelper.getCurrentRestaurant())) {
            return "quantity" == AppConfigurationManager.getConfiguration()
                .getValueForKey("user_interface.order.bagFee.bagFeeSupportType") as String?
        }
        return false
    }

    /**
     * Price type for the previously selected pod
     */
    private val priceTypeForSelectedPod: Int
        get() {
            // Reading this property also updates the previousSelectedPod field.
            previousSelectedPod = DataSourceHelper.getLocalCacheManagerDataSource()
                .getInt("previous_selected_pod", -1)
            // Pods 0, 1, 4 and 6 map to price type 2; every other value, including the -1 default,
            // maps to 1. For example, pod 4 gives 2 and pod 3 gives 1.
            return if (previousSelectedPod == 0 || previousSelectedPod == 1 || previousSelectedPod == 4 || previousSelectedPod == 6) 2 else 1
        }

    /**
     * Reached for pod 99 and callable from outside. It skips the remove-and-add steps and
     * validates the cart as it stands, with the same result handling as proceedToOrderSummary.
     */
    fun validateCartForcefully() {
        orderDataSource!!.validateCartROA(
            OrderHelperExtended.getOperationMode(),
            priceTypeForSelectedPod,
            OrderHelperExtended.getIsTpOrder(),
            0,
            OrderHelperExtended.getOptions(),
            true
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<Pair<Cart, CartInfo>> {
                override fun onSubscribe(disposable: Disposable) {
                    disposables.add(disposable)
                }

                override fun onSuccess(cartResponse: Pair<Cart, CartInfo>) {
                    handleCartSuccessResponse(cartResponse)
                }

                override fun onError(e: Throwable) {
                    getCartException()!!.postValue(null)
                }
            })
    }

    /**
     * Clear all disposable data
     */
    override fun onCleared() {
        // Disposes every registered subscription, so responses still pending when the ViewModel is
        // cleared reach no observer.
        disposables.clear()
    }
}
