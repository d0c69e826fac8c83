package com.ralnotra.nutrition.viewmodel.items

import android.widget.ImageView
import androidx.annotation.DrawableRes

/**
 * One cell of the nutrition product grid. viewType picks its layout in NutritionGridAdapter: the
 * category heading (text only), the hero banner of the first product, or a plain product tile.
 * A tap on a banner or tile calls onItemClick with the cell's position.
 */
class NutritionGridItemModel private constructor(
    val isHeading: Boolean,
    val scaleType: ImageView.ScaleType,
    val bottomText: String?,
    val maxLines: Int,
    val title: String?,
    val contentDescription: String?,
    val imageUrl: String?,
    @DrawableRes val placeholder: Int,
    private val onItemClick: ((Int) -> Unit)?,
    val position: Int,
    val viewType: Int
) {

    /** The category heading. */
    constructor(isHeading: Boolean, title: String?, contentDescription: String?, position: Int, viewType: Int) :
        this(isHeading, ImageView.ScaleType.FIT_CENTER, null, 1, title, contentDescription, null, 0, null, position, viewType)

    /** The hero banner, its image laid out with scaleType and bottomText under it. */
    constructor(scaleType: ImageView.ScaleType, bottomText: String?, title: String?, contentDescription: String?,
                imageUrl: String?, @DrawableRes placeholder: Int, onItemClick: (Int) -> Unit, position: Int, viewType: Int) :
        this(false, scaleType, bottomText, 1, title, contentDescription, imageUrl, placeholder, onItemClick, position, viewType)

    /** A product tile whose name takes at most maxLines lines. */
    constructor(maxLines: Int, title: String?, contentDescription: String?, imageUrl: String?,
                @DrawableRes placeholder: Int, onItemClick: (Int) -> Unit, position: Int, viewType: Int) :
        this(false, ImageView.ScaleType.FIT_CENTER, null, maxLines, title, contentDescription, imageUrl, placeholder, onItemClick, position, viewType)

    fun onClick() {
        onItemClick?.invoke(position)
    }
}
