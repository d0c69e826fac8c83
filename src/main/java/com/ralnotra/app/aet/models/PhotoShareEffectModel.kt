/*
 * Mutable holder for a photo share effect's animation names, icons, color blend and frame rate.
 */
package com.ralnotra.app.aet.models

class PhotoShareEffectModel {
    var animations: ArrayList<String>? = null
    /**
     * Java callers see getColorBlend and setColorBlend rather than the default getColorblend and
     * setColorblend.
     */
    @get:JvmName("getColorBlend")
    @set:JvmName("setColorBlend")
    var colorblend: String? = null
    var iconOff: String? = null
    var iconOn: String? = null
    var fps : Int = 0
}
