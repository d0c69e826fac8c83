/*
 * Draws an underlined, clickable link inside the fragment's text. Tapping it asks the fragment's
 * registration listener to open the California privacy notice and records an analytics event for
 * the click.
 */
package com.ralnotra.account.fragment

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.ralnotra.account.R
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager

internal class NoticeOfFinancialIncentiveLinkSpan(
    private val fragment: McDToggleCcpaOptInFragment
) : ClickableSpan() {

    override fun onClick(view: View) {
        fragment.registrationListener?.openCaliforniaPrivacyNotice()

        // Runs even when registrationListener is null, so the click is still tracked; the last
        // argument is read from app configuration at click time.
        fragment.captureAnalyticsForLinks(
            "Notice of Financial Incentive", "External Link Click",
            "Global > Navigation",
            "1466",
            AppConfigurationManager.getConfiguration().getStringForKey("urls.privacy_policy"))

    }

    override fun updateDrawState(paint: TextPaint) {
        super.updateDrawState(paint)
        // requireContext throws if the fragment is detached while the text is drawn.
        paint.color = ContextCompat.getColor(
            fragment.requireContext(),
            R.color.privacy_statement_text_link_color
        )
        paint.isUnderlineText = true
    }
}
