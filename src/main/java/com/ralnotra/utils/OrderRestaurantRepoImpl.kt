/*
 * Keeps the selected restaurant and ordering channel as observable LiveData, backed by a record
 * saved on disk and by a remote lookup. Reads fall back from the in-memory value to the saved
 * record, and fetching by id tries the network last. Writes use postValue, so observers and
 * `.value` see them only after the main thread runs. StoreHelper and the saved record are updated
 * straight away. Nearby search rounds the caller's Location in place, then hands off to the
 * request object from RestaurantManagerDomain.
 */
package com.ralnotra.utils

import android.location.Location

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.order_2_0.network.internal.realm_savers.RestaurantRealmSaver
import com.ralnotra.androidsdk.restaurant.RestaurantManager
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.LocationHelper
import com.ralnotra.mcdcoreapp.listeners.McDListener
import com.ralnotra.mcdcoreapp.listeners.PerfHttpErrorInfo
import com.ralnotra.mcdcoreapp.order.ordersv2.Channel
import com.ralnotra.order.util.StoreHelper

import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Singleton

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

@Singleton
class OrderRestaurantRepoImpl @Inject constructor(
  private val restaurantManagerDomain: RestaurantManagerDomain
) : OrderRestaurantRepo {
  /**
   * Starts as null; filled by setRestaurant, by the disk fallback in getRestaurant, by
   * fetchRestaurantById or by clearRestaurant.
   */
  private val mutableRestaurant: MutableLiveData<Restaurant> = MutableLiveData(null)
  private val restaurantLiveData: LiveData<Restaurant> = mutableRestaurant
  /**
   * Starts as PICKUP, the same value getSelectedChannel returns when this holds null.
   */
  private val mutableChannel: MutableLiveData<Channel> = MutableLiveData(Channel.PICKUP)
  private val channelLiveData: LiveData<Channel> = mutableChannel

  override fun getRestaurantLiveData(): LiveData<Restaurant> {
    return restaurantLiveData
  }

  /**
   * Sets `value` directly rather than posting, so it must be called on the main thread; when
   * StoreHelper has no current restaurant the observed value stays as it is.
   */
  override fun clearRestaurant() {
    if (StoreHelper.currentRestaurant != null)
      mutableRestaurant.value = StoreHelper.currentRestaurant
  }

  override fun getRestaurant(): Restaurant? {
    // Returns the disk result itself, because the posted value is not visible through `.value`
    // until the main thread handles it; if storage is closed, null is both returned and posted.
    return if (getRestaurantLiveData().value == null) {
      loadRestaurantFromDisk().apply {
        mutableRestaurant.postValue(this)
      }
    } else getRestaurantLiveData().value
  }

  /**
   * LiveData and StoreHelper are updated even when the Realm storage is closed; only the disk save
   * is skipped then.
   */
  override fun setRestaurant(restaurant: Restaurant) {
    mutableRestaurant.postValue(restaurant)
    StoreHelper.currentRestaurant = restaurant
    val storageManager = RestaurantManager.getInstance().disk
    if (!storageManager.storage.isClosed)
      RestaurantRealmSaver().saveRestaurant(restaurant)
  }

  /**
   * Returns null instead of reading when the Realm storage is closed.
   */
  private fun loadRestaurantFromDisk(): Restaurant? {
    val storageManager = RestaurantManager.getInstance().disk
    return if (!storageManager.storage.isClosed)
      RestaurantRealmSaver().getSavedRestaurant()
    else null
  }

  override fun getSelectedChannel(): Channel {
    return getChannel().value ?: Channel.PICKUP
  }

  override fun findNearbyRestaurants(location: Location,
    storeType: Array<String>,
    distance: Double,
    marginalDistance: Double,
    pageSize: Int): Single<List<Restaurant>> {
    val remoteDataSource = restaurantManagerDomain.getRequest()
    // Coordinates are trimmed to the configured number of decimal digits before searching
    val digits = AppConfigurationManager.getConfiguration()?.getIntForKey("locationTrimDecimalValue.searchAPIDecimalDigitValue")
      .takeIf { it != 0 } ?: AppCoreConstants.LOCATION_TRIM_DECIMAL_DIGITS
    // Writes back into the caller's Location object, so the caller also sees the rounded
    // coordinates afterwards.
    location.latitude = AppCoreUtils.getValueAfterPrecision(location.latitude, digits)
    location.longitude = AppCoreUtils.getValueAfterPrecision(location.longitude, digits)
    return remoteDataSource.getRestaurants(location, storeType, distance, marginalDistance, pageSize)
  }

  override fun setChannel(channel: Channel) {
    mutableChannel.postValue(channel)
  }

  override fun getChannel(): LiveData<Channel> {
    return channelLiveData
  }

  /**
   * Looks first at the in-memory restaurant, then the saved one, then the network, stopping at the
   * first with a matching id; errors from the network step propagate as exceptions.
   */
  override suspend fun fetchRestaurantById(id: Long): Restaurant? {
    val restaurant: Restaurant? = getCachedRestaurantById(id)
      ?: loadSavedRestaurantById(id)
      ?: fetchRestaurantFromApi(id)
    // The result is posted before the null check, so observers receive it even when an exception
    // follows.
    mutableRestaurant.postValue(restaurant)
    restaurant ?: throw Exception("Could not load Restaurant $id")
    return restaurant
  }

  /**
   * Suspends until the listener's onResponse is called, turning the callback into a return value
   * or a thrown exception.
   */
  private suspend fun fetchRestaurantFromApi(id: Long): Restaurant? {
    return suspendCoroutine { cont ->
      LocationHelper.getRestaurantForId(id.toString(),
          object : McDListener<List<Restaurant>> {
            override fun onResponse(data: List<Restaurant>?, mcDException: McDException?, info: PerfHttpErrorInfo?) {
              if (mcDException == null) {
                // Only the first restaurant in the list is used; a null or empty list fails with
                // "No Response".
                if (!data.isNullOrEmpty())
                  cont.resume(data[0])
                else cont.resumeWithException(Exception("No Response"))
              } else cont.resumeWithException(mcDException)
            }
      })
    }
  }

  private fun getCachedRestaurantById(id: Long): Restaurant? {
    // Matches only when the observed restaurant exists and has the same id; otherwise returns
    // null.
    return if (getRestaurantLiveData().value?.id == id) getRestaurantLiveData().value else null
  }

  private fun loadSavedRestaurantById(id: Long): Restaurant? {
    val restaurant = loadRestaurantFromDisk()
    return if (restaurant?.id == id) restaurant else null
  }
}
