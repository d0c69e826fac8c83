/*
 * Binds the forgot-password form's views to a ForgotPasswordViewModel. The e-mail field shows and
 * edits the model's email LiveData. The logIn view is enabled from emailValidState, and its clicks
 * call onResetPasswordButtonClicked; an included error view binding is rebound along with it.
 * Changes reach the views through one shared bit set, mDirtyFlags: setters and observers OR in a
 * bit and ask for a rebind, and executeBindings reads and clears the set under the instance lock
 * and updates only the views whose bits are set. Each overridden or callback method builds an
 * AspectJ join point, runs its body, then reports the call to GTManager when one is available.
 */
package com.ralnotra.account.databinding

import android.util.SparseIntArray
import android.view.View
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
import com.google.android.material.textfield.TextInputLayout
import com.ralnotra.account.BR
import com.ralnotra.account.R
import com.ralnotra.account.aet.viewmodels.ForgotPasswordViewModel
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
 * Takes the eight-slot array filled by mapBindings: slots 0 and 1 are containers, 2 and 3 the
 * e-mail field and logIn, 4 the included error binding, and 5 to 7 the views listed in
 * sViewsWithIds. The 3 passed up is the number of observed local fields, matching the localFieldId
 * cases 0, 1 and 2 in onFieldChangeBody.
 */
