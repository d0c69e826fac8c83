/*
 * Shows the registration wizard's email verification screen. It inflates a data-bound layout,
 * attaches a LogInViewModel, shows or clears an email error, reacts to the email field losing
 * focus, and renders a disclaimer whose terms and privacy links call back into the view model.
 * Every entry point follows the same chain: it builds a join point from a static part, hands it to
 * an aspect... method, and that method runs the matching work method before reporting to
 * McDTelemetryManager.gtManager when that manager is non-null. binding is set in inflateView and
 * logInViewModel in setupView, and later handlers dereference both with !!, so onCreateView and
 * onViewCreated must complete before any listener or link callback fires.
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
import com.ralnotra.account.aop.AspectLogging
import com.ralnotra.account.databinding.FragmentRegistrationWizardVerificationBinding
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.common.activity.BaseActivity
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

class RegistrationWizardVerificationFragment : RegistrationRedesignBaseFragment() {
    /**
     * Assigned in setupView and dereferenced with !! by the focus, privacy and terms handlers, so
     * those handlers depend on onViewCreated having finished.
     */
    private var logInViewModel: LogInViewModel? = null
    /**
     * Set by inflateView and never cleared here; every later use goes through !!, so onCreateView
     * must run before setupView and the email handlers.
     */
    private var binding: FragmentRegistrationWizardVerificationBinding? = null
    /**
     * The same singleton is given to the view-model factory and, as verificationAnalytics, used to
     * record that this screen was shown.
     */
    private val analytics: RegistrationRedesignAnalytics = RegistrationRedesignAnalytics.getInstance()
    /**
     * This assignment compiles only because RegistrationRedesignAnalytics implements
     * WizardVerificationAnalytics; the narrower type exposes just the single tracking call.
     */
    private val verificationAnalytics: WizardVerificationAnalytics = analytics

    // Join points describing the methods whose execution is reported to telemetry
    companion object {
        /**
         * Each is assigned once by initJoinPointStaticParts from the companion init block; reading
         * one before that would throw UninitializedPropertyAccessException.
         */
        lateinit var onCreateViewStaticPart: JoinPoint.StaticPart
        lateinit var onViewCreatedStaticPart: JoinPoint.StaticPart
        lateinit var emailFocusStaticPart: JoinPoint.StaticPart
        lateinit var emailValidityStaticPart: JoinPoint.StaticPart

        init {
            initJoinPointStaticParts()
        }

        @JvmStatic
        fun initJoinPointStaticParts() {
            // The factory is keyed by file name and class; each makeMethodSig describes a
            // signature as strings: modifiers, name, declaring type, parameter types, parameter
            // names, exceptions (empty here) and return type.
            val factory = Factory(
                "RegistrationWizardVerificationFragment.java",
                RegistrationWizardVerificationFragment::class.java
            )
            onCreateViewStaticPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1",
                    "onCreateView",
                    "com.ralnotra.account.aet.fragment.RegistrationWizardVerificationFragment",
                    "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle",
                    "inflater:container:savedInstanceState",
                    "",
                    "android.view.View"
                ),
                43
            )
            onViewCreatedStaticPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1",
                    "onViewCreated",
                    "com.ralnotra.account.aet.fragment.RegistrationWizardVerificationFragment",
                    "android.view.View:android.os.Bundle",
                    "parentView:savedInstanceState",
                    "",
                    "void"
                ),
                51
            )
            // Describes the focus-listener handler, whose parameters are a View and a primitive
            // boolean.
            emailFocusStaticPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1002",
                    "lambda\$onViewCreated\$1",
                    "com.ralnotra.account.aet.fragment.RegistrationWizardVerificationFragment",
                    "android.view.View:boolean",
                    "view:hasFocus",
                    "",
                    "void"
                ),
                77
            )
            // Describes the emailErrorData observer, whose single parameter is a boxed
            // java.lang.Boolean, so null can arrive.
            emailValidityStaticPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1002",
                    "lambda\$onViewCreated\$0",
                    "com.ralnotra.account.aet.fragment.RegistrationWizardVerificationFragment",
                    "java.lang.Boolean",
                    "aBoolean",
                    "",
                    "void"
                ),
                67
            )
        }
    }

    interface WizardVerificationAnalytics {
        fun trackVerificationFragment()
    }

    /**
     * Read-only alias used by the link handlers; it stays null until setupView runs.
     */
    private val viewModel: LogInViewModel?
        get() = logInViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Packs the three lifecycle arguments into the join point, so telemetry sees the same
        // values the inflation receives.
        val point = Factory.makeJP(
            onCreateViewStaticPart,
            this,
            this,
            arrayOf<Any?>(inflater, container, savedInstanceState)
        )
        // The cast to ProceedingJoinPoint relies on Factory.makeJP returning an object that
        // implements that interface; the untyped result is cast back to View?.
        return aspectInflateView(
            inflater,
            container,
            savedInstanceState,
            point,
            AspectLogging.aspectOf(),
            point as ProceedingJoinPoint
        ) as View?
    }

    fun aspectInflateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
        point: JoinPoint,
        logging: AspectLogging,
        joinPoint: ProceedingJoinPoint,
    ): Any? {
        // Inflation runs before reporting, so the inflated root is passed as the tracked result;
        // if gtManager is null, nothing is reported, but the view is still returned.
        val ret: View? = inflateView(inflater, container, savedInstanceState, joinPoint)
        val mcDTelemetryManager = McDTelemetryManager.gtManager
        mcDTelemetryManager?.trackMethodExecution(
            joinPoint,
            0L,
            0L,
            ret
        )
        return ret
    }

    fun inflateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
        point: JoinPoint,
    ): View? {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself; attaching here would add it twice.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_registration_wizard_verification, container, false)
        // Binding to the view lifecycle means LiveData in layout expressions updates only while
        // the view exists, not for the fragment's longer lifetime.
        binding!!.setLifecycleOwner(viewLifecycleOwner)
        return binding!!.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val point = Factory.makeJP(onViewCreatedStaticPart, this, this, view, savedInstanceState)
        aspectSetupView(
            view,
            savedInstanceState,
            point,
            AspectLogging.aspectOf(),
            point as ProceedingJoinPoint
        )
    }

    fun aspectSetupView(
        view: View,
        savedInstanceState: Bundle?,
        point: JoinPoint,
        logging: AspectLogging,
        joinPoint: ProceedingJoinPoint,
    ): Any? {
        // setupView returns nothing, so null is reported as the result after it completes.
        setupView(view, savedInstanceState, joinPoint)
        val mcDTelemetryManager = McDTelemetryManager.gtManager
        mcDTelemetryManager?.trackMethodExecution(
            joinPoint,
            0L,
            0L,
            null
        )
        return null
    }

    fun setupView(
        strContent: View,
        savedInstanceState: Bundle?,
        point: JoinPoint,
    ) {
        // strContent is the root view from onViewCreated; the base class setup runs first so the
        // toolbar and bindings below build on it.
        super.onViewCreated(
            strContent,
            savedInstanceState
        )
        // The two checks are independent: a host that is both types gets the close icon first and
        // then updateToolbar.
        if (activity is BaseActivity) {
            (activity as BaseActivity?)!!.setToolBarLeftIcon(R.drawable.close)
        }
        if (activity is RegistrationRedesignActivity) {
            (activity as RegistrationRedesignActivity?)!!.updateToolbar()
        }
        // This throws if the fragment is not hosted inside a NavHostFragment, so the screen must
        // be reached through navigation.
        val navController = NavHostFragment.findNavController(this)
        val factory = RegistrationViewModelFactory(
            navController,
            registrationService,
            analytics
        )
        // Scoped to this fragment, so the factory is used only when no LogInViewModel exists yet
        // for this fragment, and the existing instance is reused otherwise.
        logInViewModel = ViewModelProvider(this, factory)[LogInViewModel::class.java]
        binding!!.setLogInViewModel(logInViewModel)
        // OR-ing keeps the link's existing paint flags and only adds underlining.
        binding!!.forgotPasswordLink.setPaintFlags(binding!!.forgotPasswordLink.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)

        // set the error if a wrong mail provided by the user
        logInViewModel!!.emailErrorData.observe(
            viewLifecycleOwner
        ) { hasEmailError: Boolean? ->
            handleEmailValidity(
                hasEmailError
            )
        }
        // Only focus loss reaches the view model; any resulting emailErrorData change comes back
        // through the observer above.
        binding!!.emailInputRegistration.setOnFocusChangeListener { view: View?, hasFocus: Boolean ->
            handleEmailFocusChange(
                view,
                hasFocus
            )
        }
        // Runs on every onViewCreated, so the screen is tracked again each time its view is
        // recreated.
        verificationAnalytics.trackVerificationFragment()

        // set disclaimer text with the terms and privacy links
        val disclaimerTextCallback: RegistrationRedesignBaseFragment.DisclaimerTextCallback =
            object : RegistrationRedesignBaseFragment.DisclaimerTextCallback {
                // The anonymous callback builds its own factory and static parts, with the nested
                // class as the declaring type, so link clicks are reported separately from the
                // fragment's own methods.
                private val factory = Factory("RegistrationWizardVerificationFragment.java", javaClass)
                private val termsStaticPart: JoinPoint.StaticPart = this.factory.makeSJP(
                    "method-execution",
                    this.factory.makeMethodSig(
                        "1",
                        "onTermsAndConditionsLinkClicked",
                        "com.ralnotra.account.aet.fragment.RegistrationWizardVerificationFragment\$1",
                        "",
                        "",
                        "",
                        "void"
                    ),
                    85
                )
                private val privacyStaticPart: JoinPoint.StaticPart = this.factory.makeSJP(
                    "method-execution",
                    this.factory.makeMethodSig(
                        "1",
                        "onPrivacyLinkClicked",
                        "com.ralnotra.account.aet.fragment.RegistrationWizardVerificationFragment\$1",
                        "",
                        "",
                        "",
                        "void"
                    ),
                    90
                )

                // Routes through the fragment's aspect method, which calls the view model. The
                // callback is created only after logInViewModel is assigned, so its !! holds for
                // taps on this view.
                override fun onTermsAndConditionsLinkClicked() {
                    val point = Factory.makeJP(termsStaticPart, this, this)
                    aspectOpenTermsAndConditions(point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
                }

                override fun onPrivacyLinkClicked() {
                    val point = Factory.makeJP(privacyStaticPart, this, this)
                    aspectOpenPrivacyPolicy(point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
                }
            }
        val disclaimerText: SpannableStringBuilder = buildDisclaimerText(disclaimerTextCallback, true)
        binding!!.disclaimerText.text = disclaimerText
        // Without LinkMovementMethod, the clickable spans in the disclaimer would render but
        // ignore taps.
        binding!!.disclaimerText.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun handleEmailValidity(hasEmailError: Boolean?) {
        val point = Factory.makeJP(emailValidityStaticPart, this, this, hasEmailError)
        aspectEmailValidity(hasEmailError, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun applyEmailValidity(hasEmailError: Boolean?, point: JoinPoint) {
        // Only an explicit true shows the error; false and null both clear it. For example, an
        // emission of null calls clearInputError on the email field and its error text.
        if (hasEmailError != null && hasEmailError) showInputError(
            binding!!.emailInputRegistration,
            binding!!.errorView.errorText,
            getString(R.string.invalid_email_message_ios),
            false
        ) else clearInputError(
            binding!!.emailInputRegistration,
            binding!!.errorView.errorText
        )
    }

    fun aspectEmailValidity(
        hasEmailError: Boolean?,
        point: JoinPoint,
        logging: AspectLogging,
        joinPoint: ProceedingJoinPoint,
    ): Any? {
        // Error display is applied before reporting, and null is reported because there is no
        // return value.
        applyEmailValidity(hasEmailError, joinPoint)
        val mcDTelemetryManager = McDTelemetryManager.gtManager
        mcDTelemetryManager?.trackMethodExecution(
            joinPoint,
            0L,
            0L,
            null
        )
        return null
    }

    private fun handleEmailFocusChange(view: View?, hasFocus: Boolean) {
        // Conversions.booleanObject boxes hasFocus so it fits the join point's Object argument
        // array alongside the view.
        val point = Factory.makeJP(emailFocusStaticPart, this, this, view, Conversions.booleanObject(hasFocus))
        aspectEmailFocusChange(view, hasFocus, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun applyEmailFocusChange(view: View?, hasFocus: Boolean, point: JoinPoint) {
        // Gaining focus does nothing; losing it notifies the view model.
        if (!hasFocus) {
            logInViewModel!!.onEmailFocusLost()
        }
    }

    fun aspectEmailFocusChange(
        view: View?,
        hasFocus: Boolean,
        point: JoinPoint,
        logging: AspectLogging,
        joinPoint: ProceedingJoinPoint,
    ): Any? {
        // Focus handling runs before the interaction is logged.
        applyEmailFocusChange(view, hasFocus, joinPoint)
        val mcDTelemetryManager = McDTelemetryManager.gtManager
        // Focus changes are reported as view interactions instead of method executions.
        mcDTelemetryManager?.logViewInteraction(
            joinPoint,
            0L,
            0L,
            null
        )
        return null
    }

    fun openPrivacyPolicy(point: JoinPoint) {
        // Reached only from the disclaimer callback, after setupView has assigned the view model.
        viewModel!!.onPrivacyLinkClicked()
    }

    fun aspectOpenPrivacyPolicy(
        point: JoinPoint,
        logging: AspectLogging,
        joinPoint: ProceedingJoinPoint,
    ): Any? {
        // The view model is notified before the click is reported as a method execution.
        openPrivacyPolicy(joinPoint)
        val mcDTelemetryManager = McDTelemetryManager.gtManager
        mcDTelemetryManager?.trackMethodExecution(
            joinPoint,
            0L,
            0L,
            null
        )
        return null
    }

    fun openTermsAndConditions(point: JoinPoint) {
        // Like openPrivacyPolicy, this depends on setupView having assigned logInViewModel before
        // the link is tapped.
        viewModel!!.onTermsAndConditionsLinkClicked()
    }

    fun aspectOpenTermsAndConditions(
        point: JoinPoint,
        logging: AspectLogging,
        joinPoint: ProceedingJoinPoint,
    ): Any? {
        // The terms click reaches the view model first and is then reported with a null result.
        openTermsAndConditions(joinPoint)
        val mcDTelemetryManager = McDTelemetryManager.gtManager
        mcDTelemetryManager?.trackMethodExecution(
            joinPoint,
            0L,
            0L,
            null
        )
        return null
    }
}
