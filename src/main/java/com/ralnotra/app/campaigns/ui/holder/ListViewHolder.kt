package com.ralnotra.app.campaigns.ui.holder

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ralnotra.app.R
import com.ralnotra.app.campaigns.data.CampaignLinkText
import com.ralnotra.app.campaigns.data.CampaignList
import com.ralnotra.app.campaigns.data.CampaignStyle
import com.ralnotra.app.campaigns.ui.item.PageItem

/**
 * A list row of a campaign page: one line per entry, its title and text. A FAQ entry shows its
 * question with an arrow; a tap on the arrow opens its answer and closes the others
 * (ListViewHolderFaqClickListener).
 */
class ListViewHolder(itemView: View, campaignStyle: CampaignStyle) : PageItemViewHolder<CampaignList, Void>(itemView, campaignStyle) {

    private val listContainer: LinearLayout = itemView.findViewById(R.id.campaign_list_container)

    fun getListContainer(): LinearLayout = listContainer

    override fun bind(item: PageItem<CampaignList>) {
        super.bind(item)
        listContainer.removeAllViews()
        val inflater = LayoutInflater.from(itemView.context)
        item.data.items.orEmpty().forEachIndexed { index, entry ->
            val row = inflater.inflate(R.layout.campaign_list_row, listContainer, false)
            row.tag = entry.style
            row.findViewById<TextView>(R.id.campaign_list_title).text = entry.text.title
            val answer = row.findViewById<TextView>(R.id.campaign_list_text)
            answer.text = entry.text.text
            val icon = row.findViewById<ImageView>(R.id.campaign_list_icon)
            if (entry.style == CampaignLinkText.Style.FAQ) {
                // Answers start closed: the arrow turned down (180) and the answer hidden.
                icon.tag = index.toString()
                icon.rotation = 180f
                icon.visibility = View.VISIBLE
                answer.visibility = View.GONE
                row.findViewById<View>(R.id.campaign_sub_list).visibility = View.GONE
                icon.setOnClickListener(ListViewHolderFaqClickListener(this, icon))
            } else {
                icon.visibility = View.GONE
            }
            listContainer.addView(row)
        }
    }
}
