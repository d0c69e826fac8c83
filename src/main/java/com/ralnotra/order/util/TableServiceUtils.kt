package com.ralnotra.order.util

import com.ralnotra.androidsdk.ordering.network.model.basket.TableService

/**
 * Reads a table service block: exactly one of its ids (zone, tag or plain table service id) is set.
 */
object TableServiceUtils {

    /** The id that is set, looked up in the order zone, tag, plain id (0 when none is). */
    @JvmStatic
    fun getTableServiceId(tableService: TableService): Int = when {
        tableService.tableServiceZoneId != 0 -> tableService.tableServiceZoneId
        tableService.tableTagId != 0 -> tableService.tableTagId
        else -> tableService.tableServiceId
    }
}
