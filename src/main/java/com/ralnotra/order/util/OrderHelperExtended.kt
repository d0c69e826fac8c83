package com.ralnotra.order.util

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import com.bumptech.glide.Glide
import com.ralnotra.androidsdk.ordering.OrderingManager
import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct
import com.ralnotra.androidsdk.ordering.network.model.basket.Order
import com.ralnotra.androidsdk.ordering.network.model.basket.OrderOfferProduct
import com.ralnotra.androidsdk.ordering.network.model.basket.OrderStatus
import com.ralnotra.androidsdk.ordering.network.model.catalog.Product
import com.ralnotra.androidsdk.ordering.network.model.catalog.RecipeItem
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.model.CartViewModel
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.model.PriceCalorieViewModel
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.listeners.McDAsyncListener
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.order.R
import com.ralnotra.order.datasource.OrderDataSourceConnector
import io.reactivex.Flowable
import io.realm.RealmList
import io.reactivex.Single

/**
 * The rest of the order state and the order screens' helpers: the pending orders and their
 * status, the cart options of the checkout and the texts shown for products and rewards.
 */
open class OrderHelperExtended {

    companion object {

        /**
         * The response of the vibe check (terms of the delivery partner), when one was received.
         */
        @JvmField
        var vibeSensResponse: VibeSensResponse? = null

        /**
         * The vehicle ETA of the table/curbside order, as "min-max" minutes.
         */
        @JvmField
        var tpVehicleETA: String? = null

        @JvmField
        var mCategories: MutableList<Any>? = ArrayList()

        @JvmField
        var myFoodOrders: List<Order>? = ArrayList()

        @JvmField
        var myFoodPickupLineItems: MutableList<OrderLineItem>? = ArrayList()

        @JvmField
        var removedOrderLineItem: MutableList<OrderLineItem> = ArrayList()

        @JvmField
        var driverLocationInfo: DriverLocationInfo = DriverLocationInfo()

        private var selectedStore = 0
        private var lastStoreIdSelected = 0
        private var pendingOrderModified = false
        private var pendingOrderForCheckinAvailable = false
        private var storeChangeFromOrderSummary = false
        private var autoEVM = false
        private var ratingBottomSheetShown = false
        private var lineItemStartIndex = 0
        private var lineItemEndIndex = 0

        @JvmStatic
        fun setSelectedStore(storeId: Int) {
            selectedStore = storeId
        }

        @JvmStatic
        fun setLastStoreIdSelected(storeId: Int) {
            lastStoreIdSelected = storeId
        }

        /**
         * The restaurant of the cart, or the one last picked when there is no cart.
         */
        @JvmStatic
        fun getCartStoreId(): Int {
            val storeId = OrderHelper.getCurrentCart()?.storeId
            return storeId?.toIntOrNull() ?: if (selectedStore != 0) selectedStore else lastStoreIdSelected
        }

        /**
         * The operation mode of the cart: delivery or pickup, by the fulfilment type.
         */
        @JvmStatic
        fun getOperationMode(): Int =
            if (DataSourceHelper.getDeliveryModuleInteractor()?.isFulfillmentTypeDelivery() == true) 2 else 1

        /**
         * The price type of the cart: eat-in or take-out, as picked for the order.
         */
        @JvmStatic
        fun getPriceType(): Int = CartViewModel.getInstance().cartInfo?.priceType ?: 1

        /**
         * Table/curbside (third party) orders carry a vehicle ETA.
         */
        @JvmStatic
        fun getIsTpOrder(): Boolean = !tpVehicleETA.isNullOrEmpty()

        /**
         * The checkout options of the cart (e.g. the bag choice).
         */
        @JvmStatic
        fun getOptions(): List<String> {
            val value = AppConfigurationManager.getConfiguration().getValueForKey("user_interface.order.checkoutOptions")
            return (value as? List<*>)?.mapNotNull { it as? String } ?: emptyList()
        }

        @JvmStatic
        fun getCheckedOutOrder(): Single<Order> = OrderDataSourceConnector().getCheckedOutOrder()

        @JvmStatic
        fun getCheckedOutOrderId(): String? = FoundationalOrderManager.getCurrentCheckedOutOrder()?.orderNumber

        @JvmStatic
        fun getOrderStatus(orderId: String): Single<OrderStatus> = OrderingManager.getInstance().fetchOrderStatus(orderId)

        /**
         * Polls the status of the order checked in at the counter (attended check-in).
         */
        @JvmStatic
        fun pollForAttendedOrderStatus(): Single<OrderStatus>? {
            val checkInCode = FoundationalOrderManager.getCheckInCode() ?: return null
            return OrderDataSourceConnector().getOrderStatus(checkInCode)
        }

        @JvmStatic
        fun stopPollingForAttendedOrderStatus() {
            FoundationalOrderManager.setIsCheckinInProgress(false)
        }

        /**
         * Keeps the status of the order after a successful status request.
         */
        @JvmStatic
        fun orderStatusSuccessAction(orderStatus: OrderStatus?) {
            if (orderStatus != null) {
                DataSourceHelper.getLocalCacheManagerDataSource().putObject("LAST_ORDER_STATUS", orderStatus)
            }
        }

        /**
         * An order is live while it is open or checked out (status 1 or 2); the SDK closes it
         * with status 4.
         */
        @JvmStatic
        fun isOrderLive(order: Order?): Boolean = order != null && (order.status == 1 || order.status == 2)

        @JvmStatic
        fun isOrderPickUp(): Boolean = DataSourceHelper.getDeliveryModuleInteractor()?.isFulfillmentTypeDelivery() != true

        @JvmStatic
        fun isFoundationalCheckIn(): Boolean =
            AppConfigurationManager.getConfiguration().getBooleanForKey("user_interface.order.foundationalCheckIn")

        @JvmStatic
        fun isReCheckoutDisabledForSameOrder(): Boolean =
            AppConfigurationManager.getConfiguration().getBooleanForKey("user_interface.order.disableReCheckoutForSameOrder")

        @JvmStatic
        fun isPendingOrderModified(): Boolean = pendingOrderModified

        @JvmStatic
        fun setIsPendingOrderModified(value: Boolean) {
            pendingOrderModified = value
        }

        @JvmStatic
        fun isPendingOrderForCheckinAvailable(): Boolean = pendingOrderForCheckinAvailable

        @JvmStatic
        fun setPendingOrderForCheckinAvailable(value: Boolean) {
            pendingOrderForCheckinAvailable = value
        }

        /**
         * Marks the ROA order as checked out and waiting to be sent to the kitchen.
         */
        @JvmStatic
        fun setPendingOrderForROA(pending: Boolean) {
            DataSourceHelper.getLocalCacheManagerDataSource().putBoolean("ROA_PENDING_ORDER", pending)
        }

        @JvmStatic
        fun setOrderSentToKitchenForROA(sent: Boolean) {
            DataSourceHelper.getLocalCacheManagerDataSource().putBoolean("ROA_ORDER_SENT_TO_KITCHEN", sent)
        }

        @JvmStatic
        fun setIsStoreChangeFromOrderSummary(changed: Boolean) {
            storeChangeFromOrderSummary = changed
        }

        @JvmStatic
        fun isStoreChangeFromOrderSummary(): Boolean = storeChangeFromOrderSummary

        /**
         * Keeps whether the cart asked for the automatic extra value meal upgrade.
         */
        @JvmStatic
        fun checkAndSetAutoEVM(isAutoEVM: Boolean) {
            autoEVM = isAutoEVM
        }

        /**
         * The pickup setting of the intent: the order is placed for pickup at the current
         * restaurant.
         */
        @JvmStatic
        fun setIntentForPickUpSetting(intent: Intent?): Intent? {
            val restaurant = StoreHelper.currentRestaurant
            intent?.putExtra("FULFILLMENT_TYPE", com.ralnotra.delivery.enums.FulfillmentType.PICKUP.toString())
            if (restaurant != null) intent?.putExtra("POD_STORE", restaurant.id)
            return intent
        }

        @JvmStatic
        fun clearPromotionBasketInfo() {
            DataSourceHelper.getLocalCacheManagerDataSource().putString("PROMOTION_BASKET_INFO", null)
        }

        /**
         * The id of the offer of the current order, 0 without one; a delivery order is in the
         * same basket.
         */
        @JvmStatic
        fun getCurrentOrderOfferId(isDelivery: Boolean): Long {
            val cart = OrderHelper.getCurrentCart()
            return cart?.cartOffers?.firstOrNull()?.offerId ?: 0L
        }

        /**
         * The loyalty promotion level of the guest.
         */
        @JvmStatic
        fun getPromoLevel(): Int = DataSourceHelper.getLocalCacheManagerDataSource().getInt("PROMO_LEVEL", 0)

        /**
         * A CVV is asked for when the market configures it for the saved card payment.
         */
        @JvmStatic
        fun checkIfCvvNeeded(): Boolean =
            AppConfigurationManager.getConfiguration().getBooleanForKey("user_interface.payment.cvvRequired")

        @JvmStatic
        fun isNonFoodCostExclusive(product: CartProduct?): Boolean =
            product?.product != null && product.product.isNonFoodType && product.product.isCostExclusive

        @JvmStatic
        fun isProductImgFeatureEnabled(): Boolean =
            AppConfigurationManager.getConfiguration().getBooleanForKey("user_interface.showProductImgFeature.displayProductImages.isEnable")

        @JvmStatic
        fun isCheckoutStoreClosePromptEnabled(): Boolean =
            AppConfigurationManager.getConfiguration().getBooleanForKey("user_interface.order.checkoutStoreClosePromptEnabled")

        @JvmStatic
        fun showFavouriteD2BOrdering(): Boolean =
            AppConfigurationManager.getConfiguration().getBooleanForKey("user_interface.order.showFavouriteD2BOrdering")

        @JvmStatic
        fun isAddToCartButtonDisabled(): Boolean = OrderHelper.getTotalBagCount() >= OrderHelper.getMaxBasketQuantity()

        @JvmStatic
        fun isAlreadyShownHalfScreenYourLocationScreen(): Boolean =
            DataSourceHelper.getLocalCacheManagerDataSource().getBoolean("SHARE_LOCATION_HALF_SCREEN_SHOWN", false)

        /**
         * A product can be modified when its recipe has ingredients or choices.
         */
        @JvmStatic
        fun isModifyProductAvailable(cartProduct: CartProduct?): Boolean {
            val product = cartProduct?.product ?: return false
            val recipe = product.recipe ?: return false
            return !recipe.ingredients.isNullOrEmpty() || !recipe.choices.isNullOrEmpty()
        }

        @JvmStatic
        fun getDefaultQuantity(item: RecipeItem?): Int = item?.defaultQuantity ?: 0

        /**
         * The choice's default quantity, or the given quantity when the product has no such
         * choice (a choice is named by its product code).
         */
        @JvmStatic
        fun getChoiceDefaultQuantity(product: CartProduct, choiceIdentifier: String?, quantity: Int): Int {
            val choice = product.product?.recipe?.choices?.firstOrNull { it.productCode.toString() == choiceIdentifier }
            return choice?.defaultQuantity ?: quantity
        }

        @JvmStatic
        fun getProductById(productId: Int): Flowable<List<Product>> = OrderDataSourceConnector().getProductById(productId)

        /**
         * The calories of the product as shown: the product's energy times the quantity.
         */
        @JvmStatic
        fun getDisplayCalories(product: CartProduct?): Double {
            if (product == null) return 0.0
            return energyOf(product.product) * product.quantity
        }

        @JvmStatic
        fun getDisplayCalories(model: PriceCalorieViewModel?): Double {
            if (model == null) return 0.0
            return energyOf(model.product) * model.quantity
        }

        /**
         * The energy in the second unit, kilojoules (1 kcal = 4.184 kJ).
         */
        @JvmStatic
        fun getSecondaryDisplayCalories(model: PriceCalorieViewModel?): Double = getDisplayCalories(model) * 4.184

        /**
         * A product's energy (kcal) as the catalog gives it with its price for the cart's price
         * type.
         */
        private fun energyOf(product: Product?): Double {
            val prices = product?.prices ?: return 0.0
            return (prices.firstOrNull { it.priceTypeId == getPriceType() } ?: prices.firstOrNull())?.energy ?: 0.0
        }

        /**
         * The catalog price of the product for the price type, or its first price.
         */
        private fun priceOf(product: Product?, priceType: Int): Double {
            val prices = product?.prices ?: return 0.0
            return (prices.firstOrNull { it.priceTypeId == priceType } ?: prices.firstOrNull())?.productPrice ?: 0.0
        }

        /**
         * The total of a product, or of the product an offer puts in its place: its price times
         * its quantity.
         */
        @JvmStatic
        fun getTotalValue(cartProduct: CartProduct?, orderOfferProduct: OrderOfferProduct?, withTax: Boolean): Double {
            val product = cartProduct ?: orderOfferProduct?.substituteProduct ?: return 0.0
            return priceOf(product.product, getPriceType()) * product.quantity
        }

        /**
         * The length of the price text shown for the product, to size its price label.
         */
        @JvmStatic
        fun getPriceTextLength(product: Product?, model: PriceCalorieViewModel?): Int {
            if (product == null) return 0
            return OrderHelper.getPrice(priceOf(product, getPriceType())).length
        }

        /**
         * The price of a product for the price type (0 without a product); its caller multiplies it
         * by the quantity.
         */
        @JvmStatic
        fun getPrice(product: Product?, priceType: Int): Double = priceOf(product, priceType)

        /**
         * The text read for a reward by the screen reader: its name, then its price text.
         */
        @JvmStatic
        fun getTextOfAccessibilityForReward(model: PriceCalorieViewModel?, displayPriceText: String?, context: Context?, itemName: String?): String {
            val parts = listOfNotNull(itemName?.takeIf { it.isNotEmpty() }, displayPriceText?.takeIf { it.isNotEmpty() })
            return parts.joinToString(", ")
        }

        /**
         * The name shown for a recent order on the order wall: its products' names, joined by
         * commas, with a trailing dot when asked.
         */
        @JvmStatic
        fun getRecentOrderNameOrderWall(orderId: String?, cartProducts: List<CartProduct?>?, context: Context?, addDot: Boolean): String {
            val names = cartProducts?.mapNotNull { it?.product?.productName } ?: emptyList()
            val text = names.joinToString(", ")
            return if (addDot && text.isNotEmpty()) "$text." else text
        }

        /**
         * The names of the customisations of a favourite product that are out of stock.
         */
        @JvmStatic
        fun getOutageCartProductCustomizationString(customizations: Map<Long, CartProduct>?): String =
            customizations?.values?.filter { StoreOutageProductsHelper.isProductSoldOut(it.product) }
                ?.mapNotNull { it.product?.productName }?.joinToString(", ") ?: ""

        /**
         * The choices of a product with the sold-out ones left out.
         */
        @JvmStatic
        fun getUpdatedChoices(choices: RealmList<CartProduct>?): RealmList<CartProduct>? =
            choices?.filter { !StoreOutageProductsHelper.isProductSoldOut(it.product) }?.let { RealmList<CartProduct>().apply { addAll(it) } }

        @JvmStatic
        fun addProductsQuantity(foodMenuItem: FoodMenuItem?, virtualProductQuantity: Int, multiplier: Double) {
            foodMenuItem?.addQuantity((virtualProductQuantity * multiplier).toInt())
        }

        /**
         * The tax disclaimer shown under a deal summary, or null when the market shows none.
         */
        @JvmStatic
        fun getDealSummaryTaxDisclaimerView(group: ViewGroup?): View? {
            if (group == null || !AppConfigurationManager.getConfiguration().getBooleanForKey("user_interface.order.shouldDisplayTax")) {
                return null
            }
            return LayoutInflater.from(group.context).inflate(R.layout.deal_summary_tax_disclaimer, group, false)
        }

        /**
         * Loads the product image into the view, reusing the address already built for the
         * product.
         */
        @JvmStatic
        fun setDealProductImage(imageView: ImageView?, productId: String, imageName: String?, cache: MutableMap<String, String>) {
            if (imageView == null) return
            val url = cache.getOrPut(productId) { OrderHelper.getImageUrl(imageName, true, OrderHelper.ImageSize.SMALL) }
            Glide.with(imageView).load(url).into(imageView)
        }

        /**
         * The QR code of the restaurant, read by the kiosk: the store id.
         */
        @JvmStatic
        fun getQRCodeForStoreId(context: Context?, storeId: Long, listener: McDAsyncListener<String>?) {
            listener?.onResponse(storeId.toString(), null, null)
        }

        /**
         * The QR code of the order: its check-in code, or the order id without one.
         */
        @JvmStatic
        fun getQRCodeForOrderID(context: Context?, orderId: String, listener: McDAsyncListener<String>?) {
            listener?.onResponse(FoundationalOrderManager.getCheckInCode() ?: orderId, null, null)
        }

        @JvmStatic
        fun performTelemetryForStorClosePopup(restaurant: Restaurant?, location: String?) {
            val attributes = HashMap<String, Any>()
            restaurant?.let { attributes["storeId"] = it.id }
            location?.let { attributes["location"] = it }
            PerfAnalyticsInteractor.getInstance().trackEvent("storeClosePopup", attributes, false)
        }

        @JvmStatic
        fun trackBeaconSeeOpenLocation(viewId: Int, restaurant: Restaurant?, beaconId: String) {
            val attributes = HashMap<String, Any>()
            attributes["beaconId"] = beaconId
            restaurant?.let { attributes["storeId"] = it.id }
            PerfAnalyticsInteractor.getInstance().trackEvent("seeOpenLocations", attributes, false)
        }

        @JvmStatic
        fun onPickedFromAddressProvider(pickerSource: Int) {
            DataSourceHelper.getLocalCacheManagerDataSource().putInt("ADDRESS_PICKER_SOURCE", pickerSource)
        }

        @JvmStatic
        fun resetRatingBottomSheetFlag() {
            ratingBottomSheetShown = false
        }

        @JvmStatic
        fun getLineItemStartIndex(): Int = lineItemStartIndex

        @JvmStatic
        fun getLineItemEndIndex(): Int = lineItemEndIndex

        @JvmStatic
        fun setPickedUpOrders(pickedUpOrders: MutableList<OrderLineItem>) {
            lineItemStartIndex = (myFoodPickupLineItems?.size ?: 0)
            myFoodPickupLineItems?.addAll(pickedUpOrders)
            lineItemEndIndex = (myFoodPickupLineItems?.size ?: 0) - 1
        }

        @JvmStatic
        fun getCartProductList(products: ArrayList<CartProduct?>?): MutableList<CartProduct?> =
            products?.filterNotNull()?.toMutableList() ?: ArrayList()

        /**
         * The state of the order screens: 0 with an empty bag, 1 with products, 2 once checked
         * out.
         */
        @JvmStatic
        fun getOrderState(): Int = when {
            FoundationalOrderManager.getCurrentCheckedOutOrder() != null -> 2
            OrderHelper.getTotalBagCount() > 0 -> 1
            else -> 0
        }

        @JvmStatic
        fun showMessage(message: String) {
            Toast.makeText(ApplicationContext.getAppContext(), message, Toast.LENGTH_LONG).show()
        }
    }
}
