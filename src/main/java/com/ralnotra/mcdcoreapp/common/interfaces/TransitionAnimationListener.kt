package com.ralnotra.mcdcoreapp.common.interfaces

/**
 * Told when a page pushed over the current one has run its enter animation and when it has run its
 * exit animation (the page beneath is shown again).
 */
interface TransitionAnimationListener {
    fun onPageEnterAnimation()

    fun onPageExitAnimation()
}
