/*
 * Lists mock restaurants by id, each with the order flow whose type initializeOrder uses to choose
 * its API call.
 */
package com.ralnotra.orderv2.navigation.testScreens

import com.ralnotra.domain.flows.Flow

enum class MockRestaurant(val id: Long, val flowType: Flow) {
    FCI_STORE(57L, Flow.FCI),
    FARNSWORTH(60018L, Flow.FCI),
    RIVERSIDE(60008L, Flow.FCI),
    OVER_NINE_THOUSAND(9999000L, Flow.FCI),
    ROA_STORE(58L, Flow.ROA),
    DELIVERY(70002L, Flow.DEL),
    NAPERVILLE(39148L, Flow.FCI);

    /**
     * For example, ROA_STORE prints as "58: ROA".
     */
    override fun toString(): String {
        return "$id: ${flowType.name}"
    }
}
