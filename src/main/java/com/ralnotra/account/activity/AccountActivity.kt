package com.ralnotra.account.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.ralnotra.account.R
import com.ralnotra.account.fragment.AccountFragment
import com.ralnotra.account.listener.LoyaltyPreferenceToggleListener
import com.ralnotra.account.viewmodels.AccountActivityViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * The signed-in customer's account: hosts the account screen and its sub-screens (details,
 * preferences, privacy). A change of the loyalty toggle is sent with the profile.
 */
@AndroidEntryPoint
class AccountActivity : Hilt_AccountActivity(), LoyaltyPreferenceToggleListener {

    private var emailChanged = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showBottomNavigation(false)
        if (savedInstanceState == null) {
            replaceFragment(AccountFragment(), null, AccountFragment::class.java.simpleName, 0, 0, 0, 0)
        }
    }

    /** Set when the customer changed the e-mail address, so the details screen refreshes it. */
    fun setEmailChanged(changed: Boolean) {
        emailChanged = changed
    }

    fun isEmailChanged(): Boolean = emailChanged

    override fun onLoyaltyPreferenceToggled(isOptedIn: Boolean) {
        ViewModelProvider(this).get(AccountActivityViewModel::class.java).updateSubscriptionsAndProfile(isOptedIn)
    }

    override fun setAccessibilityModeForFragments(importantForAccessibility: Int) {
        findViewById<android.view.View>(getFragmentContainerId())?.importantForAccessibility = importantForAccessibility
    }

    override fun getContentPageLayoutId(): Int = R.layout.activity_account

    override fun getFragmentContainerId(): Int = R.id.account_container

    override fun getNavigationActivity(): String = "ACCOUNT"
}
