package com.ralnotra.app.campaigns.model

/**
 * The user's login state as campaigns and the bonus book see it (worked out by UserLoginStateProvider).
 */
enum class UserLoginState {
    LOGGED_OUT,
    LOGGED_IN_NON_LOYALTY,
    LOYALTY
}
