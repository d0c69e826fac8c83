package com.ralnotra.mcdcoreapp.listeners

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Waits for the immersive theme's content (the given URLs) to be processed and then tells the
 * listener, once.
 */
class ImmersiveContentResponseReceiver(
    private val contentUrls: List<String>?,
    private val listener: McDAsyncListener<Boolean>?
) : BroadcastReceiver() {

    private var notified = false

    fun getContentUrls(): List<String>? {
        return contentUrls
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (!notified) {
            notified = true
            listener?.onResponse(true, null, null)
        }
    }
}
