/*
 * Forwards the end of an animation to an optional listener as an expand-end event; with a null
 * listener the end passes silently.
 */
package com.ralnotra.account.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.ralnotra.account.listener.AnimationListener

/**
 * Notifies an interested component when an animation ends
 */
class AnimationEndNotifier(private val listener: AnimationListener?) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        listener?.onExpandAnimationEnd(animation)
    }
}
