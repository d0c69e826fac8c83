/*
 * Shows the reset-password step of the registration form and reports each callback to telemetry.
 * Every lifecycle callback, listener and observer follows the same path: the instance method
 * builds an AspectJ join point from a static part kept in the companion object, then calls a
 * static track* method. That track* method runs the real work in a static helper and, only when
 * McDTelemetryManager supplies a GTManager, reports the join point to it. onCreateView must run
 * before onViewCreated, because it sets formBinding, and onViewCreated sets resetPasswordViewModel
 * before it installs the listeners and observers that read both fields.
 */
package com.ralnotra.account.aet.fragment

import android.graphics.Paint
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.ralnotra.account.R
import com.ralnotra.account.aet.activity.RegistrationRedesignActivity
import com.ralnotra.account.aet.util.RegistrationRedesignAnalytics
import com.ralnotra.account.aet.util.RegistrationViewModelFactory
import com.ralnotra.account.aet.viewmodels.ResetPasswordViewModel
import com.ralnotra.account.aop.AspectLogging
import com.ralnotra.account.databinding.FragmentRegistrationFormResetPasswordBinding
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdglobaltelemetry.GTManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

/**
 * The fragment's lifecycle overrides and listener targets are thin entry points, and all of the
 * behaviour lives in the companion's static helpers, which take the fragment as an explicit
 * argument.
 */
class RegistrationFormResetPasswordFragment : RegistrationRedesignBaseFragment() {
    /**
     * Assigned in setupViewModel during onViewCreated; the focus and editor handlers read it, so a
     * listener firing before that point would throw UninitializedPropertyAccessException.
     */
    lateinit var resetPasswordViewModel: ResetPasswordViewModel
    /**
     * Assigned by inflateFormView during onCreateView; every show, clear and scroll helper reads
     * views through it, so none of them may run before the view exists.
     */
    lateinit var formBinding: FragmentRegistrationFormResetPasswordBinding

    /**
     * Singleton from getInstance, handed to RegistrationViewModelFactory so the view model reports
     * through the same analytics object.
     */
    @JvmField
    val registrationAnalytics: RegistrationRedesignAnalytics = RegistrationRedesignAnalytics.getInstance()
    /**
     * Same object as registrationAnalytics, viewed through FormResetPasswordAnalytics; the
     * assignment compiles only because RegistrationRedesignAnalytics is assignable to that
     * interface.
     */
    @JvmField
    val passwordAnalytics: FormResetPasswordAnalytics = registrationAnalytics

