/*
 * Keeps the order wall screen in step with the repository's restaurant and channel. It loads that
 * restaurant's menus and the pickup dayparts, and exposes the categories of the chosen menu. A
 * restaurant change reloads both menus and dayparts, while a channel change reloads menus only.
 * Categories merge two sources: newly loaded menus and the saved daypart, whose menu id picks
 * which loaded menu's groups are shown. Choosing a daypart saves it through dayPartDomain, then
 * rewrites the selection flags of the daypart list and the dayPartText. The remaining methods read
 * delivery, location, loyalty and configuration state for the screen.
 */
package com.ralnotra.orderv2.orderwall

import android.app.Application
import android.content.Context
import android.location.Location
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.androidsdk.restaurant.network.model.RestaurantLocation
import com.ralnotra.delivery.util.DeliveryHelper
import com.ralnotra.domain.AppConfigurationDomain
import com.ralnotra.domain.channelmenu.ChannelMenuDomain
import com.ralnotra.domain.helpers.LoyaltyDomain
import com.ralnotra.domain.helpers.ProfileDomain
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.model.DeliveryDetailFulfillmentDataModel
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.LocationHelper
import com.ralnotra.mcdcoreapp.common.util.LocationUtil
import com.ralnotra.mcdcoreapp.geofence.GeofenceUtil
import com.ralnotra.mcdcoreapp.order.ordersv2.Channel
import com.ralnotra.multiplatform.data.MenuQuery
import com.ralnotra.multiplatform.models.RichCategory
import com.ralnotra.multiplatform.models.RichMenu
import com.ralnotra.orderv2.R
import com.ralnotra.orderv2.orderwall.models.OrderwallDaypartItem
import com.ralnotra.orderv2.util.StoreHelper
import com.ralnotra.utils.DayPart
import com.ralnotra.utils.DayPartDomain
import com.ralnotra.utils.OrderRestaurantRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

