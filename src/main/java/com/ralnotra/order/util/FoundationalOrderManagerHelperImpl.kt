/*
 * Exposes the restaurant check-in state to other modules through
 * FoundationalOrderManagerInteractor by forwarding each call to the FoundationalOrderManager
 * object. That object is a single instance, so every instance of this class reads and writes the
 * same flags, fulfilment info and cached check-in data.
 */
package com.ralnotra.order.util

import android.content.Context
import com.ralnotra.androidsdk.ordering.network.model.basket.Order
import com.ralnotra.androidsdk.ordering.network.model.request.OrderFulfilmentInfo
import com.ralnotra.mcdcoreapp.helper.interfaces.FoundationalOrderManagerInteractor
import com.ralnotra.mcdcoreapp.listeners.McDListener
import com.ralnotra.mcdcoreapp.model.CheckInDataModel

/**
 * The checked-out order and its check-in at the restaurant for the other modules, kept by
 * [FoundationalOrderManager].
 */
class FoundationalOrderManagerHelperImpl : FoundationalOrderManagerInteractor {

    /**
     * Falls back to the order cached under the checked-out order key when the cart view model
     * holds none, so it survives an app restart.
     */
    override fun getCurrentCheckedOutOrder(): Order? = FoundationalOrderManager.getCurrentCheckedOutOrder()

    override fun getCheckInCode(): String? = FoundationalOrderManager.getCheckInCode()

    override fun setCheckInData(checkInDataModel: CheckInDataModel?, checkInCode: String?) {
        FoundationalOrderManager.setCheckInData(checkInDataModel, checkInCode)
    }

    /**
     * Null until makeUnAttendedCheckIn has run; it then holds the info sent, or an empty one when
     * null was passed.
     */
    override fun getOrderFulfilmentInfo(): OrderFulfilmentInfo? = FoundationalOrderManager.getOrderFulfilmentInfo()

    override fun setIsCheckinInProgress(inProgress: Boolean) {
        FoundationalOrderManager.setIsCheckinInProgress(inProgress)
    }

    override fun getLastOrderPlacedTime(): Long = FoundationalOrderManager.getLastOrderPlacedTime()

    override fun setLastOrderPlacedTime(time: Long) {
        FoundationalOrderManager.setLastOrderPlacedTime(time)
    }

    override fun isDealError(errorCode: Int): Boolean = FoundationalOrderManager.isDealError(errorCode)

    /**
     * True after a failed check-in, false again once one succeeds.
     */
    override fun checkFOErrorExist(): Boolean = FoundationalOrderManager.checkFOErrorExist()

    override fun getPaymentErrorCodes(): List<Int> = FoundationalOrderManager.getPaymentErrorCodes()

    override fun makeUnAttendedCheckIn(isAttended: Boolean, fulfilmentInfo: OrderFulfilmentInfo?, listener: McDListener<*>?,
                                       checkInCode: String?, checkInDataModel: CheckInDataModel?, storeId: String?, context: Context?) {
        // Runs asynchronously; the listener is answered on the main thread.
        FoundationalOrderManager.makeUnAttendedCheckIn(isAttended, fulfilmentInfo, listener, checkInCode, checkInDataModel, storeId, context)
    }
}
