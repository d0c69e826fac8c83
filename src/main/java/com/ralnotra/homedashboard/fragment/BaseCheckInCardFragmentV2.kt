package com.ralnotra.homedashboard.fragment

import android.content.Context
import android.content.DialogInterface
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.LinearLayout
import com.ralnotra.homedashboard.R
import com.ralnotra.homedashboard.viewmodel.HomeCheckInCardViewModel
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.fragment.McDBaseFragment
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtils
import com.ralnotra.mcdcoreapp.common.util.GeofenceManager
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.mcduikit.widget.ProgressStateTracker

/**
 * Base of the home screen's order cards of the second ordering flow (HomeOutOfBoundaryCardFragmentV2):
 * the card's layout and header (the order number and the points of delivery the restaurant has),
 * filled from the screen's HomeCheckInCardViewModel; the host's progress tracker; and, once the
 * order is checked out, the notice shown when the guest takes a screenshot of the card.
 */
abstract class BaseCheckInCardFragmentV2 : McDBaseFragment() {

    lateinit var checkInViewModel: HomeCheckInCardViewModel

    var cardLayout: LinearLayout? = null

    var mOrderId: McDTextView? = null

    var mAvailablePODs: McDTextView? = null

    /**
     * Whether this card handles the order's check-in.
     */
    var checkInHandled: Boolean = false

    private var screenshotObserver: ContentObserver? = null

    val appContext: Context
        get() = ApplicationContext.getAppContext()

    fun initHeaderViews(view: View) {
        cardLayout = view.findViewById(R.id.order_card_layout)
        mOrderId = view.findViewById(R.id.orderId)
        mAvailablePODs = view.findViewById(R.id.availablePods)
    }

    /**
     * Shows the order number and the available points of delivery as the view model publishes
     * them; set checkInViewModel first.
     */
    fun setupCheckInCard() {
        checkInViewModel.getHeaderText().observe(viewLifecycleOwner) { orderCode ->
            if (orderCode != null) {
                mOrderId?.text = if (orderCode.isEmpty()) getString(R.string.order) else "${getString(R.string.order)} ${orderCode.take(4)}"
            }
        }
        checkInViewModel.getActionText().observe(viewLifecycleOwner) { availablePOD ->
            if (availablePOD != null) {
                mAvailablePODs?.text = if (availablePOD.isEmpty()) "" else "${getString(R.string.available)}: $availablePOD"
            }
        }
    }

    fun showProgressTrackerWithState(state: ProgressStateTracker.ProgressState) {
        (hostActivity as? McDBaseActivity)?.showProgressTrackerWithState(state)
    }

    fun isInGeoFence(context: Context?): Boolean {
        return GeofenceManager.getGeoFenceManagerSharedInstance().isInGeoFenceBoundary()
    }

    /**
     * Lets the guest screenshot the card: each new image shows the notice that the screenshot
     * does not stand in for checking in.
     */
    fun allowScreenshots() {
        if (screenshotObserver != null) {
            return
        }
        val observer = object : ContentObserver(Handler(Looper.getMainLooper())) {
            override fun onChange(selfChange: Boolean, uri: Uri?) {
                if (isActivityAlive()) {
                    AppDialogUtils.showDialog(activity, getString(R.string.checkin_screenshot_alert_title),
                        getString(R.string.checkin_screenshot_alert_description), getString(R.string.common_ok),
                        DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }, null, null)
                }
            }
        }
        requireActivity().contentResolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer)
        screenshotObserver = observer
    }

    override fun onDestroyView() {
        screenshotObserver?.let { activity?.contentResolver?.unregisterContentObserver(it) }
        screenshotObserver = null
        super.onDestroyView()
    }
}