    /**
     * Returns whatever trackCreateView returns, cast back to View?; in practice this is the
     * inflated binding root from inflateFormView.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // With three arguments the values go into an Object array, while the two-argument callers
        // below pass them directly to makeJP.
        val point = Factory.makeJP(
            onCreateViewJoinPoint,
            this,
            this,
            arrayOf<Any?>(inflater, container, savedInstanceState)
        )
        // The same join point is passed twice, once typed as JoinPoint and once cast to
        // ProceedingJoinPoint, and the cast relies on the object from makeJP implementing both.
        return trackCreateView(
            this,
            inflater,
            container,
            savedInstanceState,
            point,
            AspectLogging.aspectOf(),
            point as ProceedingJoinPoint
        ) as View?
    }

    /**
     * The base class's onViewCreated is not called here; setupViewModel reaches it through
     * super$onViewCreated as its first step.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val point = Factory.makeJP(onViewCreatedJoinPoint, this, this, view, savedInstanceState)
        trackViewCreated(this, view, savedInstanceState, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Focus listener target for the new-password field; hasFocus is boxed with
     * Conversions.booleanObject because makeJP takes Object arguments.
     */
    private fun onPasswordFocusChange(view: View?, hasFocus: Boolean) {
        val point = Factory.makeJP(passwordFocusJoinPoint, this, this, view, Conversions.booleanObject(hasFocus))
        trackPasswordFocus(this, view, hasFocus, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Focus listener target for the confirm-password field, built on its own static part so the
     * two fields report separately.
     */
    private fun onConfirmFocusChange(view: View?, hasFocus: Boolean) {
        val point = Factory.makeJP(confirmFocusJoinPoint, this, this, view, Conversions.booleanObject(hasFocus))
        trackConfirmFocusChange(this, view, hasFocus, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Editor-action listener target for the confirm field; actionId is boxed for the join point
     * and the boxed result is unboxed on return.
     */
    private fun onConfirmEditorAction(textView: TextView?, actionId: Int, keyEvent: KeyEvent?): Boolean {
        val point = Factory.makeJP(
            editorActionJoinPoint,
            this,
            this,
            arrayOf<Any?>(textView, Conversions.intObject(actionId), keyEvent)
        )
        // The value is always false, since handleEditorDone returns false and trackEditorAction
        // passes that through unchanged.
        return Conversions.booleanValue(
            trackEditorAction(
                this, textView, actionId, keyEvent, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint
            )
        )
    }

    /**
     * Observer target for confirmPasswordError; hasError stays nullable because the LiveData can
     * deliver null, and null is handled as no error.
     */
    private fun onPasswordMismatchChanged(hasError: Boolean?) {
        val point = Factory.makeJP(passwordMatchJoinPoint, this, this, hasError)
        trackPasswordMatchState(this, hasError, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Observer target for resetPasswordError; a null value is passed through to
     * showResetPasswordError.
     */
    private fun onResetPasswordError(resetPasswordError: ResetPasswordViewModel.ResetPasswordError?) {
        val point = Factory.makeJP(resetPasswordErrorJoinPoint, this, this, resetPasswordError)
        trackResetPasswordError(this, resetPasswordError, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    // Lets the static view setup reach the base class implementation.
    private fun `super$onViewCreated`(view: View?, bundle: Bundle?) {
        // The !! throws if view is null; the only caller chain starts at onViewCreated, whose view
        // parameter is non-null.
        super.onViewCreated(view!!, bundle)
    }

    /**
     * Implemented by the analytics object assigned to passwordAnalytics and called once from each
     * setupViewModel run.
     */
    interface FormResetPasswordAnalytics {
        fun trackResetPasswordFragment()
    }

    companion object {
        /**
         * Reading any of these before the initJoinPoints call throws
         * UninitializedPropertyAccessException.
         */
        lateinit var onCreateViewJoinPoint: JoinPoint.StaticPart
        lateinit var onViewCreatedJoinPoint: JoinPoint.StaticPart
        lateinit var resetPasswordErrorJoinPoint: JoinPoint.StaticPart
        lateinit var passwordMatchJoinPoint: JoinPoint.StaticPart
        /**
         * The only static part used from a static method, so its join point is built with null for
         * both this and target.
         */
        lateinit var scrollToBottomJoinPoint: JoinPoint.StaticPart
        lateinit var editorActionJoinPoint: JoinPoint.StaticPart
        lateinit var confirmFocusJoinPoint: JoinPoint.StaticPart
        lateinit var passwordFocusJoinPoint: JoinPoint.StaticPart

        /**
         * The companion is initialised when the outer class is loaded, so every static part is set
         * before any instance method can build a join point.
         */
        init {
            initJoinPoints()
        }

        // Builds the AspectJ static join points for the logged methods.
        @JvmStatic
        fun initJoinPoints() {
            // One Factory builds all eight static parts; each signature names the declaring class,
            // colon-separated parameter types and names, and the return type.
            val factory = Factory(
                "RegistrationFormResetPasswordFragment.java",
                RegistrationFormResetPasswordFragment::class.java
            )
            // Describes onCreateView's execution; the three parameter types match the argument
            // array built in onCreateView.
            onCreateViewJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1",
                    "onCreateView",
                    "com.ralnotra.account.aet.fragment.RegistrationFormResetPasswordFragment",
                    "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle",
                    "inflater:container:savedInstanceState",
                    "",
                    "android.view.View"
                ),
                44
            )
            // Describes onViewCreated's execution with a void return, matching trackViewCreated's
            // null result.
            onViewCreatedJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1",
                    "onViewCreated",
                    "com.ralnotra.account.aet.fragment.RegistrationFormResetPasswordFragment",
                    "android.view.View:android.os.Bundle",
                    "parentView:savedInstanceState",
                    "",
                    "void"
                ),
                52
            )
            // The lambda suffixes 0 to 5 map to the handlers as follows: 0 is password focus, 1
            // confirm focus, 2 editor action, 3 scroll, 4 match state and 5 reset error.
            resetPasswordErrorJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1002",
                    "lambda\$onViewCreated\$5",
                    "com.ralnotra.account.aet.fragment.RegistrationFormResetPasswordFragment",
                    "com.ralnotra.account.aet.viewmodels.ResetPasswordViewModel\$ResetPasswordError",
                    "resetPasswordError",
                    "",
                    "void"
                ),
                103
            )
            // The parameter type is java.lang.Boolean rather than boolean, matching the nullable
            // hasError the observer receives.
            passwordMatchJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1002",
                    "lambda\$onViewCreated\$4",
                    "com.ralnotra.account.aet.fragment.RegistrationFormResetPasswordFragment",
                    "java.lang.Boolean",
                    "hasError",
                    "",
                    "void"
                ),
                88
            )
            // Describes the scroll lambda, whose single ScrollView parameter matches what
            // postScrollToBottom passes to makeJP.
            scrollToBottomJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "100a",
                    "lambda\$onViewCreated\$3",
                    "com.ralnotra.account.aet.fragment.RegistrationFormResetPasswordFragment",
                    "android.widget.ScrollView",
                    "scrollView",
                    "",
                    "void"
                ),
                95
            )
            // This is the only lambda signature with a boolean return, which matches
            // trackEditorAction handing a boxed result to trackExecution.
            editorActionJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1002",
                    "lambda\$onViewCreated\$2",
                    "com.ralnotra.account.aet.fragment.RegistrationFormResetPasswordFragment",
                    "android.widget.TextView:int:android.view.KeyEvent",
                    "textView:actionId:keyEvent",
                    "",
                    "boolean"
                ),
                82
            )
            confirmFocusJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1002",
                    "lambda\$onViewCreated\$1",
                    "com.ralnotra.account.aet.fragment.RegistrationFormResetPasswordFragment",
                    "android.view.View:boolean",
                    "view:hasFocus",
                    "",
                    "void"
                ),
                78
            )
            passwordFocusJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1002",
                    "lambda\$onViewCreated\$0",
                    "com.ralnotra.account.aet.fragment.RegistrationFormResetPasswordFragment",
                    "android.view.View:boolean",
                    "view:hasFocus",
                    "",
                    "void"
                ),
                72
            )
        }

        /**
         * Shows the button container and rule header only when the field gains focus; losing focus
         * hides nothing, so once shown they stay visible for the life of this binding.
         */
        @JvmStatic
        fun showPasswordRules(
            fragment: RegistrationFormResetPasswordFragment, focusedView: View?,
            hasFocus: Boolean,
            point: JoinPoint
        ) {
            if (hasFocus) {
                fragment.formBinding.buttonContainer.setVisibility(View.VISIBLE)
                fragment.formBinding.ruleHeader.setVisibility(View.VISIBLE)
            }
        }

        /**
         * Runs the body first and then reports with trackAction rather than trackExecution,
         * passing zero for both longs and a null result; with no manager the body still runs and
         * only the report is skipped.
         */
        @JvmStatic
        fun trackPasswordFocus(
            fragment: RegistrationFormResetPasswordFragment, focusedView: View?,
            hasFocus: Boolean,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            showPasswordRules(
                fragment,
                focusedView,
                hasFocus,
                joinPoint
            )
            val manager: GTManager? =
                McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                manager.trackAction(joinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * Passes the confirm field's focus state to the view model unchanged, for both gaining and
         * losing focus.
         */
        @JvmStatic
        fun applyConfirmFocus(
            fragment: RegistrationFormResetPasswordFragment, focusedView: View?,
            hasFocus: Boolean,
            point: JoinPoint
        ) {
            fragment.resetPasswordViewModel.onConfirmPasswordFocusChanged(hasFocus)
        }

        /**
         * Reports with trackAction, as trackPasswordFocus does, after the view model call has
         * returned.
         */
        @JvmStatic
        fun trackConfirmFocusChange(
            fragment: RegistrationFormResetPasswordFragment, focusedView: View?,
            hasFocus: Boolean,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            applyConfirmFocus(
                fragment,
                focusedView,
                hasFocus,
                joinPoint
            )
            val manager: GTManager? =
                McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                manager.trackAction(joinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * Handles every action id and key event, including a null event, by calling the view model
         * exactly as a loss of focus would (false). Returning false leaves the event unconsumed,
         * so the platform's default editor action still runs.
         */
        @JvmStatic
        fun handleEditorDone(
            fragment: RegistrationFormResetPasswordFragment, textView: TextView?,
            actionId: Int,
            keyEvent: KeyEvent?,
            point: JoinPoint
        ): Boolean {
            fragment.resetPasswordViewModel.onConfirmPasswordFocusChanged(false)
            return false
        }

        /**
         * Boxes the Boolean result so the same object can be handed to trackExecution and returned
         * as Any?, which onConfirmEditorAction then unboxes.
         */
        @JvmStatic
        fun trackEditorAction(
            fragment: RegistrationFormResetPasswordFragment,
            textView: TextView?,
            actionId: Int,
            keyEvent: KeyEvent?,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            val result: Any? =
                Conversions.booleanObject(
                    handleEditorDone(
                        fragment,
                        textView,
                        actionId,
                        keyEvent,
                        joinPoint
                    )
                )
            val manager: GTManager? =
                McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        /**
         * Static so the posted Runnable needs only the ScrollView; the join point therefore has no
         * this or target.
         */
        @JvmStatic
        fun postScrollToBottom(scrollView: ScrollView) {
            val point: JoinPoint =
                Factory.makeJP(scrollToBottomJoinPoint, null, null, scrollView)
            trackScrollToBottom(scrollView, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
        }

        @JvmStatic
        fun scrollToBottom(view: ScrollView, point: JoinPoint) {
            // The target y equals the view's own height, and ScrollView clamps it to the scroll
            // range. For example, an 800px view over 1000px of content has a range of 200, so it
            // settles at 200, the bottom.
            view.smoothScrollTo(0, view.height)
        }

        /**
         * Reports with trackExecution and a null result once the smooth scroll has been started.
         */
        @JvmStatic
        fun trackScrollToBottom(
            scrollView: ScrollView,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            scrollToBottom(scrollView, joinPoint)
            val manager: GTManager? =
                McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * Shows or clears the unmatched-passwords error under the confirm field, depending on
         * hasError.
         */
        @JvmStatic
        fun showPasswordMatchState(
            fragment: RegistrationFormResetPasswordFragment, hasError: Boolean?,
            point: JoinPoint
        ) {
            // Both null and false take the else branch, so only an explicit true shows the error.
            if (hasError != null && hasError) {
                fragment.showInputError(
                    fragment.formBinding.confirmPasswordInput,
                    fragment.formBinding.confirmPasswordErrorView.mcdErrorText,
                    fragment.getString(R.string.error_registration_unmatched_passwords),
                    false
                )

                val scrollView = fragment.formBinding.scrollContainer
                // The scroll is queued with post instead of running at once, so it happens on a
                // later UI-thread turn, after this observer callback and the showInputError
                // changes have finished.
                scrollView.post { postScrollToBottom(scrollView) }
            } else {
                // Clearing uses the same input and error view pair that the error branch filled,
                // so the two branches stay symmetric.
                fragment.clearInputError(
                    fragment.formBinding.confirmPasswordInput,
                    fragment.formBinding.confirmPasswordErrorView.mcdErrorText
                )
            }
        }

        @JvmStatic
        fun trackPasswordMatchState(
            fragment: RegistrationFormResetPasswordFragment, hasError: Boolean?,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            showPasswordMatchState(
                fragment,
                hasError,
                joinPoint
            )
            val manager: GTManager? =
                McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * NONE clears the error under the verification code input. Any other value builds a
         * pattern from the error's string plus " %s " and formats the request-new-password text
         * into it. For example, CODE_INVALID yields the invalid-code text, a space, the request
         * text and a trailing space.
         */
        @JvmStatic
        fun showResetPasswordError(
            fragment: RegistrationFormResetPasswordFragment,
            error: ResetPasswordViewModel.ResetPasswordError?,
            point: JoinPoint
        ) {
            if (ResetPasswordViewModel.ResetPasswordError.NONE == error) {
                fragment.clearInputError(
                    fragment.formBinding.verificationCodeInput,
                    fragment.formBinding.passwordErrorView.mcdErrorText
                )
            } else {
                val requestNewPasswordText =
                    fragment.getString(R.string.dcs_request_new_password)
                // A null error or an unlisted value gives an empty pattern, and formatting an
                // empty pattern yields an empty message.
                val errorMsg = if (ResetPasswordViewModel.ResetPasswordError.CODE_EXPIRE == error) {
                    fragment.getString(R.string.dcs_password_code_expire).toString() + " %s "
                } else if (ResetPasswordViewModel.ResetPasswordError.CODE_INVALID == error) {
                    fragment.getString(R.string.dcs_error_41453).toString() + " %s "
                } else if (ResetPasswordViewModel.ResetPasswordError.GENERIC == error) {
                    fragment.getString(R.string.dcs_error_reset_password).toString() + " %s "
                } else {
                    ""
                }
                // The message goes to passwordErrorView while the highlighted field is
                // verificationCodeInput; this pairing matches the clear branch above.
                fragment.showInputError(
                    fragment.formBinding.verificationCodeInput,
                    fragment.formBinding.passwordErrorView.mcdErrorText,
                    String.format(errorMsg, requestNewPasswordText), false
                )
            }
        }

        @JvmStatic
        fun trackResetPasswordError(
            fragment: RegistrationFormResetPasswordFragment,
            error: ResetPasswordViewModel.ResetPasswordError?,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            showResetPasswordError(
                fragment,
                error,
                joinPoint
            )
            val manager: GTManager? =
                McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * Passes false for attachToRoot, so the parent is used only for layout params and the
         * fragment framework attaches the returned root itself.
         */
        @JvmStatic
        fun inflateFormView(
            fragment: RegistrationFormResetPasswordFragment,
            layoutInflater: LayoutInflater,
            container: ViewGroup?,
            bundle: Bundle?,
            point: JoinPoint
        ): View {
            fragment.formBinding =
                DataBindingUtil.inflate(
                    layoutInflater,
                    R.layout.fragment_registration_form_reset_password,
                    container,
                    false
                )
            // Binding to the view lifecycle, not the fragment's, stops LiveData-driven binding
            // updates once the view is destroyed, even if the fragment stays.
            fragment.formBinding.setLifecycleOwner(fragment.viewLifecycleOwner)
            return fragment.formBinding.root
        }

        /**
         * Hands the inflated root to trackExecution as the result and returns the same View for
         * onCreateView to cast.
         */
        @JvmStatic
        fun trackCreateView(
            fragment: RegistrationFormResetPasswordFragment,
            layoutInflater: LayoutInflater,
            container: ViewGroup?,
            bundle: Bundle?,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            val view = inflateFormView(fragment, layoutInflater, container, bundle, joinPoint)
            val manager: GTManager? =
                McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, view)
            }
            return view
        }

        /**
         * Order matters here. The base onViewCreated runs first, the view model must exist before
         * it is bound and before listeners that call it are set, and formBinding must already have
         * been set by onCreateView.
         */
        @JvmStatic
        fun setupViewModel(
            fragment: RegistrationFormResetPasswordFragment,
            view: View?,
            bundle: Bundle?,
            point: JoinPoint
        ) {
            fragment.`super$onViewCreated`(view, bundle)
            // requireActivity throws IllegalStateException when the fragment is not attached; the
            // toolbar is updated only when the host is a RegistrationRedesignActivity.
            if (fragment.requireActivity() is RegistrationRedesignActivity) {
                (fragment.requireActivity() as RegistrationRedesignActivity).updateToolbar()
            }
            // Throws IllegalStateException if no NavHostFragment or nav controller is found above
            // this fragment.
            val controller: NavController = NavHostFragment.findNavController(fragment)
            val factory = RegistrationViewModelFactory(
                controller,
                fragment.registrationService,
                fragment.registrationAnalytics
            )
            // The provider is keyed to requireActivity() rather than to this fragment, so an existing
            // ResetPasswordViewModel in that store is reused. The factory is used only when none
            // exists yet.
            fragment.resetPasswordViewModel =
                ViewModelProvider(fragment.requireActivity(), factory).get(ResetPasswordViewModel::class.java)
            fragment.formBinding.setResetPasswordViewModel(fragment.resetPasswordViewModel)
            // OR-ing keeps the link's existing paint flags and adds underlining, instead of
            // replacing the flags.
            fragment.formBinding.requestCodeLink.setPaintFlags(fragment.formBinding.requestCodeLink.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)
            fragment.resetPasswordViewModel.getPasswordHelper()
                .setPasswordLayout(
                    fragment.requireActivity(),
                    fragment.formBinding.root,
                    fragment.getString(R.string.new_password_hint)
                )
            // Fires once per view creation, so returning from the back stack with a new view
            // reports again.
            fragment.passwordAnalytics.trackResetPasswordFragment()
            // Each listener calls an instance handler rather than the helpers directly, so every
            // event gets its own join point and telemetry report.
            fragment.formBinding.mcdPasswordId.setOnFocusChangeListener { focusedView, hasFocus ->
                fragment.onPasswordFocusChange(focusedView, hasFocus)
            }
            fragment.formBinding.confirmPasswordInput.setOnFocusChangeListener { focusedView, hasFocus ->
                fragment.onConfirmFocusChange(focusedView, hasFocus)
            }
            fragment.formBinding.confirmPasswordInput.setOnEditorActionListener { textView, actionId, keyEvent ->
                fragment.onConfirmEditorAction(textView, actionId, keyEvent)
            }
            // Observers are tied to viewLifecycleOwner, so they are removed when the view is
            // destroyed; an observer that becomes active receives the LiveData's latest value if
            // one is set.
            fragment.resetPasswordViewModel.confirmPasswordError.observe(fragment.viewLifecycleOwner) { hasError ->
                fragment.onPasswordMismatchChanged(hasError)
            }
            // Each ResetPasswordError emitted while the view is active reaches
            // showResetPasswordError through onResetPasswordError and trackResetPasswordError.
            fragment.resetPasswordViewModel.resetPasswordError.observe(fragment.viewLifecycleOwner) { resetPasswordError ->
                fragment.onResetPasswordError(resetPasswordError)
            }
        }

        @JvmStatic
        fun trackViewCreated(
            fragment: RegistrationFormResetPasswordFragment,
            view: View?,
            bundle: Bundle?,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            // The base onViewCreated, the view model setup and the listener wiring all finish
            // before telemetry reports this execution with a null result.
            setupViewModel(fragment, view, bundle, joinPoint)
            val manager: GTManager? =
                McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }
    }
}
