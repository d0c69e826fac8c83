/*
 * Exposes recent orders as a flow of resource-wrapped order lists by passing every paging and
 * filter argument unchanged to the recent orders domain, which decides what the nullable arguments
 * mean.
 */
package com.ralnotra.usecase.orders

import com.ralnotra.common.Resource
import com.ralnotra.domain.models.RecentOrderModel
import com.ralnotra.domain.orders.RecentOrdersDomain
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetRecentOrdersUseCase @Inject constructor(
    private val recentOrdersDomain: RecentOrdersDomain
) {

    fun getRecentOrders(
        newerThanOrderIDOnly: String?,
        startAtOrderID: String?,
        maxOrdersToReturn: Int,
        filterMethod: String?,
        states: String?
    ): Flow<Resource<List<RecentOrderModel>>> {
        return recentOrdersDomain.getRecentOrders(
            newerThanOrderIDOnly,
            startAtOrderID,
            maxOrdersToReturn,
            filterMethod,
            states
        )
    }
}
