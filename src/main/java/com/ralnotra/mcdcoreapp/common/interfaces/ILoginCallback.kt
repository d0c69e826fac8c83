package com.ralnotra.mcdcoreapp.common.interfaces

import com.ralnotra.androidsdk.core.McDException

/**
 * Told when a sign-in attempt ends; the error code is 0 after a successful sign-in.
 */
fun interface ILoginCallback {

    fun onLoginComplete(errorCode: Int)

    fun onLoginError(exception: McDException) {
        onLoginComplete(exception.errorCode)
    }
}
