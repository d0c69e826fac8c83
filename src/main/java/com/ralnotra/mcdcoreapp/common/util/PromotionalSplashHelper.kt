/*
 * Picks and prepares the promotional splash shown for a home hero: it fetches the splash campaign,
 * caches it with an expiry, and maps a hero id to a matching splash item. fetchSplashCampaignData
 * reuses the stored campaign unless it is missing or the campaign URL has changed.
 * getCurrentSplash and the content-URL helpers all read that cached campaign through
 * cachedSplashCampaigns, so they find nothing until a fetch has stored one. Impression counts
 * decide whether a matching splash may still be shown, and updateImpressionCount records each
 * showing. Splash items are handed around by integer index through DataPassUtils, with -1 meaning
 * no item.
 */
package com.ralnotra.mcdcoreapp.common.util

import android.text.TextUtils
import androidx.annotation.VisibleForTesting
import com.google.gson.internal.LinkedTreeMap
import com.ralnotra.mcdcoreapp.aet.abtest.provider.HomeScreenUrlProviderHelper
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.model.splashcampaign.ImmersiveSplashCampaignModel
import com.ralnotra.mcdcoreapp.common.model.splashcampaign.SplashItems
import com.ralnotra.mcdcoreapp.common.network.SplashCampaignRequest
import com.ralnotra.mcdcoreapp.listeners.McDAsyncListener
import com.ralnotra.mcdcoreapp.listeners.McDListener
import com.ralnotra.mcdcoreapp.network.McDRequestManager
import com.ralnotra.mcdcoreapp.performanalytics.constants.PerfConstant
import java.io.File
import java.util.ArrayList
import java.util.HashSet
import java.util.concurrent.TimeUnit

object PromotionalSplashHelper {

    @JvmStatic
    fun isPromotionalSplashEnabled(): Boolean {
        return true
    }

    /**
     * Also serves as the expiry of the stored campaign: 30 minutes becomes 1,800,000 ms when the
     * response is cached.
     */
    @JvmStatic
    val promotionalSplashCacheTimeInMin: Long
        get() {
            val splashCacheTimeInMin = 30L
            return splashCacheTimeInMin
        }

    @JvmStatic
    fun getPromotionalSplashDownloadTime(): Long {
        val downloadTimeInMins = 3L
        return downloadTimeInMins
    }

    @JvmStatic
    fun getPromotionalSplashUrl(): String? {
        return HomeScreenUrlProviderHelper.getUrlProvider().getSplashCampaignUrl()
    }

    /**
     * All the work runs on a WorkerThread, so a cached campaign is delivered to the listener on
     * that thread rather than on the caller's thread.
     */
    @JvmStatic
    fun fetchSplashCampaignData(listener: McDListener<ImmersiveSplashCampaignModel?>?) {
        WorkerThread().post {
            PerfConstant.PerformanceLog.log("fetchSplashCampaignData start ")
            val cachedCampaign = cachedSplashCampaigns
            // A changed campaign URL forces a new request even while the cached copy has not
            // expired, because the old data belongs to a different campaign.
            if (cachedCampaign == null || hasPromotionalSplashUrlChanged()) {
                fetchCampaignData(listener)
            } else {
                if (listener != null) {
                    PerfConstant.PerformanceLog.log("fetchSplashCampaignData done ")
                    listener.onResponse(cachedCampaign, null, null)
                }
            }
        }
    }

    /**
     * Saves the URL before sending the request, so hasPromotionalSplashUrlChanged compares later
     * calls against the URL that was last requested.
     */
    private fun fetchCampaignData(listener: McDListener<ImmersiveSplashCampaignModel?>?) {
        val url = getPromotionalSplashUrl()
        val request = SplashCampaignRequest(
                url)
        DataSourceHelper.getLocalCacheManagerDataSource().putString("SAVED_IMMERSIVE_SPLASH_URL", url)
        McDRequestManager.getInstance().processRequest(request) { response, error, perfHttpErrorInfo ->
            PerfConstant.PerformanceLog.log("fetchSplashCampaignData  DONE ")
            // The response is stored together with its expiry; cachedSplashCampaigns reads it back
            // under the same key.
            DataSourceHelper.getLocalCacheManagerDataSource().putObjectWithExpiry("SPLASH_CAMPAIGN_DATA",
                    response, TimeUnit.MINUTES.toMillis(promotionalSplashCacheTimeInMin))
            listener?.onResponse(response, error, perfHttpErrorInfo)
        }
    }

    @JvmStatic
    fun fetchHeroItems(listener: McDAsyncListener<Boolean?>) {
        DataSourceHelper.getHomeDashboardHeroInteractor().fetchHeroItems(listener)
    }

