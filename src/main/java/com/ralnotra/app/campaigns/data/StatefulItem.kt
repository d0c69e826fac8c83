package com.ralnotra.app.campaigns.data

import android.os.Bundle

/**
 * A page item whose entered state survives a screen rebuild: saved into a Bundle under its state
 * identifier and given back later.
 */
interface StatefulItem {
    fun stateIdentifier(): String?

    fun saveState(): Bundle

    fun restoreState(state: Bundle)
}
