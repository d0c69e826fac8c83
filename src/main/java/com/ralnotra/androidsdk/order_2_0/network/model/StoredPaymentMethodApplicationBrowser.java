/*
 * Records the browser environment of an application: user agent, accept header, colour depth, Java
 * and JavaScript flags, screen size and time-zone offset, mapped from JSON keys of the same names
 * and stored as a Realm model implementing RootStorage. Every payload field is a boxed type, so an
 * absent JSON key stays null. The constructor also nulls each field explicitly after stamping the
 * creation time and setting the expiry to -1. equals, hashCode and toString cover the eight
 * payload fields in the same order and ignore both timestamps. Reads and writes go through
 * realmGet$/realmSet$, so a Realm proxy can back them with the database.
 */
package com.ralnotra.androidsdk.order_2_0.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.RealmClass;
import io.realm.com_ralnotra_androidsdk_order_2_0_network_model_StoredPaymentMethodApplicationBrowserRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;
import java.util.Objects;

@RealmClass
public class StoredPaymentMethodApplicationBrowser implements RootStorage,
    com_ralnotra_androidsdk_order_2_0_network_model_StoredPaymentMethodApplicationBrowserRealmProxyInterface {
  @SerializedName("userAgent")
  private String userAgent;
  @SerializedName("acceptHeader")
  private String acceptHeader;
  /**
   * Boxed, so a missing value is null rather than 0; callers that unbox it into an int must check
   * for null first.
   */
  @SerializedName("colorDepth")
  private Integer colorDepth;
  /**
   * Boolean rather than boolean, giving three states: true, false, and null when the key was
   * absent.
   */
  @SerializedName("javaEnabled")
  private Boolean javaEnabled;
  @SerializedName("javaScriptEnabled")
  private Boolean javaScriptEnabled;
  @SerializedName("screenHeight")
  private Integer screenHeight;
  @SerializedName("screenWidth")
  private Integer screenWidth;
  /**
   * Stored exactly as received; this class applies no unit or sign convention.
   */
  @SerializedName("timeZoneOffset")
  private Integer timeZoneOffset;

  /**
   * Creation time in epoch milliseconds, set to the current clock in the constructor and read by
   * setTtl.
   */
  @Exclude
  private long _createdOn;
  /**
   * Expiry value, -1 after construction until setMaxAge or setTtl overwrites it.
   */
  @Exclude
  private long _maxAge;


  public StoredPaymentMethodApplicationBrowser() {
    // Must run before the realmSet$ calls below, since a Realm proxy overrides them and needs its
    // object context in place.
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    setCreatedOn(new Date());
    realmSet$_maxAge(-1L);
    realmSet$userAgent(null);
    realmSet$acceptHeader(null);
    realmSet$colorDepth(null);
    realmSet$javaEnabled(null);
    realmSet$javaScriptEnabled(null);
    realmSet$screenHeight(null);
    realmSet$screenWidth(null);
    realmSet$timeZoneOffset(null);
  }

  // used to convert a generic object into a string
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    // Shifts each line after the first right by four spaces, so a multi-line value stays aligned
    // under its label; null is printed as the word null.
    return o.toString().replace("\n", "\n    ");
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    // Requires an exact class match, so a Realm proxy subclass never equals a plain instance, even
    // if every field matches.
    if ((obj == null) || (getClass() != obj.getClass())) {
      return false;
    }
    StoredPaymentMethodApplicationBrowser storedPaymentMethodApplicationBrowser = (StoredPaymentMethodApplicationBrowser) obj;
    // Objects.equals treats two nulls as equal, so two instances with all fields unset are equal.
    return Objects.equals(this.realmGet$userAgent(), storedPaymentMethodApplicationBrowser.realmGet$userAgent()) &&
        Objects.equals(this.realmGet$acceptHeader(), storedPaymentMethodApplicationBrowser.realmGet$acceptHeader()) &&
        Objects.equals(this.realmGet$colorDepth(), storedPaymentMethodApplicationBrowser.realmGet$colorDepth()) &&
        Objects.equals(this.realmGet$javaEnabled(), storedPaymentMethodApplicationBrowser.realmGet$javaEnabled()) &&
        Objects.equals(this.realmGet$javaScriptEnabled(), storedPaymentMethodApplicationBrowser.realmGet$javaScriptEnabled()) &&
        Objects.equals(this.realmGet$screenHeight(), storedPaymentMethodApplicationBrowser.realmGet$screenHeight()) &&
        Objects.equals(this.realmGet$screenWidth(), storedPaymentMethodApplicationBrowser.realmGet$screenWidth()) &&
        Objects.equals(this.realmGet$timeZoneOffset(), storedPaymentMethodApplicationBrowser.realmGet$timeZoneOffset());
  }

  /**
   * Get acceptHeader
   * @return acceptHeader
   **/
  public String getAcceptHeader() {
    return realmGet$acceptHeader();
  }

  /**
   * Get colorDepth
   * @return colorDepth
   **/
  public Integer getColorDepth() {
    return realmGet$colorDepth();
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
   * Get screenHeight
   * @return screenHeight
   **/
  public Integer getScreenHeight() {
    return realmGet$screenHeight();
  }

  /**
   * Get screenWidth
   * @return screenWidth
   **/
  public Integer getScreenWidth() {
    return realmGet$screenWidth();
  }

  /**
   * Get timeZoneOffset
   * @return timeZoneOffset
   **/
  public Integer getTimeZoneOffset() {
    return realmGet$timeZoneOffset();
  }

  /**
   * Get userAgent
   * @return userAgent
   **/
  public String getUserAgent() {
    return realmGet$userAgent();
  }

  @Override
  public int hashCode() {
    // Objects.hash covers the same eight fields in the same order as equals, which keeps equal
    // objects on equal hashes; null fields contribute zero.
    return Objects.hash(realmGet$userAgent(), realmGet$acceptHeader(), realmGet$colorDepth(), realmGet$javaEnabled(), realmGet$javaScriptEnabled(), realmGet$screenHeight(), realmGet$screenWidth(), realmGet$timeZoneOffset());
  }

  /**
   * Get javaEnabled
   * @return javaEnabled
   **/
  public Boolean isJavaEnabled() {
    // Returns null, not false, when the flag was never set, so unboxing the result into a boolean
    // can throw NullPointerException.
    return realmGet$javaEnabled();
  }

  /**
   * Get javaScriptEnabled
   * @return javaScriptEnabled
   **/
  public Boolean isJavaScriptEnabled() {
    return realmGet$javaScriptEnabled();
  }

  public void setAcceptHeader(String acceptHeader) {
    realmSet$acceptHeader(acceptHeader);
  }

  public void setColorDepth(Integer colorDepth) {
    realmSet$colorDepth(colorDepth);
  }

  public void setCreatedOn(@NonNull Date createdOn) {
    // Stores epoch milliseconds; passing null throws NullPointerException from getTime.
    realmSet$_createdOn(createdOn.getTime());
  }

  public void setJavaEnabled(Boolean javaEnabled) {
    realmSet$javaEnabled(javaEnabled);
  }

  public void setJavaScriptEnabled(Boolean javaScriptEnabled) {
    realmSet$javaScriptEnabled(javaScriptEnabled);
  }

  public void setMaxAge(@NonNull Date maxAge) {
    // Sets the expiry to an absolute instant, unlike setTtl, which derives it from the creation
    // time.
    realmSet$_maxAge(maxAge.getTime());
  }

  public void setScreenHeight(Integer screenHeight) {
    realmSet$screenHeight(screenHeight);
  }

  public void setScreenWidth(Integer screenWidth) {
    realmSet$screenWidth(screenWidth);
  }

  public void setTimeZoneOffset(Integer timeZoneOffset) {
    realmSet$timeZoneOffset(timeZoneOffset);
  }

  /**
   * Set the time in milliseconds after which data have to be considered stale
   * @param maxAge Max age value in milliseconds
   */
  public void setTtl(long maxAge) {
    // Combines the stored creation time with the given value through the inherited two-argument
    // getMaxAge; calling setCreatedOn afterwards does not recompute it.
    realmSet$_maxAge(getMaxAge(realmGet$_createdOn(), maxAge));
  }

  public void setUserAgent(String userAgent) {
    realmSet$userAgent(userAgent);
  }

  @Override
  public String toString() {

    StringBuilder sb = new StringBuilder();
    sb.append("class StoredPaymentMethodApplicationBrowser {\n");

    // Fields print one per line in declaration order, each indented four spaces inside the braces.
    sb.append("    userAgent: ").append(toIndentedString(realmGet$userAgent())).append("\n");
    sb.append("    acceptHeader: ").append(toIndentedString(realmGet$acceptHeader())).append("\n");
    sb.append("    colorDepth: ").append(toIndentedString(realmGet$colorDepth())).append("\n");
    sb.append("    javaEnabled: ").append(toIndentedString(realmGet$javaEnabled())).append("\n");
    sb.append("    javaScriptEnabled: ").append(toIndentedString(realmGet$javaScriptEnabled())).append("\n");
    sb.append("    screenHeight: ").append(toIndentedString(realmGet$screenHeight())).append("\n");
    sb.append("    screenWidth: ").append(toIndentedString(realmGet$screenWidth())).append("\n");
    sb.append("    timeZoneOffset: ").append(toIndentedString(realmGet$timeZoneOffset())).append("\n");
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
  public String realmGet$acceptHeader() {
    return acceptHeader;
  }

  @Override
  public Integer realmGet$colorDepth() {
    return colorDepth;
  }

  @Override
  public Boolean realmGet$javaEnabled() {
    return javaEnabled;
  }

  @Override
  public Boolean realmGet$javaScriptEnabled() {
    return javaScriptEnabled;
  }

  @Override
  public Integer realmGet$screenHeight() {
    return screenHeight;
  }

  @Override
  public Integer realmGet$screenWidth() {
    return screenWidth;
  }

  @Override
  public Integer realmGet$timeZoneOffset() {
    return timeZoneOffset;
  }

  @Override
  public String realmGet$userAgent() {
    return userAgent;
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
  public void realmSet$acceptHeader(String acceptHeader) {
    this.acceptHeader = acceptHeader;
  }

  @Override
  public void realmSet$colorDepth(Integer colorDepth) {
    this.colorDepth = colorDepth;
  }

  @Override
  public void realmSet$javaEnabled(Boolean javaEnabled) {
    this.javaEnabled = javaEnabled;
  }

  @Override
  public void realmSet$javaScriptEnabled(Boolean javaScriptEnabled) {
    this.javaScriptEnabled = javaScriptEnabled;
  }

  @Override
  public void realmSet$screenHeight(Integer screenHeight) {
    this.screenHeight = screenHeight;
  }

  @Override
  public void realmSet$screenWidth(Integer screenWidth) {
    this.screenWidth = screenWidth;
  }

  @Override
  public void realmSet$timeZoneOffset(Integer timeZoneOffset) {
    this.timeZoneOffset = timeZoneOffset;
  }

  @Override
  public void realmSet$userAgent(String userAgent) {
    this.userAgent = userAgent;
  }
}
