/*
 * Declares the hero operations: fetching regional hero data for the current location, initialising
 * from a HeroItems list, caching the hero the UI shows, and choosing whether a new hero replaces
 * the previous one.
 */
package com.ralnotra.homedashboard.presenter

import com.ralnotra.homedashboard.model.HeroItems

/**
 * Chooses, caches and shows the hero of the home dashboard.
 */
interface HomeHeroPresenter {
    fun fetchCurrentLocationAndRegionalHeroData()

    fun getUICachedHero(): HeroItems.HeroData?

    fun getUiCachedOrDefaultHero(): HeroItems.HeroData?

    fun onHeroDownloaded(responseCode: Int)

    fun saveEvergreenHeroInCache()

    fun isHeroRightAndLeftButtonEnabled(hero: HeroItems.HeroData?): Boolean

    fun isHeroRequestInProgress(url: String?): Boolean

    /**
     * Both the candidate and the previously shown hero may be null.
     */
    fun shouldAnimateAndUpdate(hero: HeroItems.HeroData?, previousShownHero: HeroItems.HeroData?): Boolean

    fun updateUICachedHero(heroToCache: HeroItems.HeroData?)

    fun getCurrentHero(): HeroItems.HeroData?

    fun isVideoContent(content: HeroItems.BackgroundContent?): Boolean

    /**
     * The flag chooses whether content is downloaded while initialising.
     */
    fun initHero(heroList: HeroItems?, shouldDownloadContent: Boolean)

    fun checkAndShowHero()
}
