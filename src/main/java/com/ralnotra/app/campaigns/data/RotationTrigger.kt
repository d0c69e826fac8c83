/*
 * Serializable holder exposing a minimum angle, which starts at 90, and a nullable URL through
 * getters only.
 */
package com.ralnotra.app.campaigns.data

import java.io.Serializable

class RotationTrigger : Serializable {

    companion object {
        private const val DEFAULT_ANGLE = 90
    }

    fun getMinAngle() = minAngle

    fun getUrl() = url

    private var minAngle = DEFAULT_ANGLE

    private var url: String? = null

}