class FragmentRegistrationFormForgotPasswordBindingImpl(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : FragmentRegistrationFormForgotPasswordBinding(bindingComponent, root, 3, bindings[2] as McDEditText?, bindings[7] as TextInputLayout?, bindings[4] as RegistrationErrorViewSignupBinding?, bindings[3] as McDTextView?, bindings[6] as TextView?, bindings[5] as TextView?), OnClickListener.Listener {
    /**
     * Inverse listener attached to emailInput's text watcher on a full rebind; as a property
     * initializer it exists before init calls invalidateAll.
     */
    val mboundView1androidTextAttrChanged: InverseBindingListener = EmailInputTextListener(this)
    /**
     * Pending work bits: 0x1 included error binding, 0x2 email LiveData, 0x4 emailValidState
     * LiveData, 0x8 view-model variable, 0x10 full rebind. Starts with all bits set and is
     * replaced by 0x10 in init's invalidateAll; every read and write happens inside
     * synchronized(this).
     */
    var mDirtyFlags: Long = -1L
    val mboundView4: RelativeLayout
    val mboundView0: ConstraintLayout
    /**
     * Click callback with id 1; clicks reach _internalCallbackOnClick, whose body does not look at
     * the id.
     */
    val mCallback8: View.OnClickListener?

    init {
        // Clears the layout tags that mapBindings used to locate these views.
        emailInput.setTag(null)
        // Makes this binding the container of the included error binding, which
        // executeBindingsBody then rebinds through executeBindingsOn.
        setContainedBinding(emailErrorView)
        logIn.setTag(null)
        mboundView4 = bindings[0] as RelativeLayout
        mboundView4.setTag(null)
        mboundView0 = bindings[1] as ConstraintLayout
        mboundView0.setTag(null)
        // Stores this binding as the root view's tag so it can be looked up from the view.
        setRootTag(root)
        // listeners
        mCallback8 = OnClickListener(this, 1)
        // Schedules the first bind with only 0x10 set; the view model is still null then, so that
        // pass sets null text, disables logIn and attaches the watcher and click listener.
        invalidateAll()
    }

    /**
     * Constructor for an inflated layout: mapBindings walks root and fills eight slots, using
     * includedLayouts for the error view and sViewsWithIds for the views that have only an id.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, sViewsWithIds))

    public override fun executeBindings() {
        val aspectJPoint: JoinPoint = Factory.makeJP(executeBindingsPart, this, this)
        executeBindingsAspect(aspectJPoint, AspectLogging.aspectOf(), aspectJPoint as ProceedingJoinPoint)
    }

    // Around advice: runs the body, then reports the execution to telemetry
    private fun executeBindingsAspect(aspectJPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
        executeBindingsBody()
        // With no GTManager the report is skipped; the bind itself has already run.
        val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
        gtManager?.trackMethodExecution(proceedingJoinPoint, 0L, 0L, null)
        return null
    }

    /**
     * Works out which views to refresh from the bits collected since the last pass, then rebinds
     * the included error view.
     */
    private fun executeBindingsBody() {
        var dirtyFlags: Long = 0L
        // Copying and clearing the flags under the lock means a change that arrives while views
        // are being updated sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        var emailValidStateBoolean = false
        val forgotPasswordViewModel = this.forgotPasswordViewModel
        var forgotPasswordViewModelMEmailValue: String? = null
        // 0x1e covers 0x2, 0x4, 0x8 and 0x10, that is any change that needs a value from the view
        // model; 0x1 alone reads nothing.
        if (dirtyFlags and 0x1eL != 0L) {
            if (dirtyFlags and 0x1aL != 0L) {
                val forgotPasswordViewModelMEmail = forgotPasswordViewModel?.email
                // Registering slot 1 on each pass moves the observer to whichever email LiveData
                // the current view model holds; with a null view model the value stays null.
                updateLiveDataRegistration(1, forgotPasswordViewModelMEmail)
                forgotPasswordViewModelMEmailValue = forgotPasswordViewModelMEmail?.value
            }
            if (dirtyFlags and 0x1cL != 0L) {
                val forgotPasswordViewModelMResetPasswordButtonEnabled = forgotPasswordViewModel?.emailValidState
                updateLiveDataRegistration(2, forgotPasswordViewModelMResetPasswordButtonEnabled)
                // safeUnbox turns a null Boolean into false, so logIn stays disabled until
                // emailValidState holds true.
                emailValidStateBoolean = ViewDataBinding.safeUnbox(forgotPasswordViewModelMResetPasswordButtonEnabled?.value)
            }
        }
        // Example: after setForgotPasswordViewModel only 0x8 is set; 0x8 and 0x1a gives 0x8, so
        // the text is set, and the 0x1c test below also passes, while the 0x10 test fails. A later
        // email change sets just 0x2, which passes here but not 0x1c, so only the text changes.
        if (dirtyFlags and 0x1aL != 0L) {
            // The adapter's setText leaves the field alone when the text is unchanged, so text the
            // inverse listener just wrote back does not reset the field or loop.
            TextViewBindingAdapter.setText(emailInput, forgotPasswordViewModelMEmailValue)
        }
        // Only invalidateAll sets 0x10, so the watcher and click listener are attached on a full
        // rebind and not on every value change.
        if (dirtyFlags and 0x10L != 0L) {
            // Only the after-changed slot is filled: every edit calls the inverse listener, which
            // pushes the text into the view model's email.
            TextViewBindingAdapter.setTextWatcher(emailInput, null, null, null, mboundView1androidTextAttrChanged)
            logIn.setOnClickListener(mCallback8)
        }
        if (dirtyFlags and 0x1cL != 0L) {
            logIn.setEnabled(emailValidStateBoolean)
        }
        // The included binding is rebound on every pass, whichever bits were set.
        executeBindingsOn(emailErrorView)
    }

    override fun invalidateAll() {
        val aspectJPoint: JoinPoint = Factory.makeJP(invalidateAllPart, this, this)
        invalidateAllAspect(aspectJPoint, AspectLogging.aspectOf(), aspectJPoint as ProceedingJoinPoint)
    }

    private fun invalidateAllAspect(aspectJPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
        invalidateAllBody()
        val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
        gtManager?.trackMethodExecution(proceedingJoinPoint, 0L, 0L, null)
        return null
    }

    private fun invalidateAllBody() {
        synchronized(this) {
            // Replaces rather than ORs the bits; every mask tested in executeBindingsBody includes
            // 0x10, so all branches run on the next pass.
            mDirtyFlags = 0x10L
        }
        // The included binding is invalidated too, so its views refresh on the same rebind.
        emailErrorView.invalidateAll()
        // Schedules executeBindings to run later instead of running it here.
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        val aspectJPoint: JoinPoint = Factory.makeJP(hasPendingBindingsPart, this, this)
        return Conversions.booleanValue(hasPendingBindingsAspect(aspectJPoint, AspectLogging.aspectOf(), aspectJPoint as ProceedingJoinPoint))
    }

    private fun hasPendingBindingsAspect(aspectJPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
        val hasPendingBindingsBoolean: Any? = Conversions.booleanObject(hasPendingBindingsBody())
        val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
        gtManager?.trackMethodExecution(proceedingJoinPoint, 0L, 0L, hasPendingBindingsBoolean)
        return hasPendingBindingsBoolean
    }

    /**
     * Reports pending work when this binding has any dirty bit or the included error binding has
     * pending bindings of its own; the lock is released before the child is asked.
     */
    private fun hasPendingBindingsBody(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (emailErrorView.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val aspectJPoint: JoinPoint = Factory.makeJP(setVariablePart, this, this, Conversions.intObject(variableId), variable)
        return Conversions.booleanValue(setVariableAspect(variableId, variable, aspectJPoint, AspectLogging.aspectOf(), aspectJPoint as ProceedingJoinPoint))
    }

    private fun setVariableAspect(variableId: Int, variable: Any?, aspectJPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
        val variableSet: Any? = Conversions.booleanObject(setVariableBody(variableId, variable))
        val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
        gtManager?.trackMethodExecution(proceedingJoinPoint, 0L, 0L, variableSet)
        return variableSet
    }

    /**
     * Only the forgotPasswordViewModel id is accepted, and its value must be a
     * ForgotPasswordViewModel or null; any other id returns false to tell the caller the variable
     * does not belong to this layout.
     */
    private fun setVariableBody(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.forgotPasswordViewModel == variableId) {
            setForgotPasswordViewModel(variable as ForgotPasswordViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setForgotPasswordViewModel(forgotPasswordViewModel: ForgotPasswordViewModel?) {
        val aspectJPoint: JoinPoint = Factory.makeJP(setForgotPasswordViewModelPart, this, this, forgotPasswordViewModel)
        setForgotPasswordViewModelAspect(forgotPasswordViewModel, aspectJPoint, AspectLogging.aspectOf(), aspectJPoint as ProceedingJoinPoint)
    }

    private fun setForgotPasswordViewModelAspect(forgotPasswordViewModel: ForgotPasswordViewModel?, aspectJPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
        setForgotPasswordViewModelBody(forgotPasswordViewModel)
        val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
        gtManager?.trackMethodExecution(proceedingJoinPoint, 0L, 0L, null)
        return null
    }

    private fun setForgotPasswordViewModelBody(forgotPasswordViewModel: ForgotPasswordViewModel?) {
        this.forgotPasswordViewModel = forgotPasswordViewModel
        synchronized(this) {
            // Sets only 0x8; executeBindingsBody reads it through its 0x1a and 0x1c masks, so text
            // and enabled state come from the new model and its LiveData are registered again.
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        // Observers of this binding hear of the new variable before the rebind is scheduled.
        notifyPropertyChanged(BR.forgotPasswordViewModel)
        super.requestRebind()
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        val aspectJPoint: JoinPoint = Factory.makeJP(setLifecycleOwnerPart, this, this, lifecycleOwner)
        setLifecycleOwnerAspect(lifecycleOwner, aspectJPoint, AspectLogging.aspectOf(), aspectJPoint as ProceedingJoinPoint)
    }

    private fun setLifecycleOwnerAspect(lifecycleOwner: LifecycleOwner?, aspectJPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
        setLifecycleOwnerBody(lifecycleOwner)
        val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
        gtManager?.trackMethodExecution(proceedingJoinPoint, 0L, 0L, null)
        return null
    }

    private fun setLifecycleOwnerBody(lifecycleOwner: LifecycleOwner?) {
        // The owner set through super is what this binding's LiveData registrations observe with.
        super.setLifecycleOwner(lifecycleOwner)
        // The included binding gets the same owner so its observers follow the same lifecycle.
        emailErrorView.setLifecycleOwner(lifecycleOwner)
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        val aspectJPoint: JoinPoint = Factory.makeJP(onFieldChangePart, this, this, arrayOf<Any?>(Conversions.intObject(localFieldId), `object`, Conversions.intObject(fieldId)))
        return Conversions.booleanValue(onFieldChangeAspect(localFieldId, `object`, fieldId, aspectJPoint, AspectLogging.aspectOf(), aspectJPoint as ProceedingJoinPoint))
    }

    private fun onFieldChangeAspect(localFieldId: Int, `object`: Any?, fieldId: Int, aspectJPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
        val onFieldChangeBoolean: Any? = Conversions.booleanObject(onFieldChangeBody(localFieldId, `object`, fieldId))
        val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
        gtManager?.trackMethodExecution(proceedingJoinPoint, 0L, 0L, onFieldChangeBoolean)
        return onFieldChangeBoolean
    }

    /**
     * Called with the slot given to updateLiveDataRegistration or to the contained binding: 0 the
     * error binding, 1 the email LiveData, 2 emailValidState. A true result makes the framework
     * request a rebind.
     */
    private fun onFieldChangeBody(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeErrorEmail(`object` as RegistrationErrorViewSignupBinding?, fieldId)
            }
            1 -> {
                return onChangeForgotPasswordViewModelMEmail(`object` as MutableLiveData<String>?, fieldId)
            }
            2 -> {
                return onChangeForgotPasswordViewModelMResetPasswordButtonEnabled(`object` as LiveData<Boolean>?, fieldId)
            }
        }
        // Unknown slots are ignored and cause no rebind.
        return false
    }

    fun onChangeErrorEmail(ErrorEmail: RegistrationErrorViewSignupBinding?, fieldId: Int): Boolean {
        val aspectJPoint: JoinPoint = Factory.makeJP(onChangeErrorEmailPart, this, this, ErrorEmail, Conversions.intObject(fieldId))
        return Conversions.booleanValue(onChangeErrorEmailAspect(ErrorEmail, fieldId, aspectJPoint, AspectLogging.aspectOf(), aspectJPoint as ProceedingJoinPoint))
    }

    private fun onChangeErrorEmailAspect(ErrorEmail: RegistrationErrorViewSignupBinding?, fieldId: Int, aspectJPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
        val onChangeErrorEmailBoolean: Any? = Conversions.booleanObject(onChangeErrorEmailBody(ErrorEmail, fieldId))
        val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
        gtManager?.trackMethodExecution(proceedingJoinPoint, 0L, 0L, onChangeErrorEmailBoolean)
        return onChangeErrorEmailBoolean
    }

    private fun onChangeErrorEmailBody(ErrorEmail: RegistrationErrorViewSignupBinding?, fieldId: Int): Boolean {
        // Only a whole-object change (BR._all) marks the error view dirty; a change to one of its
        // properties returns false and triggers no rebind here.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    fun onChangeForgotPasswordViewModelMEmail(ForgotPasswordViewModelMEmail: MutableLiveData<String>?, fieldId: Int): Boolean {
        val aspectJPoint: JoinPoint = Factory.makeJP(onChangeForgotPasswordViewModelMEmailPart, this, this, ForgotPasswordViewModelMEmail, Conversions.intObject(fieldId))
        return Conversions.booleanValue(onChangeForgotPasswordViewModelMEmailAspect(ForgotPasswordViewModelMEmail, fieldId, aspectJPoint, AspectLogging.aspectOf(), aspectJPoint as ProceedingJoinPoint))
    }

    private fun onChangeForgotPasswordViewModelMEmailAspect(ForgotPasswordViewModelMEmail: MutableLiveData<String>?, fieldId: Int, aspectJPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
        val onChangeForgotPasswordVMEmailBoolean: Any? = Conversions.booleanObject(onChangeForgotPasswordViewModelMEmailBody(ForgotPasswordViewModelMEmail, fieldId))
        val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
        gtManager?.trackMethodExecution(proceedingJoinPoint, 0L, 0L, onChangeForgotPasswordVMEmailBoolean)
        return onChangeForgotPasswordVMEmailBoolean
    }

    private fun onChangeForgotPasswordViewModelMEmailBody(ForgotPasswordViewModelMEmail: MutableLiveData<String>?, fieldId: Int): Boolean {
        // LiveData changes arrive with fieldId BR._all, so every email update sets 0x2 and asks
        // for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    fun onChangeForgotPasswordViewModelMResetPasswordButtonEnabled(ForgotPasswordViewModelMResetPasswordButtonEnabled: LiveData<Boolean>?, fieldId: Int): Boolean {
        val aspectJPoint: JoinPoint = Factory.makeJP(onChangeForgotPasswordViewModelMResetPasswordButtonEnabledPart, this, this, ForgotPasswordViewModelMResetPasswordButtonEnabled, Conversions.intObject(fieldId))
        return Conversions.booleanValue(onChangeForgotPasswordViewModelMResetPasswordButtonEnabledAspect(ForgotPasswordViewModelMResetPasswordButtonEnabled, fieldId, aspectJPoint, AspectLogging.aspectOf(), aspectJPoint as ProceedingJoinPoint))
    }

    private fun onChangeForgotPasswordViewModelMResetPasswordButtonEnabledAspect(ForgotPasswordViewModelMResetPasswordButtonEnabled: LiveData<Boolean>?, fieldId: Int, aspectJPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
        val onChangeForgotPasswordVMResetPasswordBtnEnabledBoolean: Any?
                = Conversions.booleanObject(onChangeForgotPasswordViewModelMResetPasswordButtonEnabledBody(ForgotPasswordViewModelMResetPasswordButtonEnabled, fieldId))
        val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
        gtManager?.trackMethodExecution(proceedingJoinPoint, 0L, 0L, onChangeForgotPasswordVMResetPasswordBtnEnabledBoolean)
        return onChangeForgotPasswordVMResetPasswordBtnEnabledBoolean
    }

    private fun onChangeForgotPasswordViewModelMResetPasswordButtonEnabledBody(ForgotPasswordViewModelMResetPasswordButtonEnabled: LiveData<Boolean>?, fieldId: Int): Boolean {
        // Same pattern as the email handler with bit 0x4, which executeBindingsBody reads through
        // 0x1c to set logIn's enabled state.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    // Writes the edited e-mail text back into the view model
    private class EmailInputTextListener(private val binding: FragmentRegistrationFormForgotPasswordBindingImpl) : InverseBindingListener {
        override fun onChange() {
            val aspectJPoint: JoinPoint = Factory.makeJP(onChangePart, this, this)
            onChangeAspect(aspectJPoint, AspectLogging.aspectOf(), aspectJPoint as ProceedingJoinPoint)
        }

        private fun onChangeAspect(aspectJPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            onChangeBody()
            val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            gtManager?.trackMethodExecution(proceedingJoinPoint, 0L, 0L, null)
            return null
        }

        private fun onChangeBody() {
            // Reads the field's current text; if the binding has no view model, or the model has
            // no email LiveData, the edit stays only in the view.
            val emailInputTaggedValue = TextViewBindingAdapter.getTextString(binding.emailInput)
            val forgotPasswordViewModel = binding.forgotPasswordViewModel
            if (forgotPasswordViewModel != null) {
                val forgotPasswordViewModelMEmail = forgotPasswordViewModel.email
                if (forgotPasswordViewModelMEmail != null) {
                    // setValue must run on the main thread, where text watchers are called; it
                    // fires the email observer, which sets 0x2 and leads to a rebind that finds
                    // the text unchanged.
                    forgotPasswordViewModelMEmail.setValue(emailInputTaggedValue)
                }
            }
        }

        companion object {
            lateinit var onChangePart: JoinPoint.StaticPart

            /**
             * Fills onChangePart when the nested class is first loaded, so it is set before any
             * onChange call builds its join point.
             */
            init {
                initJoinPoints()
            }

            fun initJoinPoints() {
                val factory = Factory("FragmentRegistrationFormForgotPasswordBindingImpl.java", EmailInputTextListener::class.java)
                // Describes onChange as a method-execution join point; the one static part is
                // shared by every onChange call.
                onChangePart = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onChange", "com.ralnotra.account.databinding.FragmentRegistrationFormForgotPasswordBindingImpl\$1", "", "", "", "void"), 41)
            }
        }
    }

    /**
     * Reached when logIn is clicked through mCallback8; sourceId goes into the telemetry join
     * point, but the body does not branch on it.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        val aspectJPoint: JoinPoint = Factory.makeJP(internalCallbackOnClickPart, this, this, Conversions.intObject(sourceId), callbackArg_0)
        onClickAspect(sourceId, callbackArg_0, aspectJPoint, AspectLogging.aspectOf(), aspectJPoint as ProceedingJoinPoint)
    }

    private fun onClickAspect(sourceId: Int, callbackArg_0: View?, aspectJPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
        onClickBody(sourceId, callbackArg_0)
        val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
        gtManager?.trackMethodExecution(proceedingJoinPoint, 0L, 0L, null)
        return null
    }

    private fun onClickBody(sourceId: Int, callbackArg_0: View?) {
        val forgotPasswordViewModel = this.forgotPasswordViewModel
        // A click before a view model is set does nothing.
        if (forgotPasswordViewModel != null) {
            forgotPasswordViewModel.onResetPasswordButtonClicked()
        }
    }

    /**
     * Static join-point descriptors for each wrapped method, plus the layout tables used by the
     * secondary constructor, all assigned in the init block below.
     */
    companion object {
        lateinit var invalidateAllPart: JoinPoint.StaticPart
        lateinit var hasPendingBindingsPart: JoinPoint.StaticPart
        lateinit var setVariablePart: JoinPoint.StaticPart
        lateinit var setForgotPasswordViewModelPart: JoinPoint.StaticPart
        lateinit var setLifecycleOwnerPart: JoinPoint.StaticPart
        lateinit var onFieldChangePart: JoinPoint.StaticPart
        lateinit var onChangeErrorEmailPart: JoinPoint.StaticPart
        lateinit var onChangeForgotPasswordViewModelMEmailPart: JoinPoint.StaticPart
        lateinit var onChangeForgotPasswordViewModelMResetPasswordButtonEnabledPart: JoinPoint.StaticPart
        lateinit var executeBindingsPart: JoinPoint.StaticPart
        lateinit var internalCallbackOnClickPart: JoinPoint.StaticPart

        private val includedLayouts: ViewDataBinding.IncludedLayouts
        val sViewsWithIds: SparseIntArray

        init {
            // Join points are set first: instance methods, including invalidateAll in the
            // constructor, read these lateinit parts and would throw if one were unset.
            initJoinPoints()
            includedLayouts = ViewDataBinding.IncludedLayouts(8)
            // Eight slots match the mapBindings call; the include inside slot 1 puts a binding of
            // registration_error_view_signup into slot 4.
            includedLayouts.setIncludes(1, arrayOf("registration_error_view_signup"), intArrayOf(4), intArrayOf(R.layout.registration_error_view_signup))
            // Views with an id but no binding expression get fixed slots 5, 6 and 7, which the
            // primary constructor passes to the superclass.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.title_text, 5)
            sViewsWithIds.put(R.id.secondary_text, 6)
            sViewsWithIds.put(R.id.email_input_layout, 7)
        }

        /**
         * Each makeSJP call pairs a method signature with JoinPoint.METHOD_EXECUTION; the matching
         * entry method passes that part to Factory.makeJP on every call.
         */
        fun initJoinPoints() {
            val factory = Factory("FragmentRegistrationFormForgotPasswordBindingImpl.java", FragmentRegistrationFormForgotPasswordBindingImpl::class.java)
            invalidateAllPart = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "invalidateAll", "com.ralnotra.account.databinding.FragmentRegistrationFormForgotPasswordBindingImpl", "", "", "",
                "void"), 101)
            hasPendingBindingsPart = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "hasPendingBindings", "com.ralnotra.account.databinding.FragmentRegistrationFormForgotPasswordBindingImpl", "", "", "", "boolean"), 110)
            internalCallbackOnClickPart = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("11", "_internalCallbackOnClick", "com.ralnotra.account.databinding.FragmentRegistrationFormForgotPasswordBindingImpl", "int:android.view.View", "sourceId:callbackArg_0", "", "void"), 262)
            setVariablePart = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "setVariable", "com.ralnotra.account.databinding.FragmentRegistrationFormForgotPasswordBindingImpl", "int:java.lang.Object", "variableId:variable", "", "boolean"), 123)
            setForgotPasswordViewModelPart = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "setForgotPasswordViewModel", "com.ralnotra.account.databinding.FragmentRegistrationFormForgotPasswordBindingImpl", "com.ralnotra.account.aet.viewmodels.ForgotPasswordViewModel", "ForgotPasswordViewModel", "", "void"), 134)
            setLifecycleOwnerPart = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "setLifecycleOwner", "com.ralnotra.account.databinding.FragmentRegistrationFormForgotPasswordBindingImpl", "androidx.lifecycle.LifecycleOwner", "lifecycleOwner", "", "void"), 144)
            onFieldChangePart = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("4", "onFieldChange", "com.ralnotra.account.databinding.FragmentRegistrationFormForgotPasswordBindingImpl", "int:java.lang.Object:int", "localFieldId:object:fieldId", "", "boolean"), 150)
            onChangeErrorEmailPart = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("2", "onChangeErrorEmail", "com.ralnotra.account.databinding.FragmentRegistrationFormForgotPasswordBindingImpl", "com.ralnotra.account.databinding.RegistrationErrorViewSignupBinding:int", "ErrorEmail:fieldId", "", "boolean"), 161)
            onChangeForgotPasswordViewModelMEmailPart = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("2", "onChangeForgotPasswordViewModelMEmail", "com.ralnotra.account.databinding.FragmentRegistrationFormForgotPasswordBindingImpl", "androidx.lifecycle.MutableLiveData:int", "ForgotPasswordViewModelMEmail:fieldId", "", "boolean"), 170)
            onChangeForgotPasswordViewModelMResetPasswordButtonEnabledPart = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("2", "onChangeForgotPasswordViewModelMResetPasswordButtonEnabled", "com.ralnotra.account.databinding.FragmentRegistrationFormForgotPasswordBindingImpl", "androidx.lifecycle.LiveData:int", "ForgotPasswordViewModelMResetPasswordButtonEnabled:fieldId", "", "boolean"), 179)
            executeBindingsPart = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("4", "executeBindings", "com.ralnotra.account.databinding.FragmentRegistrationFormForgotPasswordBindingImpl", "", "", "", "void"), 190)
        }
    }
}
