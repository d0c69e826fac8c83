package com.ralnotra.order.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.androidsdk.restaurant.network.model.StoreMenuTypeCalendar
import com.ralnotra.mcdcoreapp.common.model.RecentOrder
import com.ralnotra.mcdcoreapp.core.LifecycleHandler
import com.ralnotra.mcdcoreapp.helper.interfaces.AccountFavoriteInteractor
import com.ralnotra.mcdcoreapp.listeners.OrderBasketChangeListener
import com.ralnotra.order.activity.OrderActivity
import com.ralnotra.order.adapter.holder.StoreAndDeliveryInfoViewHolder
import com.ralnotra.order.listener.ChangeDayPartListener
import com.ralnotra.order.listener.OnChildFragmentDetachedListener
import com.ralnotra.order.listener.ReorderAnimationListener
import com.ralnotra.order.listener.StoreClosePopupListener
import com.ralnotra.order.model.McdDealCategory
import com.ralnotra.order.presenter.OrderWallPresenter
import com.ralnotra.order.view.OrderFragmentView
import com.ralnotra.order.view.RecentOrderView
import com.ralnotra.orderaop.AspectLogging
import com.ralnotra.plpredesign.model.McdMenuCategory
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

// Every public entry point builds a join point and hands it to the AspectLogging around advice;
// the actual work runs in the matching *AroundBody function.
open class OrderFragment : OrderBaseFulfillmentFragment(),
    OrderFragmentView, View.OnClickListener,
    OnChildFragmentDetachedListener, ReorderAnimationListener, RecentOrderView, ChangeDayPartListener,
    StoreAndDeliveryInfoViewHolder.OnStoreLayoutActionListener, StoreClosePopupListener,
    OrderBasketChangeListener, AccountFavoriteInteractor.OnFavoriteItemsChangedListener, LifecycleHandler {

    @JvmField
    var storeInfoContainer: ViewGroup? = null

    /**
     * This is null until something assigns it. Readers, including accessPresenter, get that null
     * back as is.
     */
    @JvmField
    var presenter: OrderWallPresenter? = null

    /**
     * This starts false on every new instance. Nothing in this class resets it.
     */
    @JvmField
    var hasLoaded: Boolean = false

    /**
     * This is null until assigned, and accessOrderActivity returns whatever it holds at the time,
     * null included.
     */
    @JvmField
    var orderActivity: OrderActivity? = null

    fun updateBasketBadge() {
        val point = Factory.makeJP(updateBasketBadgeStaticPart, this, this)
        // The same join point goes in twice: as a plain JoinPoint for the body, and cast to
        // ProceedingJoinPoint for the advice, which uses it to proceed into the body. The object
        // Factory.makeJP returns also implements ProceedingJoinPoint, which is why the cast holds.
        updateBasketBadgeAroundBody(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun loadStoreInfo() {
        val point = Factory.makeJP(loadStoreInfoStaticPart, this, this)
        loadStoreInfoAroundBody(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun showRecentOrders(list: List<RecentOrder>) {
        // Arguments are attached to the join point so the advice can see them. With one or two
        // arguments, they are passed to Factory.makeJP one by one instead of as an array.
        val point = Factory.makeJP(showRecentOrdersStaticPart, this, this, list)
        showRecentOrdersAroundBody(this, list, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun getFragmentCount(): Int {
        val point = Factory.makeJP(getFragmentCountStaticPart, this, this)
        // The body returns Object, and Conversions.intValue turns it back into an Int. For this to
        // work, the value that comes back through the advice has to be an Integer.
        return Conversions.intValue(getFragmentCountAroundBody(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    override fun showRecentPage(index: Int) {
        // The index is boxed with Conversions.intObject because the join point stores its
        // arguments as Object. The same applies to booleans and longs in the other wrappers.
        val point = Factory.makeJP(showRecentPageStaticPart, this, this, Conversions.intObject(index))
        showRecentPageAroundBody(this, index, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun showRecentLoading() {
        val point = Factory.makeJP(showRecentLoadingStaticPart, this, this)
        showRecentLoadingAroundBody(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun showStoreClosed() {
        val point = Factory.makeJP(showStoreClosedStaticPart, this, this)
        showStoreClosedAroundBody(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun onButtonClick(view: View) {
        val point = Factory.makeJP(onButtonClickStaticPart, this, this, view)
        onButtonClickAroundBody(this, view, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun reorderRecentOrder() {
        val point = Factory.makeJP(reorderRecentOrderStaticPart, this, this)
        reorderRecentOrderAroundBody(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun showRecentList() {
        val point = Factory.makeJP(showRecentListStaticPart, this, this)
        showRecentListAroundBody(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun reloadMenu() {
        val point = Factory.makeJP(reloadMenuStaticPart, this, this)
        reloadMenuAroundBody(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onActivityCreated(bundle: Bundle?) {
        val point = Factory.makeJP(onActivityCreatedStaticPart, this, this, bundle)
        onActivityCreatedAroundBody(this, bundle, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Three or more arguments travel as one Object array in declaration order, and primitives
        // are boxed first. For example, requestCode 1 and resultCode -1 arrive as Integer 1 and
        // Integer -1 at positions 0 and 1, with data at position 2, even when data is null.
        val point = Factory.makeJP(onActivityResultStaticPart, this, this, arrayOf<Any?>(Conversions.intObject(requestCode), Conversions.intObject(resultCode), data))
        onActivityResultAroundBody(this, requestCode, resultCode, data, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onAttach(context: Context) {
        val point = Factory.makeJP(onAttachStaticPart, this, this, context)
        onAttachAroundBody(this, context, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onClick(view: View) {
        val point = Factory.makeJP(onClickStaticPart, this, this, view)
        onClickAroundBody(this, view, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * The inflater, container and saved state go into the join point as one array, because there
     * are three of them. The container and the state may be null.
     */
    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {
        val point = Factory.makeJP(onCreateViewStaticPart, this, this, arrayOf<Any?>(inflater, group, bundle))
        // The body's Object result is cast with as View?. A null result passes through as "no
        // view". A result that is not a View throws ClassCastException here, inside the lifecycle
        // call.
        return onCreateViewAroundBody(this, inflater, group, bundle, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as View?
    }

    override fun onDestroy() {
        val point = Factory.makeJP(onDestroyStaticPart, this, this)
        onDestroyAroundBody(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onDestroyView() {
        val point = Factory.makeJP(onDestroyViewStaticPart, this, this)
        onDestroyViewAroundBody(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onDetach() {
        val point = Factory.makeJP(onDetachStaticPart, this, this)
        onDetachAroundBody(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // The hidden flag is boxed so it can ride on the join point as an argument. The body still
        // receives the unboxed value.
        val point = Factory.makeJP(onHiddenChangedStaticPart, this, this, Conversions.booleanObject(hidden))
        onHiddenChangedAroundBody(this, hidden, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onPause() {
        val point = Factory.makeJP(onPauseStaticPart, this, this)
        onPauseAroundBody(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onResume() {
        val point = Factory.makeJP(onResumeStaticPart, this, this)
        onResumeAroundBody(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onStart() {
        val point = Factory.makeJP(onStartStaticPart, this, this)
        onStartAroundBody(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onStop() {
        val point = Factory.makeJP(onStopStaticPart, this, this)
        onStopAroundBody(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        val point = Factory.makeJP(onViewCreatedStaticPart, this, this, view, bundle)
        onViewCreatedAroundBody(this, view, bundle, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun showServingTime(restaurant: Restaurant, calendar: StoreMenuTypeCalendar, textView: TextView) {
        // The three arguments are packed into one array in parameter order, so the advice sees the
        // restaurant at position 0, the calendar at 1 and the text view at 2.
        val point = Factory.makeJP(showServingTimeStaticPart, this, this, arrayOf<Any?>(restaurant, calendar, textView))
        showServingTimeAroundBody(this, restaurant, calendar, textView, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun hideRecentList() {
        val point = Factory.makeJP(hideRecentListStaticPart, this, this)
        hideRecentListAroundBody(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun clearRecentOrders() {
        val point = Factory.makeJP(clearRecentOrdersStaticPart, this, this)
        clearRecentOrdersAroundBody(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun hideFragmentLoading() {
        val point = Factory.makeJP(hideFragmentLoadingStaticPart, this, this)
        hideFragmentLoadingAroundBody(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun getIntentExtra(settingsIntent: Intent): String? {
        val point = Factory.makeJP(getIntentExtraStaticPart, this, this, settingsIntent)
        // Same cast rule as for views: a null result comes back as null, and a non-String result
        // throws ClassCastException.
        return getIntentExtraAroundBody(this, settingsIntent, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as String?
    }

    fun onLayoutClicked(view: View) {
        val point = Factory.makeJP(onLayoutClickedStaticPart, this, this, view)
        onLayoutClickedAroundBody(this, view, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun setOrderWall(hasOrderWall: Boolean) {
        val point = Factory.makeJP(setOrderWallStaticPart, this, this, Conversions.booleanObject(hasOrderWall))
        setOrderWallAroundBody(this, hasOrderWall, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun getScreenTitle(): String? {
        val point = Factory.makeJP(getScreenTitleStaticPart, this, this)
        return getScreenTitleAroundBody(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as String?
    }

    fun onFavoriteItemChanged() {
        val point = Factory.makeJP(onFavoriteItemChangedStaticPart, this, this)
        onFavoriteItemChangedAroundBody(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun onOrderPlaced() {
        val point = Factory.makeJP(onOrderPlacedStaticPart, this, this)
        onOrderPlacedAroundBody(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun setFragmentVisible(isVisible: Boolean) {
        // The visibility flag is boxed for the join point. The body still receives the primitive
        // value.
        val point = Factory.makeJP(setFragmentVisibleStaticPart, this, this, Conversions.booleanObject(isVisible))
        setFragmentVisibleAroundBody(this, isVisible, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun isInStoreMode(): Boolean {
        val point = Factory.makeJP(isInStoreModeStaticPart, this, this)
        // The boxed result is turned back into a Boolean. The advice has to hand back a Boolean
        // for this to hold.
        return Conversions.booleanValue(isInStoreModeAroundBody(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    open fun showErrorNotification(message: String) {
        val point = Factory.makeJP(showErrorNotificationStaticPart, this, this, message)
        showErrorNotificationAroundBody(this, message, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun refreshFavorites() {
        val point = Factory.makeJP(refreshFavoritesStaticPart, this, this)
        refreshFavoritesAroundBody(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun isFragmentActive(): Boolean {
        val point = Factory.makeJP(isFragmentActiveStaticPart, this, this)
        return Conversions.booleanValue(isFragmentActiveAroundBody(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    fun onViewTapped(view: View) {
        val point = Factory.makeJP(onViewTappedStaticPart, this, this, view)
        onViewTappedAroundBody(this, view, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun showFragmentLoading() {
        val point = Factory.makeJP(showFragmentLoadingStaticPart, this, this)
        showFragmentLoadingAroundBody(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onReorderAnimationEnd() {
        val point = Factory.makeJP(onReorderAnimationEndStaticPart, this, this)
        onReorderAnimationEndAroundBody(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun navigateToShareLocation() {
        val point = Factory.makeJP(navigateToShareLocationStaticPart, this, this)
        navigateToShareLocationAroundBody(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun updateCartTotal() {
        val point = Factory.makeJP(updateCartTotalStaticPart, this, this)
        updateCartTotalAroundBody(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun getRecentImageView(): ImageView? {
        val point = Factory.makeJP(getRecentImageViewStaticPart, this, this)
        return getRecentImageViewAroundBody(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as ImageView?
    }

    override fun showDealMenu(dealCategory: McdDealCategory?, categoryList: List<McdMenuCategory>) {
        val point = Factory.makeJP(showDealMenuStaticPart, this, this, dealCategory, categoryList)
        showDealMenuAroundBody(this, dealCategory, categoryList, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun hideFragmentStatus() {
        val point = Factory.makeJP(hideFragmentStatusStaticPart, this, this)
        hideFragmentStatusAroundBody(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun getFragmentCaption(): String? {
        val point = Factory.makeJP(getFragmentCaptionStaticPart, this, this)
        return getFragmentCaptionAroundBody(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as String?
    }

    open fun showDealsMenu() {
        val point = Factory.makeJP(showDealsMenuStaticPart, this, this)
        showDealsMenuAroundBody(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun releaseReferences() {
        val point = Factory.makeJP(releaseReferencesStaticPart, this, this)
        releaseReferencesAroundBody(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun hideFragmentFooter() {
        val point = Factory.makeJP(hideFragmentFooterStaticPart, this, this)
        hideFragmentFooterAroundBody(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun reloadOnPushPayloadReceived() {
        val point = Factory.makeJP(reloadOnPushPayloadReceivedStaticPart, this, this)
        reloadOnPushPayloadReceivedAroundBody(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun setFMVisible() {
        val point = Factory.makeJP(setFMVisibleStaticPart, this, this)
        setFMVisibleAroundBody(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun showFragmentException(exception: McDException) {
        val point = Factory.makeJP(showFragmentExceptionStaticPart, this, this, exception)
        showFragmentExceptionAroundBody(this, exception, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun reloadOnDealSessionExpired() {
        val point = Factory.makeJP(reloadOnDealSessionExpiredStaticPart, this, this)
        reloadOnDealSessionExpiredAroundBody(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onRefreshRequested() {
        val point = Factory.makeJP(onRefreshRequestedStaticPart, this, this)
        onRefreshRequestedAroundBody(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun getTitle2(): String? {
        val point = Factory.makeJP(getTitle2StaticPart, this, this)
        return getTitle2AroundBody(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as String?
    }

    fun trackSelectTab(position: Int) {
        val point = Factory.makeJP(trackSelectTabStaticPart, this, this, Conversions.intObject(position))
        trackSelectTabAroundBody(this, position, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun performLocationPermissionTask() {
        val point = Factory.makeJP(performLocationPermissionTaskStaticPart, this, this)
        performLocationPermissionTaskAroundBody(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun refreshRecentOrders() {
        val point = Factory.makeJP(refreshRecentOrdersStaticPart, this, this)
        refreshRecentOrdersAroundBody(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun showStoreClosePopup() {
        val point = Factory.makeJP(showStoreClosePopupStaticPart, this, this)
        showStoreClosePopupAroundBody(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onChildFragmentDetached() {
        val point = Factory.makeJP(onChildFragmentDetachedStaticPart, this, this)
        onChildFragmentDetachedAroundBody(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun updateCategories(categories: List<McdMenuCategory>) {
        val point = Factory.makeJP(updateCategoriesStaticPart, this, this, categories)
        updateCategoriesAroundBody(this, categories, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun updateStoreInfo() {
        val point = Factory.makeJP(updateStoreInfoStaticPart, this, this)
        updateStoreInfoAroundBody(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun showCategory(category: McdMenuCategory, categoryList: List<McdMenuCategory>, layout: ConstraintLayout) {
        val point = Factory.makeJP(showCategoryStaticPart, this, this, arrayOf<Any?>(category, categoryList, layout))
        showCategoryAroundBody(this, category, categoryList, layout, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun bindStoreInfo() {
        val point = Factory.makeJP(bindStoreInfoStaticPart, this, this)
        bindStoreInfoAroundBody(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun showFragmentMessage(title: String, message: String, buttonText: String) {
        // The title, message and button text are packed into an array in that order. The advice
        // can only tell them apart by position.
        val point = Factory.makeJP(showFragmentMessageStaticPart, this, this, arrayOf<Any?>(title, message, buttonText))
        showFragmentMessageAroundBody(this, title, message, buttonText, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val point = Factory.makeJP(handleActivityResultStaticPart, this, this, arrayOf<Any?>(Conversions.intObject(requestCode), Conversions.intObject(resultCode), data))
        handleActivityResultAroundBody(this, requestCode, resultCode, data, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun isFavoriteItem(itemId: Long): Boolean {
        // The value is boxed as a Long, so itemId keeps its full 64-bit value on the join point.
        val point = Factory.makeJP(isFavoriteItemStaticPart, this, this, Conversions.longObject(itemId))
        return Conversions.booleanValue(isFavoriteItemAroundBody(this, itemId, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    // Super calls used by the around-advice bodies.
    private fun superOnHiddenChanged(hidden: Boolean) {
        // Calling onHiddenChanged here instead of super would re-enter the advised override: a new
        // join point, the advice, the same body, and so on without end. The super call is what
        // stops that loop, and the same holds for every helper below.
        super.onHiddenChanged(hidden)
    }

    private fun superGetScreenTitle(): String? {
        return super.getScreenTitle()
    }

    /**
     * Fragment throws SuperNotCalledException when onPause, onResume, onStart, onStop,
     * onActivityCreated, onDestroy or onDetach returns without the base implementation having run.
     * Super is only reachable from inside this class, so a body that takes the fragment as a
     * parameter has to go through these private helpers to satisfy that rule.
     */
    private fun superOnPause() {
        super.onPause()
    }

    private fun superOnResume() {
        super.onResume()
    }

    private fun superOnStart() {
        super.onStart()
    }

    private fun superOnStop() {
        super.onStop()
    }

    private fun superGetPageTitle(): String? {
        return super.getPageTitle()
    }

    private fun superOnViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
    }

    private fun superOnActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
    }

    private fun superOnActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun superOnAttach(context: Context) {
        super.onAttach(context)
    }

    private fun superOnDestroyView() {
        super.onDestroyView()
    }

    private fun superOnDestroy() {
        super.onDestroy()
    }

    private fun superOnDetach() {
        super.onDetach()
    }

    companion object {

        // Join point descriptors for the woven methods.
        @JvmField
        var onPauseStaticPart: JoinPoint.StaticPart? = null
        /**
         * These start null. Each one must hold its descriptor before its entry point first runs,
         * because the entry points pass it straight to Factory.makeJP without checking it. Adding
         * an advised method needs a new field here and a wrapper that uses that field. Pairing a
         * wrapper with another method's field would make the advice report the wrong signature for
         * the call.
         */
        @JvmField
        var reloadMenuStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var onDetachStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var hideFragmentLoadingStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var onActivityResultStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var bindStoreInfoStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var handleActivityResultStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var reorderRecentOrderStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var hideFragmentFooterStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var getIntentExtraStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var reloadOnPushPayloadReceivedStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var setFragmentVisibleStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var performLocationPermissionTaskStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var showStoreClosedStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var onClickStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var showRecentOrdersStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var updateCartTotalStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var showRecentLoadingStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var reloadOnDealSessionExpiredStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var hideRecentListStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var trackSelectTabStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var getRecentImageViewStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var onReorderAnimationEndStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var showRecentPageStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var refreshRecentOrdersStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var showFragmentLoadingStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var showErrorNotificationStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var getFragmentCountStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var setOrderWallStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var isInStoreModeStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var showFragmentMessageStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var isFragmentActiveStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var clearRecentOrdersStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var showStoreClosePopupStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var releaseReferencesStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var refreshFavoritesStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var updateStoreInfoStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var onChildFragmentDetachedStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var showDealsMenuStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var onRefreshRequestedStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var onCreateViewStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var onActivityCreatedStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var getScreenTitleStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var onStopStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var getTitle2StaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var onDestroyViewStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var getFragmentCaptionStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var onDestroyStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var updateCategoriesStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var onViewTappedStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var showCategoryStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var onButtonClickStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var onLayoutClickedStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var onViewCreatedStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var showDealMenuStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var onFavoriteItemChangedStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var isFavoriteItemStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var showRecentListStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var onOrderPlacedStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var loadStoreInfoStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var hideFragmentStatusStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var additionalStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var showServingTimeStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var showFragmentExceptionStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var onStartStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var setFMVisibleStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var onResumeStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var onAttachStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var extraStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var onHiddenChangedStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var updateBasketBadgeStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var navigateToShareLocationStaticPart: JoinPoint.StaticPart? = null

        @JvmStatic
        fun accessShowErrorText(fragment: OrderFragment, text: String) {
            fragment.showErrorText(text)
        }

        @JvmStatic
        fun accessRefreshLayout(fragment: OrderFragment) {
            fragment.refreshLayout()
        }

        @JvmStatic
        fun accessSelectCategory(fragment: OrderFragment, category: McdMenuCategory) {
            fragment.selectCategory(category)
        }

        /**
         * These accessors return the field as it is and build no join point, unlike the public
         * entry points above.
         */
        @JvmStatic
        fun accessOrderActivity(fragment: OrderFragment): OrderActivity? {
            return fragment.orderActivity
        }

        @JvmStatic
        fun accessStoreInfoContainer(fragment: OrderFragment): ViewGroup? {
            return fragment.storeInfoContainer
        }

        @JvmStatic
        fun accessPresenter(fragment: OrderFragment): OrderWallPresenter? {
            return fragment.presenter
        }

        @JvmStatic
        fun accessSetLoadingState(fragment: OrderFragment, loading: Boolean) {
            fragment.setLoadingState(loading)
        }
    }
}
