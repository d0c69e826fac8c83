package com.ralnotra.app.bonus.data

import android.text.TextUtils
import com.ralnotra.app.bonus.ui.BonusUiUtil
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Date
import java.util.Locale

object CouponModelUtil {

    @Retention(AnnotationRetention.SOURCE)
    annotation class Validity

    const val TO_EARLY = -1
    const val VALID = 0
    const val TO_LATE = 1

    private var validDateParseFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)

    /**
     * -1 means the density has not been read yet. After the first successful read it is cached for
     * the process.
     */
    private var density: Float = -1f

    /**
     * Check, whether a coupon is currently valid or not.
     *
     * @return overload of [checkValidity] for [CouponModel]
     */
    @JvmStatic
    fun checkValidity(coupon: CouponModel?): Int {
        // A null coupon throws NullPointerException here.
        return checkValidity(coupon!!.validFrom, BonusUiUtil.nowDate(), coupon!!.validUntil)
    }

    /**
     * Check, whether a coupon is currently valid or not.
     *
     *
     * The coupons dates are [VALID] if
     *
     *  * [CouponModel.validFrom] and [CouponModel.validUntil] are `null`, or
     *  * [CouponModel.validFrom] is `null` and `now` is before [CouponModel.validUntil], or
     *  * `now` is after [CouponModel.validFrom] and [CouponModel.validUntil] is `null`, or
     *  * `now` is after [CouponModel.validFrom] and `now` is before [CouponModel.validUntil]
     *
     *
     * The coupons dates are [TO_EARLY] if
     *
     *  * `now` is not after [CouponModel.validFrom]
     *
     *
     * All other combinations result in [TO_LATE].
     *
     * @param start     coupon start date or `null`
     * @param now       current time
     * @param end       coupon end date or `null`
     * @return [VALID] if coupon is valid, otherwise [TO_EARLY] or [TO_LATE]
     */
    @JvmStatic
    fun checkValidity(start: Date?, now: Date, end: Date?): Int {
        if (start == null && end == null) {
            return VALID
        }
        if (start == null) {
            return if (now.before(end)) VALID else TO_LATE
        }
        if (end == null) {
            return if (now.after(start)) VALID else TO_EARLY
        }
        // Boundaries are exclusive: now equal to start is TO_EARLY, and now equal to end is
        // TO_LATE.
        return if (now.after(start)) {
            if (now.before(end)) VALID else TO_LATE
        } else TO_EARLY
    }

    /**
     * A null or unparseable string yields null instead of throwing.
     */
    @JvmStatic
    fun fromDateString(date: String?): Date? {
        try {
            return validDateParseFormat.parse(date)
        } catch (e: ParseException) {
            e.printStackTrace()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }

        return null
    }

    @JvmStatic
    fun gmaDetailUrl(baseURL: String?, coupon: CouponModel): String {
        return imageUrl(baseURL, coupon.campaignId, coupon.allImages.gmaDetail)
    }

    @JvmStatic
    fun gmaThumbAlternativeUrl(baseURL: String?, coupon: CouponModel): String {
        return imageUrl(baseURL, coupon.campaignId, coupon.allImages.gmaThumbAlternative)
    }

    @JvmStatic
    fun gmaThumbUrl(baseURL: String?, coupon: CouponModel): String {
        return imageUrl(baseURL, coupon.campaignId, coupon.allImages.gmaThumb)
    }

    /**
     * Url to an image for a given campaign.
     */
    @JvmStatic
    fun imageUrl(baseURL: String?, campaignId: String?, image: CouponModel.Image?): String {
        // No image or an empty name gives an empty URL, not a partial one.
        if (image == null || TextUtils.isEmpty(image.name)) {
            return ""
        }

        val name = image.name.replace(".png", resolutionSpec() + ".png")
        val list = Arrays.asList(baseURL + "images", campaignId, name)
        return TextUtils.join("/", list)
    }

    @JvmStatic
    fun isValid(coupon: CouponModel): Boolean {
        return checkValidity(coupon) == VALID
    }

    /**
     * Resolution specification for images.
     * Tries to determine screen density and returns suffix required for image names like `@2x`.
     *
     * @return `@2x` for a display density of 2 or greater, or if the density cannot be read
     */
    private fun resolutionSpec(): String {
        return try {

            if (density == -1f) {
                density = ApplicationContext.getContext().resources.displayMetrics.density
            }

            val spec: String
            // Only densities of 2 or more get "@2x": 1.5 gives "", while 2 and 3 give "@2x".
            if (density >= 2f) {
                spec = "@2x"
            } else {
                spec = ""
            }

            spec

        } catch (ignore: Exception) {
            "@2x"
        }

    }

    /**
     * The title image is named from the coupon id, not from an image entry.
     */
    @JvmStatic
    fun titleImageUrl(baseURL: String?, coupon: CouponModel): String {
        return baseURL + "images-gma/" +
                coupon.campaignId +
                "/title_" + coupon.id + resolutionSpec() + ".png"
    }

    @JvmStatic
    fun walletPassUrl(baseURL: String?, coupon: CouponModel): String {

        val wallet = baseURL + "passes/" +
                coupon.campaignId +
                "/" + coupon.id + ".pkpass"
        return wallet

    }

}
