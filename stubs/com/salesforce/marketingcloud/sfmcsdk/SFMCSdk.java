// Stand-in for the Salesforce Marketing Cloud SDK (not served): a plain stand-in that lets the
// app's code run; it sends nothing and never becomes ready.
package com.salesforce.marketingcloud.sfmcsdk;

import android.content.Context;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface;

public final class SFMCSdk {

    /** Called with the SDK once it is ready. */
    public interface ReadyListener {
        void ready(SFMCSdk sdk);
    }

    /** Called with the push module once it is ready. */
    public interface PushModuleReadyListener {
        void ready(PushModuleInterface pushModule);
    }

    private SFMCSdk() {
    }

    public static void configure(Context context, SFMCSdkModuleConfig config) {
    }

    /** The SDK is never ready here, so the listener is never called. */
    public static void requestSdk(ReadyListener listener) {
    }

    /** The push module is never ready here, so the listener is never called. */
    public void mp(PushModuleReadyListener listener) {
    }

    public String getSdkState() {
        return "";
    }
}
