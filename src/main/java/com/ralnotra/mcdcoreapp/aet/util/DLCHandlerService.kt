package com.ralnotra.mcdcoreapp.aet.util

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import com.ralnotra.app.aet.util.AETEngagementTracker
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.io.IOException

/**
 * The downloadable content (DLC) of the AET campaigns. Each campaign's assets are kept under
 * storageRoot/campaigns/<campaign>/. A screen that misses its content starts the service with the
 * campaign (extra "campaign") and is told through its DLCListener when the service is done; the
 * screen then reads what is stored.
 * Stand-in for the download from the AET content server, which this build does not have: the service
 * downloads nothing and reports done at once.
 */
class DLCHandlerService : Service() {

    interface DLCListener {
        fun dlcComplete()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // No content server is configured in this build: nothing is downloaded, and the screen
        // goes on with the content already stored.
        Handler(Looper.getMainLooper()).post {
            dlcListener?.dlcComplete()
            dlcListener = null
            stopSelf(startId)
        }
        return START_NOT_STICKY
    }

    companion object {
        private var dlcListener: DLCListener? = null

        @JvmStatic
        fun setDLCListener(listener: DLCListener?) {
            dlcListener = listener
        }

        @JvmStatic
        val storageRoot: String
            get() = File(ApplicationContext.getAppContext().filesDir, "aet").path

        /** The folder of the campaign's assets, ending with a separator. */
        @JvmStatic
        fun buildPathToAssets(campaign: String?): String = "$storageRoot/campaigns/$campaign/"

        /**
         * True when the campaign's playlist file holds a JSON object; otherwise the campaign's
         * data is reported and false returned.
         */
        @JvmStatic
        fun validatePlayListJSON(campaign: String?, fileName: String?): Boolean {
            return try {
                JSONObject(File(buildPathToAssets(campaign) + fileName).readText())
                true
            } catch (e: JSONException) {
                AETEngagementTracker.trackCampaignData(campaign, "The playlist $fileName is not valid JSON")
                false
            } catch (e: IOException) {
                AETEngagementTracker.trackCampaignData(campaign, "The playlist $fileName cannot be read")
                false
            }
        }
    }
}
