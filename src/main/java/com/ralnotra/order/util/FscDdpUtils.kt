package com.ralnotra.order.util

import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper

/**
 * The delivery address shown on the delivery screens, kept from the delivery partner's fulfilment.
 */
class FscDdpUtils {

    /**
     * Keeps the delivery partner of the persisted delivery fulfilment as the one the screens show.
     */
    fun fetchFsCDeliveryAddressDetails() {
        val data = DataSourceHelper.getDeliveryModuleInteractor()?.persistedDeliveryDetailFulfillmentData
        DataSourceHelper.getLocalCacheManagerDataSource().putString("FSC_DELIVERY_VENDOR", data?.vendorId)
    }

    /**
     * The title of the delivery screens: the delivery partner kept, or "" without one.
     */
    fun getDisplayTitle(): String =
        DataSourceHelper.getLocalCacheManagerDataSource().getString("FSC_DELIVERY_VENDOR", "") ?: ""
}
