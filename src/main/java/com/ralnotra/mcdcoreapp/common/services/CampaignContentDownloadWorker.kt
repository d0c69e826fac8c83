/*
 * Downloads one campaign or immersive content file per WorkManager job through a shared Volley
 * queue, saves it into a folder chosen by content type, and posts a NotificationCenter
 * notification afterwards. buildWorkRequest packs a caller's map into the job's input data. doWork
 * reads the URL, file name and notify flag from that data, then either reports an already saved
 * file or queues a CampaignVideoRequest. The request marks its URL in IN_PROGRESS_REQUEST_QUEUE
 * when it is built, and the mark is cleared when the response is parsed or an error listener runs.
 * doWork returns success as soon as the request is queued, so the result is known only through the
 * notification.
 */
package com.ralnotra.mcdcoreapp.common.services

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.android.volley.DefaultRetryPolicy
import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.HttpHeaderParser
import com.android.volley.toolbox.Volley
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.FileUtils
import com.ralnotra.mcdcoreapp.core.NotificationCenter
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.mcdcoreapp.performanalytics.constants.PerfConstant
import java.io.File
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap

class CampaignContentDownloadWorker(
        context: Context,
        workerParameters: WorkerParameters,
) : Worker(context, workerParameters) {

    companion object {

        /**
         * Shared by all workers and requests, keyed by URL; only the presence of a key is read.
         * doWork uses it to skip a URL whose download is still running. It is a concurrent map
         * because workers and Volley threads touch it at once.
         */
        private val IN_PROGRESS_REQUEST_QUEUE: MutableMap<String?, Boolean> = ConcurrentHashMap<String?, Boolean>()
        private const val TAG = "CampaignContentDownloadWorker"

        const val CAMPAIGN_CACHING_CONTENT_URL: String = "CAMPAIGN_CACHING_CONTENT_URL"

        private const val CAMPAIGN_CACHING_DESTINATION_FILENAME = "CAMPAIGN_CACHING_DESTINATION_FILENAME"

        private const val IMMERSIVE_CONTENT_URL = "IMMERSIVE_CONTENT_URL"

        private const val IMMERSIVE_CACHING_DESTINATION_FILENAME = "IMMERSIVE_CACHING_DESTINATION_FILENAME"

        private const val IMMERSIVE_CAMPAIGN_CACHING_NOTIFY_POST_DOWNLOAD = "IMMERSIVE_CAMPAIGN_CACHING_NOTIFY_POST_DOWNLOAD"

        private const val IMMERSIVE_FOLDER = "immersive"
        private const val CAMPAIGN_FOLDER = "campaign"

        private const val IMMERSIVE_MESSAGE_PROCESSED = "com.ralnotra.mcdcoreapp.intent.action.IMMERSIVE_MESSAGE_PROCESSED"
        private const val CAMPAIGN_MESSAGE_PROCESSED = "com.ralnotra.mcdcoreapp.intent.action.CAMPAIGN_MESSAGE_PROCESSED"

        @Volatile
        private var sRequestQueue: RequestQueue? = null

        /**
         * Double-checked locking: the volatile field lets the fast path skip the lock once the
         * queue exists, and the second check inside the lock stops two threads from each building
         * a queue.
         */
        private fun getRequestQueue(context: Context): RequestQueue {
            return sRequestQueue ?: synchronized(this) {
                sRequestQueue ?: Volley.newRequestQueue(context).also { sRequestQueue = it }
            }
        }

        /**
         * Data.Builder.putAll accepts only the value types that Data supports and throws
         * IllegalArgumentException on others.
         */
        fun buildWorkRequest(heroContent: HashMap<String, Any>) : OneTimeWorkRequest {
            val mapHero = Data.Builder().putAll(heroContent).build()
            val requestDownload = OneTimeWorkRequest.Builder(CampaignContentDownloadWorker::class.java).run {
                setInputData(mapHero)
                build()
            }
            return requestDownload
        }

        private fun contentFolderPath(immersive: Boolean): File {
            val folderName = if(immersive) IMMERSIVE_FOLDER else CAMPAIGN_FOLDER
            return FileUtils.getContentFolderPath(folderName)
        }

        /**
         * The log line is written every time. The notification is posted only when notify is set,
         * and the URL goes under the same bundle key for both actions.
         */
        private fun publishBroadcast(url: String?, notify: Boolean, immersive: Boolean) {
            PerfConstant.PerformanceLog.log("publish Immersive Conntent Broadcast: url$url")
            if(notify) {
                val intent = Bundle()
                intent.putString(IMMERSIVE_CONTENT_URL, url)
                NotificationCenter.getSharedInstance().postNotification(if (immersive) IMMERSIVE_MESSAGE_PROCESSED else CAMPAIGN_MESSAGE_PROCESSED, intent)
            }
        }
    }

    /**
     * These flags are set in doWork and read by the error listeners, which copy them into each
     * request.
     */
    private var mCurrentUrl: String = ""
    private var mNotifyPostDownload: Boolean = false
    private var mImmersiveContentDownload: Boolean = false

    override fun doWork(): Result {
        val inputData = inputData.keyValueMap

        var campaignCachingUrl = if (inputData.containsKey(CAMPAIGN_CACHING_CONTENT_URL)) inputData[CAMPAIGN_CACHING_CONTENT_URL] as String else ""
        var destinationFileName = if (inputData.containsKey(CAMPAIGN_CACHING_DESTINATION_FILENAME)) inputData[CAMPAIGN_CACHING_DESTINATION_FILENAME] as String else ""
        // With no campaign URL, the immersive keys are read instead, and the folder and the
        // broadcast action switch to immersive.
        if(AppCoreUtils.isEmpty(campaignCachingUrl)) {
            // When the campaign URL is empty, these keys must be present, or the cast to String
            // fails on null.
            campaignCachingUrl = inputData[IMMERSIVE_CONTENT_URL] as String
            destinationFileName = inputData[IMMERSIVE_CACHING_DESTINATION_FILENAME] as String
            mImmersiveContentDownload = true
        }
        // This key must be present in every job, or the cast to Boolean fails.
        mNotifyPostDownload = inputData[IMMERSIVE_CAMPAIGN_CACHING_NOTIFY_POST_DOWNLOAD] as Boolean
        // The immersive flag is already set at this point, so the existence check looks in the
        // matching folder.
        if (checkIfFileExists(destinationFileName)) {
            publishBroadcast(campaignCachingUrl, mNotifyPostDownload, mImmersiveContentDownload)
        } else if(!(TextUtils.isEmpty(campaignCachingUrl) || TextUtils.isEmpty(destinationFileName) || IN_PROGRESS_REQUEST_QUEUE.containsKey(campaignCachingUrl))) {
            mCurrentUrl = campaignCachingUrl
            val redirectEnabled = AppCoreUtils.isRedirectionForCampaignDownloadEnabled()
            if(redirectEnabled) {
                // The value 2 allows two redirect hops: requests are made at 2, 1 and 0. A
                // redirect from the request at 0 calls with -1, which returns without sending a
                // request.
                downloadFileFromUrl(mCurrentUrl, destinationFileName, 2)
            } else {
                downloadFileFromUrl(mCurrentUrl, destinationFileName)
            }
        }
        return Result.success()
    }

    /**
     * The response body is written to disk in parseNetworkResponse, which Volley runs on its
     * network thread; deliverResponse only logs.
     */
    class CampaignVideoRequest(
            method: Int,
            url: String?,
            var mDestinationsFilePath: String?,
            errorListener: Response.ErrorListener?,
    ) : Request<Any>(method, url, errorListener) {

        var mCampaignUrl: String? = null
        var mNotifyPostDownload: Boolean = false
        var mImmersiveContentDownload: Boolean = false

        private fun init(url: String?) {
            mCampaignUrl = url
            IN_PROGRESS_REQUEST_QUEUE[url] = true
        }

        override fun deliverResponse(o: Any?) {
            McDLog.d(TAG, "deliverResponse")
        }

        override fun parseNetworkResponse(networkResponse: NetworkResponse): Response<Any>? {
            // Only 200 and 304 are saved. Any other status reaching here produces a notification
            // and no file.
            if((networkResponse.statusCode == 200) || (networkResponse.statusCode == 304)) {
                val bytes: ByteArray = networkResponse.data
                saveResponse(bytes)
            } else {
                publishBroadcast(mCampaignUrl, mNotifyPostDownload, mImmersiveContentDownload)
            }
            // The URL stays marked in progress until the file write has finished.
            IN_PROGRESS_REQUEST_QUEUE.remove(mCampaignUrl)
            return Response.success(networkResponse, HttpHeaderParser.parseCacheHeaders(networkResponse))
        }

        private fun saveResponse(data: ByteArray) {
            val folderPath = contentFolderPath(mImmersiveContentDownload)
            // mkdir creates only the last folder, so the parent path returned by FileUtils must
            // already exist.
            folderPath.mkdir()
            try {
                val file = File(folderPath, mDestinationsFilePath)
                // An existing file is left untouched, and listeners are still notified.
                if (file.exists()) {
                    publishBroadcast(mCampaignUrl, mNotifyPostDownload, mImmersiveContentDownload)
                    return
                }
                val createNewFile  = file.createNewFile()
                // A failed createNewFile is only logged. The write below is still attempted, and
                // if it throws, the catch block handles it.
                if(!createNewFile) {
                    McDLog.e("Failed to create file")
                }
                file.outputStream().use {
                    it.write(data)
                    it.flush()
                }
                publishBroadcast(mCampaignUrl, mNotifyPostDownload, mImmersiveContentDownload)
            } catch (e: Exception) {
                McDLog.e(TAG, e.localizedMessage, e)
                PerfAnalyticsInteractor.getInstance().recordException(e, null)
                publishBroadcast(mCampaignUrl, mNotifyPostDownload, mImmersiveContentDownload)
            }
        }

        override fun compareTo(other: Request<Any>?): Int {
            return 0
        }

        /**
         * This runs after the property initializers above, so the URL it assigns is not replaced
         * by the null initializer on mCampaignUrl.
         */
        init {
            // Each attempt gets a 5000 ms timeout and zero retries, so a single failure goes
            // straight to the error listener.
            setRetryPolicy(DefaultRetryPolicy(
                    5000,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT))
            init(url)
        }
    }

    // Follows 301/302 redirects through the Location header, at most maxRedirection more times.
    private fun downloadFileFromUrl(url: String?, destinationFileName: String, maxRedirection: Int) {
        if( maxRedirection < 0 ) return
        val NewCampaignVideoRequest = CampaignVideoRequest(Request.Method.GET, url, destinationFileName, Response.ErrorListener { volleyError ->
            val httpStatusCode: Int = volleyError.networkResponse?.statusCode ?: 0
            // A 301 is followed on its status alone, while a 302 is followed only when it carries
            // a non-empty Location header.
            if (httpStatusCode == 301 || (httpStatusCode == 302 && !AppCoreUtils.isEmpty(volleyError.networkResponse.headers!!["Location"]))) {
                // The old URL is unmarked before the new request marks the Location URL. Later
                // notifications from that request carry the redirected URL.
                IN_PROGRESS_REQUEST_QUEUE.remove(url)
                downloadFileFromUrl(volleyError.networkResponse.headers!!["Location"], destinationFileName, maxRedirection - 1)
            } else {
                IN_PROGRESS_REQUEST_QUEUE.remove(url)
                McDLog.e(TAG, volleyError.localizedMessage, volleyError)
                // Non-redirect errors, including timeouts that have no network response (treated
                // as status 0), notify with the URL of this hop.
                publishBroadcast(url, mNotifyPostDownload, mImmersiveContentDownload)
            }
        })
        // The flags are copied before add, because once the request is queued its callbacks can
        // run at any time.
        NewCampaignVideoRequest.mNotifyPostDownload = mNotifyPostDownload
        NewCampaignVideoRequest.mImmersiveContentDownload = mImmersiveContentDownload
        val requestQueue = getRequestQueue(applicationContext)
        requestQueue.add(NewCampaignVideoRequest)
    }

    /**
     * This path follows no redirects; every Volley error clears the mark and notifies.
     */
    private fun downloadFileFromUrl(url: String, destinationFileName: String) {
        val NewCampaignVideoRequest = CampaignVideoRequest(Request.Method.GET, url, destinationFileName, Response.ErrorListener { volleyError ->
            IN_PROGRESS_REQUEST_QUEUE.remove(url)
            McDLog.e(TAG, volleyError.localizedMessage, volleyError)
            publishBroadcast(url, mNotifyPostDownload, mImmersiveContentDownload)
        })
        NewCampaignVideoRequest.mNotifyPostDownload = mNotifyPostDownload
        NewCampaignVideoRequest.mImmersiveContentDownload = mImmersiveContentDownload
        val requestQueue = getRequestQueue(applicationContext)
        requestQueue.add(NewCampaignVideoRequest)
    }

    /**
     * Any exception is treated as a missing file, so doWork goes on to try the download.
     */
    private fun checkIfFileExists(destinationFileName: String): Boolean {
        try {
            val folderPath = contentFolderPath(mImmersiveContentDownload)
            val videoFile = File(folderPath, destinationFileName)
            return videoFile.exists()
        } catch (e: Exception) {
            McDLog.e(TAG, e.localizedMessage, e)
            PerfAnalyticsInteractor.getInstance().recordException(e, null)
        }
        return false
    }

}
