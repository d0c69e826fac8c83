// Stand-in for the interface that Realm's annotation processor generates from the model
// com.ralnotra.androidsdk.restaurant.network.model.WeekOpeningHour (not in the first commit): one realmGet$/realmSet$ pair per persisted field,
// as the model declares them. Part of the Realm Java stand-in (io.realm).
package io.realm;

public interface com_ralnotra_androidsdk_restaurant_network_model_WeekOpeningHourRealmProxyInterface {
    public long realmGet$_createdOn();
    public void realmSet$_createdOn(long value);
    public long realmGet$_maxAge();
    public void realmSet$_maxAge(long value);
    public int realmGet$dayOfWeekId();
    public void realmSet$dayOfWeekId(int value);
    public boolean realmGet$is24HoursOpen();
    public void realmSet$is24HoursOpen(boolean value);
    public String realmGet$openHourEndTime();
    public void realmSet$openHourEndTime(String value);
    public String realmGet$openHourStartTime();
    public void realmSet$openHourStartTime(String value);
    public RealmList realmGet$services();
    public void realmSet$services(RealmList value);
}
