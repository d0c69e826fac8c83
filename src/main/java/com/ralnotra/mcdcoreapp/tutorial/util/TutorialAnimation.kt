package com.ralnotra.mcdcoreapp.tutorial.util

import android.view.animation.Animation
import android.view.animation.TranslateAnimation

/**
 * The moves of the deal cards on the first tutorial page: the cards slide left, up and down by
 * their own size. The page chains them (each one's end starts the next) and sets their delays.
 */
class TutorialAnimation {

    lateinit var allDealsCardLeft: Animation
    lateinit var fryDealLeft: Animation
    lateinit var mcCafeCardUp: Animation
    lateinit var dealCardUp: Animation
    lateinit var mccafeCardDown: Animation
    lateinit var allDealsDown: Animation

    init {
        setupAnimation()
    }

    /** Makes the moves afresh, without delays or listeners. */
    fun setupAnimation() {
        allDealsCardLeft = move(0f, -1f, 0f, 0f)
        fryDealLeft = move(1f, 0f, 0f, 0f)
        mcCafeCardUp = move(0f, 0f, 1f, 0f)
        dealCardUp = move(0f, 0f, 0f, -1f)
        mccafeCardDown = move(0f, 0f, 0f, 1f)
        allDealsDown = move(0f, 0f, -1f, 0f)
    }

    /** Stops every move; none of them calls its listener's end again. */
    fun cancelAnimation() {
        for (animation in listOf(allDealsCardLeft, fryDealLeft, mcCafeCardUp, dealCardUp, mccafeCardDown, allDealsDown)) {
            animation.setAnimationListener(null)
            animation.cancel()
        }
    }

    private fun move(fromX: Float, toX: Float, fromY: Float, toY: Float): Animation {
        val self = Animation.RELATIVE_TO_SELF
        val animation = TranslateAnimation(self, fromX, self, toX, self, fromY, self, toY)
        animation.duration = DURATION
        animation.fillAfter = true
        return animation
    }

    companion object {
        private const val DURATION = 500L
    }
}
