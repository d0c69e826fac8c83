package com.ralnotra.mcdcoreapp.common.util

import android.net.Uri

/**
 * Tells which loyalty screen a content button's deep link names. As in DeepLinkRouter, the link's
 * host names the route (case ignored): programbenefits, loyaltyenrollment or logmissedvisit.
 */
object DeepLinkUtility {

    private const val HOST_PROGRAM_BENEFITS = "programbenefits"
    private const val HOST_LOYALTY_ENROLLMENT = "loyaltyenrollment"
    private const val HOST_LOG_MISSED_VISIT = "logmissedvisit"

    @JvmStatic
    fun isProgramBenefitsDeeplink(link: String?): Boolean = hasHost(link, HOST_PROGRAM_BENEFITS)

    @JvmStatic
    fun isLoyaltyEnrollmentDeeplink(link: String?): Boolean = hasHost(link, HOST_LOYALTY_ENROLLMENT)

    @JvmStatic
    fun isLogAMissedVisitDeepLink(link: String?): Boolean = hasHost(link, HOST_LOG_MISSED_VISIT)

    private fun hasHost(link: String?, host: String): Boolean {
        if (link.isNullOrEmpty()) {
            return false
        }
        return host.equals(Uri.parse(link).host, ignoreCase = true)
    }
}
