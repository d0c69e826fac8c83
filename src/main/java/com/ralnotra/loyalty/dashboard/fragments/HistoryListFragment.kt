/*
 * Runs a loyalty points history screen with two parts: a paged transaction list inside a
 * NestedScrollView, and a points-expiration section. Both are fed by LiveData from a
 * fragment-scoped view model. onCreateView binds the layout and gets the view model. onViewCreated
 * then registers observers, builds the list and starts the first fetch. Every observer funnels
 * into handleErrorScenario and handleApiSuccessScenario, which read the view model's fetched and
 * failed flags to choose between the full, history-only and points-only error panels or the
 * content. Paging relies on hasMorePages and isLoadingMore: reaching the bottom appends a
 * placeholder row and requests the next page, while performance traces bracket the screen's
 * lifetime.
 */
package com.ralnotra.loyalty.dashboard.fragments

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.CheckBox
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.loyalty.dashboard.adapter.LoyaltyHistoryAdapter
import com.ralnotra.loyalty.dashboard.databinding.FragmentHistoryListBinding
import com.ralnotra.loyalty.dashboard.model.McDGroupedTransactionHistory
import com.ralnotra.loyalty.dashboard.ui.PointExpirationHistoryUtil
import com.ralnotra.loyalty.dashboard.viewmodel.LoyaltyHistoryViewModel
import com.ralnotra.loyalty.dashboard.viewmodel.ViewModelFactory
import com.ralnotra.mcdcoreapp.R
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.fragment.McDBaseFragment
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.ListUtils
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.loyalty.dashboard.R as LoyaltyR

/**
 * Also acts as the binding's click listener, though onClick only handles the close button; the
 * retry, view-more and redeem buttons get lambdas in setupView.
 */
class HistoryListFragment : McDBaseFragment(), View.OnClickListener {

    /**
     * Created in setHistoryList; the paging and rebinding code dereferences it with !!, so
     * setHistoryList must run before any of them.
     */
    @JvmField
    var adapter: LoyaltyHistoryAdapter? = null
    private var binding: FragmentHistoryListBinding? = null
    /**
     * Assigned in onCreateView, so every observer, refresh and scenario method needs onCreateView
     * to have run first.
     */
    private lateinit var viewModel: LoyaltyHistoryViewModel
    /**
     * Cached from the grouped-history observer so handleApiSuccessScenario can still render it
     * when a later history result is what completes both calls.
     */
    private var groupedHistory: McDGroupedTransactionHistory? = null
    lateinit var recyclerView: RecyclerView
    /**
     * Mirrors the view model's continue-pagination flag; both the scroll path and the
     * last-item-bind path refuse to load more while it is false.
     */
    @JvmField
    var hasMorePages = false
    /**
     * Set true when a page request starts and false when a list, empty message or list error
     * arrives, so repeated bottom-of-scroll events do not request the same page twice.
     */
    @JvmField
    var isLoadingMore = false
    private var isPointsExpanded = false
    /**
     * Counts animation repeats across whichever refresh icon is spinning, because all three icons
     * share this one counter; it resets to zero on the fourth repeat.
     */
    private var refreshTapCount = 0

    /**
     * Both screen traces start before inflation so the display trace covers layout work. The
     * lifecycle owner lets LiveData bindings in the layout update, and passing this as click
     * listener routes the close button to onClick.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        PerfAnalyticsInteractor.startTraces(
            "Loyalty History List Screen",
            true,
            "firstMeaningfulDisplay",
            "firstMeaningfulInteraction"
        )
        binding =
            DataBindingUtil.inflate(inflater, LoyaltyR.layout.fragment_history_list, container, false)
        viewModel = getViewModel()
        binding?.setViewModel(viewModel)
        binding?.setLifecycleOwner(viewLifecycleOwner)
        binding?.setClickListener(this)
        return binding?.root
    }

    /**
     * Called on the first history list or list error, so the interaction trace ends once the user
     * has something to act on.
     */
    private fun stopLoyaltyMeaningfulInteraction() {
        PerfAnalyticsInteractor.getInstance().stopTrace("Loyalty History List Screen", "firstMeaningfulInteraction")
    }

