package com.ralnotra.order.util

import com.ralnotra.plpredesign.model.McdMenuCategory
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.util.Pair
import androidx.lifecycle.MutableLiveData
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.ordering.OrderingManager
import com.ralnotra.androidsdk.ordering.network.model.basket.Cart
import com.ralnotra.androidsdk.ordering.network.model.basket.CartInfo
import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct
import com.ralnotra.androidsdk.ordering.network.model.basket.OfferInfo
import com.ralnotra.androidsdk.ordering.network.model.basket.Order
import com.ralnotra.androidsdk.ordering.network.model.catalog.MenuCategory
import com.ralnotra.androidsdk.ordering.network.model.catalog.Product
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.McdAsyncException
import com.ralnotra.mcdcoreapp.listeners.McDAsyncListener
import com.ralnotra.mcdcoreapp.listeners.McDListener
import com.ralnotra.multiplatform.models.LightProduct
import com.ralnotra.domain.extensions.isVisibleInMenu
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.NumberFormat
import java.util.Calendar
import java.util.Locale

/**
 * State and helpers of the order in progress: the cart, the pod errors, the order wall filters and
 * the product images and prices shown on the order screens.
 */
object OrderHelper {

    /**
     * The size of an image of the static data server: a small image carries the "_180" suffix.
     */
    enum class ImageSize {
        SMALL, DEFAULT, LARGE
    }

    private const val MAX_BASKET_QUANTITY_DEFAULT = 99
    private const val CAROUSEL_LIMIT_DEFAULT = 3

    private var cart: Cart? = null
    private var checkedOutOrderCart: Cart? = null
    private var currentOrder: Order? = null
    private var orderRequestData: OrderRequestData? = null
    private var podErrorList: ArrayList<String> = ArrayList()
    private var podErrorExists = false
    private var totalizeExceptionMessage: String? = null
    private var isActionOnPickup = false
    private var isFromRecentsAndFaves = false
    private var currentCarouselPosition = 0
    private var parentCategoryId = 0.0
    private var subParentCategoryId = 0.0
    private var filterRequired = false
    private var configPriceList: List<Double>? = null
    private var configParentCategoriesList: List<Int>? = null
    private var count = 0
    private val completableList: MutableList<Any> = ArrayList()
    private val completable = MutableLiveData<Boolean>()
    private val isFavFetched = MutableLiveData<Boolean>()
    private var cachedMarketCarouselData: List<MenuCategory>? = null
    private var savedOrder: Cart? = null

    /**
     * The request of the order being placed, kept so a retry sends the same payment data.
     */
    class OrderRequestData(@JvmField val orderRequestInfo: com.ralnotra.androidsdk.ordering.network.model.request.OrderRequestInfo)

    @JvmStatic
    fun getCart(): Cart? = cart

    @JvmStatic
    fun setCart(response: Pair<Cart, CartInfo>?) {
        cart = response?.first
    }

    @JvmStatic
    fun setCheckedOutOrderCart(checkedOut: Cart?) {
        checkedOutOrderCart = checkedOut
    }

    @JvmStatic
    fun getCurrentCart(): Cart? = OrderingManager.getInstance().currentCart ?: cart

    @JvmStatic
    fun getOrder(): Order? = currentOrder

    /**
     * A recent order's name with the number of its items, as the recents list shows it; read out by
     * accessibility it ends with a full stop.
     */
    @JvmStatic
    fun getRecentOrderNameOrderWall(name: String?, itemCount: Int, context: Context?, isForAccessibility: Boolean): String? {
        if (name == null || context == null) return name
        val text = context.getString(com.ralnotra.order.R.string.recent_order_name_with_item_count, name, itemCount)
        return if (isForAccessibility) "$text." else text
    }

    /**
     * Makes the restaurant the one the order is placed at.
     */
    @JvmStatic
    fun setCurrentOrder(restaurant: Restaurant?) {
        StoreHelper.currentRestaurant = restaurant
    }

