package com.ralnotra.mcdcoreapp.core

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Observes the lifecycle of the whole process for a screen (the order wall registers it with
 * ProcessLifecycleOwner): the app coming to the foreground calls the handler's onStart2, going to
 * the background its onStop2.
 */
class McDAppLifecycleObserverWithHandler(private val handler: LifecycleHandler) : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        handler.onStart2()
    }

    override fun onStop(owner: LifecycleOwner) {
        handler.onStop2()
    }
}
