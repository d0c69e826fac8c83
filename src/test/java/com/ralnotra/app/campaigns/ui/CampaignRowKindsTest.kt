package com.ralnotra.app.campaigns.ui

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.view.menu.MenuView
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.account.activity.LoginRegistrationTabActivity
import com.ralnotra.app.R
import com.ralnotra.app.StartState
import com.ralnotra.app.TestBackend
import com.ralnotra.app.UserDriver
import com.ralnotra.app.UserDriver.views
import com.ralnotra.app.activities.CampaignActivity
import com.ralnotra.app.campaigns.monopoly.MonopolyJackpot
import com.ralnotra.app.campaigns.ui.view.CodeEntryFieldView
import com.ralnotra.app.campaigns.ui.viewmodel.JackpotFlowData
import com.ralnotra.app.fragments.CampaignFragment
import com.ralnotra.app.fragments.CampaignOverLayFragment
import com.ralnotra.app.util.FileDownloadService
import com.ralnotra.mcdcoreapp.common.view.HomePaginationLinearLayout
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import android.Manifest
import android.os.Looper
import android.app.ActivityManager
import android.content.pm.ConfigurationInfo
import android.content.pm.PackageInfo
import com.ralnotra.app.campaigns.ar.McdARActivity
import com.ralnotra.app.campaigns.ar.model.ARObjInfo
import android.widget.ImageView
import com.ralnotra.app.campaigns.ui.view.ScratchView
import android.provider.Settings
import com.ralnotra.app.campaigns.ui.view.InteractionAreaView
import com.ralnotra.app.campaigns.ui.view.StageVideoView
import java.time.Duration
import android.hardware.Camera
import androidx.viewpager.widget.ViewPager
import io.reactivex.schedulers.TestScheduler
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowCamera
import java.util.concurrent.TimeUnit
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.InetSocketAddress

/**
 * Row kinds of a campaign page, each page opened from the app's start by the home's campaign tab
 * (named, with its link, by the downloaded campaign update): a FAQ list shows its questions (also those written inside their text) with their answers closed, and a
 * tap on a question's arrow opens its answer and closes the one open before; an image grid shows
 * two images a row, an odd last one across the row, and the winners' navigation shows only the
 * pages it names. A button's overlay link opens the campaign's overlay. A campaign form (verification) sent signed out opens sign-in and sends nothing. A raffle
 * form's button sends the user's entry and, once the raffle counts the user in, opens the form's
 * confirmation page. A participation form (a system form) sent from its overlay posts the entry to the
 * form's participation address and opens its confirmation page. A
 * code typed in a code entry row and sent (signed in) reaches the item's upload url; its success opens the
 * confirmation page. A Monopoly code is sent once the terms are accepted: a refused code shows the
 * server's message, a winning one opens the item's page for the win. The donation row keeps the
 * part of the won jackpot chosen (half, or an amount typed in; 0 is refused). A Lipton code row shows
 * a field a character and, signed out, its submit opens sign-in. The street wallet lists the streets
 * of the user's state as the server gives them. A slider shows a card a page, its dots following the
 * pager, and a card's tap opens its page. The win list shows the prizes of the user's state; a won
 * jackpot opens the jackpot page. A connected carousel shows the user's recent prizes, the centre
 * one's button text below. A jackpot code sent from the code entry row opens the jackpot
 * count-down, which shows the seconds left in the server's minute; at its end a win of the draw
 * entered opens the jackpot page. The camera row takes a picture and opens its page. A
 * connected interactive video reads its prize; a tap on it plays the prize's reveal video, records the
 * participation, and at the video's end the prize shows. An AR button (no AR support) opens the fallback page.
 * An overlay shows its media as the page's media rows. A page's stage media shows on the layers behind its rows.
 * An image row shows its picture; a scratch card scratched enters the user and shows what it hid (its image and reveal items); a form's code
 * field sends its code with the entry (a short one is refused), as a form's typed text and picked image option do (missing
 * required ones show their errors); the jackpot row counts down the draw's minute and a
 * jackpot code sent enters the draw. An AR button where ARCore is present opens the AR screen, which back leaves.
 */
@RunWith(RobolectricTestRunner::class)
class CampaignRowKindsTest {

    /**
     * Built with the test instance, before setUp changes anything; tearDown restores it last,
     * after the files and scheduler hooks are cleaned up.
     */
    private val start = StartState()

    /**
     * A getter, so each use reads FileDownloadService.contentFolderPath afresh. The campaign files
     * are written there and read when a link is opened.
     */
    private val folder: File
        get() = FileDownloadService.contentFolderPath

