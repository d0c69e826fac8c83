/*
 * Builds the account registration form screen and keeps it in step with a RegistrationViewModel.
 * onCreateView inflates the data-bound layout. onViewCreated adjusts the host toolbar, gets the
 * activity-scoped view model and calls setUpViews, which wires focus listeners, length filters,
 * LiveData observers and the disclaimer links. The view model's invalid flags and social channel
 * list flow into the error views, while focus changes and link taps flow back into the view model.
 * Each method builds an AspectJ join point from a static part made once in the companion, does its
 * work, then reports that join point to the telemetry manager.
 */
package com.ralnotra.account.aet.fragment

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
import com.ralnotra.account.aet.util.RegistrationViewModelFactory
import com.ralnotra.account.aet.viewmodels.RegistrationViewModel
import com.ralnotra.account.aop.AspectLogging
import com.ralnotra.account.databinding.FragmentRegistrationFormFlowBinding
import com.ralnotra.account.util.AccountHelperExtended
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.common.activity.BaseActivity
import com.ralnotra.mcdcoreapp.common.model.SocialChannelConfig
import com.ralnotra.mcdglobaltelemetry.GTManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

/**
 * binding and viewModel are lateinit, so onCreateView must run before onViewCreated, and
 * onViewCreated must assign viewModel before setUpViews or any observer touches it.
 */
class RegistrationFormFragment : RegistrationRedesignBaseFragment() {

