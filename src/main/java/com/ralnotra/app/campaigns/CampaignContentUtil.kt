/*
 * Fetches a video's width and height, and optionally a frame, from a URL off the main thread, then
 * delivers the result on the main thread and caches sizes per URL. A caller builds a
 * MediaInfoRequest and passes it to getMediaInfo on the singleton. A cached size is reported
 * directly unless a frame is wanted; otherwise a MediaInfoRunnable runs on a shared cached thread
 * pool. The runnable reads the metadata, caches non-zero sizes, and hands a copy carrying the
 * frame to reportMediaInfo, which posts the callback to the main looper unless the request was
 * cancelled. The companion also holds static helpers for deep copying, screen height and input
 * length checks.
 */
package com.ralnotra.app.campaigns

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.WindowManager
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

public class CampaignContentUtil private constructor() {
    private var mainThreadHandler: Handler
    /**
     * Maps each URL to its last non-zero size. Worker threads write it while getMediaInfo reads
     * it, so every access synchronizes on the map itself.
     */
    private val mediaInfoCache = HashMap<String, MediaInfo>()
    public interface MediaInfoCallback {
        public fun onMediaInfoResult(mediaInfo: MediaInfo?)
    }

    public class MediaInfoRequest(@JvmField public var url: String, @JvmField public var mediaInfoCallback: MediaInfoCallback?) {
        @JvmField
        public var headers: MutableMap<String, String> = HashMap()
        @JvmField
        public var isGetFrame = false
        public fun withGetFrame(): MediaInfoRequest {
            isGetFrame = true
            return this
        }

        @JvmField
        public var cancelled = false
        /**
         * Clearing the callback as well as setting the flag means a result already posted to the
         * main thread finds a null callback there and is dropped.
         */
        public fun cancel() {
            mediaInfoCallback = null
            cancelled = true
        }
    }

    public class MediaInfo {
        @JvmField
        public var width = 0
        @JvmField
        public var height: Int

        @JvmField
        public var frame: Bitmap? = null

        /**
         * Shallow copy: the frame Bitmap reference is shared, not duplicated.
         */
        public constructor(other: MediaInfo) {
            width = other.width
            height = other.height
            frame = other.frame
        }

        public constructor() {
            width = 0
            height = 0
        }
    }

