/*
 * Shows the loyalty program benefits screen, relays its button taps to the hosting activity, and
 * reports screen, button and navigation events to analytics. Each lifecycle method and click
 * handler in the class builds an AspectJ join point from a prebuilt static part and then hands off
 * to a companion function that does the work. It then passes that join point to the telemetry
 * manager, whose calls are skipped when the manager is null. The host becomes the listener in
 * onAttach, and that listener is cleared in onDetach. onCreateView picks a layout from a config
 * flag, then runs initializeViews, then extendedInitializedView, so layout fixes come before the
 * button label and click handlers are set.
 */
package com.ralnotra.loyalty.dashboard.fragments

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.loyalty.dashboard.R
import com.ralnotra.loyalty.dashboard.contract.StartCollectingListener
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.fragment.McDBaseFragment
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcduikit.widget.McDAppCompatTextView
import com.ralnotra.mcduikit.widget.McDTextView

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

/**
 * Open so subclasses can override showBackIcon. The host activity gets start, terms and privacy
 * taps only if it implements StartCollectingListener.
 */
open class LoyaltyProgramBenefitFragment : McDBaseFragment() {
    /**
     * Set in onAttach only when the context implements StartCollectingListener, and cleared in
     * onDetach. Every use is guarded by a null check, so taps made while no host is attached do
     * nothing.
     */
    private var listener: StartCollectingListener? = null
    /**
     * Read twice: when views are bound, to choose the close button's icon and description, and at
     * click time, to choose the Back or Close beacon. It only affects the icon if set through
     * showBackIcon before onCreateView runs.
     */
    private var backIconShown = false
    /**
     * Recomputed from config on every onCreateView before any view lookups. Until then it is
     * false, which selects the older layout branches.
     */
    private var newLayoutEnabled = false

