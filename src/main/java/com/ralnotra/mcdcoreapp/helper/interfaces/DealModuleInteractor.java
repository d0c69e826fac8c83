package com.ralnotra.mcdcoreapp.helper.interfaces;

import android.app.Activity;
import android.content.Intent;

/**
 * The deals module and its screens.
 */
public abstract class DealModuleInteractor extends McdModuleInteractor {

    public abstract boolean isNonLoyaltyDealsFlow();

    public abstract void launchNonLoyaltyDealsActivity(Intent intent, Activity activity);
}
