/*
 * Shows the dashboard hero for a table-served order. The layout is inflated, then its views are
 * bound, and order flow state is rendered as a table number plus heading, or the hero is swapped
 * for the thank-you hero. Tapping opens the order details receipt screen. The two domain objects
 * are field-injected.
 */
package com.ralnotra.homedashboard.fragment.order2_0

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ralnotra.domain.flows.OrderFlowDomain
import com.ralnotra.domain.flows.OrderFlowState
import com.ralnotra.domain.orders.ThankYouCardDomain
import com.ralnotra.homedashboard.R
import com.ralnotra.homedashboard.util.OrderHeroHelper
import com.ralnotra.orderv2.navigation.OrdersV2Screens
import com.ralnotra.orderv2.navigation.entry_points.NavHostActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TableNumberHeroFragmentV2 : Hilt_TableNumberHeroFragmentV2() {
    /**
     * Returned by getOrderFlowDomain and also passed to the thank-you eligibility check.
     */
    @Inject
    lateinit var mOrderFlowDomain: OrderFlowDomain

    @Inject
    lateinit var thankYouCardDomain: ThankYouCardDomain

    /**
     * These views are set only in onViewCreated, so updateUIWithData must not run before then or
     * the lateinit access throws.
     */
    private lateinit var mTableNumberView: TextView
    private lateinit var mHeaderView: TextView
    private lateinit var mViewOrderDetails: TextView

    override fun getOrderFlowDomain(): OrderFlowDomain = mOrderFlowDomain

    override fun updateUIWithData(orderFlowState: OrderFlowState?) {
        // A null state, order or fulfillment area all collapse to a null table number.
        val tableNo = orderFlowState?.order?.fulfillmentArea?.locationIdentifier
        // Without a table number, or when the thank-you card applies, the thank-you hero is shown instead.
        if (tableNo != null && !thankYouCardDomain.isThankYouCardEligible(getOrderFlowDomain())) {
            mTableNumberView.text = tableNo
            // The heading is the localized prefix joined directly to the number with no separator.
            mHeaderView.text = String.format(
                "%s%s",
                getString(R.string.home_order_table_no_heading),
                tableNo
            )
            // Long numbers get a smaller font; a digit count of 3 selects 25sp, while 1 or 2 keep
            // the layout's size.
            if (OrderHeroHelper.getNumberOfDigits(tableNo) > 2) {
                mTableNumberView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25f)
            }
        } else {
            replaceHeroFragment(ThankYouHeroFragmentV2(), 117)
        }
    }

    override fun onClick(view: View) {
        // The view's context launches the receipt route, with true passed as the third argument.
        startActivity(
            NavHostActivity.createIntent(
                view.context, OrdersV2Screens.OrderDetailsReceipt.route, true
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_home_dashboard_table_number_hero, container, false
        )
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        mTableNumberView = view.findViewById(R.id.table_number)
        mHeaderView = view.findViewById(R.id.table_no_header_text)
        mViewOrderDetails = view.findViewById(R.id.btn_order_details)
        // Builds the accessibility label from the button's current text with " button" appended.
        mViewOrderDetails.contentDescription = "${mViewOrderDetails.text} button"
    }

}
