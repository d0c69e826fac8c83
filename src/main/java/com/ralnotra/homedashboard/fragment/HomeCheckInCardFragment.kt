/*
 * Shows the home dashboard's check-in card and handles its pickup-option button. onViewCreated
 * binds the views, sets screen-reader order, gets the view model shared through the activity,
 * wraps it in a presenter and stretches the card to screen height. onStart then has the presenter
 * set nearest-store data and moves the progress tracker to state three. A tap on the button is
 * debounced and logged to analytics. It then navigates by store geofence when location is on, or
 * else shows a location dialog whose button opens the not-here screen.
 */
package com.ralnotra.homedashboard.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProviders
import com.ralnotra.homedashboard.R
import com.ralnotra.homedashboard.presenter.HomeOrderCardPresenter
import com.ralnotra.homedashboard.presenter.HomeOrderCardPresenterImpl
import com.ralnotra.homedashboard.util.LaunchHelper
import com.ralnotra.homedashboard.viewmodel.HomeCheckInCardViewModel
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.GeofenceManager
import com.ralnotra.mcdcoreapp.common.util.NavigationUtil
import com.ralnotra.mcdcoreapp.location.McdLocationManager
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.mcduikit.widget.ProgressStateTracker

open class HomeCheckInCardFragment : HomeDashBoardCheckInFragment() {

    /**
     * Created in onViewCreated, which Android runs before onStart, so the non-null assertion in
     * onStart holds.
     */
    var presenter: HomeOrderCardPresenter? = null
    private var mCenterLayoutHeader: McDTextView? = null
    /**
     * Elapsed-realtime time of the last accepted tap, used to debounce the next one.
     */
    private var lastClickTime:Long = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_checkin_card, container, false)


    override fun onStart() {
        super.onStart()
        presenter!!.setNearestStoreData()
        updateProgressTracker(ProgressStateTracker.ProgressState.STATE_THREE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
        initCommonViews(view)
        setAccessibilityOrder()
        // Scoped to the activity, so other fragments of the same activity get this same view model
        // instance; activity!! throws if the fragment is detached.
        checkInCardViewModel = ViewModelProviders.of(activity!!).get(HomeCheckInCardViewModel::class.java)
        presenter = HomeOrderCardPresenterImpl(checkInCardViewModel)
        makeLayoutFullScreen(orderCardLayout)
        analyticsDetails()
        // The && short-circuits, so the permission check and file read happen only when
        // screenshots are allowed.
        if (AppCoreUtils.isScreenshotsAllowedAfterCheckout() && askPermissionAndReadFile(ApplicationContext.getAppContext()))
            homeScreenCaptureModel()
    }

    /**
     * Screen readers visit the header, then the PODs, then the pickup button, then the order id.
     */
    private fun setAccessibilityOrder() {
        AccessibilityUtil.setAccessibilityTraversalBefore(mCenterLayoutHeader, mAvailablePODs)
        AccessibilityUtil.setAccessibilityTraversalBefore(mAvailablePODs, mSelectPickupOption)
        AccessibilityUtil.setAccessibilityTraversalBefore(mSelectPickupOption, mOrderId)
    }

    private fun makeLayoutFullScreen(orderCardLayout: LinearLayout) {
        val layoutParams = orderCardLayout.layoutParams
        // Params may be null when the view has no generated layout params, for example when
        // inflated without a parent; the size is then left unchanged.
        if (layoutParams != null) {
            layoutParams.height = AppCoreUtils.getScreenHeightInDPs(activity, false)
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    private fun initViews(view: View) {

        mSelectPickupOption = view.findViewById(R.id.checkinButton)
        mCenterLayoutHeader = view.findViewById(R.id.center_layout_header)
        mDriveWarning = view.findViewById(R.id.drive_warning)
        // activity is a getter, so Kotlin cannot smart-cast it and an explicit cast follows the
        // check.
        if (activity is McDBaseActivity) {
            (activity as McDBaseActivity).showProgressTrackerWithState(ProgressStateTracker.ProgressState.STATE_THREE)
        }
        setListeners()

        // When the flag is off, the layout's own header text and warning visibility stay in
        // effect.
        if (AppConfigurationManager.getConfiguration().getBooleanForKey("user_interface.isDriveThruLegalTextEnabled")) {
            mCenterLayoutHeader!!.setText(R.string.home_use_app_on_arrive_us)
            mDriveWarning.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Open so subclasses can attach a different listener to the pickup button.
     */
    protected open fun setListeners() {
        mSelectPickupOption.setOnClickListener(ProgressTrackerClickListener())
    }

    /**
     * It has no outer reference of its own, so it reaches the fragment's activity through the
     * click listener it wraps.
     */
    private class NotHereDialogClickListener(private val listener: ProgressTrackerClickListener) : DialogInterface.OnClickListener{
        override fun onClick(dialog: DialogInterface?, which: Int) {
            NavigationUtil.launchNotHereActivity(listener.fragment.activity)
        }
    }

    private inner class ProgressTrackerClickListener : View.OnClickListener {

        val fragment: HomeCheckInCardFragment
            get() = this@HomeCheckInCardFragment

        override fun onClick(v: View?) {
            // elapsedRealtime is monotonic, so changes to the wall clock cannot break the
            // debounce.
            val actionTime = SystemClock.elapsedRealtime()
            // Ignore repeated taps that follow the previous one too closely
            if (!AppCoreUtilsExtended.isRecentlyClicked(actionTime, lastClickTime)) {
                // Updated only for accepted taps, so a burst of rapid taps is measured from the
                // first one.
                lastClickTime = actionTime
                // The page name depends on whether the device is inside the geofence boundary.
                AnalyticsHelper.getInstance().setContentData(null, "Checkout Progress Tracker", null, if (GeofenceManager.getGeoFenceManagerSharedInstance().isInGeoFenceBoundary) "Checkout Confirmation - Non Advance" else "Checkout Confirmation")
                AnalyticsHelper.getInstance().trackBeacon("Select Pickup Option", "Current Order", "Ordering > Confirmation", "445")
                if (McdLocationManager.isLocationEnabled) {
                    LaunchHelper.navigateBasedOnStoreGeoFence(activity, true)
                } else {
                    // requireActivity throws if the fragment has been detached by the time of the
                    // tap.
                    McdLocationManager.showLocationDialog(this@HomeCheckInCardFragment.requireActivity(), NotHereDialogClickListener(this))
                }
            }
        }
    }

}
