package com.ralnotra.account.view

import androidx.compose.runtime.Composer
import com.ralnotra.account.viewmodels.NotificationPreferenceViewModel

/**
 * Restart lambda for the screen; the passed-in changed flags are ignored in favour of the
 * captured ones.
 */
internal class NotificationPreferenceFragmentUiRelaunch(
    private val model: NotificationPreferenceViewModel,
    private val changed: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, ignoredChanged: Int) {
        // Restarts the screen with its original flags, forced to recompose.
        NotificationPreferenceFragmentUI(model, composer, changed or 1)
    }
}
