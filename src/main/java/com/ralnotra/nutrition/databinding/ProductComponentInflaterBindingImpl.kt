/*
 * Binds an OrderNutritionProductComponentViewModel to four McDTextView children of a LinearLayout:
 * the ingredients, the component name, the allergen text and the additional-allergen text, each
 * with its color, style, margins or visibility. Every public entry point builds an AspectJ join
 * point from a prebuilt static part and runs a companion "Tracked" function. That function calls
 * the matching "Body" function, then reports the join point and any result to GTManager when one
 * is available. The only shared state is the dirtyFlags bit set, which is guarded by synchronizing
 * on the binding instance. setViewModel ORs in 1, invalidateAll sets it to 2, and executeBindings
 * takes and clears it, redrawing every view when either low bit was set.
 */
package com.ralnotra.nutrition.databinding

import android.text.SpannableStringBuilder
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout

import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter

import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.nutrition.BR
import com.ralnotra.nutrition.aop.AspectLogging
import com.ralnotra.nutrition.view.NutritionBindingAdapter
import com.ralnotra.nutrition.viewmodel.LayoutMarginsHolderModel
import com.ralnotra.nutrition.viewmodel.items.OrderNutritionProductComponentViewModel

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

/**
 * Views come from the mapped bindings array by index: index 0 is the root LinearLayout, and
 * indices 2, 1, 4 and 3 are passed to the superclass in that order. The 0 passed as the local
 * field count means no observable fields are tracked.
 */
