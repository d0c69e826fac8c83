/*
 * Shows the home dashboard's hero banner, with eyebrow, header, body and legal texts, up to two
 * action buttons, and an image or looping video background loaded from cached files. Hero data
 * arrives through LiveData on the activity-scoped HeroViewModel: a new hero list is passed to the
 * presenter, and a new current hero is rendered through refreshHeroData and populateData. Three
 * Boolean triggers queue content downloads on WorkManager under one unique work name. The
 * ResponseReceiver, registered in onStart only when the hero feature is enabled, passes download
 * results back to the presenter. Button clicks are routed by hero tags to deal, game, loyalty or
 * deep-link handling, and performance trace attributes are recorded under "showPromotionalHero".
 */
package com.ralnotra.homedashboard.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.ParseException
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.collection.ArrayMap
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import com.bumptech.glide.Glide
import com.facebook.shimmer.ShimmerFrameLayout
import com.ralnotra.androidsdk.account.network.model.CustomerEmail
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.homedashboard.R
import com.ralnotra.homedashboard.activity.HomeDashboardActivity
import com.ralnotra.homedashboard.model.AnalyticsModel
import com.ralnotra.homedashboard.model.HeroItems
import com.ralnotra.homedashboard.model.HeroViewModel
import com.ralnotra.homedashboard.model.RegionalHeroUserData
import com.ralnotra.homedashboard.presenter.HomeHeroPresenter
import com.ralnotra.homedashboard.presenter.HomeHeroPresenterImpl
import com.ralnotra.homedashboard.service.HeroContentWorker
import com.ralnotra.homedashboard.util.HeroSpotHelper
import com.ralnotra.homedashboard.util.HomeDashboardHelper
import com.ralnotra.homedashboard.viewmodel.AnalyticViewModel
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.activity.BaseActivity
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.interfaces.LoyaltyOptInSheetContract
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.model.DateFormat
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.DeepLinkUtility
import com.ralnotra.mcdcoreapp.common.util.McDMonopolyUtility
import com.ralnotra.mcdcoreapp.common.util.UnLockOffersImplementation
import com.ralnotra.mcdcoreapp.common.util.VideoUtils
import com.ralnotra.mcdcoreapp.core.NotificationCenter
import com.ralnotra.mcdcoreapp.location.McdLocationManager
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.mcduikit.widget.McDMutedVideoView
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.mcduikit.widget.util.AlertType
import java.io.File
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.TreeSet
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The class implements LoyaltyOptInSheetContract so it can pass itself to
 * HomeDashboardActivity.showLoyaltyOptInSheet and receive the sheet's callbacks further down.
 */
open class HomeHeroFragment : McdHomeBaseFragment(), LoyaltyOptInSheetContract {

    /**
     * View references are bound in initializeView; because they are lateinit, reading any of them
     * before onViewCreated throws UninitializedPropertyAccessException.
     */
    private lateinit var heroParentLayout: RelativeLayout
    private lateinit var backgroundImageView: ImageView
    private lateinit var backgroundVideoView: McDMutedVideoView
    private lateinit var legalTextParentLayout: RelativeLayout
    /**
     * The presenter is built from viewModel, so it can only exist after
     * addAndSubscribeViewObserver has assigned the ViewModel.
     */
    private lateinit var presenter: HomeHeroPresenter
    private lateinit var viewModel: HeroViewModel
    /**
     * Non-null only between onStart and onStop; each onStart creates a fresh receiver and onStop
     * drops it.
     */
    private var responseReceiver: ResponseReceiver? = null
    private lateinit var mEyebrow: McDTextView
    private lateinit var mHeaderTextView: McDTextView
    private lateinit var mSubHeader: McDTextView
    private lateinit var mLeftButton: McDTextView
    private lateinit var mRightButton: McDTextView
    private lateinit var mLegalText: McDTextView
    /**
     * Assigned only in showDefault, and read by the click analytics (trackHeroButtonClck and
     * getHomeHeroCampaignAnalyticsData) to name the campaign.
     */
    private var currentHero: HeroItems.HeroData? = null
    /**
     * Recreated by every populateData call and appended to by setHeroTextInfo, whose non-null
     * assertion depends on populateData creating it first.
     */
    private var accessibilityTextBuilder: StringBuilder? = null
    companion object {
        private val TAG = HomeHeroFragment::class.java.simpleName
    }

    /**
     * The TO_SHOW_SHIMMER argument decides whether showHeroView starts a shimmer or shows a hero
     * straight away; Bundle.getBoolean returns false when the key is absent.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (arguments != null) {
            showShimmer = requireArguments().getBoolean("TO_SHOW_SHIMMER")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_home_dashboard_hero_section, container, false)
    }

    /**
     * The order matters: initializeView binds views, observers and the presenter, then
     * showHeroView(false) renders with the "cached" presentation attribute, and then the
     * accessibility traversal is set on the bound hero layout.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeView(view)
        showHeroView(false)
        setAccessibilityOrder()
    }

    /**
     * Binds every view, sets up the shimmer placeholders, and then wires the ViewModel and
     * presenter in that order.
     */
    private fun initializeView(view: View) {
        //VIEWS
        mEyebrow = view.findViewById(R.id.eyebrow_text)
        mHeaderTextView = view.findViewById(R.id.heroTitleLabel)
        mSubHeader = view.findViewById(R.id.heroSubTitleLabel)
        heroParentLayout = view.findViewById(R.id.hero_parent)
        mLeftButton = view.findViewById(R.id.homeScreenHeroSectionLeftButton)
        mRightButton = view.findViewById(R.id.homeScreenHeroSectionRightButton)
        backgroundImageView = view.findViewById(R.id.heroBackgroundImageView)
        backgroundVideoView = view.findViewById(R.id.background_video_view)
        mLegalText = view.findViewById(R.id.legalTextLabel)
        legalTextParentLayout = view.findViewById(R.id.legal_text_parent_layout)
        loadedView1 = view.findViewById(R.id.loaded_view1)
        initShimmerViews(view)
        // This call must stay before the presenter line, because it assigns the lateinit viewModel
        // that HomeHeroPresenterImpl receives.
        addAndSubscribeViewObserver()
        presenter = HomeHeroPresenterImpl(viewModel)
    }

    private fun initShimmerViews(view: View) {
        shimmerView1 = view.findViewById(R.id.shimmer_view1)

        // The loading placeholder is announced as the hero section name, the heading label and the
        // loading message, joined with periods.
        shimmerView1.contentDescription = getString(R.string.acs_home_hero) + "." +
                getString(R.string.acs_heading) + "." +
                getString(R.string.content_loading_accessibility)

        addShimmerView(shimmerView1.findViewById<ShimmerFrameLayout>(R.id.viewFirst))
        addShimmerView(shimmerView1.findViewById<ShimmerFrameLayout>(R.id.viewSecond))
    }

