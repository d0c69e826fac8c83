/*
 * Click handler that has the holder show one fixed prize, then reports the button's current text
 * and the prize URL.
 */
package com.ralnotra.app.campaigns.ui.holder

import android.view.View
import com.ralnotra.app.campaigns.lipton.LiptonPrize
import com.ralnotra.mcduikit.widget.McDTextView

internal class LiptonCodePrizeClickListener(private val holder: LiptonCodeViewHolder, private val prize: LiptonPrize, private val button: McDTextView) : View.OnClickListener {

    override fun onClick(v: View) {
        holder.showPrize(prize)
        // Tracking is skipped when the holder's analytics is null.
        holder.analytics?.trackClick(button.getText().toString(), prize.url)
    }
}
