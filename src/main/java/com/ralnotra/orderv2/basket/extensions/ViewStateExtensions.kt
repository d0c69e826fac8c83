package com.ralnotra.orderv2.basket.extensions

import android.view.View

/** Alpha of a control that can't be used right now. */
private const val DISABLED_ALPHA = 0.4f

/**
 * Greys a control out and stops it taking taps (e.g. the choice screen's save button while a
 * selection is unavailable).
 */
fun disableView(view: View) {
    view.isEnabled = false
    view.alpha = DISABLED_ALPHA
}

/** Undoes [disableView]: the control takes taps and shows in full colour again. */
fun enableView(view: View) {
    view.isEnabled = true
    view.alpha = 1f
}

/** Shows an icon at full colour again after a row it sits in was greyed out. */
fun restoreIcon(view: View) {
    view.alpha = 1f
}
