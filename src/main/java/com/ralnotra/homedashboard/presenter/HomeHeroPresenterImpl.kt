/*
 * Chooses and publishes the promotional hero tile for the home dashboard. checkAndShowHero either
 * reuses the hero configuration cached under HERO_CONFIG_JSON or fetches it in the new or old JSON
 * format. Old-format responses are first converted by getHeroData, and every response ends in
 * processHeroResponse, which compares config versions and publishes the hero list. initHero then
 * selects currentHero by register event, rank and loyalty eligibility, and setHero counts
 * impressions, checks downloaded content and falls back to evergreen or local-JSON defaults. Every
 * result goes either to a HeroViewModel or to a HomeHeroListener, chosen by constructor;
 * currentHero, heroRefreshPending and heroCacheState carry state between these calls.
 */
package com.ralnotra.homedashboard.presenter

import android.content.SharedPreferences
import android.text.TextUtils
import android.util.ArrayMap
import com.google.gson.reflect.TypeToken
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.homedashboard.R
import com.ralnotra.homedashboard.listener.HomeHeroListener
import com.ralnotra.homedashboard.model.HeroItems
import com.ralnotra.homedashboard.model.HeroItems.BackgroundContent
import com.ralnotra.homedashboard.model.HeroItems.Button
import com.ralnotra.homedashboard.model.HeroItems.Classification
import com.ralnotra.homedashboard.model.HeroItems.ContentURL
import com.ralnotra.homedashboard.model.HeroItems.HeaderBodyContent
import com.ralnotra.homedashboard.model.HeroItems.HeroArea
import com.ralnotra.homedashboard.model.HeroItems.HeroData
import com.ralnotra.homedashboard.model.HeroItems.Legal
import com.ralnotra.homedashboard.model.HeroItemsOld
import com.ralnotra.homedashboard.model.HeroViewModel
import com.ralnotra.homedashboard.util.HeroSpotHelper
import com.ralnotra.homedashboard.util.HomeDashboardHelper
import com.ralnotra.mcdcoreapp.aet.abtest.provider.HomeScreenUrlProviderHelper
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.model.AppOpenCountRange
import com.ralnotra.mcdcoreapp.common.model.Criteria
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.model.DateFormat
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.ListUtils
import com.ralnotra.mcdcoreapp.common.util.PromotionalSplashHelper
import com.ralnotra.mcdcoreapp.listeners.McDListener
import com.ralnotra.mcdcoreapp.listeners.PerfHttpErrorInfo
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.ArrayList

/**
 * Each output method checks viewModel first and uses listener only when viewModel is null, so the
 * view model always wins.
 */
class HomeHeroPresenterImpl : HomeHeroPresenter {
    /**
     * Set only by the listener constructor; every use goes through a safe call, so output is
     * silently dropped when it is null.
     */
    private var listener: HomeHeroListener? = null
    /**
     * Non-null only through the view-model constructor; when it is non-null, every output method
     * writes to its holders and never touches listener.
     */
    private val viewModel: HeroViewModel?
    private var currentHero: HeroData? = null
    /**
     * Set to true by processHeroResponse when the config version changes. Cleared by
     * validateCurrentHeroAndShowHero, which then launches exactly one caching trigger.
     */
    private var heroRefreshPending = false
    /**
     * 0 or 1: it becomes 1 only when checkAndShowHero shows the cached hero JSON without fetching,
     * and shouldAnimateAndUpdate then suppresses animation.
     */
    private var heroCacheState = 0

    /**
     * View-model mode: setHero checks downloaded content, counts impressions and shows defaults
     * when the hero is missing.
     */
    constructor(heroViewModel: HeroViewModel?) {
        viewModel = heroViewModel
    }

    /**
     * Listener mode: setHero passes the hero straight to setCurrentHero on the listener, with no
     * content check, impression counting or default fallback.
     */
    constructor(heroListener: HomeHeroListener?) {
        listener = heroListener
        viewModel = null
    }

    override fun fetchCurrentLocationAndRegionalHeroData() {
        HomeDashboardHelper.fetchCurrentLocationAndRegionalHeroData()
    }

    /**
     * Returns whatever updateUICachedHero last stored under this key; returns null when nothing
     * was stored.
     */
    override fun getUICachedHero(): HeroData? {
        return DataSourceHelper.getLocalCacheManagerDataSource()
            .getObject("HOMEDASHBOARD_HERO_UI_CACHE", HeroData::class.java)
    }

    /***
     * Shows the current hero when its content is downloaded, otherwise triggers caching of its content.
     */
    fun validateCurrentHeroAndShowHero() {
        // getHeroItems returns null only when the active sink holds no list. With neither sink
        // set, it returns a fresh HeroItems, so this block still runs.
        if (getHeroItems() != null) {
            val hero = getCurrentHero()
            // When the current hero's content is already on disk, it is shown right away through
            // setHero.
            if (HeroSpotHelper.isHeroContentDownloaded(ApplicationContext.getAppContext(), hero)) {
                setHero(hero)
            } else if (hero != null && !HeroSpotHelper.isHeroContentDownloaded(ApplicationContext.getAppContext(), hero)) {
                // The flag is cleared before the current-hero caching trigger, so the block below
                // does not also fire the general caching trigger in the same call.
                heroRefreshPending = false
                triggerCurrentHeroCachingService()
            }
            // The flag is still set only if the current hero was downloaded or is null. In that
            // case the general caching service is triggered once.
            if (heroRefreshPending) {
                heroRefreshPending = false
                launchHeroCachingService()
            }
        }
    }

