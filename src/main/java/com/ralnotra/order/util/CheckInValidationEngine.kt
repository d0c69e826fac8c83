package com.ralnotra.order.util

import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.common.interactor.AppConfiguration
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.order.model.StoreStatusInfo
import com.ralnotra.mcdcoreapp.order.ordersv2.FulfillmentArea
import com.ralnotra.mcdcoreapp.order.ordersv2.PointOfDelivery

/**
 * Check-in rules for the points of delivery of the current restaurant: whether a pod is open, its
 * opening state, and whether table service and the bag fee are offered.
 */
class CheckInValidationEngine {

    /**
     * The opening state of the pod in the current restaurant; an empty status (no hours, no reopen
     * time) when no restaurant is selected.
     */
    fun getStoreStatusObject(podId: Int): StoreStatusInfo =
        StoreStatusHelper.isStoreClosedBasedOnInfo(podId, StoreHelper.getCurrentRestaurant()) ?: StoreStatusInfo()

    /** Table service is offered when its level is configured and the restaurant has the facility. */
    fun isTableServiceEnabled(restaurant: Restaurant?, isLevelEnabled: Boolean): Boolean =
        isLevelEnabled && restaurant?.facilities?.contains(FulfillmentArea.StoreArea.TABLE_SERVICE.value) == true

    fun isTableServicePODEnabledAtLevel1(): Boolean = isPodCodeConfigured(TABLE_SERVICE_LEVEL1_KEY)

    fun isTableServicePODEnabledAtLevel2(): Boolean = isPodCodeConfigured(TABLE_SERVICE_LEVEL2_KEY)

    /**
     * True when the pod is closed now: by the pod's own hours when the restaurant has the pod,
     * otherwise by the restaurant's opening hours. No restaurant counts as closed.
     */
    fun isStorePODClosed(podId: Int, restaurant: Restaurant?): Boolean {
        if (restaurant == null) return true
        val hoursPodId = if (StoreHelper.isPODExists(restaurant, podId)) podId else Integer.MIN_VALUE
        return StoreHelper.isStoreClosed(hoursPodId, restaurant)
    }

    fun isBagFeeEnabled(configuration: AppConfiguration, restaurant: Restaurant?): Boolean =
        configuration.getBoolean(BAG_FEE_ENABLED_KEY) && restaurant?.facilities?.contains(BAG_FEE_FACILITY) == true

    /**
     * The table service point of delivery: open, or the closed variant that tells when it opens
     * again. Without a table service pod, the eat-in pod (else the lobby pod) stands for it.
     */
    fun setTableServiceAvailablePointOfDelivery(podType: Int, restaurant: Restaurant, title: String?,
                                                description: String?, closedMessage: String?,
                                                closedTitle: String?): PointOfDelivery {
        var podId = podType
        val tableServicePod = AppCoreConstants.SaleTypes.POD_TABLESERVICE.value
        if (podId == tableServicePod && !StoreHelper.isPODExists(restaurant, tableServicePod)) {
            podId = if (StoreHelper.isPODExists(restaurant, AppCoreConstants.SaleTypes.EAT_IN.value)) {
                AppCoreConstants.SaleTypes.EAT_IN.value
            } else {
                AppCoreConstants.SaleTypes.LOBBY.value
            }
        }
        val open = if (StoreHelper.isPODExists(restaurant, podId)) {
            !StoreStatusHelper.isRestaurantPodTypeClosed(podId, restaurant, "EatIn")
        } else {
            !isStorePODClosed(podId, restaurant)
        }
        if (open) return PointOfDelivery.TABLE_SERVICE
        val status = getStoreStatusObject(podId)
        return when {
            status.closeOpenTime == null -> PointOfDelivery.TABLE_SERVICE_CLOSED_NO_MSG
            status.isShowTomorrow -> PointOfDelivery.TABLE_SERVICE_CLOSED_REOPEN_TOMORROW
            else -> PointOfDelivery.TABLE_SERVICE_CLOSED_WITH_REOPEN_TIME
        }
    }

    private fun isPodCodeConfigured(key: String): Boolean =
        AppConfigurationManager.getConfiguration().getIntForKey(key) > 0

    companion object {
        private const val TABLE_SERVICE_LEVEL1_KEY = "user_interface.order.foundational_pod_code.level1.pod_tableservice"
        private const val TABLE_SERVICE_LEVEL2_KEY = "user_interface.order.foundational_pod_code.level2.pod_tableservice"
        private const val BAG_FEE_ENABLED_KEY = "user_interface.order.bagFee.isBagFeeEnabled"
        private const val BAG_FEE_FACILITY = "BAG_FEE"
    }
}
