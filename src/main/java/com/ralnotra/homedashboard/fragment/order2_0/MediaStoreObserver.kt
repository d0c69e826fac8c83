/*
 * Watches content changes and prompts for screen capture when a single external image row appears
 * while check-in is active. The URI is checked against the external images collection, the row is
 * queried to confirm it exists, and only then is the fragment asked to show its dialog.
 */
package com.ralnotra.homedashboard.fragment.order2_0

import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.provider.MediaStore
import com.ralnotra.mcdcoreapp.common.ApplicationContext

internal class MediaStoreObserver(val fragment: OrdersHomeDashBoardCheckInFragment, handler: Handler?) : ContentObserver(handler) {

    override fun deliverSelfNotifications(): Boolean {
        return super.deliverSelfNotifications()
    }

    override fun onChange(selfChange: Boolean) {
        super.onChange(selfChange)
    }

    override fun onChange(selfChange: Boolean, uri: Uri?) {
        // A new external image appeared while check-in is active
        if (uri != null && uri.toString()
                        .matches((MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString().toString() + "/[0-9]+").toRegex())
        ) {
            // A null cursor or an empty result skips the dialog; use closes the cursor afterwards.
            ApplicationContext.context().contentResolver
                .query(uri, arrayOf(MediaStore.Images.ImageColumns.DISPLAY_NAME, MediaStore.Images.ImageColumns.DATA), null, null, null)
                .use { cursor ->
                    if (cursor?.moveToFirst() == true) {
                        if (fragment.isCheckInActive()) fragment.showScreenCaptureDialog()
                    }
                }
        }
        // The base call forwards to the one-argument onChange.
        super.onChange(selfChange, uri)
    }

}
