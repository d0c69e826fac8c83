/*
 * Tests paging in the points history list, first through the adapter and then through the view
 * model. One test feeds a page to a list whose last row is null through the adapter's static
 * setHistoryItems, then binds the last row. The other passes two pages through
 * HistoryListObserver. Both set ApplicationContext before building the view model.
 */
package com.ralnotra.loyalty

import android.app.Application
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.loyalty.dashboard.adapter.LoyaltyHistoryAdapter
import com.ralnotra.loyalty.dashboard.datasource.LoyaltyRewardDataSourceImpl
import com.ralnotra.loyalty.dashboard.model.HistoryListModel
import com.ralnotra.loyalty.dashboard.viewmodel.LoyaltyHistoryViewModel
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import io.reactivex.disposables.CompositeDisposable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoyaltyHistoryListTest {

    /**
     * Builds one history row whose text follows its points, so row(10) reads "10 pts".
     */
    private fun row(points: Int) = HistoryListModel().apply {
        this.points = points
        pointText = "$points pts"
    }

    @Test
    fun aNewPageReplacesTheLoadingRowAndBindingTheLastRowAsksForMore() {
        val context = RuntimeEnvironment.getApplication()
        ApplicationContext.setContext(context, false)
        val viewModel = LoyaltyHistoryViewModel(LoyaltyRewardDataSourceImpl(CompositeDisposable()))
        val adapter = LoyaltyHistoryAdapter(viewModel)
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        adapter.items.add(row(10))
        // The screen appends a null row while the next page loads.
        adapter.items.add(null)

        // The list starts as [10, null]. The expected result [10, 20, 30] means the null row goes
        // and the row for 10 is not repeated.
        LoyaltyHistoryAdapter.setHistoryItems(list, listOf(row(10), row(20), row(30)))

        assertEquals(listOf(10, 20, 30), adapter.items.map { it!!.points })
        val parent = FrameLayout(context)
        // Position 2 is the last of the three rows, and binding it must set
        // getHistoryListLastItemBind to true.
        val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(2))
        adapter.onBindViewHolder(holder, 2)
        assertTrue(viewModel.getHistoryListLastItemBind().value == true)
    }

    @Test
    fun aSecondPageFollowsTheFirstWhenNoExpiryGroupsAreSet() {
        ApplicationContext.setContext(RuntimeEnvironment.getApplication(), false)
        val viewModel = LoyaltyHistoryViewModel(LoyaltyRewardDataSourceImpl(CompositeDisposable()))

        // Each call creates a new HistoryListObserver, yet the result holds both pages, so the
        // growing list must live in the view model. The expected order 10, 20, 30 keeps page
        // order.
        viewModel.HistoryListObserver().onResponse(listOf(row(10), row(20)))
        viewModel.HistoryListObserver().onResponse(listOf(row(30)))

        assertEquals(listOf(10, 20, 30), viewModel.getHistoryList().value!!.map { it.points })
    }
}
