/*
 * Fills the two injected fields of TableNumberHeroFragmentV2. injectMembers takes one value from
 * each provider and passes it to the matching static setter, order flow domain first, then
 * thank-you card domain.
 */
package com.ralnotra.homedashboard.fragment.order2_0

import com.ralnotra.domain.flows.OrderFlowDomain
import com.ralnotra.domain.orders.ThankYouCardDomain
import dagger.MembersInjector
import dagger.internal.DaggerGenerated
import dagger.internal.InjectedFieldSignature
import dagger.internal.QualifierMetadata
import javax.inject.Provider

@DaggerGenerated
@QualifierMetadata
class TableNumberHeroFragmentV2_MembersInjector(
    private val orderFlowDomainProvider: Provider<OrderFlowDomain>,
    private val thankYouCardDomainProvider: Provider<ThankYouCardDomain>
) : MembersInjector<TableNumberHeroFragmentV2> {

    /**
     * A fresh get() call is made on each provider every time an instance is injected.
     */
    override fun injectMembers(instance: TableNumberHeroFragmentV2) {
        injectOrderFlowDomain(instance, orderFlowDomainProvider.get())
        injectThankYouCardDomain(instance, thankYouCardDomainProvider.get())
    }

    companion object {
        /**
         * Writes straight to the fragment's lateinit field; the annotation records which field it
         * targets.
         */
        @JvmStatic
        @InjectedFieldSignature("com.ralnotra.homedashboard.fragment.order2_0.TableNumberHeroFragmentV2.mOrderFlowDomain")
        fun injectOrderFlowDomain(
            instance: TableNumberHeroFragmentV2, orderFlowDomain: OrderFlowDomain
        ) {
            instance.mOrderFlowDomain = orderFlowDomain
        }

        /**
         * Same pattern as the setter above, for the thank-you card domain field.
         */
        @JvmStatic
        @InjectedFieldSignature("com.ralnotra.homedashboard.fragment.order2_0.TableNumberHeroFragmentV2.thankYouCardDomain")
        fun injectThankYouCardDomain(
            instance: TableNumberHeroFragmentV2, thankYouCardDomain: ThankYouCardDomain
        ) {
            instance.thankYouCardDomain = thankYouCardDomain
        }
    }
}
