/*
 * Models a cart as five Realm lists (items, plus fee, discount, deposit and donation choices)
 * mapped from matching JSON keys, with a string primary key and the same creation-time and max-age
 * bookkeeping as the other models. Each list starts null and is either replaced whole by a setter
 * or fluent builder or created on the first add...Item call, which then appends to it. Fee,
 * deposit and donation choices share the element type OrderRequestCartAdditionalChargeChoices,
 * while discounts use their own type. equals and hashCode cover all five lists and the key but
 * ignore the bookkeeping fields. setTtl depends on the creation time stored when it runs.
 */
package com.ralnotra.androidsdk.order_2_0.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.RealmList;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_ralnotra_androidsdk_order_2_0_network_model_OrderRequestCartRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;
import java.util.Objects;

@RealmClass
public class OrderRequestCart implements RootStorage, com_ralnotra_androidsdk_order_2_0_network_model_OrderRequestCartRealmProxyInterface {
  /**
   * Epoch milliseconds of construction unless setCreatedOn replaces it.
   */
  @Exclude
  private long _createdOn;
  /**
   * -1 until setMaxAge or setTtl assigns it.
   */
  @Exclude
  private long _maxAge;

  
  /**
   * Null after construction; getItems returns null, not an empty list, until items are set or
   * added.
   */
  @SerializedName("items")

  private RealmList<OrderRequestCartItem> items;

  
  /**
   * Uses the same element type as depositChoices and donationChoices, so the list a choice belongs
   * to is the only thing that separates a fee from a deposit or donation here.
   */
  @SerializedName("feeChoices")

  private RealmList<OrderRequestCartAdditionalChargeChoices> feeChoices;

  
  @SerializedName("discountChoices")

  private RealmList<OrderRequestCartDiscountChoices> discountChoices;

  
  @SerializedName("depositChoices")

  private RealmList<OrderRequestCartAdditionalChargeChoices> depositChoices;

  
  @SerializedName("donationChoices")

  private RealmList<OrderRequestCartAdditionalChargeChoices> donationChoices;

    @PrimaryKey
  private String orderRequestCartKey;

    public OrderRequestCart() {
    // Context injection for a proxy subclass must precede the realmSet$ calls below.
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    realmSet$_createdOn(new Date().getTime());
    realmSet$_maxAge( -1L );

    // Every list and the key start null; the add...Item methods rely on that null check to create
    // a list lazily.
    realmSet$items( null );

    realmSet$feeChoices( null );

    realmSet$discountChoices( null );

    realmSet$depositChoices( null );

    realmSet$donationChoices( null );

    realmSet$orderRequestCartKey( null );

  }

  /**
   * Replaces the whole list, keeping the reference passed in, and returns this for chaining.
   */
  public OrderRequestCart items(RealmList<OrderRequestCartItem> items) {
    
    realmSet$items( items );
    
    return this;
  }

  /**
   * Creates an empty RealmList when none exists, then appends; for example, two calls on a new
   * cart leave a list of size two. After setItems(null) the next call starts a fresh list.
   */
  public OrderRequestCart addItemsItem(OrderRequestCartItem itemsItem) {
    if (realmGet$items() == null) {
      realmSet$items( new RealmList<OrderRequestCartItem>() );
    }
    realmGet$items().add(itemsItem);
    return this;
  }

  /**
   * @return items
  **/
  public RealmList<OrderRequestCartItem> getItems() {
    return realmGet$items();
  }

  public void setItems(RealmList<OrderRequestCartItem> items) {
    
    realmSet$items( items );
    
  }
  public OrderRequestCart feeChoices(RealmList<OrderRequestCartAdditionalChargeChoices> feeChoices) {
    
    realmSet$feeChoices( feeChoices );
    
    return this;
  }

  /**
   * Same lazy-create-then-append pattern as addItemsItem, applied to feeChoices.
   */
  public OrderRequestCart addFeeChoicesItem(OrderRequestCartAdditionalChargeChoices feeChoicesItem) {
    if (realmGet$feeChoices() == null) {
      realmSet$feeChoices( new RealmList<OrderRequestCartAdditionalChargeChoices>() );
    }
    realmGet$feeChoices().add(feeChoicesItem);
    return this;
  }

  /**
   * @return feeChoices
  **/
  public RealmList<OrderRequestCartAdditionalChargeChoices> getFeeChoices() {
    return realmGet$feeChoices();
  }

  public void setFeeChoices(RealmList<OrderRequestCartAdditionalChargeChoices> feeChoices) {
    
    realmSet$feeChoices( feeChoices );
    
  }
  public OrderRequestCart discountChoices(RealmList<OrderRequestCartDiscountChoices> discountChoices) {
    
    realmSet$discountChoices( discountChoices );
    
    return this;
  }

  /**
   * Lazily creates discountChoices on first use, then appends the given choice.
   */
  public OrderRequestCart addDiscountChoicesItem(OrderRequestCartDiscountChoices discountChoicesItem) {
    if (realmGet$discountChoices() == null) {
      realmSet$discountChoices( new RealmList<OrderRequestCartDiscountChoices>() );
    }
    realmGet$discountChoices().add(discountChoicesItem);
    return this;
  }

  /**
   * @return discountChoices
  **/
  public RealmList<OrderRequestCartDiscountChoices> getDiscountChoices() {
    return realmGet$discountChoices();
  }

  public void setDiscountChoices(RealmList<OrderRequestCartDiscountChoices> discountChoices) {
    
    realmSet$discountChoices( discountChoices );
    
  }
  public OrderRequestCart depositChoices(RealmList<OrderRequestCartAdditionalChargeChoices> depositChoices) {
    
    realmSet$depositChoices( depositChoices );
    
    return this;
  }

