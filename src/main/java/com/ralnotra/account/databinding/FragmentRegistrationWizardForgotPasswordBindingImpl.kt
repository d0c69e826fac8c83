/*
 * Binds the forgot-password screen's views to a ForgotPasswordViewModel. The email field is kept
 * in two-way sync with the model's email LiveData, the button's enabled state follows
 * emailValidState, and a button click calls onResetPasswordButtonClicked. Setters and change
 * callbacks only OR bits into dirtyFlags under a lock and ask for a rebind. executeBindings later
 * takes and clears those bits and updates only the views they cover. Each overridden entry point
 * builds a JoinPoint and runs through an *Aspect method, which calls the matching *Impl and then
 * hands the join point and result to the telemetry manager when one exists.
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
import com.google.android.material.textfield.TextInputLayout
import com.ralnotra.account.BR
import com.ralnotra.account.R
import com.ralnotra.account.aet.viewmodels.ForgotPasswordViewModel
import com.ralnotra.account.aop.AspectLogging
import com.ralnotra.account.generated.callback.OnClickListener
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcduikit.widget.McDEditText
import com.ralnotra.mcduikit.widget.McDTextView
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

/**
 * Implements OnClickListener.Listener so the one click listener built in the constructor routes
 * back into _internalCallbackOnClick with its source id.
 */
open class FragmentRegistrationWizardForgotPasswordBindingImpl: FragmentRegistrationWizardForgotPasswordBinding, OnClickListener.Listener {

