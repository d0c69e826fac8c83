/*
 * Binds a registration verification form to a LogInViewModel, keeping the email and password
 * fields, the login button's enabled state and two click targets in step with the model's
 * LiveData. Changes arrive through onFieldChange and set bits in dirtyFlags under a lock, and the
 * rebind they request leads to executeBindings. That method snapshots and clears the bits and
 * updates only the views tied to the bits that were set. Edits in the text fields flow back
 * through the two inverse listeners, and clicks return through _internalCallbackOnClick. Every
 * overridden or public method is wrapped so that its execution and result are reported through
 * proceedAndLog, which needs the companion's static parts built first.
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

open class FragmentRegistrationFormVerificationBindingImpl : FragmentRegistrationFormVerificationBinding, OnClickListener.Listener {

    /**
     * Attached to the email view on a full binding pass, so edits made in the view flow back into
     * the view model's email LiveData.
     */
    var emailInverseListener: InverseBindingListener
    /**
     * Attached to the password view (textInput) on a full pass, so edits flow back into the view
     * model's password LiveData.
     */
    var passwordInverseListener: InverseBindingListener

    // Dirty bits: 0x1 login enabled, 0x2 error view, 0x4 password, 0x8 email, 0x10 view model, 0x20 everything
    var dirtyFlags: Long
    val constraintContainer: ConstraintLayout
    val constraintRoot: ConstraintLayout
    /**
     * Both click listeners carry a source id, 1 for forgot password and 2 for log in, which comes
     * back through _internalCallbackOnClick to dispatchClick.
     */
    val forgotPasswordClickListener: View.OnClickListener?
    val logInClickListener: View.OnClickListener?

    constructor(dataBindingComponent: DataBindingComponent?, view: View) : this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 12, sIncludes, sViewsWithIds))

    /**
     * Unpacks the 12 views found by mapBindings: slots 0 and 1 are the root and inner container, 2
     * to 6 are the views with bindings plus the included error view, and 7 to 11 are the id-only
     * views from sViewsWithIds. The 4 passed up is the number of local observable slots, matching
     * ids 0 to 3 in onFieldChange.
     */
    constructor(dataBindingComponent: DataBindingComponent?, view: View, objArr: Array<Any?>) : super(dataBindingComponent, view, 4, objArr[11] as TextView, objArr[9] as TextInputLayout, objArr[2] as McDEditText, objArr[6] as RegistrationErrorViewSignupBinding, objArr[4] as TextView, objArr[5] as McDTextView, objArr[3] as TextInputEditText, objArr[10] as TextInputLayout, objArr[8] as TextView, objArr[7] as TextView) {
        this.emailInverseListener = EmailInputListener(this)
        this.passwordInverseListener = PasswordInputListener(this)
        // Starts with every bit set, but invalidateAll at the end of the constructor replaces this
        // with just 0x20, so the first executeBindings does a full pass.
        this.dirtyFlags = -1
        this.emailInputRegistration.setTag(null as String?)
        // Registers the included error view as a child of this binding; hasPendingBindings,
        // invalidateAll and setLifecycleOwner below also forward to it.
        setContainedBinding(this.registrationErrorView)
        this.forgotPasswordLink.setTag(null as String?)
        this.logIn.setTag(null as String?)
        this.constraintRoot = objArr[0] as ConstraintLayout
        this.constraintRoot.setTag(null as String?)
        this.constraintContainer = objArr[1] as ConstraintLayout
        this.constraintContainer.setTag(null as String?)
        this.textInput.setTag(null as String?)
        setRootTag(view)
        this.forgotPasswordClickListener = OnClickListener(this, 1)
        this.logInClickListener = OnClickListener(this, 2)
        // Must run last, because it relies on the companion's static parts and the child set
        // above, and it schedules the first binding pass.
        invalidateAll()
    }

    /**
     * Handlers like this one act only on whole-object notifications (BR._all); any other field id
     * returns false and the change is ignored. On a match it sets its own dirty bit under the
     * lock: an email change ORs 8 into the flags, so the next pass re-reads email.
     */
    private fun onChangeLogInViewModelMEmailImpl(mutableLiveData: MutableLiveData<String>?, i: Int): Boolean {
        if (i != BR._all) {
            return false
        }
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 8
        }
        return true
    }

    /**
     * Sets 0x1, which in executeBindings triggers only the enabled-state branch and its LiveData
     * re-registration.
     */
    private fun onChangeLogInViewModelMLoginButtonEnabledImpl(liveData: LiveData<Boolean>?, i: Int): Boolean {
        if (i != BR._all) {
            return false
        }
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 1
        }
        return true
    }

    /**
     * Sets 0x4, after which executeBindings re-reads the password LiveData and rewrites textInput.
     */
    private fun onChangeLogInViewModelMPasswordImpl(mutableLiveData: MutableLiveData<String>?, i: Int): Boolean {
        if (i != BR._all) {
            return false
        }
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 4
        }
        return true
    }

    /**
     * Sets 0x2, which none of the branches in executeBindings test; the pass still ends by running
     * the error view's own bindings.
     */
    private fun onChangeErrorEmailImpl(registrationErrorViewSignupBinding: RegistrationErrorViewSignupBinding?, i: Int): Boolean {
        if (i != BR._all) {
            return false
        }
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 2
        }
        return true
    }

    /**
     * Routes clicks by the source id given to the listeners in the constructor: 1 goes to the
     * forgot-password handler and 2 to the login handler. Any other id, or a click with no view
     * model bound, does nothing.
     */
    private fun dispatchClick(i: Int, view: View?) {
        var logInViewModel: LogInViewModel?
        when (i) {
            1 -> {
                logInViewModel = this.logInViewModel
                if (logInViewModel != null) {
                    logInViewModel.onForgotPasswordLinkClicked()
                }
            }
            2 -> {
                logInViewModel = this.logInViewModel
                if (logInViewModel != null) {
                    logInViewModel.onLoginButtonClicked()
                }
            }
        }
    }

    /**
     * The dirty bits are copied and cleared under the lock, so a change that arrives while views
     * are being updated sets bits for the next pass instead of being lost. Each group mask
     * includes 0x10 and 0x20, so a new view model or a full invalidation refreshes every value.
     */
    private fun executeBindingsImpl() {
        var safeUnbox = false
        var passwordValue: String? = null
        var emailValue: String? = null
        val flags: Long
        synchronized(this) {
            flags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val logInViewModel = this.logInViewModel
        // 0x3d is every bit except 0x2, so the value-reading block is skipped when only the error
        // view changed.
        if (flags and 0x3dL != 0L) {
            // 0x31 = 0x20|0x10|0x1. Re-registering slot 0 makes later changes to loginEnabled come
            // back through onFieldChange with local id 0.
            if (flags and 0x31L != 0L) {
                val mLoginButtonEnabled: LiveData<Boolean>? = if (logInViewModel != null) logInViewModel.loginEnabled else null
                updateLiveDataRegistration(0, mLoginButtonEnabled)
                // safeUnbox turns a missing view model or a null value into false, so the login
                // button stays disabled until loginEnabled holds true.
                safeUnbox = ViewDataBinding.safeUnbox(if (mLoginButtonEnabled != null) mLoginButtonEnabled.value else null)
            }
            // 0x34 = 0x20|0x10|0x4. With no view model or no password LiveData, passwordValue
            // stays null and the field is given null text below.
            if (flags and 0x34L != 0L) {
                val mPassword = if (logInViewModel != null) logInViewModel.password else null
                updateLiveDataRegistration(2, mPassword)
                if (mPassword != null) {
                    passwordValue = mPassword.value
                }
            }
            // 0x38 = 0x20|0x10|0x8, and the email slot is 3, matching its case in onFieldChange.
            if (flags and 0x38L != 0L) {
                val mEmail = if (logInViewModel != null) logInViewModel.email else null
                updateLiveDataRegistration(3, mEmail)
                if (mEmail != null) {
                    emailValue = mEmail.value
                }
            }
        }
        // Typing makes a round trip here: EmailInputListener writes the email LiveData,
        // onFieldChange sets 0x8, and this line sets the same text back on the view.
        if (flags and 0x38L != 0L) {
            TextViewBindingAdapter.setText(this.emailInputRegistration, emailValue)
        }
        // Watchers and click listeners are attached only on a full pass (0x20), which
        // invalidateAll triggers; setting a new view model alone does not reattach them. On that
        // first pass, the text above is applied before the watchers exist.
        if (flags and 0x20L != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.emailInputRegistration, null, null, null, this.emailInverseListener)
            this.forgotPasswordLink.setOnClickListener(this.forgotPasswordClickListener)
            this.logIn.setOnClickListener(this.logInClickListener)
            TextViewBindingAdapter.setTextWatcher(this.textInput, null, null, null, this.passwordInverseListener)
        }
        if (flags and 0x31L != 0L) {
            this.logIn.setEnabled(safeUnbox)
        }
        if (flags and 0x34L != 0L) {
            TextViewBindingAdapter.setText(this.textInput, passwordValue)
        }
        // The included error view is bound on every pass, even when none of this binding's bits
        // were set.
        ViewDataBinding.executeBindingsOn(this.registrationErrorView)
    }

    /**
     * Reports pending work if this binding has any dirty bit and otherwise asks the included error
     * view; the lock is released before the child is asked.
     */
    private fun hasPendingBindingsImpl(): Boolean {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true
            }
        }
        return if (this.registrationErrorView.hasPendingBindings()) true else false
    }

    /**
     * Assigns 0x20 rather than ORing it, which drops any finer bits, since a full pass covers them
     * all. The error view is invalidated too before a rebind is requested.
     */
    private fun invalidateAllImpl() {
        synchronized(this) {
            this.dirtyFlags = 32
        }
        this.registrationErrorView.invalidateAll()
        requestRebind()
    }

    private fun setLifecycleOwnerImpl(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        this.registrationErrorView.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * The model is stored before 0x10 is raised, so the next pass reads LiveData from the new
     * model and moves the registrations off the old one. With null, all three registrations are
     * cleared, the fields get null text and the button is disabled.
     */
    private fun setLogInViewModelImpl(logInViewModel: LogInViewModel?) {
        this.logInViewModel = logInViewModel
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 16
        }
        notifyPropertyChanged(BR.logInViewModel)
        super.requestRebind()
    }

    /**
     * Accepts only BR.logInViewModel, and any other id returns false. A value of another type
     * fails the cast with a ClassCastException.
     */
    private fun setVariableImpl(i: Int, obj: Any?): Boolean {
        return if (BR.logInViewModel == i) {
            setLogInViewModel(obj as LogInViewModel?)
            true
        } else {
            false
        }
    }

    /**
     * Maps local slot ids to handlers: 0 is login enabled, 1 the error view, 2 password and 3
     * email. Unknown slots report no change.
     */
    private fun onFieldChangeImpl(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeLogInViewModelMLoginButtonEnabled(obj as LiveData<Boolean>?, fieldId)
            1 -> return onChangeErrorEmail(obj as RegistrationErrorViewSignupBinding?, fieldId)
            2 -> return onChangeLogInViewModelMPassword(obj as MutableLiveData<String>?, fieldId)
            3 -> return onChangeLogInViewModelMEmail(obj as MutableLiveData<String>?, fieldId)
            else -> return false
        }
    }

    /**
     * Each entry point from here on follows one pattern: it builds a join point from its companion
     * static part, boxing primitive arguments with Conversions, runs the matching Impl method
     * through proceedAndLog, and unboxes any Boolean result.
     */
    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        val joinPoint = Factory.makeJP(onFieldChangeStaticPart, this, this, arrayOf<Any?>(Conversions.intObject(localFieldId), obj, Conversions.intObject(fieldId)))
        return Conversions.booleanValue(proceedAndLog(joinPoint) { Conversions.booleanObject(onFieldChangeImpl(localFieldId, obj, fieldId)) })
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        val joinPoint = Factory.makeJP(setLifecycleOwnerStaticPart, this, this, lifecycleOwner)
        proceedAndLog(joinPoint) {
            setLifecycleOwnerImpl(lifecycleOwner)
            null
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val joinPoint = Factory.makeJP(setVariableStaticPart, this, this, Conversions.intObject(variableId), variable)
        return Conversions.booleanValue(proceedAndLog(joinPoint) { Conversions.booleanObject(setVariableImpl(variableId, variable)) })
    }

    override fun setLogInViewModel(logInViewModel: LogInViewModel?) {
        val joinPoint = Factory.makeJP(setLogInViewModelStaticPart, this, this, logInViewModel)
        proceedAndLog(joinPoint) {
            setLogInViewModelImpl(logInViewModel)
            null
        }
    }

    /**
     * The click listeners created in the constructor call this with their own source id.
     */
    final override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        val joinPoint = Factory.makeJP(internalCallbackOnClickStaticPart, this, this, Conversions.intObject(sourceId), callbackArg_0)
        proceedAndLog(joinPoint) {
            dispatchClick(sourceId, callbackArg_0)
            null
        }
    }

    fun onChangeErrorEmail(registrationErrorViewSignupBinding: RegistrationErrorViewSignupBinding?, i: Int): Boolean {
        val joinPoint = Factory.makeJP(onChangeErrorEmailStaticPart, this, this, registrationErrorViewSignupBinding, Conversions.intObject(i))
        return Conversions.booleanValue(proceedAndLog(joinPoint) { Conversions.booleanObject(onChangeErrorEmailImpl(registrationErrorViewSignupBinding, i)) })
    }

    fun onChangeLogInViewModelMEmail(mutableLiveData: MutableLiveData<String>?, i: Int): Boolean {
        val joinPoint = Factory.makeJP(onChangeEmailStaticPart, this, this, mutableLiveData, Conversions.intObject(i))
        return Conversions.booleanValue(proceedAndLog(joinPoint) { Conversions.booleanObject(onChangeLogInViewModelMEmailImpl(mutableLiveData, i)) })
    }

    fun onChangeLogInViewModelMLoginButtonEnabled(liveData: LiveData<Boolean>?, i: Int): Boolean {
        val joinPoint = Factory.makeJP(onChangeLoginButtonEnabledStaticPart, this, this, liveData, Conversions.intObject(i))
        return Conversions.booleanValue(proceedAndLog(joinPoint) { Conversions.booleanObject(onChangeLogInViewModelMLoginButtonEnabledImpl(liveData, i)) })
    }

    public override fun executeBindings() {
        val joinPoint = Factory.makeJP(executeBindingsStaticPart, this, this)
        proceedAndLog(joinPoint) {
            executeBindingsImpl()
            null
        }
    }

    fun onChangeLogInViewModelMPassword(mutableLiveData: MutableLiveData<String>?, i: Int): Boolean {
        val joinPoint = Factory.makeJP(onChangePasswordStaticPart, this, this, mutableLiveData, Conversions.intObject(i))
        return Conversions.booleanValue(proceedAndLog(joinPoint) { Conversions.booleanObject(onChangeLogInViewModelMPasswordImpl(mutableLiveData, i)) })
    }

    override fun hasPendingBindings(): Boolean {
        val joinPoint = Factory.makeJP(hasPendingBindingsStaticPart, this, this)
        return Conversions.booleanValue(proceedAndLog(joinPoint) { Conversions.booleanObject(hasPendingBindingsImpl()) })
    }

    override fun invalidateAll() {
        val joinPoint = Factory.makeJP(invalidateAllStaticPart, this, this)
        proceedAndLog(joinPoint) {
            invalidateAllImpl()
            null
        }
    }

    /**
     * All static parts are lateinit and are filled by initStaticParts in the init block, before
     * any instance method can build a join point.
     */
    companion object {
        lateinit var onChangeEmailStaticPart: JoinPoint.StaticPart
        lateinit var executeBindingsStaticPart: JoinPoint.StaticPart
        lateinit var internalCallbackOnClickStaticPart: JoinPoint.StaticPart
        lateinit var invalidateAllStaticPart: JoinPoint.StaticPart
        lateinit var hasPendingBindingsStaticPart: JoinPoint.StaticPart
        lateinit var setVariableStaticPart: JoinPoint.StaticPart
        lateinit var setLogInViewModelStaticPart: JoinPoint.StaticPart
        lateinit var setLifecycleOwnerStaticPart: JoinPoint.StaticPart
        lateinit var onFieldChangeStaticPart: JoinPoint.StaticPart
        lateinit var onChangeLoginButtonEnabledStaticPart: JoinPoint.StaticPart
        lateinit var onChangeErrorEmailStaticPart: JoinPoint.StaticPart
        lateinit var onChangePasswordStaticPart: JoinPoint.StaticPart

        /**
         * Maps each id-only view to its slot in the mapBindings array (7 to 11), and the secondary
         * constructor reads those slots back.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray
        private val sIncludes: ViewDataBinding.IncludedLayouts

        init {
            initStaticParts()
            // 12 is the number of view slots, matching the mapBindings call in the primary
            // constructor. The include entry places the registration_error_view_signup layout,
            // found inside the view at slot 1, into slot 6.
            val includedLayouts = IncludedLayouts(12)
            sIncludes = includedLayouts
            sIncludes.setIncludes(1, arrayOf("registration_error_view_signup"), intArrayOf(6), intArrayOf(R.layout.registration_error_view_signup))
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.title_text, 7)
            sViewsWithIds.put(R.id.secondary_text, 8)
            sViewsWithIds.put(R.id.email_input_layout_registration, 9)
            sViewsWithIds.put(R.id.password_input_layout, 10)
            sViewsWithIds.put(R.id.disclaimer_text, 11)
        }

        /**
         * Creates one static part per wrapped method, recording the name, owning type, parameter
         * types and names, and return type that are used when that method's execution is logged.
         */
        fun initStaticParts() {
            val factory = Factory("FragmentRegistrationFormVerificationBindingImpl.java", FragmentRegistrationFormVerificationBindingImpl::class.java)
            invalidateAllStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "invalidateAll",
                    "com.ralnotra.account.databinding.FragmentRegistrationFormVerificationBindingImpl", "", "", "", "void"),
                149)
            hasPendingBindingsStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "hasPendingBindings",
                    "com.ralnotra.account.databinding.FragmentRegistrationFormVerificationBindingImpl", "", "", "",
                    "boolean"), 158)
            executeBindingsStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "executeBindings",
                    "com.ralnotra.account.databinding.FragmentRegistrationFormVerificationBindingImpl", "", "", "", "void"),
                249)
            internalCallbackOnClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("11", "_internalCallbackOnClick",
                    "com.ralnotra.account.databinding.FragmentRegistrationFormVerificationBindingImpl",
                    "int:android.view.View", "sourceId:callbackArg_0", "", "void"), 342)
            setVariableStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setVariable",
                    "com.ralnotra.account.databinding.FragmentRegistrationFormVerificationBindingImpl",
                    "int:java.lang.Object", "variableId:variable", "", "boolean"), 171)
            setLogInViewModelStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setLogInViewModel",
                    "com.ralnotra.account.databinding.FragmentRegistrationFormVerificationBindingImpl",
                    "com.ralnotra.account.aet.viewmodels.LogInViewModel", "LogInViewModel", "", "void"), 182)
            setLifecycleOwnerStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setLifecycleOwner",
                    "com.ralnotra.account.databinding.FragmentRegistrationFormVerificationBindingImpl",
                    "androidx.lifecycle.LifecycleOwner", "lifecycleOwner", "", "void"), 192)
            onFieldChangeStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onFieldChange",
                    "com.ralnotra.account.databinding.FragmentRegistrationFormVerificationBindingImpl",
                    "int:java.lang.Object:int", "localFieldId:object:fieldId", "", "boolean"), 198)
            onChangeLoginButtonEnabledStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "onChangeLogInViewModelMLoginButtonEnabled",
                    "com.ralnotra.account.databinding.FragmentRegistrationFormVerificationBindingImpl",
                    "androidx.lifecycle.LiveData:int", "LogInViewModelMLoginButtonEnabled:fieldId", "", "boolean"), 211)
            onChangeErrorEmailStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "onChangeErrorEmail",
                    "com.ralnotra.account.databinding.FragmentRegistrationFormVerificationBindingImpl",
                    "com.ralnotra.account.databinding.RegistrationErrorViewSignupBinding:int", "ErrorEmail:fieldId", "",
                    "boolean"), 220)
            onChangePasswordStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "onChangeLogInViewModelMPassword",
                    "com.ralnotra.account.databinding.FragmentRegistrationFormVerificationBindingImpl",
                    "androidx.lifecycle.MutableLiveData:int", "LogInViewModelMPassword:fieldId", "", "boolean"), 229)
            onChangeEmailStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "onChangeLogInViewModelMEmail",
                    "com.ralnotra.account.databinding.FragmentRegistrationFormVerificationBindingImpl",
                    "androidx.lifecycle.MutableLiveData:int", "LogInViewModelMEmail:fieldId", "", "boolean"), 238)
        }

        // Runs the method body, then reports the execution and its result to telemetry
        internal inline fun proceedAndLog(joinPoint: JoinPoint, proceed: () -> Any?): Any? {
            // The logging aspect is resolved before the body runs
            AspectLogging.aspectOf()
            val proceedingJoinPoint = joinPoint as ProceedingJoinPoint
            // If the body throws, the exception propagates and nothing is logged.
            val result = proceed()
            // With no telemetry manager the result is still returned, just unlogged; both timing
            // arguments are always passed as 0L.
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logMethodExecution(proceedingJoinPoint, 0L, 0L, result)
            }
            return result
        }
    }
}
