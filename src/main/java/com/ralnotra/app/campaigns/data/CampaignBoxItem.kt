/*
 * Models a campaign box that gathers its optional headline, text, media, metadata, button, nested
 * items and disclaimer into one ordered list for rendering, and supplies a rounded, shadowed white
 * background plus spacing. The render list, padding, insets and drawable are each built lazily on
 * first request from app resources and then reused. Callers reach the contents through
 * getItemsToRender or getAllContainingItemsList, which share the same cached list.
 */
package com.ralnotra.app.campaigns.data

import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.text.TextUtils

import com.ralnotra.app.R
import com.ralnotra.app.campaigns.CampaignContentUtil
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended

open class CampaignBoxItem : CampaignPageItemContainer, CampaignPageItemContainer.Box {

    @JvmField
    var headline: CampaignText? = null

    /**
     * If set to false, the box will NOT use the box style from the campaign config to set it's background.
     * The default value is true.
     */
    @JvmField
    var applyBoxStyle = true

    @JvmField
    var text: CampaignText? = null
    @JvmField
    var media: CampaignMedia? = null
    @JvmField
    var metadata: CampaignMetadata? = null
    @JvmField
    var button: CampaignButton? = null
    @JvmField
    var disclaimer: CampaignText? = null

    @Transient
    private var allItems: ArrayList<CampaignPageItem>? = null

    @Transient
    private var padding: Rect? = null
    @Transient
    private var backgroundInsets: Rect? = null
    @Transient
    private var boxDrawable: ShapeDrawable? = null

    constructor(): super(CampaignPageItemType.box)

    // Creates a box with the given item type
    constructor(type: CampaignPageItemType): super(type)

    /**
     * Zero is never a valid Android resource id, so the box provides no layout of its own.
     */
    public override val layout: Int get() {
        return 0
    }

    private fun initBoxDrawable(style: CampaignStyle?) {
        // Built at most once; later calls reuse the same drawable and paint.
        if (boxDrawable != null) {
            // It's initialized already
            return
        }

        val resources = ApplicationContext.getContext().resources
        val cornerRadius = resources.getDimension(R.dimen.campaign_box_corner_radius)
        val shadowRadius = resources.getDimension(R.dimen.campaign_box_shadow_radius)
        val shadowColor = resources.getColor(R.color.campaign_box_shadow)
        val cornerRadiusPixels = cornerRadius

        // RoundRectShape takes an x and y radius for each of the four corners, hence eight equal
        // values.
        val radii = floatArrayOf(cornerRadiusPixels, cornerRadiusPixels, cornerRadiusPixels, cornerRadiusPixels, cornerRadiusPixels, cornerRadiusPixels, cornerRadiusPixels, cornerRadiusPixels)
        boxDrawable = ShapeDrawable(RoundRectShape(radii, null, null))

        val paint = boxDrawable!!.paint
        paint.color = Color.WHITE
        // Zero x and y offsets spread the shadow evenly around every edge.
        paint.setShadowLayer(shadowRadius, 0.0f, 0.0f, shadowColor)
    }

    fun cloneItem(): CampaignBoxItem {
        // The `as` cast throws ClassCastException if the copy is not a CampaignBoxItem.
        return CampaignContentUtil.copy(this) as CampaignBoxItem
    }

    override fun getAllContainingItemsList(): List<List<CampaignPageItem>> {
        // Wraps the render list as a single group, so the box exposes exactly one list of items.
        return arrayListOf(getItemsToRender())
    }

    override fun getBackground(style: CampaignStyle?): Drawable? {
        // When false, nothing is created here, so the result stays null unless an earlier call
        // built the drawable.
        if (applyBoxStyle) {
            initBoxDrawable(style)
        }
        return boxDrawable
    }

    override fun getBackgroundInsets(): Rect {
        if (backgroundInsets == null) {
            val hInset = ApplicationContext.getContext().resources.getDimensionPixelSize(R.dimen.campaign_list_box_horizontal_inset)
            // Only left and right are set; top and bottom stay 0.
            backgroundInsets = Rect()
            backgroundInsets!!.left = hInset
            backgroundInsets!!.right = hInset
        }
        return backgroundInsets!!
    }

    override fun getItemsToRender(): List<CampaignPageItem> {
        // The list is cached, so changes to the fields after the first call are not reflected in
        // it.
        if (allItems == null) {
            allItems = ArrayList()

            // Fixed order: headline, text, media, metadata, button, nested items, then disclaimer;
            // text entries with null or empty strings are skipped, and kept ones have their style
            // overwritten.
            if (headline != null && !TextUtils.isEmpty(headline!!.text.text)) {
                // make sure the style is headline.
                headline!!.style = CampaignText.Style.headline
                allItems!!.add(headline!!)
            }
            if (text != null && !TextUtils.isEmpty(text!!.text.text)) {
                // Make sure it has normal style (not headline or disclaimer)
                text!!.style = CampaignText.Style.normal
                allItems!!.add(text!!)
            }
            if (media != null) {
                allItems!!.add(media!!)
            }
            if (metadata != null) {
                allItems!!.add(metadata!!)
            }
            if (button != null) {
                allItems!!.add(button!!)
            }
            if ( items != null ) {
                allItems!!.addAll(items!!)
            }
            if (disclaimer != null && !TextUtils.isEmpty(disclaimer!!.text.text)) {
                // Make sure it has it's style set properly
                disclaimer!!.style = CampaignText.Style.disclaimer
                allItems!!.add(disclaimer!!)
            }
        }

        return allItems!!
    }

    override fun getPadding(): Rect {
        if (padding == null) {
            // Only top and bottom are set; left and right stay 0, with horizontal spacing coming
            // from the background insets.
            padding = Rect()
            padding!!.top = ApplicationContext.getContext().resources.getDimensionPixelSize(R.dimen.campaign_box_top_padding)
            padding!!.bottom = ApplicationContext.getContext().resources.getDimensionPixelSize(R.dimen.campaign_box_bottom_padding)
        }
        return padding!!
    }
}
