/*
 * Shows a screen telling the user they have not been located yet, with the current order's
 * check-in code and a privacy-link description. onCreate hides the toolbar, starts an "I Am Here"
 * performance trace, builds the views, then fills in the order code. onStart and onResume each
 * stop one metric of that trace, and onPause ends its session. Back presses, the close icon and
 * the system back dispatcher all lead to the home screen.
 */
package com.ralnotra.order.activity

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.interfaces.CCPALinkOnClickListener
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.order.R

class NotHereYetActivity : McDBaseActivity(), CCPALinkOnClickListener {

    /**
     * Assigned in initViews; setOrderCode dereferences it with !!, so it must run after initViews.
     */
    private var mOrderCode: McDTextView? = null


    private fun initViews() {

        showBottomNavigation(false)
        mOrderCode = findViewById(R.id.here_at_order_code)
        showBottomNavigation(false)
        val notHereDescription = findViewById<McDTextView>(R.id.you_r_here_yet_description)
        // The California privacy variant is used only when the CCPA string passes
        // checkForUrlandString and the California policy is enabled; every other case gets the
        // plain privacy link text.
        if (AppCoreUtils.checkForUrlandString(getString(R.string.you_are_not_here_location_ccpa_android))) {
            if (AppCoreUtils.isCalforniaPolicyEnabled()) {
                // Passes this as the listener arguments, so link taps come back to onClick or
                // onCCPALinkClick.
                AppCoreUtils.setPrivacyStatementandCCPALink(notHereDescription, getString(R.string.you_are_not_here_location_ccpa_android), getString(R.string.no_location_privacy_statement)
                        , getString(R.string.no_location_privacy_notice), ApplicationContext.getAppContext(), R.color.mcd_link_color, this, this, this);
            } else {
                AppCoreUtils.setPrivacyStatementLink(notHereDescription, getString(R.string.you_are_not_here_location_description_android), getString(R.string.no_location_privacy_statement),
                        ApplicationContext.getAppContext(), R.color.mcd_link_color, this, this)
            }
        } else {
            AppCoreUtils.setPrivacyStatementLink(notHereDescription, getString(R.string.you_are_not_here_location_description_android), getString(R.string.no_location_privacy_statement),
                    ApplicationContext.getAppContext(), R.color.mcd_link_color, this, this)
        }
        val crossView = findViewById<ImageView>(R.id.cross_not_here)
        val vto = crossView.getViewTreeObserver()
        // The listener removes itself, so the event is sent only after the first layout pass.
        vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                crossView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val view = crossView
                sendFocusEvent(view)
            }
        })
        crossView.setOnClickListener { onBackPressed() }
    }

    /**
     * Opens the same loyalty terms/privacy screen as onPrivacyLinkClick, differing only in the
     * "ccpa" event value.
     */
    override fun onCCPALinkClick() {
        val b = Bundle()
        b.putString("loyalty.tnc.privacy.event", "ccpa")
        launchActivityWithAnimation(DataSourceHelper.getDealLoyaltyModuleInteractor().openLoyaltyTncPrivacyActivity(this, b), 7005, AppCoreConstants.AnimationType.ENTER_SLIDE_UP_BOTTOM_EXIT_FADE_OUT)
    }

    // Announces the close button to accessibility services once laid out
    fun sendFocusEvent(view: ImageView) {
        view.sendAccessibilityEvent(8)
    }

    /**
     * Does not finish back to the previous screen; it goes to the home screen, and both the close
     * icon and the dispatcher callback route here.
     */
    override fun onBackPressed() {
        launchHomeScreenFromPopOvers(false)
    }

    /**
     * Only taps on the description view open the privacy screen; any other view id is ignored.
     */
    override fun onClick(view: View) {
        if (view.getId() == R.id.you_r_here_yet_description) {
            onPrivacyLinkClick(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideToolBar()
        // Starts the trace whose "firstMeaningfulDisplay" metric onStart stops and whose
        // "firstMeaningfulInteraction" metric onResume stops, so it must run before those
        // callbacks.
        PerfAnalyticsInteractor.startTrace("I Am Here", true, "firstMeaningfulDisplay", "firstMeaningfulInteraction");
        initViews()
        setOrderCode()
        // Registered with this activity as lifecycle owner and enabled from the start, so the
        // dispatcher's back events reach the overridden onBackPressed.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                this@NotHereYetActivity.onBackPressed()
            }
        })
    }

    public override fun onPause() {
        super.onPause()
        PerfAnalyticsInteractor.getInstance().endSession("I Am Here")
    }

    /**
     * The shouldShowCaliforniaNotice argument is not read; the screen is always opened with the
     * "privacy" event.
     */
    override fun onPrivacyLinkClick(shouldShowCaliforniaNotice: Boolean) {
        val b = Bundle()
        b.putString("loyalty.tnc.privacy.event", "privacy")
        launchActivityWithAnimation(DataSourceHelper.getDealLoyaltyModuleInteractor().openLoyaltyTncPrivacyActivity(this, b), 7005, AppCoreConstants.AnimationType.ENTER_SLIDE_UP_BOTTOM_EXIT_FADE_OUT)
    }

    override fun onResume() {
        super.onResume()
        PerfAnalyticsInteractor.getInstance().stopTrace("I Am Here", "firstMeaningfulInteraction");
        AnalyticsHelper.getInstance().trackPageEventLabel("Foundational Check In > We Can't Find You", "Foundational Check In > Location Services", "Global > Notifications", "1060")
    }

    public override fun onStart() {
        super.onStart()
        PerfAnalyticsInteractor.getInstance().stopTrace("I Am Here", "firstMeaningfulDisplay");
    }

    /**
     * Only logs; it changes no view's accessibility setting.
     */
    override fun setAccessibilityModeForFragments(importantForAccessibility: Int) {
        McDLog.info(TAG, "Un-used Method")
    }

    override fun getContentPageLayoutId(): Int {
        return R.layout.activity_not_here
    }

    override fun getFragmentContainerId(): Int {
        return R.id.container_layout
    }

    override fun getNavigationActivity(): String {
        return "NOT_HERE_YET"
    }

    companion object {
        private val TAG = NotHereYetActivity::class.java.simpleName
    }

    private fun setOrderCode() {
        val sb = SpannableStringBuilder()
        val boldSpan = StyleSpan(Typeface.BOLD)
        val order = DataSourceHelper.getFoundationalOrderManagerHelper().currentCheckedOutOrder
        // A missing order or cart yields an empty code, which the check below treats like no code.
        val orderCode = if (order != null && order.baseCart != null) order.baseCart!!.checkInCode else ""
        // With no code the text is left untouched, so the view keeps whatever the layout gave it.
        if (!AppCoreUtils.isEmpty(orderCode)) {
            sb.append(orderCode)
            // Bolds the first four characters, e.g. for a code "1234AB" only "1234" is bold.
            sb.setSpan(boldSpan, 0, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            mOrderCode!!.text = sb
        }
    }
}
