package com.ralnotra.androidsdk.account.network.internal;

import android.annotation.SuppressLint;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.account.AccountManager;
import com.ralnotra.androidsdk.account.network.factory.AccountRequest;
import com.ralnotra.androidsdk.account.network.factory.PaymentRequest;
import com.ralnotra.androidsdk.account.network.model.AcceptancePolicy;
import com.ralnotra.androidsdk.account.network.model.AccountRedirectResult;
import com.ralnotra.androidsdk.account.network.model.CardResult;
import com.ralnotra.androidsdk.account.network.model.CustomerDevice;
import com.ralnotra.androidsdk.account.network.model.CustomerPolicy;
import com.ralnotra.androidsdk.account.network.model.CustomerProfile;
import com.ralnotra.androidsdk.account.network.model.KlarnaAccountResult;
import com.ralnotra.androidsdk.account.network.model.KlarnaRedirectResult;
import com.ralnotra.androidsdk.account.network.model.PaymentCard;
import com.ralnotra.androidsdk.account.network.model.PaymentWallet;
import com.ralnotra.androidsdk.account.network.model.SSOStateInfo;
import com.ralnotra.androidsdk.account.network.model.request.AccountActivationInfo;
import com.ralnotra.androidsdk.account.network.model.request.ActivateSignInInfo;
import com.ralnotra.androidsdk.account.network.model.request.AddKlarnaAccountRedirect;
import com.ralnotra.androidsdk.account.network.model.request.AddPayPalAccountRedirectV2;
import com.ralnotra.androidsdk.account.network.model.request.AddVenmoAccountRedirectV2;
import com.ralnotra.androidsdk.account.network.model.request.CardV2Details;
import com.ralnotra.androidsdk.account.network.model.request.DefaultPaymentInfo;
import com.ralnotra.androidsdk.account.network.model.request.EmailIdentityInfo;
import com.ralnotra.androidsdk.account.network.model.request.KlarnaAccountDetails;
import com.ralnotra.androidsdk.account.network.model.request.SSOState;
import com.ralnotra.androidsdk.account.network.model.request.VoiceSurveyTransactionInfo;
import com.ralnotra.androidsdk.account.network.model.request.location.LocationEvent;
import com.ralnotra.androidsdk.account.network.model.request.location.LocationEventInfo;
import com.ralnotra.androidsdk.account.network.model.request.login.LoginInfo;
import com.ralnotra.androidsdk.account.network.model.request.registration.DeviceInfo;
import com.ralnotra.androidsdk.account.network.model.request.registration.ExternalRegistrationInfo;
import com.ralnotra.androidsdk.account.network.model.request.registration.RegistrationInfo;
import com.ralnotra.androidsdk.account.network.model.request.reset.ChangePasswordInfo;
import com.ralnotra.androidsdk.account.network.model.request.reset.InitiateResetPasswordInfo;
import com.ralnotra.androidsdk.account.network.model.request.reset.ResetEmailInfo;
import com.ralnotra.androidsdk.account.network.model.request.reset.ResetPasswordInfo;
import com.ralnotra.androidsdk.account.network.request.ProfileRequest;
import com.ralnotra.androidsdk.core.McDException;
import com.ralnotra.androidsdk.core.factory.McDEventListener;
import com.ralnotra.androidsdk.core.internal.CoreManager;
import com.ralnotra.androidsdk.core.internal.McDEventBus;
import com.ralnotra.androidsdk.core.internal.RequestManager;
import com.ralnotra.androidsdk.core.logger.McDLog;
import com.ralnotra.androidsdk.core.network.factory.Request;
import com.ralnotra.androidsdk.core.network.factory.RequestMapper;
import com.ralnotra.androidsdk.core.network.model.ChangePasswordResponse;
import com.ralnotra.androidsdk.core.network.model.HashMapResponse;
import com.ralnotra.androidsdk.core.network.model.TokenInfo;
import com.ralnotra.androidsdk.core.network.model.VoiceSurveyTransactionResponse;
import com.ralnotra.androidsdk.core.network.util.CacheHelper;
import com.ralnotra.androidsdk.core.observer.McDObserver;
import com.ralnotra.androidsdk.core.persistence.factory.Storage;
import com.ralnotra.androidsdk.core.persistence.factory.StorageCommon;
import com.ralnotra.androidsdk.core.persistence.factory.StorageManager;
import com.ralnotra.androidsdk.core.persistence.model.KeyValueStore;
import com.ralnotra.androidsdk.core.persistence.util.PersistenceUtil;
import com.ralnotra.androidsdk.core.telemetry.TelemetryManager;
import com.ralnotra.androidsdk.core.telemetry.model.TimeProfileMetric;
import com.ralnotra.androidsdk.core.util.DateUtils;
import com.ralnotra.androidsdk.core.util.EmptyChecker;
import com.ralnotra.androidsdk.core.util.McDHelper;
import com.ralnotra.androidsdk.core.util.McDUtils;
import com.ralnotra.androidsdk.security.network.model.request.ClientInfo;
import com.ralnotra.androidsdk.security.network.model.request.DeviceData;
import com.ralnotra.androidsdk.security.network.model.request.ThreeDsInfoV2;

