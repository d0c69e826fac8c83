/*
 * Builds the home dashboard from the section list that HomeDashboardViewModel publishes. Each
 * section with a known name gets its own FrameLayout in the scrolling LinearLayout, with its
 * fragment added through the child fragment manager. loadDashboard starts a performance trace and
 * asks the presenter for the sections. Sections then broadcast through NotificationCenter when
 * their data arrives or is empty, and each report goes to the presenter and to analytics with the
 * position map. When the presenter reports that all data is in, the trace is stopped once. Scroll
 * changes are forwarded to the listener held in AnalyticViewModel.
 */
package com.ralnotra.homedashboard.fragment

import kotlinx.coroutines.InternalCoroutinesApi
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.ralnotra.domain.flows.OrderFlowDomain
import com.ralnotra.domain.orders.ThankYouCardDomainImpl
import com.ralnotra.homedashboard.R
import com.ralnotra.homedashboard.activity.HomeDashboardActivity
import com.ralnotra.homedashboard.fragment.guestuser.HomeDealsGuestUserFragment
import com.ralnotra.homedashboard.fragment.order2_0.HomeOrderHeroFragmentV2
import com.ralnotra.homedashboard.model.HomeDashboardSection
import com.ralnotra.homedashboard.presenter.HomeDashboardPresenterImpl
import com.ralnotra.homedashboard.util.HomeDashboardHelper
import com.ralnotra.homedashboard.util.HomeDealHelper
import com.ralnotra.homedashboard.viewmodel.AnalyticViewModel
import com.ralnotra.homedashboard.viewmodel.HomeDashboardViewModel
import com.ralnotra.mcdcoreapp.common.fragment.McDBaseFragment
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.core.NotificationCenter
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor

/**
 * The home dashboard: one container per configured section, in the presenter's order, each
 * holding the section's fragment. Sections report through the notification center when their
 * data has loaded or is empty; once all have, the dashboard's loading trace ends and each section
 * learns its position for analytics.
 */
class HomeDashboardFragment : McDBaseFragment() {

    /**
     * Told when the dashboard scrolls, so sections can react to becoming visible.
     */
    interface NestedScrollListener {
        /**
         * Receives NestedScrollView's new and previous vertical scroll offsets, in pixels.
         */
        fun onScrollChanged(scrollY: Int, oldScrollY: Int)
    }

    private var presenter: HomeDashboardPresenterImpl? = null
    private lateinit var viewModel: HomeDashboardViewModel
    private lateinit var analyticViewModel: AnalyticViewModel
    private lateinit var sectionsContainer: LinearLayout
    private var noDataView: View? = null
    /**
     * Holds the 1-based position of each section that got a fragment, keyed by section name; it is
     * cleared and refilled on every showSections.
     */
    private val sectionPositions = HashMap<String, Int>()
    /**
     * True from loadDashboard until the trace is stopped, so the trace is stopped only once per
     * load even as later reports arrive.
     */
    private var monitoring = false

