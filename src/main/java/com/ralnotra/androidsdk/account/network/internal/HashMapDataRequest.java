/*
 * Builds and runs the account calls, from sign-in activation and password changes to logout and
 * payment method edits. Each static fetch or build method creates a fresh storage manager and a
 * typed request, with the body set through setStorage or put into the params map. It wraps both in
 * a FetchRequest tagged with the caller id. The static source methods turn that FetchRequest into
 * a Single through toSingle, and the instance methods wrap the sources in Single.defer so nothing
 * is built until subscription. The two payment calls also attach a server evaluator that rewrites
 * the locally stored payment cards.
 */
package com.ralnotra.androidsdk.account.network.internal;

import android.annotation.SuppressLint;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnotra.androidsdk.account.AccountManager;
import com.ralnotra.androidsdk.account.network.model.CustomerProfile;
import com.ralnotra.androidsdk.account.network.model.PaymentCard;
import com.ralnotra.androidsdk.account.network.model.request.AccountActivationInfo;
import com.ralnotra.androidsdk.account.network.model.request.ActivateSignInCredentials;
import com.ralnotra.androidsdk.account.network.model.request.ActivateSignInInfo;
import com.ralnotra.androidsdk.account.network.model.request.CredentialsInfo;
import com.ralnotra.androidsdk.account.network.model.request.DefaultPaymentInfo;
import com.ralnotra.androidsdk.account.network.model.request.EmailIdentityInfo;
import com.ralnotra.androidsdk.account.network.model.request.ResendVerificationInfo;
import com.ralnotra.androidsdk.account.network.model.request.VoiceSurveyTransactionInfo;
import com.ralnotra.androidsdk.account.network.model.request.location.LocationEvent;
import com.ralnotra.androidsdk.account.network.model.request.refresh.RefreshTokenInfo;
import com.ralnotra.androidsdk.account.network.model.request.registration.Channel;
import com.ralnotra.androidsdk.account.network.model.request.reset.ChangePasswordInfo;
import com.ralnotra.androidsdk.account.network.model.request.reset.InitiateResetPasswordInfo;
import com.ralnotra.androidsdk.account.network.model.request.reset.ResetEmailInfo;
import com.ralnotra.androidsdk.account.network.model.request.reset.ResetPasswordInfo;
import com.ralnotra.androidsdk.account.network.request.AccountActivationRequest;
import com.ralnotra.androidsdk.account.network.request.ChangeEmailRequest;
import com.ralnotra.androidsdk.account.network.request.ChangePasswordRequest;
import com.ralnotra.androidsdk.account.network.request.DeleteAccountRequest;
import com.ralnotra.androidsdk.account.network.request.DeletePaymentMethodRequest;
import com.ralnotra.androidsdk.account.network.request.EmailIdentityRequest;
import com.ralnotra.androidsdk.account.network.request.InitPasswordRequest;
import com.ralnotra.androidsdk.account.network.request.LocationEventRequest;
import com.ralnotra.androidsdk.account.network.request.LogoutRequest;
import com.ralnotra.androidsdk.account.network.request.PasswordRequest;
import com.ralnotra.androidsdk.account.network.request.ResendActivateSignInRequest;
import com.ralnotra.androidsdk.account.network.request.ResendVerificationRequest;
import com.ralnotra.androidsdk.account.network.request.UpdateDefaultPaymentMethodRequest;
import com.ralnotra.androidsdk.account.network.request.UpdateProfileRequest;
import com.ralnotra.androidsdk.account.network.request.VoiceSurveyTransactionRequest;
import com.ralnotra.androidsdk.core.internal.CoreManager;
import com.ralnotra.androidsdk.core.internal.FetchRequest;
import com.ralnotra.androidsdk.core.logger.McDLog;
import com.ralnotra.androidsdk.core.network.factory.Request;
import com.ralnotra.androidsdk.core.network.factory.ServerEvaluator;
import com.ralnotra.androidsdk.core.network.model.ChangePasswordResponse;
import com.ralnotra.androidsdk.core.network.model.HashMapResponse;
import com.ralnotra.androidsdk.core.network.model.VoiceSurveyTransactionResponse;
import com.ralnotra.androidsdk.core.network.parser.ListToItem;
import com.ralnotra.androidsdk.core.persistence.factory.Storage;
import com.ralnotra.androidsdk.core.persistence.factory.StorageCommon;
import com.ralnotra.androidsdk.core.persistence.factory.StorageManager;
import com.ralnotra.androidsdk.core.persistence.model.KeyValueStore;
import com.ralnotra.androidsdk.core.util.EmptyChecker;
import com.ralnotra.androidsdk.core.util.McDHelper;
import com.ralnotra.androidsdk.security.network.model.request.ClientInfo;
import com.ralnotra.androidsdk.security.network.model.request.DeviceData;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.realm.RealmResults;

