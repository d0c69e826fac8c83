/*
 * Tests the bonus coupon grid and its details screen under Robolectric, using coupon and metadata
 * files written straight into the download folder. storeBonusBook writes an update file whose
 * versions c1 and m1 match the hashes of the coupons and metadata files, so those stored files are
 * read as current; removeBonusBook deletes all three afterwards. The tests poll the main looper
 * with idleUntil or UserDriver.awaitTrue because the data loads off the main thread. One test
 * instead points the campaign base URL at the TestBackend server and swaps repository clients by
 * reflection, putting them back in a finally block.
 */
package com.ralnotra.app.bonus

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.appcompat.view.menu.MenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralnotra.app.StartState
import com.ralnotra.app.TestBackend
import com.ralnotra.app.UserDriver
import com.ralnotra.app.UserDriver.views
import com.ralnotra.app.R
import com.ralnotra.app.bonus.dealsinterop.BonusTeaserCustomDealProvider
import com.ralnotra.app.bonus.ui.BonusDealDetailsActivity
import com.ralnotra.app.bonus.ui.BonusDealListActivity
import com.ralnotra.app.campaigns.repository.CouponsJsonRepository
import com.ralnotra.app.campaigns.repository.UpdateJsonRepository
import com.ralnotra.app.campaigns.repository.client.JsonFilesNetworkClient
import com.ralnotra.app.campaigns.repository.storage.SingleDataStorage
import com.ralnotra.app.util.FileDownloadService
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.offer.adapter.CustomDealsItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URL

/**
 * The bonus book: the campaign tab's link rewardsapp://bonus_deals opens the coupon grid, built from
 * the stored coupons and bonus metadata (versions named by the stored update file); a tapped coupon
 * opens its details, which open at that coupon with the text of its extra data. From the start, the
 * campaign tab that names the bonus deals opens the grid with that tab selected.
 */
@RunWith(RobolectricTestRunner::class)
class BonusDealListTest {

    /**
     * The files storeBonusBook writes, all deleted after each test.
     */
    private val files = listOf("update.json", "coupons.json", "bonusbook_meta.json")

    @Before
    fun storeBonusBook() {
        val dir = FileDownloadService.contentFolderPath
        // The versions named here match the hash fields of the two files written next.
        File(dir, "update.json").writeText("""{"coupons":"c1","bonusbook_meta":"m1"}""")
        File(dir, "coupons.json").writeText("""{"hash":"c1","baseURL":"https://img.example/","coupons":[
            {"id":11,"campaignId":"b1","description":"Two burgers","size":0,"allImages":{}},
            {"id":12,"campaignId":"b1","description":"Fries","size":0,"allImages":{}}]}""")
        // Only coupon 12 has extra data, and its title and disclaimer are what the details screen
        // shows. promoPosition bottom is why hasPositionTop is false in the teaser test.
        File(dir, "bonusbook_meta.json").writeText("""{"hash":"m1","promoPosition":"bottom",
            "promos":[{"title":"Summer","url":"mcdmobileapp://bonus_deals"}],
            "couponExtras":[{"id":"12","title":"Large fries","copy":"Any size","disclaimer":"One per visit"}]}""")
    }

    @After
    fun removeBonusBook() {
        files.forEach { File(FileDownloadService.contentFolderPath, it).delete() }
    }

