/*
 * Builds the reset-password step of the registration wizard. It inflates a data-bound layout and
 * attaches a ResetPasswordViewModel scoped to the hosting activity. It then wires focus and
 * editor-action listeners on the password fields into that view model. The view model reports
 * problems through two observed values, which the fragment turns into messages beside the
 * confirmation and verification-code inputs. All wiring sits in onViewCreated, which runs after
 * onCreateView has assigned binding, so the lateinit fields are set before use.
 */
package com.ralnotra.account.aet.fragment

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.ralnotra.account.R
import com.ralnotra.account.aet.activity.RegistrationRedesignActivity
import com.ralnotra.account.aet.util.RegistrationRedesignAnalytics
import com.ralnotra.account.aet.util.RegistrationViewModelFactory
import com.ralnotra.account.aet.viewmodels.ResetPasswordViewModel
import com.ralnotra.account.aet.viewmodels.ResetPasswordViewModel.ResetPasswordError
import com.ralnotra.account.databinding.FragmentRegistrationWizardResetPasswordBinding

class RegistrationWizardResetPasswordFragment : RegistrationRedesignBaseFragment() {
    lateinit var binding: FragmentRegistrationWizardResetPasswordBinding
    lateinit var viewModel: ResetPasswordViewModel
    val registrationAnalytics = RegistrationRedesignAnalytics.getInstance()
    /**
     * Same object as registrationAnalytics, typed as the narrow interface below; this assignment
     * compiles only because the singleton implements WizardResetPasswordAnalytics.
     */
    val resetPasswordAnalytics : WizardResetPasswordAnalytics = registrationAnalytics

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_registration_wizard_reset_password, container, false)
        // Binding to the view lifecycle lets expressions that read view-model values refresh while
        // the view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (activity is RegistrationRedesignActivity) {
            (activity as RegistrationRedesignActivity).updateToolbar()
        }
        val navController = NavHostFragment.findNavController(this)
        val viewModelFactory = RegistrationViewModelFactory(navController, registrationService, registrationAnalytics)
        // Because the provider is keyed on the activity, fragments in the same activity share one
        // ResetPasswordViewModel; activity!! throws if the fragment is not attached.
        viewModel = ViewModelProvider(activity!!, viewModelFactory).get(ResetPasswordViewModel::class.java)
        binding.resetPasswordViewModel = viewModel
        // OR-ing in the underline flag keeps the link's existing paint flags.
        binding.requestCodeLink.paintFlags = binding.requestCodeLink.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        resetPasswordAnalytics.trackResetPasswordFragment()

        viewModel.getPasswordHelper().setPasswordLayout(requireActivity(), binding.root, getString(R.string.new_password_hint))

        // Gaining focus only shows the rules; losing focus does not hide them again.
        binding.mcdPasswordId.onFocusChangeListener = View.OnFocusChangeListener { view: View, hasFocus: Boolean ->
            if (hasFocus) {
                binding.passwordRulesLayout.visibility = View.VISIBLE
                binding.ruleHeader.visibility = View.VISIBLE
            }
        }

        binding.confirmPasswordInput.onFocusChangeListener = View.OnFocusChangeListener { view: View, hasFocus: Boolean ->
            var isTextChanged = hasFocus
            viewModel.onConfirmPasswordFocusChanged(isTextChanged)
        }

        // Pressing Done reports focus as lost, as leaving the field does; returning false leaves
        // the event unconsumed, so the default Done handling still runs.
        binding.confirmPasswordInput.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                var isTextChanged = false
                viewModel.onConfirmPasswordFocusChanged(isTextChanged)
            }
            false
        }

        // A null value fails the == true test, so it clears the error just as false does.
        viewModel.confirmPasswordError.observe(viewLifecycleOwner, { hasError ->
            if (hasError == true) {
                showInputError(binding.confirmPasswordInput, binding.secondaryErrorView.errorIcon,
                        getString(R.string.error_registration_unmatched_passwords), false)
            } else {
                clearInputError(binding.confirmPasswordInput, binding.secondaryErrorView.errorIcon)
            }
        })

        viewModel.resetPasswordError.observe(viewLifecycleOwner, { resetPasswordError ->
            if (ResetPasswordError.NONE == resetPasswordError) {
                clearInputError(binding.verificationCodeInput, binding.primaryErrorView.errorIcon)
            } else {
                val requestNewCode = getString(R.string.dcs_request_new_password)
                // "%s" is filled with the request-new-code text below
                var errorText = ""
                // Each message gets a trailing " %s " slot, so format() places the
                // request-new-code text after it with a space on each side.
                when (resetPasswordError) {
                    ResetPasswordError.CODE_INVALID -> errorText = getString(R.string.dcs_error_41453) + " %s "
                    ResetPasswordError.CODE_EXPIRE -> errorText = getString(R.string.dcs_password_code_expire) + " %s "
                    ResetPasswordError.GENERIC -> errorText = getString(R.string.dcs_error_reset_password) + " %s "
                    else -> {
                    }
                }
                val finalErrorText = String.format(errorText, requestNewCode)
                showInputError(binding.verificationCodeInput, binding.primaryErrorView.errorIcon, finalErrorText, false)
            }
        })

    }

    /**
     * Narrows the analytics dependency to the single screen-tracking call made in onViewCreated.
     */
    interface WizardResetPasswordAnalytics {
        fun trackResetPasswordFragment()
    }
}