class ProductComponentInflaterBindingImpl(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ProductComponentInflaterBinding(
    bindingComponent, root, 0,
    bindings[2] as McDTextView, bindings[1] as McDTextView, bindings[4] as McDTextView,
    bindings[3] as McDTextView
) {

    /**
     * Bit 1 marks a newly set view model and bit 2 a full invalidation. The starting value of -1
     * is replaced by 2 when the init block calls invalidateAll. The companion bodies read and
     * write this field only inside synchronized blocks on the instance.
     */
    @JvmField
    var dirtyFlags: Long = -1L

    /**
     * Assigned from bindings[0] in the init block rather than taken from the superclass, which
     * receives only the four text views.
     */
    @JvmField
    val rootLayout: LinearLayout

    init {
        // Each bound view has its tag cleared once mapBindings has found it, so the layout's
        // binding tags do not stay on the views.
        this.componentIngredients.setTag(null)
        this.componentName.setTag(null)
        this.rootLayout = bindings[0] as LinearLayout
        this.rootLayout.setTag(null)
        this.txtIngredientAdditionalAllergen.setTag(null)
        this.txtIngredientAllergen.setTag(null)
        // setRootTag stores this binding on the root view, so the binding can later be looked up
        // from the view.
        setRootTag(root)
        // Marks everything dirty, so the first executeBindings writes every view, even if no view
        // model has been set yet.
        invalidateAll()
    }

    /**
     * mapBindings walks the root view and collects 5 views into the array used by the primary
     * constructor. sIncludes and sViewsWithIds are null here.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds)
    )

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        // The ints are boxed because the join point keeps its arguments as an Object array.
        val point = Factory.makeJP(
            onFieldChangeStaticPart, this, this,
            arrayOf<Any?>(Conversions.intObject(localFieldId), obj, Conversions.intObject(fieldId))
        )
        // The result is always false, because onFieldChangeBody returns false unconditionally, so
        // a field change never triggers a rebind.
        return Conversions.booleanValue(
            onFieldChangeTracked(this, localFieldId, obj, fieldId, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
        )
    }

    /**
     * Only BR.viewModel is accepted, and the value is passed to setViewModel. Any other id returns
     * false. A value of the wrong type fails the cast with a ClassCastException.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val point = Factory.makeJP(setVariableStaticPart, this, this, Conversions.intObject(variableId), variable)
        return Conversions.booleanValue(
            setVariableTracked(this, variableId, variable, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
        )
    }

    /**
     * Stores the model, ORs bit 1 into dirtyFlags, notifies observers and requests a rebind. The
     * views themselves change only when executeBindings runs later.
     */
    override fun setViewModel(viewModel: OrderNutritionProductComponentViewModel?) {
        val point = Factory.makeJP(setViewModelStaticPart, this, this, viewModel)
        setViewModelTracked(this, viewModel, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Run by the data binding framework after a rebind has been requested. It applies the view
     * model to the views if any dirty bit is set.
     */
    override fun executeBindings() {
        val point = Factory.makeJP(executeBindingsStaticPart, this, this)
        executeBindingsTracked(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun hasPendingBindings(): Boolean {
        val point = Factory.makeJP(hasPendingBindingsStaticPart, this, this)
        return Conversions.booleanValue(
            hasPendingBindingsTracked(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
        )
    }

    /**
     * Sets dirtyFlags to 2 and schedules a rebind, and it is called from the init block during
     * construction.
     */
    override fun invalidateAll() {
        val point = Factory.makeJP(invalidateAllStaticPart, this, this)
        invalidateAllTracked(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    // Lets the static setter body reach the superclass implementation.
    private fun superRequestRebind() {
        super.requestRebind()
    }

    /**
     * The static parts describe each tracked method's signature. Entry points pass them to
     * Factory.makeJP on every call.
     */
    companion object {
        @JvmField
        var invalidateAllStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var hasPendingBindingsStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var setVariableStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var setViewModelStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var onFieldChangeStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var executeBindingsStaticPart: JoinPoint.StaticPart? = null

        private val sIncludes: ViewDataBinding.IncludedLayouts?
        private val sViewsWithIds: SparseIntArray?

        init {
            // Must run before any instance is built, because the constructor's invalidateAll hands
            // invalidateAllStaticPart to makeJP.
            initStaticParts()
            sIncludes = null
            sViewsWithIds = null
        }

        @JvmStatic
        fun initStaticParts() {
            // In makeMethodSig the modifier strings are Java modifier bits: "1" is public and "4"
            // is protected.
            val factory = Factory("ProductComponentInflaterBindingImpl.java", ProductComponentInflaterBindingImpl::class.java)
            invalidateAllStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "invalidateAll", "com.ralnotra.nutrition.databinding.ProductComponentInflaterBindingImpl", "", "", "", "void"), 49)
            hasPendingBindingsStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hasPendingBindings", "com.ralnotra.nutrition.databinding.ProductComponentInflaterBindingImpl", "", "", "", "boolean"), 57)
            setVariableStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setVariable", "com.ralnotra.nutrition.databinding.ProductComponentInflaterBindingImpl", "int:java.lang.Object", "variableId:variable", "", "boolean"), 67)
            setViewModelStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setViewModel", "com.ralnotra.nutrition.databinding.ProductComponentInflaterBindingImpl", "com.ralnotra.nutrition.viewmodel.items.OrderNutritionProductComponentViewModel", "ViewModel", "", "void"), 78)
            onFieldChangeStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onFieldChange", "com.ralnotra.nutrition.databinding.ProductComponentInflaterBindingImpl", "int:java.lang.Object:int", "localFieldId:object:fieldId", "", "boolean"), 88)
            executeBindingsStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("4", "executeBindings", "com.ralnotra.nutrition.databinding.ProductComponentInflaterBindingImpl", "", "", "", "void"), 95)
        }

        @JvmStatic
        fun executeBindingsBody(impl: ProductComponentInflaterBindingImpl, point: JoinPoint?) {
            // The flags are snapshotted and cleared under the lock. A setViewModel call that
            // arrives during the redraw therefore sets fresh bits for the next pass instead of
            // being wiped out.
            val dirtyFlags = synchronized(impl) {
                val flags = impl.dirtyFlags
                impl.dirtyFlags = 0L
                flags
            }
            val viewModel = impl.mViewModel
            // For example, after construction plus setViewModel the flags are 2 or 1 = 3, and 3
            // and 3 = 3. After invalidateAll alone, 2 and 3 = 2. A result of 0 leaves every view
            // untouched.
            val viewModelChanged = dirtyFlags and 3L
            var additionalAllergensVisible = false
            var ingredients: SpannableStringBuilder? = null
            var componentNameMargins: LayoutMarginsHolderModel? = null
            var componentNameTextColor: Int? = null
            var componentNameTextStyle: Int? = null
            var ingredientsMargins: LayoutMarginsHolderModel? = null
            var allergensVisible = false
            var ingredientsTextStyle: Int? = null
            var allergens: SpannableStringBuilder? = null
            var additionalAllergens: SpannableStringBuilder? = null
            var componentName: String? = null
            var ingredientsTextColor: Int? = null
            // With a null view model the locals keep their null or false defaults. The views then
            // receive null text, colors, styles and margins, and false visibility.
            if (viewModelChanged != 0L && viewModel != null) {
                ingredientsTextColor = viewModel.getIngredientsTextColor()
                ingredientsTextStyle = viewModel.getIngredientsTextStyle()
                ingredients = viewModel.getIngredients()
                componentName = viewModel.getComponentName()
                additionalAllergens = viewModel.getAdditionalAllergens()
                componentNameMargins = viewModel.getComponentNameMargins()
                allergens = viewModel.getAllergens()
                componentNameTextColor = viewModel.getComponentNameTextColor()
                additionalAllergensVisible = viewModel.isAdditionalAllergensVisible()
                componentNameTextStyle = viewModel.getComponentNameTextStyle()
                ingredientsMargins = viewModel.getIngredientsMargins()
                allergensVisible = viewModel.isAllergensVisible()
            }
            // All twelve view properties are written whenever any tracked bit is set. Changes are
            // not tracked per property.
            if (viewModelChanged != 0L) {
                TextViewBindingAdapter.setText(impl.componentIngredients, ingredients)
                NutritionBindingAdapter.setTextColorResource(impl.componentIngredients, ingredientsTextColor)
                NutritionBindingAdapter.setTextStyleResource(impl.componentIngredients, ingredientsTextStyle)
                NutritionBindingAdapter.setLayoutMargins(impl.componentIngredients, ingredientsMargins)
                TextViewBindingAdapter.setText(impl.componentName, componentName)
                NutritionBindingAdapter.setTextColorResource(impl.componentName, componentNameTextColor)
                NutritionBindingAdapter.setTextStyleResource(impl.componentName, componentNameTextStyle)
                NutritionBindingAdapter.setLayoutMargins(impl.componentName, componentNameMargins)
                TextViewBindingAdapter.setText(impl.txtIngredientAdditionalAllergen, additionalAllergens)
                NutritionBindingAdapter.setVisible(impl.txtIngredientAdditionalAllergen, additionalAllergensVisible)
                TextViewBindingAdapter.setText(impl.txtIngredientAllergen, allergens)
                NutritionBindingAdapter.setVisible(impl.txtIngredientAllergen, allergensVisible)
            }
        }

        @JvmStatic
        fun executeBindingsTracked(
            impl: ProductComponentInflaterBindingImpl, point: JoinPoint?, logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            // The body runs before reporting, so an exception thrown while binding propagates and
            // is never reported. The logging argument is not used.
            executeBindingsBody(impl, joinPoint)
            // Telemetry is optional: when no GTManager is available, only the report is skipped.
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun hasPendingBindingsBody(impl: ProductComponentInflaterBindingImpl, point: JoinPoint?): Boolean {
            // True while any dirty bit remains, that is, from a setViewModel or invalidateAll call
            // until the next executeBindings.
            return synchronized(impl) {
                impl.dirtyFlags != 0L
            }
        }

        @JvmStatic
        fun hasPendingBindingsTracked(
            impl: ProductComponentInflaterBindingImpl, point: JoinPoint?, logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            // Boxed so the same value can be reported as the execution result and returned as
            // Any?.
            val result = Conversions.booleanObject(hasPendingBindingsBody(impl, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        fun invalidateAllBody(impl: ProductComponentInflaterBindingImpl, point: JoinPoint?) {
            synchronized(impl) {
                // This assignment overwrites the flags rather than ORing into them, so bit 1 is
                // dropped. Since 2 and 3 is nonzero, the next executeBindings still redraws
                // everything.
                impl.dirtyFlags = 2L
            }
            // requestRebind schedules executeBindings rather than running it immediately.
            impl.requestRebind()
        }

        @JvmStatic
        fun invalidateAllTracked(
            impl: ProductComponentInflaterBindingImpl, point: JoinPoint?, logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            invalidateAllBody(impl, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun onFieldChangeBody(
            impl: ProductComponentInflaterBindingImpl, localFieldId: Int, obj: Any?, fieldId: Int,
            point: JoinPoint?
        ): Boolean {
            return false
        }

        @JvmStatic
        fun onFieldChangeTracked(
            impl: ProductComponentInflaterBindingImpl, localFieldId: Int, obj: Any?, fieldId: Int,
            point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint
        ): Any? {
            val result = Conversions.booleanObject(onFieldChangeBody(impl, localFieldId, obj, fieldId, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        fun setVariableBody(
            impl: ProductComponentInflaterBindingImpl, variableId: Int, variable: Any?, point: JoinPoint?
        ): Boolean {
            val handled: Boolean
            if (BR.viewModel == variableId) {
                // Goes through the public setViewModel, so the assignment is reported as its own
                // tracked execution as well.
                impl.setViewModel(variable as OrderNutritionProductComponentViewModel?)
                handled = true
            } else {
                handled = false
            }
            return handled
        }

        @JvmStatic
        fun setVariableTracked(
            impl: ProductComponentInflaterBindingImpl, variableId: Int, variable: Any?, point: JoinPoint?,
            logging: AspectLogging?, joinPoint: ProceedingJoinPoint
        ): Any? {
            val result = Conversions.booleanObject(setVariableBody(impl, variableId, variable, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        fun setViewModelBody(
            impl: ProductComponentInflaterBindingImpl, viewModel: OrderNutritionProductComponentViewModel?,
            point: JoinPoint?
        ) {
            // The model is stored before the flag is set, so a concurrent executeBindings that
            // sees bit 1 also sees the new model.
            impl.mViewModel = viewModel
            synchronized(impl) {
                // ORing keeps bit 2 if a full invalidation is still pending.
                impl.dirtyFlags = impl.dirtyFlags or 1L
            }
            // Tells observers of this binding that its viewModel property has changed.
            impl.notifyPropertyChanged(BR.viewModel)
            impl.superRequestRebind()
        }

        @JvmStatic
        fun setViewModelTracked(
            impl: ProductComponentInflaterBindingImpl, viewModel: OrderNutritionProductComponentViewModel?,
            point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint
        ): Any? {
            setViewModelBody(impl, viewModel, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }
    }
}
