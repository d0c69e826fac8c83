package com.ralnotra.orderv2.recentAndFav.presenter

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.ordering.OrderingManager
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.app.StartState
import com.ralnotra.app.TestBackend
import com.ralnotra.app.UserDriver
import com.ralnotra.app.UserDriver.onWorker
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.orderv2.recentAndFav.ui.view.RecentAndFavView
import com.ralnotra.utils.OrderRestaurantRepoImpl
import com.ralnotra.utils.RestaurantManagerDomainImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The recents and favourites screen's restaurant: the one read (the stand-in's) has its menu loaded
 * unless it is already the current one, and the screen's loading ends.
 */
@RunWith(RobolectricTestRunner::class)
class RecentAndFavPresenterImplTest {

    private val start = StartState()

    @After
    fun restoreStartState() = start.restore()

    /** With Harbor Plaza chosen earlier, Main Street read for the screen has its menu loaded: it becomes the current restaurant. */
    @Test
    fun anotherRestaurantReadHasItsMenuLoaded() {
        TestBackend.start()
        onWorker {
            OrderingManager.getInstance().setCurrentRestaurant(1002).blockingGet()
            OrderingManager.getInstance().loadMenu(1002, true, null).blockingGet()
            OrderRestaurantRepoImpl(RestaurantManagerDomainImpl()).setRestaurant(DataSourceHelper.getRestaurantDataSourceInteractor().getRestaurant(1002).blockingGet())
        }
        val view = ScreenView()
        RecentAndFavPresenterImpl(view, DataSourceHelper.getOrderModuleInteractor()).fetchRestaurant(1001)
        UserDriver.awaitTrue("the screen shown") { view.shown }
        assertEquals(1001L, DataSourceHelper.getOrderModuleInteractor().currentRestaurantId)
    }

    /** A restaurant without a catalog (no outage codes listed) has its menu loaded all the same. */
    @Test
    fun aRestaurantWithoutACatalogHasItsMenuLoaded() {
        TestBackend.start()
        val view = ScreenView()
        RecentAndFavPresenterImpl(view, DataSourceHelper.getOrderModuleInteractor()).fetchCatalog(Restaurant().apply { id = 1003L })
        UserDriver.awaitTrue("the screen shown") { view.shown }
        assertEquals(1003L, DataSourceHelper.getOrderModuleInteractor().currentRestaurantId)
    }

    /** The screen's view: it notes when the presenter shows the content. */
    private class ScreenView : RecentAndFavView {
        var shown = false
        override fun showError(exception: McDException?) {}
        override fun hideLoader() {}
        override fun refreshList() {}
        override fun isListEmpty() = true
        override fun showEmptyState() {}
        override fun showContent() { shown = true }
        override fun updateStoreAddress(address: String?, storeId: Int, isCurrentLocation: Boolean, isFlowFromRecentAndFav: Boolean, errorMessage: String?) {}
        override fun showProgress() {}
    }
}
