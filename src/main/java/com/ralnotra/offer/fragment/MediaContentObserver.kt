/*
 * Watches media changes and tells DealsDetailExtendedFragment when a new image appears. It acts
 * only on a URI made of the external images URI plus a numeric id, queries that row, and calls
 * handleNewImage when the row exists and the fragment is active.
 */
package com.ralnotra.offer.fragment

import android.database.ContentObserver
import android.database.Cursor
import android.net.Uri
import android.os.Handler
import android.provider.MediaStore

import com.ralnotra.mcdcoreapp.common.ApplicationContext

class MediaContentObserver(private val fragment: DealsDetailExtendedFragment, handler: Handler): ContentObserver(handler) {

    override fun onChange(selfChange: Boolean, uri: Uri?) {
        // For example, the images URI followed by /42 matches, but the bare images URI does not.
        if (uri != null && uri.toString().matches(Regex(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString() + "/[0-9]+"))) {
            val cursor: Cursor? = ApplicationContext.getContext().contentResolver.query(
                uri,
                arrayOf(MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.ImageColumns.DATA),
                null,
                null,
                null
            )

            // use closes the cursor even if handleNewImage throws; a null cursor skips the call.
            cursor.use {
                if(it?.moveToFirst() == true && fragment.isFragmentActive()) {
                    fragment.handleNewImage()
                }
            }
        }
        // The superclass is called whether or not the URI matched.
        super.onChange(selfChange, uri)
    }
}
