/*
 * Shows the home screen's delivery order status card. It rebuilds one status tile in the binding's
 * container each time the delivery view model publishes status info. The order status number picks
 * the tile layout, and each branch also sets the FAQ URL. Polling starts in onResume (only when a
 * vendor id is known) and stops in onPause. The inner click handler reads faqUrl and trackOrderUrl
 * when a tap happens, so it always uses whatever the last tile build left there. Section outcomes
 * are reported both through HomeDashboardHelper notifications and through the opt-in checkout view
 * model's LiveData.
 */
package com.ralnotra.homedashboard.fragment

import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.ralnotra.homedashboard.R
import com.ralnotra.homedashboard.databinding.FlexFragmentHomeDashboardDeliveryErrorTileBinding
import com.ralnotra.homedashboard.databinding.FlexOrderCancelledStatusTileBinding
import com.ralnotra.homedashboard.databinding.FlexOrderDeliveredStatusTileBinding
import com.ralnotra.homedashboard.databinding.FlexOrderInProgressStatusTileBinding
import com.ralnotra.homedashboard.databinding.FlexOrderOnWayStatusTileBinding
import com.ralnotra.homedashboard.databinding.FlexPreparingOrderStatusTileBinding
import com.ralnotra.homedashboard.databinding.OneAppHomeDeliveryFragmentBinding
import com.ralnotra.homedashboard.model.HeroItems
import com.ralnotra.homedashboard.model.HeroViewModel
import com.ralnotra.homedashboard.presenter.HomeHeroPresenter
import com.ralnotra.homedashboard.presenter.HomeHeroPresenterImpl
import com.ralnotra.homedashboard.util.HomeDashboardHelper
import com.ralnotra.homedashboard.viewmodel.HomeOptinCheckoutViewModel
import com.ralnotra.homedashboard.viewmodel.OneAppHomeDeliveryViewModel
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.cache.LocalCacheManager
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.activity.BaseActivity
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.fragment.McDBaseFragment
import com.ralnotra.mcdcoreapp.common.fragment.McDWebFragment
import com.ralnotra.mcdcoreapp.common.fragment.TrackOrderWebFragment
import com.ralnotra.mcdcoreapp.common.interfaces.TransitionAnimationListener
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.model.OneAppDeliveryStatusInfo
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.DateUtil
import com.ralnotra.mcdcoreapp.performanalytics.BreadcrumbUtils
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.mcduikit.widget.util.AlertType
import java.text.ParseException

/**
 * Status tile hosted on the home dashboard. Many members are lateinit and are set in onCreateView
 * or onActivityCreated, so the tile builders below may only run after both have finished.
 */
class FlexOneAppHomeDeliveryFragmentTile : McDBaseFragment() {
    /**
     * Scoped to this fragment, unlike the hero and opt-in view models, which are shared through
     * the activity. It supplies status info and the feedback flag, and runs the polling started in
     * onResume.
     */
    private lateinit var deliveryViewModel: OneAppHomeDeliveryViewModel
    /**
     * Inflated in onCreateView; its deliveryStatusContainer holds the single status tile currently
     * shown.
     */
    private lateinit var fragmentBinding: OneAppHomeDeliveryFragmentBinding
    /**
     * The inflater passed to onCreateView, kept so tiles can be inflated later when status info
     * arrives. Touching it before onCreateView throws UninitializedPropertyAccessException.
     */
    private lateinit var layoutInflater: LayoutInflater
    /**
     * Output pattern for the estimated delivery time. It comes from app configuration and falls
     * back to "h:mma" when the key is null or empty.
     */
    private var etdFormat: String? = null
    /**
     * FAQ page for the tile now shown. Each status branch overwrites it, and onGetHelpClick reads
     * it when the user taps.
     */
    var faqUrl: String? = null
    /**
     * Tracking URL copied from the latest status info; onTrackYourOrderClick shows an info alert
     * when it is empty.
     */
    var trackOrderUrl: String? = null
    private var heroPresenter: HomeHeroPresenter? = null

    /**
     * Hero content used only to get a classification name for analytics; outside code can read it
     * but not change it.
     */
    var heroData: HeroItems.HeroData? = null
        private set
    /**
     * Refreshed from persisted fulfillment data in onActivityCreated and onResume. A null value
     * stops polling from starting and leaves vendor logos unset in initViews and
     * setErrorStatusCard.
     */
    private var vendorId: String? = null

