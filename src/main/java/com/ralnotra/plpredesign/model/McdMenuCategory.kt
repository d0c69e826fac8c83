package com.ralnotra.plpredesign.model

/**
 * A category of the menu shown on the order wall and the product list: its id, the id of its
 * parent category, its name and image, and its sub-categories. Categories sort by id, which gives
 * the order of the product list's sections (they are keys of a TreeMap there).
 */
class McdMenuCategory : Comparable<McdMenuCategory> {
    var id: Int = 0
    var parentCategory: Int = 0
    var categoryName: String? = null
    var imageName: String? = null
    var subCategories: List<McdMenuCategory> = emptyList()

    override fun compareTo(other: McdMenuCategory): Int = id.compareTo(other.id)

    override fun equals(other: Any?): Boolean = other is McdMenuCategory && other.id == id

    override fun hashCode(): Int = id
}
