package com.ralnotra.homedashboard.util

import com.ralnotra.homedashboard.activity.HomeDashboardActivity
import com.ralnotra.mcdcoreapp.helper.interfaces.HomeDashboardModuleInteractor

/**
 * The home dashboard module as the rest of the app sees it.
 */
class HomeDashboardModuleImpl : HomeDashboardModuleInteractor {

    override fun getHomeDashboardClass(): Class<*> {
        return HomeDashboardActivity::class.java
    }

    override fun isRecentFoundationalPendingOrderHeroAvailable(): Boolean {
        return OrderHeroHelper.isRecentFoundationalOrder()
    }
}
