// Stand-in for the Salesforce Marketing Cloud SDK (not served): a plain stand-in that lets the
// app's code run; it sends nothing and never becomes ready.
package com.salesforce.marketingcloud.messages.iam;

public final class InAppMessageManager {

    /** Asked about each in-app message; the stand-in has none to ask about. */
    public interface EventListener {
        boolean shouldShowMessage(InAppMessage message);

        void didShowMessage(InAppMessage message);

        void didCloseMessage(InAppMessage message);
    }

    public void setInAppMessageListener(EventListener listener) {
    }

    /** There are no downloaded messages, so nothing is shown. */
    public void showMessage(String messageId) {
    }
}
