package com.ralnotra.homedashboard.activity

import android.content.BroadcastReceiver
import android.content.IntentFilter
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.ralnotra.androidsdk.SDKManager
import com.ralnotra.domain.flows.OrderFlowDomain
import com.ralnotra.homedashboard.HomeDashboardState
import com.ralnotra.homedashboard.R
import com.ralnotra.homedashboard.fragment.HomeDashboardFragment
import com.ralnotra.homedashboard.presenter.HomeStatePresenter
import com.ralnotra.homedashboard.presenter.HomeStatePresenterImpl
import com.ralnotra.homedashboard.viewmodel.HomeDashboardStateViewModel
import com.ralnotra.mcdcoreapp.common.interfaces.LoyaltyOptInSheetContract
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.view.LoyaltyOptInSheet
import com.ralnotra.mcdcoreapp.core.NotificationCenter
import com.ralnotra.mcdcoreapp.location.McdLocationManager
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * The home screen: hosts the home dashboard (HomeDashboardFragment) with the bottom navigation,
 * the basket bag and a content layout over the dashboard for pages shown on top of it. The
 * screen's state (loyalty splash, opt-in, tutorials) comes from HomeStatePresenterImpl through
 * HomeDashboardStateViewModel.
 */
@AndroidEntryPoint
open class HomeDashboardActivity : Hilt_HomeDashboardActivity() {

    @Inject
    lateinit var orderFlowDomain: OrderFlowDomain

