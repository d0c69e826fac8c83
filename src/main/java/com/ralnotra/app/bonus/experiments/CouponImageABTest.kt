/*
 * Decides which of two coupon image values to use and exposes that choice through a single lazily
 * created instance. The private useNew flag drives both methods, and null is treated the same as
 * false.
 */
package com.ralnotra.app.bonus.experiments

import android.text.TextUtils
import com.ralnotra.app.analytics.experiments.ABTest

/**
 * A/B test that decides whether the default or the alternative coupon image is used.
 */
class CouponImageABTest : ABTest<String> {

    /**
     * Null means no decision has been made, so both overrides fall back to the default.
     */
    private var useNew: Boolean? = null

    companion object {
        private const val VARIATION_KEY_DEFAULT = "default_image"

        @Volatile
        private var instance: CouponImageABTest? = null

        @JvmStatic
        fun getInstance(): CouponImageABTest {
            if (instance == null) {
                synchronized(CouponImageABTest::class.java) {
                    if (instance == null) {
                        instance = CouponImageABTest()
                    }
                }
            }
            return instance!!
        }
    }

    override fun isDefault(): Boolean {
        return useNew == null || !useNew!!
    }

    override fun pickExperimentDecision(defaultValue: String?, alternativeValue: String?): String? {
        // The alternative wins only when useNew is true and the alternative is non-empty. For
        // example, with useNew true and an alternative of "", the default is returned.
        return if (useNew != null && useNew!! && !TextUtils.isEmpty(alternativeValue)) {
            alternativeValue
        } else defaultValue
    }
}
