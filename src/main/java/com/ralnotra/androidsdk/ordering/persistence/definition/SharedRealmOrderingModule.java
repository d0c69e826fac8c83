package com.ralnotra.androidsdk.ordering.persistence.definition;

import androidx.annotation.Keep;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.ordering.internal.BaseCart;
import com.ralnotra.androidsdk.ordering.network.model.basket.CartDelivery;
import com.ralnotra.androidsdk.ordering.network.model.basket.CartOffer;
import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct;
import com.ralnotra.androidsdk.ordering.network.model.basket.CartPromotion;
import com.ralnotra.androidsdk.ordering.network.model.basket.Order;
import com.ralnotra.androidsdk.ordering.network.model.basket.ProductSet;
import com.ralnotra.androidsdk.ordering.network.model.catalog.Product;

import io.realm.annotations.RealmModule;
import io.realm.annotations.RealmNamingPolicy;

/**
 * The ordering classes that other modules' stores hold too (the basket, its products and offers,
 * and the orders placed from it), for their Realm configurations.
 */
@Keep
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
@RealmModule(library = true,
        classes = {BaseCart.class, CartProduct.class, CartOffer.class, CartPromotion.class, ProductSet.class,
                CartDelivery.class, Order.class, Product.class},
        classNamingPolicy = RealmNamingPolicy.PASCAL_CASE,
        fieldNamingPolicy = RealmNamingPolicy.CAMEL_CASE)
public class SharedRealmOrderingModule {
}
