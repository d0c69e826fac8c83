/*
 * A fragment that shows a deals list inside a swipe-to-refresh container, with a category spinner
 * and a header image that scrolls along with the list, using a list adapter owned by the hosting
 * DealsActivity. Before inflating its layout, onCreateView may ask the activity to refresh deals
 * and show a busy indicator. onViewCreated then binds the views through the companion's
 * setupViews, which stops that indicator. Pull-to-refresh, onResume and being shown again after
 * hiding either call the activity to refresh or send screen tracking to analytics. The view fields
 * are assigned in setupViews and cleared in onDestroyView.
 */
package com.ralnotra.offer.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.activity.BaseActivity
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.fragment.McDBaseFragment
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.mcduikit.widget.McDLinearLayoutManager
import com.ralnotra.mcduikit.widget.McDToolBarView
import com.ralnotra.offer.R
import com.ralnotra.offer.activity.DealsActivity
import com.ralnotra.offer.adapter.DealsViewAdapter
import com.ralnotra.offer.util.DealHelper

open class DealsFragment : McDBaseFragment() {
    /**
     * When true, createDealsView refreshes deals even if the activity's host name does not match;
     * it is set only through setDealListingToForceFetch and is never reset in this class.
     */
    var forceFetch = false
    var scrollableImage: ImageView? = null
    var dealsRecyclerView: RecyclerView? = null
    var layoutManager: McDLinearLayoutManager? = null
    var swipeRefreshLayout: SwipeRefreshLayout? = null

    fun setDealListingToForceFetch(boolean: Boolean) {
        forceFetch = boolean
    }

    /**
     * Does nothing when the layout is null, which is the case before setupViews runs and after
     * onDestroyView, or when no refresh is showing.
     */
    open fun stopSwipeRefreshIndicator() {
        if (swipeRefreshLayout != null && swipeRefreshLayout!!.isRefreshing) {
            swipeRefreshLayout!!.isRefreshing = false
        }
    }

    /**
     * This is an inner class so it can reach the fragment's activity. It marks the refresh as
     * pull-initiated on DealsActivity before asking it to refresh.
     */
    open inner class DealsSwipeRefreshListener : SwipeRefreshLayout.OnRefreshListener {
        override fun onRefresh() {
            AnalyticsHelper
                .getInstance()
                .trackEvent(
                    "Pull Down Refresh",
                    "Offer",
                    "Offers > Deal Interaction",
                    "399"
                )
            // When the fragment is detached, the pull is still tracked but no refresh runs.
            if (activity != null) {
                (activity as DealsActivity).setPullToRefreshDeals(true)
                (activity as DealsActivity).refreshDeals()
            }
        }
    }

