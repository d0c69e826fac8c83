/*
 * Plain class, not a data class, so two instances are equal only if they are the same object.
 */
package com.ralnotra.orderv2.customization.models

import com.ralnotra.multiplatform.models.RichCustomization

class SpecialRequestsBreakdownState(
    val customization: RichCustomization,
    val title: String,
    val isChecked: Boolean
)
