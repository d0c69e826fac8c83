/*
 * Keeps shared ordering state in one singleton: the current restaurant, the selected day part,
 * cached menu types and assorted flags, some held in fields and some in the local cache manager.
 * Restaurant fetches run on the io scheduler and land on the main thread in
 * handleRestaurantResponse. That method refreshes the selected day part and outage products only
 * when the fetched restaurant is the current one. Open/closed checks parse UTC HH:mm:ss strings
 * into offsets from midnight and shift the device clock by the store's time difference.
 * checkStoreDates then tests today's interval and, failing that, the previous day's overnight one.
 * Day parts are filtered by weekday, sorted by start time and optionally rotated to start at the
 * current one.
 */
package com.ralnotra.order.util

import android.Manifest
import android.content.Context
import android.text.TextUtils
import androidx.collection.ArrayMap
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.ordering.network.model.catalog.MenuType
import com.ralnotra.androidsdk.ordering.network.model.catalog.MenuTypeName
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.androidsdk.restaurant.network.model.RestaurantService
import com.ralnotra.androidsdk.restaurant.network.model.StoreMenuTypeCalendar
import com.ralnotra.androidsdk.restaurant.network.model.WeekOpeningHour
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.DateUtil
import com.ralnotra.mcdcoreapp.common.util.LocationHelper
import com.ralnotra.mcdcoreapp.common.util.MapUtils
import com.ralnotra.mcdcoreapp.common.util.PermissionUtil
import com.ralnotra.mcdcoreapp.config.ServerConfig
import com.ralnotra.mcdcoreapp.listeners.McDListener
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.order.R
import com.ralnotra.order.datasource.RestaurantDataSourceImpl
import com.ralnotra.order.datasource.RestaurantMenuDataSourceImpl
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.LinkedHashMap
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * All fields below are process-wide state with no synchronisation in the shown code; the fetch
 * callbacks reach them on the main thread because of observeOn.
 */
object StoreHelper : StoreHelperExtended() {

    private val TAG = javaClass.canonicalName
    /**
     * Backing field for both the currentRestaurant property and the explicit
     * get/setCurrentRestaurant functions, so all three read and write the same value.
     */
    private var mRestaurant: Restaurant? = null
    /**
     * Read before the cached SELECTED_PICK_UP_DAY_PART object; stays null until a non-null day
     * part is assigned.
     */
    private var mSelectedRestaurantDayPart: StoreMenuTypeCalendar? = null
    private var mFulfillmentPickupRestaurantId: Long = 0
    private var sNearestStoreId: Long = 0
    private var sFetchFavourite: Boolean = false
    private var sIsStoreChanged: Boolean = false
    /**
     * Shared by fetchDayPartForRestaurant and getRestaurantDetails; each observer removes itself
     * with delete once answered, so the set holds only pending requests.
     */
    private var mCompositeDisposable: CompositeDisposable = CompositeDisposable()
    private var mIsFirstTimeCheckIn = true

    /**
     * Starts as an empty list, which getMenuTypesAsync treats the same as "not loaded" and
     * fetches.
     */
    private var mMenuTypes: List<MenuType>? = ArrayList()

    /**
     * Read and set as a property or, as most callers do, through getCurrentRestaurant /
     * setCurrentRestaurant.
     */
    var currentRestaurant: Restaurant?
        @JvmName("currentRestaurantValue") get() = mRestaurant
        @JvmName("currentRestaurantValue") set(restaurant) {
            mRestaurant = restaurant
        }

    @JvmStatic
    fun getCurrentRestaurant(): Restaurant? = mRestaurant

    @JvmStatic
    fun setCurrentRestaurant(restaurant: Restaurant?) {
        mRestaurant = restaurant
    }

    var selectedRestaurantDayPart: StoreMenuTypeCalendar?
        get() = mSelectedRestaurantDayPart
        set(selectedDayPart) {
            // A null assignment is ignored, so once set the day part cannot be cleared through
            // this property, and each real assignment also pushes the day-part name to analytics.
            if (null != selectedDayPart) {
                mSelectedRestaurantDayPart = selectedDayPart
                setDayPartInfoForAnalytics(selectedDayPart)
            }
        }

    /**
     * Persisted in the local cache, unlike nearestStoreId which lives only in memory; 0 is
     * returned when nothing was stored.
     */
    var lastGeoDistanceStore: Long
        get() = DataSourceHelper.getLocalCacheManagerDataSource().let {
            it.getLong("LAST_GEO_DISTANCE_STORE", 0)
        }
        set(restaurantId) {
            DataSourceHelper.getLocalCacheManagerDataSource().putLong("LAST_GEO_DISTANCE_STORE", restaurantId)
        }

    var nearestStoreId: Long
        get() = sNearestStoreId
        set(id) {
            sNearestStoreId = id
        }

    fun fetchFavourite(): Boolean {
        return sFetchFavourite
    }

    fun setFetchFavourite(fetchFavorite: Boolean) {
        sFetchFavourite = fetchFavorite
    }

    fun isStoreChanged(): Boolean {
        return sIsStoreChanged
    }

