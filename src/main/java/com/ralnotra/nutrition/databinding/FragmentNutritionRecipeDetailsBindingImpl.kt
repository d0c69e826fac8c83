/*
 * Binds a recipe nutrition details screen to a NutritionDetailsFragmentViewModel through the
 * androidx data binding runtime, using sixteen observed LiveData slots whose changes set bits in
 * mDirtyFlags. onFieldChange sends a change in slot n to its onChangeViewModel wrapper, which ORs
 * in bit 1 shl n. setViewModel ORs in 0x10000, and invalidateAll resets the flags to 0x20000; both
 * then request a rebind. executeBindings later takes and clears the flags under the instance lock,
 * re-registers and reads only the LiveData whose bits are set, and pushes the values into views
 * through TextViewBindingAdapter and NutritionBindingAdapter. Each entry builds a join point from
 * a static part filled by initJoinPoints, runs a static Body function and reports the boxed result
 * to the telemetry manager when one exists.
 */
package com.ralnotra.nutrition.databinding

import android.text.SpannableString
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.nutrition.BR
import com.ralnotra.nutrition.R
import com.ralnotra.nutrition.aop.AspectLogging
import com.ralnotra.nutrition.generated.callback.OnClickListener
import com.ralnotra.nutrition.view.NutritionBindingAdapter
import com.ralnotra.nutrition.view.NutritionRecipeTabsView
import com.ralnotra.nutrition.viewmodel.base.BaseViewModel
import com.ralnotra.nutrition.viewmodel.items.ClickableSpanUIModel
import com.ralnotra.nutrition.viewmodel.items.NutritionIngredientUIModel
import com.ralnotra.nutrition.viewmodel.items.NutritionRecipeTabsUiModel
import com.ralnotra.nutrition.viewmodel.items.NutritionTabUIModel
import com.ralnotra.nutrition.viewmodel.items.ProductImageUIModel
import com.ralnotra.nutrition.viewmodel.items.UnderlineClickableSpanUiModel
import com.ralnotra.nutrition.viewmodel.screen.NutritionDetailsFragmentViewModel
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

