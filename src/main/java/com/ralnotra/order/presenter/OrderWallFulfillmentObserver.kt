/*
 * Handles the delivery fulfillment (ETA and fee) response for the order wall. On a failure, the
 * error is recorded, every loading indicator this class touches is cleared, and a fulfillment
 * error is shown. A response is checked by the basket helper: a valid model shows the ETA and fee,
 * and an invalid one shows a fulfillment error with no exception.
 */
package com.ralnotra.order.presenter

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.model.DeliveryDetailFulfillmentDataModel
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor

internal class OrderWallFulfillmentObserver(private val presenter: OrderWallPresenterImpl) :
    McDObserver<DeliveryDetailFulfillmentDataModel>() {
    override fun onError(ex: McDException) {
        PerfAnalyticsInteractor.getInstance().recordException(ex, "")
        // All four indicators are cleared before the error is shown, so no spinner is left running
        // behind the error.
        OrderWallPresenterImpl.getView(this.presenter).hideLoading()
        OrderWallPresenterImpl.getView(this.presenter).setCartLoading(false)
        OrderWallPresenterImpl.getView(this.presenter).setDealsLoading(false)
        OrderWallPresenterImpl.getView(this.presenter).setEtaFeeLoading(false)
        OrderWallPresenterImpl.getView(this.presenter).showFulfillmentError(ex)
    }

    override fun onResponse(response: DeliveryDetailFulfillmentDataModel) {
        // The success path does not change any loading flags. It only chooses between the ETA/fee
        // display and the generic error.
        if (DataSourceHelper.getBasketHelperInteractor()
                .validateOneAppEtaFeeDataModel(response)
        ) {
            OrderWallPresenterImpl.getView(this.presenter).showEtaFee()
        } else {
            OrderWallPresenterImpl.getView(this.presenter).showFulfillmentError(null)
        }
    }
}
