/*
 * Builds a ProductCustomizationAdapter for a single NLR ingredient, Onions, and drives its options
 * grid the way a tap would. The test takes the child row's IngredientsViewHolder from
 * getChildView, picks option 2 and then option 1, and checks hasModifications and the selection
 * label after each pick.
 */
package com.ralnotra.orderv2.pdpredesign.adapter

import android.app.Application
import android.widget.FrameLayout
import com.ralnotra.app.StartState
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.core.LocalCacheManagerImpl
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.helpcenter.HelpCenterActivity
import com.ralnotra.orderv2.pdpredesign.adapter.ProductCustomizationAdapterExtended.IngredientsViewHolder
import com.ralnotra.orderv2.ui.model.Customization
import com.ralnotra.orderv2.ui.model.CustomizationOption
import com.ralnotra.orderv2.ui.model.CustomizationType
import com.ralnotra.orderv2.ui.model.Product
import com.ralnotra.orderv2.ui.model.ProductTypeEnum
import com.ralnotra.orderv2.util.CustomizationHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The customization screen: an ingredient counts as changed only while its pick differs from its default. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductCustomizationAdapterTest {

    /**
     * Made with the test instance, before the test body changes any shared state, and restored in
     * restoreStartState after it.
     */
    private val start = StartState()

    @After
    fun restoreStartState() = start.restore()

    @Test
    fun pickingTheDefaultAgainUndoesTheChange() {
        ApplicationContext.setContext(RuntimeEnvironment.getApplication(), false)
        DataSourceHelper.setLocalCacheManagerDataSource(LocalCacheManagerImpl())
        AppConfigurationManager.getInstance().loadConfiguration("""{"interface": {"nutritionalInfo": {"energyUnit": "Cal"}}}""")
        // The activity is only created, not set up, and serves as the adapter's context.
        val activity = Robolectric.buildActivity(HelpCenterActivity::class.java).get()
        val options = arrayListOf(CustomizationOption("", 0.0, 0.0), CustomizationOption("", 0.0, 10000.0), CustomizationOption("", 0.0, 20000.0))
        // The default given here is 1, the middle of the three options, so grid index 1 is the
        // unchanged pick.
        val onions = Customization("5", "", "Onions", "", CustomizationType.NLR, "1", "", options = options)
        val map = linkedMapOf("change_what_included" to arrayListOf(onions))
        val product = Product("7", "1", "Burger", null, ProductTypeEnum.ITEM, arrayListOf(), null)
        val adapter = ProductCustomizationAdapter(activity, product, map, map.keys.toList(), CustomizationHelper.getCustomizationTypeMap())

        // Group 0 is change_what_included and child 0 is Onions; the inflated row keeps its holder
        // in its tag.
        val row = adapter.getChildView(0, 0, true, null, FrameLayout(activity)).tag as IngredientsViewHolder
        assertFalse(adapter.hasModifications())
        // Index 2 differs from the default, so the row counts as changed and its label reads
        // Extra.
        row.optionsGrid.performItemClick(null, 2, 2L)
        assertTrue(adapter.hasModifications())
        assertEquals("Extra", row.selectionText.text.toString())
        // Tapping index 1, the default, clears the change rather than recording a second one.
        row.optionsGrid.performItemClick(null, 1, 1L)
        assertFalse(adapter.hasModifications())
    }
}
