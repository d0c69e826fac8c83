/*
 * Shows the out-of-boundary check-in card. It inflates fragment_out_of_boundary_card, binds the
 * header, pickup and "already here" views, sets the card height from the screen height, and asks
 * the presenter for available pickup points on start and whenever order info changes. Apart from
 * the two super-forwarding helpers, each fragment method only builds an AspectJ join point from a
 * static part held in the companion and passes it to a matching companion "WithTelemetry"
 * function, where the real body runs. The call order inside onViewCreatedBody matters: views are
 * bound before the accessibility chain reads them, and the presenter is created before the code
 * that calls it. Tapping "already here" records analytics, then routes by location setting and
 * store geofence.
 */
package com.ralnotra.homedashboard.fragment.order2_0

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.annotation.Nullable
import androidx.lifecycle.ViewModelProviders

import com.ralnotra.androidsdk.ordering.network.model.basket.OrderInfo
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.homedashboard.R
import com.ralnotra.homedashboard.aop.AspectLogging
import com.ralnotra.homedashboard.presenter.HomeOrderCardPresenter
import com.ralnotra.homedashboard.presenter.HomeOrderCardPresenterImpl
import com.ralnotra.homedashboard.util.LaunchHelper
import com.ralnotra.homedashboard.viewmodel.HomeCheckInCardViewModel
import com.ralnotra.homedashboard.viewmodel.HomeDashboardViewModel
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.activity.BaseActivity
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.GeofenceManager
import com.ralnotra.mcdcoreapp.common.util.NavigationUtil
import com.ralnotra.mcdcoreapp.location.McdLocationManager
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.mcduikit.widget.ProgressStateTracker

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * Fragment responsible to show the order out of boundary card
 */
open class OrdersHomeOutOfBoundaryCardFragment : OrdersHomeDashBoardCheckInFragment() {

    /**
     * mHeader and mSelectPickup are assigned in bindViews and read by applyAccessibilityOrder.
     * initViews must therefore run before setAccessibilityOrder, or reading these lateinit fields
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mHeader: McDTextView
    private lateinit var mSelectPickup: McDTextView
    /**
     * Holds the R.id.alreadyHere container. bindViews assigns it, sets its click listener through
     * setListeners and decides its visibility. It is the fourth link in the accessibility chain.
     */
    lateinit var alreadyHereView: View
    /**
     * Created in onViewCreatedBody from the activity-scoped HomeCheckInCardViewModel.
     * markOutOfBoundary, refreshOrderCard and onStartBody all call it, so each of them relies on
     * onViewCreatedBody having passed its early-return check.
     */
    lateinit var presenter: HomeOrderCardPresenter

