package com.ralnotra.mcdcoreapp.common.interfaces

import android.view.View

/**
 * Implemented by screens that show an error notification.
 */
interface OnErrorNotificationAccessibilityHandler {

    /**
     * The view that is just behind the basket, or null when there is none
     *
     * @return View
     */
    val viewBehindBasket: View?
        get() = null

    /**
     * The view that the error notification appears just behind on the screen
     *
     * @return View
     */
    val viewBehindNotification: View?
}
