/*
 * Shows a campaign's Monopoly win list as a nested vertical list inside one page row. Binding
 * subscribes to the list's update stream, draws whatever is already loaded, and starts loading
 * only when the list is not ready. Every update rebuilds the inner adapter from the loaded entries
 * and hides the whole row while there are none. Each inner row loads its image with Glide into a
 * WinListImageTarget and cancels the earlier load when the row is recycled. A tap runs the entry's
 * behaviour against the fragment.
 */
package com.ralnotra.app.campaigns.ui.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralnotra.app.R
import com.ralnotra.app.campaigns.data.CampaignData
import com.ralnotra.app.campaigns.data.CampaignPage
import com.ralnotra.app.campaigns.data.CampaignStyle
import com.ralnotra.app.campaigns.data.MonopolyWinList
import com.ralnotra.app.campaigns.ui.item.PageItem
import com.ralnotra.app.fragments.CampaignFragment
import io.reactivex.disposables.Disposable

/**
 * The Monopoly win list row: the prizes the user won (read from the user's state when the row is
 * first shown), each with its image (WinListImageTarget), name and description; a tap on a prize
 * runs its behaviour. A list with no prizes is hidden.
 */
class WinListViewHolder(
    itemView: View,
    campaignStyle: CampaignStyle,
    private val fragment: CampaignFragment,
    private val campaignData: CampaignData,
    private val page: CampaignPage
) : PageItemViewHolder<MonopolyWinList, List<MonopolyWinList.Entry>>(itemView, campaignStyle) {

    private val list: RecyclerView = itemView.findViewById(R.id.campaign_win_list)
    /**
     * The subscription to the list's updates. It is disposed on rebind and on unbind, so a
     * recycled holder stops redrawing the list it showed before.
     */
    private var updates: Disposable? = null

    override fun bind(item: PageItem<MonopolyWinList>) {
        super.bind(item)
        val winList = item.data
        list.layoutManager = LinearLayoutManager(itemView.context)
        // Without this, a holder rebound to another item would keep two subscriptions alive, and
        // the older one would redraw the previous list over the new one.
        updates?.dispose()
        updates = winList.dynamicDataUpdated().subscribe { show(winList.getLoadedData()) }
        // Draws what is loaded now. If nothing is loaded yet, the row is GONE until an update
        // arrives.
        show(winList.getLoadedData())
        // Subscribing happens before this call, so an update fired while init runs is still heard.
        // A list that is already ready is not loaded again on rebind.
        if (!winList.isReadyForRendering()) {
            winList.init(campaignData, page)
        }
    }

    override fun unbind() {
        updates?.dispose()
        updates = null
        super.unbind()
    }

    /** True while the list holds no prizes (not read yet, or none won). */
    fun hasNoData(): Boolean = data?.getLoadedData().isNullOrEmpty()

    private fun show(entries: List<MonopolyWinList.Entry>?) {
        // Each call builds a fresh adapter, so the whole inner list is redrawn. A null list is
        // treated as empty.
        list.adapter = WinListViewsAdapter(entries.orEmpty())
        // For example, null or 0 entries make the row GONE, and 3 entries make it VISIBLE.
        itemView.visibility = if (entries.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /** The prizes of the list, a row each. */
    inner class WinListViewsAdapter(private val entries: List<MonopolyWinList.Entry>) : RecyclerView.Adapter<WinListViewsAdapter.WinListItemViewHolder>() {

        override fun getItemCount(): Int = entries.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WinListItemViewHolder =
            WinListItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.campaign_monopoly_winlist_item, parent, false))

        override fun onBindViewHolder(holder: WinListItemViewHolder, position: Int) {
            val entry = entries[position]
            holder.name.text = entry.name
            holder.description.text = entry.description
            holder.imageView.visibility = View.VISIBLE
            // A recycled row may still be loading an earlier entry's image. Clearing that request
            // stops the image from landing on the new entry.
            holder.imageTarget?.let { Glide.with(holder.itemView).clear(it) }
            holder.imageTarget = null
            // Blanks the old picture so it does not show while the new image loads.
            holder.imageView.setImageDrawable(null)
            // An entry with no image URL keeps an empty but visible image view.
            if (!entry.imageUrl.isNullOrEmpty()) {
                holder.imageTarget = Glide.with(holder.itemView).load(entry.imageUrl).into(WinListImageTarget(this, holder))
            }
            holder.itemView.setOnClickListener {
                // When the entry's behaviour has an invalid dynamic URL, a tap does nothing.
                if (!entry.behavior.isInvalidDynamicUrl) {
                    entry.behavior.execute(fragment)
                }
            }
        }

        inner class WinListItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val imageView: ImageView = view.findViewById(R.id.win_list_item_image)
            val name: TextView = view.findViewById(R.id.win_list_item_name)
            val description: TextView = view.findViewById(R.id.win_list_item_description)
            /**
             * Kept so the next bind of this row can cancel the load.
             */
            internal var imageTarget: WinListImageTarget? = null
        }
    }
}
