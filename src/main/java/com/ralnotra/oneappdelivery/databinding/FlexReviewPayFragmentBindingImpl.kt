/*
 * Binds the review-and-pay screen's layout to four variables (a click handler, a delivery-option
 * listener, a tip-pickup listener and a ReviewAndPayVM) and to five included sub-bindings, using
 * the Android data binding library. Each setter stores its value, ORs a bit into dirtyFlags and
 * requests a rebind. executeBindings later takes a snapshot of those bits, clears them, and pushes
 * only the changed values into the views and includes. Every public entry point first builds an
 * AspectJ JoinPoint from a static part prepared in a companion init, then calls a wrap helper that
 * does the work and passes the join point and result to the telemetry manager's gtManager, when
 * present. Clicks arrive through numbered OnClickListener objects and are routed by that number in
 * handleClick.
 */
package com.ralnotra.oneappdelivery.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Space

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter

import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.mcduikit.widget.McDEditText
import com.ralnotra.mcduikit.widget.McDScrollView
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.oneappdelivery.BR
import com.ralnotra.oneappdelivery.R
import com.ralnotra.oneappdelivery.aop.AspectLogging
import com.ralnotra.oneappdelivery.fragment.FlexReviewAndPayFragment
import com.ralnotra.oneappdelivery.generated.callback.OnClickListener
import com.ralnotra.oneappdelivery.interfaces.DeliveryOptionListener
import com.ralnotra.oneappdelivery.interfaces.DeliveryTipPickupListener
import com.ralnotra.oneappdelivery.viewmodel.ReviewAndPayVM

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

/**
 * The default os array comes from mapBindings, which walks a 56-slot layout using sIncludes and
 * sViewsWithIds. Each index cast here must match the slot given in the companion tables: 15–19 are
 * the included bindings, and 14 and 20–55 are the id-mapped views. The 5 passed to the superclass
 * matches the five local field ids 0–4 that dispatchFieldChange handles.
 */
open class FlexReviewPayFragmentBindingImpl @JvmOverloads constructor(component: DataBindingComponent?, view: View, os: Array<Any?> = ViewDataBinding.mapBindings(component, view, 56, sIncludes, sViewsWithIds)) : FlexReviewPayFragmentBinding(component, view, 5, os[38] as McDTextView?, os[28] as LinearLayout?, os[29] as McDTextView?, os[6] as McDTextView?, os[7] as McDTextView?, os[31] as McDTextView?, os[36] as ImageView?, os[26] as LinearLayout?, os[1] as ConstraintLayout?, os[11] as McDTextView?, os[17] as FlexDeliveryAddressLayoutBinding?, os[16] as FlexDeliveryInstructionsBinding?, os[15] as FlexDeliveryOptionsBinding?, os[18] as DeliveryTipLayoutBinding?, os[22] as LinearLayout?, os[42] as ImageView?, os[35] as Space?, os[45] as Guideline?, os[39] as Guideline?, os[46] as Guideline?, os[40] as Guideline?, os[44] as Guideline?, os[37] as ImageView?, os[20] as McDScrollView?, os[32] as Space?, os[14] as View?, os[19] as OrderSummaryFlexLayoutBinding?, os[8] as ConstraintLayout?, os[12] as AppCompatImageView?, os[9] as RelativeLayout?, os[5] as McDTextView?, os[4] as McDTextView?, os[21] as ImageView?, os[52] as McDTextView?, os[51] as McDTextView?, os[54] as McDTextView?, os[23] as McDTextView?, os[49] as McDTextView?, os[48] as McDTextView?, os[2] as McDTextView?, os[47] as McDTextView?, os[55] as McDTextView?, os[50] as McDTextView?, os[10] as McDEditText?, os[13] as McDTextView?, os[3] as McDTextView?, os[53] as McDTextView?, os[34] as Space?, os[33] as Space?, os[25] as Space?, os[30] as LinearLayout?, os[43] as McDTextView?, os[41] as ConstraintLayout?, os[27] as View?, os[24] as View?), OnClickListener.Listener {
    // Reused across rebinds: bindViews creates it on the first pass that has a non-null view
    // model, and afterwards only rebinds its view model.
    @JvmField
    var textChangedListener: OnTextChangedImpl? = null

    // Bitmask of pending work. Bits 1, 2, 4, 8 and 0x10 mark the order-summary, address, options,
    // tip and instructions includes as changed. Bits 0x20, 0x40, 0x80 and 0x100 mark the tip
    // listener, callbacks, option listener and view model. 0x200 (512) asks for a full rebind. The
    // -1 start value is replaced by 512 when init calls invalidateAll. Every read-modify-write is
    // done while holding the binding's own monitor.
    @JvmField
    var dirtyFlags: Long = -1L

    // Slot 0 of the mapped array is not passed to the superclass, so it is kept here and its tag
    // is cleared in init.
    @JvmField
    val rootLayout: RelativeLayout

    // Each click listener carries a fixed number that comes back as sourceId in onClick, where
    // handleClick maps it to a handler method. The listeners are built once in init and attached
    // to views only when bindViews sees the 0x200 bit.
    @JvmField
    val californiaNoticeClickListener: View.OnClickListener?

    @JvmField
    val telephoneClickListener: View.OnClickListener?

    @JvmField
    val countryCodeClickListener: View.OnClickListener?

    @JvmField
    val privacyLinkClickListener: View.OnClickListener?

    @JvmField
    val learnMoreClickListener: View.OnClickListener?

    @JvmField
    val phoneFieldClickListener: View.OnClickListener?

    @JvmField
    val privacyPolicyClickListener: View.OnClickListener?

    @JvmField
    val placeOrderClickListener: View.OnClickListener?

    @JvmField
    val allergenBookletClickListener: View.OnClickListener?

    @JvmField
    val ccpaPrivacyStatementClickListener: View.OnClickListener?

    @JvmField
    val allergenNoticeClickListener: View.OnClickListener?

