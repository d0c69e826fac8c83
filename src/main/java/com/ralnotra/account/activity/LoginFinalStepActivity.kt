package com.ralnotra.account.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.ralnotra.account.R
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper

/**
 * The last step of a sign-in ("LOGIN_FINAL_STEP"): opened when the sign-in found no store nearby
 * or the terms were accepted in the one-final-step flow. It says that the customer is signed in,
 * and Continue opens the home screen.
 */
class LoginFinalStepActivity : McDBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showBottomNavigation(false)
        findViewById<View>(R.id.login_final_step_continue).setOnClickListener {
            val home = Intent(this, DataSourceHelper.getActivityFactory().getActivityClass("HOME"))
            home.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(home)
            finish()
        }
    }

    override fun setAccessibilityModeForFragments(accessibilityImportance: Int) {
        McDLog.debug("LoginFinalStepActivity", "Un-used Method")
    }

    override fun getContentPageLayoutId(): Int {
        return R.layout.activity_login_final_step
    }

    override fun getFragmentContainerId(): Int {
        return R.id.login_final_step_container
    }

    override fun getNavigationActivity(): String {
        return "LOGIN_FINAL_STEP"
    }
}