import java.util.Map;

/**
 * Holds no state; instance methods exist only to expose the deferred Single API, while the request
 * builders are static and can be used directly.
 */
public final class HashMapDataRequest {
    /**
     * The sign-in info is sent as the request body; the resulting FetchRequest is not started
     * here, it runs when the caller or toSingle subscribes.
     */
    @NonNull
    public static FetchRequest<HashMapResponse, HashMapResponse> fetchResendActivateSignIn(@NonNull ActivateSignInInfo signInInfo, String callerId) {
        final AccountManager am = AccountManager.getInstance();
        final StorageManager manager = am.createStorageManager();
        final Request request = new ResendActivateSignInRequest<>();
        request.setStorage(signInInfo);
        return new FetchRequest<>(manager, request, callerId);
    }

    /**
     * Assembles the nested body for a sign-in activation resend: credentials hold the username,
     * link and identifier type, plus client info describing this device.
     */
    @NonNull
    public static ActivateSignInInfo buildActivateSignInInfo(String username, String activationLink, @NonNull String identifierType) {
        ActivateSignInCredentials credentials = new ActivateSignInCredentials();
        credentials.setLoginUsername(username);
        credentials.setActivationLink(activationLink);
        credentials.setType(identifierType);
        // The device block reports the ANDROID_ID from getDeviceId, a fixed "android" OS name and
        // the platform release string such as "14".
        DeviceData device = new DeviceData();
        device.setDeviceUniqueId(getDeviceId());
        device.setOs("android");
        device.setOsVersion(Build.VERSION.RELEASE);
        ClientInfo client = new ClientInfo();
        client.setDevice(device);
        credentials.setClientInfo(client);
        ActivateSignInInfo signInInfo = new ActivateSignInInfo();
        signInInfo.setCredentials(credentials);
        return signInInfo;
    }

    /**
     * Unlike most builders here, this one sends its only input through the params map rather than
     * as a stored body.
     */
    @NonNull
    public static FetchRequest<HashMapResponse, HashMapResponse> fetchDeleteAccount
            (@Nullable String deleteReason, String callerId) {
        final AccountManager am = AccountManager.getInstance();
        final StorageManager manager = am.createStorageManager();
        final Request request = new DeleteAccountRequest<>();
        // Null or empty reasons are left out entirely, so the request then carries no deleteReason
        // key at all.
        if (EmptyChecker.isNotEmpty(deleteReason)) {
            request.getParams().put("deleteReason", deleteReason);
        }
        return new FetchRequest<>(manager, request, callerId);
    }

    /**
     * Reads the per-device ANDROID_ID through the core context's content resolver; the HardwareIds
     * lint warning is suppressed on purpose for this read.
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceId() {
        return Settings.Secure.getString(CoreManager.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @NonNull
    public static FetchRequest<HashMapResponse, HashMapResponse> fetchInitPassword(@NonNull InitiateResetPasswordInfo passwordInfo, String callerId) {
        final AccountManager am = AccountManager.getInstance();
        final StorageManager manager = am.createStorageManager();
        final Request request = new InitPasswordRequest<>();
        request.setStorage(passwordInfo);
        return new FetchRequest<>(manager, request, callerId);
    }

    /**
     * Subscribing to the FetchRequest yields a list, and ListToItem maps it to a single item. The
     * result is then handed to McDHelper.switchThreadOnDemand, so the caller's type parameter
     * decides what the Single is declared to emit.
     */
    @NonNull
    public static <T> Single<T> toSingle(@NonNull FetchRequest request) {
        return McDHelper.switchThreadOnDemand(request.map(new ListToItem<>()));
    }

