/*
 * Declares the store for the ordering flow's chosen channel and restaurant, with setters, getters
 * and LiveData views of each for observers. It also offers a suspend lookup of a restaurant by id,
 * and a Single search for nearby restaurants filtered by store types, distance, marginal distance
 * and page size. The selectedChannel extension exposes getSelectedChannel as a property.
 */
package com.ralnotra.utils

import android.location.Location
import androidx.lifecycle.LiveData
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.mcdcoreapp.order.ordersv2.Channel
import io.reactivex.Single
import javax.inject.Singleton

@Singleton
interface OrderRestaurantRepo {
    fun getChannel(): LiveData<Channel>
    fun getSelectedChannel(): Channel
    suspend fun fetchRestaurantById(id: Long): Restaurant?
    fun getRestaurant(): Restaurant?
    fun setRestaurant(restaurant: Restaurant)
    fun findNearbyRestaurants(location: Location, storeType: Array<String>, distance: Double, marginalDistance: Double, pageSize: Int): Single<List<Restaurant>>
    fun setChannel(channel: Channel)
    fun clearRestaurant()
    fun getRestaurantLiveData(): LiveData<Restaurant>
}

/** The current channel, read as a property. */
val OrderRestaurantRepo.selectedChannel: Channel
    get() = getSelectedChannel()
