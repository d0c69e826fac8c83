package com.ralnotra.homedashboard.util

import android.content.Context
import com.ralnotra.homedashboard.model.HeroItems
import com.ralnotra.homedashboard.model.HeroItemsOld
import com.ralnotra.homedashboard.model.RegionalHeroUserData
import com.ralnotra.homedashboard.network.HeroRequest
import com.ralnotra.homedashboard.network.HeroRequestOld
import com.ralnotra.mcdcoreapp.aet.abtest.provider.HomeScreenUrlProviderHelper
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.listeners.McDListener
import com.ralnotra.mcdcoreapp.network.McDRequestManager
import java.io.File
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

/**
 * The hero spot of the home dashboard: which heroes apply now (dates, region, impressions,
 * registration and loyalty), where their downloaded content lives, and how many impressions each
 * has left (kept in the "HERO_TILE" preferences).
 */
object HeroSpotHelper {

    /**
     * Content URLs being downloaded, so the same file is not requested twice.
     */
    @JvmField
    val inProgressRequestQueue: MutableMap<String?, Boolean> = ConcurrentHashMap()

    private const val HERO_PREFERENCES = "HERO_TILE"
    private const val IMPRESSION_COUNT_PREFIX = "IMPRESSION_COUNT_"
    private const val REGISTER_EVENT_KEY = "PROMO_REGISTER_EVENT_OCCURRED"
    private const val LOYALTY_TAG = "Loyalty"
    private const val DEFAULT_CACHE_TIME_IN_MIN = 60L

    /**
     * The hero shows when the home dashboard's sections name it.
     */
    @JvmStatic
    fun isHeroEnabled(): Boolean {
        return HomeDashboardHelper.getHomeDashboardSections()
            ?.any { "HERO".equals(it.sectionName, ignoreCase = true) && it.isEnabled } ?: false
    }

    /**
     * A pending check-in takes the hero's place at the top of the dashboard.
     */
    @JvmStatic
    fun isHeroEnabledForPendingCheckIn(): Boolean {
        return !HomeDashboardHelper.isPendingCheckinAvailable()
    }

    @JvmStatic
    fun getHerosData(listener: McDListener<HeroItems>) {
        McDRequestManager.getInstance().processRequest(HeroRequest(getHeroUrl()), listener)
    }

    @JvmStatic
    fun getHerosDataOld(listener: McDListener<HeroItemsOld>) {
        McDRequestManager.getInstance().processRequest(HeroRequestOld(getHeroUrl()), listener)
    }

    private fun getHeroUrl(): String? {
        DataSourceHelper.getLocalCacheManagerDataSource()
            .putString("SAVED_HERO_URL", HomeScreenUrlProviderHelper.getInstance().getHomeHeroUrl())
        return HomeScreenUrlProviderHelper.getInstance().getHomeHeroUrl()
    }

    /**
     * The cached hero configuration is used for "user_interface.home_page.homeDashboard.heroCacheTimeInMin"
     * minutes (an hour when not configured) after it was fetched.
     */
    @JvmStatic
    fun checkIfHeroCachedTimeIsOver(): Boolean {
        val cachedAt = ApplicationContext.getAppContext().getSharedPreferences("com.mcd", 0)
            .getString("HERO_RECENT_CACHED_TIMESTAMP", null)?.toLongOrNull() ?: return true
        var cacheTimeInMin = AppConfigurationManager.getInstance()
            .getIntForKey("user_interface.home_page.homeDashboard.heroCacheTimeInMin").toLong()
        if (cacheTimeInMin <= 0) {
            cacheTimeInMin = DEFAULT_CACHE_TIME_IN_MIN
        }
        return System.currentTimeMillis() - cachedAt > cacheTimeInMin * 60_000L
    }

    @JvmStatic
    fun getHerosContentFolderPath(): File {
        return File(ApplicationContext.getAppContext().filesDir, "heros")
    }

    /**
     * The file a content URL is stored under: a hash of the URL with the URL's extension kept.
     */
    @JvmStatic
    fun getHeroCachedFileName(contentUrl: String?): String {
        val url = contentUrl ?: ""
        val path = url.substringBefore('?')
        val extension = path.substringAfterLast('/', "").substringAfterLast('.', "")
        val name = Integer.toHexString(url.hashCode())
        return if (extension.isEmpty()) name else "$name.$extension"
    }

    @JvmStatic
    fun getContentUrlsListForHero(hero: HeroItems.HeroData?): List<String> {
        return hero?.backgroundContent?.contentURLs?.mapNotNull { it.url }?.filter { it.isNotEmpty() } ?: emptyList()
    }

    @JvmStatic
    fun getContentUrlsList(heroItems: HeroItems?): List<String> {
        val heroes = heroItems?.data?.hero?.heroData ?: return emptyList()
        return heroes.flatMap { getContentUrlsListForHero(it) }.distinct()
    }

    /**
     * True when every content file of the hero is on the device. A hero without content counts
     * as downloaded; no hero does not.
     */
    @JvmStatic
    fun isHeroContentDownloaded(context: Context, hero: HeroItems.HeroData?): Boolean {
        if (hero == null) {
            return false
        }
        return getContentUrlsListForHero(hero).all { File(getHerosContentFolderPath(), getHeroCachedFileName(it)).exists() }
    }

