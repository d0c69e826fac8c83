/*
 * Builds the More menu from the configured "user_interface_build.morelanding" list, shows it in a
 * RecyclerView and turns each tapped row into a screen launch, a web fragment or an external
 * browser intent. onCreate reads the mobile-ordering flag and the loyalty tab state, then
 * prepareMoreOptionList filters the config entries into MoreOption rows and attaches a fresh
 * adapter. The same moreOptions list feeds both the adapter and the click routing, so taps are
 * resolved against what is shown. The list is rebuilt again when the arch pass lookup started in
 * onResume answers, and in onRestart when the login or loyalty state has changed. Back presses go
 * through one chain that handles the basket, web history and the fragment back stack before the
 * activity finishes.
 */
package com.ralnotra.mcdcoreapp.common.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.apptentive.android.sdk.Apptentive
import com.google.gson.internal.LinkedTreeMap
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.mcdcoreapp.R
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.analytics.AnalyticsUtils
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.adapter.MoreLandingPageAdapter
import com.ralnotra.mcdcoreapp.common.adapter.MoreLandingPageWithAGBAdapter
import com.ralnotra.mcdcoreapp.common.fragment.McDWebFragment
import com.ralnotra.mcdcoreapp.common.fragment.McDWebFragmentHideHeaderFooter
import com.ralnotra.mcdcoreapp.common.interfaces.ScreenWithHiddenTitleCallback
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.model.MoreOption
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.ArchPassTabState
import com.ralnotra.mcdcoreapp.common.util.ArchPassUtil
import com.ralnotra.mcdcoreapp.common.util.LocationUtil
import com.ralnotra.mcdcoreapp.common.util.McDMonopolyUtility
import com.ralnotra.mcdcoreapp.config.BuildAppConfig
import com.ralnotra.mcdcoreapp.config.ServerConfig
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.mcduikit.widget.util.AlertType
import com.ralnotra.offer.idcod.component.IDAtCoDUtil
import org.json.JSONException

/**
 * Serves as the click listener for both adapter variants and as the callback that sets spoken
 * screen titles for fragments shown over the menu.
 */
class MoreLandingActivity : McDBaseActivity(), MoreLandingPageAdapter.OnItemClickListener, ScreenWithHiddenTitleCallback {

    /**
     * Replaced by a new instance on every prepareMoreOptionList call and stays null until the
     * first call.
     */
    private var pageAdapter: MoreLandingPageAdapter? = null
    /**
     * Shared by the adapter and onMoreOptionClick, so a rebuild must always hand the new list to a
     * new adapter to keep row positions and tags matched.
     */
    private var moreOptions: List<MoreOption> = emptyList()
    /**
     * Read once in onCreate and consulted by checkMobileOrdering, so it has to be set before the
     * first list build.
     */
    private var mobileOrderingSupported: Boolean = false
    /**
     * Snapshot of the loyalty tab state; refreshTabAndList rebuilds the list only when the current
     * state differs from it.
     */
    private var loyaltyTabState: Int = 0
    private var moreRecyclerView: RecyclerView? = null
    /**
     * Non-null only while registered with the notification-center data source, which lets
     * onDestroy know whether to unregister.
     */
    private var loginCompleteReceiver: LoginCompleteReceiver? = null

    /**
     * Exists only between onResume and onStop; the MONOPOLY_SUPPORT branch dereferences it with
     * !!, which relies on clicks arriving while resumed.
     */
    private var monopolyUtility: McDMonopolyUtility? = null

    override fun getContentPageLayoutId(): Int = R.layout.activity_more

    /**
     * Reads the same flag that prepareMoreOptionList uses to pick the adapter class, so the
     * web-fragment checks on back press look in the container that matches the adapter in use.
     */
    override fun getFragmentContainerId(): Int =
        if (AppConfigurationManager
                .getInstance().getBooleanForKey("user_interface.isMoreOptionImpressumAgbEnabled")
        ) R.id.container else R.id.rootFragment

