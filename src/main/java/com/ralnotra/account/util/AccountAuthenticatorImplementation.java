/*
 * Drives each sign-in, registration and verification request the same way: it builds the request
 * model, creates an observer bound to this instance, adds it to the shared disposables and
 * observes on the main thread. Magic-link sign-in and the registration paths that sign in end in
 * performLogin, which loads the profile; onLoginSuccess runs the terms check, and
 * finishLoginSuccessfully clears the in-flight state, tells the listeners and routes the host. The
 * callbacks, the bound view and the flags are fields shared by these steps. init must bind a view
 * before anything shows, and cleanUp cancels pending requests and removes the freeze receiver.
 */
package com.ralnotra.account.util;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;

import com.ralnotra.account.activity.TermsAndConditionsActivity;
import com.ralnotra.account.cache.AccountCacheManager;
import com.ralnotra.account.datasource.AccountDataSourceConnector;
import com.ralnotra.account.fragment.TermsAndConditionsFragment;
import com.ralnotra.androidsdk.account.network.model.CustomerPolicy;
import com.ralnotra.androidsdk.account.network.model.CustomerProfile;
import com.ralnotra.androidsdk.account.network.model.CustomerSubscription;
import com.ralnotra.androidsdk.account.network.model.SSOStateInfo;
import com.ralnotra.androidsdk.account.network.model.request.ActivateSignInCredentials;
import com.ralnotra.androidsdk.account.network.model.request.ActivateSignInInfo;
import com.ralnotra.androidsdk.account.network.model.request.EmailIdentityInfo;
import com.ralnotra.androidsdk.account.network.model.request.SSOState;
import com.ralnotra.androidsdk.account.network.model.request.location.LocationEventInfo;
import com.ralnotra.androidsdk.account.network.model.request.login.LoginInfo;
import com.ralnotra.androidsdk.account.network.model.request.registration.RegistrationInfo;
import com.ralnotra.androidsdk.configuration.manager.AnyConfigManager;
import com.ralnotra.androidsdk.core.McDException;
import com.ralnotra.androidsdk.core.network.model.HashMapResponse;
import com.ralnotra.androidsdk.core.network.model.TokenInfo;
import com.ralnotra.common.factory.CoreObserver;
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper;
import com.ralnotra.mcdcoreapp.common.AppCoreConstants;
import com.ralnotra.mcdcoreapp.common.activity.BaseActivity;
import com.ralnotra.mcdcoreapp.common.interfaces.EmailIdentityCallback;
import com.ralnotra.mcdcoreapp.common.interfaces.ILoginCallback;
import com.ralnotra.mcdcoreapp.common.interfaces.IMagicLinkCallback;
import com.ralnotra.mcdcoreapp.common.interfaces.SocialLoginCallback;
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper;
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended;
import com.ralnotra.mcdcoreapp.common.util.LocationHelper;
import com.ralnotra.mcdcoreapp.common.util.TermsAndConditionsValidator;
import com.ralnotra.mcdcoreapp.common.view.AccountAuthenticationView;
import com.ralnotra.mcdcoreapp.core.NotificationCenter;
import com.ralnotra.mcdcoreapp.helper.interfaces.AccountAuthenticationInteractor;
import com.ralnotra.mcdcoreapp.helper.interfaces.RestaurantDataSourceInteractor;
import com.ralnotra.mcdcoreapp.listeners.McDListener;
import com.ralnotra.mcdcoreapp.performanalytics.BreadcrumbUtils;
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor;
import com.ralnotra.mcdcoreapp.performanalytics.breadcrumbs.AccountProfileBreadcrumb;
import com.ralnotra.mcduikit.widget.McDEditText;
import com.ralnotra.mcduikit.widget.util.AlertType;

import java.util.List;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Sign-in and registration for a host screen: signs in with credentials or a sign-in link, loads
 * the profile, checks the terms and finishes the sign-in on the host's view; registers, and signs
 * the new customer in. Each screen that signs in makes its own instance and hands it its view in
 * init. Social sign-in has no provider in this build: it reports that it is not available.
 */
public class AccountAuthenticatorImplementation implements AccountAuthenticationInteractor {

    /**
     * The policy type given both to the terms validator and to the policy version lookup, so the
     * check and the update refer to the same policy.
     */
    private static final String TERMS_AND_CONDITIONS_TYPE = "1";
    /**
     * Broadcast action under which init registers this instance's own FreezeReceiver and
     * subscribeBroadcastReceiver registers the host's receivers.
     */
    private static final String ACTION_FREEZE = "DCS_ACTION_FREEZE";

