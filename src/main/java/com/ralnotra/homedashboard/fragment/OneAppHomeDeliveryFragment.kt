/*
 * Shows the user's current home-delivery order as a status card on the home dashboard. The
 * fragment's own view model publishes status info. Each non-null update clears the card container
 * and inflates one card chosen by the numeric order status. It then fills in the arrival time, the
 * tracker step and the accessibility text, and stores the FAQ and tracking URLs that the inner
 * click handler reads later. The same update writes the section state into an activity-scoped
 * opt-in view model and sends section notifications, while the cached hero data supplies the
 * classification name for click analytics. onCreateView must run before any card is built, because
 * it captures the inflater and the time pattern.
 */
package com.ralnotra.homedashboard.fragment

import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.Nullable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.ralnotra.homedashboard.R
import com.ralnotra.homedashboard.databinding.FragmentHomeDashboardDeliveryErrorBinding
import com.ralnotra.homedashboard.databinding.OneAppHomeDeliveryFragmentBinding
import com.ralnotra.homedashboard.databinding.OrderCancelledStatusCardBinding
import com.ralnotra.homedashboard.databinding.OrderDeliveredStatusCardBinding
import com.ralnotra.homedashboard.databinding.OrderInProgressStatusCardBinding
import com.ralnotra.homedashboard.databinding.OrderOnWayStatusCardBinding
import com.ralnotra.homedashboard.databinding.PreparingOrderStatusCardBinding
import com.ralnotra.homedashboard.model.HeroItems
import com.ralnotra.homedashboard.model.HeroViewModel
import com.ralnotra.homedashboard.presenter.HomeHeroPresenter
import com.ralnotra.homedashboard.presenter.HomeHeroPresenterImpl
import com.ralnotra.homedashboard.util.HomeDashboardHelper
import com.ralnotra.homedashboard.viewmodel.HomeOptinCheckoutViewModel
import com.ralnotra.homedashboard.viewmodel.OneAppHomeDeliveryViewModel
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.cache.LocalCacheManager
import com.ralnotra.mcdcoreapp.common.activity.BaseActivity
import com.ralnotra.mcdcoreapp.common.fragment.McDBaseFragment
import com.ralnotra.mcdcoreapp.common.fragment.McDWebFragment
import com.ralnotra.mcdcoreapp.common.fragment.TrackOrderWebFragment
import com.ralnotra.mcdcoreapp.common.interfaces.TransitionAnimationListener
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.model.DeliveryDetailFulfillmentDataModel
import com.ralnotra.mcdcoreapp.common.model.OneAppDeliveryStatusInfo
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.DateUtil
import com.ralnotra.mcdcoreapp.performanalytics.BreadcrumbUtils
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.mcduikit.widget.OrderTrackerView
import com.ralnotra.mcduikit.widget.util.AlertType
import java.text.ParseException

class OneAppHomeDeliveryFragment : McDBaseFragment() {
    /**
     * Scoped to this fragment and created in onActivityCreated; onResume and onPause call it, so
     * they depend on that method having run first.
     */
    private lateinit var viewModel: OneAppHomeDeliveryViewModel
    private lateinit var binding: OneAppHomeDeliveryFragmentBinding
    /**
     * Captured in onCreateView and used for every card inflation; being lateinit, inflating a card
     * before onCreateView would throw UninitializedPropertyAccessException.
     */
    private lateinit var layoutInflater: LayoutInflater
    /**
     * Output pattern for the estimated delivery time, read from configuration with a fallback set
     * in onCreateView.
     */
    private var etdPattern: String? = null
    /**
     * Set by whichever card was built last and read only when Get Help is clicked; null or empty
     * there shows a generic warning instead of opening a page.
     */
    private var faqUrl: String? = null
    /**
     * Overwritten on every setUpViewDetails call, even with null, so the Track Order button always
     * uses the latest status info.
     */
    private var trackOrderUrl: String? = null
    private var heroPresenter: HomeHeroPresenter? = null
    /**
     * Cached or default hero captured once in onActivityCreated; setHeroAnalytics reads its
     * classification name.
     */
    private var heroData: HeroItems.HeroData? = null

