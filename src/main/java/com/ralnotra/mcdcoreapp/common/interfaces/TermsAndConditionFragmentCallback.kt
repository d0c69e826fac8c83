package com.ralnotra.mcdcoreapp.common.interfaces

/**
 * A host of the terms and conditions pages: told when a page opens over it (and hides its close
 * button) or closes again.
 */
interface TermsAndConditionFragmentCallback {
    fun onFragmentOpen(isOpen: Boolean)
}
