/*
 * Keeps the account state and rules that the sign-in, registration and profile screens share, all
 * as static members. Most reads and requests go to the AccountDataSourceConnector singleton, and
 * market switches and limits come from AppConfigurationManager. Process-wide flags live in static
 * fields that screens set and read across activities: the fall-back, the policy version, the
 * sign-in listener and the terms-check guard. Subscription edits change the cached profile's list;
 * callers then send the profile with updateProfile or updateCustomerProfile. A renewed sign-in
 * runs as one chain: the credentials are sent, the profile is force-fetched, and
 * LoginProfileObserver receives the result on the main thread.
 */
package com.ralnotra.account.util;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Patterns;
import android.view.View;

import com.ralnotra.account.cache.AccountCacheManager;
import com.ralnotra.account.datasource.AccountDataSourceConnector;
import com.ralnotra.account.listener.AnimationListener;
import com.ralnotra.androidsdk.account.network.model.AcceptancePolicy;
import com.ralnotra.androidsdk.account.network.factory.AccountRequest;
import com.ralnotra.androidsdk.account.network.model.CustomerAddress;
import com.ralnotra.androidsdk.account.network.model.CustomerDetail;
import com.ralnotra.androidsdk.account.network.model.CustomerPolicy;
import com.ralnotra.androidsdk.account.network.model.CustomerProfile;
import com.ralnotra.androidsdk.account.network.model.CustomerSubscription;
import com.ralnotra.androidsdk.account.network.model.request.login.LoginInfo;
import com.ralnotra.androidsdk.core.McDException;
import com.ralnotra.androidsdk.core.network.model.HashMapResponse;
import com.ralnotra.common.factory.CoreObserver;
import com.ralnotra.mcdcoreapp.common.AppCoreConstants;
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper;
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager;
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils;
import com.ralnotra.mcdcoreapp.common.util.McDMiddlewareError;
import com.ralnotra.mcdcoreapp.common.util.TermsAndConditionsValidator;
import com.ralnotra.mcdcoreapp.helper.interfaces.AccountFavoriteInteractor;
import com.ralnotra.mcdcoreapp.listeners.McDListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import io.reactivex.Single;
import io.realm.RealmList;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The account's shared state and rules: sign-in state, the cached profile, the password-less
 * registration switch and its fall-back, e-mail and phone rules, policy (terms) checks, and the
 * profile updates that the account screens send.
 */
public final class AccountHelper {

    /**
     * Keys looked up in the market configuration through AppConfigurationManager.
     * CONFIG_PHONE_PREFIX is only a stem: isPhoneNoPrefixValid appends "." and the country code to
     * it before the lookup.
     */
    private static final String CONFIG_PASSWORDLESS_REGISTRATION = "account.passwordLessRegistration.enabled";
    private static final String CONFIG_NEW_REGISTRATION = "account.newRegistrationActivated";
    private static final String CONFIG_NEW_TNC_CHECKBOX = "account.newTncInterstitialCheckbox";
    private static final String CONFIG_GDPR = "user_interface.isGDPREnabled";
    private static final String CONFIG_GLOBAL_LOYALTY = "loyalty.globalLoyaltyEnabled";
    private static final String CONFIG_MAX_PHONE_LENGTH = "delivery.phone_number_rule.phone_number_length";
    private static final String CONFIG_MAX_EMAIL_LENGTH = "user_interface.maxEmailLength";
    private static final String CONFIG_PHONE_PREFIX = "user_interface.phonePrefixes";
    private static final String CONFIG_RESET_PASSWORD = "user_interface_build.resetPassword";
    private static final String CONFIG_SURVEY_ENABLED = "voiceSurvey.enabled";
    private static final String CONFIG_SURVEY_DAYS = "voiceSurvey.numberOfDays";
    private static final String CONFIG_SURVEY_URL = "voiceSurvey.webViewBaseUrl";
    private static final String CONFIG_SOCIAL_CHANNELS = "user_interface.socialLogin.channels";
    /**
     * Fall-back lengths, used whenever the configured value is zero or negative.
     */
    private static final int DEFAULT_MAX_PHONE_LENGTH = 10;
    private static final int DEFAULT_MAX_EMAIL_LENGTH = 254;
    /**
     * Keys of values in the local cache, not configuration keys; this class reads TNC_AVAILABLE
     * and only writes the other two.
     */
    private static final String LOYALTY_MEMBER = "IS_LOYALTY_MEMBER";
    private static final String LOGIN_CHANNEL = "LOGIN_CHANNEL";
    private static final String TNC_AVAILABLE = "areNewTermsAndConditionsAvailable";
    /**
     * TERMS_AND_CONDITIONS_TYPE is matched against AcceptancePolicy.getType() and also passed to
     * the terms validator. LOYALTY_SUBSCRIPTION is the subscription id whose opt-in date
     * getMemberEnrollmentDate returns.
     */
    private static final String TERMS_AND_CONDITIONS_TYPE = "1";
    private static final String LOYALTY_SUBSCRIPTION = "24";
    /**
     * The share of the screen height that the sheet peeks to, and the length in milliseconds of
     * both sheet animations.
     */
    private static final float PEAK_HEIGHT_RATIO = 0.9f;
    private static final long ANIMATION_DURATION = 600L;