    companion object {

        /**
         * Describes the single include in the root layout: of the 7 mapped slots, slot 3 holds the
         * registration_error_view_signup binding, which the constructor casts from os[3].
         */
        private var includedLayouts:ViewDataBinding.IncludedLayouts? =  null

        /**
         * Maps views found by id rather than by binding tag to slots 4 to 6 of the mapped array.
         */
        var viewIdMap: SparseIntArray? =  null

        /**
         * Static join-point parts, one for each wrapped method. initJoinPoints fills them once,
         * and every wrapped call passes the matching part to Factory.makeJP.
         */
        var invalidateAllPoint:JoinPoint.StaticPart?= null

        var hasPendingBindingsPoint:JoinPoint.StaticPart?= null

        var onClickPoint:JoinPoint.StaticPart?= null

        var setVariablePoint:JoinPoint.StaticPart?= null

        var setViewModelPoint:JoinPoint.StaticPart?= null

        var setLifecycleOwnerPoint:JoinPoint.StaticPart?= null

        var onFieldChangePoint:JoinPoint.StaticPart?= null

        var onChangeErrorEmailPoint:JoinPoint.StaticPart?= null

        var onChangeEmailPoint:JoinPoint.StaticPart?= null

        var onChangeResetEnabledPoint:JoinPoint.StaticPart?= null

        var executeBindingsPoint:JoinPoint.StaticPart?= null

        var onChangePoint:JoinPoint.StaticPart?= null
        /**
         * initJoinPoints runs first, so the parts exist before any instance is built. The
         * constructor already calls invalidateAll, which needs invalidateAllPoint.
         */
        init {
            initJoinPoints()
            includedLayouts =  ViewDataBinding.IncludedLayouts(7)
            includedLayouts?.setIncludes(
                0,
                arrayOf("registration_error_view_signup") ,
                intArrayOf(3) ,
                intArrayOf(R.layout.registration_error_view_signup)
            )
            viewIdMap = SparseIntArray()
            viewIdMap?.put(R.id.title_text, 4)
            viewIdMap?.put(R.id.secondary_text, 5)
            viewIdMap?.put(R.id.email_input_layout, 6)
        }
        /**
         * Each makeSJP call pairs the kind "method-execution" with a signature built from
         * modifiers, name, declaring type, parameter types, parameter names, exceptions and return
         * type. Lists inside one string are separated by colons.
         */
        fun initJoinPoints() {
            val fac: Factory = Factory(
                "FragmentRegistrationWizardForgotPasswordBindingImpl.java",
                FragmentRegistrationWizardForgotPasswordBindingImpl::class.java
            )

            this.invalidateAllPoint = fac.makeSJP(
                "method-execution",
                fac.makeMethodSig(
                    "1",
                    "invalidateAll",
                    "com.ralnotra.account.databinding.FragmentRegistrationWizardForgotPasswordBindingImpl",
                    "",
                    "",
                    "",
                    "void"
                ),
                97
            )

            this.hasPendingBindingsPoint = fac.makeSJP(
                "method-execution",
               fac.makeMethodSig(
                    "1",
                    "hasPendingBindings",
                    "com.ralnotra.account.databinding.FragmentRegistrationWizardForgotPasswordBindingImpl",
                    "",
                    "",
                    "",
                    "boolean"
                ),
                106
            )

            // The colon lists here give two parameters, sourceId and the view. They match the two
            // values passed to makeJP in _internalCallbackOnClick.
            this.onClickPoint = fac.makeSJP(
                "method-execution",
                fac.makeMethodSig(
                    "11",
                    "_internalCallbackOnClick",
                    "com.ralnotra.account.databinding.FragmentRegistrationWizardForgotPasswordBindingImpl",
                    "int:android.view.View",
                    "sourceId:callbackArg_0",
                    "",
                    "void"
                ),
                258
            )

            this.setVariablePoint = fac.makeSJP(
                "method-execution",
                fac.makeMethodSig(
                    "1",
                    "setVariable",
                    "com.ralnotra.account.databinding.FragmentRegistrationWizardForgotPasswordBindingImpl",
                    "int:java.lang.Object",
                    "variableId:variable",
                    "",
                    "boolean"
                ),
                119
            )

            this.setViewModelPoint = fac.makeSJP(
                "method-execution",
                fac.makeMethodSig(
                    "1",
                    "setForgotPasswordViewModel",
                    "com.ralnotra.account.databinding.FragmentRegistrationWizardForgotPasswordBindingImpl",
                    "com.ralnotra.account.aet.viewmodels.ForgotPasswordViewModel",
                    "ForgotPasswordViewModel",
                    "",
                    "void"
                ),
                130
            )

            this.setLifecycleOwnerPoint = fac.makeSJP(
                "method-execution",
                fac.makeMethodSig("1",
                "setLifecycleOwner",
                "com.ralnotra.account.databinding.FragmentRegistrationWizardForgotPasswordBindingImpl",
                "androidx.lifecycle.LifecycleOwner",
                "lifecycleOwner",
                "",
                "void"),
                140
            )

            this.onFieldChangePoint = fac.makeSJP(
                "method-execution",
                fac.makeMethodSig(
                    "4",
                    "onFieldChange",
                    "com.ralnotra.account.databinding.FragmentRegistrationWizardForgotPasswordBindingImpl",
                    "int:java.lang.Object:int",
                    "localFieldId:object:fieldId",
                    "",
                    "boolean"
                ),
                146
            )

            this.onChangeErrorEmailPoint = fac.makeSJP(
                "method-execution",
                fac.makeMethodSig(
                    "2",
                    "onChangeErrorEmail",
                    "com.ralnotra.account.databinding.FragmentRegistrationWizardForgotPasswordBindingImpl",
                    "com.ralnotra.account.databinding.RegistrationErrorViewSignupBinding:int",
                    "ErrorEmail:fieldId",
                    "",
                    "boolean"
                ),
                157
            )

            this.onChangeEmailPoint = fac.makeSJP(
                "method-execution",
                fac.makeMethodSig(
                    "2",
                    "onChangeForgotPasswordViewModelMEmail",
                    "com.ralnotra.account.databinding.FragmentRegistrationWizardForgotPasswordBindingImpl",
                    "androidx.lifecycle.MutableLiveData:int",
                    "ForgotPasswordViewModelMEmail:fieldId",
                    "",
                    "boolean"
                ),
                166
            )

            this.onChangeResetEnabledPoint = fac.makeSJP(
                "method-execution",
                fac.makeMethodSig(
                    "2",
                    "onChangeForgotPasswordViewModelMResetPasswordButtonEnabled",
                    "com.ralnotra.account.databinding.FragmentRegistrationWizardForgotPasswordBindingImpl",
                    "androidx.lifecycle.LiveData:int",
                    "ForgotPasswordViewModelMResetPasswordButtonEnabled:fieldId",
                    "",
                    "boolean"
                ),
                175
            )

            this.executeBindingsPoint = fac.makeSJP(
                "method-execution",
                fac.makeMethodSig(
                    "4",
                    "executeBindings",
                    "com.ralnotra.account.databinding.FragmentRegistrationWizardForgotPasswordBindingImpl",
                    "",
                    "",
                    "",
                    "void"
                ),
                186
            )

            // A second factory builds the part for the text listener's onChange. Its declaring
            // type is the anonymous listener class, marked by the $1 suffix, rather than this
            // class.
            val fa: Factory = Factory(
                "FragmentRegistrationWizardForgotPasswordBindingImpl.java",
                FragmentRegistrationWizardForgotPasswordBindingImpl::class.java
            )

            this.onChangePoint = fa.makeSJP(
                "method-execution",
                fa.makeMethodSig(
                    "1",
                    "onChange",
                    "com.ralnotra.account.databinding.FragmentRegistrationWizardForgotPasswordBindingImpl\$1",
                    "",
                    "",
                    "",
                    "void"
                ),
                39
            )
        }
    }
    /**
     * Reverse half of the two-way email binding. executeBindings installs it as the email field's
     * text watcher on a full rebind, and each text change runs handleTextChange through its
     * logging wrapper.
     */
    var inverseListener: InverseBindingListener =  object: InverseBindingListener {
        override fun onChange() {
            // Inside the anonymous object, this is the listener itself, so the join point records
            // the listener, not the binding, as its target and this.
            val jp:JoinPoint = Factory.makeJP(onChangePoint, this, this)
            val aspect:AspectLogging = AspectLogging.aspectOf()
            val aLifecycleJoinPoint:ProceedingJoinPoint = jp as ProceedingJoinPoint
            handleTextChangeAspect(jp, aspect, aLifecycleJoinPoint)

        }
    }
    /**
     * Pending-change bits, guarded by synchronized(this). The value -1 marks everything dirty
     * until the constructor's invalidateAll replaces it with 16.
     */
    var dirtyFlags: Long = -1L

