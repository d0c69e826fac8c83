package com.ralnotra.order.fragment

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.util.ArrayMap
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.activity.DeepLinkRouter
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.TermsAndConditionsValidator
import com.ralnotra.mcdcoreapp.core.LifecycleHandler
import com.ralnotra.mcdcoreapp.helper.interfaces.AccountFavoriteInteractor
import com.ralnotra.mcdcoreapp.listeners.OrderBasketChangeListener
import com.ralnotra.mcdcoreapp.order.model.StoreStatusInfo
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.mcduikit.widget.McDNestedScrollView
import com.ralnotra.mcduikit.widget.McDTextView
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
import com.ralnotra.order.util.OrderHelper
import com.ralnotra.order.util.OrderHelperExtended
import com.ralnotra.order.util.StoreHelper
import com.ralnotra.order.view.OrderFragmentView
import com.ralnotra.order.view.RecentOrderView
import com.ralnotra.orderaop.AspectLogging
import com.ralnotra.plpredesign.model.McdMenuCategory
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * The fragment registers itself as the click listener for the header, the day-part views and the
 * store-closed popup views, and its woven methods delegate to the companion's advice functions.
 */
open class OrderFragment : OrderBaseFulfillmentFragment(), OrderFragmentView, View.OnClickListener, OnChildFragmentDetachedListener, ReorderAnimationListener, RecentOrderView, ChangeDayPartListener, StoreAndDeliveryInfoViewHolder.OnStoreLayoutActionListener, StoreClosePopupListener, OrderBasketChangeListener, AccountFavoriteInteractor.OnFavoriteItemsChangedListener, LifecycleHandler {

    @JvmField
    var lastClickTime: Long = 0L

    private var mTvSeeOpenLocation: McDTextView? = null

    private var mTvContinueWithSame: McDTextView? = null

    @JvmField
    var storeClosePopupLayout: LinearLayout? = null

    @JvmField
    var storeClosePopupContent: ConstraintLayout? = null

    /**
     * This must be initialised before setClickListeners runs, or access throws.
     */
    lateinit var headerView: View

    private var mTvHeadingStoreClosePopup: McDTextView? = null

    private var mTvErrorMsgStoreClosePopup: McDTextView? = null

    @JvmField
    var errorPopupGuideline: Guideline? = null

    @JvmField
    var errorPopupImage: ImageView? = null

    @JvmField
    var deliveryBannerLayout: ConstraintLayout? = null

    @JvmField
    var fallbackLayout: LinearLayout? = null

    /**
     * The categories, basket and banner layouts must be initialised before the fallback layout is
     * toggled.
     */
    lateinit var categoriesLayout: LinearLayout

    lateinit var basketLayout: LinearLayout

    lateinit var bannerLayout: LinearLayout

    @JvmField
    var dayPartLayout: RelativeLayout? = null

    @JvmField
    var dayPartInfoLayout: LinearLayout? = null

    lateinit var upperFulfillmentLayout: LinearLayout

    @JvmField
    var categoriesLoading: Boolean = false

    @JvmField
    var categoryHeaderContainer: LinearLayout? = null

    /**
     * The carousel must be initialised before categories load, because its adapter is cleared
     * there first.
     */
    lateinit var categoriesCarousel: RecyclerView

    lateinit var categoryAdapter: CarouselCategoryAdapter

    @JvmField
    var termsValidator: TermsAndConditionsValidator? = null

    private lateinit var mCategoriesMobileOrdering: McDTextView

    @JvmField
    var presenter: OrderWallPresenter? = null

    @JvmField
    var nestedScrollView: McDNestedScrollView? = null

    /**
     * This must be initialised before any reorder animation starts; reading it earlier throws.
     */
    lateinit var recentOrderHolders: List<OrderViewHolder>

