/*
 * Declares, as an abstract subclass of McdModuleInteractor, the account module's contract. It
 * covers login state and stored credentials (user name, password, social network id, identifier
 * and token), profile fetch and update, terms-and-policy checks, and many boolean checks on GDPR,
 * CCPA, loyalty and legal-disclosure subscriptions. Synchronous getters answer from what the
 * implementation holds. Logout, profile and locale updates, device-token save, and policy version
 * and expiry return RxJava Singles, and the social-token refresh reports through an McDListener.
 * Several members come as setter and getter pairs, such as login name, password, social identifier
 * and policy version, so a getter's result depends on an earlier set call.
 */
package com.ralnotra.mcdcoreapp.helper.interfaces;

import com.ralnotra.mcdcoreapp.common.AppCoreConstants;
import java.util.List;
import java.util.Iterator;
import com.ralnotra.mcdcoreapp.listeners.McDListener;
import com.ralnotra.androidsdk.core.network.model.HashMapResponse;
import com.ralnotra.androidsdk.account.network.model.CustomerSubscription;
import com.ralnotra.androidsdk.account.network.model.CustomerProfile;
import com.ralnotra.androidsdk.account.network.model.CustomerPolicy;
import android.content.Context;

import io.reactivex.Single;

/**
 * The account module: login state, the stored credentials and the account screens.
 */
public abstract class AccountProfileInteractor extends McdModuleInteractor {

    /**
     * isUserLoggedIn and isLoggedIn below are declared as two separate checks, and nothing here
     * relates their answers.
     */
    public abstract boolean isUserLoggedIn();

    public abstract boolean isLoggedIn();

    public abstract boolean isEmailValid(String email);

    public abstract String getDeviceToken();

    /**
     * The save result is a Single of Boolean, so a failure can arrive either as false or as the
     * Single's error, and callers need to handle both.
     */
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

    /**
     * Despite the is prefix it returns a String, so callers must not treat it as a flag; the
     * Context parameter lets an implementation reach resources.
     */
    public abstract String isPasswordValid(Context context, String password);

    public abstract CustomerProfile getProfile();

    /**
     * The iterator is passed with the current element, which lets an implementation drop that
     * element through Iterator.remove during the caller's loop. On standard collections, removing
     * through the list itself during such a loop would throw ConcurrentModificationException.
     */
    public abstract void filterLoyaltySubscription(CustomerSubscription customerSubscription, Iterator<CustomerSubscription> iterator);

    /**
     * updateProfile emits the updated CustomerProfile, while updateCustomerProfile below emits a
     * HashMapResponse, so the two are not interchangeable for callers that read the result.
     */
    public abstract Single<CustomerProfile> updateProfile(CustomerProfile customerProfile);

    public abstract Single<HashMapResponse> updateCustomerProfile(CustomerProfile customerProfile);

    public abstract Single<CustomerProfile> updateCustomerLocaleInfo();

    public abstract String getCurrentLocale();

    public abstract String getSocialProvider(int socialNetworkId);

    public abstract boolean splashInterrupterProfileChecks();

    public abstract void clearSubscriptionData();

    public abstract void refreshSocialToken(Context context, McDListener<CustomerProfile> listener);

    public abstract void saveLoginInfo(String email, String passwordString, String firstName, String lastName);

    public abstract void preFetchAfterLogin(Context context);

    public abstract void loginViaSocialChannel(Context context, int channelId, String loginClassName);

    public abstract void setIsActionFromDeeplink(boolean isSignInFromDeeplink);


    /** Whether newer terms of the type are published than the customer accepted. */
    public abstract Single<Boolean> areNewTermsAndConditionsAvailable(String tncType, int policyTncType);

    /**
     * The fuller overload lets the caller pick whether the version check, the expiry check or both
     * take part; the two-argument form leaves that choice to the implementation.
     */
    public abstract Single<Boolean> areNewTermsAndConditionsAvailable(String tncType, int policyTncType, boolean checkVersion, boolean checkExpired);

    /**
     * The no-argument form answers synchronously with a plain boolean, unlike the Single-returning
     * overloads above.
     */
    public abstract boolean areNewTermsAndConditionsAvailable();

    public abstract boolean checkTermAndPolicyAccepted();

    public abstract boolean checkTermAndPolicyAvailable();

