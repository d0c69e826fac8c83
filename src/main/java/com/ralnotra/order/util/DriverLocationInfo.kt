package com.ralnotra.order.util

/**
 * The last known position of the delivery driver.
 */
class DriverLocationInfo(@JvmField var latitude: Double = 0.0, @JvmField var longitude: Double = 0.0)
