package com.ralnotra.order.activity

import android.os.Bundle
import android.view.ViewGroup
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.order.R
import com.ralnotra.readyonarrival.view.fragment.ROACancelOrderHalfSheetFragment

/**
 * The screen of an order's receipt, opened through the order module as "ORDER_RECEIPT". Its
 * content goes in its fragment container. Opened from the ready-on-arrival order tracker with
 * ROA_SHOW_CANCEL_ORDER_CTA, it shows the order's Cancel order, which opens the cancel-order half
 * sheet.
 */
class OrderReceiptActivity : McDBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.getBooleanExtra("ROA_SHOW_CANCEL_ORDER_CTA", false)) {
            layoutInflater.inflate(R.layout.order_receipt_cancel_order, findViewById<ViewGroup>(R.id.order_screen_container), true)
            findViewById<android.view.View>(R.id.orderReceiptCancelOrderTextView).setOnClickListener {
                ROACancelOrderHalfSheetFragment().show(supportFragmentManager, ROACancelOrderHalfSheetFragment::class.java.name)
            }
        }
    }

    override fun getContentPageLayoutId(): Int = R.layout.activity_order_screen

    override fun getFragmentContainerId(): Int = R.id.order_screen_container

    override fun getNavigationActivity(): String = "ORDER_RECEIPT"

    /** Turns the accessibility of the hosted fragments' views on or off (e.g. under a dialog). */
    override fun setAccessibilityModeForFragments(accessibilityImportance: Int) {
        for (fragment in supportFragmentManager.fragments) {
            fragment.view?.importantForAccessibility = accessibilityImportance
        }
    }
}
