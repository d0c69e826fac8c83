package com.ralnotra.order

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.order.datasource.RestaurantDataSourceImpl
import com.ralnotra.order.datasource.RestaurantMenuDataSourceImpl
import com.ralnotra.order.presenter.OrderWallCategoriesObserver
import com.ralnotra.order.presenter.OrderWallPresenterImpl
import com.ralnotra.order.presenter.OrderWallRestaurantChangeObserver
import com.ralnotra.order.view.OrderFragmentView
import com.ralnotra.plpredesign.model.McdMenuCategory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

/**
 * The order wall's presenter: the categories are shown only while the wall's view is active, and
 * then the wall counts as loaded, each load in place of the last; a restaurant that can't be read ends the loading with its error.
 */
@RunWith(RobolectricTestRunner::class)
class OrderWallPresenterTest {

    private val calls = mutableListOf<String>()
    private var active = true
    private val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(OrderFragmentView::class.java)) { _, method, args ->
        if (method.name == "isViewActive") return@newProxyInstance active
        val detail = args?.map { if (it is List<*>) it.size.toString() else if (it is Boolean) it.toString() else "" }?.filter { it.isNotEmpty() }
        calls.add(method.name + if (detail.isNullOrEmpty()) "" else detail.joinToString(",", "(", ")"))
        if (method.returnType == Boolean::class.javaPrimitiveType) false else null
    } as OrderFragmentView
    private val presenter = OrderWallPresenterImpl(view, RestaurantDataSourceImpl(), RestaurantMenuDataSourceImpl())

    @Test
    fun categoriesShowOnlyOnAnActiveWall() {
        val categories = listOf(McdMenuCategory(), McdMenuCategory())
        active = false
        OrderWallCategoriesObserver(presenter).onResponse(categories)
        assertEquals(emptyList<String>(), calls)
        assertFalse(presenter.isWallLoaded)

        active = true
        OrderWallCategoriesObserver(presenter).onResponse(categories)
        assertEquals(listOf("showCategories(2)", "hideLoading", "setCartLoading(false)", "setDealsLoading(false)"), calls)
        assertTrue(presenter.isWallLoaded)
    }

    /**
     * Order here: the resume's reload answers first, then the wall's load from its restaurant (its
     * menu types' refresh): the second list takes the place of the first (it was appended: Drinks twice).
     */
    @Test
    fun eachCategoriesLoadReplacesTheCategoriesShown() {
        val shown = listOf("clearCategories", "hideLoading", "setCartLoading(false)", "setDealsLoading(false)")
        presenter.reloadWall()
        presenter.onDestroy()
        OrderWallCategoriesObserver(presenter).onResponse(listOf(McdMenuCategory(), McdMenuCategory()))
        presenter.refreshMenuWall()
        presenter.onDestroy()
        OrderWallCategoriesObserver(presenter).onResponse(listOf(McdMenuCategory()))
        assertEquals(listOf("showCategories(2)", "showCategories(1)"), calls.filter { it.startsWith("show") })
        assertEquals(shown + shown, calls.filter { !it.startsWith("show") })
    }

    @Test
    fun unreadableRestaurantEndsTheLoadingWithItsError() {
        OrderWallPresenterImpl.setRestaurant(presenter, Restaurant().apply { id = 42 })
        OrderWallRestaurantChangeObserver(presenter, 42).onError(McDException(-1))
        assertEquals(listOf("hideFragmentLoading", "setFragmentRefreshing(false)", "showFragmentError(false,true)"), calls)
    }
}