    inner class MediaInfoRunnable(private val request: MediaInfoRequest) : Runnable {
        public override fun run() {
            // A request cancelled while still queued is dropped before any network or decode work.
            if (request.cancelled) {
                return
            }
            var bitmap: Bitmap? = null
            val metaRetriever = MediaMetadataRetriever()
            var height: String? = null
            var width: String? = null
            try {
                metaRetriever.setDataSource(request.url, request.headers)
                height = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                width = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                if (request.isGetFrame) {
                    bitmap = metaRetriever.frameAtTime
                }
            } catch (e: RuntimeException) {
                // A failure to open or read the source is recorded, not rethrown, so the callback
                // still fires, with a 0x0 MediaInfo.
                PerfAnalyticsInteractor.getInstance().recordError(e, null)
            } finally {
                try {
                    metaRetriever.release()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            val mediaInfo = MediaInfo()
            // Both strings must be present. For example, "1080" and "1920" give height 1080 and
            // width 1920. If the width fails to parse, the height is already set but the width
            // stays 0, so the entry is not cached.
            if (!TextUtils.isEmpty(height) && !TextUtils.isEmpty(width)) {
                try {
                    mediaInfo.height = height!!.toInt()
                    mediaInfo.width = width!!.toInt()
                } catch (exception: NumberFormatException) {
                    PerfAnalyticsInteractor.getInstance().recordError(exception, null)
                }
            }
            if (mediaInfo.width != 0 && mediaInfo.height != 0) { //not to cache 0 height/width
                synchronized(mediaInfoCache) { mediaInfoCache.put(request.url, mediaInfo) }
            }
            // The cached instance never holds a bitmap; the frame is attached only to this copy,
            // so the cache keeps sizes alone.
            val mediaInfo2 = MediaInfo(mediaInfo)
            mediaInfo2.frame = bitmap
            reportMediaInfo(request, mediaInfo2)
        }

    }

    private fun reportMediaInfo(mediaInfoRequest: MediaInfoRequest, mediaInfo: MediaInfo?) {
        // Locking on the request makes the cancelled check and the post one step for other code
        // that locks the same object. cancel itself does not lock, so the null check inside the
        // posted block is what finally drops a late result.
        synchronized(mediaInfoRequest) {
            if (mediaInfoRequest.cancelled) {
                return
            }
            this.mainThreadHandler.post {
                val mediaInfoCallback = mediaInfoRequest.mediaInfoCallback
                if (mediaInfoCallback != null) {
                    mediaInfoCallback.onMediaInfoResult(mediaInfo)
                }
            }
        }
    }

    public fun getMediaInfo(mediaInfoRequest: MediaInfoRequest) {
        synchronized(mediaInfoCache) {
            val mediaInfo: MediaInfo? = mediaInfoCache.get(mediaInfoRequest.url)
            // The cache is used only when no frame is requested, since cached entries carry no
            // bitmap. Frame requests, and URLs not yet cached, always go to the pool.
            if (!mediaInfoRequest.isGetFrame && mediaInfoCache.containsKey(mediaInfoRequest.url)) {
                reportMediaInfo(mediaInfoRequest, mediaInfo)
            } else {
                executorService.submit(MediaInfoRunnable(mediaInfoRequest))
            }
        }
    }

    init {
        mainThreadHandler = Handler(Looper.getMainLooper())
    }


    public companion object {
        /**
         * Created lazily by the synchronized instance getter below.
         */
        private var theInstance: CampaignContentUtil? = null
        private val TAG = CampaignContentUtil::class.java.simpleName
        /**
         * Shared by all lookups. A cached pool creates threads as needed, so several requests run
         * in parallel.
         */
        private var executorService: ExecutorService = Executors.newCachedThreadPool()

        @JvmStatic
        public fun copy(orig: Any?): Any? {
            // Deep copies by serializing orig to a byte array and reading it back, so orig and
            // everything it references must be Serializable. An IOException or
            // ClassNotFoundException leads to a null return.
            val objOut = ByteArrayOutputStream()
            var objectOutputStream: ObjectOutputStream? = null
            try {
                objectOutputStream = ObjectOutputStream(objOut)
                objectOutputStream.writeObject(orig)
                objectOutputStream.flush()
                objectOutputStream.close()
                val objIn = ByteArrayInputStream(objOut.toByteArray())
                val objectInputStream = ObjectInputStream(objIn)
                return objectInputStream.readObject()
            } catch (e: IOException) {
                e.message
            } catch (e: ClassNotFoundException) {
                e.message
            }
            return null
        }

        @JvmStatic
        @get:Synchronized
        public val instance: CampaignContentUtil
            get() {
                if (theInstance == null) {
                    theInstance = CampaignContentUtil()
                }
                return theInstance!!
            }

        @JvmStatic
        public fun getScreenHeight(context: Context): Float {
            // Returns the default display's height in pixels, as a float.
            val wm: WindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            return wm.defaultDisplay.height.toFloat()
        }

        @JvmStatic
        public fun isValidInput(value: String, codeLength: Int, minLength: Int, maxLength: Int): Boolean {
            // A positive codeLength requires exactly that length and ignores min and max;
            // otherwise the length must lie within the inclusive range min to max. For example,
            // "1234" is valid with codeLength 4, but with codeLength 0, min 5 and max 8 it is not.
            // An empty value is always invalid.
            val isValid: Boolean
            if (value.isEmpty()) {
                isValid = false
            } else if (codeLength > 0) {
                isValid = value.length == codeLength
            } else {
                isValid = (value.length >= minLength
                        && value.length <= maxLength)
            }
            return isValid
        }


    }

}
