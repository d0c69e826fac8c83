/*
 * Forwards campaign error events to the code-entry holder for display, dropping any that arrive
 * while the holder is closing.
 */
package com.ralnotra.app.campaigns.ui.holder

import com.ralnotra.app.campaigns.CampaignEventObserver

class MonopolyCodeEntryErrorObserver(private val holder : MonopolyCodeEntryViewHolder) : CampaignEventObserver<Throwable>() {

    override fun onEvent(error : Throwable) {
        if (holder.isClosing()) {
            return
        }

        holder.showError(error)
    }
}
