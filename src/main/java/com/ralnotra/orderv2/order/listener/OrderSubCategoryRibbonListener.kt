/*
 * Declares a single no-argument callback for ribbon clicks, passing no click details.
 */
package com.ralnotra.orderv2.order.listener

interface  OrderSubCategoryRibbonListener {
    fun onRibbonClicked()
}
