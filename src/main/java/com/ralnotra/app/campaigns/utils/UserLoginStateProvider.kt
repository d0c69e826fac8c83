/*
 * Computes the user's login state afresh on every read from the account profile, the deals flow
 * and loyalty tab visibility; nothing is cached.
 */
package com.ralnotra.app.campaigns.utils

import com.ralnotra.app.campaigns.model.UserLoginState
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils

/**
 * Helper for fetching current user state quickly
 */
internal class UserLoginStateProvider {

    companion object {

        /**
         * Function to get the user login state.
         *
         * @return Current user state
         */
        @JvmStatic
        val userLoginState: UserLoginState
            get() {

                val loginState: UserLoginState
                // Order matters: being logged out wins over everything, and a logged-in user gets
                // LOYALTY only outside the non-loyalty deals flow with the loyalty tab visible.
                loginState = when {
                    !DataSourceHelper.getAccountProfileInteractor().isUserLoggedIn -> UserLoginState.LOGGED_OUT
                    DataSourceHelper.getDealModuleInteractor().isNonLoyaltyDealsFlow || !AppCoreUtils.isLoyaltyTabVisible() -> UserLoginState.LOGGED_IN_NON_LOYALTY
                    else -> UserLoginState.LOYALTY
                }

                return loginState
            }
    }
}