    /**
     * Fallback chain: the hero last shown (UI cache), then the cached evergreen hero, then the
     * hero built from the bundled default JSON.
     */
    override fun getUiCachedOrDefaultHero(): HeroData? {
        var hero = getUICachedHero()
        if (hero == null) {
            hero = getDefaultHeroFromCache()
        }
        return hero ?: getDefaultHeroFromLocalJSON()
    }

    /**
     * Caching is triggered whatever the response code. A 200 shows the current hero, and any other
     * code takes setHero's null path, which is the default hero in view-model mode.
     */
    override fun onHeroDownloaded(responseCode: Int) {
        launchHeroCachingService()
        if (responseCode == 200) {
            setHero(getCurrentHero())
        } else {
            setHero(null)
        }
    }

    /**
     * Filled by saveEvergreenHeroInCache and by getDefaultHeroFromLocalJSON, whichever ran last.
     */
    private fun getDefaultHeroFromCache(): HeroData? {
        return DataSourceHelper.getLocalCacheManagerDataSource()
            .getObject("evergreen_hero", HeroData::class.java)
    }

    /***
     * Shows the cached default hero when its content is downloaded. Otherwise triggers caching
     * of the evergreen hero and shows the default hero from the local JSON.
     */
    private fun setDefaultHero() {
        // Only called from setHero's non-null view-model branch, so the viewModel assertions below
        // hold on that path.
        val defaultHero = getDefaultHeroFromCache()
        if (HeroSpotHelper.isHeroContentDownloaded(ApplicationContext.getAppContext(), defaultHero)) {
            viewModel!!.currentHero.value = defaultHero
        } else {
            // While the evergreen content is being cached, the hero from the local JSON is shown.
            // That call also overwrites the evergreen_hero cache entry.
            viewModel!!.triggerEvergreenCachingService.value = true
            viewModel.currentHero.value = getDefaultHeroFromLocalJSON()
        }
    }

    /**
     * Routes a hero to the active sink. In view-model mode, a null hero means the default, and a
     * hero whose content is not downloaded starts caching instead of being shown.
     */
    private fun setHero(hero: HeroData?) {
        val heroViewModel = viewModel
        if (heroViewModel != null) {
            val heroContentDownloaded =
                HeroSpotHelper.isHeroContentDownloaded(ApplicationContext.getAppContext(), hero)
            if (hero != null && heroContentDownloaded) {
                // handleImpressionCount runs only for a classification id above 0, because of
                // short-circuiting, and it stores a new count as a side effect. A return of -1
                // means the impressions are used up, so the hero list is published again instead
                // of this hero.
                if (hero.getClassification() != null && hero.getClassification().getId() > 0 && handleImpressionCount(hero) == -1) {
                    heroViewModel.heroItems.value = getHeroItems()
                } else {
                    heroViewModel.currentHero.value = hero
                }
            } else if (hero != null) {
                // No loop arises here: validateCurrentHeroAndShowHero calls setHero only for a
                // current hero whose content is downloaded, otherwise it triggers caching.
                validateCurrentHeroAndShowHero()
            } else {
                setDefaultHero()
            }
        } else {
            // The listener receives the hero as given, including null.
            listener?.setCurrentHero(hero)
        }
    }

    private fun setHeroList(heroList: HeroItems?) {
        val heroViewModel = viewModel
        if (heroViewModel != null) {
            // Publishing the list is a separate output from publishing a single hero;
            // processHeroResponse and checkAndShowHero publish lists, while setHero publishes
            // heroes.
            heroViewModel.heroItems.value = heroList
        } else {
            listener?.setHeroItems(heroList)
        }
    }