    /**
     * Static flags with no synchronisation, shared by every screen in the process; each keeps its
     * value until its setter is called again.
     */
    private static boolean registrationRedesignFallBackError;
    private static boolean fallBackEnabled;
    private static boolean hideLoginRegistrationOnFallBackLogic;
    private static boolean singleToggleLoyaltyProfileUpdated;
    /**
     * Stops loginViaSocialChannel from starting a second terms check while one runs. Only
     * onTermsCheckFinished clears it.
     */
    private static boolean termsCheckInProgress;
    private static String policyVersion;
    /**
     * A single slot: setting a listener replaces the earlier one. handlePostLogin and
     * refreshSocialToken report to whichever listener is stored at that moment.
     */
    private static McDListener<CustomerProfile> loginListener;
    private static Intent socialRegIntentData;

    /**
     * Everything is static, and the private constructor keeps the class from being instantiated.
     */
    private AccountHelper() {
    }

    // ------------------------------------------------------------------ sign-in state

    public static boolean isUserLoggedIn() {
        // The connector's static request object counts as signed out while it is still null.
        AccountRequest accountRequest = AccountDataSourceConnector.accountRequest;
        return accountRequest != null && accountRequest.isLoggedIn();
    }

    /** Logged in, with the profile on the device. */
    public static boolean isLoggedIn() {
        // Stricter than isUserLoggedIn: a session whose profile is not cached yet gives false here
        // and true there.
        return isUserLoggedIn() && getCachedCustomerProfile() != null;
    }

    public static CustomerProfile getCachedCustomerProfile() {
        return AccountDataSourceConnector.getInstance().getCachedCustomerProfile();
    }

    public static CustomerProfile getCachedProfile() {
        return getCachedCustomerProfile();
    }

    /**
     * Both overloads return a Single that does nothing until subscribed; the second one can force
     * a fetch, as performLogin does with true right after signing in.
     */
    public static Single<CustomerProfile> getCustomerProfile(String[] filters) {
        return AccountDataSourceConnector.getInstance().getCustomerProfile(filters);
    }

    public static Single<CustomerProfile> getCustomerProfile(String[] filters, boolean isForceFetchRequire) {
        return AccountDataSourceConnector.getInstance().getCustomerProfile(filters, isForceFetchRequire);
    }

    /**
     * Blocks the calling thread until the connector has the profile.
     */
    public static CustomerProfile getCustomerProfileBlockingGet(String[] filters) {
        return AccountDataSourceConnector.getInstance().getCustomerProfileBlockingGet(filters);
    }

    /** The listener that hears how the next sign-in with the stored credentials ends. */
    public static McDListener<CustomerProfile> getLoginListener() {
        return loginListener;
    }

    /**
     * Stores the same listener that getLoginListener returns and that refreshSocialToken and
     * handlePostLogin report to.
     */
    public static void setRefreshSocialTokenListener(McDListener<CustomerProfile> listener) {
        loginListener = listener;
    }

    // ------------------------------------------------------------------ registration flow switches

    /** Password-less (magic link) registration: configured on, and not fallen back from. */
    public static boolean isPasswordLessRegistrationEnabled() {
        // Example: with the key set to true and no fall-back this gives true; after
        // setIsFallBackEnabled(true) it gives false while the configuration still says true.
        return AppConfigurationManager.getInstance().getBooleanForKey(CONFIG_PASSWORDLESS_REGISTRATION) && !fallBackEnabled;
    }

