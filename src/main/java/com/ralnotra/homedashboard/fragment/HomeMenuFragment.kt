/*
 * Shows the home dashboard's menu section: a horizontal, snapping list of menu categories, a
 * no-data panel and a full-menu link, with shimmer placeholders while loading. onViewCreated binds
 * the views. It then either attaches the LiveData observers at once or first fetches MenuCategory
 * data, so that observed items can get image URLs. It shows the cached categories unless a shimmer
 * was requested. Each onStart makes a new worker, requests the current restaurant's daypart
 * calendar and asks the presenter to refresh. Every observed menu list goes through
 * observeMenView, which chooses an animated change or a direct setData and then rewrites the UI
 * cache.
 */
package com.ralnotra.homedashboard.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.ordering.network.model.catalog.MenuCategory
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.homedashboard.R
import com.ralnotra.homedashboard.adapter.HomeDashBoardItemDecoration
import com.ralnotra.homedashboard.adapter.HomeMenuAdapter
import com.ralnotra.homedashboard.interfaces.PostRunnableWorkerThread
import com.ralnotra.homedashboard.model.AnalyticsModel
import com.ralnotra.homedashboard.presenter.HomeMenuSectionPresenter
import com.ralnotra.homedashboard.presenter.HomeMenuSectionPresenterImpl
import com.ralnotra.homedashboard.util.HomeDashboardHelper
import com.ralnotra.homedashboard.util.HomeMenuHelper
import com.ralnotra.homedashboard.viewmodel.AnalyticViewModel
import com.ralnotra.homedashboard.viewmodel.HomeDashboardDayPartUpdateViewModel
import com.ralnotra.homedashboard.viewmodel.McdHomeMenuSectionSnap
import com.ralnotra.homedashboard.viewmodel.MenuViewModel
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.activity.BaseActivity
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.ListUtils
import com.ralnotra.mcdcoreapp.common.util.WorkerThread
import com.ralnotra.mcdcoreapp.location.McdLocationManager
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.mcduikit.widget.recyclersnap.McDRecyclerSnapHelper
import com.ralnotra.order.util.OrderHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class HomeMenuFragment : McdHomeBaseFragment(),
    McDRecyclerSnapHelper.SnapListener,
    PostRunnableWorkerThread {
    /**
     * Created in onViewCreated and used from onStart, onStop and the observers, so those must run
     * after the view exists.
     */
    private lateinit var homeMenuPresenter: HomeMenuSectionPresenter
    private lateinit var categoryRecyclerView: RecyclerView
    private lateinit var titleText: McDTextView
    private lateinit var viewFullMenu: McDTextView
    private lateinit var startOrderButton: McDTextView
    /**
     * Categories from fetchMenuCategories, used only to set image URLs; stays null when the image
     * flag is off or the fetch fails.
     */
    private var menuCategories: List<MenuCategory>? = null
    /**
     * Registered in onViewCreated only while null, and unregistered and reset to null in onPause.
     */
    private var locationReceiver: BroadcastReceiver? = null
    /**
     * Snapshot of the location setting taken in onViewCreated and refreshed by the receiver on
     * provider changes.
     */
    private var locationEnabled: Boolean = false
    private var fullMenuLayout: LinearLayout? = null
    private var menuAdapter: HomeMenuAdapter? = null
    /**
     * Last list seen by observeMenView, still holding any trailing full-menu tile;
     * postOldDataAnimationEnd binds it.
     */
    private var menuViewModels: List<MenuViewModel>? = null
    private var workerThread: WorkerThread? = null
    /**
     * Last analytics model whose section name is MENU; its section position is pushed to the
     * adapter when one exists.
     */
    private var analyticsModel: AnalyticsModel? = null
    private lateinit var noDataLayout: View
    private lateinit var menuLayout: View
    private lateinit var menuSectionSnap: McdHomeMenuSectionSnap


    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let {
            // Without arguments, showShimmer keeps whatever value the base class gives it.
            showShimmer = it.getBoolean("TO_SHOW_SHIMMER")
        }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        // Inflated without attaching to the container; all view lookups wait for onViewCreated.
        return inflater.inflate(R.layout.fragment_menu_section, container, false)
    }

    override fun getAccessibilitySectionName(): String {
        return getString(R.string.menu_image_desc)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        locationEnabled = McdLocationManager.isLocationEnabled
        categoryRecyclerView = view.findViewById(R.id.menu_category_list)
        noDataLayout = view.findViewById(R.id.no_data_layout)
        startOrderButton = view.findViewById(R.id.text_left_button)
        menuLayout = view.findViewById(R.id.menu_layout)
        loadedView = view.findViewById(R.id.loaded_view2)
        initShimmerViews(view)
        fullMenuLayout = view.findViewById(R.id.fullMenuLayout)
        titleText = view.findViewById(R.id.tv_menu_title)
        viewFullMenu = view.findViewById(R.id.viewFullMenu)

        // Spoken label for the full-menu row, built from the link text, the word button and the
        // activation hint.
        fullMenuLayout?.contentDescription =
            viewFullMenu.text.toString() + " " + "button" + getString(R.string.double_tap_to_activate)

        setupTitleViews(titleText, viewFullMenu, view.findViewById(R.id.arrow))

        // The null check keeps one receiver per registration, so the same receiver is never
        // registered twice before onPause.
        if (locationReceiver == null) {
            initializeGPSChangeListener()
            activity?.registerReceiver(locationReceiver, IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION))
        }
        categoryRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        categoryRecyclerView.addItemDecoration(HomeDashBoardItemDecoration(context!!.resources.getDimension(R.dimen.mcd_default_margin_24),
            context!!.resources.getDimension(R.dimen.menu_normal_tile_left_margin)))
        // Snaps items to the start edge; this fragment is the listener, and its onSnap only logs.
        val snapHelper = McDRecyclerSnapHelper(Gravity.START, false, this@HomeMenuFragment)
        snapHelper.attachToRecyclerView(categoryRecyclerView)

        // Scoped to the activity, so every caller using this activity gets the same instance, and
        // its menu data outlives this fragment's view.
        menuSectionSnap = ViewModelProviders.of(activity!!).get(McdHomeMenuSectionSnap::class.java)
        homeMenuPresenter = HomeMenuSectionPresenterImpl(menuSectionSnap)

        // With the image flag on, the observers are attached only after the categories arrive, so
        // image URLs can be matched. If that fetch fails, the observers are attached without
        // category images.
        if (AppConfigurationManager.getInstance().getBooleanForKey("user_interface.homeMenuCategoryImageUpdate")) {
            // Observers are attached from both the success and the error callback, so the section
            // loads either way.
            fetchMenuCategories()
        } else {
            initUiViewModelObservers()
        }

        // Both the link and the empty-state panel open the same full-menu flow.
        viewFullMenu.setOnClickListener(getFullMenuClickListener())
        noDataLayout.setOnClickListener(getFullMenuClickListener())

        // With a shimmer the placeholders animate until data or the timer ends; otherwise the
        // cached list is bound at once.
        if (showShimmer) {
            startShimmer()
        } else {
            showDefault()
        }
    }

    override fun onStart() {
        super.onStart()
        // A new worker is made on each start, replacing any earlier one, and cleared in onDestroy.
        // postRunnable drops work when no worker exists.
        workerThread?.clear()
        workerThread = WorkerThread(10)
        // Skipped when no restaurant is selected; the observer hands the calendar to the presenter
        // or falls back to the cached menu on error.
        DataSourceHelper.getStoreHelper().currentRestaurant?.let { restaurant ->
            DataSourceHelper.getDaypartManagerInteractor().fetchDaypartCalendar(
                restaurant.id, getRestaurantObserver())
        }
        // Runs at once, without waiting for the calendar fetch above, so the presenter gets a
        // request based on whatever calendar is already known.
        setDataForFragment()
    }

    override fun onStop() {
        homeMenuPresenter.onStop()
        super.onStop()
    }

    /**
     * Chooses the presenter path: with daypart support the presenter gets the current calendar to
     * judge whether to update; otherwise it simply fetches data.
     */
    private fun setDataForFragment() {
        if (DataSourceHelper.getDaypartManagerInteractor()
                .isDaypartSupported(DataSourceHelper.getStoreHelper().currentRestaurant)) {
            homeMenuPresenter.shouldUpdateDayPartChanges(DataSourceHelper.getDaypartManagerInteractor()
                .getDaypartCalendar(DataSourceHelper.getStoreHelper().currentRestaurant))
        } else {
            homeMenuPresenter.fetchData()
        }
    }

    override fun onPause() {
        // Resetting to null lets the next onViewCreated register a fresh receiver.
        if (activity != null && locationReceiver != null) {
            activity!!.unregisterReceiver(locationReceiver)
            locationReceiver = null
        }
        super.onPause()
    }

    override fun onDestroy() {
        if (workerThread != null) {
            workerThread?.clear()
            workerThread = null
        }
        // onDestroy can run without onViewCreated having run, leaving the lateinit presenter
        // unset.
        if (this::homeMenuPresenter.isInitialized)
            homeMenuPresenter.cleanUp()
        super.onDestroy()
    }

    /**
     * When the shimmer timer runs out, the cached list is shown before the base class handling.
     */
    override fun onShimmerTimerStop() {
        showDefault()
        super.onShimmerTimerStop()
    }

    /**
     * Null or empty input shows the no-data panel; either way the shimmer is stopped, so each path
     * out of loading ends here.
     */
    private fun setData(menuCategories: List<MenuViewModel>?) {
        if (AppCoreUtils.isEmpty(menuCategories)) {
            showNoDataView()
        } else {
            showDataView(menuCategories as MutableList<MenuViewModel>)
        }
        stopShimmerLoading()
    }

    private fun showNoDataView() {
        menuLayout.visibility = View.GONE
        fullMenuLayout?.visibility = View.GONE
        noDataLayout.visibility = View.VISIBLE
        noDataLayout.contentDescription = getString(R.string.menu_logout_headertext) + ", " + getString(
            R.string.menu_logout_sub_headertext)

        startOrderButton.contentDescription =
            startOrderButton.text.toString() + " button"
        // currentView records which panel is visible: the no-data panel here, the menu layout in
        // showDataView.
        currentView = noDataLayout
    }

    private fun showDataView(menuCategories: MutableList<MenuViewModel>) {
        menuLayout.visibility = View.VISIBLE
        fullMenuLayout?.visibility = View.VISIBLE
        noDataLayout.visibility = View.GONE
        currentView = menuLayout
        // The presenter gets the list before the adapter is created or updated.
        homeMenuPresenter.addFullMenuData(menuCategories)
        // The adapter is made once; later lists go through updateMenuData, so the RecyclerView
        // keeps the same adapter.
        if (menuAdapter == null) {
            menuAdapter = HomeMenuAdapter(requireContext(), menuCategories)
            categoryRecyclerView.adapter = menuAdapter
        } else {
            menuAdapter!!.updateMenuData(menuCategories)
        }
    }

    /**
     * Work posted before onStart or after onDestroy is dropped, since the worker is null then.
     */
    override fun postRunnable(runnable: Runnable) {
        workerThread?.post(runnable)
    }

    override fun postOldDataAnimationEnd() {
        // After the old data animates out, the most recent observed list, including any full-menu
        // tile, is bound.
        setData(menuViewModels)
        super.postOldDataAnimationEnd()
    }

    override fun onSnap(position: Int) {
        McDLog.debug("snap", "")
    }

    /**
     * Shows the menu categories cached for the home dashboard UI.
     */

    private fun showDefault() {
        val menuCategoryList =
            HomeMenuHelper.getHomeDashboardMenuInUiCache()
        // A null or empty cache leads to the no-data panel through setData.
        setData(menuCategoryList)
    }

    private fun fetchMenuCategories() {
        // Loaded on the io scheduler and delivered on the main thread, so the callbacks may touch
        // views.
        DataSourceHelper.getOrderModuleInteractor().getMenuCategories(false)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : McDObserver<List<MenuCategory>>() {
                override fun onResponse(menuCategories: List<MenuCategory>) {
                    this@HomeMenuFragment.menuCategories = menuCategories
                    initUiViewModelObservers()
                }

                override fun onError(mcDException: McDException) {
                    // On error menuCategories stays null, so no category images are set.
                    initUiViewModelObservers()
                }
            })
    }

    /**
     * Observers are registered on viewLifecycleOwner, so they stop when the view is destroyed and
     * are added again with the next view.
     */
    private fun initUiViewModelObservers() {
        // This can run from an async callback after the fragment has detached from its activity
        // or after its view was destroyed.
        if (activity == null || view == null) {
            return
        }
        val analyticsViewModel = ViewModelProviders.of(activity!!).get(AnalyticViewModel::class.java)
        val mDayPartUpdateViewModel =
            ViewModelProviders.of(activity!!).get(HomeDashboardDayPartUpdateViewModel::class.java)
        val menuViewModelObserver = Observer<List<MenuViewModel>> { menuList ->
            observeMenView(menuList)
        }
        // Only models whose section name is MENU, in any letter case, are kept.
        val analyticsObserver = Observer<AnalyticsModel> { analyticsModel ->
            if (analyticsModel != null && analyticsModel.sectionName.equals("MENU",
                    ignoreCase = true)
            ) {
                this.analyticsModel = analyticsModel
                if (menuAdapter != null) {
                    menuAdapter!!.setSectionPosition(this.analyticsModel!!.sectionPosition)
                }
            }
        }
        // Only a true value, and only when the current restaurant supports dayparts, makes the
        // presenter recheck; false or null is ignored.
        val dayPartObserver = Observer<Boolean> { dayPartUpdate ->
            if (dayPartUpdate == true
                && DataSourceHelper.getDaypartManagerInteractor()
                    .isDaypartSupported(DataSourceHelper.getStoreHelper().currentRestaurant)
            ) {
                homeMenuPresenter.shouldUpdateDayPartChanges(DataSourceHelper.getDaypartManagerInteractor()
                    .getDaypartCalendar(DataSourceHelper.getStoreHelper().currentRestaurant))
            }

        }
        // LiveData sends a value it already holds as soon as an observer is added, so a stored
        // menu reaches observeMenView right away.
        menuSectionSnap.getMenus().observe(viewLifecycleOwner, menuViewModelObserver)
        analyticsViewModel.getAnalyticsLiveData().observe(viewLifecycleOwner, analyticsObserver)
        mDayPartUpdateViewModel.getDayPartUpdatedLiveData().observe(viewLifecycleOwner, dayPartObserver)

    }

    private fun observeMenView(menuList: List<MenuViewModel>?) {
        // Image URLs are written into the incoming items in place, before those items are stored
        // or bound.
        if (AppConfigurationManager.getInstance()
                .getBooleanForKey("user_interface.homeMenuCategoryImageUpdate")
            && !ListUtils.isEmpty(menuList)
        ) {
            for (menuItem in menuList!!) {
                updateImageInCategoryList(menuItem)
            }
        }
        menuViewModels = menuList
        var eventType = ""
        val updatedMenuList = java.util.ArrayList<MenuViewModel>()

        if (AppCoreUtils.isNotEmpty(menuList)) {
            updatedMenuList.addAll(menuList!!)
            // The trailing full menu tile is not kept in the UI cache
            if (getString(R.string.menu_wall_full_menu) == updatedMenuList[updatedMenuList.size - 1].name) {
                updatedMenuList.removeAt(updatedMenuList.size - 1)
            }
            eventType = "SECTION_DATA_RECEIVED"
        } else {
            eventType = "SECTION_DATA_EMPTY"
        }

        val bundle = Bundle()
        bundle.putString("Name", "MENU")
        // With the shimmer on, or when the presenter judges the trimmed list as changed, the
        // animated path runs; otherwise the list is bound directly.
        if (showShimmer || homeMenuPresenter.shouldAnimateAndUpdate(updatedMenuList)) {
            onDataChanged()
        } else {
            setData(menuViewModels)
        }
        // The event is sent with a bundle whose Name is MENU, after the display path is chosen.
        HomeDashboardHelper.sendNotification(eventType, bundle)
        // The cache gets the trimmed list, so showDefault later reads lists without the full-menu
        // tile; empty input stores an empty list.
        HomeMenuHelper.updateHomeDashboardMenuInUiCache(updatedMenuList)
    }

    /**
     * Matches the item's id, parsed as an integer, with each category's id and takes the first
     * match; for example, item id 12 gets the image of category 12. A non-numeric id makes
     * Integer.parseInt throw NumberFormatException.
     */
    private fun updateImageInCategoryList(menuItem: MenuViewModel) {
        if (!ListUtils.isEmpty(menuCategories)) {
            for (category in menuCategories!!) {
                if (menuItem.id != null && category != null && Integer.parseInt(menuItem.id)
                    == category.categoryId.toInt()
                ) {
                    menuItem.imageUrl =
                        OrderHelper.getImageUrl(category.getImageName(), true, OrderHelper.ImageSize.DEFAULT)
                    break
                }
            }
        }
    }

    /**
     * A successful response updates the presenter only for restaurants with daypart support; other
     * restaurants leave the display as it is.
     */
    private fun getRestaurantObserver(): McDObserver<Restaurant> {
        return object : McDObserver<Restaurant>() {
            override fun onError(mcDException: McDException) {
                showDefault()
            }

            override fun onResponse(restaurant: Restaurant) {
                if (DataSourceHelper.getDaypartManagerInteractor().isDaypartSupported(restaurant)) {
                    val menuTypeCalendar = DataSourceHelper.getDaypartManagerInteractor()
                        .getDaypartCalendar(restaurant)
                    homeMenuPresenter.shouldUpdateDayPartChanges(menuTypeCalendar)
                }
            }
        }
    }

    /**
     * Sets the loading label and hands five placeholder tiles to the base class, which animates
     * them during loading.
     */
    private fun initShimmerViews(view: View) {
        shimmerView = view.findViewById(R.id.shimmer_view2)

        shimmerView.contentDescription =
            getString(R.string.acs_menu) + "." + getString(R.string.acs_heading) + "." + getString(R.string.content_loading_accessibility)

        addShimmerView(shimmerView.findViewById<ShimmerFrameLayout>(R.id.viewThird))
        addShimmerView(shimmerView.findViewById<ShimmerFrameLayout>(R.id.viewFourth))
        addShimmerView(shimmerView.findViewById<ShimmerFrameLayout>(R.id.viewfive))
        addShimmerView(shimmerView.findViewById<ShimmerFrameLayout>(R.id.viewsix))
        addShimmerView(shimmerView.findViewById<ShimmerFrameLayout>(R.id.viewSeven))
    }

    private fun getFullMenuClickListener(): View.OnClickListener {
        return object : View.OnClickListener {
            override fun onClick(v: View?) {
                // If location is off and the share-location half screen has not been shown, the
                // user is sent to share location first. Otherwise the order activity opens and the
                // full-menu click is tracked.
                if (!McdLocationManager.isLocationEnabled
                    && !AppCoreUtils.isShareMyLocationHalfScreenShown()
                ) {
                    (activity as BaseActivity).navigateToShareLocationActivity(activity,
                        true,
                        false,
                        false)
                } else {
                    (activity as McDBaseActivity).launchOrderActivity(true,
                        true,
                        AppCoreConstants.AnimationType.ENTER_SLIDE_IN_RIGHT_EXIT_SLIDE_OUT_LEFT)

                    AnalyticsHelper.getInstance()
                        .trackLinkClick(null, "Menu", null, "Full Menu")
                    AnalyticsHelper.getInstance().setPageContext("Home", null)
                    AnalyticsHelper.getInstance().trackBeacon("Full Menu",
                        "Tile Click",
                        "Global > Navigation",
                        "431")
                }
            }
        }
    }

    /**
     * Listens for location provider changes; intents that fail the action check are ignored, and
     * the stored flag changes only when the setting has changed.
     */
    fun initializeGPSChangeListener() {
        locationReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (AppCoreUtils.isValidActionForReceiver(intent,
                        LocationManager.PROVIDERS_CHANGED_ACTION)
                ) {
                    if (locationEnabled != McdLocationManager.isLocationEnabled) {
                        locationEnabled = McdLocationManager.isLocationEnabled
                    }
                }
            }
        }
    }
}
