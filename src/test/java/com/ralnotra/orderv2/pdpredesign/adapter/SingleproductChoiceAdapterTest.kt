/*
 * Drives SingleproductChoiceAdapter with two options that share a total of 3, and checks that
 * after a pick on the first row the second row's grid offers only what is left. Tapping a row's
 * tile opens its quantity grid. Tapping a grid position sets the row's userChoice, updates its
 * label and reports the new count through the listener.
 */
package com.ralnotra.orderv2.pdpredesign.adapter

import android.app.Activity
import android.app.Application
import android.widget.FrameLayout
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.orderv2.pdpredesign.adapter.ProductCustomizationAdapterExtended.IngredientsViewHolder
import com.ralnotra.orderv2.ui.model.Choice
import com.ralnotra.orderv2.ui.model.ChoiceOption
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The product details choice list: a quantity picked on one row is no longer open to the others. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SingleproductChoiceAdapterTest {

    @Test
    fun aPickedQuantityLeavesOnlyTheRestForTheNextRow() {
        ApplicationContext.setContext(RuntimeEnvironment.getApplication(), false)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Collects the count from each onChoiceChanged call; expand changes are ignored.
        val changes = ArrayList<Int>()
        val listener = object : SingleproductChoiceAdapter.OnChoiceItemsUpdateListener {
            override fun onExpandChanged(expandPosition: Int, totalGrid: Int) {}
            override fun onChoiceChanged(count: Int, currentQuantity: Int) {
                changes.add(count)
            }
        }
        val options = listOf(ChoiceOption("1", "Fries", "", 0, null), ChoiceOption("2", "Salad", "", 0, null))
        val defaults = arrayListOf(Choice("9", "9", listOf(), listOf(1L, 2L, 1L), 3))
        // The last argument, 3, is the total that the rows' picks share, as the grid sizes below
        // show.
        val adapter = SingleproductChoiceAdapter(activity, options, defaults, listener, 3)
        val parent = FrameLayout(activity)

        val fries = adapter.getGroupView(0, false, null, parent)!!.tag as IngredientsViewHolder
        fries.ingredientTile.performClick()
        assertEquals(4, fries.optionsGrid.adapter.count) // 0..3 of the 3 to choose
        // Position 2 picks a quantity of 2: the listener reports 2 once, the label shows 2 and the
        // option model keeps it.
        fries.optionsGrid.performItemClick(null, 2, 2L)
        assertEquals(listOf(2), changes)
        assertEquals("2", fries.selectionText.text.toString())
        assertEquals(2, options[0].userChoice)

        val salad = adapter.getGroupView(1, false, null, parent)!!.tag as IngredientsViewHolder
        salad.ingredientTile.performClick()
        // With 2 of the 3 taken, the salad grid offers 0 and 1, which is two positions.
        assertEquals(2, salad.optionsGrid.adapter.count) // 0..1: one left
    }
}
