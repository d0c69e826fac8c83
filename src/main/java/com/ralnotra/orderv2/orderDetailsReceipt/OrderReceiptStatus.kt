/*
 * Maps each receipt status to a label read from string resources when the enum is first loaded, so
 * a missing string fails then with a NullPointerException.
 */
package com.ralnotra.orderv2.orderDetailsReceipt

import com.ralnotra.androidsdk.core.util.McDUtils
import com.ralnotra.orderv2.R

import java.util.Objects

enum class OrderReceiptStatus(val displayText: String) {
    COLLECT(
        Objects.requireNonNull(
            McDUtils.getString(R.string.order_collected_at_label),
            "getString(R.string.order_collected_at_label) must not be null"
        )
    ),
    /**
     * Unlike COLLECT, this label has its surrounding whitespace trimmed.
     */
    SUBMITTED(
        Objects.requireNonNull(
            McDUtils.getString(R.string.order_submitted_at_label),
            "getString(R.string.order_submitted_at_label) must not be null"
        ).trim()
    )
}
