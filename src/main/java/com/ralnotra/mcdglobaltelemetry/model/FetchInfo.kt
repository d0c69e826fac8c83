package com.ralnotra.mcdglobaltelemetry.model

/**
 * A parsed value reference, e.g. "PARAM.S.user.id": where the base object comes from
 * ([fetchFrom], one of GTConstants.FetchFrom), how the rest is read ([fetchType], one of
 * GTConstants.FetchType) and the names to walk from the base object ([objectHierarchy]).
 */
data class FetchInfo(
    val fetchFrom: String,
    val fetchType: String,
    val objectHierarchy: ArrayList<String>,
    val value: String?
)
