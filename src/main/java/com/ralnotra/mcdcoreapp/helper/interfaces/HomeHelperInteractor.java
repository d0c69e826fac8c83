package com.ralnotra.mcdcoreapp.helper.interfaces;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ralnotra.androidsdk.restaurant.network.model.Restaurant;
import com.ralnotra.mcdcoreapp.common.AppCoreConstants;

/**
 * The home dashboard module: the home screen and its start-up checks.
 */
public abstract class HomeHelperInteractor extends McdModuleInteractor {

    public abstract void setShouldCheckAppUpgrade(boolean shouldCheckAppUpgrade);

    public abstract boolean isShouldCheckAppUpgrade();

    /**
     * Whether registration asks the user to accept the drive conditions.
     */
    public abstract boolean showDriveConditions();

    public abstract boolean isDigitalOfferSupported();

    /**
     * The deals carousel section of the loyalty dashboard, reporting deal errors to the host.
     */
    public abstract Fragment getHomeDealFragment(Bundle arguments, Fragment host);

    /**
     * The deals section shown when the location is unknown.
     */
    public abstract Fragment getHomeNoLocationDealFragment(Bundle arguments);

    /**
     * Tells a deals section its position among the sections of its screen.
     */
    public abstract void setCarouselIndex(Fragment fragment, int index, int carouselType);

    /**
     * Remembers the name of the store the user is at (the last nearest store).
     */
    public abstract void saveStoreName(Restaurant restaurant);

    /**
     * The order types the home screen offers: pick-up only, or pick-up and delivery; null when it
     * offers neither of those.
     */
    public abstract AppCoreConstants.OrderType getOrderType();
}
