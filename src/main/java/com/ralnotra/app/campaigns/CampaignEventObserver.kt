package com.ralnotra.app.campaigns

import androidx.lifecycle.Observer

/**
 * Observer of CampaignEvent values that hands each event's content to onEvent only once.
 */
abstract class CampaignEventObserver<T> : Observer<CampaignEvent<T>> {

    override fun onChanged(value: CampaignEvent<T>) {
        value.getContentIfNotHandled()?.let { onEvent(it) }
    }

    abstract fun onEvent(content: T)
}