    companion object {
        /**
         * Static join point parts, one per instrumented method, shared by every instance and
         * filled by preClinit; a method that builds a join point before they are set would throw
         * UninitializedPropertyAccessException.
         */
        lateinit var onCreateViewPart: JoinPoint.StaticPart
        lateinit var onViewCreatedPart: JoinPoint.StaticPart
        lateinit var firstNameFocusPart: JoinPoint.StaticPart
        lateinit var lastNameFocusPart: JoinPoint.StaticPart
        lateinit var firstNameErrorPart: JoinPoint.StaticPart
        lateinit var lastNameErrorPart: JoinPoint.StaticPart
        lateinit var zipCodeFocusPart: JoinPoint.StaticPart
        lateinit var socialChannelsPart: JoinPoint.StaticPart
        lateinit var emailErrorPart: JoinPoint.StaticPart
        lateinit var emailFocusPart: JoinPoint.StaticPart
        lateinit var zipCodeErrorPart: JoinPoint.StaticPart
        lateinit var passwordFocusPart: JoinPoint.StaticPart
        lateinit var setUpViewsPart: JoinPoint.StaticPart
        lateinit var inputFiltersPart: JoinPoint.StaticPart
        lateinit var firstNameMaxLengthPart: JoinPoint.StaticPart
        lateinit var lastNameMaxLengthPart: JoinPoint.StaticPart
        lateinit var termsLinkPart: JoinPoint.StaticPart
        lateinit var privacyLinkPart: JoinPoint.StaticPart

        /**
         * Runs when the companion is first initialized, which any read of a part triggers, so the
         * parts are set before the first join point is built.
         */
        init { preClinit() }

        /**
         * Each part pairs a method signature, given as modifier code, name, declaring type,
         * parameter types and names, and return type, with the fixed numbers passed as the last
         * argument; the name strings must match what the aspect and telemetry expect.
         */
        private fun preClinit() {
            val factory = Factory("RegistrationFormFragment.java", RegistrationFormFragment::class.java)
            onCreateViewPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreateView", "com.ralnotra.account.aet.fragment.RegistrationFormFragment", "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle", "inflater:container:savedInstanceState", "", "android.view.View"), 49)
            onViewCreatedPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewCreated", "com.ralnotra.account.aet.fragment.RegistrationFormFragment", "android.view.View:android.os.Bundle", "view:savedInstanceState", "", "void"), 57)
            // The parameter type is given as a JVM array descriptor because
            // onSocialChannelsChanged receives the whole config array as one argument.
            socialChannelsPart = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda\$setUpViews\$5", "com.ralnotra.account.aet.fragment.RegistrationFormFragment", "[Lcom.ralnotra.mcdcoreapp.common.model.SocialChannelConfig;", "socialChannelConfigs", "", "void"), 107)
            zipCodeFocusPart = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda\$setUpViews\$4", "com.ralnotra.account.aet.fragment.RegistrationFormFragment", "android.view.View:boolean", "view:hasFocus", "", "void"), 105)
            lastNameErrorPart = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda\$setUpViews\$3", "com.ralnotra.account.aet.fragment.RegistrationFormFragment", "java.lang.Boolean", "aBoolean", "", "void"), 93)
            firstNameErrorPart = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda\$setUpViews\$2", "com.ralnotra.account.aet.fragment.RegistrationFormFragment", "java.lang.Boolean", "aBoolean", "", "void"), 83)
            lastNameFocusPart = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda\$setUpViews\$1", "com.ralnotra.account.aet.fragment.RegistrationFormFragment", "android.view.View:boolean", "view:hasFocus", "", "void"), 80)
            firstNameFocusPart = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda\$setUpViews\$0", "com.ralnotra.account.aet.fragment.RegistrationFormFragment", "android.view.View:boolean", "view:hasFocus", "", "void"), 78)
            setUpViewsPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setUpViews", "com.ralnotra.account.aet.fragment.RegistrationFormFragment", "", "", "", "void"), 77)
            inputFiltersPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setUpFirstAndLastNameInputFilters", "com.ralnotra.account.aet.fragment.RegistrationFormFragment", "", "", "", "void"), 162)
            lastNameMaxLengthPart = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda\$setUpFirstAndLastNameInputFilters\$11", "com.ralnotra.account.aet.fragment.RegistrationFormFragment", "", "", "", "void"), 172)
            firstNameMaxLengthPart = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda\$setUpFirstAndLastNameInputFilters\$10", "com.ralnotra.account.aet.fragment.RegistrationFormFragment", "", "", "", "void"), 165)
            passwordFocusPart = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda\$setUpViews\$9", "com.ralnotra.account.aet.fragment.RegistrationFormFragment", "android.view.View:boolean", "view:hasFocus", "", "void"), 154)
            zipCodeErrorPart = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda\$setUpViews\$8", "com.ralnotra.account.aet.fragment.RegistrationFormFragment", "java.lang.Boolean", "aBoolean", "", "void"), 129)
            emailFocusPart = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda\$setUpViews\$7", "com.ralnotra.account.aet.fragment.RegistrationFormFragment", "android.view.View:boolean", "view:hasFocus", "", "void"), 124)
            emailErrorPart = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda\$setUpViews\$6", "com.ralnotra.account.aet.fragment.RegistrationFormFragment", "java.lang.Boolean", "aBoolean", "", "void"), 109)

            // Join points of the disclaimer link callback.
            val disclaimerFactory = Factory("RegistrationFormFragment.java", RegistrationFormFragment::class.java)
            // These two parts name the anonymous disclaimer callback as their declaring type,
            // matching the callback object passed as this and target when the link join points are
            // built.
            termsLinkPart = disclaimerFactory.makeSJP("method-execution", disclaimerFactory.makeMethodSig("1", "onTermsAndConditionsLinkClicked", "com.ralnotra.account.aet.fragment.RegistrationFormFragment\$1", "", "", "", "void"), 142)
            privacyLinkPart = disclaimerFactory.makeSJP("method-execution", disclaimerFactory.makeMethodSig("1", "onPrivacyLinkClicked", "com.ralnotra.account.aet.fragment.RegistrationFormFragment\$1", "", "", "", "void"), 147)
        }

        /**
         * Resolves the logging aspect and returns the join point as a proceeding one.
         */
        private fun prepareJoinPoint(joinPoint: JoinPoint): ProceedingJoinPoint {
            // Calls aspectOf only for its side effect of resolving the logging aspect; its return
            // value is discarded. The cast then lets callers hand the point to the telemetry
            // methods.
            AspectLogging.aspectOf()
            return joinPoint as ProceedingJoinPoint
        }

        /**
         * Reports a finished method execution to the telemetry manager, if there is one.
         */
        private fun trackExecution(joinPoint: ProceedingJoinPoint, result: Any? = null) {
            // When no GTManager is available the report is skipped silently, and the method the
            // report belongs to still completes normally.
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.logExecution(joinPoint, 0L, 0L, result)
        }

        /**
         * Reports a finished view callback to the telemetry manager, if there is one.
         */
        private fun trackViewInteraction(joinPoint: ProceedingJoinPoint) {
            // Focus callbacks report through logViewInteraction with no result, while the other
            // methods go through trackExecution.
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.logViewInteraction(joinPoint, 0L, 0L, null)
        }
    }

    /**
     * Exposes only the start-of-flow event; formAnalytics is typed as this interface, so
     * RegistrationRedesignAnalytics must implement it.
     */
    interface RegistrationFormAnalytics {
        fun trackRegistrationStartingFragment()
    }

    lateinit var binding: FragmentRegistrationFormFlowBinding
    lateinit var viewModel: RegistrationViewModel

    /**
     * A shared instance that is also handed to the view model factory, so the fragment and the
     * view model report through the same analytics object.
     */
    val analytics = RegistrationRedesignAnalytics.getInstance()
    val formAnalytics: RegistrationFormAnalytics = analytics

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The arguments go in as an array here, while the other methods pass them one by one.
        val joinPoint = prepareJoinPoint(Factory.makeJP(onCreateViewPart, this, this, arrayOf<Any?>(inflater, container, savedInstanceState)))
        // attachToParent is false because the fragment manager attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_registration_form_flow, container, false)
        // Binding LiveData to the view lifecycle lets layout expressions update while the view
        // exists and stop once it is destroyed.
        binding.setLifecycleOwner(viewLifecycleOwner)
        val view = binding.root
        // The inflated root is recorded as the method's result before being returned.
        trackExecution(joinPoint, view)
        return view
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // The join point is built before super runs, so the report at the end covers the whole
        // method.
        val joinPoint = prepareJoinPoint(Factory.makeJP(onViewCreatedPart, this, this, view, savedInstanceState))
        super.onViewCreated(view, savedInstanceState)

        // Both toolbar steps are skipped when the fragment is hosted by an activity of another
        // type.
        if (activity is BaseActivity) {
            (activity as BaseActivity).setToolBarLeftIcon(R.drawable.close)
            (activity as BaseActivity).showToolBar()
        }

        if (activity is RegistrationRedesignActivity) {
            (activity as RegistrationRedesignActivity).updateToolbar()
        }

        // Setup view model.
        val navController = NavHostFragment.findNavController(this)
        // The factory carries the navigation controller, the registration service and the shared
        // analytics into the view model.
        val viewModelFactory = RegistrationViewModelFactory(navController, registrationService, analytics)
        // Scoping to the activity lets other fragments of the same activity share this view model;
        // the factory is only used when no instance exists yet. activity!! throws if the fragment
        // is not attached.
        viewModel = ViewModelProvider(activity!!, viewModelFactory)[RegistrationViewModel::class.java]
        // Must follow the view model assignment, since the layout's bindings read from it.
        binding.setRegistrationViewModel(viewModel)

        // Fires on every onViewCreated, so recreating the view, for example after returning from
        // the back stack, reports the start again.
        formAnalytics.trackRegistrationStartingFragment()

        // Configure views
        setUpViews()
        trackExecution(joinPoint)
    }

