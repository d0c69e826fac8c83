/*
 * Shows the forgot-password form of registration. onViewCreated sets the toolbar to a back icon,
 * builds an activity-scoped ForgotPasswordViewModel through RegistrationViewModelFactory, binds it
 * to the layout and tracks the screen. The view model's showEmailErrorState switches the email
 * field between an error message and its helper text. An "email" argument, if present and
 * non-empty, fills the view model's email and is then removed from the arguments.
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
import com.ralnotra.account.databinding.FragmentRegistrationFormForgotPasswordBinding
import com.ralnotra.mcdcoreapp.common.activity.BaseActivity

class RegistrationFormForgotPasswordFragment : RegistrationRedesignBaseFragment() {

    lateinit var binding: FragmentRegistrationFormForgotPasswordBinding
    val analytics = RegistrationRedesignAnalytics.getInstance()
    val formAnalytics: FormForgotPasswordAnalytics = analytics

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_registration_form_forgot_password,
            container,
            false
        )
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (activity is BaseActivity) {
            (activity as BaseActivity).setToolBarLeftIcon(R.drawable.back)
        }

        // RegistrationRedesignActivity is the only activity type given an extra toolbar refresh
        // here.
        if (activity is RegistrationRedesignActivity) {
            (activity as RegistrationRedesignActivity).updateToolbar()
        }

        val navController = NavHostFragment.findNavController(this)
        val viewModelFactory = RegistrationViewModelFactory(navController, registrationService, analytics)
        // The provider is scoped to the activity, so the view model and its email value outlive
        // this fragment's view. activity!! throws if the fragment is not attached.
        val viewModel = ViewModelProvider(activity!!, viewModelFactory)
            .get(ForgotPasswordViewModel::class.java)
        binding.setForgotPasswordViewModel(viewModel)

        formAnalytics.trackForgotPasswordFragment()

        viewModel.showEmailErrorState.observe(viewLifecycleOwner) { onEmailValidationChanged(it) }

        // The argument is removed after use, so a later onViewCreated on the same fragment does
        // not reset the email held in the shared view model. An empty string is ignored and left
        // in the bundle.
        getArguments()?.let { bundle ->
            bundle.getString("email")?.let { email ->
                if (!TextUtils.isEmpty(email)) {
                    viewModel.email.value = email
                    bundle.remove("email")
                }
            }
        }

    }

    interface FormForgotPasswordAnalytics {
        fun trackForgotPasswordFragment()
    }

    private fun onEmailValidationChanged(hasError: Boolean?) {
        // A null state counts as no error. While the error shows, the helper text is switched off
        // so the two are not displayed together.
        if (hasError != null && hasError){
            showInputError(binding.emailInput, binding.emailErrorView.errorText, getString(R.string.invalid_email_message_ios), false)
            binding.emailInputLayout.isHelperTextEnabled = false
        }
        else{
            // The helper text is set again before it is re-enabled, so the field returns to its
            // normal hint after an error is cleared.
            clearInputError(binding.emailInput, binding.emailErrorView.errorText)
            // set the helper text again
            binding.emailInputLayout.helperText = getString(R.string.registration_email_helper)
            binding.emailInputLayout.isHelperTextEnabled = true
        }
    }


}
