package com.ralnotra.loyalty.dashboard.model;

import java.util.List;

/**
 * What the selected restaurant can't give now: its products in outage, and the products that the
 * current menu (day part) holds, with that menu's name.
 */
public class UnAvailableRewardProducts {

    private List<String> outageProducts;
    private List<Integer> productsAvailableInCurrentDaypart;
    private String currentMenuName;

    public List<String> getOutageProducts() {
        return outageProducts;
    }

    public void setOutageProducts(List<String> outageProducts) {
        this.outageProducts = outageProducts;
    }

    public List<Integer> getProductsAvailableInCurrentDaypart() {
        return productsAvailableInCurrentDaypart;
    }

    public void setProductsAvailableInCurrentDaypart(List<Integer> productsAvailableInCurrentDaypart) {
        this.productsAvailableInCurrentDaypart = productsAvailableInCurrentDaypart;
    }

    public String getCurrentMenuName() {
        return currentMenuName;
    }

    public void setCurrentMenuName(String currentMenuName) {
        this.currentMenuName = currentMenuName;
    }
}
