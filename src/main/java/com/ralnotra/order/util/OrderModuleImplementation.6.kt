package com.ralnotra.order.util

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct
import com.ralnotra.androidsdk.ordering.network.model.basket.Order
import com.ralnotra.androidsdk.ordering.network.model.catalog.Product
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.model.PriceCalorieViewModel
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.helper.interfaces.OrderModuleInteractor
import com.ralnotra.mcdcoreapp.listeners.McDAsyncListener
import com.ralnotra.mcdcoreapp.order.model.PriceEnergyDisclaimerInfo
import com.ralnotra.order.datasource.OrderDataSourceConnector
import com.ralnotra.order.datasource.RestaurantMenuDataSourceImpl
import com.ralnotra.order.fragment.OrderBasketHolderFragment
import com.ralnotra.order.nutrition.util.EnergyInfoHelper
import com.ralnotra.order.presenter.OrderSummaryPresenter
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * Implementation of Order Module APIs
 *
 */
class OrderModuleImplementation : OrderModuleInteractor() {

    /**
     * Each call returns a new fragment instance, so callers own what they get and must attach it
     * themselves.
     */
    override fun getOrderBasketFragment(): Fragment {
        return OrderBasketHolderFragment()
    }

    override fun addIngredientsForComboProducts(foodMenuItem: FoodMenuItem?) {
        // Combo ingredient quantities are filled in by ComboHelper. A null item is passed straight
        // through.
        ComboHelper.addProductsQuantity(foodMenuItem)
    }

    override fun getTotalBagCount(): Int {
        return OrderHelper.getTotalBagCount()
    }

    override fun isBagfeeNeeded(): Boolean {
        // This interactor instance is passed in so AppCoreUtils can make the decision using it.
        return AppCoreUtils.isBagfeeNeeded(this)
    }

    override fun getPodErrorList(): ArrayList<String> {
        return OrderHelper.getPodErrorList()
    }

    override fun setPodErrorList(podErrorList: ArrayList<String>) {
        OrderHelper.setPodErrorList(podErrorList)
    }

    override fun clearAllCart(cb: McDAsyncListener<String, String>) {
        OrderHelper.clearAllCart(cb);
    }

    override fun setCurrentCarouselPosition(carouselPosition: Int) {
        OrderHelper.setCurrentCarouselPosition(carouselPosition)
    }

    override fun addOrderProductsToCart(order: Order, availableProductHashMap: Map<String, Product?>?, isReOrder: Boolean) {
        OrderHelper.addOrderProductsToCart(order, availableProductHashMap, isReOrder)
    }

    override fun getOrderBasketLightFragment(): Fragment {
        // Built through the fragment's factory method rather than its constructor.
        return OrderBasketHideableHolderFragment.newInstance()
    }

    override fun getTotalEnergyFromOrder(mOrder: Order): Int {
        return EnergyInfoHelper.getTotalEnergyFromOrder(mOrder)
    }

    /**
     * The ECF decision is delegated to EnergyInfoHelper.allowAddingECF. The returned list may
     * contain null entries.
     */
    override fun showCalorieInfoForECF(summaryItemsList: List<SummaryItem>, summaryItem: SummaryItem?): List<SummaryItem?> {
        return EnergyInfoHelper.allowAddingECF(summaryItemsList, summaryItem)
    }

    override fun getTotalDueAmounts(mTotalDueFinalAmount: Double, chargeModels: List<*>?): Double {
        return OrderSummaryPresenter.getTotalDueAmounts(mTotalDueFinalAmount, chargeModels)
    }

    override fun notifyDataSetChanged() {
        notifyDataSetChanged()
    }

    override fun getOrderInfoNewOrderIfExpired(): Single<*> {
        // Every order query builds its own OrderDataSourceConnector rather than holding one in
        // this class.
        return OrderDataSourceConnector().getOrderInfoNewOrderIfExpired()
    }

    override fun getOrderInfo(): Single<*> {
        return OrderDataSourceConnector().getOrderInfo();
    }

