/*
 * Shows a list of NutritionGridItemModel in a grid, choosing one of three layouts per item from
 * its viewType. The init block installs a span lookup on the given layout manager so that type 0
 * fills one column and types 1 and 2 fill a whole row. onCreateViewHolder inflates the binding for
 * a type, MainViewHolder stores it in the matching field, and onBindViewHolder hands the item to
 * that binding. A viewType other than 0, 1 or 2 throws UnsupportedOperationException when sized or
 * created.
 */
package com.ralnotra.nutrition.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.Size
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.nutrition.databinding.ProductsViewItemBannerBinding
import com.ralnotra.nutrition.databinding.ProductsViewItemBinding
import com.ralnotra.nutrition.databinding.ProductsViewItemHeaderBinding
import com.ralnotra.nutrition.viewmodel.items.NutritionGridItemModel

/**
 * When layoutManager is null no span lookup is set, so every cell keeps the manager's default span
 * of 1; mSpanCount is the width given to full-row items, e.g. with 3 a header spans all 3 columns.
 */
class NutritionGridAdapter(
        layoutManager: GridLayoutManager?,
        @Size private val mSpanCount: Int,
        private val mItems: List<NutritionGridItemModel>
) : RecyclerView.Adapter<NutritionGridAdapter.MainViewHolder>() {

    init {
        // Default items take one column, header and banner items span the whole row.
        val spanSizeLookup: GridLayoutManager.SpanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {

                // The type is read from mItems at lookup time, so span sizes follow the current
                // list contents.
                return when (getItemViewType(position)) {
                    0 -> 1
                    1 -> mSpanCount
                    2 -> mSpanCount
                    else -> throw UnsupportedOperationException("Unknown layout type.")
                }
            }
        }

        layoutManager?.let { it.spanSizeLookup = spanSizeLookup }
    }

    override fun getItemCount(): Int {

        return mItems.size
    }

    override fun getItemViewType(position: Int): Int {

        // The view type comes straight from the model, so the model decides which layout and span
        // an item gets.
        return mItems[position].viewType
    }

    override fun onBindViewHolder(viewHolder: MainViewHolder, position: Int) {

        val item = mItems[position]

        // Only the binding field set by the matching constructor is non-null, so the safe call
        // binds just that one.
        when (viewHolder.itemViewType) {
            0 ->
                viewHolder.defaultItemBinding?.setItem(item)
            1 ->
                viewHolder.headerItemBinding?.setItem(item)
            2 ->
                viewHolder.bannerItemBinding?.setItem(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainViewHolder {

        val layoutInflater = LayoutInflater.from(parent.context)

        when (viewType) {
            0 -> {
                val binding = ProductsViewItemBinding.inflate(layoutInflater, parent, false)

                return MainViewHolder(binding)
            }
            1 -> {
                val binding = ProductsViewItemHeaderBinding.inflate(layoutInflater, parent, false)
                return MainViewHolder(binding)
            }
            2 -> {
                val binding = ProductsViewItemBannerBinding.inflate(layoutInflater, parent, false)

                return MainViewHolder(binding)
            }
            else ->
                throw UnsupportedOperationException("Unknown layout type.")
        }
    }

    /**
     * Each constructor sets exactly one of the three binding fields and leaves the others null.
     */
    inner class MainViewHolder : RecyclerView.ViewHolder {

        var defaultItemBinding: ProductsViewItemBinding? = null
        var headerItemBinding: ProductsViewItemHeaderBinding? = null
        var bannerItemBinding: ProductsViewItemBannerBinding? = null

        constructor(binding: ProductsViewItemBinding) :
                super(binding.root) {

            defaultItemBinding = binding
        }

        constructor(binding: ProductsViewItemHeaderBinding) :
                super(binding.root) {

            headerItemBinding = binding
        }

        constructor(binding: ProductsViewItemBannerBinding) :
                super(binding.root) {

            bannerItemBinding = binding
        }
    }
}
