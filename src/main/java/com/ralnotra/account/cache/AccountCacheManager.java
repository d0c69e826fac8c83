package com.ralnotra.account.cache;

import com.ralnotra.androidsdk.account.network.model.CustomerProfile;
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper;
import com.ralnotra.mcdcoreapp.helper.interfaces.LocalCacheManagerDataSource;

/**
 * The account's values kept on the device: the social network that the user signed in with, the
 * stored credentials (held by the local cache's credentials store) and the social sign-in state.
 */
public class AccountCacheManager {

    private static final String PREF_SOCIAL_NETWORK_ID = "PREF_SOCIAL_NETWORK_ID";
    private static final String SOCIAL_IDENTIFIER = "SOCIAL_IDENTIFIER";
    private static final String SOCIAL_AUTH_TOKEN = "SOCIAL_AUTH_TOKEN";
    private static final String SOCIAL_LOGIN_EXECUTED_POST_UPGRADE = "SOCIAL_LOGIN_EXECUTED_POST_UPGRADE";
    private static final String DEVICE_TOKEN_OWNER = "DEVICE_TOKEN_OWNER";

    private static final AccountCacheManager INSTANCE = new AccountCacheManager();

    private AccountCacheManager() {
    }

    public static AccountCacheManager getInstance() {
        return INSTANCE;
    }

    private LocalCacheManagerDataSource cache() {
        return DataSourceHelper.getLocalCacheManagerDataSource();
    }

    /** The id of the social network used to sign in, or -1 after an email sign-in. */
    public void setPrefSavedSocialNetworkId(int socialNetworkId) {
        cache().putInt(PREF_SOCIAL_NETWORK_ID, socialNetworkId);
    }

    public int getPrefSocialNetworkId() {
        return cache().getInt(PREF_SOCIAL_NETWORK_ID, -1);
    }

    public boolean isSocialLogin() {
        return getPrefSocialNetworkId() > 0;
    }

    public void setLoginUserName(String username) {
        cache().setLoginUserName(username);
    }

    public void setLoginPassword(String password) {
        cache().setLoginPassword(password);
    }

    public String getLoggedInUserName() {
        return cache().getLoggedInUserName();
    }

    public String getLoginPassword() {
        return cache().getLoginPassword();
    }

    public String getSocialIdentifier() {
        return cache().getString(SOCIAL_IDENTIFIER, null);
    }

    public void setSocialIdentifier(String socialIdentifier) {
        cache().putString(SOCIAL_IDENTIFIER, socialIdentifier);
    }

    public void setSocialAuthToken(String socialAuthToken) {
        cache().putString(SOCIAL_AUTH_TOKEN, socialAuthToken);
    }

    public void setSocialLoginExecutedPostUpgrade(boolean socialLoginExecutedPostUpgrade) {
        cache().putBoolean(SOCIAL_LOGIN_EXECUTED_POST_UPGRADE, socialLoginExecutedPostUpgrade);
    }

    public boolean isSocialLoginExecutedPostUpgrade() {
        return cache().getBoolean(SOCIAL_LOGIN_EXECUTED_POST_UPGRADE, false);
    }

    /**
     * True the first time this customer signs in with this device token (the token then has to be
     * sent to the server); the pair is remembered, so the next call for it answers false.
     */
    public boolean checkAndUpdateFirstTimeLogin(CustomerProfile customerProfile, String deviceToken) {
        if (customerProfile == null || deviceToken == null) {
            return false;
        }
        String owner = customerProfile.getHashedDcsId() + ":" + deviceToken;
        if (owner.equals(cache().getString(DEVICE_TOKEN_OWNER, null))) {
            return false;
        }
        cache().putString(DEVICE_TOKEN_OWNER, owner);
        return true;
    }
}