    /**
     * Checks presence only: a key that exists with the value false still gives true, which
     * separates "switched off" from "not configured".
     */
    public static boolean isPasswordLessRegistrationKeyAvailable() {
        return AppConfigurationManager.getInstance().hasKey(CONFIG_PASSWORDLESS_REGISTRATION);
    }

    public static boolean isNewRegistrationActivatedInMarket() {
        return AppConfigurationManager.getInstance().getBooleanForKey(CONFIG_NEW_REGISTRATION);
    }

    public static void setRegistrationRedesignFallBackError(boolean fallBackError) {
        registrationRedesignFallBackError = fallBackError;
    }

    public static boolean isRegistrationRedesignFallBackError() {
        return registrationRedesignFallBackError;
    }

    /** Set when the server refuses the password-less flow: the classic screens are used from then on. */
    public static void setIsFallBackEnabled(boolean enabled) {
        fallBackEnabled = enabled;
    }

    public static boolean isFallBackEnabled() {
        return fallBackEnabled;
    }

    public static void setIsHideLoginRegistrationOnFallBackLogic(boolean hide) {
        hideLoginRegistrationOnFallBackLogic = hide;
    }

    public static boolean isHideLoginRegistrationOnFallBackLogic() {
        return hideLoginRegistrationOnFallBackLogic;
    }

    public static boolean isNavigationFromTutorial(Intent intent) {
        // A null intent and a missing extra both read as false.
        return intent != null && intent.getBooleanExtra("NAVIGATION_FROM_TUTORIAL", false);
    }

    /** A deep link that asked for the sign-in screen has been served. */
    public static void handleDeeplinkAction() {
        AccountHelperExtended.setIsActionFromDeeplink(false);
    }

    public static Intent getSocialRegIntentData() {
        return socialRegIntentData;
    }

    public static void setSocialRegIntentData(Intent intent) {
        // The intent stays in a static field until it is replaced or set to null.
        socialRegIntentData = intent;
    }

    // ------------------------------------------------------------------ field rules

