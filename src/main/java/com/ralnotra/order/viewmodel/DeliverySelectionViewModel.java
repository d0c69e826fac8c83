package com.ralnotra.order.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper;

/**
 * The delivery side of the pickup and delivery switch: whether the customer has a delivery address
 * on file. Each LiveData is created by its getter on first use.
 */
public class DeliverySelectionViewModel extends ViewModel {

    private MutableLiveData<Boolean> progressBar;
    private MutableLiveData<Boolean> addressAvailable;

    public MutableLiveData<Boolean> getProgressBar() {
        if (progressBar == null) {
            progressBar = new MutableLiveData<>();
        }
        return progressBar;
    }

    public MutableLiveData<Boolean> getAddressAvailable() {
        if (addressAvailable == null) {
            addressAvailable = new MutableLiveData<>();
        }
        return addressAvailable;
    }

    /**
     * Tells through getAddressAvailable whether delivery details (an address) were kept from an
     * earlier delivery order. Uses setValue, so it runs on the main thread.
     */
    public void checkDeliveryAddress() {
        getProgressBar().setValue(true);
        boolean available = DataSourceHelper.getDeliveryModuleInteractor().getPersistedDeliveryDetailFulfillmentData() != null;
        getProgressBar().setValue(false);
        getAddressAvailable().setValue(available);
    }
}
