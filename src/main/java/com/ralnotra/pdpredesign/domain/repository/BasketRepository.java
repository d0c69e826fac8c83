package com.ralnotra.pdpredesign.domain.repository;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.ralnotra.androidsdk.core.network.factory.RootStorage;
import com.ralnotra.androidsdk.ordering.network.model.basket.Cart;
import com.ralnotra.androidsdk.ordering.network.model.basket.CartInfo;
import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct;

import io.reactivex.Single;

import java.util.List;

/**
 * Every operation is asynchronous; each returns an RxJava Single that emits once.
 */
public interface BasketRepository {
    @CheckResult
    @NonNull
    Single<Cart> getCart();

    @NonNull
    Single<CartInfo> getCartInfo();

    @NonNull
    Single<Boolean> addToCart(@NonNull CartProduct cartProduct);

    @NonNull
    Single<Boolean> updateProductQuantity(@NonNull CartProduct cartProduct);

    @NonNull
    Single<Boolean> isProductAvailable(@NonNull CartProduct cartProduct);

    @NonNull
    Single<Boolean> removeFromCart(@NonNull CartProduct cartProduct);

    Single<Boolean> clearCart();

    @NonNull
    Single<Boolean> isProductInCart(@NonNull CartProduct cartProduct);

    /**
     * rootStorage and orderReferences may be null; cartType and orderType are plain ints.
     */
    @NonNull
    Single<Boolean> updateCartItems(@Nullable RootStorage rootStorage, int cartType,
                                    int orderType, @Nullable List<Long> orderReferences,
                                    boolean isSyncRequired);

    /**
     * promotionIdList may be null; the result pairs the Cart with its CartInfo.
     */
    @NonNull
    Single<Pair<Cart, CartInfo>> getCartAndInfo(int offset, int limit, boolean canSync, int cartType,
                                                @Nullable List<String> promotionIdList);
}
