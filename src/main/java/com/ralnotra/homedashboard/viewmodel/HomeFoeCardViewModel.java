/*
 * Reuses the check-in card state holders, but gives action text and the restaurant their own
 * holders, so these two values never mix with the parent's fields.
 */
package com.ralnotra.homedashboard.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.ralnotra.androidsdk.restaurant.network.model.Restaurant;

public class HomeFoeCardViewModel extends HomeCheckInCardViewModel {

    public MutableLiveData<String> foeActionText;
    public MutableLiveData<Restaurant> foeRestaurantLiveData;

    public HomeFoeCardViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Any caller of getActionText on this class, including code typed as the parent, receives
     * foeActionText; the parent's actionText field stays null.
     */
    @Override
    public MutableLiveData<String> getActionText() {
        if (foeActionText == null) {
            foeActionText = new MutableLiveData<>();
        }
        return foeActionText;
    }


    @Override
    public MutableLiveData<Restaurant> getRestaurantLiveData() {
        if (foeRestaurantLiveData == null) {
            foeRestaurantLiveData = new MutableLiveData<>();
        }
        return foeRestaurantLiveData;
    }
}
