package com.ralnotra.app.aet

import android.content.Intent
import android.webkit.WebView
import com.ralnotra.app.R
import com.ralnotra.app.UserDriver
import com.ralnotra.app.aet.activities.AETSweepsActivity
import com.ralnotra.mcdcoreapp.aet.util.DLCHandlerService
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File

/**
 * The AET sweeps screen (its campaign's downloaded sweeps.json; no code opens it, see the README):
 * it shows the web page that the content names (its toolbar icon is left out: Robolectric cannot
 * decode a file there on this JDK); a campaign asking for a later app version than this one shows
 * no page and offers the app's update.
 */
@RunWith(RobolectricTestRunner::class)
class AETSweepsTest {

    private val campaign = "sweepscampaign"

    private fun open(): AETSweepsActivity {
        val assets = File(DLCHandlerService.buildPathToAssets(campaign))
        assets.mkdirs()
        File(assets, "sweeps.json").writeText("""{"webpage":{"url":"https://sweeps.example/enter"}}""")
        val intent = Intent(RuntimeEnvironment.getApplication(), AETSweepsActivity::class.java).putExtra("campaign", campaign)
        return Robolectric.buildActivity(AETSweepsActivity::class.java, intent).setup().get().also { UserDriver.idle() }
    }

    @After
    fun clear() {
        DataSourceHelper.getLocalCacheManagerDataSource().remove("AET_DLC_JSON_RESPONSE")
        File(DLCHandlerService.storageRoot).deleteRecursively()
    }

    @Test
    fun showsTheSweepsPage() {
        val activity = open()
        val page = activity.findViewById<WebView>(R.id.sweeps_web_view)
        assertEquals("https://sweeps.example/enter", shadowOf(page).lastLoadedUrl)
    }

    @Test
    fun aCampaignForALaterAppVersionOffersTheUpdateInstead() {
        DataSourceHelper.getLocalCacheManagerDataSource().putString("AET_DLC_JSON_RESPONSE", """[{"campaign":"$campaign","min_version":"99.0.0"}]""")
        val activity = open()
        assertNull(activity.findViewById<WebView>(R.id.sweeps_web_view))
        assertEquals(activity.getString(R.string.app_upgrade_title), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title.toString())
    }
}
