/*
 * Binds a reset-password form's views to a ResetPasswordViewModel through Android data binding, in
 * both directions. The binding observes four LiveData values on the model and two included
 * error-view bindings. Each change sets a bit in dirtyFlags and requests a rebind, and
 * executeBindingsBody later uses those bits to refresh only the affected views. Text edits flow
 * back into the model through three InverseBindingListener objects, and two click listeners call
 * the model's actions. Every entry point builds an AspectJ join point, runs a matching Body
 * method, then logs the join point to the manager from getGtManager when one exists.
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
import com.google.android.material.textfield.TextInputLayout
import com.ralnotra.account.BR
import com.ralnotra.account.R
import com.ralnotra.account.aet.viewmodels.ResetPasswordViewModel
import com.ralnotra.account.aop.AspectLogging
import com.ralnotra.account.generated.callback.OnClickListener
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcduikit.widget.McDEditText
import com.ralnotra.mcduikit.widget.McDTextInputLayoutExtended
import com.ralnotra.mcduikit.widget.McDTextView
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

/**
 * Concrete binding for the form. The superclass receives the mapped views from os at fixed slots,
 * and this class adds the dirty-bit bookkeeping, observer dispatch and callbacks. The 6 passed up
 * is the local observer slot count, which covers the LOCAL_FIELD ids 0 to 5 used by
 * updateLiveDataRegistration and onFieldChangeBody.
 */
