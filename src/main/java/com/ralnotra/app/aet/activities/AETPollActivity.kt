/*
 * Runs a daily poll screen: it loads a campaign's poll JSON with Gson, picks the schedule entry
 * whose dates cover today, and shows either an open question with two or three choices or a
 * closed-poll card. A tap saves the choice index in shared preferences, marks the campaign played
 * today and, after an anonymous Firebase sign-in, adds a vote for that choice. The results view
 * then listens to the poll's vote counters in the Realtime Database and turns them into
 * percentages, bar widths and accessibility text. After a tap, a chain of animator listeners runs
 * icons, results, question and vote text, bars and buttons in order; later steps read counts and
 * labels that earlier steps set. A player who already voted today goes straight to the results
 * state, and fadeAndSlideUp plays the full reveal on a fixed timeline, while lifecycle hooks
 * report analytics, release the texture view and detach database listeners.
 */
package com.ralnotra.app.aet.activities

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import com.ralnotra.app.R
import com.ralnotra.app.aet.common.AETButtonView
import com.ralnotra.app.aet.common.AETImageView
import com.ralnotra.app.aet.common.AETLabelView
import com.ralnotra.app.aet.common.AETTextureView
import com.ralnotra.app.aet.fragments.AETEndScreenFragment
import com.ralnotra.app.aet.models.AETPoll
import com.ralnotra.app.aet.models.AETPollChoiceModel
import com.ralnotra.app.aet.models.AETPollClosedModel
import com.ralnotra.app.aet.models.AETPollModel
import com.ralnotra.app.aet.models.AETPollResponseModel
import com.ralnotra.app.aet.models.AETPollResultScreenModel
import com.ralnotra.app.aet.util.AETAnalyticsReporter
import com.ralnotra.app.aet.util.AETEngagementTracker
import com.ralnotra.app.aet.util.AETPollIncrementManager
import com.ralnotra.mcdcoreapp.aet.util.AETTelemetryTracker
import com.ralnotra.mcdcoreapp.aet.util.CoreDateUtil
import com.ralnotra.mcdcoreapp.aet.util.DLCHandlerService
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import org.json.JSONException
import org.json.JSONObject

/**
 * Screen state lives in the mutable fields below. Most stay null until initViews or loadFromJson
 * fills them, and the methods rely on that order through their many !! calls.
 */
class AETPollActivity : AETBaseActivity(), AETEndScreenFragment.EndScreenListener {

    //UI
    private var questionLabel: AETLabelView? = null
    /**
     * Row views come in threes and are indexed 0 to 2 by choice position. The third row is shown
     * only when the poll has more than two choices, and every three-row step checks the same size.
     */
    private var response1Label: AETLabelView? = null
    private var response2Label: AETLabelView? = null
    private var response3Label: AETLabelView? = null
    private var percent1Label: AETLabelView? = null
    private var percent2Label: AETLabelView? = null
    private var percent3Label: AETLabelView? = null
    /**
     * After a vote, result labels take the place of the response labels, and percent labels show
     * each choice's share of the votes.
     */
    private var result1Label: AETLabelView? = null
    private var result2Label: AETLabelView? = null
    private var result3Label: AETLabelView? = null
    private var shareButton: AETButtonView? = null

    /**
     * Takes the question's place after a vote and shows the winner or non-winner text picked by
     * handleResultLabels.
     */
    private var transitionLabel: AETLabelView? = null
    private var goDealsButton: AETButtonView? = null
    private var voteLabel: AETLabelView? = null
    private var response1Layout: LinearLayout? = null
    private var response2Layout: LinearLayout? = null
    private var response3Layout: LinearLayout? = null
    private var response1Bar: RelativeLayout? = null
    private var response2Bar: RelativeLayout? = null
    private var response3Bar: RelativeLayout? = null


    /**
     * Circles are first tinted per choice. animateBar and reAnimateBar later widen them into bars
     * whose length follows the vote share.
     */
    private var response1Circle: ImageView? = null
    private var response2Circle: ImageView? = null
    private var response3Circle: ImageView? = null

    private var icon1: AETImageView? = null
    private var icon2: AETImageView? = null
    private var icon3: AETImageView? = null

    private var closeButton: ImageView? = null
    private var shareFrame: FrameLayout? = null
    private var dealsFrame: FrameLayout? = null

    /**
     * Views of the closed-poll card, filled in loadFromJson only when today's entry is not open.
     */
    private var pollClosedLabel:AETLabelView?=null
    private var pollClosedIcon:AETImageView?=null
    private var closedDealsButton:AETButtonView?=null
    private var pollClosedDealFrame:FrameLayout?=null


    //Variables
    private var analyticsReporter: AETAnalyticsReporter? = null
    /**
     * Shown when the campaign has no usable open poll or fails validation.
     */
    private var noContentError: TextView? = null
    /**
     * Choices of the open poll. It stays null when the poll is closed or missing, which makes
     * proceedWithScreenSetup skip both the choice and the results screens.
     */
    private var choices: ArrayList<AETPollChoiceModel>? = null
    private var pollModel: AETPollModel? = null
    private var pollClosedModel:AETPollClosedModel? = null
    /**
     * Starts false and is only ever set to true, by getPollModel, when today's entry is inside
     * both its date and time window.
     */
    private var pollOpen: Boolean? = false
    private var assetPath: String? = null
    private var pollJson: JSONObject? = null
    /**
     * Stays the empty string unless the launching intent carries a non-empty campaign extra.
     */
    private var campaignId: String? = ""
    private var firebaseAuth: FirebaseAuth? = null
    /**
     * Cleared by the first tap or by a restored result, so a second tap cannot count another vote.
     */
    private var choiceEnabled: Boolean = true
    private var resultScreen: AETPollResultScreenModel? = null
    /**
     * Zero-based index of the chosen row, 0 to 2. doMathForWinner, the percent label template and
     * the selected-row colours all use it.
     */
    private var selectedChoice: Int = 0
    /**
     * Set in onPause. The delayed intro in startEngagement checks it and skips the slide-in once
     * it is set.
     */
    private var paused:Boolean = false
    /**
     * Set by animateBar. Until then, reAnimateBar ignores vote-count changes, so the first bar
     * animation sets the starting widths.
     */
    private var barsStarted:Boolean = false
    /**
     * Outcome of handleResultLabels. fadeAndSlideUp reads it to choose winner or non-winner
     * analytics.
     */
    private var winner = false
    private var currentDate: String? = null
    /**
     * Set by dlcComplete. While it is false, an empty poll model in loadFromJson starts a
     * download.
     */
    private var uiThreadPosted:Boolean = false
    /**
     * Lists of the row layouts and labels in choice order, so loops can address them by index.
     */
    private var responseLayouts: ArrayList<LinearLayout>? = null
    private var responseLabels: ArrayList<AETLabelView>? = null

