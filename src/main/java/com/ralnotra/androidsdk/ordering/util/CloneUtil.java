/*
 * Makes deep copies of cart parts by writing each object to JSON with the shared Gson from
 * McDUtils and reading it back as a new instance. The list methods call copy on each element and
 * always return a new unmanaged RealmList, which is empty for null input. The single-object
 * methods return null for null input. updateOfferInfoForMultipleLoyaltyRewards is the one method
 * that changes its argument in place; it uses holdsAny to match offer products to cart products by
 * product code.
 */
package com.ralnotra.androidsdk.ordering.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.ralnotra.androidsdk.core.util.McDUtils;
import com.ralnotra.androidsdk.ordering.network.model.basket.CartDelivery;
import com.ralnotra.androidsdk.ordering.network.model.basket.CartOffer;
import com.ralnotra.androidsdk.ordering.network.model.basket.OfferInfo;
import com.ralnotra.androidsdk.ordering.network.model.basket.OrderOfferProduct;
import com.ralnotra.androidsdk.ordering.network.model.basket.OrderOfferProductSet;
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
                // A null entry comes back as null, since Gson writes it as JSON null and reads
                // that back as null.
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
    public static RealmList<CartOffer> createCartOffersFrom(@Nullable final List<CartOffer> offers) {
        final RealmList<CartOffer> copies = new RealmList<>();
        if (offers != null) {
            for (final CartOffer offer : offers) {
                copies.add(copy(offer, CartOffer.class));
            }
        }
        return copies;
    }

    /**
     * @param withProducts whether the offer's product set is copied too (else it is left out).
     */
    @Nullable
    public static OfferInfo CreateOfferInfoFrom(@Nullable final OfferInfo offerInfo, final boolean withProducts) {
        if (offerInfo == null) {
            return null;
        }
        // The whole offer is copied first, product set included; with withProducts false, the
        // copied set is then swapped for an empty list, and the caller's offerInfo is left
        // untouched.
        final OfferInfo info = copy(offerInfo, OfferInfo.class);
        if (!withProducts) {
            info.setProductSet(new RealmList<>());
        }
        return info;
    }

    /**
     * An offer of several loyalty rewards keeps the product set entries whose products the cart's
     * offer holds (the rewards that were chosen).
     */
    public static void updateOfferInfoForMultipleLoyaltyRewards(@NonNull final OfferInfo offerInfo,
                                                                @NonNull final CartOffer cartOffer) {
        // With either list null, the offer is left exactly as it is rather than emptied.
        if (cartOffer.getProductSets() == null || offerInfo.getProductSet() == null) {
            return;
        }
        // Kept products stay in their original order, and if none match, the offer ends up with an
        // empty set. Example: offer products A (code 10) and B (codes 20 and 30), checked against
        // a cart holding code 30, keep only B.
        final RealmList<OrderOfferProduct> chosen = new RealmList<>();
        for (final OrderOfferProduct product : offerInfo.getProductSet()) {
            if (holdsAny(cartOffer.getProductSets(), product)) {
                chosen.add(product);
            }
        }
        offerInfo.setProductSet(chosen);
    }

    /**
     * Returns true as soon as any code in the offer product's sets matches any cart product code
     * in any of the given product sets; null inner lists count as no match.
     */
    private static boolean holdsAny(@NonNull final List<ProductSet> productSets, @NonNull final OrderOfferProduct product) {
        if (product.getProductSets() == null) {
            return false;
        }
        for (final OrderOfferProductSet offerProduct : product.getProductSets()) {
            for (final ProductSet productSet : productSets) {
                if (productSet.getProducts() == null) {
                    continue;
                }
                for (final CartProduct cartProduct : productSet.getProducts()) {
                    if (cartProduct.getProductCode() == offerProduct.getProductCode()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @NonNull
    public static <T> T copy(@NonNull final T object, @NonNull final Class<T> type) {
        // Only what this Gson writes to JSON survives the copy, and the result shares no object
        // references with the input.
        final Gson gson = McDUtils.getGson();
        return gson.fromJson(gson.toJson(object), type);
    }
}