    private fun addAndSubscribeViewObserver() {
        // Scoped to the activity rather than the fragment, so the same HeroViewModel instance is
        // shared across the host activity and outlives this fragment's view.
        viewModel = ViewModelProvider(requireActivity())[HeroViewModel::class.java]
        val heroListObserver =
            Observer<HeroItems> { heroItems -> onHeroItemsChanged(heroItems) }

        // The presenter publishes null when neither a downloaded nor a default hero is at hand.
        val currentHeroObserver =
            Observer<HeroItems.HeroData?> { heroData -> onCurrentHeroChanged(heroData) }

        // The three Boolean triggers start, respectively, caching of the whole hero list, caching
        // of the evergreen hero only, and caching of the presenter's current hero.
        val cachingObserver =
            Observer<Boolean> { shouldCache -> launchHeroCachingService(shouldCache) }

        val evergreenObserver =
            Observer<Boolean> { shouldCache -> triggerEvergreenHeroCachingService(shouldCache) }

        val currentheroObserver = Observer<Boolean> { shouldCache ->
            launchHeroCachingServiceForCurrentHero(
                shouldCache
            )
        }
        // Observing with viewLifecycleOwner detaches these observers at onDestroyView; when a new
        // view re-observes, LiveData delivers each stream's latest value again, so the hero is
        // re-rendered.
        viewModel.heroItems.observe(viewLifecycleOwner, heroListObserver)
        viewModel.currentHero.observe(viewLifecycleOwner, currentHeroObserver)
        viewModel.trigegrCachingService.observe(viewLifecycleOwner, cachingObserver)
        viewModel.triggerEvergreenCachingService.observe(viewLifecycleOwner, evergreenObserver)
        viewModel.trigegrCurrentHeroCachingService.observe(viewLifecycleOwner, currentheroObserver)
    }

    /**
     * The presenter is only asked to process a new hero list while the host activity is still
     * alive.
     */
    private fun onHeroItemsChanged(heroItems: HeroItems?) {
        if (isActivityAlive()) {
            presenter.initHero(heroItems, true)
        }
    }

    /**
     * The previously displayed hero is read before refreshHeroData and updateUICachedHero, because
     * refreshHeroData compares the new hero against the old one. showHeroView(true) then runs only
     * when the new hero differs by equals, or when nothing was displayed before.
     */
    private fun onCurrentHeroChanged(heroData: HeroItems.HeroData?) {
        val displayedHero = presenter.getUICachedHero()
        refreshHeroData(heroData)
        presenter.updateUICachedHero(heroData)
        if (displayedHero == null || displayedHero != heroData) {
            showHeroView(true)
        }
        addPerfAnalytics(heroData)
        // The trace is stopped here as well as in showDefault, so it ends whichever path renders
        // the hero.
        PerfAnalyticsInteractor.getInstance().stopTrace("showPromotionalHero", "showPromotionalHero")

    }

    /**
     * When the hero feature is off, the section reports SECTION_DATA_EMPTY with id -1 and
     * registers no receiver; otherwise it listens for processed hero messages and asks the
     * presenter for location-based regional data before checking which hero to show.
     */
    override fun onStart() {
        super.onStart()
        responseReceiver = ResponseReceiver()
        if (HeroSpotHelper.isHeroEnabled()) {
            NotificationCenter.getSharedInstance().registerReceiver("com.ralnotra.mcdcoreapp.intent.action.HERO_MESSAGE_PROCESSED", responseReceiver)
            presenter.fetchCurrentLocationAndRegionalHeroData()
            presenter.checkAndShowHero()
        } else {
            sendNotification("SECTION_DATA_EMPTY", -1)
        }
    }

    /**
     * Unregisters and clears the receiver so that no download results reach the presenter while
     * the fragment is stopped.
     */
    override fun onStop() {
        super.onStop()
        if (responseReceiver != null) {
            DataSourceHelper.getNotificationCenterDataSource()
                .unregisterReceiver(responseReceiver)
            responseReceiver = null
        }
    }

    /**
     * Tells the host that the hero section resumed, but only when the host is a
     * HomeDashboardActivity; other hosts are skipped instead of failing the cast.
     */
    override fun onResume() {
        super.onResume()
        if (isHomedasboardActivityContext) {
            (mContext as HomeDashboardActivity).onHeroSectionResumed()
        }
    }

    /**
     * Guards every cast of mContext to HomeDashboardActivity in this class.
     */
    private val isHomedasboardActivityContext: Boolean
        get() = mContext is HomeDashboardActivity

    /**
     * The section is made visible before the null check, so a null hero leaves whatever content
     * the views already hold on screen.
     */
    private fun populateData(heroData: HeroItems.HeroData?) {
        sectionView.visibility = View.VISIBLE
        if (heroData == null) {
            return
        }

        // With no header text, the subheader may take four lines.
        if (heroData.header == null || TextUtils.isEmpty(heroData.header.text)) { // if top title is not there, then show only 4 lines of subheading
            mSubHeader.maxLines = 4
        }
        // firstName stays empty unless the user is logged in and the profile has a first name;
        // getDisplayText then blanks any text that contains the first-name placeholder.
        var firstName = ""
        val profile = DataSourceHelper.getAccountProfileInteractor().profile
        if ((DataSourceHelper.getAccountProfileInteractor().isUserLoggedIn) && profile != null) {
            if (profile.info != null && profile.info.firstName != null) {
                firstName = profile.info.firstName
            }
        }
        // To display heading, subheading and legalText.
        accessibilityTextBuilder = StringBuilder()
        setHeroTextInfo(mEyebrow, heroData.eyebrow, firstName, false)
        setHeroTextInfo(mHeaderTextView, heroData.header, firstName, false)
        setHeroTextInfo(mSubHeader, heroData.body, firstName, true)
        // The parent listener is cleared and the layout made non-clickable before the buttons are
        // set up, because setHeroButtonInfo attaches a parent listener again only when buttons are
        // not clickable. Android's setOnClickListener also makes the view clickable again.
        heroParentLayout.setOnClickListener(null)
        heroParentLayout.contentDescription = accessibilityTextBuilder
        heroParentLayout.isClickable = false
        setLegalText(heroData)
        // Both buttons receive the same clickability flag, and the right button is set up second.
        // When both are enabled and the flag is false, the parent click runs the right button's
        // action.
        setHeroButtonInfo(mLeftButton, heroData.leftButton, true, heroData.tags, presenter.isHeroRightAndLeftButtonEnabled(heroData), heroData.header)
        setHeroButtonInfo(mRightButton, heroData.rightButton, false, heroData.tags, presenter.isHeroRightAndLeftButtonEnabled(heroData), heroData.header)
        // This runs after setHeroButtonInfo so it can hide buttons that were just made visible but
        // need a logged-in email.
        if (AppConfigurationManager.getConfiguration().getBooleanForKey("appParams.isCustomerEmailAllowedInHeroCTA")) {
            heroEmailButtonDisplay(mRightButton, heroData.rightButton)
            heroEmailButtonDisplay(mLeftButton, heroData.leftButton)
        }
        loadHeroBackgroundView(heroData, heroData.backgroundContent)
        setHeroAnalytics(heroData)
    }

