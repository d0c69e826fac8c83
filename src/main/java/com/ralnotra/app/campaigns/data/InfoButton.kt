/*
 * Serializable button data holding a link and a required flag, both read-only from outside.
 */
package com.ralnotra.app.campaigns.data

import java.io.Serializable

class InfoButton : Serializable {
    private var required: Boolean = false
    var link: String? = null
        private set

    val isRequired: Boolean
        get() = required
}
