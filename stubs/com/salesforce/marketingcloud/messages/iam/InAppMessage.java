// Stand-in for the Salesforce Marketing Cloud SDK (not served): a plain stand-in that lets the
// app's code run; it sends nothing and never becomes ready.
package com.salesforce.marketingcloud.messages.iam;

/** An in-app message; the stand-in never receives one. */
public final class InAppMessage {

    private InAppMessage() {
    }

    public String id() {
        return "";
    }
}
