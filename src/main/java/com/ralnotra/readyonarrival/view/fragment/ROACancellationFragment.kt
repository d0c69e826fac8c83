/*
 * Shows an order-cancellation screen whose heading and description depend on an error-type code
 * passed in the fragment arguments. getInstance stores the code in a Bundle, and onCreateView
 * reads it back and inflates the data-binding layout. onViewCreated then fills the texts before
 * sending page analytics and a breadcrumb, so the analytics see the heading that was just chosen.
 * The hosting Context becomes the listener in onAttach; the cancel click is forwarded to it and
 * logged as a beacon. Some of the texts depend on flags and pod values read from the local cache
 * data source.
 */
package com.ralnotra.readyonarrival.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.fragment.McDBaseFragment
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.performanalytics.BreadcrumbUtils
import com.ralnotra.order.R
import com.ralnotra.order.databinding.ActivityOrderCancellationBinding
import com.ralnotra.order.util.StoreHelper
import com.ralnotra.readyonarrival.view.interfaces.OrderCancellationInterface
import com.ralnotra.readyonarrival.view.interfaces.OrderCancellationScreenClickListener

class ROACancellationFragment : McDBaseFragment(),
    OrderCancellationScreenClickListener {

    /**
     * Assigned in onCreateView; every later method reads it, so touching it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: ActivityOrderCancellationBinding
    private var errorType: String? = null
    /**
     * Stays null when the host does not implement OrderCancellationInterface, and then
     * onCancelClicked only sends analytics.
     */
    private var listener: OrderCancellationInterface? = null

    companion object {
        @JvmStatic
        fun getInstance(errorType: String?): ROACancellationFragment {
            val bundle = Bundle()
            // The "ERROR_TYPE" key must match the one read in onCreateView, or the code arrives as
            // null.
            bundle.putString("ERROR_TYPE", errorType)
            val roaCancellationFragment = ROACancellationFragment()
            roaCancellationFragment.arguments = bundle
            return roaCancellationFragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (arguments != null) {
            // A missing key leaves errorType null, and initViews then matches no branch.
            errorType = arguments?.getString("ERROR_TYPE")
        }
        viewBinding = DataBindingUtil.inflate(inflater, R.layout.activity_order_cancellation, container, false)
        // Exposes this fragment to the layout's binding expressions.
        viewBinding.fragment = this
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super<McDBaseFragment>.onViewCreated(view, savedInstanceState)
        // Must run before the analytics call, which reads the header text as content.name.
        initViews()
        analyticTraceOrderCancellationScreen()

        //GlobalBread crumb for Order Cancellation Screen
        BreadcrumbUtils.reportOrderCancellationScreen()
    }


    /**
     * Shows the heading and description that match the error type.
     */
    private fun initViews() {
        var description: String? = null
        var heading: String? = null
        // Only "0" to "5" are handled; any other value, including null, leaves both texts null, so
        // the check below skips and the layout's own text stays.
        when (errorType) {
            "0" -> {
                heading = getStringResource(R.string.roa_order_cancellation_heading)
                description = getStringResource(R.string.roa_order_cancellation_description)
            }
            "1" -> {
                heading = getStringResource(R.string.roa_storeCloser_cancellation_heading)
                description = getStringResource(R.string.roa_storeCloser_cancellation_description)
            }
            "2" -> {
                heading = getStringResource(R.string.roa_order_cancellation_heading)
                description = getStringResource(R.string.roa_no_show_cancellation_description)
            }
            "3" -> {
              // Code "3" uses the pod-changed texts only when AppCoreUtils reports that change;
              // otherwise it shows the generic cancellation texts.
              if (!AppCoreUtils.getDTtoOtherPodChangedStatus()) {
                heading = getStringResource(R.string.roa_order_cancellation_heading)
                description = getStringResource(R.string.roa_order_cancellation_description)
              }else {
                heading = getStringResource(R.string.roa_podChanged_cancellation_heading)
                description = getStringResource(R.string.roa_podChanged_cancellation_description)
              }
            }
            "4" -> {
                heading = getStringResource(R.string.roa_podChanged_cancellation_heading)
                description = getStringResource(R.string.roa_podChanged_cancellation_description)
            }
            "5" -> {
                // If either cached error flag is true, the pod name comes from the cached
                // failed-pod string, which defaults to empty, and the description gets a trailing
                // period.
                if (DataSourceHelper.getLocalCacheManagerDataSource().getBoolean("ROA_CHANGE_FULFILLMENT_ERROR", false)
                        || DataSourceHelper.getLocalCacheManagerDataSource().getBoolean("ROA_SPOT_ERROR", false)) {
                    val pod = DataSourceHelper.getLocalCacheManagerDataSource().getString("fulfillment_or_spot_failed_pod", "")
                    heading = String.format(getStringResource(R.string.roa_pod_closed_cancellation_heading_android), pod)
                    description = "${getStringResource(R.string.roa_podClosed_cancellation_description)}."
                } else {
                    // With neither flag set, the pod name comes from the stored previous pod
                    // instead.
                    heading = String.format(getStringResource(R.string.roa_pod_closed_cancellation_heading_android),
                            getCurrentPodName()
                    )
                    description = getStringResource(R.string.roa_order_cancellation_description)
                }
            }
        }

        // The views are updated only when both strings pass the non-empty check; otherwise nothing
        // is changed.
        if (AppCoreUtils.isNotEmpty(heading) && AppCoreUtils.isNotEmpty(description)) {
            viewBinding.activityOrderCancellationTvHeader.text = heading
            viewBinding.activityOrderCancellationTvDescription.text = description
            // The accessibility suffix is appended only to the heading's content description.
            viewBinding.activityOrderCancellationTvHeader.contentDescription = heading + getString(R.string.roa_accessibility_heading)
            viewBinding.activityOrderCancellationTvDescription.contentDescription = description
        }
    }

    override fun onAttach(context: Context) {
        super<McDBaseFragment>.onAttach(context)
        if (context is OrderCancellationInterface) {
            listener = context
        }
    }

    fun getCurrentPodName(): String {
        val sharedPreferences = DataSourceHelper.getLocalCacheManagerDataSource()
        // Defaults to -1 when nothing is stored. A stored 4 gives the curbside text, while -1 or
        // any unlisted value such as 2 returns the blank-space string.
        val previousPod = sharedPreferences.getInt("previous_selected_pod", -1)
        var currentPod = getString(R.string.common_blank_space)

        when (previousPod) {
            1 -> currentPod = getString(R.string.roa_pod_drive_thru_text)
            4 -> currentPod = getString(R.string.roa_pod_curbside_text)
            0 -> currentPod = getString(R.string.roa_pod_inside_text)
            6 -> currentPod = getString(R.string.roa_pod_order_ahead_lane)
            99 -> currentPod = getString(R.string.roa_eat_in_table_service)
        }

        return currentPod
    }

    override fun onCancelClicked() {
        // The listener is notified before the analytics are sent.
        listener?.onCancelConfirmed()
        analyticTraceGotItButton()
    }

    private fun analyticTraceGotItButton() {
        AnalyticsHelper.getInstance().trackPageName("Checkout > Basket View > Review & Pay > Order Confirmation > Order Cancellation",
            " Checkout > Order Cancellation")

        // Reports the heading currently shown, which is whatever initViews set or the layout's
        // default text.
        AnalyticsHelper.getInstance().setAnalyticsAttribute("content.name",
            viewBinding.activityOrderCancellationTvHeader.text)

        // The restaurant attribute is set only when a current restaurant exists.
        if (StoreHelper.getCurrentRestaurant() != null)
            AnalyticsHelper.getInstance().setAnalyticsAttribute("restaurant.id", StoreHelper.getCurrentRestaurant()?.id)

        // The beacon uses the "Got It" label and id "1196", while the screen view below uses
        // "1195".
        AnalyticsHelper.getInstance().trackBeacon("Got It",
            "Ordering",
            "Ordering > Cancel Order",
            "1196")
    }

    private fun analyticTraceOrderCancellationScreen() {
        AnalyticsHelper.getInstance().setAnalyticsAttribute("content.name",
            viewBinding.activityOrderCancellationTvHeader.text)

        if (StoreHelper.getCurrentRestaurant() != null)
            AnalyticsHelper.getInstance().setAnalyticsAttribute("restaurant.id", StoreHelper.getCurrentRestaurant()?.id)

        // Sends the screen-view event once per onViewCreated, using the same page names as the
        // button beacon.
        AnalyticsHelper.getInstance().trackPageEventLabel("Checkout > Basket View > Review & Pay > Order Confirmation > Order Cancellation", " Checkout > Order Cancellation",
            "Ordering > Cancel Order", "1195")
    }

}
