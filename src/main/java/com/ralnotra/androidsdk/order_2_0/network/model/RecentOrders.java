/*
 * Holds a list of Order records read from the JSON key "orders", plus a creation time and an
 * expiry value, both as epoch milliseconds, in a Realm model class that also implements
 * RootStorage. The constructor stamps the creation time with the current clock and sets the expiry
 * to -1. setMaxAge stores an absolute expiry, while setTtl derives one from the stored creation
 * time. Every public accessor goes through a realmGet$/realmSet$ pair, so a Realm proxy subclass
 * can override those pairs to read and write the database instead of these fields.
 */
package com.ralnotra.androidsdk.order_2_0.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.annotation.Exclude;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.realm.RealmList;
import io.realm.annotations.RealmClass;
import io.realm.com_ralnotra_androidsdk_order_2_0_network_model_RecentOrdersRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

@RealmClass
public class RecentOrders implements RootStorage,
    com_ralnotra_androidsdk_order_2_0_network_model_RecentOrdersRealmProxyInterface {
  @SerializedName("orders")
  private RealmList<Order> recentOrders = null;

  @Exclude
  private long _createdOn;
  @Exclude
  private long _maxAge;

  public RecentOrders() {
    // A Realm proxy overrides the realmSet$ methods that the next lines call, so its object
    // context has to be injected before they run.
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    setCreatedOn(new Date());
    realmSet$_maxAge(-1L);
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
   * Get recentOrders
   *
   * @return recentOrders
   */
  public RealmList<Order> getRecentOrders() {
    return realmGet$recentOrders();
  }

  public void setCreatedOn(@NonNull Date createdOn) {
    realmSet$_createdOn(createdOn.getTime());
  }

  public void setMaxAge(@NonNull Date maxAge) {
    realmSet$_maxAge(maxAge.getTime());
  }

  public void setRecentOrders(
      RealmList<Order> recentOrders) {
    realmSet$recentOrders(recentOrders);
  }

  /**
   * Set the time in milliseconds after which data have to be considered stale
   * @param maxAge Max age value in milliseconds
   */
  public void setTtl(long maxAge) {
    // Reads the stored creation time, so call setCreatedOn first if both values change; a later
    // setCreatedOn does not recompute the expiry.
    realmSet$_maxAge(getMaxAge(realmGet$_createdOn(), maxAge));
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
  public RealmList realmGet$recentOrders() {
    return recentOrders;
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
  public void realmSet$recentOrders(RealmList recentOrders) {
    this.recentOrders = recentOrders;
  }
}
