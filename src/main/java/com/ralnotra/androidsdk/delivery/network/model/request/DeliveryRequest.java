/*
 * Builds the JSON body of a delivery order. createFrom converts a cart into a CartRequest and
 * pairs it with an address under the keys cart and deliveryAddress.
 */
package com.ralnotra.androidsdk.delivery.network.model.request;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.network.model.RootObject;
import com.ralnotra.androidsdk.ordering.internal.BaseCart;
import com.ralnotra.androidsdk.ordering.network.model.request.CartRequest;

/**
 * The body of a delivery order: the cart (as a cart request sends it) and the address to
 * deliver to.
 */
public class DeliveryRequest extends RootObject {

    @SerializedName("cart")
    private CartRequest cart;

    @SerializedName("deliveryAddress")
    private DeliveryAddress address;

    @NonNull
    public static DeliveryRequest createFrom(@NonNull final BaseCart cart, @NonNull final DeliveryAddress address,
                                             @Nullable final String transactionId) {
        final DeliveryRequest request = new DeliveryRequest();
        // The same cart goes in as both of CartRequest.createFrom's first two arguments. A null
        // transaction id becomes "", so the conversion is never handed null for it.
        request.cart = CartRequest.createFrom(cart, cart, transactionId == null ? "" : transactionId);
        // The address is kept by reference, so changes made to it after this call show up in the
        // request.
        request.address = address;
        return request;
    }
}