    /**
     * The configured file path decides the outcome. An empty path returns null, and an empty file
     * returns a blank HeroData that is not cached. Otherwise the file is parsed and the result is
     * stored as the evergreen hero.
     */
    private fun getDefaultHeroFromLocalJSON(): HeroData? {
        val emptyHero = HeroData()
        val defaultJsonPath = AppConfigurationManager.getInstance()
            .getStringForKey("user_interface.home_page.homeDashboard.heroTileDefaultJson")
        if (TextUtils.isEmpty(defaultJsonPath)) {
            return null
        }
        val json = AppCoreUtils.readJsonFromFile(defaultJsonPath)
        if (AppCoreUtils.isEmpty(json)) {
            return emptyHero
        }
        val defaultHero: HeroData?
        if (json.contains("_publishUrl")) {
            defaultHero = AppCoreUtils.parseJSON(defaultJsonPath, HeroData::class.java)
        } else {
            defaultHero = getHeroData(AppCoreUtils.parseJSON(defaultJsonPath, HeroItemsOld.Hero::class.java))
        }
        // When the feature flag is on, string resources replace the legal text and accessibility
        // text. Each one is replaced only if the resource is not empty.
        if (AppConfigurationManager.getInstance()
                .getBooleanForKey("user_interface.legalCopyYearChangeFeature.configurableKeyEnabled")
        ) {
            val legalText = ApplicationContext.getAppContext()
                .getString(R.string.legalcopy_year_change_hero_legal_text)
            val legalAccessibilityText = ApplicationContext.getAppContext()
                .getString(R.string.legalcopy_year_change_hero_legal_accessibility_text)
            if (AppCoreUtils.isNotEmpty(legalText)) {
                defaultHero!!.getLegal().setText(legalText)
            }
            if (AppCoreUtils.isNotEmpty(legalAccessibilityText)) {
                defaultHero!!.getLegal().setAccessibilityText(legalAccessibilityText)
            }
        }
        // Caching the result lets getDefaultHeroFromCache find it on later calls without reading
        // the file again.
        DataSourceHelper.getLocalCacheManagerDataSource().putObject("evergreen_hero", defaultHero)
        return defaultHero
    }

    /**
     * Works only in view-model mode. When the list or its evergreen hero is missing, nothing is
     * written and the earlier evergreen_hero entry stays.
     */
    override fun saveEvergreenHeroInCache() {
        val heroViewModel = viewModel
        if (heroViewModel != null) {
            val value = heroViewModel.heroItems.value
            if (value != null) {
                val everGreenHero = getEverGreenHero(value)
                if (everGreenHero != null) {
                    DataSourceHelper.getLocalCacheManagerDataSource().putObject("evergreen_hero", everGreenHero)
                }
            }
        }
    }

    /***
     * Get Evergreen Hero from the [HeroItems]
     */
    private fun getEverGreenHero(heroItems: HeroItems): HeroData? {
        // Each level of the data, hero and evergreen chain is null-checked, so a partial list
        // yields null rather than an exception.
        if (heroItems.getData() != null && heroItems.getData().getHero() != null
            && heroItems.getData().getHero().getEverGreenHero() != null
        ) {
            return heroItems.getData().getHero().getEverGreenHero()
        }
        return null
    }

    /**
     * Without a network nothing happens, so no callback arrives and the hero on screen is left as
     * it is. Both response listeners end in processHeroResponse.
     */
    private fun fetchHeroData() {
        if (AppCoreUtils.isNetworkAvailable()) {
            if (HomeDashboardHelper.isHomeHeroTilesNewJsonFormat()) {
                HeroSpotHelper.getHerosData(HeroDataResponseListener())
            } else {
                HeroSpotHelper.getHerosDataOld(HeroDataOldResponseListener())
            }
        }
    }

    /**
     * The initial HeroItems() is returned only when neither a view model nor a listener is set.
     */
    private fun getHeroItems(): HeroItems? {
        var heroItems: HeroItems? = HeroItems()
        val heroViewModel = viewModel
        if (heroViewModel != null) {
            heroItems = heroViewModel.heroItems.value
        } else {
            val heroListener = listener
            if (heroListener != null) {
                heroItems = heroListener.getHeroItems()
            }
        }
        return heroItems
    }

    private fun setTriggerCaching() {
        val heroViewModel = viewModel
        if (heroViewModel != null) {
            // The field name is kept as the view model spells it.
            heroViewModel.trigegrCachingService.value = true
        } else {
            listener?.triggerCachingService()
        }
    }

    /**
     * Only stores the field; nothing is displayed until setHero or validateCurrentHeroAndShowHero
     * reads it.
     */
    fun setCurrentHero(currentHero: HeroData?) {
        this.currentHero = currentHero
    }

    private fun triggerCurrentHeroCachingService() {
        val heroViewModel = viewModel
        if (heroViewModel != null) {
            heroViewModel.trigegrCurrentHeroCachingService.value = true
        } else {
            listener?.triggerCurrentHeroCachingService()
        }
    }

    /***
     * Returns the remaining impressions of the hero and stores them, counting one impression
     * when the app has entered the foreground.
     */
    private fun handleImpressionCount(hero: HeroData): Int {
        // A hero without criteria is never counted: 0 is returned and nothing is stored.
        if (hero.getCriteria() == null) {
            return 0
        }
        // -1 means no count is stored yet, so counting starts at the configured
        // numberOfImpressions.
        var existingImpressionCount = HeroSpotHelper.getExistingImpressionCount(hero.getClassification().getId())
        if (existingImpressionCount == -1) {
            existingImpressionCount = hero.getCriteria().numberOfImpressions
        }
        val sharedPreferences: SharedPreferences =
            ApplicationContext.getAppContext().getSharedPreferences("HERO_TILE", 0)
        // One impression is spent per foreground entry. The flag in the HERO_TILE preferences
        // (mode 0, private) is then cleared with a synchronous commit, so later calls in the same
        // foreground session do not decrement again. For example, numberOfImpressions 3 with the
        // flag set stores and returns 2; a second call without the flag stores and returns 2
        // again.
        if (sharedPreferences.getBoolean("has_app_entered_foreground", false)) {
            // A stored 0 is kept as 0, so used-up impressions stay used up on later entries.
            if (existingImpressionCount == 0) {
                HeroSpotHelper.resetRegistrationFlagForHero(hero)
                // On this path the flag stays set and nothing is stored, so every later call in
                // the session also returns -1.
                return -1
            }
            existingImpressionCount--
            val editor = sharedPreferences.edit()
            editor.putBoolean("has_app_entered_foreground", false)
            editor.commit()
        }
        // The count is stored on every path that reaches here, even when it did not change.
        HeroSpotHelper.addICInPreferences(hero.getClassification().getId(), existingImpressionCount)
        HeroSpotHelper.resetRegistrationFlagForHero(hero)
        return existingImpressionCount
    }

