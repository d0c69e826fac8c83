/*
 * Binds one header row of the product grid to a NutritionGridItemModel. setItem sets bit 1 of
 * mDirtyFlags and invalidateAll sets bit 2, and each then schedules a rebind. executeBindings
 * clears the flags and, when either bit was set, copies the title, bottom text, description, click
 * handler, scale type and image into the row's views.
 */
package com.ralnotra.nutrition.databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.nutrition.viewmodel.items.NutritionGridItemModel

/**
 * products_view_item_header: the hero banner shows the first product's hero image laid out with
 * the item's scale type, the product's name and the configured text under it; a tap reports its
 * position.
 */
class ProductsViewItemHeaderBindingImpl(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ProductsViewItemHeaderBinding(bindingComponent, root, 0, bindings[1] as ImageView,
    bindings[2] as McDTextView, bindings[3] as McDTextView) {

    /**
     * Starts with all bits set, but the init block replaces it with 2 through invalidateAll, so
     * the first pass binds everything.
     */
    private var mDirtyFlags: Long = -1L
    private val mboundView0: LinearLayout = bindings[0] as LinearLayout

    init {
        // The layout tags are cleared once the views are mapped, and setRootTag tags the root with
        // this binding so the binding can later be looked up from the root.
        mboundView0.tag = null
        productsViewItemHeaderImage.tag = null
        productsViewItemHeaderTxt.tag = null
        productsViewItemHeaderBottomTxt.tag = null
        setRootTag(root)
        invalidateAll()
    }

    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null))

    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 2L }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { mDirtyFlags != 0L }

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun setItem(item: NutritionGridItemModel?) {
        mItem = item
        synchronized(this) { mDirtyFlags = mDirtyFlags or 1L }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        // Reading and clearing the flags under the lock means an item set during this pass raises
        // a fresh bit and a new rebind, so it is not lost.
        val dirtyFlags = synchronized(this) { mDirtyFlags.also { mDirtyFlags = 0L } }
        val item = mItem
        if (dirtyFlags and 3L != 0L) {
            productsViewItemHeaderTxt.text = item?.title
            productsViewItemHeaderBottomTxt.text = item?.bottomText
            mboundView0.contentDescription = item?.contentDescription
            mboundView0.setOnClickListener(if (item != null) View.OnClickListener { item.onClick() } else null)
            // With a null item the texts, description and click listener are cleared, but the
            // image and scale type keep their last values.
            if (item != null) {
                productsViewItemHeaderImage.scaleType = item.scaleType
                Glide.with(productsViewItemHeaderImage).load(item.imageUrl).placeholder(item.placeholder).into(productsViewItemHeaderImage)
            }
        }
    }
}
