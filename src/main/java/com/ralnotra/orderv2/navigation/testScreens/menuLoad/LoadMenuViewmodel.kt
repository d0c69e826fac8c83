package com.ralnotra.orderv2.navigation.testScreens.menuLoad

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralnotra.domain.channelmenu.ChannelMenuDomain
import com.ralnotra.utils.OrderRestaurantRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.launch

/***
 * ##Test ViewModel demonstrating example usage of the [ChannelMenuDomain]
 *
 * Loads the menu for a restaurant ID and publishes the result and the loading state.
 */
@HiltViewModel
class LoadMenuViewmodel @Inject constructor (
    private val domain: ChannelMenuDomain,
    private val orderRestaurantRepo: OrderRestaurantRepo,
    @ApplicationContext private val context: Context,
    ) : ViewModel() {

    // Holds data about the last load (e.g success or failed), and the last time the menu was refreshed.
    private val _menuQueryResult = MutableLiveData<MenuQueryResult?>(null)
    val menuQueryResult = _menuQueryResult

    private val _loading = MutableLiveData(false)
    val loading = _loading

    // Use for loading the menu at start up (may or may not be already cached)
    init {
        // Nothing loads at startup until a load has succeeded once and saved its store ID.
        readSavedRestaurantId()?.let {
            loadMenuForRestaurant(it)
        }
    }
    /**
     * Query the [ChannelMenuDomain] to load the menu for a given storeID and publish the result.
     * On success the store ID is saved as the last restaurant.
     */
    fun loadMenu(storeId: Long) {
        viewModelScope.launch {
            _loading.postValue(true)
            val queryResult = domain.queryChannelMenu(storeId)
            // Runs only after the menu query returns; its data is read as epoch milliseconds, and
            // without data the refresh time stays null.
            val restaurantKeyResult = domain.queryRestaurantKey(storeId)
            val restaurantKey = restaurantKeyResult.data?.formatTimestamp()
            val menuQueryUiData = MenuQueryResult(
                queryResult.isSuccess,
                message = queryResult.buildResultMessage(storeId),
                lastRefreshedTimeMilli = restaurantKey,
                storeId = storeId
            )
            // Only a successful load saves the ID, so a failing store is not reloaded at the next
            // startup.
            if (queryResult.isSuccess) {
                setRestaurantId(storeId)
            }
            // The result is posted before loading is cleared, so observers see the new result once
            // loading ends.
            menuQueryResult.postValue(menuQueryUiData)
            _loading.postValue(false)
        }
    }


    private fun Result<*>.buildResultMessage(restaurantId: Long): String {

        // A failure without a message shows "null" after "Error:".
        return  if(isFailure){
            "Failed to load for store [$restaurantId]. Error: ${exceptionOrNull()?.localizedMessage}"
        } else {

            // A non-null value means the menu came from the API, a null one that it came from the cache.
            val menuRefreshStatus = if(getOrNull() != null){
                "refreshed from the restaurant/menus api"
            } else {
                "retrieved from the cache"
            }

             "Successfully loaded the menu for restaurant [$restaurantId]. \n" +
                    "The menu was $menuRefreshStatus"

        }
    }


    private fun Long.formatTimestamp(): String {
        val date = Date(this)
        return date.toString()
    }


    /**
     * Reads the stored restaurant ID and returns it, if present. Else returns null.
     */
    private fun readSavedRestaurantId(): Long? {
        // Long.MIN_VALUE marks "no saved ID", so a stored value equal to it would also be read as
        // absent.
        val savedValueNotPresent = Long.MIN_VALUE
        val savedSharedPrefValue = context.getSharedPreferences(SHARED_PREF_STORE_KEY, Context.MODE_PRIVATE)
            .getLong(SAVED_RESTAURANT_ID_KEY, savedValueNotPresent)
        return if(savedSharedPrefValue != savedValueNotPresent){
            savedSharedPrefValue
        } else {
            null
        }
    }



    /**
     * Forwards the request to load the menu to the base [loadMenu] method. Provided here for readability.
     */
    fun loadMenuForRestaurant(restaurantId: Long) {
        loadMenu(restaurantId)
    }

    /**
     * Fetches the restaurant for the given ID and stores the ID to preferences to use at start
     */
    fun setRestaurantId(restaurantId: Long) {
        // The fetch runs in its own coroutine; the preference write below does not wait for it.
        viewModelScope.launch {
            orderRestaurantRepo.fetchRestaurantById(restaurantId)
        }
        context.getSharedPreferences(SHARED_PREF_STORE_KEY, Context.MODE_PRIVATE)
            .edit()
            .putLong(SAVED_RESTAURANT_ID_KEY, restaurantId)
            .apply()

    }

}

/**
 * Read and write both use these keys; changing either drops the saved ID.
 */
const val SAVED_RESTAURANT_ID_KEY = "savedRestaurantIdKey"

const val SHARED_PREF_STORE_KEY = "TestMenuPreferences"