    /***
     * Returns true and flags the hero config for refresh when the hero URL differs from the saved one.
     */
    private fun hasHeroUrlChanged(): Boolean {
        // An empty saved URL counts as a change unless the current hero URL is also empty. A
        // change sets a boolean under HERO_CONFIG_VERSION in the local cache manager, which is a
        // different store from the shared-preference long of the same name that
        // processHeroResponse uses.
        if (DataSourceHelper.getLocalCacheManagerDataSource().getString("SAVED_HERO_URL", "") !=
            HomeScreenUrlProviderHelper.getInstance().getHomeHeroUrl()
        ) {
            DataSourceHelper.getLocalCacheManagerDataSource().putBoolean("HERO_CONFIG_VERSION", true)
            return true
        }
        return false
    }

    override fun isHeroRightAndLeftButtonEnabled(hero: HeroData?): Boolean {
        // True only when both buttons exist and both enabled flags are non-null and true; the
        // assertion is covered by isHeroButtonNotNull.
        return isHeroButtonNotNull(hero) && hero!!.getRightButton().getEnabled() != null
                && hero.getRightButton().getEnabled()
                && hero.getLeftButton().getEnabled() != null && hero.getLeftButton().getEnabled()
    }

    /***
     * This method will check if the ongoing API request already exists in the Queue of in progress requests.
     *
     * @param url Primary/Secondary request url
     */
    override fun isHeroRequestInProgress(url: String?): Boolean {
        // In-progress requests are keyed by URL, so two heroes that share a URL share one entry.
        return HeroSpotHelper.inProgressRequestQueue.containsKey(url)
    }

    /***
     * Animates only when the hero changed, unless the hero JSON came from the cache outside automation runs.
     */
    override fun shouldAnimateAndUpdate(
        hero: HeroData?,
        previousShownHero: HeroData?
    ): Boolean {
        val automationEnable = AppCoreUtilsExtended.isAutomationEnable()
        var shouldAnimate = true
        // A hero shown from the cached JSON never animates, unless automation is enabled.
        if (!automationEnable && heroCacheState == 1) {
            return false
        }
        // Cases: both present animates only when they differ by HeroData's equals. A new hero with
        // no previous one, or both null, does not animate. A null hero after a shown one returns
        // true.
        if (hero != null && previousShownHero != null) {
            shouldAnimate = hero != previousShownHero
        } else if (hero != null || previousShownHero == null) {
            shouldAnimate = false
        }
        return shouldAnimate
    }

    private fun isHeroButtonNotNull(hero: HeroData?): Boolean {
        return hero != null && hero.getLeftButton() != null && hero.getRightButton() != null
    }

    override fun updateUICachedHero(heroToCache: HeroData?) {
        DataSourceHelper.getLocalCacheManagerDataSource().putObject("HOMEDASHBOARD_HERO_UI_CACHE", heroToCache)
    }

    /***
     * This function will return the current hero
     * @return Current hero object
     */
    override fun getCurrentHero(): HeroData? = currentHero

    override fun isVideoContent(content: BackgroundContent?): Boolean {
        // content must be non-null. The content type is compared to "video" ignoring case, so
        // "VIDEO" also matches.
        return content!!.getContentType() != null && content.getContentType().equals("video", ignoreCase = true)
    }

