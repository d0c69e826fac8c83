/*
 * Binds a registration password screen's views to a RegistrationViewModel through Android data
 * binding, and every entry point is timed for telemetry. The view model's three LiveData values
 * (subscribeChecked, password and passwordNextButtonEnabled) are observed under local field ids 0,
 * 1 and 2. A change to one of them sets a bit in mDirtyFlags and requests a rebind;
 * executeBindingsBody later reads those bits, refreshes only the views they affect, and clears
 * them. In the other direction, two inverse listeners copy the edit text and the checkbox state
 * back into the view model, and a click callback forwards sign-up. Each overridden method builds
 * an AspectJ join point from a static part set up in the companion's init, runs its body through a
 * WithTelemetry wrapper, and reports the execution to a GTManager when one is returned.
 */
package com.ralnotra.account.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ralnotra.account.BR
import com.ralnotra.account.R
import com.ralnotra.account.aet.viewmodels.RegistrationViewModel
import com.ralnotra.account.aop.AspectLogging
import com.ralnotra.account.generated.callback.OnClickListener
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.mcduikit.widget.McDEditText
import com.ralnotra.mcduikit.widget.McDTextInputLayoutExtended
import com.ralnotra.mcduikit.widget.McDTextView
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

/**
 * mDirtyFlags starts at -1, with every bit set, so the binding counts as pending until the
 * constructor's invalidateAll narrows it to 16. Every read and write of mDirtyFlags happens inside
 * synchronized on this object, because LiveData callbacks and the rebind pass run at separate
 * times. The class implements OnClickListener.Listener so that mCallback2 can route clicks back to
 * _internalCallbackOnClick.
 */
open class FragmentRegistrationWizardPasswordBindingImpl : FragmentRegistrationWizardPasswordBinding, OnClickListener.Listener {

    /**
     * Root view of the layout, taken from binding slot 0.
     */
    @JvmField
    val mboundView0: ScrollView

    /**
     * Installed on signUp only during a pass with bit 16 set. It calls back into
     * _internalCallbackOnClick with source id 1.
     */
    @JvmField
    val mCallback2: View.OnClickListener?

    @JvmField
    var mDirtyFlags: Long = -1

