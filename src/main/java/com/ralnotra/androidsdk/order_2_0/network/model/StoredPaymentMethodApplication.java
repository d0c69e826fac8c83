/*
 * Describes an application by name, version, locale and a nested
 * StoredPaymentMethodApplicationBrowser, mapped from JSON keys of the same names and stored as a
 * Realm model implementing RootStorage. A creation time in epoch milliseconds is stamped when the
 * object is built. The expiry starts at -1 until setMaxAge sets it directly or setTtl derives it
 * from the creation time. equals and hashCode compare the four payload fields, including the
 * nested browser through its own equals, and leave both timestamps out. toString nests the
 * browser's multi-line text under the "browser:" label.
 */
package com.ralnotra.androidsdk.order_2_0.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.RealmClass;
import io.realm.com_ralnotra_androidsdk_order_2_0_network_model_StoredPaymentMethodApplicationRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;
import java.util.Objects;

@RealmClass
public class StoredPaymentMethodApplication implements RootStorage,
    com_ralnotra_androidsdk_order_2_0_network_model_StoredPaymentMethodApplicationRealmProxyInterface {
  @SerializedName("name")
  private String name;
  @SerializedName("version")
  private String version;
  @SerializedName("locale")
  private String locale;
  @SerializedName("browser")
  private StoredPaymentMethodApplicationBrowser browser;

  @Exclude
  private long _createdOn;
  @Exclude
  private long _maxAge;

  public StoredPaymentMethodApplication() {
    // A Realm proxy overrides the realmSet$ calls that follow and needs its object context
    // injected first.
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    setCreatedOn(new Date());
    realmSet$_maxAge(-1L);
    realmSet$name(null);
    realmSet$version(null);
    realmSet$locale(null);
    realmSet$browser(null);
  }

  // used to convert a generic object into a string
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    // A nested value such as the browser prints several lines, and each newline gains four spaces,
    // so "x {\n    a: 1\n}" becomes "x {\n        a: 1\n    }", one level deeper under this
    // object's label.
    return o.toString().replace("\n", "\n    ");
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    // Because the classes must match exactly, a Realm proxy and a plain instance with identical
    // fields are unequal.
    if ((obj == null) || (getClass() != obj.getClass())) {
      return false;
    }
    StoredPaymentMethodApplication storedPaymentMethodApplication = (StoredPaymentMethodApplication) obj;
    // Objects.equals treats two nulls as equal; the nested browser is compared with its own
    // equals, which also ignores its timestamps.
    return Objects.equals(this.realmGet$name(), storedPaymentMethodApplication.realmGet$name()) &&
        Objects.equals(this.realmGet$version(), storedPaymentMethodApplication.realmGet$version()) &&
        Objects.equals(this.realmGet$locale(), storedPaymentMethodApplication.realmGet$locale()) &&
        Objects.equals(this.realmGet$browser(), storedPaymentMethodApplication.realmGet$browser());
  }

  /**
   * Get browser
   * @return browser
   **/
  public StoredPaymentMethodApplicationBrowser getBrowser() {
    return realmGet$browser();
  }

  /**
   * Get locale
   * @return locale
   **/
  public String getLocale() {
    return realmGet$locale();
  }

  /**
   * Get the max age of the data
   * @return The date after which data have to be considered stale
   */
  @Override
  public long getMaxAge() {
    return realmGet$_maxAge();
  }

  /**
   * Get name
   * @return name
   **/
  public String getName() {
    return realmGet$name();
  }

  /**
   * Get version
   * @return version
   **/
  public String getVersion() {
    return realmGet$version();
  }

  @Override
  public int hashCode() {
    // Built from the same four fields as equals, so equal objects hash alike; any change to the
    // nested browser changes this hash.
    return Objects.hash(realmGet$name(), realmGet$version(), realmGet$locale(), realmGet$browser());
  }

  public void setBrowser(StoredPaymentMethodApplicationBrowser browser) {
    realmSet$browser(browser);
  }

  public void setCreatedOn(@NonNull Date createdOn) {
    // Stores the date as epoch milliseconds; null throws NullPointerException at getTime.
    realmSet$_createdOn(createdOn.getTime());
  }

  public void setLocale(String locale) {
    realmSet$locale(locale);
  }

  public void setMaxAge(@NonNull Date maxAge) {
    realmSet$_maxAge(maxAge.getTime());
  }

  public void setName(String name) {
    realmSet$name(name);
  }

  /**
   * Set the time in milliseconds after which data have to be considered stale
   * @param maxAge Max age value in milliseconds
   */
  public void setTtl(long maxAge) {
    // Passes the stored creation time and the given value to the inherited two-argument getMaxAge
    // and saves the result as the expiry, so the creation time should already be final.
    realmSet$_maxAge(getMaxAge(realmGet$_createdOn(), maxAge));
  }

  public void setVersion(String version) {
    realmSet$version(version);
  }

  @Override
  public String toString() {

    StringBuilder sb = new StringBuilder();
    sb.append("class StoredPaymentMethodApplication {\n");

    sb.append("    name: ").append(toIndentedString(realmGet$name())).append("\n");
    sb.append("    version: ").append(toIndentedString(realmGet$version())).append("\n");
    sb.append("    locale: ").append(toIndentedString(realmGet$locale())).append("\n");
    sb.append("    browser: ").append(toIndentedString(realmGet$browser())).append("\n");
    sb.append("}");
    return sb.toString();
  }

  @Override
  public long realmGet$_createdOn() {
    return _createdOn;
  }

  @Override
  public long realmGet$_maxAge() {
    return _maxAge;
  }

  @Override
  public StoredPaymentMethodApplicationBrowser realmGet$browser() {
    return browser;
  }

  @Override
  public String realmGet$locale() {
    return locale;
  }

  @Override
  public String realmGet$name() {
    return name;
  }

  @Override
  public String realmGet$version() {
    return version;
  }

  @Override
  public void realmSet$_createdOn(long createdOn) {
    this._createdOn = createdOn;
  }

  @Override
  public void realmSet$_maxAge(long maxAge) {
    this._maxAge = maxAge;
  }

  @Override
  public void realmSet$browser(StoredPaymentMethodApplicationBrowser browser) {
    this.browser = browser;
  }

  @Override
  public void realmSet$locale(String locale) {
    this.locale = locale;
  }

  @Override
  public void realmSet$name(String name) {
    this.name = name;
  }

  @Override
  public void realmSet$version(String version) {
    this.version = version;
  }
}
