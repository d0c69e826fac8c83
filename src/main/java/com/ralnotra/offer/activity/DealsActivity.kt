/*
 * Connects DealsActivityPresenterImpl to the screen. onCreate builds the adapter before
 * super.onCreate and gives the presenter the intent's navigation flags. It adds DealsFragment on a
 * fresh start and passes a notified deal or offerPropId to the presenter. The presenter calls back
 * through DealsActivityView: showDeals puts the list into the adapter and stops both the
 * full-screen and swipe indicators, while error messages reach showErrorNotification only when
 * non-empty. Lifecycle events are forwarded to the presenter, and any answer to the location
 * permission request triggers fetchOffers.
 */
package com.ralnotra.offer.activity

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.model.Deal
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.LocationUtil
import com.ralnotra.mcduikit.widget.util.AlertType
import com.ralnotra.offer.R
import com.ralnotra.offer.adapter.DealsViewAdapter
import com.ralnotra.offer.adapter.DealsViewServiceAdapter
import com.ralnotra.offer.detail.OfferRewardBonusViewModelType
import com.ralnotra.offer.fragment.DealsFragment
import com.ralnotra.offer.presenter.DealsActivityPresenter
import com.ralnotra.offer.presenter.DealsActivityPresenterImpl
import dagger.hilt.android.AndroidEntryPoint

/**
 * The deals screen (the deals list). The deal module starts it by name ("DEALS"). It shows
 * DealsFragment over the adapter it owns; its presenter loads the deals and this screen shows them,
 * opens a tapped deal's detail ("OFFER_REWARD_BONUS") and tells errors.
 */
@AndroidEntryPoint
open class DealsActivity : Hilt_DealsActivity(), DealsActivityView {

    /**
     * setServiceTypesVisible assigns a new instance carrying over the current deals list, so the
     * object held here can change after it is first read.
     */
    var adapter: DealsViewAdapter? = null
    var presenter: DealsActivityPresenter? = null
    /**
     * True while a swipe refresh runs; showDealsLoading then skips the full-screen indicator, and
     * showDeals resets it.
     */
    private var pullToRefreshDeals = false

    /** The host of the deep link that opened the screen ("dealsRefresh" reloads the deals). */
    val hostName: String?
        get() = intent?.data?.host

    override fun onCreate(savedInstanceState: Bundle?) {
        // A single leading row until the deals are loaded (DealsFragment reloads on that).
        adapter = DealsViewAdapter(this, listOf(Deal().apply { dealsItemType = 2 }))
        // On recreation the restored DealsFragment is rebuilt inside super.onCreate, so the
        // adapter is set up first.
        super.onCreate(savedInstanceState)
        val presenter = DealsActivityPresenterImpl(this)
        this.presenter = presenter
        // The third flag is always false here; for STORE_ID only its presence counts, its value is
        // not read.
        presenter.initVariables(
            intent.getBooleanExtra("NAVIGATION_FROM_HOME", false),
            intent.getBooleanExtra("NAVIGATION_FROM_HOME_ITEM_DEALS", false),
            false,
            intent.hasExtra("STORE_ID")
        )
        // Only on a fresh start; after recreation the fragment manager restores DealsFragment, and
        // adding another would stack a second copy.
        if (savedInstanceState == null) {
            val fragment = DealsFragment()
            fragment.arguments = intent.extras ?: Bundle()
            replaceFragment(fragment, 0, 0, 0, 0)
        }
        val deal = intent.getParcelableExtra<Deal>("DEAL_NOTIFICATION")
        // Read with get and toString, so either a number or a string extra gives the id.
        val offerPropId = intent.extras?.get("offerPropId")?.toString()
        // Either source alone is enough; both go to the presenter in one call.
        if (deal != null || offerPropId != null) {
            presenter.handlePushNotification(null, offerPropId, deal, null)
        }
    }

    override fun onResume() {
        super.onResume()
        presenter?.onResume()
    }

    override fun onPause() {
        // The presenter is told before super.onPause, as in onDestroy, whereas onResume tells it
        // after super.onResume.
        presenter?.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        presenter?.onDestroy()
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The grant results are not checked: fetchOffers runs whether location was allowed or
        // denied.
        if (requestCode == LOCATION_PERMISSION_REQUEST) {
            presenter?.fetchOffers()
        }
    }

    fun refreshDeals() {
        presenter?.refreshOffers(false)
    }

    fun setPullToRefreshDeals(pullToRefresh: Boolean) {
        pullToRefreshDeals = pullToRefresh
    }

    /** A deal row was tapped: the presenter tracks it; a deal that can be used opens its detail. */
    fun onDealClicked(position: Int) {
        val deals = adapter?.deals ?: return
        // Out-of-range positions, such as 3 in a list of 3, return before the presenter is told.
        if (position < 0 || position >= deals.size) return
        presenter?.dealItemClicked(position, deals)
        // Rows of item type 5 are only tracked by the presenter; every other type opens the
        // detail.
        if (deals[position].dealsItemType != 5) {
            openDealDetail(deals[position], false, null)
        }
    }

