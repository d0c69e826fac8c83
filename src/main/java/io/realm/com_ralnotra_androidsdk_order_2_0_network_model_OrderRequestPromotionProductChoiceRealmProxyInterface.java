/*
 * Declares get and set accessor pairs for a stored promotion product choice: a nullable Long ID,
 * creation and max-age times, a mode string, a RealmList of Long defaults and a RealmList of
 * String adjust entries.
 */
package io.realm;

public interface com_ralnotra_androidsdk_order_2_0_network_model_OrderRequestPromotionProductChoiceRealmProxyInterface {
    public Long realmGet$ID();
    public void realmSet$ID(Long value);
    public long realmGet$_createdOn();
    public void realmSet$_createdOn(long value);
    public long realmGet$_maxAge();
    public void realmSet$_maxAge(long value);
    public RealmList<Long> realmGet$defaults();
    public void realmSet$defaults(RealmList<Long> value);
    public RealmList<String> realmGet$adjust();
    public void realmSet$adjust(RealmList<String> value);
    public String realmGet$mode();
    public void realmSet$mode(String value);
}
