/*
 * Lays out three cells in a two-column grid with GridDividerDecorator and reads each laid-out
 * child's right and bottom decoration sizes. Without outer edges, dividers appear only between
 * cells. With outer edges, every cell gets both.
 */
package com.ralnotra.mcduikit.widget

import android.app.Activity
import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.mcduikit.widget.decorators.GridDividerDecorator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GridDividerDecoratorTest {

    @Test
    fun dividersOnlyBetweenCellsUnlessOuterEdgesAreAsked() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Builds a new list for each call so the two runs' decorators never stack. It measures and
        // lays out the list at exactly 400 by 400 so the children exist, then returns
        // "right,bottom" for each child in child order.
        fun offsets(outer: Boolean): List<String> {
            val list = RecyclerView(activity)
            list.layoutManager = McDGridLayoutManager(activity, 2, LinearLayoutManager.VERTICAL, false)
            list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                    object : RecyclerView.ViewHolder(View(parent.context).apply { minimumHeight = 50 }) {}
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
                override fun getItemCount() = 3
            }
            list.addItemDecoration(GridDividerDecorator(activity, outer))
            activity.setContentView(list)
            list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 400, 400)
            val lm = list.layoutManager!!
            return (0 until list.childCount).map { list.getChildAt(it) }.map { child ->
                "${lm.getRightDecorationWidth(child)},${lm.getBottomDecorationHeight(child)}"
            }
        }
        // The expected offsets are the divider thickness from resources, so the test does not
        // depend on the dimension's value.
        val px = activity.resources.getDimensionPixelSize(com.ralnotra.mcduikit.R.dimen.mcduikit_divider_thickness)
        // Cells 0 1 / 2: a line right of the first column and below the first row only.
        assertEquals(listOf("$px,$px", "0,$px", "$px,0"), offsets(false))
        // With outer edges asked for, the last column and the last row also get a divider.
        assertEquals(listOf("$px,$px", "$px,$px", "$px,$px"), offsets(true))
    }
}
