package com.ralnotra.homedashboard.util

import android.app.Application
import com.ralnotra.homedashboard.activity.HomeDashboardActivity
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The home module starts its dashboard for "HOME" (through the class the registered module names)
 * and nothing for a name it does not own.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HomeHelperImplementationTest {

    @Test
    fun homeStartsTheDashboardAndOtherNamesStartNothing() {
        DataSourceHelper.setHomeDashboardHelper(HomeDashboardModuleImpl())
        val app = RuntimeEnvironment.getApplication() as Application
        val helper = HomeHelperImplementation()

        helper.launch("HOME", null, app, -1, false)
        assertEquals(HomeDashboardActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)

        helper.launch("ORDER", null, app, -1, false)
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
