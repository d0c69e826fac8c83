/*
 * Checks FavouritesButton taps: each enabled click flips the liked state, then notifies the like
 * listener and after it the click listener. revertLikeState undoes the last tap, and setLiked
 * changes the state without notifying anyone. A disabled button ignores clicks.
 */
package com.ralnotra.mcduikit.widget

import android.app.Application
import com.ralnotra.mcduikit.widget.animation.favourites.listener.OnFavouriteListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FavouritesButtonTest {
    /**
     * JUnit makes a new instance for each test, so every test starts with a fresh button and an
     * empty event list.
     */
    private val button = FavouritesButton(RuntimeEnvironment.getApplication())
    private val events = mutableListOf<String>()

    @Test
    fun tapSwitchesTheStateAndTellsTheListeners() {
        // Both listener kinds are registered side by side. The order in the expected list shows
        // the like callback runs before the click callback, and that isLiked already holds the new
        // state when the click callback runs.
        button.setOnLikeListener(object : FavouritesButton.OnLikeListener {
            override fun liked(favouritesButton: FavouritesButton) { events += "liked" }
            override fun unLiked(favouritesButton: FavouritesButton) { events += "unliked" }
        })
        button.setOnLikeListener(object : OnFavouriteListener {
            override fun onFavouriteClicked(favouritesButton: FavouritesButton) { events += "clicked:${favouritesButton.isLiked}" }
        })
        button.performClick()
        button.performClick()
        assertEquals(listOf("liked", "clicked:true", "unliked", "clicked:false"), events)
    }

    @Test
    fun revertUndoesTheLastTapAndSettersStaySilent() {
        button.setOnLikeListener(object : OnFavouriteListener {
            override fun onFavouriteClicked(favouritesButton: FavouritesButton) { events += "clicked" }
        })
        // setLiked fires no listener: the single "clicked" in the expected list comes from the one
        // enabled tap.
        button.setLiked(true)
        button.performClick()
        assertFalse(button.isLiked)
        button.revertLikeState()
        assertTrue(button.isLiked)
        // null counts as not liked.
        button.setLiked(null)
        assertFalse(button.isLiked)

        // While disabled, a click changes nothing and reports nothing.
        button.isEnabled = false
        button.performClick()
        assertFalse(button.isLiked)
        assertEquals(listOf("clicked"), events)
    }
}
