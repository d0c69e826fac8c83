/*
 * Shows an eat-in order's number on the home dashboard hero card, or replaces itself with the
 * thank-you hero. onViewCreated caches the views. When AppCoreUtils.isTextChangeForOrderHeroTile
 * returns true, it also resizes the header. updateUIWithData writes into the cached lateinit
 * views, so it must run after onViewCreated.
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
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.orderv2.navigation.OrdersV2Screens
import com.ralnotra.orderv2.navigation.entry_points.NavHostActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class EatInHeroFragmentV2 : Hilt_EatInHeroFragmentV2() {
    // Plain field so that it does not clash with getOrderFlowDomain()
    @Inject
    @JvmField
    var orderFlowDomain: OrderFlowDomain? = null

    @Inject
    lateinit var thankYouCardDomain: ThankYouCardDomain

    private lateinit var mEatInOrderNumber: TextView
    private lateinit var mViewOrderDetails: TextView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_home_dashboard_eat_in_hero, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mEatInOrderNumber = view.findViewById(R.id.eat_in_order_number)
        mViewOrderDetails = view.findViewById(R.id.btn_order_details)
        // The spoken label is the button's own text plus " button", e.g. "View order" becomes
        // "View order button".
        mViewOrderDetails.contentDescription = mViewOrderDetails.text.toString() + " button"

        val mCurbSideHeader = view.findViewById<TextView>(R.id.curbside_header_text)
        // Unless this flag is on, the header keeps the size, padding and text size from the
        // layout.
        if (AppCoreUtils.isTextChangeForOrderHeroTile()) {
            mCurbSideHeader.layoutParams.apply {
                // Converts 260dp to pixels and truncates the result: at density 2.625 that is
                // 682.5, stored as 682.
                width = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    260f,
                    resources.displayMetrics
                ).toInt()
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }.also {
                // Assigning the params back goes through setLayoutParams, which requests a new
                // layout; changing the existing object alone does not.
                mCurbSideHeader.layoutParams = it
            }
            // Sets only the right padding, 40dp, e.g. 105 px at density 2.625. The other sides
            // become 0, replacing any padding from the layout.
            mCurbSideHeader.setPadding(
                0,
                0,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    40f,
                    resources.displayMetrics
                ).toInt(),
                0
            )
            mCurbSideHeader.setTextSize(TypedValue.COMPLEX_UNIT_SP,21f)
        }
    }

    override fun getOrderFlowDomain(): OrderFlowDomain? {
        return orderFlowDomain
    }

    /**
     * Shows restaurantORBCode as the order number only when it is non-null and the order is not
     * eligible for the thank-you card; otherwise ThankYouHeroFragmentV2 is swapped in.
     * getOrderFlowDomain()!! throws if the injected field is null.
     */
    override fun updateUIWithData(orderFlowState: OrderFlowState?) {
        val restaurantORBCode = orderFlowState?.orderSummary?.restaurantORBCode
        if (restaurantORBCode != null && !thankYouCardDomain.isThankYouCardEligible(getOrderFlowDomain()!!)) {
            mEatInOrderNumber.text = restaurantORBCode
        } else {
            replaceHeroFragment(ThankYouHeroFragmentV2(), 117)
        }
    }

    /**
     * Opens the order details receipt route in NavHostActivity, using the tapped view's context.
     */
    override fun onClick(view: View) {
        OrdersV2Screens.OrderDetailsReceipt.route.also { route ->
            startActivity(NavHostActivity.createIntent(view.context, route, true))
        }
    }
}