    /**
     * Idles the main looper and checks done up to 50 times, sleeping 100 ms between checks, so
     * background loads get about five seconds. If done never holds it returns without failing, and
     * the assertions after it fail instead.
     */
    private fun idleUntil(done: () -> Boolean) {
        for (i in 1..50) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(100)
        }
    }

    @Test
    fun tabLinkOpensCouponGridAndCouponOpensItsDetails() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("rewardsapp://bonus_deals")).addCategory(Intent.CATEGORY_DEFAULT)
        val app = RuntimeEnvironment.getApplication()
        // The link must resolve through the manifest to the grid activity.
        assertEquals(BonusDealListActivity::class.java.name, app.packageManager.resolveActivity(link, 0)!!.activityInfo.name)

        val list = Robolectric.buildActivity(BonusDealListActivity::class.java, link).setup().get()
        val grid = list.findViewById<RecyclerView>(R.id.bonus_deal_list)
        idleUntil { grid.adapter!!.itemCount == 2 }
        // The RecyclerView only creates tile views when it is laid out, so it is measured and laid
        // out at 1080 x 1920 before a tile is clicked.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 1080, 1920)
        // The second tile is coupon 12, so the details intent must carry id 12.
        grid.getChildAt(1).performClick()
        val details = shadowOf(app).nextStartedActivity
        assertEquals(BonusDealDetailsActivity::class.java.name, details.component!!.className)
        assertEquals(12, details.getIntExtra(BonusDealDetailsActivity.EXTRA_COUPON_ID, -1))

        val detailsActivity = Robolectric.buildActivity(BonusDealDetailsActivity::class.java, details).setup().get()
        val pager = detailsActivity.findViewById<ViewPager>(R.id.bonus_deal_pager)
        idleUntil { pager.adapter!!.count == 2 }
        // The pager holds both coupons and opens at index 1, the position of coupon 12.
        assertEquals(1, pager.currentItem)
        // The title and disclaimer come from couponExtras entry 12, not from the coupon's own
        // description.
        assertEquals("Large fries", detailsActivity.findViewById<TextView>(R.id.coupon_title).text.toString())
        assertEquals("One per visit", detailsActivity.findViewById<TextView>(R.id.coupon_disclaimer).text.toString())
    }

    @Test
    fun theBonusDealsCampaignTabFromHomeOpensTheGridWithItsTabSelected() {
        val start = StartState()
        // Overwrites the stored update with a tab bar item for the bonus_deals campaign; the other
        // two files from storeBonusBook stay as written.
        File(FileDownloadService.contentFolderPath, "update.json").writeText("""{"coupons":"c1","bonusbook_meta":"m1",
            "tabBarItems":[{"label":"Bonus","imageURL":"tab.png","selectedImageURL":"tab.png","campaignName":"bonus_deals","criteria":{}}]}""")
        try {
            val home = UserDriver.startHome()
            // Taps the bottom-menu item with id 12, the same item the grid is then checked to have
            // selected.
            UserDriver.tap(views(home.window.decorView).first { it is MenuView.ItemView && it.itemData?.itemId == 12 })
            val list = Robolectric.buildActivity(BonusDealListActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
            assertTrue(list.findViewById<BottomNavigationView>(com.ralnotra.mcdcoreapp.R.id.navigation).menu.findItem(12).isChecked)
            val grid = list.findViewById<RecyclerView>(R.id.bonus_deal_list)
            idleUntil { grid.adapter!!.itemCount == 2 }
            assertEquals(2, grid.adapter!!.itemCount)
        } finally {
            // Restored in finally, so a failed assertion still resets the app state.
            start.restore()
        }
    }

    /**
     * The stand-in's coupons (campaign content at the configured campaignBaseUrl) name their image: each tile of the grid
     * that rewardsapp://bonus_deals opens shows the picture the stand-in serves in place of the placeholder, and each
     * tapped tile's details show the coupon's title image.
     */
    @Test
    fun theStandInsCouponTilesShowTheirImages() {
        val start = StartState()
        val port = TestBackend.start().port()
        // Campaign content is then read from the TestBackend server on the port it chose.
        AppConfigurationManager.getInstance().loadConfiguration(
            """{"user_interface":{"campaigns":{"campaignBaseUrl":"http://127.0.0.1:$port/campaigns/"}}}"""
        )
        // Keeps the original static updateJsonNetworkClient of both repositories, keyed by Field,
        // so finally can set each one back.
        val clients = listOf(UpdateJsonRepository::class.java, CouponsJsonRepository::class.java)
            .map { it.getDeclaredField("updateJsonNetworkClient").apply { isAccessible = true } }.associateWith { it.get(null) }
        try {
            // Made again for the stand-in (built once, with the address the app started with), the start's download runs
            // again; the metadata's client is a val: its file is stored as its download stores it.
            clients.keys.forEach { it.set(null, JsonFilesNetworkClient()) }
            UpdateJsonRepository.forceNetworkUpdate()
            // Waits until the stored update no longer names coupons version c1, which shows the
            // server's update has replaced the file from storeBonusBook.
            UserDriver.awaitTrue("the stand-in's update") { UpdateJsonRepository.readFromFileSynchronously()?.coupons != "c1" }
            // The metadata is fetched directly over HTTP and stored under the file name the grid
            // reads.
            File(FileDownloadService.contentFolderPath, "bonusbook_meta.json")
                .writeText(URL("http://127.0.0.1:$port/campaigns/au/bonusbook_meta.json").readText())

            val opened = UserDriver.openLink("rewardsapp://bonus_deals")
            // openLink can land on the grid itself or on an activity that then starts it;
            // nextActivity follows the second case.
            val list = if (opened is BonusDealListActivity) opened else UserDriver.nextActivity(opened)!!
            val grid = list.findViewById<RecyclerView>(R.id.bonus_deal_list)
            UserDriver.awaitTrue("two tiles with their image") {
                // Counts only visible feature images holding a BitmapDrawable, so placeholders do
                // not pass for loaded images.
                views(grid).filter { it.id == R.id.featureImage && it.isShown && (it as ImageView).drawable is BitmapDrawable }.size == 2
            }
            // Each tile opens its details, whose title image (a coupon's title_ID.png of the stand-in) shows.
            for (tile in views(grid).filter { it.id == R.id.featureImage }) {
                UserDriver.tap(tile)
                val details = UserDriver.nextActivity(list)!!
                // The pager page is found by its tag, which is the intent's coupon id as a Long.
                val page = details.findViewById<View>(R.id.bonus_deal_pager)
                    .findViewWithTag<View>(details.intent.getIntExtra(BonusDealDetailsActivity.EXTRA_COUPON_ID, -1).toLong())
                UserDriver.awaitTrue("the title image") {
                    // A drawable plus a positive height means the title image has loaded and been
                    // laid out.
                    page.findViewById<ImageView>(R.id.titleImage).let { it.drawable != null && it.height > 0 }
                }
                // Going back returns to the grid, so the next tile is tapped from there.
                UserDriver.pressBack(details as androidx.activity.ComponentActivity)
            }
        } finally {
            // Puts each repository's original client back, whether or not the test passed.
            clients.forEach { (field, client) -> field.set(null, client) }
            // The stand-in's update leaves the repository's memory: the next test reads its own stored one.
            (UpdateJsonRepository::class.java.getDeclaredField("memoryStorage").apply { isAccessible = true }.get(null) as SingleDataStorage<*>).delete()
            start.restore()
        }
    }

    @Test
    fun teaserProviderDeliversOneDealPerPromoOnceAMetadataVersion() {
        val provider = BonusTeaserCustomDealProvider()
        val delivered = mutableListOf<List<CustomDealsItem>>()
        val listener = object : CustomDealsItem.CustomDealListener {
            override fun onCustomDealsLoaded(customDeals: List<CustomDealsItem>) {
                delivered.add(customDeals)
            }
        }
        provider.loadCustomDeals(listener)
        idleUntil { delivered.isNotEmpty() }
        // A second load with the same listener. The sleep and idle after it give it time to
        // deliver, so a single delivery shows that metadata version m1 is not delivered twice.
        provider.loadCustomDeals(listener)
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()

        // One promo in the metadata gives one deal in the single delivery.
        assertEquals(listOf(1), delivered.map { it.size })
        assertEquals("Summer", (delivered[0][0] as BonusTeaserCustomDealProvider.BonusDealsItem).getPromoTeaser().title)
        // Follows promoPosition bottom in the stored metadata.
        assertFalse(provider.hasPositionTop())
    }
}