    init {
        // Tags on the bound views are cleared once their references are held in the superclass
        // fields.
        allergenBookletLinkText.setTag(null)
        allergenNoticeLinkText.setTag(null)
        reviewAndPayConstraintLayout.setTag(null)
        countryCode.setTag(null)
        // Each included binding is registered with this binding as its container.
        setContainedBinding(reviewAndPayDeliveryAddressBinding)
        setContainedBinding(reviewAndPayDeliveryInstructionsBinding)
        setContainedBinding(reviewAndPayDeliveryOptionsBinding)
        setContainedBinding(reviewAndPayDeliveryTipBinding)
        // The root view must be a RelativeLayout, or this cast throws during construction.
        rootLayout = os[0] as RelativeLayout
        rootLayout.setTag(null)
        setContainedBinding(reviewAndPayOrderSummaryBinding)
        reviewAndPayConstraintLayoutTwo.setTag(null)
        reviewAndPayIconView.setTag(null)
        reviewAndPayRelativeLayout.setTag(null)
        reviewAndPayCCPACaliforniaPrivacyNoticeLink.setTag(null)
        reviewAndPayCCPAPrivacyStatementLink.setTag(null)
        reviewAndPayLearnMoreLink.setTag(null)
        reviewAndPayPhoneNumberTextField.setTag(null)
        reviewAndPayPlaceOrderButton.setTag(null)
        reviewAndPayPrivacyPolicyLink.setTag(null)
        // Attaches this binding to the root view, so the library can find the binding from that
        // view.
        setRootTag(view)
        // Ids 1–11 are the sourceId values handleClick switches on. Field names do not always
        // match the handler method: id 1 (telephoneClickListener) calls onLayoutClick, id 8
        // (privacyLinkClickListener) calls selectPaymentCard, and id 10 (phoneFieldClickListener)
        // calls onCrossClick.
        californiaNoticeClickListener = OnClickListener(this, 5)
        telephoneClickListener = OnClickListener(this, 1)
        countryCodeClickListener = OnClickListener(this, 9)
        privacyLinkClickListener = OnClickListener(this, 8)
        learnMoreClickListener = OnClickListener(this, 2)
        phoneFieldClickListener = OnClickListener(this, 10)
        privacyPolicyClickListener = OnClickListener(this, 3)
        placeOrderClickListener = OnClickListener(this, 11)
        allergenBookletClickListener = OnClickListener(this, 6)
        ccpaPrivacyStatementClickListener = OnClickListener(this, 4)
        allergenNoticeClickListener = OnClickListener(this, 7)
        // Must run after the listeners exist. It sets dirtyFlags to 512, so the first
        // executeBindings attaches every click listener and pushes every variable to the includes.
        invalidateAll()
    }

