/*
 * Binds a login form to a LogInViewModel: the email and password fields sync both ways with its
 * LiveData, the login button's enabled state follows a LiveData, and the forgot-password and login
 * clicks call back into the view model. Every change is recorded as a bit in mDirtyFlags. The
 * setter, the LiveData change callbacks and the included error-view binding each OR in their bit,
 * and executeBindings takes a snapshot, clears the flags and refreshes only the views whose masks
 * match. Each public entry point builds an AspectJ JoinPoint from a static part prepared in the
 * companion and runs its *Internal body through an *Aspect method. That method then reports the
 * join point, and any result, to a GTManager when McDTelemetryManager supplies one. Lifecycle
 * owner, invalidation and execution are also forwarded to the included registrationErrorView
 * binding.
 */
package com.ralnotra.account.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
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
 * The bindings array comes from mapBindings with 12 slots. Slots 2 to 11 go to the superclass in
 * its constructor order, and slots 0 and 1 are kept here as mboundView0 and mboundView1. The 4
 * passed to the base is the count of local observable fields, matching localFieldId 0 to 3 in
 * onFieldChangeInternal.
 */
class FragmentLoginWizardBindingImpl(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) :
    FragmentLoginWizardBinding(
        bindingComponent, root, 4,
        bindings[11] as TextView?,
        bindings[8] as TextInputLayout?,
        bindings[2] as McDEditText?,
        bindings[6] as RegistrationErrorViewSignupBinding?,
        bindings[4] as TextView?,
        bindings[5] as McDTextView?,
        bindings[3] as TextInputEditText?,
        bindings[9] as TextInputLayout?,
        bindings[10] as LinearLayout?,
        bindings[7] as TextView?
    ),
    OnClickListener.Listener {

    /**
     * Used at inflation. mapBindings walks root and fills 12 slots, placing the included layout
     * and the id-only views as described by sIncludes and sViewsWithIds from the companion.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds))

    /**
     * Two-way listener for the email field. executeBindings attaches it to emailInputRegistration
     * as a text watcher, but only on a full rebind (bit 0x20).
     */
    @JvmField
    val emailInputRegistrationandroidTextAttrChanged: InverseBindingListener = object : InverseBindingListener {
        // Runs when the watcher reports a text change. It goes through syncEmailToModelAspect, so
        // the copy to the model happens first and the telemetry report comes after.
        override fun onChange() {
            val thisJoinPoint: JoinPoint = Factory.makeJP(FragmentLoginWizardBindingImpl.syncEmailPoint, this, this)
            syncEmailToModelAspect(thisJoinPoint, AspectLogging.aspectOf(), thisJoinPoint as ProceedingJoinPoint)
        }

        private fun syncEmailToModel(thisJoinPoint: JoinPoint) {
            // Reads the view's current text as a String, so the model receives each intermediate
            // value as the user types.
            val LogInViewModelLEmailandroidTextAttrChanged = TextViewBindingAdapter.getTextString(emailInputRegistration)
            val LogInViewModelLEmail = this@FragmentLoginWizardBindingImpl.logInViewModel
            // If no view model is bound, or it has no email LiveData, the typed text is dropped
            // and no state changes.
            if (LogInViewModelLEmail != null) {
                val LogInViewModelEmail = LogInViewModelLEmail.email
                if (LogInViewModelEmail != null) {
                    // When its observer is active, this write comes back through the email
                    // registration under local id 3. That sets bit 0x8, and the next
                    // executeBindings writes the value back into the same view.
                    LogInViewModelEmail.setValue(LogInViewModelLEmailandroidTextAttrChanged)
                }
            }
        }

        // Runs the copy, then reports to GTManager if one exists. If syncEmailToModel throws, the
        // report is skipped and the exception reaches the text watcher.
        private fun syncEmailToModelAspect(point: JoinPoint, logging: AspectLogging, thisJoinPoint: ProceedingJoinPoint): Any? {
            syncEmailToModel(thisJoinPoint)
            val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (!(gtManager == null)) {
                gtManager.onMethodExecuted(thisJoinPoint, 0, 0, null)
            }
            return null
        }
    }

    /**
     * Password counterpart of the email listener. It is attached to passwordInput on full rebinds
     * and copies the field's text into the view model's password LiveData.
     */
    @JvmField
    val passwordInputandroidTextAttrChanged: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val thisJoinPoint: JoinPoint = Factory.makeJP(FragmentLoginWizardBindingImpl.syncPasswordPoint, this, this)
            syncPasswordToModelAspect(thisJoinPoint, AspectLogging.aspectOf(), thisJoinPoint as ProceedingJoinPoint)
        }

        // Null handling matches the email path: a missing view model or missing password LiveData
        // discards the text. A successful write returns through local id 2 and bit 0x4.
        private fun syncPasswordToModel(thisJoinPoint: JoinPoint) {
            val LogInViewModelLPasswordandroidTextAttrChanged = TextViewBindingAdapter.getTextString(passwordInput)
            val LogInViewModelLPassword = this@FragmentLoginWizardBindingImpl.logInViewModel
            if (LogInViewModelLPassword != null) {
                val LogInViewModelPassword = LogInViewModelLPassword.password
                if (LogInViewModelPassword != null) {
                    LogInViewModelPassword.setValue(LogInViewModelLPasswordandroidTextAttrChanged)
                }
            }
        }

        // Same wrapper shape as the email one. It returns null because onChange produces no
        // result.
        private fun syncPasswordToModelAspect(point: JoinPoint, logging: AspectLogging, thisJoinPoint: ProceedingJoinPoint): Any? {
            syncPasswordToModel(thisJoinPoint)
            val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (!(gtManager == null)) {
                gtManager.onMethodExecuted(thisJoinPoint, 0, 0, null)
            }
            return null
        }
    }

    // Bits: 0x1 login button enabled, 0x2 error view, 0x4 password, 0x8 email, 0x10 view model, 0x20 full rebind
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * Its tag is cleared in init; no binding expression in executeBindingsInternal targets it.
     */
    @JvmField
    val mboundView0: ScrollView

    @JvmField
    val mboundView1: ConstraintLayout

    /**
     * Created in init with ids 1 and 2. executeBindings installs them on forgotPasswordLink and
     * logIn during a full rebind, and that id is what handleClick switches on.
     */
    @JvmField
    val mCallback24: View.OnClickListener?

    @JvmField
    val mCallback25: View.OnClickListener?

    init {
        emailInputRegistration.setTag(null)
        // Makes this binding the container of registrationErrorView, so rebind requests from the
        // included layout go through this binding.
        setContainedBinding(registrationErrorView)
        forgotPasswordLink.setTag(null)
        logIn.setTag(null)
        mboundView0 = bindings[0] as ScrollView
        mboundView0.setTag(null)
        mboundView1 = bindings[1] as ConstraintLayout
        mboundView1.setTag(null)
        passwordInput.setTag(null)
        setRootTag(root)
        // The ids given here (1 and 2) must match the branches in handleClick. The callbacks reach
        // views only when executeBindings sets them as click listeners.
        mCallback24 = OnClickListener(this, 1)
        mCallback25 = OnClickListener(this, 2)
        // mDirtyFlags starts at -1 (every bit set), and invalidateAll replaces that with 0x20 and
        // requests the first rebind. This call comes last so the callbacks and both text listeners
        // already exist when executeBindings attaches them.
        invalidateAll()
    }

    /**
     * Called by the base class for a scheduled rebind; the view updates themselves are in
     * executeBindingsInternal.
     */
    public override fun executeBindings() {
        val thisJoinPoint: JoinPoint = Factory.makeJP(executeBindingsPoint, this, this)
        executeBindingsAspect(thisJoinPoint, AspectLogging.aspectOf(), thisJoinPoint as ProceedingJoinPoint)
    }

    /**
     * The result passes through the aspect wrapper boxed: booleanObject boxes it inside
     * hasPendingBindingsAspect and booleanValue unboxes it here.
     */
    override fun hasPendingBindings(): Boolean {
        val thisJoinPoint: JoinPoint = Factory.makeJP(hasPendingBindingsPoint, this, this)
        return Conversions.booleanValue(
            hasPendingBindingsAspect(thisJoinPoint, AspectLogging.aspectOf(), thisJoinPoint as ProceedingJoinPoint)
        )
    }

    /**
     * Marks everything for a full rebind, including the included layout; init also calls it last.
     */
    override fun invalidateAll() {
        val thisJoinPoint: JoinPoint = Factory.makeJP(invalidateAllPoint, this, this)
        invalidateAllAspect(thisJoinPoint, AspectLogging.aspectOf(), thisJoinPoint as ProceedingJoinPoint)
    }

    /**
     * Entry point for both click callbacks. sourceId is 1 for the callback set on
     * forgotPasswordLink and 2 for the one set on logIn, as fixed in init.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        val thisJoinPoint: JoinPoint =
            Factory.makeJP(onClickPoint, this, this, Conversions.intObject(sourceId), callbackArg_0)
        handleClickAspect(
            sourceId,
            callbackArg_0,
            thisJoinPoint,
            AspectLogging.aspectOf(),
            thisJoinPoint as ProceedingJoinPoint
        )
    }

    /**
     * Only BR.logInViewModel is accepted; the result tells the caller whether the id was
     * recognised.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val thisJoinPoint: JoinPoint = Factory.makeJP(
            setVariablePoint, this, this,
            Conversions.intObject(variableId), variable
        )
        return Conversions.booleanValue(
            setVariableAspect(
                variableId,
                variable,
                thisJoinPoint,
                AspectLogging.aspectOf(),
                thisJoinPoint as ProceedingJoinPoint
            )
        )
    }

    /**
     * Also reached from setVariable. In that case two join points are built and GTManager receives
     * two reports for one assignment.
     */
    override fun setLogInViewModel(LogInViewModel: LogInViewModel?) {
        val thisJoinPoint: JoinPoint = Factory.makeJP(setLogInViewModelPoint, this, this, LogInViewModel)
        setLogInViewModelAspect(LogInViewModel, thisJoinPoint, AspectLogging.aspectOf(), thisJoinPoint as ProceedingJoinPoint)
    }

    /**
     * The owner must reach both bindings so the included layout observes its LiveData with the
     * same lifecycle as this one.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        val thisJoinPoint: JoinPoint = Factory.makeJP(
            setLifecycleOwnerPoint, this, this,
            lifecycleOwner
        )
        setLifecycleOwnerAspect(
            lifecycleOwner,
            thisJoinPoint,
            AspectLogging.aspectOf(),
            thisJoinPoint as ProceedingJoinPoint
        )
    }

    /**
     * Called when an object registered under localFieldId changes. A true result means a dirty bit
     * was set, which lets the base class schedule a rebind.
     */
    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        val thisJoinPoint: JoinPoint = Factory.makeJP(
            onFieldChangePoint, this, this, arrayOf(
                Conversions.intObject(localFieldId),
                obj,
                Conversions.intObject(
                    fieldId
                )
            )
        )
        return Conversions.booleanValue(
            onFieldChangeAspect(
                localFieldId,
                obj,
                fieldId,
                thisJoinPoint,
                AspectLogging.aspectOf(),
                thisJoinPoint as ProceedingJoinPoint
            )
        )
    }

    /**
     * Each onChange* method builds its own join point, so one field change yields two telemetry
     * reports, one here and one from onFieldChange.
     */
    fun onChangeLogInViewModelMLoginButtonEnabled(last: LiveData<Boolean>?, fieldId: Int): Boolean {
        val thisJoinPoint: JoinPoint = Factory.makeJP(
            onChangeLogInViewModelMLoginButtonEnabledPoint, this, this,
            last, Conversions.intObject(fieldId)
        )
        return Conversions.booleanValue(
            onChangeLogInViewModelMLoginButtonEnabledAspect(last, fieldId, thisJoinPoint, AspectLogging.aspectOf(), thisJoinPoint as ProceedingJoinPoint)
        )
    }

    /**
     * Handles local id 1, the included error view, and sets bit 0x2. No mask in
     * executeBindingsInternal tests 0x2; the included binding is executed on every pass instead.
     */
    fun onChangeErrorEmail(ErrorEmail: RegistrationErrorViewSignupBinding?, fieldId: Int): Boolean {
        val thisJoinPoint: JoinPoint = Factory.makeJP(
            onChangeErrorEmailPoint, this, this,
            ErrorEmail, Conversions.intObject(fieldId)
        )
        return Conversions.booleanValue(
            onChangeErrorEmailAspect(ErrorEmail, fieldId, thisJoinPoint, AspectLogging.aspectOf(), thisJoinPoint as ProceedingJoinPoint)
        )
    }

    fun onChangeLogInViewModelMPassword(LogInViewModelMPassword: MutableLiveData<String>?, fieldId: Int): Boolean {
        val thisJoinPoint: JoinPoint = Factory.makeJP(
            onChangeLogInViewModelMPasswordPoint, this, this,
            LogInViewModelMPassword, Conversions.intObject(fieldId)
        )
        return Conversions.booleanValue(
            onChangeLogInViewModelMPasswordAspect(LogInViewModelMPassword, fieldId, thisJoinPoint, AspectLogging.aspectOf(), thisJoinPoint as ProceedingJoinPoint)
        )
    }

    fun onChangeLogInViewModelMEmail(LogInViewModelMEmail: MutableLiveData<String>?, fieldId: Int): Boolean {
        val thisJoinPoint: JoinPoint = Factory.makeJP(
            onChangeLogInViewModelMEmailPoint, this, this,
            LogInViewModelMEmail, Conversions.intObject(fieldId)
        )
        return Conversions.booleanValue(
            onChangeLogInViewModelMEmailAspect(LogInViewModelMEmail, fieldId, thisJoinPoint, AspectLogging.aspectOf(), thisJoinPoint as ProceedingJoinPoint)
        )
    }

    /**
     * The base class keeps the owner for this binding's LiveData observers. The included binding
     * keeps its own owner, so it needs a separate call.
     */
    private fun setLifecycleOwnerInternal(lifecycleOwner: LifecycleOwner?, thisJoinPoint: JoinPoint) {
        super.setLifecycleOwner(lifecycleOwner)
        this.registrationErrorView.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Like every *Aspect method here, it runs the body, then reports to GTManager if one exists.
     * Void bodies report a null result and return null.
     */
    private fun setLifecycleOwnerAspect(lifecycleOwner: LifecycleOwner?, point: JoinPoint, logging: AspectLogging, thisJoinPoint: ProceedingJoinPoint): Any? {
        setLifecycleOwnerInternal(lifecycleOwner, thisJoinPoint)
        val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
        if (!(gtManager == null)) {
            gtManager.onMethodExecuted(thisJoinPoint, 0, 0, null)
        }
        return null
    }

    /**
     * localFieldId is the slot passed to updateLiveDataRegistration in executeBindingsInternal (0
     * login-enabled, 2 password, 3 email), or 1 for the included error view. Any other id returns
     * false, so no rebind is requested. The casts check only the raw class, not the LiveData
     * element type.
     */
    private fun onFieldChangeInternal(localFieldId: Int, obj: Any?, fieldId: Int, thisJoinPoint: JoinPoint): Boolean {
        return when (localFieldId) {
            0 -> onChangeLogInViewModelMLoginButtonEnabled(obj as LiveData<Boolean>?, fieldId)
            1 -> onChangeErrorEmail(obj as RegistrationErrorViewSignupBinding?, fieldId)
            2 -> onChangeLogInViewModelMPassword(obj as MutableLiveData<String>?, fieldId)
            3 -> onChangeLogInViewModelMEmail(obj as MutableLiveData<String>?, fieldId)
            else -> false
        }
    }

    private fun onFieldChangeAspect(localFieldId: Int, obj: Any?, fieldId: Int, point: JoinPoint, logging: AspectLogging, thisJoinPoint: ProceedingJoinPoint): Any? {
        // The result is boxed once so the same object can go to GTManager and then back to
        // onFieldChange for unboxing.
        val proceed: Any? = Conversions.booleanObject(onFieldChangeInternal(localFieldId, obj, fieldId, thisJoinPoint))
        val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
        if (!(gtManager == null)) {
            gtManager.onMethodExecuted(thisJoinPoint, 0, 0, proceed)
        }
        return proceed
    }

    private fun onChangeLogInViewModelMPasswordInternal(
        LogInViewModelMPassword: MutableLiveData<String>?,
        fieldId: Int,
        thisJoinPoint: JoinPoint
    ): Boolean {
        // Only fieldId BR._all counts as a change. Any other id returns false and leaves
        // mDirtyFlags untouched.
        if (fieldId != BR._all) {
            return false
        }
        // ORing under the lock means a concurrent executeBindings snapshot either includes this
        // bit or leaves it set for the next pass. For example, flags of 0x0 become 0x4, and only
        // the 0x34 password block runs.
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4 }
        return true
    }

    private fun onChangeLogInViewModelMPasswordAspect(LogInViewModelMPassword: MutableLiveData<String>?, fieldId: Int, point: JoinPoint, logging: AspectLogging, thisJoinPoint: ProceedingJoinPoint): Any? {
        val proceed: Any? = Conversions.booleanObject(onChangeLogInViewModelMPasswordInternal(LogInViewModelMPassword, fieldId, thisJoinPoint))
        val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
        if (!(gtManager == null)) {
            gtManager.onMethodExecuted(thisJoinPoint, 0, 0, proceed)
        }
        return proceed
    }

    /**
     * Login-enabled LiveData (local id 0) maps to bit 0x1, which drives only the logIn.setEnabled
     * update.
     */
    private fun onChangeLogInViewModelMLoginButtonEnabledInternal(LogInViewModelMLoginButtonEnabled: LiveData<Boolean>?, fieldId: Int, thisJoinPoint: JoinPoint): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1 }
        return true
    }

    private fun onChangeLogInViewModelMLoginButtonEnabledAspect(LogInViewModelMLoginButtonEnabled: LiveData<Boolean>?, fieldId: Int, point: JoinPoint, logging: AspectLogging, thisJoinPoint: ProceedingJoinPoint): Any? {
        val proceed: Any? = Conversions.booleanObject(onChangeLogInViewModelMLoginButtonEnabledInternal(LogInViewModelMLoginButtonEnabled, fieldId, thisJoinPoint))
        val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
        if (!(gtManager == null)) {
            gtManager.onMethodExecuted(thisJoinPoint, 0, 0, proceed)
        }
        return proceed
    }

    /**
     * Email LiveData (local id 3) maps to bit 0x8, which refreshes only the email text.
     */
    private fun onChangeLogInViewModelMEmailInternal(LogInViewModelMEmail: MutableLiveData<String>?, fieldId: Int, thisJoinPoint: JoinPoint): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x8 }
        return true
    }

    private fun onChangeLogInViewModelMEmailAspect(LogInViewModelMEmail: MutableLiveData<String>?, fieldId: Int, point: JoinPoint, logging: AspectLogging, thisJoinPoint: ProceedingJoinPoint): Any? {
        val proceed: Any? = Conversions.booleanObject(onChangeLogInViewModelMEmailInternal(LogInViewModelMEmail, fieldId, thisJoinPoint))
        val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
        if (!(gtManager == null)) {
            gtManager.onMethodExecuted(thisJoinPoint, 0, 0, proceed)
        }
        return proceed
    }

    /**
     * Unknown ids return false without touching state. For a matching id, a non-null value that is
     * not a LogInViewModel throws ClassCastException at the cast.
     */
    private fun setVariableInternal(
        variableId: Int,
        variable: Any?,
        thisJoinPoint: JoinPoint
    ): Boolean {
        var variable = variable
        var variableSet = true
        if (BR.logInViewModel == variableId) {
            variable = variable as LogInViewModel?
            setLogInViewModel(variable)
        } else {
            variableSet = false
        }
        return variableSet
    }

    private fun setVariableAspect(
        variableId: Int,
        variable: Any?,
        point: JoinPoint,
        logging: AspectLogging,
        thisJoinPoint: ProceedingJoinPoint
    ): Any? {
        val proceed: Any? = Conversions.booleanObject(setVariableInternal(variableId, variable, thisJoinPoint))
        val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
        if (!(gtManager == null)) {
            gtManager.onMethodExecuted(thisJoinPoint, 0, 0, proceed)
        }
        return proceed
    }

    private fun setLogInViewModelInternal(
        LogInViewModel: LogInViewModel?,
        thisJoinPoint: JoinPoint
    ) {
        // The field is assigned before the flag and the rebind request, so the scheduled
        // executeBindings reads the new model.
        this.logInViewModel = LogInViewModel
        // Bit 0x10 is in every data mask (0x31, 0x34, 0x38), so a new view model re-registers and
        // refreshes the button state and both text fields. It does not reattach listeners; that
        // needs 0x20.
        synchronized(this) { mDirtyFlags =
            mDirtyFlags or 0x10
        }
        notifyPropertyChanged(BR.logInViewModel)
        super.requestRebind()
    }

    private fun setLogInViewModelAspect(
        LogInViewModel: LogInViewModel?,
        point: JoinPoint,
        logging: AspectLogging,
        thisJoinPoint: ProceedingJoinPoint
    ): Any? {
        setLogInViewModelInternal(LogInViewModel, thisJoinPoint)
        val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
        if (!(gtManager == null)) {
            gtManager.onMethodExecuted(thisJoinPoint, 0, 0, null)
        }
        return null
    }

    /**
     * sourceId alone picks the action: 1 calls onForgotPasswordLinkClicked, 2 calls
     * onLoginButtonClicked, and other ids do nothing. The view model is read at click time, so a
     * model set later receives clicks without the listeners being reattached, and a click with no
     * model bound is ignored.
     */
    private fun handleClick(sourceId: Int, callbackArg_0: View?, thisJoinPoint: JoinPoint) {
        when (sourceId) {
            1 -> {
                val logInViewModel = this.logInViewModel
                if (logInViewModel != null) {
                    logInViewModel.onForgotPasswordLinkClicked()
                }
            }
            2 -> {
                val logInViewModel2 = this.logInViewModel
                if (logInViewModel2 != null) {
                    logInViewModel2.onLoginButtonClicked()
                }
            }
            else -> {}
        }
    }

    private fun handleClickAspect(
        sourceId: Int,
        callbackArg_0: View?,
        point: JoinPoint,
        logging: AspectLogging,
        thisJoinPoint: ProceedingJoinPoint
    ): Any? {
        handleClick(sourceId, callbackArg_0, thisJoinPoint)
        val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
        if (!(gtManager == null)) {
            gtManager.onMethodExecuted(thisJoinPoint, 0, 0, null)
        }
        return null
    }

    private fun executeBindingsInternal(thisJoinPoint: JoinPoint) {
        val dirtyFlags: Long
        // The snapshot and clear use the same lock as the setters. A change that arrives after
        // this point sets a fresh bit and is handled by the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // Read once, so all three blocks use the same view model for this pass.
        val logInViewModel = this.logInViewModel
        // These defaults hold when the view model or a LiveData is null: null text and a disabled
        // login button.
        var LogInViewModelLEmail: String? = null
        var LogInViewModelGetLoginButtonEnabled = false
        var LogInViewModelLPassword1: String? = null
        // 0x3d is every bit except 0x2 (0x20|0x10|0x8|0x4|0x1), so a change only to the error view
        // skips all view-model reads.
        if (dirtyFlags and 0x3d != 0L) {
            // 0x31 is 0x20|0x10|0x1: a full rebind, a new view model, or a login-enabled change.
            if (dirtyFlags and 0x31 != 0L) {
                var LogInViewModelLoginButtonEnabled: LiveData<Boolean>? = null
                if (logInViewModel != null) {
                    LogInViewModelLoginButtonEnabled = logInViewModel.loginEnabled
                }
                // Registering before reading moves the observer from any previous LiveData to the
                // current one, or drops it when null, so later emissions arrive as local id 0.
                updateLiveDataRegistration(0, LogInViewModelLoginButtonEnabled)
                // safeUnbox turns a null value or a missing LiveData into false, so the button
                // stays disabled until the LiveData holds true.
                LogInViewModelGetLoginButtonEnabled = ViewDataBinding.safeUnbox(
                    if (LogInViewModelLoginButtonEnabled != null) LogInViewModelLoginButtonEnabled.getValue() else null
                )
            }
            // 0x34 is 0x20|0x10|0x4: a full rebind, a new view model, or a password change. The
            // registration under id 2 mirrors the login-enabled case.
            if (dirtyFlags and 0x34 != 0L) {
                var LogInViewModelLPassword: LiveData<String>? = null
                if (logInViewModel != null) {
                    LogInViewModelLPassword = logInViewModel.password
                }
                updateLiveDataRegistration(2, LogInViewModelLPassword)
                if (LogInViewModelLPassword != null) {
                    LogInViewModelLPassword1 = LogInViewModelLPassword.getValue()
                }
            }
            // 0x38 is 0x20|0x10|0x8: a full rebind, a new view model, or an email change; it
            // registers under id 3.
            if (dirtyFlags and 0x38 != 0L) {
                val logInViewModelLEmail: LiveData<String>? = if (logInViewModel != null) logInViewModel.email else null
                updateLiveDataRegistration(3, logInViewModelLEmail)
                if (logInViewModelLEmail != null) {
                    LogInViewModelLEmail = logInViewModelLEmail.getValue()
                }
            }
        }
        // View writes follow all reads and reuse each read's mask. A password-only change (0x4)
        // therefore leaves the email field untouched.
        if (dirtyFlags and 0x38 != 0L) {
            TextViewBindingAdapter.setText(this.emailInputRegistration, LogInViewModelLEmail)
        }
        // Listeners are attached only on a full rebind, which invalidateAll triggers from init.
        // Later setLogInViewModel calls (0x10) do not reattach them, and both text listeners and
        // handleClick look up logInViewModel when they fire.
        if (dirtyFlags and 0x20 != 0L) {
            // The three nulls leave the before, on and after text callbacks unset, so the only
            // thing installed is the inverse-binding listener that feeds the model.
            TextViewBindingAdapter.setTextWatcher(
                this.emailInputRegistration, null, null, null,
                emailInputRegistrationandroidTextAttrChanged
            )

            this.forgotPasswordLink.setOnClickListener(mCallback24)
            this.logIn.setOnClickListener(mCallback25)
            TextViewBindingAdapter.setTextWatcher(
                this.passwordInput, null, null, null,
                passwordInputandroidTextAttrChanged
            )
        }
        // Uses the value unboxed in the 0x31 read above, so the button only changes when that
        // block ran.
        if (dirtyFlags and 0x31 != 0L) {
            this.logIn.setEnabled(LogInViewModelGetLoginButtonEnabled)
        }
        if (dirtyFlags and 0x34 != 0L) {
            TextViewBindingAdapter.setText(this.passwordInput, LogInViewModelLPassword1)
        }
        // The included error-view binding is executed on every pass, whatever bits were set.
        ViewDataBinding.executeBindingsOn(registrationErrorView)
    }

    private fun executeBindingsAspect(point: JoinPoint, logging: AspectLogging, thisJoinPoint: ProceedingJoinPoint): Any? {
        executeBindingsInternal(thisJoinPoint)
        val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
        if (!(gtManager == null)) {
            gtManager.onMethodExecuted(thisJoinPoint, 0, 0, null)
        }
        return null
    }

    /**
     * True while this binding holds any dirty bit or the included binding still has pending work.
     * The lock covers only the read of mDirtyFlags.
     */
    private fun hasPendingBindingsInternal(thisJoinPoint: JoinPoint): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true
            }
        }
        return if (this.registrationErrorView.hasPendingBindings()) {
            true
        } else false
    }

    private fun hasPendingBindingsAspect(point: JoinPoint, logging: AspectLogging, thisJoinPoint: ProceedingJoinPoint): Any? {
        val proceed: Any? = Conversions.booleanObject(hasPendingBindingsInternal(thisJoinPoint))
        val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
        if (!(gtManager == null)) {
            gtManager.onMethodExecuted(thisJoinPoint, 0, 0, proceed)
        }
        return proceed
    }

    private fun invalidateAllInternal(thisJoinPoint: JoinPoint) {
        // Assigns rather than ORs, because 0x20 alone is enough: every mask in
        // executeBindingsInternal includes it. From -1 at construction, for example, the flags
        // become 0x20.
        synchronized(this) { mDirtyFlags = 0x20 }
        registrationErrorView.invalidateAll()
        // Schedules executeBindings rather than running the bindings synchronously here.
        requestRebind()
    }

    private fun invalidateAllAspect(point: JoinPoint, logging: AspectLogging, thisJoinPoint: ProceedingJoinPoint): Any? {
        invalidateAllInternal(thisJoinPoint)
        val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
        if (!(gtManager == null)) {
            gtManager.onMethodExecuted(thisJoinPoint, 0, 0, null)
        }
        return null
    }

    private fun onChangeErrorEmailInternal(
        ErrorEmail: RegistrationErrorViewSignupBinding?,
        fieldId: Int,
        thisJoinPoint: JoinPoint
    ): Boolean {
        // Same BR._all rule as the LiveData handlers; any other fieldId reports no change.
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2 }
        return true
    }

    private fun onChangeErrorEmailAspect(
        ErrorEmail: RegistrationErrorViewSignupBinding?,
        fieldId: Int,
        point: JoinPoint,
        logging: AspectLogging,
        thisJoinPoint: ProceedingJoinPoint
    ): Any? {
        val proceed: Any? = Conversions.booleanObject(onChangeErrorEmailInternal(ErrorEmail, fieldId, thisJoinPoint))
        val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
        if (!(gtManager == null)) {
            gtManager.onMethodExecuted(thisJoinPoint, 0, 0, proceed)
        }
        return proceed
    }

    /**
     * Static state shared by every instance: the join-point static parts used by all wrappers, and
     * the layout maps passed to mapBindings.
     */
    companion object {
        /**
         * Reading any of these before initJoinPoints has run throws
         * UninitializedPropertyAccessException; the companion init calls it first.
         */
        lateinit var invalidateAllPoint: JoinPoint.StaticPart
        lateinit var hasPendingBindingsPoint: JoinPoint.StaticPart
        lateinit var executeBindingsPoint: JoinPoint.StaticPart
        lateinit var onClickPoint: JoinPoint.StaticPart
        lateinit var setVariablePoint: JoinPoint.StaticPart
        lateinit var setLogInViewModelPoint: JoinPoint.StaticPart
        lateinit var setLifecycleOwnerPoint: JoinPoint.StaticPart
        lateinit var onFieldChangePoint: JoinPoint.StaticPart
        lateinit var onChangeLogInViewModelMLoginButtonEnabledPoint: JoinPoint.StaticPart
        lateinit var onChangeErrorEmailPoint: JoinPoint.StaticPart
        lateinit var onChangeLogInViewModelMPasswordPoint: JoinPoint.StaticPart
        lateinit var onChangeLogInViewModelMEmailPoint: JoinPoint.StaticPart

        lateinit var syncEmailPoint: JoinPoint.StaticPart
        lateinit var syncPasswordPoint: JoinPoint.StaticPart

        private val sIncludes: ViewDataBinding.IncludedLayouts
        private val sViewsWithIds: SparseIntArray

        init {
            initJoinPoints()
            // Capacity 12 matches the slot count given to mapBindings.
            sIncludes = ViewDataBinding.IncludedLayouts(12)
            // The include inside the view in slot 1 (the ConstraintLayout) goes to slot 6, which
            // the primary constructor casts to RegistrationErrorViewSignupBinding.
            sIncludes.setIncludes(
                1, arrayOf("registration_error_view_signup"), intArrayOf(6),
                intArrayOf(R.layout.registration_error_view_signup)
            )
            // Views that have ids but no binding expressions get fixed slots 7 to 11, matching the
            // constructor casts; for example, R.id.password_input_layout at 9 is read as a
            // TextInputLayout.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.title_text, 7)
            sViewsWithIds.put(R.id.email_input_layout_registration, 8)
            sViewsWithIds.put(R.id.password_input_layout, 9)
            sViewsWithIds.put(R.id.social_network_login, 10)
            sViewsWithIds.put(R.id.disclaimer_text, 11)
        }

        /**
         * Builds one StaticPart per wrapped method as a method-execution signature: name,
         * declaring type, parameter types, parameter names and return type. The wrappers pair each
         * one with the current target and arguments through Factory.makeJP.
         */
        private fun initJoinPoints() {
            var installer = Factory("FragmentLoginWizardBindingImpl.java", FragmentLoginWizardBindingImpl::class.java)
            invalidateAllPoint =
                installer.makeSJP("method-execution", installer.makeMethodSig("1", "invalidateAll", "com.ralnotra.account.databinding.FragmentLoginWizardBindingImpl", "", "", "", "void"), 149)
            hasPendingBindingsPoint =
                installer.makeSJP("method-execution", installer.makeMethodSig("1", "hasPendingBindings", "com.ralnotra.account.databinding.FragmentLoginWizardBindingImpl", "", "", "", "boolean"), 158)
            executeBindingsPoint =
                installer.makeSJP("method-execution", installer.makeMethodSig("4", "executeBindings", "com.ralnotra.account.databinding.FragmentLoginWizardBindingImpl", "", "", "", "void"), 249)
            onClickPoint =
                installer.makeSJP("method-execution", installer.makeMethodSig("11", "_internalCallbackOnClick", "com.ralnotra.account.databinding.FragmentLoginWizardBindingImpl", "int:android.view.View", "sourceId:callbackArg_0", "", "void"), 342)
            setVariablePoint =
                installer.makeSJP("method-execution", installer.makeMethodSig("1", "setVariable", "com.ralnotra.account.databinding.FragmentLoginWizardBindingImpl", "int:java.lang.Object", "variableId:variable", "", "boolean"), 171)
            setLogInViewModelPoint =
                installer.makeSJP("method-execution", installer.makeMethodSig("1", "setLogInViewModel", "com.ralnotra.account.databinding.FragmentLoginWizardBindingImpl", "com.ralnotra.account.aet.viewmodels.LogInViewModel", "LogInViewModel", "", "void"), 182)
            setLifecycleOwnerPoint =
                installer.makeSJP("method-execution", installer.makeMethodSig("1", "setLifecycleOwner", "com.ralnotra.account.databinding.FragmentLoginWizardBindingImpl", "androidx.lifecycle.LifecycleOwner", "lifecycleOwner", "", "void"), 192)
            onFieldChangePoint =
                installer.makeSJP("method-execution", installer.makeMethodSig("4", "onFieldChange", "com.ralnotra.account.databinding.FragmentLoginWizardBindingImpl", "int:java.lang.Object:int", "localFieldId:object:fieldId", "", "boolean"), 198)
            onChangeLogInViewModelMLoginButtonEnabledPoint =
                installer.makeSJP("method-execution", installer.makeMethodSig("2", "onChangeLogInViewModelMLoginButtonEnabled", "com.ralnotra.account.databinding.FragmentLoginWizardBindingImpl", "androidx.lifecycle.LiveData:int", "LogInViewModelMLoginButtonEnabled:fieldId", "", "boolean"), 211)
            onChangeErrorEmailPoint =
                installer.makeSJP("method-execution", installer.makeMethodSig("2", "onChangeErrorEmail", "com.ralnotra.account.databinding.FragmentLoginWizardBindingImpl", "com.ralnotra.account.databinding.RegistrationErrorViewSignupBinding:int", "ErrorEmail:fieldId", "", "boolean"), 220)
            onChangeLogInViewModelMPasswordPoint =
                installer.makeSJP("method-execution", installer.makeMethodSig("2", "onChangeLogInViewModelMPassword", "com.ralnotra.account.databinding.FragmentLoginWizardBindingImpl", "androidx.lifecycle.MutableLiveData:int", "LogInViewModelMPassword:fieldId", "", "boolean"), 229)
            onChangeLogInViewModelMEmailPoint =
                installer.makeSJP("method-execution", installer.makeMethodSig("2", "onChangeLogInViewModelMEmail", "com.ralnotra.account.databinding.FragmentLoginWizardBindingImpl", "androidx.lifecycle.MutableLiveData:int", "LogInViewModelMEmail:fieldId", "", "boolean"), 238)

            // A fresh Factory serves the two anonymous text listeners, whose declaring types carry
            // the $1 and $2 suffixes of those classes.
            installer = Factory("FragmentLoginWizardBindingImpl.java", FragmentLoginWizardBindingImpl::class.java)
            syncEmailPoint = installer.makeSJP("method-execution", installer.makeMethodSig("1", "onChange", "com.ralnotra.account.databinding.FragmentLoginWizardBindingImpl\$1", "", "", "", "void"), 45)
            syncPasswordPoint = installer.makeSJP("method-execution", installer.makeMethodSig("1", "onChange", "com.ralnotra.account.databinding.FragmentLoginWizardBindingImpl\$2", "", "", "", "void"), 82)
        }
    }
}
