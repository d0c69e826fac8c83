package com.ralnotra.mcdcoreapp.common.interfaces

/**
 * Hears taps on the links of a privacy text: the privacy statement (with or without the California
 * notice) and the privacy notice.
 */
interface PrivacyNoticeLinkOnClickListener {
    fun onPrivacyLinkClick(shouldShowCaliforniaNotice: Boolean)

    fun onPrivacyNoticeLinkClick()
}
