/*
 * Serves the payment calls by building a fresh request object for each call and passing it the
 * correlation ID given at construction. Wallet reads go through FetchRequest with the account
 * storage manager, and getPaymentMethods derives its card list from that wallet. Writes go to
 * separate data-request classes, and only deletePaymentMethod follows its write with
 * isPaymentEnabled, which marks every stored wallet expired. validate3ds, authenticate3ds and
 * finalize3ds each send the same ThreeDsInfoV2 to a different 3-D Secure request.
 */
package com.ralnotra.androidsdk.account.network.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.account.AccountManager;
import com.ralnotra.androidsdk.account.network.factory.PaymentRequest;
import com.ralnotra.androidsdk.account.network.mapper.RequestMapperPaymentWallet;
import com.ralnotra.androidsdk.account.network.model.AccountRedirectResult;
import com.ralnotra.androidsdk.account.network.model.CardResult;
import com.ralnotra.androidsdk.account.network.model.KlarnaAccountResult;
import com.ralnotra.androidsdk.account.network.model.KlarnaRedirectResult;
import com.ralnotra.androidsdk.account.network.model.PaymentCard;
import com.ralnotra.androidsdk.account.network.model.PaymentWallet;
import com.ralnotra.androidsdk.account.network.model.request.AddKlarnaAccountRedirect;
import com.ralnotra.androidsdk.account.network.model.request.AddPayPalAccountRedirectV2;
import com.ralnotra.androidsdk.account.network.model.request.AddVenmoAccountRedirectV2;
import com.ralnotra.androidsdk.account.network.model.request.CardV2Details;
import com.ralnotra.androidsdk.account.network.model.request.DefaultPaymentInfo;
import com.ralnotra.androidsdk.account.network.model.request.KlarnaAccountDetails;
import com.ralnotra.androidsdk.account.network.request.PaymentMethodRequest;
import com.ralnotra.androidsdk.account.network.request.RedirectShopperRequest;
import com.ralnotra.androidsdk.core.internal.FetchRequest;
import com.ralnotra.androidsdk.core.network.factory.Request;
import com.ralnotra.androidsdk.core.network.parser.ListToItem;
import com.ralnotra.androidsdk.core.persistence.factory.Storage;
import com.ralnotra.androidsdk.core.persistence.factory.StorageManager;
import com.ralnotra.androidsdk.core.util.McDHelper;
import com.ralnotra.androidsdk.security.network.model.request.ThreeDsInfoV2;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The payment requests of the signed-in customer: the wallet and its cards and accounts, cards
 * with their 3-D Secure steps, and the default payment method.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class PaymentRequestManager implements PaymentRequest {

    /**
     * May be null; it is handed unchanged to every request this manager builds.
     */
    @Nullable
    private final String correlationId;

    public PaymentRequestManager(@Nullable final String correlationId) {
        this.correlationId = correlationId;
    }

    /**
     * Expires the cached wallet, so that the next wallet request goes to the server.
     *
     * @return true once done.
     */
    @NonNull
    @Override
    public Single<Boolean> isPaymentEnabled() {
        // The work runs on each subscription, not when the method is called, and nothing here
        // picks a thread.
        return Single.fromCallable(() -> {
            final StorageManager manager = AccountManager.getInstance().createStorageManager();
            final Storage storage = manager.getStorage();
            try {
                for (final RequestMapperPaymentWallet cached : storage.query(RequestMapperPaymentWallet.class).findAll()) {
                    // Date(0) is the epoch, a time long passed, so the entry counts as expired;
                    // its ETag is dropped along with it.
                    cached.setTtl(new Date(0));
                    cached.setETag(null);
                }
                // If the query or an update throws, the commit is skipped. The finally block still
                // closes storage and manager, and the error goes to the Single's subscriber.
                storage.commit();
            } finally {
                storage.close();
                // The storage is closed before the manager it came from.
                manager.close();
            }
            return Boolean.TRUE;
        });
    }

    @NonNull
    @Override
    public Single<List<PaymentCard>> getPaymentMethods() {
        // A null card list becomes an empty list and a present one is copied, so callers can
        // change the result without touching the wallet object.
        return getPaymentWallet().map(wallet -> wallet.getPaymentCards() == null
                ? new ArrayList<>() : new ArrayList<>(wallet.getPaymentCards()));
    }

    /**
     * The delete's own result is returned and the expiry's is discarded. A failed delete skips the
     * expiry, while a failed expiry fails the whole Single after the delete went through.
     */
    @NonNull
    @Override
    public Single<Boolean> deletePaymentMethod(final String id) {
        // The cached wallet still lists the deleted method: it is expired, so the list is read again.
        return new HashMapDataRequest().deletePaymentMethod(id, correlationId)
                .flatMap(deleted -> isPaymentEnabled().map(expired -> deleted));
    }

    @NonNull
    @Override
    public Single<CardResult> addPaymentCard(@NonNull final CardV2Details cardInfo) {
        return new AddPaymentCardDataRequest(cardInfo, correlationId).toSingleItem();
    }

    @NonNull
    @Override
    public Single<CardResult> validate3ds(@NonNull final ThreeDsInfoV2 adyenInfo) {
        // Single.defer builds a new request and new parameters on each subscription.
        return McDHelper.switchThreadOnDemand(Single.defer(() -> {
            final Request<CardResult> request = new RedirectShopperRequest<>();
            // The 3-D Secure data travels as the "adyen" parameter of the request.
            request.getParams().put("adyen", adyenInfo);
            return new FetchRequest<CardResult, CardResult>(AccountManager.getInstance().createStorageManager(),
                    request, correlationId).map(new ListToItem<>());
        }));
    }

    @NonNull
    @Override
    public Single<CardResult> authenticate3ds(@NonNull final ThreeDsInfoV2 adyenInfo) {
        return new ChallengeShopperDataRequest(adyenInfo, correlationId).toSingleItem();
    }

    @NonNull
    @Override
    public Single<CardResult> finalize3ds(@NonNull final ThreeDsInfoV2 adyenInfo) {
        return new IdentifyShopperDataRequest(adyenInfo, correlationId).toSingleItem();
    }

    @NonNull
    @Override
    public Single<PaymentWallet> getPaymentWallet() {
        // Mapping with ListToItem turns the fetched result into the single PaymentWallet; a new
        // request object is built on each subscription.
        return McDHelper.switchThreadOnDemand(Single.defer(() ->
                new FetchRequest<PaymentWallet, PaymentWallet>(AccountManager.getInstance().createStorageManager(),
                        new PaymentMethodRequest<PaymentWallet>(), correlationId).map(new ListToItem<>())));
    }

    @NonNull
    @Override
    public Single<Boolean> setDefaultPayment(@NonNull final DefaultPaymentInfo defaultInfo) {
        // Unlike deletePaymentMethod, this does not expire the cached wallet afterwards.
        return new HashMapDataRequest().updateDefaultPayment(defaultInfo, correlationId);
    }

    @NonNull
    @Override
    public Single<AccountRedirectResult> addPayPalAccount(@NonNull final AddPayPalAccountRedirectV2 addPayPalAccountRedirectV2) {
        return new AddPayPalAccountRedirectDataRequest(addPayPalAccountRedirectV2, correlationId).toSingleItem();
    }

    @NonNull
    @Override
    public Single<AccountRedirectResult> addVenmoAccount(@NonNull final AddVenmoAccountRedirectV2 addVenmoAccountRedirectV2) {
        return new AddVenmoAccountRedirectDataRequest(addVenmoAccountRedirectV2, correlationId).toSingleItem();
    }

    @NonNull
    @Override
    public Single<KlarnaAccountResult> addKlarnaAccount(@NonNull final KlarnaAccountDetails klarnaAccountDetails) {
        return new AddKlarnaAccountDataRequest(klarnaAccountDetails, correlationId).toSingleItem();
    }

    @NonNull
    @Override
    public Single<KlarnaRedirectResult> addKlarnaRedirect(@NonNull final AddKlarnaAccountRedirect addKlarnaAccountRedirect) {
        return new AddKlarnaAccountRedirectDataRequest(addKlarnaAccountRedirect, correlationId).toSingleItem();
    }
}