    /**
     * Shows the presenter's UI-cached or default hero, or hides the whole section when neither
     * exists. A false isHeroChanged marks the presentation as "cached" in the trace, and a hero
     * with no type is recorded as "evergreen".
     */
    private fun showDefault(isHeroChanged: Boolean) {
        if (!isHeroChanged) {
            PerfAnalyticsInteractor.getInstance().addTraceAttribute("showPromotionalHero", "heroPresentationExperience", "cached")
        }
        // Keeps the chosen hero in currentHero so that click analytics later describe the same
        // hero.
        val hero = presenter.getUiCachedOrDefaultHero()
        currentHero = hero
        currentView = sectionView
        if (hero != null) {
            if (AppCoreUtils.isNotEmpty(hero.heroType)) {
                recordHeroData(hero)
            } else {
                PerfAnalyticsInteractor.getInstance().addTraceAttribute("showPromotionalHero", "heroType", "evergreen")
            }
            populateData(hero)
        } else {
            sectionView.visibility = View.GONE
        }
        // The trace is stopped even when no hero was found and the section was hidden.
        PerfAnalyticsInteractor.getInstance().stopTrace("showPromotionalHero", "showPromotionalHero")
    }

    /**
     * When shimmer is enabled, only the placeholder starts and rendering waits; onShimmerTimerStop
     * later calls showDefault(false).
     */
    private fun showHeroView(isHeroChanged: Boolean) {
        if (showShimmer) {
            startShimmer()
        } else {
            showDefault(isHeroChanged)
        }
    }

    /**
     * Records the ranking data of the cached hero for performance analytics
     *
     * @param cachedHero
     */
    private fun recordHeroData(cachedHero: HeroItems.HeroData) {
        if (cachedHero.heroType == "regional") {
            if (cachedHero.criteria != null) {
                PerfAnalyticsInteractor.getInstance().addTraceAttribute("showPromotionalHero", "filteredRegionalHeroRank", cachedHero.criteria.rank)
            }
            if (cachedHero.classification != null) {
                PerfAnalyticsInteractor.getInstance().addTraceAttribute("showPromotionalHero", "filteredRegionalHeroId", cachedHero.classification.id)
            }
            recordRegionalAddress()
        } else if (cachedHero.heroType == "national") {
            if (cachedHero.criteria != null) {
                PerfAnalyticsInteractor.getInstance().addTraceAttribute("showPromotionalHero", "filteredNationalHeroRank", cachedHero.criteria.rank)
            }
            if (cachedHero.classification != null) {
                PerfAnalyticsInteractor.getInstance().addTraceAttribute("showPromotionalHero", "filteredNationalHeroId", cachedHero.classification.id)
            }
        }
        PerfAnalyticsInteractor.getInstance().addTraceAttribute("showPromotionalHero", "heroType", cachedHero.heroType)
    }

    /**
     * Runs only on an explicit true, so false and null are ignored, and only while the presenter
     * has a current hero.
     */
    private fun launchHeroCachingServiceForCurrentHero(shouldCache: Boolean?) {
        val hero = presenter.getCurrentHero()
        if (shouldCache == true && hero != null) {
            launchHeroCachingServiceForCurrentHero(hero)
        }
    }

    /**
     * This method responsible for handling of service start caching content
     */
    open fun launchHeroCachingServiceForCurrentHero(hero: HeroItems.HeroData) {
        for (contentUrl in HeroSpotHelper.getContentUrlsListForHero(hero)) {
            if (!presenter.isHeroRequestInProgress(contentUrl)) {
                val inputData = HashMap<String, Any?>()
                inputData["HERO_CACHING_CONTENT_URL"] = contentUrl
                inputData["HERO_CACHING_DESTINATION_FILENAME"] = HeroSpotHelper.getHeroCachedFileName(contentUrl)
                inputData["HERO_CACHING_NOTIFY_POST_DOWNLOAD"] = true
                inputData["HERO_CACHING_NOTIFY_DEFAULT_HERO_POST_DOWNLOAD"] = false
                enqueueHeroWork(inputData)
            }
        }
    }

    /**
     * Reads the hero list from the ViewModel at trigger time and proceeds only on an explicit true
     * with a list present.
     */
    private fun launchHeroCachingService(shouldCache: Boolean?) {
        val heroItems = viewModel.heroItems.value
        if (shouldCache == true && heroItems != null) {
            launchHeroCachingService(heroItems)
        }
    }

    /**
     * This method responsible for handling of service start caching content
     */
    open fun launchHeroCachingService(heroList: HeroItems) {
        triggerEvergreenHeroCachingService(heroList)
        val contentUrlsList = HeroSpotHelper.getContentUrlsList(heroList)
        for (contentUrl in contentUrlsList) {
            if (!presenter.isHeroRequestInProgress(contentUrl)) {
                startUrlDownload(false, false, contentUrl)
            }
        }
    }

    /**
     * This method responsible for handling of evergreen heroes
     */
    private fun triggerEvergreenHeroCachingService(shouldCache: Boolean?) {
        val heroItems = viewModel.heroItems.value
        if (shouldCache == true && heroItems != null) {
            triggerEvergreenHeroCachingService(heroItems)
        }
    }

    /**
     * This method responsible for handling of evergreen heroes
     */
    private fun triggerEvergreenHeroCachingService(heroList: HeroItems) {
        if (heroList.data != null &&
            heroList.data.hero != null &&
            heroList.data.hero.everGreenHero != null &&
            heroList.data.hero.everGreenHero.backgroundContent != null &&
            heroList.data.hero.everGreenHero.backgroundContent.contentURLs != null &&
            !heroList.data.hero.everGreenHero.backgroundContent.contentURLs.isEmpty()
        ) {
            for (contentUrl in heroList.data.hero.everGreenHero.backgroundContent.contentURLs) {
                if (!presenter.isHeroRequestInProgress(contentUrl.url)) {
                    startUrlDownload(true, false, contentUrl.url)
                }
            }
        }
    }

