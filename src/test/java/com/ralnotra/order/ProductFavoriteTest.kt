/*
 * Feeds failures into two favourite observers wired to a ProductHelperImpl whose view is a
 * reflection proxy logging each call with its Boolean arguments. The removal observer's error must
 * produce the progress, message, failure and reselect calls in that order. After the log is
 * cleared, the refresh observer's error must produce only a cleared favourite state.
 */
package com.ralnotra.order

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.order.presenter.ProductHelperImpl
import com.ralnotra.order.presenter.FavoriteRemovalObserver
import com.ralnotra.order.presenter.FavoriteProductRefreshObserver
import com.ralnotra.order.view.ProductHelperView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

/**
 * The product screen's favourite requests: a removal that fails ends the progress, shows why and
 * leaves the product a favourite; a failed product refresh clears the favourite state.
 */
@RunWith(RobolectricTestRunner::class)
class ProductFavoriteTest {

    private val calls = mutableListOf<String>()
    private val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ProductHelperView::class.java)) { _, method, args ->
        val flags = args?.filterIsInstance<Boolean>().orEmpty()
        calls.add(method.name + if (flags.isEmpty()) "" else flags.joinToString(",", "(", ")"))
        null
    } as ProductHelperView
    private val presenter = ProductHelperImpl(view)

    @Test
    fun failedRemovalKeepsTheFavouriteAndFailedRefreshClearsIt() {
        // The presenter is assigned after construction; the observer reaches the view only through
        // it.
        FavoriteRemovalObserver().also { it.presenter = presenter }.onError(McDException(-1))
        assertEquals(listOf("hideProgress", "showErrorMessage", "onFavoriteRemoveFailed", "setFavoriteSelected(true)"), calls)

        // Cleared so the second assertion sees only the refresh observer's calls.
        calls.clear()
        FavoriteProductRefreshObserver().also { it.presenter = presenter }.onError(McDException(-1))
        assertEquals(listOf("updateFavoriteState(false)"), calls)
    }
}
