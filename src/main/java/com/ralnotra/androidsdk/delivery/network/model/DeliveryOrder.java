package com.ralnotra.androidsdk.delivery.network.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;
import com.ralnotra.androidsdk.ordering.internal.BaseCart;
import com.ralnotra.androidsdk.ordering.network.model.basket.Cart;

/**
 * The answer to a delivery order: the cart that the delivery vendor priced, or, when it gives
 * none, the status of the vendor's draft order.
 */
public class DeliveryOrder implements RootStorage {

    @SerializedName("cart")
    @Nullable
    private BaseCart baseCart;

    @SerializedName("deliveryOrderStatus")
    @Nullable
    private DeliveryOrderStatus deliveryOrderStatus;

    @Nullable
    public Cart getBaseCart() {
        return baseCart;
    }

    public void setBaseCart(@Nullable BaseCart baseCart) {
        this.baseCart = baseCart;
    }

    public DeliveryOrderStatus getDeliveryOrderStatus() {
        return deliveryOrderStatus;
    }

    public void setDeliveryOrderStatus(@Nullable DeliveryOrderStatus deliveryOrderStatus) {
        this.deliveryOrderStatus = deliveryOrderStatus;
    }

    @Override
    public long getMaxAge() {
        return -1;
    }
}
