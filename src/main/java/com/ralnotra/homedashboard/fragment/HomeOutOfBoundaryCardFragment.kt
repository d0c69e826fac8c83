/*
 * Drives a post-checkout order card that shows progress-tracker step two, lists pickup options and
 * offers an "already here" control that routes the customer according to location state. Each
 * instance method builds an AspectJ join point from a static part prepared in a companion object
 * and hands it to a matching Advice function. That function runs the Body function holding the
 * real logic, then reports the execution to the telemetry manager when one is present. View
 * references and the presenter live in fields on the fragment and are read by the static Body
 * functions, so the lifecycle order matters. onViewCreated finds the views, creates
 * orderCardPresenter and subscribes to order info, and onStart then relies on that presenter.
 */
package com.ralnotra.homedashboard.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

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
 * Open fragment. Its lifecycle overrides and helpers all delegate to the companion object, and
 * none of them holds logic directly.
 */
open class HomeOutOfBoundaryCardFragment : HomeDashBoardCheckInFragment() {

    /**
     * The clickable "already here" view, looked up by initViewsBody from R.id.alreadyHere and null
     * before that. initViewsBody and setListenersBody both dereference it with !!, so the layout
     * must contain that id and initViews must run before either uses it.
     */
    @JvmField
    var alreadyHereView: View? = null
    /**
     * mHeader and mSelectPickup are filled by initViewsBody and read only by
     * setAccessibilityOrderBody to build the traversal chain.
     */
    private var mHeader: McDTextView? = null
    private var mSelectPickup: McDTextView? = null
    /**
     * Created in onViewCreatedBody around the activity-scoped HomeCheckInCardViewModel. It stays
     * null if that setup was skipped by its activity guard, and onStartBody's !! would then throw.
     */
    @JvmField
    var orderCardPresenter: HomeOrderCardPresenter? = null

    /**
     * Invoked from the "already here" click handler after analytics are sent. The
     * location-dependent navigation itself is in checkLocationAndNavigateBody.
     */
    fun checkLocationAndNavigate() {
        val proceedingJoinPoint = Factory.makeJP(checkLocationAndNavigateStaticPart, this, this)
        checkLocationAndNavigateAdvice(this, proceedingJoinPoint, AspectLogging.aspectOf(), proceedingJoinPoint as ProceedingJoinPoint)
    }

    /**
     * Called only from onViewCreatedBody, and it must precede setListeners and
     * setAccessibilityOrder because both read the views it stores.
     */
    fun initViews(view: View) {
        val proceedingJoinPoint = Factory.makeJP(initViewsStaticPart, this, this, view)
        initViewsAdvice(this, view, proceedingJoinPoint, AspectLogging.aspectOf(), proceedingJoinPoint as ProceedingJoinPoint)
    }

    /**
     * Returns nothing. Its only effect, through the Body function, is to set isAdvanceOrder when
     * the presenter reports fragment type 1.
     */
    fun isOutOfBoundaryCardFragment() {
        val proceedingJoinPoint = Factory.makeJP(isOutOfBoundaryCardFragmentStaticPart, this, this)
        isOutOfBoundaryCardFragmentAdvice(this, proceedingJoinPoint, AspectLogging.aspectOf(), proceedingJoinPoint as ProceedingJoinPoint)
    }

    /**
     * Observer callback for the order-info LiveData. Its join point uses
     * orderInfoObserverStaticPart, so telemetry records it under the lambda signature prepared in
     * initJoinPointStaticParts.
     */
    private fun onOrderInfoUpdated(orderInfo: OrderInfo?) {
        val proceedingJoinPoint = Factory.makeJP(orderInfoObserverStaticPart, this, this, orderInfo)
        onOrderInfoUpdatedAdvice(this, orderInfo, proceedingJoinPoint, AspectLogging.aspectOf(), proceedingJoinPoint as ProceedingJoinPoint)
    }