    /**
     * Enqueues the download of a single hero content url
     *
     * @param notifyDefault
     * @param notifyPost
     * @param contentUrl
     */
    private fun startUrlDownload(
        notifyDefault: Boolean,
        notifyPost: Boolean,
        contentUrl: String
    ) {
        // The destination file name is derived from the URL by HeroSpotHelper, so the same URL
        // always gets the same cached file name.
        val inputData = HashMap<String, Any?>()
        val fileName = HeroSpotHelper.getHeroCachedFileName(contentUrl)
        inputData["HERO_CACHING_CONTENT_URL"] = contentUrl
        inputData["HERO_CACHING_DESTINATION_FILENAME"] = fileName
        inputData["HERO_CACHING_NOTIFY_DEFAULT_HERO_POST_DOWNLOAD"] = notifyDefault
        inputData["HERO_CACHING_NOTIFY_POST_DOWNLOAD"] = notifyPost
        enqueueHeroWork(inputData)
    }
    /**
     * requireContext throws IllegalStateException when the fragment is not attached, so every
     * caller must run while it is attached.
     */
    private fun enqueueHeroWork(inputData: HashMap<String, Any?>) {
        val workManager = WorkManager.getInstance(requireContext())
        val request = HeroContentWorker.createWorkRequest(inputData)
        // Every hero download uses the one unique work name "HERO_CONTENT" with
        // ExistingWorkPolicy.APPEND_OR_REPLACE. A new request is chained after any unfinished
        // work under that name, so a loop that enqueues several URLs back to back downloads
        // each of them in turn.
        workManager.enqueueUniqueWork("HERO_CONTENT", ExistingWorkPolicy.APPEND_OR_REPLACE, request)
    }

    /**
     * A hero without background content or classification is reported as empty and handed to
     * handleEmptySection. A valid hero is announced with its classification id, and is then
     * rendered only if the presenter's shouldAnimateAndUpdate agrees.
     */
    open fun refreshHeroData(hero: HeroItems.HeroData?) {
        if (hero != null && hero.backgroundContent != null && hero.classification != null) {
            sendHeroHeaderForAnalytics(hero)
            sendNotification("SECTION_DATA_RECEIVED", hero.classification.id)
            // This is still the previously shown hero, because onCurrentHeroChanged updates the UI
            // cache only after this method returns.
            val displayedHero = presenter.getUICachedHero()
            if (presenter.shouldAnimateAndUpdate(hero, displayedHero)) {
                // With nothing shown yet, the hero is populated directly and counted as a
                // "lazyLoad"; otherwise onDataChanged takes over and postOldDataAnimationEnd,
                // further down, populates from viewModel.currentHero.
                if (displayedHero == null) {
                    populateData(hero)
                    onSectionLoaded("HERO")
                    PerfAnalyticsInteractor.getInstance().addTraceAttribute("showPromotionalHero", "heroPresentationExperience", "lazyLoad")
                } else {
                    onDataChanged()
                    PerfAnalyticsInteractor.getInstance().addTraceAttribute("showPromotionalHero", "heroPresentationExperience", "backgroundRefresh")
                }
            }
        } else {
            sendNotification("SECTION_DATA_EMPTY", -1)
            handleEmptySection()
        }
    }

    /**
     * This method sets hero header for analytics
     *
     * @param hero
     */
    private fun sendHeroHeaderForAnalytics(hero: HeroItems.HeroData) {
        if (hero.header != null) {
            val analyticViewModel = ViewModelProvider(requireActivity())[AnalyticViewModel::class.java]
            analyticViewModel.getAnalyticsLiveData().value = AnalyticsModel(
                "HERO", hero.header.text
            )
        }
    }

    /**
     * Needs a type, criteria and classification. Any type other than "regional" is recorded under
     * the national keys here, whereas recordHeroData handles only "national" explicitly.
     */
    private fun addPerfAnalytics(hero: HeroItems.HeroData?) {
        if (hero != null && hero.heroType != null && hero.criteria != null && hero.classification != null) {
            if (hero.heroType == "regional") {
                PerfAnalyticsInteractor.getInstance().addTraceAttribute("showPromotionalHero", "filteredRegionalHeroRank", hero.criteria.rank)
                PerfAnalyticsInteractor.getInstance().addTraceAttribute("showPromotionalHero", "filteredRegionalHeroId", hero.classification.id)
            } else {
                PerfAnalyticsInteractor.getInstance().addTraceAttribute("showPromotionalHero", "filteredNationalHeroRank", hero.criteria.rank)
                PerfAnalyticsInteractor.getInstance().addTraceAttribute("showPromotionalHero", "filteredNationalHeroId", hero.classification.id)
            }
        }
    }


    /**
     * Reads the cached RegionalHeroUserData stored under "HERO_REGIONAL_DATA" and records only its
     * non-empty fields; nothing is recorded when no object is cached.
     */
    private fun recordRegionalAddress() {
        val address: RegionalHeroUserData? =
            DataSourceHelper.getLocalCacheManagerDataSource().getObject(
                "HERO_REGIONAL_DATA",
                RegionalHeroUserData::class.java
            )
        address?.let {
            if (AppCoreUtils.isNotEmpty(it.city)) {
                PerfAnalyticsInteractor.getInstance().addTraceAttribute("showPromotionalHero", "gmaCity", it.city)
            }
            if (AppCoreUtils.isNotEmpty(it.state)) {
                PerfAnalyticsInteractor.getInstance().addTraceAttribute("showPromotionalHero", "gmaRegion", it.state)
            }
            if (AppCoreUtils.isNotEmpty(it.zipCode)) {
                PerfAnalyticsInteractor.getInstance().addTraceAttribute("showPromotionalHero", "gmaZip", it.zipCode)
            }
        }
    }

    /**
     * This method will set accessibility order on hero
     */
    private fun setAccessibilityOrder() {
        // The host activity must be a BaseActivity, or this cast throws ClassCastException; the
        // activity's notification container is then read before the hero by accessibility
        // services.
        val notificationView = (requireActivity() as BaseActivity).notificationContainer
        AccessibilityUtil.setAccessibilityTraversalBefore(notificationView, heroParentLayout)
    }

    /**
     * Sets the accessibility text on the background image or video,
     * or hides both views from accessibility when there is no text.
     */
    private fun setAccessibilityView(backgroundContent: HeroItems.BackgroundContent) {
        // The content type "image", compared without case, gives the text to the image view; any
        // other type, including null, gives it to the video view.
        val accessibilityText = backgroundContent.accessibilityText
        if (!TextUtils.isEmpty(accessibilityText)) {
            if (backgroundContent.contentType != null && backgroundContent.contentType.equals(
                    "image",
                    ignoreCase = true
                )
            ) backgroundImageView.contentDescription =
                accessibilityText else backgroundVideoView.contentDescription = accessibilityText
        } else {
            AccessibilityUtil.setImportantForAccessibilityNo(backgroundImageView)
            AccessibilityUtil.setImportantForAccessibilityNo(backgroundVideoView)
        }
    }

