package com.ralnotra.domain.flows

/**
 * Chosen through OrderFlowDomain.setFlow and read back through its flow property.
 */
enum class Flow {
    FCI, // Foundational Checkin
    ROA,
    DEL // Delivery
}
