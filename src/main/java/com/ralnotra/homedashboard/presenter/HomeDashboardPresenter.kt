/*
 * Declares the home dashboard presenter's operations. These fetch sections, menu categories, menu
 * types, recent and pending orders, record which sections and item ids have data or were shown,
 * and send section analytics.
 */
package com.ralnotra.homedashboard.presenter

import android.os.Bundle
import com.ralnotra.homedashboard.HomeDashboardConstants
import com.ralnotra.homedashboard.viewmodel.AnalyticViewModel

/**
 * Builds and orders the home dashboard's sections and tracks which of them have shown data.
 */
interface HomeDashboardPresenter {
    fun getPendingOrder()

    fun getAvailableSectionsCount(): Int

    fun getTotalSectionsCount(): Int

    fun fetchHomeSections()

    fun fetchMenuCategories()

    fun addSections(sectionName: String?, isDataAvailable: Boolean)

    /**
     * The result is nullable, so callers must handle a null reload state.
     */
    fun validateSectionCacheAvailability(): HomeDashboardConstants.HomeDashboardReloadState?

    fun isAllDataReceived(): Boolean

    fun isSectionEnabled(sectionName: String): Boolean

    fun sendAnalyticsSectionData(sectionName: String, analyticViewModel: AnalyticViewModel?, map: Map<String, Int>?, contentClass: String?)

    fun handleThankYouHeroAnalyticsEvent()

    fun addSectionDataId(sectionName: String, extras: Bundle?)

    fun setSectionTitleForAnalytics(sectionName: String, sectionTitle: String?)

    /**
     * Checks one item within a section by id, where isSectionDisplayed takes only the section
     * name.
     */
    fun isSectionDataDisplayed(sectionName: String, id: String): Boolean

    fun isSectionDisplayed(sectionName: String): Boolean

    fun getFirstVisibleSectionOnHero(): String?

    fun getContainerId(firstSectionOnHero: String?): Int

    fun cleanUp()

    fun initMarkerConfigAndMenuCategories()

    fun getMenuTypes()

    fun getRecentOrders()
}
