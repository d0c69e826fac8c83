/*
 * Writes an update file into the download folder, runs DynamicMenuInterfaceImpl.adjustMenuEntries
 * on a single CAMPAIGN menu entry, and reads the keys the call set on that same map. setUp hands
 * ApplicationContext the Robolectric application before each test.
 */
package com.ralnotra.app.campaigns

import com.google.gson.internal.LinkedTreeMap
import com.ralnotra.app.util.FileDownloadService
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

/**
 * The campaign tab of the bottom menu follows the downloaded update file: its tab bar item fills
 * the entry while the item's criteria hold, and the entry is switched off otherwise.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DynamicMenuTest {

    @Before
    fun setUp() {
        ApplicationContext.setContext(RuntimeEnvironment.getApplication(), false)
    }

    /**
     * adjustMenuEntries fills the entry in place, so the same map is returned for the assertions.
     */
    private fun adjustWithUpdate(updateJson: String): Map<String, Any> {
        File(FileDownloadService.contentFolderPath, "update.json").writeText(updateJson)
        val entry = LinkedTreeMap<String, Any>()
        entry["feature_key"] = "CAMPAIGN"
        DynamicMenuInterfaceImpl().adjustMenuEntries(listOf(entry))
        return entry
    }

    @Test
    fun campaignEntryTakesTheTabBarItemOfTheUpdate() {
        val entry = adjustWithUpdate(
            """{"tabBarItems":[{"label":"Summer","imageURL":"icon.png","selectedImageURL":"icon_on.png",
               "campaignName":"summer","criteria":{}}]}"""
        )
        assertEquals(true, entry["enabled"])
        assertEquals("Summer", entry["title"])
        // icon_selected takes the item's selectedImageURL.
        assertEquals("icon_on.png", entry["icon_selected"])
        assertEquals("rewardsapp://summer", entry["link"])
    }

    @Test
    fun campaignEntryIsOffOutsideTheItemsDates() {
        val entry = adjustWithUpdate(
            """{"tabBarItems":[{"label":"Summer","imageURL":"icon.png","selectedImageURL":"icon_on.png",
               "deeplink":"rewardsapp://summer",
               "criteria":{"dateRanges":[{"startTime":"01.06.2020 00:00","endTime":"01.09.2020 00:00"}]}}]}"""
        )
        // The current time falls outside the item's only date range, so the entry is disabled even
        // though a deeplink is given.
        assertEquals(false, entry["enabled"])
    }
}
