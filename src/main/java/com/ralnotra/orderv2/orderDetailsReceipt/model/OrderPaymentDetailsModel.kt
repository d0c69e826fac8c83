/*
 * Holds four payment amounts of an order receipt as mutable strings.
 */
package com.ralnotra.orderv2.orderDetailsReceipt.model

data class OrderPaymentDetailsModel(var subTotal: String, var totalBeforeTax: String, var salesTax: String, var total: String)