    /**
     * Selection order: a hero tied to a register event first, then the loyalty-enabled hero from
     * the rank-sorted list, then the highest-ranked hero that is not an eligible loyalty hero.
     * Returns null at each dead end.
     */
    private fun calculateCurrentHero(): HeroData? {
        val heroItems = getHeroItems()
        var hero: HeroData? = null
        if (heroItems == null) {
            return null
        }
        val heroData = getHeroItems()!!.getData().getHero().getHeroData()
        if (heroData != null && !heroData.isEmpty()) {
            // Only heroes kept by the helper's filter take part. An empty result leaves hero null.
            val filteredHeroItems = HeroSpotHelper.getFilteredHeroItems(heroData)
            if (!filteredHeroItems.isEmpty()) {
                var selectedHero = HeroSpotHelper.getHeroByRegisterEvent(filteredHeroItems)
                if (selectedHero != null) {
                    // A register-event hero with no stored count starts at 1.
                    // handleImpressionCount then turns it into 0 on the next foreground entry, and
                    // on the one after that it returns -1.
                    if (HeroSpotHelper.getExistingImpressionCount(selectedHero.getClassification().getId()) == -1) {
                        HeroSpotHelper.addICInPreferences(selectedHero.getClassification().getId(), 1)
                    }
                } else {
                    // Registration heroes are removed before ranking, so they can only be chosen
                    // through the register-event path above.
                    val herosSortedByRank = HeroSpotHelper.getHerosSortedByRank(
                        HeroSpotHelper.removeRegistrationHero(filteredHeroItems)
                    )
                    if (ListUtils.isEmpty(herosSortedByRank)) {
                        return hero
                    }
                    selectedHero = HeroSpotHelper.isHeroEnabledForLoyalty(herosSortedByRank)
                    if (selectedHero == null) {
                        // Falls back to the highest ranked hero that is not an eligible loyalty hero
                        val iterator = herosSortedByRank.iterator()
                        do {
                            // If every ranked hero is an eligible loyalty hero, the iterator runs
                            // out and null is returned.
                            if (!iterator.hasNext()) {
                                return hero
                            }
                            selectedHero = iterator.next()
                        } while (HeroSpotHelper.isEligibleLoyaltyHero(selectedHero))
                    }
                }
                hero = selectedHero
            }
        }
        return hero
    }

    override fun initHero(
        heroList: HeroItems?,
        shouldDownloadContent: Boolean
    ) {
        // A missing list or missing data goes straight to the default through setHero(null).
        if (heroList == null || heroList.getData() == null) {
            setHero(null)
        } else {
            // The current hero is recalculated from the published list on every call, replacing
            // whatever setCurrentHero stored before.
            setCurrentHero(calculateCurrentHero())
            if (heroRefreshPending && getCurrentHero() == null) {
                setHero(null)
            } else {
                // A null current hero also reaches setHero's null path here, which shows the
                // default in view-model mode.
                setHero(getCurrentHero())
            }
        }
    }

    /**
     * Both caching entry points, onHeroDownloaded and validateCurrentHeroAndShowHero, go through
     * this wrapper to the sink's caching trigger.
     */
    private fun launchHeroCachingService() {
        setTriggerCaching()
    }

    /***
     * Stores the received hero configuration. When its version changed, the new configuration is
     * cached and the old hero content is cleared, otherwise the cached configuration is used.
     */
    private fun processHeroResponse(heroItems: HeroItems?) {
        var items = heroItems
        if (items != null && items.getData() != null && items.getData().getHeros() != null
            && items.getData().getHeros().getHeroVersionItems() != null
            && items.getData().getHeros().getHeroVersionItems().size > 0
        ) {
            // The first version item's version string is parsed as a Long. A non-numeric version
            // throws NumberFormatException, which this method does not catch.
            val heroConfigVersion = java.lang.Long.parseLong(items.mData.mHeros.mHeroVersionItems[0].getVersion())
            val savedHeroConfigVersion = AppCoreUtils.getLongFromSharedPreference("HERO_CONFIG_VERSION")
            // The timestamp is written for every valid response before the comparison.
            // checkAndShowHero later reads it back as a trace attribute.
            AppCoreUtils.putStringInSharedPreference(
                "HERO_RECENT_CACHED_TIMESTAMP",
                System.currentTimeMillis().toString()
            )
            // On a new version the order matters: the list is published first, so the getHeroItems
            // calls below read back what the sink now holds. That list is then cached, and its old
            // hero and splash content is cleared.
            if (savedHeroConfigVersion != heroConfigVersion) {
                heroRefreshPending = true
                setHeroList(items)
                AppCoreUtils.putLongInSharedPreference("HERO_CONFIG_VERSION", heroConfigVersion)
                DataSourceHelper.getLocalCacheManagerDataSource()
                    .putObjectWithExpiry("HERO_CONFIG_JSON", getHeroItems(), -1L)
                HeroSpotHelper.clearHerosContentCache(getHeroItems())
                PromotionalSplashHelper.clearCampaignSplashContentCache()
            } else {
                // Same version: the cached JSON takes precedence over the fresh response. The
                // response is cached only when nothing is stored yet.
                val cachedHeroItems = DataSourceHelper.getLocalCacheManagerDataSource()
                    .getObject<HeroItems>("HERO_CONFIG_JSON", object : TypeToken<HeroItems>() {}.type)
                if (cachedHeroItems == null) {
                    DataSourceHelper.getLocalCacheManagerDataSource()
                        .putObjectWithExpiry("HERO_CONFIG_JSON", items, -1L)
                } else {
                    items = cachedHeroItems
                }
                setHeroList(items)
            }
        } else {
            // A null response, missing data or an empty version list ends in the default hero.
            setHero(null)
        }
    }

