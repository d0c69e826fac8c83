package com.ralnotra.account.listener

import android.animation.Animator
import android.animation.ValueAnimator

/**
 * A sign-in sheet page whose layout grows to the sheet height and shrinks back.
 */
interface AnimationListener {

    fun onExpandAnimationUpdate(animation: ValueAnimator)

    fun onExpandAnimationEnd(animation: Animator)

    fun onContractAnimationEnd(animation: Animator)
}
