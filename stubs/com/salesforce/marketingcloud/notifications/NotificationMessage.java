// Stand-in for the Salesforce Marketing Cloud SDK (not served): a plain stand-in that lets the
// app's code run; it sends nothing and never becomes ready.
package com.salesforce.marketingcloud.notifications;

/** A push notification's content; the stand-in never receives one. */
public final class NotificationMessage {

    private NotificationMessage() {
    }

    public String url() {
        return null;
    }
}
