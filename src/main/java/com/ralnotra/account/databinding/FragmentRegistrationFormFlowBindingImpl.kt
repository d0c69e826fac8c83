/*
 * Binds a registration form's views to a RegistrationViewModel with the Android Data Binding
 * library, and reports the binding methods to telemetry through AspectJ join points. Changes
 * arrive from observed LiveData, which onFieldChange routes to per-field handlers that set bits in
 * dirtyFlags, or from setRegistrationViewModel and invalidateAll. executeBindings later snapshots
 * and clears those bits and pushes only the affected values into the views. Edits flow back the
 * other way: text watchers and the checkbox listener call the inverse listeners, which write each
 * view's current value into the matching MutableLiveData. Apart from the join-point setup, each
 * non-private method builds a join point, runs its Body through an Advice wrapper, then hands the
 * join point and result to the telemetry manager when one is available.
 */
package com.ralnotra.account.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.material.textfield.TextInputLayout
import com.ralnotra.account.BR
import com.ralnotra.account.R
import com.ralnotra.account.aet.viewmodels.RegistrationViewModel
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
 * Declares 11 observable local fields to the base binding (ids 0 to 10, as dispatched in
 * onFieldChange), and implements the click-callback listener so that clicks on the sign-up button
 * come back to _internalCallbackOnClick.
 */
open class FragmentRegistrationFormFlowBindingImpl
/**
 * bindings holds the 27 views and included bindings that mapBindings found, indexed by slot. Each
 * nullable cast accepts a missing entry but throws ClassCastException if the layout puts a
 * different type in that slot.
 */
