package com.ralnotra.homedashboard.interfaces

/**
 * A home section that runs work on its own worker thread.
 */
interface PostRunnableWorkerThread {
    fun postRunnable(runnable: Runnable)
}
