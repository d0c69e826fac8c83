/*
 * Shows the feedback survey as a full-screen page on the shared base activity. onCreate passes a
 * new FeedbackSurveyWebViewFragment to replaceFragment, then sets the toolbar to show the close
 * button and separator and hides the bottom navigation. Back presses arrive through the dispatcher
 * callback and finish the activity.
 */
package com.ralnotra.account.activity

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import com.ralnotra.account.R
import com.ralnotra.account.fragment.FeedbackSurveyWebViewFragment
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity

class FeedbackSurveyWebViewActivity : McDBaseActivity() {

    companion object {
        private val TAG = FeedbackSurveyWebViewActivity::class.java.simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        replaceFragment(FeedbackSurveyWebViewFragment(), null, "FeedbackSurveyWebViewFragment", 0, 0, 0, 0)
        showHideArchusIcon(true)
        showCloseButton()
        showToolbarSeperator(true)
        showBottomNavigation(false)
        // The callback is tied to this activity's lifecycle and is always enabled. Every back
        // press therefore calls the onBackPressed override below, which closes the whole screen
        // rather than stepping back through fragments.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackPressed()
            }
        })
    }

    override fun onBackPressed() {
        finish()
    }

    /**
     * Ignores the requested accessibility value and only writes a log line.
     */
    override fun setAccessibilityModeForFragments(importantForAccessibility: Int) {
        McDLog.n(TAG, "Un-used Method")
    }

    override fun getContentPageLayoutId(): Int {
        return R.layout.activity_feedback_survey_web_view
    }

    override fun getFragmentContainerId(): Int {
        return R.id.survey_container
    }

    override fun getNavigationActivity(): String {
        return "FEEDBACK"
    }
}
