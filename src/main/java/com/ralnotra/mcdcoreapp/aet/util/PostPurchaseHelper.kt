/*
 * Selects post-purchase campaigns that match a finished order's cart, keeps the selection and
 * order bookkeeping in the local cache manager, downloads campaign background files, and reports
 * telemetry. findEligibleCampaign passes the cart to handlePostPurchase, which runs
 * getQualifiedCampaigns: it drops campaigns outside their date and time windows, sorts the rest by
 * priority and matches them against the subtotal, product codes and proposition ids. The order
 * flow shares state through cache keys: ORDER_NUMBER_PP, ORDER_CLAIMED, HAS_SHOWN_HALF_MODAL and
 * the eligible-campaign entries. resetPostPurchaseCache clears most of these before new values are
 * written. Downloads go through VideoRequest on one Volley queue, which writes each response body
 * into a post_purchase folder.
 */
package com.ralnotra.mcdcoreapp.aet.util

import com.android.volley.DefaultRetryPolicy
import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.HttpHeaderParser
import com.android.volley.toolbox.Volley
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.ordering.network.model.basket.Cart
import com.ralnotra.androidsdk.ordering.network.model.basket.CartOffer
import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct
import com.ralnotra.mcdcoreapp.aet.DisplayUntilCounter
import com.ralnotra.mcdcoreapp.aet.PostPurchaseCampaign
import com.ralnotra.mcdcoreapp.aet.PostPurchaseCampaignList
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.DateUtil
import com.ralnotra.mcdcoreapp.common.util.FileUtils
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation
import java.io.File
import java.io.FileOutputStream
import java.util.Collections
import java.util.concurrent.TimeUnit
import kotlin.math.absoluteValue

object PostPurchaseHelper {
    // One queue serves every download, so its dispatcher threads are started only once.
    private val mRequestQueue: com.android.volley.RequestQueue by lazy { Volley.newRequestQueue(ApplicationContext.getContext()) }
    /**
     * Holds the result of the latest handlePostPurchase call. It is replaced on each call that
     * finds a cached campaign list, and stays null until the first such call.
     */
    @JvmField
    var qualifiedCampaigns: MutableList<PostPurchaseCampaign>? = null
    /**
     * A request whose only effect is the file write in parseNetworkResponse. deliverResponse is
     * empty, so a caller gets no success callback and can only learn the outcome by checking
     * whether the file exists.
     */
    class VideoRequest(requestMethod: Int, mUrl: String?, mDestinationFilePath: String, listener: Response.ErrorListener?) : Request<Any?>(requestMethod, mUrl, listener) {
        @JvmField
        var mDestinationFilePath: String = mDestinationFilePath
        @JvmField
        var mUrl: String? = null

        init {
            // Uses a 5000 ms timeout and zero retries, so a slow or failed download is tried only
            // once.
            retryPolicy = DefaultRetryPolicy(5000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
            this.mUrl = mUrl
        }

        override fun compareTo(request: Request<Any?>?): Int {
            return 0
        }

        override fun deliverResponse(response: Any?) {}

        /**
         * Volley calls this on its network thread, so the disk write stays off the main thread. A
         * 200 or 304 status saves the body. Any other status saves nothing but is still returned
         * as a success.
         */
        override fun parseNetworkResponse(response: NetworkResponse?): Response<Any?>? {
            return if (response == null) null else {
                if (response.statusCode == 200 || response.statusCode == 304) {
                    saveResponse(response.data)
                }
                Response.success(response, HttpHeaderParser.parseCacheHeaders(response))
            }
        }

        /**
         * An existing file is never overwritten, so new content under an old file name is not
         * picked up. Any exception is logged to analytics and swallowed.
         */
        private fun saveResponse(bs: ByteArray) {
            val externalFolder: File = FileUtils.getContentFolderPath("post_purchase")
            externalFolder.mkdir()
            try {
                val destinationFile = File(externalFolder, mDestinationFilePath)
                if (destinationFile.exists()) {
                    return
                }
                // createNewFile returns false if the file appeared between the check and this
                // call, and then the write is skipped.
                if (destinationFile.createNewFile()) {
                    val fos = FileOutputStream(destinationFile)
                    fos.use {
                        it.write(bs)
                        it.flush()
                    }
                }
            } catch (ex: Exception) {
                PerfAnalyticsInteractor.getInstance().logException(ex, null)
            }
        }
    }

