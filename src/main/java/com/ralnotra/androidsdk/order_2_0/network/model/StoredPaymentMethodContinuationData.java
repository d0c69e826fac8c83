/*
 * Holds a provider identifier, a method identifier and a string of provider-specific data from the
 * JSON key "b64ProviderMethodSpecificData", stored as a Realm model implementing RootStorage.
 * Construction stamps the creation time with the current clock, sets the expiry to -1 and nulls
 * the three strings. equals and hashCode depend on the three strings alone, so the timestamps
 * never affect equality. toString prints the three fields one per line inside braces.
 */
package com.ralnotra.androidsdk.order_2_0.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.RealmClass;
import io.realm.com_ralnotra_androidsdk_order_2_0_network_model_StoredPaymentMethodContinuationDataRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;
import java.util.Objects;

@RealmClass
public class StoredPaymentMethodContinuationData implements RootStorage,
    com_ralnotra_androidsdk_order_2_0_network_model_StoredPaymentMethodContinuationDataRealmProxyInterface {
  @SerializedName("providerID")
  private String providerID;
  @SerializedName("methodID")
  private String methodID;
  /**
   * Kept exactly as received; this class neither decodes nor validates it.
   */
  @SerializedName("b64ProviderMethodSpecificData")
  private String b64ProviderMethodSpecificData;

  @Exclude
  private long _createdOn;
  /**
   * -1 after construction; setMaxAge replaces it with an absolute instant, and setTtl replaces it
   * with a value derived from _createdOn.
   */
  @Exclude
  private long _maxAge;

  public StoredPaymentMethodContinuationData() {
    // A Realm proxy overrides the realmSet$ calls below, so its object context is injected before
    // they run.
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    setCreatedOn(new Date());
    realmSet$_maxAge(-1L);
    realmSet$providerID(null);
    realmSet$methodID(null);
    realmSet$b64ProviderMethodSpecificData(null);
  }

  // used to convert a generic object into a string
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    // Indents continuation lines by four spaces, so "a\nb" becomes "a\n    b"; null yields the
    // word null.
    return o.toString().replace("\n", "\n    ");
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    // Uses getClass, so a Realm proxy subclass and a plain object compare unequal even when all
    // three strings match.
    if ((obj == null) || (getClass() != obj.getClass())) {
      return false;
    }
    StoredPaymentMethodContinuationData preselectedFundingSource = (StoredPaymentMethodContinuationData) obj;
    // Two null strings compare equal through Objects.equals, so a freshly built instance equals
    // another fresh one.
    return Objects.equals(this.realmGet$providerID(), preselectedFundingSource.realmGet$providerID()) &&
        Objects.equals(this.realmGet$methodID(), preselectedFundingSource.realmGet$methodID()) &&
        Objects.equals(this.realmGet$b64ProviderMethodSpecificData(), preselectedFundingSource.realmGet$b64ProviderMethodSpecificData());
  }

  /**
   * Get b64ProviderMethodSpecificData
   * @return b64ProviderMethodSpecificData
   **/
  public String getB64ProviderMethodSpecificData() {
    return realmGet$b64ProviderMethodSpecificData();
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
   * Get methodID
   * @return methodID
   **/
  public String getMethodID() {
    return realmGet$methodID();
  }

  /**
   * Get providerID
   * @return providerID
   **/
  public String getProviderID() {
    return realmGet$providerID();
  }

  @Override
  public int hashCode() {
    // Hashes the same three strings as equals, so equal objects share a hash code.
    return Objects.hash(realmGet$providerID(), realmGet$methodID(), realmGet$b64ProviderMethodSpecificData());
  }

  public void setB64ProviderMethodSpecificData(String b64ProviderMethodSpecificData) {
    realmSet$b64ProviderMethodSpecificData(b64ProviderMethodSpecificData);
  }

  public void setCreatedOn(@NonNull Date createdOn) {
    // Stores epoch milliseconds; a null argument throws NullPointerException from getTime.
    realmSet$_createdOn(createdOn.getTime());
  }

  public void setMaxAge(@NonNull Date maxAge) {
    realmSet$_maxAge(maxAge.getTime());
  }

  public void setMethodID(String methodID) {
    realmSet$methodID(methodID);
  }

  public void setProviderID(String providerID) {
    realmSet$providerID(providerID);
  }

  /**
   * Set the time in milliseconds after which data have to be considered stale
   * @param maxAge Max age value in milliseconds
   */
  public void setTtl(long maxAge) {
    // Reads the stored creation time, so set the creation time before calling this; the result of
    // the inherited two-argument getMaxAge becomes the new expiry.
    realmSet$_maxAge(getMaxAge(realmGet$_createdOn(), maxAge));
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class PreselectedFundingSource {\n");

    sb.append("    providerID: ").append(toIndentedString(realmGet$providerID())).append("\n");
    sb.append("    methodID: ").append(toIndentedString(realmGet$methodID())).append("\n");
    sb.append("    b64ProviderMethodSpecificData: ").append(toIndentedString(realmGet$b64ProviderMethodSpecificData())).append("\n");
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
  public String realmGet$b64ProviderMethodSpecificData() {
    return b64ProviderMethodSpecificData;
  }

  @Override
  public String realmGet$methodID() {
    return methodID;
  }

  @Override
  public String realmGet$providerID() {
    return providerID;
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
  public void realmSet$b64ProviderMethodSpecificData(String b64ProviderMethodSpecificData) {
    this.b64ProviderMethodSpecificData = b64ProviderMethodSpecificData;
  }

  @Override
  public void realmSet$methodID(String methodID) {
    this.methodID = methodID;
  }

  @Override
  public void realmSet$providerID(String providerID) {
    this.providerID = providerID;
  }
}
