/*
 * Singleton entry point of the offer module. Creating it registers it for core events and
 * subscribes it to locale changes, and both a logout and a locale change purge the stored offers.
 * The storage setup comes lazily from the offer Realm module, and the API calls are inherited from
 * OfferManagerExtended.
 */
package com.ralnotra.androidsdk.offer;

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
import com.ralnotra.androidsdk.offer.module.OfferModule;
import com.ralnotra.androidsdk.offer.persistence.definition.RealmOfferModule;

@KeepClass
public final class OfferManager extends OfferManagerExtended implements McDEventListener {

  public static OfferManager instance;
  public StorageConfiguration.Builder storageConfiguration;

  @SuppressLint("CheckResult")
  public OfferManager() {
    CoreManager.registerEventListener(this);
    subscribeToLocaleChange();
  }

  public static OfferManager getInstance() {
    // Created on the first call and reused on later ones.
    if (instance == null) {
      instance = new OfferManager();
    }
    return instance;
  }

  @NonNull
  @Override
  public Module getModule() {
    return OfferModule.getInstance();
  }

  @Override
  public void onLoginStateChanged(boolean isLoggedIn) {
    // Only a change to logged out triggers the purge; logging in leaves stored offers alone.
    if (!isLoggedIn) {
      purgeOffers();
    }
  }

  @NonNull
  @Override
  public StorageConfiguration.Builder getStorageConfiguration() {
    // Built once from RealmOfferModule and cached, so later calls return the same builder.
    if (storageConfiguration == null) {
      storageConfiguration = RealmOfferModule.getConfig();
    }
    return storageConfiguration;
  }

  @NonNull
  @Override
  public String getModuleName() {
    return "offer";
  }

  private void onLocaleChange(Object event) throws Exception {
    purgeOffers();
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  @SuppressLint("CheckResult")
  public final void subscribeToLocaleChange() {
    McDEventBus.getInstance().observe("LOCALE_CHANGE")
      .subscribe(this::onLocaleChange);
  }

  public final void purgeOffers() {
    // A purge failure is logged as a warning and swallowed, so its exceptions do not reach the
    // logout or locale handlers that call this.
    try {
      new OfferPurger().purge(getStorageManager());

    } catch (Exception e) {
      McDLog.w(e);
    }
  }

}
