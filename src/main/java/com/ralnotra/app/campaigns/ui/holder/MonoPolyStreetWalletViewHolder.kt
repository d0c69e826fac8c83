/*
 * Shows a Monopoly street wallet item: its background and panel images loaded through Glide, a
 * placeholder, and one text line per street from the wallet's loaded data. Bind shows the
 * placeholder, hides the panel and starts both image loads, each with a listener that receives
 * this holder. It then subscribes to the wallet's dynamicDataUpdated so that each update redraws
 * the streets. Finally it either draws the data that is already loaded or calls wallet.init.
 * unbind disposes that subscription.
 */
package com.ralnotra.app.campaigns.ui.holder

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.ralnotra.app.R
import com.ralnotra.app.campaigns.data.CampaignData
import com.ralnotra.app.campaigns.data.CampaignMonopolyStreetWallet
import com.ralnotra.app.campaigns.data.CampaignPage
import com.ralnotra.app.campaigns.data.CampaignStyle
import com.ralnotra.app.campaigns.ui.item.PageItem
import io.reactivex.disposables.Disposable

/**
 * The Monopoly street wallet row: its background, the panel (shown once its image is loaded, in
 * place of the placeholder; MonoPolyStreetWalletImageListener) and the streets the user collected,
 * read from the user's state (the item's dynamic data, loaded when the row is first shown).
 */
class MonoPolyStreetWalletViewHolder(
    itemView: View,
    campaignStyle: CampaignStyle,
    private val campaignData: CampaignData,
    private val page: CampaignPage
) : PageItemViewHolder<CampaignMonopolyStreetWallet, List<CampaignMonopolyStreetWallet.ItemRenderData>>(itemView, campaignStyle) {

    private val background: ImageView = itemView.findViewById(R.id.street_wallet_background)
    private val panelImage: ImageView = itemView.findViewById(R.id.panel_image)
    private val placeholder: View = itemView.findViewById(R.id.street_wallet_placeholder)
    private val streets: LinearLayout = itemView.findViewById(R.id.street_wallet_streets)
    val panel: View = itemView.findViewById(R.id.street_wallet_panel)

    /**
     * This is the subscription for the currently bound wallet's updates. It is disposed before
     * each new subscription and on unbind.
     */
    private var updates: Disposable? = null

    override fun bind(item: PageItem<CampaignMonopolyStreetWallet>) {
        super.bind(item)
        val wallet = item.data
        placeholder.visibility = View.VISIBLE
        panel.visibility = View.GONE
        load(wallet.getBackgroundImageURL(), background)
        load(wallet.getPanelUrl(), panelImage)
        // Without this dispose, a recycled holder would keep the earlier wallet's subscription as
        // well, and both subscriptions would write into the same streets layout.
        updates?.dispose()
        // Because the subscription is made before init, an update emitted as a result of init
        // still reaches this holder.
        updates = wallet.dynamicDataUpdated().subscribe { showStreets(wallet.getLoadedData()) }
        if (wallet.isReadyForRendering()) {
            showStreets(wallet.getLoadedData())
        } else {
            wallet.init(campaignData, page)
        }
    }

    override fun unbind() {
        updates?.dispose()
        updates = null
        super.unbind()
    }

    private fun load(url: String, view: ImageView) {
        // The view keeps its space but stays hidden until something else makes it visible. With an
        // empty url no request is made, so it stays hidden.
        view.visibility = View.INVISIBLE
        if (url.isNotEmpty()) {
            Glide.with(itemView).load(url).listener(MonoPolyStreetWalletImageListener(this, view)).into(view)
        }
    }

    private fun showStreets(data: List<CampaignMonopolyStreetWallet.ItemRenderData>?) {
        streets.removeAllViews()
        // Null data returns right after clearing, which leaves the list empty.
        for (street in data ?: return) {
            val name = TextView(itemView.context)
            name.text = street.name
            streets.addView(name)
        }
    }

    fun hideImagePlaceholder() {
        placeholder.visibility = View.GONE
    }
}