    /**
     * Answers -1 when a recent pending-order hero is available; getCurrentSplash treats any id of
     * 0 or below as no splash.
     */
    @JvmStatic
    fun getCurrentHeroId(listener: McDAsyncListener<Int>) {
        if (!DataSourceHelper.getHomeDashboardHelper().isRecentFoundationalPendingOrderHeroAvailable) {
            DataSourceHelper.getHomeDashboardHeroInteractor().getCurrentHeroId(listener)
        } else {
            listener.onResponse(-1, null, null)
        }
    }

    /**
     * Prefers the new splash-screens list and uses the legacy splash data only when that list is
     * absent; a null heroId, or one of 0 or below, returns null.
     */
    @JvmStatic
    fun getCurrentSplash(heroId: Int?): SplashItems? {
        val immersiveSplashCampaignModel = cachedSplashCampaigns
        if (immersiveSplashCampaignModel != null && immersiveSplashCampaignModel.getNewSplashScreens() != null && heroId != null
                && heroId > 0) {
            return getSplashFromHeroId(immersiveSplashCampaignModel.getNewSplashScreens().getSplashScreens(), heroId.toLong())
        } else if (immersiveSplashCampaignModel != null && immersiveSplashCampaignModel.getSplashData() != null && heroId != null && heroId > 0) {
            return getSplashFromHeroId(immersiveSplashCampaignModel.getSplashData().getSplash().getSplashItems(), heroId.toLong())
        }
        return null
    }

    /**
     * Returns the first item, in list order, whose referred hero ids contain heroId and whose
     * impression limit for that hero is not yet used up; null if none matches.
     */
    private fun getSplashFromHeroId(splashItems: List<SplashItems>?, heroId: Long): SplashItems? {
        if (AppCoreUtils.isNotEmpty(splashItems)) {
            for (splash in splashItems!!) {
                val referHeroIds = splash.referHeroesClassificationId
                if (AppCoreUtils.isNotEmpty(referHeroIds)
                        && referHeroIds.contains(heroId) && isValidSplash(heroId)) {
                    return splash
                }
            }
        }
        return null
    }

    private fun isValidSplash(referClassificationId: Long): Boolean {
        return ImpressionCountHandler.isValidImpression("SPLASH_CAMPAIGN_IMPRESSION_COUNT", referClassificationId.toString())
    }

    /**
     * The content URL may be a plain String or a Gson LinkedTreeMap holding "_publishUrl". The
     * method returns "" when it is neither, or when that key is missing or empty.
     */
    @JvmStatic
    fun getContentUrlForSplash(splash: SplashItems): String? {
        val contentUrl: String?
        val contentUrlObj = splash.backgroundContent?.contentURL
        contentUrl = if (contentUrlObj is String) {
            contentUrlObj
        } else if (contentUrlObj is LinkedTreeMap<*, *>) {
            val contentMap = contentUrlObj
            if (contentMap.containsKey("_publishUrl") && !TextUtils.isEmpty(contentMap["_publishUrl"] as CharSequence?)) {
                contentMap["_publishUrl"] as String?
            } else {
                null
            }
        } else {
            null
        }
        return contentUrl ?: ""
    }

    @JvmStatic
    fun getCachedContentFilePathForHero(splashData: SplashItems): String? {
        var filePath: String? = null
        val splashImageUrl: String?
        val splashImageUrlObj = splashData.backgroundContent?.contentURL
        splashImageUrl = if (splashImageUrlObj is String) {
            splashImageUrlObj
        } else if (splashImageUrlObj is LinkedTreeMap<*, *>) {
            val contentMap = splashImageUrlObj
            if (contentMap.containsKey("_publishUrl") && !TextUtils.isEmpty(contentMap["_publishUrl"] as CharSequence?)) {
                contentMap["_publishUrl"] as String?
            } else {
                null
            }
        } else {
            null
        }
        if (AppCoreUtils.isNotEmpty(splashImageUrl)) {
            filePath = if (FileUtils.isLocalFile(splashImageUrl)) {
                getLocalFilePath(splashImageUrl)
            } else {
                getCachedFilepath(splashImageUrl)
            }
        }
        if (AppCoreUtils.isEmpty(filePath)) {
            // No cached file available, fall back to the remote URL.
            filePath = splashImageUrl
        }
        return filePath ?: ""
    }

    @VisibleForTesting
    @JvmStatic
    fun getCachedFilepath(url: String?): String {
        val folder = getCampaignContentFolderPath()
        val fileName = FileUtils.getCacheFileName(url)
        val cacheFile = File(folder, fileName)
        return if (cacheFile.exists()) {
            "file://" + cacheFile.path
        } else ""
    }

    @JvmStatic
    val cachedSplashCampaigns: ImmersiveSplashCampaignModel?
        get() = DataSourceHelper.getLocalCacheManagerDataSource().getObject("SPLASH_CAMPAIGN_DATA",
                ImmersiveSplashCampaignModel::class.java)

