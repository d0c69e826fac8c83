/*
 * Models the request body for adding a payment card: card number, expiry month and year, and
 * security code, plus holder name and optional nickname, zip code, return URL and client info.
 * Gson maps each field to the JSON key in its SerializedName annotation. The constructor is
 * private, so instances come only from Builder. Callers set values through its fluent methods in
 * any order, then call build, which checks the required card fields and copies every value into a
 * new CardDetails. The class has no setters, so a built card can only be read through its getters.
 */
package com.ralnotra.androidsdk.account.network.model.request;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.network.model.RootObject;
import com.ralnotra.androidsdk.core.util.EmptyChecker;
import com.ralnotra.androidsdk.security.network.model.request.ClientInfo;

/**
 * Holds the details provided by user for adding a new payment method.
 */
public class CardDetails extends RootObject {

    /**
     * May stay null, because build copies whatever the builder holds without checking it.
     */
    @SerializedName("clientInfo")
    @Nullable
    private ClientInfo clientInfo;

    @SerializedName("encryptedCardNumber")
    private String encryptedCardNumber;

    @SerializedName("encryptedExpiryMonth")
    private String encryptedExpiryMonth;

    @SerializedName("encryptedExpiryYear")
    private String encryptedExpiryYear;

    @SerializedName("encryptedSecurityCode")
    private String encryptedSecurityCode;

    @SerializedName("holderName")
    private String holderName;

    @SerializedName("nickName")
    private String nickName;


    @SerializedName("returnUrl")
    private String returnUrl;

    @SerializedName("zipCode")
    private String zipCode;


    private CardDetails() {

    }

    @Nullable
    public ClientInfo getClientInfo() {
        return clientInfo;
    }

    @NonNull
    public String getEncryptedCardNumber() {
        return encryptedCardNumber;
    }

    @NonNull
    public String getEncryptedExpiryMonth() {
        return encryptedExpiryMonth;
    }

    @NonNull
    public String getEncryptedExpiryYear() {
        return encryptedExpiryYear;
    }

    @NonNull
    public String getEncryptedSecurityCode() {
        return encryptedSecurityCode;
    }

    @NonNull
    public String getHolderName() {
        return holderName;
    }

    @Nullable
    public String getNickName() {
        return nickName;
    }

    @NonNull
    public String getReturnUrl() {
        return returnUrl;
    }

    @Nullable
    public String getZipCode() {
        return zipCode;
    }



    /**
     * Each fluent method overwrites the previous value and returns the same builder, so later
     * calls win. The builder keeps no reference to cards it has built, so calling build twice
     * gives two separate CardDetails with the same values.
     */
    public static class Builder {
        private ClientInfo clientInfo;
        private String encryptedCardNumber;
        private String encryptedExpiryMonth;
        private String encryptedExpiryYear;
        private String encryptedSecurityCode;
        private String holderName;
        private String nickName;
        private String returnUrl;
        private String zipCode;

        @NonNull
        public CardDetails build() {
            // The checks run in a fixed order: holder name, card number, expiry month, expiry
            // year, security code. The first failure throws, so a builder missing both holder name
            // and card number reports only "HolderName can't be null". Nickname, zip code, return
            // URL and client info are never checked here.
            if (EmptyChecker.isEmpty(holderName)) {
                throw new NullPointerException("HolderName can't be null");
            }

            if (EmptyChecker.isEmpty(encryptedCardNumber)) {
                throw new NullPointerException("Card number can't be null");
            }

            if (EmptyChecker.isEmpty(encryptedExpiryMonth)) {
                throw new NullPointerException("Expiry month can't be null");
            }

            if (EmptyChecker.isEmpty(encryptedExpiryYear)) {
                throw new NullPointerException("Expiry year can't be null");
            }

            if (EmptyChecker.isEmpty(encryptedSecurityCode)) {
                throw new NullPointerException("Security code can't be null");
            }


            // The nested builder can call the private constructor and assign the private fields
            // directly, which is why CardDetails needs no setters.
            final CardDetails card = new CardDetails();

            card.holderName = holderName;
            card.encryptedCardNumber = encryptedCardNumber;
            card.encryptedExpiryMonth = encryptedExpiryMonth;
            card.encryptedExpiryYear = encryptedExpiryYear;
            card.encryptedSecurityCode = encryptedSecurityCode;
            card.nickName = nickName;
            card.zipCode = zipCode;
            card.returnUrl = returnUrl;
            card.clientInfo = clientInfo;

            return card;
        }

        /**
         * The value is stored unchanged as encryptedCardNumber, because the builder does no
         * encryption of its own. The caller must pass the form that should go out in the request.
         */
        @NonNull
        public Builder cardNumber(@NonNull final String cardNumber) {
            encryptedCardNumber = cardNumber;
            return this;
        }

        @NonNull
        public Builder clientInfo(@Nullable final ClientInfo clientInfo) {
            this.clientInfo = clientInfo;
            return this;
        }

        /**
         * Month and year are separate strings, each checked on its own in build, so setting only
         * one still fails.
         */
        @NonNull
        public Builder expiryMonth(@NonNull final String expiryMonth) {
            encryptedExpiryMonth = expiryMonth;
            return this;
        }

        @NonNull
        public Builder expiryYear(@NonNull final String expiryYear) {
            encryptedExpiryYear = expiryYear;
            return this;
        }

        @NonNull
        public Builder holderName(@NonNull final String holderName) {
            this.holderName = holderName;
            return this;
        }

        @NonNull
        public Builder nickName(@Nullable final String nickName) {
            this.nickName = nickName;
            return this;
        }

        /**
         * This builder's build does not require a return URL, so getReturnUrl can return null even
         * though it is marked NonNull. CardV2Details.Builder does require one.
         */
        @NonNull
        public Builder returnUrl(@NonNull final String returnUrl) {
            this.returnUrl = returnUrl;
            return this;
        }

        @NonNull
        public Builder securityCode(@NonNull final String securityCode) {
            encryptedSecurityCode = securityCode;
            return this;
        }

        @NonNull
        public Builder zipCode(@Nullable final String zipCode) {
            this.zipCode = zipCode;
            return this;
        }
    }
}
