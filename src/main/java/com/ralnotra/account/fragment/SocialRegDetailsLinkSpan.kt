package com.ralnotra.account.fragment

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.ralnotra.account.R

/**
 * The terms and privacy links of the social registration form: a tap goes to the form's link
 * handling (terms or privacy statement, by the tapped label).
 */
class SocialRegDetailsLinkSpan(private val fragment: SocialRegDetailsNewFragment) : ClickableSpan() {

    override fun onClick(widget: View) {
        fragment.handleTncOrPrivacyClicks(widget)
    }

    override fun updateDrawState(paint: TextPaint) {
        super.updateDrawState(paint)
        paint.color = ContextCompat.getColor(fragment.requireActivity(), R.color.privacy_statement_text_link_color)
        paint.isUnderlineText = true
    }
}
