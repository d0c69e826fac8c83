/*
 * Creates the wizard's view models for ViewModelProvider. Each one gets the same navigation
 * object, which implements every view model's navigation interface over the supplied
 * NavController; most also get the host service and the analytics. Navigation moves between the
 * wizard's graph destinations. It pops back to the sign-in screen once a password is reset or the
 * check-email screen closes, and it opens the legal pages in the graph's web destination.
 */
package com.ralnotra.account.aet.util

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import com.ralnotra.account.R
import com.ralnotra.account.aet.viewmodels.CheckEmailViewModel
import com.ralnotra.account.aet.viewmodels.ForgotPasswordViewModel
import com.ralnotra.account.aet.viewmodels.LogInViewModel
import com.ralnotra.account.aet.viewmodels.RegistrationViewModel
import com.ralnotra.account.aet.viewmodels.ResetPasswordViewModel
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.fragment.McDWebFragmentHideHeaderFooter
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager

/**
 * Makes the wizard's view models, each with its navigation over the wizard's [NavController], the
 * host [RegistrationService] and the shared [RegistrationRedesignAnalytics].
 */
class RegistrationViewModelFactory(
    private val navController: NavController,
    private val registrationService: RegistrationService,
    private val analytics: RegistrationRedesignAnalytics
) : ViewModelProvider.Factory {

    /**
     * Each branch builds exactly the class it matched, so the unchecked cast to T holds; any other
     * class throws IllegalArgumentException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
        LogInViewModel::class.java -> LogInViewModel(navigation, registrationService, analytics)
        ForgotPasswordViewModel::class.java -> ForgotPasswordViewModel(navigation, registrationService, analytics)
        ResetPasswordViewModel::class.java -> ResetPasswordViewModel(navigation, registrationService, analytics)
        RegistrationViewModel::class.java -> RegistrationViewModel(navigation, registrationService, analytics)
        // The check-email screen only navigates, so its view model gets no service or analytics.
        CheckEmailViewModel::class.java -> CheckEmailViewModel(navigation)
        else -> throw IllegalArgumentException("Unknown view model $modelClass")
    } as T

    /**
     * Although it is declared below create, this property is set at construction, so it is ready
     * before any view model is created.
     */
    private val navigation = object : LogInViewModel.LoginNavigation,
        ForgotPasswordViewModel.ForgotPasswordNavigation,
        ResetPasswordViewModel.ResetPasswordNavigation,
        RegistrationViewModel.RegistrationNavigation,
        CheckEmailViewModel.CheckEmailNavigation {

        override fun navigateToPrivacyLink() = openWebPage("urls.privacy_policy")

        override fun navigateToTermsAndConditionsLink() = openWebPage("urls.terms_and_conditions")

        override fun navigateToForgotPasswordScreen(emailID: String?) {
            // The address can be null, in which case the forgot-password screen receives a null
            // "email" argument.
            navController.navigate(R.id.registrationWizardForgotPasswordFragment, Bundle().apply { putString("email", emailID) })
        }

        override fun navigateToResetPasswordScreen() {
            navController.navigate(R.id.registrationWizardResetPasswordFragment)
        }

        /** Back to the sign-in screen, where the new password is used. */
        override fun onPasswordReset() {
            // inclusive is false, so every screen above the sign-in screen is removed and the
            // sign-in screen itself stays.
            navController.popBackStack(R.id.loginWizardFragment, false)
        }

        override fun navigateToCheckEmail() {
            navController.navigate(R.id.registrationFormCheckEmailFragment)
        }

        override fun openEmailApp(): Boolean {
            // FLAG_ACTIVITY_NEW_TASK is needed because the start goes through the application
            // context, not an activity.
            val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_EMAIL)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            return try {
                ApplicationContext.getAppContext().startActivity(intent)
                true
            } catch (e: ActivityNotFoundException) {
                false
            }
        }

        override fun closeCheckEmail() {
            navController.popBackStack(R.id.loginWizardFragment, false)
        }

        override fun navigateBack() {
            navController.popBackStack()
        }

        private fun openWebPage(urlKey: String) {
            // The fragment is built only for its arguments, which carry the configured URL and
            // both flags; the navigation then creates its own web fragment from them.
            val page = McDWebFragmentHideHeaderFooter.newInstance(
                AppConfigurationManager.getConfiguration().getStringForKey(urlKey), true, true)
            navController.navigate(R.id.registrationWebFragment, page.arguments)
        }
    }
}
