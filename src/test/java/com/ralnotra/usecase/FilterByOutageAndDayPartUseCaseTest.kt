/*
 * Runs FilterByOutageAndDayPartUseCase over three products, with collaborators answering from
 * lambdas: the order repository supplies the pickup channel and restaurant 57, the day part domain
 * a breakfast day part, and the menu domain availability. A real OutageDomainImpl reads the outage
 * codes. The use case is invoked inside runBlocking.
 */
package com.ralnotra.usecase

import androidx.lifecycle.MutableLiveData
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.domain.channelmenu.ChannelMenuDomain
import com.ralnotra.domain.orders.OutageDomainImpl
import com.ralnotra.domain.orders.OutageManagerRepo
import com.ralnotra.mcdcoreapp.order.ordersv2.Channel
import com.ralnotra.multiplatform.models.LightProduct
import com.ralnotra.multiplatform.models.LightProductType
import com.ralnotra.multiplatform.models.RichLocalization
import com.ralnotra.usecase.orders.FilterByOutageAndDayPartUseCase
import com.ralnotra.utils.DayPart
import com.ralnotra.utils.DayPartDomain
import com.ralnotra.utils.OrderRestaurantRepo
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Products in outage, or not on the current day part's menu, are filtered out. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FilterByOutageAndDayPartUseCaseTest {

    /**
     * Builds a java.lang.reflect.Proxy of interface T that sends every call to answer with the
     * method name and arguments, an empty array when there are none; methods a test does not name
     * answer null.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    @Test
    fun keepsProductsThatAreInStockAndOnTheCurrentMenu() = runBlocking {
        val restaurant = Restaurant().apply { setId(57L) }
        val repo = fake<OrderRestaurantRepo> { name, _ ->
            when (name) {
                "getSelectedChannel" -> Channel.PICKUP
                "getRestaurantLiveData" -> MutableLiveData(restaurant)
                else -> null
            }
        }
        val breakfast = DayPart(48L, "MONDAY", "06:00", "10:30", RichLocalization.getEmpty())
        // The breakfast day part has id 48. The menu lambda below counts a product available only
        // when its id is not 2, the second argument is 48 and the fifth is 57, so the use case
        // must pass both ids through.
        val dayParts = fake<DayPartDomain> { name, _ -> if (name == "getDayPart") breakfast else null }
        // Product 2 is not on the breakfast menu.
        val menus = fake<ChannelMenuDomain> { name, args ->
            if (name == "isProductAvailable") args[0] != 2L && args[1] == 48L && args[4] == 57L else null
        }
        // Product 1 is out of stock.
        val outages = OutageDomainImpl(object : OutageManagerRepo {
            override fun getOutageProductCodes() = hashMapOf(1L to true)
        })
        val useCase = FilterByOutageAndDayPartUseCase(outages, repo, dayParts, menus, "en-US")

        val products = listOf(1L, 2L, 3L).map {
            LightProduct(it, RichLocalization.getEmpty(), LightProductType.ITEM, 100, null, null)
        }
        // Product 1 falls to the outage map and 2 to the menu, leaving 3; a null list gives an
        // empty list.
        assertEquals(listOf(3L), useCase(products).map { it.id })
        assertEquals(emptyList<LightProduct>(), useCase(null))
    }
}