    /**
     * Root view of the layout, taken from slot 0 of the mapped array.
     */
    val rootLayout:ConstraintLayout

    /**
     * Created once with source id 1 and attached to the button only during a full rebind.
     */
    val logInClickListener: View.OnClickListener?

    constructor(component: DataBindingComponent?, view: View):
            this(component, view, ViewDataBinding.mapBindings(component, view, 7, includedLayouts, viewIdMap))

    /**
     * Slot order in os is 0 root, 1 email field, 2 button, 3 included error binding, and 4 to 6
     * the ids from viewIdMap. The literal 3 matches the three local field ids, 0 to 2, handled in
     * onFieldChangeImpl.
     */
    constructor(component: DataBindingComponent?, view: View,  os: Array<Any?>):
            super(component, view,  3 ,  os[1] as McDEditText,  os[6] as TextInputLayout,  os[3] as RegistrationErrorViewSignupBinding,  os[2] as McDTextView,  os[5] as TextView,  os[4] as TextView)
    {
        // Clears the tag that mapBindings used to locate this view.
        this.emailInput.setTag(null)
        // Links the included binding to this one as its container.
        this.setContainedBinding(this.registrationErrorView)
        this.logIn.setTag(null)
        this.rootLayout =  os[0] as ConstraintLayout
        this.rootLayout.setTag(null)
        // Stores this binding on the root view so it can be looked up from the view later.
        this.setRootTag(view)
        this.logInClickListener =  OnClickListener( this,  1)
        // Starts with bit 16 pending, so the first binding pass attaches the listeners and fills
        // every bound view.
        this.invalidateAll()
    }

