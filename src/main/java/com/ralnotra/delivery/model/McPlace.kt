package com.ralnotra.delivery.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A delivery address as the guest picked it: the place id, its lines, and the drop-off choices.
 */
@Parcelize
class McPlace(
    var placeId: String? = null,
    var primaryText: String? = null,
    var secondaryText: String? = null,
    var fullText: String? = null,
    var appSuiteText: String? = null,
    var deliveryInstructions: String? = null,
    var deliveryType: String? = null
) : Parcelable
