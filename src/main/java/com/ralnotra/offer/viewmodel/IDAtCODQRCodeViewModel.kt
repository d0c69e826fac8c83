package com.ralnotra.offer.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/**
 * The state of the QR code screen (a deal or reward redeemed at the restaurant, points collected,
 * a bonus shown). The screen's kind is given by the QRCodeType its starter puts in "QRCODE_TYPE".
 */
class IDAtCODQRCodeViewModel(application: Application) : AndroidViewModel(application) {

    /** What the QR code screen is shown for. */
    enum class QRCodeType {
        TYPE_REDEEM_DEAL,
        TYPE_REDEEM_AND_START_ORDER,
        TYPE_COLLECT_POINT,
        TYPE_BONUS_DETAIL
    }
}
