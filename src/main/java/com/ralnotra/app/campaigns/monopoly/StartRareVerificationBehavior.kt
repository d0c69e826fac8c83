/*
 * Opens the startVerification overlay for a rare street, passing the street's fields under
 * bracketed keys.
 */
package com.ralnotra.app.campaigns.monopoly

import android.os.Bundle

import com.ralnotra.app.fragments.CampaignFragment

class StartRareVerificationBehavior(private var response: MonopolyStreet?) : WinListBehavior {

    override val isInvalidDynamicUrl: Boolean
        get() = false

    /**
     * Keys do not match field names: name fills [headline], sticker fills [name] and code fills
     * [description].
     */
    private fun getStreetBundle(street: MonopolyStreet): Bundle {
        val bundle = Bundle()
        bundle.putString("[imageUrl]", street.imageUrl)
        bundle.putString("[headline]", street.name)
        bundle.putString("[name]", street.sticker)
        bundle.putString("[description]", street.code)
        return bundle
    }

    override fun execute(fragment: CampaignFragment) {
        // Throws if response is null.
        val args = getStreetBundle(response!!)
        fragment.overlayOpener!!.open("startVerification", args)
    }
}