    /**
     * The Advice function is typed Any?, so the inflated view is cast back to View? before it is
     * returned to the framework.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val proceedingJoinPoint = Factory.makeJP(onCreateViewStaticPart, this, this, arrayOf<Any?>(inflater, container, savedInstanceState))
        return onCreateViewAdvice(this, inflater, container, savedInstanceState, proceedingJoinPoint, AspectLogging.aspectOf(), proceedingJoinPoint as ProceedingJoinPoint) as View?
    }

    /**
     * Sizes the given card layout to the screen height and full parent width. Runs from
     * onViewCreatedBody with the base fragment's orderCardLayout.
     */
    fun makeLayoutFullScreen(orderCardLayout: LinearLayout) {
        val proceedingJoinPoint = Factory.makeJP(makeLayoutFullScreenStaticPart, this, this, orderCardLayout)
        makeLayoutFullScreenAdvice(this, orderCardLayout, proceedingJoinPoint, AspectLogging.aspectOf(), proceedingJoinPoint as ProceedingJoinPoint)
    }

    /**
     * The superclass runs first, then the Body function subscribes the view observer and fetches
     * pickup options with the presenter created earlier in onViewCreated.
     */
    override fun onStart() {
        super.onStart()
        val proceedingJoinPoint = Factory.makeJP(onStartStaticPart, this, this)
        onStartAdvice(this, proceedingJoinPoint, AspectLogging.aspectOf(), proceedingJoinPoint as ProceedingJoinPoint)
    }

    /**
     * The superclass runs first. All setup in the Body function is skipped when the host activity
     * is gone, leaving the view fields and presenter null.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val proceedingJoinPoint = Factory.makeJP(onViewCreatedStaticPart, this, this, view, savedInstanceState)
        onViewCreatedAdvice(this, view, savedInstanceState, proceedingJoinPoint, AspectLogging.aspectOf(), proceedingJoinPoint as ProceedingJoinPoint)
    }

    fun sendAnalyticsIamHere() {
        val proceedingJoinPoint = Factory.makeJP(sendAnalyticsIamHereStaticPart, this, this)
        sendAnalyticsIamHereAdvice(this, proceedingJoinPoint, AspectLogging.aspectOf(), proceedingJoinPoint as ProceedingJoinPoint)
    }

    /**
     * Must run after initViews and initCommonViews, since it chains views that those calls look
     * up.
     */
    fun setAccessibilityOrder() {
        val proceedingJoinPoint = Factory.makeJP(setAccessibilityOrderStaticPart, this, this)
        setAccessibilityOrderAdvice(this, proceedingJoinPoint, AspectLogging.aspectOf(), proceedingJoinPoint as ProceedingJoinPoint)
    }

    /**
     * Attaches the click listener to alreadyHereView, which must already be non-null.
     */
    fun setListeners() {
        val proceedingJoinPoint = Factory.makeJP(setListenersStaticPart, this, this)
        setListenersAdvice(this, proceedingJoinPoint, AspectLogging.aspectOf(), proceedingJoinPoint as ProceedingJoinPoint)
    }

    // Click handler for the "already here" view, logged through its own join point.
    private class AlreadyHereClickListener(private val fragment: HomeOutOfBoundaryCardFragment) : View.OnClickListener {

        /**
         * Builds the join point with the listener itself as this and target, not the fragment,
         * then runs the click Advice function.
         */
        override fun onClick(view: View?) {
            val proceedingJoinPoint = Factory.makeJP(onClickStaticPart, this, this, view)
            onClickAdvice(this, view, proceedingJoinPoint, AspectLogging.aspectOf(), proceedingJoinPoint as ProceedingJoinPoint)
        }

