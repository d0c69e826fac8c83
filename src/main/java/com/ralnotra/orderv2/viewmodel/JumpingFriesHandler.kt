/*
 * Contract for resetting a loading state, which PointOfDeliveryViewModel implements.
 */
package com.ralnotra.orderv2.viewmodel

interface JumpingFriesHandler {
    fun clearLoading()
}
