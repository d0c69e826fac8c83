package com.ralnotra.mcdcoreapp.helper.interfaces;

import com.ralnotra.mcdcoreapp.common.model.DeliveryDetailFulfillmentDataModel;

/**
 * The delivery module and its screens.
 */
public abstract class DeliveryModuleInteractor extends McdModuleInteractor {

    public abstract DeliveryDetailFulfillmentDataModel getPersistedDeliveryDetailFulfillmentData();
}