    /**
     * This method responsible for loading the image/video from cache onto UI
     *
     * @param heroData
     * @param backgroundContent
     */
    private fun loadHeroBackgroundView(
        heroData: HeroItems.HeroData,
        backgroundContent: HeroItems.BackgroundContent
    ) {
        // An empty cached path means the file is not downloaded yet, so the background views are
        // left as they are.
        val contentFilePath = HeroSpotHelper.getCachedContentFilePathForHero(heroData)
        if (!TextUtils.isEmpty(contentFilePath)) {
            setAccessibilityView(backgroundContent)
            // A null content type still gets its accessibility setup, but nothing is loaded.
            if (backgroundContent.contentType == null) {
                return
            }
            if (backgroundContent.contentType.equals("image", ignoreCase = true)) {
                loadImageViewFromUrl(backgroundImageView, contentFilePath)
                backgroundVideoView.setVisibility(View.GONE)
            } else {
                // A type other than "image" loads only if the presenter confirms video content,
                // and the video loops only when subContentType equals "loop", ignoring case.
                if (presenter.isVideoContent(backgroundContent)) {
                    val subContentType = backgroundContent.subContentType
                    VideoUtils.loadVideoView(
                        contentFilePath,
                        !TextUtils.isEmpty(subContentType) && subContentType.equals(
                            "loop",
                            ignoreCase = true
                        ),
                        backgroundVideoView
                    )
                    backgroundVideoView.setVisibility(View.VISIBLE)
                    backgroundImageView.setVisibility(View.GONE)
                    getDisplayTextPoint()
                }
            }
        }
    }


    /**
     * This method is responsible to load image from url,
     * it including local path
     *
     * @param url
     */
    private fun loadImageViewFromUrl(imageView: ImageView, url: String?) {
        if (!TextUtils.isEmpty(url)) {
            if (url!!.contains("/files/hero/")) {
                val localFilePath = url.replace("file://", "")
                val file = File(localFilePath)
                //Asyn load
                Glide.with(sectionView.context).load(file).into(imageView)
            } else {
                Glide.with(sectionView.context).load(url).into(imageView)
            }
            imageView.visibility = View.VISIBLE
            getDisplayTextPoint()
        } else {
            imageView.visibility = View.GONE
        }
    }

    /**
     * The points text for the hero: the customer's loyalty points with their unit ("12 points"),
     * or an empty text when no loyalty module is registered.
     */
    private fun getDisplayTextPoint(): String {
        // getQuantityString chooses the plural form from the points value, so 1 and 12 can get
        // different unit words.
        val loyalty = DataSourceHelper.getDealLoyaltyModuleInteractor() ?: return ""
        val points = loyalty.userLoyaltyPoints
        return "$points " + resources.getQuantityString(R.plurals.loyalty_currency_points_program_benefits, points)
    }

    private fun heroEmailButtonDisplay(button: McDTextView, heroButton: HeroItems.Button?) {
        // A visible enabled button whose link contains "email=" in any case is made INVISIBLE for
        // logged-out users. INVISIBLE keeps its layout space, and the email can only be filled in
        // at click time from a logged-in profile.
        if (heroButton?.enabled != null && heroButton.enabled && !AppCoreUtils.isEmpty(heroButton.buttonLink) && heroButton.buttonLink.lowercase().contains("email=")) {
            if (button.visibility == View.VISIBLE && !DataSourceHelper.getAccountProfileInteractor().isLoggedIn) {
                button.visibility = View.INVISIBLE
            }
        }

    }

    /**
     * Reads the offerPropID query parameter as an integer and asks UnLockOffersImplementation for
     * that deal, so a link ending in "?offerPropID=42" requests offer 42.
     */
    private fun getHeroButtonLinkUri(heroButton: HeroItems.Button) {
        var uri: Uri? = null
        try {
            uri = Uri.parse(heroButton.buttonLink)
            // A missing offerPropID makes getQueryParameter return null, and Integer.parseInt then
            // throws NumberFormatException, which the second catch logs and records.
            UnLockOffersImplementation().getDealDetails(
                Integer.parseInt(uri.getQueryParameter("offerPropID")),
                requireActivity(),
                heroButton.buttonLink
            )
        } catch (e: ParseException) {
            McDLog.e(
                TAG,
                e.localizedMessage
            )
            val attributes: MutableMap<String, Any> = ArrayMap()
            // The recorded uri attribute is empty when parsing failed before uri was assigned.
            attributes["uri"] = if (uri != null) uri.toString() else ""
            PerfAnalyticsInteractor.getInstance().recordException(e, attributes)
        } catch (e: NumberFormatException) {
            McDLog.e(
                TAG,
                e.localizedMessage
            )
            val attributes: MutableMap<String, Any> = ArrayMap()
            attributes["uri"] = if (uri != null) uri.toString() else ""
            PerfAnalyticsInteractor.getInstance().recordException(e, attributes)
        }
    }
    /**
     * Handles button click of hero section
     *
     * @param heroButton
     */
    private fun handleHeroButtonClickExtended(heroButton: HeroItems.Button) {
        AppCoreUtilsExtended.isButtonClick(true)
        // A start-order link is refused with an error alert while ordering is disabled in the
        // configuration; every other link goes to deep-link launching.
        val isOrderingEnabled = AppConfigurationManager.getConfiguration().getBooleanForKey("user_interface.orderingEnabled")
        if (heroButton.buttonLink != null && heroButton.buttonLink == "mcdmobileapp://start_order" && !isOrderingEnabled) {
            (requireActivity() as BaseActivity).showErrorNotification(
                R.string.order_not_available,
                false,
                false,
                AlertType.ERROR
            )
        } else {
            // The global flag notes, for the deep-link handling, that location was off at click
            // time.
            if (!McdLocationManager.isLocationEnabled) {
                AppCoreConstants.isLocationDisabledForDeepLink = true
            }
            var buttonLink = heroButton.buttonLink
            if (AppConfigurationManager.getConfiguration().getBooleanForKey("appParams.isCustomerEmailAllowedInHeroCTA")
                && !TextUtils.isEmpty(buttonLink) && buttonLink.lowercase().contains("email=")
                && DataSourceHelper.getAccountProfileInteractor().isLoggedIn
            ) {
                try {
                    // Replaces the placeholder with the customer's encoded email address
                    buttonLink = buttonLink.replace(
                        "[%%]",
                        URLEncoder.encode(
                            (DataSourceHelper.getAccountProfileInteractor().profile.email[0] as CustomerEmail).emailAddress,
                            StandardCharsets.UTF_8.toString()
                        )
                    )
                } catch (e: Exception) {
                    McDLog.e(TAG, e.message, e)
                }
            }
            AppCoreUtilsExtended.launchActivityViaDeepLinking(sectionView.context, buttonLink)
        }
    }

