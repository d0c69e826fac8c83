package com.ralnotra.offer.monopoly;

import androidx.annotation.Nullable;

import com.ralnotra.androidsdk.account.network.model.CustomerProfile;

/**
 * MonopolyActivityPresenter contains an interface for MonopolyActivity.
 *
 */
public interface MonopolyActivityPresenter {
 /**
  * customer profile has been successfully loaded.
  * @param customerProfile that was loaded
  */
 void onProfileLoaded(@Nullable CustomerProfile customerProfile);

 /**
  * Called when activity's onDestroy() method has been called.
  */
  void onDestroy();

}
