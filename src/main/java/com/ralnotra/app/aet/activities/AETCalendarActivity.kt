/*
 * Shows a calendar for one campaign, built from JSON files in that campaign's downloaded asset
 * folder. On each start, initializeExperience works out the campaign id, binds the views and loads
 * the calendar, strings and analytics JSON. setHeadingAndSubHeading then looks for the schedule
 * entry whose date matches today and fills the labels, buttons, background, grid adapter and
 * analytics from it. When calendar.json is missing, content is requested, and dlcComplete later
 * repeats the setup on the UI thread or shows the no-content cover. The two setup steps must run
 * in that order, because the second reads currentDate, stringsJson, assetsPath and the bound views
 * set by the first.
 */
package com.ralnotra.app.aet.activities

import android.animation.AnimatorInflater
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.google.gson.Gson
import com.ralnotra.app.R
import com.ralnotra.app.aet.adapters.CalendarAdapter
import com.ralnotra.app.aet.common.AETButtonView
import com.ralnotra.app.aet.common.AETLabelView
import com.ralnotra.app.aet.common.AETTextureView
import com.ralnotra.app.aet.models.CalendarEventModel
import com.ralnotra.app.aet.models.CalendarResponseModel
import com.ralnotra.app.aet.models.CustomTextModel
import com.ralnotra.app.aet.util.AETAnalyticsReporter
import com.ralnotra.app.aet.util.AETEngagementTracker
import com.ralnotra.app.aet.util.LocalJsonHandler
import com.ralnotra.mcdcoreapp.aet.util.AETTelemetryTracker
import com.ralnotra.mcdcoreapp.aet.util.CoreDateUtil
import com.ralnotra.mcdcoreapp.aet.util.DLCHandlerService
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.newrelic.agent.android.instrumentation.Instrumented
import org.json.JSONObject
import java.util.Locale

/**
 * Registers itself as the grid adapter's listener, and launchTodaysActivity is the callback that
 * listener invokes.
 */
@Instrumented
class AETCalendarActivity : AETBaseActivity(), CalendarAdapter.CalendarListener {

    companion object {
        @JvmField
        val TAG: String = AETCalendarActivity::class.java.simpleName
    }

    /**
     * Set after dlcComplete posts its UI work, so it can already be true before that work runs;
     * getContentFromJson reads it so it does not request content again once the download has
     * reported back.
     */
    private var isDlcComplete = false

    /**
     * True only when the parsed calendar has a nonzero month; without it no grid adapter is
     * created and the grid stays hidden.
     */
    private var hasMonth = false

    private lateinit var calendarGrid: GridView

    private lateinit var heading: AETLabelView

    private lateinit var subheading: AETLabelView

    private var assetsPath: String? = null

    private lateinit var context: Context

    private var contentJson: JSONObject? = null

    private var stringsJson: JSONObject? = null

    private var stringsFileName: String? = null

    private var calendarResponse: CalendarResponseModel? = null

    private lateinit var linkButton: AETButtonView

    private lateinit var todaysEventButton: AETButtonView

    private lateinit var closeButton: ImageView

    private lateinit var headingWrapper: LinearLayout

    /**
     * Today's date from CoreDateUtil, compared case-insensitively with each schedule entry's date
     * string.
     */
    private var currentDate: String? = null

    /**
     * Kept between calls, so if neither the intent nor the tracker supplies a campaign, the
     * previous value is reused.
     */
    private var campaignId: String? = null

    private var analyticsReporter: AETAnalyticsReporter? = null

    private var analyticsJson: JSONObject? = null

    private lateinit var textureView: AETTextureView

    // Only set once the views are initialized, so it may still be null
    private var noContentCover: RelativeLayout? = null

    private lateinit var noContentClose: ImageView

    private lateinit var contentWrapper: RelativeLayout

