/*
 * Handles the outcome of a code-entry request for a view holder. Both paths do nothing once the
 * holder is destroyed. A non-fatal error shows inline and any other error shows as a notification.
 * Success resets the entry state, marks the campaign's terms as checked, and hands the response to
 * the handler.
 */
package com.ralnotra.app.campaigns.ui.holder

import com.ralnotra.app.campaigns.NonFatalException
import com.ralnotra.app.campaigns.codeentry.CodeEntryResponse
import com.ralnotra.app.campaigns.data.CampaignPageItem
import com.ralnotra.app.campaigns.monopoly.CampaignObserver
import com.ralnotra.app.util.CampaignSession

internal class CodeEntryResponseObserver(private val holder: CodeEntryViewHolder) : CampaignObserver<CodeEntryResponse>() {
    override fun onError(e: Throwable) {
        if (holder.isDestroyed) return
        holder.progressView.hideLoading()
        if (e is NonFatalException) {
            holder.showNonFatalError(e.localizedMessage)
        } else {
            holder.notifier.showErrorNotification(e.localizedMessage)
        }
    }

    override fun onResponse(response: CodeEntryResponse) {
        // With no handler, the loading indicator stays visible and the state is not reset.
        if (holder.isDestroyed || holder.codeEntryHandler == null) {
            return
        }

        holder.progressView.hideLoading()
        holder.resetCodeEntryState()
        // The cast throws if campaignPageItem is not a CampaignPageItem.
        CampaignSession.getInstance().setCodeEntryTnCChecked(true, (holder.campaignPageItem as CampaignPageItem).identifier)
        holder.onCodeEntrySuccess()
        holder.codeEntryHandler?.handleCodeEntryResponse(response, holder.campaignPageItem, holder.notifier)
    }
}
