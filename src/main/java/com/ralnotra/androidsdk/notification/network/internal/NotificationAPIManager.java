/*
 * Implements NotificationRequest by wrapping the bundle in a ParseNotificationRequest and
 * returning the Single from its execute call.
 */
package com.ralnotra.androidsdk.notification.network.internal;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.notification.network.factory.NotificationRequest;
import com.ralnotra.androidsdk.notification.network.model.NotificationData;

import io.reactivex.Single;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class NotificationAPIManager implements NotificationRequest {


  @NonNull
  @Override
  public Single<NotificationData> fetchNotification(@NonNull Bundle data) {
    // Each call builds its own ParseNotificationRequest, so separate fetches share no request
    // object.
    return new ParseNotificationRequest(data).execute();
  }

}
