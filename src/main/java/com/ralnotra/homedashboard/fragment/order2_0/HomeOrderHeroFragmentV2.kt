/*
 * Picks which order hero card the home dashboard shows, from the injected order flow and thank-you
 * card rules, and passes it to updateUIWithData with 117. getOrderV2HeroFragment makes the choice:
 * a thank-you card when there is no fulfillment area or the card is eligible, nothing when the
 * card is already visible, and otherwise a card that matches the pickup area. The choice is made
 * again on every onStart and every order flow state update, so both injected fields must be set
 * before either of these runs.
 */
package com.ralnotra.homedashboard.fragment.order2_0

import android.view.View
import com.ralnotra.domain.flows.OrderFlowDomain
import com.ralnotra.domain.flows.OrderFlowState
import com.ralnotra.domain.orders.ThankYouCardDomain
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
open class HomeOrderHeroFragmentV2 : Hilt_HomeOrderHeroFragmentV2() {
    // The JVM getter gets its own name so it does not clash with getOrderFlowDomain()
    @Inject
    @get:JvmName("injectedOrderFlowDomain")
    lateinit var orderFlowDomain: OrderFlowDomain

    @Inject lateinit var thankYouCardDomain: ThankYouCardDomain

    /**
     * Gives the base class the injected instance through the override, since the property's JVM
     * getter has a different name.
     */
    override fun getOrderFlowDomain(): OrderFlowDomain = orderFlowDomain

    /**
     * The passed state is ignored; the card is worked out again from orderFlowDomain.
     */
    override fun updateUIWithData(orderFlowState: OrderFlowState?) {
        updateUIWithData(getOrderV2HeroFragment(), 117)
    }

    fun getOrderV2HeroFragment(): HomeDashBoardOrderHeroFragmentV2? {

        var fragmentV2: HomeDashBoardOrderHeroFragmentV2?

        //Is Order available
        fragmentV2 = when {

            // The eligibility check comes before the visibility check, so an order with no
            // fulfillment area always gets a new thank-you card, even if one is already visible.
            orderFlowDomain.fulfillmentArea == null ||
                    thankYouCardDomain.isThankYouCardEligible(orderFlowDomain) ->
                ThankYouHeroFragmentV2()

            thankYouCardDomain.isThankYouCardVisible(orderFlowDomain) -> null

            else -> {

                // Only orders that have a fulfillment area and are neither eligible nor visible
                // get bound here, before their area is mapped.
                thankYouCardDomain.bindOrderFlow(orderFlowDomain)

                // Pickup area of the order; unknown values fall back to the thank-you card
                val fulfillmentArea = try {
                    // This branch is reached only when fulfillmentArea is not null. valueOf needs
                    // an exact name match: "Curbside" maps to Curbside, but "curbside" throws and
                    // is caught below.
                    com.ralnotra.mcdcoreapp.order.ordersv2.FulfillmentArea.valueOf(
                        orderFlowDomain.fulfillmentArea?.storeArea!!
                    )
                } catch (e: IllegalArgumentException) {
                    null
                }
                // Both lobby values share the eat-in card. Any other value, including null from
                // the catch, ends in the thank-you card.
                when (fulfillmentArea) {
                    com.ralnotra.mcdcoreapp.order.ordersv2.FulfillmentArea.Curbside -> CurbSideHeroFragmentV2()
                    com.ralnotra.mcdcoreapp.order.ordersv2.FulfillmentArea.LobbyPickup,
                    com.ralnotra.mcdcoreapp.order.ordersv2.FulfillmentArea.LobbyTray -> EatInHeroFragmentV2()
                    com.ralnotra.mcdcoreapp.order.ordersv2.FulfillmentArea.TableService -> TableNumberHeroFragmentV2()
                    else -> ThankYouHeroFragmentV2()
                }
            }
        }

        return fragmentV2
    }

    /**
     * Clicks on this fragment do nothing.
     */
    override fun onClick(v: View?) {}

    override fun onStart() {
        super.onStart()
        updateUIWithData(getOrderV2HeroFragment(), 117)
    }
}