    /***
     * Shows the hero from the cached hero JSON when it is still valid, otherwise fetches the hero data.
     */
    override fun checkAndShowHero() {
        fetchCurrentLocationAndRegionalHeroData()
        // The trace starts with isHeroJsonCached 0. It becomes 1 only on the branch that shows the
        // cached JSON.
        val attributes = ArrayMap<String, Any>()
        attributes["isHeroJsonCached"] = 0
        PerfAnalyticsInteractor.getInstance().startTrace("showPromotionalHero", attributes)
        val heroItems = DataSourceHelper.getLocalCacheManagerDataSource()
            .getObject("HERO_CONFIG_JSON", HeroItems::class.java)
        // When either enabled check fails, no fetch happens. The default is shown only if no JSON
        // is cached; otherwise nothing is shown here.
        if (HeroSpotHelper.isHeroEnabled() && HeroSpotHelper.isHeroEnabledForPendingCheckIn()) {
            heroCacheState = 0
            // hasHeroUrlChanged runs only when the cache time is not over, because of
            // short-circuiting, and it sets its flag as a side effect. If either check fails, the
            // data is fetched again.
            if (!HeroSpotHelper.checkIfHeroCachedTimeIsOver() && !hasHeroUrlChanged()) {
                // A valid cache time without cached JSON still requires a fetch.
                if (heroItems != null) {
                    heroCacheState = 1
                    PerfAnalyticsInteractor.getInstance()
                        .addTraceAttribute("showPromotionalHero", "isHeroJsonCached", 1)
                    setHeroList(heroItems)
                } else {
                    fetchHeroData()
                }
            } else {
                fetchHeroData()
            }
            PerfAnalyticsInteractor.getInstance()
                .addTraceAttribute("Home Dashboard Screen", "isHeroCached", heroCacheState)
        } else if (heroItems == null) {
            setHero(null)
        }
        // The config key for the hero item URL is added to the trace only when it is set.
        if (AppCoreUtils.isNotEmpty(
                AppConfigurationManager.getInstance()
                    .getStringForKey("user_interface_build.home_dashboard.homeHeroItem")
            )
        ) {
            PerfAnalyticsInteractor.getInstance().addTraceAttribute(
                "showPromotionalHero", "heroJsonUrl",
                AppConfigurationManager.getInstance()
                    .getStringForKey("user_interface_build.home_dashboard.homeHeroItem")
            )
        }
        if (AppCoreUtils.isNotEmpty(AppCoreUtils.getStringFromSharedPreference("HERO_RECENT_CACHED_TIMESTAMP"))) {
            // A stored timestamp that is not numeric is logged and left out of the trace, so it
            // does not break checkAndShowHero.
            try {
                PerfAnalyticsInteractor.getInstance().addTraceAttribute(
                    "showPromotionalHero", "heroJsonRequestDate",
                    java.lang.Long.parseLong(AppCoreUtils.getStringFromSharedPreference("HERO_RECENT_CACHED_TIMESTAMP"))
                )
            } catch (e: NumberFormatException) {
                McDLog.d(e)
            }
        }
        // The version attribute comes from the cached JSON read at the start, even when a fetch
        // was started above.
        if (heroItems != null && heroItems.getData() != null) {
            PerfAnalyticsInteractor.getInstance().addTraceAttribute(
                "showPromotionalHero", "heroJsonVersionNumber",
                heroItems.getData().mHeros.mHeroVersionItems[0].mVersion
            )
        }
    }

