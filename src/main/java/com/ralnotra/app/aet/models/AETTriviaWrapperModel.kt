/*
 * Serializable holder for a trivia schedule and a replayable flag; getEnd and setEnd read and
 * write that same replayable field.
 */
package com.ralnotra.app.aet.models

import java.io.Serializable

class AETTriviaWrapperModel : Serializable {
    // Never hands out null; a missing schedule reads as an empty list
    var schedule: ArrayList<AETTriviaModel>? = null
        get() = field ?: ArrayList()

    @JvmField
    var replayable: Boolean = false

    fun getEnd(): Boolean {
        return replayable
    }

    fun setEnd(replayable: Boolean) {
        this.replayable = replayable
    }
}
