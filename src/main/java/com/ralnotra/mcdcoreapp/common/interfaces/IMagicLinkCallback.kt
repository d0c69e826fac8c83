package com.ralnotra.mcdcoreapp.common.interfaces

import com.ralnotra.androidsdk.core.McDException

/**
 * The screen that opened a sign-in (magic) link and hears how the sign-in with it ended.
 */
interface IMagicLinkCallback {

    fun onMagicLinkSuccessResponse()

    fun onMagicLinkErrorResponse(ex: McDException)
}
