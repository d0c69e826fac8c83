/*
 * Holds a product name and url, both with the same non-null default, plus a shared empty array.
 */
package com.ralnotra.app.bonus.data;

public class BonusOrderProduct {
    public static final BonusOrderProduct[] DEFAULT_PRODUCT_ARRAY = new BonusOrderProduct[0];
    private static final String DEFAULT_NAME = "";
    public String name = DEFAULT_NAME;
    public String url = DEFAULT_NAME;
}
