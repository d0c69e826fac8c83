package com.ralnotra.order.fragment

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.facebook.shimmer.ShimmerFrameLayout
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.activity.BaseActivity
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.ImmersiveCampaignHelper
import com.ralnotra.mcdcoreapp.common.util.TermsAndConditionsValidator
import com.ralnotra.mcdcoreapp.core.LifecycleHandler
import com.ralnotra.mcdcoreapp.helper.interfaces.AccountFavoriteInteractor
import com.ralnotra.mcdcoreapp.listeners.OrderBasketChangeListener
import com.ralnotra.mcduikit.widget.McDNestedScrollView
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.order.R
import com.ralnotra.order.activity.OrderActivity
import com.ralnotra.order.adapter.holder.StoreAndDeliveryInfoViewHolder
import com.ralnotra.order.adapter.recentorders.OrderViewHolder
import com.ralnotra.order.listener.ChangeDayPartListener
import com.ralnotra.order.listener.OnChildFragmentDetachedListener
import com.ralnotra.order.listener.ReorderAnimationListener
import com.ralnotra.order.listener.StoreClosePopupListener
import com.ralnotra.order.model.McdDealCategory
import com.ralnotra.order.presenter.OrderWallPresenter
import com.ralnotra.order.util.OrderHelper
import com.ralnotra.order.view.OrderFragmentView
import com.ralnotra.order.view.RecentOrderView

import java.util.ArrayList

class OrderFragment : OrderBaseFulfillmentFragment(), OrderFragmentView, View.OnClickListener, OnChildFragmentDetachedListener, ReorderAnimationListener, RecentOrderView, ChangeDayPartListener, StoreAndDeliveryInfoViewHolder.OnStoreLayoutActionListener, StoreClosePopupListener, OrderBasketChangeListener, AccountFavoriteInteractor.OnFavoriteItemsChangedListener, LifecycleHandler {
    var storeInfoContainer: ViewGroup? = null
    var termsValidator: TermsAndConditionsValidator? = null
    var errorStoreClosedLayout: LinearLayout? = null
    var errorPopupGuideline: Guideline? = null
    var bottomContainer: ConstraintLayout? = null
    var dayPartLayout: RelativeLayout? = null
    var basketLayout: LinearLayout? = null
    var fallbackLayout: LinearLayout? = null
    var categoryHeaderContainer: LinearLayout? = null
    var bannerLayout: LinearLayout? = null
    var categoriesLayout: LinearLayout? = null
    var menuSection: LinearLayout? = null
    private var categoriesMobileOrderingText: McDTextView? = null
    var deliveryFlowDisabled: Boolean = false
    var carouselContainer: LinearLayout? = null
    private var dayPartStoreText: McDTextView? = null
    private var dayPartText: McDTextView? = null
    private var storeNameText: McDTextView? = null
    private var exploreOurMenuText: McDTextView? = null
    var contentContainer: ViewGroup? = null
    var presenter: OrderWallPresenter? = null
    var headerIcon: ImageView? = null
    var headerView: View? = null
    var recentOrderHolders: MutableList<OrderViewHolder>? = null
    var productId: String? = null
    var orderActivity: OrderActivity? = null
    var appContext: Context? = ApplicationContext.getAppContext()
    var deliveryBannerLayout: ConstraintLayout? = null
    var nestedScrollView: McDNestedScrollView? = null
    var dcsEnabled = false
    var categoriesCarousel: RecyclerView? = null
    var categoriesLoading = false
    var categoryShimmerLayout: LinearLayout? = null
    var hasShownStoreStatus = false

    val tomorrow : String
        get() = getString(R.string.tomorrow)

    /**
     * bindViews must run first, because it sets deliveryFlowDisabled, which the next two calls
     * read to pick their root view.
     */
    fun initViews(view: View) {
        bindViews(view)
        // With the new wall design the views are set up from the store info container, when one is set
        setUpHeaderViews(if (deliveryFlowDisabled) storeInfoContainer ?: view else view)
        setUpStoreInfoViews(if (deliveryFlowDisabled) storeInfoContainer ?: view else view)
        // This local shadows the orderActivity property, which this method leaves unchanged.
        val orderActivity = A4() as OrderActivity
        this.headerIcon = orderActivity.basketIcon
        (A4() as McDBaseActivity).showBottomNavigation(!(A4() as McDBaseActivity).isBasketOpen)
        (A4() as BaseActivity).showHideArchusIcon(!(A4() as McDBaseActivity).isBasketOpen)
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

    override fun onDestroy() {
        super.onDestroy()
        presenter?.onDestroy()
    }

    override fun addCategoryRow(category: McdDealCategory) {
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
                        .k().g()
                        .B0(createImageLoadListener(shimmerViewContainer)).into(categoryImage)
                    categoryRowSetForDeal = true
                }
            }
            if (!categoryRowSetForDeal) {
                Glide.with(appContext!!)
                    .load(OrderHelper.getImageUrl("${category.imageName}.jpg", OrderHelper.ImageSize.DEFAULT))
                    .k().g()
                    .B0(createImageLoadListener(shimmerViewContainer)).into(categoryImage)
            }
            setUpCategoryRow(categoryRow)
            categoriesLayout!!.addView(categoryRow)
            onCategoryRowAdded()
        }
    }

    override fun sendRecentOrdersAnalytics() {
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
     * Releases the references held by this object.
     */
    override fun onDetach() {
        // Both are cleared before super.onDetach(). After this, any path that dereferences them
        // with !! throws.
        presenter = null
        orderActivity = null
        super.onDetach()
    }

    /**
     * populateRecentOrders
     * Method to populate recent orders.
     *
     * @param recentOrders The list of recent orders.
     */
    override fun populateRecentOrders(recentOrders: List<RecentOrderItem>?) {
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

    override fun clearPopupFlagAndRefresh() {
        // The loading flag is cleared first, so refreshStoreStatus does not treat the categories
        // as still loading.
        categoriesLoading = false
        refreshStoreStatus()
    }

    override fun updateStoreClosedGuideline() {
        val activityStoreClosePopUpOuter = orderActivity!!.findViewById<ConstraintLayout>(R.id.activityStoreClosePopUpOuter)
        val cn = ConstraintSet()
        cn.p(activityStoreClosePopUpOuter)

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
        cn.i(activityStoreClosePopUpOuter)
    }

    fun observeContainerLayout() {
        // The listener removes itself on its first callback, so it fires once per call. Safe calls
        // are used there because the container may be gone by then.
        contentContainer!!.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                contentContainer?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
            }
        })
    }
}
