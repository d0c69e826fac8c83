/*
 * Feeds two categories out of display order to NutritionCategoryFragmentViewModel through a
 * stubbed data source and records its UI events. The adapter built from the view model's
 * categories puts a header at position 0 and the categories after it by display order. Binding and
 * tapping a row opens the category and locks the list until onResumed.
 */
package com.ralnotra.nutrition

import android.app.Application
import android.os.Looper
import android.widget.FrameLayout
import com.ralnotra.androidsdk.nutrition.network.model.NutritionCategory
import com.ralnotra.app.StartState
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.nutrition.adapter.NutritionCategoryAdapter
import com.ralnotra.nutrition.datasource.NutritionDataSource
import com.ralnotra.nutrition.viewmodel.base.BaseViewModel.BaseUiEvent
import com.ralnotra.nutrition.viewmodel.screen.NutritionCategoryFragmentViewModel
import com.ralnotra.nutrition.viewmodel.screen.NutritionCategoryFragmentViewModel.NutritionCategoryViewEvent
import io.reactivex.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The nutrition categories: listed in display order under a header row; a tapped category opens
 * its product list and locks the list until the screen resumes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NutritionCategoryRulesTest {

    /**
     * restore() runs after each test.
     */
    private val start = StartState()

    @After
    fun restoreStartState() = start.restore()

    @Before
    fun configure() {
        // Sets the application context and loads a configuration before each test, ahead of any
        // view model or adapter.
        ApplicationContext.setContext(RuntimeEnvironment.getApplication(), false)
        AppConfigurationManager.getInstance().loadConfiguration("""{"user_interface": {"nutritionTilesBackground": "mcd_white"}}""")
    }

    @Test
    fun aTappedCategoryOpensItsProductsAndLocksTheListUntilResumed() {
        val categories = listOf(NutritionCategory().apply { id = 3; name = "Drinks"; displayOrder = 2 },
            NutritionCategory().apply { id = 5; name = "Burgers"; displayOrder = 1 })
        val viewModel = NutritionCategoryFragmentViewModel(object : NutritionDataSource() {
            override fun getNutritionCategories(): Single<List<NutritionCategory>> = Single.just(categories)
        })
        val events = mutableListOf<BaseUiEvent>()
        // observeForever needs no lifecycle owner, so every event is recorded.
        viewModel.eventsLiveData.observeForever { events.add(it) }
        viewModel.onViewCreated()
        // Runs the tasks posted to the main looper, so the fetched categories reach the view model
        // before the assertion.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(NutritionCategoryViewEvent.CategoriesFetched, events.last())

        val adapter = NutritionCategoryAdapter(viewModel.categories) { viewModel.onCategorySelected(it) }
        // Two categories plus the header row.
        assertEquals(3, adapter.itemCount)
        // Burgers has displayOrder 1 and goes first after the header, although Drinks was listed
        // first.
        assertEquals(1, adapter.getItemPosition(5))
        assertEquals(2, adapter.getItemPosition(3))

        // Creates a view of type 1 and binds it to position 1, the Burgers row.
        val row = adapter.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 1)
        adapter.onBindViewHolder(row, 1)
        // Applies the data binding at once instead of on the next frame.
        row.categoryBinding!!.executePendingBindings()
        assertEquals("Burgers", row.categoryBinding!!.foodCategoryName.text.toString())
        // The click goes through the adapter's callback to onCategorySelected.
        row.itemView.performClick()
        assertTrue(viewModel.isCategoryLocked())
        assertEquals(NutritionCategoryViewEvent.OpenCategory(5, "Burgers"), events.last())
        viewModel.onResumed()
        assertFalse(viewModel.isCategoryLocked())
    }
}
