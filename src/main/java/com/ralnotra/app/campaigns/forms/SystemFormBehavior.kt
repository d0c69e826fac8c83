package com.ralnotra.app.campaigns.forms

/**
 * What a system form (donation, payout, verification, ...) does when it is submitted.
 */
interface SystemFormBehavior {
    fun submit(submitListener: SubmitListener?)
}