    public static boolean isEmailValid(String email) {
        return !AppCoreUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    public static boolean isValidEmailLength(String email) {
        // With a configured value of 0, the limit is 254: a trimmed address of 254 characters
        // passes and one of 255 fails. A null address always fails.
        int maxLength = AppConfigurationManager.getInstance().getIntForKey(CONFIG_MAX_EMAIL_LENGTH);
        return email != null && email.trim().length() <= (maxLength > 0 ? maxLength : DEFAULT_MAX_EMAIL_LENGTH);
    }

    public static int getMaxPhoneLength() {
        // Example: a configured 9 gives 9, and 0 or a negative value gives 10.
        int maxLength = AppConfigurationManager.getInstance().getIntForKey(CONFIG_MAX_PHONE_LENGTH);
        return maxLength > 0 ? maxLength : DEFAULT_MAX_PHONE_LENGTH;
    }

    /**
     * A phone number passes when the market names no prefixes for the country, or when it starts
     * with one of them.
     */
    public static boolean isPhoneNoPrefixValid(String phoneNumber, String phoneCountry) {
        if (phoneNumber == null) {
            return false;
        }
        // Example: country "IN" builds the key "user_interface.phonePrefixes.IN"; a null country
        // builds the stem followed by a bare ".".
        Object prefixes = AppConfigurationManager.getInstance().getValueForKey(CONFIG_PHONE_PREFIX + "." + (phoneCountry == null ? "" : phoneCountry));
        // A value that is not a non-empty list, a missing value included, means the country has no
        // restriction.
        if (!(prefixes instanceof List) || ((List<?>) prefixes).isEmpty()) {
            return true;
        }
        // Each prefix is turned into a string before comparison, so numeric entries work too.
        // Example: prefixes 6 and 9 accept "912345" and reject "812345"; the first match returns
        // at once.
        for (Object prefix : (List<?>) prefixes) {
            if (phoneNumber.startsWith(String.valueOf(prefix))) {
                return true;
            }
        }
        return false;
    }

    /** The reset-password form's fields, from the market's configuration (null when not configured). */
    public static ResetPasswordConfig getResetConfigValues() {
        // Any value other than a map, a missing one included, gives null, so callers must handle
        // null.
        Object config = AppConfigurationManager.getInstance().getValueForKey(CONFIG_RESET_PASSWORD);
        if (!(config instanceof Map)) {
            return null;
        }
        Map<?, ?> map = (Map<?, ?>) config;
        // A flag is true only when its entry is Boolean.TRUE; a missing key, the string "true" or
        // any other value gives false.
        return new ResetPasswordConfig(Boolean.TRUE.equals(map.get("showPhone")), Boolean.TRUE.equals(map.get("phoneRequired")),
                Boolean.TRUE.equals(map.get("showEmail")), Boolean.TRUE.equals(map.get("emailRequired")));
    }

    /** The server's codes for an e-mail that belongs to an account already (active or not). */
    public static boolean isAccountExistingOrInactive(int errorCode) {
        return errorCode == 41310 || errorCode == 41311;
    }

    /** "Y" (any case) is true; anything else, null included, is false. */
    public static boolean booleanForIndicator(String indicator) {
        return "Y".equalsIgnoreCase(indicator);
    }

    // ------------------------------------------------------------------ profile

    public static String getFullName() {
        CustomerProfile profile = getCachedCustomerProfile();
        if (profile == null || profile.getInfo() == null) {
            return null;
        }
        // Example: first name "Ann" and a null last name give "Ann" after the trim; two null names
        // give an empty string, not null.
        String firstName = profile.getInfo().getFirstName();
        String lastName = profile.getInfo().getLastName();
        return ((firstName == null ? "" : firstName) + " " + (lastName == null ? "" : lastName)).trim();
    }

    public static String getZipCode() {
        CustomerProfile profile = getCachedCustomerProfile();
        // Only the first address and its first detail are read; a null or empty step anywhere
        // along the way gives null instead of throwing.
        if (profile == null || profile.getAddress() == null || profile.getAddress().isEmpty()) {
            return null;
        }
        CustomerAddress address = profile.getAddress().get(0);
        if (address == null || address.getDetails() == null || address.getDetails().isEmpty()) {
            return null;
        }
        CustomerDetail detail = address.getDetails().get(0);
        return detail == null || detail.getAddressLineDetail() == null ? null : detail.getAddressLineDetail().getZipCode();
    }

    /** The date the customer joined the loyalty programme (the opt-in date of its subscription). */
    public static String getMemberEnrollmentDate() {
        CustomerProfile profile = getCachedCustomerProfile();
        if (profile == null || profile.getSubscriptions() == null) {
            return null;
        }
        // The first subscription with id "24" wins; a profile without one gives null.
        for (CustomerSubscription subscription : profile.getSubscriptions()) {
            if (LOYALTY_SUBSCRIPTION.equals(subscription.getSubscriptionId())) {
                return subscription.getOptInDate();
            }
        }
        return null;
    }

    public static Single<CustomerProfile> updateProfile(CustomerProfile customerProfile, boolean shouldSendTnCPolicy) {
        // The connector's second argument is always null here, and in both updateCustomerProfile
        // overloads too. Those overloads return the raw HashMapResponse, while this one returns
        // the profile.
        return AccountDataSourceConnector.getInstance().updateProfile(customerProfile, null, shouldSendTnCPolicy);
    }

    public static Single<HashMapResponse> updateCustomerProfile(CustomerProfile customerProfile) {
        return AccountDataSourceConnector.getInstance().updateCustomerProfile(customerProfile, null);
    }

    public static Single<HashMapResponse> updateCustomerProfile(CustomerProfile customerProfile, boolean shouldSendTnCPolicy) {
        return AccountDataSourceConnector.getInstance().updateCustomerProfile(customerProfile, null, shouldSendTnCPolicy);
    }

    /** Sends the device's language with the profile. */
    public static Single<CustomerProfile> updateCustomerLocaleInfo() {
        // Without a cached profile, the Single fails at once with the request-failed error.
        // Without info, the profile is sent with its language unchanged.
        CustomerProfile customerProfile = getCachedCustomerProfile();
        if (customerProfile == null) {
            return Single.error(McDMiddlewareError.getRequestFailedException());
        }
        if (customerProfile.getInfo() != null) {
            // The language is set on the object that getCachedCustomerProfile returned, before the
            // request is sent.
            customerProfile.getInfo().setPreferredLanguage(getCurrentLocale());
        }
        return updateProfile(customerProfile, false);
    }

    public static String getCurrentLocale() {
        // When the connector has no locale, the device default is used as a BCP 47 tag such as
        // "en-GB".
        String locale = AccountDataSourceConnector.getInstance().getCurrentLocale();
        return locale != null ? locale : Locale.getDefault().toLanguageTag();
    }

    public static Single<Boolean> saveDeviceToken(String deviceToken) {
        return AccountDataSourceConnector.getInstance().saveDeviceToken(deviceToken);
    }

    public static String getDeviceToken() {
        return AccountDataSourceConnector.getInstance().getDeviceToken();
    }

    public static void setLoyaltyMemberCache(boolean isLoyaltyMember) {
        DataSourceHelper.getLocalCacheManagerDataSource().putBoolean(LOYALTY_MEMBER, isLoyaltyMember);
    }

    public static void saveLoginChannel(LoginInfo loginInfo, int channelId) {
        // The channel id goes to AccountCacheManager and the provider name goes to the local
        // cache; a null loginInfo stores a null provider.
        AccountCacheManager.getInstance().setPrefSavedSocialNetworkId(channelId);
        DataSourceHelper.getLocalCacheManagerDataSource().putString(LOGIN_CHANNEL, loginInfo == null ? null : loginInfo.getProvider());
    }

    /** The configured social channel names by id ("1": "Google", ...). */
    public static String getSocialProvider(int socialNetworkId) {
        // Ids are looked up as decimal strings, so 3 looks up "3". A missing entry, or a
        // configuration that is not a map, gives null.
        Object channels = AppConfigurationManager.getInstance().getValueForKey(CONFIG_SOCIAL_CHANNELS);
        if (channels instanceof Map) {
            Object name = ((Map<?, ?>) channels).get(String.valueOf(socialNetworkId));
            return name == null ? null : name.toString();
        }
        return null;
    }

    public static boolean isGDPREnabled() {
        return AppConfigurationManager.getInstance().getBooleanForKey(CONFIG_GDPR);
    }

    public static boolean isGlobalLoyaltyEnabled() {
        return AppConfigurationManager.getInstance().getBooleanForKey(CONFIG_GLOBAL_LOYALTY);
    }

    public static boolean isSingleToggleLoyaltyProfileUpdated() {
        return singleToggleLoyaltyProfileUpdated;
    }

    public static void setSingleToggleLoyaltyProfileUpdated(boolean updated) {
        singleToggleLoyaltyProfileUpdated = updated;
    }

    /** Sets the loyalty subscriptions (24, 25) of the cached profile; null without a cached profile. */
    public static CustomerProfile updateCustomerSubscriptionOnLoyaltyToggle(boolean isOpted) {
        // Returns the same cached object after editing it. The change reaches the server only when
        // a caller sends it, for instance with updateProfile.
        CustomerProfile customerProfile = getCachedCustomerProfile();
        if (customerProfile != null) {
            setSubscriptions(customerProfile, isOpted, "24", "25");
        }
        return customerProfile;
    }

    /** Sets the legal disclosure subscription (28) of the cached profile; null without a cached profile. */
    public static CustomerProfile updateCustomerSubscriptionWithLegalDisclosure(boolean legalDisclosureOpted) {
        CustomerProfile customerProfile = getCachedCustomerProfile();
        if (customerProfile != null) {
            setSubscriptions(customerProfile, legalDisclosureOpted, "28");
        }
        return customerProfile;
    }

    /**
     * Copies the current subscriptions into a new RealmList, edits or appends each id there, then
     * installs the list on the profile. Example: a profile holding only 24, with isOpted false and
     * ids 24 and 25: entry 24 is updated in place, and 25 is built by SubscriptionHelper and
     * appended if it is not null.
     */
    private static void setSubscriptions(CustomerProfile customerProfile, boolean isOpted, String... ids) {
        RealmList<CustomerSubscription> subscriptions = new RealmList<>();
        if (customerProfile.getSubscriptions() != null) {
            subscriptions.addAll(customerProfile.getSubscriptions());
        }
        for (String id : ids) {
            // An existing entry is edited, not replaced, so an id is never added twice; when two
            // entries share an id, only the first one changes.
            CustomerSubscription existing = findSubscription(subscriptions, id);
            if (existing != null) {
                SubscriptionHelper.updateOptInStatus(existing, isOpted);
            } else {
                CustomerSubscription added = SubscriptionHelper.getCustomerSubscription(id, isOpted);
                if (added != null) {
                    subscriptions.add(added);
                }
            }
        }
        customerProfile.setSubscriptions(subscriptions);
    }

    /**
     * A linear scan that returns the first match; id must not be null, since equals is called on
     * it.
     */
    private static CustomerSubscription findSubscription(List<CustomerSubscription> subscriptions, String id) {
        for (CustomerSubscription subscription : subscriptions) {
            if (id.equals(subscription.getSubscriptionId())) {
                return subscription;
            }
        }
        return null;
    }

    /** Adds the market's loyalty subscriptions, opted in, to a profile that lacks them. */
    public static void addLoyaltySubscriptionsIfNeeded(CustomerProfile customerProfile, List<CustomerSubscription> configSubscriptions) {
        // A null or empty configuration list leaves the profile and its list untouched.
        if (configSubscriptions == null || configSubscriptions.isEmpty()) {
            return;
        }
        RealmList<CustomerSubscription> subscriptions = new RealmList<>();
        if (customerProfile.getSubscriptions() != null) {
            subscriptions.addAll(customerProfile.getSubscriptions());
        }
        // Only configured subscriptions whose id the profile lacks are added, and ones already
        // present keep their state. Each new one first goes to filterLoyaltySubscription along
        // with an iterator over the list being built.
        for (CustomerSubscription subscription : configSubscriptions) {
            if (findSubscription(subscriptions, subscription.getSubscriptionId()) == null) {
                SubscriptionHelper.filterLoyaltySubscription(subscription, subscriptions.iterator());
                subscriptions.add(subscription);
            }
        }
        customerProfile.setSubscriptions(subscriptions);
    }

    /** Opts the profile's loyalty subscriptions in. */
    public static void updateLoyaltySubscriptionsIfNeeded(CustomerProfile customerProfile) {
        // Works on the profile's own list rather than on a copy, unlike setSubscriptions; a null
        // list is left alone.
        List<CustomerSubscription> subscriptions = customerProfile.getSubscriptions();
        if (subscriptions != null) {
            for (CustomerSubscription subscription : subscriptions) {
                SubscriptionHelper.filterLoyaltySubscription(subscription, subscriptions.iterator());
            }
        }
    }

    // ------------------------------------------------------------------ policies (terms)

    /** The result of the last terms check (TermsAndConditionsHelper keeps it in the cache). */
    public static boolean areNewTermsAndConditionsAvailable() {
        // Defaults to false, so before any check has stored a result this reports no new terms.
        return DataSourceHelper.getLocalCacheManagerDataSource().getBoolean(TNC_AVAILABLE, false);
    }

    private static AcceptancePolicy getTermsPolicy() {
        // Only the first policy of type "1" in the cached profile counts; a missing profile,
        // policy holder or list gives null.
        CustomerProfile profile = getCachedCustomerProfile();
        if (profile == null || profile.getPolicy() == null || profile.getPolicy().getPolicies() == null) {
            return null;
        }
        for (AcceptancePolicy policy : profile.getPolicy().getPolicies()) {
            if (TERMS_AND_CONDITIONS_TYPE.equals(policy.getType())) {
                return policy;
            }
        }
        return null;
    }

    /** The cached profile holds the terms policy, accepted and not expired. */
    public static boolean checkTermAndPolicyAccepted() {
        AcceptancePolicy policy = getTermsPolicy();
        // Both indicators go through booleanForIndicator, so a null expiry indicator counts as not
        // expired. Example: acceptance "y" with expiry "N" gives true; acceptance "Y" with expiry
        // "Y" gives false.
        return policy != null && booleanForIndicator(policy.getAcceptanceInd()) && !booleanForIndicator(policy.isExpired());
    }

    /** The cached profile holds the terms policy. */
    public static boolean checkTermAndPolicyAvailable() {
        return getTermsPolicy() != null;
    }

    public static Single<Boolean> isPolicyExpired(String type) {
        // Asks the connector rather than the cached profile, unlike the two checks above.
        return AccountDataSourceConnector.getInstance().isPolicyExpired(type);
    }

    public static CustomerPolicy setPolicy(CustomerPolicy policy, String newTermsAndConditionsVersion) {
        // Returns the very object it was given, after TermsAndConditionsHelper.setPolicy has
        // worked on it, so the call can be chained.
        TermsAndConditionsHelper.setPolicy(policy, newTermsAndConditionsVersion);
        return policy;
    }

    public static void setPolicyVersion(String version) {
        // Kept only in memory, in a static field; it is not written to the local cache.
        policyVersion = version;
    }

    public static String getPolicyVersion() {
        return policyVersion;
    }

    public static boolean isNewTncInterstitialCheckboxEnabled() {
        return AppConfigurationManager.getInstance().getBooleanForKey(CONFIG_NEW_TNC_CHECKBOX);
    }

    public static void onTermsCheckFinished() {
        // Must run when a check started by loginViaSocialChannel ends, or that method starts no
        // further checks.
        termsCheckInProgress = false;
    }

    // ------------------------------------------------------------------ after sign-in

    /**
     * Signs in again with the stored credentials, then loads the profile; the profile observer
     * finishes the sign-in. False when no credentials are stored.
     */
    public static boolean performLogin(AppCoreConstants.LoginType loginType, Context context) {
        // The credentials come from AccountCacheManager; if either one is empty, nothing is sent
        // and the method returns false.
        String userName = AccountCacheManager.getInstance().getLoggedInUserName();
        String password = AccountCacheManager.getInstance().getLoginPassword();
        if (AppCoreUtils.isEmpty(userName) || AppCoreUtils.isEmpty(password)) {
            return false;
        }
        LoginInfo loginInfo = new LoginInfo();
        loginInfo.setUserName(userName);
        loginInfo.setPassword(password);
        // Read now, and handed to the observer together with the credentials.
        int channelId = AccountCacheManager.getInstance().getPrefSocialNetworkId();
        // Signs in first, then force-fetches the profile with no filters, and delivers the result
        // on the main thread. No subscribeOn is set, so the connector's Singles decide where the
        // work runs.
        AccountDataSourceConnector.getInstance().login(loginInfo)
                .flatMap(tokenInfo -> getCustomerProfile(null, true))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoginProfileObserver(channelId, loginInfo, context));
        // True means the request was started, not that the sign-in succeeded.
        return true;
    }