    @JvmField
    var orderActivity: OrderActivity? = null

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
        onCategoryClickedAdvice(this, category, view, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    companion object {
        @JvmField
        var sLoadCategoriesPart: JoinPoint.StaticPart? = null

        @JvmField
        var sCategoryClickPart: JoinPoint.StaticPart? = null

        @JvmField
        var headerAccessibilityPoint: JoinPoint.StaticPart? = null

        // Each advice runs the woven body and reports the join point to telemetry.
        @JvmStatic
        fun getStoreStatusMessageAdvice(fragment: OrderFragment, info: StoreStatusInfo?, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            val message = getStoreStatusMessageBody(fragment, info, joinPoint)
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
        fun onDialogClickAdvice(fragment: OrderFragment, dialog: DialogInterface?, which: Int, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            onDialogClickBody(fragment, dialog, which, joinPoint)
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
            fragment.refreshContent()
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
        fun showFallbackLayoutBody(fragment: OrderFragment, z: Boolean, point: JoinPoint?) {
            val fallback = fragment.fallbackLayout
            // If there is no fallback layout, the content sections keep whatever visibility they
            // had.
            if (fallback != null) {
                // The fallback and the categories, basket and banner sections are kept mutually
                // exclusive: exactly one side is visible.
                if (z) {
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
            updateFulfilmentBody(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun launchIntentAdvice(fragment: OrderFragment, intent: Intent?, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            launchIntentBody(fragment, intent, joinPoint)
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
                if (deepLink.startsWith("mcdmobileapp")) {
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
        fun showFallbackLayoutAdvice(fragment: OrderFragment, z: Boolean, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            showFallbackLayoutBody(fragment, z, joinPoint)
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
                fragment.setCategoriesVisible(true)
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
        fun setDeliveryBannerVisibilityBody(fragment: OrderFragment, z: Boolean, point: JoinPoint?) {
            val group: ViewGroup? = fragment.deliveryBannerLayout
            // If the banner layout is absent, neither branch runs and the upper fulfilment layout
            // keeps its visibility.
            if (group != null) {
                if (z) {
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
            fragment.termsValidator = TermsAndConditionsValidator(TermsListener(fragment))
            fragment.checkTermsAndConditions()
        }

        @JvmStatic
        fun getStoreClosedMessageBody(fragment: OrderFragment, z: Boolean, point: JoinPoint?): String {
            val message: String
            // presenter must be non-null on both paths, because the opening-time lookup below
            // dereferences it even when z is true.
            if (z) {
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
                fragment.setCategoriesVisible(false)
            }
        }

        @JvmStatic
        fun setDeliveryBannerVisibilityAdvice(fragment: OrderFragment, z: Boolean, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            setDeliveryBannerVisibilityBody(fragment, z, joinPoint)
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
        fun getStoreClosedMessageAdvice(fragment: OrderFragment, z: Boolean, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            // The message is returned as Any? so the caller must cast it back to String.
            val message = getStoreClosedMessageBody(fragment, z, joinPoint)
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
        fun updateActivityStateBody(fragment: OrderFragment, z: Boolean, point: JoinPoint?) {
            // The state is pushed only when the activity reference is set and the activity is
            // still alive.
            if (fragment.orderActivity != null && fragment.isActivityAlive()) {
                fragment.orderActivity!!.updateOrderInProgressState(z)
            }
        }

        @JvmStatic
        fun selectStoreStatusMessageBody(fragment: OrderFragment, z: Boolean, info: StoreStatusInfo?, point: JoinPoint?): String {
            // When z is true, the checkout prompt message wins if that prompt is enabled;
            // otherwise the delivery message is used.
            if (z) {
                if (OrderHelperExtended.isCheckoutStoreClosePromptEnabled()) {
                    return fragment.getCheckoutClosedPromptMessage(info)
                }
                return fragment.getDeliveryClosedMessage(info)
            }
            // Here z is always false, so this path always builds the message with the store name.
            return fragment.getStoreClosedMessage(z)
        }

        @JvmStatic
        fun onCategoryClickedBody(fragment: OrderFragment, category: McdMenuCategory?, view: View?, point: JoinPoint?) {
            fragment.openCategory(category)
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
        fun updateActivityStateAdvice(fragment: OrderFragment, z: Boolean, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            updateActivityStateBody(fragment, z, joinPoint)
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
    }
}
