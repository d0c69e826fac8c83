package com.ralnotra.mcdcoreapp.order.sugarlevy;

/**
 * A sugar tax disclaimer of the configuration: its id (the number a menu item's sugar levy names as
 * its disclaimer) and the keys of the string resources that give its title, its text for a single
 * product and the symbol that marks the product.
 */
public class SugarDisclaimerIdModel {

    private int disclaimerId;
    private String titleKey;
    private String textKeySingleProduct;
    private String productSymbolKey;

    public int getDisclaimerId() {
        return disclaimerId;
    }

    public String getTitleKey() {
        return titleKey;
    }

    public String getTextKeySingleProduct() {
        return textKeySingleProduct;
    }

    public String getProductSymbolKey() {
        return productSymbolKey;
    }
}
