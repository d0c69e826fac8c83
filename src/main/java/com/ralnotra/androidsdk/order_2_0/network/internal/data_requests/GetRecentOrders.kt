/*
 * Builds the request for a list of recent orders, narrowed by an optional newer-than id, start id,
 * maximum count, filter method and states, and checks the parsed RecentOrders. createFetchRequest
 * hands every paging and filter value straight to GetRecentOrdersRequest along with the orders
 * disk storage and correlation id, and buildRequest attaches validateResponse as the mapper.
 */
package com.ralnotra.androidsdk.order_2_0.network.internal.data_requests

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.internal.FetchRequest
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.network.factory.DataRequest
import com.ralnotra.androidsdk.core.util.EmptyChecker
import com.ralnotra.androidsdk.order_2_0.OrdersManager
import com.ralnotra.androidsdk.order_2_0.network.model.RecentOrders
import com.ralnotra.androidsdk.order_2_0.network.request.GetRecentOrdersRequest

class GetRecentOrders(private val newerThanOrderIDOnly: String?, private val startAtOrderID: String?, private val maxOrdersToReturn: Int,
                      private val filterMethod: String?, private val states: String?, var mCorrelationId: String?) : DataRequest<RecentOrders, RecentOrders>() {

    override fun buildRequest(): FetchRequest<RecentOrders, RecentOrders> {
        return createFetchRequest().withServerResultMapper { recentOrders -> validateResponse(recentOrders) }
    }

    private fun createFetchRequest(): FetchRequest<RecentOrders, RecentOrders> {
        val storageManager = OrdersManager.getInstance().disk
        // The nullable filters are forwarded without defaults, and no range check is made here on
        // maxOrdersToReturn.
        val getRecentOrdersRequest = GetRecentOrdersRequest<RecentOrders>(newerThanOrderIDOnly, startAtOrderID, maxOrdersToReturn, filterMethod, states)
        return FetchRequest<RecentOrders, RecentOrders>(storageManager, getRecentOrdersRequest, mCorrelationId)
    }

    companion object {

        private fun validateResponse(recentOrders: RecentOrders): RecentOrders {
            // Only the string form is tested; an empty one is logged and turned into an
            // McDException.
            if (EmptyChecker.isEmpty(recentOrders.toString())) {
                McDLog.error("GetRecentOrders", "Invalid response, throwing exception.")
                throw McDException(23456)
            }
            return recentOrders
        }
    }
}
