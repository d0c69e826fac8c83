package com.ralnotra.app.aet.util

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.LineHeightSpan

class MaxLineHeightSpan(private var mLineHeight: Int) : LineHeightSpan.WithDensity {

    override fun chooseHeight(text: CharSequence, start: Int, end: Int, spanstartv: Int, v: Int, fm: Paint.FontMetricsInt) {

    }

    /**
     * Target is mLineHeight dp scaled to pixels; lines already that short or shorter stay
     * unchanged.
     */
    override fun chooseHeight(text: CharSequence, start: Int, end: Int,
                              spanstartv: Int, v: Int,
                              fm: Paint.FontMetricsInt,
                              paint: TextPaint) {
        // Get the line target height using the updated density
        val targetHeight = mLineHeight * paint.density

        // Current line height from the font metrics
        val original = fm.run { descent - ascent }.toFloat()

        // Shrink ascent and descent proportionally to fit the target height
        if (targetHeight < original) {
            // ascent is negative, so ratio is the share above the baseline; ascent -30, descent
            // 10, target 20 give -15 and 5.
            val ratio = -fm.ascent / original
            val newAscent = ratio * targetHeight
            fm.descent = Math.round(targetHeight - newAscent)
            fm.ascent = -Math.round(newAscent)
        }
    }

}
