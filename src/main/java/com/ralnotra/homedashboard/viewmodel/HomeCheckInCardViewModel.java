/*
 * Holds the observable state of the home check-in card: texts, the restaurant, the basket order
 * and store-closing data, plus string lookup through the Application. Each holder is created by
 * its getter on first call, so writers and observers should go through the getters, because a
 * public field read before then is null. HomeFoeCardViewModel overrides two of these getters with
 * fields of its own.
 */
package com.ralnotra.homedashboard.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.ralnotra.androidsdk.ordering.network.model.basket.Order;
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant;
import com.ralnotra.homedashboard.models.StoreClose;

public class HomeCheckInCardViewModel extends AndroidViewModel {

    /**
     * In a HomeFoeCardViewModel this field and restaurantLiveData stay null, since the overriding
     * getters use separate fields.
     */
    public MutableLiveData<String> actionText;
    public MutableLiveData<String> checkInText;
    public MutableLiveData<Restaurant> restaurantLiveData;
    public MutableLiveData<Order> orderLiveData;
    public MutableLiveData<String> headerText;
    public MutableLiveData<StoreClose> storeCloseLiveData;


    public HomeCheckInCardViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<String> getCheckInText() {
        if (checkInText == null) {
            checkInText = new MutableLiveData<>();
        }
        return checkInText;
    }

    public MutableLiveData<String> getActionText() {
        if (actionText == null) {
            actionText = new MutableLiveData<>();
        }
        return actionText;
    }

    public MutableLiveData<Order> getOrderLiveData() {
        if (orderLiveData == null) {
            orderLiveData = new MutableLiveData<>();
        }
        return orderLiveData;
    }

    public MutableLiveData<Restaurant> getRestaurantLiveData() {
        if (restaurantLiveData == null) {
            restaurantLiveData = new MutableLiveData<>();
        }
        return restaurantLiveData;
    }

    public MutableLiveData<String> getHeaderText() {
        if (headerText == null) {
            headerText = new MutableLiveData<>();
        }
        return headerText;
    }

    public MutableLiveData<StoreClose> getStoreCloseLiveData() {
        if (storeCloseLiveData == null) {
            storeCloseLiveData = new MutableLiveData<>();
        }
        return storeCloseLiveData;
    }

    /**
     * Resolves the resource against the Application context, so no activity or view is needed. An
     * unknown id makes getString throw.
     */
    public String getLocalizedString(int stringId) {
        return getApplication().getString(stringId);
    }
}