    override fun onCreateView(inflater: LayoutInflater, @Nullable container: ViewGroup?,
        @Nullable savedInstanceState: Bundle?): View? {
        // Packs the static part, this fragment as both this and target, and the three arguments
        // into a join point. The wrapper returns the inflated view, which is then cast back to
        // View.
        val point = Factory.makeJP(onCreateViewPoint, this, this, arrayOf<Any?>(inflater, container, savedInstanceState))
        return inflateLayoutWithTelemetry(this, inflater, container, savedInstanceState, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as View?
    }

    /**
     * Through onStartBody, the parent onStart runs first, and then pickup points are fetched again
     * each time the fragment starts.
     */
    override fun onStart() {
        val point = Factory.makeJP(onStartPoint2, this, this)
        onStartWithTelemetry(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onViewCreated(view: View, @Nullable savedInstanceState: Bundle?) {
        val point = Factory.makeJP(onViewCreatedPoint, this, this, view, savedInstanceState)
        onViewCreatedWithTelemetry(this, view, savedInstanceState, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Registered as the order-info observer in onViewCreatedBody. Each emission, null included,
     * leads to the same presenter fetch whatever the value is.
     */
    private fun onOrderInfoChanged(orderInfo: OrderInfo?) {
        val point = Factory.makeJP(orderInfoChangedPoint, this, this, orderInfo)
        refreshOrderCardWithTelemetry(this, orderInfo, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Returns nothing. Through markOutOfBoundary it may set isAdvanceOrder, so it must run after
     * presenter is assigned.
     */
    fun isOutOfBoundaryCardFragment() {
        val point = Factory.makeJP(isOutOfBoundaryPoint, this, this)
        markOutOfBoundaryWithTelemetry(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun sendAnalyticsIamHere() {
        val point = Factory.makeJP(sendAnalyticsIamHerePoint, this, this)
        trackCheckoutConfirmationWithTelemetry(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun setAccessibilityOrder() {
        val point = Factory.makeJP(setAccessibilityOrderPoint, this, this)
        applyAccessibilityOrderWithTelemetry(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Invoked from bindViews only after alreadyHereView is assigned, because the listener is set
     * on that field.
     */
    fun setListeners() {
        val point = Factory.makeJP(setListenersPoint, this, this)
        bindAlreadyHereClickWithTelemetry(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun checkLocationAndNavigate() {
        val point = Factory.makeJP(checkLocationAndNavigatePoint, this, this)
        navigateByLocationWithTelemetry(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun initViews(view: View) {
        val point = Factory.makeJP(initViewsPoint, this, this, view)
        bindViewsWithTelemetry(this, view, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * The wrapper changes the existing layout params of the layout passed in, in place, and
     * replaces no object.
     */
    fun makeLayoutFullScreen(orderCardLayout: LinearLayout) {
        val point = Factory.makeJP(makeLayoutFullScreenPoint, this, this, orderCardLayout)
        applyFullScreenHeightWithTelemetry(this, orderCardLayout, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Companion functions cannot call super on the fragment. These private forwarders let
     * onViewCreatedBody and onStartBody reach the parent implementations.
     */
    private fun superOnViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    private fun superOnStart() {
        super.onStart()
    }

    /**
     * Each "WithTelemetry" method runs the matching body and then reports the
     * execution to the telemetry manager, if one is available.
     */
    companion object {
        /**
         * One static part per monitored method. initJoinPoints assigns all eleven from the
         * companion's init block, which runs when the class is loaded, so each one is set before
         * any instance method builds a join point from it.
         */
        lateinit var onCreateViewPoint: JoinPoint.StaticPart
        lateinit var onViewCreatedPoint: JoinPoint.StaticPart
        lateinit var isOutOfBoundaryPoint: JoinPoint.StaticPart
        lateinit var onStartPoint2: JoinPoint.StaticPart
        lateinit var initViewsPoint: JoinPoint.StaticPart
        lateinit var setAccessibilityOrderPoint: JoinPoint.StaticPart
        lateinit var setListenersPoint: JoinPoint.StaticPart
        lateinit var checkLocationAndNavigatePoint: JoinPoint.StaticPart
        lateinit var sendAnalyticsIamHerePoint: JoinPoint.StaticPart
        lateinit var makeLayoutFullScreenPoint: JoinPoint.StaticPart
        lateinit var orderInfoChangedPoint: JoinPoint.StaticPart

        init {
            initJoinPoints()
        }

        /** Builds the static descriptions of the monitored method executions. */
        @JvmStatic
        fun initJoinPoints() {
            // The factory ties every static part to this class. Each makeSJP call records the kind
            // "method-execution" and a signature made of the declaring type, the parameter types,
            // the parameter names and the return type. When a method takes several parameters,
            // their types and names are joined with colons.
            val factory = Factory("OrdersHomeOutOfBoundaryCardFragment.java",
                OrdersHomeOutOfBoundaryCardFragment::class.java)
            onCreateViewPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreateView",
                    "com.ralnotra.homedashboard.fragment.order2_0.OrdersHomeOutOfBoundaryCardFragment",
                    "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle",
                    "inflater:container:savedInstanceState", "", "android.view.View"), 42)
            onViewCreatedPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewCreated",
                    "com.ralnotra.homedashboard.fragment.order2_0.OrdersHomeOutOfBoundaryCardFragment",
                    "android.view.View:android.os.Bundle", "view:savedInstanceState", "", "void"), 47)
            // Describes the order-info observer that receives an OrderInfo and is reached through
            // onOrderInfoChanged.
            orderInfoChangedPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda\$onViewCreated\$0",
                    "com.ralnotra.homedashboard.fragment.order2_0.OrdersHomeOutOfBoundaryCardFragment",
                    "com.ralnotra.androidsdk.ordering.network.model.basket.OrderInfo", "orderInfo", "", "void"), 61)
            isOutOfBoundaryPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "isOutOfBoundaryCardFragment",
                    "com.ralnotra.homedashboard.fragment.order2_0.OrdersHomeOutOfBoundaryCardFragment", "", "", "", "void"),
                79)
            onStartPoint2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onStart",
                    "com.ralnotra.homedashboard.fragment.order2_0.OrdersHomeOutOfBoundaryCardFragment", "", "", "", "void"),
                87)
            initViewsPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "initViews",
                    "com.ralnotra.homedashboard.fragment.order2_0.OrdersHomeOutOfBoundaryCardFragment",
                    "android.view.View", "view", "", "void"), 98)
            setAccessibilityOrderPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "setAccessibilityOrder",
                    "com.ralnotra.homedashboard.fragment.order2_0.OrdersHomeOutOfBoundaryCardFragment", "", "", "", "void"),
                127)
            setListenersPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "setListeners",
                    "com.ralnotra.homedashboard.fragment.order2_0.OrdersHomeOutOfBoundaryCardFragment", "", "", "", "void"),
                137)
            checkLocationAndNavigatePoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "checkLocationAndNavigate",
                    "com.ralnotra.homedashboard.fragment.order2_0.OrdersHomeOutOfBoundaryCardFragment", "", "", "", "void"),
                153)
            sendAnalyticsIamHerePoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "sendAnalyticsIamHere",
                    "com.ralnotra.homedashboard.fragment.order2_0.OrdersHomeOutOfBoundaryCardFragment", "", "", "", "void"),
                172)
            makeLayoutFullScreenPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "makeLayoutFullScreen",
                    "com.ralnotra.homedashboard.fragment.order2_0.OrdersHomeOutOfBoundaryCardFragment",
                    "android.widget.LinearLayout", "orderCardLayout", "", "void"), 184)
        }

