package com.ralnotra.domain.flows

/**
 * Thrown by the order flow when a step is asked for before what it needs exists (no order, no
 * cart, no fulfillment area or funding source set).
 */
class OrderFlowException(message: String) : Exception(message)
