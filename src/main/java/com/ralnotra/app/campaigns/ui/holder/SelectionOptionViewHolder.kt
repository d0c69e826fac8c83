package com.ralnotra.app.campaigns.ui.holder

import android.graphics.Color
import android.view.View
import android.widget.CheckBox
import androidx.core.content.ContextCompat
import com.ralnotra.app.R
import com.ralnotra.app.campaigns.data.CampaignFormSelection
import com.ralnotra.app.campaigns.data.CampaignFormSelectionOption
import com.ralnotra.app.campaigns.data.CampaignStyle
import com.ralnotra.app.campaigns.ui.TextSelectionCheckboxDrawable
import com.ralnotra.app.campaigns.ui.item.PageItem

/**
 * An option of a campaign form's selection (the selection is the box of its rows): its label beside
 * a check box (a radio button where one option at most is chosen); a tap selects or unselects it
 * (the selection's onOptionSelected) and the selection's rows are bound again.
 */
class SelectionOptionViewHolder(view: View, style: CampaignStyle) : PageItemViewHolder<CampaignFormSelectionOption, Void>(view, style) {

    private val checkBox: CheckBox = view.findViewById(R.id.campaign_option_checkbox)

    override fun bind(item: PageItem<CampaignFormSelectionOption>) {
        super.bind(item)
        val option = item.data
        val selection = item.box as? CampaignFormSelection
        val density = itemView.resources.displayMetrics.density
        val color = campaignStyle.foregroundColor()
        checkBox.buttonDrawable = TextSelectionCheckboxDrawable(color, color, Color.GRAY, (2 * density).toInt(), (24 * density).toInt(),
            ContextCompat.getDrawable(itemView.context, R.drawable.checkmark_yellow)!!, selection?.maxItems == 1)
        checkBox.text = option.label?.text?.text
        checkBox.isChecked = option.isSelected
        checkBox.isEnabled = option.isEnabled
        checkBox.setOnClickListener {
            selection?.onOptionSelected(option, checkBox.isChecked)
            bindingAdapter?.notifyDataSetChanged()
        }
    }
}
