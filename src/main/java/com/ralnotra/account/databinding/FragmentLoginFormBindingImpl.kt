/*
 * Binds a login form layout to a LogInViewModel: the e-mail and password fields are two-way bound
 * to the model's LiveData strings, the log-in button's enabled state follows a LiveData boolean,
 * and two click sources call the model's forgot-password and log-in handlers. Each public or
 * overridden entry point builds an AspectJ join point, runs a private ...Body method that holds
 * the binding logic, and then logs the execution when McDTelemetryManager supplies a GTManager.
 * Changes reach the views through the dirtyFlags bit set: observers and setters OR bits in under a
 * lock, a rebind is requested, and executeBindingsBody takes and clears the bits and updates only
 * the views whose masks match. Inverse listeners, installed on a full invalidation, push typed
 * text back into the model. The included error view binding is invalidated, executed and given the
 * lifecycle owner together with this one.
 */
package com.ralnotra.account.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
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
 * Receives the views that mapBindings found as a 12-slot array. Slots 2 to 11 are handed to the
 * base class in the order it expects, and slots 0 and 1 are kept here. The 4 is the number of
 * observed local fields, matching the local ids 0 to 3 that onFieldChangeBody dispatches on.
 */
class FragmentLoginFormBindingImpl(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FragmentLoginFormBinding(
    bindingComponent, root, 4,
    bindings[11] as TextView?, bindings[8] as TextInputLayout?, bindings[2] as McDEditText?,
    bindings[6] as RegistrationErrorViewSignupBinding?, bindings[4] as TextView?, bindings[5] as McDTextView?,
    bindings[3] as TextInputEditText?, bindings[9] as TextInputLayout?, bindings[10] as LinearLayout?,
    bindings[7] as TextView?
),
    OnClickListener.Listener {

    /**
     * Installed as the e-mail field's text watcher during a full invalidation; it copies the typed
     * text into the model's email LiveData.
     */
    var emailInputListener: InverseBindingListener = EmailInverseBindingListener(this)
    /**
     * Installed as the password field's text watcher during a full invalidation; it copies the
     * typed text into the model's password LiveData.
     */
    var passwordInputListener: InverseBindingListener = PasswordInverseBindingListener(this)
    /**
     * Pending-change bits: 0x1 login-enabled LiveData, 0x2 included error view, 0x4 password, 0x8
     * email, 0x10 model replaced, 0x20 full invalidation. It starts as -1 (all bits), but the
     * invalidateAll call at the end of init immediately replaces it with 0x20. Every later read
     * and write in this class holds synchronized(this).
     */
    var dirtyFlags: Long = -1L
    /**
     * Root RelativeLayout from slot 0; it is kept only so its layout tag can be cleared.
     */
    val mboundView0: RelativeLayout
    /**
     * ConstraintLayout from slot 1, the layout that sIncludes names as the host of the included
     * error view.
     */
    val mboundView1: ConstraintLayout
    /**
     * Created in init with source ids 1 and 2 and this as the listener, so every click arrives in
     * _internalCallbackOnClick carrying that id.
     */
    val forgotPasswordClickListener: View.OnClickListener?
    val logInClickListener: View.OnClickListener?

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds)
    )

    /**
     * Clears the layout tags that mapBindings used to locate the bound views, makes this binding
     * the container of the included error view binding, and builds both click listeners before
     * invalidateAll. The first executeBindings pass then applies every binding, including the
     * listener setup gated by bit 0x20.
     */
    init {
        emailInputRegistration.setTag(null)
        setContainedBinding(registrationErrorView)
        forgotPasswordLink.setTag(null)
        logInButton.setTag(null)
        mboundView0 = bindings[0] as RelativeLayout
        mboundView0.setTag(null)
        mboundView1 = bindings[1] as ConstraintLayout
        mboundView1.setTag(null)
        passwordInput.setTag(null)
        // Associates this binding with the root view so the binding can later be looked up from
        // that view.
        setRootTag(root)
        forgotPasswordClickListener = OnClickListener(this, 1)
        logInClickListener = OnClickListener(this, 2)
        invalidateAll()
    }

    /**
     * Same wrapper shape as the other entry points: makeJP pairs the static signature part with
     * this instance and any arguments, and the ...Aspect helper runs the body and then reports the
     * join point.
     */
    override fun invalidateAll() {
        val joinPoint: JoinPoint = Factory.makeJP(invalidateAllStaticPart, this, this)
        invalidateAllAspect(joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    /**
     * The aspect helper boxes the body's Boolean with booleanObject and returns it as Any?;
     * booleanValue unboxes it here, so callers get the body's answer unchanged.
     */
    override fun hasPendingBindings(): Boolean {
        val joinPoint: JoinPoint = Factory.makeJP(hasPendingBindingsStaticPart, this, this)
        return Conversions.booleanValue(
            hasPendingBindingsAspect(joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
        )
    }

    /**
     * Returns false for any id other than BR.logInViewModel, meaning the variable does not belong
     * to this layout.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // The join point carries the id, boxed by intObject, and the value, so both arguments are
        // available to the telemetry report.
        val joinPoint: JoinPoint =
            Factory.makeJP(setVariableStaticPart, this, this, Conversions.intObject(variableId), variable)
        return Conversions.booleanValue(
            setVariableAspect(
                variableId,
                variable,
                joinPoint,
                AspectLogging.aspectOf(),
                joinPoint as ProceedingJoinPoint
            )
        )
    }

    /**
     * The only path that replaces the model. Its body sets 0x10, which is in all three field
     * masks, so the next pass re-reads the login-enabled, password and email LiveData and moves
     * the observers onto the new model's instances.
     */
    override fun setLogInViewModel(logInViewModel: LogInViewModel?) {
        val joinPoint: JoinPoint = Factory.makeJP(setLogInViewModelStaticPart, this, this, logInViewModel)
        setLogInViewModelAspect(
            logInViewModel,
            joinPoint,
            AspectLogging.aspectOf(),
            joinPoint as ProceedingJoinPoint
        )
    }

    /**
     * The body hands the owner to both this binding and the included one, so the LiveData fields
     * registered by executeBindings in each are observed against the same lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        val joinPoint: JoinPoint = Factory.makeJP(setLifecycleOwnerStaticPart, this, this, lifecycleOwner)
        setLifecycleOwnerAspect(
            lifecycleOwner,
            joinPoint,
            AspectLogging.aspectOf(),
            joinPoint as ProceedingJoinPoint
        )
    }

    /**
     * Called by the data binding runtime when an observed field reports a change. localFieldId
     * identifies which registration fired, and a true result asks the runtime for a rebind.
     */
    public override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        val joinPoint: JoinPoint = Factory.makeJP(onFieldChangeStaticPart, this, this,
            arrayOf<Any?>(Conversions.intObject(localFieldId), `object`, Conversions.intObject(fieldId))
        )
        return Conversions.booleanValue(
            onFieldChangeAspect(
                localFieldId,
                `object`,
                fieldId,
                joinPoint,
                AspectLogging.aspectOf(),
                joinPoint as ProceedingJoinPoint
            )
        )
    }

    /**
     * Reached from onFieldChangeBody for local id 0, the login-enabled LiveData registered in
     * executeBindingsBody.
     */
    fun onChangeLogInViewModelMLoginButtonEnabled(
        LogInViewModelMLoginButtonEnabled: LiveData<Boolean>?,
        fieldId: Int
    ): Boolean {
        val joinPoint: JoinPoint = Factory.makeJP(
            onChangeLoginButtonEnabledStaticPart, this, this,
            LogInViewModelMLoginButtonEnabled, Conversions.intObject(fieldId)
        )
        return Conversions.booleanValue(
            onChangeLoginButtonEnabledAspect(
                LogInViewModelMLoginButtonEnabled,
                fieldId,
                joinPoint,
                AspectLogging.aspectOf(),
                joinPoint as ProceedingJoinPoint
            )
        )
    }

    /**
     * Reached from onFieldChangeBody for local id 1, the included error view binding.
     */
    fun onChangeErrorEmail(ErrorEmail: RegistrationErrorViewSignupBinding?, fieldId: Int): Boolean {
        val joinPoint: JoinPoint =
            Factory.makeJP(onChangeErrorEmailStaticPart, this, this, ErrorEmail, Conversions.intObject(fieldId))
        return Conversions.booleanValue(
            onChangeErrorEmailAspect(
                ErrorEmail,
                fieldId,
                joinPoint,
                AspectLogging.aspectOf(),
                joinPoint as ProceedingJoinPoint
            )
        )
    }

    /**
     * Reached from onFieldChangeBody for local id 2, the password LiveData.
     */
    fun onChangePassword(LogInViewModelMPassword: MutableLiveData<String>?, fieldId: Int): Boolean {
        val joinPoint: JoinPoint = Factory.makeJP(
            onChangePasswordStaticPart, this, this,
            LogInViewModelMPassword, Conversions.intObject(fieldId)
        )
        return Conversions.booleanValue(
            onChangePasswordAspect(
                LogInViewModelMPassword,
                fieldId,
                joinPoint,
                AspectLogging.aspectOf(),
                joinPoint as ProceedingJoinPoint
            )
        )
    }

    /**
     * Reached from onFieldChangeBody for local id 3, the email LiveData.
     */
    fun onChangeEmail(LogInViewModelMEmail: MutableLiveData<String>?, fieldId: Int): Boolean {
        val joinPoint: JoinPoint = Factory.makeJP(
            onChangeEmailStaticPart, this, this,
            LogInViewModelMEmail, Conversions.intObject(fieldId)
        )
        return Conversions.booleanValue(
            onChangeEmailAspect(
                LogInViewModelMEmail,
                fieldId,
                joinPoint,
                AspectLogging.aspectOf(),
                joinPoint as ProceedingJoinPoint
            )
        )
    }

    /**
     * Applies the pending bits to the views; the runtime runs it after a rebind has been
     * requested.
     */
    public override fun executeBindings() {
        val joinPoint: JoinPoint = Factory.makeJP(executeBindingsStaticPart, this, this)
        executeBindingsAspect(joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    /**
     * Shared entry point for both click listeners created in init; sourceId is the id each
     * listener was given there.
     */
    override fun _internalCallbackOnClick(
        sourceId: Int,
        callbackArg_0: View?
    ) {
        val joinPoint: JoinPoint = Factory.makeJP(
            internalCallbackOnClickStaticPart, this, this,
            Conversions.intObject(sourceId), callbackArg_0
        )
        handleClickAspect(
            sourceId,
            callbackArg_0,
            joinPoint,
            AspectLogging.aspectOf(),
            joinPoint as ProceedingJoinPoint
        )
    }

    /**
     * A matching id casts the value to LogInViewModel?, so an object of any other type passed with
     * that id throws ClassCastException instead of returning false.
     */
    private fun setVariableBody(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.logInViewModel == variableId) {
            setLogInViewModel(variable as LogInViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    private fun executeBindingsBody() {
        // Takes the pending bits and clears them in one locked step. A change that arrives while
        // the views are being updated sets fresh bits and requests another pass, so it is not
        // lost.
        val loginViewModelDirtyFlags: Long = synchronized(this) {
            val flags = dirtyFlags
            dirtyFlags = 0L
            flags
        }
        // The model is read once for the whole pass. A null model yields null LiveData: the
        // observers are removed, both texts become null and the button is disabled, because
        // safeUnbox gives false.
        val logInViewModel = mLogInViewModel
        var loginViewModelMLoginButtonEnabledGet = false
        var LoginViewModelMPasswordGet: String? = null
        var loginViewModelMEmailGet: String? = null

        // 0x3d is the union of the three field masks 0x31, 0x34 and 0x38, so the model is not read
        // at all when only bit 0x2 is set.
        if ((0x3dL and loginViewModelDirtyFlags) != 0L) {
            // 0x31 covers full invalidation (0x20), model replaced (0x10) and a login-enabled
            // change (0x1).
            if ((loginViewModelDirtyFlags and 0x31L) != 0L) {
                val loginViewModelMLoginButtonEnabled: LiveData<Boolean>? =
                    if (logInViewModel != null) logInViewModel.loginEnabled else null
                // Moves the local id 0 observer onto the current LiveData, or drops it when that
                // is null, so later value changes call onFieldChange with id 0.
                updateLiveDataRegistration(0, loginViewModelMLoginButtonEnabled)
                // safeUnbox turns a null LiveData value into false, so the button stays disabled
                // until the model posts true.
                loginViewModelMLoginButtonEnabledGet =
                    ViewDataBinding.safeUnbox(loginViewModelMLoginButtonEnabled?.value)
            }
            // 0x34 covers full invalidation, model replaced and a password change (0x4).
            if ((loginViewModelDirtyFlags and 0x34L) != 0L) {
                val loginViewModelMPassword: MutableLiveData<String>? =
                    if (logInViewModel != null) logInViewModel.password else null
                // Id 2 has to match the password branch in onFieldChangeBody, or changes would be
                // routed to the wrong handler.
                updateLiveDataRegistration(2, loginViewModelMPassword)
                LoginViewModelMPasswordGet = if (loginViewModelMPassword != null) {
                    loginViewModelMPassword.getValue()
                } else null
            }
            // 0x38 covers full invalidation, model replaced and an email change (0x8).
            if ((loginViewModelDirtyFlags and 0x38L) != 0L) {
                val loginViewModelMEmail: MutableLiveData<String>? =
                    if (logInViewModel != null) logInViewModel.email else null
                // Id 3 has to match the email branch in onFieldChangeBody.
                updateLiveDataRegistration(3, loginViewModelMEmail)
                loginViewModelMEmailGet = if (loginViewModelMEmail != null) {
                    loginViewModelMEmail.getValue()
                } else null
            }
        }
        // Example: the email LiveData gets a new value, onChangeEmailBody sets 0x8, and on the
        // next pass only the email read above and this setText run; the button and the password
        // field are left alone.
        if ((0x38L and loginViewModelDirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(emailInputRegistration, loginViewModelMEmailGet)
        }
        // Bit 0x20 is set only by invalidateAll, so the text watchers and click listeners are
        // attached at construction and on each later full invalidation, not on every pass.
        if ((0x20L and loginViewModelDirtyFlags) != 0L) {
            // Only the after-change callback is given, so the inverse listener runs once each edit
            // is complete and writes the new text to the model.
            TextViewBindingAdapter.setTextWatcher(
                emailInputRegistration, null, null,
                null, emailInputListener
            )
            forgotPasswordLink.setOnClickListener(forgotPasswordClickListener)
            logInButton.setOnClickListener(logInClickListener)
            TextViewBindingAdapter.setTextWatcher(
                passwordInput, null, null,
                null, passwordInputListener
            )
        }
        // Uses the value computed under the same mask above; when this block runs, that value is
        // either the LiveData's value or false.
        if ((loginViewModelDirtyFlags and 0x31L) != 0L) {
            logInButton.setEnabled(loginViewModelMLoginButtonEnabledGet)
        }
        // The password text is set from the value read under the same mask; a null model or null
        // LiveData value gives null.
        if ((loginViewModelDirtyFlags and 0x34L) != 0L) {
            TextViewBindingAdapter.setText(passwordInput, LoginViewModelMPasswordGet)
        }
        // Runs the included error view's pending bindings on every pass, whatever bits were set.
        // Bit 0x2 itself is not tested by any mask in this method.
        ViewDataBinding.executeBindingsOn(registrationErrorView)
    }

    /**
     * This binding's own bits are checked under the lock first; the included binding is asked only
     * after the lock has been released.
     */
    private fun hasPendingBindingsBody(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (registrationErrorView.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Assigns rather than ORs: 0x20 is part of every mask in executeBindingsBody, so all blocks
     * run regardless of the other bits.
     */
    private fun invalidateAllBody() {
        synchronized(this) {
            dirtyFlags = 0x20L
        }
        registrationErrorView.invalidateAll()
        // The included binding is invalidated first, so the pass this requests finds pending work
        // in both bindings.
        requestRebind()
    }

    /**
     * The four onChange bodies follow one rule. Only a BR._all notification, meaning the whole
     * observed object changed, sets that field's bit and returns true. Any other field id returns
     * false, so no rebind is requested.
     */
    private fun onChangeLoginButtonEnabledBody(
        LogInViewModelMLoginButtonEnabled: LiveData<Boolean>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) { dirtyFlags = dirtyFlags or 0x1L }
            return true
        }
        return false
    }

    /**
     * Bit 0x2 makes hasPendingBindings report true, but no view-update mask in executeBindingsBody
     * includes it.
     */
    private fun onChangeErrorEmailBody(
        ErrorEmail: RegistrationErrorViewSignupBinding?,
        fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangePasswordBody(
        LogInViewModelMPassword: MutableLiveData<String>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) { dirtyFlags = dirtyFlags or 0x4L }
            return true
        }
        return false
    }

    private fun onChangeEmailBody(
        LogInViewModelMEmail: MutableLiveData<String>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) { dirtyFlags = dirtyFlags or 0x8L }
            return true
        }
        return false
    }

    /**
     * Dispatches on the local ids used by updateLiveDataRegistration (0, 2, 3) and on id 1 for the
     * included binding. Unknown ids return false. The casts are unchecked, so an object of the
     * wrong type passed with a known id throws.
     */
    @Suppress("UNCHECKED_CAST")
    private fun onFieldChangeBody(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        when (localFieldId) {
            0 -> return onChangeLogInViewModelMLoginButtonEnabled(`object` as LiveData<Boolean>?, fieldId)
            1 -> return onChangeErrorEmail(`object` as RegistrationErrorViewSignupBinding?, fieldId)
            2 -> return onChangePassword(`object` as MutableLiveData<String>?, fieldId)
            3 -> return onChangeEmail(`object` as MutableLiveData<String>?, fieldId)
        }
        return false
    }

    /**
     * Stores the model before flagging 0x10, so the pass that follows reads the new one.
     * notifyPropertyChanged lets observers of this binding see the change, and requestRebind
     * schedules the pass.
     */
    private fun setLogInViewModelBody(logInViewModel: LogInViewModel?) {
        mLogInViewModel = logInViewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x10L
        }
        notifyPropertyChanged(BR.logInViewModel)
        super.requestRebind()
    }

    /**
     * The superclass call comes first, so this binding's LiveData observations move to the new
     * owner before the included binding's do.
     */
    private fun setLifecycleOwnerBody(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        registrationErrorView.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Performs the click before reporting, like the other aspect helpers, and reports null as the
     * result.
     */
    private fun handleClickAspect(
        i: Int, view: View?, joinPoint: JoinPoint,
        aspectLogging: AspectLogging, statement: ProceedingJoinPoint
    ): Any? {
        handleClick(i, view)
        val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
        if (manager != null) {
            manager.logMethodExecution(statement, 0L, 0L, null)
        }
        return null
    }

    // Source 1 is the forgot-password link, source 2 the log-in button.
    private fun handleClick(i: Int, view: View?) {
        // Source ids other than 1 and 2 do nothing. With a null model, either click is also a
        // no-op.
        if (i != 1) {
            if (i == 2) {
                // localize variables for thread safety
                val mLogInViewModel = mLogInViewModel
                if (mLogInViewModel != null) {
                    mLogInViewModel.onLoginButtonClicked()
                }
            }
        } else {
            // localize variables for thread safety
            val mLogInViewModel = mLogInViewModel
            if (mLogInViewModel != null) {
                mLogInViewModel.onForgotPasswordLinkClicked()
            }
        }
    }

    // Each traced method runs its body and then reports the execution to the telemetry manager.
    private fun hasPendingBindingsAspect(
        joinPoint: JoinPoint,
        aspectLogging: AspectLogging,
        statement: ProceedingJoinPoint
    ): Any? {
        val result: Any? = Conversions.booleanObject(hasPendingBindingsBody())
        // When getGtManager returns null, the report is skipped and the body's result is still
        // returned, so the traced method behaves the same with or without telemetry.
        val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
        if (manager != null) {
            manager.logMethodExecution(statement, 0L, 0L, result)
        }
        return result
    }

    private fun invalidateAllAspect(
        joinPoint: JoinPoint,
        aspectLogging: AspectLogging,
        statement: ProceedingJoinPoint
    ): Any? {
        // The body runs before the report, so a body that throws is never reported.
        invalidateAllBody()
        val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
        if (manager != null) {
            manager.logMethodExecution(statement, 0L, 0L, null)
        }
        return null
    }

    private fun setVariableAspect(
        i: Int, variable: Any?,
        joinPoint: JoinPoint,
        aspectLogging: AspectLogging,
        statement: ProceedingJoinPoint
    ): Any? {
        val result: Any? = Conversions.booleanObject(setVariableBody(i, variable))
        val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
        if (manager != null) {
            manager.logMethodExecution(statement, 0L, 0L, result)
        }
        return result
    }

    private fun setLogInViewModelAspect(
        logInViewModel: LogInViewModel?,
        joinPoint: JoinPoint,
        aspectLogging: AspectLogging,
        statement: ProceedingJoinPoint
    ): Any? {
        setLogInViewModelBody(logInViewModel)
        val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
        if (manager != null) {
            manager.logMethodExecution(statement, 0L, 0L, null)
        }
        return null
    }

    private fun setLifecycleOwnerAspect(
        lifecycleOwner: LifecycleOwner?,
        joinPoint: JoinPoint,
        aspectLogging: AspectLogging,
        statement: ProceedingJoinPoint
    ): Any? {
        setLifecycleOwnerBody(lifecycleOwner)
        val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
        if (manager != null) {
            manager.logMethodExecution(statement, 0L, 0L, null)
        }
        return null
    }

    private fun onFieldChangeAspect(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int,
        joinPoint: JoinPoint,
        aspectLogging: AspectLogging,
        statement: ProceedingJoinPoint
    ): Any? {
        // The boxed result is what onFieldChange unboxes; true leads the runtime to request a
        // rebind.
        val result: Any? = Conversions.booleanObject(onFieldChangeBody(localFieldId, `object`, fieldId))
        val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
        if (manager != null) {
            manager.logMethodExecution(statement, 0L, 0L, result)
        }
        return result
    }

    private fun onChangeLoginButtonEnabledAspect(
        LogInViewModelMLoginButtonEnabled: LiveData<Boolean>?,
        fieldId: Int,
        joinPoint: JoinPoint,
        aspectLogging: AspectLogging,
        statement: ProceedingJoinPoint
    ): Any? {
        val result: Any? = Conversions.booleanObject(
            onChangeLoginButtonEnabledBody(LogInViewModelMLoginButtonEnabled, fieldId)
        )
        val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
        if (manager != null) {
            manager.logMethodExecution(statement, 0L, 0L, result)
        }
        return result
    }

    private fun onChangeErrorEmailAspect(
        ErrorEmail: RegistrationErrorViewSignupBinding?,
        fieldId: Int,
        joinPoint: JoinPoint,
        aspectLogging: AspectLogging,
        statement: ProceedingJoinPoint
    ): Any? {
        val result: Any? = Conversions.booleanObject(onChangeErrorEmailBody(ErrorEmail, fieldId))
        val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
        if (manager != null) {
            manager.logMethodExecution(statement, 0L, 0L, result)
        }
        return result
    }

    private fun onChangePasswordAspect(
        LogInViewModelMPassword: MutableLiveData<String>?,
        fieldId: Int,
        joinPoint: JoinPoint,
        aspectLogging: AspectLogging,
        statement: ProceedingJoinPoint
    ): Any? {
        val result: Any? = Conversions.booleanObject(onChangePasswordBody(LogInViewModelMPassword, fieldId))
        val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
        if (manager != null) {
            manager.logMethodExecution(statement, 0L, 0L, result)
        }
        return result
    }

    private fun onChangeEmailAspect(
        LogInViewModelMEmail: MutableLiveData<String>?,
        fieldId: Int,
        joinPoint: JoinPoint,
        aspectLogging: AspectLogging,
        statement: ProceedingJoinPoint
    ): Any? {
        val result: Any? = Conversions.booleanObject(onChangeEmailBody(LogInViewModelMEmail, fieldId))
        val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
        if (manager != null) {
            manager.logMethodExecution(statement, 0L, 0L, result)
        }
        return result
    }

    private fun executeBindingsAspect(
        joinPoint: JoinPoint,
        aspectLogging: AspectLogging,
        statement: ProceedingJoinPoint
    ): Any? {
        // The report comes after the views have been updated, once the whole pass has finished.
        executeBindingsBody()
        val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
        if (manager != null) {
            manager.logMethodExecution(statement, 0L, 0L, null)
        }
        return null
    }

    // Writes the e-mail field's text back into the view model.
    private class EmailInverseBindingListener(val binding: FragmentLoginFormBindingImpl) : InverseBindingListener {

        /**
         * Invoked by the text watcher that executeBindingsBody installs on the e-mail field.
         */
        override fun onChange() {
            val joinPoint: JoinPoint = Factory.makeJP(onChangeStaticPart, this, this)
            updateEmailAspect(joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
        }

        private fun updateEmailAspect(
            joinPoint: JoinPoint,
            aspectLogging: AspectLogging,
            statement: ProceedingJoinPoint
        ): Any? {
            updateEmailBody()
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logMethodExecution(statement, 0L, 0L, null)
            }
            return null
        }

        private fun updateEmailBody() {
            // getTextString reads the field's current text as a String. If the model or its email
            // LiveData is null, the text is dropped.
            val emailInputloginViewModelEmail = TextViewBindingAdapter.getTextString(binding.emailInputRegistration)
            val loginViewModel = binding.mLogInViewModel
            if (loginViewModel != null) {
                val loginViewModelEmail = loginViewModel.email
                if (loginViewModelEmail != null) {
                    // setValue makes the email observer fire, which sets 0x8 and leads to a
                    // setText with the same text. TextViewBindingAdapter.setText leaves the view
                    // untouched when the contents are unchanged, so the round trip does not loop.
                    loginViewModelEmail.setValue(emailInputloginViewModelEmail)
                }
            }
        }

        /**
         * The static part is created when this nested companion is first accessed, which is the
         * first onChange; it must be set before makeJP reads it.
         */
        companion object {
            lateinit var onChangeStaticPart: JoinPoint.StaticPart

            init {
                initJoinPoints()
            }

            private fun initJoinPoints() {
                val factory: Factory =
                    Factory("FragmentLoginFormBindingImpl.java", EmailInverseBindingListener::class.java)
                onChangeStaticPart = factory.makeSJP(
                    "method-execution",
                    factory.makeMethodSig("1", "onChange", "com.ralnotra.account.databinding.FragmentLoginFormBindingImpl$1", "", "", "", "void"),
                    45)
            }
        }
    }

    // Writes the password field's text back into the view model.
    private class PasswordInverseBindingListener(val binding: FragmentLoginFormBindingImpl) : InverseBindingListener {

        /**
         * Invoked by the text watcher that executeBindingsBody installs on the password field.
         */
        override fun onChange() {
            val joinPoint: JoinPoint = Factory.makeJP(onChangeStaticPart, this, this)
            updatePasswordAspect(joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
        }

        private fun updatePasswordAspect(
            joinPoint: JoinPoint,
            aspectLogging: AspectLogging,
            statement: ProceedingJoinPoint
        ): Any? {
            updatePasswordBody()
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logMethodExecution(statement, 0L, 0L, null)
            }
            return null
        }

        private fun updatePasswordBody() {
            // Reads the password field's current text. If the model or its password LiveData is
            // null, the text is dropped.
            val passwordInputloginViewModelPassword = TextViewBindingAdapter.getTextString(binding.passwordInput)
            val loginViewModel = binding.mLogInViewModel
            if (loginViewModel != null) {
                val loginViewModelPassword = loginViewModel.password
                if (loginViewModelPassword != null) {
                    // Triggers the password observer (bit 0x4); setText then skips the field
                    // because its text has not changed.
                    loginViewModelPassword.setValue(passwordInputloginViewModelPassword)
                }
            }
        }

        companion object {
            lateinit var onChangeStaticPart: JoinPoint.StaticPart

            init {
                initJoinPoints()
            }

            private fun initJoinPoints() {
                val factory: Factory =
                    Factory("FragmentLoginFormBindingImpl.java", PasswordInverseBindingListener::class.java)
                onChangeStaticPart = factory.makeSJP(
                    "method-execution",
                    factory.makeMethodSig("1", "onChange", "com.ralnotra.account.databinding.FragmentLoginFormBindingImpl$2", "", "", "", "void"),
                    82)
            }
        }
    }

    /**
     * Holds the static join point parts shared by every instance, plus the layout mapping tables
     * passed to mapBindings.
     */
    companion object {
        lateinit var invalidateAllStaticPart: JoinPoint.StaticPart
        lateinit var hasPendingBindingsStaticPart: JoinPoint.StaticPart
        lateinit var setVariableStaticPart: JoinPoint.StaticPart
        lateinit var setLogInViewModelStaticPart: JoinPoint.StaticPart
        lateinit var setLifecycleOwnerStaticPart: JoinPoint.StaticPart
        lateinit var onFieldChangeStaticPart: JoinPoint.StaticPart
        lateinit var onChangeLoginButtonEnabledStaticPart: JoinPoint.StaticPart
        lateinit var onChangeErrorEmailStaticPart: JoinPoint.StaticPart
        lateinit var onChangePasswordStaticPart: JoinPoint.StaticPart
        lateinit var onChangeEmailStaticPart: JoinPoint.StaticPart
        lateinit var executeBindingsStaticPart: JoinPoint.StaticPart
        lateinit var internalCallbackOnClickStaticPart: JoinPoint.StaticPart

        /**
         * Describes which layout slots hold included layouts, so mapBindings can create their
         * child bindings.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts

        @JvmField
        val sViewsWithIds: SparseIntArray

        /**
         * initJoinPoints runs first, so every lateinit static part is set before any instance
         * builds a join point. Reading one that is unset would throw
         * UninitializedPropertyAccessException.
         */
        init {
            initJoinPoints()
            // 12 matches the slot count passed to mapBindings and the size of the bindings array
            // that the constructor indexes.
            sIncludes = ViewDataBinding.IncludedLayouts(12)
            // The layout at index 1 (the ConstraintLayout) includes registration_error_view_signup
            // into slot 6, which the constructor casts to RegistrationErrorViewSignupBinding.
            sIncludes.setIncludes(
                1, arrayOf("registration_error_view_signup"),
                intArrayOf(6),
                intArrayOf(R.layout.registration_error_view_signup)
            )
            // Maps the ids of views that have no binding expressions to slots 7 to 11, which the
            // constructor passes to the base class.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.title_text, 7)
            sViewsWithIds.put(R.id.email_input_layout_registration, 8)
            sViewsWithIds.put(R.id.password_input_layout, 9)
            sViewsWithIds.put(R.id.social_network_login, 10)
            sViewsWithIds.put(R.id.disclaimer_text, 11)
        }

        /**
         * Each static part pairs the "method-execution" kind with a signature given as strings
         * (modifiers, name, declaring type, parameter types, parameter names, exception types and
         * return type). This is the description that the telemetry report receives for that
         * method.
         */
        private fun initJoinPoints() {
            val factory: Factory = Factory("FragmentLoginFormBindingImpl.java", FragmentLoginFormBindingImpl::class.java)
            invalidateAllStaticPart = factory.makeSJP(
            "method-execution",
            factory.makeMethodSig("1", "invalidateAll", "com.ralnotra.account.databinding.FragmentLoginFormBindingImpl", "", "", "", "void"),
            149)
            hasPendingBindingsStaticPart = factory.makeSJP(
            "method-execution",
            factory.makeMethodSig("1", "hasPendingBindings", "com.ralnotra.account.databinding.FragmentLoginFormBindingImpl", "", "", "", "boolean"),
            158)
            executeBindingsStaticPart = factory.makeSJP(
            "method-execution",
            factory.makeMethodSig("4", "executeBindings", "com.ralnotra.account.databinding.FragmentLoginFormBindingImpl", "", "", "", "void"),
            249)
            internalCallbackOnClickStaticPart = factory.makeSJP(
            "method-execution",
            factory.makeMethodSig("11", "_internalCallbackOnClick", "com.ralnotra.account.databinding.FragmentLoginFormBindingImpl", "int:android.view.View", "sourceId:callbackArg_0", "", "void"),
            342)
            setVariableStaticPart = factory.makeSJP(
            "method-execution",
            factory.makeMethodSig("1", "setVariable", "com.ralnotra.account.databinding.FragmentLoginFormBindingImpl", "int:java.lang.Object", "variableId:variable", "", "boolean"),
            171)
            setLogInViewModelStaticPart = factory.makeSJP(
            "method-execution",
            factory.makeMethodSig("1", "setLogInViewModel", "com.ralnotra.account.databinding.FragmentLoginFormBindingImpl", "com.ralnotra.account.aet.viewmodels.LogInViewModel", "LogInViewModel", "", "void"),
            182)
            setLifecycleOwnerStaticPart = factory.makeSJP(
            "method-execution",
            factory.makeMethodSig("1", "setLifecycleOwner", "com.ralnotra.account.databinding.FragmentLoginFormBindingImpl", "androidx.lifecycle.LifecycleOwner", "lifecycleOwner", "", "void"),
            192)
            onFieldChangeStaticPart = factory.makeSJP(
            "method-execution",
            factory.makeMethodSig("4", "onFieldChange", "com.ralnotra.account.databinding.FragmentLoginFormBindingImpl", "int:java.lang.Object:int", "localFieldId:object:fieldId", "", "boolean"),
            198)
            onChangeLoginButtonEnabledStaticPart = factory.makeSJP(
            "method-execution",
            factory.makeMethodSig("2", "onChangeLogInViewModelMLoginButtonEnabled", "com.ralnotra.account.databinding.FragmentLoginFormBindingImpl", "androidx.lifecycle.LiveData:int", "LogInViewModelMLoginButtonEnabled:fieldId", "", "boolean"),
            211)
            onChangeErrorEmailStaticPart = factory.makeSJP(
            "method-execution",
            factory.makeMethodSig("2", "onChangeErrorEmail", "com.ralnotra.account.databinding.FragmentLoginFormBindingImpl", "com.ralnotra.account.databinding.RegistrationErrorViewSignupBinding:int", "ErrorEmail:fieldId", "", "boolean"),
            220)
            onChangePasswordStaticPart = factory.makeSJP(
            "method-execution",
            factory.makeMethodSig("2", "onChangeLogInViewModelMPassword", "com.ralnotra.account.databinding.FragmentLoginFormBindingImpl", "androidx.lifecycle.MutableLiveData:int", "LogInViewModelMPassword:fieldId", "", "boolean"),
            229)
            onChangeEmailStaticPart = factory.makeSJP(
            "method-execution",
            factory.makeMethodSig("2", "onChangeLogInViewModelMEmail", "com.ralnotra.account.databinding.FragmentLoginFormBindingImpl", "androidx.lifecycle.MutableLiveData:int", "LogInViewModelMEmail:fieldId", "", "boolean"),
            238)
        }
    }
}
