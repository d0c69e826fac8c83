/*
 * Contract for deciding whether a thank-you card is visible, eligible or showable for a bound
 * order flow.
 */
package com.ralnotra.domain.orders

import com.ralnotra.domain.flows.OrderFlowDomain

interface ThankYouCardDomain {
    fun isThankYouCardVisible(orderFlow: OrderFlowDomain): Boolean

    fun isThankYouCardEligible(orderFlow: OrderFlowDomain): Boolean

    fun canShowThankYouCard(orderFlow: OrderFlowDomain): Boolean

    fun bindOrderFlow(orderFlow: OrderFlowDomain)
}