        @JvmStatic
        fun onViewCreatedBody(fragment: OrdersHomeOutOfBoundaryCardFragment, view: View, savedInstanceState: Bundle?, point: JoinPoint) {
            // The parent's onViewCreated runs first, before any local setup. If the view is not
            // ready or the fragment manager of requireActivity() is already destroyed, nothing below runs and
            // presenter stays unassigned.
            fragment.superOnViewCreated(view, savedInstanceState)
            if (!fragment.isActivityAlive() || fragment.requireActivity().supportFragmentManager.isDestroyed) return
            // Order matters here. initViews assigns mHeader, mSelectPickup and alreadyHereView,
            // and setAccessibilityOrder then reads them. Swapping the two calls would throw on the
            // uninitialised fields.
            fragment.initViews(view)
            fragment.initCommonViews(view)
            fragment.setAccessibilityOrder()

            // The view model is obtained with requireActivity() as the owner, so every caller using the same
            // owner gets the same instance.
            fragment.checkInCardViewModel = ViewModelProviders.of(fragment.requireActivity()).get(HomeCheckInCardViewModel::class.java)
            // The presenter wraps the shared view model. It must exist before
            // isOutOfBoundaryCardFragment, the order-info observer and onStart, because each of
            // them calls it.
            fragment.presenter = HomeOrderCardPresenterImpl(fragment.checkInCardViewModel)
            fragment.presenter.getFragmentTypeToShow()
            fragment.makeLayoutFullScreen(fragment.orderCardLayout)
            fragment.isOutOfBoundaryCardFragment()
            // Observing with viewLifecycleOwner ties the observer to the view's lifetime. It is
            // removed when the view is destroyed and added again on the next onViewCreated.
            // LiveData also delivers a value that is already set once the owner is started, so a
            // fetch can follow right after the fetch in onStart.
            ViewModelProviders.of(fragment.requireActivity()).get(HomeDashboardViewModel::class.java).getOrderInfoLiveData().observe(fragment.viewLifecycleOwner, { orderInfo -> fragment.onOrderInfoChanged(orderInfo) })

            fragment.analyticsDetails()

            // Capture runs only when both checks pass: screenshots are allowed after checkout, and
            // askPermissionAndReadFile returns true for the application context. If either check
            // fails, nothing is captured.
            if (AppCoreUtils.isScreenshotsAllowedAfterCheckout()) {
                if (fragment.askPermissionAndReadFile(ApplicationContext.getContext())) fragment.homeScreenCaptureModel()
            }
            // When the string resource is exactly one space, both selectPickup and availablePods
            // are hidden. Any other value leaves their visibility as the layout and earlier code
            // set it.
            if (fragment.getString(R.string.home_to_select_pickup_option) == " ") {
                view.findViewById<McDTextView>(R.id.selectPickup).visibility = View.GONE
                view.findViewById<McDTextView>(R.id.availablePods).visibility = View.GONE
            }
        }

