/*
 * Watches touch events passing through a RecyclerView and asks the listener to hide the keyboard
 * whenever a fling gesture is detected. It never intercepts or consumes events, so scrolling and
 * item touches proceed normally.
 */
package com.ralnotra.delivery.util

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.core.view.GestureDetectorCompat
import androidx.recyclerview.widget.RecyclerView

class DeliveryScrollListener(context: Context?, view: RecyclerView?, private val mOnTouchActionListener: OnTouchActionListener?):
        RecyclerView.OnItemTouchListener {

    private var mGestureDetector: GestureDetectorCompat

    init {
        // A non-null context is required: a null context throws a NullPointerException during
        // construction.
        mGestureDetector = GestureDetectorCompat(context!!,
                object : GestureDetector.SimpleOnGestureListener() {
                    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                        mOnTouchActionListener?.hideKeyboard()
                        // Returning false marks the fling as not handled here.
                        return false
                    }

                })
    }

    override fun onInterceptTouchEvent(view: RecyclerView, event: MotionEvent): Boolean {
        mGestureDetector.onTouchEvent(event)
        return false
    }

    fun interface OnTouchActionListener {
        fun hideKeyboard()
    }

    override fun onTouchEvent(view: RecyclerView, motionEvent: MotionEvent) {}
    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
