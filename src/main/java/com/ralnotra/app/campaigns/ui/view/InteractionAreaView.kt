/*
 * A RelativeLayout that inflates a ConstraintLayout with four guidelines and an inner area view,
 * and turns touches into a request to reveal the video. updateInteractiveArea moves the guidelines
 * to fractions taken from an InteractiveVideoView and pins the area view between them, animating
 * each change. setTouchListener stores the callback and sends every touch on the area view into
 * one shared GestureListener. mAction and vTouch carry state between that listener and the gesture
 * callbacks: a single tap reveals the video only if a move or release followed a down on the area
 * view.
 */
package com.ralnotra.app.campaigns.ui.view

import android.content.Context
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import com.ralnotra.app.R
import com.ralnotra.app.campaigns.data.InteractiveVideoView
import com.ralnotra.app.campaigns.onGestureDetectionListener

class InteractionAreaView : RelativeLayout {

    private lateinit var mContext: Context
    private lateinit var mGestureDetector: GestureListener
    /**
     * Last action seen by onDown or by the area's touch listener; it is compared with ACTION_DOWN
     * to spot the first move or release after a press.
     */
    private var mAction: Int = 0
    private lateinit var mView: ConstraintLayout
    private lateinit var mAreaView: View
    private lateinit var mFirstx: Guideline
    private lateinit var mFirsty: Guideline
    private lateinit var mSecondx: Guideline
    private lateinit var mSecondy: Guideline

    private var mCallBack: onGestureDetectionListener? = null
    /**
     * Set to the area view when a press there is followed by a move or release;
     * onSingleTapConfirmed reveals the video only while it is set, and both gesture callbacks
     * clear it.
     */
    private var vTouch: View? = null