    /*******
     * Convert the old hero object into the new structure.
     */
    private fun getHeroData(hero: HeroItemsOld.Hero): HeroData {
        // Every section of the new hero gets a fresh instance even when the old one lacks it, so
        // no section of the result is null. Missing source sections stay at the new objects'
        // defaults.
        val toHero = HeroData()
        val classification = Classification()
        if (hero.getClassification() != null) {
            classification.setId(hero.getClassification().getId())
            classification.setName(hero.getClassification().getName())
        }
        toHero.setClassification(classification)
        val eyebrow = HeaderBodyContent()
        if (hero.getEyebrow() != null) {
            eyebrow.setText(hero.getEyebrow().getText())
            eyebrow.setAccessibilityText(hero.getEyebrow().getAccessibilityText())
            eyebrow.setFontColor(hero.getEyebrow().getFontColor())
        }
        toHero.setEyebrow(eyebrow)
        val header = HeaderBodyContent()
        if (hero.getHeader() != null) {
            header.setText(hero.getHeader().getText())
            header.setAccessibilityText(hero.getHeader().getAccessibilityText())
            header.setFontColor(hero.getHeader().getFontColor())
        }
        toHero.setHeader(header)
        val body = HeaderBodyContent()
        if (hero.getBody() != null) {
            body.setText(hero.getBody().getText())
            body.setAccessibilityText(hero.getBody().getAccessibilityText())
            body.setFontColor(hero.getBody().getFontColor())
        }
        toHero.setBody(body)
        val leftButton = Button()
        if (hero.getLeftButton() != null) {
            leftButton.setText(hero.getLeftButton().getText())
            leftButton.setEnabled(hero.getLeftButton().getEnabled())
            leftButton.setButtonLink(hero.getLeftButton().getButtonLink())
            // The old buttonBackground field maps to buttonBackgroundColor in the new structure.
            leftButton.setButtonBackgroundColor(hero.getLeftButton().getButtonBackground())
            leftButton.setBorderColor(hero.getLeftButton().getBorderColor())
            leftButton.setFontColor(hero.getLeftButton().getFontColor())
            leftButton.setAccessibilityText(hero.getLeftButton().getAccessibilityText())
        }
        toHero.setLeftButton(leftButton)
        val rightButton = Button()
        if (hero.getRightButton() != null) {
            rightButton.setText(hero.getRightButton().getText())
            rightButton.setEnabled(hero.getRightButton().getEnabled())
            rightButton.setButtonLink(hero.getRightButton().getButtonLink())
            rightButton.setButtonBackgroundColor(hero.getRightButton().getButtonBackground())
            rightButton.setBorderColor(hero.getRightButton().getBorderColor())
            rightButton.setFontColor(hero.getRightButton().getFontColor())
            rightButton.setAccessibilityText(hero.getRightButton().getAccessibilityText())
        }
        toHero.setRightButton(rightButton)
        val backgroundContent = BackgroundContent()
        if (hero.getBackgroundContent() != null) {
            val cbURLs: ArrayList<ContentURL> = ArrayList()
            // Only the URL of each old content URL is carried over. A missing or empty list gives
            // an empty list.
            if (hero.getBackgroundContent().getContentURLs() != null && hero.getBackgroundContent().getContentURLs().size > 0) {
                for (urls in hero.getBackgroundContent().getContentURLs()) {
                    val cbUrls = ContentURL()
                    cbUrls.setUrl(urls.getUrl())
                    cbURLs.add(cbUrls)
                }
            }
            backgroundContent.setContentURLs(cbURLs)
            backgroundContent.setContentRotation(hero.getBackgroundContent().getContentRotation())
            backgroundContent.setContentType(hero.getBackgroundContent().getContentType())
            backgroundContent.setSubContentType(hero.getBackgroundContent().getSubContentType())
            backgroundContent.setAccessibilityText(hero.getBackgroundContent().getAccessibilityText())
        }
        toHero.setBackgroundContent(backgroundContent)
        val legal = Legal()
        if (hero.getLegal() != null) {
            legal.setText(hero.getLegal().getText())
            legal.setBackgroundColor(hero.getLegal().getBackgroundColor())
            legal.setOpacity(hero.getLegal().getOpacity())
            legal.setFontColor(hero.getLegal().getFontColor())
            legal.setAccessibilityText(hero.getLegal().getAccessibilityText())
        }
        toHero.setLegal(legal)
        val criteria = Criteria()
        if (hero.getCriteria() != null) {
            criteria.audience = hero.getCriteria().getAudience()
            criteria.rank = hero.getCriteria().getRank()
            criteria.firstTimeUse = hero.getCriteria().getFirstTimeUse()
            criteria.numberOfImpressions = hero.getCriteria().getNumberOfImpressions()
            criteria.events = hero.getCriteria().getEvents()
            // Only the first app-open count range is kept, as start and end counts; any further
            // ranges are dropped.
            if (hero.getCriteria().getAppOpenCountRanges() != null && !hero.getCriteria().getAppOpenCountRanges().isEmpty()) {
                criteria.appOpenEndCount = (hero.getCriteria().getAppOpenCountRanges().get(0) as AppOpenCountRange).endCount
                criteria.appOpenStartCount = (hero.getCriteria().getAppOpenCountRanges().get(0) as AppOpenCountRange).startCount
            }
            val dateFormats: ArrayList<DateFormat> =
                ArrayList()
            if (hero.getCriteria().getDates() != null && !hero.getCriteria().getDates().isEmpty()) {
                // Dates are rewritten from MM/dd/yyyy to ISO yyyy-MM-dd. A date that does not
                // match throws DateTimeParseException, which is not caught here.
                val srcFormatter = DateTimeFormatter.ofPattern("MM/dd/yyyy")
                val dstFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
                val debYamlTimeSrc =
                    DateTimeFormatter.ofPattern("HH:mm")
                val debYamlTimeDst =
                    DateTimeFormatter.ofPattern("HH:mm:ss")
                for (oldDateFormat in hero.getCriteria().getDates()) {
                    val newDateFormat =
                        DateFormat()
                    newDateFormat.startDate = (
                        LocalDate.parse(
                            oldDateFormat.getStartDate(),
                            srcFormatter
                        ).format(
                            dstFormatter
                        )
                    )
                    newDateFormat.endDate = (
                        LocalDate.parse(
                            oldDateFormat.getEndDate(),
                            srcFormatter
                        ).format(
                            dstFormatter
                        )
                    )
                    // Times are converted only when both start and end are present, for example
                    // "09:30" becomes "09:30:00". Otherwise both times stay unset.
                    if (oldDateFormat.getTime() != null
                        && oldDateFormat.getTime().start != null
                        && oldDateFormat.getTime().end != null
                    ) {
                        newDateFormat.startTime = (
                            LocalTime.parse(
                                oldDateFormat.getTime().start,
                                debYamlTimeSrc
                            ).format(
                                debYamlTimeDst
                            )
                        )
                        newDateFormat.endTime = (
                            LocalTime.parse(
                                oldDateFormat.getTime().end,
                                debYamlTimeSrc
                            ).format(
                                debYamlTimeDst
                            )
                        )
                    }
                    dateFormats.add(newDateFormat)
                }
            }
            criteria.dates = dateFormats
        }
        toHero.setCriteria(criteria)
        // Tags, locations, states, cities and zip codes are copied into new lists, and a missing
        // source list becomes an empty list rather than null.
        val tags: ArrayList<String> = ArrayList()
        if (hero.getTags() != null && !hero.getTags().isEmpty()) {
            for (tag in hero.getTags()) {
                tags.add(tag)
            }
        }
        toHero.setTags(tags)
        val heroAreas: ArrayList<HeroArea> =
            ArrayList()
        if (hero.getLocations() != null && !hero.getLocations().isEmpty()) {
            for (oldHeroArea in hero.getLocations()) {
                val heroArea =
                    HeroArea()
                heroArea.setLatitude(oldHeroArea.getLatitude())
                heroArea.setLongitude(oldHeroArea.getLongitude())
                heroArea.setRadius(oldHeroArea.getRadius())
                heroAreas.add(heroArea)
            }
        }
        toHero.setLocations(heroAreas)
        val states: ArrayList<String> = ArrayList()
        if (hero.getStates() != null && !hero.getStates().isEmpty()) {
            for (state in hero.getStates()) {
                states.add(state)
            }
        }
        toHero.setStates(states)
        val cities: ArrayList<String> = ArrayList()
        if (hero.getCities() != null && !hero.getCities().isEmpty()) {
            for (city in hero.getCities()) {
                cities.add(city)
            }
        }
        toHero.setCities(cities)
        val zipCodes: ArrayList<String> = ArrayList()
        if (hero.getZipCodes() != null && !hero.getZipCodes().isEmpty()) {
            for (zipCode in hero.getZipCodes()) {
                zipCodes.add(zipCode)
            }
        }
        toHero.setZipCodes(zipCodes)
        return toHero
    }

