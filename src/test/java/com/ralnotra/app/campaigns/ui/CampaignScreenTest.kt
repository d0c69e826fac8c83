package com.ralnotra.app.campaigns.ui

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.internal.LinkedTreeMap
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralnotra.app.R
import com.ralnotra.app.StartState
import com.ralnotra.app.TestBackend
import com.ralnotra.app.UserDriver
import androidx.appcompat.view.menu.MenuView
import com.ralnotra.app.UserDriver.views
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import com.ralnotra.app.activities.CampaignActivity
import com.ralnotra.app.campaigns.DynamicMenuInterfaceImpl
import com.ralnotra.app.campaigns.repository.CampaignsJsonRepository
import com.ralnotra.app.campaigns.repository.UpdateJsonRepository
import com.ralnotra.app.campaigns.repository.client.JsonFilesNetworkClient
import com.ralnotra.app.fragments.CampaignFragment
import com.ralnotra.app.fragments.CampaignOverLayFragment
import com.ralnotra.app.util.FileDownloadService
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The campaign tab's link (rewardsapp://<campaign>) opens CampaignActivity, which shows the
 * campaign's first page whose criteria are met: its headline, then its items, the items of a box
 * each in a row; a button's identifier:// link opens that page of the campaign on top. From the
 * home's campaign tab, a shake surprise on a phone without an accelerometer: its badge's tap opens
 * the surprise popup, whose close dismisses it; one a day. A button's overlay link opens the
 * campaign's overlay, which its close button closes; a link to an overlay the campaign lacks opens none.
 * From the start on the shipped configuration, the campaign content comes from the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class CampaignScreenTest {

    private val folder: File
        get() = FileDownloadService.contentFolderPath

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        File(folder, "update.json").writeText("{}")
        File(folder, "autumn.json").writeText(
            """{"pages":[
                {"pageName":"over","criteria":{"dateRanges":[{"startTime":"01.06.2020 00:00","endTime":"01.09.2020 00:00"}]},
                 "headline":{"headline":"Summer is over"},"items":[]},
                {"pageName":"intro","headline":{"headline":"Autumn"},"items":[
                    {"type":"box","text":{"text":{"text":"Collect leaves"}},"button":{"text":"Rules","url":"identifier://rules"}}]},
                {"pageName":"rules","headline":{"headline":"Rules"},"items":[{"type":"text","text":{"text":"One per day"}}]}]}"""
        )
    }

    @After
    fun tearDown() {
        File(folder, "update.json").delete()
        File(folder, "autumn.json").delete()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    private fun texts(activity: CampaignActivity): List<String> {
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.campaign_fragment_container) as CampaignFragment
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.campaign_recycler_view)
        val shown = mutableListOf<String>()
        for (i in 0 until list.childCount) {
            collect(list.getChildAt(i), shown)
        }
        return shown
    }

    private fun collect(view: View, shown: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView) shown.add(view.text.toString())
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), shown)
    }

    @Test
    fun campaignTabLinkOpensTheFirstCurrentPageAndItsButtonOpensTheNamedPage() {
        val entry = LinkedTreeMap<String, Any>()
        entry["title"] = "Autumn"
        entry["link"] = "rewardsapp://autumn"
        val navigation = BottomNavigationView(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_McD))
        DynamicMenuInterfaceImpl().checkAndAddBottomMenu(false, false, entry, 9, navigation)
        val intent = navigation.menu.findItem(9).intent
        val resolved = RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0)
        assertEquals(CampaignActivity::class.java.name, resolved?.activityInfo?.name)

        val activity = Robolectric.buildActivity(CampaignActivity::class.java, intent.setClassName(RuntimeEnvironment.getApplication(), resolved!!.activityInfo.name)).setup().get()
        assertEquals(listOf("Autumn", "Collect leaves", "Rules"), texts(activity))

        val button = (activity.supportFragmentManager.findFragmentById(R.id.campaign_fragment_container) as CampaignFragment)
            .requireView().findViewById<View>(R.id.campaign_button)
        UserDriver.tap(button)
        assertEquals(listOf("Rules", "One per day"), texts(activity))
    }

    @Test
    fun aPageTheCampaignDoesNotHoldShowsTheCampaignErrorPage() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("rewardsapp://autumn/nowhere"))
        val activity = Robolectric.buildActivity(CampaignActivity::class.java, intent).setup().get()
        assertEquals(
            listOf("Oops!", "This campaign can't be shown right now. Please try again later.", "Something went wrong. Please try again later."),
            texts(activity)
        )
    }

    @Test
    fun theShakeSurpriseBadgeOpensItsPopupWhoseCloseDismissesItOnceADay() {
        val start = StartState()
        File(folder, "shake.json").writeText(
            """{"sharedConfiguration":{"shakeSurprise":{"identifier":"shake1","maxShakesPerDay":1,"fallbackBadgeURL":"badge.png",
                 "fallbackClickableBadgeURL":"tap.png","confettiColors":["#FFCC00"],
                 "guestConfiguration":{"disclaimer":"One surprise a day","button":{"text":"Collect","url":"identifier://prize"}}}},
               "pages":[{"pageName":"stage","headline":{"headline":"Shake it"},"stageOverlay":{"type":"shakeSurprise","surpriseImageURL":"gift.png"},"items":[]},
                 {"pageName":"prize","headline":{"headline":"Your prize"},"items":[]}]}"""
        )
        try {
            val activity = openFromHome("rewardsapp://shake/stage")
            val badge = activity.findViewById<View>(R.id.campaign_stage_shake_badge)
            UserDriver.tap(badge)
            val popup = ShadowDialog.getLatestDialog()
            assertTrue(popup.isShowing)
            assertEquals("One surprise a day", popup.findViewById<TextView>(R.id.popup_disclaimer).text.toString())
            assertEquals("Collect", popup.findViewById<TextView>(R.id.campaign_button).text.toString())

            UserDriver.tap(popup.findViewById(R.id.popup_close))
            assertFalse(popup.isShowing)
            // The day's one surprise is used: the badge opens none.
            UserDriver.tap(badge)
            assertSame(popup, ShadowDialog.getLatestDialog())
            assertFalse(popup.isShowing)
        } finally {
            File(folder, "shake.json").delete()
            start.restore()
        }
    }

    @Test
    fun anOverlayOpenedByItsLinkClosesWithItsCloseButtonAndOneTheCampaignLacksOpensNone() {
        val start = StartState()
        // A name of its own: the repository keeps a campaign read in memory for the process (CampaignRowKindsTest's "rules").
        File(folder, "houserules.json").writeText(
            """{"pages":[{"pageName":"intro","items":[{"type":"button","text":"Rules","url":"overlay://rules"},
                 {"type":"button","text":"Prizes","url":"overlay://prizes"}]}],
               "overlays":{"rules":{"headline":{"text":{"text":"The rules"}},"text":{"text":{"text":"One entry a day"}}}}}"""
        )
        try {
            val activity = openFromHome("rewardsapp://houserules/intro")
            val button = { text: String ->
                val shown = views(activity.window.decorView).filterIsInstance<TextView>()
                shown.firstOrNull { it.id == R.id.campaign_button && it.text == text } ?: throw AssertionError("$text not in " + shown.map { it.text })
            }
            UserDriver.tap(button("Rules"))
            val overlay = activity.supportFragmentManager.findFragmentByTag("rules") as CampaignOverLayFragment
            val items = overlay.requireView().findViewById<View>(R.id.campaign_overlay_items)
            assertEquals(listOf("The rules", "One entry a day"), views(items).filterIsInstance<TextView>().map { it.text.toString() })

            UserDriver.tap(overlay.requireView().findViewById(R.id.campaign_overlay_close))
            assertEquals(null, activity.supportFragmentManager.findFragmentByTag("rules"))
            // An overlay the campaign does not hold opens nothing; the page stays.
            UserDriver.tap(button("Prizes"))
            assertTrue(activity.supportFragmentManager.fragments.none { it is CampaignOverLayFragment })
            assertEquals("intro", (activity.supportFragmentManager.findFragmentById(R.id.campaign_fragment_container) as CampaignFragment).currentPageIdentifier())
        } finally {
            File(folder, "houserules.json").delete()
            start.restore()
        }
    }

    /**
     * From the app's start, the stand-in's campaigns (its seed): the update that the start downloads
     * names the campaign tab, whose page shows its headline, text and button; the button's
     * rewardsapp:// link opens the other campaign. The screens after home keep the tab (the ids that
     * home's bar records). A link to a campaign that the server does not hold shows the error page.
     */
    @Test
    fun theServedCampaignTabOpensItsPageWhoseButtonOpensTheOtherCampaign() {
        val start = StartState()
        val clients = campaignClients()
        AppConfigurationManager.getInstance().loadConfiguration(
            """{"user_interface":{"campaigns":{"campaignBaseUrl":"http://127.0.0.1:${TestBackend.start().port()}/campaigns/"}}}"""
        )
        try {
            // The clients are built once, with the address configured when the app started (McDMarketApplication,
            // whose download went there): made again for the stand-in, the start's download runs again.
            clients.keys.forEach { it.set(null, JsonFilesNetworkClient()) }
            UpdateJsonRepository.forceNetworkUpdate()
            val activity = tapCampaignTab("Harvest days")
            assertEquals(listOf("Harvest days", "A stamp for every visit this autumn.", "Winter games"), texts(activity))
            val bar = activity.findViewById<BottomNavigationView>(com.ralnotra.mcdcoreapp.R.id.navigation)
            assertEquals("Harvest days", bar.menu.findItem(12)?.title)

            UserDriver.tap(activity.findViewById(R.id.campaign_button))
            assertEquals(listOf("Winter games", "A new game every day in December.", "Back to Harvest days"), texts(activity))

            val unknown = Intent(Intent.ACTION_VIEW, Uri.parse("rewardsapp://frost"))
            val error = Robolectric.buildActivity(CampaignActivity::class.java, unknown).setup().get()
            assertEquals(listOf("Oops!", "This campaign can't be shown right now. Please try again later."), texts(error).take(2))
        } finally {
            clients.forEach { (field, client) -> field.set(null, client) }
            listOf("harvest.json", "snowfall.json").forEach { File(folder, it).delete() }
            start.restore()
        }
    }

    /** The campaign repositories' server clients, with the ones they hold. */
    private fun campaignClients() = listOf(UpdateJsonRepository::class.java, CampaignsJsonRepository::class.java)
        .map { it.getDeclaredField("updateJsonNetworkClient").apply { isAccessible = true } }
        .associateWith { it.get(null) }

    /**
     * From the app's start: the downloaded campaign update names the campaign tab with its link; the
     * home's campaign tab opens the link's screen, the campaign page.
     */
    private fun openFromHome(link: String): CampaignActivity {
        File(folder, "update.json").writeText(
            """{"tabBarItems":[{"label":"Campaign","imageURL":"tab.png","selectedImageURL":"tab.png","deeplink":"$link","criteria":{}}]}"""
        )
        return tapCampaignTab("Campaign")
    }

    private fun tapCampaignTab(title: String): CampaignActivity {
        val home = UserDriver.startHome()
        val bar = home.findViewById<BottomNavigationView>(com.ralnotra.mcdcoreapp.R.id.navigation)
        UserDriver.tap(views(bar).first { it is MenuView.ItemView && it.itemData?.itemId == 12 && it.itemData?.title == title })
        val tabLink = shadowOf(home).nextStartedActivity
        val screen = home.packageManager.resolveActivity(tabLink, 0)!!.activityInfo.name
        assertEquals(CampaignActivity::class.java.name, screen)
        return Robolectric.buildActivity(CampaignActivity::class.java, tabLink.setClassName(home, screen)).setup().get().also { UserDriver.idle() }
    }
}