    /** Checks the terms after a social sign-in; the callback signs in when the terms allow it. */
    public static void loginViaSocialChannel(Context context, int channelId, String loginClassName) {
        // The channel is stored even when a check is already running and no new one starts.
        AccountCacheManager.getInstance().setPrefSavedSocialNetworkId(channelId);
        if (!termsCheckInProgress) {
            termsCheckInProgress = true;
            // Checks the terms policy type; the callback gets the context for the sign-in that
            // follows.
            new TermsAndConditionsValidator(new TermsAndConditionsCallback(context))
                    .checkForTermsAndConditionsSequence(TERMS_AND_CONDITIONS_TYPE, 1, false, true);
        }
    }

    /**
     * Renews the session by signing in again with the stored credentials; the listener set with
     * setRefreshSocialTokenListener hears the result.
     */
    public static void refreshSocialToken(Context context) {
        // With no stored credentials nothing is sent, and the listener, if set, gets a null
        // profile with the request-failed error at once.
        if (!performLogin(AppCoreConstants.LoginType.NONE, context) && loginListener != null) {
            loginListener.onResponse(null, McDMiddlewareError.getRequestFailedException(), null);
        }
    }

    /** Loads the customer's favourites, which the signed-in screens show first. */
    public static void preFetchAfterLogin(Context context) {
        // Runs on the I/O scheduler with no observeOn, so the change listeners are notified off
        // the main thread. The subscription is not kept, so it cannot be disposed from here.
        AccountDataSourceConnector.getInstance().getFavorites(null, true, null, null)
                .subscribeOn(Schedulers.io())
                .subscribe(new CoreObserver<Object>() {
                    @Override
                    public void onResponse(Object response) {
                        AccountHelperExtended.notifyFavoriteChanges();
                    }

                    @Override
                    public void onError(McDException exception) {
                        // The favourites load again when their screen opens.
                    }
                });
    }

