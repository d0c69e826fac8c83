/*
 * Shows one menu category's products inside the order wall activity. It has a tab ribbon of
 * sub-categories, a sub-category list that expands under an overlay, and a picker dialog that
 * accessibility users open by long press. onCreateView takes the PLPViewModel and BagViewModel
 * from the activity scope. onViewCreated then initializes the view model with the converters,
 * binds the list and tabs, subscribes to its LiveData and only after that asks it to load
 * categories. LiveData events from the view model drive category scrolling, product taps (launched
 * through an activity-result launcher) and full-menu navigation. Whether the sub-category list is
 * open lives in the view model's isExpandedTab; toggleCategoryView reads it and flips it
 * afterwards.
 */
package com.ralnotra.orderv2.plpredesign.ui.fragments

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.analytics.AnalyticsUtils
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.ListUtils
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.orderv2.R
import com.ralnotra.orderv2.databinding.FragmentNewPlpV2Binding
import com.ralnotra.orderv2.model.MenuConverterV2
import com.ralnotra.orderv2.navigation.OrdersV2Screens
import com.ralnotra.orderv2.navigation.entry_points.NavHostActivity
import com.ralnotra.orderv2.order.activity.OrderProductDetailsActivity
import com.ralnotra.orderv2.order.listener.OrderSubCategoryRibbonListener
import com.ralnotra.orderv2.pdpredesign.adapter.facade.PDPDataFacade
import com.ralnotra.orderv2.plpredesign.adapters.AccessibilityTabAdapter
import com.ralnotra.orderv2.plpredesign.adapters.McdTabAdapter
import com.ralnotra.orderv2.plpredesign.adapters.OrderPLPAdapter
import com.ralnotra.orderv2.plpredesign.adapters.SubCategoryExpandedAdapter
import com.ralnotra.orderv2.plpredesign.listener.ObservableMcdProductListChangeListener
import com.ralnotra.orderv2.plpredesign.viewmodels.PLPViewModel
import com.ralnotra.orderv2.ui.activity.OrderWallActivity
import com.ralnotra.orderv2.ui.component.SearchComponentPopup
import com.ralnotra.orderv2.ui.fragment.SearchFragment
import com.ralnotra.orderv2.ui.model.MenuCategory
import com.ralnotra.orderv2.ui.model.ProductTypeEnum
import com.ralnotra.orderv2.util.ChannelMenuConverter
import com.ralnotra.orderv2.util.DayPartHelper
import com.ralnotra.orderv2.util.deposit.DepositManager
import com.ralnotra.orderv2.util.setVisibility
import com.ralnotra.orderv2.util.wotd.WrapOfTheDayManager
import com.ralnotra.orderv2.viewmodel.BagViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * The defaults give the no-argument constructor that the fragment manager restores the fragment
 * with after process death. The menu converters (the whole channel menu) can't be kept in the
 * arguments, so a restored list sets up nothing in its view; the order wall's activity takes the
 * restored entries above its wall off again as it is created, before they start.
 */
