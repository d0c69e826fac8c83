/*
 * Clickable span in the interrupter statement that asks the fragment's listener to open its link
 * when online, and otherwise shows a no-connectivity warning through the host activity. It styles
 * itself with a fixed blue, underlined colour instead of calling the fragment, and it records no
 * analytics.
 */
package com.ralnotra.mcdcoreapp.common.fragment

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.ralnotra.mcdcoreapp.R
import com.ralnotra.mcdcoreapp.common.activity.BaseActivity
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcduikit.widget.util.AlertType

/**
 * Navigate onwards from the interrupter statement, or warn when offline
 */
internal class NavigationSpan(private val fragment: LoyaltySplashInterrupterFragment) : ClickableSpan() {
    
    private fun applyDrawState(tp: TextPaint) {
        super.updateDrawState(tp)
        // Overrides the link colour set by the base call; requireActivity throws if the fragment
        // is detached when the span is drawn.
        tp.color = ContextCompat.getColor(fragment.requireActivity(), R.color.mcd_color_text_blue)
        tp.isUnderlineText = true
    }

    override fun updateDrawState(tp: TextPaint) {
        applyDrawState(tp)
    }

    override fun onClick(view: View) {
        handleNavigationClick()
    }

    private fun handleNavigationClick() {
        if (AppCoreUtils.isNetworkAvailable()) {
            fragment.listener?.onOpenClickHereLink()
        } else {
            (fragment.requireActivity() as BaseActivity).showErrorNotification(R.string.error_no_network_connectivity, false, true, AlertType.WARNING)
        }
    }
}
