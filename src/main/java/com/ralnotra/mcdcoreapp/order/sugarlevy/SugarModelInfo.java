package com.ralnotra.mcdcoreapp.order.sugarlevy;

/**
 * The sugar tax disclaimer shown with a product: its id and the resolved text and symbol.
 */
public class SugarModelInfo {

    private int disclaimerId;
    private String disclaimerText;
    private String disclaimerSymbol;

    public int getDisclaimerId() {
        return disclaimerId;
    }

    public void setDisclaimerId(int disclaimerId) {
        this.disclaimerId = disclaimerId;
    }

    public String getDisclaimerText() {
        return disclaimerText;
    }

    public void setDisclaimerText(String disclaimerText) {
        this.disclaimerText = disclaimerText;
    }

    public String getDisclaimerSymbol() {
        return disclaimerSymbol;
    }

    public void setDisclaimerSymbol(String disclaimerSymbol) {
        this.disclaimerSymbol = disclaimerSymbol;
    }
}