    /**
     * mkdir only creates the last level, under the app's files directory, and its result is
     * ignored. The folder is returned whether or not it could be created.
     */
    @JvmStatic
    fun getCampaignContentFolderPath(): File {
        val folder = File(ApplicationContext.getAppContext().filesDir, "campaign")

        // Try creating the folder if it does not exist.
        folder.mkdir()
        return folder
    }

    /**
     * If more than one URL is found, duplicates are removed through a HashSet, so the returned
     * order does not follow the campaign order.
     */
    @JvmStatic
    fun getContentUrlsSplashList(): List<String?> {
        val splashListUrls: MutableList<String?> = ArrayList()
        val immersiveSplashCampaignModel = cachedSplashCampaigns
        if (immersiveSplashCampaignModel != null) {
            if (immersiveSplashCampaignModel.getNewSplashScreens() != null) {
                addCampaignContentUrls(splashListUrls, immersiveSplashCampaignModel.getNewSplashScreens().getSplashScreens())
            } else if (immersiveSplashCampaignModel.getSplashData() != null) {
                addCampaignContentUrls(splashListUrls, immersiveSplashCampaignModel.getSplashData().getSplash().getSplashItems())
            }
        }
        if (splashListUrls.isNotEmpty() && splashListUrls.size > 1) {
            val noDuplicates: MutableSet<String?> = HashSet(splashListUrls)
            splashListUrls.clear()
            splashListUrls.addAll(noDuplicates)
        }
        return splashListUrls
    }

    private fun addCampaignContentUrls(splashListUrls: MutableList<String?>, splashItems: List<SplashItems>?) {
        if (AppCoreUtils.isNotEmpty(splashItems)) {
            for (splash in splashItems!!) {
                val url = getContentUrlForSplash(splash)
                if (AppCoreUtils.isNotEmpty(url)) {
                    splashListUrls.add(url)
                }
            }
        }
    }

    /**
     * Pass the index that setSplashData returned; -1 yields null without touching DataPassUtils.
     */
    @JvmStatic
    fun getSplashData(pIndex: Int): SplashItems? {
        return if (pIndex != -1) DataPassUtils.getInstance().getData(pIndex) as SplashItems? else null
    }

    /**
     * Returns the DataPassUtils index under which the item is stored, or -1 for a null item.
     */
    @JvmStatic
    fun setSplashData(pSplash: SplashItems?): Int {
        return if (pSplash != null) DataPassUtils.getInstance().putData(pSplash) else -1
    }

    @JvmStatic
    fun clearCurrentSplashData(pIndex: Int) {
        if (pIndex != -1) {
            DataPassUtils.getInstance().clearData(pIndex)
        }
    }

    /**
     * The maximum impression count comes from the item's criteria, or 0 when it has no criteria.
     * Ids of 0 or below are ignored, which matches the hero ids that getCurrentSplash accepts.
     */
    @JvmStatic
    fun updateImpressionCount(splash: SplashItems?, referClassificationId: Int) {
        if (referClassificationId > 0 && splash != null) {
            val maxImpressionsCount = if (splash.getCriteria() != null) splash.getCriteria().getNumberOfImpressions() else 0
            ImpressionCountHandler.updateImpression("SPLASH_CAMPAIGN_IMPRESSION_COUNT", referClassificationId.toString(), maxImpressionsCount.toString())
        }
    }

    @VisibleForTesting
    @JvmStatic
    fun getFileNameWithoutExtension(filename: String): String {
        val lastDotIndex = filename.lastIndexOf('.')
        if (lastDotIndex > 0) {
            return filename.substring(0, lastDotIndex)
        }
        return ""
    }

    private fun getLocalFilePath(splashImageUrl: String?): String {
        val localImageUrl = if (FileUtils.isLocalFile(splashImageUrl)) {
            splashImageUrl
        } else {
            FileUtils.getCacheFileName(splashImageUrl)
        }
        val resourceName = getFileNameWithoutExtension(FileUtils.getCacheFileName(localImageUrl))
        return "android.resource://" + ApplicationContext.getAppContext().packageName + "/raw/" + resourceName
    }

    private fun hasPromotionalSplashUrlChanged(): Boolean {
        // A missing saved URL reads as "", so it differs from any non-empty campaign URL.
        return DataSourceHelper.getLocalCacheManagerDataSource().getString("SAVED_IMMERSIVE_SPLASH_URL", "") != getPromotionalSplashUrl()
    }

    /**
     * Hands FileUtils the content URLs of the currently cached campaign together with the campaign
     * folder. If no campaign is cached, the list is empty.
     */
    @JvmStatic
    fun clearCampaignSplashContentCache() {
        val downloadedUrlsList = getContentUrlsSplashList()
        val folder = getCampaignContentFolderPath()
        FileUtils.clearContentCache(downloadedUrlsList, folder)
    }
}