  /**
   * Appends to depositChoices, first creating the list if it is null.
   */
  public OrderRequestCart addDepositChoicesItem(OrderRequestCartAdditionalChargeChoices depositChoicesItem) {
    if (realmGet$depositChoices() == null) {
      realmSet$depositChoices( new RealmList<OrderRequestCartAdditionalChargeChoices>() );
    }
    realmGet$depositChoices().add(depositChoicesItem);
    return this;
  }

  /**
   * @return depositChoices
  **/
  public RealmList<OrderRequestCartAdditionalChargeChoices> getDepositChoices() {
    return realmGet$depositChoices();
  }

  public void setDepositChoices(RealmList<OrderRequestCartAdditionalChargeChoices> depositChoices) {
    
    realmSet$depositChoices( depositChoices );
    
  }
  public OrderRequestCart donationChoices(RealmList<OrderRequestCartAdditionalChargeChoices> donationChoices) {
    
    realmSet$donationChoices( donationChoices );
    
    return this;
  }

  /**
   * Appends to donationChoices, creating the list first when it is null.
   */
  public OrderRequestCart addDonationChoicesItem(OrderRequestCartAdditionalChargeChoices donationChoicesItem) {
    if (realmGet$donationChoices() == null) {
      realmSet$donationChoices( new RealmList<OrderRequestCartAdditionalChargeChoices>() );
    }
    realmGet$donationChoices().add(donationChoicesItem);
    return this;
  }

  /**
   * @return donationChoices
  **/
  public RealmList<OrderRequestCartAdditionalChargeChoices> getDonationChoices() {
    return realmGet$donationChoices();
  }

  public void setDonationChoices(RealmList<OrderRequestCartAdditionalChargeChoices> donationChoices) {
    
    realmSet$donationChoices( donationChoices );
    
  }

    public String getOrderRequestCartKey() {
        return realmGet$orderRequestCartKey();
    }

    /**
     * Sets the primary key; as an ordinary field write, it carries no uniqueness check of its own.
     */
    public void setOrderRequestCartKey(String orderRequestCartKey) {
        realmSet$orderRequestCartKey(orderRequestCartKey);
    }

    @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    OrderRequestCart requestCart = (OrderRequestCart) o;
    // Compares the lists with Objects.equals, so two null lists match but a null list never
    // matches an empty one.
    return Objects.equals(this.realmGet$items(), requestCart.realmGet$items()) &&
        Objects.equals(this.realmGet$feeChoices(), requestCart.realmGet$feeChoices()) &&
        Objects.equals(this.realmGet$discountChoices(), requestCart.realmGet$discountChoices()) &&
        Objects.equals(this.realmGet$depositChoices(), requestCart.realmGet$depositChoices()) &&
            Objects.equals(this.realmGet$orderRequestCartKey(), requestCart.realmGet$orderRequestCartKey()) &&
        Objects.equals(this.realmGet$donationChoices(), requestCart.realmGet$donationChoices());
  }

  @Override
  public int hashCode() {
    // Hashes the same six values that equals compares; the order differs from equals, which
    // changes nothing about consistency since both use the full set.
    return Objects.hash(realmGet$items(), realmGet$feeChoices(), realmGet$discountChoices(), realmGet$depositChoices(), realmGet$donationChoices(), realmGet$orderRequestCartKey());
  }

  
  /**
   * Indents a nested value's lines by four spaces so a list of items prints beneath its label;
   * null becomes "null".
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

  /**
   * Lists each field on its own line in declaration order, with the key last.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class OrderRequestCart {\n");
    
    sb.append("    items: ").append(toIndentedString(realmGet$items())).append("\n");
    sb.append("    feeChoices: ").append(toIndentedString(realmGet$feeChoices())).append("\n");
    sb.append("    discountChoices: ").append(toIndentedString(realmGet$discountChoices())).append("\n");
    sb.append("    depositChoices: ").append(toIndentedString(realmGet$depositChoices())).append("\n");
    sb.append("    donationChoices: ").append(toIndentedString(realmGet$donationChoices())).append("\n");
    sb.append("    orderRequestCartKey: ").append(toIndentedString(realmGet$orderRequestCartKey())).append("\n");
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
   * Hands the stored creation time and ttl to the two-argument getMaxAge the class reaches through
   * its interfaces, then saves that value; changing the creation time afterwards leaves it as it
   * was.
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

  /**
   * Returns the raw RealmList type; the typed getters rely on an unchecked conversion from this.
   */
  @Override
  public RealmList realmGet$items() {
    return this.items;
  }

  @Override
  public RealmList realmGet$feeChoices() {
    return this.feeChoices;
  }

  @Override
  public RealmList realmGet$discountChoices() {
    return this.discountChoices;
  }

  @Override
  public RealmList realmGet$depositChoices() {
    return this.depositChoices;
  }

  @Override
  public RealmList realmGet$donationChoices() {
    return this.donationChoices;
  }

  @Override
  public String realmGet$orderRequestCartKey() {
    return this.orderRequestCartKey;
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
  public void realmSet$items(RealmList value) {
    this.items = value;
  }

  @Override
  public void realmSet$feeChoices(RealmList value) {
    this.feeChoices = value;
  }

  @Override
  public void realmSet$discountChoices(RealmList value) {
    this.discountChoices = value;
  }

  @Override
  public void realmSet$depositChoices(RealmList value) {
    this.depositChoices = value;
  }

  @Override
  public void realmSet$donationChoices(RealmList value) {
    this.donationChoices = value;
  }

  @Override
  public void realmSet$orderRequestCartKey(String value) {
    this.orderRequestCartKey = value;
  }
}
