package com.ralnotra.mcdcoreapp.common.model;

import java.io.Serializable;
import java.util.List;

/**
 * One product set of a deal: the codes of the products that can fill it.
 */
public class DealProductSet implements Serializable {

    private List<String> products;

    public List<String> getProducts() {
        return products;
    }

    public void setProducts(List<String> products) {
        this.products = products;
    }
}
