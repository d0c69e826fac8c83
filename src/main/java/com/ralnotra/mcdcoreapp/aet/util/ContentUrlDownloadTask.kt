package com.ralnotra.mcdcoreapp.aet.util

import android.os.AsyncTask
import com.ralnotra.mcdcoreapp.aet.PostPurchaseCampaign
import com.ralnotra.mcdcoreapp.common.util.FileUtils

/**
 * Downloads a post-purchase campaign's content into the post-purchase folder, under the last
 * segment of its address, unless it is there already.
 */
@Suppress("DEPRECATION")
class ContentUrlDownloadTask(
    private val contentURL: PostPurchaseCampaign.BackgroundContent.ContentURLs
) : AsyncTask<Void, Void, Void?>() {

    @Deprecated("AsyncTask")
    override fun doInBackground(vararg params: Void?): Void? {
        val url = contentURL.url
        if (!url.isNullOrEmpty()) {
            val fileName = FileUtils.getCacheFileName(url)
            if (!PostPurchaseHelper.checkIfFileExists(fileName)) {
                PostPurchaseHelper.downloadFile(url, fileName)
            }
        }
        return null
    }
}