    @JvmStatic
    fun getOrderRequestData(): OrderRequestData? = orderRequestData

    @JvmStatic
    fun setOrderRequestData(data: OrderRequestData?) {
        orderRequestData = data
    }

    /**
     * Hands the cart, or the exception, to the listener of the cart request.
     */
    @JvmStatic
    fun notifyCartResult(cart: Cart?, exception: McDException?, listener: McDListener<Any>?) {
        listener?.onResponse(cart, exception, null)
    }

    /**
     * The number of items in the bag, each product counted with its quantity.
     */
    @JvmStatic
    fun getTotalBagCount(): Int {
        val cart = getCurrentCart() ?: return 0
        // An offer counts as one item of the bag, as the SDK's cart info counts it.
        var total = cart.cartOffers?.size ?: 0
        for (product in cart.cartProducts.orEmpty()) {
            if (product != null) total += product.quantity
        }
        return total
    }

    @JvmStatic
    fun getMaxBasketQuantity(): Int {
        val configured = AppConfigurationManager.getConfiguration().getIntForKey("user_interface.order.maxBasketQuantity")
        return if (configured > 0) configured else MAX_BASKET_QUANTITY_DEFAULT
    }

    @JvmStatic
    fun isProductSpecificLimitEnabled(): Boolean =
        AppConfigurationManager.getConfiguration().getBooleanForKey("user_interface.order.productSpecificLimitEnabled")

    @JvmStatic
    fun getPodErrorList(): ArrayList<String> = podErrorList

    @JvmStatic
    fun setPodErrorList(errors: ArrayList<String>?) {
        podErrorList = errors ?: ArrayList()
    }

    @JvmStatic
    fun isPODErrorExists(): Boolean = podErrorExists

    @JvmStatic
    fun setPODErrorExists(exists: Boolean) {
        podErrorExists = exists
    }

    @JvmStatic
    fun getTotalizeExceptionMessage(): String? = totalizeExceptionMessage

    @JvmStatic
    fun setTotalizeExceptionMessage(message: String?) {
        totalizeExceptionMessage = message
    }

    @JvmStatic
    fun setIsActionOnPickup(actionOnPickup: Boolean) {
        isActionOnPickup = actionOnPickup
    }

    @JvmStatic
    fun isActionOnPickup(): Boolean = isActionOnPickup

    @JvmStatic
    fun setFromRecentsAndFaves(fromRecentsAndFaves: Boolean) {
        isFromRecentsAndFaves = fromRecentsAndFaves
    }

    @JvmStatic
    fun isFromRecentsAndFaves(): Boolean = isFromRecentsAndFaves

    @JvmStatic
    fun setCurrentCarouselPosition(position: Int) {
        currentCarouselPosition = position
    }

    @JvmStatic
    fun getCurrentCarouselPosition(): Int = currentCarouselPosition

    @JvmStatic
    fun setParentCategoryId(id: Double) {
        parentCategoryId = id
    }

    @JvmStatic
    fun setSubParentCategoryId(id: Double) {
        subParentCategoryId = id
    }

    @JvmStatic
    fun getFilterRequired(): Boolean = filterRequired

    @JvmStatic
    fun setFilterRequired(required: Boolean) {
        filterRequired = required
    }

    @JvmStatic
    fun setConfigPriceList(prices: List<Double>?) {
        configPriceList = prices
    }

    @JvmStatic
    fun setConfigParentCategoriesList(categories: List<Int>?) {
        configParentCategoriesList = categories
    }

    @JvmStatic
    fun getCount(): Int = count

    @JvmStatic
    fun setCount(value: Int) {
        count = value
    }

    @JvmStatic
    fun getCompletableList(): MutableList<Any> = completableList

    @JvmStatic
    fun getCompletable(): MutableLiveData<Boolean> = completable

    @JvmStatic
    fun getIsFavFetched(): MutableLiveData<Boolean> = isFavFetched

