/*
 * Contract for fetching notification data from an Android Bundle, delivered as a single RxJava
 * result.
 */
package com.ralnotra.androidsdk.notification.network.factory;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.ralnotra.androidsdk.notification.network.model.NotificationData;

import io.reactivex.Single;

public interface NotificationRequest {

  @NonNull
  Single<NotificationData> fetchNotification(@NonNull Bundle data);
}
