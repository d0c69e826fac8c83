/*
 * Models an order request body: a cart plus lists of promotions, discounts, fees, deposits and
 * donations, each bound to a JSON key and stored as a Realm object. Each field can be replaced
 * whole through a fluent method or a setter. Each list except donations can also be passed in
 * whole, and every list can be grown one item at a time by an add...Item method that creates the
 * list on first use. Every instance also carries a creation time and an expiry value, set by the
 * constructor and changed by setCreatedOn, setTtl and setMaxAge. These two take no part in equals,
 * hashCode or toString.
 */
package com.ralnotra.androidsdk.order_2_0.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.RealmList;
import io.realm.annotations.RealmClass;
import io.realm.com_ralnotra_androidsdk_order_2_0_network_model_OrderRequestRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;
import java.util.Objects;

@RealmClass
public class OrderRequest implements RootStorage, com_ralnotra_androidsdk_order_2_0_network_model_OrderRequestRealmProxyInterface {
  /**
   * A single nested object rather than a list. It stays null until set, and toString prints it as
   * "null" in that case.
   */
  @SerializedName("cart")
  private OrderRequestCart cart = null;

  @SerializedName("promotions")
  private RealmList<OrderRequestPromotion> promotions = null;

  @SerializedName("discounts")
  private RealmList<OrderRequestDiscount> discounts = null;

  /**
   * Fees, deposits and donations share the OrderRequestAdditionalCharge element type and differ
   * only by their JSON key.
   */
  @SerializedName("additionalFees")
  private RealmList<OrderRequestAdditionalCharge> additionalFees = null;

  @SerializedName("additionalDeposits")
  private RealmList<OrderRequestAdditionalCharge> additionalDeposits = null;

  @SerializedName("additionalDonations")
  private RealmList<OrderRequestAdditionalCharge> additionalDonations = null;

  /**
   * The expiry value is -1 after construction until setTtl or setMaxAge replaces it.
   */
  @Exclude
  private long _maxAge;
  /**
   * The creation time is in epoch milliseconds. The constructor stamps it, and setTtl uses it as
   * its base.
   */
  @Exclude
  private long _createdOn;

  public OrderRequest() {
    // When the instance is a Realm proxy, its object context is injected here, before the setters
    // below write through its accessors.
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    realmSet$_createdOn(new Date().getTime());
    realmSet$_maxAge(-1l);
    // Each payload field is cleared through its realmSet$ accessor rather than by assigning the
    // field, so the write goes through the same method a subclass would override.
    realmSet$cart(null);
    realmSet$promotions(null);
    realmSet$discounts(null);
    realmSet$additionalFees(null);
    realmSet$additionalDeposits(null);
    realmSet$additionalDonations(null);
  }

  public OrderRequest cart(OrderRequestCart cart) {
    realmSet$cart(cart);
    return this;
  }

  /**
   * Get cart
   *
   * @return cart
   **/
  public OrderRequestCart getCart() {
    return realmGet$cart();
  }

  public void setCart(OrderRequestCart cart) {
    realmSet$cart(cart);
  }

  /**
   * Replaces the whole list. In this class the passed list is stored by reference, so later
   * changes made through the caller's reference are seen here.
   */
  public OrderRequest promotions(RealmList<OrderRequestPromotion> promotions) {
    realmSet$promotions(promotions);
    return this;
  }

  /**
   * The list is created on the first add. Later calls append in order and keep duplicates, so
   * adding the same promotion twice lists it twice.
   */
  public OrderRequest addPromotionsItem(OrderRequestPromotion promotionsItem) {
    if (this.realmGet$promotions() == null) {
      this.realmSet$promotions(new RealmList<OrderRequestPromotion>());
    }
    this.realmGet$promotions().add(promotionsItem);
    return this;
  }

  /**
   * Get promotions
   *
   * @return promotions
   **/
  public RealmList<OrderRequestPromotion> getPromotions() {
    return realmGet$promotions();
  }