    @JvmStatic
    fun getCachedContentFilePathForHero(hero: HeroItems.HeroData?): String? {
        for (url in getContentUrlsListForHero(hero)) {
            val file = File(getHerosContentFolderPath(), getHeroCachedFileName(url))
            if (file.exists()) {
                return file.absolutePath
            }
        }
        return null
    }

    /**
     * Deletes the downloaded content of every hero except the ones the given configuration still
     * uses.
     */
    @JvmStatic
    fun clearHerosContentCache(heroItems: HeroItems?) {
        val keep = getContentUrlsList(heroItems).map { getHeroCachedFileName(it) }.toSet()
        getHerosContentFolderPath().listFiles()?.forEach { file ->
            if (file.name !in keep) {
                file.delete()
            }
        }
    }

    /**
     * -1 when no count was stored for the hero.
     */
    @JvmStatic
    fun getExistingImpressionCount(heroId: Int): Int {
        return ApplicationContext.getAppContext().getSharedPreferences(HERO_PREFERENCES, 0)
            .getInt(IMPRESSION_COUNT_PREFIX + heroId, -1)
    }

    @JvmStatic
    fun addICInPreferences(heroId: Int, impressionCount: Int) {
        ApplicationContext.getAppContext().getSharedPreferences(HERO_PREFERENCES, 0).edit()
            .putInt(IMPRESSION_COUNT_PREFIX + heroId, impressionCount).apply()
    }

    private fun isRegistrationHero(hero: HeroItems.HeroData?): Boolean {
        return "register".equals(hero?.criteria?.events, ignoreCase = true)
    }

    /**
     * Once a registration hero has used up its impressions, the registration event is cleared so
     * the hero does not come back.
     */
    @JvmStatic
    fun resetRegistrationFlagForHero(hero: HeroItems.HeroData?) {
        val classification = hero?.classification ?: return
        if (isRegistrationHero(hero) && getExistingImpressionCount(classification.id) == 0) {
            DataSourceHelper.getLocalCacheManagerDataSource().putBoolean(REGISTER_EVENT_KEY, false)
        }
    }

    @JvmStatic
    fun removeRegistrationHero(heroes: List<HeroItems.HeroData>): List<HeroItems.HeroData> {
        return heroes.filter { !isRegistrationHero(it) }
    }

    /**
     * The first registration hero, once the user has registered.
     */
    @JvmStatic
    fun getHeroByRegisterEvent(heroes: List<HeroItems.HeroData>): HeroItems.HeroData? {
        if (!DataSourceHelper.getLocalCacheManagerDataSource().getBoolean(REGISTER_EVENT_KEY, false)) {
            return null
        }
        return heroes.firstOrNull { isRegistrationHero(it) && it.classification != null }
    }

    /**
     * Lowest rank first; heroes without criteria go last.
     */
    @JvmStatic
    fun getHerosSortedByRank(heroes: List<HeroItems.HeroData>): List<HeroItems.HeroData> {
        return heroes.sortedBy { it.criteria?.rank ?: Int.MAX_VALUE }
    }

    @JvmStatic
    fun isEligibleLoyaltyHero(hero: HeroItems.HeroData?): Boolean {
        return hero?.tags?.contains(LOYALTY_TAG) == true
    }

    /**
     * The highest ranked loyalty hero, when loyalty is on for a logged-in user who has not opted
     * in yet.
     */
    @JvmStatic
    fun isHeroEnabledForLoyalty(heroes: List<HeroItems.HeroData>): HeroItems.HeroData? {
        val loyaltyOffered = DataSourceHelper.getDealLoyaltyModuleInteractor().isLoyaltyEnabled()
                && DataSourceHelper.getAccountProfileInteractor().isLoggedIn()
                && DataSourceHelper.getAccountProfileInteractor().isLoyaltyNotOpted()
        return if (loyaltyOffered) heroes.firstOrNull { isEligibleLoyaltyHero(it) && it.classification != null } else null
    }

    /**
     * The heroes that may show now: a classification, impressions left, today within one of its
     * date windows, and, for a regional hero, the user's state, city or zip code among its own.
     */
    @JvmStatic
    fun getFilteredHeroItems(heroes: List<HeroItems.HeroData>): List<HeroItems.HeroData> {
        val region = DataSourceHelper.getLocalCacheManagerDataSource()
            .getObject("HERO_REGIONAL_DATA", RegionalHeroUserData::class.java)
        return heroes.filter { hero ->
            val classification = hero.classification
            classification != null && getExistingImpressionCount(classification.id) != 0
                    && isWithinDates(hero) && isInRegion(hero, region)
        }
    }

    private fun isWithinDates(hero: HeroItems.HeroData): Boolean {
        val dates = hero.criteria?.dates
        if (dates.isNullOrEmpty()) {
            return true
        }
        val now = Date()
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        return dates.any { date ->
            try {
                val start = format.parse("${date.startDate} ${date.startTime ?: "00:00:00"}")
                val end = format.parse("${date.endDate} ${date.endTime ?: "23:59:59"}")
                start != null && end != null && !now.before(start) && !now.after(end)
            } catch (e: ParseException) {
                false
            }
        }
    }

    private fun isInRegion(hero: HeroItems.HeroData, region: RegionalHeroUserData?): Boolean {
        if (hero.heroType != "regional") {
            return true
        }
        if (region == null) {
            return false
        }
        return hero.states?.contains(region.state) == true || hero.cities?.contains(region.city) == true
                || hero.zipCodes?.contains(region.zipCode) == true
    }
}