    // The library calls this when an observed include reports a change. The ints are boxed into
    // the join point's argument array, and the Boolean returned by wrapFieldChange is unboxed
    // here. True means the change was handled and a rebind should follow.
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        val point = Factory.makeJP(onFieldChangeStaticPart, this, this, arrayOf(Conversions.intObject(localFieldId), `object`, Conversions.intObject(fieldId)))
        return Conversions.booleanValue(wrapFieldChange(this, localFieldId, `object`, fieldId, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    // Returns true only when variableId matches one of the four known variables. The matching
    // typed setter then runs with its own join point, so one call is tracked twice: once here and
    // once in the setter.
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val point = Factory.makeJP(setVariableStaticPart, this, this, Conversions.intObject(variableId), variable)
        return Conversions.booleanValue(wrapSetVariable(this, variableId, variable, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    // Stores the handler that handleClick reads at click time and that bindViews forwards to three
    // includes. Sets bit 0x40.
    override fun setCallbacks(handler: FlexReviewAndPayFragment.FlexReviewAndPayClickHandler?) {
        val point = Factory.makeJP(setCallbacksStaticPart, this, this, handler)
        wrapCallbacks(this, handler, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    // Sets bit 0x80. The listener is forwarded only to the delivery-options include.
    override fun setDeliveryOptionListener(listener: DeliveryOptionListener?) {
        val point = Factory.makeJP(setDeliveryOptionListenerStaticPart, this, this, listener)
        wrapDeliveryOptionListener(this, listener, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    // Sets bit 0x20. The listener is forwarded only to the tip include.
    override fun setDeliveryTipPickupListener(listener: DeliveryTipPickupListener?) {
        val point = Factory.makeJP(setDeliveryTipPickupListenerStaticPart, this, this, listener)
        wrapDeliveryTipPickupListener(this, listener, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    // Sets bit 0x100. The view model goes to the tip include and, when it is non-null, to the
    // phone field's text callback.
    override fun setReviewAndPayVM(vm: ReviewAndPayVM?) {
        val point = Factory.makeJP(setReviewAndPayVMStaticPart, this, this, vm)
        wrapReviewAndPayVM(this, vm, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    // Shared entry point for all eleven numbered OnClickListener objects built in init. sourceId
    // is the number given at construction, and callbackArg_0 is the clicked view.
    final override fun onClick(sourceId: Int, callbackArg_0: View) {
        val point = Factory.makeJP(onClickStaticPart, this, this, Conversions.intObject(sourceId), callbackArg_0)
        wrapHandleClick(this, sourceId, callbackArg_0, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    // Local field 1. Sets bit 2 only when the whole include changed.
    fun onChangeDeliveryAddressView(DeliveryAddressView: FlexDeliveryAddressLayoutBinding?, fieldId: Int): Boolean {
        val point = Factory.makeJP(onChangeDeliveryAddressViewStaticPart, this, this, DeliveryAddressView, Conversions.intObject(fieldId))
        return Conversions.booleanValue(wrapDeliveryAddressChange(this, DeliveryAddressView, fieldId, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    // Local field 4. Sets bit 0x10 only when the whole include changed.
    fun onChangeDeliveryInstruction(DeliveryInstruction: FlexDeliveryInstructionsBinding?, fieldId: Int): Boolean {
        val point = Factory.makeJP(onChangeDeliveryInstructionStaticPart, this, this, DeliveryInstruction, Conversions.intObject(fieldId))
        return Conversions.booleanValue(wrapDeliveryInstructionChange(this, DeliveryInstruction, fieldId, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    // The library calls this when a rebind is due. The work is done in bindViews, reached through
    // wrapExecuteBindings.
    public override fun executeBindings() {
        val point = Factory.makeJP(executeBindingsStaticPart, this, this)
        wrapExecuteBindings(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    // Local field 2. Sets bit 4 only when the whole include changed.
    fun onChangeDeliveryOptions(DeliveryOptions: FlexDeliveryOptionsBinding?, fieldId: Int): Boolean {
        val point = Factory.makeJP(onChangeDeliveryOptionsStaticPart, this, this, DeliveryOptions, Conversions.intObject(fieldId))
        return Conversions.booleanValue(wrapDeliveryOptionsChange(this, DeliveryOptions, fieldId, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    // Local field 3. Sets bit 8 only when the whole include changed.
    fun onChangeDeliveryTipView(DeliveryTipView: DeliveryTipLayoutBinding?, fieldId: Int): Boolean {
        val point = Factory.makeJP(onChangeDeliveryTipViewStaticPart, this, this, DeliveryTipView, Conversions.intObject(fieldId))
        return Conversions.booleanValue(wrapDeliveryTipChange(this, DeliveryTipView, fieldId, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    // Local field 0. Sets bit 1 only when the whole include changed.
    fun onChangeOrderSummaryView(OrderSummaryView: OrderSummaryFlexLayoutBinding?, fieldId: Int): Boolean {
        val point = Factory.makeJP(onChangeOrderSummaryViewStaticPart, this, this, OrderSummaryView, Conversions.intObject(fieldId))
        return Conversions.booleanValue(wrapOrderSummaryChange(this, OrderSummaryView, fieldId, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    // True if this binding has any dirty bit or any of its five includes reports pending bindings.
    override fun hasPendingBindings(): Boolean {
        val point = Factory.makeJP(hasPendingBindingsStaticPart, this, this)
        return Conversions.booleanValue(wrapHasPendingBindings(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    // Resets this binding and all five includes to a full rebind, then requests one.
    override fun invalidateAll() {
        val point = Factory.makeJP(invalidateAllStaticPart, this, this)
        wrapInvalidateAll(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    // Lets the static setter helpers reach the superclass rebind.
    private fun superRequestRebind() {
        super.requestRebind()
    }

    // Text-change callback for the phone number field. Each change is forwarded to the view model
    // it holds.
    open class OnTextChangedImpl : TextViewBindingAdapter.OnTextChanged {
        /**
         * Set by bindViewModel. It must be non-null whenever the field's text changes, because
         * onTextChanged dereferences it with !!.
         */
        @JvmField
        var viewModel: ReviewAndPayVM? = null

        /**
         * Returns this object when value is non-null and null otherwise, so bindViews attaches no
         * on-text-changed callback for a null view model. The stored viewModel is replaced in both
         * cases.
         */
        fun bindViewModel(value: ReviewAndPayVM?): OnTextChangedImpl? {
            val point = Factory.makeJP(bindViewModelStaticPart, this, this, value)
            return wrapViewModel(this, value, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as OnTextChangedImpl?
        }

        /**
         * Arguments follow the text-changed callback shape: the text, the start index, the count
         * of replaced characters and the count of new characters.
         */
        override fun onTextChanged(arg0: CharSequence?, arg1: Int, arg2: Int, arg3: Int) {
            val point = Factory.makeJP(onTextChangedStaticPart, this, this, arrayOf(arg0, Conversions.intObject(arg1), Conversions.intObject(arg2), Conversions.intObject(arg3)))
            wrapOnTextChanged(this, arg0, arg1, arg2, arg3, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
        }

        companion object {
            /**
             * Both static parts are assigned by initStaticParts when this companion loads, before
             * makeJP can read them.
             */
            lateinit var bindViewModelStaticPart: JoinPoint.StaticPart
            lateinit var onTextChangedStaticPart: JoinPoint.StaticPart

            init {
                initStaticParts()
            }

            @JvmStatic
            fun initStaticParts() {
                // The signature recorded for bindViewModel names the method setValue, so tracking
                // receives that name for these calls.
                val factory = Factory("FlexReviewPayFragmentBindingImpl.java", OnTextChangedImpl::class.java)
                bindViewModelStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setValue", "com.ralnotra.oneappdelivery.databinding.FlexReviewPayFragmentBindingImpl\$OnTextChangedImpl", "com.ralnotra.oneappdelivery.viewmodel.ReviewAndPayVM", "value", "", "com.ralnotra.oneappdelivery.databinding.FlexReviewPayFragmentBindingImpl\$OnTextChangedImpl"), 432)
                onTextChangedStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onTextChanged", "com.ralnotra.oneappdelivery.databinding.FlexReviewPayFragmentBindingImpl\$OnTextChangedImpl", "java.lang.CharSequence:int:int:int", "arg0:arg1:arg2:arg3", "", "void"), 437)
            }

            @JvmStatic
            fun applyOnTextChanged(impl: OnTextChangedImpl, arg0: CharSequence?, arg1: Int, arg2: Int, arg3: Int, point: JoinPoint?) {
                // A null text is passed on as an empty string, while a null viewModel throws here.
                // Example: typing one digit at index 3 arrives as start 3, before 0, count 1.
                impl.viewModel!!.onPhoneTextChanged(arg0 ?: "", arg1, arg2, arg3)
            }

            @JvmStatic
            fun wrapOnTextChanged(impl: OnTextChangedImpl, arg0: CharSequence?, arg1: Int, arg2: Int, arg3: Int, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
                // Runs the callback first, then tracks the join point with a null result.
                applyOnTextChanged(impl, arg0, arg1, arg2, arg3, joinPoint)
                // gtManager may be null. In that case nothing is tracked and the call still
                // completes.
                val manager: GTManager? = McDTelemetryManager.instance.gtManager
                manager?.track(joinPoint, 0L, 0L, null)
                return null
            }

            @JvmStatic
            fun applyViewModel(impl: OnTextChangedImpl, value: ReviewAndPayVM?, point: JoinPoint?): OnTextChangedImpl? {
                // Example: bindViewModel(null) clears viewModel and returns null.
                // bindViewModel(vm) stores vm and returns this same object.
                impl.viewModel = value
                return if (value == null) null else impl
            }

            @JvmStatic
            fun wrapViewModel(impl: OnTextChangedImpl, value: ReviewAndPayVM?, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
                // The returned object (this or null) is tracked as the result and then handed back
                // to bindViewModel.
                val result = applyViewModel(impl, value, joinPoint)
                val manager: GTManager? = McDTelemetryManager.instance.gtManager
                manager?.track(joinPoint, 0L, 0L, result)
                return result
            }
        }
    }

    // Every static part below is assigned in initStaticParts, which the companion's init runs
    // first.
    companion object {
        lateinit var invalidateAllStaticPart: JoinPoint.StaticPart
        lateinit var hasPendingBindingsStaticPart: JoinPoint.StaticPart
        lateinit var setVariableStaticPart: JoinPoint.StaticPart
        lateinit var setDeliveryTipPickupListenerStaticPart: JoinPoint.StaticPart
        lateinit var setCallbacksStaticPart: JoinPoint.StaticPart
        lateinit var setDeliveryOptionListenerStaticPart: JoinPoint.StaticPart
        lateinit var setReviewAndPayVMStaticPart: JoinPoint.StaticPart
        lateinit var setLifecycleOwnerStaticPart: JoinPoint.StaticPart
        lateinit var onFieldChangeStaticPart: JoinPoint.StaticPart
        lateinit var onChangeOrderSummaryViewStaticPart: JoinPoint.StaticPart
        lateinit var onChangeDeliveryAddressViewStaticPart: JoinPoint.StaticPart
        lateinit var onChangeDeliveryOptionsStaticPart: JoinPoint.StaticPart
        lateinit var onChangeDeliveryTipViewStaticPart: JoinPoint.StaticPart
        lateinit var onChangeDeliveryInstructionStaticPart: JoinPoint.StaticPart
        lateinit var executeBindingsStaticPart: JoinPoint.StaticPart
        lateinit var onClickStaticPart: JoinPoint.StaticPart
        /**
         * Layout tables passed to mapBindings: the include slots and the slot numbers of views
         * found by id.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts?
        private val sViewsWithIds: SparseIntArray?

        init {
            // Runs before the tables are built, so the join point static parts exist by the time
            // any instance is constructed.
            initStaticParts()
            // 56 matches the slot count the constructor passes to mapBindings.
            val includes = ViewDataBinding.IncludedLayouts(56)
            sIncludes = includes
            // The five includes sit inside slot 1, the constraint layout, and take slots 15–19 in
            // the same order as the layout names and resource ids. The constructor reads os[15] to
            // os[19] with the matching binding types.
            includes.setIncludes(1, arrayOf("flex_delivery_options", "flex_delivery_instructions", "flex_delivery_address_layout", "delivery_tip_layout", "order_summary_flex_layout"), intArrayOf(15, 16, 17, 18, 19), intArrayOf(R.layout.flex_delivery_options, R.layout.flex_delivery_instructions, R.layout.flex_delivery_address_layout, R.layout.delivery_tip_layout, R.layout.order_summary_flex_layout))
            val viewsIds = SparseIntArray()
            sViewsWithIds = viewsIds
            // Views looked up by id. The number is the view's slot in os. Slots 14 and 20–55 are
            // filled this way, while 0–13 are bound views and 15–19 are the includes.
            viewsIds.put(R.id.no_payment_card, 14)
            viewsIds.put(R.id.learn_more_scroll_view, 20)
            viewsIds.put(R.id.reviewAndPayDSPLogo, 21)
            viewsIds.put(R.id.disclaimerLayout, 22)
            viewsIds.put(R.id.reviewAndPayDisclaimerText, 23)
            viewsIds.put(R.id.view_link_separator, 24)
            viewsIds.put(R.id.space_view, 25)
            viewsIds.put(R.id.ccpa_link, 26)
            viewsIds.put(R.id.view_link1, 27)
            viewsIds.put(R.id.additional_nutritional_info_container, 28)
            viewsIds.put(R.id.additional_nutritional_text, 29)
            viewsIds.put(R.id.terms_and_condition_privacy_statement_container, 30)
            viewsIds.put(R.id.by_placing_your_text, 31)
            viewsIds.put(R.id.no_pay_space, 32)
            viewsIds.put(R.id.space_heading_section1, 33)
            viewsIds.put(R.id.space_heading_order_summary, 34)
            viewsIds.put(R.id.errorMsgSpace, 35)
            viewsIds.put(R.id.card_add_payment, 36)
            viewsIds.put(R.id.imgv_add_payment, 37)
            viewsIds.put(R.id.add_new_card, 38)
            viewsIds.put(R.id.guideline_screen_left_add_card, 39)
            viewsIds.put(R.id.guideline_screen_right_add_card, 40)
            viewsIds.put(R.id.txtErrorParent, 41)
            viewsIds.put(R.id.errorIcon, 42)
            viewsIds.put(R.id.tvErrorMessage, 43)
            viewsIds.put(R.id.guideline_title_top, 44)
            viewsIds.put(R.id.guideline_screen_left, 45)
            viewsIds.put(R.id.guideline_screen_right, 46)
            viewsIds.put(R.id.reviewAndPayMcDeliveryDetailsHeading, 47)
            viewsIds.put(R.id.reviewAndPayIndicatesRequiredField, 48)
            viewsIds.put(R.id.reviewAndPayHowCanWeGetInTouchHeading, 49)
            viewsIds.put(R.id.reviewAndPayPhoneNumber, 50)
            viewsIds.put(R.id.reviewAndPayDeliveryDetailsHeading, 51)
            viewsIds.put(R.id.reviewAndPayDeliveredByHeading, 52)
            viewsIds.put(R.id.reviewAndPaySelectOneDeliveryOption, 53)
            viewsIds.put(R.id.reviewAndPayDeliveryInstructions, 54)
            viewsIds.put(R.id.reviewAndPayOrderSummaryHeading, 55)
        }

        @JvmStatic
        fun initStaticParts() {
            // Each static part pairs the join point kind with a method signature. The matching
            // public method passes it to makeJP to build the runtime join point.
            val factory = Factory("FlexReviewPayFragmentBindingImpl.java", FlexReviewPayFragmentBindingImpl::class.java)
            invalidateAllStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "invalidateAll", "com.ralnotra.oneappdelivery.databinding.FlexReviewPayFragmentBindingImpl", "", "", "", "void"), 193)
            hasPendingBindingsStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hasPendingBindings", "com.ralnotra.oneappdelivery.databinding.FlexReviewPayFragmentBindingImpl", "", "", "", "boolean"), 206)
            onChangeDeliveryAddressViewStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "onChangeDeliveryAddressView", "com.ralnotra.oneappdelivery.databinding.FlexReviewPayFragmentBindingImpl", "com.ralnotra.oneappdelivery.databinding.FlexDeliveryAddressLayoutBinding:int", "DeliveryAddressView:fieldId", "", "boolean"), 319)
            onChangeDeliveryOptionsStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "onChangeDeliveryOptions", "com.ralnotra.oneappdelivery.databinding.FlexReviewPayFragmentBindingImpl", "com.ralnotra.oneappdelivery.databinding.FlexDeliveryOptionsBinding:int", "DeliveryOptions:fieldId", "", "boolean"), 328)
            onChangeDeliveryTipViewStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "onChangeDeliveryTipView", "com.ralnotra.oneappdelivery.databinding.FlexReviewPayFragmentBindingImpl", "com.ralnotra.oneappdelivery.databinding.DeliveryTipLayoutBinding:int", "DeliveryTipView:fieldId", "", "boolean"), 337)
            onChangeDeliveryInstructionStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "onChangeDeliveryInstruction", "com.ralnotra.oneappdelivery.databinding.FlexReviewPayFragmentBindingImpl", "com.ralnotra.oneappdelivery.databinding.FlexDeliveryInstructionsBinding:int", "DeliveryInstruction:fieldId", "", "boolean"), 346)
            executeBindingsStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("4", "executeBindings", "com.ralnotra.oneappdelivery.databinding.FlexReviewPayFragmentBindingImpl", "", "", "", "void"), 357)
            onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("11", "_internalCallbackOnClick", "com.ralnotra.oneappdelivery.databinding.FlexReviewPayFragmentBindingImpl", "int:android.view.View", "sourceId:callbackArg_0", "", "void"), 442)
            setVariableStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setVariable", "com.ralnotra.oneappdelivery.databinding.FlexReviewPayFragmentBindingImpl", "int:java.lang.Object", "variableId:variable", "", "boolean"), 231)
            setDeliveryTipPickupListenerStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setDeliveryTipPickupListener", "com.ralnotra.oneappdelivery.databinding.FlexReviewPayFragmentBindingImpl", "com.ralnotra.oneappdelivery.interfaces.DeliveryTipPickupListener", "DeliveryTipPickupListener", "", "void"), 251)
            setCallbacksStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setCallbacks", "com.ralnotra.oneappdelivery.databinding.FlexReviewPayFragmentBindingImpl", "com.ralnotra.oneappdelivery.fragment.FlexReviewAndPayFragment\$FlexReviewAndPayClickHandler", "Callbacks", "", "void"), 259)
            setDeliveryOptionListenerStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setDeliveryOptionListener", "com.ralnotra.oneappdelivery.databinding.FlexReviewPayFragmentBindingImpl", "com.ralnotra.oneappdelivery.interfaces.DeliveryOptionListener", "DeliveryOptionListener", "", "void"), 267)
            setReviewAndPayVMStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setReviewAndPayVM", "com.ralnotra.oneappdelivery.databinding.FlexReviewPayFragmentBindingImpl", "com.ralnotra.oneappdelivery.viewmodel.ReviewAndPayVM", "ReviewAndPayVM", "", "void"), 275)
            setLifecycleOwnerStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setLifecycleOwner", "com.ralnotra.oneappdelivery.databinding.FlexReviewPayFragmentBindingImpl", "androidx.lifecycle.LifecycleOwner", "lifecycleOwner", "", "void"), 285)
            onFieldChangeStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onFieldChange", "com.ralnotra.oneappdelivery.databinding.FlexReviewPayFragmentBindingImpl", "int:java.lang.Object:int", "localFieldId:object:fieldId", "", "boolean"), 295)
            onChangeOrderSummaryViewStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "onChangeOrderSummaryView", "com.ralnotra.oneappdelivery.databinding.FlexReviewPayFragmentBindingImpl", "com.ralnotra.oneappdelivery.databinding.OrderSummaryFlexLayoutBinding:int", "OrderSummaryView:fieldId", "", "boolean"), 310)
        }

        /**
         * Stores the listener, sets bit 0x20 under the lock, notifies property observers of this
         * binding, then asks for a rebind.
         */
        @JvmStatic
        fun applyDeliveryTipPickupListener(binding: FlexReviewPayFragmentBindingImpl, listener: DeliveryTipPickupListener?, point: JoinPoint?) {
            binding.deliveryTipPickupListener = listener
            synchronized(binding) { binding.dirtyFlags = binding.dirtyFlags or 0x20L }
            binding.notifyPropertyChanged(BR.deliveryTipPickupListener)
            binding.superRequestRebind()
        }

        /**
         * The setter has no result, so both the tracked result and the returned value are null.
         */
        @JvmStatic
        fun wrapDeliveryTipPickupListener(binding: FlexReviewPayFragmentBindingImpl, listener: DeliveryTipPickupListener?, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            applyDeliveryTipPickupListener(binding, listener, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            manager?.track(joinPoint, 0L, 0L, null)
            return null
        }

        /**
         * Sets bit 0x100. The next bindViews passes the model to the tip include and rebinds the
         * phone field's text callback.
         */
        @JvmStatic
        fun applyReviewAndPayVM(binding: FlexReviewPayFragmentBindingImpl, vm: ReviewAndPayVM?, point: JoinPoint?) {
            binding.reviewAndPayVM = vm
            synchronized(binding) { binding.dirtyFlags = binding.dirtyFlags or 0x100L }
            binding.notifyPropertyChanged(BR.reviewAndPayVM)
            binding.superRequestRebind()
        }

        /**
         * Tracks the setter with a null result after the view model is stored.
         */
        @JvmStatic
        fun wrapReviewAndPayVM(binding: FlexReviewPayFragmentBindingImpl, vm: ReviewAndPayVM?, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            applyReviewAndPayVM(binding, vm, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            manager?.track(joinPoint, 0L, 0L, null)
            return null
        }

        /**
         * Checks the ids in this order: tip listener, callbacks, option listener, view model. The
         * first match runs its public setter and returns true. A value of the wrong type for a
         * matched id fails the cast.
         */
        @JvmStatic
        fun dispatchSetVariable(binding: FlexReviewPayFragmentBindingImpl, variableId: Int, variable: Any?, point: JoinPoint?): Boolean {
            if (BR.deliveryTipPickupListener == variableId) {
                binding.setDeliveryTipPickupListener(variable as DeliveryTipPickupListener?)
            } else if (BR.callbacks == variableId) {
                binding.setCallbacks(variable as FlexReviewAndPayFragment.FlexReviewAndPayClickHandler?)
            } else if (BR.deliveryOptionListener == variableId) {
                binding.setDeliveryOptionListener(variable as DeliveryOptionListener?)
            } else {
                // Any other id leaves every field untouched and returns false, so the caller can
                // try elsewhere.
                if (BR.reviewAndPayVM != variableId) {
                    return false
                }
                binding.setReviewAndPayVM(variable as ReviewAndPayVM?)
            }
            return true
        }

        @JvmStatic
        fun wrapSetVariable(binding: FlexReviewPayFragmentBindingImpl, variableId: Int, variable: Any?, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            // The Boolean is boxed so it can pass through the wrap helpers' Any? result and be
            // tracked.
            val result = Conversions.booleanObject(dispatchSetVariable(binding, variableId, variable, joinPoint))
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            manager?.track(joinPoint, 0L, 0L, result)
            return result
        }

        /**
         * Each case reads callbacks at click time, so a handler set after binding is used without
         * a rebind; with no handler the click is ignored. Ids 2, 3, 6 and 7 all call onLinkClick
         * with the clicked view, so the handler must tell them apart by that view. Ids outside
         * 1–11 do nothing.
         */
        @JvmStatic
        fun handleClick(binding: FlexReviewPayFragmentBindingImpl, sourceId: Int, view: View?, point: JoinPoint?) {
            when (sourceId) {
                // Id 1 comes from telephoneClickListener, which is attached to the constraint
                // layout.
                1 -> {
                    val handler: FlexReviewAndPayFragment.FlexReviewAndPayClickHandler? = binding.callbacks
                    if (handler != null) {
                        handler.onLayoutClick()
                    }
                }
                2 -> {
                    val handler: FlexReviewAndPayFragment.FlexReviewAndPayClickHandler? = binding.callbacks
                    if (handler != null) {
                        handler.onLinkClick(view)
                    }
                }
                3 -> {
                    val handler: FlexReviewAndPayFragment.FlexReviewAndPayClickHandler? = binding.callbacks
                    if (handler != null) {
                        handler.onLinkClick(view)
                    }
                }
                4 -> {
                    val handler: FlexReviewAndPayFragment.FlexReviewAndPayClickHandler? = binding.callbacks
                    if (handler != null) {
                        handler.onPrivacyLinkClick()
                    }
                }
                5 -> {
                    val handler: FlexReviewAndPayFragment.FlexReviewAndPayClickHandler? = binding.callbacks
                    if (handler != null) {
                        handler.onCaliforniaLinkClick()
                    }
                }
                6 -> {
                    val handler: FlexReviewAndPayFragment.FlexReviewAndPayClickHandler? = binding.callbacks
                    if (handler != null) {
                        handler.onLinkClick(view)
                    }
                }
                7 -> {
                    val handler: FlexReviewAndPayFragment.FlexReviewAndPayClickHandler? = binding.callbacks
                    if (handler != null) {
                        handler.onLinkClick(view)
                    }
                }
                // Id 8 comes from privacyLinkClickListener, which is attached to the relative
                // layout.
                8 -> {
                    val handler: FlexReviewAndPayFragment.FlexReviewAndPayClickHandler? = binding.callbacks
                    if (handler != null) {
                        handler.selectPaymentCard()
                    }
                }
                9 -> {
                    val handler: FlexReviewAndPayFragment.FlexReviewAndPayClickHandler? = binding.callbacks
                    if (handler != null) {
                        handler.onCountryCodeClicked()
                    }
                }
                // Id 10 comes from phoneFieldClickListener, which is attached to the icon view.
                10 -> {
                    val handler: FlexReviewAndPayFragment.FlexReviewAndPayClickHandler? = binding.callbacks
                    if (handler != null) {
                        handler.onCrossClick()
                    }
                }
                11 -> {
                    val handler: FlexReviewAndPayFragment.FlexReviewAndPayClickHandler? = binding.callbacks
                    if (handler != null) {
                        handler.onPlaceOrderClick()
                    }
                }
                else -> {
                }
            }
        }

        /**
         * Routes the click, then tracks it with a null result.
         */
        @JvmStatic
        fun wrapHandleClick(binding: FlexReviewPayFragmentBindingImpl, sourceId: Int, view: View?, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            handleClick(binding, sourceId, view, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            manager?.track(joinPoint, 0L, 0L, null)
            return null
        }

        /**
         * Pushes pending changes to the views and includes. A variable is forwarded only if its
         * bit or the full-rebind bit was set. Every include then runs its own pending bindings.
         */
        @JvmStatic
        fun bindViews(binding: FlexReviewPayFragmentBindingImpl, point: JoinPoint?) {
            // The snapshot is taken and cleared under the lock. A setter that runs during this
            // pass sets a fresh bit and triggers another pass, instead of being lost.
            val dirtyFlags: Long = synchronized(binding) {
                val flags = binding.dirtyFlags
                binding.dirtyFlags = 0L
                flags
            }
            // Variables are read after the snapshot. A value changed in between is bound now and
            // bound again on the next pass.
            val deliveryTipPickupListener: DeliveryTipPickupListener? = binding.deliveryTipPickupListener
            val reviewAndPayClickHandler: FlexReviewAndPayFragment.FlexReviewAndPayClickHandler? = binding.callbacks
            val deliveryOptionListener: DeliveryOptionListener? = binding.deliveryOptionListener
            val reviewAndPayVM: ReviewAndPayVM? = binding.reviewAndPayVM
            // Each mask is the variable's own bit plus the full-rebind bit 0x200: 544 =
            // 0x200|0x20, 576 = 0x200|0x40, 640 = 0x200|0x80, 768 = 0x200|0x100. Example: after
            // only setCallbacks, dirtyFlags is 0x40, so clickHandlerChanged is 0x40 and the other
            // three are 0. After invalidateAll (512), all four are non-zero.
            val tipListenerChanged: Long = dirtyFlags and 544L
            val clickHandlerChanged: Long = dirtyFlags and 576L
            val optionListenerChanged: Long = dirtyFlags and 640L
            val viewModelChanged: Long = dirtyFlags and 768L
            // Stays null when the view model is null or unchanged. When the view model bit is set
            // and this is null, the phone field gets no on-text-changed callback.
            var phoneTextChanged: OnTextChangedImpl? = null
            if (viewModelChanged != 0L && reviewAndPayVM != null) {
                // The listener object is created once and kept in textChangedListener; later
                // passes only rebind its view model.
                var listener = binding.textChangedListener
                if (listener == null) {
                    listener = OnTextChangedImpl()
                    binding.textChangedListener = listener
                }
                phoneTextChanged = listener.bindViewModel(reviewAndPayVM)
            }
            // Click listeners are attached only on a full rebind.
            if (512L and dirtyFlags != 0L) {
                // The listeners were all built in init, so a later full rebind attaches the same
                // objects again.
                binding.allergenBookletLinkText.setOnClickListener(binding.allergenBookletClickListener)
                binding.allergenNoticeLinkText.setOnClickListener(binding.allergenNoticeClickListener)
                binding.reviewAndPayConstraintLayout.setOnClickListener(binding.telephoneClickListener)
                binding.countryCode.setOnClickListener(binding.countryCodeClickListener)
                binding.reviewAndPayIconView.setOnClickListener(binding.phoneFieldClickListener)
                binding.reviewAndPayRelativeLayout.setOnClickListener(binding.privacyLinkClickListener)
                binding.reviewAndPayCCPACaliforniaPrivacyNoticeLink.setOnClickListener(binding.californiaNoticeClickListener)
                binding.reviewAndPayCCPAPrivacyStatementLink.setOnClickListener(binding.ccpaPrivacyStatementClickListener)
                binding.reviewAndPayLearnMoreLink.setOnClickListener(binding.learnMoreClickListener)
                binding.reviewAndPayPlaceOrderButton.setOnClickListener(binding.placeOrderClickListener)
                binding.reviewAndPayPrivacyPolicyLink.setOnClickListener(binding.privacyPolicyClickListener)
            }
            // The click handler goes to the address, instructions and order-summary includes only;
            // the options and tip includes do not receive it.
            if (clickHandlerChanged != 0L) {
                binding.reviewAndPayDeliveryAddressBinding.setCallbacks(reviewAndPayClickHandler)
                binding.reviewAndPayDeliveryInstructionsBinding.setCallbacks(reviewAndPayClickHandler)
                binding.reviewAndPayOrderSummaryBinding.setCallbacks(reviewAndPayClickHandler)
            }
            if (optionListenerChanged != 0L) {
                binding.reviewAndPayDeliveryOptionsBinding.setDeliveryOptionListener(deliveryOptionListener)
            }
            if (tipListenerChanged != 0L) {
                binding.reviewAndPayDeliveryTipBinding.setDeliveryTipPickupListener(deliveryTipPickupListener)
            }
            // Also runs when the view model becomes null. The tip include then gets null, and the
            // phone field's watcher is replaced with one that has no on-text-changed callback.
            if (viewModelChanged != 0L) {
                binding.reviewAndPayDeliveryTipBinding.setReviewAndPayVM(reviewAndPayVM)
                TextViewBindingAdapter.setTextWatcher(binding.reviewAndPayPhoneNumberTextField, null, phoneTextChanged, null, null)
            }
            // Runs on every pass whether or not an include's bit was set. The low bits 1 to 0x10
            // only cause the pass to happen.
            ViewDataBinding.executeBindingsOn(binding.reviewAndPayDeliveryOptionsBinding)
            ViewDataBinding.executeBindingsOn(binding.reviewAndPayDeliveryInstructionsBinding)
            ViewDataBinding.executeBindingsOn(binding.reviewAndPayDeliveryAddressBinding)
            ViewDataBinding.executeBindingsOn(binding.reviewAndPayDeliveryTipBinding)
            ViewDataBinding.executeBindingsOn(binding.reviewAndPayOrderSummaryBinding)
        }

        @JvmStatic
        fun wrapExecuteBindings(binding: FlexReviewPayFragmentBindingImpl, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            // Binds the views, then tracks the call with a null result.
            bindViews(binding, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            manager?.track(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun hasPendingBindingsImpl(binding: FlexReviewPayFragmentBindingImpl, point: JoinPoint?): Boolean {
            // Only the check of this binding's own flags is under the lock. The includes are asked
            // afterwards, in the order bindViews executes them, and the first true ends the check.
            synchronized(binding) {
                if (binding.dirtyFlags != 0L) {
                    return true
                }
            }
            if (binding.reviewAndPayDeliveryOptionsBinding.hasPendingBindings()) {
                return true
            }
            if (binding.reviewAndPayDeliveryInstructionsBinding.hasPendingBindings()) {
                return true
            }
            if (binding.reviewAndPayDeliveryAddressBinding.hasPendingBindings()) {
                return true
            }
            if (binding.reviewAndPayDeliveryTipBinding.hasPendingBindings()) {
                return true
            }
            if (binding.reviewAndPayOrderSummaryBinding.hasPendingBindings()) {
                return true
            }
            return false
        }

        @JvmStatic
        fun wrapHasPendingBindings(binding: FlexReviewPayFragmentBindingImpl, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            // The answer is boxed, tracked, and unboxed again by hasPendingBindings.
            val result = Conversions.booleanObject(hasPendingBindingsImpl(binding, joinPoint))
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            manager?.track(joinPoint, 0L, 0L, result)
            return result
        }

        @JvmStatic
        fun invalidateAllImpl(binding: FlexReviewPayFragmentBindingImpl, point: JoinPoint?) {
            // Replaces all bits with 512 rather than adding to it. Pending variable bits are
            // dropped, but 0x200 makes every mask in bindViews non-zero, so every variable is
            // still pushed.
            synchronized(binding) { binding.dirtyFlags = 512L }
            // The includes are invalidated before the rebind is requested, so the next pass reruns
            // their bindings too.
            binding.reviewAndPayDeliveryOptionsBinding.invalidateAll()
            binding.reviewAndPayDeliveryInstructionsBinding.invalidateAll()
            binding.reviewAndPayDeliveryAddressBinding.invalidateAll()
            binding.reviewAndPayDeliveryTipBinding.invalidateAll()
            binding.reviewAndPayOrderSummaryBinding.invalidateAll()
            binding.requestRebind()
        }

        @JvmStatic
        fun wrapInvalidateAll(binding: FlexReviewPayFragmentBindingImpl, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            // Resets the flags and includes, then tracks the call with a null result.
            invalidateAllImpl(binding, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            manager?.track(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun applyDeliveryAddressChange(binding: FlexReviewPayFragmentBindingImpl, DeliveryAddressView: FlexDeliveryAddressLayoutBinding?, fieldId: Int, point: JoinPoint?): Boolean {
            // BR._all means the include as a whole changed. Only that case sets bit 2 for the
            // address include and returns true, which makes the library request a rebind. Any
            // other field id returns false and leaves the flags alone.
            if (fieldId == BR._all) {
                synchronized(binding) {
                    binding.dirtyFlags = binding.dirtyFlags or 2L
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun wrapDeliveryAddressChange(binding: FlexReviewPayFragmentBindingImpl, DeliveryAddressView: FlexDeliveryAddressLayoutBinding?, fieldId: Int, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            // The handled flag is boxed, tracked, and returned to onChangeDeliveryAddressView for
            // unboxing.
            val result = Conversions.booleanObject(applyDeliveryAddressChange(binding, DeliveryAddressView, fieldId, joinPoint))
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            manager?.track(joinPoint, 0L, 0L, result)
            return result
        }

        @JvmStatic
        fun applyDeliveryInstructionChange(binding: FlexReviewPayFragmentBindingImpl, DeliveryInstruction: FlexDeliveryInstructionsBinding?, fieldId: Int, point: JoinPoint?): Boolean {
            // Bit 0x10 marks the instructions include. It is set only for a whole-include change.
            if (fieldId == BR._all) {
                synchronized(binding) {
                    binding.dirtyFlags = binding.dirtyFlags or 0x10L
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun wrapDeliveryInstructionChange(binding: FlexReviewPayFragmentBindingImpl, DeliveryInstruction: FlexDeliveryInstructionsBinding?, fieldId: Int, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            // The handled flag is boxed, tracked, and returned to onChangeDeliveryInstruction.
            val result = Conversions.booleanObject(applyDeliveryInstructionChange(binding, DeliveryInstruction, fieldId, joinPoint))
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            manager?.track(joinPoint, 0L, 0L, result)
            return result
        }

        @JvmStatic
        fun applyDeliveryOptionsChange(binding: FlexReviewPayFragmentBindingImpl, DeliveryOptions: FlexDeliveryOptionsBinding?, fieldId: Int, point: JoinPoint?): Boolean {
            // Bit 4 marks the delivery-options include. It is set only for a whole-include change.
            if (fieldId == BR._all) {
                synchronized(binding) {
                    binding.dirtyFlags = binding.dirtyFlags or 4L
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun wrapDeliveryOptionsChange(binding: FlexReviewPayFragmentBindingImpl, DeliveryOptions: FlexDeliveryOptionsBinding?, fieldId: Int, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            // The handled flag is boxed, tracked, and returned to onChangeDeliveryOptions.
            val result = Conversions.booleanObject(applyDeliveryOptionsChange(binding, DeliveryOptions, fieldId, joinPoint))
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            manager?.track(joinPoint, 0L, 0L, result)
            return result
        }

        @JvmStatic
        fun applyDeliveryTipChange(binding: FlexReviewPayFragmentBindingImpl, DeliveryTipView: DeliveryTipLayoutBinding?, fieldId: Int, point: JoinPoint?): Boolean {
            // Bit 8 marks the tip include. It is set only for a whole-include change.
            if (fieldId == BR._all) {
                synchronized(binding) {
                    binding.dirtyFlags = binding.dirtyFlags or 8L
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun wrapDeliveryTipChange(binding: FlexReviewPayFragmentBindingImpl, DeliveryTipView: DeliveryTipLayoutBinding?, fieldId: Int, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            // The handled flag is boxed, tracked, and returned to onChangeDeliveryTipView.
            val result = Conversions.booleanObject(applyDeliveryTipChange(binding, DeliveryTipView, fieldId, joinPoint))
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            manager?.track(joinPoint, 0L, 0L, result)
            return result
        }

        @JvmStatic
        fun applyOrderSummaryChange(binding: FlexReviewPayFragmentBindingImpl, OrderSummaryView: OrderSummaryFlexLayoutBinding?, fieldId: Int, point: JoinPoint?): Boolean {
            // Bit 1 marks the order-summary include. It is set only for a whole-include change.
            if (fieldId == BR._all) {
                synchronized(binding) {
                    binding.dirtyFlags = binding.dirtyFlags or 1L
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun wrapOrderSummaryChange(binding: FlexReviewPayFragmentBindingImpl, OrderSummaryView: OrderSummaryFlexLayoutBinding?, fieldId: Int, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            // The handled flag is boxed, tracked, and returned to onChangeOrderSummaryView.
            val result = Conversions.booleanObject(applyOrderSummaryChange(binding, OrderSummaryView, fieldId, joinPoint))
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            manager?.track(joinPoint, 0L, 0L, result)
            return result
        }

        @JvmStatic
        fun dispatchFieldChange(binding: FlexReviewPayFragmentBindingImpl, localFieldId: Int, `object`: Any?, fieldId: Int, point: JoinPoint?): Boolean {
            // Local field ids follow the order the included bindings are observed in.
            return when (localFieldId) {
                // Example: a whole-include change on the order summary arrives as localFieldId 0
                // with BR._all, sets bit 1 and returns true. Any localFieldId outside 0–4 returns
                // false without casting the object.
                0 -> binding.onChangeOrderSummaryView(`object` as OrderSummaryFlexLayoutBinding?, fieldId)
                1 -> binding.onChangeDeliveryAddressView(`object` as FlexDeliveryAddressLayoutBinding?, fieldId)
                2 -> binding.onChangeDeliveryOptions(`object` as FlexDeliveryOptionsBinding?, fieldId)
                3 -> binding.onChangeDeliveryTipView(`object` as DeliveryTipLayoutBinding?, fieldId)
                4 -> binding.onChangeDeliveryInstruction(`object` as FlexDeliveryInstructionsBinding?, fieldId)
                else -> false
            }
        }

        @JvmStatic
        fun wrapFieldChange(binding: FlexReviewPayFragmentBindingImpl, localFieldId: Int, `object`: Any?, fieldId: Int, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            // Goes through the public onChange methods, so each change is tracked once here and
            // once by the per-include helper.
            val result = Conversions.booleanObject(dispatchFieldChange(binding, localFieldId, `object`, fieldId, joinPoint))
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            manager?.track(joinPoint, 0L, 0L, result)
            return result
        }

        /**
         * Sets bit 0x40. handleClick uses the new handler at once, while the three includes
         * receive it on the next bindViews pass.
         */
        @JvmStatic
        fun applyCallbacks(binding: FlexReviewPayFragmentBindingImpl, handler: FlexReviewAndPayFragment.FlexReviewAndPayClickHandler?, point: JoinPoint?) {
            binding.callbacks = handler
            synchronized(binding) { binding.dirtyFlags = binding.dirtyFlags or 0x40L }
            binding.notifyPropertyChanged(BR.callbacks)
            binding.superRequestRebind()
        }

        @JvmStatic
        fun wrapCallbacks(binding: FlexReviewPayFragmentBindingImpl, handler: FlexReviewAndPayFragment.FlexReviewAndPayClickHandler?, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            // Stores the handler and schedules the rebind, then tracks the call with a null
            // result.
            applyCallbacks(binding, handler, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            manager?.track(joinPoint, 0L, 0L, null)
            return null
        }

        /**
         * Sets bit 0x80. The listener reaches the delivery-options include on the next bindViews
         * pass.
         */
        @JvmStatic
        fun applyDeliveryOptionListener(binding: FlexReviewPayFragmentBindingImpl, listener: DeliveryOptionListener?, point: JoinPoint?) {
            binding.deliveryOptionListener = listener
            synchronized(binding) { binding.dirtyFlags = binding.dirtyFlags or 0x80L }
            binding.notifyPropertyChanged(BR.deliveryOptionListener)
            binding.superRequestRebind()
        }

        @JvmStatic
        fun wrapDeliveryOptionListener(binding: FlexReviewPayFragmentBindingImpl, listener: DeliveryOptionListener?, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            // Stores the listener and schedules the rebind, then tracks the call with a null
            // result.
            applyDeliveryOptionListener(binding, listener, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            manager?.track(joinPoint, 0L, 0L, null)
            return null
        }
    }
}
