/*
 * Gaining focus makes the activity handle search focus and then update its state; losing focus
 * does nothing.
 */
package com.ralnotra.order.activity

import android.view.View

internal class FocusChangeListener(private val activity: OrderHelperActivity) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            activity.handleSearchFocus()
            activity.updateSearchFocusState()
        }
    }
}
