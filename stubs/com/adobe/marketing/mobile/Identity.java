// Stand-in for the Adobe Experience Platform Mobile SDK (not served): a plain stand-in that lets
// the app's code run; it sends nothing.
package com.adobe.marketing.mobile;

public final class Identity {

    private Identity() {
    }

    /** Would ask for the Experience Cloud id; there is none here, so the callback is never called. */
    public static void getExperienceCloudId(AdobeCallback<String> callback) {
    }
}
