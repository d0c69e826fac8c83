/*
 * Singleton manager for the nutrition module that clears stored nutrition data when the login
 * state reports a store that is not new, or when a LOCALE_CHANGE event arrives. Creating the
 * instance registers it with CoreManager as an event listener and subscribes it to the event bus,
 * so both hooks are active from the first getInstance call. It also supplies the module object,
 * the name "nutrition", a cached storage configuration and the API factory.
 */
package com.ralnotra.androidsdk.nutrition;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.core.annotation.KeepClass;
import com.ralnotra.androidsdk.core.configuration.module.Module;
import com.ralnotra.androidsdk.core.factory.McDEventListener;
import com.ralnotra.androidsdk.core.internal.CoreManager;
import com.ralnotra.androidsdk.core.internal.McDEventBus;
import com.ralnotra.androidsdk.core.logger.McDLog;
import com.ralnotra.androidsdk.core.persistence.factory.StorageConfiguration;
import com.ralnotra.androidsdk.nutrition.module.NutritionModule;
import com.ralnotra.androidsdk.nutrition.network.factory.NutritionRequest;
import com.ralnotra.androidsdk.nutrition.persistence.definition.RealmNutritionModule;

/**
 * The Nutrition Manager acts as the interface between the user and the API for all nutrition related
 * explorations.
 */
@KeepClass
public final class NutritionManager extends NutritionManagerExtended implements McDEventListener {

  public static NutritionManager instance;
  public StorageConfiguration.Builder configBuilder;

  /**
   * Registers this manager as an event listener and subscribes to locale changes.
   */

  @SuppressLint("CheckResult")
  public NutritionManager() {
    CoreManager.registerEventListener(this);
    subscribeLocaleChanges();
  }

  public static NutritionManager getInstance() {
    // Built on the first call and reused afterwards; because the constructor registers hooks,
    // reusing the instance avoids registering them a second time.
    if (instance == null) {
      instance = new NutritionManager();
    }

    return instance;
  }

  @Override
  public void onLoginStateChanged(boolean isNewStore) {
    if (!isNewStore) {
      purgeData();
    }
  }

  /**
   * Function to purge the stored data of the nutrition module.
   */
  public final void purgeData() {
    // Failures while purging are logged as warnings and not rethrown, so a failed purge does not
    // reach the login or locale callers.
    try {
      new NutritionPurger().purge(getStorageManager());
    } catch (Exception e) {
      McDLog.warn(e);
    }

  }

  @SuppressLint("CheckResult")
  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public final void subscribeLocaleChanges() {
    // The returned subscription is not kept, which is why CheckResult is suppressed;
    // onLocaleChange ignores the event payload.
    McDEventBus.getInstance().observe("LOCALE_CHANGE")
        .subscribe(this::onLocaleChange);
  }

  private void onLocaleChange(Object object) throws Exception {
    purgeData();
  }

  @NonNull
  @Override
  public Module getModule() {
    return NutritionModule.getInstance();
  }

  @NonNull
  @Override
  public StorageConfiguration.Builder getStorageConfiguration() {
    if (configBuilder == null) {
      configBuilder = RealmNutritionModule.getConfig();
    }

    return configBuilder;
  }

  public static NutritionRequest createApiManager() {
    // NutritionManagerExtended is package-private, so this public method is the way for code
    // outside the package to reach its factory.
    return NutritionManagerExtended.createApiManager();
  }

  @NonNull
  @Override
  public String getModuleName() {
    return "nutrition";
  }
}
