/*
 * Checks the three step dots of ProgressStateTracker through their content descriptions. Setting
 * progressState alone changes nothing that is shown, and updateProgressState draws it: earlier
 * steps completed, the current one marked. FAILED marks the step that was current, and reset
 * returns to the first step.
 */
package com.ralnotra.mcduikit.widget

import android.app.Application
import com.ralnotra.mcduikit.widget.ProgressStateTracker.ProgressState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProgressStateTrackerTest {
    private val tracker = ProgressStateTracker(RuntimeEnvironment.getApplication())

    /**
     * Keeps only the text after ", " in each description, which is the step's status.
     */
    private fun descriptions() = listOf(tracker.firstStateDotView, tracker.secondStateDotView, tracker.thirdStateDotView)
        .map { it.contentDescription.toString().substringAfter(", ") }

    @Test
    fun stepsBeforeTheCurrentOneAreDoneAndANewStateWaitsForUpdate() {
        tracker.progressState = ProgressState.STATE_THREE
        // Before the update the dots still show the starting state.
        assertEquals(listOf("current step", "not started", "not started"), descriptions())
        tracker.updateProgressState()
        assertEquals(listOf("completed", "completed", "current step"), descriptions())
    }

    @Test
    fun failureMarksTheStepThatWasCurrentAndResetStartsOver() {
        tracker.progressState = ProgressState.STATE_TWO
        tracker.updateProgressState()
        tracker.progressState = ProgressState.FAILED
        tracker.updateProgressState()
        // FAILED after STATE_TWO: the first step stays completed, the second is failed, and the
        // third never started.
        assertEquals(listOf("completed", "failed", "not started"), descriptions())
        tracker.reset()
        assertEquals(listOf("current step", "not started", "not started"), descriptions())
    }
}
