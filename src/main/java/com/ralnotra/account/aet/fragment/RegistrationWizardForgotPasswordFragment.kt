/*
 * Shows the forgot-password step of the registration wizard and connects its data-binding layout
 * to an activity-scoped ForgotPasswordViewModel. onCreateView inflates the binding, and
 * onViewCreated then sets up the toolbar, builds or fetches the view model, binds it, and records
 * an analytics event. It also observes the view model's email-error LiveData to switch between
 * error and helper text, and pre-fills the email argument once.
 */
package com.ralnotra.account.aet.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.ralnotra.account.R
import com.ralnotra.account.aet.activity.RegistrationRedesignActivity
import com.ralnotra.account.aet.util.RegistrationRedesignAnalytics
import com.ralnotra.account.aet.util.RegistrationViewModelFactory
import com.ralnotra.account.aet.viewmodels.ForgotPasswordViewModel
import com.ralnotra.account.databinding.FragmentRegistrationWizardForgotPasswordBinding
import com.ralnotra.mcdcoreapp.common.activity.BaseActivity

// Wizard-specific Forgot Password fragment - MVVM pattern, LiveData observation
class RegistrationWizardForgotPasswordFragment : RegistrationRedesignBaseFragment() {
    
    // MARK: - Analytics
    interface WizardForgotPasswordAnalytics {
        fun trackForgotPasswordFragment()
    }
    
    val analytics: RegistrationRedesignAnalytics = RegistrationRedesignAnalytics.getInstance()
    /**
     * This assignment compiles only if RegistrationRedesignAnalytics implements
     * WizardForgotPasswordAnalytics, so both fields refer to the same singleton.
     */
    val trackingAnalytics: WizardForgotPasswordAnalytics = analytics
    
    // MARK: - Binding
    lateinit var binding: FragmentRegistrationWizardForgotPasswordBinding
    
    // MARK: - Lifecycle
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflateView(inflater, container, savedInstanceState)
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupView(view, savedInstanceState)
    }
    
    // MARK: - Private Methods
    private fun inflateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_registration_wizard_forgot_password,
            container,
            false
        )
        // Binding expressions only update from LiveData when a lifecycle owner is set, and using
        // the view's owner stops those updates when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
    
    private fun setupView(view: View, savedInstanceState: Bundle?) {
        // The base class's onViewCreated runs first, before any toolbar or view-model setup.
        super.onViewCreated(view, savedInstanceState)
        
        // Back button for navigation - use BaseActivity-based approach
        val activity = activity
        if (activity is BaseActivity) {
            activity.setToolBarLeftIcon(R.drawable.back)
        }
        
        // Configure toolbar
        if (activity is RegistrationRedesignActivity) {
            activity.updateToolbar()
        }
        
        // Get the host navController
        val navController = NavHostFragment.findNavController(this)
        
        // Get shared ViewModel
        val viewModelFactory = RegistrationViewModelFactory(
            navController,
            registrationService,
            analytics
        )
        // The view model is scoped to the activity, so fragments in the same activity share one
        // instance. The factory, with this fragment's navController, is used only when that
        // instance is first created.
        val forgotPasswordViewModel = ViewModelProvider(
            requireActivity(),
            viewModelFactory
        )[ForgotPasswordViewModel::class.java]
        
        binding.forgotPasswordViewModel = forgotPasswordViewModel
        
        // Track analytics
        trackingAnalytics.trackForgotPasswordFragment()
        
        // Observe field-level error state
        forgotPasswordViewModel.showEmailErrorState.observe(viewLifecycleOwner) { hasError ->
            applyEmailError(hasError)
        }
        
        // Pre-fill email if passed via arguments
        val email = arguments?.getString("email")
        // TextUtils.isEmpty treats null and "" alike, so a missing or blank argument leaves the
        // view model's email unchanged.
        if (!TextUtils.isEmpty(email)) {
            // Removing the argument afterwards means a recreated fragment will not overwrite what
            // the user has typed since.
            forgotPasswordViewModel.email.value = email
            // Remove the consumed email argument
            arguments?.remove("email")
        }
    }

    private fun applyEmailError(hasError: Boolean?) {
        // A null value counts as no error and falls through to the helper-text branch.
        if (hasError == true) {
            showInputError(
                binding.emailInput,
                binding.registrationErrorView.errorText,
                getString(R.string.invalid_email_message_ios),
                false
            )
            // The helper text is turned off while the error is shown and turned back on when it
            // clears.
            binding.inputLayout.isHelperTextEnabled = false
        } else {
            clearInputError(binding.emailInput, binding.registrationErrorView.errorText)
            binding.inputLayout.helperText = getString(R.string.registration_email_helper)
            binding.inputLayout.isHelperTextEnabled = true
        }
    }
}
