/*
 * Passes each newly emitted list of flag-name and boolean pairs to the activity's adapter, with
 * the activity as its context.
 */
package com.ralnotra.justflip.ui

import androidx.lifecycle.Observer
import com.ralnotra.justflip.ui.adapter.DebugMenuViewAdapter

class JustFlipListObserver(private val activity: JustFlipViewActivity):
    Observer<ArrayList<Pair<String, Boolean>>> {
    override fun onChanged(flagList: ArrayList<Pair<String, Boolean>>) {
        activity.debugMenuViewAdapter.setFeatureList(flagList, activity)
    }
}
