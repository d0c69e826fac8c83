package com.ralnotra.mcdcoreapp.order.model;

import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct;
import com.ralnotra.androidsdk.ordering.network.model.basket.ProductSet;

import java.util.ArrayList;
import java.util.List;

/**
 * One product set of an offer or a promotion as the order summary shows it: setting the set wraps
 * each of its products, in the set's order.
 */
public class ProductSetWrapper {

    private ProductSet productSet;
    private final List<CartProductWrapper> cartProductWrappers = new ArrayList<>();

    public ProductSet getProductSet() {
        return productSet;
    }

    public void setProductSet(ProductSet productSet) {
        this.productSet = productSet;
        cartProductWrappers.clear();
        if (productSet != null && productSet.getProducts() != null) {
            for (CartProduct product : productSet.getProducts()) {
                cartProductWrappers.add(CartWrapper.getCartProductWrapper(product));
            }
        }
    }

    public List<CartProductWrapper> getCartProductWrappers() {
        return cartProductWrappers;
    }

    /** The given product sets wrapped, in their order; empty for null. */
    static List<ProductSetWrapper> wrap(List<ProductSet> productSets) {
        List<ProductSetWrapper> wrappers = new ArrayList<>();
        if (productSets != null) {
            for (ProductSet productSet : productSets) {
                ProductSetWrapper wrapper = new ProductSetWrapper();
                wrapper.setProductSet(productSet);
                wrappers.add(wrapper);
            }
        }
        return wrappers;
    }
}
