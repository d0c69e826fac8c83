package com.ralnotra.loyalty.dashboard.contract

import android.os.Bundle

/**
 * The loyalty tutorial's host (LoyaltyTutorialActivity), as its screens drive it.
 */
interface LoyaltyTutorialPresenter {

    /** The customer starts the tour. */
    fun startTutorial()

    /** Shows the tour's screen at [index] with its texts in [bundle] (the screen's own when null). */
    fun showTutorialScreen(index: Int, bundle: Bundle?)

    /** Shows or hides the toolbar's back and close buttons and sets its title (-1: none). */
    fun updateToolbar(showBack: Boolean, showClose: Boolean, titleResId: Int)
}