    /** Hands the signed-in profile to the sign-in listener. */
    public static void handlePostLogin(Context context) {
        if (loginListener != null) {
            // Reads the cache at call time, so the listener can get null if no profile is cached;
            // with no listener set, nothing happens.
            loginListener.onResponse(getCachedCustomerProfile(), null, null);
        }
    }

    // ------------------------------------------------------------------ favourites

    public static void addFavoriteChangeListener(AccountFavoriteInteractor.OnFavoriteItemsChangedListener listener) {
        if (listener == null) {
            return;
        }
        // Builds a new list and swaps it in, so code still iterating the old list does not see the
        // change; an equal listener is never added twice.
        List<AccountFavoriteInteractor.OnFavoriteItemsChangedListener> listeners = new ArrayList<>();
        if (AccountHelperExtended.mFavoriteChangeListeners != null) {
            listeners.addAll(AccountHelperExtended.mFavoriteChangeListeners);
        }
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        AccountHelperExtended.mFavoriteChangeListeners = listeners;
    }

    public static void removeFavoriteChangeListener(AccountFavoriteInteractor.OnFavoriteItemsChangedListener listener) {
        if (AccountHelperExtended.mFavoriteChangeListeners == null) {
            return;
        }
        // Removes the first equal entry from a copy; a listener that is not registered leaves the
        // contents as they were, though a new list is still installed.
        List<AccountFavoriteInteractor.OnFavoriteItemsChangedListener> listeners = new ArrayList<>(AccountHelperExtended.mFavoriteChangeListeners);
        listeners.remove(listener);
        AccountHelperExtended.mFavoriteChangeListeners = listeners;
    }

