/*
 * Binds one deal stack item to a RecyclerView row: a title, a product image loaded through Glide,
 * and underlined remove and eligible-items links. The constructor sets up the click listeners
 * once. setData must run on each bind, because it stores the current item that the click handlers
 * read. Those handlers pass the item to the DealStackEventHandler and do nothing while no item has
 * been bound. setHeaderImage keeps the Glide target it starts, so the next bind can clear the old
 * request before it begins a new one.
 */
package com.ralnotra.offer.viewholder

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.offer.R
import com.ralnotra.offer.adapter.DealStackItemsAdapter
import com.ralnotra.offer.model.McdDealStackItem
import com.ralnotra.offer.util.DealStackEventHandler
import com.ralnotra.offer.util.OfferRewardBonusDetailHelper

open class DealItemViewHolder(view: View, handler: DealStackEventHandler) : RecyclerView.ViewHolder(view) {
    companion object {
        val logTag: String = DealStackItemsAdapter::class.java.simpleName
    }

    private var item: McdDealStackItem? = null

    private var imageTarget: CustomTarget<Bitmap>? = null

    private val context = view.context

    private val productItemImage: ImageView = view.findViewById(R.id.product_item_img)
    @JvmField
    val mProductItemTitle = view.findViewById<McDTextView>(R.id.redeemDetailOfferTitleText)
    private val viewEligibleItem = view.findViewById<McDTextView>(R.id.redeemDetailViewEligibleItemsButton)
    /**
     * The remove link's view id depends on the expand-remove-link flag. setData underlines this
     * link only when that flag is off.
     */
    private val mRemoveLink: McDTextView  = when {
        AppCoreUtils.isExpandRemoveLinkEnabled() -> {
            view.findViewById(R.id.remove_button)
        }
        else -> view.findViewById(R.id.redeemDetailViewRemoveButton)
    }
    private var itemClickAble: Boolean = false

    init {
        mRemoveLink.setVisibility(View.VISIBLE)
        itemClickAble = true
        // The eligible-items link is shown and given a listener only when the helper allows it.
        // Otherwise it stays GONE with no listener.
        if(OfferRewardBonusDetailHelper.shouldDisplayEligibleItemsLink()) {
            viewEligibleItem.setVisibility(View.VISIBLE)
            viewEligibleItem.setOnClickListener { view -> this.onEligibleItemClick(handler, view) }
        } else {
            viewEligibleItem.setVisibility(View.GONE)
        }
        mRemoveLink.setOnClickListener { view -> this.onRemoveClick(handler, view) }
    }

    open fun setData(dealStackItem: McdDealStackItem) {
        val context: Context = this.context
        item = dealStackItem
        if(!AppCoreUtils.isExpandRemoveLinkEnabled()) {
            setPaintFlags(mRemoveLink)
        }
        setPaintFlags(viewEligibleItem)
        setTitleText(mProductItemTitle, dealStackItem.description)
        setHeaderImage(productItemImage, context, dealStackItem.imageURL)
        mRemoveLink.contentDescription = "${context.getString(R.string.remove)} ${dealStackItem.description} ${context.getString(R.string.accessibility_link_text)}"
        // This is built from the link's current text, so it follows whatever text the layout gives
        // that view.
        viewEligibleItem.contentDescription = "${viewEligibleItem.text} ${context.getString(R.string.accessibility_link_text)}"
    }

    var isItemClickAble: Boolean
        get() = itemClickAble
        set(itemClickAble) {
            this.itemClickAble = itemClickAble
        }

    fun setHeaderImage(productItemImg: ImageView?, context: Context?, imgUrl: String?) {
        // When the URL is empty no request is made and the view is left empty.
        productItemImg?.setImageDrawable(null)
        // This cancels the previous request through the holder's own context, whatever context the
        // caller passes in.
        imageTarget?.let { Glide.with(this.context).clear(it) }
        imageTarget = null
        if (!AppCoreUtils.isEmpty(imgUrl)) {
            // context must not be null here or !! throws. The returned target is stored so the
            // next call can clear it.
            imageTarget = Glide.with(context!!)
                .asBitmap()
                .load(imgUrl)
                .placeholder(R.drawable.reward_default_image)
                .centerCrop()
                .into(object : CustomTarget<Bitmap>() {
                    override fun onLoadCleared(placeholder: Drawable?) {
                        // Un-used method
                        logUnused(placeholder)
                    }

                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        // The transition is ignored and the bitmap is set directly. Nothing
                        // happens when the ImageView is null.
                        setBitmap(productItemImg, resource, transition)
                    }
                })
        }
    }

    private fun setPaintFlags(view: McDTextView) {
        // The OR adds underline while keeping any flags already set. Setting the same bit again on
        // later binds changes nothing.
        view.paintFlags = view.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }

    fun setTitleText(view: McDTextView, titleText: String?) {
        // A null title becomes empty text and an empty description, so the previous row's title
        // does not linger.
        view.text = titleText ?: ""
        view.contentDescription = titleText ?: ""
    }

    private fun onEligibleItemClick(handler: DealStackEventHandler?, view: View?) {
        // The local copy lets the null check smart-cast the mutable property. The view argument is
        // not used.
        val item = item
        if (item != null) {
            handler?.onEligibleItemClick(item)
        }
    }

    private fun onRemoveClick(handler: DealStackEventHandler?, view: View?) {
        val item = item
        if (item != null) {
            handler?.onRemoveClick(item)
        }
    }

    private fun logUnused(placeholder: Drawable?) {
        McDLog.n(logTag, "Un-used Method")
    }

    private fun setBitmap(productItemImg: ImageView?, resource: Bitmap?, transition: Transition<in Bitmap>?) = productItemImg?.setImageBitmap(resource)
}
