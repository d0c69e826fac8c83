/*
 * Describes a single chosen additional charge in a cart as a Realm class: a reference object plus
 * two nullable integers, option and custom, mapped from JSON keys of the same names, with
 * creation-time and max-age longs alongside. Builders and setters write through realmSet$ and
 * getters read through realmGet$, keeping all access on the accessor methods. The cart uses this
 * one type for its fee, deposit and donation lists. equals, hashCode and toString consider
 * reference, option and custom only.
 */
package com.ralnotra.androidsdk.order_2_0.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.RealmClass;
import io.realm.com_ralnotra_androidsdk_order_2_0_network_model_OrderRequestCartAdditionalChargeChoicesRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;
import java.util.Objects;

@RealmClass
public class OrderRequestCartAdditionalChargeChoices implements RootStorage, com_ralnotra_androidsdk_order_2_0_network_model_OrderRequestCartAdditionalChargeChoicesRealmProxyInterface {
  /**
   * Set from the clock in the constructor, in epoch milliseconds; setCreatedOn can replace it.
   */
  @Exclude
  private long _createdOn;
  /**
   * Holds -1 until setMaxAge or setTtl sets it.
   */
  @Exclude
  private long _maxAge;

  
  /**
   * Nested model object; equality here depends on how OrderRequestReference defines equals.
   */
  @SerializedName("reference")

  private OrderRequestReference reference;

  
  /**
   * Boxed so it can be absent: null after construction, and null stays distinct from zero in
   * equals.
   */
  @SerializedName("option")

  private Integer option;

  
  /**
   * Boxed like option and null until set; both may be set at once, since no check here keeps them
   * exclusive.
   */
  @SerializedName("custom")

  private Integer custom;

  public OrderRequestCartAdditionalChargeChoices() {
    // Proxy instances get their object context before any realmSet$ call below runs.
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    realmSet$_createdOn(new Date().getTime());
    realmSet$_maxAge( -1L );

    realmSet$reference( null );

    realmSet$option( null );

    realmSet$custom( null );

  }

  public OrderRequestCartAdditionalChargeChoices reference(OrderRequestReference reference) {
    
    realmSet$reference( reference );
    
    return this;
  }

  /**
   * Get reference
   * @return reference
  **/
  public OrderRequestReference getReference() {
    return realmGet$reference();
  }

  public void setReference(OrderRequestReference reference) {
    
    realmSet$reference( reference );
    
  }
  /**
   * Passing null clears the option; the method still returns this for chaining.
   */
  public OrderRequestCartAdditionalChargeChoices option(Integer option) {
    
    realmSet$option( option );
    
    return this;
  }

  /**
   * Get option
   * @return option
  **/
  public Integer getOption() {
    return realmGet$option();
  }

  public void setOption(Integer option) {
    
    realmSet$option( option );
    
  }
  /**
   * Chains like option, for example new
   * OrderRequestCartAdditionalChargeChoices().reference(ref).custom(500).
   */
  public OrderRequestCartAdditionalChargeChoices custom(Integer custom) {
    
    realmSet$custom( custom );
    
    return this;
  }

  /**
   * Get custom
   * @return custom
  **/
  public Integer getCustom() {
    return realmGet$custom();
  }

  public void setCustom(Integer custom) {
    
    realmSet$custom( custom );
    
  }

  

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      // Exact class match is required, so a subclass instance is never equal to a plain one.
      return false;
    }
    OrderRequestCartAdditionalChargeChoices orderRequestCartAdditionalChargeChoices = (OrderRequestCartAdditionalChargeChoices) o;
    // Null-safe on all three fields: a reference of null matches only another null reference.
    return Objects.equals(this.realmGet$reference(), orderRequestCartAdditionalChargeChoices.realmGet$reference()) &&
        Objects.equals(this.realmGet$option(), orderRequestCartAdditionalChargeChoices.realmGet$option()) &&
        Objects.equals(this.realmGet$custom(), orderRequestCartAdditionalChargeChoices.realmGet$custom());
  }

  @Override
  public int hashCode() {
    return Objects.hash(realmGet$reference(), realmGet$option(), realmGet$custom());
  }

  
  /**
   * Shifts the nested reference's extra lines right by four spaces so they sit under the
   * "reference:" label.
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
    sb.append("class OrderRequestCartAdditionalChargeChoices {\n");
    
    sb.append("    reference: ").append(toIndentedString(realmGet$reference())).append("\n");
    sb.append("    option: ").append(toIndentedString(realmGet$option())).append("\n");
    sb.append("    custom: ").append(toIndentedString(realmGet$custom())).append("\n");
    sb.append("}");
    return sb.toString();
  }

  
  
  /**
   * Writes the Date's epoch milliseconds straight into the max age, with no relation to the
   * creation time.
   */
  public void setMaxAge(@NonNull Date maxAge) {
    realmSet$_maxAge(maxAge.getTime());
  }

  @Override
  public long getMaxAge() {
     return realmGet$_maxAge();
  }

  /**
   * Derives the max age from the creation time held at this moment plus ttl, via the two-argument
   * getMaxAge not declared in this class; setCreatedOn afterwards does not update it.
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
  public OrderRequestReference realmGet$reference() {
    return this.reference;
  }

  @Override
  public Integer realmGet$option() {
    return this.option;
  }

  @Override
  public Integer realmGet$custom() {
    return this.custom;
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
  public void realmSet$reference(OrderRequestReference value) {
    this.reference = value;
  }

  @Override
  public void realmSet$option(Integer value) {
    this.option = value;
  }

  @Override
  public void realmSet$custom(Integer value) {
    this.custom = value;
  }
}
