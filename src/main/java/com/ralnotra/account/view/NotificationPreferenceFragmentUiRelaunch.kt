package com.ralnotra.account.view

import androidx.compose.runtime.Composer
import com.ralnotra.account.viewmodels.NotificationPreferenceViewModel

/**
 * Restart lambda for the screen; p2 is ignored in favour of the captured flags.
 */
internal class NotificationPreferenceFragmentUiRelaunch(
    private val model: NotificationPreferenceViewModel,
    private val changed: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        // Restarts the screen with its original flags, forced to recompose.
        NotificationPreferenceFragmentUI(model, p1, changed or 1)
    }
}