    override fun trackView() {
        // The screen view is counted only while the basket_holder container holds no fragment.
        if (activity?.supportFragmentManager?.findFragmentById(R.id.basket_holder) == null) {
            AnalyticsHelper
                .getExistingInstance()
                .trackScreenView(
                    "Offers",
                    "Offers",
                    "Offers > Deal View",
                    "65"
                )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The refresh decision is made in the companion, before the layout is inflated.
        return createDealsView(this, inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
    }

    /**
     * Detaching the listener and the activity-owned adapter keeps them from holding the destroyed
     * view hierarchy. super is called only after the references are cleared.
     */
    override fun onDestroyView() {
        scrollableImage = null
        layoutManager = null
        swipeRefreshLayout!!.setOnRefreshListener(null)
        swipeRefreshLayout = null
        dealsRecyclerView!!.adapter = null
        dealsRecyclerView = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        if (activity != null) {
            // On each start the toolbar is made visible and the non-popover mode is set with the
            // back drawable.
            val mcdToolBar: McDToolBarView? = (activity as McDBaseActivity).mcdToolBar
            if (mcdToolBar != null) {
                mcdToolBar.setToolBarVisible(true)
            }
            (activity as McDBaseActivity).setNonPopOverProperty(R.drawable.back, true, true, true)
            // A missing SHOW_BACK_NAVIGATION argument defaults to false, so the back button is
            // hidden unless a caller asks for it.
            if (arguments?.getBoolean("SHOW_BACK_NAVIGATION", false) == true) {
                (activity as BaseActivity).showToolBarBackBtn()
            } else {
                (activity as BaseActivity).hideToolBarBackBtn()
            }
        }
        // Recorded on every start, not only the first.
        PerfAnalyticsInteractor.getInstance().recordMetric("Deals Screen", "firstMeaningfulDisplay")
    }

    fun initViews(view: View) {
        setupViews(this, view)
    }

    override fun onResume() {
        super.onResume()
        if (activity != null) {
            (activity as McDBaseActivity).showHideBottomBagBar(true)
            PerfAnalyticsInteractor.getInstance().recordMetric("Deals Screen", "firstMeaningfulInteraction")
            if (activity is DealsActivity) {
                // This is the same adapter that setupViews attaches to the recycler view, so a
                // refresh here updates the visible list.
                val adapter: DealsViewAdapter? = (activity as DealsActivity).adapter
                // A single item means the deals have not been loaded yet
                if (adapter != null && adapter.deals.size == 1) {
                    (activity as DealsActivity).refreshDeals()
                }
            }
        }
    }

    override fun onHiddenChanged(boolean: Boolean) {
        super.onHiddenChanged(boolean)
        // The flag is true when the fragment becomes hidden, so only a reveal triggers screen
        // tracking.
        if (!boolean) {
            handleVisibilityChange(true)
        }
    }

    /** Shown again: the screen view is tracked as on a first show. */
    private fun handleVisibilityChange(visible: Boolean) {
        if (visible) {
            trackView()
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops the screen timing whose metrics were recorded in onStart and onResume.
        PerfAnalyticsInteractor.getInstance().stopScreenTracking("Deals Screen")
    }

    override fun onBackPressed(): Boolean {
        return super.onBackPressed()
    }

    companion object {
        /**
         * Fills the fragment's view fields from the inflated layout. The layout manager is created
         * before it is assigned to the recycler view, and the adapter is taken from the activity
         * when one is attached.
         */
        fun setupViews(dealsFragment: DealsFragment, view: View) {
            val dealsHeaderLayout = view.findViewById<LinearLayout>(R.id.deals_header)
            val spinner = view.findViewById<Spinner>(R.id.spinner)
            dealsFragment.scrollableImage = view.findViewById(R.id.scrollable_image)
            dealsFragment.layoutManager = McDLinearLayoutManager(ApplicationContext.getAppContext())
            dealsFragment.swipeRefreshLayout = view.findViewById(R.id.deals_swipe_container)
            if (dealsFragment.swipeRefreshLayout != null) {
                dealsFragment.swipeRefreshLayout!!.setOnRefreshListener(dealsFragment.DealsSwipeRefreshListener())
                // Pull-to-refresh is enabled in the guest browse flow, or otherwise only for a
                // logged-in user. For example, a logged-out user outside that flow cannot pull.
                dealsFragment.swipeRefreshLayout!!.isEnabled =
                    DealHelper.isGuestBrowseDealsFlow() || DataSourceHelper.getAccountProfileInteractor().isUserLoggedIn()
            }
            // The spinner's entries come from the deals_categories string array, each shown with
            // the simple_spinner_item layout.
            val adapter = ArrayAdapter
                .createFromResource(
                    ApplicationContext.getAppContext(),
                    R.array.deals_categories,
                    R.layout.simple_spinner_item
                )
            spinner.adapter = adapter

            dealsFragment.dealsRecyclerView = view.findViewById<View>(R.id.deals_view_holder) as RecyclerView
            dealsFragment.dealsRecyclerView!!.layoutManager = dealsFragment.layoutManager
            if (dealsFragment.activity != null) {
                dealsFragment.dealsRecyclerView!!.adapter =
                    (dealsFragment.activity as DealsActivity).adapter
            }
            dealsFragment.dealsRecyclerView!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                }
            })
            // The header layout is always hidden here.
            dealsHeaderLayout.visibility = View.GONE
            // Scrolls the header image together with the list
            dealsFragment.dealsRecyclerView!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Moves the image by the same dx and dy the list moved, keeping the two in
                    // step.
                    dealsFragment.scrollableImage!!.scrollBy(dx, dy)
                }
            })
            if (dealsFragment.activity != null) {
                (dealsFragment.activity as McDBaseActivity).setAccessibilityForBag(dealsFragment.dealsRecyclerView)
            }
            // Closes the indicator that createDealsView starts when it triggers a refresh.
            AppDialogUtilsExtended.stopDelayActivityIndicator()
        }

        fun createDealsView(
            dealsFragment: DealsFragment,
            inflater: LayoutInflater,
            container: ViewGroup?,
            savetInstanceState: Bundle?,
        ): View? {
            // A refresh runs when the host name equals "dealsRefresh" ignoring case (so
            // "DealsRefresh" matches too), or when forceFetch is set.
            if ((dealsFragment.activity != null &&
                    "dealsRefresh".equals((dealsFragment.activity as DealsActivity).hostName, ignoreCase = true))
                || dealsFragment.forceFetch
            ) {
                if (dealsFragment.activity != null) {
                    (dealsFragment.activity as BaseActivity).hideNotification()
                }
                (dealsFragment.activity as DealsActivity).refreshDeals()
                // The indicator is started with an empty message and is stopped later at the end
                // of setupViews.
                AppDialogUtilsExtended.startActivityIndicator(dealsFragment.activity, "")
            }
            val layout = R.layout.fragment_deals
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            return inflater.inflate(layout, container, false)
        }
    }
}
