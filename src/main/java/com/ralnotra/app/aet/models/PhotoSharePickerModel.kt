/*
 * Holds mutable, nullable settings for a photo-share picker: navigation, per-tab and button label
 * lists, and tab color, all defaulting to null.
 */
package com.ralnotra.app.aet.models

class PhotoSharePickerModel {
    var navigation: AETNavigationModel? = null
    var cameraTabButtonLabel: ArrayList<CustomTextModel>? = null
    var libraryTabButtonLabel: ArrayList<CustomTextModel>? = null
    var libraryButtonLabel: ArrayList<CustomTextModel>? = null
    /**
     * Kept as raw text; nothing here parses or checks its format.
     */
    var tabColor: String? = null
}
