/*
 * Checks that the product page's view models load a product through the channel menu and then work
 * on the product of that id held by the shared MenuConverterV2. setUp loads menuJson into that
 * converter, with the preferred language set to en-US. The proxied ChannelMenuDomain records each
 * MenuProductQuery in lastQuery and answers with a bare RichProduct. Each test builds a page view
 * model, idles the main looper so its posted LiveData values arrive, and hands the product on to
 * the choice or customization view model as the screens do. tearDown clears the stored restaurant
 * and the user_interface configuration.
 */
package com.ralnotra.orderv2.pdpredesign

import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.common.Resource
import com.ralnotra.domain.channelmenu.ChannelMenuDomain
import com.ralnotra.domain.orders.OutageDomain
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.core.LocalCacheManagerImpl
import com.ralnotra.multiplatform.data.MenuQuery
import com.ralnotra.multiplatform.models.OptionType
import com.ralnotra.multiplatform.models.PriceEnergyPair
import com.ralnotra.multiplatform.models.RichLocalization
import com.ralnotra.multiplatform.models.RichProduct
import com.ralnotra.orderv2.RestaurantRepo
import com.ralnotra.orderv2.model.MenuConverterV2
import com.ralnotra.orderv2.pdpredesign.adapter.facade.PDPDataFacade
import com.ralnotra.orderv2.pdpredesign.presentation.viewmodel.OrderPDPChoiceViewModel
import com.ralnotra.orderv2.pdpredesign.presentation.viewmodel.OrderPDPViewModel
import com.ralnotra.orderv2.pdpredesign.presentation.viewmodel.ProductCustomizationViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/**
 * The product page loads the channel menu's RichProduct and works on the menu's Product of the
 * same id: its ingredients go to the customization screen, its choices to the choice screen.
 * (The fragments themselves can't be inflated here until the app's data binding mapper lands.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PDPMenuProductTest {
    /**
     * Restaurant 1's menu, with en-US as its only localization; lookup maps each id to indexes
     * into strings. Group 10 is Burgers. Item 100 is Burger, with customization 501 Pickles. Meal
     * 200 is Burger Meal (option 201), and its choice 5 (Drink) offers 11 Cola and 12 Tea, with
     * defaults 11 and 12.
     */
    private val menuJson = """
        {"restaurantID": 1, "channelMenus": {
          "localizations": {"en-US": {
            "strings": ["Burgers", "Burger", "Pickles", "Burger Meal", "Drink", "Cola", "Tea"],
            "lookup": {"10": ["0"], "100": ["1"], "501": ["2"], "200": ["3"], "201": ["3", "3", "3"], "5": ["4"], "11": ["5"], "12": ["6"]}}},
          "channels": {"GMA_PICKUP": {
            "menus": [{"ID": 1, "groups": [{"ID": 10, "items": [{"ID": 100, "type": "ITEM"}, {"ID": 200, "type": "MEALS", "options": [{"ID": 201, "price": 599, "minEnergy": 800, "maxEnergy": 800}]}]}]}],
            "productLookup": {
              "100": {"ID": 100, "type": "ITEM", "base": [199, 300], "customizations": [{"ID": 501, "default": 1, "options": [[0, 0], [1, 0]]}]},
              "200": {"ID": 200, "type": "MEALS", "base": [599, 800], "choices": [{"ID": 5, "defaults": [11, 12]}]}},
            "choiceMenuLookup": {"5": {"ID": 5, "items": [11, 12]}}}}}}
    """.trimIndent()

    /**
     * Carries only the id, with empty localization, zero price and energy, and two empty lists;
     * the names and choices the tests assert come from menuJson instead.
     */
    private fun rich(id: Long) =
        RichProduct(id, RichLocalization.getEmpty(), PriceEnergyPair(0, 0), OptionType.Item, listOf(), listOf())

    /**
     * Written by the channelMenu proxy on each queryMenuProduct call, so a test can compare the
     * query a view model built; it is null until the first call.
     */
    private var lastQuery: MenuQuery.MenuProductQuery? = null

    /** The channel menu answers every product query with the RichProduct of the asked id. */
    private val channelMenu = Proxy.newProxyInstance(
        ChannelMenuDomain::class.java.classLoader, arrayOf(ChannelMenuDomain::class.java)
    ) { _, method, args ->
        if (method.name == "queryMenuProduct") {
            // The answer takes its id from the query, so any id is answered, including 101, which
            // menuJson does not list; any other ChannelMenuDomain method answers null.
            lastQuery = args[0] as MenuQuery.MenuProductQuery
            Resource.Success(rich(lastQuery!!.productId))
        } else null
    } as ChannelMenuDomain

    /**
     * Answers every OutageDomain call with false.
     */
    private val noOutage = Proxy.newProxyInstance(
        OutageDomain::class.java.classLoader, arrayOf(OutageDomain::class.java)
    ) { _, _, _ -> false } as OutageDomain

    @Before
    fun setUp() {
        ApplicationContext.setContext(RuntimeEnvironment.getApplication(), false)
        DataSourceHelper.setLocalCacheManagerDataSource(LocalCacheManagerImpl())
        // en-US matches the only localization in menuJson and is the language the expected queries
        // carry.
        DataSourceHelper.getLocalCacheManagerDataSource().putString("PREF_PREFERRED_LANGUAGE", "en-US")
        // The app's menu converter (ChannelMenuViewModel builds it) holds this restaurant's menu.
        MenuConverterV2.getInstance()
        // Every product the tests open (100 and 200) and every name they assert comes from this
        // menu.
        MenuConverterV2.loadRestaurant(menuJson)
    }

    @After
    fun tearDown() {
        // Both are process-wide, so the restaurant stored by the order-wall test and the
        // user_interface block loaded by the meal-button test would otherwise carry over into the
        // next test.
        RestaurantRepo.setRestaurant(null)
        AppConfigurationManager.getInstance().getConfigMap().remove("user_interface")
    }

    /** The choice screen for the meal, set up as the activity hands it the product. */
    private fun mealChoices(): OrderPDPChoiceViewModel {
        // The first idle runs the main-looper work posted by loadRichProduct, so productData holds
        // the meal before it is read.
        val pdp = BaseOrderPDPViewModel(noOutage, channelMenu)
        pdp.loadRichProduct("200")
        shadowOf(Looper.getMainLooper()).idle()
        val choices = OrderPDPChoiceViewModel()
        choices.setProduct(pdp.productData.value)
        // The second idle delivers what setProduct posts, so callers can read the choice view
        // model's LiveData at once.
        shadowOf(Looper.getMainLooper()).idle()
        return choices
    }

    @Test
    fun theMealButtonIsWhiteOnlyWhenTheConfigurationTurnsItOn() {
        // With the flag loaded as false, the configuration LiveData must read false; tearDown
        // removes this user_interface block again.
        AppConfigurationManager.getInstance().loadConfiguration("""{"user_interface":{"showPDPMealCTAInWhite":false}}""")
        assertEquals(false, mealChoices().getConfigurationLiveData()!!.value)
    }

    @Test
    fun theProductPageReadsTheProductFromTheOrderWallsRestaurant() {
        // As OrderWallFragment stores the restaurant it loaded before a product is opened.
        RestaurantRepo.setRestaurant(Restaurant().apply { id = 1L })
        val pdp = OrderPDPViewModel(channelMenu, noOutage)
        // initProduct takes the id as a string, and the query below shows it reaching the channel
        // menu as 100L.
        pdp.initProduct("100")
        shadowOf(Looper.getMainLooper()).idle()

        // Product 100 on GMA_PICKUP in en-US for restaurant 1: the language comes from setUp's
        // preference and the restaurant id from the RestaurantRepo entry stored above.
        assertEquals(MenuQuery.MenuProductQuery(100L, "GMA_PICKUP", "en-US", 1L), lastQuery)

        // The product details activity loads its product the same way.
        BaseOrderPDPViewModel(noOutage, channelMenu).loadRichProduct("101")
        shadowOf(Looper.getMainLooper()).idle()
        // The same channel, language and restaurant, so both view models build the query from the
        // same stored state.
        assertEquals(MenuQuery.MenuProductQuery(101L, "GMA_PICKUP", "en-US", 1L), lastQuery)
    }

    @Test
    fun addingTheMealToTheBagReportsTheChoiceTheUserPicked() {
        // Rows follow choiceMenuLookup 5, items 11 then 12, so index 1 is Tea; setting its
        // userChoice to 1 marks Tea as picked.
        val choices = mealChoices()
        // As SingleproductChoiceAdapter records the quantity picked on a row.
        choices.getProductLiveData().value!!.getProductLookup()!!.choiceMenuList[0].items[1].userChoice = 1
        choices.getFavoriteLiveData()
        choices.trackAddToBag()

        // trackAddToBag reports the picked row's localized name under product.choice.
        assertEquals("Tea", AnalyticsHelper.getInstance().getValue("product.choice"))
    }

    @Test
    fun customizingFromTheProductPageListsTheProductsIngredients() {
        val pdp = OrderPDPViewModel(channelMenu, noOutage)
        // fetchRichProduct takes the numeric id, unlike initProduct's string.
        pdp.fetchRichProduct(100L)
        shadowOf(Looper.getMainLooper()).idle()

        // As ProductCustomizationFragment sets up its view model from openCustomization's product.
        val customization = ProductCustomizationViewModel()
        // Starts from an empty selection map; the product is the facade's menu product for id 100.
        customization.initialize(pdp.getProductFacade()!!.product!!, LinkedHashMap())

        // Customization 501 resolves through lookup to string 2, Pickles, and it is the only entry
        // listed under change_what_included.
        val included = customization.getCustomizationMap()["change_what_included"]!!
        assertEquals(listOf("Pickles"), included.map { it.name })
    }

    @Test
    fun aMealHandedToTheChoiceScreenBringsItsChoices() {
        val pdp = BaseOrderPDPViewModel(noOutage, channelMenu)
        pdp.loadRichProduct("200")
        shadowOf(Looper.getMainLooper()).idle()

        // The activity hands the product on under "mcd_product"; the arguments survive saved state.
        val arguments = Bundle().apply { putParcelable("mcd_product", pdp.productData.value) }
        // Writing the bundle to a Parcel and reading it back sends the facade through its
        // Parcelable write and create, as restored fragment arguments would.
        val parcel = Parcel.obtain()
        parcel.writeBundle(arguments)
        parcel.setDataPosition(0)
        // The facade's class loader is passed so the bundle can find the Parcelable class when it
        // is unparcelled.
        val restored = parcel.readBundle(PDPDataFacade::class.java.classLoader)!!
        parcel.recycle()

        val choices = OrderPDPChoiceViewModel()
        choices.setProduct(restored.getParcelable<Parcelable>("mcd_product") as PDPDataFacade)
        shadowOf(Looper.getMainLooper()).idle()

        // Product 200 has type MEALS in menuJson, and the restored facade still reports it as a
        // meal.
        assertEquals(true, choices.isMealType())
        val shown = choices.getProductLiveData().value!!.getProductLookup()!!.choiceMenuList[0]
        // The choice names survive the round trip in choice menu order, 11 then 12.
        assertEquals(listOf("Cola", "Tea"), shown.items.map { it.name })
    }
}
