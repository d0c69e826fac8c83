/*
 * Describes one additional charge in an order request: a reference, a numeric ID, two status
 * strings, a default value, a list of option details and custom amount limits. Each field is bound
 * to a JSON key and stored as a Realm object. Every field has a fluent method that returns this
 * for chaining, plus a getter and a setter, and the options list can also be built up one item at
 * a time. A creation time and an expiry value are set by the constructor and changed by
 * setCreatedOn, setTtl and setMaxAge. Equality, hashing and printing ignore them.
 */
package com.ralnotra.androidsdk.order_2_0.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.RealmList;
import io.realm.annotations.RealmClass;
import io.realm.com_ralnotra_androidsdk_order_2_0_network_model_OrderRequestAdditionalChargeRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;
import java.util.Objects;

@RealmClass
public class OrderRequestAdditionalCharge implements RootStorage, com_ralnotra_androidsdk_order_2_0_network_model_OrderRequestAdditionalChargeRealmProxyInterface {
  @SerializedName("reference")
  private OrderRequestReference reference = null;

  /**
   * The ID is a boxed Long, so an absent ID stays null instead of becoming 0.
   */
  @SerializedName("ID")
  private Long ID = null;

  /**
   * Status values are kept as strings exactly as given. equals compares them by text, so "true"
   * and "TRUE" count as different.
   */
  @SerializedName("isActive")
  private String isActive = null;

  @SerializedName("isApplicable")
  private String isApplicable = null;

  /**
   * The field is named _default because default is a Java keyword. The JSON key is still
   * "default".
   */
  @SerializedName("default")
  private Integer _default = null;

  /**
   * Stays null until options or addOptionsItem sets it. Code reading it has to allow for null.
   */
  @SerializedName("options")
  private RealmList<OrderRequestAdditionalChargeOptionDetails> options = null;

  @SerializedName("custom")
  private OrderRequestAdditionalChargeCustomAmountLimits custom = null;

  @Exclude
  private long _maxAge;
  @Exclude
  private long _createdOn;

  public OrderRequestAdditionalCharge() {
    // When the instance is a Realm proxy, its object context is injected here, before any accessor
    // below is called.
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    // The creation time is taken at construction in epoch milliseconds, and the expiry starts at
    // -1. The seven payload fields are then cleared through their accessors.
    realmSet$_createdOn(new Date().getTime());
    realmSet$_maxAge(-1l);
    realmSet$reference(null);
    realmSet$ID(null);
    realmSet$isActive(null);
    realmSet$isApplicable(null);
    realmSet$_default(null);
    realmSet$options(null);
    realmSet$custom(null);
  }

  public OrderRequestAdditionalCharge reference(OrderRequestReference reference) {
    realmSet$reference(reference);
    return this;
  }

  /**
   * Get reference
   *
   * @return reference
   **/
  public OrderRequestReference getReference() {
    return realmGet$reference();
  }

  public void setReference(OrderRequestReference reference) {
    realmSet$reference(reference);
  }

  public OrderRequestAdditionalCharge ID(Long ID) {
    realmSet$ID(ID);
    return this;
  }

  /**
   * Get ID
   *
   * @return ID
   **/
  public Long getID() {
    return realmGet$ID();
  }

  public void setID(Long ID) {
    realmSet$ID(ID);
  }

  public OrderRequestAdditionalCharge isActive(String isActive) {
    realmSet$isActive(isActive);
    return this;
  }

  /**
   * Get isActive
   *
   * @return isActive
   **/
  public String getIsActive() {
    return realmGet$isActive();
  }

  public void setIsActive(String isActive) {
    realmSet$isActive(isActive);
  }

  public OrderRequestAdditionalCharge isApplicable(String isApplicable) {
    realmSet$isApplicable(isApplicable);
    return this;
  }

  /**
   * Get isApplicable
   *
   * @return isApplicable
   **/
  public String getIsApplicable() {
    return realmGet$isApplicable();
  }

  public void setIsApplicable(String isApplicable) {
    realmSet$isApplicable(isApplicable);
  }

  /**
   * The fluent method keeps the underscore name, while getDefault and setDefault drop it.
   */
  public OrderRequestAdditionalCharge _default(Integer _default) {
    realmSet$_default(_default);
    return this;
  }

  /**
   * Get _default
   *
   * @return _default
   **/
  public Integer getDefault() {
    return realmGet$_default();
  }

  public void setDefault(Integer _default) {
    realmSet$_default(_default);
  }

  public OrderRequestAdditionalCharge options(RealmList<OrderRequestAdditionalChargeOptionDetails> options) {
    realmSet$options(options);
    return this;
  }

  /**
   * The list is created on the first add. Items are appended in order, and duplicates are kept.
   */
  public OrderRequestAdditionalCharge addOptionsItem(OrderRequestAdditionalChargeOptionDetails optionsItem) {
    if (this.realmGet$options() == null) {
      this.realmSet$options(new RealmList<OrderRequestAdditionalChargeOptionDetails>());
    }
    this.realmGet$options().add(optionsItem);
    return this;
  }