    override fun getQRCodeForStoreID(context: Context?, storeID: Long, scanQRCodeListener: McDAsyncListener<String, String>?) {
        OrderHelperExtended.getQRCodeForStoreId(context, storeID, scanQRCodeListener)
    }

    override fun getQRCodeForOrderID(context: Context?, orderId: String, scanQRCodeListener: McDAsyncListener<String, String>?) {
        OrderHelperExtended.getQRCodeForOrderID(context, orderId, scanQRCodeListener)
    }

    override fun getProducts(productId: Int): Flowable<*> {
        return OrderHelperExtended.getProductById(productId)
    }

    override fun getOrderStatus(orderId: String): Single<OrderStatus?> {
        return OrderHelperExtended.getOrderStatus(orderId)
    }

    override fun isOrderLive(order: Order): Boolean {
        return OrderHelperExtended.isOrderLive(order)
    }

    override fun getOptions(): List<String?> {
        return OrderHelperExtended.getOptions()
    }

    /**
     * Only formats the given amount through OrderHelper.getPrice. It does not total the items
     * itself.
     */
    override fun getOrderedItemsPrice(price: Double): String {
        return OrderHelper.getPrice(price)
    }

    override fun isDineInOrder(): Boolean {
        return OrderHelper.isDineInOrder()
    }

    override fun getOperationMode(): Int {
        return OrderHelper.getOperationMode()
    }

    override fun getPriceType(): Int {
        return OrderHelperExtended.getPriceType()
    }

    override fun setProductVariants(product: Product?) {
        ProductHelperExtended.setProductVariants(product)
    }

    override fun getProductUnit(productCode: String): String? {
        return OrderHelper.getProductUnit(productCode);
    }

    override fun getProductDetails(model: PriceCalorieViewModel, productCode: String, showEnergy: Boolean): PriceEnergyDisclaimerInfo? {
        return ProductHelperExtended.getProductDetails(model, productCode, showEnergy)
    }

    override fun getRecentOrderNameOrderWall(orderId: String, cartProducts: List<CartProduct?>, context: Context?, addDot: Boolean): String? {
        return OrderHelperExtended.getRecentOrderNameOrderWall(orderId, cartProducts, context, addDot)
    }

    override fun getPriceTextLength(productToDisplay: Product, priceEnergyViewModel: PriceCalorieViewModel): Int {
        return OrderHelperExtended.getPriceTextLength(productToDisplay, priceEnergyViewModel);
    }

    override fun getTextOfAccessibilityForReward(model: PriceCalorieViewModel, displayPriceText: String, context: Context?, dropdownMenuItemName: String): String? {
        return OrderHelperExtended.getTextOfAccessibilityForReward(model, displayPriceText, context, dropdownMenuItemName)
    }

    override fun getProductLocalDataSource(): ProductLocalDataSource {
        // A new local data source and SQL manager are built on every call, using the application
        // context from CallingLibraryConnector.
        return ProductLocalDataSourceImpl(ProductDbSqlManager(" ", CallingLibraryConnector().getApplicationContext()))
    }

    override fun getSecondaryDisplayCalories(model: PriceCalorieViewModel): Double {
        return OrderHelperExtended.getSecondaryDisplayCalories(model)
    }

    override fun addProductsQuantity(mFoodMenuItem: FoodMenuItem?, virtualProductQuantity: Int, multiplier: Double) {
        OrderHelperExtended.addProductsQuantity(mFoodMenuItem, virtualProductQuantity, multiplier);
    }

    override fun areSubProductsForComboOrMealAvailable(foodMenuItem: FoodMenuItem?, availableProducts: HashMap<String?, Any?>?): Boolean {
        return ComboHelper.areSubProductsForComboOrMealAvailable(foodMenuItem, availableProducts)
    }

    override fun isAddToCartButtonDisabled(): Boolean {
        return OrderHelperExtended.isAddToCartButtonDisabled()
    }

