package com.ralnotra.mcdcoreapp.contracts;

import android.os.Parcelable;

/**
 * The data behind a QR code shown at the counter (a loyalty or an offer redemption); it travels
 * between screens as a parcel.
 */
public interface BasicQRCodeContract extends Parcelable {
}