    @Before
    fun setUp() {
        // Trampoline IO and main-thread schedulers run subscribeOn and observeOn work on the
        // calling thread, so most effects of a tap can be asserted right after it. openPage can
        // swap the IO one for a TestScheduler.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        // An empty update until openPage overwrites it with the tab its test needs; tearDown
        // deletes it.
        File(folder, "update.json").writeText("{}")
        // faq comes first, so a link to help without a page path opens it. gallery has three
        // images, an odd count, and a winners' navigation that names only a next page.
        File(folder, "help.json").writeText(
            """{"pages":[{"pageName":"faq","items":[{"type":"list","items":[
                {"style":"FAQ","title":"How do I play?","text":"Collect the pieces."},
                {"style":"FAQ","title":"When does it end?","text":"In May."}]}]},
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
        start.restore()
    }

    /**
     * Walks the tree depth-first in child order and collects the text of each shown, non-empty
     * TextView; buttons, check boxes and edit fields count too. isShown is false when the view or
     * any ancestor is not visible, so a hidden subtree adds nothing. With both answers closed, the
     * FAQ list gives only the two titles.
     */
    private fun shown(view: View, into: MutableList<String> = mutableListOf()): List<String> {
        if (!view.isShown) return into
        if (view is TextView && view.text.isNotEmpty()) into.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) shown(view.getChildAt(i), into)
        return into
    }

    @Test
    fun aQuestionsArrowOpensItsAnswerAndClosesTheOther() {
        // The activity is not needed here; the recycler view holds the faq page's rows.
        val (_, list) = openPage("rewardsapp://help")
        val faq = list.findViewById<ViewGroup>(R.id.campaign_list_container)
        assertEquals(listOf("How do I play?", "When does it end?"), shown(faq))

        // This is the first row's arrow. Its answer now shows, and because the walk is depth-first
        // it lands between the two titles.
        UserDriver.tap(faq.getChildAt(0).findViewById(R.id.campaign_list_icon))
        assertEquals(listOf("How do I play?", "Collect the pieces.", "When does it end?"), shown(faq))

        // The second arrow opens its own answer and closes the first, so only "In May." is added
        // to the titles.
        UserDriver.tap(faq.getChildAt(1).findViewById(R.id.campaign_list_icon))
        assertEquals(listOf("How do I play?", "When does it end?", "In May."), shown(faq))
    }

    @Test
    fun aQuestionWrittenInsideItsTextShowsItsTitle() {
        // Here text is an object holding a title and an answer instead of a plain string; with the
        // answer closed, only the title shows.
        File(folder, "helpnested.json").writeText(
            """{"pages":[{"pageName":"faq","items":[{"type":"list","items":[
                {"style":"FAQ","text":{"title":"How do I win?","text":"Collect all streets."}}]}]}]}"""
        )
        // The test's own file is deleted in finally even when an assertion fails; tearDown removes
        // only update.json and help.json.
        try {
            val (_, list) = openPage("rewardsapp://helpnested")
            assertEquals(listOf("How do I win?"), shown(list.findViewById<ViewGroup>(R.id.campaign_list_container)))
        } finally {
            File(folder, "helpnested.json").delete()
        }
    }

    @Test
    fun anImageGridSpansAnOddLastImageAndTheWinnersNavigationShowsTheNamedPage() {
        // The path segment names the page: gallery in help.json.
        val (_, page) = openPage("rewardsapp://help/gallery")
        val grid = page.findViewById<RecyclerView>(R.id.campaign_image_grid)
        val spans = (grid.layoutManager as GridLayoutManager).spanSizeLookup
        assertEquals(3, grid.adapter!!.itemCount)
        // Span sizes for the three images: positions 0 and 1 take one span each, and the odd last
        // one at position 2 takes two, a whole row.
        assertEquals(listOf(1, 1, 2), (0 until 3).map { spans.getSpanSize(it) })
        // Only nextWinnerPage is given, so the previous button is gone and the next one shows.
        assertEquals(View.GONE, page.findViewById<View>(R.id.winner_nav_previous).visibility)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.winner_nav_next).visibility)
    }

    @Test
    fun aButtonsOverlayLinkOpensTheCampaignsOverlay() {
        File(folder, "rules.json").writeText(
            """{"pages":[{"pageName":"intro","items":[{"type":"button","text":"Rules","url":"overlay://rules"}]}],
               "overlays":{"rules":{"headline":{"text":{"text":"The rules"}},"text":{"text":{"text":"One entry a day"}},"media":{"type":"image","url":"a.png"}}}}"""
        )
        try {
            val (activity, page) = openPage("rewardsapp://rules/intro")
            UserDriver.tap(page.findViewById(R.id.campaign_button))
            // The overlay fragment is added with its key as tag, so it is found by "rules".
            val overlay = activity.supportFragmentManager.findFragmentByTag("rules") as CampaignOverLayFragment
            val items = overlay.requireView().findViewById<ViewGroup>(R.id.campaign_overlay_items)
            // The headline and the text are the first two children and the only texts; the media's
            // ImageView follows at index 2.
            assertEquals(listOf("The rules", "One entry a day"), shown(items))
            assertTrue((items.getChildAt(2) as ImageView).isShown)
        } finally {
            File(folder, "rules.json").delete()
        }
    }

    @Test
    fun aFormSentSignedOutOpensSignIn() {
        val sent = mutableListOf<String>()
        // Records any body posted to /verify, so the test can check that none arrives.
        val server = serve("/verify" to { ex -> sent.add(ex.requestBody.readBytes().toString(Charsets.UTF_8)); """{"success":"ok"}""" })
        File(folder, "check.json").writeText(
            """{"pages":[{"pageName":"intro","items":[{"type":"button","text":"Verify","url":"overlay://verify"}]}],
              "overlays":{"verify":{"items":[{"type":"systemForm","identifier":"verificationForm","submitButtonLabel":"Send",
                "submitURL":"http://127.0.0.1:${server.address.port}/verify","items":[]}]}}}"""
        )
        try {
            val (activity, page) = openPage("rewardsapp://check/intro")
            // This test signs no one in, so the submit below runs signed out.
            UserDriver.tap(page.findViewById(R.id.campaign_button))
            val overlay = activity.supportFragmentManager.findFragmentByTag("verify") as CampaignOverLayFragment
            UserDriver.tap(overlay.requireView().findViewById(R.id.campaign_submit_button))
            // Gives a request, had one been made, time to reach the server before sent is checked.
            waitForAnswers()
            // nextStartedActivity is the intent Robolectric recorded: sign-in was started instead
            // of the form being sent.
            assertEquals(LoginRegistrationTabActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
            assertEquals(listOf<String>(), sent)
        } finally {
            File(folder, "check.json").delete()
            server.stop(0)
        }
    }

    @Test
    fun aRaffleFormSentTakesPartAndOpensItsConfirmationPage() {
        val sent = mutableListOf<String>()
        // Its status answers no participation until /raffle/enter is called.
        val server = serveRaffle(sent)
        try {
            TestBackend.signIn("raffle")
            File(folder, "raffle.json").writeText(
                """{"pages":[{"pageName":"enter","items":[{"type":"form","identifier":"summerRaffle","checkParticipation":true,
                    "checkParticipationURL":"http://127.0.0.1:${server.address.port}/raffle/status",
                    "submitURL":"http://127.0.0.1:${server.address.port}/raffle/enter","submitButtonLabel":"Take part",
                    "confirmationIdentifier":"thanks","items":[]}]},
                  {"pageName":"thanks","headline":{"headline":"You take part"},"items":[]}]}"""
            )
            val (activity, page) = openPage("rewardsapp://raffle/enter")
            // The form asks whether the user takes part already (not yet: the form stays).
            waitForAnswers()
            assertEquals("enter", shownPage(activity))

            val submit = page.findViewById<TextView>(R.id.campaign_submit_button)
            // The button's label comes from submitButtonLabel.
            assertEquals("Take part", submit.text.toString())
            UserDriver.tap(submit)
            waitForAnswers()
            // Exactly one body, carrying the form identifier as a quoted JSON string; on failure
            // the message lists what was sent.
            assertTrue(sent.joinToString(), sent.single().contains("\"summerRaffle\""))
            // After the entry, the status lists a participation and the confirmation page the form
            // names is shown.
            assertEquals("thanks", shownPage(activity))
        } finally {
            File(folder, "raffle.json").delete()
            server.stop(0)
        }
    }

    @Test
    fun aParticipationFormSentFromItsOverlayPostsTheEntryAndOpensItsConfirmationPage() {
        val sent = mutableListOf<String>()
        // The participation endpoint answers participated true, and the form follows it by opening
        // its confirmation page.
        val server = serve("/participate" to { ex -> sent.add(ex.requestBody.readBytes().toString(Charsets.UTF_8)); """{"participated":true}""" })
        try {
            TestBackend.signIn("overlayform")
            // The entry goes with the device's id, which a device has and Robolectric does not.
            Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "device1")
            File(folder, "enter.json").writeText(
                """{"pages":[{"pageName":"intro","items":[{"type":"button","text":"Enter","url":"overlay://enter"}]},
                    {"pageName":"thanks","headline":{"headline":"You take part"},"items":[]}],
                  "overlays":{"enter":{"headline":{"text":{"text":"Enter the draw"}},"items":[{"type":"systemForm",
                    "identifier":"participationForm","submitButtonLabel":"Take part","confirmationIdentifier":"thanks",
                    "apiOptions":{"participateUrl":"http://127.0.0.1:${server.address.port}/participate"},"items":[]}]}}}"""
            )
            // The intro page's only row is the button that opens the enter overlay.
            val (activity, page) = openPage("rewardsapp://enter/intro")
            UserDriver.tap(page.findViewById(R.id.campaign_button))
            val overlay = activity.supportFragmentManager.findFragmentByTag("enter") as CampaignOverLayFragment
            val submit = overlay.requireView().findViewById<TextView>(R.id.campaign_submit_button)
            // The overlay's texts are its headline and the submit button's label; the form itself
            // has no fields.
            assertEquals(listOf("Enter the draw", "Take part"), shown(overlay.requireView().findViewById(R.id.campaign_overlay_items)))
            UserDriver.tap(submit)
            // This is asserted right after the tap with no wait, so the post completes within the
            // tap. The body is multipart form data that includes a part named token.
            assertTrue(sent.joinToString(), sent.single().contains("name=\"token\""))
            assertEquals("thanks", shownPage(activity))
        } finally {
            File(folder, "enter.json").delete()
            server.stop(0)
        }
    }

    @Test
    fun paymentDonationAndVerificationFormsSentFromTheirOverlays() {
        val sent = mutableListOf<String>()
        // Each answer prefixes the recorded body with its path, so one list shows which endpoint
        // each request reached and in what order.
        val server = serve(
            // The payout (a payment) is declined, as the project's payment stand-ins answer.
            "/payout" to { ex -> sent.add("payout " + ex.requestBody.readBytes().toString(Charsets.UTF_8)); """{"success":"false","errors":{"payout":"Payment declined"}}""" },
            "/donate" to { ex -> sent.add("donate " + ex.requestBody.readBytes().toString(Charsets.UTF_8)); """{"success":"ok"}""" },
            "/verify" to { ex -> sent.add("verify " + ex.requestBody.readBytes().toString(Charsets.UTF_8)); """{"success":"ok"}""" }
        )
        val url = "http://127.0.0.1:${server.address.port}"
        // Builds one overlay entry keyed by name: a system form with identifier id that posts to
        // url/name, with more spliced in after submitURL. For example, form("donate",
        // "donationForm", ",\"mixedDonationPage\":\"gaveSome\"") gives an overlay whose form posts
        // to url/donate and names gaveSome as its mixed donation page.
        val form = { name: String, id: String, more: String ->
            """"$name":{"items":[{"type":"systemForm","identifier":"$id","submitButtonLabel":"Send","submitURL":"$url/$name"$more,"items":[]}]}""" }
        try {
            TestBackend.signIn("systemforms")
            Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "device1")
            // The won page holds the donation row and buttons for two overlays, and gaveSome holds
            // the Verify button. formVerificationConfirmation is an overlay with only a headline.
            File(folder, "payout.json").writeText(
                """{"pages":[{"pageName":"won","items":[{"type":"donation","donationHeadline":"Give to charity"},
                    {"type":"button","text":"Pay out","url":"overlay://payout"},{"type":"button","text":"Donate","url":"overlay://donate"}]},
                  {"pageName":"gaveSome","items":[{"type":"button","text":"Verify","url":"overlay://verify"}]}],
                  "overlays":{${form("payout", "paymentForm", "")},${form("donate", "donationForm", ",\"mixedDonationPage\":\"gaveSome\"")},
                    ${form("verify", "verificationForm", "")},"formVerificationConfirmation":{"headline":{"text":{"text":"Thanks, checked"}}}}}"""
            )
            val (activity, page) = openPage("rewardsapp://payout/won")
            // Looks up the shown page's list on every call, because the donation moves the
            // activity to gaveSome. It scrolls to the button with the given text and taps it, then
            // taps the submit button of the overlay found by its tag.
            val sendFrom = { overlay: String, button: String ->
                val pageView = (activity.supportFragmentManager.findFragmentById(R.id.campaign_fragment_container) as CampaignFragment)
                    .requireView().findViewById<RecyclerView>(R.id.campaign_recycler_view)
                UserDriver.tap(scrollTo(pageView) { it.id == R.id.campaign_button && (it as TextView).text == button })
                UserDriver.tap((activity.supportFragmentManager.findFragmentByTag(overlay) as CampaignOverLayFragment).requireView()
                    .findViewById(R.id.campaign_submit_button))
            }

            // A payment declined: the app's error notification shows the answer, the overlay closes, the page stays.
            sendFrom("payout", "Pay out")
            // There is one request so far, to /payout, and its body includes the string the user
            // was signed in with.
            assertTrue(sent.joinToString(), sent.single().startsWith("payout") && sent.single().contains("systemforms"))
            // notification_text comes from the mcdcoreapp package's R, not the app's.
            assertEquals("Payment declined", activity.findViewById<TextView>(com.ralnotra.mcdcoreapp.R.id.notification_text).text.toString())
            // The declined payout removes the overlay fragment.
            assertEquals(null, activity.supportFragmentManager.findFragmentByTag("payout"))
            assertEquals("won", shownPage(activity))

            // Half the jackpot given: the donation goes and its mixed donation page opens in the overlay's place.
            JackpotFlowData.of(activity).wonJackpot = MonopolyJackpot().apply { prize = "100" }
            // The notification covers the page's top (the donation row) until the user taps it away.
            UserDriver.tap(activity.findViewById(com.ralnotra.mcdcoreapp.R.id.notification_text))
            // Runs the main-looper tasks due within a second, so the notification is gone before
            // the row under it is sought.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // page is still the won page's list; its single button gives half the jackpot.
            UserDriver.tap(scrollTo(page) { it.id == R.id.donateSingleButton })
            sendFrom("donate", "Donate")
            // The second request went to /donate.
            assertTrue(sent.joinToString(), sent[1].startsWith("donate"))
            assertEquals(null, activity.supportFragmentManager.findFragmentByTag("donate"))
            // The donation form's mixedDonationPage, gaveSome, is now the shown page.
            assertEquals("gaveSome", shownPage(activity))

            // A verification without a confirmation page: the confirmation overlay takes the form overlay's place.
            sendFrom("verify", "Verify")
            // The third request went to /verify; the verify form names no confirmation page.
            assertTrue(sent.joinToString(), sent[2].startsWith("verify"))
            assertEquals(null, activity.supportFragmentManager.findFragmentByTag("verify"))
            // The overlay under the key formVerificationConfirmation now stands where the closed
            // form was.
            val confirmation = activity.supportFragmentManager.findFragmentByTag("formVerificationConfirmation") as CampaignOverLayFragment
            assertEquals(listOf("Thanks, checked"), shown(confirmation.requireView().findViewById(R.id.campaign_overlay_items)))
        } finally {
            File(folder, "payout.json").delete()
            server.stop(0)
        }
    }

    /** The raffle's calls are answered on the network's threads and handed to the main thread. */
    private fun waitForAnswers() {
        // A fixed wait of about a second: twenty 50 ms sleeps, each followed by UserDriver.idle so
        // main-thread work posted meanwhile runs. Nothing is checked between rounds.
        repeat(20) { Thread.sleep(50); UserDriver.idle() }
    }

    @Test
    fun aCodeTypedAndSentOpensTheConfirmationPage() {
        // The item's upload url is absolute, so a server on a free port stands in for the campaign's.
        val sent = mutableListOf<String>()
        // Built inline in the same shape as serve: each request's body is recorded and answered
        // with success.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/code") { ex ->
            sent.add(ex.requestBody.readBytes().toString(Charsets.UTF_8))
            val body = """{"success":"ok"}""".toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            TestBackend.signIn("codeentry")
            File(folder, "codes.json").writeText(
                """{"pages":[{"pageName":"code","items":[{"type":"codeInput","titleDefault":"Your code","maxCodeLength":10,
                    "submitButtonLabel":"Send","codeUploadUrl":"http://127.0.0.1:${server.address.port}/code",
                    "confirmationIdentifier":"thanks"}]},
                  {"pageName":"thanks","headline":{"text":"Thanks"},"items":[]}]}"""
            )
            val (activity, page) = openPage("rewardsapp://codes/code")
            // The whole code goes into the single input field.
            UserDriver.type(page.findViewById<EditText>(R.id.code_entry_input), "AB12CD34")
            UserDriver.tap(page.findViewById(R.id.code_entry_submit))

            assertEquals(1, sent.size)
            // The code travels as a quoted JSON string.
            assertTrue(sent[0], sent[0].contains("\"AB12CD34\""))
            val shown = activity.supportFragmentManager.findFragmentById(R.id.campaign_fragment_container) as CampaignFragment
            assertEquals("thanks", shown.currentPageIdentifier())
        } finally {
            File(folder, "codes.json").delete()
            server.stop(0)
        }
    }

    /** The page's list scrolled, a row at a time as a finger would, until a view [wanted] is on it. */
    private fun scrollTo(page: RecyclerView, wanted: (View) -> Boolean): View {
        // Runs up to itemCount rounds. Each round first searches the views now on the list and
        // returns a match; otherwise it scrolls to the next position and idles so new rows get
        // bound. After the last round one more search is made, and first throws
        // NoSuchElementException if still no view matches.
        for (row in 0 until page.adapter!!.itemCount) {
            views(page).firstOrNull(wanted)?.let { return it }
            page.scrollToPosition(row)
            UserDriver.idle()
        }
        return views(page).first(wanted)
    }

    /**
     * From the app's start: the downloaded campaign update names the campaign tab and its link; the
     * home's campaign tab opens the link's screen (the campaign page). [io] runs the IO work from the tap on.
     */
    private fun openPage(link: String, io: TestScheduler? = null): Pair<CampaignActivity, RecyclerView> {
        // One tab labelled Campaign with the given deeplink, replacing setUp's empty update.
        File(folder, "update.json").writeText(
            """{"tabBarItems":[{"label":"Campaign","imageURL":"tab.png","selectedImageURL":"tab.png","deeplink":"$link","criteria":{}}]}"""
        )
        // The home starts only after the update names the tab.
        val home = UserDriver.startHome()
        // The scheduler is swapped only after the home has started, so the home's own IO work
        // still ran on the trampoline. From here on, IO work waits in the TestScheduler until
        // triggerActions.
        io?.let { scheduler -> RxJavaPlugins.setIoSchedulerHandler { scheduler } }
        val bar = home.findViewById<BottomNavigationView>(com.ralnotra.mcdcoreapp.R.id.navigation)
        // Taps the bar's item view whose item id is 12.
        UserDriver.tap(views(bar).first { it is MenuView.ItemView && it.itemData?.itemId == 12 })
        // Robolectric records the started intent without launching it. Resolving it through the
        // package manager checks that the link maps to CampaignActivity.
        val tabLink = shadowOf(home).nextStartedActivity
        val screen = home.packageManager.resolveActivity(tabLink, 0)!!.activityInfo.name
        assertEquals(CampaignActivity::class.java.name, screen)
        // The intent gets the resolved class explicitly, and setup drives the built activity
        // through create, start and resume.
        val activity = Robolectric.buildActivity(CampaignActivity::class.java, tabLink.setClassName(home, screen)).setup().get()
        // Without a scheduler, one idle settles the page. With one, two rounds of triggerActions
        // and idle also run IO work queued during the first round.
        repeat(if (io == null) 1 else 2) { io?.triggerActions(); UserDriver.idle() }
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.campaign_fragment_container) as CampaignFragment
        // The pair is the activity and the recycler view of the fragment in
        // campaign_fragment_container, which holds the opened page's rows.
        return activity to fragment.requireView().findViewById(R.id.campaign_recycler_view)
    }

    @Test
    fun aMonopolyCodeRefusedShowsTheServersMessageAndAWinningOneOpensItsPage() {
        val sent = mutableListOf<String>()
        // Answers are handed out in order, one per request: the first refuses the code with a
        // message, and the second wins instant food. A third request would find the list empty.
        val answers = mutableListOf("""{"success":"false","errors":{"code":"This code was used before."}}""", """{"success":"ok","instantFood":{"name":"Fries"}}""")
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/monopoly") { ex ->
            sent.add(ex.requestBody.readBytes().toString(Charsets.UTF_8))
            val body = answers.removeAt(0).toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            TestBackend.signIn("monopolycode")
            File(folder, "monopoly.json").writeText(
                """{"pages":[{"pageName":"code","items":[{"type":"monopolyCodeEntry","titleDefault":"Your game code",
                    "codeInput":{"codeLength":4,"maxCodeLength":4},"termsAndConditions":"I accept the rules",
                    "submitButtonLabel":"Play","uploadCodeURL":"http://127.0.0.1:${server.address.port}/monopoly","instantPage":"won"}]},
                  {"pageName":"won","headline":{"text":"You won"},"items":[]}]}"""
            )
            val (activity, page) = openPage("rewardsapp://monopoly/code")
            val field = page.findViewById<CodeEntryFieldView>(R.id.code_entry)
            val submit = page.findViewById<View>(R.id.monopoly_code_submit)
            // Types each character into the field at its index, so "AB12" fills fields 0 to 3.
            val typeCode = { code: String -> code.forEachIndexed { i, c -> UserDriver.type(field.getEditText(i)!!, c.toString()) } }

            typeCode("AB12")
            // All four characters are typed, but submit stays disabled until the terms box is
            // ticked.
            assertFalse(submit.isEnabled)
            UserDriver.tap(page.findViewById<CheckBox>(R.id.monopoly_code_terms))
            UserDriver.tap(submit)
            assertTrue(sent[0], sent[0].contains("\"AB12\""))
            // The refusal's errors.code message shows in the error view, and the page stays.
            assertEquals(listOf("This code was used before."), shown(page.findViewById(R.id.monopoly_code_error)))

            // Retyping replaces the four fields' contents; the terms box is still ticked, so
            // submit works without another tap on it.
            typeCode("CD34")
            UserDriver.tap(submit)
            assertTrue(sent[1], sent[1].contains("\"CD34\""))
            val shown = activity.supportFragmentManager.findFragmentById(R.id.campaign_fragment_container) as CampaignFragment
            // The winning answer carries instantFood, so the instantPage, won, is shown.
            assertEquals("won", shown.currentPageIdentifier())
        } finally {
            File(folder, "monopoly.json").delete()
            server.stop(0)
        }
    }

    @Test
    fun theDonationRowKeepsThePartOfTheJackpotChosen() {
        File(folder, "donate.json").writeText(
            """{"pages":[{"pageName":"give","items":[{"type":"donation","donationHeadline":"Give to charity","customButtonLabel":"Choose"}]}]}"""
        )
        try {
            val (activity, page) = openPage("rewardsapp://donate/give")
            val flow = JackpotFlowData.of(activity)
            // The prize of 100 is set after the page opens and read when a button is tapped: the
            // single button gives 100 / 2 = 50.
            flow.wonJackpot = MonopolyJackpot().apply { prize = "100" }
            UserDriver.tap(page.findViewById(R.id.donateSingleButton))
            assertEquals(50.0, flow.donation.amount, 0.0)

            UserDriver.tap(page.findViewById(R.id.donateCustomButton))
            val amount = page.findViewById<EditText>(R.id.customDonationAmountEdit)
            UserDriver.type(amount, "0")
            // An amount of 0 shows the zero alert.
            assertEquals(View.VISIBLE, page.findViewById<View>(R.id.zeroValidationAlert).visibility)
            UserDriver.type(amount, "30")
            assertEquals(View.GONE, page.findViewById<View>(R.id.zeroValidationAlert).visibility)
            // With 30 typed, the donation is 30 and 100 - 30 = 70 is left.
            assertEquals(30.0, flow.donation.amount, 0.0)
            assertEquals(70.0, flow.donation.remainingAmount, 0.0)
        } finally {
            File(folder, "donate.json").delete()
        }
    }

    @Test
    fun aDonationAmountStartedWithTheDecimalPointCountsAsZeroUntilItsDigitsFollow() {
        File(folder, "donate.json").writeText(
            """{"pages":[{"pageName":"give","items":[{"type":"donation","donationHeadline":"Give to charity","customButtonLabel":"Choose"}]}]}"""
        )
        try {
            val (activity, page) = openPage("rewardsapp://donate/give")
            val flow = JackpotFlowData.of(activity)
            flow.wonJackpot = MonopolyJackpot().apply { prize = "100" }
            UserDriver.tap(page.findViewById(R.id.donateCustomButton))
            val amount = page.findViewById<EditText>(R.id.customDonationAmountEdit)
            UserDriver.type(amount, ".")
            // A lone decimal point counts as 0.0; with ".5" the amount is 0.5.
            assertEquals(0.0, flow.donation.amount, 0.0)
            UserDriver.type(amount, ".5")
            assertEquals(0.5, flow.donation.amount, 0.0)
        } finally {
            File(folder, "donate.json").delete()
        }
    }

    @Test
    fun aLiptonCodeSentSignedOutOpensSignIn() {
        File(folder, "lipton.json").writeText(
            """{"pages":[{"pageName":"code","items":[{"type":"liptonCode","titleDefault":"Your tea code","codeInput":{"codeLength":6},
                "termsAndConditions":"I accept the rules","submitButtonLabel":"Send","faqButtonLabel":"Questions?","faqURL":"identifier://faq"}]}]}"""
        )
        try {
            val (activity, page) = openPage("rewardsapp://lipton/code")
            // One field per character, so codeLength 6 gives six children.
            assertEquals(6, page.findViewById<CodeEntryFieldView>(R.id.code_entry).childCount)
            // No one is signed in here, so the submit starts sign-in.
            UserDriver.tap(page.findViewById(R.id.lipton_code_submit))
            assertEquals(LoginRegistrationTabActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        } finally {
            File(folder, "lipton.json").delete()
        }
    }

    @Test
    fun theStreetWalletListsTheStreetsOfTheUsersState() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/state") { ex ->
            val body = """{"success":"ok","streets":[{"name":"Park Lane","colour":"#0000ff"},{"name":"Mayfair","colour":"#0000ff"}]}""".toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            TestBackend.signIn("streetwallet")
            File(folder, "wallet.json").writeText(
                """{"pages":[{"pageName":"streets","items":[{"type":"monopolyStreetWallet","identifier":"wallet","numberOfStickers":2,
                    "getUserStateURL":"http://127.0.0.1:${server.address.port}/state"}]}]}"""
            )
            val (_, page) = openPage("rewardsapp://wallet/streets")
            assertEquals(listOf("Park Lane", "Mayfair"), shown(page.findViewById(R.id.street_wallet_streets)))
        } finally {
            File(folder, "wallet.json").delete()
            server.stop(0)
        }
    }

    /** A server on a free port that answers each path with what its function gives. */
    @Test
    fun anArButtonWithoutArSupportOpensTheFallbackPageAndBackReturnsToThePage() {
        val asked = mutableListOf<String>()
        // Records the query string of each request; the answer names AR object o1.
        val server = serve("/ar/object" to { ex -> asked.add(ex.requestURI.query); """{"success":"ok","id":"o1","type":"bigMacTexture"}""" })
        File(folder, "hunt.json").writeText(
            """{"pages":[{"pageName":"start","items":[{"type":"button","text":"Find the Big Mac","arOptions":{"formId":"hunt1",
                "arObjectUrl":"http://127.0.0.1:${server.address.port}/ar/object","arObjectPage":"identifier://scan","fallbackARPage":"identifier://noAr"}}]},
              {"pageName":"noAr","headline":{"headline":"Your phone has no AR"},"items":[]}]}"""
        )
        try {
            TestBackend.signIn("hunt")
            val (activity, page) = openPage("rewardsapp://hunt/start")
            UserDriver.tap(page.findViewById(R.id.campaign_button))
            waitForAnswers()
            // ARCore reports no support under Robolectric: the AR object goes to the fallback page.
            assertTrue(asked.single(), asked.single().endsWith("formId=hunt1&distance=-1"))
            assertEquals("noAr", shownPage(activity))
            // The AR object that was read is kept on the fragment and is still there once the
            // fallback page shows.
            assertEquals("o1", (activity.supportFragmentManager.findFragmentById(R.id.campaign_fragment_container) as CampaignFragment).getAaObjInfo()?.id)
            // Back leaves the fallback page for the start page within the same activity.
            UserDriver.pressBack(activity)
            assertEquals("start", shownPage(activity))
        } finally {
            File(folder, "hunt.json").delete()
            server.stop(0)
        }
    }

    /**
     * Binds to loopback on port 0, so the system picks a free port, which is read back from
     * server.address. Each pair gets its own context, and every request to it is answered with 200
     * and the function's string as the body, its byte length sent first. The server is started
     * before it is returned, and callers stop it.
     */
    private fun serve(vararg answers: Pair<String, (HttpExchange) -> String>): HttpServer {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        for ((path, answer) in answers) {
            server.createContext(path) { ex ->
                val body = answer(ex).toByteArray()
                ex.sendResponseHeaders(200, body.size.toLong())
                ex.responseBody.use { it.write(body) }
            }
        }
        server.start()
        return server
    }

    /** The raffle's stand-in: its status lists no participation until an entry (kept in [sent]) reaches /raffle/enter. */
    private fun serveRaffle(sent: MutableList<String>): HttpServer {
        // Shared by both handlers and read at request time: the status lists no participation
        // until the first entry sets it to a one-element list.
        var participations = "[]"
        return serve(
            "/raffle/status" to { _ -> """{"success":"ok","participations":$participations}""" },
            "/raffle/enter" to { ex ->
                sent.add(ex.requestBody.readBytes().toString(Charsets.UTF_8))
                participations = """["01.05.2026 12:00"]"""
                """{"success":"ok"}"""
            })
    }

    /**
     * The identifier of the page the campaign fragment now shows.
     */
    private fun shownPage(activity: CampaignActivity): String? =
        (activity.supportFragmentManager.findFragmentById(R.id.campaign_fragment_container) as CampaignFragment).currentPageIdentifier()

    @Test
    fun aSliderShowsACardAPageAndACardsTapOpensItsPage() {
        File(folder, "slider.json").writeText(
            """{"pages":[{"pageName":"cards","items":[{"type":"slider","cards":[
                {"title":"Fries","url":"identifier://fries"},{"title":"Shake","url":"identifier://shake"}]}]},
              {"pageName":"shake","headline":{"headline":"Shake"},"items":[]}]}"""
        )
        try {
            val (activity, page) = openPage("rewardsapp://slider/cards")
            val pager = page.findViewById<ViewPager>(R.id.campaign_slider_pager)
            // Two cards make two pager pages.
            assertEquals(2, pager.adapter!!.count)
            // The pager moved to the second card at once (its smooth scroll runs as it draws, which Robolectric does not).
            pager.setCurrentItem(1, false)
            // The pagination dots' page follows the pager to index 1.
            assertEquals(1, page.findViewById<HomePaginationLinearLayout>(R.id.campaign_slider_pagination).page)
            // The pager keeps neighbouring pages as children in no set order, so the Shake card is
            // found by its shown text.
            val shake = (0 until pager.childCount).map { pager.getChildAt(it) }.first { shown(it) == listOf("Shake") }
            UserDriver.tap(shake)
            assertEquals("shake", shownPage(activity))
        } finally {
            File(folder, "slider.json").delete()
        }
    }

    @Test
    fun theWinListShowsThePrizesWonAndAJackpotOpensItsPage() {
        // One jackpot and one instant food prize.
        val server = serve("/state" to { _ ->
            """{"success":"ok","jackpots":[{"date":"01.05.2026 12:00","prize":"100 EUR","payoutType":"Standard"}],
                "instantFood":[{"name":"Free fries","description":"Any size"}]}"""
        })
        try {
            TestBackend.signIn("winlist")
            File(folder, "wins.json").writeText(
                """{"pages":[{"pageName":"wins","items":[{"type":"winList","getUserStateURL":"http://127.0.0.1:${server.address.port}/state"}]},
                  {"pageName":"jackpotWon","headline":{"headline":"You won the jackpot"},"items":[]}]}"""
            )
            val (activity, page) = openPage("rewardsapp://wins/wins")
            val list = page.findViewById<RecyclerView>(R.id.campaign_win_list)
            // The jackpot row comes first, with the prize then the date, followed by the food's
            // name and description.
            assertEquals(listOf("100 EUR", "01.05.2026 12:00", "Free fries", "Any size"), shown(list))
            // Tapping the jackpot row opens the page named jackpotWon, which no item links to, and
            // stores the jackpot in the activity's jackpot data.
            UserDriver.tap(list.getChildAt(0))
            assertEquals("jackpotWon", shownPage(activity))
            assertEquals("100 EUR", JackpotFlowData.of(activity).wonJackpot.prize)
        } finally {
            File(folder, "wins.json").delete()
            server.stop(0)
        }
    }

    @Test
    fun aConnectedCarouselShowsTheRecentPrizes() {
        // Two recent prizes; the first one's address is not yet uploaded and its button reads Send
        // address.
        val server = serve("/state" to { _ ->
            """{"success":"ok","recent":[{"name":"Fries","prizeButtonText":"Send address","prizeButtonUrl":"identifier://address","isAddressUploaded":false},
                {"name":"Shake","prizeButtonText":"Sent","prizeButtonUrl":"identifier://address","isAddressUploaded":true}]}"""
        })
        try {
            TestBackend.signIn("carousel")
            File(folder, "recent.json").writeText(
                """{"pages":[{"pageName":"recent","items":[{"type":"connectedCarousel","buttonEnabled":true,
                    "getUserStateURL":"http://127.0.0.1:${server.address.port}/state"}]}]}"""
            )
            // The user's state is read after the row is first bound, as on a device, where the
            // answer comes later.
            val (_, page) = openPage("rewardsapp://recent/recent", TestScheduler())
            // A RecyclerView creates rows only during layout, so a 1080 by 1920 pass is needed
            // before the carousel's cards exist.
            page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            page.layout(0, 0, 1080, 1920)
            assertEquals(2, page.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)
            // findViewById returns the first match, the Fries card: its title and, below it, its
            // button text.
            assertEquals(listOf("Fries", "Send address"), shown(page.findViewById(R.id.title)) + shown(page.findViewById(R.id.button)))
        } finally {
            File(folder, "recent.json").delete()
            server.stop(0)
        }
    }

    @Test
    fun aCarouselShowsItsCentreCardWhoseButtonOpensItsPageAndAVideoPlaysAsItsItemAsks() {
        File(folder, "menu.json").writeText(
            """{"pages":[{"pageName":"menu","items":[{"type":"carousel","cards":[
                {"title":"Fries","subtitle":"Golden","buttonText":"See fries","url":"identifier://fries"},
                {"title":"Shake","subtitle":"Cold","buttonText":"See shake","url":"identifier://shake"}]},
                {"type":"video","url":"http://127.0.0.1/clips/menu.mp4","loopVideo":false}]},
              {"pageName":"fries","headline":{"headline":"Fries"},"items":[]}]}"""
        )
        try {
            val (activity, page) = openPage("rewardsapp://menu/menu")
            assertEquals(2, page.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)
            assertEquals(listOf("Fries", "Golden", "See fries"),
                shown(page.findViewById(R.id.title)) + shown(page.findViewById(R.id.subtitle)) + shown(page.findViewById(R.id.button)))

            val video = page.findViewById<StageVideoView>(R.id.video_view)
            assertEquals("http://127.0.0.1/clips/menu.mp4", shadowOf(video).videoURIString)
            // The player starts out looping, so the assertion shows that the view switched looping
            // off.
            val player = android.media.MediaPlayer().apply { isLooping = true }
            // Robolectric does not prepare media, so the view's listener is called by hand.
            shadowOf(video).onPreparedListener.onPrepared(player)
            assertFalse(player.isLooping)

            // The first card's button opens the fries page named by its url.
            UserDriver.tap(page.findViewById(R.id.button))
            assertEquals("fries", shownPage(activity))
        } finally {
            File(folder, "menu.json").delete()
        }
    }

    @Test
    fun theJackpotCountdownShowsTheSecondsLeftAndAWinOpensTheJackpotPage() {
        val clock = TestScheduler()
        // The count-down's timers run on the computation scheduler, here a TestScheduler that
        // moves only on triggerActions and advanceTimeBy.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        // The server's clock is read from the Date header it sends (the JDK server sets it).
        var serverSecond = 0
        val server = serve(
            "/monopoly" to { _ -> """{"success":"ok","jackpot":{"date":"12:01"}}""" },
            "/winners" to { ex ->
                val user = ex.requestURI.query.split("&").first { it.startsWith("userId=") }.removePrefix("userId=")
                """{"success":"ok","jackpotWinners":[{"date":"12:01","id":"$user","prize":"100"}]}"""
            }
        )
        server.createContext("/time") { ex ->
            ex.sendResponseHeaders(200, -1)
            serverSecond = java.time.ZonedDateTime.parse(ex.responseHeaders.getFirst("Date"), java.time.format.DateTimeFormatter.RFC_1123_DATE_TIME).second
            ex.close()
        }
        try {
            TestBackend.signIn("jackpot")
            // The code row names draw as its jackpotPage and 100 as a direct payout prize; the
            // draw page has the count-down as its stage overlay.
            File(folder, "jackpot.json").writeText(
                """{"pages":[{"pageName":"code","items":[{"type":"monopolyCodeEntry","titleDefault":"Your jackpot code",
                    "codeInput":{"codeLength":4,"maxCodeLength":4},"termsAndConditions":"I accept the rules","submitButtonLabel":"Play",
                    "uploadCodeURL":"http://127.0.0.1:${server.address.port}/monopoly","jackpotPage":"draw","directPayoutPrizes":["100"]}]},
                  {"pageName":"draw","headline":{"headline":"Jackpot draw"},"items":[],
                    "stageOverlay":{"type":"jackpotCountdown","timeSyncURL":"http://127.0.0.1:${server.address.port}/time",
                    "getWinnersURL":"http://127.0.0.1:${server.address.port}/winners"}},
                  {"pageName":"jackpotWon","headline":{"headline":"You won the jackpot"},"items":[]}]}"""
            )
            // A jackpot code sent from the code entry row enters the user in the draw and opens its page.
            val (activity, codePage) = openPage("rewardsapp://jackpot/code")
            val field = codePage.findViewById<CodeEntryFieldView>(R.id.code_entry)
            "JP42".forEachIndexed { i, c -> UserDriver.type(field.getEditText(i)!!, c.toString()) }
            UserDriver.tap(codePage.findViewById<CheckBox>(R.id.monopoly_code_terms))
            UserDriver.tap(codePage.findViewById(R.id.monopoly_code_submit))
            // The jackpot code opens the draw page.
            assertEquals("draw", shownPage(activity))
            val page = (activity.supportFragmentManager.findFragmentById(R.id.campaign_fragment_container) as CampaignFragment)
                .requireView().findViewById<RecyclerView>(R.id.campaign_recycler_view)
            // Runs the tasks due at the clock's current time, which shows the first tick.
            clock.triggerActions()
            UserDriver.idle()
            // The ticker counts the minute's seconds from 1 to 60; 60 is the draw.
            assertEquals("0:%02d".format(59 - serverSecond), page.findViewById<TextView>(R.id.jackpot_countdown_seconds).text.toString())

            // Advances to the draw: 59 - serverSecond seconds, or a full 60 when the server second
            // is 59 and none would be left. With second 20, that is 39.
            clock.advanceTimeBy((59 - serverSecond).let { if (it == 0) 60L else it.toLong() }, TimeUnit.SECONDS)
            UserDriver.idle()
            assertEquals("jackpotWon", shownPage(activity))
            // The winners answer lists this user with prize 100.
            assertEquals("100", JackpotFlowData.of(activity).wonJackpot.prize)
        } finally {
            File(folder, "jackpot.json").delete()
            server.stop(0)
        }
    }

    @Test
    fun theCameraRowTakesAPictureAndOpensItsPage() {
        // A back camera with id 0 and the camera permission, so the row can open it.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        File(folder, "photo.json").writeText(
            """{"pages":[{"pageName":"take","items":[{"type":"camera","titleText":"Take a photo","url":"identifier://preview"}]},
              {"pageName":"preview","headline":{"headline":"Your photo"},"items":[]}]}"""
        )
        try {
            val (activity, page) = openPage("rewardsapp://photo/take")
            // With the permission granted, the no-access error stays invisible.
            assertEquals(View.INVISIBLE, page.findViewById<View>(R.id.noCameraAccessError).visibility)
            UserDriver.tap(page.findViewById(R.id.camera_take_picture))
            // CameraUtil.getPicture returns the picture the tap took.
            assertTrue(com.ralnotra.app.campaigns.camera.CameraUtil.getPicture(activity) != null)
            assertEquals("preview", shownPage(activity))
        } finally {
            File(folder, "photo.json").delete()
            // Cleared so later tests start without this camera.
            ShadowCamera.clearCameraInfo()
        }
    }

    @Test
    fun aTapOnAConnectedVideoPlaysTheRevealAndShowsThePrize() {
        val updates = mutableListOf<String>()
        // lateinit because prize reads the server's port, known only after serve returns. prize is
        // a function called at request time, when the port is set.
        lateinit var server: HttpServer
        val prize = { """"prize":{"prizeId":"p1","headline":"You won fries","prizeButtonText":"Claim","prizeUrl":"identifier://claim",
            "imageUrl":"http://127.0.0.1:${server.address.port}/campaigns/fries.png",
            "revealVideoUrl":"http://127.0.0.1:${server.address.port}/campaigns/reveal.mp4"}""" }
        server = serve(
            "/status" to { _ -> """{"participated":false,${prize()}}""" },
            "/update" to { ex -> updates.add(ex.requestBody.readBytes().toString(Charsets.UTF_8)); """{"participated":true,${prize()}}""" }
        )
        try {
            TestBackend.signIn("video")
            File(folder, "video.json").writeText(
                """{"pages":[{"pageName":"reveal","items":[{"type":"connectedInteractiveVideoView","identifier":"video1",
                    "initialVideoUrl":"http://127.0.0.1:${server.address.port}/campaigns/loop.mp4",
                    "getParticipationURL":"http://127.0.0.1:${server.address.port}/status",
                    "updateParticipationURL":"http://127.0.0.1:${server.address.port}/update",
                    "revealItems":[{"type":"button","text":"Open"}]}]}]}"""
            )
            val (_, page) = openPage("rewardsapp://video/reveal")
            // Layout gives the interaction area a size, so the touch at (100, 100) falls inside
            // it.
            page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            page.layout(0, 0, 1080, 1920)
            val video = page.findViewById<StageVideoView>(R.id.video_view)
            assertTrue(shadowOf(video).videoURIString.endsWith("/campaigns/loop.mp4"))
            // The reveal stays gone until the prize is shown.
            assertEquals(View.GONE, page.findViewById<View>(R.id.reveal).visibility)

            // A finger's tap on the interaction area (confirmed once no second tap follows).
            val area = page.findViewById<InteractionAreaView>(R.id.interaction_area)
            UserDriver.touch(area, 100f to 100f)
            // Half a second of main-looper time passes the wait for a second tap.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            assertTrue(shadowOf(video).videoURIString.endsWith("/campaigns/reveal.mp4"))
            // The participation update was posted once, with the prize id p1.
            assertTrue(updates.joinToString(), updates.single().contains("p1"))

            // Robolectric plays no video, so the completion listener is called by hand; a second
            // of looper time then lets the reveal appear.
            shadowOf(video).onCompletionListener.onCompletion(null)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // The reveal shows the prize's headline and button text.
            assertEquals(listOf("You won fries", "Claim"), shown(page.findViewById(R.id.reveal)))
        } finally {
            File(folder, "video.json").delete()
            server.stop(0)
        }
    }

    /** A finger drawn across the view's middle, the touches sent through the window's root. */
    private fun scratch(view: View) {
        // A tap first, then a drag of twelve points at mid height. The fractions 0, 0.1 … 1.0 and
        // 1 again map to x = 1 + (width - 2) * f, so a view 102 wide is crossed from x 1 to 101 in
        // steps of 10.
        UserDriver.tap(view)
        val parts = (0..10).map { it / 10f } + 1f
        UserDriver.touch(view, *parts.map { 1 + (view.width - 2) * it to view.height / 2f }.toTypedArray())
        UserDriver.idle()
    }

    @Test
    fun anImageRowShowsItsImageAndAScratchedCardEntersTheUserAndShowsWhatItHid() {
        val entered = mutableListOf<String>()
        val server = serve(
            "/scratch/status" to { _ -> """{"participated":false}""" },
            "/scratch/enter" to { ex -> entered.add(ex.requestBody.readBytes().toString(Charsets.UTF_8)); """{"participated":true}""" })
        val url = "http://127.0.0.1:${server.address.port}/scratch"
        try {
            TestBackend.signIn("scratch")
            // The images are the stand-in's hero image.
            val image = "http://127.0.0.1:${TestBackend.start().port()}/content/hero/hero.png"
            File(folder, "scratch.json").writeText(
                """{"pages":[{"pageName":"card","items":[{"type":"image","url":"$image"},{"type":"scratchCard","formId":"card1",
                    "scratchableImageUrl":"$image","revealImageUrl":"$image","scratchStatusUrl":"$url/status",
                    "scratchParticipateUrl":"$url/enter","scratchPercentage":5,"revealPercentage":20,
                    "revealItems":[{"type":"text","text":{"text":"A free coffee"}}]}]}]}"""
            )
            val (_, page) = openPage("rewardsapp://scratch/card")
            waitForAnswers()
            // The image row is the list's first child, and its drawable has loaded after
            // waitForAnswers.
            assertTrue((page.getChildAt(0) as ImageView).drawable != null)
            val card = page.findViewById<ScratchView>(R.id.scratch_view)
            // Nothing is entered and no text shows until the card is scratched, so the reveal
            // items are hidden.
            assertEquals(listOf<String>(), entered)
            assertEquals(listOf<String>(), shown(page))
            scratch(card)
            waitForAnswers()
            // One entry carrying the form id card1; the card then hides, and the revealed image
            // and text show.
            assertTrue(entered.joinToString(), entered.single().contains("card1"))
            assertFalse(card.isShown)
            assertTrue(page.findViewById<View>(R.id.scratch_revealed_image).isShown)
            assertEquals(listOf("A free coffee"), shown(page))
        } finally {
            File(folder, "scratch.json").delete()
            server.stop(0)
        }
    }

    @Test
    fun aBoxsImageMediaShowsAsAnImageRowUnderItsText() {
        File(folder, "boxed.json").writeText(
            """{"pages":[{"pageName":"prize","items":[{"type":"box","text":{"text":{"text":"The prize"}},"media":{"type":"image","url":"a.png"}}]}]}"""
        )
        try {
            val (_, page) = openPage("rewardsapp://boxed/prize")
            assertEquals(listOf("The prize"), shown(page))
            // The box's text row comes first and its image media second, at index 1.
            assertTrue((page.getChildAt(1) as ImageView).isShown)
        } finally {
            File(folder, "boxed.json").delete()
        }
    }

    @Test
    fun aPagesStageMediaShowsBehindItsRows() {
        val image = "http://127.0.0.1:${TestBackend.start().port()}/content/hero/hero.png"
        File(folder, "stage.json").writeText(
            """{"pages":[{"pageName":"intro","stageMedia":{"type":"image","url":"$image"},
                "stageBackgroundMedia":{"type":"image","url":"$image"},"items":[{"type":"text","text":{"text":"Play now"}}]}]}"""
        )
        try {
            val (_, page) = openPage("rewardsapp://stage/intro")
            waitForAnswers()
            assertEquals(listOf("Play now"), shown(page))
            // The stage layers sit in the recycler view's parent, behind the rows; both image
            // layers must be shown with a loaded drawable.
            val layers = (page.parent as View).findViewById<View>(R.id.campaign_background)
            for (layer in listOf(R.id.image_stage_bg, R.id.image)) {
                assertTrue(layers.findViewById<ImageView>(layer).let { it.isShown && it.drawable != null })
            }
        } finally {
            File(folder, "stage.json").delete()
        }
    }

    @Test
    fun aCodeTypedInAFormsCodeFieldGoesWithTheEntryAndAShortOneIsRefused() {
        val sent = mutableListOf<String>()
        val server = serveRaffle(sent)
        val url = "http://127.0.0.1:${server.address.port}/raffle"
        try {
            TestBackend.signIn("formcode")
            File(folder, "formcode.json").writeText(
                """{"pages":[{"pageName":"enter","items":[{"type":"form","identifier":"codeRaffle","checkParticipationURL":"$url/status",
                    "submitURL":"$url/enter","submitButtonLabel":"Take part","confirmationIdentifier":"thanks",
                    "items":[{"type":"monopolyCodeInput","identifier":"code","required":true,"codeLength":4}]}]},
                  {"pageName":"thanks","headline":{"headline":"You take part"},"items":[]}]}"""
            )
            val (activity, page) = openPage("rewardsapp://formcode/enter")
            val typeCode = { code: String ->
                val field = page.findViewById<CodeEntryFieldView>(R.id.code_entry)
                code.forEachIndexed { i, c -> UserDriver.type(field.getEditText(i)!!, c.toString()) }
            }
            // With two of four characters, submitting sends nothing and shows the code error.
            typeCode("AB")
            UserDriver.tap(page.findViewById(R.id.campaign_submit_button))
            waitForAnswers()
            assertEquals(listOf<String>(), sent)
            assertTrue(page.findViewById<View>(R.id.code_input_error).isShown)

            // Rewrites fields 0 to 3, so the full code now goes with the entry.
            typeCode("AB12")
            UserDriver.tap(page.findViewById(R.id.campaign_submit_button))
            waitForAnswers()
            assertTrue(sent.joinToString(), sent.single().contains("AB12"))
            assertEquals("thanks", shownPage(activity))
        } finally {
            File(folder, "formcode.json").delete()
            server.stop(0)
        }
    }

    @Test
    fun aFormsTypedTextAndPickedOptionGoWithTheEntryAndMissingRequiredOnesAreShown() {
        val sent = mutableListOf<String>()
        val server = serveRaffle(sent)
        val url = "http://127.0.0.1:${server.address.port}/raffle"
        try {
            TestBackend.signIn("formfields")
            File(folder, "formfields.json").writeText(
                """{"pages":[{"pageName":"enter","items":[{"type":"form","identifier":"sizeRaffle","checkParticipationURL":"$url/status",
                    "submitURL":"$url/enter","submitButtonLabel":"Take part","confirmationIdentifier":"thanks",
                    "items":[{"type":"textInput","identifier":"name","label":"Your name","required":true},
                      {"type":"selection","identifier":"size","required":true,"minItems":1,"maxItems":1,"options":[
                        {"value":"small","label":{"text":{"text":"Small"}}},{"value":"large","label":{"text":{"text":"Large"}},"media":{"type":"image","url":"large.png"}}]}]}]},
                  {"pageName":"thanks","headline":{"headline":"You take part"},"items":[]}]}"""
            )
            val (activity, page) = openPage("rewardsapp://formfields/enter")
            // Finds an option's CheckBox by its label text among the page's views.
            val option = { label: String -> views(page).first { it is CheckBox && it.text.toString() == label } as CheckBox }
            // Submitted with both required fields empty: nothing is sent, and both the text
            // input's error and the selection message show.
            UserDriver.tap(page.findViewById(R.id.campaign_submit_button))
            waitForAnswers()
            assertEquals(listOf<String>(), sent)
            assertTrue(page.findViewById<View>(R.id.campaign_text_input_error).isShown)
            assertTrue(shown(page).contains("Please make a selection."))

            UserDriver.type(page.findViewById(R.id.campaign_text_input), "Ann")
            // With maxItems 1, picking Large after Small unchecks Small.
            UserDriver.tap(option("Small"))
            UserDriver.tap(option("Large"))
            assertEquals(listOf(false, true), listOf(option("Small").isChecked, option("Large").isChecked))
            UserDriver.tap(page.findViewById(R.id.campaign_submit_button))
            waitForAnswers()
            // The name goes as a quoted string, and the selection as a JSON array of values.
            assertTrue(sent.joinToString(), sent.single().contains("\"Ann\"") && sent.single().contains("[\"large\"]"))
            assertEquals("thanks", shownPage(activity))
        } finally {
            File(folder, "formfields.json").delete()
            server.stop(0)
        }
    }

    @Test
    fun theJackpotRowCountsDownTheDrawsMinuteAndAJackpotCodeEntersTheDraw() {
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        val sent = mutableListOf<String>()
        var serverSecond = 0
        // Records the jackpot code body and answers with the draw's time.
        val server = serve("/jackpot" to { ex -> sent.add(ex.requestBody.readBytes().toString(Charsets.UTF_8)); """{"success":"ok","jackpot":{"date":"12:01"}}""" })
        server.createContext("/time") { ex ->
            ex.sendResponseHeaders(200, -1)
            serverSecond = java.time.ZonedDateTime.parse(ex.responseHeaders.getFirst("Date"), java.time.format.DateTimeFormatter.RFC_1123_DATE_TIME).second
            ex.close()
        }
        val url = "http://127.0.0.1:${server.address.port}"
        try {
            TestBackend.signIn("jackpotrow")
            File(folder, "draw.json").writeText(
                """{"pages":[{"pageName":"draw","items":[{"type":"monopolyJackpot","titleDefault":"Your jackpot code",
                    "titleParticipating":"You are in the draw","codeLength":4,"termsAndConditions":"I accept the rules","submitButtonLabel":"Play",
                    "uploadJackpotCodeURL":"$url/jackpot","timeSyncURL":"$url/time","getWinnersURL":"$url/winners","directPayoutPrizes":["100"]}]}]}"""
            )
            val (_, page) = openPage("rewardsapp://draw/draw")
            clock.triggerActions()
            UserDriver.idle()
            // As in the count-down test, the text is 59 minus the server's second in two digits,
            // so second 5 shows 0:54.
            assertEquals("0:%02d".format(59 - serverSecond), page.findViewById<TextView>(R.id.jackpot_countdown_seconds).text.toString())

            val field = page.findViewById<CodeEntryFieldView>(R.id.code_entry)
            "JP42".forEachIndexed { i, c -> UserDriver.type(field.getEditText(i)!!, c.toString()) }
            // The code is complete, but submit waits for the terms.
            assertFalse(page.findViewById<View>(R.id.jackpot_submit).isEnabled)
            UserDriver.tap(page.findViewById(R.id.jackpot_terms))
            UserDriver.tap(page.findViewById(R.id.jackpot_submit))
            UserDriver.idle()
            assertTrue(sent.joinToString(), sent.single().contains("\"JP42\""))
            // Once the user is in the draw, the title switches to titleParticipating and the terms
            // box hides.
            assertEquals("You are in the draw", page.findViewById<TextView>(R.id.jackpot_title).text.toString())
            assertFalse(page.findViewById<View>(R.id.jackpot_terms).isShown)
        } finally {
            File(folder, "draw.json").delete()
            server.stop(0)
        }
    }

    @Test
    fun anArButtonWhereArCoreIsPresentOpensTheArScreenAndBackLeavesIt() {
        // ARCore reported present (ARHelper.isARSupported): the app with what the ARCore library's manifest gives it (its
        // meta-data and install screen), the ARCore app installed at least at that version and, below, OpenGL ES 3.0.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData =
            android.os.Bundle().apply { putString("com.google.ar.core", "optional"); putInt("com.google.ar.core.min_apk_version", 1) }
        shadowOf(app.packageManager).addOrUpdateActivity(android.content.pm.ActivityInfo().apply {
            name = "com.google.ar.core.InstallActivity"
            packageName = app.packageName
        })
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.google.ar.core"
            longVersionCode = 2
            applicationInfo = android.content.pm.ApplicationInfo().apply { packageName = "com.google.ar.core"; enabled = true }
        })
        val server = serve("/ar/object" to { _ -> """{"success":"ok","id":"o1","type":"bigMacTexture"}""" })
        val url = "http://127.0.0.1:${server.address.port}"
        File(folder, "arhunt.json").writeText(
            """{"pages":[{"pageName":"start","items":[{"type":"button","text":"Find the Big Mac","arOptions":{"formId":"hunt1",
                "arObjectUrl":"$url/ar/object","arObjectPage":"identifier://scan","fallbackARPage":"identifier://noAr"}}]},
              {"pageName":"scan","items":[],"arOptions":{"formId":"hunt1","foundARObjectUrl":"$url/ar/found","arTimeOutPage":"tooLate"}},
              {"pageName":"noAr","headline":{"headline":"Your phone has no AR"},"items":[]}]}"""
        )
        try {
            TestBackend.signIn("arhunt")
            val (activity, page) = openPage("rewardsapp://arhunt/start")
            // The GL version is set on the activity's ActivityManager after openPage and before
            // the support check reads it.
            shadowOf(activity.getSystemService(ActivityManager::class.java))
                .setDeviceConfigurationInfo(ConfigurationInfo().apply { reqGlEsVersion = 0x30000 })
            // isARSupported must now be true, so the tap takes the AR path rather than the
            // fallback.
            assertTrue(com.ralnotra.app.campaigns.ar.helper.ARHelper.isARSupported(activity))
            UserDriver.tap(page.findViewById(R.id.campaign_button))
            waitForAnswers()
            val ar = UserDriver.nextActivity(activity) as McdARActivity
            // arTimeOutPage comes from the arOptions of the scan page, the page the button's
            // arObjectPage names.
            assertEquals("tooLate", ar.arOptions?.arTimeOutPage)
            // The object read from /ar/object reaches the AR screen as an extra.
            assertEquals("o1", (ar.intent.getSerializableExtra(McdARActivity.EXTRA_AR_OBJECT) as ARObjInfo).id)
            UserDriver.pressBack(ar)
            // Back finishes the AR screen, and the campaign activity still shows start.
            assertTrue(ar.isFinishing)
            assertEquals("start", shownPage(activity))
        } finally {
            File(folder, "arhunt.json").delete()
            server.stop(0)
        }
    }
}
