package com.ralnotra.homedashboard.listener

/**
 * The deals section as its presenter sees it: responses are applied only while it is alive.
 */
interface HomeDealView {
    fun isAlive(): Boolean
}
