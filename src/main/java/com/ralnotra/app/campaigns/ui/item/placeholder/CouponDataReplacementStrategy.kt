/*
 * Fills five coupon text tokens from the coupon carried by the response, replacing every
 * occurrence in the input. When a coupon is present, each token is replaced only if its field is
 * non-null, so a missing field leaves its token visible. When there is no response or no coupon,
 * all five tokens are blanked to empty strings. The class is open, so subclasses may override
 * apply.
 */
package com.ralnotra.app.campaigns.ui.item.placeholder

import com.ralnotra.app.campaigns.coupons.CouponResponse
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils

open class CouponDataReplacementStrategy(private var couponData: CouponResponse?) : ReplaceStrategy {
    override fun apply(input: String?): String? {
        var output = input

        val coupon = couponData?.getCoupon()
        if (coupon != null) {
            val headline = coupon.getHeadline()
            val subheadline = coupon.getSubheadline()
            val beforeHeadline = coupon.getBeforeHeadline()
            val buttonText = coupon.getButtonText()
            val buttonUrl = coupon.getButtonUrl()

            if (headline != null) {
                // Replacements run one after another, so a headline value that itself contains
                // "[buttonUrl]" is filled in again by the later button URL step.
                output = output?.replace(HEADLINE_PLACEHOLDER, headline)
            }

            if (subheadline != null) {
                output = output?.replace(SUBHEADLINE_PLACEHOLDER, subheadline)
            }

            if (beforeHeadline != null) {
                output = output?.replace(BEFOREHEADLINE_PLACEHOLDER, beforeHeadline)
            }

            if (buttonText != null) {
                // An empty button text leaves the placeholder in place.
                output = if (AppCoreUtils.isEmpty(coupon.getButtonText())) {
                    output?.replace(BUTTONTEXT_PLACEHOLDER, BUTTONTEXT_PLACEHOLDER)
                } else {
                    output?.replace(BUTTONTEXT_PLACEHOLDER, buttonText)
                }
            }

            if (buttonUrl != null) {
                output = output?.replace(BUTTONURL_PLACEHOLDER, buttonUrl)
            }
        } else {
            // A null input stays null through the safe calls; for example, "[headline]
            // [buttonText]" becomes a single space.
            output = output?.replace(HEADLINE_PLACEHOLDER, "")
                ?.replace(SUBHEADLINE_PLACEHOLDER, "")
                ?.replace(BEFOREHEADLINE_PLACEHOLDER, "")
                ?.replace(BUTTONURL_PLACEHOLDER, "")
                ?.replace(BUTTONTEXT_PLACEHOLDER, "")
        }
        return output
    }

    companion object {
        const val BEFOREHEADLINE_PLACEHOLDER = "[beforeHeadline]"
        const val BUTTONTEXT_PLACEHOLDER = "[buttonText]"
        const val BUTTONURL_PLACEHOLDER = "[buttonUrl]"
        const val HEADLINE_PLACEHOLDER = "[headline]"
        const val SUBHEADLINE_PLACEHOLDER = "[subheadline]"
    }

}