    private fun handleHeroButtonClick(heroButton: HeroItems.Button, isLeftButton: Boolean, tags: List<String?>?, headerText: String?) {
        // The click is tracked before the network check, so offline taps are counted as well.
        trackHeroButtonClck(heroButton)
        if (AppCoreUtils.isNetworkAvailable()) {
            // The branches are checked in order and the first match wins: "surpriseADay" for
            // logged-in users, then "Monopoly", then loyalty, then a generic deep link. A
            // logged-out user with a "surpriseADay" hero falls through to the later checks.
            if (verifyTagAndButtonLink(heroButton, tags, "surpriseADay")
                && DataSourceHelper.getAccountProfileInteractor().isLoggedIn
            ) {
                getHeroButtonLinkUri(heroButton)
            } else if (verifyTagAndButtonLink(heroButton, tags, "Monopoly")) { // McD Monopoly Hero content
                val mcDMonopolyUtility = McDMonopolyUtility()
                mcDMonopolyUtility.playNowMonopoly(
                    heroButton.buttonLink,
                    requireContext(),
                    requireActivity(),
                    false
                )
                mcDMonopolyUtility.captureTelemetryIwinEntryPoint(headerText)
            } else if (checkLoyaltyHeroConditions(heroButton, tags)) {
                // A program-benefits link opens the loyalty module directly; an enrollment link
                // shows the opt-in sheet only when GDPR handling is on and the host is the
                // dashboard activity, and does nothing otherwise.
                if (DeepLinkUtility.isProgramBenefitsDeeplink(heroButton.buttonLink)) {
                    DataSourceHelper.getDealLoyaltyModuleInteractor().launch(
                        "PROGRAM_BENEFIT_ACTIVITY",
                        Intent(),
                        context,
                        -1,
                        true
                    )
                } else {
                    if (DataSourceHelper.getAccountProfileInteractor().isGDPREnabled && isHomedasboardActivityContext) {
                        (mContext as HomeDashboardActivity).showLoyaltyOptInSheet(this)
                    }
                }
            } else {
                handleHeroButtonClickExtended(heroButton)
            }
        } else {
            (requireActivity() as BaseActivity).showErrorNotification(
                R.string.error_no_network_connectivity,
                false,
                true,
                AlertType.WARNING
            )
        }
    }

    /**
     * The button's background must be a GradientDrawable, or the cast throws. Color.parseColor
     * accepts "#RRGGBB", "#AARRGGBB" or a named colour, and throws IllegalArgumentException
     * otherwise.
     */
    private fun setHeroButtonBackground(button: McDTextView, heroButton: HeroItems.Button) {
        if (!AppCoreUtils.isEmpty(heroButton.buttonBackground)) {
            val shape = button.background as GradientDrawable
            shape.setColor(Color.parseColor(heroButton.buttonBackground))
            if (AppCoreUtils.isNotEmpty(heroButton.borderColor)) {
                // A border colour gives a stroke of the dim_1 dimension; without one, a zero-width
                // stroke removes any earlier border.
                shape.setStroke(
                    resources.getDimension(com.ralnotra.mcdcoreapp.R.dimen.dim_1).toInt(),
                    Color.parseColor(heroButton.borderColor)
                )
            } else {
                shape.setStroke(0, 0)
            }
        }
    }
    private fun setHeroButtonInfo(
        heroButton: McDTextView,
        button: HeroItems.Button?,
        isLeftButton: Boolean,
        tags: List<String?>?,
        isButtonClickable: Boolean,
        heroHeader: HeroItems.HeaderBodyContent?
    ) {
        // Only an enabled button with non-empty text is shown. Otherwise the view becomes
        // INVISIBLE, keeping its space, and its earlier click listener stays attached.
        if (button?.enabled != null && button.enabled && !AppCoreUtils.isEmpty(button.text)) {
            heroButton.text = button.text
            val fontColor = button.fontColor
            heroButton.setTextColor(if (!TextUtils.isEmpty(fontColor)) Color.parseColor(fontColor) else Color.WHITE)
            setHeroButtonBackground(heroButton, button)
            // The spoken label wraps the button's accessibility text, or its visible text when
            // that is empty, in the acs_text_button format.
            val buttonAccessibility = sectionView.context.getString(
                R.string.acs_text_button,
                if (AppCoreUtils.isNullOrEmpty(button.accessibilityText)) {
                    heroButton.text.toString()
                } else {
                    button.accessibilityText
                }
            )
            heroButton.contentDescription =
                if (TextUtils.isEmpty(buttonAccessibility)) button.text else buttonAccessibility
            var heroHeaderText = ""
            if (heroHeader != null && heroHeader.text != null) {
                heroHeaderText = heroHeader.text
            }
            // The header text is copied into a val so the click lambdas capture a fixed value.
            val heroHeaderTextValue = heroHeaderText
            // When the presenter says the buttons are not clickable on their own, a tap anywhere
            // on the hero runs this button's action; the button keeps its own listener in both
            // cases.
            if (!isButtonClickable) {
                heroParentLayout.setOnClickListener { v: View? ->
                    onHeroParentClick(
                        button,
                        isLeftButton,
                        tags,
                        heroHeaderTextValue,
                        v
                    )
                }
            }
            heroButton.setOnClickListener { v: View? ->
                onHeroButtonClick(
                    button,
                    isLeftButton,
                    tags,
                    heroHeaderTextValue,
                    v
                )
            }
            heroButton.visibility = View.VISIBLE
        } else {
            heroButton.visibility = View.INVISIBLE
        }
    }

    /**
     * This method provides hero button click listener
     *
     * @param heroButton
     * @param isLeftButton
     * @param tags
     * @param headerText
     * @param view
     */

    private fun onHeroButtonClick(heroButton: HeroItems.Button, isLeftButton: Boolean, tags: List<String?>?, headerText: String, view: View?) {
        // Delegates to the shared click handling; the view argument is not used.
        handleHeroButtonClick(heroButton, isLeftButton, tags, headerText)
    }

