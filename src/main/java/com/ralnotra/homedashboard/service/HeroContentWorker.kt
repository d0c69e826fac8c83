/*
 * Downloads one hero content file into the hero content folder as a WorkManager job and reports
 * the outcome through NotificationCenter. doWork reads the URL, file name and two notify flags
 * from the input data. If the file is already on disk it reports success at once; otherwise it
 * queues a VideoRequest on a Volley queue that all workers share.
 * HeroSpotHelper.inProgressRequestQueue is the shared state: the request adds its URL when it is
 * constructed, and the parse step or the error listener removes it, so a second worker for the
 * same URL starts no download in the meantime. The download finishes on Volley's threads after
 * doWork has already returned.
 */
package com.ralnotra.homedashboard.service

import android.content.Context
import android.os.Bundle
import android.text.TextUtils

import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkRequest
import androidx.work.Worker
import androidx.work.WorkerParameters

import com.android.volley.DefaultRetryPolicy
import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.HttpHeaderParser
import com.android.volley.toolbox.Volley
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.homedashboard.util.HeroSpotHelper
import com.ralnotra.mcdcoreapp.core.NotificationCenter
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor

import java.io.File
import java.io.FileOutputStream
import java.util.HashMap

class HeroContentWorker(context: Context, workerParameters: WorkerParameters) :
    Worker(context, workerParameters) {

    /**
     * These flags are copied from the input data in doWork and then onto the request in
     * startDownload, and together they decide which notification, if any, the outcome posts.
     */
    var notifyPostDownload: Boolean = false
    var notifyDefaultHeroPostDownload: Boolean = false
    var downloadingUrl: String = ""

    override fun doWork(): Result {

        // All four keys must be present with the expected types, because the casts below are
        // non-null; createWorkRequest builds the map these values come from.
        val mappedData: Map<String, Any> = inputData.keyValueMap

        val url: String = mappedData.get("HERO_CACHING_CONTENT_URL") as String
        val destinationFileName: String =
            mappedData.get("HERO_CACHING_DESTINATION_FILENAME") as String
        notifyPostDownload =
            mappedData["HERO_CACHING_NOTIFY_POST_DOWNLOAD"] as Boolean
        notifyDefaultHeroPostDownload =
            mappedData["HERO_CACHING_NOTIFY_DEFAULT_HERO_POST_DOWNLOAD"] as Boolean

        // A file already on disk counts as a finished download and is reported as 200 without
        // touching the network.
        if (isDestinationFileExists(destinationFileName)) {
            sendHeroResponse(200, notifyPostDownload, notifyDefaultHeroPostDownload)
        } else if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(destinationFileName) && !HeroSpotHelper.inProgressRequestQueue.containsKey(
                url
            )
        ) {
            downloadingUrl = url
            startDownload(url, destinationFileName)
        }
        // Success is returned on every branch, including when nothing was started, because the
        // download runs asynchronously and its outcome travels only through sendHeroResponse.
        return Result.success()
    }

    /**
     * If resolving the folder or checking the file throws, the exception is logged and recorded
     * and the method returns false, so doWork goes on to the download branch.
     */
    fun isDestinationFileExists(destinationFileName: String): Boolean {
        var isDestinationFileExists = false
        try {
            val file = File(HeroSpotHelper.getHerosContentFolderPath(), destinationFileName)
            if (file.exists()) {
                isDestinationFileExists = true
            }
        } catch (e: Exception) {
            McDLog.b("HeroContentWorker", e.localizedMessage, e)
            PerfAnalyticsInteractor.getInstance().recordError(e, null)
        }
        return isDestinationFileExists
    }

    // Downloads the content and writes the response body into the hero content folder
    private class VideoRequest(
        method: Int,
        url: String,
        mDestinationFilePath: String,
        listener: Response.ErrorListener?
    ) : Request<Any>(method, url, listener) {
        /**
         * This 5000 ms timeout is paired with zero retries in the init block, so a single slow or
         * failed attempt goes to the error listener.
         */
        private val DEFAULT_READ_TIMEOUT: Int = 5 * 1000
        private var destinationFilePath: String = mDestinationFilePath
        private var requestUrl: String? = null
        var notifyListening: Boolean = false
        var notifyEvergreen: Boolean = false

        private fun sendHeroResponse(contentResponseCode: Int) =
            HeroContentWorker.sendHeroResponse(contentResponseCode, notifyListening, notifyEvergreen)

        init {
            retryPolicy =
                DefaultRetryPolicy(
                    DEFAULT_READ_TIMEOUT,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                )
            // Construction marks the URL as in progress, so the entry exists as soon as
            // startDownload builds the request, before it is queued.
            init(url)
        }

        private fun init(url: String) {
            requestUrl = url
            HeroSpotHelper.inProgressRequestQueue.put(url, true)
        }

        override fun deliverResponse(response: Any?) {
            McDLog.b("HeroContentWorker", "deliverResponse")
        }

        /**
         * Volley calls this on a network thread. Only status 200 or 304 writes the body, and the
         * URL leaves the in-progress map on every path through here, so a later worker can try it
         * again.
         */
        override fun parseNetworkResponse(networkResponse: NetworkResponse): Response<Any>? {
            val status: Int = networkResponse.statusCode
            if (status == 200 || status == 304) {
                val data: ByteArray = networkResponse.data
                saveResponse(data)
            }
            HeroSpotHelper.inProgressRequestQueue.remove(requestUrl)
            return Response.success(networkResponse, HttpHeaderParser.parseCacheHeaders(networkResponse))
        }

        /**
         * An existing file reports 200 and is not overwritten; a false result from createNewFile
         * reports 500; a written file reports 200; any exception reports 500 after logging. mkdir
         * creates only the last folder level and its result is ignored, so a missing parent shows
         * up as an exception later.
         */
        fun saveResponse(data: ByteArray) {
            var status: Boolean = false
            val folder = "HeroContentWorker"
            val file = HeroSpotHelper.getHerosContentFolderPath()
            file.mkdir()
            try {
                val downloadedContentFile = File(file, destinationFilePath)
                if (downloadedContentFile.exists()) {
                    sendHeroResponse(200)
                } else {
                    status = downloadedContentFile.createNewFile()
                    if (!status) {
                        sendHeroResponse(500)
                    } else {
                        val fileOutputStream = FileOutputStream(downloadedContentFile)
                        fileOutputStream.use {
                            fileOutputStream.write(data)
                            fileOutputStream.flush()
                        }
                        sendHeroResponse(200)
                    }
                }
            } catch (e: Exception) {
                McDLog.b(folder, e.localizedMessage, e)
                sendHeroResponse(500)
                PerfAnalyticsInteractor.getInstance().recordError(e, null)
            }
        }

        override fun compareTo(other: Request<Any>?): Int {
            return 0
        }
    }

    /**
     * The error listener handles network failures, timeouts and unsuccessful statuses, and clears
     * the in-progress entry itself because parseNetworkResponse does not run on that path.
     */
    fun startDownload(url: String, destinationFileName: String) {
        val request = VideoRequest(
            Request.Method.GET, url,
            destinationFileName,
            Response.ErrorListener { volleyError: VolleyError ->
                HeroSpotHelper.inProgressRequestQueue.remove(url)
                sendHeroResponse(500, notifyPostDownload, notifyDefaultHeroPostDownload)
                McDLog.b("HeroContentWorker", volleyError.localizedMessage, volleyError)
            }
        )
        request.notifyListening = notifyPostDownload
        request.notifyEvergreen = notifyDefaultHeroPostDownload
        // All downloads share one request queue.
        val requestQueue: RequestQueue = sharedQueue(applicationContext)
        requestQueue.add(request)
    }

    companion object {
        private var sharedRequestQueue: RequestQueue? = null

        /**
         * Synchronized so that concurrent workers create the queue only once; the application
         * context keeps the queue from holding a shorter-lived context.
         */
        @Synchronized
        private fun sharedQueue(context: Context): RequestQueue =
            sharedRequestQueue ?: Volley.newRequestQueue(context.applicationContext).also { sharedRequestQueue = it }

        /**
         * The map's entries become the input data that doWork reads, so it must carry the URL, the
         * file name and both notify flags.
         */
        fun createWorkRequest(heroContent: HashMap<String, Any?>): OneTimeWorkRequest {
            val data: Data = Data.Builder().putAll(heroContent).build()
            val builder: WorkRequest.Builder<OneTimeWorkRequest.Builder, OneTimeWorkRequest> =
                OneTimeWorkRequest.Builder(HeroContentWorker::class.java)
            builder.setInputData(data)
            return builder.build()
        }

        /**
         * The listening flag takes precedence and posts any code; otherwise the evergreen flag
         * posts only on 200, together with the save flag. For example, listening false, evergreen
         * true and code 500 posts nothing.
         */
        private fun sendHeroResponse(contentResponseCode: Int, listening: Boolean, evergreen: Boolean) {
            if (listening) {
                val bundle = Bundle()
                bundle.putInt("CONTENT_RESPONSE_CODE", contentResponseCode)
                NotificationCenter.getInstance().postNotification("com.ralnotra.mcdcoreapp.intent.action.HERO_MESSAGE_PROCESSED", bundle)
            } else if (evergreen && 200 == contentResponseCode) {
                val bundle = Bundle()
                bundle.putBoolean("CONTENT_RESPONSE_SAVE_EVERGREEN_HERO", true)
                bundle.putInt("CONTENT_RESPONSE_CODE", contentResponseCode)
                NotificationCenter.getInstance().postNotification("com.ralnotra.mcdcoreapp.intent.action.HERO_MESSAGE_PROCESSED", bundle)
            }
        }
    }
}
