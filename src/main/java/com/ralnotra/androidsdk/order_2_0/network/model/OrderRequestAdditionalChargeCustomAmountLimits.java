/*
 * Holds a pair of string bounds, min and max, as a Realm class that Gson maps from the JSON keys
 * "min" and "max", plus two bookkeeping longs for creation time and max age. Every getter, setter
 * and fluent builder reads and writes through the realmGet$/realmSet$ accessors, so a subclass
 * overriding those accessors sees all access. equals, hashCode and toString use only min and max,
 * never the bookkeeping fields. setTtl reads the stored creation time, so a setCreatedOn call must
 * come first to affect its result.
 */
package com.ralnotra.androidsdk.order_2_0.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.annotations.RealmClass;
import io.realm.com_ralnotra_androidsdk_order_2_0_network_model_OrderRequestAdditionalChargeCustomAmountLimitsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;
import java.util.Objects;

@RealmClass
public class OrderRequestAdditionalChargeCustomAmountLimits implements RootStorage, com_ralnotra_androidsdk_order_2_0_network_model_OrderRequestAdditionalChargeCustomAmountLimitsRealmProxyInterface {
  /**
   * Creation time in epoch milliseconds, stamped with the current clock by the constructor and
   * replaceable through setCreatedOn.
   */
  @Exclude
  private long _createdOn;
  /**
   * Stays -1 from the constructor until setMaxAge or setTtl writes it.
   */
  @Exclude
  private long _maxAge;

  
  @SerializedName("min")

  private String min;

  
  @SerializedName("max")

  private String max;

  public OrderRequestAdditionalChargeCustomAmountLimits() {
    // A proxy subclass gets its object context injected before the realmSet$ calls below run, so
    // those calls act on an initialised proxy.
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    realmSet$_createdOn(new Date().getTime());
    realmSet$_maxAge( -1L );

    realmSet$min( null );

    realmSet$max( null );

  }

  /**
   * Returns this so calls chain, for example new
   * OrderRequestAdditionalChargeCustomAmountLimits().min("1").max("5").
   */
  public OrderRequestAdditionalChargeCustomAmountLimits min(String min) {
    
    realmSet$min( min );
    
    return this;
  }

  /**
   * The minimum value allowed
   * @return min
  **/
  public String getMin() {
    return realmGet$min();
  }

  public void setMin(String min) {
    
    realmSet$min( min );
    
  }
  public OrderRequestAdditionalChargeCustomAmountLimits max(String max) {
    
    realmSet$max( max );
    
    return this;
  }

  /**
   * The maximum value allowed
   * @return max
  **/
  public String getMax() {
    return realmGet$max();
  }

  public void setMax(String max) {
    
    realmSet$max( max );
    
  }

  

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass rather than using instanceof means a subclass instance never equals a
    // plain instance, even with the same min and max.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    OrderRequestAdditionalChargeCustomAmountLimits orderRequestAdditionalChargeCustomAmountLimits = (OrderRequestAdditionalChargeCustomAmountLimits) o;
    return Objects.equals(this.realmGet$min(), orderRequestAdditionalChargeCustomAmountLimits.realmGet$min()) &&
        Objects.equals(this.realmGet$max(), orderRequestAdditionalChargeCustomAmountLimits.realmGet$max());
  }

  @Override
  public int hashCode() {
    return Objects.hash(realmGet$min(), realmGet$max());
  }

  
  /**
   * Indents continuation lines of a nested value by four spaces, so "a\nb" becomes "a\n    b";
   * null prints as the text null.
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
    sb.append("class OrderRequestAdditionalChargeCustomAmountLimits {\n");
    
    sb.append("    min: ").append(toIndentedString(realmGet$min())).append("\n");
    sb.append("    max: ").append(toIndentedString(realmGet$max())).append("\n");
    sb.append("}");
    return sb.toString();
  }

  
  
  /**
   * Stores the Date as epoch milliseconds, replacing any value set by setTtl or the -1 from the
   * constructor.
   */
  public void setMaxAge(@NonNull Date maxAge) {
    realmSet$_maxAge(maxAge.getTime());
  }

  @Override
  public long getMaxAge() {
     return realmGet$_maxAge();
  }

  /**
   * Hands the current creation time and ttl to the two-argument getMaxAge, which this class does
   * not define itself, and stores its result; a later setCreatedOn does not recompute it.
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
  public String realmGet$min() {
    return this.min;
  }

  @Override
  public String realmGet$max() {
    return this.max;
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
  public void realmSet$min(String value) {
    this.min = value;
  }

  @Override
  public void realmSet$max(String value) {
    this.max = value;
  }
}
