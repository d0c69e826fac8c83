/*
 * Builds in-memory restaurants whose day parts are placed relative to one captured moment, then
 * checks several rules. These cover which day part MenuTypeCalendarHelper treats as current, which
 * belong to today, when a store is between menus, and how overnight spans wrap. They also cover
 * how StoreHelper orders today's day parts starting from the current one.
 */
package com.ralnotra.order

import com.ralnotra.androidsdk.restaurant.network.model.OrderInformation
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.androidsdk.restaurant.network.model.StoreMenuTypeCalendar
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.order.util.MenuTypeCalendarHelper
import com.ralnotra.order.util.OrderModuleImplementation
import com.ralnotra.order.util.StoreHelper
import com.ralnotra.order.util.StoreHelperExtended
import io.realm.RealmList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Calendar

/**
 * The day part (menu) a restaurant serves at its current local time.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DaypartSelectionTest {

    /**
     * Captured once, so every time() string and weekDay refer to the same instant.
     */
    private val now: Calendar = Calendar.getInstance()
    private val weekDay = StoreHelperExtended.getDayOfWeek(now)

    /**
     * Returns now shifted by the given minutes as HH:mm:00: with now at 14:05, time(-60) gives
     * "13:05:00" and time(120) gives "16:05:00".
     */
    private fun time(minutesFromNow: Int): String {
        val calendar = now.clone() as Calendar
        calendar.add(Calendar.MINUTE, minutesFromNow)
        return String.format("%02d:%02d:00", calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE))
    }

    /**
     * this.weekDay sets the day part's own field, which is separate from the test class's weekDay
     * property.
     */
    private fun dayPart(menuTypeId: Int, day: Int, start: String, end: String) = StoreMenuTypeCalendar().apply {
        menuTypeID = menuTypeId
        this.weekDay = day
        startTime = start
        endTime = end
    }

    private fun restaurant(vararg dayParts: StoreMenuTypeCalendar) = Restaurant().apply {
        timeZone = ""
        orderInformation = OrderInformation().apply {
            storeMenuTypeCalendar = RealmList<StoreMenuTypeCalendar>().apply { addAll(dayParts) }
        }
    }

    @Test
    fun theDayPartServedNowIsPickedFromTodaysDayParts() {
        val served = dayPart(1, weekDay, time(-60), time(60))
        val later = dayPart(2, weekDay, time(120), time(240))
        // (weekDay + 1) % 7 keeps the value within seven days and different from today, e.g. 6
        // becomes 0. Its window matches the served one, so only the day decides that it is left
        // out.
        val otherDay = dayPart(3, (weekDay + 1) % 7, time(-60), time(60))
        // The served day part is listed last, so the pick cannot rest on list order.
        val restaurant = restaurant(later, otherDay, served)

        assertEquals(1, MenuTypeCalendarHelper.getCurrentMenuTypeCalendarItem(restaurant)!!.menuTypeID)
        assertEquals(listOf(1, 2).sorted(), MenuTypeCalendarHelper.getTodayDayParts(restaurant).map { it.menuTypeID }.sorted())
        assertFalse(MenuTypeCalendarHelper.isInOffsetTime(restaurant))
    }

    @Test
    fun betweenTwoMenusTheRestaurantIsInOffsetTimeAndTheNextMenuIsShown() {
        val next = dayPart(2, weekDay, time(60), time(120))
        val restaurant = restaurant(next)

        assertTrue(MenuTypeCalendarHelper.isInOffsetTime(restaurant))
        assertEquals(2, MenuTypeCalendarHelper.getCurrentMenuTypeCalendarItem(restaurant)!!.menuTypeID)
    }

    @Test
    fun aDayPartEndingAfterMidnightCoversTheNight() {
        val overnight = dayPart(5, weekDay, "22:00:00", "05:00:00")
        // isWithin takes minutes since midnight: 1380 (23:00) and 240 (04:00) fall inside the
        // 22:00 to 05:00 span that wraps past midnight, while 720 (noon) does not.
        assertTrue(MenuTypeCalendarHelper.isWithin(overnight, 23 * 60))
        assertTrue(MenuTypeCalendarHelper.isWithin(overnight, 4 * 60))
        assertFalse(MenuTypeCalendarHelper.isWithin(overnight, 12 * 60))
    }

    /** The day part menu's list: today's day parts from the one the current restaurant serves now, in a circle. */
    @Test
    fun theDayPartListStartsAtTheCurrentDayPartAndKeepsEveryDayPart() {
        val before = DataSourceHelper.getOrderModuleInteractor()
        // The real OrderModuleImplementation is installed for StoreHelper. The previous interactor
        // is put back in finally, along with the current restaurant.
        DataSourceHelper.setOrderModuleInteractor(OrderModuleImplementation())
        fun sorted(store: Restaurant): List<Int>? {
            var menuTypeIds: List<Int>? = null
            // Run apart, so a sort that never ends fails the case instead of hanging the run.
            val sorting = Thread { menuTypeIds = StoreHelper.getCurrentDayParts(store, true)!!.map { it.menuTypeID } }
            // A daemon thread cannot keep the JVM alive if it never finishes. Once the thread has
            // ended, join also makes its write to menuTypeIds visible here.
            sorting.isDaemon = true
            sorting.start()
            sorting.join(10_000)
            assertFalse("sorting ended", sorting.isAlive)
            return menuTypeIds
        }
        try {
            // The current restaurant serves day part 2 now, so the sorted lists start from 2.
            StoreHelper.currentRestaurant = restaurant(dayPart(2, weekDay, time(-60), time(60)))
            val breakfast = dayPart(1, weekDay, "05:00:00", "10:30:00")
            val dinner = dayPart(3, weekDay, "17:00:00", "23:00:00")
            // Lunch (2) comes first, then dinner (3), then the list wraps to breakfast (1), even
            // though the store lists dinner, breakfast, lunch.
            assertEquals(listOf(2, 3, 1), sorted(restaurant(dinner, breakfast, dayPart(2, weekDay, "10:30:00", "17:00:00"))))
            // Another store without the current restaurant's day part, and one with it twice.
            assertEquals(listOf(1, 3), sorted(restaurant(dinner, breakfast)))
            assertEquals(listOf(2, 2, 3, 1), sorted(restaurant(dinner, breakfast, dayPart(2, weekDay, "10:30:00", "14:00:00"),
                dayPart(2, weekDay, "14:00:00", "17:00:00"))))
        } finally {
            StoreHelper.currentRestaurant = null
            DataSourceHelper.setOrderModuleInteractor(before)
        }
    }

    @Test
    fun aRestaurantWithoutDayPartsHasNoCurrentMenu() {
        val restaurant = Restaurant()
        assertEquals(null, MenuTypeCalendarHelper.getCurrentMenuTypeCalendarItem(restaurant))
        assertFalse(MenuTypeCalendarHelper.isInOffsetTime(restaurant))
    }
}
