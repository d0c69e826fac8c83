/*
 * Shows the registration form step where the user's email is checked, backed by a LogInViewModel
 * whose factory receives this fragment's NavController, the registration service and the shared
 * analytics. The layout is inflated in onCreateView, and everything else is wired in
 * onViewCreated, which relies on the binding already being assigned. Email validity flows from the
 * view model's LiveData into the shared error view, focus loss on the email field notifies the
 * view model, and disclaimer link taps are forwarded to it.
 */
package com.ralnotra.account.aet.fragment

import android.graphics.Paint
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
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
import com.ralnotra.account.aet.viewmodels.LogInViewModel
import com.ralnotra.account.databinding.FragmentRegistrationFormVerificationBinding
import com.ralnotra.mcdcoreapp.common.activity.BaseActivity

class RegistrationFormVerificationFragment : RegistrationRedesignBaseFragment() {
    private lateinit var viewModel: LogInViewModel
    private lateinit var binding: FragmentRegistrationFormVerificationBinding
    private val analytics = RegistrationRedesignAnalytics.getInstance()
    /**
     * The same singleton analytics object, viewed through the nested interface so this fragment
     * depends only on the one tracking call it makes.
     */
    private val formAnalytics: FormVerificationAnalytics = analytics

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_registration_form_verification, container, false)
        // Binding to the view lifecycle lets LiveData expressions in the layout update while the
        // view exists and stop when it is destroyed, even if the fragment instance lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (activity is BaseActivity) {
            (activity as BaseActivity).setToolBarLeftIcon(R.drawable.close)
        }
        (activity as? RegistrationRedesignActivity)?.updateToolbar()

        val navController = NavHostFragment.findNavController(this)
        val factory = RegistrationViewModelFactory(navController, registrationService, analytics)
        // Scoped to this fragment, so an existing instance is reused across recreation and the
        // factory only runs when none exists yet.
        viewModel = ViewModelProvider(this, factory).get(LogInViewModel::class.java)
        binding.logInViewModel = viewModel

        // The underline flag is added to the existing paint flags.
        binding.forgotPasswordLink.paintFlags = binding.forgotPasswordLink.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        formAnalytics.trackVerificationFragment()

        // A true value shows the invalid-email message; false or null clears it, so the error only
        // appears after the view model flags it.
        viewModel.emailErrorData.observe(viewLifecycleOwner) { isInvalid ->
            if (isInvalid == true) {
                showInputError(
                    binding.emailInputRegistration,
                    binding.registrationErrorView.errorText,
                    getString(R.string.invalid_email_message_ios),
                    false
                )
            } else {
                clearInputError(binding.emailInputRegistration, binding.registrationErrorView.errorText)
            }
        }
        // Only focus loss is reported, so the email is not flagged while the user is still typing.
        binding.emailInputRegistration.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                viewModel.onEmailFocusLost()
            }
        }
        val disclaimerText: SpannableStringBuilder = buildDisclaimerText(object : RegistrationRedesignBaseFragment.DisclaimerTextCallback {
            override fun onPrivacyLinkClicked() {
                viewModel.onPrivacyLinkClicked()
            }

            override fun onTermsAndConditionsLinkClicked() {
                viewModel.onTermsAndConditionsLinkClicked()
            }
        }, true)
        binding.disclaimerText.text = disclaimerText
        // Without this movement method the clickable spans in the disclaimer would not receive
        // taps.
        binding.disclaimerText.movementMethod = LinkMovementMethod.getInstance()
    }

    interface FormVerificationAnalytics {
        fun trackVerificationFragment()
    }
}
