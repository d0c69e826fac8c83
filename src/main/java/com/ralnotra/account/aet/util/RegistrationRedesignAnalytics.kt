/*
 * Sends the wizard's analytics through AnalyticsHelper. Page views go to trackPageName, and button
 * taps go to trackBeacon together with the page they happened on. A single lazily created instance
 * implements every screen's and view model's analytics interface, so each of them can be handed
 * the same object. Every event carries the page type "Registration", and every page name starts
 * with "Registration > ".
 */
package com.ralnotra.account.aet.util

import com.ralnotra.account.aet.fragment.LoginWizardFragment
import com.ralnotra.account.aet.fragment.RegistrationFormCheckEmailFragment
import com.ralnotra.account.aet.fragment.RegistrationFormForgotPasswordFragment
import com.ralnotra.account.aet.fragment.RegistrationFormFragment
import com.ralnotra.account.aet.fragment.RegistrationFormResetPasswordFragment
import com.ralnotra.account.aet.fragment.RegistrationFormVerificationFragment
import com.ralnotra.account.aet.fragment.RegistrationWizardForgotPasswordFragment
import com.ralnotra.account.aet.fragment.RegistrationWizardResetPasswordFragment
import com.ralnotra.account.aet.fragment.RegistrationWizardVerificationFragment
import com.ralnotra.account.aet.viewmodels.ForgotPasswordViewModel
import com.ralnotra.account.aet.viewmodels.LogInViewModel
import com.ralnotra.account.aet.viewmodels.RegistrationViewModel
import com.ralnotra.account.aet.viewmodels.ResetPasswordViewModel
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper

/**
 * The wizard's page views and button taps, sent through [AnalyticsHelper]. One instance serves
 * every screen and view model of the wizard.
 */
class RegistrationRedesignAnalytics private constructor() :
    LoginWizardFragment.LoginWizardAnalytics,
    RegistrationFormCheckEmailFragment.FormCheckEmailAnalytics,
    RegistrationFormFragment.RegistrationFormAnalytics,
    RegistrationFormForgotPasswordFragment.FormForgotPasswordAnalytics,
    RegistrationWizardForgotPasswordFragment.WizardForgotPasswordAnalytics,
    RegistrationWizardResetPasswordFragment.WizardResetPasswordAnalytics,
    RegistrationFormVerificationFragment.FormVerificationAnalytics,
    RegistrationFormResetPasswordFragment.FormResetPasswordAnalytics,
    RegistrationWizardVerificationFragment.WizardVerificationAnalytics,
    LogInViewModel.LoginAnalytics,
    ForgotPasswordViewModel.ForgotPasswordAnalytics,
    ResetPasswordViewModel.ResetPasswordAnalytics,
    RegistrationViewModel.RegistrationAnalytics {

    /**
     * Every page view is sent with the same page type, so all the wizard's pages are reported
     * under "Registration".
     */
    private fun page(name: String) = AnalyticsHelper.getInstance().trackPageName(name, PAGE_TYPE)

    /**
     * A tap is reported with its label, the page type and the page it happened on; the last
     * argument is always an empty string.
     */
    private fun tap(label: String, page: String) = AnalyticsHelper.getInstance().trackBeacon(label, PAGE_TYPE, page, "")

    override fun trackLoginFragment() = page(SIGN_IN)
    override fun trackCheckEmailFragment() = page(CHECK_EMAIL)
    override fun trackRegistrationStartingFragment() = page(SIGN_UP)
    override fun trackForgotPasswordFragment() = page(FORGOT_PASSWORD)
    override fun trackResetPasswordFragment() = page(RESET_PASSWORD)
    /**
     * The verification page view is shared by both verification interfaces, the form one and the
     * wizard one.
     */
    override fun trackVerificationFragment() = page(VERIFICATION)

    override fun trackLoginButton() = tap("Log In", SIGN_IN)
    override fun trackLoginSave() = tap("Log In Save", SIGN_IN)
    override fun trackPostLoginSave() = tap("Log In Sent", SIGN_IN)
    /**
     * The same link sits on both screens, so the flag chooses the page. For example, false reports
     * "Terms & Conditions" on "Registration > Sign Up".
     */
    override fun trackTermsAndConditionsLink(fromLoginScreen: Boolean) =
        tap("Terms & Conditions", if (fromLoginScreen) SIGN_IN else SIGN_UP)
    override fun trackForgotPasswordLink() = tap("Forgot Password", SIGN_IN)
    /**
     * The reset button sits on the forgot-password screen, so the tap is filed under that page
     * rather than under the reset-password page.
     */
    override fun trackResetPasswordButton() = tap("Reset Password", FORGOT_PASSWORD)
    override fun trackSignUpButton() = tap("Sign Up", SIGN_UP)

    companion object {
        private const val PAGE_TYPE = "Registration"
        private const val SIGN_IN = "Registration > Sign In"
        private const val SIGN_UP = "Registration > Sign Up"
        private const val CHECK_EMAIL = "Registration > Check Email"
        private const val FORGOT_PASSWORD = "Registration > Forgot Password"
        private const val RESET_PASSWORD = "Registration > Reset Password"
        private const val VERIFICATION = "Registration > Verification"

        // The private constructor and lazy make this the only instance; it is created on the first
        // getInstance call, with lazy's default synchronized initialization.
        private val shared by lazy { RegistrationRedesignAnalytics() }

        // JvmStatic lets Java callers call RegistrationRedesignAnalytics.getInstance() directly
        // instead of going through the companion.
        @JvmStatic
        fun getInstance(): RegistrationRedesignAnalytics = shared
    }
}
