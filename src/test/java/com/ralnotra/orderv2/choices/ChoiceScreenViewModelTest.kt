/*
 * Loads a one-meal menu into the menu domain, builds a ChoiceScreenViewModel over it, and checks
 * the outage map in the selection state once the meal has loaded. The restaurant repository is a
 * reflective proxy shared by the model and the outage domain, so both see a catalog that lists
 * drink 11, the meal's default choice, as out. After getSelectionState the main looper must be
 * idled before the product state is read. The state's map is then compared with one the outage
 * domain builds from the same meal, and the meal itself is expected to be marked out.
 */
package com.ralnotra.orderv2.choices

import android.content.Context
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.ralnotra.androidsdk.channelmenu.kmm.RefreshChannelMenuUseCase
import com.ralnotra.androidsdk.channelmenu.network.model.ChannelMenu
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.androidsdk.restaurant.network.model.RestaurantCatalog
import com.ralnotra.domain.channelmenu.ChannelMenuDomainImpl
import com.ralnotra.domain.orders.OutageDomainImpl
import com.ralnotra.domain.orders.OutageTestRepo
import com.ralnotra.mcdcoreapp.order.ordersv2.Channel
import com.ralnotra.multiplatform.data.MenuDomainImpl
import com.ralnotra.multiplatform.data.MenuQuery
import com.ralnotra.utils.OrderRestaurantRepo
import io.realm.RealmList
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The choice screen's state gets the loaded product's outage map once the product arrives. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChoiceScreenViewModelTest {

    /** Restaurant 72: meal 200, whose choice 5 defaults to 11 and offers 11 and 12. */
    private val menuJson = """
        {"restaurantID": 72,
         "configuration": {"restaurantID": 72, "timeZone": {"standardTimeOffsetInMinutesFromUTC": -300,
             "daylightSavingTimeOffsetInMinutesFromUTC": -240}},
         "settings": {"restaurantId": 72, "tableService": {"operatingMode": "NONE", "minimumPurchaseAmount": 0.0}},
         "channelMenus": {"restaurantID": 72, "pricing": "GROSS", "currency": {"symbol": "$", "decimalDigits": 2},
             "localizations": {"en-US": {"strings": ["Meal", "Cola", "Tea", "Lunch"],
                 "lookup": {"200": [0, 0, 0, "", ""], "11": [1, 1, 1, "", ""], "12": [2, 2, 2, "", ""], "48": [3, 3, 3, "", ""]}}},
             "channels": {"GMA_PICKUP": {"menus": [{"schedule": {}, "id": 48,
                 "groups": [{"ID": 50, "items": [{"ID": 200, "type": "MEALS", "options": [{"ID": 200, "price": 599}]}]}], "items": []}],
               "productLookup": {"200": {"ID": 200, "type": "MEALS", "base": [599, 800], "choices": [{"ID": 5, "defaults": [11]}]},
                 "11": {"ID": 11, "type": "ITEM", "base": [0, 100]}, "12": {"ID": 12, "type": "ITEM", "base": [0, 0]}},
               "choiceMenuLookup": {"5": {"ID": 5, "items": [11, 12]}}, "conditionalMenuModificationsLookup": {}}}}}
    """

    /**
     * The same instance goes to the refresh use case and to ChannelMenuDomainImpl, so the menu
     * inserted at the test's start is the one both read.
     */
    private val menus = MenuDomainImpl.getOrCreateInstance()

    /** The menu refresh answers later, as the server's does. */
    private val refresh = object : RefreshChannelMenuUseCase(domain = menus) {
        // It returns success with a null menu, so no downloaded menu comes from it; yield gives
        // other coroutines a turn first.
        override suspend fun invoke(storeId: Long): Result<ChannelMenu?> = yield().let { Result.success(null) }
    }

    /** The current restaurant, whose catalog lists the default drink 11 as out. */
    private val restaurant = Restaurant().apply {
        id = 72L
        // One outage code, the string form of product 11's id.
        catalog = RestaurantCatalog().apply { outageProductCodes = RealmList("11") }
    }

    /**
     * Only three methods are answered; any other call throws UnsupportedOperationException naming
     * the method, so a test needing more of the repository fails at once.
     */
    private val restaurantRepo = Proxy.newProxyInstance(
        OrderRestaurantRepo::class.java.classLoader, arrayOf(OrderRestaurantRepo::class.java)
    ) { _, method, _ ->
        when (method.name) {
            "getSelectedChannel" -> Channel.PICKUP
            "getRestaurant" -> restaurant
            "getRestaurantLiveData" -> MutableLiveData(restaurant)
            else -> throw UnsupportedOperationException(method.name)
        }
    } as OrderRestaurantRepo

    @Test
    fun aMealWhoseDefaultIsOutIsMarkedOutOnceItLoads() {
        // runBlocking waits for the suspending insert to finish before the model is built; the
        // JSON goes in with the current time and restaurant 72.
        runBlocking { menus.insertMenu(MenuQuery.InsertMenuQuery(menuJson, System.currentTimeMillis(), 72L)) }
        // A private preferences file of Robolectric's application, handed to the channel menu
        // domain.
        val preferences = RuntimeEnvironment.getApplication().getSharedPreferences("menu-test", Context.MODE_PRIVATE)
        // The outage domain uses the same repository proxy as the model, so both read the catalog
        // with 11 out.
        val outages = OutageDomainImpl(OutageTestRepo(restaurantRepo))
        val model = ChoiceScreenViewModel(ChannelMenuDomainImpl(menus, refresh, preferences), restaurantRepo, outages)

        // Product 200, language en-US and restaurant 72 match the ids and localization in the menu
        // JSON.
        val state = model.getSelectionState(productId = 200L, language = "en-US", restaurantId = 72L)
        // Runs the work queued on the main looper so the product state is filled in before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle()

        // The !! makes the test fail with a NullPointerException if the product never arrived.
        val meal = state.productState?.value!!
        assertEquals(200L, meal.id)
        // The state's map must equal a map built afresh from the same meal, not merely contain an
        // entry.
        assertEquals(outages.buildOutageMap(meal), state.outageMap)
        // The meal 200 is marked true, though only its default choice 11 is listed as out.
        assertEquals(true, state.outageMap[200L])
    }
}
