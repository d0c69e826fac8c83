/*
 * Exercises StoreSelectionViewModel's favourite list and its Open now check, and StoreHelper's
 * merging of favourites into nearby rows, using restaurants built from ids only.
 * ApplicationContext is set to the Robolectric application before each test, so the view model has
 * a context when it is created and used.
 */
package com.ralnotra.restaurant

import android.app.Application
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.restaurant.model.RestaurantFilterModel
import com.ralnotra.restaurant.util.RestaurantHelper
import com.ralnotra.restaurant.util.StoreHelper
import com.ralnotra.restaurant.viewmodel.StoreSelectionViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StoreSelectionViewModelTest {

    private val viewModel = StoreSelectionViewModel()

    @Before
    fun setUp() {
        ApplicationContext.setContext(RuntimeEnvironment.getApplication(), false)
    }

    private fun restaurant(id: Long) = Restaurant().apply { setId(id) }

    @Test
    fun favouriteStoresThatLoadAreShown() {
        // The converter for favourites attaches a favourite model to every row, which the second
        // assertion checks; the rows keep the input order, 1 then 2.
        val favourites = RestaurantHelper.convertToRestaurantFilterModelListForFav(listOf(restaurant(1), restaurant(2)))
        viewModel.setFavouriteList(favourites)

        assertEquals(listOf(1L, 2L), viewModel.getUserFavouriteStore().value!!.map { it.restaurant.id })
        assertTrue(viewModel.getUserFavouriteStore().value!!.all { it.restaurantFavoriteModel != null })
    }

    @Test
    fun aFailedFavouriteLoadEmptiesTheListAndSaysSoExceptForNoFavourites() {
        // Code 40097 empties the list without an error message, while another code, -1 here,
        // empties it and sets the message; both leave an empty list, not null.
        viewModel.refreshFavoriteList(null, McDException(40097))
        assertTrue(viewModel.getUserFavouriteStore().value!!.isEmpty())
        assertNull(viewModel.getApiErrorMessage().value)

        viewModel.refreshFavoriteList(null, McDException(-1))
        assertTrue(viewModel.getUserFavouriteStore().value!!.isEmpty())
        assertEquals("Your favourite restaurants could not be loaded.", viewModel.getApiErrorMessage().value)
    }

    @Test
    fun nearbyStoresThatAreFavouritesTakeTheFavourite() {
        val nearby = RestaurantHelper.convertToRestaurantFilterModelList(listOf(restaurant(1), restaurant(3)))
        val favourites = RestaurantHelper.convertToRestaurantFilterModelListForFav(listOf(restaurant(3)))

        // Only nearby store 3 has a favourite counterpart: it gets that very favourite model and
        // its restaurant is flagged favourite, while store 1 keeps null.
        StoreHelper.compareAndUpdateFavriteStoresInList(nearby, favourites)

        assertNull(nearby[0].restaurantFavoriteModel)
        assertSame(favourites[0].restaurantFavoriteModel, nearby[1].restaurantFavoriteModel)
        assertTrue(nearby[1].restaurant.isFavorite)
    }

    @Test
    fun onlyAnOpenStorePassesTheOpenNowFilter() {
        val open = restaurant(1).apply { setOpen(true) }
        val closed = restaurant(2).apply { setOpen(false) }
        // A null restaurant gives false instead of failing.
        assertTrue(viewModel.showFilterOnOpenNow(open))
        assertEquals(false, viewModel.showFilterOnOpenNow(closed))
        assertEquals(false, viewModel.showFilterOnOpenNow(null))
    }
}
