package com.ralnotra.order.util

/**
 * The payment picked to show on the order summary.
 */
class AvailablePaymentModels(@JvmField var paymentMethodId: Int = 0, @JvmField var displayName: String? = null)