    fun setIsStoreChanged(storeChanged: Boolean) {
        // Records a change only when the bag holds items, so switching stores with an empty bag
        // always leaves the flag false.
        sIsStoreChanged = storeChanged && OrderHelper.getTotalBagCount() > 0
    }

    val storeId: Long
        /**
         * Read from the ORDER_FULFILLMENT_STORE_ID cache entry with default 0; it is independent
         * of currentRestaurant and can differ from its id.
         */
        @JvmName("storeIdValue") get() = DataSourceHelper.getLocalCacheManagerDataSource().getLong("ORDER_FULFILLMENT_STORE_ID", 0)

    @JvmStatic
    fun getStoreId(): Long = storeId

    /**
     * No-op for a null restaurant; otherwise reports the store id and the store-local weekday from
     * getDayOfWeek as a missingMenuTypes event.
     */
    fun captureMissingDayParts(restaurant: Restaurant?) {
        restaurant?.run {
            val weekday = getDayOfWeek(this)
            val extras = ArrayMap<String, Any>()
            extras["storeId"] = id
            extras["weekday"] = weekday
            PerfAnalyticsInteractor.getInstance().trackEvent("missingMenuTypes", extras, false)
        }
    }

    /**
     * Checks whether the given time is past the previous day's closing time.
     *
     * @param calendar  time to check
     * @param closeTime closing time in seconds from midnight
     * @return true if the time is past the previous day's closing time, false otherwise
     */
    private fun checkPreviousDay(calendar: Calendar, closeTime: Long): Boolean {
        // Yesterday's midnight plus closeTime plus one day equals today's midnight plus closeTime,
        // so the result is whether the time is past today's closing time. Example: closeTime 7200
        // (02:00) and a time of 01:00 gives false.
        val previousDayCalendar = Calendar.getInstance()
        previousDayCalendar.time = calendar.time
        previousDayCalendar.add(Calendar.DATE, -1)

        // getBaseDate mutates its argument, hence the clone; only hour, minute and second are
        // zeroed.
        val yesterdayBaseDatePreviousDay = getBaseDate(previousDayCalendar.clone() as Calendar)
        yesterdayBaseDatePreviousDay.add(Calendar.SECOND, closeTime.toInt())
        yesterdayBaseDatePreviousDay.add(Calendar.DATE, 1)
        return calendar.after(yesterdayBaseDatePreviousDay)
    }

    /**
     * Checks whether the given time lies outside the interval between the opening and the closing
     * time of its day.
     *
     * @param startTimeMilliSec opening time in milliseconds from midnight
     * @param closeTime         closing time in milliseconds from midnight
     * @param calendar          time to check
     * @return true if outside the opening hours, false otherwise
     */
    fun checkStoreDates(startTimeMilliSec: Long, closeTime: Long, calendar: Calendar): Boolean {
        return checkStoreDates(startTimeMilliSec, closeTime, calendar, false)
    }

    /**
     * Checks whether the given time lies outside the interval between the opening and the closing
     * time of its day.
     *
     * @param startTimeMilliSec     opening time in milliseconds from midnight
     * @param closeTime             closing time in milliseconds from midnight
     * @param calendar              time to check
     * @param previousDayCheckCheck whether the interval is moved to the previous day
     * @return true if outside the opening hours, false otherwise
     */
    private fun checkStoreDates(startTimeMilliSec: Long, closeTime: Long, calendar: Calendar,
                                previousDayCheckCheck: Boolean): Boolean {
        var storeIsOpen = false
        // Cloned because getBaseDate resets the calendar it receives and the caller's time is
        // still needed for the comparisons below.
        val d = calendar.clone() as Calendar
        val startDate: Calendar = getBaseDate(d)
        val endDate = startDate.clone() as Calendar
        // Offsets come in milliseconds and are added as whole seconds. A UTC-parsed "06:00:00" is
        // 21,600,000 ms, which is 21,600 s, so startDate becomes 06:00 of the checked day.
        startDate.add(Calendar.SECOND, (startTimeMilliSec / 1000L).toInt())
        val closeTimeInSeconds = closeTime / 1000L
        endDate.add(Calendar.SECOND, closeTimeInSeconds.toInt())

        var startEndTimeInterval: Long
        // The previous-day mode moves the whole window back one day so that an overnight span from
        // yesterday can be tested against today's time.
        if (previousDayCheckCheck) {
            startDate.add(Calendar.DATE, -1)
            endDate.add(Calendar.DATE, -1)
        }
        startEndTimeInterval = (endDate.timeInMillis - startDate.timeInMillis) / 1000

        // A close time at or before the open time means the span crosses midnight, so the end
        // moves to the next day. Example: 22:00 to 02:00 gives -72,000 s, then 14,400 s after the
        // shift.
        if (startEndTimeInterval <= 0) {
            endDate.add(Calendar.DATE, 1)
            startEndTimeInterval = (endDate.timeInMillis - startDate.timeInMillis) / 1000
        }

        // An interval of 23:59 hours or more counts as open the whole day
        if (startEndTimeInterval < 86340L || previousDayCheckCheck || calendar.before(
                        startDate)) {
            // A time before the start is outside; a time after the end is outside; anything in
            // between is inside. The method's result is true only for outside, despite the
            // variable's name.
            storeIsOpen = if (calendar.before(startDate)) {
                if (startEndTimeInterval > 0) {
                    true
                } else {
                    // Fallback used when the interval is still not positive after the midnight
                    // adjustment; it compares against today's closing time.
                    checkPreviousDay(calendar, closeTimeInSeconds)
                }
            } else if (calendar.after(endDate)) {
                true
            } else {
                false
            }
        }
        return storeIsOpen
    }

