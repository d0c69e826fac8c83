/*
 * Hosts SearchFragment in a bare FragmentActivity whose root holds a RelativeLayout with the order
 * screen's header id, and gives it an empty channel menu from emptyMenu. The first test adds the
 * fragment on a named back stack, checks its title and one-row result list, then clicks the back
 * icon and expects one "SEARCH_RESULT" bundle and an empty container. The second adds a retained
 * fragment, saves and destroys the activity, and rebuilds a new one from the bundle, expecting the
 * fragment and its title back.
 */
package com.ralnotra.orderv2.ui.fragment

import android.os.Bundle
import android.os.Looper
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.core.LocalCacheManagerImpl
import com.ralnotra.orderv2.R
import com.ralnotra.orderv2.util.ChannelMenuConverter
import com.ralnotra.restaurant.datasource.RestaurantDataSourceInteractorImpl
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.mcduikit.widget.McDTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The search screen opened over the order screen: it shows its title and result list, and its back icon
 * closes it and tells the screen below through the "SEARCH_RESULT" fragment result.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SearchFragmentTest {

    @Test
    fun searchShowsItsResultsAndTheBackIconClosesIt() {
        val menu = emptyMenu()
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // A generated id gives the container an id unique in this hierarchy, used both to add the
        // fragment and to find it again.
        val root = FrameLayout(host).apply { id = android.view.View.generateViewId() }
        root.addView(RelativeLayout(host).apply { id = R.id.activity_order_v2_header_layout })
        host.setContentView(root)
        val results = ArrayList<Bundle>()
        // Registered before the fragment is added, with the host as lifecycle owner, so a result
        // set when the fragment closes is delivered while the host is started.
        host.supportFragmentManager.setFragmentResultListener("SEARCH_RESULT", host) { _, b -> results.add(b) }

        val search = SearchFragment("", "1", ArrayList(), "GMA_PICKUP", menu,
            isFromPlp = true, isFromFav = true)
        // The back-stack entry lets the back icon pop the fragment; the commit is applied only
        // when the main looper is idled below.
        host.supportFragmentManager.beginTransaction().add(root.id, search).addToBackStack("SEARCH_RESULT").commit()
        shadowOf(Looper.getMainLooper()).idle()

        val title = host.findViewById<McDTextView>(R.id.toolbar_title_text)
        assertEquals(host.getString(R.string.order_search_product), title.text.toString())
        // The header row ahead of the (here empty) results.
        assertEquals(1, host.findViewById<RecyclerView>(R.id.search_result_list).adapter!!.itemCount)

        host.findViewById<android.view.View>(R.id.back_icon).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, results.size)
        // After the pop the container holds no fragment.
        assertEquals(null, host.supportFragmentManager.findFragmentById(root.id))
    }

    @Test
    fun aSearchScreenRebuiltAfterProcessDeathComesBack() {
        val menu = emptyMenu()
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val rootId = android.view.View.generateViewId()
        // Both activities use the same rootId, so the fragment restored from saved state finds its
        // container by the id it was added with.
        fun content(host: FragmentActivity) = host.setContentView(FrameLayout(host).apply {
            id = rootId; addView(RelativeLayout(host).apply { id = R.id.activity_order_v2_header_layout }) })
        content(screen.get())
        // Kept across configuration changes, as the order wall and the product list add it.
        val search = AppCoreUtils.setRetainInstance(SearchFragment("", "1", ArrayList(), "GMA_PICKUP", menu,
            isFromPlp = true, isFromFav = true))
        // commitNow applies at once without idling; it cannot be combined with addToBackStack, so
        // no back-stack entry is made here.
        screen.get().supportFragmentManager.beginTransaction().add(rootId, search).commitNow()

        // The process dies: a new screen is built from the saved state, which rebuilds the fragment.
        val state = Bundle()
        screen.saveInstanceState(state).pause().stop().destroy()
        // Built step by step rather than with setup(state), so the content view exists before
        // start, when the restored fragment's view is put into its container.
        val again = Robolectric.buildActivity(FragmentActivity::class.java).create(state)
        content(again.get())
        again.start().postCreate(state).resume().visible()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(again.get().supportFragmentManager.findFragmentById(rootId) is SearchFragment)
        val title = again.get().findViewById<McDTextView>(R.id.toolbar_title_text)
        assertEquals(again.get().getString(R.string.order_search_product), title.text.toString())
    }

    /** The app context and data sources that the search reads, and a menu without products. */
    private fun emptyMenu(): ChannelMenuConverter {
        // Called first in each test, before any fragment is built.
        ApplicationContext.setContext(RuntimeEnvironment.getApplication(), false)
        DataSourceHelper.setRestaurantDataSourceInteractor(RestaurantDataSourceInteractorImpl())
        DataSourceHelper.setLocalCacheManagerDataSource(LocalCacheManagerImpl())
        // Matches the en-US key of the menu's localizations below.
        DataSourceHelper.getLocalCacheManagerDataSource().putString("PREF_PREFERRED_LANGUAGE", "en-US")
        // Empty strings and lookup give a menu without products, so the search has nothing to
        // list.
        return ChannelMenuConverter("""{"channelMenus": {"localizations": {"en-US": {"strings": [], "lookup": {}}}}}""")
    }
}
