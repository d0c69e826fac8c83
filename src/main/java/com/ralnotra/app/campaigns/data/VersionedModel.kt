package com.ralnotra.app.campaigns.data

/**
 * A cached model that knows its version; the repositories compare it with the version the
 * campaign update asks for to tell whether the cache is still valid.
 */
interface VersionedModel {
    fun version(): String?
}
