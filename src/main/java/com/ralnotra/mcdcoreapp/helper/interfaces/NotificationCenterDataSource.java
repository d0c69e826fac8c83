package com.ralnotra.mcdcoreapp.helper.interfaces;

import android.content.BroadcastReceiver;
import android.content.Intent;

/**
 * Local notifications between the modules (observers and broadcast receivers).
 */
public interface NotificationCenterDataSource {

    /**
     * Registers the receiver for the notification name and hands it back.
     */
    BroadcastReceiver registerReceiver(String name, BroadcastReceiver receiver);

    void unregisterReceiver(BroadcastReceiver receiver);

    void addObserver(String name, BroadcastReceiver receiver);

    void registerObserver(String name, BroadcastReceiver receiver);

    void unregisterObserver(BroadcastReceiver receiver);

    /**
     * Posts the intent under its action.
     */
    void postNotification(Intent intent);
}
