/*
 * Hosts the sign-up flow: onCreate puts RegistrationFragment into the container, sets up the
 * toolbar and builds the account authenticator that successfulRegistration later forwards to.
 * System back events pass through the dispatcher callback into onBackPressed. It lets a web
 * fragment step back in its own history, otherwise pops the back stack or finishes, and then sends
 * a back beacon unless the top entry is the terms or privacy page or the shared skip flag is set.
 * For accessibility, the toolbar back button starts hidden and can be restored after a delay.
 */
package com.ralnotra.account.activity

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import com.ralnotra.account.R
import com.ralnotra.account.fragment.RegistrationFragment
import com.ralnotra.account.util.AccountAuthenticatorImplementation
import com.ralnotra.androidsdk.account.network.model.request.registration.RegistrationInfo
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.fragment.McDWebFragment
import com.ralnotra.mcdcoreapp.common.interfaces.TermsAndConditionFragmentCallback
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.view.AccountAuthenticationView
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

open class RegistrationActivity : SocialAuthenticationActivity(), TermsAndConditionFragmentCallback {
    override fun onBackPressed() {
        // An empty back stack means registration is the last screen, so the activity closes
        // instead.
        if (supportFragmentManager.backStackEntryCount > 0) {
            val fragment = supportFragmentManager.findFragmentById(getFragmentContainerId())
            // Let the web page navigate back first when it can
            if (fragment is McDWebFragment) {
                if (fragment.canGoBackInWebView()) {
                    fragment.goBack()
                    return
                }
            }
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
        // popBackStack is asynchronous, so the entry just popped is still counted here; the check
        // therefore sees the page being left.
        if (!backPressedFromTncOrPrivacy() && !AppCoreConstants.skipBackTracking) {
            AnalyticsHelper.getInstance().trackBeacon(
                "Back",
                null,
                "Global > Navigation",
                "4"
            )
        }
        // Clears the flag so it suppresses only one beacon. The web-history path returns early and
        // leaves the flag set.
        AppCoreConstants.skipBackTracking = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (AccessibilityUtil.isAccessibilityForThisViewEnabled(toolBarBackBtn)) {
            AccessibilityUtil.setImportantForAccessibilityNo(toolBarBackBtn)
        }
        AnalyticsHelper.getInstance().setContentData("Register", null, null, null)
        replaceFragment(RegistrationFragment(), null, "RegistrationFragment", 0, 0, 0, 0)
        showHideArchusIcon(true)
        showToolBar()
        hideCloseButton()
        showToolbarSeperator(false)
        // Must be assigned here, before successfulRegistration can run, because that method calls
        // through this field.
        accountAuthenticator = AccountAuthenticatorImplementation()
        val accountAuthenticationView = AccountAuthenticationView(this, accountAuthenticator)
        accountAuthenticator.init(this, accountAuthenticationView, null)

        // With the callback enabled from the start, every dispatcher back event runs the same
        // logic as onBackPressed above.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    this@RegistrationActivity.onBackPressed()
                }
            }
        )
    }

    override fun onPostResume() {
        super.onPostResume()

        mArchusView.isFocusable = true
        // Gives the title view a sign-up label and focus, so screen readers announce the page on
        // resume.
        mArchusView.contentDescription = getString(com.ralnotra.account.R.string.sign_up)
        AccessibilityUtil.requestFocusIfAccessibilitySettingEnabled(mArchusView, null)
        setShouldTrackPage(false)
    }

    override fun setToolbarBackCloseImportantForAccessibility(isImportantForAccessibility: Boolean) {
        if (isImportantForAccessibility) {
            AccessibilityUtil.setImportantForAccessibilityYes(toolBarBackBtn)
            AccessibilityUtil.setImportantForAccessibilityYes(toolBarCloseBtn)
        } else {
            AccessibilityUtil.setImportantForAccessibilityNo(toolBarBackBtn)
            AccessibilityUtil.setImportantForAccessibilityNo(toolBarCloseBtn)
        }
    }

    /** Whether the top back stack entry is the terms or the privacy page. */
    fun backPressedFromTncOrPrivacy(): Boolean {
        // Only the top entry is checked because the loop body returns on its first pass. An empty
        // stack gives i = -1, so the loop is skipped and the result is false. For example, with
        // stack [A, "terms_fragment"], i = 1 matches without regard to case and returns true.
        val count = supportFragmentManager.backStackEntryCount
        var i = count - 1
        while (i >= 0) {
            val backStackName = supportFragmentManager.getBackStackEntryAt(i).name
            return !AppCoreUtils.isEmpty(backStackName) &&
                    (backStackName.equals("TERMS_FRAGMENT", ignoreCase = true)
                            || backStackName.equals("PRIVACY_FRAGMENT", ignoreCase = true))
        }
        return false
    }

    override fun getNavigationActivity(): String {
        return "REGISTRATION"
    }

    override fun getContentPageLayoutId(): Int {
        return com.ralnotra.account.R.layout.activity_registration
    }

    override fun getFragmentContainerId(): Int {
        return com.ralnotra.account.R.id.container
    }

    override fun onFragmentOpen(isOpen: Boolean) {
        // The close button is hidden while a fragment reports itself open and shown again when it
        // closes.
        if (isOpen) {
            hideCloseButton()
        } else {
            showCloseButton()
        }
    }

    override fun getEventLabel(): String {
        return "Accounts > Registration"
    }

    override fun getBeaconId(): String {
        return "22"
    }

    override fun setBackCloseButtonAccessibilityYesAfterDelay() {
        val runnable: Runnable = Runnable {
            runOnUiThread {
                // The delay can outlast the activity, so views are not touched once it is
                // finishing or destroyed.
                if (!isFinishing && !isDestroyed) {
                    setToolbarBackCloseImportantForAccessibility(true)
                }
            }
        }

        val scheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
        // Waits 1 second on a background thread, then updates the views on the main thread
        scheduledExecutorService.schedule(runnable, 1, TimeUnit.SECONDS)
        // shutdown still lets the already scheduled delayed task run by default, then lets the
        // single thread end.
        scheduledExecutorService.shutdown()
    }

    open fun successfulRegistration(registrationInfo: RegistrationInfo?) {
        // Forwards to the authenticator set up in onCreate.
        accountAuthenticator.successfulRegistration(registrationInfo)
    }
}
