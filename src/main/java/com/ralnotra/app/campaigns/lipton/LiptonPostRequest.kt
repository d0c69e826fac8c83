package com.ralnotra.app.campaigns.lipton

/**
 * Who sends a Lipton request.
 */
open class LiptonPostRequest(
    @JvmField val userId: String?,
    @JvmField val token: String?,
    @JvmField val userName: String?
)
