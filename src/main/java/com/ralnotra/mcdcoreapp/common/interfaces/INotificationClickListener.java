package com.ralnotra.mcdcoreapp.common.interfaces;

import android.view.View;

/**
 * Told when the user taps an in-app notification; it receives the notification's layout.
 */
public interface INotificationClickListener {

    void onClick(View notificationLayout);
}
