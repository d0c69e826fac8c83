/*
 * Describes an overlay page item that holds an optional headline, body text, media, button, extra
 * items and disclaimer. On first request it flattens them into one cached render list in a fixed
 * order. Texts with empty content are dropped, and kept texts get their style from their slot. The
 * overlay also carries a confetti config plus close-button and box-style flags for rendering.
 */
package com.ralnotra.app.campaigns.data

import android.text.TextUtils
import com.ralnotra.app.campaigns.CampaignContentUtil
import com.ralnotra.app.campaigns.ui.confetti.Confettiable

class CampaignOverlay : CampaignPageItemContainer, Confettiable {
    @Transient
    private var allItems: ArrayList<CampaignPageItem>? = null
    @JvmField
    var headline: CampaignText? = null
    @JvmField
    var text: CampaignText? = null
    @JvmField
    var media: CampaignMedia? = null
    @JvmField
    var button: CampaignButton? = null
    private var confetti: CampaignConfetti? = null
    @JvmField
    var disclaimer: CampaignText? = null
    @JvmField
    var showConfetti: Boolean = false
    /**
     * Both flags default to true when the no-argument constructor is used.
     */
    private var showCloseButton = true
    private var applyBoxStyle = true

    constructor() : super(CampaignPageItemType.container)

    constructor(showCloseButton: Boolean, applyBoxStyle: Boolean) : super(CampaignPageItemType.container) {
        this.showCloseButton = showCloseButton
        this.applyBoxStyle = applyBoxStyle
    }

    //region Bindings
    /**
     * Returns if the overlay should render with the box style.
     *
     * @return - true if the box style is applied, false otherwise.
     */
    fun applyBoxStyle(): Boolean {
        return applyBoxStyle
    }

    /**
     * Returns if the overlay should render with a visible close button
     * or not.
     *
     * @return - true if the close button is visible , false otherwise.
     */
    fun showCloseButton(): Boolean {
        return showCloseButton
    }

    /**
     * Order is headline, text, media, button, extra items, disclaimer; for example a headline with
     * empty text plus a button yields just [button]. Assigning styles here changes the stored text
     * objects themselves.
     */
    override fun getItemsToRender(): List<CampaignPageItem>? {
        if (allItems == null) {
            allItems = ArrayList()

            headline?.let {
                if (!TextUtils.isEmpty(it.text.text)) {
                    it.style = CampaignText.Style.headline
                    allItems!!.add(it)
                }
            }

            text?.let {
                if (!TextUtils.isEmpty(it.text.text)) {
                    it.style = CampaignText.Style.normal
                    allItems!!.add(it)
                }
            }

            media?.let {
                allItems!!.add(it)
            }

            button?.let {
                allItems!!.add(it)
            }

            items?.let {
                allItems!!.addAll(it)
            }

            disclaimer?.let {
                if (!TextUtils.isEmpty(it.text.text)) {
                    it.style = CampaignText.Style.disclaimer
                    allItems!!.add(it)
                }
            }
        }

        return allItems
    }
    //endregion

    //region Implementations
    override fun getAllContainingItemsList(): List<List<CampaignPageItem>> {
        val all = ArrayList<List<CampaignPageItem>>()
        // The non-null assertion holds because getItemsToRender assigns the list before returning
        // it.
        all.add(getItemsToRender()!!)

        return all
    }

    fun cloneItem(): CampaignOverlay {
        // The cast relies on the copy having the same runtime type as this overlay.
        return CampaignContentUtil.copy(this) as CampaignOverlay
    }

    override fun getConfettiConfig(): CampaignConfetti? {
        return confetti
    }
    //endregion
}
