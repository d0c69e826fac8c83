/*
 * Sends a tapped link in donation text to the donation's placeholder listener.
 */
package com.ralnotra.app.campaigns.ui.view

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class MonopolyDonationClickableSpan(private val linkUrl: String?, private val donation: MonopolyDonation) : ClickableSpan() {
    override fun onClick(widget: View) {
        // A span without a link ignores the tap.
        if (linkUrl != null)
            donation.placeholderListener?.onPlaceholderClick(linkUrl)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}