        @JvmStatic
        fun onViewCreatedWithTelemetry(fragment: OrdersHomeOutOfBoundaryCardFragment, view: View, savedInstanceState: Bundle?,
            point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // The body receives the proceeding join point. If the body throws, the telemetry call
            // below is never reached and nothing is logged.
            onViewCreatedBody(fragment, view, savedInstanceState, joinPoint)
            // getGtManager may return null. In that case the execution goes unreported and the
            // function still returns null.
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun onStartBody(fragment: OrdersHomeOutOfBoundaryCardFragment, point: JoinPoint) {
            // The parent onStart runs first. The observer is then added for progress state two,
            // the same state bindViews shows on the tracker. Last, the presenter built in
            // onViewCreatedBody fetches pickup points.
            fragment.superOnStart()
            fragment.addAndSubscribeViewObserver(ProgressStateTracker.ProgressState.STATE_TWO)
            fragment.presenter.fetchAvailablePODForOutOfBoundary()
        }

        @JvmStatic
        fun onStartWithTelemetry(fragment: OrdersHomeOutOfBoundaryCardFragment, point: JoinPoint, logging: AspectLogging,
            joinPoint: ProceedingJoinPoint): Any? {
            onStartBody(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun aroundInflateLayout(fragment: OrdersHomeOutOfBoundaryCardFragment, inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?, point: JoinPoint): View {
            // attachToRoot is false, so container only supplies layout params and the fragment
            // manager attaches the returned view itself.
            return inflater.inflate(R.layout.fragment_out_of_boundary_card, container, false)
        }

        @JvmStatic
        fun inflateLayoutWithTelemetry(fragment: OrdersHomeOutOfBoundaryCardFragment, inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val view = aroundInflateLayout(fragment, inflater, container, savedInstanceState, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            // Unlike the other wrappers, this one passes the inflated view to the log call and
            // returns it, because onCreateView must hand the view back.
            manager?.logMethodExecution(joinPoint, 0L, 0L, view)
            return view
        }

        @JvmStatic
        fun refreshOrderCard(fragment: OrdersHomeOutOfBoundaryCardFragment, orderInfo: OrderInfo?, point: JoinPoint) {
            // Makes the same presenter call as onStartBody, so the pickup-point fetch runs on
            // start and again on every order-info emission.
            fragment.presenter.fetchAvailablePODForOutOfBoundary()
        }

        @JvmStatic
        fun refreshOrderCardWithTelemetry(fragment: OrdersHomeOutOfBoundaryCardFragment, orderInfo: OrderInfo?, point: JoinPoint,
            logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            refreshOrderCard(fragment, orderInfo, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun markOutOfBoundary(fragment: OrdersHomeOutOfBoundaryCardFragment, point: JoinPoint) {
            // isAdvanceOrder is only ever set to true here, and only when the presenter state is
            // 1. It is never cleared in this class.
            if (fragment.presenter.getFragmentTypeToShow() == 1) {
                fragment.isAdvanceOrder = true
            }
        }

        @JvmStatic
        fun markOutOfBoundaryWithTelemetry(fragment: OrdersHomeOutOfBoundaryCardFragment, point: JoinPoint, logging: AspectLogging,
            joinPoint: ProceedingJoinPoint): Any? {
            markOutOfBoundary(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun applyFullScreenHeight(fragment: OrdersHomeOutOfBoundaryCardFragment, orderCardLayout: LinearLayout, joinPointThis: JoinPoint) {
            // If the layout has no params, nothing is changed. Otherwise the height comes from
            // getScreenHeightInDPs with false as its second argument, and the width becomes
            // MATCH_PARENT.
            val fragmentOrderCardLayoutLayoutParams = orderCardLayout.layoutParams
            if (fragmentOrderCardLayoutLayoutParams != null) {
                fragmentOrderCardLayoutLayoutParams.height = AppCoreUtils.getScreenHeightInDPs(fragment.requireActivity(), false)
                fragmentOrderCardLayoutLayoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT
            }
        }

        @JvmStatic
        fun applyFullScreenHeightWithTelemetry(fragment: OrdersHomeOutOfBoundaryCardFragment, orderCardLayout: LinearLayout, point: JoinPoint,
            logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            applyFullScreenHeight(fragment, orderCardLayout, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun bindViews(fragment: OrdersHomeOutOfBoundaryCardFragment, view: View, joinPointThis: JoinPoint) {
            // Read once up front. It decides which of the two "already here" variants, button or
            // link, is shown below.
            val isImHereButtonStyle = AppCoreUtils.isImHereButtonStyle()

            fragment.alreadyHereView = view.findViewById(R.id.alreadyHere)
            val rlBgAlreadyHere: View = view.findViewById(R.id.alreadyHere_button)
            val linkTextAlreadyHere: View = view.findViewById(R.id.alreadyHere_link)
            fragment.mHeader = view.findViewById(R.id.header)
            fragment.mSelectPickup = view.findViewById(R.id.selectPickup)

            // The progress tracker update and focus request apply only when requireActivity() is a
            // McDBaseActivity. Otherwise they are skipped silently.
            if (fragment.requireActivity() is McDBaseActivity) {
                val activity = fragment.requireActivity() as McDBaseActivity
                activity.showProgressTrackerWithState(ProgressStateTracker.ProgressState.STATE_TWO)
                // The !! throws if the activity returns no second-state dot view, so any
                // McDBaseActivity host must supply one.
                activity.requestAccessibiltiyFocus(activity.getProgressTrackerSecondStateDotView()!!)
            }

            // The listener is attached even when the view is hidden below, so it is ready once the
            // view is shown.
            fragment.setListeners()
            // Example: with no pending IM-here, the whole container is gone. With a pending
            // IM-here and button style on, the button shows and the link is hidden. With a pending
            // IM-here and button style off, the link shows and the button is hidden.
            if (!AppCoreUtils.isPendingCheckinCardIMHere()) {
                fragment.alreadyHereView.visibility = View.GONE
            } else {
                if (isImHereButtonStyle) {
                    rlBgAlreadyHere.visibility = View.VISIBLE
                    linkTextAlreadyHere.visibility = View.GONE
                } else {
                    rlBgAlreadyHere.visibility = View.GONE
                    linkTextAlreadyHere.visibility = View.VISIBLE
                }
            }
        }

        @JvmStatic
        fun bindViewsWithTelemetry(fragment: OrdersHomeOutOfBoundaryCardFragment, view: View, point: JoinPoint,
            logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            bindViews(fragment, view, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun aroundNavigateByLocation(fragmentThis: OrdersHomeOutOfBoundaryCardFragment, point: JoinPoint) {
            // There are three outcomes. Location off and the half-screen location prompt already
            // shown leads to the not-here screen. Location off and the prompt not shown yet marks
            // the checked-out order as shown and opens share-location. Location on routes by store
            // geofence.
            if (!McdLocationManager.isLocationEnabled) {
                if (DataSourceHelper.getOrderModuleInteractor().isAlreadyShownHalfScreenYourLocationScreen) {
                    NavigationUtil.launchNotHereActivity(fragmentThis.requireActivity())
                } else {
                    // The flag is set for the checked-out order before navigating. This way a
                    // later tap with location still off takes the not-here branch, if
                    // isAlreadyShownHalfScreenYourLocationScreen reflects that flag.
                    AppCoreUtils.setOrderIdWithShareYourLocationShownFlag(DataSourceHelper.getOrderModuleInteractor().getCheckedOutOrderId(), true)
                    (fragmentThis.requireActivity() as BaseActivity).navigateToShareLocationActivity(fragmentThis.requireActivity(), true, true, false)
                }
            } else {
                LaunchHelper.navigateBasedOnStoreGeoFence(fragmentThis.requireActivity(), false)
            }
        }

        @JvmStatic
        fun navigateByLocationWithTelemetry(fragment: OrdersHomeOutOfBoundaryCardFragment, point: JoinPoint, logging: AspectLogging,
            joinPoint: ProceedingJoinPoint): Any? {
            aroundNavigateByLocation(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun aroundTrackCheckoutConfirmation(fragmentThis: OrdersHomeOutOfBoundaryCardFragment, point: JoinPoint) {
            // The label depends on the geofence. Inside the boundary it is "Checkout Confirmation
            // - Non Advance". Outside it is "Checkout Confirmation".
            AnalyticsHelper.getInstance().setContentData(null, "Checkout Progress Tracker", null,
                if (GeofenceManager.getGeoFenceManagerSharedInstance().isInGeoFenceBoundary) "Checkout Confirmation - Non Advance" else "Checkout Confirmation")
            // getExistingInstance is used after getInstance above has set the content data, so
            // trackView reports the label just chosen.
            AnalyticsHelper.getExistingInstance().trackView()
        }

        @JvmStatic
        fun trackCheckoutConfirmationWithTelemetry(fragment: OrdersHomeOutOfBoundaryCardFragment, point: JoinPoint, logging: AspectLogging,
            joinPoint: ProceedingJoinPoint): Any? {
            aroundTrackCheckoutConfirmation(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun applyAccessibilityOrder(fragmentThis: OrdersHomeOutOfBoundaryCardFragment, joinPointThis: JoinPoint) {
            // These calls link the five views into one traversal chain in pairs: header to
            // selectPickup, selectPickup to availablePODs, availablePODs to alreadyHere, and
            // alreadyHere to orderId. All five fields must already be assigned.
            AccessibilityUtil.setAccessibilityTraversalBefore(fragmentThis.mHeader, fragmentThis.mSelectPickup)
            AccessibilityUtil.setAccessibilityTraversalBefore(fragmentThis.mSelectPickup, fragmentThis.mAvailablePODs)
            AccessibilityUtil.setAccessibilityTraversalBefore(fragmentThis.mAvailablePODs, fragmentThis.alreadyHereView)
            AccessibilityUtil.setAccessibilityTraversalBefore(fragmentThis.alreadyHereView, fragmentThis.mOrderId)
        }

        @JvmStatic
        fun applyAccessibilityOrderWithTelemetry(fragment: OrdersHomeOutOfBoundaryCardFragment, point: JoinPoint, logging: AspectLogging,
            joinPoint: ProceedingJoinPoint): Any? {
            applyAccessibilityOrder(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun bindAlreadyHereClick(fragment: OrdersHomeOutOfBoundaryCardFragment, joinPointThis: JoinPoint) {
            // Each call sets a new listener that holds this fragment and replaces any earlier
            // listener on the view.
            fragment.alreadyHereView.setOnClickListener(AlreadyHereClickListener(fragment))
        }

        @JvmStatic
        fun bindAlreadyHereClickWithTelemetry(fragment: OrdersHomeOutOfBoundaryCardFragment, point: JoinPoint, logging: AspectLogging,
            joinPoint: ProceedingJoinPoint): Any? {
            bindAlreadyHereClick(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }
    }

    /**
     * Handles taps on the "already here" view.
     */
    internal class AlreadyHereClickListener(@JvmField val fragment: OrdersHomeOutOfBoundaryCardFragment) : View.OnClickListener {

        override fun onClick(view: View) {
            // Builds a join point with the listener as this and target and the tapped view as its
            // argument, then runs the click body through the telemetry wrapper.
            val point = Factory.makeJP(onClickPoint, this, this, view)
            onClickWithTelemetry(this, view, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
        }

        /**
         * Holds the static part for onClick, set up in this companion's init block when the
         * listener class is loaded.
         */
        companion object {
            lateinit var onClickPoint: JoinPoint.StaticPart

            init {
                initJoinPoints()
            }

            @JvmStatic
            fun initJoinPoints() {
                val factory = Factory("OrdersHomeOutOfBoundaryCardFragment.java",
                    AlreadyHereClickListener::class.java)
                onClickPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick",
                        "com.ralnotra.homedashboard.fragment.order2_0.OrdersHomeOutOfBoundaryCardFragment\$1",
                        "android.view.View", "v", "", "void"), 140)
            }

            @JvmStatic
            fun onClickBody(listener: AlreadyHereClickListener, view: View, point: JoinPoint) {
                // Sets content data before sendAnalyticsIamHere, which sets the same values again
                // from the same geofence check and then tracks the view. Navigation happens last,
                // after analytics are recorded.
                AnalyticsHelper.getInstance().setContentData(null, "Checkout Progress Tracker", null,
                    if (GeofenceManager.getGeoFenceManagerSharedInstance().isInGeoFenceBoundary) "Checkout Confirmation - Non Advance" else "Checkout Confirmation")
                listener.fragment.sendAnalyticsIamHere()
                listener.fragment.checkLocationAndNavigate()
            }

            @JvmStatic
            fun onClickWithTelemetry(listener: AlreadyHereClickListener, view: View, point: JoinPoint,
                logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
                System.currentTimeMillis()
                onClickBody(listener, view, joinPoint)
                val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
                // Clicks are reported through logClickExecution instead of logMethodExecution, and
                // they are also skipped when no manager is available.
                manager?.logClickExecution(joinPoint, 0L, 0L, null)
                return null
            }
        }
    }
}
