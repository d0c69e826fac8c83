package com.ralnotra.mcdcoreapp.core

import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ralnotra.mcdcoreapp.common.ApplicationContext

/**
 * Notifications between the parts of the app, inside the process: a receiver registered under a
 * name gets each notification posted under that name, on the main thread.
 */
class NotificationCenter private constructor() {

    private fun broadcastManager(): LocalBroadcastManager {
        return LocalBroadcastManager.getInstance(ApplicationContext.getAppContext())
    }

    fun registerReceiver(name: String, receiver: BroadcastReceiver?) {
        if (receiver != null) {
            broadcastManager().registerReceiver(receiver, IntentFilter(name))
        }
    }

    fun addObserver(name: String, receiver: BroadcastReceiver?) {
        registerReceiver(name, receiver)
    }

    /**
     * A receiver that is null or not registered is ignored.
     */
    fun unregisterReceiver(receiver: BroadcastReceiver?) {
        if (receiver != null) {
            broadcastManager().unregisterReceiver(receiver)
        }
    }

    fun removeObserver(receiver: BroadcastReceiver?) {
        unregisterReceiver(receiver)
    }

    fun postNotification(name: String) {
        postNotification(name, null as Intent?)
    }

    /**
     * Posts the intent's extras under the name (the intent's action is set to the name).
     */
    fun postNotification(name: String, intent: Intent?) {
        val notification = if (intent != null) Intent(intent) else Intent()
        notification.action = name
        broadcastManager().sendBroadcast(notification)
    }

    fun postNotification(name: String, extras: Bundle?) {
        val notification = Intent(name)
        if (extras != null) {
            notification.putExtras(extras)
        }
        broadcastManager().sendBroadcast(notification)
    }

    companion object {
        private val sharedInstance = NotificationCenter()

        @JvmStatic
        fun getSharedInstance(): NotificationCenter {
            return sharedInstance
        }

        @JvmStatic
        fun getInstance(): NotificationCenter {
            return sharedInstance
        }
    }
}