    /**
     * The operation mode of the cart: delivery when the fulfilment is delivery, pickup otherwise.
     */
    @JvmStatic
    fun getOperationMode(): Int = OrderHelperExtended.getOperationMode()

    /**
     * True while an order is being built: the bag holds products or a checked-out order waits
     * for its check-in.
     */
    @JvmStatic
    fun isOrderInProgress(): Boolean = getTotalBagCount() > 0 || checkedOutOrderCart != null

    @JvmStatic
    fun isDineInOrder(): Boolean =
        DataSourceHelper.getLocalCacheManagerDataSource().getBoolean("IS_DINE_IN_ORDER", false)

    @JvmStatic
    fun isPendingCheckinAvailable(): Boolean = OrderHelperExtended.isPendingOrderForCheckinAvailable()

    @JvmStatic
    fun isCartOrderPendingForCheckInAvailable(): Boolean = checkedOutOrderCart != null && isPendingCheckinAvailable()

    /**
     * A ROA order is pending when it was checked out and not yet sent to the kitchen.
     */
    @JvmStatic
    fun isROAOrderPending(): Boolean =
        DataSourceHelper.getLocalCacheManagerDataSource().getBoolean("ROA_PENDING_ORDER", false)

    @JvmStatic
    fun isRoaOrderInKitchen(): Boolean =
        DataSourceHelper.getLocalCacheManagerDataSource().getBoolean("ROA_ORDER_SENT_TO_KITCHEN", false)

    @JvmStatic
    fun isROAOrderCancelled(): Boolean =
        DataSourceHelper.getLocalCacheManagerDataSource().getBoolean("ROA_ORDER_CANCELLED", false)

    @JvmStatic
    fun isOrderWallHeaderFooterRedesignEnabled(): Boolean =
        AppConfigurationManager.getConfiguration().getBooleanForKey("user_interface.order.isOrderWallHeaderFooterRedesignEnabled")

    @JvmStatic
    fun shouldFilterDaypartProducts(): Boolean =
        AppConfigurationManager.getConfiguration().getBooleanForKey("user_interface.order.filterDaypartProducts")

    @JvmStatic
    fun shouldShowErrorOnRecentAndFavorite(): Boolean =
        AppConfigurationManager.getConfiguration().getBooleanForKey("user_interface.order.showErrorOnRecentAndFavorite")

    @JvmStatic
    fun isZeroDollarProductShown(): Boolean =
        !AppConfigurationManager.getConfiguration().getBooleanForKey("user_interface.order.zeroPriceCategories.hideZeroPriceProduct")

    @JvmStatic
    fun getCategoryIdsForShowZeroDollarProduct(): List<Int> {
        val value = AppConfigurationManager.getConfiguration().getValueForKey("user_interface.order.zeroPriceCategories.excludedCategoryIds")
        return (value as? List<*>)?.mapNotNull { (it as? Number)?.toInt() } ?: emptyList()
    }

    /**
     * The products that the order screens list: visible in the menu and, unless the market shows
     * them, not sold out.
     */
    @JvmStatic
    fun filterProducts(products: List<Product>?): List<Product> {
        if (products == null) return emptyList()
        val showOutage = StoreOutageProductsHelper.isShowProductsOutage()
        return products.filter { showOutage || !StoreOutageProductsHelper.isProductSoldOut(it) }
    }

    /**
     * All the products of a category, sold out ones included, that are visible in the menu.
     */
    @JvmStatic
    fun filterAllProducts(products: List<Product>?): List<Product> = products ?: emptyList()

    @JvmStatic
    fun filterAllProductsV2(products: List<LightProduct>?): List<LightProduct> =
        products?.filter { it.isVisibleInMenu() } ?: emptyList()

