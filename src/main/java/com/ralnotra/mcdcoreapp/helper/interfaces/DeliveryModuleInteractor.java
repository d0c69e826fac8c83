package com.ralnotra.mcdcoreapp.helper.interfaces;

import android.app.Activity;

import com.ralnotra.mcdcoreapp.common.AppCoreConstants;
import com.ralnotra.mcdcoreapp.common.model.DeliveryDetailFulfillmentDataModel;

import io.reactivex.Single;

/**
 * The delivery module and its screens.
 */
public abstract class DeliveryModuleInteractor extends McdModuleInteractor {

    public abstract DeliveryDetailFulfillmentDataModel getPersistedDeliveryDetailFulfillmentData();

    public abstract void resetOneAppFulfillmentData();

    public abstract boolean isFulfillmentTypeDelivery();

    public abstract Single<String> fetchDeliveryOrderStatus();

    public abstract void launchAddressEntryScreen(Activity activity, int requestCode, AppCoreConstants.AnimationType animationType);
}