  public void setPromotions(RealmList<OrderRequestPromotion> promotions) {
    realmSet$promotions(promotions);
  }

  public OrderRequest discounts(RealmList<OrderRequestDiscount> discounts) {
    realmSet$discounts(discounts);
    return this;
  }

  /**
   * Same lazy creation as addPromotionsItem. A discount added after discounts(null) starts a fresh
   * one-element list.
   */
  public OrderRequest addDiscountsItem(OrderRequestDiscount discountsItem) {
    if (this.realmGet$discounts() == null) {
      this.realmSet$discounts(new RealmList<OrderRequestDiscount>());
    }
    this.realmGet$discounts().add(discountsItem);
    return this;
  }

  /**
   * Get discounts
   *
   * @return discounts
   **/
  public RealmList<OrderRequestDiscount> getDiscounts() {
    return realmGet$discounts();
  }

  public void setDiscounts(RealmList<OrderRequestDiscount> discounts) {
    realmSet$discounts(discounts);
  }

  public OrderRequest additionalFees(RealmList<OrderRequestAdditionalCharge> additionalFees) {
    realmSet$additionalFees(additionalFees);
    return this;
  }

  /**
   * Appends to the fee list, creating it on first use. Deposits and donations below follow the
   * same pattern with their own lists.
   */
  public OrderRequest addAdditionalFeesItem(OrderRequestAdditionalCharge additionalFeesItem) {
    if (this.realmGet$additionalFees() == null) {
      this.realmSet$additionalFees(new RealmList<OrderRequestAdditionalCharge>());
    }
    this.realmGet$additionalFees().add(additionalFeesItem);
    return this;
  }

  /**
   * Additional Fees: additional instance fields as parameters
   *
   * @return additionalFees
   **/
  public RealmList<OrderRequestAdditionalCharge> getAdditionalFees() {
    return realmGet$additionalFees();
  }

  public void setAdditionalFees(RealmList<OrderRequestAdditionalCharge> additionalFees) {
    realmSet$additionalFees(additionalFees);
  }

  public OrderRequest additionalDeposits(RealmList<OrderRequestAdditionalCharge> additionalDeposits) {
    realmSet$additionalDeposits(additionalDeposits);
    return this;
  }

  public OrderRequest addAdditionalDepositsItem(OrderRequestAdditionalCharge additionalDepositsItem) {
    if (this.realmGet$additionalDeposits() == null) {
      this.realmSet$additionalDeposits(new RealmList<OrderRequestAdditionalCharge>());
    }
    this.realmGet$additionalDeposits().add(additionalDepositsItem);
    return this;
  }

  /**
   * Additional Deposits: additional instance fields as parameters
   *
   * @return additionalDeposits
   **/
  public RealmList<OrderRequestAdditionalCharge> getAdditionalDeposits() {
    return realmGet$additionalDeposits();
  }

  public void setAdditionalDeposits(RealmList<OrderRequestAdditionalCharge> additionalDeposits) {
    realmSet$additionalDeposits(additionalDeposits);
  }

  /**
   * Donations can only be built item by item or replaced through setAdditionalDonations, since
   * they have no fluent list method.
   */
  public OrderRequest addAdditionalDonationsItem(OrderRequestAdditionalCharge additionalDonationsItem) {
    if (this.realmGet$additionalDonations() == null) {
      this.realmSet$additionalDonations(new RealmList<OrderRequestAdditionalCharge>());
    }
    this.realmGet$additionalDonations().add(additionalDonationsItem);
    return this;
  }

  /**
   * Additional Donations: additional instance fields as parameters
   *
   * @return additionalDonations
   **/
  public RealmList<OrderRequestAdditionalCharge> getAdditionalDonations() {
    return realmGet$additionalDonations();
  }