    fun setUpViews()
    {
        // As in the other methods, the report at the end is skipped if any step throws, because no
        // finally block wraps the work.
        val joinPoint = prepareJoinPoint(Factory.makeJP(setUpViewsPart, this, this))
        // Each focus listener forwards to a private handler so that every focus change gets its
        // own join point and report.
        binding.firstNameInputRegistration.setOnFocusChangeListener { view, hasFocus -> onFirstNameFocusChanged(view, hasFocus) }
        binding.lastNameInputRegistration.setOnFocusChangeListener { view, hasFocus -> onLastNameFocusChanged(view, hasFocus) }
        // Length filters are installed before the validity observers, which then share the same
        // error views with the max-length messages.
        setUpFirstAndLastNameInputFilters()
        // Observers use the view lifecycle, so they are removed when the view is destroyed and are
        // added again on the next onViewCreated without piling up.
        viewModel.firstNameInvalid.observe(viewLifecycleOwner, { invalid -> onFirstNameValidityChanged(invalid) })
        viewModel.lastNameInvalid.observe(viewLifecycleOwner, { invalid -> onLastNameValidityChanged(invalid) })

        // Input type and filters for the zip code come from the view model, so this field's format
        // is set there rather than in the layout.
        binding.zipCodeInput.inputType  = viewModel.getZipCodeInputType()
        binding.zipCodeInput.filters = viewModel.getZipCodeFilters()
        binding.zipCodeInput.setOnFocusChangeListener { view, hasFocus -> onZipCodeFocusChanged(view, hasFocus) }
        // The latest config array is passed on to setSocialChannels with buttonContainer as the
        // target each time the LiveData changes.
        viewModel.socialChannelConfigs.observe(viewLifecycleOwner, { socialChannelConfigs -> onSocialChannelsChanged(socialChannelConfigs) })

        viewModel.emailInvalid.observe(viewLifecycleOwner, { invalid -> updateEmailError(invalid) })
        binding.emailInputLayoutRegistration.setOnFocusChangeListener { view, hasFocus -> onEmailFocusChanged(view, hasFocus) }

        viewModel.zipCodeInvalid.observe(viewLifecycleOwner, { invalid -> updateZipCodeError(invalid) })
        // The password layout is set up with the hosting activity, the inflated root and the
        // mandatory-password label.
        viewModel.getPasswordLayoutHelper()
                .setPasswordLayout(requireActivity(), binding.root, getString(R.string.mandatory_registration_password))
        // The callback object forwards link taps to the view model; inside it, this refers to the
        // callback, not the fragment.
        binding.disclaimerText.text = buildDisclaimerText(object : RegistrationRedesignBaseFragment.DisclaimerTextCallback {
            override fun onPrivacyLinkClicked() {
                val linkJoinPoint = prepareJoinPoint(Factory.makeJP(privacyLinkPart, this, this))
                viewModel.onPrivacyLinkClicked()
                trackExecution(linkJoinPoint)
            }
            override fun onTermsAndConditionsLinkClicked() {
                val linkJoinPoint = prepareJoinPoint(Factory.makeJP(termsLinkPart, this, this))
                viewModel.onTermsAndConditionsLinkClicked()
                trackExecution(linkJoinPoint)
            }
        }, false)
        // Without LinkMovementMethod the clickable spans in the disclaimer text would not respond
        // to taps.
        binding.disclaimerText.movementMethod = LinkMovementMethod.getInstance()
        // The password listener only reveals the rule views; see onPasswordFocusChanged.
        binding.mcdPasswordId.setOnFocusChangeListener { view, hasFocus -> onPasswordFocusChanged(view, hasFocus) }
        trackExecution(joinPoint)
    }