    /**
     * Reached from logInClickListener with source id 1. The click handling never reads the id or
     * the view.
     */
    final override fun _internalCallbackOnClick(sourceId:Int,view:View ?) {
        var jp = Factory.makeJP(
            onClickPoint,
            this,
            this,
            Conversions.intObject(sourceId),
            view
        )
        // The same join point is passed in both its plain and proceeding forms. The body is called
        // directly rather than through proceed.
        handleLoginClickAspect(
            sourceId,
            view,
            jp,
            AspectLogging.aspectOf(),
            jp as ProceedingJoinPoint
        )
    }



    /**
     * Does nothing when no view model is set, so a click before setForgotPasswordViewModel is
     * dropped. The model is read at click time, so swapping models needs no new listener.
     */
    fun handleLoginClick(sourceId:Int,view:View ?, jp:JoinPoint) {
        val rpvm = forgotPasswordViewModel
        if (rpvm != null) {
            rpvm.onResetPasswordButtonClicked()
        }
    }

    /**
     * Same shape as every *Aspect method here. It runs the body first, then logs the join point
     * with zero for both long arguments and the result, or null for void bodies. When gtManager is
     * null the logging is skipped, but the body has still run.
     */
    fun handleLoginClickAspect(sourceId:Int,view:View ? , jp:JoinPoint,aspectOf:AspectLogging, proceedingJoinPoint:ProceedingJoinPoint):Any? {
        handleLoginClick(
            sourceId,
            view,
            proceedingJoinPoint
        )
        McDTelemetryManager.Companion.gtManager?.logMethodExecution(proceedingJoinPoint, 0L, 0L, null)
        return null
    }


    /**
     * The data binding runtime calls this when an observed object changes. Returning true makes it
     * schedule a rebind; returning false ignores the change.
     */
    public override fun onFieldChange(localFieldId:Int,fieldObject:Any ?,fieldId:Int):Boolean
    {
        var jp = Factory.makeJP(
            onFieldChangePoint,
            this,
            this,
            arrayOf<Any?>(Conversions.intObject(localFieldId),fieldObject,Conversions.intObject(fieldId))
        )
        // booleanValue unboxes the Any? from the wrapper, which always returns a boxed Boolean
        // here.
        return Conversions.booleanValue(onFieldChangeAspect(
            localFieldId,
            fieldObject, fieldId,
            jp,
            AspectLogging.aspectOf(),
            jp as ProceedingJoinPoint
        ))
    }



    /**
     * Local ids are the observation slots: 0 the included error binding, 1 the email LiveData, 2
     * the button-state LiveData. Any other id returns false, so nothing is marked dirty.
     */
    fun onFieldChangeImpl(localFieldId:Int,fieldObject:Any ?,fieldId:Int,jp:JoinPoint):Boolean {
        when(localFieldId) {
            0 -> return onChangeErrorEmail(fieldObject as RegistrationErrorViewSignupBinding?, fieldId)
            1 -> return onChangeForgotPasswordViewModelMEmail(fieldObject as MutableLiveData<String>?, fieldId)
            2 -> return onChangeForgotPasswordViewModelMResetPasswordButtonEnabled(fieldObject as LiveData<Boolean>?, fieldId)
            else-> return false
        }
    }

    fun onFieldChangeAspect(localFieldId:Int,fieldObject:Any ?,fieldId:Int,jp:JoinPoint, aspectOf:AspectLogging, proceedingJoinPoint:ProceedingJoinPoint):Any? {
        // Boxes the result so it can be logged and returned as Any?; onFieldChange unboxes it
        // again.
        var result = Conversions.booleanObject(onFieldChangeImpl(
            localFieldId,
            fieldObject,
            fieldId,
            proceedingJoinPoint
        ))
        McDTelemetryManager.Companion.gtManager?.logMethodExecution(proceedingJoinPoint, 0L, 0L, result)
        return result
    }



    override fun setLifecycleOwner(lifecycleOwner:LifecycleOwner ?)
    {
        var jp = Factory.makeJP(
            setLifecycleOwnerPoint,
            this, this,
            lifecycleOwner
        )
        setLifecycleOwnerAspect(
            lifecycleOwner,
            jp,
            AspectLogging.aspectOf(),
            jp as ProceedingJoinPoint
        )
    }