    /**
     * With the drive-thru flag off, the order number becomes an empty string. handlePostPurchase
     * still compares it with ORDER_NUMBER_PP: a stored "A12" then differs from "", so the cache is
     * reset and "" is stored.
     */
    @JvmStatic
    fun findEligibleCampaign(cartProducts: List<CartProduct>?, cartOffers: List<CartOffer>?, orderNumber: String?, cartSubtotal: Double) {
        if (checkDriveThruPostPurchaseEnabled()) {
            handlePostPurchase(cartProducts, cartOffers, orderNumber, cartSubtotal)
        } else {
            handlePostPurchase(cartProducts, cartOffers, "", cartSubtotal)
        }
    }

    @JvmStatic
    fun getAllPostPurchaseCampaigns(): MutableList<PostPurchaseCampaign>? {
        // Returns null when the campaign list is not in the cache.
        return DataSourceHelper.getLocalCacheManagerDataSource().getObject("POST_PURCHASE_CAMPAIGNS", PostPurchaseCampaignList::class.java)?.campaigns
    }

    @JvmStatic
    fun cacheEligibleCampaign(mQualifiedCampaign: PostPurchaseCampaign?) {
        // The value is read as minutes, and 0.0 is treated as unset and becomes 1 minute. toLong
        // truncates it, so 2.5 gives 2 minutes and 0.5 gives 0 minutes.
        var cacheExpiresIn:Double = AppConfigurationManager.getInstance().getDouble("user_interface.home_page.homePromos.cacheExpiresIn")
        if (cacheExpiresIn == 0.0) {
            cacheExpiresIn = 1.0
        }
        // A null campaign clears the cached selection and deletes the files-dir post_purchase
        // folder. getContentFolderPath creates that folder first, and deleteStaleContent then
        // removes it.
        if (mQualifiedCampaign == null) {
            DataSourceHelper.getLocalCacheManagerDataSource().remove("POST_PURCHASE_ELIGIBLE_CAMPAIGN")
            deleteStaleContent(getContentFolderPath().toString())
        } else {
            val backgroundContent = mQualifiedCampaign.notification?.backgroundContent
            val videoUrl = backgroundContent?.contentURLs
            // Only the first content URL is downloaded. The download runs asynchronously, so the
            // campaign is cached before its file is ready.
            if (backgroundContent != null && videoUrl != null && videoUrl.isNotEmpty()) {
                downloadContentURL(videoUrl[0])
            }
            DataSourceHelper.getLocalCacheManagerDataSource().putWithExpiry("POST_PURCHASE_ELIGIBLE_CAMPAIGN", mQualifiedCampaign, TimeUnit.MINUTES.toMillis(
                    cacheExpiresIn.toLong()
            ))
        }
    }

    /**
     * Deletes depth-first. It returns true when the path cannot be listed, for example when it is
     * missing or not a directory. Otherwise it returns the result of deleting the folder itself,
     * which fails if any child was left behind. The results of the recursive calls are ignored.
     */
    private fun deleteStaleContent(pathToDelete: String): Boolean {
        val pathFolder: File = File(pathToDelete)
        val files: Array<File>? = pathFolder.listFiles()
        if (files == null) {
            return true
        }
        for (f: File in files) {
            if (f.isDirectory) {
                deleteStaleContent(f.absolutePath)
            } else {
                val wasSuccessful: Boolean = f.delete()
                if (!wasSuccessful) {
                    McDLog.b("PP", "Failed to delete")
                }
            }
        }
        return pathFolder.delete()
    }

    @JvmStatic
    fun getEligibleCampaignFromCache(): PostPurchaseCampaign? {
        return DataSourceHelper.getLocalCacheManagerDataSource().getObject("POST_PURCHASE_ELIGIBLE_CAMPAIGN", PostPurchaseCampaign::class.java)
    }

    /**
     * Hands the URL to ContentUrlDownloadTask, which is executed as an AsyncTask through the New
     * Relic instrumentation wrapper.
     */
    private fun downloadContentURL(url: PostPurchaseCampaign.BackgroundContent.ContentURLs) {
        AsyncTaskInstrumentation.execute(ContentUrlDownloadTask(url))
    }

