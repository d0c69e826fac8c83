/*
 * Fills the fragment's two injected fields. injectMembers takes one instance from each provider
 * and assigns it through the static helpers, the order flow domain first and the thank-you card
 * domain second. An instance is built through create or the constructor from the two providers.
 * Both providers must be non-null when injectMembers runs, or the !! throws.
 */
package com.ralnotra.homedashboard.fragment.order2_0

import com.ralnotra.domain.flows.OrderFlowDomain
import com.ralnotra.domain.orders.ThankYouCardDomain

import dagger.MembersInjector
import dagger.internal.DaggerGenerated
import dagger.internal.InjectedFieldSignature
import dagger.internal.QualifierMetadata

import javax.inject.Provider

@QualifierMetadata
@DaggerGenerated
class ThankYouHeroFragmentV2_MembersInjector
    : MembersInjector<ThankYouHeroFragmentV2> {

    // Calls Provider.get on each injection, so whether repeated injection gives the same instances
    // depends on how each binding is scoped.
    override fun injectMembers(instance: ThankYouHeroFragmentV2) {
        injectOrderFlowDomain(instance, orderFlowDomainProvider!!.get())
        injectThankYouCardDomain(instance, thankYouCardDomainProvider!!.get())
    }

    private val orderFlowDomainProvider: Provider<OrderFlowDomain>?

    private val thankYouCardDomainProvider: Provider<ThankYouCardDomain>?

    constructor(
        orderFlowDomainProvider: Provider<OrderFlowDomain>?,
        thankYouCardDomainProvider: Provider<ThankYouCardDomain>?,
    ) {
        this.orderFlowDomainProvider = orderFlowDomainProvider
        this.thankYouCardDomainProvider = thankYouCardDomainProvider
    }

    companion object {
        /**
         * Factory that only wraps the constructor.
         */
        @JvmStatic
        fun create(
            orderFlowDomainProvider: Provider<OrderFlowDomain>?,
            thankYouCardDomainProvider: Provider<ThankYouCardDomain>?,
        ): MembersInjector<ThankYouHeroFragmentV2> {
            return ThankYouHeroFragmentV2_MembersInjector(
                orderFlowDomainProvider,
                thankYouCardDomainProvider,
            )
        }

        @JvmStatic
        @InjectedFieldSignature("com.ralnotra.homedashboard.fragment.order2_0.ThankYouHeroFragmentV2.orderFlowDomain")
        fun injectOrderFlowDomain(
            thankYouHeroFragmentV2: ThankYouHeroFragmentV2,
            orderFlowDomain: OrderFlowDomain?,
        ) {
            thankYouHeroFragmentV2.orderFlowDomain = orderFlowDomain
        }

        /**
         * Same direct assignment, for the thank-you card domain field.
         */
        @JvmStatic
        @InjectedFieldSignature("com.ralnotra.homedashboard.fragment.order2_0.ThankYouHeroFragmentV2.thankYouCardDomain")
        fun injectThankYouCardDomain(
            thankYouHeroFragmentV2: ThankYouHeroFragmentV2,
            thankYouCardDomain: ThankYouCardDomain?,
        ) {
            thankYouHeroFragmentV2.thankYouCardDomain = thankYouCardDomain
        }
    }
}
