package com.ralnotra.order.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralnotra.mcdcoreapp.common.fragment.McDBaseFragment
import com.ralnotra.order.R

/**
 * The basket that a screen opens over its content: it shows the order's summary when its
 * arguments ask for it ("ORDER_WALL_SHOW_SUMMARY_FRAGMENT"), else the basket itself.
 */
open class OrderBasketHolderFragment : McDBaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_order_basket_holder, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            val showSummary = arguments?.getBoolean("ORDER_WALL_SHOW_SUMMARY_FRAGMENT", false) ?: false
            val content = if (showSummary) OrderSummaryFragment() else OrderBasketFragment()
            childFragmentManager.beginTransaction().replace(R.id.order_basket_holder_container, content).commit()
        }
    }
}
