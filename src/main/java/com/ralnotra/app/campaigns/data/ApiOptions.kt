/*
 * Holds three nullable option strings, each null until set, and is Java-Serializable.
 */
package com.ralnotra.app.campaigns.data

import java.io.Serializable

class ApiOptions : Serializable {
    var participateUrl: String? = null

    var formId: String? = null

    var prizePage: String? = null
}
