/*
 * Holds the check-in card state for the Order model from the order_2_0 package. It uses the same
 * lazily created holders as HomeCheckInCardViewModel, but has no action text and adds an address
 * holder. Each getter creates its holder when the field is null and returns that instance
 * afterwards, so a writer and an observer that both use the getter share one LiveData. Strings are
 * resolved through the Application context.
 */
package com.ralnotra.homedashboard.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.ralnotra.androidsdk.order_2_0.network.model.Order;
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant;
import com.ralnotra.homedashboard.models.StoreClose;

public class HomeCheckInCardViewModelV2 extends AndroidViewModel {

    public MutableLiveData<String> checkInText;
    public MutableLiveData<Restaurant> restaurantLiveData;
    /**
     * Typed with the order_2_0 Order, which cannot stand in for the basket Order held by
     * HomeCheckInCardViewModel.
     */
    public MutableLiveData<Order> orderLiveData;
    public MutableLiveData<String> headerText;
    public MutableLiveData<StoreClose> storeCloseLiveData;
    public MutableLiveData<String> addressLiveData;

    public HomeCheckInCardViewModelV2(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<String> getCheckInText() {
        if (checkInText == null) {
            checkInText = new MutableLiveData<>();
        }
        return checkInText;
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
     * The first address line of the restaurant the order card switched to.
     */
    public MutableLiveData<String> getAddressLiveData() {
        // Until this first call the public field is null, and a direct setValue on it would fail.
        if (addressLiveData == null) {
            addressLiveData = new MutableLiveData<>();
        }
        return addressLiveData;
    }

    public String getLocalizedString(int stringId) {
        return getApplication().getString(stringId);
    }
}
