package com.ralnotra.app.campaigns.ui.holder

import android.graphics.Color
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import com.bumptech.glide.Glide
import androidx.core.content.ContextCompat
import com.ralnotra.app.R
import com.ralnotra.app.campaigns.data.CampaignFormSelection
import com.ralnotra.app.campaigns.data.CampaignFormSelectionOption
import com.ralnotra.app.campaigns.data.CampaignStyle
import com.ralnotra.app.campaigns.ui.MediaSelectionCheckboxDrawable
import com.ralnotra.app.campaigns.ui.TextSelectionCheckboxDrawable
import com.ralnotra.app.campaigns.ui.item.PageItem

/**
 * An option of a campaign form's selection (the selection is the box of its rows): its label beside
 * a check box (a radio button where one option at most is chosen), or its image behind its label, framed and
 * checked in its corner once selected (an image option); a tap selects or unselects it
 * (the selection's onOptionSelected) and the selection's rows are bound again.
 */
class SelectionOptionViewHolder(view: View, style: CampaignStyle) : PageItemViewHolder<CampaignFormSelectionOption, Void>(view, style) {

    private val checkBox: CheckBox = view.findViewById(R.id.campaign_option_checkbox)
    private val image: ImageView? = view.findViewById(R.id.campaign_option_image)

    override fun bind(item: PageItem<CampaignFormSelectionOption>) {
        super.bind(item)
        val option = item.data
        val selection = item.box as? CampaignFormSelection
        val density = itemView.resources.displayMetrics.density
        val color = campaignStyle.foregroundColor()
        val checkmark = ContextCompat.getDrawable(itemView.context, R.drawable.checkmark_yellow)!!
        if (image != null) {
            Glide.with(itemView).load(option.media?.url).into(image)
            checkBox.buttonDrawable = null
            checkBox.foreground = MediaSelectionCheckboxDrawable(color, (2 * density).toInt(), (24 * density).toInt(), checkmark)
        } else {
            checkBox.buttonDrawable = TextSelectionCheckboxDrawable(color, color, Color.GRAY, (2 * density).toInt(), (24 * density).toInt(),
                checkmark, selection?.maxItems == 1)
        }
        checkBox.text = option.label?.text?.text
        checkBox.isChecked = option.isSelected
        checkBox.isEnabled = option.isEnabled
        checkBox.setOnClickListener {
            selection?.onOptionSelected(option, checkBox.isChecked)
            bindingAdapter?.notifyDataSetChanged()
        }
    }
}
