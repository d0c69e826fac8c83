/*
 * Shows a campaign badge in one of two forms: a price, with a large whole part and small cents or
 * currency marks, or a two-line text label. Every constructor runs init, which inflates the
 * layout, keeps references to both badge variants and records the guideline percent, the bottom
 * text size and the container size as baselines. render shows one variant and hides the other on
 * each call. For text badges it restores the recorded text size before adjustTextSizes runs, and
 * that method's result shrinks the container from the recorded size, so repeated renders do not
 * compound earlier changes.
 */
package com.ralnotra.app.campaigns.ui.view

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.ralnotra.app.R
import com.ralnotra.app.campaigns.data.CampaignBadge
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils

class BadgeView : FrameLayout {
    private lateinit var badgeContainer: View
    private lateinit var textBadge: View
    private lateinit var priceBadge: View
    /**
     * Captured once in init, these baselines let each render undo layout values that an earlier
     * render changed.
     */
    private var defaultGuidePercent = 0f
    private var defaultBottomTextSize = 0f
    private var baseContainerWidth = 0
    private var baseContainerHeight = 0
    
    constructor(context: Context) : super(context) {
        init()
    }
    
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }
    
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }
    
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init()
    }

    private fun init() {
        inflate(context, R.layout.campaign_badge, this)

        badgeContainer = findViewById(R.id.campaign_badge_container)
        textBadge = findViewById(R.id.stub_text)
        priceBadge = findViewById(R.id.stub_price)
        // Recorded before any render, because whole-number prices move this guideline to 0.6 and
        // later decimal prices must restore it.
        defaultGuidePercent = (priceBadge.findViewById<Guideline>(R.id.verticalLine).layoutParams as ConstraintLayout.LayoutParams).guidePercent
        defaultBottomTextSize = textBadge.findViewById<TextView>(R.id.campaign_badge_text_bottom).textSize
        baseContainerWidth = badgeContainer.layoutParams.width
        baseContainerHeight = badgeContainer.layoutParams.height
    }
    
    /**
     * A PRICE badge with value "0" is rewritten in place into a TEXT badge with the not-at-kiosk
     * and free strings, so the caller's object keeps the new style, value and detail afterwards.
     */
    fun render(badge: CampaignBadge) {
        if (badge.style == CampaignBadge.Style.PRICE && badge.value == "0") {
            badge.style = CampaignBadge.Style.TEXT
            badge.value = context.getString(R.string.campaign_badge_not_at_kiosk)
            badge.detail = context.getString(R.string.campaign_badge_free)
        }

        if (badge.style == CampaignBadge.Style.PRICE) {
            priceBadge.visibility = View.VISIBLE
            textBadge.visibility = View.GONE
            val computedPrice = priceBadge.findViewById<TextView>(R.id.campaign_badge_price_big_text)
            val computedPriceTextTopView = priceBadge.findViewById<TextView>(R.id.campaign_badge_price_small_text_top)
            val computedPriceTextBottomView = priceBadge.findViewById<TextView>(R.id.campaign_badge_price_small_text_bottom)
            val verticalLine = priceBadge.findViewById<Guideline>(R.id.verticalLine)

            val priceValue = badge.value.toString()
            // Splits on the dot and drops trailing empty parts, e.g. "4.5" gives ["4","5"], "4."
            // gives ["4"] and ".5" gives ["","5"].
            val priceParts = priceValue.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (priceParts.size >= 1) {
                // An empty whole part, as in ".5", is shown as "0".
                if (AppCoreUtils.isEmpty(priceParts[0])) {
                    priceParts[0] = "0"
                }
                setTextOrHideIfEmpty(computedPrice, priceParts[0])
            }
            if (priceParts.size >= 2) {
                verticalLine.setGuidelinePercent(defaultGuidePercent)
                // Zero cents, as in "4.0" or "4.00", show only the currency sign on top and leave
                // the bottom slot invisible.
                if (priceParts[1] == "0" || priceParts[1] == "00") {
                    setTextOrHideIfEmpty(computedPriceTextTopView, context.getString(R.string.campaign_badge_currency_sign))
                    setTextOrHideIfEmpty(computedPriceTextBottomView, null)
                } else {
                    // A single decimal digit is padded, so "4.5" shows "50" on top and the
                    // currency sign below.
                    if (priceParts[1].length == 1) {
                        priceParts[1] += "0"
                    }
                    setTextOrHideIfEmpty(computedPriceTextTopView, priceParts[1])
                    setTextOrHideIfEmpty(computedPriceTextBottomView, context.getString(R.string.campaign_badge_currency_sign))
                }
            } else {
                // With no decimal part, the guideline moves to 0.6 and the currency sign takes the
                // top slot.
                verticalLine.setGuidelinePercent(0.6f)
                setTextOrHideIfEmpty(computedPriceTextTopView, context.getString(R.string.campaign_badge_currency_sign))
                setTextOrHideIfEmpty(computedPriceTextBottomView, null)
            }
        } else {
            textBadge.visibility = View.VISIBLE
            priceBadge.visibility = View.GONE
            val topTextView = textBadge.findViewById<TextView>(R.id.campaign_badge_text_top)
            val bottomTextView = textBadge.findViewById<TextView>(R.id.campaign_badge_text_bottom)

            setTextOrRemoveIfEmpty(topTextView, badge.detail)
            setTextOrRemoveIfEmpty(bottomTextView, badge.value)

            /* scale down the badge to give more space for longer texts */
            val lp = badgeContainer.layoutParams
            // Resets to the size measured in init, because adjustTextSizes may have changed it
            // during an earlier render.
            bottomTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultBottomTextSize)
            val scale = adjustTextSizes(bottomTextView)
            // The scale shrinks the container by up to 20 percent, e.g. a base height of 100 with
            // scale 1 gives 80 and with scale 0.5 gives 90.
            lp.height = (baseContainerHeight * (1 - 0.2 * scale)).toInt()
            lp.width = (baseContainerWidth * (1 - 0.2 * scale)).toInt()
            badgeContainer.layoutParams = lp
        }
    }

    /**
     * INVISIBLE keeps the view's space in the layout, so the price parts stay aligned to the
     * guideline.
     */
    private fun setTextOrHideIfEmpty(textView: TextView, value: String?) {
        if (AppCoreUtils.isEmpty(value)) {
            textView.visibility = View.INVISIBLE
        } else {
            textView.visibility = View.VISIBLE
            textView.text = value
        }
    }
    
    /**
     * GONE removes the view from the layout, letting the remaining text line take its place.
     */
    private fun setTextOrRemoveIfEmpty(textView: TextView, value: String?) {
        if (AppCoreUtils.isEmpty(value)) {
            textView.visibility = View.GONE
        } else {
            textView.visibility = View.VISIBLE
            textView.text = value
        }
    }
    
    /**
     * Returns a scale used to shrink the container: 1 for text shorter than 4 characters that
     * contains 'x', 0.5 for text of 8 or more characters that contains 'x', otherwise 0.
     */
    private fun adjustTextSizes(score: TextView?): Float {
        if (score == null || AppCoreUtils.isEmpty(score.text)) {
            return 0f
        }

        val value = score.text.toString()
        val is3Digit = value.length < 4
        val is5Digit = value.length >= 8

        if (is3Digit) {
            value.run {
                val spanStart = indexOf('x')
                if (spanStart >= 0 && spanStart < value.length) {
                    val itemSpan = SpannableString(value)

                    // For short text such as "2x", the characters before the 'x' are enlarged to
                    // 1.4 times and the 'x' itself is set to 0.9 times.
                    itemSpan.setSpan(RelativeSizeSpan(1.4f), 0, spanStart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    itemSpan.setSpan(RelativeSizeSpan(0.9f), spanStart, spanStart + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                    score.text = itemSpan
                    return 1f
                }
            }

        } else if (is5Digit) {
            value.run {
                val spanStart = indexOf('x')
                if (spanStart >= 0 && spanStart < value.length) {
                    val itemSpan = SpannableString(value)

                    // Long text is reduced to 0.8 times before the 'x' and 0.6 times on the 'x'
                    // itself.
                    itemSpan.setSpan(RelativeSizeSpan(0.8f), 0, spanStart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    itemSpan.setSpan(RelativeSizeSpan(0.6f), spanStart, spanStart + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                    score.text = itemSpan
                    return 0.5f
                }
            }

        } else {
            // Text of 4 to 7 characters gets a fixed size of 12 scaled pixels and scale 0.
            score.textSize = 12f
        }
        return 0f
    }
}
