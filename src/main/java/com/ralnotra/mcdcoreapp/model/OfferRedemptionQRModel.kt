package com.ralnotra.mcdcoreapp.model

import android.os.Parcel
import android.os.Parcelable
import com.ralnotra.androidsdk.offer.network.model.OfferRedemption
import com.ralnotra.mcdcoreapp.contracts.BasicQRCodeContract

/**
 * The QR code of a deal redemption at the counter: the code that is read out (hexCode, the
 * redemption's random code) and the content of the barcode.
 */
class OfferRedemptionQRModel(val hexCode: String?, val barCode: String?) : BasicQRCodeContract {

    constructor(redemption: OfferRedemption?) : this(redemption?.randomCode, redemption?.barCodeContent)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(hexCode)
        dest.writeString(barCode)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OfferRedemptionQRModel> {
        override fun createFromParcel(source: Parcel): OfferRedemptionQRModel =
            OfferRedemptionQRModel(source.readString(), source.readString())

        override fun newArray(size: Int): Array<OfferRedemptionQRModel?> = arrayOfNulls(size)
    }
}
