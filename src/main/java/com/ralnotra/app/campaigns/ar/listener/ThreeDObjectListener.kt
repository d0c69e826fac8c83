/*
 * Callbacks a 3D object reports: appearing, failing with an optional error, and being clicked.
 */
package com.ralnotra.app.campaigns.ar.listener

interface ThreeDObjectListener {
    fun onObjectAppear()

    fun onError(throwable: Throwable?)

    fun onClick()
}