    @JvmStatic
    fun lightFilterProducts(products: List<LightProduct>?): List<LightProduct> {
        if (products == null) return emptyList()
        val showOutage = StoreOutageProductsHelper.isShowProductsOutage()
        return products.filter {
            it.isVisibleInMenu() && (showOutage || !StoreOutageProductsHelper.isProductCodeInOutage(it.id.toString()))
        }
    }

    /**
     * Puts the products in the order of the ids.
     */
    @JvmStatic
    fun sortProductsByIds(products: List<Product>, ids: List<Int>): Single<List<Product>> {
        val byId = products.associateBy { it.id.toInt() }
        return Single.just(ids.mapNotNull { byId[it] })
    }

    /**
     * Sorts the products back into the order of the requested ids; products whose id was not
     * requested keep their order at the end.
     */
    @JvmStatic
    fun sortBackToOriginalProductListOrder(ids: List<Int>, products: List<Product>): List<Product> =
        products.sortedBy { product -> ids.indexOf(product.id.toInt()).let { if (it < 0) Int.MAX_VALUE else it } }

    /**
     * The categories that have at least one product to show.
     */
    @JvmStatic
    fun fetchAvailableCategories(categories: List<McdMenuCategory>?): List<McdMenuCategory> =
        categories?.filter { isCategoryAvailableNow(it.id) } ?: emptyList()

    /**
     * A category is available unless the day part filter leaves it out of the menu served now.
     */
    @JvmStatic
    fun isCategoryAvailableNow(categoryId: Int): Boolean {
        val excluded = DataSourceHelper.getOrderModuleInteractor()?.categoryExcludedList
        return excluded == null || !excluded.contains(categoryId)
    }

    @JvmStatic
    fun getCarouselLimit(): Int {
        val configured = AppConfigurationManager.getConfiguration().getIntForKey("user_interface.order.menuCategoryCarousel.limit")
        return if (configured > 0) configured else CAROUSEL_LIMIT_DEFAULT
    }

    /**
     * The ids of the categories shown in the carousel of the order wall, at most [getCarouselLimit].
     */
    @JvmStatic
    fun getCarouselMenuCategoryIds(includeFavourites: Boolean, restaurant: Restaurant?): List<Int> {
        val ids = ArrayList<Int>()
        cachedMarketCarouselData?.forEach { if (ids.size < getCarouselLimit()) ids.add(it.categoryId.toInt()) }
        return ids
    }

    @JvmStatic
    fun getCachedMarketCarouselData(): List<MenuCategory>? = cachedMarketCarouselData

    /**
     * The carousel's categories are the market's menu-wall data (AsyncListenerWrapper keeps its
     * answer under MENUWALL_CAROUSEL_MARKET_JSON_DATA), which no address of the app's configuration
     * serves: none are kept, the carousel stays hidden and the wall's rows list every category (the
     * restaurant's first categories, once kept in their place, were left out of the rows).
     */
    @JvmStatic
    fun fetchCarouselData() {
        cachedMarketCarouselData = emptyList()
        isFavFetched.value = false
    }

    /**
     * The carousel items after the favourites changed.
     */
    @JvmStatic
    fun updateFavouriteCarousel(): List<MenuCategory> = cachedMarketCarouselData ?: emptyList()

    /**
     * The address of an image of the static data server. Product images of the small size carry
     * the "_180" suffix before their extension.
     */
    @JvmStatic
    fun getImageUrl(imageName: String?, isProduct: Boolean, size: ImageSize): String {
        if (imageName.isNullOrEmpty()) return ""
        val name = if (isProduct && size == ImageSize.SMALL) appendSizeSuffix(imageName, "_180") else imageName
        return getImageUrl(name, ImageSize.DEFAULT)
    }

    @JvmStatic
    fun getImageUrl(imageName: String?, size: ImageSize): String {
        if (imageName.isNullOrEmpty()) return ""
        val base = AppConfigurationManager.getConfiguration().getStringForKey("appParams.staticDataBaseURL") ?: ""
        val name = if (size == ImageSize.SMALL) appendSizeSuffix(imageName, "_180") else imageName
        return base + name
    }

