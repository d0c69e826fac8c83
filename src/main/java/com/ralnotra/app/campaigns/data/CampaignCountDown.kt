/*
 * A countdown overlay item with a reference date, image URLs, an animation name, a shadow flag and
 * a label text color.
 */
package com.ralnotra.app.campaigns.data

import java.util.Date

open class CampaignCountDown : StageOverlay(CampaignPageItemType.countdown) {
    @JvmField
    var referenceDate: Date? = null

    @JvmField
    var imageURLs: List<String>? = null

    @JvmField
    var animation: String? = null

    /**
     * Nullable, but starts as false rather than null.
     */
    @JvmField
    var hideShadows: Boolean? = false

    @JvmField
    var labelsTextColor: String? = null

    override val layout: Int get() {
        return 0
    }
}
