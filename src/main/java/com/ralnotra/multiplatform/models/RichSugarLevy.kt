package com.ralnotra.multiplatform.models

import kotlinx.serialization.Serializable

/**
 * Sugar levy model
 */
@Serializable
data class RichSugarLevy(
    val isActive: String? = "(false)",
    val amount: Int? = 0,
    val disclaimer: Int?,
)
