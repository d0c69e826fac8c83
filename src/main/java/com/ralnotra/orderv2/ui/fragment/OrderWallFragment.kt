/*
 * Drives the order wall screen: a header bound from the host activity's views, a category list,
 * headline carousels, a footer and a store-closed popup, all fed by a ChannelMenuViewModel built
 * in onViewCreated. onViewCreated binds the header for one of four fulfillment and loyalty states,
 * then attaches observers on the view model's restaurant and viewState. Each onResume does one of
 * three things: it finishes a returning address flow, requests the restaurant and its menu, or
 * sends the user off to pick a location. A loaded restaurant fills the header and chooses between
 * the open and the closed presentation, while a category list swaps skeletons for real lists and
 * then asks for carousels. Flags kept in a private SharedPreferences file carry state across the
 * activities this screen launches.
 */
package com.ralnotra.orderv2.ui.fragment

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.DateUtil
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.mcduikit.widget.util.AlertType
import com.ralnotra.orderv2.DayPartBottomSheetDialog
import com.ralnotra.orderv2.R
import com.ralnotra.orderv2.RestaurantRepo
import com.ralnotra.orderv2.order.activity.OrderProductDetailsActivity
import com.ralnotra.orderv2.order.adapter.CarouselHeadlineAdapter
import com.ralnotra.orderv2.order.adapter.CategoryTileAdapter
import com.ralnotra.orderv2.order.model.CarouselHeadline
import com.ralnotra.orderv2.order.model.CarouselViewAll
import com.ralnotra.orderv2.plpredesign.ui.fragments.OrderPLPFragment
import com.ralnotra.orderv2.ui.activity.FlexDataConsentActivity
import com.ralnotra.orderv2.ui.activity.OrderWallActivity
import com.ralnotra.orderv2.ui.component.DataConsentDenyInfoPopup
import com.ralnotra.orderv2.ui.component.OrderWallHeaderViewState
import com.ralnotra.orderv2.ui.component.SearchComponentPopup
import com.ralnotra.orderv2.ui.datasource.RestaurantMenuDataSourceImpl
import com.ralnotra.orderv2.ui.model.MenuCategory
import com.ralnotra.orderv2.ui.model.Product
import com.ralnotra.orderv2.ui.model.Schedule
import com.ralnotra.orderv2.util.ChannelMenuConverter
import com.ralnotra.orderv2.util.DayPartHelper
import com.ralnotra.orderv2.util.StoreHelper
import com.ralnotra.order.util.StoreStatusHelper
import com.ralnotra.orderv2.util.deposit.DepositManager
import com.ralnotra.orderv2.util.safeInflate
import com.ralnotra.orderv2.util.setVisibility
import com.ralnotra.orderv2.util.wotd.WrapOfTheDayManager
import com.ralnotra.orderv2.viewmodel.BagViewModel
import com.ralnotra.orderv2.viewmodel.ChannelMenuViewModel

