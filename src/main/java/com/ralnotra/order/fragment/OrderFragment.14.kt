package com.ralnotra.order.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.view.View
import com.bumptech.glide.request.RequestListener
import com.facebook.shimmer.ShimmerFrameLayout
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.ordering.network.model.catalog.MenuCategory
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.androidsdk.restaurant.network.model.StoreMenuTypeCalendar
import com.ralnotra.mcdcoreapp.common.model.RecentOrder
import com.ralnotra.mcdcoreapp.core.LifecycleHandler
import com.ralnotra.mcdcoreapp.helper.interfaces.AccountFavoriteInteractor
import com.ralnotra.mcdcoreapp.listeners.OrderBasketChangeListener
import com.ralnotra.mcdcoreapp.order.model.StoreStatusInfo
import com.ralnotra.mcduikit.widget.util.AlertType
import com.ralnotra.order.adapter.holder.StoreAndDeliveryInfoViewHolder
import com.ralnotra.order.listener.ChangeDayPartListener
import com.ralnotra.order.listener.OnChildFragmentDetachedListener
import com.ralnotra.order.listener.ReorderAnimationListener
import com.ralnotra.order.listener.StoreClosePopupListener
import com.ralnotra.order.model.DeliveryBreadCrumbInfo
import com.ralnotra.order.model.McdDealCategory
import com.ralnotra.order.view.OrderFragmentView
import com.ralnotra.order.view.RecentOrderView
import com.ralnotra.orderaop.AspectLogging
import com.ralnotra.plpredesign.model.McdMenuCategory
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

/**
 * Each method below builds its join point and hands it, with the logging aspect,
 * to the woven body of the same name that does the actual work.
 */
