/*
 * Builds a popup from a Builder. The constructor lays out a dark box with a bold white title over
 * white description text and wraps it in a focusable PopupWindow. show() then places that window
 * against the anchor view. Title, description, cancelable and click dismissal are fixed when the
 * Tooltip is built, while gravity is read from the kept builder on each show().
 */
package com.ralnotra.account.util

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

/**
 * A small box with a title and a description, shown next to the view that it explains.
 */
class Tooltip private constructor(private val builder: Builder) {

    private val popupWindow: PopupWindow

    init {
        val context = builder.anchor.context
        // Twelve density-independent pixels in device pixels: at density 2.0 the box gets 24 px on
        // each side, and toInt() drops any fraction.
        val padding = (12 * context.resources.displayMetrics.density).toInt()
        val content = LinearLayout(context)
        content.orientation = LinearLayout.VERTICAL
        content.setPadding(padding, padding, padding, padding)
        content.setBackgroundColor(Color.DKGRAY)
        val title = TextView(context)
        title.text = builder.titleText
        title.setTextColor(Color.WHITE)
        title.setTypeface(title.typeface, Typeface.BOLD)
        content.addView(title)
        val description = TextView(context)
        description.text = builder.descriptionText
        description.setTextColor(Color.WHITE)
        content.addView(description)
        popupWindow = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popupWindow.isOutsideTouchable = builder.cancelable
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        if (builder.dismissOnClick) {
            content.setOnClickListener { dismiss() }
        }
    }

    fun show(): Tooltip {
        val anchor = builder.anchor
        val content = popupWindow.contentView
        // The popup has not been laid out yet, so it is measured here to learn its height.
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        // showAsDropDown puts the box under the anchor. For TOP it is lifted by the anchor's and
        // the box's heights: a 100 px anchor and a 60 px box give -160, so the box ends where the
        // anchor starts. Any gravity but TOP shows it below.
        val yOffset = if (builder.gravity == Gravity.TOP) -(anchor.height + content.measuredHeight) else 0
        popupWindow.showAsDropDown(anchor, 0, yOffset)
        return this
    }

    fun dismiss() {
        popupWindow.dismiss()
    }

    /** Sets up a tooltip for the anchor view. */
    class Builder(val anchor: View) {
        var cancelable = true
        var dismissOnClick = true
        var gravity = Gravity.BOTTOM
        var titleText: CharSequence? = null
        var descriptionText: CharSequence? = null

        fun setCancelable(cancelable: Boolean): Builder = apply { this.cancelable = cancelable }

        fun setDismissOnClick(dismissOnClick: Boolean): Builder = apply { this.dismissOnClick = dismissOnClick }

        fun setGravity(gravity: Int): Builder = apply { this.gravity = gravity }

        fun setTitleText(text: CharSequence?): Builder = apply { titleText = text }

        fun setDescriptionText(text: CharSequence?): Builder = apply { descriptionText = text }

        fun show(): Tooltip = Tooltip(this).show()
    }
}
