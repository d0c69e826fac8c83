/*
 * Binds a password-reset form layout to a ResetPasswordViewModel. The verification-code, password
 * and confirm-password fields are two-way bound to the view model's MutableLiveData, the reset
 * button's enabled state follows a LiveData<Boolean>, and two clickable views call
 * requestVerificationCode and resetPassword. LiveData notifications arrive through onFieldChange,
 * which sets bits in dirtyFlags under a lock. executeBindings then takes a snapshot of those bits,
 * clears them, pushes only the affected values into the views, and runs the two included
 * error-view bindings; typed text flows back through three InverseBindingListener classes. Every
 * override and change handler builds an AspectJ join point and calls a *Traced companion function,
 * which runs the real body and then reports the call to the telemetry manager.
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
 * Implements OnClickListener.Listener so the two click listeners made in the constructor report
 * back through _internalCallbackOnClick with their source id. Almost all logic lives in static
 * companion functions that take the binding as a parameter. Those functions reach base-class
 * behaviour through the private superSetLifecycleOwner and superRequestRebind wrappers, because a
 * static function cannot call super.
 */
class FragmentRegistrationWizardResetPasswordBindingImpl : FragmentRegistrationWizardResetPasswordBinding,
OnClickListener.Listener {

    /**
     * These click listeners are built in the constructor with source ids 1 and 2, and
     * dispatchClick maps 1 to requestVerificationCode and 2 to resetPassword. bindViewData
     * attaches them to their views only when the full-rebind bit 0x80 is set.
     */
    @JvmField
    val requestCodeClickListener: View.OnClickListener?
    @JvmField
    val resetPasswordClickListener: View.OnClickListener?

    // Bits: 0x1 verification code error view, 0x2 verification code, 0x4 password, 0x8 confirm password,
    // 0x10 reset button enabled, 0x20 confirm password error view, 0x40 view model, 0x80 full rebind
    @JvmField
    var dirtyFlags = -1L

    /**
     * The inverse listeners are created by property initializers, which run before the constructor
     * body, so they already exist when the first full bind installs them as text watchers. Each
     * one keeps this binding so it can read its view and the current view model.
     */
    @JvmField
    var passwordListener: InverseBindingListener = PasswordTextListener(this)

    /**
     * Copies verificationCodeInput's text into the view model's verificationCode when the user
     * edits it.
     */
    @JvmField
    var verificationCodeListener: InverseBindingListener = VerificationCodeTextListener(this)

    /**
     * Copies confirmPasswordInput's text into the view model's confirmPassword when the user edits
     * it.
     */
    @JvmField
    var confirmPasswordListener: InverseBindingListener = ConfirmPasswordTextListener(this)

    /**
     * Root ScrollView from binding slot 0; it has no binding expressions and is only stored and
     * untagged.
     */
    @JvmField
    val scrollView: ScrollView
    /**
     * ConstraintLayout from slot 1, which the include table names as the parent of the two
     * registration_error_view includes in slots 7 and 8.
     */
    @JvmField
    val rootLayout: ConstraintLayout

    /**
     * Maps the inflated tree into a 17-slot array (slots 0 to 16), using the include table and id
     * map from the companion, then delegates to the array constructor. The slot numbers used in
     * both constructors must agree with those two tables.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(
            bindingComponent,
            view,
            17,
            includedLayouts,
            viewIdIndexMap
        )
    )

    /**
     * The 6 passed to super is the number of observable local fields, matching localFieldId 0 to 5
     * in dispatchFieldChange. Each bindings[n] cast hands slot n to the matching base-class field,
     * so reordering these arguments would attach the wrong view to a field, or make a cast throw.
     */
    constructor(
        bindingComponent: DataBindingComponent?,
        view: View,
        bindings: Array<Any?>
    ) : super(
        bindingComponent,
        view,
        6,
        bindings[4] as McDEditText?,
        bindings[16] as TextInputLayout?,
        bindings[8] as RegistrationErrorViewBinding?,
        bindings[7] as RegistrationErrorViewBinding?,
        bindings[3] as McDEditText?,
        bindings[13] as McDTextInputLayoutExtended?,
        bindings[12] as LinearLayout?,
        bindings[5] as TextView?,
        bindings[6] as McDTextView?,
        bindings[15] as LinearLayout?,
        bindings[14] as TextView?,
        bindings[10] as TextView?,
        bindings[9] as TextView?,
        bindings[2] as McDEditText?,
        bindings[11] as TextInputLayout?
    ) {
        // Clears the marker tag that mapBindings used to find this bound view, leaving the tag
        // free. The same is done for each tagged view below.
        this.confirmPasswordInput.setTag(null)
        // Registers both included error-view bindings as children of this binding. markAllDirty,
        // hasPendingUpdates, bindLifecycleOwner and bindViewData also forward to them explicitly.
        setContainedBinding(primaryErrorView)
        setContainedBinding(secondaryErrorView)
        // Slots 0 and 1 are cast without a nullable type, so the layout must provide both views or
        // construction throws.
        this.scrollView = bindings[0] as ScrollView
        this.scrollView.setTag(null)
        this.rootLayout = bindings[1] as ConstraintLayout
        this.rootLayout.setTag(null)
        this.mcdPasswordId.setTag(null)
        this.requestCodeLink.setTag(null)
        this.resetPassword.setTag(null)
        this.verificationCodeInput.setTag(null)
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(view)
        // The listeners must be assigned before invalidateAll below, because the full rebind it
        // requests attaches them to requestCodeLink and resetPassword.
        requestCodeClickListener = OnClickListener(this, 1)
        resetPasswordClickListener = OnClickListener(this, 2)
        // Replaces the initial dirtyFlags of -1 with the full-rebind bit 0x80 and requests the
        // first binding pass.
        invalidateAll()
    }

    /**
     * Marks all bindings dirty; markAllDirty resets the flags, forwards the call to the error
     * views and requests a rebind.
     */
    override fun invalidateAll() {
        // The join point takes its static part from initJoinPoints and uses this binding as both
        // this and target. The same object is passed on twice, once plain and once cast to
        // ProceedingJoinPoint.
        val fjp: JoinPoint = Factory.makeJP(invalidateAllJoinPoint, this, this)
        markAllDirtyTraced(this, fjp, AspectLogging.aspectOf(), fjp as ProceedingJoinPoint)
    }

    /**
     * Returns true while this binding or either included error view still has work for
     * executeBindings. The traced helper returns a boxed Boolean, which Conversions.booleanValue
     * unboxes.
     */
    override fun hasPendingBindings(): Boolean {
        val fjp: JoinPoint = Factory.makeJP(hasPendingBindingsJoinPoint, this, this)
        return Conversions.booleanValue(
            hasPendingUpdatesTraced(this, fjp, AspectLogging.aspectOf(), fjp as ProceedingJoinPoint)
        )
    }

    /**
     * Called by the base class when a registered observable reports a change, and localFieldId
     * selects the handler. The two ints are boxed into the join point's argument array, and the
     * result tells the base class whether a rebind is needed.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        val fjp: JoinPoint = Factory.makeJP(
            fieldChangeJoinPoint,
            this,
            this,
            arrayOf<Any?>(Conversions.intObject(localFieldId), `object`, Conversions.intObject(fieldId))
        )
        // dispatchFieldChange does the routing; see the companion for the id table.
        return Conversions.booleanValue(
            dispatchFieldChangeTraced(
                this,
                localFieldId,
                `object`,
                fieldId,
                fjp,
                AspectLogging.aspectOf(),
                fjp as ProceedingJoinPoint
            )
        )
    }

    /**
     * Gives this binding and both included error views the same lifecycle owner, so their LiveData
     * observers follow one lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        val fjp: JoinPoint = Factory.makeJP(setLifecycleOwnerJoinPoint, this, this, lifecycleOwner)
        bindLifecycleOwnerTraced(this, lifecycleOwner, fjp, AspectLogging.aspectOf(), fjp as ProceedingJoinPoint)
    }

    /**
     * Runs the pending binding pass; bindViewData reads and clears dirtyFlags and updates the
     * views.
     */
    override fun executeBindings() {
        val fjp: JoinPoint = Factory.makeJP(executeBindingsJoinPoint, this, this)
        bindViewDataTraced(this, fjp, AspectLogging.aspectOf(), fjp as ProceedingJoinPoint)
    }

    /**
     * localFieldId 0, an included error-view binding. Like the handlers below, it records its
     * arguments in a join point and defers to a set*Dirty helper, which sets bit 0x1 only when the
     * whole object changed.
     */
    fun onErrorVerificationCodeChanged(errorVerificationCode: RegistrationErrorViewBinding?, fieldId: Int): Boolean {
        val fjp: JoinPoint = Factory.makeJP(
            errorVerificationCodeChangeJoinPoint,
            this,
            this,
            errorVerificationCode,
            Conversions.intObject(fieldId)
        )
        return Conversions.booleanValue(
            setErrorVerificationCodeDirtyTraced(
                this,
                errorVerificationCode,
                fieldId,
                fjp,
                AspectLogging.aspectOf(),
                fjp as ProceedingJoinPoint
            )
        )
    }

    /**
     * localFieldId 1, the view model's verificationCode. It sets bit 0x2, which bindViewData reads
     * through mask 194.
     */
    fun onVerificationCodeChanged(verificationCode: MutableLiveData<String>?, fieldId: Int): Boolean {
        val fjp: JoinPoint = Factory.makeJP(
            verificationCodeChangeJoinPoint,
            this,
            this,
            verificationCode,
            Conversions.intObject(fieldId)
        )
        return Conversions.booleanValue(
            setVerificationCodeDirtyTraced(
                this,
                verificationCode,
                fieldId,
                fjp,
                AspectLogging.aspectOf(),
                fjp as ProceedingJoinPoint
            )
        )
    }

    /**
     * localFieldId 2, the view model's password. It sets bit 0x4, which bindViewData reads through
     * mask 196.
     */
    fun onPasswordChanged(password: MutableLiveData<String>?, fieldId: Int): Boolean {
        val fjp: JoinPoint = Factory.makeJP(
            passwordChangeJoinPoint,
            this,
            this,
            password,
            Conversions.intObject(fieldId)
        )
        return Conversions.booleanValue(
            setPasswordDirtyTraced(
                this,
                password,
                fieldId,
                fjp,
                AspectLogging.aspectOf(),
                fjp as ProceedingJoinPoint
            )
        )
    }

    /**
     * localFieldId 3, the view model's confirmPassword. It sets bit 0x8, which bindViewData reads
     * through mask 200.
     */
    fun onConfirmPasswordChanged(confirmPassword: MutableLiveData<String>?, fieldId: Int): Boolean {
        val fjp: JoinPoint = Factory.makeJP(
            confirmPasswordChangeJoinPoint,
            this,
            this,
            confirmPassword,
            Conversions.intObject(fieldId)
        )
        return Conversions.booleanValue(
            setConfirmPasswordDirtyTraced(
                this,
                confirmPassword,
                fieldId,
                fjp,
                AspectLogging.aspectOf(),
                fjp as ProceedingJoinPoint
            )
        )
    }

    /**
     * localFieldId 4, resetPasswordButtonEnabled. It sets bit 0x10, which bindViewData reads
     * through mask 208.
     */
    fun onResetButtonEnabledChanged(resetButtonEnabled: LiveData<Boolean>?, fieldId: Int): Boolean {
        val fjp: JoinPoint = Factory.makeJP(
            buttonEnabledChangeJoinPoint,
            this,
            this,
            resetButtonEnabled,
            Conversions.intObject(fieldId)
        )
        return Conversions.booleanValue(
            setButtonEnabledDirtyTraced(
                this,
                resetButtonEnabled,
                fieldId,
                fjp,
                AspectLogging.aspectOf(),
                fjp as ProceedingJoinPoint
            )
        )
    }

    /**
     * localFieldId 5, the other included error-view binding; it sets bit 0x20.
     */
    fun onErrorConfirmPasswordChanged(errorConfirmPassword: RegistrationErrorViewBinding?, fieldId: Int): Boolean {
        val fjp: JoinPoint = Factory.makeJP(
            errorConfirmPasswordChangeJoinPoint,
            this,
            this,
            errorConfirmPassword,
            Conversions.intObject(fieldId)
        )
        return Conversions.booleanValue(
            setErrorConfirmPasswordDirtyTraced(
                this,
                errorConfirmPassword,
                fieldId,
                fjp,
                AspectLogging.aspectOf(),
                fjp as ProceedingJoinPoint
            )
        )
    }

    /**
     * Stores the new view model, sets bit 0x40 and requests a rebind, so the next pass redoes all
     * four LiveData registrations. With null, that pass registers nothing, blanks the three text
     * fields and disables the reset button.
     */
    override fun setResetPasswordViewModel(resetPasswordViewModel: ResetPasswordViewModel?) {
        val fjp: JoinPoint = Factory.makeJP(setResetPasswordViewModelJoinPoint, this, this, resetPasswordViewModel)
        applyViewModelTraced(
            this,
            resetPasswordViewModel,
            fjp,
            AspectLogging.aspectOf(),
            fjp as ProceedingJoinPoint
        )
    }

    /**
     * Lets the static bindLifecycleOwner reach the base implementation. Calling setLifecycleOwner
     * there instead would re-enter the traced override and recurse without end.
     */
    private fun superSetLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Generic setter used by the data binding framework. It accepts only BR.resetPasswordViewModel
     * and reports any other id as not handled.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val fjp: JoinPoint = Factory.makeJP(
            setVariableJoinPoint,
            this,
            this,
            Conversions.intObject(variableId),
            variable
        )
        return Conversions.booleanValue(
            applyVariableTraced(
                this,
                variableId,
                variable,
                fjp,
                AspectLogging.aspectOf(),
                fjp as ProceedingJoinPoint
            )
        )
    }

    /**
     * Lets companion functions such as applyViewModel reach the base requestRebind, which a static
     * function cannot call through super.
     */
    private fun superRequestRebind() {
        super.requestRebind()
    }

    /**
     * Entry point for the two generated OnClickListener objects. sourceId is the id each was built
     * with, and callbackArg_0, the clicked view, is passed along but not used by dispatchClick.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        val fjp: JoinPoint = Factory.makeJP(
            clickJoinPoint,
            this,
            this,
            Conversions.intObject(sourceId),
            callbackArg_0
        )
        dispatchClickTraced(
            this,
            sourceId,
            callbackArg_0,
            fjp,
            AspectLogging.aspectOf(),
            fjp as ProceedingJoinPoint
        )
    }

    // Writes the confirm password field back into the view model.
    private class ConfirmPasswordTextListener(
        @JvmField val binding: FragmentRegistrationWizardResetPasswordBindingImpl
    ) : InverseBindingListener {

        /**
         * Runs when the watcher on confirmPasswordInput reports edited text. It is traced the same
         * way as the outer methods.
         */
        override fun onChange() {
            val fjp: JoinPoint = Factory.makeJP(onChangeJoinPoint, this, this)
            applyTextTraced(this, fjp, AspectLogging.aspectOf(), fjp as ProceedingJoinPoint)
        }

        companion object {
            /**
             * Static part for onChange, set once by initJoinPoints when the class is initialized;
             * reading it before then would throw because it is lateinit.
             */
            lateinit var onChangeJoinPoint: JoinPoint.StaticPart

            init {
                initJoinPoints()
            }

            @JvmStatic
            fun initJoinPoints() {
                // The factory is keyed to a source file name and this listener class.
                // makeMethodSig takes the modifiers, name, declaring type, parameter types,
                // parameter names, exceptions and return type as strings.
                val factory = Factory(
                    "FragmentRegistrationWizardResetPasswordBindingImpl.java",
                    ConfirmPasswordTextListener::class.java
                )
                onChangeJoinPoint = factory.makeSJP(
                    "method-execution", factory.makeMethodSig(
                        "1", "onChange",
                        "com.ralnotra.account.databinding.FragmentRegistrationWizardResetPasswordBindingImpl\$1",
                        "", "", "", "void"
                    ), 49
                )
            }

            @JvmStatic
            fun applyText(listener: ConfirmPasswordTextListener, fjp: JoinPoint) {
                // getTextString returns the view's text as a String. It is stored only when both
                // the view model and its confirmPassword LiveData exist; otherwise the typed text
                // is not recorded anywhere.
                val s = TextViewBindingAdapter.getTextString(listener.binding.confirmPasswordInput)
                val viewModel = listener.binding.resetPasswordViewModel
                if (viewModel != null) {
                    val confirmPassword: MutableLiveData<String>? = viewModel.confirmPassword
                    if (confirmPassword != null) {
                        // setValue on MutableLiveData must run on the main thread; text watcher
                        // callbacks arrive there.
                        confirmPassword.setValue(s)
                    }
                }
            }

            @JvmStatic
            fun applyTextTraced(
                listener: ConfirmPasswordTextListener,
                fjp: JoinPoint,
                logging: AspectLogging,
                pjp: ProceedingJoinPoint
            ): Any? {
                applyText(listener, pjp)
                // Logging runs after the body and is skipped when gtManager is null. The null
                // return stands for the void onChange.
                McDTelemetryManager.instance.gtManager?.logExecution(pjp, 0, 0, null)
                return null
            }
        }
    }

    // Writes the password field back into the view model.
    private class PasswordTextListener(
        @JvmField val binding: FragmentRegistrationWizardResetPasswordBindingImpl
    ) : InverseBindingListener {

        /**
         * Runs when the watcher on mcdPasswordId reports edited text.
         */
        override fun onChange() {
            val fjp: JoinPoint = Factory.makeJP(onChangeJoinPoint, this, this)
            applyTextTraced(this, fjp, AspectLogging.aspectOf(), fjp as ProceedingJoinPoint)
        }

        companion object {
            lateinit var onChangeJoinPoint: JoinPoint.StaticPart

            init {
                initJoinPoints()
            }

            @JvmStatic
            fun initJoinPoints() {
                val factory = Factory(
                    "FragmentRegistrationWizardResetPasswordBindingImpl.java",
                    PasswordTextListener::class.java
                )
                onChangeJoinPoint = factory.makeSJP(
                    "method-execution", factory.makeMethodSig(
                        "1", "onChange",
                        "com.ralnotra.account.databinding.FragmentRegistrationWizardResetPasswordBindingImpl\$2",
                        "", "", "", "void"
                    ), 86
                )
            }

            @JvmStatic
            fun applyText(listener: PasswordTextListener, fjp: JoinPoint) {
                // Reads mcdPasswordId, the view that bindViewData fills from the same password
                // LiveData. This closes the two-way loop, which ends because setText skips
                // unchanged text.
                val s = TextViewBindingAdapter.getTextString(listener.binding.mcdPasswordId)
                val viewModel = listener.binding.resetPasswordViewModel
                if (viewModel != null) {
                    val password: MutableLiveData<String>? = viewModel.password
                    if (password != null) {
                        password.setValue(s)
                    }
                }
            }

            @JvmStatic
            fun applyTextTraced(
                listener: PasswordTextListener,
                fjp: JoinPoint,
                logging: AspectLogging,
                pjp: ProceedingJoinPoint
            ): Any? {
                applyText(listener, pjp)
                // Same tracing pattern: run the body first, then log it if a gtManager is present.
                McDTelemetryManager.instance.gtManager?.logExecution(pjp, 0, 0, null)
                return null
            }
        }
    }

    // Writes the verification code field back into the view model.
    private class VerificationCodeTextListener(
        @JvmField val binding: FragmentRegistrationWizardResetPasswordBindingImpl
    ) : InverseBindingListener {

        /**
         * Runs when the watcher on verificationCodeInput reports edited text.
         */
        override fun onChange() {
            val fjp: JoinPoint = Factory.makeJP(onChangeJoinPoint, this, this)
            applyTextTraced(this, fjp, AspectLogging.aspectOf(), fjp as ProceedingJoinPoint)
        }

        companion object {
            lateinit var onChangeJoinPoint: JoinPoint.StaticPart

            init {
                initJoinPoints()
            }

            @JvmStatic
            fun initJoinPoints() {
                val factory = Factory(
                    "FragmentRegistrationWizardResetPasswordBindingImpl.java",
                    VerificationCodeTextListener::class.java
                )
                onChangeJoinPoint = factory.makeSJP(
                    "method-execution", factory.makeMethodSig(
                        "1", "onChange",
                        "com.ralnotra.account.databinding.FragmentRegistrationWizardResetPasswordBindingImpl\$3",
                        "", "", "", "void"
                    ), 123
                )
            }

            @JvmStatic
            fun applyText(listener: VerificationCodeTextListener, fjp: JoinPoint) {
                // Writes into verificationCode only if the view model and that LiveData are both
                // non-null.
                val s = TextViewBindingAdapter.getTextString(listener.binding.verificationCodeInput)
                val viewModel = listener.binding.resetPasswordViewModel
                if (viewModel != null) {
                    val verificationCode: MutableLiveData<String>? = viewModel.verificationCode
                    if (verificationCode != null) {
                        verificationCode.setValue(s)
                    }
                }
            }

            @JvmStatic
            fun applyTextTraced(
                listener: VerificationCodeTextListener,
                fjp: JoinPoint,
                logging: AspectLogging,
                pjp: ProceedingJoinPoint
            ): Any? {
                applyText(listener, pjp)
                // Same tracing pattern as the other listeners, with a null result.
                McDTelemetryManager.instance.gtManager?.logExecution(pjp, 0, 0, null)
                return null
            }
        }
    }

    /**
     * Holds the join-point static parts, the layout tables used by mapBindings, and all binding
     * logic as static functions that take the binding as their first argument.
     */
    companion object {

        /**
         * One static part per traced method of the outer class, filled by initJoinPoints in the
         * init block below. Any traced call before that would read an uninitialized lateinit and
         * throw.
         */
        lateinit var setResetPasswordViewModelJoinPoint: JoinPoint.StaticPart
        lateinit var errorVerificationCodeChangeJoinPoint: JoinPoint.StaticPart
        lateinit var setLifecycleOwnerJoinPoint: JoinPoint.StaticPart
        lateinit var executeBindingsJoinPoint: JoinPoint.StaticPart
        lateinit var setVariableJoinPoint: JoinPoint.StaticPart
        lateinit var clickJoinPoint: JoinPoint.StaticPart
        lateinit var verificationCodeChangeJoinPoint: JoinPoint.StaticPart
        lateinit var passwordChangeJoinPoint: JoinPoint.StaticPart
        lateinit var buttonEnabledChangeJoinPoint: JoinPoint.StaticPart
        lateinit var hasPendingBindingsJoinPoint: JoinPoint.StaticPart
        lateinit var confirmPasswordChangeJoinPoint: JoinPoint.StaticPart
        lateinit var errorConfirmPasswordChangeJoinPoint: JoinPoint.StaticPart
        lateinit var invalidateAllJoinPoint: JoinPoint.StaticPart
        lateinit var fieldChangeJoinPoint: JoinPoint.StaticPart

        /**
         * These are the include table and id map passed to mapBindings by the first constructor;
         * both are built once in init.
         */
        private val includedLayouts: ViewDataBinding.IncludedLayouts?
        @JvmField
        val viewIdIndexMap: SparseIntArray?

        init {
            // Runs before the tables are built, so the static parts exist before any instance can
            // make a join point.
            initJoinPoints()
            // The table is sized for the same 17 binding slots that mapBindings fills.
            val layouts = ViewDataBinding.IncludedLayouts(17)
            // Slot 1, the root ConstraintLayout, contains two includes of registration_error_view,
            // whose bindings fill slots 7 and 8; the order of names, slots and layout ids must
            // line up.
            layouts.setIncludes(
                1,
                arrayOf(
                    "registration_error_view",
                    "registration_error_view"
                ),
                intArrayOf(
                    7,
                    8
                ),
                intArrayOf(
                    R.layout.registration_error_view,
                    R.layout.registration_error_view
                )
            )
            includedLayouts = layouts
            // Views found by id rather than by tag take slots 9 to 16. They have no binding
            // expressions but reach base-class fields through the array constructor.
            val idMap = SparseIntArray()
            idMap.put(R.id.title_text, 9)
            idMap.put(R.id.secondary_text, 10)
            idMap.put(R.id.verification_code_input_layout, 11)
            idMap.put(R.id.password_layout, 12)
            idMap.put(R.id.passwordInputLayout, 13)
            idMap.put(R.id.rule_header, 14)
            idMap.put(R.id.rule_error_layout, 15)
            idMap.put(R.id.confirm_password_input_layout, 16)
            viewIdIndexMap = idMap
        }

        // The *Traced functions run the body and then report the execution to telemetry.
        @JvmStatic
        fun applyVariableTraced(
            binding: FragmentRegistrationWizardResetPasswordBindingImpl, variableId: Int, variable: Any?,
            fjp: JoinPoint, logging: AspectLogging, pjp: ProceedingJoinPoint
        ): Any {
            // Boxes the Boolean once so that the same object is both logged and returned.
            val result = Conversions.booleanObject(applyVariable(binding, variableId, variable, pjp))
            McDTelemetryManager.instance.gtManager?.logExecution(pjp, 0, 0, result)
            return result
        }

        /**
         * Returns false for any other id, so the caller can tell the variable is not part of this
         * layout. A non-null value of another type makes the cast throw ClassCastException.
         */
        @JvmStatic
        fun applyVariable(binding: FragmentRegistrationWizardResetPasswordBindingImpl, variableId: Int, variable: Any?, fjp: JoinPoint): Boolean {
            var variableSet = true
            if (BR.resetPasswordViewModel == variableId) {
                binding.setResetPasswordViewModel(variable as ResetPasswordViewModel?)
            } else {
                variableSet = false
            }
            return variableSet
        }

        @JvmStatic
        fun dispatchClickTraced(
            binding: FragmentRegistrationWizardResetPasswordBindingImpl, sourceId: Int, callbackArg_0: View?,
            fjp: JoinPoint, logging: AspectLogging, pjp: ProceedingJoinPoint
        ): Any? {
            // dispatchClick runs before the log, so an exception from the view model skips the
            // telemetry call.
            dispatchClick(binding, sourceId, callbackArg_0, pjp)
            McDTelemetryManager.instance.gtManager?.logExecution(pjp, 0, 0, null)
            return null
        }

        /**
         * Source id 1 asks the view model for a verification code and 2 starts the reset. With no
         * view model, or with any other id, the click does nothing.
         */
        @JvmStatic
        fun dispatchClick(binding: FragmentRegistrationWizardResetPasswordBindingImpl, sourceId: Int, callbackArg_0: View?, fjp: JoinPoint) {
            when (sourceId) {
                1 -> {
                    val resetPasswordViewModel = binding.resetPasswordViewModel
                    if (resetPasswordViewModel != null) {
                        resetPasswordViewModel.requestVerificationCode()
                    }
                }
                2 -> {
                    val viewModel = binding.resetPasswordViewModel
                    viewModel?.resetPassword()
                }
            }
        }

        @JvmStatic
        fun bindViewDataTraced(
            binding: FragmentRegistrationWizardResetPasswordBindingImpl, fjp: JoinPoint, logging: AspectLogging, pjp: ProceedingJoinPoint
        ): Any? {
            // bindViewData does the work; the log entry follows it.
            bindViewData(binding, pjp)
            McDTelemetryManager.instance.gtManager?.logExecution(pjp, 0, 0, null)
            return null
        }

        @JvmStatic
        fun hasPendingUpdatesTraced(
            binding: FragmentRegistrationWizardResetPasswordBindingImpl,
            fjp: JoinPoint,
            logging: AspectLogging,
            pjp: ProceedingJoinPoint
        ): Any {
            // The boxed result is both reported and returned, as in the other Boolean-returning
            // helpers.
            val result = Conversions.booleanObject(hasPendingUpdates(binding, pjp))
            McDTelemetryManager.instance.gtManager?.logExecution(pjp, 0, 0, result)
            return result
        }

        @JvmStatic
        fun markAllDirtyTraced(
            binding: FragmentRegistrationWizardResetPasswordBindingImpl, fjp: JoinPoint, logging: AspectLogging, pjp: ProceedingJoinPoint
        ): Any? {
            // Invalidation is logged after markAllDirty has already requested the rebind.
            markAllDirty(binding, pjp)
            McDTelemetryManager.instance.gtManager?.logExecution(pjp, 0, 0, null)
            return null
        }

        /**
         * Sets the flags to 0x80 alone instead of OR-ing bits in. Every mask in bindViewData
         * includes 0x80, so one pass with that bit refreshes every field and reinstalls the
         * watchers and click listeners.
         */
        @JvmStatic
        fun markAllDirty(binding: FragmentRegistrationWizardResetPasswordBindingImpl, fjp: JoinPoint) {
            // The lock on the binding guards dirtyFlags; every reader and writer in this file
            // synchronizes on the same object.
            synchronized(binding) {
                binding.dirtyFlags = 128L
            }
            // The included error views are invalidated as well, and then one rebind is requested
            // for this binding.
            binding.secondaryErrorView.invalidateAll()
            binding.primaryErrorView.invalidateAll()
            binding.requestRebind()
        }

        @JvmStatic
        fun dispatchFieldChangeTraced(
            binding: FragmentRegistrationWizardResetPasswordBindingImpl,
            localFieldId: Int,
            `object`: Any?,
            fieldId: Int,
            fjp: JoinPoint,
            logging: AspectLogging,
            pjp: ProceedingJoinPoint
        ): Any {
            // The int ids and the object are forwarded unchanged to dispatchFieldChange.
            val result = Conversions.booleanObject(dispatchFieldChange(binding, localFieldId, `object`, fieldId, pjp))
            McDTelemetryManager.instance.gtManager?.logExecution(pjp, 0, 0, result)
            return result
        }

        /**
         * localFieldId 1 to 4 match the ids passed to updateLiveDataRegistration in bindViewData,
         * and 0 and 5 go to the error-view handlers. The LiveData casts do not check the element
         * type, so a registration under the wrong id would only fail later.
         */
        @JvmStatic
        fun dispatchFieldChange(
            binding: FragmentRegistrationWizardResetPasswordBindingImpl,
            localFieldId: Int,
            `object`: Any?,
            fieldId: Int,
            fjp: JoinPoint
        ): Boolean {
            when (localFieldId) {
                0 -> {
                    return binding.onErrorVerificationCodeChanged(`object` as RegistrationErrorViewBinding?, fieldId)
                }
                1 -> {
                    return binding.onVerificationCodeChanged(`object` as MutableLiveData<String>?, fieldId)
                }
                2 -> {
                    return binding.onPasswordChanged(`object` as MutableLiveData<String>?, fieldId)
                }
                3 -> {
                    return binding.onConfirmPasswordChanged(`object` as MutableLiveData<String>?, fieldId)
                }
                4 -> {
                    return binding.onResetButtonEnabledChanged(`object` as LiveData<Boolean>?, fieldId)
                }
                5 -> {
                    return binding.onErrorConfirmPasswordChanged(`object` as RegistrationErrorViewBinding?, fieldId)
                }
            }
            // An unknown localFieldId returns false, which asks for no rebind.
            return false
        }

        @JvmStatic
        fun bindLifecycleOwnerTraced(
            binding: FragmentRegistrationWizardResetPasswordBindingImpl,
            lifecycleOwner: LifecycleOwner?,
            fjp: JoinPoint,
            logging: AspectLogging,
            pjp: ProceedingJoinPoint
        ): Any? {
            // The lifecycle owner goes to this binding and its children before the log entry.
            bindLifecycleOwner(binding, lifecycleOwner, pjp)
            McDTelemetryManager.instance.gtManager?.logExecution(pjp, 0, 0, null)
            return null
        }

        @JvmStatic
        fun setErrorConfirmPasswordDirtyTraced(
            binding: FragmentRegistrationWizardResetPasswordBindingImpl,
            errorConfirmPassword: RegistrationErrorViewBinding?,
            errorConfirmPasswordId: Int,
            fjp: JoinPoint,
            logging: AspectLogging,
            pjp: ProceedingJoinPoint
        ): Any {
            val result = Conversions.booleanObject(setErrorConfirmPasswordDirty(binding, errorConfirmPassword, errorConfirmPasswordId, pjp))
            McDTelemetryManager.instance.gtManager?.logExecution(pjp, 0, 0, result)
            return result
        }

        @JvmStatic
        fun setErrorVerificationCodeDirtyTraced(
            binding: FragmentRegistrationWizardResetPasswordBindingImpl,
            errorVerificationCode: RegistrationErrorViewBinding?,
            errorVerificationCodeId: Int,
            fjp: JoinPoint,
            logging: AspectLogging,
            pjp: ProceedingJoinPoint
        ): Any {
            val result = Conversions.booleanObject(setErrorVerificationCodeDirty(binding, errorVerificationCode, errorVerificationCodeId, pjp))
            McDTelemetryManager.instance.gtManager?.logExecution(pjp, 0, 0, result)
            return result
        }

        @JvmStatic
        fun setConfirmPasswordDirtyTraced(
            binding: FragmentRegistrationWizardResetPasswordBindingImpl,
            confirmPassword: MutableLiveData<String>?,
            confirmPasswordId: Int,
            fjp: JoinPoint,
            logging: AspectLogging,
            pjp: ProceedingJoinPoint
        ): Any {
            val result = Conversions.booleanObject(setConfirmPasswordDirty(binding, confirmPassword, confirmPasswordId, pjp))
            McDTelemetryManager.instance.gtManager?.logExecution(pjp, 0, 0, result)
            return result
        }

        @JvmStatic
        fun setPasswordDirtyTraced(
            binding: FragmentRegistrationWizardResetPasswordBindingImpl,
            password: MutableLiveData<String>?,
            passwordId: Int,
            fjp: JoinPoint,
            logging: AspectLogging,
            pjp: ProceedingJoinPoint
        ): Any {
            val result = Conversions.booleanObject(setPasswordDirty(binding, password, passwordId, pjp))
            McDTelemetryManager.instance.gtManager?.logExecution(pjp, 0, 0, result)
            return result
        }

        @JvmStatic
        fun setButtonEnabledDirtyTraced(
            binding: FragmentRegistrationWizardResetPasswordBindingImpl,
            resetButtonEnabled: LiveData<Boolean>?,
            resetButtonEnabledId: Int,
            fjp: JoinPoint,
            logging: AspectLogging,
            pjp: ProceedingJoinPoint
        ): Any {
            val result = Conversions.booleanObject(setButtonEnabledDirty(binding, resetButtonEnabled, resetButtonEnabledId, pjp))
            McDTelemetryManager.instance.gtManager?.logExecution(pjp, 0, 0, result)
            return result
        }

        @JvmStatic
        fun setVerificationCodeDirtyTraced(
            binding: FragmentRegistrationWizardResetPasswordBindingImpl,
            verificationCode: MutableLiveData<String>?,
            verificationCodeId: Int,
            fjp: JoinPoint,
            logging: AspectLogging,
            pjp: ProceedingJoinPoint
        ): Any {
            val result = Conversions.booleanObject(setVerificationCodeDirty(binding, verificationCode, verificationCodeId, pjp))
            McDTelemetryManager.instance.gtManager?.logExecution(pjp, 0, 0, result)
            return result
        }

        @JvmStatic
        fun applyViewModelTraced(
            binding: FragmentRegistrationWizardResetPasswordBindingImpl,
            resetPasswordViewModel: ResetPasswordViewModel?,
            fjp: JoinPoint,
            logging: AspectLogging,
            pjp: ProceedingJoinPoint
        ): Any? {
            applyViewModel(binding, resetPasswordViewModel, pjp)
            McDTelemetryManager.instance.gtManager?.logExecution(pjp, 0, 0, null)
            return null
        }

        /**
         * Calls the base setter through the wrapper first, then gives the same owner, possibly
         * null, to both included error views.
         */
        @JvmStatic
        fun bindLifecycleOwner(binding: FragmentRegistrationWizardResetPasswordBindingImpl, lifecycleOwner: LifecycleOwner?, fjp: JoinPoint) {
            binding.superSetLifecycleOwner(lifecycleOwner)
            binding.secondaryErrorView.setLifecycleOwner(lifecycleOwner)
            binding.primaryErrorView.setLifecycleOwner(lifecycleOwner)
        }

        /**
         * Only the read of dirtyFlags is under the lock, and the child checks run outside it.
         * Example: with flags 0 and only the secondary error view pending, the result is still
         * true.
         */
        @JvmStatic
        fun hasPendingUpdates(binding: FragmentRegistrationWizardResetPasswordBindingImpl, fjp: JoinPoint): Boolean {
            synchronized(binding) {
                if (binding.dirtyFlags != 0L) {
                    return true
                }
            }
            if (binding.secondaryErrorView.hasPendingBindings()) {
                return true
            }
            return if (binding.primaryErrorView.hasPendingBindings()) {
                true
            } else false
        }

        /**
         * Reacts only when the whole error-view binding changed (fieldId BR._all). Other property
         * ids return false and leave the flags alone.
         */
        @JvmStatic
        fun setErrorConfirmPasswordDirty(
            binding: FragmentRegistrationWizardResetPasswordBindingImpl,
            errorConfirmPassword: RegistrationErrorViewBinding?,
            errorConfirmPasswordId: Int,
            fjp: JoinPoint
        ): Boolean {
            if (errorConfirmPasswordId == BR._all) {
                synchronized(binding) {
                    // No branch of bindViewData tests bit 0x20, so it only keeps
                    // hasPendingBindings true until the next pass clears the flags.
                    binding.dirtyFlags = binding.dirtyFlags or 32
                }
                return true
            }
            return false
        }

        /**
         * Same rule for bit 0x1, which no branch of bindViewData tests either.
         */
        @JvmStatic
        fun setErrorVerificationCodeDirty(
            binding: FragmentRegistrationWizardResetPasswordBindingImpl,
            errorVerificationCode: RegistrationErrorViewBinding?,
            errorVerificationCodeId: Int,
            fjp: JoinPoint
        ): Boolean {
            if (errorVerificationCodeId == BR._all) {
                synchronized(binding) {
                    binding.dirtyFlags = binding.dirtyFlags or 1L
                }
                return true
            }
            return false
        }

        /**
         * Sets bit 0x8, which the confirm-password branches pick up through mask 200 =
         * 0x80|0x40|0x8.
         */
        @JvmStatic
        fun setConfirmPasswordDirty(
            binding: FragmentRegistrationWizardResetPasswordBindingImpl,
            confirmPassword: MutableLiveData<String>?,
            confirmPasswordId: Int,
            fjp: JoinPoint
        ): Boolean {
            if (confirmPasswordId == BR._all) {
                synchronized(binding) {
                    binding.dirtyFlags = binding.dirtyFlags or 8L
                }
                return true
            }
            return false
        }

        /**
         * Sets bit 0x4, read through mask 196 = 0x80|0x40|0x4.
         */
        @JvmStatic
        fun setPasswordDirty(
            binding: FragmentRegistrationWizardResetPasswordBindingImpl,
            password: MutableLiveData<String>?,
            passwordId: Int,
            fjp: JoinPoint
        ): Boolean {
            if (passwordId == BR._all) {
                synchronized(binding) {
                    binding.dirtyFlags = binding.dirtyFlags or 4L
                }
                return true
            }
            return false
        }

        /**
         * Sets bit 0x10, read through mask 208 = 0x80|0x40|0x10.
         */
        @JvmStatic
        fun setButtonEnabledDirty(
            binding: FragmentRegistrationWizardResetPasswordBindingImpl,
            resetButtonEnabled: LiveData<Boolean>?,
            resetButtonEnabledId: Int,
            fjp: JoinPoint
        ): Boolean {
            if (resetButtonEnabledId == BR._all) {
                synchronized(binding) {
                    binding.dirtyFlags = binding.dirtyFlags or 16L
                }
                return true
            }
            return false
        }

        /**
         * Sets bit 0x2, read through mask 194 = 0x80|0x40|0x2.
         */
        @JvmStatic
        fun setVerificationCodeDirty(
            binding: FragmentRegistrationWizardResetPasswordBindingImpl,
            verificationCode: MutableLiveData<String>?,
            verificationCodeId: Int,
            fjp: JoinPoint
        ): Boolean {
            if (verificationCodeId == BR._all) {
                synchronized(binding) {
                    binding.dirtyFlags = binding.dirtyFlags or 2L
                }
                return true
            }
            return false
        }

        /**
         * Stores the view model before setting the bit, so a pass started by the rebind request
         * reads the new model.
         */
        @JvmStatic
        fun applyViewModel(binding: FragmentRegistrationWizardResetPasswordBindingImpl, resetPasswordViewModel: ResetPasswordViewModel?, fjp: JoinPoint) {
            binding.resetPasswordViewModel = resetPasswordViewModel
            synchronized(binding) {
                binding.dirtyFlags = binding.dirtyFlags or 64L
            }
            // notifyPropertyChanged tells observers of this binding that the variable changed, and
            // superRequestRebind then schedules bindViewData.
            binding.notifyPropertyChanged(BR.resetPasswordViewModel)
            binding.superRequestRebind()
        }

        /**
         * Works in two phases. First, for each dirty LiveData, it re-registers the observer under
         * its local field id and reads the current value; then it pushes those values into the
         * views. Each mask is 0x80|0x40 plus one field bit, so a full rebind or a new view model
         * touches every view, while a single LiveData change touches only its own view.
         */
        @JvmStatic
        fun bindViewData(binding: FragmentRegistrationWizardResetPasswordBindingImpl, fjp: JoinPoint) {
            var resetPasswordViewModelVerificationCode: String? = null
            var resetPasswordViewModelConfirmPassword: String? = null
            var resetPasswordViewModelMPassword: String? = null
            var viewModelResetButtonEnabled = false
            val dirtyFlags: Long
            // Copies the flags and clears them under the lock. A change that arrives during the
            // pass sets fresh bits and schedules another pass instead of being lost.
            synchronized(binding) {
                dirtyFlags = binding.dirtyFlags
                binding.dirtyFlags = 0
            }
            // The view model is read once, so one pass uses a single model even if
            // setResetPasswordViewModel runs meanwhile.
            val resetPasswordViewModel: ResetPasswordViewModel? =
                binding.resetPasswordViewModel
            var resetPasswordViewModelResetButtonEnabled: LiveData<Boolean>? = null
            // 222 is 0x80|0x40|0x10|0x8|0x4|0x2, the union of the four LiveData masks below.
            if ((dirtyFlags and 222) != 0L) {
                // Example: a verificationCode change leaves flags at 0x2, and 0x2 and 194 gives 2,
                // so only this branch runs. A new view model (0x40) enters all four branches.
                if ((dirtyFlags and 194) != 0L) {
                    val verificationCode: LiveData<String>? =
                        resetPasswordViewModel?.verificationCode
                    // Registration id 1 must match the localFieldId that dispatchFieldChange
                    // routes to onVerificationCodeChanged. Registering null removes any earlier
                    // observer for that id.
                    binding.updateLiveDataRegistration(1, verificationCode)
                    if (verificationCode != null) {
                        resetPasswordViewModelVerificationCode = verificationCode.value
                    }
                }
                // Password uses registration id 2; its value is stored for the setText on
                // mcdPasswordId below.
                if ((dirtyFlags and 196) != 0L) {
                    val password: LiveData<String>? = resetPasswordViewModel?.password
                    binding.updateLiveDataRegistration(2, password)
                    if (password != null) {
                        resetPasswordViewModelMPassword = password.value
                    }
                }
                // Confirm password uses registration id 3.
                if ((dirtyFlags and 200) != 0L) {
                    val confirmPassword: LiveData<String>? =
                        resetPasswordViewModel?.confirmPassword
                    binding.updateLiveDataRegistration(3, confirmPassword)
                    if (confirmPassword != null) {
                        resetPasswordViewModelConfirmPassword = confirmPassword.value
                    }
                }
                // Button state uses registration id 4.
                if ((dirtyFlags and 208) != 0L) {
                    resetPasswordViewModelResetButtonEnabled =
                        resetPasswordViewModel?.resetPasswordButtonEnabled
                    binding.updateLiveDataRegistration(4, resetPasswordViewModelResetButtonEnabled)
                    // safeUnbox turns a missing LiveData or a null value into false, so the button
                    // is disabled until the view model supplies true.
                    viewModelResetButtonEnabled = ViewDataBinding.safeUnbox(resetPasswordViewModelResetButtonEnabled?.value)
                }
            }
            // Each setText runs only under its own mask. The adapter leaves the view alone when
            // the text already matches, which ends the loop in which typing writes the LiveData
            // and the LiveData change rebinds the same text.
            if ((dirtyFlags and 200) != 0L) {
                TextViewBindingAdapter.setText(
                    binding.confirmPasswordInput,
                    resetPasswordViewModelConfirmPassword
                )
            }
            // Watchers and click listeners are installed only on a full rebind; a new view model
            // alone (0x40) does not reinstall them. Each watcher is given only the
            // InverseBindingListener, so its sole effect is to call onChange when the text is
            // edited.
            if ((dirtyFlags and 128) != 0L) {
                TextViewBindingAdapter.setTextWatcher(
                    binding.confirmPasswordInput,
                    null as TextViewBindingAdapter.BeforeTextChanged?,
                    null as TextViewBindingAdapter.OnTextChanged?,
                    null as TextViewBindingAdapter.AfterTextChanged?,
                    binding.confirmPasswordListener
                )
                TextViewBindingAdapter.setTextWatcher(
                    binding.mcdPasswordId,
                    null as TextViewBindingAdapter.BeforeTextChanged?,
                    null as TextViewBindingAdapter.OnTextChanged?,
                    null as TextViewBindingAdapter.AfterTextChanged?,
                    binding.passwordListener
                )
                // These two listeners route through _internalCallbackOnClick with source ids 1 and
                // 2.
                binding.requestCodeLink.setOnClickListener(binding.requestCodeClickListener)
                binding.resetPassword.setOnClickListener(binding.resetPasswordClickListener)
                TextViewBindingAdapter.setTextWatcher(
                    binding.verificationCodeInput,
                    null as TextViewBindingAdapter.BeforeTextChanged?,
                    null as TextViewBindingAdapter.OnTextChanged?,
                    null as TextViewBindingAdapter.AfterTextChanged?,
                    binding.verificationCodeListener
                )
            }
            // mcdPasswordId is the password field that PasswordTextListener reads back.
            if ((dirtyFlags and 196) != 0L) {
                TextViewBindingAdapter.setText(
                    binding.mcdPasswordId,
                    resetPasswordViewModelMPassword
                )
            }
            // Any of bits 0x10, 0x40 or 0x80 updates the enabled state from the unboxed value.
            if ((dirtyFlags and 208) != 0L) {
                binding.resetPassword.setEnabled(viewModelResetButtonEnabled)
            }
            // verificationCodeInput is updated last of the three text fields; the order among them
            // does not change the outcome.
            if ((dirtyFlags and 194) != 0L) {
                TextViewBindingAdapter.setText(
                    binding.verificationCodeInput,
                    resetPasswordViewModelVerificationCode
                )
            }
            // The included error views are bound after this binding's own views; executeBindingsOn
            // runs whatever work they have pending.
            ViewDataBinding.executeBindingsOn(binding.secondaryErrorView)
            ViewDataBinding.executeBindingsOn(binding.primaryErrorView)
        }

        /**
         * Builds one static part per traced method of the outer class, keyed to the same source
         * file name as the listener classes. Each assignment must go to the field that the
         * matching method passes to Factory.makeJP; swapping two would log calls under the wrong
         * signature.
         */
        fun initJoinPoints() {
            val factory = Factory(
                "FragmentRegistrationWizardResetPasswordBindingImpl.java",
                FragmentRegistrationWizardResetPasswordBindingImpl::class.java
            )
            // The signature strings give the declaring type, parameter types and names, and return
            // type that the join point for this method reports.
            setResetPasswordViewModelJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1", "setResetPasswordViewModel", "com.ralnotra.account.databinding.FragmentRegistrationWizardResetPasswordBindingImpl",
                    "com.ralnotra.account.aet.viewmodels.ResetPasswordViewModel", "ResetPasswordViewModel", "",
                    "void"
                ), 234
            )
            errorVerificationCodeChangeJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "2", "onChangeErrorVerificationCode",
                    "com.ralnotra.account.databinding.FragmentRegistrationWizardResetPasswordBindingImpl",
                    "com.ralnotra.account.databinding.RegistrationErrorViewBinding:int",
                    "ErrorVerificationCode:fieldId", "", "boolean"
                ), 268
            )
            setLifecycleOwnerJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1", "setLifecycleOwner",
                    "com.ralnotra.account.databinding.FragmentRegistrationWizardResetPasswordBindingImpl",
                    "androidx.lifecycle.LifecycleOwner", "lifecycleOwner", "", "void"
                ), 244
            )
            executeBindingsJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "4", "executeBindings",
                    "com.ralnotra.account.databinding.FragmentRegistrationWizardResetPasswordBindingImpl",
                    "", "", "", "void"
                ), 324
            )
            setVariableJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1", "setVariable",
                    "com.ralnotra.account.databinding.FragmentRegistrationWizardResetPasswordBindingImpl",
                    "int:java.lang.Object", "variableId:variable", "", "boolean"
                ), 223
            )
            // The signature lists the int and View parameters under the same names as the
            // override.
            clickJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "11", "_internalCallbackOnClick",
                    "com.ralnotra.account.databinding.FragmentRegistrationWizardResetPasswordBindingImpl",
                    "int:android.view.View",
                    "sourceId:callbackArg_0", "", "void"
                ), 440
            )
            verificationCodeChangeJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "2", "onChangeResetPasswordViewModelMVerificationCode",
                    "com.ralnotra.account.databinding.FragmentRegistrationWizardResetPasswordBindingImpl",
                    "androidx.lifecycle.MutableLiveData:int",
                    "ResetPasswordViewModelMVerificationCode:fieldId",
                    "", "boolean"
                ), 277
            )
            passwordChangeJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "2", "onChangeResetPasswordViewModelMPassword",
                    "com.ralnotra.account.databinding.FragmentRegistrationWizardResetPasswordBindingImpl",
                    "androidx.lifecycle.MutableLiveData:int", "ResetPasswordViewModelMPassword:fieldId",
                    "", "boolean"
                ), 286
            )
            buttonEnabledChangeJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "2", "onChangeResetPasswordViewModelMResetPasswordButtonEnabled",
                    "com.ralnotra.account.databinding.FragmentRegistrationWizardResetPasswordBindingImpl",
                    "androidx.lifecycle.LiveData:int", "ResetPasswordViewModelMResetPasswordButtonEnabled:fieldId",
                    "", "boolean"
                ), 304
            )
            hasPendingBindingsJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1", "hasPendingBindings",
                    "com.ralnotra.account.databinding.FragmentRegistrationWizardResetPasswordBindingImpl",
                    "", "", "", "boolean"
                ), 207
            )
            confirmPasswordChangeJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "2", "onChangeResetPasswordViewModelMConfirmPassword",
                    "com.ralnotra.account.databinding.FragmentRegistrationWizardResetPasswordBindingImpl",
                    "androidx.lifecycle.MutableLiveData:int", "ResetPasswordViewModelMConfirmPassword:fieldId",
                    "", "boolean"
                ), 295
            )
            errorConfirmPasswordChangeJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "2", "onChangeErrorConfirmPassword",
                    "com.ralnotra.account.databinding.FragmentRegistrationWizardResetPasswordBindingImpl",
                    "com.ralnotra.account.databinding.RegistrationErrorViewBinding:int", "ErrorConfirmPassword:fieldId",
                    "", "boolean"
                ), 313
            )
            invalidateAllJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1", "invalidateAll",
                    "com.ralnotra.account.databinding.FragmentRegistrationWizardResetPasswordBindingImpl",
                    "", "", "", "void"
                ), 197
            )
            // onFieldChange's signature lists three parameters, matching the three-element
            // argument array built for each call.
            fieldChangeJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1", "onFieldChange",
                    "com.ralnotra.account.databinding.FragmentRegistrationWizardResetPasswordBindingImpl",
                    "int:java.lang.Object:int", "localFieldId:object:fieldId",
                    "", "boolean"
                ), 251
            )
        }
    }
}
