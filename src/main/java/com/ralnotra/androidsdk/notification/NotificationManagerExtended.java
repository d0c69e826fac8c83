/*
 * Shared base for the notification manager: it implements NotificationRequest by handing each
 * fetch to a new NotificationAPIManager, and its initialization step does nothing.
 */
package com.ralnotra.androidsdk.notification;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.ralnotra.androidsdk.configuration.manager.RootManager;
import com.ralnotra.androidsdk.notification.network.factory.NotificationRequest;
import com.ralnotra.androidsdk.notification.network.internal.NotificationAPIManager;
import com.ralnotra.androidsdk.notification.network.model.NotificationData;

import io.reactivex.Single;

public abstract class NotificationManagerExtended extends RootManager implements NotificationRequest {

  @NonNull
  public static NotificationRequest createApiManager() {
    return new NotificationAPIManager();
  }

  protected NotificationManagerExtended() {

  }

  @NonNull
  @Override
  public Single<NotificationData> fetchNotification(@NonNull Bundle data) {
    // A fresh API manager is created for each call, so this class keeps no state between fetches.
    return createApiManager().fetchNotification(data);
  }

  @Override
  public void onInitialize() {

  }
}
