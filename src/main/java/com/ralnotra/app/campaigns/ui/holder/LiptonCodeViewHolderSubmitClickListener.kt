/*
 * Submit click handler: it sends the text in the code entry field and clears earlier errors. For
 * an eligible, logged-in user it also requests that user's state, then it tracks the click.
 */
package com.ralnotra.app.campaigns.ui.holder

import android.view.View
import com.ralnotra.app.R
import com.ralnotra.app.campaigns.ui.view.CodeEntryFieldView

/***************<Submit Button>******************/
internal class LiptonCodeViewHolderSubmitClickListener(private val holder: LiptonCodeViewHolder) : View.OnClickListener {

    override fun onClick(view: View) {
        holder.submitCode(holder.getRootView().findViewById<CodeEntryFieldView>(R.id.code_entry).enteredText)
        holder.resetErrors()
        // Both checks must pass, or no user-state request is made.
        if (holder.isEligibleForUserState() && holder.isLoggedInForLipton()) {
            holder.requestUserState(holder.getLiptonUserId(), holder.getLiptonToken())
        }
        holder.trackClick(holder.getConfig().submitButtonLabel, holder.getConfig().uploadCodeURL)
    }
}
