/*
 * Builds view models by reflection through a public constructor that takes one FlagManager; a
 * class without one makes getConstructor throw.
 */
package com.ralnotra.justflip.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ralnotra.justflip.singleton.FlagManager

class DebuggerViewModelFactory(val flagManager: FlagManager) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return modelClass.getConstructor(FlagManager::class.java).newInstance(this.flagManager)
    }
}
