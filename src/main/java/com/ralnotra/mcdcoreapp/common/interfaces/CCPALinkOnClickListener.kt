package com.ralnotra.mcdcoreapp.common.interfaces

/**
 * Hears a tap on the California privacy notice link in a privacy text.
 */
interface CCPALinkOnClickListener {
    fun onCCPALinkClick()
}