constructor(bindingComponent: DataBindingComponent?, view: View, bindings: Array<Any?>) :
    FragmentRegistrationFormFlowBinding(bindingComponent, view, 11, bindings[13] as McDTextView?, bindings[26] as TextView?, bindings[18] as TextInputLayout?, bindings[2] as McDEditText?, bindings[9] as RegistrationErrorViewSignupBinding?, bindings[10] as RegistrationErrorViewSignupBinding?, bindings[11] as RegistrationErrorViewSignupBinding?, bindings[12] as RegistrationErrorViewSignupBinding?, bindings[19] as TextInputLayout?, bindings[3] as McDEditText?, bindings[20] as TextInputLayout?, bindings[4] as McDEditText?, bindings[6] as McDEditText?, bindings[15] as McDTextView?, bindings[23] as McDTextInputLayoutExtended?, bindings[22] as LinearLayout?, bindings[1] as ConstraintLayout?, bindings[17] as McDTextView?, bindings[25] as LinearLayout?, bindings[24] as TextView?, bindings[8] as McDTextView?, bindings[16] as McDTextView?, bindings[14] as LinearLayout?, bindings[7] as AppCompatCheckBox?, bindings[5] as McDEditText?, bindings[21] as TextInputLayout?), OnClickListener.Listener {

    // mapBindings walks the inflated view tree and fills 27 slots. It uses includedLayouts for the
    // four error-view includes in slots 9 to 12, and viewIdSparseArray for the views it finds by
    // resource id in slots 13 to 26.
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 27, includedLayouts, viewIdSparseArray))

    // There is one inverse listener per two-way field, and executeBindings attaches them only on a
    // full invalidation (bit 0x1000). Each holds this binding and looks up the view model at the
    // moment of the change, so the same listener keeps working after the view model is replaced.
    var emailInputListener: InverseBindingListener = EmailInputListener(this)
    var firstNameInputListener: InverseBindingListener = FirstNameInputListener(this)
    var lastNameInputListener: InverseBindingListener = LastNameInputListener(this)
    var passwordInputListener: InverseBindingListener = PasswordInputListener(this)
    var subscribeCheckedListener: InverseBindingListener = SubscribeCheckedListener(this)
    var zipCodeInputListener: InverseBindingListener = ZipCodeInputListener(this)

    // Pending-change bit set: 0x1 email error view, 0x2 mEmail, 0x4 mZipCode, 0x8 zip-code error,
    // 0x10 last-name error, 0x20 mSignUpButtonEnabled, 0x40 mFirstName, 0x80 mSubscribeChecked,
    // 0x100 mLastName, 0x200 first-name error, 0x400 mPassword, 0x800 the view model itself,
    // 0x1000 full invalidation. It starts with all bits set, and invalidateAll in init replaces
    // that with 0x1000 before any binding pass runs.
    var dirtyFlags: Long = -1L

    // Taken from slot 0 in init. The cast there throws if the layout root is not a RelativeLayout.
    val rootLayout: RelativeLayout

    // Created once in init and handed to the sign-up button on every full rebind, so the button
    // always gets the same listener instance.
    val signUpClickListener: View.OnClickListener?

    init {
        // Clears the tags that marked these views for mapBindings, now that the binding holds
        // direct references to them.
        emailInputLayoutRegistration.tag = null
        // Registers the four included error-view bindings as children. These same four are the
        // ones that setLifecycleOwner, invalidateAll, hasPendingBindings and executeBindings
        // forward to.
        setContainedBinding(emailErrorView)
        setContainedBinding(firstNameErrorView)
        setContainedBinding(lastNameErrorView)
        setContainedBinding(passwordErrorView)
        firstNameInputRegistration.tag = null
        lastNameInputRegistration.tag = null
        // Root of the layout. It is also tagged by setRootTag below.
        rootLayout = bindings[0] as RelativeLayout
        rootLayout.tag = null
        mcdPasswordId.tag = null
        formContainer.tag = null
        signUpButton.tag = null
        termsCheckBox.tag = null
        zipCodeInput.tag = null
        // Tags the root view with this binding so the library can find the binding again from the
        // view.
        setRootTag(view)
        // Source id 1 comes back to _internalCallbackOnClick, whose body ignores it.
        signUpClickListener = OnClickListener(this, 1)
        // Sets dirtyFlags to 0x1000 and schedules the first pass. That pass wires every listener
        // and reads every LiveData the view model exposes.
        invalidateAll()
    }

    // Handler for local field 5. It wraps the body in a join point; the cast to
    // ProceedingJoinPoint throws ClassCastException if makeJP returns a JoinPoint that does not
    // also implement it. The boxed Advice result is then unboxed for the caller.
    fun onChangeRegistrationViewModelMSignUpButtonEnabled(liveData: LiveData<Boolean>, i: Int): Boolean {
        val joinPoint = Factory.makeJP(onChangeRegistrationViewModelMSignUpButtonEnabledPoint, this, this, liveData, Conversions.intObject(i))
        return Conversions.booleanValue(onChangeRegistrationViewModelMSignUpButtonEnabledAdvice(liveData, i, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint))
    }

    // Only a whole-object change (BR._all, the id used for LiveData updates) sets bit 0x20. Any
    // other field id returns false, so no rebind is requested. Mask 0x1820 in executeBindings then
    // re-reads mSignUpButtonEnabled and sets the button's enabled state.
    private fun onChangeRegistrationViewModelMSignUpButtonEnabledBody(liveData: LiveData<Boolean>, i: Int, joinPoint: JoinPoint): Boolean {
        if (i != BR._all) {
            return false
        }
        // The lock is the same monitor executeBindings uses to read and clear the flags. A bit set
        // here is therefore either seen by the pass that takes the snapshot or kept for the next
        // one.
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x20
        }
        return true
    }

    // Runs the body, then reports the executed join point to telemetry.
    private fun onChangeRegistrationViewModelMSignUpButtonEnabledAdvice(liveData: LiveData<Boolean>, i: Int, joinPoint: JoinPoint, logging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
        // The Boolean is boxed so it can travel as the Advice's Any? result and reach
        // trackMethodExecution. If the manager lookup returns null, nothing is reported, but the
        // result is still returned.
        val result = Conversions.booleanObject(onChangeRegistrationViewModelMSignUpButtonEnabledBody(liveData, i, proceedingJoinPoint))
        val manager = McDTelemetryManager.Companion.getGtManager()
        manager?.trackMethodExecution(proceedingJoinPoint, 0L, 0L, result)
        return result
    }

    // The binding framework calls this when an object registered under localFieldId changes.
    // Returning true tells it to schedule a rebind; false leaves the views alone.
    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        val joinPoint = Factory.makeJP(onFieldChangePoint, this, this, arrayOf<Any?>(Conversions.intObject(localFieldId), obj, Conversions.intObject(fieldId)))
        return Conversions.booleanValue(onFieldChangeAdvice(localFieldId, obj, fieldId, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint))
    }

    // The generic LiveData casts below can only check the raw class at runtime, which is why the
    // unchecked warning is suppressed.
    @Suppress("UNCHECKED_CAST")
    private fun onFieldChangeBody(localFieldId: Int, obj: Any?, fieldId: Int, joinPoint: JoinPoint): Boolean {
        // Routes by the local field id used at registration. LiveData ids 1, 2, 5, 6, 7, 8 and 10
        // match the updateLiveDataRegistration calls in executeBindings, and ids 0, 3, 4 and 9 go
        // to the error-view handlers. Each cast assumes the object under that id has the expected
        // type; an unlisted id falls through and returns false.
        when (localFieldId) {
            0 -> return onChangeErrorEmail(obj as RegistrationErrorViewSignupBinding, fieldId)
            1 -> return onChangeRegistrationViewModelMEmail(obj as MutableLiveData<String>, fieldId)
            2 -> return onChangeRegistrationViewModelMZipCode(obj as MutableLiveData<String>, fieldId)
            3 -> return onChangeErrorZipCode(obj as RegistrationErrorViewSignupBinding, fieldId)
            4 -> return onChangeErrorLastName(obj as RegistrationErrorViewSignupBinding, fieldId)
            5 -> return onChangeRegistrationViewModelMSignUpButtonEnabled(obj as LiveData<Boolean>, fieldId)
            6 -> return onChangeRegistrationViewModelMFirstName(obj as MutableLiveData<String>, fieldId)
            7 -> return onChangeRegistrationViewModelMSubscribeChecked(obj as MutableLiveData<Boolean>, fieldId)
            8 -> return onChangeRegistrationViewModelMLastName(obj as MutableLiveData<String>, fieldId)
            9 -> return onChangeErrorFirstName(obj as RegistrationErrorViewSignupBinding, fieldId)
            10 -> return onChangeRegistrationViewModelMPassword(obj as MutableLiveData<String>, fieldId)
        }
        return false
    }

    // Runs the body exactly once and passes its result through unchanged, after reporting it along
    // with the join point.
    private fun onFieldChangeAdvice(localFieldId: Int, obj: Any?, fieldId: Int, joinPoint: JoinPoint, logging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
        val result = Conversions.booleanObject(onFieldChangeBody(localFieldId, obj, fieldId, proceedingJoinPoint))
        val manager = McDTelemetryManager.Companion.getGtManager()
        manager?.trackMethodExecution(proceedingJoinPoint, 0L, 0L, result)
        return result
    }

    // Handler for local field 7. A tick on the terms checkbox also lands here once
    // SubscribeCheckedListener has written mSubscribeChecked and the binding's observer is
    // notified.
    fun onChangeRegistrationViewModelMSubscribeChecked(liveData: MutableLiveData<Boolean>, i: Int): Boolean {
        val joinPoint = Factory.makeJP(onChangeRegistrationViewModelMSubscribeCheckedPoint, this, this, liveData, Conversions.intObject(i))
        return Conversions.booleanValue(onChangeRegistrationViewModelMSubscribeCheckedAdvice(liveData, i, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint))
    }

    // Bit 0x80 feeds mask 0x1880 in executeBindings. That branch re-reads mSubscribeChecked and
    // calls setChecked on the checkbox.
    private fun onChangeRegistrationViewModelMSubscribeCheckedBody(liveData: MutableLiveData<Boolean>, i: Int, joinPoint: JoinPoint): Boolean {
        if (i != BR._all) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x80
        }
        return true
    }

    // Same wrapping as the other Boolean handlers: the body's result is boxed, reported and
    // returned.
    private fun onChangeRegistrationViewModelMSubscribeCheckedAdvice(liveData: MutableLiveData<Boolean>, i: Int, joinPoint: JoinPoint, logging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
        val result = Conversions.booleanObject(onChangeRegistrationViewModelMSubscribeCheckedBody(liveData, i, proceedingJoinPoint))
        val manager = McDTelemetryManager.Companion.getGtManager()
        manager?.trackMethodExecution(proceedingJoinPoint, 0L, 0L, result)
        return result
    }

    // Handler for local field 2, the zip-code LiveData registered by executeBindings.
    fun onChangeRegistrationViewModelMZipCode(liveData: MutableLiveData<String>, i: Int): Boolean {
        val joinPoint = Factory.makeJP(onChangeRegistrationViewModelMZipCodePoint, this, this, liveData, Conversions.intObject(i))
        return Conversions.booleanValue(onChangeRegistrationViewModelMZipCodeAdvice(liveData, i, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint))
    }

    // Bit 0x4 feeds mask 0x1804, which re-reads mZipCode and sets the zip-code field's text.
    // Non-_all field ids are ignored.
    private fun onChangeRegistrationViewModelMZipCodeBody(liveData: MutableLiveData<String>, i: Int, joinPoint: JoinPoint): Boolean {
        if (i != BR._all) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4
        }
        return true
    }

    private fun onChangeRegistrationViewModelMZipCodeAdvice(liveData: MutableLiveData<String>, i: Int, joinPoint: JoinPoint, logging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
        val result = Conversions.booleanObject(onChangeRegistrationViewModelMZipCodeBody(liveData, i, proceedingJoinPoint))
        val manager = McDTelemetryManager.Companion.getGtManager()
        manager?.trackMethodExecution(proceedingJoinPoint, 0L, 0L, result)
        return result
    }

    // Wraps the lifecycle-owner change in a join point. The reported result is null because the
    // method returns nothing.
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        val joinPoint = Factory.makeJP(setLifecycleOwnerPoint, this, this, lifecycleOwner)
        setLifecycleOwnerAdvice(lifecycleOwner, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    // super stores the owner that this binding's LiveData registrations observe with. The same
    // owner, including null, is forwarded to each of the four included error-view bindings so
    // their observers follow the same lifecycle.
    private fun setLifecycleOwnerBody(lifecycleOwner: LifecycleOwner?, joinPoint: JoinPoint) {
        super.setLifecycleOwner(lifecycleOwner)
        emailErrorView.setLifecycleOwner(lifecycleOwner)
        firstNameErrorView.setLifecycleOwner(lifecycleOwner)
        lastNameErrorView.setLifecycleOwner(lifecycleOwner)
        passwordErrorView.setLifecycleOwner(lifecycleOwner)
    }

    // Unit methods report null as the result to telemetry.
    private fun setLifecycleOwnerAdvice(lifecycleOwner: LifecycleOwner?, joinPoint: JoinPoint, logging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
        setLifecycleOwnerBody(lifecycleOwner, proceedingJoinPoint)
        val manager = McDTelemetryManager.Companion.getGtManager()
        manager?.trackMethodExecution(proceedingJoinPoint, 0L, 0L, null)
        return null
    }

    // Generic entry point for setting a layout variable by its BR id, used when the caller does
    // not know the concrete binding type.
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val joinPoint = Factory.makeJP(setVariablePoint, this, this, Conversions.intObject(variableId), variable)
        return Conversions.booleanValue(setVariableAdvice(variableId, variable, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint))
    }

    // Accepts only BR.registrationViewModel and returns false for any other id, telling the caller
    // the variable is not part of this layout. A value of the wrong type throws
    // ClassCastException, while null is accepted and clears the view model.
    private fun setVariableBody(variableId: Int, variable: Any?, joinPoint: JoinPoint): Boolean {
        var variableSet = true
        if (BR.registrationViewModel == variableId) {
            setRegistrationViewModel(variable as RegistrationViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    private fun setVariableAdvice(variableId: Int, variable: Any?, joinPoint: JoinPoint, logging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
        val result = Conversions.booleanObject(setVariableBody(variableId, variable, proceedingJoinPoint))
        val manager = McDTelemetryManager.Companion.getGtManager()
        manager?.trackMethodExecution(proceedingJoinPoint, 0L, 0L, result)
        return result
    }

    // Typed setter for the form's single variable, also reached through setVariable.
    override fun setRegistrationViewModel(registrationViewModel: RegistrationViewModel?) {
        val joinPoint = Factory.makeJP(setRegistrationViewModelPoint, this, this, registrationViewModel)
        setRegistrationViewModelAdvice(registrationViewModel, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    // Bit 0x800 sits in every mask that reads a LiveData, so a new view model makes the next pass
    // re-fetch and re-register all seven LiveData fields. With null, those registrations are
    // dropped, the text fields get null, the button is disabled and the checkbox unchecked,
    // because safeUnbox turns null into false.
    private fun setRegistrationViewModelBody(registrationViewModel: RegistrationViewModel?, joinPoint: JoinPoint) {
        this.registrationViewModel = registrationViewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x800
        }
        // notifyPropertyChanged tells observers of this binding's registrationViewModel property
        // about the swap. requestRebind then schedules executeBindings rather than running it
        // here.
        notifyPropertyChanged(BR.registrationViewModel)
        super.requestRebind()
    }

    private fun setRegistrationViewModelAdvice(registrationViewModel: RegistrationViewModel?, joinPoint: JoinPoint, logging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
        setRegistrationViewModelBody(registrationViewModel, proceedingJoinPoint)
        val manager = McDTelemetryManager.Companion.getGtManager()
        manager?.trackMethodExecution(proceedingJoinPoint, 0L, 0L, null)
        return null
    }

    // signUpClickListener routes sign-up button clicks here, with its source id and the clicked
    // view.
    final override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        val joinPoint = Factory.makeJP(internalCallbackOnClickPoint, this, this, Conversions.intObject(sourceId), callbackArg_0)
        internalCallbackOnClickAdvice(sourceId, callbackArg_0, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    // Every click calls onSignUpClicked, whatever the source id or view. If no view model is set,
    // the click does nothing.
    private fun internalCallbackOnClickBody(sourceId: Int, callbackArg_0: View?, joinPoint: JoinPoint) {
        registrationViewModel?.onSignUpClicked()
    }

    private fun internalCallbackOnClickAdvice(sourceId: Int, callbackArg_0: View?, joinPoint: JoinPoint, logging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
        internalCallbackOnClickBody(sourceId, callbackArg_0, proceedingJoinPoint)
        val manager = McDTelemetryManager.Companion.getGtManager()
        manager?.trackMethodExecution(proceedingJoinPoint, 0L, 0L, null)
        return null
    }

    // Handler for local field 0, the email error-view binding.
    fun onChangeErrorEmail(registrationErrorViewSignupBinding: RegistrationErrorViewSignupBinding, i: Int): Boolean {
        val joinPoint = Factory.makeJP(onChangeErrorEmailPoint, this, this, registrationErrorViewSignupBinding, Conversions.intObject(i))
        return Conversions.booleanValue(onChangeErrorEmailAdvice(registrationErrorViewSignupBinding, i, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint))
    }

    // Marks bit 0x1 on a whole-object change and returns true so the framework schedules a rebind.
    // Other field ids return false.
    private fun onChangeErrorEmailBody(registrationErrorViewSignupBinding: RegistrationErrorViewSignupBinding, i: Int, joinPoint: JoinPoint): Boolean {
        if (i != BR._all) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1
        }
        return true
    }

    private fun onChangeErrorEmailAdvice(registrationErrorViewSignupBinding: RegistrationErrorViewSignupBinding, i: Int, joinPoint: JoinPoint, logging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
        val result = Conversions.booleanObject(onChangeErrorEmailBody(registrationErrorViewSignupBinding, i, proceedingJoinPoint))
        val manager = McDTelemetryManager.Companion.getGtManager()
        manager?.trackMethodExecution(proceedingJoinPoint, 0L, 0L, result)
        return result
    }

    // Handler for local field 9, the first-name error-view binding.
    fun onChangeErrorFirstName(registrationErrorViewSignupBinding: RegistrationErrorViewSignupBinding, i: Int): Boolean {
        val joinPoint = Factory.makeJP(onChangeErrorFirstNamePoint, this, this, registrationErrorViewSignupBinding, Conversions.intObject(i))
        return Conversions.booleanValue(onChangeErrorFirstNameAdvice(registrationErrorViewSignupBinding, i, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint))
    }

    // Marks bit 0x200 on a whole-object change; any other field id is ignored.
    private fun onChangeErrorFirstNameBody(registrationErrorViewSignupBinding: RegistrationErrorViewSignupBinding, i: Int, joinPoint: JoinPoint): Boolean {
        if (i != BR._all) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x200
        }
        return true
    }

    private fun onChangeErrorFirstNameAdvice(registrationErrorViewSignupBinding: RegistrationErrorViewSignupBinding, i: Int, joinPoint: JoinPoint, logging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
        val result = Conversions.booleanObject(onChangeErrorFirstNameBody(registrationErrorViewSignupBinding, i, proceedingJoinPoint))
        val manager = McDTelemetryManager.Companion.getGtManager()
        manager?.trackMethodExecution(proceedingJoinPoint, 0L, 0L, result)
        return result
    }

    // Handler for local field 4, the last-name error-view binding.
    fun onChangeErrorLastName(registrationErrorViewSignupBinding: RegistrationErrorViewSignupBinding, i: Int): Boolean {
        val joinPoint = Factory.makeJP(onChangeErrorLastNamePoint, this, this, registrationErrorViewSignupBinding, Conversions.intObject(i))
        return Conversions.booleanValue(onChangeErrorLastNameAdvice(registrationErrorViewSignupBinding, i, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint))
    }

    // Marks bit 0x10 on a whole-object change; any other field id is ignored.
    private fun onChangeErrorLastNameBody(registrationErrorViewSignupBinding: RegistrationErrorViewSignupBinding, i: Int, joinPoint: JoinPoint): Boolean {
        if (i != BR._all) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x10
        }
        return true
    }

    private fun onChangeErrorLastNameAdvice(registrationErrorViewSignupBinding: RegistrationErrorViewSignupBinding, i: Int, joinPoint: JoinPoint, logging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
        val result = Conversions.booleanObject(onChangeErrorLastNameBody(registrationErrorViewSignupBinding, i, proceedingJoinPoint))
        val manager = McDTelemetryManager.Companion.getGtManager()
        manager?.trackMethodExecution(proceedingJoinPoint, 0L, 0L, result)
        return result
    }

    // Runs when a scheduled rebind fires, or when called directly to force one. All view updates
    // happen in the body, and the Advice reports the pass afterwards.
    public override fun executeBindings() {
        val joinPoint = Factory.makeJP(executeBindingsPoint, this, this)
        executeBindingsAdvice(joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    private fun executeBindingsBody(joinPoint: JoinPoint) {
        // The local copy shadows the field, so every mask test below reads the snapshot taken
        // under the lock.
        val dirtyFlags: Long
        // Copies and clears the flags in one locked step. Changes that arrive while the views are
        // being updated then set fresh bits for the following pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        // Read once so that every branch in this pass uses the same view model, even if another
        // one is set meanwhile.
        val registrationViewModel = registrationViewModel
        // Stays false unless its branch runs. The checkbox setter is guarded by the same mask, so
        // this default is never pushed to the view.
        var subscribeChecked = false
        val emailValue: String?
        val zipCodeValue: String?
        val signUpButtonEnabled: Boolean
        val firstNameValue: String?
        val lastNameValue: String?
        val passwordValue: String?
        if (dirtyFlags and 0x1de6L != 0L) {
            // Each inner mask is 0x1800 (full invalidation or new view model) plus one LiveData
            // bit. For email, 0x1800 | 0x2 gives 0x1802.
            if (dirtyFlags and 0x1802L != 0L) {
                var liveData: MutableLiveData<String>? = null
                if (registrationViewModel != null) {
                    liveData = registrationViewModel.mEmail
                }
                // Registers local field 1 against the current LiveData, replacing any observer on
                // a previous one. Passing null when there is no view model removes the
                // registration.
                updateLiveDataRegistration(1, liveData)
                // A missing LiveData and a null value both become null text.
                emailValue = if (liveData != null) liveData.value else null
            } else {
                emailValue = null
            }
            if (dirtyFlags and 0x1804L != 0L) {
                var liveData: MutableLiveData<String>? = null
                if (registrationViewModel != null) {
                    liveData = registrationViewModel.mZipCode
                }
                // Local field 2, matching the zip-code case in onFieldChange.
                updateLiveDataRegistration(2, liveData)
                zipCodeValue = if (liveData != null) liveData.value else null
            } else {
                zipCodeValue = null
            }
            if (dirtyFlags and 0x1820L != 0L) {
                var liveData: LiveData<Boolean>? = null
                if (registrationViewModel != null) {
                    liveData = registrationViewModel.mSignUpButtonEnabled
                }
                // Local field 5, matching the sign-up-enabled case in onFieldChange.
                updateLiveDataRegistration(5, liveData)
                // safeUnbox maps a null value to false, so the button stays disabled until
                // mSignUpButtonEnabled holds true.
                signUpButtonEnabled = ViewDataBinding.safeUnbox(if (liveData != null) liveData.value else null)
            } else {
                signUpButtonEnabled = false
            }
            if (dirtyFlags and 0x1840L != 0L) {
                var liveData: MutableLiveData<String>? = null
                if (registrationViewModel != null) {
                    liveData = registrationViewModel.mFirstName
                }
                // Local field 6, matching the first-name case in onFieldChange.
                updateLiveDataRegistration(6, liveData)
                firstNameValue = if (liveData != null) liveData.value else null
            } else {
                firstNameValue = null
            }
            if (dirtyFlags and 0x1880L != 0L) {
                var liveData: MutableLiveData<Boolean>? = null
                if (registrationViewModel != null) {
                    liveData = registrationViewModel.mSubscribeChecked
                }
                // Local field 7. The LiveData holds the checkbox's checked state rather than text.
                updateLiveDataRegistration(7, liveData)
                subscribeChecked = ViewDataBinding.safeUnbox(if (liveData != null) liveData.value else null)
            }
            if (dirtyFlags and 0x1900L != 0L) {
                var liveData: MutableLiveData<String>? = null
                if (registrationViewModel != null) {
                    liveData = registrationViewModel.mLastName
                }
                // Local field 8, matching the last-name case in onFieldChange.
                updateLiveDataRegistration(8, liveData)
                lastNameValue = if (liveData != null) liveData.value else null
            } else {
                lastNameValue = null
            }
            if (dirtyFlags and 0x1c00L != 0L) {
                var liveData: MutableLiveData<String>? = null
                if (registrationViewModel != null) {
                    liveData = registrationViewModel.mPassword
                }
                // Local field 10, matching the password case in onFieldChange.
                updateLiveDataRegistration(10, liveData)
                passwordValue = if (liveData != null) liveData.value else null
            } else {
                passwordValue = null
            }
        } else {
            // Reached only when the snapshot holds error-view bits alone. None of these defaults
            // is applied, because each setter below needs a view-model bit or 0x1000.
            subscribeChecked = false
            signUpButtonEnabled = false
            passwordValue = null
            emailValue = null
            lastNameValue = null
            zipCodeValue = null
            firstNameValue = null
        }
        // TextViewBindingAdapter.setText skips the update when the text already matches. When the
        // user's own edit comes back through mEmail, the field is not rewritten.
        if (dirtyFlags and 0x1802L != 0L) {
            TextViewBindingAdapter.setText(emailInputLayoutRegistration, emailValue)
        }
        // Bit 0x1000 is set only by invalidateAll. Watchers and listeners are therefore attached
        // on the first pass and after any full invalidation, but not on ordinary value changes.
        if (dirtyFlags and 0x1000L != 0L) {
            // Only the after-change slot is filled: the InverseBindingListener fires after each
            // text change, and the other callbacks stay null.
            TextViewBindingAdapter.setTextWatcher(emailInputLayoutRegistration, null as TextViewBindingAdapter.BeforeTextChanged?, null as TextViewBindingAdapter.OnTextChanged?, null as TextViewBindingAdapter.AfterTextChanged?, emailInputListener)
            TextViewBindingAdapter.setTextWatcher(firstNameInputRegistration, null as TextViewBindingAdapter.BeforeTextChanged?, null as TextViewBindingAdapter.OnTextChanged?, null as TextViewBindingAdapter.AfterTextChanged?, firstNameInputListener)
            TextViewBindingAdapter.setTextWatcher(lastNameInputRegistration, null as TextViewBindingAdapter.BeforeTextChanged?, null as TextViewBindingAdapter.OnTextChanged?, null as TextViewBindingAdapter.AfterTextChanged?, lastNameInputListener)
            TextViewBindingAdapter.setTextWatcher(mcdPasswordId, null as TextViewBindingAdapter.BeforeTextChanged?, null as TextViewBindingAdapter.OnTextChanged?, null as TextViewBindingAdapter.AfterTextChanged?, passwordInputListener)
            signUpButton.setOnClickListener(signUpClickListener)
            // The null first argument adds no separate checked-change listener.
            // subscribeCheckedListener is told about every toggle.
            CompoundButtonBindingAdapter.setListeners(termsCheckBox, null, subscribeCheckedListener)
            TextViewBindingAdapter.setTextWatcher(zipCodeInput, null as TextViewBindingAdapter.BeforeTextChanged?, null as TextViewBindingAdapter.OnTextChanged?, null as TextViewBindingAdapter.AfterTextChanged?, zipCodeInputListener)
        }
        if (dirtyFlags and 0x1840L != 0L) {
            TextViewBindingAdapter.setText(firstNameInputRegistration, firstNameValue)
        }
        if (dirtyFlags and 0x1900L != 0L) {
            TextViewBindingAdapter.setText(lastNameInputRegistration, lastNameValue)
        }
        if (dirtyFlags and 0x1c00L != 0L) {
            TextViewBindingAdapter.setText(mcdPasswordId, passwordValue)
        }
        // Disabled whenever the LiveData is missing or null, since safeUnbox returned false.
        if (dirtyFlags and 0x1820L != 0L) {
            signUpButton.isEnabled = signUpButtonEnabled
        }
        if (dirtyFlags and 0x1880L != 0L) {
            // CompoundButtonBindingAdapter.setChecked changes the checkbox only when its state
            // differs. The value that SubscribeCheckedListener wrote back does not toggle it
            // again.
            CompoundButtonBindingAdapter.setChecked(termsCheckBox, subscribeChecked)
        }
        if (dirtyFlags and 0x1804L != 0L) {
            TextViewBindingAdapter.setText(zipCodeInput, zipCodeValue)
        }
        // Included bindings run after the parent's own updates, each against its own dirty bits.
        ViewDataBinding.executeBindingsOn(emailErrorView)
        ViewDataBinding.executeBindingsOn(firstNameErrorView)
        ViewDataBinding.executeBindingsOn(lastNameErrorView)
        ViewDataBinding.executeBindingsOn(passwordErrorView)
    }

    private fun executeBindingsAdvice(joinPoint: JoinPoint, logging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
        executeBindingsBody(proceedingJoinPoint)
        val manager = McDTelemetryManager.Companion.getGtManager()
        manager?.trackMethodExecution(proceedingJoinPoint, 0L, 0L, null)
        return null
    }

    // The framework asks this before deciding whether work is pending, for example to decide
    // whether to execute bindings.
    override fun hasPendingBindings(): Boolean {
        val joinPoint = Factory.makeJP(hasPendingBindingsPoint, this, this)
        return Conversions.booleanValue(hasPendingBindingsAdvice(joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint))
    }

    // True when this binding has any dirty bit, error-view bits included, or when any of the four
    // included bindings reports pending work. The lock covers only this binding's flags; the
    // children are asked after it is released.
    private fun hasPendingBindingsBody(joinPoint: JoinPoint): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (emailErrorView.hasPendingBindings()) {
            return true
        }
        if (firstNameErrorView.hasPendingBindings()) {
            return true
        }
        if (lastNameErrorView.hasPendingBindings()) {
            return true
        }
        return if (passwordErrorView.hasPendingBindings()) {
            true
        } else false
    }

    private fun hasPendingBindingsAdvice(joinPoint: JoinPoint, logging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
        val result = Conversions.booleanObject(hasPendingBindingsBody(proceedingJoinPoint))
        val manager = McDTelemetryManager.Companion.getGtManager()
        manager?.trackMethodExecution(proceedingJoinPoint, 0L, 0L, result)
        return result
    }

    // Forces a full rebind of this binding and its included bindings.
    override fun invalidateAll() {
        val joinPoint = Factory.makeJP(invalidateAllPoint, this, this)
        invalidateAllAdvice(joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    private fun invalidateAllBody(joinPoint: JoinPoint) {
        synchronized(this) {
            // Assigns rather than ORs: 0x1000 already sits in every mask, so earlier bits add
            // nothing. Example: flags of 0x2 become 0x1000, and the next pass still refreshes
            // email along with every other field.
            dirtyFlags = 0x1000L
        }
        emailErrorView.invalidateAll()
        firstNameErrorView.invalidateAll()
        lastNameErrorView.invalidateAll()
        passwordErrorView.invalidateAll()
        // Schedules the pass; executeBindings does not run inside this call.
        requestRebind()
    }

    private fun invalidateAllAdvice(joinPoint: JoinPoint, logging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
        invalidateAllBody(proceedingJoinPoint)
        val manager = McDTelemetryManager.Companion.getGtManager()
        manager?.trackMethodExecution(proceedingJoinPoint, 0L, 0L, null)
        return null
    }

    // Handler for local field 6, the first-name LiveData.
    fun onChangeRegistrationViewModelMFirstName(liveData: MutableLiveData<String>, i: Int): Boolean {
        val joinPoint = Factory.makeJP(onChangeRegistrationViewModelMFirstNamePoint, this, this, liveData, Conversions.intObject(i))
        return Conversions.booleanValue(onChangeRegistrationViewModelMFirstNameAdvice(liveData, i, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint))
    }

    // Bit 0x40 feeds mask 0x1840, which re-reads mFirstName and sets the first-name field's text.
    private fun onChangeRegistrationViewModelMFirstNameBody(liveData: MutableLiveData<String>, i: Int, joinPoint: JoinPoint): Boolean {
        if (i != BR._all) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x40
        }
        return true
    }

    private fun onChangeRegistrationViewModelMFirstNameAdvice(liveData: MutableLiveData<String>, i: Int, joinPoint: JoinPoint, logging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
        val result = Conversions.booleanObject(onChangeRegistrationViewModelMFirstNameBody(liveData, i, proceedingJoinPoint))
        val manager = McDTelemetryManager.Companion.getGtManager()
        manager?.trackMethodExecution(proceedingJoinPoint, 0L, 0L, result)
        return result
    }

    // Handler for local field 8, the last-name LiveData.
    fun onChangeRegistrationViewModelMLastName(liveData: MutableLiveData<String>, i: Int): Boolean {
        val joinPoint = Factory.makeJP(onChangeRegistrationViewModelMLastNamePoint, this, this, liveData, Conversions.intObject(i))
        return Conversions.booleanValue(onChangeRegistrationViewModelMLastNameAdvice(liveData, i, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint))
    }

    // Bit 0x100 feeds mask 0x1900, which re-reads mLastName and sets the last-name field's text.
    private fun onChangeRegistrationViewModelMLastNameBody(liveData: MutableLiveData<String>, i: Int, joinPoint: JoinPoint): Boolean {
        if (i != BR._all) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x100
        }
        return true
    }

    private fun onChangeRegistrationViewModelMLastNameAdvice(liveData: MutableLiveData<String>, i: Int, joinPoint: JoinPoint, logging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
        val result = Conversions.booleanObject(onChangeRegistrationViewModelMLastNameBody(liveData, i, proceedingJoinPoint))
        val manager = McDTelemetryManager.Companion.getGtManager()
        manager?.trackMethodExecution(proceedingJoinPoint, 0L, 0L, result)
        return result
    }

    // Handler for local field 10, the password LiveData.
    fun onChangeRegistrationViewModelMPassword(liveData: MutableLiveData<String>, i: Int): Boolean {
        val joinPoint = Factory.makeJP(onChangeRegistrationViewModelMPasswordPoint, this, this, liveData, Conversions.intObject(i))
        return Conversions.booleanValue(onChangeRegistrationViewModelMPasswordAdvice(liveData, i, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint))
    }

    // Bit 0x400 feeds mask 0x1c00, which re-reads mPassword and sets the password field's text.
    private fun onChangeRegistrationViewModelMPasswordBody(liveData: MutableLiveData<String>, i: Int, joinPoint: JoinPoint): Boolean {
        if (i != BR._all) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x400
        }
        return true
    }

    private fun onChangeRegistrationViewModelMPasswordAdvice(liveData: MutableLiveData<String>, i: Int, joinPoint: JoinPoint, logging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
        val result = Conversions.booleanObject(onChangeRegistrationViewModelMPasswordBody(liveData, i, proceedingJoinPoint))
        val manager = McDTelemetryManager.Companion.getGtManager()
        manager?.trackMethodExecution(proceedingJoinPoint, 0L, 0L, result)
        return result
    }

    // Handler for local field 3, the zip-code error-view id.
    fun onChangeErrorZipCode(registrationErrorViewSignupBinding: RegistrationErrorViewSignupBinding, i: Int): Boolean {
        val joinPoint = Factory.makeJP(onChangeErrorZipCodePoint, this, this, registrationErrorViewSignupBinding, Conversions.intObject(i))
        return Conversions.booleanValue(onChangeErrorZipCodeAdvice(registrationErrorViewSignupBinding, i, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint))
    }

    // Marks bit 0x8 on a whole-object change; any other field id is ignored.
    private fun onChangeErrorZipCodeBody(registrationErrorViewSignupBinding: RegistrationErrorViewSignupBinding, i: Int, joinPoint: JoinPoint): Boolean {
        if (i != BR._all) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x8
        }
        return true
    }

    private fun onChangeErrorZipCodeAdvice(registrationErrorViewSignupBinding: RegistrationErrorViewSignupBinding, i: Int, joinPoint: JoinPoint, logging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
        val result = Conversions.booleanObject(onChangeErrorZipCodeBody(registrationErrorViewSignupBinding, i, proceedingJoinPoint))
        val manager = McDTelemetryManager.Companion.getGtManager()
        manager?.trackMethodExecution(proceedingJoinPoint, 0L, 0L, result)
        return result
    }

    // Handler for local field 1, the email LiveData.
    fun onChangeRegistrationViewModelMEmail(liveData: MutableLiveData<String>, i: Int): Boolean {
        val joinPoint = Factory.makeJP(onChangeRegistrationViewModelMEmailPoint, this, this, liveData, Conversions.intObject(i))
        return Conversions.booleanValue(onChangeRegistrationViewModelMEmailAdvice(liveData, i, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint))
    }

    // Bit 0x2 feeds mask 0x1802, which re-reads mEmail and sets the email field's text.
    private fun onChangeRegistrationViewModelMEmailBody(liveData: MutableLiveData<String>, i: Int, joinPoint: JoinPoint): Boolean {
        if (i != BR._all) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2
        }
        return true
    }

    private fun onChangeRegistrationViewModelMEmailAdvice(liveData: MutableLiveData<String>, i: Int, joinPoint: JoinPoint, logging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
        val result = Conversions.booleanObject(onChangeRegistrationViewModelMEmailBody(liveData, i, proceedingJoinPoint))
        val manager = McDTelemetryManager.Companion.getGtManager()
        manager?.trackMethodExecution(proceedingJoinPoint, 0L, 0L, result)
        return result
    }

    // Inverse side of the email field: after each text change it copies the field's text into
    // mEmail. With no view model, or a null mEmail, the edit is dropped. Otherwise the write comes
    // back through local field 1 as a rebind, which setText skips because the text already
    // matches.
    private class EmailInputListener(private val binding : FragmentRegistrationFormFlowBindingImpl) : InverseBindingListener {
        override fun onChange() {
            // Builds the join point from this class's own static part and runs the copy through
            // the Advice.
            val joinPoint = Factory.makeJP(onChangePoint, this, this)
            onChangeAdvice(joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
        }

        private fun onChangeBody(joinPoint: JoinPoint) {
            val boolEmailText = TextViewBindingAdapter.getTextString(binding.emailInputLayoutRegistration)
            val registrationViewModel = binding.registrationViewModel
            if (registrationViewModel != null) {
                val boolQAText = registrationViewModel.mEmail
                // setValue on a MutableLiveData must run on the main thread. Text watchers are
                // called there.
                if (boolQAText != null) { boolQAText.value = boolEmailText }
            }
        }

        private fun onChangeAdvice(joinPoint: JoinPoint, logging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            onChangeBody(proceedingJoinPoint)
            val manager = McDTelemetryManager.Companion.getGtManager()
            manager?.trackMethodExecution(proceedingJoinPoint, 0L, 0L, null)
            return null
        }

        companion object {
            /**
             * Set by initJoinPoints when the companion is first used. Because onChange reads it,
             * that first read loads the companion, so it is set before use.
             */
            lateinit var onChangePoint: JoinPoint.StaticPart

            fun initJoinPoints() {
                val factory = Factory("FragmentRegistrationFormFlowBindingImpl.java", EmailInputListener::class.java)
                // The signature reported to telemetry names the declaring type as
                // FragmentRegistrationFormFlowBindingImpl$1, not as EmailInputListener.
                onChangePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onChange", "com.ralnotra.account.databinding.FragmentRegistrationFormFlowBindingImpl\$1", "", "", "", "void"), 53)
            }

            init {
                initJoinPoints()
            }
        }
    }

    // Copies the first-name field's text into mFirstName after each change. The write returns
    // through local field 6.
    private class FirstNameInputListener(private val binding : FragmentRegistrationFormFlowBindingImpl) : InverseBindingListener {
        override fun onChange() {
            val joinPoint = Factory.makeJP(onChangePoint, this, this)
            onChangeAdvice(joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
        }

        private fun onChangeBody(joinPoint: JoinPoint) {
            val boolFirstName = TextViewBindingAdapter.getTextString(binding.firstNameInputRegistration)
            val registrationViewModel = binding.registrationViewModel
            if (registrationViewModel != null) {
                val boolQAText = registrationViewModel.mFirstName
                // Nothing is written when mFirstName is null, so the edit is lost in that case.
                if (boolQAText != null) { boolQAText.value = boolFirstName }
            }
        }

        private fun onChangeAdvice(joinPoint: JoinPoint, logging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            onChangeBody(proceedingJoinPoint)
            val manager = McDTelemetryManager.Companion.getGtManager()
            manager?.trackMethodExecution(proceedingJoinPoint, 0L, 0L, null)
            return null
        }

        companion object {
            lateinit var onChangePoint: JoinPoint.StaticPart

            fun initJoinPoints() {
                val factory = Factory("FragmentRegistrationFormFlowBindingImpl.java", FirstNameInputListener::class.java)
                // Reported under the declaring-type name
                // FragmentRegistrationFormFlowBindingImpl$2.
                onChangePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onChange", "com.ralnotra.account.databinding.FragmentRegistrationFormFlowBindingImpl\$2", "", "", "", "void"), 90)
            }

            init {
                initJoinPoints()
            }
        }
    }

    // Copies the last-name field's text into mLastName after each change. The write returns
    // through local field 8.
    private class LastNameInputListener(private val binding : FragmentRegistrationFormFlowBindingImpl) : InverseBindingListener {
        override fun onChange() {
            val joinPoint = Factory.makeJP(onChangePoint, this, this)
            onChangeAdvice(joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
        }

        private fun onChangeBody(joinPoint: JoinPoint) {
            val boolLastName = TextViewBindingAdapter.getTextString(binding.lastNameInputRegistration)
            val registrationViewModel = binding.registrationViewModel
            if (registrationViewModel != null) {
                val boolQAText = registrationViewModel.mLastName
                // Nothing is written when there is no view model or mLastName is null.
                if (boolQAText != null) { boolQAText.value = boolLastName }
            }
        }

        private fun onChangeAdvice(joinPoint: JoinPoint, logging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            onChangeBody(proceedingJoinPoint)
            val manager = McDTelemetryManager.Companion.getGtManager()
            manager?.trackMethodExecution(proceedingJoinPoint, 0L, 0L, null)
            return null
        }

        companion object {
            lateinit var onChangePoint: JoinPoint.StaticPart

            fun initJoinPoints() {
                val factory = Factory("FragmentRegistrationFormFlowBindingImpl.java", LastNameInputListener::class.java)
                // Reported under the declaring-type name
                // FragmentRegistrationFormFlowBindingImpl$3.
                onChangePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onChange", "com.ralnotra.account.databinding.FragmentRegistrationFormFlowBindingImpl\$3", "", "", "", "void"), 127)
            }

            init {
                initJoinPoints()
            }
        }
    }

    // Copies the password field's text into mPassword after each change. The write returns through
    // local field 10.
    private class PasswordInputListener(private val binding : FragmentRegistrationFormFlowBindingImpl) : InverseBindingListener {
        override fun onChange() {
            val joinPoint = Factory.makeJP(onChangePoint, this, this)
            onChangeAdvice(joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
        }

        private fun onChangeBody(joinPoint: JoinPoint) {
            val boolPassword = TextViewBindingAdapter.getTextString(binding.mcdPasswordId)
            val registrationViewModel = binding.registrationViewModel
            if (registrationViewModel != null) {
                val boolQAText = registrationViewModel.mPassword
                // Nothing is written when there is no view model or mPassword is null.
                if (boolQAText != null) { boolQAText.value = boolPassword }
            }
        }

        private fun onChangeAdvice(joinPoint: JoinPoint, logging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            onChangeBody(proceedingJoinPoint)
            val manager = McDTelemetryManager.Companion.getGtManager()
            manager?.trackMethodExecution(proceedingJoinPoint, 0L, 0L, null)
            return null
        }

        companion object {
            lateinit var onChangePoint: JoinPoint.StaticPart

            fun initJoinPoints() {
                val factory = Factory("FragmentRegistrationFormFlowBindingImpl.java", PasswordInputListener::class.java)
                // Reported under the declaring-type name
                // FragmentRegistrationFormFlowBindingImpl$4.
                onChangePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onChange", "com.ralnotra.account.databinding.FragmentRegistrationFormFlowBindingImpl\$4", "", "", "", "void"), 164)
            }

            init {
                initJoinPoints()
            }
        }
    }

    // Reads the terms checkbox's checked state rather than any text and writes it to
    // mSubscribeChecked, which returns through local field 7.
    // CompoundButtonBindingAdapter.setListeners in executeBindings calls it on every toggle.
    private class SubscribeCheckedListener(private val binding : FragmentRegistrationFormFlowBindingImpl) : InverseBindingListener {
        override fun onChange() {
            val joinPoint = Factory.makeJP(onChangePoint, this, this)
            onChangeAdvice(joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
        }

        private fun onChangeBody(joinPoint: JoinPoint) {
            // isChecked is read after the toggle, so it is the new state.
            val boolSubscribeChecked = binding.termsCheckBox.isChecked
            val registrationViewModel = binding.registrationViewModel
            if (registrationViewModel != null) {
                val boolQAText = registrationViewModel.mSubscribeChecked
                if (boolQAText != null) { boolQAText.value = boolSubscribeChecked }
            }
        }

        private fun onChangeAdvice(joinPoint: JoinPoint, logging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            onChangeBody(proceedingJoinPoint)
            val manager = McDTelemetryManager.Companion.getGtManager()
            manager?.trackMethodExecution(proceedingJoinPoint, 0L, 0L, null)
            return null
        }

        companion object {
            lateinit var onChangePoint: JoinPoint.StaticPart

            fun initJoinPoints() {
                val factory = Factory("FragmentRegistrationFormFlowBindingImpl.java", SubscribeCheckedListener::class.java)
                // Reported under the declaring-type name
                // FragmentRegistrationFormFlowBindingImpl$5.
                onChangePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onChange", "com.ralnotra.account.databinding.FragmentRegistrationFormFlowBindingImpl\$5", "", "", "", "void"), 201)
            }

            init {
                initJoinPoints()
            }
        }
    }

    // Copies the zip-code field's text into mZipCode after each change. The write returns through
    // local field 2.
    private class ZipCodeInputListener(private val binding : FragmentRegistrationFormFlowBindingImpl) : InverseBindingListener {
        override fun onChange() {
            val joinPoint = Factory.makeJP(onChangePoint, this, this)
            onChangeAdvice(joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
        }

        private fun onChangeBody(joinPoint: JoinPoint) {
            val boolZipCode = TextViewBindingAdapter.getTextString(binding.zipCodeInput)
            val registrationViewModel = binding.registrationViewModel
            if (registrationViewModel != null) {
                val boolQAText = registrationViewModel.mZipCode
                // Nothing is written when there is no view model or mZipCode is null.
                if (boolQAText != null) { boolQAText.value = boolZipCode }
            }
        }

        private fun onChangeAdvice(joinPoint: JoinPoint, logging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            onChangeBody(proceedingJoinPoint)
            val manager = McDTelemetryManager.Companion.getGtManager()
            manager?.trackMethodExecution(proceedingJoinPoint, 0L, 0L, null)
            return null
        }

        companion object {
            lateinit var onChangePoint: JoinPoint.StaticPart

            fun initJoinPoints() {
                val factory = Factory("FragmentRegistrationFormFlowBindingImpl.java", ZipCodeInputListener::class.java)
                // Reported under the declaring-type name
                // FragmentRegistrationFormFlowBindingImpl$6.
                onChangePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onChange", "com.ralnotra.account.databinding.FragmentRegistrationFormFlowBindingImpl\$6", "", "", "", "void"), 238)
            }

            init {
                initJoinPoints()
            }
        }
    }

    // Holds statics shared by every instance: the outer join-point static parts and the two layout
    // tables the secondary constructor hands to mapBindings. The vals without initializers must be
    // declared before the init block that assigns them.
    companion object {

        // Static join points used to report each binding method to telemetry.
        fun initJoinPoints() {
            // Each static part bundles a kind, a modifiers string, the method name, the declaring
            // type, colon-separated parameter types and names, exceptions and the return type.
            // Together these form the signature that telemetry reports for one wrapped method.
            val factory = Factory("FragmentRegistrationFormFlowBindingImpl.java", FragmentRegistrationFormFlowBindingImpl::class.java)
            invalidateAllPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "invalidateAll", "com.ralnotra.account.databinding.FragmentRegistrationFormFlowBindingImpl", "", "", "", "void"), 325)
            hasPendingBindingsPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hasPendingBindings", "com.ralnotra.account.databinding.FragmentRegistrationFormFlowBindingImpl", "", "", "", "boolean"), 337)
            onChangeErrorLastNamePoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "onChangeErrorLastName", "com.ralnotra.account.databinding.FragmentRegistrationFormFlowBindingImpl", "com.ralnotra.account.databinding.RegistrationErrorViewSignupBinding:int", "ErrorLastName:fieldId", "", "boolean"), 452)
            onChangeRegistrationViewModelMSignUpButtonEnabledPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "onChangeRegistrationViewModelMSignUpButtonEnabled", "com.ralnotra.account.databinding.FragmentRegistrationFormFlowBindingImpl", "androidx.lifecycle.LiveData:int", "RegistrationViewModelMSignUpButtonEnabled:fieldId", "", "boolean"), 461)
            onChangeRegistrationViewModelMFirstNamePoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "onChangeRegistrationViewModelMFirstName", "com.ralnotra.account.databinding.FragmentRegistrationFormFlowBindingImpl", "androidx.lifecycle.MutableLiveData:int", "RegistrationViewModelMFirstName:fieldId", "", "boolean"), 470)
            onChangeRegistrationViewModelMSubscribeCheckedPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "onChangeRegistrationViewModelMSubscribeChecked", "com.ralnotra.account.databinding.FragmentRegistrationFormFlowBindingImpl", "androidx.lifecycle.MutableLiveData:int", "RegistrationViewModelMSubscribeChecked:fieldId", "", "boolean"), 479)
            onChangeRegistrationViewModelMLastNamePoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "onChangeRegistrationViewModelMLastName", "com.ralnotra.account.databinding.FragmentRegistrationFormFlowBindingImpl", "androidx.lifecycle.MutableLiveData:int", "RegistrationViewModelMLastName:fieldId", "", "boolean"), 488)
            onChangeErrorFirstNamePoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "onChangeErrorFirstName", "com.ralnotra.account.databinding.FragmentRegistrationFormFlowBindingImpl", "com.ralnotra.account.databinding.RegistrationErrorViewSignupBinding:int", "ErrorFirstName:fieldId", "", "boolean"), 497)
            onChangeRegistrationViewModelMPasswordPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "onChangeRegistrationViewModelMPassword", "com.ralnotra.account.databinding.FragmentRegistrationFormFlowBindingImpl", "androidx.lifecycle.MutableLiveData:int", "RegistrationViewModelMPassword:fieldId", "", "boolean"), 506)
            executeBindingsPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "executeBindings", "com.ralnotra.account.databinding.FragmentRegistrationFormFlowBindingImpl", "", "", "", "void"), 517)
            internalCallbackOnClickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("11", "_internalCallbackOnClick", "com.ralnotra.account.databinding.FragmentRegistrationFormFlowBindingImpl", "int:android.view.View", "sourceId:callbackArg_0", "", "void"), 707)
            setVariablePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setVariable", "com.ralnotra.account.databinding.FragmentRegistrationFormFlowBindingImpl", "int:java.lang.Object", "variableId:variable", "", "boolean"), 359)
            setRegistrationViewModelPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setRegistrationViewModel", "com.ralnotra.account.databinding.FragmentRegistrationFormFlowBindingImpl", "com.ralnotra.account.aet.viewmodels.RegistrationViewModel", "RegistrationViewModel", "", "void"), 370)
            setLifecycleOwnerPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setLifecycleOwner", "com.ralnotra.account.databinding.FragmentRegistrationFormFlowBindingImpl", "androidx.lifecycle.LifecycleOwner", "lifecycleOwner", "", "void"), 380)
            onFieldChangePoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onFieldChange", "com.ralnotra.account.databinding.FragmentRegistrationFormFlowBindingImpl", "int:java.lang.Object:int", "localFieldId:object:fieldId", "", "boolean"), 389)
            onChangeErrorEmailPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "onChangeErrorEmail", "com.ralnotra.account.databinding.FragmentRegistrationFormFlowBindingImpl", "com.ralnotra.account.databinding.RegistrationErrorViewSignupBinding:int", "ErrorEmail:fieldId", "", "boolean"), 416)
            onChangeRegistrationViewModelMEmailPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "onChangeRegistrationViewModelMEmail", "com.ralnotra.account.databinding.FragmentRegistrationFormFlowBindingImpl", "androidx.lifecycle.MutableLiveData:int", "RegistrationViewModelMEmail:fieldId", "", "boolean"), 425)
            onChangeRegistrationViewModelMZipCodePoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "onChangeRegistrationViewModelMZipCode", "com.ralnotra.account.databinding.FragmentRegistrationFormFlowBindingImpl", "androidx.lifecycle.MutableLiveData:int", "RegistrationViewModelMZipCode:fieldId", "", "boolean"), 434)
            onChangeErrorZipCodePoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "onChangeErrorZipCode", "com.ralnotra.account.databinding.FragmentRegistrationFormFlowBindingImpl", "com.ralnotra.account.databinding.RegistrationErrorViewSignupBinding:int", "ErrorZipCode:fieldId", "", "boolean"), 443)
        }
        /**
         * Each lateinit part throws UninitializedPropertyAccessException if read before
         * initJoinPoints runs. The init below runs it when the companion loads.
         */
        lateinit var invalidateAllPoint: JoinPoint.StaticPart

        lateinit var hasPendingBindingsPoint: JoinPoint.StaticPart

        lateinit var onChangeErrorLastNamePoint: JoinPoint.StaticPart

        lateinit var onChangeRegistrationViewModelMSignUpButtonEnabledPoint: JoinPoint.StaticPart

        lateinit var onChangeRegistrationViewModelMFirstNamePoint: JoinPoint.StaticPart

        lateinit var onChangeRegistrationViewModelMSubscribeCheckedPoint: JoinPoint.StaticPart

        lateinit var onChangeRegistrationViewModelMLastNamePoint: JoinPoint.StaticPart

        lateinit var onChangeErrorFirstNamePoint: JoinPoint.StaticPart

        lateinit var onChangeRegistrationViewModelMPasswordPoint: JoinPoint.StaticPart

        lateinit var executeBindingsPoint: JoinPoint.StaticPart

        lateinit var internalCallbackOnClickPoint: JoinPoint.StaticPart

        lateinit var setVariablePoint: JoinPoint.StaticPart

        lateinit var setRegistrationViewModelPoint: JoinPoint.StaticPart

        lateinit var setLifecycleOwnerPoint: JoinPoint.StaticPart

        lateinit var onFieldChangePoint: JoinPoint.StaticPart

        lateinit var onChangeErrorEmailPoint: JoinPoint.StaticPart

        lateinit var onChangeRegistrationViewModelMEmailPoint: JoinPoint.StaticPart

        lateinit var onChangeRegistrationViewModelMZipCodePoint: JoinPoint.StaticPart

        lateinit var onChangeErrorZipCodePoint: JoinPoint.StaticPart
        /**
         * Runs on the companion's first use. Since the secondary constructor already reads the
         * layout tables, the static parts are set before any instance method builds a join point.
         */
        init {
            initJoinPoints()
        }
        /**
         * Describes the includes inside the layout, as given to mapBindings.
         */
        private val includedLayouts: ViewDataBinding.IncludedLayouts?
        val viewIdSparseArray: SparseIntArray?
        init {
            // Tells mapBindings that the view in slot 1 contains four
            // registration_error_view_signup includes. These become the included error-view
            // bindings in slots 9 to 12.
            includedLayouts = ViewDataBinding.IncludedLayouts(27).apply { val headerIncludes =               arrayOf<String>("registration_error_view_signup", "registration_error_view_signup", "registration_error_view_signup", "registration_error_view_signup");          val headerIncludeIds =          intArrayOf( 9, 10, 11, 12);          val headerLayouts =             intArrayOf( R.layout.registration_error_view_signup,    R.layout.registration_error_view_signup,    R.layout.registration_error_view_signup,    R.layout.registration_error_view_signup);              setIncludes(1, headerIncludes, headerIncludeIds, headerLayouts); }
            // Maps each resource id to its slot in bindings, so mapBindings fills slots 13 to 26
            // from views it finds by id.
            viewIdSparseArray = SparseIntArray().apply { put( R.id.create_account,              13); put( R.id.social_network_login,         14); put( R.id.or,                          15); put( R.id.sign_up_with_email,          16); put( R.id.required_fields,             17); put( R.id.email_input_layout,            18); put( R.id.first_name_input_layout,     19); put( R.id.last_name_input_layout,        20); put( R.id.zip_code_input_layout,         21); put( R.id.password_layout,              22); put( R.id.passwordInputLayout,         23); put( R.id.rule_header,                  24); put( R.id.rule_error_layout,           25); put( R.id.disclaimer_text,              26); }
        }
    }

}