    /**
     * The helper gets each field with its maximum length from the view model and the trailing
     * lambda that shows the matching error.
     */
    fun setUpFirstAndLastNameInputFilters()
    {
        val joinPoint = prepareJoinPoint(Factory.makeJP(inputFiltersPart, this, this))
        AccountHelperExtended.setFilterForMaxLength(
                binding.firstNameInputRegistration,
                viewModel.getFirstNameMaxLength(), true) { showFirstNameMaxLengthError() }

        AccountHelperExtended.setFilterForMaxLength(
                binding.lastNameInputRegistration,
                viewModel.getLastNameMaxLength(), true) { showLastNameMaxLengthError() }
        trackExecution(joinPoint)
    }

    /**
     * Forwards the raw focus flag; any validation on focus change happens in the view model.
     */
    private fun onFirstNameFocusChanged(view: View?, hasFocus: Boolean)
    {
        // booleanObject boxes the primitive flag so it can be stored among the join point's object
        // arguments.
        val joinPoint = prepareJoinPoint(Factory.makeJP(firstNameFocusPart, this, this, view, Conversions.booleanObject(hasFocus)))
        viewModel.onFirstNameFocusChanged(hasFocus)
        trackViewInteraction(joinPoint)
    }

    private fun onLastNameFocusChanged(view: View?, hasFocus: Boolean)
    {
        val joinPoint = prepareJoinPoint(Factory.makeJP(lastNameFocusPart, this, this, view, Conversions.booleanObject(hasFocus)))
        viewModel.onLastNameFocusChanged(hasFocus)
        trackViewInteraction(joinPoint)
    }

    /**
     * Only true shows the error; false and null both clear it. For example, a LiveData holding
     * null leaves the first name field free of any error.
     */
    private fun onFirstNameValidityChanged(invalid: Boolean?) {
        val joinPoint = prepareJoinPoint(Factory.makeJP(firstNameErrorPart, this, this, invalid))
        when (invalid) {
            true -> {
                showInputError(binding.firstNameInputRegistration,
                        binding.firstNameErrorView.errorText,
                        getString(R.string.error_registration_invalid_first_name), false)
            }
            else -> clearInputError(binding.firstNameInputRegistration,
                    binding.firstNameErrorView.errorText)
        }
        trackExecution(joinPoint)
    }

    private fun onLastNameValidityChanged(invalid: Boolean?) {
        val joinPoint = prepareJoinPoint(Factory.makeJP(lastNameErrorPart, this, this, invalid))
        when (invalid) {
            true -> {
                showInputError(binding.lastNameInputRegistration,
                        binding.lastNameErrorView.errorText,
                        getString(R.string.error_registration_invalid_last_name), false)
            }
            else -> clearInputError(binding.lastNameInputRegistration,
                    binding.lastNameErrorView.errorText)
        }
        trackExecution(joinPoint)
    }