        companion object {
            /**
             * Static part for onClick. It is lateinit but assigned in the companion's init block,
             * so it is set before any instance can receive a click.
             */
            lateinit var onClickStaticPart: JoinPoint.StaticPart

            init {
                initJoinPointStaticPart()
            }

            @JvmStatic
            fun initJoinPointStaticPart() {
                // Describes a method-execution join point for onClick with a View parameter and
                // void return. The signature strings are recorded for logging only and are not
                // used to look up a method.
                val factory = Factory("HomeOutOfBoundaryCardFragment.java", AlreadyHereClickListener::class.java)
                onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ralnotra.homedashboard.fragment.HomeOutOfBoundaryCardFragment\$1", "android.view.View", "v", "", "void"), 145)
            }

            @JvmStatic
            fun onClickBody(
                listener: AlreadyHereClickListener,
                view: View?,
                joinPoint: JoinPoint
            ) {
                // The last argument chooses the label from geofence state. Inside the boundary it
                // sends "Checkout Confirmation - Non Advance", and outside it sends "Checkout
                // Confirmation".
                AnalyticsHelper.getInstance().setContentData(null, "Checkout Progress Tracker", null, if (GeofenceManager.getGeoFenceManagerSharedInstance().isInGeoFenceBoundary()) "Checkout Confirmation - Non Advance" else "Checkout Confirmation")
                // Analytics are sent before navigation, so the events are recorded even if
                // navigation leaves this screen.
                listener.fragment.sendAnalyticsIamHere()
                listener.fragment.checkLocationAndNavigate()
            }

            /**
             * Unlike the other Advice functions, this one reports through trackClickEvent. Both
             * timing arguments are 0, and nothing is reported when gtManager is null.
             */
            @JvmStatic
            fun onClickAdvice(
                listener: AlreadyHereClickListener,
                view: View?,
                joinPoint: JoinPoint,
                aspectLogging: AspectLogging,
                proceedingJoinPoint: ProceedingJoinPoint
            ): Any? {
                System.currentTimeMillis()
                onClickBody(listener, view, proceedingJoinPoint)
                val gTManager: GTManager? = McDTelemetryManager.Companion.gtManager
                gTManager?.trackClickEvent(proceedingJoinPoint, 0L, 0L, null)
                return null
            }
        }
    }

