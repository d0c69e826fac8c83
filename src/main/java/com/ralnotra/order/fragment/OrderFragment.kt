package com.ralnotra.order.fragment

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.activity.BaseActivity
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.TermsAndConditionsValidator
import com.ralnotra.mcdcoreapp.core.LifecycleHandler
import com.ralnotra.mcdcoreapp.core.McDAppLifecycleObserverWithHandler
import com.ralnotra.mcdcoreapp.helper.interfaces.AccountFavoriteInteractor
import com.ralnotra.mcdcoreapp.listeners.OrderBasketChangeListener
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.mcduikit.widget.McDNestedScrollView
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.mcduikit.widget.util.AlertType
import com.ralnotra.order.R
import com.ralnotra.order.activity.OrderActivity
import com.ralnotra.order.adapter.CarouselCategoryAdapter
import com.ralnotra.order.adapter.holder.StoreAndDeliveryInfoViewHolder
import com.ralnotra.order.adapter.recentorders.OrderViewHolder
import com.ralnotra.order.listener.ChangeDayPartListener
import com.ralnotra.order.listener.OnChildFragmentDetachedListener
import com.ralnotra.order.listener.ReorderAnimationListener
import com.ralnotra.order.listener.StoreClosePopupListener
import com.ralnotra.order.presenter.OrderWallPresenter
import com.ralnotra.order.view.OrderFragmentView
import com.ralnotra.order.view.RecentOrderView
import com.ralnotra.order.viewmodel.FulfillmentSwitchVM
import com.ralnotra.orderaop.AspectLogging
import com.ralnotra.plpredesign.model.McdMenuCategory
import io.reactivex.disposables.CompositeDisposable
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint

/**
 * Order wall screen. It implements many listener interfaces so that child views and managers can
 * call back into it directly. The companion functions take the fragment as an explicit first
 * argument and a JoinPoint. The around helpers wrap some of them with telemetry reporting.
 */
