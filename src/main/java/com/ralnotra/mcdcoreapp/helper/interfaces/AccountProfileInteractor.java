package com.ralnotra.mcdcoreapp.helper.interfaces;

import com.ralnotra.mcdcoreapp.common.AppCoreConstants;

import com.ralnotra.androidsdk.account.network.model.CustomerProfile;
import io.reactivex.Single;

/**
 * The account module: login state, the stored credentials and the account screens.
 */
public abstract class AccountProfileInteractor extends McdModuleInteractor {

    public abstract boolean isUserLoggedIn();

    public abstract boolean isLoggedIn();

    public abstract boolean isEmailValid(String email);

    public abstract String getDeviceToken();

    public abstract Single<Boolean> saveDeviceToken(String deviceToken);

    public abstract void setPostLoginActivity(AppCoreConstants.ActivityType activityType);

    public abstract boolean isGDPREnabled();

    public abstract boolean isLoyaltyNotOpted();

    public abstract boolean isPasswordLessRegistrationEnabled();

    public abstract String getLoggedInUserName();

    public abstract String getLoginPassword();

    public abstract int getPrefSocialNetworkId();

    /** Signs the user out of the app and the server; true once done. */
    public abstract Single<Boolean> logoutUser();

    public abstract CustomerProfile getProfile();

    /** The language the customer chose, or null. */
    public abstract String getCurrentLocale();

    /** The name of the social network with the id, or null. */
    public abstract String getSocialProvider(int socialNetworkId);

    public abstract boolean isSocialLogin();

    /** Whether newer terms of the type are published than the customer accepted. */
    public abstract Single<Boolean> areNewTermsAndConditionsAvailable(String tncType, int policyTncType);

    public abstract Single<Boolean> areNewTermsAndConditionsAvailable(String tncType, int policyTncType, boolean checkVersion, boolean checkExpired);
}
