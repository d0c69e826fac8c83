/*
 * Base for order hero tiles on the home dashboard: once the view exists it wires the tile and its
 * order-details button, then observes the order flow state supplied by the subclass and passes
 * each state to the abstract updateUIWithData. It can also swap a hero fragment into a container
 * through the parent fragment manager.
 */
package com.ralnotra.homedashboard.fragment.order2_0

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.annotation.Nullable
import androidx.lifecycle.Observer
import com.ralnotra.domain.flows.OrderFlowDomain
import com.ralnotra.domain.flows.OrderFlowState
import com.ralnotra.homedashboard.R
import com.ralnotra.mcdcoreapp.common.fragment.McDBaseFragment
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.orderv2.navigation.OrdersV2Screens
import com.ralnotra.orderv2.navigation.entry_points.NavHostActivity

abstract class HomeDashBoardOrderHeroFragmentV2 : McDBaseFragment(), View.OnClickListener {

    override fun onViewCreated(view: View, @Nullable savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initOrderDetailsView(view)
        // getOrderFlowDomain must return non-null here, or this throws during view creation.
        addObserver(getOrderFlowDomain()!!)
    }

    open fun initOrderDetailsView(view: View) {
        // Layouts without this tile get no click handling or accessibility change.
        if (view.findViewById<View>(R.id.tile_layout) != null) {
            val tile: RelativeLayout = view.findViewById(R.id.tile_layout)
            val cta = tile.findViewById<McDTextView>(R.id.btn_order_details)
            AccessibilityUtil.setImportantForAccessibilityYes(tile)
            // Tile taps go to the subclass's onClick, while only the button opens the receipt
            // screen.
            tile.setOnClickListener(this)
            cta.setOnClickListener { view: View -> onOrderDetailsClick(view) }
        }
    }

    private fun onOrderDetailsClick(view: View) {
        val intent = NavHostActivity.createIntent(
            view.context, OrdersV2Screens.OrderDetailsReceipt.route, true
        )
        startActivity(intent)
    }

    open fun addObserver(orderFlowDomain: OrderFlowDomain) {
        // Tied to the view lifecycle, so updates stop when the view is destroyed and start again
        // when it is recreated.
        orderFlowDomain.flowStateLiveData.observe(viewLifecycleOwner, Observer { orderFlowState ->
            updateUIWithData(orderFlowState)
        })
    }

    abstract fun updateUIWithData(orderFlowState: OrderFlowState?)

    abstract fun getOrderFlowDomain(): OrderFlowDomain?

    /**
     * Shows the given hero in the dashboard's section container with the given id (117 holds the
     * order hero); with no hero the container keeps what it shows.
     */
    fun updateUIWithData(heroFragment: HomeDashBoardOrderHeroFragmentV2?, containerId: Int) {
        heroFragment?.let { replaceHeroFragment(it, containerId) }
    }

    /**
     * Puts the given hero in place of the one in the dashboard's section container with the given id.
     */
    fun replaceHeroFragment(heroFragment: HomeDashBoardOrderHeroFragmentV2, containerId: Int) {
        // Allows the replace after state is saved, at the cost that the swap may be lost if the
        // state is later restored.
        parentFragmentManager.beginTransaction().replace(containerId, heroFragment).commitAllowingStateLoss()
    }

}