    @JvmStatic
    fun downloadCampaignImages(campaigns: PostPurchaseCampaignList) {
        // Unlike cacheEligibleCampaign, this reads backgroundContent from the campaign itself, not
        // from its notification. Only the first URL of each campaign is fetched.
        for (campaign in campaigns.campaigns) {
            val backgroundContent = campaign.backgroundContent
            val videoUrl = backgroundContent?.contentURLs

            if (backgroundContent != null && videoUrl != null && videoUrl.isNotEmpty()) {
                downloadContentURL(videoUrl[0])
            } }
    }

    /**
     * Changes the passed list in place: campaigns that are not running are removed and the rest
     * are sorted. A campaign is added once for the threshold, once per matching product and once
     * per matching offer. For example, with threshold [5.0], subtotal 10.0 and two cart lines of a
     * listed product code, the campaign appears three times. The result is empty when there is no
     * campaign list, when both products and offers are null, or when the feature flag is off.
     */
    @JvmStatic
    fun getQualifiedCampaigns(products: List<CartProduct>?, offers: List<CartOffer>?, campaigns: MutableList<PostPurchaseCampaign>?, cartSubtotal: Double): MutableList<PostPurchaseCampaign> {
        val qualifiedCampaigns = mutableListOf<PostPurchaseCampaign>()

        if (campaigns == null || (products == null && offers == null) || !checkPostPurchaseEnabled())
            return qualifiedCampaigns

        filterOutCampaignsNotRunning(campaigns)

        // Sorts the campaigns by priority
        sortCampaigns(campaigns)

        // Campaigns are visited in sorted order, so the result runs from lowest to highest
        // priority value, and index 0 is the one trackFailedApiTelemetry reports.
        for (campaign in campaigns) {
            // check if qualifies for cart price threshold campaigns
            campaign.criteria.cartPriceThresholds?.let {
                // Only the first threshold counts. With [5.0, 20.0] and a subtotal of 10.0, the
                // campaign qualifies.
                if (it[0] <= cartSubtotal) {
                    qualifiedCampaigns.add(campaign)
                }
            }

            products?.forEach { item ->
                campaign.criteria.productCodes?.let {
                    if (it.contains(item.productCode)) {
                        qualifiedCampaigns.add(campaign)
                    }
                }
            }

            offers?.forEach { rewards ->
                val propID = rewards.offerInfo?.propositionId ?: 0L
                campaign.criteria.propositionIds?.let {
                    if (it.contains(propID.absoluteValue)) {
                        qualifiedCampaigns.add(campaign)
                    }
                }
            }
        }
        return qualifiedCampaigns
    }

    /**
     * Keeps a campaign when at least one of its windows contains now, both in the MM/dd/yyyy date
     * range and in the daily HH:mm time range. A campaign with no windows is always removed.
     */
    private fun filterOutCampaignsNotRunning(postPurchaseCampaignList: MutableList<PostPurchaseCampaign>) {
        val merchScreenIterator = postPurchaseCampaignList.iterator()
        while (merchScreenIterator.hasNext()) {
            var isCriteriaMet = false
            val campaignObject = merchScreenIterator.next()
            val dateFormatList: List<PostPurchaseCampaign.Criteria.DateFormat> = campaignObject.criteria.dateFormats
            for (dateFormat in dateFormatList) {
                if (DateUtil.isCurrentDateTimeLiesBetweenDateTimeRange(dateFormat.startDate, dateFormat.endDate, "MM/dd/yyyy")
                        && DateUtil.isCurrentTimeLiesBetweenTimeRange(
                        dateFormat.timeRange.startTime, dateFormat.timeRange.endTime, "HH:mm")) {
                    isCriteriaMet = true
                }
            }
            if (!isCriteriaMet) {
                merchScreenIterator.remove()
            }
        }
    }

