/*
 * Loads a category into NutritionProductListFragmentViewModel from a stubbed data source and
 * checks the grid it builds. The grid holds a heading, a hero banner, and tiles with repeated
 * names dropped. The test also checks the hero settings taken from the configuration, the span
 * sizes in a two-column grid, the bound texts, and which taps produce events. A second test checks
 * that a failed load stops progress and shows the data source's localized message. The load helper
 * runs the same steps for both tests.
 */
package com.ralnotra.nutrition

import android.app.Application
import android.os.Looper
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.nutrition.network.model.NutritionCategory
import com.ralnotra.androidsdk.nutrition.network.model.NutritionItem
import com.ralnotra.app.StartState
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.nutrition.adapter.NutritionGridAdapter
import com.ralnotra.nutrition.datasource.NutritionDataSource
import com.ralnotra.nutrition.viewmodel.base.BaseViewModel.BaseUiEvent
import com.ralnotra.nutrition.viewmodel.screen.NutritionProductListFragmentViewModel
import com.ralnotra.nutrition.viewmodel.screen.NutritionProductListFragmentViewModel.NutritionProductListViewEvent
import io.reactivex.Single
import io.realm.RealmList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A nutrition category's product grid: the category heading first, the first product as the hero
 * banner, then a tile per product name (repeated names dropped); a tap on a product opens it, a
 * tap on the heading does nothing, and a failed load shows the localized error.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NutritionProductListRulesTest {

    /**
     * restore() runs after each test.
     */
    private val start = StartState()

    @After
    fun restoreStartState() = start.restore()

    /**
     * Events from every view model created by load in one test; a new instance per test starts it
     * empty.
     */
    private val events = mutableListOf<BaseUiEvent>()

    @Before
    fun configure() {
        // A centered hero image and a bottom text, both read back from the hero grid item.
        AppConfigurationManager.getInstance().loadConfiguration(
            """{"user_interface": {"nutritionHeroImgCentered": true, "nutritionHeroImgBottomText": "Serving suggestion"}}""")
    }

    /**
     * Creates the view model, records its events from the first one, starts the load with the id
     * as text, and idles the main looper so the result arrives before returning.
     */
    private fun load(source: NutritionDataSource, categoryId: String): NutritionProductListFragmentViewModel {
        val viewModel = NutritionProductListFragmentViewModel(source)
        viewModel.eventsLiveData.observeForever { events.add(it) }
        viewModel.onViewCreated(categoryId)
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel
    }

    @Test
    fun aCategoryShowsHeadingHeroAndOneTilePerProductName() {
        // The category id the view model passed to the data source.
        var requested = 0
        // Ids 10 to 13; "Big Mac" appears twice, at ids 10 and 12.
        val products = listOf("Big Mac", "Fries", "Big Mac", "Cola").mapIndexed { i, name ->
            NutritionItem().apply { id = 10 + i; this.name = name }
        }
        val burgers = NutritionCategory().apply { name = "Burgers"; nutritionItems = RealmList(*products.toTypedArray()) }
        val viewModel = load(object : NutritionDataSource() {
            override fun getNutritionCategory(categoryId: Int): Single<NutritionCategory> =
                Single.just(burgers).also { requested = categoryId }
        }, "7")

        // The text "7" reached the data source as the number 7.
        assertEquals(7, requested)
        // Progress starts and stops around the fetch, then the response event follows.
        assertEquals(listOf(BaseUiEvent.StartProgress, BaseUiEvent.StopProgress, NutritionProductListViewEvent.FetchResponse), events)
        val grid = viewModel.getItems()
        // The second Big Mac is dropped, so there are four items from four products plus the
        // heading.
        assertEquals(listOf("Burgers", "Big Mac", "Fries", "Cola"), grid.map { it.title })
        // View type 2 is the heading, 1 the hero and 0 a tile.
        assertEquals(listOf(2, 1, 0, 0), grid.map { it.viewType })
        // nutritionHeroImgCentered true gives CENTER_INSIDE.
        assertEquals(ImageView.ScaleType.CENTER_INSIDE, grid[1].scaleType)
        assertEquals("Serving suggestion", grid[1].bottomText)

        val layout = GridLayoutManager(RuntimeEnvironment.getApplication(), 2)
        val adapter = NutritionGridAdapter(layout, 2, grid)
        // With two spans, the heading and the hero each fill a row, and Fries and Cola share one.
        assertEquals(listOf(2, 2, 1, 1), grid.indices.map { layout.spanSizeLookup.getSpanSize(it) })
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        // Binds the heading at position 0 and a tile at position 2, which is Fries.
        val heading = adapter.createViewHolder(parent, 2).also { adapter.bindViewHolder(it, 0) }
        val tile = adapter.createViewHolder(parent, 0).also { adapter.bindViewHolder(it, 2) }
        heading.bannerItemBinding!!.executePendingBindings()
        tile.defaultItemBinding!!.executePendingBindings()
        assertEquals("Burgers", heading.bannerItemBinding!!.productsViewItemBannerTxt.text.toString())
        assertEquals("Fries", tile.defaultItemBinding!!.productsViewItemTxt.text.toString())

        // Only the events from the two clicks are counted.
        events.clear()
        heading.itemView.performClick()
        tile.itemView.performClick()
        // The heading click produces nothing; the tile gives the Fries product, products[1] with
        // id 11.
        assertEquals(listOf(NutritionProductListViewEvent.OnItemClick(products[1])), events)
    }

    @Test
    fun aFailedLoadStopsProgressAndShowsTheLocalizedError() {
        // The error code -10001 shows up in the message the data source localizes.
        val failure = McDException(-10001)
        val viewModel = load(object : NutritionDataSource() {
            override fun getNutritionCategory(categoryId: Int): Single<NutritionCategory> = Single.error(failure)
            override fun getLocalizedMessage(exception: McDException?): String? = "Nutrition is unavailable (${exception?.errorCode})"
        }, "7")

        // Progress still stops, then ShowError carries the localized text and the original
        // exception.
        assertEquals(listOf(BaseUiEvent.StartProgress, BaseUiEvent.StopProgress,
            BaseUiEvent.ShowError("Nutrition is unavailable (-10001)", false, true, failure)), events)
        // After the failure the view model has no items.
        assertEquals(true, viewModel.isRecipeListEmpty())
    }
}
