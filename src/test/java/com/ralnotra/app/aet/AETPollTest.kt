/*
 * writePoll writes a one-entry poll.json with two choices, with the poll's window given as start
 * and end strings, and open launches the poll activity for the campaign. The vote test taps the
 * second answer. It then checks the stored vote, the engagement tracker's played list, the
 * disabled answers and, after the looper's clock is advanced, the percentages. The closed test
 * uses a window that has ended. The @After hook deletes the asset files and removes poll1's
 * item2Votes, matching the second answer that the vote test taps, so counts do not carry into a
 * later run.
 */
package com.ralnotra.app.aet

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.google.firebase.database.FirebaseDatabase
import com.ralnotra.app.R
import com.ralnotra.app.UserDriver
import com.ralnotra.app.aet.activities.AETPollActivity
import com.ralnotra.app.aet.util.AETEngagementTracker
import com.ralnotra.mcdcoreapp.aet.util.CoreDateUtil
import com.ralnotra.mcdcoreapp.aet.util.DLCHandlerService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * The AET poll (its campaign's downloaded poll.json): the question with its answers; a tapped
 * answer is the player's vote for the day, kept for the campaign and counted under the poll's ID
 * (the database stand-in), the results showing each answer's share; the answers can't be tapped
 * again; outside the poll's dates its closed screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class AETPollTest {

    private val campaign = "pollcampaign"

    /**
     * Builds a label as an array holding one text run.
     */
    private fun label(text: String) = """[{"text":"$text"}]"""

    /**
     * One answer's full JSON: vote and result labels, colours, bar opacity and result messages.
     * The percentage label is the placeholder "%s", and the shown "100%" means the filled-in value
     * carries its own percent sign.
     */
    private fun choice(vote: String, result: String) = """{"voteLabel":${label(vote)},"resultLabel":${label(result)},
        "percentageLabel":${label("%s")},"voteIcon":{"backgroundColor":"#FF0000"},"resultIcon":{"backgroundColor":"#00FF00"},
        "barColor":"#333333","selectedBarColor":"#FFCC00","barBackgroundColor":"#000000","barBackgroundOpacity":50,
        "result":{"voteTomorrowLabel":${label("Vote again tomorrow")},"noVoteTomorrowLabel":${label("Thanks for voting")},
        "winnerLabel":${label("You picked the favourite")},"nonWinnerLabel":${label("Not the favourite")}}}"""

    /**
     * start and end are written as date and minute strings, separated by a space.
     */
    private fun writePoll(start: String, end: String) {
        val assets = File(DLCHandlerService.buildPathToAssets(campaign))
        assets.mkdirs()
        File(assets, "poll.json").writeText(
            """{"schedule":[{"pollID":"poll1","startDate":"$start","endDate":"$end",
               "pollOpen":{"pollLabel":${label("Best breakfast?")},"choices":[${choice("Pancakes", "Team pancakes")},${choice("Muffins", "Team muffins")}]},
               "pollClosed":{"primaryLabel":${label("The poll is closed")}}}]}"""
        )
    }

    private fun open(): AETPollActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), AETPollActivity::class.java).putExtra("campaign", campaign)
        return Robolectric.buildActivity(AETPollActivity::class.java, intent).setup().get().also { UserDriver.idle() }
    }

    @After
    fun clear() {
        File(DLCHandlerService.storageRoot).deleteRecursively()
        FirebaseDatabase.getInstance().getReference("poll1").child("item2Votes").removeValue()
    }

    @Test
    fun aTappedAnswerIsTheDaysVoteAndTheAnswersCloseToIt() {
        // A window wide enough to include today, so the poll opens.
        writePoll("2000-01-01 00:00", "2999-12-31 23:59")
        val activity = open()
        assertEquals("Best breakfast?", activity.findViewById<TextView>(R.id.question_text).text.toString())
        // response_2 is the second choice in the written order.
        assertEquals("Muffins", activity.findViewById<TextView>(R.id.response_2_text).text.toString())

        UserDriver.tap(activity.findViewById(R.id.response_2_layout))

        // Mode 0 is Context.MODE_PRIVATE; the vote is read back from the "POLL_MCD" preferences.
        assertEquals("1", activity.getSharedPreferences("POLL_MCD", 0).getString("0", null))
        // single() also asserts that exactly one campaign is recorded as played.
        val played = AETEngagementTracker.getPlayedCampaignsAET(activity).single()
        assertEquals(campaign, played.campaignName)
        assertEquals(CoreDateUtil.getCurrentDate(), played.date)
        // The answers stop taking taps as soon as the vote is in, before the results appear.
        assertFalse(activity.findViewById<View>(R.id.response_1_layout).isClickable)

        // The results come in once the answers have faded out: the vote counted, its share shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        // idleFor advances the paused main looper's clock by ten seconds without real waiting;
        // with one vote cast, the tapped answer holds 100% and the other 0%.
        assertEquals("100%", activity.findViewById<TextView>(R.id.percent_2_text).text.toString())
        assertEquals("0%", activity.findViewById<TextView>(R.id.percent_1_text).text.toString())
    }

    @Test
    fun aPollOutsideItsDatesShowsItsClosedScreen() {
        // A window that ended long ago, so the closed screen is shown.
        writePoll("2000-01-01 00:00", "2000-01-02 23:59")
        val activity = open()
        val closed = activity.findViewById<TextView>(R.id.poll_closed)
        assertEquals(View.VISIBLE, closed.visibility)
        assertEquals("The poll is closed", closed.text.toString())
        // The question area is hidden as INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.question_response_wrapper).visibility)
    }
}
