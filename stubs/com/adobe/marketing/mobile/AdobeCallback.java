// Stand-in for the Adobe Experience Platform Mobile SDK (not served): a plain stand-in that lets
// the app's code run; it sends nothing.
package com.adobe.marketing.mobile;

public interface AdobeCallback<T> {
    void call(T value);
}
