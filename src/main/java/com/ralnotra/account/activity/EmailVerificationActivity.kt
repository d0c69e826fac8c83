/*
 * Shows EmailVerificationFragment full screen, with the bottom navigation and toolbar hidden, and
 * passes it the launching intent's extras as its arguments. The fragment is added only on a first
 * create, because after recreation the fragment manager restores it with those same arguments.
 */
package com.ralnotra.account.activity

import android.os.Bundle
import com.ralnotra.account.R
import com.ralnotra.account.fragment.EmailVerificationFragment
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity

/**
 * Tells the customer to confirm the e-mail address ("email" extra) from the mail just sent.
 */
class EmailVerificationActivity : McDBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showBottomNavigation(false)
        hideToolBar()
        if (savedInstanceState == null) {
            val fragment = EmailVerificationFragment()
            fragment.arguments = intent.extras
            replaceFragment(fragment, null, EmailVerificationFragment::class.java.simpleName, 0, 0, 0, 0)
        }
    }

    /**
     * Sets the accessibility importance of the fragment container found through
     * getFragmentContainerId; the safe call makes this do nothing if the layout lacks that view.
     */
    override fun setAccessibilityModeForFragments(importantForAccessibility: Int) {
        findViewById<android.view.View>(getFragmentContainerId())?.importantForAccessibility = importantForAccessibility
    }

    override fun getContentPageLayoutId(): Int = R.layout.activity_email_verification

    override fun getFragmentContainerId(): Int = R.id.email_verification_container

    override fun getNavigationActivity(): String = "EMAIL_VERIFICATION"
}
