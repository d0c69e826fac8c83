/*
 * Builds a logout breadcrumb from one of the fixed UserFlow cases by copying its name and reason,
 * then turns it into the map that AccountAnalyticsWrapper.trackLogout logs.
 */
package com.ralnotra.mcdcoreapp.performanalytics.breadcrumbs

class AccountLogoutBreadcrumb(breadcrumb: UserFlow, targetName: Class<*>?, errorCode: Int?) : AccountBreadcrumb() {
    init {
        this.breadcrumbName = breadcrumb.breadcrumbName
        // Uses the passed class's simple name, or AccountLogoutBreadcrumb when none is given, so
        // getLabel returns, for example, "AccountLogoutBreadcrumb, Logout Button Tap".
        this.className = targetName?.simpleName ?: AccountLogoutBreadcrumb::class.java.simpleName
        this.reason = breadcrumb.reason
        this.errorCode = errorCode
    }

    fun toAnalyticsMap(): Map<String, Any> {
        val map = HashMap<String, Any>()
        map["AccountLogout"] = getLabel()
        map["Reason"] = reason
        // ErrorCode is added only when it is non-null, so the map holds either two or three
        // entries.
        this.errorCode?.let {
            map["ErrorCode"] = it
        }
        return map
    }

    /**
     * Each case pairs a fixed breadcrumb name with the reason that is reported in the map.
     */
    sealed class UserFlow(val breadcrumbName: String, val reason: String) {
        object UserActionLogoutButton: UserFlow("Logout Button Tap", "User action")
        object UserActionDeleteAccount: UserFlow("Delete Account Button Tap", "User action")
        object MagicLink: UserFlow("Magic link", "Old Activation Link")
        object SocialLoginRefreshTokenExpire: UserFlow("Social login refresh token expiration", "Social login refresh token expiration")
        object RefreshTokenFailureRR: UserFlow("Refresh Token Failure RR", "API Failure")
        object RefreshTokenFailureLegacy: UserFlow("Refresh Token Failure Legacy", "API Failure")
        object UserAccountFrozenOrLocked: UserFlow("User account frozen or locked", "Profile API")
        object TermsAndConditionInterstitial : UserFlow("T&C Interstitial", "TnC update failure")
    }
}
