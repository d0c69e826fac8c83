package com.ralnotra.androidsdk.ordering.network.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.ordering.internal.BaseCart;
import com.ralnotra.androidsdk.ordering.internal.CartResponseTransformer;
import com.ralnotra.androidsdk.ordering.network.model.basket.CartOffer;
import com.ralnotra.androidsdk.ordering.network.model.basket.CartPromotion;
import com.ralnotra.androidsdk.ordering.network.model.basket.ProductSet;

import io.realm.RealmList;

import java.util.List;

/**
 * Sorts the promotions that the server answers a cart with: a promotion that stands for one of
 * the cart's offers (same offer id or requested id) gives that offer its product sets; the others
 * are the cart's promotions.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class PromotionSegregator {

    private PromotionSegregator() {
    }

    public static void segregate(@NonNull final BaseCart cart, @NonNull final List<CartPromotion> promotionListView) {
        final RealmList<CartPromotion> promotions = new RealmList<>();
        for (final CartPromotion promotion : promotionListView) {
            CartOffer offer = null;
            if (cart.getCartOffers() != null) {
                for (final CartOffer cartOffer : cart.getCartOffers()) {
                    if (cartOffer.getOfferId() == promotion.getPromotionId()
                            || cartOffer.getRequestedId() == promotion.getPromotionId()) {
                        offer = cartOffer;
                        break;
                    }
                }
            }
            if (offer != null) {
                offer.setProductSets(promotion.getProductSets());
            } else {
                promotions.add(promotion);
            }
        }
        cart.setCartPromotions(promotions);
    }

    /**
     * Every offer gets an id of its own in the cart.
     */
    public static void processOffers(@Nullable final List<CartOffer> offers) {
        if (offers != null) {
            for (final CartOffer offer : offers) {
                if (offer.getCartOfferUuid() == null) {
                    offer.resetUUID();
                }
            }
        }
    }

    /**
     * The products of the promotions' product sets get their catalog products.
     */
    public static void processPromotions(@Nullable final List<CartPromotion> promotions) {
        if (promotions != null) {
            for (final CartPromotion promotion : promotions) {
                if (promotion.getProductSets() != null) {
                    for (final ProductSet productSet : promotion.getProductSets()) {
                        if (productSet.getProducts() != null) {
                            CartResponseTransformer.transformProducts(productSet.getProducts(), null);
                        }
                    }
                }
            }
        }
    }
}
