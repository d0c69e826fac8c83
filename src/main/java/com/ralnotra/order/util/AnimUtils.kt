package com.ralnotra.order.util

import android.view.View
import androidx.fragment.app.Fragment

/** The order wall's popups (the store-closed popup) fade in and out. */
object AnimUtils {

    private const val DURATION_MS = 300L

    @JvmStatic
    fun showDialogWithAnimation(view: View) {
        view.alpha = 0f
        view.visibility = View.VISIBLE
        view.animate().alpha(1f).setDuration(DURATION_MS).start()
    }

    /**
     * Fades the popup out and hides it. The fragment that showed it and whether a button closed it
     * are given by the caller; the popup ends hidden either way.
     */
    @JvmStatic
    fun hideDialogWithAnimation(view: View, fragment: Fragment?, buttonClick: Boolean) {
        view.animate().alpha(0f).setDuration(DURATION_MS).withEndAction {
            view.visibility = View.GONE
            view.alpha = 1f
        }.start()
    }
}
