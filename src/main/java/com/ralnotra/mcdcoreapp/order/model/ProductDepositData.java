package com.ralnotra.mcdcoreapp.order.model;

/**
 * The deposit charged with a product at a restaurant: its value (one deposit's price, as text) and
 * the words that name it beside the product.
 */
public class ProductDepositData {

    private String depositValue;
    private String depositInfo;

    public String getDepositValue() {
        return depositValue;
    }

    public void setDepositValue(String depositValue) {
        this.depositValue = depositValue;
    }

    public String getDepositInfo() {
        return depositInfo;
    }

    public void setDepositInfo(String depositInfo) {
        this.depositInfo = depositInfo;
    }
}
