/*
 * Shows a CustomGridItem's image, center-cropped by Glide, and on click passes that item's url to
 * a BonusDealsAdapter.OnHeaderClickListener. Each constructor installs the same click handler,
 * which reads the fields only when clicked, so setData can supply the item and listener later.
 */
package com.ralnotra.app.bonus.ui

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.bumptech.glide.Glide
import com.ralnotra.app.bonus.data.CustomGridItem

class StickyBannerImageView : AppCompatImageView {

    /**
     * Until setData runs, both fields are null and a click does nothing.
     */
    private var dataModel: CustomGridItem? = null
    private var onHeaderClickListener: BonusDealsAdapter.OnHeaderClickListener? = null

    constructor(context: Context) : super(context) {
        setOnClickListener {
            onHeaderClickListener?.onHeaderClicked(dataModel?.url)
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setOnClickListener {
            onHeaderClickListener?.onHeaderClicked(dataModel?.url)
        }
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        setOnClickListener {
            onHeaderClickListener?.onHeaderClicked(dataModel?.url)
        }
    }

    fun setData(item: CustomGridItem, onHeaderClickListener: BonusDealsAdapter.OnHeaderClickListener) {
        this.dataModel = item
        this.onHeaderClickListener = onHeaderClickListener
        Glide.with(this).load(this.dataModel?.imageURL).centerCrop().into(this)
    }
}