    /**
     * Looks up the first KeyValueStore row whose key column equals key; returns null when no such
     * row exists. The caller owns the storage and must close it.
     */
    @Nullable
    public static String getStoredValue(Storage storage, String key) {
        final KeyValueStore keyValueStore = storage.findFirst("key", key, KeyValueStore.class);
        return keyValueStore != null ? keyValueStore.getValue() : null;
    }

    @NonNull
    public static FetchRequest<HashMapResponse, HashMapResponse> fetchResendVerification
            (@NonNull ResendVerificationInfo verificationInfo, String callerId) {
        final AccountManager am = AccountManager.getInstance();
        final StorageManager manager = am.createStorageManager();
        final Request request = new ResendVerificationRequest<>();
        request.setStorage(verificationInfo);
        return new FetchRequest<>(manager, request, callerId);
    }

    /**
     * Only the username and identifier type are set; the source method below always passes "email"
     * as the type.
     */
    @NonNull
    public static ResendVerificationInfo buildResendVerificationInfo
            (@NonNull String username, @NonNull String identifierType) {
        CredentialsInfo credentialsInfo = new CredentialsInfo();
        credentialsInfo.setLoginUsername(username);
        credentialsInfo.setType(identifierType);
        ResendVerificationInfo resendVerificationInfo = new ResendVerificationInfo();
        resendVerificationInfo.setCredentials(credentialsInfo);
        return resendVerificationInfo;
    }

    @NonNull
    public static FetchRequest<HashMapResponse, HashMapResponse> fetchPasswordReset
            (@NonNull ResetPasswordInfo resetPasswordInfo, String callerId) {
        final AccountManager am = AccountManager.getInstance();
        final StorageManager manager = am.createStorageManager();
        final Request request = new PasswordRequest<>();
        request.setStorage(resetPasswordInfo);
        return new FetchRequest<>(manager, request, callerId);
    }

    /**
     * The CheckResult lint warning is suppressed on this builder.
     */
    @SuppressLint("CheckResult")
    @NonNull
    public static FetchRequest<HashMapResponse, HashMapResponse> fetchUpdateProfile(@NonNull CustomerProfile profile, String callerId) {

        // Mutates the caller's profile: every update is stamped with registration channel "M"
        // before it is placed in the params.
        final Channel channel = new Channel();
        channel.setRegistrationChannel("M");
        profile.setChannel(channel);

        final AccountManager am = AccountManager.getInstance();
        final StorageManager manager = am.createStorageManager();
        final Request request = new UpdateProfileRequest<>();
        request.getParams().put("customerInformation", profile);
        return new FetchRequest<>(manager, request, callerId);
    }

    /**
     * Unlike the other builders, the three ids are passed to the request's constructor, while the
     * transaction info goes in as the body.
     */
    @NonNull
    public static FetchRequest<VoiceSurveyTransactionResponse, VoiceSurveyTransactionResponse> fetchVoiceSurveyTransaction
            (@NonNull VoiceSurveyTransactionInfo transactionInfo, @NonNull String transactionId,
             @NonNull String orderId, @NonNull String storeId, @Nullable String callerId) {

        final AccountManager am = AccountManager.getInstance();
        final StorageManager manager = am.createStorageManager();
        final Request request = new VoiceSurveyTransactionRequest<>(transactionId, orderId, storeId);
        request.setStorage(transactionInfo);
        return new FetchRequest<>(manager, request, callerId);
    }

