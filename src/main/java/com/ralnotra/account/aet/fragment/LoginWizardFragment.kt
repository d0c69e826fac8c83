/*
 * Builds the login step of the registration flow and wires it to a LogInViewModel. onCreateView
 * inflates the data-bound layout first, and onViewCreated then creates the view model from the
 * navigation controller and the host activity. It passes any error message from the arguments to
 * the view model and observes the view model's social-channel and email-error data to update the
 * screen. Disclaimer link taps and email focus changes go back to the view model. The binding must
 * exist before onViewCreated runs, and the view model must exist before handleBundle and the
 * observers use it.
 */
package com.ralnotra.account.aet.fragment

import android.graphics.Paint
import android.os.Bundle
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
import com.ralnotra.account.aet.util.RegistrationService
import com.ralnotra.account.aet.util.RegistrationViewModelFactory
import com.ralnotra.account.aet.viewmodels.LogInViewModel
import com.ralnotra.account.databinding.FragmentLoginWizardBinding
import com.ralnotra.mcdcoreapp.common.activity.BaseActivity
import com.ralnotra.mcdcoreapp.common.model.SocialChannelConfig

class LoginWizardFragment : RegistrationRedesignBaseFragment() {

	private lateinit var viewModel: LogInViewModel
	private val registrationAnalytics: RegistrationRedesignAnalytics = RegistrationRedesignAnalytics.getInstance()
	/**
	 * This is the same object as registrationAnalytics, seen through the nested
	 * LoginWizardAnalytics interface, so RegistrationRedesignAnalytics has to implement that
	 * interface.
	 */
	private val loginAnalytics: LoginWizardAnalytics = registrationAnalytics
    private lateinit var binding: FragmentLoginWizardBinding

	private fun onSocialChannelsChanged(socialChannelConfigs: Array<SocialChannelConfig?>?) {
		this.setSocialChannels(socialChannelConfigs, binding.contentContainer, true)
	}

	private fun onEmailErrorChanged(emailError: Boolean?) {
		// emailError is nullable, and null is handled like false, so the error is cleared.
		if (emailError == true) {
			showInputError(
				binding.emailInputRegistration,
				binding.registrationErrorView.errorText, getString(R.string.invalid_email_message_ios), false)
		} else {
			clearInputError(binding.emailInputRegistration, binding.registrationErrorView.errorText)
		}
	}

	private fun onEmailFocusChanged(view: View, hasFocus: Boolean) {
		viewModel.onEmailFocusChanged(hasFocus)
	}

	private fun handleBundle() {
		// Without arguments the view model gets no message call. With arguments but no
		// "ERROR_MESSAGE" key, getString returns null and that null is passed on.
		val arguments = arguments ?: return
		val errorMessage = arguments.getString("ERROR_MESSAGE")
		viewModel.onMessageReceived(errorMessage)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		binding =
			DataBindingUtil.inflate(inflater, R.layout.fragment_login_wizard, container, false)
        // LiveData bound in the layout then follows the view's lifecycle, not the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		(activity as? BaseActivity)?.let {
            it.setToolBarLeftIcon(R.drawable.close)
            it.showToolBar()
		}
		if (activity is RegistrationRedesignActivity) {
			(activity as RegistrationRedesignActivity).updateToolbar()
		}

		val navController = NavHostFragment.findNavController(this)
		// The host activity must implement RegistrationService, or this cast throws
		// ClassCastException.
		val factory = RegistrationViewModelFactory(navController, activity as RegistrationService, registrationAnalytics)
		// Scoped to this fragment, so the same instance comes back after a configuration change,
		// and the factory is used only when none exists yet.
		viewModel = ViewModelProvider(this, factory).get(LogInViewModel::class.java)
		binding.logInViewModel = viewModel

		handleBundle()

		loginAnalytics.trackLoginFragment()

		// Observing with viewLifecycleOwner stops updates when the view is destroyed and avoids
		// duplicate observers when it is recreated.
		viewModel.socialChannelsData.observe(viewLifecycleOwner, { this.onSocialChannelsChanged(it) })
		viewModel.emailErrorData.observe(viewLifecycleOwner, { this.onEmailErrorChanged(it) })

		val registrationDisclaimerCallback =  object : DisclaimerTextCallback {
            override fun onPrivacyLinkClicked() {
                viewModel.onPrivacyLinkClicked()
			}

            override fun onTermsAndConditionsLinkClicked() {
                viewModel.onTermsAndConditionsLinkClicked()
			}
		}

		binding.disclaimerText.text = buildDisclaimerText(registrationDisclaimerCallback, true)
		// Without LinkMovementMethod the clickable spans in the disclaimer text would not react to
		// taps.
		binding.disclaimerText.movementMethod = LinkMovementMethod.getInstance()

		// OR-ing keeps the existing paint flags and only adds the underline.
		binding.forgotPasswordLink.setPaintFlags(binding.forgotPasswordLink.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)

		// Only hasFocus reaches the view model, because onEmailFocusChanged ignores the view.
		binding.emailInputRegistration.setOnFocusChangeListener { view, hasFocus ->
			onEmailFocusChanged(view, hasFocus)
		}
	}

    interface LoginWizardAnalytics {
		fun trackLoginFragment()
	}
}
