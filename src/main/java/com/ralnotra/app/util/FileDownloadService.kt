/*
 * Downloads a URL into a local file in the background and posts a per-URL notification when it
 * finishes. A shared map from URL to start time ties the pieces together. startDownload skips a
 * URL whose request began under 12 seconds ago; otherwise it clears the old entry and enqueues an
 * intent. onHandleWork picks the target path and queues a Volley request, which records its start
 * time when constructed. It writes the body to disk while parsing the response, then posts the
 * notification. On error, the listener drops the URL from the map.
 */
package com.ralnotra.app.util

import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import com.android.volley.DefaultRetryPolicy
import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.HttpHeaderParser
import com.ralnotra.app.strategy.NetworkStrategy
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.core.NotificationCenter
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.util.concurrent.ConcurrentHashMap

/**
 * Service class to download files from remote server
 */
class FileDownloadService : JobIntentService() {

    /**
     * The constructor parameter mDestinationFilePath shadows the field of the same name, so the
     * init block copies it across explicitly.
     */
    inner class DownloadRequest(method: Int, url: String, mDestinationFilePath: String, listener: Response.ErrorListener) : Request<Any>(method, url, listener) {
        lateinit var mUrl: String
        var mDestinationFilePath: String = ""

        init {
            this.mDestinationFilePath = mDestinationFilePath
            // A 5000 ms timeout with zero retries means one failed attempt goes straight to the
            // error listener.
            setRetryPolicy(DefaultRetryPolicy(5000, 0, 1.0f))
            init(url)
        }

        private fun init(url: String) {
            mUrl = url
            // This start time is what isDownloadNotRequired compares against. It is stored when
            // the request is built, not when the network call begins.
            IN_PROGRESS_REQUEST_QUEUE[url] = System.currentTimeMillis()
        }

        /**
         * The file is written here on Volley's network thread, so deliverResponse has nothing left
         * to do.
         */
        override fun parseNetworkResponse(response: NetworkResponse?): Response<Any>? {
            // handle response error scenario
            if (response == null) {
                publishBroadcast(mUrl)
                return null
            }

            // Only 200 and 304 bodies are saved. Any other status code skips the write but still
            // posts the notification and returns success.
            if (response.statusCode == HttpURLConnection.HTTP_OK || response.statusCode == HttpURLConnection.HTTP_NOT_MODIFIED) {
                try {
                    saveResponse(response.data)
                } catch (e: Exception) {
                    // Removes a partly written file so later readers never see truncated content.
                    File(mDestinationFilePath).delete()
                    // Returning an error makes Volley call the error listener, which removes the
                    // URL from the map. No notification is posted on this path.
                    return Response.error<Any>(VolleyError(e))
                }
            }

            publishBroadcast(mUrl)
            return Response.success<Any>(response, HttpHeaderParser.parseCacheHeaders(response))
        }

        private fun saveResponse(data: ByteArray) {
            val destinationFile = File(mDestinationFilePath)
            // mkdir creates only the immediate parent directory, not missing ancestors.
            destinationFile.parentFile.mkdir()
            var stream: FileOutputStream? = null

            try {
                val destinationFile = File(mDestinationFilePath)
                // If the file already exists, FileOutputStream below truncates it, so old content
                // is replaced.
                destinationFile.createNewFile()
                stream = FileOutputStream(destinationFile)
                stream.write(data)
                stream.flush()
                stream.close()
            } catch (e: FileNotFoundException) {
                // a failed write leaves the download unsaved
                throw e
            } catch (e: IOException) {
                // a failed write leaves the download unsaved
                throw e
            } catch (e: Exception) {
                // a failed write leaves the download unsaved
                throw e
            } finally {
                try {
                    stream?.close()
                } catch (e: IOException) {
                    // closing errors are ignored
                }
            }
        }

        override fun deliverResponse(response: Any?) {
            // the file is already written in parseNetworkResponse
        }

        override fun compareTo(other: Request<Any>): Int {
            // every download request is treated as equal in ordering
            return 0
        }
    }

