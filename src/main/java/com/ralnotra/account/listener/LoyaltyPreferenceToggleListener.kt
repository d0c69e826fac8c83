package com.ralnotra.account.listener

/**
 * The host of the loyalty preference screen: hears the customer's choice on the loyalty toggle.
 */
interface LoyaltyPreferenceToggleListener {
    fun onLoyaltyPreferenceToggled(isOptedIn: Boolean)
}
