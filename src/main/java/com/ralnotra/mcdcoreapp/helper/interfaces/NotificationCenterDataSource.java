package com.ralnotra.mcdcoreapp.helper.interfaces;

/**
 * Local notifications between the modules (observers and broadcast receivers).
 */
public interface NotificationCenterDataSource {
}
