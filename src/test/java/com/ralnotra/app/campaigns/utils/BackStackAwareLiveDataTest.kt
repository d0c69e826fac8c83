package com.ralnotra.app.campaigns.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A campaign screen's live value reaches it only while it is the topmost fragment: a value set
 * while another screen lies on top waits until that screen is popped.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BackStackAwareLiveDataTest {

    @Test
    fun valueWaitsWhileAnotherFragmentIsOnTop() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val manager = activity.supportFragmentManager
        val screen = Fragment()
        manager.beginTransaction().add(screen, "campaign").commitNow()

        val rotated = BackStackAwareLiveData<Boolean>()
        rotated.setup(screen)
        val seen = mutableListOf<Boolean>()
        rotated.observe(screen) { seen.add(it) }

        manager.beginTransaction().add(Fragment(), "overlay").addToBackStack(null).commit()
        manager.executePendingTransactions()
        rotated.value = true
        assertEquals(emptyList<Boolean>(), seen)

        manager.popBackStackImmediate()
        assertEquals(listOf(true), seen)
    }
}
