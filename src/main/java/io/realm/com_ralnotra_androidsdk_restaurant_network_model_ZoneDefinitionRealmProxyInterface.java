// Stand-in for the interface that Realm's annotation processor generates from the model
// com.ralnotra.androidsdk.restaurant.network.model.ZoneDefinition (not in the first commit): one realmGet$/realmSet$ pair per persisted field,
// as the model declares them. Part of the Realm Java stand-in (io.realm).
package io.realm;

public interface com_ralnotra_androidsdk_restaurant_network_model_ZoneDefinitionRealmProxyInterface {
    public long realmGet$_createdOn();
    public void realmSet$_createdOn(long value);
    public long realmGet$_maxAge();
    public void realmSet$_maxAge(long value);
    public String realmGet$color();
    public void realmSet$color(String value);
    public String realmGet$definition();
    public void realmSet$definition(String value);
    public boolean realmGet$enable();
    public void realmSet$enable(boolean value);
    public String realmGet$ids();
    public void realmSet$ids(String value);
    public int realmGet$zoneId();
    public void realmSet$zoneId(int value);
}
