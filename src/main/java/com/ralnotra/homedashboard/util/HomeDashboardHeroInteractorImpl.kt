package com.ralnotra.homedashboard.util

import com.ralnotra.homedashboard.listener.HomeHeroListener
import com.ralnotra.homedashboard.model.HeroItems
import com.ralnotra.homedashboard.presenter.HomeHeroPresenterImpl
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.helper.interfaces.HomeDashboardHeroInteractor
import com.ralnotra.mcdcoreapp.listeners.McDAsyncListener

/**
 * The hero for the splash screen: loads the hero configuration through the hero presenter (which
 * hands its results to this listener) and tells which hero shows now.
 */
class HomeDashboardHeroInteractorImpl : HomeDashboardHeroInteractor, HomeHeroListener {

    private var presenter: HomeHeroPresenterImpl? = null
    private var heroItems: HeroItems? = null
    private var fetchListener: McDAsyncListener<Boolean>? = null

    override fun isHeroEnabled(): Boolean {
        return HeroSpotHelper.isHeroEnabled()
    }

    override fun isHeroEnabledForPendingCheckIn(): Boolean {
        return HeroSpotHelper.isHeroEnabledForPendingCheckIn()
    }

    /**
     * Answers true once the heroes are known and false when none could be had (hero off, no
     * network or a failed request); the listener hears one answer.
     */
    override fun fetchHeroItems(listener: McDAsyncListener<Boolean>?) {
        fetchListener = listener
        val heroPresenter = HomeHeroPresenterImpl(this)
        presenter = heroPresenter
        heroPresenter.checkAndShowHero()
        if (!AppCoreUtils.isNetworkAvailable() && heroItems == null) {
            answer(false)
        }
    }

    override fun getCurrentHeroId(listener: McDAsyncListener<Int>?) {
        listener?.onResponse(presenter?.getCurrentHero()?.classification?.id ?: -1, null, null)
    }

    override fun cleanUp() {
        presenter = null
        heroItems = null
        fetchListener = null
    }

    override fun setHeroItems(heroItems: HeroItems?) {
        this.heroItems = heroItems
        presenter?.initHero(heroItems, false)
        answer(heroItems != null)
    }

    override fun getHeroItems(): HeroItems? {
        return heroItems
    }

    override fun setCurrentHero(hero: HeroItems.HeroData?) {
        presenter?.setCurrentHero(hero)
        if (heroItems == null) {
            answer(false)
        }
    }

    override fun triggerCachingService() {
        // The splash screen shows no hero media, so nothing is downloaded here.
    }

    override fun triggerCurrentHeroCachingService() {
        // As above: the home hero section downloads the content when it shows the hero.
    }

    private fun answer(heroesKnown: Boolean) {
        val listener = fetchListener ?: return
        fetchListener = null
        listener.onResponse(heroesKnown, null, null)
    }
}
