// Stand-in for the Salesforce Marketing Cloud SDK (not served): a plain stand-in that lets the
// app's code run; it sends nothing and never becomes ready.
package com.salesforce.marketingcloud.sfmcsdk.modules.push;

import com.salesforce.marketingcloud.messages.iam.InAppMessageManager;
import com.salesforce.marketingcloud.messages.push.PushMessageManager;

/** The push module; the stand-in SDK never hands one out. */
public interface PushModuleInterface {
    InAppMessageManager getInAppMessageManager();

    PushMessageManager getPushMessageManager();
}
