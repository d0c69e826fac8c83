package com.ralnotra.order.fragment

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StyleSpan
import android.util.ArrayMap
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestListener
import com.facebook.shimmer.ShimmerFrameLayout
import com.ralnotra.androidsdk.SDKManager
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.ordering.OrderingManager
import com.ralnotra.androidsdk.ordering.network.model.catalog.MenuCategory
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.androidsdk.restaurant.network.model.StoreMenuTypeCalendar
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.appupgrade.MigrationManager
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.activity.BaseActivity
import com.ralnotra.mcdcoreapp.common.activity.DeepLinkRouter
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.model.DeliveryDetailFulfillmentDataModel
import com.ralnotra.androidsdk.ordering.network.model.basket.RecentOrder
import com.ralnotra.mcdcoreapp.common.model.immersivecampaign.HeaderType
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtils
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.ImmersiveCampaignHelper
import com.ralnotra.mcdcoreapp.common.util.LocationUtil
import com.ralnotra.mcdcoreapp.common.util.RoaConfigHelper
import com.ralnotra.mcdcoreapp.common.util.StartFoodGeoFenceUtil
import com.ralnotra.mcdcoreapp.common.util.TermsAndConditionsValidator
import com.ralnotra.mcdcoreapp.core.LifecycleHandler
import com.ralnotra.mcdcoreapp.core.McDAppLifecycleObserverWithHandler
import com.ralnotra.mcdcoreapp.helper.interfaces.AccountFavoriteInteractor
import com.ralnotra.mcdcoreapp.listeners.McDListener
import com.ralnotra.mcdcoreapp.listeners.OrderBasketChangeListener
import com.ralnotra.mcdcoreapp.listeners.PerfHttpErrorInfo
import com.ralnotra.mcdcoreapp.order.model.StoreStatusInfo
import com.ralnotra.mcdcoreapp.performanalytics.BreadcrumbUtils
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.mcduikit.widget.McDNestedScrollView
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.mcduikit.widget.util.AlertType
import com.ralnotra.order.DayPartBottomSheetDialog
import com.ralnotra.order.R
import com.ralnotra.order.activity.DataConsentActivity
import com.ralnotra.order.activity.OrderActivity
import com.ralnotra.order.activity.OrderHelperActivity
import com.ralnotra.order.activity.OrderProductDetailsActivity
import com.ralnotra.order.activity.ShareLocationActivity
import com.ralnotra.order.adapter.CarouselCategoryAdapter
import com.ralnotra.order.adapter.holder.StoreAndDeliveryInfoViewHolder
import com.ralnotra.order.adapter.recentorders.OrderViewHolder
import com.ralnotra.order.datasource.RestaurantDataSourceImpl
import com.ralnotra.order.datasource.RestaurantMenuDataSourceImpl
import com.ralnotra.order.listener.ChangeDayPartListener
import com.ralnotra.order.listener.OnChildFragmentDetachedListener
import com.ralnotra.order.listener.ReorderAnimationListener
import com.ralnotra.order.listener.StoreClosePopupListener
import com.ralnotra.order.model.DeliveryBreadCrumbInfo
import com.ralnotra.order.model.DeliveryBreadCrumbMessage
import com.ralnotra.order.model.McdDealCategory
import com.ralnotra.order.presenter.DeliveryOrderWallPresenter
import com.ralnotra.order.presenter.OrderWallPresenter
import com.ralnotra.order.presenter.OrderWallPresenterImpl
import com.ralnotra.order.util.AnimUtils
import com.ralnotra.order.util.DeliveryOrderAnalyticsUtil
import com.ralnotra.order.util.MenuTypeCalendarHelper
import com.ralnotra.order.util.OrderHelper
import com.ralnotra.order.util.OrderHelperExtended
import com.ralnotra.order.util.StoreHelper
import com.ralnotra.order.util.StoreHelperExtended
import com.ralnotra.order.util.StoreStatusHelper
import com.ralnotra.order.view.OrderFragmentView
import com.ralnotra.order.view.RecentOrderView
import com.ralnotra.order.viewmodel.FulfillmentSwitchVM
import com.ralnotra.orderaop.AspectLogging
import com.ralnotra.plpredesign.model.McdMenuCategory
import com.ralnotra.readyonarrival.view.customview.RoaRestaurantToolTipDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

/**
 * Order wall screen. It implements many listener interfaces so that child views and managers can
 * call back into it directly. The companion functions take the fragment as an explicit first
 * argument and a JoinPoint. The around helpers wrap some of them with telemetry reporting.
 */