    /**
     * One receiver serves both actions; onSectionReported tells them apart by the intent's action.
     */
    private val sectionDataReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            onSectionReported(intent)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_home_dashboard, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sectionsContainer = view.findViewById(R.id.home_dashboard_sections)
        noDataView = view.findViewById(R.id.home_dashboard_no_data)
        // Both view models are scoped to the activity, so other fragments of the same activity get
        // the same instances.
        viewModel = ViewModelProvider(requireActivity()).get(HomeDashboardViewModel::class.java)
        analyticViewModel = ViewModelProvider(requireActivity()).get(AnalyticViewModel::class.java)
        view.findViewById<NestedScrollView>(R.id.home_dashboard_scroll)?.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
                analyticViewModel.nestedScrollListenerLiveData.value?.onScrollChanged(scrollY, oldScrollY)
            })
        // Created before the observers and loadDashboard below, which all go through presenter.
        presenter = HomeDashboardPresenterImpl(viewModel, getOrderFlowDomain(), ThankYouCardDomainImpl())
        viewModel.getSectionsLiveData().observe(viewLifecycleOwner, Observer { sections -> showSections(sections) })
        // Only a true value refetches the sections. It neither restarts the trace nor refetches
        // the pending order.
        viewModel.getRefreshLiveData().observe(viewLifecycleOwner, Observer { refresh ->
            if (refresh == true) {
                presenter?.fetchHomeSections()
            }
        })
        // Registered for both actions before loadDashboard starts the load.
        NotificationCenter.getSharedInstance().registerReceiver("SECTION_DATA_RECEIVED", sectionDataReceiver)
        NotificationCenter.getSharedInstance().registerReceiver("SECTION_DATA_EMPTY", sectionDataReceiver)
        loadDashboard()
    }

    override fun onDestroyView() {
        NotificationCenter.getSharedInstance().unregisterReceiver(sectionDataReceiver)
        presenter?.cleanUp()
        // With presenter cleared, late broadcasts and later calls to loadDashboard return early.
        presenter = null
        super.onDestroyView()
    }

    /**
     * The name of the trace that measures the dashboard's loading.
     */
    fun getMonitoringData(): String {
        return MONITORING_TRACE
    }

    /**
     * Loads the sections again, as when the screen is first shown.
     */
    fun loadDashboard() {
        // Returns without starting a trace when there is no presenter, that is, before
        // onViewCreated or after onDestroyView.
        val dashboardPresenter = presenter ?: return
        PerfAnalyticsInteractor.getInstance().startTrace(MONITORING_TRACE, MONITORING_TRACE)
        monitoring = true
        dashboardPresenter.fetchHomeSections()
        // The pending order is requested only for signed-in users.
        if (DataSourceHelper.getAccountProfileInteractor().isLoggedIn()) {
            dashboardPresenter.getPendingOrder()
        }
    }

    private fun getOrderFlowDomain(): OrderFlowDomain {
        return (requireActivity() as HomeDashboardActivity).orderFlowDomain
    }

    private fun showSections(sections: List<HomeDashboardSection>?) {
        // Old containers and all child fragments are dropped, so a new section list fully replaces
        // the previous one. The removals and the additions go in a single transaction.
        sectionsContainer.removeAllViews()
        sectionPositions.clear()
        val transaction = childFragmentManager.beginTransaction()
        childFragmentManager.fragments.forEach { transaction.remove(it) }
        var position = 0
        // Example: for sections HERO, an unknown name and MENU, HERO gets position 1 and MENU
        // position 2, while the unknown one gets no container.
        for (section in sections.orEmpty()) {
            // A section without a name is skipped and is never reported to the presenter.
            val name = section.sectionName ?: continue
            val fragment = createSectionFragment(name)
            if (fragment == null) {
                // A section with no screen of its own counts as empty, so loading can finish.
                presenter?.addSections(name, false)
                continue
            }
            position++
            sectionPositions[name] = position
            val sectionFrame = FrameLayout(requireContext())
            sectionFrame.id = getSectionContainerId(name)
            sectionFrame.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            sectionsContainer.addView(sectionFrame)
            transaction.replace(sectionFrame.id, fragment, name)
        }
        // commitAllowingStateLoss lets this run from a LiveData callback even after the fragment's
        // state is saved. The cost is that the change can be lost if that state is later restored.
        transaction.commitAllowingStateLoss()
        // The no-data view shows only when no section got a fragment.
        noDataView?.visibility = if (sectionPositions.isEmpty()) View.VISIBLE else View.GONE
        // Checked here as well, because sections without a screen are reported as empty right
        // away, inside the loop above.
        checkAllSectionsReported()
    }

    /**
     * The fragment that shows a section, or null for a section this screen has none for.
     */
    @OptIn(InternalCoroutinesApi::class)
    private fun createSectionFragment(sectionName: String): Fragment? {
        val arguments = Bundle()
        // Every section fragment gets TO_SHOW_SHIMMER set to true.
        arguments.putBoolean("TO_SHOW_SHIMMER", true)
        val fragment: Fragment = when (sectionName) {
            "HERO" -> HomeHeroFragment()
            "MENU" -> HomeMenuFragment()
            "DEALS" -> if (DataSourceHelper.getAccountProfileInteractor().isLoggedIn() || HomeDealHelper.isGuestBrowseDealsFlow()) {
                HomeDealFragment()
            } else {
                HomeDealsGuestUserFragment()
            }
            "BONUS_TILE" -> BonusTileFragment()
            "pendingOrder" -> HomeOrderFragmentV2()
            "orderHeroSection" -> HomeOrderHeroFragmentV2()
            "oneAppDeliveryOrderSection", "deliveryOrderSection" -> OneAppHomeDeliveryFragment()
            "pendingROAOrder", "cancelledROAOrder" -> ROAOrderTrackerHeroFragment()
            else -> return null
        }
        fragment.arguments = arguments
        return fragment
    }

    private fun getSectionContainerId(sectionName: String): Int {
        // An id from the presenter other than -1 wins; -1, or a missing presenter, falls through
        // to the choice by name below.
        val id = presenter?.getContainerId(sectionName) ?: -1
        if (id != -1) {
            return id
        }
        // The named sections always get the same id, while any other section gets a fresh
        // generated id on each call, so its container id changes between rebuilds.
        return when (sectionName) {
            "BONUS_TILE" -> 115
            "oneAppDeliveryOrderSection", "deliveryOrderSection" -> 118
            "pendingROAOrder", "cancelledROAOrder" -> 119
            else -> View.generateViewId()
        }
    }

    private fun onSectionReported(intent: Intent?) {
        val dashboardPresenter = presenter ?: return
        val extras = intent?.extras
        // A report with no intent, or without a Name extra, is ignored.
        val sectionName = extras?.getString("Name") ?: return
        // The action sets the flag: true for SECTION_DATA_RECEIVED, false for SECTION_DATA_EMPTY.
        dashboardPresenter.addSections(sectionName, "SECTION_DATA_RECEIVED" == intent.action)
        dashboardPresenter.addSectionDataId(sectionName, extras)
        // Passes the current position map so that analytics can place the reporting section.
        dashboardPresenter.sendAnalyticsSectionData(sectionName, analyticViewModel, sectionPositions, null)
        checkAllSectionsReported()
    }

    private fun checkAllSectionsReported() {
        val dashboardPresenter = presenter ?: return
        // Both conditions must hold. A refresh through the live data does not set monitoring
        // again, so it never stops a trace a second time.
        if (monitoring && dashboardPresenter.isAllDataReceived()) {
            monitoring = false
            // Stops the trace, passing the presenter's count of available sections.
            HomeDashboardHelper.stopDashboardMonitoring(MONITORING_TRACE, dashboardPresenter.getAvailableSectionsCount())
        }
    }

    companion object {
        /**
         * Used both as the trace's name and as the second argument to startTrace.
         */
        const val MONITORING_TRACE = "Home Dashboard Screen"
    }
}
