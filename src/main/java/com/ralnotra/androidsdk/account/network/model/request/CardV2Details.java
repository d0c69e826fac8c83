/*
 * Wraps a CardDetails under the JSON key "card" and places client info, nickname, return URL and
 * zip code at the top level beside it. Builder gathers these values. build copies them into a new
 * instance, then checks the nested card's required fields and the outer return URL, and throws
 * NullPointerException on the first one that is empty. After building, setCard is the only way to
 * change the instance.
 */
package com.ralnotra.androidsdk.account.network.model.request;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.network.model.RootObject;
import com.ralnotra.androidsdk.core.util.EmptyChecker;
import com.ralnotra.androidsdk.security.network.model.request.ClientInfo;

public class CardV2Details extends RootObject {

    @SerializedName("card")
    private CardDetails cardDetails;

    @SerializedName("clientInfo")
    @Nullable
    private ClientInfo clientInfo;

    @SerializedName("nickName")
    private String nickName;


    @SerializedName("returnUrl")
    private String returnUrl;

    @SerializedName("zipCode")
    private String zipCode;


    private CardV2Details() {

    }

    public CardDetails getCard() {
        return cardDetails;
    }

    @Nullable
    public ClientInfo getClientInfo() {
        return clientInfo;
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
     * Replaces the nested card with no checks, unlike build, so the caller must keep it complete.
     */
    public void setCard(final CardDetails card) {
        cardDetails = card;
    }



    public static class Builder {

        /**
         * build reads this card's getters, so card must be called before build.
         */
        private CardDetails cardDetails;
        private ClientInfo clientInfo;
        private String nickName;
        private String returnUrl;
        private String zipCode;

        @NonNull
        public CardV2Details build() {
            // The object is filled in before the checks. If any check throws, the instance is
            // dropped and never returned.
            final CardV2Details cardV2Details = new CardV2Details();

            cardV2Details.nickName = nickName;
            cardV2Details.zipCode = zipCode;
            cardV2Details.returnUrl = returnUrl;
            cardV2Details.clientInfo = clientInfo;
            cardV2Details.cardDetails = cardDetails;

            // These checks use the same order and messages as CardDetails.Builder. For example, a
            // complete card with no return URL passes all five card checks, then fails at the
            // return URL check.
            if (EmptyChecker.isEmpty(cardDetails.getHolderName())) {
                throw new NullPointerException("HolderName can't be null");
            }

            if (EmptyChecker.isEmpty(cardDetails.getEncryptedCardNumber())) {
                throw new NullPointerException("Card number can't be null");
            }

            if (EmptyChecker.isEmpty(cardDetails.getEncryptedExpiryMonth())) {
                throw new NullPointerException("Expiry month can't be null");
            }

            if (EmptyChecker.isEmpty(cardDetails.getEncryptedExpiryYear())) {
                throw new NullPointerException("Expiry year can't be null");
            }

            if (EmptyChecker.isEmpty(cardDetails.getEncryptedSecurityCode())) {
                throw new NullPointerException("Security code can't be null");
            }




            // Only the outer returnUrl is checked. The nested card's own return URL is not
            // consulted.
            if (EmptyChecker.isEmpty(returnUrl)) {
                throw new NullPointerException("Return url can't be null");
            }


            return cardV2Details;
        }

        @NonNull
        public Builder card(@Nullable final CardDetails cardDetails) {
            this.cardDetails = cardDetails;
            return this;
        }

        @NonNull
        public Builder clientInfo(@Nullable final ClientInfo clientInfo) {
            this.clientInfo = clientInfo;
            return this;
        }

        @NonNull
        public Builder nickName(@Nullable final String nickName) {
            this.nickName = nickName;
            return this;
        }

        @NonNull
        public Builder returnUrl(@NonNull final String returnUrl) {
            this.returnUrl = returnUrl;
            return this;
        }

        @NonNull
        public Builder zipCode(@Nullable final String zipCode) {
            this.zipCode = zipCode;
            return this;
        }
    }
}
