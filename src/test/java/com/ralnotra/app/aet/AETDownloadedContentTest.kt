/*
 * One test seeds the cached campaign list under AET_DLC_JSON_RESPONSE and writes a playlist file.
 * It then probes dlcCompleted with each condition broken in turn: an unlisted campaign, a missing
 * file and a file that is not JSON. The @After hook removes both the cached key and the storage
 * root, since both are shared state that would otherwise reach other tests.
 */
package com.ralnotra.app.aet

import com.ralnotra.app.aet.activities.AETBaseActivity
import com.ralnotra.mcdcoreapp.aet.util.DLCHandlerService
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * A campaign's content counts as downloaded only when the downloaded campaign list names the
 * campaign and its playlist file, under the campaign's assets folder, holds valid JSON.
 */
@RunWith(RobolectricTestRunner::class)
class AETDownloadedContentTest {

    @After
    fun clear() {
        DataSourceHelper.getLocalCacheManagerDataSource().remove("AET_DLC_JSON_RESPONSE")
        File(DLCHandlerService.storageRoot).deleteRecursively()
    }

    @Test
    fun campaignIsDownloadedOnlyWithListedCampaignAndValidPlaylist() {
        DataSourceHelper.getLocalCacheManagerDataSource().putString("AET_DLC_JSON_RESPONSE", """[{"campaign":"poll1"}]""")
        val assets = File(DLCHandlerService.buildPathToAssets("poll1"))
        assets.mkdirs()
        // A minimal JSON object is enough for the file to count as valid.
        File(assets, "playlist.json").writeText("""{"items":[]}""")

        assertTrue(AETBaseActivity.dlcCompleted("poll1", "playlist.json"))
        assertFalse(AETBaseActivity.dlcCompleted("poll2", "playlist.json"))
        assertFalse(AETBaseActivity.dlcCompleted("poll1", "missing.json"))
        // Rewriting the same file as non-JSON flips the result to false, so the check re-reads the
        // file on each call instead of keeping an earlier true.
        File(assets, "playlist.json").writeText("not json")
        assertFalse(AETBaseActivity.dlcCompleted("poll1", "playlist.json"))
    }
}