  /**
   * Get options
   *
   * @return options
   **/
  public RealmList<OrderRequestAdditionalChargeOptionDetails> getOptions() {
    return realmGet$options();
  }

  public void setOptions(RealmList<OrderRequestAdditionalChargeOptionDetails> options) {
    realmSet$options(options);
  }

  public OrderRequestAdditionalCharge custom(OrderRequestAdditionalChargeCustomAmountLimits custom) {
    realmSet$custom(custom);
    return this;
  }

  /**
   * Get custom
   *
   * @return custom
   **/
  public OrderRequestAdditionalChargeCustomAmountLimits getCustom() {
    return realmGet$custom();
  }

  public void setCustom(OrderRequestAdditionalChargeCustomAmountLimits custom) {
    realmSet$custom(custom);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Exact class comparison means a proxy subclass instance never equals a plain instance.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    OrderRequestAdditionalCharge orderRequestAdditionalCharge = (OrderRequestAdditionalCharge) o;
    // All seven payload fields must match by Objects.equals. A null ID equals only another null
    // ID, and a null options list does not equal an empty one.
    return Objects.equals(this.realmGet$reference(), orderRequestAdditionalCharge.realmGet$reference()) &&
        Objects.equals(this.realmGet$ID(), orderRequestAdditionalCharge.realmGet$ID()) &&
        Objects.equals(this.realmGet$isActive(), orderRequestAdditionalCharge.realmGet$isActive()) &&
        Objects.equals(this.realmGet$isApplicable(), orderRequestAdditionalCharge.realmGet$isApplicable()) &&
        Objects.equals(this.realmGet$_default(), orderRequestAdditionalCharge.realmGet$_default()) &&
        Objects.equals(this.realmGet$options(), orderRequestAdditionalCharge.realmGet$options()) &&
        Objects.equals(this.realmGet$custom(), orderRequestAdditionalCharge.realmGet$custom());
  }

  @Override
  public int hashCode() {
    // Hashes the same seven fields that equals compares, keeping equal instances' hashes equal.
    return Objects.hash(realmGet$reference(), realmGet$ID(), realmGet$isActive(), realmGet$isApplicable(), realmGet$_default(), realmGet$options(), realmGet$custom());
  }

  public void setCreatedOn(@NonNull Date createDate) {
    realmSet$_createdOn(createDate.getTime());
  }

  public void setTtl(long seconds) {
    // The expiry comes from RootStorage's getMaxAge, applied to the currently stored creation time
    // and the given seconds.
    realmSet$_maxAge(getMaxAge(realmGet$_createdOn(), seconds));
  }

  public void setMaxAge(@NonNull Date createDate) {
    // Stores the date's epoch milliseconds as the expiry directly, with no reference to the
    // creation time.
    realmSet$_maxAge(createDate.getTime());
  }

  @Override
  public long getMaxAge() {
    return realmGet$_maxAge();
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class OrderRequestAdditionalCharge {\n");

    sb.append("    reference: ").append(toIndentedString(realmGet$reference())).append("\n");
    sb.append("    ID: ").append(toIndentedString(realmGet$ID())).append("\n");
    sb.append("    isActive: ").append(toIndentedString(realmGet$isActive())).append("\n");
    sb.append("    isApplicable: ").append(toIndentedString(realmGet$isApplicable())).append("\n");
    // Printed under the field name _default, not under the JSON key.
    sb.append("    _default: ").append(toIndentedString(realmGet$_default())).append("\n");
    sb.append("    options: ").append(toIndentedString(realmGet$options())).append("\n");
    sb.append("    custom: ").append(toIndentedString(realmGet$custom())).append("\n");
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
    // Indents continuation lines by four spaces so that nested values such as options line up
    // under their field name.
    return o.toString().replace("\n", "\n    ");
  }

  /**
   * Other methods reach fields only through these accessors, so a Realm proxy overriding them
   * handles every read and write.
   */
  @Override
  public Long realmGet$ID() {
    return ID;
  }

  @Override
  public void realmSet$ID(Long value) {
    ID = value;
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
  public OrderRequestReference realmGet$reference() {
    return reference;
  }

  @Override
  public void realmSet$reference(OrderRequestReference value) {
    reference = value;
  }

  @Override
  public String realmGet$isActive() {
    return isActive;
  }

  @Override
  public void realmSet$isActive(String value) {
    isActive = value;
  }

  @Override
  public String realmGet$isApplicable() {
    return isApplicable;
  }

  @Override
  public void realmSet$isApplicable(String value) {
    isApplicable = value;
  }

  @Override
  public Integer realmGet$_default() {
    return _default;
  }

  @Override
  public void realmSet$_default(Integer value) {
    _default = value;
  }

  @Override
  public RealmList realmGet$options() {
    return options;
  }

  @Override
  public void realmSet$options(RealmList value) {
    options = value;
  }

  @Override
  public OrderRequestAdditionalChargeCustomAmountLimits realmGet$custom() {
    return custom;
  }

  @Override
  public void realmSet$custom(OrderRequestAdditionalChargeCustomAmountLimits value) {
    custom = value;
  }
}