@AndroidEntryPoint
class OrderPLPFragment(
    private val recyclerViewHeight: Int = 0,
    private val oldChannelMenuConverter: ChannelMenuConverter? = null,
    private val menuConverterV2: MenuConverterV2? = null,
    private val mChannelId: String = "",
    private val mMenuId: String = "",
    private val mCategoryId:String = "",
    private val mCategoryList: ArrayList<MenuCategory> = ArrayList(),
) : Hilt_OrderPLPFragment(), OrderPLPAdapter.RecyclerViewHeightListener, OrderSubCategoryRibbonListener {

    /**
     * Obtained from the activity in onCreateView, so the instance is shared with anything else
     * using that activity scope.
     */
    private lateinit var mPLPViewModel: PLPViewModel
    private lateinit var mBagViewMovel: BagViewModel
    /**
     * Assigned by casting the activity in onViewCreated, before its early return, so onStop and
     * the other callbacks can rely on it.
     */
    private lateinit var mContext: OrderWallActivity
    private lateinit var fragmentNewPlpV2Binding: FragmentNewPlpV2Binding
    private lateinit var mGestureDetector: GestureDetector
    private lateinit var onTouchListener: View.OnTouchListener
    /**
     * Timings in milliseconds; scheduleFocus waits 300 + 400 = 700 ms so focus lands after the
     * collapse animation.
     */
    private val ANIMATION_DURATION = 300L
    private val CHEVRON_DELAY = 100L
    private val FOCUS_DELAY = 400L
    private lateinit var dialogList: RecyclerView
    /**
     * Filled from mSelectedPosition; stays null until that LiveData emits, and lookups that need
     * an index fall back to 0.
     */
    private var selectedPosition: Int? = null
    /**
     * A new dialog is built on each showAccessibilityDialog call.
     */
    private lateinit var accessibilityDialog: Dialog
    /**
     * Registered in onCreate because registerForActivityResult is only allowed before the fragment
     * reaches the started state.
     */
    private lateinit var activityLauncher: ActivityResultLauncher<Intent>

    /**
     * Injected by Hilt and handed to PLPViewModel.initialize together with wrapOfTheDayManager.
     */
    @Inject
    lateinit var depositManager: DepositManager

    @Inject
    lateinit var wrapOfTheDayManager: WrapOfTheDayManager

    /**
     * Runs 5 s after setupAccessibilityToolbar, putting the activity toolbar and its left icon
     * back into the accessibility tree.
     */
    private fun setToolbarAccessible(mcdBaseActivity: McDBaseActivity) {
        AccessibilityUtil.setImportantForAccessibilityYes(mcdBaseActivity.mcdToolBar)
        AccessibilityUtil.setImportantForAccessibilityYes(mcdBaseActivity.mcdToolBar.leftIconView)
    }

    /**
     * A null position does nothing. For position 2 the text becomes the name of sub-category 2,
     * then the "selected" string, then the actions hint, but only while sub-categories exist and
     * accessibility is enabled.
     */
    private fun updateCategoryDescription(position: Int?) {
        position?.let {
            if (!ListUtils.isEmpty(mPLPViewModel.mSubCategoryList) && AccessibilityUtil.isAccessibilityEnabled()) {
                fragmentNewPlpV2Binding.accessibilityCategoryView.contentDescription =
                    mPLPViewModel.getSubCategoryName(it) + " " + getString(R.string.selected) + ". " + getString(
                        R.string.acs_category_actions
                    )
            }
        }
    }

    /**
     * With sub-categories, shows the tab views, registers this fragment as the activity's ribbon
     * listener, attaches a fresh adapter and collapses the expanded list without animation. With
     * an empty list only the tab container is hidden.
     */
    private fun updateSubCategories(subCategories: ObservableArrayList<*>) {
        if (!ListUtils.isEmpty(subCategories)) {
            fragmentNewPlpV2Binding.categoryTabLayout.setVisibility(View.VISIBLE)
            mContext.setSubCategoryRibbonListener(this)
            fragmentNewPlpV2Binding.categoryTabContainer.setVisibility(View.VISIBLE)
            val adapter = SubCategoryExpandedAdapter(mPLPViewModel, subCategories)
            fragmentNewPlpV2Binding.subCategoryRecyclerView.adapter = adapter
            updateLayoutVisibility(false)
        } else {
            fragmentNewPlpV2Binding.categoryTabContainer.setVisibility(View.GONE)
        }
    }

    /**
     * Tapping an item writes its position into mFirstViewPositionLiveData; the observer then
     * routes it through handleCategoryChange, which scrolls and selects that sub-category.
     */
    private fun showAccessibilityDialog() {
        accessibilityDialog = Dialog(requireActivity())
        accessibilityDialog.setContentView(R.layout.accessibility_dialog)
        dialogList =
            accessibilityDialog.findViewById<View>(R.id.category_views) as RecyclerView
        dialogList.setLayoutManager(LinearLayoutManager(ApplicationContext.getAppContext()))
        val dialogAdapter = AccessibilityTabAdapter(mPLPViewModel.mSubCategoryList)
        dialogList.setAdapter(dialogAdapter)
        dialogAdapter.setItemClickListener(object : AccessibilityTabAdapter.OnDialogListItemClick {
            override fun onItemClick(position: Int) {
                fragmentNewPlpV2Binding.accessibilityCategoryView.contentDescription =
                    mPLPViewModel.getSubCategoryName(position) + " " + getString(R.string.selected) + ". " + getString(
                        R.string.acs_category_actions
                    )
                mPLPViewModel.mFirstViewPositionLiveData.value = position
                accessibilityDialog.dismiss()
            }
        })
        accessibilityDialog.show()
    }

    /**
     * Acts on the current flag before flipping it. When collapsing, isExpandedTab is still true
     * inside updateLayoutVisibility(true), so the chevron collapse animation and the delayed focus
     * run.
     */
    private fun toggleCategoryView() {
        if (mPLPViewModel.isExpandedTab) {
            fragmentNewPlpV2Binding.subCategoryContainer.setVisibility(View.GONE)
            fragmentNewPlpV2Binding.subCategoryOverlay.setVisibility(View.GONE)
            fragmentNewPlpV2Binding.subCategoryRecyclerView.setVisibility(View.GONE)
            updateLayoutVisibility(true)
        } else {
            AppCoreUtilsExtended.hideKeyboard(mContext)
            showCategoryViews()
        }
        mPLPViewModel.isExpandedTab = !mPLPViewModel.isExpandedTab
    }

    /**
     * Sends the page event only when a category name is known; onResume calls it unless
     * retainInstance is set.
     */
    private fun trackScreenView() {
        if (AppCoreUtils.isNotEmpty(mPLPViewModel.menuCategoryName)) {
            val analyticsHelper = AnalyticsHelper.getInstance()
            val analyticsName =
                "Checkout > Menu > PLP > " + mPLPViewModel.menuCategoryName
            val pageEventGroup = "Checkout > Menu > Category"
            analyticsHelper.trackPageEventLabel(
                analyticsName,
                pageEventGroup,
                getAnalyticsPageType(),
                "625"
            )
        }
    }

    /**
     * Ribbon clicks can only close the expanded list, never open it.
     */
    override fun onRibbonClicked() {
        if (isFragmentActive()) {
            if (mPLPViewModel.isExpandedTab) {
                toggleCategoryView()
            }
        }
    }

    /**
     * Expanding starts at once; collapsing waits 100 ms and then plays for 300 ms. fillAfter keeps
     * the chevron at the animation's end state.
     */
    private fun animateChevron(isExpanding: Boolean) {
        val delay = if (isExpanding) 0L else CHEVRON_DELAY
        val anim =
            AnimationUtils.loadAnimation(
                mContext,
                if (isExpanding) R.anim.expanding_chevron else R.anim.colapsing_chevron
            )
        anim.duration = ANIMATION_DURATION
        anim.fillAfter = true
        anim.startOffset = delay
        fragmentNewPlpV2Binding.chevronIcon.startAnimation(anim)
    }

    private fun clearAnimations() {
        fragmentNewPlpV2Binding.subCategoryRecyclerView.clearAnimation()
        fragmentNewPlpV2Binding.categoryTabLayout.clearAnimation()
    }

    /**
     * The tab views are shown again only while the activity's bag is not visible. The sub-category
     * container is hidden on both branches; the chevron and focus steps run only during an
     * animated collapse.
     */
    private fun updateLayoutVisibility(isAnimationRequired: Boolean) {
        clearAnimations()
        if (!mContext.bagVisible) {
            fragmentNewPlpV2Binding.categoryTabLayout.setVisibility(View.VISIBLE)
            fragmentNewPlpV2Binding.categoryTabContainer.setVisibility(View.VISIBLE)
        }
        if (isAnimationRequired && mPLPViewModel.isExpandedTab) {
            fragmentNewPlpV2Binding.subCategoryContainer.setVisibility(View.GONE)
            animateChevron(false)
            scheduleFocus()
        } else {
            fragmentNewPlpV2Binding.subCategoryContainer.setVisibility(View.GONE)
        }
        fragmentNewPlpV2Binding.subCategoryOverlay.setVisibility(View.GONE)
    }

    /**
     * Stops any fling on the product list first, so it does not keep scrolling under the overlay.
     */
    private fun showCategoryViews() {
        fragmentNewPlpV2Binding.plpRecyclerView.stopScroll()
        clearAnimations()
        fragmentNewPlpV2Binding.subCategoryRecyclerView.setVisibility(View.VISIBLE)
        fragmentNewPlpV2Binding.subCategoryOverlay.setVisibility(View.VISIBLE)
        fragmentNewPlpV2Binding.subCategoryContainer.setVisibility(View.VISIBLE)
        fragmentNewPlpV2Binding.subCategoryRecyclerView.adapter
        // Reached from toggleCategoryView before the flag flips, so there the chevron always
        // animates open.
        if (!mPLPViewModel.isExpandedTab) {
            animateChevron(true)
        }
    }

    /**
     * Meals go to the selection route keyed by the numeric product id. A non-numeric id, or a
     * fragment with no context, yields null and nothing is launched.
     */
    private fun createMealIntent(item: PDPDataFacade): Intent? {
        return try {
            context?.let {
                NavHostActivity.createIntent(
                    it,
                    OrdersV2Screens.EVMSelection.createRoute(item.getProductId().toLong(), false),
                    true
                )
            }
        } catch (ignored: java.lang.NumberFormatException) {
            null
        }
    }

    /**
     * If current is 1 and the position is 3, the view model selects 3 and tab 3 is selected. If
     * the list was expanded, the tab strip jumps to 3 and the list collapses. The description is
     * then updated for that position.
     */
    private fun scrollToCategory(categoryPosition: Int?) {
        categoryPosition?.apply {
            if (mPLPViewModel.currentSubCategoryPosition != this) {
                fragmentNewPlpV2Binding.categoryTabLayout.setSmoothScrollingEnabled(true)

                mPLPViewModel.selectSubCategory(this)
                val tab = fragmentNewPlpV2Binding.categoryTabLayout.getTabAt(this)
                tab?.select()
            }
        }

        if (mPLPViewModel.isExpandedTab) {
            fragmentNewPlpV2Binding.categoryTabLayout.setScrollPosition(categoryPosition!!, 0f, true)
            toggleCategoryView()
        }

        updateCategoryDescription(categoryPosition!!)
    }

    /**
     * Only a non-null position that differs from the current one scrolls and sends the ribbon
     * beacon with the sub-category name. A repeat or null value just hides the expanded views when
     * the flag says collapsed.
     */
    private fun handleCategoryChange(categoryPosition: Int?) {

        if (categoryPosition != null && mPLPViewModel.currentSubCategoryPosition != categoryPosition) {
            scrollToCategory(categoryPosition)
            val analyticsHelper = AnalyticsHelper.getInstance()
            val analyticsName =
                "Ribbon Selection > " + mPLPViewModel.getSubCategoryName(categoryPosition)

            val pageTemplate = "Ordering"
            val pageEventGroup = "Ordering > Menu"
            analyticsHelper.trackBeacon(
                analyticsName,
                pageTemplate,
                pageEventGroup,
                "626"
            )
            return
        }

        if (!mPLPViewModel.isExpandedTab) {
            fragmentNewPlpV2Binding.subCategoryContainer.setVisibility(View.GONE)
            fragmentNewPlpV2Binding.subCategoryOverlay.setVisibility(View.GONE)
            fragmentNewPlpV2Binding.subCategoryRecyclerView.setVisibility(View.GONE)
        }
    }

    /**
     * Hides the keyboard and reads the currently selected menu's type id, then builds a retained
     * SearchFragment over this category list and channel.
     */
    private fun handleSearchAction(query: String) {

        AppCoreUtilsExtended.forceHideKeyboard(requireActivity())
        val menuType = DayPartHelper.mCurrentlySelectedMenu.menuTypeID!!

        val searchFragment = AppCoreUtils.setRetainInstance(
            SearchFragment(
                query,
                menuType,
                mCategoryList,
                mChannelId,
                oldChannelMenuConverter,
                true,
                true,
                false
            )
        )
        // Register the FragmentResult listener
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "SEARCH_RESULT",
            viewLifecycleOwner
        ) { requestKey, result ->
            onSearchResultReceived(requestKey, result)
        }
        AppCoreUtilsExtended.addFragmentAndHideBelowFragment(
            activity, searchFragment, this, "SEARCH_RESULT", "SEARCH_RESULT"
        )
    }

    /**
     * The result bundle is not read; returning from search only re-applies the accessibility focus
     * setup.
     */
    private fun onSearchResultReceived(requestKey: String, result: Bundle) {
        setupAccessibilityFocus()
    }

    /**
     * Runs only with accessibility settings on and sub-categories present. It installs a gesture
     * detector so a long press on the category view can open the picker dialog, adds the toolbar
     * views to the accessibility tree and moves focus to the title. Each call replaces the
     * detector.
     */
    private fun setupAccessibilityFocus() {

        if (AccessibilityUtil.isAccessibilitySettingsEnabled()) {
            if (!ListUtils.isEmpty(mPLPViewModel.mSubCategoryList)) {
                mGestureDetector = GestureDetector(MyGestureDetector())
                onTouchListener = View.OnTouchListener { v: View?, event: MotionEvent ->
                    mGestureDetector.onTouchEvent(
                        event
                    )
                }
                fragmentNewPlpV2Binding.accessibilityCategoryView.setOnTouchListener(onTouchListener)
                fragmentNewPlpV2Binding.accessibilityCategoryView.setVisibility(View.VISIBLE)
                AccessibilityUtil.setImportantForAccessibilityYes(fragmentNewPlpV2Binding.plpToolbar.backButton)
                AccessibilityUtil.setImportantForAccessibilityYes(fragmentNewPlpV2Binding.plpToolbar.searchButton)
                AccessibilityUtil.setImportantForAccessibilityYes(fragmentNewPlpV2Binding.plpToolbar.toolbarTitleText)
                AccessibilityUtil.setImportantForAccessibilityYes(fragmentNewPlpV2Binding.accessibilityCategoryView)
                AccessibilityUtil.sendFocusChangeEvent(fragmentNewPlpV2Binding.plpToolbar.toolbarTitleText)
            }
        }
    }


    private fun initClickListeners() {
        val clickListener = View.OnClickListener { view: View ->
            onCategoryToggleClick(
                view
            )
        }
        val isAccessibilityEnabled = AccessibilityUtil.isAccessibilitySettingsEnabled()

        // With accessibility on, the header gets no click listener, so categories are reached
        // through the long-press dialog instead. A tap on the overlay always toggles, which closes
        // the open list.
        if (isAccessibilityEnabled) {
            fragmentNewPlpV2Binding.categoryHeader.setOnClickListener(null)
        } else {
            fragmentNewPlpV2Binding.categoryHeader.setOnClickListener(clickListener)
        }
        fragmentNewPlpV2Binding.subCategoryOverlay.setOnClickListener(clickListener)
        fragmentNewPlpV2Binding.plpToolbar.backButton.setOnClickListener { view: View ->
            onBackClick(
                view
            )
        }
        fragmentNewPlpV2Binding.plpToolbar.searchButton.setOnClickListener { view: View ->
            onSearchClick(
                view
            )
        }
    }

    /**
     * All observers use viewLifecycleOwner, so they detach when the view is destroyed and attach
     * again with a new view.
     */
    private fun observeViewModel() {
        mPLPViewModel.getMenuClick()!!.observe(viewLifecycleOwner) {
            onViewFullMenuClick(
                it
            )
        }

        mPLPViewModel.mFirstViewPositionLiveData.observe(viewLifecycleOwner) {
            handleCategoryChange(
                it
            )
        }
        mPLPViewModel.mFirstViewCategoryIndexForScrolling.observe(viewLifecycleOwner) {
            scrollToCategory(
                it
            )
        }

        // The emitted value is converted with toInt() before it is stored as the tapped product's
        // index.
        mPLPViewModel.mSelectedPosition.observe(viewLifecycleOwner) {
            setSelectedPosition(
                it.toInt()
            )
        }

        mPLPViewModel.mItemClickedViewLiveData.observe(viewLifecycleOwner) {
            onProductClick(
                it
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result ->
                handleProductResult(
                    result
                )
            }
    }

    /**
     * Hides the activity's header layout while this list is shown; onStop shows it again.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        fragmentNewPlpV2Binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_new_plp_v2, container, false
        )
        activity?.apply {
            findViewById<RelativeLayout>(R.id.activity_order_v2_header_layout)?.let {
                it.setVisibility(false)
            }
            // Both view models come from the activity, so their state outlives this fragment's
            // view.
            mPLPViewModel = ViewModelProvider(this)[PLPViewModel::class.java]
            mBagViewMovel = ViewModelProviders.of(this)[BagViewModel::class.java]
        }!!
        return fragmentNewPlpV2Binding.root
    }

    override fun onDestroyView() {
        // Removal runs only when both converters exist, which is the same condition under which
        // onViewCreated attached the view model to the list.
        if (oldChannelMenuConverter != null && menuConverterV2 != null) fragmentNewPlpV2Binding.plpRecyclerView.removeViewCategoryObserver()
        super.onDestroyView()
    }

    /**
     * Repeats listener, description, focus and title setup on every resume. The title is read from
     * the converter's category info.
     */
    override fun onResume() {
        super.onResume()
        initClickListeners()
        updateCategoryDescription(mPLPViewModel.currentSubCategoryPosition)
        setupAccessibilityFocus()
        val categoryName = oldChannelMenuConverter!!.getCategoryInfo(mPLPViewModel.categoryId).name
        fragmentNewPlpV2Binding.plpToolbar.toolbarTitleText.text = categoryName
        fragmentNewPlpV2Binding.plpToolbar.toolbarTitleText.contentDescription = categoryName
        // Hidden again because onStop makes the header visible.
        activity?.findViewById<RelativeLayout>(R.id.activity_order_v2_header_layout)?.apply {
            setVisibility(false)
        }!!
        if (!retainInstance){
            trackScreenView()
        }
    }

    override fun onStop() {
        super.onStop()
        // Disables the activity's sub-category ribbon and restores the header hidden in
        // onCreateView and onResume.
        mContext.setSubCategoryRibbonEnabled(false)
        activity?.findViewById<RelativeLayout>(R.id.activity_order_v2_header_layout)?.let {
            it.setVisibility(true)
        }!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mContext = activity as OrderWallActivity
        // Without both converters the view model is never initialized, and the view stays unbound.
        if (oldChannelMenuConverter == null || menuConverterV2 == null) return
        mPLPViewModel.initialize(
            oldChannelMenuConverter,
            menuConverterV2,
            mChannelId,
            mMenuId,
            mCategoryId,
            depositManager,
            wrapOfTheDayManager
        )
        // The view model is initialized before anything binds to it.
        fragmentNewPlpV2Binding.plpRecyclerView.setViewModel(mPLPViewModel)
        mContext.showSpeedeeHeaderTitle(oldChannelMenuConverter.getCategoryInfo(mPLPViewModel.categoryId).name)
        (activity as McDBaseActivity).showLoyaltyIcons(false)
        fragmentNewPlpV2Binding.setViewModel(mPLPViewModel)
        fragmentNewPlpV2Binding.setLayoutManager(LinearLayoutManager(context))
        fragmentNewPlpV2Binding.categoryTabLayout.bindViewModel(mPLPViewModel, viewLifecycleOwner)
        val categorLayoutManager = LinearLayoutManager(context)
        categorLayoutManager.orientation = LinearLayoutManager.VERTICAL
        fragmentNewPlpV2Binding.subCategoryRecyclerView.layoutManager = categorLayoutManager
        // The list-change callback and the observers are registered before loadProductCategories,
        // so the first load reaches them.
        initTabAdapters(fragmentNewPlpV2Binding)
        observeViewModel()
        mPLPViewModel.setRecyclerViewHeightListener(this@OrderPLPFragment)
        updateLayoutVisibility(false)
        mPLPViewModel.loadProductCategories()
        setupAccessibilityFocus()
    }

    /**
     * The tab container stays hidden until the combined list reports a change.
     */
    private fun initTabAdapters(bindingView: FragmentNewPlpV2Binding) {
        bindingView.categoryTabContainer.setVisibility(View.GONE)
        val tabAdapter = McdTabAdapter(mPLPViewModel.mProductCategoryCombinedList, bindingView)
        mPLPViewModel.mProductCategoryCombinedList.addOnListChangedCallback(object :
            ObservableMcdProductListChangeListener() {
            override fun onProductRangeChanged(
                sender: ObservableArrayList<Any>, positionStart: Int, itemCount: Int
            ) {
                // On each range change the tabs are rebuilt and the sub-categories are taken from
                // the tab adapter and stored in the view model. Views and accessibility are
                // refreshed and the description resets to position 0.
                tabAdapter.rebuildTabs()
                tabAdapter.applyTabTypefaces()
                mPLPViewModel.setSubCategoryList(tabAdapter.getSubCategories())
                updateSubCategories(mPLPViewModel.mSubCategoryList)
                setupAccessibilityFocus()
                setupAccessibilityToolbar()
                updateCategoryDescription(0)
            }
        })
    }

    /**
     * The category name comes from mCategoryId here, while the toolbar title uses the view model's
     * categoryId.
     */
    override fun getAnalyticsScreenName(): String? {
        return if (getCurrentFragment() is OrderPLPFragment) {
            "Checkout > Menu > PLP > " + oldChannelMenuConverter!!.getCategoryInfo(mCategoryId).name
        } else super.getAnalyticsScreenName()
    }

    // region Product Item Click
    private fun openProductDetails(key: String) {
        // getItemAt receives selectedPosition as is, which may be null, while the outage lookup
        // uses 0 when it is null.
        val product = mPLPViewModel.getItemAt(selectedPosition) as? PDPDataFacade
        val outageInfo = mPLPViewModel.getOutageInfo(selectedPosition ?: 0)
        // Logged-in users with a meal go to the meal route and return before tracking. Other
        // products open the details screen through activityLauncher with the extras below.
        // Logged-out users get HOME as the post-login target and the registration page.
        if (DataSourceHelper.getAccountProfileInteractor().isUserLoggedIn) {
            if (product?.getProductType() == ProductTypeEnum.MEALS) {
                createMealIntent(product)?.let { startActivity(it) }
                return
            }
            val productDetailsIntent = Intent(mContext, OrderProductDetailsActivity::class.java)
            productDetailsIntent.putExtra("key", key)
            productDetailsIntent.putExtra("mcd_product", product?.getProductId())
            productDetailsIntent.putExtra("outage_info", outageInfo)
            productDetailsIntent.putExtra("pdp_in_edit_mode", false)
            productDetailsIntent.putExtra("channel_id", mChannelId)
            activityLauncher.launch(productDetailsIntent)
        } else {
            DataSourceHelper.getAccountProfileInteractor()
                .setPostLoginActivity(AppCoreConstants.ActivityType.HOME)
            mContext.launchRegistrationLandingPage(Intent.FLAG_ACTIVITY_CLEAR_TOP, false)
        }
        // Reached on the logged-out path and the non-meal path, so those taps are tracked as Add
        // Item.
        trackAddItem(product)
    }

    /**
     * Returns the constructor value, which is 0 when the fragment was rebuilt with defaults.
     */
    override fun getRecyclerViewHeight(): Int {
        return recyclerViewHeight
    }
    // endregion

    private fun onProductClick(viewCLicked: View) {
        // Taps are ignored while the accessibility category view holds accessibility focus.
        if (!fragmentNewPlpV2Binding.accessibilityCategoryView.isAccessibilityFocused) {
            openProductDetails("PDP")
        }
    }

    private fun onViewFullMenuClick(menuClick: Boolean?) {
        // A null value means no click. After launching, the view model's click holder is replaced
        // with a new MutableLiveData.
        if (menuClick != null) {
            mContext.launchOrderActivity(
                true, false, AppCoreConstants.AnimationType.ENTER_SLIDE_IN_RIGHT_EXIT_SLIDE_OUT_LEFT
            )
            mPLPViewModel.setMenuClick(MutableLiveData())
            AnalyticsHelper.getInstance().trackBeacon(
                "View Full Menu", "Ordering", "Ordering > Menu", "630"
            )
        }
    }

    /**
     * The customized flag is looked up at selectedPosition, or at 0 when nothing was selected.
     */
    private fun trackAddItem(product: PDPDataFacade?) {
        AnalyticsUtils.getInstance().trackProductAction(product?.getProductId(),
            product?.getProductName(),
            mPLPViewModel.isCustomizedProductAt(selectedPosition ?: 0),
            "Add Item",
            "Ordering > Menu",
            "627")
    }

    private fun scheduleFocus() {
        // Posted on the category view, so the delayed focus runs on the UI thread after the 700 ms
        // wait.
        fragmentNewPlpV2Binding.accessibilityCategoryView.postDelayed(
            { focusCategoryView(this@OrderPLPFragment) }, ANIMATION_DURATION + FOCUS_DELAY
        )
    }
    override fun getAnalyticsPageId(): String? {
        // Reports the category page id only while this fragment is visible.
        return if (isVisible()) "625" else super.getAnalyticsPageId()
    }


    /**
     * Sets the activity's accessibility title to the category name and takes the activity back
     * button out of the accessibility tree. It then announces the title, sets traversal order and
     * schedules restoring the toolbar 5 s later.
     */
    private fun setupAccessibilityToolbar() {
        if (activity is McDBaseActivity) {
            val mcdBaseActivity = activity as McDBaseActivity
            mcdBaseActivity.setTitleForAccessibility(oldChannelMenuConverter!!.getCategoryInfo(mPLPViewModel.categoryId).name)
            val toolbarBackView = mcdBaseActivity.findViewById<ImageView>(R.id.mcdBackNavigationButton)
            toolbarBackView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            val toolbarTitleView = mcdBaseActivity.findViewById<McDTextView>(R.id.toolbarTitleText)
            toolbarTitleView.contentDescription = toolbarTitleView.text
            toolbarTitleView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            AccessibilityUtil.setAccessibilityTraversalBefore(toolbarBackView, mcdBaseActivity.mcdToolBar)
            scheduleToolbarAccessibility(mcdBaseActivity)
        }
    }

    private fun scheduleToolbarAccessibility(mcdBaseActivity: McDBaseActivity) {
        // Posts on the main looper so the toolbar views are touched on the UI thread.
        Handler(Looper.getMainLooper()).postDelayed(
            { setToolbarAccessible(mcdBaseActivity) },
            5000
        )
    }

    override fun getAnalyticsSection(): String {
        return "Checkout > Menu > Category"
    }

    /**
     * Later read by openProductDetails and trackAddItem.
     */
    private fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    private fun handleProductResult(result: ActivityResult?) {
        // Refreshes bag visibility only when the returned intent carries a true boolean under
        // "mcd_product".
        if (result?.data != null && result.data!!.getBooleanExtra(
                "mcd_product", false
            )
        ) {
            mBagViewMovel.updateBagVisibility()
        }
    }

    private fun onCategoryToggleClick(view: View) {
        toggleCategoryView()
    }

    private fun onBackClick(view: View) {
        // Pops the activity's fragment back stack, returning to whatever was below this list.
        activity?.let {
            it.supportFragmentManager.popBackStack()
        }
    }

    private fun onSearchClick(view: View) {
        // Clears the search button's focus and forces the keyboard up before opening the popup; a
        // submitted query goes to handleSearchAction.
        fragmentNewPlpV2Binding.plpToolbar.searchButton.clearFocus()
        AppCoreUtilsExtended.forceShowKeyboard(requireActivity())
        SearchComponentPopup.showSearchPopup(
            requireActivity(),
            view,
            { query ->
                handleSearchAction(query)
            },
            object : PopupWindow.OnDismissListener {
                override fun onDismiss() {
                    // On dismiss with accessibility on, the title is reset and focused. Search,
                    // back and the category view leave the accessibility tree for 2 seconds so
                    // focus settles on the title.
                    AppCoreUtilsExtended.forceHideKeyboard(requireActivity())
                    if (AccessibilityUtil.isAccessibilitySettingsEnabled()) {
                        val categoryName = oldChannelMenuConverter!!.getCategoryInfo(mPLPViewModel.categoryId).name
                        AccessibilityUtil.setViewAccessibilityDelegate(fragmentNewPlpV2Binding.plpToolbar.toolbarTitleText)
                        fragmentNewPlpV2Binding.plpToolbar.toolbarTitleText.text = categoryName
                        fragmentNewPlpV2Binding.plpToolbar.toolbarTitleText.contentDescription = categoryName
                        fragmentNewPlpV2Binding.plpToolbar.toolbarTitleText.requestFocus()
                        AccessibilityUtil.setImportantForAccessibilityNo(fragmentNewPlpV2Binding.plpToolbar.searchButton)
                        AccessibilityUtil.setImportantForAccessibilityNo(fragmentNewPlpV2Binding.plpToolbar.backButton)
                        AccessibilityUtil.setImportantForAccessibilityNo(fragmentNewPlpV2Binding.accessibilityCategoryView)
                        fragmentNewPlpV2Binding.plpToolbar.toolbarTitleText.postDelayed(
                            { restoreAccessibility(this@OrderPLPFragment) },
                            TimeUnit.SECONDS.toMillis(2)
                        )
                    }
                }
            }
        )
    }

    /**
     * Undoes the temporary removal made when the search popup closes and also re-adds the title.
     */
    private fun restoreAccessibility(fragment: OrderPLPFragment) {
        AccessibilityUtil.setImportantForAccessibilityYes(fragment.fragmentNewPlpV2Binding.plpToolbar.searchButton)
        AccessibilityUtil.setImportantForAccessibilityYes(fragment.fragmentNewPlpV2Binding.plpToolbar.backButton)
        AccessibilityUtil.setImportantForAccessibilityYes(fragment.fragmentNewPlpV2Binding.plpToolbar.toolbarTitleText)
        AccessibilityUtil.setImportantForAccessibilityYes(fragment.fragmentNewPlpV2Binding.accessibilityCategoryView)
    }
    /**
     * Runs 700 ms after a collapse to move input and accessibility focus back to the category
     * view.
     */
    private fun focusCategoryView(fragment: OrderPLPFragment) {
        fragment.fragmentNewPlpV2Binding.accessibilityCategoryView.requestFocus()
        fragment.fragmentNewPlpV2Binding.accessibilityCategoryView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES)
        fragment.fragmentNewPlpV2Binding.accessibilityCategoryView.sendAccessibilityEvent(
            AccessibilityEvent.TYPE_VIEW_FOCUSED
        )
    }

    /**
     * Opens the sub-category picker on long press, but only with accessibility on, sub-categories
     * present and the category view accessibility-focused.
     */
    inner class MyGestureDetector : GestureDetector.SimpleOnGestureListener() {
        override fun onLongPress(e: MotionEvent) {
            super.onLongPress(e)
            if (AccessibilityUtil.isAccessibilitySettingsEnabled()) {
                if (!ListUtils.isEmpty(mPLPViewModel.mSubCategoryList)) {
                    if (fragmentNewPlpV2Binding.accessibilityCategoryView.isAccessibilityFocused) {
                        showAccessibilityDialog()
                    }
                }
            }
        }
    }
}
