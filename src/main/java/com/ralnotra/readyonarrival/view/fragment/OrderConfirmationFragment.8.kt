package com.ralnotra.readyonarrival.view.fragment

import android.content.Intent
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ralnotra.androidsdk.ordering.network.model.basket.Order
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended
import com.ralnotra.mcdcoreapp.common.fragment.McDSiftBaseFragment
import com.ralnotra.mcdcoreapp.common.model.CartViewModel
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.LocationUtil
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.order.R
import com.ralnotra.order.databinding.FragmentRoaOrderConfirmationBinding
import com.ralnotra.order.util.OrderHelperExtended
import com.ralnotra.readyonarrival.view.activity.GetHelpWebActivity
import com.ralnotra.readyonarrival.view.activity.OrderConfirmationActivity

open class OrderConfirmationFragment : McDSiftBaseFragment(), View.OnClickListener, OrderConfirmationActivity.OnRoaViewOrderClick {

    var podType = 0
    var order: Order? = null
    var restaurant: Restaurant? = null
    var helpOpened = false

    private lateinit var mTitle: McDTextView
    lateinit var binding: FragmentRoaOrderConfirmationBinding
    /**
     * Starts at 0, so the first onConfigurationChanged always differs and triggers a full rescale,
     * unless the new scale is itself 0.
     */
    var fontScale: Float = 0f

    var baseActivity: McDBaseActivityExtended? = null

    var lastClickTime: Long = 0

    val originalTextSizes: MutableMap<TextView, Float> = HashMap()

    fun setCurbsideTableServiceDescription() {
        val currentOrder = order
        // Without a display order number the description keeps its existing text.
        if (currentOrder != null && currentOrder.baseCart != null && order!!.baseCart.productionResponse != null
            && AppCoreUtils.isNotEmpty(order!!.baseCart.productionResponse.displayOrderNumber)) {
            binding.orderConfirmationCurbsideTableServiceDescriptionTextView.text = String.format(mContext.getString(R.string.roa_find_a_crew_member_for_help),
                order!!.baseCart.productionResponse.displayOrderNumber)
        }
    }