    /**
     * Collects the observers of most requests; disposeObservers clears it, which disposes them
     * while leaving the container usable for later requests.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * One handler for the instance's lifetime; once freeze() has run, isFrozen stays true, as
     * nothing in this class resets it.
     */
    private final FreezeHandler freezeHandler = new FreezeHandler();
    /**
     * Null until init; isActivityAlive checks it, so the methods that show something on the host
     * do nothing visible before init or after the view has gone.
     */
    private AccountAuthenticationView authenticationView;
    private SocialLoginCallback socialLoginCallback;
    private IMagicLinkCallback magicLinkCallback;
    private ILoginCallback loginCallback;
    private RegistrationCallback registrationCallback;
    private LoginListener loginListener;
    private LoginView loginView;
    private ProfileUpdateListener listener;
    private Object responseData;
    /**
     * Non-null exactly while this instance's own receiver is registered: init creates and
     * registers it once, cleanUp unregisters and clears it.
     */
    private FreezeReceiver freezeReceiver;
    private Intent deepLinkIntent;
    private McDEditText emailPhone;
    private TermsAndConditionsFragment.TermsAndConditionsAcceptanceListener termsAcceptanceListener;
    /**
     * The login type handed back to termsAcceptanceListener when the sign-in finishes.
     */
    private AppCoreConstants.LoginType termsLoginType;
    private boolean autoLoginPerformed;
    /**
     * Computed in onLoginSuccess from the cached policy state before the terms check starts, and
     * exposed through isTermsAcceptanceRequired.
     */
    private boolean termsAcceptanceRequired;
    /**
     * Set together with newlyRegistered by both successful registration paths, and changed
     * otherwise only through the static setters below.
     */
    private boolean registrationComplete;
    private boolean newlyRegistered;
    /**
     * Set by registerUser and cleared by completeRegistration through the method named
     * isRegistrationRunning.
     */
    private boolean registrationRunning;

    /** Set while a sign-in request is on its way. */
    public boolean loginProcessing;

    // ------------------------------------------------------------------ host

    /**
     * Binds this authenticator to the host's screen. The host hears social sign-in results when it
     * is a SocialLoginCallback.
     */
    @Override
    public void init(BaseActivity activity, AccountAuthenticationView view, SocialLoginCallback socialLoginCallback) {
        this.authenticationView = view;
        this.socialLoginCallback = socialLoginCallback;
        // The null check makes repeated init calls on one instance register a single freeze
        // receiver, while the view and callback are still replaced each time.
        if (freezeReceiver == null) {
            freezeReceiver = new FreezeReceiver(this);
            NotificationCenter.getInstance().registerReceiver(ACTION_FREEZE, freezeReceiver);
        }
    }

    /**
     * False before init, after the view is dropped, or when the view reports its activity as no
     * longer alive.
     */
    public boolean isActivityAlive() {
        return authenticationView != null && authenticationView.isActivityAlive();
    }

    /** The host's e-mail/phone field of the sign-in form. */
    public McDEditText getEmailPhone() {
        return emailPhone;
    }

    public void setEmailPhone(McDEditText emailPhone) {
        this.emailPhone = emailPhone;
    }

    public void setDeepLinkIntent(Intent intent) {
        deepLinkIntent = intent;
    }

    public void setIMagicLinkCallback(IMagicLinkCallback callback) {
        magicLinkCallback = callback;
    }

    public void setRegistrationCallback(RegistrationCallback callback) {
        registrationCallback = callback;
    }

    public void setLoginListener(LoginListener loginListener) {
        this.loginListener = loginListener;
    }

    public LoginListener getLoginListener() {
        return loginListener;
    }

    public void setLoginView(LoginView loginView) {
        this.loginView = loginView;
    }

    public LoginView getLoginView() {
        return loginView;
    }

    public void setListener(ProfileUpdateListener listener) {
        this.listener = listener;
    }

    public ProfileUpdateListener getListener() {
        return listener;
    }

    public Object getResponseData() {
        return responseData;
    }

    public void setTermsAndConditionsAcceptanceListener(TermsAndConditionsFragment.TermsAndConditionsAcceptanceListener acceptanceListener, AppCoreConstants.LoginType loginType) {
        termsAcceptanceListener = acceptanceListener;
        termsLoginType = loginType;
    }

    public void setLoginProcessing(boolean processing) {
        loginProcessing = processing;
    }

    public boolean isLoginProcessing() {
        return loginProcessing;
    }

    /**
     * Writes the flag and returns nothing; registerUser and completeRegistration call it.
     */
    public void isRegistrationRunning(boolean running) {
        registrationRunning = running;
    }

    @Override
    public void setAutoLoginPerformed(boolean autoLoginPerformed) {
        this.autoLoginPerformed = autoLoginPerformed;
    }

