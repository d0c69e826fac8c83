package com.ralnotra.androidsdk.account.network.factory;

import androidx.annotation.NonNull;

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
import com.ralnotra.androidsdk.security.network.model.request.ThreeDsInfoV2;

import io.reactivex.Single;

import java.util.List;

/**
 * Payment operations of the account API. AccountRequest extends this, so every AccountRequest
 * implementation must provide all of these. Each method is declared with a non-null return, so
 * implementations hand back a Single in every case, and failures travel through the Single as
 * errors. validate3ds, authenticate3ds and finalize3ds all take a ThreeDsInfoV2 and return a
 * CardResult. deletePaymentMethod is the only method here whose argument has no nullness
 * annotation.
 */
public interface PaymentRequest {
    /**
     * checks the roaming payment is enabled or not for user
     *
     * @return boolean payment state
     */
    @NonNull
    Single<Boolean> isPaymentEnabled();

    /**
     * get list of payment cards of the user
     *
     * @return Single<List < PaymentCard>> payment cards
     */
    @NonNull
    Single<List<PaymentCard>> getPaymentMethods();

    /**
     * Remove payment card for the user
     *
     * @return Single<Boolean>
     */
    @NonNull
    Single<Boolean> deletePaymentMethod(String id);

    /**
     * Add payment card for the user
     *
     * @return Single<CardResult>
     */
    @NonNull
    Single<CardResult> addPaymentCard(@NonNull CardV2Details cardInfo);

    /**
     * Validate 3DS info for the user's card
     *
     * @return Single<CardResult>
     */
    @NonNull
    Single<CardResult> validate3ds(@NonNull ThreeDsInfoV2 adyenInfo);

    /**
     * Authenticate 3DS info for the user's card
     *
     * @return Single<CardResult>
     */
    @NonNull
    Single<CardResult> authenticate3ds(@NonNull ThreeDsInfoV2 adyenInfo);

    /**
     * Finalize 3DS info for the user's card
     *
     * @return Single<CardResult>
     */
    @NonNull
    Single<CardResult> finalize3ds(@NonNull ThreeDsInfoV2 adyenInfo);

    /**
     * get user payment wallet
     *
     * @return Single<PaymentWallet>
     */
    @NonNull
    Single<PaymentWallet> getPaymentWallet();

    /**
     * Set default payment method
     *
     * @return Single<Boolean>
     */
    @NonNull
    Single<Boolean> setDefaultPayment(@NonNull DefaultPaymentInfo defaultInfo);

    /**
     * Add PayPal account for the user
     *
     * @return Single<AccountRedirectResult>
     */
    @NonNull
    Single<AccountRedirectResult> addPayPalAccount(@NonNull AddPayPalAccountRedirectV2 addPayPalAccountRedirectV2);

    /**
     * Add Venmo account for the user
     *
     * @return Single<AccountRedirectResult>
     */
    @NonNull
    Single<AccountRedirectResult> addVenmoAccount(@NonNull AddVenmoAccountRedirectV2 addVenmoAccountRedirectV2);

    /**
     * Add Klarna account for the user
     *
     * @return Single<KlarnaAccountResult>
     */
    @NonNull
    Single<KlarnaAccountResult> addKlarnaAccount(@NonNull KlarnaAccountDetails klarnaAccountDetails);

    /**
     * Add Klarna account redirect for the user
     *
     * @return Single<KlarnaRedirectResult>
     */
    @NonNull
    Single<KlarnaRedirectResult> addKlarnaRedirect(@NonNull AddKlarnaAccountRedirect addKlarnaAccountRedirect);
}
