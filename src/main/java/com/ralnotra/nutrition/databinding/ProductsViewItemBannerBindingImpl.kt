/*
 * Fills the category heading of the product grid from a NutritionGridItemModel, using two dirty
 * bits: 1 for a new item from setItem and 2 for invalidateAll. executeBindings reads and clears
 * the mask under the lock. When either bit is set, it writes the title, the content description
 * and the accessibility heading flag. Nothing is observed, so only setItem and invalidateAll cause
 * a redraw.
 */
package com.ralnotra.nutrition.databinding

import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.nutrition.viewmodel.items.NutritionGridItemModel

/**
 * products_view_item_banner: the category heading of the nutrition product grid, its text read
 * out as a heading when the item says so.
 */
class ProductsViewItemBannerBindingImpl(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ProductsViewItemBannerBinding(bindingComponent, root, 0, bindings[1] as McDTextView) {

    /**
     * All bits are set until init's invalidateAll narrows the mask to 2.
     */
    private var mDirtyFlags: Long = -1L
    private val mboundView0: FrameLayout = bindings[0] as FrameLayout

    init {
        mboundView0.tag = null
        productsViewItemBannerTxt.tag = null
        setRootTag(root)
        invalidateAll()
    }

    /**
     * 2 slots: the root FrameLayout at 0 and the heading text at 1.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null))

    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 2L }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { mDirtyFlags != 0L }

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun setItem(item: NutritionGridItemModel?) {
        // Stored through the base class's item property, which executeBindings reads back.
        this.item = item
        synchronized(this) { mDirtyFlags = mDirtyFlags or 1L }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        val dirtyFlags = synchronized(this) { mDirtyFlags.also { mDirtyFlags = 0L } }
        val heading = this.item
        // Mask 3 catches both bits, so either a new item or a full invalidate rewrites all three
        // properties.
        if (dirtyFlags and 3L != 0L) {
            productsViewItemBannerTxt.text = heading?.title
            productsViewItemBannerTxt.contentDescription = heading?.contentDescription
            // A null item, or an isHeading that is null or false, gives false, so a reused view
            // loses the heading flag.
            ViewCompat.setAccessibilityHeading(productsViewItemBannerTxt, heading?.isHeading == true)
        }
    }
}
