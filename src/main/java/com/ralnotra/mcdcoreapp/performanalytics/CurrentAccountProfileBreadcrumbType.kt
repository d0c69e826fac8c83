/*
 * Holds one process-wide profile flow that starts as RREmailProfile, which callers replace with
 * setProfileUserFlow or clear to null. getUpdateFlow maps the current flow to its matching update
 * flow, so the flow has to be set before an update is logged for the result to match it.
 */
package com.ralnotra.mcdcoreapp.performanalytics

import com.ralnotra.mcdcoreapp.performanalytics.breadcrumbs.AccountProfileBreadcrumb

object CurrentAccountProfileBreadcrumbType {
    /**
     * The setter is private, so only setProfileUserFlow and clearFlow can change this value.
     */
    var currentFlow: AccountProfileBreadcrumb.ProfileUserFlow? = AccountProfileBreadcrumb.ProfileUserFlow.RREmailProfile
        private set

    fun clearFlow() {
        currentFlow = null
    }

    fun getUpdateFlow(): AccountProfileBreadcrumb.ProfileUserFlow {
        // Any flow without a listed case, including null after clearFlow, falls through to
        // LegacySocialProfileUpdate; for example, a cleared flow yields LegacySocialProfileUpdate,
        // not RREmailProfileUpdate.
        return when (currentFlow) {
            AccountProfileBreadcrumb.ProfileUserFlow.LegacyProfile -> AccountProfileBreadcrumb.ProfileUserFlow.LegacyProfileUpdate
            AccountProfileBreadcrumb.ProfileUserFlow.RREmailProfile -> AccountProfileBreadcrumb.ProfileUserFlow.RREmailProfileUpdate
            AccountProfileBreadcrumb.ProfileUserFlow.RRSocialProfile -> AccountProfileBreadcrumb.ProfileUserFlow.RRSocialProfileUpdate
            AccountProfileBreadcrumb.ProfileUserFlow.RRSocialProfileFacebook -> AccountProfileBreadcrumb.ProfileUserFlow.RRSocialProfileFacebookUpdate
            AccountProfileBreadcrumb.ProfileUserFlow.RRSocialProfileGoogle -> AccountProfileBreadcrumb.ProfileUserFlow.RRSocialProfileGoogleUpdate
            AccountProfileBreadcrumb.ProfileUserFlow.LegacySocialProfileFacebook -> AccountProfileBreadcrumb.ProfileUserFlow.LegacySocialProfileFacebookUpdate
            AccountProfileBreadcrumb.ProfileUserFlow.LegacySocialProfileGoogle -> AccountProfileBreadcrumb.ProfileUserFlow.LegacySocialProfileGoogleUpdate
            else -> AccountProfileBreadcrumb.ProfileUserFlow.LegacySocialProfileUpdate
        }
    }

    fun setProfileUserFlow(name: AccountProfileBreadcrumb.ProfileUserFlow) {
        currentFlow = name
    }
}
