/*
 * Binds a sign-in form (an email field, a password field, a login button, a forgot-password link
 * and an included error view) to a LogInViewModel, and sends every binding entry point through a
 * telemetry-logging wrapper. Each public override builds an AspectJ join point and passes it to a
 * companion Advice function. That function runs the matching Impl function and then reports the
 * call to GTManager when a manager is available. LiveData changes arrive through onFieldChange,
 * which sets bits in the shared dirtyFlags, and executeBindings later takes those bits under the
 * instance lock and refreshes only the views they name. Typed text flows back into the model
 * through the two inverse listeners, and clicks return through _internalCallbackOnClick with a
 * source id that picks the model action.
 */
package com.ralnotra.account.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.ralnotra.account.BR
import com.ralnotra.account.R
import com.ralnotra.account.aet.viewmodels.LogInViewModel
import com.ralnotra.account.aop.AspectLogging
import com.ralnotra.account.generated.callback.OnClickListener
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.mcduikit.widget.McDEditText
import com.ralnotra.mcduikit.widget.McDTextView
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

/**
 * Takes the views found by mapBindings in os. Slot 0 is the root layout, slot 5 is the included
 * error binding, slots 6 to 10 are the id-only views listed in viewsWithIds, and slots 1 to 4 are
 * the remaining bound views. The 4 passed to the base class is the count of observed local fields,
 * matching field ids 0 to 3.
 */
class FragmentRegistrationWizardVerificationBindingImpl(component: DataBindingComponent?, view: View, os: Array<Any?>) : FragmentRegistrationWizardVerificationBinding(component, view, 4, os[10] as TextView?, os[8] as TextInputLayout?, os[1] as McDEditText?, os[5] as RegistrationErrorViewSignupBinding?, os[3] as TextView?, os[4] as McDTextView?, os[2] as TextInputEditText?, os[9] as TextInputLayout?, os[7] as TextView?, os[6] as TextView?), OnClickListener.Listener {
    /**
     * Read from slot 0 in init, which then clears its binding tag.
     */
    val rootLayout: ConstraintLayout
    /**
     * Created in init with source ids 2 and 1, and attached to the views only on a pass where bit
     * 32 is set.
     */
    val logInClickListener: View.OnClickListener?
    val forgotPasswordClickListener: View.OnClickListener?
    // Dirty bits: 1 login enabled, 2 error view, 4 password, 8 email, 16 view model, 32 initial binding
    var dirtyFlags = -1L;