    companion object {
        @JvmStatic
        fun newInstance(): OneAppHomeDeliveryFragment = OneAppHomeDeliveryFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the root is returned from onCreateView and the fragment
        // attaches it itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.one_app_home_delivery_fragment, container, false)
        layoutInflater = inflater
        etdPattern =
            AppConfigurationManager.getConfiguration().getStringForKey("ordering.delivery.oneAppDelivery.localOrderEstimateTimeFormat")
        // With the fallback "h:mma", in the usual date-pattern syntax, a time of 18:05 renders as
        // 6:05PM.
        if (AppCoreUtils.isNullOrEmpty(etdPattern)) {
            etdPattern = "h:mma"
        }
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this).get(OneAppHomeDeliveryViewModel::class.java)

        // The hero and opt-in view models are taken from requireActivity() rather than from this fragment, so
        // their state is shared beyond this fragment's own view model.
        val heroViewModel = ViewModelProviders.of(requireActivity()).get(HeroViewModel::class.java)
        val optinCheckoutViewModel = ViewModelProvider(requireActivity()).get(HomeOptinCheckoutViewModel::class.java)

        // Every status emission, including null, goes through handleOptinInfo, which both renders
        // the card and reports the section state.
        viewModel.getDeliveryStatusInfo().observe(viewLifecycleOwner,
            { statusInfo: OneAppDeliveryStatusInfo? ->
                this.handleOptinInfo(optinCheckoutViewModel, statusInfo)
            })

        viewModel.getFeedbackShown().observe(viewLifecycleOwner
        ) { isShown: Boolean ->
            this.onFeedbackVisibilityChanged(isShown)
        }
        // LiveData delivers only once the view lifecycle is started, which happens after
        // heroPresenter is assigned below, so the forced unwrap finds it set.
        heroViewModel.getHeroItems().observe(getViewLifecycleOwner(), object : Observer<HeroItems?> {
            override fun onChanged(heroItems: HeroItems?) {
                if (isActivityAlive()) {
                    heroPresenter!!.initHero(heroItems, true)
                }
            }
        })

