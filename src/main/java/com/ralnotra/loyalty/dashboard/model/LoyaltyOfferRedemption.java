/*
 * Holds the codes of a redemption for the QR code screen and sends them between components as a
 * Parcel. writeToParcel and the Parcel constructor handle the four fields in the same order.
 * haxCode is the text code and barCode the content drawn as the QR image.
 */
package com.ralnotra.loyalty.dashboard.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnotra.mcdcoreapp.contracts.BasicQRCodeContract;

/**
 * The codes of a loyalty identification or redemption as the QR code screen shows them: the code
 * that is read out (haxCode) and the content of the barcode.
 */
public class LoyaltyOfferRedemption implements BasicQRCodeContract {

    private String haxCode;
    private String barCode;
    /**
     * Kept as the string the redemption mapper received. It is not parsed here.
     */
    private String expirationTime;
    private int offerPropositionId;

    public LoyaltyOfferRedemption() {
    }

    /**
     * Reads fields in the order writeToParcel writes them, and the two orders must stay the same.
     */
    protected LoyaltyOfferRedemption(Parcel in) {
        haxCode = in.readString();
        barCode = in.readString();
        expirationTime = in.readString();
        offerPropositionId = in.readInt();
    }

    /**
     * The static CREATOR that Parcelable needs to rebuild the object.
     */
    public static final Creator<LoyaltyOfferRedemption> CREATOR = new Creator<LoyaltyOfferRedemption>() {
        @Override
        public LoyaltyOfferRedemption createFromParcel(Parcel in) {
            return new LoyaltyOfferRedemption(in);
        }

        @Override
        public LoyaltyOfferRedemption[] newArray(int size) {
            return new LoyaltyOfferRedemption[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // readString and writeString keep null, so a missing code comes back as null.
        dest.writeString(haxCode);
        dest.writeString(barCode);
        dest.writeString(expirationTime);
        dest.writeInt(offerPropositionId);
    }

    public String getHaxCode() {
        return haxCode;
    }

    public void setHaxCode(String haxCode) {
        this.haxCode = haxCode;
    }

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public String getExpirationTime() {
        return expirationTime;
    }

    public void setExpirationTime(String expirationTime) {
        this.expirationTime = expirationTime;
    }

    public int getOfferPropositionId() {
        return offerPropositionId;
    }

    public void setOfferPropositionId(int offerPropositionId) {
        this.offerPropositionId = offerPropositionId;
    }
}