    /**
     * This method provides hero parent click listener, used when the hero
     * buttons are not clickable on their own.

     * @param heroButton
     * @param isLeftButton
     * @param tags
     */
    private fun onHeroParentClick(heroButton: HeroItems.Button, isLeftButton: Boolean, tags: List<String?>?, headerText: String, view: View?) {
        // The parent-area tap runs exactly the same handling as a direct button tap.
        handleHeroButtonClick(heroButton, isLeftButton, tags, headerText)
    }

    /**
     * Checks that the tag is present and the button link is set
     *
     * @param tag
     * @param heroButton
     */
    private fun verifyTagAndButtonLink(heroButton: HeroItems.Button, tags: List<String?>?, tag: String): Boolean {
        // The tag must match exactly, including case, so tags containing "monopoly" do not match
        // "Monopoly"; the link must also be non-empty.
        return ((!AppCoreUtils.isEmpty(tags) && tags!!.contains(tag) && !AppCoreUtils.isEmpty(heroButton.buttonLink)))
    }

    /**
     * Checks if it is a loyalty hero with a program benefits or loyalty enrollment
     * deep link while loyalty is enabled and the user is logged in.
     *
     * @param heroButton
     */
    private fun checkLoyaltyHeroConditions(heroButton: HeroItems.Button, tags: List<String?>?): Boolean {
        // All conditions short-circuit from left to right: a non-null link, the "Loyalty" tag,
        // loyalty enabled, a logged-in user, and a link that is either a program-benefits or a
        // loyalty-enrollment deep link.
        return heroButton.buttonLink != null && verifyTagAndButtonLink(heroButton, tags, "Loyalty") && DataSourceHelper.getDealLoyaltyModuleInteractor().isLoyaltyEnabled && DataSourceHelper.getAccountProfileInteractor().isUserLoggedIn && (DeepLinkUtility.isProgramBenefitsDeeplink(heroButton.buttonLink) || DeepLinkUtility.isLoyaltyEnrollmentDeeplink(heroButton.buttonLink))
    }

    /**
     * Sends notification indicating the status of section data.
     *
     * @param sectionData section name for which data has been completely loaded or empty.
     */
    private fun sendNotification(sectionData: String?, heroId: Int) {
        // The bundle always names the section "HERO" and carries the hero id as a string, so -1 is
        // sent as "-1" for an empty section.
        val bundle = Bundle()
        bundle.putString("Name", "HERO")
        bundle.putString("SECTION_DATA_ID", heroId.toString())
        HomeDashboardHelper.sendNotification(sectionData, bundle)
    }
    override fun getAccessibilitySectionName(): String? {
        return getString(R.string.acs_home_hero)
    }

    override fun onJoinNowNoNetwork() {
        McDLog.debug(TAG, "Un-used Method")
    }

    override fun onJoinNowSuccess() {
        // After a successful join, rewards and deals open only when the host is a McDBaseActivity.
        val hostContext = mContext
        if (hostContext is McDBaseActivity) {
            hostContext.launchRewardsAndDeals(false, false, Intent())
        }
    }

    override fun onNoticeOfFinancialIncentiveLink() {
        McDLog.info(TAG, "Un-used Method")
    }

    override fun onOpenCaliforniaNoticeLink() {
        McDLog.info(TAG, "Un-used Method")
    }

    /**
     * The privacy and terms links are forwarded to the dashboard activity and ignored under other
     * hosts.
     */
    override fun onOpenPrivacyLink() {
        if (isHomedasboardActivityContext) {
            (mContext as HomeDashboardActivity).launchPrivacyPolicy()
        }
    }

    override fun onOpenRewardsTermsNConditionsLink() {
        McDLog.info(TAG, "Un-used Method")
    }

    override fun onOpenTermsAndConditionLink() {
        if (isHomedasboardActivityContext) {
            (mContext as HomeDashboardActivity).launchTermsAndConditions()
        }
    }

    /**
     * Populates the current hero once the old data animation ends
     */
    override fun postOldDataAnimationEnd() {
        // The new hero is populated before the base class finishes its end-of-animation handling.
        populateData(viewModel.currentHero.value)
        super.postOldDataAnimationEnd()
    }

    /**
     * This method defines logic when shimmer life end
     */
    override fun onShimmerTimerStop() {
        // Passing false records the shown hero as the "cached" presentation once the shimmer ends.
        showDefault(false)
        super.onShimmerTimerStop()
    }

