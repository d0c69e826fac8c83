/*
 * Declares how recent orders are fetched: a Flow of Resource-wrapped RecentOrderModel lists, with
 * paging and filter parameters passed through unchanged.
 */
package com.ralnotra.domain.orders

import com.ralnotra.common.Resource
import com.ralnotra.domain.models.RecentOrderModel
import kotlinx.coroutines.flow.Flow

interface RecentOrdersDomain {

    fun getRecentOrders(
        newerThanOrderIDOnly: String?,
        startAtOrderID: String?,
        maxOrdersToReturn: Int,
        filterMethod: String?,
        states: String?,
    ): Flow<Resource<List<RecentOrderModel>>>
}