    /**
     * Sorts by ascending priority, so smaller numbers come first. Collections.sort is stable, so
     * campaigns with equal priority keep their relative order.
     */
    private fun sortCampaigns(postPurchaseCampaigns: MutableList<PostPurchaseCampaign>?) {
        postPurchaseCampaigns?.let {
            Collections.sort(it) { firstCampaign, secondCampaign -> firstCampaign.criteria.priority.compareTo(secondCampaign.criteria.priority) }
        }
    }

    @JvmStatic
    fun resetPostPurchaseCache() {
        DataSourceHelper.getLocalCacheManagerDataSource().remove("POST_PURCHASE_OBJECT")
        DataSourceHelper.getLocalCacheManagerDataSource().remove("POST_PURCHASE_NOTIF_IMPRESSION")
        DataSourceHelper.getLocalCacheManagerDataSource().remove("POST_PURCHASE_ELIGIBLE_CAMPAIGN")
        DataSourceHelper.getLocalCacheManagerDataSource().remove("POST_PURCHASE_ELIGIBLE_CAMPAIGNS")
        DataSourceHelper.getLocalCacheManagerDataSource().remove("ORDER_CLAIMED")
        setHasShownHalfModal(false)
    }

    /**
     * A failure with a response cart, while the half modal has not been shown, reports the top
     * campaign for that cart. Any other failure reports the cached eligible campaign if the modal
     * was shown, and otherwise the top campaign for the current cart. No failure means no
     * telemetry.
     */
    @JvmStatic
    fun handlePostPurchaseFailureTelemetry(failure: McDException?, response: Cart?, mCartSubtotal: Double) {
        if (failure != null && response != null && !hasShownHalfModal()) {
            // Only track failure telemetry if half-modal has not been shown
            val qualifiedCampaignsList = getQualifiedCampaigns(response.cartProducts, response.cartOffers, getAllPostPurchaseCampaigns(), mCartSubtotal)
            trackFailedApiTelemetry(qualifiedCampaignsList, failure)
        } else if (failure != null) {
            // Check whether the PP cache data must be reset for the current cart's check-in code

            if (DataSourceHelper.getOrderModuleInteractor() != null &&
                    DataSourceHelper.getOrderModuleInteractor().currentCart != null &&
                    DataSourceHelper.getOrderModuleInteractor().currentCart.checkInCode != null) {
                // Runs before the hasShownHalfModal check below. A reset here clears that flag, so
                // the branch choice reflects the reset state.
                shouldResetPostPurchaseCache(DataSourceHelper.getOrderModuleInteractor().currentCart.checkInCode)
            }
            val campaign = getEligibleCampaignFromCache()
            if (hasShownHalfModal() && campaign!=null) {
                postPurchaseTelemetryTracking(true, false, campaign.campaignInfo.name, failure.errorCode.toString(), failure.message)
            } else {
                val qualifiedCampaignsList = getQualifiedCampaigns(DataSourceHelper.getOrderModuleInteractor().currentCart.cartProducts, DataSourceHelper.getOrderModuleInteractor().currentCart.cartOffers, getAllPostPurchaseCampaigns(), mCartSubtotal)
                trackFailedApiTelemetry(qualifiedCampaignsList, failure)
            }
        }
    }

    @JvmStatic
    fun trackFailedApiTelemetry(qualifiedCampaignsList: MutableList<PostPurchaseCampaign>, failure: McDException) {
        // Reports only the highest-priority match, marked as conditions met with the merch screen
        // not opened. An empty list reports nothing.
        if (qualifiedCampaignsList.isNotEmpty()) {
            postPurchaseTelemetryTracking(true, false, qualifiedCampaignsList[0].campaignInfo.name, failure.errorCode.toString(), failure.message)
        }
    }

    @JvmStatic
    fun hasShownHalfModal(): Boolean {
        return DataSourceHelper.getLocalCacheManagerDataSource().getBoolean("HAS_SHOWN_HALF_MODAL", false)
    }

    @JvmStatic
    fun setHasShownHalfModal(hasShown: Boolean) {
        DataSourceHelper.getLocalCacheManagerDataSource().putBoolean("HAS_SHOWN_HALF_MODAL", hasShown)
    }

