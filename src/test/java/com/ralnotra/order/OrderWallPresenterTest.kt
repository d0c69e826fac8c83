/*
 * Drives the order wall presenter against a reflection proxy of its view, so every view call lands
 * in one shared log that the assertions compare in order. The proxy answers isViewActive from a
 * mutable flag, returns false for other Boolean methods and null for the rest, so the presenter
 * runs without a real fragment. Each test builds observers or presenters on that one view and
 * checks which calls reach it: categories gated by activity, a superseded menu load, and a
 * restaurant error.
 */
package com.ralnotra.order

import android.os.Looper
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.ordering.network.model.catalog.MenuCategory
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.order.datasource.RestaurantDataSourceImpl
import com.ralnotra.order.datasource.RestaurantMenuDataSourceImpl
import com.ralnotra.order.presenter.OrderWallCategoriesObserver
import com.ralnotra.order.presenter.OrderWallPresenterImpl
import com.ralnotra.order.presenter.OrderWallRestaurantChangeObserver
import com.ralnotra.order.view.OrderFragmentView
import com.ralnotra.plpredesign.model.McdMenuCategory
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.SingleSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/**
 * The order wall's presenter: the categories are shown only while the wall's view is active, and
 * then the wall counts as loaded, a new load in place of one still running; a restaurant that can't be read ends the loading with its error.
 */
@RunWith(RobolectricTestRunner::class)
class OrderWallPresenterTest {

    /**
     * One entry per view call, in call order; isViewActive returns before logging, so it never
     * appears here.
     */
    private val calls = mutableListOf<String>()
    private var active = true
    private val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(OrderFragmentView::class.java)) { _, method, args ->
        if (method.name == "isViewActive") return@newProxyInstance active
        // Arguments shrink to list sizes and Boolean values, all others dropped, so showCategories
        // with two categories logs as showCategories(2) and a call with neither kind of argument
        // logs just its name.
        val detail = args?.map { if (it is List<*>) it.size.toString() else if (it is Boolean) it.toString() else "" }?.filter { it.isNotEmpty() }
        calls.add(method.name + if (detail.isNullOrEmpty()) "" else detail.joinToString(",", "(", ")"))
        // Boolean-returning methods get a primitive false, since a null there could not be unboxed
        // by the caller; every other method gets null.
        if (method.returnType == Boolean::class.javaPrimitiveType) false else null
    } as OrderFragmentView
    private val presenter = OrderWallPresenterImpl(view, RestaurantDataSourceImpl(), RestaurantMenuDataSourceImpl())

    @Test
    fun categoriesShowOnlyOnAnActiveWall() {
        val categories = listOf(McdMenuCategory(), McdMenuCategory())
        // With the view inactive the response must leave no trace: nothing logged and the wall not
        // marked loaded.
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
     * Order here: the resume's reload and the wall's load from its restaurant run at once; the
     * second load drops the first, whose answer is not shown (it was: Drinks twice).
     */
    @Test
    fun aLoadStartedWhileAnotherRunsTakesItsPlace() {
        val answers = mutableListOf<SingleSubject<List<MenuCategory>>>()
        val menu = object : RestaurantMenuDataSourceImpl() {
            override fun getMenuCategories(forceRefresh: Boolean) = SingleSubject.create<List<MenuCategory>>().also { answers.add(it) }
        }
        // Trampoline runs io-scheduled work on the calling thread, so both loads subscribe at once
        // and fill answers in call order; the reset in finally keeps the handler out of later
        // tests.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        try {
            OrderWallPresenterImpl(view, RestaurantDataSourceImpl(), menu).run { reloadWall(); refreshMenuWall() }
            // The first load's two-category answer arrives after the second load began, and the
            // expected log shows it never reaches the view; only the second load's single category
            // is shown.
            answers[0].onSuccess(listOf(MenuCategory(), MenuCategory()))
            answers[1].onSuccess(listOf(MenuCategory()))
            // Runs whatever was posted to the main looper before the log is checked.
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            RxJavaPlugins.reset()
        }
        // Only the category calls are compared, so loading-state calls in between don't affect the
        // result.
        assertEquals(listOf("clearCategories", "showCategories(1)"), calls.filter { it.contains("Categories") })
    }

    @Test
    fun unreadableRestaurantEndsTheLoadingWithItsError() {
        // The presenter's restaurant is given the same id, 42, that the observer is built with.
        OrderWallPresenterImpl.setRestaurant(presenter, Restaurant().apply { id = 42 })
        OrderWallRestaurantChangeObserver(presenter, 42).onError(McDException(-1))
        assertEquals(listOf("hideFragmentLoading", "setFragmentRefreshing(false)", "showFragmentError(false,true)"), calls)
    }
}