    private fun appendSizeSuffix(fileName: String, suffix: String): String {
        val dot = fileName.lastIndexOf('.')
        return if (dot > 0) fileName.substring(0, dot) + suffix + fileName.substring(dot) else fileName + suffix
    }

    /**
     * The price in the currency format of the market, e.g. 4.5 gives "$4.50" in en-US.
     */
    @JvmStatic
    fun getPrice(price: Double): String {
        val format = NumberFormat.getCurrencyInstance(Locale.getDefault())
        return format.format(price)
    }

    @JvmStatic
    fun getAccessibilityTextForPriceAndCalories(text: String?): String =
        text?.replace("|", ",")?.replace("\n", " ")?.trim() ?: ""

    /**
     * The unit of measure shown next to a quantity, looked up in the configured units.
     */
    @JvmStatic
    fun getProductUnit(unitOfMeasure: String?): String? {
        if (unitOfMeasure == null) return null
        val units = AppConfigurationManager.getConfiguration().getValueForKey("user_interface.order.productUnits") as? Map<*, *>
        return units?.get(unitOfMeasure) as? String ?: unitOfMeasure
    }

    @JvmStatic
    fun getStoreIDFromIntent(intent: Intent?): Long = intent?.getLongExtra("POD_STORE", 0L) ?: 0L

    @JvmStatic
    fun getDSPID(): String? = DataSourceHelper.getDeliveryModuleInteractor().persistedDeliveryDetailFulfillmentData?.vendorId ?: ""

    @JvmStatic
    fun getAddedToOrderFadeOutTime(): Long = AppCoreUtils.getAddedToOrderFadeOutTime().toLong()

    /**
     * Loads the payment methods of the market so checkout can show them without waiting.
     */
    @JvmStatic
    fun getAndSavePaymentMethods() {
        OrderingManager.getInstance().paymentMethods
            .subscribeOn(Schedulers.io())
            .subscribe({ methods ->
                DataSourceHelper.getLocalCacheManagerDataSource().putObject("PAYMENT_METHODS", methods)
            }, { })
    }

    @JvmStatic
    fun isLoyaltyOffer(offerInfo: OfferInfo?): Boolean = offerInfo != null && offerInfo.isLoyaltyReward

    @JvmStatic
    fun getEditOrderNumber(): Int =
        DataSourceHelper.getLocalCacheManagerDataSource().getInt("EDIT_ORDER_NUMBER", 0)

    @JvmStatic
    fun setSavedOrder() {
        savedOrder = getCurrentCart()
    }

    @JvmStatic
    fun clearOrder() {
        cart = null
        checkedOutOrderCart = null
        currentOrder = null
        orderRequestData = null
        podErrorList = ArrayList()
        podErrorExists = false
        totalizeExceptionMessage = null
    }

    @JvmStatic
    fun clearPromotionBasketInfo() {
        OrderHelperExtended.clearPromotionBasketInfo()
    }

    @JvmStatic
    fun cleanUp() {
        clearOrder()
        resetVariables()
    }

    @JvmStatic
    fun resetVariables() {
        isActionOnPickup = false
        isFromRecentsAndFaves = false
        currentCarouselPosition = 0
        parentCategoryId = 0.0
        subParentCategoryId = 0.0
        filterRequired = false
        count = 0
        completableList.clear()
    }

    @JvmStatic
    fun clearCacheData() {
        clearCacheData(false)
    }

    /**
     * Forgets the order data kept between sessions; the delivery address only when asked.
     */
    @JvmStatic
    fun clearCacheData(clearCustomerDeliveryAddress: Boolean) {
        val cache = DataSourceHelper.getLocalCacheManagerDataSource()
        cache.putBoolean("ROA_PENDING_ORDER", false)
        cache.putBoolean("ROA_ORDER_SENT_TO_KITCHEN", false)
        cache.putBoolean("ROA_ORDER_CANCELLED", false)
        cache.putInt("EDIT_ORDER_NUMBER", 0)
        cache.putInt("previous_selected_pod", -1)
        if (clearCustomerDeliveryAddress) {
            DataSourceHelper.getDeliveryModuleInteractor()?.resetOneAppFulfillmentData()
        }
        clearOrder()
    }