    @JvmStatic
    fun postPurchaseTelemetryTracking(conditionCriteriaMet: Boolean, merchScreenOpened: Boolean, campaignName: String?, errorCode: String?, errorMessage: String?) {
        // Null arguments are still put into the map as null entries of the GT_postPurchase event.
        val telemetryMap = HashMap<String, Any?>()

        telemetryMap["conditionsMet"] = conditionCriteriaMet
        telemetryMap["merchScreenOpen"] = merchScreenOpened
        telemetryMap["campaignName"] = campaignName
        telemetryMap["errorCode"] = errorCode
        telemetryMap["errorMessage"] = errorMessage
        PerfAnalyticsInteractor.getInstance().trackEvent("GT_postPurchase", telemetryMap, true)
    }

    /**
     * Returns early, leaving qualifiedCampaigns unchanged, when no campaign list is cached.
     * Eligible campaigns are stored only for a non-empty match and an order number that differs
     * from ORDER_NUMBER_PP. Repeat calls for the same order keep the first stored list, and a null
     * order number stores nothing.
     */
    private fun handlePostPurchase(mendixCartProducts: List<CartProduct>?, mendixCartRewards: List<CartOffer>?, orderNumber: String?, cartSubtotal: Double) {
        val allCampaigns = DataSourceHelper.getLocalCacheManagerDataSource().getObject("POST_PURCHASE_CAMPAIGNS", PostPurchaseCampaignList::class.java) ?: return

        allCampaigns.let { it ->
            qualifiedCampaigns = getQualifiedCampaigns(mendixCartProducts, mendixCartRewards, it.campaigns, cartSubtotal)
            if (!qualifiedCampaigns.isNullOrEmpty()) {
                val claimedOrderCode = DataSourceHelper.getLocalCacheManagerDataSource().getString("ORDER_NUMBER_PP", "")
                if (orderNumber != null && claimedOrderCode != orderNumber) {
                    // Must run before the writes below, because it removes ORDER_CLAIMED and
                    // POST_PURCHASE_ELIGIBLE_CAMPAIGNS, which would wipe them if they were written
                    // first.
                    resetPostPurchaseCache()
                    DataSourceHelper.getLocalCacheManagerDataSource().putBoolean("ORDER_CLAIMED", false)
                    DataSourceHelper.getLocalCacheManagerDataSource().putString("ORDER_NUMBER_PP", orderNumber)
                    val mQualifiedCampaignList = PostPurchaseCampaignList()
                    mQualifiedCampaignList.campaigns = qualifiedCampaigns as MutableList<PostPurchaseCampaign>?
                    DataSourceHelper.getLocalCacheManagerDataSource().putObject("POST_PURCHASE_ELIGIBLE_CAMPAIGNS", mQualifiedCampaignList)
                }
            }
        }
    }

    @JvmStatic
    fun setOrderCode() {
        DataSourceHelper.getLocalCacheManagerDataSource().putBoolean("ORDER_CLAIMED", true)
        if (checkDriveThruPostPurchaseEnabled() && DataSourceHelper.getLocalCacheManagerDataSource().getString("DRIVE_THRU_POD", "").equals("DRIVE_THRU", true)) {
            if (DataSourceHelper.getOrderModuleInteractor().currentCart != null) {
                DataSourceHelper.getLocalCacheManagerDataSource().putString("ORDER_NUMBER", DataSourceHelper.getOrderModuleInteractor().currentCart.checkInCode)
            }
        }
    }

    @JvmStatic
    fun isOrderClaimed(): Boolean {
        return DataSourceHelper.getLocalCacheManagerDataSource().getBoolean("ORDER_CLAIMED", false)
    }

    @JvmStatic
    fun shouldResetPostPurchaseCache(newOrderCode: String?) {
        if (isOrderClaimed()) {
            resetPostPurchaseCache()
        } else {
            val orderCodeString = DataSourceHelper.getLocalCacheManagerDataSource().getString("ORDER_NUMBER_PP", "")
            if (newOrderCode != null && orderCodeString != newOrderCode) {
                resetPostPurchaseCache()
                DataSourceHelper.getLocalCacheManagerDataSource().putBoolean("ORDER_CLAIMED", false)
                DataSourceHelper.getLocalCacheManagerDataSource().putString("ORDER_NUMBER_PP", newOrderCode)
            }
        }
    }

    @JvmStatic
    fun isThereActiveCampaign(): Boolean {
        return getEligibleCampaignFromCache() != null
    }

