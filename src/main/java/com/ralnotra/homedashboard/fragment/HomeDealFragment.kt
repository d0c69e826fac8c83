/*
 * Shows a horizontal carousel of deals in one of two modes: the loyalty screen when the arguments
 * carry "FROM_LOYALTY", and the home screen otherwise. The mode picks the layout, view ids, item
 * decoration and empty or error handling. Deal lists arrive through the McdHomeDealSectionSnap
 * LiveData. observeDealChange asks the presenter whether to redraw and passes the list through
 * setDealsDataUI and updateDealLst into the adapter. Observers are removed in onStop and restored
 * in onStart, which also refetches. A providers-changed receiver lives between onResume and
 * onPause. Taps are routed to deal or loyalty modules according to account flags.
 */
package com.ralnotra.homedashboard.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Rect
import android.location.LocationManager
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.homedashboard.R
import com.ralnotra.homedashboard.adapter.HomeDashBoardItemDecoration
import com.ralnotra.homedashboard.adapter.HomeDealAdapter
import com.ralnotra.homedashboard.adapter.LoyaltyDealsCarouselDecorator
import com.ralnotra.homedashboard.interfaces.PostRunnableWorkerThread
import com.ralnotra.homedashboard.listener.HomeDealListener
import com.ralnotra.homedashboard.listener.HomeDealView
import com.ralnotra.homedashboard.presenter.HomeDealSectionPresenterImpl
import com.ralnotra.homedashboard.util.HomeDashboardHelper
import com.ralnotra.homedashboard.viewmodel.AnalyticViewModel
import com.ralnotra.homedashboard.viewmodel.DealViewModel
import com.ralnotra.homedashboard.viewmodel.DealsIndexViewModel
import com.ralnotra.homedashboard.viewmodel.McdHomeDealSectionSnap
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.model.PunchCardHelperViewModel
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.WorkerThread
import com.ralnotra.mcdcoreapp.location.McdLocationManager
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.mcduikit.widget.recyclersnap.McDRecyclerSnapHelper
import com.ralnotra.mcduikit.widget.util.AlertType
import com.ralnotra.offer.listeners.DealErrorListener

/**
 * Also acts as the presenter's view, the adapter's tap listener and the snap listener, so the
 * presenter and adapter call back into this fragment.
 */