    /**
     * Wires the view models and observers. LiveData delivers to viewLifecycleOwner observers only
     * once that lifecycle is started, which happens after this method returns, so heroPresenter is
     * already assigned when onHeroItemsChanged first runs.
     */
    override fun onActivityCreated(@Nullable savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        deliveryViewModel = ViewModelProvider(this).get(OneAppHomeDeliveryViewModel::class.java)
        val heroViewModel = ViewModelProvider(requireActivity()).get(
            HeroViewModel::class.java
        )

        // Fulfillment data may be absent; vendorId then keeps its earlier value, which starts as
        // null.
        val fulfillmentData = DataSourceHelper.getDeliveryModuleInteractor()
            .persistedDeliveryDetailFulfillmentData

        if (fulfillmentData != null) {
            vendorId = fulfillmentData.vendorId
        }

        val homeOptinCheckoutViewModel =
            ViewModelProvider(requireActivity())[HomeOptinCheckoutViewModel::class.java]

        // Every status emission rebuilds the tile and updates the opt-in section state; a null
        // emission marks the section empty.
        deliveryViewModel.getDeliveryStatusInfo()
            .observe(viewLifecycleOwner) { oneAppDeliveryStatusInfo ->
                onOptinCheckoutChanged(homeOptinCheckoutViewModel, oneAppDeliveryStatusInfo)
            }

        deliveryViewModel.getFeedbackShown().observe(viewLifecycleOwner) { showFeedback -> onShowFeedbackChanged(showFeedback) }

        val heroItemsObserver = Observer<HeroItems> { heroItems -> onHeroItemsChanged(heroItems) }
        heroViewModel.getHeroItems().observe(viewLifecycleOwner, heroItemsObserver)

        // The presenter shares the activity-scoped hero view model, so its cached hero matches
        // what other dashboard parts see.
        heroPresenter = HomeHeroPresenterImpl(heroViewModel)
        heroData = heroPresenter!!.getUiCachedOrDefaultHero()
    }