// Every entry point builds an AspectJ join point and runs its body through a telemetry wrapper.
open class FragmentNutritionRecipeDetailsBindingImpl : FragmentNutritionRecipeDetailsBinding, OnClickListener.Listener {
    /**
     * Bit mask of pending binding work, and every read and write of it sits in a
     * synchronized(impl) block in the companion. It starts at -1L with every bit set, but the
     * constructor's invalidateAll replaces that with 0x20000 before any binding runs. Bits 0 to 15
     * follow the LiveData slots, so slot 14, the product name, is 1 shl 14 = 0x4000. Bit 0x10000
     * marks a new view model and 0x20000 a full rebind.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * Created once in the constructor with source id 1. It is attached to spinnerRoot only on a
     * full rebind, and a click on that view comes back through _internalCallbackOnClick on this
     * binding.
     */
    @JvmField
    val mSpinnerRootClickListener: View.OnClickListener?

    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 17, INCLUDES, sViewsWithIds))

    /**
     * Passes 16 to the superclass as the count of local observable fields, which matches slots 0
     * to 15 used by updateLiveDataRegistration and onFieldChangeBody. The bindings array from
     * mapBindings holds 17 views. Indices 14, 15 and 16 are the ones sViewsWithIds finds by id,
     * and each cast hands one index to one superclass view field in the order the superclass
     * expects.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(bindingComponent, root, 16, bindings[9] as LinearLayout?, bindings[10] as McDTextView?, bindings[1] as LinearLayout?, bindings[11] as McDTextView?, bindings[13] as McDTextView?, bindings[6] as NutritionRecipeTabsView?, bindings[8] as LinearLayout?, bindings[5] as McDTextView?, bindings[14] as LinearLayout?, bindings[0] as ScrollView?, bindings[2] as ImageView?, bindings[3] as McDTextView?, bindings[16] as ProgressBar?, bindings[12] as McDTextView?, bindings[4] as McDTextView?, bindings[7] as FrameLayout?, bindings[15] as FrameLayout?) {
        // Clears the tag on the fourteen views at indices 0 to 13 that mapBindings located. The
        // three id-mapped views at 14 to 16 keep their tags.
        allergenTabContent.tag = null
        allergentText.tag = null
        containerLayout.tag = null
        disclaimer.tag = null
        disclaimerTxt.tag = null
        nutritionTabs.tag = null
        productComponentList.tag = null
        productDetails.tag = null
        productDetailsScroll.tag = null
        productImage.tag = null
        productName.tag = null
        spannedTitle.tag = null
        spinnerRoot.tag = null
        tabContent.tag = null
        // Stores this binding on the root view, so the binding can later be found again from its
        // root.
        setRootTag(root)
        // Assigned before invalidateAll, so the listener exists when the first executeBindings
        // reaches the 0x20000 branch that hands it to spinnerRoot.
        mSpinnerRootClickListener = OnClickListener(this, 1)
        // Swaps the initial -1L for 0x20000 and asks for the first rebind, so every read and write
        // block in executeBindingsBody runs once.
        invalidateAll()
    }

    /**
     * Builds a join point with this binding as both this and target, then runs invalidateAllBody
     * through its aspect wrapper. The wrapper's null return is discarded.
     */
    override fun invalidateAll() {
        val point = Factory.makeJP(invalidateAllPoint, this, this)
        invalidateAllAspect(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * True while any dirty bit is set. The aspect returns a boxed Boolean, which
     * Conversions.booleanValue unboxes here.
     */
    override fun hasPendingBindings(): Boolean {
        val point = Factory.makeJP(hasPendingBindingsPoint, this, this)
        return Conversions.booleanValue(hasPendingBindingsAspect(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    /**
     * The int id is boxed with Conversions.intObject so it can sit in the join point's argument
     * list next to the variable. The answer is true only when the id is BR.viewModel.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val point = Factory.makeJP(setVariablePoint, this, this, Conversions.intObject(variableId), variable)
        return Conversions.booleanValue(setVariableAspect(this, variableId, variable, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    /**
     * Called by the binding runtime when an observed slot changes. The three arguments are packed
     * into the join point as an array, and onFieldChangeBody dispatches on localFieldId.
     */
    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        val point = Factory.makeJP(onFieldChangePoint, this, this, arrayOf(Conversions.intObject(localFieldId), obj, Conversions.intObject(fieldId)))
        return Conversions.booleanValue(onFieldChangeAspect(this, localFieldId, obj, fieldId, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    /**
     * Every view model change passes through this join point, including ones made through
     * setVariable, so telemetry sees one setViewModel event per assignment.
     */
    override fun setViewModel(viewModel: NutritionDetailsFragmentViewModel?) {
        val point = Factory.makeJP(setViewModelPoint, this, this, viewModel)
        setViewModelAspect(this, viewModel, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * The runtime calls this when a scheduled rebind runs. The whole diff-and-apply pass is in
     * executeBindingsBody, and the aspect returns null after telemetry.
     */
    public override fun executeBindings() {
        val point = Factory.makeJP(executeBindingsPoint, this, this)
        executeBindingsAspect(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Records sourceId and the clicked view in the join point. The body acts the same way for any
     * source id; the only listener built in this class uses id 1.
     */
    final override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        val point = Factory.makeJP(internalCallbackOnClickPoint, this, this, Conversions.intObject(sourceId), callbackArg_0)
        onCallbackClickAspect(this, sourceId, callbackArg_0, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Slot 0, product description. A BR._all change ORs in 0x1, which later refreshes
     * productDetails through setClickableSpan.
     */
    fun onChangeViewModelMProductDescriptionText(data: LiveData<ClickableSpanUIModel>?, fieldId: Int): Boolean {
        val point = Factory.makeJP(onChangeViewModelMProductDescriptionTextPoint, this, this, data, Conversions.intObject(fieldId))
        return Conversions.booleanValue(onChangeViewModelMProductDescriptionTextAspect(this, data, fieldId, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    /**
     * Slot 1, component list visibility. It sets 0x2, which feeds setVisible on
     * productComponentList.
     */
    fun onChangeViewModelMProductComponentListLiveDataVisible(data: LiveData<Boolean>?, fieldId: Int): Boolean {
        val point = Factory.makeJP(onChangeViewModelMProductComponentListLiveDataVisiblePoint, this, this, data, Conversions.intObject(fieldId))
        return Conversions.booleanValue(onChangeViewModelMProductComponentListLiveDataVisibleAspect(this, data, fieldId, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    /**
     * Slot 2, drop-down background. It sets 0x4, which feeds setBackgroundResource on spinnerRoot.
     */
    fun onChangeViewModelMDropDownViewBackgroundResource(data: LiveData<Int>?, fieldId: Int): Boolean {
        val point = Factory.makeJP(onChangeViewModelMDropDownViewBackgroundResourcePoint, this, this, data, Conversions.intObject(fieldId))
        return Conversions.booleanValue(onChangeViewModelMDropDownViewBackgroundResourceAspect(this, data, fieldId, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    /**
     * Slot 3, drop-down text. It sets 0x8, which feeds the text of spinnerRoot.
     */
    fun onChangeViewModelMDropDownViewText(data: LiveData<String>?, fieldId: Int): Boolean {
        val point = Factory.makeJP(onChangeViewModelMDropDownViewTextPoint, this, this, data, Conversions.intObject(fieldId))
        return Conversions.booleanValue(onChangeViewModelMDropDownViewTextAspect(this, data, fieldId, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    /**
     * Slot 4, product image. It sets 0x10, which feeds setProductImage on productImage.
     */
    fun onChangeViewModelMProductViewImage(data: LiveData<ProductImageUIModel>?, fieldId: Int): Boolean {
        val point = Factory.makeJP(onChangeViewModelMProductViewImagePoint, this, this, data, Conversions.intObject(fieldId))
        return Conversions.booleanValue(onChangeViewModelMProductViewImageAspect(this, data, fieldId, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    /**
     * Slot 5, drop-down content description. It sets 0x20, which feeds spinnerRoot's
     * contentDescription.
     */
    fun onChangeViewModelMDropDownViewContentDescription(data: LiveData<String>?, fieldId: Int): Boolean {
        val point = Factory.makeJP(onChangeViewModelMDropDownViewContentDescriptionPoint, this, this, data, Conversions.intObject(fieldId))
        return Conversions.booleanValue(onChangeViewModelMDropDownViewContentDescriptionAspect(this, data, fieldId, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    /**
     * Slot 6, nutrients tab visibility. It sets 0x40, which feeds setVisible on tabContent.
     */
    fun onChangeViewModelMNutrientsTabContentLiveDataVisible(data: LiveData<Boolean>?, fieldId: Int): Boolean {
        val point = Factory.makeJP(onChangeViewModelMNutrientsTabContentLiveDataVisiblePoint, this, this, data, Conversions.intObject(fieldId))
        return Conversions.booleanValue(onChangeViewModelMNutrientsTabContentLiveDataVisibleAspect(this, data, fieldId, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    /**
     * Slot 7, the selected nutrition tab. It sets 0x80, which feeds setNutritionTab on tabContent.
     */
    fun onChangeViewModelMNutritionTab(data: LiveData<NutritionTabUIModel>?, fieldId: Int): Boolean {
        val point = Factory.makeJP(onChangeViewModelMNutritionTabPoint, this, this, data, Conversions.intObject(fieldId))
        return Conversions.booleanValue(onChangeViewModelMNutritionTabAspect(this, data, fieldId, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    /**
     * Slot 8, the clear-up event. It sets 0x100, which feeds clearUpView on productComponentList.
     */
    fun onChangeViewModelClearmProductComponentListLayout(data: LiveData<BaseViewModel.BaseUiEvent.ClearUpView>?, fieldId: Int): Boolean {
        val point = Factory.makeJP(onChangeViewModelClearmProductComponentListLayoutPoint, this, this, data, Conversions.intObject(fieldId))
        return Conversions.booleanValue(onChangeViewModelClearmProductComponentListLayoutAspect(this, data, fieldId, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    /**
     * Slot 9, root container visibility. It sets 0x200, which feeds setVisible on containerLayout.
     */
    fun onChangeViewModelRootContainerVisible(data: LiveData<Boolean>?, fieldId: Int): Boolean {
        val point = Factory.makeJP(onChangeViewModelRootContainerVisiblePoint, this, this, data, Conversions.intObject(fieldId))
        return Conversions.booleanValue(onChangeViewModelRootContainerVisibleAspect(this, data, fieldId, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    /**
     * Slot 10, the tab list. It sets 0x400, which feeds setNutritionTabs on nutritionTabs.
     */
    fun onChangeViewModelMNutritionTabs(data: LiveData<NutritionRecipeTabsUiModel>?, fieldId: Int): Boolean {
        val point = Factory.makeJP(onChangeViewModelMNutritionTabsPoint, this, this, data, Conversions.intObject(fieldId))
        return Conversions.booleanValue(onChangeViewModelMNutritionTabsAspect(this, data, fieldId, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    /**
     * Slot 11, the ingredient list. It sets 0x800, which feeds setIngredients on
     * productComponentList.
     */
    fun onChangeViewModelIngredientsTextInflater(data: LiveData<List<NutritionIngredientUIModel>>?, fieldId: Int): Boolean {
        val point = Factory.makeJP(onChangeViewModelIngredientsTextInflaterPoint, this, this, data, Conversions.intObject(fieldId))
        return Conversions.booleanValue(onChangeViewModelIngredientsTextInflaterAspect(this, data, fieldId, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    /**
     * Slot 12, the disclaimer span. It sets 0x1000, which refreshes disclaimer, disclaimerTxt and
     * spannedTitle together.
     */
    fun onChangeViewModelDisclaimerSpan(data: LiveData<UnderlineClickableSpanUiModel>?, fieldId: Int): Boolean {
        val point = Factory.makeJP(onChangeViewModelDisclaimerSpanPoint, this, this, data, Conversions.intObject(fieldId))
        return Conversions.booleanValue(onChangeViewModelDisclaimerSpanAspect(this, data, fieldId, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    /**
     * Slot 13, allergen tab visibility. It sets 0x2000, which feeds setVisible on
     * allergenTabContent.
     */
    fun onChangeViewModelMAllergenTabContentLiveDataVisible(data: LiveData<Boolean>?, fieldId: Int): Boolean {
        val point = Factory.makeJP(onChangeViewModelMAllergenTabContentLiveDataVisiblePoint, this, this, data, Conversions.intObject(fieldId))
        return Conversions.booleanValue(onChangeViewModelMAllergenTabContentLiveDataVisibleAspect(this, data, fieldId, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    /**
     * Slot 14, product name. It sets 0x4000, which feeds the text of productName.
     */
    fun onChangeViewModelMProductNameText(data: LiveData<String>?, fieldId: Int): Boolean {
        val point = Factory.makeJP(onChangeViewModelMProductNameTextPoint, this, this, data, Conversions.intObject(fieldId))
        return Conversions.booleanValue(onChangeViewModelMProductNameTextAspect(this, data, fieldId, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    /**
     * Slot 15, drop-down visibility. It sets 0x8000, which feeds setVisible on spinnerRoot.
     */
    fun onChangeViewModelMDropDownViewVisible(data: LiveData<Boolean>?, fieldId: Int): Boolean {
        val point = Factory.makeJP(onChangeViewModelMDropDownViewVisiblePoint, this, this, data, Conversions.intObject(fieldId))
        return Conversions.booleanValue(onChangeViewModelMDropDownViewVisibleAspect(this, data, fieldId, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    // Lets the static setViewModel body reach the superclass rebind.
    private fun superRequestRebind() {
        super.requestRebind()
    }

    /**
     * Holds the join-point static parts and the static Body and Aspect pairs. The instance methods
     * only build a join point and call in here, so all binding logic reads and writes the instance
     * through the impl parameter.
     */
    companion object {
        /**
         * Each static part is assigned once, by initJoinPoints. Reading one before then throws
         * UninitializedPropertyAccessException, which is why the init block below must run before
         * any instance is built.
         */
        lateinit var invalidateAllPoint: JoinPoint.StaticPart

        lateinit var hasPendingBindingsPoint: JoinPoint.StaticPart

        lateinit var setVariablePoint: JoinPoint.StaticPart

        lateinit var onFieldChangePoint: JoinPoint.StaticPart

        lateinit var setViewModelPoint: JoinPoint.StaticPart

        lateinit var executeBindingsPoint: JoinPoint.StaticPart

        lateinit var internalCallbackOnClickPoint: JoinPoint.StaticPart

        /**
         * One static part per onChange wrapper. The wrapper passes its own part to Factory.makeJP,
         * so a wrong pairing would report one slot's change under another method's signature.
         */
        lateinit var onChangeViewModelMProductDescriptionTextPoint: JoinPoint.StaticPart

        lateinit var onChangeViewModelMProductComponentListLiveDataVisiblePoint: JoinPoint.StaticPart

        lateinit var onChangeViewModelMDropDownViewBackgroundResourcePoint: JoinPoint.StaticPart

        lateinit var onChangeViewModelMDropDownViewTextPoint: JoinPoint.StaticPart

        lateinit var onChangeViewModelMProductViewImagePoint: JoinPoint.StaticPart

        lateinit var onChangeViewModelMDropDownViewContentDescriptionPoint: JoinPoint.StaticPart

        lateinit var onChangeViewModelMNutrientsTabContentLiveDataVisiblePoint: JoinPoint.StaticPart

        lateinit var onChangeViewModelMNutritionTabPoint: JoinPoint.StaticPart

        lateinit var onChangeViewModelClearmProductComponentListLayoutPoint: JoinPoint.StaticPart

        lateinit var onChangeViewModelRootContainerVisiblePoint: JoinPoint.StaticPart

        lateinit var onChangeViewModelMNutritionTabsPoint: JoinPoint.StaticPart

        lateinit var onChangeViewModelIngredientsTextInflaterPoint: JoinPoint.StaticPart

        lateinit var onChangeViewModelDisclaimerSpanPoint: JoinPoint.StaticPart

        lateinit var onChangeViewModelMAllergenTabContentLiveDataVisiblePoint: JoinPoint.StaticPart

        lateinit var onChangeViewModelMProductNameTextPoint: JoinPoint.StaticPart

        lateinit var onChangeViewModelMDropDownViewVisiblePoint: JoinPoint.StaticPart

        /**
         * Runs when the companion is initialized, before any constructor can call invalidateAll
         * and read invalidateAllPoint. It also runs before INCLUDES and sViewsWithIds below are
         * assigned, so initJoinPoints must not touch them.
         */
        init {
            initJoinPoints()
        }

        /**
         * There are no included layouts, so mapBindings finds views only through their tags and
         * through sViewsWithIds.
         */
        private val INCLUDES: ViewDataBinding.IncludedLayouts? = null

        /**
         * Maps three view ids to binding indices 14, 15 and 16. Those are the LinearLayout,
         * FrameLayout and ProgressBar passed at those positions to the superclass, and
         * executeBindingsBody never writes to them.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray? = SparseIntArray().apply {
            put(R.id.product_details_layout, 14)
            put(R.id.tab_content_root, 15)
            put(R.id.progress_bar, 16)
        }

        /**
         * Builds every static part from one Factory tied to this class. Each call gives the
         * join-point kind, modifiers, method name, declaring type, parameter types and names, and
         * return type. These strings are what a join point reports to telemetry. The assignment
         * order does not matter, because each call fills its own field.
         */
        @JvmStatic
        fun initJoinPoints() {
            val factory = Factory("FragmentNutritionRecipeDetailsBindingImpl.java", FragmentNutritionRecipeDetailsBindingImpl::class.java)
            // The trailing number in each makeSJP call is stored in the static part along with the
            // signature. Nothing in this class reads it back.
            invalidateAllPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "invalidateAll", "com.ralnotra.nutrition.databinding.FragmentNutritionRecipeDetailsBindingImpl", "", "", "", "void"), 74)

            hasPendingBindingsPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hasPendingBindings", "com.ralnotra.nutrition.databinding.FragmentNutritionRecipeDetailsBindingImpl", "", "", "", "boolean"), 82)

            onChangeViewModelMDropDownViewContentDescriptionPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "onChangeViewModelMDropDownViewContentDescriptionLiveData", "com.ralnotra.nutrition.databinding.FragmentNutritionRecipeDetailsBindingImpl", "androidx.lifecycle.LiveData:int", "ViewModelMDropDownViewContentDescriptionLiveData:fieldId", "", "boolean"), 195)

            onChangeViewModelMNutrientsTabContentLiveDataVisiblePoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "onChangeViewModelMNutrientsTabContentLiveDataVisible", "com.ralnotra.nutrition.databinding.FragmentNutritionRecipeDetailsBindingImpl", "androidx.lifecycle.LiveData:int", "ViewModelMNutrientsTabContentLiveDataVisible:fieldId", "", "boolean"), 204)

            onChangeViewModelMNutritionTabPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "onChangeViewModelMNutritionTabLiveData", "com.ralnotra.nutrition.databinding.FragmentNutritionRecipeDetailsBindingImpl", "androidx.lifecycle.LiveData:int", "ViewModelMNutritionTabLiveData:fieldId", "", "boolean"), 213)

            onChangeViewModelClearmProductComponentListLayoutPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "onChangeViewModelClearmProductComponentListLayout", "com.ralnotra.nutrition.databinding.FragmentNutritionRecipeDetailsBindingImpl", "androidx.lifecycle.LiveData:int", "ViewModelClearmProductComponentListLayout:fieldId", "", "boolean"), 222)

            onChangeViewModelRootContainerVisiblePoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "onChangeViewModelRootContainerVisibleLiveData", "com.ralnotra.nutrition.databinding.FragmentNutritionRecipeDetailsBindingImpl", "androidx.lifecycle.LiveData:int", "ViewModelRootContainerVisibleLiveData:fieldId", "", "boolean"), 231)

            onChangeViewModelMNutritionTabsPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "onChangeViewModelMNutritionTabsLiveData", "com.ralnotra.nutrition.databinding.FragmentNutritionRecipeDetailsBindingImpl", "androidx.lifecycle.LiveData:int", "ViewModelMNutritionTabsLiveData:fieldId", "", "boolean"), 240)

            onChangeViewModelIngredientsTextInflaterPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "onChangeViewModelIngredientsTextInflaterLiveData", "com.ralnotra.nutrition.databinding.FragmentNutritionRecipeDetailsBindingImpl", "androidx.lifecycle.LiveData:int", "ViewModelIngredientsTextInflaterLiveData:fieldId", "", "boolean"), 249)

            onChangeViewModelDisclaimerSpanPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "onChangeViewModelDisclaimerSpanLiveData", "com.ralnotra.nutrition.databinding.FragmentNutritionRecipeDetailsBindingImpl", "androidx.lifecycle.LiveData:int", "ViewModelDisclaimerSpanLiveData:fieldId", "", "boolean"), 258)

            onChangeViewModelMAllergenTabContentLiveDataVisiblePoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "onChangeViewModelMAllergenTabContentLiveDataVisible", "com.ralnotra.nutrition.databinding.FragmentNutritionRecipeDetailsBindingImpl", "androidx.lifecycle.LiveData:int", "ViewModelMAllergenTabContentLiveDataVisible:fieldId", "", "boolean"), 267)

            onChangeViewModelMProductNameTextPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "onChangeViewModelMProductNameTextLiveData", "com.ralnotra.nutrition.databinding.FragmentNutritionRecipeDetailsBindingImpl", "androidx.lifecycle.LiveData:int", "ViewModelMProductNameTextLiveData:fieldId", "", "boolean"), 276)

            setVariablePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setVariable", "com.ralnotra.nutrition.databinding.FragmentNutritionRecipeDetailsBindingImpl", "int:java.lang.Object", "variableId:variable", "", "boolean"), 92)

            onChangeViewModelMDropDownViewVisiblePoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "onChangeViewModelMDropDownViewVisibleLiveData", "com.ralnotra.nutrition.databinding.FragmentNutritionRecipeDetailsBindingImpl", "androidx.lifecycle.LiveData:int", "ViewModelMDropDownViewVisibleLiveData:fieldId", "", "boolean"), 285)

            executeBindingsPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "executeBindings", "com.ralnotra.nutrition.databinding.FragmentNutritionRecipeDetailsBindingImpl", "", "", "", "void"), 296)

            internalCallbackOnClickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("11", "_internalCallbackOnClick", "com.ralnotra.nutrition.databinding.FragmentNutritionRecipeDetailsBindingImpl", "int:android.view.View", "sourceId:callbackArg_0", "", "void"), 732)

            setViewModelPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setViewModel", "com.ralnotra.nutrition.databinding.FragmentNutritionRecipeDetailsBindingImpl", "com.ralnotra.nutrition.viewmodel.screen.NutritionDetailsFragmentViewModel", "ViewModel", "", "void"), 103)

            onFieldChangePoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onFieldChange", "com.ralnotra.nutrition.databinding.FragmentNutritionRecipeDetailsBindingImpl", "int:java.lang.Object:int", "localFieldId:object:fieldId", "", "boolean"), 113)

            onChangeViewModelMProductDescriptionTextPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "onChangeViewModelMProductDescriptionTextLiveData", "com.ralnotra.nutrition.databinding.FragmentNutritionRecipeDetailsBindingImpl", "androidx.lifecycle.LiveData:int", "ViewModelMProductDescriptionTextLiveData:fieldId", "", "boolean"), 150)

            onChangeViewModelMProductComponentListLiveDataVisiblePoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "onChangeViewModelMProductComponentListLiveDataVisible", "com.ralnotra.nutrition.databinding.FragmentNutritionRecipeDetailsBindingImpl", "androidx.lifecycle.LiveData:int", "ViewModelMProductComponentListLiveDataVisible:fieldId", "", "boolean"), 159)

            onChangeViewModelMDropDownViewBackgroundResourcePoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "onChangeViewModelMDropDownViewBackgroundResourceLiveData", "com.ralnotra.nutrition.databinding.FragmentNutritionRecipeDetailsBindingImpl", "androidx.lifecycle.LiveData:int", "ViewModelMDropDownViewBackgroundResourceLiveData:fieldId", "", "boolean"), 168)

            onChangeViewModelMDropDownViewTextPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "onChangeViewModelMDropDownViewTextLiveData", "com.ralnotra.nutrition.databinding.FragmentNutritionRecipeDetailsBindingImpl", "androidx.lifecycle.LiveData:int", "ViewModelMDropDownViewTextLiveData:fieldId", "", "boolean"), 177)

            onChangeViewModelMProductViewImagePoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "onChangeViewModelMProductViewImageLiveData", "com.ralnotra.nutrition.databinding.FragmentNutritionRecipeDetailsBindingImpl", "androidx.lifecycle.LiveData:int", "ViewModelMProductViewImageLiveData:fieldId", "", "boolean"), 186)
        }

        /**
         * Slot 3 body, and the pattern every onChange body follows. Only a BR._all change counts:
         * it ORs 0x8 into the flags under the lock and returns true, telling the runtime a rebind
         * is needed. Any other fieldId leaves the flags alone and returns false. The LiveData
         * itself is never read here; executeBindingsBody reads it later.
         */
        @JvmStatic
        fun onChangeViewModelMDropDownViewTextBody(impl: FragmentNutritionRecipeDetailsBindingImpl, data: LiveData<*>?, fieldId: Int, point: JoinPoint): Boolean {
            if (fieldId == BR._all) {
                // The return inside synchronized still releases the monitor, because Kotlin's
                // synchronized runs the block inside try/finally.
                synchronized(impl) {
                    impl.mDirtyFlags = impl.mDirtyFlags or 8L
                    return true
                }
            }
            return false
        }

        /**
         * Runs the body first, then boxes its Boolean with Conversions.booleanObject. That box
         * goes with the join point to the GTManager from getGtManager, and only when that call
         * returns a manager. With no manager the result comes back unchanged. If the body throws,
         * tracking is skipped and the exception propagates to the caller.
         */
        @JvmStatic
        fun onChangeViewModelMDropDownViewTextAspect(impl: FragmentNutritionRecipeDetailsBindingImpl, data: LiveData<*>?, fieldId: Int, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val result = Conversions.booleanObject(onChangeViewModelMDropDownViewTextBody(impl, data, fieldId, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackJoinPoint(joinPoint, 0L, 0L, result)
            }
            return result
        }

        /**
         * Slot 15 body. It ORs in 0x8000, the highest slot bit, only for BR._all.
         */
        @JvmStatic
        fun onChangeViewModelMDropDownViewVisibleBody(impl: FragmentNutritionRecipeDetailsBindingImpl, data: LiveData<*>?, fieldId: Int, point: JoinPoint): Boolean {
            if (fieldId == BR._all) {
                synchronized(impl) {
                    impl.mDirtyFlags = impl.mDirtyFlags or 0x8000L
                    return true
                }
            }
            return false
        }

        /**
         * Same wrapper shape as the slot 3 aspect: body, box, optional tracking, then return the
         * box.
         */
        @JvmStatic
        fun onChangeViewModelMDropDownViewVisibleAspect(impl: FragmentNutritionRecipeDetailsBindingImpl, data: LiveData<*>?, fieldId: Int, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val result = Conversions.booleanObject(onChangeViewModelMDropDownViewVisibleBody(impl, data, fieldId, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackJoinPoint(joinPoint, 0L, 0L, result)
            }
            return result
        }

        /**
         * Slot 6 body. It ORs in 0x40, so the next pass re-reads
         * mNutrientsTabContentLiveDataVisible and updates tabContent's visibility.
         */
        @JvmStatic
        fun onChangeViewModelMNutrientsTabContentLiveDataVisibleBody(impl: FragmentNutritionRecipeDetailsBindingImpl, data: LiveData<*>?, fieldId: Int, point: JoinPoint): Boolean {
            if (fieldId == BR._all) {
                synchronized(impl) {
                    impl.mDirtyFlags = impl.mDirtyFlags or 0x40L
                    return true
                }
            }
            return false
        }

        /**
         * Wraps the slot 6 body. The boxed result it returns is the one onFieldChangeBody passes
         * back to the runtime.
         */
        @JvmStatic
        fun onChangeViewModelMNutrientsTabContentLiveDataVisibleAspect(impl: FragmentNutritionRecipeDetailsBindingImpl, data: LiveData<*>?, fieldId: Int, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val result = Conversions.booleanObject(onChangeViewModelMNutrientsTabContentLiveDataVisibleBody(impl, data, fieldId, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackJoinPoint(joinPoint, 0L, 0L, result)
            }
            return result
        }

        /**
         * Slot 7 body. It ORs in 0x80, which the next pass uses to re-read mNutritionTabLiveData.
         */
        @JvmStatic
        fun onChangeViewModelMNutritionTabBody(impl: FragmentNutritionRecipeDetailsBindingImpl, data: LiveData<*>?, fieldId: Int, point: JoinPoint): Boolean {
            if (fieldId == BR._all) {
                synchronized(impl) {
                    impl.mDirtyFlags = impl.mDirtyFlags or 0x80L
                    return true
                }
            }
            return false
        }

        /**
         * Wraps the slot 7 body and reports its Boolean result to telemetry when a manager is
         * present.
         */
        @JvmStatic
        fun onChangeViewModelMNutritionTabAspect(impl: FragmentNutritionRecipeDetailsBindingImpl, data: LiveData<*>?, fieldId: Int, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val result = Conversions.booleanObject(onChangeViewModelMNutritionTabBody(impl, data, fieldId, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackJoinPoint(joinPoint, 0L, 0L, result)
            }
            return result
        }

        /**
         * Slot 10 body. It ORs in 0x400 for the tab list.
         */
        @JvmStatic
        fun onChangeViewModelMNutritionTabsBody(impl: FragmentNutritionRecipeDetailsBindingImpl, data: LiveData<*>?, fieldId: Int, point: JoinPoint): Boolean {
            if (fieldId == BR._all) {
                synchronized(impl) {
                    impl.mDirtyFlags = impl.mDirtyFlags or 0x400L
                    return true
                }
            }
            return false
        }

        /**
         * Wraps the slot 10 body. The tracking call receives the same boxed value that is
         * returned.
         */
        @JvmStatic
        fun onChangeViewModelMNutritionTabsAspect(impl: FragmentNutritionRecipeDetailsBindingImpl, data: LiveData<*>?, fieldId: Int, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val result = Conversions.booleanObject(onChangeViewModelMNutritionTabsBody(impl, data, fieldId, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackJoinPoint(joinPoint, 0L, 0L, result)
            }
            return result
        }

        /**
         * Slot 1 body. It ORs in 0x2, so the 0x30002 block in executeBindingsBody runs on the next
         * pass.
         */
        @JvmStatic
        fun onChangeViewModelMProductComponentListLiveDataVisibleBody(impl: FragmentNutritionRecipeDetailsBindingImpl, data: LiveData<*>?, fieldId: Int, point: JoinPoint): Boolean {
            if (fieldId == BR._all) {
                synchronized(impl) {
                    impl.mDirtyFlags = impl.mDirtyFlags or 2L
                    return true
                }
            }
            return false
        }

        /**
         * Wraps the slot 1 body. Telemetry is called only after the flag has been set.
         */
        @JvmStatic
        fun onChangeViewModelMProductComponentListLiveDataVisibleAspect(impl: FragmentNutritionRecipeDetailsBindingImpl, data: LiveData<*>?, fieldId: Int, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val result = Conversions.booleanObject(onChangeViewModelMProductComponentListLiveDataVisibleBody(impl, data, fieldId, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackJoinPoint(joinPoint, 0L, 0L, result)
            }
            return result
        }

        /**
         * Slot 0 body. It ORs in 0x1, the lowest bit, which the 0x30001 mask picks up.
         */
        @JvmStatic
        fun onChangeViewModelMProductDescriptionTextBody(impl: FragmentNutritionRecipeDetailsBindingImpl, data: LiveData<*>?, fieldId: Int, point: JoinPoint): Boolean {
            if (fieldId == BR._all) {
                synchronized(impl) {
                    impl.mDirtyFlags = impl.mDirtyFlags or 1L
                    return true
                }
            }
            return false
        }

        /**
         * Wraps the slot 0 body with the usual boxing and optional tracking.
         */
        @JvmStatic
        fun onChangeViewModelMProductDescriptionTextAspect(impl: FragmentNutritionRecipeDetailsBindingImpl, data: LiveData<*>?, fieldId: Int, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val result = Conversions.booleanObject(onChangeViewModelMProductDescriptionTextBody(impl, data, fieldId, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackJoinPoint(joinPoint, 0L, 0L, result)
            }
            return result
        }

        /**
         * Slot 14 body. Worked case: mDirtyFlags 0 becomes 0x4000; in the next pass, 0x4000 and
         * 0x34000 gives 0x4000, so only the product name is re-read and written.
         */
        @JvmStatic
        fun onChangeViewModelMProductNameTextBody(impl: FragmentNutritionRecipeDetailsBindingImpl, data: LiveData<*>?, fieldId: Int, point: JoinPoint): Boolean {
            if (fieldId == BR._all) {
                synchronized(impl) {
                    impl.mDirtyFlags = impl.mDirtyFlags or 0x4000L
                    return true
                }
            }
            return false
        }

        /**
         * Wraps the slot 14 body. The caller unboxes the result with Conversions.booleanValue.
         */
        @JvmStatic
        fun onChangeViewModelMProductNameTextAspect(impl: FragmentNutritionRecipeDetailsBindingImpl, data: LiveData<*>?, fieldId: Int, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val result = Conversions.booleanObject(onChangeViewModelMProductNameTextBody(impl, data, fieldId, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackJoinPoint(joinPoint, 0L, 0L, result)
            }
            return result
        }

        /**
         * Slot 4 body. It ORs in 0x10 for the product image.
         */
        @JvmStatic
        fun onChangeViewModelMProductViewImageBody(impl: FragmentNutritionRecipeDetailsBindingImpl, data: LiveData<*>?, fieldId: Int, point: JoinPoint): Boolean {
            if (fieldId == BR._all) {
                synchronized(impl) {
                    impl.mDirtyFlags = impl.mDirtyFlags or 0x10L
                    return true
                }
            }
            return false
        }

        /**
         * Wraps the slot 4 body and returns its boxed answer.
         */
        @JvmStatic
        fun onChangeViewModelMProductViewImageAspect(impl: FragmentNutritionRecipeDetailsBindingImpl, data: LiveData<*>?, fieldId: Int, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val result = Conversions.booleanObject(onChangeViewModelMProductViewImageBody(impl, data, fieldId, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackJoinPoint(joinPoint, 0L, 0L, result)
            }
            return result
        }

        /**
         * Reads mViewModel at click time rather than at binding time, so a view model set later by
         * setViewModel still receives clicks. With no view model the click does nothing. Every
         * source id reaches onSpinnerClick.
         */
        @JvmStatic
        fun onCallbackClickBody(impl: FragmentNutritionRecipeDetailsBindingImpl, sourceId: Int, callbackArg_0: View?, point: JoinPoint) {
            val viewModel = impl.mViewModel
            if (viewModel != null) {
                viewModel.onSpinnerClick()
            }
        }

        /**
         * The body returns nothing, so telemetry receives a null result and the wrapper returns
         * null.
         */
        @JvmStatic
        fun onCallbackClickAspect(impl: FragmentNutritionRecipeDetailsBindingImpl, sourceId: Int, callbackArg_0: View?, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            onCallbackClickBody(impl, sourceId, callbackArg_0, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackJoinPoint(joinPoint, 0L, 0L, null)
            }
            return null
        }

        // Each dirty bit stands for one observed LiveData; 0x10000 is the view model itself, 0x20000 a full rebind.
        @JvmStatic
        fun executeBindingsBody(impl: FragmentNutritionRecipeDetailsBindingImpl, point: JoinPoint) {
            // Takes the flags and clears them in one locked step. A LiveData change that arrives
            // while the views are being written sets fresh bits for the next pass instead of being
            // lost or wiped by a later clear.
            var dirtyFlags: Long = synchronized(impl) {
                val flags = impl.mDirtyFlags
                impl.mDirtyFlags = 0L
                flags
            }
            // Read once, outside the lock, and every LiveData below comes from this reference.
            // With a null view model each slot is re-registered against null, and the values fall
            // back to false for booleans and null for the rest.
            val viewModel = impl.mViewModel
            // Each local keeps its default only when its read block is skipped. The matching write
            // below uses the same mask, so a skipped read is never followed by a write of that
            // default.
            var productComponentListVisible = false
            var spannedTitleVisibility = 0
            var productNameText: String? = null
            var dropDownBackgroundResource: Int? = null
            var dropDownContentDescription: String? = null
            var nutrientsTabVisible = false
            var nutritionTab: NutritionTabUIModel? = null
            var dropDownText: String? = null
            var productImage: ProductImageUIModel? = null
            var disclaimerSpan: UnderlineClickableSpanUiModel? = null
            var allergenTitle: String? = null
            var disclaimerVisibility = 0
            var ingredients: List<NutritionIngredientUIModel>? = null
            var nutritionTabs: NutritionRecipeTabsUiModel? = null
            var disclaimerText: String? = null
            var allergenTabVisible = false
            var dropDownVisible = false
            var clearUpView: BaseViewModel.BaseUiEvent.ClearUpView? = null
            var rootContainerVisible = false
            var spannedTitleText: SpannableString? = null
            var productDescription: ClickableSpanUIModel? = null
            // 0x3ffff covers bits 0 to 17: the sixteen slots, the view model bit and the
            // full-rebind bit. With none of them set, the whole read phase is skipped.
            if ((dirtyFlags and 0x3ffffL) != 0L) {
                // Each slot's mask is its own bit plus 0x30000, so a slot is re-read when its
                // LiveData changed, when the view model was replaced, or on a full rebind.
                // updateLiveDataRegistration(0, data) points the slot 0 observer at the current
                // LiveData, or drops it for null, so later changes come back through onFieldChange
                // with localFieldId 0.
                if ((dirtyFlags and 0x30001L) != 0L) {
                    val data: LiveData<ClickableSpanUIModel>? = viewModel?.mProductDescriptionTextLiveData
                    impl.updateLiveDataRegistration(0, data)
                    productDescription = data?.value
                }
                if ((dirtyFlags and 0x30002L) != 0L) {
                    val data: LiveData<Boolean>? = viewModel?.mProductComponentListLiveDataVisible
                    impl.updateLiveDataRegistration(1, data)
                    // safeUnbox turns a null Boolean into false. A missing view model or an unset
                    // LiveData therefore passes false to setVisible for productComponentList.
                    productComponentListVisible = ViewDataBinding.safeUnbox(data?.value)
                }
                if ((dirtyFlags and 0x30004L) != 0L) {
                    val data: LiveData<Int>? = viewModel?.mDropDownViewBackgroundResourceLiveData
                    impl.updateLiveDataRegistration(2, data)
                    // Stays a nullable Int, and setBackgroundResource receives null when the
                    // LiveData has no value.
                    dropDownBackgroundResource = data?.value
                }
                if ((dirtyFlags and 0x30008L) != 0L) {
                    val data: LiveData<String>? = viewModel?.mDropDownViewTextLiveData
                    impl.updateLiveDataRegistration(3, data)
                    dropDownText = data?.value
                }
                if ((dirtyFlags and 0x30010L) != 0L) {
                    val data: LiveData<ProductImageUIModel>? = viewModel?.mProductViewImageLiveData
                    impl.updateLiveDataRegistration(4, data)
                    // Only the model object is taken here; turning it into an image is left to
                    // setProductImage.
                    productImage = data?.value
                }
                if ((dirtyFlags and 0x30020L) != 0L) {
                    val data: LiveData<String>? = viewModel?.mDropDownViewContentDescriptionLiveData
                    impl.updateLiveDataRegistration(5, data)
                    dropDownContentDescription = data?.value
                }
                if ((dirtyFlags and 0x30040L) != 0L) {
                    val data: LiveData<Boolean>? = viewModel?.mNutrientsTabContentLiveDataVisible
                    impl.updateLiveDataRegistration(6, data)
                    // safeUnbox again maps null to false, so an unset LiveData makes the nutrients
                    // tab content hidden.
                    nutrientsTabVisible = ViewDataBinding.safeUnbox(data?.value)
                }
                if ((dirtyFlags and 0x30080L) != 0L) {
                    val data: LiveData<NutritionTabUIModel>? = viewModel?.mNutritionTabLiveData
                    impl.updateLiveDataRegistration(7, data)
                    nutritionTab = data?.value
                }
                if ((dirtyFlags and 0x30100L) != 0L) {
                    val data: LiveData<BaseViewModel.BaseUiEvent.ClearUpView>? = viewModel?.clearmProductComponentListLayout
                    impl.updateLiveDataRegistration(8, data)
                    // The current event value, null when there is none, is passed to clearUpView
                    // on the write side.
                    clearUpView = data?.value
                }
                // allergenTitle is a plain property, not a LiveData, so nothing observes it. It is
                // re-read only on a view model change or a full rebind, and stays null when the
                // view model is null, which still writes null text below.
                if ((dirtyFlags and 0x30000L) != 0L && viewModel != null) {
                    allergenTitle = viewModel.allergenTitle
                }
                if ((dirtyFlags and 0x30200L) != 0L) {
                    val data: LiveData<Boolean>? = viewModel?.rootContainerVisibleLiveData
                    impl.updateLiveDataRegistration(9, data)
                    // Null maps to false, so containerLayout is passed false until the LiveData
                    // has a value.
                    rootContainerVisible = ViewDataBinding.safeUnbox(data?.value)
                }
                if ((dirtyFlags and 0x30400L) != 0L) {
                    val data: LiveData<NutritionRecipeTabsUiModel>? = viewModel?.mNutritionTabsLiveData
                    impl.updateLiveDataRegistration(10, data)
                    nutritionTabs = data?.value
                }
                if ((dirtyFlags and 0x30800L) != 0L) {
                    val data: LiveData<List<NutritionIngredientUIModel>>? = viewModel?.ingredientsTextInflaterLiveData
                    impl.updateLiveDataRegistration(11, data)
                    // The list is passed through as is, and setIngredients receives null when the
                    // LiveData has no value.
                    ingredients = data?.value
                }
                // Worked case: a slot 12 change sets 0x1000, and 0x1000 and 0x31000 is non-zero,
                // so the span is re-read and both texts are derived from it.
                val disclaimerFlags = dirtyFlags and 0x31000L
                if (disclaimerFlags != 0L) {
                    val data: LiveData<UnderlineClickableSpanUiModel>? = viewModel?.disclaimerSpanLiveData
                    impl.updateLiveDataRegistration(12, data)
                    disclaimerSpan = data?.value
                    // With a null span both derived texts stay null, which the next step treats as
                    // a missing title.
                    if (disclaimerSpan != null) {
                        spannedTitleText = disclaimerSpan.spannedTitle
                        disclaimerText = disclaimerSpan.disclaimerText
                    }
                    // A null spannedTitle, including the null-span case, hides spannedTitle and
                    // shows disclaimer. A non-null title does the reverse, so exactly one of the
                    // two views is VISIBLE after this pass, even when disclaimerText itself is
                    // null.
                    val titleMissing = spannedTitleText == null
                    if (disclaimerFlags != 0L) {
                        dirtyFlags = if (titleMissing) {
                            dirtyFlags or 0x80000L or 2097152L
                        } else {
                            dirtyFlags or 0x40000L or 1048576L
                        }
                    }
                    spannedTitleVisibility = if (titleMissing) View.GONE else View.VISIBLE
                    disclaimerVisibility = if (titleMissing) View.VISIBLE else View.GONE
                }
                if ((dirtyFlags and 0x32000L) != 0L) {
                    val data: LiveData<Boolean>? = viewModel?.mAllergenTabContentLiveDataVisible
                    impl.updateLiveDataRegistration(13, data)
                    // Null maps to false for allergenTabContent.
                    allergenTabVisible = ViewDataBinding.safeUnbox(data?.value)
                }
                if ((dirtyFlags and 0x34000L) != 0L) {
                    val data: LiveData<String>? = viewModel?.mProductNameTextLiveData
                    impl.updateLiveDataRegistration(14, data)
                    // A null name is written as null text to productName.
                    productNameText = data?.value
                }
                if ((dirtyFlags and 0x38000L) != 0L) {
                    val data: LiveData<Boolean>? = viewModel?.mDropDownViewVisibleLiveData
                    impl.updateLiveDataRegistration(15, data)
                    // Null maps to false, so the spinner is passed false until its LiveData has a
                    // value.
                    dropDownVisible = ViewDataBinding.safeUnbox(data?.value)
                }
            }
            // Write phase. Each view update uses the same mask as the read that produced its
            // value, and views are written in this fixed order.
            if ((dirtyFlags and 0x32000L) != 0L) {
                NutritionBindingAdapter.setVisible(impl.allergenTabContent, allergenTabVisible)
            }
            if ((dirtyFlags and 0x30000L) != 0L) {
                // Written on every view model change or full rebind, including null when the view
                // model is null.
                TextViewBindingAdapter.setText(impl.allergentText, allergenTitle)
            }
            if ((dirtyFlags and 0x30200L) != 0L) {
                NutritionBindingAdapter.setVisible(impl.containerLayout, rootContainerVisible)
            }
            if ((dirtyFlags and 0x31000L) != 0L) {
                // These five updates always run together, so the texts and the pair of
                // visibilities stay consistent with one span value. disclaimerTxt receives the
                // whole span, even when it is null.
                TextViewBindingAdapter.setText(impl.disclaimer, disclaimerText)
                impl.disclaimer.visibility = disclaimerVisibility
                NutritionBindingAdapter.setUnderlineClickableSpan(impl.disclaimerTxt, disclaimerSpan)
                TextViewBindingAdapter.setText(impl.spannedTitle, spannedTitleText)
                impl.spannedTitle.visibility = spannedTitleVisibility
            }
            if ((dirtyFlags and 0x30400L) != 0L) {
                NutritionBindingAdapter.setNutritionTabs(impl.nutritionTabs, nutritionTabs)
            }
            // On a full rebind or a view model change, productComponentList gets clearUpView, then
            // setIngredients, then setVisible, in that order. A single slot change runs only its
            // own call.
            if ((dirtyFlags and 0x30100L) != 0L) {
                NutritionBindingAdapter.clearUpView(impl.productComponentList, clearUpView)
            }
            if ((dirtyFlags and 0x30800L) != 0L) {
                NutritionBindingAdapter.setIngredients(impl.productComponentList, ingredients)
            }
            if ((dirtyFlags and 0x30002L) != 0L) {
                NutritionBindingAdapter.setVisible(impl.productComponentList, productComponentListVisible)
            }
            if ((dirtyFlags and 0x30001L) != 0L) {
                // The description model goes to productDetails whole; building the span is left to
                // setClickableSpan.
                NutritionBindingAdapter.setClickableSpan(impl.productDetails, productDescription)
            }
            if ((dirtyFlags and 0x30010L) != 0L) {
                NutritionBindingAdapter.setProductImage(impl.productImage, productImage)
            }
            if ((dirtyFlags and 0x34000L) != 0L) {
                TextViewBindingAdapter.setText(impl.productName, productNameText)
            }
            // Only a full rebind attaches the listener, not a view model change. Clicks still
            // reach the current model because the click body reads mViewModel when it runs.
            if ((dirtyFlags and 0x20000L) != 0L) {
                impl.spinnerRoot.setOnClickListener(impl.mSpinnerRootClickListener)
            }
            // Applied only when getBuildSdkInt() reports at least 4. Otherwise the description is
            // read and registered but never written.
            if ((dirtyFlags and 0x30020L) != 0L && ViewDataBinding.getBuildSdkInt() >= 4) {
                impl.spinnerRoot.contentDescription = dropDownContentDescription
            }
            // spinnerRoot takes four separate slots: text, content description, background and
            // visibility. A change in one slot touches only its own property.
            if ((dirtyFlags and 0x30008L) != 0L) {
                TextViewBindingAdapter.setText(impl.spinnerRoot, dropDownText)
            }
            if ((dirtyFlags and 0x30004L) != 0L) {
                NutritionBindingAdapter.setBackgroundResource(impl.spinnerRoot, dropDownBackgroundResource)
            }
            if ((dirtyFlags and 0x38000L) != 0L) {
                NutritionBindingAdapter.setVisible(impl.spinnerRoot, dropDownVisible)
            }
            // tabContent's model and visibility come from slots 7 and 6, and a change to either
            // leaves the other untouched.
            if ((dirtyFlags and 0x30080L) != 0L) {
                NutritionBindingAdapter.setNutritionTab(impl.tabContent, nutritionTab)
            }
            if ((dirtyFlags and 0x30040L) != 0L) {
                NutritionBindingAdapter.setVisible(impl.tabContent, nutrientsTabVisible)
            }
        }

        /**
         * Slot 9 body. It ORs in 0x200 for the root container's visibility.
         */
        @JvmStatic
        fun onChangeViewModelRootContainerVisibleBody(impl: FragmentNutritionRecipeDetailsBindingImpl, data: LiveData<*>?, fieldId: Int, point: JoinPoint): Boolean {
            if (fieldId == BR._all) {
                synchronized(impl) {
                    impl.mDirtyFlags = impl.mDirtyFlags or 0x200L
                    return true
                }
            }
            return false
        }

        /**
         * Runs the whole binding pass before reporting. If a binding adapter throws, tracking is
         * skipped, and the flags were already cleared at the start of the pass.
         */
        @JvmStatic
        fun executeBindingsAspect(impl: FragmentNutritionRecipeDetailsBindingImpl, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            executeBindingsBody(impl, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackJoinPoint(joinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * Wraps the slot 9 body and returns its boxed result.
         */
        @JvmStatic
        fun onChangeViewModelRootContainerVisibleAspect(impl: FragmentNutritionRecipeDetailsBindingImpl, data: LiveData<*>?, fieldId: Int, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val result = Conversions.booleanObject(onChangeViewModelRootContainerVisibleBody(impl, data, fieldId, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackJoinPoint(joinPoint, 0L, 0L, result)
            }
            return result
        }

        /**
         * The answer depends only on the flag word. Reading it under the same lock as every writer
         * keeps it in step with onChange bodies running on other threads.
         */
        @JvmStatic
        fun hasPendingBindingsBody(impl: FragmentNutritionRecipeDetailsBindingImpl, point: JoinPoint): Boolean {
            synchronized(impl) {
                if (impl.mDirtyFlags != 0L) {
                    return true
                }
                return false
            }
        }

        /**
         * localFieldId is the slot index given to updateLiveDataRegistration. Each case casts obj
         * to that slot's LiveData type and calls the matching wrapper, which runs through its own
         * join point. The cast is unchecked because of erasure, and the bodies never read the
         * data. Example: (14, nameLiveData, BR._all) ends with 0x4000 set and true. An unknown id
         * returns false, so no rebind is requested.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onFieldChangeBody(impl: FragmentNutritionRecipeDetailsBindingImpl, localFieldId: Int, obj: Any?, fieldId: Int, point: JoinPoint): Boolean {
            return when (localFieldId) {
                0 -> impl.onChangeViewModelMProductDescriptionText(obj as LiveData<ClickableSpanUIModel>?, fieldId)
                1 -> impl.onChangeViewModelMProductComponentListLiveDataVisible(obj as LiveData<Boolean>?, fieldId)
                2 -> impl.onChangeViewModelMDropDownViewBackgroundResource(obj as LiveData<Int>?, fieldId)
                3 -> impl.onChangeViewModelMDropDownViewText(obj as LiveData<String>?, fieldId)
                4 -> impl.onChangeViewModelMProductViewImage(obj as LiveData<ProductImageUIModel>?, fieldId)
                5 -> impl.onChangeViewModelMDropDownViewContentDescription(obj as LiveData<String>?, fieldId)
                6 -> impl.onChangeViewModelMNutrientsTabContentLiveDataVisible(obj as LiveData<Boolean>?, fieldId)
                7 -> impl.onChangeViewModelMNutritionTab(obj as LiveData<NutritionTabUIModel>?, fieldId)
                8 -> impl.onChangeViewModelClearmProductComponentListLayout(obj as LiveData<BaseViewModel.BaseUiEvent.ClearUpView>?, fieldId)
                9 -> impl.onChangeViewModelRootContainerVisible(obj as LiveData<Boolean>?, fieldId)
                10 -> impl.onChangeViewModelMNutritionTabs(obj as LiveData<NutritionRecipeTabsUiModel>?, fieldId)
                11 -> impl.onChangeViewModelIngredientsTextInflater(obj as LiveData<List<NutritionIngredientUIModel>>?, fieldId)
                12 -> impl.onChangeViewModelDisclaimerSpan(obj as LiveData<UnderlineClickableSpanUiModel>?, fieldId)
                13 -> impl.onChangeViewModelMAllergenTabContentLiveDataVisible(obj as LiveData<Boolean>?, fieldId)
                14 -> impl.onChangeViewModelMProductNameText(obj as LiveData<String>?, fieldId)
                15 -> impl.onChangeViewModelMDropDownViewVisible(obj as LiveData<Boolean>?, fieldId)
                else -> false
            }
        }

        /**
         * Wraps hasPendingBindingsBody. The boxed Boolean it returns is unboxed in
         * hasPendingBindings.
         */
        @JvmStatic
        fun hasPendingBindingsAspect(impl: FragmentNutritionRecipeDetailsBindingImpl, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val result = Conversions.booleanObject(hasPendingBindingsBody(impl, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackJoinPoint(joinPoint, 0L, 0L, result)
            }
            return result
        }

        /**
         * Wraps the dispatch. A single slot change therefore produces two telemetry events: one
         * for onFieldChange and one for the slot's own wrapper.
         */
        @JvmStatic
        fun onFieldChangeAspect(impl: FragmentNutritionRecipeDetailsBindingImpl, localFieldId: Int, obj: Any?, fieldId: Int, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val result = Conversions.booleanObject(onFieldChangeBody(impl, localFieldId, obj, fieldId, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackJoinPoint(joinPoint, 0L, 0L, result)
            }
            return result
        }

        /**
         * Assigns rather than ORs. Pending slot bits are dropped, but 0x20000 alone re-reads every
         * slot, because each read mask includes it. The rebind is requested after the lock is
         * released.
         */
        @JvmStatic
        fun invalidateAllBody(impl: FragmentNutritionRecipeDetailsBindingImpl, point: JoinPoint) {
            synchronized(impl) {
                impl.mDirtyFlags = 131072L
            }
            impl.requestRebind()
        }

        /**
         * Goes through the public setViewModel so the assignment gets its own join point. A
         * non-null object of the wrong type for BR.viewModel throws ClassCastException. Other ids
         * return false and change nothing.
         */
        @JvmStatic
        fun setVariableBody(impl: FragmentNutritionRecipeDetailsBindingImpl, variableId: Int, variable: Any?, point: JoinPoint): Boolean {
            val handled: Boolean
            if (BR.viewModel == variableId) {
                impl.setViewModel(variable as NutritionDetailsFragmentViewModel?)
                handled = true
            } else {
                handled = false
            }
            return handled
        }

        /**
         * Wraps invalidateAllBody. Because the constructor calls invalidateAll, telemetry sees an
         * event for every new binding.
         */
        @JvmStatic
        fun invalidateAllAspect(impl: FragmentNutritionRecipeDetailsBindingImpl, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            invalidateAllBody(impl, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackJoinPoint(joinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * Wraps setVariableBody. The nested setViewModel call reports separately before this
         * wrapper tracks its own result.
         */
        @JvmStatic
        fun setVariableAspect(impl: FragmentNutritionRecipeDetailsBindingImpl, variableId: Int, variable: Any?, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val result = Conversions.booleanObject(setVariableBody(impl, variableId, variable, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackJoinPoint(joinPoint, 0L, 0L, result)
            }
            return result
        }

        /**
         * The field is assigned before the bit is raised, so the rebind that follows always sees
         * the new model. 0x10000 is ORed in, keeping slot bits already pending.
         * notifyPropertyChanged(BR.viewModel) tells observers of this binding, and
         * superRequestRebind schedules executeBindings, which re-registers all sixteen slots
         * against the new model or drops them for null.
         */
        @JvmStatic
        fun setViewModelBody(impl: FragmentNutritionRecipeDetailsBindingImpl, viewModel: NutritionDetailsFragmentViewModel?, point: JoinPoint) {
            impl.mViewModel = viewModel
            synchronized(impl) {
                impl.mDirtyFlags = impl.mDirtyFlags or 0x10000L
            }
            impl.notifyPropertyChanged(BR.viewModel)
            impl.superRequestRebind()
        }

        /**
         * Slot 8 body. It ORs in 0x100 for the clear-up event.
         */
        @JvmStatic
        fun onChangeViewModelClearmProductComponentListLayoutBody(impl: FragmentNutritionRecipeDetailsBindingImpl, data: LiveData<*>?, fieldId: Int, point: JoinPoint): Boolean {
            if (fieldId == BR._all) {
                synchronized(impl) {
                    impl.mDirtyFlags = impl.mDirtyFlags or 0x100L
                    return true
                }
            }
            return false
        }

        /**
         * Wraps setViewModelBody. It returns null after reporting, because setViewModel returns
         * nothing.
         */
        @JvmStatic
        fun setViewModelAspect(impl: FragmentNutritionRecipeDetailsBindingImpl, viewModel: NutritionDetailsFragmentViewModel?, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            setViewModelBody(impl, viewModel, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackJoinPoint(joinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * Wraps the slot 8 body with the usual boxing and optional tracking.
         */
        @JvmStatic
        fun onChangeViewModelClearmProductComponentListLayoutAspect(impl: FragmentNutritionRecipeDetailsBindingImpl, data: LiveData<*>?, fieldId: Int, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val result = Conversions.booleanObject(onChangeViewModelClearmProductComponentListLayoutBody(impl, data, fieldId, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackJoinPoint(joinPoint, 0L, 0L, result)
            }
            return result
        }

        /**
         * Slot 12 body. It ORs in 0x1000, which drives the disclaimer block and both visibility
         * choices.
         */
        @JvmStatic
        fun onChangeViewModelDisclaimerSpanBody(impl: FragmentNutritionRecipeDetailsBindingImpl, data: LiveData<*>?, fieldId: Int, point: JoinPoint): Boolean {
            if (fieldId == BR._all) {
                synchronized(impl) {
                    impl.mDirtyFlags = impl.mDirtyFlags or 0x1000L
                    return true
                }
            }
            return false
        }

        /**
         * Wraps the slot 12 body and returns the boxed result.
         */
        @JvmStatic
        fun onChangeViewModelDisclaimerSpanAspect(impl: FragmentNutritionRecipeDetailsBindingImpl, data: LiveData<*>?, fieldId: Int, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val result = Conversions.booleanObject(onChangeViewModelDisclaimerSpanBody(impl, data, fieldId, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackJoinPoint(joinPoint, 0L, 0L, result)
            }
            return result
        }

        /**
         * Slot 11 body. It ORs in 0x800 for the ingredient list.
         */
        @JvmStatic
        fun onChangeViewModelIngredientsTextInflaterBody(impl: FragmentNutritionRecipeDetailsBindingImpl, data: LiveData<*>?, fieldId: Int, point: JoinPoint): Boolean {
            if (fieldId == BR._all) {
                synchronized(impl) {
                    impl.mDirtyFlags = impl.mDirtyFlags or 0x800L
                    return true
                }
            }
            return false
        }

        /**
         * Wraps the slot 11 body. The result is reported before it is returned.
         */
        @JvmStatic
        fun onChangeViewModelIngredientsTextInflaterAspect(impl: FragmentNutritionRecipeDetailsBindingImpl, data: LiveData<*>?, fieldId: Int, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val result = Conversions.booleanObject(onChangeViewModelIngredientsTextInflaterBody(impl, data, fieldId, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackJoinPoint(joinPoint, 0L, 0L, result)
            }
            return result
        }

        /**
         * Slot 13 body. It ORs in 0x2000 for the allergen tab content's visibility.
         */
        @JvmStatic
        fun onChangeViewModelMAllergenTabContentLiveDataVisibleBody(impl: FragmentNutritionRecipeDetailsBindingImpl, data: LiveData<*>?, fieldId: Int, point: JoinPoint): Boolean {
            if (fieldId == BR._all) {
                synchronized(impl) {
                    impl.mDirtyFlags = impl.mDirtyFlags or 0x2000L
                    return true
                }
            }
            return false
        }

        /**
         * Wraps the slot 13 body with the same boxing and tracking as the other slot wrappers.
         */
        @JvmStatic
        fun onChangeViewModelMAllergenTabContentLiveDataVisibleAspect(impl: FragmentNutritionRecipeDetailsBindingImpl, data: LiveData<*>?, fieldId: Int, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val result = Conversions.booleanObject(onChangeViewModelMAllergenTabContentLiveDataVisibleBody(impl, data, fieldId, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackJoinPoint(joinPoint, 0L, 0L, result)
            }
            return result
        }

        /**
         * Slot 2 body. It ORs in 0x4 for the drop-down background.
         */
        @JvmStatic
        fun onChangeViewModelMDropDownViewBackgroundResourceBody(impl: FragmentNutritionRecipeDetailsBindingImpl, data: LiveData<*>?, fieldId: Int, point: JoinPoint): Boolean {
            if (fieldId == BR._all) {
                synchronized(impl) {
                    impl.mDirtyFlags = impl.mDirtyFlags or 4L
                    return true
                }
            }
            return false
        }

        /**
         * Wraps the slot 2 body and returns its boxed answer unchanged.
         */
        @JvmStatic
        fun onChangeViewModelMDropDownViewBackgroundResourceAspect(impl: FragmentNutritionRecipeDetailsBindingImpl, data: LiveData<*>?, fieldId: Int, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val result = Conversions.booleanObject(onChangeViewModelMDropDownViewBackgroundResourceBody(impl, data, fieldId, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackJoinPoint(joinPoint, 0L, 0L, result)
            }
            return result
        }

        /**
         * Slot 5 body. It ORs in 0x20 for the drop-down content description. That value is written
         * only when getBuildSdkInt() reports at least 4.
         */
        @JvmStatic
        fun onChangeViewModelMDropDownViewContentDescriptionBody(impl: FragmentNutritionRecipeDetailsBindingImpl, data: LiveData<*>?, fieldId: Int, point: JoinPoint): Boolean {
            if (fieldId == BR._all) {
                synchronized(impl) {
                    impl.mDirtyFlags = impl.mDirtyFlags or 0x20L
                    return true
                }
            }
            return false
        }

        /**
         * Wraps the slot 5 body. Like every slot wrapper, it tracks only when getGtManager returns
         * a manager.
         */
        @JvmStatic
        fun onChangeViewModelMDropDownViewContentDescriptionAspect(impl: FragmentNutritionRecipeDetailsBindingImpl, data: LiveData<*>?, fieldId: Int, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val result = Conversions.booleanObject(onChangeViewModelMDropDownViewContentDescriptionBody(impl, data, fieldId, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackJoinPoint(joinPoint, 0L, 0L, result)
            }
            return result
        }
    }
}
