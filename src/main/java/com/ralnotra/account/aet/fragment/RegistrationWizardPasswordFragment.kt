/*
 * Shows the password step of a registration wizard. onCreateView inflates a data-bound layout, and
 * onViewCreated then wires it up, so it relies on binding already being set. It gets a
 * RegistrationViewModel scoped to the activity, binds it to the layout and has the view model's
 * helper set up the password field. It also fills a disclaimer whose privacy and terms links
 * forward taps to the view model, and reveals the strength rules once the password field gains
 * focus.
 */
package com.ralnotra.account.aet.fragment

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
import com.ralnotra.account.aet.util.RegistrationRedesignAnalytics
import com.ralnotra.account.aet.util.RegistrationViewModelFactory
import com.ralnotra.account.aet.viewmodels.RegistrationViewModel
import com.ralnotra.account.databinding.FragmentRegistrationWizardPasswordBinding

class RegistrationWizardPasswordFragment : RegistrationRedesignBaseFragment() {

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentRegistrationWizardPasswordBinding
    private lateinit var viewModel: RegistrationViewModel
    private val analytics = RegistrationRedesignAnalytics.getInstance()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_registration_wizard_password,
                container,
                false
            )
        // Ties data-bound expressions to the view's lifecycle, so they update while the view
        // exists and stop when it is destroyed, not when the fragment is.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navController = NavHostFragment.findNavController(this)
        val factory =
            RegistrationViewModelFactory(
                navController,
                registrationService,
                analytics
            )
        // Scoping to the activity returns the same instance to every fragment that asks this way;
        // the factory runs only when none exists yet, otherwise its arguments are ignored.
        viewModel =
            ViewModelProvider(
                    requireActivity(),
                    factory
                )
                .get(RegistrationViewModel::class.java)
        binding.registrationViewModel = viewModel
        viewModel.getPasswordLayoutHelper()
            .setPasswordLayout(
                requireActivity(),
                binding.root,
                getString(R.string.mandatory_registration_password)
            )
        val legalDisclaimer: SpannableStringBuilder =
            buildDisclaimerText(
                object : RegistrationRedesignBaseFragment.DisclaimerTextCallback {
                    override fun onPrivacyLinkClicked() {
                        viewModel.onPrivacyLinkClicked()
                    }

                    override fun onTermsAndConditionsLinkClicked() {
                        viewModel.onTermsAndConditionsLinkClicked()
                    }
                },
                false
            )
        binding.disclaimerText.text = legalDisclaimer
        // Without this movement method the clickable spans render as links but never receive taps.
        binding.disclaimerText.movementMethod = LinkMovementMethod.getInstance()
        // Password rules are revealed once the password field gains focus
        binding.mcdPasswordId.onFocusChangeListener =
            View.OnFocusChangeListener { v: View?, hasFocus: Boolean ->
                if (hasFocus) {
                    // Visibility is only set on focus gain, so losing focus does not hide the
                    // rules again.
                    binding.passwordStrengthLayout.visibility = View.VISIBLE
                    binding.ruleHeader.visibility = View.VISIBLE
                }
            }
    }
}
