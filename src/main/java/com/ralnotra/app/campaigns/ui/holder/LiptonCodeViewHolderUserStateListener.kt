/*
 * Handles the user-state reply by hiding the loading indicator on both success and error. A
 * non-empty prize list is copied, sorted by LiptonPrize's natural order and passed to the holder.
 */
package com.ralnotra.app.campaigns.ui.holder

import com.ralnotra.app.campaigns.lipton.ILipton
import com.ralnotra.app.campaigns.lipton.LiptonPrize
import com.ralnotra.app.campaigns.lipton.LiptonUserStateResponse
import com.ralnotra.app.fragments.LoadingIndicator
import java.util.Collections

/****************<User State Response>**************/
internal class LiptonCodeViewHolderUserStateListener(private val holder: LiptonCodeViewHolder, private val loadingIndicator: LoadingIndicator) : ILipton.OnUserState {
    override fun onUserState(response: LiptonUserStateResponse) {
        loadingIndicator.hideLoading()
        val prizes = response.prizes
        if (null != prizes && prizes.size > 0) {
            // Sorting a copy leaves the response's list untouched, and a null or empty list shows
            // nothing.
            val orderedPrizes = ArrayList<LiptonPrize>(prizes)
            Collections.sort(orderedPrizes)
            holder.showPrizes(orderedPrizes)
        }
    }

    override fun onError(errorMessage: String?) {
        // The error message is not shown.
        loadingIndicator.hideLoading()
    }
}
