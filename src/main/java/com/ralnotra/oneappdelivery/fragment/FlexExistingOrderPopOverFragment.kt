/*
 * Shows a pop-over telling the user they already have a delivery order, and hides the host
 * activity's toolbar, bag bar and bottom navigation while it is up. The layout is inflated through
 * data binding in onCreateView. onViewCreated then attaches an inner click handler as the
 * binding's callbacks and sets the delivery-partner button from persisted fulfillment data. Close
 * hands dismissal to the host activity through the nested callback interface. The contact and
 * track actions each open a web fragment, or show a generic error notification when their URL is
 * empty.
 */
package com.ralnotra.oneappdelivery.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.cache.LocalCacheManager
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.fragment.McDBaseFragment
import com.ralnotra.mcdcoreapp.common.fragment.McDWebFragment
import com.ralnotra.mcdcoreapp.common.fragment.TrackOrderWebFragment
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.model.DeliveryDetailFulfillmentDataModel
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.mcduikit.widget.util.AlertType
import com.ralnotra.oneappdelivery.R
import com.ralnotra.oneappdelivery.databinding.FlexExistingOrderPopoverBinding
import com.ralnotra.oneappdelivery.util.OneAppDeliveryHelper

class FlexExistingOrderPopOverFragment : McDBaseFragment() {

    /**
     * Assigned in onCreateView; any access before that throws, so initialize must run only after
     * inflation.
     */
    lateinit var binding: FlexExistingOrderPopoverBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.flex_existing_order_popover, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
    }

    fun initialize() {
        (requireActivity() as McDBaseActivity).hideShowToolbar(false)
        (requireActivity() as McDBaseActivity).showHideBottomBagBar(false)
        (requireActivity() as McDBaseActivity).showBottomNavigation(false)
        binding.callbacks = FlexExistingOrderPopOverClickHandler()
        // The header is found through the activity's view hierarchy rather than the binding, and
        // its title is formatted with the facility delivery string.
        requireActivity().findViewById<McDTextView>(R.id.flexExistingOrderPopOverViewHeaderText).text = getString(R.string.existing_order_title_android, getString(R.string.facility_delivery))
        val orderDeliveryDetailFulfillmentDataModel: DeliveryDetailFulfillmentDataModel? = DataSourceHelper.getDeliveryModuleInteractor().persistedDeliveryDetailFulfillmentData
        // With no persisted fulfillment data, the button keeps whatever text and visibility the
        // layout gives it.
        orderDeliveryDetailFulfillmentDataModel?.run {
            // The vendor match ignores case. Only this branch sets the button to VISIBLE; the
            // other branch changes only its text.
            if (vendorId.equals("ubereats", true)) {
                binding.flexExistingOrderPopOverViewDSPButton.visibility = View.VISIBLE
                binding.flexExistingOrderPopOverViewDSPButton.setText(R.string.contact_uber_eats_cta)
            } else {
                binding.flexExistingOrderPopOverViewDSPButton.setText(R.string.contact_doordash_cta)
            }
        }
    }

    inner class FlexExistingOrderPopOverClickHandler {
        fun onClose() {
            // If the activity is gone or does not implement the callback, closing does nothing.
            if (isActivityAlive() && getHostActivity() is ExistingOrderPopOverCallback) {
                (getHostActivity() as ExistingOrderPopOverCallback).onDismissed()
            }
        }

        fun onContactUberEatsClick() {
            val restaurant: Restaurant? = DataSourceHelper.getOrderModuleInteractor().currentRestaurant
            // An empty string is used when no order id is cached.
            val orderId = LocalCacheManager.getSharedInstance().getString2("delivery order id", "")
            val orderHelpLink = AppConfigurationManager.getConfiguration().getStringForKey("ordering.delivery.oneAppDelivery.orderStatusFAQ.confirmingOrder")
            val deliveryDetailFulfillmentDataModel = DataSourceHelper.getDeliveryModuleInteractor().persistedDeliveryDetailFulfillmentData
            // For example, a vendorId of "DOORDASH" gives "DoorDash", while a null or any other
            // vendorId gives "Uber Eats".
            val deliveryPartner = if ((deliveryDetailFulfillmentDataModel?.vendorId ?: "").equals("doordash", true)) "DoorDash" else "Uber Eats"

            AnalyticsHelper.getInstance().apply {
                trackPageName("Home Delivery > Already Have Delivery Order", "Home Delivery > Order Status")
                setDataLayerValue("transaction.orderId", orderId)
                setDataLayerValue("transaction.deliveryPartner", deliveryPartner)
                setPageContext("Home Delivery > Already Have Delivery Order", null)
                setPageContext("Home Delivery > Already Have Delivery Order", null)
                restaurant?.run { setDataLayerValue("restaurant.id", id) }
                // The beacon label is the button's current text, so it reflects whichever string
                // initialize set.
                trackBeacon(binding.flexExistingOrderPopOverViewDSPButton.text.toString(),
                        "Ordering",
                        "Ordering > Order Status",
                        "1426")
            }
            // Analytics are sent before this check, so the tap is tracked even when the error
            // notification is shown instead.
            if (AppCoreUtils.isNullOrEmpty(orderHelpLink)) {
                (requireActivity() as McDBaseActivity).showErrorNotification(R.string.error_generic, false, true, AlertType.ERROR)
                return
            }
            // This reads the same configuration key again; the non-null assertion relies on the
            // check above, which returns when the link is empty.
            val mcdWebFragment: McDWebFragment = McDWebFragment.newInstanceWithBackButton(AppConfigurationManager.getConfiguration().getStringForKey("ordering.delivery.oneAppDelivery.orderStatusFAQ.confirmingOrder")!!, true, true, true)
            replaceFragment(mcdWebFragment, McDWebFragment::class.java.simpleName, R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
        }

        fun onTrackYourOrderClick() {
            // The non-null assertion throws if no delivery status info is available.
            val trackDeliveryOrderURL = OneAppDeliveryHelper.getOneAppDeliveryStatusInfo()!!.trackDeliveryOrderURL
            if (AppCoreUtils.isNullOrEmpty(trackDeliveryOrderURL)) {
                (requireActivity() as McDBaseActivity).showErrorNotification(R.string.error_generic, false, true, AlertType.ERROR)
                return
            }
            val trackOrderWebFragment: TrackOrderWebFragment = TrackOrderWebFragment.newInstance(trackDeliveryOrderURL, true)
            // This uses the same McDWebFragment tag as the contact path, with animations taken
            // from the core module's resources.
            replaceFragment(trackOrderWebFragment, McDWebFragment::class.java.simpleName, com.ralnotra.mcdcoreapp.R.anim.slide_in_right, com.ralnotra.mcdcoreapp.R.anim.slide_out_left, com.ralnotra.mcdcoreapp.R.anim.slide_in_left, com.ralnotra.mcdcoreapp.R.anim.slide_out_right)
        }
    }

    /**
     * Implemented by a host activity that wants to remove the pop-over when the user closes it.
     */
    interface ExistingOrderPopOverCallback {
        fun onDismissed()
    }
}