    // Two-way binding: pushes the edited password text back into the view model.
    @JvmField
    var passwordInverseBindingListener: InverseBindingListener = object : InverseBindingListener {
        // Fires on each text change of mcdPasswordId once the watcher is installed.
        // updateViewModelPasswordWithTelemetry writes the current text into the view model's
        // password LiveData and then records the call.
        override fun onChange() {
            val point = Factory.makeJP(onChangeJoinPoint, this, this)
            updateViewModelPasswordWithTelemetry(this@FragmentRegistrationWizardPasswordBindingImpl, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
        }
    }

    // Two-way binding: pushes the checkbox state back into the view model.
    @JvmField
    var subscribeInverseBindingListener: InverseBindingListener = object : InverseBindingListener {
        // Fires when the checked state of showPasswordCheckBox changes.
        // updateViewModelSubscribedWithTelemetry stores that state in subscribeChecked and records
        // the call.
        override fun onChange() {
            val point = Factory.makeJP(onChangeSubscribedJoinPoint, this, this)
            updateViewModelSubscribedWithTelemetry(this@FragmentRegistrationWizardPasswordBindingImpl, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
        }
    }

    /**
     * Resolves 11 views from the inflated root. sViewsWithIds supplies slots 4 to 10 by resource
     * id, mapBindings fills the remaining slots, and slot 0 holds the root. The resulting array is
     * handed to the second constructor.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(
            bindingComponent,
            root,
            11,
            sIncludes,
            sViewsWithIds
        )
    )

    /**
     * The 3 passed to the superclass is the number of observed field slots, matching ids 0, 1 and
     * 2 used by updateLiveDataRegistration and onFieldChangeBody. The other arguments are binding
     * slots cast to the view types the superclass takes, so their slot numbers must stay in step
     * with the layout and sViewsWithIds.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(
        bindingComponent,
        root,
        3,
        bindings[10] as TextView?,
        bindings[1] as McDEditText?,
        bindings[7] as McDTextInputLayoutExtended?,
        bindings[6] as LinearLayout?,
        bindings[9] as LinearLayout?,
        bindings[8] as TextView?,
        bindings[5] as TextView?,
        bindings[3] as McDTextView?,
        bindings[2] as AppCompatCheckBox?,
        bindings[4] as TextView?
    ) {
        this.mboundView0 = bindings[0] as ScrollView
        // Clears the tags that mapBindings used to locate these views, now that direct references
        // are held.
        this.mboundView0.setTag(null)
        this.mcdPasswordId.setTag(null)
        this.signUp.setTag(null)
        this.showPasswordCheckBox.setTag(null)
        // Associates this binding with the root view so it can be looked up from that view later.
        setRootTag(root)

        // Source id 1 is passed back as sourceId, but invokeViewModelSignUp acts the same for any
        // id.
        mCallback2 = com.ralnotra.account.generated.callback.OnClickListener(this, 1)
        // Marks the whole layout dirty and schedules the first executeBindings pass, so the views
        // are filled and the listeners installed before the screen is used.
        invalidateAll()
    }

    /**
     * The work is in invalidateAllBody; the wrapper then records the execution.
     */
    override fun invalidateAll() {
        val point = Factory.makeJP(invalidateAllJoinPoint, this, this)
        invalidateAllWithTelemetry(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * True while any dirty bit is set. The wrapper returns a boxed Boolean and
     * Conversions.booleanValue unboxes it, so the body's result passes through unchanged.
     */
    override fun hasPendingBindings(): Boolean {
        val point = Factory.makeJP(hasPendingBindingsJoinPoint, this, this)
        return Conversions.booleanValue(hasPendingBindingsWithTelemetry(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    /**
     * Returns true only for BR.registrationViewModel, which tells the caller whether this layout
     * accepted the variable.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val point = Factory.makeJP(setVariableJoinPoint, this, this, Conversions.intObject(variableId), variable)
        return Conversions.booleanValue(setVariableWithTelemetry(this, variableId, variable, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    /**
     * Stores the model, sets dirty bit 8 and requests a rebind; see setRegistrationViewModelBody.
     */
    override fun setRegistrationViewModel(registrationViewModel: RegistrationViewModel?) {
        val point = Factory.makeJP(setRegistrationViewModelJoinPoint, this, this, registrationViewModel)
        setRegistrationViewModelWithTelemetry(this, registrationViewModel, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * The binding base class calls this when an observed LiveData registered under localFieldId
     * changes. A true result makes the base class request a rebind.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        val point = Factory.makeJP(onFieldChangeJoinPoint, this, this, arrayOf<Any?>(Conversions.intObject(localFieldId), `object`, Conversions.intObject(fieldId)))
        return Conversions.booleanValue(onFieldChangeWithTelemetry(this, localFieldId, `object`, fieldId, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    /**
     * Target of mCallback2. It forwards the click to the view model's onSignUpClicked and records
     * the call.
     */
    final override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View) {
        val point = Factory.makeJP(_internalCallbackOnClickJoinPoint, this, this, Conversions.intObject(sourceId), callbackArg_0)
        invokeViewModelSignUpWithTelemetry(this, sourceId, callbackArg_0, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Observer hook for slot 1. It sets dirty bit 2 only when fieldId is BR._all and returns
     * whether it did.
     */
    fun onChangeRegistrationViewModelMPassword(data: MutableLiveData<String>?, fieldId: Int): Boolean {
        val point = Factory.makeJP(onChangeRegistrationViewModelMPasswordJoinPoint, this, this, data, Conversions.intObject(fieldId))
        return Conversions.booleanValue(updatePasswordFlagWithTelemetry(this, data, fieldId, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    /**
     * Observer hook for slot 2. It sets dirty bit 4 only when fieldId is BR._all.
     */
    fun onChangeRegistrationViewModelMPasswordNextButtonEnabled(data: LiveData<Boolean>?, fieldId: Int): Boolean {
        val point = Factory.makeJP(onChangeRegistrationViewModelMPasswordNextButtonEnabledJoinPoint, this, this, data, Conversions.intObject(fieldId))
        return Conversions.booleanValue(updateNextButtonEnabledFlagWithTelemetry(this, data, fieldId, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    /**
     * Observer hook for slot 0. It sets dirty bit 1 only when fieldId is BR._all.
     */
    fun onChangeRegistrationViewModelMSubscribeChecked(data: MutableLiveData<Boolean>?, fieldId: Int): Boolean {
        val point = Factory.makeJP(onChangeRegistrationViewModelMSubscribeCheckedJoinPoint, this, this, data, Conversions.intObject(fieldId))
        return Conversions.booleanValue(updateSubscribeCheckedFlagWithTelemetry(this, data, fieldId, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    /**
     * Applies the pending dirty bits to the views; the work is in executeBindingsBody.
     */
    public override fun executeBindings() {
        val point = Factory.makeJP(executeBindingsJoinPoint, this, this)
        executeBindingsWithTelemetry(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Companion functions cannot call super, so this private member lets
     * setRegistrationViewModelBody reach the base class's requestRebind.
     */
    private fun superRequestRebind() {
        super.requestRebind()
    }

    companion object {

        /**
         * This layout has no included layouts, so mapBindings receives null here.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        /**
         * Map from resource id to binding slot, for views found by id rather than by binding tag.
         * It is filled in the init block below.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray
        /**
         * Static join point parts, one for each wrapped method. initJoinPoints assigns them while
         * the companion initializes, and each wrapper passes its part to Factory.makeJP.
         */
        @JvmField
        var invalidateAllJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var hasPendingBindingsJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var setVariableJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var setRegistrationViewModelJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var onFieldChangeJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var onChangeRegistrationViewModelMSubscribeCheckedJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var onChangeRegistrationViewModelMPasswordJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var onChangeRegistrationViewModelMPasswordNextButtonEnabledJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var executeBindingsJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var _internalCallbackOnClickJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var onChangeJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var onChangeSubscribedJoinPoint: JoinPoint.StaticPart? = null

        /**
         * Ignores the source id and the view. With no view model bound, the click does nothing.
         */
        @JvmStatic
        fun invokeViewModelSignUp(obj: FragmentRegistrationWizardPasswordBindingImpl, i: Int, view: View, proceedingJoinPoint: JoinPoint) {
            val registrationViewModel = obj.registrationViewModel
            registrationViewModel?.onSignUpClicked()
        }

        /**
         * Reads the checked state of the view held in showPasswordCheckBox and stores it in
         * subscribeChecked. A null view model or a null LiveData makes this a no-op.
         */
        @JvmStatic
        fun updateViewModelSubscribed(obj: FragmentRegistrationWizardPasswordBindingImpl, proceedingJoinPoint: JoinPoint) {
            val checked = obj.showPasswordCheckBox.isChecked
            val registrationViewModel: RegistrationViewModel? = obj.registrationViewModel
            registrationViewModel?.mSubscribeChecked?.value = checked
        }

        /**
         * Runs the plain update first, then records it with a null result if the telemetry manager
         * returns a GTManager. With no GTManager, only the update happens. The function always
         * returns null.
         */
        @JvmStatic
        fun updateViewModelSubscribedWithTelemetry(obj: FragmentRegistrationWizardPasswordBindingImpl, proceedingJoinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint2: ProceedingJoinPoint): Any? {
            updateViewModelSubscribed(obj, proceedingJoinPoint2)
            val gm: GTManager? = McDTelemetryManager.instance.getGtManager()
            gm?.recordMethodExecution(proceedingJoinPoint2, 0, 0, null)
            return null
        }

        /**
         * The dirty flags are taken and zeroed in one locked step. A LiveData change that arrives
         * during the pass therefore sets a fresh bit for a later pass instead of being wiped. The
         * values are read first and the views written afterwards, each guarded by its own mask.
         */
        @JvmStatic
        fun executeBindingsBody(obj: FragmentRegistrationWizardPasswordBindingImpl, proceedingJoinPoint: JoinPoint) {
            var isPasswordNextButtonEnabled = false
            var booleanToSafeInt = false
            var string: String? = null
            // Flag bits: 1 subscribe checked, 2 password, 4 next button enabled, 8 view model, 16 initial binding
            val dirtyFlags: Long = synchronized(obj) { obj.mDirtyFlags.also { obj.mDirtyFlags = 0 } }
            // The model is read after the flags are cleared. If a new model is set while this pass
            // runs, it also sets bit 8 again and gets another pass.
            val registrationViewModel: RegistrationViewModel? = obj.registrationViewModel
            // 31 covers all five bits. With nothing dirty, no LiveData is re-registered or read.
            if (dirtyFlags and 31 != 0L) {
                // 25 is 16+8+1, so the subscribe value is re-read on a full pass, on a model
                // change, or when its own LiveData fires. For example, if only the password
                // changed, the flags are 2; 2 and 25 gives 0, so this block is skipped while the
                // 26 block runs.
                if (dirtyFlags and 25 != 0L) {
                    val subscribeChecked: MutableLiveData<Boolean>? = registrationViewModel?.mSubscribeChecked
                    // Re-points the slot 0 observer at the current model's LiveData, replacing the
                    // one from any earlier model. With a null model, nothing is observed in that
                    // slot.
                    obj.updateLiveDataRegistration(0, subscribeChecked)
                    // safeUnbox turns a null value, from a missing model or an unset LiveData,
                    // into false.
                    booleanToSafeInt = ViewDataBinding.safeUnbox(subscribeChecked?.value)
                }
                if (dirtyFlags and 26 != 0L) {
                    val password: MutableLiveData<String>? = registrationViewModel?.mPassword
                    obj.updateLiveDataRegistration(1, password)
                    string = password?.value
                }
                // 28 is 16+8+4 and covers the next-button state.
                if (dirtyFlags and 28 != 0L) {
                    val passwordNextButtonEnabled: LiveData<Boolean>? = registrationViewModel?.passwordNextButtonEnabled
                    obj.updateLiveDataRegistration(2, passwordNextButtonEnabled)
                    isPasswordNextButtonEnabled = ViewDataBinding.safeUnbox(passwordNextButtonEnabled?.value)
                }
            }
            // This runs before the text watcher is installed below. On the first pass, pushing the
            // initial text therefore does not fire passwordInverseBindingListener. A null string,
            // for example when there is no model, goes to the adapter as is.
            if (dirtyFlags and 26 != 0L) {
                TextViewBindingAdapter.setText(obj.mcdPasswordId, string)
            }
            // Listeners are installed only when bit 16 is set, and only invalidateAll sets that
            // bit. A model change alone does not add them again.
            if (dirtyFlags and 16 != 0L) {
                TextViewBindingAdapter.setTextWatcher(obj.mcdPasswordId, null as TextViewBindingAdapter.BeforeTextChanged?, null as TextViewBindingAdapter.OnTextChanged?, null as TextViewBindingAdapter.AfterTextChanged?, obj.passwordInverseBindingListener)
                obj.signUp.setOnClickListener(obj.mCallback2)
                val compoundButton = obj.showPasswordCheckBox
                CompoundButtonBindingAdapter.setListeners(compoundButton, null, obj.subscribeInverseBindingListener)
            }
            // Without a model or a value, the flag stays false and signUp is disabled.
            if (dirtyFlags and 28 != 0L) {
                obj.signUp.isEnabled = isPasswordNextButtonEnabled
            }
            // Flags 1, 8 or 16 each push the read subscribe value into the checkbox.
            if (dirtyFlags and 25 != 0L) {
                CompoundButtonBindingAdapter.setChecked(obj.showPasswordCheckBox, booleanToSafeInt)
            }
        }

        /**
         * Copies the edit text's current string into the password LiveData. With no model or no
         * password LiveData, nothing is stored.
         */
        @JvmStatic
        fun updateViewModelPassword(obj: FragmentRegistrationWizardPasswordBindingImpl, proceedingJoinPoint: JoinPoint) {
            val text = TextViewBindingAdapter.getTextString(obj.mcdPasswordId)
            val registrationViewModel: RegistrationViewModel? = obj.registrationViewModel
            registrationViewModel?.mPassword?.value = text
        }

        /**
         * Only BR._all, the id reported for LiveData changes, marks the password dirty. Any other
         * id returns false, so no rebind is requested. The OR keeps any other pending bits.
         */
        @JvmStatic
        fun updatePasswordFlag(
            obj: FragmentRegistrationWizardPasswordBindingImpl,
            mutableLiveData: MutableLiveData<String>?,
            i: Int,
            proceedingJoinPoint: JoinPoint
        ): Boolean {
            return if (i == BR._all) {
                synchronized(obj) {
                    obj.mDirtyFlags = obj.mDirtyFlags or 2
                }
                true
            } else {
                false
            }
        }

        /**
         * Same rule as updatePasswordFlag, but it sets bit 4 for the next-button LiveData.
         */
        @JvmStatic
        fun updateNextButtonEnabledFlag(
            obj: FragmentRegistrationWizardPasswordBindingImpl,
            liveData: LiveData<Boolean>?,
            i: Int,
            proceedingJoinPoint: JoinPoint
        ): Boolean {
            return if (i == BR._all) {
                synchronized(obj) {
                    obj.mDirtyFlags = obj.mDirtyFlags or 4
                }
                true
            } else {
                false
            }
        }

        /**
         * Same rule, but it sets bit 1 for subscribeChecked.
         */
        @JvmStatic
        fun updateSubscribeCheckedFlag(
            obj: FragmentRegistrationWizardPasswordBindingImpl,
            mutableLiveData: MutableLiveData<Boolean>?,
            i: Int,
            proceedingJoinPoint: JoinPoint
        ): Boolean {
            return if (i == BR._all) {
                synchronized(obj) {
                    obj.mDirtyFlags = obj.mDirtyFlags or 1
                }
                true
            } else {
                false
            }
        }

        /**
         * Kotlin runs companion property initializers and init blocks in source order. This block
         * must stay after the join point fields' null initializers, or those initializers would
         * reset the parts it assigns.
         */
        init {
            initJoinPoints()
            sViewsWithIds = SparseIntArray()
            // Slots 4 to 10 follow these seven ids in this order, and the second constructor reads
            // the slots by the same numbers.
            sViewsWithIds.put(R.id.title_text, 4)
            sViewsWithIds.put(R.id.secondary_text, 5)
            sViewsWithIds.put(R.id.password_layout, 6)
            sViewsWithIds.put(R.id.passwordInputLayout, 7)
            sViewsWithIds.put(R.id.rule_header, 8)
            sViewsWithIds.put(R.id.rule_error_layout, 9)
            sViewsWithIds.put(R.id.disclaimer_text, 10)
        }

        /**
         * Builds one static part per wrapped method, each describing that method's name, owning
         * class, parameter types and names, and return type for the recorded join points. The two
         * onChange parts name the first and second anonymous inverse listener classes of this
         * binding.
         */
        fun initJoinPoints() {
            val factory = Factory("FragmentRegistrationWizardPasswordBindingImpl.java", FragmentRegistrationWizardPasswordBindingImpl::class.java)
            invalidateAllJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "invalidateAll", "com.ralnotra.account.databinding.FragmentRegistrationWizardPasswordBindingImpl", "", "", "", "void"), 138)
            hasPendingBindingsJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hasPendingBindings", "com.ralnotra.account.databinding.FragmentRegistrationWizardPasswordBindingImpl", "", "", "", "boolean"), 146)
            setVariableJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setVariable", "com.ralnotra.account.databinding.FragmentRegistrationWizardPasswordBindingImpl", "int:java.lang.Object", "variableId:variable", "", "boolean"), 156)
            setRegistrationViewModelJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setRegistrationViewModel", "com.ralnotra.account.databinding.FragmentRegistrationWizardPasswordBindingImpl", "com.ralnotra.account.aet.viewmodels.RegistrationViewModel", "RegistrationViewModel", "", "void"), 167)
            onFieldChangeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onFieldChange", "com.ralnotra.account.databinding.FragmentRegistrationWizardPasswordBindingImpl", "int:java.lang.Object:int", "localFieldId:object:fieldId", "", "boolean"), 177)
            onChangeRegistrationViewModelMSubscribeCheckedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "onChangeRegistrationViewModelMSubscribeChecked", "com.ralnotra.account.databinding.FragmentRegistrationWizardPasswordBindingImpl", "androidx.lifecycle.MutableLiveData:int", "RegistrationViewModelMSubscribeChecked:fieldId", "", "boolean"), 188)
            onChangeRegistrationViewModelMPasswordJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "onChangeRegistrationViewModelMPassword", "com.ralnotra.account.databinding.FragmentRegistrationWizardPasswordBindingImpl", "androidx.lifecycle.MutableLiveData:int", "RegistrationViewModelMPassword:fieldId", "", "boolean"), 197)
            onChangeRegistrationViewModelMPasswordNextButtonEnabledJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "onChangeRegistrationViewModelMPasswordNextButtonEnabled", "com.ralnotra.account.databinding.FragmentRegistrationWizardPasswordBindingImpl", "androidx.lifecycle.LiveData:int", "RegistrationViewModelMPasswordNextButtonEnabled:fieldId", "", "boolean"), 206)
            executeBindingsJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "executeBindings", "com.ralnotra.account.databinding.FragmentRegistrationWizardPasswordBindingImpl", "", "", "", "void"), 217)
            _internalCallbackOnClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("11", "_internalCallbackOnClick", "com.ralnotra.account.databinding.FragmentRegistrationWizardPasswordBindingImpl", "int:android.view.View", "sourceId:callbackArg_0", "", "void"), 315)
            onChangeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onChange", "com.ralnotra.account.databinding.FragmentRegistrationWizardPasswordBindingImpl\$1", "", "", "", "void"), 39)
            onChangeSubscribedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onChange", "com.ralnotra.account.databinding.FragmentRegistrationWizardPasswordBindingImpl\$2", "", "", "", "void"), 76)
        }

        /**
         * Sign-up runs before the telemetry step, so a click is handled even when no GTManager is
         * available.
         */
        @JvmStatic
        fun invokeViewModelSignUpWithTelemetry(obj: FragmentRegistrationWizardPasswordBindingImpl, i: Int, view: View, proceedingJoinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint2: ProceedingJoinPoint): Any? {
            invokeViewModelSignUp(obj, i, view, proceedingJoinPoint2)
            val gm: GTManager? = McDTelemetryManager.instance.getGtManager()
            var gTManager: GTManager? = null
            if (gm != null) {
                gTManager = gm
            }
            gTManager?.recordMethodExecution(proceedingJoinPoint2, 0, 0, null)
            return null
        }

        /**
         * Boxes the flag result once, then both records and returns that same object, which
         * onChangeRegistrationViewModelMPassword unboxes.
         */
        @JvmStatic
        fun updatePasswordFlagWithTelemetry(obj: FragmentRegistrationWizardPasswordBindingImpl, mutableLiveData: MutableLiveData<String>?, i: Int, proceedingJoinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint2: ProceedingJoinPoint): Any? {
            val result = Conversions.booleanObject(updatePasswordFlag(obj, mutableLiveData, i, proceedingJoinPoint2))
            val gm: GTManager? = McDTelemetryManager.instance.getGtManager()
            gm?.recordMethodExecution(proceedingJoinPoint2, 0, 0, result)
            return result
        }

        /**
         * Writes the password first, then records the call with a null result.
         */
        @JvmStatic
        fun updateViewModelPasswordWithTelemetry(obj: FragmentRegistrationWizardPasswordBindingImpl, proceedingJoinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint2: ProceedingJoinPoint): Any? {
            updateViewModelPassword(obj, proceedingJoinPoint2)
            val gm: GTManager? = McDTelemetryManager.instance.getGtManager()
            var gTManager: GTManager? = null
            if (gm != null) {
                gTManager = gm
            }
            gTManager?.recordMethodExecution(proceedingJoinPoint2, 0, 0, null)
            return null
        }

        /**
         * Like updatePasswordFlagWithTelemetry, but for the next-button flag.
         */
        @JvmStatic
        fun updateNextButtonEnabledFlagWithTelemetry(obj: FragmentRegistrationWizardPasswordBindingImpl, liveData: LiveData<Boolean>?, i: Int, proceedingJoinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint2: ProceedingJoinPoint): Any? {
            val result = Conversions.booleanObject(updateNextButtonEnabledFlag(obj, liveData, i, proceedingJoinPoint2))
            val gm: GTManager? = McDTelemetryManager.instance.getGtManager()
            gm?.recordMethodExecution(proceedingJoinPoint2, 0, 0, result)
            return result
        }

        /**
         * Assigns 16 rather than OR-ing it in. Every mask in executeBindingsBody includes 16, so
         * the next pass refreshes everything and no earlier bit is lost. requestRebind is called
         * outside the lock.
         */
        @JvmStatic
        fun invalidateAllBody(obj: FragmentRegistrationWizardPasswordBindingImpl, proceedingJoinPoint: JoinPoint) {
            synchronized(obj) {
                obj.mDirtyFlags = 16
            }
            obj.requestRebind()
        }

        /**
         * Records the call after the flags are reset and the rebind is requested.
         */
        @JvmStatic
        fun invalidateAllWithTelemetry(obj: FragmentRegistrationWizardPasswordBindingImpl, proceedingJoinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint2: ProceedingJoinPoint): Any? {
            invalidateAllBody(obj, proceedingJoinPoint2)
            val gm: GTManager? = McDTelemetryManager.instance.getGtManager()
            var gTManager: GTManager? = null
            if (gm != null) {
                gTManager = gm
            }
            gTManager?.recordMethodExecution(proceedingJoinPoint2, 0, 0, null)
            return null
        }

        /**
         * Boxes the subscribe flag result, records it, and returns it.
         */
        @JvmStatic
        fun updateSubscribeCheckedFlagWithTelemetry(obj: FragmentRegistrationWizardPasswordBindingImpl, mutableLiveData: MutableLiveData<Boolean>?, i: Int, proceedingJoinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint2: ProceedingJoinPoint): Any? {
            val result = Conversions.booleanObject(updateSubscribeCheckedFlag(obj, mutableLiveData, i, proceedingJoinPoint2))
            val gm: GTManager? = McDTelemetryManager.instance.getGtManager()
            gm?.recordMethodExecution(proceedingJoinPoint2, 0, 0, result)
            return result
        }

        /**
         * Dispatches by the slot ids given to updateLiveDataRegistration in executeBindingsBody: 0
         * for subscribe, 1 for password, 2 for the next button. Unknown ids return false.
         */
        @JvmStatic
        fun onFieldChangeBody(obj: FragmentRegistrationWizardPasswordBindingImpl, i: Int, obj2: Any?, i2: Int, proceedingJoinPoint: JoinPoint): Boolean {
            return when (i) {
                0 -> obj.onChangeRegistrationViewModelMSubscribeChecked(obj2 as MutableLiveData<Boolean>?, i2)
                1 -> obj.onChangeRegistrationViewModelMPassword(obj2 as MutableLiveData<String>?, i2)
                2 -> obj.onChangeRegistrationViewModelMPasswordNextButtonEnabled(obj2 as LiveData<Boolean>?, i2)
                else -> false
            }
        }

        /**
         * Reads the flags under the same lock the writers use.
         */
        @JvmStatic
        fun hasPendingBindingsBody(obj: FragmentRegistrationWizardPasswordBindingImpl, proceedingJoinPoint: JoinPoint): Boolean {
            var z: Boolean
            synchronized(obj) {
                z = obj.mDirtyFlags != 0L
            }
            return z
        }

        /**
         * Boxes the pending state, records it, and returns that same object for unboxing.
         */
        @JvmStatic
        fun hasPendingBindingsWithTelemetry(obj: FragmentRegistrationWizardPasswordBindingImpl, proceedingJoinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint2: ProceedingJoinPoint): Any? {
            val result = Conversions.booleanObject(hasPendingBindingsBody(obj, proceedingJoinPoint2))
            val gm: GTManager? = McDTelemetryManager.instance.getGtManager()
            gm?.recordMethodExecution(proceedingJoinPoint2, 0, 0, result)
            return result
        }

        /**
         * Records with a null result, since the setter returns nothing.
         */
        @JvmStatic
        fun setRegistrationViewModelWithTelemetry(obj: FragmentRegistrationWizardPasswordBindingImpl, registrationViewModel: RegistrationViewModel?, proceedingJoinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint2: ProceedingJoinPoint): Any? {
            setRegistrationViewModelBody(obj, registrationViewModel, proceedingJoinPoint2)
            val telemetryManager: GTManager? = McDTelemetryManager.instance.getGtManager()
            var gTManager: GTManager? = null
            if (telemetryManager != null) {
                gTManager = telemetryManager
            }
            gTManager?.recordMethodExecution(proceedingJoinPoint2, 0, 0, null)
            return null
        }

        /**
         * Records the pass only after all views have been updated.
         */
        @JvmStatic
        fun executeBindingsWithTelemetry(obj: FragmentRegistrationWizardPasswordBindingImpl, proceedingJoinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint2: ProceedingJoinPoint): Any? {
            executeBindingsBody(obj, proceedingJoinPoint2)
            val gm: GTManager? = McDTelemetryManager.instance.getGtManager()
            var gTManager: GTManager? = null
            if (gm != null) {
                gTManager = gm
            }
            gTManager?.recordMethodExecution(proceedingJoinPoint2, 0, 0, null)
            return null
        }

        /**
         * The recorded result is the same boxed Boolean that onFieldChange unboxes.
         */
        @JvmStatic
        fun onFieldChangeWithTelemetry(obj: FragmentRegistrationWizardPasswordBindingImpl, i: Int, obj2: Any?, i2: Int, proceedingJoinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint2: ProceedingJoinPoint): Any? {
            val result = Conversions.booleanObject(onFieldChangeBody(obj, i, obj2, i2, proceedingJoinPoint2))
            val gm: GTManager? = McDTelemetryManager.instance.getGtManager()
            gm?.recordMethodExecution(proceedingJoinPoint2, 0, 0, result)
            return result
        }

        /**
         * Any variable id other than BR.registrationViewModel is rejected without changing state.
         * The cast accepts null, which clears the model, and the next pass then reads nothing from
         * it.
         */
        @JvmStatic
        fun setVariableBody(obj: FragmentRegistrationWizardPasswordBindingImpl, i: Int, obj2: Any?, proceedingJoinPoint: JoinPoint): Boolean {
            return if (BR.registrationViewModel == i) {
                obj.setRegistrationViewModel(obj2 as RegistrationViewModel?)
                true
            } else {
                false
            }
        }

        /**
         * Boxes the accepted flag, records it, and returns it.
         */
        @JvmStatic
        fun setVariableWithTelemetry(obj: FragmentRegistrationWizardPasswordBindingImpl, i: Int, obj2: Any?, proceedingJoinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint2: ProceedingJoinPoint): Any? {
            val result = Conversions.booleanObject(setVariableBody(obj, i, obj2, proceedingJoinPoint2))
            val gm: GTManager? = McDTelemetryManager.instance.getGtManager()
            gm?.recordMethodExecution(proceedingJoinPoint2, 0, 0, result)
            return result
        }

        /**
         * The field is written before the flag, so the pass requested here reads the new model.
         */
        @JvmStatic
        fun setRegistrationViewModelBody(obj: FragmentRegistrationWizardPasswordBindingImpl, registrationViewModel: RegistrationViewModel?, proceedingJoinPoint: JoinPoint) {
            obj.registrationViewModel = registrationViewModel
            // The OR keeps bits that are already pending.
            synchronized(obj) { obj.mDirtyFlags = obj.mDirtyFlags or 8 }
            obj.notifyPropertyChanged(BR.registrationViewModel)
            // Schedules executeBindings, which sees bit 8 and re-reads and re-registers all three
            // LiveData values.
            obj.superRequestRebind()
        }
    }
}