        heroPresenter = HomeHeroPresenterImpl(heroViewModel)
        heroData = heroPresenter!!.getUiCachedOrDefaultHero()
    }

    /**
     * Turns one status emission into UI plus a section state. Null status sends SECTION_DATA_EMPTY
     * with a "cancelled" extra, renders nothing and leaves the opt-in value empty. A non-null
     * status renders the card, reports a breadcrumb and marks the section received unless the
     * status is 7 or 8. Example: status 5 gives "SECTION_DATA_RECEIVED", while status 7 still
     * draws the delivered card but stores "SECTION_DATA_EMPTY".
     */
    private fun handleOptinInfo(optinCheckoutViewModel: HomeOptinCheckoutViewModel, statusInfo: OneAppDeliveryStatusInfo?) {

        var sectionData = "SECTION_DATA_EMPTY"

        statusInfo?.let {

            // Delivered (7) and failed (8) orders leave the section empty
            if (it.orderStatus != 7 && it.orderStatus != 8) {
                sectionData = "SECTION_DATA_RECEIVED"
            }

            setData(it)
            trackBreadcrumb(it)

        } ?: run {
            val extraData = Bundle().apply {
                putString("Name", "oneAppDeliveryOrderSection")
                putString("sectionCancelled", "cancelled")
            }
            HomeDashboardHelper.sendNotification("SECTION_DATA_EMPTY", extraData)
        }

        // The opt-in LiveData belongs to the activity, so other screens sharing it see this value;
        // assigning value requires the main thread.
        optinCheckoutViewModel.getOptinLiveData().value = sectionData
    }

    private fun onFeedbackVisibilityChanged(isShown: Boolean) {
        if (isShown) startFeedback()
    }

    /**
     * The notification is sent only after the card has been added, and it is sent for every
     * non-null status, including 7 and 8.
     */
    fun setData(deliveryOrderStatusInfo: OneAppDeliveryStatusInfo) {
        val sectionExtra = Bundle().apply {
            putString("Name", "oneAppDeliveryOrderSection")
        }
        setUpViewDetails(deliveryOrderStatusInfo)
        HomeDashboardHelper.sendNotification("SECTION_DATA_RECEIVED", sectionExtra)
    }

    /**
     * Store id is null when there is no current restaurant, otherwise its id turned into a string
     * by concatenation with ""; placeId is null when no fulfillment data is persisted.
     */
    fun trackBreadcrumb(oneAppDeliveryStatusInfo: OneAppDeliveryStatusInfo) {
        val storeId = if (DataSourceHelper.getStoreHelper().getCurrentRestaurant() == null) null else "" +
                DataSourceHelper.getStoreHelper().getCurrentRestaurant().getId()
        val fullfilmentData : DeliveryDetailFulfillmentDataModel? = DataSourceHelper.getDeliveryModuleInteractor().getPersistedDeliveryDetailFulfillmentData()
        BreadcrumbUtils.reportDeliveryHomeOrderStatus(storeId, oneAppDeliveryStatusInfo.getDeliveryId(),
            AppCoreUtils.getProductCodesFromBasket(), fullfilmentData?.placeId
        , oneAppDeliveryStatusInfo.getOrderStatus())
    }

    /**
     * Parses the ETD as "yyyy-MM-dd'T'HH:mm:ss" and reformats it with etdPattern. A missing ETD or
     * a ParseException gives null, and the exception is recorded. initViews then hides the ETA
     * views.
     */
    @Nullable
    fun getFormattedEtd(deliveryOrderStatusInfo: OneAppDeliveryStatusInfo): String? {
        return try {
            if (deliveryOrderStatusInfo.getEtd() != null) {
                DateUtil.changeDateFormatForDeliveryOrderStatus(deliveryOrderStatusInfo.getEtd(),
                    "yyyy-MM-dd'T'HH:mm:ss",
                    etdPattern
                )
            } else null
        } catch (parseException: ParseException) {
            PerfAnalyticsInteractor.getInstance().recordException(parseException, null)
            null
        }
    }

    /**
     * The cancelled card has no tracker or ETA, so it skips initViews; it is inflated without a
     * parent and gets its layout params when added to the container.
     */
    fun updateFailedStatus() {
        val cancelledStatusCardBinding = DataBindingUtil.inflate<OrderCancelledStatusCardBinding>(layoutInflater, R.layout.order_cancelled_status_card, null, false)

        cancelledStatusCardBinding.tvOrderStatus.setContentDescription("Your order was cancelled" + getString(R.string.acs_heading))
        cancelledStatusCardBinding.tvTrackOrder.setContentDescription(cancelledStatusCardBinding.tvTrackOrder!!.text.toString() + " " + getString(R.string.acs_button))
        binding.statusCardContainer.addView(cancelledStatusCardBinding.root)
        cancelledStatusCardBinding.setClickHandler(OneAppHomeDeliveryClickHandler())

        // Each card path stops this app-launch trace once its card is on screen.
        PerfAnalyticsInteractor.getInstance().stopTrace("AppLaunch", "deliveryStatusCardTime")
        faqUrl = AppConfigurationManager.getConfiguration()
            .getStringForKey("ordering.delivery.oneAppDelivery.orderStatusFAQ.cancelledOrder")
    }

    /**
     * Reached only from the 0 and 8 branch: status 0 shows the generic error card, and status 8
     * shows the cancelled card.
     */
    fun handleFailedAndUndefinedStatus(orderStatus: Int) {
        if (orderStatus == 0) {
            setErrorStatusCard()
        } else {
            updateFailedStatus()
        }
    }

    /**
     * Adds the card and then looks up its children by id, so every layout passed here must contain
     * all six ids; a missing text view makes the forced unwraps throw.
     */
    fun initViews(view: View, currentStep: Int, @Nullable etd: String?) {
        binding.statusCardContainer.addView(view)
        val tracker = view.findViewById<OrderTrackerView>(R.id.order_status_tracker)
        val containerEta = view.findViewById<ConstraintLayout>(R.id.container_eta)
        val tvEtaValue = view.findViewById<McDTextView>(R.id.tv_eta_value)
        val tvGetHelp = view.findViewById<McDTextView>(R.id.tv_get_help)
        val etaHint: TextView = view.findViewById<McDTextView>(R.id.tv_eta_hint)
        val tvTrackOrder = view.findViewById<McDTextView>(R.id.tv_track_order)
        if (etd != null) {
            tvEtaValue!!.setText(etd)
            containerEta.setContentDescription(tvEtaValue.text.toString() + "," +
                    getString(R.string.estimated_arrival_time)
            )
        } else {
            // INVISIBLE rather than GONE keeps the ETA area's space, so the card layout does not
            // shift when no time is known.
            tvEtaValue!!.visibility = View.INVISIBLE
            etaHint.visibility = View.INVISIBLE
        }
        setClickableSpan(tvGetHelp!!, getString(R.string.get_help_cta))
        setUpTrackerView(tracker, currentStep)
        tvGetHelp!!.setContentDescription(getString(R.string.get_help_cta)
                + getString(R.string.accessibility_link_text))
        tvTrackOrder!!.setContentDescription(tvTrackOrder.text.toString() + " " + getString(R.string.acs_button))

        PerfAnalyticsInteractor.getInstance().stopTrace("AppLaunch", "deliveryStatusCardTime")
    }

    /**
     * Applies a single UnderlineSpan across the whole text with no flags; no click behaviour is
     * attached here.
     */
    fun setClickableSpan(textView: McDTextView, text: String) {
        val content = SpannableString(text)
        content.setSpan(UnderlineSpan(), 0, content.length, 0)
        textView.setText(content)
    }

    fun setErrorStatusCard() {
        val errorStatusCardBinding = DataBindingUtil.inflate<FragmentHomeDashboardDeliveryErrorBinding>(
            layoutInflater,
            R.layout.fragment_home_dashboard_delivery_error,
            null,
            false
        )
        binding.statusCardContainer.addView(errorStatusCardBinding.root)
        errorStatusCardBinding.tvTrackOrder!!.setContentDescription(errorStatusCardBinding.tvTrackOrder!!.text.toString() + " " + getString(R.string.acs_button))
        setClickableSpan(errorStatusCardBinding.tvGetHelp!!, getString(R.string.get_help_cta))
        errorStatusCardBinding.setClickHandler(OneAppHomeDeliveryClickHandler())
        errorStatusCardBinding.tvGetHelp!!.setContentDescription(getString(R.string.get_help_cta) +
                getString(R.string.accessibility_link_text))
        PerfAnalyticsInteractor.getInstance().stopTrace("AppLaunch", "deliveryStatusCardTime")
        // The error card reuses the confirmingOrder FAQ key, the same one used for status 1.
        faqUrl = AppConfigurationManager.getConfiguration()
            .getStringForKey("ordering.delivery.oneAppDelivery.orderStatusFAQ.confirmingOrder")
    }

    /**
     * The classification name stays "" if the hero, its classification or the name is null. Page
     * name and type are set to "Home" before the content data and event are recorded, with the
     * category fixed to "hero" and the value fixed to 1.
     */
    fun setHeroAnalytics(contentName : String, eventName : String, eventType : String, eventLabel : String, beaconID : String) {
        val orderItems: HeroItems.HeroData? = heroData
        var classificationName = ""
        if ((orderItems != null)
            && (orderItems.getClassification() != null)
            && (orderItems.getClassification()
                .getName() != null)
        ) {
            classificationName =
                orderItems.getClassification().getName()
        }
        AnalyticsHelper.getInstance()
            .setDataLayer("page.pageName", "Home")
        AnalyticsHelper.getInstance()
            .setDataLayer("page.pageType", "Home")
        AnalyticsHelper.getInstance()
            .setContentData(null, "Hero", null, contentName, classificationName)
        AnalyticsHelper.getInstance().trackEvent(
            eventName,
            eventType,
            "hero",
            1,
            eventLabel,
            beaconID
        )
    }

    /**
     * The tracker always has 5 steps. Statuses map to 1 → step 1, 2–4 → step 2, 5–6 → step 3 and 7
     * → step 5, so step 4 is never shown. Example: status 5 formats the description with 3 and 5.
     */
    fun setUpTrackerView(tracker: OrderTrackerView, currentStep: Int) {
        val numberOfSteps = 5
        tracker.setStepsNumber(numberOfSteps)
        tracker.setCurrentStep(currentStep)
        tracker.setContentDescription(
            String.format(
                getString(R.string.delivery_acs_current_order_status),
                currentStep, numberOfSteps
            )
        )
    }

    fun setUpViewDetails(deliveryOrderStatusInfo: OneAppDeliveryStatusInfo) {
        // Clearing first keeps exactly one card in the container across repeated polls.
        binding.statusCardContainer.removeAllViews()
        val status = deliveryOrderStatusInfo.getOrderStatus()
        val formattedEtd = getFormattedEtd(deliveryOrderStatusInfo)
        trackOrderUrl = deliveryOrderStatusInfo.getTrackDeliveryOrderURL()
        // Any status outside 0–8 falls to the empty branch. The container stays empty, no trace is
        // stopped and faqUrl keeps the previous card's value.
        when (status) {
            0, 8 -> handleFailedAndUndefinedStatus(status)
            1 -> {
                val confirmingOrderStatusCardBinding =
                    DataBindingUtil.inflate<OrderInProgressStatusCardBinding>(
                        layoutInflater,
                        R.layout.order_in_progress_status_card,
                        null,
                        false
                    )
                initViews(confirmingOrderStatusCardBinding.root, 1, formattedEtd)
                confirmingOrderStatusCardBinding.setClickHandler(OneAppHomeDeliveryClickHandler())
                faqUrl = AppConfigurationManager.getConfiguration()
                    .getStringForKey("ordering.delivery.oneAppDelivery.orderStatusFAQ.confirmingOrder")
            }
            2, 3, 4 -> {
                val preparingOrderStatusCardBinding =
                    DataBindingUtil.inflate<PreparingOrderStatusCardBinding>(
                        layoutInflater,
                        R.layout.preparing_order_status_card,
                        null,
                        false
                    )
                initViews(preparingOrderStatusCardBinding.root, 2, formattedEtd)
                preparingOrderStatusCardBinding.setClickHandler(OneAppHomeDeliveryClickHandler())
                faqUrl = AppConfigurationManager.getConfiguration()
                    .getStringForKey("ordering.delivery.oneAppDelivery.orderStatusFAQ.preparingOrder")
            }
            // Unlike the other cards, this one is inflated against the container (not attached),
            // so its root layout params are resolved from the container.
            5, 6 -> {
                val orderOnWayStatusCardBinding =
                    DataBindingUtil.inflate<OrderOnWayStatusCardBinding>(
                        layoutInflater,
                        R.layout.order_on_way_status_card,
                        binding.statusCardContainer,
                        false
                    )
                initViews(orderOnWayStatusCardBinding.root, 3, formattedEtd)
                orderOnWayStatusCardBinding.setClickHandler(OneAppHomeDeliveryClickHandler())
                faqUrl = AppConfigurationManager.getConfiguration()
                    .getStringForKey("ordering.delivery.oneAppDelivery.orderStatusFAQ.onTheWayOrder")
            }
            7 -> {
                val deliveredStatusCardBinding = DataBindingUtil.inflate<OrderDeliveredStatusCardBinding>(
                    layoutInflater, R.layout.order_delivered_status_card, null, false
                )
                initViews(deliveredStatusCardBinding.root, 5, formattedEtd)
                deliveredStatusCardBinding.setClickHandler(OneAppHomeDeliveryClickHandler())
                faqUrl = AppConfigurationManager.getConfiguration()
                    .getStringForKey("ordering.delivery.oneAppDelivery.orderStatusFAQ.deliveredOrder")
                // The survey state is reset only when a store id is stored, a last-order time
                // above 0 is stored, and the stored delivery id differs from this one ignoring
                // case. Example: stored "abc" and current "ABC" count as equal, so nothing is
                // reset. Saving the new id makes the reset happen once per delivery.
                if (AppCoreUtils.isNotEmpty(
                        LocalCacheManager.getSharedInstance().getString2(
                            "pref_feedback_survey_last_order_store_id",
                            ""
                        )
                    )
                    && LocalCacheManager.getSharedInstance().getLong(
                        "pref_feedback_survey_last_order_time",
                        0L
                    ) > 0 && !LocalCacheManager.getSharedInstance().getString2(
                        "pref_feedback_survey_last_order_delivery_id", ""
                    ).equals(deliveryOrderStatusInfo.getDeliveryId(), ignoreCase = true)
                ) {
                    AppCoreUtils.saveLastOrderDeliveryId(deliveryOrderStatusInfo.getDeliveryId())
                    AppCoreUtils.setFeedbackSurveyHalfScreenShown(false)
                }
            }
            else -> {
            }
        }
    }

    /**
     * Does nothing while the view model holds no status info. Otherwise it starts the configured
     * feedback flow, and the callback persists whether it was shown.
     */
    fun startFeedback() {
        val statusInfo = viewModel.getDeliveryStatusInfo().value
        val feedbackFlowName = AppConfigurationManager.getConfiguration()
            .getStringForKey("ordering.delivery.oneAppDelivery.placeOrderApptentiveFeedbackFlowEventName")
        if (statusInfo != null) {
            AnalyticsHelper.getInstance()
                .showFeedbackFlow(requireActivity(),
                    feedbackFlowName
                ) { shown: Boolean ->
                  markFeedbackShown(shown)
                }
        }
    }

    fun markFeedbackShown(shown: Boolean) {
        // Stores the flag the callback reports, so a flow that did not show records false.
        DataSourceHelper.getLocalCacheManagerDataSource()
            .putBoolean("CACHE_KEY_ONE_APP_DELIVERY_IS_FEEDBACK_SHOWN", shown)
    }

    /**
     * Loading restarts on every resume, and stopPolling runs on every pause, so status updates
     * stop while the fragment is not in the foreground.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadDeliveryStatus()
    }

    override fun onPause() {
        super.onPause()
        viewModel.stopPolling()
    }

    /**
     * Inner so clicks read faqUrl and trackOrderUrl as they are at click time rather than when the
     * card was built; each card gets its own instance.
     */
    inner class OneAppHomeDeliveryClickHandler {
        /**
         * The getter builds a new listener on each access; on exit it marks the fragment as
         * returning from a child page.
         */
        val pageTransitionListener: TransitionAnimationListener
            get() = object : TransitionAnimationListener {
                override fun onPageExitAnimation() {
                    this@OneAppHomeDeliveryFragment.setReturningFromChild(true)
                }

                override fun onPageEnterAnimation() {
                    // Nothing to do when the page enters
                }
            }

        /**
         * Opens the FAQ page in a web fragment with a back button and records hero analytics only
         * on that path. An empty URL shows a generic warning instead. The cast requires the host
         * activity to be a BaseActivity.
         */
        fun onGetHelpClick(title : String) {
            if (!AppCoreUtils.isNullOrEmpty(faqUrl)) {
                val mWebFragment =
                    McDWebFragment.newInstanceWithBackButton(faqUrl, false, true, false)
                mWebFragment.setTransitionAnimationListener(pageTransitionListener)
                AppCoreUtils.navigateToFragmentWithPopOverAnimation(
                    requireActivity(),
                    mWebFragment, "FAQ_FRAGMENT"
                )
                setHeroAnalytics(
                    title,
                    "Get Help",
                    "Hero Click > Home Delivery",
                    "Global > Navigation",
                    "264"
                )
            } else {
                (requireActivity() as BaseActivity).showErrorNotification(
                    R.string.error_generic, false, true,
                    AlertType.WARNING
                )
            }
        }

        /**
         * buttonText and title are not read. A missing URL shows an info alert rather than the
         * warning used for Get Help.
         */
        fun onTrackYourOrderClick(buttonText: String, title: String) {
            if (AppCoreUtils.isNotEmpty(trackOrderUrl)) {
                val mWebFragment = TrackOrderWebFragment.newInstance(trackOrderUrl, false)
                // Same exit behaviour as pageTransitionListener, written inline.
                mWebFragment.setTransitionAnimationListener(object : TransitionAnimationListener {
                    override fun onPageExitAnimation() {
                        this@OneAppHomeDeliveryFragment.setReturningFromChild(true)
                    }

                    override fun onPageEnterAnimation() {
                        // Nothing to do when the page enters
                    }
                })
                AppCoreUtils.navigateToFragmentWithPopOverAnimation(
                    requireActivity(),
                    mWebFragment, "TRACK_ORDER_FRAGMENT"
                )
            } else {
                (requireActivity() as BaseActivity).showErrorNotification(
                    getString(R.string.url_not_available), false, true,
                    AlertType.INFO
                )
            }
        }
    }
}