    /**
     * Every constructor runs init, so the layout is inflated and the views are found before
     * setTouchListener or updateInteractiveArea can be called.
     */
    constructor(context: Context?) : super(context) {
        init(context!!)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init(context!!)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context!!)
    }

    /**
     * Wraps its own GestureDetector with itself as the listener; the outer view passes raw events
     * to it through onTouchEvent.
     */
    inner class GestureListener(private val mContext: Context) : GestureDetector.SimpleOnGestureListener() {

        private var detector: GestureDetector = GestureDetector(mContext, this)

        override fun onDown(e: MotionEvent): Boolean {
            mAction = e.action
            return true
        }

        // A mainly vertical downward swipe reveals the video
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            try {
                // e1 can be null, and the !! then throws into the catch, so no reveal happens.
                // Example: a down at (100,100) and a move to (110,160) give diffX 10 and diffY 60,
                // which counts as a downward swipe; a move to (110,40) gives diffY -60, which does
                // not.
                val diffY = e2.y - e1!!.y
                val diffX = e2.x - e1.x
                if (Math.abs(diffX) < Math.abs(diffY)) {
                    if (diffY > 0) {
                        if (mCallBack != null) {
                            mCallBack!!.onCallRevealVideo()
                            vTouch = null
                        }
                        vTouch = null
                    }
                }
                // A scroll always clears the touched view, so a drag is never later taken for a
                // tap. onScroll runs on each move, so a long swipe can call onCallRevealVideo more
                // than once.
                vTouch = null
            } catch (exception: Exception) {
                exception.printStackTrace()
            }

            return super.onScroll(e1, e2, distanceX, distanceY)
        }

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            if (vTouch != null) {
                if (mCallBack != null) {
                    mCallBack!!.onCallRevealVideo()
                }
            }
            vTouch = null
            return true
        }

        fun onTouchEvent(e: MotionEvent): Boolean {
            return detector.onTouchEvent(e)
        }

    }


    fun setTouchListener(listener: onGestureDetectionListener) {
        mCallBack = listener
        mAreaView.setOnTouchListener { view: View, motionEvent: MotionEvent ->
            // Remember the touched view when a move or release follows a down event
            when {
                (motionEvent.action == MotionEvent.ACTION_MOVE) or (motionEvent.action == MotionEvent.ACTION_UP) -> {
                    // Only the first move or release after a press records the view. mAction then
                    // holds that action, so later moves change nothing until onDown runs again.
                    if (mAction == MotionEvent.ACTION_DOWN) {
                        vTouch = view
                        mAction = motionEvent.action
                    }
                }
            }
            // The touched view is recorded before the detector sees the event, so an ACTION_UP has
            // already set vTouch by the time the tap is confirmed.
            mGestureDetector.onTouchEvent(motionEvent)
            true
        }
    }

    fun init(context: Context) {
        mContext = context
        mGestureDetector = GestureListener(mContext)
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.interaction_area, this)
        mView = findViewById(R.id.interaction_area_view)
        mFirstx = findViewById(R.id.guideline_firstx)
        mFirsty = findViewById(R.id.guideline_firsty)
        mSecondx = findViewById(R.id.guideline_secondx)
        mSecondy = findViewById(R.id.guideline_secondy)
        mAreaView = findViewById(R.id.area_view)
    }


    /**
     * Returning false means this layout never takes events away from its children, so touches on
     * the area view always reach its touch listener.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return false
    }

    /**
     * Children receive every event first; the gesture detector sees only the events that no
     * child handled.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (super.dispatchTouchEvent(ev)) return true
        return mGestureDetector.onTouchEvent(ev)
    }

    // The interaction area holds the guideline positions: first x, first y, second x, second y
    fun updateInteractiveArea(interactiveVideoView: InteractiveVideoView) {
        try {
            val constraintLayout = findViewById<ConstraintLayout>(R.id.interaction_area_view)
            // All four values are read before anything is applied, so an index out of range throws
            // into the catch before any guideline moves. The values are fractions of the parent.
            // For example, 0.1, 0.2, 0.9 and 0.8 put the area between 10% and 90% of the width and
            // between 20% and 80% of the height.
            val firstX = interactiveVideoView.interactionArea.get(0)
            val firstY = interactiveVideoView.interactionArea.get(1)
            val secondX = interactiveVideoView.interactionArea.get(2)
            val secondY = interactiveVideoView.interactionArea.get(3)

            // Each guideline is changed by its own clone, delayed transition and apply, and each
            // clone starts from the layout as the previous step left it.
            var constraintSet = ConstraintSet()
            constraintSet.clone(constraintLayout)
            constraintSet.setGuidelinePercent(R.id.guideline_firstx, firstX)
            TransitionManager.beginDelayedTransition(constraintLayout)
            constraintSet.applyTo(constraintLayout)

            constraintSet = ConstraintSet()
            constraintSet.clone(constraintLayout)
            constraintSet.setGuidelinePercent(R.id.guideline_firsty, firstY)
            TransitionManager.beginDelayedTransition(constraintLayout)
            constraintSet.applyTo(constraintLayout)

            constraintSet = ConstraintSet()
            constraintSet.clone(constraintLayout)
            constraintSet.setGuidelinePercent(R.id.guideline_secondx, secondX)
            TransitionManager.beginDelayedTransition(constraintLayout)
            constraintSet.applyTo(constraintLayout)

            constraintSet = ConstraintSet()
            constraintSet.clone(constraintLayout)
            constraintSet.setGuidelinePercent(R.id.guideline_secondy, secondY)
            TransitionManager.beginDelayedTransition(constraintLayout)
            constraintSet.applyTo(constraintLayout)

            // The area view's left and right edges are tied to the two x guidelines. Its top is
            // tied to the first y guideline and its bottom to the second.
            constraintSet = ConstraintSet()
            constraintSet.clone(constraintLayout)
            constraintSet.connect(R.id.area_view, ConstraintSet.RIGHT, R.id.guideline_secondx, ConstraintSet.RIGHT, 0)
            constraintSet.connect(R.id.area_view, ConstraintSet.LEFT, R.id.guideline_firstx, ConstraintSet.LEFT, 0)
            constraintSet.connect(R.id.area_view, ConstraintSet.BOTTOM, R.id.guideline_secondy, ConstraintSet.TOP, 0)
            constraintSet.connect(R.id.area_view, ConstraintSet.TOP, R.id.guideline_firsty, ConstraintSet.BOTTOM, 0)
            TransitionManager.beginDelayedTransition(constraintLayout)
            constraintSet.applyTo(constraintLayout)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