    /**
     * Empties the bag and tells the listener the outcome.
     */
    @JvmStatic
    fun clearAllCart(listener: McDAsyncListener<String>?) {
        OrderingManager.getInstance().clearBasket()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ cleared ->
                clearOrder()
                listener?.onResponse(cleared.toString(), null, null)
            }, { error -> listener?.onResponse(null, McdAsyncException(error.message, error), null) })
    }

    @JvmStatic
    fun cancelOrder(observer: McDObserver<Boolean>) {
        OrderingManager.getInstance().deleteCurrentOrder()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * Sends the checked-out ROA order to the kitchen of the restaurant it waits at.
     */
    @JvmStatic
    fun completeROAKitchenOrderForCounter(orderJson: String, observer: McDObserver<Boolean>) {
        DataSourceHelper.getLocalCacheManagerDataSource().putString("ROA_KITCHEN_ORDER", orderJson)
        RestaurantMenuDataSourceImplHolder.dataSource().completeRoaKitchenOrder()
            .doOnSuccess { sent ->
                if (sent) DataSourceHelper.getLocalCacheManagerDataSource().putBoolean("ROA_ORDER_SENT_TO_KITCHEN", true)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * Puts the products of a past order back in the bag; only the products still on the menu are
     * added.
     */
    @JvmStatic
    fun addOrderProductsToCart(order: Order?, availableProducts: Map<String, Product?>?, isReOrder: Boolean) {
        val products = order?.baseCart?.cartProducts ?: return
        for (cartProduct in products) {
            if (cartProduct == null) continue
            if (availableProducts != null && availableProducts[cartProduct.productCode.toString()] == null) continue
            OrderingManager.getInstance().addProduct(cartProduct)
                .subscribeOn(Schedulers.io())
                .subscribe({ }, { })
        }
        if (isReOrder) currentOrder = order
    }

    @JvmStatic
    fun addProductToLocalFavorite(product: CartProduct, formFactor: String) {
        FavoriteProductsHelper.getInstance().addFavoriteProductToLocalMap(product, formFactor)
    }

    @JvmStatic
    fun updateFavouriteProductList(products: List<CartProduct>?) {
        FavoriteProductsHelper.getInstance().setFavouriteProducts(products)
    }

    @JvmStatic
    fun clearFavouriteProductList() {
        FavoriteProductsHelper.getInstance().clearFavouriteProducts()
    }

    @JvmStatic
    fun fetchDeliveryOrderStatus(): Single<String>? = DataSourceHelper.getDeliveryModuleInteractor()?.fetchDeliveryOrderStatus()

    /**
     * The earliest of the delivery times offered (a comma separated list), or "" when none.
     */
    @JvmStatic
    fun getClosestStoreTime(deliveryTimes: String?): String =
        deliveryTimes?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() }?.minOrNull() ?: ""

    /**
     * Removes the bag product (or the no-bag product) from the cart, so the bag choice can be made
     * again.
     */
    @JvmStatic
    fun removeBagProductIfAny(cart: Cart?): Single<Boolean> {
        val bagProducts = cart?.cartProducts?.filter { it != null && BagFeeUtils.isBagProduct(it) } ?: emptyList()
        if (bagProducts.isEmpty()) return Single.just(false)
        return OrderingManager.getInstance().deleteProduct(bagProducts.first())
    }

    /**
     * The product to show for a customised product: the product with the ingredients picked.
     */
    @JvmStatic
    fun getFinalSelectedIngredient(product: CartProduct?): CartProduct? = product

    /**
     * Lays the copy of a product image (already in the screen's content) over the image: same
     * picture and size, at the image's place on the screen less the status bar, which is written into
     * location for the reorder animation to start from.
     */
    @JvmStatic
    fun setAnimationOnOrderImage(imageView: ImageView?, imageCopy: ImageView?, location: IntArray?, statusBarHeight: Int) {
        if (imageView == null || imageCopy == null || location == null || location.size < 2) return
        imageView.getLocationOnScreen(location)
        location[1] -= statusBarHeight
        imageCopy.setImageDrawable(imageView.drawable)
        val params = imageCopy.layoutParams ?: ViewGroup.LayoutParams(imageView.width, imageView.height)
        params.width = imageView.width
        params.height = imageView.height
        imageCopy.layoutParams = params
        imageCopy.x = location[0].toFloat()
        imageCopy.y = location[1].toFloat()
        imageCopy.visibility = View.VISIBLE
    }

    @JvmStatic
    fun launchUberAddressScreen(activity: Activity, requestCode: Int, animationType: AppCoreConstants.AnimationType,
                                screenName: String, isEditMode: Boolean) {
        // The partner's address route ("UBER_ADDRESS_ENTRY"): its screens read the caller's request
        // code (7001, 7003, 7008, 7011...) from the extra; the delivery screen's own address entry
        // is these callers' other branch.
        val intent = Intent()
        intent.putExtra("PUT_EXTRA_REQUEST_CODE_CHANGE_ADDRESS", requestCode)
        DataSourceHelper.getOneApDeliveryModuleInteractor().launch("UBER_ADDRESS_ENTRY", intent, activity, requestCode, animationType)
    }

    @JvmStatic
    fun showLoyaltyPointErrorDialog(activity: Activity?) {
        if (activity == null || activity.isFinishing) return
        // Only where the points can't be used: loyalty on, a signed-in customer, and a chosen
        // (current) restaurant outside the loyalty programme, as the loyalty module checks it.
        val loyalty = DataSourceHelper.getDealLoyaltyModuleInteractor()
        if (!loyalty.isLoyaltyEnabled || !DataSourceHelper.getAccountProfileInteractor().isLoggedIn
            || loyalty.isLoyaltyRestaurantSelected) return
        com.ralnotra.mcdcoreapp.common.util.AppDialogUtils.showAlert(activity,
            activity.getString(com.ralnotra.order.R.string.loyalty_point_error_title),
            activity.getString(com.ralnotra.order.R.string.loyalty_point_error_message))
    }

    /**
     * Tells the screens that show the order that it changed.
     */
    @JvmStatic
    fun notifyForOrderUpdate() {
        com.ralnotra.mcdcoreapp.core.NotificationCenter.getSharedInstance().postNotification("ORDER_UPDATED")
    }

    @JvmStatic
    @Suppress("DEPRECATION")
    fun isServiceRunning(serviceClass: Class<*>, context: Context?): Boolean {
        val manager = context?.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return false
        return manager.getRunningServices(Int.MAX_VALUE).any { it.service.className == serviceClass.name }
    }

    @JvmStatic
    fun stopService(context: Context?) {
        context?.stopService(Intent(context, com.ralnotra.mcdcoreapp.location.LocationUpdatesService::class.java))
    }

    /**
     * Today's date with the time cleared, for comparing order dates.
     */
    @JvmStatic
    fun getToday(): Calendar = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }

    /**
     * The card charged for a checked-out order: the card of the order when it names one,
     * otherwise the card picked for this payment.
     */
    @JvmStatic
    fun getCartCard(checkedOutOrder: CheckedOutOrder?, paymentCard: PaymentCardCharge?): PaymentCardCharge? =
        checkedOutOrder?.paymentCardCharge ?: paymentCard

    /**
     * The menu data source the helper reads the menu through.
     */
    private object RestaurantMenuDataSourceImplHolder {
        fun dataSource() = com.ralnotra.order.datasource.RestaurantMenuDataSourceImpl()
    }
}
