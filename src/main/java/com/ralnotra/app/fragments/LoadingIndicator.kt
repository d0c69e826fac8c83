package com.ralnotra.app.fragments

/**
 * Shows and hides the loading indicator of a campaign screen while a row or form waits for the server.
 */
interface LoadingIndicator {
    fun showLoading()
    fun hideLoading()
}