    /**
     * Both the array and its entries may be null; they are passed on to setSocialChannels
     * unchanged.
     */
    private fun onSocialChannelsChanged(socialChannelConfigs: Array<SocialChannelConfig?>?) {
        // The cast to Any? selects the single-argument overload, so the array is recorded as one
        // argument and not taken as the argument list itself.
        val joinPoint = prepareJoinPoint(Factory.makeJP(socialChannelsPart, this, this, socialChannelConfigs as Any?))
        setSocialChannels(socialChannelConfigs, binding.buttonContainer,
                false)
        trackExecution(joinPoint)
    }

    /**
     * Null counts as valid here as well, so an unset email flag shows the helper text.
     */
    private fun updateEmailError(invalid: Boolean?) {
        val joinPoint = prepareJoinPoint(Factory.makeJP(emailErrorPart, this, this, invalid))
        if (invalid == true) {
            showInputError(binding.emailInputLayoutRegistration,
                    binding.emailErrorView.errorText,
                    getString(R.string.invalid_email_message_ios), false)
            // The helper text is turned off while the error is shown, and turned back on in the
            // valid branch.
            binding.emailInputLayout.isHelperTextEnabled = false
        } else {
            clearInputError(binding.emailInputLayoutRegistration,
                    binding.emailErrorView.errorText)
            // The helper text is set again before being enabled, so it is present even if the
            // error branch ran first.
            binding.emailInputLayout.helperText = getString(R.string.registration_email_helper)
            binding.emailInputLayout.isHelperTextEnabled = true
        }
        trackExecution(joinPoint)
    }

    /**
     * Focus gain is ignored; only losing focus asks the view model to check the email.
     */
    private fun onEmailFocusChanged(view: View?, hasFocus: Boolean) {
        val joinPoint = prepareJoinPoint(Factory.makeJP(emailFocusPart, this, this, view, Conversions.booleanObject(hasFocus)))
        if (!hasFocus) {
            viewModel.onEmailFocusLost()
        }
        trackViewInteraction(joinPoint)
    }

    /**
     * True shows the invalid zip code message; false or null clears it.
     */
    private fun updateZipCodeError(invalid: Boolean?) {
        val joinPoint = prepareJoinPoint(Factory.makeJP(zipCodeErrorPart, this, this, invalid))
        if (invalid == true) {
            showInputError(binding.zipCodeInput,
                    binding.passwordErrorView.errorText,
                    getString(R.string.registration_label_invalid_zip_code), false)
        } else {
            clearInputError(binding.zipCodeInput,
                    binding.passwordErrorView.errorText)
        }
        trackExecution(joinPoint)
    }

    /**
     * Both gaining and losing focus are forwarded, unlike the email handler.
     */
    private fun onZipCodeFocusChanged(view: View?, hasFocus: Boolean)
    {
        val joinPoint = prepareJoinPoint(Factory.makeJP(zipCodeFocusPart, this, this, view, Conversions.booleanObject(hasFocus)))
        viewModel.onZipCodeFocusChanged(hasFocus)
        trackViewInteraction(joinPoint)
    }

    /**
     * The rules appear on first focus and nothing here hides them again when focus is lost.
     */
    private fun onPasswordFocusChanged(view: View?, hasFocus: Boolean) {
        val joinPoint = prepareJoinPoint(Factory.makeJP(passwordFocusPart, this, this, view, Conversions.booleanObject(hasFocus)))
        if (hasFocus) {
            binding.ruleContainer.visibility = View.VISIBLE
            binding.ruleHeader.visibility = View.VISIBLE
        }
        trackViewInteraction(joinPoint)
    }

    /**
     * Runs as the first name length filter's callback and writes into the same error views that
     * onFirstNameValidityChanged can later clear.
     */
    private fun showFirstNameMaxLengthError()
    {
        val joinPoint = prepareJoinPoint(Factory.makeJP(firstNameMaxLengthPart, this, this))
        showInputError(binding.firstNameInputRegistration, binding.firstNameErrorView.errorText,
                getString(R.string.error_first_name_max_length), false)
        trackExecution(joinPoint)
    }

    /**
     * Runs as the last name length filter's callback and uses the last name error views.
     */
    private fun showLastNameMaxLengthError()
    {
        val joinPoint = prepareJoinPoint(Factory.makeJP(lastNameMaxLengthPart, this, this))
        showInputError(binding.lastNameInputRegistration, binding.lastNameErrorView.errorText,
                getString(R.string.error_first_name_max_length), false)
        trackExecution(joinPoint)
    }
}