    override fun onCreateView(
        @NonNull inflater: LayoutInflater,
        @Nullable container: ViewGroup?,
        @Nullable savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        fragmentBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.one_app_home_delivery_fragment,
            container,
            false
        )
        layoutInflater = inflater
        etdFormat = AppConfigurationManager.getInstance()
            .getStringForKey("ordering.delivery.oneAppDelivery.localOrderEstimateTimeFormat")
        if (AppCoreUtils.isNullOrEmpty(etdFormat)) {
            etdFormat = "h:mma"
        }
        return fragmentBinding.root
    }

    /**
     * Stops polling whenever the screen leaves the foreground; onResume restarts it.
     */
    override fun onPause() {
        super.onPause()
        deliveryViewModel.stopPolling()
    }

    /**
     * Reads vendorId again because fulfillment data may have changed while paused. Polling resumes
     * only when an id exists.
     */
    override fun onResume() {
        super.onResume()
        val fulfillmentData = DataSourceHelper.getDeliveryModuleInteractor()
            .persistedDeliveryDetailFulfillmentData

        if (fulfillmentData != null) {
            vendorId = fulfillmentData.vendorId
        }

        vendorId?.let { deliveryViewModel.loadDeliveryStatus() }
    }

    /**
     * Builds the tile and then announces "SECTION_DATA_RECEIVED" for the section, whatever the
     * status. onOptinCheckoutChanged separately decides the opt-in value that goes with it.
     */
    fun setData(deliveryOrderStatusInfo: OneAppDeliveryStatusInfo) {
        val bundle = Bundle()
        bundle.putString("Name", "oneAppDeliveryOrderSection")
        setUpViewDetails(deliveryOrderStatusInfo)
        HomeDashboardHelper.sendNotification("SECTION_DATA_RECEIVED", bundle)
    }

    /**
     * Builds the tile for status 0. It is appended to a container that setUpViewDetails has
     * already cleared, so it appears alone.
     */
    fun setErrorStatusCard() {
        val errorStatusTileBinding: FlexFragmentHomeDashboardDeliveryErrorTileBinding =
            DataBindingUtil.inflate(
                layoutInflater,
                R.layout.flex_fragment_home_dashboard_delivery_error_tile,
                null,
                false
            )
        fragmentBinding.deliveryStatusContainer.addView(errorStatusTileBinding.root)
        errorStatusTileBinding.tvTrackOrder.contentDescription =
            (errorStatusTileBinding.tvTrackOrder.text.toString()
                    + " " + getString(R.string.acs_button))
        // Underlines the whole help label so it reads as a link; the tap itself goes through the
        // binding's click handler.
        setClickableSpan(errorStatusTileBinding.tvGetHelp, getString(R.string.get_help_cta))

        errorStatusTileBinding.setClickHandler(FlexOneAppHomeDeliveryTileClickHandler())

        // A vendorId equal to the first vendor string (ignoring case) gets that vendor's logo; any
        // other non-null id gets the second logo. With a null id the image is left as it is.
        if (vendorId != null) {
            val errorDspImage = errorStatusTileBinding.ivDspImage

            if (vendorId.equals("doordash", ignoreCase = true)) {
                errorDspImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.doordash_small
                    )
                )
                errorDspImage.contentDescription = "doordash"
            } else {
                errorDspImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.uber_eats_small
                    )
                )
                errorDspImage.contentDescription = "ubereats"
            }
        }

        errorStatusTileBinding.tvGetHelp.contentDescription =
            (getString(R.string.get_help_cta) + getString(R.string.accessibility_link_text))
        // Ends the launch trace for the card; every tile path calls this, either here, in
        // updateFailedStatus or in initViews.
        PerfAnalyticsInteractor.getInstance()
            .stopTrace("AppLaunch", "deliveryStatusCardTime")

        faqUrl = AppConfigurationManager.getInstance()
            .getStringForKey("ordering.delivery.oneAppDelivery.orderStatusFAQ.confirmingOrder")
    }

    /**
     * Builds the tile for status 8. The argument is the formatted ETD string from
     * setUpViewDetails, shown after the "at" text. When it is null, the time value and hint are
     * made INVISIBLE, so they keep their layout space.
     */
    fun updateFailedStatus(cancelledTime: String?) {
        val cancelledStatusTileBinding: FlexOrderCancelledStatusTileBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.flex_order_cancelled_status_tile, null, false
        )

        val cancelImage = cancelledStatusTileBinding.flexOrderStatusCardDSPImage
        cancelledStatusTileBinding.flexOrderStatusCardHeader.contentDescription =
            ("Your order was cancelled" + getString(R.string.acs_heading))

        cancelledStatusTileBinding.flexOrderStatusCardReorderButton.contentDescription =
            (cancelledStatusTileBinding.flexOrderStatusCardReorderButton.text.toString() + " " + getString(
                R.string.acs_button
            ))

        cancelledStatusTileBinding.flexOrderStatusCardGetHelp.contentDescription =
            (cancelledStatusTileBinding.flexOrderStatusCardGetHelp.text.toString() + " " + getString(
                R.string.acs_button
            ))

        fragmentBinding.deliveryStatusContainer.addView(cancelledStatusTileBinding.root)
        cancelledStatusTileBinding.setClickHandler(FlexOneAppHomeDeliveryTileClickHandler())

        val cancellationTimeValue = cancelledStatusTileBinding.flexOrderStatusCardCancelTimeValue

        // Example: a formatted time of "7:45pm" shows as the edt_at text, a space, then "7:45pm".
        // The label's spoken text is the cancelled string followed by that same value.
        if (cancelledTime != null) {
            cancellationTimeValue.text = getString(R.string.edt_at) + " " +
                    cancelledTime
            cancelledStatusTileBinding.flexOrderStatusCardCancelTimeLabel.contentDescription =
                getString(R.string.cancelled) + " " +
                        cancellationTimeValue.text.toString()
        } else {
            cancellationTimeValue.setVisibility(View.INVISIBLE)
            cancelledStatusTileBinding.flexOrderStatusCardCancelTimeHint.setVisibility(View.INVISIBLE)
        }

        // Unlike initViews, this reads the vendor fresh from persisted fulfillment data and tests
        // for the second vendor string. Any other id, including null inside existing data, gets
        // the first vendor's logo.
        val fulfillmentData = DataSourceHelper.getDeliveryModuleInteractor()
            .persistedDeliveryDetailFulfillmentData

        if (fulfillmentData != null) {
            if (fulfillmentData.vendorId
                    .equals(
                        "ubereats",
                        ignoreCase = true
                    )
            ) {
                cancelImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.uber_eats_small
                    )
                )
                cancelImage.contentDescription = "ubereats"
            } else {
                cancelImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.doordash_small
                    )
                )
                cancelImage.contentDescription = "doordash"
            }
        }

        PerfAnalyticsInteractor.getInstance()
            .stopTrace("AppLaunch", "deliveryStatusCardTime")

        faqUrl = AppConfigurationManager.getInstance()
            .getStringForKey("ordering.delivery.oneAppDelivery.orderStatusFAQ.cancelledOrder")
    }

    /**
     * Clears the container, then inflates the tile for the given status. 0 and 8 go to the error
     * or cancelled builders; 1 is in progress; 2–4 are preparing; 5–6 are on the way; 7 is
     * delivered. Any other value leaves the container empty, and faqUrl keeps its earlier value.
     * trackOrderUrl is replaced before the switch even when that branch adds no tile.
     */
    fun setUpViewDetails(deliveryOrderStatusInfo: OneAppDeliveryStatusInfo) {
        fragmentBinding.deliveryStatusContainer.removeAllViews()
        val orderStatus = deliveryOrderStatusInfo.orderStatus

        // Computed once up front so every branch, including the cancelled tile, gets the same ETD
        // string or null.
        val formattedEtd = getFormattedEtd(deliveryOrderStatusInfo)

        trackOrderUrl = deliveryOrderStatusInfo.trackDeliveryOrderURL


        when (orderStatus) {
            0, 8 -> {
                handleFailedAndUndefinedStatus(orderStatus, formattedEtd)
            }

            1 -> {

                val inProgressOrderTileBinding: FlexOrderInProgressStatusTileBinding =
                    DataBindingUtil.inflate(
                        layoutInflater,
                        R.layout.flex_order_in_progress_status_tile, null, false
                    )

                // The step number passed here matters only when it is 1; that is the one case
                // where initViews replaces the header image with a configured asset.
                initViews(
                    inProgressOrderTileBinding.root,
                    1,
                    formattedEtd
                )

                inProgressOrderTileBinding.setClickHandler(FlexOneAppHomeDeliveryTileClickHandler())

                inProgressOrderTileBinding.flexOrderStatusCardHeader.contentDescription =
                    ("Preparing your order" + getString(R.string.acs_heading))
                // Runs after initViews, so this drawable replaces the asset that initViews just
                // set for step 1.
                inProgressOrderTileBinding.flexOrderStatusCardImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.flex_creating_order
                    )
                )


                faqUrl = AppConfigurationManager.getInstance()
                    .getStringForKey("ordering.delivery.oneAppDelivery.orderStatusFAQ.confirmingOrder")
            }

            2, 3, 4 -> {
                val preparingOrderTileBinding: FlexPreparingOrderStatusTileBinding =
                    DataBindingUtil.inflate(
                        layoutInflater,
                        R.layout.flex_preparing_order_status_tile, null, false
                    )
                // Example: status 4 lands here with step 2, so initViews fills the ETA, logo and
                // accessibility text but keeps the layout's own header image.
                initViews(
                    preparingOrderTileBinding.root,
                    2,
                    formattedEtd
                )
                preparingOrderTileBinding.flexOrderStatusCardHeader.contentDescription =
                    ("We're getting your order" + getString(R.string.acs_heading))
                preparingOrderTileBinding.setClickHandler(FlexOneAppHomeDeliveryTileClickHandler())

                faqUrl = AppConfigurationManager.getInstance()
                    .getStringForKey("ordering.delivery.oneAppDelivery.orderStatusFAQ.preparingOrder")
            }

            5, 6 -> {

                // Unlike the other tiles, this one is inflated with the container as parent
                // (attachToRoot still false). Its root therefore gets layout params from the
                // container before initViews adds it.
                val onWayOrderTileBinding: FlexOrderOnWayStatusTileBinding = DataBindingUtil.inflate(
                    layoutInflater,
                    R.layout.flex_order_on_way_status_tile,
                    fragmentBinding.deliveryStatusContainer,
                    false
                )
                initViews(
                    onWayOrderTileBinding.root,
                    3,
                    formattedEtd
                )
                onWayOrderTileBinding.flexOrderStatusCardHeader.contentDescription =
                    ("Your order is on its way" + getString(R.string.acs_heading))
                onWayOrderTileBinding.setClickHandler(FlexOneAppHomeDeliveryTileClickHandler())

                faqUrl = AppConfigurationManager.getInstance()
                    .getStringForKey("ordering.delivery.oneAppDelivery.orderStatusFAQ.onTheWayOrder")
            }

            7 -> {

                val deliveredOrderTileBinding: FlexOrderDeliveredStatusTileBinding =
                    DataBindingUtil.inflate(
                        layoutInflater,
                        R.layout.flex_order_delivered_status_tile, null, false
                    )

                initViews(
                    deliveredOrderTileBinding.root,
                    5,
                    formattedEtd
                )

                deliveredOrderTileBinding.setClickHandler(FlexOneAppHomeDeliveryTileClickHandler())

                // initViews may have filled the ETA fields, but a delivered order shows no arrival
                // estimate, so all three are hidden while their space is kept.
                deliveredOrderTileBinding.flexOrderStatusCardEstimatedArrivalTimeLabel.setVisibility(View.INVISIBLE)

                deliveredOrderTileBinding.flexOrderStatusCardEstimatedArrivalTimeHint.setVisibility(View.INVISIBLE)

                deliveredOrderTileBinding.flexOrderStatusCardEstimatedArrivalTimeValue.setVisibility(
                    View.INVISIBLE
                )

                deliveredOrderTileBinding.flexOrderStatusCardHeader.contentDescription =
                    "Order Delivered " + getString(R.string.acs_heading)

                deliveredOrderTileBinding.flexOrderStatusCardGetHelp.contentDescription =
                    (getString(R.string.get_help) + " " + getString(R.string.acs_button))

                faqUrl = AppConfigurationManager.getInstance()
                    .getStringForKey("ordering.delivery.oneAppDelivery.orderStatusFAQ.deliveredOrder")

                // Re-arm the feedback survey once for each newly delivered order
                if (AppCoreUtils.isNotEmpty(
                        LocalCacheManager.getSharedInstance().getString(
                            "pref_feedback_survey_last_order_store_id",
                            ""
                        )
                    ) &&
                    LocalCacheManager.getSharedInstance().getLong(
                        "pref_feedback_survey_last_order_time",
                        0L
                    ) > 0L &&
                    !LocalCacheManager.getSharedInstance().getString(
                        "pref_feedback_survey_last_order_delivery_id",
                        ""
                    ).equals(deliveryOrderStatusInfo.deliveryId, ignoreCase = true)
                ) {
                    // All three checks must pass: a non-empty stored store id, a stored order time
                    // above 0, and a stored delivery id that differs from this one ignoring case.
                    // Saving the id makes later polls with the same delivery skip this block.
                    AppCoreUtils.saveLastOrderDeliveryId(deliveryOrderStatusInfo.deliveryId)
                    AppCoreUtils.setFeedbackSurveyHalfScreenShown(false)
                }
            }
        }
    }

    /**
     * Status 0 gets the generic error tile; every other value (8 from setUpViewDetails) gets the
     * cancelled tile with the ETD string.
     */
    fun handleFailedAndUndefinedStatus(status: Int, formattedEtd: String?) {
        if (status == 0) {
            setErrorStatusCard()
        } else {
            updateFailedStatus(formattedEtd)
        }
    }


    /**
     * Shared setup for the tile types that have ETA, help, track and logo views. Each lookup is
     * optional because a layout without a view id just returns null there. The view is added
     * before filling so it joins the cleared container even if later steps find nothing.
     */
    fun initViews(view: View?, currentStep: Int, etd: String?) {
        fragmentBinding.deliveryStatusContainer.addView(view)
        val estimatedArrivalTimeLabel =
            view?.findViewById<ConstraintLayout>(R.id.flexOrderStatusCardEstimatedArrivalTimeLabel)

        val estimatedArrivalTimeValue =
            view?.findViewById<McDTextView>(R.id.flexOrderStatusCardEstimatedArrivalTimeValue)

        val getHelp = view?.findViewById<McDTextView>(R.id.flexOrderStatusCardGetHelp)

        val estimatedArrivalTimeHint =
            view?.findViewById<McDTextView>(R.id.flexOrderStatusCardEstimatedArrivalTimeHint)

        val trackOrderButton =
            view?.findViewById<McDTextView>(R.id.flexOrderStatusCardTrackButton)

        val dspImage = view?.findViewById<ImageView>(R.id.flexOrderStatusCardDSPImage)

        // With an ETD, the label's spoken text becomes the value, a comma, then the
        // estimated-arrival string, e.g. "7:45pm,". With no ETD, the value and hint are hidden,
        // but the label stays visible.
        if (etd != null) {
            estimatedArrivalTimeValue?.text = etd
            estimatedArrivalTimeLabel?.contentDescription =
                ("${estimatedArrivalTimeValue?.text}" + "," + getString(R.string.estimated_arrival_time))
        } else {
            estimatedArrivalTimeValue?.setVisibility(View.INVISIBLE)
            estimatedArrivalTimeHint?.setVisibility(View.INVISIBLE)
        }

        if (vendorId != null) {
            if (vendorId.equals("doordash", ignoreCase = true)) {
                dspImage?.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.doordash_small
                    )
                )
                dspImage?.contentDescription = "doordash"
            } else {
                dspImage?.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.uber_eats_small
                    )
                )
                dspImage?.contentDescription = ("ubereats")
            }
        }

        // Only step 1 replaces the header image, using an asset id that AppCoreUtils picks for the
        // hosting activity.
        if (currentStep == 1) {
            val imageView = view?.findViewById<ImageView>(R.id.flexOrderStatusCardImage)

            imageView?.setImageResource(
                AppCoreUtils.getDeliveryOrderCreatedCardAssetID(
                    baseActivity
                )
            )
        }

        // The trailing space is kept in the help button's spoken text.
        getHelp?.contentDescription =
            (getString(R.string.get_help) + " " + getString(R.string.acs_button) + " ")
        trackOrderButton?.contentDescription =
            (trackOrderButton?.text.toString() + " " + getString(R.string.acs_button))
        PerfAnalyticsInteractor.getInstance()
            .stopTrace("AppLaunch", "deliveryStatusCardTime")
    }

    /**
     * Returns null when status info has no etd or when parsing throws ParseException; the
     * exception is recorded, not rethrown. Callers treat null as "hide the time". The input is
     * read with DATE_FORMAT and written with etdFormat. The AM/PM markers are then lower-cased,
     * e.g. "7:45PM" becomes "7:45pm".
     */
    fun getFormattedEtd(deliveryOrderStatusInfo: OneAppDeliveryStatusInfo): String? {
        var formattedEtd: String? = null
        try {
            if (deliveryOrderStatusInfo.etd != null) {
                formattedEtd = DateUtil.changeDateFormatForDeliveryOrderStatus(
                    deliveryOrderStatusInfo.etd,
                    DATE_FORMAT,
                    etdFormat
                ).replace("AM", "am").replace("PM", "pm")
            }
        } catch (e: ParseException) {
            PerfAnalyticsInteractor.getInstance().recordHandledException(e, null)
        }

        return formattedEtd
    }

    /**
     * Despite the name, this only underlines the full text, with no span flags; no click behaviour
     * is attached.
     */
    fun setClickableSpan(textView: McDTextView, text: String?) {
        val spannableString = SpannableString(text)
        spannableString.setSpan(UnderlineSpan(), 0, spannableString.length, 0)
        textView.text = spannableString
    }

    /**
     * Launches the feedback flow only when the delivery view model currently holds status info.
     * The optional event name comes from configuration, and the callback stores whether the flow
     * was shown.
     */
    fun startFeedback() {
        val isHomeDeliveryOrder = deliveryViewModel.getDeliveryStatusInfo().value
        val optionalEvent =
            AppConfigurationManager.getInstance().getStringForKey("ordering.delivery.oneAppDelivery.placeOrderApptentiveFeedbackFlowEventName")

        if (isHomeDeliveryOrder != null) {
            AnalyticsHelper.getInstance().launchApptentiveFeedbackFlow(
                baseActivity, optionalEvent
            ) { shown -> saveFeedbackShown(shown) }
        }
    }

    /**
     * Stores the shown flag through the local cache data source.
     */
    private fun saveFeedbackShown(shown: Boolean) {
        DataSourceHelper.getLocalCacheManagerDataSource().putBoolean(
            "CACHE_KEY_ONE_APP_DELIVERY_IS_FEEDBACK_SHOWN",
            shown
        )
    }

    /**
     * Sends one breadcrumb per status emission. The store id is null when no restaurant is
     * selected, and the place id is null without persisted fulfillment data.
     */
    fun trackBreadcrumb(deliveryOrderStatusInfo: OneAppDeliveryStatusInfo) {
        val storeId = if (DataSourceHelper.getStoreHelper().currentRestaurant != null)
            DataSourceHelper.getStoreHelper().currentRestaurant.id.toString()
        else
            null

        val placeId =
            DataSourceHelper.getDeliveryModuleInteractor().persistedDeliveryDetailFulfillmentData?.placeId

        BreadcrumbUtils.reportDeliveryHomeOrderStatus(
            storeId, deliveryOrderStatusInfo.deliveryId, AppCoreUtils.getProductCodesFromBasket(),
            placeId, deliveryOrderStatusInfo.orderStatus
        )
    }

    /**
     * Runs on every status emission. It builds the tile first and then sends the breadcrumb. Only
     * after that does it publish the opt-in state, so opt-in observers see the new value after the
     * tile is in place.
     */
    private fun onOptinCheckoutChanged(
        homeOptinCheckoutViewModel: HomeOptinCheckoutViewModel,
        oneAppDeliveryStatusInfo: OneAppDeliveryStatusInfo?
    ) {
        if (oneAppDeliveryStatusInfo != null) {
            // Delivered (7) and failed (8) orders report the section as empty
            val status =
                if (oneAppDeliveryStatusInfo.orderStatus == 7
                    || oneAppDeliveryStatusInfo.orderStatus == 8
                ) {
                    "SECTION_DATA_EMPTY"
                } else {
                    "SECTION_DATA_RECEIVED"
                }
            setData(oneAppDeliveryStatusInfo)

            trackBreadcrumb(oneAppDeliveryStatusInfo)
            // setValue must run on the main thread; LiveData observer callbacks already run there.
            homeOptinCheckoutViewModel.getOptinLiveData().setValue(status)
        } else {
            // Null status info means no order to show. Observers get an empty-section notification
            // tagged with "sectionCancelled", and the opt-in LiveData is set to the same empty
            // state.
            val bundle = Bundle()
            bundle.putString("Name", "oneAppDeliveryOrderSection")
            bundle.putString("sectionCancelled", "cancelled")
            HomeDashboardHelper.sendNotification("SECTION_DATA_EMPTY", bundle)
            homeOptinCheckoutViewModel.getOptinLiveData().setValue("SECTION_DATA_EMPTY")
        }
    }

    /**
     * Starts feedback only when the emitted flag is true.
     */
    private fun onShowFeedbackChanged(showFeedback: Boolean?) {
        if (showFeedback!!) {
            startFeedback()
        }
    }

    /**
     * Ignores hero updates when the hosting activity is no longer alive; otherwise the new items
     * are passed to the presenter with the flag set to true.
     */
    private fun onHeroItemsChanged(heroItems: HeroItems?) {
        if (isActivityAlive()) {
            heroPresenter!!.initHero(heroItems, true)
        }
    }

    /**
     * Inner class so its handlers read the fragment's current faqUrl, trackOrderUrl and heroData
     * when tapped. Each tile binding gets its own new instance.
     */
    inner class FlexOneAppHomeDeliveryTileClickHandler {
        /**
         * The getter builds a new listener on each access. Its exit callback shows the bottom
         * navigation again when the pushed page leaves.
         */
        val pageTransitionListener: TransitionAnimationListener
            get() = object : TransitionAnimationListener {
                override fun onPageEnterAnimation() {}
                override fun onPageExitAnimation() {
                    this@FlexOneAppHomeDeliveryFragmentTile.setBottomNavigationVisible(true)
                }
            }

        /**
         * Opens the FAQ page in a web fragment with a pop-over animation and records a hero "Get
         * Help" event. Without a FAQ URL it shows a generic warning instead, and no analytics
         * event is sent.
         */
        fun onGetHelpClick(title: String?) {
            if (!AppCoreUtils.isNullOrEmpty(faqUrl)) {
                val fragment: McDBaseFragment = McDWebFragment.newInstance(
                    faqUrl,
                    false,
                    true,
                    false
                )
                fragment.setTransitionAnimationListener(pageTransitionListener)

                AppCoreUtils.navigateToFragmentWithPopOverAnimation(
                    baseActivity,
                    fragment,
                    "FAQ_FRAGMENT"
                )
                setHeroAnalytics(
                    title,
                    "Get Help",
                    "Hero Click > Home Delivery",
                    "Global > Navigation", "264"
                )

            } else {
                (requireActivity() as BaseActivity).showErrorNotification(
                    R.string.error_generic,
                    false, true, AlertType.WARNING
                )
            }
        }

        /**
         * Opens the tracking page when a URL exists, otherwise shows a "URL not available" info
         * alert. buttonText and title are not used, and no analytics event is sent.
         */
        fun onTrackYourOrderClick(buttonText: String?, title: String?) {
            if (AppCoreUtils.isNotEmpty(trackOrderUrl)) {

                val fragment: McDBaseFragment = TrackOrderWebFragment.newInstance(
                    trackOrderUrl,
                    false
                )
                // Same exit behaviour as pageTransitionListener, built inline.
                fragment.setTransitionAnimationListener(object : TransitionAnimationListener {
                    override fun onPageEnterAnimation() {
                    }

                    override fun onPageExitAnimation() {
                        this@FlexOneAppHomeDeliveryFragmentTile.setBottomNavigationVisible(true)
                    }
                })

                AppCoreUtils.navigateToFragmentWithPopOverAnimation(
                    baseActivity,
                    fragment,
                    "TRACK_ORDER_FRAGMENT"
                )
            } else {
                (requireActivity() as BaseActivity).showErrorNotification(
                    getString(R.string.url_not_available), false, true, AlertType.INFO)
            }
        }

        /**
         * Assumes the hosting activity is a McDBaseActivity; otherwise the cast throws
         * ClassCastException.
         */
        fun onReOrderClick() {
            (requireActivity() as McDBaseActivity)
                .launchOrderActivity(
                    true, true,
                    AppCoreConstants.AnimationType.ENTER_SLIDE_IN_RIGHT_EXIT_SLIDE_OUT_LEFT
                )
        }

        /**
         * Fills the analytics data layer and then tracks a page load and a hero event, in that
         * order, so the event carries these attributes. The order id falls back to "" when not
         * cached. The delivery partner stays "" without fulfillment data. The hero name stays ""
         * unless heroData, its classification and the name are all non-null.
         */
        fun setHeroAnalytics(
            contentName: String?, eventName: String?, eventType: String?,
            eventLabel: String?,
            beaconID: String?
        ) {
            val failOrderNum = LocalCacheManager.getSharedInstance()
                .getString("delivery order id", "")

            var dspName: String? = ""
            var heroName: String? = ""
            if (heroData != null && heroData!!.classification != null && heroData!!.classification.name != null) {
                heroName = heroData!!.classification.name
            }

            AnalyticsHelper.getInstance().setPageNameAndType("Home", "Home")

            val fulfillmentData = DataSourceHelper.getDeliveryModuleInteractor().persistedDeliveryDetailFulfillmentData

            if (fulfillmentData != null) {
                dspName = fulfillmentData.vendorId
            }

            val store = DataSourceHelper.getOrderModuleInteractor().currentRestaurant

            // The restaurant id attribute is set only when a current restaurant exists; otherwise
            // nothing is written for it.
            if (store != null) AnalyticsHelper.getInstance()
                .setDataLayerAttribute("restaurant.id", store.id)

            AnalyticsHelper.getInstance().setDataLayerAttribute(
                "transaction.orderId", failOrderNum
            )
            AnalyticsHelper.getInstance().setDataLayerAttribute(
                "transaction.deliveryPartner", dspName
            )
            AnalyticsHelper.getInstance().setDataLayerAttribute(
                "page.pageName", "Home"
            )
            AnalyticsHelper.getInstance().setDataLayerAttribute(
                "page.pageType", "Home"
            )
            AnalyticsHelper.getInstance().trackPageLoad("Home", null)
            AnalyticsHelper.getInstance()
                .setContentAttributes(null, "Hero", null, contentName, heroName)

            // The event is tagged as "hero" at position 1 with the given label and beacon id.
            AnalyticsHelper.getInstance()
                .trackHeroEvent(eventName, eventType, "hero", 1, eventLabel, beaconID)
        }
    }

    companion object {

        /**
         * Pattern for the incoming etd string: local date and time to the second, with no time
         * zone.
         */
        @JvmStatic
        val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"

        @JvmStatic
        fun newInstance(): FlexOneAppHomeDeliveryFragmentTile {
            return FlexOneAppHomeDeliveryFragmentTile()
        }
    }
}
