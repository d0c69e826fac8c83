package com.ralnotra.mcdcoreapp.common.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.ralnotra.mcdcoreapp.R

/**
 * Helpers for views.
 */
object ViewUtil {

    /**
     * Adds the link text after the view's text, the given number of spaces apart, as a link (in the link
     * colour) that runs the action when tapped.
     */
    @JvmStatic
    fun setClickableSpan(textView: TextView, spaces: Int, linkText: String, context: Context?, onClick: () -> Unit) {
        val text = SpannableStringBuilder(textView.text).append(" ".repeat(spaces))
        val start = text.length
        text.append(linkText)
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                onClick()
            }
        }, start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (context != null) {
            text.setSpan(ForegroundColorSpan(context.getColor(R.color.mcd_captions_color)), start, text.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        textView.text = text
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}
