package com.ralnotra.account.listener

import android.view.View

/**
 * A screen that shows the customer's communication preferences: hears the view that answered
 * (a toggle or link of the preference section), and captures the financial-incentive choice.
 */
interface AccountCommunicationPreferenceListener {
    fun onResponse(view: View)

    fun captureFMI()
}