    /**
     *
     * This inner class will define the broadcast receiver interface.
     */
    inner class ResponseReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            // Handler() binds to the looper of the thread that calls onReceive.
            val responseHandler = Handler()
            if (AppCoreUtils.isValidActionForReceiver(intent, "com.ralnotra.mcdcoreapp.intent.action.HERO_MESSAGE_PROCESSED") && isActivityAlive()) {
                // A request to save the evergreen hero is handled alone, and no response code is
                // forwarded for that message.
                if (intent.getBooleanExtra("CONTENT_RESPONSE_SAVE_EVERGREEN_HERO", false)) {
                    presenter.saveEvergreenHeroInCache()
                    return
                }
                val responseCode = intent.getIntExtra(
                    "CONTENT_RESPONSE_CODE", -1
                )
                // The response code, or -1 when the extra is absent, reaches the presenter 100
                // milliseconds later rather than inside onReceive.
                responseHandler.postDelayed({ postResponseCode(responseCode) }, 100)
            }
        }

        private fun postResponseCode(responseCode: Int) {
            presenter.onHeroDownloaded(responseCode)
        }

    }

    /**
     * This method tracks and reports any analytics for Hero Button click
     *
     * @param button
     */
    private fun trackHeroButtonClck(button: HeroItems.Button) {
        // Nothing is tracked for a button with empty text. The header comes from the header view
        // as displayed, and the hero name from currentHero's classification.
        val linkName = button.text
        if (!TextUtils.isEmpty(linkName)) {
            //track event
            var headerText = ""
            if (!TextUtils.isEmpty(mHeaderTextView.text)) {
                headerText = mHeaderTextView.text.toString()
            }
            val isOrdering = AnalyticsHelper.getInstance().isOrderingLink(linkName)
            var heroName = ""
            if (currentHero != null && currentHero!!.classification != null && currentHero!!.classification.name != null) {
                heroName = currentHero!!.classification.name
            }
            AnalyticsHelper.getInstance().setNavigationLinkData(null, "Hero", null, headerText, heroName)
            AnalyticsHelper.getInstance().setPageData("Home", "Home")
            AnalyticsHelper.getInstance().setDataLayerValue("tiles", getHomeHeroCampaignAnalyticsData())
            // The ordering check picks the event labels and the codes "422" for ordering links or
            // "421" for other links.
            AnalyticsHelper.getInstance().trackEvent(linkName,
                    if (isOrdering) "Hero Click > Ordering" else "Hero Click > Non-Ordering",
                    "hero",
                    1,
                    if (isOrdering) "Global > Order Start" else "Global > Navigation",
                    if (isOrdering) "422" else "421")
        }
    }

    /**
     * This method to define hero analytics data.
     */
    private fun getHomeHeroCampaignAnalyticsData(): String {
        // Returns a JSON array holding one campaign object, or "[{}]" when currentHero is null.
        // Fields given a null value are left out, because org.json removes the mapping for a null
        // value.
        val analyticsArray = JSONArray()
        val campaignData = JSONObject()
        try {
            if (currentHero != null) {
                campaignData.put("copy",
                    if (currentHero!!.header != null && currentHero!!.header.text != null) currentHero!!.header.text else null)
                campaignData.put("leftCtaCopy",
                    if (currentHero!!.leftButton != null && currentHero!!.leftButton.text != null) currentHero!!.leftButton.text else null)
                campaignData.put("rightCtaCopy",
                    if (currentHero!!.rightButton != null && currentHero!!.rightButton.text != null) currentHero!!.rightButton.text else null)
                campaignData.put("campaignName",
                    if (currentHero!!.classification != null && currentHero!!.classification.name != null) currentHero!!.classification.name else null)
                // The start date is computed only when there is at least one date, which keeps the
                // TreeSet non-empty in getEarliestHeroStartDate.
                campaignData.put("startDate",
                    if (currentHero!!.criteria != null && currentHero!!.criteria.dates != null && currentHero!!.criteria.dates.size > 0) getEarliestHeroStartDate(
                        currentHero!!.criteria.dates) else null)
                campaignData.put("productIds", (if (currentHero!!.productIds != null) currentHero!!.productIds else null)) // No array parsing for product ids
                campaignData.put("placement", "1 of 1")
                campaignData.put("formatType", "hero")
            }
            analyticsArray.put(campaignData)
        } catch (e: JSONException) {
            McDLog.e(TAG, e.message, e)
        }
        return analyticsArray.toString()
    }

    /**
     * This method fetches the earliest date from the list of available dates.
     * @param dates The list of start and end dates.
     * @return The earliest start date in the list.
     */
    private fun getEarliestHeroStartDate(dates: List<DateFormat>): String {
        // Each startDate must use the yyyy-MM-dd form, or LocalDate.parse throws
        // DateTimeParseException. The TreeSet sorts the dates and merges duplicates, so first() is
        // the earliest, and LocalDate.toString returns it in the same form.
        val format = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        val dateOrder = TreeSet<LocalDate>()
        for (date in dates) {
            dateOrder.add(LocalDate.parse(date.startDate, format))
        }
        return dateOrder.first().toString()
    }


    private fun setHeroAnalytics(heroData: HeroItems.HeroData?) { // track event in screen load
        // The impression is tracked only when the data layer's content type is not already
        // "Moments". It names heroData's campaign, while the label comes from the presenter's
        // current hero classification.
        if (heroData != null && heroData.classification != null
            && !AnalyticsHelper.getInstance().getDataLayerValue("content.type").equals("Moments")
            && presenter.getCurrentHero() != null
        ) {
            val currentHeroData = presenter.getCurrentHero()
            if (currentHeroData != null) {
                val classification = currentHeroData.classification
                if (classification != null) {
                    AnalyticsHelper.trackImpression("Moments",
                        heroData.classification.name,
                        classification.name + " > Impression",
                        "Moments Impression")
                }
            }
        }
    }

    /**
     * The visible text and the spoken text, which prefers accessibilityText, are both personalised
     * with the first name, and the spoken text is appended to the hero's content description.
     */
    private fun setHeroTextInfo(headingTextView: McDTextView, heroHeader: HeroItems.HeaderBodyContent?, firstName: String, isSubHeader: Boolean) {
        if (heroHeader != null && !TextUtils.isEmpty(heroHeader.text)) {
            headingTextView.text = getDisplayText(heroHeader.text, firstName)
            val heroText = if (!TextUtils.isEmpty(heroHeader.accessibilityText)) heroHeader.accessibilityText else heroHeader.text
            accessibilityTextBuilder!!.append(getDisplayText(heroText, firstName)).append("\n")
            val fontColor = heroHeader.fontColor
            headingTextView.setTextColor(if (!TextUtils.isEmpty(fontColor)) Color.parseColor(fontColor) else Color.WHITE)
            headingTextView.visibility = View.VISIBLE
        } else {
            // A missing body stays INVISIBLE and keeps its space, while a missing eyebrow or
            // header becomes GONE and collapses.
            if (isSubHeader) {
                headingTextView.visibility = View.INVISIBLE
            } else {
                headingTextView.visibility = View.GONE
            }
        }
    }

    /**
     * This method will set legal text and background color for legal text.
     */
    private fun setLegalText(heroData: HeroItems.HeroData) {
        if (heroData.legal != null && !TextUtils.isEmpty(heroData.legal.text)) {
            legalTextParentLayout.visibility = View.VISIBLE
            mLegalText.text = heroData.legal.text
            if (!TextUtils.isEmpty(heroData.legal.backgroundColor)) {
                val color = Color.parseColor(heroData.legal.backgroundColor)
                val opacity = heroData.legal.opacity
                // Without an opacity the background is fully opaque (255). For example, "#000000"
                // with opacity 128 gives 0x80000000; ColorUtils.setAlphaComponent throws for alpha
                // values outside 0 to 255.
                val alpha = opacity ?: 255
                legalTextParentLayout.setBackgroundColor(ColorUtils.setAlphaComponent(color, alpha))
            }
            if (!TextUtils.isEmpty(heroData.legal.accessibilityText)) {
                mLegalText.contentDescription = heroData.legal.accessibilityText
            }
            if (!TextUtils.isEmpty(heroData.legal.fontColor)) {
                mLegalText.setTextColor(Color.parseColor(heroData.legal.fontColor))
            }
        } else {
            // INVISIBLE keeps the legal strip's space when there is no legal text.
            legalTextParentLayout.visibility = View.INVISIBLE
        }
    }

    /**
     * A text with the placeholder and a first name is personalised, so "Hi ::firstname::" with "A"
     * gives "Hi A". The placeholder with no name gives an empty string, a text without the
     * placeholder is returned unchanged, and a null or empty text gives an empty string.
     */
    private fun getDisplayText(displayText: String?, firstName: String?): String {
        if (AppCoreUtils.isNotEmpty(displayText) && displayText!!.contains("::firstname::") && AppCoreUtils.isNotEmpty(firstName)) {
            return displayText.replace("::firstname::", firstName!!)
        } else if (AppCoreUtils.isNotEmpty(displayText) && !displayText!!.contains("::firstname::")) {
            return displayText
        }
        return ""
    }

}