    fun clearStoreSelected() {
        DataSourceHelper.getLocalCacheManagerDataSource().putBoolean("isManualSelectedStoreAvailable", false)
    }

    fun fetchDayPartForRestaurant(restaurantId: Int, asyncListener: McDListener<Restaurant>) {
        // Uses the in-memory restaurant without a network call when it already carries
        // orderInformation and matches the requested id; the listener is then answered
        // synchronously on the calling thread.
        if (currentRestaurant != null && currentRestaurant!!.orderInformation != null && currentRestaurant!!.id == restaurantId.toLong()) {
            handleRestaurantResponse(restaurantId, currentRestaurant, null, asyncListener)
        } else {
            val restaurantDayPartObserver = object : DisposableSingleObserver<Restaurant>() {
                override fun onSuccess(restaurant: Restaurant) {
                    // delete removes the finished observer from the composite without disposing
                    // it, keeping the composite limited to pending requests.
                    mCompositeDisposable.delete(this)
                    handleRestaurantResponse(restaurantId, restaurant, null, asyncListener)
                }

                override fun onError(e: Throwable) {
                    mCompositeDisposable.delete(this)
                    // Errors that are not McDException reach the listener as a null exception
                    // alongside a null restaurant.
                    handleRestaurantResponse(restaurantId, null, e as? McDException, asyncListener)
                }
            }
            // The observer is held in the shared CompositeDisposable until it is answered. The
            // fetch runs on the io scheduler and results are delivered on the main thread.
            mCompositeDisposable.add(restaurantDayPartObserver)
            RestaurantDataSourceImpl().getRestaurant(restaurantId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(restaurantDayPartObserver)
        }
    }

    /**
     * Modifies and returns the same calendar instance, so callers must pass a clone if they still
     * need the original time; milliseconds are left as they were.
     */
    fun getBaseDate(calendar: Calendar): Calendar {
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        return calendar
    }

    @Throws(ParseException::class)
    fun getCloseTempTime(simpleDateFormat: SimpleDateFormat, endTimeTemp: String,
                         openTimeTemp: Date): Date {
        // Closing time is next day
        var closeTemp = simpleDateFormat.parse(endTimeTemp)
        // Both dates are parsed times of day, so a closing time earlier than the opening time is
        // moved one day ahead. Example: open 22:00, close 02:00 becomes 02:00 of the following
        // day.
        if (closeTemp.before(openTimeTemp)) {
            val c = Calendar.getInstance()
            c.time = closeTemp
            c.add(Calendar.DATE, 1)
            closeTemp = c.time
        }
        return closeTemp
    }

    /**
     * Get the Daypart list for store argument for current day
     *
     * @param store : Store
     * @return DayPart list
     */
    fun getCurrentDayParts(store: Restaurant?, sortByCurrentDayPart: Boolean): ArrayList<StoreMenuTypeCalendar>? {
        var currentRestaurantDayParts: ArrayList<StoreMenuTypeCalendar>? = null
        // The non-null assertion throws for a null store even though the parameter is nullable;
        // the weekday is computed in the store's local time.
        val weekday = getDayOfWeek(store!!)
        if (store.orderInformation != null && store.orderInformation.storeMenuTypeCalendar != null) {
            currentRestaurantDayParts = getCurrentDayParts(store.orderInformation.storeMenuTypeCalendar, weekday,
                    sortByCurrentDayPart)
        }
        // Reports missing day parts both when orderInformation or its calendar is absent (result
        // null) and when no entry matches today (empty list); callers still receive that null or
        // empty result.
        if (AppCoreUtils.isEmpty(currentRestaurantDayParts)) {
            captureMissingDayParts(store)
        }
        return currentRestaurantDayParts
    }

    /**
     * Filter Day parts for argument for particular weekday
     */
    private fun getCurrentDayParts(dayParts: List<StoreMenuTypeCalendar>, forDay: Int,
                                   sortByCurrentDayPart: Boolean): ArrayList<StoreMenuTypeCalendar> {
        val filteredDayParts = ArrayList<StoreMenuTypeCalendar>()
        if (AppCoreUtils.isNotEmpty(dayParts)) {
            for (dayPart in dayParts) {
                // Null entries are skipped, and only entries whose weekDay equals the store-local
                // day from getDayOfWeek are kept.
                if (dayPart != null && dayPart.weekDay == forDay) {
                    filteredDayParts.add(dayPart)
                }
            }
        }
        // Sort the day part by Start Time
        val sortedFilterDayParts = sortDayPartsByTime(filteredDayParts)

        // The current day part used for rotation comes from currentRestaurant, not from the store
        // whose day parts are being filtered.
        return if (sortByCurrentDayPart)
            orderDayPartsAsCurrentDayPart(sortedFilterDayParts,
                    DataSourceHelper.getOrderModuleInteractor().getCurrentMenuTypeCalendarItem(
                            currentRestaurant))
        else
            sortedFilterDayParts
    }

    /**
     * This method returns the selected day part
     *
     * @return day part
     */
    fun getCurrentSelectedDayPart(): StoreMenuTypeCalendar? {
        // Falls back to the cached SELECTED_PICK_UP_DAY_PART object when nothing is selected in
        // memory; that can still be null.
        return if (selectedRestaurantDayPart == null) {
            DataSourceHelper.getLocalCacheManagerDataSource().getObject("SELECTED_PICK_UP_DAY_PART",
                    StoreMenuTypeCalendar::class.java)
        } else {
            selectedRestaurantDayPart
        }
    }

    /**
     * Returns the current day of week in the restaurant's local time.
     *
     * @return day of week
     */
    fun getDayOfWeek(restaurant: Restaurant): Int {
        // Adds the store's time difference to the device clock so the weekday is the store's.
        // Example: at 23:30 device time with a +2 h difference, the shifted time falls on the next
        // day.
        val diffBetweenDateAndTime = StoreHelperExtended.getTimeDifferenceInMilliSeconds(restaurant)
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = calendar.timeInMillis + diffBetweenDateAndTime
        return StoreHelperExtended.getDayOfWeek(calendar)
    }

    fun getDayPartStartTime(): String {
        // The non-null assertions throw when no day part is selected or the time conversion fails;
        // the converted time is lower-cased and then passed through two AppCoreUtils string
        // helpers.
        return AppCoreUtils.removeFirstZeroFromString(AppCoreUtils.replaceSpaceWithEmptyString(
                getMenuTime(getCurrentSelectedDayPart()!!.startTime)!!.lowercase()))
    }

    /**
     * Get the pickUpId as OrderFulfillmentId
     *
     * @return restaurant ID
     */
    fun getFulfillmentPickupRestaurantId(): Long {
        return mFulfillmentPickupRestaurantId
    }

    fun getLocalizedName(menuTypeNameList: List<MenuTypeName>, locale: String?): String? {
        for (name in menuTypeNameList) {
            // Returns the first name whose locale equals the requested one; a null locale matches
            // only entries with a null locale.
            if (name.locale == locale) {
                return name.longName
            }
        }
        // Without a match the first entry's longName is returned, so the list must not be empty or
        // this throws IndexOutOfBoundsException.
        return menuTypeNameList[0].longName
    }

    /**
     * Returns the localised name of the menu type with the given id, or null if there is none.
     */
    @JvmStatic
    fun getMenuName(menuTypeId: Int, menuTypes: List<MenuType>?): String? {
        if (AppCoreUtils.isNotEmpty(menuTypes)) {
            for (menuType in menuTypes!!) {
                // The first menu type with the id wins; when its localised name is empty the
                // description is returned instead.
                if (null != menuType && menuType.id == menuTypeId) {
                    val lang = AppCoreUtilsExtended.getPreferredLanguage()
                    val localizedName = getLocalizedName(menuType.names, lang)
                    return if (AppCoreUtils.isEmpty(localizedName)) menuType.description else localizedName
                }
            }
        }
        return null
    }

    fun getMenuTime(menuTime24Hours: String): String? {
        val format = "HH:mm"
        // The configured pattern replaces the default "hh:mm a" when present; the input is handled
        // with the "HH:mm" pattern.
        val menuTimeFormat = ServerConfig.getSharedInstance().getValueForKey("user_interface.store_status.timeFormat") as String?

        return DateUtil.convertDateToOtherFormat(menuTime24Hours,
                if (TextUtils.isEmpty(menuTimeFormat)) "hh:mm a" else menuTimeFormat, format)
    }

    fun getMenuTypeName(menuTypeId: Int): String? {
        return getMenuName(menuTypeId, mMenuTypes)
    }

    fun getMenuTypes(): List<MenuType>? {
        return mMenuTypes
    }

    @JvmStatic
    fun getMenuTypesAsync(): Single<List<MenuType>> {

        // A non-empty cache answers immediately; otherwise the fetched list is stored through
        // setMenuTypes, which also refreshes the day-part analytics attribute.
        return if (AppCoreUtils.isNotEmpty(mMenuTypes)) {
            Single.just(mMenuTypes!!)
        } else RestaurantMenuDataSourceImpl().getMenuTypes()
                .doOnSuccess { menuTypes -> setMenuTypes(menuTypes) }
    }

    fun getMobileOrderingRestaurants(restaurants: List<Restaurant>?): List<Restaurant> {
        val mobileOrderingRestaurants = ArrayList<Restaurant>()
        // Null and empty input both give a new empty list, never null.
        if (null == restaurants || restaurants.isEmpty()) return mobileOrderingRestaurants

        for (restaurant in restaurants) {
            if (hasMobileOrdering(ApplicationContext.getAppContext(), restaurant)) {
                mobileOrderingRestaurants.add(restaurant)
            }
        }
        return mobileOrderingRestaurants
    }

    fun getNearestRestaurantDistance(listener: McDListener<Double>) {
        // Both fine and coarse location permissions are required; -1.0 is the only value sent when
        // the distance is unavailable.
        if (!PermissionUtil.isPermissionGranted(ApplicationContext.getAppContext(), Manifest.permission.ACCESS_FINE_LOCATION) ||
                !PermissionUtil.isPermissionGranted(ApplicationContext.getAppContext(), Manifest.permission.ACCESS_COARSE_LOCATION)) {
            listener.onResponse(-1.0, null, null)
            return
        }
        LocationHelper.findNearestStoreLocation(McDListener<List<Restaurant>> { list, _, _ ->
            if (AppCoreUtils.isNotEmpty(list)) {
                // The first element of the result is taken as the nearest store; a null first
                // entry also yields -1.0.
                val nearestStore = list[0]
                if (nearestStore != null) {
                    listener.onResponse(nearestStore.distance, null, null)
                } else {
                    listener.onResponse(-1.0, null, null)
                }
            } else {
                listener.onResponse(-1.0, null, null)
            }
        })
    }

    /**
     * Unlike fetchDayPartForRestaurant, this always fetches, even when the current restaurant
     * already matches the id.
     */
    fun getRestaurantDetails(restaurantId: Int, listener: McDListener<Restaurant>) {
        val restaurantDetailsObserver = object : DisposableSingleObserver<Restaurant>() {
            override fun onSuccess(restaurant: Restaurant) {
                mCompositeDisposable.delete(this)
                handleRestaurantResponse(restaurantId, restaurant, null, listener)
            }

            override fun onError(e: Throwable) {
                mCompositeDisposable.delete(this)
                handleRestaurantResponse(restaurantId, null, e as? McDException, listener)
            }
        }
        mCompositeDisposable.add(restaurantDetailsObserver)
        RestaurantDataSourceImpl().getRestaurant(restaurantId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(restaurantDetailsObserver)
    }

    private fun getSaleTypeHours(weekOfDay: Int, restaurant: Restaurant, podId: Int, salesType: String): Array<String?> {
        val noHours: Array<String?> = arrayOfNulls(0)
        val weekOpeningHours = restaurant.weekOpeningHours
        var restaurantService: RestaurantService? = null
        var startEndTime: Array<String?> = arrayOfNulls(2)
        // Only the first weekOpeningHour for the requested day is used; when no day matches, both
        // slots stay null and the empty result is returned.
        for (weekOpeningHour in weekOpeningHours) {
            if (weekOpeningHour.dayOfWeekId == weekOfDay) {
                restaurantService = StoreHelperExtended.getRestaurantService(podId, weekOpeningHour)
                startEndTime = getStartEndTime(salesType, restaurantService)
                break
            }
        }

        // Returns either a zero-length array or a two-element start/end pair, so callers can test
        // for no hours with an emptiness check.
        if (AppCoreUtils.isEmpty(startEndTime[0]) || AppCoreUtils.isEmpty(startEndTime[1])) {
            return noHours
        }
        return arrayOf(startEndTime[0], startEndTime[1])
    }

    fun getSaleTypeOpeningHours(podId: Int, weekOfDay: Int, restaurant: Restaurant?,
                                salesType: String): Array<String?> {
        // Hours for the pickup option selected for the restaurant service to be returned.
        var startEndTime: Array<String?> = arrayOfNulls(0)
        val facilities = restaurant?.facilities
        // No facilities means no hours at all, the same empty array as a missing pod.
        if (restaurant != null && facilities != null) {
            var locationId = Integer.MIN_VALUE
            // locationID is used only to confirm a distribution exists for podId;
            // Integer.MIN_VALUE marks "not found".
            val distribution = restaurant.catalog.pointsOfDistribution.find { distribution -> distribution.pod == podId }
            if (null != distribution) {
                locationId = distribution.locationID
            }
            if (locationId == Integer.MIN_VALUE) {
                return startEndTime
            } else {
                startEndTime = getSaleTypeHours(weekOfDay, restaurant, podId, salesType)
            }
        }

        return startEndTime
    }

    private fun getStartEndTime(salesType: String, restaurantService: RestaurantService?): Array<String?> {
        val startEndTime = arrayOfNulls<String>(2)
        if (restaurantService != null && AppCoreUtils.isNotEmpty(restaurantService.saleTypes)) {
            // There is no break, so when several sale types match, the last one's start and end
            // times are returned.
            for (saleTypes in restaurantService.saleTypes) {
                if (AppCoreUtils.isNotEmpty(saleTypes.saleType) && saleTypes.saleType == salesType) {
                    startEndTime[0] = saleTypes.startTime
                    startEndTime[1] = saleTypes.endTime
                }
            }
        }
        return startEndTime
    }

    fun getStoreOpeningTime(podId: Int, restaurant: Restaurant?): String {
        // An empty string covers a null restaurant, no hours for the store-local weekday, and an
        // empty opening time.
        if (restaurant == null) {
            return ""
        }

        var openTime: String
        val weekDayOfCurrentTimeZone = getDayOfWeek(restaurant)
        val simpleDateFormat = SimpleDateFormat("HH:mm:ss")
        simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
        val hoursList = getTimeInStrings(podId, restaurant, weekDayOfCurrentTimeZone, simpleDateFormat)
        if (hoursList.isEmpty()) {
            return ""
        } else {
            openTime = hoursList[0]
        }

        if (AppCoreUtils.isNotEmpty(openTime)) {
            openTime = DateUtil.getRestaurantFormattedTimeString(openTime)
        } else {
            openTime = ""
        }

        return openTime
    }

    private fun getTimeInStrings(podId: Int, restaurant: Restaurant, weekOfDay: Int, simpleDateFormat: SimpleDateFormat): Array<String> =
            if (podId == Integer.MIN_VALUE) {
                DataSourceHelper.getRestaurantDataSourceInteractor().getRestaurantOpeningHours(restaurant, weekOfDay)
            } else {
                StoreHelperExtended.getPodOpeningHours(podId, weekOfDay, restaurant)
            }

    fun getWeekOpeningHourServices(restaurant: Restaurant): List<RestaurantService>? {
        val weekDay = getDayOfWeek(restaurant)
        val weekOpeningHour = if (AppCoreUtils.isNotEmpty(restaurant.weekOpeningHours)) restaurant.weekOpeningHours.find { weekOpeningHours ->
            weekOpeningHours.dayOfWeekId == weekDay
        } else null

        // A missing day or empty weekOpeningHours gives a new empty list; a matching day returns
        // its services list as stored.
        return if (weekOpeningHour != null) weekOpeningHour.services else ArrayList()
    }

    /**
     * Updates the selected day part and the outage products of the current restaurant, then calls
     * back the listener.
     */
    private fun handleRestaurantResponse(restaurantId: Int, currCatalogRestaurant: Restaurant?, exception: McDException?,
                                         listener: McDListener<Restaurant>?) {
        val selectedRestaurant = currentRestaurant
        // The selected day part and outage codes change only when the response is for the
        // restaurant currently selected; responses for other ids only reach the listener.
        if (currCatalogRestaurant != null && selectedRestaurant != null && selectedRestaurant.id == restaurantId.toLong()) {
            if (mSelectedRestaurantDayPart == null) {
                mSelectedRestaurantDayPart = MenuTypeCalendarHelper.getCurrentMenuTypeCalendarItem(currCatalogRestaurant)
            }
            // Re-assigning through the property setter records the day part to analytics; if the
            // lookup gave null, the setter ignores it.
            selectedRestaurantDayPart = mSelectedRestaurantDayPart
            if (currCatalogRestaurant.catalog != null) {
                StoreOutageProductsHelper.cacheStoreOutageProductCodes(restaurantId, currCatalogRestaurant.catalog.outageProductCodes)
            }
        }
        if (null != listener) {
            // The listener gets the restaurant or null, the McDException or null, and never a
            // third value.
            listener.onResponse(currCatalogRestaurant, exception, null)
        }
    }

    /**
     * @param context    Application context
     * @param restaurant Restaurant value
     * @return True if Mobile Ordering is present, else false
     */
    fun hasMobileOrdering(context: Context, restaurant: Restaurant): Boolean {
        for (fecility in restaurant.facilities) {
            // Matches three fixed facility labels first, then two localised string resources; any
            // single match is enough.
            if (TextUtils.equals("MOBILEORDERS", fecility) ||
                    TextUtils.equals("Mobile Orders", fecility) ||
                    TextUtils.equals("Mobile Ordering", fecility)) {
                return true
            }

            if (TextUtils.equals(context.getString(R.string.store_locator_filter_mobileorders), fecility) ||
                    TextUtils.equals(context.getString(R.string.store_locator_filter_mobileordering), fecility)) {
                return true
            }
        }
        return false
    }

    fun isManualSelectedStoreAvailable(): Boolean {
        return DataSourceHelper.getLocalCacheManagerDataSource().getBoolean(
                "isManualSelectedStoreAvailable", false)
    }

    fun isNotValidTimeArray(startEndTime: Array<String?>): Boolean {
        // Valid only when both the first two entries are non-null and non-empty; arrays shorter
        // than two are invalid.
        return (startEndTime.isEmpty() || startEndTime.size < 2 || startEndTime[0] == null
                || startEndTime[1] == null || startEndTime[0] == "" || startEndTime[1] == "")
    }

    fun isPODExists(restaurant: Restaurant, podId: Int): Boolean {
        val weekOfDay = StoreHelperExtended.getDayOfWeek(StoreHelperExtended.getCurrentRestaurantTime(restaurant))
        val restaurantServiceList = restaurant.weekOpeningHours[weekOfDay].services
        if (AppCoreUtils.isNotEmpty(restaurantServiceList)) {
            for (restaurantService in restaurantServiceList) {
                // True when any service for the store-local weekday has a podType equal to podId.
                if (restaurantService.podType == podId) {
                    return true
                }
            }
        }
        return false
    }

    fun isPodOpeningHoursEnabled(): Boolean {
        return AppConfigurationManager.getConfiguration().getBooleanForKey("user_interface.store_status.enableStoreInsidePodOpeningHours")
    }

    fun isSaleTypeOpeningHoursEnabled(): Boolean {
        return AppConfigurationManager.getConfiguration().getBooleanForKey("user_interface.store_status.showStoreInsidePickUpOptionStatus")
    }

    /**
     * check if the store is CurrentlyAbout To Close
     *
     * @param dateCurrent      current time
     * @param dateStoreClosing store time
     * @return TRUE if the store is going to close in 30min else false
     */
    fun isStoreAboutToClose(dateCurrent: Date, dateStoreClosing: Date): Boolean {
        val diff = dateStoreClosing.time - dateCurrent.time // long time in milliseconds
        // Minutes are truncated toward zero, and a closing time already in the past gives a
        // negative value, which also returns true.
        val minutes = TimeUnit.MILLISECONDS.toMinutes(diff)
        return minutes < 30
    }

    /**
     * check if the store is CurrentlyAbout To Close
     *
     * @param dateCurrent      current time
     * @param dateStoreClosing store time
     * @return TRUE if the store is going to close within the configured limit (30min if none is
     * configured) else false
     */
    fun isStoreAboutToCloseRoa(dateCurrent: Date, dateStoreClosing: Date): Boolean {
        val diff = dateStoreClosing.time - dateCurrent.time // long time in milliseconds
        val minutes = TimeUnit.MILLISECONDS.toMinutes(diff)
        val closingTimeLimit = AppConfigurationManager.getConfiguration().getLongForKey(
                "user_interface.order.closing_time_limit_in_minute")
        // With a configured limit, only 0 to limit-1 minutes count, so past closing times return
        // false. Example: 45 minutes with a limit of 60 gives true; with no limit (0) the
        // 30-minute rule gives false.
        if (closingTimeLimit != 0L)
            return minutes in 0 until closingTimeLimit

        return minutes < 30
    }

    fun isStoreClosed(podId: Int, restaurant: Restaurant): Boolean {
        var isClosed = false
        try {
            /**
             * Calculating the time difference between the device timezone and store timezone
             */
            val timeDifference = StoreHelperExtended.getTimeDifferenceInMilliSeconds(restaurant)
            val calendar = Calendar.getInstance()
            // Shifts the device time into the store's local time so the day and the comparisons
            // below use the store's clock.
            calendar.timeInMillis = calendar.timeInMillis + timeDifference
            val dayOfWeek = StoreHelperExtended.getDayOfWeek(calendar)
            val simpleDateFormat = SimpleDateFormat("HH:mm:ss")
            simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
            val hoursList = getTimeInStrings(podId, restaurant, dayOfWeek, simpleDateFormat)
            // No hours for the day means closed; otherwise the list must hold a start at index 0
            // and an end at index 1.
            if (hoursList.isEmpty()) {
                return true
            }
            val startTime = hoursList[0]
            val endTime = hoursList[1]
            // Parsing in UTC makes each Date's epoch millis equal the offset from midnight, the
            // unit checkStoreDates expects.
            val storeStartDate = simpleDateFormat.parse(startTime)
            val storeEndDate = simpleDateFormat.parse(endTime)
            val is24HoursOpen = DataSourceHelper.getRestaurantModuleInteractor().isOpen24Hours(
                    restaurant, dayOfWeek)
            if (is24HoursOpen) {
                return false
            }
            // Outside today's window can still be open inside yesterday's overnight span. Example:
            // today 22:00 to 02:00 at 01:00 is before 22:00, so yesterday's 22:00 to 02:00 is
            // tested and 01:00 falls inside, so not closed.
            if (checkStoreDates(storeStartDate.time, storeEndDate.time, calendar)) {
                // Previous day end time
                val properDay = StoreHelperExtended.getPreviousDayOfWeek(dayOfWeek)
                val timeTempArray = StoreStatusHelper.getRestaurantLongestWorkingHours(
                        podId, properDay, simpleDateFormat, restaurant)
                if (StoreHelper.isNotValidTimeArray(timeTempArray)) {
                    return true
                }
                val openTimeTemp = timeTempArray[0]
                val endTimeTemp = timeTempArray[1]
                val storeStartDateTemp = simpleDateFormat.parse(openTimeTemp)
                val storeEndDateTemp = simpleDateFormat.parse(endTimeTemp)
                isClosed = checkStoreDates(storeStartDateTemp.time, storeEndDateTemp.time,
                        calendar, true)
            } else {
                isClosed = false
            }
        } catch (exception: ParseException) {
            McDLog.error("", exception.localizedMessage, exception)
            PerfAnalyticsInteractor.getInstance().recordError(exception, null)
            // An unparsable time string is logged, recorded and treated as closed.
            isClosed = true
        }
        return isClosed
    }

    private fun orderDayPartsAsCurrentDayPart(filteredDayParts: ArrayList<StoreMenuTypeCalendar>,
                                              currentDayPart: StoreMenuTypeCalendar?): ArrayList<StoreMenuTypeCalendar> {
        // Without a current day part, or when none of the entries has its menuTypeID, the sorted
        // list is returned unchanged; this guard also keeps the loop below from spinning forever.
        if (null == currentDayPart || filteredDayParts.none { it.menuTypeID == currentDayPart.menuTypeID })
            return filteredDayParts
        val orderedDayParts = ArrayList<StoreMenuTypeCalendar>()
        val totalDayParts = filteredDayParts.size
        var i = 0
        // Starts at the first entry with the current menuTypeID and ends after every entry is added.
        while (orderedDayParts.size < totalDayParts) {
            // Entries are skipped until the first one with the current menuTypeID, then every
            // entry is copied in order with wrap-around. Example: [breakfast, lunch, dinner] with
            // current lunch gives [lunch, dinner, breakfast].
            if (filteredDayParts[i].menuTypeID == currentDayPart.menuTypeID && AppCoreUtils.isEmpty(orderedDayParts))
                orderedDayParts.add(filteredDayParts[i])
            else if (!AppCoreUtils.isEmpty(orderedDayParts))
                orderedDayParts.add(filteredDayParts[i])
            // Wrap around to the first day part
            i = if (i == filteredDayParts.size - 1) 0 else i + 1
        }
        return orderedDayParts
    }

    private fun setDayPartInfoForAnalytics(selectedDayPart: StoreMenuTypeCalendar?) {
        if (mMenuTypes != null && selectedDayPart != null) {
            // Stores the menu-type name of the day part under user.daypart, or an empty string
            // when menu types or the day part are missing, then reads it back to send as an
            // analytics attribute.
            DataSourceHelper.getLocalCacheManagerDataSource().putString("user.daypart",
                    getMenuName(selectedDayPart.menuTypeID, mMenuTypes))
        } else {
            DataSourceHelper.getLocalCacheManagerDataSource().putString("user.daypart", "")
        }

        val dayPart = DataSourceHelper.getLocalCacheManagerDataSource().getString("user.daypart", "")
        val dayPartInfo: MutableMap<String, Any>
        dayPartInfo = LinkedHashMap()
        dayPart?.let { MapUtils.put(dayPartInfo, "user.daypart", it) }

        AnalyticsHelper.getInstance().trackAttributes("", dayPartInfo)
    }

    fun setFulfillmentPickupId(fulfillmentPickupId: Long) {
        mFulfillmentPickupRestaurantId = fulfillmentPickupId
    }

    fun setMenuTypes(menuTypes: List<MenuType>?) {
        mMenuTypes = menuTypes
        setDayPartInfoForAnalytics(getCurrentSelectedDayPart())
    }

    fun setRestaurantDayPart(restaurant: Restaurant) {
        RestaurantDataSourceImpl.setCurrentDayPart(RestaurantDataSourceImpl().getCurrentDayPart(restaurant))
    }

    fun setSelectedMenuTypeId(menuTypeId: Int) {
        DataSourceHelper.getLocalCacheManagerDataSource().putInt("SELECTED_PICK_UP_MENU_ID",
                menuTypeId)
    }

    fun setStoreSelectedManually(isStoreManuallySelected: Boolean) {
        var expiryTimeInMinutes = AppConfigurationManager.getConfiguration().getLongForKey(
                "user_interface.order.selectedManualStoreExpiryTimeInMins")
        // A missing or zero configured expiry falls back to 15 minutes, that is 900,000 ms for the
        // cache entry.
        if (expiryTimeInMinutes == 0L) {
            expiryTimeInMinutes = 15
        }
        // converting minutes to milliseconds
        val expiryTimeInMilliSecs = TimeUnit.MINUTES.toMillis(expiryTimeInMinutes)
        // After the expiry, isManualSelectedStoreAvailable reads its default false;
        // clearStoreSelected writes false directly.
        DataSourceHelper.getLocalCacheManagerDataSource().putBooleanWithExpiry("isManualSelectedStoreAvailable",
                isStoreManuallySelected, expiryTimeInMilliSecs)
    }

    // Sort the day part by Start Time
    private fun sortDayPartsByTime(dayParts: ArrayList<StoreMenuTypeCalendar>): ArrayList<StoreMenuTypeCalendar> {
        // Sorts the given list in place and returns the same instance; startTime strings compare
        // lexicographically, so the order is chronological only when all times share one
        // zero-padded layout.
        val dpComparator = Comparator<StoreMenuTypeCalendar> { dayPart1, dayPart2 ->
            dayPart1.startTime.compareTo(dayPart2.startTime)
        }
        Collections.sort(dayParts, dpComparator)
        return dayParts
    }
}
