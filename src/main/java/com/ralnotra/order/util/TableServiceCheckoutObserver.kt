/*
 * Completes a table-service checkout after the totalize call answers. The totalized cart is stored
 * in OrderHelper, a check-in code and check-in data model are built from the store, table service
 * id and sale type, and the order is submitted through FoundationalOrderManager with fulfilment
 * info carrying the given TableService and device data. The steps run in a fixed order because the
 * check-in identifier made early feeds the data model, the fulfilment info and the submit call.
 * Errors take the shared order-error path.
 */
package com.ralnotra.order.util

import android.app.Activity

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.ordering.network.model.basket.Cart
import com.ralnotra.androidsdk.ordering.network.model.basket.CartInfo
import com.ralnotra.androidsdk.ordering.network.model.basket.TableService
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.listeners.McDListener
import com.ralnotra.mcdcoreapp.model.CheckInDataModel
import com.ralnotra.order.model.OrderQRCodeSaleType

import java.util.Calendar

class TableServiceCheckoutObserver(val manager: FoundationalOrderManager,val tableService: TableService, val storeId: Int,val saleType: OrderQRCodeSaleType,val cvv: String?, val priceType: Int,val activityContext: Activity,val responseCallback: McDListener<*>): McDObserver<androidx.core.util.Pair<Cart, CartInfo>>() {


    override fun onError(e: McDException) {
        AppCoreUtils.recordBreadCrumbForCheckIn("Totalize Api call failed")
        FoundationalOrderManager.handleOrderError(manager, e, responseCallback)
    }

    override fun onResponse(response: androidx.core.util.Pair<Cart, CartInfo>) {
        AppCoreUtils.recordBreadCrumbForCheckIn("Totalize Api call succeeded")
        OrderHelper.setCart(response)
        OrderHelper.setCheckedOutOrderCart(response.first)
        val tableServiceId = TableServiceUtils.getTableServiceId(tableService)
        // The check-in code uses the front-counter point of distribution, which matches the value
        // later passed to buildOrderFulfilmentInfo and submitOrder.
        val checkInIdentifier = FoundationalOrderManager.generateCheckInCode(storeId, AppCoreConstants.OrderPointOfDistribution.FRONT_COUNTER.integerValue(), 1, tableServiceId, saleType.integerValue())
        val checkInDataModel = CheckInDataModel(checkInIdentifier, tableServiceId, AppCoreConstants.OrderPointOfDistribution.FRONT_COUNTER.name, Calendar.getInstance().timeInMillis.toString(), false)
        checkInDataModel.fulfillmentChannel = 40
        FoundationalOrderManager.setCheckInData(checkInDataModel, checkInIdentifier)
        val fulfilmentInfo = FoundationalOrderManager.buildOrderFulfilmentInfo(manager, cvv, priceType, checkInIdentifier,
                AppCoreConstants.OrderPointOfDistribution.FRONT_COUNTER.integerValue(), null)
        // The caller's TableService is attached after the fulfilment info is built, so it is sent
        // as given rather than rebuilt from the id.
        fulfilmentInfo.tableService = tableService
        val orderFulfillmentInfo = OrderPaymentHelper.getClientInfoForOrderRequest(fulfilmentInfo, manager.getDeviceDataViaBrainTree(activityContext))
        FoundationalOrderManager.submitOrder(manager, response.first, cvv, com.ralnotra.mcdcoreapp.common.AppCoreConstants.OrderPointOfDistribution.FRONT_COUNTER.integerValue(), orderFulfillmentInfo, responseCallback, checkInIdentifier, checkInDataModel, activityContext)
    }


}