open class OrderFragment : OrderBaseFulfillmentFragment(), OrderFragmentView, View.OnClickListener,
    OnChildFragmentDetachedListener, ReorderAnimationListener, RecentOrderView,
    ChangeDayPartListener, StoreAndDeliveryInfoViewHolder.OnStoreLayoutActionListener,
    StoreClosePopupListener, OrderBasketChangeListener,
    AccountFavoriteInteractor.OnFavoriteItemsChangedListener, LifecycleHandler {

    @JvmField
    var stateFlag: Boolean = false

    override fun getScreenTitle(): String? {
        // A new join point object is built on every call, so wrappers invoked often, such as the
        // availability checks during list binding, pay that allocation each time. Passing this
        // twice fills both the "this" and the "target" slots of the join point.
        val point = Factory.makeJP(screenTitleStaticPart, this, this)
        // The cast to ProceedingJoinPoint throws ClassCastException if makeJP ever returns a join
        // point that does not implement it. The body hands back Object, so its result is cast to
        // String?. A null passes through, and any other type throws.
        return getScreenTitleAroundBody(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as String?
    }

    fun setUpView(view: View?) {
        val point = Factory.makeJP(setUpViewStaticPart, this, this, view)
        setUpViewAroundBody(this, view, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun getScreenName(): String? {
        val point = Factory.makeJP(screenNameStaticPart, this, this)
        return getScreenNameAroundBody(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as String?
    }

    fun setUpOrderViews() {
        val point = Factory.makeJP(setUpOrderViewsStaticPart, this, this)
        setUpOrderViewsAroundBody(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun createMenuCategoryObserver(): McDObserver<MenuCategory> {
        val point = Factory.makeJP(createMenuCategoryObserverStaticPart, this, this)
        // The type argument is erased at runtime, so this cast checks only for McDObserver. A
        // mismatched element type would surface later, where an emitted item is used.
        @Suppress("UNCHECKED_CAST")
        return createMenuCategoryObserverAroundBody(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as McDObserver<MenuCategory>
    }

    fun createImageLoadListener(shimmerLayout: ShimmerFrameLayout?): RequestListener<Drawable>? {
        val point = Factory.makeJP(createImageLoadListenerStaticPart, this, this, shimmerLayout)
        // Erasure applies here too, so only RequestListener itself is checked. A null result
        // passes through as null, which the nullable return type allows.
        @Suppress("UNCHECKED_CAST")
        return createImageLoadListenerAroundBody(this, shimmerLayout, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as RequestListener<Drawable>?
    }

    fun updateTitle(text: String?) {
        val point = Factory.makeJP(updateTitleStaticPart, this, this, text)
        updateTitleAroundBody(this, text, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onMenuTypeCalendarReceived(calendar: StoreMenuTypeCalendar?) {
        val point = Factory.makeJP(onMenuTypeCalendarReceivedStaticPart, this, this, calendar)
        onMenuTypeCalendarReceivedAroundBody(this, calendar, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onStoreChanged() {
        val point = Factory.makeJP(onStoreChangedStaticPart, this, this)
        onStoreChangedAroundBody(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun refreshMenuList() {
        val point = Factory.makeJP(refreshMenuListStaticPart, this, this)
        refreshMenuListAroundBody(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun openMenuCategory(category: McdMenuCategory?) {
        val point = Factory.makeJP(openMenuCategoryStaticPart, this, this, category)
        openMenuCategoryAroundBody(this, category, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun getSectionName(): String? {
        val point = Factory.makeJP(sectionNameStaticPart, this, this)
        return getSectionNameAroundBody(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as String?
    }

    fun isItemAvailable(position: Int, timestamp: Long): Boolean {
        // Position and timestamp are boxed to Integer and Long for the join point, while the body
        // gets the raw Int and Long.
        val point = Factory.makeJP(isItemAvailableStaticPart, this, this, Conversions.intObject(position), Conversions.longObject(timestamp))
        // The body returns Object, so its result is unboxed back into the primitive Boolean here.
        return Conversions.booleanValue(isItemAvailableAroundBody(this, position, timestamp, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    fun updateBasketBar() {
        val point = Factory.makeJP(updateBasketBarStaticPart, this, this)
        updateBasketBarAroundBody(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun onMenuViewClicked(view: View?) {
        val point = Factory.makeJP(onMenuViewClickedStaticPart, this, this, view)
        onMenuViewClickedAroundBody(this, view, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun resetMenuState() {
        val point = Factory.makeJP(resetMenuStateStaticPart, this, this)
        resetMenuStateAroundBody(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * A subclass override replaces this whole wrapper. The join point for a subclass call is
     * therefore built only if the override calls super.updateRestaurant.
     */
    open fun updateRestaurant(restaurant: Restaurant?) {
        val point = Factory.makeJP(updateRestaurantStaticPart, this, this, restaurant)
        updateRestaurantAroundBody(this, restaurant, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun selectCategory(position: Int) {
        // position is boxed for the join point only, and selectCategoryAroundBody receives the
        // primitive Int.
        val point = Factory.makeJP(selectCategoryStaticPart, this, this, Conversions.intObject(position))
        selectCategoryAroundBody(this, position, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun setLoadingVisible(visible: Boolean) {
        // visible is boxed with Conversions.booleanObject for the join point, and the body
        // receives the primitive value.
        val point = Factory.makeJP(setLoadingVisibleStaticPart, this, this, Conversions.booleanObject(visible))
        setLoadingVisibleAroundBody(this, visible, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Same rule as updateRestaurant: an override skips this join point unless it calls
     * super.refreshStoreInfo.
     */
    open fun refreshStoreInfo() {
        val point = Factory.makeJP(refreshStoreInfoStaticPart, this, this)
        refreshStoreInfoAroundBody(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onBasketUpdated() {
        val point = Factory.makeJP(onBasketUpdatedStaticPart, this, this)
        onBasketUpdatedAroundBody(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun hideLoadingViews() {
        val point = Factory.makeJP(hideLoadingViewsStaticPart, this, this)
        hideLoadingViewsAroundBody(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun sendAnalyticsEvent(category: String?, action: String?, label: String?, value: String?) {
        // AspectJ's Factory.makeJP has overloads for zero, one and two arguments only. With four
        // arguments they must go in an Object array, in declared order, because JoinPoint.getArgs
        // returns them by position.
        val point = Factory.makeJP(sendAnalyticsEventStaticPart, this, this, arrayOf<Any?>(category, action, label, value))
        sendAnalyticsEventAroundBody(this, category, action, label, value, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun loadMenuCategories() {
        val point = Factory.makeJP(loadMenuCategoriesStaticPart, this, this)
        loadMenuCategoriesAroundBody(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun canShowDeals(): Boolean {
        val point = Factory.makeJP(canShowDealsStaticPart, this, this)
        // The Object result of the body is unboxed into the Boolean return value.
        return Conversions.booleanValue(canShowDealsAroundBody(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    /**
     * Same rule: an override of reloadMenu gets no join point of its own unless it calls super.
     */
    open fun reloadMenu() {
        val point = Factory.makeJP(reloadMenuStaticPart, this, this)
        reloadMenuAroundBody(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun isMenuLoaded(): Boolean {
        val point = Factory.makeJP(isMenuLoadedStaticPart, this, this)
        // The body's Object result is unboxed here, so isMenuLoaded always returns a primitive
        // Boolean to callers.
        return Conversions.booleanValue(isMenuLoadedAroundBody(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    override fun getDisplayLabel(): String? {
        val point = Factory.makeJP(displayLabelStaticPart, this, this)
        return getDisplayLabelAroundBody(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as String?
    }

    override fun onPositionsUpdated(positions: IntArray?) {
        val point = Factory.makeJP(onPositionsUpdatedStaticPart, this, this, positions)
        // The IntArray goes into the join point as a single object, not spread into separate
        // arguments, so getArgs holds one element here.
        onPositionsUpdatedAroundBody(this, positions, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * An override bypasses the join point here unless it calls super.showStoreClosedState.
     */
    open fun showStoreClosedState() {
        val point = Factory.makeJP(showStoreClosedStateStaticPart, this, this)
        showStoreClosedStateAroundBody(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun showDeliveryBreadCrumb(info: DeliveryBreadCrumbInfo?) {
        val point = Factory.makeJP(showDeliveryBreadCrumbStaticPart, this, this, info)
        showDeliveryBreadCrumbAroundBody(this, info, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun updateToolbar() {
        val point = Factory.makeJP(updateToolbarStaticPart, this, this)
        updateToolbarAroundBody(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun canShowRecentOrders(): Boolean {
        val point = Factory.makeJP(canShowRecentOrdersStaticPart, this, this)
        // The body result is unboxed from Object into the Boolean return.
        return Conversions.booleanValue(canShowRecentOrdersAroundBody(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    fun scrollMenuToTop() {
        val point = Factory.makeJP(scrollMenuToTopStaticPart, this, this)
        scrollMenuToTopAroundBody(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun getStoreLabel(): String? {
        val point = Factory.makeJP(storeLabelStaticPart, this, this)
        return getStoreLabelAroundBody(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as String?
    }

    fun setUpBasket() {
        val point = Factory.makeJP(setUpBasketStaticPart, this, this)
        setUpBasketAroundBody(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Same boxing as isItemAvailable: position becomes an Integer and timestamp a Long, in
     * parameter order.
     */
    fun isCategoryAvailable(position: Int, timestamp: Long): Boolean {
        val point = Factory.makeJP(isCategoryAvailableStaticPart, this, this, Conversions.intObject(position), Conversions.longObject(timestamp))
        return Conversions.booleanValue(isCategoryAvailableAroundBody(this, position, timestamp, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    override fun onStoreStatusChanged(info: StoreStatusInfo?) {
        val point = Factory.makeJP(onStoreStatusChangedStaticPart, this, this, info)
        onStoreStatusChangedAroundBody(this, info, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun getFulfillmentLabel(): String? {
        val point = Factory.makeJP(fulfillmentLabelStaticPart, this, this)
        return getFulfillmentLabelAroundBody(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as String?
    }

    fun showMenuContent() {
        val point = Factory.makeJP(showMenuContentStaticPart, this, this)
        showMenuContentAroundBody(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun updateStoreStatus() {
        val point = Factory.makeJP(updateStoreStatusStaticPart, this, this)
        updateStoreStatusAroundBody(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onDealCategoryLoaded(category: McdDealCategory) {
        // category is non-null in the signature and goes into the join point unchanged.
        val point = Factory.makeJP(onDealCategoryLoadedStaticPart, this, this, category)
        onDealCategoryLoadedAroundBody(this, category, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun buildStoreStatusText(): SpannableString? {
        val point = Factory.makeJP(buildStoreStatusTextStaticPart, this, this)
        // The body's Object result is cast to SpannableString?. A plain String returned by the
        // body would throw here rather than convert.
        return buildStoreStatusTextAroundBody(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as SpannableString?
    }

    fun updateDealsSection() {
        val point = Factory.makeJP(updateDealsSectionStaticPart, this, this)
        updateDealsSectionAroundBody(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onRecentOrderSelected(order: RecentOrder?) {
        val point = Factory.makeJP(onRecentOrderSelectedStaticPart, this, this, order)
        onRecentOrderSelectedAroundBody(this, order, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun setBasketVisible(visible: Boolean) {
        // visible is boxed only for the join point, and setBasketVisibleAroundBody receives the
        // raw Boolean.
        val point = Factory.makeJP(setBasketVisibleStaticPart, this, this, Conversions.booleanObject(visible))
        setBasketVisibleAroundBody(this, visible, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onReorderAnimationEnd() {
        val point = Factory.makeJP(onReorderAnimationEndStaticPart, this, this)
        onReorderAnimationEndAroundBody(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * An override bypasses the join point here unless it calls super.refreshFulfillmentInfo.
     */
    open fun refreshFulfillmentInfo() {
        val point = Factory.makeJP(refreshFulfillmentInfoStaticPart, this, this)
        refreshFulfillmentInfoAroundBody(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onChildFragmentDetached() {
        val point = Factory.makeJP(onChildFragmentDetachedStaticPart, this, this)
        onChildFragmentDetachedAroundBody(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun actionOnDelivery() {
        val point = Factory.makeJP(actionOnDeliveryStaticPart, this, this)
        actionOnDeliveryAroundBody(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun actionOnPickup() {
        val point = Factory.makeJP(actionOnPickupStaticPart, this, this)
        actionOnPickupAroundBody(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun getStoreOpenText(info: StoreStatusInfo?): String? {
        val point = Factory.makeJP(storeOpenTextStaticPart, this, this, info)
        return getStoreOpenTextAroundBody(this, info, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as String?
    }

    fun addDealCategory(category: McdDealCategory?, list: List<McdMenuCategory>?) {
        // Two arguments fit the two-argument makeJP overload, so no array is built here, unlike
        // sendAnalyticsEvent.
        val point = Factory.makeJP(addDealCategoryStaticPart, this, this, category, list)
        addDealCategoryAroundBody(this, category, list, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun hideDealsSection() {
        val point = Factory.makeJP(hideDealsSectionStaticPart, this, this)
        hideDealsSectionAroundBody(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun handleLifecycleEvent() {
        val point = Factory.makeJP(handleLifecycleEventStaticPart, this, this)
        handleLifecycleEventAroundBody(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun showAlertMessage(
        message: String?,
        iconRes: Int,
        title: String?,
        showIcon: Boolean,
        cancelable: Boolean,
        actionText: String?,
        type: AlertType?
    ) {
        // Seven arguments need the array form of makeJP. The primitive arguments iconRes, showIcon
        // and cancelable are boxed with Conversions first because the join point holds only
        // objects. Keep the array order equal to the parameter order, or the logged arguments no
        // longer line up with their names.
        val point = Factory.makeJP(
            showAlertMessageStaticPart, this, this,
            arrayOf<Any?>(message, Conversions.intObject(iconRes), title, Conversions.booleanObject(showIcon),
                Conversions.booleanObject(cancelable), actionText, type)
        )
        // The body still receives the unboxed primitives directly. Only the join point copy is
        // boxed.
        showAlertMessageAroundBody(this, message, iconRes, title, showIcon, cancelable, actionText, type, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun checkDeliveryState() {
        val point = Factory.makeJP(checkDeliveryStateStaticPart, this, this)
        checkDeliveryStateAroundBody(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun getStoreCloseText(info: StoreStatusInfo?): String? {
        val point = Factory.makeJP(storeCloseTextStaticPart, this, this, info)
        return getStoreCloseTextAroundBody(this, info, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as String?
    }

    fun showDealsSection() {
        val point = Factory.makeJP(showDealsSectionStaticPart, this, this)
        showDealsSectionAroundBody(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun handleIntent(intent: Intent?) {
        val point = Factory.makeJP(handleIntentStaticPart, this, this, intent)
        handleIntentAroundBody(this, intent, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun setUpCategoryList() {
        val point = Factory.makeJP(setUpCategoryListStaticPart, this, this)
        setUpCategoryListAroundBody(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun updateDayPart() {
        val point = Factory.makeJP(updateDayPartStaticPart, this, this)
        updateDayPartAroundBody(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun getStoreStatusText(isOpen: Boolean): String? {
        // isOpen is boxed for the join point, and the body still receives the primitive.
        val point = Factory.makeJP(storeStatusTextStaticPart, this, this, Conversions.booleanObject(isOpen))
        return getStoreStatusTextAroundBody(this, isOpen, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as String?
    }

    fun trackScreenView() {
        val point = Factory.makeJP(trackScreenViewStaticPart, this, this)
        trackScreenViewAroundBody(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onError(exception: McDException?) {
        // A null exception goes into the join point arguments as null, and the body receives the
        // same null.
        val point = Factory.makeJP(onErrorStaticPart, this, this, exception)
        onErrorAroundBody(this, exception, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onFavoritesChanged() {
        val point = Factory.makeJP(onFavoritesChangedStaticPart, this, this)
        onFavoritesChangedAroundBody(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onBasketChanged() {
        val point = Factory.makeJP(onBasketChangedStaticPart, this, this)
        onBasketChangedAroundBody(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun getHostActivity(): Activity? {
        val point = Factory.makeJP(hostActivityStaticPart, this, this)
        // The body's Object result is cast to Activity?, so a null passes and any non-Activity
        // value throws ClassCastException.
        return getHostActivityAroundBody(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as Activity?
    }

    override fun onDayPartChanged(changed: Boolean) {
        // changed is boxed for the join point, and the body gets the primitive.
        val point = Factory.makeJP(onDayPartChangedStaticPart, this, this, Conversions.booleanObject(changed))
        onDayPartChangedAroundBody(this, changed, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun showPickupState() {
        val point = Factory.makeJP(showPickupStateStaticPart, this, this)
        showPickupStateAroundBody(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun getStoreHoursText(isOpen: Boolean, info: StoreStatusInfo?): String? {
        // isOpen is boxed and info follows it unchanged. The two-argument overload keeps them in
        // parameter order.
        val point = Factory.makeJP(storeHoursTextStaticPart, this, this, Conversions.booleanObject(isOpen), info)
        return getStoreHoursTextAroundBody(this, isOpen, info, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as String?
    }

    fun clearPendingUpdates() {
        val point = Factory.makeJP(clearPendingUpdatesStaticPart, this, this)
        clearPendingUpdatesAroundBody(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun updateMenuCategories(list: List<McdMenuCategory>?) {
        val point = Factory.makeJP(updateMenuCategoriesStaticPart, this, this, list)
        updateMenuCategoriesAroundBody(this, list, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onStoreClosePopupResult(accepted: Boolean) {
        // accepted is boxed for the join point, and the body gets the primitive.
        val point = Factory.makeJP(onStoreClosePopupResultStaticPart, this, this, Conversions.booleanObject(accepted))
        onStoreClosePopupResultAroundBody(this, accepted, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * An override bypasses the join point here unless it calls super.refreshOrderScreen.
     */
    open fun refreshOrderScreen() {
        val point = Factory.makeJP(refreshOrderScreenStaticPart, this, this)
        refreshOrderScreenAroundBody(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun isDeliveryOrder(): Boolean {
        val point = Factory.makeJP(isDeliveryOrderStaticPart, this, this)
        // The body result is unboxed from Object into the Boolean return.
        return Conversions.booleanValue(isDeliveryOrderAroundBody(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    fun setUpListeners() {
        val point = Factory.makeJP(setUpListenersStaticPart, this, this)
        setUpListenersAroundBody(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Each wrapped method reads its own static part by field name, so renaming a method or a field
     * means keeping the pair matched. Getter wrappers drop the "get" prefix here, so
     * getScreenTitle uses screenTitleStaticPart and getHostActivity uses hostActivityStaticPart.
     * Every field starts as null, and makeJP receives whatever the field holds at the moment of
     * the call.
     */
    companion object {
        @JvmField var onBasketChangedStaticPart: JoinPoint.StaticPart? = null
        @JvmField var actionOnPickupStaticPart: JoinPoint.StaticPart? = null
        @JvmField var showStoreClosedStateStaticPart: JoinPoint.StaticPart? = null
        @JvmField var actionOnDeliveryStaticPart: JoinPoint.StaticPart? = null
        @JvmField var showAlertMessageStaticPart: JoinPoint.StaticPart? = null
        @JvmField var updateToolbarStaticPart: JoinPoint.StaticPart? = null
        @JvmField var handleIntentStaticPart: JoinPoint.StaticPart? = null
        @JvmField var createMenuCategoryObserverStaticPart: JoinPoint.StaticPart? = null
        @JvmField var selectCategoryStaticPart: JoinPoint.StaticPart? = null
        @JvmField var isMenuLoadedStaticPart: JoinPoint.StaticPart? = null
        @JvmField var scrollMenuToTopStaticPart: JoinPoint.StaticPart? = null
        @JvmField var updateDealsSectionStaticPart: JoinPoint.StaticPart? = null
        @JvmField var loadMenuCategoriesStaticPart: JoinPoint.StaticPart? = null
        @JvmField var hideDealsSectionStaticPart: JoinPoint.StaticPart? = null
        @JvmField var showPickupStateStaticPart: JoinPoint.StaticPart? = null
        @JvmField var onRecentOrderSelectedStaticPart: JoinPoint.StaticPart? = null
        @JvmField var showDealsSectionStaticPart: JoinPoint.StaticPart? = null
        @JvmField var refreshOrderScreenStaticPart: JoinPoint.StaticPart? = null
        @JvmField var onErrorStaticPart: JoinPoint.StaticPart? = null
        @JvmField var isItemAvailableStaticPart: JoinPoint.StaticPart? = null
        @JvmField var hideLoadingViewsStaticPart: JoinPoint.StaticPart? = null
        @JvmField var isCategoryAvailableStaticPart: JoinPoint.StaticPart? = null
        @JvmField var trackScreenViewStaticPart: JoinPoint.StaticPart? = null
        @JvmField var onPositionsUpdatedStaticPart: JoinPoint.StaticPart? = null
        @JvmField var refreshStoreInfoStaticPart: JoinPoint.StaticPart? = null
        @JvmField var reloadMenuStaticPart: JoinPoint.StaticPart? = null
        @JvmField var hostActivityStaticPart: JoinPoint.StaticPart? = null
        @JvmField var auxiliaryStaticPart: JoinPoint.StaticPart? = null
        @JvmField var onMenuTypeCalendarReceivedStaticPart: JoinPoint.StaticPart? = null
        @JvmField var storeStatusTextStaticPart: JoinPoint.StaticPart? = null
        @JvmField var storeHoursTextStaticPart: JoinPoint.StaticPart? = null
        @JvmField var storeOpenTextStaticPart: JoinPoint.StaticPart? = null
        @JvmField var storeCloseTextStaticPart: JoinPoint.StaticPart? = null
        @JvmField var showDeliveryBreadCrumbStaticPart: JoinPoint.StaticPart? = null
        @JvmField var setBasketVisibleStaticPart: JoinPoint.StaticPart? = null
        @JvmField var fulfillmentLabelStaticPart: JoinPoint.StaticPart? = null
        @JvmField var sendAnalyticsEventStaticPart: JoinPoint.StaticPart? = null
        @JvmField var updateRestaurantStaticPart: JoinPoint.StaticPart? = null
        @JvmField var storeLabelStaticPart: JoinPoint.StaticPart? = null
        @JvmField var setUpBasketStaticPart: JoinPoint.StaticPart? = null
        @JvmField var screenTitleStaticPart: JoinPoint.StaticPart? = null
        @JvmField var setUpListenersStaticPart: JoinPoint.StaticPart? = null
        @JvmField var onMenuViewClickedStaticPart: JoinPoint.StaticPart? = null
        @JvmField var displayLabelStaticPart: JoinPoint.StaticPart? = null
        @JvmField var screenNameStaticPart: JoinPoint.StaticPart? = null
        @JvmField var checkDeliveryStateStaticPart: JoinPoint.StaticPart? = null
        @JvmField var updateBasketBarStaticPart: JoinPoint.StaticPart? = null
        @JvmField var canShowRecentOrdersStaticPart: JoinPoint.StaticPart? = null
        @JvmField var onStoreStatusChangedStaticPart: JoinPoint.StaticPart? = null
        @JvmField var createImageLoadListenerStaticPart: JoinPoint.StaticPart? = null
        @JvmField var canShowDealsStaticPart: JoinPoint.StaticPart? = null
        @JvmField var sectionNameStaticPart: JoinPoint.StaticPart? = null
        @JvmField var setUpOrderViewsStaticPart: JoinPoint.StaticPart? = null
        @JvmField var onDealCategoryLoadedStaticPart: JoinPoint.StaticPart? = null
        @JvmField var isDeliveryOrderStaticPart: JoinPoint.StaticPart? = null
        @JvmField var onStoreClosePopupResultStaticPart: JoinPoint.StaticPart? = null
        @JvmField var setUpViewStaticPart: JoinPoint.StaticPart? = null
        @JvmField var openMenuCategoryStaticPart: JoinPoint.StaticPart? = null
        @JvmField var resetMenuStateStaticPart: JoinPoint.StaticPart? = null
        @JvmField var updateDayPartStaticPart: JoinPoint.StaticPart? = null
        @JvmField var clearPendingUpdatesStaticPart: JoinPoint.StaticPart? = null
        @JvmField var updateTitleStaticPart: JoinPoint.StaticPart? = null
        @JvmField var refreshMenuListStaticPart: JoinPoint.StaticPart? = null
        @JvmField var addDealCategoryStaticPart: JoinPoint.StaticPart? = null
        @JvmField var updateMenuCategoriesStaticPart: JoinPoint.StaticPart? = null
        @JvmField var handleLifecycleEventStaticPart: JoinPoint.StaticPart? = null
        @JvmField var onDayPartChangedStaticPart: JoinPoint.StaticPart? = null
        @JvmField var updateStoreStatusStaticPart: JoinPoint.StaticPart? = null
        @JvmField var setLoadingVisibleStaticPart: JoinPoint.StaticPart? = null
        @JvmField var onChildFragmentDetachedStaticPart: JoinPoint.StaticPart? = null
        @JvmField var showMenuContentStaticPart: JoinPoint.StaticPart? = null
        @JvmField var onBasketUpdatedStaticPart: JoinPoint.StaticPart? = null
        @JvmField var refreshFulfillmentInfoStaticPart: JoinPoint.StaticPart? = null
        @JvmField var onFavoritesChangedStaticPart: JoinPoint.StaticPart? = null
        @JvmField var onStoreChangedStaticPart: JoinPoint.StaticPart? = null
        @JvmField var setUpCategoryListStaticPart: JoinPoint.StaticPart? = null
        @JvmField var onReorderAnimationEndStaticPart: JoinPoint.StaticPart? = null
        @JvmField var buildStoreStatusTextStaticPart: JoinPoint.StaticPart? = null
    }
}
