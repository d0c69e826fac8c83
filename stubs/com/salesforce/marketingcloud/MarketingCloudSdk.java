// Stand-in for the Salesforce Marketing Cloud SDK (not served): a plain stand-in that lets the
// app's code run; it sends nothing and never becomes ready.
package com.salesforce.marketingcloud;

import com.salesforce.marketingcloud.messages.iam.InAppMessageManager;
import com.salesforce.marketingcloud.messages.push.PushMessageManager;

public final class MarketingCloudSdk {

    /** Called with the SDK once it is ready. */
    public interface WhenReadyListener {
        void ready(MarketingCloudSdk sdk);
    }

    private final InAppMessageManager inAppMessageManager = new InAppMessageManager();
    private final PushMessageManager pushMessageManager = new PushMessageManager();

    private MarketingCloudSdk() {
    }

    public static void setLogLevel(int level) {
    }

    public static void setLogListener(MCLogListener listener) {
    }

    /** The SDK is never ready here, so the listener is never called. */
    public static void requestSdk(WhenReadyListener listener) {
    }

    public InAppMessageManager getInAppMessageManager() {
        return inAppMessageManager;
    }

    public PushMessageManager getPushMessageManager() {
        return pushMessageManager;
    }
}
