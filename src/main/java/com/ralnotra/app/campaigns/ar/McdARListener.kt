/*
 * Callback telling a holder that an McdARFragment's view has been created.
 */
package com.ralnotra.app.campaigns.ar

interface McdARListener {
    fun onArReady(fragment: McdARFragment)
}
