package com.ralnotra.order.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ralnotra.order.util.StoreHelper;

/**
 * The pickup side of the pickup and delivery switch: whether a restaurant is selected to pick the
 * order up from, or the customer must be sent to choose one. Each LiveData is created by its getter
 * on first use.
 */
public class PickupRestaurantSelectionViewModel extends ViewModel {

    private MutableLiveData<Boolean> progressBar;
    private MutableLiveData<Boolean> restaurantAvailable;
    private MutableLiveData<Boolean> shouldNavigate;

    public MutableLiveData<Boolean> getProgressBar() {
        if (progressBar == null) {
            progressBar = new MutableLiveData<>();
        }
        return progressBar;
    }

    public MutableLiveData<Boolean> getRestaurantAvailable() {
        if (restaurantAvailable == null) {
            restaurantAvailable = new MutableLiveData<>();
        }
        return restaurantAvailable;
    }

    /** Set to true when no restaurant is selected, so the restaurant search must be opened. */
    public MutableLiveData<Boolean> getShouldNavigate() {
        if (shouldNavigate == null) {
            shouldNavigate = new MutableLiveData<>();
        }
        return shouldNavigate;
    }

    /**
     * Answers through getRestaurantAvailable whether a restaurant is selected, and through
     * getShouldNavigate that one must be chosen when none is. Uses setValue (main thread).
     */
    public void checkPickupRestaurant() {
        getProgressBar().setValue(true);
        boolean available = StoreHelper.getCurrentRestaurant() != null;
        getProgressBar().setValue(false);
        getShouldNavigate().setValue(!available);
        getRestaurantAvailable().setValue(available);
    }
}
