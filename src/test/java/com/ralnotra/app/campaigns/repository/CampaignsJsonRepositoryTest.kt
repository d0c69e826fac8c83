/*
 * Reads a campaign from a loopback HTTP server on a free port through the repository, then checks
 * the request path, the stored file and the parsed pages. setUp points the configured campaign
 * base URL at that server and puts a fresh network client into the repository's static field.
 * tearDown stops the server and writes the earlier client back, so other tests keep theirs.
 */
package com.ralnotra.app.campaigns.repository

import com.ralnotra.app.StartState
import com.ralnotra.app.campaigns.data.CampaignButton
import com.ralnotra.app.campaigns.data.CampaignHeadline
import com.ralnotra.app.campaigns.data.CampaignPageItem
import com.ralnotra.app.campaigns.repository.client.JsonFilesNetworkClient
import com.ralnotra.app.util.FileDownloadService
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.sun.net.httpserver.HttpServer
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File
import java.net.InetSocketAddress

/**
 * A campaign is downloaded from the campaign server the configuration names, kept on disk and
 * parsed into its pages: shared items stand in for their references, a reference to nothing is
 * dropped and an item type the app does not know is read as unknown.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CampaignsJsonRepositoryTest {

    private val start = StartState()

    private lateinit var server: HttpServer
    private val requested = mutableListOf<String>()

    /** The repository's server client, built once with the address configured when it was first used (an earlier test's). */
    private val client = CampaignsJsonRepository::class.java.getDeclaredField("updateJsonNetworkClient").apply { isAccessible = true }
    /**
     * Read when the test instance is built, before setUp replaces the field; tearDown writes it
     * back.
     */
    private val earlierClient = client.get(null)

    /**
     * Four items, and parsing keeps three of them: the headline, the button the "rules" reference
     * resolves to, and the unknown "hologram" type. The "nowhere" reference has no shared entry,
     * so it is dropped.
     */
    private val campaignJson = """{"version":"1",
        "shared":{"rules":{"type":"button","text":"Rules","url":"rewardsapp://summer/rules"}},
        "pages":[{"identifier":"intro","pageName":"intro","items":[
            {"type":"headline","headline":"Summer"},
            {"reference":"rules"},
            {"reference":"nowhere"},
            {"type":"hologram"}]}]}"""

    @Before
    fun setUp() {
        ApplicationContext.setContext(RuntimeEnvironment.getApplication(), false)
        // A trampoline main-thread scheduler runs the work on the calling thread, so blockingGet
        // returns without a looper.
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Every path gets the same campaign JSON, and each requested path is recorded for the
        // check on the request made.
        server.createContext("/") { exchange ->
            requested.add(exchange.requestURI.path)
            val body = campaignJson.toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        AppConfigurationManager.getConfiguration().loadConfiguration(
            """{"user_interface":{"campaigns":{"campaignBaseUrl":"http://127.0.0.1:${server.address.port}/"}}}"""
        )
        // The client is created after the configuration above is loaded, so it is built with this
        // server's port.
        client.set(null, JsonFilesNetworkClient())
        // A file left by an earlier run is removed, so the stored-file check depends on this
        // download.
        File(FileDownloadService.contentFolderPath, "summer.json").delete()
    }

    @After
    fun tearDown() {
        server.stop(0)
        client.set(null, earlierClient)
        RxAndroidPlugins.reset()
        start.restore()
    }

    @Test
    fun campaignIsDownloadedStoredAndParsedIntoItsPages() {
        val campaign = CampaignsJsonRepository.readFromNetwork("summer").blockingGet()

        // There is one request only: au/campaigns/summer.json under the base URL's root, for the
        // campaign name summer.
        assertEquals(listOf("/au/campaigns/summer.json"), requested)
        assertTrue(File(FileDownloadService.contentFolderPath, "summer.json").readText().contains("hologram"))
        assertEquals("1", campaign.version())
        // single() fails unless the campaign parsed into exactly one page.
        val items = campaign.pages.single().items!!
        assertEquals(3, items.size)
        assertEquals("Summer", (items[0] as CampaignHeadline).headline)
        assertEquals("rewardsapp://summer/rules", (items[1] as CampaignButton).url)
        assertTrue(items[2] is CampaignPageItem.CampaignPageItemUnknown)
    }
}
