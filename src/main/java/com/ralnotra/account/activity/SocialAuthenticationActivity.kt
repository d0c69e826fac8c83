package com.ralnotra.account.activity

import android.content.Intent
import android.os.Bundle
import com.ralnotra.account.util.AccountAuthenticatorImplementation
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.interfaces.SocialLoginCallback

/**
 * Base of the screens that sign in or register (password reset, registration). The subclass
 * creates the authenticator in onCreate; the new terms that a sign-in asks for open for a result,
 * and their acceptance finishes the sign-in.
 */
abstract class SocialAuthenticationActivity : McDBaseActivity(), SocialLoginCallback {

    lateinit var accountAuthenticator: AccountAuthenticatorImplementation

    override fun launchTermsAndConditions(bundle: Bundle?) {
        val intent = Intent(this, TermsAndConditionsActivity::class.java)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivityForResult(intent, TERMS_REQUEST_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (!::accountAuthenticator.isInitialized) {
            return
        }
        if (requestCode == TERMS_REQUEST_CODE && resultCode == RESULT_OK) {
            accountAuthenticator.finishLoginSuccessfully()
        } else {
            accountAuthenticator.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onDestroy() {
        if (::accountAuthenticator.isInitialized) {
            accountAuthenticator.cleanUp()
        }
        super.onDestroy()
    }

    override fun setAccessibilityModeForFragments(importantForAccessibility: Int) {
        findViewById<android.view.View>(getFragmentContainerId())?.importantForAccessibility = importantForAccessibility
    }

    companion object {
        const val TERMS_REQUEST_CODE = 12
    }
}
