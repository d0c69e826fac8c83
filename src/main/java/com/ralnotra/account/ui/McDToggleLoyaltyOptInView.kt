package com.ralnotra.account.ui

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import com.ralnotra.account.R

/**
 * The loyalty opt-in of the social sign-up's extra details: a toggle to join the rewards programme
 * and its notice, whose privacy statement and terms phrases are links.
 */
class McDToggleLoyaltyOptInView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val toggle = CheckBox(context)
    private val notice = TextView(context)

    init {
        orientation = VERTICAL
        toggle.setText(R.string.loyalty_opt_in_toggle_label)
        notice.text = context.getString(R.string.loyalty_opt_in_toggle_notice)
        addView(toggle)
        addView(notice)
    }

    fun isOptedIn(): Boolean = toggle.isChecked

    /** True for the notice that holds the privacy statement link. */
    fun isPrivacyLink(view: View): Boolean = view === notice

    /** Makes the notice's privacy statement and terms phrases the given links. */
    fun setClickableSpans(privacySpan: ClickableSpan, termsSpan: ClickableSpan) {
        val text = context.getString(R.string.loyalty_opt_in_toggle_notice)
        val spannable = SpannableString(text)
        setLink(spannable, text, context.getString(R.string.privacy_policy_link), privacySpan)
        setLink(spannable, text, context.getString(R.string.terms_and_conditions), termsSpan)
        notice.text = spannable
        notice.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun setLink(spannable: SpannableString, text: String, phrase: String, span: ClickableSpan) {
        val start = text.indexOf(phrase)
        if (start >= 0) {
            spannable.setSpan(span, start, start + phrase.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
