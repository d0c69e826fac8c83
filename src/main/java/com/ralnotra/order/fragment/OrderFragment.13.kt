package com.ralnotra.order.fragment

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.facebook.shimmer.ShimmerFrameLayout
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.restaurant.network.model.StoreMenuTypeCalendar
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.RoaConfigHelper
import com.ralnotra.mcdcoreapp.common.util.TermsAndConditionsValidator
import com.ralnotra.mcdcoreapp.core.LifecycleHandler
import com.ralnotra.mcdcoreapp.helper.interfaces.AccountFavoriteInteractor
import com.ralnotra.mcdcoreapp.listeners.OrderBasketChangeListener
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.order.R
import com.ralnotra.order.adapter.holder.StoreAndDeliveryInfoViewHolder
import com.ralnotra.order.listener.ChangeDayPartListener
import com.ralnotra.order.listener.OnChildFragmentDetachedListener
import com.ralnotra.order.listener.ReorderAnimationListener
import com.ralnotra.order.listener.StoreClosePopupListener
import com.ralnotra.order.presenter.OrderWallPresenter
import com.ralnotra.order.util.OrderHelper
import com.ralnotra.order.util.OrderHelperExtended
import com.ralnotra.order.util.StoreHelper
import com.ralnotra.order.view.OrderFragmentView
import com.ralnotra.order.view.RecentOrderView
import com.ralnotra.orderaop.AspectLogging
import com.ralnotra.plpredesign.model.McdMenuCategory
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

/**
 * Order-wall fragment. Each public method below runs through an AspectJ join point and a static
 * around function defined in the companion.
 */
