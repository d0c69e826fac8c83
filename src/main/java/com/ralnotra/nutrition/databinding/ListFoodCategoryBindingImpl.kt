/*
 * Fills a category tile from its NutritionCategoryItemModel, keeping pending work in two dirty
 * bits: 1 for a new model from setItemModel and 2 for invalidateAll. executeBindings takes and
 * clears the mask under the lock. When either bit is set, it writes the name, description, click
 * listener, background and image. Nothing is observed, so only those two calls lead to a redraw.
 */
package com.ralnotra.nutrition.databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.nutrition.viewmodel.items.NutritionCategoryItemModel

/**
 * list_food_category: a category tile shows the category's image (the placeholder until it loads)
 * and name on the tile background; a tap goes to the item model.
 */
class ListFoodCategoryBindingImpl(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ListFoodCategoryBinding(bindingComponent, root, 0, bindings[1] as ImageView, bindings[2] as McDTextView) {

    private var mDirtyFlags: Long = -1L
    private val mboundView0: LinearLayout = bindings[0] as LinearLayout

    init {
        mboundView0.tag = null
        foodCategoryImage.tag = null
        foodCategoryName.tag = null
        setRootTag(root)
        invalidateAll()
    }

    /**
     * 3 slots in the bindings array: the root LinearLayout at 0, the image at 1 and the name at 2,
     * matching the casts above.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null))

    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 2L }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { mDirtyFlags != 0L }

    /**
     * No variable id is accepted, so the model reaches this binding only through setItemModel.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun setItemModel(itemModel: NutritionCategoryItemModel?) {
        mItemModel = itemModel
        synchronized(this) { mDirtyFlags = mDirtyFlags or 1L }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        // Read and cleared under one lock, so a setItemModel that arrives mid-pass sets its bit
        // again and is not lost.
        val dirtyFlags = synchronized(this) { mDirtyFlags.also { mDirtyFlags = 0L } }
        val itemModel = mItemModel
        // Mask 3 covers both bits: after setItemModel the mask is 1, and 1 and 3 is 1, so the
        // block runs.
        if (dirtyFlags and 3L != 0L) {
            foodCategoryName.text = itemModel?.name
            mboundView0.contentDescription = itemModel?.contentDescription
            // A null model removes the listener, so the tile keeps no tap handler for a model it
            // no longer shows.
            mboundView0.setOnClickListener(if (itemModel != null) View.OnClickListener { itemModel.onItemClick() } else null)
            if (itemModel != null) {
                // A colour of 0 skips the call, so the tile keeps whatever background it already
                // has.
                if (itemModel.backgroundColor != 0) {
                    mboundView0.setBackgroundColor(itemModel.backgroundColor)
                }
                // Glide.with(view) ties the load to the view's lifecycle, and into() replaces any
                // earlier load on this view; with a null model the image is left as it was.
                Glide.with(foodCategoryImage).load(itemModel.imageUrl).placeholder(itemModel.placeholder).into(foodCategoryImage)
            }
        }
    }
}
