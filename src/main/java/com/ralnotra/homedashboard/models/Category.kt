package com.ralnotra.homedashboard.models

import com.google.gson.annotations.SerializedName

/**
 * One category of the home menu: its names and images per language, its bundled image, its rank
 * and the menu types (day parts) it belongs to.
 */
class Category {
    @SerializedName("id")
    var id: Int? = null
    @SerializedName("name")
    var name: String? = null
    @SerializedName("displayNames")
    var displayNames: Map<String, String>? = null
    @SerializedName("imageUrl")
    var imageUrl: String? = null
    @SerializedName("imageUrls")
    var imageUrls: Map<String, String>? = null
    @SerializedName("localImage")
    var localImage: String? = null
    @SerializedName("rank")
    var rank: Int? = null
    @SerializedName("menuTypeIds")
    var menuTypeIds: List<Int>? = null
}
