package com.ralnotra.androidsdk.delivery.factory;

import android.location.Location;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnotra.androidsdk.delivery.network.model.DeliveryEtaAndFee;
import com.ralnotra.androidsdk.delivery.network.model.DeliveryOptionData;
import com.ralnotra.androidsdk.delivery.network.model.DeliveryOptions;
import com.ralnotra.androidsdk.delivery.network.model.DeliveryOrderStatus;
import com.ralnotra.androidsdk.delivery.network.model.FlexDeliveryOption;
import com.ralnotra.androidsdk.delivery.network.model.FlexOptionETAInfo;
import com.ralnotra.androidsdk.delivery.network.model.OneAppDeliveryEtaAndFee;
import com.ralnotra.androidsdk.delivery.network.model.OneAppDeliveryEtaAndFeeData;
import com.ralnotra.androidsdk.delivery.network.model.OneAppDeliveryOrderStatus;

import io.reactivex.Single;

import java.util.List;

/**
 * The delivery requests of the SDK: estimates, options and the state of deliveries.
 */
public interface DeliveryManager {

    /**
     * The delivery time and fee of a restaurant (by the delivery provider's store id) for a location.
     */
    @NonNull
    Single<DeliveryEtaAndFee> getEtaAndFee(@Nullable String storeId, @Nullable Location location);

    /**
     * The delivery estimate of a restaurant for a place.
     */
    @NonNull
    Single<OneAppDeliveryEtaAndFee> getEtaAndFee(@Nullable String storeId, @Nullable OneAppDeliveryEtaAndFeeData data);

    /**
     * The delivery providers' quotes for a place.
     */
    @NonNull
    Single<DeliveryOptions> getDeliveryOptions(@Nullable DeliveryOptionData optionData);

    /**
     * The quotes of a flexible delivery.
     */
    @NonNull
    Single<FlexDeliveryOption> getFlexDeliveryOption(@Nullable FlexOptionETAInfo optionInfo);

    /**
     * The current state of a delivery, by the provider and the delivery id.
     */
    @NonNull
    Single<OneAppDeliveryOrderStatus> fetchDeliveryOrderStatus(@NonNull String vendorId, @NonNull String deliveryId);

    /**
     * The current state of a stored delivery order; the stored state is updated.
     */
    @NonNull
    Single<DeliveryOrderStatus> fetchOrderStatus(String vendorId, @NonNull DeliveryOrderStatus order);

    /**
     * The stored delivery orders, most recent first (of a provider's store, or all when null).
     */
    @NonNull
    Single<List<DeliveryOrderStatus>> getDeliveryOrders(@Nullable String storeId);

    /**
     * Forgets a stored delivery order.
     */
    @NonNull
    Single<Boolean> deleteOrder(@NonNull DeliveryOrderStatus order);
}
