package com.ralnotra.mcdcoreapp.helper.interfaces;

import android.app.Activity;

/**
 * The game campaign of the deals module.
 */
public interface MonopolyGamingInteractor {

    void launchMonopolyScanActivity(Activity activity);

    void launchMonopolyManualScanActivity(Activity activity);
}