    override fun restoreFeeAfterCreatingBasket(mFeePriceEnergyDisclaimerInfo: PriceEnergyDisclaimerInfo): PriceEnergyDisclaimerInfo? {
        // The basket-named entry point maps to the ticket-named helper,
        // restoreFeeAfterCreatingTicket.
        return OrdersFeeDisclaimerHelper.restoreFeeAfterCreatingTicket(mFeePriceEnergyDisclaimerInfo)
    }

    override fun getRecentCompletedOrder(): Single<*> {
        return OrderDataSourceConnector().getRecentCompletedOrder()
    }

    override fun getRecentOrders(limit: Int): Single<*> {
        return OrderDataSourceConnector().getRecentOrders(limit)
    }

    override fun isModifyProductAvailable(cartProduct: CartProduct?): Boolean {
        return OrderHelperExtended.isModifyProductAvailable(cartProduct)
    }

    override fun isROAOrderPending(): Boolean {
        return OrderHelper.isROAOrderPending()
    }

    override fun isRoaOrderInKitchen(): Boolean {
        return OrderHelper.isRoaOrderInKitchen()
    }

    /**
     * Despite the getter-style name, this returns nothing. It may start a release API call as a
     * side effect.
     */
    override fun getRoaReleaseOrderHelper() {
        // A release is requested only while a ROA order is pending and not yet in the kitchen, for
        // non-cash orders, and when no release call is already in flight. The last check keeps
        // repeated calls from sending a second release request.
        if (OrderHelper.isROAOrderPending() && !OrderHelper.isRoaOrderInKitchen() && !AppCoreUtils.isCashOrder()
                && !AppCoreUtils.getROAReleaseCallInProgressStatus()) {
            ROAReleaseOrderHelper.callApiToReleaseOrder()
        }
    }

    override fun addECFReward(rewardedProductList: ArrayList<RewardedProduct?>?, isDeliveryOrder: Boolean, deliveryProviderName: String?, totalAmount: Double) {
        OrderSummaryPresenter.addECFReward(rewardedProductList, isDeliveryOrder, deliveryProviderName, totalAmount)
    }

    override fun resetToInitialState(finalBasketErrorList: ArrayList<String?>?, creatingTicket: Boolean, hasFeeDisclaimerInfo: Boolean, pickedPaymentToView: AvailablePaymentModels, changeOrderStateToSummary: Boolean) {
        // The incoming list is cast to ArrayList<ObjErrorMessage>. Because of type erasure the
        // cast is not checked here, so elements are only checked when they are read as
        // ObjErrorMessage.
        OrdersBasketStateHelper.resetStateToSummaryFetchFee(
                finalBasketErrorList as java.util.ArrayList<ObjErrorMessage>?,
                creatingTicket,
                hasFeeDisclaimerInfo,
                pickedPaymentToView,
                changeOrderStateToSummary
        )
    }

    override fun getStoreIDFromIntent(intent: Intent?): Long {
        return OrderHelper.getStoreIDFromIntent(intent);
    }

    override fun getProductsByIds(discountedRewardIds: IntArray): Single<*> {
        // A fresh RestaurantMenuDataSourceImpl is created for each lookup, the same as for
        // getProductDetails(id).
        return RestaurantMenuDataSourceImpl().getProductsByIds(discountedRewardIds)
    }

    override fun determineErrorScreenRedirection(redirectionFlagList: IntArray): Int {
        return PoeUtils.determineErrorScreenRedirection(redirectionFlagList)
    }

    override fun getPlaceDetailsById(placeId: String, listener: McDAsyncListener<Any?, Any?>?) {
        // Place lookup is handed to the delivery module interactor, so the listener is invoked by
        // that module.
        DataSourceHelper.getDeliveryModuleInteractor().getPlaceDetailsById(placeId, listener)
    }

    override fun getProductDetails(id: Int): Single<Product?> {
        return RestaurantMenuDataSourceImpl().getProductDetails(id)
    }

    override fun determineScreenBasedOnResponseCode(responseCode: String): String {
        return AppCoreUtils.determineScreenBasedOnResponseCode(responseCode)
    }
}
