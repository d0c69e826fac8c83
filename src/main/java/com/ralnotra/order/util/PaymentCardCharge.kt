package com.ralnotra.order.util

/**
 * The card charged for an order and the amount charged to it.
 */
class PaymentCardCharge(@JvmField var cardAlias: String? = null, @JvmField var amount: Double = 0.0)
