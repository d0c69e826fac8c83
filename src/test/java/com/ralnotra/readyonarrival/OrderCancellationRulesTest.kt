package com.ralnotra.readyonarrival

import android.app.Application
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.core.LocalCacheManagerImpl
import com.ralnotra.readyonarrival.viewmodel.OrderCancellationVM
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The cancellation screen's rules: it keeps the confirmation flow it was opened in (the screen sets
 * the flag for itself afterwards), and only a changed or closed pod sends the guest to pick another.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderCancellationRulesTest {

    @Test
    fun keepsTheFlowItWasOpenedInAndSwitchesPodOnlyForAChangedOrClosedPod() {
        ApplicationContext.setContext(RuntimeEnvironment.getApplication(), false)
        DataSourceHelper.setLocalCacheManagerDataSource(LocalCacheManagerImpl())

        val storeClosed = OrderCancellationVM()
        storeClosed.setErrorType("1")
        AppCoreUtils.setROAOrderCompletionConfirmationFlow(true)
        assertFalse(storeClosed.isConfirmationFlow())
        assertFalse(storeClosed.isPodSwitchNeeded())

        val podClosed = OrderCancellationVM()
        podClosed.setErrorType("5")
        assertTrue(podClosed.isConfirmationFlow())
        assertTrue(podClosed.isPodSwitchNeeded())
    }
}