    /**
     * Holds one static part per wrapped fragment method. Each wrapper reads its part on every
     * call, so all parts must be set before the first lifecycle callback.
     */
    companion object {
        lateinit var onCreateViewStaticPart: JoinPoint.StaticPart
        lateinit var onViewCreatedStaticPart: JoinPoint.StaticPart
        lateinit var isOutOfBoundaryCardFragmentStaticPart: JoinPoint.StaticPart
        lateinit var onStartStaticPart: JoinPoint.StaticPart
        lateinit var initViewsStaticPart: JoinPoint.StaticPart
        lateinit var setAccessibilityOrderStaticPart: JoinPoint.StaticPart
        lateinit var setListenersStaticPart: JoinPoint.StaticPart
        lateinit var checkLocationAndNavigateStaticPart: JoinPoint.StaticPart
        lateinit var sendAnalyticsIamHereStaticPart: JoinPoint.StaticPart
        lateinit var makeLayoutFullScreenStaticPart: JoinPoint.StaticPart
        lateinit var orderInfoObserverStaticPart: JoinPoint.StaticPart

        /**
         * Runs when the companion class initializes, which happens before any wrapper can read
         * these lateinit parts. Reading one unset would throw
         * UninitializedPropertyAccessException.
         */
        init {
            initJoinPointStaticParts()
        }

        @JvmStatic
        fun initJoinPointStaticParts() {
            // Each makeSJP call pairs a method name with its parameter types and names, separated
            // by colons for multi-argument methods such as onCreateView.
            val factory = Factory("HomeOutOfBoundaryCardFragment.java", HomeOutOfBoundaryCardFragment::class.java)
            onCreateViewStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreateView", "com.ralnotra.homedashboard.fragment.HomeOutOfBoundaryCardFragment", "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle", "inflater:container:savedInstanceState", "", "android.view.View"), 46)
            onViewCreatedStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewCreated", "com.ralnotra.homedashboard.fragment.HomeOutOfBoundaryCardFragment", "android.view.View:android.os.Bundle", "view:savedInstanceState", "", "void"), 51)
            orderInfoObserverStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda\$onViewCreated\$0", "com.ralnotra.homedashboard.fragment.HomeOutOfBoundaryCardFragment", "com.ralnotra.androidsdk.ordering.network.model.basket.OrderInfo", "orderInfo", "", "void"), 65)
            isOutOfBoundaryCardFragmentStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "isOutOfBoundaryCardFragment", "com.ralnotra.homedashboard.fragment.HomeOutOfBoundaryCardFragment", "", "", "", "void"), 84)
            onStartStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onStart", "com.ralnotra.homedashboard.fragment.HomeOutOfBoundaryCardFragment", "", "", "", "void"), 92)
            initViewsStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "initViews", "com.ralnotra.homedashboard.fragment.HomeOutOfBoundaryCardFragment", "android.view.View", "view", "", "void"), 103)
            setAccessibilityOrderStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setAccessibilityOrder", "com.ralnotra.homedashboard.fragment.HomeOutOfBoundaryCardFragment", "", "", "", "void"), 132)
            setListenersStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setListeners", "com.ralnotra.homedashboard.fragment.HomeOutOfBoundaryCardFragment", "", "", "", "void"), 142)
            checkLocationAndNavigateStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "checkLocationAndNavigate", "com.ralnotra.homedashboard.fragment.HomeOutOfBoundaryCardFragment", "", "", "", "void"), 158)
            sendAnalyticsIamHereStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "sendAnalyticsIamHere", "com.ralnotra.homedashboard.fragment.HomeOutOfBoundaryCardFragment", "", "", "", "void"), 177)
            makeLayoutFullScreenStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "makeLayoutFullScreen", "com.ralnotra.homedashboard.fragment.HomeOutOfBoundaryCardFragment", "android.widget.LinearLayout", "orderCardLayout", "", "void"), 189)
        }

        /**
         * Shared Advice shape: run the Body function with the proceeding join point, report the
         * method execution with zero timings and a null result when telemetry exists, and return
         * null.
         */
        @JvmStatic
        fun checkLocationAndNavigateAdvice(
            homeOutOfBoundaryCardFragment: HomeOutOfBoundaryCardFragment,
            joinPoint: JoinPoint,
            aspectLogging: AspectLogging,
            proceedingJoinPoint: ProceedingJoinPoint
        ): Any? {
            checkLocationAndNavigateBody(homeOutOfBoundaryCardFragment, proceedingJoinPoint)
            val gTManager: GTManager? = McDTelemetryManager.Companion.gtManager
            gTManager?.trackMethodExecution(proceedingJoinPoint, 0L, 0L, null)
            return null
        }

        /**
         * Only adjusts existing layout parameters. The caller must trigger a relayout for the
         * change to show, if it is needed.
         */
        @JvmStatic
        fun makeLayoutFullScreenBody(
            homeOutOfBoundaryCardFragment: HomeOutOfBoundaryCardFragment,
            linearLayout: LinearLayout,
            joinPoint: JoinPoint
        ) {
            // A layout with no parameters yet, for example one not attached to a parent, is left
            // unchanged.
            val layoutParams = linearLayout.layoutParams
            if (layoutParams != null) {
                // The value from getScreenHeightInDPs, called with false, is assigned straight to
                // height with no conversion here.
                val screenHeightInDPs = AppCoreUtils.getScreenHeightInDPs(homeOutOfBoundaryCardFragment.getHostActivity(), false)
                layoutParams.height = screenHeightInDPs
                // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the card spans its parent's width.
                layoutParams.width = -1
            }
        }

        @JvmStatic
        fun initViewsBody(
            homeOutOfBoundaryCardFragment: HomeOutOfBoundaryCardFragment,
            view: View,
            joinPoint: JoinPoint
        ) {
            // The style flag is read first and later chooses between the button and the link
            // presentation.
            val imHereButtonStyle = AppCoreUtils.isImHereButtonStyle()
            // Stores alreadyHereView and the two header views in fields. alreadyHere_button and
            // alreadyHere_link stay local because only their visibility is set here.
            homeOutOfBoundaryCardFragment.alreadyHereView = view.findViewById(R.id.alreadyHere)
            val alreadyHereButton = view.findViewById<View>(R.id.alreadyHere_button)
            val alreadyHereLink = view.findViewById<View>(R.id.alreadyHere_link)
            homeOutOfBoundaryCardFragment.mHeader = view.findViewById(R.id.header)
            homeOutOfBoundaryCardFragment.mSelectPickup = view.findViewById(R.id.selectPickup)

            val activity = homeOutOfBoundaryCardFragment.getHostActivity()
            // Only a McDBaseActivity host shows the tracker at step two and moves accessibility
            // focus to its second dot. The !! throws if that dot view is missing.
            if (activity is McDBaseActivity) {
                activity.showProgressTrackerWithState(ProgressStateTracker.ProgressState.STATE_TWO)
                activity.requestAccessibiltiyFocus(activity.getProgressTrackerSecondStateDotView()!!)
            }
            // setListeners must follow the alreadyHereView assignment above, or its !! throws.
            homeOutOfBoundaryCardFragment.setListeners()
            // There are three outcomes. With no pending check-in, the whole alreadyHereView is
            // hidden and the button and link are untouched. With the button style, the button is
            // shown and the link hidden. Otherwise the link is shown and the button hidden.
            if (!AppCoreUtils.isPendingCheckinCardIMHere()) {
                homeOutOfBoundaryCardFragment.alreadyHereView!!.visibility = View.GONE
            } else if (imHereButtonStyle) {
                alreadyHereButton.visibility = View.VISIBLE
                alreadyHereLink.visibility = View.GONE
            } else {
                alreadyHereButton.visibility = View.GONE
                alreadyHereLink.visibility = View.VISIBLE
            }
        }

        @JvmStatic
        fun initViewsAdvice(
            homeOutOfBoundaryCardFragment: HomeOutOfBoundaryCardFragment,
            view: View,
            joinPoint: JoinPoint,
            aspectLogging: AspectLogging,
            proceedingJoinPoint: ProceedingJoinPoint
        ): Any? {
            // Runs the view setup, then reports initViews to telemetry.
            initViewsBody(homeOutOfBoundaryCardFragment, view, proceedingJoinPoint)
            val gTManager: GTManager? = McDTelemetryManager.Companion.gtManager
            gTManager?.trackMethodExecution(proceedingJoinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun isOutOfBoundaryCardFragmentBody(
            homeOutOfBoundaryCardFragment: HomeOutOfBoundaryCardFragment,
            joinPoint: JoinPoint
        ) {
            // Uses a safe call, so a null presenter leaves isAdvanceOrder unchanged. A type other
            // than 1 also leaves it as it was rather than setting it to false.
            if (homeOutOfBoundaryCardFragment.orderCardPresenter?.getFragmentTypeToShow() == 1) {
                homeOutOfBoundaryCardFragment.isAdvanceOrder = true
            }
        }

        @JvmStatic
        fun isOutOfBoundaryCardFragmentAdvice(
            homeOutOfBoundaryCardFragment: HomeOutOfBoundaryCardFragment,
            joinPoint: JoinPoint,
            aspectLogging: AspectLogging,
            proceedingJoinPoint: ProceedingJoinPoint
        ): Any? {
            isOutOfBoundaryCardFragmentBody(homeOutOfBoundaryCardFragment, proceedingJoinPoint)
            val gTManager: GTManager? = McDTelemetryManager.Companion.gtManager
            gTManager?.trackMethodExecution(proceedingJoinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun onOrderInfoUpdatedBody(
            homeOutOfBoundaryCardFragment: HomeOutOfBoundaryCardFragment,
            orderInfo: OrderInfo?,
            joinPoint: JoinPoint
        ) {
            // The orderInfo argument is not read. Every emission, including the current value
            // LiveData delivers when the observer becomes active, triggers a new fetch of pickup
            // options.
            homeOutOfBoundaryCardFragment.orderCardPresenter?.fetchAvailablePODForOutOfBoundary()
        }

        @JvmStatic
        fun onOrderInfoUpdatedAdvice(
            homeOutOfBoundaryCardFragment: HomeOutOfBoundaryCardFragment,
            orderInfo: OrderInfo?,
            joinPoint: JoinPoint,
            aspectLogging: AspectLogging,
            proceedingJoinPoint: ProceedingJoinPoint
        ): Any? {
            // Reports the observer call under the lambda signature held by
            // orderInfoObserverStaticPart.
            onOrderInfoUpdatedBody(homeOutOfBoundaryCardFragment, orderInfo, proceedingJoinPoint)
            val gTManager: GTManager? = McDTelemetryManager.Companion.gtManager
            gTManager?.trackMethodExecution(proceedingJoinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun onCreateViewBody(
            homeOutOfBoundaryCardFragment: HomeOutOfBoundaryCardFragment,
            layoutInflater: LayoutInflater,
            viewGroup: ViewGroup?,
            bundle: Bundle?,
            joinPoint: JoinPoint
        ): View {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            return layoutInflater.inflate(R.layout.fragment_out_of_boundary_card, viewGroup, false)
        }

        @JvmStatic
        fun onCreateViewAdvice(
            homeOutOfBoundaryCardFragment: HomeOutOfBoundaryCardFragment,
            layoutInflater: LayoutInflater,
            viewGroup: ViewGroup?,
            bundle: Bundle?,
            joinPoint: JoinPoint,
            aspectLogging: AspectLogging,
            proceedingJoinPoint: ProceedingJoinPoint
        ): Any? {
            val view = onCreateViewBody(homeOutOfBoundaryCardFragment, layoutInflater, viewGroup, bundle, proceedingJoinPoint)
            val gTManager: GTManager? = McDTelemetryManager.Companion.gtManager
            // This is the only method Advice function that passes its real result, the inflated
            // view, to telemetry instead of null.
            gTManager?.trackMethodExecution(proceedingJoinPoint, 0L, 0L, view)
            return view
        }

        @JvmStatic
        fun makeLayoutFullScreenAdvice(
            homeOutOfBoundaryCardFragment: HomeOutOfBoundaryCardFragment,
            linearLayout: LinearLayout,
            joinPoint: JoinPoint,
            aspectLogging: AspectLogging,
            proceedingJoinPoint: ProceedingJoinPoint
        ): Any? {
            makeLayoutFullScreenBody(homeOutOfBoundaryCardFragment, linearLayout, proceedingJoinPoint)
            val gTManager: GTManager? = McDTelemetryManager.Companion.gtManager
            gTManager?.trackMethodExecution(proceedingJoinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun onStartBody(
            homeOutOfBoundaryCardFragment: HomeOutOfBoundaryCardFragment,
            joinPoint: JoinPoint
        ) {
            // Subscribes with STATE_TWO, matching the tracker state that initViewsBody shows on
            // the host activity.
            homeOutOfBoundaryCardFragment.addAndSubscribeViewObserver(ProgressStateTracker.ProgressState.STATE_TWO)
            // Precondition: onViewCreatedBody must have created the presenter. onViewCreated
            // precedes onStart in the fragment lifecycle, but its guard may have skipped creation.
            homeOutOfBoundaryCardFragment.orderCardPresenter!!.fetchAvailablePODForOutOfBoundary()
        }

        @JvmStatic
        fun onStartAdvice(
            homeOutOfBoundaryCardFragment: HomeOutOfBoundaryCardFragment,
            joinPoint: JoinPoint,
            aspectLogging: AspectLogging,
            proceedingJoinPoint: ProceedingJoinPoint
        ): Any? {
            onStartBody(homeOutOfBoundaryCardFragment, proceedingJoinPoint)
            val gTManager: GTManager? = McDTelemetryManager.Companion.gtManager
            gTManager?.trackMethodExecution(proceedingJoinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun onViewCreatedBody(
            homeOutOfBoundaryCardFragment: HomeOutOfBoundaryCardFragment,
            view: View,
            bundle: Bundle?,
            joinPoint: JoinPoint
        ) {
            // Guard: if the activity is not alive or its fragment manager is destroyed, no views
            // are bound and no observers are added.
            if (homeOutOfBoundaryCardFragment.isActivityAlive() && !homeOutOfBoundaryCardFragment.getHostActivity().supportFragmentManager.isDestroyed) {
                // initViews comes first because it registers the click listener and tracker state
                // on views the later steps rely on.
                homeOutOfBoundaryCardFragment.initViews(view)
                homeOutOfBoundaryCardFragment.initCommonViews(view)
                homeOutOfBoundaryCardFragment.setAccessibilityOrder()
                // Scoping the ViewModel to the host activity means fragments of the same activity
                // share one HomeCheckInCardViewModel instance.
                homeOutOfBoundaryCardFragment.checkInCardViewModel = ViewModelProviders.of(homeOutOfBoundaryCardFragment.getHostActivity()).get(HomeCheckInCardViewModel::class.java)
                // The presenter is built on the shared check-in view model and kept in
                // orderCardPresenter for onStart and the order-info observer.
                homeOutOfBoundaryCardFragment.orderCardPresenter = HomeOrderCardPresenterImpl(homeOutOfBoundaryCardFragment.checkInCardViewModel)
                homeOutOfBoundaryCardFragment.orderCardPresenter?.getFragmentTypeToShow()
                homeOutOfBoundaryCardFragment.makeLayoutFullScreen(homeOutOfBoundaryCardFragment.orderCardLayout)
                // Must come after the presenter is created, because its Body function reads
                // getFragmentTypeToShow from it.
                homeOutOfBoundaryCardFragment.isOutOfBoundaryCardFragment()
                // Observing with the view lifecycle owner removes the observer when the view is
                // destroyed. Each update goes through the onOrderInfoUpdated wrapper, so it is
                // also reported to telemetry.
                ViewModelProviders.of(homeOutOfBoundaryCardFragment.getHostActivity()).get(HomeDashboardViewModel::class.java).getOrderInfoLiveData().observe(homeOutOfBoundaryCardFragment.getViewLifecycleOwner()) { orderInfo -> homeOutOfBoundaryCardFragment.onOrderInfoUpdated(orderInfo) }
                homeOutOfBoundaryCardFragment.analyticsDetails()
                // The && short-circuits, so permission is only requested when screenshots are
                // allowed after checkout. Capture runs only when both checks pass.
                if (AppCoreUtils.isScreenshotsAllowedAfterCheckout() && homeOutOfBoundaryCardFragment.askPermissionAndReadFile(ApplicationContext.getContext())) {
                    homeOutOfBoundaryCardFragment.homeScreenCaptureModel()
                }
                // Kotlin == compares string content. When the resource is exactly one space, both
                // the select-pickup text and the available-pods view are hidden.
                if (homeOutOfBoundaryCardFragment.getString(R.string.home_to_select_pickup_option) == " ") {
                    val textView: TextView = view.findViewById<McDTextView>(R.id.selectPickup)
                    val textView2: TextView = view.findViewById<McDTextView>(R.id.availablePods)
                    textView.visibility = View.GONE
                    textView2.visibility = View.GONE
                }
            }
        }

        @JvmStatic
        fun onViewCreatedAdvice(
            homeOutOfBoundaryCardFragment: HomeOutOfBoundaryCardFragment,
            view: View,
            bundle: Bundle?,
            joinPoint: JoinPoint,
            aspectLogging: AspectLogging,
            proceedingJoinPoint: ProceedingJoinPoint
        ): Any? {
            onViewCreatedBody(homeOutOfBoundaryCardFragment, view, bundle, proceedingJoinPoint)
            val gTManager: GTManager? = McDTelemetryManager.Companion.gtManager
            gTManager?.trackMethodExecution(proceedingJoinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun sendAnalyticsIamHereBody(
            homeOutOfBoundaryCardFragment: HomeOutOfBoundaryCardFragment,
            joinPoint: JoinPoint
        ) {
            AnalyticsHelper.getInstance().setContentData(null, "Checkout Progress Tracker", null, if (GeofenceManager.getGeoFenceManagerSharedInstance().isInGeoFenceBoundary) "Checkout Confirmation - Non Advance" else "Checkout Confirmation")
            AnalyticsHelper.getExistingInstance().trackImHereEvent()
        }

        @JvmStatic
        fun sendAnalyticsIamHereAdvice(
            homeOutOfBoundaryCardFragment: HomeOutOfBoundaryCardFragment,
            joinPoint: JoinPoint,
            aspectLogging: AspectLogging,
            proceedingJoinPoint: ProceedingJoinPoint
        ): Any? {
            // Reports sendAnalyticsIamHere as a method execution, separate from the click event
            // reported by the listener.
            sendAnalyticsIamHereBody(homeOutOfBoundaryCardFragment, proceedingJoinPoint)
            val gTManager: GTManager? = McDTelemetryManager.Companion.gtManager
            gTManager?.trackMethodExecution(proceedingJoinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun setAccessibilityOrderBody(
            homeOutOfBoundaryCardFragment: HomeOutOfBoundaryCardFragment,
            joinPoint: JoinPoint
        ) {
            // Links views pairwise into one chain: header, select-pickup text, available PODs,
            // alreadyHereView, order id. Any of these may be null if its lookup failed.
            AccessibilityUtil.setAccessibilityTraversalBefore(homeOutOfBoundaryCardFragment.mHeader, homeOutOfBoundaryCardFragment.mSelectPickup)
            AccessibilityUtil.setAccessibilityTraversalBefore(homeOutOfBoundaryCardFragment.mSelectPickup, homeOutOfBoundaryCardFragment.mAvailablePODs)
            AccessibilityUtil.setAccessibilityTraversalBefore(homeOutOfBoundaryCardFragment.mAvailablePODs, homeOutOfBoundaryCardFragment.alreadyHereView)
            AccessibilityUtil.setAccessibilityTraversalBefore(homeOutOfBoundaryCardFragment.alreadyHereView, homeOutOfBoundaryCardFragment.mOrderId)
        }

        @JvmStatic
        fun setAccessibilityOrderAdvice(
            homeOutOfBoundaryCardFragment: HomeOutOfBoundaryCardFragment,
            joinPoint: JoinPoint,
            aspectLogging: AspectLogging,
            proceedingJoinPoint: ProceedingJoinPoint
        ): Any? {
            setAccessibilityOrderBody(homeOutOfBoundaryCardFragment, proceedingJoinPoint)
            val gTManager: GTManager? = McDTelemetryManager.Companion.gtManager
            gTManager?.trackMethodExecution(proceedingJoinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun setListenersBody(
            homeOutOfBoundaryCardFragment: HomeOutOfBoundaryCardFragment,
            joinPoint: JoinPoint
        ) {
            // Each call creates a new listener holding a strong reference to this fragment, and it
            // replaces any earlier listener on the view.
            homeOutOfBoundaryCardFragment.alreadyHereView!!.setOnClickListener(AlreadyHereClickListener(homeOutOfBoundaryCardFragment))
        }

        @JvmStatic
        fun setListenersAdvice(
            homeOutOfBoundaryCardFragment: HomeOutOfBoundaryCardFragment,
            joinPoint: JoinPoint,
            aspectLogging: AspectLogging,
            proceedingJoinPoint: ProceedingJoinPoint
        ): Any? {
            // Reports setListeners after the listener is attached.
            setListenersBody(homeOutOfBoundaryCardFragment, proceedingJoinPoint)
            val gTManager: GTManager? = McDTelemetryManager.Companion.gtManager
            gTManager?.trackMethodExecution(proceedingJoinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun checkLocationAndNavigateBody(
            homeOutOfBoundaryCardFragment: HomeOutOfBoundaryCardFragment,
            joinPoint: JoinPoint
        ) {
            // There are three paths. Location off and the half-screen location prompt already
            // shown leads to the not-here activity. Location off and the prompt not shown leads to
            // the share-location screen. Location on leads to store-geofence navigation.
            if (!McdLocationManager.isLocationEnabled) {
                if (DataSourceHelper.getOrderModuleInteractor().isAlreadyShownHalfScreenYourLocationScreen()) {
                    NavigationUtil.launchNotHereActivity(homeOutOfBoundaryCardFragment.getHostActivity())
                } else {
                    // Flags the checked-out order id as having the share-location screen shown,
                    // then navigates there. The host must be a BaseActivity, or the cast throws
                    // ClassCastException.
                    val orderIdWithShareYourLocationShownFlag = DataSourceHelper.getOrderModuleInteractor().checkedOutOrderId
                    AppCoreUtils.setOrderIdWithShareYourLocationShownFlag(orderIdWithShareYourLocationShownFlag, true)
                    (homeOutOfBoundaryCardFragment.getHostActivity() as BaseActivity).navigateToShareLocationActivity(homeOutOfBoundaryCardFragment.getHostActivity(), true, true, false)
                }
            } else {
                // With location enabled, the choice of destination is left to LaunchHelper's store
                // geofence check, called with a false flag.
                LaunchHelper.navigateBasedOnStoreGeoFence(homeOutOfBoundaryCardFragment.getHostActivity(), false)
            }
        }
    }
}