    @NonNull
    public static FetchRequest<HashMapResponse, HashMapResponse> fetchEmailIdentity(@NonNull EmailIdentityInfo info, @Nullable String callerId) {
        final AccountManager am = AccountManager.getInstance();
        final StorageManager manager = am.createStorageManager();
        final Request request = new EmailIdentityRequest<>();
        request.setStorage(info);
        return new FetchRequest<>(manager, request, callerId);
    }

    @NonNull
    public static FetchRequest<HashMapResponse, HashMapResponse> fetchLocationEvent
            (@NonNull LocationEvent locationEvent, String callerId) {
        final AccountManager am = AccountManager.getInstance();
        final StorageManager manager = am.createStorageManager();
        final Request request = new LocationEventRequest<>();
        request.setStorage(locationEvent);
        return new FetchRequest<>(manager, request, callerId);
    }

    /**
     * The stored refresh token is read first so the logout can send it; the storage is closed
     * right after the read because only the manager is handed on.
     */
    @NonNull
    public static FetchRequest<HashMapResponse, HashMapResponse> fetchLogout(String callerId) {
        final AccountManager am = AccountManager.getInstance();
        final StorageManager manager = am.createStorageManager();
        final Storage storage = manager.getStorage();
        final String refreshToken = getStoredValue(storage, "SERVER_REFRESH_TOKEN");
        storage.close();
        final Request request = new LogoutRequest<>();
        // With no stored token, or an empty one, the logout request is sent without a body.
        if (EmptyChecker.isNotEmpty(refreshToken)) {
            RefreshTokenInfo refreshTokenInfo = new RefreshTokenInfo();
            refreshTokenInfo.setRefreshToken(refreshToken);
            request.setStorage(refreshTokenInfo);
        }
        return new FetchRequest<>(manager, request, callerId);
    }

    @NonNull
    public static FetchRequest<HashMapResponse, HashMapResponse> fetchAccountActivation
            (@NonNull AccountActivationInfo activationInfo, String callerId) {
        final AccountManager am = AccountManager.getInstance();
        final StorageManager manager = am.createStorageManager();
        final Request request = new AccountActivationRequest<>();
        request.setStorage(activationInfo);
        return new FetchRequest<>(manager, request, callerId);
    }

    @NonNull
    public static FetchRequest<HashMapResponse, HashMapResponse> fetchChangeEmail
            (@NonNull ResetEmailInfo resetEmailInfo, String callerId) {
        final AccountManager am = AccountManager.getInstance();
        final StorageManager manager = am.createStorageManager();
        final Request request = new ChangeEmailRequest<>();
        request.setStorage(resetEmailInfo);
        return new FetchRequest<>(manager, request, callerId);
    }

    /**
     * Both the change-password info and the stored refresh token go into the params map.
     */
    @NonNull
    public static FetchRequest<HashMapResponse, HashMapResponse> fetchChangePassword
            (@NonNull ChangePasswordInfo changePasswordInfo, String callerId) {
        final AccountManager am = AccountManager.getInstance();
        final StorageManager manager = am.createStorageManager();
        final Storage storage = manager.getStorage();
        final String refreshToken = getStoredValue(storage, "SERVER_REFRESH_TOKEN");
        storage.close();
        final Request request = new ChangePasswordRequest<>();
        Map hashMap = request.getParams();
        hashMap.put("customerInformation", changePasswordInfo);
        // The token is put even when getStoredValue returned null, so the key is present with a
        // null value in that case.
        hashMap.put("refreshToken", refreshToken);
        return new FetchRequest<>(manager, request, callerId);
    }

    /**
     * The public argument order (callerId before identifierType) differs from
     * activateSignInSource, which takes identifierType first; the lambda reorders them.
     */
    @NonNull
    public Single<HashMapResponse> activateSignIn(final String username, final String activationLink,
                                                  final String callerId, final String identifierType) {
        // Deferring means each subscription rebuilds the request, so resubscribing sends a new
        // call instead of replaying the previous one.
        return Single.defer(() -> activateSignInSource(username, activationLink, identifierType, callerId));
    }

    @NonNull
    public Single<HashMapResponse> resendVerification(@NonNull final String username, final String callerId) {
        return Single.defer(() -> resendVerificationSource(username, callerId));
    }