    /**
     * Only the layout and background view are set here; everything else waits for onStart, so it
     * is rebuilt each time the activity becomes visible.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context = this
        setContentView(R.layout.activity_aet_calendar)
        textureView = findViewById(R.id.texture_view)
    }

    override fun getContentPageLayoutId(): Int {
        return R.layout.activity_aet_calendar
    }

    override fun getFragmentContainerId(): Int {
        return 0
    }

    override fun getNavigationActivity(): String {
        return "AET_CALENDAR_ACTIVITY"
    }

    private fun initializeExperience() {
        // Priority order: the "campaign" intent extra, then the tracker's currently playing
        // campaign, then the existing field value. For example, an empty extra plus a playing
        // campaign selects the playing one.
        campaignId = if (!TextUtils.isEmpty(intent.getStringExtra("campaign"))) {
            intent.getStringExtra("campaign")
        } else if (!TextUtils.isEmpty(AETEngagementTracker.getCurrentlyPlayingCampaign())) {
            AETEngagementTracker.getCurrentlyPlayingCampaign()
        } else {
            campaignId
        }

        // Views are bound and content loaded only when the campaign passes the app version check;
        // otherwise the user is prompted to update.
        if (meetsMinAppVersion(campaignId)) {
            initViews()
            assetsPath = DLCHandlerService.buildPathToAssets(campaignId)
            getContentFromJson()
            setUpCalendar()
            currentDate = CoreDateUtil.getCurrentDate()
        } else {
            AETEngagementTracker.promptAETUpdate(this)
        }

        // The cover stays null when initViews never ran, which happens when the version check
        // failed.
        val cover = noContentCover
        if (cover != null && cover.visibility != View.GONE) {
            AppDialogUtilsExtended.stopDelayActivityIndicator()
        }
    }

    /**
     * Called when content delivery finishes. If calendar.json now exists, the full setup is
     * repeated; otherwise the no-content cover is shown.
     */
    override fun dlcComplete() {
        runOnUiThread {
            if (AETBaseActivity.hasCampaignFile(campaignId, "calendar.json")) {
                initializeExperience()
                AppDialogUtilsExtended.stopAllActivityIndicators()
                setHeadingAndSubHeading()

                val cover = noContentCover
                if (cover != null && cover.visibility != View.GONE) {
                    AppDialogUtilsExtended.stopDelayActivityIndicator()
                }
            } else {
                // Telemetry is sent only when the campaign is also absent from the cache.
                if (!AETEngagementTracker.isCampaignInCache(campaignId)) {
                    AETTelemetryTracker.trackAETCampaigns("The playlist is invalid because the playlist configuration does not contain the current item", "", campaignId, "", "", "", "")
                }

                noContentCover!!.visibility = View.VISIBLE
                AppDialogUtilsExtended.stopDelayActivityIndicator()
            }
        }
        isDlcComplete = true
    }

    /**
     * Looks up every view once per setup and wires both close buttons to finish the activity.
     */
    private fun initViews() {
        calendarGrid = findViewById(R.id.calendar_grid_view)
        heading = findViewById(R.id.calendar_heading)
        subheading = findViewById(R.id.calendar_subheading)
        linkButton = findViewById(R.id.dialog_link)
        todaysEventButton = findViewById(R.id.todays_event_button)
        closeButton = findViewById(R.id.close_button)
        headingWrapper = findViewById(R.id.heading_calendar_wrapper)
        noContentClose = findViewById(R.id.no_content_close)
        noContentCover = findViewById<RelativeLayout>(R.id.no_content_cover)
        contentWrapper = findViewById(R.id.content_wrapper)
        closeButton.setOnClickListener(exitClickListener)
        noContentClose.setOnClickListener { finish() }
    }

    /**
     * An empty JSON object from the loader means the calendar has not been downloaded yet. A
     * non-empty one hides the no-content cover.
     */
    private fun getContentFromJson() {
        val loader = LocalJsonHandler()
        contentJson = loader.loadLocalizedJson(assetsPath + "calendar.json", campaignId)

        if (contentJson!!.length() == 0) {
            // No content yet, so request it unless the DLC download already finished
            if (!isDlcComplete) {
                getMissingContent(campaignId)
            }
        } else {
            noContentCover!!.visibility = View.GONE
        }

        val gson = Gson()
        // The content is parsed even when empty, so calendarResponse is set in either case.
        calendarResponse = gson.fromJson(contentJson.toString(), CalendarResponseModel::class.java)
        val language = Locale.getDefault().language
        // Only a Spanish device language picks the Spanish strings file; any other, such as "fr",
        // falls back to the US English file.
        stringsFileName = if (language == "es") {
            "strings-es-US.json"
        } else {
            "strings-en-US.json"
        }
        analyticsJson = getAnalyticsJson(assetsPath, campaignId)

        // An analytics reporter exists only when the analytics JSON has at least one entry;
        // setPageAnalytics skips all reporting otherwise.
        if (analyticsJson!!.length() != 0) {
            analyticsReporter = AETAnalyticsReporter(analyticsJson)
            analyticsReporter!!.setUserAnalytics()
        }

        stringsJson = loader.loadLocalizedJson(assetsPath + stringsFileName, campaignId)
    }

    /**
     * A month of 0 is treated as having no calendar month, and the grid is hidden.
     */
    private fun setUpCalendar() {
        val month: Int = calendarResponse!!.month

        if (month != 0) {
            hasMonth = true
        } else {
            hasMonth = false
            calendarGrid.visibility = View.GONE
        }
    }

    private fun initializeAdapter(event: CalendarEventModel) {
        // The adapter receives today's button label already formatted against the strings JSON, or
        // an empty string when the button or its label is absent.
        val todaysEventButtonText = if (event.button != null && event.button.desiredLabel != null) {
            doFormattedText(event.button.desiredLabel, stringsJson, todaysEventButton.labelView).toString()
        } else {
            ""
        }
        if (calendarResponse != null) {
            val adapter = CalendarAdapter(this, assetsPath, todaysEventButtonText, calendarResponse)
            adapter.setCalendarListener(this)
            calendarGrid.adapter = adapter
        }
    }

    private fun handleAdapter(event: CalendarEventModel) {
        if (hasMonth) {
            initializeAdapter(event)
        }
    }

    private fun handleContentOffset(event: CalendarEventModel) {
        // An offset of exactly 0 leaves the heading wrapper in its layout position.
        if (event.contentYOffset != 0.0f) {
            offsetContent(event, headingWrapper)
        }
    }

