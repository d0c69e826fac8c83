/*
 * Reacts to location-provider broadcasts by refreshing a DealsLoyaltyViewAllActivity's view model
 * data when the device's location setting changes, and reports each handled broadcast to
 * telemetry. onReceive builds a join point from the static part made in the companion's init block
 * and runs an advice that calls the body and then logs. The receiver holds the activity and both
 * reads and writes its locationEnabled flag, so it shares that state with the activity.
 */
package com.ralnotra.loyalty.dashboard.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.loyalty.dashboard.aop.AspectLogging
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.LocationUtil
import com.ralnotra.mcdglobaltelemetry.GTManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

internal class LocationProvidersChangedReceiver(
  val activity: DealsLoyaltyViewAllActivity
): BroadcastReceiver() {
  override fun onReceive(
    context: Context?,
    intent: Intent?
  ) {
    // Both this and target are the receiver, and context and intent become the join point
    // arguments.
    val thisJoinPoint: JoinPoint = Factory.makeJP(onReceiveJoinPoint, this, this, context, intent)
    onReceiveAdvice(this, context, intent, thisJoinPoint, AspectLogging.aspectOf(), thisJoinPoint as ProceedingJoinPoint)
  }

  companion object {
    @JvmStatic
    lateinit var onReceiveJoinPoint: JoinPoint.StaticPart

    @JvmStatic
    fun onReceiveBody(receiver: LocationProvidersChangedReceiver, context: Context?, intent: Intent?,
        thisJoinPoint: JoinPoint) {
      // Reload only when the location setting actually changed since the last check.
      if (AppCoreUtils.isValidActionForReceiver(intent, "android.location.PROVIDERS_CHANGED") &&
        receiver.activity.locationEnabled != LocationUtil.isLocationEnabled()
      ) {
        // The refresh runs before the flag is updated, and the new flag value is read from
        // LocationUtil again rather than reused. Example: the flag is false and location is
        // switched on, so true differs from false. The data reloads for storeId and the flag
        // becomes true. A repeated broadcast then finds true equal to true and does nothing.
        receiver.activity.viewModel.refreshData(receiver.activity.storeId)
        receiver.activity.locationEnabled = LocationUtil.isLocationEnabled()
      }
    }

    // Runs the broadcast handling, then reports the execution to global telemetry.
    @JvmStatic
    fun onReceiveAdvice(receiver: LocationProvidersChangedReceiver, context: Context?, intent: Intent?,
        thisJoinPoint: JoinPoint, aspect: AspectLogging, pjp: ProceedingJoinPoint): Any? {
      onReceiveBody(receiver, context, intent, pjp)
      val manager: GTManager? = McDTelemetryManager.Companion.globalTelemetryManager()
      if (manager != null) {
        manager.logMethodExecution(pjp, 0L, 0L, null)
      }
      return null
    }

    init {
      val factory = Factory("DealsLoyaltyViewAllActivity.java", LocationProvidersChangedReceiver::class.java)
      // The declaring type recorded here is the nested activity type named in the string, not
      // LocationProvidersChangedReceiver.
      onReceiveJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onReceive", "com.ralnotra.loyalty.dashboard.activity.DealsLoyaltyViewAllActivity\$3", "android.content.Context:android.content.Intent", "context:intent", "", "void"), 861)
    }
  }
}
