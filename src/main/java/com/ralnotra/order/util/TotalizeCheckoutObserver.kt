/*
 * Finishes checkout for a numbered table after a totalize call, following the same sequence as the
 * table-service observer but building the TableService itself from a plain table number. The
 * totalized cart is saved, a front-counter check-in code and data model are made from the store
 * id, table number and sale type, the fulfilment info gets device data, and the order is
 * submitted. Failures are logged as a breadcrumb and passed to the shared order-error handler.
 */
package com.ralnotra.order.util

import android.app.Activity

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.ordering.network.model.basket.Cart
import com.ralnotra.androidsdk.ordering.network.model.basket.CartInfo
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.listeners.McDListener
import com.ralnotra.mcdcoreapp.model.CheckInDataModel
import com.ralnotra.order.model.OrderQRCodeSaleType
import com.ralnotra.order.presenter.TableServiceValidator

import java.util.Calendar

class TotalizeCheckoutObserver(val manager: FoundationalOrderManager,val storeId: Int, val tableNumber: Int,val saleType: OrderQRCodeSaleType,val cvv: String?, val priceType: Int,val activityContext: Activity,val responseCallback: McDListener<*>): McDObserver<androidx.core.util.Pair<Cart, CartInfo>>() {

    override fun onError(e: McDException) {
        AppCoreUtils.recordBreadCrumbForCheckIn("Totalize Api call failed")
        FoundationalOrderManager.handleOrderError(manager, e, responseCallback)
    }

    override fun onResponse(response: androidx.core.util.Pair<Cart, CartInfo>) {
        AppCoreUtils.recordBreadCrumbForCheckIn("Totalize Api call succeeded")
        OrderHelper.setCart(response)
        OrderHelper.setCheckedOutOrderCart(response.first)
        val checkInIdentifier = FoundationalOrderManager.generateCheckInCode(storeId, AppCoreConstants.OrderPointOfDistribution.FRONT_COUNTER.integerValue(), 1, tableNumber, saleType.integerValue())
        // The data model records the table number and the current time in milliseconds as a
        // string. It is registered under the same identifier that submitOrder later receives.
        val checkInDataModel = CheckInDataModel(checkInIdentifier, tableNumber, AppCoreConstants.OrderPointOfDistribution.FRONT_COUNTER.name, Calendar.getInstance().timeInMillis.toString(), false)
        checkInDataModel.fulfillmentChannel = 40
        FoundationalOrderManager.setCheckInData(checkInDataModel, checkInIdentifier)
        val orderFulfillmentInfo = OrderPaymentHelper.getClientInfoForOrderRequest(FoundationalOrderManager.buildOrderFulfilmentInfo(manager, cvv, priceType, checkInIdentifier,
                AppCoreConstants.OrderPointOfDistribution.FRONT_COUNTER.integerValue(), null),
                manager.getDeviceDataViaBrainTree(activityContext))
        val tableServiceProvider: TableServiceValidator = TableServiceManager.getTableServiceProvider()
        val tableService = com.ralnotra.androidsdk.ordering.network.model.basket.TableService()
        val store = StoreHelper.getCurrentRestaurant()
        // The table number is stored as zone, tag or plain table service id depending on the restaurant's setup
        if (null != store) {
            // Zone-based is tested first, so a store that reports both zone- and tag-based service
            // gets the number as a zone id.
            if (tableServiceProvider.isZoneBasedTableService(store)) {
                tableService.tableServiceZoneId = tableNumber
            } else if (tableServiceProvider.isTagBasedTableService(store)) {
                tableService.tableTagId = tableNumber
            } else {
                tableService.tableServiceId = tableNumber
            }
        } else {
            // Without a current restaurant, the plain table service id is used. Each branch sets
            // exactly one of the three fields, so the table number always lands in one place.
            tableService.tableServiceId = tableNumber
        }
        orderFulfillmentInfo.tableService = tableService
        FoundationalOrderManager.submitOrder(manager, response.first, cvv, com.ralnotra.mcdcoreapp.common.AppCoreConstants.OrderPointOfDistribution.FRONT_COUNTER.integerValue(), orderFulfillmentInfo, responseCallback, checkInIdentifier, checkInDataModel, activityContext)
    }


}
