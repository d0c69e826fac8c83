/*
 * Serializable notification content whose private fields no method here assigns. It counts as
 * valid only when it is enabled and has both a title and a body.
 */
package com.ralnotra.app.campaigns.data

import java.io.Serializable

class NotificationData: Serializable {

    private var isEnabled = false
    private var title: String? = null
    private var body: String? = null
    private var url: String? = null

    val isValid: Boolean
        get() = this.isEnabled && this.title != null && this.body != null

    fun getTitle(): String? {
        return this.title
    }

    fun getBody(): String? {
        return this.body
    }

    /**
     * A missing url is returned as an empty string, while title and body stay nullable.
     */
    fun getUrl(): String {
        var url = this.url
        if (url == null) {
            url = ""
        }
        return url
    }
}
