/*
 * Hosts the sign-in and registration wizard in a NavHostFragment whose graph is built in code on
 * the first create, with the intent's extras as the start screen's arguments. The activity acts as
 * the wizard's RegistrationService. It owns one authenticator for its whole life and sends the
 * screens' notifications and loading messages through the base activity's error notification and
 * activity indicator. Fixed Message values become localized strings through messageText.
 */
package com.ralnotra.account.aet.activity

import android.os.Bundle
import android.view.View
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import com.ralnotra.account.aet.fragment.LoginWizardFragment
import com.ralnotra.account.aet.fragment.RegistrationFormCheckEmailFragment
import com.ralnotra.account.aet.fragment.RegistrationFormFragment
import com.ralnotra.account.aet.fragment.RegistrationWizardForgotPasswordFragment
import com.ralnotra.account.aet.fragment.RegistrationWizardResetPasswordFragment
import com.ralnotra.mcdcoreapp.common.fragment.McDWebFragmentHideHeaderFooter
import com.ralnotra.account.R
import com.ralnotra.account.aet.util.RegistrationService
import com.ralnotra.account.util.AccountAuthenticatorImplementation
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcduikit.widget.util.AlertType

/**
 * Hosts the sign-in and registration wizard: its screens run in a navigation host whose graph
 * starts at the sign-in screen. The activity serves them
 * as their [RegistrationService].
 */
class RegistrationRedesignActivity : McDBaseActivity(), RegistrationService {

    /**
     * Created along with the activity, so every screen of the wizard shares this one authenticator
     * for as long as the activity lives.
     */
    override val accountAuthenticator: AccountAuthenticatorImplementation = AccountAuthenticatorImplementation()

    override val activityNotificationContainer: View?
        get() = notificationContainer

    override fun getContentPageLayoutId(): Int = R.layout.activity_registration_redesign

    override fun getFragmentContainerId(): Int = R.id.registrationRedesignNavHost

    override fun getNavigationActivity(): String = "REGISTRATION_REDESIGN_ACTIVITY"

    /**
     * Reaches the nav host's root view through the fragment manager; before the host has a view,
     * the safe calls make this do nothing.
     */
    override fun setAccessibilityModeForFragments(importantForAccessibility: Int) {
        supportFragmentManager.findFragmentById(R.id.registrationRedesignNavHost)?.view?.importantForAccessibility =
            importantForAccessibility
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The graph is built only on a first create, because on recreation the fragment manager
        // restores the host together with its back stack.
        if (savedInstanceState == null) {
            val host = NavHostFragment()
            // commitNow attaches the host at once, so its navController can be read on the next
            // line; setPrimaryNavigationFragment routes the system Back to the wizard's own back
            // stack.
            supportFragmentManager.beginTransaction()
                .replace(R.id.registrationRedesignNavHost, host)
                .setPrimaryNavigationFragment(host)
                .commitNow()
            val navController = host.navController
            // The graph starts at the sign-in screen and lists every destination the view models
            // navigate to, including the web page used for the legal links.
            navController.setGraph(navController.createGraph(R.id.registrationRedesignGraph, R.id.loginWizardFragment) {
                fragment<LoginWizardFragment>(R.id.loginWizardFragment)
                fragment<RegistrationWizardForgotPasswordFragment>(R.id.registrationWizardForgotPasswordFragment)
                fragment<RegistrationWizardResetPasswordFragment>(R.id.registrationWizardResetPasswordFragment)
                fragment<RegistrationFormFragment>(R.id.registrationFormFragment)
                fragment<RegistrationFormCheckEmailFragment>(R.id.registrationFormCheckEmailFragment)
                fragment<McDWebFragmentHideHeaderFooter>(R.id.registrationWebFragment)
            }, intent.extras)
        }
    }

    /** Shows the toolbar over the wizard's screens; each screen sets its own left icon. */
    fun updateToolbar() {
        showToolBar()
    }

    /**
     * For the fixed messages: the text comes from messageText, and the alert has no error details.
     */
    override fun showNotification(message: RegistrationService.Message, rightArrowVisible: Boolean, errorIconVisible: Boolean, alertType: AlertType) {
        showErrorNotification(messageText(message), rightArrowVisible, errorIconVisible, alertType)
    }

    /**
     * For free text, such as a server error, which may come with the exception that caused it.
     */
    override fun showNotification(message: String?, rightArrowVisible: Boolean, errorIconVisible: Boolean,
                                  errorDetails: McDException?, alertType: AlertType) {
        showErrorNotification(message, rightArrowVisible, errorIconVisible, errorDetails, alertType)
    }

    /** The screen the wizard returns to is shown in this same activity, so the notification stays here. */
    override fun showNotificationInPrevFragment(message: String?, rightArrowVisible: Boolean, errorIconVisible: Boolean, alertType: AlertType) {
        showErrorNotification(message, rightArrowVisible, errorIconVisible, alertType)
    }

    override fun showLoadingIndicator(message: RegistrationService.Message) {
        AppDialogUtilsExtended.startActivityIndicator(this, messageText(message))
    }

    /**
     * Subscribes with empty handlers, so the caller hears nothing of the sign-out's success or
     * failure.
     */
    override fun logoutUser() {
        accountAuthenticator.logoutUser().subscribe({}, {})
    }

    /**
     * The when covers every Message value with no else branch, so a new Message value will not
     * compile until it is given a string here.
     */
    private fun messageText(message: RegistrationService.Message): String = getString(
        when (message) {
            RegistrationService.Message.LOADING -> R.string.loading
            RegistrationService.Message.GENERATING_TEMP_PASSWORD -> R.string.generating_password
            RegistrationService.Message.RESEND_EMAIL_SUCCESS -> R.string.registration_resend_email_success
            RegistrationService.Message.RESET_PASSWORD_NOT_ALLOWED -> R.string.dcs_error_11938
            RegistrationService.Message.RECORD_DOES_NOT_EXIST -> R.string.dcs_error_11954
            RegistrationService.Message.NO_ACCOUNT_FOUND -> R.string.dcs_error_31640
        }
    )
}
