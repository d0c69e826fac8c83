/*
 * Shows a bottom sheet for starting a timed deal: it inflates a layout with Use Deal and Cancel
 * buttons and a footer whose text includes the presenter's timer duration. Each method other than
 * the constructors and the two super helpers builds an AspectJ join point and passes it to a
 * companion record method. That record method runs the matching body, then reports the join point
 * to the telemetry manager if one is returned. onCreateView is the only place the lateinit
 * presenter is assigned, so it must run before any click or footer formatting. Each button press
 * sends an analytics event tagged with offerName and offerId before its action runs.
 */
package com.ralnotra.offer.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.offer.R
import com.ralnotra.offer.aop.AspectLogging
import com.ralnotra.offer.presenter.StartDealControlTimerPresenter
import com.ralnotra.offer.presenter.StartDealControlTimerPresenterImpl
import com.ralnotra.offer.view.StartDealControlTimerView

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * Serves as the click listener for both of its own buttons and implements
 * StartDealControlTimerView, whose closeView removes this fragment from its manager.
 */
class StartDealControlTimerFragment : BottomSheetDialogFragment, StartDealControlTimerView, View.OnClickListener {
    /**
     * Assigned only in createView, so reading it earlier, e.g. through a click handled before
     * onCreateView, throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: StartDealControlTimerPresenter
    /**
     * Read only by trackButtonAnalytics; with the no-argument constructor offerName stays null and
     * offerId stays 0, and those values go into the data layer as they are.
     */
    var offerName: String? = null
    var offerId: Long = 0

    /**
     * createView casts the parent fragment to this type and hands it to the presenter, so the
     * parent must implement it or be absent.
     */
    interface DealRedemptionListener {
        fun onRedemptionConfirmed()
    }

    constructor()
    constructor(offerName: String?, offerId: Long) {
        this.offerName = offerName
        this.offerId = offerId
    }

    /**
     * Called from createView with the freshly inflated root; it wraps setupViews in an execution
     * join point.
     */
    fun initViews(root: View) {
        val args: JoinPoint = Factory.makeJP(initViewsPoint, this, this, root)
        recordSetupViews(this, root, args, AspectLogging.aspectOf(), args as ProceedingJoinPoint)
    }

    /**
     * The three arguments go into makeJP as one array, while the record method receives them as
     * separate parameters.
     */
    fun performAnalyticsForButtons(eventName: String?, beaconID: String?, eventLabel: String?) {
        val args: JoinPoint = Factory.makeJP(performAnalyticsForButtonsPoint, this, this, arrayOf<Any?>(eventName, beaconID, eventLabel))
        recordTrackButtonAnalytics(this, eventName, beaconID, eventLabel, args, AspectLogging.aspectOf(), args as ProceedingJoinPoint)
    }

    /**
     * Removes this fragment only if it is currently added; otherwise the call does nothing beyond
     * the telemetry report.
     */
    override fun closeView() {
        val args: JoinPoint = Factory.makeJP(closeViewPoint, this, this)
        recordDismissFragment(this, args, AspectLogging.aspectOf(), args as ProceedingJoinPoint)
    }

    /**
     * Called from setupViews for the footer; the formatting reads the presenter, so it is only
     * valid after createView has assigned it.
     */
    fun setUIText(textView: McDTextView, formatString: String) {
        val args: JoinPoint = Factory.makeJP(setUITextPoint, this, this, textView, formatString)
        recordSetFormattedText(this, textView, formatString, args, AspectLogging.aspectOf(), args as ProceedingJoinPoint)
    }

    /**
     * The base onAttach still runs, reached through super$onAttach from the companion body.
     */
    override fun onAttach(context: Context) {
        val args: JoinPoint = Factory.makeJP(onAttachPoint, this, this, context)
        recordInvokeOnAttach(this, context, args, AspectLogging.aspectOf(), args as ProceedingJoinPoint)
    }

    /**
     * The record method reports this with recordClick; every other record method in this class
     * uses recordExecution.
     */
    override fun onClick(view: View) {
        val args: JoinPoint = Factory.makeJP(onClickPoint, this, this, view)
        recordHandleClick(this, view, args, AspectLogging.aspectOf(), args as ProceedingJoinPoint)
    }

