/*
 * Runnable that clears the holder's submitting flag each time it runs.
 */
package com.ralnotra.app.campaigns.ui.holder

/**************<Reset Submitting Out>*******************/
internal class LiptonCodeViewHolderResetRunnable(private val holder: LiptonCodeViewHolder) : Runnable {
    override fun run() {
        holder.setSubmitting(false)
    }
}
