package com.ralnotra.mcdcoreapp.order.model;

import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct;
import com.ralnotra.androidsdk.ordering.network.model.catalog.Product;

import java.util.ArrayList;
import java.util.List;

/**
 * One product of the cart as the basket and its lists show it: setting the product wraps its
 * components and its customizations, in the product's order.
 */
public class CartProductWrapper {

    private CartProduct cartProduct;
    private final List<CartProductWrapper> components = new ArrayList<>();
    private final List<CartProductWrapper> customizations = new ArrayList<>();
    /** The id and name of the user's favourite that this product matches; null/empty when it is none. */
    private String favoriteId;
    private String favoriteName;
    /** The advertised (promoted) product that this product is listed with; null when it is none. */
    private Product advertisableProduct;

    public Product getAdvertisableProduct() {
        return advertisableProduct;
    }

    public void setAdvertisableProduct(Product advertisableProduct) {
        this.advertisableProduct = advertisableProduct;
    }

    /** Whether it is listed as an advertised (promoted) product. */
    public boolean isWOTD() {
        return advertisableProduct != null;
    }

    public CartProduct getCartProduct() {
        return cartProduct;
    }

    public void setCartProduct(CartProduct cartProduct) {
        this.cartProduct = cartProduct;
        components.clear();
        customizations.clear();
        if (cartProduct != null) {
            wrap(cartProduct.getComponents(), components);
            wrap(cartProduct.getCustomizations(), customizations);
        }
    }

    public String getFavoriteId() {
        return favoriteId;
    }

    public void setFavoriteId(String favoriteId) {
        this.favoriteId = favoriteId;
    }

    public String getFavoriteName() {
        return favoriteName;
    }

    public void setFavoriteName(String favoriteName) {
        this.favoriteName = favoriteName;
    }

    public List<CartProductWrapper> getComponents() {
        return components;
    }

    public List<CartProductWrapper> getCustomizations() {
        return customizations;
    }

    /** True when the restaurant is out of this product (its catalog product is sold out). */
    public boolean isOutOfStock() {
        return cartProduct != null && cartProduct.getProduct() != null && cartProduct.getProduct().isSoldOut();
    }

    private static void wrap(List<CartProduct> products, List<CartProductWrapper> into) {
        if (products != null) {
            for (CartProduct product : products) {
                CartProductWrapper wrapper = new CartProductWrapper();
                wrapper.setCartProduct(product);
                into.add(wrapper);
            }
        }
    }
}
