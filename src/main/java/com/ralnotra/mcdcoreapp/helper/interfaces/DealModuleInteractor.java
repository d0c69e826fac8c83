package com.ralnotra.mcdcoreapp.helper.interfaces;

import android.app.Activity;

import com.ralnotra.androidsdk.ordering.network.model.basket.OfferInfo;
import android.content.Intent;

/**
 * The deals module and its screens.
 */
public abstract class DealModuleInteractor extends McdModuleInteractor {

    public abstract boolean isNonLoyaltyDealsFlow();

    public abstract void launchNonLoyaltyDealsActivity(Intent intent, Activity activity);

    /** Whether the offer is a discount on the order's total. */
    public abstract boolean isTotalOrderDiscount(OfferInfo offerInfo);
}
