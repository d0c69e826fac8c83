/*
 * Pairs a quantity and an amount, both kept as strings, in a Realm class that Gson maps from the
 * JSON keys "quantity" and "amount", alongside creation-time and max-age longs. The fluent
 * builders and the plain setters both write through realmSet$, and the getters read through
 * realmGet$, so overriding accessors see every access. Equality, hashing and the debug string
 * depend only on quantity and amount. The max age is written either directly from a Date or via
 * setTtl, which builds on whatever creation time is stored at the moment it is called.
 */
package com.ralnotra.androidsdk.order_2_0.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.RealmClass;
import io.realm.com_ralnotra_androidsdk_order_2_0_network_model_OrderRequestAdditionalChargeOptionDetailsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;
import java.util.Objects;

@RealmClass
public class OrderRequestAdditionalChargeOptionDetails implements RootStorage, com_ralnotra_androidsdk_order_2_0_network_model_OrderRequestAdditionalChargeOptionDetailsRealmProxyInterface {
  /**
   * Epoch milliseconds taken from new Date() at construction; setCreatedOn overwrites it.
   */
  @Exclude
  private long _createdOn;
  /**
   * -1 after construction and unchanged until setMaxAge or setTtl runs.
   */
  @Exclude
  private long _maxAge;

  
  @SerializedName("quantity")

  private String quantity;

  
  @SerializedName("amount")

  private String amount;

  public OrderRequestAdditionalChargeOptionDetails() {
    // Injects the proxy context when this is a proxy subclass, which has to happen before the
    // realmSet$ calls that follow.
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    realmSet$_createdOn(new Date().getTime());
    realmSet$_maxAge( -1L );

    // Both payload fields begin as null, so getQuantity and getAmount return null until a setter
    // or builder runs.
    realmSet$quantity( null );

    realmSet$amount( null );

  }

  /**
   * Chainable: new OrderRequestAdditionalChargeOptionDetails().quantity("2").amount("10") sets
   * both and yields the same object.
   */
  public OrderRequestAdditionalChargeOptionDetails quantity(String quantity) {
    
    realmSet$quantity( quantity );
    
    return this;
  }

  /**
   * The quantity of the option
   * @return quantity
  **/
  public String getQuantity() {
    return realmGet$quantity();
  }

  public void setQuantity(String quantity) {
    
    realmSet$quantity( quantity );
    
  }
  public OrderRequestAdditionalChargeOptionDetails amount(String amount) {
    
    realmSet$amount( amount );
    
    return this;
  }

  /**
   * The amount for the option
   * @return amount
  **/
  public String getAmount() {
    return realmGet$amount();
  }

  public void setAmount(String amount) {
    
    realmSet$amount( amount );
    
  }

  

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    OrderRequestAdditionalChargeOptionDetails orderRequestAdditionalChargeOptionDetails = (OrderRequestAdditionalChargeOptionDetails) o;
    // Objects.equals treats two null quantities or two null amounts as equal, so two freshly built
    // instances compare equal despite different creation times.
    return Objects.equals(this.realmGet$quantity(), orderRequestAdditionalChargeOptionDetails.realmGet$quantity()) &&
        Objects.equals(this.realmGet$amount(), orderRequestAdditionalChargeOptionDetails.realmGet$amount());
  }

  @Override
  public int hashCode() {
    return Objects.hash(realmGet$quantity(), realmGet$amount());
  }

  
  /**
   * Four-space indentation after each newline keeps nested multi-line values aligned under their
   * label in toString.
   */
  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  public void setCreatedOn(@NonNull Date createdOn) {
    realmSet$_createdOn(createdOn.getTime());
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class OrderRequestAdditionalChargeOptionDetails {\n");
    
    sb.append("    quantity: ").append(toIndentedString(realmGet$quantity())).append("\n");
    sb.append("    amount: ").append(toIndentedString(realmGet$amount())).append("\n");
    sb.append("}");
    return sb.toString();
  }

  
  
  public void setMaxAge(@NonNull Date maxAge) {
    realmSet$_maxAge(maxAge.getTime());
  }

  @Override
  public long getMaxAge() {
     return realmGet$_maxAge();
  }

  /**
   * Computes the max age from the creation time stored now; call setCreatedOn beforehand if the
   * creation time should differ from construction.
   */
  public void setTtl(long ttl) {
    realmSet$_maxAge(getMaxAge(realmGet$_createdOn(), ttl));
  }
  @Override
  public long realmGet$_createdOn() {
    return this._createdOn;
  }

  @Override
  public long realmGet$_maxAge() {
    return this._maxAge;
  }

  @Override
  public String realmGet$quantity() {
    return this.quantity;
  }

  @Override
  public String realmGet$amount() {
    return this.amount;
  }


  @Override
  public void realmSet$_createdOn(long value) {
    this._createdOn = value;
  }

  @Override
  public void realmSet$_maxAge(long value) {
    this._maxAge = value;
  }

  @Override
  public void realmSet$quantity(String value) {
    this.quantity = value;
  }

  @Override
  public void realmSet$amount(String value) {
    this.amount = value;
  }
}