    //Poll stuff
    private var schedule: ArrayList<AETPoll>? = null
    private var todaysPoll: AETPoll? = null
    private var pollResponse: AETPollResponseModel? = null
    /**
     * Vote counts for choices one to three as last read from the database. They start at 0 and
     * each listener callback overwrites one of them.
     */
    private var voteCount1: Int = 0
    private var voteCount2: Int = 0
    private var voteCount3: Int = 0
    /**
     * Sum of the three counts, recomputed each time the percentages are worked out.
     */
    private var totalVotes: Int = 0

    //AET
    private var textureView: AETTextureView? = null
    private var questionResponseWrapper: LinearLayout? = null
    private var response3Container: LinearLayout? = null

    //Database
    private var dbReferences: ArrayList<DatabaseReference>? = null
    private var dbListeners: ArrayList<ValueEventListener>? = null

    //Poll config
    private val POLL_LAST_PLAYED_DATE = "POLL_LAST_PLAYED_DATE"
    /**
     * Key under which tapResponse stores the chosen index as text. handleNavigateToResult reads it
     * back when the campaign was already played today.
     */
    private val POLL_RESPONSE_KEY = "0"
    /**
     * Name of the shared-preferences file that both setValue and getValue open.
     */
    private val POLL_SHAREDPREF_KEY = "POLL_MCD"

    companion object {
        val simpleClassName = AETPollActivity::class.java.simpleName
    }

    /**********************Overrides **************************************************/
    override fun getNavigationActivity(): String {
        // Fixed identifier this screen returns to the base activity.
        return "AET_POLL_ACTIVITY"
    }

    override fun getFragmentContainerId(): Int {
        return 0
    }

    override fun getContentPageLayoutId(): Int {
        return R.layout.activity_aet_poll
    }

    override fun dlcComplete() {
        // Called when the campaign download finishes. Validation sets up views, so it runs on the
        // UI thread.
        this@AETPollActivity.runOnUiThread {
            runValidationOnUiThread()
        }
        // Once this is set, a later loadFromJson that finds an empty model does not start another
        // download.
        uiThreadPosted = true
    }

    /****************************LifeCycle*****************************************************/
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Kept for signInAnonymously, which signs in before every vote write or count read.
        firebaseAuth = FirebaseAuth.getInstance()

        if(!TextUtils.isEmpty(intent.getStringExtra("campaign"))){
            campaignId = intent.getStringExtra("campaign")
        }

        // Path to the downloaded assets. The JSON loaders, images and backgrounds all read from
        // it.
        assetPath = DLCHandlerService.buildPathToAssets(campaignId)

        // The layout must be set before initViews, which looks up every view by ID.
        setContentView(R.layout.activity_aet_poll)

        initViews()

        setClickListeners()

