package com.ralnotra.androidsdk.account.network.factory;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.account.network.model.CustomerDevice;
import com.ralnotra.androidsdk.account.network.model.CustomerProfile;
import com.ralnotra.androidsdk.account.network.model.SSOStateInfo;
import com.ralnotra.androidsdk.account.network.model.request.AccountActivationInfo;
import com.ralnotra.androidsdk.account.network.model.request.ActivateSignInInfo;
import com.ralnotra.androidsdk.account.network.model.request.EmailIdentityInfo;
import com.ralnotra.androidsdk.account.network.model.request.SSOState;
import com.ralnotra.androidsdk.account.network.model.request.VoiceSurveyTransactionInfo;
import com.ralnotra.androidsdk.account.network.model.request.location.LocationEventInfo;
import com.ralnotra.androidsdk.account.network.model.request.login.LoginInfo;
import com.ralnotra.androidsdk.account.network.model.request.registration.ExternalRegistrationInfo;
import com.ralnotra.androidsdk.account.network.model.request.registration.RegistrationInfo;
import com.ralnotra.androidsdk.account.network.model.request.reset.ChangePasswordInfo;
import com.ralnotra.androidsdk.account.network.model.request.reset.InitiateResetPasswordInfo;
import com.ralnotra.androidsdk.account.network.model.request.reset.ResetEmailInfo;
import com.ralnotra.androidsdk.account.network.model.request.reset.ResetPasswordInfo;
import com.ralnotra.androidsdk.core.network.model.HashMapResponse;
import com.ralnotra.androidsdk.core.network.model.TokenInfo;
import com.ralnotra.androidsdk.core.network.model.VoiceSurveyTransactionResponse;

import io.reactivex.Single;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * Defines interface to
 * {@link com.ralnotra.androidsdk.account.network.internal.AccountAPIManager}
 */
public interface AccountRequest extends PaymentRequest {

    /**
     * initialize auth token
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    void prepare();

    /**
     * Get token info.
     * @return {@link TokenInfo} auth token information
     */
    @NonNull
    TokenInfo getTokenInfo();

    /**
     * returns cached profile from storage immediately
     * @return {@link CustomerProfile} cached customer profile
     * if cached profile is found, returns null otherwise
     */
    @Nullable
    CustomerProfile getCachedProfile();

    /**
     * get customer profile data with latest knowledge
     * customer profile is requested from network
     * and stored into cache.
     * @param args {@link String[]} sets filter for request
     * @return Single Customer Profile
     */
    Single<CustomerProfile> fetchCustomerProfile(@Nullable String[] args, boolean writeToStorage);

    /**
     * get customer profile data only from cache
     * if cache is expired then returns network response
     * and stores it into cache.
     * @param args {@link String[]} sets filter for request
     * @return Single Customer Profile
     */
    Single<CustomerProfile> fetchProfile(@Nullable String[] args);

    /**
     * For partial profile update
     */
    Single<HashMapResponse> updateCustomerProfile(@NonNull CustomerProfile customerProfile, boolean writeToStorage);

    /**
     * Unlike updateCustomerProfile, this takes no writeToStorage flag, so the caller has no say
     * over caching.
     */
    Single<HashMapResponse> updateEmail(@NonNull EmailIdentityInfo emailIdentityInfo);

    /**
     * Submits Voice Survey transaction test
     *
     * @param singleVoiceSurveyTransactionInfo {@link VoiceSurveyTransactionInfo}
     * @param orderId                          {@link String}
     * @param storeId                          {@link String}
     * @param surveyId                         {@link String}
     * @return Single Voice Survey Transaction Response
     */
    Single<VoiceSurveyTransactionResponse> submitVoiceSurvey(@NonNull VoiceSurveyTransactionInfo
                                                                     singleVoiceSurveyTransactionInfo, @NonNull String orderId,
                                                             @NonNull String storeId, @NonNull String surveyId);

    /**
     * Set given event
     * @param locationEventInfo {@link LocationEventInfo}
     * @return Single RX {@link HashMapResponse}
     */
    @NonNull
    Single<HashMapResponse> locationEvent(@NonNull LocationEventInfo locationEventInfo);

    /**
     * Changes the password of the user.
     *
     * @param changePasswordInfo Object containing the old and new passwords needed for the request
     * @return Single RX {@link HashMapResponse}
     */
    Single<HashMapResponse> changePassword(@NonNull ChangePasswordInfo changePasswordInfo);

    /**
     * Resets the email of the user.
     *
     * @param emailIdentityInfo Object containing the email reset info
     * @return Single RX {@link HashMapResponse}
     */
    Single<HashMapResponse> resetEmail(@NonNull ResetEmailInfo emailIdentityInfo);

    /**
     * This method verifies if identity exists or not.
     *
     * @param primitive        Identity type primitive
     * @param identityProvider Identity provider name
     * @param identityId       Identity ID in question
     * @return Single RX {@link HashMapResponse}
     */
    Single<HashMapResponse> verifyIdentity(String primitive, String identityProvider, String identityId);