    /***CALLBACK LISTENERS***/

    inner class HeroDataOldResponseListener : McDListener<HeroItemsOld> {

        /*******
         * Fills the given hero items with the heroes and version of the old hero JSON.
         */
        private fun convertHeroItemsJsonOldToNew(heroItemsOld: HeroItemsOld?, heroItems: HeroItems): HeroItems {
            // The data structure, including an empty version list, is always rebuilt, so the
            // result is never null even for a null response.
            heroItems.mData = HeroItems.Data()
            heroItems.mData.mHeros = HeroItems.Heros()
            heroItems.mData.mHero = HeroItems.Hero()
            heroItems.mData.mHeros.mHeroVersionItems = ArrayList()
            // A null response or one without hero data leaves the version list empty.
            // processHeroResponse then rejects it and shows the default hero.
            if (heroItemsOld != null && heroItemsOld.getHeroData() != null) {
                val heroVersionItems = HeroItems.HeroVersionItems()
                // The numeric version is stored as text and parsed back into a Long by
                // processHeroResponse.
                heroVersionItems.setVersion(heroItemsOld.getHeroData().getVersion().toString())
                heroItems.mData.mHeros.mHeroVersionItems.add(heroVersionItems)
                heroItems.mData.mHero.mHeroData = ArrayList()
                if (heroItemsOld.getHeroData().getHeroList() != null && !heroItemsOld.getHeroData().getHeroList().isEmpty()) {
                    for (hero in heroItemsOld.getHeroData().getHeroList()) {
                        heroItems.mData.mHero.mHeroData.add(getHeroData(hero))
                    }
                }
                // These setters hand the same objects back to their holders, so the getters return
                // the lists built above.
                heroItems.mData.mHero.setHeroData(heroItems.mData.mHero.mHeroData)
                heroItems.mData.setHero(heroItems.mData.mHero)
                heroItems.setData(heroItems.mData)
            }
            return heroItems
        }

        /**
         * Errors are only reported to performance analytics; no hero or default is shown from
         * here.
         */
        override fun onErrorResponse(response: HeroItemsOld?, exception: McDException?, telemetryData: PerfHttpErrorInfo?) {
            PerfAnalyticsInteractor.getInstance().reportException(exception, exception!!.message)
        }

        /**
         * A fresh HeroItems is passed in each time, so no state carries over between responses.
         */
        override fun onResponse(heroItemsOld: HeroItemsOld?, exception: McDException?, telemetryData: PerfHttpErrorInfo?) {
            val heroItems = HeroItems()
            processHeroResponse(convertHeroItemsJsonOldToNew(heroItemsOld, heroItems))
        }
    }

    inner class HeroDataResponseListener : McDListener<HeroItems> {

        override fun onErrorResponse(response: HeroItems?, exception: McDException?, telemetryData: PerfHttpErrorInfo?) {
            PerfAnalyticsInteractor.getInstance().reportException(exception, exception!!.message)
        }

        /**
         * New-format responses need no conversion and go straight to the version comparison.
         */
        override fun onResponse(heroItems: HeroItems?, exception: McDException?, telemetryData: PerfHttpErrorInfo?) {
            processHeroResponse(heroItems)
        }
    }
}