    companion object {
        /**
         * Log tag used when parsing the points value fails.
         */
        val TAG: String = McDBaseActivity::class.java.simpleName

        /**
         * One static part for each wrapped method or lambda. Each is built once in the init block
         * below and combined with the receiver and arguments on every call.
         */
        private val onCreateViewPart: JoinPoint.StaticPart
        private val onAttachPart: JoinPoint.StaticPart
        private val privacyClickPart: JoinPoint.StaticPart
        private val termsClickPart: JoinPoint.StaticPart
        private val closeClickPart: JoinPoint.StaticPart
        private val onDetachPart: JoinPoint.StaticPart
        private val initializeViewsPart: JoinPoint.StaticPart
        private val extendedInitializedViewPart: JoinPoint.StaticPart
        private val backButtonClickListenerPart: JoinPoint.StaticPart
        private val programBenefitsUIPart: JoinPoint.StaticPart
        private val startCollectingPart: JoinPoint.StaticPart
        private val showBackIconPart: JoinPoint.StaticPart
        private val startClickPart: JoinPoint.StaticPart

        // Join point metadata reported to execution telemetry
        init {
            // Each static part pairs a method signature (declaring type, parameter types and
            // names, return type) with the "method-execution" kind, so telemetry can identify
            // which wrapper ran.
            val factory = Factory("LoyaltyProgramBenefitFragment.java", LoyaltyProgramBenefitFragment::class.java)
            onCreateViewPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1", "onCreateView",
                    "com.ralnotra.loyalty.dashboard.fragments.LoyaltyProgramBenefitFragment",
                    "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle",
                    "inflater:container:savedInstanceState", "", "android.view.View"
                ), 48
            )
            onAttachPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1", "onAttach", "com.ralnotra.loyalty.dashboard.fragments.LoyaltyProgramBenefitFragment",
                    "android.content.Context", "context", "", "void"
                ), 65
            )
            privacyClickPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1002", "lambda\$extendedInitializedView\$2",
                    "com.ralnotra.loyalty.dashboard.fragments.LoyaltyProgramBenefitFragment", "android.view.View", "v", "",
                    "void"
                ), 209
            )
            termsClickPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1002", "lambda\$extendedInitializedView\$1",
                    "com.ralnotra.loyalty.dashboard.fragments.LoyaltyProgramBenefitFragment", "android.view.View", "v", "",
                    "void"
                ), 203
            )
            closeClickPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1002", "lambda\$extendedInitializedView\$0",
                    "com.ralnotra.loyalty.dashboard.fragments.LoyaltyProgramBenefitFragment", "android.view.View", "v", "",
                    "void"
                ), 181
            )
            onDetachPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1", "onDetach", "com.ralnotra.loyalty.dashboard.fragments.LoyaltyProgramBenefitFragment",
                    "", "", "", "void"
                ), 73
            )
            initializeViewsPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "2", "initializeViews",
                    "com.ralnotra.loyalty.dashboard.fragments.LoyaltyProgramBenefitFragment", "android.view.View", "view",
                    "", "void"
                ), 83
            )
            extendedInitializedViewPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "2", "extendedInitializedView",
                    "com.ralnotra.loyalty.dashboard.fragments.LoyaltyProgramBenefitFragment",
                    "android.view.View:com.ralnotra.mcduikit.widget.McDTextView", "view:startCollecting", "", "void"
                ), 177
            )
            backButtonClickListenerPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "2", "backButtonClickListener",
                    "com.ralnotra.loyalty.dashboard.fragments.LoyaltyProgramBenefitFragment", "", "", "", "void"
                ), 239
            )
            programBenefitsUIPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "2", "programBenefitsUIWithWithoutCCPA",
                    "com.ralnotra.loyalty.dashboard.fragments.LoyaltyProgramBenefitFragment",
                    "com.ralnotra.mcduikit.widget.McDTextView", "startCollecting", "", "void"
                ), 258
            )
            startCollectingPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "2", "startCollecting",
                    "com.ralnotra.loyalty.dashboard.fragments.LoyaltyProgramBenefitFragment", "", "", "", "void"
                ), 274
            )
            showBackIconPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1", "showBackIcon",
                    "com.ralnotra.loyalty.dashboard.fragments.LoyaltyProgramBenefitFragment", "boolean", "fromRestaurant",
                    "", "void"
                ), 304
            )
            startClickPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1002", "lambda\$extendedInitializedView\$3",
                    "com.ralnotra.loyalty.dashboard.fragments.LoyaltyProgramBenefitFragment", "android.view.View", "v", "",
                    "void"
                ), 218
            )
        }

        /**
         * Back or close navigation. The beacon label follows backIconShown at the moment of the
         * tap, so it matches the icon chosen at bind time only if showBackIcon was not called
         * afterwards.
         */
        @JvmStatic
        fun trackBackNavigation(fragment: LoyaltyProgramBenefitFragment, joinPoint: JoinPoint) {
            if (fragment.backIconShown) {
                AnalyticsHelper.getInstance().trackBeacon("Back", null, "Global > Navigation", "4")
            } else {
                AnalyticsHelper.getInstance().trackBeacon("Close", null, "Global > Navigation", "5")
            }
            // Navigation is left to the activity's back handling, so it is the activity that
            // decides whether the fragment gets popped.
            fragment.requireActivity().onBackPressed()
        }

        /**
         * Wires the close button, links and start button after the layout fixes. The close button
         * and links exist only in the older layout, so those lookups are skipped when
         * newLayoutEnabled is true.
         */
        @JvmStatic
        fun bindExtendedViews(
            fragment: LoyaltyProgramBenefitFragment,
            view: View,
            startCollecting: McDTextView,
            joinPoint: JoinPoint
        ) {
            // These views are cast without null checks, so the older layout must contain all three
            // IDs or binding throws.
            if (!fragment.newLayoutEnabled) {
                val termsConditionsLink =
                    view.findViewById<View>(R.id.loyaltyProgramBenefitScreenTnCLink) as McDTextView
                val privacyLink =
                    view.findViewById<View>(R.id.loyaltyProgramBenefitScreenPrivacyStatementLink) as McDTextView
                val closeButton =
                    view.findViewById<View>(R.id.loyaltyProgramBenefitScreenCloseButton) as ImageView
                // Tapping close runs onCloseClicked, then backButtonClickListener, then
                // trackBackNavigation, so each close tap is recorded twice by telemetry: once as a
                // click and once as a method execution.
                closeButton.setOnClickListener { v ->
                    fragment.onCloseClicked(
                        v
                    )
                }
                // Swaps the glyph and the spoken label together so screen readers match the
                // visible icon.
                if (fragment.backIconShown) {
                    closeButton.contentDescription = fragment.getString(R.string.back)
                    closeButton.setImageResource(R.drawable.back_chevron)
                } else {
                    closeButton.contentDescription = fragment.getString(R.string.close)
                    closeButton.setImageResource(R.drawable.ic_close_dialog)
                }
                // OR-ing in the underline flag keeps whatever paint flags the text view already
                // had.
                termsConditionsLink.paintFlags =
                    termsConditionsLink.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                privacyLink.paintFlags = privacyLink.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                // The accessibility suffix marks each link as a link for screen readers. For
                // example, the terms string plus a space plus that suffix.
                termsConditionsLink.contentDescription =
                    fragment.getString(R.string.terms_conditions) + " " + fragment.getString(R.string.accessibility_link_text)

                privacyLink.contentDescription = fragment.getString(R.string.loyalty_privacy_statement) + " " + fragment.getString(R.string.accessibility_link_text)

                termsConditionsLink.setOnClickListener { v -> fragment.onTermsClicked(v) }
                privacyLink.setOnClickListener { v -> fragment.onPrivacyClicked(v) }
            }
            // bindButtonLabel dereferences the listener with !!, so the label is only set when a
            // host is attached. Without a host, the button keeps its layout text.
            if (fragment.listener != null) {
                fragment.programBenefitsUIWithWithoutCCPA(startCollecting)
            }
            // The click handler is set whether or not a listener exists.
            // startCollectingWithTracking then does nothing if there is none.
            startCollecting.setOnClickListener { v -> fragment.onStartClicked(v) }
            // Both lookups are nullable because not every layout has them. Only the pts view is
            // checked, so pts_val must be present whenever pts is.
            val currencyPoints = view.findViewById<View>(R.id.pts_val) as McDAppCompatTextView?
            val points = view.findViewById<View>(R.id.pts) as McDAppCompatTextView?
            if (points != null) {
                // Picks the plural form of the points label from the number shown in pts_val. For
                // example, "1" selects the singular form and "50" the plural form. No format
                // arguments are passed, so the number itself is not inserted into the label.
                try {
                    // toInt accepts only a plain integer, so text such as "1,000" or an empty
                    // string goes to the catch block.
                    val pts = currencyPoints!!.text.toString().toInt()
                    points.setText(fragment.getResources()
                        .getQuantityString(R.plurals.loyalty_currency_points_program_benefits, pts))
                } catch (e: NumberFormatException) {
                    // On a parse failure the points label keeps its layout text and the screen
                    // still loads.
                    McDLog.e(TAG, e.message, e)
                }
            }
        }

        /**
         * Runs from inflateView before analytics is recorded. It adjusts the older layout's points
         * row, sets heading accessibility text and config-driven visibility and images, then calls
         * extendedInitializedView.
         */
        @JvmStatic
        fun applyLayoutAndAccessibility(
            fragment: LoyaltyProgramBenefitFragment,
            view: View,
            joinPoint: JoinPoint
        ) {
            // The points row is only rearranged in the older layout when the start-order variant
            // is also off.
            if (!fragment.newLayoutEnabled && !AppCoreUtils.showNewLoyaltyProgramBenefitsWithStartOrder()) {
                val section1 = view.findViewById<View>(R.id.section1)
                val amountText = section1.findViewById<View>(R.id.amount_text) as McDAppCompatTextView
                val equalText = section1.findViewById<View>(R.id.equal_text) as McDAppCompatTextView
                val currencyText = section1.findViewById<View>(R.id.currency_text) as McDAppCompatTextView
                val ptsText = section1.findViewById<View>(R.id.pts) as McDAppCompatTextView
                val amountValue = amountText.text.toString()
                val currencyValue = currencyText.text.toString()
                // An amount and a currency that are each a single space mean there is no
                // conversion to show. The four conversion views are hidden and the points value is
                // pinned to the parent's start edge so no gap is left.
                if (" " == amountValue && " " == currencyValue) {
                    amountText.visibility = View.GONE
                    equalText.visibility = View.GONE
                    currencyText.visibility = View.GONE
                    ptsText.visibility = View.GONE
                    val section =
                        view.findViewById<View>(R.id.loyaltyProgramBenefitScreenOneSubHeading) as ConstraintLayout
                    // clone copies the current constraints of the sub-heading layout, so only the
                    // connections changed here differ once applyTo writes the set back.
                    val set = ConstraintSet()
                    set.clone(section)
                    set.connect(R.id.pts_val, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                    set.applyTo(section)
                } else {
                    val currencyPoints = view.findViewById<View>(R.id.pts_val) as McDAppCompatTextView
                    val mlp = currencyPoints.layoutParams as ViewGroup.MarginLayoutParams
                    // Converts 10dp to pixels using the screen density. For example, at density
                    // 2.0 this gives a 20px left margin, and at 3.0 it gives 30px.
                    val px = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        10f,
                        fragment.getResources().getDisplayMetrics()
                    ).toInt()
                    mlp.leftMargin = px
                    currencyPoints.layoutParams = mlp
                    val section =
                        view.findViewById<View>(R.id.loyaltyProgramBenefitScreenOneSubHeading) as ConstraintLayout
                    val set = ConstraintSet()
                    set.clone(section)
                    // Lines the points value up with the bottom of the amount text and puts it
                    // right after the equals sign, forming one row of text.
                    set.connect(R.id.pts_val, ConstraintSet.BOTTOM, R.id.amount_text, ConstraintSet.BOTTOM)
                    set.connect(R.id.pts_val, ConstraintSet.START, R.id.equal_text, ConstraintSet.END)
                    set.applyTo(section)
                }
            }
            // Non-null cast: both layouts must contain the dismiss button.
            val startCollecting = view.findViewById<View>(R.id.loyaltyProgramBenefitScreenDismissButton) as McDTextView
            val newHeadingText =
                view.findViewById<View>(R.id.loyaltyProgramBenefitNewScreenHeading) as McDTextView?
            if (newHeadingText != null) {
                // The new heading's spoken text is built from its visible text.
                var contentDescription = newHeadingText.text
                contentDescription = AccessibilityUtil.getMyMcdAccessibilityString(contentDescription)
                newHeadingText.contentDescription = contentDescription
            }
            val headingText = view.findViewById<View>(R.id.loyaltyProgramBenefitScreenHeading) as McDTextView?
            if (headingText != null) {
                // The older heading's spoken text is built from its existing content description.
                // If that is null, what happens depends on AccessibilityUtil.
                var contentDescription = headingText.contentDescription
                contentDescription = AccessibilityUtil.getMyMcdAccessibilityString(contentDescription)
                headingText.contentDescription = contentDescription
            }
            // Hides the yellow block when the point-of-delivery options config flag is on.
            if (AppConfigurationManager.getInstance().getBooleanForKey("loyalty.showPODOptionsOnLoyaltyProgramBenefits")) {
                view.findViewById<View>(R.id.yellow_layout).visibility = View.GONE
            }
            // Cast without null checks, so both layouts must contain section1, section3 and
            // section4.
            val section1 = view.findViewById<View>(R.id.section1) as ConstraintLayout
            val section3 = view.findViewById<View>(R.id.section3) as ConstraintLayout
            val section4 = view.findViewById<View>(R.id.section4) as ConstraintLayout
            // The tutorial config flag replaces the images of sections one, three and four.
            // Section two keeps its layout image.
            if (AppConfigurationManager.getInstance().getBooleanForKey("loyalty.isMyMcDonaldsLearnMoreTutorialEnabled")) {
                (section1.findViewById<View>(R.id.loyaltyProgramBenefitScreenOneImage) as ImageView).setImageResource(R.drawable.program_benefit_new_image1)
                (section3.findViewById<View>(R.id.loyaltyProgramBenefitScreenThreeImage) as ImageView).setImageResource(
                    R.drawable.program_benefit_new_image3
                )
                (section4.findViewById<View>(R.id.loyaltyProgramBenefitScreenFourImage) as ImageView).setImageResource(R.drawable.program_benefit_new_image4)
            }
            // Runs last, so click handlers and the button label are set only after all layout and
            // accessibility changes.
            fragment.extendedInitializedView(view, startCollecting)
        }

        /**
         * Bridges a close tap to the traced backButtonClickListener so back navigation is reported
         * as its own method execution.
         */
        @JvmStatic
        fun trackOnBackPressed(fragment: LoyaltyProgramBenefitFragment, joinPoint: JoinPoint) {
            fragment.backButtonClickListener()
        }

        /**
         * Forwards the terms link tap to the host. Taps after detach are ignored.
         */
        @JvmStatic
        fun notifyOnTermsRequested(fragment: LoyaltyProgramBenefitFragment, view: View, joinPoint: JoinPoint) {
            if (fragment.listener != null) {
                fragment.listener!!.onTncClick()
            }
        }

        /**
         * Forwards the privacy link tap to the host. Taps after detach are ignored.
         */
        @JvmStatic
        fun notifyOnPrivacyStatementRequested(fragment: LoyaltyProgramBenefitFragment, view: View, joinPoint: JoinPoint) {
            if (fragment.listener != null) {
                fragment.listener!!.onPrivacyClick()
            }
        }

        /**
         * Routes the start button tap through startCollecting so it is traced as well.
         */
        @JvmStatic
        fun notifyOnStartCollectionSelected(fragment: LoyaltyProgramBenefitFragment, view: View, joinPoint: JoinPoint) {
            fragment.startCollecting()
        }

        /**
         * Attaches and sets the listener before telemetry is recorded, so the host is already
         * available when the report is made.
         */
        @JvmStatic
        fun onAttachContext(fragment: LoyaltyProgramBenefitFragment, context: Context, joinPoint: JoinPoint) {
            fragment.attachListenerBody(context, joinPoint)
            McDTelemetryManager.getGtManager()?.trackMethodExecution(joinPoint as ProceedingJoinPoint, 0L, 0L, null)
        }

        /**
         * Reports the inflated view along with the join point. The same view is returned to the
         * framework.
         */
        @JvmStatic
        fun onCreateFragmentViewWithTracking(fragment: LoyaltyProgramBenefitFragment, inflator: LayoutInflater, container: ViewGroup?, bundle: Bundle?, joinPoint: JoinPoint): View? {
            val view = inflateView(fragment, inflator, container, bundle, joinPoint)
            McDTelemetryManager.getGtManager()?.trackMethodExecution(joinPoint as ProceedingJoinPoint, 0L, 0L, view)
            return view
        }

        /**
         * Clears the listener and runs the superclass detach before telemetry is reported.
         */
        @JvmStatic
        fun onDetachContext(fragment: LoyaltyProgramBenefitFragment, joinPoint: JoinPoint) {
            detachListenerBody(fragment, joinPoint)
            McDTelemetryManager.getGtManager()?.trackMethodExecution(joinPoint as ProceedingJoinPoint, 0L, 0L, null)
        }

        /**
         * Telemetry is reported here, not in the programBenefitsUIWithWithoutCCPA wrapper, so each
         * call is reported once.
         */
        @JvmStatic
        fun programBenefitsUIWithWithoutCCPAWithTracking(fragment: LoyaltyProgramBenefitFragment, startCollecting: McDTextView, joinPoint: JoinPoint) {
            bindButtonLabel(fragment, startCollecting, joinPoint)
            McDTelemetryManager.getGtManager()?.trackMethodExecution(joinPoint as ProceedingJoinPoint, 0L, 0L, null)
        }

        /**
         * Sets the flag and reports telemetry. Only views bound after this call pick up the
         * change.
         */
        @JvmStatic
        fun showBackIconWithTracking(
            fragment: LoyaltyProgramBenefitFragment,
            fromRestaurant: Boolean,
            joinPoint: JoinPoint
        ) {
            setBackIconShown(fragment, fromRestaurant, joinPoint)
            McDTelemetryManager.getGtManager()?.trackMethodExecution(joinPoint as ProceedingJoinPoint, 0L, 0L, null)
        }

        /**
         * Reads the layout flag first because initializeViews and everything it calls branch on
         * newLayoutEnabled. Analytics records the page view after the views are set up.
         */
        @JvmStatic
        fun inflateView(
            fragment: LoyaltyProgramBenefitFragment,
            inflator: LayoutInflater,
            container: ViewGroup?,
            bundle: Bundle?,
            joinPoint: JoinPoint
        ): View {
            fragment.newLayoutEnabled =
                AppConfigurationManager.getInstance().getBooleanForKey("loyalty.showNewLoyaltyProgramBenefits")
            // attachToRoot is false so the framework can add the returned view to the container
            // itself.
            val view = inflator.inflate(
                if (fragment.newLayoutEnabled)
                    R.layout.fragment_loyalty_program_benefit_new
                else
                    R.layout.fragment_program_benefits, container, false
            )
            fragment.initializeViews(view)
            AnalyticsHelper.getInstance()
                .trackPageEventLabel(
                    "MyRewards > Dashboard > Program Benefits",
                    "MyRewards > Program Benefits",
                    "Loyalty > About", "557")
            return view
        }

        /**
         * Drops the host reference before the superclass detach so later taps find a null listener
         * and do nothing.
         */
        @JvmStatic
        fun detachListenerBody(fragment: LoyaltyProgramBenefitFragment, joinPoint: JoinPoint) {
            if (fragment.listener != null) {
                fragment.listener = null
            }
            fragment.superOnDetach()
        }

        /**
         * Precondition: when the CCPA check is false the listener must be non-null, because it is
         * dereferenced with !!. The only caller in this class checks for that first.
         */
        @JvmStatic
        fun bindButtonLabel(fragment: LoyaltyProgramBenefitFragment, view: McDTextView, joinPoint: JoinPoint) {
            // With the CCPA check true, the button becomes a dismiss button with a fixed local
            // string. Otherwise, the host supplies both the visible label and the spoken label.
            if (DataSourceHelper.getAccountProfileInteractor().isCCPAEnabledAndFlag30Present()) {
                view.setText(fragment.getString(R.string.button_dismiss))
                val buttonDismiss = fragment.getString(R.string.button_dismiss) +
                        " " + fragment.getString(R.string.accessibility_button_text)
                view.contentDescription = buttonDismiss
            } else {
                view.text = fragment.listener!!.getStartCollectingCTAText()
                view.contentDescription = fragment.listener!!.getAccessibilityCTAText()
            }
        }

        /**
         * Only stores the flag. The close button's icon is read from it when views are bound.
         */
        @JvmStatic
        fun setBackIconShown(fragment: LoyaltyProgramBenefitFragment, backIconShown: Boolean, joinPoint: JoinPoint) {
            fragment.backIconShown = backIconShown
        }

        /**
         * Does nothing without a host. Otherwise the host is told first, and then one button event
         * is recorded with its beacon ID, label and page context.
         */
        @JvmStatic
        fun startCollectingWithTracking(
            fragment: LoyaltyProgramBenefitFragment,
            joinPoint: JoinPoint
        ) {
            if (fragment.listener != null) {
                fragment.listener!!.onStartCollecting()
                // The context data and page context are set right before trackButtonEvent, so they
                // apply to that event.
                AnalyticsHelper.getInstance().putContextData("beacon.id", "559")
                AnalyticsHelper.getInstance()!!.putContextData("event.label", "Loyalty > About")
                AnalyticsHelper.getInstance()!!.setPageContext("MyRewards > Dashboard > Program Benefits",
                    null)
                // The event name repeats the CCPA check from bindButtonLabel, so it matches the
                // button's label as long as the check gives the same answer at tap time.
                AnalyticsHelper.getInstance()!!.trackButtonEvent(if (DataSourceHelper.getAccountProfileInteractor()!!.isCCPAEnabledAndFlag30Present()) "Dismiss" else "Start Collecting", "Loyalty Benefits", "MyRewards > Program Benefits", null, "MyRewards > Dashboard > Program Benefits")
            }
        }
    }

    /**
     * Click telemetry for the close lambda is reported after back navigation has already been
     * requested.
     */
    private fun onCloseClicked(view: View) {
        val joinPoint = Factory.makeJP(closeClickPart, this, this, view)
        trackOnBackPressed(this, joinPoint)
        McDTelemetryManager.getGtManager()?.trackClickExecution(joinPoint as ProceedingJoinPoint, 0L, 0L, null)
    }

    /**
     * Public, so code outside this class can trigger the same tracked back or close navigation as
     * the close button.
     */
    fun backButtonClickListener() {
        val joinPoint = Factory.makeJP(backButtonClickListenerPart, this, this)
        trackBackNavigation(this, joinPoint)
        McDTelemetryManager.getGtManager()?.trackMethodExecution(joinPoint as ProceedingJoinPoint, 0L, 0L, null)
    }

    /**
     * Called from applyLayoutAndAccessibility with the dismiss button found there.
     */
    fun extendedInitializedView(view: View, startCollecting: McDTextView) {
        val joinPoint = Factory.makeJP(extendedInitializedViewPart, this, this, view, startCollecting)
        bindExtendedViews(this, view, startCollecting, joinPoint)
        McDTelemetryManager.getGtManager()?.trackMethodExecution(joinPoint as ProceedingJoinPoint, 0L, 0L, null)
    }

    /**
     * Called from inflateView after newLayoutEnabled has been set.
     */
    fun initializeViews(view: View) {
        val joinPoint = Factory.makeJP(initializeViewsPart, this, this, view)
        applyLayoutAndAccessibility(this, view, joinPoint)
        McDTelemetryManager.getGtManager()?.trackMethodExecution(joinPoint as ProceedingJoinPoint, 0L, 0L, null)
    }

    /**
     * No telemetry call here; programBenefitsUIWithWithoutCCPAWithTracking reports it.
     */
    fun programBenefitsUIWithWithoutCCPA(startCollecting: McDTextView) {
        val joinPoint = Factory.makeJP(programBenefitsUIPart, this, this, startCollecting)
        programBenefitsUIWithWithoutCCPAWithTracking(this, startCollecting, joinPoint)
    }

    /**
     * Open for subclasses. Call it before the view is created so the close button shows the back
     * chevron.
     */
    open fun showBackIcon(fromRestaurant: Boolean) {
        val joinPoint = Factory.makeJP(showBackIconPart, this, this, Conversions.booleanObject(fromRestaurant))
        showBackIconWithTracking(this, fromRestaurant, joinPoint)
    }

    /**
     * Runs on each start button tap and reports telemetry even when there is no listener.
     */
    fun startCollecting() {
        val joinPoint = Factory.makeJP(startCollectingPart, this, this)
        startCollectingWithTracking(this, joinPoint)
        McDTelemetryManager.getGtManager()?.trackMethodExecution(joinPoint as ProceedingJoinPoint, 0L, 0L, null)
    }

    /**
     * Click telemetry is reported after the host has been notified.
     */
    private fun onPrivacyClicked(view: View) {
        val joinPoint = Factory.makeJP(privacyClickPart, this, this, view)
        notifyOnPrivacyStatementRequested(this, view, joinPoint)
        McDTelemetryManager.getGtManager()?.trackClickExecution(joinPoint as ProceedingJoinPoint, 0L, 0L, null)
    }

    private fun onTermsClicked(view: View) {
        val joinPoint = Factory.makeJP(termsClickPart, this, this, view)
        notifyOnTermsRequested(this, view, joinPoint)
        McDTelemetryManager.getGtManager()?.trackClickExecution(joinPoint as ProceedingJoinPoint, 0L, 0L, null)
    }

    /**
     * The start tap is traced twice: as a click here and as a method execution in startCollecting.
     */
    private fun onStartClicked(view: View) {
        val joinPoint = Factory.makeJP(startClickPart, this, this, view)
        notifyOnStartCollectionSelected(this, view, joinPoint)
        McDTelemetryManager.getGtManager()?.trackClickExecution(joinPoint as ProceedingJoinPoint, 0L, 0L, null)
    }

    /**
     * Boxes nothing; the context itself goes into the join point as its single argument.
     */
    override fun onAttach(context: Context) {
        val joinPoint = Factory.makeJP(onAttachPart, this, this, context)
        onAttachContext(this, context, joinPoint)
    }

    override fun onCreateView(
        inflator: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?
    ): View? {
        // The three arguments are passed as an array so the join point keeps them in declaration
        // order.
        val joinPoint = Factory.makeJP(onCreateViewPart, this, this, arrayOf<Any?>(inflator, container, bundle))
        return onCreateFragmentViewWithTracking(this, inflator, container, bundle, joinPoint)
    }

    /**
     * Detach work goes through the companion so that it runs before telemetry is reported.
     */
    override fun onDetach() {
        val joinPoint = Factory.makeJP(onDetachPart, this, this)
        onDetachContext(this, joinPoint)
    }

    /**
     * The superclass attach must run first. Then the listener is set only when the context
     * implements StartCollectingListener; otherwise it stays null and taps are ignored.
     */
    private fun attachListenerBody(context: Context, joinPoint: JoinPoint) {
        super.onAttach(context)
        if (context is StartCollectingListener) {
            listener = context
        }
    }

    /**
     * Gives the companion a way to run the superclass detach, which it cannot call directly.
     */
    private fun superOnDetach() {
        super.onDetach()
    }
}