    /**
     * This method checks whether email is already tied to an account.
     *
     * @param email login email
     * @return Single RX {@link Boolean}
     */
    Single<Boolean> isEmailAvailable(String email);

    /**
     * Non-null in both directions: callers must not pass null, and implementations must return a
     * Single rather than null. The result arrives as the Boolean inside it.
     */
    @NonNull
    Single<Boolean> verify(@NonNull String value);

    /**
     * Checks whether the policy of the given type is not accepted or is expired in the profile.
     *
     * @param type the policy type
     * @return Single RX {@link Boolean}, true when not accepted or expired
     */
    @NonNull
    Single<Boolean> isPolicyExpired(@NonNull String type);

    /**
     * This method resets the states without deleting account info.
     */
    void clearAuthState();

    /**
     * Logs out
     *
     * @return Single RX {@link Boolean} logout state
     */
    Single<Boolean> logout();

    /**
     * Verifies the new account with the given verifyInfo
     *
     * @param verifyInfo account verification info to verify the account
     * @return Single<HashMapResponse> , verified or not
     */
    Single<HashMapResponse> verifyAccount(@NonNull AccountActivationInfo verifyInfo);

    /**
     * Resends the verification code
     *
     * @param email initiate code for the given email
     * @return Single RX {@link HashMapResponse}
     */
    Single<HashMapResponse> sendActivationCode(@NonNull String email);

    /**
     * Given the login info, login results in Auth token exchange
     *
     * @param loginInfo contains login credentials
     */
    Single<TokenInfo> login(@NonNull LoginInfo loginInfo);

    /**
     * Initiates reset password
     * will send an email to the given verifyInfo email address,
     * to reset password.
     *
     * @param initiateResetPasswordInfo email address
     * @return Single<HashMapResponse>
     */
    Single<HashMapResponse> initiatePasswordReset(@NonNull InitiateResetPasswordInfo initiateResetPasswordInfo);

    /**
     * resetPassword send the email, password and token to reset the password
     *
     * @param resetPasswordInfo Contains email, password and token
     * @return Single<HashMapResponse> reset result
     */
    Single<HashMapResponse> resetPassword(@NonNull ResetPasswordInfo resetPasswordInfo);

    /**
     * Activate And Sign In.
     *
     * @param activateSignInInfo activateSignInInfo.
     * @return Single RX {@link TokenInfo}
     */
    Single<TokenInfo> activateSignIn(@NonNull ActivateSignInInfo activateSignInInfo);

    /**
     * Register user with the given info
     *
     * @param registrationInfo {@link RegistrationInfo}
     */
    Single<TokenInfo> register(@NonNull RegistrationInfo registrationInfo);

    /**
     * Register user with the given info
     *
     * @param registrationInfo {@link ExternalRegistrationInfo}
     */
    @NonNull
    Single<TokenInfo> registerExternal(@NonNull ExternalRegistrationInfo registrationInfo);

    /**
     * Populates the customer profile with the devices registered
     *
     * @param sender          {@link String} the presenting class
     * @param devices         {@link List} devices to register
     * @param customerProfile {@link CustomerProfile} profile for partial profile update
     * @return single RX {@link Boolean}
     */
    Single<Boolean> registerDevices(String sender, List<CustomerDevice> devices, @NonNull CustomerProfile customerProfile);

    /**
     * Reset authentication settings
     * should check for existing SSO authentication
     * and proceed accordingly.
     */
    Single<Boolean> resetAuthTokenInfo();

    /**
     * Creates the new account for the given registration info
     *
     * @param activationInfo registration Info
     * @return Single<HashMapResponse> , account creation state
     */
    Single<HashMapResponse> activateAccount(AccountActivationInfo activationInfo);

    /**
     * Activates SSO account, returns result of the account info
     * with TokenInfo & ssoStatus is updated
     *
     * @param state {@link SSOState} Type of SSO action.
     * @return Single {@link SSOStateInfo}
     */
    @NonNull
    Single<SSOStateInfo> getSsoState(SSOState state);

    /**
     * Returns the current token meta info without checking internal states
     *
     * @param authType {@link AuthType} type of authentication
     * @return {@link TokenInfo} auth token information
     */
    @NonNull
    TokenInfo getAuthToken(@Nullable @AuthType String authType);

    /**
     * returns the authenticated userid
     *
     * @return {@link String} user id associated with account
     */
    @Nullable
    String getUserId();

    /**
     * returns the account state of the user
     *
     * @param email
     * @return Single RX {@link HashMapResponse} has "status" key
     */
    Single<HashMapResponse> checkAccountStatus(@Nullable String email);

    /**
     * checks whether the user is logged in
     *
     * @return boolean login state
     */
    boolean isLoggedIn();

    /**
     * SOURCE retention means tools check it at compile time and it is dropped from the class file,
     * so reflection cannot read it at runtime. Here it marks the nullable authType of
     * getAuthToken.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface AuthType {
    }

    /**
     * Same SOURCE retention as AuthType, so it is also absent at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface State {
    }
}