    // ------------------------------------------------------------------ survey

    public static boolean isSurveyEnabled() {
        return AppConfigurationManager.getInstance().getBooleanForKey(CONFIG_SURVEY_ENABLED);
    }

    public static int getSurveyNumberOfDays() {
        // Returned as configured, with no default applied, unlike the length getters.
        return AppConfigurationManager.getInstance().getIntForKey(CONFIG_SURVEY_DAYS);
    }

    public static String getVoiceSurveyWebViewBaseURL() {
        return AppConfigurationManager.getInstance().getStringForKey(CONFIG_SURVEY_URL);
    }

    // ------------------------------------------------------------------ views

    public static SpannableString getUnderLinedSpan(String text) {
        // text must not be null; the underline covers every character, from 0 to its length.
        SpannableString span = new SpannableString(text);
        span.setSpan(new UnderlineSpan(), 0, text.length(), 0);
        return span;
    }

    /** The height of the sign-in sheet when it peeks: most of the screen. */
    public static int getPeakLayoutHeight(Activity activity) {
        if (activity == null) {
            return 0;
        }
        // Example: a display 2000 pixels high gives 1800; the cast truncates, so 1999 gives 1799
        // (from 1799.1). A null activity gives 0.
        return (int) (activity.getResources().getDisplayMetrics().heightPixels * PEAK_HEIGHT_RATIO);
    }

