package com.ralnotra.app.campaigns.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.app.R
import com.ralnotra.app.UserDriver
import com.ralnotra.app.activities.CampaignActivity
import com.ralnotra.app.fragments.CampaignFragment
import com.ralnotra.app.util.FileDownloadService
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
import java.io.File

/**
 * Row kinds of a campaign page: a FAQ list shows its questions with their answers closed, and a
 * tap on a question's arrow opens its answer and closes the one open before; an image grid shows
 * two images a row, an odd last one across the row, and the winners' navigation shows only the
 * pages it names.
 */
@RunWith(RobolectricTestRunner::class)
class CampaignRowKindsTest {

    private val folder: File
        get() = FileDownloadService.contentFolderPath

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        File(folder, "update.json").writeText("{}")
        File(folder, "help.json").writeText(
            """{"pages":[{"pageName":"faq","items":[{"type":"list","items":[
                {"style":"FAQ","text":{"title":"How do I play?","text":"Collect the pieces."}},
                {"style":"FAQ","text":{"title":"When does it end?","text":"In May."}}]}]},
              {"pageName":"gallery","items":[{"type":"grid","images":[{"url":"a.png"},{"url":"b.png"},{"url":"c.png"}]},
                {"type":"winnerNav","nextWinnerPage":"week2"}]}]}"""
        )
    }

    @After
    fun tearDown() {
        File(folder, "update.json").delete()
        File(folder, "help.json").delete()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    private fun shown(view: View, into: MutableList<String> = mutableListOf()): List<String> {
        if (!view.isShown) return into
        if (view is TextView && view.text.isNotEmpty()) into.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) shown(view.getChildAt(i), into)
        return into
    }

    @Test
    fun aQuestionsArrowOpensItsAnswerAndClosesTheOther() {
        val activity = Robolectric.buildActivity(CampaignActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("rewardsapp://help"))).setup().get()
        UserDriver.idle()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.campaign_fragment_container) as CampaignFragment
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.campaign_recycler_view)
        val faq = list.findViewById<ViewGroup>(R.id.campaign_list_container)
        assertEquals(listOf("How do I play?", "When does it end?"), shown(faq))

        // The campaign list is not laid out inside the test window (as in CampaignScreenTest), so the
        // arrows are clicked directly.
        faq.getChildAt(0).findViewById<View>(R.id.campaign_list_icon).performClick()
        assertEquals(listOf("How do I play?", "Collect the pieces.", "When does it end?"), shown(faq))

        faq.getChildAt(1).findViewById<View>(R.id.campaign_list_icon).performClick()
        assertEquals(listOf("How do I play?", "When does it end?", "In May."), shown(faq))
    }

    @Test
    fun anImageGridSpansAnOddLastImageAndTheWinnersNavigationShowsTheNamedPage() {
        val activity = Robolectric.buildActivity(CampaignActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("rewardsapp://help/gallery"))).setup().get()
        UserDriver.idle()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.campaign_fragment_container) as CampaignFragment
        val page = fragment.requireView().findViewById<RecyclerView>(R.id.campaign_recycler_view)
        val grid = page.findViewById<RecyclerView>(R.id.campaign_image_grid)
        val spans = (grid.layoutManager as GridLayoutManager).spanSizeLookup
        assertEquals(3, grid.adapter!!.itemCount)
        assertEquals(listOf(1, 1, 2), (0 until 3).map { spans.getSpanSize(it) })
        assertEquals(View.GONE, page.findViewById<View>(R.id.winner_nav_previous).visibility)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.winner_nav_next).visibility)
    }
}
