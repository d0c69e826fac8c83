package com.ralnotra.app.campaigns.data

import java.io.Serializable

// Accessors are wrapped by the AspectLogging telemetry aspect at build time.
open class UserActionTriggers  : Serializable {
    constructor()

    /**
     * Nothing here assigns rotation, so it stays null unless filled reflectively.
     */
    private var rotation: RotationTrigger? = null

    fun getRotation(): RotationTrigger? {
        return rotation
    }
}