    /**
     * recordCreateView returns the inflated View typed as Any?, so it is cast back here; it is the
     * only record method that returns its body's result.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val args: JoinPoint = Factory.makeJP(onCreateViewPoint, this, this, arrayOf<Any?>(inflater, container, savedInstanceState))
        return recordCreateView(this, inflater, container, savedInstanceState, args, AspectLogging.aspectOf(), args as ProceedingJoinPoint) as View?
    }

    override fun onStart() {
        val args: JoinPoint = Factory.makeJP(onStartPoint, this, this)
        recordTrackPageView(this, args, AspectLogging.aspectOf(), args as ProceedingJoinPoint)
    }

    /**
     * A super call is allowed only inside the class itself, so these private helpers let the
     * companion's static bodies run the base onAttach and onStart; the companion can call them
     * because it may access the outer class's private members.
     */
    private fun `super$onAttach`(context: Context) {
        super.onAttach(context)
    }

    private fun `super$onStart`() {
        super.onStart()
    }

    /**
     * Holds the join point static parts as JVM static fields, and the bodies and record wrappers
     * as JVM static methods that take the fragment explicitly.
     */
    companion object {
        @JvmField
        var onStartPoint: JoinPoint.StaticPart? = null
        @JvmField
        var onAttachPoint: JoinPoint.StaticPart? = null
        @JvmField
        var onCreateViewPoint: JoinPoint.StaticPart? = null
        @JvmField
        var initViewsPoint: JoinPoint.StaticPart? = null
        @JvmField
        var setUITextPoint: JoinPoint.StaticPart? = null
        @JvmField
        var onClickPoint: JoinPoint.StaticPart? = null
        @JvmField
        var closeViewPoint: JoinPoint.StaticPart? = null
        @JvmField
        var performAnalyticsForButtonsPoint: JoinPoint.StaticPart? = null

        /**
         * Runs during class initialization, before any instance method can build a join point, so
         * no static part is still null when read.
         */
        init {
            initJoinPoints()
        }

        @JvmStatic
        fun initJoinPoints() {
            // Every static part is tied to this fragment class through one Factory.
            val factory = Factory("StartDealControlTimerFragment.java", StartDealControlTimerFragment::class.java)
            onStartPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onStart", "com.ralnotra.offer.fragment.StartDealControlTimerFragment", "", "", "",
                    "void"), 45)
            onAttachPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onAttach", "com.ralnotra.offer.fragment.StartDealControlTimerFragment",
                    "android.content.Context", "context", "", "void"), 62)
            // Parameter types and names pair in order: LayoutInflater with inflater, ViewGroup
            // with container, Bundle with savedInstanceState.
            onCreateViewPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onCreateView", "com.ralnotra.offer.fragment.StartDealControlTimerFragment",
                    "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle",
                    "inflater:container:savedInstanceState", "", "android.view.View"), 68)
            initViewsPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "initViews", "com.ralnotra.offer.fragment.StartDealControlTimerFragment",
                    "android.view.View", "root", "", "void"), 80)
            setUITextPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "setUIText", "com.ralnotra.offer.fragment.StartDealControlTimerFragment",
                    "com.ralnotra.mcduikit.widget.McDTextView:java.lang.String", "textView:formatString", "", "void"), 89)
            onClickPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.ralnotra.offer.fragment.StartDealControlTimerFragment",
                    "android.view.View", "view", "", "void"), 94)
            closeViewPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "closeView", "com.ralnotra.offer.fragment.StartDealControlTimerFragment", "", "", "",
                    "void"), 107)
            // Three colon-separated String types pair with eventName, beaconID and eventLabel in
            // that order.
            performAnalyticsForButtonsPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "performAnalyticsForButtons",
                    "com.ralnotra.offer.fragment.StartDealControlTimerFragment",
                    "java.lang.String:java.lang.String:java.lang.String", "eventName:beaconID:eventLabel", "", "void"), 121)
        }

        /**
         * isAdded guards the removal, and an added fragment has a fragmentManager, so the !! is
         * not reached with null on this path; commit() schedules the removal instead of running it
         * at once.
         */
        @JvmStatic
        fun dismissFragment(fragment: StartDealControlTimerFragment, point: JoinPoint?) {
            if (fragment.isAdded) {
                fragment.fragmentManager!!.beginTransaction().remove(fragment).commit()
            }
        }

        // Runs the woven body, then reports the executed join point to telemetry.
        @JvmStatic
        fun recordDismissFragment(fragment: StartDealControlTimerFragment, point: JoinPoint?, logging: AspectLogging?,
                joinPoint: ProceedingJoinPoint): Any? {
            // The body runs before telemetry, so the removal is already committed even if
            // recording throws.
            dismissFragment(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.recordExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * Each lookup is cast to McDTextView, so each ID must exist in the inflated layout and
         * name a McDTextView; a missing ID yields null, and the cast to a non-null type throws.
         */
        @JvmStatic
        fun setupViews(fragment: StartDealControlTimerFragment, root: View, point: JoinPoint?) {
            val useDealButton: TextView = root.findViewById<View>(R.id.dealDetailScreenDealTimerHalfSheetUseDealButton) as McDTextView
            val cancelButton: TextView = root.findViewById<View>(R.id.dealDetailScreenDealTimerHalfSheetCancelButton) as McDTextView
            val footerTextView: McDTextView = root.findViewById<View>(R.id.dealDetailScreenDealTimerHalfSheetFooterTextView) as McDTextView
            // The fragment listens to both buttons, and handleClick tells them apart by view id.
            useDealButton.setOnClickListener(fragment)
            cancelButton.setOnClickListener(fragment)
            // Needs fragment.presenter to be assigned already, because setFormattedText calls
            // getTimerDuration on it.
            fragment.setUIText(footerTextView, fragment.getString(R.string.deal_control_redemption_label_bottom))
        }

        @JvmStatic
        fun recordSetupViews(fragment: StartDealControlTimerFragment, root: View, point: JoinPoint?,
                logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            setupViews(fragment, root, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.recordExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun invokeOnAttach(fragment: StartDealControlTimerFragment, context: Context, point: JoinPoint?) {
            // Delegates to the private helper, because a companion method cannot call super on the
            // fragment.
            fragment.`super$onAttach`(context)
        }

        @JvmStatic
        fun recordInvokeOnAttach(fragment: StartDealControlTimerFragment, context: Context, point: JoinPoint?,
                logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            invokeOnAttach(fragment, context, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.recordExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * Views with any other id are ignored. In both branches the analytics event is sent before
         * the action, so it is recorded even if the action then fails.
         */
        @JvmStatic
        fun handleClick(fragment: StartDealControlTimerFragment, view: View, point: JoinPoint?) {
            if (view.id == R.id.dealDetailScreenDealTimerHalfSheetUseDealButton) {
                // Use Deal sends its event name, beacon id and label as given, then calls the
                // presenter's onUseDealClicked.
                fragment.performAnalyticsForButtons("Use Deal", "483", "US > Deal Applied")
                fragment.presenter.onUseDealClicked()
            } else if (view.id == R.id.dealDetailScreenDealTimerHalfSheetCancelButton) {
                fragment.performAnalyticsForButtons("Cancel", "484", " US > Deal Control")
                // Cancel goes through closeView rather than calling dismissFragment directly, so
                // the dismissal gets its own telemetry join point.
                fragment.closeView()
            }
        }

        @JvmStatic
        fun recordHandleClick(fragment: StartDealControlTimerFragment, view: View, point: JoinPoint?,
                logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            handleClick(fragment, view, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                // Uses recordClick, unlike the other record methods, with the same zero and null
                // arguments.
                manager.recordClick(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun createView(fragment: StartDealControlTimerFragment, inflater: LayoutInflater, container: ViewGroup?,
                savedInstanceState: Bundle?, point: JoinPoint?): View {
            // A null parent fragment gives a null listener; a non-null parent that does not
            // implement DealRedemptionListener makes this cast throw ClassCastException.
            fragment.presenter = StartDealControlTimerPresenterImpl(fragment,
                    fragment.parentFragment as DealRedemptionListener?)
            // Because attachToRoot is false, the container supplies only layout parameters, and
            // the returned root is not added to it here.
            val view = inflater.inflate(R.layout.fragment_start_deals_timer, container, false)
            // Must stay after the presenter assignment; swapping the two would make
            // setFormattedText read an uninitialized presenter.
            fragment.initViews(view)
            return view
        }

        @JvmStatic
        fun recordCreateView(fragment: StartDealControlTimerFragment, inflater: LayoutInflater, container: ViewGroup?,
                savedInstanceState: Bundle?, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            val view = createView(fragment, inflater, container, savedInstanceState, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                // Passes the created view as the last argument, where every other record method
                // passes null.
                manager.recordExecution(joinPoint, 0L, 0L, view)
            }
            // Returned so onCreateView can hand the view to the framework; a null manager does not
            // change the result.
            return view
        }

        @JvmStatic
        fun trackPageView(fragment: StartDealControlTimerFragment, point: JoinPoint?) {
            // The base onStart runs first; the two page sections are then written to the data
            // layer before trackView is called, so they are already set when the page view is
            // tracked.
            fragment.`super$onStart`()
            AnalyticsHelper.getInstance().setDataLayer("page.section[1]", "Offers")
            AnalyticsHelper.getInstance().setDataLayer("page.section[2]", "Deal Control")
            AnalyticsHelper.getPageTracker().trackView("Offers > Deal Control", "Offers", " US > Deal Control", "482")
        }

        @JvmStatic
        fun recordTrackPageView(fragment: StartDealControlTimerFragment, point: JoinPoint?, logging: AspectLogging?,
                joinPoint: ProceedingJoinPoint): Any? {
            trackPageView(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.recordExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun trackButtonAnalytics(fragment: StartDealControlTimerFragment, eventName: String?, beaconID: String?,
                eventLabel: String?, point: JoinPoint?) {
            // Writes page, event, content, offer and beacon keys on every press, again setting the
            // page sections that trackPageView already set, with offerId passed as a Long.
            AnalyticsHelper.getInstance().setDataLayer("page.pageName", "Offers > Deal Control")
            AnalyticsHelper.getInstance().setDataLayer("page.pageType", "Offers")
            AnalyticsHelper.getInstance().setDataLayer("page.section[1]", "Offers")
            AnalyticsHelper.getInstance().setDataLayer("page.section[2]", "Deal Control")
            AnalyticsHelper.getInstance().setDataLayer("event.name", eventName)
            AnalyticsHelper.getInstance().setDataLayer("event.type", "Offers")
            AnalyticsHelper.getInstance().setDataLayer("content.type", "Offers")
            AnalyticsHelper.getInstance().setDataLayer("content.name", fragment.offerName)
            AnalyticsHelper.getInstance().setDataLayer("offers.name", fragment.offerName)
            AnalyticsHelper.getInstance().setDataLayer("offers.id", fragment.offerId)
            AnalyticsHelper.getInstance().setDataLayer("beacon.id", beaconID)
            // Sent after every data layer write above, so the event is tracked with all of them
            // already set.
            AnalyticsHelper.getInstance().trackEvent(eventName, "Offers", eventLabel, beaconID)
        }

        @JvmStatic
        fun recordTrackButtonAnalytics(fragment: StartDealControlTimerFragment, eventName: String?, beaconID: String?,
                eventLabel: String?, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            trackButtonAnalytics(fragment, eventName, beaconID, eventLabel, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.recordExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun setFormattedText(fragment: StartDealControlTimerFragment, textView: McDTextView, formatString: String, point: JoinPoint?) {
            // String.format uses the default locale and fills the first format specifier with
            // getTimerDuration(); e.g. a format such as "%s min" with a duration of 15 gives "15
            // min". A specifier that does not fit the value's type throws an
            // IllegalFormatException.
            textView.setText(String.format(formatString, fragment.presenter.getTimerDuration()))
        }

        @JvmStatic
        fun recordSetFormattedText(fragment: StartDealControlTimerFragment, textView: McDTextView, formatString: String,
                point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            // The text is set before telemetry is reported, and a null manager skips only the
            // report.
            setFormattedText(fragment, textView, formatString, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.recordExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }
    }
}
