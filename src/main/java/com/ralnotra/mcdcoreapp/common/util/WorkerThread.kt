package com.ralnotra.mcdcoreapp.common.util

import android.os.Handler
import android.os.HandlerThread

/**
 * A background thread with its own looper: tasks posted to it run one after another off the main
 * thread. clear drops the tasks not yet run and ends the thread once the current task is done.
 * The thread runs at the given priority (android.os.Process's, e.g. 10 for background work).
 */
class WorkerThread(priority: Int) : HandlerThread("WorkerThread", priority) {

    constructor() : this(android.os.Process.THREAD_PRIORITY_DEFAULT)

    private val handler: Handler

    init {
        start()
        handler = Handler(looper)
    }

    fun post(task: Runnable) {
        handler.post(task)
    }

    fun clear() {
        handler.removeCallbacksAndMessages(null)
        quitSafely()
    }
}
