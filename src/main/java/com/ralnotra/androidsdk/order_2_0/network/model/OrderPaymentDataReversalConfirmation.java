/*
 * Holds a map of string keys to string values under the JSON key "transactionData", stored as a
 * Realm object that also carries a creation time and an expiry value. The constructor stamps the
 * current time in milliseconds and sets the expiry to -1. setTtl later derives the expiry from
 * that stored creation time, so setCreatedOn has to run first if a different base time is wanted.
 * Equality, hashing and printing look only at the map and ignore both timestamps.
 */
package com.ralnotra.androidsdk.order_2_0.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.RealmDictionary;
import io.realm.annotations.RealmClass;
import io.realm.com_ralnotra_androidsdk_order_2_0_network_model_OrderPaymentDataReversalConfirmationRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;
import java.util.Objects;

@RealmClass
public class OrderPaymentDataReversalConfirmation implements RootStorage, com_ralnotra_androidsdk_order_2_0_network_model_OrderPaymentDataReversalConfirmationRealmProxyInterface {
  @SerializedName("transactionData")
  private RealmDictionary<String> transactionData = null;

  @Exclude
  private long _maxAge;
  @Exclude
  private long _createdOn;

  public OrderPaymentDataReversalConfirmation() {
    // When the instance is a Realm proxy, its object context is injected here, before any accessor
    // below is called.
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    // The creation time is taken once, at construction, in epoch milliseconds. It is the base that
    // setTtl measures from.
    realmSet$_createdOn(new Date().getTime());
    realmSet$_maxAge(-1l);
    realmSet$transactionData(null);
  }

  public OrderPaymentDataReversalConfirmation transactionData(RealmDictionary<String> transactionData) {
    realmSet$transactionData(transactionData);
    return this;
  }

  /**
   * Transaction Data: additional instance fields as parameters
   *
   * @return transactionData
   **/
  public RealmDictionary<String> getTransactionData() {
    return realmGet$transactionData();
  }

  public void setTransactionData(RealmDictionary<String> transactionData) {
    realmSet$transactionData(transactionData);
  }

  /**
   * The dictionary is created empty on first use, so callers can add entries without calling
   * setTransactionData first. Putting a key that is already present replaces its value, as with
   * any Map put.
   */
  public OrderPaymentDataReversalConfirmation putTransactionDataItem(String key, String transactionDataItem) {
    if (this.realmGet$transactionData() == null) {
      this.realmSet$transactionData(new RealmDictionary<>());
    }
    this.realmGet$transactionData().put(key, transactionDataItem);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing exact classes means a subclass instance, such as a Realm proxy, never equals a
    // plain instance, even when both hold the same map.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    OrderPaymentDataReversalConfirmation cashPaymentReversalConfirmation = (OrderPaymentDataReversalConfirmation) o;
    return Objects.equals(this.realmGet$transactionData(), cashPaymentReversalConfirmation.realmGet$transactionData());
  }

  @Override
  public int hashCode() {
    return Objects.hash(realmGet$transactionData());
  }

  public void setCreatedOn(@NonNull Date createDate) {
    realmSet$_createdOn(createDate.getTime());
  }

  /**
   * Passes the stored creation time and the given seconds to RootStorage's getMaxAge, so the
   * result depends on whatever setCreatedOn or the constructor last stored.
   */
  public void setTtl(long seconds) {
    realmSet$_maxAge(getMaxAge(realmGet$_createdOn(), seconds));
  }

  public void setMaxAge(@NonNull Date createDate) {
    realmSet$_maxAge(createDate.getTime());
  }

  @Override
  public long getMaxAge() {
    return realmGet$_maxAge();
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class OrderPaymentDataReversalConfirmation {\n");

    sb.append("    transactionData: ").append(toIndentedString(realmGet$transactionData())).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    // Indents every line after the first so that nested output lines up under the field name; for
    // example "a\nb" becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }

  @Override
  public long realmGet$_maxAge() {
    return _maxAge;
  }

  @Override
  public void realmSet$_maxAge(long value) {
    _maxAge = value;
  }

  @Override
  public long realmGet$_createdOn() {
    return _createdOn;
  }

  @Override
  public void realmSet$_createdOn(long value) {
    _createdOn = value;
  }

  @Override
  public RealmDictionary realmGet$transactionData() {
    return transactionData;
  }

  @Override
  public void realmSet$transactionData(RealmDictionary value) {
    transactionData = value;
  }
}