    @NonNull
    public Single<HashMapResponse> initPassword(@NonNull final InitiateResetPasswordInfo initiateResetPasswordInfo, final String callerId) {
        return Single.defer(() -> initPasswordSource(initiateResetPasswordInfo, callerId));
    }

    @NonNull
    public Single<HashMapResponse> resetPassword(@NonNull final ResetPasswordInfo resetPasswordInfo, final String callerId) {
        return Single.defer(() -> resetPasswordSource(resetPasswordInfo, callerId));
    }

    /**
     * The address clean-up happens at call time, not at subscription, so the profile is changed
     * even if the Single is never subscribed.
     */
    @NonNull
    public Single<HashMapResponse> updateProfile(@NonNull CustomerProfile profile, String callerId) {
        // An empty address is sent as null instead of an empty value.
        if (EmptyChecker.isEmpty(profile.getAddress())) {
            profile.setAddress(null);
        }
        return Single.defer(() -> updateProfileSource(profile, callerId));
    }

    @NonNull
    public Single<HashMapResponse> emailIdentity(@NonNull EmailIdentityInfo info, @Nullable String callerId) {
        return Single.defer(() -> emailIdentitySource(info, callerId));
    }

    @NonNull
    public Single<VoiceSurveyTransactionResponse> voiceSurveyTransaction
            (@NonNull VoiceSurveyTransactionInfo transactionInfo, @NonNull String transactionId
                    , @NonNull String orderId, @NonNull String storeId, @Nullable String callerId) {
        return Single.defer(() -> voiceSurveySource(transactionInfo, transactionId, orderId,
                storeId, callerId));
    }

    @NonNull
    public Single<HashMapResponse> locationEvent(@NonNull final LocationEvent locationEvent, final String callerId) {
        return Single.defer(() -> locationEventSource(locationEvent, callerId));
    }

    @NonNull
    public Single<HashMapResponse> logout(String callerId) {
        return Single.defer(() -> logoutSource(callerId));
    }

    @NonNull
    public Single<HashMapResponse> activateAccount(@NonNull final AccountActivationInfo accountActivationInfo, final String callerId) {
        return Single.defer(() -> activateAccountSource(accountActivationInfo, callerId));
    }

    @NonNull
    public Single<HashMapResponse> changeEmail(@NonNull final ResetEmailInfo resetEmailInfo, final String callerId) {
        return Single.defer(() -> changeEmailSource(resetEmailInfo, callerId));
    }

    /**
     * The declared type is ChangePasswordResponse, while the underlying FetchRequest is typed with
     * HashMapResponse; what toSingle emits depends on the request's mapper.
     */
    @NonNull
    public Single<ChangePasswordResponse> changePassword(@NonNull final ChangePasswordInfo changePasswordInfo, final String callerId) {
        return Single.defer(() -> changePasswordSource(changePasswordInfo, callerId));
    }

    @NonNull
    public Single<HashMapResponse> deleteAccount(@Nullable String deleteReason, final String callerId) {
        return Single.defer(() -> deleteAccountSource(deleteReason, callerId));
    }

    /**
     * Emits true once the server call succeeds; failures reach the subscriber as errors.
     */
    @NonNull
    public Single<Boolean> updateDefaultPayment(@NonNull final DefaultPaymentInfo info, final String callerId) {
        return Single.defer(() -> updateDefaultPaymentSource(info, callerId));
    }