    private fun dealsFragment(): DealsFragment? =
        supportFragmentManager.findFragmentById(R.id.container) as? DealsFragment

    override fun handlePause() {
        AppDialogUtilsExtended.stopActivityIndicator()
    }

    override fun handleResume() {
        // Rebinds every row so they redraw from the adapter's current deals.
        adapter?.notifyDataSetChanged()
    }

    override fun cancelLocationRequest() {
        AppDialogUtilsExtended.stopActivityIndicator()
    }

    override fun isNetworkAvailable(): Boolean = AppCoreUtils.isNetworkAvailable()

    override fun isLocationEnabled(): Boolean = LocationUtil.isLocationEnabled()

    override fun hasLocationPermission(): Boolean = LocationUtil.hasLocationPermission(this)

    override fun requestLocationPermission(isFromDeeplink: Boolean) {
        // The request code is what onRequestPermissionsResult matches to fetch offers.
        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), LOCATION_PERMISSION_REQUEST)
    }

    override fun showDealsLoading() {
        if (!pullToRefreshDeals) {
            AppDialogUtilsExtended.startActivityIndicator(this, "")
        }
    }

    override fun showDeals(deals: List<Deal>, showBackButton: Boolean) {
        // Both indicators end before the list is swapped, so a result that arrives during a swipe
        // leaves no spinner.
        AppDialogUtilsExtended.stopActivityIndicator()
        pullToRefreshDeals = false
        dealsFragment()?.stopSwipeRefreshIndicator()
        adapter?.deals = deals
        adapter?.notifyDataSetChanged()
        if (showBackButton) {
            showToolBarBackBtn()
        }
    }

    override fun showDealsError(exception: McDException) {
        showErrorMessage(exception.message)
    }

    override fun showDealNotFound() {
        showErrorMessage(getString(R.string.deal_not_available))
    }

    /** A deal that can't be used now opens the half sheet that says when it can. */
    override fun showOfferNotAvailableDialog(deal: Deal) {
        startActivity(Intent(this, OfferHalfSheetActivity::class.java).putExtra("grayOutDeal", deal))
    }

    override fun openDealDetail(deal: Deal?, isFromDeeplink: Boolean, rewardDealList: List<Deal>?) {
        // A null deal shows the not-available message instead of launching the detail.
        if (deal == null) {
            showDealNotFound()
            return
        }
        val intent = Intent()
        intent.putExtra("key_loyalty_offer_detail", deal)
        intent.putExtra("DEAL_DETAIL_TYPE", OfferRewardBonusViewModelType.TYPE_DEAL)
        // Only the deal and its detail type go in the intent; the detail screen is started by name
        // through the deal module's interactor.
        DataSourceHelper.getDealModuleInteractor().launch("OFFER_REWARD_BONUS", intent, this, -1, false)
    }

    override fun resetDealsView() {
        dealsFragment()?.stopSwipeRefreshIndicator()
    }

    override fun showLoader() {
        AppDialogUtilsExtended.startActivityIndicator(this, "")
    }

    override fun hideLoader() {
        AppDialogUtilsExtended.stopActivityIndicator()
    }

    override fun showNoInternetError() {
        showErrorNotification(R.string.no_internet_error, false, true, AlertType.ERROR)
    }

    override fun showErrorMessage(message: String?) {
        // Null or empty messages are dropped, so showDealsError with an exception that has no
        // message shows nothing.
        if (!message.isNullOrEmpty()) {
            showErrorNotification(message, false, true, AlertType.ERROR)
        }
    }

    override fun showLoyaltyErrorMessage(message: String?) {
        showErrorMessage(message)
    }

    /** Deals grouped under delivery / pick up / all headers where the market supports service types. */
    override fun setServiceTypesVisible(visible: Boolean) {
        val deals = adapter?.deals ?: emptyList()
        // The new adapter takes the existing list, so loaded deals stay; a new adapter is built on
        // every call, even when visibility does not change.
        adapter = if (visible) DealsViewServiceAdapter(this, deals) else DealsViewAdapter(this, deals)
    }

    override fun getContentPageLayoutId(): Int = R.layout.activity_container

    override fun getFragmentContainerId(): Int = R.id.container

    override fun getNavigationActivity(): String = "DEALS"

    /** The screen's fragments are read by accessibility services or hidden from them, as asked. */
    override fun setAccessibilityModeForFragments(accessibilityImportance: Int) {
        findViewById<View>(R.id.container)?.importantForAccessibility = accessibilityImportance
    }

    companion object {
        /**
         * Matched in onRequestPermissionsResult to tell this screen's location request from other
         * permission results.
         */
        private const val LOCATION_PERMISSION_REQUEST = 1001
    }
}