        // If the app is too old for this campaign, the user is asked to update and no poll data is
        // loaded, so the model fields stay null.
        if(doesAppMeetMinVersion(campaignId)){
            // Today's date is read once here and then used by initSequence.
            currentDate = CoreDateUtil.getCurrentDate()

            proceedWithScreenSetup()
        }else{
            AETEngagementTracker.promptAETUpdate(this)
        }
    }

    override fun onStart() {
        super.onStart()

        // The models exist only after loadFromJson has succeeded. On the download path,
        // runValidationOnUiThread calls startEngagement itself.
        if(pollModel != null || pollClosedModel != null){

            startEngagement()
        }
    }

    override fun onResume() {
        super.onResume()

        if(analyticsReporter != null){
            // A closed poll reports its own analytics and stops here. An open poll reports its
            // analytics only if it was not played today, because returning players get winner or
            // non-winner analytics from fadeAndSlideUp.
            if(!pollOpen!!){
                if(pollClosedModel != null){
                    analyticsReporter!!.report(pollClosedModel!!.analytics)
                    return
                }
            }
            if(!playedThisPollToday()){
                if(pollModel != null){
                    analyticsReporter!!.report(pollModel!!.analytics)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()

        // Never cleared in this class, so after any pause the delayed intro in startEngagement is
        // skipped.
        paused = true
    }

    override fun onStop() {
        super.onStop()
        // The texture view is released on every stop. startEngagement loads the background again
        // on the next start.
        textureView!!.release()
    }

    override fun onDestroy() {
        super.onDestroy()

        // The listeners are persistent, so each one is removed from the reference it was added to
        // before both lists are dropped.
        if(dbReferences != null && dbListeners != null){
            for(x in 0..dbReferences!!.size-1){
                dbReferences!![x].removeEventListener(dbListeners!![x])
            }

            dbReferences!!.clear()
            dbReferences = null
            dbListeners!!.clear()
            dbListeners = null
        }
    }

    /**
     * Setup all the views
     */
    private fun initViews(){
        // Runs after setContentView. If a row view is missing from the layout, the !! calls that
        // build the lists below fail.
        closeButton = findViewById(R.id.close_button)
        questionLabel = findViewById(R.id.question_text)
        transitionLabel = findViewById(R.id.transition_text)
        response1Label = findViewById(R.id.response_1_text)
        response2Label = findViewById(R.id.response_2_text)
        response3Label = findViewById(R.id.response_3_text)
        voteLabel = findViewById(R.id.vote_text)
        response1Layout = findViewById(R.id.response_1_layout)
        response2Layout = findViewById(R.id.response_2_layout)
        response3Layout = findViewById(R.id.response_3_layout)
        questionResponseWrapper = findViewById(R.id.question_response_wrapper)
        textureView = findViewById(R.id.texture_view)
        // Row layouts and labels are gathered in choice order so that index x in these lists
        // matches choices[x].
        responseLayouts = ArrayList<LinearLayout>()
        responseLayouts!!.add(response1Layout!!)
        responseLayouts!!.add(response2Layout!!)
        responseLayouts!!.add(response3Layout!!)
        response3Container = findViewById(R.id.response_3)
        responseLabels = ArrayList<AETLabelView>()
        responseLabels!!.add(response1Label!!)
        responseLabels!!.add(response2Label!!)
        responseLabels!!.add(response3Label!!)
        noContentError = findViewById(R.id.trivia_model_error_text)
        pollClosedLabel = findViewById(R.id.poll_closed)
        shareButton = findViewById(R.id.share_button)
        goDealsButton = findViewById(R.id.go_deals)
        icon1 = findViewById(R.id.icon_1)
        icon2 = findViewById(R.id.icon_2)
        icon3 = findViewById(R.id.icon_3)
        percent1Label = findViewById(R.id.percent_1_text)
        percent2Label = findViewById(R.id.percent_2_text)
        percent3Label = findViewById(R.id.percent_3_text)
        result1Label = findViewById(R.id.result_1_text)
        result2Label = findViewById(R.id.result_2_text)
        result3Label = findViewById(R.id.result_3_text)
        response1Circle = findViewById(R.id.response_1_circle)
        response2Circle = findViewById(R.id.response_2_circle)
        response3Circle = findViewById(R.id.response_3_circle)
        response1Bar = findViewById(R.id.response_1_bar)
        response2Bar = findViewById(R.id.response_2_bar)
        response3Bar = findViewById(R.id.response_3_bar)
        dealsFrame = findViewById(R.id.deals_frame)
        shareFrame = findViewById(R.id.share_frame)
        pollClosedDealFrame = findViewById(R.id.poll_closed_deal)
        closedDealsButton = findViewById(R.id.closed_deals)
        pollClosedIcon = findViewById(R.id.poll_closed_icon)
    }

    /**
     * Attach listeners
     */
    private fun setClickListeners(){
        // Each row passes its fixed index. The choices list is read when the tap happens, after
        // loadFromJson has filled it.
        response1Layout!!.setOnClickListener { tapResponse(choices!![0],0) }
        response2Layout!!.setOnClickListener { tapResponse(choices!![1],1) }
        response3Layout!!.setOnClickListener { tapResponse(choices!![2],2) }
        closeButton!!.setOnClickListener(exitClickListener)
    }

    /**
     * Stores today's date as the last played date if it changed
     */
    private fun initSequence(){
        // getValue returns an empty string for an unset key, so the first run always writes
        // today's date.
        val lastPlayed = getValue(POLL_LAST_PLAYED_DATE)
        // The comparison ignores case, so the value is rewritten only when the stored date is
        // different.
        if(TextUtils.isEmpty(lastPlayed) || !lastPlayed!!.equals(currentDate, true)){
            setValue(POLL_LAST_PLAYED_DATE, currentDate)
        }
    }

    /**
     * Loads the poll, strings and analytics json and picks today's poll
     */
    private fun loadFromJson(){
        val gson = Gson()
        // The strings object resolves every label, button and image reference set later.
        pollJson = getStringsJson(assetPath, campaignId)

        val model = getEngagementJson(assetPath, "poll.json", campaignId)
        val analytics = getAnalyticsJson(assetPath, campaignId)
        // The reporter is created only for a non-empty analytics object. Every later report call
        // checks it for null first.
        if(analytics.length() != 0){

            analyticsReporter = AETAnalyticsReporter(analytics!!)
        }

        // An empty poll model means the campaign assets are not on the device yet.
        if(model.length() > 0){
            noContentError!!.visibility = View.GONE
            pollResponse = gson.fromJson(model.toString(), AETPollResponseModel::class.java)
            schedule = pollResponse!!.schedule

            // getTodaysPoll must run before getPollModel, because getPollModel sets pollOpen and
            // pollClosedModel for the entry it is given.
            todaysPoll = getTodaysPoll()

            pollModel = getPollModel(todaysPoll)

            // Here pollClosedModel is the same object as todaysPoll.pollClosed, since getPollModel
            // assigned it on the closed path.
            if(!pollOpen!!){
                noContentError!!.visibility = View.GONE
                pollClosedLabel!!.setLabel(todaysPoll!!.pollClosed.primaryLabel,pollJson)
                pollClosedLabel!!.visibility = View.VISIBLE

                closedDealsButton!!.setupButton(todaysPoll!!.pollClosed.button, pollJson, assetPath)

                pollClosedDealFrame!!.visibility = View.VISIBLE

                pollClosedIcon!!.loadImage(pollClosedModel!!.primaryImage,pollJson,assetPath)
                pollClosedIcon!!.visibility = View.VISIBLE
                textureView!!.visibility = View.VISIBLE
            }else if(pollModel != null){
                choices = pollModel!!.choices!!

                // Only polls with three choices show the third row container.
                if(choices!!.size > 2){
                    response3Container!!.visibility = View.VISIBLE
                }
            }else{
                noContentError!!.visibility = View.VISIBLE
            }
        }else{
            // Once dlcComplete has posted validation, no further download is started from here.
            if(!uiThreadPosted){
                downloadCampaignAssets(campaignId)
            }
        }
    }

    /**
     * Find today's poll, falling back to the last one in the schedule
     */
    private fun getTodaysPoll():AETPoll{
        // Returns the first entry whose date range covers today, or the last entry if none does.
        // For entries [past, current, future] it returns the middle one, and for an all-past
        // schedule it returns the final one.
        val schedule = pollResponse!!.schedule

        for(x in 0..(this.schedule!!.size-1) step 1){
            val isWithin = CoreDateUtil.isWithinDate(this.schedule!![x].startDate,this.schedule!![x].endDate)
            // Comparing against Boolean.TRUE treats a null result as not within range.
            if(java.lang.Boolean.TRUE == isWithin){
                return schedule[x]
            }
        }

        return schedule.get(schedule.size-1)
    }

    private fun getPollModel(toDay:AETPoll?):AETPollModel?{
        if(toDay != null){
            // The poll is open only when both the date and the time window hold. Otherwise the
            // closed model is kept and null returned, which leaves choices null.
            if(CoreDateUtil.isWithinDate(toDay.startDate,toDay.endDate)!!
                    && CoreDateUtil.isWithinTime(toDay.startDate,toDay.endDate)!!){
                pollOpen = true
                return toDay.pollOpen
            }else{
                pollClosedModel = toDay.pollClosed
                return null
            }
        }else{
            return null
        }
    }

    private fun tapResponse(tappedChoice: AETPollChoiceModel, choice: Int) {
        // Only the first tap counts. choiceEnabled is cleared below and every row is made
        // unclickable.
        if(choiceEnabled){
            selectedChoice = choice

            // The index is saved as text. For example, tapping the second row stores "1".
            setValue(POLL_RESPONSE_KEY,choice.toString())

            // Counts the vote; the counts are fetched later, when resetText calls
            // bringInResponseFeedback, which signs in with false.
            signInAnonymously(true)

            // The tapped choice's result screen supplies the labels and buttons that the animation
            // chain shows later.
            resultScreen = tappedChoice.result

            // Starts the tap chain: transitionOutInIcons, then fadeinResults, then
            // percentSlideAndBringUpButtons, then resetText together with the bars and buttons.
            animateSelection()

            // After this, playedThisPollToday returns true for this campaign, which sends the next
            // launch today straight to the results.
            AETEngagementTracker.setPlayedToday(activityContext,campaignId!!,"")

            choiceEnabled = false

            // Only the rows that hold choices are disabled. A hidden third row in a two-choice
            // poll is left as it is.
            for (x in 0..(choices!!.size-1) step 1){
                responseLayouts!![x].isClickable = false
            }
        }
    }

    //determine if player has played the current poll
    private fun playedThisPollToday():Boolean{
        //get list of the played engagements
        val values = AETEngagementTracker.getPlayedCampaignsAET(this)
        //if there is something in the list
        if(values != null && values.size > 0){
            //check all of the values
            for(x in values){
                //if played today
                if(x.date!!.equals(CoreDateUtil.getCurrentDate(),true)
                        //and is this campaign
                        && x.campaignName!!.equals(campaignId,true)){
                    // Both the date and the campaign name must match, and both comparisons ignore
                    // case.
                    return true
                }
            }
            return false
        }else{
            return false
        }
    }

    private fun startEngagement(){
        // The open poll shows the question wrapper and background at once. The slide-in waits 1000
        // ms and is skipped if the screen has been paused.
        if(pollModel != null){
            questionResponseWrapper!!.visibility = View.VISIBLE
            textureView!!.visibility = View.VISIBLE
            textureView!!.loadBackground(pollModel!!.background, pollJson, assetPath)
            Handler().postDelayed({
                if(!paused){
                    fadeAndSlideUp()
                }
            }, 1000)
        }
        // The closed poll only shows its background, since loadFromJson has already filled the
        // closed card.
        if(pollClosedModel != null){
            textureView!!.visibility = View.VISIBLE
            textureView!!.loadBackground(pollClosedModel!!.background, pollJson, assetPath)
        }
    }

    private fun getVoteCount(){
        val database = FirebaseDatabase.getInstance()

        // The counters sit under the poll ID as item1Votes, item2Votes and item3Votes. All three
        // are watched, even for a two-choice poll.
        val ref: DatabaseReference = database.getReference(todaysPoll!!.pollID)

        // Each call replaces both lists with new ones.
        dbReferences = ArrayList<DatabaseReference>()

        dbListeners = ArrayList<ValueEventListener>()

        for(item in 1..3){
            val itemRef = ref.child("item${item.toString()}Votes")
            val listener = singleValueLisenter(itemRef)
            dbReferences!!.add(itemRef)
            dbListeners!!.add(listener)
        }
    }

    private fun singleValueLisenter(ref:DatabaseReference):ValueEventListener{
        // addValueEventListener returns the listener it is given, so the returned object is the
        // one onDestroy removes. The callback fires once with the current value and again on every
        // change.
        return ref.addValueEventListener(object: ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                // A missing or non-Long value counts as 0.
                val votes = (dataSnapshot.value as? Long)?.toInt() ?: 0
                when(dataSnapshot.key){
                    "item1Votes" -> voteCount1 = votes
                    "item2Votes" -> voteCount2 = votes
                    "item3Votes" -> voteCount3 = votes
                }
                // Every change works out all three percentages again. Before animateBar has run,
                // only the labels are updated.
                doItemPercentages()
            }

            // Errors are ignored, so the counts keep their previous values.
            override fun onCancelled(databaseError: DatabaseError) {

            }
        })
    }

    /**
     * Validates the downloaded campaign and sets up the screen, or shows the error text
     */
    private fun runValidationOnUiThread():Unit{
        // Validation checks that the downloaded playlist contains this campaign's poll.json.
        val isValid = AETBaseActivity.isValidPlaylistItem(campaignId,"poll.json")

        if(isValid){
            AppDialogUtilsExtended.stopAllActivityIndicators()
            // Setup loads the JSON that has just arrived, and startEngagement then shows it,
            // because onStart ran before the download finished.
            proceedWithScreenSetup()
            startEngagement()
            if(noContentError != null && noContentError!!.visibility != View.GONE){
                AppDialogUtilsExtended.stopDelayActivityIndicator()
            }
        }else{
            // Telemetry is sent only when the campaign is not already cached.
            if(!AETEngagementTracker.isCampaignInCache(campaignId)){
                AETTelemetryTracker.trackAETCampaigns("The playlist is invalid because the playlist configuration does not contain the current item", "", campaignId, "", "", "", "")
            }
            noContentError!!.visibility = View.VISIBLE
            AppDialogUtilsExtended.stopDelayActivityIndicator()
        }
    }

    private fun proceedWithScreenSetup(){
        // The date must be stored before loading. The loading itself is skipped when a
        // JSONException occurs, leaving the models null.
        initSequence()
        try {
            loadFromJson()
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // choices is non-null only for an open poll with a model, so closed or missing polls stop
        // here.
        if(choices != null) {
            handleNavigateToResult()
        }
    }

    /**
     * Entry point for view data setup
     */
    private fun populateViewsFromJson(){
        // Fills the unplayed state: question, navigation colours, row labels, bar colours and
        // choice icons.
        questionLabel!!.setLabel(pollModel!!.getpollLabel(),pollJson)
        updateNavigationButtons()
        // setBarColor and setChoiceIcons repaint every row on each pass. Only the visibility and
        // label of row x depend on x.
        for (x in 0..(choices!!.size-1) step 1){
            if(x<responseLayouts!!.size){
                setBarColor()
                responseLayouts!![x].visibility = View.VISIBLE
                responseLabels!![x].setLabel(choices!![x].voteLabel,pollJson)
                setChoiceIcons()
            }
        }

        questionLabel!!.visibility = View.VISIBLE
    }

    private fun handleNavigateToResult(){
        if(playedThisPollToday()){

            // Restores the index saved by tapResponse. For example, a stored "2" selects the third
            // choice's result screen.
            selectedChoice = getValue(POLL_RESPONSE_KEY)!!.toInt()

            resultScreen = choices!![selectedChoice].result

            // Requests the vote counts and sets the vote label, then builds the finished results
            // without animation.
            bringInResponseFeedback()
            updateNavigationButtons()
            setupResultsScreen()
            for (x in 0..(choices!!.size-1) step 1){
                if(x<responseLayouts!!.size){
                    responseLayouts!![x].visibility = View.VISIBLE
                    responseLayouts!![x].isClickable = false
                }
                choiceEnabled = false
            }
        }else{
            populateViewsFromJson()
        }
    }

    private fun bringInResponseFeedback(){
        // Signs in with false, which reads the vote counts instead of adding a vote.
        signInAnonymously(false)
        // Chooses the vote-tomorrow text while the poll's end date is still ahead, otherwise the
        // no-vote-tomorrow text.
        if(CoreDateUtil.isBeforeEndDate(todaysPoll!!.endDate)){
            voteLabel!!.visibility = View.VISIBLE
            voteLabel!!.setLabel(resultScreen!!.voteTomorrowLabel, pollJson)
        }else{
            voteLabel!!.visibility = View.VISIBLE
            voteLabel!!.setLabel(resultScreen!!.noVoteTomorrowLabel, pollJson)
        }
    }

    private fun fadeAndSlideUp(){
        // Runs 1000 ms after startEngagement. All animators are loaded here, and their targets
        // depend on whether today's poll was already played.
        val question = AnimatorInflater.loadAnimator(this,R.animator.slide_in)
        val voteText = AnimatorInflater.loadAnimator(this,R.animator.slide_in)
        val response1Text = AnimatorInflater.loadAnimator(this,R.animator.slide_in)
        val response2Text = AnimatorInflater.loadAnimator(this,R.animator.slide_in)
        val response3Text = AnimatorInflater.loadAnimator(this,R.animator.slide_in)

        val slideInDeals = AnimatorInflater.loadAnimator(this,R.animator.slide_up)
        val slideinShare = AnimatorInflater.loadAnimator(this,R.animator.slide_up)

        val fadeinResult1 = AnimatorInflater.loadAnimator(this,R.animator.fade_in_poll)
        val fadeinResult2 = AnimatorInflater.loadAnimator(this,R.animator.fade_in_poll)
        val fadeinResult3 = AnimatorInflater.loadAnimator(this,R.animator.fade_in_poll)

        val fadeinPercent1 = AnimatorInflater.loadAnimator(this,R.animator.fade_in_poll)
        val fadeinPercent2 = AnimatorInflater.loadAnimator(this,R.animator.fade_in_poll)
        val fadeinPercent3 = AnimatorInflater.loadAnimator(this,R.animator.fade_in_poll)

        // A returning player sees the winner or non-winner text where the question was, and the
        // matching analytics are reported.
        if(playedThisPollToday()){
            questionLabel!!.visibility = View.GONE
            transitionLabel!!.visibility = View.VISIBLE
            question.setTarget(transitionLabel)

            handleResultLabels()

            if(analyticsReporter != null){
                if(winner){
                    analyticsReporter!!.report(pollModel!!.winnerAnalytics)
                }else{
                    analyticsReporter!!.report(pollModel!!.nonWinnerAnalytics)
                }
            }
        }else{
            questionLabel!!.visibility = View.VISIBLE
            question.setTarget(questionLabel)

        }

        voteText.setTarget(voteLabel)
        response1Text.setTarget(response1Layout)
        response2Text.setTarget(response2Layout)
        response3Text.setTarget(response3Layout)
        fadeinResult1.setTarget(result1Label)
        fadeinResult2.setTarget(result2Label)
        fadeinResult3.setTarget(result3Label)

        slideInDeals.setTarget(dealsFrame)
        slideinShare.setTarget(shareFrame)

        fadeinPercent1.setTarget(percent1Label)
        fadeinPercent2.setTarget(percent2Label)
        fadeinPercent3.setTarget(percent3Label)

        // The question and vote text wait 50 ms, and each response row is chained to start after
        // the row above it.
        val slideQuestion = AnimatorSet()
        slideQuestion.play(question).after(50)

        val slideVoteText = AnimatorSet()
        slideVoteText.play(voteText).after(50)

        val slideResponse1Text = AnimatorSet()
        slideResponse1Text.play(response1Text).after(slideQuestion)

        val slideResponse2Text = AnimatorSet()
        slideResponse2Text.play(response2Text).after(slideResponse1Text)

        val resultAnimation1 = AnimatorSet()

        val resultAnimation2 = AnimatorSet()

        val resultAnimation3 = AnimatorSet()

        val fadeinPercentAnimation1 = AnimatorSet()

        val fadeinPercentAnimation2 = AnimatorSet()

        val fadeinPercentAnimation3 = AnimatorSet()

        val slideDeals = AnimatorSet()

        val slideShare = AnimatorSet()

        // These start in both states, so a new player sees only the question and rows slide in.
        slideQuestion.start()

        slideResponse1Text.start()

        slideResponse2Text.start()

        // Timeline for two choices: result labels at 2250 ms, percentages at 3000 ms, deals at
        // 4450 ms and share at 5200 ms.
        resultAnimation1.play(fadeinResult1).after(2250)

        resultAnimation2.play(fadeinResult2).after(2250)
        fadeinPercentAnimation1.play(fadeinPercent1).after(3000)

        fadeinPercentAnimation2.play(fadeinPercent2).after(3000)
        slideDeals.play(slideInDeals).after(4450)

        slideShare.play(slideinShare).after(5200)

        // With three choices, the result and percent fades get a further after() delay on the same
        // sets. A node in an AnimatorSet waits for all of its dependencies, so they start at 3000
        // ms and 3750 ms.
        if(choices!!.size >2 ){
            val slideResponse3Text = AnimatorSet()
            slideResponse3Text.play(response3Text).after(slideResponse2Text)

            slideResponse3Text.start()

            resultAnimation1.play(fadeinResult1).after(3000)

            resultAnimation2.play(fadeinResult2).after(3000)

            resultAnimation3.play(fadeinResult3).after(3000)

            fadeinPercentAnimation1.play(fadeinPercent1).after(3750)

            fadeinPercentAnimation2.play(fadeinPercent2).after(3750)

            fadeinPercentAnimation3.play(fadeinPercent3).after(3750)
        }

        // Content descriptions with percentages are written when the second percent fade ends.
        fadeinPercentAnimation2.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                setPercentageContent()
            }
        })

        // Only for a returning player are the vote text, bars, results, percentages and buttons
        // animated here. A new player reaches these through the tap chain.
        if(playedThisPollToday()){
            slideVoteText.start()
            animateBar()

            resultAnimation2.start()

            resultAnimation1.start()

            fadeinPercentAnimation2.start()

            fadeinPercentAnimation1.start()

            if(choices!!.size >2){

                resultAnimation3.start()

                fadeinPercentAnimation3.start()
            }

            slideDeals.start()

            slideShare.start()
        }
    }

    private fun doItemPercentages(){
        // For example, counts of 3, 1 and 0 give a total of 4 and shares of 75, 25 and 0, shown as
        // "75%", "25%" and "0%".
        totalVotes = voteCount1 + voteCount2 + voteCount3

        val item1percentage = voteCount1.toDouble() / totalVotes * 100.0
        val item2percentage = voteCount2.toDouble() / totalVotes * 100.0
        val item3percentage = voteCount3.toDouble() / totalVotes * 100.0

        // With no votes, 0 divided by 0 is NaN, and that row's label is left unchanged.
        if(!item1percentage.isNaN()){
            // Every row's label uses the selected choice's percentageLabel template, filled with
            // its own value.
            percent1Label!!.setLabelWithValue(choices!![selectedChoice].percentageLabel, String.format("%.0f%%", item1percentage))
        }
        if(!item2percentage.isNaN()){
            percent2Label!!.setLabelWithValue(choices!![selectedChoice].percentageLabel, String.format("%.0f%%", item2percentage))
        }
        if(!item3percentage.isNaN()){
            percent3Label!!.setLabelWithValue(choices!![selectedChoice].percentageLabel, String.format("%.0f%%", item3percentage))
        }

        // reAnimateBar does nothing until animateBar has set barsStarted.
        reAnimateBar(response1Circle, item1percentage.toFloat())
        reAnimateBar(response2Circle, item2percentage.toFloat())
        if(choices!!.size > 2){
            reAnimateBar(response3Circle, item3percentage.toFloat())
        }
    }

    private fun updateItemPercentages():FloatArray{
        // Returns the three shares as floats and keeps 0 wherever the total is zero. For example,
        // counts of 1, 1 and 2 give 25, 25 and 50. It also refreshes the percent labels in the
        // same way as doItemPercentages.
        val percentages = floatArrayOf(0.0f, 0.0f, 0.0f)

        totalVotes = voteCount1 + voteCount2 + voteCount3

        val item1percentage = (voteCount1.toDouble() / totalVotes * 100.0).toFloat()
        val item2percentage = (voteCount2.toDouble() / totalVotes * 100.0).toFloat()
        val item3percentage = (voteCount3.toDouble() / totalVotes * 100.0).toFloat()

        if(!item1percentage.isNaN()){
            percent1Label!!.setLabelWithValue(choices!![selectedChoice].percentageLabel, String.format("%.0f%%", item1percentage))
            percentages[0] = item1percentage
        }
        if(!item2percentage.isNaN()){
            percent2Label!!.setLabelWithValue(choices!![selectedChoice].percentageLabel, String.format("%.0f%%", item2percentage))
            percentages[1] = item2percentage
        }
        if(!item3percentage.isNaN()){
            percent3Label!!.setLabelWithValue(choices!![selectedChoice].percentageLabel, String.format("%.0f%%", item3percentage))
            percentages[2] = item3percentage
        }

        return percentages
    }

    private fun handleResultLabels(){
        // The result is stored in winner for fadeAndSlideUp's analytics choice.
        if(doMathForWinner()){
            transitionLabel!!.setLabel(resultScreen!!.winnerLabel, pollJson)
            winner = true
        }else{
            transitionLabel!!.setLabel(resultScreen!!.nonWinnerLabel, pollJson)
            winner = false
        }
    }

    private fun setResponseContent(responseLayout: LinearLayout?, choice: Int, percentage: FloatArray){
        // Uses the first resultLabel entry's accessibility copy, followed by the share rounded to
        // a whole number and a percent sign. The selected row gets the acs_selected string in
        // front.
        if(choice == selectedChoice){
            responseLayout!!.contentDescription = resources.getString(R.string.acs_selected) + " " +
                    resolveString(choices!![choice].resultLabel[0].accessibilityCopy, pollJson) +
                    String.format("%.0f", percentage[choice]) + "%"
        }else{
            responseLayout!!.contentDescription = resolveString(choices!![choice].resultLabel[0].accessibilityCopy, pollJson) +
                    String.format("%.0f", percentage[choice]) + "%"
        }
    }

    //the selected choice wins only with strictly more votes than both others
    private fun doMathForWinner():Boolean{
        // With counts 5, 5 and 2 and choice 0 selected, there is a tie, so the result is false. An
        // index outside 0 to 2 falls through to true.
        when(selectedChoice){
            0 -> return voteCount1 > voteCount2 && voteCount1 > voteCount3
            1 -> return voteCount2 > voteCount1 && voteCount2 > voteCount3
            2 -> return voteCount3 > voteCount1 && voteCount3 > voteCount2
        }
        return true
    }

    private fun updateNavigationButtons(){
        // If navigation JSON is present, it styles the close button. Otherwise the button is
        // tinted white.
        val navigation = pollModel!!.navigation

        if(navigation != null){
            handleNavigationJson(navigation, closeButton, null)
        }else{
            closeButton!!.setColorFilter(resources.getColor(R.color.mcd_white))
        }
    }


    private fun setChoiceIcons(){
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so each
        // shown choice needs a valid backgroundColor. setDrawableColor later copies the circle
        // tints set here onto the bars.
        icon1!!.loadImage(choices!![0].voteIcon, pollJson, assetPath)
        val color1 = Color.parseColor(choices!![0].voteIcon!!.backgroundColor)
        response1Circle!!.setColorFilter(color1)
        icon2!!.loadImage(choices!![1].voteIcon, pollJson, assetPath)
        val color2 = Color.parseColor(choices!![1].voteIcon!!.backgroundColor)
        response2Circle!!.setColorFilter(color2)
        if(choices!!.size>2){
            icon3!!.loadImage(choices!![2].voteIcon, pollJson, assetPath)

            val color3 = Color.parseColor(choices!![2].voteIcon!!.backgroundColor)
            response3Circle!!.setColorFilter(color3)
        }
    }

    private fun setBarColor(){
        // Opacity is a percentage mapped to 0–255 alpha and truncated. For example, 50 gives 127.
        val color = Color.parseColor(choices!![0].barBackgroundColor)

        val background = response1Bar!!.background
        // SRC_ATOP tints the bar background while keeping its shape.
        background.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        background.setAlpha(((choices!![0].barBackgroundOpacity/100.0).toFloat()* 255f).toInt())

        val color2 = Color.parseColor(choices!![1].barBackgroundColor)
        val background2 = response2Bar!!.background
        background2.setColorFilter(color2, PorterDuff.Mode.SRC_ATOP)
        background2.setAlpha(((choices!![1].barBackgroundOpacity/100.0).toFloat()* 255f).toInt())

        if(choices!!.size>2){
            val color3 = Color.parseColor(choices!![2].barBackgroundColor)
            val background3 = response3Bar!!.background
            background3.setColorFilter(color3, PorterDuff.Mode.SRC_ATOP)
            background3.setAlpha(((choices!![2].barBackgroundOpacity/100.0).toFloat()* 255f).toInt())
        }
    }

    private fun setResultIcons(i:Int){
        icon1!!.loadImage(choices!![0].resultIcon, pollJson, assetPath)


        // Row i, the selected one, gets selectedBarColor and every other row gets barColor. Both
        // branches overwrite the starting value of -1.
        var color1 = -1
        if(i == 0){
            color1 = Color.parseColor(choices!![0].selectedBarColor)
        }else{
            color1 = Color.parseColor(choices!![0].barColor)
        }

        response1Circle!!.setColorFilter(color1)

        icon2!!.loadImage(choices!![1].resultIcon, pollJson, assetPath)

        var color2 = -1
        if(i == 1){
            color2 = Color.parseColor(choices!![1].selectedBarColor)
        }else{
            color2 = Color.parseColor(choices!![1].barColor)
        }

        response2Circle!!.setColorFilter(color2)
        if(choices!!.size>2){
            icon3!!.loadImage(choices!![2].resultIcon, pollJson, assetPath)

            var color3 = -1
            if(i == 2){
                color3 = Color.parseColor(choices!![2].selectedBarColor)
            }else{
                color3 = Color.parseColor(choices!![2].barColor)
            }

            response3Circle!!.setColorFilter(color3)
        }
    }

    private fun setValue(key:String,value:String?){
        // Mode 0 is MODE_PRIVATE. commit writes synchronously and returns only once the value is
        // stored.
        val pref = getSharedPreferences(POLL_SHAREDPREF_KEY,0)
        val edit = pref.edit()
        edit.putString(key,value)
        edit.commit()
    }

    private fun getValue(key:String):String?{
        val pref = getSharedPreferences(POLL_SHAREDPREF_KEY,0)
        // A missing key gives an empty string rather than null.
        return pref.getString(key,"")
    }

    private fun setupResultsScreen(){
        // Builds the finished results state directly, for a player who already voted today. It
        // sets result icons and colours, buttons, result labels and descriptions, and hides the
        // response labels.
        setResultIcons(selectedChoice)
        setBarColor()
        goDealsButton!!.setupButton(resultScreen!!.button1, pollJson, assetPath)
        shareButton!!.setupButton(resultScreen!!.button2, pollJson, assetPath)
        if(analyticsReporter != null){
            goDealsButton!!.setAnalyticsReporter(analyticsReporter)
            shareButton!!.setAnalyticsReporter(analyticsReporter)
        }

        result1Label!!.setLabel(pollModel!!.choices!![0].resultLabel, pollJson)
        result2Label!!.setLabel(pollModel!!.choices!![1].resultLabel, pollJson)
        result1Label!!.visibility = View.VISIBLE
        result2Label!!.visibility = View.VISIBLE
        if(choices!!.size>2){
            result3Label!!.setLabel(pollModel!!.choices!![2].resultLabel, pollJson)
            result3Label!!.visibility = View.VISIBLE
        }

        setupResultLabelContent()

        for (x in 0..(choices!!.size-1) step 1){
            responseLabels!![x].visibility = View.GONE
        }

        icon1!!.loadImage(choices!![0].resultIcon, pollJson, assetPath)
        icon2!!.loadImage(choices!![1].resultIcon, pollJson, assetPath)
        if(choices!!.size>2){
            icon3!!.loadImage(choices!![2].resultIcon, pollJson, assetPath)
        }
    }

    private fun setupResultLabelContent(){
        // A row gets a content description only when its first resultLabel has accessibility copy.
        // setPercentageContent later adds the percentage to it.
        if(choices!![0].resultLabel[0].accessibilityCopy != null){
            response1Layout!!.contentDescription = resolveString(choices!![0].resultLabel[0].accessibilityCopy,pollJson)
        }
        if(choices!![1].resultLabel[0].accessibilityCopy != null){
            response2Layout!!.contentDescription = resolveString(choices!![1].resultLabel[0].accessibilityCopy,pollJson)
        }
        if(choices!!.size > 2 && choices!![2].resultLabel[0].accessibilityCopy != null){
            response3Layout!!.contentDescription = resolveString(choices!![2].resultLabel[0].accessibilityCopy,pollJson)
        }
    }

    private fun setPercentageContent(){
        // The percentages are worked out again from the current counts before the descriptions are
        // rebuilt.
        val percentages = updateItemPercentages()
        if(choices!![0].resultLabel[0].accessibilityCopy != null){
            setResponseContent(response1Layout, 0, percentages)
        }
        if(choices!![1].resultLabel[0].accessibilityCopy != null){
            setResponseContent(response2Layout, 1, percentages)
        }
        if(choices!!.size > 2 && choices!![2].resultLabel[0].accessibilityCopy != null){
            setResponseContent(response3Layout, 2, percentages)
        }
    }

    private fun setupTransitionScreen(){
        // Sets the two buttons from the tapped choice's result screen. Unlike setupResultsScreen,
        // it leaves icons and labels alone.
        goDealsButton!!.setupButton(resultScreen!!.button1, pollJson, assetPath)
        shareButton!!.setupButton(resultScreen!!.button2, pollJson, assetPath)
        if(analyticsReporter != null){
            goDealsButton!!.setAnalyticsReporter(analyticsReporter)
            shareButton!!.setAnalyticsReporter(analyticsReporter)
        }
    }

    private fun signInAnonymously(incOrGet:Boolean){
        // After a successful sign-in a tap (incOrGet true) counts the vote for the selected choice
        // under the poll's ID, where getVoteCount reads it; false fetches the vote counts.
        firebaseAuth!!.signInAnonymously().addOnCompleteListener(this) { task ->
            if(task.isSuccessful){
                // A failed sign-in ends without counting or reading votes. selectedChoice + 1 maps
                // the zero-based index to the one-based numbering of the counters, so index 2 adds
                // to the third counter.
                if(incOrGet){
                    AETPollIncrementManager.incrementVote(selectedChoice + 1, todaysPoll!!.pollID)
                }else{
                    getVoteCount()
                }
            }
        }
    }

    private fun animateSelection(){
        // The tap chain begins with the icon swap.
        transitionOutInIcons()
    }

    private fun percentSlideAndBringUpButtons(){
        // Third step of the tap chain. The percentages fade in, then the question slides out, the
        // transition text slides in after 750 ms and the vote text follows once the question has
        // left.
        val fadeinPercent1 = AnimatorInflater.loadAnimator(this,R.animator.fade_in_poll)
        val fadeinPercent2 = AnimatorInflater.loadAnimator(this,R.animator.fade_in_poll)
        val fadeinPercent3 = AnimatorInflater.loadAnimator(this,R.animator.fade_in_poll)
        fadeinPercent1.setTarget(percent1Label)
        fadeinPercent2.setTarget(percent2Label)
        fadeinPercent3.setTarget(percent3Label)
        fadeinPercent1.start()
        fadeinPercent2.start()
        fadeinPercent3.start()

        val slideOutQuestion = AnimatorInflater.loadAnimator(this,R.animator.slide_out)
        val slideInTransition = AnimatorInflater.loadAnimator(this,R.animator.slide_in)
        val slideInVote = AnimatorInflater.loadAnimator(this,R.animator.slide_in)
        slideOutQuestion.setTarget(questionLabel)
        slideInTransition.setTarget(transitionLabel)
        slideInVote.setTarget(voteLabel)

        val questionSet = AnimatorSet()
        val transitionSet = AnimatorSet()
        val voteSet = AnimatorSet()
        questionSet.play(slideOutQuestion)
        transitionSet.play(slideInTransition).after(750)
        voteSet.play(slideInVote).after(questionSet)

        // The text sets start only after the first percent fade has ended.
        fadeinPercent1.addListener(object : AnimatorListenerAdapter(){
            override fun onAnimationEnd(animation: Animator) {
                questionSet.start()
                transitionSet.start()
                voteSet.start()
            }
        })

        // Final step: buttons and feedback text, then the bars, then the deal and share buttons.
        voteSet.addListener(object : AnimatorListenerAdapter(){
            override fun onAnimationEnd(animation: Animator) {
                resetText()
                animateBar()
                animateInDealShare()
            }
        })
    }

    private fun animateBar(){
        // A corner radius of half the circle's height, used for all eight radii, gives a pill
        // shape.
        val radius = (response1Circle!!.height / 2).toFloat()
        val radii = FloatArray(8) { radius }

        val drawable = ShapeDrawable(RoundRectShape(radii, null, null))
        // Each bar shape takes the tint of its circle, so the bar colours match the icons.
        setDrawableColor(drawable, response1Circle)
        val drawable1 = ShapeDrawable(RoundRectShape(radii, null, null))
        setDrawableColor(drawable1, response2Circle)
        val drawable2 = ShapeDrawable(RoundRectShape(radii, null, null))
        if(choices!!.size > 2){
            setDrawableColor(drawable2, response3Circle)
        }

        // Both starting widths come from response1Circle, so every row starts from the first
        // circle's width.
        val width = response1Circle!!.width
        val width1 = response1Circle!!.width
        val percentages = updateItemPercentages()

        // For example, with a 600 px bar and a 60 px circle, the animator runs from 0 to 540, and
        // a 50% share ends at 60 + 270 = 330 px after 750 ms.
        val animator = ValueAnimator.ofInt(0, response1Bar!!.width - width)
        animator.duration = 750
        animator.addUpdateListener { animation ->
            val value = animation.animatedValue as Int
            response1Circle!!.background = drawable
            response1Circle!!.layoutParams.width = width + (value * (percentages[0] / 100f)).toInt()
            response1Circle!!.requestLayout()
            response2Circle!!.background = drawable1
            response2Circle!!.layoutParams.width = width1 + (value * (percentages[1] / 100f)).toInt()
            response2Circle!!.requestLayout()
            if(choices!!.size > 2){
                response3Circle!!.background = drawable2
                response3Circle!!.layoutParams.width = width1 + (value * (percentages[2] / 100f)).toInt()
                response3Circle!!.requestLayout()
            }
        }
        animator.start()
        // From now on, vote-count changes animate the bars through reAnimateBar.
        barsStarted = true
    }

    private fun reAnimateBar(responseIcon: ImageView?, percentage: Float){
        // Runs only after the first bar animation. A later vote change animates from the current
        // width to the new target and keeps the height fixed.
        if(barsStarted){
            val view = responseIcon!!
            val radius = (view.height / 2).toFloat()
            val radii = FloatArray(8) { radius }

            val drawable = ShapeDrawable(RoundRectShape(radii, null, null))
            setDrawableColor(drawable, view)

            val height = view.height
            val width = view.width
            val height1 = view.height

            // Target width is (bar width − circle height) × share + circle height. For example, a
            // 600 px bar, a 60 px height and a 25% share give 135 + 60 = 195 px.
            val animator = ValueAnimator.ofInt(width,
                    ((response1Bar!!.width - height) * (percentage / 100.0f)).toInt() + height)
            animator.duration = 750
            animator.addUpdateListener { animation ->
                view.background = drawable
                view.layoutParams.width = animation.animatedValue as Int
                view.layoutParams.height = height1
                view.requestLayout()
            }
            animator.start()
        }
    }

    private fun setDrawableColor(targetToColor: ShapeDrawable?, sourceColor: ImageView?){
        if(targetToColor != null && sourceColor != null){
            // The circle's drawable carries the tint set by setChoiceIcons or setResultIcons, and
            // copying its colour filter makes the bar match. Nothing happens if either argument is
            // null.
            val colorFilter = sourceColor.drawable.colorFilter
            targetToColor.paint.colorFilter = colorFilter
        }
    }

    private fun animateInDealShare() {
        // The deals button slides up first and the share button follows once the deals set has
        // ended.
        val deals = AnimatorInflater.loadAnimator(this,R.animator.slide_up)
        val share = AnimatorInflater.loadAnimator(this,R.animator.slide_up)
        deals.setTarget(dealsFrame)
        share.setTarget(shareFrame)

        val dealsSet = AnimatorSet()
        val shareSet = AnimatorSet()
        dealsSet.play(deals)
        shareSet.play(share).after(dealsSet)

        dealsSet.start()
        shareSet.start()

        // The listener is added right after start and still fires when the share slide ends,
        // writing the percentage descriptions.
        shareSet.addListener(object : AnimatorListenerAdapter(){
            override fun onAnimationEnd(animation: Animator) {
                setPercentageContent()
            }
        })
    }

    private fun transitionOutInIcons(){
        // First step of the tap chain. All three icons fade out, even in a two-choice poll.
        val transitionOut1 = AnimatorInflater.loadAnimator(this,R.animator.fade_out_poll)
        val transitionOut2 = AnimatorInflater.loadAnimator(this,R.animator.fade_out_poll)
        val transitionOut3 = AnimatorInflater.loadAnimator(this,R.animator.fade_out_poll)

        transitionOut1.setTarget(icon1)
        transitionOut2.setTarget(icon2)
        transitionOut3.setTarget(icon3)

        transitionOut1.start()
        transitionOut2.start()
        transitionOut3.start()

        val transitionIn1 = AnimatorInflater.loadAnimator(this,R.animator.fade_in_poll)
        val transitionIn2 = AnimatorInflater.loadAnimator(this,R.animator.fade_in_poll)
        val transitionIn3 = AnimatorInflater.loadAnimator(this,R.animator.fade_in_poll)

        transitionIn1.setTarget(icon1)
        transitionIn2.setTarget(icon2)
        transitionIn3.setTarget(icon3)

        transitionOut1.addListener(object : AnimatorListenerAdapter(){
            override fun onAnimationEnd(animation: Animator) {
                // When the first fade-out ends, the result icons and selected colours are loaded
                // and faded back in. The end of the first fade-in starts fadeinResults.
                setResultIcons(selectedChoice)

                transitionIn1.start()
                transitionIn2.start()
                transitionIn3.start()
            }
        })

        transitionIn1.addListener(object : AnimatorListenerAdapter(){
            override fun onAnimationEnd(animation: Animator) {
                fadeinResults()
            }
        })


    }

    private fun resetText(){
        // Runs once the vote text has slid in. Buttons are set, counts are requested through
        // bringInResponseFeedback, and the vote label that call shows is hidden again at once.
        setupTransitionScreen()
        bringInResponseFeedback()
        voteLabel!!.visibility = View.GONE
    }

    private fun fadeinResults(){

        // Second step of the tap chain. Result labels fade in over the response labels, and
        // handleResultLabels and percentSlideAndBringUpButtons run when the first response label
        // has faded out.
        result1Label!!.setLabel(pollModel!!.choices!![0].resultLabel, pollJson)
        result2Label!!.setLabel(pollModel!!.choices!![1].resultLabel, pollJson)
        result1Label!!.visibility = View.VISIBLE
        result2Label!!.visibility = View.VISIBLE
        if(choices!!.size>2){
            result3Label!!.setLabel(pollModel!!.choices!![2].resultLabel, pollJson)
            result3Label!!.visibility = View.VISIBLE
        }

        setupResultLabelContent()

        val fadeinResult1 = AnimatorInflater.loadAnimator(this,R.animator.fade_in_poll)
        val fadeinResult2 = AnimatorInflater.loadAnimator(this,R.animator.fade_in_poll)
        val fadeinResult3 = AnimatorInflater.loadAnimator(this,R.animator.fade_in_poll)
        val fadeoutResponse1 = AnimatorInflater.loadAnimator(this,R.animator.fade_out_poll)
        val fadeoutResponse2 = AnimatorInflater.loadAnimator(this,R.animator.fade_out_poll)
        val fadeoutResponse3 = AnimatorInflater.loadAnimator(this,R.animator.fade_out_poll)
        fadeinResult1.setTarget(result1Label)
        fadeinResult2.setTarget(result2Label)
        fadeinResult3.setTarget(result3Label)
        fadeoutResponse1.setTarget(response1Label)
        fadeoutResponse2.setTarget(response2Label)
        fadeoutResponse3.setTarget(response3Label)
        fadeinResult1.start()
        fadeinResult2.start()
        fadeinResult3.start()
        fadeoutResponse1.start()
        fadeoutResponse2.start()
        fadeoutResponse3.start()

        fadeoutResponse1.addListener(object : AnimatorListenerAdapter(){
            override fun onAnimationEnd(animation: Animator) {
                handleResultLabels()
                percentSlideAndBringUpButtons()
            }
        })
    }
}
