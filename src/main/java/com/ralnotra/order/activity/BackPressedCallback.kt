/*
 * Forwards the back gesture or button to the activity's own back handling while enabled.
 */
package com.ralnotra.order.activity

import androidx.activity.OnBackPressedCallback

internal class BackPressedCallback(private val activity: OrderHelperActivity, enabled: Boolean) : OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() {
        activity.onBackPressed()
    }
}