    /**
     * The activity is finished before the exit animation is set; the cast assumes the host extends
     * McDBaseActivity.
     */
    override fun onClick(v: View) {
        if (v.id == LoyaltyR.id.loyaltyHistoryCloseButton) {
            val activity = requireActivity()
            activity.finish()
            (activity as McDBaseActivity).setPendingAnimation(
                AppCoreConstants.AnimationType.ENTER_FADE_IN_EXIT_SLIDE_DOWN_BOTTOM
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupView(view, savedInstanceState)

    }
    override fun onStart() {
        super.onStart()
        // The display trace ends when the fragment becomes visible, independently of when data
        // arrives.
        PerfAnalyticsInteractor.getInstance().stopTrace("Loyalty History List Screen", "firstMeaningfulDisplay")
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen discards any traces still running, such as the interaction trace if
        // no data came back.
        PerfAnalyticsInteractor.getInstance().clearTraces("Loyalty History List Screen")
    }

    private fun setupView(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // The superclass onViewCreated is called here rather than in onViewCreated itself.
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before fetchData(true) so the first results reach them. The
        // stored last history map entry is removed before that initial fetch, while later pages
        // hand the current entry to the view model in pullRefreshHistoryData.
        addObserver()
        setHistoryList()
        AppCoreUtils.removeLastHistoryMapEntry()
        viewModel.fetchData(true)
        binding?.pointsBalanceLayout?.viewMoreLessBtnContainer?.setOnClickListener { v -> onViewMoreLessClicked(v) }
        binding?.pointsBalanceLayout?.loyaltyHistoryRedeemNowButton?.setOnClickListener { v -> onRedeemNowClicked(v) }
        binding?.fullErrorLayout?.retryButton?.setOnClickListener { v -> onRefreshClicked(v) }
        binding?.pointsBalanceErrorLayout?.retryButton?.setOnClickListener { v -> onPointsRefreshClicked(v) }
        binding?.historyErrorLayout?.retryButton?.setOnClickListener { v -> onHistoryRetryClicked(v) }
    }

    /**
     * A null value is ignored. The full-screen indicator appears only while the history list is
     * empty, so later page loads show only the placeholder row; false stops every indicator.
     */
    private fun onLoadingChanged(showLoading: Boolean?) {
        showLoading?.let {
            if (it) {
                if (ListUtils.isEmpty(viewModel.getHistoryList().value)) {
                    AppDialogUtilsExtended.startActivityIndicator(requireActivity(), "")
                }
            } else {
                AppDialogUtilsExtended.stopAllActivityIndicators()
            }
        }
    }

    private fun onRecordSetCountChanged(continuePagination: Boolean) {
        hasMorePages = continuePagination
    }

    /**
     * Null or false is ignored. The check is posted to the RecyclerView so it runs after the
     * current bind and layout pass, when heights are settled.
     */
    private fun onLastItemBindChanged(status: Boolean?) {
        if (status == true && hasMorePages) {
            recyclerView.post { onLastItemBound() }
        }
    }

    /**
     * Loads the next page only when the list is shorter than the screen. In that case the outer
     * scroll view cannot reach a scrolled bottom and the scroll listener would never fire. For
     * example, screen 2000px with list 1200px loads at once, while a 2400px list waits for
     * scrolling.
     */
    private fun onLastItemBound() {
        if (AppCoreUtils.isActivityAlive(
                hostActivity
            ) && historyLastItemPositionCheck()
        ) {
            pullRefreshHistoryData()
        }
    }

    /**
     * The new list value is ignored; the method only recomputes panels from the view model's
     * flags.
     */
    private fun onHistoryListChanged(loyaltyTransactionHistoryDetails: List<*>?) {
        showHistoryList()
    }

    private fun onHistoryMessageChanged(message: String?) {
        showHistoryMessage()
    }

    /**
     * Only true forces a full adapter rebind; false leaves rows as they are.
     */
    private fun onPointsDisclaimerChanged(showPointsDisclaimer: Boolean) {
        notifyAdapterIfShown(showPointsDisclaimer)
    }

    private fun onListError(mcdEx: McDException?) {
        handleListError(mcdEx)
    }

    /**
     * Unlike list errors, a points-expiration error only recomputes the error panels, with no
     * success rendering and no change to isLoadingMore.
     */
    private fun onErrorObserved(error: McDException?) {
        refreshErrorState()
    }

    private fun onViewMoreLessClicked(v: View) {
        togglePointExpiration()
    }

    private fun onGroupedHistoryChanged(mcDGroupedTransactionHistory: McDGroupedTransactionHistory?) {
        showGroupedHistory(mcDGroupedTransactionHistory)
    }

    /**
     * Scroll offsets are unused; only whether the content bottom has been reached matters.
     */
    private fun onScrollChanged(
        v: NestedScrollView,
        scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int
    ) {
        checkScrollToLoadMore(v)
    }

    /**
     * Logs analytics before navigating to the dashboard activity through the shared module
     * interactor.
     */
    private fun onRedeemNowClicked(v: View) {
        trackRedeemNowCTAClick()
        DataSourceHelper.getDealLoyaltyModuleInteractor()
            .showLoyaltyDashBoardActivity(hostActivity)
    }

    /**
     * The full-error retry refetches both sources, while each partial retry below refetches only
     * its own source. Each retry spins the refresh icon of the panel that was tapped.
     */
    private fun onRefreshClicked(v: View) {
        refreshHistoryAndPoints()
    }

    private fun onPointsRefreshClicked(v: View) {
        refreshPointsBalance()
    }

    private fun onHistoryRetryClicked(v: View) {
        refreshHistoryOnly()
    }

    fun refreshHistoryAndPoints() {
        viewModel.fetchLoyaltyHistoryList()
        viewModel.fetchPointsExpirationTransactionHistory()
        startRefreshIcon(binding?.fullErrorLayout?.refreshIcon)
    }

    private fun refreshPointsBalance() {
        viewModel.fetchPointsExpirationTransactionHistory()
        startRefreshIcon(binding?.pointsBalanceErrorLayout?.refreshIcon)
    }

    private fun refreshHistoryOnly() {
        viewModel.fetchLoyaltyHistoryList()
        startRefreshIcon(binding?.historyErrorLayout?.refreshIcon)
    }

    /**
     * Compares screen height with the RecyclerView height in pixels; the !! requires both binding
     * and RecyclerView to exist.
     */
    private fun isScreenTallerThanList(): Boolean = AppCoreUtilsExtended.getScreenHeight(requireActivity()) > binding?.historyRecyclerView?.height!!

    // region -------------------------- Scrolling Handling -------------------
    fun checkScrollToLoadMore(v: NestedScrollView) {
        // The last child is the scroll view's content, and diff is how far its bottom lies below
        // the viewport's bottom edge.
        val view = v.getChildAt(v.childCount - 1)
        val diff = view!!.bottom -
                (v.height + v.scrollY)
        // Only an exact zero counts. For example, content bottom 3000, viewport height 1800 and
        // scrollY 1200 give diff 0 and trigger a load if items exist, no load is running and more
        // pages remain.
        if (diff == 0 && !ListUtils.isEmpty(adapter!!.items) && !isLoadingMore) {
            if (hasMorePages) {
                pullRefreshHistoryData()
            }
        }
    }
    // endregion

    // region -------------------------- UI Handling -------------------
    fun pullRefreshHistoryData() {
        // A null item acts as the loading placeholder row at the end. For example, with 20 rows
        // the null lands at index 20, which is then inserted, notified and scrolled to.
        adapter!!.items.add(null)
        adapter!!.notifyItemInserted(adapter!!.items.size - 1)
        recyclerView.scrollToPosition(adapter!!.items.size - 1)
        // Set before the fetch so scroll events arriving while the request is pending are ignored.
        isLoadingMore = true
        viewModel.setLastHistoryMapEntry(AppCoreUtils.getLastHistoryMapEntry())
        // The false argument marks a follow-up page fetch, unlike the true in setupView.
        viewModel.fetchData(false)
    }

    /**
     * Nested scrolling is turned off so the outer NestedScrollView scrolls everything. That is why
     * load-more watches the scroll view rather than the RecyclerView.
     */
    fun setHistoryList() {
        recyclerView = binding?.historyRecyclerView!!
        recyclerView.setHasFixedSize(true)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.layoutManager = LinearLayoutManager(hostActivity, RecyclerView.VERTICAL, false)
        adapter = LoyaltyHistoryAdapter(viewModel)
        recyclerView.adapter = adapter

        // scrollListener is a property initialized at construction, so it already exists when this
        // runs after view creation.
        binding?.historyScrollView!!.setOnScrollChangeListener(scrollListener)
    }
    // endregion

    // region -------------------------- Refresh Icon Handling -------------------
    fun startRefreshIcon(mRefreshIcon: CheckBox?) {
        val anim =
            AnimationUtils.loadAnimation(context, R.anim.rotation)
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                McDLog.debug("Un-used Method")
            }

            override fun onAnimationEnd(animation: Animation) {
                setRepeatCountFour(animation)
            }

            override fun onAnimationRepeat(animation: Animation) {
                restartRefreshIcon(animation, mRefreshIcon)
            }
        })
        mRefreshIcon!!.startAnimation(anim)
    }

    private fun setRepeatCountFour(animation: Animation) {
        animation.repeatCount = 4
    }

    private fun restartRefreshIcon(animation: Animation, mRefreshIcon: CheckBox?) {
        onRefreshIconAnimationRepeat(
            mRefreshIcon
        )
    }

    /**
     * Keeps the icon checked while spinning. On the fourth counted repeat it clears the animation,
     * resets the shared counter, unchecks the icon and marks it not important for accessibility.
     */
    fun onRefreshIconAnimationRepeat(mRefreshIcon: CheckBox?) {
        refreshTapCount += 1
        if (!mRefreshIcon!!.isChecked) {
            mRefreshIcon.isChecked = true
        }
        if (refreshTapCount == 4) {
            mRefreshIcon.clearAnimation()
            refreshTapCount = 0
            mRefreshIcon.isChecked = false
            AccessibilityUtil.setImportantForAccessibilityNo(mRefreshIcon)
        }
    }

    // endregion

    fun addErrorObserver() {
        // General errors go through handleListError, which also ends loading-more and the
        // interaction trace; points-expiration errors only refresh panel state.
        with(viewModel) {
            getError().observe(viewLifecycleOwner) {
                onListError(it)
            }
            getPointsExpirationError().observe(viewLifecycleOwner) {
                onErrorObserved(it)
            }
        }
    }

    /**
     * The loading observer is registered first so the indicator reacts before any data or error
     * observer runs.
     */
    fun addObserver() {
        addLoadingObserver()
        addErrorObserver()

        addHistoryListObserver()
        addRecordSetCountObserver()
        addLastItemBindObserver()
        addGroupedTransactionHistoryObserver()
    }

    fun addRecordSetCountObserver() {
        viewModel.getContinuePagination().observe(
            viewLifecycleOwner
        ) {
            onRecordSetCountChanged(it)
        }
    }

    fun addHistoryListObserver() {
        viewModel.apply {
            getHistoryList().observe(viewLifecycleOwner) {
                onHistoryListChanged(it)
            }
            getEmptyHistoryHeader().observe(viewLifecycleOwner) {
                onHistoryMessageChanged(it)
            }
            getShowPointsDisclaimer().observe(viewLifecycleOwner) {
                onPointsDisclaimerChanged(it)
            }
        }
    }

    fun addLastItemBindObserver() {
        viewModel.getHistoryListLastItemBind().observe(
            viewLifecycleOwner
        ) {
            onLastItemBindChanged(it)
        }
    }

    fun addLoadingObserver() {
        viewModel.getLoadingObservable().observe(
            viewLifecycleOwner
        ) {
            onLoadingChanged(it)
        }
    }

    fun addGroupedTransactionHistoryObserver() {
        viewModel.getMcDGroupedTransactionHistoryItems().observe(
            viewLifecycleOwner
        ) { mcDGroupedTransactionHistory ->
            onGroupedHistoryChanged(
                mcDGroupedTransactionHistory
            )
        }
    }

    /**
     * Scoped to this fragment, so the same instance survives recreation of the fragment's view.
     * The factory is built from the application context.
     */
    fun getViewModel(): LoyaltyHistoryViewModel {
        return ViewModelProvider(
            this, ViewModelFactory.getInstance(
                ApplicationContext.getAppContext() as Application
            )
        )[LoyaltyHistoryViewModel::class.java]
    }

    fun historyLastItemPositionCheck(): Boolean {
        return isScreenTallerThanList()
    }

    /**
     * The page name and type are set in the data layer before trackView and trackEvent so both
     * calls carry them.
     */
    fun trackRedeemNowCTAClick() {
        val analyticsHelper = AnalyticsHelper.getInstance()
        analyticsHelper.setDataLayer("page.pageName", "MyMcDonald's > Rewards & Deals Hub > History")
        analyticsHelper.setDataLayer(
            "page.pageType",
            "MyMcDonald's > Rewards & Deals"
        )
        analyticsHelper.trackView("MyMcDonald's > Rewards & Deals Hub > History", null)
        analyticsHelper.trackEvent(
            "Redeem Now",
            "Loyalty History",
            "Loyalty > Loyalty Interaction",
            "1063"
        )
    }

    /**
     * Arriving grouped data clears the points and full error panels. It is cached before
     * handleApiSuccessScenario, which reads the field rather than the argument.
     */
    private fun showGroupedHistory(mcDGroupedTransactionHistory: McDGroupedTransactionHistory?) {
        handleErrorScenario()
        with(binding?.pointsBalanceErrorLayout) {
            this?.errorContainer?.visibility = View.GONE

        }

        binding?.fullErrorLayout?.errorContainer?.visibility = View.GONE
        groupedHistory = mcDGroupedTransactionHistory
        handleApiSuccessScenario()

    }

    /**
     * Hides the history and full error panels, recomputes the remaining errors and clears
     * isLoadingMore before rendering success.
     */
    private fun showHistoryList() {
        stopLoyaltyMeaningfulInteraction()
        binding?.fullErrorLayout?.errorContainer?.visibility = View.GONE
        binding?.historyErrorLayout?.errorContainer?.visibility = View.GONE
        handleErrorScenario()
        isLoadingMore = false
        handleApiSuccessScenario()
    }

    private fun showHistoryMessage() {
        binding?.fullErrorLayout?.errorContainer?.visibility = View.GONE
        binding?.historyErrorLayout?.errorContainer?.visibility = View.GONE
        handleErrorScenario()
        isLoadingMore = false
        handleApiSuccessScenario()    }

    /**
     * Success rendering runs only when an exception object is present; a null error just
     * recomputes the error panels.
     */
    private fun handleListError(mcdEx: McDException?) {
        stopLoyaltyMeaningfulInteraction()
        isLoadingMore = false
        handleErrorScenario()
        if (null != mcdEx) {
            handleApiSuccessScenario()
        }
    }

    private fun refreshErrorState() {
        handleErrorScenario()
    }

    /**
     * Does nothing until the view model reports both calls succeeded. The expiration section shows
     * only for a non-empty cached expiration list, and loading is forced off either way.
     */
    fun handleApiSuccessScenario() {
        if (viewModel.isBothApiCallSuccess) {
            val history = groupedHistory
            if (history != null && AppCoreUtils.isNotEmpty(history.mcDExpirationGroupedHistoryList)) {
                binding?.pointsExpirationContainer?.visibility = View.VISIBLE
                binding?.pointsBalanceLayout?.pointsExpirationLayout?.visibility = View.VISIBLE
                PointExpirationHistoryUtil.showPointExpirationHistory(
                    groupedHistory,
                    binding,
                    hostActivity
                )
            } else {
                binding?.pointsExpirationContainer?.visibility = View.GONE
                binding?.pointsBalanceLayout?.pointsExpirationLayout?.visibility = View.GONE
            }
            viewModel.getLoadingObservable().value = false
        }
    }

    /**
     * Does nothing until both calls have finished. The three branches are mutually exclusive by
     * the two failed flags, and when neither failed no panel is changed here.
     */
    fun handleErrorScenario() {
        if (viewModel.isHistoryApiFetched && viewModel.isPointsExpirationApiFetched) {
            viewModel.getLoadingObservable().value = false

            if (viewModel.isHistoryApiFailed && viewModel.isPointsExpirationApiFailed) {
                binding?.fullErrorLayout?.errorContainer?.visibility = View.VISIBLE
                binding?.fullErrorLayout?.loyaltyHistoryErrorSubHeader?.text = resources.getString(
                    LoyaltyR.string.sorry_unable_to_load_points_balance_and_points_history
                )
                binding?.pointsBalanceLayout?.pointsExpirationLayout?.visibility = View.GONE
                binding?.pointsBalanceErrorLayout?.errorContainer?.visibility = View.GONE
                binding?.pointsExpirationContainer?.visibility = View.GONE
                binding?.historyHeader?.root?.visibility = View.GONE
                binding?.historyRecyclerView?.visibility = View.GONE
                binding?.historyErrorLayout?.errorContainer?.visibility = View.GONE
            }

            if (viewModel.isHistoryApiFailed && !viewModel.isPointsExpirationApiFailed) {
                binding?.historyErrorLayout?.loyaltyHistoryErrorTitleText?.text = resources.getString(
                    LoyaltyR.string.sorry_unable_to_load_points_history
                )
                binding?.historyErrorLayout?.errorContainer?.visibility = View.VISIBLE
                binding?.historyHeader?.root?.visibility = View.GONE
                binding?.historyRecyclerView?.visibility = View.GONE
                binding?.fullErrorLayout?.errorContainer?.visibility = View.GONE
            }

            // pointsExpirationLayout is set VISIBLE and then GONE, so it ends hidden while the
            // points error panel and its container show.
            if (viewModel.isPointsExpirationApiFailed && !viewModel.isHistoryApiFailed) {
                binding?.pointsBalanceErrorLayout?.loyaltyHistoryErrorTitleText?.text = resources.getString(
                    LoyaltyR.string.sorry_unable_to_load_points_balance
                )
                binding?.pointsBalanceLayout?.pointsExpirationLayout?.visibility = View.VISIBLE
                binding?.pointsBalanceErrorLayout?.errorContainer?.visibility = View.VISIBLE
                binding?.pointsExpirationContainer?.visibility = View.VISIBLE
                binding?.pointsBalanceLayout?.pointsExpirationLayout?.visibility = View.GONE
                binding?.fullErrorLayout?.errorContainer?.visibility = View.GONE
            }
        }
    }

    /**
     * isPointsExpanded tracks which state the expansion utility last applied, so each tap flips
     * both the list and the button label.
     */
    private fun togglePointExpiration() {
        if (!isPointsExpanded) {
            PointExpirationHistoryUtil.expandPointExpirationList(binding)
            PointExpirationHistoryUtil.setViewLessButton(binding, requireContext())
            isPointsExpanded = true
        } else {
            PointExpirationHistoryUtil.collapsePointExpirationList(binding)
            PointExpirationHistoryUtil.setViewMoreButton(binding, requireContext())
            isPointsExpanded = false
        }
    }

    /**
     * A null adapter means setHistoryList has not run yet, so nothing is notified.
     */
    private fun notifyAdapterIfShown(showPointsDisclaimer: Boolean) {
        if (this.adapter != null && showPointsDisclaimer) {
            adapter!!.notifyDataSetChanged()
        }
    }

    private val scrollListener = NestedScrollView.OnScrollChangeListener { v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int -> onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY) }

    companion object {
        @JvmStatic
        fun newInstance(): HistoryListFragment {
            return HistoryListFragment()
        }
    }
}
