package com.ralnotra.account.activity

import android.content.Intent
import android.os.Bundle
import com.ralnotra.account.R
import com.ralnotra.account.datasource.AccountDataSourceConnector
import com.ralnotra.account.fragment.TermsAndConditionsFragment
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcduikit.widget.util.AlertType

/**
 * Asks the customer to accept new terms and conditions. When they are accepted the screen closes
 * with RESULT_OK and the sign-in type ("loginType") that it was opened with, so the opener can
 * finish the sign-in.
 */
class TermsAndConditionsActivity : McDBaseActivity(), TermsAndConditionsFragment.TermsAndConditionsAcceptanceListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showBottomNavigation(false)
        if (savedInstanceState == null) {
            val fragment = TermsAndConditionsFragment()
            fragment.arguments = intent.extras
            replaceFragment(fragment, null, TermsAndConditionsFragment::class.java.simpleName, 0, 0, 0, 0)
        }
    }

    override fun onAcceptanceSucceeded(loginType: AppCoreConstants.LoginType?) {
        val result = Intent()
        result.putExtra("loginType", loginType ?: AppCoreConstants.LoginType.NONE)
        setResult(RESULT_OK, result)
        finish()
    }

    /** The acceptance could not be sent: the error shows, and the terms stay open to accept again. */
    override fun onAcceptanceFailed(exception: McDException) {
        showErrorNotification(AccountDataSourceConnector.getInstance().getLocalizedMessage(exception), false, true, AlertType.ERROR)
    }

    override fun setAccessibilityModeForFragments(importantForAccessibility: Int) {
        findViewById<android.view.View>(getFragmentContainerId())?.importantForAccessibility = importantForAccessibility
    }

    override fun getContentPageLayoutId(): Int = R.layout.activity_terms_and_conditions

    override fun getFragmentContainerId(): Int = R.id.terms_container

    override fun getNavigationActivity(): String = "TERMS_AND_CONDITIONS"
}
