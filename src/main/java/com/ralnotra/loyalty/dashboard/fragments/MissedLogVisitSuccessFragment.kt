/*
 * Shows the confirmation screen that follows logging a missed visit. onCreateView inflates the
 * binding and wires the button, onViewCreated sets up the host toolbar and records a page-view
 * analytics event, and the button closes the screen through the host's back handling, then records
 * a click event. Each onResume marks the toolbar and button as not important for accessibility,
 * then turns them back on one second later on the UI thread.
 */
package com.ralnotra.loyalty.dashboard.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralnotra.loyalty.dashboard.R
import com.ralnotra.loyalty.dashboard.activity.LogMissedVisitActivity
import com.ralnotra.loyalty.dashboard.databinding.FragmentMissedLogVisitSuccessBinding
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.fragment.McDBaseFragment
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.InternalCoroutinesApi

@InternalCoroutinesApi
class MissedLogVisitSuccessFragment : McDBaseFragment() {
    /**
     * Assigned in onCreateView; onResume and its delayed task read it, so they rely on the view
     * having been created first.
     */
    lateinit var mFragmentMissedLogVisitSuccessBinding: FragmentMissedLogVisitSuccessBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View{
        mFragmentMissedLogVisitSuccessBinding = FragmentMissedLogVisitSuccessBinding.inflate(inflater, container, false)
        // Lets binding expressions in the layout observe data through this fragment's lifecycle.
        mFragmentMissedLogVisitSuccessBinding.lifecycleOwner = this
        // Every click is routed to onButtonClickHandlers, which acts only when the id matches this
        // button.
        mFragmentMissedLogVisitSuccessBinding.logAMissedVisitThankYouScreenGotItButton.setOnClickListener(::onButtonClickHandlers)
        return mFragmentMissedLogVisitSuccessBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Throws ClassCastException if the host is not a McDBaseActivity; onViewCreated also casts
        // it to LogMissedVisitActivity.
        val activity=activity as McDBaseActivity
        // The toolbar and button are removed from accessibility while it is enabled, and the
        // toolbar is ordered against the title, so these views do not take focus as the screen
        // appears.
        if (AccessibilityUtil.isAccessibilityForThisViewEnabled(activity.toolBarBackBtn)) {
            AccessibilityUtil.setImportantForAccessibilityNo(activity.mcdToolBar)
        }
        if (AccessibilityUtil.isAccessibilityForThisViewEnabled(mFragmentMissedLogVisitSuccessBinding.logAMissedVisitThankYouScreenGotItButton)) {
            AccessibilityUtil.setImportantForAccessibilityNo(mFragmentMissedLogVisitSuccessBinding.logAMissedVisitThankYouScreenGotItButton)
        }
        AccessibilityUtil.setAccessibilityTraversalBefore(activity.mcdToolBar, mFragmentMissedLogVisitSuccessBinding.logAMissedVisitThankYouScreenTitle)
        // A new executor is made on each resume; shutdown right after schedule still lets the
        // already scheduled delayed task run, then the thread ends.
        val executor = Executors.newSingleThreadScheduledExecutor()
        // Restore accessibility on the toolbar and button after a short delay
        executor.schedule({
            activity.runOnUiThread {
                // Skips the restore if the fragment was detached during the one-second delay.
                if (!isAdded) return@runOnUiThread
                AccessibilityUtil.setImportantForAccessibilityYes(activity.mcdToolBar)
                AccessibilityUtil.setImportantForAccessibilityYes(mFragmentMissedLogVisitSuccessBinding.logAMissedVisitThankYouScreenGotItButton)
                // Spoken label is the button text, a space, then the accessibility_button_text
                // string.
                mFragmentMissedLogVisitSuccessBinding.logAMissedVisitThankYouScreenGotItButton.contentDescription = "${mFragmentMissedLogVisitSuccessBinding.logAMissedVisitThankYouScreenGotItButton.text} ${this.getString(R.string.accessibility_button_text)}"
            }
        }, 1, TimeUnit.SECONDS)
        executor.shutdown()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as LogMissedVisitActivity).setupToolbar(true)
        trackWeGotYourPointsScreenView()
    }

    fun onButtonClickHandlers(view: View) {
        if (view.id == R.id.logAMissedVisitThankYouScreenGotItButton) {
            (activity as LogMissedVisitActivity).onBackPressed()
            trackWeGotYourPointsGotItCTAClick()
        }

    }

    private fun trackWeGotYourPointsScreenView() {
        // Records the page view and a form event under the same page and form names.
        AnalyticsHelper.getInstance().trackPageWithForm("Add Points from Receipt > Receipt Details Entry > Receipt Added", "Add Points from Receipt", "Loyalty > Loyalty Interaction", "", "1458")
        AnalyticsHelper.getInstance().trackForm("Add Points from Receipt > Receipt Details Entry > Receipt Added", "Add Points from Receipt")
    }

    private fun trackWeGotYourPointsGotItCTAClick(){
        // Records the click of the "Got It" call to action on the same page.
        AnalyticsHelper.getInstance().trackPageEventWithDetails("Add Points from Receipt > Receipt Details Entry > Receipt Added","Add Points from Receipt","Got It","Receipt Entry","Loyalty > Loyalty Interaction","1459")
    }
}
