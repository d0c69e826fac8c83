// Stand-in for the interface that Realm's annotation processor generates from the model
// com.ralnotra.androidsdk.order_2_0.network.model.StoredPaymentMethodApplicationBrowser (not in the first commit): one realmGet$/realmSet$ pair per persisted field,
// as the model declares them. Part of the Realm Java stand-in (io.realm).
package io.realm;

public interface com_ralnotra_androidsdk_order_2_0_network_model_StoredPaymentMethodApplicationBrowserRealmProxyInterface {
    public long realmGet$_createdOn();
    public void realmSet$_createdOn(long value);
    public long realmGet$_maxAge();
    public void realmSet$_maxAge(long value);
    public String realmGet$acceptHeader();
    public void realmSet$acceptHeader(String value);
    public Integer realmGet$colorDepth();
    public void realmSet$colorDepth(Integer value);
    public Boolean realmGet$javaEnabled();
    public void realmSet$javaEnabled(Boolean value);
    public Boolean realmGet$javaScriptEnabled();
    public void realmSet$javaScriptEnabled(Boolean value);
    public Integer realmGet$screenHeight();
    public void realmSet$screenHeight(Integer value);
    public Integer realmGet$screenWidth();
    public void realmSet$screenWidth(Integer value);
    public Integer realmGet$timeZoneOffset();
    public void realmSet$timeZoneOffset(Integer value);
    public String realmGet$userAgent();
    public void realmSet$userAgent(String value);
}
