/*
 * Runs once before expandableView is drawn: it detaches itself, hides the view, measures the
 * view's natural height with unconstrained specs and stores an animator from 0 to that height as
 * the fragment's expandAnimator.
 */
package com.ralnotra.offer.fragment

import android.view.View
import android.view.ViewTreeObserver

class DealsDetailPreDrawListener(private val fragment: DealsDetailExtendedFragment): ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        fragment.expandableView.viewTreeObserver.removeOnPreDrawListener(this)
        fragment.expandableView.visibility = View.GONE
        val wMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val hMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        fragment.expandableView.measure(wMeasureSpec, hMeasureSpec)
        fragment.expandAnimator = fragment.createHeightAnimator(0, fragment.expandableView.measuredHeight)

        // Returning true lets the pending draw go ahead.
        return true
    }
}
