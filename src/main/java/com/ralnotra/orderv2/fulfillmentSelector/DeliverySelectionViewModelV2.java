/*
 * Backs the delivery half of the fulfillment selector with lazily created LiveData for visibility,
 * loading, address and an ETA-and-fee line. refreshDeliveryDetails reads the persisted delivery
 * details. It either shows them at once or, when the ETA has expired, sets loading and calls
 * validateRestaurantLocation. That method resolves the saved place to coordinates, revalidates the
 * restaurant off the main thread, then shows or hides the details and clears loading.
 * showDeliveryDetails composes the text from the two fee formatters. The CompositeDisposable
 * collects the observers that validateRestaurantLocation registers, and onCleared empties it.
 */
package com.ralnotra.orderv2.fulfillmentSelector;

import android.location.Location;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ralnotra.androidsdk.core.McDException;
import com.ralnotra.androidsdk.core.observer.McDObserver;
import com.ralnotra.androidsdk.delivery.network.model.DeliveryOptionsRestaurantFee;
import com.ralnotra.androidsdk.delivery.network.model.OneAppDeliveryRestaurantFee;
import com.ralnotra.mcdcoreapp.common.ApplicationContext;
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper;
import com.ralnotra.mcdcoreapp.common.model.DeliveryDetailFulfillmentDataModel;
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils;
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor;
import com.ralnotra.order.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class DeliverySelectionViewModelV2 extends ViewModel {
    /**
     * Receives the observer from each validateRestaurantLocation call; onCleared empties it.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * These LiveData fields stay null until their getter is first called, so read them through the
     * getters; address and deliveryText follow the same pattern.
     */
    public MutableLiveData<Boolean> detailsVisible;
    public MutableLiveData<Boolean> loading;

    public MutableLiveData<String> address;
    public MutableLiveData<String> deliveryText;

    public MutableLiveData<Boolean> getDetailsVisible() {
        if (detailsVisible == null) {
            detailsVisible = new MutableLiveData<>();
        }
        return detailsVisible;
    }

    public MutableLiveData<Boolean> getLoading() {
        if (loading == null) {
            loading = new MutableLiveData<>();
        }
        return loading;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // clear() disposes every observer added by validateRestaurantLocation and leaves the
        // composite usable for new ones.
        disposables.clear();
    }

    public void refreshDeliveryDetails() {
        DeliveryDetailFulfillmentDataModel deliveryDetailFulfillmentDataModel = DataSourceHelper.getDeliveryModuleInteractor().getPersistedDeliveryDetailFulfillmentData();
        if (deliveryDetailFulfillmentDataModel == null) {
            // With no persisted details only visibility is set to false; loading keeps its current
            // value.
            hideDeliveryDetails();
            return;
        }
        // An expired ETA triggers revalidation. Loading stays true until validateRestaurantLocation
        // answers.
        if (DataSourceHelper.getOneApDeliveryModuleInteractor().isDeliveryETAExpired()) {
            getLoading().setValue(true);
            validateRestaurantLocation();
        } else {
            // A valid ETA shows the persisted details at once, with no network call.
            showDeliveryDetails(deliveryDetailFulfillmentDataModel);
        }
    }

    public final boolean shouldShowFees() {
        return true;
    }

    public final void showDeliveryDetails(@NonNull DeliveryDetailFulfillmentDataModel deliveryDetailFulfillmentDataModel) {
        // Loading is cleared first, so showing details also ends a revalidation's loading state.
        getLoading().setValue(false);
        StringBuilder deliveryTimeAndFees = new StringBuilder();
        if (shouldShowFees()) {
            // Flex delivery reads the options fee list, otherwise the OneApp fee list. Both pass
            // the ETA through String.valueOf, and the summed, currency-formatted fee, to
            // getFeeText.
            if (DataSourceHelper.getOneApDeliveryModuleInteractor().isOneAppFlexDeliverEnabled()) {
                deliveryTimeAndFees.append(DataSourceHelper.getOneApDeliveryModuleInteractor().getFeeText(
                        String.valueOf(deliveryDetailFulfillmentDataModel.getDeliveryEta()),
                        formatOptionsFees(deliveryDetailFulfillmentDataModel.getOneAppOptionsEtaFees())
                ));
            } else {
                deliveryTimeAndFees.append(DataSourceHelper.getOneApDeliveryModuleInteractor().getFeeText(
                        String.valueOf(deliveryDetailFulfillmentDataModel.getDeliveryEta()),
                        formatOneAppFees(deliveryDetailFulfillmentDataModel.getFees())
                ));
            }
        } else {
            // Builds the line as the ETA, the short minutes label, a bullet and the fees-apply
            // label, separated by single spaces.
            deliveryTimeAndFees.append(deliveryDetailFulfillmentDataModel.getDeliveryEta());
            deliveryTimeAndFees.append(" ");
            deliveryTimeAndFees.append(ApplicationContext.getContext().getString(R.string.minutes_short));
            deliveryTimeAndFees.append(" ");
            deliveryTimeAndFees.append("•");
            deliveryTimeAndFees.append(" ");
            deliveryTimeAndFees.append(ApplicationContext.getContext().getString(R.string.fees_Will_apply));
        }
        // Visibility is set last, after address and text, so an observer reacting to it reads the
        // new values.
        getAddress().setValue(deliveryDetailFulfillmentDataModel.getAddress());
        getDeliveryText().setValue(deliveryTimeAndFees.toString());
        getDetailsVisible().setValue(true);
    }

    public final void hideDeliveryDetails() {
        getDetailsVisible().setValue(false);
    }

    /**
     * Sums the values of qualifying fees into a double and formats the total with the currency
     * formatter. For fees with code 2 = 1.5, code 3 = 2.0 and code 5 = 2.0 the sum is 3.5, passed
     * as "3.5". An empty list returns an empty string without calling the formatter. A list with
     * no qualifying code formats "0.0".
     */
    public final String formatOneAppFees(List<OneAppDeliveryRestaurantFee> fees) {
        String formattedFees = "";
        if (AppCoreUtils.isNotEmpty(fees)) {
            double calculatedFees = 0;
            // Only fee codes 2 and 5 are summed into the displayed fee
            for (OneAppDeliveryRestaurantFee fee : fees) {
                if (fee.getCode() == 2 || fee.getCode() == 5) {
                    calculatedFees += fee.getValue();
                }
            }
            formattedFees = DataSourceHelper.getProductPriceInteractor().getPriceWithCurrencyFormat(String.valueOf(calculatedFees));
        }
        return formattedFees;
    }

    /**
     * Same sum-and-format rule as formatOneAppFees, applied to the delivery-options fee type that
     * is read when flex delivery is enabled.
     */
    public final String formatOptionsFees(List<DeliveryOptionsRestaurantFee> fees) {
        String formattedFees = "";
        if (AppCoreUtils.isNotEmpty(fees)) {
            double calculatedFees = 0;
            // Only fee codes 2 and 5 are summed into the displayed fee
            for (DeliveryOptionsRestaurantFee fee : fees) {
                if (fee.getCode() == 2 || fee.getCode() == 5) {
                    calculatedFees += fee.getValue();
                }
            }
            formattedFees = DataSourceHelper.getProductPriceInteractor().getPriceWithCurrencyFormat(String.valueOf(calculatedFees));
        }
        return formattedFees;
    }

    public final void validateRestaurantLocation() {
        // The observer receives the revalidated details. A model the basket helper accepts is
        // shown and one it rejects hides the details; loading is cleared after either.
        McDObserver<DeliveryDetailFulfillmentDataModel> observer = new McDObserver<DeliveryDetailFulfillmentDataModel>() {
            @Override
            public void onResponse(@NonNull DeliveryDetailFulfillmentDataModel deliveryDetailFulfillmentDataModel) {
                if (DataSourceHelper.getBasketHelperInteractor().validateOneAppEtaFeeDataModel(deliveryDetailFulfillmentDataModel)) {
                    showDeliveryDetails(deliveryDetailFulfillmentDataModel);
                } else {
                    hideDeliveryDetails();
                }
                getLoading().setValue(false);
            }

            @Override
            public void onError(@NonNull McDException e) {
                // The error is recorded to performance analytics, then loading is cleared and the
                // details hidden, matching the rejected-model path.
                PerfAnalyticsInteractor.getInstance().recordError(e, "");
                getLoading().setValue(false);
                hideDeliveryDetails();
            }
        };
        // The restaurant is validated against the user's delivery location: the persisted place is
        // first resolved to its coordinates. Without them the details are hidden, as on error.
        DeliveryDetailFulfillmentDataModel persistedDetails = DataSourceHelper.getDeliveryModuleInteractor().getPersistedDeliveryDetailFulfillmentData();
        // A missing persisted model or place id does not skip the lookup; an empty id is passed
        // instead.
        String placeId = persistedDetails != null && persistedDetails.getPlaceId() != null ? persistedDetails.getPlaceId() : "";
        DataSourceHelper.getDeliveryModuleInteractor().getPlaceDetailsById(placeId, (latLng, exception, telemetryData) -> {
            if (latLng == null) {
                getLoading().setValue(false);
                hideDeliveryDetails();
                return;
            }
            Location userSelectedLocation = new Location("");
            userSelectedLocation.setLatitude(latLng.latitude);
            userSelectedLocation.setLongitude(latLng.longitude);
            // subscribeOn moves the network call to the IO scheduler, and observeOn brings the
            // answer to the main thread, where the observer's LiveData.setValue calls must run.
            DataSourceHelper.getDeliveryModuleInteractor().validateRestaurant(userSelectedLocation)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        });
        // The observer is registered as soon as the lookup is requested, before its subscription
        // exists, so onCleared reaches it even while the place lookup is still pending.
        disposables.add(observer);
    }

    public MutableLiveData<String> getAddress() {
        if (address == null) {
            address = new MutableLiveData<>();
        }
        return address;
    }

    public MutableLiveData<String> getDeliveryText() {
        if (deliveryText == null) {
            deliveryText = new MutableLiveData<>();
        }
        return deliveryText;
    }
}