    /**
     * Forwards the owner to the included binding so its LiveData observers follow the same
     * lifecycle as this binding's. Without an owner, LiveData values are still read on each pass,
     * but their changes are not observed.
     */
    fun setLifecycleOwnerImpl(lifecycleOwner:LifecycleOwner ?,jp:JoinPoint) {
        super.setLifecycleOwner( lifecycleOwner)
        this.registrationErrorView.setLifecycleOwner( lifecycleOwner)
    }

    fun setLifecycleOwnerAspect(lifecycleOwner:LifecycleOwner ?,jp:JoinPoint, aspectOf:AspectLogging, proceedingJoinPoint:ProceedingJoinPoint):Any? {
        setLifecycleOwnerImpl(
            lifecycleOwner,
            proceedingJoinPoint
        )
        McDTelemetryManager.Companion.gtManager?.logMethodExecution(proceedingJoinPoint, 0L, 0L, null)
        return null
    }



    override fun setVariable(variableId:Int,variable:Any ?):Boolean
    {
        var jp = Factory.makeJP(
            setVariablePoint,
            this,
            this,
            Conversions.intObject(variableId),
            variable
        )
        return Conversions.booleanValue(setVariableAspect(
            variableId,
            variable,
            jp,
            AspectLogging.aspectOf(),
            jp as ProceedingJoinPoint
        ))
    }

    /**
     * Only BR.forgotPasswordViewModel is accepted. For example,
     * setVariable(BR.forgotPasswordViewModel, vm) calls setForgotPasswordViewModel(vm) and returns
     * true. Any other id ignores the value and returns false, telling the caller this layout has
     * no such variable.
     */
    fun setVariableImpl(variableId:Int,variable:Any ?,jp:JoinPoint):Boolean {
        var variableSet = true
        if (BR.forgotPasswordViewModel == variableId) {
            // The nullable cast lets null clear the model. A value of another type throws
            // ClassCastException.
            setForgotPasswordViewModel(variable as ForgotPasswordViewModel ?)
            return true
        } else {
            variableSet = false
        }
        return variableSet
    }

    fun setVariableAspect(variableId:Int,variable:Any ?,jp:JoinPoint, aspectOf:AspectLogging, proceedingJoinPoint:ProceedingJoinPoint):Any? {
        var result = Conversions.booleanObject(setVariableImpl(
            variableId,
            variable,
            proceedingJoinPoint
        ))
        McDTelemetryManager.Companion.gtManager?.logMethodExecution(proceedingJoinPoint, 0L, 0L, result)
        return result
    }



    override fun setForgotPasswordViewModel(forgotPasswordViewmodel :ForgotPasswordViewModel ?) {
        var jp = Factory.makeJP(
            setViewModelPoint,
            this,
            this,
            forgotPasswordViewmodel
        )
        setViewModelAspect(
            forgotPasswordViewmodel,
            jp,
            AspectLogging.aspectOf(),
            jp as ProceedingJoinPoint
        )
    }

    /**
     * Sets bit 8, so the next pass rereads both LiveData fields from the new model, moves
     * observation onto them, and refreshes the text and the button. With a null model, both
     * registrations are dropped, the field text is set to null and the button is disabled.
     */
    fun setViewModelImpl(forgotPasswordViewmodel:ForgotPasswordViewModel ?,jp:JoinPoint) {

            this.forgotPasswordViewModel = forgotPasswordViewmodel
            // The lock keeps this OR from racing with executeBindingsImpl, which reads and clears
            // the flags under the same lock.
            synchronized(this) {
                this.dirtyFlags =  this.dirtyFlags or 8L
            }
            // Notifies observers of this binding that the variable changed. requestRebind then
            // schedules executeBindings rather than running it at once.
            notifyPropertyChanged( BR.forgotPasswordViewModel)
            super.requestRebind()

    }

