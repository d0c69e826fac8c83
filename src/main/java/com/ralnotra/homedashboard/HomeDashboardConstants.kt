package com.ralnotra.homedashboard

/**
 * Values the home dashboard passes between its parts.
 */
object HomeDashboardConstants {

    /**
     * How much of the dashboard must be loaded again: nothing (every section has data), the
     * sections without data, or all of it (no section has data).
     */
    enum class HomeDashboardReloadState {
        NO_RELOAD,
        PARTIAL_RELOAD,
        FULL_RELOAD
    }
}
