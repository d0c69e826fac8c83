/*
 * Shows a curbside order's pickup spot on the home dashboard hero card, or swaps itself for the
 * thank-you hero. onCreateView inflates the layout and onViewCreated caches the text views.
 * updateUIWithData writes into those lateinit views, so it must run after onViewCreated. It also
 * reads both injected domain objects.
 */
package com.ralnotra.homedashboard.fragment.order2_0

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ralnotra.domain.flows.OrderFlowDomain
import com.ralnotra.domain.flows.OrderFlowState
import com.ralnotra.domain.orders.ThankYouCardDomain
import com.ralnotra.homedashboard.R
import com.ralnotra.orderv2.navigation.OrdersV2Screens
import com.ralnotra.orderv2.navigation.entry_points.NavHostActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CurbSideHeroFragmentV2 : Hilt_CurbSideHeroFragmentV2() {
    /**
     * Set in onViewCreated; reading any of these earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mCurbSideNumberView: TextView
    private lateinit var mHeaderView:TextView
    private lateinit var mSubHeaderView:TextView
    private lateinit var mViewOrderDetails:TextView

    // Plain field so that it does not clash with getOrderFlowDomain()
    @Inject
    @JvmField
    var orderFlowDomain: OrderFlowDomain? = null

    @Inject
    lateinit var thankYouCardDomain: ThankYouCardDomain

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_home_dashboard_curbside_hero, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mCurbSideNumberView = view.findViewById(R.id.curb_side_number)
        mHeaderView = view.findViewById(R.id.curbside_header_text)
        mSubHeaderView = view.findViewById(R.id.curbside_sub_heading)
        mViewOrderDetails = view.findViewById(R.id.btn_order_details)
        // The spoken label is built from the button's own text, e.g. "View order" becomes "View
        // order button".
        mViewOrderDetails.contentDescription = mViewOrderDetails.text.toString() + " button"
    }

    override fun getOrderFlowDomain(): OrderFlowDomain? {
        return orderFlowDomain
    }

    /**
     * Shows the spot only when the order has a location identifier and isThankYouCardEligible
     * returns false; otherwise this hero is replaced by ThankYouHeroFragmentV2. The !! throws if
     * orderFlowDomain is still null. SetTextI18n is suppressed because the header is built by
     * concatenation.
     */
    @SuppressLint("SetTextI18n")
    override fun updateUIWithData(orderFlowState: OrderFlowState?) {
        val locationIdentifier = orderFlowState?.order?.fulfillmentArea?.locationIdentifier
        if (locationIdentifier != null && !thankYouCardDomain.isThankYouCardEligible(orderFlowDomain!!)) {
            mCurbSideNumberView.text = locationIdentifier
            // No separator is added, so with identifier "7" the header is the heading string
            // followed directly by "7".
            mHeaderView.text = "${getString(R.string.home_order_curbside_heading)}$locationIdentifier"
        } else {
            replaceHeroFragment(ThankYouHeroFragmentV2(), 117)
        }
    }

    /**
     * Starts NavHostActivity on the order details receipt route, using the tapped view's context.
     */
    override fun onClick(view: View) {
        OrdersV2Screens.OrderDetailsReceipt.route.also { route ->
            startActivity(NavHostActivity.createIntent(view.context, route, true))
        }
    }
}
