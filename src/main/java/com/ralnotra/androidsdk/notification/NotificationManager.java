/*
 * Entry point for the notification module: a lazily created singleton that supplies the module
 * object, the module name "notification" and a storage configuration. It inherits notification
 * fetching from NotificationManagerExtended.
 */
package com.ralnotra.androidsdk.notification;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.ralnotra.androidsdk.core.annotation.KeepClass;
import com.ralnotra.androidsdk.core.configuration.module.Module;
import com.ralnotra.androidsdk.core.persistence.factory.StorageConfiguration;
import com.ralnotra.androidsdk.notification.module.NotificationModule;
import com.ralnotra.androidsdk.notification.persistence.definition.RealmNotificationModule;

/**
 * This class is responsible to initialize any information required for notification module.
 */
@KeepClass
public class NotificationManager extends NotificationManagerExtended {

  public static NotificationManager instance;

  public StorageConfiguration.Builder configBuilder;

  /**
   * Default constructor.
   */
  @SuppressLint("CheckResult")
  public NotificationManager() {

  }

  /**
   * Method to return singleton instance of the NotificationManager class.
   *
   * @return NotificationManager - Class instance.
   */
  public static NotificationManager getInstance() {
    // Created on the first call and returned on every later call while the field stays set.
    if (instance == null) {
      instance = new NotificationManager();
    }
    return instance;
  }

  @NonNull
  @Override
  public Module getModule() {
    return NotificationModule.getInstance();
  }

  @NonNull
  @Override
  public StorageConfiguration.Builder getStorageConfiguration() {
    // The builder comes from RealmNotificationModule once and is cached in configBuilder, so later
    // calls return that same builder.
    if (configBuilder == null) {
      configBuilder = RealmNotificationModule.getConfig();
    }

    return configBuilder;
  }

  @NonNull
  @Override
  public String getModuleName() {
    return "notification";
  }
}