    override fun getNavigationActivity(): String = "MORE"

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering and nulling the field together stops the notification center from holding
        // a receiver bound to a destroyed activity.
        loginCompleteReceiver?.let { // If we are added as a listener, do the cleanup
            DataSourceHelper.getNotificationCenterDataSource().unregisterObserver(loginCompleteReceiver)
            loginCompleteReceiver = null
        }
    }

    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        showHideArchusView(true)
        showBottomNavigation(true)

        // Must come before prepareMoreOptionList, because checkMobileOrdering reads this field
        // while the rows are filtered.
        mobileOrderingSupported = AppCoreUtils.isMobileOrderingSupported()

        moreRecyclerView = findViewById(R.id.recyclerview_more_landing)
        moreRecyclerView!!.setHasFixedSize(true)
        val mLayoutManager = LinearLayoutManager(this)
        moreRecyclerView!!.layoutManager = mLayoutManager
        moreRecyclerView!!.itemAnimator = DefaultItemAnimator()
        // Divider drawable is loaded once here and drawn beneath every row except the last by
        // DividerItemDecorator.
        val dividerItemDecoration =
            DividerItemDecorator(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.more_line_divider
                )
            )
        moreRecyclerView!!.addItemDecoration(dividerItemDecoration)

        // Taken before the first list build so onRestart can tell whether the loyalty tab state
        // changed while the activity was stopped.
        loyaltyTabState = AppCoreUtils.getLoyaltyTabState()
        prepareMoreOptionList()

        // Lets init the loginCompleteReceiver and register as an observer
        loginCompleteReceiver = LoginCompleteReceiver()
        // Pairs with the unregister in onDestroy; the receiver only redraws existing rows and
        // never rebuilds the list.
        DataSourceHelper.getNotificationCenterDataSource().registerObserver("LOGIN_COMPLETED", loginCompleteReceiver)

        // System back and the dispatcher both end up in pageAdapterBackPressed, because this
        // callback just forwards to the overridden onBackPressed.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackPressed()
            }
        })

    }

    /**
     * Rebuilds the rows from config, chooses between the AGB adapter and the plain adapter by
     * flag, and attaches the result with this activity as its listener. A JSONException is logged
     * and reported to performance analytics, and the adapter field keeps its earlier value.
     */
    private fun prepareMoreOptionList() {
        try {
            moreOptions = prepareItemListForMoreLanding()
            pageAdapter =
                if (AppConfigurationManager.getInstance()
                        .getBooleanForKey("user_interface.isMoreOptionImpressumAgbEnabled")
                ) MoreLandingPageWithAGBAdapter(this, moreOptions)
                else MoreLandingPageAdapter(this, moreOptions)
        } catch (e: JSONException) {
            McDLog.error(TAG, e.message, e)
            PerfAnalyticsInteractor.getInstance().trackException(e, null)
        }
        moreRecyclerView!!.adapter = pageAdapter
        pageAdapter!!.setOnItemClickListener(this)
    }

    /**
     * On return to the activity the list is refreshed when the login state the adapter last saw
     * differs from the account interactor's, or when the single-toggle loyalty profile flag is
     * set.
     */
    override fun onRestart() {
        super.onRestart()
        val accountProfileInteractor = DataSourceHelper.getAccountProfileInteractor()
        if (pageAdapter != null) {
            if (pageAdapter!!.isUserLoggedIn() != accountProfileInteractor.isLoggedIn()
                || accountProfileInteractor.isSingleToggleLoyaltyProfileUpdated()
            ) {
                refreshTabAndList()
                // Runs even when refreshTabAndList leaves the list alone, so rows that depend on
                // login state are redrawn anyway.
                pageAdapter!!.notifyDataSetChanged()
            }
        }
    }

    /**
     * A new utility instance is made on every resume, and the arch pass lookup started here
     * rebuilds the list when it answers.
     */
    override fun onResume() {
        super.onResume()
        monopolyUtility = McDMonopolyUtility()
        showHideBottomBagBar(true)
        showHideArchusView(true)
        showSelector(7, true)
        ArchPassUtil.updateArchPassStringBasedOnStore(updateArchPassStringObserver)
    }

    override fun onStart() {
        // The immersive header flag is set before super.onStart() so it is already in place when
        // the base class's onStart runs.
        setApplyImmersiveHeader(true)
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        monopolyUtility = null
    }

    override fun onBackPressed() = pageAdapterBackPressed()

    /**
     * Resets the pending animation and shows the bottom navigation, then takes the first matching
     * case: basket fragment of type 1 hides the basket, type 3 pops the back stack, a web fragment
     * goes back in its web history or pops, and anything else finishes the activity.
     */
    private fun pageAdapterBackPressed() {
        pendingAnimationReset()
        showBottomNavigation(true)
        val accountProfileInteractor = DataSourceHelper.getAccountProfileInteractor()
        // Launches the home screen and clears the flag, but does not return, so the rest of the
        // back chain still runs afterwards.
        if (accountProfileInteractor.isSingleToggleLoyaltyProfileUpdated()) {
            launchHomeScreenActivity()
            accountProfileInteractor.setSingleToggleLoyaltyProfileUpdated(false)
        }
        val orderFragment = supportFragmentManager.findFragmentById(R.id.basket_holder)
        if (orderFragment != null && DataSourceHelper.getOrderModuleInteractor()
                .checkFragmentType(
                    orderFragment,
                    1
                )
        ) {
            hideBasket()
        } else if (orderFragment != null && DataSourceHelper.getOrderModuleInteractor()
                .checkFragmentType(orderFragment, 3)
        ) {
            supportFragmentManager.popBackStack()
        } else if (currentFragmentIsMcdWebFragment()) {
            popBackStackMcDWebFragment()
        } else {
            finish()
        }
    }

    private fun pendingAnimationReset() = setPendingAnimation(AppCoreConstants.AnimationType.NONE)

    /**
     * Looks up the option at index position - 1 and reports position + 1 to analytics. With three
     * options, position 3 reads index 2 and reports 4, while position 4 fails the size guard and
     * does nothing. Tags are compared ignoring case, and unmatched tags go on to
     * onMoreOptionClickExtended.
     */
    override fun onMoreOptionClick(view: View, position: Int) {
        val pos = position + 1
        if (moreOptions.size >= position) {
            val moreTag = moreOptions[position - 1].moreTag

            if ("RESTAURANT_SEARCH".equals(moreTag, ignoreCase = true)) {
                AnalyticsUtils.getInstance().trackNavigation("More Modal Nav > Locations", pos)
                // Location is off and the share-location half screen applies, so the share screen
                // opens and a global flag records that it was opened from this menu.
                if (!LocationUtil.isLocationEnabled() && AppCoreUtils.isShareMyLocationHalfScreenShown()) {
                    AppCoreConstants.isShareLocationLaunchedFromMore = true
                    navigateToShareLocationActivity(this, true, false, true)
                } else {
                    launchRestaurantSearchWithPermissionCheck(true)
                }
            } else if ("DEALS".equals(moreTag, ignoreCase = true)) {
                AnalyticsUtils.getInstance().trackNavigation("More Modal Nav > Deals and McCafe Rewards", pos)
                launchDeals(false)
            } else if ("RECENTFAVES".equals(moreTag, ignoreCase = true)) {
                AnalyticsUtils.getInstance().trackNavigation("More Modal Nav > Recents & Faves", pos)
                launchFavesAndRecent(true)
            } else if ("REWARDS".equals(moreTag, ignoreCase = true)) {
                AnalyticsUtils.getInstance().trackNavigation("More Modal Nav > Rewards", pos)
                launchLoyaltyRewards(false)
            } else {
                onMoreOptionClickExtended(moreTag, pos)
            }
        }
    }

    /**
     * Offline taps show a warning instead, and nothing is tracked or launched.
     */
    override fun onHelpCenterClick(view: View, position: Int) {
        val pos = position + 1
        if (AppCoreUtils.isNetworkAvailable()) {
            AnalyticsHelper.getInstance()
                .trackEvent("More Modal Nav > Help Center", "Navigation", pos)
            launchHelpCenter()
        } else {
            showErrorNotification(
                R.string.error_no_network_connectivity,
                false,
                true,
                AlertType.WARNING
            )
        }
    }

    /**
     * The analytics label follows the help center flag: "Legal" when it is on, otherwise the
     * combined careers, contact and legal label.
     */
    override fun onCareerContactLegalClick(view: View, position: Int) {
        val pos = position + 1
        val key =
            if (AppCoreUtils.isMoreUIHelpCenterEnabled())
                "Legal"
             else "Careers, Contact and Legal"
        AnalyticsUtils.getInstance().trackNavigation("More Modal Nav > $key", pos)
        launchAbout()
    }

    /**
     * A featureNameId of 0 means no feature name, so the description becomes only the More title;
     * otherwise the feature name comes first, for example "Nutrition More".
     */
    override fun setScreenTitleForAccessibilityAnnouncement(view: View, featureNameId: Int) {
        if (featureNameId != 0) {
            view.contentDescription =
                getString(featureNameId) + " " + getString(R.string.more)
        } else {
            view.contentDescription = getString(R.string.more)
        }
    }

    override fun setAccessibilityModeForFragments(importantForAccessibility: Int) = // Unused method
        McDLog.info(TAG, "Un-used Method")


    /**
     * Second dispatch stage, still comparing tags without regard to case. Tags not matched here go
     * to the overload below, which matches exact case only.
     */
    private fun onMoreOptionClickExtended(moreTag: String?, position: Int) {
        when {
            "NUTRITION".equals(moreTag, ignoreCase = true) -> {
                if (AppCoreUtils.isNetworkAvailable()) {
                    AnalyticsUtils.getInstance().trackNavigation("More Modal Nav > Nutrition", position)
                    launchNutrition(true)
                } else {
                    showErrorNotification(
                        R.string.error_no_network_connectivity,
                        false,
                        true,
                        AlertType.WARNING
                    )
                }
            }
            "SCANVOUCHERS".equals(moreTag, ignoreCase = true) -> {
                if (AppCoreUtils.isNetworkAvailable()) {
                    AnalyticsUtils.getInstance().trackNavigation("More Modal Nav > Scan Vouchers", position)
                    launchScanVoucher(true)
                } else {
                    showErrorNotification(
                        R.string.error_no_network_connectivity,
                        false,
                        true,
                        AlertType.WARNING
                    )
                }
            }
            "REWARDS_AND_DEALS".equals(moreTag, ignoreCase = true) -> {
                AnalyticsUtils.getInstance().trackNavigation("More Modal Nav > Rewards & Deals", position)
                launchRewardsAndDeals(true, false, null)
            }
            "CAREERS".equals(moreTag, ignoreCase = true) -> {
                AnalyticsUtils.getInstance().trackNavigation("More Modal Nav > Careers, Contact and Legal", position)
                launchCareers(
                    AppConfigurationManager.getInstance()
                        .getStringForKey("urls.careers")
                )
            }
            "ARCH_PASS".equals(moreTag, ignoreCase = true) -> {
                // The analytics label uses the same loyalty-pass check as setMoreOptions uses for
                // the row title, so the tracked name matches the one shown.
                val key =
                    if (ArchPassUtil.shouldShowLoyaltyPass())
                        getString(R.string.navigation_arch_pass)
                     else getString(R.string.navigation_code_default)
                AnalyticsUtils.getInstance().trackNavigation("More Modal Nav > $key", position)
                launchArchPass(false)
            }
            "SCANVOUCHERS".equals(moreTag, ignoreCase = true) -> {
                if (AppCoreUtils.isNetworkAvailable()) {
                    AnalyticsUtils.getInstance().trackNavigation("More Modal Nav > Scan Vouchers", position)
                    launchScanVoucher(true)
                } else {
                    showErrorNotification(
                        R.string.error_no_network_connectivity,
                        false,
                        true,
                        AlertType.WARNING
                    )
                }
            }
            "MCDELIVERY".equals(moreTag, ignoreCase = true) -> {
                AnalyticsHelper.getInstance()
                    .trackEvent(
                        "More Modal Nav > McDelivery",
                        "Navigation",
                        position
                    )
                // One build flag chooses between an external ACTION_VIEW intent and the in-app web
                // fragment; both read the same delivery link key.
                if (BuildAppConfig.getInstance().getBooleanForKey("user_interface_build.openInExternalBrowser"))
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(
                                BuildAppConfig.getInstance()
                                    .getStringForKey("user_interface_build.deliveryLink")
                            )
                        )
                    )
                 else launchWebFragment(
                    BuildAppConfig.getInstance().getStringForKey("user_interface_build.deliveryLink"),
                    "MCDELIVERY"
                )
            }
            "MONOPOLY_SUPPORT".equals(moreTag, ignoreCase = true) -> {
                AnalyticsHelper.getInstance().trackEvent("More Modal Nav > Monopoly Support", "Navigation",
                    position)
                // An IndexOutOfBoundsException is logged as a URL parsing problem and any other
                // exception as no browser being available; neither is passed on to the user.
                try {
                    monopolyUtility!!.openWebBrowserExcludingApp(
                        applicationContext.packageName,
                        BuildAppConfig.getInstance()
                            .getStringForKey("user_interface_build.monopolySupportLink"),
                        this)
                } catch (e: IndexOutOfBoundsException) {
                    McDLog.warn(TAG, "URL parsing exception :: " + e.message)
                } catch (e: Exception) {
                    McDLog.warn(TAG, "Web Browser not available :: " + e.message)
                }

            }
            "VOUCHER_MENU".equals(moreTag, ignoreCase = true) -> {
                AnalyticsHelper.getInstance().trackEvent("More Modal Nav > Vouchers", "Navigation",
                    position)
                launchVoucherScreen()
            }
            "LOG_MISSED_VISIT".equals(moreTag, ignoreCase = true) -> {
                AnalyticsUtils.getInstance().trackNavigation("More Modal Nav > Add Points from Receipt", position)
                launchMissedLogVisit()
            }
            "MONOPOLY".equals(moreTag, ignoreCase = true) -> {
                AnalyticsUtils.getInstance().trackNavigation("More Modal Nav > Monopoly", position)
                launchMonopoly()
            }
            else -> onMoreOptionClickExtended(moreTag)
        }
    }

    /**
     * Final dispatch stage: a when on the raw string, so tags match only in exact case, and any
     * tag not listed here is ignored silently.
     */
    private fun onMoreOptionClickExtended(moreTag: String?) {
        when (moreTag) {
            "CUSTOMERSERVICE" -> {
                launchWebFragmentWithoutBottomNavigation(
                    AppConfigurationManager.getInstance()
                        .getStringForKey("urls.customer_service"),
                    "CUSTOMER_SERVICE_FRAGMENT"
                )
                val map = null
                AnalyticsHelper.getInstance().trackPageView("Customer Service", map)
            }
            "TECHSUPPORT" -> {
                if (AppConfigurationManager.getInstance()
                        .getBooleanForKey("user_interface.about_us.enableApptentiveMessageCenter")) {
                    // The Apptentive check is asynchronous, and the message center opens only if
                    // the SDK reports it can be shown; otherwise the tap does nothing.
                    Apptentive.canShowMessageCenter(object : Apptentive.BooleanCallback {
                        override fun onFinish(canShowMessageCenter: Boolean) {
                            if (canShowMessageCenter) {
                                Apptentive.showMessageCenter(this@MoreLandingActivity)
                            }
                        }
                    })
                }
            }
            "FAQ&TUTORIAL" -> {
                launchWebFragmentWithoutBottomNavigation(
                    AppConfigurationManager.getInstance().getStringForKey("urls.faq"),
                    "FAQ_FRAGMENT"
                )
                val map = null
                AnalyticsHelper.getInstance().trackPageView("Frequently Asked Questions", map)

            }
        }
    }

    /**
     * Always reported at position 1, whatever the adapter passes for this row.
     */
    override fun onProfileOrLogiInClick() {
        AnalyticsUtils.getInstance().trackNavigation("More Modal Nav > Profile", 1)
        launchAccount()
    }

    /**
     * The terms URL comes from ServerConfig, while the other links come from
     * AppConfigurationManager or BuildAppConfig, and no network check is made first.
     */
    override fun onTermsAndConditionsClick() {
        val urlString = ServerConfig.getInstance()
            .getStringForKey("urls.terms_and_conditions")
        val termsNav = McDWebFragment.newInstanceWithBottomNav(urlString, true, false, true, true)
        navigateToFragmentWithAnimation(termsNav, "TERMS_FRAGMENT")
    }

    /**
     * When offline this returns without any notice, unlike launchWebFragment, which shows a
     * warning.
     */
    fun launchCareers(url: String?) {
        if (AppCoreUtils.isNetworkAvailable()) {
            val fragment = McDWebFragmentHideHeaderFooter.newInstance(url)
            navigateToFragmentWithPopOverAnimation(fragment, "FRAGMENT_CAREERS")
        }
    }

    /**
     * Navigation happens only when showDialogIfNoNetwork returns true; otherwise nothing is
     * pushed.
     */
    private fun launchWebFragmentWithoutBottomNavigation(url: String?, tag: String?) {
        if (AppCoreUtils.showDialogIfNoNetwork(this)) {
            val webFragment = McDWebFragment.newInstanceWithBottomNav(url, true, false, true, true)
            navigateToFragmentWithAnimation(webFragment, tag)
        }
    }

    /**
     * The four animations are the enter, exit, pop-enter and pop-exit slides, so going back
     * reverses the right-to-left entry.
     */
    fun launchWebFragment(url: String?, tag: String?) {
        if (AppCoreUtils.isNetworkAvailable()) {
            replaceFragment(
                McDWebFragment.newInstanceWithBackButton(url, true, false, true),
                tag,
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right
            )
        } else {
            showErrorNotification(
                R.string.error_no_network_connectivity,
                false,
                true,
                AlertType.WARNING
            )
        }
    }

    /**
     * Needs a non-empty back stack, so a web fragment sitting in the container with no back stack
     * entry does not count. The lookup uses getFragmentContainerId, which follows the AGB flag.
     */
    private fun currentFragmentIsMcdWebFragment(): Boolean {
        val backStackCount = supportFragmentManager.backStackEntryCount
        if (backStackCount <= 0) {
            return false
        } else {
            val currentFragment = supportFragmentManager.findFragmentById(getFragmentContainerId())
            return if (currentFragment is McDWebFragment ||
                       currentFragment is McDWebFragmentHideHeaderFooter
                   ) true else false
        }

    }

    /**
     * Web history is consumed first: while the current web fragment can go back in its WebView,
     * each back press steps back one page, and the fragment is popped only after that history runs
     * out.
     */
    private fun popBackStackMcDWebFragment() {
        val currentFragment = supportFragmentManager.findFragmentById(getFragmentContainerId())
        if (currentFragment is McDWebFragmentHideHeaderFooter) {
            if (currentFragment.canGoBackInWebView()) {
                currentFragment.goBack()
                return
            }
        }
        if (currentFragment is McDWebFragment) {
            if (currentFragment.canGoBackInWebView()) {
                currentFragment.goBack()
                return
            }
        }
        supportFragmentManager.popBackStack()
    }

    /**
     * The getter builds a new observer object on each read, so each onResume call passes a
     * separate instance.
     */
    private val updateArchPassStringObserver: McDObserver<Boolean>
        get() = object : McDObserver<Boolean>() {

            // On error only the arch pass string is reset and the list is not rebuilt, so the rows
            // keep their earlier titles.
            override fun onError(mcDException: McDException) {
                ArchPassUtil.setArchPassString(false)
            }

            override fun onResponse(isNearestStoreSupportsLoyalty: Boolean) {
                ArchPassUtil.updateArchPassState(
                    this@MoreLandingActivity,
                    isNearestStoreSupportsLoyalty,
                    7)
                // The rebuild lets the ARCH_PASS row title and visibility follow the state just
                // updated.
                prepareMoreOptionList()
            }
        }

    /**
     * Each config entry is a Gson LinkedTreeMap and needs a Boolean "enabled" value, because the
     * cast throws if the key is missing. A null or empty config list gives an empty menu.
     */
    @Suppress("UNCHECKED_CAST")
    private fun prepareItemListForMoreLanding(): List<MoreOption> {
        val moreList: MutableList<MoreOption>
        val moreLandlist = AppConfigurationManager.getInstance()
            .getValueForKey("user_interface_build.morelanding") as MutableList<LinkedTreeMap<String, Any>>?
        moreList = ArrayList<MoreOption>()
        if (!AppCoreUtils.isEmpty(moreLandlist)) {
            // Iterating over a copy keeps the loop off the list held by the configuration manager.
            val moreLandCopyList = ArrayList<LinkedTreeMap<String, Any>>(moreLandlist!!)

            for (singleList in moreLandCopyList) {

                // "enabled" is checked before the loyalty and ordering gates, and entries that
                // pass are then filtered again in setMoreOptions.
                if (singleList["enabled"] as Boolean && canAddMenuItem(singleList)) {
                    setMoreOptions(moreList, singleList)
                }
            }
        }
        return moreList
    }

    private fun canAddMenuItem(singleList: LinkedTreeMap<String, Any>): Boolean {
        return checkRewards(singleList) && checkMobileOrdering(singleList)
    }

    /**
     * containsValue looks at every value in the entry, not only feature_key, so an entry with any
     * value equal to "REWARDS" needs the loyalty tab to be visible.
     */
    private fun checkRewards(singleList: LinkedTreeMap<String, Any>): Boolean {
        return if (singleList.containsValue("REWARDS"))
            AppCoreUtils.isLoyaltyTabVisible() else true
    }

    /**
     * Any entry holding the value "RECENTFAVES" is kept only when mobile ordering was supported at
     * onCreate.
     */
    private fun checkMobileOrdering(singleList: LinkedTreeMap<String, Any>): Boolean {
        return if (singleList.containsValue("RECENTFAVES"))
            mobileOrderingSupported else true
    }

    /**
     * Skips REWARDS when loyalty is disabled, REWARDS_AND_DEALS when the loyalty tab is hidden,
     * and ARCH_PASS unless IDAtCoD is enabled and the pass tab state equals the MORE value.
     * Surviving entries become a MoreOption whose title and icon are resolved by resource name.
     */
    private fun setMoreOptions(moreList: MutableList<MoreOption>, singleList: LinkedTreeMap<String, Any>) {
        if ((singleList["feature_key"] as String).equals("REWARDS", ignoreCase = true)) {
            val dealLoyaltyModuleInteractor = DataSourceHelper.getDealLoyaltyModuleInteractor()
            if (!dealLoyaltyModuleInteractor.isLoyaltyEnabled())
                return
        }
        if ((singleList["feature_key"] as String).equals("REWARDS_AND_DEALS",
                ignoreCase = true) &&
            !AppCoreUtils.isLoyaltyTabVisible()) return

        if ((singleList["feature_key"] as String).equals("ARCH_PASS", ignoreCase = true)
            && (!IDAtCoDUtil.isEnabled() || ArchPassUtil.getLoyaltyPassTabState() !=
                        ArchPassTabState.MORE.integerValue().toInt())) return
        // getIdentifier returns 0 when no string resource has that name, and getString then fails
        // for that id; ARCH_PASS rows skip this id and use fixed strings instead.
        val moreMenuNameId = resources.getIdentifier(singleList["title"] as String?,
            "string",
            packageName)
        val menuName = getString(
            if ((singleList["feature_key"] as String).equals("ARCH_PASS", ignoreCase = true))
                if (ArchPassUtil.shouldShowLoyaltyPass())
                    R.string.navigation_arch_pass
                else R.string.navigation_code_default
            else moreMenuNameId)
        // An icon name with no matching drawable gives 0, and that 0 is stored on the option as
        // is.
        val moreMenuIconId = resources.getIdentifier(singleList["icon"] as String?,
            "drawable",
            packageName)
        val moreTag = singleList["feature_key"] as String
        val option = MoreOption()
        option.setMoreMenuName(menuName)
        option.setMoreMenuIcon(moreMenuIconId)
        option.setMoreTag(moreTag)
        moreList.add(option)
    }

    /**
     * Rebuilds only when loyalty is enabled, the single-toggle profile flag is set and the tab
     * state changed since the last snapshot. The snapshot is then updated, so the same change does
     * not cause a second rebuild.
     */
    private fun refreshTabAndList() {
        val dealLoyaltyModuleInteractor = DataSourceHelper.getDealLoyaltyModuleInteractor()
        if (dealLoyaltyModuleInteractor.isLoyaltyEnabled() &&
            DataSourceHelper.getAccountProfileInteractor().isSingleToggleLoyaltyProfileUpdated() &&
            loyaltyTabState != AppCoreUtils.getLoyaltyTabState()) {
            showSelector(7, !ArchPassUtil.isIDCODAndLoyaltyEnabled())
            prepareMoreOptionList()
            loyaltyTabState = AppCoreUtils.getLoyaltyTabState()
        }
    }

    /**
     * Draws a full-width line under each visible child except the last, spanning the padded width
     * of the list.
     */
    inner class DividerItemDecorator(private val divider: Drawable?) : RecyclerView.ItemDecoration() {

        override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            val left = parent.paddingLeft
            val right = parent.width - parent.paddingRight

            val childCount = parent.childCount
            // The range stops at childCount - 2, so four children get dividers under children 0, 1
            // and 2, and with zero or one child the range is empty and nothing is drawn.
            for (parentIndex in 0..childCount - 2) {
                val child = parent.getChildAt(parentIndex)

                val params = child
                    .layoutParams as RecyclerView.LayoutParams

                val top = child.bottom + params.bottomMargin
                // The height comes from the drawable's intrinsic height, and the divider must be
                // non-null because of the !! here.
                val bottom = top + divider!!.intrinsicHeight

                divider.setBounds(left, top, right, bottom)
                divider.draw(canvas)
            }
        }
    }

    /**
     * Registered with the notification-center data source in onCreate rather than with the system;
     * on receipt it redraws rows from the current option list without rebuilding it.
     */
    inner class LoginCompleteReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Update the page adapter
            pageAdapter?.let {
                it.notifyDataSetChanged()
            }
        }
    }

    companion object {
        @JvmField
        val TAG: String = MoreLandingActivity::class.java.simpleName
    }
}