    /** Grows the listener's layout from 0 to the sheet height; the listener sets each height. */
    public static void expandLayoutAnimation(Activity activity, AnimationListener listener) {
        // A null activity gives a target of 0, so the animation runs from 0 to 0 for the full
        // duration.
        ValueAnimator animator = ValueAnimator.ofInt(0, getPeakLayoutHeight(activity));
        animator.setDuration(ANIMATION_DURATION);
        // The animator is handed to onExpandAnimationUpdate on each frame, and the listener reads
        // the current height from it.
        animator.addUpdateListener(listener::onExpandAnimationUpdate);
        animator.addListener(new AnimationEndNotifier(listener));
        animator.start();
    }

    /** Shrinks the view from one height to another. */
    public static void contractLayoutAnimation(View view, int fromHeight, int toHeight, AnimationListener listener) {
        // Unlike the expand animation, this one sets the view's height itself, so the view must
        // already have layout params.
        ValueAnimator animator = ValueAnimator.ofInt(fromHeight, toHeight);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(animation -> {
            // The value is an Integer because the animator was built with ofInt; requestLayout
            // makes each new height take effect.
            view.getLayoutParams().height = (Integer) animation.getAnimatedValue();
            view.requestLayout();
        });
        animator.addListener(new AnimationEndForwarder(listener));
        animator.start();
    }

    /** The fields of the reset-password form. */
    public static final class ResetPasswordConfig {
        /**
         * All four flags are final and set once, so an instance never changes after
         * getResetConfigValues builds it.
         */
        private final boolean showPhone;
        private final boolean phoneRequired;
        private final boolean showEmail;
        private final boolean emailRequired;

        public ResetPasswordConfig(boolean showPhone, boolean phoneRequired, boolean showEmail, boolean emailRequired) {
            this.showPhone = showPhone;
            this.phoneRequired = phoneRequired;
            this.showEmail = showEmail;
            this.emailRequired = emailRequired;
        }

        public boolean isShowPhone() {
            return showPhone;
        }

        public boolean isPhoneRequired() {
            return phoneRequired;
        }

        public boolean isShowEmail() {
            return showEmail;
        }

        public boolean isEmailRequired() {
            return emailRequired;
        }
    }
}