class FragmentRegistrationFormResetPasswordBindingImpl(component: DataBindingComponent?, view: View, os: Array<Any?>) :
        FragmentRegistrationFormResetPasswordBinding(component, view, 6, os[4] as McDEditText?,
                os[17] as TextInputLayout?, os[8] as RegistrationErrorViewBinding?, os[7] as RegistrationErrorViewBinding?,
                os[3] as McDEditText?, os[14] as McDTextInputLayoutExtended?, os[13] as LinearLayout?, os[5] as TextView?,
                os[6] as McDTextView?, os[9] as ScrollView?, os[16] as LinearLayout?, os[15] as TextView?, os[11] as TextView?,
                os[18] as View?, os[10] as TextView?, os[2] as McDEditText?, os[12] as TextInputLayout?), OnClickListener.Listener {
    /**
     * Writes user edits in confirmPasswordInput back into the model's confirmPassword LiveData. It
     * is attached as a text watcher only during a full-refresh pass, when bit 0x80 is set.
     */
    val confirmPasswordChanged: InverseBindingListener
    /**
     * Same write-back for mcdPasswordId, into the model's password LiveData.
     */
    val passwordChanged: InverseBindingListener
    /**
     * Same write-back for verificationCodeInput, into the model's verificationCode LiveData.
     */
    val verificationCodeChanged: InverseBindingListener

    /**
     * Pending-change bits, always read and written under synchronized(this). Bits 0x1 and 0x20
     * come from the two included error bindings. Bits 0x2, 0x4, 0x8 and 0x10 come from the
     * verification code, password, confirm password and button-enabled LiveData. Bit 0x40 marks a
     * replaced view model, and 0x80 asks for a full refresh. The -1 start value is overwritten
     * with 0x80 by the invalidateAll call at the end of init, because property initializers run
     * before that block.
     */
    var dirtyFlags = -1L
    /**
     * Root layout taken from slot 0 of the mapped views; init clears its tag.
     */
    val constraintRoot: ConstraintLayout
    /**
     * Layout from slot 1, which sIncludes names as the parent of both included error layouts.
     */
    val constraintSecondary: ConstraintLayout
    /**
     * Click listener with source id 1, routed through _internalCallbackOnClick to
     * requestVerificationCode. resetPasswordListener below uses id 2, which leads to
     * resetPassword.
     */
    val requestCodeListener: View.OnClickListener?
    val resetPasswordListener: View.OnClickListener?

    constructor(component: DataBindingComponent?, view: View) :
            this(component, view, ViewDataBinding.mapBindings(component, view, 19, sIncludes, sViewsWithIds))

    /**
     * Accepts only BR.resetPasswordViewModel and returns false for any other id, so the caller can
     * tell that this layout does not know the variable. A value of the wrong type fails the cast
     * with ClassCastException instead of returning false.
     */
    fun setVariableBody(variableId: Int, variable: Any?, jp: JoinPoint): Boolean {
        when {
            BR.resetPasswordViewModel == variableId -> {
                setResetPasswordViewModel(variable as ResetPasswordViewModel?)
                return true
            }
            else -> return false
        }
    }

    fun setVariableWithTelemetry(variableId: Int, variable: Any?, jp: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
        // The Boolean is boxed so the wrapper can hand it back as Any?. Logging happens only after
        // the body has finished, and when there is no manager the same result is still returned.
        val result = Conversions.booleanObject(setVariableBody(variableId, variable, joinPoint))
        val manager = McDTelemetryManager.Companion.getGtManager()
        if (manager != null) {
            manager.logExecution(joinPoint, 0L, 0L, result)
        }
        return result
    }

    /**
     * Packs this, the boxed id and the variable into a join point from setVariablePoint, then
     * unboxes the Boolean returned by the wrapper.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val jp = Factory.makeJP(setVariablePoint, this, this, Conversions.intObject(variableId), variable)
        return Conversions.booleanValue(setVariableWithTelemetry(variableId, variable, jp, AspectLogging.aspectInstance(), jp as ProceedingJoinPoint))
    }

    /**
     * Public setter for the model; the work happens in setResetPasswordViewModelBody, reached
     * through the telemetry wrapper.
     */
    override fun setResetPasswordViewModel(resetPasswordViewModel: ResetPasswordViewModel?) {
        val jp: JoinPoint = Factory.makeJP(setResetPasswordViewModelPoint, this, this, resetPasswordViewModel)
        setResetPasswordViewModelWithTelemetry(resetPasswordViewModel, jp, AspectLogging.aspectInstance(), jp as ProceedingJoinPoint)
    }

    /**
     * Stores the model, marks 0x40, notifies observers of this binding and schedules a rebind. The
     * bit is set under the lock before requestRebind, so the scheduled pass sees it. Bit 0x40 is
     * inside every LiveData mask (0xc2, 0xc4, 0xc8, 0xd0), so the next pass re-registers all four
     * LiveData against the new model. A null model unregisters them, leaves all three text fields
     * with null text and disables the button.
     */
    fun setResetPasswordViewModelBody(resetPasswordViewModel: ResetPasswordViewModel?, jp: JoinPoint) {
        this.resetPasswordViewModel = resetPasswordViewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x40L
        }
        notifyPropertyChanged(BR.resetPasswordViewModel)
        super.requestRebind()
    }

    /**
     * Runs the body, then logs the join point with a null result when a manager exists. It always
     * returns null, which setResetPasswordViewModel ignores.
     */
    fun setResetPasswordViewModelWithTelemetry(resetPasswordViewModel: ResetPasswordViewModel?, jp: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
        setResetPasswordViewModelBody(resetPasswordViewModel, joinPoint)
        val manager = McDTelemetryManager.Companion.getGtManager()
        if (manager != null) {
            manager.logExecution(joinPoint, 0L, 0L, null)
        }
        return null
    }

    /**
     * Entry point for the lifecycle owner. LiveData registered through updateLiveDataRegistration
     * only deliver changes to this binding once an owner is set.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        val jp = Factory.makeJP(setLifecycleOwnerPoint, this, this, lifecycleOwner)
        setLifecycleOwnerWithTelemetry(lifecycleOwner, jp, AspectLogging.aspectInstance(), jp as ProceedingJoinPoint)
    }

    /**
     * Same wrapper shape: body first, optional logging, then a null result.
     */
    fun setLifecycleOwnerWithTelemetry(lifecycleOwner: LifecycleOwner?, jp: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
        setLifecycleOwnerBody(lifecycleOwner, joinPoint)
        val manager = McDTelemetryManager.Companion.getGtManager()
        if (manager != null) {
            manager.logExecution(joinPoint, 0L, 0L, null)
        }
        return null
    }

    /**
     * The data-binding base class calls this when an object registered in a local slot reports a
     * change. The returned Boolean says whether a rebind is needed.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // The three arguments go into the join point as an array, with both ints boxed.
        val jp = Factory.makeJP(onFieldChangePoint, this, this, arrayOf<Any?>(Conversions.intObject(localFieldId), `object`, Conversions.intObject(fieldId)))
        return Conversions.booleanValue(onFieldChangeWithTelemetry(localFieldId, `object`, fieldId, jp, AspectLogging.aspectInstance(), jp as ProceedingJoinPoint))
    }

    /**
     * Wraps onFieldChangeBody and logs its boxed result.
     */
    fun onFieldChangeWithTelemetry(localFieldId: Int, `object`: Any?, fieldId: Int, jp: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
        val result = Conversions.booleanObject(onFieldChangeBody(localFieldId, `object`, fieldId, joinPoint))
        val manager = McDTelemetryManager.Companion.getGtManager()
        if (manager != null) {
            manager.logExecution(joinPoint, 0L, 0L, result)
        }
        return result
    }

    /**
     * Dispatches by the slot the object was registered in, not by the object's type. Slots 0 and 5
     * hold the included error bindings, and slots 1 to 4 hold the model's LiveData. Each branch's
     * cast relies on the registration matching the slot. An unknown slot returns false and
     * triggers nothing.
     */
    fun onFieldChangeBody(localFieldId: Int, `object`: Any?, fieldId: Int, jp: JoinPoint): Boolean {
        when (localFieldId) {
            LOCAL_FIELD_ERRORVERIFICATIONCODE -> {
                return onChangeErrorVerificationCode(`object` as RegistrationErrorViewBinding?, fieldId)
            }
            LOCAL_FIELD_RESETPASSWORDVIEWMODELMVERIFICATIONCODE -> {
                return onChangeResetPasswordViewModelMVerificationCode(`object` as MutableLiveData<String>?, fieldId)
            }
            LOCAL_FIELD_RESETPASSWORDVIEWMODELMPASSWORD -> {
                return onChangeResetPasswordViewModelMPassword(`object` as MutableLiveData<String>?, fieldId)
            }
            LOCAL_FIELD_RESETPASSWORDVIEWMODELMCONFIRMPASSWORD -> {
                return onChangeResetPasswordViewModelMConfirmPassword(`object` as MutableLiveData<String>?, fieldId)
            }
            LOCAL_FIELD_RESETPASSWORDVIEWMODELMRESETPASSWORDBUTTONENABLED -> {
                return onChangeResetPasswordViewModelMResetPasswordButtonEnabled(`object` as LiveData<Boolean>?, fieldId)
            }
            LOCAL_FIELD_ERRORCONFIRMPASSWORD -> {
                return onChangeErrorConfirmPassword(`object` as RegistrationErrorViewBinding?, fieldId)
            }
        }
        return false
    }

    /**
     * Passes the owner to the base class and then to both included bindings, so their LiveData
     * follow the same lifecycle. The !! throws NullPointerException if an included binding is
     * absent.
     */
    fun setLifecycleOwnerBody(lifecycleOwner: LifecycleOwner?, jp: JoinPoint) {
        super.setLifecycleOwner(lifecycleOwner)
        passwordErrorView!!.setLifecycleOwner(lifecycleOwner)
        confirmPasswordErrorView!!.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Handler for slot 4, the button-enabled LiveData. It builds a join point, and
     * onChangeResetPasswordButtonEnabledImpl makes the decision.
     */
    fun onChangeResetPasswordViewModelMResetPasswordButtonEnabled(resetPasswordViewModelMResetPasswordButtonEnabled: LiveData<Boolean>?, fieldId: Int): Boolean {
        val jp = Factory.makeJP(onChangeResetPasswordButtonEnabledPart, this, this, resetPasswordViewModelMResetPasswordButtonEnabled, Conversions.intObject(fieldId))
        return Conversions.booleanValue(onChangeResetPasswordButtonEnabledWithTelemetry(resetPasswordViewModelMResetPasswordButtonEnabled, fieldId, jp, AspectLogging.aspectInstance(), jp as ProceedingJoinPoint))
    }

    /**
     * Wrapper that runs the decision and logs its boxed result.
     */
    fun onChangeResetPasswordButtonEnabledWithTelemetry(resetPasswordViewModelMResetPasswordButtonEnabled: LiveData<Boolean>?, fieldId: Int, jp: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
        val result = Conversions.booleanObject(onChangeResetPasswordButtonEnabledImpl(resetPasswordViewModelMResetPasswordButtonEnabled, fieldId, joinPoint))
        val manager = McDTelemetryManager.Companion.getGtManager()
        if (manager != null) {
            manager.logExecution(joinPoint, 0L, 0L, result)
        }
        return result
    }

    /**
     * Only a BR._all notification counts. It sets 0x10 and returns true so a rebind follows, while
     * any specific field id returns false and leaves dirtyFlags unchanged. Example: 0x10 matches
     * only the outer mask 0xde and the mask 0xd0, so the next pass re-reads just the Boolean and
     * sets resetPassword's enabled state.
     */
    fun onChangeResetPasswordButtonEnabledImpl(resetPasswordViewModelMResetPasswordButtonEnabled: LiveData<Boolean>?, fieldId: Int, jp: JoinPoint): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x10L
                }
                return true
            }
        }
        return false
    }

    /**
     * Handler for slot 5, one of the two included error bindings.
     */
    fun onChangeErrorConfirmPassword(errorConfirmPassword: RegistrationErrorViewBinding?, fieldId: Int): Boolean {
        val jp = Factory.makeJP(onChangeErrorConfirmPasswordPoint, this, this, errorConfirmPassword, Conversions.intObject(fieldId))
        return Conversions.booleanValue(onChangeErrorConfirmPasswordWithTelemetry(errorConfirmPassword, fieldId, jp, AspectLogging.aspectInstance(), jp as ProceedingJoinPoint))
    }

    /**
     * Wrapper that runs the body and logs its boxed result.
     */
    fun onChangeErrorConfirmPasswordWithTelemetry(errorConfirmPassword: RegistrationErrorViewBinding?, fieldId: Int, jp: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
        val result = Conversions.booleanObject(onChangeErrorConfirmPasswordBody(errorConfirmPassword, fieldId, joinPoint))
        val manager = McDTelemetryManager.Companion.getGtManager()
        if (manager != null) {
            manager.logExecution(joinPoint, 0L, 0L, result)
        }
        return result
    }

    /**
     * A BR._all change sets 0x20. That bit is outside every mask in executeBindingsBody, so it
     * only keeps hasPendingBindingsBody true until the next pass. That pass executes the included
     * bindings whatever the bits are.
     */
    fun onChangeErrorConfirmPasswordBody(errorConfirmPassword: RegistrationErrorViewBinding?, fieldId: Int, jp: JoinPoint): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x20L
                }
                return true
            }
        }
        return false
    }

    /**
     * Public full-refresh entry; the work is in invalidateAllBody.
     */
    override fun invalidateAll() {
        val jp = Factory.makeJP(invalidateAllPoint, this, this)
        invalidateAllWithTelemetry(jp, AspectLogging.aspectInstance(), jp as ProceedingJoinPoint)
    }

    /**
     * Wrapper that runs the body, logs with a null result and returns null.
     */
    fun invalidateAllWithTelemetry(jp: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
        invalidateAllBody(joinPoint)
        val manager = McDTelemetryManager.Companion.getGtManager()
        if (manager != null) {
            manager.logExecution(joinPoint, 0L, 0L, null)
        }
        return null
    }

    /**
     * Assigns 0x80 instead of OR-ing it in. Dropping earlier bits loses nothing, because 0x80 is
     * inside the outer 0xde test and every mask, so the next pass redoes all work. That includes
     * attaching the text watchers and click listeners, which only a 0x80 pass installs. The
     * included bindings are invalidated too, and then a rebind is requested.
     */
    fun invalidateAllBody(jp: JoinPoint) {
        synchronized(this) {
            dirtyFlags = 0x80L
        }
        passwordErrorView!!.invalidateAll()
        confirmPasswordErrorView!!.invalidateAll()
        requestRebind()
    }

    /**
     * Handler for slot 0, the other included error binding.
     */
    fun onChangeErrorVerificationCode(errorVerificationCode: RegistrationErrorViewBinding?, fieldId: Int): Boolean {
        val jp = Factory.makeJP(onChangeErrorVerificationCodePoint, this, this, errorVerificationCode, Conversions.intObject(fieldId))
        return Conversions.booleanValue(onChangeErrorVerificationCodeWithTelemetry(errorVerificationCode, fieldId, jp, AspectLogging.aspectInstance(), jp as ProceedingJoinPoint))
    }

    /**
     * Wrapper that runs the body and logs its boxed result.
     */
    fun onChangeErrorVerificationCodeWithTelemetry(errorVerificationCode: RegistrationErrorViewBinding?, fieldId: Int, jp: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
        val result = Conversions.booleanObject(onChangeErrorVerificationCodeBody(errorVerificationCode, fieldId, joinPoint))
        val manager = McDTelemetryManager.Companion.getGtManager()
        if (manager != null) {
            manager.logExecution(joinPoint, 0L, 0L, result)
        }
        return result
    }

    /**
     * BR._all sets 0x1. Like 0x20, this bit only marks the binding as pending; none of this
     * class's own view writes depend on it.
     */
    fun onChangeErrorVerificationCodeBody(errorVerificationCode: RegistrationErrorViewBinding?, fieldId: Int, jp: JoinPoint): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    /**
     * Handler for slot 1, the model's verificationCode LiveData.
     */
    fun onChangeResetPasswordViewModelMVerificationCode(resetPasswordViewModelMVerificationCode: MutableLiveData<String>?, fieldId: Int): Boolean {
        val jp = Factory.makeJP(onChangeResetPasswordViewModelMVerificationCodePoint, this, this, resetPasswordViewModelMVerificationCode, Conversions.intObject(fieldId))
        return Conversions.booleanValue(onChangeResetPasswordViewModelMVerificationCodeWithTelemetry(resetPasswordViewModelMVerificationCode, fieldId, jp, AspectLogging.aspectInstance(), jp as ProceedingJoinPoint))
    }

    /**
     * Wrapper that runs the body and logs its boxed result.
     */
    fun onChangeResetPasswordViewModelMVerificationCodeWithTelemetry(resetPasswordViewModelMVerificationCode: MutableLiveData<String>?, fieldId: Int, jp: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
        val result = Conversions.booleanObject(onChangeResetPasswordViewModelMVerificationCodeBody(resetPasswordViewModelMVerificationCode, fieldId, joinPoint))
        val manager = McDTelemetryManager.Companion.getGtManager()
        if (manager != null) {
            manager.logExecution(joinPoint, 0L, 0L, result)
        }
        return result
    }

    /**
     * BR._all sets 0x2, and on the next pass only the masks 0xde and 0xc2 match. Example: flags of
     * 0x2 give 0x2 & 0xc4 == 0, so the password field is not rewritten and only
     * verificationCodeInput is refreshed.
     */
    fun onChangeResetPasswordViewModelMVerificationCodeBody(resetPasswordViewModelMVerificationCode: MutableLiveData<String>?, fieldId: Int, jp: JoinPoint): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    /**
     * Handler for slot 2, the model's password LiveData.
     */
    fun onChangeResetPasswordViewModelMPassword(resetPasswordViewModelMPassword: MutableLiveData<String>?, fieldId: Int): Boolean {
        val jp = Factory.makeJP(onChangeResetPasswordViewModelMPasswordPoint, this, this, resetPasswordViewModelMPassword, Conversions.intObject(fieldId))
        return Conversions.booleanValue(onChangeResetPasswordViewModelMPasswordWithTelemetry(resetPasswordViewModelMPassword, fieldId, jp, AspectLogging.aspectInstance(), jp as ProceedingJoinPoint))
    }

    /**
     * Wrapper that runs the body and logs its boxed result.
     */
    fun onChangeResetPasswordViewModelMPasswordWithTelemetry(resetPasswordViewModelMPassword: MutableLiveData<String>?, fieldId: Int, jp: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
        val result = Conversions.booleanObject(onChangeResetPasswordViewModelMPasswordBody(resetPasswordViewModelMPassword, fieldId, joinPoint))
        val manager = McDTelemetryManager.Companion.getGtManager()
        if (manager != null) {
            manager.logExecution(joinPoint, 0L, 0L, result)
        }
        return result
    }

    /**
     * BR._all sets 0x4, which mask 0xc4 later selects to refresh mcdPasswordId.
     */
    fun onChangeResetPasswordViewModelMPasswordBody(resetPasswordViewModelMPassword: MutableLiveData<String>?, fieldId: Int, jp: JoinPoint): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    /**
     * Handler for slot 3, the model's confirmPassword LiveData.
     */
    fun onChangeResetPasswordViewModelMConfirmPassword(resetPasswordViewModelMConfirmPassword: MutableLiveData<String>?, fieldId: Int): Boolean {
        val jp = Factory.makeJP(onChangeResetPasswordViewModelMConfirmPasswordPoint, this, this, resetPasswordViewModelMConfirmPassword, Conversions.intObject(fieldId))
        return Conversions.booleanValue(onChangeResetPasswordViewModelMConfirmPasswordWithTelemetry(resetPasswordViewModelMConfirmPassword, fieldId, jp, AspectLogging.aspectInstance(), jp as ProceedingJoinPoint))
    }

    /**
     * Wrapper that runs the body and logs its boxed result.
     */
    fun onChangeResetPasswordViewModelMConfirmPasswordWithTelemetry(resetPasswordViewModelMConfirmPassword: MutableLiveData<String>?, fieldId: Int, jp: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
        val result = Conversions.booleanObject(onChangeResetPasswordViewModelMConfirmPasswordBody(resetPasswordViewModelMConfirmPassword, fieldId, joinPoint))
        val manager = McDTelemetryManager.Companion.getGtManager()
        if (manager != null) {
            manager.logExecution(joinPoint, 0L, 0L, result)
        }
        return result
    }

    /**
     * BR._all sets 0x8, which mask 0xc8 later selects to refresh confirmPasswordInput.
     */
    fun onChangeResetPasswordViewModelMConfirmPasswordBody(resetPasswordViewModelMConfirmPassword: MutableLiveData<String>?, fieldId: Int, jp: JoinPoint): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }

    /**
     * A single pass that turns dirty bits into view updates. It first reads and re-registers the
     * LiveData that need it, then writes the views, then runs the included bindings. Each mask is
     * that LiveData's own bit plus 0x40 for a new model and 0x80 for a full refresh.
     */
    fun executeBindingsBody(jp: JoinPoint) {
        // This local shadows the field, so the rest of the pass works on a snapshot.
        var dirtyFlags: Long
        // Takes the snapshot and clears the field under one lock. A change that arrives during the
        // pass sets a fresh bit and gets its own rebind, so it is not lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        // These nulls and the false below are what the views receive when the model or a LiveData
        // is missing.
        var resetPasswordViewModelMVerificationCode: String? = null
        var resetPasswordViewModelMPassword: String? = null
        var resetPasswordViewModelMConfirmPassword: String? = null
        val resetPasswordViewModel = this.resetPasswordViewModel
        var resetPasswordViewModelMResetPasswordButtonEnabled = false
        // 0xde combines 0x2, 0x4, 0x8, 0x10, 0x40 and 0x80. When only 0x1 or 0x20 is set, no model
        // value is read.
        if (dirtyFlags and 0xdeL != 0L) {
            if (dirtyFlags and 0xc2L != 0L) {
                // A null model yields a null LiveData here.
                val verificationCode = if (resetPasswordViewModel?.verificationCode != null) resetPasswordViewModel.verificationCode!! else null
                // Replaces whatever was registered in slot 1. Passing null drops the old observer,
                // so a replaced model no longer drives this field.
                updateLiveDataRegistration(LOCAL_FIELD_RESETPASSWORDVIEWMODELMVERIFICATIONCODE, verificationCode)
                if (verificationCode != null) {
                    // Reads the current value directly. A LiveData that holds no value leaves the
                    // text null.
                    resetPasswordViewModelMVerificationCode = verificationCode.value
                }
            }
            if (dirtyFlags and 0xc4L != 0L) {
                // Same read-and-register step for the password in slot 2.
                val password = if (resetPasswordViewModel?.password != null) resetPasswordViewModel.password!! else null
                updateLiveDataRegistration(LOCAL_FIELD_RESETPASSWORDVIEWMODELMPASSWORD, password)
                if (password != null) {
                    resetPasswordViewModelMPassword = password.value
                }
            }
            if (dirtyFlags and 0xc8L != 0L) {
                // Same step for the confirm password in slot 3.
                val confirmPassword = if (resetPasswordViewModel?.confirmPassword != null) resetPasswordViewModel.confirmPassword!! else null
                updateLiveDataRegistration(LOCAL_FIELD_RESETPASSWORDVIEWMODELMCONFIRMPASSWORD, confirmPassword)
                if (confirmPassword != null) {
                    resetPasswordViewModelMConfirmPassword = confirmPassword.value
                }
            }
            if (dirtyFlags and 0xd0L != 0L) {
                // Same step for the button-enabled Boolean in slot 4.
                val resetPasswordButtonEnabled = if (resetPasswordViewModel?.resetPasswordButtonEnabled != null) resetPasswordViewModel.resetPasswordButtonEnabled!! else null
                updateLiveDataRegistration(LOCAL_FIELD_RESETPASSWORDVIEWMODELMRESETPASSWORDBUTTONENABLED, resetPasswordButtonEnabled)
                // safeUnbox turns a null Boolean into false, so the button is disabled when there
                // is no model, no LiveData or no value yet.
                resetPasswordViewModelMResetPasswordButtonEnabled = ViewDataBinding.safeUnbox(if (resetPasswordButtonEnabled != null) resetPasswordButtonEnabled.value else null)
            }
        }
        // View writes use the values gathered above. TextViewBindingAdapter.setText skips the
        // write when the text is unchanged, which ends the round trip started by an inverse
        // listener's write-back.
        if (dirtyFlags and 0xc8L != 0L) {
            TextViewBindingAdapter.setText(confirmPasswordInput, resetPasswordViewModelMConfirmPassword)
        }
        // Only a full-refresh pass attaches listeners, so they are set once after construction and
        // again after any later invalidateAll. The text watchers pass null for the before, on and
        // after callbacks and carry only the inverse listener.
        if (dirtyFlags and 0x80L != 0L) {
            TextViewBindingAdapter.setTextWatcher(confirmPasswordInput, null, null, null, confirmPasswordChanged)
            TextViewBindingAdapter.setTextWatcher(mcdPasswordId, null, null, null, passwordChanged)
            this.requestCodeLink.setOnClickListener(requestCodeListener)
            this.resetPassword.setOnClickListener(resetPasswordListener)
            TextViewBindingAdapter.setTextWatcher(verificationCodeInput, null, null, null, verificationCodeChanged)
        }
        // Refreshes the password field when 0x4, 0x40 or 0x80 is set.
        if (dirtyFlags and 0xc4L != 0L) {
            TextViewBindingAdapter.setText(mcdPasswordId, resetPasswordViewModelMPassword)
        }
        // Sets the button state when 0x10, 0x40 or 0x80 is set.
        if (dirtyFlags and 0xd0L != 0L) {
            resetPassword.setEnabled(resetPasswordViewModelMResetPasswordButtonEnabled)
        }
        // Refreshes the verification code field when 0x2, 0x40 or 0x80 is set.
        if (dirtyFlags and 0xc2L != 0L) {
            TextViewBindingAdapter.setText(verificationCodeInput, resetPasswordViewModelMVerificationCode)
        }
        // The included bindings run on every pass, whatever the bits, so their own pending changes
        // are applied in the same pass.
        ViewDataBinding.executeBindingsOn(passwordErrorView)
        ViewDataBinding.executeBindingsOn(confirmPasswordErrorView)
    }

    /**
     * Wrapper that runs the pass, logs with a null result and returns null.
     */
    fun executeBindingsWithTelemetry(jp: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
        executeBindingsBody(joinPoint)
        val manager = McDTelemetryManager.Companion.getGtManager()
        if (manager != null) {
            manager.logExecution(joinPoint, 0L, 0L, null)
        }
        return null
    }

    /**
     * The base class calls this when a rebind runs; it builds the join point and delegates to
     * executeBindingsBody.
     */
    public override fun executeBindings() {
        val jp = Factory.makeJP(executeBindingsPoint, this, this)
        executeBindingsWithTelemetry(jp, AspectLogging.aspectInstance(), jp as ProceedingJoinPoint)
    }

    /**
     * sourceId comes from the OnClickListener instances built in init: 1 requests a verification
     * code and 2 resets the password. With no model the click does nothing, and any other id is
     * ignored. The clicked View is not consulted.
     */
    fun onClickBody(sourceId: Int, callbackArg_0: View?, jp: JoinPoint) {
        when (sourceId) {
            LOCAL_FIELD_1 -> {
                resetPasswordViewModel?.requestVerificationCode()
            }
            LOCAL_FIELD_2 -> {
                resetPasswordViewModel?.resetPassword()
            }
        }
    }

    /**
     * Wrapper that runs the click handling, logs with a null result and returns null.
     */
    fun onClickWithTelemetry(sourceId: Int, callbackArg_0: View?, jp: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
        onClickBody(sourceId, callbackArg_0, joinPoint)
        val manager = McDTelemetryManager.Companion.getGtManager()
        if (manager != null) {
            manager.logExecution(joinPoint, 0L, 0L, null)
        }
        return null
    }

    /**
     * Entry point that builds the join point and unboxes the wrapper's Boolean.
     */
    public override fun hasPendingBindings(): Boolean {
        val jp = Factory.makeJP(hasPendingBindingsPoint, this, this)
        return Conversions.booleanValue(hasPendingBindingsWithTelemetry(jp, AspectLogging.aspectInstance(), jp as ProceedingJoinPoint))
    }

    /**
     * Wrapper that runs the check and logs its boxed result.
     */
    fun hasPendingBindingsWithTelemetry(jp: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
        val result = Conversions.booleanObject(hasPendingBindingsBody(joinPoint))
        val manager = McDTelemetryManager.Companion.getGtManager()
        if (manager != null) {
            manager.logExecution(joinPoint, 0L, 0L, result)
        }
        return result
    }

    /**
     * Returns true when this binding has unprocessed bits or either included binding has pending
     * work. Its own flags are checked under the lock and the included bindings outside it. Right
     * after construction the result is true, because invalidateAll set 0x80.
     */
    fun hasPendingBindingsBody(jp: JoinPoint): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (passwordErrorView!!.hasPendingBindings()) {
            return true
        }
        return if (confirmPasswordErrorView!!.hasPendingBindings()) {
            true
        } else false
    }

    /**
     * Receives clicks from requestCodeListener and resetPasswordListener and forwards the source
     * id to onClickBody.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        val jp = Factory.makeJP(internalCallbackOnClickPoint, this, this, Conversions.intObject(sourceId), callbackArg_0)
        onClickWithTelemetry(sourceId, callbackArg_0, jp, AspectLogging.aspectInstance(), jp as ProceedingJoinPoint)
    }

    /**
     * Slots 0 to 5 are the observer slots shared by updateLiveDataRegistration and
     * onFieldChangeBody, and they must stay below the 6 passed to the superclass. LOCAL_FIELD_1
     * and LOCAL_FIELD_2 are click source ids, a separate numbering used only by onClickBody and
     * the listener constructors, so sharing the values 1 and 2 with observer slots causes no
     * clash.
     */
    companion object {
        private val LOCAL_FIELD_ERRORVERIFICATIONCODE = 0
        private val LOCAL_FIELD_RESETPASSWORDVIEWMODELMVERIFICATIONCODE = 1
        private val LOCAL_FIELD_RESETPASSWORDVIEWMODELMPASSWORD = 2
        private val LOCAL_FIELD_RESETPASSWORDVIEWMODELMCONFIRMPASSWORD = 3
        private val LOCAL_FIELD_RESETPASSWORDVIEWMODELMRESETPASSWORDBUTTONENABLED = 4
        private val LOCAL_FIELD_ERRORCONFIRMPASSWORD = 5
        private val LOCAL_FIELD_1 = 1
        private val LOCAL_FIELD_2 = 2
        /**
         * Tells mapBindings where the included error layouts sit.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts
        /**
         * Maps resource ids of views found by id to their slot in the mapped array.
         */
        val sViewsWithIds: SparseIntArray

        /**
         * Runs on class load, before any instance exists, so every static part the instance
         * methods use is assigned before the first makeJP. Reading a lateinit before it is
         * assigned would throw.
         */
        init {
            initPointCuts()
            // Sized for 19 slots, the same count the secondary constructor passes to mapBindings.
            // The parent at slot 1 holds two registration_error_view layouts, which are placed
            // into slots 7 and 8.
            sIncludes = ViewDataBinding.IncludedLayouts(19)
            sIncludes.setIncludes(1, arrayOf("registration_error_view", "registration_error_view"), intArrayOf(7, 8), intArrayOf(R.layout.registration_error_view, R.layout.registration_error_view))
            // Slots 9 to 18 are filled by view id, after the tagged views in slots 0 to 6 and the
            // included layouts in slots 7 and 8, for 19 entries in all.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.reset_password_scrollview, 9)
            sViewsWithIds.put(R.id.title_text, 10)
            sViewsWithIds.put(R.id.secondary_text, 11)
            sViewsWithIds.put(R.id.verification_code_input_layout, 12)
            sViewsWithIds.put(R.id.password_layout, 13)
            sViewsWithIds.put(R.id.passwordInputLayout, 14)
            sViewsWithIds.put(R.id.rule_header, 15)
            sViewsWithIds.put(R.id.rule_error_layout, 16)
            sViewsWithIds.put(R.id.confirm_password_input_layout, 17)
            sViewsWithIds.put(R.id.space, 18)
        }

        /**
         * Static parts are built once per class in initPointCuts and shared by every instance.
         * Each call only adds its own target and arguments through Factory.makeJP.
         */
        lateinit var invalidateAllPoint: JoinPoint.StaticPart

        lateinit var hasPendingBindingsPoint: JoinPoint.StaticPart

        lateinit var onChangeResetPasswordButtonEnabledPart: JoinPoint.StaticPart

        lateinit var onChangeErrorConfirmPasswordPoint: JoinPoint.StaticPart

        lateinit var executeBindingsPoint: JoinPoint.StaticPart

        lateinit var internalCallbackOnClickPoint: JoinPoint.StaticPart

        lateinit var setVariablePoint: JoinPoint.StaticPart

        lateinit var setResetPasswordViewModelPoint: JoinPoint.StaticPart

        lateinit var setLifecycleOwnerPoint: JoinPoint.StaticPart

        lateinit var onFieldChangePoint: JoinPoint.StaticPart

        lateinit var onChangeErrorVerificationCodePoint: JoinPoint.StaticPart

        lateinit var onChangeResetPasswordViewModelMVerificationCodePoint: JoinPoint.StaticPart

        lateinit var onChangeResetPasswordViewModelMPasswordPoint: JoinPoint.StaticPart

        lateinit var onChangeResetPasswordViewModelMConfirmPasswordPoint: JoinPoint.StaticPart

        /**
         * Builds one static part per instrumented method from a signature giving the method name,
         * declaring class, parameter types and names, and return type, all through one Factory.
         * Every part must be assigned here, because the matching entry point reads it without a
         * check.
         */
        fun initPointCuts() {
            val factory = Factory("FragmentRegistrationFormResetPasswordBindingImpl.java", FragmentRegistrationFormResetPasswordBindingImpl::class.java)
            onFieldChangePoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onFieldChange", "com.ralnotra.account.databinding.FragmentRegistrationFormResetPasswordBindingImpl", "int:java.lang.Object:int", "localFieldId:object:fieldId", "", "boolean"), 255)
            hasPendingBindingsPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hasPendingBindings", "com.ralnotra.account.databinding.FragmentRegistrationFormResetPasswordBindingImpl", "", "", "", "boolean"), 211)
            setVariablePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setVariable", "com.ralnotra.account.databinding.FragmentRegistrationFormResetPasswordBindingImpl", "int:java.lang.Object", "variableId:variable", "", "boolean"), 227)
            invalidateAllPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "invalidateAll", "com.ralnotra.account.databinding.FragmentRegistrationFormResetPasswordBindingImpl", "", "", "", "void"), 201)
            onChangeErrorVerificationCodePoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "onChangeErrorVerificationCode", "com.ralnotra.account.databinding.FragmentRegistrationFormResetPasswordBindingImpl", "com.ralnotra.account.databinding.RegistrationErrorViewBinding:int", "ErrorVerificationCode:fieldId", "", "boolean"), 272)
            executeBindingsPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "executeBindings", "com.ralnotra.account.databinding.FragmentRegistrationFormResetPasswordBindingImpl", "", "", "", "void"), 328)
            onChangeResetPasswordViewModelMVerificationCodePoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "onChangeResetPasswordViewModelMVerificationCode", "com.ralnotra.account.databinding.FragmentRegistrationFormResetPasswordBindingImpl", "androidx.lifecycle.MutableLiveData:int", "ResetPasswordViewModelMVerificationCode:fieldId", "", "boolean"), 281)
            onChangeResetPasswordViewModelMPasswordPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "onChangeResetPasswordViewModelMPassword", "com.ralnotra.account.databinding.FragmentRegistrationFormResetPasswordBindingImpl", "androidx.lifecycle.MutableLiveData:int", "ResetPasswordViewModelMPassword:fieldId", "", "boolean"), 290)
            onChangeErrorConfirmPasswordPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "onChangeErrorConfirmPassword", "com.ralnotra.account.databinding.FragmentRegistrationFormResetPasswordBindingImpl", "com.ralnotra.account.databinding.RegistrationErrorViewBinding:int", "ErrorConfirmPassword:fieldId", "", "boolean"), 317)
            setResetPasswordViewModelPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setResetPasswordViewModel", "com.ralnotra.account.databinding.FragmentRegistrationFormResetPasswordBindingImpl", "com.ralnotra.account.aet.viewmodels.ResetPasswordViewModel", "ResetPasswordViewModel", "", "void"), 238)
            onChangeResetPasswordButtonEnabledPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "onChangeResetPasswordViewModelMResetPasswordButtonEnabled", "com.ralnotra.account.databinding.FragmentRegistrationFormResetPasswordBindingImpl", "androidx.lifecycle.LiveData:int", "ResetPasswordViewModelMResetPasswordButtonEnabled:fieldId", "", "boolean"), 308)
            onChangeResetPasswordViewModelMConfirmPasswordPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "onChangeResetPasswordViewModelMConfirmPassword", "com.ralnotra.account.databinding.FragmentRegistrationFormResetPasswordBindingImpl", "androidx.lifecycle.MutableLiveData:int", "ResetPasswordViewModelMConfirmPassword:fieldId", "", "boolean"), 299)
            setLifecycleOwnerPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setLifecycleOwner", "com.ralnotra.account.databinding.FragmentRegistrationFormResetPasswordBindingImpl", "androidx.lifecycle.LifecycleOwner", "lifecycleOwner", "", "void"), 248)
            internalCallbackOnClickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("11", "_internalCallbackOnClick", "com.ralnotra.account.databinding.FragmentRegistrationFormResetPasswordBindingImpl", "int:android.view.View", "sourceId:callbackArg_0", "", "void"), 444)
        }
    }

    /**
     * Order matters here. The three inverse listeners are created first, then the bound views'
     * tags are cleared, the included bindings attached, the root tagged and the click listeners
     * built. invalidateAll comes last, so the full-refresh pass it schedules finds every listener
     * it attaches already assigned.
     */
    init {

        // Each anonymous listener builds its own static part in its init, so onChange always gets
        // a join point from an assigned part.
        this.confirmPasswordChanged = object : InverseBindingListener {
            private var onChangePoint: JoinPoint.StaticPart? = null

            init {
                initPointCut()
            }

            // Ties the part to the listener's own class through javaClass.
            private fun initPointCut() {
                val factory = Factory("FragmentRegistrationFormResetPasswordBindingImpl.java", javaClass)
                onChangePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onChange", "com.ralnotra.account.databinding.FragmentRegistrationFormResetPasswordBindingImpl\$1", "", "", "", "void"), 51)
            }

            // Called through the text watcher that a full-refresh pass attached to
            // confirmPasswordInput.
            override fun onChange() {
                val jp = Factory.makeJP(onChangePoint, this, this)
                onChangeWithTelemetry(jp, AspectLogging.aspectInstance(), jp as ProceedingJoinPoint)
            }

            // Runs the write-back, then logs with a null result when a manager exists.
            private fun onChangeWithTelemetry(jp: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
                onChange(joinPoint)
                val manager = McDTelemetryManager.Companion.getGtManager()
                if (manager != null) {
                    manager.logExecution(joinPoint, 0L, 0L, null)
                }
                return null
            }

            // Copies the field's current text into the model's confirmPassword LiveData; with no
            // model or no LiveData the edit is dropped. Setting the value notifies slot 3, which
            // sets 0x8 and rebinds, and setText's unchanged-text check then leaves the field
            // alone.
            private fun onChange(jp: JoinPoint) {
                val confirmPasswordInputandroidTextAttrChanged = TextViewBindingAdapter.getTextString(confirmPasswordInput)
                val resetPasswordViewModelConfirmPassword: MutableLiveData<String>?
                val resetPasswordViewModel = this@FragmentRegistrationFormResetPasswordBindingImpl.resetPasswordViewModel
                if (resetPasswordViewModel != null) {
                    resetPasswordViewModelConfirmPassword = resetPasswordViewModel.confirmPassword
                    if (resetPasswordViewModelConfirmPassword != null) {
                        resetPasswordViewModelConfirmPassword.setValue(confirmPasswordInputandroidTextAttrChanged)
                    }
                }
            }

        }
        // Same shape as confirmPasswordChanged, bound to mcdPasswordId and the model's password,
        // which is slot 2 and bit 0x4.
        this.passwordChanged = object : InverseBindingListener {
            private var onChangePoint: JoinPoint.StaticPart? = null

            init {
                initPointCut()
            }

            private fun initPointCut() {
                val factory = Factory("FragmentRegistrationFormResetPasswordBindingImpl.java", javaClass)
                onChangePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onChange", "com.ralnotra.account.databinding.FragmentRegistrationFormResetPasswordBindingImpl\$2", "", "", "", "void"), 88)
            }

            override fun onChange() {
                val jp = Factory.makeJP(onChangePoint, this, this)
                onChangeWithTelemetry(jp, AspectLogging.aspectInstance(), jp as ProceedingJoinPoint)
            }

            private fun onChangeWithTelemetry(jp: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
                onChange(joinPoint)
                val manager = McDTelemetryManager.Companion.getGtManager()
                if (manager != null) {
                    manager.logExecution(joinPoint, 0L, 0L, null)
                }
                return null
            }

            // Copies mcdPasswordId's text into the model's password LiveData; with no model or no
            // LiveData the edit is dropped.
            private fun onChange(jp: JoinPoint) {
                val mcdPasswordIdandroidTextAttrChanged = TextViewBindingAdapter.getTextString(mcdPasswordId)
                val resetPasswordViewModelPassword: MutableLiveData<String>?
                val resetPasswordViewModel = this@FragmentRegistrationFormResetPasswordBindingImpl.resetPasswordViewModel
                if (resetPasswordViewModel != null) {
                    resetPasswordViewModelPassword = resetPasswordViewModel.password
                    if (resetPasswordViewModelPassword != null) {
                        resetPasswordViewModelPassword.setValue(mcdPasswordIdandroidTextAttrChanged)
                    }
                }
            }

        }
        // Same shape again, for verificationCodeInput and the model's verificationCode, which is
        // slot 1 and bit 0x2.
        this.verificationCodeChanged = object : InverseBindingListener {
            private var onChangePoint: JoinPoint.StaticPart? = null

            init {
                initPointCut()
            }

            private fun initPointCut() {
                val factory = Factory("FragmentRegistrationFormResetPasswordBindingImpl.java", javaClass)
                onChangePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onChange", "com.ralnotra.account.databinding.FragmentRegistrationFormResetPasswordBindingImpl\$3", "", "", "", "void"), 125)
            }

            override fun onChange() {
                val jp = Factory.makeJP(onChangePoint, this, this)
                onChangeWithTelemetry(jp, AspectLogging.aspectInstance(), jp as ProceedingJoinPoint)
            }

            private fun onChangeWithTelemetry(jp: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
                onChange(joinPoint)
                val manager = McDTelemetryManager.Companion.getGtManager()
                if (manager != null) {
                    manager.logExecution(joinPoint, 0L, 0L, null)
                }
                return null
            }

            // Copies verificationCodeInput's text into the model's verificationCode LiveData; with
            // no model or no LiveData the edit is dropped.
            private fun onChange(jp: JoinPoint) {
                val verificationCodeInputandroidTextAttrChanged = TextViewBindingAdapter.getTextString(verificationCodeInput)
                val resetPasswordViewModelVerificationCode: MutableLiveData<String>?
                val resetPasswordViewModel = this@FragmentRegistrationFormResetPasswordBindingImpl.resetPasswordViewModel
                if (resetPasswordViewModel != null) {
                    resetPasswordViewModelVerificationCode = resetPasswordViewModel.verificationCode
                    if (resetPasswordViewModelVerificationCode != null) {
                        resetPasswordViewModelVerificationCode.setValue(verificationCodeInputandroidTextAttrChanged)
                    }
                }
            }

        }
        // Clears the tag mapBindings used to find this view; each tagged view below gets the same
        // treatment.
        confirmPasswordInput.tag = null
        // Links both included bindings to this one as children.
        setContainedBinding(confirmPasswordErrorView)
        setContainedBinding(passwordErrorView)
        this.constraintRoot = os[0] as ConstraintLayout
        this.constraintRoot.setTag(null)
        this.constraintSecondary = os[1] as ConstraintLayout
        this.constraintSecondary.setTag(null)
        mcdPasswordId.tag = null
        requestCodeLink.tag = null
        resetPassword.tag = null
        verificationCodeInput.tag = null
        // Marks the root view as belonging to this binding, so the binding can be looked up from
        // the view.
        setRootTag(view)
        // Ids 1 and 2 here are the sourceId values onClickBody switches on.
        this.requestCodeListener = OnClickListener(this, 1)
        this.resetPasswordListener = OnClickListener(this, 2)
        // Schedules the first full pass, which fills every view and attaches all listeners.
        invalidateAll()
    }
}