  public void setAdditionalDonations(RealmList<OrderRequestAdditionalCharge> additionalDonations) {
    realmSet$additionalDonations(additionalDonations);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    OrderRequest orderRequest = (OrderRequest) o;
    // Compares all six payload fields with Objects.equals, so two null lists match, but a null
    // list and an empty list do not.
    return Objects.equals(this.realmGet$cart(), orderRequest.realmGet$cart()) &&
        Objects.equals(this.realmGet$promotions(), orderRequest.realmGet$promotions()) &&
        Objects.equals(this.realmGet$discounts(), orderRequest.realmGet$discounts()) &&
        Objects.equals(this.realmGet$additionalFees(), orderRequest.realmGet$additionalFees()) &&
        Objects.equals(this.realmGet$additionalDeposits(), orderRequest.realmGet$additionalDeposits()) &&
        Objects.equals(this.realmGet$additionalDonations(), orderRequest.realmGet$additionalDonations());
  }

  @Override
  public int hashCode() {
    // Hashes the same six fields that equals compares, so equal instances get equal hashes. The
    // timestamps are left out of both.
    return Objects.hash(realmGet$cart(), realmGet$promotions(), realmGet$discounts(), realmGet$additionalFees(), realmGet$additionalDeposits(), realmGet$additionalDonations());
  }

  public void setCreatedOn(@NonNull Date createDate) {
    realmSet$_createdOn(createDate.getTime());
  }

  /**
   * Derives the expiry from the stored creation time and the given seconds through RootStorage's
   * getMaxAge. Call setCreatedOn first if the base should not be the construction time.
   */
  public void setTtl(long seconds) {
    realmSet$_maxAge(getMaxAge(realmGet$_createdOn(), seconds));
  }

  /**
   * Stores the given date's epoch milliseconds directly as the expiry value, without reference to
   * the creation time.
   */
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
    sb.append("class OrderRequest {\n");

    // Each field goes through toIndentedString on its own line, so a null field prints as the word
    // null and a multi-line nested value stays indented.
    sb.append("    cart: ").append(toIndentedString(realmGet$cart())).append("\n");
    sb.append("    promotions: ").append(toIndentedString(realmGet$promotions())).append("\n");
    sb.append("    discounts: ").append(toIndentedString(realmGet$discounts())).append("\n");
    sb.append("    additionalFees: ").append(toIndentedString(realmGet$additionalFees())).append("\n");
    sb.append("    additionalDeposits: ").append(toIndentedString(realmGet$additionalDeposits())).append("\n");
    sb.append("    additionalDonations: ").append(toIndentedString(realmGet$additionalDonations())).append("\n");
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
    // Indents continuation lines by four spaces; for example "x\ny" becomes "x\n    y".
    return o.toString().replace("\n", "\n    ");
  }

  /**
   * The rest of the class reads and writes fields only through these accessors, so a Realm proxy
   * that overrides them sees every access.
   */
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
  public OrderRequestCart realmGet$cart() {
    return cart;
  }

  @Override
  public void realmSet$cart(OrderRequestCart value) {
    cart = value;
  }

  /**
   * The raw RealmList type matches the proxy interface. The typed getters above return this same
   * list.
   */
  @Override
  public RealmList realmGet$promotions() {
    return promotions;
  }

  @Override
  public void realmSet$promotions(RealmList value) {
    promotions = value;
  }

  @Override
  public RealmList realmGet$discounts() {
    return discounts;
  }

  @Override
  public void realmSet$discounts(RealmList value) {
    discounts = value;
  }

  @Override
  public RealmList realmGet$additionalFees() {
    return additionalFees;
  }

  @Override
  public void realmSet$additionalFees(RealmList value) {
    additionalFees = value;
  }

  @Override
  public RealmList realmGet$additionalDeposits() {
    return additionalDeposits;
  }

  @Override
  public void realmSet$additionalDeposits(RealmList value) {
    additionalDeposits = value;
  }

  @Override
  public RealmList realmGet$additionalDonations() {
    return additionalDonations;
  }

  @Override
  public void realmSet$additionalDonations(RealmList value) {
    additionalDonations = value;
  }
}
