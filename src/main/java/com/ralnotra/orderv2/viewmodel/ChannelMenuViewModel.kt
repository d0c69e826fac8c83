/*
 * Loads a restaurant's channel menu and exposes the category and carousel lists for the current or
 * user-selected daypart through LiveData. The caller sets the store id with updateRestaurantId and
 * the channel with updateMenuChannel, then sends FetchCategoryList. That path fetches the menu,
 * builds both converters, picks a menu (the user's choice in DayPartHelper, or the one scheduled
 * now) and posts its categories. FetchCarouselList reuses the converter left by that path, so it
 * posts nothing until a category fetch has finished. Restaurant details load separately through
 * getRestaurant into the restaurant LiveData.
 */
package com.ralnotra.orderv2.viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralnotra.androidsdk.channelmenu.ChannelMenuManager
import com.ralnotra.androidsdk.channelmenu.network.model.ChannelMenu
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.mcdcoreapp.helper.interfaces.RestaurantDataSourceInteractor
import com.ralnotra.orderv2.datasource.DaypartManager
import com.ralnotra.orderv2.model.MenuConverterV2
import com.ralnotra.orderv2.model.backend.TimeZone
import com.ralnotra.orderv2.order.model.CarouselHeadline
import com.ralnotra.orderv2.ui.model.Menu
import com.ralnotra.orderv2.ui.model.MenuCategory
import com.ralnotra.orderv2.util.ChannelMenuConverter
import com.ralnotra.orderv2.util.DayPartHelper
import com.ralnotra.orderv2.util.TimeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChannelMenuViewModel(val sharedPrefs: SharedPreferences,
                           private val restaurantDataSourceInteractor: RestaurantDataSourceInteractor) : ViewModel() {
    /**
     * Must be set by updateRestaurantId before any menu load, or reading it throws; it also has to
     * parse as a Long.
     */
    private lateinit var storeId: String
    lateinit var carouselMenuId: String
    /**
     * Starts as an empty string, not null, so the channel blocks in getCategoryList still run
     * before updateMenuChannel is called.
     */
    var menuChannel: String? = ""
        private set
    var isEnabled: Boolean = true
    var selectedCategoryId: String? = null

    var menuConverter: MenuConverterV2? = null
    var channelMenuConverter: ChannelMenuConverter? = null

    /**
     * Replaced by getCategoryList with the "GMA_PICKUP" menus, and by orderMenusByDisplayIndex
     * with its reordered list.
     */
    var menus: List<Menu> = ArrayList()

    /**
     * Cancelled in onCleared; getRestaurant passes it in its launch context, which makes it that
     * coroutine's parent.
     */
    val job = SupervisorJob()
    private val coroutineContext = Dispatchers.Main + job

    /**
     * Fed with postValue because the posts come from Default and IO threads.
     */
    private val viewStateData = MutableLiveData<OrderFragmentViewState>()
    val viewState: LiveData<OrderFragmentViewState> get() = viewStateData
    private val restaurantLiveData = MutableLiveData<Restaurant>()
    val restaurant: LiveData<Restaurant> = restaurantLiveData

    sealed class OrderFragmentViewState {
        data class SetCategoryList(val categoryList: List<MenuCategory>) : OrderFragmentViewState()
        data class SetCarouselList(val carouselList: List<CarouselHeadline>) :
            OrderFragmentViewState()
    }

    sealed class OrderFragmentViewEvent {
        object FetchCategoryList : OrderFragmentViewEvent()
        object FetchCarouselList : OrderFragmentViewEvent()
    }

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }

    fun updateMenuChannel(menuChannel: String) {
        this.menuChannel = menuChannel
    }

    fun updateRestaurantId(restaurantId: String) {
        storeId = restaurantId
    }

    /**
     * Runs in viewModelScope's context, with the blocking request moved to IO; a null response
     * makes menu!! throw. Each call sends its own request.
     */
    private suspend fun loadChannelMenu(): MenuConverterV2? {
        return withContext(viewModelScope.coroutineContext) {
            val httpApi = ChannelMenuManager.createChannelMenuRequest()
            val request = httpApi.getChannelMenu(storeId.toLong())
            val menu = withContext(Dispatchers.IO) { request.blockingGet() } as ChannelMenu?
            MenuConverterV2.getInstance(menu!!.restaurantJson)
        }
    }

    /**
     * Sends the same channel-menu request as loadChannelMenu but wraps the JSON in the older
     * ChannelMenuConverter.
     */
    private suspend fun loadOldChannelConverter(): ChannelMenuConverter? {
        return withContext(viewModelScope.coroutineContext) {
            val httpApi = ChannelMenuManager.createChannelMenuRequest()
            val request = httpApi.getChannelMenu(storeId.toLong())
            val menu = withContext(Dispatchers.IO) { request.blockingGet() } as ChannelMenu?
            ChannelMenuConverter(menu!!.getRestaurantJson())
        }
    }

    // Reorders the menus by display index, starting at the current menu and wrapping around.
    fun orderMenusByDisplayIndex(): List<Menu> {
        // Example: four menus with display indexes 0–3 and a current index of 2 give the order 2,
        // 3, 0, 1. The walk stops when index 2 comes round again. Every index from 0 to size−1
        // must exist, or find!! throws. If the current index is size or more, the list comes back
        // empty.
        val orderedMenus = arrayListOf<Menu>()
        val currentMenu = DaypartManager.getCurrentMenu(menus)!!

        var index = currentMenu.displayIndex
        while (index < menus.size) {
            val tempMenu = menus.find {
                it.displayIndex == index
            }!!

            if (orderedMenus.contains(tempMenu)) {
                break
            }

            orderedMenus.add(tempMenu)
            // After the last index the walk wraps to 0.
            index = if (index == menus.size - 1) {
                0
            } else {
                ++index
            }
        }

        this.menus = orderedMenus
        return orderedMenus
    }

    fun applyCurrentMenuSchedule(currentMenuChannelSchedule: List<Menu>) {
        // Uses a default TimeZone() when no converter is loaded yet.
        DaypartManager.setRestaurantTimeZone(menuConverter?.getRestaurantTimeZone() ?: TimeZone())
        val currentMenu = DaypartManager.getCurrentScheduledMenu(currentMenuChannelSchedule)!!
        // Stores today's schedule entry of the scheduled menu and marks it as not chosen by the
        // user. loadCarousel later reads its menuTypeID.
        DayPartHelper.mCurrentlySelectedMenu = currentMenu.schedule[TimeUtils.dayOfWeek]
        DayPartHelper.isUserSelectedMenu = false

        // Throws if the converter or the channel is null.
        val categories = menuConverter!!.getCategoriesFromMenu(menuChannel!!, currentMenu.id.toLong(), false, false)

        if (categories != null) {
            postCategoryList(categories)
        }
    }

    /**
     * Loads only while the cached converter is null, so a null result is retried on the next call.
     */
    suspend fun getOldMenuConverter(): ChannelMenuConverter? {
        if (channelMenuConverter == null) {
            channelMenuConverter = loadOldChannelConverter()
        }

        return channelMenuConverter
    }

    private suspend fun getCategoryList() {
        channelMenuConverter = getOldMenuConverter()
        menuConverter = loadChannelMenu()
        // Always reads the "GMA_PICKUP" menus, whatever the channel is; throws if the converter or
        // its result is null.
        menus = menuConverter?.getMenusInfo("GMA_PICKUP")!!

        menuConverter?.let { menuConverter ->
            menuChannel?.let { plu ->
                val currentMenuChannelSchedule = menuConverter.getMenusInfo(plu)

                if (currentMenuChannelSchedule != null && currentMenuChannelSchedule.isNotEmpty()) {
                    // A menu the user picked wins over the time schedule.
                    if (DayPartHelper.isUserSelectedMenu) {
                        val categorySet = menuConverter.getCategoriesFromMenu(
                            plu,
                            DayPartHelper.mCurrentlySelectedMenu.menuTypeID!!.toLong(),
                            false, false
                        )
                        postCategoryList(categorySet!!)
                    } else {
                        applyCurrentMenuSchedule(currentMenuChannelSchedule)
                    }
                } else {
                    // postCategoryList drops empty lists, so this leaves the current view state as
                    // it is.
                    postCategoryList(emptyList())
                }
            }
        }
    }

    /**
     * Adding IO replaces the Main dispatcher, so blockingGet runs off the main thread.
     */
    fun getRestaurant(restaurantId: Int) = viewModelScope.launch(coroutineContext + Dispatchers.IO) {
        val restaurant = restaurantDataSourceInteractor.getRestaurantById(restaurantId.toLong()).blockingGet()
        restaurantLiveData.postValue(restaurant)
    }

    fun initEvent(viewEvent: OrderFragmentViewEvent) {
        when (viewEvent) {
            is OrderFragmentViewEvent.FetchCategoryList -> {
                // getCategoryList starts on Default, but its loaders switch to viewModelScope's
                // context and to IO for the requests before returning here. The time zone is set
                // again once the converter exists.
                viewModelScope.launch {
                    withContext(Dispatchers.Default) {
                        getCategoryList()
                        DaypartManager.setRestaurantTimeZone(menuConverter?.getRestaurantTimeZone() ?: TimeZone())
                    }
                }
            }
            is OrderFragmentViewEvent.FetchCarouselList -> {
                // Runs right away on the caller's thread and relies on menuConverter from an
                // earlier category fetch.
                loadCarousel()
            }
        }
    }

    // postCarouselList retrieves given list of carousels and puts it to live data so the view can observe it and
    // update its ui.
    private fun postCarouselList(carousel: List<CarouselHeadline>?) {
        // Null or empty carousels post nothing.
        carousel?.let {
            if (it.isNotEmpty()) {
                viewStateData.postValue(OrderFragmentViewState.SetCarouselList(it))
            }
        }
    }

    // postCategoryList retrieves given list of categories and puts it to live data so the view can observe it and
    // update its ui.
    fun postCategoryList(categories: List<MenuCategory>?) {
        categories?.let {
            if (it.isNotEmpty()) {
                // The first category becomes the selected one each time a list is posted.
                this.selectedCategoryId = it[0].id
                viewStateData.postValue(OrderFragmentViewState.SetCategoryList(it))
            }
        }
    }

    fun loadCarousel() {
        menuConverter?.let { menuAggregator ->
            val menus = menuAggregator.getMenusInfo(menuChannel!!)

            // A null or empty menu list for the channel leaves the carousel unchanged.
            if (menus != null && menus.isNotEmpty()) {
                try {
                    carouselMenuId = DayPartHelper.mCurrentlySelectedMenu.menuTypeID!!

                    val categories = menuAggregator.getCategoriesFromMenu(
                        menuChannel!!,
                        carouselMenuId.toLong(),
                        true,
                        false
                    ) ?: ArrayList()

                    // Throws on an empty category list, as do a null menuTypeID, a non-numeric id
                    // and a failed cast. The catch below handles all of these, and its empty post
                    // is dropped.
                    val category = categories[0]

                    postCarouselList(
                        listOf(CarouselHeadline(category.id, category.name, category.products as ArrayList<Any>))
                    )
                } catch (ex: Exception) {
                    postCarouselList(emptyList())
                }
            }
        }
    }
}