    /** Signs the device in to the cloud push service. */
    @Override
    public void initializePush() {
        // Skipped when no cloud push helper is available; the sign-in is started with null as its
        // only argument, so no outcome is reported back here.
        if (DataSourceHelper.getCloudPushHelperInteractor() != null) {
            DataSourceHelper.getCloudPushHelperInteractor().performSignIn(null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Social sign-in is the only flow that returns here, and it has no provider in this build.
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // No sign-in step asks for a permission.
    }

    @Override
    public void cleanUp() {
        // Disposing first stops pending responses from reaching a host being torn down; the
        // receiver from init is then removed, so a later init registers a fresh one.
        disposeObservers();
        if (freezeReceiver != null) {
            NotificationCenter.getInstance().unregisterReceiver(freezeReceiver);
            freezeReceiver = null;
        }
        // Only these two callbacks are dropped; the view and the other listeners stay set until
        // replaced.
        termsAcceptanceListener = null;
        magicLinkCallback = null;
    }

    public void disposeObservers() {
        disposables.clear();
    }

    /** Registers (or removes) a receiver of the server's account freeze. */
    @Override
    public void subscribeBroadcastReceiver(BroadcastReceiver receiver, boolean subscribe) {
        // A null receiver is ignored both when subscribing and when unsubscribing.
        if (receiver == null) {
            return;
        }
        if (subscribe) {
            NotificationCenter.getInstance().registerReceiver(ACTION_FREEZE, receiver);
        } else {
            NotificationCenter.getInstance().unregisterReceiver(receiver);
        }
    }

    /**
     * After the loyalty choice is saved: a customer whose secondary-processing subscription (21)
     * reads "Y" (opted out, as the analytics' user data reports it) has the analytics providers
     * opted out.
     */
    @Override
    public void optOutFromSecondaryProcessing(CustomerProfile customerProfile) {
        if (customerProfile == null) {
            return;
        }
        CustomerSubscription subscription = DataSourceHelper.getAccountProfileInteractor()
                .getCustomerSubscriptionForId(customerProfile.getSubscriptions(), "21");
        // equalsIgnoreCase also accepts "y"; a missing subscription or any other status leaves the
        // analytics data untouched.
        if (subscription != null && "Y".equalsIgnoreCase(subscription.getOptInStatus())) {
            AnalyticsHelper.getInstance().clearAnalyticsData();
        }
    }

    public void showErrorMessege(String message, AlertType alertType, boolean errorIconVisible) {
        // The indicators stop before the liveness check, so they stop even when no message can be
        // shown.
        AppDialogUtilsExtended.stopAllActivityIndicators();
        if (isActivityAlive()) {
            authenticationView.getActivity().showErrorNotification(message, false, errorIconVisible, alertType);
        }
    }

    // ------------------------------------------------------------------ sign-in

    /** Signs in with an e-mail (or phone) and password. */
    public void login(String username, String password, ILoginCallback callback, String hostname) {
        // Kept in a field and replaced by each new sign-in, so only the latest caller hears
        // onLoginComplete.
        loginCallback = callback;
        LoginInfo loginInfo = new LoginInfo();
        loginInfo.setUserName(username);
        loginInfo.setPassword(password);
        AccountCacheManager.getInstance().setLoginUserName(username);
        AccountCacheManager.getInstance().setLoginPassword(password);
        // -1 is the saved social network id of a credential sign-in; social ids are the positive
        // ones, compare channelId > 0 in performLogin.
        AccountCacheManager.getInstance().setPrefSavedSocialNetworkId(-1);
        // Set before the request goes out; onLoginError and finishLoginSuccessfully clear it.
        setLoginProcessing(true);
        LoginTokenObserver observer = new LoginTokenObserver(this, -1, loginInfo);
        disposables.add(observer);
        // Observing on the main thread lets the observer touch the host's views directly.
        AccountDataSourceConnector.getInstance().login(loginInfo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /** Signs in with the token of a sign-in (magic) link. */
    public void magicLinkLogin(ILoginCallback callback, String deeplinkType, boolean fetchProfile, String magicLinkJwt,
                               IMagicLinkCallback magicLinkCallback) {
        loginCallback = callback;
        // A null argument keeps any callback set earlier through setIMagicLinkCallback.
        if (magicLinkCallback != null) {
            this.magicLinkCallback = magicLinkCallback;
        }
        ActivateSignInCredentials credentials = new ActivateSignInCredentials();
        credentials.setActivationLink(magicLinkJwt);
        credentials.setType("email");
        ActivateSignInInfo activateSignInInfo = new ActivateSignInInfo();
        activateSignInInfo.setCredentials(credentials);
        setLoginProcessing(true);
        CoreObserver<TokenInfo> observer = new CoreObserver<TokenInfo>() {
            @Override
            public void onResponse(TokenInfo response) {
                // Reads the field rather than the parameter, so a callback replaced by
                // setIMagicLinkCallback or cleared by cleanUp after the request started is the one
                // used.
                if (AccountAuthenticatorImplementation.this.magicLinkCallback != null) {
                    AccountAuthenticatorImplementation.this.magicLinkCallback.onMagicLinkSuccessResponse();
                }
                // With fetchProfile false no profile is loaded, and finishLoginSuccessfully is not
                // reached from this path.
                if (fetchProfile) {
                    // -1 with null parameters makes performLogin skip saving a login channel.
                    performLogin(-1, null);
                }
            }

            @Override
            public void onError(McDException exception) {
                // Both the in-flight flag and the spinners are cleared before either error route
                // runs.
                setLoginProcessing(false);
                AppDialogUtilsExtended.stopAllActivityIndicators();
                // A magic-link callback takes the error in place of the ordinary sign-in error
                // notification.
                if (AccountAuthenticatorImplementation.this.magicLinkCallback != null) {
                    AccountAuthenticatorImplementation.this.magicLinkCallback.onMagicLinkErrorResponse(exception);
                } else {
                    // Without a magic-link callback the failure goes through the ordinary sign-in
                    // error handling, with no LoginInfo and channel -1.
                    onLoginError(exception, null, -1);
                }
            }
        };
        disposables.add(observer);
        AccountDataSourceConnector.getInstance().activateSignIn(activateSignInInfo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /** The session exists: loads the profile, which finishes the sign-in. */
    public void performLogin(int channelId, LoginInfo parameters) {
        // Only positive channel ids, as completeRegistration passes for a social network, are
        // saved; the -1 of credential and magic-link sign-ins skips this.
        if (channelId > 0) {
            AccountHelper.saveLoginChannel(parameters, channelId);
        }
        LoginObserver observer = new LoginObserver(this, channelId, parameters);
        disposables.add(observer);
        AccountHelper.getCustomerProfile(null, true)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /** The profile is loaded: checks the terms before the sign-in finishes. */
    private void onLoginSuccess(CustomerProfile customerProfile) {
        // customerProfile must be non-null here; its hashed id goes to performance analytics
        // before the terms check.
        PerfAnalyticsInteractor.getInstance().setHashedUserId(customerProfile.getHashedDcsId());
        // Stored before the validator starts, so the value is already in place whenever the
        // validator reports back.
        termsAcceptanceRequired = !AccountHelper.checkTermAndPolicyAccepted();
        new TermsAndConditionsValidator(new TermsAndConditionsObserver(this))
                .checkForTermsAndConditionsSequence(TERMS_AND_CONDITIONS_TYPE, 1, false, true);
    }

    /** Shows the error of a failed sign-in on the host. */
    private void onLoginError(McDException exception, LoginInfo parameters, int channelId) {
        // Clears the in-flight flag and the spinners first, even when the host has gone.
        setLoginProcessing(false);
        AppDialogUtilsExtended.stopAllActivityIndicators();
        // The message is looked up once and used for both the notification and the error tracking;
        // tracking runs even without a live host.
        String message = AccountDataSourceConnector.getInstance().getLocalizedMessage(exception);
        if (isActivityAlive()) {
            authenticationView.getActivity().showErrorNotification(message, false, true, AlertType.ERROR);
        }
        PerfAnalyticsInteractor.getInstance().trackError(exception, message);
    }

    /**
     * Public entry to the same handling as the private onLoginError.
     */
    public void handleLoginError(McDException exception, LoginInfo parameters, int channelId) {
        onLoginError(exception, parameters, channelId);
    }

    /**
     * Opens the terms for acceptance (TermsAndConditionsActivity); the host finishes the sign-in
     * when they come back accepted.
     */
    public void launchTandCWindow(AppCoreConstants.LoginType loginType) {
        // Spinners stop first; when the host has gone, nothing opens.
        AppDialogUtilsExtended.stopAllActivityIndicators();
        if (!isActivityAlive()) {
            return;
        }
        Bundle bundle = new Bundle();
        // The login type travels both in the intent extras and in the separate bundle handed to
        // the host's launchTandCWindow.
        bundle.putSerializable("loginType", loginType);
        Intent intent = new Intent(authenticationView.getActivity(), TermsAndConditionsActivity.class);
        intent.putExtras(bundle);
        authenticationView.launchTandCWindow(intent, bundle);
    }

    /** Sends the accepted terms version with the profile when the server names a newer one. */
    public void updateAcceptancePolicies() {
        // Uses the same policy type as the terms check; the returned version is handled by a
        // PolicyUpdateObserver bound to this instance.
        AccountHelperExtended.getPolicyVersion(TERMS_AND_CONDITIONS_TYPE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PolicyUpdateObserver(this));
    }

    public boolean shouldUpdatePolicy() {
        // True when the cached state does not show the terms as accepted; it is the same check
        // onLoginSuccess uses.
        return !AccountHelper.checkTermAndPolicyAccepted();
    }

    public void updatePolicy(CustomerPolicy customerPolicy, String version, CustomerProfile customerProfile) {
        // A null policy means there is nothing to send, and the profile is left untouched.
        if (customerPolicy == null) {
            return;
        }
        // The cached policy is set before the update request; customerProfile must be non-null
        // from this point.
        AccountHelper.setPolicy(customerPolicy, version);
        customerProfile.setPolicy(customerPolicy);
        // Tags the update as the accepted-terms flow for the profile breadcrumbs.
        updateProfile(customerProfile, AccountProfileBreadcrumb.ProfileUserFlow.AcceptedTermsAndConditions.INSTANCE);
    }

    /** The customer is signed in: the host moves on to the screen that asked for the sign-in. */
    public void finishLoginSuccessfully() {
        setLoginProcessing(false);
        AppDialogUtilsExtended.stopAllActivityIndicators();
        // The terms listener and the login callback are told before the view check, so they hear
        // of success even when no view is bound; onLoginComplete is passed 0.
        if (termsAcceptanceListener != null) {
            termsAcceptanceListener.onAcceptanceSucceeded(termsLoginType);
        }
        if (loginCallback != null) {
            loginCallback.onLoginComplete(0);
        }
        if (authenticationView == null) {
            return;
        }
        AccountHelper.preFetchAfterLogin(authenticationView.getActivity());
        // The target is read and then reset to OTHERS, so it applies to this sign-in only and a
        // later sign-in without a new target takes the default branch.
        AppCoreConstants.ActivityType postLoginActivity = AccountHelperExtended.getPostLoginActivity();
        AccountHelperExtended.setPostLoginActivity(AppCoreConstants.ActivityType.OTHERS);
        // Example: DEALS or REWARDS_DEALS_ACTIVITY opens the rewards-and-deals screen; OTHERS
        // opens the home screen only when this activity is the task root, and otherwise the host
        // just finishes.
        if (postLoginActivity == AppCoreConstants.ActivityType.REWARDS) {
            authenticationView.launchRewardsScreen();
        } else if (postLoginActivity == AppCoreConstants.ActivityType.DEALS
                || postLoginActivity == AppCoreConstants.ActivityType.REWARDS_DEALS_ACTIVITY) {
            authenticationView.launchRewardsAndDealScreen();
        } else if (postLoginActivity == AppCoreConstants.ActivityType.ORDER) {
            authenticationView.launchOrderActivity(null);
        } else if (authenticationView.isActivityTaskRoot()) {
            authenticationView.launchHomeScreenActivity();
        }
        // Runs after every branch, so once a view is bound the sign-in screen always closes.
        authenticationView.finish();
    }

    public Single<Boolean> logoutUser() {
        // Returns the Single without subscribing to it here.
        return AccountDataSourceConnector.getInstance().logOutUser();
    }

    // ------------------------------------------------------------------ registration

    /** Registers, then signs the new customer in. */
    public void registerUser(RegistrationInfo registrationInfo, boolean isLoyaltyOptedIn, int socialNetworkId, String userId,
                             String idpToken) {
        // Marked before the request goes out; completeRegistration clears it.
        isRegistrationRunning(true);
        // The observer carries the loyalty choice, the social identity and the registration
        // details so they are at hand when the response arrives.
        RegistrationObserver observer = new RegistrationObserver(this, isLoyaltyOptedIn, socialNetworkId, userId, idpToken,
                registrationInfo);
        disposables.add(observer);
        AccountDataSourceConnector.getInstance().register(registrationInfo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /** The server registered the customer (and signed it in): the profile finishes the sign-in. */
    public void successfulRegistration(RegistrationInfo registrationInfo) {
        // Both flags are set before the profile loads; the LoginInfo built below holds only the
        // e-mail as user name, with no password.
        newlyRegistered = true;
        registrationComplete = true;
        performLogin(-1, toLoginInfo(registrationInfo));
    }

    /**
     * The new registration flow: the customer confirms the e-mail before signing in, so only the
     * username is kept. False when the host has gone.
     */
    public boolean successfulNewRegistrationFlow(RegistrationInfo registrationInfo) {
        newlyRegistered = true;
        registrationComplete = true;
        // Without an e-mail the cached user name stays as it was.
        if (registrationInfo != null && registrationInfo.getEmail() != null) {
            AccountCacheManager.getInstance().setLoginUserName(registrationInfo.getEmail());
        }
        // No sign-in starts on this path; the caller decides what to show from the return value.
        return isActivityAlive();
    }

    private static LoginInfo toLoginInfo(RegistrationInfo registrationInfo) {
        LoginInfo loginInfo = new LoginInfo();
        // A null registration gives an empty LoginInfo rather than null.
        if (registrationInfo != null) {
            loginInfo.setUserName(registrationInfo.getEmail());
        }
        return loginInfo;
    }

    private void completeRegistration(int socialNetworkId, String userId, String idpToken) {
        // Clears the running flag before the sign-in starts, whatever id is given.
        isRegistrationRunning(false);
        // The social identity is cached only for positive ids; with any other id the sign-in still
        // runs, and performLogin then saves no channel.
        if (socialNetworkId > 0) {
            AccountCacheManager.getInstance().setPrefSavedSocialNetworkId(socialNetworkId);
            AccountCacheManager.getInstance().setSocialIdentifier(userId);
            AccountCacheManager.getInstance().setSocialAuthToken(idpToken);
        }
        // Passes null LoginInfo, so for a positive id AccountHelper.saveLoginChannel receives the
        // channel without parameters.
        performLogin(socialNetworkId, null);
    }

    /** Resends the e-mail that confirms the address. */
    @Override
    public void resendVerificationEmail(String username) {
        VerificationObserver observer = new VerificationObserver(this, username);
        disposables.add(observer);
        AccountDataSourceConnector.getInstance().resendVerification(username)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /** Resends the e-mail with the sign-in link. */
    @Override
    public void resendActivateAndSignInEmail(String username, String magicLinkCode, String credentialType) {
        // Uses the same observer type as resendVerificationEmail, built with the username.
        VerificationObserver observer = new VerificationObserver(this, username);
        disposables.add(observer);
        AccountDataSourceConnector.getInstance().resendActivateAndSignIn(username, magicLinkCode, credentialType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private void onVerificationSuccess() {
        if (isActivityAlive()) {
            // Only a live host is sent to the sign-in screen; the call passes null.
            authenticationView.navigateToLoginScreen(null);
        }
    }

    private void onVerificationError(McDException exception) {
        // Without a registration callback a verification error is not shown by this method.
        if (registrationCallback != null) {
            registrationCallback.onRegistrationError(exception.getErrorCode(),
                    AccountDataSourceConnector.getInstance().getLocalizedMessage(exception));
        }
    }

    /** Asks whether the e-mail belongs to an account. */
    public void verifyEmailIdentity(String emailId, EmailIdentityCallback callback) {
        EmailIdentityInfo emailIdentityInfo = new EmailIdentityInfo();
        // The e-mail is sent as the customer identifier, and the observer keeps it together with
        // the callback.
        emailIdentityInfo.setCustomerIdentifier(emailId);
        EmailIdentityObserver observer = new EmailIdentityObserver(this, callback, emailId);
        disposables.add(observer);
        AccountDataSourceConnector.getInstance().verifyEmailIdentity(emailIdentityInfo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    // ------------------------------------------------------------------ social sign-in (no provider)

    public void registerViaSocialChannel(boolean isLogin, String className) {
        // Both arguments are ignored; the user sees the generic warning.
        showSocialLoginUnavailable();
    }

    public void fetchSocialUserInfo(String wrapperClassName, EmailIdentityCallback callback) {
        AppDialogUtilsExtended.stopAllActivityIndicators();
        // Needs both a callback and a live host; otherwise the failure is dropped after the
        // spinners stop.
        if (callback != null && isActivityAlive()) {
            callback.handleFailureResponse(authenticationView.getActivity().getString(com.ralnotra.account.R.string.social_login_email_failure));
        }
    }

    public void handleSocialLoginRegistration(boolean isLogin, Intent socialRegIntent) {
        // The intent is stored through AccountHelper even though the flow then stops with the
        // warning.
        AccountHelper.setSocialRegIntentData(socialRegIntent);
        showSocialLoginUnavailable();
    }

    private void showSocialLoginUnavailable() {
        AppDialogUtilsExtended.stopAllActivityIndicators();
        if (isActivityAlive()) {
            // Shown through the view's own notification method from a string resource as a
            // WARNING, where sign-in errors go through the activity as ERROR.
            authenticationView.showErrorNotification(com.ralnotra.account.R.string.generic_error_msg, false, true, AlertType.WARNING);
        }
    }

    // ------------------------------------------------------------------ profile

    @Override
    public void fetchSSOState(SSOState ssoState, McDListener<SSOStateInfo> asyncListener) {
        // The listener travels with the observer; this class does not store it.
        SsoStateObserver observer = new SsoStateObserver(this, asyncListener);
        disposables.add(observer);
        AccountDataSourceConnector.getInstance().fetchSSOState(ssoState)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Tells the server that the signed-in customer's device is at a new place: the event names the
     * restaurant nearest to it.
     */
    public void updateLocation(double latitude, double longitude) {
        LocationEventInfo locationEventInfo = new LocationEventInfo();
        CustomerProfile profile = AccountHelper.getCachedCustomerProfile();
        // The e-mail is the first entry of the cached profile's list; with no cached profile or an
        // empty list the event goes without an e-mail.
        if (profile != null && profile.getEmail() != null && !profile.getEmail().isEmpty()) {
            locationEventInfo.setEmailAddress(profile.getEmail().get(0).getEmailAddress());
        }
        locationEventInfo.setDeviceToken(AccountHelper.getDeviceToken());
        // A Location with an empty provider name only carries the coordinates for the restaurant
        // search.
        Location location = new Location("");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        RestaurantDataSourceInteractor restaurants = DataSourceHelper.getRestaurantDataSourceInteractor();
        restaurants.getRestaurantsNearLocation(location, new String[0], LocationHelper.getDefaultRadiusKilometers(), restaurants.getAvailability(), 1)
                .flatMap(nearest -> {
                    // With no restaurant nearby the event is still sent, just without a closest
                    // restaurant id; only the first result is used.
                    if (!nearest.isEmpty()) {
                        locationEventInfo.setClosestRestaurantId(String.valueOf(nearest.get(0).getId()));
                    }
                    return AccountDataSourceConnector.getInstance().locationEvent(locationEventInfo);
                })
                .subscribe(new CoreObserver<HashMapResponse>() {
                    @Override
                    public void onResponse(HashMapResponse response) {
                        // Nothing to show.
                    }

                    @Override
                    public void onError(McDException exception) {
                        PerfAnalyticsInteractor.getInstance().recordError(exception, "");
                    }
                });
    }

    public void updateProfile(CustomerProfile customerProfile, AccountProfileBreadcrumb.ProfileUserFlow userFlow) {
        // The third argument is true unless SubscriptionHelper reports loyalty as not opted, read
        // at the moment of the call.
        ProfileFetchObserver observer = new ProfileFetchObserver(this, customerProfile, !SubscriptionHelper.isLoyaltyNotOpted());
        disposables.add(observer);
        AccountHelper.updateProfile(customerProfile, false)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void checkIfUserLoyaltyEnabledByAppUpgrade(boolean isUserPreviousLoyaltyEnabled, CustomerProfile profile) {
        // Example: false before, and a profile with subscription 24 or 25 at "Y", stores
        // IS_UPGRADE_TO_LOYALTY as true; any other case leaves the flag as it was, as it is never
        // set false here.
        if (!isUserPreviousLoyaltyEnabled && isLoyaltyMember(profile)) {
            DataSourceHelper.getLocalCacheManagerDataSource().putBoolean("IS_UPGRADE_TO_LOYALTY", true);
        }
    }

    public void completeLoyaltyEnrollment(CustomerProfile customerProfile, boolean existingUserLoyaltyEnrolled) {
        // The cache is true when the caller reports an existing enrolment or the profile shows a
        // loyalty opt-in.
        AccountHelper.setLoyaltyMemberCache(existingUserLoyaltyEnrolled || isLoyaltyMember(customerProfile));
    }

    public boolean hasLoyaltySubscriptions(CustomerProfile customerProfile) {
        // Presence only: a subscription 24 or 25 counts whatever its opt-in status, unlike in
        // isLoyaltyMember.
        return findSubscription(customerProfile, "24") != null || findSubscription(customerProfile, "25") != null;
    }

    /** Adds the loyalty subscriptions of the market's configuration to the profile and sends it. */
    public void getLoyaltySubscriptionData(CustomerProfile customerProfile) {
        // The presence check is made now and handed to the observer together with the profile.
        AnyConfigManager.getInstance("subscriptionsConfig").getConfig()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoyaltyEnrollmentObserver(this, customerProfile, hasLoyaltySubscriptions(customerProfile)));
    }

    public void getLoyaltySubscriptionDataGDPR(CustomerProfile customerProfile) {
        getLoyaltySubscriptionData(customerProfile);
    }

    /** The profile holds the GDPR acknowledgement subscription (22). */
    public boolean isPresentGDPR(CustomerProfile customerProfile) {
        return findSubscription(customerProfile, "22") != null;
    }

    private boolean isLoyaltyMember(CustomerProfile customerProfile) {
        CustomerSubscription loyalty = findSubscription(customerProfile, "24");
        CustomerSubscription location = findSubscription(customerProfile, "25");
        // The "Y" comparison is exact and case-sensitive, unlike the check of subscription 21 in
        // optOutFromSecondaryProcessing.
        return (loyalty != null && "Y".equals(loyalty.getOptInStatus())) || (location != null && "Y".equals(location.getOptInStatus()));
    }

    private static CustomerSubscription findSubscription(CustomerProfile customerProfile, String id) {
        // A null profile or a null list gives null; when ids repeat, the first match wins.
        if (customerProfile == null || customerProfile.getSubscriptions() == null) {
            return null;
        }
        List<CustomerSubscription> subscriptions = customerProfile.getSubscriptions();
        for (CustomerSubscription subscription : subscriptions) {
            // Calling equals on id makes a null subscription id compare as no match.
            if (id.equals(subscription.getSubscriptionId())) {
                return subscription;
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ the nested observers' access

    static FreezeHandler getFreezeHandler(AccountAuthenticatorImplementation outer) {
        // Like the other static helpers below, this only reads, writes or forwards to the given
        // instance.
        return outer.freezeHandler;
    }

    static RegistrationCallback getRegistrationCallback(AccountAuthenticatorImplementation outer) {
        return outer.registrationCallback;
    }

    static AccountAuthenticationView getAuthenticationView(AccountAuthenticatorImplementation outer) {
        return outer.authenticationView;
    }

    static ILoginCallback getLoginCallback(AccountAuthenticatorImplementation outer) {
        return outer.loginCallback;
    }

    static void setRegistrationComplete(AccountAuthenticatorImplementation outer, boolean complete) {
        outer.registrationComplete = complete;
    }

    static void setNewlyRegistered(AccountAuthenticatorImplementation outer, boolean newlyRegistered) {
        outer.newlyRegistered = newlyRegistered;
    }

    /** A frozen account cannot join the loyalty programme: the membership is not kept. */
    static void handleFrozenLoyaltyOptIn(AccountAuthenticatorImplementation outer) {
        // The loyalty member cache is cleared through AccountHelper; outer is not read.
        AccountHelper.setLoyaltyMemberCache(false);
    }

    static void completeRegistration(AccountAuthenticatorImplementation outer, int socialNetworkId, String userId, String idpToken) {
        outer.completeRegistration(socialNetworkId, userId, idpToken);
    }

    static void handleLoginError(AccountAuthenticatorImplementation outer, McDException exception, LoginInfo parameters, int channelId) {
        outer.onLoginError(exception, parameters, channelId);
    }

    static boolean isLoyaltyMember(AccountAuthenticatorImplementation outer, CustomerProfile customerProfile) {
        return outer.isLoyaltyMember(customerProfile);
    }

    static void handleLoginSuccess(AccountAuthenticatorImplementation outer, CustomerProfile customerProfile) {
        outer.onLoginSuccess(customerProfile);
    }

    static void handleVerificationError(AccountAuthenticatorImplementation outer, McDException exception) {
        outer.onVerificationError(exception);
    }

    static void handleVerificationSuccess(AccountAuthenticatorImplementation outer) {
        outer.onVerificationSuccess();
    }

    static boolean isTermsAcceptanceRequired(AccountAuthenticatorImplementation outer) {
        // Reports the value stored by onLoginSuccess; it is false until a profile sign-in has run.
        return outer.termsAcceptanceRequired;
    }

    static void onTermsCheckCompleted(AccountAuthenticatorImplementation outer) {
        // Forwards to AccountHelper without touching the instance.
        AccountHelper.onTermsCheckFinished();
    }

    // ------------------------------------------------------------------ nested types

    /** The server froze the account (DCS_ACTION_FREEZE). */
    public static class FreezeHandler {
        /**
         * False until freeze(); no method clears it.
         */
        private boolean frozen;

        public void freeze() {
            frozen = true;
        }

        public boolean isFrozen() {
            return frozen;
        }
    }

    /** A registration screen that shows registration errors itself. */
    public interface RegistrationCallback {
        /**
         * The code is the McDException error code, and the message arrives already localized when
         * this class calls it.
         */
        void onRegistrationError(int errorCode, String errorMessage);
    }

    /** Hears a failed sign-in of the registration fall-back. */
    public interface LoginListener {
        void onLoginFailure(McDException exception);
    }

    /** A sign-in screen that shows sign-in errors itself. */
    public interface LoginView {
        void showError(String message);
    }

    /** Hears how a profile update ended. */
    public interface ProfileUpdateListener {
        void onUpdateSucceeded(Object responseData);

        void onUpdateFailed(McDException exception);
    }
}
