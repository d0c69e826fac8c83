/*
 * Renders a GridView's quantity cells as TextViews whose label is simply the position, so getItem
 * and getItemId return it too. The outlined cell is fixed by selectedQuantity at construction, so
 * a new pick needs a new adapter.
 */
package com.ralnotra.orderv2.pdpredesign.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.ralnotra.orderv2.R
import com.ralnotra.orderv2.ui.model.ChoiceOption

/**
 * The quantity grid of one choice row: cell n stands for n of [choiceOption] (0, 1, 2...); the
 * row's current quantity is outlined. Starts with [itemCount] cells; [setVisibleCount] changes how
 * many show.
 */
class ChoicePickerGridAdapter(
    private val context: Context,
    private val selectedQuantity: Int,
    itemCount: Int,
    private val choiceOption: ChoiceOption
) : BaseAdapter() {

    private var visibleCount = itemCount

    /**
     * Sends no change notification, so the grid shows the new count only after its next refresh.
     * The count is not capped by itemCount.
     */
    fun setVisibleCount(count: Int) {
        visibleCount = count
    }

    override fun getCount(): Int = visibleCount

    override fun getItem(position: Int): Int = position

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val cell = (convertView ?: LayoutInflater.from(context)
            .inflate(R.layout.item_customization_picker_cell_v2, parent, false)) as TextView
        // With selectedQuantity 2, cell "2" gets the yellow border and isSelected; every other
        // cell gets the plain border.
        val isPicked = position == selectedQuantity
        cell.text = position.toString()
        cell.isSelected = isPicked
        cell.setBackgroundResource(
            if (isPicked) R.drawable.customize_picker_yellow_border_v2 else R.drawable.customize_picker_border_v2
        )
        cell.contentDescription = "$position ${choiceOption.name} " +
                context.getString(if (isPicked) R.string.selected else R.string.not_selected)
        return cell
    }
}
