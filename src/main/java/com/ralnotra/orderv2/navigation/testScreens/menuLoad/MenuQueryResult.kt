package com.ralnotra.orderv2.navigation.testScreens.menuLoad

/**
 * Outcome of the last menu load of the test screen: success, the message shown, the restaurant's
 * last refresh time and the store it was loaded for.
 */
data class MenuQueryResult(
    val isSuccess: Boolean,
    val message: String,
    val lastRefreshedTimeMilli: String?,
    val storeId: Long,
)
