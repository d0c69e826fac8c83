/*
 * Win-list action that opens the "nonFood" overlay, passing the instant non-food prize's fields in
 * a Bundle that is built each time execute runs.
 */
package com.ralnotra.app.campaigns.monopoly

import android.os.Bundle
import com.ralnotra.app.fragments.CampaignFragment

class StartNonFoodVerificationBehavior(private val nonFood: MonopolyInstantNonFood?) : WinListBehavior {

    override val isInvalidDynamicUrl: Boolean
        get() = false

    override fun execute(fragment: CampaignFragment) {
        val args = getInstantNonFoodBundle(nonFood)
        fragment.overlayOpener.open("nonFood", args)
    }

    private fun getInstantNonFoodBundle(response: MonopolyInstantNonFood?): Bundle {
        val instantNonFoodBundle = Bundle()
        // The !! throws NullPointerException when nonFood is null, so this behavior needs a
        // non-null prize before execute is called.
        instantNonFoodBundle.putString("[imageUrl]", response!!.imageUrl)
        instantNonFoodBundle.putString("[headline]", response.headline)
        instantNonFoodBundle.putString("[name]", response.name)
        instantNonFoodBundle.putString("[description]", response.description)
        instantNonFoodBundle.putString("[externalUrl]", response.externalUrl)
        return instantNonFoodBundle
    }
}