    public abstract String getMemberEnrollmentDate();

    public abstract Single<Boolean> isPolicyExpired(String type);

    public abstract Single<String> getPolicyVersion(String type);

    public abstract boolean isFirstLastNameRegexEnabled();

    public abstract boolean isNameValid(String name);

    public abstract void setPrefSavedSocialNetworkId(int socialNetworkId);

    public abstract boolean isSocialLogin();

    public abstract void setLoginUserName(String username);

    public abstract void setLoginPassword(String password);

    public abstract String getSocialIdentifier();

    public abstract void setSocialIdentifier(String socialIdentifier);

    public abstract void setSocialLoginExecutedPostUpgrade(boolean socialLoginExecutedPostUpgrade);

    public abstract boolean isSocialLoginExecutedPostUpgrade();

    public abstract void setSocialAuthToken(String socialAuthToken);

    public abstract boolean isLoyaltyORCCPAIsNotOpted();

    public abstract void createAndSaveSubscriptionStatusMap(CustomerProfile response);

    public abstract boolean isToggleOpted();

    public abstract boolean isToggleOptedOut();

    public abstract CustomerProfile updateCustomerSubscriptionOnLoyaltyToggle(boolean isOpted);

    public abstract boolean isGDPROptInLoyaltyFeatureEnabled();

    public abstract boolean isCCPAEnabledGdprOffFlag30NotPresent();

    public abstract boolean isCcpaForMantaRayEnable();

    public abstract boolean isLoyaltySubscriptionId30Enable();

    public abstract boolean isCCPAIDCODEnable();

    public abstract boolean isCCPAOptedOut();

    public abstract boolean isCCPAOptedOutDeeplinkCheck();

    public abstract boolean isLoyaltyCCPAOptedLoggedInUser();

    public abstract boolean isCCPAEnabledAndFlag30Present();

    public abstract boolean isCCPALoyaltyEnabledAndGdprOff();

    public abstract boolean isSingleToggleLoyaltyProfileUpdated();

    public abstract void setSingleToggleLoyaltyProfileUpdated(boolean isSingleToggleModified);

    public abstract boolean isEnableLoyaltyGdprOptInFeature();

    public abstract CustomerSubscription getCustomerSubscriptionForId(List<CustomerSubscription> subscriptions, String subscriptionId);

    public abstract List<CustomerSubscription> getSubscriptionsConfig(String json);

    public abstract AppCoreConstants.FinancialIncentiveStatus getFinancialIncentiveStatus(CustomerProfile customerProfile);

    public abstract boolean isLoyaltySubscriptionId30_Opted();

    public abstract boolean isSubscription30OptOut();

    /**
     * Returns a CustomerPolicy for the given terms version, and callers use the returned object.
     */
    public abstract CustomerPolicy setPolicy(CustomerPolicy policy, String newTermsAndConditionsVersion);

    /**
     * The filters array and the force flag are passed straight to the implementation, which
     * decides what a non-forced call may reuse.
     */
    public abstract Single<CustomerProfile> getCustomerProfile(String[] filters, boolean isForceFetchRequire);

    public abstract boolean isCCPARRLoyaltyEnabled();

    public abstract boolean isFallBackEnabled();

    public abstract boolean isLoyaltySubscriptionsPresent();

    public abstract boolean isPilotParticipant();

    public abstract boolean isSurveyEnabled();

    public abstract int getSurveyNumberOfDays();

    public abstract boolean isLegalDisclosureSubscriptionPresent();

    public abstract boolean isDisplayLegalDisclosureOpted();

    public abstract CustomerProfile updateCustomerSubscriptionWithLegalDisclosure(boolean legalDisclosureOpted);

    /**
     * Overload of updateCustomerProfile with a flag for whether the terms-and-policy data go with
     * the update.
     */
    public abstract Single<HashMapResponse> updateCustomerProfile(CustomerProfile customerProfile, boolean shouldSendTnCPolicy);

    /**
     * This pair stores and returns one plain policy version String, unlike
     * getPolicyVersion(String), which emits a Single per policy type.
     */
    public abstract void setPolicyVersion(String policyVersion);

    public abstract String getPolicyVersion();

    public abstract boolean isLoyaltyCCPASubscriptionId24N30OptedIn();

}
