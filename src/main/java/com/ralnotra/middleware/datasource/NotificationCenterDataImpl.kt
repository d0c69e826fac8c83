/*
 * Forwards each call to the shared NotificationCenter instance and keeps no state of its own.
 */
package com.ralnotra.middleware.datasource

import android.content.BroadcastReceiver
import android.content.Intent
import com.ralnotra.mcdcoreapp.core.NotificationCenter
import com.ralnotra.mcdcoreapp.helper.interfaces.NotificationCenterDataSource

/**
 * The modules' local notifications, carried by the app's NotificationCenter.
 */
class NotificationCenterDataImpl : NotificationCenterDataSource {

    override fun registerReceiver(name: String, receiver: BroadcastReceiver?): BroadcastReceiver? {
        NotificationCenter.getSharedInstance().registerReceiver(name, receiver)
        // Handing back the same receiver lets the caller keep it for a later unregisterReceiver.
        return receiver
    }

    override fun unregisterReceiver(receiver: BroadcastReceiver?) {
        NotificationCenter.getSharedInstance().unregisterReceiver(receiver)
    }

    override fun addObserver(name: String, receiver: BroadcastReceiver?) {
        NotificationCenter.getSharedInstance().addObserver(name, receiver)
    }

    /**
     * This makes the same call as addObserver, so the two register alike.
     */
    override fun registerObserver(name: String, receiver: BroadcastReceiver?) {
        NotificationCenter.getSharedInstance().addObserver(name, receiver)
    }

    override fun unregisterObserver(receiver: BroadcastReceiver?) {
        // removeObserver undoes both addObserver and registerObserver.
        NotificationCenter.getSharedInstance().removeObserver(receiver)
    }

    /**
     * An intent without an action reaches nobody.
     */
    override fun postNotification(intent: Intent?) {
        // The intent's action doubles as the notification name. A null intent is dropped as well.
        val action = intent?.action ?: return
        NotificationCenter.getSharedInstance().postNotification(action, intent)
    }
}