open class OrderFragment : OrderBaseFulfillmentFragment(), OrderFragmentView,
    View.OnClickListener, OnChildFragmentDetachedListener,
    ReorderAnimationListener, RecentOrderView, ChangeDayPartListener,
    StoreAndDeliveryInfoViewHolder.OnStoreLayoutActionListener, StoreClosePopupListener, OrderBasketChangeListener,
    AccountFavoriteInteractor.OnFavoriteItemsChangedListener, LifecycleHandler {
    /**
     * Created lazily by showDistanceTooltipIfNeeded and reused on later calls.
     */
    @JvmField
    var mStoreInfoViewHolder: StoreAndDeliveryInfoViewHolder? = null

    /**
     * While true, checkStoreStatusAndShow does not show the retry view for an open restaurant.
     */
    @JvmField
    var isStoreClosePopupVisible = false

    /**
     * Once true, checkStoreStatusAndShow no longer verifies the geofence for a closed restaurant.
     */
    @JvmField
    var isStoreClosePopupDismissed = false

    @JvmField
    var categoryContainer: ViewGroup? = null

    @JvmField
    var termsValidator: TermsAndConditionsValidator? = null

    @JvmField
    var categoriesLayout: LinearLayout? = null

    @JvmField
    var storeInfoContainer: ViewGroup? = null

    @JvmField
    var presenter: OrderWallPresenter? = null

    /**
     * Set from the application context when the object is built, so it already has a value before
     * attach. The image loads in addCategoryRows use it.
     */
    @JvmField
    var context: Context = ApplicationContext.getAppContext()

    /**
     * Toggled by resetSearchTracking to gate the menu page event.
     */
    @JvmField
    var categoriesLoading = false

    @JvmField
    var mHasShownStoreStatus = false

    override fun showStoreStatusMessage(message: String?) {
        // Each public method only packs this and its arguments into a join point and hands it to a
        // static around function in the companion. The arguments given to makeJP follow the
        // method's parameter order.
        val point = Factory.makeJP(showStoreStatusMessagePart, this, this, message)
        telemetryAroundShowStoreStatusMessage(this, message, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun beaconTrack(text: String?, index: Int, label: String?, isEnabled: Boolean, isSelected: Boolean, tag: String?) {
        // Join point arguments are held as objects, so primitives are boxed with Conversions. With
        // more than two arguments the values go in one array, in parameter order.
        val point = Factory.makeJP(
            beaconTrackPart, this, this,
            arrayOf<Any?>(
                text, Conversions.intObject(index), label, Conversions.booleanObject(isEnabled),
                Conversions.booleanObject(isSelected), tag
            )
        )
        telemetryAroundBeaconTrack(
            this, text, index, label, isEnabled, isSelected, tag, point,
            AspectLogging.aspectOf(), point as ProceedingJoinPoint
        )
    }

    fun refreshOrderWall() {
        val point = Factory.makeJP(refreshOrderWallPart, this, this)
        telemetryAroundRefreshOrderWall(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun setupViews() {
        val point = Factory.makeJP(setupViewsPart, this, this)
        telemetryAroundSetupViews(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun markFragmentViewAccessible() {
        val point = Factory.makeJP(markFragmentViewAccessiblePart, this, this)
        telemetryAroundMarkFragmentViewAccessible(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun setTextWithSize12(textView: McDTextView?, text: String?) {
        val point = Factory.makeJP(setTextWithSize12Part, this, this, textView, text)
        telemetryAroundSetTextWithSize12(this, textView, text, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun resetOrderActivityState() {
        val point = Factory.makeJP(resetOrderActivityStatePart, this, this)
        telemetryAroundResetOrderActivityState(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun setDeliveryLayoutVisible(visible: Boolean) {
        val point = Factory.makeJP(setDeliveryLayoutVisiblePart, this, this, Conversions.booleanObject(visible))
        aroundSetDeliveryLayoutVisible(this, visible, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun refreshDayParts() {
        val point = Factory.makeJP(refreshDayPartsPart, this, this)
        telemetryAroundRefreshDayParts(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun setHeaderClickListener(layout: ConstraintLayout?) {
        val point = Factory.makeJP(setHeaderClickListenerPart, this, this, layout)
        telemetryAroundSetHeaderClickListener(this, layout, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun isCustomHeaderAlwaysVisible(): Boolean {
        val point = Factory.makeJP(isCustomHeaderAlwaysVisiblePart, this, this)
        // The around function returns an untyped value, and booleanValue unboxes it into this
        // method's result.
        return Conversions.booleanValue(
            telemetryAroundIsCustomHeaderAlwaysVisible(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
        )
    }

    override fun reloadMenu() {
        val point = Factory.makeJP(reloadMenuPart, this, this)
        telemetryAroundReloadMenuIfNeeded(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun navigateToRestaurantSlide() {
        val point = Factory.makeJP(navigateToRestaurantSlidePart, this, this)
        telemetryAroundNavigateToRestaurantSlide(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun verifyGeoFence() {
        val point = Factory.makeJP(verifyGeoFencePart, this, this)
        telemetryAroundVerifyGeoFence(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun refreshStoreStatus(calendar: StoreMenuTypeCalendar?) {
        val point = Factory.makeJP(refreshStoreStatusPart, this, this, calendar)
        aroundRefreshStoreStatus(this, calendar, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun scrollToMenuSection(position: Int) {
        val point = Factory.makeJP(scrollToMenuSectionPart, this, this, Conversions.intObject(position))
        trackScrollToMenuSection(this, position, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun updateFulfillmentHeader() {
        val point = Factory.makeJP(updateFulfillmentHeaderPart, this, this)
        telemetryAroundUpdateFulfillmentHeader(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun hideDealDialog(flag: Boolean) {
        val point = Factory.makeJP(hideDealDialogPart, this, this, Conversions.booleanObject(flag))
        aroundHideDealDialog(this, flag, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun logUnusedWarning() {
        val point = Factory.makeJP(logUnusedWarningPart, this, this)
        traceLogUnusedWarning(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun postDelayedUpdate(position: Int, delay: Long) {
        val point = Factory.makeJP(
            postDelayedUpdatePart, this, this, Conversions.intObject(position),
            Conversions.longObject(delay)
        )
        telemetryAroundPostDelayedUpdate(this, position, delay, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun shouldShowStoreInfo(): Boolean {
        val point = Factory.makeJP(shouldShowStoreInfoPart, this, this)
        return Conversions.booleanValue(
            telemetryAroundShouldShowStoreInfo(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
        )
    }

    fun refreshStoreLayout() {
        val point = Factory.makeJP(refreshStoreLayoutPart, this, this)
        telemetryAroundRefreshStoreLayout(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun updateDeliveryLayout() {
        val point = Factory.makeJP(updateDeliveryLayoutPart, this, this)
        telemetryAroundUpdateDeliveryLayout(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun getBonusPointText(): String? {
        val point = Factory.makeJP(getBonusPointTextPart, this, this)
        // The around function returns an untyped value. Anything other than a String or null
        // throws ClassCastException at this cast.
        return aroundStringStep(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as String?
    }

    fun handleIntent(intent: Intent?) {
        val point = Factory.makeJP(handleIntentPart, this, this, intent)
        telemetryAroundHandleIntent(this, intent, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun initStoreInfoLayout(group: ViewGroup?) {
        val point = Factory.makeJP(initStoreInfoLayoutPart, this, this, group)
        telemetryAroundInitStoreInfoLayout(this, group, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun dispatchSelectedItem(id: Int) {
        val point = Factory.makeJP(dispatchSelectedItemPart, this, this, Conversions.intObject(id))
        aroundDispatchSelectedItem(this, id, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun setContentVisible(visible: Boolean) {
        val point = Factory.makeJP(setContentVisiblePart, this, this, Conversions.booleanObject(visible))
        logContentVisible(this, visible, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun isFragmentReady(): Boolean {
        val point = Factory.makeJP(isFragmentReadyPart, this, this)
        return Conversions.booleanValue(
            telemetryAroundIsFragmentReady(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
        )
    }

    fun setLoadingVisible(visible: Boolean) {
        val point = Factory.makeJP(setLoadingVisiblePart, this, this, Conversions.booleanObject(visible))
        telemetryAroundSetLoadingVisible(this, visible, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun refreshBasketView() {
        val point = Factory.makeJP(refreshBasketViewPart, this, this)
        telemetryAroundRefreshBasketView(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun showFragmentError(
        error: McDException,
        cancelable: Boolean,
        isFragmentVisible: Boolean
    ) {
        val point = Factory.makeJP(
            showFragmentErrorPart, this, this,
            arrayOf<Any?>(error, Conversions.booleanObject(cancelable), Conversions.booleanObject(isFragmentVisible))
        )
        aroundShowError(this, error, cancelable, isFragmentVisible, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * These static parts are lateinit and must be assigned before any public method above runs.
     * Reading one earlier throws UninitializedPropertyAccessException.
     */
    companion object {
        @JvmStatic
        lateinit var addCategoryRowsPart: JoinPoint.StaticPart

        @JvmStatic
        lateinit var beaconTrackPart: JoinPoint.StaticPart

        @JvmStatic
        lateinit var verifyGeoFencePart: JoinPoint.StaticPart

        @JvmStatic
        lateinit var refreshOrderWallPart: JoinPoint.StaticPart

        @JvmStatic
        lateinit var checkStoreStatusPart: JoinPoint.StaticPart

        @JvmStatic
        lateinit var postDelayedUpdatePart: JoinPoint.StaticPart

        @JvmStatic
        lateinit var setLoadingVisiblePart: JoinPoint.StaticPart

        @JvmStatic
        lateinit var refreshDayPartsPart: JoinPoint.StaticPart

        @JvmStatic
        lateinit var scrollToMenuSectionPart: JoinPoint.StaticPart

        @JvmStatic
        lateinit var setupViewsPart: JoinPoint.StaticPart

        @JvmStatic
        lateinit var navigateToRestaurantSlidePart: JoinPoint.StaticPart

        @JvmStatic
        lateinit var dispatchSelectedItemPart: JoinPoint.StaticPart

        @JvmStatic
        lateinit var handleIntentPart: JoinPoint.StaticPart

        @JvmStatic
        lateinit var shouldShowStoreInfoPart: JoinPoint.StaticPart

        @JvmStatic
        lateinit var isFragmentReadyPart: JoinPoint.StaticPart

        @JvmStatic
        lateinit var isCustomHeaderAlwaysVisiblePart: JoinPoint.StaticPart

        @JvmStatic
        lateinit var markFragmentViewAccessiblePart: JoinPoint.StaticPart

        @JvmStatic
        lateinit var initStoreInfoLayoutPart: JoinPoint.StaticPart

        @JvmStatic
        lateinit var hideDealDialogPart: JoinPoint.StaticPart

        @JvmStatic
        lateinit var reloadMenuPart: JoinPoint.StaticPart

        @JvmStatic
        lateinit var showStoreStatusMessagePart: JoinPoint.StaticPart

        @JvmStatic
        lateinit var getBonusPointTextPart: JoinPoint.StaticPart

        @JvmStatic
        lateinit var updateDeliveryLayoutPart: JoinPoint.StaticPart

        @JvmStatic
        lateinit var showFragmentErrorPart: JoinPoint.StaticPart

        @JvmStatic
        lateinit var setHeaderClickListenerPart: JoinPoint.StaticPart

        @JvmStatic
        lateinit var refreshStoreStatusPart: JoinPoint.StaticPart

        @JvmStatic
        lateinit var refreshStoreLayoutPart: JoinPoint.StaticPart

        @JvmStatic
        lateinit var setTextWithSize12Part: JoinPoint.StaticPart

        @JvmStatic
        lateinit var setContentVisiblePart: JoinPoint.StaticPart

        @JvmStatic
        lateinit var updateFulfillmentHeaderPart: JoinPoint.StaticPart

        @JvmStatic
        lateinit var setDeliveryLayoutVisiblePart: JoinPoint.StaticPart

        @JvmStatic
        lateinit var logUnusedWarningPart: JoinPoint.StaticPart

        @JvmStatic
        lateinit var refreshBasketViewPart: JoinPoint.StaticPart

        @JvmStatic
        lateinit var resetOrderActivityStatePart: JoinPoint.StaticPart

        // Runs the body for the join point, then reports it to telemetry.
        @JvmStatic
        fun telemetryAroundResetViews(
            fragment: OrderFragment,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            resetViews(fragment, joinPoint)
            // When gtManager is null the body still runs and nothing is tracked. If the body
            // throws, trackExecution is never reached and the exception propagates to the caller.
            // The same holds for every telemetryAround function here.
            val manager = McDTelemetryManager.instance.gtManager
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun getUntilText(fragment: OrderFragment, point: JoinPoint?): String {
            // getString needs the fragment attached to a context. It throws IllegalStateException
            // otherwise.
            return fragment.getString(R.string.until)
        }

        @JvmStatic
        fun disposeTermsValidator(fragment: OrderFragment, point: JoinPoint?) {
            // Does nothing when no validator was set.
            val validator = fragment.termsValidator
            if (validator != null) {
                validator.dispose()
            }
        }

        @JvmStatic
        fun logUnusedMethod(fragment: OrderFragment, point: JoinPoint?) {
            McDLog.debug("OrderFragment", "Un-used Method")
        }

        @JvmStatic
        fun telemetryAroundClearPopupFlagAndRefresh(
            fragment: OrderFragment,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            clearPopupFlagAndRefresh(fragment, joinPoint)
            val manager = McDTelemetryManager.instance.gtManager
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun telemetryAroundUpdateStoreClosedGuideline(
            fragment: OrderFragment,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            updateStoreClosedGuideline(fragment, joinPoint)
            val manager = McDTelemetryManager.instance.gtManager
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun telemetryAroundAddLayoutListener(
            fragment: OrderFragment,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            addLayoutListener(fragment, joinPoint)
            val manager = McDTelemetryManager.instance.gtManager
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun telemetryAroundGetUntilText(
            fragment: OrderFragment,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            // The body's result is passed to trackExecution and then returned unchanged, so the
            // caller still receives the string.
            val text = getUntilText(fragment, joinPoint)
            val manager = McDTelemetryManager.instance.gtManager
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, text)
            }
            return text
        }

        @JvmStatic
        fun telemetryAroundDisposeTermsValidator(
            fragment: OrderFragment,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            disposeTermsValidator(fragment, joinPoint)
            val manager = McDTelemetryManager.instance.gtManager
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun handleLayoutClick(fragment: OrderFragment, layoutId: Int, point: JoinPoint?) {
            // Only these two layout ids navigate, and they differ only in the flag passed to
            // getNavigationSource. Any other id is ignored. Both branches need a non-null
            // presenter, or the !! throws.
            when (layoutId) {
                R.id.error_store_closed_layout -> {
                    fragment.navigateToRestaurant(
                        fragment.presenter!!.wallTitle, fragment.presenter!!.currentRestaurant.id,
                        null, false, false, fragment.getNavigationSource(true)
                    )
                }
                R.id.order_wall_day_part_layout -> {
                    fragment.navigateToRestaurant(
                        fragment.presenter!!.wallTitle, fragment.presenter!!.currentRestaurant.id,
                        null, false, false, fragment.getNavigationSource(false)
                    )
                }
            }
        }

        @JvmStatic
        fun telemetryAroundLogUnusedMethod(
            fragment: OrderFragment,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            logUnusedMethod(fragment, joinPoint)
            val manager = McDTelemetryManager.instance.gtManager
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * The holder is built on first use and reused afterwards. Building it needs a non-null
         * presenter and a host activity of the base activity type, otherwise the !! or the cast
         * throws.
         */
        @JvmStatic
        fun showDistanceTooltipIfNeeded(fragment: OrderFragment, point: JoinPoint?) {
            if (fragment.mStoreInfoViewHolder == null) {
                fragment.mStoreInfoViewHolder = StoreAndDeliveryInfoViewHolder(
                    fragment.requireHostActivity() as McDBaseActivity,
                    fragment.storeInfoContainer, fragment, fragment.presenter!!
                        .wallTitle, fragment.presenter!!.menuTypes, false, fragment.presenter!!.orderCount
                )
            }
            // The tooltip is shown once, for long-distance flex delivery not started from a deal.
            if (!DataSourceHelper.getOneApDeliveryModuleInteractor().getIsFromDeal() &&
                DataSourceHelper.getLocalCacheManagerDataSource().getBoolean("DISTANCE_TOOLTIP", false) &&
                DataSourceHelper.getDeliveryModuleInteractor().getFulfillmentType().equals("Delivery", true) &&
                DataSourceHelper.getOneApDeliveryModuleInteractor().isOneAppFlexDeliverEnabled() &&
                DataSourceHelper.getOneApDeliveryModuleInteractor().getIfDistanceLong() &&
                DataSourceHelper.getOneApDeliveryModuleInteractor().getDistanceShownCount() == 0
            ) {
                // The cached flag is removed before the tooltip is shown, so later calls read the
                // false default and skip it until the flag is stored again. The fulfillment type
                // check above ignores case, so "delivery" also matches.
                DataSourceHelper.getLocalCacheManagerDataSource().remove("DISTANCE_TOOLTIP")
                fragment.mStoreInfoViewHolder!!.showDistanceTooltip()
            }
        }

        /**
         * Adds a row for each category that is available now and not shown in the carousel.
         */
        @JvmStatic
        fun addCategoryRows(fragment: OrderFragment, categories: List<McdMenuCategory>, point: JoinPoint?) {
            val layoutInflater = fragment.requireHostActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Categories already shown in the carousel are skipped below, so they are not listed
            // twice.
            val carBannerCategoryIds =
                OrderHelper.getCarouselMenuCategoryIds(false, fragment.presenter!!.currentRestaurant)
            // Rows are appended in list order. An empty list, or one where no category qualifies,
            // adds no row and never calls hideShimmer.
            for (category in categories) {
                if (OrderHelper.isCategoryAvailableNow(category.id) &&
                    !carBannerCategoryIds.contains(category.id)
                ) {
                    // The row is inflated with no parent, so layout_ attributes on its root are
                    // not applied. On addView the row gets the container's default layout params
                    // instead.
                    val row = layoutInflater.inflate(
                        R.layout.category_list_item_row,
                        null
                    ) as ConstraintLayout
                    val categoryName: TextView = row.findViewById<McDTextView>(R.id.category_name)
                    val categoryImage = row.findViewById<ImageView>(R.id.category_image)
                    val skeletonView = row.findViewById<ShimmerFrameLayout>(R.id.skeletonOvalView)

                    categoryName.text = category.categoryName
                    if (AppCoreUtils.isMultiLanguageCategoryImagesEnabled()) {
                        // The id is passed as text, e.g. id 42 gives "42".
                        val imageUrl =
                            OrderHelper.getImageUrl(category.id.toString(), false,
                                OrderHelper.ImageSize.DEFAULT)
                        Glide.with(fragment.context).load(imageUrl).k().g().B0(fragment.createImageListener(skeletonView))
                            .into(categoryImage)
                    } else {
                        // The image name is built from the id, e.g. id 42 gives
                        // "mobile_uk_category_42.png", or taken from the category.
                        val imageUrl: String = if (AppCoreUtils.isOrderWallIconForUk()) {
                            "mobile_uk_category_" + category.id + ".png"
                        } else {
                            category.imageName
                        }
                        var finalUrl: String =
                            OrderHelper.getImageUrl(imageUrl, OrderHelper.ImageSize.DEFAULT)
                        Glide.with(fragment.context).load(finalUrl).k().g().B0(fragment.createImageListener(skeletonView))
                            .into(categoryImage)
                    }
                    fragment.bindCategory(category, category.subCategories, row)
                    // categoriesLayout must be set before this point. The !! throws otherwise,
                    // after bindCategory has already run for this row.
                    fragment.categoriesLayout!!.addView(row)
                    // This runs once per added row, not once per call.
                    fragment.hideShimmer()
                }
            }
        }

        @JvmStatic
        fun telemetryAroundHandleLayoutClick(
            fragment: OrderFragment,
            layoutId: Int,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            handleLayoutClick(fragment, layoutId, joinPoint)
            val manager = McDTelemetryManager.instance.gtManager
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun reloadMenuIfNeeded(fragment: OrderFragment, point: JoinPoint?) {
            val presenter = fragment.presenter
            // The menu is loaded only when a presenter and a current restaurant exist and the menu
            // is not loaded yet. Repeat calls after loading do nothing.
            if (presenter != null && presenter.currentRestaurant != null && !fragment.presenter!!.isMenuLoaded()) {
                fragment.presenter!!.loadMenu()
            }
        }

        /**
         * The menu page is tracked only when categories are not loading, the store status has been
         * shown and the basket is closed. That call then sets categoriesLoading to true. Any other
         * call sets it to false, so an immediate second call tracks nothing and clears the flag
         * again.
         */
        @JvmStatic
        fun resetSearchTracking(fragment: OrderFragment, point: JoinPoint?) {
            val noResultsShowing = !fragment.isBasketOpen()
            if (!fragment.categoriesLoading && fragment.mHasShownStoreStatus && noResultsShowing) {
                AnalyticsHelper.getInstance().setContextData("search.term", "")
                AnalyticsHelper.getInstance().setContextData("search.type", "")
                AnalyticsHelper.getInstance().trackPageEventLabel(
                    "Checkout > Menu",
                    null, "Ordering > Menu", "609"
                )
                fragment.categoriesLoading = true
                return
            }
            fragment.categoriesLoading = false
        }

        @JvmStatic
        fun setCategoryClickListener(
            fragment: OrderFragment,
            category: McdMenuCategory,
            subCategories: List<*>?,
            parentView: ConstraintLayout,
            point: JoinPoint?
        ) {
            // Replaces any earlier click listener on the row.
            parentView.setOnClickListener { v -> fragment.onCategoryClicked(category, v) }
        }

        /**
         * Branches are tested in order and the first match wins. An open restaurant with the close
         * prompt enabled and no popup showing gets the retry view. A closed restaurant that is not
         * mobile-order enabled resets the order view. A closed one whose popup was not dismissed
         * and that has delivery verifies the geofence. A closed one without delivery calls
         * onMenuChanged. Every other combination does nothing, and so does a null presenter.
         */
        @JvmStatic
        fun checkStoreStatusAndShow(fragment: OrderFragment, point: JoinPoint?) {
            val presenter = fragment.presenter
            if (presenter != null) {
                if (presenter.isRestaurantOpen(StoreHelper.getCurrentRestaurant()) && OrderHelperExtended.isCheckoutStoreClosePromptEnabled() && !fragment.isStoreClosePopupVisible) {
                    fragment.showFragmentRetry()
                } else if (!presenter.isRestaurantOpen(StoreHelper.getCurrentRestaurant()) &&
                    !RoaConfigHelper.isMobileOrderEnabledRestaurant(StoreHelper.getCurrentRestaurant())
                ) {
                    fragment.resetOrderView()
                } else if (!presenter.isRestaurantOpen(StoreHelper.getCurrentRestaurant()) && !fragment.isStoreClosePopupDismissed && presenter.isDeliveryAvailable) {
                    fragment.verifyGeoFence()
                } else if (!presenter.isDeliveryAvailable && !presenter.isRestaurantOpen(
                        StoreHelper.getCurrentRestaurant()
                    )
                ) {
                    fragment.onMenuChanged()
                }
            }
        }

        @JvmStatic
        fun telemetryAroundShowDistanceTooltipIfNeeded(
            fragment: OrderFragment,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            showDistanceTooltipIfNeeded(fragment, joinPoint)
            val manager = McDTelemetryManager.instance.gtManager
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }
    }
}
