package com.ralnotra.mcdcoreapp.core

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.ralnotra.mcdcoreapp.common.AppCoreConstants

/**
 * Observes the lifecycle of the whole process and keeps AppCoreConstants' background flag: the
 * app goes to the background when its last screen stops and comes back when one starts.
 */
class McDAppLifecycleObserver(private val context: Context) : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        AppCoreConstants.setAppInBackground(false)
    }

    override fun onStop(owner: LifecycleOwner) {
        AppCoreConstants.setAppInBackground(true)
    }
}
