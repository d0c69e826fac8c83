/*
 * Stores terms-checkbox flags in one process-wide Bundle, reached through a lazily created
 * singleton. A flag is read back only when the set and read calls pass the same identifier.
 */
package com.ralnotra.app.util

import android.os.Bundle

class CampaignSession {

    private var props = Bundle()

    companion object {
        @JvmField
        var CODE_ENTRY_TNC: String = "CODE_ENTRY_TNC"

        private var instance: CampaignSession? = null

        @JvmStatic
        fun getInstance(): CampaignSession {
            if (instance == null) {
                instance = CampaignSession()
            }
            return instance!!
        }
    }

    fun isCodeEntryTnCChecked(identifier: String?): Boolean {
        // A key that was never set reads as false. A null identifier is concatenated as the text
        // "null".
        return props.getBoolean(CODE_ENTRY_TNC + identifier)
    }

    fun setCodeEntryTnCChecked(isChecked: Boolean, identifier: String?) {
        props.putBoolean(CODE_ENTRY_TNC + identifier, isChecked)
    }

}
