/*
 * Builds analytics breadcrumbs for account-profile requests. The constructor copies a label and a
 * reason from a ProfileUserFlow constant, the target class's simple name and an optional error
 * code into fields inherited from AccountBreadcrumb. Subscription IDs can be attached later
 * through setSubscriptionIds, which stores them in the inherited extraData. toMap then flattens
 * all of this into a string-keyed map and uses joinIds to render the subscriptions as one string,
 * so setSubscriptionIds must run before toMap for them to appear.
 */
package com.ralnotra.mcdcoreapp.performanalytics.breadcrumbs

import java.util.HashMap

class AccountProfileBreadcrumb(
        breadcrumb: ProfileUserFlow,
        targetName: Class<*>?,
        errorCode: Int?
) : AccountBreadcrumb() {

    init {
        this.breadcrumbName = breadcrumb.breadcrumbName
        // A null targetName falls back to this class, so className becomes
        // "AccountProfileBreadcrumb" rather than staying unset.
        this.className = (targetName ?: AccountProfileBreadcrumb::class.java).simpleName
        this.reason = breadcrumb.reason
        // A null errorCode is stored as is, and toMap then leaves out the ErrorCode key
        // altogether.
        this.errorCode = errorCode
    }

    /**
     * Builds a fresh HashMap on each call, so its key order is not defined. AccountProfile and
     * Reason are always written, while ErrorCode and CustomerProfileSubscriptions are added only
     * when they are non-null. For example, errorCode 401 with no subscriptions yields three keys.
     */
    fun toMap(): Map<String, Any> {
        val map = HashMap<String, Any>()
        map["AccountProfile"] = breadcrumbName
        map["Reason"] = reason
        errorCode?.let {
            map["ErrorCode"] = it
        }
        // extraData is filled only through setSubscriptionIds here, and a null value skips the
        // key.
        extraData?.let {
            map["CustomerProfileSubscriptions"] = joinIds(it)
        }
        return map
    }

    /**
     * Renders each entry as "key : value" and joins the entries with commas and no spaces, so {"a"
     * to 1, "b" to 2} becomes "a : 1,b : 2". An empty map gives an empty string, and the order
     * follows the map's own iteration order.
     */
    fun joinIds(ids: Map<String, Any>): String {
        return ids.map { entry ->
            "${entry.key} : ${entry.value}"
        }.joinToString(",")
    }

    /**
     * Replaces any IDs attached earlier. Passing null clears them, so a later toMap drops
     * CustomerProfileSubscriptions.
     */
    fun setSubscriptionIds(subscriptionIds: Map<String, Any>?) {
        extraData = subscriptionIds
    }

    /**
     * A closed set of singleton constants, each pairing an operation label (breadcrumbName) with a
     * human-readable reason. Many constants share one label, so only the reason tells them apart
     * in a breadcrumb. Because the classes are sealed, every constant is declared in this block.
     */
    sealed class ProfileUserFlow(val breadcrumbName: String, val reason: String) {
        // LOGIN
        object LegacyProfile : ProfileUserFlow("Login_Profile_GET", "Legacy Login")
        /**
         * The login constants share the label Login_Profile_GET and differ only by the sign-in
         * path named in their reason.
         */
        object LegacySocialProfileFacebook : ProfileUserFlow("Login_Profile_GET", "Legacy Social Login, Facebook")
        object LegacySocialProfileGoogle : ProfileUserFlow("Login_Profile_GET", "Legacy Social Login, Google")
        object RREmailProfile : ProfileUserFlow("Login_Profile_GET", "RR Email Login")
        object RRSocialProfileFacebook : ProfileUserFlow("Login_Profile_GET", "RR Social Login, Facebook")
        object RRSocialProfileGoogle : ProfileUserFlow("Login_Profile_GET", "RR Social Login, Google")
        object RRSocialProfile : ProfileUserFlow("Login_Profile_GET", "RR Social Login")
        object LegacySocialProfile : ProfileUserFlow("Login_Profile_GET", "Legacy Social Login")

        // REFRESH TOKEN
        object GetProfileForRefreshTokenSocial : ProfileUserFlow("Refresh_Profile_GET", "Get Profile Called After Social RefreshToken Success")
        /**
         * Both refresh constants share Refresh_Profile_GET and differ only in the reason.
         */
        object GetProfileForRefreshTokenLegacyTraditional : ProfileUserFlow("Refresh_Profile_GET", "Get Profile Called After Traditional RefreshToken Success")

        // UPDATE
        object LegacyProfileUpdate : ProfileUserFlow("Login_Profile_PUT", "Legacy Login")
        /**
         * The update counterparts reuse the login reason texts under Login_Profile_PUT, so the
         * label is what separates a GET breadcrumb from a PUT one.
         */
        object LegacySocialProfileFacebookUpdate : ProfileUserFlow("Login_Profile_PUT", "Legacy Social Login, Facebook")
        object LegacySocialProfileGoogleUpdate : ProfileUserFlow("Login_Profile_PUT", "Legacy Social Login, Google")
        object RREmailProfileUpdate : ProfileUserFlow("Login_Profile_PUT", "RR Email Login")
        object RRSocialProfileFacebookUpdate : ProfileUserFlow("Login_Profile_PUT", "RR Social Login, Facebook")
        object RRSocialProfileGoogleUpdate : ProfileUserFlow("Login_Profile_PUT", "RR Social Login, Google")
        object RRSocialProfileUpdate : ProfileUserFlow("Login_Profile_PUT", "RR Social Login")
        object LegacySocialProfileUpdate : ProfileUserFlow("Login_Profile_PUT", "RR Social Login")

        // Other updates
        object AcceptedTermsAndConditions : ProfileUserFlow("Update_Profile_PUT", "Accepted Terms and Conditions")
        object TnCAcceptedAndFinancialIncentiveOptOut : ProfileUserFlow("Update_Profile_PUT", "Accepted Terms and Conditions and clicked on Yes, I want to Opt Out from Financial Incentive")
        object TnCAcceptedAndFinancialIncentiveOptIn : ProfileUserFlow("Update_Profile_PUT", "Accepted Terms and Conditions and clicked on Yes, I want to Opt In Financial Incentive")
        object FinancialIncentiveOptOut : ProfileUserFlow("Update_Profile_PUT", "I want to Opt Out from Financial Incentive")
        object FinancialIncentiveOptIn : ProfileUserFlow("Update_Profile_PUT", "I want to Opt In Financial Incentive")
        object ChangeZipCode : ProfileUserFlow("Update_Profile_PUT", "After Changing Zip Code")
        object ChangeFullName : ProfileUserFlow("Update_Profile_PUT", "After Changing Full Name")
        object ProfilingStatusChanged : ProfileUserFlow("Update_Profile_PUT", "Profiling status changed")
        object AutoLoyaltyEnrollment : ProfileUserFlow("Update_Profile_PUT", "Update Profile On Auto Loyalty Enrollment On App Upgrade")

        // USER PROFILE EDIT (GET)
        object FullName : ProfileUserFlow("Update_Profile_GET", "Change Name")
        object ZipCode : ProfileUserFlow("Update_Profile_GET", "Change ZIP Code")

        object CCPAOptInLoyaltyDashboard : ProfileUserFlow("Update_Profile_PUT", "Loyalty enrollment from Loyalty Dashboard")
        object LocalChangeProfileUpdate : ProfileUserFlow("Update_Profile_PUT", "Locale Change")
        object LocalChangeProfileDeeplinkUpdate : ProfileUserFlow("Update_Profile_PUT", "Locale Change from deeplink")
        object LocalChangeProfileSplashScreenUpdate : ProfileUserFlow("Update_Profile_PUT", "Locale Change from splash screen")
        object EmailCommunicationPreferenceChange : ProfileUserFlow("Update_Profile_PUT", "Profile > Communication > Email Preferences Updated")
        /**
         * This constant carries its own label, QR_Profile_PUT, rather than the shared update
         * label.
         */
        object ScanKioskOrQRCode : ProfileUserFlow("QR_Profile_PUT", "Scan at Kiosk or Pass QR Code update")
        object UpdateNameConsent : ProfileUserFlow("Update_Profile_PUT", "Update profile from name consent")
        object MyMcDonaldsRewardsLoyaltyStatus : ProfileUserFlow("Update_Profile_PUT", "Change Loyalty status from Profile settings")
        object MyBirthDay : ProfileUserFlow("Update_Profile_PUT", "Added birthday from Loyalty Dashboard")

        //Updating Monopoly policies.
        object MonopolyPolicies : ProfileUserFlow("Monopoly_TnC_Profile_PUT", "Accept Monopoly Terms and Condition and Age verification")

        //Loyalty Splash Interrupter events
        object LoyaltySplashInterrupterPilotModeOn : ProfileUserFlow("Update_Profile_PUT", "Loyalty Splash Interrupter")
        /**
         * These are GET-label constants inside the loyalty splash group; their reasons name the
         * lifecycle point that triggers the fetch.
         */
        object AcceptNewTermsAndConditionGetProfileOnCreate : ProfileUserFlow("Update_Profile_GET","Terms & Conditions from onCreate Get Profile")
        object AcceptNewTermsAndConditionGetProfileOnResume : ProfileUserFlow("Update_Profile_GET","Terms & Conditions from onResume Get Profile")
        object LoyaltySplashInterrupterGetProfile : ProfileUserFlow("Update_Profile_GET", "Loyalty splash interrupter GET Profile")
        object AllowUberTermsAndConditions : ProfileUserFlow("Update_Profile_PUT","Put Profile Accepting the Uber terms and Condition")

        // Auto loyalty enrollment events
        object AutoLoyaltyEnrollmentGetProfile : ProfileUserFlow("Update_Profile_GET","Auto Loyalty Enrollment On App Upgrade")

        // Update notifications settings on Notifications Preferences screen
        object UpdateNotificationSettingsOnNotificationPreferences : ProfileUserFlow("Update_Profile_PUT", "Update notifications settings from Notification Preferences screen")

        /**
         * Like its neighbours, this reports under Update_Profile_PUT and is identified only by its
         * reason.
         */
        object TurnOnNotificationFullScreen : ProfileUserFlow("Update_Profile_PUT", "Turn on Notification Full Screen")

        object LoyaltyAddPointsFromReceipt : ProfileUserFlow("Update_Profile_PUT", "Loyalty Add Points from Receipt")
        object CCPALoyaltyAddPointsFromReceipt : ProfileUserFlow("Update_Profile_PUT", "CCPA Loyalty Add Points from Receipt")
        object SyncNotificationSettings : ProfileUserFlow("Update_Profile_PUT", "Synchronized notification settings")

    }
}
