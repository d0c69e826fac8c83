package com.ralnotra.orderv2.orderDetailsReceipt

/**
 * Defaults show COLLECT status with modify, cancel and edit all disabled, and no order number.
 */
data class OrderDetailsReceiptScreenState(
    var orderReceiptStatus: OrderReceiptStatus = OrderReceiptStatus.COLLECT,
    var enableModifyOrder: Boolean = false,
    var enableCancel: Boolean = false,
    var enableEdit: Boolean = false,
    var orderNumber: String = "",
)
