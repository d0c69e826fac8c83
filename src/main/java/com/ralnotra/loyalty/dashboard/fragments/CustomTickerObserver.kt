package com.ralnotra.loyalty.dashboard.fragments

import androidx.lifecycle.Observer
import com.ralnotra.loyalty.dashboard.ui.CustomTickerView

/**
 * Follows the points module's celebratory animation for the dashboard's points balance: when the
 * animation shows (a tier was unlocked), the balance is announced to the screen reader.
 */
class CustomTickerObserver(private val pointBalance: CustomTickerView) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value && pointBalance.contentDescription != null) {
            pointBalance.announceForAccessibility(pointBalance.contentDescription)
        }
    }
}
