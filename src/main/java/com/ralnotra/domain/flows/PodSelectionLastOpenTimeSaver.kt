/*
 * Stores a single Long through JsonDataSaver, using the same string as both the preferences name
 * and the key.
 */
package com.ralnotra.domain.flows

import android.content.Context

class PodSelectionLastOpenTimeSaver(context: Context) : JsonDataSaver<Long>(context, Long::class.java) {
    override val preferencesName = "PodSelectionDataSaver"

    override val key = "PodSelectionDataSaver"
}
