package com.ralnotra.orderv2.navigation.testScreens

import com.ralnotra.androidsdk.order_2_0.network.model.PreselectedFundingSource

/**
 * The funding sources a test order can be paid with: a card through the payment provider, or cash.
 */
enum class MockFundingSource(providerID: String, methodID: String) {
    CARD("Adyen", "ADYEN"),
    CASH("CASH", "");

    val preselectedFundingSource: PreselectedFundingSource = PreselectedFundingSource().apply {
        this.providerID = providerID
        this.methodID = methodID
        b64ProviderMethodSpecificData = ""
    }
}