import dagger.hilt.android.AndroidEntryPoint

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@AndroidEntryPoint
class OrderWallFragment : Hilt_OrderWallFragment(), RadioGroup.OnCheckedChangeListener, View.OnClickListener,
    DayPartBottomSheetDialog.DayPartBottomSheetCallback {

    /**
     * Host activity, assigned by attachOrderWallActivity before any header binding. showPickupMode
     * and other handlers read strings and launch screens through it, so it must be set first.
     */
    lateinit var orderWallActivity: OrderWallActivity
    /**
     * Built directly with its constructor each time onViewCreated runs, unlike bagViewModel, so it
     * is not held in a ViewModelStore. Every view lookup, preference read and menu request in this
     * fragment goes through this instance.
     */
    lateinit var headerViewModel: ChannelMenuViewModel

    /**
     * Root view returned by onCreateView. setFulfillmentSelection loads fonts from its context,
     * and bindHeaderState binds against it.
     */
    lateinit var mView: View
    /**
     * Header and its shimmer are looked up in the activity, not in this fragment's view. The
     * layout ids come from the OrderWallHeaderViewState picked in updateHeaderForFulfillment.
     */
    lateinit var headerFragmentView: View
    lateinit var headerFragmentSkeletonView: View
    lateinit var carouselSkeleton: LinearLayout
    lateinit var categorySkeleton: View
    lateinit var headerLayout: RelativeLayout

    /**
     * Resolved from the same id as mPickUpMsg and used only as the anchor for the data-consent
     * popups.
     */
    lateinit var pickUpHeaderLayout: View

    /**
     * Replaced with a new instance on every onResume that does not take the address-flow branch,
     * then queried for the stored restaurant id.
     */
    private var restaurantMenuDataSource: RestaurantMenuDataSourceImpl? = null
    private var learnMoreLaunched: Boolean = false

    @Inject
    lateinit var depositManager: DepositManager

    @Inject
    lateinit var wrapOfTheDayManager: WrapOfTheDayManager

    /**
     * fulfillmentRadioGroup, fulfillmentGroupLayout and the two radio buttons are assigned only
     * when the header view state is deliverable. Reading them in any other state throws, which is
     * why onCategoryFooterClick checks mcDeliveryRadioButton with isInitialized.
     */
    lateinit var fulfillmentRadioGroup: RadioGroup
    lateinit var fulfillmentGroupLayout: LinearLayout
    lateinit var pickupRadioButton: RadioButton
    lateinit var mcDeliveryRadioButton: RadioButton
    lateinit var fulfillmentIcon: ImageView

    lateinit var postCategoriesLayout: LinearLayout
    lateinit var mAddress: McDTextView
    lateinit var mArchiePoints: McDTextView
    lateinit var mContinueWithSame: McDTextView
    lateinit var mLeftHeaderSubText: McDTextView
    lateinit var mLeftHeaderText: McDTextView
    lateinit var mLocationOrAddressText: McDTextView
    lateinit var mPickUpMsg: McDTextView
    lateinit var mRightHeaderSubText: McDTextView
    lateinit var mRightHeaderText: McDTextView
    lateinit var mSeeOpenLocation: McDTextView

    lateinit var categoriesFooterLayout: LinearLayout
    lateinit var categoriesList: RecyclerView
    lateinit var carouselHeadlinesList: RecyclerView
    lateinit var centerDivider: View
    lateinit var qrCodeIcon: ImageView
    /**
     * loyaltyComponent, qrCodeIcon, loyaltyPoints and mArchiePoints are assigned only when
     * hasLoyalty() is true at bind time. Both layout fields point to the same view id.
     */
    lateinit var loyaltyComponent: LinearLayout
    lateinit var loyaltyPoints: LinearLayout
    /**
     * Store-closed popup views, bound in bindStoreClosePopupViews. showStoreClosed and
     * hideStoreClosedViews toggle them.
     */
    lateinit var storeClosedPopup: LinearLayout
    lateinit var bagBarLayout: ConstraintLayout
    lateinit var storeClosedPopupContent: ConstraintLayout

    lateinit var storeCloseLayoutGuideline: Guideline
    lateinit var storeErrorIcon: ImageView
    lateinit var orderWallHeaderSearchIcon: ImageView

    /**
     * Used only by handleProductDeepLink to check that a deep-linked product id exists before
     * opening its details.
     */
    private val bagViewModel by viewModels<BagViewModel>()

    /**
     * Last list delivered by a SetCategoryList view state, empty until then.
     * launchCategoryFragmentFromMenu hands it to the product list fragment.
     */
    internal var categories: List<MenuCategory> = listOf()
    /**
     * Pickup restaurant's first address line. onRestaurantLoaded mirrors it into
     * KEY_RESTAURANT_ADDRESS so that showPickupMode can restore it from preferences.
     */
    private var currentAddress = ""
    /**
     * Filled in onResume from the persisted delivery data. showDeliveryMode shows it only when it
     * is non-empty.
     */
    private var deliveryAddress = ""

    /**
     * These keys are read and written through headerViewModel.sharedPrefs, so their values
     * survive beyond this fragment.
     */
    private val KEY_RESTAURANT_FLOW = "IS_RESTAURANT_FLOW"
    /**
     * Set to true by startAddressFlow just before the consent activity opens. The next onResume
     * reads it, takes the address branch, and resets it to false.
     */
    private val KEY_CHANGE_ADDRESS_FLOW = "IS_CHANGE_ADDRESS_FLOW"
    /**
     * Written on every restaurant load and read back by showPickupMode when the user switches back
     * to pickup.
     */
    private val KEY_RESTAURANT_ADDRESS = "RESTAURANT_ADDRESS"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.safeInflate(R.layout.fragment_order_v2, container, false)

    /**
     * Call order matters here. headerViewModel must exist and orderWallActivity must be attached
     * before updateHeaderForFulfillment, because binding the footer already calls showPickupMode,
     * which uses both. setupMockHeader and setupListeners then rely on the views that the binding
     * step assigned.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.mView = view
        // The view model receives this fragment's private preferences, so its sharedPrefs is the
        // store for the KEY_ constants.
        headerViewModel = ChannelMenuViewModel(getOrderV2Preferences(), DataSourceHelper.getRestaurantDataSourceInteractor())

        attachOrderWallActivity()
        updateHeaderForFulfillment()
        setupMockHeader()
        observeRestaurant()
        setupListeners()
        updateDisclaimerVisibility(this.mView)
        observeViewState()
    }

    private fun attachOrderWallActivity() {
        try {
            // A host of any other activity type fails the cast. The exception is rethrown with a
            // message naming the activity.
            orderWallActivity = activity as OrderWallActivity
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement OrderWallActivity")
        }
    }

    /**
     * Private preferences file that backs headerViewModel.sharedPrefs. The address and flow flags
     * stored in it outlive this fragment instance.
     */
    private fun getOrderV2Preferences(): SharedPreferences =
        requireContext().getSharedPreferences("ORDERSV2_PREFERENCE", Context.MODE_PRIVATE)

    /**
     * Chooses one of four header states from two checks, delivery enabled and hasLoyalty(). For
     * example, delivery on and loyalty off gives PickUpSelectedAndDeliveryViewState, and both off
     * gives PickUpOnlyViewState.
     */
    private fun updateHeaderForFulfillment() =
        if (DataSourceHelper.getOrderModuleInteractor().isDeliverEnabled() && hasLoyalty()) {
            bindHeaderState(OrderWallHeaderViewState.PickUpSelectedAndDeliveryWithLoyaltyViewState)
        } else if (DataSourceHelper.getOrderModuleInteractor().isDeliverEnabled()) {
            bindHeaderState(OrderWallHeaderViewState.PickUpSelectedAndDeliveryViewState)
        } else if (hasLoyalty()) {
            bindHeaderState(OrderWallHeaderViewState.PickUpOnlyWithLoyaltyViewState)
        } else {
            bindHeaderState(OrderWallHeaderViewState.PickUpOnlyViewState)
        }

    /**
     * Each disclaimer view is set to VISIBLE or GONE from its own boolean configuration key. Both
     * keys are re-read every time the view is created.
     */
    private fun updateDisclaimerVisibility(view: View) {

        // Nutrition Disclaimer View in Order Wall shown based on configuration
        if (AppConfigurationManager.getConfiguration().getBooleanForKey("user_interface.isNutritionDisclaimerFooterEnabled")
        ) {
            view.findViewById<View>(R.id.nutrition_disclaimer_textview).visibility = View.VISIBLE
        } else {
            view.findViewById<View>(R.id.nutrition_disclaimer_textview).visibility = View.GONE
        }

        // Allergen Disclaimer View in Order Wall shown based on configuration
        if (AppConfigurationManager.getConfiguration().getBooleanForKey("user_interface.isAllergenDisclaimerToBeShown")
        ) {
            view.findViewById<View>(R.id.allergen_disclaimer_textview).visibility = View.VISIBLE
        } else {
            view.findViewById<View>(R.id.allergen_disclaimer_textview).visibility = View.GONE
        }
    }

    private fun observeViewState() {
        headerViewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            handleViewState(viewState)
        }
    }

    /**
     * Routes the two view-state kinds. A category list is also cached in categories, because the
     * product list fragment needs it later. A carousel list only rebuilds the carousel adapter.
     */
    private fun handleViewState(viewState: ChannelMenuViewModel.OrderFragmentViewState) {
        when (viewState) {
            is ChannelMenuViewModel.OrderFragmentViewState.SetCategoryList -> {
                this.categories = viewState.categoryList
                setCategoryItems(viewState.categoryList)

            }

            is ChannelMenuViewModel.OrderFragmentViewState.SetCarouselList -> {
                setCarouselItems(viewState.carouselList)

            }
        }
    }

    /**
     * Each call installs a fresh layout manager and adapter over a mutable copy of the list. "View
     * all" opens the category's product list. A product tap opens product details in pickup
     * channel mode for signed-in users; anyone else is sent to registration, with HOME recorded as
     * the page to return to after login.
     */
    private fun setCarouselItems(carousel: List<CarouselHeadline>) {
        carouselHeadlinesList.layoutManager = LinearLayoutManager(requireContext())
        carouselHeadlinesList.adapter = CarouselHeadlineAdapter(carousel.toMutableList(),
            object : CarouselHeadlineAdapter.CarouselClickListener {
                override fun onViewAll(carouselViewAll: CarouselViewAll) {
                    launchCategoryFragmentFromMenu(carouselViewAll.categoryId)
                }

                override fun onProductClick(carouselProduct: Product) {
                    if (DataSourceHelper.getAccountProfileInteractor().isUserLoggedIn()) {
                        val intent = Intent(
                            orderWallActivity,
                            OrderProductDetailsActivity::class.java
                        )
                        intent.putExtra("key", "PDP")
                        intent.putExtra("pdp_in_edit_mode", false)
                        // A product without an id is passed as an empty string rather than null.
                        intent.putExtra("mcd_product", carouselProduct.id ?: "")
                        intent.putExtra("channel_id", "GMA_PICKUP")
                        startActivity(intent)
                    } else {
                        // Redirect to Login page
                        DataSourceHelper.getAccountProfileInteractor().setPostLoginActivity(AppCoreConstants.ActivityType.HOME)
                        orderWallActivity.launchRegistrationLandingPage(Intent.FLAG_ACTIVITY_CLEAR_TOP, false)
                    }
                }
            })

    }

    private fun bindHeaderState(viewState: OrderWallHeaderViewState) {
        bindHeaderViews(this.mView, viewState)
    }

    /**
     * Most header views live in the activity, so they are found with requireActivity(), while
     * skeletons and lists come from this fragment's view. Step order matters:
     * mLocationOrAddressText, fulfillmentIcon, mAddress and the radio views must be assigned
     * before addCategoryFooter, because the footer binding ends in showPickupMode, which writes to
     * them.
     */
    private fun bindHeaderViews(view: View, viewState: OrderWallHeaderViewState) {
        // MAIN HEADER VIEWS
        headerFragmentView = requireActivity().findViewById(viewState.headerLayout)
        headerFragmentSkeletonView = requireActivity().findViewById(viewState.shimmerHeaderLayout)
        carouselSkeleton = view.findViewById(R.id.carousel_shimmer_layout)
        categorySkeleton = view.findViewById(R.id.categorySkeleton)
        headerLayout = requireActivity().findViewById(R.id.activity_order_v2_header_layout)
        pickUpHeaderLayout = requireActivity().findViewById(R.id.new_pick_up_text_v2)

        // Shows the fulfillment switch and binds its radio views only for deliverable states. In
        // every other state these fields stay unassigned.
        if (viewState.isDeliverable) {
            fulfillmentRadioGroup = requireActivity().findViewById(R.id.fulfillment_radio_group_v2)
            fulfillmentGroupLayout = requireActivity().findViewById(R.id.fulfillment_group_layout)
            fulfillmentGroupLayout.visibility = View.VISIBLE

            pickupRadioButton = requireActivity().findViewById(R.id.radio_pickup_v2)
            mcDeliveryRadioButton = requireActivity().findViewById(R.id.radio_mcDelivery_v2)
        }

        mLocationOrAddressText = requireActivity().findViewById(R.id.location_or_address_text_v2)
        fulfillmentIcon = requireActivity().findViewById(R.id.fulfillment_icon_v2)
        mAddress = requireActivity().findViewById(R.id.new_address_v2)
        mPickUpMsg = requireActivity().findViewById(R.id.new_pick_up_text_v2)

        postCategoriesLayout = requireActivity().findViewById(R.id.post_categories_layout)
        categoriesFooterLayout = requireActivity().findViewById(R.id.footer_categories)
        addCategoryFooter()

        if (hasLoyalty()) {
            loyaltyComponent = requireActivity().findViewById(R.id.order_wall_header_loyalty_component_v2)
            qrCodeIcon = requireActivity().findViewById(R.id.order_wall_header_qr_code_icon_v2)
            // Both visibilities come straight from the view state, so each header state decides
            // whether the QR icon and points are shown.
            qrCodeIcon.visibility = viewState.isQRCodeVisible

            loyaltyPoints = requireActivity().findViewById(R.id.order_wall_header_loyalty_component_v2)
            mArchiePoints = requireActivity().findViewById(R.id.order_wall_header_archie_point_v2)
            loyaltyPoints.visibility = viewState.loyaltyPointsVisibility
        }

        storeErrorIcon = requireActivity().findViewById(R.id.error_icon_v2)
        bindStoreClosePopupViews()
        addCarouselSkeletons()
        // Category List
        categoriesList = view.findViewById(R.id.orderwall_category_list)
        //carousel view
        carouselHeadlinesList = view.findViewById(R.id.orderwall_carousel_list)

        // Search Icon
        orderWallHeaderSearchIcon = headerFragmentView.findViewById(R.id.order_wall_header_search_icon_v2)
    }

    /**
     * Registers this fragment as click listener on the two footer sub-headers, which is the only
     * way onClick is reached. It then applies pickup mode, so the footer always starts with the
     * two-column pickup text.
     */
    private fun bindFooterViews(view: View) {
        mLeftHeaderText = view.findViewById(R.id.order_wall_footer_category_header_text_left)
        mLeftHeaderSubText =
            view.findViewById(R.id.order_wall_footer_category_sub_header_text_left)
        mRightHeaderText =
            view.findViewById(R.id.order_wall_footer_category_header_text_right)
        mRightHeaderSubText =
            view.findViewById(R.id.order_wall_footer_category_sub_header_text_right)
        centerDivider =
            view.findViewById(R.id.order_wall_footer_category_center_divider)

        mLeftHeaderSubText.setOnClickListener(this)
        mRightHeaderSubText.setOnClickListener(this)

        showPickupMode()
    }

    private fun bindStoreClosePopupViews() {
        storeClosedPopup = requireActivity().findViewById(R.id.activityStoreClosePopUp_v2)
        mSeeOpenLocation = requireActivity().findViewById(R.id.tv_see_open_location)
        mContinueWithSame = requireActivity().findViewById(R.id.tv_continue_with_same)
        storeClosedPopupContent = requireActivity().findViewById(R.id.store_close_popup_content)
        storeCloseLayoutGuideline = requireActivity().findViewById(R.id.guideline_error_store_pop_up_closed_top_v2)
        bagBarLayout = requireActivity().findViewById(R.id.bottom_bag_bar_layout)
    }

    /**
     * Clears the container first so that rebinding does not stack skeletons. The loop adds three
     * carousel skeletons plus one explore skeleton before the first, giving four children.
     */
    private fun addCarouselSkeletons() {
        carouselSkeleton.removeAllViews()
        repeat(3) { index ->
            val inflater =
                requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val carouselItemRootView =
                inflater.inflate(R.layout.order_wall_carousel_skeleton_v2, null, false) as ConstraintLayout

            if (index == 0) {
                val storeSkeletonRootView: View = inflater.inflate(R.layout.order_wall_explore_skeleton, null, false)
                carouselSkeleton.addView(storeSkeletonRootView)
            }
            carouselSkeleton.addView(carouselItemRootView)
        }
    }

    /**
     * Clears the footer container, then inflates one footer item, binds its views and attaches it.
     * Repeated binding leaves exactly one footer.
     */
    private fun addCategoryFooter() {
        categoriesFooterLayout.removeAllViews()
        val inflater =
            activity?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val categoryFooterRootView = inflater.inflate(R.layout.category_footer_list_item, null)
        bindFooterViews(categoryFooterRootView)
        categoriesFooterLayout.addView(categoryFooterRootView)
    }

    /**
     * Sets the initial address text, which onRestaurantLoaded later overwrites with the
     * restaurant's first address line. Loyalty points are read from the local cache with -1 as the
     * default, so a missing value is shown as "-1".
     */
    private fun setupMockHeader() {
        mAddress.text = "Rest Mock Address"

        if (hasLoyalty()) {
            val points: Int = DataSourceHelper.getLocalCacheManagerDataSource().getInt("loyaltyUserPoints", -1)
            mArchiePoints.text = points.toString()
        }
    }

    private fun observeRestaurant() {
        headerViewModel.restaurant.observe(viewLifecycleOwner) { restaurant ->
            onRestaurantLoaded(restaurant)
        }
    }

    /**
     * Each listener is attached under the same condition that made its view assigned: the radio
     * group when delivery is enabled, and the QR icon and rewards component when loyalty applies.
     */
    private fun setupListeners() {
        if (DataSourceHelper.getOrderModuleInteractor().isDeliverEnabled()) {
            fulfillmentRadioGroup.setOnCheckedChangeListener(this)
        }
        mLocationOrAddressText.setOnClickListener { onChangeLocationClick(it) }

        if (hasLoyalty()) {
            qrCodeIcon.setOnClickListener { onLoyaltyQrClick(it) }
            loyaltyComponent.setOnClickListener { onRewardsClick(it) }
        }
        if (::orderWallHeaderSearchIcon.isInitialized) {
            orderWallHeaderSearchIcon.setOnClickListener {
                onSearchIconClick(it)
            }
        }
    }

    /**
     * Called each time the closed popup is shown. setOnClickListener replaces any earlier
     * listener, so repeated calls do not stack handlers.
     */
    private fun setupStoreClosedClicks() {
        mSeeOpenLocation.setOnClickListener {
            onSeeOpenLocationClick(it)
        }
        mContinueWithSame.setOnClickListener {
            onContinueWithSameClick(it)
        }
    }

    /**
     * Stores the restaurant in RestaurantRepo, saves its address to preferences, and swaps the
     * header shimmer for the real header. A product deep link is handled only when the store
     * counts as open; otherwise a store-closed impression is tracked and the closed popup is
     * shown.
     */
    private fun onRestaurantLoaded(restaurant: Restaurant) {
        RestaurantRepo.setRestaurant(restaurant)
        orderWallActivity.storeId = restaurant.id
        currentAddress = RestaurantRepo.getRestaurant()?.address?.addressLine1 ?: ""
        headerViewModel.sharedPrefs.edit().putString(KEY_RESTAURANT_ADDRESS, currentAddress).apply()
        mAddress.text = currentAddress
        headerFragmentSkeletonView.visibility = View.GONE
        headerFragmentView.visibility = View.VISIBLE

        val storeStatusInfo = StoreStatusHelper.isStoreClosedBasedOnInfo(Int.MIN_VALUE, RestaurantRepo.getRestaurant())
        val currentRestaurant = RestaurantRepo.getRestaurant()
        // The store counts as open only when two things hold: RestaurantRepo does not hold a
        // restaurant whose isOpen() is false, and StoreStatusHelper reports open. With no
        // restaurant stored, the helper's answer alone decides. The same test is repeated in
        // onScheduleSelected and setCategoryItems.
        if (!(currentRestaurant != null && !currentRestaurant.isOpen()) &&
            StoreStatusHelper.isRestaurantOpen(storeStatusInfo)
        ) {
            handleProductDeepLink()
            hideStoreClosedViews()
        } else {
            trackStoreClosedImpression(restaurant)
            showStoreClosed()
        }
    }

    /**
     * Shows the popup and the error icon and writes the reopen time, then sets the closed message
     * in mPickUpMsg. Categories are dimmed to 20% alpha, and the bag bar is dimmed only if it is
     * currently visible.
     */
    private fun showStoreClosed() {
        storeClosedPopup.visibility = View.VISIBLE
        storeErrorIcon.visibility = View.VISIBLE
        adjustStoreClosedLayout()
        setReopensText()
        setupStoreClosedClicks()
        setStoreClosedAccessible()
        mPickUpMsg.text = getString(R.string.closed_restaurant)
        postCategoriesLayout.alpha = 0.2F
        if(bagBarLayout.visibility == View.VISIBLE) bagBarLayout.alpha = 0.2F
    }

    /**
     * Restores full alpha on both the categories and the bag bar, whatever their earlier state.
     */
    private fun hideStoreClosedViews() {
        storeErrorIcon.visibility = View.GONE
        storeClosedPopup.visibility = View.GONE
        postCategoriesLayout.alpha = 1F
        bagBarLayout.alpha = 1F
    }

    private fun setStoreClosedAccessible() {
        AccessibilityUtil.setImportantForAccessibilityYes(storeClosedPopupContent)
    }

    private fun dismissStoreClosedPopup() {
        storeClosedPopup.visibility = View.GONE
    }

    /**
     * Clones the outer popup's current constraints into a ConstraintSet, so only the added
     * connection changes. That connection ties the guideline's top to the layout's bottom, and
     * applyTo writes the result back to the layout.
     */
    private fun adjustStoreClosedLayout() {
        val baseLayout = orderWallActivity
            .findViewById<ConstraintLayout>(R.id.activityStoreClosePopUpOuter_v2)
        val constraintSet = ConstraintSet()
        constraintSet.clone(baseLayout)
        val value = TypedValue()
        storeCloseLayoutGuideline.setGuidelinePercent(value.float)
        constraintSet.connect(
            R.id.guideline_error_store_pop_up_closed_top_v2,
            ConstraintSet.TOP,
            R.id.activityStoreClosePopUpOuter_v2,
            ConstraintSet.BOTTOM
        )
        constraintSet.applyTo(baseLayout)
    }

    private fun setReopensText() {
        mPickUpMsg.text =
            (getString(R.string.reopens_at) + " " + getRestaurantHoursText(RestaurantRepo.getRestaurant()))
    }

    /**
     * Looks up today's open hours and formats the first entry of the returned array. For example,
     * on a Wednesday getTodayIndex gives 3, so getOpenHours(restaurant, 3) is asked. A null
     * restaurant, an empty array or an empty first entry all give "".
     */
    private fun getRestaurantHoursText(restaurant: Restaurant?): String {
        if (restaurant == null) return ""
        val currentDay = getTodayIndex()
        val dateFormat = SimpleDateFormat("HH:mm:ss")
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")

        val startEndTimes = getRestaurantStartEndTimes(restaurant, currentDay)
        if (startEndTimes.isEmpty()) return ""

        return if (AppCoreUtils.isNotEmpty(startEndTimes[0])) {
            DateUtil.getRestaurantFormattedTimeString(startEndTimes[0])
        } else ""
    }

    private fun getRestaurantStartEndTimes(restaurant: Restaurant, weekOfDay: Int): Array<String> {
        return DataSourceHelper.getRestaurantDataSourceInteractor().getOpenHours(restaurant, weekOfDay)
    }

    /**
     * With delivery enabled, the radio state decides what the link does. Pickup opens location
     * navigation. Delivery starts the address flow for signed-in users, and sends anyone else to
     * registration with HOME as the page after login. Without delivery, the link always opens
     * navigation.
     */
    private fun onChangeLocationClick(v: View) {
        if (DataSourceHelper.getOrderModuleInteractor().isDeliverEnabled()) {
            if (pickupRadioButton.isChecked) {
                trackEvent("Change Location")
                launchLoyaltyOrOrderWall()
            } else {
                trackEvent("Change Address")
                if (DataSourceHelper.getAccountProfileInteractor().isUserLoggedIn()) {
                    startAddressFlow()
                } else {
                    DataSourceHelper.getAccountProfileInteractor().setPostLoginActivity(AppCoreConstants.ActivityType.HOME)
                    orderWallActivity.launchRegistrationLandingPage(Intent.FLAG_ACTIVITY_CLEAR_TOP, false)
                }
            }
        } else {
            launchLoyaltyOrOrderWall()
        }
    }

    /**
     * Forces the keyboard up before showing the popup. It passes searchListener for entered text
     * and a callback that hides the keyboard again.
     */
    private fun onSearchIconClick(v: View) {
        AppCoreUtilsExtended.forceShowKeyboard(requireActivity())
        SearchComponentPopup.showSearchPopup(
            requireContext(),
            orderWallHeaderSearchIcon,
            ::searchListener,
            { hideKeyboard() }
        )
    }

    private fun hideKeyboard() {
        AppCoreUtilsExtended.forceHideKeyboard(requireActivity())
    }

    private fun onLoyaltyQrClick(v: View) {
        orderWallActivity.launchQRCodeActivity("COLLECT_POINT")
    }

    /**
     * Opens the rewards and deals screen through the loyalty module, with no transition animation.
     */
    private fun onRewardsClick(v: View) {
        DataSourceHelper.getDealLoyaltyModuleInteractor()
            .launch("REWARDS_AND_DEALS", Intent(), orderWallActivity, -1, AppCoreConstants.AnimationType.NONE)
    }

    /**
     * Sends a tap beacon for a header action, with the screen and section labels fixed to the
     * order wall.
     */
    private fun trackEvent(event: String) {
        AnalyticsHelper.getInstance().trackBeacon(
            event,
            "Order Wall",
            "Ordering > Menu",
            "457"
        )
    }

    /**
     * Sets the beacon id and label variables on the analytics helper before tracking, so the
     * pop-up impression is sent with them.
     */
    private fun trackStoreClosedImpression(restaurant: Restaurant) {
        AnalyticsHelper.getInstance().setVariable("beacon.id", "523")
        AnalyticsHelper.getInstance().setVariable("event.label", "Global > Restaurant")
        AnalyticsHelper.getInstance().trackPopUp(
            "Store Closed Pop Up > Impression",
            "Alert",
            "Pop Up",
            "Store Closed",
            null,
            restaurant
        )
    }

    /**
     * Only hides the popup. The closed icon and the dimmed alpha set by showStoreClosed stay in
     * place.
     */
    private fun onContinueWithSameClick(v: View) {
        dismissStoreClosedPopup()
    }

    private fun onSeeOpenLocationClick(v: View) {
        trackSeeOpenLocations()
        launchLoyaltyOrOrderWall()
    }

    private fun trackSeeOpenLocations() {
        AnalyticsHelper.getInstance().setVariable("beacon.id", "524")
        AnalyticsHelper.getInstance().setVariable("event.label", "Global > Restaurant")
        AnalyticsHelper.getExistingInstance().trackPopUp(
            "See Open Locations",
            "Alert",
            "Pop Up",
            "Store Closed",
            null,
            RestaurantRepo.getRestaurant()
        )
    }

    private fun trackMcDeliveryOrderWall() {
        AnalyticsHelper.getInstance().trackBeacon(
            "McDelivery",
            "Order Wall",
            "Ordering > Menu",
            "416"
        )
    }

    private fun trackPickupOrderWall() {
        AnalyticsHelper.getInstance().trackBeacon(
            "Pickup",
            "Order Wall",
            "Ordering > Menu",
            "417"
        )
    }

    /**
     * Does nothing when the host is not an OrderWallActivity. requireActivity() throws if the
     * fragment is detached.
     */
    private fun launchLoyaltyOrOrderWall() {
        if (requireActivity() !is OrderWallActivity) return
        (requireActivity() as OrderWallActivity).launchNavigation()
    }

    /**
     * The flag is written before the consent activity starts, so the onResume that follows its
     * return takes the address branch.
     */
    private fun startAddressFlow() {
        headerViewModel.sharedPrefs.edit().putBoolean(KEY_CHANGE_ADDRESS_FLOW, true).apply()
        startFlexDataConsentActivity()
    }

    /**
     * Both extras tell the consent screen that it was opened from the fulfillment selector with
     * delivery-address selection in progress.
     */
    private fun startFlexDataConsentActivity() {
        val flexDataConsentIntent = Intent(activity, FlexDataConsentActivity::class.java)
        flexDataConsentIntent.putExtra("NAVIGATION_FROM_FULLFILMENT_SELECTOR", true)
        flexDataConsentIntent.putExtra("IS_FULLFILMENT_SELECTOR_DELIVERY_ADDRESS_SELECTED", true)
        startActivityForResult(flexDataConsentIntent, 2219)
    }

    /**
     * Marks pickup as selected without firing onCheckedChanged, then restores the saved restaurant
     * address; an empty value leaves the current text in place. The footer shows two columns:
     * change-menu text on the left, and fast ordering with the mobile-order link on the right.
     * Each text is copied into contentDescription for accessibility.
     */
    private fun showPickupMode() {
        if (DataSourceHelper.getOrderModuleInteractor().isDeliverEnabled()) {
            setFulfillmentSelection(pickupRadioButton, mcDeliveryRadioButton)
        }
        fulfillmentIcon.setImageResource(R.drawable.switcher_pickup)
        currentAddress = headerViewModel.sharedPrefs.getString(KEY_RESTAURANT_ADDRESS, "").toString()
        if (!AppCoreUtils.isEmpty(currentAddress)) {
            mAddress.text = currentAddress
        }
        mLocationOrAddressText.text = orderWallActivity.getString(R.string.order_change_location)
        mRightHeaderText.visibility = View.VISIBLE
        mRightHeaderSubText.visibility = View.VISIBLE
        centerDivider.visibility = View.VISIBLE
        mLeftHeaderText.text =
            getString(R.string.order_category_footer_different_menu)

        mLeftHeaderText.contentDescription = getString(R.string.order_category_footer_different_menu)
        mLeftHeaderSubText.text = getString(R.string.order_category_footer_change_menu)

        mLeftHeaderSubText.contentDescription = getString(R.string.order_category_footer_change_menu)
        mRightHeaderText.text = getString(R.string.order_category_footer_ahead_fast)

        mRightHeaderText.contentDescription = getString(R.string.order_category_footer_ahead_fast)
        mRightHeaderSubText.text = getString(R.string.order_category_footer_learn_mobile_order)

        mRightHeaderSubText.contentDescription =
            getString(R.string.order_category_footer_learn_mobile_order)
    }

    /**
     * Shows the price disclaimer and marks delivery as selected. With no persisted delivery
     * details it starts the address flow straight away; otherwise it shows a saved address if one
     * is present. The pickup message becomes a fee label or an arrival-time string, depending on
     * the one-app delivery flag. The footer collapses to a single left column, whose sub-header
     * then opens the mobile-order help.
     */
    private fun showDeliveryMode(arrivesInText: String, deliveryFee: Double) {
        showDeliveryDisclaimer()
        setFulfillmentSelection(mcDeliveryRadioButton, pickupRadioButton)
        fulfillmentIcon.setImageResource(R.drawable.switcher_mcdelivery)
        mLocationOrAddressText.text = orderWallActivity.getString(R.string.change_address)
        if (DataSourceHelper.getDeliveryModuleInteractor().getPersistedDeliveryDetailFulfillmentData() != null) {
            if (!AppCoreUtils.isEmpty(deliveryAddress)) {
                mAddress.text = deliveryAddress
            }
        } else {
            startAddressFlow()
        }
        if (DataSourceHelper.getOneApDeliveryModuleInteractor().isOneAppDeliverEnabled()) {
            val formattedFee = DataSourceHelper.getProductPriceInteractor().getPriceWithCurrencyFormat(deliveryFee)
            val feeLabel = DataSourceHelper.getOneApDeliveryModuleInteractor().getFeeText(arrivesInText, formattedFee)
            mPickUpMsg.text = feeLabel
        } else {
            val text = orderWallActivity.getString(R.string.estimated_arrival_time_two_app_android, arrivesInText)
            mPickUpMsg.text = text
        }
        centerDivider.visibility = View.GONE
        mRightHeaderSubText.visibility = View.GONE
        mRightHeaderText.visibility = View.GONE
        mLeftHeaderText.text =
            getString(R.string.order_category_footer_ahead_fast)

        mLeftHeaderText.contentDescription = getString(R.string.order_category_footer_ahead_fast)
        mLeftHeaderSubText.text = getString(R.string.order_category_footer_learn_mobile_order)

        mLeftHeaderSubText.contentDescription =
            getString(R.string.order_category_footer_learn_mobile_order)
    }

    /**
     * Casts the host to McDBaseActivity to show the disclaimer as a common notification using the
     * error alert type.
     */
    private fun showDeliveryDisclaimer() {
        val resultString = getString(R.string.delivery_prices_disclaimer)
        (activity as McDBaseActivity).showCommonNotification(
            resultString,
            true,
            R.color.mcd_grey_bg,
            R.drawable.outage_icon,
            AlertType.ERROR
        )
    }

    /**
     * Three paths. A set change-address flag means the user has returned from the address flow:
     * delivery mode is shown if delivery data was persisted, pickup otherwise, and the flag is
     * cleared. A non-zero stored restaurant id shows skeletons and requests the restaurant and its
     * menu. With no restaurant, the first resume sets KEY_RESTAURANT_FLOW and opens location
     * navigation; a later resume that still finds none clears the flag and finishes the activity.
     */
    override fun onResume() {
        super.onResume()
        if (headerViewModel.sharedPrefs.getBoolean(KEY_CHANGE_ADDRESS_FLOW, false)) {
            if (DataSourceHelper.getDeliveryModuleInteractor().persistedDeliveryDetailFulfillmentData != null) {
                showDeliveryMode("mocked string", 0.0)
                deliveryAddress =
                    DataSourceHelper.getDeliveryModuleInteractor().persistedDeliveryDetailFulfillmentData.address
                mAddress.text = deliveryAddress
            } else {
                showPickupMode()
            }
            headerViewModel.sharedPrefs.edit().putBoolean(KEY_CHANGE_ADDRESS_FLOW, false).apply()
        } else {
            restaurantMenuDataSource = RestaurantMenuDataSourceImpl()
            val restaurantId: Long? = restaurantMenuDataSource!!.getRestaurantId()

            // An id of 0 is handled like no id at all. For example, 0 leads to the navigation or
            // finish branch, while 1234 hides the header and loads restaurant 1234.
            if (restaurantId != null && restaurantId.toInt() != 0) {
                headerViewModel.sharedPrefs.edit().putBoolean(KEY_RESTAURANT_FLOW, false).apply()
                postCategoriesLayout.setVisibility(false)
                carouselSkeleton.visibility = View.VISIBLE
                categorySkeleton.visibility = View.VISIBLE
                headerFragmentSkeletonView.visibility = View.VISIBLE
                headerFragmentView.visibility = View.GONE
                headerViewModel.getRestaurant(restaurantId.toInt())
                loadRestaurantMenu(restaurantId.toString())
            } else {
                if (headerViewModel.sharedPrefs.getBoolean(KEY_RESTAURANT_FLOW, false)) {
                    headerViewModel.sharedPrefs.edit().putBoolean(KEY_RESTAURANT_FLOW, false).apply()
                    orderWallActivity.finish()
                } else {
                    headerViewModel.sharedPrefs.edit().putBoolean(KEY_RESTAURANT_FLOW, true).apply()
                    launchLoyaltyOrOrderWall()
                }
            }
        }
        // Re-shows the activity's shared header on every resume, whichever branch ran above.
        if (activity != null) {
            val activityHeaderLayout: RelativeLayout? =
                activity?.findViewById(R.id.activity_order_v2_header_layout)
            if (activityHeaderLayout != null) {
                activityHeaderLayout.setVisibility(true)
            }
        }
    }

    /**
     * Does nothing unless the view model is enabled. Otherwise it sets the restaurant id and the
     * pickup menu channel before asking for categories, which come back through viewState as
     * SetCategoryList.
     */
    private fun loadRestaurantMenu(restaurantId: String) {
        if (headerViewModel.isEnabled) {
            headerViewModel.updateRestaurantId(restaurantId)
            headerViewModel.updateMenuChannel("GMA_PICKUP")
            headerViewModel.initEvent(ChannelMenuViewModel.OrderFragmentViewEvent.FetchCategoryList)
        }
    }

    /**
     * Swaps backgrounds and check state for the selected and unselected buttons. The group
     * listener is removed while isChecked changes and then re-added; without that, the
     * programmatic change would call onCheckedChanged and re-run the mode switch from inside it.
     * The bold and regular fonts are applied only if both loaded.
     */
    private fun setFulfillmentSelection(
        selectedRadioButton: RadioButton,
        unselectedRadioButton: RadioButton
    ) {
        val bold = Typeface.createFromAsset(mView.context.assets, "fonts/Speedee-Bold.ttf")
        val regular = Typeface.createFromAsset(mView.context.assets, "fonts/Speedee-Regular.ttf")
        selectedRadioButton.setBackgroundResource(R.drawable.fulfillment_switch_on)
        unselectedRadioButton.setBackgroundResource(R.drawable.fulfillment_switch_off)
        fulfillmentRadioGroup.setOnCheckedChangeListener(null)
        selectedRadioButton.isChecked = true
        unselectedRadioButton.isChecked = false
        fulfillmentRadioGroup.setOnCheckedChangeListener(this)
        if (bold != null && regular != null) {
            selectedRadioButton.typeface = bold
            unselectedRadioButton.typeface = regular
        }
    }

    /**
     * Reads the group's current checked id rather than the passed id. A null group or any other id
     * matches no branch and does nothing.
     */
    override fun onCheckedChanged(radioGroup: RadioGroup?, radioButton: Int) {
        val checkedId = radioGroup?.checkedRadioButtonId
        when (checkedId) {
            R.id.radio_pickup_v2 -> {
                trackPickupOrderWall()
                showPickupMode()
            }
            R.id.radio_mcDelivery_v2 -> {
                trackMcDeliveryOrderWall()
                showDeliveryMode("mocked", 1.0)
            }
        }
    }

    /**
     * Called by the day-part sheet. It records the chosen schedule as the user's menu in
     * DayPartHelper and sets the day part in StoreHelper. It then rebuilds categories from the
     * schedule's menu type and hands them to the view model. The schedule's menuTypeID must be
     * non-null, and so must menuChannel whenever a menu converter exists. The open or closed state
     * is then re-evaluated.
     */
    override fun onScheduleSelected(schedule: Schedule) {
        DayPartHelper.isUserSelectedMenu = true
        DayPartHelper.mCurrentlySelectedMenu = schedule
        val menuTypeId = schedule.menuTypeID
        StoreHelper.setDaypartManually(menuTypeId!!)
        val menuConverter = headerViewModel.menuConverter
        menuConverter?.let {
            val categoryList: ArrayList<MenuCategory>? = it.getCategoriesFromMenu(
                headerViewModel.menuChannel!!,
                schedule.menuTypeID!!.toLong(),
                false,
                false
            )
            categoryList?.let { categories ->
                headerViewModel.postCategoryList(categories)
                mPickUpMsg.text = DayPartHelper.updateDayPartText()
            }
        }
        val storeStatusInfo = StoreStatusHelper.isStoreClosedBasedOnInfo(Int.MIN_VALUE, RestaurantRepo.getRestaurant())
        val currentRestaurant = RestaurantRepo.getRestaurant()
        if (!(currentRestaurant != null && !currentRestaurant.isOpen()) &&
            StoreStatusHelper.isRestaurantOpen(storeStatusInfo)
        ) {
            hideStoreClosedViews()
        } else {
            showStoreClosed()
        }
    }

    /**
     * Runs the fragment creation and transaction inside a GlobalScope coroutine. The view model's
     * converters and menu channel, and the selected menu's type id, must all be non-null, or the
     * !! throws. The product list fragment is added above this one under the "ORDER_WALL_PLP" tag
     * and marked to retain its instance.
     */
    private fun launchCategoryFragmentFromMenu(item: String) {
        GlobalScope.launch {
            val orderPLPFragment = OrderPLPFragment(
                10,
                headerViewModel.channelMenuConverter!!,
                headerViewModel.menuConverter!!,
                headerViewModel.menuChannel!!,
                DayPartHelper.mCurrentlySelectedMenu.menuTypeID!!,
                item, categories as ArrayList<MenuCategory>
            )
            AppCoreUtilsExtended.addFragmentAndHideBelowFragment(
                activity,
                AppCoreUtils.setRetainInstance(orderPLPFragment),
                this@OrderWallFragment,
                "ORDER_WALL_PLP",
                "ORDER_WALL_PLP"
            )
        }
    }

    /**
     * Installs the category adapter, whose tap handler sends an analytics event and opens that
     * category's product list. It then hides both skeletons and shows the real lists, and only
     * after that requests carousels, so carousel data always follows a category list. It ends by
     * re-evaluating the open or closed state.
     */
    private fun setCategoryItems(categoryList: List<MenuCategory>) {
        categoriesList.layoutManager = LinearLayoutManager(requireContext())
        DayPartHelper.mCurrentlySelectedMenu
        mPickUpMsg.text = DayPartHelper.updateDayPartText()

        categoriesList.adapter = CategoryTileAdapter(categoryList, {
            item -> sendCategorySelectedEvent(item.name)
            launchCategoryFragmentFromMenu(item.id)
        })
        categorySkeleton.visibility = View.GONE

        postCategoriesLayout.visibility = View.VISIBLE
        categoriesList.visibility = View.VISIBLE

        carouselSkeleton.visibility = View.GONE

        carouselHeadlinesList.visibility = View.VISIBLE

        headerViewModel.initEvent(ChannelMenuViewModel.OrderFragmentViewEvent.FetchCarouselList)

        val storeStatusInfo = StoreStatusHelper.isStoreClosedBasedOnInfo(Int.MIN_VALUE, RestaurantRepo.getRestaurant())
        val currentRestaurant = RestaurantRepo.getRestaurant()
        if (!(currentRestaurant != null && !currentRestaurant.isOpen()) &&
            StoreStatusHelper.isRestaurantOpen(storeStatusInfo)
        ) {
            hideStoreClosedViews()
        } else {
            showStoreClosed()
        }
    }

    /**
     * True only when loyalty is enabled, the user is signed in, and the user has not opted out of
     * loyalty. All three are read fresh on every call.
     */
    private fun hasLoyalty(): Boolean {
        return DataSourceHelper.getDealLoyaltyModuleInteractor().isLoyaltyEnabled() && DataSourceHelper.getAccountProfileInteractor().isUserLoggedIn() && !DataSourceHelper.getAccountProfileInteractor()
            .isLoyaltyNotOpted()
    }

    /**
     * Uses the device's default time zone and locale through Calendar.getInstance().
     */
    private fun getTodayIndex(): Int {
        val calendar = Calendar.getInstance()
        return getDayIndex(calendar)
    }

    // Day of week as an index starting with Sunday at 0
    private fun getDayIndex(date: Calendar): Int {
        // Calendar numbers days from SUNDAY = 1, so each case comes out one lower. For example,
        // Calendar.WEDNESDAY (4) maps to 3. The final return 0 is reached only for a value outside
        // the seven constants.
        when (date[Calendar.DAY_OF_WEEK]) {
            Calendar.MONDAY -> return 1
            Calendar.TUESDAY -> return 2
            Calendar.WEDNESDAY -> return 3
            Calendar.THURSDAY -> return 4
            Calendar.FRIDAY -> return 5
            Calendar.SATURDAY -> return 6
            Calendar.SUNDAY -> return 0
        }
        return 0
    }

    /**
     * Sets the page variables on the shared analytics helper before sending the beacon, whose
     * action name includes the category name.
     */
    private fun sendCategorySelectedEvent(category: String) {
        val analyticsHelper = AnalyticsHelper.getInstance()
        analyticsHelper.setVariable("page.pageName", "Checkout > Menu")
        analyticsHelper.setVariable("page.pageType", "Checkout > Menu")
        analyticsHelper.setVariable("page.section[1]", "Checkout")
        analyticsHelper.setVariable("page.section[2]", "Menu")
        analyticsHelper.trackBeacon(
            "Select Category > $category",
            "Ordering",
            "Ordering > Menu",
            "611"
        )
    }

    /**
     * Besides tracking, it re-registers the footer click listeners and resets the header and
     * footer to pickup mode.
     */
    private fun trackChangeMenu() {
        val analyticsHelper = AnalyticsHelper.getInstance()
        analyticsHelper.setVariable("page.pageType", "Checkout > Menu")
        analyticsHelper.setVariable("page.pageName", "Checkout > Menu")
        analyticsHelper.setVariable("page.section[1]", "Checkout")
        analyticsHelper.setVariable("page.section[2]", "Menu")
        analyticsHelper.trackBeacon(
            "Change Menu",
            "Ordering",
            "Ordering > Menu",
            "612"
        )
        mLeftHeaderSubText.setOnClickListener(this)
        mRightHeaderSubText.setOnClickListener(this)
        showPickupMode()
    }

    /**
     * Tracks the tap, sets learnMoreLaunched, and asks the host, cast to McDBaseActivity, to open
     * the mobile-ordering help.
     */
    private fun launchLearnMore() {
        trackLearnMobileOrder()
        learnMoreLaunched = true
        (activity as McDBaseActivity).launchLearnMoreMobileOrdering()
    }

    private fun trackLearnMobileOrder() {
        val analyticsHelper = AnalyticsHelper.getInstance()
        analyticsHelper.setVariable("page.pageType", "Checkout > Menu")
        analyticsHelper.setVariable("page.pageName", "Checkout > Menu")
        analyticsHelper.setVariable("page.section[1]", "Checkout")
        analyticsHelper.setVariable("page.section[2]", "Menu")
        analyticsHelper.trackBeacon(
            "Learn How To Place A Mobile Order",
            "Ordering",
            "Ordering > About",
            "619"
        )
    }

    /**
     * Passes this fragment as the callback, so a chosen schedule returns to onScheduleSelected.
     * Touching outside the sheet cancels it.
     */
    private fun showDayPartSheet() {
        val dialog = DayPartBottomSheetDialog(
            orderWallActivity,
            R.style.Theme_McD_Transparent_Change_Menu,
            headerViewModel,
            this,
        )
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
    }

    /**
     * Only the two footer sub-headers register this fragment as their click listener, so the view
     * id is passed straight to the footer handler.
     */
    override fun onClick(view: View) {
        onCategoryFooterClick(view.id)
    }

    /**
     * The left sub-header changes meaning with the mode. In delivery mode it shows the
     * mobile-order link and opens help; in any other case it opens the day-part sheet. The right
     * sub-header is shown only in pickup mode and always opens help.
     */
    private fun onCategoryFooterClick(id: Int) {
        when (id) {
            R.id.order_wall_footer_category_sub_header_text_left -> {
                if (::mcDeliveryRadioButton.isInitialized && mcDeliveryRadioButton.isChecked) {
                    launchLearnMore()
                } else {
                    showDayPartSheet()
                    trackChangeMenu()
                }
            }
            R.id.order_wall_footer_category_sub_header_text_right -> launchLearnMore()
        }
    }

    /**
     * Hides the keyboard right away, then hands the entered text to showSearchResults on the main
     * dispatcher.
     */
    private fun searchListener(text: String) {
        AppCoreUtilsExtended.forceHideKeyboard(requireActivity())
        GlobalScope.launch(Dispatchers.Main) {
            showSearchResults(text)
        }
    }

    /**
     * Reports the menu screen name only while this fragment is the current one; otherwise it
     * defers to the base class.
     */
    override fun getAnalyticsScreenName(): String? =
        if (getCurrentFragment() is OrderWallFragment) "Checkout > Menu" else super.getAnalyticsScreenName()

    /**
     * Handles a "prodID" argument once. An id that bagViewModel cannot find shows an error
     * notification, and a known id opens product details. The key is then removed, so a later
     * restaurant load does not repeat the deep link.
     */
    private fun handleProductDeepLink() {
        if (arguments != null) {
            val bundle = requireArguments()
            if (bundle.containsKey("prodID")) {
                val productIDFromDeepLink = bundle.getString("prodID")
                if (bagViewModel.findProductById(productIDFromDeepLink) == null) {
                    showErrorNotification(
                        getString(com.ralnotra.order.R.string.deeplink_product_unavailable),
                        false,
                        true,
                        AlertType.ERROR
                    )
                } else {
                    openProductDetails(productIDFromDeepLink)
                }
                bundle.remove("prodID")
            }
        }
    }

    /**
     * A null or empty id opens nothing. Otherwise product details open in deep-link mode.
     */
    private fun openProductDetails(productIDFromDeepLink: String?) {
        if (productIDFromDeepLink == null || productIDFromDeepLink.isEmpty()) return
        val intent = Intent(requireContext(), OrderProductDetailsActivity::class.java)
        intent.putExtra("prodID", productIDFromDeepLink)
        intent.putExtra("is_PDP_Deeplink", true)
        startActivity(intent)
    }

    private fun showDataConsentDenied() {
        context?.also { DataConsentDenyInfoPopup.showDenyPopup(it, pickUpHeaderLayout) }
    }

    /**
     * Shows the deny popup in its failure form, with a callback that reopens the consent activity.
     */
    private fun showDataConsentFailure() {
        context?.also { DataConsentDenyInfoPopup.showDenyPopup(it, pickUpHeaderLayout, true) {
            startFlexDataConsentActivity()
        } }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // When this branch runs, data must be non-null, because of the !!. A true failure extra
        // shows the failure popup with its retry action, and any other value shows the plain deny
        // popup.
        if (resultCode == 2219) {
            if (data!!.getBooleanExtra("UBERS_TNC_FAILURE_TYPE", false)
            ) {
                showDataConsentFailure()
            } else {
                showDataConsentDenied()
            }
        }
    }

    companion object
}