    /**
     * The stored payment id goes into the request constructor and the whole info object becomes
     * the body.
     */
    @NonNull
    public final FetchRequest<HashMapResponse, HashMapResponse> buildUpdateDefaultPaymentFetch(final DefaultPaymentInfo info, final String callerId) {
        final AccountManager am = AccountManager.getInstance();
        final StorageManager manager = am.createStorageManager();
        final Request request = new UpdateDefaultPaymentMethodRequest<>(info.getStoredPaymentId());
        request.setStorage(info);
        // The evaluator attached here rewrites the local PaymentCard rows. The transform step
        // passes the server response through unchanged.
        return new FetchRequest<HashMapResponse, HashMapResponse>(manager, request, callerId)
                .withServerEvaluator(new ServerEvaluator<HashMapResponse, Object>() {
                    @Override
                    public boolean evaluate() {
                        McDLog.info("Updating default payment method");
                        // A new storage handle is opened from the same manager the request uses,
                        // and it is closed in the finally block.
                        final StorageCommon storageCommon = manager.getStorage();
                        try {
                            final RealmResults<PaymentCard> paymentCards
                                    = storageCommon.query(PaymentCard.class).findAll();
                            for (PaymentCard paymentCard : paymentCards) {
                                // Only the card whose customer payment method id matches, and only
                                // when info is marked preferred, ends up preferred. For example,
                                // with cards 1, 2 and 3 and info for card 2 marked preferred, card
                                // 2 becomes true and cards 1 and 3 false. If info is not
                                // preferred, all three become false.
                                paymentCard.setPreferred(paymentCard.getCustomerPaymentMethodId() == info.getCustomerPaymentMethodId() && info.isPreferred());
                            }
                            // The preferred flags are saved only by this commit; if an exception
                            // occurs before it, the change is logged and not committed.
                            storageCommon.commit();
                        } catch (Exception e) {
                            McDLog.warn(e);
                        } finally {
                            storageCommon.close();
                        }
                        // Returns true whether or not the local update succeeded, since exceptions
                        // are only logged.
                        return true;
                    }

                    @NonNull
                    @Override
                    public Object transform(@NonNull HashMapResponse hashMapResponse) {
                        return hashMapResponse;
                    }
                });
    }

    /**
     * The server response is discarded and replaced by true, so the deferred Single emits a
     * Boolean.
     */
    private SingleSource updateDefaultPaymentSource(final DefaultPaymentInfo info, final String callerId) throws Exception {
        return HashMapDataRequest.<HashMapResponse>toSingle(buildUpdateDefaultPaymentFetch(info, callerId)).map(response -> toTrueDefault(response));
    }

    /**
     * Ignores the response and always returns true.
     */
    public static Boolean toTrueDefault(final HashMapResponse response) throws Exception {
        return true;
    }

    @NonNull
    public Single<Boolean> deletePaymentMethod(final String storedPaymentId, final String callerId) {
        return Single.defer(() -> deletePaymentMethodSource(storedPaymentId, callerId));
    }

    /**
     * Same shape as the default-payment source: build the fetch, convert with toSingle, then map
     * any response to true.
     */
    private SingleSource deletePaymentMethodSource(final String storedPaymentId, final String callerId) throws Exception {
        return HashMapDataRequest.<HashMapResponse>toSingle(buildDeletePaymentMethodFetch(storedPaymentId, callerId)).map(response -> toTrue(response));
    }

    /**
     * Ignores the response and always returns true.
     */
    public static Boolean toTrue(final HashMapResponse response) throws Exception {
        return true;
    }

    /**
     * Builds the removal call and attaches an evaluator that deletes the matching cards from local
     * storage.
     */
    @NonNull
    public final FetchRequest<HashMapResponse, HashMapResponse> buildDeletePaymentMethodFetch(final String storedPaymentId, final String callerId) {
        final AccountManager am = AccountManager.getInstance();
        final StorageManager manager = am.createStorageManager();
        final DeletePaymentMethodRequest request = new DeletePaymentMethodRequest<>(storedPaymentId);
        return new FetchRequest<HashMapResponse, HashMapResponse>(manager, request, callerId)
                .withServerEvaluator(new ServerEvaluator<HashMapResponse, Object>() {
                    @Override
                    public boolean evaluate() {
                        McDLog.info("Payment method deleted");
                        final StorageCommon storageCommon = manager.getStorage();
                        try {
                            final RealmResults<PaymentCard> paymentCards
                                    = storageCommon.query(PaymentCard.class).equalTo("storedPaymentId", storedPaymentId).findAll();
                            paymentCards.deleteAllFromRealm();
                            storageCommon.commit();
                        } catch (Exception e) {
                            McDLog.warn(e);
                        } finally {
                            storageCommon.close();
                        }
                        // As with the default-payment evaluator, true is returned even if the
                        // local delete threw and was only logged.
                        return true;
                    }

                    @NonNull
                    @Override
                    public Object transform(@NonNull HashMapResponse hashMapResponse) {
                        return hashMapResponse;
                    }
                });
    }

