package com.ralnotra.homedashboard.presenter

import com.ralnotra.androidsdk.restaurant.network.model.StoreMenuTypeCalendar
import com.ralnotra.homedashboard.viewmodel.MenuViewModel

/**
 * Loads the menu categories of the home menu section for the current day part.
 */
interface HomeMenuSectionPresenter {
    fun shouldUpdateDayPartChanges(storeMenuTypeCalendar: StoreMenuTypeCalendar)

    fun shouldAnimateAndUpdate(menuCardsHome: List<MenuViewModel>?): Boolean

    fun fetchData()

    fun cleanUp()

    fun addFullMenuData(menuList: MutableList<MenuViewModel>)

    fun onStop()
}
