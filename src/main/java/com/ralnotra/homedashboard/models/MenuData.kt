package com.ralnotra.homedashboard.models

import com.google.gson.annotations.SerializedName

/**
 * The home menu configuration: the categories that the home menu section may show.
 */
class MenuData {
    @SerializedName("menuSection")
    var menuSection: List<Category>? = null
}