    fun setViewModelAspect(forgotPasswordViewmodel:ForgotPasswordViewModel ?,jp:JoinPoint, aspectOf:AspectLogging, proceedingJoinPoint:ProceedingJoinPoint):Any? {
        setViewModelImpl(
            forgotPasswordViewmodel,
            proceedingJoinPoint
        )
        McDTelemetryManager.Companion.gtManager?.logMethodExecution(proceedingJoinPoint, 0L, 0L, null)
        return null
    }


    fun onChangeErrorEmail(binding:RegistrationErrorViewSignupBinding?,fieldId:Int):Boolean
    {
        var jp = Factory.makeJP(
            onChangeErrorEmailPoint,
            this,
            this,
            binding,
            Conversions.intObject(fieldId)
        )
        return Conversions.booleanValue(onChangeErrorEmailAspect(
            binding,
            fieldId,
            jp,
            AspectLogging.aspectOf(),
            jp as ProceedingJoinPoint
        ))
    }



    /**
     * Only a whole-object change (BR._all) sets bit 1 and asks for a rebind; a change to one
     * property of the included binding returns false. Bit 1 lies outside every mask
     * executeBindingsImpl tests, so such a pass only runs the included binding's own work.
     */
    fun onChangeErrorEmailImpl(binding:RegistrationErrorViewSignupBinding?,fieldId:Int,jp:JoinPoint):Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags =  this.dirtyFlags or 1L
                return true
            }
        }else {
            return false
        }
    }

    fun onChangeErrorEmailAspect(binding:RegistrationErrorViewSignupBinding?,fieldId:Int,jp:JoinPoint, aspectOf:AspectLogging, proceedingJoinPoint:ProceedingJoinPoint):Any? {
        var result = Conversions.booleanObject(onChangeErrorEmailImpl(
            binding,
            fieldId,
            proceedingJoinPoint
        ))
        McDTelemetryManager.Companion.gtManager?.logMethodExecution(proceedingJoinPoint, 0L, 0L, result)
        return result
    }



    fun onChangeForgotPasswordViewModelMEmail(email:MutableLiveData<String>?,fieldId:Int):Boolean
    {
        var jp = Factory.makeJP(
            onChangeEmailPoint,
            this,
            this,
            email,
            Conversions.intObject(fieldId)
        )
        return Conversions.booleanValue(onChangeEmailAspect(
            email,
            fieldId,
            jp,
            AspectLogging.aspectOf(),
            jp as ProceedingJoinPoint
        ))
    }


    /**
     * LiveData changes are reported with BR._all, so each new email value sets bit 2. Bit 2 falls
     * inside masks 0x1e and 0x1a, so the next pass rereads the email and sets the field text.
     */
    fun onChangeEmailImpl(email:MutableLiveData<String>?,fieldId:Int,jp:JoinPoint):Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags =  this.dirtyFlags or 2L
                return true
            }
        }else {
            return false
        }
    }

    fun onChangeEmailAspect(email:MutableLiveData<String>?,fieldId:Int,jp:JoinPoint, aspectOf:AspectLogging, proceedingJoinPoint:ProceedingJoinPoint):Any? {
        var result = Conversions.booleanObject(onChangeEmailImpl(
            email,
            fieldId,
            proceedingJoinPoint
        ))
        McDTelemetryManager.Companion.gtManager?.logMethodExecution(proceedingJoinPoint, 0L, 0L, result)
        return result
    }



    fun onChangeForgotPasswordViewModelMResetPasswordButtonEnabled(resetPasswordButtonEnabled:LiveData<Boolean>?,fieldId:Int):Boolean
    {
        var jp = Factory.makeJP(
            onChangeResetEnabledPoint,
            this,
            this,
            resetPasswordButtonEnabled,
            Conversions.intObject(fieldId)
        )
        return Conversions.booleanValue(onChangeResetEnabledAspect(
            resetPasswordButtonEnabled,
            fieldId,
            jp,
            AspectLogging.aspectOf(),
            jp as ProceedingJoinPoint
        ))
    }



    /**
     * Bit 4 lies inside masks 0x1e and 0x1c, so the next pass rereads emailValidState and updates
     * only the button's enabled state.
     */
    fun onChangeResetEnabledImpl(resetPasswordButtonEnabled:LiveData<Boolean>?,fieldId:Int,jp:JoinPoint):Boolean {
            if (fieldId == BR._all) {
                synchronized(this) {
                    this.dirtyFlags =  this.dirtyFlags or 4L
                    return true
                }
            }else {
                return false
            }
    }

    fun onChangeResetEnabledAspect(resetPasswordButtonEnabled:LiveData<Boolean>?,fieldId:Int,jp:JoinPoint, aspectOf:AspectLogging, proceedingJoinPoint:ProceedingJoinPoint):Any? {
        var result = Conversions.booleanObject(onChangeResetEnabledImpl(
            resetPasswordButtonEnabled,
            fieldId,
            proceedingJoinPoint
        ))
        McDTelemetryManager.Companion.gtManager?.logMethodExecution(proceedingJoinPoint, 0L, 0L, result)
        return result
    }



    public override fun executeBindings() {
        var jp = Factory.makeJP(executeBindingsPoint, this, this)
        executeBindingsAspect(
            jp,
            AspectLogging.aspectOf(),
            jp as ProceedingJoinPoint
        )
    }

    // Dirty bits: 1 error view, 2 email, 4 button state, 8 view model, 16 full rebind
    fun executeBindingsImpl(jp:JoinPoint) {
        // Snapshots and clears the flags under the lock. A change that arrives while the views are
        // being updated sets new bits for the next pass instead of being lost.
        var dirtyFlagsLocalRef:Long = 0L
        synchronized(this) {
            dirtyFlagsLocalRef = this.dirtyFlags
            this.dirtyFlags =  0
        }
        var loginButtonIsEnabled = false
        var textEmail:String ?= null
        var rpvm = this.forgotPasswordViewModel
        // 0x1e covers bits 2, 4, 8 and 16. The LiveData values are read only when email, button
        // state, model or a full rebind is pending, so bit 1 alone skips this block.
        if ((dirtyFlagsLocalRef and 0x1eL) != 0L) {
            // 0x1a is bits 2, 8 and 16. After setForgotPasswordViewModel the flags are 8, and 8
            // and 0x1a is 8, so the email is reread. After only a button-state change (4), the
            // result is 0 and this block is skipped.
            if ((dirtyFlagsLocalRef and 0x1aL) != 0L) {
                var email:MutableLiveData<String>? = null
                if (rpvm != null) {
                    email = rpvm.email
                }
                // Re-registers local field 1 on each pass that reaches here. This moves
                // observation to the current model's email, or drops it when the model or its
                // email is null.
                this.updateLiveDataRegistration(1,  email)

                if (email != null) {
                    // The value can be null before the LiveData is first set, in which case
                    // textEmail stays null.
                    textEmail = email.getValue()
                }
            }
            // 0x1c is bits 4, 8 and 16.
            if ((dirtyFlagsLocalRef and 0x1cL) != 0L) {
                var enabled:LiveData<Boolean> ?= null
                if (rpvm != null) {
                    enabled = rpvm.emailValidState
                }
                this.updateLiveDataRegistration(2,  enabled)
                // safeUnbox turns a null model, a null LiveData or an unset value into false, so
                // the button stays disabled until emailValidState holds true.
                loginButtonIsEnabled = ViewDataBinding.safeUnbox( if (enabled != null) enabled.getValue() else null)
            }
        }
        if ((dirtyFlagsLocalRef and 0x1aL) != 0L) {
            // Uses the same mask as the read above, so textEmail is written only after it was
            // refreshed. The adapter leaves the view unchanged when the new text matches what it
            // already shows.
            TextViewBindingAdapter.setText(this.emailInput,  textEmail)
        }
        // Only a full rebind, bit 16 from invalidateAll, attaches the text watcher and the click
        // listener. Both read the model at event time, so a model swap alone does not reattach
        // them.
        if ((dirtyFlagsLocalRef and 0x10L) != 0L) {
            // The three nulls leave out the before-, on- and after-change callbacks, so
            // inverseListener is the only one notified.
            TextViewBindingAdapter.setTextWatcher(
                this.emailInput,
                null,
                null,
                null,
                inverseListener
            )
            this.logIn.setOnClickListener( logInClickListener)
        }
        if ((dirtyFlagsLocalRef and 0x1cL) != 0L) {
            this.logIn.setEnabled(loginButtonIsEnabled)
        }
        // Runs the included binding's pending work on every pass, whatever bits were set here.
        ViewDataBinding.executeBindingsOn(this.registrationErrorView)
    }
    fun executeBindingsAspect(jp:JoinPoint, aspectOf:AspectLogging, proceedingJoinPoint:ProceedingJoinPoint):Any? {
        executeBindingsImpl(
            proceedingJoinPoint
        )
        McDTelemetryManager.Companion.gtManager?.logMethodExecution(proceedingJoinPoint, 0L, 0L, null)
        return null
    }



     override fun hasPendingBindings():Boolean {
        var jp = Factory.makeJP(hasPendingBindingsPoint, this, this)
        return Conversions.booleanValue(hasPendingBindingsAspect(
            jp,
            AspectLogging.aspectOf(),
            jp as ProceedingJoinPoint
        ))
    }


    /**
     * Returns true if this binding has any bit pending; otherwise it returns what the included
     * binding reports. Only the flag check runs under the lock.
     */
    fun hasPendingBindingsImpl(jp:JoinPoint):Boolean {
        synchronized(this) {
                if (this.dirtyFlags != 0L) {
                    return true
                }
            }
        if ((this.registrationErrorView.hasPendingBindings() && true) == false){
            return false
        }
        else{
            return true
        }
    }

    fun hasPendingBindingsAspect(jp:JoinPoint, aspectOf:AspectLogging, proceedingJoinPoint:ProceedingJoinPoint):Any? {
        var result = Conversions.booleanObject(hasPendingBindingsImpl(
            proceedingJoinPoint
        ))
        McDTelemetryManager.Companion.gtManager?.logMethodExecution(proceedingJoinPoint, 0L, 0L, result)
        return result
    }


    override fun invalidateAll() {

        var jp = Factory.makeJP(invalidateAllPoint, this, this)
        invalidateAllAspect(
            jp,
            AspectLogging.aspectOf(),
            jp as ProceedingJoinPoint
        )
    }

    /**
     * Sets exactly bit 16 rather than OR-ing it in. Every mask in executeBindingsImpl includes 16,
     * so a full pass already covers the narrower bits. The included binding is invalidated too, so
     * both refresh together.
     */
    fun invalidateAllImpl(jp:JoinPoint) {
        synchronized(this) {
            this.dirtyFlags = 16
        }
        this.registrationErrorView.invalidateAll()
        // Schedules the pass; the constructor relies on this to fill the views the first time.
        requestRebind()
    }

    fun invalidateAllAspect(jp:JoinPoint, aspectOf:AspectLogging, proceedingJoinPoint:ProceedingJoinPoint):Any? {
        invalidateAllImpl(
            proceedingJoinPoint
        )
        McDTelemetryManager.Companion.gtManager?.logMethodExecution(proceedingJoinPoint, 0L, 0L, null)
        return null
    }

    /**
     * Writes the field's current text into the model's email LiveData. It does nothing without a
     * model or when email is null. If that LiveData is observed, the write returns through
     * onChangeEmailImpl as bit 2 and a rebind.
     */
    fun handleTextChange(jp:JoinPoint) {
        val stringValue = TextViewBindingAdapter.getTextString(this.emailInput)
        val rpvm = forgotPasswordViewModel
        if (rpvm != null) {
            val email = rpvm.email
            email?.setValue( stringValue)
        }
    }

    fun handleTextChangeAspect(jp:JoinPoint, aspectOf:AspectLogging, proceedingJoinPoint:ProceedingJoinPoint): Any? {
        handleTextChange(
            proceedingJoinPoint
        )
        McDTelemetryManager.Companion.gtManager?.logMethodExecution(proceedingJoinPoint, 0L, 0L, null)
        return null
    }
}