@HiltViewModel
class OrderWallViewModel @Inject constructor(
    private val channelMenuDomain: ChannelMenuDomain,
    private val orderRestaurantRepo: OrderRestaurantRepo,
    private val dayPartDomain: DayPartDomain,
    private val loyaltyDomain: LoyaltyDomain,
    private val profileDomain: ProfileDomain,
    private val appConfigurationDomain: AppConfigurationDomain,
    application: Application,
) : AndroidViewModel(application) {

    private var language = "en-US"

    /**
     * Created on first access, which in this class happens only through categories. As a
     * MediatorLiveData it reacts to its sources only while observed, so menus load only while
     * something observes categories.
     */
    private val allMenus: MediatorLiveData<List<RichMenu>> by lazy {
        MediatorLiveData<List<RichMenu>>().apply {
            // A channel change reloads menus for the restaurant that is current at that moment.
            addSource(selectedChannel) {
                viewModelScope.launch {
                    updateMenu(restaurantId.value, it.channelString, language)
                }
            }
            // A restaurant change reloads menus for the current channel, and also the daypart list
            // when the id is not null.
            addSource(restaurantId) {
                viewModelScope.launch {
                    updateMenu(it, selectedChannel.value?.channelString, language)
                }
                if(it != null){
                    loadDayparts(it)
                }
            }
        }
    }

    private val selectedMenuId: MutableLiveData<Long> by lazy {
        MutableLiveData<Long>()
    }

    val selectedMenuIdData: LiveData<Long> = selectedMenuId

    private val selectedMenu: MutableLiveData<RichMenu> by lazy {
        MutableLiveData<RichMenu>()
    }

    val selectedMenuData: LiveData<RichMenu> = selectedMenu

    /**
     * The repository's channel LiveData; allMenus follows it and resetDeliveryPrompt reads its
     * current value.
     */
    val selectedChannel : LiveData<Channel> by lazy {
        orderRestaurantRepo.getChannel()
    }

    /**
     * restaurantId, restaurantLocation and restaurantAddress all mirror the repository's
     * restaurant and become null when there is none.
     */
    val restaurantId: LiveData<Long?> = Transformations.map(
        orderRestaurantRepo.getRestaurantLiveData()
    ) { restaurant ->
        restaurant?.id
    }

    val restaurantLocation: LiveData<RestaurantLocation?> = Transformations.map(
        orderRestaurantRepo.getRestaurantLiveData()
    ) { restaurant ->
        restaurant?.location
    }

    val restaurantAddress: LiveData<String?> = Transformations.map(
        orderRestaurantRepo.getRestaurantLiveData()
    ) { restaurant ->
        restaurant?.address?.addressLine1
    }

    val categories: MediatorLiveData<List<RichCategory>> by lazy {
        MediatorLiveData<List<RichCategory>>().apply {
            // On new menus, the menu whose id equals selectedMenuIdData is used, or else the first
            // menu; an empty list leaves categories as they were.
            addSource(allMenus) { menus ->
                val menu = menus.firstOrNull { it.id == selectedMenuIdData.value } ?: menus.firstOrNull()
                menu?.let {
                    categories.value = menu.groups
                }
            }
            // Shows the groups of the loaded menu whose id equals the daypart's menu id; if menus
            // are not loaded yet or none matches, categories stay unchanged.
            addSource(selectedDayPart) { dayPart ->
                val menu = allMenus.value?.firstOrNull{ it.id == dayPart?.menuId }
                menu?.let{
                    categories.value = menu.groups
                }
            }
        }
    }


    /**
     * Starts false; resetDeliveryPrompt sets it back to false.
     */
    val showDeliveryPrompt: MutableLiveData<Boolean> = MutableLiveData(false)

    val daypartItems: MutableLiveData<List<OrderwallDaypartItem>> = MutableLiveData()

    /**
     * Saved daypart from dayPartDomain; null means none is saved, and loadDayparts then treats the
     * current daypart as selected.
     */
    val selectedDayPart: LiveData<DayPart?> = dayPartDomain.getDayPartLiveData()

    /**
     * Shown until setSelectedDayPart posts a formatted daypart text.
     */
    val dayPartText: MutableLiveData<String> =
        MutableLiveData(application.getString(R.string.ecp_error_1302))

    private fun buildDaypartItem(
        dayPart: DayPart,
        isCurrentDayPart: Boolean,
        isSelectedDayPart: Boolean,
        imageIdResource: String
    ): OrderwallDaypartItem {
        dayPart.run {
            // Raw start and end go through StoreHelper.getMenuTime and then
            // AppCoreUtils.formatDisplayTime. They are joined with a hyphen for dayPartTime and
            // also kept separately for formatDaypartText.
            val startTime =
                AppCoreUtils.formatDisplayTime(StoreHelper.getMenuTime(startTime))
            val endTime =
                AppCoreUtils.formatDisplayTime(StoreHelper.getMenuTime(endTime))
            return OrderwallDaypartItem(
                menuId,
                imageIdResource,
                localization.name,
                isCurrentDayPart,
                isSelectedDayPart,
                dayPartTime = "$startTime-$endTime",
                startTime = startTime,
                endTime = endTime
            )
        }
    }

    suspend fun getCurrentLocation(context: Context): Location? {
        // Turns the LocationUtil callback into a suspending call: the coroutine waits until
        // onLocationChanged fires and returns that location, which may be null.
        return suspendCoroutine { continuation ->
            LocationUtil.getLastKnownLocationLatLng(context, object : LocationUtil.LocationListener {
                override fun onLocationChanged(location: Location?) {
                    continuation.resume(location)
                }
            })
        }
    }

    private fun loadDayparts(restaurantId: Long) {
        viewModelScope.launch {
            // Dayparts are always read for the pickup channel in en-US, whatever channel is
            // selected.
            val defaultDayPart = dayPartDomain.getCurrentDayPart(Channel.PICKUP.channelString, "en-US", restaurantId)
            val dayparts = dayPartDomain.getAllDayPartsForChannel(Channel.PICKUP.channelString, "en-US", restaurantId).orEmpty()
            val newDayParts = dayparts.map {
                val defaultDayPartItem = (defaultDayPart?.menuId == it.menuId)
                val isDefault = defaultDayPart?.menuId == it.menuId
                // With no saved daypart, the current one counts as selected; otherwise the
                // selected one is the item whose menu id equals the saved daypart's.
                val selectedDayPartItem =
                    if (selectedDayPart.value == null) defaultDayPartItem
                    else (selectedDayPart.value?.menuId == it.menuId)
                val item =
                    buildDaypartItem(
                        it,
                        isDefault,
                        selectedDayPartItem,
                        dayPartDomain.formatDayPart(it).orEmpty()
                    )
                // Each load passes the selected daypart (the current one if none is saved) to
                // setSelectedDayPart, which saves it and rewrites dayPartText.
                if (selectedDayPartItem) {
                    setSelectedDayPart(item)
                }
                item
            }
            // The list is published only after every item has been built.
            daypartItems.value = newDayParts
        }
    }

    /**
     * Reloads the daypart list of the current restaurant; nothing happens before one is set.
     */
    fun fetchDayPartItems() {
        restaurantId.value?.let { loadDayparts(it) }
    }

    fun getPersistedDeliveryData(): DeliveryDetailFulfillmentDataModel? {
        return DeliveryHelper.getPersistedDeliveryDetailFulfillmentData()
    }

    fun getDeliveryFeeText(): String {
        // With no persisted data, both values reach getFeeText as the text "null", because
        // toString is called on a null reference.
        val deliveryData = getPersistedDeliveryData()
        return buildString {
            append(
                DataSourceHelper.getOneApDeliveryModuleInteractor()
                    .getFeeText(deliveryData?.deliveryEta.toString(), deliveryData?.estimatedCost.toString())
            )
        }
    }

    fun isLocationServicesEnabled(): Boolean {
        return LocationUtil.isLocationEnabled()
    }

    fun isShareLocationPromptShown(): Boolean {
        return AppCoreUtils.isShareMyLocationHalfScreenShown()
    }

    fun getLoyaltyValue() : Int{
        return loyaltyDomain.loyaltyUserPoints
    }

    private suspend fun getNearestRestaurants(context: Context): List<Restaurant> {
        val radius = LocationHelper.defaultRadiusKilometers
        val threshold = LocationHelper.thresholdDistance
        val pageSize = GeofenceUtil.getGeofenceRadius()
        // Without a location, the search is skipped and the result is empty.
        val location = getCurrentLocation(context) ?: return emptyList()
        return try {
            orderRestaurantRepo.findNearbyRestaurants(
                location,
                arrayOf(),
                radius,
                threshold,
                pageSize
            ).await()
        } catch (ex: CancellationException) {
            // Cancellation while awaiting the Rx result gives an empty list; any other error
            // reaches the caller.
            emptyList<Restaurant>()
        }
    }

    fun formatDaypartText(dayPart: OrderwallDaypartItem): String {
        val menuName = dayPart.name
        // The current daypart passes name and end time to its resource string. Any other daypart
        // passes name, start time and end time, in that order.
        return if (dayPart.defaultDaypart) {
            val message = getApplication<Application>().getString(R.string.now_serving_until_text)
            String.format(message, menuName, dayPart.endTime)
        } else {
            val message = getApplication<Application>().getString(R.string.serving_text)
            String.format(message, menuName, dayPart.startTime, dayPart.endTime)
        }
    }

    suspend fun updateRestaurantToCurrentLocation() {
        // Takes the first restaurant found; with no location or no results, the stored restaurant
        // is left as it is.
        getNearestRestaurants(getApplication()).getOrNull(0)?.apply {
            orderRestaurantRepo.setRestaurant(this)
        }
    }

    fun saveChannel(channel: Channel) {
        orderRestaurantRepo.setChannel(channel)
    }

    fun setSelectedDayPart(dayPart: OrderwallDaypartItem) {
        viewModelScope.launch {
            // Without a restaurant nothing is saved, and neither the list nor dayPartText changes.
            val restaurant = restaurantId.value ?: return@launch
            val dayParts = dayPartDomain.getAllDayPartsForChannel(Channel.PICKUP.channelString, "en-US", restaurant).orEmpty()
            // The item carries only the menu id, so the matching DayPart is looked up again and
            // saved. If none matches, nothing is saved, but the list and the text still update.
            dayParts.firstOrNull { it.menuId == dayPart.id }?.let {
                dayPartDomain.saveDayPart(it)
            }
            daypartItems.value?.apply {
                // Items equal to the given one become selected and all others are cleared,
                // changing the existing objects in place.
                this.forEach { it.selectedDaypart = it == dayPart }
            }
            // Posting the same list again notifies observers of the in-place flag changes.
            daypartItems.postValue(daypartItems.value)

            viewModelScope.launch {
                dayPartText.postValue(formatDaypartText(dayPart))
            }
        }
    }

    fun isFeatureEnabled(): Boolean {
        return appConfigurationDomain.isAllergenDisclaimerEnabled()
    }

    fun shouldShowLocationPrompt(): Boolean {
        // True only when location services are off and the share-location half screen has been
        // shown.
        return !isLocationServicesEnabled() && isShareLocationPromptShown();
    }

    fun isDeliveryEligible(): Boolean {
        // All three must hold: loyalty is enabled, isLoyaltyNotOpted is false and the profile is
        // complete.
        return loyaltyDomain.isLoyaltyEnabled && !loyaltyDomain.isLoyaltyNotOpted && profileDomain.isProfileComplete()
    }

    fun isAppFeatureAvailable(): Boolean {
        return appConfigurationDomain.isNutritionDisclaimerEnabled()
    }

    fun resetDeliveryPrompt(){
        val channelPickup = (selectedChannel.value?.channelString == Channel.PICKUP.channelString)
        val deliveryDataSet = (getPersistedDeliveryData() != null)
        val showPromptIsSet = (showDeliveryPrompt.value == true)

        // Acts only when pickup is the channel, delivery details are persisted and the prompt is
        // showing. It then hides the prompt and switches the channel to delivery; otherwise
        // nothing changes.
        if (channelPickup && deliveryDataSet && showPromptIsSet) {
            showDeliveryPrompt.postValue(false)
            saveChannel(Channel.DELIVERY)
        }
    }

    private suspend fun updateMenu(
        restaurantId: Long?,
        channel: String?,
        language: String?
    ) {
        // Any null argument skips the fetch and keeps the current menus.
        if (restaurantId != null && channel != null && language != null) {
            val newMenus = fetchMenu(restaurantId, channel, language)
            // Results are dropped if the restaurant or channel changed during the fetch. For
            // example, a fetch for restaurant 1 that finishes after a switch to restaurant 2 is
            // ignored, so an old response cannot replace newer menus.
            if (restaurantId == this.restaurantId.value && channel == selectedChannel.value?.channelString) {
                allMenus.value = newMenus
            }
        }
    }

    private suspend fun fetchMenu(
        restaurantId: Long,
        channel: String,
        language: String
    ): List<RichMenu> {
        val query =
            MenuQuery.MenuCategoryQuery(
                channel,
                language,
                restaurantId
            )
        val categoryResponse = channelMenuDomain.queryLoadCategories(query)
        // A response without data gives an empty list, which the categories source then ignores.
        return categoryResponse.data ?: emptyList()
    }
}