    /**
     * mapBindings walks the inflated view tree and fills an 11-slot array, indexes 0 to 10,
     * placing views by includedLayouts and viewsWithIds. That array becomes the os read by the
     * primary constructor.
     */
    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 11, includedLayouts, viewsWithIds))

    /**
     * Called when an object registered under localFieldId reports a change. The ints are boxed
     * into the join point's argument array, and the advice's boxed Boolean is unboxed again here.
     * True makes ViewDataBinding schedule a rebind.
     */
    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        val point = Factory.makeJP(onFieldChangePoint, this, this, arrayOf<Any?>(Conversions.intObject(localFieldId), obj, Conversions.intObject(fieldId)))
        return Conversions.booleanValue(onFieldChangeAdvice(this, localFieldId, obj, fieldId, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    /**
     * The advice calls the base implementation through superSetLifecycleOwner and then gives the
     * same owner to the included error view.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        val point = Factory.makeJP(setLifecycleOwnerPoint, this, this, lifecycleOwner)
        setLifecycleOwnerAdvice(this, lifecycleOwner, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Only BR.logInViewModel is accepted; any other variable id returns false and changes nothing.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val point = Factory.makeJP(setVariablePoint, this, this, Conversions.intObject(variableId), variable)
        return Conversions.booleanValue(setVariableAdvice(this, variableId, variable, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    /**
     * Stores the model, sets bit 16 and requests a rebind. Null is accepted: the next pass then
     * clears all three LiveData registrations, disables the login button and sets both fields to
     * null text.
     */
    override fun setLogInViewModel(LogInViewModel: LogInViewModel?) {
        val point = Factory.makeJP(setLogInViewModelPoint, this, this, LogInViewModel)
        setLogInViewModelAdvice(this, LogInViewModel, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * The OnClickListener instances built in init deliver their clicks here. sourceId 1 comes from
     * the forgot-password listener and 2 from the login listener.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        val point = Factory.makeJP(onClickPoint, this, this, Conversions.intObject(sourceId), callbackArg_0)
        onClickAdvice(this, sourceId, callbackArg_0, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Reached through onFieldChange with local id 1 when the included error binding reports a
     * change.
     */
    fun onChangeErrorEmail(ErrorEmail: RegistrationErrorViewSignupBinding?, fieldId: Int): Boolean {
        val point = Factory.makeJP(onChangeErrorEmailPoint, this, this, ErrorEmail, Conversions.intObject(fieldId))
        return Conversions.booleanValue(onChangeErrorEmailAdvice(this, ErrorEmail, fieldId, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    /**
     * Reached through onFieldChange with local id 3, which executeBindingsImpl registers for the
     * email LiveData.
     */
    fun onChangeEmail(LogInViewModelMEmail: MutableLiveData<String>?, fieldId: Int): Boolean {
        val point = Factory.makeJP(onChangeEmailPoint, this, this, LogInViewModelMEmail, Conversions.intObject(fieldId))
        return Conversions.booleanValue(onChangeEmailAdvice(this, LogInViewModelMEmail, fieldId, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    /**
     * Reached through onFieldChange with local id 0, the login-enabled LiveData.
     */
    fun onChangeLoginEnabled(LogInViewModelMLoginButtonEnabled: LiveData<Boolean>?, fieldId: Int): Boolean {
        val point = Factory.makeJP(onChangeLoginEnabledPoint, this, this, LogInViewModelMLoginButtonEnabled, Conversions.intObject(fieldId))
        return Conversions.booleanValue(onChangeLoginEnabledAdvice(this, LogInViewModelMLoginButtonEnabled, fieldId, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    /**
     * The refresh runs inside executeBindingsImpl first, and the logging call happens only after
     * all views have been updated.
     */
    public override fun executeBindings() {
        val point = Factory.makeJP(executeBindingsPoint, this, this)
        executeBindingsAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Reached through onFieldChange with local id 2, the password LiveData.
     */
    fun onChangePassword(LogInViewModelMPassword: MutableLiveData<String>?, fieldId: Int): Boolean {
        val point = Factory.makeJP(onChangePasswordPoint, this, this, LogInViewModelMPassword, Conversions.intObject(fieldId))
        return Conversions.booleanValue(onChangePasswordAdvice(this, LogInViewModelMPassword, fieldId, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    /**
     * The result travels boxed through the advice and is unboxed here, so callers get a plain
     * Boolean.
     */
    override fun hasPendingBindings(): Boolean {
        val point = Factory.makeJP(hasPendingBindingsPoint, this, this)
        return Conversions.booleanValue(hasPendingBindingsAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    /**
     * Forces a full refresh of this binding and of the included error view.
     */
    override fun invalidateAll() {
        val point = Factory.makeJP(invalidateAllPoint, this, this)
        invalidateAllAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so both listeners
     * exist before init calls invalidateAll. They are attached to the text fields only on a pass
     * with bit 32 set.
     */
    var emailInverseListener: InverseBindingListener? = EmailInverseListener(this)
    var passwordInverseListener: InverseBindingListener? = PasswordInverseListener(this)

    /**
     * Holds the static join-point parts shared by every instance, the view-mapping tables, and an
     * Impl/Advice pair for each wrapped method. Each Advice gives its Impl the
     * ProceedingJoinPoint, then logs it with the boxed result for Boolean methods or null for the
     * others.
     */
    companion object {
        // These are lateinit because initJoinPoints fills them from the companion init; reading
        // one before that throws.
        lateinit var invalidateAllPoint: JoinPoint.StaticPart
        lateinit var hasPendingBindingsPoint: JoinPoint.StaticPart
        lateinit var executeBindingsPoint: JoinPoint.StaticPart
        lateinit var onClickPoint: JoinPoint.StaticPart
        lateinit var setVariablePoint: JoinPoint.StaticPart
        lateinit var setLogInViewModelPoint: JoinPoint.StaticPart
        lateinit var setLifecycleOwnerPoint: JoinPoint.StaticPart
        lateinit var onFieldChangePoint: JoinPoint.StaticPart
        lateinit var onChangeLoginEnabledPoint: JoinPoint.StaticPart
        lateinit var onChangeErrorEmailPoint: JoinPoint.StaticPart
        lateinit var onChangePasswordPoint: JoinPoint.StaticPart
        lateinit var onChangeEmailPoint: JoinPoint.StaticPart
        private val includedLayouts: ViewDataBinding.IncludedLayouts
        // Maps view ids to mapped-array slots 6 to 10, which the primary constructor casts as
        // os[6] to os[10].
        @JvmField
        val viewsWithIds: SparseIntArray

        // initJoinPoints must run first, so the static parts are set before any instance can build
        // a join point from them.
        init {
            initJoinPoints()
            // 11 is the mapped array size, slots 0 to 10.
            includedLayouts = ViewDataBinding.IncludedLayouts(11)
            // In the view at index 0, the include named registration_error_view_signup is placed
            // in slot 5, matching the os[5] cast in the constructor.
            includedLayouts.setIncludes(0,
                    arrayOf<String?>("registration_error_view_signup"),
                    intArrayOf(5),
                    intArrayOf(R.layout.registration_error_view_signup))
            viewsWithIds = SparseIntArray()
            viewsWithIds.put(R.id.title_text, 6)
            viewsWithIds.put(R.id.secondary_text, 7)
            viewsWithIds.put(R.id.email_input_layout_registration, 8)
            viewsWithIds.put(R.id.password_input_layout, 9)
            viewsWithIds.put(R.id.disclaimer_text, 10)
        }

        // Each static part is built from a Factory tied to this class and carries a method
        // signature: name, declaring type, parameter types and names, and return type. GTManager
        // later receives this through the join point.
        fun initJoinPoints() {
            val Factory_ByJitStaticPart = Factory("FragmentRegistrationWizardVerificationBindingImpl.java", FragmentRegistrationWizardVerificationBindingImpl::class.java);
            invalidateAllPoint = Factory_ByJitStaticPart.makeSJP(JoinPoint.METHOD_EXECUTION, Factory_ByJitStaticPart.makeMethodSig("1", "invalidateAll", "com.ralnotra.account.databinding.FragmentRegistrationWizardVerificationBindingImpl", "", "", "", "void"), 145);
            hasPendingBindingsPoint = Factory_ByJitStaticPart.makeSJP(JoinPoint.METHOD_EXECUTION, Factory_ByJitStaticPart.makeMethodSig("1", "hasPendingBindings", "com.ralnotra.account.databinding.FragmentRegistrationWizardVerificationBindingImpl", "", "", "", "boolean"), 154);
            executeBindingsPoint = Factory_ByJitStaticPart.makeSJP(JoinPoint.METHOD_EXECUTION, Factory_ByJitStaticPart.makeMethodSig("4", "executeBindings", "com.ralnotra.account.databinding.FragmentRegistrationWizardVerificationBindingImpl", "", "", "", "void"), 245);
            onClickPoint = Factory_ByJitStaticPart.makeSJP(JoinPoint.METHOD_EXECUTION, Factory_ByJitStaticPart.makeMethodSig("11", "_internalCallbackOnClick", "com.ralnotra.account.databinding.FragmentRegistrationWizardVerificationBindingImpl", "int:android.view.View", "sourceId:callbackArg_0", "", "void"), 338);
            setVariablePoint = Factory_ByJitStaticPart.makeSJP(JoinPoint.METHOD_EXECUTION, Factory_ByJitStaticPart.makeMethodSig("1", "setVariable", "com.ralnotra.account.databinding.FragmentRegistrationWizardVerificationBindingImpl", "int:java.lang.Object", "variableId:variable", "", "boolean"), 167);
            setLogInViewModelPoint = Factory_ByJitStaticPart.makeSJP(JoinPoint.METHOD_EXECUTION, Factory_ByJitStaticPart.makeMethodSig("1", "setLogInViewModel", "com.ralnotra.account.databinding.FragmentRegistrationWizardVerificationBindingImpl", "com.ralnotra.account.aet.viewmodels.LogInViewModel", "LogInViewModel", "", "void"), 178);
            setLifecycleOwnerPoint = Factory_ByJitStaticPart.makeSJP(JoinPoint.METHOD_EXECUTION, Factory_ByJitStaticPart.makeMethodSig("1", "setLifecycleOwner", "com.ralnotra.account.databinding.FragmentRegistrationWizardVerificationBindingImpl", "androidx.lifecycle.LifecycleOwner", "lifecycleOwner", "", "void"), 188);
            onFieldChangePoint = Factory_ByJitStaticPart.makeSJP(JoinPoint.METHOD_EXECUTION, Factory_ByJitStaticPart.makeMethodSig("4", "onFieldChange", "com.ralnotra.account.databinding.FragmentRegistrationWizardVerificationBindingImpl", "int:java.lang.Object:int", "localFieldId:object:fieldId", "", "boolean"), 194);
            onChangeLoginEnabledPoint = Factory_ByJitStaticPart.makeSJP(JoinPoint.METHOD_EXECUTION, Factory_ByJitStaticPart.makeMethodSig("2", "onChangeLogInViewModelMLoginButtonEnabled", "com.ralnotra.account.databinding.FragmentRegistrationWizardVerificationBindingImpl", "androidx.lifecycle.LiveData:int", "LogInViewModelMLoginButtonEnabled:fieldId", "", "boolean"), 207);
            onChangeErrorEmailPoint = Factory_ByJitStaticPart.makeSJP(JoinPoint.METHOD_EXECUTION, Factory_ByJitStaticPart.makeMethodSig("2", "onChangeErrorEmail", "com.ralnotra.account.databinding.FragmentRegistrationWizardVerificationBindingImpl", "com.ralnotra.account.databinding.RegistrationErrorViewSignupBinding:int", "ErrorEmail:fieldId", "", "boolean"), 216);
            onChangePasswordPoint = Factory_ByJitStaticPart.makeSJP(JoinPoint.METHOD_EXECUTION, Factory_ByJitStaticPart.makeMethodSig("2", "onChangeLogInViewModelMPassword", "com.ralnotra.account.databinding.FragmentRegistrationWizardVerificationBindingImpl", "androidx.lifecycle.MutableLiveData:int", "LogInViewModelMPassword:fieldId", "", "boolean"), 225);
            onChangeEmailPoint = Factory_ByJitStaticPart.makeSJP(JoinPoint.METHOD_EXECUTION, Factory_ByJitStaticPart.makeMethodSig("2", "onChangeLogInViewModelMEmail", "com.ralnotra.account.databinding.FragmentRegistrationWizardVerificationBindingImpl", "androidx.lifecycle.MutableLiveData:int", "LogInViewModelMEmail:fieldId", "", "boolean"), 234);
        }

        // Turns a click source id into a view model call. With no model set the click does
        // nothing, and an id other than 1 or 2 falls through the when with no effect.
        @JvmStatic
        fun onClickImpl(impl: FragmentRegistrationWizardVerificationBindingImpl, sourceId: Int, callbackArg_0: View?, point: JoinPoint) {
            when (sourceId) {
                1 -> {
                    val logInViewModel: LogInViewModel? = impl.logInViewModel
                    logInViewModel?.onForgotPasswordLinkClicked()
                }
                2 -> {
                    val logInViewModel: LogInViewModel? = impl.logInViewModel
                    logInViewModel?.onLoginButtonClicked()
                }
            }
        }

        // Each advice runs the original body, then reports the execution to the global telemetry manager.
        @JvmStatic
        fun onClickAdvice(impl: FragmentRegistrationWizardVerificationBindingImpl, sourceId: Int, callbackArg_0: View?, point: JoinPoint, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            onClickImpl(impl, sourceId, callbackArg_0, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, null)
            }
            // A click has no result, so null is both logged and returned, and
            // _internalCallbackOnClick ignores it.
            return null
        }

        // Masks combine the documented bits with 16 (new model) and 32 (full pass): 49 is 32, 16
        // and 1; 52 is 32, 16 and 4; 56 is 32, 16 and 8; and 61 covers all of them. Example: only
        // the email changed, so dirty is 8. Then 8 and 61 is 8, 8 and 49 and 8 and 52 are 0, and 8
        // and 56 is 8, so only the email LiveData is re-read and only the email field's text is
        // set.
        @JvmStatic
        fun executeBindingsImpl(impl: FragmentRegistrationWizardVerificationBindingImpl, point: JoinPoint) {
            var dirtyFlags: Long = 0
            // The flags are taken and cleared under the lock that the onChange functions use to
            // set bits. A change arriving during the view updates below therefore sets a fresh bit
            // for a later pass instead of being lost.
            synchronized(impl) {
                dirtyFlags = impl.dirtyFlags
                impl.dirtyFlags = 0
            }
            // Read once for the whole pass. A model set meanwhile raises bit 16 under the lock and
            // is picked up by the next pass.
            val logInViewModel: LogInViewModel? = impl.logInViewModel
            // These defaults reach a view only under the same mask that would assign them, so a
            // skipped read never overwrites a view.
            var loginButtonEnabled = false
            var email: String? = null
            var password: String? = null
            if (dirtyFlags and 61 != 0L) {
                if (dirtyFlags and 49 != 0L) {
                    // LogInViewModelMLoginButtonEnabled == androidx.lifecycle.LiveData<java.lang.Boolean>
                    val loginEnabled: LiveData<Boolean>? = if (logInViewModel != null) logInViewModel.loginEnabled else null
                    // Registers this LiveData as local field 0 in place of any earlier one, so its
                    // later changes come back through onFieldChange with id 0. Null removes the
                    // registration.
                    impl.updateLiveDataRegistration(0, loginEnabled)
                    // safeUnbox turns a null model, null LiveData or null value into false, which
                    // leaves the login button disabled.
                    loginButtonEnabled = ViewDataBinding.safeUnbox(if (loginEnabled != null) loginEnabled.value else null)
                }
                if (dirtyFlags and 52 != 0L) {
                    // LogInViewModelMPassword == MutableLiveData<String>
                    val password2: MutableLiveData<String>? = if (logInViewModel != null) logInViewModel.password else null
                    // Local field 2. password stays null when the model or LiveData is missing,
                    // and that null clears the field below.
                    impl.updateLiveDataRegistration(2, password2)
                    if (password2 != null) {
                        password = password2.value
                    }
                }
                if (dirtyFlags and 56 != 0L) {
                    // LogInViewModelMEmail == MutableLiveData<String>
                    val email2: MutableLiveData<String>? = if (logInViewModel != null) logInViewModel.email else null
                    // Local field 3, read the same way as the password.
                    impl.updateLiveDataRegistration(3, email2)
                    if (email2 != null) {
                        email = email2.value
                    }
                }
            }
            // setText returns early when the field already shows the same text. The write-back
            // from the email inverse listener therefore settles after one round instead of
            // looping.
            if ((dirtyFlags and 56) != 0L) {
                TextViewBindingAdapter.setText(impl.emailInputRegistration, email)
            }
            // Bit 32 comes only from invalidateAll or from the all-ones starting value, so
            // watchers and click listeners are attached on full passes, not on each value change.
            if ((dirtyFlags and 32) != 0L) {
                // The final argument is invoked after each text change and copies the field back
                // into the model.
                TextViewBindingAdapter.setTextWatcher(impl.emailInputRegistration, null, null, null, impl.emailInverseListener)
                impl.forgotPasswordLink.setOnClickListener(impl.forgotPasswordClickListener)
                impl.logIn.setOnClickListener(impl.logInClickListener)
                TextViewBindingAdapter.setTextWatcher(impl.passwordInput, null, null, null, impl.passwordInverseListener)
            }
            if (dirtyFlags and 49 != 0L) {
                // Follows the model's login-enabled LiveData; a missing model or value gives
                // false.
                impl.logIn.setEnabled(loginButtonEnabled)
            }
            if (dirtyFlags and 52 != 0L) {
                TextViewBindingAdapter.setText(impl.passwordInput, password)
            }
            // Runs on every pass regardless of the bits, so the included error view applies its
            // own pending changes in the same pass.
            ViewDataBinding.executeBindingsOn(impl.errorView)
        }

        @JvmStatic
        fun executeBindingsAdvice(impl: FragmentRegistrationWizardVerificationBindingImpl, point: JoinPoint, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            executeBindingsImpl(impl, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun hasPendingBindingsImpl(impl: FragmentRegistrationWizardVerificationBindingImpl, point: JoinPoint): Boolean {
            // Uses the same lock that executeBindingsImpl holds while clearing the flags. The
            // included binding is asked afterwards, outside the lock, because it keeps its own
            // flags.
            synchronized(impl) {
                if (impl.dirtyFlags != 0L) {
                    return true
                }
            }
            if (impl.errorView.hasPendingBindings()) {
                return true
            }
            return false
        }

        @JvmStatic
        fun hasPendingBindingsAdvice(impl: FragmentRegistrationWizardVerificationBindingImpl, point: JoinPoint, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            // Boxed so one value can be logged and returned through the advice's Any? result.
            val result = Conversions.booleanObject(hasPendingBindingsImpl(impl, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        fun invalidateAllImpl(impl: FragmentRegistrationWizardVerificationBindingImpl, point: JoinPoint) {
            // Replaces the flags rather than ORing them. 32 alone passes every mask in
            // executeBindingsImpl, so it already forces a full refresh. The call from init turns
            // the starting -1 into 32.
            synchronized(impl) {
                impl.dirtyFlags = 32L
            }
            // Invalidates the included view before requesting the rebind, so both refresh in the
            // same pass.
            impl.errorView.invalidateAll()
            impl.requestRebind()
        }

        @JvmStatic
        fun invalidateAllAdvice(impl: FragmentRegistrationWizardVerificationBindingImpl, point: JoinPoint, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            invalidateAllImpl(impl, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun onChangeErrorEmailImpl(impl: FragmentRegistrationWizardVerificationBindingImpl, ErrorEmail: RegistrationErrorViewSignupBinding?, fieldId: Int, point: JoinPoint): Boolean {
            // LiveData reports whole-value changes as BR._all. Any other field id leaves the flags
            // unchanged and returns false, so no rebind is requested.
            if (fieldId != BR._all) return false
            // Bits are ORed under the lock, so bits that other fields set since the last pass are
            // kept.
            synchronized(impl) { impl.dirtyFlags = impl.dirtyFlags or 2 }
            return true
        }

        @JvmStatic
        fun onChangeErrorEmailAdvice(impl: FragmentRegistrationWizardVerificationBindingImpl, ErrorEmail: RegistrationErrorViewSignupBinding?, fieldId: Int, point: JoinPoint, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            val result = Conversions.booleanObject(onChangeErrorEmailImpl(impl, ErrorEmail, fieldId, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        fun onChangeEmailImpl(impl: FragmentRegistrationWizardVerificationBindingImpl, LogInViewModelMEmail: MutableLiveData<String>?, fieldId: Int, point: JoinPoint): Boolean {
            // Also reached after the email inverse listener writes typed text into the email
            // LiveData. Bit 8 makes the next pass re-read only the email.
            if (fieldId != BR._all) return false
            synchronized(impl) { impl.dirtyFlags = impl.dirtyFlags or 8 }
            return true
        }

        @JvmStatic
        fun onChangeEmailAdvice(impl: FragmentRegistrationWizardVerificationBindingImpl, LogInViewModelMEmail: MutableLiveData<String>?, fieldId: Int, point: JoinPoint, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            val result = Conversions.booleanObject(onChangeEmailImpl(impl, LogInViewModelMEmail, fieldId, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        fun onChangeLoginEnabledImpl(impl: FragmentRegistrationWizardVerificationBindingImpl, LogInViewModelMLoginButtonEnabled: LiveData<Boolean>?, fieldId: Int, point: JoinPoint): Boolean {
            // Bit 1 is tested through mask 49, which refreshes only the login button's enabled
            // state.
            if (fieldId != BR._all) return false
            synchronized(impl) { impl.dirtyFlags = impl.dirtyFlags or 1 }
            return true
        }

        @JvmStatic
        fun onChangeLoginEnabledAdvice(impl: FragmentRegistrationWizardVerificationBindingImpl, LogInViewModelMLoginButtonEnabled: LiveData<Boolean>?, fieldId: Int, point: JoinPoint, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            val result = Conversions.booleanObject(onChangeLoginEnabledImpl(impl, LogInViewModelMLoginButtonEnabled, fieldId, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        fun onChangePasswordImpl(impl: FragmentRegistrationWizardVerificationBindingImpl, LogInViewModelMPassword: MutableLiveData<String>?, fieldId: Int, point: JoinPoint): Boolean {
            // Bit 4 is tested through mask 52, which refreshes only the password field's text.
            if (fieldId != BR._all) return false
            synchronized(impl) { impl.dirtyFlags = impl.dirtyFlags or 4 }
            return true
        }

        @JvmStatic
        fun onChangePasswordAdvice(impl: FragmentRegistrationWizardVerificationBindingImpl, LogInViewModelMPassword: MutableLiveData<String>?, fieldId: Int, point: JoinPoint, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            val result = Conversions.booleanObject(onChangePasswordImpl(impl, LogInViewModelMPassword, fieldId, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        // Field ids: 0 login enabled, 1 error view, 2 password, 3 email
        @JvmStatic
        fun onFieldChangeImpl(impl: FragmentRegistrationWizardVerificationBindingImpl, localFieldId: Int, obj: Any?, fieldId: Int, point: JoinPoint): Boolean {
            // Casts obj to the type registered under the local id. An id outside 0 to 3 returns
            // false, so no rebind is requested.
            when (localFieldId) {
                0 -> return impl.onChangeLoginEnabled(obj as LiveData<Boolean>?, fieldId)
                1 -> return impl.onChangeErrorEmail(obj as RegistrationErrorViewSignupBinding?, fieldId)
                2 -> return impl.onChangePassword(obj as MutableLiveData<String>?, fieldId)
                3 -> return impl.onChangeEmail(obj as MutableLiveData<String>?, fieldId)
            }
            return false
        }

        @JvmStatic
        fun onFieldChangeAdvice(impl: FragmentRegistrationWizardVerificationBindingImpl, localFieldId: Int, obj: Any?, fieldId: Int, point: JoinPoint, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            val result = Conversions.booleanObject(onFieldChangeImpl(impl, localFieldId, obj, fieldId, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        fun setLifecycleOwnerImpl(impl: FragmentRegistrationWizardVerificationBindingImpl, owner: LifecycleOwner?, point: JoinPoint) {
            // Goes through superSetLifecycleOwner because a super call can only be made from
            // inside the class, not from this companion function.
            impl.superSetLifecycleOwner(owner)
            // The included binding gets the same owner, so its LiveData observers follow the same
            // lifecycle.
            impl.errorView.setLifecycleOwner(owner)
        }

        @JvmStatic
        fun setLifecycleOwnerAdvice(impl: FragmentRegistrationWizardVerificationBindingImpl, owner: LifecycleOwner?, point: JoinPoint, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            setLifecycleOwnerImpl(impl, owner, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun setLogInViewModelImpl(impl: FragmentRegistrationWizardVerificationBindingImpl, model: LogInViewModel?, point: JoinPoint) {
            // The model is stored before the flag is set, so the rebind requested below reads the
            // new model.
            impl.logInViewModel = model
            synchronized(impl) {
                // Bit 16 is part of masks 49, 52 and 56, so all three LiveData registrations are
                // swapped to the new model's fields.
                impl.dirtyFlags = impl.dirtyFlags or 16
            }
            // Notifies observers of this binding's own logInViewModel property, separately from
            // requesting the view rebind.
            impl.notifyPropertyChanged(BR.logInViewModel)
            impl.superRequestRebind()
        }

        @JvmStatic
        fun setLogInViewModelAdvice(impl: FragmentRegistrationWizardVerificationBindingImpl, model: LogInViewModel?, point: JoinPoint, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            setLogInViewModelImpl(impl, model, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun setVariableImpl(impl: FragmentRegistrationWizardVerificationBindingImpl, variableId: Int, variable: Any?, point: JoinPoint): Boolean {
            val result: Boolean
            if (BR.logInViewModel == variableId) {
                // Calls the public setter, so the model change is wrapped and logged a second
                // time, apart from the setVariable log.
                impl.setLogInViewModel(variable as LogInViewModel?)
                result = true
            } else {
                result = false
            }
            return result
        }

        @JvmStatic
        fun setVariableAdvice(impl: FragmentRegistrationWizardVerificationBindingImpl, variableId: Int, variable: Any?, point: JoinPoint, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            val result = Conversions.booleanObject(setVariableImpl(impl, variableId, variable, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }
    }

    /**
     * Lets companion functions reach the base implementation, which they cannot call with super
     * directly.
     */
    private fun superSetLifecycleOwner(owner: LifecycleOwner?) {
        super.setLifecycleOwner(owner)
    }

    private fun superRequestRebind() {
        super.requestRebind()
    }

    /**
     * Runs after the base constructor has assigned the bound views from os, so they can be used
     * here.
     */
    init {
        // Clears the binding tag that mapBindings used to find this view.
        this.emailInputRegistration.setTag(null)
        // Makes this binding the container of the error binding, so rebind requests from the
        // included view are handled here.
        setContainedBinding(this.errorView)
        this.forgotPasswordLink.setTag(null)
        this.logIn.setTag(null)
        this.rootLayout = os[0] as ConstraintLayout
        this.rootLayout.setTag(null)
        this.passwordInput.setTag(null)
        // Stores this binding on the root view, so it can be found later from the view.
        setRootTag(view)
        // The second argument is the sourceId that onClickImpl later switches on: 2 runs login and
        // 1 runs forgot password.
        this.logInClickListener = OnClickListener(this, 2)
        this.forgotPasswordClickListener = OnClickListener(this, 1)
        // Called last, after the click listeners exist. It sets dirtyFlags to 32 and requests the
        // first full bind.
        this.invalidateAll()
    }

    // Writes the email field's text back into the view model.
    private class EmailInverseListener(val binding: FragmentRegistrationWizardVerificationBindingImpl) : InverseBindingListener {

        /**
         * Invoked by the text watcher that executeBindingsImpl attaches to the email field, after
         * each edit.
         */
        override fun onChange() {
            val point = Factory.makeJP(emailChangedPoint, this, this)
            onChangeAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
        }

        companion object {
            lateinit var emailChangedPoint: JoinPoint.StaticPart

            init {
                // Fills the static part when the companion is first used, before any onChange call
                // can read it.
                initJoinPoints()
            }

            @JvmStatic
            fun initJoinPoints() {
                val factory = Factory("FragmentRegistrationWizardVerificationBindingImpl.java", EmailInverseListener::class.java)
                emailChangedPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onChange", "com.ralnotra.account.databinding.FragmentRegistrationWizardVerificationBindingImpl\$1", "", "", "", "void"), 43)
            }

            @JvmStatic
            fun onChangeImpl(listener: EmailInverseListener, point: JoinPoint) {
                // Reads the field's current text as a String.
                val text = TextViewBindingAdapter.getTextString(listener.binding.emailInputRegistration)
                val logInViewModel: LogInViewModel? = listener.binding.logInViewModel
                // With no model or no email LiveData, the typed text stays in the field but never
                // reaches the model.
                if (logInViewModel != null) {
                    val email: MutableLiveData<String>? = logInViewModel.email
                    if (email != null) {
                        // When this binding observes the LiveData, the new value comes back
                        // through onChangeEmail. The rebind that follows finds the same text and
                        // leaves the field unchanged.
                        email.setValue(text)
                    }
                }
            }

            @JvmStatic
            fun onChangeAdvice(listener: EmailInverseListener, point: JoinPoint, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
                onChangeImpl(listener, joinPoint)
                val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
                if (manager != null) {
                    manager.logMethodExecution(joinPoint, 0L, 0L, null)
                }
                return null
            }
        }
    }

    // Writes the password field's text back into the view model.
    private class PasswordInverseListener(val binding: FragmentRegistrationWizardVerificationBindingImpl) : InverseBindingListener {

        /**
         * Invoked by the text watcher that executeBindingsImpl attaches to the password field,
         * after each edit.
         */
        override fun onChange() {
            val point = Factory.makeJP(passwordChangedPoint, this, this)
            onChangeAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
        }

        companion object {
            lateinit var passwordChangedPoint: JoinPoint.StaticPart

            init {
                // Fills the static part when the companion is first used, before any onChange call
                // can read it.
                initJoinPoints()
            }

            @JvmStatic
            fun initJoinPoints() {
                val factory = Factory("FragmentRegistrationWizardVerificationBindingImpl.java", PasswordInverseListener::class.java)
                passwordChangedPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onChange", "com.ralnotra.account.databinding.FragmentRegistrationWizardVerificationBindingImpl\$2", "", "", "", "void"), 80)
            }

            @JvmStatic
            fun onChangeImpl(listener: PasswordInverseListener, point: JoinPoint) {
                // Reads the password field's current text as a String.
                val text = TextViewBindingAdapter.getTextString(listener.binding.passwordInput)
                val logInViewModel: LogInViewModel? = listener.binding.logInViewModel
                // With no model or no password LiveData, the typed text is not stored anywhere.
                if (logInViewModel != null) {
                    val password: MutableLiveData<String>? = logInViewModel.password
                    if (password != null) {
                        // When this binding observes the LiveData, the change returns through
                        // onChangePassword and sets bit 4. The rebind's setText then finds the
                        // same text and does nothing.
                        password.setValue(text)
                    }
                }
            }

            @JvmStatic
            fun onChangeAdvice(listener: PasswordInverseListener, point: JoinPoint, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
                onChangeImpl(listener, joinPoint)
                val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
                if (manager != null) {
                    manager.logMethodExecution(joinPoint, 0L, 0L, null)
                }
                return null
            }
        }
    }
}
