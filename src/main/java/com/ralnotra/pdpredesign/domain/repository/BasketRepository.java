/*
 * Reactive basket data contract: each operation returns an RxJava Single, which emits one value or
 * an error. Reads yield Cart, CartInfo or both, while mutations such as add, update, delete,
 * cancel and edit yield a Boolean.
 */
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

public interface BasketRepository {
    @CheckResult
    @NonNull
    Single<Cart> getCart();

    @NonNull
    Single<CartInfo> getCartInfo();

    @NonNull
    Single<Boolean> addProductToCart(@NonNull CartProduct cartProduct);

    @NonNull
    Single<Boolean> updateProductInCart(@NonNull CartProduct cartProduct);

    @NonNull
    Single<Boolean> updatePromotionCartProductInCart(@NonNull CartProduct cartProduct);

    @NonNull
    Single<Boolean> deleteProductFromCart(@NonNull CartProduct cartProduct);

    /**
     * Unlike the other methods, it carries no nullness annotation on its returned Single.
     */
    Single<Boolean> cancelOrder();

    @NonNull
    Single<Boolean> deletePromotionCartProductFromCart(@NonNull CartProduct cartProduct);

    /**
     * rootStorage and orderReferences may be null per their annotations; cartType and orderType
     * are plain ints whose allowed values this interface does not define.
     */
    @NonNull
    Single<Boolean> editOrder(@Nullable RootStorage rootStorage, int cartType,
                              int orderType, @Nullable List<Long> orderReferences,
                              boolean isSyncRequired);

    /**
     * Returns an androidx Pair of Cart and CartInfo, not the Android framework Pair used by the
     * checkout listener; promotionIdList may be null.
     */
    @NonNull
    Single<Pair<Cart, CartInfo>> validateCart(int offset, int limit, boolean canSync, int cartType,
                                              @Nullable List<String> promotionIdList);
}
