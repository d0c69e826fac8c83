package com.ralnotra.androidsdk.ordering.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.ralnotra.androidsdk.core.util.McDUtils;
import com.ralnotra.androidsdk.ordering.network.model.basket.CartDelivery;
import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct;
import com.ralnotra.androidsdk.ordering.network.model.basket.ProductSet;

import io.realm.RealmList;

import java.util.List;

/**
 * Deep copies of the cart's parts (through their JSON), so that a request body or a changed copy
 * never shares objects with the stored cart.
 */
public final class CloneUtil {

    private CloneUtil() {
    }

    @NonNull
    public static RealmList<CartProduct> createCartProductsFrom(@Nullable final List<CartProduct> products) {
        final RealmList<CartProduct> copies = new RealmList<>();
        if (products != null) {
            for (final CartProduct product : products) {
                copies.add(copy(product, CartProduct.class));
            }
        }
        return copies;
    }

    @Nullable
    public static CartDelivery createCartDeliveryFrom(@Nullable final CartDelivery delivery) {
        return delivery == null ? null : copy(delivery, CartDelivery.class);
    }

    @NonNull
    public static RealmList<ProductSet> createProductSetFrom(@Nullable final List<ProductSet> productSets) {
        final RealmList<ProductSet> copies = new RealmList<>();
        if (productSets != null) {
            for (final ProductSet productSet : productSets) {
                copies.add(copy(productSet, ProductSet.class));
            }
        }
        return copies;
    }

    @NonNull
    public static <T> T copy(@NonNull final T object, @NonNull final Class<T> type) {
        final Gson gson = McDUtils.getGson();
        return gson.fromJson(gson.toJson(object), type);
    }
}