import io.reactivex.Single;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.exceptions.RealmFileException;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicReference;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class AccountAPIManager implements AccountRequest {

    @Override
    @SuppressLint("CheckResult")
    public void prepare() {
        // Subscribes only when no INVALIDATE_PROFILE subject exists yet, so repeated prepare calls
        // don't add duplicate handlers. If another component already created the subject, no
        // handler is added here.
        if (!McDEventBus.getInstance().hasSubject("INVALIDATE_PROFILE")) {
            McDEventBus.getInstance().observe("INVALIDATE_PROFILE")
                    .subscribe(AccountAPIManager::onInvalidateProfile);
        }
    }

    /**
     * Service call to register an account with the current device info.
     *
     * @param registrationInfo user information to be registered.
     * @return A Single of TokenInfo object.
     */
    @Override
    public Single<TokenInfo> register(@NonNull final RegistrationInfo registrationInfo) {
        final String correlationId = TelemetryManager.getInstance().generateId();
        // The registration answers the new customer's session, which the app uses next (it loads
        // the profile): handed on as a sign-in's is.
        return wrapWithTelemetry(new TokenInfoDataRequest().register(addDeviceInfo(registrationInfo),
                correlationId), buildTelemetryParams("Registration",
                correlationId)).map(AccountAPIManager::handleSignIn);
    }

    /**
     * Service call to authenticate the device for the account.
     *
     * @param loginInfo use credentials to be tested for a valid login.
     * @return A Single of TokenInfo object.
     */
    @Override
    public Single<TokenInfo> login(@NonNull final LoginInfo loginInfo) {
        final String correlationId = TelemetryManager.getInstance().generateId();
        // The device id must be set before mapWith copies the login info into the request.
        loginInfo.setDeviceId(getAndroidId());
        return wrapWithTelemetry(new TokenInfoDataRequest().login(LoginInfo.mapWith(loginInfo),
                correlationId), buildTelemetryParams("Login",
                        correlationId)).map(AccountAPIManager::handleSignIn);
    }

    /**
     * Service call to log out of the device for the account.
     *
     * @return A Single of logout.
     */
    @Override
    public Single<Boolean> logout() {
        final String correlationId = TelemetryManager.getInstance().generateId();
        // Errors are turned into an empty response, so the local auth state is always cleared and
        // the Single always emits true, whatever the server returns.
        return wrapWithTelemetry(new HashMapDataRequest().logout(correlationId),
                buildTelemetryParams("Logout", correlationId))
                .onErrorReturnItem(new HashMapResponse())
                .doOnEvent(this::logoutOnEvent)
                .map(AccountAPIManager::mapLogoutResponse);
    }

    /**
     * Clear the auth tokens in DB and log out
     */
    @Override
    public void clearAuthState() {
        clearAuthState2();
        RequestManager.getInstance().setLoggedIn(false);
        notifyLoginState(false);
    }

    private void logoutOnEvent(HashMapResponse hashMapResponse, Throwable throwable) throws Exception {
        clearAuthState();
    }

    public static Boolean mapLogoutResponse(HashMapResponse hashMapResponse) throws Exception {
        return true;
    }

    /**
     * Clear all authentication tokens stored
     */
    @Override
    public Single<Boolean> resetAuthTokenInfo() {
        return Single.fromCallable(this::resetAuthState);
    }

    private Boolean resetAuthState() throws Exception {
        clearAuthState2();
        return true;
    }

    /**
     * Service call to verify the current device.
     *
     * @param accountActivationInfo credentials to be tested for a valid activation.
     * @return A Single of HashMapResponse object.
     */
    @Override
    public Single<HashMapResponse> verifyAccount(@NonNull final AccountActivationInfo accountActivationInfo) {
        final String correlationId = TelemetryManager.getInstance().generateId();
        // Unlike activateAccount, this stamps the Android ID and type "device" onto the caller's
        // object before sending it to the same activation request.
        accountActivationInfo.setDeviceId(AccountAPIManager.getAndroidId());
        accountActivationInfo.setType("device");
        return wrapWithTelemetry(new HashMapDataRequest().activateAccount(accountActivationInfo,
                correlationId), buildTelemetryParams("VerifyDevice",
                        correlationId));
    }

    @Override
    public Single<HashMapResponse> verifyIdentity(String email, String emailVerificationCode, final String zipCode) {
        final String correlationId = TelemetryManager.getInstance().generateId();
        return wrapWithTelemetry(new HashMapDataRequest().activateSignIn(email, emailVerificationCode,
                correlationId, zipCode), buildTelemetryParams(
                        "ActivateAndSignInResendVerificationEmail", correlationId));
    }

    /**
     * Service call to an account be activated.
     *
     * @param accountActivationInfo credentials to be tested for a valid activation.
     * @return A Single of HashMapResponse object.
     */
    @Override
    public Single<HashMapResponse> activateAccount(@NonNull final AccountActivationInfo accountActivationInfo) {
        final String correlationId = TelemetryManager.getInstance().generateId();
        return wrapWithTelemetry(new HashMapDataRequest().activateAccount(accountActivationInfo,
                correlationId), buildTelemetryParams("ActivateAccount",
                        correlationId));
    }

    /**
     * Service call to voice survey transactions user with survey questions, answers, and other information.
     *
     * @param voiceSurveyTransactionInfo transaction information to be sent.
     * @param transactionId transactionId receipt of the transaction.
     * @return A Single of VoiceSurveyTransactionResponse object.
     */
    @Override
    public Single<VoiceSurveyTransactionResponse> submitVoiceSurvey(@NonNull final VoiceSurveyTransactionInfo voiceSurveyTransactionInfo,
                                                                    @NonNull final String storeId, @NonNull final String transactionId,
                                                                    @NonNull final String correlationId) {
        // The caller's correlation id goes to the request itself, and a separate generated id tags
        // the telemetry.
        final String cId = TelemetryManager.getInstance().generateId();
        return wrapWithTelemetry(new HashMapDataRequest().voiceSurveyTransaction(voiceSurveyTransactionInfo, storeId, transactionId, correlationId, cId),
                buildTelemetryParams("VerifyEmail", cId));
    }

    /**
     * Service call to verify the email.
     *
     * @return A Single of HashMapResponse object.
     */
    @Override
    public Single<HashMapResponse> updateEmail(@NonNull final EmailIdentityInfo emailIdentityInfo) {
        final String correlationId = TelemetryManager.getInstance().generateId();
        emailIdentityInfo.setDeviceId(AccountAPIManager.getAndroidId());
        return wrapWithTelemetry(new HashMapDataRequest().emailIdentity(emailIdentityInfo, correlationId),
                buildTelemetryParams("VerifyEmail", correlationId));
    }

    /**
     * Service call to modify a location by user.
     *
     * @param locationEventInfo modified location event information.
     * @return A Single of HashMapResponse object.
     */
    @Override
    @NonNull
    public Single<HashMapResponse> locationEvent(@NonNull final LocationEventInfo locationEventInfo) {
        // Email and device token must be non-empty, and the helper fails before any request is
        // built.
        McDHelper.requireNonNull(locationEventInfo, "locationEventInfo cannot be null");
        McDHelper.requireNonEmpty(locationEventInfo.getEmailAddress(), "Email Address cannot be empty");
        McDHelper.requireNonEmpty(locationEventInfo.getDeviceToken(), "Device Token cannot be empty");

        // The language setting is cast to String, so a value of another type throws
        // ClassCastException. A missing setting is sent as null.
        final String language = (String) CoreManager.getConfiguration().get("language");
        final String timeZone = TimeZone.getDefault().getID();
        final LocationEvent locationEvent = LocationEvent.mapWith(locationEventInfo);
        locationEvent.setTimeZone(timeZone);
        locationEvent.setLanguageName(language);
        locationEvent.setEventType("changeLocation");
        locationEvent.setPlatform("android");
        locationEvent.setApplication("MOT");

        final String correlationId = TelemetryManager.getInstance().generateId();
        return wrapWithTelemetry(new HashMapDataRequest().locationEvent(locationEvent, correlationId),
                buildTelemetryParams("LocationEvent", correlationId));
    }

    /**
     * Service call to user be able restore a password.
     *
     * @param resetPasswordInfo information to process reset password.
     * @return A Single of HashMapResponse object.
     */
    @Override
    public Single<HashMapResponse> resetPassword(@NonNull final ResetPasswordInfo resetPasswordInfo) {
        final String correlationId = TelemetryManager.getInstance().generateId();
        return wrapWithTelemetry(new HashMapDataRequest().resetPassword(resetPasswordInfo, correlationId),
                buildTelemetryParams("ResetPassword", correlationId));
    }

    /**
     * Service call to user be able initiate restore a password.
     *
     * @param initiateResetPasswordInfo information to process reset password.
     * @return A Single of HashMapResponse object.
     */
    @Override
    public Single<HashMapResponse> initiatePasswordReset(@NonNull final InitiateResetPasswordInfo initiateResetPasswordInfo) {
        final String correlationId = TelemetryManager.getInstance().generateId();
        return wrapWithTelemetry(new HashMapDataRequest().initPassword(initiateResetPasswordInfo, correlationId),
                buildTelemetryParams("InitiateResetPassword", correlationId));
    }

    /**
     * Verifies that the value (an email address) identifies a customer.
     *
     * @param value the email address.
     * @return A Single of true when the server knows the identity.
     */
    @Override
    @NonNull
    public Single<Boolean> verify(@NonNull final String value) {
        final EmailIdentityInfo emailIdentityInfo = new EmailIdentityInfo();
        emailIdentityInfo.setCustomerIdentifier(value);
        emailIdentityInfo.setDeviceId(AccountAPIManager.getAndroidId());
        final String correlationId = TelemetryManager.getInstance().generateId();
        return wrapWithTelemetry(new HashMapDataRequest().emailIdentity(emailIdentityInfo, correlationId),
                buildTelemetryParams("VerifyIdentity", correlationId)).map(response -> Boolean.TRUE);
    }

    /**
     * Service call to resend the verification email.
     *
     * @param email option to use email to resend.
     * @return A Single of HashMapResponse object.
     */
    @Override
    public Single<HashMapResponse> sendActivationCode(@NonNull final String email) {
        final String correlationId = TelemetryManager.getInstance().generateId();
        return wrapWithTelemetry(new HashMapDataRequest().resendVerification(email, correlationId),
                buildTelemetryParams("ResendVerificationEmail", correlationId));
    }

    /**
     * Service call to change password of an account.
     *
     * @param changePasswordInfo information of the password that we want to change.
     * @return A Single of HashMapResponse object.
     */
    @Override
    public Single<HashMapResponse> changePassword(@NonNull final ChangePasswordInfo changePasswordInfo) {
        final String correlationId = TelemetryManager.getInstance().generateId();
        return wrapWithTelemetry(new HashMapDataRequest().changePassword(changePasswordInfo, correlationId),
                buildTelemetryParams("ChangePassword", correlationId))
                        .map(AccountAPIManager::handleChangePasswordResponse);
    }

    /**
     * Service call to change the email of an account.
     *
     * @param resetEmailInfo information of the new email.
     * @return A Single of HashMapResponse object.
     */
    @Override
    public Single<HashMapResponse> resetEmail(@NonNull final ResetEmailInfo resetEmailInfo) {
        final String correlationId = TelemetryManager.getInstance().generateId();
        return wrapWithTelemetry(new HashMapDataRequest().changeEmail(resetEmailInfo, correlationId),
                buildTelemetryParams("ChangeEmail", correlationId));
    }

    /**
     * Saves the device token in the local storage.
     *
     * @param deviceToken the device token to be saved
     * @return A Single of Boolean flag as response.
     */
    @Override
    public Single<Boolean> isEmailAvailable(final String deviceToken) {
        final String correlationId = TelemetryManager.getInstance().generateId();
        final Single<Boolean> isEmailAvailable = Single.fromCallable(
                () -> AccountAPIManager.saveDeviceToken(deviceToken));
        return wrapWithTelemetry(isEmailAvailable, buildTelemetryParams(
                        "SaveDeviceToken", correlationId));
    }

    /**
     * Service call to fetch the payment methods.
     *
     * @return A Single of list of PaymentCard items.
     */
    @Override
    @NonNull
    public Single<List<PaymentCard>> getPaymentMethods() {
        final String correlationId = TelemetryManager.getInstance().generateId();
        return wrapWithTelemetry(createPaymentRequest(correlationId).getPaymentMethods(),
                buildTelemetryParams("GetPaymentMethod", correlationId));
    }

    /**
     * Service call to delete a payment method.
     *
     * @param paymentMethodId The id of the payment method that the user want to delete.
     * @return A Single of Boolean that indicates success or failure.
     */
    @Override
    @NonNull
    public Single<Boolean> deletePaymentMethod(final String paymentMethodId) {
        final String correlationId = TelemetryManager.getInstance().generateId();
        return wrapWithTelemetry(createPaymentRequest(correlationId).deletePaymentMethod(
                paymentMethodId), buildTelemetryParams("DeletePaymentMethod",
                        correlationId));
    }

    /**
     * Service call that allows users to get their payment card information.
     *
     * @return A PaymentWallet object with the response.
     */
    @Override
    @NonNull
    public Single<PaymentWallet> getPaymentWallet() {
        final String correlationId = TelemetryManager.getInstance().generateId();
        return wrapWithTelemetry(createPaymentRequest(correlationId).getPaymentWallet(),
                buildTelemetryParams("GetPaymentCard", correlationId));
    }

    /**
     * Service call that allows users to get the SSO URL
     *
     * @param state SSOState for SSO URL
     * @return returns a redirect url for the given info.
     */
    @Override
    @NonNull
    public Single<SSOStateInfo> getSsoState(@NonNull final SSOState state) {
        McDHelper.requireNonNull(state, "SSO State cannot be null");
        McDHelper.requireNonEmpty(state.getSource(), "SSO State values cannot be null or empty");
        McDHelper.requireNonEmpty(state.getChannel(), "SSO State values cannot be null or empty");
        McDLog.info("AccountAPIManager", "SSO State API");
        // Unlike wrapWithTelemetry, this metric starts as soon as the method is called rather than
        // on subscription. It ends in doFinally.
        final AtomicReference<TimeProfileMetric> metric = new AtomicReference<>();
        final String correlationId = TelemetryManager.getInstance().generateId();
        metric.set(TelemetryManager.getInstance().startMetric("AccountAPIManager",
                "fetchSSOStateURL", correlationId, "SSOState"));
        return McDHelper.switchThreadOnDemand(new SSORedirectURLDataRequest(state,
                correlationId).fetchState().doFinally(() -> endTelemetryMetric(metric)));
    }

    /**
     * Service call to register the device for the account using an external service.
     *
     * @param registrationInfo user information to be registered.
     * @return A Single of TokenInfo object.
     */
    @Override
    @NonNull
    public Single<TokenInfo> registerExternal(@NonNull final ExternalRegistrationInfo registrationInfo) {
        McDHelper.requireNonNull(registrationInfo, "registrationInfo cannot be null");
        final String correlationId = TelemetryManager.getInstance().generateId();
        final Single<TokenInfo> tokenInfo = new TokenInfoDataRequest().linkAccount(
                ExternalRegistrationInfo.mapWith(registrationInfo), correlationId);
        return wrapWithTelemetry(tokenInfo, buildTelemetryParams("LinkAccount",
                        correlationId)).doOnSuccess(AccountAPIManager::saveTokenInfo);
    }

    /**
     * Service call to activate the account and sign in.
     *
     * @param activateSignInInfo information to process the activation.
     * @return A Single of TokenInfo object.
     */
    @Override
    public Single<TokenInfo> activateSignIn(@NonNull final ActivateSignInInfo activateSignInInfo) {
        final String correlationId = TelemetryManager.getInstance().generateId();
        final DeviceData device = new DeviceData();
        device.setDeviceUniqueId(AccountAPIManager.getAndroidId());
        device.setOs("android");
        device.setOsVersion(Build.VERSION.RELEASE);

        final ClientInfo clientInfo = new ClientInfo();
        clientInfo.setDevice(device);
        activateSignInInfo.setClientInfo(clientInfo);
        return wrapWithTelemetry(new TokenInfoDataRequest().activateAndSignIn(activateSignInInfo,
                correlationId), buildTelemetryParams("ActivateAndSignIn",
                        correlationId)).map(AccountAPIManager::handleActivateSignIn);
    }

    /**
     * Service call to delete an account with provided user Id. Clears the auth state on success.
     *
     * @param userId id of user
     * @return A Single of HashMapResponse object.
     */
    @Override
    public Single<HashMapResponse> checkAccountStatus(@Nullable final String userId) {
        final String correlationId = TelemetryManager.getInstance().generateId();
        return wrapWithTelemetry(new HashMapDataRequest().deleteAccount(userId, correlationId),
                buildTelemetryParams("DeleteAccount", correlationId))
                        .doOnSuccess(this::logoutAfterDeleteAccount);
    }

    private void logoutAfterDeleteAccount(final HashMapResponse hashMapResponse) throws Exception {
        clearAuthState();
    }

    /**
     * Service call to add Klarna account redirect
     *
     * @return A Single of KlarnaRedirectResult object.
     */
    @Override
    @NonNull
    public Single<KlarnaRedirectResult> addKlarnaRedirect(@NonNull final AddKlarnaAccountRedirect addKlarnaAccountRedirect) {
        final String correlationId = TelemetryManager.getInstance().generateId();
        return wrapWithTelemetry(createPaymentRequest(correlationId).addKlarnaRedirect(addKlarnaAccountRedirect),
                buildTelemetryParams("AddKlarnaAccountRedirect", correlationId));
    }

    /**
     * Service call that allows users to add their klarna account.
     *
     * @param klarnaAccountDetails klarna account details.
     * @return A KlarnaAccountResult object with the response.
     */
    @Override
    @NonNull
    public Single<KlarnaAccountResult> addKlarnaAccount(@NonNull final KlarnaAccountDetails klarnaAccountDetails) {
        final String correlationId = TelemetryManager.getInstance().generateId();
        return wrapWithTelemetry(createPaymentRequest(correlationId).addKlarnaAccount(klarnaAccountDetails),
                buildTelemetryParams("AddKlarnaAccount", correlationId));
    }

    @Override
    @NonNull
    public Single<AccountRedirectResult> addPayPalAccount(@NonNull final AddPayPalAccountRedirectV2 addPayPalAccountRedirect) {
        final String correlationId = TelemetryManager.getInstance().generateId();
        return wrapWithTelemetry(createPaymentRequest(correlationId).addPayPalAccount(addPayPalAccountRedirect),
                buildTelemetryParams("AddPayPalAccountRedirect", correlationId));
    }

    @Override
    @NonNull
    public Single<AccountRedirectResult> addVenmoAccount(@NonNull final AddVenmoAccountRedirectV2 addVenmoAccountRedirect) {
        final String correlationId = TelemetryManager.getInstance().generateId();
        return wrapWithTelemetry(createPaymentRequest(correlationId).addVenmoAccount(addVenmoAccountRedirect),
                buildTelemetryParams("AddVenmoAccountRedirect", correlationId));
    }

    /**
     * Service call that allows users to add their card account.
     *
     * @param cardV2Details card details.
     * @return A Single of CardResult object with the response.
     */
    @Override
    @NonNull
    public Single<CardResult> addPaymentCard(@NonNull final CardV2Details cardV2Details) {
        final String correlationId = TelemetryManager.getInstance().generateId();
        return wrapWithTelemetry(createPaymentRequest(correlationId).addPaymentCard(cardV2Details),
                buildTelemetryParams("AddPaymentCard", correlationId));
    }

    /**
     * Service call that challenges the shopper for 3ds authentication.
     *
     * @param threeDsInfoV2 3ds information.
     * @return A Single of CardResult object with the response.
     */
    @Override
    @NonNull
    public Single<CardResult> authenticate3ds(@NonNull final ThreeDsInfoV2 threeDsInfoV2) {
        final String correlationId = TelemetryManager.getInstance().generateId();
        return wrapWithTelemetry(createPaymentRequest(correlationId).authenticate3ds(threeDsInfoV2),
                buildTelemetryParams("ChallengeShopper", correlationId));
    }

    /**
     * Service call that redirects the shopper for 3ds validation.
     *
     * @param threeDsInfoV2 3ds information.
     * @return A Single of CardResult object with the response.
     */
    @Override
    @NonNull
    public Single<CardResult> validate3ds(@NonNull final ThreeDsInfoV2 threeDsInfoV2) {
        final String correlationId = TelemetryManager.getInstance().generateId();
        return wrapWithTelemetry(createPaymentRequest(correlationId).validate3ds(threeDsInfoV2),
                buildTelemetryParams("RedirectShopper", correlationId));
    }

    /**
     * Service call that allows users to identify card.
     *
     * @param threeDsInfoV2 3ds information.
     * @return A Single of CardResult object with the response.
     */
    @Override
    @NonNull
    public Single<CardResult> finalize3ds(@NonNull final ThreeDsInfoV2 threeDsInfoV2) {
        final String correlationId = TelemetryManager.getInstance().generateId();
        return wrapWithTelemetry(createPaymentRequest(correlationId).finalize3ds(threeDsInfoV2),
                buildTelemetryParams("IdentifyShopper", correlationId));
    }

    /**
     * Service call that invalidates the payment methods.
     *
     * @return A Single of Boolean object with the response.
     */
    @Override
    @NonNull
    public Single<Boolean> isPaymentEnabled() {
        final String correlationId = TelemetryManager.getInstance().generateId();
        return wrapWithTelemetry(createPaymentRequest(correlationId).isPaymentEnabled(),
                buildTelemetryParams("InvalidatePaymentMethods", correlationId));
    }

    /**
     * Service call that allows users to set their default as payment.
     *
     * @return A Single of Boolean object with the response.
     */
    @Override
    @NonNull
    public Single<Boolean> setDefaultPayment(@NonNull final DefaultPaymentInfo defaultPaymentInfo) {
        McDHelper.requireNonNull(defaultPaymentInfo, "The default payment info cannot be null.");
        final String correlationId = TelemetryManager.getInstance().generateId();
        return wrapWithTelemetry(createPaymentRequest(correlationId).setDefaultPayment(defaultPaymentInfo),
                buildTelemetryParams("UpdateDefaultPaymentMethod", correlationId));
    }

    /**
     * Convenience method for return user authentication status
     *
     * @return true if user is authenticated, otherwise false
     */
    @Override
    public boolean isLoggedIn() {
        StorageManager storageManager = null;
        Storage storage = null;
        String token = null;
        try {
            storageManager = AccountManager.getInstance().createStorageManager();
            storage = storageManager.getStorage();
            token = AccountAPIManager.getServerAuthToken(storage);
        } catch (final RealmFileException fileException) {
            McDLog.d(fileException);
        } finally {
            // The storage is closed before its manager, in finally, so both close on the exception
            // path too.
            if (storage != null) {
                storage.close();
            }
            if (storageManager != null) {
                storageManager.close();
            }
        }
        return EmptyChecker.isNotEmpty(token);
    }

    /**
     * Get User's authentication token info
     *
     * @param userId    UserId
     */
    @Override
    @NonNull
    public TokenInfo getAuthToken(@Nullable final String userId) {
        if (!CoreManager.getTokenManager().isCurrentUser(userId)) {
            throw new McDException(-14008);
        }
        return getTokenInfo();
    }

    /**
     * Returns the value stored under "deviceToken", or null when no entry exists.
     */
    @Override
    @Nullable
    public String getUserId() {
        final StorageManager storageManager = AccountManager.getInstance().createStorageManager();
        final String deviceToken;
        final StorageCommon storage = storageManager.getStorage();
        final KeyValueStore store = storage.findFirst("key",
                "deviceToken", KeyValueStore.class);
        deviceToken = store == null ? null : store.getValue();
        storage.close();
        storageManager.close();
        return deviceToken;
    }

    @Nullable
    public static String getServerAuthToken(final Storage storage) {
        return getStoredValue(storage, "SERVER_AUTH_TOKEN");
    }

    @Nullable
    public static String getStoredValue(final Storage storage, @NonNull final String key) {
        final KeyValueStore store = storage.findFirst("key", key, KeyValueStore.class);
        return store == null ? null : store.getValue();
    }

    @NonNull
    @Override
    public TokenInfo getTokenInfo() {
        final TokenInfo tokenInfo = CoreManager.getTokenManager().getTokenInfo();

        if (tokenInfo != null && EmptyChecker.isNotEmpty(tokenInfo.getAccessToken())) {
            return tokenInfo;
        } else {
            throw new McDException(-14007);
        }
    }

    /**
     * Fetch the customer profile data. The {@link #updateCustomerProfile(CustomerProfile, boolean)}
     * method should be used for updating the profile.
     */
    @Override
    public Single<CustomerProfile> fetchProfile(@Nullable final String[] fields) {
        final String correlationId = TelemetryManager.getInstance().generateId();
        return wrapWithTelemetry(new CustomerProfileDataRequest().getProfile(fields,
                correlationId), buildTelemetryParams("GetProfile",
                        correlationId));
    }

    /**
     * Get the customer profile
     * @param fields The fields to get in the profile.
     * @return A Single that returns {@link CustomerProfile}
     */
    @NonNull
    @Override
    public Single<CustomerProfile> fetchCustomerProfile(@Nullable String[] fields, boolean isVerifyMobileNeeded) {
        final String correlationId = TelemetryManager.getInstance().generateId();
        return wrapWithTelemetry(new CustomerProfileDataRequest(isVerifyMobileNeeded).getProfile(fields, correlationId),
                buildTelemetryParams("GetProfile", correlationId));
    }

    /**
     * Fetches the profile policies and checks whether the policy of the given type is not accepted
     * or expired.
     *
     * @param type the policy type
     * @return A Single of Boolean object with the response.
     */
    @Override
    @NonNull
    public Single<Boolean> isPolicyExpired(@NonNull final String type) {
        McDHelper.requireNonNull(type, "type cannot be null");
        final String correlationId = TelemetryManager.getInstance().generateId();
        return wrapWithTelemetry(new CustomerProfileDataRequest().getProfile(new String[]{"policies"},
                correlationId), buildTelemetryParams("IsPolicyExpired", correlationId))
                        .map(profile -> isPolicyAccepted(type, profile));
    }

    @Override
    @Nullable
    public CustomerProfile getCachedProfile() {
        return new GetProfileCachedDataRequest().getCachedProfile();
    }

    /**
     * Clears the cached profile.
     */
    public static void onInvalidateProfile(final Object object) throws Exception {
        new CustomerProfileDataRequest().clearCachedProfile();
    }

    /**
     * Registers the push notification id for the current device, unless it is already registered.
     * The current device is moved to the front of the device list and the profile is updated.
     *
     * @param pushNotificationID push notification id specific to the current device.
     * @param originalDevices    list of any registered devices.
     */
    @Override
    public Single<Boolean> registerDevices(String pushNotificationID, final List<CustomerDevice> originalDevices, @NonNull CustomerProfile profile) {
        // Returns false with no network call when any listed device already carries the stored
        // device token. A stored token of null never matches, so the update still goes ahead.
        if (hasPushToken(originalDevices)) {
            return Single.just(false);
        }

        // The snapshot is taken before the profile is changed, so the error handler can write back
        // the earlier cache. getProfileOrDefault never returns null, so on failure an empty
        // profile is written when nothing was cached.
        final CustomerProfile cachedProfile = getProfileOrDefault();
        RealmList<CustomerDevice> devices = PersistenceUtil.getAsRealmList(originalDevices);
        // The index is found in originalDevices but applied to devices, so getAsRealmList must
        // keep the original order and size. The lookup can also fill in the matched device's plain
        // device id.
        final int indexOfCurrentDevice = indexOfCurrentDevice(originalDevices);

        // An empty push id is sent as null rather than as "".
        final String registeredID = EmptyChecker.isEmpty(pushNotificationID) ? null : pushNotificationID;

        // Current device is not added
        if (indexOfCurrentDevice == -1) {
            // A device not found in the list is created and placed first. For example, [A, B]
            // becomes [current, A, B].
            devices.add(0, createDevice(registeredID));
        } else {
            devices.get(indexOfCurrentDevice).setPushNotificationId(registeredID);
            // A device that is already listed gets the new push id and moves to the front. For
            // example, [A, current, B] becomes [current, A, B].
            devices.move(indexOfCurrentDevice, 0);
        }

        profile.setDevices(devices);
        // The profile is cached before filterPolicies runs, and filterPolicies edits the same
        // profile object in place. With false, the first type-1 policy is left out of the request.
        cacheProfile(profile);
        final CustomerProfile filteredProfile = filterPolicies(profile, false);

        final String correlationId = TelemetryManager.getInstance().generateId();
        return wrapWithTelemetry(new HashMapDataRequest().updateProfile(filteredProfile, correlationId),
                buildTelemetryParams("UpdateDeviceToken", correlationId))
                        .doOnError(throwable -> restoreProfileOnDeviceTokenError(cachedProfile, throwable))
                        .map(AccountAPIManager::mapDeviceTokenResponse);
    }

    /**
     * Updates the cached profile with the provided profile and sends it to the server.
     * @param customerProfile	CustomerProfile that got in this{@link #getCachedProfile} method.
     * @param isPolicyListNeeded In few cases , we need to filter special policy from update request
     * @return A Single that returns {@link HashMapResponse}
     */
    @Override
    public Single<HashMapResponse> updateCustomerProfile(@NonNull final CustomerProfile customerProfile, boolean isPolicyListNeeded) {
        final String methodName = "UpdateProfile";
        return updateProfileRequest(customerProfile, methodName, TelemetryManager
                .getInstance().generateId(), isPolicyListNeeded);
    }

    /**
     * Updates the cached profile with the provided profile and sends it to the server.
     * The previously cached profile is restored on error.
     * @param newProfile	CustomerProfile that got in this{@link #getCachedProfile} method.
     * @return A Single that returns {@link HashMapResponse}
     */
    public final Single<HashMapResponse> updateProfileRequest(@NonNull final CustomerProfile newProfile, final String
            methodName, final String correlationId, final boolean isPolicyListNeeded) {
        final CustomerProfile cachedProfile = getCachedProfile();
        updateDeviceList(newProfile);
        cacheProfile(newProfile);
        final CustomerProfile customerProfile = filterPolicies(newProfile, isPolicyListNeeded);
        return wrapWithTelemetry(new HashMapDataRequest().updateProfile(customerProfile, correlationId),
                buildTelemetryParams(methodName, correlationId)).doOnError(throwable ->
                restoreProfileOnUpdateError(cachedProfile, throwable));
    }

    /**
     * Used to filter policies .
     * @param profile	CustomerProfile that got in this{@link #getCachedProfile} method.
     * @return A filtered {@link CustomerProfile}
     */
    public final CustomerProfile filterPolicies(@NonNull final CustomerProfile profile, boolean isPolicyListNeeded) {
        CustomerPolicy customerPolicy = profile.getPolicy();

        if (customerPolicy != null && !EmptyChecker.isEmpty(customerPolicy.getPolicies())) {
            List<AcceptancePolicy> acceptancePolicyList = customerPolicy.getPolicies();
            // Only the first policy of type 1 is removed, when not needed
            for (AcceptancePolicy acceptancePolicy : acceptancePolicyList) {
                // The type must be a decimal integer string. A null or non-numeric type makes
                // parseInt throw NumberFormatException out of this method.
                if (Integer.parseInt(acceptancePolicy.getType()) == 1) {
                    if (!isPolicyListNeeded) {
                        customerPolicy.getPolicies().remove(acceptancePolicy);
                    }
                    // Stopping right after the removal means the for-each iterator never advances
                    // over the changed list.
                    break;
                }
            }
        }

        // A list emptied by the removal, or empty from the start, is replaced by null. Types ["1"]
        // with false end as a null policy list.
        if (customerPolicy != null && EmptyChecker.isEmpty(customerPolicy.getPolicies())) {
            customerPolicy.setPolicies(null);
        }

        profile.setPolicy(customerPolicy);
        return profile;
    }

    /**
     * Used to update the device's timezone(need to always use device's current timezone).
     * @param devices	List of {@link CustomerDevice}.
     * @param index default timezone index
     * @param timeZone Default Timezone of User device.
     */
    public final void setDeviceTimeZone(@NonNull List<CustomerDevice> devices, int index, @NonNull String timeZone) {
        if (index > -1 && index < devices.size()) {
            CustomerDevice customerDevice = devices.get(index);
            if (customerDevice != null) {
                customerDevice.setTimeZone(timeZone);
            }
        }
    }

    /**
     * Used to update device List.
     * @param newProfile	CustomerProfile that got in this{@link #getCachedProfile} method.
     */
    public final void updateDeviceList(@NonNull final CustomerProfile newProfile) {
        List<CustomerDevice> devices = newProfile.getDevices();
        if (EmptyChecker.isNotEmpty(devices)) {
            int indexOfCurrentDevice = indexOfCurrentDevice(devices);
            // The time zone is set on the original list before it is copied, so the copy holds the
            // updated value.
            setDeviceTimeZone(devices, indexOfCurrentDevice, TimeZone.getDefault().getID());
            RealmList<CustomerDevice> copyDevices = PersistenceUtil.getAsRealmList(devices);
            if (indexOfCurrentDevice == -1) {
                copyDevices.add(0, createDevice(null));
            } else {
                // Move the current device to the front of the list
                copyDevices.move(indexOfCurrentDevice, 0);
            }

            newProfile.setDevices(copyDevices);
        }
    }

    /**
     * Clears the ETags of the profile request and stores the profile as its cached response.
     */
    public final void cacheProfile(@NonNull final CustomerProfile customerProfile) {
        final StorageManager storageManager = AccountManager.getInstance().createStorageManager();
        final Storage storage = storageManager.getStorage();
        final Request<CustomerProfile> request = new ProfileRequest<>();
        clearETags(storageManager, request);
        final RequestMapper cachedMapper = CacheHelper.getCachedData(
                storage, request.getMapperClass(), request.getUrl());
        if (cachedMapper != null) {
            try {
                cachedMapper.setCachedResponse(new RealmList<>(new CustomerProfile[]{customerProfile}));
                if (storage.save(cachedMapper)) {
                    storage.commit();
                }
            } catch (final Exception exception) {
                McDLog.w(exception);
            } finally {
                storage.close();
                storageManager.close();
            }
        } else {
            storage.close();
            storageManager.close();
        }
    }

    /**
     * Builds a copy through mapWith instead of changing the caller's object. The push id comes
     * from the stored device token, and an empty token is sent as null.
     */
    @NonNull
    public final RegistrationInfo addDeviceInfo(@NonNull final RegistrationInfo registrationInfo) {
        final String androidId = getAndroidId();

        final RegistrationInfo fullRegistrationInfo = RegistrationInfo.mapWith(registrationInfo);
        final DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setDeviceIdType("AndroidId");
        deviceInfo.setDeviceId(androidId);
        deviceInfo.setOs("android");
        deviceInfo.setOsVersion(Build.VERSION.RELEASE);

        final String pushToken = getUserId();
        deviceInfo.setPushNotificationId(EmptyChecker.isEmpty(pushToken) ? null : pushToken);
        deviceInfo.setIsActive("Y");
        deviceInfo.setTimeZone(DateUtils.getDefaultTimeZone());

        fullRegistrationInfo.setDeviceInfo(deviceInfo);
        return fullRegistrationInfo;
    }

    /**
     * The metric starts when the Single is subscribed and ends in doFinally, which also runs on
     * dispose. The AtomicReference carries the metric between the two lambdas. Each new
     * subscription replaces the stored metric.
     */
    @NonNull
    public static <T> Single<T> wrapWithTelemetry(@NonNull final Single<T> single,
                                                  @NonNull final HashMap<String, String> params) {

        // These keys must match the ones buildTelemetryParams writes. A missing key yields a null
        // method name or correlation id.
        final String methodName = params.get("MethodName");
        final String correlationId = params.get("CorrelationId");
        final AtomicReference<TimeProfileMetric> metric = new AtomicReference<>();
        return single.doOnSubscribe(disposable -> metric.set(TelemetryManager.getInstance()
                        .startMetric("AccountAPIManager", methodName, correlationId, methodName)))
                .doFinally(() -> TelemetryManager.getInstance().endMetric(metric.get()));
    }

    /**
     * A LinkedHashMap keeps the two entries in insertion order.
     */
    public static HashMap<String, String> buildTelemetryParams(@NonNull final String methodName,
                                                               @NonNull final String correlationId) {
        HashMap<String, String> params = new LinkedHashMap<>();
        params.put("MethodName", methodName);
        params.put("CorrelationId", correlationId);
        return params;
    }

    @NonNull
    public static PaymentRequest createPaymentRequest(final String correlationId) {
        return new PaymentRequestManager(correlationId);
    }

    /**
     * Returns hasAcceptedPolicy unchanged, so true means not accepted or expired.
     */
    public static Boolean isPolicyAccepted(String acceptanceType, CustomerProfile profile) throws Exception {
        return hasAcceptedPolicy(profile, acceptanceType);
    }

    /**
     * Returns the position of the first device whose deviceId equals this device's Android ID, or
     * whose id equals its hashed form. Returns -1 when neither matches or the list is empty.
     */
    public static int indexOfCurrentDevice(final List<CustomerDevice> devices) {
        final String androidId = getAndroidId();
        final String hashedAndroidId = McDUtils.hashWithSHA256AndBase64Encoding(androidId);

        for (CustomerDevice device : devices) {
            final String deviceId = device.getDeviceId();
            final String id = device.getId();

            // Match by the plain device id
            if (deviceId != null && deviceId.equals(androidId)) {
                return devices.indexOf(device);
            }

            // Match by the hashed id and store the plain device id
            if (id != null && id.equals(hashedAndroidId)) {
                final int index = devices.indexOf(device);
                device.setDeviceId(androidId);
                return index;
            }
        }

        return -1;
    }

    public static void endTelemetryMetric(final AtomicReference<TimeProfileMetric> metric) throws Exception {
        TelemetryManager.getInstance().endMetric(metric.get());
    }

    /**
     * A null response leaves the stored token unchanged. Callers always get an empty
     * HashMapResponse.
     */
    public static HashMapResponse handleChangePasswordResponse(final ChangePasswordResponse changePasswordResponse) throws Exception {
        if (changePasswordResponse != null) {
            CoreManager.getTokenManager().updateTokenInfo(changePasswordResponse);
        }
        return new HashMapResponse();
    }

    /**
     * Convenience method to delete all data in Realm.
     */
    public static void deleteAllFromStorage() {
        final StorageManager storageManager = AccountManager.getInstance().createStorageManager();
        final Storage storage = storageManager.getStorage();
        storage.deleteAll();
        storage.close();
        storageManager.close();
    }

    /**
     * Returns true if the policy of the given type is not accepted or is expired.
     * Throws {@link McDException} if the policies or the policy type are missing.
     */
    public static boolean hasAcceptedPolicy(@NonNull final CustomerProfile customerProfile, @NonNull final String type) {
        if (customerProfile.getPolicy() == null) {
            throw new McDException(-14012);
        }

        if (EmptyChecker.isEmpty(customerProfile.getPolicy().getPolicies())) {
            throw new McDException(-14013);
        }

        final List<AcceptancePolicy> policies = customerProfile.getPolicy().getPolicies();
        final StorageManager storageManager = AccountManager.getInstance().createStorageManager();
        final StorageCommon storage = storageManager.getStorage();
        // The type is checked against the locally stored AcceptancePolicy rows, not against the
        // profile's list. A type present in storage but absent from the profile returns false.
        final boolean hasResults = storage.query(AcceptancePolicy.class)
                .equalTo("type", type)
                .count() != 0;
        storage.close();
        storageManager.close();

        if (!hasResults) {
            throw new McDException(-14014, new String[]{type});
        }

        for (final AcceptancePolicy acceptancePolicy : policies) {
            // The type is compared as an exact string here, unlike the numeric parse in
            // filterPolicies.
            if (type.equals(acceptancePolicy.getType())) {
                if ("N".equals(acceptancePolicy.getAcceptanceInd()) ||
                        "Y".equals(acceptancePolicy.isExpired())) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void saveTokenInfo(final TokenInfo tokenInfo) throws Exception {
        CoreManager.getTokenManager().saveTokenInfo(tokenInfo);
    }

    /**
     * Wipes every stored value while keeping the device token. The token is read at the top
     * because deleteAllFromStorage erases the "deviceToken" entry that getUserId reads. Moving
     * that read below the deletes would always re-save null.
     */
    public final void clearAuthState2() {
        final String deviceToken = getUserId();

        // Clear the cached token info
        CoreManager.getTokenManager().clearTokenInfo();
        CoreManager.getTokenManager().removeTokenProvider();

        deleteAllFromStorage();
        deleteAllFromCommonStorage();

        // Keep the device token after the storage was cleared
        isEmailAvailable(deviceToken).subscribe(new McDObserver<Boolean>() {
            @Override
            public void onError(@NonNull final McDException exception) {}

            @Override
            public void onResponse(@NonNull final Boolean saved) {}
        });
    }

    /**
     * Convenience method to delete all data in Realm.
     */
    public static void deleteAllFromCommonStorage() {
        final StorageManager storageManager = AccountManager.getInstance().createCommonStorageManager();
        storageManager.getStorage().deleteAll();
        storageManager.close();
    }

    /**
     * Listeners are notified before the token is saved, and the logged-in flag is set last.
     * handleActivateSignIn follows the same order.
     */
    public static TokenInfo handleSignIn(final TokenInfo tokenInfo) throws Exception {
        notifyLoginState(true);
        CoreManager.getTokenManager().saveTokenInfo(tokenInfo);
        RequestManager.getInstance().setLoggedIn(true);
        return tokenInfo;
    }

    /**
     * The save result is returned as is. Any exception is logged and reported as false, and
     * storage and manager are closed either way.
     */
    public static Boolean saveDeviceToken(final String deviceToken) throws Exception {
        final StorageManager storageManager = AccountManager.getInstance().createStorageManager();
        final Storage storage = storageManager.getStorage();
        final KeyValueStore save = new KeyValueStore();
        save.set("deviceToken", deviceToken);
        boolean saved;
        try {
            saved = storage.save(save);
        } catch (final Exception exception) {
            McDLog.error(exception);
            saved = false;
        } finally {
            storage.close();
            storageManager.close();
        }
        return saved;
    }

    /**
     * Always true. registerDevices emits false only through its early return.
     */
    public static Boolean mapDeviceTokenResponse(final HashMapResponse response) throws Exception {
        return true;
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId() {
        return Settings.Secure.getString(CoreManager.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Returns the cached profile, or a new empty profile if there is none.
     */
    @NonNull
    public static CustomerProfile getProfileOrDefault() {
        // Never returns null: a missing cache gives a new empty profile.
        final CustomerProfile profile =  AccountManager.createAccountRequest().getCachedProfile();
        return profile == null ? new CustomerProfile() : profile;
    }

    @NonNull
    public static CustomerDevice createDevice(final String registeredID) {
        final CustomerDevice customerDevice = new CustomerDevice();
        final String androidId = getAndroidId();

        customerDevice.setDeviceId(androidId);
        // Both the plain and the hashed Android ID are set, so indexOfCurrentDevice can match on
        // either field.
        customerDevice.setId(McDUtils.hashWithSHA256AndBase64Encoding(androidId));
        customerDevice.setDeviceIdType("AndroidId");
        if (registeredID != null) {
            customerDevice.setPushNotificationId(registeredID);
        }
        customerDevice.setOs("android");
        customerDevice.setOsVersion(Build.VERSION.RELEASE);
        customerDevice.setTimeZone(TimeZone.getDefault().getID());
        return customerDevice;
    }

    /**
     * Listener entries that are null or already collected are skipped. Login installs a new
     * UserTokenProvider, and logout removes it.
     */
    public static void notifyLoginState(final boolean isLoginSuccess) {
        // Notify the registered listeners of the new login state
        for (final Map.Entry<String, WeakReference<McDEventListener>> entry : CoreManager.getEventListeners().entrySet()) {
            if (entry.getValue() != null) {
                final McDEventListener activeListener = entry.getValue().get();
                if (activeListener != null) {
                    activeListener.onLoginStateChanged(isLoginSuccess);
                }
            }
        }

        // Set the user token provider on login, remove it on logout
        if (isLoginSuccess) {
            final UserTokenProvider token = new UserTokenProvider();
            CoreManager.getTokenManager().setTokenProvider(token);
        } else {
            CoreManager.getTokenManager().removeTokenProvider();
        }
    }

    public static TokenInfo handleActivateSignIn(final TokenInfo tokenInfo) throws Exception {
        notifyLoginState(true);
        CoreManager.getTokenManager().saveTokenInfo(tokenInfo);
        RequestManager.getInstance().setLoggedIn(true);
        return tokenInfo;
    }

    private void restoreProfileOnDeviceTokenError(final CustomerProfile cachedProfile,
                                                  final Throwable throwable) throws Exception {
        if (cachedProfile != null) {
            cacheProfile(cachedProfile);
        }
    }

    private void restoreProfileOnUpdateError(final CustomerProfile cachedProfile,
                                             final Throwable throwable) throws Exception {
        if (cachedProfile != null) {
            cacheProfile(cachedProfile);
        }
    }

    /**
     * Compares each device's push id with the stored device token. An empty list returns false.
     */
    public final boolean hasPushToken(final List<CustomerDevice> originalDevices) {
        final String pushToken = getUserId();
        for (CustomerDevice originalDevice : originalDevices) {
            final String pushNotificationId = originalDevice.getPushNotificationId();
            if (pushNotificationId != null && pushNotificationId.equals(pushToken)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Clears the ETag of every stored mapper of the profile request type. Failures are logged, and
     * the storage is closed in finally.
     */
    @SuppressWarnings("unchecked")
    public final void clearETags(@NonNull final StorageManager storageManager,
                                 @NonNull final Request<CustomerProfile> request) {
        final StorageCommon storage =  storageManager.getStorage();
        final RealmResults realmResults = storage.query(request.getMapperClass()).findAll();
        try {
            for (RequestMapper mapper : (RealmResults<RequestMapper>) realmResults) {
                mapper.setETag(null);
            }
            storage.commit();
        } catch (final Exception exception) {
            McDLog.w(exception);
        } finally {
            storage.close();
        }
    }
}