    public static SingleSource resendVerificationSource(final String username, final String callerId) throws Exception {
        // The identifier type is fixed to "email" here, so this path cannot resend verification
        // for other identifier types.
        return toSingle(fetchResendVerification(buildResendVerificationInfo(username, "email"), callerId));
    }

    /**
     * The caller's info is first passed through InitiateResetPasswordInfo.mapWith, and the result
     * becomes the request body.
     */
    public static SingleSource initPasswordSource(final InitiateResetPasswordInfo initiateResetPasswordInfo, final String callerId) throws Exception {
        return toSingle(fetchInitPassword(InitiateResetPasswordInfo.mapWith(initiateResetPasswordInfo), callerId));
    }

    /**
     * The caller's info is first passed through ResetPasswordInfo.mapWith before the request is
     * built.
     */
    public static SingleSource resetPasswordSource(final ResetPasswordInfo resetPasswordInfo, final String callerId) throws Exception {
        return toSingle(fetchPasswordReset(ResetPasswordInfo.mapWith(resetPasswordInfo), callerId));
    }

    /**
     * fetchUpdateProfile stamps the channel on the profile, so each subscription sets it again on
     * the same object.
     */
    public static SingleSource updateProfileSource(final CustomerProfile profile, final String callerId) throws Exception {
        return toSingle(fetchUpdateProfile(profile, callerId));
    }

    public static SingleSource emailIdentitySource(final EmailIdentityInfo info, final String callerId) throws Exception {
        return toSingle(fetchEmailIdentity(info, callerId));
    }

    public static SingleSource locationEventSource(final LocationEvent locationEvent, final String callerId) throws Exception {
        return toSingle(fetchLocationEvent(locationEvent, callerId));
    }

    /**
     * The refresh token is read when this source runs, which under Single.defer is subscription
     * time.
     */
    public static SingleSource logoutSource(final String callerId) throws Exception {
        return toSingle(fetchLogout(callerId));
    }

    /**
     * Builds the activation body from the plain arguments, then sends it through the resend
     * activate sign-in request.
     */
    public static SingleSource activateSignInSource(final String username, final String activationLink,
                                                    final String identifierType, final String callerId) throws Exception {
        return toSingle(fetchResendActivateSignIn(buildActivateSignInInfo(username, activationLink, identifierType), callerId));
    }

    public static SingleSource voiceSurveySource(final VoiceSurveyTransactionInfo transactionInfo,
                                                 final String transactionId, final String orderId,
                                                 final String storeId, final String callerId) throws Exception {
        return toSingle(fetchVoiceSurveyTransaction(transactionInfo, transactionId, orderId, storeId, callerId));
    }

    /**
     * The activation info is first passed through AccountActivationInfo.mapWith before the request
     * is built.
     */
    public static SingleSource activateAccountSource(final AccountActivationInfo accountActivationInfo, final String callerId) throws Exception {
        return toSingle(fetchAccountActivation(AccountActivationInfo.mapWith(accountActivationInfo), callerId));
    }

    public static SingleSource changeEmailSource(final ResetEmailInfo resetEmailInfo, final String callerId) throws Exception {
        return toSingle(fetchChangeEmail(resetEmailInfo, callerId));
    }

    public static SingleSource changePasswordSource(final ChangePasswordInfo changePasswordInfo, final String callerId) throws Exception {
        return toSingle(fetchChangePassword(changePasswordInfo, callerId));
    }

    public static SingleSource deleteAccountSource(final String deleteReason, final String callerId) throws Exception {
        return toSingle(fetchDeleteAccount(deleteReason, callerId));
    }

}