open class OrderFragment : OrderBaseFulfillmentFragment(), OrderFragmentView, View.OnClickListener, OnChildFragmentDetachedListener,
    ReorderAnimationListener, RecentOrderView, ChangeDayPartListener, StoreAndDeliveryInfoViewHolder.OnStoreLayoutActionListener, StoreClosePopupListener,
    OrderBasketChangeListener, AccountFavoriteInteractor.OnFavoriteItemsChangedListener, LifecycleHandler {
    private var mCategoriesMobileOrdering: McDTextView? = null
    private var mTvSeeOpenLocation: McDTextView? = null
    private var mTvExploreOurMenu: McDTextView? = null
    private var mTvErrorMsgStoreClosePopup: McDTextView? = null
    var fulfillmentSwitchVM: FulfillmentSwitchVM? = null
    private var mDayPartStore: McDTextView? = null
    private var mDayPartText: McDTextView? = null
    private var mStoreNameText: McDTextView? = null
    private var mTvContinueWithSame: McDTextView? = null
    private var mTvHeadingStoreClosePopup: McDTextView? = null
    var isFirstLaunch = false
    var isOrderWallLoaded = false
    /**
     * Built lazily by checkDeliveryConsentStatus when still null.
     */
    var storeInfoViewHolder: StoreAndDeliveryInfoViewHolder? = null
    /**
     * The presenter's time-range check in isRestaurantAvailable compares this value with the time
     * passed in.
     */
    var lastClickTime = 0L
    var categoriesLayout: LinearLayout? = null
    var headerLayout: ConstraintLayout? = null
    var isDayPartChanged = false
    var isStoreChanged = false
    var rootContainer: ViewGroup? = null
    var isDeliverySelected = false
    var storeClosePopupLayout: ConstraintLayout? = null
    var recentOrdersLayout: LinearLayout? = null
    var termsAndConditionsValidator: TermsAndConditionsValidator? = null
    var isTermsAccepted = false
    var isFavoritesShown = false
    var topGuideline: Guideline? = null
    var carouselRecyclerView: RecyclerView? = null
    var carouselCategoryAdapter: CarouselCategoryAdapter? = null
    var carouselLayout: LinearLayout? = null
    var headerImageView: ImageView? = null
    var lifecycleObserver: McDAppLifecycleObserverWithHandler? = null
    var favoritesLayout: LinearLayout? = null
    var contentLayout: ConstraintLayout? = null
    var dayPartLayout: LinearLayout? = null
    var errorLayout: LinearLayout? = null
    var startOrderLayout: LinearLayout? = null
    var isReorderAnimating = false
    var isCategoriesLoaded = false
    var searchLayout: LinearLayout? = null
    var shimmerLayout: RelativeLayout? = null
    var storeInfoContainer: ViewGroup? = null
    var menuLayout: LinearLayout? = null
    var dealsLayout: LinearLayout? = null
    /**
     * Several companion helpers dereference this with !!, so it must be set before they run.
     */
    var presenter: OrderWallPresenter? = null
    var isViewDestroyed = false
    var closeImageView: ImageView? = null
    var separatorView: View? = null
    var nestedScrollView: McDNestedScrollView? = null
    var orderViewHolders: MutableList<OrderViewHolder>? = null
    var storeId: String? = null
    var categoryId: String? = null
    /**
     * openRestaurantSearch uses this to decide whether the search runs in place or the host is
     * closed and the search screen launched.
     */
    var hasLoaded = false
    var compositeDisposable: CompositeDisposable? = null
    var orderActivity: OrderActivity? = null
    var isDeliveryFlow = false
    /**
     * Taken once when the fragment is constructed, from the app-wide context rather than the host
     * activity.
     */
    var appContext: Context? = ApplicationContext.getContext()
    var isRecentOrdersVisible = false
    var errorMessage: String? = null
    var isCarouselEnabled = false
    var isLifecycleObserverAdded = false

    /**
     * Holds AspectJ static parts named after the methods they describe. All start null and are
     * filled by ajc$preClinit in the init block below.
     */
    companion object {
        var h2Point: JoinPoint.StaticPart? = null
        var onPauseJoinPoint: JoinPoint.StaticPart? = null
        var actionOnPickupJoinPoint: JoinPoint.StaticPart? = null
        var onNoNetworkPoint: JoinPoint.StaticPart? = null
        var pauseMenuLoadPoint: JoinPoint.StaticPart? = null
        var onDetachJoinPoint: JoinPoint.StaticPart? = null
        var actionOnDeliveryJoinPoint: JoinPoint.StaticPart? = null
        var onFavoriteItemChangedJoinPoint: JoinPoint.StaticPart? = null
        var directLaunchPickupSettingOnErrorJoinPoint: JoinPoint.StaticPart? = null
        var onActivityResultJoinPoint: JoinPoint.StaticPart? = null
        var hideKeyboardJoinPoint: JoinPoint.StaticPart? = null
        var refreshFavoritesPoint: JoinPoint.StaticPart? = null
        var launchPickupSettingOnErrorJoinPoint: JoinPoint.StaticPart? = null
        var handleActivityResultPoint: JoinPoint.StaticPart? = null
        var dismissStoreClosePopUpJoinPoint: JoinPoint.StaticPart? = null
        var verifyOALStartFoodGeofenceJoinPoint: JoinPoint.StaticPart? = null
        var hidePreCategoriesLayoutJoinPoint: JoinPoint.StaticPart? = null
        var checkForDataConsentErrorOverlayJoinPoint: JoinPoint.StaticPart? = null
        var getCategoryObserverJoinPoint: JoinPoint.StaticPart? = null
        var handleStoreChangePoint: JoinPoint.StaticPart? = null
        var onOrderPlacedPoint: JoinPoint.StaticPart? = null
        var getIntentExtraPoint: JoinPoint.StaticPart? = null
        var scrollToItemPoint: JoinPoint.StaticPart? = null
        var getTitlePoint: JoinPoint.StaticPart? = null
        var hideRecentOrdersLayoutNoArgJoinPoint: JoinPoint.StaticPart? = null
        var validateIfDeliveryDataConsentDenyJoinPoint: JoinPoint.StaticPart? = null
        var restoreScrollPositionPoint: JoinPoint.StaticPart? = null
        var perfErrorJoinPoint: JoinPoint.StaticPart? = null
        var hideRecentOrdersLayoutWithFlagJoinPoint: JoinPoint.StaticPart? = null
        var showDealsMenuPoint: JoinPoint.StaticPart? = null
        var scrollToTopPoint: JoinPoint.StaticPart? = null
        var addressDialogClickPoint: JoinPoint.StaticPart? = null
        var hideRecentOrdersLayoutForExceptionsJoinPoint: JoinPoint.StaticPart? = null
        var onClickJoinPoint: JoinPoint.StaticPart? = null
        var handleSwitchToDeliveryIfFulfillmentDataExistJoinPoint: JoinPoint.StaticPart? = null
        var deliveryMenuWallFailureDialogCancelLambdaJoinPoint: JoinPoint.StaticPart? = null
        var setReOrderDataJoinPoint: JoinPoint.StaticPart? = null
        var trackBeaconContinueWithCurrentLocationJoinPoint: JoinPoint.StaticPart? = null
        var checkForOneAppTncAvailableJoinPoint: JoinPoint.StaticPart? = null
        var telemetryStaticPart: JoinPoint.StaticPart? = null
        var setRecentOrderDataJoinPoint: JoinPoint.StaticPart? = null
        var handleExtendedOnClickJoinPoint: JoinPoint.StaticPart? = null
        var updateCartTotalPoint: JoinPoint.StaticPart? = null
        var sLoadCategoriesPart: JoinPoint.StaticPart? = null
        var onRecentOrderSelectedPoint: JoinPoint.StaticPart? = null
        var resetSelectionPoint: JoinPoint.StaticPart? = null
        var launchScreenSelectionJoinPoint: JoinPoint.StaticPart? = null
        var reorderUnavailableCurrentDayPartAsyncLambdaJoinPoint: JoinPoint.StaticPart? = null
        var onExceptionJoinPoint: JoinPoint.StaticPart? = null
        var releaseResourcesPoint: JoinPoint.StaticPart? = null
        var dismissProgressPoint: JoinPoint.StaticPart? = null
        var reorderUnavailableCurrentDayPartOrderLambdaJoinPoint: JoinPoint.StaticPart? = null
        var handleRecentOrderExceptionJoinPoint: JoinPoint.StaticPart? = null
        var isItemAvailablePoint: JoinPoint.StaticPart? = null
        var invalidateUberTermsAndConditionsValidatorJoinPoint: JoinPoint.StaticPart? = null
        var reorderUnavailableAsyncLambdaJoinPoint: JoinPoint.StaticPart? = null
        var scrollToJoinPoint: JoinPoint.StaticPart? = null
        var enableAccessibiltyForUIJoinPoint: JoinPoint.StaticPart? = null
        var callDataConsentScreenJoinPoint: JoinPoint.StaticPart? = null
        var reorderUnavailableOrderLambdaJoinPoint: JoinPoint.StaticPart? = null
        var onEmptyCartPoint: JoinPoint.StaticPart? = null
        var isCategoryExpandedPoint: JoinPoint.StaticPart? = null
        var showLoginPromptPoint: JoinPoint.StaticPart? = null
        var sCategoryClickPart: JoinPoint.StaticPart? = null
        var setToolBarPositionJoinPoint: JoinPoint.StaticPart? = null
        var launchPickUpJoinPoint: JoinPoint.StaticPart? = null
        var onReorderAnimationEndPoint: JoinPoint.StaticPart? = null
        var disclaimerFooterLambdaJoinPoint: JoinPoint.StaticPart? = null
        var getBannerImagePoint: JoinPoint.StaticPart? = null
        var launchPickupSettingScreenJoinPoint: JoinPoint.StaticPart? = null
        var onCartUpdatedPoint: JoinPoint.StaticPart? = null
        var getActivityInstanceJoinPoint: JoinPoint.StaticPart? = null
        var getDeliveryEtaPoint: JoinPoint.StaticPart? = null
        var onDayPartChangedJoinPoint: JoinPoint.StaticPart? = null
        var refreshRecentOrderDataJoinPoint: JoinPoint.StaticPart? = null
        var getButtonLabelPoint: JoinPoint.StaticPart? = null
        var navigateToShareLocationActivityJoinPoint: JoinPoint.StaticPart? = null
        var notifyRecentOrderListItemJoinPoint: JoinPoint.StaticPart? = null
        var buildStatusLabelPoint: JoinPoint.StaticPart? = null
        var addActivityNewTaskJoinPoint: JoinPoint.StaticPart? = null
        var showErrorNotificationForExceptionJoinPoint: JoinPoint.StaticPart? = null
        var buildStoreStatusMessagePoint: JoinPoint.StaticPart? = null
        var launchRestaurantSearchActivityJoinPoint: JoinPoint.StaticPart? = null
        var showErrorNotificationForMessageJoinPoint: JoinPoint.StaticPart? = null
        var buildDeliveryMessagePoint: JoinPoint.StaticPart? = null
        var getCurrentSelectedPODFromFulfillmentSwitchJoinPoint: JoinPoint.StaticPart? = null
        var setOrderWallJoinPoint: JoinPoint.StaticPart? = null
        var showProgressJoinPoint: JoinPoint.StaticPart? = null
        var captureDeliveryBreadCrumbInfoJoinPoint: JoinPoint.StaticPart? = null
        var checkAndPopulateCategoryHeaderJoinPoint: JoinPoint.StaticPart? = null
        var isInStoreModePoint: JoinPoint.StaticPart? = null
        var onDeliveryInfoSetPoint: JoinPoint.StaticPart? = null
        var isFromLocationActivityJoinPoint: JoinPoint.StaticPart? = null
        var isCustomHeaderEnabledJoinPoint: JoinPoint.StaticPart? = null
        var onChildFragmentDetachedJoinPoint: JoinPoint.StaticPart? = null
        var onOrderTypeChangedPoint: JoinPoint.StaticPart? = null
        var isFromHomeBottomOrderTapJoinPoint: JoinPoint.StaticPart? = null
        var isCustomHeaderAlwaysVisibleJoinPoint: JoinPoint.StaticPart? = null
        var setAccessibilityForFragmentJoinPoint: JoinPoint.StaticPart? = null
        var reloadMenuPoint: JoinPoint.StaticPart? = null
        var setAddressLayoutJoinPoint: JoinPoint.StaticPart? = null
        var hideOrderWallPoint: JoinPoint.StaticPart? = null
        var headerAccessibilityPoint: JoinPoint.StaticPart? = null
        var onFavoritesLoadedJoinPoint: JoinPoint.StaticPart? = null
        var directLaunchPickupSettingJoinPoint: JoinPoint.StaticPart? = null
        var dismissStoreDialogPoint: JoinPoint.StaticPart? = null
        var onRefreshJoinPoint: JoinPoint.StaticPart? = null
        var onOrderRefreshPoint: JoinPoint.StaticPart? = null
        var onResumeLoadPoint: JoinPoint.StaticPart? = null
        var onBackPressedPoint: JoinPoint.StaticPart? = null
        var onResetPoint: JoinPoint.StaticPart? = null
        var getCurrencyCodePoint: JoinPoint.StaticPart? = null
        var onCreateViewPoint: JoinPoint.StaticPart? = null
        var aspectStaticPart: JoinPoint.StaticPart? = null
        var onRestaurantSelectedPoint: JoinPoint.StaticPart? = null
        var getOrderTypePoint: JoinPoint.StaticPart? = null
        var onActivityCreatedPoint: JoinPoint.StaticPart? = null
        var aspectStaticPart2: JoinPoint.StaticPart? = null
        var getScreenTitlePoint: JoinPoint.StaticPart? = null
        var getTitlePoint2: JoinPoint.StaticPart? = null
        var scheduleUpdatePoint: JoinPoint.StaticPart? = null
        var onViewClickedPoint: JoinPoint.StaticPart? = null
        var getDeliveryEtaPoint2: JoinPoint.StaticPart? = null
        var getSubtitlePoint: JoinPoint.StaticPart? = null
        var onStopPoint: JoinPoint.StaticPart? = null
        var dismissDialogsPoint: JoinPoint.StaticPart? = null
        var getTitlePoint3: JoinPoint.StaticPart? = null
        var onStoreClosePopupPoint: JoinPoint.StaticPart? = null
        var onDestroyViewPoint: JoinPoint.StaticPart? = null
        var hideShimmerPoint: JoinPoint.StaticPart? = null
        var bonusPointJoinPoint: JoinPoint.StaticPart? = null
        var getOrderTypeNamePoint: JoinPoint.StaticPart? = null
        var onDestroyPoint: JoinPoint.StaticPart? = null
        var showMenuCategoriesPoint: JoinPoint.StaticPart? = null
        var onTermsAcceptedPoint: JoinPoint.StaticPart? = null
        var onRestoreStatePoint: JoinPoint.StaticPart? = null
        var onButtonClickPoint: JoinPoint.StaticPart? = null
        var createImageListenerPoint: JoinPoint.StaticPart? = null
        var isDeliveryAvailablePoint: JoinPoint.StaticPart? = null
        var getPickupTimePoint: JoinPoint.StaticPart? = null
        var onSelectionChangedPoint: JoinPoint.StaticPart? = null
        var onCategoryChangedPoint: JoinPoint.StaticPart? = null
        var isFavoritesEmptyPoint: JoinPoint.StaticPart? = null
        var setEmptyViewPoint: JoinPoint.StaticPart? = null
        var attachViewPoint: JoinPoint.StaticPart? = null
        var bindCategoryPoint: JoinPoint.StaticPart? = null
        var onCategoryTapPoint: JoinPoint.StaticPart? = null
        var onCartItemsPoint: JoinPoint.StaticPart? = null
        var onLayoutClickedPoint: JoinPoint.StaticPart? = null
        var selectCategoryPoint: JoinPoint.StaticPart? = null
        var onFilterChangedPoint: JoinPoint.StaticPart? = null
        var clearFavoritesPoint: JoinPoint.StaticPart? = null
        var onRecentOrdersLoadedPoint: JoinPoint.StaticPart? = null
        var onFavoriteClickedPoint: JoinPoint.StaticPart? = null
        var onViewCreatedPoint: JoinPoint.StaticPart? = null
        var hideErrorViewPoint: JoinPoint.StaticPart? = null
        var clearCartPoint: JoinPoint.StaticPart? = null
        var showErrorTextPoint: JoinPoint.StaticPart? = null
        var showCategoriesPoint: JoinPoint.StaticPart? = null
        var showEmptyStatePoint: JoinPoint.StaticPart? = null
        var restoreStatePoint: JoinPoint.StaticPart? = null
        var showOrderWallPoint: JoinPoint.StaticPart? = null
        var hideOrderWallPoint2: JoinPoint.StaticPart? = null
        var isFavoriteItemPoint: JoinPoint.StaticPart? = null
        var updateBasketBadgePoint: JoinPoint.StaticPart? = null
        var refreshOrderStatePoint: JoinPoint.StaticPart? = null
        var showCategoriesPoint2: JoinPoint.StaticPart? = null
        var onSessionExpiredPoint: JoinPoint.StaticPart? = null
        var resetOrderViewPoint: JoinPoint.StaticPart? = null
        var onAddressChangedPoint: JoinPoint.StaticPart? = null
        var showRecentOrdersPoint: JoinPoint.StaticPart? = null
        var reloadPoint: JoinPoint.StaticPart? = null
        var refreshFavoritesPoint2: JoinPoint.StaticPart? = null
        var bindRestaurantInfoPoint: JoinPoint.StaticPart? = null
        var onErrorPoint: JoinPoint.StaticPart? = null
        var onAddressSelectedPoint: JoinPoint.StaticPart? = null
        var onBasketClickedPoint: JoinPoint.StaticPart? = null
        var onStartPoint: JoinPoint.StaticPart? = null
        var dismissPopupPoint: JoinPoint.StaticPart? = null
        var setLoadingStatePoint: JoinPoint.StaticPart? = null
        var menuChangedPoint: JoinPoint.StaticPart? = null
        var onResumePoint: JoinPoint.StaticPart? = null
        var onFavoritesRefreshedPoint: JoinPoint.StaticPart? = null
        var onCategoryScrolledPoint: JoinPoint.StaticPart? = null
        var onMenuLoadedPoint: JoinPoint.StaticPart? = null
        var showFavoritesPopupPoint: JoinPoint.StaticPart? = null
        var onBasketChangedPoint: JoinPoint.StaticPart? = null
        var hideBasketPoint: JoinPoint.StaticPart? = null
        var onDeliveryModeChangedPoint: JoinPoint.StaticPart? = null
        var onAttachPoint: JoinPoint.StaticPart? = null
        var onLoadFinishedPoint: JoinPoint.StaticPart? = null
        var onStoreSelectedPoint: JoinPoint.StaticPart? = null
        var onCreatePoint: JoinPoint.StaticPart? = null
        var onHiddenChangedPoint: JoinPoint.StaticPart? = null
        var loadStoreInfoPoint: JoinPoint.StaticPart? = null
        var onCartClearedPoint: JoinPoint.StaticPart? = null
        var buildStatusTextPoint: JoinPoint.StaticPart? = null
        var onOrderPlacedPoint2: JoinPoint.StaticPart? = null
        var showStoreClosedPoint: JoinPoint.StaticPart? = null
        var onRetryPoint: JoinPoint.StaticPart? = null

        /**
         * Kotlin runs companion property initializers and init blocks in textual order, so this
         * block must stay below the static part declarations. Placed above them, the "= null"
         * initializers would run afterwards and wipe whatever ajc$preClinit assigned.
         */
        init {
            // Fills the join point static parts before any helper in this companion can be handed
            // one.
            `ajc$preClinit`()
        }

        // Runs the woven method, then reports the join point to telemetry.
        fun aroundLoadCarouselCategories(fragment: OrderFragment, t: List<*>?, point: JoinPoint?, aspect: AspectLogging?, jp: ProceedingJoinPoint): Any? {
            // The wrapped call yields no value, so this helper always returns null and reports
            // null as the result.
            val result = null
            // jp, not point, is forwarded as the join point argument. Neither point nor aspect is
            // read here.
            loadCarouselCategories(fragment, t, jp)
            val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            // Telemetry is skipped silently when no GTManager is available. The wrapped call has
            // already run by then either way.
            gtManager?.trackJoinPoint(jp, 0L, 0L, null)
            return result
        }

        fun handleActivityResult(fragment: OrderFragment, requestCode: Int, resultCode: Int, intnet: Intent?, point: JoinPoint?) {
            // Both codes must match. Result 2219 with request 2219 starts an activity from the
            // returned intent. Result 2219 with request 2221 reloads favorites. Every other pair,
            // including any other result code, is ignored.
            if (resultCode == 2219 && requestCode == 2219) {
                fragment.startActivityFromIntent(intnet)
            } else if (resultCode == 2219 && requestCode == 2221) {
                fragment.initFavorites()
            }
        }

        fun isRestaurantAvailable(fragment: OrderFragment, mLastClickTime: Long, point: JoinPoint?): Boolean {
            // This short-circuits: with no current restaurant, the time-range check is skipped and
            // false is returned. It throws if presenter is null. The presenter compares the
            // caller's time with lastClickTime.
            return fragment.presenter!!.getCurrentRestaurant() != null && fragment.presenter!!.isWithinTimeRange(mLastClickTime, fragment.lastClickTime)
        }

        /**
         * This uses the same wrapping as aroundLoadCarouselCategories: run the body with jp,
         * report to telemetry if a GTManager exists, and return null.
         */
        fun aroundShowCartTotal(fragment: OrderFragment, point: JoinPoint?, aspect: AspectLogging?, jp: ProceedingJoinPoint): Any? {
            val result = null
            showCartTotal(fragment, jp)
            val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            gtManager?.trackJoinPoint(jp, 0L, 0L, null)
            return result
        }

        /**
         * This is the same wrapping pattern. The basket selection is cleared before telemetry is
         * reported, and null is always returned.
         */
        fun aroundClearBasketSelection(fragment: OrderFragment, point: JoinPoint?, aspect: AspectLogging?, jp: ProceedingJoinPoint): Any? {
            val result = null
            clearBasketSelection(fragment, jp)
            val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            gtManager?.trackJoinPoint(jp, 0L, 0L, null)
            return result
        }

        /**
         * This is the same wrapping pattern. category, t and layout pass through unchanged, and
         * may be null here.
         */
        fun aroundBindCategoryLayout(fragment: OrderFragment, category: McdMenuCategory?, t: List<*>?, layout: ConstraintLayout?, point: JoinPoint?, aspect: AspectLogging?, jp: ProceedingJoinPoint): Any? {
            val result = null
            bindCategoryLayout(fragment, category, t, layout, jp)
            val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            gtManager?.trackJoinPoint(jp, 0L, 0L, null)
            return result
        }

        /**
         * This is the same wrapping pattern. The flags are reset before telemetry is reported, and
         * null is always returned.
         */
        fun aroundResetOrderStateFlags(fragment: OrderFragment, point: JoinPoint?, aspect: AspectLogging?, jp: ProceedingJoinPoint): Any? {
            val result = null
            resetOrderStateFlags(fragment, jp)
            val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            gtManager?.trackJoinPoint(jp, 0L, 0L, null)
            return result
        }

        /**
         * This is the same wrapping pattern. Both codes reach handleActivityResult unchanged, so
         * its matching rules decide what happens.
         */
        fun aroundHandleActivityResult(fragment: OrderFragment, requestCode: Int, resultCode: Int, intnet: Intent?, point: JoinPoint?, aspect: AspectLogging?, jp: ProceedingJoinPoint): Any? {
            val result = null
            handleActivityResult(fragment, requestCode, resultCode, intnet, jp)
            val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            gtManager?.trackJoinPoint(jp, 0L, 0L, null)
            return result
        }

        fun aroundIsRestaurantAvailable(fragment: OrderFragment, t: Long, point: JoinPoint?, aspect: AspectLogging?, jp: ProceedingJoinPoint): Any? {
            // Unlike the other around helpers, this one hands its real Boolean result to
            // trackJoinPoint and returns it boxed as Any?.
            val result = isRestaurantAvailable(fragment, t, jp)
            val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            gtManager?.trackJoinPoint(jp, 0L, 0L, result)
            return result
        }

        fun openRestaurantSearch(fragment: OrderFragment, errMsg: String?, sizeRestaurants: Int, str: String?, boolean1: Boolean, boolean2: Boolean,
                                 sourceUserScreen: String?, point: JoinPoint?) {
            // There are three outcomes. Once the fragment has loaded, the search runs in place.
            // Before that, with network, the host activity is closed and the restaurant search
            // screen is launched through the module interactor. With no network, only an error
            // banner is shown and nothing is launched.
            if (fragment.hasLoaded) {
                fragment.searchRestaurants(errMsg, sizeRestaurants, str, boolean1, boolean2, fragment.createSearchOptions(false))
            } else if (AppCoreUtils.isNetworkAvailable()) {
                // finish() only schedules the host's teardown, so fragment.context is still usable
                // for the launch below.
                fragment.requireHostActivity().finish()
                val intent = Intent()
                intent.putExtras(fragment.buildSearchBundle(errMsg, sizeRestaurants, boolean1, boolean2, false, fragment.createSearchOptions(false)))
                // sourceUserScreen is what goes under the "ERROR_MESSAGE" key. errMsg travels
                // inside the bundle built above.
                intent.putExtra("ERROR_MESSAGE", sourceUserScreen)
                DataSourceHelper.getRestaurantModuleInteractor().launch("RESTAURANT_SEARCH", intent, fragment.context, -1, true)
            } else {
                (fragment.requireHostActivity() as BaseActivity)
                    .showErrorNotification(R.string.error_no_network_connectivity, false, true, AlertType.ERROR)
            }
        }

        /**
         * This only writes a log line. The fragment and join point are not touched.
         */
        fun logUnusedMethod(fragment: OrderFragment, point: JoinPoint?) {
            McDLog.log("OrderFragment", "Un-used Method")
        }

        fun checkDeliveryConsentStatus(fragment: OrderFragment, point: JoinPoint?) {
            // The holder is created lazily and then reused. The presenter must already be set,
            // since the !! calls throw otherwise. The wall title, menu types and order count are
            // read only when the holder is first built.
            if (fragment.storeInfoViewHolder == null) {
                fragment.storeInfoViewHolder = StoreAndDeliveryInfoViewHolder(fragment.requireHostActivity() as McDBaseActivity, fragment.storeInfoContainer,
                    fragment, fragment.presenter!!.getWallTitle(),
                    fragment.presenter!!.getMenuTypes(), false, fragment.presenter!!.getOrderCount())
            }
            // Each consent flag is one-shot. It is removed from the local cache before the modal
            // is shown, so the modal appears once each time the flag is set. The deny flag is
            // checked first. When both flags are set, only the deny modal shows, and the
            // fail-to-update flag stays cached for the next call.
            if (DataSourceHelper.getLocalCacheManagerDataSource()
                    .getBoolean("IS_ONE_APP_DELIVERY_DATA_CONSENT_DENY", false)) {
                DataSourceHelper.getLocalCacheManagerDataSource().remove("IS_ONE_APP_DELIVERY_DATA_CONSENT_DENY")
                fragment.storeInfoViewHolder?.showDataConsentModal(2219)
            } else if (DataSourceHelper.getLocalCacheManagerDataSource()
                    .getBoolean("IS_ONE_APP_DELIVERY_DATA_CONSENT_FAIL_TO_UPDATE", false)) {
                DataSourceHelper.getLocalCacheManagerDataSource().remove("IS_ONE_APP_DELIVERY_DATA_CONSENT_FAIL_TO_UPDATE")
                fragment.storeInfoViewHolder?.showDataConsentModal(2220)
            }
        }

        /**
         * This marks the store info area, basket, scroll view, search fragment and bottom
         * navigation as important for accessibility. The basket and navigation ids come from the
         * core app's R; the search fragment id comes from this module's R.
         */
        fun setAccessibilityImportant(fragment: OrderFragment, point: JoinPoint?) {
            AccessibilityUtil.setImportantForAccessibilityYes(fragment.storeInfoContainer)
            AccessibilityUtil.setImportantForAccessibilityYes(fragment.requireHostActivity()
                .findViewById(com.ralnotra.mcdcoreapp.R.id.basket_layout))
            AccessibilityUtil.setImportantForAccessibilityYes(fragment.nestedScrollView)
            AccessibilityUtil.setImportantForAccessibilityYes(fragment.requireHostActivity().findViewById(R.id.searchFragment))
            AccessibilityUtil.setImportantForAccessibilityYes(fragment.requireHostActivity().findViewById(com.ralnotra.mcdcoreapp.R.id.navigation))
        }
    }
}
