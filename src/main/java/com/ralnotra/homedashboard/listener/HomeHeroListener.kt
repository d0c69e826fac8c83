package com.ralnotra.homedashboard.listener

import com.ralnotra.homedashboard.model.HeroItems

/**
 * Receives the hero presenter's output when it works without a view model.
 */
interface HomeHeroListener {
    fun setCurrentHero(hero: HeroItems.HeroData?)

    fun setHeroItems(heroItems: HeroItems?)

    fun getHeroItems(): HeroItems?

    fun triggerCachingService()

    fun triggerCurrentHeroCachingService()
}