open class HomeDealFragment : McdHomeBaseFragment(), McDRecyclerSnapHelper.SnapListener, View.OnClickListener,
    HomeDealListener, PostRunnableWorkerThread, HomeDealView {

    /**
     * Created in onViewCreated, or by the location receiver if still null. Every use is null-safe,
     * so calls made before creation do nothing.
     */
    private var presenter: HomeDealSectionPresenterImpl? = null

    /**
     * Non-null only while registered, from onResume until onPause; null tells onResume that a new
     * receiver must be created and registered.
     */
    private var locationReceiver: BroadcastReceiver? = null

    /**
     * Baseline for the location receiver, reset in onStart and after each handled change; the
     * receiver reacts only when the live state differs from it.
     */
    private var locationEnabled = false

    /**
     * Replaced on every onViewCreated and dropped in onDestroy; postRunnable silently drops work
     * while it is null.
     */
    private var workerThread: WorkerThread? = null

    /**
     * Hidden whenever deals are shown; in loyalty mode it also holds the error card that
     * setLoyaltyErrorCardView configures.
     */
    private var noDealsContainer: View? = null

    /**
     * Container shown by showDataView and hidden by setErrorNoDataView, so only one of it and
     * noDealsContainer is visible at a time.
     */
    private var dealLayoutView: View? = null

    private var viewAllView: View? = null

    private var dealCarousel: RecyclerView? = null

    private var currentDeals: List<DealViewModel>? = null

    private var mHeaderLoyalty: McDTextView? = null

    /**
     * Bound only in home mode and stays null on the loyalty screen, so its click listener and
     * content description are home-only.
     */
    private var mNoDataViewDeals: McDTextView? = null

    /**
     * Built on the first non-empty list and reused through updateDealsList; onDestroyView nulls it
     * so the next view gets a fresh adapter.
     */
    private var dealAdapter: HomeDealAdapter? = null

    private var dealSnapViewModel: McdHomeDealSectionSnap? = null

    private var analyticViewModel: AnalyticViewModel? = null

    private var punchCardViewModel: PunchCardHelperViewModel? = null

    /**
     * Read from arguments with a default of 0 and pushed to the adapter after every loyalty
     * update, overriding any index the index LiveData delivered earlier.
     */
    private var loyaltyCarouselPosition: Int = 0

    /**
     * Handed to the presenter only in loyalty mode during onViewCreated, so setExceptionListener
     * must be called before the view is created to take effect.
     */
    private var errorListener: DealErrorListener? = null

    /**
     * Scoped to the fragment rather than its view, so the last posted section index outlives view
     * recreation and is redelivered to the next observer.
     */
    private val dealsIndexViewModel: DealsIndexViewModel by lazy { ViewModelProvider(this).get(DealsIndexViewModel::class.java) }

    /**
     * Last raw list from the observer, possibly null, replayed by postOldDataAnimationEnd.
     */
    private var dealList: List<DealViewModel>? = null

    companion object {
        private val TAG = HomeDealFragment::class.java.simpleName
    }

    /**
     * Runs before onCreateView, which needs loadedFor to choose the layout. Missing keys give
     * false, "" and 0. With no arguments, the base-class values stay unchanged.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (arguments != null) {
            showShimmer = requireArguments().getBoolean("TO_SHOW_SHIMMER")
            loadedFor = requireArguments().getString("FRAGMENT_LOADED_FOR_KEY", "")
            loyaltyCarouselPosition = requireArguments().getInt("LOYALTY_CAROUSEL_SECTION_POSITION_KEY", 0)
        }
    }

    /**
     * The two checks are independent: the home view-all text both launches the deal screen and
     * sends tracking, while the other three ids only launch.
     */
    override fun onClick(view: View) {
        if (view.id == R.id.rewardsAndDealsScreenDealsHeadingViewAllText
            || view.id == R.id.homeScreenDealsHeadingViewAllText
            || view.id == R.id.homeScreenNoDealsDealContainerLayout
            || view.id == R.id.homeScreenNoDealsDealsViewDealsButton
        ) {
            launchDealActivity()
        }
        if (view.id == R.id.homeScreenDealsHeadingViewAllText
            && "FROM_LOYALTY" != loadedFor
        ) {
            AnalyticsHelper.getInstance().setPageInfo("Home", "Home")
            AnalyticsHelper.getInstance().setTileClickInfo(
                null, "Deals", null, "View All"
            )
            AnalyticsHelper.getInstance().trackEvent(
                "View All", "Tile Click", "Global > Navigation", "427"
            )
        }
    }

    override fun onSnap(position: Int) {
        McDLog.debug(TAG, "Un-used Method")
    }

    /**
     * loadedFor was fixed in onAttach, so the layout choice here matches the view ids looked up in
     * onViewCreated.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if ("FROM_LOYALTY" == loadedFor) {
            return inflater.inflate(R.layout.fragment_deal_section_loyalty, container, false)
        }
        return inflater.inflate(R.layout.fragment_deal_section, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each mode binds its own ids into the same fields, so the rest of the class works on
        // either layout without branching on them again.
        val headerTitle: McDTextView?
        if ("FROM_LOYALTY" == loadedFor) {
            headerTitle = view.findViewById(R.id.rewardsAndDealsScreenDealTitleHeadingText)
            viewAllView = view.findViewById(R.id.rewardsAndDealsScreenDealsHeadingViewAllText)
            noDealsContainer =
                view.findViewById(R.id.rewardsAndDealsScreenNoDealsDealContainerLayout)
            dealCarousel = view.findViewById(R.id.rewardsAndDealsScreenDealCarouselsHolder)
        } else {
            headerTitle = view.findViewById(R.id.homeScreenDealTitleHeadingText)
            viewAllView = view.findViewById(R.id.homeScreenDealsHeadingViewAllText)
            noDealsContainer = view.findViewById(R.id.homeScreenNoDealsDealContainerLayout)
            mNoDataViewDeals = view.findViewById(R.id.homeScreenNoDealsDealsViewDealsButton)
            dealCarousel = view.findViewById(R.id.homeScreenDealCarouselsList)
        }
        dealLayoutView = view.findViewById(R.id.deal_layout)
        loadedView = view.findViewById(R.id.loaded_view3)
        initShimmerViews(view)
        // Snaps items to the start edge; this fragment is the snap listener, and its onSnap only
        // logs.
        McDRecyclerSnapHelper(Gravity.START, false, this).attachToRecyclerView(dealCarousel)
        val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        dealCarousel?.layoutManager = layoutManager
        val resources = requireContext().getResources()
        if ("FROM_LOYALTY" == loadedFor) {
            // In loyalty mode the cache is off and every scroll requests a layout, so item offsets
            // are recomputed and each card's width is reapplied as items scroll in.
            layoutManager.isMeasurementCacheEnabled = false
            dealCarousel?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    layoutManager.requestLayout()
                }
            })
            dealCarousel?.addItemDecoration(object : LoyaltyDealsCarouselDecorator(
                resources.getDimension(R.dimen.dim_18),
                resources.getDimension(R.dimen.dim_4),
                resources.getDimension(R.dimen.dim_4),
                resources.getDimension(R.dimen.dim_6),
                resources.getDimension(R.dimen.dim_13)
            ) {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    super.getItemOffsets(outRect, view, parent, state)
                    // Each card is sized to 29.2% of the carousel's measured width, so for example
                    // a 1080 px carousel gives 1080 * 0.292 = 315.36, truncated to 315 px.
                    val width = parent.measuredWidth * 0.292f
                    view.layoutParams.width = width.toInt()
                }
            })
        } else {
            dealCarousel?.addItemDecoration(
                HomeDashBoardItemDecoration(
                    resources.getDimension(R.dimen.mcd_default_margin_24),
                    resources.getDimension(R.dimen.menu_normal_tile_left_margin)
                )
            )
        }
        // Observers are attached before the presenter exists, but the view lifecycle is not yet
        // started, so no value is delivered until after the presenter below is created.
        initUiViewModelObservers()
        // If baseActivity was null, initUiViewModelObservers returned early and the presenter
        // receives a null dealSnapViewModel.
        presenter = HomeDealSectionPresenterImpl(dealSnapViewModel, this, loadedFor)
        if ("FROM_LOYALTY" == loadedFor) {
            val dealErrorMsgLoyalty = String.format(
                getString(R.string.loyalty_error_msg),
                getString(R.string.loyalty_no_data_deals)
            )
            presenter?.setErrorMsg(dealErrorMsgLoyalty)
            viewAllView?.contentDescription =
                viewAllView?.contentDescription.toString() + " " + getResourceString(R.string.accessibility_link_text)
            presenter?.setErrorListener(errorListener)
            mHeaderLoyalty =
                view.findViewById(R.id.rewardsAndDealsScreenDealTitleHeadingText)
        }
        viewAllView?.setOnClickListener(this)
        // Stays hidden until setDealsDataUI asks the presenter whether a view-all link applies to
        // the current list.
        viewAllView?.visibility = View.GONE
        // onViewCreated can run again on the same fragment instance after onDestroyView, so any
        // earlier worker thread is cleared before it is replaced.
        workerThread?.clear()
        workerThread =
            WorkerThread(10)
        initSectionHeader(headerTitle, null, null)
        // Loyalty mode shows cached deals or a shimmer while waiting for the fetch; home mode
        // shows the shimmer when the arguments requested one, and otherwise shows cached deals or
        // the empty view right away.
        if ("FROM_LOYALTY" == loadedFor) {
            loyaltyFlow()
        } else {
            noDealsContainer?.setOnClickListener(this)
            mNoDataViewDeals?.setOnClickListener(this)

            if (showShimmer) {
                startShimmer()
            } else {
                setDefaultView()
            }
        }
        // The empty-state background depends on a feature flag and applies only to the home
        // layout.
        if (noDealsContainer != null && "FROM_LOYALTY" != loadedFor) {
            if (AppCoreUtils.isNewIconsForStaticTeaserEnabled()) {
                noDealsContainer?.background = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.deal_logged_out_de, null
                )
            } else {
                noDealsContainer?.background = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.deal_logged_out, null
                )
            }
        }
    }

    /**
     * Detaching the adapter lets it be released with the old view; the next onViewCreated then
     * builds a new one because dealAdapter is null.
     */
    override fun onDestroyView() {
        dealAdapter?.cleanUp()
        dealAdapter = null
        dealCarousel?.adapter = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        if (workerThread != null) {
            workerThread?.clear()
            workerThread = null
        }
        super.onDestroy()
    }

    /**
     * Unregistering and nulling here makes onResume build and register a fresh receiver.
     */
    override fun onPause() {
        if (baseActivity != null && locationReceiver != null) {
            baseActivity.unregisterReceiver(locationReceiver)
            locationReceiver = null
        }
        super.onPause()
    }

    /**
     * initializeGPSChangeListener assigns locationReceiver before it is registered; if
     * baseActivity is null, the receiver is created but never registered.
     */
    override fun onResume() {
        super.onResume()
        if (locationReceiver == null) {
            initializeGPSChangeListener()
            if (baseActivity != null) {
                baseActivity.registerReceiver(
                    locationReceiver, IntentFilter(
                        LocationManager.PROVIDERS_CHANGED_ACTION
                    )
                )
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The baseline is taken on every start, so a location change made while the fragment was
        // stopped does not trigger the receiver later.
        locationEnabled = McdLocationManager.isLocationEnabled
        // Observers removed in onStop are added again here.
        if (!dealsIndexViewModel.getLiveData().hasObservers()) {
            initUiViewModelObservers()
        }
        // Deals are refetched on every start, not only the first one.
        presenter?.fetchDeals()
    }

    override fun onStop() {
        if (presenter != null) {
            presenter?.onStop()
        }
        // onPause has already unregistered the receiver by the time onStop runs; this only clears
        // the reference.
        if (locationReceiver != null) {
            locationReceiver = null
        }
        dealsIndexViewModel.getLiveData().removeObservers(viewLifecycleOwner)
        dealSnapViewModel?.getDeals()?.removeObservers(viewLifecycleOwner)
        analyticViewModel?.getAnalyticsLiveData()?.removeObservers(viewLifecycleOwner)
        punchCardViewModel?.showDealCardShimmer()?.removeObservers(viewLifecycleOwner)
        super.onStop()
    }

    /**
     * When the shimmer timer ends, the section falls back to cached non-expired deals or the empty
     * view, whichever setDefaultView picks.
     */
    override fun onShimmerTimerStop() {
        setDefaultView()
        super.onShimmerTimerStop()
    }

    /**
     * The section's position on its screen, which the deal cards report with their clicks.
     */
    fun setCarouselIndex(index: Int) {
        dealsIndexViewModel.getLiveData().postValue(index)
    }

    fun setExceptionListener(listener: DealErrorListener?) {
        this.errorListener = listener
    }

    /**
     * Delegates to the base class's activity check.
     */
    override fun isAlive(): Boolean {
        return isActivityAlive()
    }

    /**
     * Work posted before onViewCreated or after onDestroy is dropped, because the thread is null
     * then.
     */
    override fun postRunnable(runnable: Runnable) {
        workerThread?.post(runnable)
    }

    override fun getAccessibilitySectionName(): String {
        return getString(R.string.deals_header)
    }

    /**
     * View type 2 behaves like the view-all link, type 1 opens this single deal with its data as
     * an extra, and any other type does nothing.
     */
    override fun onDealItemTapped(dealViewModel: DealViewModel) {
        val intent = Intent()
        if (dealViewModel.getViewType() == 2) {
            launchDealActivity()
        } else if (dealViewModel.getViewType() == 1) {
            intent.putExtra("DEAL_NOTIFICATION", dealViewModel.getDeal())
            intent.putExtra("NAVIGATION_FROM_HOME_DEALS", true)
            intent.putExtra("NAVIGATION_FROM_HOME_ITEM_DEALS", true)
            val from = if ("FROM_LOYALTY" == loadedFor) {
                "FROM_LOYALTY"
            } else {
                "FROM_HOME"
            }
            intent.putExtra("FRAGMENT_LOADED_FOR_KEY", from)
            // Only the loyalty screen checks connectivity first; in that case it shows a warning
            // and launches nothing.
            if ("FROM_LOYALTY" == loadedFor && !AppCoreUtils.isNetworkAvailable()) {
                val baseActivity = requireActivity() as McDBaseActivity
                baseActivity.showErrorNotification(R.string.loyalty_no_wifi, false, true, AlertType.WARNING)
                return
            }
            // The loyalty screen opens the deal with no transition; the home screen uses a
            // slide-up entry.
            var animType = AppCoreConstants.AnimationType.ENTER_SLIDE_UP_BOTTOM_EXIT_FADE_OUT
            if (from == "FROM_LOYALTY") {
                animType = AppCoreConstants.AnimationType.NONE
            }
            DataSourceHelper.getDealModuleInteractor().launch("DEALS", intent, baseActivity, -1, animType)
        }
    }

    /**
     * Module keys passed to the interactors' launch calls to pick which screen opens.
     */
    private val DEALS_MODULE = "DEALS"
    private val REWARDS_AND_DEALS_MODULE = "REWARDS_AND_DEALS"
    private val DEALS_REWARDS_VIEW_ALL_ACTIVITY = "REWARDS_DEALS_VIEW_ALL_ACTIVITY"

    /**
     * Example paths: a subscription opt-out always opens the rewards-and-deals module. Otherwise,
     * with loyalty enabled and subscriptions present, a user who is not opted in on the home
     * screen with GDPR off gets the plain deals module. The same user on the loyalty screen gets
     * the view-all screen without analytics. All remaining users there get the view-all screen
     * with analytics. Without loyalty, the deals module opens.
     */
    private fun launchDealActivity() {
        val fragmentLoadedKey = "FROM_LOYALTY" == loadedFor
        val intent = Intent()
        intent.putExtra("NAVIGATION_FROM_HOME", true)
        intent.putExtra("NAVIGATION_FROM_HOME_DEALS", true)
        val accountProfileInteractor = DataSourceHelper.getAccountProfileInteractor()
        if (DataSourceHelper.getAccountProfileInteractor().isSubscription30OptOut) {
            DataSourceHelper.getDealLoyaltyModuleInteractor()
                .launch(
                    REWARDS_AND_DEALS_MODULE, intent, baseActivity, -1, AppCoreConstants.AnimationType.ENTER_SLIDE_IN_RIGHT_EXIT_SLIDE_OUT_LEFT
                )
        } else if (DataSourceHelper.getDealLoyaltyModuleInteractor()
            .isLoyaltyEnabled && accountProfileInteractor.isLoyaltySubscriptionsPresent
        ) {
            if (!DataSourceHelper.getAccountProfileInteractor()
                    .isGDPREnabled && DataSourceHelper.getAccountProfileInteractor().isLoyaltyNotOpted && !fragmentLoadedKey
            ) {
                DataSourceHelper.getDealModuleInteractor()
                    .launch(
                        DEALS_MODULE, intent, baseActivity, -1, AppCoreConstants.AnimationType.ENTER_SLIDE_IN_RIGHT_EXIT_SLIDE_OUT_LEFT
                    )
            } else {
                if (accountProfileInteractor.isLoyaltyNotOpted && !accountProfileInteractor.isGDPREnabled) {
                    // do nothing
                } else {
                    triggerLoyaltyAnalytics()
                }
                intent.putExtra(
                    "NAVIGATION_FROM_VIEWALL_TYPE",
                    "VIEWALL_DEALS"
                )
                DataSourceHelper.getDealLoyaltyModuleInteractor()
                    .launch(
                        DEALS_REWARDS_VIEW_ALL_ACTIVITY, intent, baseActivity, -1, AppCoreConstants.AnimationType.ENTER_SLIDE_IN_RIGHT_EXIT_SLIDE_OUT_LEFT
                    )
            }
        } else {
            DataSourceHelper.getDealModuleInteractor()
                .launch(
                    DEALS_MODULE, intent, baseActivity, -1, AppCoreConstants.AnimationType.ENTER_SLIDE_IN_RIGHT_EXIT_SLIDE_OUT_LEFT
                )
        }
    }

    /**
     * Returns before creating any view model when there is no activity, leaving all three null.
     * ViewModelProvider(this) returns the same instances on later calls, so re-running from
     * onStart reuses them.
     */
    private fun initUiViewModelObservers() {
        if (baseActivity == null) {
            return
        }
        dealSnapViewModel =
            ViewModelProvider(this).get(McdHomeDealSectionSnap::class.java)
        punchCardViewModel =
            ViewModelProvider(this).get(PunchCardHelperViewModel::class.java)

        analyticViewModel = ViewModelProvider(this).get(AnalyticViewModel::class.java)

        val observer =
            Observer<List<DealViewModel>> { deals -> this.observeDealChange(deals) }

        val dealCardShimmerObserver =
            Observer<Boolean> { b -> this.observeShowDealCardShimmer(b) }
        // Forwards each posted section index to the current adapter; an index that arrives before
        // the adapter exists is dropped, except that LiveData redelivers the latest value to new
        // observers.
        dealsIndexViewModel.getLiveData().observe(viewLifecycleOwner) { position -> dealAdapter?.setSectionPosition(position) }
        dealSnapViewModel?.getDeals()?.observe(viewLifecycleOwner, observer)
        punchCardViewModel?.showDealCardShimmer()?.observe(viewLifecycleOwner, dealCardShimmerObserver)
    }

    /**
     * The Boolean value is ignored; any emission hides the error card, shows the shimmer and
     * refetches.
     */
    private fun observeShowDealCardShimmer(b: Boolean?) {
        noDealsContainer?.findViewById<View>(R.id.rewardsAndDealsScreenNoDealsOrDealsErrorView)?.visibility = View.GONE
        startShimmer()
        presenter?.fetchDeals()
    }

    /**
     * Copies the input into a non-null list, so a null or empty input leads to
     * "SECTION_DATA_EMPTY". The notification and cache update happen on every emission, but the UI
     * is redrawn only while the shimmer is shown or when the presenter reports a change. Loyalty
     * mode redraws at once; home mode defers to onDataChanged.
     */
    private fun observeDealChange(deals: List<DealViewModel>?) {
        val dealList: MutableList<DealViewModel> = ArrayList()
        if (AppCoreUtils.isNotEmpty(deals)) {
            dealList.addAll(deals as List<DealViewModel>)
        }
        val notificationValue =
            if (AppCoreUtils.isEmpty(dealList)) "SECTION_DATA_EMPTY"
            else "SECTION_DATA_RECEIVED"

        this.dealList = deals
        if (showShimmer || (presenter?.shouldUpdate(dealList) ?: false)) {
            if ("FROM_LOYALTY" == loadedFor) {
                setDealsDataUI(dealList)
            } else onDataChanged()
        }
        sendNotification(notificationValue)
        presenter?.addToCache(dealList)
    }

    /**
     * The retry flag is the inverse of having cached deals, so a retry is offered only when the
     * fallback is the empty view.
     */
    private fun setDefaultView() {
        val deals = presenter?.getNonExpiredDealDataForUI()
        val nonEmpty = AppCoreUtils.isNotEmpty(deals)
        presenter?.setShowLoyaltyRetry(!nonEmpty)
        if (nonEmpty) {
            setDealsDataUI(deals)// populate deals
        } else {
            setErrorNoDataView()
        }
    }

    /**
     * In loyalty mode the error card reflects whether the last fetch failed with an API exception;
     * in home mode the empty container becomes the current view and gets spoken descriptions.
     */
    private fun setErrorNoDataView() {
        viewAllView?.visibility = View.GONE
        dealLayoutView?.visibility = View.GONE

        if ("FROM_LOYALTY" == loadedFor) {
            setLoyaltyErrorCardView(dealSnapViewModel?.isApiException() ?: false)
        } else {
            noDealsContainer?.contentDescription =
                getString(R.string.daily_deals) + ", " + getString(R.string.on_everything_you_love)
            (mNoDataViewDeals)?.contentDescription =
                mNoDataViewDeals?.text.toString() + " button"
            currentView = noDealsContainer
            // The "stay tuned" texts replace the default empty-state texts and hide the button
            // only when this account flag is off.
            if (!DataSourceHelper.getAccountProfileInteractor()
                    .isCCPARRLoyaltyEnabled
            ) {
                showUpdatedNoView()
            }
        }
        noDealsContainer?.visibility = View.VISIBLE
    }

    /**
     * Setting loyalty error view card
     * @param apiException
     */
    private fun setLoyaltyErrorCardView(apiException: Boolean) {
        mTitle?.visibility = View.VISIBLE
        val errorCard = noDealsContainer?.findViewById<CardView>(R.id.rewardsAndDealsScreenNoDealsOrDealsErrorView)
        initErrorCardView(apiException, errorCard).setOnClickListener {
            AccessibilityUtil.requestFocusIfAccessibilitySettingEnabled(shimmerView, "")
            presenter?.fetchDeals()
            errorCard?.visibility = View.GONE
            startShimmer()
            AnalyticsHelper.getLoyaltyInstance()
                .trackLoyaltyEvent(
                    "Refresh > Deals",
                    "Dashboard",
                    "Loyalty"
                )
        }
    }

    /**
     * Differs from setDefaultView only on the empty path: it shows the shimmer and waits for the
     * fetch instead of showing the empty view.
     */
    private fun loyaltyFlow() {
        val deals = presenter?.getNonExpiredDealDataForUI()
        val nonEmpty = AppCoreUtils.isNotEmpty(deals)
        presenter?.setShowLoyaltyRetry(!nonEmpty)
        if (nonEmpty) {
            setDealsDataUI(deals)// populate deals
        } else {
            startShimmer()// show shimmer view
        }
    }

    /**
     * Each mode gets its own spoken description for the loading placeholder before the base class
     * sets it up.
     */
    private fun initShimmerViews(view: View) {
        shimmerView = view.findViewById(R.id.shimmer_view3)
        if ("FROM_LOYALTY" == loadedFor) {
            shimmerView?.contentDescription = getString(
                R.string.loyalty_section_loading, getString(
                    R.string.loyalty_section_deals
                )
            )
        } else {
            shimmerView?.contentDescription = getString(
                R.string.appmenu_deals
            ) + "." + getString(R.string.acs_heading) + "." + getString(
                R.string.content_loading_accessibility
            )
        }
        initShimmer(shimmerView)
    }

    /**
     * Inverse of setErrorNoDataView; in loyalty mode it also hides a previously shown error card
     * and reveals the section title.
     */
    private fun showDataView() {
        noDealsContainer?.visibility = View.GONE
        dealLayoutView?.visibility = View.VISIBLE
        currentView = dealLayoutView
        if ("FROM_LOYALTY" == loadedFor) {
            noDealsContainer?.findViewById<View>(R.id.rewardsAndDealsScreenNoDealsOrDealsErrorView)?.visibility =
                View.GONE
            mTitle?.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Uses requireView and home-layout ids, so it is only reached from the home branch of
     * setErrorNoDataView while a view exists.
     */
    private fun showUpdatedNoView() {

        val noDealsTitle = requireView().findViewById<TextView>(R.id.homeScreenNoDealsHeaderText)
        val noDealsCtaText = requireView().findViewById<TextView>(R.id.homeScreenNoDealsSubHeaderText)
        val noDealsButtonText = requireView().findViewById<TextView>(R.id.homeScreenNoDealsDealsViewDealsButton)
        noDealsTitle.setText(R.string.stay_tuned)
        noDealsCtaText.setText(R.string.more_deals_coming_soon)
        noDealsButtonText.visibility = View.GONE
    }

    /**
     * An empty list routes to the empty or error view and leaves the adapter untouched; otherwise
     * the adapter is created once and updated after that.
     */
    private fun updateDealLst(deals: List<DealViewModel>?) {
        if (AppCoreUtils.isEmpty(deals)) {
            setErrorNoDataView()
            return
        }
        if (dealAdapter == null) {
            dealAdapter = HomeDealAdapter(deals!!, loadedFor)
            dealCarousel?.adapter = dealAdapter
            dealAdapter?.setListener(this)
        } else {
            dealAdapter?.updateDealsList(deals!!)
        }
        if ("FROM_LOYALTY" == loadedFor) {
            setAccessibilityForLoyalty()
            dealAdapter?.setSectionPosition(loyaltyCarouselPosition)
        }
        showDataView()
    }

    /**
     * onDataLoaded runs even when updateDealLst fell back to the empty view, and view-all
     * visibility is decided again for every list.
     */
    private fun setDealsDataUI(deals: List<DealViewModel>?) {
        updateDealLst(deals)
        if (presenter?.isViewAllEnable(deals) ?: false) {
            currentDeals = deals
            viewAllView?.visibility = View.VISIBLE
        } else viewAllView?.visibility = View.GONE
        onDataLoaded()
    }

    /**
     * Sent only from launchDealActivity, on the path that opens the view-all screen.
     */
    private fun triggerLoyaltyAnalytics() {
        AnalyticsHelper.getLoyaltyInstance()
        .trackLoyaltyEventWithId("Deals > View All" + "", "Dashboard", "Loyalty",  "Loyalty > Loyalty Interaction",
            "801")
    }

    /**
     * The "Name" extra tells listeners which section the empty or received notification is about.
     */
    private fun sendNotification(notificationValue: String) {
        val bundle = Bundle()
        bundle.putString("Name", "DEALS")
        HomeDashboardHelper.sendNotification(notificationValue, bundle)
    }

    /**
     * If the placeholder had focus, focus moves to the loyalty header before the update is
     * announced, so the spoken message follows the new content.
     */
    private fun setAccessibilityForLoyalty() {
        if (AccessibilityUtil.isAccessibilityEnabled()) {
            if (shimmerView?.isAccessibilityFocused() == true) {
                AccessibilityUtil.requestFocusIfAccessibilitySettingEnabled(mHeaderLoyalty, "")
            }
            AccessibilityUtil.announceAccessibilityText(
                getString(
                    R.string.loyalty_section_content_updated, getString(
                        R.string.loyalty_section_deals
                    )
                ), 2000
            )
        }
    }

    /**
     * Redraws with the last raw list from observeDealChange, which may be null and then yields the
     * empty view.
     */
    override fun postOldDataAnimationEnd() {
        setDealsDataUI(dealList)
        super.postOldDataAnimationEnd()
    }

    /**
     * Acts only on provider-change broadcasts that actually flip location state. It recreates the
     * presenter if needed and updates the baseline so that repeated broadcasts with the same state
     * are ignored.
     */
    private fun initializeGPSChangeListener() {
        locationReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (AppCoreUtils.isValidActionForReceiver(intent, LocationManager.PROVIDERS_CHANGED_ACTION)
                    && locationEnabled != McdLocationManager.isLocationEnabled
                ) {
                    if (presenter == null) {
                        presenter =
                            HomeDealSectionPresenterImpl(
                                dealSnapViewModel,
                                this@HomeDealFragment,
                                loadedFor
                            )
                    }
                    presenter?.onLocationChangeUpdate()
                    locationEnabled = McdLocationManager.isLocationEnabled
                }
            }
        }
    }

}
