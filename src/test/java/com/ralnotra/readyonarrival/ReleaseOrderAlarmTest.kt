package com.ralnotra.readyonarrival

import android.app.AlarmManager
import android.app.Application
import android.content.Context
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.core.LocalCacheManagerImpl
import com.ralnotra.order.util.ROAReleaseOrderHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The release alarm of a waiting ROA order (the order tracker sets it while the guest is outside the
 * start-food geofence): set for the order's expiry, dropped on cancel, none without an expiry.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReleaseOrderAlarmTest {

    private lateinit var alarms: AlarmManager

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        ApplicationContext.setContext(app, false)
        DataSourceHelper.setLocalCacheManagerDataSource(LocalCacheManagerImpl())
        DataSourceHelper.getLocalCacheManagerDataSource().remove("ROA_CHECKEDOUT_ORDER_EXPIRATION")
        alarms = app.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    }

    @Test
    fun alarmFollowsTheOrderExpiryAndIsCancelled() {
        ROAReleaseOrderHelper.scheduleAndCancelAlarmForReleaseOrder(false)
        assertNull(shadowOf(alarms).nextScheduledAlarm)

        val expiresAt = System.currentTimeMillis() + 600_000L
        DataSourceHelper.getLocalCacheManagerDataSource().putLong("ROA_CHECKEDOUT_ORDER_EXPIRATION", expiresAt)
        ROAReleaseOrderHelper.scheduleAndCancelAlarmForReleaseOrder(false)
        assertEquals(expiresAt, shadowOf(alarms).nextScheduledAlarm!!.triggerAtTime)
        // Scheduling again replaces the alarm rather than adding one.
        ROAReleaseOrderHelper.scheduleAndCancelAlarmForReleaseOrder(false)
        assertEquals(1, shadowOf(alarms).scheduledAlarms.size)

        ROAReleaseOrderHelper.scheduleAndCancelAlarmForReleaseOrder(true)
        assertNull(shadowOf(alarms).nextScheduledAlarm)
    }
}
