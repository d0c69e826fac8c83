package com.ralnotra.plpredesign.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A category of the menu shown on the order wall and the product list: its id, the id of its
 * parent category, its name and image, and its sub-categories. Categories sort by id, which gives
 * the order of the product list's sections (they are keys of a TreeMap there). The product list
 * gets it in its arguments (parcelled).
 */
class McdMenuCategory : Comparable<McdMenuCategory>, Parcelable {
    var id: Int = 0
    var parentCategory: Int = 0
    var categoryName: String? = null
    var imageName: String? = null
    var subCategories: List<McdMenuCategory> = emptyList()

    override fun compareTo(other: McdMenuCategory): Int = id.compareTo(other.id)

    override fun equals(other: Any?): Boolean = other is McdMenuCategory && other.id == id

    override fun hashCode(): Int = id

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(parentCategory)
        dest.writeString(categoryName)
        dest.writeString(imageName)
        dest.writeTypedList(subCategories)
    }

    companion object CREATOR : Parcelable.Creator<McdMenuCategory> {
        override fun createFromParcel(source: Parcel): McdMenuCategory {
            val category = McdMenuCategory()
            category.id = source.readInt()
            category.parentCategory = source.readInt()
            category.categoryName = source.readString()
            category.imageName = source.readString()
            category.subCategories = source.createTypedArrayList(CREATOR) ?: emptyList()
            return category
        }

        override fun newArray(size: Int): Array<McdMenuCategory?> = arrayOfNulls(size)
    }
}