    private lateinit var stateViewModel: HomeDashboardStateViewModel
    private var statePresenter: HomeStatePresenter? = null
    private var dashboardFragment: HomeDashboardFragment? = null
    private var contentLayout: LinearLayout? = null
    private var basketVisible = false
    private var pendingUpdate: Runnable? = null
    private var receivers = mutableListOf<BroadcastReceiver>()
    private var providersChangedReceiver: BroadcastReceiver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The legal road block's exit brings this screen forward only to close the app.
        if (intent.getBooleanExtra("EXIT_APP_FROM_LEGAL_ROADBLOCK_SCREEN", false)) {
            finish()
            return
        }
        contentLayout = findViewById(R.id.home_dashboard_content_layout)
        stateViewModel = ViewModelProvider(this).get(HomeDashboardStateViewModel::class.java)
        stateViewModel.getDashboardStateLiveData().observe(this, Observer { state -> onDashboardStateChanged(state) })
        showBottomNavigation(true)
        basketVisible = McdLocationManager.isLocationEnabled
        launchDashboard()
        registerReceivers()
        SDKManager.getSdkStatus().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(FavouriteProductsObserver(this))
        val presenter = HomeStatePresenterImpl(stateViewModel)
        statePresenter = presenter
        presenter.attach()
    }

    override fun onDestroy() {
        for (receiver in receivers) {
            NotificationCenter.getSharedInstance().unregisterReceiver(receiver)
        }
        receivers.clear()
        providersChangedReceiver?.let { unregisterReceiver(it) }
        providersChangedReceiver = null
        statePresenter?.detach()
        statePresenter = null
        super.onDestroy()
    }

    /** Back (the system's, through the base's slideBackClicked) closes an open bag first. */
    override fun onBackPressed() {
        if (closeBasketIfOpened()) super.onBackPressed()
    }

    override fun getContentPageLayoutId(): Int {
        return R.layout.activity_home_dashboard
    }

    override fun getFragmentContainerId(): Int {
        return R.id.home_dashboard_container
    }

    override fun getNavigationActivity(): String {
        return "HOME"
    }

    override fun setAccessibilityModeForFragments(importantForAccessibility: Int) {
        dashboardFragment?.view?.importantForAccessibility = importantForAccessibility
    }

    private fun launchDashboard() {
        val fragment = HomeDashboardFragment()
        dashboardFragment = fragment
        supportFragmentManager.beginTransaction()
            .replace(R.id.home_dashboard_container, fragment, HomeDashboardFragment::class.java.simpleName)
            .commitNow()
        stateViewModel.getDashboardStateLiveData().value = HomeDashboardState.HOME
    }

    private fun registerReceivers() {
        val basketReceiver = BasketReceiver(this)
        NotificationCenter.getSharedInstance().registerReceiver("com.ralnotra.apps.notification.BOTTOM_BAG_NOTIFICATION", basketReceiver)
        receivers.add(basketReceiver)
        val noDataReceiver = NoDataReceiver(this)
        NotificationCenter.getSharedInstance().registerReceiver("NO_DATA", noDataReceiver)
        receivers.add(noDataReceiver)
        val receiver = ProvidersChangedReceiver(this)
        registerReceiver(receiver, IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION))
        providersChangedReceiver = receiver
    }

    private fun onDashboardStateChanged(state: HomeDashboardState?) {
        if (state == HomeDashboardState.NO_DATA) {
            dashboardFragment?.view?.findViewById<View>(R.id.home_dashboard_no_data)?.visibility = View.VISIBLE
        }
    }

    /**
     * The hero section has come back on screen.
     */
    fun onHeroSectionResumed() {
        showBottomNavigation(true)
    }

    /**
     * Shows the loyalty opt-in sheet, whose links and results go to the given contract.
     */
    fun showLoyaltyOptInSheet(contract: LoyaltyOptInSheetContract) {
        LoyaltyOptInSheet(this, this, contract).show()
    }

    /**
     * Whether the basket holds items (the bag bar then stands in for the basket icon).
     */
    fun hasBasketItems(): Boolean = DataSourceHelper.getOrderModuleInteractor().getTotalBagCount() > 0

    fun launchPrivacyPolicy() {
        launchWebFragment(AppConfigurationManager.getInstance().getStringForKey("urls.privacy_policy"))
    }

    fun launchTermsAndConditions() {
        launchWebFragment(AppConfigurationManager.getInstance().getStringForKey("urls.terms_and_conditions"))
    }

    companion object {
        private val TAG: String = HomeDashboardActivity::class.java.simpleName

        @JvmStatic
        fun getLogTag(): String = TAG

        /**
         * Shows the dashboard again after a page over it has closed.
         */
        @JvmStatic
        fun resetHome(activity: HomeDashboardActivity) {
            activity.showBottomNavigation(true)
            activity.stateViewModel.getDashboardStateLiveData().value = HomeDashboardState.HOME
        }

        /**
         * Loads the dashboard's sections again.
         */
        @JvmStatic
        fun refreshHome(activity: HomeDashboardActivity) {
            activity.dashboardFragment?.loadDashboard()
            activity.stateViewModel.setRefreshRequired(false)
        }

        /**
         * The layout that holds pages shown over the dashboard.
         */
        @JvmStatic
        fun getContentLayout(activity: HomeDashboardActivity): LinearLayout {
            return activity.contentLayout ?: activity.findViewById(R.id.home_dashboard_content_layout)
        }

        /**
         * Offers the loyalty opt-in again, through the state presenter's checks.
         */
        @JvmStatic
        fun triggerShowOptInSheet(activity: HomeDashboardActivity) {
            activity.statePresenter?.refresh()
        }

        @JvmStatic
        fun isBasketVisible(activity: HomeDashboardActivity): Boolean = activity.basketVisible

        @JvmStatic
        fun setBasketVisible(activity: HomeDashboardActivity, visible: Boolean) {
            activity.basketVisible = visible
            canShowBasket(activity)
        }

        /**
         * Shows the basket bag when the location is on, the bag applies and the basket is not
         * empty.
         */
        @JvmStatic
        fun canShowBasket(activity: HomeDashboardActivity) {
            activity.showHideBasketIconLayout(activity.basketVisible && activity.shouldShowBasketBag() && activity.hasBasketItems())
        }

        /**
         * Runs the update that waited for the dashboard's data.
         */
        @JvmStatic
        fun runPendingUpdate(activity: HomeDashboardActivity) {
            val update = activity.pendingUpdate ?: return
            activity.pendingUpdate = null
            update.run()
        }

        @JvmStatic
        fun getViewModel(activity: HomeDashboardActivity): HomeDashboardStateViewModel = activity.stateViewModel

        @JvmStatic
        fun getFragment(activity: HomeDashboardActivity): HomeDashboardFragment? = activity.dashboardFragment
    }
}
