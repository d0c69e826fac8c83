package com.ralnotra.app.fragments

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.common.factory.CoreObserver

/*
 * Passes the observed result, with the error if any, on to the fragment
 */
internal class VersionInfoObserver(private val fragment: AboutVersionFragment, private val text: String, private val isUpdateAvailable: Boolean) : CoreObserver<Boolean>() {

    override fun onError(ex: McDException) {
        AboutVersionFragment.showVersionInfo(fragment, text, isUpdateAvailable, ex)
    }

    /**
     * The Boolean is ignored. Success and error both show the version info, and only error passes
     * the exception.
     */
    override fun onResponse(response: Boolean) {
        AboutVersionFragment.showVersionInfo(fragment, text, isUpdateAvailable, null)
    }
}
