/*
 * Reads the checked-out order from the shared CartViewModel instance once, when the view is
 * created; later changes to that order are not shown. Without a checked-out order or its cart, the
 * layout's texts stay as inflated.
 */
package com.ralnotra.readyonarrival.view.fragment.ordersummary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ralnotra.mcdcoreapp.common.fragment.McDBaseFragment
import com.ralnotra.mcdcoreapp.common.model.CartViewModel
import com.ralnotra.order.R
import java.util.Locale

/**
 * The ready-on-arrival order summary shown after the point of distribution is chosen: the
 * checked-out order's check-in code and total.
 */
class OrderTotalSummaryReviewFragment : McDBaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_order_total_summary_review, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val cart = CartViewModel.getInstance().checkedOutOrder?.baseCart ?: return
        view.findViewById<TextView>(R.id.orderTotalSummaryCheckInCode).text = cart.checkInCode
        view.findViewById<TextView>(R.id.orderTotalSummaryTotal).text =
            String.format(Locale.getDefault(), "%.2f", cart.totalValue)
    }
}