    /* Scales every text view below the given view by the current font scale, based on its first seen size */
    fun updateTextSizes(view: View) {
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                updateTextSizes(view.getChildAt(i))
            }
        } else if (view is McDTextView) {
            if (!originalTextSizes.containsKey(view)) {
                // Caches the size seen on first visit, so later scale changes start from that size
                // instead of compounding: 14px at scale 1.3 gives 18.2px, and a change back to 1.0
                // gives 14px again rather than 18.2px.
                originalTextSizes[view] = view.textSize
            }
            val textSize = originalTextSizes[view]
            if (textSize != null) {
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize * fontScale)
            }
        }
    }

    val driveThruTrackerIcon: Int
        get() = if (AppCoreUtilsExtended.useCAROAAssets())
            R.drawable.ic_drive_thru_order_tracker_ca
        else
            R.drawable.ic_drive_thru_order_tracker

    fun trackOrderConfirmationPage() {
        // The content name is cleared before the page fields are written, so the event below
        // carries only this page's data.
        AnalyticsHelper.getInstance().setContentName("")
        AnalyticsHelper.getInstance().setDataLayer("page.pageName", "Checkout > Basket View > Review & Pay > Order Confirmation")
        AnalyticsHelper.getInstance().setDataLayer("page.pageType", "Checkout > Order Confirmation")
        AnalyticsHelper.getInstance().setDataLayer("page.section[1]", "Checkout")
        AnalyticsHelper.getInstance().setDataLayer("page.section[2]", "Basket View")
        AnalyticsHelper.getInstance().setDataLayer("page.section[3]", "Review & Pay")
        AnalyticsHelper.getInstance().setDataLayer("page.section[4]", "Order Confirmation")
        if (restaurant != null) {
            AnalyticsHelper.getInstance().setDataLayer("restaurant.id", restaurant!!.id)
        }
        AnalyticsHelper.getEventTracker().trackEvent(getCurbsideCode(), "Order Confirmation", "Ordering > Confirmation", "1097")
    }

    fun showAtStoreState() {
        binding.orderConfirmationStoreAddressLayout.visibility = View.GONE
        binding.orderConfirmationStoreAddressHeadingTextView.visibility = View.GONE
        binding.orderConfirmationAtStoreLayout.visibility = View.VISIBLE
        binding.orderConfirmationInCCImageView.setImageResource(driveThruTrackerIcon)
        binding.orderConfirmationInCCImageView.contentDescription = mContext.getString(R.string.roa_accessibility_current) + ", " +
                (mContext.getString(R.string.roa_at_store) + (" " + restaurant!!.address.addressLine1 + ", "
                        + mContext.getString(R.string.roa_accessibility_two_of_three)))
        binding.orderConfirmationThankYouTextView.text = mContext.getString(R.string.roa_thanku_enjoy)
        binding.orderConfirmationThankYouTextView.contentDescription = mContext.getString(R.string.roa_thanku_enjoy) +
                mContext.getString(R.string.roa_accessibility_three_of_three)
        binding.orderConfirmationOrderReceivedTextView.text = mContext.getString(R.string.roa_going_to_mcdonalds_android)
        binding.orderConfirmationOrderReceivedTextView.contentDescription = mContext.getString(R.string.roa_accessibility_completed) +
                (mContext.getString(R.string.roa_going_to_mcdonalds_android) + mContext.getString(R.string.roa_accessibility_one_of_three))
        setStoreAddress(binding.orderConfirmationDriveThruAndOalAddressTextView)
        binding.orderConfirmationDriveThruAndOalAddressTextView.contentDescription = mContext.getString(R.string.roa_at_store) +
                " " + restaurant!!.address.addressLine1
        val currentOrder = order
        if (currentOrder != null && currentOrder.baseCart != null
            && AppCoreUtils.isNotEmpty(order!!.baseCart.checkInCode)) {
            // The check-in code must have at least 4 characters, or substring throws
            // StringIndexOutOfBoundsException. When it is missing, the code view keeps its
            // previous text.
            binding.orderConfirmationDriveThruAndOalCodeTextView.text = order!!.baseCart.checkInCode.substring(0, 4)
        }
        binding.orderConfirmationCheckInCodeLayout.visibility = View.VISIBLE
        updateStoreTitle()
        setVisibility(false)
        binding.orderConfirmationCurbsideTableServiceLayout.visibility = View.GONE
        binding.orderConfirmationAlreadyHereLayout.visibility = View.GONE
        binding.orderConfirmationPodLayout.visibility = View.GONE
        binding.orderConfirmationCheckInCodeLayout.visibility = View.VISIBLE
        binding.orderConfirmationStartingLayout.visibility = View.GONE
    }

    override fun onClick(view: View) {
        // Taken once before dispatch, so the debounce check and the stored lastClickTime use the
        // same instant.
        val elapsedRealtime = SystemClock.elapsedRealtime()
        if (view.id == R.id.orderConfirmationOrderDetailsTextView) {
            showOrderDetails()
        } else if (view.id == R.id.orderConfirmationGetDirectionTextView) {
            registerLocationReceiver()
            AnalyticsHelper.getInstance().setContentName("")
            if (restaurant != null) {
                AnalyticsHelper.getInstance().setDataLayer("restaurant.id", restaurant!!.id)
            }
            AnalyticsHelper.getEventTracker().trackEvent("Get Directions", "Order Confirmation", "Ordering > Confirmation", "1095")
            openMap()
        } else if (view.id == R.id.orderConfirmationGetHelpTextView) {
            val intent = Intent(mContext, GetHelpWebActivity::class.java)
            intent.putExtra("keyForWebUrl", "urls.roa_getHelpUrl")
            startActivity(intent)
            // Set after the help activity is started and before onGetHelpOpened is notified.
            helpOpened = true
            onGetHelpOpened()
        } else if (view.id != R.id.orderConfirmationContinueWithCurbsideAndTableService
            && view.id != R.id.orderConfirmationCurbsideSpotPickerHalfScreenRelativeLayout
            && view.id != R.id.orderConfirmationTableServiceHalfScreenRelativeLayout) {
            if (view.id == R.id.orderConfirmationAlreadyHereTextView) {
                registerLocationReceiver()
                AnalyticsHelper.getInstance().setContentName("")
                if (restaurant != null) {
                    AnalyticsHelper.getInstance().setDataLayer("restaurant.id", restaurant!!.id)
                }
                AnalyticsHelper.getEventTracker().trackEvent("I'm Already Here", "Order Confirmation", "Ordering > Confirmation", "1096")
                if (LocationUtil.isLocationEnabled()) {
                    checkInWithLocation()
                } else {
                    requestLocationForCheckIn()
                }
            } else if (view.id == R.id.orderConfirmationLinkTextView
                && !AppCoreUtilsExtended.isRecentlyClicked(elapsedRealtime, lastClickTime)) {
                // Ignores repeated taps on the link
                lastClickTime = elapsedRealtime
                openHavingTroubleLink()
                updatePodTypeHeader(podType)
            }
        } else {
            showCurbsideTableServiceScreen()
        }
    }

    private fun setupToolbarTitle() {
        // The hosting activity must be a McDBaseActivity, or the cast throws ClassCastException.
        mTitle = (requireActivity() as McDBaseActivity).mcdToolBar.findViewById(R.id.toolbarRoaHeaderText)
        mTitle.isFocusable = true
        mTitle.contentDescription = mContext.getString(R.string.roa_order_tracker) +
                (", " + mContext.getString(R.string.title_accessibility_heading))
        mTitle.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        AccessibilityUtil.requestFocusIfAccessibilitySettingEnabled(mTitle, null)
        baseActivity = activity as McDBaseActivity?
    }

    fun onOrderCheckoutCompleted(isSuccess: Boolean) {
        // Runs before the success check, so the progress indicator is dismissed on failure too.
        AppDialogUtilsExtended.stopActivityIndicator()
        if (isSuccess) {
            // order is assigned first so it already holds the checked-out order when
            // setupOrderConfirmation(podType) runs.
            order = CartViewModel.getInstance().checkedOutOrder
            setupOrderConfirmation(podType)
            AppCoreUtils.setROAOrderCompletionStatus(true)
            AppCoreUtils.setROAOrderCompletionConfirmationFlow(true)
            AppCoreUtils.setRoaLogsOrderCompletion(true)
            processCheckedOutOrder(CartViewModel.getInstance().checkedOutOrder)
            // On failure none of these completion flags are touched.
            OrderHelperExtended.setOrderSentToKitchenForROA(false)
        }
    }

    val counterTrackerIcon: Int
        get() = if (AppCoreUtilsExtended.useCAROAAssets())
            R.drawable.ic_counter_confirmation_tracker_ca
        else
            R.drawable.ic_counter_confirmation_tracker

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val newFontScale = newConfig.fontScale
        if (fontScale != newFontScale) {
            fontScale = newFontScale
            // Changes a copy so the Configuration passed in is not mutated.
            val configuration = Configuration(newConfig)
            configuration.fontScale = fontScale
            mContext.resources.updateConfiguration(configuration, mContext.resources.displayMetrics)
            // Does nothing if the fragment has no view yet or no longer has one.
            view?.let { updateTextSizes(it) }
        }
    }

    fun postDelayedRefresh() {
        // Each call posts a separate 3-second refresh on the main thread. Nothing here cancels
        // earlier posts, so repeated calls refresh repeatedly.
        Handler(Looper.getMainLooper()).postDelayed({ refreshScreen() }, 3000L)
    }

    fun hideLinkTextView() {
        binding.orderConfirmationLinkTextView.visibility = View.GONE
    }
}
