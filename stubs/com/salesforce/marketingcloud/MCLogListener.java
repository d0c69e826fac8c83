// Stand-in for the Salesforce Marketing Cloud SDK (not served): a plain stand-in that lets the
// app's code run; it sends nothing and never becomes ready.
package com.salesforce.marketingcloud;

public interface MCLogListener {

    /** A listener that would write the SDK's log to logcat; the stand-in logs nothing. */
    final class AndroidLogListener implements MCLogListener {
    }
}
