/*
 * Serializable record of a product's source category with an optional identifier that defaults to
 * null.
 */
package com.ralnotra.multiplatform.models

import kotlinx.serialization.Serializable

@Serializable
data class LightProductSource(val sourceType : LightProductSourceType, val sourceId: String? = null)