open class OrderFragment : OrderBaseFulfillmentFragment(), OrderFragmentView, View.OnClickListener, OnChildFragmentDetachedListener,
    ReorderAnimationListener, RecentOrderView, ChangeDayPartListener, StoreAndDeliveryInfoViewHolder.OnStoreLayoutActionListener, StoreClosePopupListener,
    OrderBasketChangeListener, AccountFavoriteInteractor.OnFavoriteItemsChangedListener, LifecycleHandler {
    var isFirstLaunch = false

    var isOrderWallLoaded = false

    var headerLayout: ConstraintLayout? = null

    var isDayPartChanged = false

    var isStoreChanged = false

    var rootContainer: ViewGroup? = null

    var isDeliverySelected = false

    var recentOrdersLayout: LinearLayout? = null

    var termsAndConditionsValidator: TermsAndConditionsValidator? = null

    var isTermsAccepted = false

    var isFavoritesShown = false

    var topGuideline: Guideline? = null

    var carouselRecyclerView: RecyclerView? = null

    var carouselCategoryAdapter: CarouselCategoryAdapter? = null

    var carouselLayout: LinearLayout? = null

    var headerImageView: ImageView? = null

    var favoritesLayout: LinearLayout? = null

    var contentLayout: ConstraintLayout? = null

    var errorLayout: LinearLayout? = null

    var startOrderLayout: LinearLayout? = null

    var isReorderAnimating = false

    var isCategoriesLoaded = false

    var searchLayout: LinearLayout? = null

    var shimmerLayout: RelativeLayout? = null

    var menuLayout: LinearLayout? = null

    var dealsLayout: LinearLayout? = null

    var isViewDestroyed = false

    var closeImageView: ImageView? = null

    var separatorView: View? = null

    var orderViewHolders: MutableList<OrderViewHolder>? = null

    var storeId: String? = null

    var categoryId: String? = null

    var compositeDisposable: CompositeDisposable? = null

    var isDeliveryFlow = false

    @set:JvmName("setRecentOrdersVisibleFlag")
    var isRecentOrdersVisible = false

    var errorMessage: String? = null

    var isCarouselEnabled = false

    var isLifecycleObserverAdded = false

    /**
     * Holds AspectJ static parts named after the methods they describe. All start null and are
     * filled by initJoinPoints in the init block below.
     */

    private lateinit var mTvHeadingStoreClosePopup: McDTextView

    private lateinit var mTvSeeOpenLocation: McDTextView

    private lateinit var mTvContinueWithSame: McDTextView

    lateinit var presenter: OrderWallPresenter

    lateinit var nestedScrollView: McDNestedScrollView

    var mIsPendingRefresh = false

    var mIsFromLocationActivity = false

    var mLastClickTime: Long = 0

    var mPickupStoreLayout: ConstraintLayout? = null

    var mIsBasketRefreshPending = false

    var mParentContainer: ViewGroup? = null

    var mScrollToTopOnResume = false

    var mSkipCustomPageId = false

    var pickupStoreInfoLayout: LinearLayout? = null

    var mIsRecentAdded = false

    var mCampaignHeaderContent: String? = null

    var mNeedsPresenterResume = false

    /**
     * Time of the last accepted click, in elapsedRealtime milliseconds. 0 means no click yet.
     */
    @JvmField
    var lastClickTime: Long = 0

    @JvmField
    var learnMoreOpened = false

    @JvmField
    var categoriesLoading = false

    @JvmField
    var hasLoaded = false

    /**
     * RXJAVA disposable variable
     */
    @JvmField
    var disposables: CompositeDisposable? = null

    /**
     * Taken from the application context when the fragment is constructed, not from the host
     * activity.
     */
    @JvmField
    var appContext: Context? = ApplicationContext.getContext()

    /**
     * Woven method bodies and their advice wrappers; each wrapper runs the body
     * and reports the join point to telemetry.
     */

    /**
     * Each helper takes the fragment explicitly plus a join point, and the Around variants pass
     * their ProceedingJoinPoint on as that point.
     */

    /**
     * Passed to updateWallState when the order wall is refreshed.
     */
    @JvmField
    var hasPendingOrder: Boolean = false

    /**
     * True while the day part dialog is considered open; read by getScreenName.
     */
    @JvmField
    var dayPartDialogOpen = false

    /**
     * These lateinit properties throw if read before they are assigned.
     */
    lateinit var fulfillmentSwitchVM: FulfillmentSwitchVM

    lateinit var bottomContainer: ConstraintLayout

    lateinit var bannerLayout: LinearLayout

    @JvmField
    var errorStoreClosedLayout: LinearLayout? = null

    lateinit var dayPartLayout: RelativeLayout

    lateinit var storeInfoContainer: ViewGroup

    /**
     * Holds the last non-null analytics data passed to recordAnalyticsEvent.
     */
    @JvmField
    var lastAnalyticsValue: String? = null

    var isFromHomeBottomOrderTap = false

    var isFromRestaurantSelection = false

    var storeInfoViewHolder: StoreAndDeliveryInfoViewHolder? = null

    lateinit var storeClosePopupLayout: LinearLayout

    lateinit var fallbackLayout: LinearLayout

    lateinit var basketLayout: LinearLayout

    lateinit var categoryHeaderContainer: LinearLayout

    lateinit var categoriesLayout: LinearLayout

    private lateinit var mCategoriesMobileOrdering: McDTextView

    var oneAppOrderFlow = false

    var isFromLocationActivity = false

    // Builds the join point and runs the body through the logging advice.
    private fun showBasketLayout() {
        val point: JoinPoint = Factory.makeJP(showBasketLayoutStaticPart, this, this)
        // The same join point is passed both as the plain point and as the proceeding join point
        // the advice reports.
        showBasketLayoutAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    // The initPresenter signature (initJoinPoints) and the advice that creates the presenter,
    // initMembersAdvice; onActivityCreated calls it when no presenter exists yet.
    fun initPresenter() {
        val point = Factory.makeJP(initPresenterJoinPoint, this, this)
        initMembersAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    // launchStoreSearch calls it: the addActivityNewTask(Intent) signature around
    // addNavigationFlagsAdvice, which adds the new-task and clear-top flags.
    fun addNavigationFlags(intent: Intent) {
        val point = Factory.makeJP(addActivityNewTaskJoinPoint, this, this, intent)
        addNavigationFlagsAdvice(this, intent, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * These fields are lateinit. Reading any of them before `initJoinPoints` has assigned it throws
     * UninitializedPropertyAccessException, so that function has to run before any advised method
     * executes. Keeping them in the companion gives one set per class rather than per fragment
     * instance.
     */

    lateinit var carouselContainer: LinearLayout

    private lateinit var mTvExploreOurMenu: McDTextView

    var hasShownStoreStatus: Boolean = false

    /**
     * The Int is boxed with Conversions.intObject because join point arguments are objects; the
     * advice runs the pickup body and then reports to telemetry.
     */
    private fun onPickupDialogClick(dialog: DialogInterface, which: Int) {
        val point = Factory.makeJP(pickupDialogClickStaticPart, this, this, dialog, Conversions.intObject(which))
        aroundPickupDialog(this, dialog, which, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Same pattern as the pickup click, but routed through logDialogClick with the delivery join
     * point descriptor.
     */
    private fun onDeliveryDialogClick(dialog: DialogInterface, which: Int) {
        val point = Factory.makeJP(deliveryDialogClickStaticPart, this, this, dialog, Conversions.intObject(which))
        onDialogClickAdvice(this, dialog, which, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    // AspectJ join point bodies and their around advices; each advice runs its body
    // and then reports the execution to global telemetry.

    /**
     * This must be initialised before setClickListeners runs, or access throws.
     */
    lateinit var headerView: View

    @JvmField
    var errorPopupGuideline: Guideline? = null

    @JvmField
    var deliveryBannerLayout: ConstraintLayout? = null

    @JvmField
    var dayPartInfoLayout: LinearLayout? = null

    lateinit var upperFulfillmentLayout: LinearLayout

    /**
     * The carousel must be initialised before categories load, because its adapter is cleared
     * there first.
     */
    lateinit var categoriesCarousel: RecyclerView

    var categoryAdapter: CarouselCategoryAdapter? = null

    @JvmField
    var termsValidator: TermsAndConditionsValidator? = null

    /**
     * This must be initialised before any reorder animation starts; reading it earlier throws.
     */
    lateinit var recentOrderHolders: MutableList<OrderViewHolder>

    private fun loadCategoryCarousel(menuCategories: List<McdMenuCategory>, isFav: Boolean) {
        // The join point carries both arguments so the advice and telemetry see the same values
        // the body uses.
        val point = Factory.makeJP(sLoadCategoriesPart, this, this, menuCategories, isFav)
        // The advice runs the body first and only then reports to telemetry, so a body that throws
        // is never tracked. The advice's null return value is discarded here.
        loadCategoryCarouselAdvice(this, menuCategories, isFav, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    private fun onCategoryClicked(category: McdMenuCategory?, view: View?) {
        // The category and the clicked view are forwarded unchanged. The body ignores the view and
        // opens the category.
        val point = Factory.makeJP(sCategoryClickPart, this, this, category, view)
        onCategoryClickAdvice(this, category, view, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    private lateinit var mStoreNameText: McDTextView

    private lateinit var mDayPartText: McDTextView

    private lateinit var mDayPartStore: McDTextView

    private lateinit var mTvErrorMsgStoreClosePopup: McDTextView

    @JvmField
    var isStoreClosePopupDismissed: Boolean = false

    @JvmField
    var isPodClosePopupShown: Boolean = false

    @JvmField
    var productId: String? = null

    @JvmField
    var foundationalCheckInError: Boolean = false

    @JvmField
    var isFromDeepLink: Boolean = false

    lateinit var orderActivity: OrderActivity

    @JvmField
    var lifecycleObserver: McDAppLifecycleObserverWithHandler? = null

    @JvmField
    var categoryContainer: ViewGroup? = null

    @JvmField
    var dcsEnabled: Boolean = false

    @JvmField
    var deliveryFlowDisabled: Boolean = false

    private fun enableToolbarBackAccessibility() {
        // The call goes through the advice instead of the body directly, so telemetry is recorded
        // for it as well.
        val point = Factory.makeJP(toolbarAccessibilityStaticPart, this, this)
        enableToolbarBackAccessibilityAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    // AspectJ-woven method bodies and the logging advice wrapped around them.

    lateinit var storeClosePopupContent: ConstraintLayout

    lateinit var errorPopupImage: ImageView

    lateinit var menuSection: LinearLayout

    @JvmField
    var isFragmentReady = false

    @JvmField
    var isVisibilityLocked = false

    private fun handlePerfHttpResult(isMenuChanged: Boolean?, exception: McDException?, errorInfo: PerfHttpErrorInfo?) {
        // Builds the join point from the static part and the call's arguments, so that
        // trackOperationResult can hand it to telemetry.
        val joinPoint = Factory.makeJP(perfErrorJoinPoint, this, this, arrayOf<Any?>(isMenuChanged, exception, errorInfo))
        trackOperationResult(this, isMenuChanged, exception, errorInfo, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    private var categoriesMobileOrderingText: McDTextView? = null

    private var dayPartStoreText: McDTextView? = null

    private var dayPartText: McDTextView? = null

    private var storeNameText: McDTextView? = null

    private var exploreOurMenuText: McDTextView? = null

    var contentContainer: ViewGroup? = null

    var headerIcon: ImageView? = null

    var categoryShimmerLayout: LinearLayout? = null

    val tomorrow : String
        get() = getString(R.string.tomorrow)

    /**
     * bindViews must run first, because it sets deliveryFlowDisabled, which the next two calls
     * read to pick their root view.
     */
    fun initViews(view: View) {
        bindViews(view)
        observeContainerLayout()
        // With the new wall design the views are set up from the store info container, when one is set
        setUpHeaderViews(if (deliveryFlowDisabled) storeInfoContainer ?: view else view)
        setUpStoreInfoViews(if (deliveryFlowDisabled) storeInfoContainer ?: view else view)
        // This local shadows the orderActivity property, which this method leaves unchanged.
        val orderActivity = A4() as OrderActivity
        this.headerIcon = orderActivity.basketIcon
        (A4() as McDBaseActivity).showBottomNavigation(!(A4() as McDBaseActivity).isBasketOpen())
        (A4() as BaseActivity).showHideArchusIcon(!(A4() as McDBaseActivity).isBasketOpen())
        setUpFulfillmentInfo()
        val orderModuleInteractor = DataSourceHelper.getOrderModuleInteractor()
        if (orderModuleInteractor.isDeliverEnabled) {
            dayPartLayout!!.visibility = View.GONE
        }

        deliveryBannerLayout = view.findViewById(R.id.recentOrderShimmer)
        categoryShimmerLayout = view.findViewById(R.id.categoryShimmer)
        carouselContainer = view.findViewById(R.id.carousel_shimmer_layout)
        initShimmers()
        if (AppConfigurationManager.getInstance().getBooleanForKey("user_interface.isAllergenDisclaimerToBeShown")) {
            view.findViewById<View>(R.id.allergen_disclaimer_textview).visibility = View.VISIBLE
        }
    }

    fun bindViews(view: View) {

        nestedScrollView = view.findViewById(R.id.order_scroll_view)
        // The wall's container, whose first layout checks the check-in tooltip (observeContainerLayout).
        contentContainer = nestedScrollView
        dayPartStoreText = view.findViewById(R.id.order_wall_day_part_store)
        dayPartText = view.findViewById(R.id.order_wall_day_part_text)
        categoriesLayout = view.findViewById(R.id.categories)
        bottomContainer = view.findViewById(R.id.pre_categories_layout)
        basketLayout = view.findViewById(R.id.post_categories_layout)
        categoryHeaderContainer = view.findViewById(R.id.header_categories)
        bannerLayout = view.findViewById(R.id.footer_categories)
        categoriesMobileOrderingText = view.findViewById(R.id.categories_header_pickup_and_mcDelivery_text)
        storeNameText = view.findViewById(R.id.order_wall_store_name)
        errorStoreClosedLayout = view.findViewById(R.id.error_store_closed_layout)
        dayPartLayout = view.findViewById(R.id.order_wall_day_part_layout)
        fallbackLayout = view.findViewById(R.id.recent_order_container_layout)
        menuSection = view.findViewById(R.id.recent_orders)
        headerView = view.findViewById(R.id.view_all_recent_orders)
        exploreOurMenuText = view.findViewById(R.id.explore_our_menu)
        // The flag is re-read on every bind. It decides the address layout's visibility below and
        // the root passed to the header and store-info setup.
        deliveryFlowDisabled = AppCoreUtils.isStoreSelectionAndNewWallDesignEnable()
        categoriesCarousel = view.findViewById(R.id.categories_carousel)

        // When the store-selection / new-wall-design flag is on, the address layout is hidden.
        view.findViewById<View>(R.id.fragment_addresslayout).visibility = if (deliveryFlowDisabled) View.GONE else View.VISIBLE
    }

    fun getBasketImageView(): ImageView? {
        return headerIcon
    }

    fun launchDeliveryAddressScreen() {
        // The checks run in order, so the web-view address flag wins even when one-app delivery is
        // also enabled. Only the one-app branch passes request code 7001; the others pass -1.
        if (DataSourceHelper.getOneApDeliveryModuleInteractor().isUberWebViewAddressEnabled) {
            OrderHelper.launchUberAddressScreen(A4(), -1, AppCoreConstants.AnimationType.ENTER_SLIDE_UP_BOTTOM_EXIT_FADE_OUT, "INTENT_EXTRA_ADDRESS_CALLER_DETAILS", true)
        } else if (DataSourceHelper.getOneApDeliveryModuleInteractor().isOneAppDeliverEnabled) {
            DataSourceHelper.getOrderModuleInteractor().launchFeeAndETAScreen(A4(), 7001, AppCoreConstants.AnimationType.ENTER_SLIDE_IN_RIGHT_EXIT_SLIDE_OUT_LEFT)
        } else {
            DataSourceHelper.getOrderModuleInteractor().launchFeeAndETAScreen(A4(), -1, AppCoreConstants.AnimationType.ENTER_SLIDE_IN_RIGHT_EXIT_SLIDE_OUT_LEFT)
        }
    }

    private fun checkTermsSequence() {
        // DoorDash uses its own terms and conditions sequence
        when (OrderHelper.getDSPID()) {
            "doordash" -> {
                // termsValidator must be set before this runs, or !! throws. Any other id,
                // including null, takes the else branch.
                termsValidator!!.checkForTermsAndConditionsSequence("6", 6)
            }
            else -> {
                termsValidator!!.checkForTermsAndConditionsSequence("5", 5)
            }
        }
    }

    fun setUpWall() {
        // The order is fixed: reset the state first, then apply the configuration, then refresh
        // the content.
        resetWallState()
        applyWallConfiguration()
        refreshWallContent()
    }

    fun addCategoryRow(category: McdDealCategory) {
        // When productId is set, this call adds nothing.
        if (productId == null) {
            val inflater = A4().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // The row is inflated with no parent, so the layout_ attributes on its root are not
            // applied. addView below gives it the container's default params.
            val categoryRow = inflater.inflate(R.layout.category_list_item_row, null) as ConstraintLayout
            val categoryText = categoryRow.findViewById<McDTextView>(R.id.category_name)
            val categoryImage = categoryRow.findViewById<ImageView>(R.id.category_image)
            val shimmerViewContainer = categoryRow.findViewById<ShimmerFrameLayout>(R.id.skeletonOvalView)
            // The label is always the deals text, whatever the category's name.
            categoryText.text = getString(R.string.order_deals_label)
            var categoryRowSetForDeal = false
            // The local deals drawable is used only when the multi-language flag is on and the
            // drawable resolves. Otherwise the remote image is named from imageName; for example,
            // "deals" loads "deals.jpg".
            if (AppCoreUtils.isMultiLanguageCategoryImagesEnabled()) {
                val drawable = AppCompatResources.getDrawable(ApplicationContext.getAppContext(), R.drawable.menu_deals)
                if (drawable != null) {
                    // Glide is given the application context, so the load is not tied to this
                    // fragment's lifecycle.
                    Glide.with(appContext!!).load(R.drawable.menu_deals)
                        .dontAnimate()
                        .listener(createImageLoadListener(shimmerViewContainer)).into(categoryImage)
                    categoryRowSetForDeal = true
                }
            }
            if (!categoryRowSetForDeal) {
                Glide.with(appContext!!)
                    .load(OrderHelper.getImageUrl("${category.imageName}.jpg", OrderHelper.ImageSize.DEFAULT))
                    .dontAnimate()
                    .listener(createImageLoadListener(shimmerViewContainer)).into(categoryImage)
            }
            setUpCategoryRow(categoryRow)
            categoriesLayout!!.addView(categoryRow)
            onCategoryRowAdded()
        }
    }

    fun sendRecentOrdersAnalytics() {
        when {
            // Only the first visible match is tracked. If the recent orders and the FTU layout are
            // both visible, "Recent Orders Present" is sent.
            fallbackLayout!!.visibility == View.VISIBLE -> {
                trackWallAnalytics(null, null, null, "Recent Orders Present")
            }
            bottomContainer!!.visibility == View.VISIBLE -> {
                trackWallAnalytics(null, null, null, "FTU")
            }
            else -> {
                trackWallAnalytics(null, null, null, "No Recent Orders Present")
            }
        }
        AnalyticsHelper.getExistingInstance().setContentVersion(ImmersiveCampaignHelper.getAnalyticsContentVersion())
        refreshStoreStatus()
    }

    /**
     * populateRecentOrders
     * Method to populate recent orders.
     *
     * @param recentOrders The list of recent orders.
     */
    fun populateRecentOrders(recentOrders: List<RecentOrder>?) {
        // Nothing is populated once the fragment is detached or its activity is finishing.
        if (!isAdded || !AppCoreUtils.isActivityAlive(A4())) {
            return
        }
        // When menuSection is null, the whole rebuild is skipped, but the header accessibility
        // text below is still set.
        menuSection?.let {
            menuSection!!.removeAllViews()
            // The holder list is replaced on each call, so it always matches the rows rebuilt
            // after removeAllViews.
            recentOrderHolders = ArrayList()
            // A null list throws here. An empty list leaves no rows and an empty holder list.
            recentOrders!!.indices.forEach { i ->
                val innerView = LayoutInflater.from(hostContext).inflate(R.layout.item_recent_order_products, null, false)
                val holder = OrderViewHolder(innerView, this, true, dcsEnabled)
                // Each holder gets the full list plus its own index.
                holder.setRecentOrders(recentOrders)
                holder.setAnimationListener(this)
                holder.setPresenter(presenter)
                holder.setItemPosition(i)

                var bottomDivider = innerView.findViewById<View>(R.id.bottom_divider)
                bottomDivider.visibility = View.GONE
                // The divider shows only under the first row when there are exactly two rows. With
                // one or three rows, none is shown.
                if (i == 0 && recentOrders.size == 2) {
                    bottomDivider.visibility = View.VISIBLE
                }

                recentOrderHolders!!.add(holder)
                menuSection!!.addView(holder.itemView)
            }
            fallbackLayout!!.contentDescription = getString(R.string.acs_menu_wall_recent_orders_header)
        }
        (A4() as McDBaseActivity).setAccessibilityForHeaderIcon(getString(R.string.menu_wall))
    }

    private fun showRecentOrders() {
        fallbackLayout!!.visibility = View.VISIBLE
        updateStoreOpenViews(false)
        updateRecentOrdersLayout()
        // The flag is set before loadWallContent, so anything it triggers sees the status as
        // already shown.
        hasShownStoreStatus = true
        loadWallContent()
    }

    fun clearPopupFlagAndRefresh() {
        // The loading flag is cleared first, so refreshStoreStatus does not treat the categories
        // as still loading.
        categoriesLoading = false
        refreshStoreStatus()
    }

    fun updateStoreClosedGuideline() {
        val activityStoreClosePopUpOuter = orderActivity!!.findViewById<ConstraintLayout>(R.id.activityStoreClosePopUpOuter)
        val cn = ConstraintSet()
        cn.clone(activityStoreClosePopUpOuter)

        val value = TypedValue()
        // The padding dimen is chosen by whether delivery is enabled. It must be a float resource;
        // a value of 0.3, for example, puts the guideline 30% down.
        if (DataSourceHelper.getOrderModuleInteractor().isDeliverEnabled) {
            resources.getValue(R.dimen.store_closed_error_popup_padding_pickup_delivery, value, true)
        } else {
            resources.getValue(R.dimen.store_closed_error_popup_padding_pickup_only, value, true)
        }

        errorPopupGuideline!!.setGuidelinePercent(value.getFloat())

        // The top of the guideline is pinned to the bottom of the outer popup layout.
        cn.connect(R.id.guideline_error_store_pop_up_closed_top, ConstraintSet.TOP, R.id.activityStoreClosePopUpOuter, ConstraintSet.BOTTOM)
        cn.applyTo(activityStoreClosePopUpOuter)
    }

    fun observeContainerLayout() {
        // The listener removes itself on its first callback, so it fires once per call.
        contentContainer!!.viewTreeObserver.addOnGlobalLayoutListener(OrderFragmentGlobalLayoutListener(this))
    }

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
     * Set from the application context when the object is built, so it already has a value before
     * attach. The image loads in addCategoryRows use it.
     */
    @JvmField
    var context: Context = ApplicationContext.getAppContext()

    @JvmField
    var mHasShownStoreStatus = false

    override fun showFragmentTitle(message: String?) {
        // Each public method only packs this and its arguments into a join point and hands it to a
        // static around function in the companion. The arguments given to makeJP follow the
        // method's parameter order.
        val point = Factory.makeJP(showStoreStatusMessagePart, this, this, message)
        traceStringAction(this, message, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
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
        openRestaurantSearchAdvice(
            this, text, index, label, isEnabled, isSelected, tag, point,
            AspectLogging.aspectOf(), point as ProceedingJoinPoint
        )
    }

    fun refreshOrderWall() {
        val point = Factory.makeJP(refreshOrderWallPart, this, this)
        refreshOrderWallAround(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun setupViews() {
        val point = Factory.makeJP(setupViewsPart, this, this)
        bindStoreClosePopupViewsAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun markFragmentViewAccessible() {
        val point = Factory.makeJP(markFragmentViewAccessiblePart, this, this)
        markFragmentViewAccessibleAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun setTextWithSize12(textView: McDTextView?, text: String?) {
        val point = Factory.makeJP(setTextWithSize12Part, this, this, textView, text)
        setTextWithSize12Advice(this, textView!!, text, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun resetOrderActivityState() {
        val point = Factory.makeJP(resetOrderActivityStatePart, this, this)
        resetOrderActivityStateAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun setDeliveryLayoutVisible(visible: Boolean) {
        val point = Factory.makeJP(setDeliveryLayoutVisiblePart, this, this, Conversions.booleanObject(visible))
        setDeliveryBannerVisibilityAdvice(this, visible, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun refreshDayParts() {
        val point = Factory.makeJP(refreshDayPartsPart, this, this)
        resetDayPartOpenAround(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun setHeaderClickListener(layout: ConstraintLayout?) {
        val point = Factory.makeJP(setHeaderClickListenerPart, this, this, layout)
        setHeaderClickListenerAdvice(this, layout!!, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun isCustomHeaderAlwaysVisible(): Boolean {
        val point = Factory.makeJP(isCustomHeaderAlwaysVisiblePart, this, this)
        // The around function returns an untyped value, and booleanValue unboxes it into this
        // method's result.
        return Conversions.booleanValue(
            isCustomHeaderAlwaysVisibleAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
        )
    }

    fun navigateToRestaurantSlide() {
        val point = Factory.makeJP(navigateToRestaurantSlidePart, this, this)
        navigateToRestaurantSlideAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun verifyGeoFence() {
        val point = Factory.makeJP(verifyGeoFencePart, this, this)
        verifyGeoFenceAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun refreshStoreStatus(calendar: StoreMenuTypeCalendar? = null) {
        val point = Factory.makeJP(refreshStoreStatusPart, this, this, calendar)
        onMenuCalendarLoadedAdvice(this, calendar, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun scrollToMenuSection(position: Int) {
        val point = Factory.makeJP(scrollToMenuSectionPart, this, this, Conversions.intObject(position))
        scrollToMenuSectionAdvice(this, position, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun updateFulfillmentHeader() {
        val point = Factory.makeJP(updateFulfillmentHeaderPart, this, this)
        updateFulfilmentAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun hideDealDialog(flag: Boolean) {
        val point = Factory.makeJP(hideDealDialogPart, this, this, Conversions.booleanObject(flag))
        hideDealDialogAdvice(this, flag, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun logUnusedWarning() {
        val point = Factory.makeJP(logUnusedWarningPart, this, this)
        logUnusedWarningAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun postDelayedUpdate(position: Int, delay: Long) {
        val point = Factory.makeJP(
            postDelayedUpdatePart, this, this, Conversions.intObject(position),
            Conversions.longObject(delay)
        )
        handleHeaderItemClickAdvice(this, position, delay, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun shouldShowStoreInfo(): Boolean {
        val point = Factory.makeJP(shouldShowStoreInfoPart, this, this)
        return Conversions.booleanValue(
            isTrackedEventAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
        )
    }

    fun refreshStoreLayout() {
        val point = Factory.makeJP(refreshStoreLayoutPart, this, this)
        refreshPodStateAround(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun updateDeliveryLayout() {
        val point = Factory.makeJP(updateDeliveryLayoutPart, this, this)
        showDeliveryPricesDisclaimerAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun getBonusPointText(): String? {
        val point = Factory.makeJP(getBonusPointTextPart, this, this)
        // The around function returns an untyped value. Anything other than a String or null
        // throws ClassCastException at this cast.
        return telemetryAroundGetUntilText(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as String?
    }

    open fun initStoreInfoLayout(group: ViewGroup?) {
        val point = Factory.makeJP(initStoreInfoLayoutPart, this, this, group)
        setParentContainerAdvice(this, group, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun dispatchSelectedItem(id: Int) {
        val point = Factory.makeJP(dispatchSelectedItemPart, this, this, Conversions.intObject(id))
        dispatchSelectedItemAround(this, id, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun setMenuVisible(visible: Boolean) {
        val point = Factory.makeJP(setContentVisiblePart, this, this, Conversions.booleanObject(visible))
        setCarouselVisibleAdvice(this, visible, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun isFragmentReady(): Boolean {
        val point = Factory.makeJP(isFragmentReadyPart, this, this)
        return Conversions.booleanValue(
            isHostActivityReadyAround(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
        )
    }

    fun refreshBasketView() {
        val point = Factory.makeJP(refreshBasketViewPart, this, this)
        refreshBasketIconAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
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
        showRestaurantErrorAdvice(this, error, cancelable, isFragmentVisible, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * These static parts are lateinit and must be assigned before any public method above runs.
     * Reading one earlier throws UninitializedPropertyAccessException.
     */

    @JvmField
    var stateFlag: Boolean = false

    override fun getFragmentTitle(): String? {
        // A new join point object is built on every call, so wrappers invoked often, such as the
        // availability checks during list binding, pay that allocation each time. Passing this
        // twice fills both the "this" and the "target" slots of the join point.
        val point = Factory.makeJP(screenTitleStaticPart, this, this)
        // The cast to ProceedingJoinPoint throws ClassCastException if makeJP ever returns a join
        // point that does not implement it. The body hands back Object, so its result is cast to
        // String?. A null passes through, and any other type throws.
        return getAnalyticsScreenNameAround(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as String?
    }

    fun setUpView(view: View) {
        val point = Factory.makeJP(setUpViewStaticPart, this, this, view)
        bindViewsAdvice(this, view, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun getFragmentTag(): String? {
        val point = Factory.makeJP(screenNameStaticPart, this, this)
        return getScreenNameAround(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as String?
    }

    fun setUpOrderViews() {
        val point = Factory.makeJP(setUpOrderViewsStaticPart, this, this)
        addCategoryFooterAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun getCategoryObserver(): McDObserver<MenuCategory> {
        val point = Factory.makeJP(createMenuCategoryObserverStaticPart, this, this)
        // The type argument is erased at runtime, so this cast checks only for McDObserver. A
        // mismatched element type would surface later, where an emitted item is used.
        @Suppress("UNCHECKED_CAST")
        return traceObserverResult(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as McDObserver<MenuCategory>
    }

    fun createImageLoadListener(shimmerLayout: ShimmerFrameLayout): RequestListener<Drawable>? {
        val point = Factory.makeJP(createImageLoadListenerStaticPart, this, this, shimmerLayout)
        // Erasure applies here too, so only RequestListener itself is checked. A null result
        // passes through as null, which the nullable return type allows.
        @Suppress("UNCHECKED_CAST")
        return traceListenerResult(this, shimmerLayout, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as RequestListener<Drawable>?
    }

    fun updateTitle(text: String?) {
        val point = Factory.makeJP(updateTitleStaticPart, this, this, text)
        traceStringAction(this, text, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun showMenuCalendar(calendar: StoreMenuTypeCalendar?) {
        val point = Factory.makeJP(onMenuTypeCalendarReceivedStaticPart, this, this, calendar)
        onMenuCalendarLoadedAdvice(this, calendar, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun onStoreChanged() {
        val point = Factory.makeJP(onStoreChangedStaticPart, this, this)
        onStoreAddressTappedAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun refreshMenuList() {
        val point = Factory.makeJP(refreshMenuListStaticPart, this, this)
        refreshCarouselAdapterAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun openMenuCategory(category: McdMenuCategory?) {
        val point = Factory.makeJP(openMenuCategoryStaticPart, this, this, category)
        openCategoryPlpAdvice(this, category!!, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun getMenuTitle(): String? {
        val point = Factory.makeJP(sectionNameStaticPart, this, this)
        return getTrackingPageNameAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as String?
    }

    fun isItemAvailable(position: Int, timestamp: Long): Boolean {
        // Position and timestamp are boxed to Integer and Long for the join point, while the body
        // gets the raw Int and Long.
        val point = Factory.makeJP(isItemAvailableStaticPart, this, this, Conversions.intObject(position), Conversions.longObject(timestamp))
        // The body returns Object, so its result is unboxed back into the primitive Boolean here.
        return Conversions.booleanValue(isOpenLocationClickAdvice(this, position, timestamp, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    fun updateBasketBar() {
        val point = Factory.makeJP(updateBasketBarStaticPart, this, this)
        hideBottomContainerIfNotNeededAround(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun onMenuViewClicked(view: View?) {
        val point = Factory.makeJP(onMenuViewClickedStaticPart, this, this, view)
        onMenuViewClickedAroundBody(this, view, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun resetMenuState() {
        val point = Factory.makeJP(resetMenuStateStaticPart, this, this)
        resetCategoriesLoadingAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * A subclass override replaces this whole wrapper. The join point for a subclass call is
     * therefore built only if the override calls super.updateRestaurant.
     */
    open fun updateRestaurant(restaurant: Restaurant?) {
        val point = Factory.makeJP(updateRestaurantStaticPart, this, this, restaurant)
        showOffsetTimeNoticeAdvice(this, restaurant, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun selectCategory(position: Int) {
        // position is boxed for the join point only, and selectCategoryAroundBody receives the
        // primitive Int.
        val point = Factory.makeJP(selectCategoryStaticPart, this, this, Conversions.intObject(position))
        onOrderStateChangedAround(this, position, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun setFragmentRefreshing(visible: Boolean) {
        // visible is boxed with Conversions.booleanObject for the join point, and the body
        // receives the primitive value.
        val point = Factory.makeJP(setLoadingVisibleStaticPart, this, this, Conversions.booleanObject(visible))
        hideFallbackLayoutAdvice(this, visible, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Same rule as updateRestaurant: an override skips this join point unless it calls
     * super.refreshStoreInfo.
     */
    open fun refreshStoreInfo() {
        val point = Factory.makeJP(refreshStoreInfoStaticPart, this, this)
        navigateOrderEntryAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun onBasketUpdated() {
        val point = Factory.makeJP(onBasketUpdatedStaticPart, this, this)
        logUnusedMethodAround(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun hideLoadingViews() {
        val point = Factory.makeJP(hideLoadingViewsStaticPart, this, this)
        updateAccessibilityDescriptionsAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun sendAnalyticsEvent(category: String?, action: String?, label: String?, value: String?) {
        // AspectJ's Factory.makeJP has overloads for zero, one and two arguments only. With four
        // arguments they must go in an Object array, in declared order, because JoinPoint.getArgs
        // returns them by position.
        val point = Factory.makeJP(sendAnalyticsEventStaticPart, this, this, arrayOf<Any?>(category, action, label, value))
        recordAnalyticsEventAround(this, category, action, label, value, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun loadMenuCategories() {
        val point = Factory.makeJP(loadMenuCategoriesStaticPart, this, this)
        loadOrderWallAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun isCustomOrderHeaderEnabled(): Boolean {
        val point = Factory.makeJP(canShowDealsStaticPart, this, this)
        // The Object result of the body is unboxed into the Boolean return value.
        return Conversions.booleanValue(isCustomOrderHeaderEnabledAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    /**
     * Same rule: an override of reloadMenu gets no join point of its own unless it calls super.
     */
    open fun reloadMenu() {
        val point = Factory.makeJP(reloadMenuStaticPart, this, this)
        onStoreRefreshAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun isFragmentLoaded(): Boolean {
        val point = Factory.makeJP(isMenuLoadedStaticPart, this, this)
        // The body's Object result is unboxed here, so isMenuLoaded always returns a primitive
        // Boolean to callers.
        return Conversions.booleanValue(getPendingRefreshAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    override fun getDealsTitle(): String? {
        val point = Factory.makeJP(displayLabelStaticPart, this, this)
        return getReopensAtTextAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as String?
    }

    override fun highlightRecentOrders(positions: IntArray?) {
        val point = Factory.makeJP(onPositionsUpdatedStaticPart, this, this, positions)
        // The IntArray goes into the join point as a single object, not spread into separate
        // arguments, so getArgs holds one element here.
        fillLocationOnScreenAdvice(this, positions, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * An override bypasses the join point here unless it calls super.showStoreClosedState.
     */
    open fun showStoreClosedState() {
        val point = Factory.makeJP(showStoreClosedStateStaticPart, this, this)
        showStoreClosedPopupAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun showFragmentBreadCrumb(info: DeliveryBreadCrumbInfo?) {
        val point = Factory.makeJP(showDeliveryBreadCrumbStaticPart, this, this, info)
        trackDeliveryBreadCrumbAround(this, info!!, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun updateToolbar() {
        val point = Factory.makeJP(updateToolbarStaticPart, this, this)
        scheduleToolbarAccessibilityAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun canShowRecentOrders(): Boolean {
        val point = Factory.makeJP(canShowRecentOrdersStaticPart, this, this)
        // The body result is unboxed from Object into the Boolean return.
        return Conversions.booleanValue(getRecentAddedAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    fun scrollMenuToTop() {
        val point = Factory.makeJP(scrollMenuToTopStaticPart, this, this)
        scrollToTopAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun getSelectedCategoryName(): String? {
        val point = Factory.makeJP(storeLabelStaticPart, this, this)
        return getClosedTextAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as String?
    }

    fun setUpBasket() {
        val point = Factory.makeJP(setUpBasketStaticPart, this, this)
        scheduleUpdateAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Same boxing as isItemAvailable: position becomes an Integer and timestamp a Long, in
     * parameter order.
     */
    fun isCategoryAvailable(position: Int, timestamp: Long): Boolean {
        val point = Factory.makeJP(isCategoryAvailableStaticPart, this, this, Conversions.intObject(position), Conversions.longObject(timestamp))
        return Conversions.booleanValue(isStoreCloseClickAllowedAdvice(this, position, timestamp, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    override fun showFragmentStatus(info: StoreStatusInfo?) {
        val point = Factory.makeJP(onStoreStatusChangedStaticPart, this, this, info)
        showStoreClosedInfoAround(this, info, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun getFulfillmentLabel(): String? {
        val point = Factory.makeJP(fulfillmentLabelStaticPart, this, this)
        return getClosedMessageAround(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as String?
    }

    fun showMenuContent() {
        val point = Factory.makeJP(showMenuContentStaticPart, this, this)
        showRoaToolTipAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun updateStoreStatus() {
        val point = Factory.makeJP(updateStoreStatusStaticPart, this, this)
        resetStoreClosedStatusAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun showDealCategory(category: McdDealCategory) {
        // category is non-null in the signature and goes into the join point unchanged.
        val point = Factory.makeJP(onDealCategoryLoadedStaticPart, this, this, category)
        onDealCategoryLoadedAroundBody(this, category, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun buildStoreStatusText(): SpannableString? {
        val point = Factory.makeJP(buildStoreStatusTextStaticPart, this, this)
        // The body's Object result is cast to SpannableString?. A plain String returned by the
        // body would throw here rather than convert.
        return buildNearestLocationTextAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as SpannableString?
    }

    fun updateDealsSection() {
        val point = Factory.makeJP(updateDealsSectionStaticPart, this, this)
        updateHeaderAccessibilityAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun showRecentOrder(order: RecentOrder?) {
        val point = Factory.makeJP(onRecentOrderSelectedStaticPart, this, this, order)
        logUnusedRecentOrderAdvice(this, order, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun setBasketVisible(visible: Boolean) {
        // visible is boxed only for the join point, and setBasketVisibleAroundBody receives the
        // raw Boolean.
        val point = Factory.makeJP(setBasketVisibleStaticPart, this, this, Conversions.booleanObject(visible))
        showFallbackLayoutAdvice(this, visible, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onReorderAnimationEnd() {
        val point = Factory.makeJP(onReorderAnimationEndStaticPart, this, this)
        launchRecentFavesAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * An override bypasses the join point here unless it calls super.refreshFulfillmentInfo.
     */
    open fun refreshFulfillmentInfo() {
        val point = Factory.makeJP(refreshFulfillmentInfoStaticPart, this, this)
        trackFulfilmentTypeChangeAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onChildFragmentDetached() {
        val point = Factory.makeJP(onChildFragmentDetachedJoinPoint, this, this)
        logUnusedMethodWithTagAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun actionOnDelivery() {
        val point = Factory.makeJP(actionOnDeliveryStaticPart, this, this)
        selectDeliveryFulfillmentAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun actionOnPickup() {
        val point = Factory.makeJP(actionOnPickupStaticPart, this, this)
        selectPickupFulfillmentAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun getStoreOpenText(info: StoreStatusInfo?): String? {
        val point = Factory.makeJP(storeOpenTextStaticPart, this, this, info)
        return getStoreStatusMessageAdvice(this, info, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as String?
    }

    override fun showCategories(category: McdDealCategory?, list: List<McdMenuCategory>) {
        // Two arguments fit the two-argument makeJP overload, so no array is built here, unlike
        // sendAnalyticsEvent.
        val point = Factory.makeJP(addDealCategoryStaticPart, this, this, category, list)
        updateOrderWallAdvice(this, category, list, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun hideDealsSection() {
        val point = Factory.makeJP(hideDealsSectionStaticPart, this, this)
        setStorePopupAccessibilityOrderAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun handleLifecycleEvent() {
        val point = Factory.makeJP(handleLifecycleEventStaticPart, this, this)
        telemetryAroundAddLayoutListener(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun showFragmentAlert(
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
        showOrderAlertAdvice(this, message, iconRes, title, showIcon, cancelable, actionText, type, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun checkDeliveryState() {
        val point = Factory.makeJP(checkDeliveryStateStaticPart, this, this)
        checkDeliveryConsentStatusAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun getStoreCloseText(info: StoreStatusInfo?): String? {
        val point = Factory.makeJP(storeCloseTextStaticPart, this, this, info)
        return getStoreClosedMessageAdvice(this, info, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as String?
    }

    fun showDealsSection() {
        val point = Factory.makeJP(showDealsSectionStaticPart, this, this)
        setAccessibilityImportantAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun handleIntent(intent: Intent?) {
        val point = Factory.makeJP(handleIntentStaticPart, this, this, intent)
        launchIntentAdvice(this, intent, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun setUpCategoryList() {
        val point = Factory.makeJP(setUpCategoryListStaticPart, this, this)
        addDividerAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun updateDayPart() {
        val point = Factory.makeJP(updateDayPartStaticPart, this, this)
        showDayPartDialogAround(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun getStoreStatusText(isOpen: Boolean): String? {
        // isOpen is boxed for the join point, and the body still receives the primitive.
        val point = Factory.makeJP(storeStatusTextStaticPart, this, this, Conversions.booleanObject(isOpen))
        return getStoreClosedMessageAdvice(this, isOpen, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as String?
    }

    fun trackScreenView() {
        val point = Factory.makeJP(trackScreenViewStaticPart, this, this)
        trackContinueLocationAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun showRecentError(exception: McDException?) {
        // A null exception goes into the join point arguments as null, and the body receives the
        // same null.
        val point = Factory.makeJP(onErrorStaticPart, this, this, exception)
        logUnusedErrorAdvice(this, exception, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onFavoriteItemsChanged() {
        val point = Factory.makeJP(onFavoritesChangedStaticPart, this, this)
        showPodClosePopupOnceAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun onBasketChanged() {
        val point = Factory.makeJP(onBasketChangedStaticPart, this, this)
        handleBonusPointReturnAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun getHostActivity(): FragmentActivity? {
        val point = Factory.makeJP(hostActivityStaticPart, this, this)
        // The body's Object result is cast to FragmentActivity? (McDBaseFragment's type), so a
        // null passes and any other value throws ClassCastException.
        return getOrderActivityAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as FragmentActivity?
    }

    override fun onDayPartChanged(currentDayPart: StoreMenuTypeCalendar?) {
        // The day part chosen (ChangeDayPartListener, onDayPartChanged's signature) is selected
        // through selectStoreMenuCalendarAdvice.
        val point = Factory.makeJP(onDayPartChangedStaticPart, this, this, currentDayPart)
        selectStoreMenuCalendarAdvice(this, currentDayPart, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun showPickupState() {
        val point = Factory.makeJP(showPickupStateStaticPart, this, this)
        launchStoreSearchAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun getStoreHoursText(isOpen: Boolean, info: StoreStatusInfo?): String? {
        // isOpen is boxed and info follows it unchanged. The two-argument overload keeps them in
        // parameter order.
        val point = Factory.makeJP(storeHoursTextStaticPart, this, this, Conversions.booleanObject(isOpen), info)
        return getStoreStatusTextAdvice(this, isOpen, info, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as String?
    }

    fun clearPendingUpdates() {
        val point = Factory.makeJP(clearPendingUpdatesStaticPart, this, this)
        resetOrderSelectionsAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun updateMenuCategories(list: List<McdMenuCategory>?) {
        val point = Factory.makeJP(updateMenuCategoriesStaticPart, this, this, list)
        loadCategoriesAdvice(this, list, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun onStoreClosePopupResult(accepted: Boolean) {
        // accepted is boxed for the join point, and the body gets the primitive.
        val point = Factory.makeJP(onStoreClosePopupResultStaticPart, this, this, Conversions.booleanObject(accepted))
        onStoreClosePopupActionAdvice(this, accepted, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * An override bypasses the join point here unless it calls super.refreshOrderScreen.
     */
    open fun refreshOrderScreen() {
        val point = Factory.makeJP(refreshOrderScreenStaticPart, this, this)
        requestOrderWallRefreshAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun isDeliveryAvailable(): Boolean {
        val point = Factory.makeJP(isDeliveryOrderStaticPart, this, this)
        // The body result is unboxed from Object into the Boolean return.
        return Conversions.booleanValue(isOneAppDeliveryFlowAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    fun setUpListeners() {
        val point = Factory.makeJP(setUpListenersStaticPart, this, this)
        setClickListenersAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Each wrapped method reads its own static part by field name, so renaming a method or a field
     * means keeping the pair matched. Getter wrappers drop the "get" prefix here, so
     * getScreenTitle uses screenTitleStaticPart and getHostActivity uses hostActivityStaticPart.
     * Every field starts as null, and makeJP receives whatever the field holds at the moment of
     * the call.
     */

    fun updateBasketBadge() {
        val point = Factory.makeJP(updateBasketBadgeStaticPart, this, this)
        // The same join point goes in twice: as a plain JoinPoint for the body, and cast to
        // ProceedingJoinPoint for the advice, which uses it to proceed into the body. The object
        // Factory.makeJP returns also implements ProceedingJoinPoint, which is why the cast holds.
        showMaxBasketQuantityErrorAround(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun loadStoreInfo() {
        val point = Factory.makeJP(loadStoreInfoStaticPart, this, this)
        showStoreInfoAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun showRecentList(list: List<RecentOrder>) {
        // Arguments are attached to the join point so the advice can see them. With one or two
        // arguments, they are passed to Factory.makeJP one by one instead of as an array.
        val point = Factory.makeJP(showRecentOrdersStaticPart, this, this, list)
        showRecentOrdersAroundBody(this, list, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun getFragmentCount(): Int {
        val point = Factory.makeJP(getFragmentCountStaticPart, this, this)
        // The body returns Object, and Conversions.intValue turns it back into an Int. For this to
        // work, the value that comes back through the advice has to be an Integer.
        return Conversions.intValue(getStoreLayoutTypeAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    override fun showRecentPage(index: Int) {
        // The index is boxed with Conversions.intObject because the join point stores its
        // arguments as Object. The same applies to booleans and longs in the other wrappers.
        val point = Factory.makeJP(showRecentPageStaticPart, this, this, Conversions.intObject(index))
        startReorderAnimationAdvice(this, index, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun showRecentLoading() {
        val point = Factory.makeJP(showRecentLoadingStaticPart, this, this)
        telemetryAroundLogUnusedMethod(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun showStoreClosed() {
        val point = Factory.makeJP(showStoreClosedStaticPart, this, this)
        showStoreClosedPopup2Advice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun onButtonClick(view: View?) {
        val point = Factory.makeJP(onButtonClickStaticPart, this, this, view)
        onButtonClickAroundBody(this, view, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun reorderRecentOrder() {
        val point = Factory.makeJP(reorderRecentOrderStaticPart, this, this)
        onCheckoutClickedAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun showRecentList() {
        val point = Factory.makeJP(showRecentListStaticPart, this, this)
        showRecentListAroundBody(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onActivityCreated(bundle: Bundle?) {
        val point = Factory.makeJP(onActivityCreatedStaticPart, this, this, bundle)
        onActivityCreatedAdvice(this, bundle, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Three or more arguments travel as one Object array in declaration order, and primitives
        // are boxed first. For example, requestCode 1 and resultCode -1 arrive as Integer 1 and
        // Integer -1 at positions 0 and 1, with data at position 2, even when data is null.
        val point = Factory.makeJP(onActivityResultStaticPart, this, this, arrayOf<Any?>(Conversions.intObject(requestCode), Conversions.intObject(resultCode), data))
        handleActivityResultAdvice(this, requestCode, resultCode, data, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onAttach(context: Context) {
        val point = Factory.makeJP(onAttachStaticPart, this, this, context)
        onAttachAdvice(this, context, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onClick(view: View) {
        val point = Factory.makeJP(onClickStaticPart, this, this, view)
        onClickAdvice(this, view, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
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
        return onCreateViewAdvice(this, inflater, group, bundle, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as View?
    }

    override fun onDestroy() {
        val point = Factory.makeJP(onDestroyStaticPart, this, this)
        telemetryAroundDisposeTermsValidator(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onDestroyView() {
        val point = Factory.makeJP(onDestroyViewStaticPart, this, this)
        releaseLifecycleObserverAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onDetach() {
        val point = Factory.makeJP(onDetachStaticPart, this, this)
        telemetryAroundResetViews(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // The hidden flag is boxed so it can ride on the join point as an argument. The body still
        // receives the unboxed value.
        val point = Factory.makeJP(onHiddenChangedStaticPart, this, this, Conversions.booleanObject(hidden))
        handleHiddenChangedAdvice(this, hidden, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onPause() {
        val point = Factory.makeJP(onPauseStaticPart, this, this)
        onPauseAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onResume() {
        val point = Factory.makeJP(onResumeStaticPart, this, this)
        onResumeAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onStart() {
        val point = Factory.makeJP(onStartStaticPart, this, this)
        traceVoidAction(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onStop() {
        val point = Factory.makeJP(onStopStaticPart, this, this)
        releaseOnStopAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        val point = Factory.makeJP(onViewCreatedStaticPart, this, this, view, bundle)
        setupViewModelAround(this, view, bundle, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun showServingTime(restaurant: Restaurant, calendar: StoreMenuTypeCalendar, textView: TextView) {
        // The three arguments are packed into one array in parameter order, so the advice sees the
        // restaurant at position 0, the calendar at 1 and the text view at 2.
        val point = Factory.makeJP(showServingTimeStaticPart, this, this, arrayOf<Any?>(restaurant, calendar, textView))
        updateServingTimeTextAdvice(this, restaurant, calendar, textView, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun hideRecentList() {
        val point = Factory.makeJP(hideRecentListStaticPart, this, this)
        logUnusedMethodAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun clearRecentOrders() {
        val point = Factory.makeJP(clearRecentOrdersStaticPart, this, this)
        aroundClearBasketSelection(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun hideFragmentLoading() {
        val point = Factory.makeJP(hideFragmentLoadingStaticPart, this, this)
        logUnusedMethodAround(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun getIntentExtra(settingsIntent: Intent): String? {
        val point = Factory.makeJP(getIntentExtraStaticPart, this, this, settingsIntent)
        // Same cast rule as for views: a null result comes back as null, and a non-String result
        // throws ClassCastException.
        return handleTncPolicyResultAdvice(this, settingsIntent, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as String?
    }

    fun onViewClicked(view: View) {
        val point = Factory.makeJP(onLayoutClickedStaticPart, this, this, view)
        bindFooterCategoryTextAdvice(this, view, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun setOrderWall(hasOrderWall: Boolean) {
        val point = Factory.makeJP(setOrderWallStaticPart, this, this, Conversions.booleanObject(hasOrderWall))
        updateActivityStateAdvice(this, hasOrderWall, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun onFavoriteItemChanged() {
        val point = Factory.makeJP(onFavoriteItemChangedStaticPart, this, this)
        onUnusedCallbackAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun onOrderPlaced() {
        val point = Factory.makeJP(onOrderPlacedStaticPart, this, this)
        aroundResetOrderStateFlags(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun setFragmentVisible(isVisible: Boolean) {
        // The visibility flag is boxed for the join point. The body still receives the primitive
        // value.
        val point = Factory.makeJP(setFragmentVisibleStaticPart, this, this, Conversions.booleanObject(isVisible))
        onFragmentVisibleAdvice(this, isVisible, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun isDealsEnabled(): Boolean {
        val point = Factory.makeJP(isInStoreModeStaticPart, this, this)
        // The boxed result is turned back into a Boolean. The advice has to hand back a Boolean
        // for this to hold.
        return Conversions.booleanValue(isPlpOnTopAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    open fun showErrorNotification(message: String) {
        val point = Factory.makeJP(showErrorNotificationStaticPart, this, this, message)
        showErrorAlertAdvice(this, message, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun refreshFavorites() {
        val point = Factory.makeJP(refreshFavoritesStaticPart, this, this)
        traceDataVoid(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun isFragmentActive(): Boolean {
        val point = Factory.makeJP(isFragmentActiveStaticPart, this, this)
        return Conversions.booleanValue(isOrderFragmentOnlyVisibleAround(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    fun onViewTapped(view: View) {
        val point = Factory.makeJP(onViewTappedStaticPart, this, this, view)
        bindStoreInfoContainerAdvice(this, view, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun showFragmentLoading() {
        val point = Factory.makeJP(showFragmentLoadingStaticPart, this, this)
        onUnusedCallbackAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun navigateToShareLocation() {
        val point = Factory.makeJP(navigateToShareLocationStaticPart, this, this)
        launchShareLocationAround(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun updateCartTotal() {
        val point = Factory.makeJP(updateCartTotalStaticPart, this, this)
        aroundShowCartTotal(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun getRecentImageView(): ImageView? {
        val point = Factory.makeJP(getRecentImageViewStaticPart, this, this)
        return getRecentImageViewAroundBody(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as ImageView?
    }

    override fun showDealMenu(dealCategory: McdDealCategory?, categoryList: List<McdMenuCategory>) {
        val point = Factory.makeJP(showDealMenuStaticPart, this, this, dealCategory, categoryList)
        loadDeepLinkedItemAdvice(this, dealCategory, categoryList, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun hideFragmentStatus() {
        val point = Factory.makeJP(hideFragmentStatusStaticPart, this, this)
        logUnusedMethodWithTagAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun getFragmentSubtitle(): String? {
        val point = Factory.makeJP(getFragmentCaptionStaticPart, this, this)
        return getPageIdAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as String?
    }

    open fun showDealsMenu() {
        val point = Factory.makeJP(showDealsMenuStaticPart, this, this)
        openLearnAboutOrderingAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun releaseReferences() {
        val point = Factory.makeJP(releaseReferencesStaticPart, this, this)
        initTermsValidatorAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun hideFragmentFooter() {
        val point = Factory.makeJP(hideFragmentFooterStaticPart, this, this)
        openLearnHowToOrderAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun reloadOnPushPayloadReceived() {
        val point = Factory.makeJP(reloadOnPushPayloadReceivedStaticPart, this, this)
        telemetryAroundLogUnusedMethod(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun setFMVisible() {
        val point = Factory.makeJP(setFMVisibleStaticPart, this, this)
        openCustomHeaderDeepLinkAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun showFragmentException(exception: McDException) {
        val point = Factory.makeJP(showFragmentExceptionStaticPart, this, this, exception)
        showDeliveryRestaurantErrorAdvice(this, exception, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun reloadOnDealSessionExpired() {
        val point = Factory.makeJP(reloadOnDealSessionExpiredStaticPart, this, this)
        logUnusedMethodAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onRefreshRequested() {
        val point = Factory.makeJP(onRefreshRequestedStaticPart, this, this)
        telemetryAroundClearPopupFlagAndRefresh(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun getTitle2(): String? {
        val point = Factory.makeJP(getTitle2StaticPart, this, this)
        return getReopensTomorrowTextAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as String?
    }

    fun trackSelectTab(position: Int) {
        val point = Factory.makeJP(trackSelectTabStaticPart, this, this, Conversions.intObject(position))
        telemetryAroundHandleLayoutClick(this, position, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun performLocationPermissionTask() {
        val point = Factory.makeJP(performLocationPermissionTaskStaticPart, this, this)
        openDataConsentAround(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun refreshRecentOrders() {
        val point = Factory.makeJP(refreshRecentOrdersStaticPart, this, this)
        refreshRecentOrdersAroundBody(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun showStoreClosePopup(closeButtonVisiblilty: Boolean) {
        val point = Factory.makeJP(showStoreClosePopupStaticPart, this, this)
        showStoreClosePopupAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun updateCategories(categories: List<McdMenuCategory>) {
        val point = Factory.makeJP(updateCategoriesStaticPart, this, this, categories)
        aroundLoadCarouselCategories(this, categories, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun updateStoreInfo() {
        val point = Factory.makeJP(updateStoreInfoStaticPart, this, this)
        telemetryAroundUpdateStoreClosedGuideline(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun showCategory(category: McdMenuCategory, categoryList: List<McdMenuCategory>, layout: ConstraintLayout) {
        val point = Factory.makeJP(showCategoryStaticPart, this, this, arrayOf<Any?>(category, categoryList, layout))
        aroundBindCategoryLayout(this, category, categoryList, layout, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun bindStoreInfo() {
        val point = Factory.makeJP(bindStoreInfoStaticPart, this, this)
        telemetryAroundShowDistanceTooltipIfNeeded(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun showFragmentMessage(title: String, message: String, buttonText: String) {
        // The title, message and button text are packed into an array in that order. The advice
        // can only tell them apart by position.
        val point = Factory.makeJP(showFragmentMessageStaticPart, this, this, arrayOf<Any?>(title, message, buttonText))
        showClosedRestaurantAdvice(this, title, message, buttonText, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val point = Factory.makeJP(handleActivityResultStaticPart, this, this, arrayOf<Any?>(Conversions.intObject(requestCode), Conversions.intObject(resultCode), data))
        aroundHandleActivityResult(this, requestCode, resultCode, data, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun isFavoriteItem(itemId: Long): Boolean {
        // The value is boxed as a Long, so itemId keeps its full 64-bit value on the join point.
        val point = Factory.makeJP(isFavoriteItemStaticPart, this, this, Conversions.longObject(itemId))
        return Conversions.booleanValue(aroundIsRestaurantAvailable(this, itemId, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    // Super calls used by the around-advice bodies.
    private fun superOnHiddenChanged(hidden: Boolean) {
        // Calling onHiddenChanged here instead of super would re-enter the advised override: a new
        // join point, the advice, the same body, and so on without end. The super call is what
        // stops that loop, and the same holds for every helper below.
        super.onHiddenChanged(hidden)
    }

    private fun superGetAnalyticsScreenName(): String? {
        return super.getAnalyticsScreenName()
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
        return super.getDataLayerPage()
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



    // Members the wall's bodies call that the class did not hold: written from those calls, each
    // with the least the call asks for (guesses where the call is all there is to go on).

    var mShowCampaignHeader = false

    var mScreenLoadData: Boolean = false

    fun isStoreOpen(): Boolean {
        val restaurant = if (::presenter.isInitialized) presenter.getCurrentRestaurant() else null
        return restaurant != null && presenter.isRestaurantOpen(restaurant)
    }

    fun isBasketOpen(): Boolean = (getHostActivity() as? McDBaseActivity)?.isBasketOpen() == true

    fun isBottomContainerNeeded(): Boolean = isAdded && ::bottomContainer.isInitialized && bottomContainer.childCount > 0

    fun isChildFragmentDetached(): Boolean = !isAdded

    fun shouldHandleStoreClick(id: Int, time: Long): Boolean = isAdded && !presenter.isWithinTimeRange(time, lastClickTime)

    fun isCategoryHeaderAllowed(): Boolean = ::categoryHeaderContainer.isInitialized

    fun isCustomHeaderImageEnabled(): Boolean =
        !TextUtils.isEmpty(AppConfigurationManager.getConfiguration().getStringForKey("user_interface.custom_order_header.image"))

    fun isFavoritesEmpty(): Boolean = !isFavoritesShown

    fun setUpHeaderViews(root: View) {
        headerView = root
        categoryHeaderContainer = root.findViewById(R.id.header_categories) ?: LinearLayout(root.context)
    }

    fun setUpStoreInfoViews(root: View) {
        mStoreNameText = root.findViewById(R.id.order_wall_store_name) ?: McDTextView(root.context)
    }

    fun setUpFulfillmentInfo() {
        isDeliverySelected = DataSourceHelper.getOrderModuleInteractor().currentPODType == 11
    }

    fun initShimmers() {
        categoryShimmerLayout?.visibility = View.VISIBLE
    }

    fun startShimmer() {
        categoryShimmerLayout?.visibility = View.VISIBLE
    }

    fun hideShimmer() {
        categoryShimmerLayout?.visibility = View.GONE
    }

    fun resetWallState() {
        isOrderWallLoaded = false
        categoriesLoading = false
    }

    fun applyWallConfiguration() {
        isCarouselEnabled = AppConfigurationManager.getConfiguration().getBooleanForKey("user_interface.order_wall.carousel.isEnabled")
    }

    fun refreshWallContent() {
        refreshOrderScreen()
    }

    fun loadWallContent() {
        presenter.refreshWall()
    }

    fun setUpCategoryRow(categoryRow: View) {
        categoryRow.setOnClickListener(this)
    }

    fun onCategoryRowAdded() {
        isCategoriesLoaded = true
    }

    fun onCategoriesShown() {
        isOrderWallLoaded = true
        hideShimmer()
    }

    fun trackWallAnalytics(category: String?, action: String?, label: String?, value: String) {
        lastAnalyticsValue = value
        AnalyticsHelper.getInstance().trackEvent(value, "Ordering", "Ordering > Menu", category ?: "")
    }

    fun updateStoreOpenViews(open: Boolean) {
        errorStoreClosedLayout?.visibility = if (open) View.GONE else View.VISIBLE
    }

    fun updateRecentOrdersLayout() {
        setRecentOrdersVisible(isRecentOrdersVisible)
    }

    fun startActivityFromIntent(intent: Intent?) {
        if (intent != null) {
            startActivity(intent)
        }
    }

    fun initFavorites() {
        isFavoritesShown = true
        refreshFavorites()
    }

    fun clearFavorites() {
        isFavoritesShown = false
    }

    fun showFavoritesPopup() {
        isFavoritesShown = true
    }

    fun createSearchOptions(fromError: Boolean): Boolean = fromError

    fun buildSearchBundle(errorMessage: String?, restaurantCount: Int, isCurrentLocation: Boolean, isOrderFlow: Boolean,
                          fromError: Boolean, options: Boolean): Bundle {
        val bundle = Bundle()
        bundle.putString("ERROR_MESSAGE", errorMessage)
        bundle.putInt("RESTAURANT_COUNT", restaurantCount)
        bundle.putBoolean("IS_CURRENT_LOCATION", isCurrentLocation)
        bundle.putBoolean("IS_ORDER_FLOW", isOrderFlow)
        bundle.putBoolean("FROM_ERROR", fromError || options)
        return bundle
    }

    fun searchRestaurants(errorMessage: String?, restaurantCount: Int, address: String?, isCurrentLocation: Boolean,
                          isOrderFlow: Boolean, fromError: Boolean) {
        beaconTrack(address, restaurantCount, null, isCurrentLocation, isOrderFlow, errorMessage)
    }

    fun getNavigationSource(fromStoreClosed: Boolean): String? = if (fromStoreClosed) "ORDER_WALL_STORE_CLOSED" else "ORDER_WALL"

    fun resolvePendingState() {
        if (mIsPendingRefresh) {
            mIsPendingRefresh = false
            refreshOrderScreen()
        }
    }

    fun dismissPopup() {
        storeClosePopupLayout.visibility = View.GONE
    }

    fun dismissDialogs() {
        AppDialogUtilsExtended.stopAllActivityIndicators()
    }

    fun dismissProgress() {
        AppDialogUtilsExtended.stopAllActivityIndicators()
    }

    fun openAllRecentOrders() {
        launchRecentFavesAdvice(this, Factory.makeJP(viewAllRecentOrdersJoinPoint, this, this), AspectLogging.aspectOf(),
            Factory.makeJP(viewAllRecentOrdersJoinPoint, this, this) as ProceedingJoinPoint)
    }

    fun hideErrorView() {
        fallbackLayout.visibility = View.GONE
    }

    fun releaseResources() {
        disposables?.clear()
    }

    fun showEmptyState() {
        showFragmentEmpty()
    }

    fun getButtonLabel(isStoreName: Boolean): String? = if (isStoreName) presenter.getWallTitle() else getString(R.string.menu_wall)

    fun showPickupInfo() {
        isDeliverySelected = false
        loadStoreInfo()
    }

    fun hideStoreStatus() {
        errorStoreClosedLayout?.visibility = View.GONE
    }

    fun updateFulfillmentViews() {
        setUpFulfillmentInfo()
        refreshStoreInfo()
    }

    fun showDeliveryInfo(title: String?, subtitle: String?, address: String?, campaignContent: String?) {
        showFragmentTitle(campaignContent ?: title)
    }

    fun trackScreenLoad(screenName: String, loaded: Boolean) {
        mScreenLoadData = loaded
        AnalyticsHelper.getInstance().trackView(screenName, null)
    }

    fun setupImmersiveHeader(type: HeaderType, isUpdate: Boolean) {
        mShowCampaignHeader = !TextUtils.isEmpty(mCampaignHeaderContent)
    }

    fun setupViewsOnStart() {
        updateRecentOrdersLayout()
    }

    fun logCategorySelection(categoryName: String?) {
        updateTitle(categoryName)
    }

    fun setRefreshEnabled(enabled: Boolean) {
        presenter.setRefreshing(enabled)
    }

    fun prepareForClick() {
        mLastClickTime = SystemClock.elapsedRealtime()
    }

    fun prepareForAttach() {
        isViewDestroyed = false
    }

    fun proceedWithDelivery() {
        actionOnDelivery()
    }

    fun proceedToCheckout() {
        DataSourceHelper.getOrderModuleInteractor().launch("CHECKOUT", null, requireContext(), -1, false)
    }

    fun scheduleUpdate() {
        setUpBasket()
    }

    fun getErrorMessage(exception: McDException): String? = exception.message

    fun setPromoVisible(visible: Boolean) {
        bannerLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun hideOrderWall() {
        categoriesLayout.visibility = View.GONE
    }

    fun pauseMenuLoad() {
        categoriesLoading = false
    }

    fun onRestaurantSelected(restaurant: Restaurant?) {
        updateRestaurant(restaurant)
    }

    fun showDealItems(category: McdDealCategory?, list: List<McdMenuCategory>?) {
        if (category != null) {
            showDealCategory(category)
        }
        if (list != null) {
            updateMenuCategories(list)
        }
    }

    fun checkTermsAndConditions() {
        termsValidator?.checkForTermsAndConditionsSequence("5", 5)
    }

    fun updateStoreClosePopup() {
        updateStoreClosedGuideline()
    }

    fun onStoreClick() {
        loadStoreInfo()
    }

    fun clearCart() {
        DataSourceHelper.getOrderModuleInteractor().clearOrder()
    }

    fun setViewText(view: McDTextView?, text: String?) {
        view?.text = text
    }

    fun updateStoreInfoViews() {
        refreshStoreInfo()
    }

    fun bindRestaurantInfo(restaurant: Restaurant?, calendar: StoreMenuTypeCalendar?, textView: McDTextView?) {
        if (restaurant != null && calendar != null && textView != null) {
            showServingTime(restaurant, calendar, textView)
        }
    }

    fun handleOneAppDeliveryError() {
        showFragmentRetry()
    }

    fun showAlertNotification(title: String?, duration: Int, source: String?, showOkButton: Boolean, hasMargins: Boolean,
                              unavailableStoreId: String?) {
        (getHostActivity() as McDBaseActivity).showCommonNotification(title, true, R.color.mcd_grey_bg, R.drawable.exclamation, AlertType.INFO)
    }

    fun getAlertCallback(finish: Boolean): DialogInterface.OnClickListener = DialogInterface.OnClickListener { dialog, _ ->
        dialog.dismiss()
        OrderHelperActivity.setErrorAlertShown(false)
        if (finish) {
            getHostActivity()?.finish()
        }
    }

    fun showAlertDialog(title: String?, duration: Int, source: String?, showOkButton: Boolean, hasMargins: Boolean,
                        callback: DialogInterface.OnClickListener) {
        androidx.appcompat.app.AlertDialog.Builder(requireContext()).setMessage(title)
            .setPositiveButton(android.R.string.ok, callback).show()
    }

    fun buildStatusText(): String? = getStoreStatusText(isDeliverySelected)

    fun buildStatusLabel(isDelivery: Boolean, info: StoreStatusInfo?): String? = getStoreStatusText(isDelivery)

    fun resetOrderView() {
        categoriesLayout.removeAllViews()
        isOrderWallLoaded = false
    }

    fun restoreScrollPosition() {
        if (mScrollToTopOnResume) {
            scrollMenuToTop()
        }
    }

    fun refreshLayout() {
        view?.requestLayout()
    }

    fun showErrorText(text: String) {
        showErrorNotification(text)
    }

    fun setLoadingState(loading: Boolean) {
        categoriesLoading = loading
    }

    // The members of OrderFragmentView / RecentOrderView / LifecycleHandler that no wrapper
    // implements: written from what the order wall's presenter and observers ask of the view.

    override fun isViewActive(): Boolean = isAdded && view != null

    override fun clearCategories() {
        categoriesLayout.removeAllViews()
    }

    override fun clearFragmentList() {
        categoriesLayout.removeAllViews()
    }

    override fun hideLoading() {
        AppDialogUtilsExtended.stopAllActivityIndicators()
    }

    override fun setCartLoading(loading: Boolean) {
        categoriesLoading = loading
    }

    override fun setDealsLoading(loading: Boolean) {
        categoriesLoading = loading
    }

    override fun setEtaFeeLoading(loading: Boolean) {
        categoriesLoading = loading
    }

    override fun showEtaFee() {
        refreshStoreInfo()
    }

    override fun showFulfillmentError(exception: McDException?) {
        if (exception != null) {
            showFragmentError(exception, false, true)
        }
    }

    override fun showError(exception: McDException, showAlert: Boolean, isFatal: Boolean) {
        showFragmentError(exception, showAlert, isFatal)
    }

    override fun showFragmentRetry() {
        showFragmentEmpty()
    }

    override fun showFragmentEmpty() {
        fallbackLayout.visibility = View.VISIBLE
    }

    override fun showFragmentSwap() {
        fallbackLayout.visibility = View.GONE
    }

    override fun showFragmentFooter() {
        bannerLayout.visibility = View.VISIBLE
    }

    override fun setFragmentEnabled(enabled: Boolean) {
        view?.isEnabled = enabled
    }

    override fun isFragmentVisible(): Boolean = isVisible

    override fun setDealsVisible(visible: Boolean) {
        bannerLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setRecentOrdersVisible(visible: Boolean) {
        menuSection.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun hideRecentOrders() {
        setRecentOrdersVisible(false)
    }

    override fun showRecentEmpty() {
        menuSection.removeAllViews()
    }

    override fun hideRecentEmpty() {
        setRecentOrdersVisible(true)
    }

    override fun showRecentCount(count: Int) {
        setRecentOrdersVisible(count > 0)
    }

    override fun showRecentPosition(position: Int) {
        showRecentPage(position)
    }

    override fun getRecentActivity(): Activity? = activity

    override fun loadRecentOrder(listener: McDListener<Boolean>?, recentOrder: RecentOrder?) {
        if (recentOrder != null) {
            showRecentOrder(recentOrder)
        }
    }

    override fun onStart2() {
        refreshOrderScreen()
    }

    override fun onStop2() {
        categoriesLoading = false
    }

    companion object {
        @JvmStatic
        fun getContainerLayout(fragment: OrderFragment): ViewGroup = fragment.contentContainer!!

        @JvmStatic
        fun refreshLayout(fragment: OrderFragment) = fragment.refreshLayout()

        var h2Point: JoinPoint.StaticPart? = null

        var onNoNetworkPoint: JoinPoint.StaticPart? = null

        var pauseMenuLoadPoint: JoinPoint.StaticPart? = null

        var refreshFavoritesPoint: JoinPoint.StaticPart? = null

        var handleActivityResultPoint: JoinPoint.StaticPart? = null

        var handleStoreChangePoint: JoinPoint.StaticPart? = null

        var onOrderPlacedPoint: JoinPoint.StaticPart? = null

        var getIntentExtraPoint: JoinPoint.StaticPart? = null

        var scrollToItemPoint: JoinPoint.StaticPart? = null

        var getTitlePoint: JoinPoint.StaticPart? = null

        var hideRecentOrdersLayoutNoArgJoinPoint: JoinPoint.StaticPart? = null

        var restoreScrollPositionPoint: JoinPoint.StaticPart? = null

        var perfErrorJoinPoint: JoinPoint.StaticPart? = null

        var showDealsMenuPoint: JoinPoint.StaticPart? = null

        var scrollToTopPoint: JoinPoint.StaticPart? = null

        var addressDialogClickPoint: JoinPoint.StaticPart? = null

        var deliveryMenuWallFailureDialogCancelLambdaJoinPoint: JoinPoint.StaticPart? = null

        var telemetryStaticPart: JoinPoint.StaticPart? = null

        var updateCartTotalPoint: JoinPoint.StaticPart? = null

        var sLoadCategoriesPart: JoinPoint.StaticPart? = null

        var onRecentOrderSelectedPoint: JoinPoint.StaticPart? = null

        var resetSelectionPoint: JoinPoint.StaticPart? = null

        var reorderUnavailableCurrentDayPartAsyncLambdaJoinPoint: JoinPoint.StaticPart? = null

        var releaseResourcesPoint: JoinPoint.StaticPart? = null

        var dismissProgressPoint: JoinPoint.StaticPart? = null

        var reorderUnavailableCurrentDayPartOrderLambdaJoinPoint: JoinPoint.StaticPart? = null

        var isItemAvailablePoint: JoinPoint.StaticPart? = null

        var reorderUnavailableAsyncLambdaJoinPoint: JoinPoint.StaticPart? = null

        var enableAccessibiltyForUIJoinPoint: JoinPoint.StaticPart? = null

        var reorderUnavailableOrderLambdaJoinPoint: JoinPoint.StaticPart? = null

        var onEmptyCartPoint: JoinPoint.StaticPart? = null

        var isCategoryExpandedPoint: JoinPoint.StaticPart? = null

        var showLoginPromptPoint: JoinPoint.StaticPart? = null

        var sCategoryClickPart: JoinPoint.StaticPart? = null

        var onReorderAnimationEndPoint: JoinPoint.StaticPart? = null

        var disclaimerFooterLambdaJoinPoint: JoinPoint.StaticPart? = null

        var getBannerImagePoint: JoinPoint.StaticPart? = null

        var onCartUpdatedPoint: JoinPoint.StaticPart? = null

        var getDeliveryEtaPoint: JoinPoint.StaticPart? = null

        var getButtonLabelPoint: JoinPoint.StaticPart? = null

        var buildStatusLabelPoint: JoinPoint.StaticPart? = null

        var buildStoreStatusMessagePoint: JoinPoint.StaticPart? = null

        var buildDeliveryMessagePoint: JoinPoint.StaticPart? = null

        var isInStoreModePoint: JoinPoint.StaticPart? = null

        var onDeliveryInfoSetPoint: JoinPoint.StaticPart? = null

        var onOrderTypeChangedPoint: JoinPoint.StaticPart? = null

        var reloadMenuPoint: JoinPoint.StaticPart? = null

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

        // Runs the woven method, then reports the join point to telemetry.
        fun aroundLoadCarouselCategories(fragment: OrderFragment, t: List<*>?, point: JoinPoint?, aspect: AspectLogging?, jp: ProceedingJoinPoint): Any? {
            // The wrapped call yields no value, so this helper always returns null and reports
            // null as the result.
            val result = null
            // jp, not point, is forwarded as the join point argument. Neither point nor aspect is
            // read here.
            addCategoryRows(fragment, t!!.filterIsInstance<McdMenuCategory>(), jp)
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
            checkStoreStatusAndShow(fragment, jp)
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
            resetSearchTracking(fragment, jp)
            val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            gtManager?.trackJoinPoint(jp, 0L, 0L, null)
            return result
        }

        /**
         * This is the same wrapping pattern. category, t and layout pass through unchanged, and
         * may be null here.
         */
        fun aroundBindCategoryLayout(fragment: OrderFragment, category: McdMenuCategory, t: List<*>?, layout: ConstraintLayout, point: JoinPoint?, aspect: AspectLogging?, jp: ProceedingJoinPoint): Any? {
            val result = null
            setCategoryClickListener(fragment, category, t, layout, jp)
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
            reloadMenuIfNeeded(fragment, jp)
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

        fun openRestaurantSearch(fragment: OrderFragment, errorMessage: String?, restaurantCount: Int, address: String?, isCurrentLocation: Boolean, isOrderFlow: Boolean,
                                 sourceUserScreen: String?, point: JoinPoint?) {
            // There are three outcomes. Once the fragment has loaded, the search runs in place.
            // Before that, with network, the host activity is closed and the restaurant search
            // screen is launched through the module interactor. With no network, only an error
            // banner is shown and nothing is launched.
            if (fragment.hasLoaded) {
                fragment.searchRestaurants(errorMessage, restaurantCount, address, isCurrentLocation, isOrderFlow, fragment.createSearchOptions(false))
            } else if (AppCoreUtils.isNetworkAvailable()) {
                // finish() only schedules the host's teardown, so fragment.context is still usable
                // for the launch below.
                fragment.requireHostActivity().finish()
                val intent = Intent()
                intent.putExtras(fragment.buildSearchBundle(errorMessage, restaurantCount, isCurrentLocation, isOrderFlow, false, fragment.createSearchOptions(false)))
                // sourceUserScreen is what goes under the "ERROR_MESSAGE" key. errorMessage travels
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

        // The *Advice methods run the method they wrap and report the call to telemetry.
        @JvmStatic
        fun openRestaurantSearchAdvice(fragment: OrderFragment, errorMessage: String?, restaurantCount: Int, address: String?, isCurrentLocation: Boolean, isOrderFlow: Boolean, sourceUserScreen: String?, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            openRestaurantSearch(fragment, errorMessage, restaurantCount, address, isCurrentLocation, isOrderFlow, sourceUserScreen, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getManager()
            if (manager != null) {
                // The call is recorded only after the body returns normally; if the body throws,
                // nothing is recorded. Both timing arguments are always 0 and the result is null
                // because the body returns nothing.
                manager.recordExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun logUnusedMethodAdvice(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            logUnusedMethod(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getManager()
            if (manager != null) {
                manager.recordExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun checkDeliveryConsentStatusAdvice(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            checkDeliveryConsentStatus(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getManager()
            if (manager != null) {
                manager.recordExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun setAccessibilityImportantAdvice(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            setAccessibilityImportant(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getManager()
            if (manager != null) {
                manager.recordExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun markFragmentViewAccessible(fragment: OrderFragment, joinPoint: JoinPoint?) {
            // Throws if the fragment has no host activity. Nothing happens when no fragment is
            // found under R.id.orderFragment.
            val orderFragment: Fragment? = fragment.getHostActivity()!!.supportFragmentManager.findFragmentById(R.id.orderFragment)

            if (orderFragment != null) {
                AccessibilityUtil.setImportantForAccessibilityYes(orderFragment.view)
            }
        }

        @JvmStatic
        fun markFragmentViewAccessibleAdvice(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            markFragmentViewAccessible(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getManager()
            if (manager != null) {
                manager.recordExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun setTextWithSize12(fragment: OrderFragment, textView: McDTextView, text: String?, joinPoint: JoinPoint?) {
            textView.textSize = 12F
            textView.text = text
        }

        @JvmStatic
        fun setTextWithSize12Advice(fragment: OrderFragment, textView: McDTextView, text: String?, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            setTextWithSize12(fragment, textView, text, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getManager()
            if (manager != null) {
                manager.recordExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun resetOrderActivityState(fragment: OrderFragment, joinPoint: JoinPoint?) {
            // Requires orderActivity to be set, or this throws. The reset runs before the flag
            // change, and the refresh runs last so it sees both.
            fragment.orderActivity!!.resetOrder()
            fragment.orderActivity!!.setOrderFlag(false)
            fragment.orderActivity!!.refreshOrder()
        }

        @JvmStatic
        fun resetOrderActivityStateAdvice(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            resetOrderActivityState(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getManager()
            if (manager != null) {
                manager.recordExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun selectDeliveryFulfillment(fragment: OrderFragment, joinPoint: JoinPoint?){
            DataSourceHelper.getDeliveryModuleInteractor().setFulfillmentType(AppCoreConstants.FulfillmentType.DELIVERY.toString())
            AnalyticsHelper.getInstance().setFulfillmentMethod()
            AnalyticsHelper.getInstance().trackBeacon("McDelivery","Order Wall","Ordering > Menu","416")
            fragment.selectCategory(1)
        }

        @JvmStatic
        fun selectDeliveryFulfillmentAdvice(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            selectDeliveryFulfillment(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getManager()
            if (manager != null) {
                manager.recordExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun setHeaderClickListener(fragment: OrderFragment, orderActionsBtnLayout : ConstraintLayout, joinPoint: JoinPoint?) {
            orderActionsBtnLayout.setOnClickListener(OrderFragmentClickListener(fragment))
        }

        @JvmStatic
        fun setHeaderClickListenerAdvice(fragment: OrderFragment, orderActionsBtnLayout: ConstraintLayout, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            setHeaderClickListener(fragment, orderActionsBtnLayout, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getManager()
            if (manager != null) {
                manager.recordExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun isCustomHeaderAlwaysVisible(fragment: OrderFragment, joinPoint: JoinPoint?): Boolean{
            // Both the fragment's custom-header check and the always-visible key must be true.
            return fragment.isCustomOrderHeaderEnabled() &&
                    AppConfigurationManager.getConfiguration().getBooleanForKey("user_interface.custom_order_header.isAlwaysVisible")
        }

        @JvmStatic
        fun isCustomHeaderAlwaysVisibleAdvice(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            // The boolean is boxed because the advice returns Any?. The same boxed value goes to
            // telemetry and back to the caller.
            val result: Any? = Conversions.booleanObject(isCustomHeaderAlwaysVisible(fragment, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.getManager()
            if (manager != null) {
                manager.recordExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        fun refreshCarouselAdapter(fragment: OrderFragment, joinPoint: JoinPoint?) {
            val items = OrderHelper.updateFavouriteCarousel()
            // The existing adapter is updated in place only when the list is non-empty and an
            // adapter exists. An empty list always builds a new adapter, even when one already
            // exists.
            if (AppCoreUtils.isNotEmpty(items) && fragment.categoryAdapter != null) {
                fragment.categoryAdapter?.updateItems(items)
            } else {
                fragment.categoryAdapter = CarouselCategoryAdapter(fragment.orderActivity, items, fragment)
            }
        }

        @JvmStatic
        fun refreshCarouselAdapterAdvice(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            refreshCarouselAdapter(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getManager()
            if (manager != null) {
                manager.recordExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun navigateToRestaurantSlide(fragment: OrderFragment, joinPoint: JoinPoint?) {

            (fragment.getHostActivity() as McDBaseActivity).loadSlideRightAnimation()
            // Uses presenter.currentRestaurant, so it must be set before this runs. The slide
            // animation is set before navigating so the transition uses it.
            fragment.beaconTrack(fragment.presenter.getWallTitle(),
                fragment.presenter.currentRestaurant!!.id.toInt(),
                null,
                false, false,
                fragment.getNavigationSource(true))
        }

        @JvmStatic
        fun navigateToRestaurantSlideAdvice(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            navigateToRestaurantSlide(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getManager()
            if (manager != null) {
                manager.recordExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun handleHiddenChanged(fragment: OrderFragment, hidden: Boolean, joinPoint: JoinPoint?) {
            // The super call runs first. Pending state is resolved only when the fragment becomes
            // shown. Basket visibility follows the fragment: hidden fragment, hidden basket.
            fragment.superOnHiddenChanged(hidden)
            if (!hidden) {
                fragment.resolvePendingState()
            }
            (fragment.getHostActivity() as OrderActivity).setBasketVisible(!hidden)
        }

        @JvmStatic
        fun updateAccessibilityDescriptions(fragment: OrderFragment, joinPoint: JoinPoint?) {
            // Hide the views behind the store closed popup from accessibility.
            AccessibilityUtil.setImportantForAccessibilityNo(fragment.storeInfoContainer)
            // Requires a host activity. A view not found by id is passed on as null.
            AccessibilityUtil.setImportantForAccessibilityNo(fragment.getHostActivity()!!.findViewById(com.ralnotra.mcdcoreapp.R.id.basket_layout))
            AccessibilityUtil.setImportantForAccessibilityNo(fragment.nestedScrollView)
            AccessibilityUtil.setImportantForAccessibilityNo(fragment.getHostActivity()!!.findViewById(R.id.searchFragment))
            AccessibilityUtil.setImportantForAccessibilityNo(fragment.getHostActivity()!!.findViewById(com.ralnotra.mcdcoreapp.R.id.navigation))
            AccessibilityUtil.setImportantForAccessibilityYes(fragment.storeClosePopupContent)

            // Set accessibility descriptions.
            fragment.mTvHeadingStoreClosePopup.contentDescription = fragment.getString(R.string.restaurant_is_not_currently_opened).plus(", " + fragment.getString(
                R.string.title_accessibility_heading))
            fragment.mTvSeeOpenLocation.contentDescription = fragment.getString(R.string.change_address).plus(", " + fragment.getString(R.string.accessibility_button_text))
            fragment.mTvContinueWithSame.contentDescription = fragment.getString(R.string.continue_with_current_location).plus(", " + fragment.getString(R.string.accessibility_link_text))
        }

        @JvmStatic
        fun fillLocationOnScreen(fragment: OrderFragment, location: IntArray?, joinPoint: JoinPoint?) {
            (fragment.getHostActivity() as OrderActivity).basketIcon!!.getLocationOnScreen(location)
        }

        @JvmStatic
        fun fillLocationOnScreenAdvice(fragment: OrderFragment, location: IntArray?, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            fillLocationOnScreen(fragment, location, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getManager()
            if (manager != null) {
                manager.recordExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun showStoreClosePopup(fragment: OrderFragment, joinPoint: JoinPoint?) {
            // Without a host activity nothing happens, not even the store info reload.
            if (fragment.getHostActivity() != null) {
                // The popup is considered only when three things hold: the host is in the
                // foreground, the prompt is enabled, and presenter.isRestaurantOpen returns true
                // for the current restaurant. Otherwise the else branch stops any refresh under a
                // visible popup and reloads the store info.
                if ((fragment.getHostActivity() as McDBaseActivity).isActivityForeground && OrderHelperExtended.isCheckoutStoreClosePromptEnabled()
                    && fragment.presenter.isRestaurantOpen(StoreHelper.getCurrentRestaurant())) {
                    // In the one-app delivery flow, while this fragment is visible and the basket
                    // is closed, the popup is dismissed instead. The return skips the flag,
                    // seen-time and analytics updates below, so a later call can still show it.
                    if (fragment.isVisible && DataSourceHelper.getOneApDeliveryModuleInteractor().isOneAppDeliveryOrderFlow
                        && !(fragment.getRecentActivity() as McDBaseActivity).isBasketOpen()) {
                        fragment.dismissPopup()
                        return
                    }
                    val storeClosePopupSeenTime: Long = AppCoreUtils.getLongFromSharedPreference("KEY_STORE_CLOSE_POPUP_SEEN_TIME")
                    // The popup shows if the flag was never set or if the presenter says the time
                    // frame since the saved seen time has passed. Showing it saves a new seen
                    // time, so it shows at most once per frame.
                    if (!AppCoreUtils.getBooleanFromSharedPreference("KEY_STORE_CLOSE_POPUP") || fragment.presenter.isTimeReached(storeClosePopupSeenTime)) {
                        // Stops the list scrolling under the popup while it is up.
                        fragment.nestedScrollView.isNestedScrollingEnabled = false
                        fragment.isStoreClosePopupVisible = true
                        fragment.isStoreClosePopupDismissed = false
                        AppCoreUtils.putBooleanInSharedPreference("KEY_STORE_CLOSE_POPUP", true)
                        // Stored as a string of epoch milliseconds. This is the value read back as
                        // the seen time on the next call.
                        AppCoreUtils.putStringInSharedPreference("KEY_STORE_CLOSE_POPUP_SEEN_TIME", java.lang.Long.toString(System.currentTimeMillis()))
                        // Clearing this flag lets the POD-closed prompt be shown again after the
                        // store-closed popup.
                        AppCoreUtils.putBooleanInSharedPreference("KEY_POD_CLOSE_POPUP", false)
                        AnalyticsHelper.getInstance().setContextValue("beacon.id", "523")
                        AnalyticsHelper.getInstance().setContextValue("event.label", "Global > Restaurant")
                        AnalyticsHelper.getInstance().trackImpressionEvent("Store Closed Pop Up > Impression", "Alert", "Pop Up", "Store Closed", null, fragment.presenter.currentRestaurant)
                        // Accessibility moves to the popup content only after the animation
                        // starts. The list and the search fragment are hidden from accessibility
                        // so focus cannot land behind the popup.
                        AnimUtils.showDialogWithAnimation(fragment.storeClosePopupLayout)
                        AccessibilityUtil.setImportantForAccessibilityNo(fragment.nestedScrollView)
                        AccessibilityUtil.setImportantForAccessibilityYes(fragment.storeClosePopupContent)
                        AccessibilityUtil.setImportantForAccessibilityNo(fragment.getHostActivity()!!.findViewById(R.id.searchFragment))
                    }
                } else {
                    if (fragment.storeClosePopupLayout != null && fragment.storeClosePopupLayout?.visibility == View.VISIBLE) {
                        fragment.setFragmentRefreshing(false)
                    }
                    fragment.loadStoreInfo()
                }
            }
        }

        @JvmStatic
        fun showStoreClosePopupAdvice(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            showStoreClosePopup(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getManager()
            if (manager != null) {
                manager.recordExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun verifyGeoFence(fragment: OrderFragment, joinPoint: JoinPoint?) {
            if (LocationUtil.isLocationEnabled()) {
                // The geofence result arrives in the callback. With location disabled, no geofence
                // check is made and the store change is handled directly.
                StartFoodGeoFenceUtil.verifyStartFoodGeoFence(StoreHelper.getCurrentRestaurant()) { result, error, options ->
                    fragment.handlePerfHttpResult(result, error, options)
                }
            } else {
                fragment.refreshStoreInfo()
            }
        }

        @JvmStatic
        fun verifyGeoFenceAdvice(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            verifyGeoFence(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getManager()
            if (manager != null) {
                manager.recordExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun selectPickupFulfillment(fragment: OrderFragment, joinPoint: JoinPoint?) {
            // Store info is loaded before the day part is reset and the fulfillment type is
            // switched to pickup.
            fragment.loadStoreInfo()
            DataSourceHelper.getOrderModuleInteractor().resetSelectedDayPart()
            OrderHelper.setIsActionOnPickup(true)
            val fulfillment = AppCoreConstants.FulfillmentType.PICKUP.toString()
            DataSourceHelper.getDeliveryModuleInteractor().setFulfillmentType(fulfillment)
            AnalyticsHelper.getInstance().setFulfillmentMethod()
            AnalyticsHelper.getInstance().trackBeacon("Pickup", "Order Wall","Ordering > Menu","417")
            AnalyticsHelper.getInstance().setContextValue("page.pageName", "Checkout > Menu")
            AnalyticsHelper.getInstance().setContextValue("page.pageType", "Checkout > Menu")
            AnalyticsHelper.getInstance().setPageContext("Checkout > Menu", null)
            fragment.selectCategory(11)
        }

        @JvmStatic
        fun selectPickupFulfillmentAdvice(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            selectPickupFulfillment(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getManager()
            if (manager != null) {
                manager.recordExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun getOrderActivity(fragment: OrderFragment, joinPoint: JoinPoint?): Activity? {
            // The body of getHostActivity (getActivityInstance): the attached activity. It called
            // getHostActivity again, which runs this body, without end.
            return fragment.activity
        }

        @JvmStatic
        fun getOrderActivityAdvice(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            // May be null when the fragment is detached. The same value is passed to telemetry as
            // the result.
            val activity: Activity? = getOrderActivity(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getManager()
            if (manager != null) {
                manager.recordExecution(joinPoint, 0L, 0L, activity)
            }
            return activity
        }

        @JvmStatic
        fun getTrackingPageName(fragment: OrderFragment, joinPoint: JoinPoint?): String {
            // Branch order matters. With the store open, delivery availability wins over an open
            // day-part dialog. Only the plain menu branch sets categoriesLoading, as a side effect
            // of reading the name. A closed store takes the base fragment's analytics screen name.
            return if (fragment.isStoreOpen() && fragment.isDeliveryAvailable()) {
                "Checkout > Menu > Search Results"
            } else if (fragment.isStoreOpen() && fragment.dayPartDialogOpen) {
                "Checkout > Menu > Day Part"
            } else if (fragment.isStoreOpen()) {
                fragment.categoriesLoading = true
                "Checkout > Menu"
            } else {
                fragment.superGetAnalyticsScreenName().orEmpty()
            }
        }

        @JvmStatic
        fun handleHeaderItemClick(fragment: OrderFragment, id: Int, time: Long, joinPoint: JoinPoint?) {
            // A click that passes isItemAvailable records its time in lastClickTime. The popup's
            // link text decides the action: the find-new-location text resets the selection, any
            // other text sends beacon 524. Both paths then start a refresh.
            if (fragment.isItemAvailable(id, time)) {
                fragment.lastClickTime = time
                if (fragment.mTvSeeOpenLocation.text.toString().equals(fragment.getString(R.string.roa_find_new_location))) {
                    fragment.storeInfoViewHolder?.resetSelection()
                } else {
                    OrderHelperExtended.trackBeaconSeeOpenLocation(id, fragment.presenter.currentRestaurant, "524")
                }
                fragment.presenter.setRefreshing(true)
            } else if (((id == R.id.error_store_closed_layout) || (id == R.id.order_wall_day_part_layout)) && fragment.isFavoriteItem(time)) {
                fragment.lastClickTime = time
                fragment.trackSelectTab(id)
            } else if (id == R.id.view_all_recent_orders) {
                fragment.openAllRecentOrders()
            } else if ((id == R.id.header_categories) && AppConfigurationManager.getConfiguration().getBooleanForKey("user_interface.custom_order_header.isEnabled")) {
                fragment.hideErrorView()
                fragment.releaseResources()
            } else if (id == R.id.header_categories || id == R.id.categories_header_pickup_and_mcDelivery_text) {
                fragment.showEmptyState()
            } else if (id == R.id.order_wall_footer_category_sub_header_text_left) {
                // POD type 1 clears favourites, like the right-hand text. Any other type tracks
                // the change-menu beacon and treats the click as a cart update.
                if (DataSourceHelper.getOrderModuleInteractor().currentPODType == 1) {
                    fragment.clearFavorites()
                } else {
                    AnalyticsHelper.getInstance().trackBeacon("Change Menu", "Ordering", "Ordering > Menu", "612")
                    fragment.updateCartTotal()
                }
            } else if (id == R.id.order_wall_footer_category_sub_header_text_right) {
                fragment.clearFavorites()
            }
        }

        @JvmStatic
        fun isCustomOrderHeaderConfigEnabled(fragment: OrderFragment, joinPoint: JoinPoint?): Boolean {
            // Reads the same key that handleHeaderItemClick checks for header_categories.
            return AppConfigurationManager.getConfiguration().getBooleanForKey("user_interface.custom_order_header.isEnabled")
        }

        @JvmField
        var joinPointStaticPart: JoinPoint.StaticPart? = null

        @JvmStatic
        fun launchStoreSearch(fragment: OrderFragment, point: JoinPoint) {
            val intent = Intent()
            intent.putExtra("NAVIGATION_FROM_MORE", true)
            // Navigation flags are added before launch, so the new screen starts with them
            // applied.
            fragment.addNavigationFlags(intent)
            DataSourceHelper.getRestaurantModuleInteractor()
                .launch(
                    "RESTAURANT_SEARCH", intent, fragment.requireContext(), -1,
                    AppCoreConstants.AnimationType.ENTER_SLIDE_IN_RIGHT_EXIT_SLIDE_OUT_LEFT
                )
            // The current activity is finished after the search screen is launched. The pending
            // transition is set after finish so it applies to this exit.
            fragment.requireActivity().finish()
            fragment.requireActivity().overridePendingTransition(R.anim.slide_up_bottom, R.anim.slide_down_bottom)
        }

        // Each advice runs its body, then reports the execution to telemetry.
        @JvmStatic
        fun handleHiddenChangedAdvice(fragment: OrderFragment, hidden: Boolean, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // If the body throws, trackExecution is never reached and nothing is reported.
            handleHiddenChanged(fragment, hidden, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun updateAccessibilityDescriptionsAdvice(fragment: OrderFragment, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            updateAccessibilityDescriptions(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun showStoreInfo(fragment: OrderFragment, point: JoinPoint) {
            // dayPartLayout must already be bound, or the !! throws.
            fragment.dayPartLayout!!.visibility = View.GONE
            if (DataSourceHelper.getOrderModuleInteractor().isDeliverEnabled()) {
                val pickupStoreInfoLayout = fragment.pickupStoreInfoLayout
                if (pickupStoreInfoLayout != null) {
                    pickupStoreInfoLayout.visibility = View.GONE
                }
                if (fragment.mStoreInfoViewHolder == null) {
                    // The holder is built once and kept for later calls. Its store, delivery and
                    // fulfillment info are read from the presenter at that moment, so presenter
                    // must be non-null here.
                    fragment.mStoreInfoViewHolder = StoreAndDeliveryInfoViewHolder(
                        fragment.getMcDActivity() as McDBaseActivity, fragment.storeInfoContainer, fragment,
                        fragment.presenter!!.getWallTitle(), fragment.presenter!!.getMenuTypes(), false, fragment.presenter!!.getOrderCount()
                    )
                }
                fragment.mStoreInfoViewHolder!!.bindStoreName(fragment.getButtonLabel(true), null)
            } else {
                if (fragment.mPickupStoreLayout != null) {
                    fragment.pickupStoreInfoLayout!!.visibility = View.VISIBLE
                }
                // mStoreNameText must be bound before the non-delivery path runs.
                fragment.mStoreNameText!!.text = fragment.getButtonLabel(false)
            }
        }

        @JvmStatic
        fun getTrackingPageNameAdvice(fragment: OrderFragment, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // The page name is both reported to telemetry and returned to the caller unchanged.
            val trackingPageName = getTrackingPageName(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            manager?.trackExecution(joinPoint, 0L, 0L, trackingPageName)
            return trackingPageName
        }

        @JvmStatic
        fun handleHeaderItemClickAdvice(fragment: OrderFragment, id: Int, time: Long, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            handleHeaderItemClick(fragment, id, time, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun isCustomOrderHeaderEnabledAdvice(fragment: OrderFragment, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // The Boolean is boxed so it can be returned as Any? and passed to telemetry as the
            // result.
            val result: Any? = Conversions.booleanObject(isCustomOrderHeaderConfigEnabled(fragment, joinPoint))
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            manager?.trackExecution(joinPoint, 0L, 0L, result)
            return result
        }

        @JvmStatic
        fun launchStoreSearchAdvice(fragment: OrderFragment, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            launchStoreSearch(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun onPauseBody(fragment: OrderFragment, point: JoinPoint) {
            fragment.superOnPause()
            // The trace is stopped after super onPause, under the screen name used in
            // onStartFirstMeaningfulDisplay.
            PerfAnalyticsInteractor.getInstance().stopTrace("Category Screen")
        }

        @JvmStatic
        fun scheduleToolbarAccessibility(fragment: OrderFragment, point: JoinPoint) {
            val runnable = Runnable { fragment.enableToolbarBackAccessibility() }
            // The runnable runs about 3 seconds later on the executor's own thread, not on the
            // caller's thread. Each call creates a new executor.
            Executors.newSingleThreadScheduledExecutor().schedule(runnable, 3L, TimeUnit.SECONDS)
        }

        @JvmStatic
        fun showStoreInfoAdvice(fragment: OrderFragment, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            showStoreInfo(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun launchRecentFaves(fragment: OrderFragment, point: JoinPoint) {
            val intent = Intent()
            // These extras are read by the RECENTFAVES screen.
            intent.putExtra("LAUNCH_RECENT_ORDER_FRAGMENT", true)
            intent.putExtra("IS_ANIM_ON_RECENT_FAVES_BACK", true)
            intent.putExtra("NAVIGATION_FROM_HOME", false)
            DataSourceHelper.getAccountProfileInteractor()
                .launch(
                    "RECENTFAVES", intent, fragment.getMcDActivity(), -1,
                    AppCoreConstants.AnimationType.ENTER_SLIDE_IN_RIGHT_EXIT_SLIDE_OUT_LEFT
                )
            // The event is tracked after the launch call returns.
            AnalyticsHelper.getInstance().trackEvent("View All > Quickly Reorder", "Ordering", "Ordering > Menu", "610")
        }

        @JvmStatic
        fun addNavigationFlagsBody(fragment: OrderFragment, intent: Intent, point: JoinPoint) {
            // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP
            intent.addFlags(335544320)
        }

        @JvmStatic
        fun getPageIdBody(fragment: OrderFragment, point: JoinPoint): String {
            // The fixed page id is used only when the store is open, the custom id is not skipped,
            // and delivery is unavailable. In every other case the superclass value is used.
            if (fragment.isStoreOpen() && !fragment.mSkipCustomPageId && !fragment.isDeliveryAvailable()) {
                return "609"
            }
            return fragment.superGetPageTitle().orEmpty()
        }

        @JvmStatic
        fun loadOrderWall(fragment: OrderFragment, point: JoinPoint) {
            // This needs an arguments bundle, or the !! throws. When STORE_ID is absent, -1L is
            // passed.
            fragment.presenter!!.updateWallState(
                DataSourceHelper.getOrderModuleInteractor().isOrderInProgress(), fragment.mIsFromLocationActivity,
                fragment.arguments!!.getLong("STORE_ID", -1L)
            )
        }

        @JvmStatic
        fun getPendingRefresh(fragment: OrderFragment, point: JoinPoint): Boolean {
            // This reads the flag only and does not clear it.
            return fragment.mIsPendingRefresh
        }

        @JvmStatic
        fun onPauseAdvice(fragment: OrderFragment, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            onPauseBody(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun setParentContainer(fragment: OrderFragment, group: ViewGroup?, point: JoinPoint) {
            // A null group is stored as is.
            fragment.mParentContainer = group
        }

        @JvmStatic
        fun scheduleToolbarAccessibilityAdvice(fragment: OrderFragment, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            scheduleToolbarAccessibility(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun launchRecentFavesAdvice(fragment: OrderFragment, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            launchRecentFaves(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun addNavigationFlagsAdvice(fragment: OrderFragment, intent: Intent, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            addNavigationFlagsBody(fragment, intent, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun getPageIdAdvice(fragment: OrderFragment, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val pageId = getPageIdBody(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            manager?.trackExecution(joinPoint, 0L, 0L, pageId)
            return pageId
        }

        @JvmStatic
        fun loadOrderWallAdvice(fragment: OrderFragment, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            loadOrderWall(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun getPendingRefreshAdvice(fragment: OrderFragment, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val result: Any? = Conversions.booleanObject(getPendingRefresh(fragment, joinPoint))
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            manager?.trackExecution(joinPoint, 0L, 0L, result)
            return result
        }

        @JvmStatic
        fun handleFulfillmentState(fragment: OrderFragment, z: Boolean, point: JoinPoint) {
            // A true z always takes the hideStoreStatus path. Otherwise terms must be accepted:
            // persisted delivery data leads to favorites, and no delivery data leads to pickup
            // info.
            if (DataSourceHelper.getAccountProfileInteractor().checkTermAndPolicyAccepted() && !z) {
                if (DataSourceHelper.getDeliveryModuleInteractor().getPersistedDeliveryDetailFulfillmentData() != null) {
                    fragment.initFavorites()
                } else {
                    fragment.showPickupInfo()
                }
            } else {
                fragment.hideStoreStatus()
            }
            // This runs in every branch, after the store status has been set up.
            fragment.updateFulfillmentViews()
        }

        @JvmStatic
        fun onResumeBody(fragment: OrderFragment, point: JoinPoint) {
            // When a migration is pending, fulfillment is reset and the list scrolled to top
            // before the rest of the resume work reads that state.
            if (MigrationManager.isMigrationPending(fragment.context)) {
                DataSourceHelper.getDeliveryModuleInteractor().resetFulfillment()
                fragment.scrollMenuToTop()
            }
            // The parent category id is reset to 0.0 on every resume.
            OrderHelper.setParentCategoryId(0.0)
            (fragment.getMcDActivity() as McDBaseActivity).setToolBarLeftIcon(R.drawable.back)
            (fragment.getMcDActivity() as McDBaseActivity).showHideBottomBagBar(true)
            (fragment.getMcDActivity() as OrderActivity).updateToolbar()
            fragment.showFavoritesPopup()
            // A pending basket refresh is held back while the basket is open. The flag is not
            // cleared here, so the refresh stays pending.
            if (fragment.mIsBasketRefreshPending && !(fragment.getMcDActivity() as McDBaseActivity).isBasketOpen()) {
                fragment.updateCartTotal()
            }
            // The campaign header is suppressed for this resume when the presenter asks to skip it
            // or there is no header content. A null or empty mCampaignHeaderContent counts as no
            // content.
            if (fragment.presenter!!.isWallEmpty() || AppCoreUtils.isEmpty(fragment.mCampaignHeaderContent)) {
                fragment.mShowCampaignHeader = false
            }
            if (fragment.mShowCampaignHeader) {
                // The header is shown before super onResume runs.
                fragment.showDeliveryInfo(null, null, null, fragment.mCampaignHeaderContent)
                AnalyticsHelper.getCampaignTracker().trackContentVersion(ImmersiveCampaignHelper.getAnalyticsContentVersion())
            }
            fragment.superOnResume()
            fragment.trackScreenLoad("Category Screen", fragment.mScreenLoadData)
            val presenter = fragment.presenter
            // mNeedsPresenterResume is cleared only once presenter.reloadWall() has been called.
            if (presenter != null) {
                presenter.reloadWall()
                fragment.mNeedsPresenterResume = false
            }
            // Shimmer is restarted only while the store-closed error layout is showing.
            if (fragment.errorStoreClosedLayout!!.visibility == View.VISIBLE) {
                fragment.startShimmer()
            }
            // A scroll to top is done once, then the flag is cleared so later resumes keep the
            // scroll position.
            if (fragment.mScrollToTopOnResume) {
                (fragment.getMcDActivity() as OrderActivity).setToolbarExpanded(false)
                fragment.nestedScrollView!!.scrollTo(0, 0)
                fragment.mScrollToTopOnResume = false
            }
            // This resets the flag at the end of every resume, so the suppression set above lasts
            // only for the current resume.
            fragment.mShowCampaignHeader = true
            // The daypart is refreshed only when the manager reports a change for the current
            // restaurant.
            if (DataSourceHelper.getDaypartManagerInteractor().isDaypartChanged(StoreHelper.getCurrentRestaurant())) {
                fragment.presenter!!.refreshWall()
            }
        }

        @JvmStatic
        fun setParentContainerAdvice(fragment: OrderFragment, group: ViewGroup?, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            setParentContainer(fragment, group, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun showRoaToolTip(fragment: OrderFragment, point: JoinPoint) {
            if (fragment.mStoreInfoViewHolder == null) {
                // This constructor call takes no boolean, unlike the one in showStoreInfo.
                // Whichever of the two runs first builds the holder, and later calls reuse it.
                fragment.mStoreInfoViewHolder = StoreAndDeliveryInfoViewHolder(
                    fragment.getMcDActivity() as McDBaseActivity, fragment.storeInfoContainer, fragment,
                    fragment.presenter!!.getWallTitle(), fragment.presenter!!.getMenuTypes(), fragment.presenter!!.getOrderCount()
                )
            }
            RoaRestaurantToolTipDialog(
                fragment.orderActivity, fragment.mStoreInfoViewHolder!!.getStoreInfoView(), fragment.presenter!!.getWallTitle(),
                fragment.presenter!!.getMenuTypes(), fragment.presenter!!.getOrderCount()
            ).show()
        }

        @JvmStatic
        fun getRecentAdded(fragment: OrderFragment, point: JoinPoint): Boolean {
            // This reads the flag only and does not clear it.
            return fragment.mIsRecentAdded
        }

        @JvmStatic
        fun handleFulfillmentStateAdvice(fragment: OrderFragment, z: Boolean, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            handleFulfillmentState(fragment, z, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun onResumeAdvice(fragment: OrderFragment, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            onResumeBody(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun bindStoreInfoContainer(fragment: OrderFragment, view: View, point: JoinPoint) {
            // Priority: delivery first, then loyalty (feature on, user logged in, not opted out),
            // otherwise the pickup-only container.
            if (DataSourceHelper.getOrderModuleInteractor().isDeliverEnabled()) {
                fragment.storeInfoContainer = view.findViewById<ViewGroup>(R.id.delivery_store_info)
            } else if (DataSourceHelper.getDealLoyaltyModuleInteractor().isLoyaltyEnabled() &&
                DataSourceHelper.getAccountProfileInteractor().isUserLoggedIn() &&
                !DataSourceHelper.getAccountProfileInteractor().isLoyaltyNotOpted()
            ) {
                fragment.storeInfoContainer = view.findViewById<ViewGroup>(R.id.pickup_loyalty_store_info)
            } else {
                fragment.storeInfoContainer = view.findViewById<ViewGroup>(R.id.pickup_only_store_info)
            }
        }

        @JvmStatic
        fun showRoaToolTipAdvice(fragment: OrderFragment, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            showRoaToolTip(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun showCarouselSkeleton(fragment: OrderFragment, point: JoinPoint) {
            // Clearing first keeps repeated calls from stacking placeholders. A carousel limit of
            // zero or less leaves the container empty.
            fragment.carouselContainer!!.removeAllViews()
            for (i in 0 until OrderHelper.getCarouselLimit()) {
                // Inflating with a null root means the layout's root params are ignored. addView
                // then applies the container's defaults.
                val skeleton = (fragment.getMcDActivity()!!
                    .getSystemService("layout_inflater") as LayoutInflater).inflate(R.layout.order_wall_carousel_skeleton, null, false) as ConstraintLayout
                fragment.carouselContainer!!.addView(skeleton)
            }
        }

        @JvmStatic
        fun createOrderWallObserver(fragment: OrderFragment, point: JoinPoint): McDObserver<*> {
            // A new observer is returned on every call, bound to this fragment.
            return OrderFragmentMenuCategoryObserver(fragment)
        }

        @JvmStatic
        fun createImageRequestListener(fragment: OrderFragment, shimmerLayout: ShimmerFrameLayout, point: JoinPoint): RequestListener<*> {
            // A new listener is created per call, tied to the given shimmer layout.
            return OrderFragmentGlideListener(fragment, shimmerLayout)
        }

        @JvmStatic
        fun getRecentAddedAdvice(fragment: OrderFragment, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val result: Any? = Conversions.booleanObject(getRecentAdded(fragment, joinPoint))
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            manager?.trackExecution(joinPoint, 0L, 0L, result)
            return result
        }

        @JvmStatic
        fun onStartFirstMeaningfulDisplay(fragment: OrderFragment, point: JoinPoint) {
            val type = HeaderType.MENU
            // setupImmersiveHeader runs both before and after super onStart.
            fragment.setupImmersiveHeader(type, true)
            // The trace starts before view setup, so setup time is counted. It is stopped under
            // the same screen name in onPauseBody, and the two names must match.
            PerfAnalyticsInteractor.getInstance().startTrace("Category Screen", "firstMeaningfulDisplay")
            fragment.setupViewsOnStart()
            // A new CompositeDisposable replaces the previous one on every start.
            fragment.disposables = CompositeDisposable()
            fragment.superOnStart()
            fragment.setupImmersiveHeader(type, true)
            (fragment.getMcDActivity() as OrderActivity).setToolbarExpanded(true)
        }

        @JvmStatic
        fun trackCategorySelected(fragment: OrderFragment, categoryName: String?, point: JoinPoint) {
            val helper = AnalyticsHelper.getInstance()
            // The page type and name are written to the data layer before the event is tracked.
            helper.setDataLayerValue("page.pageType", "Checkout > Menu")
            helper.setDataLayerValue("page.pageName", "Checkout > Menu")
            // A null categoryName is joined into the label as the text "null".
            helper.trackEvent("Select Category > " + categoryName, "Ordering", "Ordering > Menu", "611")
        }

        @JvmStatic
        fun bindStoreInfoContainerAdvice(fragment: OrderFragment, view: View, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            bindStoreInfoContainer(fragment, view, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        /**
         * Runs the body first, then records it with telemetry. Both timing arguments are always 0
         * and the result is null because the body returns nothing. A missing telemetry manager
         * skips only the recording step.
         */
        @JvmStatic
        fun traceDataVoid(orderFragment: OrderFragment, jointPoint: JoinPoint?, aspect: AspectLogging?, joinPoint: ProceedingJoinPoint) : Any? {
            showCarouselSkeleton(orderFragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.recordExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun traceObserverResult(
                orderFragment: OrderFragment,
                jointPoint: JoinPoint?,
                aspect: AspectLogging?,
                joinPoint: ProceedingJoinPoint
        ): Any? {
            // The observer is created before recording so the same instance is both logged and
            // returned to the caller.
            val observerResult = createOrderWallObserver(orderFragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.recordExecution(joinPoint, 0L, 0L, observerResult)
            return observerResult
        }

        @JvmStatic
        fun traceListenerResult(orderFragment: OrderFragment, shimmer: ShimmerFrameLayout, jointPoint: JoinPoint?, aspect: AspectLogging?, joinPoint: ProceedingJoinPoint
        ): Any? {
            val shimmerListener = createImageRequestListener(orderFragment, shimmer, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.recordExecution(joinPoint, 0L, 0L, shimmerListener)
            return shimmerListener
        }

        @JvmStatic
        fun openLearnAboutOrdering(orderFragment: OrderFragment, joinPoint: JoinPoint?) {
            AnalyticsHelper.getInstance().trackBeacon("Learn About Mobile Ordering", "Ordering", "Ordering > About", "622")
            (orderFragment.getHostActivity() as McDBaseActivity).launchLearnMoreMobileOrdering()
        }

        @JvmStatic
        fun traceVoidAction(orderFragment: OrderFragment, joinPoint: JoinPoint?, aspect: AspectLogging?, thisJoinPoint: ProceedingJoinPoint
        ) : Any? {
            onStartFirstMeaningfulDisplay(orderFragment, thisJoinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.recordExecution(thisJoinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun traceStringAction(orderFragment: OrderFragment, categoryName: String?, joinPoint: JoinPoint?
                 , aspect: AspectLogging?, thisJoinPoint: ProceedingJoinPoint
        ) : Any? {
            trackCategorySelected(orderFragment, categoryName, thisJoinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.recordExecution(thisJoinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun refreshBasketIcon(orderFragment: OrderFragment, joinPoint: JoinPoint?) {
            (orderFragment.getHostActivity() as OrderActivity).showHideBasketIconLayout(true)
            (orderFragment.getHostActivity() as OrderActivity).updateBasketLayout()
        }

        @JvmStatic
        fun openCategoryPlp(orderFragment: OrderFragment, mcdMenuCategory: McdMenuCategory, joinPoint: JoinPoint?
                 ) {
            if (orderFragment.orderActivity != null && orderFragment.isFragmentActive()) {
                orderFragment.orderActivity!!.onCategoryOpened()
            }
            // elapsedRealtime is monotonic, so changing the wall clock cannot defeat the debounce.
            // lastClickTime is shared with isOpenLocationClick, so a category click also throttles
            // that path.
            val currentTime = SystemClock.elapsedRealtime()
            if (!AppCoreUtilsExtended.isRecentlyClicked(currentTime, orderFragment.lastClickTime)) {
                orderFragment.apply {
                    lastClickTime = currentTime
                    categoriesLoading = false
                    // The PLP is added above this fragment with the same tag and name. hasLoaded
                    // is passed so the PLP gets the wall's current load state.
                    AppCoreUtilsExtended.addFragmentAndHideBelowFragment(getHostActivity(), AppCoreUtils.setRetainInstance(OrderPLPFragment.newInstance(mcdMenuCategory, hasLoaded)), orderFragment, "ORDER_WALL_PLP", "ORDER_WALL_PLP")
                }
                orderFragment.logCategorySelection(mcdMenuCategory.categoryName)
            }
        }

        @JvmStatic
        fun getClosedText(fragment: OrderFragment, joinPoint: JoinPoint?
                 ) : String {
            return fragment.getString(com.ralnotra.order.R.string.closed)
        }

        @JvmStatic
        fun logUnusedError(fragment: OrderFragment, e: McDException?, joinPoint: JoinPoint?
                 ) {
            McDLog.error("OrderFragment", "Un-used Method")
        }

        @JvmStatic
        fun isOpenLocationClick(orderFragment: OrderFragment, viewId: Int, timeElapsed: Long, joinPoint: JoinPoint?
                 ): Boolean {
            return if (viewId == com.ralnotra.order.R.id.tv_see_open_location
                    && !orderFragment.presenter!!.isWithinTimeRange(timeElapsed, orderFragment.lastClickTime)) true else false
        }

        @JvmStatic
        fun openLearnAboutOrderingAdvice(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            openLearnAboutOrdering(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.recordExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun releaseOnStop(fragment: OrderFragment, joinPoint: JoinPoint?) {
            fragment.apply {
                presenter!!.onStop()
                loadStoreInfo()
                categoryAdapter = null
                // Disposing an already disposed CompositeDisposable is skipped. The field is then
                // cleared, so it must be recreated before the next start.
                if (disposables != null && !disposables!!.isDisposed()) {
                    disposables!!.dispose()
                }
                (fragment.getHostActivity() as OrderActivity).setOrderWallActive(false)
                disposables = null
                superOnStop()
            }
        }

        @JvmStatic
        fun refreshBasketIconAdvice(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            refreshBasketIcon(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.recordExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun openCategoryPlpAdvice(fragment: OrderFragment, category: McdMenuCategory, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            openCategoryPlp(fragment, category, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.recordExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun addDivider(fragment: OrderFragment, joinPoint: JoinPoint?) {
            val view = View(fragment.appContext)
            view.setLayoutParams(LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 3))
            view.setBackgroundColor(fragment.getResources().getColor(com.ralnotra.order.R.color.menu_wall_divider))
            fragment.categoriesLayout!!.addView(view)
        }

        @JvmStatic
        fun getClosedTextAdvice(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            val text = getClosedText(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.recordExecution(joinPoint, 0L, 0L, text)
            return text
        }

        @JvmStatic
        fun logUnusedErrorAdvice(fragment: OrderFragment, e: McDException?, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            logUnusedError(fragment, e, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.recordExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun isOpenLocationClickAdvice(fragment: OrderFragment, viewId: Int, timeElapsed: Long, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            // Advice must return Any?, so the boolean is boxed before it is recorded and returned.
            val result = Conversions.booleanObject(isOpenLocationClick(fragment, viewId, timeElapsed, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.recordExecution(joinPoint, 0L, 0L, result)
            return result
        }

        @JvmStatic
        fun releaseOnStopAdvice(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            releaseOnStop(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.recordExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun bindFooterCategoryText(fragment: OrderFragment, view: View, joinPoint: JoinPoint?) {
            val textLeftHeader: TextView = view.findViewById<McDTextView>(com.ralnotra.order.R.id.order_wall_footer_category_header_text_left)
            val textLeftSubHeader: TextView = view.findViewById<McDTextView>(com.ralnotra.order.R.id.order_wall_footer_category_sub_header_text_left)
            val textRightHeader: TextView = view.findViewById<McDTextView>(com.ralnotra.order.R.id.order_wall_footer_category_header_text_right)
            val textRightSubheader: TextView = view.findViewById<McDTextView>(com.ralnotra.order.R.id.order_wall_footer_category_sub_header_text_right)
            val centerDivider = view.findViewById<View>(com.ralnotra.order.R.id.order_wall_footer_category_center_divider)
            textLeftSubHeader.setOnClickListener(fragment)
            textRightSubheader.setOnClickListener(fragment)
            // POD type 1 uses a single column. The right column and the center divider are hidden,
            // and the left column takes the ahead-fast and learn texts. Any other type shows the
            // change-menu pair on the left and the ahead-fast pair on the right.
            if (DataSourceHelper.getOrderModuleInteractor().getCurrentPODType() == 1) {
                textRightHeader.setVisibility(View.GONE)
                textRightSubheader.setVisibility(View.GONE)
                centerDivider.setVisibility(View.GONE)
                var textAheadFast = fragment.getString(R.string.order_category_footer_ahead_fast)
                textLeftHeader.setText(textAheadFast)
                // The content description repeats the visible text so screen readers read the same
                // words.
                textLeftHeader.setContentDescription(textAheadFast)
                var textLearnLogistics = fragment.getString(R.string.order_category_footer_learn_mobile_order)
                textLeftSubHeader.setText(textLearnLogistics)
                textLeftSubHeader.setContentDescription(textLearnLogistics)
            } else {
                var textDifferent = fragment.getString(R.string.order_category_footer_different_menu)
                textLeftHeader.setText(textDifferent)
                textLeftHeader.setContentDescription(textDifferent)
                var textChangeMenu = fragment.getString(R.string.order_category_footer_change_menu)
                textLeftSubHeader.setText(textChangeMenu)
                textLeftSubHeader.setContentDescription(textChangeMenu)
                var textAheadFast = fragment.getString(R.string.order_category_footer_ahead_fast)
                textRightHeader.setText(textAheadFast)
                textRightHeader.setContentDescription(textAheadFast)
                var textLearnLogistics = fragment.getString(R.string.order_category_footer_learn_mobile_order)
                textRightSubheader.setText(textLearnLogistics)
                textRightSubheader.setContentDescription(textLearnLogistics)
            }
        }

        @JvmStatic
        fun addDividerAdvice(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            addDivider(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.recordExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun getStoreLayoutType(fragment: OrderFragment, joinPoint: JoinPoint?
                 ): Int {
            val holder = fragment.storeInfoViewHolder
            return if (holder != null) holder.getLayoutType() else -1
        }

        @JvmStatic
        fun logUnusedWarning(fragmentclass: OrderFragment, joinPoint: JoinPoint?
                 ) {
            McDLog.warn("Un-used Method")
        }

        @JvmStatic
        fun isPlpOnTop(orderFragment: OrderFragment, joinPoint: JoinPoint?) : Boolean {
            // Returns false when the recent activity is not a McDBaseActivity, without looking at
            // its fragments.
            return orderFragment.getRecentActivity() is McDBaseActivity &&
                    (orderFragment.getRecentActivity() as McDBaseActivity).getTopFragment() is OrderPLPFragment
        }

        @JvmStatic
        fun openLearnHowToOrder(orderFragment: OrderFragment, joinPoint: JoinPoint?) {
            AnalyticsHelper.getInstance().trackBeacon("Learn How To Place A Mobile Order", "Ordering", "Ordering > About", "619")
            orderFragment.learnMoreOpened = true
            (orderFragment.getHostActivity() as McDBaseActivity).launchLearnMoreMobileOrdering()
        }

        @JvmStatic
        fun onStoreAddressTapped(orderFragment: OrderFragment, joinPoint: JoinPoint?) {
            orderFragment.loadStoreInfo()
            if (DataSourceHelper.getOrderModuleInteractor().currentPODType == 1) {
                orderFragment.showStoreClosed()
            } else if (orderFragment.presenter!!.currentRestaurant != null) {
                orderFragment.loadStoreInfo()
                BreadcrumbUtils.reportStoreEvent("storeAddressTappedOnMenuWall", orderFragment.presenter!!.currentRestaurant!!.id, null)
            }
        }

        @JvmStatic
        fun bindFooterCategoryTextAdvice(fragment: OrderFragment, view: View, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            bindFooterCategoryText(fragment, view, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.recordExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun showOffsetTimeNotice(fragment: OrderFragment, restaurant: Restaurant?, joinPoint: JoinPoint?
                 ) {
            fragment.apply {
                // The day-part name and start time are read before the offset check, so the
                // menu-type calendar lookup runs on every call.
                val dayPartName = StoreHelper.getMenuTypeName(MenuTypeCalendarHelper.getCurrentMenuTypeCalendarItem(restaurant)!!.getMenuTypeID())
                val dayPartTime = StoreHelper.getDayPartStartTime()
                if (MenuTypeCalendarHelper.isInOffsetTime(restaurant)) {
                    // The counter is left unchanged while the fragment is inactive, so the notice
                    // can still appear once the fragment becomes active.
                    if (isFragmentActive() && DataSourceHelper.getLocalCacheManagerDataSource().getInt("ONE_APP_UPDATE_COUNT", 1) < 2) {
                        val text = String.format(getString(R.string.store_present_in_offset_on_order_wall_message), dayPartName, dayPartTime)
                        (fragment.getHostActivity() as McDBaseActivity).showCommonNotification(text, true, R.color.mcd_grey_bg, R.drawable.exclamation, AlertType.INFO)
                        DataSourceHelper.getLocalCacheManagerDataSource().putInt("ONE_APP_UPDATE_COUNT", 2)
                        if (AccessibilityUtil.isAccessibilityEnabled()) {
                            AccessibilityUtil.announceAccessibilityText(text, 10000)
                        }
                    }
                } else {
                    DataSourceHelper.getLocalCacheManagerDataSource().putInt("ONE_APP_UPDATE_COUNT", 1)
                }
            }
        }

        @JvmStatic
        fun getStoreLayoutTypeAdvice(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            val result = Conversions.intObject(getStoreLayoutType(fragment, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.recordExecution(joinPoint, 0L, 0L, result)
            return result
        }

        @JvmStatic
        fun logUnusedWarningAdvice(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            logUnusedWarning(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.recordExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun isPlpOnTopAdvice(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            val result = Conversions.booleanObject(isPlpOnTop(fragment, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.recordExecution(joinPoint, 0L, 0L, result)
            return result
        }

        @JvmStatic
        fun openLearnHowToOrderAdvice(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            openLearnHowToOrder(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.recordExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun onStoreAddressTappedAdvice(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            onStoreAddressTapped(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.recordExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun showOffsetTimeNoticeAdvice(fragment: OrderFragment, restaurant: Restaurant?, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            showOffsetTimeNotice(fragment, restaurant, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.recordExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun refreshPodState(fragment: OrderFragment, joinPoint: JoinPoint?) {
            fragment.apply {
                val holder = storeInfoViewHolder
                if (holder != null && (if (holder.getLayoutType() != 11) 1 else 11) != DataSourceHelper.getOrderModuleInteractor().currentPODType) {
                    // presenter must be non-null here, but a missing delivery presenter only skips
                    // the reset.
                    val deliveryOrderWallPresenter: DeliveryOrderWallPresenter? = presenter!!.getDeliveryPresenter()
                    deliveryOrderWallPresenter?.reset()
                    fragment.setRefreshEnabled(false)
                }
            }
        }

        @JvmStatic
        fun openDataConsent(fragment: OrderFragment, joinPoint: JoinPoint?) {
            val intent = Intent(fragment.getHostActivity(), DataConsentActivity::class.java)
            fragment.startActivityForResult(intent, 2219)
        }

        @JvmStatic
        fun getAnalyticsScreenName(fragment: OrderFragment, joinPoint: JoinPoint?): String? {
            return if (fragment.isStoreOpen() && fragment.isDeliveryAvailable()) {
                "Checkout > Menu > Search Results"
            }
            else {
                fragment.superGetAnalyticsScreenName()
            }
        }

        @JvmStatic
        fun launchShareLocation(fragment: OrderFragment, point: JoinPoint?) {
            // Nothing happens without an OrderActivity. The share-location screen is launched
            // before the order activity finishes, so it replaces the order screen.
            if (fragment.orderActivity != null) {
                val intent = Intent(fragment.orderActivity, ShareLocationActivity::class.java)
                val activity: BaseActivity = fragment.orderActivity!!
                activity.launchModuleActivity(activity, intent, -1, AppCoreConstants.AnimationType.ENTER_SLIDE_UP_BOTTOM_EXIT_DOWN)
                AppCoreUtils.setShareMyLocationHalfScreenShown(true)
                // Activity indicators are stopped only while the host is alive.
                if (AppCoreUtils.isActivityAlive(fragment.getHostActivity())) {
                    AppDialogUtilsExtended.stopAllActivityIndicators()
                }
                fragment.orderActivity!!.finish()
            }
        }

        @JvmStatic
        fun setupViewModel(fragment: OrderFragment, view: View?, savedInstanceState: Bundle?, point: JoinPoint?) {
            // The superclass onViewCreated runs first. The view model is scoped to the activity,
            // so fragments of the same activity share one FulfillmentSwitchVM. requireActivity
            // throws if the fragment is detached.
            fragment.superOnViewCreated(view!!, savedInstanceState)
            fragment.fulfillmentSwitchVM = ViewModelProviders.of(fragment.requireActivity()).get(FulfillmentSwitchVM::class.java)
        }

        @JvmStatic
        fun recordAnalyticsEvent(fragment: OrderFragment, contentID: String?, contentTitle: String?, contentType: String?, data: String?, point: JoinPoint?) {
            // Null data leaves both lastAnalyticsValue and the content data untouched. For
            // non-null data, lastAnalyticsValue ends up equal to data, and setContentData is
            // called even when the value repeats.
            data?.let { nonNullData ->
                if (nonNullData != fragment.lastAnalyticsValue) {
                    fragment.lastAnalyticsValue = nonNullData
                }
                AnalyticsHelper.getInstance().setContentData(contentID, contentTitle, contentType, fragment.lastAnalyticsValue)
            }
        }

        // Each ...Around function runs its body and reports the call to the telemetry manager.
        @JvmStatic
        fun refreshPodStateAround(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            refreshPodState(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            if (manager != null) {
                manager.recordMethodCall(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun openDataConsentAround(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            openDataConsent(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            if (manager != null) {
                manager.recordMethodCall(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun getAnalyticsScreenNameAround(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            val screenName = getAnalyticsScreenName(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            if (manager != null) {
                // The screen name is both recorded as the call result and returned to the caller.
                manager.recordMethodCall(joinPoint, 0L, 0L, screenName)
            }
            return screenName
        }

        @JvmStatic
        fun refreshOrderWall(fragment: OrderFragment, point: JoinPoint?) {
            // The wall is reloaded and the fragment list cleared before the wall state is set. An
            // expired delivery ETA shows the wall error instead of updating the state.
            fragment.presenter.reloadWall()
            fragment.clearFragmentList()
            fragment.updateCartTotal()
            val shopModuleInteractor = DataSourceHelper.getOneApDeliveryModuleInteractor()
            if (shopModuleInteractor.isDeliveryETAExpired()) {
                fragment.presenter.showWallError()
            } else
                fragment.presenter.updateWallState(
                    DataSourceHelper.getOrderModuleInteractor().isOrderInProgress(), fragment.hasPendingOrder,
                    fragment.arguments!!.getLong("STORE_ID", -1L)
                )
        }

        @JvmStatic
        fun isHostActivityReady(fragment: OrderFragment, point: JoinPoint?): Boolean {
            // False for any host that is not an OrderActivity, including no host.
            return if (fragment.getHostActivity() is OrderActivity) {
                (fragment.getHostActivity() as OrderActivity).isReady
            } else false
        }

        @JvmStatic
        fun launchShareLocationAround(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            launchShareLocation(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            if (manager != null) {
                manager.recordMethodCall(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun setupViewModelAround(fragment: OrderFragment, view: View?, savedInstanceState: Bundle?, point: JoinPoint?,
                                 logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            setupViewModel(fragment, view, savedInstanceState, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            if (manager != null) {
                manager.recordMethodCall(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun recordAnalyticsEventAround(fragment: OrderFragment, contentID: String?, contentTitle: String?, contentType: String?, data: String?,
                                       point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            recordAnalyticsEvent(fragment, contentID, contentTitle, contentType, data, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            if (manager != null) {
                manager.recordMethodCall(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun showDayPartDialog(fragment: OrderFragment, point: JoinPoint?) {
            val currentRestaurant = fragment.presenter.getCurrentRestaurant()
            // With no current restaurant nothing happens at all. A null day-part list shows a
            // generic warning instead of the dialog.
            if (currentRestaurant != null) {
                AppCoreUtilsExtended.hideKeyboard(fragment.getHostActivity())
                val dayParts = StoreHelper.getCurrentDayParts(currentRestaurant, true)
                if (dayParts != null) {
                    // Set before the dialog is shown so getScreenName stops reporting "Ordering >
                    // Menu" while it is open. resetDayPartOpen clears it again.
                    fragment.dayPartDialogOpen = true
                    val dayPartDialog = DayPartBottomSheetDialog(
                        fragment.getHostActivity(),
                        dayParts,
                        if (StoreHelper.selectedRestaurantDayPart != null)
                            StoreHelper.selectedRestaurantDayPart!!.menuTypeID
                        else 0,
                        RestaurantDataSourceImpl().resolveDayPartIds(currentRestaurant),
                        fragment,
                        R.style.Theme_McD_Transparent_Change_Menu,
                        fragment.presenter.getMenuTypes()
                    )
                    dayPartDialog.setCanceledOnTouchOutside(true)
                    dayPartDialog.setRestaurantOpen(fragment.presenter.isRestaurantOpen(currentRestaurant))
                    dayPartDialog.show()
                } else {
                    (fragment.getHostActivity() as BaseActivity).showErrorNotification(R.string.generic_error_message, false, true, AlertType.WARNING)
                }
            }
        }

        @JvmStatic
        fun onOrderStateChanged(fragment: OrderFragment, orderState: Int, point: JoinPoint?) {
            // Only states 11 and 1 have an effect; any other value is ignored.
            when (orderState) {
                11 -> fragment.scrollMenuToTop()
                1 -> fragment.restoreScrollPosition()
            }
        }

        @JvmStatic
        fun trackDeliveryBreadCrumb(fragment: OrderFragment, breadCrumbInfo: DeliveryBreadCrumbInfo, point: JoinPoint?) {
            val name = breadCrumbInfo.breadCrumbName
            val path = breadCrumbInfo.path
            val parentName = breadCrumbInfo.screenName
            val desc = breadCrumbInfo.errorMessage
            val errorCode = breadCrumbInfo.errorCode
            val additionalParamMap = breadCrumbInfo.additionalAttributes
            // The contextual source is empty for every breadcrumb except a delivery menu wall API
            // failure.
            val baseContextualSource = if (breadCrumbInfo.breadCrumbMessageState === DeliveryBreadCrumbMessage.DELIVERY_MENU_WALL_API_FAILURE)
                DeliveryOrderAnalyticsUtil.getDeliveryMenuWallApiFailure(fragment.context)
            else
                ""
            PerfAnalyticsInteractor.getInstance().logBreadcrumb(name.orEmpty(), hashMapOf<String, Any?>("path" to path, "contextualSource" to baseContextualSource,
                "parentName" to parentName, "description" to desc, "errorCode" to errorCode).apply { additionalParamMap?.let { putAll(it) } })
        }

        @JvmStatic
        fun getScreenName(fragment: OrderFragment, point: JoinPoint?): String {
            // "Ordering > Menu" is returned only when the store is open, the day part dialog is
            // closed and delivery is unavailable. Every other case uses the superclass name.
            return if (fragment.isStoreOpen() && !fragment.dayPartDialogOpen && !fragment.isDeliveryAvailable()) "Ordering > Menu" else fragment.superGetAnalyticsScreenName().orEmpty()
        }

        @JvmStatic
        fun refreshOrderWallAround(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            refreshOrderWall(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            if (manager != null) {
                manager.recordMethodCall(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun isHostActivityReadyAround(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            // The boolean is boxed because the Around functions return Any?; the same boxed value
            // is recorded and returned.
            val result: Any? = Conversions.booleanObject(isHostActivityReady(fragment, joinPoint))
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            if (manager != null) {
                manager.recordMethodCall(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        fun showMaxBasketQuantityError(fragment: OrderFragment, point: JoinPoint?) {
            // Needs a non-null orderActivity. The configured maximum basket quantity is formatted
            // into the message.
            val message = fragment.orderActivity!!.getString(R.string.error_add_to_basket_max_qty, OrderHelper.getMaxBasketQuantity())
            fragment.showErrorNotification(message)
            AnalyticsHelper.getInstance().trackEvent("event.name", "Checkout > Menu > Alert ")
            AnalyticsHelper.getInstance().trackPageAlert("none", message, "Front-End")
            // The indicator is stopped only while the host is alive.
            if (AppCoreUtils.isActivityAlive(fragment.getHostActivity())) {
                AppDialogUtilsExtended.stopActivityIndicator()
            }
        }

        @JvmStatic
        fun showDayPartDialogAround(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            showDayPartDialog(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            if (manager != null) {
                manager.recordMethodCall(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun onOrderStateChangedAround(fragment: OrderFragment, orderState: Int, point: JoinPoint?, logging: AspectLogging?,
                                      joinPoint: ProceedingJoinPoint): Any? {
            onOrderStateChanged(fragment, orderState, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            if (manager != null) {
                manager.recordMethodCall(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun trackDeliveryBreadCrumbAround(fragment: OrderFragment, breadCrumbInfo: DeliveryBreadCrumbInfo, point: JoinPoint?,
                                          logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            trackDeliveryBreadCrumb(fragment, breadCrumbInfo, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            if (manager != null) {
                manager.recordMethodCall(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun getScreenNameAround(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            val screenName = getScreenName(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            if (manager != null) {
                manager.recordMethodCall(joinPoint, 0L, 0L, screenName)
            }
            return screenName
        }

        @JvmStatic
        fun showMaxBasketQuantityErrorAround(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            showMaxBasketQuantityError(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            if (manager != null) {
                manager.recordMethodCall(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun logUnusedMethodAround(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            logUnusedMethod(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            if (manager != null) {
                manager.recordMethodCall(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun resetDayPartOpen(fragment: OrderFragment, point: JoinPoint?) {
            fragment.dayPartDialogOpen = false
        }

        @JvmStatic
        fun showStoreClosedInfo(fragment: OrderFragment, storeStatusInfo: StoreStatusInfo?, point: JoinPoint?) {
            // Both the day part layout and the closed-error layout are hidden before the store
            // info is shown. The error layout is optional and skipped when null.
            fragment.dayPartLayout.setVisibility(View.GONE)
            val errorStoreClosedLayout = fragment.errorStoreClosedLayout
            if (errorStoreClosedLayout != null) {
                errorStoreClosedLayout.setVisibility(View.GONE)
            }
            if (fragment.storeInfoViewHolder == null) {
                // The holder is created once and reused. The wall title, menu types and order
                // count passed here are those at first creation; later calls update only the
                // header or status label.
                fragment.storeInfoViewHolder = StoreAndDeliveryInfoViewHolder(
                    fragment.getHostActivity() as McDBaseActivity, fragment.storeInfoContainer, fragment,
                    fragment.presenter.wallTitle, fragment.presenter.menuTypes, fragment.presenter.orderCount
                )
            }
            // With delivery and the new wall design, the header shows the closed string, a space
            // and the formatted status. Otherwise the status label is rebuilt through
            // buildStatusLabel(true, ...).
            if (AppCoreUtils.isDeliveryAndNewWallDesignEnable()) {
                val statusMessage = fragment.getString(R.string.closed_restaurant) + " " + fragment.presenter.formatStoreStatus(storeStatusInfo, "")
                fragment.storeInfoViewHolder!!.updateHeaderText(fragment.presenter.wallTitle, statusMessage)
            } else {
                fragment.storeInfoViewHolder!!.updateStatusLabel(fragment.buildStatusLabel(true, storeStatusInfo), null)
            }
        }

        @JvmStatic
        fun getClosedMessage(fragment: OrderFragment, point: JoinPoint?): String {
            return fragment.getString(R.string.is_currently_closed)
        }

        @JvmStatic
        fun hideBottomContainerIfNotNeeded(fragment: OrderFragment, point: JoinPoint?) {
            // The container is only ever hidden here, never shown again.
            if (!fragment.isBottomContainerNeeded()) {
                fragment.bottomContainer.setVisibility(View.GONE)
            }
        }

        @JvmStatic
        fun isOrderFragmentOnlyVisible(fragment: OrderFragment, point: JoinPoint?): Boolean {
            // With no host activity both lookups yield null, so the result is false. It is true
            // only when the orderFragment container holds an OrderFragment, no basket fragment
            // exists and favorites are empty.
            val orderFragment = if (fragment.getHostActivity() == null) null else fragment.getHostActivity()!!.supportFragmentManager.findFragmentById(R.id.orderFragment)
            val basketFragment = if (fragment.getHostActivity() != null) fragment.getHostActivity()!!.supportFragmentManager.findFragmentById(R.id.basket_holder) else null
            return orderFragment is OrderFragment && basketFragment == null && fragment.isFavoritesEmpty()
        }

        @JvmStatic
        fun dispatchSelectedItem(fragment: OrderFragment, position: Int, point: JoinPoint?) {
            fragment.showRecentPage(position)
        }

        @JvmStatic
        fun resetDayPartOpenAround(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            resetDayPartOpen(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            if (manager != null) {
                manager.recordMethodCall(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun showStoreClosedInfoAround(fragment: OrderFragment, storeStatusInfo: StoreStatusInfo?, point: JoinPoint?, logging: AspectLogging?,
                                      joinPoint: ProceedingJoinPoint): Any? {
            showStoreClosedInfo(fragment, storeStatusInfo, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            if (manager != null) {
                manager.recordMethodCall(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun onDeliveryOptionSelected(fragment: OrderFragment, point: JoinPoint?) {
            // Branch order matters: a signed-out user never reaches the delivery checks. They are
            // sent to registration with ORDER saved as the post-login destination. A signed-in
            // user with delivery disabled only gets the progress dismissed and the cart badge
            // refreshed.
            if (!DataSourceHelper.getAccountProfileInteractor().isUserLoggedIn()) {
                DataSourceHelper.getAccountProfileInteractor().setPostLoginActivity(AppCoreConstants.ActivityType.ORDER)
                fragment.orderActivity!!.launchRegistrationLandingPage(Intent.FLAG_ACTIVITY_CLEAR_TOP, true)
            } else if (DataSourceHelper.getOneApDeliveryModuleInteractor().isOneAppDeliverEnabled()) {
                // Flex delivery takes precedence over the terms check. It continues to favorites
                // only when persisted delivery fulfillment data exists, and otherwise just
                // dismisses progress.
                if (DataSourceHelper.getOneApDeliveryModuleInteractor().isOneAppFlexDeliverEnabled()) {
                    if (DataSourceHelper.getDeliveryModuleInteractor().getPersistedDeliveryDetailFulfillmentData() != null) {
                        fragment.initFavorites()
                    } else {
                        fragment.dismissProgress()
                    }
                } else if (DataSourceHelper.getAccountProfileInteractor().checkTermAndPolicyAvailable()) {
                    // The spinner starts before proceedWithDelivery so it covers the work that
                    // follows. It is only reached when terms and policy are available; otherwise
                    // the store status is hidden.
                    AppDialogUtilsExtended.delayStartActivitySpinnerIndicator(fragment.getHostActivity(), "", true)
                    fragment.proceedWithDelivery()
                } else {
                    fragment.hideStoreStatus()
                }
            } else {
                fragment.dismissProgress()
                fragment.updateCartTotal()
            }
        }

        @JvmStatic
        fun addCategoryFooter(fragment: OrderFragment, point: JoinPoint?) {
            // Old views are removed first, so repeated calls leave exactly one footer. Inflating
            // with a null parent means the layout_ attributes of the footer root are not applied
            // from a parent.
            fragment.bannerLayout.removeAllViews()
            val footerView = (fragment.getHostActivity()!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.category_footer_list_item, null)
            // Click handling is wired before the footer is added.
            fragment.onViewClicked(footerView)
            fragment.bannerLayout.addView(footerView)
        }

        @JvmStatic
        fun getClosedMessageAround(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            val closedMessage = getClosedMessage(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            if (manager != null) {
                manager.recordMethodCall(joinPoint, 0L, 0L, closedMessage)
            }
            return closedMessage
        }

        @JvmStatic
        fun hideBottomContainerIfNotNeededAround(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?,
                                                 joinPoint: ProceedingJoinPoint): Any? {
            hideBottomContainerIfNotNeeded(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            if (manager != null) {
                manager.recordMethodCall(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun isOrderFragmentOnlyVisibleAround(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?,
                                             joinPoint: ProceedingJoinPoint): Any? {
            val result: Any? = Conversions.booleanObject(isOrderFragmentOnlyVisible(fragment, joinPoint))
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            if (manager != null) {
                manager.recordMethodCall(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        fun dispatchSelectedItemAround(fragment: OrderFragment, position: Int, point: JoinPoint?, logging: AspectLogging?,
                                       joinPoint: ProceedingJoinPoint): Any? {
            dispatchSelectedItem(fragment, position, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            if (manager != null) {
                manager.recordMethodCall(joinPoint, 0L, 0L, null)
            }
            return null
        }

        private const val CATEGORY_ID = "catId"

        private const val IS_COMING_FROM_LOCATION_ACTIVITY = "IS_FROM_LOCATION_ACTIVITY"

        private const val IS_FROM_HOME_BOTTOM_ORDER_TAP = "IS_FROM_HOME_BOTTOM_ORDER_TAP"

        private const val IS_FROM_RESTAURANT_SELECTION = "is_From_Restaurant_Selection"

        private const val STORE_ID = "STORE_ID"

        private const val WALL_READY = "SHOW_ORDER_WALL"

        private const val REQ_DAYPART_CHANGE = 105

        private const val REQ_CLOSE_LOCATION_PAGE = 999

        @JvmField
        var showBasketLayoutStaticPart: JoinPoint.StaticPart? = null

        @JvmStatic
        fun isStoreCloseClickAllowed(fragment: OrderFragment, viewId: Int, clickTime: Long, point: JoinPoint?): Boolean {
            // prepareForClick runs before the id test, so it happens for every click passed in.
            // isValidClick is only consulted when the id is one of the three store-close views.
            fragment.prepareForClick()
            return (viewId == R.id.storeClosePopUp || viewId == R.id.tv_continue_with_same
                    || viewId == R.id.activityStoreClosePopUp)
                    && !fragment.presenter!!.isWithinTimeRange(clickTime, fragment.lastClickTime)
        }

        // The advice methods run the method body, then report the join point to telemetry.
        @JvmStatic
        fun navigateOrderEntryAdvice(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?,
                                     joinPoint: ProceedingJoinPoint): Any? {
            launchAddressScreen(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            // Telemetry gets zero start and end times and a null result because the body returns
            // nothing.
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun addCategoryFooterAdvice(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?,
                                    joinPoint: ProceedingJoinPoint): Any? {
            addCategoryFooter(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun onUnusedCallback(fragment: OrderFragment, point: JoinPoint?) {
            McDLog.log("Un-used Method")
        }

        @JvmStatic
        fun onActivityCreatedBody(fragment: OrderFragment, bundle: Bundle?, point: JoinPoint?) {
            // The superclass setup runs first, before any arguments or presenter state are read.
            fragment.superOnActivityCreated(bundle)
            val arguments = fragment.arguments
            // With no arguments bundle, the flags keep their current values and categoryId stays
            // unchanged. Absent keys read as false or null.
            if (arguments != null) {
                fragment.isFragmentReady = arguments.getBoolean(WALL_READY)
                fragment.isFromLocationActivity = arguments.getBoolean(IS_COMING_FROM_LOCATION_ACTIVITY)
                fragment.isFromHomeBottomOrderTap = arguments.getBoolean(IS_FROM_HOME_BOTTOM_ORDER_TAP)
                fragment.categoryId = arguments.getString(CATEGORY_ID)
                fragment.isFromRestaurantSelection = arguments.getBoolean(IS_FROM_RESTAURANT_SELECTION, false)
            }
            fragment.onButtonClick(fragment.view)
            // The presenter is created only when missing, so an existing one is kept and
            // re-initialized.
            // presenter is lateinit: a null check on it would throw before it is set.
            if (!fragment::presenter.isInitialized) {
                fragment.initPresenter()
            }
            // Any exception from here on is reported and shown as a connectivity error, and the
            // steps after the failing one are skipped. The host activity must be a BaseActivity,
            // or the cast in the handler throws.
            try {
                fragment.presenter!!.clearWall()
                // Parent and sub-parent category ids are reset to 0.0 on every activity creation,
                // before the config lists are reloaded.
                OrderHelper.setParentCategoryId(0.0)
                OrderHelper.setSubParentCategoryId(0.0)
                OrderHelper.setConfigPriceList(fragment.presenter!!.getPriceList())
                OrderHelper.setFilterRequired(!fragment.presenter!!.getFeeList().isEmpty())
                OrderHelper.setConfigParentCategoriesList(fragment.presenter!!.getConfigParentCategoriesList())
                OrderHelperActivity.setOrderHelperFlowActive(false)
                if (fragment.isFragmentReady) {
                    // STORE_ID falls back to -1L when the argument was not supplied.
                    fragment.presenter!!.updateWallState(
                            DataSourceHelper.getOrderModuleInteractor().isOrderInProgress(),
                            fragment.isFromRestaurantSelection,
                            fragment.arguments!!.getLong(STORE_ID, -1L)
                    )
                }
                // The favourite list is refreshed only for a logged-in user. Guests skip it.
                if (DataSourceHelper.getAccountProfileInteractor().isUserLoggedIn()) {
                    DataSourceHelper.getOrderModuleInteractor().updateFavouriteProductList()
                }
            } catch (e: Exception) {
                PerfAnalyticsInteractor.getInstance().reportError(e, null)
                (fragment.getHostActivity() as BaseActivity).showErrorNotification(
                        R.string.error_no_network_connectivity, false, true, AlertType.ERROR)
            }
        }

        @JvmStatic
        fun isStoreCloseClickAllowedAdvice(fragment: OrderFragment, viewId: Int, clickTime: Long, point: JoinPoint?,
                                           logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            // The Boolean is boxed once so that telemetry records the same object the advice
            // returns to the caller.
            val result: Any? = Conversions.booleanObject(isStoreCloseClickAllowed(fragment, viewId, clickTime, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            manager?.trackExecution(joinPoint, 0L, 0L, result)
            return result
        }

        @JvmStatic
        fun setStorePopupAccessibilityOrder(fragment: OrderFragment, point: JoinPoint?) {
            // Accessibility traversal visits the store-close popup after the host activity's
            // basket layout.
            AccessibilityUtil.setAccessibilityTraversalAfter(fragment.storeClosePopupLayout,
                    fragment.getHostActivity()!!.findViewById<View>(com.ralnotra.mcdcoreapp.R.id.basket_layout))
        }

        @JvmStatic
        fun requestOrderWallRefresh(fragment: OrderFragment, point: JoinPoint?) {
            // Setting the refresh trigger to true notifies observers of the view model.
            // fulfillmentSwitchVM must already be set, or this throws.
            fragment.oneAppOrderFlow = true
            fragment.fulfillmentSwitchVM!!.getRefreshTrigger().value = true
            fragment.storeInfoViewHolder?.refreshStoreInfo()
        }

        @JvmStatic
        fun buildNearestLocationText(fragment: OrderFragment, point: JoinPoint?): SpannableString {
            val nearestLocation: String = fragment.getString(R.string.nearest_location)
            val text: String = nearestLocation + "\n" + fragment.presenter!!.getName()
            val spannable = SpannableString(text)
            // Bolding starts at the label's length, so it covers the newline and the location
            // name. For example, "Nearest" (7 chars) plus "\nMain St" gives a 15-char text, and
            // chars 7 to 15 become bold. The inclusive flags let text inserted at either edge
            // inherit the bold.
            spannable.setSpan(StyleSpan(Typeface.BOLD), nearestLocation.length, text.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            return spannable
        }

        @JvmStatic
        fun onUnusedCallbackAdvice(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?,
                                   joinPoint: ProceedingJoinPoint): Any? {
            onUnusedCallback(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun showBasketLayoutBody(fragment: OrderFragment, point: JoinPoint?) {
            fragment.basketLayout.visibility = View.VISIBLE
        }

        @JvmStatic
        fun onActivityCreatedAdvice(fragment: OrderFragment, bundle: Bundle?, point: JoinPoint?,
                                    logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            onActivityCreatedBody(fragment, bundle, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun onStoreClosePopupAction(fragment: OrderFragment, showOpenLocations: Boolean, point: JoinPoint?) {
            val presenter = fragment.presenter
            // The locator opens only when a presenter and current restaurant exist. Otherwise
            // showOpenLocations is ignored and the popup is just dismissed.
            if (presenter != null && presenter.currentRestaurant != null && showOpenLocations) {
                fragment.beaconTrack(fragment.presenter!!.getName(),
                        fragment.presenter!!.currentRestaurant!!.id.toInt(), null, false, false,
                        fragment.getNavigationSource(true))
                OrderHelperExtended.performTelemetryForStorClosePopup(fragment.presenter!!.currentRestaurant,
                        fragment.getString(R.string.see_open_locations))
            } else {
                // Hiding the popup gives the category and fallback layouts back to accessibility
                // services.
                fragment.storeClosePopupLayout.visibility = View.GONE
                fragment.categoriesLayout.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                fragment.fallbackLayout.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                val currentPresenter = fragment.presenter
                // The menu is shown when the restaurant is open, or when the user already
                // dismissed the closed popup. Otherwise the closed state is shown again.
                if (currentPresenter != null
                        && (!!currentPresenter.isRestaurantOpen(currentPresenter.getCurrentRestaurant()) || fragment.isStoreClosePopupDismissed)) {
                    fragment.reloadMenu()
                } else {
                    val latestPresenter = fragment.presenter
                    if (latestPresenter != null && !latestPresenter.isRestaurantOpen(latestPresenter.getCurrentRestaurant())
                            && !fragment.isStoreClosePopupDismissed) {
                        fragment.showStoreClosedState()
                    }
                }
            }
        }

        @JvmStatic
        fun setStorePopupAccessibilityOrderAdvice(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?,
                                                  joinPoint: ProceedingJoinPoint): Any? {
            setStorePopupAccessibilityOrder(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun requestOrderWallRefreshAdvice(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?,
                                          joinPoint: ProceedingJoinPoint): Any? {
            requestOrderWallRefresh(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        /**
         * Resets the order selection state and updates the UI accordingly.
         * Clears the selected day part, fulfillment settings and price type,
         * then refreshes the wall state if the order wall is shown.
         */
        @JvmStatic
        fun resetOrderSelections(fragment: OrderFragment, point: JoinPoint?) {
            // The day part, fulfillment settings and price type are cleared before the wall state
            // is recomputed, so the update sees the reset values.
            DataSourceHelper.getOrderModuleInteractor().resetSelectedDayPart()
            DataSourceHelper.getOrderModuleInteractor().resetFulfillmentSettings()
            DataSourceHelper.getOrderModuleInteractor().resetPriceType()
            if (fragment.isFragmentReady) {
                // This passes false and -1L, the same values onActivityCreatedBody uses when the
                // restaurant-selection flag and STORE_ID are absent.
                fragment.presenter!!.updateWallState(
                        DataSourceHelper.getOrderModuleInteractor().isOrderInProgress(),
                        false,
                        -1L
                )
            }
            // scheduleUpdate runs whether or not the wall state was updated.
            fragment.scheduleUpdate()
        }

        /**
         * Configures the category header displayed at the top of the order screen.
         *
         * Hides the nutrition disclaimer footer when it is disabled, and inflates either the
         * image header or the text header into the header container. The image header loads
         * its picture from the configured custom order header URL.
         */
        @JvmStatic
        fun setupCategoryHeader(fragment: OrderFragment, isUpdate: Boolean, point: JoinPoint?) {
            // Outside the first-time-user module, no header is built and only the shimmer starts.
            if (AppCoreUtils.isFirstTimeUserModule()) {
                if (!AppConfigurationManager.getConfiguration()
                                .getBooleanForKey("user_interface.isNutritionDisclaimerFooterEnabled")
                ) {
                    val nutritionDisclaimerFooter: View? = fragment.basketLayout
                            .findViewById<View>(R.id.orderBasketNutritionDisclaimerText)
                    nutritionDisclaimerFooter?.visibility = View.GONE
                }
                // The first build always adds a header if headers are allowed. On an update the
                // header is rebuilt only when the custom order header is enabled.
                if ((!isUpdate || fragment.isCustomOrderHeaderEnabled()) && fragment.isCategoryHeaderAllowed()) {
                    fragment.bottomContainer.visibility = View.VISIBLE
                    fragment.categoryHeaderContainer.visibility = View.VISIBLE
                    // Clearing first keeps repeated calls from stacking headers in the container.
                    fragment.categoryHeaderContainer.removeAllViews()
                    fragment.categoryHeaderContainer.setOnClickListener(fragment)

                    val inflater = fragment.getHostActivity()!!
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    val headerView: View
                    // The image header is used on the first build, or on an update when the custom
                    // header image is enabled. Every other case uses the text header.
                    if (fragment.isCustomOrderHeaderEnabled() && (!isUpdate || fragment.isCustomHeaderImageEnabled())) {
                        headerView = inflater.inflate(R.layout.category_header_image_item, null)
                    } else {
                        val headerTextView = inflater.inflate(R.layout.category_header_list_item, null) as McDTextView
                        headerView = headerTextView
                        val mOrderCatHeaderText: String = fragment.getString(R.string.order_category_header)
                        headerTextView.text = mOrderCatHeaderText
                        headerTextView.contentDescription = mOrderCatHeaderText
                        headerTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ftu_hero, 0)
                        if (AppCoreUtils.isTextSizeChangeForLearnMoreHeaderTitle()) {
                            // The larger 22sp title applies only when the text size change is
                            // enabled.
                            headerTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f)
                        }
                        fragment.mCategoriesMobileOrdering.visibility = View.VISIBLE
                    }

                    fragment.categoryHeaderContainer.addView(headerView)

                    //Below condition is specially for countries whose business category header is image
                    if (fragment.isCustomOrderHeaderEnabled() && headerView is ImageView) {
                        val imageUrl: String? = AppConfigurationManager.getConfiguration()
                                .getStringForKey("user_interface.custom_order_header.imageUrl")
                        Glide.with(headerView)
                                .load(imageUrl)
                                .into(headerView)
                    }
                }
            } else {
                fragment.startShimmer()
            }
        }

        @JvmStatic
        fun buildNearestLocationTextAdvice(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?,
                                           joinPoint: ProceedingJoinPoint): Any? {
            val text: SpannableString = buildNearestLocationText(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            manager?.trackExecution(joinPoint, 0L, 0L, text)
            return text
        }

        @JvmStatic
        fun onUnusedTaggedCallback(fragment: OrderFragment, point: JoinPoint?) {
            McDLog.logWithTag("OrderFragment", "Un-used Method")
        }

        @JvmStatic
        fun showBasketLayoutAdvice(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?,
                                   joinPoint: ProceedingJoinPoint): Any? {
            showBasketLayoutBody(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun onActivityResultBody(fragment: OrderFragment, requestCode: Int, resultCode: Int, intent: Intent?,
                                 point: JoinPoint?) {
            // A day-part result is applied only when the presenter's restaurant is the same one
            // StoreHelper holds as current. The presenter must be non-null for these checks.
            if (requestCode == REQ_DAYPART_CHANGE && resultCode == Activity.RESULT_OK
                    && fragment.presenter!!.currentRestaurant != null
                    && fragment.presenter!!.currentRestaurant.id == StoreHelper.getCurrentRestaurant()!!.id) {
                fragment.onDayPartChanged(StoreHelper.getCurrentSelectedDayPart())
            } else if (requestCode == REQ_DAYPART_CHANGE && resultCode == REQ_CLOSE_LOCATION_PAGE
                    && fragment.presenter!!.currentRestaurant == null) {
                // The order activity closes on a close-location result only when there is no
                // current restaurant. orderActivity must be set.
                fragment.orderActivity!!.finish()
            } else {
                fragment.handleActivityResult(resultCode, requestCode, intent)
            }
            // The superclass result handling runs after every branch, including the finish path.
            fragment.superOnActivityResult(requestCode, resultCode, intent)
        }

        @JvmStatic
        fun onStoreClosePopupActionAdvice(fragment: OrderFragment, showOpenLocations: Boolean, point: JoinPoint?,
                                          logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            onStoreClosePopupAction(fragment, showOpenLocations, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun showRestaurantError(fragment: OrderFragment, e: McDException, firstOption: Boolean, secondOption: Boolean,
                                point: JoinPoint?) {
            // Error code 30041 takes its message from the restaurant data source. All other errors
            // use the fragment's own message lookup.
            val message: String? = if (e.errorCode == 30041)
                DataSourceHelper.getRestaurantDataSourceInteractor().getLocalizedMessage(e)
            else fragment.getErrorMessage(e)
            (fragment.getHostActivity() as BaseActivity).showErrorNotification(message, false, true, AlertType.ERROR)
            // The error is reported after the notification is shown, using the exception's raw
            // message.
            PerfAnalyticsInteractor.getInstance().trackMcDException(e, e.message)
        }

        @JvmStatic
        fun resetOrderSelectionsAdvice(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?,
                                       joinPoint: ProceedingJoinPoint): Any? {
            resetOrderSelections(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun setupCategoryHeaderAdvice(fragment: OrderFragment, isUpdate: Boolean, point: JoinPoint?,
                                      logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            setupCategoryHeader(fragment, isUpdate, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // AspectJ join-point descriptors, one per advised method execution
        lateinit var showNotificationForStoreJoinPoint: JoinPoint.StaticPart

        lateinit var onPauseJoinPoint: JoinPoint.StaticPart

        lateinit var actionOnPickupJoinPoint: JoinPoint.StaticPart

        lateinit var setDayPartPopUpJoinPoint: JoinPoint.StaticPart

        lateinit var showNotificationForDeliveryDisclaimerJoinPoint: JoinPoint.StaticPart

        lateinit var onDetachJoinPoint: JoinPoint.StaticPart

        lateinit var actionOnDeliveryJoinPoint: JoinPoint.StaticPart

        lateinit var onFavoriteItemChangedJoinPoint: JoinPoint.StaticPart

        lateinit var directLaunchPickupSettingOnErrorJoinPoint: JoinPoint.StaticPart

        lateinit var onActivityResultJoinPoint: JoinPoint.StaticPart

        lateinit var hideKeyboardJoinPoint: JoinPoint.StaticPart

        lateinit var showRoaStoreTooltipJoinPoint: JoinPoint.StaticPart

        lateinit var launchPickupSettingOnErrorJoinPoint: JoinPoint.StaticPart

        lateinit var handleDataConsentResultJoinPoint: JoinPoint.StaticPart

        lateinit var dismissStoreClosePopUpJoinPoint: JoinPoint.StaticPart

        lateinit var verifyOALStartFoodGeofenceJoinPoint: JoinPoint.StaticPart

        lateinit var hidePreCategoriesLayoutJoinPoint: JoinPoint.StaticPart

        lateinit var checkForDataConsentErrorOverlayJoinPoint: JoinPoint.StaticPart

        lateinit var getCategoryObserverJoinPoint: JoinPoint.StaticPart

        lateinit var roaMobileOrderUnavailablePopoverJoinPoint: JoinPoint.StaticPart

        lateinit var showRecentOrdersLayoutJoinPoint: JoinPoint.StaticPart

        lateinit var getTNCFailureTypeByDSPJoinPoint: JoinPoint.StaticPart

        lateinit var switchFulfillmentJoinPoint: JoinPoint.StaticPart

        lateinit var isPLPFragmentTopFragmentJoinPoint: JoinPoint.StaticPart

        lateinit var hideRecentOrdersLayoutJoinPoint: JoinPoint.StaticPart

        lateinit var validateIfDeliveryDataConsentDenyJoinPoint: JoinPoint.StaticPart

        lateinit var switchToDeliveryJoinPoint: JoinPoint.StaticPart

        /**
         * "Lambda" entries describe lambda bodies, which run as methods of their own. They are
         * registered apart from the methods that contain them.
         */
        lateinit var verifyOALStartFoodGeofenceLambdaJoinPoint: JoinPoint.StaticPart

        /**
         * Pairs with the hideRecentOrdersLayout overload that takes a boolean. The plain entry at
         * 49 covers the no-argument one.
         */
        lateinit var hideRecentOrdersLayoutWithFlagJoinPoint: JoinPoint.StaticPart

        lateinit var validateDistanceJoinPoint: JoinPoint.StaticPart

        lateinit var switchToPickupJoinPoint: JoinPoint.StaticPart

        lateinit var deliveryMenuWallApiFailureSecondDialogJoinPoint: JoinPoint.StaticPart

        lateinit var hideRecentOrdersLayoutForExceptionsJoinPoint: JoinPoint.StaticPart

        lateinit var onClickJoinPoint: JoinPoint.StaticPart

        lateinit var handleSwitchToDeliveryIfFulfillmentDataExistJoinPoint: JoinPoint.StaticPart

        lateinit var deliveryMenuWallApiFailureFirstDialogJoinPoint: JoinPoint.StaticPart

        lateinit var setReOrderDataJoinPoint: JoinPoint.StaticPart

        lateinit var trackBeaconContinueWithCurrentLocationJoinPoint: JoinPoint.StaticPart

        lateinit var checkForOneAppTncAvailableJoinPoint: JoinPoint.StaticPart

        lateinit var setToolbarAccessibilityDelayedLambdaJoinPoint: JoinPoint.StaticPart

        lateinit var setRecentOrderDataJoinPoint: JoinPoint.StaticPart

        lateinit var handleExtendedOnClickJoinPoint: JoinPoint.StaticPart

        lateinit var validateByDSPJoinPoint: JoinPoint.StaticPart

        lateinit var setMenuCategoryForCarouselLambdaJoinPoint: JoinPoint.StaticPart

        lateinit var setLastOrderDataJoinPoint: JoinPoint.StaticPart

        lateinit var trackBeaconFindNewLocationJoinPoint: JoinPoint.StaticPart

        lateinit var launchScreenSelectionJoinPoint: JoinPoint.StaticPart

        lateinit var showDialogForReorderItemUnavailableCurrentDayPartListenerLambdaJoinPoint: JoinPoint.StaticPart

        lateinit var onExceptionJoinPoint: JoinPoint.StaticPart

        lateinit var trackEventCustomHeaderClickJoinPoint: JoinPoint.StaticPart

        lateinit var launchAddressListScreenJoinPoint: JoinPoint.StaticPart

        lateinit var showDialogForReorderItemUnavailableCurrentDayPartOrderLambdaJoinPoint: JoinPoint.StaticPart

        lateinit var handleRecentOrderExceptionJoinPoint: JoinPoint.StaticPart

        lateinit var isOpenLocationClickedJoinPoint: JoinPoint.StaticPart

        lateinit var invalidateUberTermsAndConditionsValidatorJoinPoint: JoinPoint.StaticPart

        lateinit var showDialogForReorderItemUnavailableListenerLambdaJoinPoint: JoinPoint.StaticPart

        lateinit var scrollToJoinPoint: JoinPoint.StaticPart

        lateinit var enableAccessibilityForUIJoinPoint: JoinPoint.StaticPart

        lateinit var callDataConsentScreenJoinPoint: JoinPoint.StaticPart

        lateinit var showDialogForReorderItemUnavailableOrderLambdaJoinPoint: JoinPoint.StaticPart

        lateinit var showAddToOrderConfirmationNotificationJoinPoint: JoinPoint.StaticPart

        lateinit var popUpActionForSameLocationJoinPoint: JoinPoint.StaticPart

        lateinit var trackBreadcrumbForFulfillmentMethodJoinPoint: JoinPoint.StaticPart

        lateinit var setSubCategoryTextClickLambdaJoinPoint: JoinPoint.StaticPart

        lateinit var setToolBarPositionJoinPoint: JoinPoint.StaticPart

        lateinit var launchPickUpJoinPoint: JoinPoint.StaticPart

        lateinit var switchFulfillmentOnBasketChangeJoinPoint: JoinPoint.StaticPart

        lateinit var checkAndPopulateDisclaimerFooterLambdaJoinPoint: JoinPoint.StaticPart

        lateinit var getToolBarRightIconJoinPoint: JoinPoint.StaticPart

        lateinit var launchPickupSettingScreenJoinPoint: JoinPoint.StaticPart

        lateinit var showChangeDayPartDialogJoinPoint: JoinPoint.StaticPart

        lateinit var getActivityInstanceJoinPoint: JoinPoint.StaticPart

        lateinit var showStoreClosedInformationJoinPoint: JoinPoint.StaticPart

        lateinit var onDayPartChangedJoinPoint: JoinPoint.StaticPart

        lateinit var refreshRecentOrderDataJoinPoint: JoinPoint.StaticPart

        lateinit var getStoreErrorTextJoinPoint: JoinPoint.StaticPart

        lateinit var navigateToShareLocationActivityJoinPoint: JoinPoint.StaticPart

        lateinit var notifyRecentOrderListItemJoinPoint: JoinPoint.StaticPart

        /**
         * Second getStoreErrorText overload, the one that also takes StoreStatusInfo.
         */
        lateinit var getStoreErrorTextForStatusJoinPoint: JoinPoint.StaticPart

        lateinit var addActivityNewTaskJoinPoint: JoinPoint.StaticPart

        /**
         * One of two descriptors for the overloaded showErrorNotification. This one covers the
         * McDException parameter and 108 covers the String one.
         */
        lateinit var showErrorNotificationForExceptionJoinPoint: JoinPoint.StaticPart

        lateinit var getStoreClosedVerbiageWhenStorePopUpIsOffJoinPoint: JoinPoint.StaticPart

        lateinit var launchRestaurantSearchActivityJoinPoint: JoinPoint.StaticPart

        lateinit var showErrorNotificationForMessageJoinPoint: JoinPoint.StaticPart

        lateinit var getStoreClosedVerbiageWhenStorePopUpIsOnJoinPoint: JoinPoint.StaticPart

        lateinit var getCurrentSelectedPODFromFulfillmentSwitchJoinPoint: JoinPoint.StaticPart

        lateinit var setOrderWallJoinPoint: JoinPoint.StaticPart

        lateinit var showProgressJoinPoint: JoinPoint.StaticPart

        lateinit var captureDeliveryBreadCrumbInfoJoinPoint: JoinPoint.StaticPart

        lateinit var checkAndPopulateCategoryHeaderJoinPoint: JoinPoint.StaticPart

        lateinit var onBackPressedJoinPoint: JoinPoint.StaticPart

        lateinit var showNewErrorLayoutJoinPoint: JoinPoint.StaticPart

        lateinit var isFromLocationActivityJoinPoint: JoinPoint.StaticPart

        lateinit var addCarouselShimmerViewJoinPoint: JoinPoint.StaticPart

        lateinit var addDividerViewJoinPoint: JoinPoint.StaticPart

        lateinit var checkAndPopulateCategoryFooterJoinPoint: JoinPoint.StaticPart

        lateinit var checkAndPopulateDisclaimerFooterJoinPoint: JoinPoint.StaticPart

        lateinit var compareAnalyticsEventNameJoinPoint: JoinPoint.StaticPart

        lateinit var deliveryMenuWallApiFailureJoinPoint: JoinPoint.StaticPart

        lateinit var displayDataForPickUpOrDeliveryJoinPoint: JoinPoint.StaticPart

        lateinit var displayDeliveryUIJoinPoint: JoinPoint.StaticPart

        lateinit var getAnalyticTitleJoinPoint: JoinPoint.StaticPart

        lateinit var getBeaconIdJoinPoint: JoinPoint.StaticPart

        lateinit var getCategoryRowImageIdJoinPoint: JoinPoint.StaticPart

        lateinit var getClosedTextJoinPoint: JoinPoint.StaticPart

        lateinit var getDataLayerPageTypeJoinPoint: JoinPoint.StaticPart

        lateinit var getEventLabelJoinPoint: JoinPoint.StaticPart

        lateinit var getIsClosedTextJoinPoint: JoinPoint.StaticPart

        lateinit var getIsCurrentlyClosedTextJoinPoint: JoinPoint.StaticPart

        lateinit var getStoreReopenTextJoinPoint: JoinPoint.StaticPart

        lateinit var getStoreReopenTomorrowTextJoinPoint: JoinPoint.StaticPart

        lateinit var getTomorrowTextJoinPoint: JoinPoint.StaticPart

        lateinit var getUntilTextJoinPoint: JoinPoint.StaticPart

        lateinit var handleFeeEtaSuccessJoinPoint: JoinPoint.StaticPart

        lateinit var handleRecentOrdersWithAPIErrorJoinPoint: JoinPoint.StaticPart

        lateinit var hideStoreClosePopUpJoinPoint: JoinPoint.StaticPart

        lateinit var hideStoreInformationLayoutJoinPoint: JoinPoint.StaticPart

        lateinit var initActivityStoreClosePopupJoinPoint: JoinPoint.StaticPart

        lateinit var initStoreAddressLayoutJoinPoint: JoinPoint.StaticPart

        lateinit var initStoreClosePopupJoinPoint: JoinPoint.StaticPart

        lateinit var isSearchResultsViewOpenJoinPoint: JoinPoint.StaticPart

        lateinit var isTopFragmentJoinPoint: JoinPoint.StaticPart

        lateinit var launchDeliveryFlowJoinPoint: JoinPoint.StaticPart

        lateinit var learnAboutMobileOrderingJoinPoint: JoinPoint.StaticPart

        lateinit var learnHowToPlaceAMobileOrderJoinPoint: JoinPoint.StaticPart

        lateinit var notifyBasketMaxLimitReachedJoinPoint: JoinPoint.StaticPart

        lateinit var onBasketClosedJoinPoint: JoinPoint.StaticPart

        lateinit var onBasketOpenJoinPoint: JoinPoint.StaticPart

        lateinit var onEnterBackgroundJoinPoint: JoinPoint.StaticPart

        lateinit var onEnterForegroundJoinPoint: JoinPoint.StaticPart

        lateinit var onStoreClickJoinPoint: JoinPoint.StaticPart

        lateinit var onZoomInZoomOutFinishListenerJoinPoint: JoinPoint.StaticPart

        lateinit var populateCategoryDataJoinPoint: JoinPoint.StaticPart

        lateinit var populateOrderWallDataJoinPoint: JoinPoint.StaticPart

        lateinit var processCustomHeaderClickJoinPoint: JoinPoint.StaticPart

        lateinit var resetDeliverySwitchErrorJoinPoint: JoinPoint.StaticPart

        lateinit var sendFTUAnalyticsJoinPoint: JoinPoint.StaticPart

        lateinit var sendForcedScreenAnalyticsJoinPoint: JoinPoint.StaticPart

        lateinit var sendScreenAnalyticsJoinPoint: JoinPoint.StaticPart

        lateinit var setAccessibilityOrderUnavailablePopUpJoinPoint: JoinPoint.StaticPart

        lateinit var setAnalyticsForCategoryJoinPoint: JoinPoint.StaticPart

        lateinit var setHeaderAccessibilityBeforeAndAfterJoinPoint: JoinPoint.StaticPart

        lateinit var setHeaderForAccessibilityJoinPoint: JoinPoint.StaticPart

        lateinit var setMobileOrderingPopUpJoinPoint: JoinPoint.StaticPart

        lateinit var setOrderUnavailableUIJoinPoint: JoinPoint.StaticPart

        lateinit var setToolbarAccessibilityAfterSomeDelayJoinPoint: JoinPoint.StaticPart

        lateinit var setUpStoreDetailLayoutJoinPoint: JoinPoint.StaticPart

        lateinit var showDeliverySwitchErrorPopupJoinPoint: JoinPoint.StaticPart

        lateinit var showDialogForReorderItemUnavailableCurrentDayPartJoinPoint: JoinPoint.StaticPart

        lateinit var showDialogForReorderItemUnavailableJoinPoint: JoinPoint.StaticPart

        lateinit var showHideCarouselShimmerJoinPoint: JoinPoint.StaticPart

        lateinit var showHideCategoryShimmerJoinPoint: JoinPoint.StaticPart

        lateinit var showHideRecentOrderShimmerJoinPoint: JoinPoint.StaticPart

        lateinit var showHideStoreInfoShimmerJoinPoint: JoinPoint.StaticPart

        lateinit var showOldErrorLayoutJoinPoint: JoinPoint.StaticPart

        lateinit var showRoaRestaurantToolTipJoinPoint: JoinPoint.StaticPart

        lateinit var showStoreAddressAndFilterTextJoinPoint: JoinPoint.StaticPart

        lateinit var showToolTipDialogJoinPoint: JoinPoint.StaticPart

        lateinit var updateDayPartSectionJoinPoint: JoinPoint.StaticPart

        lateinit var updateStoreAndDeliveryInfoViewHolderJoinPoint: JoinPoint.StaticPart

        lateinit var viewAllRecentOrdersJoinPoint: JoinPoint.StaticPart

        lateinit var initPresenterJoinPoint: JoinPoint.StaticPart

        lateinit var isCustomHeaderEnabledJoinPoint: JoinPoint.StaticPart

        lateinit var onChildFragmentDetachedJoinPoint: JoinPoint.StaticPart

        lateinit var showStoreClosePopUpJoinPoint: JoinPoint.StaticPart

        lateinit var isFromHomeBottomOrderTapJoinPoint: JoinPoint.StaticPart

        lateinit var isCustomHeaderAlwaysVisibleJoinPoint: JoinPoint.StaticPart

        lateinit var setAccessibilityForFragmentJoinPoint: JoinPoint.StaticPart

        lateinit var setStoreClosedPopUpLocationJoinPoint: JoinPoint.StaticPart

        lateinit var setAddressLayoutJoinPoint: JoinPoint.StaticPart

        /**
         * Builds the method-execution join-point descriptors with their signatures and source lines.
         */
        @JvmStatic
        fun initJoinPoints() {
            // Every descriptor below is built from this factory. The first argument is the file
            // name the source locations report, and the class is the declaring type they are
            // attached to.
            val factory = Factory("OrderFragment.java", OrderFragment::class.java)
            // makeSJP takes the join-point kind, a method signature and the source line that
            // getSourceLocation later reports. makeMethodSig takes hex modifiers, name, declaring
            // type, colon-separated parameter types, parameter names, exception types and return
            // type. "1" is public and the empty exception field declares none.
            isMenuLoadedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "isFromLocationActivity", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "boolean"), 240)
            canShowRecentOrdersStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "isFromHomeBottomOrderTap", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "boolean"), 245)
            // Each assignment stands alone, so their order here has no effect. The line numbers
            // are not in ascending order (for example 240, then 375, then 2058).
            onDestroyStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onDestroy", "com.ralnotra.order.fragment.OrderFragment", "", "", "", "void"), 375)
            // "2" is private. With a single parameter there is no colon: one type and one name.
            storeOpenTextStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "getStoreClosedVerbiageWhenStorePopUpIsOff",
                    "com.ralnotra.order.fragment.OrderFragment", "com.ralnotra.mcdcoreapp.order.model.StoreStatusInfo",
                    "storeStatusInfo", "", "java.lang.String"), 2058)
            storeCloseTextStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "getStoreClosedVerbiageWhenStorePopUpIsOn", "com.ralnotra.order.fragment.OrderFragment",
                    "com.ralnotra.mcdcoreapp.order.model.StoreStatusInfo", "storeStatusInfo", "", "java.lang.String"),
                2085)
            // Four parameter types and four names, each list joined by colons. The nth name
            // belongs to the nth type: cancelable is boolean, headerResId and bodyResId are int,
            // shouldShowHeaderMessage is boolean.
            showProgressJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "showProgress", "com.ralnotra.order.fragment.OrderFragment", "boolean:int:int:boolean",
                    "cancelable:headerResId:bodyResId:shouldShowHeaderMessage", "", "void"), 2117)
            isDeliveryOrderStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onBackPressed", "com.ralnotra.order.fragment.OrderFragment", "", "", "", "boolean"),
                2123)
            onChildFragmentDetachedJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onChildFragmentDetached", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "void"), 2129)
            markFragmentViewAccessiblePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "setAccessibilityForFragment", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "void"), 2141)
            // The McDListener parameter is passed on to the dialog lambdas registered at 466 and
            // 471 under the same name, asyncListener.
            showDialogForReorderItemUnavailableJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "showDialogForReorderItemUnavailable", "com.ralnotra.order.fragment.OrderFragment",
                    "com.ralnotra.mcdcoreapp.common.model.RecentOrder:com.ralnotra.mcdcoreapp.listeners.McDListener",
                    "recentOrder:asyncListener", "", "void"), 2154)
            // The CurrentDayPart variant has the same two parameters as 161. Its lambdas are at
            // 456 and 461.
            showDialogForReorderItemUnavailableCurrentDayPartJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "showDialogForReorderItemUnavailableCurrentDayPart",
                    "com.ralnotra.order.fragment.OrderFragment",
                    "com.ralnotra.mcdcoreapp.common.model.RecentOrder:com.ralnotra.mcdcoreapp.listeners.McDListener",
                    "recentOrder:asyncListener", "", "void"), 2180)
            reloadMenuStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onZoomInZoomOutFinishListener", "com.ralnotra.order.fragment.OrderFragment", "", "",
                    "", "void"), 2191)
            updateRestaurantStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "showAlertForOffset", "com.ralnotra.order.fragment.OrderFragment",
                    "com.ralnotra.androidsdk.restaurant.network.model.Restaurant", "restaurant", "", "void"), 2200)
            setUpViewStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "initViews", "com.ralnotra.order.fragment.OrderFragment", "android.view.View", "view",
                    "", "void"), 387)
            // "4" is the protected bit. getAnalyticTitle, getEventLabel, getBeaconId and
            // getDataLayerPageType are the protected members in this list.
            getFragmentCaptionStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "getAnalyticTitle", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "java.lang.String"), 2235)
            screenNameStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "getEventLabel", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "java.lang.String"), 2249)
            screenTitleStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "getBeaconId", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "java.lang.String"), 2257)
            sectionNameStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "getDataLayerPageType", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "java.lang.String"), 2265)
            isFragmentActiveStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "isTopFragment", "com.ralnotra.order.fragment.OrderFragment", "", "", "", "boolean"),
                2277)
            isFragmentReadyPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "isSearchResultsViewOpen", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "boolean"), 2290)
            shouldShowStoreInfoPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "compareAnalyticsEventName", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "boolean"), 2302)
            // Returns an int. The two String parameters are defaultImage and then
            // imageNameFromCategory, in that order.
            getCategoryRowImageIdJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "getCategoryRowImageId", "com.ralnotra.order.fragment.OrderFragment",
                    "java.lang.String:java.lang.String", "defaultImage:imageNameFromCategory", "", "int"), 2324)
            showFragmentErrorPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "showErrorNotificationWithMcDException", "com.ralnotra.order.fragment.OrderFragment",
                    "com.ralnotra.androidsdk.core.McDException:boolean:boolean",
                    "exception:rightArrowVisible:errorIconVisible", "", "void"), 2340)
            onViewCreatedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewCreated", "com.ralnotra.order.fragment.OrderFragment",
                    "android.view.View:android.os.Bundle", "view:savedInstanceState", "", "void"), 2355)
            refreshFavoritesStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "addCarouselShimmerView", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "void"), 436)
            addDealCategoryStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "populateOrderWallData", "com.ralnotra.order.fragment.OrderFragment",
                    "com.ralnotra.order.model.McdDealCategory:java.util.List", "dealCategory:menuCategories", "", "void"),
                2363)
            showDealMenuStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "populateCategoryData", "com.ralnotra.order.fragment.OrderFragment",
                    "com.ralnotra.order.model.McdDealCategory:java.util.List", "dealCategory:menuCategories", "", "void"),
                2400)
            updateCategoriesStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "setMenuCategoryForCarousel", "com.ralnotra.order.fragment.OrderFragment",
                    "java.util.List", "menuCategories", "", "void"), 2452)
            updateToolbarStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "setToolbarAccessibilityAfterSomeDelay", "com.ralnotra.order.fragment.OrderFragment",
                    "", "", "", "void"), 2476)
            deliveryMenuWallApiFailureJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "deliveryMenuWallApiFailure", "com.ralnotra.order.fragment.OrderFragment",
                    "com.ralnotra.androidsdk.core.McDException", "exception", "", "void"), 2484)
            updateDeliveryLayoutPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "showDeliverySwitchErrorPopup", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "void"), 2524)
            updateStoreInfoStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "hideStoreInformationLayout", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "void"), 2531)
            hideLoadingViewsStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "displayDeliveryUI", "com.ralnotra.order.fragment.OrderFragment", "", "", "", "void"),
                2539)
            reloadOnDealSessionExpiredStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onStoreClick", "com.ralnotra.order.fragment.OrderFragment", "", "", "", "void"), 2546)
            releaseReferencesStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "resetDeliverySwitchError", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "void"), 2561)
            onButtonClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "setUpStoreDetailLayout", "com.ralnotra.order.fragment.OrderFragment",
                    "android.view.View", "view", "", "void"), 447)
            launchDeliveryFlowJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "launchDeliveryFlow", "com.ralnotra.order.fragment.OrderFragment", "", "", "", "void"),
                2573)
            actionOnPickupStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "actionOnPickup", "com.ralnotra.order.fragment.OrderFragment", "", "", "", "void"),
                2591)
            actionOnDeliveryStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "actionOnDelivery", "com.ralnotra.order.fragment.OrderFragment", "", "", "", "void"),
                2614)
            updateStoreStatusStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "hideKeyboard", "com.ralnotra.order.fragment.OrderFragment", "", "", "", "void"), 2628)
            setupViewsPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "dismissStoreClosePopUp", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "void"), 2634)
            createMenuCategoryObserverStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "getCategoryObserver", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "com.ralnotra.androidsdk.core.observer.McDObserver"), 2644)
            // switchedPOD is an int, and getCurrentSelectedPODFromFulfillmentSwitch at 320 also
            // returns an int.
            dispatchSelectedItemPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "switchFulfillment", "com.ralnotra.order.fragment.OrderFragment", "int", "switchedPOD",
                    "", "void"), 2688)
            onRefreshRequestedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "switchToDelivery", "com.ralnotra.order.fragment.OrderFragment", "", "", "", "void"),
                2697)
            switchToPickupJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "switchToPickup", "com.ralnotra.order.fragment.OrderFragment", "", "", "", "void"),
                2735)
            handleLifecycleEventStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "handleSwitchToDeliveryIfFulfillmentDataExist",
                    "com.ralnotra.order.fragment.OrderFragment", "", "", "", "void"), 2749)
            onViewTappedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "initStoreAddressLayout", "com.ralnotra.order.fragment.OrderFragment",
                    "android.view.View", "view", "", "void"), 466)
            onFavoritesChangedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "checkForOneAppTncAvailable", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "void"), 2766)
            validateByDSPJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "validateByDSP", "com.ralnotra.order.fragment.OrderFragment", "", "", "", "void"), 2789)
            setDeliveryLayoutVisiblePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "launchScreenSelection", "com.ralnotra.order.fragment.OrderFragment", "boolean",
                    "areNewTncAvailable", "", "void"), 2809)
            refreshStoreInfoStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "launchAddressListScreen", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "void"), 2827)
            updateFulfillmentHeaderPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "invalidateUberTermsAndConditionsValidator",
                    "com.ralnotra.order.fragment.OrderFragment", "", "", "", "void"), 2844)
            performLocationPermissionTaskStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "callDataConsentScreen", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "void"), 2853)
            reloadOnPushPayloadReceivedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "trackBreadcrumbForFulfillmentMethod", "com.ralnotra.order.fragment.OrderFragment", "",
                    "", "", "void"), 2863)
            refreshFulfillmentInfoStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "switchFulfillmentOnBasketChange", "com.ralnotra.order.fragment.OrderFragment", "", "",
                    "", "void"), 2876)
            updateDayPartStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "showChangeDayPartDialog", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "void"), 2896)
            onDayPartChangedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onDayPartChanged", "com.ralnotra.order.fragment.OrderFragment",
                    "com.ralnotra.androidsdk.restaurant.network.model.StoreMenuTypeCalendar", "dayPart", "", "void"), 2925)
            onMenuViewClickedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "initStoreClosePopup", "com.ralnotra.order.fragment.OrderFragment", "android.view.View",
                    "view", "", "void"), 484)
            navigateToShareLocationStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "navigateToShareLocationActivity", "com.ralnotra.order.fragment.OrderFragment", "", "",
                    "", "void"), 2938)
            addActivityNewTaskJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "addActivityNewTask", "com.ralnotra.order.fragment.OrderFragment",
                    "android.content.Intent", "intent", "", "void"), 2956)
            navigateToRestaurantSlidePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "launchRestaurantSearchActivity", "com.ralnotra.order.fragment.OrderFragment", "", "",
                    "", "void"), 2964)
            getFragmentCountStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getCurrentSelectedPODFromFulfillmentSwitch",
                    "com.ralnotra.order.fragment.OrderFragment", "", "", "", "int"), 2979)
            showDeliveryBreadCrumbStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "captureDeliveryBreadCrumbInfo", "com.ralnotra.order.fragment.OrderFragment",
                    "com.ralnotra.order.model.DeliveryBreadCrumbInfo", "breadCrumbState", "", "void"), 2986)
            showFragmentMessageStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "showNewErrorLayout", "com.ralnotra.order.fragment.OrderFragment",
                    "java.lang.String:java.lang.String:java.lang.String", "errorHeader:errorStoreClose:errorDescription",
                    "", "void"), 3007)
            showStoreClosePopupStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "showStoreClosePopUp", "com.ralnotra.order.fragment.OrderFragment", "", "", "", "void"),
                3016)
            showStoreClosedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "setStoreClosedPopUpLocation", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "void"), 3075)
            setBasketVisibleStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "hideStoreClosePopUp", "com.ralnotra.order.fragment.OrderFragment", "boolean",
                    "isNavigate", "", "void"), 3098)
            showStoreStatusMessagePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "showOldErrorLayout", "com.ralnotra.order.fragment.OrderFragment", "java.lang.String",
                    "error", "", "void"), 3108)
            resetOrderActivityStatePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "initActivityStoreClosePopup", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "void"), 494)
            displayLabelStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getStoreReopenText", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "java.lang.String"), 3117)
            getTitle2StaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getStoreReopenTomorrowText", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "java.lang.String"), 3122)
            getTomorrowTextJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getTomorrowText", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "java.lang.String"), 3127)
            getBonusPointTextPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getUntilText", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "java.lang.String"), 3132)
            fulfillmentLabelStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getIsClosedText", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "java.lang.String"), 3137)
            getClosedTextJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getClosedText", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "java.lang.String"), 3142)
            onStoreStatusChangedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "showDeliveryStoreClose", "com.ralnotra.order.fragment.OrderFragment",
                    "com.ralnotra.mcdcoreapp.order.model.StoreStatusInfo", "storeStatus", "", "void"), 3147)
            storeLabelStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getIsCurrentlyClosedText", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "java.lang.String"), 3173)
            onStoreClosePopupResultStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "popUpClosed", "com.ralnotra.order.fragment.OrderFragment", "boolean", "isNavigate", "",
                    "void"), 3178)
            viewAllRecentOrdersJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "viewAllRecentOrders", "com.ralnotra.order.fragment.OrderFragment", "", "", "", "void"),
                3204)
            clearPendingUpdatesStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "displayDataForPickUpOrDelivery", "com.ralnotra.order.fragment.OrderFragment", "", "",
                    "", "void"), 514)
            hideFragmentFooterStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "learnHowToPlaceAMobileOrder", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "void"), 3226)
            refreshMenuListStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "processCustomHeaderClick", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "void"), 3238)
            showDealsMenuStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "learnAboutMobileOrdering", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "void"), 3260)
            // currentTime is a long. handleExtendedOnClick, isOpenLocationClicked and
            // popUpActionForSameLocation take the same long after an int id.
            isFavoriteItemStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "isCurrentStoreAvailableAndRecentClicked", "com.ralnotra.order.fragment.OrderFragment",
                    "long", "currentTime", "", "boolean"), 3274)
            refreshBasketViewPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "notifyBasketMaxLimitReached", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "void"), 3281)
            setLoadingVisibleStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "showHideRecentOrderShimmer", "com.ralnotra.order.fragment.OrderFragment", "boolean",
                    "showShimmer", "", "void"), 3299)
            showHideCategoryShimmerJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "showHideCategoryShimmer", "com.ralnotra.order.fragment.OrderFragment", "boolean",
                    "showShimmer", "", "void"), 3311)
            setContentVisiblePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "showHideStoreInfoShimmer", "com.ralnotra.order.fragment.OrderFragment", "boolean",
                    "showShimmer", "", "void"), 3328)
            hideDealDialogPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "showHideCarouselShimmer", "com.ralnotra.order.fragment.OrderFragment", "boolean",
                    "showShimmer", "", "void"), 3335)
            setUpBasketStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setHeaderForAccessibility", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "void"), 3343)
            showFragmentLoadingStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "setOrderUnavailableUI", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "void"), 537)
            showBasketLayoutStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onBasketClosed", "com.ralnotra.order.fragment.OrderFragment", "", "", "", "void"),
                3351)
            onBasketOpenJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onBasketOpen", "com.ralnotra.order.fragment.OrderFragment", "", "", "", "void"), 3360)
            onBasketUpdatedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onBasketUpdated", "com.ralnotra.order.fragment.OrderFragment", "", "", "", "void"),
                3365)
            refreshDayPartsPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setDayPartPopUp", "com.ralnotra.order.fragment.OrderFragment", "", "", "", "void"),
                3372)
            onFavoriteItemChangedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onFavoriteItemChanged", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "void"), 3377)
            showMenuContentStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "showRoaStoreTooltip", "com.ralnotra.order.fragment.OrderFragment", "", "", "", "void"),
                3389)
            verifyGeoFencePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "verifyOALStartFoodGeofence", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "void"), 3412)
            loadMenuCategoriesStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "roaMobileOrderUnavailablePopover", "com.ralnotra.order.fragment.OrderFragment", "", "",
                    "", "void"), 3428)
            isInStoreModeStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "isPLPFragmentTopFragment", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "boolean"), 3444)
            perfErrorJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda\$verifyOALStartFoodGeofence\$10", "com.ralnotra.order.fragment.OrderFragment",
                    "java.lang.Boolean:com.ralnotra.androidsdk.core.McDException:com.ralnotra.mcdcoreapp.listeners.PerfHttpErrorInfo",
                    "response:exception:telemetryData", "", "void"), 3415)
            resetMenuStateStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "setMobileOrderingPopUp", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "void"), 557)
            // Both dialog callbacks of deliveryMenuWallApiFailure have the same parameter types,
            // DialogInterface and int. Only the numeric suffix ($9 here, $8 at 447) separates
            // them, so swapping the suffixes would swap what each descriptor reports.
            deliveryDialogClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda\$deliveryMenuWallApiFailure\$9", "com.ralnotra.order.fragment.OrderFragment",
                    "android.content.DialogInterface:int", "dialog:id", "", "void"), 2500)
            pickupDialogClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda\$deliveryMenuWallApiFailure\$8", "com.ralnotra.order.fragment.OrderFragment",
                    "android.content.DialogInterface:int", "dialog:id", "", "void"), 2493)
            // This lambda reports the same line, 2476, as its enclosing
            // setToolbarAccessibilityAfterSomeDelay at 224, so the line alone cannot tell the two
            // apart.
            toolbarAccessibilityStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda\$setToolbarAccessibilityAfterSomeDelay\$7",
                    "com.ralnotra.order.fragment.OrderFragment", "", "", "", "void"), 2476)
            // The lambda receives the category list and a Boolean, in that order. Its line, 2458,
            // falls inside setMenuCategoryForCarousel at 2452.
            sLoadCategoriesPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda\$setMenuCategoryForCarousel\$6", "com.ralnotra.order.fragment.OrderFragment",
                    "java.util.List:java.lang.Boolean", "categoriesList:aBoolean", "", "void"), 2458)
            // "100a" adds the static bit 0x8 to private and synthetic, so this lambda body has no
            // receiver. The sibling at 461 is registered as "1002", an instance method that also
            // takes recentOrder. Keep the modifier in step with how the lambda is emitted.
            showDialogForReorderItemUnavailableCurrentDayPartListenerLambdaJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("100a", "lambda\$showDialogForReorderItemUnavailableCurrentDayPart\$5",
                    "com.ralnotra.order.fragment.OrderFragment",
                    "com.ralnotra.mcdcoreapp.listeners.McDListener:android.content.DialogInterface:int",
                    "asyncListener:dialog:which", "", "void"), 2186)
            // Same enclosing method as the 456 entry, but suffix $4 with an extra RecentOrder
            // parameter. The two are told apart by name and parameter list, not by line (2184 vs
            // 2186).
            showDialogForReorderItemUnavailableCurrentDayPartOrderLambdaJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda\$showDialogForReorderItemUnavailableCurrentDayPart\$4",
                    "com.ralnotra.order.fragment.OrderFragment",
                    "com.ralnotra.mcdcoreapp.common.model.RecentOrder:com.ralnotra.mcdcoreapp.listeners.McDListener:android.content.DialogInterface:int",
                    "recentOrder:asyncListener:dialog:which", "", "void"), 2184)
            // Listener-only lambda of showDialogForReorderItemUnavailable. Like 456 it is static
            // ("100a") and takes asyncListener, dialog and which.
            showDialogForReorderItemUnavailableListenerLambdaJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("100a", "lambda\$showDialogForReorderItemUnavailable\$3",
                    "com.ralnotra.order.fragment.OrderFragment",
                    "com.ralnotra.mcdcoreapp.listeners.McDListener:android.content.DialogInterface:int",
                    "asyncListener:dialog:which", "", "void"), 2169)
            showDialogForReorderItemUnavailableOrderLambdaJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda\$showDialogForReorderItemUnavailable\$2",
                    "com.ralnotra.order.fragment.OrderFragment",
                    "com.ralnotra.mcdcoreapp.common.model.RecentOrder:com.ralnotra.mcdcoreapp.listeners.McDListener:android.content.DialogInterface:int",
                    "recentOrder:asyncListener:dialog:which", "", "void"), 2159)
            sCategoryClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda\$setSubCategoryTextClick\$1", "com.ralnotra.order.fragment.OrderFragment",
                    "com.ralnotra.plpredesign.model.McdMenuCategory:android.view.View", "category:view", "", "void"), 1328)
            // Lambda $0 with no parameters, at 1185, two lines into
            // checkAndPopulateDisclaimerFooter (1183, registered at 622).
            onOrderPlacedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda\$checkAndPopulateDisclaimerFooter\$0",
                    "com.ralnotra.order.fragment.OrderFragment", "", "", "", "void"), 1185)
            initStoreInfoLayoutPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setAddressLayout", "com.ralnotra.order.fragment.OrderFragment",
                    "android.view.ViewGroup", "storeAddressLayout", "", "void"), 258)
            setTextWithSize12Part = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "setTextForMobilePopover", "com.ralnotra.order.fragment.OrderFragment",
                    "com.ralnotra.mcduikit.widget.McDTextView:java.lang.String", "mcDTextView:popOverText", "", "void"),
                615)
            hideDealsSectionStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "setAccessibilityOrderUnavailablePopUp", "com.ralnotra.order.fragment.OrderFragment",
                    "", "", "", "void"), 623)
            showStoreClosedStateStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "showRoaRestaurantToolTip", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "void"), 649)
            reorderRecentOrderStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "handleRecentOrdersWithAPIError", "com.ralnotra.order.fragment.OrderFragment", "", "",
                    "", "void"), 678)
            scrollMenuToTopStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "showToolTipDialog", "com.ralnotra.order.fragment.OrderFragment", "", "", "", "void"),
                685)
            setUpListenersStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "setListeners", "com.ralnotra.order.fragment.OrderFragment", "", "", "", "void"), 704)
            buildStoreStatusTextStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "getSpannableStoreText", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "android.text.SpannableString"), 732)
            updateBasketBadgeStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "showNotificationForStore", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "void"), 743)
            showRecentLoadingStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "showNotificationForDeliveryDisclaimer", "com.ralnotra.order.fragment.OrderFragment",
                    "", "", "", "void"), 755)
            // Public variant with seven parameters, ending in AlertType. The private
            // launchPickupSettingOnError at 520 takes the first six without it.
            showAlertMessageStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "directLaunchPickupSettingOnError", "com.ralnotra.order.fragment.OrderFragment",
                    "java.lang.String:int:java.lang.String:boolean:boolean:java.lang.String:com.ralnotra.mcduikit.widget.util.AlertType",
                    "address:storeId:backStackTag:isCurrentLocation:isOrderFlowFromRestaurant:errorMessage:alertType", "",
                    "void"), 767)
            showRecentListStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onEnterForeground", "com.ralnotra.order.fragment.OrderFragment", "", "", "", "void"),
                263)
            // Private, with six parameters. It has the same names and order as the first six of
            // directLaunchPickupSettingOnError at 512.
            beaconTrackPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "launchPickupSettingOnError", "com.ralnotra.order.fragment.OrderFragment",
                    "java.lang.String:int:java.lang.String:boolean:boolean:java.lang.String",
                    "address:storeId:backStackTag:isCurrentLocation:isOrderFlowFromRestaurant:errorMessage", "", "void"),
                790)
            hideFragmentLoadingStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "hidePreCategoriesLayout", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "void"), 816)
            refreshRecentOrdersStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "showRecentOrdersLayout", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "void"), 823)
            hideRecentListStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "hideRecentOrdersLayout", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "void"), 832)
            // This is the hideRecentOrdersLayout overload that takes a boolean. It needs its own
            // descriptor because the signature includes the parameter list; the no-argument one is
            // at 531.
            setFragmentVisibleStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "hideRecentOrdersLayout", "com.ralnotra.order.fragment.OrderFragment", "boolean",
                    "isRecentOrdersAvailable", "", "void"), 837)
            clearRecentOrdersStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "hideRecentOrdersLayoutForExceptions", "com.ralnotra.order.fragment.OrderFragment", "",
                    "", "", "void"), 848)
            setReOrderDataJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setReOrderData", "com.ralnotra.order.fragment.OrderFragment",
                    "com.ralnotra.mcdcoreapp.common.model.ReOrderData", "reOrderData", "", "void"), 853)
            showRecentOrdersStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setRecentOrderData", "com.ralnotra.order.fragment.OrderFragment", "java.util.List",
                    "recentOrders", "", "void"), 858)
            onRecentOrderSelectedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setLastOrderData", "com.ralnotra.order.fragment.OrderFragment",
                    "com.ralnotra.mcdcoreapp.common.model.RecentOrder", "recentOrder", "", "void"), 891)
            onExceptionJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onException", "com.ralnotra.order.fragment.OrderFragment", "", "", "", "void"), 896)
            refreshOrderWallPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onEnterBackground", "com.ralnotra.order.fragment.OrderFragment", "", "", "", "void"),
                272)
            showFragmentExceptionStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "handleRecentOrderException", "com.ralnotra.order.fragment.OrderFragment",
                    "com.ralnotra.androidsdk.core.McDException", "exception", "", "void"), 901)
            scrollToMenuSectionPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "scrollTo", "com.ralnotra.order.fragment.OrderFragment", "int", "position", "", "void"),
                906)
            onReorderAnimationEndStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "showAddToOrderConfirmationNotification", "com.ralnotra.order.fragment.OrderFragment",
                    "", "", "", "void"), 911)
            // "[I" is the JVM type descriptor for int[], so the single parameter originalPos1 is
            // an int array.
            onPositionsUpdatedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setToolBarPosition", "com.ralnotra.order.fragment.OrderFragment", "[I", "originalPos1",
                    "", "void"), 917)
            getRecentImageViewStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getToolBarRightIcon", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "android.widget.ImageView"), 923)
            hostActivityStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getActivityInstance", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "android.app.Activity"), 928)
            selectCategoryStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "refreshRecentOrderData", "com.ralnotra.order.fragment.OrderFragment", "int",
                    "position", "", "void"), 933)
            showRecentPageStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "notifyRecentOrderListItem", "com.ralnotra.order.fragment.OrderFragment", "int", "pos",
                    "", "void"), 938)
            // First of two showErrorNotification overloads, this one taking McDException. The
            // String overload at 581 has its own descriptor and line.
            onErrorStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "showErrorNotification", "com.ralnotra.order.fragment.OrderFragment",
                    "com.ralnotra.androidsdk.core.McDException", "exception", "", "void"), 943)
            // showErrorNotification(String). The name is the same as at 578, so only the parameter
            // type tells the two signatures apart.
            showErrorNotificationStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "showErrorNotification", "com.ralnotra.order.fragment.OrderFragment",
                    "java.lang.String", "message", "", "void"), 950)
            // onCreateView reports android.view.View as its return type. Its three parameters are
            // the inflater, the container and the saved Bundle.
            onCreateViewStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreateView", "com.ralnotra.order.fragment.OrderFragment",
                    "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle",
                    "inflater:container:savedInstanceState", "", "android.view.View"), 278)
            setOrderWallStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setOrderWall", "com.ralnotra.order.fragment.OrderFragment", "boolean", "showBottomNav",
                    "", "void"), 955)
            checkAndPopulateCategoryHeaderJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "checkAndPopulateCategoryHeader", "com.ralnotra.order.fragment.OrderFragment",
                    "boolean", "isRecentOrdersAvailable", "", "void"), 974)
            canShowDealsStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "isCustomHeaderEnabled", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "boolean"), 1030)
            isCustomHeaderAlwaysVisiblePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "isCustomHeaderAlwaysVisible", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "boolean"), 1042)
            logUnusedWarningPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "sendFTUAnalytics", "com.ralnotra.order.fragment.OrderFragment", "", "", "", "void"),
                1051)
            updateCartTotalStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "sendScreenAnalytics", "com.ralnotra.order.fragment.OrderFragment", "", "", "", "void"),
                1069)
            refreshOrderScreenStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "sendForcedScreenAnalytics", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "void"), 1092)
            sendAnalyticsEventStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "setContext", "com.ralnotra.order.fragment.OrderFragment",
                    "java.lang.String:java.lang.String:java.lang.String:java.lang.String", "formName:type:id:name", "",
                    "void"), 1100)
            setUpOrderViewsStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "checkAndPopulateCategoryFooter", "com.ralnotra.order.fragment.OrderFragment", "", "",
                    "", "void"), 1114)
            onLayoutClickedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "setCategoryFooterTexts", "com.ralnotra.order.fragment.OrderFragment",
                    "android.view.View", "layout", "", "void"), 1128)
            onActivityCreatedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onActivityCreated", "com.ralnotra.order.fragment.OrderFragment", "android.os.Bundle",
                    "savedInstanceState", "", "void"), 294)
            onBasketChangedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "checkAndPopulateDisclaimerFooter", "com.ralnotra.order.fragment.OrderFragment", "", "",
                    "", "void"), 1183)
            setUpCategoryListStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "addDividerView", "com.ralnotra.order.fragment.OrderFragment", "", "", "", "void"),
                1193)
            updateMenuCategoriesStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "displayMenuCategories", "com.ralnotra.order.fragment.OrderFragment", "java.util.List",
                    "mcdMenuCategories", "", "void"), 1203)
            // Parameter and return types are given by fully qualified library class names
            // (Shimmer's ShimmerFrameLayout, Glide's RequestListener). A short name would not
            // resolve.
            createImageLoadListenerStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "handleGlideCallBack", "com.ralnotra.order.fragment.OrderFragment",
                    "com.facebook.shimmer.ShimmerFrameLayout", "imageShimmer", "",
                    "com.bumptech.glide.request.RequestListener"), 1259)
            onDealCategoryLoadedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "displayDealCategoryRow", "com.ralnotra.order.fragment.OrderFragment",
                    "com.ralnotra.order.model.McdDealCategory", "mcdDealCategory", "", "void"), 1284)
            showCategoryStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "setSubCategoryTextClick", "com.ralnotra.order.fragment.OrderFragment",
                    "com.ralnotra.plpredesign.model.McdMenuCategory:java.util.List:androidx.constraintlayout.widget.ConstraintLayout",
                    "category:subCategories:subCategoryLayout", "", "void"), 1328)
            openMenuCategoryStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "subCategorySelection", "com.ralnotra.order.fragment.OrderFragment",
                    "com.ralnotra.plpredesign.model.McdMenuCategory", "category", "", "void"), 1337)
            setHeaderClickListenerPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "handleDealsCategoryClick", "com.ralnotra.order.fragment.OrderFragment",
                    "androidx.constraintlayout.widget.ConstraintLayout", "subCategoryLayout", "", "void"), 1357)
            updateTitleStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "setAnalyticsForCategory", "com.ralnotra.order.fragment.OrderFragment",
                    "java.lang.String", "category", "", "void"), 1413)
            onMenuTypeCalendarReceivedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "updateDayPartSection", "com.ralnotra.order.fragment.OrderFragment",
                    "com.ralnotra.androidsdk.restaurant.network.model.StoreMenuTypeCalendar", "selectedDayPart", "",
                    "void"), 1432)
            initPresenterJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "initPresenter", "com.ralnotra.order.fragment.OrderFragment", "", "", "", "void"), 338)
            loadStoreInfoStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "updateStoreAndDeliveryInfoViewHolder", "com.ralnotra.order.fragment.OrderFragment", "",
                    "", "", "void"), 1464)
            hideFragmentStatusStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "handleFeeEtaSuccess", "com.ralnotra.order.fragment.OrderFragment", "", "", "", "void"),
                1480)
            // Three parameters: Restaurant, StoreMenuTypeCalendar and TextView. Each type is fully
            // qualified, and they are split on ':' in the same order as the names.
            showServingTimeStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "updateDayPartText", "com.ralnotra.order.fragment.OrderFragment",
                    "com.ralnotra.androidsdk.restaurant.network.model.Restaurant:com.ralnotra.androidsdk.restaurant.network.model.StoreMenuTypeCalendar:android.widget.TextView",
                    "store:selectedDayPart:textView", "", "void"), 1493)
            onStartStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onStart", "com.ralnotra.order.fragment.OrderFragment", "", "", "", "void"), 1529)
            onResumeStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onResume", "com.ralnotra.order.fragment.OrderFragment", "", "", "", "void"), 1541)
            updateDealsSectionStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "setHeaderAccessibilityBeforeAndAfter", "com.ralnotra.order.fragment.OrderFragment", "",
                    "", "", "void"), 1588)
            onAttachStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onAttach", "com.ralnotra.order.fragment.OrderFragment", "android.content.Context",
                    "context", "", "void"), 1594)
            onHiddenChangedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onHiddenChanged", "com.ralnotra.order.fragment.OrderFragment", "boolean", "hidden", "",
                    "void"), 1600)
            onStoreChangedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "showStoreAddressAndFilterText", "com.ralnotra.order.fragment.OrderFragment", "", "",
                    "", "void"), 1611)
            onPauseStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onPause", "com.ralnotra.order.fragment.OrderFragment", "", "", "", "void"), 1618)
            onStopStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onStop", "com.ralnotra.order.fragment.OrderFragment", "", "", "", "void"), 353)
            onDetachStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onDetach", "com.ralnotra.order.fragment.OrderFragment", "", "", "", "void"), 1624)
            // Parameter order here is requestCode, resultCode, data.
            onActivityResultStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onActivityResult", "com.ralnotra.order.fragment.OrderFragment",
                    "int:int:android.content.Intent", "requestCode:resultCode:data", "", "void"), 1633)
            // handleDataConsentResult lists resultCode before requestCode, the reverse of
            // onActivityResult at 689. Match these by parameter name, not by position.
            handleActivityResultStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "handleDataConsentResult", "com.ralnotra.order.fragment.OrderFragment",
                    "int:int:android.content.Intent", "resultCode:requestCode:data", "", "void"), 1655)
            handleIntentStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "checkForDataConsentErrorOverlay", "com.ralnotra.order.fragment.OrderFragment",
                    "android.content.Intent", "data", "", "void"), 1670)
            getIntentExtraStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "getTNCFailureTypeByDSP", "com.ralnotra.order.fragment.OrderFragment",
                    "android.content.Intent", "data", "", "java.lang.String"), 1697)
            checkDeliveryStateStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "validateIfDeliveryDataConsentDeny", "com.ralnotra.order.fragment.OrderFragment", "",
                    "", "", "void"), 1749)
            bindStoreInfoStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "validateDistance", "com.ralnotra.order.fragment.OrderFragment", "", "", "", "void"),
                1774)
            onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.ralnotra.order.fragment.OrderFragment", "android.view.View", "view", "",
                    "void"), 1800)
            trackScreenViewStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "trackBeaconContinueWithCurrentLocation", "com.ralnotra.order.fragment.OrderFragment",
                    "", "", "", "void"), 1815)
            // Takes an int id and a long currentTime. isOpenLocationClicked (724) and
            // popUpActionForSameLocation (730) share this parameter list but return boolean
            // instead of void.
            postDelayedUpdatePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "handleExtendedOnClick", "com.ralnotra.order.fragment.OrderFragment", "int:long",
                    "id:currentTime", "", "void"), 1845)
            onDestroyViewStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onDestroyView", "com.ralnotra.order.fragment.OrderFragment", "", "", "", "void"), 366)
            updateBasketBarStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "trackBeaconFindNewLocation", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "void"), 1889)
            // Modifier "0" sets no bits, which means package-private. It is the only entry here
            // with neither public, private nor protected.
            setFMVisibleStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("0", "trackEventCustomHeaderClick", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "void"), 1909)
            isItemAvailableStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "isOpenLocationClicked", "com.ralnotra.order.fragment.OrderFragment", "int:long",
                    "id:currentTime", "", "boolean"), 1926)
            // The method name string is spelled as it stands here. The signature reports this
            // string, not the property name, so renaming the property changes nothing reported.
            showDealsSectionStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "enableAccessibiltyForUI", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "void"), 1935)
            isCategoryAvailableStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "popUpActionForSameLocation", "com.ralnotra.order.fragment.OrderFragment", "int:long",
                    "id:currentTime", "", "boolean"), 1953)
            trackSelectTabStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "launchPickUp", "com.ralnotra.order.fragment.OrderFragment", "int", "id", "", "void"),
                1965)
            showPickupStateStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "launchPickupSettingScreen", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "void"), 1980)
            refreshStoreLayoutPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "showStoreClosedInformation", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "void"), 1988)
            // Single-argument getStoreErrorText. The overload at 745 adds StoreStatusInfo and
            // reports a different line, 2040 vs 2018.
            storeStatusTextStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "getStoreErrorText", "com.ralnotra.order.fragment.OrderFragment", "boolean",
                    "isDeliveryEnabled", "", "java.lang.String"), 2018)
            // Two-argument getStoreErrorText. Types and names are listed in the same order,
            // separated by colons: boolean first, StoreStatusInfo second.
            storeHoursTextStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "getStoreErrorText", "com.ralnotra.order.fragment.OrderFragment",
                    "boolean:com.ralnotra.mcdcoreapp.order.model.StoreStatusInfo", "isDeliveryEnabled:storeStatusInfo", "",
                    "java.lang.String"), 2040)
            // refreshStoreStatus runs the advice of showMenuCalendar (the calendar loaded), under its descriptor.
            refreshStoreStatusPart = onMenuTypeCalendarReceivedStaticPart!!
        }

        /**
         * Per-method join point descriptors; Factory.makeJP receives one of these on every call of
         * the matching method.
         */
        @JvmField
        var deliveryDialogClickStaticPart: JoinPoint.StaticPart? = null

        @JvmField
        var pickupDialogClickStaticPart: JoinPoint.StaticPart? = null

        @JvmField
        var staticPart: JoinPoint.StaticPart? = null

        /**
         * Every advice below follows one order: run the body first, then call trackExecution with
         * zero timings. With no telemetry manager, only the body runs. Advices for Unit bodies
         * return null.
         */
        @JvmStatic
        fun logUnusedMethodWithTagAdvice(fragment: OrderFragment, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            onUnusedTaggedCallback(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun handleActivityResultAdvice(fragment: OrderFragment, requestCode: Int, resultCode: Int, intent: Intent?, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            onActivityResultBody(fragment, requestCode, resultCode, intent, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun updateHeaderAccessibilityBody(fragment: OrderFragment, point: JoinPoint) {
            // The header label is set only while a host exists and the fragment is visible. The
            // host must be a McDBaseActivity, or the cast throws ClassCastException.
            if (fragment.getHostActivity() != null && fragment.isVisible()) {
                (fragment.getHostActivity() as McDBaseActivity).setAccessibilityForHeaderIcon(fragment.getString(R.string.menu_wall))
            }
        }

        @JvmStatic
        fun showRestaurantErrorAdvice(fragment: OrderFragment, e: McDException, isCancelable: Boolean, isRetryable: Boolean, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            showRestaurantError(fragment, e, isCancelable, isRetryable, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun getStoreClosedMessageBody(fragment: OrderFragment, info: StoreStatusInfo?, point: JoinPoint): String {
            // Returns "" unless the status is CLOSED. A null reopen time gives the plain closed
            // text. Otherwise the result is store_closed_until, a space, the time, and the
            // tomorrow text when isShowTomorrow() is set, e.g. "<closed until> 10:30 <tomorrow>".
            if (info != null && info.getStatus() != null
                    && info.getStatus() == StoreStatusInfo.StoreCurrentStatus.CLOSED) {
                if (info.getCloseOpenTime() == null) {
                    return fragment.getResourceString(R.string.store_status_closed)
                }
                if (info.isShowTomorrow()) {
                    return fragment.getResourceString(R.string.store_closed_until) + " " + info.getCloseOpenTime() + " " +
                            fragment.getResourceString(R.string.tomorrow)
                }
                return fragment.getResourceString(R.string.store_closed_until) + " " + info.getCloseOpenTime()
            }
            return ""
        }

        @JvmStatic
        fun hideFallbackLayoutBody(fragment: OrderFragment, promoVisible: Boolean, point: JoinPoint) {
            // fallbackLayout is lateinit, so calling this before it is bound throws.
            // hasShownStoreStatus is set before hideOrderWall runs, so that step sees the updated
            // flag.
            fragment.fallbackLayout.setVisibility(8)
            fragment.setPromoVisible(promoVisible)
            fragment.hasShownStoreStatus = true
            fragment.hideOrderWall()
        }

        @JvmStatic
        fun onPickupDialogClickBody(fragment: OrderFragment, dialog: DialogInterface, which: Int, point: JoinPoint) {
            // A click arriving after the host activity is gone is ignored: the dialog is not
            // dismissed and pickup does not start.
            if (AppCoreUtils.isActivityAlive(fragment.getHostActivity())) {
                dialog.dismiss()
                fragment.actionOnPickup()
            }
        }

        @JvmStatic
        fun onAttachBody(fragment: OrderFragment, context: Context, point: JoinPoint) {
            // prepareForAttach must run before the superclass attach.
            fragment.prepareForAttach()
            fragment.superOnAttach(context)
        }

        @JvmStatic
        fun updateOrderWallBody(fragment: OrderFragment, category: McdDealCategory?, list: List<McdMenuCategory>?, point: JoinPoint) {
            // Logged-in users see the deal category only when their incentive status is OPTEDIN or
            // NOTAPPLICABLE, compared by enum name. Guests see it whenever it is non-null.
            if (DataSourceHelper.getAccountProfileInteractor().isUserLoggedIn()) {
                val status = DataSourceHelper.getAccountProfileInteractor().getFinancialIncentiveStatus(DataSourceHelper.getAccountProfileInteractor().getProfile())
                if ((status.name == AppCoreConstants.FinancialIncentiveStatus.OPTEDIN.name || status.name == AppCoreConstants.FinancialIncentiveStatus.NOTAPPLICABLE.name)
                        && category != null) {
                    fragment.showDealCategory(category)
                }
            } else if (category != null) {
                fragment.showDealCategory(category)
            }
            // Menu categories are shown only for a non-empty list, while showCategories is called
            // even for a null or empty list.
            if (!AppCoreUtils.isEmpty(list)) {
                fragment.updateMenuCategories(list)
            }
            fragment.updateCategories(list!!)
            // orderActivity must already be set; the !! throws otherwise.
            fragment.orderActivity!!.onMenuLoaded()
            (fragment.getHostActivity() as McDBaseActivity).setAccessibilityForHeaderIcon(fragment.getString(R.string.menu_wall))
            fragment.onCategoriesShown()
            fragment.dismissDialogs()
            val podTypeChanged = DataSourceHelper.getDeliveryModuleInteractor().isPodTypeChanged()
            val cacheManager = DataSourceHelper.getLocalCacheManagerDataSource()
            val key = "CACHE_KEY_DELIVERY_FULFILLMENT_TYPE_CURRENT"
            // The pod-type-changed flag is written to the cache on every wall update, overwriting
            // the previous value.
            cacheManager.putBoolean(key, podTypeChanged)
            // Menu loading pauses only when one-app delivery is enabled, the current POD type is 1
            // and the type has just changed.
            if (DataSourceHelper.getOneApDeliveryModuleInteractor().isOneAppDeliverEnabled() && DataSourceHelper.getOrderModuleInteractor().getCurrentPODType() == 1 && podTypeChanged) {
                fragment.pauseMenuLoad()
            }
            if (AppCoreUtils.isNotEmpty(list)) {
                fragment.exploreOurMenuText!!.setVisibility(0)
                // presenter must be non-null here. The restaurant is re-selected only when its
                // offset setting is enabled.
                if (StoreHelperExtended.isRestaurantOffsetEnabled(fragment.presenter!!.getCurrentRestaurant())) {
                    fragment.onRestaurantSelected(fragment.presenter!!.getCurrentRestaurant())
                }
            }
        }

        @JvmStatic
        fun updateHeaderAccessibilityAdvice(fragment: OrderFragment, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            updateHeaderAccessibilityBody(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun showErrorAlertBody(fragment: OrderFragment, message: String?, point: JoinPoint) {
            (fragment.getHostActivity() as McDBaseActivity).showErrorNotification(message, false, true, AlertType.WARNING)
        }

        @JvmStatic
        fun trackContinueLocationBody(fragment: OrderFragment, point: JoinPoint) {
            // Tracking data is set before trackBeacon so the beacon carries it.
            AnalyticsHelper.getInstance().setTrackingData("restaurant.id", StoreHelper.getCurrentRestaurant()!!.id)
            AnalyticsHelper.getInstance().setTrackingData("content.type", "Pop Up")
            // content.name is chosen by comparing the shown text with roa_find_new_location. Any
            // other text is reported as "Store Closed".
            if (fragment.mTvSeeOpenLocation.getText() == fragment.getString(R.string.roa_find_new_location)) {
                AnalyticsHelper.getInstance().setTrackingData("content.name", "Mobile Ordering Not Available")
            } else {
                AnalyticsHelper.getInstance().setTrackingData("content.name", "Store Closed")
            }
            AnalyticsHelper.getInstance().trackBeacon("Continue With Current Location", "Alert", "Global > Restaurant", "525")
        }

        @JvmStatic
        fun scheduleUpdateBody(fragment: OrderFragment, point: JoinPoint) {
            if (AppCoreUtils.isFirstTimeUserModule()) {
                // Only for the first-time-user module, the basket is shown 100 ms later through
                // basketLayout's post queue.
                fragment.basketLayout.postDelayed({ fragment.showBasketLayout() }, 100L)
            }
        }

        @JvmStatic
        fun getStoreClosedMessageAdvice(fragment: OrderFragment, info: StoreStatusInfo?, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // Unlike the Unit advices, this one passes the body's message to trackExecution and
            // returns it, so the caller still gets the string.
            val message = getStoreClosedMessageBody(fragment, info, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, message)
            }
            return message
        }

        @JvmStatic
        fun hideFallbackLayoutAdvice(fragment: OrderFragment, promoVisible: Boolean, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            hideFallbackLayoutBody(fragment, promoVisible, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun aroundPickupDialog(fragment: OrderFragment, dialog: DialogInterface, which: Int, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            onPickupDialogClickBody(fragment, dialog, which, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun onAttachAdvice(fragment: OrderFragment, context: Context, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            onAttachBody(fragment, context, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun updateOrderWallAdvice(fragment: OrderFragment, category: McdDealCategory?, list: List<McdMenuCategory>?, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            updateOrderWallBody(fragment, category, list, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun logUnusedRecentOrderBody(fragment: OrderFragment, order: RecentOrder?, point: JoinPoint) {
            McDLog.debug("OrderFragment", "Un-used Method")
        }

        @JvmStatic
        fun showErrorAlertAdvice(fragment: OrderFragment, message: String?, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            showErrorAlertBody(fragment, message, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun trackContinueLocationAdvice(fragment: OrderFragment, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            trackContinueLocationBody(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun scheduleUpdateAdvice(fragment: OrderFragment, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            scheduleUpdateBody(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun hideDealDialogBody(fragment: OrderFragment, buttonClick: Boolean, point: JoinPoint) {
            // Nested scrolling is re-enabled before the popup animates away. Each step is skipped
            // if its view is null.
            val scrollView = fragment.nestedScrollView
            if (scrollView != null) {
                scrollView.setNestedScrollingEnabled(true)
            }
            val popupLayout = fragment.storeClosePopupLayout
            if (popupLayout != null) {
                AnimUtils.hideDialogWithAnimation(popupLayout, fragment, buttonClick)
            }
        }

        @JvmStatic
        fun isOneAppDeliveryFlowBody(fragment: OrderFragment, point: JoinPoint): Boolean {
            // True only when both the fragment flag and the delivery interactor report the one-app
            // delivery flow.
            return fragment.oneAppOrderFlow && DataSourceHelper.getOneApDeliveryModuleInteractor().isOneAppDeliveryOrderFlow()
        }

        @JvmStatic
        fun loadDeepLinkedItemBody(fragment: OrderFragment, category: McdDealCategory?, list: List<McdMenuCategory>?, point: JoinPoint) {
            // A product id takes precedence over a category id, so at most one of them is opened.
            // The extra is read from the arguments, which must be non-null.
            if (!AppCoreUtils.isEmpty(fragment.productId)) {
                val intent = Intent(fragment.getHostActivity(), OrderProductDetailsActivity::class.java)
                intent.putExtra("prodID", fragment.getArguments()!!.getString("prodID"))
                intent.addFlags(335544320)
                fragment.startActivity(intent)
            } else if (!AppCoreUtils.isEmpty(fragment.categoryId)) {
                // A non-numeric categoryId is logged and category 0 is requested instead.
                var menuCategoryId = 0
                try {
                    menuCategoryId = Integer.parseInt(fragment.categoryId)
                } catch (e: NumberFormatException) {
                    McDLog.e("OrderFragment", e.message, e)
                }
                // The cached category is tried first; on error the request falls back to
                // fetchMenuCategory.
                val single = OrderingManager.getInstance().getMenuCategory(menuCategoryId, true).onErrorResumeNext(OrderingManager.getInstance().fetchMenuCategory(menuCategoryId, true))
                val observer = fragment.getCategoryObserver()
                // The observer joins disposables before subscribing, so clearing disposables also
                // cancels this request. disposables must be non-null.
                fragment.disposables!!.add(observer)
                // doFinally stops the activity indicators on success, error or disposal. Work runs
                // off the main thread and results arrive on the main thread.
                single.doFinally { AppDialogUtilsExtended.stopAllActivityIndicators() }.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(observer)
            }
            // These run in every case, even with no ids. The category request finishes later,
            // after this point.
            fragment.categoriesLayout.removeAllViews()
            fragment.onStoreChanged()
            fragment.showDealItems(category, list)
        }

        @JvmStatic
        fun logUnusedRecentOrderAdvice(fragment: OrderFragment, order: RecentOrder?, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            logUnusedRecentOrderBody(fragment, order, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun setCarouselVisibleBody(fragment: OrderFragment, visible: Boolean, point: JoinPoint) {
            if (visible) {
                fragment.carouselContainer.setVisibility(0)
            } else {
                fragment.carouselContainer.setVisibility(8)
            }
        }

        @JvmStatic
        fun getStoreReopenMessageBody(fragment: OrderFragment, info: StoreStatusInfo?, point: JoinPoint): String {
            // Same checks as the closed message, but the text starts with the closed status and ".
            // ", followed by either the reopens-tomorrow or the reopens-at text and the time.
            if (info != null && info.getStatus() != null
                    && info.getStatus() == StoreStatusInfo.StoreCurrentStatus.CLOSED) {
                if (info.getCloseOpenTime() == null) {
                    return fragment.getResourceString(R.string.store_status_closed)
                }
                if (info.isShowTomorrow()) {
                    return fragment.getResourceString(R.string.store_status_closed) + ". " + fragment.getResourceString(R.string.store_reopens_tomorrow) +
                            " " + info.getCloseOpenTime()
                }
                return fragment.getResourceString(R.string.store_status_closed) + ". " + fragment.getResourceString(R.string.reopens_at) + " " +
                        info.getCloseOpenTime()
            }
            return ""
        }

        @JvmStatic
        fun hideDealDialogAdvice(fragment: OrderFragment, buttonClick: Boolean, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            hideDealDialogBody(fragment, buttonClick, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun onDeliveryDialogClickBody(fragment: OrderFragment, dialog: DialogInterface, which: Int, point: JoinPoint) {
            // Both address screens are launched with request code 7001, so the result comes back
            // under one code either way.
            if (AppCoreUtils.isActivityAlive(fragment.getHostActivity())) {
                dialog.dismiss()
                if (DataSourceHelper.getOneApDeliveryModuleInteractor().isUberWebViewAddressEnabled()) {
                    OrderHelper.launchUberAddressScreen(fragment.getHostActivity()!!, 7001,
                            AppCoreConstants.AnimationType.ENTER_SLIDE_UP_BOTTOM_EXIT_FADE_OUT, "orderWall", false)
                } else {
                    DataSourceHelper.getOrderModuleInteractor().launchAddressEntryScreen(7001, fragment.getHostActivity())
                }
            }
        }

        @JvmStatic
        fun isOneAppDeliveryFlowAdvice(fragment: OrderFragment, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // The Boolean is boxed so it can be reported to telemetry and returned through the
            // Any? advice.
            val result = Conversions.booleanObject(isOneAppDeliveryFlowBody(fragment, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.getManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        fun loadDeepLinkedItemAdvice(fragment: OrderFragment, category: McdDealCategory?, list: List<McdMenuCategory>?, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            loadDeepLinkedItemBody(fragment, category, list, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun setCarouselVisibleAdvice(fragment: OrderFragment, visible: Boolean, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            setCarouselVisibleBody(fragment, visible, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun trackFindNewLocationBody(fragment: OrderFragment, point: JoinPoint) {
            AnalyticsHelper.getInstance().setTrackingData("restaurant.id", StoreHelper.getCurrentRestaurant()!!.id)
            AnalyticsHelper.getInstance().setTrackingData("content.type", "Pop Up")
            AnalyticsHelper.getInstance().setTrackingData("content.name", "Mobile Ordering Not Available")
            AnalyticsHelper.getInstance().trackBeacon("Find a New Location", "Alert", "Global > Restaurant", "524")
        }

        @JvmStatic
        fun handleUberTncResultBody(fragment: OrderFragment, intent: Intent?, point: JoinPoint) {
            // When flex delivery is enabled, the intent goes to getIntentExtra and no terms
            // failure is shown here. Otherwise a failure is shown only for an active fragment,
            // with one-app delivery enabled and an acceptance-status extra of true.
            if (DataSourceHelper.getOneApDeliveryModuleInteractor().isOneAppFlexDeliverEnabled()) {
                fragment.getIntentExtra(intent!!)
            } else if (fragment.isFragmentActive() && DataSourceHelper.getOneApDeliveryModuleInteractor().isOneAppDeliverEnabled()
                    && intent != null && intent.getBooleanExtra("UBERS_TNC_POLICY_ACCEPTANCE_STATUS", false)) {
                // Failure type 2219 is passed through unchanged. Any other value, including a
                // missing extra read as -1, is shown as 2220. storeInfoViewHolder must be
                // non-null.
                if (intent.getIntExtra("UBERS_TNC_FAILURE_TYPE", -1) == 2219) {
                    fragment.storeInfoViewHolder!!.showTermsFailure(2219)
                } else {
                    fragment.storeInfoViewHolder!!.showTermsFailure(2220)
                }
            }
        }

        // Each advice runs the woven body and reports the join point to telemetry.
        @JvmStatic
        fun getStoreStatusMessageAdvice(fragment: OrderFragment, info: StoreStatusInfo?, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            val message = getStoreReopenMessageBody(fragment, info, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                // Both timing arguments are 0 and the returned message is passed as the result.
                // When no telemetry manager exists, the body's result is still returned.
                manager.trackExecution(joinPoint, 0L, 0L, message)
            }
            return message
        }

        @JvmStatic
        fun hideDayPartLayoutBody(fragment: OrderFragment, point: JoinPoint?) {
            // dayPartLayout must already be bound or this throws; the info layout is optional.
            fragment.dayPartLayout!!.visibility = View.GONE
            val infoLayout = fragment.dayPartInfoLayout
            if (infoLayout != null) {
                infoLayout.visibility = View.GONE
            }
        }

        @JvmStatic
        fun onDialogClickAdvice(fragment: OrderFragment, dialog: DialogInterface, which: Int, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            onDeliveryDialogClickBody(fragment, dialog, which, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                // Dialog clicks produce no result, so telemetry gets null.
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun scrollToTopBody(fragment: OrderFragment, point: JoinPoint?) {
            val scrollView: FrameLayout? = fragment.nestedScrollView
            // Expanding the app bar and scrolling only happen when the view is scrolled down, but
            // refreshContent runs on every call. The cast throws if the host activity is not an
            // OrderActivity or the fragment is detached.
            if (scrollView != null && scrollView.scrollY > 0) {
                (fragment.requireActivity() as OrderActivity).expandAppBar(true)
                fragment.nestedScrollView!!.scrollTo(0, 0)
            }
            fragment.refreshOrderScreen()
        }

        @JvmStatic
        fun setClickListenersBody(fragment: OrderFragment, point: JoinPoint?) {
            fragment.headerView.setOnClickListener(fragment)
            val seeOpenLocation: TextView? = fragment.mTvSeeOpenLocation
            if (seeOpenLocation != null) {
                seeOpenLocation.setOnClickListener(fragment)
            }
            val continueWithSame: TextView? = fragment.mTvContinueWithSame
            if (continueWithSame != null) {
                continueWithSame.setOnClickListener(fragment)
            }
            // dayPartLayout, mCategoriesMobileOrdering, categoryHeaderContainer and headerView
            // must be bound before this runs. The text views and popup views may be absent.
            fragment.dayPartLayout!!.setOnClickListener(fragment)
            // While accessibility settings are enabled, the popup content gets no click listener
            // of its own; the enclosing popup layout still gets one below.
            if (fragment.storeClosePopupContent != null && !AccessibilityUtil.isAccessibilitySettingsEnabled()) {
                fragment.storeClosePopupContent!!.setOnClickListener(fragment)
            }
            val infoLayout = fragment.dayPartInfoLayout
            if (infoLayout != null) {
                infoLayout.setOnClickListener(fragment)
            }
            val popupLayout = fragment.storeClosePopupLayout
            if (popupLayout != null) {
                popupLayout.setOnClickListener(fragment)
            }
            fragment.mCategoriesMobileOrdering.setOnClickListener(fragment)
            fragment.categoryHeaderContainer!!.setOnClickListener(fragment)
        }

        @JvmStatic
        fun showFallbackLayoutBody(fragment: OrderFragment, showFallback: Boolean, point: JoinPoint?) {
            val fallback = fragment.fallbackLayout
            // If there is no fallback layout, the content sections keep whatever visibility they
            // had.
            if (fallback != null) {
                // The fallback and the categories, basket and banner sections are kept mutually
                // exclusive: exactly one side is visible.
                if (showFallback) {
                    fallback.visibility = View.VISIBLE
                    fragment.categoriesLayout.visibility = View.GONE
                    fragment.basketLayout.visibility = View.GONE
                    fragment.bannerLayout.visibility = View.GONE
                } else {
                    fallback.visibility = View.GONE
                    fragment.categoriesLayout.visibility = View.VISIBLE
                    fragment.basketLayout.visibility = View.VISIBLE
                    fragment.bannerLayout.visibility = View.VISIBLE
                }
            }
        }

        @JvmStatic
        fun updateFulfilmentAdvice(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            onDeliveryOptionSelected(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun launchIntentAdvice(fragment: OrderFragment, intent: Intent?, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            handleUberTncResultBody(fragment, intent, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun hideDayPartLayoutAdvice(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            hideDayPartLayoutBody(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun scrollToTopAdvice(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            scrollToTopBody(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun openCustomHeaderDeepLinkBody(fragment: OrderFragment, point: JoinPoint?) {
            if (fragment.getAttachedActivity() != null) {
                var intent: Intent? = null
                val deepLink = AppConfigurationManager.getConfiguration().getStringForKey("user_interface.custom_order_header.deeplink")
                // The prefix decides routing. Values starting with "mcdmobileapp" go to
                // DeepLinkRouter in a new task, and values starting with "http" (including
                // "https") go to ACTION_VIEW. Any other value starts nothing. The match is
                // case-sensitive.
                if (deepLink!!.startsWith("mcdmobileapp")) {
                    intent = Intent(fragment.context, DeepLinkRouter::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                } else if (deepLink.startsWith("http")) {
                    intent = Intent("android.intent.action.VIEW")
                }
                if (intent != null) {
                    intent.data = Uri.parse(deepLink)
                    // This relies on the activity still being attached between the check above and
                    // this call.
                    fragment.getAttachedActivity()!!.startActivity(intent)
                }
            }
        }

        @JvmStatic
        fun setClickListenersAdvice(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            setClickListenersBody(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun showFallbackLayoutAdvice(fragment: OrderFragment, showFallback: Boolean, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            showFallbackLayoutBody(fragment, showFallback, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun loadCategoryCarouselBody(fragment: OrderFragment, menuCategories: List<McdMenuCategory>, isFav: Boolean, point: JoinPoint?) {
            // When the flag is false nothing happens, so the carousel stays hidden with no
            // adapter, as loadCategories left it.
            if (isFav) {
                fragment.categoryAdapter = CarouselCategoryAdapter(fragment.orderActivity, menuCategories, fragment)
                fragment.setMenuVisible(true)
                fragment.categoriesCarousel.adapter = fragment.categoryAdapter
                fragment.categoriesCarousel.visibility = View.VISIBLE
            }
        }

        @JvmStatic
        fun resetCategoriesLoadingBody(fragment: OrderFragment, point: JoinPoint?) {
            // Only this flag is reset; the carousel and its adapter are left as they are.
            fragment.categoriesLoading = false
        }

        @JvmStatic
        fun openCustomHeaderDeepLinkAdvice(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            openCustomHeaderDeepLinkBody(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun setDeliveryBannerVisibilityBody(fragment: OrderFragment, visible: Boolean, point: JoinPoint?) {
            val group: ViewGroup? = fragment.deliveryBannerLayout
            // If the banner layout is absent, neither branch runs and the upper fulfilment layout
            // keeps its visibility.
            if (group != null) {
                if (visible) {
                    // Showing the banner hides the upper fulfilment layout, but hiding the banner
                    // does not restore it.
                    fragment.upperFulfillmentLayout.visibility = View.GONE
                    fragment.deliveryBannerLayout!!.visibility = View.VISIBLE
                } else {
                    group.visibility = View.GONE
                }
            }
        }

        @JvmStatic
        fun trackFulfilmentTypeChangeBody(fragment: OrderFragment, point: JoinPoint?) {
            // The flag is 0 when the current POD type is 11 and 1 for any other type. For example,
            // type 11 sends {"isFulFilmentTypeDelivery": 0}.
            val isDelivery = if (DataSourceHelper.getOrderModuleInteractor().currentPODType == 11) 0 else 1
            val map: MutableMap<String, Any> = ArrayMap()
            map["isFulFilmentTypeDelivery"] = isDelivery
            PerfAnalyticsInteractor.getInstance().trackEvent("fulfilmentTypeChangedOnMenuWall", map, false)
        }

        @JvmStatic
        fun initTermsValidatorBody(fragment: OrderFragment, point: JoinPoint?) {
            // The validator is created before the check, so checkTermsAndConditions can use it.
            fragment.termsValidator = TermsAndConditionsValidator(OrderFragmentTermsListener(fragment))
            fragment.checkTermsAndConditions()
        }

        @JvmStatic
        fun getStoreClosedMessageBody(fragment: OrderFragment, useGenericText: Boolean, point: JoinPoint?): String {
            val message: String
            // presenter must be non-null on both paths, because the opening-time lookup below
            // dereferences it even when useGenericText is true.
            if (useGenericText) {
                message = fragment.getStringSafely(R.string.store_status_closed)
            } else {
                message = fragment.presenter!!.name + " " + fragment.getString(R.string.is_closed)
            }
            val storeOpeningTime = StoreHelper.getStoreOpeningTime(Int.MIN_VALUE, fragment.presenter!!.currentRestaurant)
            // The opening time is appended only when it is non-empty. For example, an opening time
            // of "10:00" gives "<message> <until> 10:00".
            return if (!AppCoreUtils.isEmpty(storeOpeningTime))
                message + " " + fragment.getString(R.string.until) + " " + storeOpeningTime else message
        }

        @JvmStatic
        fun bindStoreClosePopupViewsBody(fragment: OrderFragment, point: JoinPoint?) {
            val activity: AppCompatActivity? = fragment.orderActivity
            if (activity != null) {
                // These views come from the activity layout, not the fragment's view. The lookups
                // throw if the activity has no popup layout with this id.
                fragment.storeClosePopupLayout = activity.findViewById(R.id.activityStoreClosePopUp)
                fragment.mTvSeeOpenLocation = fragment.storeClosePopupLayout!!.findViewById(R.id.tv_see_open_location)
                fragment.mTvContinueWithSame = fragment.storeClosePopupLayout!!.findViewById(R.id.tv_continue_with_same)
                fragment.storeClosePopupContent = fragment.storeClosePopupLayout!!.findViewById(R.id.store_close_popup_content)
                fragment.errorPopupGuideline = fragment.orderActivity!!.findViewById(R.id.guideline_error_store_pop_up_closed_top)
                fragment.mTvHeadingStoreClosePopup = fragment.storeClosePopupLayout!!.findViewById(R.id.tv_heading_store_close_popup)
                fragment.mTvErrorMsgStoreClosePopup = fragment.storeClosePopupLayout!!.findViewById(R.id.tv_error_msg_store_close_popup)
                fragment.errorPopupImage = fragment.storeClosePopupLayout!!.findViewById(R.id.img_error_popup)
                // The popup is refreshed only after every popup view has been bound, because the
                // refresh may read any of them.
                fragment.updateStoreClosePopup()
            }
        }

        @JvmStatic
        fun loadCategoryCarouselAdvice(fragment: OrderFragment, menuCategories: List<McdMenuCategory>, isFav: Boolean, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            loadCategoryCarouselBody(fragment, menuCategories, isFav, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun resetCategoriesLoadingAdvice(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            resetCategoriesLoadingBody(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun startReorderAnimationBody(fragment: OrderFragment, i: Int, point: JoinPoint?) {
            // i is used both as the list index and as the animation argument. An index outside
            // recentOrderHolders throws.
            fragment.recentOrderHolders[i].animateReorder(i)
        }

        @JvmStatic
        fun loadCategoriesBody(fragment: OrderFragment, menuCategories: List<McdMenuCategory>?, point: JoinPoint?) {
            // The old adapter is dropped and the carousel hidden before filtering, so stale
            // categories are not shown while the favourite flag is pending, or when nothing is
            // available.
            fragment.categoriesCarousel.adapter = null
            fragment.categoriesCarousel.visibility = View.GONE
            val availableCategories = OrderHelper.fetchAvailableCategories(menuCategories)
            if (AppCoreUtils.isNotEmpty(availableCategories)) {
                // Every call adds a new observer, and each emission builds a fresh adapter.
                // Observers are tied to the view lifecycle, so this must run after the view
                // exists; viewLifecycleOwner throws otherwise.
                OrderHelper.getIsFavFetched().observe(fragment.viewLifecycleOwner) { isFav ->
                    fragment.loadCategoryCarousel(availableCategories, isFav)
                }
            } else {
                fragment.setMenuVisible(false)
            }
        }

        @JvmStatic
        fun setDeliveryBannerVisibilityAdvice(fragment: OrderFragment, visible: Boolean, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            setDeliveryBannerVisibilityBody(fragment, visible, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun trackFulfilmentTypeChangeAdvice(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            trackFulfilmentTypeChangeBody(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun initTermsValidatorAdvice(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            initTermsValidatorBody(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun getStoreClosedMessageAdvice(fragment: OrderFragment, useGenericText: Boolean, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            // The message is returned as Any? so the caller must cast it back to String.
            val message = getStoreClosedMessageBody(fragment, useGenericText, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, message)
            }
            return message
        }

        @JvmStatic
        fun bindStoreClosePopupViewsAdvice(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            bindStoreClosePopupViewsBody(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun onCheckoutClickedBody(fragment: OrderFragment, point: JoinPoint?) {
            // Checkout proceeds only while an activity is attached, but the analytics view is
            // tracked either way.
            if (fragment.getAttachedActivity() != null) {
                fragment.proceedToCheckout()
            }
            AnalyticsHelper.getInstance().trackView("Checkout > Menu", null)
        }

        @JvmStatic
        fun startReorderAnimationAdvice(fragment: OrderFragment, i: Int, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            startReorderAnimationBody(fragment, i, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun loadCategoriesAdvice(fragment: OrderFragment, menuCategories: List<McdMenuCategory>?, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            loadCategoriesBody(fragment, menuCategories, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun updateActivityStateBody(fragment: OrderFragment, inProgress: Boolean, point: JoinPoint?) {
            // The state is pushed only when the activity reference is set and the activity is
            // still alive.
            if (fragment.orderActivity != null && fragment.isActivityAlive()) {
                fragment.orderActivity!!.updateOrderInProgressState(inProgress)
            }
        }

        @JvmStatic
        fun selectStoreStatusMessageBody(fragment: OrderFragment, isOpen: Boolean, info: StoreStatusInfo?, point: JoinPoint?): String {
            // When isOpen is true, the checkout prompt message wins if that prompt is enabled;
            // otherwise the delivery message is used.
            if (isOpen) {
                if (OrderHelperExtended.isCheckoutStoreClosePromptEnabled()) {
                    return fragment.getStoreCloseText(info).orEmpty()
                }
                return fragment.getStoreOpenText(info).orEmpty()
            }
            // Here isOpen is always false, so this path always builds the message with the store
            // name.
            return fragment.getStoreStatusText(isOpen).orEmpty()
        }

        @JvmStatic
        fun onCategoryClickedBody(fragment: OrderFragment, category: McdMenuCategory?, view: View?, point: JoinPoint?) {
            fragment.openMenuCategory(category)
        }

        @JvmStatic
        fun onCheckoutClickedAdvice(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            onCheckoutClickedBody(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun updateActivityStateAdvice(fragment: OrderFragment, inProgress: Boolean, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            updateActivityStateBody(fragment, inProgress, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun trackDeliveryLinkBody(fragment: OrderFragment, point: JoinPoint?) {
            // All arguments are fixed strings, so every call reports the same link.
            AnalyticsHelper.getInstance().trackLink("Checkout > Menu", "Checkout > Menu", "About", "To McDelivery", "Ordering", "1476")
        }

        @JvmField
        var toolbarAccessibilityStaticPart: JoinPoint.StaticPart? = null

        @JvmStatic
        fun isTrackedEventBody(fragment: OrderFragment, point: JoinPoint?): Boolean {
            // This returns true only when the current "event.name" exactly matches one of the four
            // strings, with case taken into account.
            return AnalyticsHelper.getInstance().getDataValue("event.name").equals("Back")
                    || AnalyticsHelper.getInstance().getDataValue("event.name").equals("PageViewed")
                    || AnalyticsHelper.getInstance().getDataValue("event.name").equals("Let's Eat")
                    || AnalyticsHelper.getInstance().getDataValue("event.name").equals("Close")
        }

        @JvmStatic
        fun getStoreStatusTextAdvice(fragment: OrderFragment, isOpen: Boolean, info: StoreStatusInfo?, point: JoinPoint?,
                                     logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            // The body runs first, and its return value is both logged and passed back unchanged.
            // With no GTManager, logging is skipped and the result is still returned.
            val text = selectStoreStatusMessageBody(fragment, isOpen, info, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                // Both timing arguments are zero, so no duration is recorded for this call.
                manager.logMethodExecution(joinPoint, 0L, 0L, text)
            }
            return text
        }

        @JvmStatic
        fun initMembersBody(fragment: OrderFragment, point: JoinPoint?) {
            // When the SDK is not initialized, nothing here is assigned. The lateinit presenter
            // and orderActivity then throw on their first read, and the intent fields keep their
            // defaults.
            if (SDKManager.isInitialized()) {
                fragment.presenter = OrderWallPresenterImpl(fragment, RestaurantDataSourceImpl(), RestaurantMenuDataSourceImpl())
                // A missing extra gives false for the boolean flags and null for productId.
                fragment.foundationalCheckInError =
                    fragment.getHostActivity()!!.intent.getBooleanExtra("FOUNDATIONAL_CHECK_IN_ERROR", false)
                fragment.productId = fragment.getHostActivity()!!.intent.getStringExtra("prodID")
                fragment.isFromDeepLink =
                    fragment.getHostActivity()!!.intent.getBooleanExtra("NAVIGATION_FROM_DEEPLINK", false)
                // This throws ClassCastException if the host activity is anything other than
                // OrderActivity.
                fragment.orderActivity = fragment.getHostActivity() as OrderActivity
            }
        }

        @JvmStatic
        fun onCategoryClickAdvice(fragment: OrderFragment, category: McdMenuCategory?, view: View?, point: JoinPoint?,
                                  logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            onCategoryClickedBody(fragment, category, view, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                // Clicks are logged as user actions, while the other wrappers log method
                // executions.
                manager.logUserAction(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun onClickBody(fragment: OrderFragment, view: View, point: JoinPoint?) {
            val id = view.id
            // elapsedRealtime is monotonic and ignores wall-clock changes, so the gap between
            // clicks cannot go negative when the user changes the time.
            val elapsedRealtime = SystemClock.elapsedRealtime()
            if (fragment.shouldHandleStoreClick(id, elapsedRealtime)) {
                // lastClickTime moves only when the store click is accepted. Rejected taps do not
                // restart the window, and other views get the same timestamp through
                // handleViewClick.
                fragment.lastClickTime = elapsedRealtime
                fragment.presenter.setRefreshing(false)
                fragment.onStoreClick()
            } else {
                fragment.postDelayedUpdate(id, elapsedRealtime)
            }
        }

        @JvmStatic
        fun resetStoreClosedStatusBody(fragment: OrderFragment, point: JoinPoint?) {
            // The flag and the view-model state are reset even when there is no holder. Only the
            // holder's selection reset is skipped.
            fragment.isStoreClosePopupDismissed = false
            fragment.fulfillmentSwitchVM.stateLiveData.value = false
            val holder = fragment.storeInfoViewHolder ?: return
            holder.resetSelection()
        }

        @JvmStatic
        fun showStoreClosedPopupBody(fragment: OrderFragment, point: JoinPoint?) {
            // The cart is emptied before the popup appears, so it is empty whichever option the
            // user then picks.
            fragment.clearCart()
            val mTvErrorMsgStoreClosePopup = fragment.mTvErrorMsgStoreClosePopup
            val roaChooseDelivery = R.string.roa_choose_delivery
            fragment.setViewText(mTvErrorMsgStoreClosePopup, fragment.getString(roaChooseDelivery))
            val mTvHeadingStoreClosePopup = fragment.mTvHeadingStoreClosePopup
            val roaMobileOrderFacilityClosed = R.string.roa_mobile_order_facility_closed
            fragment.setViewText(mTvHeadingStoreClosePopup, fragment.getString(roaMobileOrderFacilityClosed))
            val mTvSeeOpenLocation = fragment.mTvSeeOpenLocation
            val roaFindNewLocation = R.string.roa_find_new_location
            fragment.setViewText(mTvSeeOpenLocation, fragment.getString(roaFindNewLocation))
            // TextView.setTextSize(float) uses scaled pixels, so this size follows the user's font
            // scale.
            fragment.mTvContinueWithSame.textSize = 12.0f
            // This cast throws if the message view's parent is ever not a ConstraintLayout.
            val layoutParams: ViewGroup.MarginLayoutParams =
                fragment.mTvErrorMsgStoreClosePopup.layoutParams as ConstraintLayout.LayoutParams
            // setMargins takes raw pixels, so this 30 px top margin looks smaller on denser
            // screens.
            layoutParams.setMargins(0, 30, 0, 0)
            fragment.mTvErrorMsgStoreClosePopup.layoutParams = layoutParams
            AnimUtils.showDialogWithAnimation(fragment.storeClosePopupLayout)
            // Everything behind the popup is marked unimportant for accessibility, so
            // screen-reader focus stays inside storeClosePopupContent.
            AccessibilityUtil.setImportantForAccessibilityNo(fragment.storeInfoContainer)
            AccessibilityUtil.setImportantForAccessibilityNo(
                fragment.getHostActivity()!!.findViewById<View>(com.ralnotra.mcdcoreapp.R.id.basket_layout))
            AccessibilityUtil.setImportantForAccessibilityNo(fragment.nestedScrollView)
            AccessibilityUtil.setImportantForAccessibilityNo(fragment.getHostActivity()!!.findViewById<View>(R.id.searchFragment))
            AccessibilityUtil.setImportantForAccessibilityNo(
                fragment.getHostActivity()!!.findViewById<View>(com.ralnotra.mcdcoreapp.R.id.navigation))
            AccessibilityUtil.setImportantForAccessibilityYes(fragment.storeClosePopupContent)
            // Each description appends a role word after a comma, giving the form "<heading text>,
            // <heading label>". This lets screen readers announce the role.
            fragment.mTvHeadingStoreClosePopup.contentDescription = fragment.getString(roaMobileOrderFacilityClosed) +
                    ", " + fragment.getString(R.string.title_accessibility_heading)
            fragment.mTvErrorMsgStoreClosePopup.contentDescription = fragment.getString(roaChooseDelivery)
            fragment.mTvSeeOpenLocation.contentDescription = fragment.getString(roaFindNewLocation) +
                    ", " + fragment.getString(R.string.accessibility_button_text)
            fragment.mTvContinueWithSame.contentDescription = fragment.getString(R.string.continue_with_current_location) +
                    ", " + fragment.getString(R.string.accessibility_link_text)
            // The restaurant id and content fields are put before trackEvent is called for the
            // impression.
            AnalyticsHelper.getInstance().putDataValue("restaurant.id", StoreHelper.getCurrentRestaurant()!!.getId())
            AnalyticsHelper.getInstance().putDataValue("content.type", "Pop Up")
            AnalyticsHelper.getInstance().putDataValue("content.name", "Mobile Ordering Not Available")
            AnalyticsHelper.getInstance().trackEvent("Store Closed Pop Up > Impression", "Alert", "Global > Restaurant", "523")
        }

        @JvmStatic
        fun showClosedRestaurantBody(fragment: OrderFragment, title: String?, message: String?, statusDetail: String?,
                                     point: JoinPoint?) {
            fragment.dayPartLayout.visibility = View.GONE
            // Kotlin concatenation turns a null statusDetail into the literal text "null".
            val closedText = fragment.getString(R.string.closed_restaurant) + " " + statusDetail
            // storeInfoViewHolder must already be set when this is called, or the !! throws
            // NullPointerException.
            fragment.storeInfoViewHolder!!.setClosedStoreInfo(fragment.presenter.getWallTitle(), closedText)
        }

        @JvmStatic
        fun onStoreRefreshAdvice(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?,
                                 joinPoint: ProceedingJoinPoint): Any? {
            refreshStoreInfoHolder(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun isTrackedEventAdvice(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?,
                                 joinPoint: ProceedingJoinPoint): Any? {
            // The boolean is boxed so it can be handed to the logger and returned as Any.
            val result: Any? = Conversions.booleanObject(isTrackedEventBody(fragment, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        fun getReopensAtTextBody(fragment: OrderFragment, point: JoinPoint?): String {
            return fragment.getString(R.string.reopens_at)
        }

        @JvmStatic
        fun initMembersAdvice(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?,
                              joinPoint: ProceedingJoinPoint): Any? {
            initMembersBody(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun onClickAdvice(fragment: OrderFragment, view: View, point: JoinPoint?, logging: AspectLogging?,
                          joinPoint: ProceedingJoinPoint): Any? {
            onClickBody(fragment, view, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logUserAction(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun resetStoreClosedStatusAdvice(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?,
                                         joinPoint: ProceedingJoinPoint): Any? {
            resetStoreClosedStatusBody(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun showStoreClosedPopupAdvice(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?,
                                       joinPoint: ProceedingJoinPoint): Any? {
            showStoreClosedPopupBody(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun showClosedRestaurantAdvice(fragment: OrderFragment, title: String?, message: String?, statusDetail: String?,
                                       point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            showClosedRestaurantBody(fragment, title, message, statusDetail, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun onMenuCalendarLoadedBody(fragment: OrderFragment, calendar: StoreMenuTypeCalendar?, point: JoinPoint?) {
            // Callbacks that arrive after the activity is gone are dropped, so no view is touched
            // once it may have been torn down.
            if (fragment.isActivityAlive()) {
                // The same computed status is used for the orderable check and passed to
                // handleStoreClosed, so both branches agree on why the store is closed.
                val storeClosedBasedOnInfo = StoreStatusHelper.isStoreClosedBasedOnInfo(Int.MIN_VALUE,
                    fragment.presenter.getCurrentRestaurant())
                if (fragment.presenter.getCurrentRestaurant()!!.isOpen() &&
                    fragment.presenter.canOrderFromStore(storeClosedBasedOnInfo)) {
                    val errorLayout = fragment.errorStoreClosedLayout
                    if (errorLayout != null) {
                        errorLayout.visibility = View.GONE
                    }
                    fragment.updateStoreInfoViews()
                    // With delivery enabled the day-part row is hidden and the store info is
                    // shown. Otherwise the day-part labels are filled from the presenter.
                    if (DataSourceHelper.getDeliveryModuleInteractor().isDeliverEnabled()) {
                        fragment.dayPartLayout.visibility = View.GONE
                        fragment.storeInfoContainer.visibility = View.VISIBLE
                    } else {
                        fragment.mDayPartStore.text = fragment.presenter.getWallTitle()
                        fragment.bindRestaurantInfo(fragment.presenter.getCurrentRestaurant(), calendar, fragment.mDayPartText)
                    }
                    fragment.trackScreenLoad("Category Screen", true)
                    // The calendar is saved only on the open-and-orderable path, after the views
                    // are updated. A closed store leaves the saved calendar unchanged.
                    RestaurantDataSourceImpl.saveMenuTypeCalendar(calendar)
                } else {
                    fragment.presenter.showStoreStatus(storeClosedBasedOnInfo)
                }
            }
        }

        @JvmStatic
        fun showDeliveryRestaurantErrorBody(fragment: OrderFragment, e: McDException?, point: JoinPoint?) {
            // The one-app delivery flow exits early. It shows no dialog here and records no perf
            // error.
            if (DataSourceHelper.getOneApDeliveryModuleInteractor().isOneAppDeliveryOrderFlow()) {
                fragment.handleOneAppDeliveryError()
                return
            }
            // "Switch to pickup" is routed to onPickupDialogClick and OK to onDeliveryDialogClick.
            AppDialogUtils.showDialog(fragment.getHostActivity(), fragment.getString(R.string.delivery_restaurant_error_title),
                fragment.getString(R.string.delivery_restaurant_error_message),
                fragment.getString(R.string.delivery_switch_pick_up),
                DialogInterface.OnClickListener { di, i -> fragment.onPickupDialogClick(di, i) },
                fragment.getString(R.string.common_ok),
                DialogInterface.OnClickListener { di, i -> fragment.onDeliveryDialogClick(di, i) })
            // The dialog is shown even when e is null; only the perf error report needs the
            // exception.
            if (e != null) {
                PerfAnalyticsInteractor.getInstance()
                    .trackError(e, ApplicationContext.getAppContext().getString(R.string.delivery_restaurant_failure_message))
            }
        }

        @JvmStatic
        fun getReopensAtTextAdvice(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?,
                                   joinPoint: ProceedingJoinPoint): Any? {
            val text = getReopensAtTextBody(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, text)
            }
            return text
        }

        @JvmStatic
        fun enableToolbarBackAccessibilityBody(fragment: OrderFragment, point: JoinPoint?) {
            (fragment.getHostActivity() as McDBaseActivity).setToolbarBackCloseImportantForAccessibility(true)
        }

        @JvmStatic
        fun onCreateViewBody(fragment: OrderFragment, inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?,
                             point: JoinPoint?): View {
            // Back-button importance is only changed when accessibility is on for that view. It is
            // hidden from screen readers until the fragment is ready.
            if (AccessibilityUtil.isAccessibilityForThisViewEnabled((fragment.getHostActivity() as McDBaseActivity).toolBarBackBtn)) {
                (fragment.getHostActivity() as McDBaseActivity)
                    .setToolbarBackCloseImportantForAccessibility(!fragment.isFragmentReady())
            }
            fragment.dcsEnabled = AppCoreUtils.isDCSEnabled()
            PerfAnalyticsInteractor.startTrace("Category Screen", true, "firstMeaningfulDisplay", "firstMeaningfulInteraction")
            // The process lifecycle outlives this fragment, so the observer stays registered until
            // removed explicitly. Each call adds a new observer and replaces the reference held in
            // lifecycleObserver.
            fragment.lifecycleObserver = McDAppLifecycleObserverWithHandler(fragment)
            ProcessLifecycleOwner.get().lifecycle.addObserver(fragment.lifecycleObserver!!)
            // attachToRoot must stay false because the fragment manager adds the returned view to
            // the container itself.
            return inflater.inflate(R.layout.fragment_order, group, false)
        }

        @JvmStatic
        fun onMenuCalendarLoadedAdvice(fragment: OrderFragment, calendar: StoreMenuTypeCalendar?, point: JoinPoint?,
                                       logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            onMenuCalendarLoadedBody(fragment, calendar, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun showDeliveryRestaurantErrorAdvice(fragment: OrderFragment, e: McDException?, point: JoinPoint?,
                                              logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            showDeliveryRestaurantErrorBody(fragment, e, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun getReopensTomorrowTextBody(fragment: OrderFragment, point: JoinPoint?): String {
            return fragment.getString(R.string.store_reopens_tomorrow)
        }

        @JvmStatic
        fun initViewsBody(fragment: OrderFragment, view: View, point: JoinPoint?) {
            fragment.mDayPartStore = view.findViewById(R.id.order_wall_day_part_store)
            fragment.mDayPartText = view.findViewById(R.id.order_wall_day_part_text)
            fragment.dayPartLayout = view.findViewById(R.id.order_wall_day_part_layout)
            // This runs before mStoreNameText and errorStoreClosedLayout are assigned, so neither
            // onViewTapped nor clearCart may read them here. A lateinit read would throw
            // UninitializedPropertyAccessException.
            if (!fragment.deliveryFlowDisabled) fragment.onViewTapped(view) else fragment.clearCart()
            fragment.mStoreNameText = view.findViewById(R.id.order_wall_store_name)
            fragment.errorStoreClosedLayout = view.findViewById(R.id.error_store_closed_layout)
        }

        @JvmStatic
        fun enableToolbarBackAccessibilityAdvice(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?,
                                                 joinPoint: ProceedingJoinPoint): Any? {
            enableToolbarBackAccessibilityBody(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun onCreateViewAdvice(fragment: OrderFragment, inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?,
                               point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            val view = onCreateViewBody(fragment, inflater, group, bundle, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, view)
            }
            return view
        }

        @JvmStatic
        fun showPodClosePopupOnceBody(fragment: OrderFragment, point: JoinPoint?) {
            // The popup shows at most once per fragment through the field, and once overall
            // through the shared preference. Both are set before showPodClosePopup runs, so a
            // failure inside it still counts as shown.
            if (!fragment.isPodClosePopupShown && !AppCoreUtils.getBooleanFromSharedPreference("KEY_POD_CLOSE_POPUP")) {
                fragment.isPodClosePopupShown = true
                AppCoreUtils.putBooleanInSharedPreference("KEY_POD_CLOSE_POPUP", true)
                fragment.showStoreClosePopup(true)
            }
        }

        @JvmField
        var traceJoinPoint: JoinPoint.StaticPart? = null

        @JvmField
        var adviceJoinPoint: JoinPoint.StaticPart? = null

        @JvmStatic
        fun showStoreClosedPopup2(fragment: OrderFragment, point: JoinPoint?) {
            // The cart is cleared before the closed-store popup is shown.
            fragment.clearCart()
            fragment.errorPopupImage.setImageResource(R.drawable.ic_unavailable_error)
            fragment.setViewText(fragment.mTvErrorMsgStoreClosePopup, fragment.getString(R.string.update_your_pickup_location))
            fragment.setViewText(fragment.mTvHeadingStoreClosePopup, fragment.getString(R.string.restaurant_is_not_currently_opened))
            fragment.setViewText(fragment.mTvSeeOpenLocation, fragment.getString(R.string.change_address_btn_title))
            // Throws if the popup views were not bound first by bindStoreClosePopupViews.
            fragment.mTvContinueWithSame!!.textSize = 12f
            val params = fragment.mTvErrorMsgStoreClosePopup.layoutParams as ConstraintLayout.LayoutParams
            // setMargins takes pixels, so this 30 top margin does not scale with screen density.
            params.setMargins(0, 30, 0, 0)
            fragment.mTvErrorMsgStoreClosePopup.layoutParams = params
            AnimUtils.showDialogWithAnimation(fragment.storeClosePopupLayout)
            fragment.showStoreClosePopup(true)
        }

        @JvmStatic
        fun showDeliveryPricesDisclaimer(fragment: OrderFragment, point: JoinPoint?) {
            // The disclaimer is skipped until the fragment is ready and while the activity is not
            // alive.
            if (fragment.isFragmentReady && fragment.isActivityAlive()) {
                (fragment.getHostActivity() as McDBaseActivity).showCommonNotification(
                    fragment.getString(R.string.delivery_prices_disclaimer),
                    true, R.color.mcd_grey_bg, R.drawable.exclamation, AlertType.INFO
                )
            }
        }

        @JvmStatic
        fun showOrderAlert(fragment: OrderFragment, title: String?, duration: Int, source: String?, showOkButton: Boolean, hasMargins: Boolean, unavailableStoreId: String?, alertType: AlertType?, point: JoinPoint?) {
            // With notification alerts enabled, a banner is used, and only while the activity is
            // alive and the child fragment is attached. Otherwise a dialog is shown, at most once
            // until onFragmentVisible clears the shown flag.
            if (DataSourceHelper.getRestaurantModuleInteractor().isNotificationAlertEnabled()) {
                if (fragment.isActivityAlive() && !fragment.isChildFragmentDetached()) {
                    fragment.showAlertNotification(title, duration, source, showOkButton, hasMargins, unavailableStoreId)
                }
            } else if (fragment.userVisibleHint && !OrderHelperActivity.isErrorAlertShown()) {
                // The flag is set before the dialog opens, so a second call during this visit
                // shows nothing.
                OrderHelperActivity.setErrorAlertShown(true)
                fragment.showAlertDialog(title, duration, source, showOkButton, hasMargins, fragment.getAlertCallback(false))
                // The extra error notification appears only on the dialog path, and only when a
                // store id is given.
                if (!TextUtils.isEmpty(unavailableStoreId)) {
                    (fragment.getHostActivity() as BaseActivity).showErrorNotification(unavailableStoreId, false, true, alertType)
                }
            }
        }

        // Runs the method body and reports its execution to telemetry.
        @JvmStatic
        fun getReopensTomorrowTextAdvice(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            val text = getReopensTomorrowTextBody(fragment, joinPoint)
            // When no telemetry manager is available, the body still runs and nothing is logged.
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.logExecution(joinPoint, 0L, 0L, text)
            return text
        }

        @JvmStatic
        fun bindViewsAdvice(fragment: OrderFragment, view: View, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            initViewsBody(fragment, view, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun selectStoreMenuCalendar(fragment: OrderFragment, selectedMenuType: StoreMenuTypeCalendar?, point: JoinPoint?) {
            // Without a current restaurant, the chosen calendar is dropped and the wall is not
            // refreshed.
            if (StoreHelper.getCurrentRestaurant() != null) {
                // Marking the store as manually selected stops showStoreInfoHolder from overriding
                // the holder's menu type with orderCount.
                DataSourceHelper.getStoreHelper().setStoreSelectedManually(true)
                RestaurantDataSourceImpl.setSelectedMenuCalendar(selectedMenuType)
                fragment.showFragmentEmpty()
                fragment.showFragmentLoading()
                fragment.setMenuVisible(true)
                // The wall is refreshed first and its loading state hidden afterwards. This order
                // keeps hideWallLoading from being undone by the refresh.
                fragment.presenter!!.refreshWall()
                fragment.presenter!!.hideWallLoading()
            }
        }

        @JvmStatic
        fun showPodClosePopupOnceAdvice(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            showPodClosePopupOnceBody(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun showStoreClosedPopup2Advice(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            showStoreClosedPopup2(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun showDeliveryPricesDisclaimerAdvice(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            showDeliveryPricesDisclaimer(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun updateServingTimeText(fragment: OrderFragment, restaurant: Restaurant?, menuTypeCalendar: StoreMenuTypeCalendar?, timeText: TextView, point: JoinPoint?) {
            val displayText: String
            if (restaurant != null && menuTypeCalendar != null) {
                // When the calendar's menu type differs from the presenter's orderCount, the text
                // reads "serving" with a start and end time. When they match, it reads "now
                // serving until" with only the end time.
                if (menuTypeCalendar.menuTypeID != fragment.presenter!!.orderCount) {
                    val mealTypeTitle = StoreHelper.getMenuName(menuTypeCalendar.menuTypeID, fragment.presenter!!.menuTypes)
                    val startTimeDisplay = AppCoreUtils.formatDisplayTime(
                        StoreHelper.getMenuTime(menuTypeCalendar.startTime)
                    )
                    val endTimeDisplay = AppCoreUtils.formatDisplayTime(
                        StoreHelper.getMenuTime(menuTypeCalendar.endTime)
                    )
                    displayText = String.format(
                        fragment.orderActivity.getString(R.string.serving_text),
                        mealTypeTitle,
                        startTimeDisplay,
                        endTimeDisplay
                    ) + ' ' + fragment.getString(R.string.at_text)
                } else {
                    val orderCountTitle = StoreHelper.getMenuName(
                        fragment.presenter!!.orderCount, fragment.presenter!!.menuTypes
                    )
                    // If the current menu has no name, nothing is shown rather than a sentence
                    // with a blank title.
                    if (!TextUtils.isEmpty(orderCountTitle)) {
                        val endTime = AppCoreUtils.formatDisplayTime(
                            StoreHelper.getMenuTime(menuTypeCalendar.endTime)
                        )
                        displayText = String.format(
                            fragment.orderActivity.getString(R.string.now_serving_until_text), orderCountTitle, endTime
                        ) + ' ' + fragment.getString(R.string.at_text)
                    } else {
                        displayText = ""
                    }
                }
            } else {
                displayText = ""
            }
            // An empty result leaves timeText as it was, so earlier text stays on screen. This
            // covers a null restaurant, a null calendar, or a blank title.
            if (AppCoreUtils.isNotEmpty(displayText)) {
                timeText.text = displayText
            }
        }

        @JvmStatic
        fun showOrderAlertAdvice(fragment: OrderFragment, title: String?, duration: Int, source: String?, showOkButton: Boolean, hasMargins: Boolean, unavailableStoreId: String?, alertType: AlertType?, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            showOrderAlert(fragment, title, duration, source, showOkButton, hasMargins, unavailableStoreId, alertType, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun handleOperationResult(fragment: OrderFragment, isMenuChanged: Boolean?, exception: McDException?, errorInfo: PerfHttpErrorInfo?, point: JoinPoint?) {
            // A null flag triggers neither path. True handles a store change, and false handles a
            // menu change.
            if (isMenuChanged == true) {
                fragment.refreshStoreInfo()
            } else if (isMenuChanged == false) {
                fragment.reloadMenu()
            }
        }

        @JvmStatic
        fun selectStoreMenuCalendarAdvice(fragment: OrderFragment, selectedMenuType: StoreMenuTypeCalendar?, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            selectStoreMenuCalendar(fragment, selectedMenuType, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun scrollToMenuSection(fragment: OrderFragment, position: Int, point: JoinPoint?) {
            // The scroll moves to the top of menuSection's current layout position. It lands at 0
            // if the section has not been laid out yet.
            fragment.nestedScrollView.scrollTo(0, fragment.menuSection.top)
        }

        @JvmStatic
        fun handleBonusPointReturn(fragment: OrderFragment, point: JoinPoint?) {
            if (fragment.isFragmentReady && fragment.isActivityAlive()) {
                // The host must be an OrderActivity, or this cast throws.
                val orderActivity = fragment.getHostActivity() as OrderActivity
                // Returning from adding bonus points is detected only through this intent extra.
                // Any other return shows the status banner instead.
                if (orderActivity.intent.getBooleanExtra(
                        "IS_FROM_ADD_BONUS_POINT", false
                    )
                ) {
                    orderActivity.onReturnFromAddBonusPoint()
                } else {
                    orderActivity.showNotificationBanner(null, false, fragment.buildStatusText())
                }
            }
        }

        @JvmStatic
        fun updateServingTimeTextAdvice(fragment: OrderFragment, restaurant: Restaurant?, menuTypeCalendar: StoreMenuTypeCalendar?, timeText: TextView, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            updateServingTimeText(fragment, restaurant, menuTypeCalendar, timeText, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun handleTncPolicyResult(fragment: OrderFragment, resultCode: Intent?, point: JoinPoint?): String {
            val dataModel: DeliveryDetailFulfillmentDataModel? = DataSourceHelper.getDeliveryModuleInteractor().persistedDeliveryDetailFulfillmentData
            // Nothing happens unless flex delivery is enabled and persisted delivery details
            // exist.
            if (DataSourceHelper.getOneApDeliveryModuleInteractor().isOneAppFlexDeliverEnabled() && dataModel != null) {
                // Every vendor id other than this one takes the else branch, which reads a
                // different pair of extra keys.
                when (dataModel.vendorId) {
                    "doordash" -> {
                        if (fragment.isActivityAlive() && DataSourceHelper.getOneApDeliveryModuleInteractor().isOneAppDeliverEnabled()) {
                            // An error is shown only when the acceptance-status extra is true. A
                            // null result intent, or a false or absent flag, shows nothing.
                            if (resultCode != null && resultCode.getBooleanExtra("DOORDASH_TNC_POLICY_ACCEPTANCE_STATUS", false)) {
                                val failureType = resultCode.getIntExtra("DOORDASH_TNC_FAILURE_TYPE", -1)
                                // Only failure type 2219 is passed through as is. Any other value
                                // becomes 2220, including the -1 used when the extra is missing.
                                if (failureType == 2219) {
                                    fragment.storeInfoViewHolder!!.showDeliveryError(failureType)
                                } else {
                                    fragment.storeInfoViewHolder!!.showDeliveryError(2220)
                                }
                            }
                        }
                    }
                    else -> {
                        if (fragment.isActivityAlive() && DataSourceHelper.getOneApDeliveryModuleInteractor().isOneAppDeliverEnabled()) {
                            if (resultCode != null && resultCode.getBooleanExtra("UBERS_TNC_POLICY_ACCEPTANCE_STATUS", false)) {
                                val failureType = resultCode.getIntExtra("UBERS_TNC_FAILURE_TYPE", -1)
                                if (failureType == 2219) {
                                    fragment.storeInfoViewHolder!!.showDeliveryError(failureType)
                                } else {
                                    fragment.storeInfoViewHolder!!.showDeliveryError(2220)
                                }
                            }
                        }
                    }
                }
            }
            // The same key string is returned on every path, whichever branch ran. The advice logs
            // that string as the result.
            return "UBERS_TNC_FAILURE_TYPE"
        }

        @JvmStatic
        fun bindStoreClosePopupViews(fragment: OrderFragment, view: View, point: JoinPoint?) {
            fragment.mTvSeeOpenLocation = view.findViewById(R.id.tv_see_open_location)
            fragment.mTvContinueWithSame = view.findViewById(R.id.tv_continue_with_same)
            fragment.storeClosePopupLayout = view.findViewById(R.id.storeClosePopUp)
            fragment.storeClosePopupContent = view.findViewById(R.id.store_close_popup_content)
        }

        @JvmStatic
        fun trackOperationResult(fragment: OrderFragment, isMenuChanged: Boolean?, exception: McDException?, errorInfo: PerfHttpErrorInfo?, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            handleOperationResult(fragment, isMenuChanged, exception, errorInfo, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun releaseLifecycleObserver(fragment: OrderFragment, point: JoinPoint?) {
            // The base onDestroyView runs first. The observer is then handed to the process
            // lifecycle's removeObserver (minified as c) only if one was set.
            fragment.superOnDestroyView()
            fragment.lifecycleObserver?.let { ProcessLifecycleOwner.get().lifecycle.removeObserver(it) }
        }

        @JvmStatic
        fun scrollToMenuSectionAdvice(fragment: OrderFragment, position: Int, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            scrollToMenuSection(fragment, position, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun onFragmentVisible(fragment: OrderFragment, showBottomNavigation: Boolean, point: JoinPoint?) {
            // While visibility is locked, becoming visible has no effect: no bottom navigation, no
            // payment-method fetch, no flag reset and no loading state.
            if (!fragment.isVisibilityLocked) {
                if (showBottomNavigation) {
                    (fragment.getHostActivity() as McDBaseActivity).showBottomNavigation(true)
                }
                DataSourceHelper.getOrderModuleInteractor().getAndSavePaymentMethods()

                if (fragment.view != null) {
                    fragment.view!!.visibility = View.VISIBLE
                }
                // Clearing this flag lets showOrderAlert open a dialog again on this visit.
                OrderHelperActivity.setErrorAlertShown(false)
                val presenter = fragment.presenter
                if (presenter != null) {
                    presenter.showWallLoading()
                }
            }
        }

        @JvmStatic
        fun handleBonusPointReturnAdvice(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            handleBonusPointReturn(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun showStoreInfoHolder(fragment: OrderFragment, point: JoinPoint?) {
            // The base onDetach runs first (this is onDetach's body).
            fragment.superOnDetach()
            fragment.dayPartLayout.visibility = View.GONE
            fragment.storeInfoContainer.visibility = View.VISIBLE
            // The holder is created once and reused afterwards. Later calls only update its title
            // and menu type, then refresh it.
            if (fragment.storeInfoViewHolder == null) {
                fragment.storeInfoViewHolder = StoreAndDeliveryInfoViewHolder(
                    fragment.getHostActivity() as McDBaseActivity,
                    fragment.storeInfoContainer,
                    fragment,
                    fragment.presenter!!.wallTitle,
                    fragment.presenter!!.menuTypes,
                    false,
                    fragment.presenter!!.orderCount
                )
            }
            fragment.storeInfoViewHolder!!.setWallTitle(fragment.presenter!!.wallTitle)
            // The menu type is synced to orderCount only when no store was picked by hand and the
            // two differ.
            if (!StoreHelper.isManualSelectedStoreAvailable() &&
                fragment.presenter!!.orderCount != fragment.storeInfoViewHolder!!.getCurrentMenuType()
            ) {
                fragment.storeInfoViewHolder!!.setCurrentMenuType(fragment.presenter!!.orderCount)
            }
            fragment.storeInfoViewHolder!!.refreshView()
            if (RoaConfigHelper.isRoaEnabledRestaurant(StoreHelper.getCurrentRestaurant())) {
                fragment.refreshFavorites()
            }
        }

        @JvmStatic
        fun handleTncPolicyResultAdvice(fragment: OrderFragment, resultCode: Intent?, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            // Timings are logged as zero, so only the call and its returned string are recorded.
            val text = handleTncPolicyResult(fragment, resultCode, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.logExecution(joinPoint, 0L, 0L, text)
            return text
        }

        @JvmStatic
        fun bindStoreClosePopupViewsAdvice(fragment: OrderFragment, view: View, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            bindStoreClosePopupViews(fragment, view, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun launchAddressScreen(fragment: OrderFragment, point: JoinPoint?) {
            if (DataSourceHelper.getOneApDeliveryModuleInteractor().isUberWebViewAddressEnabled()) {
                // Both address screens use the same request code 7001, so one result handler
                // covers either path.
                OrderHelper.launchUberAddressScreen(
                    fragment.getHostActivity()!!,
                    7001,
                    AppCoreConstants.AnimationType.ENTER_SLIDE_UP_BOTTOM_EXIT_FADE_OUT,
                    "orderWall", false
                )
            } else {
                DataSourceHelper.getOrderModuleInteractor().launchAddressListScreen(
                    fragment.getHostActivity()!!,
                    7001,
                    AppCoreConstants.AnimationType.ENTER_SLIDE_IN_RIGHT_EXIT_SLIDE_OUT_LEFT
                )
            }
        }

        @JvmStatic
        fun releaseLifecycleObserverAdvice(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            releaseLifecycleObserver(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun onFragmentVisibleAdvice(fragment: OrderFragment, showBottomNavigation: Boolean, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            onFragmentVisible(fragment, showBottomNavigation, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun showStoreName(fragment: OrderFragment, storeName: String?, point: JoinPoint?) {
            fragment.dayPartLayout.visibility = View.GONE
            // errorStoreClosedLayout may be absent. In that case only the day-part row is hidden.
            val errorStoreClosedLayout = fragment.errorStoreClosedLayout
            if (errorStoreClosedLayout != null) {
                errorStoreClosedLayout.visibility = View.VISIBLE
            }
            // Throws if mStoreNameText was never bound.
            fragment.mStoreNameText!!.text = storeName
        }

        @JvmStatic
        fun refreshStoreInfoHolder(fragment: OrderFragment, point: JoinPoint?) {
            val holder = fragment.storeInfoViewHolder
            if (holder == null) {
                fragment.storeInfoViewHolder = StoreAndDeliveryInfoViewHolder(
                    fragment.getHostActivity() as McDBaseActivity,
                    fragment.storeInfoContainer,
                    fragment,
                    fragment.presenter!!.wallTitle,
                    fragment.presenter!!.menuTypes,
                    false,
                    fragment.presenter!!.orderCount
                )
            } else {
                // An existing holder has its store details reset to null before the title and menu
                // types are updated. A new holder takes them from the constructor instead.
                holder.updateStoreDetails(null, null)
                fragment.storeInfoViewHolder!!.setWallTitle(fragment.presenter!!.wallTitle)
                fragment.storeInfoViewHolder!!.setMenuTypes(fragment.presenter!!.menuTypes)
            }
            fragment.storeInfoViewHolder!!.refreshView()
        }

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
            showStoreInfoHolder(fragment, joinPoint)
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
            // The base onDestroy runs first. Disposing does nothing when no validator was set.
            fragment.superOnDestroy()
            val validator = fragment.termsValidator
            if (validator != null) {
                validator.dispose()
            }
        }

        @JvmStatic
        fun telemetryAroundClearPopupFlagAndRefresh(
            fragment: OrderFragment,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            fragment.clearPopupFlagAndRefresh()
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
            fragment.updateStoreClosedGuideline()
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
            trackDeliveryLinkBody(fragment, joinPoint)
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
                    fragment.beaconTrack(
                        fragment.presenter!!.wallTitle, fragment.presenter!!.currentRestaurant!!.id.toInt(),
                        null, false, false, fragment.getNavigationSource(true)
                    )
                }
                R.id.order_wall_day_part_layout -> {
                    fragment.beaconTrack(
                        fragment.presenter!!.wallTitle, fragment.presenter!!.currentRestaurant!!.id.toInt(),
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
                        Glide.with(fragment.context).load(imageUrl).dontAnimate().listener(fragment.createImageLoadListener(skeletonView))
                            .into(categoryImage)
                    } else {
                        // The image name is built from the id, e.g. id 42 gives
                        // "mobile_uk_category_42.png", or taken from the category.
                        val imageUrl: String = if (AppCoreUtils.isOrderWallIconForUk()) {
                            "mobile_uk_category_" + category.id + ".png"
                        } else {
                            category.imageName.orEmpty()
                        }
                        var finalUrl: String =
                            OrderHelper.getImageUrl(imageUrl, OrderHelper.ImageSize.DEFAULT)
                        Glide.with(fragment.context).load(finalUrl).dontAnimate().listener(fragment.createImageLoadListener(skeletonView))
                            .into(categoryImage)
                    }
                    fragment.showCategory(category, category.subCategories, row)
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
            if (presenter != null && presenter.currentRestaurant != null && !fragment.presenter!!.isWallLoaded()) {
                fragment.presenter!!.reloadWall()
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
                    fragment.reloadMenu()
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
        @JvmField var showMenuContentStaticPart: JoinPoint.StaticPart? = null
        @JvmField var onBasketUpdatedStaticPart: JoinPoint.StaticPart? = null
        @JvmField var refreshFulfillmentInfoStaticPart: JoinPoint.StaticPart? = null
        @JvmField var onFavoritesChangedStaticPart: JoinPoint.StaticPart? = null
        @JvmField var onStoreChangedStaticPart: JoinPoint.StaticPart? = null
        @JvmField var setUpCategoryListStaticPart: JoinPoint.StaticPart? = null
        @JvmField var buildStoreStatusTextStaticPart: JoinPoint.StaticPart? = null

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

        // The advices of the wrappers whose advice the class did not hold, written from what each
        // wrapper's name and its callers ask for.
        @JvmStatic
        fun onDealCategoryLoadedAroundBody(fragment: OrderFragment, category: McdDealCategory, point: JoinPoint?,
                                           logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            fragment.addCategoryRow(category)
            return null
        }

        @JvmStatic
        fun showRecentOrdersAroundBody(fragment: OrderFragment, list: List<RecentOrder>, point: JoinPoint?,
                                       logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            fragment.populateRecentOrders(list)
            return null
        }

        @JvmStatic
        fun showRecentListAroundBody(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?,
                                     joinPoint: ProceedingJoinPoint): Any? {
            fragment.setRecentOrdersVisible(true)
            return null
        }

        @JvmStatic
        fun getRecentImageViewAroundBody(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?,
                                         joinPoint: ProceedingJoinPoint): Any? = fragment.headerIcon

        @JvmStatic
        fun refreshRecentOrdersAroundBody(fragment: OrderFragment, point: JoinPoint?, logging: AspectLogging?,
                                          joinPoint: ProceedingJoinPoint): Any? {
            fragment.refreshOrderScreen()
            return null
        }

        @JvmStatic
        fun onButtonClickAroundBody(fragment: OrderFragment, view: View?, point: JoinPoint?, logging: AspectLogging?,
                                    joinPoint: ProceedingJoinPoint): Any? {
            // The root view handed over as the activity is created: the wall's views are bound
            // (the store info container and day part texts, then the lists, header and shimmers).
            if (view != null) {
                fragment.setUpView(view)
                fragment.initViews(view)
            }
            return null
        }

        @JvmStatic
        fun onMenuViewClickedAroundBody(fragment: OrderFragment, view: View?, point: JoinPoint?, logging: AspectLogging?,
                                        joinPoint: ProceedingJoinPoint): Any? {
            if (view != null) {
                fragment.onClick(view)
            }
            return null
        }

        @JvmStatic
        fun accessSelectCategory(fragment: OrderFragment, category: McdMenuCategory) {
            fragment.openMenuCategory(category)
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

        /**
         * Kotlin runs companion property initializers and init blocks in textual order, so this
         * block must stay below the static part declarations (it was above the ones declared further
         * down the companion, which the "= null" initializers then wiped; now it is the companion's
         * last member). Placed above them, the "= null"
         * initializers would run afterwards and wipe whatever initJoinPoints assigned.
         */
        init {
            // Fills the join point static parts before any helper in this companion can be handed
            // one.
            initJoinPoints()
        }
    }
}
