/*
 * Serializable product choice with a nullable id, adjust strings and nullable default ids, all
 * defaulted so decoding may omit them.
 */
package com.ralnotra.multiplatform.models

import kotlinx.serialization.Serializable

@Serializable
data class ProductChoiceRealm(
    var id: Long? = null,
    var adjust: List<String> = emptyList(),
    var default: List<Long?> = emptyList()
)