    private fun handleLabels(event: CalendarEventModel) {
        heading.bindLabel(event.primaryLabel, stringsJson)

        // Without a secondary label, the subheading is hidden instead of being left empty.
        if (event.secondaryLabel != null) {
            subheading.bindLabel(event.secondaryLabel, stringsJson)
        } else {
            subheading.visibility = View.GONE
        }
    }

    private fun handleLink(event: CalendarEventModel) {
        if (event.link != null) {
            linkButton.bindButton(event.link, stringsJson, assetsPath)

            // Falls back to white text only when the link has no target and its first text segment
            // has no style of its own.
            if (event.link.desiredTarget == null &&
                (event.link.desiredLabel[0] as CustomTextModel).style == null) {
                linkButton.labelView.setTextColor(resources.getColor(R.color.mcd_white))
            }
        }
    }

    private fun handleNavigation(event: CalendarEventModel) {
        // Without navigation data, the close button keeps its default action and is tinted white.
        if (event.navigation != null) {
            handleNavigationJson(event.navigation, closeButton, null)
        } else {
            closeButton.setColorFilter(resources.getColor(R.color.mcd_white))
        }
    }

    override fun onStart() {
        super.onStart()

        initializeExperience()
        setHeadingAndSubHeading()
    }

    /**
     * Releases the background surface on every stop; onStart binds it again through
     * setHeadingAndSubHeading.
     */
    override fun onStop() {
        super.onStop()
        textureView.release()
    }

    /**
     * The background fades in from 250 ms to 750 ms and the content from 500 ms to 1000 ms, so the
     * content starts while the background is still fading.
     */
    private fun fadeInContent() {
        val fadeInBackground = AnimatorInflater.loadAnimator(this, R.animator.fade_in)
        val fadeInContentWrapper = AnimatorInflater.loadAnimator(this, R.animator.fade_in)

        fadeInBackground.duration = 500
        fadeInBackground.startDelay = 250
        fadeInBackground.setTarget(textureView)

        fadeInContentWrapper.duration = 500
        fadeInContentWrapper.startDelay = 500
        fadeInContentWrapper.setTarget(contentWrapper)

        fadeInBackground.start()
        fadeInContentWrapper.start()
    }

    /**
     * The offset is a fraction of the screen height. For example, 0.25 on a 1920-pixel-tall
     * display puts the wrapper's top at y = 480.
     */
    private fun offsetContent(event: CalendarEventModel, wrapper: LinearLayout) {
        // Place the wrapper at a fraction of the screen height
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val currentScreenHeight = displayMetrics.heightPixels
        wrapper.y = event.contentYOffset * currentScreenHeight
        val params = wrapper.layoutParams as RelativeLayout.LayoutParams
        // Margins are cleared so only the computed y sets the wrapper's position.
        params.setMargins(0, 0, 0, 0)

        // Reapply the layout params so the wrapper is laid out again
        wrapper.layoutParams = params
    }

    private fun setPageAnalytics(event: CalendarEventModel) {
        if (analyticsReporter != null) {
            if (event.analytics != null) {
                analyticsReporter!!.report(event.analytics)
            }

            // Buttons receive the reporter only when their own JSON defines analytics, so clicks
            // without analytics are not reported.
            if (event.link != null) {
                if (event.link.desiredAnalytics != null) {
                    linkButton.setAnalyticsReporter(analyticsReporter)
                }
            }

            if (event.button != null) {
                if (event.button.desiredAnalytics != null) {
                    todaysEventButton.setAnalyticsReporter(analyticsReporter)
                }
            }
        }
    }

    /**
     * Opens the target of today's button. If no entry matches today's date or the button has no
     * target, an empty target is passed on.
     */
    override fun launchTodaysActivity() {
        if (calendarResponse != null && calendarResponse!!.schedule != null) {
            var target = ""

            for (event in calendarResponse!!.schedule) {
                // currentDate must already be set here; if it is null, the !! throws.
                if ((currentDate)?.equals(event.date, ignoreCase = true)!!) {
                    target = event.button?.desiredTarget ?: ""
                    break
                }
            }
            startNewActivity(context, target, true)
        }
    }

    private fun setHeadingAndSubHeading() {
        // Only the first entry whose date matches today is bound. If nothing matches, the
        // no-content cover is shown. Nothing happens when there is no calendar data or no
        // schedule.
        if (calendarResponse != null && calendarResponse!!.schedule != null) {

            var hasCurrent = false

            for (event in calendarResponse!!.schedule) {
                if (event.date.equals(currentDate, ignoreCase = true)) {
                    handleLabels(event)
                    handleLink(event)
                    todaysEventButton.bindButton(event.button, stringsJson, assetsPath)
                    handleContentOffset(event)
                    handleNavigation(event)
                    handleAdapter(event)
                    setPageAnalytics(event)
                    textureView.bindBackground(event.background, stringsJson, assetsPath)
                    fadeInContent()
                    hasCurrent = true
                    break
                }
            }

            if (!hasCurrent) {
                noContentCover!!.visibility = View.VISIBLE
            }
        }
    }
}
