package com.ralnotra.orderv2.ui.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Outage state of one product: whether it is on outage, the names of its choices on outage, and
 * the names of its customizations on outage keyed by the product id that owns them.
 */
@Parcelize
data class OutageInfo(
    val isOnOutage: Boolean = false,
    val outageChoiceList: List<String> = emptyList(),
    val outageCustomizationMap: HashMap<String, ArrayList<String>> = hashMapOf()
) : Parcelable
