package com.ralnotra.loyalty.dashboard.contract

/**
 * The host of the program benefits page: handles its links and its start-collecting button.
 */
interface StartCollectingListener {
    fun onTncClick()

    fun onStartCollecting()

    fun onPrivacyClick()

    fun getStartCollectingCTAText(): String

    fun getAccessibilityCTAText(): String
}