    @JvmStatic
    fun needsToSendImpression(): Boolean {
        return if (DataSourceHelper.getLocalCacheManagerDataSource().getString("DRIVE_THRU_POD", "").equals("DRIVE_THRU", true)
                && DataSourceHelper.getOrderModuleInteractor() != null && DataSourceHelper.getOrderModuleInteractor().currentCart != null && DataSourceHelper.getOrderModuleInteractor().currentCart.checkInCode != null) {
            DataSourceHelper.getOrderModuleInteractor().currentCart.checkInCode != DataSourceHelper.getLocalCacheManagerDataSource().getString("ORDER_NUMBER", "")
        } else {
            DataSourceHelper.getLocalCacheManagerDataSource().getBoolean("NEEDS_TO_SEND_IMPRESSION", true)
        }
    }

    @JvmStatic
    fun isDisplayUntilCounterNotNull(mPostPurchaseCampaign: PostPurchaseCampaign): Boolean {
        return (mPostPurchaseCampaign.criteria.displayUntilCounters != null
                && !mPostPurchaseCampaign.criteria.displayUntilCounters.isNullOrEmpty())
    }

    @JvmStatic
    fun canDisplayPostPurchaseHalfModal(mPostPurchaseCampaign: PostPurchaseCampaign, impressionCount: Long, copyCtaTapCount: Long, eCatalogCtaTapCount: Long): Boolean {
        var isDisplayable = true

        if (mPostPurchaseCampaign.criteria?.displayUntilCounters != null) {
            var impressionCounter: Long = Long.MAX_VALUE
            var leftCtaCounter: Long = Long.MAX_VALUE
            var rightCtaCounter: Long = Long.MAX_VALUE

            var displayCount: DisplayUntilCounter

            for (i in mPostPurchaseCampaign.criteria.displayUntilCounters.indices) {
                displayCount = mPostPurchaseCampaign.criteria.displayUntilCounters[i]

                displayCount.impressionCounter?.let {
                    impressionCounter = it
                }

                displayCount.leftCtaCounter?.let {
                    leftCtaCounter = it
                }

                displayCount.rightCtaCounter?.let {
                    rightCtaCounter = it
                }
            }

            isDisplayable = (impressionCount < impressionCounter &&
                    copyCtaTapCount < leftCtaCounter &&
                    eCatalogCtaTapCount < rightCtaCounter)
        }

        return isDisplayable
    }

    @JvmStatic
    fun checkPostPurchaseEnabled(): Boolean {
        return AppConfigurationManager.getInstance().getBoolean("user_interface.postPurchaseEnabled")
    }

    @JvmStatic
    fun checkDriveThruPostPurchaseEnabled(): Boolean {
        return AppConfigurationManager.getInstance().getBoolean("user_interface.postPurchaseDriveThruEnabled")
    }

    /**
     * Points to filesDir/post_purchase and creates it if needed. This is the folder
     * deleteStaleContent clears, while VideoRequest writes through
     * FileUtils.getContentFolderPath("post_purchase").
     */
    private fun getContentFolderPath(): File {
        val folder = File(ApplicationContext.getContext().filesDir, "post_purchase")
        folder.mkdir()
        return folder
    }

    @JvmStatic
    fun downloadFile(url: String, destinationFileName: String) {
        downloadFileFromUrl(url, destinationFileName)
    }

    @JvmStatic
    fun checkIfFileExists(destinationFileName: String): Boolean {
        // Looks in the same FileUtils folder that saveResponse writes to. Any exception is treated
        // as the file not existing.
        return try {
            val externalFolder = FileUtils.getContentFolderPath("post_purchase")
            val destinationFile = File(externalFolder, destinationFileName)
            destinationFile.exists()
        } catch (e: Exception) {
            false
        }
    }

    private fun downloadFileFromUrl(url: String, destinationFileName: String) {
        // The error listener is empty, so a failed download leaves no file and raises no error.
        // The file name is resolved inside the post_purchase folder.
        val mRequest=VideoRequest(Request.Method.GET, url, destinationFileName,
                Response.ErrorListener {}
        )
        mRequestQueue.add(mRequest)
    }

}
