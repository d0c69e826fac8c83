/*
 * Lays out a horizontal RecyclerView of three 50×50 items inside a 1000×200 box with a
 * CustomItemSpaceDecorator attached. It then reads each child's decoration insets from the layout
 * manager as "left,top,right,bottom". The expected strings pin down where the five arguments land:
 * 18 before the first item, 8 before each later one, 3 above and 10 below every item, and 12 after
 * the last item only.
 */
package com.ralnotra.loyalty

import android.app.Activity
import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.loyalty.dashboard.ui.CustomItemSpaceDecorator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CustomItemSpaceDecoratorTest {

    @Test
    fun carouselStartsAndEndsAtItsMarginsWithItemSpacingBetween() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity)
        // In a horizontal list, the whole run needs 18+50+8+50+8+50+12 = 196 pixels. That is well
        // under 1000, so all three items become laid-out children.
        list.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(parent.context).apply {
                    // Each item has a fixed size, so only the decorator changes the spacing.
                    layoutParams = RecyclerView.LayoutParams(50, 50)
                }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
            override fun getItemCount() = 3
        }
        list.addItemDecoration(CustomItemSpaceDecorator(18f, 8f, 3f, 10f, 12f))
        activity.setContentView(list)
        // EXACTLY specs give the list a definite 1000×200 size. Without measure and layout, it
        // would have no children to inspect.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 200)
        val lm = list.layoutManager!!
        // The layout manager's decoration getters return the insets that the item decorations
        // reported for each child.
        val offsets = (0 until list.childCount).map { list.getChildAt(it) }.map {
            "${lm.getLeftDecorationWidth(it)},${lm.getTopDecorationHeight(it)},${lm.getRightDecorationWidth(it)},${lm.getBottomDecorationHeight(it)}"
        }
        assertEquals(listOf("18,3,0,10", "8,3,0,10", "8,3,12,10"), offsets)
    }
}
