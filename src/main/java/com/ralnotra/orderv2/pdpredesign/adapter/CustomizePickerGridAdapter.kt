package com.ralnotra.orderv2.pdpredesign.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.ralnotra.orderv2.R

/**
 * The options grid of one ingredient row: one cell per option, labelled from the row's type list
 * (None/Light/Regular/Extra...) or, for types without a list, with the option's index; the picked
 * option is outlined. Shows the first [setVisibleCount] options.
 */
class CustomizePickerGridAdapter(
    private val context: Context,
    private val selectedPosition: Int,
    private val optionCount: Int,
    private val platformOffer: ProductCustomizationAdapter.ProductCustomizationItem
) : BaseAdapter() {

    private var visibleCount = optionCount

    fun setVisibleCount(count: Int) {
        visibleCount = count
    }

    override fun getCount(): Int = minOf(visibleCount, optionCount)

    override fun getItem(position: Int): String {
        val customization = platformOffer.customization
        return customization?.let { platformOffer.typeMap?.get(it.type)?.getOrNull(position) }
            ?: position.toString()
    }

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val cell = (convertView ?: LayoutInflater.from(context)
            .inflate(R.layout.item_customization_picker_cell_v2, parent, false)) as TextView
        val isPicked = position == selectedPosition
        cell.text = getItem(position)
        cell.isSelected = isPicked
        cell.setBackgroundResource(
            if (isPicked) R.drawable.customize_picker_yellow_border_v2 else R.drawable.customize_picker_border_v2
        )
        cell.contentDescription = cell.text.toString() + " " +
                context.getString(if (isPicked) R.string.selected else R.string.not_selected)
        return cell
    }
}
