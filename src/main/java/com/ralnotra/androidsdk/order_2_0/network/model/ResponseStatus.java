/*
 * Carries a status message, a numeric code and a type read from the JSON keys "message", "code"
 * and "type", stored as a Realm model that also implements RootStorage with creation and expiry
 * timestamps. The constructor stamps the creation time with the current clock, sets the expiry to
 * -1 and clears the three payload fields. equals, hashCode and toString look only at the three
 * payload fields, so two statuses that differ only in their timestamps are equal and hash alike.
 * All reads and writes pass through the realmGet$/realmSet$ methods, so a Realm proxy can
 * substitute its own storage.
 */
package com.ralnotra.androidsdk.order_2_0.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.RealmClass;
import io.realm.com_ralnotra_androidsdk_order_2_0_network_model_ResponseStatusRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;
import java.util.Objects;

@RealmClass
public class ResponseStatus implements RootStorage,
    com_ralnotra_androidsdk_order_2_0_network_model_ResponseStatusRealmProxyInterface {
  @SerializedName("message")
  private String message;
  @SerializedName("code")
  private Integer code;
  @SerializedName("type")
  private String type;

  @Exclude
  private long _createdOn;
  /**
   * Stays -1 from the constructor until setMaxAge or setTtl replaces it, so getMaxAge returns -1
   * for a fresh instance.
   */
  @Exclude
  private long _maxAge;


  public ResponseStatus() {
    // Realm proxies override the realmSet$ calls below, so their object context must be injected
    // before the field defaults are written.
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    setCreatedOn(new Date());
    realmSet$_maxAge(-1L);
    realmSet$message(null);
    realmSet$code(null);
    realmSet$type(null);
  }

  // used to convert a generic object into a string
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    // Indents every line after the first by four spaces so a nested multi-line value lines up
    // under its label; for example "a\nb" becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    // Comparing with getClass rather than instanceof means a Realm proxy subclass and a plain
    // instance never compare equal, even when their payloads match.
    if ((obj == null) || (getClass() != obj.getClass())) {
      return false;
    }
    ResponseStatus responseStatus = (ResponseStatus) obj;
    return Objects.equals(this.realmGet$message(), responseStatus.realmGet$message()) &&
        Objects.equals(this.realmGet$code(), responseStatus.realmGet$code()) &&
        Objects.equals(this.realmGet$type(), responseStatus.realmGet$type());
  }

  /**
   * Get code
   * @return code
   **/
  public Integer getCode() {
    return realmGet$code();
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
   * Get message
   * @return message
   **/
  public String getMessage() {
    return realmGet$message();
  }

  /**
   * Get type
   * @return type
   **/
  public String getType() {
    return realmGet$type();
  }

  @Override
  public int hashCode() {
    return Objects.hash(realmGet$message(), realmGet$code(), realmGet$type());
  }

  public void setCode(Integer code) {
    realmSet$code(code);
  }

  public void setCreatedOn(@NonNull Date createdOn) {
    // Stores epoch milliseconds; a null argument throws NullPointerException from getTime.
    realmSet$_createdOn(createdOn.getTime());
  }

  public void setMaxAge(@NonNull Date maxAge) {
    realmSet$_maxAge(maxAge.getTime());
  }

  public void setMessage(String message) {
    realmSet$message(message);
  }

  /**
   * Set the time in milliseconds after which data have to be considered stale
   * @param maxAge Max age value in milliseconds
   */
  public void setTtl(long maxAge) {
    // Derives the expiry from the stored creation time through the two-argument getMaxAge the
    // class inherits, so changing the creation time afterwards leaves this value stale.
    realmSet$_maxAge(getMaxAge(realmGet$_createdOn(), maxAge));
  }

  public void setType(String type) {
    realmSet$type(type);
  }

  @Override
  public String toString() {

    StringBuilder sb = new StringBuilder();
    sb.append("class ResponseStatus {\n");

    sb.append("    message: ").append(toIndentedString(realmGet$message())).append("\n");
    sb.append("    code: ").append(toIndentedString(realmGet$code())).append("\n");
    sb.append("    type: ").append(toIndentedString(realmGet$type())).append("\n");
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
  public Integer realmGet$code() {
    return code;
  }

  @Override
  public String realmGet$message() {
    return message;
  }

  @Override
  public String realmGet$type() {
    return type;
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
  public void realmSet$code(Integer code) {
    this.code = code;
  }

  @Override
  public void realmSet$message(String message) {
    this.message = message;
  }

  @Override
  public void realmSet$type(String type) {
    this.type = type;
  }
}
