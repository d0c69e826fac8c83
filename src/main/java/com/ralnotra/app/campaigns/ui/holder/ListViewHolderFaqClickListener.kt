/*
 * Accordion toggle for FAQ rows in the holder's list container. The clicked icon's tag holds its
 * row's index, and each click walks every child tagged FAQ. The matching row flips between
 * expanded and collapsed, and every other FAQ row collapses, so at most one FAQ row stays open
 * afterwards.
 */
package com.ralnotra.app.campaigns.ui.holder

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ralnotra.app.R
import com.ralnotra.app.campaigns.data.CampaignLinkText

internal class ListViewHolderFaqClickListener(private val holder: ListViewHolder, private val icon: ImageView) : View.OnClickListener {

    /*****************<Faq List Button>*****************/
    override fun onClick(view: View) {
        for (i in 0 until holder.getListContainer().childCount) {
            if (holder.getListContainer().getChildAt(i).tag === CampaignLinkText.Style.FAQ) {
                val answer = holder.getListContainer().getChildAt(i).findViewById<TextView>(R.id.campaign_list_text)
                val faqIcon = holder.getListContainer().getChildAt(i).findViewById<ImageView>(R.id.campaign_list_icon)
                val subList = holder.getListContainer().getChildAt(i).findViewById<LinearLayout>(R.id.campaign_sub_list)
                // Tags are compared as text, and i counts all children, not just FAQ rows: for
                // example, tag "3" matches the child at index 3 even when earlier children are not
                // FAQ rows.
                if (icon.getTag().toString().equals(i.toString(), ignoreCase = true)) {
                    // An icon at 0 degrees marks an expanded row, so that row collapses and the
                    // icon turns to 180. Any other rotation expands the row.
                    if (faqIcon.getRotation() == 0f) {
                        faqIcon.setRotation(180f)
                        answer.setVisibility(View.GONE)
                        subList.setVisibility(View.GONE)
                    } else {
                        faqIcon.setRotation(0f)
                        answer.setVisibility(View.VISIBLE)
                        subList.setVisibility(View.VISIBLE)
                    }
                } else {
                    faqIcon.setRotation(180f)
                    answer.setVisibility(View.GONE)
                    subList.setVisibility(View.GONE)
                }
            }
        }
    }
}
