/*
 * Shows a NutritionCategoryHeaderModel's two heading strings in two text views. setHeaderModel
 * sets bit 1 and invalidateAll sets bit 2 of mDirtyFlags, and each is followed by requestRebind.
 * executeBindings takes the flags, asks the model for both strings with the root's context, and
 * shows or hides each view according to whether its string is empty.
 */
package com.ralnotra.nutrition.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.nutrition.viewmodel.items.NutritionCategoryHeaderModel

/**
 * view_nutrition_category_header: the configured main heading (read out as a heading) and the
 * categories heading; one that is not configured is hidden.
 */
class ViewNutritionCategoryHeaderBindingImpl(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ViewNutritionCategoryHeaderBinding(bindingComponent, root, 0, bindings[0] as LinearLayout,
    bindings[1] as McDTextView, bindings[2] as McDTextView) {

    private var mDirtyFlags: Long = -1L

    init {
        categoryHeaderContainer.tag = null
        nutritionMainHeader.tag = null
        nutritionCategoriesHeader.tag = null
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Maps three views from the layout: index 0 is the container, 1 the main heading and 2 the
     * categories heading, matching how the primary constructor casts them.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null))

    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 2L }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { mDirtyFlags != 0L }

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun setHeaderModel(headerModel: NutritionCategoryHeaderModel?) {
        mHeaderModel = headerModel
        synchronized(this) { mDirtyFlags = mDirtyFlags or 1L }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        // The flags are read and cleared in one locked step, so a model set in the meantime
        // triggers another pass.
        val dirtyFlags = synchronized(this) { mDirtyFlags.also { mDirtyFlags = 0L } }
        val headerModel = mHeaderModel
        if (dirtyFlags and 3L != 0L) {
            val context = root.context
            val mainHeader = headerModel?.getMainHeader(context)
            val categoriesHeader = headerModel?.getCategoryHeader(context)
            nutritionMainHeader.text = mainHeader
            // A null model, a null string or an empty string hides the view with GONE, so it takes
            // no space. For example, a main header of "" leaves only the categories heading
            // showing.
            nutritionMainHeader.visibility = if (mainHeader.isNullOrEmpty()) View.GONE else View.VISIBLE
            // The view is marked as a heading on every pass, even when it is hidden.
            ViewCompat.setAccessibilityHeading(nutritionMainHeader, true)
            nutritionCategoriesHeader.text = categoriesHeader
            nutritionCategoriesHeader.visibility = if (categoriesHeader.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }
}