    override fun onHandleWork(intent: Intent) {
        val mUrl = intent.getStringExtra(EXTRA_URL)
        val targetPath = intent.getStringExtra(EXTRA_TARGET_PATH)
        // The URL is ignored when empty or already in the map. startDownload removes a stale entry
        // before enqueueing, so this check only rejects a request registered in between.
        if (!mUrl.isNullOrEmpty() && !IN_PROGRESS_REQUEST_QUEUE.containsKey(mUrl)) {
            val path = if (targetPath.isNullOrEmpty()) {
                val file = File(
                    contentFolderPath,
                    getFilenameForUrl(mUrl)
                )
                file.path
            } else {
                targetPath
            }
            downloadFileFromUrl(mUrl, path)
        }
    }

    private fun downloadFileFromUrl(url: String, destinationFilePath: String) {
        val request = DownloadRequest(Request.Method.GET, url, destinationFilePath, object : Response.ErrorListener {
            override fun onErrorResponse(volleyError: VolleyError) {
                // Clearing the entry lets an immediate retry through startDownload, instead of
                // waiting out the 12 second window.
                IN_PROGRESS_REQUEST_QUEUE.remove(url)
            }
        })
        NetworkStrategy.getRequestQueue(applicationContext).add(request)
    }

    companion object {
        /**
         * JobIntentService requires the same job ID for every enqueue of one service; hashing the
         * class name keeps it fixed.
         */
        private val JOB_ID = FileDownloadService::class.java.name.hashCode()
        private val EXTRA_URL = "EXTRA_URL"
        private val EXTRA_TARGET_PATH = "EXTRA_TARGET_PATH"

        @JvmField
        val IN_PROGRESS_REQUEST_QUEUE = ConcurrentHashMap<String, Long>()

        @JvmStatic
        fun enqueueWork(context: Context, work: Intent) {
            JobIntentService.enqueueWork(context, FileDownloadService::class.java, JOB_ID, work)
        }

        @JvmStatic
        val contentFolderPath: File
            get() {
                val file = File(ApplicationContext.getContext().filesDir, "downloads")
                // The mkdir result is ignored, so an existing folder is returned as is.
                file.mkdir()
                return file
            }

        @JvmStatic
        fun getFilenameForUrl(url: String): String {
            var result = url
            val index = url.lastIndexOf("/")
            if (index != -1) {
                // "x/f?v=1" yields "f?v=1", so query strings are kept. A trailing slash yields an
                // empty name. A URL without "/" is returned whole.
                result = url.substring(index + 1)
            }
            return result
        }

        private fun publishBroadcast(url: String) {
            // Listeners subscribe with the same string from getNotificationId, so each URL has its
            // own channel.
            NotificationCenter.getInstance().postNotification(FileDownloadService.getNotificationId(url))
        }

        /**
         * Return notification ID for File Download event
         * @param url file url
         * @return notification ID
         */
        @JvmStatic
        fun getNotificationId(url: String) : String {
            return "DownloadCompleted:$url"
        }

        /**
         * Start the downlaoding the file from remote location and place it in the provided path.
         * @param context Application context
         * @param targetFilePath path where the file to be downloaded
         * @param url url of the file
         */
        @JvmStatic
        fun startDownload(context: Context, url: String , targetFilePath: String?): Boolean {
            // skip if a download for this url was started recently
            if (isDownloadNotRequired(url)) {
                // The notification is posted even when skipping, so waiters on a recent download
                // still receive one.
                publishBroadcast(url)
                return false
            }

            if (IN_PROGRESS_REQUEST_QUEUE.containsKey(url)) {
                // Only entries 12 seconds or older reach here. Removing them keeps onHandleWork
                // from rejecting the new intent.
                IN_PROGRESS_REQUEST_QUEUE.remove(url)
            }

            val work = Intent(context, FileDownloadService::class.java)
            work.putExtra(EXTRA_URL, url)
            // A null path makes onHandleWork fall back to the downloads folder.
            work.putExtra(EXTRA_TARGET_PATH, targetFilePath)
            FileDownloadService.enqueueWork(context, work)

            return true
        }

        @JvmStatic
        fun isDownloadNotRequired(url: String): Boolean {
            // The window is 3 * 4000 = 12000 ms. For an entry stored at t, a call at t+11999
            // returns true and one at t+12000 returns false.
            return null != IN_PROGRESS_REQUEST_QUEUE[url] && System.currentTimeMillis() - IN_PROGRESS_REQUEST_QUEUE[url]!!.toLong() < 3 * 4000
        }
    }
}
