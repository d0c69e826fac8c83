package com.ralnotra.app.campaigns.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.account.activity.LoginRegistrationTabActivity
import com.ralnotra.app.R
import com.ralnotra.app.StartState
import com.ralnotra.app.TestBackend
import com.ralnotra.app.UserDriver
import com.ralnotra.app.activities.CampaignActivity
import com.ralnotra.app.campaigns.data.CampaignForm
import com.ralnotra.app.campaigns.data.CampaignSubmitButton
import com.ralnotra.app.campaigns.forms.VerificationFormBehaviour
import com.ralnotra.app.campaigns.monopoly.MonopolyJackpot
import com.ralnotra.app.campaigns.ui.view.CodeEntryFieldView
import com.ralnotra.app.campaigns.ui.viewmodel.JackpotFlowData
import com.ralnotra.app.fragments.CampaignFragment
import com.ralnotra.app.fragments.ErrorDisplayer
import com.ralnotra.app.util.FileDownloadService
import com.sun.net.httpserver.HttpServer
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
 * Row kinds of a campaign page: a FAQ list shows its questions with their answers closed, and a
 * tap on a question's arrow opens its answer and closes the one open before; an image grid shows
 * two images a row, an odd last one across the row, and the winners' navigation shows only the
 * pages it names. A campaign form (verification) sent signed out opens sign-in and sends nothing. A
 * code typed in a code entry row and sent (signed in) reaches the item's upload url; its success opens the
 * confirmation page. A Monopoly code is sent once the terms are accepted: a refused code shows the
 * server's message, a winning one opens the item's page for the win. The donation row keeps the
 * part of the won jackpot chosen (half, or an amount typed in; 0 is refused). A Lipton code row shows
 * a field a character and, signed out, its submit opens sign-in. The street wallet lists the streets
 * of the user's state as the server gives them.
 */
@RunWith(RobolectricTestRunner::class)
class CampaignRowKindsTest {

    private val start = StartState()

    private val folder: File
        get() = FileDownloadService.contentFolderPath

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        File(folder, "update.json").writeText("{}")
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

    @Test
    fun aFormSentSignedOutOpensSignIn() {
        val activity = Robolectric.buildActivity(CampaignActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("rewardsapp://help"))).setup().get()
        UserDriver.idle()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.campaign_fragment_container) as CampaignFragment
        val button = CampaignSubmitButton("faq", "Send", "http://localhost/verify", null, CampaignForm(), null)
        val errors = object : ErrorDisplayer {
            override fun showErrorDialog(errorMessage: String?) {}
            override fun showError(errorCode: String?) {}
        }
        VerificationFormBehaviour(fragment, activity.getCampaign("help"), button, fragment, fragment, errors, null).submit(null)
        assertEquals(LoginRegistrationTabActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aCodeTypedAndSentOpensTheConfirmationPage() {
        // The item's upload url is absolute, so a server on a free port stands in for the campaign's.
        val sent = mutableListOf<String>()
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
            val activity = Robolectric.buildActivity(CampaignActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("rewardsapp://codes/code"))).setup().get()
            UserDriver.idle()
            val fragment = activity.supportFragmentManager.findFragmentById(R.id.campaign_fragment_container) as CampaignFragment
            val page = fragment.requireView().findViewById<RecyclerView>(R.id.campaign_recycler_view)
            UserDriver.type(page.findViewById<EditText>(R.id.code_entry_input), "AB12CD34")
            page.findViewById<View>(R.id.code_entry_submit).performClick()
            UserDriver.idle()

            assertEquals(1, sent.size)
            assertTrue(sent[0], sent[0].contains("\"AB12CD34\""))
            val shown = activity.supportFragmentManager.findFragmentById(R.id.campaign_fragment_container) as CampaignFragment
            assertEquals("thanks", shown.currentPageIdentifier())
        } finally {
            File(folder, "codes.json").delete()
            server.stop(0)
        }
    }

    private fun openPage(link: String): Pair<CampaignActivity, RecyclerView> {
        val activity = Robolectric.buildActivity(CampaignActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
        UserDriver.idle()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.campaign_fragment_container) as CampaignFragment
        return activity to fragment.requireView().findViewById(R.id.campaign_recycler_view)
    }

    @Test
    fun aMonopolyCodeRefusedShowsTheServersMessageAndAWinningOneOpensItsPage() {
        val sent = mutableListOf<String>()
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
            val typeCode = { code: String -> code.forEachIndexed { i, c -> UserDriver.type(field.getEditText(i)!!, c.toString()) } }

            typeCode("AB12")
            assertFalse(submit.isEnabled)
            page.findViewById<CheckBox>(R.id.monopoly_code_terms).performClick()
            submit.performClick()
            UserDriver.idle()
            assertTrue(sent[0], sent[0].contains("\"AB12\""))
            assertEquals(listOf("This code was used before."), shown(page.findViewById(R.id.monopoly_code_error)))

            typeCode("CD34")
            submit.performClick()
            UserDriver.idle()
            assertTrue(sent[1], sent[1].contains("\"CD34\""))
            val shown = activity.supportFragmentManager.findFragmentById(R.id.campaign_fragment_container) as CampaignFragment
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
            flow.wonJackpot = MonopolyJackpot().apply { prize = "100" }
            page.findViewById<View>(R.id.donateSingleButton).performClick()
            assertEquals(50.0, flow.donation.amount, 0.0)

            page.findViewById<View>(R.id.donateCustomButton).performClick()
            val amount = page.findViewById<EditText>(R.id.customDonationAmountEdit)
            UserDriver.type(amount, "0")
            assertEquals(View.VISIBLE, page.findViewById<View>(R.id.zeroValidationAlert).visibility)
            UserDriver.type(amount, "30")
            assertEquals(View.GONE, page.findViewById<View>(R.id.zeroValidationAlert).visibility)
            assertEquals(30.0, flow.donation.amount, 0.0)
            assertEquals(70.0, flow.donation.remainingAmount, 0.0)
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
            assertEquals(6, page.findViewById<CodeEntryFieldView>(R.id.code_entry).childCount)
            page.findViewById<View>(R.id.lipton_code_submit).performClick()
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
}
