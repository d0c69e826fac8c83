package com.ralnotra.orderv2.dealsummary

/**
 * Implementing () -> Unit lets this object be passed directly as onClick.
 */
object DealSummarySelectionComponentAction :
    () -> Unit {
    override fun invoke() {
        // Does nothing when clicked.
    }
}
