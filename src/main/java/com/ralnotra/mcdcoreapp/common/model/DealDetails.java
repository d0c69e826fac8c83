package com.ralnotra.mcdcoreapp.common.model;

import java.io.Serializable;
import java.util.List;

/**
 * The detail of a deal: its product sets.
 */
public class DealDetails implements Serializable {

    private List<DealProductSet> products;

    public List<DealProductSet> getProducts() {
        return products;
    }

    public void setProducts(List<DealProductSet> products) {
        this.products = products;
    }
}
