package com.ralnotra.account.social.callback;

/**
 * Hears whether a social provider renewed its token.
 */
public interface OnTokenRefreshListener {

    void onTokenRefresh(boolean success, String token);
}
