package com.ralnotra.app.campaigns.ui.view

import android.view.View
import androidx.constraintlayout.widget.ConstraintSet

/**
 * Pins all four edges of view to parentView; both views need ids.
 */
fun ConstraintSet.match(view: View, parentView: View) {
    connect(view.id, ConstraintSet.TOP, parentView.id, ConstraintSet.TOP)
    connect(view.id, ConstraintSet.START, parentView.id, ConstraintSet.START)
    connect(view.id, ConstraintSet.END, parentView.id, ConstraintSet.END)
    connect(view.id, ConstraintSet.BOTTOM, parentView.id, ConstraintSet.BOTTOM)
}
