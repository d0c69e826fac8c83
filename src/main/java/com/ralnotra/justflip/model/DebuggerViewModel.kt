/*
 * Holds a LiveData snapshot of every known flag and its value, refreshed from the FlagManager on
 * request.
 */
package com.ralnotra.justflip.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ralnotra.justflip.singleton.FlagManager

class DebuggerViewModel(var flagManager: FlagManager) : ViewModel() {

    var featureFlags: MutableLiveData<ArrayList<Pair<String, Boolean>>> = MutableLiveData()

    fun updateFeatureFlags() {
        // Pairs keep the HashMap's iteration order, so the list is not sorted.
        val flags = ArrayList((flagManager.allFlags).toList())
        this.featureFlags.postValue(flags)
    }
}
